/*
 * Immutable holder of a status code plus data or an error. It is built only through
 * ResourceFactory, which sets the status and leaves the unused fields null. Screens branch on
 * getStatus using the Status constants.
 */
package resource;

/**
 * The state of one piece of work a view model hands to its screen. Status 0 loading, 1 success
 * with data, 2 error, 3 done with no data.
 */
public final class Resource<T> {
    /**
     * Three names for one factory object, so callers may write Resource.FACTORY, Resource.factory
     * or Resource.Companion interchangeably.
     */
    public static final ResourceFactory FACTORY = new ResourceFactory();
    public static final ResourceFactory factory = FACTORY;
    public static final ResourceFactory Companion = FACTORY;

    private final int status;
    private final T data;
    private final Throwable error;

    private Resource(int status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public static final class Status {
        public static final int LOADING = 0;
        public static final int SUCCESS = 1;
        public static final int ERROR = 2;
        public static final int COMPLETE = 3;

        private Status() {
        }
    }

    public static final class ResourceFactory {
        private ResourceFactory() {
        }

        public <T> Resource<T> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }

        /**
         * The data may itself be null. A success with null data then differs from complete only by
         * its status, 1 versus 3.
         */
        public <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public <T> Resource<T> complete() {
            return new Resource<>(Status.COMPLETE, null, null);
        }

        public <T> Resource<T> error(Throwable error) {
            return new Resource<>(Status.ERROR, null, error);
        }
    }
}
