package o;

class idefault
{
    /**
     * Factory method.
     *
     * @param digestName
     * 		the digest name to create.
     * @return a digest of digestName type.
     * @throws IllegalArgumentException if digestName is not a known algorithm.
     */
    static setTrackingConsentdefault create(String digestName)
    {
        // Names must match exactly, with case and hyphen: "sha-256" or "SHA256" throws. A null
        // name throws NullPointerException here, not IllegalArgumentException.
        if (digestName.equals("SHA-1"))
        {
            // A new instance on every call, so digests are never shared between callers.
            return new getCarrierName();
        }
        else if (digestName.equals("SHA-224"))
        {
            return new getCarrierId();
        }
        else if (digestName.equals("SHA-256"))
        {
            return new getDownKbps();
        }
        else if (digestName.equals("SHA-384"))
        {
            return new getUpKbps();
        }
        else if (digestName.equals("SHA-512"))
        {
            return new getStrength();
        }
        else
        {
            throw new IllegalArgumentException("unrecognised digest algorithm: " + digestName);
        }
    }
}
