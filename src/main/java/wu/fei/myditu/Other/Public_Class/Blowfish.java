/*
 * Encrypts strings with a key that was set beforehand: setKey must run first, or cipher.init fails
 * and encrypt throws IllegalStateException.
 */
package wu.fei.myditu.Other.Public_Class;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish/ECB/PKCS5Padding 加密，密钥为服务器下发的密钥串的 UTF-8 字节，密文为小写十六进制
 */
public class Blowfish {

    private SecretKeySpec key;

    public void setKey(String keyString) {
        key = new SecretKeySpec(keyString.getBytes(StandardCharsets.UTF_8), "Blowfish");
    }

    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                // Masking with 0xff keeps negative bytes from printing with a sign, so -1 becomes
                // "ff"; PKCS5 pads to 8-byte blocks, so a 5-byte input gives 16 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("Blowfish encrypt failed", e);
        }
    }
}
