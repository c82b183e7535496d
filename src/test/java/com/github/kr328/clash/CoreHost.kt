package com.github.kr328.clash

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.util.withProfile
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.net.InetSocketAddress

/**
 * The host's part for the core's screens: RemoteService created for each bind, [yaml] served on
 * 127.0.0.1, imported as a URL profile through the profile manager, made active and run by ClashService.
 */
class CoreHost(yaml: String) : Closeable {
    val app = RuntimeEnvironment.getApplication()!!
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val service = run {
        bindRemoteService(app)
        server.createContext("/profile.yaml") { exchange ->
            val body = yaml.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        onWorker {
            withProfile {
                val uuid = create(Profile.Type.Url, "测试", "http://127.0.0.1:${server.address.port}/profile.yaml")
                commit(uuid, null)
                setActive(queryByUUID(uuid)!!)
            }
        }
        Robolectric.buildService(ClashService::class.java).create().also {
            idleUntil { Clash.queryGroupNames(false).isNotEmpty() }
        }
    }

    override fun close() {
        if (ClashService.running) service.destroy()
        server.stop(0)
    }
}

/** Lays the screen out and gives the rows of [list] as they show: each row's texts joined by " | ". */
fun rows(list: RecyclerView): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    val root = list.rootView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 4000)
    val children = (0 until list.childCount).map { list.getChildAt(it) }
    children.forEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
    return children.map { it.texts().joinToString(" | ") }
}
