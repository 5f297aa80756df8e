package br.com.brilerel.haven;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HavenRiskAnalysisTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String analyze() {
        StringBuilder verdict = new StringBuilder();
        new HavenRiskAnalysis(app).analyze(new HavenRiskAnalysis.RiskAnalysis() {
            public void lowRisk() { verdict.append("low"); }
            public void mediumRisk() { verdict.append("medium"); }
            public void highRisk() { verdict.append("high"); }
            public void noRisk() { verdict.append("none"); }
        });
        return verdict.toString();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scoreGrowsWithTheSignalsOfThisMachine() {
        assertEquals("none", analyze());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals("low", analyze());
        install("com.topjohnwu.magisk");
        assertEquals("medium", analyze());
    }
}
