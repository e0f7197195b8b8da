package resource;

/**
 * One step of a render: state 1 while it runs, with the percent done as value; state 3 when it
 * has finished, with the output file's path as value.
 */
public final class RenderResult {
    public static final ResultFactory FACTORY = new ResultFactory();
    public static final ResultFactory Companion = FACTORY;

    private final int state;
    private final Object value;

    private RenderResult(int state, Object value) {
        this.state = state;
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public Object getValue() {
        return value;
    }

    public Object getOutputPath() {
        return value;
    }

    public static final class ResultFactory {
        private ResultFactory() {
        }

        public RenderResult progress(int percent) {
            return new RenderResult(1, percent);
        }

        public RenderResult success(String outputPath) {
            return new RenderResult(3, outputPath);
        }

        public RenderResult done(String outputPath) {
            return success(outputPath);
        }
    }
}
