/*
 * Chooses which candidate keys apply to an encrypted token. filterCandidates narrows the
 * recipients through a KeyFilter built from the token. findDecryptingKey tries each key in list
 * order, setting it on the token and returning the first one that yields plaintext. decryptFirst
 * only filters and returns the first match, without attempting decryption.
 */
package o;

import java.util.Collection;
import java.util.List;

public class DecryptionKeyDisambiguator {
    private static final LogSink LOG = LogSinks.forClass(DecryptionKeyDisambiguator.class);

    public List<JsonKey> filterCandidates(EncryptedToken ctx, Collection<JsonKey> recipients) throws KeyProcessingException {
        return KeyFilter.from(ctx).filter(recipients);
    }

    public JsonKey findDecryptingKey(EncryptedToken jweCompactConsumer, List<JsonKey> recipients) {
        for (JsonKey recipient : recipients) {
            java.security.Key key;
            // Asymmetric entries are tried with their private half; every other entry supplies its
            // single key.
            if (recipient instanceof AsymmetricJwk) {
                key = ((AsymmetricJwk) recipient).getPrivateKey();
            } else {
                key = recipient.getKey();
            }
            // Entries without a usable key are skipped rather than set on the token.
            if (key != null) {
                jweCompactConsumer.setKey(key);
                try {
                    if (jweCompactConsumer.getPlaintext() != null) {
                        return recipient;
                    }
                } catch (KeyProcessingException e) {
                    LOG.log("Not using key (kid={}) b/c attempt to decrypt failed trying to disambiguate ({}).", recipient.getKeyId(), ExceptionText.describe(e));
                }
            }
        }
        // Reached when the list is empty, no entry has a key, or no key produced plaintext.
        return null;
    }

    public JsonKey decryptFirst(EncryptedToken jweCompactConsumer, Collection<JsonKey> recipients) throws KeyProcessingException {
        List<JsonKey> candidates = filterCandidates(jweCompactConsumer, recipients);
        return candidates.isEmpty() ? null : candidates.get(0);
    }
}
