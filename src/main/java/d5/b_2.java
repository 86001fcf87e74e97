package d5;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that builds a new a_2 from the Context given by its provider on each get, with no
 * caching.
 */
public final class b_2 implements Provider {

    private final Provider a;

    public b_2(Provider provider) {
        this.a = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) a.get();
        return new a_2(context);
    }
}
