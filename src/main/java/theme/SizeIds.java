/*
 * Two compile-time integer id constants, referenced by name instead of literal.
 */
package theme;

public final class SizeIds {
	public final static int first=2131165327;
	public final static int second=2131165329;
}
