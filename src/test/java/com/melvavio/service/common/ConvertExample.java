/*
 * Runs one conversion on a service thread, so the caller blocks only in SyncObject.get(). It gets
 * back either the converted value or the exception, which it rethrows after stopping the service.
 */
package com.melvavio.service.common;

/**
 * Example caller, not a test: converts args[0] into the class named by args[1] on a service
 * thread and hands the result back through a SyncObject.
 */
public class ConvertExample {

    public static void main(String[] args) throws Exception {
        Class<?> type = Class.forName(args[1]);
        SyncObject<Object> result = new SyncObject<>();
        BaseServiceRun service = new BaseServiceRun("convert-example") {
            @Override
            protected void run() {
                try {
                    result.set(TypeConvert.convert(args[0], type));
                } catch (RuntimeException e) {
                    // Passing the exception as the result keeps main from waiting forever on a run
                    // that never sets a value.
                    result.set(e);
                }
            }
        };
        service.start();
        Object value = result.get();
        service.stop();
        if (value instanceof RuntimeException) throw (RuntimeException) value;
        System.out.println(value + " (" + value.getClass().getName() + ", primitive: "
                + TypeConvert.isPrimitive(type) + ")");
    }
}
