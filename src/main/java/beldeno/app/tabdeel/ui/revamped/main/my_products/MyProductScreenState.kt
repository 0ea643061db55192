/*
 * The screen modes that MyProductsViewModel switches the my-products UI between.
 */
package beldeno.app.tabdeel.ui.revamped.main.my_products

enum class MyProductScreenState
{
    LOADING,
    LIST,
    ADD_PRODUCT,
    EDIT_PRODUCT_T,
    DELETE_ALERT,
    PRODUCT_DETAILS
}
