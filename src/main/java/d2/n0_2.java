package d2;

import javax.inject.Provider;

/**
 * Provider that builds a new m0_2 on every get. The first four providers are resolved and cast at
 * each call, while the fifth is passed on unresolved, so m0_2 can resolve it later or repeatedly.
 */
public final class n0_2 implements Provider {

    private final Provider a;
    private final Provider b;
    private final Provider c;
    private final Provider d;
    private final Provider e;

    public n0_2(Provider a, Provider b, Provider c, Provider d, Provider e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static n0_2 a(Provider a, Provider b, Provider c, Provider d, Provider e) {
        return new n0_2(a, b, c, d, e);
    }

    /**
     * Casts c and d to e_2 and t0_2; an object of another type fails with ClassCastException here.
     */
    public static m0_2 c(f2.a_2 a, f2.a_2 b, Object c, Object d, Provider e) {
        return new m0_2(a, b, (e_2) c, (t0_2) d, e);
    }

    @Override
    public m0_2 get() {
        return c(
                (f2.a_2) a.get(),
                (f2.a_2) b.get(),
                c.get(),
                d.get(),
                e
        );
    }
}
