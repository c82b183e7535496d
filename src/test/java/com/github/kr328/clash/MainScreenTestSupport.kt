/*
 * Base class for main-screen tests that plays the host's part for the app's services. Each test
 * gets a bound RemoteService, and serve builds or destroys a ClashService when the app starts or
 * stops one. Before each test, the cached subscription, the panel overrides and the session
 * override are cleared. signIn stores a session directly, without the login screen. launchMain
 * opens MainActivity and waits for the plan and the active profile. After each test, every opened
 * screen and the core are torn down.
 */
package com.github.kr328.clash

import android.content.Intent
import android.os.Looper
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.util.withProfile
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The main screen against the panel stand-in. The host's part: RemoteService for each bind, and
 * ClashService created and destroyed as startClashService and stopClashService ask.
 */
abstract class MainScreenTest : PanelTest() {
    val app = RuntimeEnvironment.getApplication()!!
    /**
     * Null while no ClashService is built. A start intent that arrives while it is set is consumed
     * and ignored, so only one core exists at a time.
     */
    private var core: ServiceController<ClashService>? = null
    /**
     * Records every controller openMain made, so endScreens can destroy them all, including extra
     * screens a test opened.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun hostServices() {
        APIGlobalObject.subData = null
        panel.subscribeOverrides = emptyMap()
        Clash.clearOverride(Clash.OverrideSlot.Session)
        bindRemoteService(app)
    }

    /** Ends the screens and the core, then waits for the profile manager's calls still running. */
    @After
    fun endScreens() {
        screens.forEach { it.pause().stop().destroy() }
        core?.destroy()
        onWorker { withProfile { queryAll() } }
    }

    /** Loops the looper, its clock running, and serves ClashService starts and stops until [done] holds. */
    fun serve(seconds: Int = 30, done: () -> Boolean) = waitUntil(seconds) {
        // Advances the looper clock 50 ms each round, so delayed posts and timers fire as well as
        // work already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // nextStartedService removes the intent it returns, so each start is handled once. Starts
        // of other services are dropped here.
        val started = shadowOf(app).nextStartedService
        if (started?.component?.className == ClashService::class.java.name && core == null) {
            core = Robolectric.buildService(ClashService::class.java, started).create()
        }
        // Any stopped service counts as a core stop, whatever its class.
        if (shadowOf(app).nextStoppedService != null) {
            core?.destroy()
            core = null
        }
        done()
    }

    /** Signs in as the login screen does: the panel resolved, then the session it answers stored. */
    fun signIn(email: String, password: String) = onWorker {
        ConfigBaseUrlRacer.ensureCachedOrRerace()
        // The !! on body and data makes a failed login throw here, before any preference is
        // written.
        val data = ApiClient.retrofit.create(ApiService::class.java)
            .loginUser(LoginRequest(email, password, "", "", PreferenceManager.getOrCreateInstallId())).body()!!.data!!
        PreferenceManager.loginemail = email
        PreferenceManager.loginauthData = data.auth_data!!
        PreferenceManager.loggedIn = true
    }

    fun openMain(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }

    /** Opens the main screen and waits until its start-up has imported the subscription. */
    fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = openMain(intent)
        // Two waits in order: first the plan name is bound on the screen, then the subscription
        // import makes queryActive non-null.
        serve { controller.get().design?.binding?.accountPlanname != null }
        serve { onWorker { withProfile { queryActive() } } != null }
        return controller
    }

    fun activeProfile() = onWorker { withProfile { queryActive() } }
}
