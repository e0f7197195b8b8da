/*
 * One compile-time integer id constant, referenced by name instead of literal.
 */
package resources;

public final class StringIds {
	public final static int first=2131755012;
}
