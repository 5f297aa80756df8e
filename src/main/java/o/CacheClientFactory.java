package o;

import com.facebook.react.modules.network.OkHttpClientFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/** Makes React Native's network client with the certificate pins that OkHttpInstaller gathered; none when it gathered none. */
public class CacheClientFactory implements OkHttpClientFactory {
    private final CertificatePinner pinner;

    public CacheClientFactory(CertificatePinner pinner) {
        this.pinner = pinner;
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (pinner != null) {
            builder.certificatePinner(pinner);
        }
        return builder.build();
    }
}
