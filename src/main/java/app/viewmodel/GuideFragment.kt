/*
 * Shows a guide screen with a native ad and two actions, and hides the guide once the view model
 * reports that it has been seen. On setup it links the view model's event to the guide's
 * visibility, asks the view model to check, starts an ad request and installs the action handlers.
 * The isDestroyed flag is set in onDestroyView before the ad view is torn down. It lets an ad that
 * arrives after the view is gone be destroyed instead of bound.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.ridast.ridsub.R
import com.branotia.subtitle.ui.feature.main.MainActivity
import ads.RemoteAdConfig
import app.analytics.AnalyticsLogger
import app.handler.AdActions
import app.base.BaseFragment
import app.binding.AdBinding2
import app.navigation.AppNavigator
import javax.inject.Inject

class GuideFragment : BaseFragment<AdBinding2>() {

    companion object {
        fun newInstance(): GuideFragment = GuideFragment()
    }

    lateinit var mViewModel: DotGuideViewModel

    @Inject
    lateinit var navigator: AppNavigator

    private var isDestroyed = false

    override fun getLayoutId() = R.layout.fragment_guide

    override fun initViews() {
        // The flag is reset on each view creation so that an ad loaded for the new view gets
        // shown.
        isDestroyed = false

        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(DotGuideViewModel::class.java)

        // The fragment is the lifecycle owner here; a true value means the guide was already
        // shown, which hides it.
        mViewModel.checkDotGuideEvent.observe(this) { hadShown ->
            onHideAdsChanged(this, hadShown)
        }

        mViewModel.checkDotGuide()

        loadNativeAd()

        binding.setListener(object : AdActions {
            override fun onOpenProduct() {
                AnalyticsLogger.INSTANCE.logEvent(requireContext(), "OpenProduct")
                navigator.openYoutubePlaylist(requireContext())
            }

            override fun onOpenTutorial() {
                AnalyticsLogger.INSTANCE.logEvent(requireContext(), "OpenTutorial")
                // Marking the guide shown, hiding it and clearing the activity's badge keep these
                // three in step. The cast requires the host activity to be MainActivity.
                mViewModel.markDotGuideShown()
                binding.setVisible(false)
                (requireActivity() as MainActivity).clearGuideBadge()
                navigator.openYoutubeVideo(requireContext())
            }
        })
    }

    private fun loadNativeAd() {
        val adUnitId = RemoteAdConfig.INSTANCE.nativeTutorial
        // With an empty unit id, no ad request is made.
        if (adUnitId.isEmpty()) return

        val adLoader = AdLoader.Builder(requireContext(), adUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(this, nativeAd) }
            .withAdListener(LoadFailureListener())
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroyView() {
        isDestroyed = true
        // The flag is set first so that a load finishing after this point takes the destroy path
        // in onNativeAdLoaded.
        binding.adView.destroyNativeAd()
        super.onDestroyView()
    }

    private fun onNativeAdLoaded(fragment: GuideFragment, nativeAd: NativeAd) {
        if (fragment.isDestroyed) {
            // The ad is released instead of being attached to a binding whose view no longer
            // exists.
            nativeAd.destroy()
            return
        }
        val styles = NativeTemplateStyle.Builder().build()
        fragment.binding.adView.setStyles(styles)
        fragment.binding.adView.setNativeAd(nativeAd)
        // The ad view is made visible only after an ad has been placed in it.
        fragment.binding.adView.setVisibility(View.VISIBLE)
    }

    private fun onHideAdsChanged(fragment: GuideFragment, hadShown: Boolean) {
        fragment.binding.setVisible(!hadShown)
    }

    class LoadFailureListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Load failures are ignored.
        }
    }
}
