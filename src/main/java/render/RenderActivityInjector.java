package render;

import com.branotia.subtitle.ui.feature.render.RenderActivity;

public final class RenderActivityInjector {
    /**
     * Plain field assignment: the navigator must be set before RenderActivity.initViews uses it.
     */
    public static void injectNavigator(RenderActivity instance, RenderNavigator navigator) {
        instance.navigator = navigator;
    }
}
