package font;

import app.model.Font;

/**
 * A font of the font list together with whether its file is on the device.
 */
public final class FontEntry {
    public enum FontStatus {
        DOWNLOADED,
        NOT_EXIST,
        DOWNLOADING
    }

    private final Font font;
    private FontStatus status;

    public FontEntry(Font font, FontStatus status) {
        this.font = font;
        this.status = status;
    }

    public Font getFont() {
        return font;
    }

    public FontStatus getStatus() {
        return status;
    }

    public void setStatus(FontStatus status) {
        this.status = status;
    }
}
