/*
 * Runs the subclass's run() body on a named background thread that start() creates. stop()
 * interrupts that thread, joins it for up to stopWait milliseconds and then drops the reference.
 * run() ends only if it returns or reacts to the interrupt.
 */
package com.melvavio.service.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseServiceRun {

    private static final Logger logger = LoggerFactory.getLogger(BaseServiceRun.class);
    /**
     * Milliseconds that stop() waits in join; the default is 5000.
     */
    private int stopWait = 5 * 1000;
    private Thread thread = null;
    private String name = null;

    public BaseServiceRun(String name) {
        this.name = name;
    }

    /**
     * 设置停止时等待时间
     * @param stopWait
     */
    public void setStopWait(int stopWait) {
        this.stopWait = stopWait;
    }

    public void start() {
        if (isRunning()) return;
        thread = new Thread(this::run, name);
        thread.start();
    }

    public void stop() {
        logger.info("{} stop ... ", name);
        if (isRunning()) {
            thread.interrupt();
            try {
                thread.join(stopWait);
            } catch (InterruptedException e) {
                // Restores the caller's interrupt flag, because catching InterruptedException
                // clears it.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        logger.info("{} stopped", name);
    }

    public boolean isRunning() {
        if (thread == null) return false;
        // An interrupted or finished thread counts as stopped and its reference is cleared, so a
        // later start() creates a new thread.
        if (thread.isInterrupted() || !thread.isAlive()) {
            thread = null;
            return false;
        }
        return true;
    }

    abstract protected void run();
}
