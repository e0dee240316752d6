// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** An ad error: a code and a message. */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + " Message: " + message + " }";
    }
}
