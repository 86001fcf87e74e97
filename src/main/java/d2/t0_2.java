/*
 * The constructor ignores its context, string and int, and keeps no state.
 */
package d2;

import android.content.Context;

/**
 * What u0_2 builds. Only its constructor is called.
 */
public final class t0_2 {
    public t0_2(Context a, String b, int c) {
    }
}
