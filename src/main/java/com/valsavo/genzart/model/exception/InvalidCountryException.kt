/*
 * Signals an invalid country as an IllegalStateException with a fixed message.
 */
package com.valsavo.genzart.model.exception

class InvalidCountryException : IllegalStateException("Country is invalid")
