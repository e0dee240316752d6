/*
 * An Activity subclass that adds nothing of its own to Activity.
 */
package zenlenor.weightconverter;

import android.app.Activity;

public class BaseActivity extends Activity {
}
