package com.facebook.appevents;

/**
 * A Runnable whose task is picked by an int. Kinds 6 and 7 are posted when an activity resumes
 * and pauses; no work for them is known.
 */
public final class i_2 implements Runnable {

    public final int a;

    /**
     * Any int is accepted, and no range is checked.
     */
    public i_2(int a) {
        this.a = a;
    }

    @Override
    public void run() {
    }
}
