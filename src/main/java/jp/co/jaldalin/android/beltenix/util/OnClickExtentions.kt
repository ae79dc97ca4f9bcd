/*
 * Click listeners that ignore a tap coming less than SAFE_CLICK_INTERVAL after the last accepted
 * one. Each call keeps its own lastClickTime inside its listener, so throttling is per view or per
 * adapter, not shared between them. The public adapter functions all forward to
 * setSafeItemChildClickListener.
 */
package jp.co.jaldalin.android.beltenix.util

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** 連続タップとみなす間隔 (ms) */
private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * 連続タップを無視するクリックリスナーを設定する
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.setSafeClickListener(onSafeClick: (T) -> Unit) {
    // Zero lets the first tap through, as elapsedRealtime counts from boot.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL) return@setOnClickListener
        // Only accepted taps move the mark: for taps at 5000, 5600 and 6100 ms, 5000 is accepted,
        // 5600 is dropped (600 < 1000) and 6100 is accepted (1100 since 5000).
        lastClickTime = now
        onSafeClick(view as T)
    }
}

/**
 * 行の子ビュー (BaseViewHolder.addOnClickListener で登録したもの) のタップを、連続タップを無視して受け取る
 */
@Suppress("UNCHECKED_CAST")
private fun <A : BaseQuickAdapter<*, *>> A.setSafeItemChildClickListener(onSafeClick: (A, View, Int) -> Unit) {
    // Same rule as above, kept per adapter for child-view taps.
    var lastClickTime = 0L
    setOnItemChildClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL) return@setOnItemChildClickListener
        lastClickTime = now
        onSafeClick(adapter as A, view, position)
    }
}

/**
 * Each named variant applies the same throttled child-click listener under a per-screen name.
 */
fun <A : BaseQuickAdapter<*, *>> A.familyChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)

fun <A : BaseQuickAdapter<*, *>> A.notiChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)

fun <A : BaseQuickAdapter<*, *>> A.upHistoryChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)

fun <A : BaseQuickAdapter<*, *>> A.suggestViewChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)

fun <A : BaseQuickAdapter<*, *>> A.zaldaVikChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)

fun <A : BaseQuickAdapter<*, *>> A.medicalBDetailChildClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)
fun <A : BaseQuickAdapter<*, *>> A.historyClickListener(onSafeClick: (A, View, Int) -> Unit) = setSafeItemChildClickListener(onSafeClick)
