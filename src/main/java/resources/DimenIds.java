/*
 * Two compile-time integer id constants, referenced by name instead of literal.
 */
package resources;

public final class DimenIds {
	public final static int first=2131427332;
	public final static int second=2131427347;
}
