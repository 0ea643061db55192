/*
 * Lists the user's own products in a RecyclerView, showing each item's image, its title and a
 * selected marker. ListAdapter diffs submitted lists with DiffUtilCallback and calls
 * onBindViewHolder for changed rows. That passes the item to ViewHolder.bind, which fills the row
 * and sends taps to onProductClicked with the row's position.
 */
package beldeno.app.tabdeel.ui.old.products.adapter

import beldeno.app.tabdeel.databinding.LayoutOwnItemsAdapterBinding
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.DiffUtilCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * Clicks report the holder's current position, which stays right after the list changes without a
 * rebind.
 */
class OwnProductAdapter(
    private val onProductClicked: (Product, position: Int) -> Unit
) :
    ListAdapter<Product, OwnProductAdapter.ViewHolder>(DiffUtilCallback()) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutOwnItemsAdapterBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)

    }

    inner class ViewHolder(private val binding: LayoutOwnItemsAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product,position: Int) {
            // Both branches set visibility because holders are recycled; without the GONE case, a
            // row reused from a selected item would keep showing the marker.
            if (item.selected) binding.imageViewSelected.visibility = View.VISIBLE
            else binding.imageViewSelected.visibility= View.GONE

            // Coil loads the image asynchronously into this ImageView, so the picture can appear
            // after the row is already on screen.
            binding.layoutOwnItemsProductImage.load(item.imageUrl)
            binding.layoutOwnItemsTextViewTitle.text = item.title

            // The listener keeps this bind's item but reads bindingAdapterPosition only at click
            // time; that value is NO_POSITION (-1) if the holder was removed before the tap.
            binding.root.setOnClickListener {
                onProductClicked(item,bindingAdapterPosition)
            }
        }


    }


}
