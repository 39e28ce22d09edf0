/*
 * Checks the start and stop lifecycle of BaseServiceRun through Service, whose run() counts calls,
 * publishes its thread through a SyncObject and parks until done is set or, unless ignoreInterrupt
 * is set, the thread is interrupted. Tests call worker.get() to wait for run() to begin. Before a
 * restart they put in a fresh SyncObject, so the next get() waits for the new run instead of
 * returning the old thread.
 */
package com.melvavio.service.common;

import org.junit.Test;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import static org.junit.Assert.*;

public class BaseServiceRunTest {

    static class Service extends BaseServiceRun {
        volatile SyncObject<Thread> worker = new SyncObject<>();
        final AtomicInteger runs = new AtomicInteger();
        /**
         * When true, run() keeps looping after an interrupt, acting as a worker that will not
         * stop; only done ends it then.
         */
        volatile boolean ignoreInterrupt;
        volatile boolean done;

        Service() {
            super("test-service");
        }

        @Override
        protected void run() {
            runs.incrementAndGet();
            worker.set(Thread.currentThread());
            // parkNanos keeps the interrupt flag, so an interrupted worker stays marked as such
            while (!done && (ignoreInterrupt || !Thread.currentThread().isInterrupted())) {
                // 1,000,000 ns is one millisecond, so done and the interrupt flag are rechecked
                // about every millisecond.
                LockSupport.parkNanos(1000000);
            }
        }
    }

    @Test
    public void startRunsOnNamedThreadStopsAndStartsAgain() throws Exception {
        Service service = new Service();
        service.start();
        // A second start() while running is expected to add no thread, which the runs count of 1
        // below confirms.
        service.start();
        Thread first = service.worker.get();
        assertEquals("test-service", first.getName());
        assertTrue(service.isRunning());

        service.stop();
        assertFalse(service.isRunning());
        // This worker ends on interrupt, so stop() is expected to wait until the thread has
        // finished.
        assertFalse(first.isAlive());
        assertEquals("start() twice gives one thread", 1, service.runs.get());

        service.worker = new SyncObject<>();
        service.start();
        Thread second = service.worker.get();
        assertNotSame(first, second);
        assertTrue(service.isRunning());
        service.stop();
    }

    @Test
    public void startRunsAgainAfterRunReturns() throws Exception {
        Service service = new Service();
        service.done = true;
        service.start();
        service.worker.get().join(10000);
        assertFalse(service.isRunning());

        service.worker = new SyncObject<>();
        service.start();
        service.worker.get().join(10000);
        assertEquals(2, service.runs.get());
    }

    @Test
    public void stopReturnsAfterStopWaitWhenRunIgnoresInterrupt() throws Exception {
        Service service = new Service();
        service.ignoreInterrupt = true;
        // Because this worker ignores the interrupt, stop() can only return by giving up after
        // this wait.
        service.setStopWait(100);
        service.start();
        Thread worker = service.worker.get();

        long begin = System.nanoTime();
        service.stop();
        long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - begin);
        assertTrue("stop() took " + took + " ms", took < 4000);
        assertTrue(worker.isAlive());
        assertFalse(service.isRunning());

        // Setting done lets the still-running loop exit, so the thread does not outlive the test.
        service.done = true;
        worker.join(10000);
    }

    @Test
    public void workerInterruptedElsewhereCountsAsStopped() throws Exception {
        Service service = new Service();
        service.ignoreInterrupt = true;
        service.start();
        Thread first = service.worker.get();
        first.interrupt();
        // The worker is still alive, yet an interrupted worker is expected to count as not
        // running, and start() below to launch a new thread.
        assertFalse(service.isRunning());

        service.worker = new SyncObject<>();
        service.start();
        assertNotSame(first, service.worker.get());
        assertEquals(2, service.runs.get());

        service.done = true;
        service.stop();
        first.join(10000);
    }
}
