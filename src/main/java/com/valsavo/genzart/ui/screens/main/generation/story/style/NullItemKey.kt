/*
 * Ignores its argument and always returns null, whatever item is passed.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

private fun NullItemKey(item: Any?) = null
