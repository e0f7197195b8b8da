/*
 * Data binding adapters that let layout XML drive views: tint, enabled, selected and visibility
 * flags, HTML and resource text, Glide image loading, and placing a subtitle text view inside a
 * ConstraintLayout. Generated binding code calls each one when its bound value changes, and they
 * share no state. Only the subtitle adapter reads outside state: the font cache held by
 * LuaManager.
 */
@file:JvmName("BindingsKt")
package adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import mirono.LuaManager

import app.AppContext
import app.model.Effect
import app.model.SubtitleItem
import com.bumptech.glide.Glide
import com.ridast.ridsub.R
import crash.CrashReporter
import util.roundToPx

@BindingAdapter("imageTint")
fun ImageView.setImageTint(colorString: String) {
    // Color.parseColor throws IllegalArgumentException on an unrecognised string, and MULTIPLY
    // means white parts of the image take exactly the given color.
    setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.MULTIPLY);
}

@BindingAdapter("viewEnabled")
fun View.setViewEnabled(enable: Boolean) {
    isEnabled = enable
}

@BindingAdapter("srcId")
fun setImageResourceId(imageView: ImageView, resourceId: Int) {
    imageView.setImageResource(resourceId)
}

@BindingAdapter("viewSelected")
fun View.setViewSelected(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("subtitle", "scale")
fun TextView.applyTextStyle(subtitle: SubtitleItem?, scale: Float) {
    if (subtitle != null && scale != 0.0f) {
        // Width 0 with start and end tied to the parent (id 0) stretches the view between the
        // parent edges less its margins.
        val layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.startToStart = 0
        layoutParams.endToEnd = 0
        // Alignment codes come in rows of three: start, center, end.
        when (subtitle.alignment) {
            // A code outside 1 to 9 sets neither gravity nor a vertical constraint.
            1 -> {
                gravity = Gravity.START
                layoutParams.apply {
                    bottomToBottom = 0
                }
            }

            2 -> {
                gravity = Gravity.CENTER
                layoutParams.apply {
                    bottomToBottom = 0
                }
            }

            3 -> {
                gravity = Gravity.END
                layoutParams.apply {
                    bottomToBottom = 0
                }
            }

            // Codes 4 to 6 tie both top and bottom to the parent, centering the view vertically,
            // while 1 to 3 tie only the bottom and 7 to 9 only the top. For example, code 8 gives
            // centered text pinned to the top.
            4 -> {
                gravity = Gravity.START
                layoutParams.apply {
                    bottomToBottom = 0
                    topToTop = 0
                }
            }

            5 -> {
                gravity = Gravity.CENTER
                layoutParams.apply {
                    bottomToBottom = 0
                    topToTop = 0
                }
            }

            6 -> {
                gravity = Gravity.END
                layoutParams.apply {
                    bottomToBottom = 0
                    topToTop = 0
                }
            }

            7 -> {
                gravity = Gravity.START
                layoutParams.apply {
                    topToTop = 0
                }
            }

            8 -> {
                gravity = Gravity.CENTER
                layoutParams.apply {
                    topToTop = 0
                }
            }

            9 -> {
                gravity = Gravity.END
                layoutParams.apply {
                    topToTop = 0
                }
            }
        }

        layoutParams.apply {
            // marginV serves as both top and bottom, and each margin is multiplied by scale before
            // roundToPx, so marginL 10 at scale 1.5 becomes 15 before rounding.
            setMargins(
                (subtitle.marginL * scale).roundToPx(),
                (subtitle.marginV * scale).roundToPx(),
                (subtitle.marginR * scale).roundToPx(),
                (subtitle.marginV * scale).roundToPx(),
            )
        }
        setLayoutParams(layoutParams)

        // The first cached font whose name matches is used. With no match, typeface and text size
        // stay unchanged.
        LuaManager.getInstance().lastCacheFont
            .find {
                subtitle.fontName == it.name
            }?.let {
                try {
                    typeface = Typeface.createFromFile(it.path)
                    // The size is in raw pixels, computed as fontSize times scale times the font's
                    // rate, so 20, 2 and 0.5 give 20 px.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (subtitle.fontSize * scale) * it.rate)
                } catch (e: Exception) {
                    // A font that fails to load is recorded and the hosting activity is closed,
                    // which requires the view's context to be an Activity.
                    val crashReporter = CrashReporter.getInstance(AppContext.instance)
                    crashReporter.recordException(e)
                    (context as Activity).finish()
                }
            }
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    // Null text renders as empty. From API 24 the compact mode flag is passed, and older versions
    // use the one-argument form.
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(text.orEmpty())
    }
}

@BindingAdapter("priceTextOrPurchased")
fun TextView.setPriceOrPurchased(effect: Effect?) {
    var text = effect?.timePurchased
    if (effect == null || text == null || text.length > 0) {
        setText(R.string.purchased)
    } else {
        this.text = effect.fee.toString()
    }
}

@BindingAdapter("localizedTitleResId")
fun TextView.setTextResource(rid: Int) {
    this.setText(rid)
}

@BindingAdapter("imageUrl")
fun ImageView.loadImageUrl(url: String?) {
    if(url == null) return
    try {
        val uri = Uri.parse(url)
        Glide.with(context)
            .load(uri)
            .into(this)
    } catch (ex: Exception) {}
}

@BindingAdapter("imageUri")
fun ImageView.loadImageUri(uri: Uri?) {
    if(uri == null) return
    Glide.with(context)
        .load(uri)
        .into(this)
}

@BindingAdapter("circleImageUrl")
fun ImageView.loadCircleImage(url: String?) {
    if(url == null) return
    // The image is cropped to a circle and shows the circular placeholder while loading.
    Glide.with(context)
        .load(url)
        .circleCrop()
        .placeholder(R.drawable.place_holder_circle)
        .into(this)
}

@BindingAdapter("circleImageUrlWithSpinner")
fun ImageView.loadImageWithSpinner(url: String?) {
    if(url == null) return
    var spinner = CircularProgressDrawable(context)
    var color = ContextCompat.getColor(context, R.color.mainOrange)
    // The same color is passed three times, so every phase of the arc uses one color.
    spinner.setColorSchemeColors(color, color, color)
    spinner.centerRadius = 20f
    spinner.strokeWidth = 5f
    spinner.start()

    Glide.with(context)
        .load(url)
        .placeholder(spinner)
        .into(this)
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(visible: Boolean) {
    // GONE frees the view's layout space, unlike INVISIBLE in visibleOrInvisible.
    visibility = if (visible) {
        android.view.View.VISIBLE
    } else {
        android.view.View.GONE
    }
}

@BindingAdapter("visible")
fun View.setSlideVisible(visible: Boolean) {
    // The view hides by sliding down its own height and shows by returning to offset 0. Before
    // layout the height is 0 and nothing happens.
    val slideBy = height.toFloat()
    if (slideBy > 0) {
        if (visible && translationY != 0f) {
            animate().translationY(0f)
        } else if (!visible && translationY != slideBy) {
            animate().translationY(slideBy)
        } else {
            // When the view is already at the target offset, no animator is made, so a repeated
            // value starts no new animation.
            null
        }?.apply {
            setDuration(150L)
        }
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) {
        android.view.View.VISIBLE
    } else {
        android.view.View.INVISIBLE
    }
}
