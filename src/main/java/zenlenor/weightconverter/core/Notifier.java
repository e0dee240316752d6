/*
 * Static helpers that log an exception at error level, with its string form as message, and show a
 * long toast.
 */
package zenlenor.weightconverter.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Notifier {
    public static void logError(String tag, Exception ex) {
        Log.e(tag, String.valueOf(ex), ex);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
