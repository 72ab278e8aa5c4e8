// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): the crypto
// devices; the software one ("JSOFT_LIB") is BouncyCastle's provider, registered on initialize.
package cfca.sadk.lib.crypto;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import cfca.sadk.algorithm.common.PKIException;

public class JCrypto {

	private static final JCrypto INSTANCE = new JCrypto();

	public static JCrypto getInstance() {
		return INSTANCE;
	}

	public boolean initialize(String device, Object param) throws PKIException {
		if (null == Security.getProvider(BouncyCastleProvider.PROVIDER_NAME)) {
			Security.addProvider(new BouncyCastleProvider());
		}
		return true;
	}

	public Session openSession(String device) throws PKIException {
		return new Session(device);
	}
}
