/*
 * Signals an invalid email as an IllegalStateException with a fixed message.
 */
package com.valsavo.genzart.model.exception

class InvalidEmailException : IllegalStateException("Email is invalid")
