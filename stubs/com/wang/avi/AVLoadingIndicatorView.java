// Stand-in for com.wang.avi:library (not served): a plain View in the place of the animated
// loading indicator, so that a layout can hold it and show or hide it.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
