/*
 * Constants shared by classes that implement this interface, which lets them use the names
 * unqualified. GjjApplication writes CENTER_ID, CHANNEL and DEVICE_TYPE into each query string it
 * builds with getPublicField. It also builds its aes helper from AES_KEY.
 */
package com.quanovik.bsgjj;

/**
 * 常量: the values every screen shares.
 */
public interface Constant {

	/**
	 * Sent as centerId, channel and deviceType by getPublicField.
	 */
	String CENTER_ID = "00053000";
	String CHANNEL = "20";
	String DEVICE_TYPE = "1";

	/** The app's RSA private key (base64 PKCS#8); it signs headparaMD5. */
	String RSA_PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgJZKzVYKXpSuDfJeUQxQPHZ09nWRSldayas+e0UjfxSTF7IEYuEudJJPGVae37jguhYLpJJn3FZNGpH/SHdM3WOsmBJFn2ho4M2IrrQK+GqkMNmmi0tMChABaNLMNybOIfPj/zA/HVn6G+UsAmnnqvGRnIr/zrQu0EuWYU+zF0aE1/bOs43HpNRFFLOeIYDV3owvFARhCeMPn99gZ7206rxGph44KMGGDGxEYNs1ij/qJF1I7YPMJcKzeO3fKU7WiMQcO7kInNseTv2ZdLjcbHK8a/ot9joucF5WZ/RsQAojLimjLlWNpqhYYJrLBefulDOMCNakgJG4niG3nxuEfCVGoTiy7L3KaM+WGIR8EWIITRSUgYJmXNTIU7zxgjFruBWLU/e70jqFLzkmN7cHW+4nsJ9Z6TQ72Lup9fTTpsH8ZONK2x6exWqG/VLRbWO43OXOLAOOifRnRV5199Zyq/F1BAnyIFzQLgIWfhk094UFJAPYfC3pdnnW6cB/9nFJLbIybsw161vuT989p0D+t9nyrb/WqZOrkqmQ4r1YUWhqOA16easu82keQa0enN3FmXDDzDHu5VTd+g3YKneGJfYnX7E+8K7DhNsp3JAbA+XI9xCBQ0M5PFSOIRh6UsRPjG8bTmKB8eLlJxxneO6yefvVj6uitcBSlT0tG+5G+DIzkr8VGhC3MGWO2q/zTZnR8PHlEnFGpmfE47FGZHF74drqKvRB9zbyPb5mWFl2ZaIaii3f83/eRdM82uyvgB+9O5pivrujldU7jwTrHTFEEtT7XLmp5+Vs16Vk3xJ";

	/** Key of GjjApplication.aes (AES, 16 bytes). */
	String AES_KEY = "06e89371c2c4989a";
}
