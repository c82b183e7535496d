package com.github.kr328.clash

import android.content.Context
import android.os.Looper
import android.view.View
import com.github.kr328.clash.design.Design
import com.github.kr328.clash.service.Intents
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    class ProbeDesign(context: Context) : Design<Unit>(context) {
        override val root: View = View(context)
    }

    class ProbeActivity : BaseActivity<ProbeDesign>() {
        override suspend fun main() {
            setContentDesign(ProbeDesign(this))
            awaitCancellation()
        }
    }

    @Test
    fun serviceBroadcastsBecomeEvents() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        assertNotNull(activity.design)
        assertEquals(BaseActivity.Event.ActivityStart, activity.events.tryReceive().getOrNull())

        for (action in listOf(Intents.ACTION_CLASH_STARTED, Intents.ACTION_PROFILE_LOADED, Intents.ACTION_CLASH_STOPPED)) {
            Intents.broadcast(activity, action)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BaseActivity.Event.ClashStart, activity.events.tryReceive().getOrNull())
        assertEquals(BaseActivity.Event.ProfileLoaded, activity.events.tryReceive().getOrNull())
        assertEquals(BaseActivity.Event.ClashStop, activity.events.tryReceive().getOrNull())
        assertFalse(activity.clashRunning)

        Intents.broadcast(activity, Intents.ACTION_CLASH_STARTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.clashRunning)
        controller.destroy()
    }
}
