/*
 * Checks that each resource id in R names its own resource. It walks every nested class of R and,
 * for each static int field, asks Resources for that id's type and entry name. It collects every
 * mismatch so that all of them show in one failure.
 */
package com.example.treeviewexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyCommittedIdInTheTableNamesItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        List<String> wrong = new ArrayList<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // Non-static and non-int fields, such as int[] arrays, are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                String typeName, entry;
                try {
                    typeName = res.getResourceTypeName(id);
                    entry = res.getResourceEntryName(id);
                } catch (Resources.NotFoundException e) {
                    // Values that Resources does not know as ids are skipped, not counted.
                    continue;
                }
                found++;
                // The type class must match the resource type, and the field name must match the
                // entry with dots turned into underscores, since Java names cannot hold dots.
                if (!type.getSimpleName().equals(typeName) || !f.getName().equals(entry.replace('.', '_'))) {
                    wrong.add(type.getSimpleName() + "." + f.getName() + " is " + typeName + "/" + entry);
                }
            }
        }
        // Fails if nothing resolved, so an empty walk cannot pass.
        assertTrue(found > 0);
        assertEquals(new ArrayList<String>(), wrong);
    }
}
