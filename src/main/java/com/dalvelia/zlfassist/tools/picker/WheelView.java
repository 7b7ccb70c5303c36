/*
 * A plain View with only the two XML constructors, so it can be inflated from a layout; it adds no
 * drawing.
 */
package com.dalvelia.zlfassist.tools.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * dialog_picker 里的滚轮视图（没有代码使用该布局）
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
