/*
 * Turns a value, in practice a String, into a char, boolean, numeric or String result chosen by a
 * target Class. convert dispatches on the target to one convertX helper. Each numeric, char and
 * boolean helper accepts only an exact String and throws a RuntimeException for any other class.
 * convertString works for any non-null object. isPrimitive tells callers which types count as
 * simple.
 */
package com.melvavio.service.common;

public class TypeConvert {

    /**
     * True for primitives, the eight wrapper classes, String and Object; false for everything
     * else, including arrays and enums.
     */
    public static boolean isPrimitive(Class<?> type) {
        if (type.isPrimitive()) return true;
        return type == String.class
                || type == Character.class
                || type == Boolean.class
                || type == Byte.class
                || type == Short.class
                || type == Integer.class
                || type == Long.class
                || type == Float.class
                || type == Double.class
                || type == Object.class;
    }

    /**
     * Primitive and boxed targets share one helper, so int.class and Integer.class both return a
     * boxed Integer; a target such as BigDecimal reaches the final throw.
     */
    public static Object convert(Object value, Class<?> dest) {
        if (dest == char.class || dest == Character.class)
            return convertCharacter(value);
        else if (dest == boolean.class || dest == Boolean.class)
            return convertBoolean(value);
        else if (dest == byte.class || dest == Byte.class)
            return convertByte(value);
        else if (dest == short.class || dest == Short.class)
            return convertShort(value);
        else if (dest == int.class || dest == Integer.class)
            return convertInt(value);
        else if (dest == long.class || dest == Long.class)
            return convertLong(value);
        else if (dest == float.class || dest == Float.class)
            return convertFloat(value);
        else if (dest == double.class || dest == Double.class)
            return convertDouble(value);
        else if (dest == String.class) return convertString(value);
        else throw new RuntimeException("typeConvert not support:" + dest);
    }

    public static Character convertCharacter(Object object) {
        // The exact class check calls getClass, so a null object throws NullPointerException
        // before any branch.
        if (String.class.equals(object.getClass())) {
            String value = (String) object;
            // Only the first character is kept, so "abc" gives 'a'; an empty string gives
            // character code 0.
            return value.length() > 0 ? value.charAt(0) : 0;
        }
        throw new RuntimeException("convertCharacter not support:" + object.getClass());
    }

    public static Byte convertByte(Object object) {
        if (String.class.equals(object.getClass())) {
            return Byte.valueOf((String) object);
        }
        throw new RuntimeException("convertCharacter not support:" + object.getClass());
    }

    public static Integer convertInt(Object object) {
        if (String.class.equals(object.getClass())) {
            // Integer.valueOf throws NumberFormatException on text like "12a" or on values beyond
            // int range, such as "3000000000".
            return Integer.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static Short convertShort(Object object) {
        if (String.class.equals(object.getClass())) {
            return Short.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static Long convertLong(Object object) {
        if (String.class.equals(object.getClass())) {
            return Long.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static Float convertFloat(Object object) {
        if (String.class.equals(object.getClass())) {
            return Float.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static Double convertDouble(Object object) {
        if (String.class.equals(object.getClass())) {
            return Double.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static Boolean convertBoolean(Object object) {
        if (String.class.equals(object.getClass())) {
            // Boolean.valueOf never throws: only "true" in any letter case gives true, so "yes" or
            // "1" gives false.
            return Boolean.valueOf((String) object);
        }
        throw new RuntimeException("convertInt not support:" + object.getClass());
    }

    public static String convertString(Object object) {
        // Any object is accepted and its toString result is returned.
        return object.toString();
    }
}
