/*
 * Names three kinds of size table, each tied to a fixed string value.
 */
package com.valsavo.genzart.model.product.size

enum class ProductSizeTableType( val value:String) {
    YOURSELF("measure_yourself"),
    PRODUCT("product_measure"),
    INTERNATIONAL("international")
}
