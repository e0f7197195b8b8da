package com.branotia.subtitle.ui.common.decoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class FullVideoView extends VideoView {

	/**
	 * Only the (Context, AttributeSet) constructor is defined, the one used when inflating from
	 * layout XML.
	 */
	public FullVideoView(Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Fill the whole area given by the parent instead of keeping the video's aspect ratio.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		
    }
}
