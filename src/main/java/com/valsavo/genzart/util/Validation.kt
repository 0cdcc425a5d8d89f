package com.valsavo.genzart.util

import android.util.Patterns
import com.valsavo.genzart.model.exception.InvalidAddressException
import com.valsavo.genzart.model.exception.InvalidCityException
import com.valsavo.genzart.model.exception.InvalidCountryException
import com.valsavo.genzart.model.exception.InvalidEmailException
import kotlin.text.Regex

/**
 * Validation for address input
 *
 * @param value for validation.
 */
@Throws(InvalidAddressException::class)
fun validationAddress(value: String) {
    // Whitespace-only input counts as empty and is rejected.
    if (value.trim().isEmpty()) throw InvalidAddressException()
}

/**
 * Validation for city input
 *
 * @param value for validation.
 */
@Throws(InvalidCityException::class)
fun validationCity(value: String) {
    if (value.trim().isEmpty()) throw InvalidCityException()
}

/**
 * Validation for country input
 *
 * @param code for validation.
 */
@Throws(InvalidCountryException::class)
fun validationCountry(code: String?) {
    // Only the code "US" is accepted; any other value, null or empty string fails.
    if (code.isNullOrEmpty() || code != "US") throw InvalidCountryException()
}

/**
 * Validation for Email input
 *
 * @param email for validation.
 */
@Throws(InvalidEmailException::class)
fun validationEmail(email: String) {
    // The pattern is matched against the untrimmed email, so surrounding spaces still fail.
    if (email.trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) throw InvalidEmailException()
}

/**
 * Validation for username input
 *
 * @param username for validation.
 */
fun validationUsername(username: String): Boolean {
    val usernameRegex = Regex(USERNAME_REGEX)
    return usernameRegex.matches(username)
}

/**
 * Example: "ab" is too short and "user.name" has a dot, so both fail, while "user_01" passes.
 */
private const val USERNAME_REGEX = "^[a-zA-Z0-9_]{3,16}$"
