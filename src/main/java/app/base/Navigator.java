/*
 * Handles screen navigation over a FragmentManager passed in through setFragmentManager. open adds
 * a fragment to R.id.layout_container and pushes it onto the back stack, resetTo first empties the
 * stack, and navigateBack pops the stack or finishes the activity. Dialogs are shown under their
 * class name as the tag, so showing one again replaces the copy already shown. getCurrentFragment,
 * navigateBack and popAllBackStack use the manager without checking it, so they need
 * setFragmentManager first; open, resetTo, showDialog and hideLoadingDialog do nothing without it.
 * A BackStackListener is told each time the back stack becomes empty.
 */
package app.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.ConfirmDialog;
import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;

import com.ridast.ridsub.R;

/**
 * 应用的界面跳转类
 */
public class Navigator {

    private FragmentManager mFragmentManager;

    private BackStackListener mNavigationListener;

    /**
     * Static so the back-stack callback built in setFragmentManager can call it; it does nothing
     * when no listener is set.
     */
    private static final void onBackStackEmpty(Navigator navigator) {
        if (navigator.mNavigationListener != null) {
            BackStackListener listener = navigator.mNavigationListener;
            listener.onEmpty();
        }

    }

    //获得当前显示的Fragment对象
    public final Fragment getCurrentFragment() {
        // Because open adds fragments instead of replacing them, this returns the fragment most
        // recently added to the container.
        return mFragmentManager.findFragmentById(R.id.layout_container);
    }

    //移除已显示的LoadingDialog
    public final void hideLoadingDialog() {
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager
                    .findFragmentByTag(LoadingDialog.class.getName());
            if (fragment != null) {
                // commitAllowingStateLoss lets the loading dialog be removed even after the
                // activity state has been saved, where a plain commit would throw.
                mFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }

        }
    }

    //设置对象的FragmentManager
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        FragmentManager mFragmentManager = this.mFragmentManager;
        Navigator navigator = this;
        // Each call registers one more callback, and each callback forwards to onEmpty when
        // the manager invokes it and the back stack is empty.
        mFragmentManager.addOnBackStackChangedListener(() -> {
            if (mFragmentManager.getBackStackEntryCount() == 0) {
                Navigator.onBackStackEmpty(navigator);
            }
        });
    }

    //返回上一页，返回栈中只剩一个Fragment时直接结束Activity
    public final void navigateBack(Activity activity) {
        FragmentManager fragmentManager = mFragmentManager;
        // For example, with 3 entries the stack pops to 2, but with 1 entry the activity finishes
        // instead of leaving the first screen's container empty.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
        }

    }

    //打开Fragment并加入返回栈，overrideFragment 为 true 时使用切换动画
    protected final void open(Fragment fragment, boolean overrideFragment) {
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            // When overrideFragment is false all four animations are 0, so the transaction runs
            // without animation.
            int enterAnim = overrideFragment ? R.anim.slide_in_right: 0;
            int exitAnim = overrideFragment ? R.anim.slide_out_left: 0;
            int popEnterAnim = overrideFragment ? R.anim.slide_in_left : 0;
            int popExitAnim = overrideFragment ? R.anim.slide_out_right : 0;

            // add keeps the previous fragment below the new one in the container, and the
            // back-stack entry is named by fragment.toString().
            fragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                    .add(R.id.layout_container, fragment)
                    .addToBackStack(fragment.toString())
                    .commit();
        }

    }

    //使用新的Fragment替换当前栈中的其他全部Fragment
    protected final void resetTo(Fragment fragment) {
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            // A commit after the state has been saved throws IllegalStateException, so in that
            // case the reset is skipped entirely.
            if (!fragmentManager.isStateSaved()) {
                popAllBackStack();
                open(fragment, false);
            }

        }
    }


    //显示一个DialogFragment
    public final void showDialog(DialogFragment fragment, String tag) {
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            // Skipped after the state has been saved because show commits a transaction, which
            // would throw at that point.
            if (!fragmentManager.isStateSaved()) {
                // A dialog that is already shown under the same tag is removed first, so at most
                // one dialog per tag stays visible.
                Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
                if (oldFragment != null) {
                    fragmentManager.beginTransaction()
                            .remove(oldFragment)
                            .commit();
                }

                fragment.show(fragmentManager, tag);
            }

        }
    }


    //跳转到应用商店
    public final void openStore(Context context) {
        try {
            // Tries the store app's market: link first, and falls back to the web page when no
            // installed app can handle it.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app")));
        } catch (
                ActivityNotFoundException exception) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }

    //清空整个返回栈
    protected final void popAllBackStack() {
        FragmentManager fragmentManager = mFragmentManager;
        // The count is read once, and pops run later, so every entry can still be looked up inside
        // the loop. The inclusive pop of entry 0 alone clears the whole stack; for example, with 3
        // entries that first request already removes all three.
        int count = fragmentManager.getBackStackEntryCount();

        for(int i = 0; i < count; ++i) {
            int id = fragmentManager.getBackStackEntryAt(i).getId();
            fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    public final void showConfirmDialog(String message, ConfirmDialog.Callback callback, boolean cancelable) {
        // A null message becomes an empty string before the dialog is created.
        if (message == null) {
            message = "";
        }

        ConfirmDialog dialog = ConfirmDialog.FACTORY.newInstance(message);
        dialog.setCallback(callback);
        dialog.setCancelable(cancelable);
        // The tag is the class name, so a new confirm dialog replaces any confirm dialog already
        // shown.
        showDialog(dialog, ConfirmDialog.class.getName());
    }


    //显示LoadingDialog
    public final void showLoadingDialog() {
        // The tag is the same class name that hideLoadingDialog looks up, so that method can
        // remove this dialog.
        LoadingDialog loadingDialog = LoadingDialog.FACTORY.newInstance();
        this.showDialog(loadingDialog, LoadingDialog.class.getName());
    }

    public final void showSelectionDialog(String message, MessageDialog.Callback callback) {
        if (message == null) {
            message = "";
        }

        MessageDialog messageDialog = MessageDialog.FACTORY.newInstance(message);
        messageDialog.setCallback(callback);
        // The tag is the class name, so a new message dialog replaces any message dialog already
        // shown.
        this.showDialog(messageDialog, MessageDialog.class.getName());
    }

    // The loading dialog: showLoadingDialog opens it and hideLoadingDialog removes it.
    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public final void showConfirmDialog(String message, ConfirmDialog.Callback callback) {
        // cancelable defaults to true in this overload.
        showConfirmDialog(message, callback, true);
    }

    /**
     * Default-argument shim: when bit 4 of mask is set, cancelable was omitted and defaults to true.
     * obj is ignored.
     */
    public static void showConfirmDialog$default(Navigator navigator, String message, ConfirmDialog.Callback callback,
                                                 boolean cancelable, int mask, Object obj) {
        if ((mask & 4) != 0) {
            cancelable = true;
        }
        navigator.showConfirmDialog(message, callback, cancelable);
    }

    // The name the screens use for showSelectionDialog (shows a MessageDialog).
    public final void showMessage(String message, MessageDialog.Callback callback) {
        showSelectionDialog(message, callback);
    }

    // Shares a video through the system's chooser (rendered videos and the render screen).
    public final void shareVideo(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content at uri, and passing null to
        // createChooser uses the system's default chooser title.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public interface BackStackListener {
        void onEmpty();
    }
}
