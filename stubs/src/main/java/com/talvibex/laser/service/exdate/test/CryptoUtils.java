// Stands in for the wallet gateway's demo SDK (CryptoUtils of its Java access demo), which Maven Central
// does not serve: loads the merchant's private key from its PKCS12 certificate file.
package com.talvibex.laser.service.exdate.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

public class CryptoUtils {

	/** the first private key of the PKCS12 file, opened with the password */
	public static PrivateKey initPrivateKeyFromFile(File file, String password) {
		try (InputStream in = new FileInputStream(file)) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(in, password.toCharArray());
			Enumeration<String> aliases = store.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (store.isKeyEntry(alias)) {
					return (PrivateKey) store.getKey(alias, password.toCharArray());
				}
			}
			throw new IllegalStateException("no private key in " + file);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read the certificate " + file, e);
		}
	}
}
