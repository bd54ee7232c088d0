/*
 * Generates a fresh 2048-bit RSA key pair and prints its public key to standard output. The key is
 * printed in its standard encoded form as Base64. The private key is discarded, and any failure is
 * printed as a stack trace.
 */
package app.crypto;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Base64;

/**
 * 打印RSA公钥
 */
public class RsaKeyPrinter {
    public static void main(String[] args) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            KeyPair keyPair = keyGen.generateKeyPair();

            PublicKey publicKey = keyPair.getPublic();
            byte[] encoded = publicKey.getEncoded();
            
            String base64Key = Base64.getEncoder().encodeToString(encoded);
            
            System.out.println("RSA Public Key:");
            System.out.println(base64Key);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
