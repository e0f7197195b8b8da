/*
 * Text helpers that read an input field with optional trimming, pad numbers to two digits and turn
 * milliseconds into "mm:ss".
 */
package ads;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    public final String getInputText(TextInputEditText input, boolean trim) {
        // When getText() returns null, String.valueOf yields the text "null", not an empty string.
        String s = String.valueOf(input.getText());
        if (!trim) {
            return String.valueOf(s);
        }
        CharSequence trimmed = StringsKt.trim(String.valueOf(s));
        String string = trimmed.toString();
        return string;
    }

    /**
     * Bridge for Kotlin default arguments. Bit 2 of mask means the caller omitted trim, which then
     * defaults to true.
     */
    public static String getInputText$default(
            TextFormatter formatter,
            TextInputEditText input,
            boolean trim,
            int mask,
            Object obj
    ) {
        if ((mask & 2) != 0) {
            trim = true;
        }
        return formatter.getInputText(input, trim);
    }

    public final String padTwoDigits(int value) {
        // 7 becomes "07" and 42 stays "42". A negative value such as -3 also gets the prefix,
        // giving "0-3".
        String text = value < 10 ? "0" + value : String.valueOf(value);
        return text;
    }

    /**
     * 125000 ms gives 2 minutes and (125000 - 120000) / 1000 = 5 seconds, so "02:05". Leftover
     * milliseconds are dropped, and minutes are not capped, so 3,600,000 gives "60:00".
     */
    public final String formatDuration(int msec) {
        int minutes = msec / 1000 / 60;
        int seconds = (msec - minutes * 60 * 1000) / 1000;
        String minuteStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        return minuteStr + ":" + secondStr;
    }
}
