/*
 * Writes the voice-story tab flag and the voice-to-story URL through
 * AppPreferencesDatastoreService and reads them back: the flag as the first value of its Flow, the
 * URL directly.
 */
package com.valsavo.genzart.service

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesDatastoreServiceTest {

    @Test
    fun writtenValuesAreReadBackThroughTheService() = runBlocking {
        val service = AppPreferencesDatastoreService(ApplicationProvider.getApplicationContext())
        // false is written and checked first, so the later check of true cannot pass on a value
        // left from before.
        service.setVoiceStoryTabHidden(false)
        assertFalse(service.getVoiceStoryTabHidden().first())
        service.setVoiceStoryTabHidden(true)
        service.setVoiceToStoryUrl("http://127.0.0.1/api/voice-to-story")
        assertTrue(service.getVoiceStoryTabHidden().first())
        assertEquals("http://127.0.0.1/api/voice-to-story", service.getVoiceToStoryUrl())
    }
}
