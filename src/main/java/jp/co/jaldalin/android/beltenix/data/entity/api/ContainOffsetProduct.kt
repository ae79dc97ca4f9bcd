/*
 * Pairs a fixed NextOffset with a mutable, reassignable list of Product.ListItem entries.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ContainOffsetProduct(val next: NextOffset, var products: MutableList<Product.ListItem>)
