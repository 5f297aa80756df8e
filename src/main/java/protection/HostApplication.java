package protection;

import android.app.Application;

import com.caldabex.modules.inappmessage.InAppMessageManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.galvivex.GalviVexPackage;
import com.pelteno.react.RNInsiderPackage;

import java.util.ArrayList;
import java.util.List;

import br.com.renrevio.AppPackage;
import o.AdsPackage;
import o.setRadiusCallback;

/**
 * The application: hosts React Native, whose ReactNativeHost lists every package of native modules, and
 * keeps the integrations that MainActivity reads.
 */
public class HostApplication extends Application implements ReactApplication {
    /** Objects that the app's modules share with its activities. */
    public static class Integrations {
        /** Set when the React context registers the module; MainActivity makes it Firebase's display. */
        public InAppMessageManager inAppMessageManager;
    }

    public final Integrations integrations = new Integrations();

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            List<ReactPackage> packages = new ArrayList<>();
            packages.add(new GalviVexPackage());
            packages.add(new AppPackage(HostApplication.this));
            packages.add(new AdsPackage());
            packages.add(new setRadiusCallback());
            packages.add(new RNInsiderPackage());
            return packages;
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
