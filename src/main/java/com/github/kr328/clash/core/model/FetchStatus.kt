/*
 * Holds fetch progress and formats it as one line.
 */
package com.github.kr328.clash.core.model

/** One step of a profile fetch, reported to the commit observer: [progress] of [max] within [action]. */
data class FetchStatus(
    val action: Action,
    val args: List<String>,
    val progress: Int,
    val max: Int,
) {
    enum class Action {
        FetchConfiguration, FetchProviders, Verifying
    }

    override fun toString(): String {
        // Example: Verifying with progress 1, max 3 and no args gives "Verifying 1/3"; trim drops
        // the space that empty args leave.
        return "$action $progress/$max ${args.joinToString(" ")}".trim()
    }
}
