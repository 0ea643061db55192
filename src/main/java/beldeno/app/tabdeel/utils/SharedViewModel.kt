/*
 * ViewModel that holds a selected Product and MatchedEntity as plain nullable fields, so changes
 * to them are not observable.
 */
package beldeno.app.tabdeel.utils

import beldeno.app.tabdeel.model.MatchedEntity
import beldeno.app.tabdeel.model.product.Product
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var product: Product? = null
    var matchedEntity: MatchedEntity? = null
}
