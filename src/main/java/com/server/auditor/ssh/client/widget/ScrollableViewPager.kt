package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScrollableViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The index of the page shown. */
    var currentItem = 0
}
