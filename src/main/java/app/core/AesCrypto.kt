/*
 * Encrypts a string with AES in CBC mode under a fixed key, deriving the IV from a caller-supplied
 * timestamp and returning Base64 text, so the same timestamp always yields the same IV.
 */
package app.core

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    private val secretKey = SecretKeySpec("REPLACE_WITH_32_CHAR_AES_KEY_XXX".toByteArray(), "AES")
    fun encrypt(plain: String, timestamp: Long): String {
        // IV: squares of the digits of the doubled timestamp, concatenated, first 16 characters
        val seed = (timestamp.toString() + timestamp).map {
            (it.toString().toInt() * it.toString().toInt())
        }.joinToString("")
        // Throws if seed is shorter than 16 characters; timestamp 12 gives only "1414". A negative
        // timestamp fails earlier, at toInt on the minus sign.
        val ivText = seed.substring(0, 16)
        val iv = IvParameterSpec(ivText.toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        val encryptedData = cipher.doFinal(plain.toByteArray())
        // 將加密後的資料轉換為 Base64 字串
        return android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT)
    }
}
