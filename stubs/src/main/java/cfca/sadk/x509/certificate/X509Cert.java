// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): an X.509
// certificate (SM2).
package cfca.sadk.x509.certificate;

import java.security.cert.X509Certificate;

public class X509Cert {

	private final X509Certificate certificate;

	public X509Cert(X509Certificate certificate) {
		this.certificate = certificate;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}
}
