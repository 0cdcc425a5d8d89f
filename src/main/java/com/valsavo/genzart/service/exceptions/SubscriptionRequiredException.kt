package com.valsavo.genzart.service.exceptions

/**
 * Exception occurred when a subscription is required
 */
class SubscriptionRequiredException : Exception()
