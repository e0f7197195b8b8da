package com.google.android.ads.nativetemplates;

/** Stand-in for the AdMob native templates' NativeTemplateStyle (not served): the default style. */
public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
