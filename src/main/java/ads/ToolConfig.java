/*
 * Holds fixed tool settings: a default duration increment of 5000 and the positions of the
 * karaoke, edit-line and delete-line tools (0, 1 and 2). The fields have no setters, so the
 * getters always return these values.
 */
package ads;

public final class ToolConfig {
    public static final ToolConfig INSTANCE = new ToolConfig();
    private static int DEFAULT_DURATION_ADD = 5000;
    private static int POSITION_TOOL_EDIT_LINE = 1;
    private static int POSITION_TOOL_DELETE_LINE = 2;
    private static int POSITION_TOOL_KARA = 0;

    private ToolConfig() {
    }

    public final int getDefaultDurationAdd() {
        return DEFAULT_DURATION_ADD;
    }

    public final int getPositionToolDeleteLine() {
        return POSITION_TOOL_DELETE_LINE;
    }

    public final int getPositionToolEditLine() {
        return POSITION_TOOL_EDIT_LINE;
    }

    public final int getPositionToolKara() {
        return POSITION_TOOL_KARA;
    }
}
