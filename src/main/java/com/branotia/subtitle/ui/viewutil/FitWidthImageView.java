/*
 * Image view that takes the width offered by its parent and sets its height from the drawable's
 * aspect ratio. The height spec is ignored. Without a drawable it measures like an ordinary image
 * view.
 */
package com.branotia.subtitle.ui.viewutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class FitWidthImageView extends AppCompatImageView {
    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The height follows the drawable's aspect ratio at the measured width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int imgWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // For a width of 1080 and a 400×300 drawable the height is 1080·300/400 = 810; ceil
            // rounds fractions up, so 1000·1/3 = 333.3 gives 334.
            setMeasuredDimension(imgWidth, (int) Math.ceil((double) ((((float) imgWidth) * ((float) drawable.getIntrinsicHeight())) / ((float) drawable.getIntrinsicWidth()))));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
