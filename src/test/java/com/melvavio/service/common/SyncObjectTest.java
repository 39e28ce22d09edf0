package com.melvavio.service.common;

import org.junit.Test;

import static org.junit.Assert.*;

public class SyncObjectTest {

    @Test
    public void getBlocksUntilAnotherThreadSets() throws Exception {
        SyncObject<String> sync = new SyncObject<>();
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignore) { }
            sync.set("value");
        }).start();
        assertEquals("value", sync.get());
    }

    @Test
    public void getWithTimeGivesNullWhenNothingIsSet() throws Exception {
        assertNull(new SyncObject<String>().get(50));
    }
}
