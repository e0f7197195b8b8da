/*
 * Three paste targets: ALL, LINE and PASTE.
 */
package app.edit;

public enum PasteScope {
    ALL,
    LINE,
    PASTE
}
