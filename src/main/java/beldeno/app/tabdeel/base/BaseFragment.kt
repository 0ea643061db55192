/*
 * Base for binding-backed fragments: subclasses inflate in createView, and the binding is kept
 * only from onCreateView until onDestroyView, with visibility helpers for views.
 */
package beldeno.app.tabdeel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    abstract fun createView(inflater: LayoutInflater, container : ViewGroup?, attachToRoot: Boolean): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = createView(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment holding dead views.
        _binding = null
    }

    fun View.hide(){
        visibility = View.GONE
    }

    fun View.show(){
        visibility = View.VISIBLE
    }

    fun View.inVisible(){
        visibility = View.INVISIBLE
    }
}
