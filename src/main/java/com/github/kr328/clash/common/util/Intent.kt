/*
 * Builds activity Intents and carries a profile UUID in them as a string extra named uuid.
 */
package com.github.kr328.clash.common.util

import android.app.Activity
import android.content.Intent
import com.github.kr328.clash.common.Global
import java.util.UUID
import kotlin.reflect.KClass

/** 指向该 Activity 的 Intent，用全局 Application 作 Context。 */
val KClass<out Activity>.intent: Intent
    get() = Intent(Global.application, java)

/** 带上一个 profile 的 uuid，由 [uuid] 读回。 */
fun Intent.setUUID(uuid: UUID): Intent = putExtra("uuid", uuid.toString())

val Intent.uuid: UUID
    get() = UUID.fromString(getStringExtra("uuid"))
