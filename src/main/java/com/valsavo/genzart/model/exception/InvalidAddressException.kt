/*
 * Signals an invalid address as an IllegalStateException with a fixed message.
 */
package com.valsavo.genzart.model.exception

class InvalidAddressException : IllegalStateException("Address is invalid")
