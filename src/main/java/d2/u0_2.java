package d2;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that builds a new t0_2 on every get from a Context, a String and an int, each taken
 * from its own provider at call time.
 */
public final class u0_2 implements Provider {

    private final Provider a;
    private final Provider b;
    private final Provider c;

    public u0_2(Provider a, Provider b, Provider c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static u0_2 a(Provider a, Provider b, Provider c) {
        return new u0_2(a, b, c);
    }

    public static t0_2 c(Context a, String b, int c) {
        return new t0_2(a, b, c);
    }

    @Override
    public t0_2 get() {
        return c(
                (Context) a.get(),
                (String) b.get(),
                (Integer) c.get()
        );
    }
}
