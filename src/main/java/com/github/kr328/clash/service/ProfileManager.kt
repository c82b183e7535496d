/*
 * Manages profiles as ProfileStore rows plus config.yaml files. create and patch write a pending
 * copy. commit gets the text, validates it with the core, writes it as imported and drops the
 * pending copy. update refetches an imported URL profile in place. Every public call runs on the
 * IO dispatcher under one Mutex shared by all instances, so rows and files change one call at a
 * time. Changes the core should see end with ACTION_PROFILE_CHANGED, which makes ClashService
 * reload.
 */
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The directory of profile [uuid]'s files: its pending copy's, or its imported one's. */
fun Context.profileDir(uuid: UUID, pending: Boolean) = File(filesDir, "${if (pending) "pending" else "imported"}/$uuid")

/**
 * Profiles with a pending and an imported state. Files live under the app's files dir as
 * pending/<uuid>/config.yaml and imported/<uuid>/config.yaml. Calls run one at a time.
 */
class ProfileManager(private val context: Context) : IProfileManager {
    private val store = ProfileStore(context)

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID = locked {
        val uuid = UUID.randomUUID()
        // A new profile starts only as a pending record with interval 0 and no file. commit throws
        // for a non-URL profile whose pending file is still missing.
        store.putPending(ProfileStore.Record(uuid, name, type, source, 0))
        uuid
    }

    override suspend fun clone(uuid: UUID): UUID = locked {
        val pending = store.pending(uuid)
        // The pending copy wins over the imported one, and the file is copied from that same
        // state; a missing file is simply not copied.
        val record = pending ?: store.imported(uuid) ?: throw notFound(uuid)
        val copy = UUID.randomUUID()
        val from = configOf(if (pending != null) PENDING else IMPORTED, uuid)
        if (from.exists()) from.copyTo(configOf(PENDING, copy).apply { parentFile!!.mkdirs() })
        store.putPending(record.copy(uuid = copy, updatedAt = 0))
        copy
    }

    override suspend fun commit(uuid: UUID, callback: IFetchObserver?) = locked {
        val record = store.pending(uuid) ?: throw notFound(uuid)
        val pendingFile = configOf(PENDING, uuid)
        var fetched = record
        // URL profiles are fetched again at commit, and any usage header updates the record; other
        // types must already have a pending file.
        val text = if (record.type == Profile.Type.Url) {
            callback?.updateStatus(FetchStatus(FetchStatus.Action.FetchConfiguration, listOf(record.source), 0, 1))
            val (body, info) = fetch(record.source)
            fetched = info?.let { record.withUserInfo(it) } ?: record
            body
        } else {
            if (!pendingFile.exists()) throw IOException("profile ${record.name} has no configuration file")
            pendingFile.readText()
        }
        callback?.updateStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(record.name), 0, 1))
        // If validate throws, nothing has been written yet, so the pending copy and any imported
        // profile stay as they were.
        Clash.validate(text)

        // The file is written before the record moves, and the pending directory is removed last.
        // A failure in between leaves the pending record in place for another commit.
        configOf(IMPORTED, uuid).apply { parentFile!!.mkdirs() }.writeText(text)
        store.importPending(fetched.copy(updatedAt = System.currentTimeMillis()))
        pendingFile.parentFile!!.deleteRecursively()
        Intents.broadcast(context, Intents.ACTION_PROFILE_CHANGED)
    }

    override suspend fun release(uuid: UUID) = locked {
        store.deletePending(uuid)
        // Only the pending state is removed; an imported profile with the same uuid is untouched.
        // No broadcast is sent, because the core reads imported files only.
        configOf(PENDING, uuid).parentFile!!.deleteRecursively()
        Unit
    }

    override suspend fun delete(uuid: UUID) = locked {
        store.deletePending(uuid)
        // deleteImported also drops the profile's kept picks. Deleting the active profile leaves
        // none active, so ClashService's next load stops the service.
        store.deleteImported(uuid)
        configOf(PENDING, uuid).parentFile!!.deleteRecursively()
        configOf(IMPORTED, uuid).parentFile!!.deleteRecursively()
        Intents.broadcast(context, Intents.ACTION_PROFILE_CHANGED)
    }

    /** Edits the pending copy, making one from the imported profile if there is none yet. */
    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) = locked {
        // For example, patching an imported profile that has no pending copy copies its
        // config.yaml into pending/<uuid>, overwriting any file there. A pending record is then
        // made from the imported one, which stays unchanged until commit.
        val base = store.pending(uuid) ?: store.imported(uuid)?.also {
            val imported = configOf(IMPORTED, uuid)
            if (imported.exists()) imported.copyTo(configOf(PENDING, uuid).apply { parentFile!!.mkdirs() }, true)
        } ?: throw notFound(uuid)
        store.putPending(base.copy(name = name, source = source, interval = interval))
    }

    /** Fetches an imported URL profile again and replaces its configuration once verified. */
    override suspend fun update(uuid: UUID) = locked {
        val record = store.imported(uuid) ?: throw notFound(uuid)
        // Other types have nothing to refetch, so the call returns with no change and no
        // broadcast.
        if (record.type != Profile.Type.Url) return@locked
        val (text, info) = fetch(record.source)
        Clash.validate(text)
        // updateImported leaves the active flag alone, so refreshing the active profile keeps it
        // active and the broadcast makes the core reload it.
        configOf(IMPORTED, uuid).writeText(text)
        store.updateImported((info?.let { record.withUserInfo(it) } ?: record).copy(updatedAt = System.currentTimeMillis()))
        Intents.broadcast(context, Intents.ACTION_PROFILE_CHANGED)
    }

    // When both states exist, the fields come from the pending copy, and the flags report which
    // states are present.
    override suspend fun queryByUUID(uuid: UUID): Profile? = locked {
        val imported = store.imported(uuid)
        val pending = store.pending(uuid)
        (pending ?: imported)?.toProfile(imported != null, pending != null, store.activeUuid() == uuid)
    }

    /** Imported profiles first, in the order they were added, then profiles not yet imported. */
    override suspend fun queryAll(): List<Profile> = locked {
        val active = store.activeUuid()
        val pending = store.allPending().associateBy { it.uuid }
        val imported = store.allImported()
        // A profile in both states shows its pending copy's fields but is flagged imported;
        // pending-only profiles are never reported active.
        imported.map { (pending[it.uuid] ?: it).toProfile(true, it.uuid in pending, it.uuid == active) } +
            pending.values.filter { p -> imported.none { it.uuid == p.uuid } }.map { it.toProfile(false, true, false) }
    }

    override suspend fun queryActive(): Profile? = locked {
        val uuid = store.activeUuid() ?: return@locked null
        // Reads the imported record even when a pending copy exists, so the result matches the
        // configuration the core runs.
        store.imported(uuid)?.toProfile(true, store.pending(uuid) != null, true)
    }

    /** Only an imported profile can be active; the core service reloads on the broadcast. */
    override suspend fun setActive(profile: Profile) = locked {
        // An unknown or pending-only uuid is ignored, with no broadcast.
        if (store.imported(profile.uuid) == null) return@locked
        store.setActive(profile.uuid)
        Intents.broadcast(context, Intents.ACTION_PROFILE_CHANGED)
    }

    /** The imported configuration text of the active profile, or null when none is active. */
    suspend fun activeConfiguration(): String? = locked {
        store.activeUuid()?.let { configOf(IMPORTED, it) }?.takeIf { it.exists() }?.readText()
    }

    /** The picks kept for the active profile, group name to proxy name. */
    suspend fun activeSelections(): Map<String, String> = locked {
        store.activeUuid()?.let { store.selections(it) } ?: emptyMap()
    }

    /** Keeps [name] as the pick of [group] in the active profile, for the core's next load of it. */
    suspend fun keepSelection(group: String, name: String) = locked {
        // With no active profile, the pick is dropped.
        store.activeUuid()?.let { store.putSelection(it, group, name) }
        Unit
    }

    // The Mutex is not reentrant, so a block run here must not call another public method of this
    // class.
    private suspend fun <T> locked(block: suspend () -> T): T = lock.withLock {
        withContext(Dispatchers.IO) { block() }
    }

    // For example, configOf(PENDING, u) is <filesDir>/pending/<u>/config.yaml; any other state
    // string maps to the imported directory.
    private fun configOf(state: String, uuid: UUID) = File(context.profileDir(uuid, state == PENDING), "config.yaml")

    private fun notFound(uuid: UUID) = IllegalArgumentException("no profile $uuid")

    /** The body of [url] and its subscription-userinfo header, if any. */
    private fun fetch(url: String): Pair<String, String?> {
        val request = Request.Builder().url(url).build()
        // Blocks the calling thread, which is the IO dispatcher for every caller here.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
            return response.body!!.string() to response.header("subscription-userinfo")
        }
    }

    /** Applies "upload=1; download=2; total=3; expire=4" (expire in seconds) to the record. */
    private fun ProfileStore.Record.withUserInfo(header: String): ProfileStore.Record {
        // Example: for "upload=1; download=2.5; total=3; expire=4", each part splits at its first
        // '=', and keys are trimmed and lowercased. Values parse as decimals and are truncated,
        // giving upload 1, download 2, total 3 and expire 4000 ms. Parts with no '=' or a
        // non-numeric value are skipped and keep the old field. A repeated key keeps its last
        // value.
        val fields = header.split(";").mapNotNull {
            val (key, value) = it.split("=", limit = 2).takeIf { kv -> kv.size == 2 } ?: return@mapNotNull null
            value.trim().toBigDecimalOrNull()?.let { number -> key.trim().lowercase() to number.toLong() }
        }.toMap()
        return copy(
            upload = fields["upload"] ?: upload,
            download = fields["download"] ?: download,
            total = fields["total"] ?: total,
            expire = fields["expire"]?.times(1000) ?: expire,
        )
    }

    private fun ProfileStore.Record.toProfile(imported: Boolean, pending: Boolean, active: Boolean) = Profile(
        uuid = uuid,
        name = name,
        type = type,
        source = source,
        active = active,
        interval = interval,
        upload = upload,
        download = download,
        total = total,
        expire = expire,
        updatedAt = updatedAt,
        imported = imported,
        pending = pending,
    )

    private companion object {
        const val PENDING = "pending"
        const val IMPORTED = "imported"

        // The lock is in the companion object, so it is shared by every ProfileManager, including
        // the separate ones that ClashService and ClashManager create.
        val lock = Mutex()
        // A single client serves every fetch, with longer timeouts than ApiClient's.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
