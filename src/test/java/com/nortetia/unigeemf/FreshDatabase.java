/*
 * Closes AppDatabase's static INSTANCE through reflection and sets it to null, so a test never
 * sees an instance built for an earlier test's Application.
 */
package com.nortetia.unigeemf;

import com.nortetia.unigeemf.database.AppDatabase;

import java.lang.reflect.Field;

/**
 * The host's part: on a phone each process start has a new AppDatabase singleton, but Robolectric keeps statics
 * between tests while giving each a new Application. Tests close and drop the instance before and after.
 */
final class FreshDatabase {

    private FreshDatabase() {
    }

    static void reset() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        // Null when nothing has opened the database since the last reset; then only the field is
        // cleared.
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }
}
