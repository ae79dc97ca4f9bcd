/*
 * Shows a patient's suggestions and products as two tabbed, pull-to-refresh lists, taking the
 * patient id and name from intent extras. initView builds and starts the presenter, wires the tab
 * and refresh listeners, and gives each RecyclerView its own adapter. Requests go through the
 * presenter, and results come back to receivedSuggestList and receivedProductList. Those drop
 * items whose ids were already shown, append the rest, and attach an infinite-scroll listener only
 * while a next offset is returned. The isLoading flags gate page requests and are cleared by
 * results or showError; activeTabIndex picks which list updateView shows.
 */
package jp.co.jaldalin.android.beltenix.ui.suggestAndProduct

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductItemViewEntity
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductListContract
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductListPresenter
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductListUseCaseImpl.INSTANCE as SuggestAndProductListUseCaseImpl
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import jp.co.jaldalin.android.beltenix.util.eventListener.InfiniteScrollListener
import jp.co.jaldalin.android.beltenix.util.setSafeClickListener
import jp.co.jaldalin.android.beltenix.util.suggestViewChildClickListener
import jp.co.jaldalin.android.beltenix.view.TopNavActivity
import jp.co.jaldalin.android.beltenix.view.adapter.SuggestAndProductAdapter

class SuggestAndProductListActivity : TopNavActivity(), SuggestAndProductListContract.View {
    override var TAG: String = super.TAG

    override lateinit var presenter: SuggestAndProductListContract.Presenter
    /**
     * Ids already appended to each adapter, used to drop repeated items across pages; only refresh
     * clears them.
     */
    private val loadedSuggestItemId = mutableSetOf<Int>()
    private val loadedProductItemId = mutableSetOf<Int>()
    /**
     * Set true before a request and false when its result or an error arrives. The scroll
     * listeners check these flags, so at most one page request per list is started while one is
     * pending.
     */
    var isLoadingSuggest = false
    var isLoadingProduct = false

    /**
     * Starts on the suggest tab and is changed only by the two tab buttons.
     */
    private var activeTabIndex = Constants.TAB_INDEX_SUGGEST

    override fun getContentViewId(): Int =
        R.layout.activity_suggest_and_product_list

    override fun initView() {
        // The presenter is assigned first, so the listeners and the load or refresh calls set up
        // below find it initialised; reading this lateinit property earlier would throw.
        presenter = SuggestAndProductListPresenter(
                ApiRepositoryImpl(this),
                this,
                SchedulerProvider,
                SuggestAndProductListUseCaseImpl
        ).apply { start() }

        // Set Title
        setToolbarTitle(R.string.suggestion_from_hospital)

        // Listener
        setListener()

        val mainColor = ContextCompat.getColor(this, R.color.gray)
        // Suggest Refresh Layout
        refresh_layout_suggest.setColorSchemeColors(mainColor)
        // Product Refresh Layout
        refresh_layout_product.setColorSchemeColors(mainColor)

        // Create Adapters
        rv_list_suggest.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_list_product.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // createAdapter is called once per list, so the two lists never share a data list or click
        // handler.
        rv_list_suggest.adapter = createAdapter()
        rv_list_product.adapter = createAdapter()

        // If the name extra is absent, the view keeps whatever text the layout gives it.
        intent.getStringExtra(Constants.KEY_PATIENT_NAME)?.let {
            suggest_patient_name.text = it
        }
    }

    /**
     * Each adapter opens the detail screen for a clicked row, passing the item id and whether it
     * is a product. A row whose item or id is null starts nothing.
     */
    private fun createAdapter() = SuggestAndProductAdapter().also { adapter ->
        adapter.suggestViewChildClickListener { _, _, position ->
            adapter.data[position]?.let {
                it.id?.toInt()?.let { id ->
                    val intent = Intent(this@SuggestAndProductListActivity, SuggestAndProductDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt(Constants.EXTRA_KEY_SUGGEST_AND_PRODUCT_ID, id)
                    bundle.putBoolean(Constants.EXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT, it.isProduct)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Contract callback that reveals the tab strip, which the layout may keep hidden until then.
     */
    override fun showTab() {
        findViewById<LinearLayout>(R.id.ll_history_tab).visibility = View.VISIBLE
    }

    fun setListener() {
        bt_suggest.setSafeClickListener {
            // Clicking the tab that is already active does nothing, so the view is not rebuilt
            // needlessly.
            if (activeTabIndex != Constants.TAB_INDEX_SUGGEST) {
                activeTabIndex = Constants.TAB_INDEX_SUGGEST
                updateView()
            }
        }

        bt_product.setSafeClickListener {
            if (activeTabIndex != Constants.TAB_INDEX_PRODUCT) {
                activeTabIndex = Constants.TAB_INDEX_PRODUCT
                updateView()
            }
        }

        ll_left.setSafeClickListener {
            finish()
        }

        // Both refresh layouts call the same refresh, so pulling either one reloads both lists.
        refresh_layout_suggest.setOnRefreshListener {
            refresh()
        }

        refresh_layout_product.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Both flags are set because one combined presenter call fetches suggestions and products
     * together. isRefresh is not read here. Without the patient id extra, no request is made.
     */
    override fun load(isRefresh: Boolean) {
        isLoadingSuggest = true
        isLoadingProduct = true

        intent.getStringExtra(Constants.KEY_PATIENT_ID)?.let {
                presenter.requestSuggestListAndProductListAndHospitalData(
                        this,
                        it
                )
        }
    }

    /**
     * Ids and adapter data are cleared before reloading. Otherwise the first page would come back
     * and be filtered out as already seen.
     */
    private fun refresh() {
        loadedSuggestItemId.clear()
        loadedProductItemId.clear()
        // Remove adapter values
        listOf<SuggestAndProductAdapter?>(
                rv_list_product.adapter as? SuggestAndProductAdapter,
                rv_list_suggest.adapter as? SuggestAndProductAdapter
        ).forEach {
            it?.clearData()
        }
        load(false)
    }

    /**
     * A null nextOffset means the presenter reports no further suggest pages.
     */
    override fun receivedSuggestList(nextOffset: Int?, itemList: List<SuggestAndProductItemViewEntity>) {
        isLoadingSuggest = false

        // Set Adapter Data
        setSuggest(itemList, nextOffset)
    }

    override fun receivedProductList(nextOffset: Int?, itemList: List<SuggestAndProductItemViewEntity>) {
        isLoadingProduct = false

        // Set Adapter Data
        setProduct(itemList, nextOffset)
    }

    private fun setSuggest(itemList: List<SuggestAndProductItemViewEntity>, nextOffset: Int?) {
        // The old listener is removed first, so only one scroll listener exists, holding this
        // page's nextOffset. A stale listener would ask again for an earlier offset.
        rv_list_suggest.clearOnScrollListeners()
        // The empty message is chosen from this page's items alone, not from what the adapter
        // already holds.
        tv_no_item_suggest.text = if (itemList.isEmpty()) {
            resources.getString(R.string.no_suggest_items)
        } else {
            ""
        }

        val adapter = rv_list_suggest.adapter as SuggestAndProductAdapter
        adapter.also {
            // データ一覧を更新
            setSuggestDataInAdapter(itemList)

            // プログレスアイテムの処理
            if (nextOffset == null) {
                it.removeProgress()
            } else {
                // On reaching the end, the next page is asked for with nextOffset plus the date of
                // the entry at data.size - 2. For example, with 21 entries that is index 19.
                rv_list_suggest.addOnScrollListener(object : InfiniteScrollListener(rv_list_suggest.layoutManager as LinearLayoutManager) {
                    override fun onScrolledToEnd() {
                        // Scroll events can repeat at the list end; the flag keeps them from
                        // issuing duplicate requests.
                        if (!isLoadingSuggest) {
                            isLoadingSuggest = true

                            intent.getStringExtra(Constants.KEY_PATIENT_ID)?.let {
                                    presenter.requestSuggestList(
                                            this@SuggestAndProductListActivity,
                                            it,
                                            nextOffset,
                                            adapter.data[adapter.data.size - 2]?.date
                                    )
                            }

                        }
                    }
                })
            }

            // Stops the pull-to-refresh spinner once the page has been applied.
            refresh_layout_suggest.isRefreshing = false

            // 画面の更新
            updateView()
        }
    }

    /**
     * The filter keeps an item only if its id is non-null and unseen, recording the id as it goes,
     * so repeats inside one page are dropped too. For example, seen ids {1,2} and a page with ids
     * [2,3,3,null] append just the first 3 and leave {1,2,3}. The adapter's own list is then
     * handed back through setCastedData.
     */
    private fun setSuggestDataInAdapter(itemList: List<SuggestAndProductItemViewEntity>) {
        val adapter = rv_list_suggest.adapter as SuggestAndProductAdapter
        val data = adapter.data
        data.addAll(
                itemList.filter {
                    it.id?.toInt()?.let { id ->
                        return@let if (!loadedSuggestItemId.contains(id)) {
                            loadedSuggestItemId.add(id)
                            true
                        } else {
                            false
                        }
                    } ?: false
                }
        )
        adapter.setCastedData(data)
    }

    /**
     * Mirrors setSuggest for the product list, using isLoadingProduct, loadedProductItemId and the
     * product views.
     */
    private fun setProduct(itemList: List<SuggestAndProductItemViewEntity>, nextOffset: Int?) {
        rv_list_product.clearOnScrollListeners()
        tv_no_item_product.text = if (itemList.isEmpty()) {
            resources.getString(R.string.no_product_items)
        } else {
            ""
        }

        val adapter = rv_list_product.adapter as SuggestAndProductAdapter
        adapter.also {
            // データ一覧を更新
            setProductDataInAdapter(itemList)

            // プログレスアイテムの処理
            if (nextOffset == null) {
                it.removeProgress()
            } else {
                rv_list_product.addOnScrollListener(object : InfiniteScrollListener(rv_list_product.layoutManager as LinearLayoutManager) {
                    override fun onScrolledToEnd() {
                        // Same single-request guard as the suggest list, using the product flag.
                        if (!isLoadingProduct) {
                            isLoadingProduct = true

                            intent.getStringExtra(Constants.KEY_PATIENT_ID)?.let {
                                    presenter.requestProductList(
                                            this@SuggestAndProductListActivity,
                                            it,
                                            nextOffset,
                                            adapter.data[adapter.data.size - 2]?.date
                                    )
                            }
                        }
                    }
                })
            }

            refresh_layout_product.isRefreshing = false

            // 画面の更新
            updateView()
        }
    }

    /**
     * Same id filter as setSuggestDataInAdapter, applied against loadedProductItemId.
     */
    private fun setProductDataInAdapter(itemList: List<SuggestAndProductItemViewEntity>) {
        val adapter = rv_list_product.adapter as SuggestAndProductAdapter
        val data = adapter.data
        data.addAll(
                itemList.filter {
                    it.id?.toInt()?.let { id ->
                        return@let if (!loadedProductItemId.contains(id)) {
                            loadedProductItemId.add(id)
                            true
                        } else {
                            false
                        }
                    } ?: false
                }
        )
        adapter.setCastedData(data)
    }

    /**
     * Any failure resets both lists' flags and spinners, because the caller is not told which
     * request failed. Clearing the flags lets scrolling or pulling retry.
     */
    override fun showError(e: Throwable) {
        isLoadingSuggest = false
        isLoadingProduct = false
        refresh_layout_suggest.isRefreshing = false
        refresh_layout_product.isRefreshing = false
        (rv_list_suggest.adapter as? SuggestAndProductAdapter)?.removeProgressWhenDataIsEmpty()
        (rv_list_product.adapter as? SuggestAndProductAdapter)?.removeProgressWhenDataIsEmpty()
        processRequestErrorNoFinish(e)
    }

    /**
     * The empty message is shown only if setSuggest put text in it, so before the first result it
     * stays hidden.
     */
    private fun showSuggest() {
        tv_no_item_product.visibility = View.GONE
        tv_no_item_suggest.visibility = if (tv_no_item_suggest.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        bt_suggest.setBackgroundResource(R.drawable.bt_tab_left_green)
        bt_suggest.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        bt_product.setBackgroundResource(R.drawable.bt_tab_right_white)
        bt_product.setTextColor(ContextCompat.getColor(applicationContext, R.color.green_payment))

        refresh_layout_suggest.visibility = View.VISIBLE
        refresh_layout_product.visibility = View.GONE
    }

    private fun showProduct() {
        tv_no_item_suggest.visibility = View.GONE
        tv_no_item_product.visibility = if (tv_no_item_product.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The colours mirror showSuggest's, with the selected tab green on white text and the
        // other white on green text.
        bt_suggest.setBackgroundResource(R.drawable.bt_tab_left_white)
        bt_suggest.setTextColor(ContextCompat.getColor(applicationContext, R.color.green_payment))
        bt_product.setBackgroundResource(R.drawable.bt_tab_right_green)
        bt_product.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))

        refresh_layout_suggest.visibility = View.GONE
        refresh_layout_product.visibility = View.VISIBLE
    }

    /**
     * Runs after every applied page and every tab change. An activeTabIndex matching neither
     * constant leaves the screen unchanged.
     */
    private fun updateView() {
        if (activeTabIndex == Constants.TAB_INDEX_SUGGEST) {
            attach_title_at_name.text = getString(R.string.text_history_suggest)
            showSuggest()
        } else if (activeTabIndex == Constants.TAB_INDEX_PRODUCT) {
            attach_title_at_name.text = getString(R.string.text_history_purchase)
            showProduct()
        }
    }
}

// Views of activity_suggest_and_product_list (formerly kotlinx.android.synthetic accessors)
private val SuggestAndProductListActivity.bt_product: android.widget.Button get() = findViewById(R.id.bt_product)
/**
 * Each accessor calls findViewById on every read rather than caching, so code using a view several
 * times repeats the lookup each time.
 */
private val SuggestAndProductListActivity.bt_suggest: android.widget.Button get() = findViewById(R.id.bt_suggest)
private val SuggestAndProductListActivity.ll_history_tab: android.widget.LinearLayout get() = findViewById(R.id.ll_history_tab)
private val SuggestAndProductListActivity.ll_left: android.widget.LinearLayout get() = findViewById(R.id.ll_left)
private val SuggestAndProductListActivity.refresh_layout_product: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout_product)
private val SuggestAndProductListActivity.refresh_layout_suggest: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout_suggest)
private val SuggestAndProductListActivity.rv_list_product: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list_product)
private val SuggestAndProductListActivity.rv_list_suggest: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list_suggest)
private val SuggestAndProductListActivity.tv_no_item_product: android.widget.TextView get() = findViewById(R.id.tv_no_item_product)
private val SuggestAndProductListActivity.tv_no_item_suggest: android.widget.TextView get() = findViewById(R.id.tv_no_item_suggest)
private val SuggestAndProductListActivity.suggest_patient_name: android.widget.TextView get() = findViewById(R.id.suggest_patient_name)
private val SuggestAndProductListActivity.attach_title_at_name: android.widget.TextView get() = findViewById(R.id.attach_title_at_name)
