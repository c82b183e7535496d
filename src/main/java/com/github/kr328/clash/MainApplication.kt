/*
 * Initialises Global with the application in attachBaseContext, which runs before the
 * application's onCreate and before any activity or service starts.
 */
package com.github.kr328.clash

import android.app.Application
import android.content.Context
import com.github.kr328.clash.common.Global

class MainApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Global.init(this)
    }
}
