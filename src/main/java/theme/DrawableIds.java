/*
 * Two compile-time integer id constants, referenced by name instead of literal.
 */
package theme;

public final class DrawableIds {
	public final static int first=2131230992;
	public final static int second=2131230996;
}
