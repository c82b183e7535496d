/*
 * Lets the user pick the type of a new profile. A request creates a profile of that type under a
 * default name, opens its properties screen by uuid, and closes this screen. Events are discarded.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.common.util.setUUID
import com.github.kr328.clash.design.NewProfileDesign
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class NewProfileActivity : BaseActivity<NewProfileDesign>() {
    override suspend fun main() {
        val design = NewProfileDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    // The new profile stays pending until its properties are committed.
                    val uuid = withProfile { create(it.type, "新配置") }
                    startActivity(PropertiesActivity::class.intent.setUUID(uuid))
                    // Finishing here means that going back from the properties screen skips this
                    // picker.
                    finish()
                }
            }
        }
    }
}
