/*
 * Holds the ASCII label strings fed to the TLS pseudo-random function and exporters, for example
 * when deriving the master secret, the key block and Finished verify data.
 */
package app;

/**
 * TLS label constants.
 */
public class TlsLabels
{
    public static final String EXTRACTOR_DTLS_SRTP = "EXTRACTOR-dtls_srtp";

    public static final String KEY_EXPANSION = "key expansion";

    public static final String MASTER_SECRET = "master secret";

    public static final String EXTENDED_MASTER_SECRET = "extended master secret";

    public static final String TTLS_KEYING_MATERIAL = "ttls keying material";

    public static final String TTLS_CHALLENGE = "ttls challenge";

    public static final String CLIENT_EAP_ENCRYPTION = "client EAP encryption";
    /**
     * Each side has its own Finished label, so client and server verify data differ.
     */
    public static final String CLIENT_FINISHED = "client finished";
    public static final String SERVER_FINISHED = "server finished";
}
