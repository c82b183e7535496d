/*
 * Describes one provider as listed by queryProviders; updateProvider takes its type and name back.
 */
package com.github.kr328.clash.core.model

/** A proxy or rule provider of the loaded profile; [updatedAt] in ms, 0 if never updated. */
data class Provider(
    val name: String,
    val type: Type,
    val vehicleType: String,
    val updatedAt: Long,
) {
    enum class Type {
        Proxy, Rule
    }
}
