/*
 * Uses reflection to check that each nested class of R has at least one field, that every field's
 * int value has 0x7f as its top byte and its class's shared byte in bits 16–23, and that no value
 * or class byte repeats.
 */
package com.ralnerex.science13005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsAUniqueAppIdOfItsOwnClassType() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertNotEquals(type.getSimpleName() + " is empty", 0, fields.length);
            // getInt(null) reads the static value; for example, 0x7f030001 shifted right by 16 and
            // masked gives 0x03.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Each class adds one new byte, so this requires exactly eight nested classes.
        assertEquals(8, types.size());
    }
}
