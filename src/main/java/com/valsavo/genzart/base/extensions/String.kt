/*
 * Returns true for empty or whitespace-only strings.
 */
package com.valsavo.genzart.base.extensions

fun String.isEmptyOrBlank(): Boolean {
    return this.isEmpty() || this.isBlank()
}
