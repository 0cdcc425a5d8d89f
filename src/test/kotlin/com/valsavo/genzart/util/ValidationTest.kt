/*
 * Checks the validation helpers under Robolectric. validationUsername returns a Boolean, while the
 * shipping validators return normally on good input and throw a specific exception on bad input.
 * The first test pins the Robolectric SDK level to 35.
 */
package com.valsavo.genzart.util

import android.os.Build
import com.valsavo.genzart.model.exception.InvalidAddressException
import com.valsavo.genzart.model.exception.InvalidCityException
import com.valsavo.genzart.model.exception.InvalidCountryException
import com.valsavo.genzart.model.exception.InvalidEmailException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun runsOnAndroidSdk35() {
        assertEquals(35, Build.VERSION.SDK_INT)
    }

    @Test
    fun usernameTakesThreeToSixteenLettersDigitsOrUnderscores() {
        assertTrue(validationUsername("user_01"))
        assertFalse(validationUsername("ab"))
        assertFalse(validationUsername("user.name"))
        assertFalse(validationUsername("a".repeat(17)))
    }

    @Test
    fun shippingFieldsRejectBlankValuesAndOtherCountries() {
        // The valid calls come first and must simply not throw. The country check accepts US and
        // rejects DE and null.
        validationEmail("buyer@mail.example")
        validationCountry("US")
        validationCity("Austin")
        validationAddress("1 Main St")
        assertFails<InvalidEmailException> { validationEmail("buyer@") }
        assertFails<InvalidEmailException> { validationEmail(" ") }
        assertFails<InvalidCountryException> { validationCountry("DE") }
        assertFails<InvalidCountryException> { validationCountry(null) }
        assertFails<InvalidCityException> { validationCity("  ") }
        assertFails<InvalidAddressException> { validationAddress("") }
    }

    /**
     * Inline and reified, so the catch can test e is E, and a wrong throwable fails with its text
     * in the message. A block that throws nothing falls through to the AssertionError, which is
     * thrown outside the try and so is not caught.
     */
    private inline fun <reified E : Throwable> assertFails(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${E::class.simpleName}, got $e", e is E)
            return
        }
        throw AssertionError("expected ${E::class.simpleName}")
    }
}
