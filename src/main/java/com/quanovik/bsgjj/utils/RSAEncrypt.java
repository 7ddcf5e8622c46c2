package com.quanovik.bsgjj.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAEncrypt {

	/** Reads a base64 PKCS#8 RSA private key; null when it cannot be read. */
	public static PrivateKey loadPrivateKey(String privateKeyStr) {
		try {
			// DEFAULT also accepts key text that contains line breaks.
			byte[] key = Base64.decode(privateKeyStr, Base64.DEFAULT);
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
		} catch (Exception e) {
			// A key that cannot be read returns null instead of throwing, so callers must check.
			return null;
		}
	}

	/** RSA (PKCS#1 padding) encryption of the data with the private key: the request signature. */
	public static byte[] encryptPrivateSignature(PrivateKey privateKey, byte[] data) {
		try {
			// With PKCS#1 padding the data can be at most the key size minus 11 bytes, e.g. 245
			// bytes for a 2048-bit key.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, privateKey);
			return cipher.doFinal(data);
		} catch (Exception e) {
			// Any failure, including data that is too long, gives an empty array.
			return new byte[0];
		}
	}
}
