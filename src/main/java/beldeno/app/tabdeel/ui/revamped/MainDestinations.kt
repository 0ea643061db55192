/*
 * Fixed set of screens, each a singleton object carrying the route string passed to the sealed
 * parent.
 */
package beldeno.app.tabdeel.ui.revamped

/**
 * Some route strings differ from the object names, e.g. Chats uses "Chat" and MapFragment "Map",
 * so match on route.
 */
sealed class MainDestinations (var route: String){
    object Discover: MainDestinations("Discover")
    object Chats: MainDestinations("Chat")
    object Profile: MainDestinations("Profile")
    object AddProduct: MainDestinations("AddProduct")
    object OfferProduct: MainDestinations("Offer")
    object MapFragment: MainDestinations("Map")
    object ProductDetails: MainDestinations("ProductDetails")
    object MyProducts: MainDestinations("MyProducts")
    object EditProduct: MainDestinations("EditProduct")
    object EditProductImage: MainDestinations("EditProductImage")
    object Conversation: MainDestinations("Conversation")
}
