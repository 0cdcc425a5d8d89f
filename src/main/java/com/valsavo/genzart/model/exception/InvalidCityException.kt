/*
 * Signals an invalid city as an IllegalStateException with a fixed message.
 */
package com.valsavo.genzart.model.exception

class InvalidCityException : IllegalStateException("City is invalid")
