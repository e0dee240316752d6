/*
 * Hides the soft keyboard for the activity's window, using the token of whichever view has focus.
 */
package zenlenor.weightconverter.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    static public void hideKeyboard(
            Activity context
    ) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );

        View currentFocusedView = context.getCurrentFocus();
        if (currentFocusedView == null) {
            // With nothing focused, a new unattached View stands in; its window token is null, so
            // the call proceeds instead of dereferencing a null view.
            currentFocusedView = new View(context);
        }

        inputManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(),
                0
        );
    }
}
