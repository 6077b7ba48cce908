// Stand-in for a multi-role holder class: s is the delegate its role works through (a system
// channel's plugin, or the EditText of the emoji role).
package com.google.android.gms.internal.measurement;

public final class P1 {
    public final Object s;

    public P1(Object delegate) {
        this.s = delegate;
    }
}
