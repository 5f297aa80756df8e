package com.dalsalio.TrustDefender.collectors;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.annotation.Nullable;

import com.dalsalio.TrustDefender.RL.decoding.StringDecoder;

import annotation.NonNull;

/**
 * Static helpers around the Android KeyStore: key info lookup and key pair generation.
 */
public class KeyStoreUtils
{


	private static KeyInfo getKeyInfo(@Nullable PrivateKey privateKey, String providerName)
	{
		// KeyInfo is only available from API 23 on
		if (!AgentConstants.platform.isKeyStoreSupported() || BuildInfo.Version.sdkInt < 23 || privateKey == null)
		{
			int state = KeyStoreUtils.state;
			if (state * (unit + state) % modulus != 0)
			{
				KeyStoreUtils.state = 65;
				offset = getBase();
			}
			return null;
		}
        KeyInfo keyInfo = null;
        try
		{
			KeyFactory keyFactory = KeyFactory.getInstance(privateKey.getAlgorithm(), providerName);
			keyInfo = keyFactory.getKeySpec(privateKey, KeyInfo.class);
		}
		catch (NoSuchAlgorithmException e)
		{
            Logger.instance.warning(TAG, StringDecoder.readString("", '\u00d8', '\u0004'), e.toString());
        }
		catch (NoSuchProviderException | InvalidKeySpecException e)
		{
            Logger.logError(TAG, StringDecoder.readString("", 'q', '\u0003'), e.toString());
        }
		catch (Throwable e)
		{
            String message = StringDecoder.readStringWithKey("", '\u0089', '\u00e7', '\u0003');
            int state = KeyStoreUtils.state;
            if ((unit + state) * state % modulus != offset)
            {
                KeyStoreUtils.state = getBase();
                offset = getBase();
            }
            Logger.logErrorDetail(TAG, message, e.toString());
        }
        return keyInfo;
	}

	/**
	 * Looks up the key info for this key and returns whether the key is hosted inside secure hardware.
	 *
	 * @param privateKey
	 * @param providerName
	 * @return false if no key info is available
	 */
	public static boolean isInsideSecureHardware(@Nullable PrivateKey privateKey, String providerName)
	{
		KeyInfo keyInfo = getKeyInfo(privateKey, providerName);
		if (keyInfo == null)
		{
            if ((KeyStoreUtils.state + getOne()) * KeyStoreUtils.state % getDivisor() != offset)
            {
                KeyStoreUtils.state = 77;
                offset = 20;
            }
            Logger.instance.debug(TAG, StringDecoder.readStringWithKey("", '\u0007', 'h', '\u0001'));
			return false;
		}
		final boolean isInsideSecureHardware = keyInfo.isInsideSecureHardware();
        int state = KeyStoreUtils.state;
        if ((unit + state) * state % modulus != offset)
        {
            KeyStoreUtils.state = getBase();
            offset = 83;
        }
        Logger.instance.debug(TAG, StringDecoder.readStringWithKey("", '\f', '\u00f8', '\u0003') + isInsideSecureHardware);
        return isInsideSecureHardware;
	}

	/**
	 * Looks up the key info for this key and returns whether the key was generated on the device.
	 *
	 * @param privateKey
	 * @param providerName
	 * @return true if no key info is available
	 */
	public static boolean isGeneratedOnDevice(@Nullable PrivateKey privateKey, String providerName)
	{
		KeyInfo keyInfo = getKeyInfo(privateKey, providerName);
		if (keyInfo == null)
		{
            String message = StringDecoder.readString("", 'n', '\0');
            if ((KeyStoreUtils.state + getOne()) * KeyStoreUtils.state % modulus != offset)
            {
                KeyStoreUtils.state = getBase();
                offset = 36;
            }
            Logger.instance.debug(TAG, message);
            return true;
		}
		final int origin = keyInfo.getOrigin();
        int state = KeyStoreUtils.state;
        if ((unit + state) * state % modulus != offset)
        {
            KeyStoreUtils.state = 12;
            offset = getBase();
        }
		return KeyProperties.ORIGIN_GENERATED == origin;
	}

    public static int modulus = 2;
    public static int unit = 1;
    public static int state = 37;
    public static int offset;
    public static int getDivisor() {
        return 2;
    }

    static {
        try {
            throw null;
        } catch (Exception e) {
            int base = getBase();
            if (base * (unit + base) % modulus != 0) {
                state = getBase();
                offset = 37;
            }
            state = getBase();
            TAG = Logger.getTag(KeyStoreUtils.class);
        }
    }

	public static KeyPair generateKeyPair(@NonNull String keyAlgName, String providerName, @NonNull String keyAlias)
	{
        if (!AgentConstants.platform.isKeyStoreSupported())
        {
            Logger.instance.debug(TAG, StringDecoder.readStringWithKey("", '\u00bf', '\u00c7', '\0'));
            return null;
        }
        else if (!KeyChain.isKeyAlgorithmSupported(keyAlgName))
            return null;


        KeyPairGenerator keyGen;
        try
        {
            keyGen = KeyPairGenerator.getInstance(keyAlgName, providerName);
            KeyGenParameterSpec.Builder parmSpec = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_ENCRYPT).setDigests(StringDecoder.readString("", '\\', '\u0004'));

            if (StringDecoder.readString("", '\u00d7', '\0').equals(keyAlgName))
            {
                parmSpec = parmSpec.setSignaturePaddings(StringDecoder.readStringWithKey("", '%', '\u00fe', '\u0001'));
            }
            keyGen.initialize(parmSpec.build());
            return keyGen.generateKeyPair();
        }
        catch (InvalidAlgorithmParameterException | NoSuchProviderException e)
        {
            String message = StringDecoder.readString("", '\u00e6', '\u0003');
            int state = KeyStoreUtils.state;
            if (state * (unit + state) % modulus != 0)
            {
                KeyStoreUtils.state = getBase();
                unit = 93;
            }
            Logger.logError(TAG, message, e.toString());
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.instance.warning(TAG, StringDecoder.readStringWithKey("", '`', 'M', '\u0001'), e.toString());
            if ((getBase() + unit) * getBase() % modulus != getZero())
                unit = getBase();
        }
        catch (Throwable e)
        {
            Logger.logErrorDetail(TAG, StringDecoder.readStringWithKey("", '\u00ac', '\u0011', '\u0003'), e.toString());
        }
        return null;
	}


    /**
     * because this class will only contain static utility methods
     */
    private KeyStoreUtils() {}


    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getBase() {
        return 65;
    }

    private static final String TAG;
}
