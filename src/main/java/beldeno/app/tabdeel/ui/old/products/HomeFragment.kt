/*
 * Home screen that shows other users' products in a swipe deck and lets the user skip, like or
 * super-like them on behalf of one of their own products. initViews wires the buttons and starts
 * three flow collectors: the other-products result builds the deck adapter and sets
 * userCurrentItem to the first card, while the own-products result sets mySelectedItem to the
 * first own product. Swipe callbacks index listOfOtherProducts by deck position, mark the card
 * seen, and move userCurrentItem to the next position. A right swipe or super-like can put the
 * swiped product and a MatchedEntity on the activity-scoped SharedViewModel before navigating to
 * the match screen.
 */
package beldeno.app.tabdeel.ui.old.products

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.base.BaseFragment
import beldeno.app.tabdeel.databinding.FragmentHomeBinding
import beldeno.app.tabdeel.model.MatchedEntity
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.ui.old.products.adapter.OwnProductAdapter
import beldeno.app.tabdeel.ui.old.products.adapter.ProductsAdapter
import beldeno.app.tabdeel.utils.SharedViewModel
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import beldeno.app.tabdeel.utils.swiper.SwipeDeck
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment :
    BaseFragment<FragmentHomeBinding>(),
    SwipeDeck.SwipeEventCallback,
    View.OnClickListener {

    private val productViewModel: ProductViewModel by viewModel()
    /**
     * Activity-scoped, so the same instance is reachable from other fragments of the activity
     * after navigation, unlike productViewModel, which belongs to this fragment.
     */
    private val sharedVm: SharedViewModel by activityViewModel()

    /**
     * Must be the same list passed to the deck adapter, because swipe callbacks look up products
     * here by the deck's position.
     */
    var listOfOtherProducts: List<Product>? = null
    var otherProductsAdapter: ProductsAdapter? = null
    var ownProductsAdapter: OwnProductAdapter? = null

    /**
     * Posts the three values under the "SharedBundle" result key only when superLikeCount is
     * positive; with 0 or a negative count nothing is sent.
     */
    private fun superLike(myProductImage: String, userProductImage: String, ownerId: String, superLikeCount: Int) {
        if (superLikeCount > 0) {
            val bundle = bundleOf(
                "myProductImage" to myProductImage,
                "userProductImage" to userProductImage,
                "ownerId" to ownerId
            )
            parentFragmentManager.setFragmentResult("SharedBundle", bundle)
        }
    }


    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        // attachToParent is ignored and false is always passed, because the fragment framework
        // adds the returned root view itself.
        return FragmentHomeBinding.inflate(inflater, parent, false)
    }

    /**
     * setUser runs before the subscriptions start, and subscribeToOwnProductsResponse also
     * requests the product load after its collector is launched.
     */
    private fun initViews() {
        binding.fragmentHomeAddProduct.setOnClickListener(::onAddProductClicked)
        productViewModel.setUser()
        binding.fragmentHomeRightSwipe.setOnClickListener(this)
        binding.fragmentHomeLeftSwipe.setOnClickListener(this)
        binding.fragmentHomeSuperLike.setOnClickListener(this)
        setupOwnProductsRecyclerView()
        subscribeToOthersProductsResponse()
        subscribeToOwnProductsResponse()
        subscribeToUserDataResponse()
    }

    private fun onAddProductClicked(view: View) {
        findNavController().navigate(R.id.action_mainFragment_to_addProductFragment)
    }

    private fun setupOwnProductsRecyclerView() {
    }

    /**
     * With an empty list, userCurrentItem keeps whatever value it had before. Each successful
     * result replaces both the stored list and the adapter.
     */
    private fun setupSwipeView(list: List<Product>) {
        if (list.isNotEmpty()){
            productViewModel.userCurrentItem = list[0]
        }
        listOfOtherProducts = list
        otherProductsAdapter = ProductsAdapter(list, requireContext())

        binding.fragmentHomeSwipeView.adapter = otherProductsAdapter
        binding.fragmentHomeSwipeView.setEventCallback(this)
    }

    private fun subscribeToOthersProductsResponse() {
        // The collector is tied to the view's lifecycle and runs only while it is at least
        // STARTED, so binding is never touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                productViewModel.otherProductsResponse.collect {
                    if (it is NetworkResponse.Success) {
                        Log.d("debugLog", "subscribeToOthersProductsResponse: ${it.data}")
                        binding.fragmentHomeProgressBar.hide()
                        // A success with null data only hides the progress bar and leaves the
                        // current deck in place.
                        it.data?.let { list -> setupSwipeView(list) }
                    } else if (it is NetworkResponse.Error) {
                        binding.fragmentHomeProgressBar.hide()
                        Toast.makeText(requireContext(), it.msg, Toast.LENGTH_LONG).show()
                        Log.d("debugLog", "subscribeToOthersProductsResponse: ${it.msg}")
                    } else if (it is NetworkResponse.Loading) {
                        binding.fragmentHomeProgressBar.show()
                    }
                }
            }
        }
    }

    private fun subscribeToOwnProductsResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                productViewModel.ownProductsResponse.collect {
                    if (it is NetworkResponse.Success) {
                        binding.fragmentHomeProgressBar.hide()
                        it.data?.let { list ->
                            if (list.isNotEmpty()) {
                               // The first own product becomes the selection used for likes and
                               // matches. An empty list keeps the previous selection.
                               productViewModel.mySelectedItem = list[0]
                               ownProductsAdapter?.submitList(list)

                            }
                        }
                    } else if (it is NetworkResponse.Error) {
                        binding.fragmentHomeProgressBar.hide()
                        Toast.makeText(requireContext(), it.msg, Toast.LENGTH_LONG).show()
                    } else if (it is NetworkResponse.Loading) {
                        binding.fragmentHomeProgressBar.show()
                    }
                }
            }
        }

        // Called once per view creation, after the collector coroutine has been launched.
        productViewModel.getProducts()
    }

    private fun subscribeToUserDataResponse() {
        lifecycleScope.launch {
            productViewModel.userResponse.collect {
                // A null user or a null name hides the greeting label instead of showing it.
                it?.name?.let { userName ->
                    binding.fragmentHomeUserName.text = "Hello, $userName"
                } ?: binding.fragmentHomeUserName.hide()

                // The limit is shown after toInt(), and a null limit leaves the previous text
                // unchanged.
                it?.superLikeLimit?.let { superLikeLimit ->
                    binding.fragmentHomeSuperLikeCount.text = superLikeLimit.toInt().toString()
                }
            }
        }
    }

    /**
     * The deck's touch events cause no action on this screen, and neither does running out of
     * cards.
     */
    override fun cardActionDown() {
    }

    override fun cardActionUp() {
    }

    /**
     * get throws when position is outside the list, and the catch below only logs it. The card is
     * marked seen only when both its city and id are non-null.
     */
    override fun cardSwipedLeft(position: Int) {
        try {
            val currentItem = listOfOtherProducts?.get(position)
            currentItem?.city?.let {
                currentItem.id?.let { productID ->
                    productViewModel.markProductSeen(it, currentItem)
                }
            }
            // Moves to the next card. For example, after swiping position 4 of a 5-item list,
            // getOrNull(5) sets it to null.
            productViewModel.userCurrentItem = listOfOtherProducts?.getOrNull(position + 1)
        } catch (e: Exception) {
            Log.d("debugLog", "cardSwipedLeft: ${e.message}")
        }

    }

    override fun cardSwipedRight(position: Int) {
        try {
            // The swiped product is marked as seen through markProductSeen only when both its city
            // and id are present.
            val likedProduct = listOfOtherProducts?.get(position)

            likedProduct?.city?.let {
                likedProduct.id?.let { productID ->
                    productViewModel.markProductSeen(
                        it,
                        likedProduct
                    )
                }
            }
            productViewModel.userCurrentItem = listOfOtherProducts?.getOrNull(position + 1)

            // A match exists when the selected own product already holds a like from the swiped product
            if (productViewModel.mySelectedItem != null && productViewModel.mySelectedItem?.likes != null
                && productViewModel.mySelectedItem?.likes!!.contains(likedProduct?.id)
            ) {
                // Reached only when mySelectedItem is non-null, so the !! below cannot fail.
                // matchedEntity is null if likedProduct is null.
                sharedVm.product = likedProduct
                sharedVm.matchedEntity = (likedProduct?.let {
                    MatchedEntity(likedProduct,productViewModel.mySelectedItem!!)
                })


                findNavController().navigate(R.id.action_mainFragment_to_matchFragment)
            } else if (productViewModel.mySelectedItem != null && likedProduct?.id != null) {
                Log.d("1234", "cardSwipedRight: does not contains")
                productViewModel.likeProduct(likedProduct.id!!,productViewModel.mySelectedItem!!.id!!)
            } else {
                // Reached when no own product is selected or the swiped product has no id, so
                // nothing is sent.
                Log.d("123", "cardSwipedRight: else")
            }
        } catch (e: Exception) {
            // Any failure in the swipe handling, including a bad position, is only logged, so the
            // view model keeps its earlier state.
            Log.d("debugLog", "cardSwipedRight: ${e.message}")
        }
    }

    override fun cardsDepleted() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fragmentHomeRightSwipe -> {
                // Swipes the top card with the deck's own method, passing 3500 as it stands.
                binding.fragmentHomeSwipeView.swipeTopCardRight(3500)
            }
            R.id.fragmentHomeLeftSwipe -> {
                binding.fragmentHomeSwipeView.swipeTopCardLeft(3500)
            }
            R.id.fragmentHomeSuperLike -> {
                // The tap does nothing unless both an own product is selected and a current card
                // exists.
                if (productViewModel.mySelectedItem != null && productViewModel.userCurrentItem != null) {
                    binding.fragmentHomeSwipeView.swipeTopCardRight(3500)
                    viewLifecycleOwner.lifecycleScope.launch {
                       val user = productViewModel.user()
                        // A missing or zero limit opens the limit-reached dialog. Otherwise the
                        // match screen opens and superLikeUsed is called after the navigation.
                        if (user != null && user.superLikeLimit != null && user.superLikeLimit!! > 0){
                            sharedVm.product = productViewModel.userCurrentItem
                            sharedVm.matchedEntity = (productViewModel.userCurrentItem?.let {
                                MatchedEntity(it,productViewModel.mySelectedItem!!)
                            })
                            findNavController().navigate(R.id.action_mainFragment_to_matchFragment)
                            productViewModel.superLikeUsed()
                        } else {
                            findNavController().navigate(R.id.action_mainFragment_to_superLikeLimitReachedDialog)
                        }
                    }
                }
            }
            else -> {}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that binding and viewLifecycleOwner, both used by initViews, already
        // exist.
        initViews()
    }
}
