/*
 * RecyclerView diff rules for products: items match by id, so two null ids count as one item, and
 * contents compare with equals.
 */
package beldeno.app.tabdeel.utils

import beldeno.app.tabdeel.model.product.Product
import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
}
