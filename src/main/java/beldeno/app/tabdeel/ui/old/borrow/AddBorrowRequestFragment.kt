/*
 * Shows a borrow-request form and passes its text to AddBorrowViewModel. The binding is inflated
 * in onCreateView, the submit listener is attached in onViewCreated, and the binding is cleared in
 * onDestroyView, so view access works only between those callbacks. On submit, the text goes to
 * the view model and the fragment leaves the screen at once.
 */
package beldeno.app.tabdeel.ui.old.borrow

import beldeno.app.tabdeel.databinding.FragmentAddBorrowRequesBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBorrowRequestFragment : Fragment() {
    private var _binding: FragmentAddBorrowRequesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: FragmentAddBorrowRequesBinding
        get() = _binding!!
    private val viewModel: AddBorrowViewModel by viewModel()

    private fun initViews() {
        binding.fragmentAddBorrowRequestSubmit.setOnClickListener {
            submitBorrowRequest()
        }
    }

    private fun submitBorrowRequest() {
        val request = binding.fragmentAddBorrowRequestEditTextRequest.text.toString()
        viewModel.addBorrow(request)
        // addBorrow only launches a coroutine, so this navigation happens before the request
        // completes.
        findNavController().navigateUp()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddBorrowRequesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
