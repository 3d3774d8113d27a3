/*
 * Keeps one AnimationThread per delay value. Each is created on first request as a daemon thread
 * and started at once, so painters with the same delay share one loop and no such thread keeps the
 * JVM alive.
 */
package com.daltevex.slider.plaf.synth;

import java.util.HashMap;

class AnimationThreads {

    public static AnimationThread getThread(int delay) {
        if (AnimationThreads.threads.containsKey(delay)) {
            return (AnimationThread) AnimationThreads.threads.get(delay);
        } else {
            return instance.createThread(delay);
        }
    }

    private AnimationThreads() {
    }

    private AnimationThread createThread(int delay) {
        AnimationThread thread = new AnimationThread(delay);
        AnimationThreads.threads.put(delay, thread);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static HashMap threads = new HashMap();

    private static AnimationThreads instance = new AnimationThreads();

}
