/*
 * Lists mockup file types with their string value; JPG ("jpg") is the only one.
 */
package com.valsavo.genzart.network.dto.mockup

enum class MockupFileType(val value: String) {
    JPG("jpg")
}
