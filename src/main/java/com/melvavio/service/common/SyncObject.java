/*
 * Passes a value between threads: get waits on a private lock until set stores a non-null value
 * and wakes every waiter.
 */
package com.melvavio.service.common;

/**
 * 调用get方法时若对象尚未设置则阻塞等待，
 * 其他线程调用set设置对象后唤醒被阻塞的线程
 * @param <T>
 */
public class SyncObject<T> {

    final private Object lock = new Object();
    private T object = null;

    public T get() throws InterruptedException {
        return get(0);
    }

    public T get(long time) throws InterruptedException {
        synchronized (lock) {
            while (null == object) {
                lock.wait(time);
                // With a positive timeout only one wait is made, so get may return null after a
                // timeout or a spurious wakeup.
                if (time > 0) break;
            }
        }
        return object;
    }

    public void set(T object) {
        synchronized (lock) {
            this.object = object;
            lock.notifyAll();
        }
    }
}
