/*
 * Draws a horizontally scrollable video timeline and lets the user select, add, duplicate, delete,
 * move and resize lyric lines on it. The timeline shows second ticks with time labels, a waveform
 * built from the video's peaks, and one box per lyric line. Times and x positions map linearly,
 * with half a screen width of empty space on each side of the bar. setData and
 * horizontalScrollView must be provided before layout and touches; onSizeChanged then places the
 * boxes and builds the wave heights that onDraw reads. Touches go first to a gesture detector that
 * starts selection, moving or edge resizing; onTouchEvent then follows the finger, and on release
 * adjustSubtitle writes the box back into the line's times.
 */
package com.branotia.subtitle.ui.viewutil

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.ridast.ridsub.R
import com.branotia.subtitle.SubtitleApp

import ads.TextFormatter
import ads.ToolConfig

import app.model.LyricLine
import app.model.MediaInfo

import kotlin.math.roundToInt

/**
 * Needs an Activity as its context, because initPaints casts the context to read the screen width
 * and the cast would throw otherwise.
 */
class CustomScroll constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val redPaint: Paint = Paint()
    private val blackPaint: Paint = Paint()
    private val subPaint: Paint = Paint()
    private val strokeSubPaint: Paint = Paint()
    private val strokeDragPaint: Paint = Paint()
    private val lineTimePaint: Paint = Paint()
    private val changeDurationLinePaint: Paint = Paint()

    private val textSubPaint: TextPaint = TextPaint()
    private val textPositionTimePaint: TextPaint = TextPaint()

    private val mWaveViewPaint: Paint = Paint()
    /**
     * Number of waveform pixels generated per peak, taken from setData; 0 gives an empty wave.
     */
    private var mRatio: Int = 0
    /**
     * Half height in pixels of the wave at each bar pixel, null until updateWaveHeights has run
     * with a video.
     */
    private var mHeightsAtThisZoomLevel:IntArray? = null

    private lateinit var videoSub:MediaInfo
    /**
     * After setData this is the caller's own list, so adds and removals made here change it too.
     */
    private var listSub:MutableList<LyricLine> = mutableListOf()

    // Empty space before the start and after the end of the bar, half the screen width
    private var spaceFirstAndLast: Int = 0

    /**
     * Full view width, including both empty spaces.
     */
    private var widthView: Int = 0
    private var heightView: Int = 0

    /**
     * Pixel width that spans the whole video duration: view width minus both empty spaces, and 0
     * before the first layout.
     */
    private var widthOfBar: Int = 0

    private var widthScreen: Int = 0

    /**
     * Handles drawn beside the selected box, decoded and scaled once in onSizeChanged.
     */
    private var bitmapBarrierLeft: Bitmap? = null
    private var bitmapBarrierRight: Bitmap? = null

    /**
     * Must be set before any touch, scroll or add call, since these read its scroll position or
     * toggle its scrolling.
     */
    lateinit var horizontalScrollView: MyHorizontalScrollView

    /**
     * Index of the line being moved after a long press, or -1.
     */
    private var positionDragging: Int = -1
    private var oldXDragging: Float = 0f
    /**
     * Copy of the moved box; an empty RectF means no move is in progress.
     */
    private var currentRectDragging: RectF = RectF()
    private lateinit var mDetector: GestureDetectorCompat

    /**
     * A moving box is clamped to start at spaceFirstAndLast or later, which is above 0, so a left
     * of exactly 0 occurs only for the empty RectF set when no move is active.
     */
    private fun isDragging(): Boolean{
        return !(currentRectDragging.left == 0f)
    }

    /**
     * Index of the selected line in listSub, or -1 when nothing is selected.
     */
    var positionSelectingSub: Int = -1
    /**
     * Index of the line whose right or left edge is being dragged, set in onDown when the touch
     * lands on a barrier of the selected line, otherwise -1.
     */
    private var positionIsChangingRight: Int = -1
    private var positionIsChangingLeft: Int = -1
    /**
     * Last x seen while resizing an edge, used to turn each move into a step.
     */
    private var oldXChangeDuration: Float = 0f
    private var callback: ScrollListener? = null

    /**
     * Tells adjustSubtitle which part of a box was moved, which decides how syllable times follow
     * the new bounds.
     */
    enum class DragHandle {
        LEFT, RIGHT, DRAGGING
    }
    /**
     * onDragStateChanged is sent only for edge resizing, never for moving a whole box after a long
     * press.
     */
    interface ScrollListener {
        fun onSeek(timeMs: Int)
        fun onSelectionChanged(hasSelection: Boolean)
        fun onBlankTap()
        fun onDragStateChanged(isDragging: Boolean)
    }

    /**
     * Converts the box of line pos back into start and end times, then updates the syllable times
     * according to which handle moved.
     */
    private fun adjustSubtitle(pos: Int, handle: DragHandle) {
        val oldStart = listSub[pos].startTime
        val oldEnd = listSub[pos].endTime
        val newStart = pixelsToTime(listSub[pos].rectPosition.left)
        val newEnd = pixelsToTime(listSub[pos].rectPosition.right)

        // The line got shorter on the side of the moved handle.
        val boundaryMoved = (handle == DragHandle.LEFT && oldStart <= newStart) ||
                (handle == DragHandle.RIGHT && oldEnd >= newEnd)

        // Also taken when the right edge did not move at all; the ratio is then the new length
        // over the old one.
        if (boundaryMoved) {
            // Scale the syllable times to the new length.
            val ratio = (newEnd - newStart).toFloat() / (oldEnd - oldStart)
            listSub[pos].listSyl.forEach { syl ->
                syl.startTime = (syl.startTime * ratio).roundToInt()
            }
        } else if (handle == DragHandle.LEFT && oldStart > newStart) {
            // The line was extended to the left: every syllable after the
            // first is shifted by the gained time.
            val delta = oldStart - newStart
            for (i in 1 until listSub[pos].listSyl.size) {
                listSub[pos].listSyl[i].startTime += delta
            }
        }

        // A moved box and a right edge pulled outward leave syllable times unchanged; only the
        // line bounds are rewritten.
        listSub[pos].startTime = newStart
        listSub[pos].endTime = newEnd
    }



    fun clearSelection() {
        positionSelectingSub = -1
        invalidate()
        callback?.onSelectionChanged(false)
    }

    /**
     * Skipped before layout, when widthOfBar is 0 and pixelsToTime would divide by zero; a true
     * flag suppresses the report.
     */
    fun dispatchScrollTime(boolean: Boolean) {
        if (widthOfBar == 0) {
            return
        }
        if (!boolean) {
            // Adding the space and then removing it again in pixelsToTime gives time = scrollX ×
            // duration / widthOfBar.
            callback?.onSeek(pixelsToTime(horizontalScrollView.scrollX.toFloat() + spaceFirstAndLast))
        }
    }


    fun scrollToTime(ms: Int) {
        // Inverse of dispatchScrollTime: with widthOfBar 6000 for a 60000 ms video, 10000 ms
        // scrolls to x 1000.
        horizontalScrollView.smoothScrollTo((timeToPosition(ms) - spaceFirstAndLast).roundToInt(), 0)
    }



    /**
     * Scrolls by the finger's last step when the raw screen x is within 150 px of the right edge
     * while moving right, or within 150 px of the left edge while moving left, so a dragged edge
     * can reach parts of the timeline that are off screen.
     */
    private fun autoScrollIfNearEdge(event: MotionEvent, oldX: Float) {
        if (event.rawX > widthScreen - 150 && event.x > oldX
            || event.rawX < 150 && event.x < oldX) {
            horizontalScrollView.smoothScrollBy((event.x - oldX).toInt(), 0)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        widthView = width
        heightView = height

        // Example: a 1080 px screen gives 540 px of space on each side, so a 7080 px view leaves a
        // 6000 px bar.
        widthOfBar = widthView - spaceFirstAndLast*2

        for (lyricLine in listSub) {
            val start = timeToPosition(lyricLine.startTime)
            val end = timeToPosition(lyricLine.endTime)
            // Boxes fill the bottom third of the view, below a 20 px gap at two thirds of the
            // height, and so sit under the wave band.
            lyricLine.setRectPosition(start, heightView * 4f / 6 + PADDING_TOP_SUB, end, heightView.toFloat())
        }

        // Bitmaps are decoded and scaled only while null, so later height changes keep the first
        // scale.
        if (bitmapBarrierLeft == null || bitmapBarrierRight == null) {
            bitmapBarrierLeft = BitmapFactory.decodeResource(resources, R.drawable.barrier_left)
            bitmapBarrierRight = BitmapFactory.decodeResource(resources, R.drawable.barrier_right)

            // The target height equals the box height (heightView minus its 4/6 top minus the
            // padding), so the barriers line up with the selected box.
            val targetHeight = (heightView * 2f / 6 - PADDING_TOP_SUB).roundToInt()
            // Width that keeps the bitmap's proportions at the target height, in integer
            // arithmetic; for example, a 40×100 bitmap scaled to 200 px high becomes 80 px wide.
            val aspectRatio = (bitmapBarrierLeft!!.width * targetHeight) / bitmapBarrierLeft!!.height
            bitmapBarrierLeft = Bitmap.createScaledBitmap(bitmapBarrierLeft!!, aspectRatio, targetHeight, true)
            bitmapBarrierRight = Bitmap.createScaledBitmap(bitmapBarrierRight!!, aspectRatio, targetHeight, true)
        }
        // Rebuild wave amplitude data now that the view size is known.
        updateWaveHeights()
    }

    /**
     * Reads videoSub, so setData or the fallback in updateWaveHeights must have set it before the
     * first draw. The drawing order puts the boxes over the wave, and the barriers and edge lines
     * over the boxes.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw time lines
        var time = 0
        // One tick per whole second below the duration, with a label every fifth second.
        while (time < videoSub.duration) {
            val position = timeToPosition(time)
            canvas.drawRect(position - 2, 50f, position + 2, 40f, lineTimePaint)
            if (time % 5000 == 0) { // write text
                canvas.drawText(TextFormatter.INSTANCE.formatDuration(time), position - 37f, 25f, textPositionTimePaint)
            }
            time += 1000
        }
        // ── Waveform ──────────────────────────────────────────────
        val midY = measuredHeight * 3 / 6 / 2
        val heights = mHeightsAtThisZoomLevel
        if (heights != null) {
            // One vertical line per bar pixel; pixels beyond the computed heights are left blank.
            for (x in 0 until widthOfBar) {
                if (x < heights.size) {
                    canvas.drawLine(
                        x + spaceFirstAndLast.toFloat(),
                        (midY - heights[x] + 1 * heightView / 6).toFloat(),
                        x + spaceFirstAndLast.toFloat(),
                        (midY + 1 + heights[x] + 1 * heightView / 6).toFloat(),
                        mWaveViewPaint,
                    )
                }
            }
        }
        if (listSub.isEmpty()) {
            return
        }

        for (index in listSub.indices) {
            val lyricLine = listSub[index]

            // The selected line gets the thicker outline.
            strokeSubPaint.strokeWidth = if (index == positionSelectingSub) STROKE_SELECTED_WIDTH else STROKE_SUB_WIDTH
            canvas.drawRect(lyricLine.rectPosition, subPaint)

            drawInsetRect(canvas, strokeSubPaint, lyricLine.rectPosition)

            // Text is cut with an ellipsis to the box width minus 30 px of padding on each side.
            val text = TextUtils.ellipsize(
                lyricLine.text,
                textSubPaint,
                (lyricLine.rectPosition.width() - 60).toFloat(),
                TextUtils.TruncateAt.END,
            )
            canvas.drawText(text, 0, text.length, lyricLine.rectPosition.left + 30, lyricLine.rectPosition.bottom - 30, textSubPaint)
        }

        if (isDragging()) {
            // draw dragging
            drawInsetRect(canvas, strokeDragPaint, currentRectDragging)
        }

        // The barriers sit just outside the selected box, and onDown uses the same places as touch
        // targets.
        if (positionSelectingSub != -1) {
            val rect = listSub[positionSelectingSub].rectPosition
            canvas.drawBitmap(
                bitmapBarrierLeft!!,
                rect.left - bitmapBarrierLeft!!.width,
                rect.top,
                null,
            )
            canvas.drawBitmap(
                bitmapBarrierRight!!,
                rect.right,
                rect.top,
                null,
            )
        }

        // A 3 px full-height line marks the edge being resized.
        if (positionIsChangingLeft != -1) {
            val rect = listSub[positionIsChangingLeft].rectPosition
            canvas.drawRect(rect.left - 1.5f, 0f, rect.left + 1.5f, heightView.toFloat(), changeDurationLinePaint)
        }
        if (positionIsChangingRight != -1) {
            val rect = listSub[positionIsChangingRight].rectPosition
            canvas.drawRect(rect.right - 1.5f, 0f, rect.right + 1.5f, heightView.toFloat(), changeDurationLinePaint)
        }

    }

    /** Draws [rect] inset by half the stroke width of [paint], so the stroke stays inside the rect. */
    private fun drawInsetRect(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawRect(
            rect.left + paint.strokeWidth / 2f,
            rect.top + paint.strokeWidth / 2f,
            rect.right - paint.strokeWidth / 2f,
            rect.bottom - paint.strokeWidth / 2f,
            paint,
        )
    }

    private fun initPaints(context: Context) {

        redPaint.setColor(Color.RED)
        blackPaint.setColor(Color.BLACK)
        subPaint.color = ContextCompat.getColor(context, R.color.backgroundSub)
        strokeSubPaint.style = Paint.Style.STROKE
        strokeSubPaint.color = ContextCompat.getColor(context, R.color.borderSub)

        strokeDragPaint.style = Paint.Style.STROKE
        strokeDragPaint.color = ContextCompat.getColor(context, R.color.borderDragging)
        strokeDragPaint.strokeWidth = STROKE_DRAGGING_WIDTH

        textSubPaint.color = Color.BLACK
        textSubPaint.textSize = 37f
        textPositionTimePaint.color = Color.WHITE
        textPositionTimePaint.textSize = 32f

        mWaveViewPaint.isAntiAlias = false
        mWaveViewPaint.color = ContextCompat.getColor(context, R.color.colorWave)
        lineTimePaint.setColor(Color.WHITE)
        changeDurationLinePaint.setColor(ContextCompat.getColor(context, R.color.dividerBetween))

        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: a 1080 px wide display gives 540 px of empty space on each side.
        spaceFirstAndLast = displayMetrics.widthPixels / 2
        widthScreen = displayMetrics.widthPixels

        // The detector must exist before any touch, because onTouchEvent reads it unconditionally.
        mDetector = GestureDetectorCompat(context, ScrollGestureListener())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // onDown always returns true, so every ACTION_DOWN ends here; moves and releases usually
        // fall through.
        if (mDetector.onTouchEvent(event)) {
            return true
        }
        // The moved box keeps its width and is clamped to the bar; for example, with a 540 px
        // space a left of 500 becomes 540.
        if (event.action == MotionEvent.ACTION_MOVE && isDragging()) {
            val width = currentRectDragging.right - currentRectDragging.left

            currentRectDragging.left += (event.x - oldXDragging)
            currentRectDragging.right = currentRectDragging.left + width
            if (currentRectDragging.left < spaceFirstAndLast) { // no left space
                currentRectDragging.left = spaceFirstAndLast.toFloat()
                currentRectDragging.right = spaceFirstAndLast + width
            } else if (currentRectDragging.right > widthView - spaceFirstAndLast) { // no right space can drag
                currentRectDragging.right = widthView - spaceFirstAndLast.toFloat()
                currentRectDragging.left = currentRectDragging.right - width
            }
            autoScrollIfNearEdge(event, oldXDragging)
            oldXDragging = event.x // because scrolling and oldX changed here
        } else if (event.action == MotionEvent.ACTION_MOVE && positionIsChangingLeft != -1) {
            val rect = listSub[positionIsChangingLeft].rectPosition

            // The left edge follows the finger but stops at the bar start; a step that would reach
            // or pass the right edge is ignored rather than clamped.
            if (rect.left + event.x - oldXChangeDuration < spaceFirstAndLast) { // no left space
                rect.left = spaceFirstAndLast.toFloat()
            } else if (rect.left + event.x - oldXChangeDuration < rect.right) {
                rect.left += (event.x - oldXChangeDuration)
            }
            autoScrollIfNearEdge(event, oldXChangeDuration)
            oldXChangeDuration = event.x // because scrolling and oldX changed here

        } else if (event.action == MotionEvent.ACTION_MOVE && positionIsChangingRight != -1) {
            val rect = listSub[positionIsChangingRight].rectPosition

            // Same rule for the right edge: it stops at the bar end and never reaches or passes
            // the left edge.
            if (rect.right + event.x - oldXChangeDuration > widthView - spaceFirstAndLast) { // no right space
                rect.right = widthView - spaceFirstAndLast.toFloat()
            } else if (rect.right + event.x - oldXChangeDuration > rect.left) {
                rect.right += (event.x - oldXChangeDuration)
            }
            autoScrollIfNearEdge(event, oldXChangeDuration)
            oldXChangeDuration = event.x // because scrolling and oldX changed here

        } else if (event.action == MotionEvent.ACTION_UP) {
            // A release ends whichever action is active, in the same order of precedence as the
            // move handling.
            if (isDragging()) {
                // The line takes the moved rect object itself, and a new empty RectF is assigned
                // below so the next move does not alter this line.
                listSub[positionDragging].rectPosition = currentRectDragging
                // DRAGGING only rewrites start and end; syllable times stay as they were.
                adjustSubtitle(positionDragging, DragHandle.DRAGGING)
                positionDragging = -1
                horizontalScrollView.setScrollingEnabled(true)
                currentRectDragging = RectF()
                oldXDragging = 0f
            } else if (positionIsChangingLeft != -1) {
                adjustSubtitle(positionIsChangingLeft, DragHandle.LEFT)
                positionIsChangingLeft = -1
                horizontalScrollView.setScrollingEnabled(true)
                oldXChangeDuration = 0f
                callback?.onDragStateChanged(false)
            } else if (positionIsChangingRight != -1) {
                adjustSubtitle(positionIsChangingRight, DragHandle.RIGHT)
                positionIsChangingRight = -1
                horizontalScrollView.setScrollingEnabled(true)
                oldXChangeDuration = 0f
                callback?.onDragStateChanged(false)
            } else {
                // A release with nothing active is consumed without redrawing.
                return true
            }
        } else {
            // Other actions, including moves with nothing active, are left unhandled.
            return false
        }
        invalidate()
        return true
    }

    /**
     * Adds a line starting at the time dispatchScrollTime would report and lasting the configured
     * default duration, then selects it.
     */
    fun addSubtitle(subText: String) {
        val start = pixelsToTime(horizontalScrollView.scrollX.toFloat() + spaceFirstAndLast)
        val end = start + ToolConfig.INSTANCE.defaultDurationAdd
        val rectPosition = RectF(timeToPosition(start), heightView * 4f / 6 + PADDING_TOP_SUB, timeToPosition(end), heightView.toFloat())
        val lyricLine = LyricLine(start, end, subText, rectPosition).also { it.splitIntoSyllables() }

        listSub.add(lyricLine)
        // The new line is last in the list, so its index is size − 1.
        positionSelectingSub = listSub.size - 1
        invalidate()
        callback?.onSelectionChanged(positionSelectingSub != -1)
    }
    /**
     * Places a copy of sub at the current scroll time, keeping its length unless that would run
     * past the video's end.
     */
    fun duplicateSubtitle(sub: LyricLine) {
        val newSub = sub.copy()

        val start = pixelsToTime(horizontalScrollView.scrollX.toFloat() + spaceFirstAndLast)
        var end = start + (newSub.endTime - newSub.startTime)

        // Adjust end of sub if it is larger than video duration (User case: sub.time > video.duration)
        if (videoSub.duration < end) {
            // Example: a start of 58000 with a 4000 ms line in a 60000 ms video gives an end of
            // 60000 and a ratio of 2000 / 4000 = 0.5, halving every syllable time.
            end = videoSub.duration
            val ratio = (end - start).toFloat() / (newSub.endTime - newSub.startTime)
            newSub.listSyl.forEach { syl ->
                syl.startTime = (syl.startTime * ratio).roundToInt()
            }
        }
        val rectPosition = RectF(timeToPosition(start), heightView * 4f / 6 + PADDING_TOP_SUB, timeToPosition(end), heightView.toFloat())

        val lyricLine = LyricLine(start, end, newSub.text, rectPosition).also {
            // The new line takes the syllable list of the copy, including any scaling applied
            // above.
            it.listSyl = newSub.listSyl
        }
        listSub.add(lyricLine)
        positionSelectingSub = listSub.size - 1
        invalidate()
        callback?.onSelectionChanged(positionSelectingSub != -1)
    }

    fun deleteSelected() {
        if (positionSelectingSub != -1) {
            // Lines after the removed one move down by one index.
            listSub.removeAt(positionSelectingSub)
            positionSelectingSub = -1
            invalidate()
            callback?.onSelectionChanged(false)
        }
    }

    fun setData(
        timePerBarPixel: Int,
        videoSub: MediaInfo,
        listSub: MutableList<LyricLine>,
        callback: ScrollListener,
    ) {
        // mRatio is read only when onSizeChanged calls updateWaveHeights, so data set after layout
        // keeps the wave from the earlier ratio until the next size change.
        mRatio = timePerBarPixel
        this.videoSub = videoSub
        this.listSub = listSub
        this.callback = callback
    }

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            // A tap on empty space gives -1 and so clears the selection.
            positionSelectingSub = indexOfSubAt(event)
            invalidate()
            callback?.onSelectionChanged(positionSelectingSub != -1)
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            positionDragging = indexOfSubAt(event)
            if (positionDragging != -1) {
                // A move starts only when no edge is being resized, and the selection is cleared
                // so the barriers are hidden during the move.
                if (positionIsChangingLeft == -1 && positionIsChangingRight == -1) {
                    if (positionSelectingSub != -1) {
                        clearSelection()
                    }
                    oldXDragging = event.x
                    // Working on a copy leaves the line's own box in place until release.
                    currentRectDragging = RectF(listSub[positionDragging].rectPosition) // copy
                    horizontalScrollView.setScrollingEnabled(false)
                }
            }
        }

        override fun onDown(event: MotionEvent): Boolean {
            if (positionSelectingSub != -1) {
                val rect = listSub[positionSelectingSub].rectPosition

                // Each touch target covers a barrier plus 20 px on both sides; for example, an 80
                // px barrier beside a box whose left edge is at 1000 covers x 900 to 1020.
                val leftRectChangeDuration = RectF(
                    rect.left - bitmapBarrierLeft!!.width - SIZE_ADDITION_GESTURE_BARRIER,
                    rect.top,
                    rect.left + SIZE_ADDITION_GESTURE_BARRIER,
                    rect.bottom,
                )
                val rightRectChangeDuration = RectF(
                    rect.right - SIZE_ADDITION_GESTURE_BARRIER,
                    rect.top,
                    rect.right + bitmapBarrierRight!!.width + SIZE_ADDITION_GESTURE_BARRIER,
                    rect.bottom,
                )

                // Left is tested first, so on a narrow box where both targets overlap, the left
                // edge wins.
                if (leftRectChangeDuration.contains(event.x, event.y)) {
                    horizontalScrollView.setScrollingEnabled(false)
                    oldXChangeDuration = event.x
                    positionIsChangingLeft = positionSelectingSub
                    callback?.onDragStateChanged(true)
                } else if (rightRectChangeDuration.contains(event.x, event.y)) {
                    horizontalScrollView.setScrollingEnabled(false)
                    oldXChangeDuration = event.x
                    positionIsChangingRight = positionSelectingSub
                    callback?.onDragStateChanged(true)
                }
            }
            // Every touch down is reported to the listener.
            callback?.onBlankTap()
            return true
        }
    }

    /**
     * Returns the lowest index whose box contains the point; where boxes overlap, this is the one
     * drawn underneath.
     */
    private fun indexOfSubAt(event: MotionEvent): Int {
        for (i in listSub.indices) {
            if (listSub[i].rectPosition.contains(event.x, event.y)) {
                return i
            }
        }
        return -1
    }

    // Converts a position in the view to a time in the video
    private fun pixelsToTime(pixels: Float): Int {
        // Example: with a 60000 ms video, a 6000 px bar and a 540 px space, x 1540 gives 1000 ×
        // 60000 / 6000 = 10000 ms.
        return ((pixels - spaceFirstAndLast) * videoSub.duration / widthOfBar).roundToInt()
    }
    private fun timeToPixels(time: Int): Float {
        // Pixels from the bar start; for example, 10000 ms × 6000 / 60000 = 1000.
        return (time * 1f) * widthOfBar / videoSub.duration
    }
    private fun timeToPosition(time: Int): Float {
        // View x of a time, the inverse of pixelsToTime up to rounding.
        return timeToPixels(time) + spaceFirstAndLast
    }
    /** Recompute waveform pixel heights from the peaks of [videoSub],
     *  interpolating [mRatio] values for each peak. */
    private fun updateWaveHeights() {
        // Before setData() the current video of the app is used, if there is one.
        if (!::videoSub.isInitialized) {
            // With neither set, the method returns and the wave heights stay as they were.
            videoSub = SubtitleApp.Companion.currentVideo ?: return
        }
        val ratio = mRatio
        // Each peak expands to mRatio pixels; a ratio of 0 gives an empty array and so no wave.
        val heights = FloatArray(videoSub.peaks.size * ratio)

        if (videoSub.peaks.isNotEmpty()) {
            // The first ratio pixels ramp linearly from 0 up to the first peak; for example, ratio
            // 4 and a peak of 0.2 give 0.05, 0.1, 0.15 and 0.2.
            for (i in 0 until ratio) {
                heights[i] = 1f / ratio * (i + 1) * videoSub.peaks[0]
            }
        }

        // Each later block of ratio pixels interpolates from the previous peak to this one and
        // ends exactly on it; with peaks 0.2 then 0.6 and ratio 4 it gives 0.3, 0.4, 0.5 and 0.6.
        for (peakIdx in 1 until videoSub.peaks.size) {
            for (i in 1..ratio) {
                heights[ratio * peakIdx + i - 1] = 1f / ratio *
                    ((ratio - i) * videoSub.peaks[peakIdx - 1] + i * videoSub.peaks[peakIdx])
            }
        }

        // Scale the peaks to pixel heights, a quarter of the view height above and below the centre.
        val maxH = ((heightView * 3 / 6) / 2) - 1
        // Truncates toward zero: a height of 600 gives a maxH of 149, and a peak of 0.6 gives 89.
        // Peaks up to 1 stay within maxH.
        mHeightsAtThisZoomLevel = IntArray(heights.size) { i -> (heights[i] * maxH).toInt() }
    }

    /**
     * Runs after all the property initialisers above, so the paints exist when initPaints
     * configures them.
     */
    init {
        initPaints(context)
    }

    companion object {
        /**
         * Extra pixels around each barrier that still count as a touch on it.
         */
        private const val SIZE_ADDITION_GESTURE_BARRIER = 20
        private const val STROKE_SUB_WIDTH = 4f
        /**
         * The selected outline is twice the normal width.
         */
        private const val STROKE_SELECTED_WIDTH = 8f
        private const val STROKE_DRAGGING_WIDTH = 6f
        /**
         * Gap between two thirds of the height and the top of the boxes.
         */
        private const val PADDING_TOP_SUB = 20f
        private const val THRESHOLD_DISTANCE_SCROLL = 150
    }
}
