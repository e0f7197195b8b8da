package myvideo;

import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;

public final class MyVideoActivityInjector {
    /**
     * Plain field assignment: the navigator must be set before MyVideoActivity.initViews uses it.
     */
    public static void injectNavigator(MyVideoActivity instance, MyVideoNavigator navigator) {
        instance.navigator = navigator;
    }
}
