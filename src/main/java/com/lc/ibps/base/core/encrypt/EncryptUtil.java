package com.lc.ibps.base.core.encrypt;

import java.nio.charset.StandardCharsets;

import com.lc.ibps.base.core.util.AppUtil;

import cn.hutool.crypto.SecureUtil;

/**
 * 加密：SHA-256 摘要，及以设置 encrypt.key 为密钥的 AES 加密。
 */
public class EncryptUtil {

	/**
	 * SHA-256 摘要的十六进制串；null 得 null。
	 */
	public static String encryptSha256(String str) {
		return str == null ? null : SecureUtil.sha256(str);
	}

	/**
	 * AES 加密为 Base64；密钥为设置 encrypt.key 的 SHA-256 前 16 字节；null 得 null。
	 */
	public static String encrypt(String str) {
		if (str == null) {
			return null;
		}
		// When encrypt.key is unset the application name is used instead, so output changes if
		// that name changes.
		byte[] key = SecureUtil.sha256().digest(AppUtil.getProperty("encrypt.key", AppUtil.getApplicationName()));
		byte[] aesKey = new byte[16];
		// Taking the first 16 bytes gives a 128-bit AES key.
		System.arraycopy(key, 0, aesKey, 0, 16);
		return SecureUtil.aes(aesKey).encryptBase64(str.getBytes(StandardCharsets.UTF_8));
	}
}
