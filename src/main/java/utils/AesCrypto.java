/*
 * Wraps one AES cipher in ECB mode with PKCS5 padding around one SecretKeySpec, encrypting or
 * decrypting a whole byte array in a single doFinal call. getInstance builds it from the bytes
 * MainActivity.getarray returns; when those are null, a 16-byte MD5 digest serves as the key. Each
 * DECRYPT or ENCRYPT re-inits the shared cipher, so calls on one object must not overlap across
 * threads.
 */
package utils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.zalrivex.englandtravel.MainActivity;

public final class AesCrypto {

	private final static String algorithm2 = "AES";
	private SecretKeySpec key;
    private  Cipher cipher;


	private static AesCrypto instance;
	public static AesCrypto getInstance() throws Exception {

		
		if(instance==null){
			
			byte[]key= MainActivity.getarray();
			return new AesCrypto(key);
		}
		return instance;
	}

	public AesCrypto() throws Exception{
		byte[]initialKey="".getBytes("UTF-8");
	    MessageDigest digest = MessageDigest.getInstance("MD5");
	    this.key = new SecretKeySpec(digest.digest(initialKey), "AES");
	    
	    this.key=new SecretKeySpec(new byte[16], "AES");
	    
		cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
	}

	private AesCrypto( byte[]key) throws Exception{
	if(key==null){
		byte[]initialKey="".getBytes("UTF-8");

	    MessageDigest digest = MessageDigest.getInstance("MD5");
	    initialKey = digest.digest(initialKey);
	    this.key = new SecretKeySpec(initialKey, "AES");
	    
		cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
		}
		else{
			
			// The array length must be an AES key size (16, 24 or 32 bytes), or cipher.init throws
			// later.
			this.key=new SecretKeySpec(key, algorithm2);
	    	cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
			}
	}

	// decrypt data
	public final byte[]DECRYPT(byte[] data) throws Exception{
		cipher.init(Cipher.DECRYPT_MODE, key);
		// Throws when the input length isn't a multiple of 16 or the padding bytes are invalid.
		return cipher.doFinal(data);
	}

	// encrypt data
	public final byte[]ENCRYPT(byte[] data) throws Exception{
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);

	}
}
