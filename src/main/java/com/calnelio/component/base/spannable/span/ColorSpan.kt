package com.calnelio.component.base.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** Text colour given as "#RRGGBB". */
class ColorSpan(color: String) : ForegroundColorSpan(Color.parseColor(color))
