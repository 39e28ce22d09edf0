/*
 * Checks TypeConvert.convert against the primitive and wrapper types in SERVED plus String, and
 * its failures on other types, non-String input and out-of-range text. Also checks the text rules
 * of convertCharacter and convertBoolean, and which types isPrimitive counts.
 */
package com.melvavio.service.common;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.*;

public class TypeConvertTest {

    private static final Class<?>[] SERVED = {
            char.class, Character.class, boolean.class, Boolean.class, byte.class, Byte.class,
            short.class, Short.class, int.class, Integer.class, long.class, Long.class,
            float.class, Float.class, double.class, Double.class};

    @Test
    public void convertServesPrimitiveAndWrapperTypes() {
        // Indexed in step with SERVED: "7" becomes the character '7', false for both boolean
        // types, and 7 in every numeric type.
        Object[] expected = {'7', '7', false, false, (byte) 7, (byte) 7, (short) 7, (short) 7,
                7, 7, 7L, 7L, 7f, 7f, 7d, 7d};
        for (int i = 0; i < SERVED.length; i++) {
            assertEquals(SERVED[i].toString(), expected[i], TypeConvert.convert("7", SERVED[i]));
        }
        assertEquals("7", TypeConvert.convert("7", String.class));
        assertEquals("7", TypeConvert.convert(7, String.class));
    }

    @Test
    public void convertRejectsUnservedTypesNonStringValuesAndBadText() {
        assertThrows(RuntimeException.class, () -> TypeConvert.convert("7", Date.class));
        for (Class<?> type : SERVED) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> TypeConvert.convert(7, type));
            // The non-String value must be rejected with some other RuntimeException, not a failed
            // cast.
            assertFalse(type.toString(), e instanceof ClassCastException);
        }
        // 128 is one past the byte maximum of 127, so parsing it must fail.
        assertThrows(NumberFormatException.class, () -> TypeConvert.convert("128", byte.class));
    }

    @Test
    public void convertEmptyCharAndBooleanText() {
        assertEquals(Character.valueOf((char) 0), TypeConvert.convertCharacter(""));
        assertEquals(true, TypeConvert.convertBoolean("TRUE"));
        // TRUE is matched regardless of case, while yes is not taken as true.
        assertEquals(false, TypeConvert.convertBoolean("yes"));
    }

    @Test
    public void isPrimitiveCountsWrappersStringAndObject() {
        assertTrue(TypeConvert.isPrimitive(int.class));
        assertTrue(TypeConvert.isPrimitive(Integer.class));
        assertTrue(TypeConvert.isPrimitive(String.class));
        assertTrue(TypeConvert.isPrimitive(Object.class));
        assertFalse(TypeConvert.isPrimitive(Date.class));
    }
}
