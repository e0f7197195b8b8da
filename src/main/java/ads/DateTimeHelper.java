/*
 * Parses and formats dates with a Vietnamese locale, mainly for millisecond ISO timestamps.
 * Parsing reads text as UTC, while formatDate renders in the device's default time zone, so
 * convertDate and isToday turn a UTC timestamp into local terms. parseDate returns null for empty
 * or unparseable input, and callers map that null to an empty string or false.
 */
package ads;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class DateTimeHelper {
    public static final DateTimeHelper INSTANCE = new DateTimeHelper();

    private DateTimeHelper() {
    }

    private SimpleDateFormat createFormatter(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, getViLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat;
    }

    private Locale getViLocale() {
        return new Locale("vi", "VN");
    }

    public final Date parseDate(String dateTime, String pattern) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (dateTime.length() == 0) {
            return null;
        }
        SimpleDateFormat formatter = createFormatter(pattern);
        try {
            return formatter.parse(dateTime);
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }

    public final String formatDefault(long millis) {
        return formatMillis(millis, "HH:mm dd/MM/yyyy");
    }

    public final String formatNow(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Unlike formatDate, this uses the device's default locale as well as its default time
        // zone.
        String format = new SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Calendar.getInstance().time)");
        return format;
    }

    public final String formatMillis(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        return formatDate(new Date(millis), pattern);
    }

    public final String formatDate(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, getViLocale());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(date)");
        return format;
    }

    public final String convertDate(String dateTime, String outPattern) {
        Intrinsics.checkNotNullParameter(outPattern, "outPattern");
        String str = dateTime;
        if (str == null) {
            str = "";
        }
        // The input must match the millisecond ISO pattern with a literal Z. A time parsed as
        // 03:04 UTC is formatted as 10:04 on a device set to UTC+7. Null, empty or other shapes
        // yield an empty string.
        Date parseDate = parseDate(str, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return parseDate != null ? formatDate(parseDate, outPattern) : "";
    }

    /**
     * Splits millis by integer division. For 3723456: hours 1, remainder 123456; minutes 2,
     * remainder 3456; seconds 3 and 456 ms, giving 456 / 10 = 45 hundredths (truncated). Hours are
     * neither padded nor wrapped at 24, and the other three parts go through
     * TextFormatter.padTwoDigits.
     */
    public final String formatDuration(int millis) {
        int i = 3600000;
        int i2 = millis / i;
        int i3 = millis - (i * i2);
        int i4 = 60000;
        int i5 = i3 / i4;
        int i6 = i3 - (i4 * i5);
        int i7 = i6 / 1000;
        int i8 = i6 - (i7 * 1000);
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        return i2 + ":" + textFormatter.padTwoDigits(i5) + ":" + textFormatter.padTwoDigits(i7) + '.' + textFormatter.padTwoDigits(i8 / 10);
    }

    public final boolean isToday(String dateTime) {
        String str = dateTime;
        if (str == null) {
            str = "";
        }
        if (str.length() == 0) {
            return false;
        }
        // Parse failures count as not today. DateUtils.isToday compares against the current day in
        // the device's time zone.
        Date parseDate = parseDate(dateTime == null ? "" : dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (parseDate == null) {
            return false;
        }
        return DateUtils.isToday(parseDate.getTime());
    }
}
