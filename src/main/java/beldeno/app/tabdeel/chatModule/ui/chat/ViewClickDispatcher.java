/*
 * Routes clicks from many views through one listener class: the constructor fixes an integer kind
 * and a target object, and onClick casts the target to the type that kind expects and runs that
 * branch. Kinds 0 to 3 forward to static click handlers on fragments, kinds 4 to 6 act on other
 * target types, and any other value falls to the default branch. The target passed in must match
 * the cast its kind uses, or onClick throws ClassCastException on the first click.
 */
package beldeno.app.tabdeel.chatModule.ui.chat;

import beldeno.app.tabdeel.ui.old.borrow.AddBorrowRequestFragment;
import beldeno.app.tabdeel.ui.old.map.MapsFragment;
import beldeno.app.tabdeel.ui.old.products.HomeFragment;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.o_2;

import d9.d_2;
import d9.k_2;
import d9.u_2;

/** Shared click listener; {@code kind} selects which target handles the click. */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values outside 0 to 6 are not rejected but run the default
     * text-visibility toggle, so a wrong kind silently does the wrong thing.
     */
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The fragment handlers are static and take the fragment plus the clicked view, so
                // this listener keeps no state beyond the target and kind.
                ChatFragment.onSendClick(((ChatFragment) (target)), view);
                break;
            }
            case 1: {
                AddBorrowRequestFragment.onSubmitClick(((AddBorrowRequestFragment) (target)), view);
                break;
            }
            case 2: {
                MapsFragment.onProceedButtonClick(((MapsFragment) (target)), view);
                break;
            }
            case 3: {
                HomeFragment.onAddProductClicked(((HomeFragment) (target)), view);
                break;
            }
            case 4: {
                o_2 picker = ((o_2) (target));
                picker.k();
                throw null;
            }
            case 5: {
                d_2 clearTextDelegate = ((d_2) (target));
                EditText editText = clearTextDelegate.i;
                // When the field is null nothing happens at all, including the follow-up q call.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.q();
                }
                break;
            }
            case 6: {
                ((k_2) (target)).u();
                break;
            }
            default: {
                u_2 passwordToggleDelegate = ((u_2) (target));
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    // Toggle between hidden and visible text, keeping the cursor position
                    PasswordTransformationMethod method = null;
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        method = PasswordTransformationMethod.getInstance();
                    }
                    textView.setTransformationMethod(method);
                    // getSelectionEnd returns -1 when the view has no selection, so the cursor is
                    // put back only for a real position.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                }
                break;
            }
        }
    }
}
