/*
 * Describes one entry by name, size, modification time and directory flag.
 */
package com.github.kr328.clash.design.model

data class File(
    val name: String,
    val size: Long,
    val lastModified: Long,
    val isDirectory: Boolean,
)
