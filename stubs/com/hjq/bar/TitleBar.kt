// Stand-in for the TitleBar library (com.hjq.bar), which no registry here serves: only what this
// module calls, a bar whose right view is a word, given in the layout as app:rightTitle, that
// can be tapped.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val rightView = TextView(context)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        rightView.text = array.getText(R.styleable.TitleBar_rightTitle)
        array.recycle()
        val padding = (16 * resources.displayMetrics.density).toInt()
        rightView.setPadding(padding, padding, padding, padding)
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
    }
}
