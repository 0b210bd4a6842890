package com.dalsanor.psyhosophy;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Base of the tests: EntryStore keeps its preference files in static fields, which would outlive
 * the application of an earlier test, so each test starts with them unset.
 */
public abstract class AppTest {
    @Before
    public final void resetEntryStore() throws Exception {
        for (String name : new String[] {"listPrefs", "listEditor", "optionsPrefs", "optionsEditor"}) {
            Field field = EntryStore.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
