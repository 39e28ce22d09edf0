/*
 * Checks that SyncObject.get() blocks until another thread calls set(), that one set() releases
 * every blocked reader, and that the timed get() returns null when nothing arrives.
 */
package com.melvavio.service.common;

import org.junit.Test;

import static org.junit.Assert.*;

public class SyncObjectTest {

    @Test
    public void getBlocksUntilAnotherThreadSets() throws Exception {
        SyncObject<String> sync = new SyncObject<>();
        new Thread(() -> {
            try {
                // The delay makes it likely that get() is already blocked when set() runs.
                Thread.sleep(200);
            } catch (InterruptedException ignore) { }
            sync.set("value");
        }).start();
        assertEquals("value", sync.get());
    }

    @Test
    public void oneSetWakesEveryWaiter() throws Exception {
        SyncObject<String> sync = new SyncObject<>();
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = new Thread(() -> {
                try {
                    sync.get();
                } catch (InterruptedException ignore) { }
            });
            waiters[i].start();
        }
        for (Thread waiter : waiters) {
            while (waiter.getState() != Thread.State.WAITING) Thread.sleep(10);
        }
        sync.set("value");
        for (Thread waiter : waiters) {
            waiter.join(5000);
            assertFalse(waiter.isAlive());
        }
    }

    @Test
    public void getWithTimeGivesNullWhenNothingIsSet() throws Exception {
        assertNull(new SyncObject<String>().get(50));
    }
}
