/*
 * Shows the user's projects in a RecyclerView and sends their taps to dialogs, the ViewModel or
 * other screens. ViewModel LiveData feeds handleProjectsResult, which sets the list and loading
 * flag, and handleCreateResult, which handles the processed project. A primary tap starts an
 * interstitial load and video processing at once. On success the project is kept in assRequired
 * and the editor opens, either directly or after the loaded ad closes or fails to show.
 * backFromCreateOrAdd, set when leaving for the editor or video list, makes onResume fetch the
 * list again.
 */
package projectui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.RecyclerListBinding
import app.dialogs.ConfirmDialog
import app.dialogs.EditTextDialog
import app.model.Project
import app.navigation.AppNavigator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ridast.ridsub.R
import com.branotia.subtitle.ui.feature.main.MainActivity
import ads.RemoteAdConfig
import listeners.AdActions
import resource.Resource
import javax.inject.Inject

class ProjectListFragment : BaseFragment<RecyclerListBinding>() {

    lateinit var mViewModel: ProjectViewModel

    @Inject
    lateinit var mNavigator: AppNavigator

    /**
     * Project from the last successful processVideo result; handleCreateResult assigns it before
     * any ad is shown, so the ad callbacks find it set.
     */
    private var assRequired: Project? = null

    lateinit var adapter: ProjectListAdapter

    /**
     * Once true it stays true, so each later resume fetches projects again and shows changes made
     * in the editor or video list.
     */
    private var backFromCreateOrAdd: Boolean = false

    /**
     * Filled asynchronously by requestInterstitialAd; it is shown only if loading finished before
     * processing succeeded, otherwise the editor opens without it.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun getLayoutId(): Int = R.layout.fragment_project

    override fun initViews() {
        // Observers are registered before setupProjectList makes the first requestProjects call.
        mViewModel = ViewModelProvider(this, viewModelFactory)[ProjectViewModel::class.java]
        mViewModel.fetchProjectEvent.observe(this, ::onProjectsChanged)
        mViewModel.processVideoEvent.observe(this, ::handleCreateResult)

        setupProjectList()
    }

    private fun setupProjectList() {
        adapter = ProjectListAdapter(object : ProjectListAdapter.ItemActionListener {
            override fun onSecondaryAction(position: Int, item: Project) {
                (requireActivity() as MainActivity).showDialog(object : ProjectEditSheet.DismissCallback {
                    override fun onConfirm() {
                        EditTextDialog.FACTORY.newInstance(
                            getString(R.string.title_create_new_project),
                            item.title
                        ).apply {
                            setCallback(object : EditTextDialog.Callback {
                                override fun onConfirm(title: String) {
                                    mViewModel.renameProject(item, title)
                                    // The success message is shown straight after calling
                                    // renameProject, without waiting for any result from the
                                    // ViewModel.
                                    showStringRes(R.string.rename_project_successful)
                                }
                            })
                            mNavigator.showDialog(this, EditTextDialog::class.java.name)
                        }
                    }

                    override fun onCancel() {
                        mNavigator.showConfirmDialog(
                            getString(R.string.confirm_delete_project),
                            object : ConfirmDialog.Callback {
                                override fun onConfirm() {
                                    mViewModel.deleteProject(item)
                                    showStringRes(R.string.delete_project_successful)
                                }

                                override fun onCancel() {
                                }
                            }, true)
                    }
                })
            }

            override fun onPrimaryAction(position: Int, item: Project) {
                // The ad load and processing run side by side; which finishes first decides, in
                // handleCreateResult, whether an ad appears.
                requestInterstitialAd()
                mViewModel.processVideo(requireContext(), item)
            }

        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.listener = object : AdActions {
            override fun onCreateClick() {
                EditTextDialog.FACTORY.newInstance(
                    getString(R.string.title_create_new_project),
                    ""
                ).apply {
                    setCallback(object : EditTextDialog.Callback {
                        override fun onConfirm(title: String) {
                            // The typed title goes to the video list screen; this dialog creates
                            // nothing itself.
                            mNavigator.openVideoList(requireContext(), title)
                            backFromCreateOrAdd = true
                        }
                    })
                    mNavigator.showDialog(this, EditTextDialog::class.java.name)
                }
            }
        }

        // Results arrive through fetchProjectEvent in handleProjectsResult.
        mViewModel.requestProjects(requireContext())
    }

    private fun onProjectsChanged(result: Resource<MutableList<Project>>?) {
        handleProjectsResult(result)
    }

    private fun handleCreateResult(result: Resource<Project>?) {
        result ?: return
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with null data does nothing, so the loading dialog stays open.
                result.data?.apply {
                    assRequired = this
                    mNavigator.hideLoadingDialog()
                    if (mInterstitialAd != null)
                        showInterstitialAd()
                    else openAssRequired()
                }
            }
            Resource.Status.ERROR -> {
                mNavigator.hideLoadingDialog()
                // The !! throws if an ERROR arrives without an error object.
                handleError(result.error!!, mNavigator)
            }
            Resource.Status.LOADING -> {
                mNavigator.showLoadingDialog()
            }
        }
    }

    private fun handleProjectsResult(result: Resource<MutableList<Project>>?) {
        result ?: return
        when (result.status) {
            Resource.Status.SUCCESS -> {
                binding.loading = false
                adapter.setItems(result.data)
            }
            Resource.Status.ERROR -> {
                binding.loading = false
                handleError(result.error!!, mNavigator)
            }
            Resource.Status.LOADING -> {
                binding.loading = true
            }
        }
    }

    private fun showInterstitialAd() {
        // Both dismissal and failure to show lead to the editor, so the user gets there whether or
        // not the ad appears.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                openAssRequired()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                openAssRequired()
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared once shown, so the same ad is not shown again.
                mInterstitialAd = null
            }
        }
        mInterstitialAd?.show(requireActivity())
    }

    private fun openAssRequired() {
        // Does nothing if no project has been processed yet.
        assRequired?.apply {
            mNavigator.openEditor(requireContext(), this)
            backFromCreateOrAdd = true
        }
    }

    private fun requestInterstitialAd() {
        RemoteAdConfig.INSTANCE.run {
            // An empty ad unit id skips loading, leaving mInterstitialAd null so the editor opens
            // with no ad.
            if (interEditProject.isNotEmpty()) {
                InterstitialAd.load(requireContext(), interEditProject, AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAda: InterstitialAd) {
                            mInterstitialAd = interstitialAda
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                        }
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume drops any ad loaded earlier, so an ad can only appear if it loads between a
        // tap and the end of processing.
        mInterstitialAd = null
        // Reload the list when coming back from the editor or the video list
        if (backFromCreateOrAdd) {
            mViewModel.requestProjects(requireContext())
        }
    }

    companion object {
        fun newInstance(): ProjectListFragment {
            return ProjectListFragment()
        }
    }
}
