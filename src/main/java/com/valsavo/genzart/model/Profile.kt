package com.valsavo.genzart.model

import java.util.Date

/**
 * @property id unique user id
 * @property displayName user's full name
 * @property lastPlatform platform the user last used
 * @property registeredSince time when user was registered
 * @property username name given by user
 */
data class Profile(
    val id: String = "",
    val displayName: String = "",
    val lastPlatform: String = "",
    val registeredSince: Date = Date(),
    val username: String = ""
)
