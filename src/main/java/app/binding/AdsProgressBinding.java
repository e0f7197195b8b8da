/*
 * Binds a layout holding a native ad TemplateView to a ColorEffectPresenter, a title string and an
 * enabled flag, switching between two view groups and sending clicks on four areas to the
 * presenter. Each setter stores its value, sets a dirty bit (title 1, presenter 2, enabled 4;
 * invalidateAll writes 8) and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose mask matches. Clicks pass through ClickForwarder objects whose
 * numbers 1 to 4 select a case in onClicked, which reads the presenter when the click arrives. The
 * included layout_loading binding is kept in step through setLifecycleOwner, hasPendingBindings,
 * invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import app.presenter.ColorEffectPresenter;
import com.ridast.ridsub.R;

public class AdsProgressBinding extends AdBinding implements ClickForwarder.ClickCallback {

    /**
     * Describes the layout_loading include, which sits inside the view at slot 1 and whose binding
     * fills slot 10 of the 13-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id rather than by binding tag: txtProgress goes to
     * 11 and adsGoogle to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout mboundView1;
    private final app.binding.BaseLinearBinding mboundView11;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView9;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 13 slots hold tagged views 0 to 9, the included binding at 10 and the two id-mapped
        // views at 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_loading"}, new int[]{10}, new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtProgress, 11);
        sViewsWithIds.put(R.id.adsGoogle, 12);
    }

    public AdsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 6, 11 and 5 go to the superclass as the ad template, container, txtProgress
        // text and body views.
        super(bindingComponent, root, 0
                , (com.google.android.ads.nativetemplates.TemplateView) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag that mapBindings used to find each bound view, so the views no longer
        // carry it.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (app.binding.BaseLinearBinding) bindings[10];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        // Each forwarder's number matches a case in onClicked: 1 home, 2 share, 3 save, 4
        // feedback. The listeners are attached in executeBindings under bit 8.
        this.mCallback38 = new ClickForwarder(this, 1);
        this.mCallback39 = new ClickForwarder(this, 2);
        this.mCallback41 = new ClickForwarder(this, 4);
        this.mCallback40 = new ClickForwarder(this, 3);
        // Sets full invalidation, so the first binding pass attaches the listeners and applies the
        // title and enabled state.
        invalidateAll();
    }

    /**
     * Forwards the owner to the included binding, which keeps an owner of its own.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included binding reports
     * pending work. The lock is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 8 is contained in every mask executeBindings tests
            // (0xc, 0x8, 0x9), so every block runs.
            mDirtyFlags = 8;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(ColorEffectPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 matches no view update in executeBindings. The presenter is only read when a
            // click arrives, so setting this bit just schedules a pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 4 falls within mask 0xc, which reapplies all four visibility settings.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 1 falls within mask 0x9, which reloads the image from the title.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Reads the presenter into a local once per click; if no presenter is set, the click is
     * ignored.
     */
    @Override
    public final void onClicked(int level, View view) {

        // level is the number the firing ClickForwarder was built with; numbers outside 1 to 4 do
        // nothing.
        switch (level) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ColorEffectPresenter presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onHomeClick();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ColorEffectPresenter presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onShareClick();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ColorEffectPresenter presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSaveClick();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ColorEffectPresenter presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onFeedbackClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        boolean notEnabled = false;
        boolean enabled = this.mEnabled;
        // Example: enabled true makes container and body invisible, shows mboundView1 (which holds
        // the included layout) and hides mboundView2. Enabled false reverses all four.
        if ((dirtyFlags & 0xcL) != 0) {
            // read !enabled
            notEnabled = !enabled;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            adapters.BindingsKt.setVisibleOrInvisible(this.container, notEnabled);
            adapters.BindingsKt.setVisibleOrGone(this.mboundView1, enabled);
            adapters.BindingsKt.setVisibleOrGone(this.mboundView2, notEnabled);
            adapters.BindingsKt.setVisibleOrInvisible(this.body, notEnabled);
        }
        // Listeners are attached only on full invalidation, because the forwarder objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback38);
            this.mboundView7.setOnClickListener(mCallback39);
            this.mboundView8.setOnClickListener(mCallback40);
            this.mboundView9.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The title string is passed as the URL for mboundView4's image.
            adapters.BindingsKt.loadImageUrl(this.mboundView4, title);
        }
        // Runs the included binding's own pending updates in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
}
