package com.quanovik.bsgjj.utils;

import java.security.MessageDigest;

public class EncryptionByMD5 {

	/** The MD5 of the bytes as 32 lower-case hex digits. */
	public static String getMD5(byte[] source) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(source)) {
				// The mask stops negative bytes from sign-extending. %02x pads to two digits, e.g.
				// 10 gives "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Every Java platform must provide MD5, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
