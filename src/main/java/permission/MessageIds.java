/*
 * Holds one int constant, toastMessage, for code that refers to it by name.
 */
package permission;

public final class MessageIds {
    public static final int toastMessage = 2131952148;
}
