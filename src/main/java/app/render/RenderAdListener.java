/*
 * Ad listener given to the native ad loader; a failed load only has its error null-checked and is
 * otherwise ignored.
 */
package app.render;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class RenderAdListener extends AdListener {
    RenderAdListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
    }
}
