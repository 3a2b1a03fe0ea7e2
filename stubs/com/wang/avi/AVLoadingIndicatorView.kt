// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): the loading dialog's spinner,
// here the platform's indeterminate progress spinner.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
