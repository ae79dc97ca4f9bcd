package jp.co.jaldalin.android.beltenix.util

import android.os.SystemClock
import android.view.View

/** 連続タップとみなす間隔 (ms) */
private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * 連続タップを無視するクリックリスナーを設定する
 */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}
