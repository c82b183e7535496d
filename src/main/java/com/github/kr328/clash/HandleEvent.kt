/*
 * Refreshes the main design through fetch when the activity starts, the service is recreated,
 * Clash starts or stops, or a profile loads or changes; all other events are ignored.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign

suspend fun MainActivity.handleEvent(event: BaseActivity.Event, design: MainDesign) {
    when (event) {
        BaseActivity.Event.ActivityStart, BaseActivity.Event.ServiceRecreated, BaseActivity.Event.ClashStop, BaseActivity.Event.ClashStart, BaseActivity.Event.ProfileLoaded, BaseActivity.Event.ProfileChanged -> design.fetch()
        else -> {}
    }
}
