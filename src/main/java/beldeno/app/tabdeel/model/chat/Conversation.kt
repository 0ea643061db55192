package beldeno.app.tabdeel.model.chat

import beldeno.app.tabdeel.model.product.Product

import o9.r_2 as Timestamp

import wa.k_2

data class Conversation(
    var users: List<String>? = null,
    var timeStamp: Timestamp? = null,
    var products: List<Product>? = null,


    @get:k_2
    var myProduct: Product? = null,

    @get:k_2
    var userProduct: Product? = null,

    @get:k_2
    var conversationId: String? = null
)
