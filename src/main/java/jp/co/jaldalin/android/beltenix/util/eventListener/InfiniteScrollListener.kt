package jp.co.jaldalin.android.beltenix.util.eventListener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onScrolledToEnd] when a downward scroll brings the last item of the list into view, so a
 * screen can ask for its next page.
 */
abstract class InfiniteScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun onScrolledToEnd()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a downward scroll asks for more; the screens guard against a request already running.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            // Runs on every downward scroll event while the last item stays visible, so it may run
            // several times per page.
            onScrolledToEnd()
        }
    }
}
