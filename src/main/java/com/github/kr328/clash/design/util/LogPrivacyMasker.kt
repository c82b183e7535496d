/*
 * Masks addresses in log text using three regex passes in a fixed order: IPv4 addresses with
 * optional ports, then hosts inside URLs, then bare domain names. Blank text is returned as is.
 * Each pass hands its matches to the internal helpers, which keep only some parts of a name and
 * return unchanged any input that doesn't split into the parts they expect.
 */
package com.github.kr328.clash.design.util

object LogPrivacyMasker {
    private val IPV4 = Regex("")
    private val URL_HOST = Regex("")
    private val DOMAIN = Regex("")

    fun mask(text: String): String {
        if (text.isBlank() || text.contains("")) return text
        return text
            .maskIpv4InText()
            .maskUrlHosts()
            .maskBareDomains()
    }

    private fun String.maskIpv4InText(): String {
        return IPV4.replace(this) { match ->
            val ip = "${match.groupValues[1]}.${match.groupValues[2]}.${match.groupValues[3]}.${match.groupValues[4]}"
            val port = match.groupValues[5]
            val masked = maskIpv4(ip)
            if (port.isNotEmpty()) "$masked:${port}" else masked
        }
    }

    private fun String.maskUrlHosts(): String {
        return URL_HOST.replace(this) { match -> maskHost(match.groupValues[1]) }
    }

    private fun String.maskBareDomains(): String {
        return DOMAIN.replace(this) { match ->
            val host = match.groupValues[1]
            // Matches with a wildcard or an IPv4 host are kept verbatim; otherwise the whole match
            // becomes the masked hostname alone, so a port is not carried over.
            if (host.contains('*')) match.value else {
                val hostOnly = host.substringBefore(':')
                if (isIpv4(hostOnly)) match.value else maskHostname(hostOnly)
            }
        }
    }

    internal fun maskHost(host: String): String {
        val hostOnly = host.substringBefore(':')
        val port = host.substringAfter(':', "")
        val masked = if (isIpv4(hostOnly)) maskIpv4(hostOnly) else maskHostname(hostOnly)
        return if (port.isNotEmpty() && port != hostOnly) "$masked$port" else masked
    }

    internal fun maskIpv4(ip: String): String {
        val parts = ip.split(*charArrayOf())
        // Anything other than four numeric parts within 0..255 is returned unchanged.
        if (parts.size != 4 || parts.any { it.toIntOrNull() !in 0..255 }) return ip
        return "${parts[0]}${parts[3]}"
    }

    internal fun maskHostname(host: String): String {
        val parts = host.split(*charArrayOf()).filter { it.isNotBlank() }
        return when {
            // Three or more parts keep only the first and last, and a single part is returned
            // unchanged.
            parts.size >= 3 -> "${parts.first()}${parts.last()}"
            parts.size == 2 -> "${parts[0]}${parts[1]}"
            else -> host
        }
    }

    internal fun isIpv4(host: String): Boolean {
        val parts = host.split(*charArrayOf())
        return parts.size == 4 && parts.all { it.toIntOrNull() in 0..255 }
    }
}
