/*
 * The constructor ignores all five arguments and keeps no state.
 */
package d2;

import javax.inject.Provider;

/**
 * What n0_2 builds. Only its constructor is called.
 */
public final class m0_2 {
    public m0_2(f2.a_2 a, f2.a_2 b, e_2 c, t0_2 d, Provider e) {
    }
}
