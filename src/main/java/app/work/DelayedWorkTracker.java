/*
 * Holds the two objects given to its constructor and a new empty HashMap, plus a static string
 * derived from its name.
 */
package app.work;

import C6.c_2;

import U1.m_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String d = m_2.h("DelayedWorkTracker");
    public final b_2 a;
    public final c_2 b;
    public final HashMap c;

    public DelayedWorkTracker(b_2 scheduler, c_2 runner) {
        this.a = scheduler;
        this.b = runner;
        this.c = new HashMap();
    }
}
