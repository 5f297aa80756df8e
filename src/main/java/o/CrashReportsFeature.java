/*
 * Signs with a key that changes after every signature, delegating the actual signing and verifying
 * to an inner signer built on digests. The constructor requires a digest that supports copy().
 * Every digest the inner signer asks for is a copy of one snapshot, so the caller's digest object
 * is never used directly. initSigning records the key, sign uses it and then replaces it with its
 * successor, and takeKey hands the key out and clears it.
 */
package o;

public class CrashReportsFeature implements SerializerCompanion
{
    private final getOriginalUncaughtExceptionHandlerdd_sdk_android_core_release digest;
    private FlushableExecutorService pendingKey;

    public CrashReportsFeature(setTrackingConsentdefault digest)
    {
        if (!(digest instanceof LogEventUsr))
        {
            throw new IllegalArgumentException("digest must implement Memoable");
        }

        // The snapshot is taken once here; each createDigest call below copies it again, so no two
        // digests share one object.
        final LogEventUsr baseEngineMemo = ((LogEventUsr)digest).copy();

        this.digest = new getOriginalUncaughtExceptionHandlerdd_sdk_android_core_release(new getSampleRate()
        {
            @Override
            public setTrackingConsentdefault createDigest()
            {
                return (setTrackingConsentdefault)baseEngineMemo.copy();
            }
        });
    }

    @Override
    public boolean verify(byte[] data, byte[] signature) {
        return digest.verify(data, signature);
    }

    @Override
    public void initSigning(boolean forSigning, doProfile param) {

        if (forSigning)
        {
            if (param instanceof setAndroidInfoProviderdd_sdk_android_core_release) {
                setAndroidInfoProviderdd_sdk_android_core_release withRandom = (setAndroidInfoProviderdd_sdk_android_core_release) param;

                // When the parameters wrap a random source, the key is the wrapped parameters; the
                // wrapper itself still goes to the inner signer below.
                pendingKey = (FlushableExecutorService) withRandom.getParameters();
            } else {
                pendingKey = (FlushableExecutorService) param;
            }
        }

        digest.initSigning(forSigning, param);
    }

    @Override
    public accessgetNETWORK_TIMEOUT_MScp takeKey() {
        FlushableExecutorService recKey = pendingKey;
        // After this, sign throws until initSigning is called again with a new key.
        pendingKey = null;
        return recKey;
    }

    @Override
    public byte[] sign(byte[] message) {
        if (pendingKey == null)
        {
            throw new IllegalStateException("signing key no longer usable");
        }

        byte[] signature = digest.sign(message);
        // Advancing only after a successful sign means no two signatures are made with the same
        // key state.
        pendingKey = pendingKey.getNextKey();

        return signature;
    }
}
