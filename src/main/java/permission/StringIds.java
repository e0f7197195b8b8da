/*
 * Groups three int constants named for a coins title, message and action.
 */
package permission;

public final class StringIds {
    public static final int coinsAction = 2131886501;
    public static final int coinsMessage = 2131886500;
    public static final int coinsTitle = 2131886499;
}
