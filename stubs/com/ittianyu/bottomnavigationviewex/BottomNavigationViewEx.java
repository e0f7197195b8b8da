/*
 * Only setIconSizeAt is added here; the library class also has enableAnimation,
 * enableShiftingMode, setTextVisibility and other helpers, which this stub lacks.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for BottomNavigationViewEx (not served): Material's BottomNavigationView plus
 * setIconSizeAt, which sizes one item's icon (in dp) as the real one does.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationViewEx setIconSizeAt(int index, float width, float height) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                ViewGroup item = (ViewGroup) ((BottomNavigationMenuView) getChildAt(i)).getChildAt(index);
                View icon = item.findViewById(com.google.android.material.R.id.icon);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                float density = getResources().getDisplayMetrics().density;
                params.width = Math.round(width * density);
                params.height = Math.round(height * density);
                icon.setLayoutParams(params);
            }
        }
        return this;
    }
}
