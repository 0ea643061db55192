/*
 * Holds two mutable Product references, userProduct and myProduct, as one pair.
 */
package beldeno.app.tabdeel.model

import beldeno.app.tabdeel.model.product.Product

class MatchedEntity(
    var userProduct: Product,
    var myProduct: Product,
)
