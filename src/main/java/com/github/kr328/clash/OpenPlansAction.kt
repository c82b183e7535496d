/*
 * Callback that starts PlansActivity from the given MainActivity when invoked.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent

class OpenPlansAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(PlansActivity::class.intent)
    }
}
