/*
 * Dagger factory: every get builds a new VideoNavigator, while create returns one shared factory
 * instance.
 */
package video;

import dagger.internal.Factory;

public final class VideoNavigator_Factory implements Factory<VideoNavigator> {
    private static final class InstanceHolder {
        /**
         * Built when create first touches the holder class.
         */
        private static final VideoNavigator_Factory INSTANCE = new VideoNavigator_Factory();
    }

    public static VideoNavigator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoNavigator newInstance() {
        return new VideoNavigator();
    }

    @Override
    public VideoNavigator get() {
        return newInstance();
    }
}
