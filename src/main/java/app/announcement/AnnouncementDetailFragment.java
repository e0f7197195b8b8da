/*
 * Shows one announcement with a native ad beneath it. initViews gets the view model, observes its
 * fetch event, wires the back action, requests the ad and then reads the arguments, which start
 * the fetch. handleState then maps the loading, success and error states onto the binding. The
 * isDestroyed flag is set in onDestroyView and cleared in initViews, so an ad that arrives after
 * the view is gone is destroyed instead of bound.
 */
package app.announcement;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ridast.ridsub.R;

import ads.RemoteAdConfig;

import app.base.BaseFragment;
import app.binding.BaseNativeAdBinding;
import listener.NativeAdCallback;
import app.model.Announcement;
import app.model.FcmMessage;
import announcement.AnnouncementNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class AnnouncementDetailFragment extends BaseFragment<BaseNativeAdBinding> {
    /**
     * Built through the marker constructor because Factory's no-argument constructor is private.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * readArguments looks these keys up by literal strings of the same text, so renaming a
     * constant alone breaks the lookup.
     */
    private static final String EXTRA_NOTIID = "EXTRA_NOTIID";
    private static final String ARGUMENT_REQUEST_FCM_DATA = "ARGUMENT_REQUEST_FCM_DATA";
    private boolean isDestroyed;
    /**
     * Injected first, then replaced in initViews by the ViewModelProvider instance scoped to this
     * fragment.
     */
    public AnnouncementDetailViewModel viewModel;
    public AnnouncementNavigator navigator;

    /**
     * Requests a single native ad with the unit id from the remote config. An empty id skips the
     * request and leaves the ad view as the layout set it. A result arrives asynchronously in
     * onNativeAdLoaded, and failures go to AdFailureListener.
     */
    private final void loadAd() {
        RemoteAdConfig adConfig = RemoteAdConfig.INSTANCE;
        if (adConfig.getNativeAnnouncementDetail().length() > 0) {
            final AnnouncementDetailFragment fragment = this;
            AdLoader adLoader = (new AdLoader.Builder(this.requireContext(), adConfig.getNativeAnnouncementDetail()))
                .forNativeAd(nativeAd -> fragment.onNativeAdLoaded(nativeAd))
                .withAdListener(new AdFailureListener())
                .withNativeAdOptions((new NativeAdOptions.Builder()).build())
                .build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "Builder(requireContext()\u2026                 .build()");
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    // A late ad is destroyed when the view is already gone
    private final void onNativeAdLoaded(NativeAd nativeAd) {
        if (this.isDestroyed) {
            nativeAd.destroy();
            return;
        }
        // The ad view is made visible only here, after an ad is bound, so a skipped or failed load
        // never shows it.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        this.getBinding().adView.setStyles(styles);
        this.getBinding().adView.setNativeAd(nativeAd);
        this.getBinding().adView.setVisibility(View.VISIBLE);
    }

    // Status codes: 0 loading, 1 success, 2 error
    private final void handleState(Resource<Announcement> state) {
        // A null state is ignored, as is any status other than 0, 1 or 2.
        if (state != null) {
            switch (state.getStatus()) {
                case 0:
                    BaseNativeAdBinding binding = this.getBinding();
                    // The visible flag is true only while loading and goes back to false on both
                    // outcomes.
                    binding.setVisible(true);
                    break;
                case 2:
                    binding = this.getBinding();
                    binding.setVisible(false);
                    Throwable error = state.getError();
                    // An error state must carry a throwable, or checkNotNull throws; the error is
                    // handed with the navigator to the base class's handleError.
                    Intrinsics.checkNotNull(error);
                    this.handleError(error, this.getNavigator());
                    break;
                case 1:
                    binding = this.getBinding();
                    binding.setVisible(false);
                    binding = this.getBinding();
                    Object data = state.getData();
                    // A success state must carry data, and the cast expects an Announcement to
                    // match the Resource type.
                    Intrinsics.checkNotNull(data);
                    binding.setPost((Announcement) data);
                    break;
            }
        }
    }

    /**
     * Starts at most one fetch. When both keys are present the direct id wins over the FCM
     * message. With no arguments, or a null FCM parcelable, nothing is fetched and no loading
     * state appears. Example: newInstance(42) stores 42, so fetchAnnouncement(42) runs.
     */
    private final void readArguments() {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
        } else {
            int announcementId;
            AnnouncementDetailViewModel viewModel;
            if (arguments.containsKey("EXTRA_NOTIID")) {
                announcementId = arguments.getInt("EXTRA_NOTIID", -1);
                viewModel = this.getViewModel();
                viewModel.fetchAnnouncement(announcementId);
            } else {
                if (arguments.containsKey("ARGUMENT_REQUEST_FCM_DATA")) {
                    Parcelable fcmMessage = arguments.getParcelable("ARGUMENT_REQUEST_FCM_DATA");
                    if (fcmMessage == null) {
                        return;
                    }

                    // The cast expects the FcmMessage that newInstanceFromFcm stored.
                    announcementId = ((FcmMessage) fcmMessage).getAnnouncement();
                    viewModel = this.getViewModel();
                    viewModel.fetchAnnouncement(announcementId);
                }
            }
        }
    }

    private final void setupBackPressed() {
        BaseNativeAdBinding binding = this.getBinding();
        NativeAdCallback callback = new NativeAdCallback() {
            @Override
            public void onBackPressed() {
                FragmentActivity activity = requireActivity();
                activity.onBackPressed();
            }
        };
        binding.setCallback(callback);
    }

    @Override
    public void onDestroyView() {
        // Set before the ad is destroyed, so a callback arriving later destroys its ad rather than
        // binding it to the dead view.
        this.isDestroyed = true;
        getBinding().adView.destroyNativeAd();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement_detail;
    }

    @Override
    protected void initViews() {
        // The fragment is the store owner, so the same view model is returned when the view is
        // recreated.
        AnnouncementDetailViewModel providedViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(AnnouncementDetailViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(this, \u2026ailViewModel::class.java]");
        setViewModel(providedViewModel);
        AnnouncementDetailFragment mThis = this;
        // Tied to the view lifecycle so updates stop at onDestroyView. It is registered before
        // readArguments so the loading value posted on subscription is seen.
        getViewModel().getFetchEvent().observe(getViewLifecycleOwner(), state -> mThis.handleState(state));
        this.setupBackPressed();
        // Reset because the fragment may build a new view after an earlier onDestroyView.
        this.isDestroyed = false;
        this.loadAd();
        this.readArguments();
    }

    public final AnnouncementDetailViewModel getViewModel() {
        AnnouncementDetailViewModel current = viewModel;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final AnnouncementNavigator getNavigator() {
        AnnouncementNavigator current = navigator;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final void setViewModel(AnnouncementDetailViewModel announcementDetailViewModel) {
        Intrinsics.checkNotNullParameter(announcementDetailViewModel, "<set-?>");
        viewModel = announcementDetailViewModel;
    }

    public static final class Factory {
        private Factory() {
        }

        public final AnnouncementDetailFragment newInstance(int id) {
            AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_NOTIID, id);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * A null message leaves the fragment without arguments, so no fetch starts.
         */
        public final AnnouncementDetailFragment newInstanceFromFcm(FcmMessage bundle) {
            AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
            if (bundle != null) {
                Bundle args = new Bundle();
                args.putParcelable(ARGUMENT_REQUEST_FCM_DATA, bundle);
                fragment.setArguments(args);
            }

            return fragment;
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Failures are dropped: no retry happens and the ad view is never made visible.
     */
    public static final class AdFailureListener extends AdListener {
        AdFailureListener() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
        }
    }
}
