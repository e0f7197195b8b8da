/*
 * Hosts the editor for one timed lyric line: it receives the line and its style as arguments,
 * plays the matching slice of the current video, and lets the user edit, split or merge syllables.
 * initViews wires things up in a fixed order: view model, arguments, tool strip, position
 * observers, then the scrolling syllable strip and its player controls. Every step after
 * restoreArguments needs currentSub to be set. Two view-model events report playback positions,
 * and these drive the strip scroll and the highlighted title. startTimePart and endTimePart mark a
 * one-syllable segment, with endTimePart 0 meaning none, and any edit sets isChanged so that
 * leaving asks before discarding.
 */
package app.subtitle.editor;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.base.BindingAdapter;
import app.base.Navigator;
import app.binding.PlayerControlsBinding;

import edit.EditNavigator;

import com.ridast.ridsub.R;
import com.branotia.subtitle.SubtitleApp;
import com.branotia.subtitle.ui.feature.edit.TutorialFragment;
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView;

import app.handler.PlayerControls;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import app.dialogs.ConfirmDialog;
import app.dialogs.EditTextDialog;
import app.dialogs.SplitDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.BasePlayer;

import backpress.BackHandler;

import app.model.IconLabel;
import app.model.LyricLine;
import app.model.MediaInfo;
import app.model.Syllable;
import app.model.SubtitleItem;

import events.EventLogger;

public final class EditLineFragment extends BaseFragment<PlayerControlsBinding> implements BackHandler {
    /**
     * Working line being edited, set by restoreArguments; getCurrentSub throws while it is unset.
     */
    public LyricLine     currentSub;
    /**
     * Style shown in the subtitle preview once updateVideoSize has run.
     */
    public SubtitleItem  currentStyle;
    public EditViewModel mViewModel;
    /**
     * Filled in from outside by EditLineModule.injectNavigator; getNavigator throws until then.
     */
    public EditNavigator navigator;
    public ToolLineAdapter toolLineAdapter;

    private static final String ARG_CURRENT_SUB   = "current_sub";
    private static final String ARG_CURRENT_STYLE = "current_style";

    public static final FragmentFactory FACTORY = new FragmentFactory(null);

    /**
     * Builds a fragment that carries the line and the style as Parcelable arguments, under the two
     * keys restoreArguments reads; both must be non-null.
     */
    public static final class FragmentFactory {
        private FragmentFactory() {}

        /**
         * The marker argument is ignored; FACTORY passes null.
         */
        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final EditLineFragment create(LyricLine sub, SubtitleItem style) {
            Intrinsics.checkNotNullParameter(sub,   "currentSub");
            Intrinsics.checkNotNullParameter(style, "currentStyle");
            EditLineFragment f = new EditLineFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_CURRENT_SUB,   sub);
            args.putParcelable(ARG_CURRENT_STYLE, style);
            f.setArguments(args);
            return f;
        }
    }

    private final Handler handler = new Handler();

    /**
     * Created in initPlayer and set back to null by releasePlayer, so it is null while the
     * fragment is released; several paths assert it is non-null.
     */
    private SimpleExoPlayer player;
    /**
     * Segment bounds as offsets in ms from the line start, compared with the clipped player's
     * position; endTimePart 0 means no segment is active.
     */
    private int   startTimePart;
    private int   endTimePart;
    /**
     * Set by every syllable change, including the automatic split on load; decides whether back
     * asks for confirmation.
     */
    private boolean isChanged;

    private void setupSubtitleView() {
        // Strip width is half the line rectangle's width, times 8, plus one screen width, and the
        // same 8 is passed to bind; a rectangle 100 wide gives 400 plus the screen width.
        int subMillis = kotlin.math.MathKt.roundToInt((getCurrentSub().getRectPosition().right
                - getCurrentSub().getRectPosition().left) / 2 * 8);
        // Line length in ms, the upper bound PlaybackListener applies to seeks.
        int duration  = getCurrentSub().getEndTime() - getCurrentSub().getStartTime();

        ViewGroup.LayoutParams lp = getBinding().scrollLine.getLayoutParams();
        lp.width = subMillis + getScreenWidth();
        getBinding().scrollLine.setLayoutParams(lp);

        getBinding().scrollLine.setHorizontalScrollView(getBinding().scrollView);
        getBinding().scrollView.setOnScrollChangedListener(
                new MyHorizontalScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrolled(HorizontalScrollView horizontalScrollView,
                                           int x, int y, int oldX, int oldY) {
                        // Syncing is skipped when the binding is already gone, so getBinding is
                        // not called without a view.
                        if (getBindingOrNull() != null) {
                            getBinding().scrollLine.syncSelectionOnScroll(getBinding().isPlaying());
                        }
                    }
                });

        getBinding().scrollLine.bind(8,
                SubtitleApp.Companion.getCurrentVideo(), getCurrentSub(),
                new PlaybackListener(duration, this));

        getBinding().setController(new PlayerControls() {
            @Override
            public void onPlaySegment() {
                // -1 means no syllable is selected, and the button does nothing.
                int index = getBinding().scrollLine.getCurrentPositionKara();
                if (index != -1) {
                    // Play from the selected syllable up to the start of the next one
                    startTimePart = getCurrentSub().getListSyl().get(index).getStartTime();
                    // For the last syllable the segment runs to the line's length; in a line from
                    // 1000 to 4000 ms that is 3000.
                    endTimePart   = index == getCurrentSub().getListSyl().size() - 1
                            ? getCurrentSub().getEndTime() - getCurrentSub().getStartTime()
                            : getCurrentSub().getListSyl().get(index + 1).getStartTime();
                    SimpleExoPlayer player_ = player;
                    Intrinsics.checkNotNull(player_);
                    player_.seekTo(startTimePart + 1L);
                    onPlaySegmentRequested(EditLineFragment.this);
                }
            }

            @Override
            public void onPause()  { onPauseRequested(EditLineFragment.this); }
            @Override
            public void onResume() { onResumeRequested(EditLineFragment.this); }

            @Override
            public void onExit() {
                EventLogger.INSTANCE.log(0, getCurrentSub());
                Navigator navigator_ = getNavigator();
                navigator_.navigateBack(requireActivity());
            }

            @Override
            public void onBack() {
                // Unsaved changes go through the discard dialog; otherwise this navigates straight
                // back.
                if (isChanged) {
                    onBackRequested(EditLineFragment.this);
                } else {
                    Navigator navigator_ = getNavigator();
                    navigator_.navigateBack(requireActivity());
                }
            }
        });
    }

    private void setupToolLineAdapter() {
        toolLineAdapter = new ToolLineAdapter(new BindingAdapter.ItemClickCallback<IconLabel>() {

            @Override
            public void onItemClick(IconLabel item, int pos) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Needs a selected syllable: an index of -1 means none is selected, and nothing happens.
                int index = getBinding().scrollLine.getCurrentPositionKara();
                if (index == -1) return;
                String syl = getCurrentSub().getListSyl().get(index).getText();

                BaseDialogFragment dialog;
                Navigator navigator;
                Class procedure;
                // Tool positions: 0 edits the text, 1 splits, 2 merges with the previous syllable;
                // any other position does nothing.
                if (pos != 0) {
                    if (pos != 1) {
                        if (pos != 2) return;
                        // The first syllable has no predecessor to merge into.
                        if (index == 0) return;
                        // The merged text is the previous syllable followed by the selected one;
                        // it is shown for confirmation, and MergeListener applies it only on
                        // confirm.
                        String sylAfterMerge = getCurrentSub().getListSyl().get(index - 1).getText() + syl;
                        ConfirmDialog confirmDialog = ConfirmDialog.FACTORY.newInstance(
                                getString(R.string.description_dialog_merge, sylAfterMerge));
                        confirmDialog.setCallback(new MergeListener(EditLineFragment.this, index, sylAfterMerge));
                        getNavigator().showDialog(confirmDialog, ConfirmDialog.class.getName());
                        return;
                    } else {
                        // Blank or single-character syllables cannot be split
                        if (kotlin.text.StringsKt.trim(syl).toString().length() == 0) return;
                        if (kotlin.text.StringsKt.trim(syl).toString().length() == 1) return;
                        SplitDialog splitDialog = SplitDialog.FACTORY.newInstance(syl);
                        dialog = splitDialog;
                        splitDialog.setCallback(new SplitListener(EditLineFragment.this, index));
                        navigator = getNavigator();
                        procedure = SplitDialog.class;
                    }
                } else {
                    EditTextDialog editDialog = EditTextDialog.FACTORY
                            .newInstance(getString(R.string.title_edit_syl), syl);
                    dialog = editDialog;
                    editDialog.setCallback(new SylEditListener(EditLineFragment.this, index));
                    navigator = getNavigator();
                    procedure = EditTextDialog.class;
                }
                // Edit and split share this call; merge shows its own dialog and has already
                // returned.
                navigator.showDialog(dialog, procedure.getName());
            }
        });

        getBinding().toolList.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().toolList.setAdapter(getToolLineAdapter());
        getToolLineAdapter().setItems(getMViewModel().getSubtitleList());

        // Posted so it runs after the container has been laid out and reports its real width and
        // height.
        getBinding().playerContainer.post(() -> updateVideoSize(this));
    }

    private void initPlayer() {
        // An existing player is reused; a new one starts paused.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext()).build();
            getBinding().playerView.setPlayer(player);
            SimpleExoPlayer p = player;
            Intrinsics.checkNotNull(p);
            p.setPlayWhenReady(false);
        }
        // The clipped source is prepared only when both a line and a current video exist; the seek
        // to 0 lands on the start of the line's clip.
        if (currentSub != null && SubtitleApp.Companion.getCurrentVideo() != null) {
            SimpleExoPlayer p_ = player;
            Intrinsics.checkNotNull(p_);
            p_.prepare(buildMediaSource(), false, false);
            BasePlayer player_ = player;
            Intrinsics.checkNotNull(player_);
            player_.seekTo(0L);
        }
    }

    private void restoreArguments() {
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable(ARG_CURRENT_SUB);
            Intrinsics.checkNotNull(parcelable);
            // Edits apply to the object copy() returns, not to the argument itself.
            setCurrentSub(((LyricLine) parcelable).copy());

            // A line with no syllables is split automatically and counts as a change, so leaving
            // asks for confirmation.
            if (getCurrentSub().getListSyl().isEmpty()) {
                getCurrentSub().splitIntoSyllables();
                isChanged = true;
            }

            Parcelable styleParcelable = args.getParcelable(ARG_CURRENT_STYLE);
            Intrinsics.checkNotNull(styleParcelable);
            setCurrentStyle((SubtitleItem) styleParcelable);
        }
    }

    /**
     * Stops playback and the timer that feeds onPlayerPosition.
     */
    private void pausePlayback() {
        SimpleExoPlayer p = player;
        if (p != null) p.setPlayWhenReady(false);
        getBinding().setPlaying(false);
        getMViewModel().disposeUpdateBar();
    }

    /**
     * Starts a segment: it plays, waits 100 ms, then starts the syllable timer with the segment
     * length; an interrupt during the wait is rethrown unchecked through sneakyThrow.
     */
    private void playSegmentLoop() {
        try {
            SimpleExoPlayer p = player;
            if (p != null) p.setPlayWhenReady(true);
            getBinding().setPlaying(true);
            Thread.sleep(100L);
            // A segment from 400 to 1000 ms passes 600.
            getMViewModel().startUpdateBarFromSylTimer(endTimePart - startTimePart);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Ends a segment: it returns to 15 ms past the start, scrolls the strip there, pauses, and
     * clears both bounds so the segment checks stop firing.
     */
    private void stopSegment() {
        BasePlayer p = player;
        Intrinsics.checkNotNull(p);
        p.seekTo((long) startTimePart + 15);
        getBinding().scrollLine.scrollToSyl((int) player.getCurrentPosition());
        SimpleExoPlayer p_ = player;
        if (p_ != null) p_.setPlayWhenReady(false);
        getBinding().setPlaying(false);
        startTimePart = 0;
        endTimePart   = 0;
    }

    /**
     * Resumes normal playback and the timer that drives onPlayerPosition.
     */
    private void resumePlayback() {
        SimpleExoPlayer p = player;
        if (p != null) p.setPlayWhenReady(true);
        getBinding().setPlaying(true);
        getMViewModel().startUpdateBarTimer();
    }

    /**
     * Clearing the field makes initPlayer build a fresh player next time.
     */
    private void releasePlayer() {
        if (player != null) {
            SimpleExoPlayer p = player;
            Intrinsics.checkNotNull(p);
            p.release();
            player = null;
        }
    }

    /**
     * Confirming leaves the editor and drops the edits; cancelling keeps editing.
     */
    private void showDiscardDialog() {
        Navigator.showConfirmDialog$default(getNavigator(),
                getString(R.string.dialog_back_kara_content),
                new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        Navigator navigator_ = getNavigator();
                        navigator_.navigateBack(requireActivity());
                    }
                    @Override
                    public void onCancel() {}
                }, false, 4, null);
    }

    /**
     * These static accessors let the listener classes in this package reach private state.
     */
    public static final SimpleExoPlayer getPlayer(EditLineFragment fragment) {
        return fragment.player;
    }

    public static final int getStartTimePart(EditLineFragment fragment) {
        return fragment.startTimePart;
    }

    public static final boolean isChanged(EditLineFragment fragment) {
        return fragment.isChanged;
    }

    public static final void onPauseRequested(EditLineFragment fragment) {
        fragment.pausePlayback();
    }

    public static final void onResumeRequested(EditLineFragment fragment) {
        fragment.resumePlayback();
    }

    public static final void onPlaySegmentRequested(EditLineFragment fragment) {
        fragment.playSegmentLoop();
    }

    public static final void setChanged(EditLineFragment fragment, boolean isChanged) {
        fragment.isChanged = isChanged;
    }

    public static final void setEndTimePart(EditLineFragment fragment, int endTimePart) {
        fragment.endTimePart = endTimePart;
    }

    public static final void setStartTimePart(EditLineFragment fragment, int startTimePart) {
        fragment.startTimePart = startTimePart;
    }

    public static final void onBackRequested(EditLineFragment fragment) {
        fragment.showDiscardDialog();
    }

    /**
     * Plays the current video's path through a progressive source, clipped to the line.
     */
    private MediaSource buildMediaSource() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(),
                getString(R.string.app_name));
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(
                        SubtitleApp.Companion.getCurrentVideo().getPath())));
        Intrinsics.checkNotNullExpressionValue(source,
                "Factory(dataSourceFactor\u2026pp.currentVideo!!.path)))");

        // Clip the video to the line's time range; the end is kept after the start
        long startMs = getCurrentSub().getStartTime() < 0
                ? 0L
                : getCurrentSub().getStartTime() * 1000L;
        // Times are ms multiplied by 1000 because the clip bounds are in microseconds, so a line
        // from 2500 to 4000 ms clips 2,500,000 to 4,000,000. A negative start becomes 0, and an
        // end before the start becomes the start plus 1.
        long endMs   = getCurrentSub().getEndTime() * 1000L < startMs
                ? startMs + 1L
                : getCurrentSub().getEndTime() * 1000L;

        return new ClippingMediaSource(source, startMs, endMs);
    }

    private void showFirstEditHint() {
        // The tutorial shows once; recording it in the view model stops it from appearing again.
        if (!getMViewModel().isTutorialShown()) {
            getNavigator().showDialog(
                    TutorialFragment.factory.newInstance(TutorialFragment.TutorialStep.SYL),
                    TutorialFragment.class.getName());
            getMViewModel().setTutorialShown();
        }
    }

    /**
     * Wraps each part in its own font colour tag and joins them into one HTML string.
     */
    private String formatKaraokeHtml(String highlighted, String remaining) {
        return "<font color=#FFFFFF>" + highlighted + "</font><font color=#BC0202>" + remaining + "</font>";
    }

    /**
     * The normal timer feeds onPlayerPosition and the syllable timer feeds onPositionTick. Both
     * ignore the delivered value and read the player's position, and both are tied to the view
     * lifecycle.
     */
    private void observeViewModel() {
        getMViewModel().getUpdateBarEvent().observe(getViewLifecycleOwner(), position ->
                onPlayerPosition(EditLineFragment.this, position));

        getMViewModel().getUpdateBarFromSylEvent().observe(getViewLifecycleOwner(), position ->
                onPositionTick(EditLineFragment.this, position));
    }

    /**
     * In a line from 1000 to 4000 ms, positions of 3000 or more pause playback. Before that, if a
     * segment ends at 1000, any position past 985 stops the segment; otherwise the strip and title
     * follow the position.
     */
    private static final void onPlayerPosition(EditLineFragment fragment, Long position) {
        SimpleExoPlayer player_ = fragment.player;
        Intrinsics.checkNotNull(player_);
        if (player_.getCurrentPosition() < fragment.getCurrentSub().getEndTime() - fragment.getCurrentSub().getStartTime()) {
            if (fragment.endTimePart != 0) {
                SimpleExoPlayer player1 = fragment.player;
                Intrinsics.checkNotNull(player1);
                if (player1.getCurrentPosition() + 15 > fragment.endTimePart) {
                    fragment.stopSegment();
                    return;
                }
            }
            SimpleExoPlayer player2 = fragment.player;
            Intrinsics.checkNotNull(player2);
            fragment.getBinding().scrollLine.scrollToSyl((int) player2.getCurrentPosition());
            fragment.getBinding().setTitle(fragment.buildHighlightedText((int) player2.getCurrentPosition()));
        } else {
            fragment.pausePlayback();
        }
    }

    /**
     * Acts only while a segment is active, with the same 15 ms stop margin as onPlayerPosition.
     */
    private static final void onPositionTick(EditLineFragment fragment, Long position) {
        if (fragment.endTimePart != 0) {
            SimpleExoPlayer player_ = fragment.player;
            Intrinsics.checkNotNull(player_);
            if (player_.getCurrentPosition() + 15 > fragment.endTimePart) {
                fragment.stopSegment();
            } else {
                fragment.getBinding().scrollLine.scrollToSyl((int) player_.getCurrentPosition());
                fragment.getBinding().setTitle(fragment.buildHighlightedText((int) player_.getCurrentPosition()));
            }
        }
    }

    @Override protected int getLayoutId() { return R.layout.fragment_edit_line; }

    /**
     * From API 24 up the player lives from start to stop; below that, from resume to pause.
     */
    @Override public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) releasePlayer();
    }

    @Override public void onResume() {
        super.onResume();
        // The player is also rebuilt here whenever it is missing, on any API level.
        if (Util.SDK_INT < 24 || player == null) initPlayer();
    }

    @Override public void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) initPlayer();
    }

    @Override public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) releasePlayer();
    }

    /**
     * The view model must exist before the tool strip reads its list, and restoreArguments must
     * run before anything calls getCurrentSub.
     */
    @Override
    protected void initViews() {
        ViewModel viewModel_ = new ViewModelProvider(this, getViewModelFactory())
                .get(EditViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel_, "ViewModelProvider(this, \u2026ineViewModel::class.java]");
        setMViewModel((EditViewModel) viewModel_);

        restoreArguments();
        setupToolLineAdapter();
        observeViewModel();
        setupSubtitleView();
        // The title starts at position 0, so only syllables that start at 0 are highlighted.
        getBinding().setTitle(buildHighlightedText(0));
        showFirstEditHint();
    }

    /**
     * Returning false leaves back handling to the caller when nothing changed; true means the
     * discard dialog has taken over.
     */
    @Override
    public boolean onBackPressed() {
        if (!isChanged) return false;
        showDiscardDialog();
        return true;
    }

    /**
     * These getters throw if read before the field is set; the null return after the throw is
     * never reached.
     */
    public final SubtitleItem getCurrentStyle() {
        SubtitleItem it = currentStyle;
        if (it != null) return it;
        Intrinsics.throwUninitializedPropertyAccessException("currentStyle");
        return null;
    }

    public final void setCurrentStyle(SubtitleItem subtitleItem) {
        Intrinsics.checkNotNullParameter(subtitleItem, "<set-?>");
        currentStyle = subtitleItem;
    }

    public final LyricLine getCurrentSub() {
        LyricLine it = currentSub;
        if (it != null) return it;
        Intrinsics.throwUninitializedPropertyAccessException("currentSub");
        return null;
    }

    public final void setCurrentSub(LyricLine lyricLine) {
        Intrinsics.checkNotNullParameter(lyricLine, "<set-?>");
        currentSub = lyricLine;
    }

    public final EditViewModel getMViewModel() {
        EditViewModel it = mViewModel;
        if (it != null) return it;
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setMViewModel(EditViewModel editViewModel) {
        Intrinsics.checkNotNullParameter(editViewModel, "<set-?>");
        mViewModel = editViewModel;
    }

    public final EditNavigator getNavigator() {
        EditNavigator it = navigator;
        if (it != null) return it;
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final ToolLineAdapter getToolLineAdapter() {
        ToolLineAdapter it = toolLineAdapter;
        if (it != null) return it;
        Intrinsics.throwUninitializedPropertyAccessException("toolLineAdapter");
        return null;
    }

    public final void setToolLineAdapter(ToolLineAdapter toolLineAdapter) {
        Intrinsics.checkNotNullParameter(toolLineAdapter, "<set-?>");
        this.toolLineAdapter = toolLineAdapter;
    }

    /**
     * Each syllable is placed by its own start time. With "ka" at 0, "ra" at 300 and "o" at 600,
     * positionMs 400 gives highlighted "kara" and remaining "o"; with no syllables, the whole line
     * text goes into the second colour.
     */
    public final String buildHighlightedText(int positionMs) {
        if (getCurrentSub().getListSyl().isEmpty())
            return formatKaraokeHtml("", getCurrentSub().getText());

        // Syllables already reached go into the first colour, the rest into the second
        String highlighted = "";
        String remaining   = "";
        for (Syllable syl : getCurrentSub().getListSyl()) {
            if (syl.getStartTime() <= positionMs) {
                StringBuilder sb = new StringBuilder();
                sb.append(highlighted);
                sb.append(syl.getText());
                highlighted = sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(remaining);
                sb.append(syl.getText());
                remaining = sb.toString();
            }
        }
        return formatKaraokeHtml(highlighted, remaining);
    }

    // Rethrows a checked exception unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sizes the subtitle overlay to the largest box with the video's aspect ratio that fits inside
     * the container, then zooms the style by the box-to-video scale.
     */
    private static final void updateVideoSize(EditLineFragment fragment) {
        float availRatio = fragment.getBinding().playerContainer.getWidth()
                / (float) fragment.getBinding().playerContainer.getHeight();
        MediaInfo video   = SubtitleApp.Companion.getCurrentVideo();
        Intrinsics.checkNotNull(video);
        float srcWidth    = video.getWidth();
        MediaInfo video2  = SubtitleApp.Companion.getCurrentVideo();
        Intrinsics.checkNotNull(video2);
        float srcRatio    = srcWidth / video2.getHeight();

        // Fit the subtitle area to the video's aspect ratio inside the container
        int newW;
        int newH;
        // For a 1000×1000 container and a 2000×1000 video, the ratio 2 exceeds 1 and the box is
        // 1000×500; a 1000×2000 video gives 500×1000.
        if (srcRatio > availRatio) {
            newW = fragment.getBinding().playerContainer.getWidth();
            newH = kotlin.math.MathKt.roundToInt(newW / srcRatio);
        } else {
            newH = fragment.getBinding().playerContainer.getHeight();
            newW = kotlin.math.MathKt.roundToInt(newH * srcRatio);
        }

        ViewGroup.LayoutParams lp = fragment.getBinding().subtitleContainer.getLayoutParams();
        lp.width  = newW;
        lp.height = newH;
        fragment.getBinding().subtitleContainer.setLayoutParams(lp);

        MediaInfo video3  = SubtitleApp.Companion.getCurrentVideo();
        Intrinsics.checkNotNull(video3);
        // The scale is box width over source width, 0.5 in both examples.
        float scaleFactor = newW / (float) video3.getWidth();

        fragment.getBinding().setItem(fragment.getCurrentStyle());
        fragment.getBinding().setZoom(scaleFactor);
    }
}
