/*
 * Checks that every drawable and raw resource id resolves back to its own field name and loads,
 * and that no id follows the last one.
 */
package com.briletia.abcspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyDrawableIdLoadsItsOwnDrawable() throws Exception {
        // A null theme loads the drawable without theme attributes.
        check(R.drawable.class, (res, id) -> res.getDrawable(id, null));
    }

    @Test
    public void everyRawIdOpensItsOwnFile() throws Exception {
        check(R.raw.class, Resources::openRawResource);
    }

    /** Each field names its own resource, and the package holds no more of that type. */
    private static void check(Class<?> type, BiFunction<Resources, Integer, Object> load) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = type.getFields();
        for (Field field : fields) {
            int id = field.getInt(null);
            // getResourceName returns package:type/entry, which ties each id to the field holding
            // it.
            assertEquals("com.briletia.abcspell:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
            assertNotNull(load.apply(res, id));
        }
        // Keeps the package and type bytes of the first id and sets the entry index to the field
        // count, so 0x7f080001 with three fields gives 0x7f080003, just past entries 0 to 2.
        int next = fields[0].getInt(null) & 0xffff0000 | fields.length;
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
    }
}
