/*
 * Supplies product cards to an AdapterView from a plain list. Each card shows the product's image,
 * name, description, owner picture, owner name, location and price. getView inflates a fresh
 * LayoutProductItemBinding on every call and fills it from the item at that position. Each image
 * load falls back to a fixed drawable when the load fails.
 */
package beldeno.app.tabdeel.ui.old.products.adapter

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.databinding.LayoutProductItemBinding
import beldeno.app.tabdeel.model.product.Product
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import coil.load

class ProductsAdapter(
    private var data: List<Product>? = null,
    private var context: Context? = null,
) :
    BaseAdapter() {
/**
 * Throws NullPointerException when data is null, so a list must be passed before the view asks for
 * the count.
 */
override fun getCount(): Int = data!!.size


    override fun getItem(position: Int): Any = data!![position]

    /**
     * Ids are the positions themselves, so they change whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // If context is null, the cast of null to the non-null LayoutInflater type throws.
        val inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LayoutProductItemBinding.inflate(inflater, parent, false)
        val product = data?.get(position)
        Log.d("1234", "getView: ${product?.toString()}")
         binding.layoutProductItemProductName.text = product?.title
         binding.layoutProductItemProductDescription.text = product?.description
         binding.layoutProductItemImageView.load(product?.imageUrl) {
             error(R.drawable.baseline_broken_image_24)

         }
        binding.layoutProductItemUserImage.load(product?.userImage) {
            error(R.drawable.baseline_person_pin_24)
        }
        binding.layoutProductItemUserName.text = product?.userName
        // Concatenating nullable strings turns each missing part into the text null, so a product
        // without a city or country reads like "null, null".
        binding.layoutProductItemUserLocation.text = product?.city + ", " + product?.country
        // When price is null, toString on the null result produces the text null.
        binding.layoutProductItemPrice.text = product?.price?.toInt().toString()
        return binding.root
    }

}
