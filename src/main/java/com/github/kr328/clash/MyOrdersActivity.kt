/*
 * Lists the user's orders through the shared list base class and lets each order be cancelled or
 * paid. loadData asks the API for the orders with the saved login auth and passes either the list
 * or an error to the base class's callback. Cancelling runs in the activity's scope and refreshes
 * the list when it succeeds. Continuing payment opens the payment screen with the order's trade
 * number.
 */
package com.github.kr328.clash

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.MyOrdersAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.safeApiRequestCall
import kotlinx.coroutines.launch

class MyOrdersActivity : BaseListActivity<OrderData>() {
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return MyOrdersAdapter(
            onCancel = { order -> launch { cancelOrder(order) } },
            onContinuePay = { order ->
                startActivity(SubmitOrderActivity::class.intent.putExtra("trade_no", order.trade_no))
            },
        )
    }

    override fun onCreate() {
    }

    /**
     * page is not used here; the request carries only the auth.
     */
    override suspend fun loadData(page: Int, callback: (List<OrderData>?, Throwable?) -> Unit) {
        val api = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall { api.getOrders(PreferenceManager.loginauthData) }
        if (response?.isSuccessful == true) {
            // A successful response with no body passes a null list and no error.
            callback.invoke(response.body()?.data, null)
        } else {
            callback.invoke(null, Throwable("请求失败"))
        }
    }

    private suspend fun cancelOrder(order: OrderData) {
        val api = ApiClient.retrofit.create(ApiService::class.java)
        // A null trade number is sent as an empty string.
        val response = safeApiRequestCall { api.cancelOrder(PreferenceManager.loginauthData, order.trade_no.orEmpty()) }
        if (response?.isSuccessful == true) {
            Toast.makeText(this, "订单已取消", Toast.LENGTH_SHORT).show()
            refreshData()
        } else {
            Toast.makeText(this, "取消订单失败", Toast.LENGTH_SHORT).show()
        }
    }
}
