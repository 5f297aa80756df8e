package com.privora.acessobio_android.onboarding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.caldabex.modules.unico.Theme;
import com.privora.acessobio_android.exceptions.UnicoCheckException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The builder calls that UnicoCameraManager makes, on a core given directly (the loader's table is blank). */
@RunWith(RobolectricTestRunner.class)
public class AcessoBioTest {
    @Test
    public void settersGoToTheHiddenCoreAndDoNothingWithoutOneWhileBuildNeedsACore() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(UnicoCheckException.class, () -> new AcessoBio(context));

        LifecycleOwner core = () -> null;
        TypeNotPresentException hidden = assertThrows(TypeNotPresentException.class,
                () -> new AcessoBio(core).setTimeoutSession(900));
        assertTrue(hidden.getMessage().contains("1108"));
        assertThrows(NullPointerException.class, () -> new AcessoBio(core).setTheme(null).build());

        IAcessoBioBuilder empty = new AcessoBio((LifecycleOwner) null);
        assertSame(empty, empty.setTimeoutSession(900).setSmartFrame(true).setAutoCapture(true).setTheme(new Theme()));
        assertThrows(NullPointerException.class, empty::build);
    }
}
