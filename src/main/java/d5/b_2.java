package d5;

import android.content.Context;

import b5.c0_2;

public final class b_2 implements c0_2 {

    private final c0_2 a;

    public b_2(c0_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        // Reads the context anew on every call, so each call builds a new a_2.
        Context context = (Context) a.a();
        return new a_2(context);
    }
}
