/*
 * Asks the design to refresh its subscription data and skips a null design.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign

suspend fun updateDesignSubscriptionData(design: MainDesign?) {
    design?.updateSubscriptionData()
}
