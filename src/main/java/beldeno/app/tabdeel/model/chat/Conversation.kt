/*
 * Conversation record holding participant ids, a timestamp and the products involved.
 */
package beldeno.app.tabdeel.model.chat

import beldeno.app.tabdeel.model.product.Product

import com.google.firebase.Timestamp

import com.google.firebase.firestore.Exclude

data class Conversation(
    var users: List<String>? = null,
    var timeStamp: Timestamp? = null,
    var products: List<Product>? = null,


    @get:Exclude
    var myProduct: Product? = null,

    @get:Exclude
    var userProduct: Product? = null,

    @get:Exclude
    var conversationId: String? = null
)
