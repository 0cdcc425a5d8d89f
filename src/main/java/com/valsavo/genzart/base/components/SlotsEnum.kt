/*
 * Defines two constants, Main and Dependent, with no properties or behaviour.
 */
package com.valsavo.genzart.base.components

enum class SlotsEnum {
    Main,
    Dependent,
}
