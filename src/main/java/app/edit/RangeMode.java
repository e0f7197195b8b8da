/*
 * Two range choices for an edit: ALL or LINE.
 */
package app.edit;

public enum RangeMode {
    ALL,
    LINE
}
