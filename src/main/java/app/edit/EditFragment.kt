/*
 * Hosts the subtitle editor screen: an ExoPlayer preview of SubtitleApp.currentVideo, a scrollable
 * timeline of currentListSub, and toolbars that edit the first style of currentAss. initViews runs
 * a fixed setup order: arguments and player, recyclers, view-model observers, timeline, then the
 * edit-result listener. After that, user actions flow through PlayerControls, adapter callbacks
 * and seek bars into currentStyle or the timeline view, and binding.setTrack redraws the preview.
 * startTimePart and endTimePart hold a single-line replay range, which onPlaybackTick ends by
 * rewinding. Fonts are loaded through the view model and downloaded with DownloadManager; a
 * broadcast receiver registered in initViews and unregistered in onDestroy updates their status.
 */
package app.edit

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.HorizontalScrollView
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import mirono.LuaManager
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.base.BindingAdapter
import app.binding.PlayerLayoutBinding
import events.EventLogger
import ui.PlayerControls
import resource.EventLiveData
import resource.Resource
import app.dialogs.ConfirmDialog
import app.dialogs.EditTextDialog
import font.FontEntry
import backpress.BackHandler
import logging.Logger
import app.model.AlignmentItem
import app.model.Project as Ass
import app.model.Font
import app.model.IconLabel
import app.model.SubtitleItem as StyleSub
import app.model.LyricLine as Sub
import edit.EditNavigator
import app.dialogs.MessageDialog
import ads.FontCache
import ads.MediaStorage
import ads.ToolConfig
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ridast.ridsub.R
import com.branotia.subtitle.SubtitleApp.Companion as SubtitleApp
import com.branotia.subtitle.ui.feature.edit.TutorialFragment
import com.branotia.subtitle.ui.viewutil.CustomScroll
import com.branotia.subtitle.ui.viewutil.MyHorizontalScrollView
import kotlin.math.roundToInt

class EditFragment : BaseFragment<PlayerLayoutBinding>(), BackHandler {

    /**
     * Position in milliseconds that releasePlayer saves and initPlayer restores, so playback
     * resumes where it was after the player is released in onPause or onStop.
     */
    private var playbackPosition: Long = 0
    /**
     * Start of the single-line replay range. Together with endTimePart, a value of 0 means no
     * range is active, so a line starting at exactly 0 does not count as an active range.
     */
    private var startTimePart: Int = 0

    private var player: SimpleExoPlayer? = null
    lateinit var currentAss: Ass
    /**
     * First style of currentAss; every style control mutates this object and then calls
     * binding.setTrack to redraw the preview.
     */
    lateinit var currentStyle: StyleSub

    /**
     * Assigned from currentAss.subtitles in loadArguments. Indices into it come from
     * binding.scrollView.positionSelectingSub, where -1 means no line is selected.
     */
    lateinit var currentListSub: MutableList<Sub>

    /**
     * End of the replay range, checked on every tick. Once the player passes it, onPlaybackTick
     * rewinds and both bounds are reset to 0.
     */
    private var endTimePart: Int = 0

    lateinit var fontAdapter: FontAdapter
    lateinit var alignmentAdapter: AlignmentAdapter
    lateinit var toolAdapter: ToolAdapter
    lateinit var toolLineAdapter: ToolAdapter

    lateinit var mViewModel: EditViewModel
    /**
     * Line held between the copy tool and a paste or cancel; while it is set, the paste scope is
     * PASTE.
     */
    private var lastCopySub: Sub? = null
    lateinit var navigator: EditNavigator

    /**
     * Maps the DownloadManager ids returned by enqueue to the font being fetched, so
     * onDownloadComplete can find which font finished; entries are removed once handled.
     */
    private var downloadList: MutableMap<Long, Font> = HashMap()
    private var getListFontEvent: EventLiveData<List<Font>> = EventLiveData()

    /**
     * Chains up to three tutorial dialogs. The position step is shown only if not seen before;
     * confirming it shows the duration step, and confirming that shows the karaoke step, each
     * skipped if already seen. The seen flags are read once here, so if the position step was
     * seen, the chain does not start at all.
     */
    private fun showToolDialogs() {
        val seekPosition = mViewModel.isTutorialShown(TutorialFragment.TutorialStep.CHANGE_POSITION)
        val changeDuration = mViewModel.isTutorialShown(TutorialFragment.TutorialStep.CHANGE_DURATION)
        val selectKara = mViewModel.isTutorialShown(TutorialFragment.TutorialStep.SELECT_KARA)

        val positionFragment = TutorialFragment.factory.newInstance(TutorialFragment.TutorialStep.CHANGE_POSITION)
        val durationFragment = TutorialFragment.factory.newInstance(TutorialFragment.TutorialStep.CHANGE_DURATION)
        val karaFragment = TutorialFragment.factory.newInstance(TutorialFragment.TutorialStep.SELECT_KARA)

        durationFragment.setCallback(object : TutorialFragment.OnConfirmListener {
            override fun onConfirm() {
                if (!selectKara) {
                    navigator.showDialog(karaFragment, TutorialFragment::class.java.name)
                    mViewModel.updateEditType(TutorialFragment.TutorialStep.SELECT_KARA)
                }
            }
        })

        positionFragment.setCallback(object : TutorialFragment.OnConfirmListener {
            override fun onConfirm() {
                if (!changeDuration) {
                    navigator.showDialog(durationFragment, TutorialFragment::class.java.name)
                    mViewModel.updateEditType(TutorialFragment.TutorialStep.CHANGE_DURATION)
                }
            }
        })

        if (!seekPosition) {
            navigator.showDialog(positionFragment, TutorialFragment::class.java.name)
            mViewModel.updateEditType(TutorialFragment.TutorialStep.CHANGE_POSITION)
        }
    }

    /**
     * Puts the already-sung part in a white font tag and the rest in a #BC0202 font tag; for
     * example ("Hel", "lo") gives "Hel" white and "lo" in the second color.
     */
    private fun formatSubtitleHtml(span1: String, span2: String): String {
        return "<font color=#FFFFFF>$span1</font><font color=#BC0202>$span2</font>"
    }

    private fun observeViewModel() {
        // Seek and tick events follow the view lifecycle, while the font list is observed with the
        // fragment itself as owner.
        mViewModel.seekTimeEvent.observe(viewLifecycleOwner) { time -> seekPlayerTo(time) }
        mViewModel.updateBarEvent.observe(viewLifecycleOwner) { time -> onPlaybackTick(time) }
        mViewModel.fontListEvent.observe(this) { result -> onFontLoadResult(result) }
    }

    private fun seekPlayerTo(targetTime: Int) {
        // Both bounds are exclusive, so a seek to 0 or to exactly the video duration is ignored.
        if (targetTime > 0 && targetTime < SubtitleApp.currentVideo!!.duration) {
            player?.seekTo(targetTime.toLong())
        }
    }

    /**
     * Runs on each bar-update tick while playing. At or past the video duration it pauses; past an
     * active range end it rewinds; otherwise it scrolls the timeline and refreshes the caption.
     * For example, with a range of 2000–4000, a tick at 4010 seeks to 2005, pauses and clears the
     * range.
     */
    private fun onPlaybackTick(currentTime: Long) {
        if (player!!.currentPosition < SubtitleApp.currentVideo!!.duration) {
            if (endTimePart != 0 && player!!.currentPosition > endTimePart) {
                rewindToSubStart()
            } else {
                binding.scrollView.scrollToTime(player!!.currentPosition.toInt())
                binding.setTitle(getTextAtPosition(player!!.currentPosition.toInt()))
            }
        } else {
            pausePlayback()
        }
    }

    private fun onFontLoadResult(result: Resource<List<Font>>?) {
        if (result == null) return

        // status: 0 loading, 1 success, 2 error
        when (result.status) {
            0 -> navigator.showLoading()
            1 -> {
                navigator.hideLoading()
                // Two caches are rebuilt from the same result: Lua fonts via toLuaFont, and
                // FontEntry items whose status depends on whether a file with that fileName exists
                // in the font folder.
                LuaManager.getInstance().lastCacheFont = result.data!!.map {
                    it.toLuaFont(requireContext())
                }
                val fontFolder = MediaStorage.INSTANCE.getOrCreateFolder(requireContext(), "font")
                // listFiles returns null when the folder cannot be listed; that case counts as no
                // fonts on the device, so every entry becomes NOT_EXIST.
                val onDeviceFonts = fontFolder.listFiles()
                    ?.filter { it.isFile }
                    ?.map { it.name }
                    ?: emptyList()

                FontCache.INSTANCE.getInstance().lastCacheFont = result.data!!.map {
                    FontEntry(
                        it,
                        if (onDeviceFonts.contains(it.fileName)) FontEntry.FontStatus.DOWNLOADED
                        else FontEntry.FontStatus.NOT_EXIST
                    )
                }
                fontAdapter.setItems(mViewModel.fontItems)
            }

            2 -> {
                navigator.hideLoading()
                // error is asserted non-null in this branch, as data is in the success branch.
                handleError(result.error!!, navigator)
            }
        }
    }

    private fun setupTimeline() {
        val layout = binding.scrollView.layoutParams
        // The timeline is two units wide per peak entry plus one screen width; for example, 500
        // peaks on a 1080 px screen give 2080.
        layout.width = SubtitleApp.currentVideo!!.peaks!!.size * 2 + screenWidth
        binding.scrollView.layoutParams = layout

        binding.scrollView.horizontalScrollView = binding.horizontalScroll
        // The listener keeps the player and caption in step with the timeline. onSeek sets the
        // caption only while _binding is non-null.
        binding.scrollView.setData(2, SubtitleApp.currentVideo!!, currentListSub, object : CustomScroll.ScrollListener {
                override fun onSeek(time: Int) {
                    if (time > 0 && time < SubtitleApp.currentVideo!!.duration) {
                        player?.seekTo(time.toLong())
                        if (_binding != null) {
                            binding.setTitle(getTextAtPosition(time))
                        }
                    }
                }

                override fun onDragStateChanged(isDragging: Boolean) {
                    binding.setDragging(isDragging)
                }

                override fun onBlankTap() {
                    pausePlayback()
                }

                // A selected line limits both replay mode and paste scope to that line; with no
                // selection, both switch to ALL.
                override fun onSelectionChanged(anyInSelection: Boolean) {
                    if (anyInSelection) {
                        binding.setPlaybackState(RangeMode.LINE)
                        binding.setPasteScope(PasteScope.LINE)
                    } else {
                        binding.setPlaybackState(RangeMode.ALL)
                        binding.setPasteScope(PasteScope.ALL)
                    }
                }
            })

        binding.horizontalScroll.setOnScrollChangedListener(object : MyHorizontalScrollView.OnScrollChangedListener {
            override fun onScrolled(who: HorizontalScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                // Every horizontal scroll re-sends the time under the timeline, together with
                // whether playback is on.
                binding.scrollView.dispatchScrollTime(binding.isPlaying())
            }
        })

        binding.setSubtitleItem(object : PlayerControls {
            override fun onDeselect() {
                binding.setPosition(-1)
            }

            override fun onExportRequested() {
                // The project is saved before the empty check, so even an empty project is stored.
                // An empty list then shows a dialog whose confirm opens the store instead of
                // exporting.
                saveProject()
                if (currentListSub.isEmpty()) {
                    showConfirmDialog(getString(R.string.content_dialog_sub_empty))
                    return
                }
                if (currentListSub.isNotEmpty()) {
                    val prefix = currentListSub[0]
                    val text = prefix.text
                    // The label is the length in brackets plus at most 20 chars. For example,
                    // "Hello world" gives "[11] Hello world", and a 35-char line gives "[35] "
                    // followed by its first 20 chars.
                    val textLabel = "[${text.length}] " + text.substring(0, if (text.length < 20) text.length else 20)
                    AnalyticsLogger.INSTANCE.logEventWithSub(requireContext(), "ASub", textLabel)
                }

                if (currentAss.styles.isNotEmpty()) {
                    AnalyticsLogger.INSTANCE.logEventWithFontName(requireContext(), "SelectFont", currentAss.styles[0].fontName)
                }
                navigator.openExport(requireContext(), currentAss)
            }

            override fun onExitRequested() {
                saveAndExit()
            }

            override fun onClearSelection() {
                binding.scrollView.clearSelection()
            }

            override fun onCancelPaste() {
                lastCopySub = null
                binding.setPasteScope(PasteScope.LINE)
            }

            override fun onPasteRequested() {
                // Paste is one-shot: the copied line is duplicated into the timeline and then
                // dropped, so a second paste needs a new copy.
                if (lastCopySub != null) {
                    binding.scrollView.duplicateSubtitle(lastCopySub!!)
                    lastCopySub = null
                    showStringRes(R.string.toast_message)
                }
            }

            override fun onFontSizeChanged(level: Int) {
                // The bar's level is offset by MIN_FONT_SIZE, so level 10 shows and stores size
                // 40. layoutVideoAndBars applies the reverse mapping, progress = size − 30.
                val displayLevel = level + MIN_FONT_SIZE
                binding.timeLabel.text = displayLevel.toString()
                currentStyle.fontSize = displayLevel
                binding.setTrack(currentStyle)
            }

            override fun onPauseRequested() {
                pausePlayback()
            }

            override fun onPlayRequested() {
                startPlayback()
            }

            override fun onPlaySub() {
                // Any running replay is first ended by rewindToSubStart, which pauses and zeroes
                // both bounds, before the new range is taken from the selected line.
                if (startTimePart != 0) {
                    rewindToSubStart()
                }

                val selectedIndex = binding.scrollView.positionSelectingSub
                if (selectedIndex != -1) {
                    startTimePart = currentListSub[selectedIndex].startTime
                    endTimePart = currentListSub[selectedIndex].endTime
                    playFromSubStart()
                }
            }

            // Same flow as onPlaySub, but the end comes from clampEnd called with
            // MIN_DURATION_PLAY_CURRENT (700).
            override fun onPlaySubExtended() {
                if (startTimePart != 0) {
                    rewindToSubStart()
                }

                val selectedIndex = binding.scrollView.positionSelectingSub
                if (selectedIndex != -1) {
                    startTimePart = currentListSub[selectedIndex].startTime
                    val adjustedEndTime = currentListSub[selectedIndex].clampEnd(MIN_DURATION_PLAY_CURRENT)
                    endTimePart = adjustedEndTime
                    playFromSubStart()
                }
            }

            // Mirror of onPlaySubExtended: the start comes from clampStart called with 700, while
            // the end is the line's own endTime.
            override fun onPlaySubClamped() {
                if (startTimePart != 0) {
                    rewindToSubStart()
                }

                val selectedIndex = binding.scrollView.positionSelectingSub
                if (selectedIndex != -1) {
                    val adjustedStartTime = currentListSub[selectedIndex].clampStart(MIN_DURATION_PLAY_CURRENT)
                    startTimePart = adjustedStartTime
                    endTimePart = currentListSub[selectedIndex].endTime
                    playFromSubStart()
                }
            }
        })
    }

    private fun setupRecyclers() {
        // Tool adapter (add subtitle, etc.)
        toolAdapter = ToolAdapter(object : BindingAdapter.ItemClickCallback<IconLabel> {
            override fun onItemClick(item: IconLabel, position: Int) {
                binding.setPosition(position)
                // Every click first records the position, which onBackPressed later reads; only
                // positions 0 and 4 trigger extra behavior here.
                if (position == 0) showAddSubDialog()
                if (position == 4) binding.setFullscreen(currentStyle.isCenterAligned)
            }
        })
        binding.thirdListView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.thirdListView.adapter = toolAdapter
        toolAdapter.setItems(mViewModel.defaultTools)

        // Line editing tools adapter
        toolLineAdapter = ToolAdapter(object : BindingAdapter.ItemClickCallback<IconLabel> {
            override fun onItemClick(item: IconLabel, position: Int) {
                // The karaoke and copy tools act on the selected line and return early when none
                // is selected (-1); the edit tool makes the same check inside showEditSubDialog.
                if (position == ToolConfig.INSTANCE.positionToolKara) {
                    if (binding.scrollView.positionSelectingSub == -1) return
                    val selectedSub = currentListSub[binding.scrollView.positionSelectingSub]
                    navigator.openKaraokeEditor(selectedSub, currentStyle)
                } else if (position == ToolConfig.INSTANCE.positionToolEditLine) {
                    showEditSubDialog()
                } else if (position == ToolConfig.INSTANCE.positionToolDeleteLine) {
                    navigator.showConfirmDialog(getString(R.string.confirm_delete_sub), object : ConfirmDialog.Callback {
                            override fun onConfirm() {
                                binding.scrollView.deleteSelected()
                            }

                            override fun onCancel() {
                            }
                        })
                } else if (position == 3) {
                    if (binding.scrollView.positionSelectingSub == -1) return
                    lastCopySub = currentListSub[binding.scrollView.positionSelectingSub]
                    binding.setPasteScope(PasteScope.PASTE)
                    showStringRes(R.string.note_copy)
                }
            }
        })
        binding.fourthListView.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.fourthListView.adapter = toolLineAdapter
        toolLineAdapter.setItems(mViewModel.tools)

        // Font adapter
        fontAdapter = FontAdapter(object : BindingAdapter.ItemClickCallback<FontEntry> {
            override fun onItemClick(item: FontEntry, position: Int) {
                // Downloaded fonts are applied at once. A missing font with a URL is marked
                // DOWNLOADING and enqueued, and the receiver later sets its final status. Clicks
                // on a font already downloading or without a URL do nothing.
                if (item.status == FontEntry.FontStatus.DOWNLOADED) {
                    fontAdapter.setCurrentFont(item.font.name)
                    currentStyle.fontName = item.font.name
                    binding.setTrack(currentStyle)
                } else if (item.status == FontEntry.FontStatus.NOT_EXIST && item.font.url.isNotEmpty()) {
                    item.status = FontEntry.FontStatus.DOWNLOADING
                    fontAdapter.notifyItemChanged(position)
                    downloadFont(item.font)
                }
            }
        })
        binding.secondListView.layoutManager = GridLayoutManager(mContext, 3)
        binding.secondListView.adapter = fontAdapter
        fontAdapter.setItems(mViewModel.fontItems)

        // Alignment adapter
        alignmentAdapter = AlignmentAdapter(object : BindingAdapter.ItemClickCallback<AlignmentItem> {
            override fun onItemClick(item: AlignmentItem, position: Int) {
                alignmentAdapter.setCurrentAlignment(item.position)
                currentStyle.alignment = item.position
                binding.setTrack(currentStyle)
            }
        })
        binding.listView.layoutManager = GridLayoutManager(mContext, 3)
        binding.listView.adapter = alignmentAdapter
        alignmentAdapter.setItems(mViewModel.alignments)

        binding.setPlaybackState(RangeMode.ALL)
        binding.setPasteScope(PasteScope.ALL)
        // Sizing needs the container's measured width and height, which are known only after
        // layout, so it is posted to run once the view is laid out.
        binding.container.post { layoutVideoAndBars() }
    }

    /**
     * Fits the video into the container by aspect ratio and sizes the preview, then loads
     * currentStyle into the seek bars and labels before attaching their listeners. For example, a
     * 1080×600 container (1.8) with a 1920×1080 video (≈1.78) takes the height branch: height 600,
     * width ≈ 1067.
     */
    private fun layoutVideoAndBars() {
        val containerRatio = binding.container.width.toFloat() / binding.container.height
        val videoRatio = (SubtitleApp.currentVideo!!.width.toFloat() / SubtitleApp.currentVideo!!.height)

        var width: Int
        var height: Int

        if (videoRatio > containerRatio) {
            width = binding.container.width
            height = (width / videoRatio).roundToInt()
        } else {
            height = binding.container.height
            try {
                width = (videoRatio * height).roundToInt()
            } catch (e: IllegalArgumentException) {
                width = 200
            }
        }

        val layout = binding.rootLayout.layoutParams
        layout.width = width
        layout.height = height
        binding.rootLayout.layoutParams = layout
        // Ratio of shown width to source width, for example 1067 / 1920 ≈ 0.556, passed to
        // binding.setVolume.
        val scaleFactor = width.toFloat() / SubtitleApp.currentVideo!!.width
        binding.setVolume(scaleFactor)

        binding.setTrack(currentStyle)

        // Each margin bar shows the margin divided by 10, and its max is 4/50 of the source size.
        // With integer division, 1920 wide gives 153 and 1080 high gives 86.
        binding.speedBar.max = SubtitleApp.currentVideo!!.width * 4 / 50
        binding.progressBar.max = SubtitleApp.currentVideo!!.width * 4 / 50
        binding.brightnessBar.max = SubtitleApp.currentVideo!!.height * 4 / 50
        binding.volumeBar.max = 140

        fontAdapter.setCurrentFont(currentStyle.fontName)
        alignmentAdapter.setCurrentAlignment(currentStyle.alignment)
        // Sizes below 30 are shown as progress 0, but the label keeps the real size. For example,
        // 24 gives progress 0 with label 24, and 48 gives progress 18.
        val displaySize = if (currentStyle.fontSize > 30) currentStyle.fontSize else 30
        binding.volumeBar.progress = displaySize - 30
        binding.timeLabel.text = currentStyle.fontSize.toString()

        // Margins are divided by 10 for the bars, so marginV 200 gives progress 20. The listeners
        // multiply by 10 on the way back, so after a drag each margin is a multiple of 10.
        val margin = currentStyle.marginV / 10
        val outline = currentStyle.marginL / 10
        val shadow = currentStyle.marginR / 10

        binding.brightnessBar.progress = margin
        binding.speedBar.progress = outline
        binding.progressBar.progress = shadow
        binding.statusLabel.text = margin.toString()
        binding.durationLabel.text = outline.toString()
        binding.titleLabel.text = shadow.toString()

        // Listeners are attached only after the progress values are set, so loading the style here
        // does not write back into currentStyle.
        setupSeekBars()
    }

    /**
     * The player is built once and kept until releasePlayer. Each call re-prepares the media
     * source and seeks to the saved playbackPosition.
     */
    private fun initPlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(requireContext()).build()
            binding.playerView.player = player
            player!!.playWhenReady = false
        }
        if (SubtitleApp.currentVideo != null) {
            player!!.prepare(buildMediaSource(), false, false)
            player!!.seekTo(playbackPosition)
        }
    }

    fun setupReserved() {
    }

    private fun setupSubEditResult() {
        // Listener id 0 delivers an edited line, which replaces the selected line and clears the
        // selection. Any failure, such as in the cast or the index, is reported to Crashlytics
        // instead of being thrown.
        EventLogger.registerListener(0, this) { newSub ->
            try {
                if (binding.scrollView.positionSelectingSub != -1) {
                    currentListSub[binding.scrollView.positionSelectingSub] = newSub as Sub
                    binding.scrollView.clearSelection()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun loadArguments() {
        val args = arguments
        if (args != null) {
            // The project comes from the bundle written by newInstance. initPlayer runs here, so
            // player is set before initViews reads its position.
            currentAss = args.getParcelable(ARG_CURRENT_ASS)!!
        }
        initPlayer()
        currentListSub = currentAss.subtitles
        currentStyle = currentAss.styles[0]
    }

    private fun pausePlayback() {
        player?.playWhenReady = false
        binding.setPlaying(false)
        mViewModel.stopUpdateBar()
    }

    /**
     * Seeks to 5 ms past the range start (start 1200 seeks to 1205), scrolls the timeline there,
     * pauses, and zeroes both bounds so ticks no longer check the range.
     */
    private fun rewindToSubStart() {
        player!!.seekTo(startTimePart.toLong() + 5)
        binding.scrollView.scrollToTime(player!!.currentPosition.toInt())
        pausePlayback()
        endTimePart = 0
        startTimePart = 0
    }

    private fun startPlayback() {
        player?.playWhenReady = true
        binding.setPlaying(true)
        mViewModel.startUpdateBar()
    }

    private fun playFromSubStart() {
        player!!.seekTo(startTimePart.toLong() + 5)
        startPlayback()
    }

    private fun releasePlayer() {
        if (player != null) {
            // The position is kept before release so the next initPlayer can restore it.
            playbackPosition = player!!.currentPosition
            player!!.release()
            player = null
        }
    }

    private fun saveProject() {
        // The timestamp is set before handing the project to the view model, so the update
        // includes the new modification time.
        currentAss.setLastModified(System.currentTimeMillis())
        mViewModel.updateCurrentAss(currentAss)
        showStringRes(R.string.save_project_success)
    }

    private fun setupSeekBars() {
        // Each margin bar writes progress × 10 into currentStyle and redraws: speedBar drives
        // marginL, progressBar marginR and brightnessBar marginV. For example, progress 15 sets
        // 150.
        binding.speedBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.durationLabel.text = progress.toString()
                currentStyle.marginL = progress * 10
                binding.setTrack(currentStyle)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.titleLabel.text = progress.toString()
                currentStyle.marginR = progress * 10
                binding.setTrack(currentStyle)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.brightnessBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.statusLabel.text = progress.toString()
                currentStyle.marginV = progress * 10
                binding.setTrack(currentStyle)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun showAddSubDialog() {
        val msgTitle = getString(R.string.title_add_sub)
        val subEditingDialog = EditTextDialog.FACTORY.newInstance(msgTitle, "")
        subEditingDialog.setCallback(object : EditTextDialog.Callback {
            override fun onConfirm(newText: String) {
                // The input is trimmed before the line is added; the tutorial chain follows every
                // added line and shows only unseen steps.
                binding.scrollView.addSubtitle(newText.trim())
                showToolDialogs()
            }
        })
        navigator.showDialog(subEditingDialog, EditTextDialog::class.java.name)
    }

    private fun showEditSubDialog() {
        if (binding.scrollView.positionSelectingSub == -1) return
        val msgTitle = getString(R.string.title_edit_sub)
        val subText = currentListSub[binding.scrollView.positionSelectingSub].text
        val subEditingDialog = EditTextDialog.FACTORY.newInstance(msgTitle, subText)
        subEditingDialog.setCallback(object : EditTextDialog.Callback {
            override fun onConfirm(newText: String) {
                // The index is read again at confirm time, so the line selected when the dialog
                // closes is the one edited. Syllables are cleared and rebuilt from the new text.
                val currentSub = currentListSub[binding.scrollView.positionSelectingSub]
                currentSub.text = newText
                currentSub.listSyl = ArrayList()
                currentSub.splitIntoSyllables()
            }
        })
        navigator.showDialog(subEditingDialog, EditTextDialog::class.java.name)
    }

    private fun showConfirmDialog(title: String) {
        val messageDialog = MessageDialog.FACTORY.newInstance(title)
        messageDialog.setCallback(object : MessageDialog.Callback {
            override fun onConfirm() {
                // Confirm opens the store; cancel only closes the dialog.
                navigator.openStore(requireContext())
            }

            override fun onCancel() {
            }
        })

        navigator.showDialog(messageDialog, MessageDialog::class.java.name)
    }

    private fun saveAndExit() {
        saveProject()
        navigator.navigateBack(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit
    }

    private fun buildMediaSource(): MediaSource {
        val factory = DefaultDataSourceFactory(requireContext(), getString(R.string.app_name))
        val mediaSource = ProgressiveMediaSource.Factory(factory)
        return mediaSource.createMediaSource(MediaItem.fromUri(Uri.parse(SubtitleApp.currentVideo!!.path)))
    }

    override fun initViews() {
        // Setup order matters: loadArguments creates the player and sets currentListSub and
        // currentStyle, which the recyclers, the posted layout, the timeline and the final caption
        // all read.
        mViewModel = ViewModelProvider(this, viewModelFactory)[EditViewModel::class.java]
        // Without a current video nothing can be shown, so the failure is recorded and the
        // activity finishes; the download receiver below is still registered.
        if (SubtitleApp.currentVideo == null) {
            val exception = java.lang.Exception("Current video null")

            Firebase.crashlytics
                .recordException(exception)
            Firebase.crashlytics
                .log("Current video null")
            requireActivity().finish()
        } else {
            if (FontCache.INSTANCE.getInstance().lastCacheFont.isEmpty()) {
                val exception = java.lang.Exception("Current cache font lists is empty")

                Firebase.crashlytics
                    .recordException(exception)
            }
            if (LuaManager.getInstance().lastCacheFont.isEmpty()) {
                val exception = java.lang.Exception("Current cache font lua is empty")

                Firebase.crashlytics.recordException(exception)
            }

            // Each empty cache is logged separately, and either one being empty triggers a reload
            // that arrives through fontListEvent.
            if (FontCache.INSTANCE.getInstance().lastCacheFont.isEmpty() || LuaManager.getInstance().lastCacheFont.isEmpty()) {
                mViewModel.loadFontList()
            }

            loadArguments()
            setupRecyclers()
            observeViewModel()
            setupReserved()
            setupTimeline()
            setupSubEditResult()

            binding.setTitle(getTextAtPosition(player!!.currentPosition.toInt()))
        }

        // Registered on the activity and unregistered in onDestroy.
        requireActivity().registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed, in three stages: first close an open tool other than position
        // 0, then clear a selected line, then save and leave.
        if (binding.position != -1 && binding.position != 0) {
            binding.setPosition(-1)
        } else {
            if (binding.scrollView.positionSelectingSub != -1) {
                binding.scrollView.clearSelection()
            } else {
                saveAndExit()
            }
        }
        return true
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent?) {
            // id is null only when the intent is null, and -1 is used when the extra is missing.
            // Neither maps to a font, so no adapter item matches and the method returns.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            Logger.log("Download success with id: $id")
            val fontDownload = downloadList[id]
            var fontIndex = -1

            for (i in fontAdapter.items.indices) {
                val item = fontAdapter.items[i]
                if (item.font.name == fontDownload?.name) {
                    fontIndex = i
                    break
                }
            }

            if (fontIndex == -1) {
                return
            }

            // The index found in fontAdapter.items is used to index the FontCache list, so both
            // lists are read as sharing the same order.
            FontCache.INSTANCE.getInstance().lastCacheFont[fontIndex].status =
                if (id != null && isDownloadSuccessful(c, id)) FontEntry.FontStatus.DOWNLOADED
                else FontEntry.FontStatus.NOT_EXIST
            fontAdapter.notifyItemChanged(fontIndex)
            // The id is removed whether the download succeeded or failed; a failed font goes back
            // to NOT_EXIST and can be clicked again.
            downloadList.remove(id)
        }
    }

    /**
     * Queries DownloadManager for the id and returns true only for STATUS_SUCCESSFUL. A null
     * cursor, no row, or a missing column all count as failure, and use closes the cursor.
     */
    private fun isDownloadSuccessful(c: Context, id: Long): Boolean {
        val downloadManager = c.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id)) ?: return false
        cursor.use {
            if (!it.moveToFirst()) return false
            val statusIndex = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
            return statusIndex != -1 && it.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL
        }
    }

    /**
     * Saves to font/<fileName> under the app's external files dir and records the returned id so
     * onDownloadComplete can map it back to the font.
     */
    fun downloadFont(font: Font) {
        val uri = Uri.parse(font.url)

        val request = DownloadManager.Request(uri)
            .setDestinationInExternalFilesDir(requireContext(), "", "font/" + font.fileName)
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val id = downloadManager.enqueue(request)

        downloadList[id] = font
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop; below 24 it lives from
        // onResume to onPause.
        if (Util.SDK_INT >= 24) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT < 24 || player == null) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initViews.
        requireActivity().unregisterReceiver(onDownloadComplete)
        super.onDestroy()
    }

    /**
     * Returns, as HTML, the caption of the first line whose inclusive range holds position;
     * syllable start times are offsets from the line start. For example, for a line at 1000–3000
     * with syllables at 0, 400 and 900, position 1500 puts the first two in white and the third in
     * red. No match returns an empty string.
     */
    fun getTextAtPosition(position: Int): String {
        for (sub in currentListSub) {
            if (position in sub.startTime..sub.endTime) {
                if (sub.listSyl.isEmpty()) {
                    // A line without syllables is shown entirely in the second color, since the
                    // whole text goes in the second span.
                    return formatSubtitleHtml("", sub.text)
                } else {
                    var textA = ""
                    var textB = ""
                    for (syl in sub.listSyl) {
                        if (sub.startTime + syl.startTime <= position) {
                            textA += syl.text
                        } else {
                            textB += syl.text
                        }
                    }
                    return formatSubtitleHtml(textA, textB)
                }
            }
        }
        return ""
    }

    companion object {
        /**
         * Puts the project into the bundle under ARG_CURRENT_ASS, which loadArguments reads back.
         */
        fun newInstance(c: Ass): EditFragment {
            val fragment = EditFragment()

            val args = Bundle()
            args.putParcelable(ARG_CURRENT_ASS, c)
            fragment.arguments = args

            return fragment
        }

        private const val ARG_CURRENT_ASS = "ARG_CURRENT_ASS"
        /**
         * Passed to clampEnd and clampStart by the extended and clamped line replays.
         */
        private const val MIN_DURATION_PLAY_CURRENT = 700
        private const val MAX_FONT_SIZE = 170
        /**
         * Offset between the font-size bar level and the stored font size.
         */
        private const val MIN_FONT_SIZE = 30
    }
}
