package compat

import android.window.BackEvent

/**
 * 记录Predictive Back事件
 *
 * @property swipeEdge 事件触发的屏幕边缘
 * @property touchX 事件触发时X坐标
 * @property touchY 事件触发时Y坐标
 * @property progress 手势进行程度
 * */
class BackEventCompat(event: BackEvent) {
    /**
     * All four values are read once here, when the object is built, and kept in these fields.
     */
    @JvmField val touchX: Float = WebViewViewModel.touchX(event)
    @JvmField val touchY: Float = WebViewViewModel.touchY(event)
    @JvmField val progress: Float = WebViewViewModel.progress(event)
    @JvmField val swipeEdge: Int = WebViewViewModel.swipeEdge(event)

    /**
     * Prints the stored field values, not values read again from the event.
     */
    override fun toString(): String = "BackEventCompat{" +
            "touchX=${touchX}, " +
            "touchY=${touchY}, " +
            "progress=${progress}, " +
            "swipeEdge=${swipeEdge}}"
}
