package com.facebook.referrals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import protection.Checks;

/** The referral screen runs the same environment checks as the main activity before it makes its client. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {
    @Test
    public void runsItsChecksAndEndsAfterReportingTheUnsignedCertificate() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Checks.Reporter.REPORTS.clear();
        assertThrows(ArithmeticException.class, () -> host.getSupportFragmentManager().beginTransaction()
                .add(new ReferralFragment(), "referral").commitNow());
        assertEquals(1, Checks.Reporter.REPORTS.size());
        assertTrue(Checks.Reporter.REPORTS.get(0).startsWith("[CERTIFICATE_TAMPERED] debugInfo=0x8"));
    }
}
