package com.quanovik.bsgjj.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for the fields the server wants encrypted; Base64 out.
 */
public class AES {

	private SecretKeySpec key;

	public AES(String key) {
		// The key's bytes must number 16, 24 or 32. Otherwise init fails and encrypt returns "".
		this.key = new SecretKeySpec(key.getBytes(), "AES");
	}

	public String encrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure gives an empty string, not an exception.
			return "";
		}
	}
}
