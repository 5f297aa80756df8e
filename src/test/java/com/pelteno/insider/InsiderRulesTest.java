package com.pelteno.insider;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rule that the session stop rests on: what was logged outlives the process once flushed. */
@RunWith(RobolectricTestRunner.class)
public class InsiderRulesTest {
    @Test
    public void flushedLogEntriesAreKeptInThePreferences() {
        Application app = RuntimeEnvironment.getApplication();
        InsiderLogger.log("common", "Test device add request was retried.", "{}", "test");
        InsiderLogger.flush(app);
        assertTrue(SharedPrefs.get(app, "Insider").getString(InsiderLogger.LOGS_KEY, "")
                .contains("Test device add request was retried."));
    }
}
