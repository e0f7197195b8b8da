/*
 * Draws one lyric line as a horizontally scrollable timeline: a waveform built from the media's
 * peaks, a divider and drag handle for each syllable, each syllable's text, and a highlight over
 * the syllable under the screen centre. bind supplies the line, media and callback, and must come
 * before layout, because onSizeChanged places syllables with timeToX, loads the handle icon and
 * builds the waveform from those values. Touches go first to a GestureDetector, whose down and
 * long-press handlers pick a syllable to drag. ACTION_MOVE events then move that syllable's
 * xStart, and ending the drag converts the x back into startTime and reports it through Callback.
 * The enclosing horizontalScrollView is shared state: its scrollX decides the seek time and the
 * selected syllable, and its scrolling is switched off during a drag.
 */
package com.branotia.subtitle.ui.viewutil

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import app.model.LyricLine
import app.model.MediaInfo
import app.model.Syllable
import com.ridast.ridsub.R
import kotlin.math.roundToInt

/**
 * Content is padded by half the screen width on each side, so scrollX plus that padding is the
 * content x under the screen centre, and both ends of the bar can be scrolled to the centre.
 */
class ScrollLine(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val backgroundSubPaint = Paint()
    private val strokeDividerPaint = Paint()
    private val strokeLinePaint = Paint()
    private val textSubPaint = TextPaint()
    private val backgroundCurrentSelectSylPaint = Paint()
    private val mWaveViewPaint = Paint()

    private var heightView = 0
    private var widthView = 0
    private var totalHeightView = 0
    private var spaceFirstAndLast = 0
    lateinit var horizontalScrollView: MyHorizontalScrollView
    private var callback: Callback? = null
    lateinit var videoSub: MediaInfo
    private var currentSelectSyl = 0
    /**
     * Index of the syllable being dragged, or -1 when no drag is active; index 0 is never chosen,
     * so a dragged syllable always has a left neighbour.
     */
    private var positionIsChanging = -1
    /**
     * Touch x from the previous event of the current drag; each ACTION_MOVE moves the syllable by
     * the difference.
     */
    private var oldXChangeDuration = 0F
    private var widthScreen = 0
    lateinit var currentSub: LyricLine
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Number of interpolated waveform samples drawn for each entry of videoSub.peaks.
     */
    private var mRatio = 0
    private var widthOfBar = 0
    /**
     * One half-height for each pixel column of the bar, or null until the first layout.
     */
    private var mHeightsAtThisZoomLevel: IntArray? = null
    private var bitmapChangeSyl: Bitmap? = null
    private var listSyl: List<Syllable> = mutableListOf()

    companion object {
        // Horizontal half-width of the long-press hit area around a divider, and also the inset of
        // the text from it.
        private const val TOUCH_STROKE_BETWEEN = 30F
        private const val THRESHOLD_DISTANCE_SCROLL = 150  //150px
        private const val STROKE_DRAGGING = 10F
        private const val STROKE_DRAGGING_WIDTH = 6F
        private const val STROKE_SELECTED_WIDTH = 10F
        private const val STROKE_SIMPLE = 6F
        private const val STROKE_SUB_WIDTH = 6F
        private const val HEIGHT_ICON_CHANGE_SYL = 48
        // Smallest gap in pixels kept between a dragged divider and its neighbours.
        private const val MIN_DISTANCE_BETWEEN_SYL = 60F
    }

    /**
     * onSeek receives a time computed from the centre position, onTouchDown fires on every down,
     * and onSylChanged fires after a drag writes a new startTime.
     */
    interface Callback {
        fun onSeek(position: Int)
        fun onTouchDown()
        fun onSylChanged()
    }

    init {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        backgroundSubPaint.color = ContextCompat.getColor(context, R.color.backgroundSubLine)
        strokeDividerPaint.color = ContextCompat.getColor(context, R.color.strokeDivider)

        strokeLinePaint.style = Paint.Style.STROKE
        strokeLinePaint.color = ContextCompat.getColor(context, R.color.strokeDivider)
        strokeLinePaint.strokeWidth = STROKE_SIMPLE

        textSubPaint.color = Color.BLACK
        textSubPaint.textSize = 45f

        mWaveViewPaint.isAntiAlias = false
        mWaveViewPaint.color = ContextCompat.getColor(context, R.color.colorWave)

        backgroundCurrentSelectSylPaint.color =
            ContextCompat.getColor(context, R.color.backgroundCurrentSyl)

        // Requires an Activity context; half the screen width becomes the padding on each side of
        // the bar.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        spaceFirstAndLast = width / 2
        widthScreen = width

        //init gesture
        mDetector = GestureDetectorCompat(context, GestureListener())
    }

    /**
     * currentSub and videoSub are lateinit, so layout, waveform building and time conversion fail
     * if this hasn't run. listSyl is the line's own list, so xStart and startTime edits below
     * write into currentSub.
     */
    fun bind(
        mRatio: Int,
        videoSub: MediaInfo,
        currentSub: LyricLine,
        callback: Callback
    ) {
        this.mRatio = mRatio
        this.currentSub = currentSub
        this.callback = callback
        this.listSyl = currentSub.listSyl
        this.videoSub = videoSub
    }

    /**
     * Returns the index whose span from its xStart up to the next xStart contains the centre x. A
     * centre x in no earlier span, including one left of the first syllable, falls through to the
     * last index, and an empty list gives -1. Example: starts at 600 and 900 with centre x 750
     * give 0, and 950 gives 1.
     */
    fun getCurrentPositionKara(): Int {
        val x: Float = (horizontalScrollView.scrollX + spaceFirstAndLast).toFloat()
        for ((i, _) in listSyl.withIndex()) {
            when {
                i == listSyl.size - 1 -> {
                    return i
                }
                x >= listSyl[i].xStartOrZero && x < listSyl[i + 1].xStartOrZero -> {
                    return i
                }
            }
        }
        return -1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //draw background content
        canvas.drawRect(
            spaceFirstAndLast.toFloat(),
            0F,
            widthView.toFloat() - spaceFirstAndLast,
            heightView.toFloat(),
            backgroundSubPaint
        )
        //draw wave
        val heightByTwo = heightView / 2
        // Draws one vertical line per column, mirrored about the middle; columns beyond the sample
        // array are skipped, and the extra 1 keeps a zero sample visible as a one-pixel line.
        mHeightsAtThisZoomLevel?.let { input ->
            for (i in 0.until(widthOfBar)) {
                if (i >= input.size) continue
                canvas.drawLine(
                    (i + spaceFirstAndLast).toFloat(),
                    (heightByTwo - input[i]).toFloat(),
                    (i + spaceFirstAndLast).toFloat(),
                    (heightByTwo +
                            1 +
                            input[i]).toFloat(),
                    mWaveViewPaint
                )
            }
        }

        // draw stroke
        canvas.drawRect(
            spaceFirstAndLast + STROKE_SUB_WIDTH / 2,
            STROKE_SUB_WIDTH / 2,
            widthView - spaceFirstAndLast - STROKE_SUB_WIDTH / 2,
            heightView - STROKE_SUB_WIDTH / 2,
            strokeLinePaint
        )

        if (listSyl.isEmpty()) return
        for ((i, syl) in listSyl.withIndex()) {
            // Syllables whose xStartOrZero is 0 get no divider or handle but still get their text.
            if (syl.xStartOrZero != 0F) {
                var width = STROKE_SIMPLE
                if (i == positionIsChanging) {
                    width = STROKE_DRAGGING
                }

                canvas.drawRect(
                    syl.xStartOrZero.toFloat(),
                    0F,
                    syl.xStartOrZero.toFloat() + width,
                    heightView.toFloat(),
                    strokeDividerPaint
                )

                bitmapChangeSyl?.let {
                    // The first syllable gets no handle, matching the touch handlers, which never
                    // drag index 0.
                    if (i != 0) {
                        canvas.drawBitmap(
                            it,
                            syl.xStartOrZero - (it.width / 2).toFloat(),
                            heightView.toFloat(),
                            null
                        )
                    }
                }
            }
            // Text space runs to the next divider, or to the bar's right end for the last
            // syllable, minus the inset on both sides; e.g. dividers at 600 and 900 leave 240px,
            // and longer text is cut with an ellipsis.
            val nextPosition: Float = if (i < listSyl.size - 1) {
                listSyl[(i + 1)].xStartOrZero
            } else {
                widthView.toFloat() - spaceFirstAndLast
            }
            val avail = nextPosition - syl.xStartOrZero.toFloat() - TOUCH_STROKE_BETWEEN * 2
            val ellipsizedText = TextUtils.ellipsize(
                syl.text,
                textSubPaint,
                avail,
                TextUtils.TruncateAt.END
            )
            canvas.drawText(
                ellipsizedText, 0, ellipsizedText.length,
                (TOUCH_STROKE_BETWEEN + syl.xStartOrZero.toFloat()),
                (heightView - TOUCH_STROKE_BETWEEN),
                textSubPaint
            )
        }
        // Highlights the selected syllable from its divider to the next one; the last syllable
        // extends to the bar end, widthOfBar plus the padding.
        if (currentSelectSyl != -1) {
            canvas.drawRect(
                listSyl[currentSelectSyl].xStartOrZero,
                0F,
                when (currentSelectSyl) {
                    listSyl.size - 1 -> {
                        (widthOfBar + spaceFirstAndLast).toFloat()
                    }
                    else -> {
                        listSyl[(currentSelectSyl + 1)].xStartOrZero
                    }
                },
                heightView.toFloat(),
                backgroundCurrentSelectSylPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthView = w
        // The bottom HEIGHT_ICON_CHANGE_SYL pixels hold the drag handles, so heightView, which
        // drawing and hit tests use, excludes them.
        heightView = h - HEIGHT_ICON_CHANGE_SYL
        totalHeightView = h
        // Example: a 1080px screen gives 540px padding, so a 3080px-wide view leaves a 2000px bar.
        widthOfBar = widthView - spaceFirstAndLast * 2
        // place syllables on the timeline
        for (sylItem in listSyl) {
            sylItem.xStart = timeToX(sylItem.startTime).toFloat()
        }
        // init bitmap
        if (bitmapChangeSyl == null) {
            // Decoded once and scaled to 48px high keeping its aspect ratio, e.g. a 96x64 image
            // becomes 72x48.
            bitmapChangeSyl = BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_tap_to_scroll_syl
            )
            bitmapChangeSyl = Bitmap.createScaledBitmap(
                bitmapChangeSyl!!,
                48 * bitmapChangeSyl!!.width / bitmapChangeSyl!!.height,
                48,
                true
            )
        }
        //re-calculate bar
        recalculateBarHeights()
    }

    private fun recalculateBarHeights() {
        // Maps the line's rectPosition left and right to indices into peaks by removing the
        // padding and halving, clamps them to the array, and falls back to the single index 0 when
        // the range is inverted. Example: left 540 and right 1540 with 540 padding give indices 0
        // to 500, so 501 peaks times mRatio samples.
        var startIndex = ((currentSub.rectPosition.left - spaceFirstAndLast) / 2f).roundToInt()
        var endIndex = ((currentSub.rectPosition.right - spaceFirstAndLast) / 2f).roundToInt()
        if (startIndex < 0) {
            startIndex = 0
        }
        if (endIndex > videoSub.peaks!!.size - 1) {
            endIndex = videoSub.peaks!!.size - 1
        }
        if (endIndex < startIndex) {
            startIndex = 0
            endIndex = 0
        }
        val steps = endIndex - startIndex
        val count = steps + 1
        val total = count * mRatio
        val values = FloatArray(total)

        // ramp up from zero to the first peak
        if (steps > 0) {
            // The first mRatio samples rise linearly to the first peak; when only one peak is used
            // they stay zero.
            for (i in 0 until mRatio) {
                values[i] = 1f / mRatio * (i + 1) * videoSub.peaks!![startIndex]
            }
        }
        // interpolate mRatio values between neighbouring peaks
        for (i in 1 until count) {
            // Each later block blends the previous and current peak with weights (mRatio - j) and
            // j; with mRatio 2 and peaks p0, p1 this gives (p0 + p1) / 2, then p1.
            for (j in 1..mRatio) {
                values[mRatio * i + j - 1] = 1f / mRatio *
                        ((mRatio - j) * videoSub.peaks!![i - 1 + startIndex] +
                                j * videoSub.peaks!![i + startIndex])
            }
        }

        // A sample value of 1 reaches one pixel under half the bar height, so the mirrored line
        // fits inside heightView.
        val heightAmplitude = (heightView / 2) - 1

        mHeightsAtThisZoomLevel = IntArray(
            total) { idx -> (values[idx] * heightAmplitude).toInt()
        }
    }

    /**
     * Converts a content x to a time offset from the bar's left edge, rounded; e.g. a 2000px bar
     * for a line lasting 4000 with 540 padding maps x 1040 to 1000. applyDraggedTime stores this
     * value as startTime, and timeToPixel is its inverse.
     */
    private fun pixelToTime(px: Float): Int {
        //pixel -> time
        // space(px) / width(timeline) = t(time) / x(time)
        return ((px - spaceFirstAndLast).times(currentSub.endTime - currentSub.startTime) / widthOfBar).roundToInt()
    }

    private fun timeToPixel(time: Int): Float {
        // time -> pixel
        // x(px) / width(timeline) = t(time) / timeline_total
        return time.toFloat() * widthOfBar / (currentSub.endTime - currentSub.startTime)
    }

    /**
     * Adds the padding back, giving the content x used as xStart.
     */
    private fun timeToX(time: Int): Float = timeToPixel(time) + spaceFirstAndLast

    /**
     * Call after startTime values change outside a drag so the dividers match the times.
     */
    fun recalculatePositions() {
        listSyl.forEach { sylItem ->
            sylItem.xStart = timeToX(sylItem.startTime).toFloat()
        }
        invalidate()
    }

    fun scrollToSyl(startTime: Int) {
        // Scrolls so the given time sits at the screen centre, since scrollX is the content x
        // minus the padding.
        val x: Float = timeToX(startTime) - spaceFirstAndLast
        horizontalScrollView.smoothScrollTo((x).roundToInt(), 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events the detector consumes return at once; the rest drive a drag started in onDown or
        // onLongPress.
        if (mDetector.onTouchEvent(event)) return true

        if (event.action == MotionEvent.ACTION_MOVE) {
            if (positionIsChanging != -1) {
                val xPos: Float = listSyl[positionIsChanging].xStartOrZero

                // The allowed range keeps MIN_DISTANCE_BETWEEN_SYL from the previous divider and
                // from the next one or the bar end; reaching a bound snaps to it and ends the
                // drag. Example: neighbours at 600 and 900 allow 660 to 840, so a move from 700 by
                // -150 lands on 660 and commits.
                val minPos = listSyl[(positionIsChanging - 1)].xStartOrZero + MIN_DISTANCE_BETWEEN_SYL
                val maxPos = when (positionIsChanging) {
                    listSyl.size - 1 -> {
                        (widthView - spaceFirstAndLast).toFloat()
                    }
                    else -> {
                        listSyl[(positionIsChanging + 1)].xStartOrZero
                    }
                } - MIN_DISTANCE_BETWEEN_SYL
                val moveDistance = event.x - oldXChangeDuration
                val newX = xPos + moveDistance
                when {
                    newX < minPos -> {
                        listSyl[positionIsChanging].xStart = minPos
                        endSylDrag()
                    }
                    newX > maxPos -> {
                        listSyl[positionIsChanging].xStart = maxPos
                        endSylDrag()
                    }
                    else -> {
                        listSyl[positionIsChanging].xStart = listSyl[positionIsChanging].xStartOrZero + moveDistance
                    }
                }

                // Called before oldXChangeDuration is updated, so it sees this move's direction
                // and size.
                autoScrollAtEdge(event, oldXChangeDuration)
                oldXChangeDuration = event.x
                invalidate()
                return true
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // Any release ends a drag, gives scrolling back to the scroll view, and is always
            // consumed.
            endSylDrag()
            horizontalScrollView.setScrollingEnabled(true)
            return true
        }
        return false
    }

    private fun endSylDrag() {
        // Commits the dragged x as a time before clearing the drag state; does nothing without an
        // active drag.
        if (positionIsChanging != -1) {
            applyDraggedTime(positionIsChanging)
            positionIsChanging = -1
            oldXChangeDuration = 0F
            invalidate()
        }
    }

    private fun applyDraggedTime(position: Int) {
        listSyl[position].startTime = pixelToTime(listSyl[position].xStartOrZero)
        callback?.onSylChanged()
    }

    private fun autoScrollAtEdge(event: MotionEvent, previousX: Float) {
        // Scrolls along with the finger by the same distance while it is within 150px of a screen
        // edge and moving toward that edge; rawX is the screen position, while x is relative to
        // this view's content.
        if ((event.rawX > widthScreen - THRESHOLD_DISTANCE_SCROLL && event.x > previousX) ||
            (event.rawX < THRESHOLD_DISTANCE_SCROLL && event.x < previousX)) {
            horizontalScrollView.smoothScrollBy(
                (event.x - previousX).toInt(),
                0
            )
        }
    }

    private fun findChangeIndexAt(x: Float, y: Float): Int {
        // half the icon width plus a margin of 10px
        val halfWidthIcon = bitmapChangeSyl!!.width / 2 + 10

        for ((i, syl) in listSyl.withIndex()) {
            if ((syl.xStartOrZero - halfWidthIcon) < x && syl.xStartOrZero + halfWidthIcon > x && y > heightView) {
                return i
            }
        }
        return -1
    }

    private fun findSylIndexAt(x: Float, y: Float): Int {
        // Hit test for the bar area above the handle strip, within TOUCH_STROKE_BETWEEN of a
        // divider; the first match wins.
        for ((i, syl) in listSyl.withIndex()) {
            if (syl.xStartOrZero - TOUCH_STROKE_BETWEEN < x &&
                syl.xStartOrZero + TOUCH_STROKE_BETWEEN > x && y < heightView) {
                return i
            }
        }
        return -1
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Touching a handle starts a drag at once and disables scrolling of the scroll view; a
            // divider in the bar area needs a long press instead.
            callback?.onTouchDown()
            findChangeIndexAt(e.x, e.y).let {
                if (it != -1 && it != 0) {
                    positionIsChanging = it
                    horizontalScrollView.setScrollingEnabled(false)
                    oldXChangeDuration = e.x
                    invalidate()
                }
            }

            // don't return false here or else none of the other gestures will work
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            findSylIndexAt(e.x, e.y).let {
                if (it != -1 && it != 0) {
                    positionIsChanging = it
                    horizontalScrollView.setScrollingEnabled(false)
                    oldXChangeDuration = e.x
                    invalidate()
                }
            }
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Consumes confirmed taps without acting on them.
            return true
        }
    }

    fun syncSelectionOnScroll(skipSeek: Boolean) {
        // skipSeek lets the caller update the highlight without reporting a seek; the widthOfBar
        // check skips everything before the first layout, when pixelToTime would divide by zero.
        if (widthOfBar == 0) return

        // Report the time at the scroll position
        if (!skipSeek) {
            val xAsPixel = (horizontalScrollView.scrollX + spaceFirstAndLast)
            val position = pixelToTime(xAsPixel.toFloat())
            callback?.onSeek(position)
        }

        // Update currentSelectSyl based on scroll position
        val newSelectSyl = getCurrentPositionKara()
        if (currentSelectSyl != newSelectSyl) {
            currentSelectSyl = newSelectSyl
            invalidate()
        }
    }

    fun refreshSelection() {
        // Unlike syncSelectionOnScroll, it never seeks and leaves a selection of -1 unchanged.
        if (currentSelectSyl != -1) {
            val newSelectSyl = getCurrentPositionKara()
            if (currentSelectSyl != newSelectSyl) {
                currentSelectSyl = newSelectSyl
                invalidate()
            }
        }
    }
}
