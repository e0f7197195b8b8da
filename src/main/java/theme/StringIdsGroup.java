/*
 * Four compile-time integer id constants, referenced by name instead of literal.
 */
package theme;

public final class StringIdsGroup {
	public final static int first=2131886221;
	public final static int second=2131886222;
	public final static int third=2131886223;
	public final static int fourth=2131886224;
}
