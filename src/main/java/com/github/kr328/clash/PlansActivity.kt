/*
 * Shows a list of plans fetched with the stored login auth data, opens ConfigOrderActivity for the
 * tapped plan, and links the right button to MyOrdersActivity.
 */
package com.github.kr328.clash

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.PlanDataAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.safeApiRequestCall

class PlansActivity : BaseListActivity<PlanData>() {
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return PlanDataAdapter { planData ->
            val intent = Intent(this, ConfigOrderActivity::class.java)
            // The whole PlanData goes under the "planData" key, so ConfigOrderActivity has to read
            // it back with that exact key.
            intent.putExtra("planData", planData)
            startActivity(intent)
        }
    }

    override fun onCreate() {
      setRightButtonVisible {
          startActivity(MyOrdersActivity::class.intent)
      }
    }

    override suspend fun loadData(page: Int, callback: (List<PlanData>?, Throwable?) -> Unit) {
        val api = ApiClient.retrofit.create(ApiService::class.java)
        // The safe-call wrapper can yield null, which the check below handles like a failed
        // response.
        val response = safeApiRequestCall { api.getPlans(PreferenceManager.loginauthData) }
        if (response?.isSuccessful == true) {
            // A successful response with a missing body still reports null data and no error.
            callback.invoke(response.body()?.data, null)
        } else {
            // Null responses and non-2xx responses both end here with the same fixed message.
            callback.invoke(null, Throwable("请求失败"))
        }
    }
}
