/*
 * The constructor ignores the context and keeps no state.
 */
package d5;

import android.content.Context;

/**
 * What b_2 builds. Only its constructor is called.
 */
public final class a_2 {
    public a_2(Context context) {
    }
}
