// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): the certificate
// of a merchant's SM2 key file; the stand-in's key file is PEM text holding a CERTIFICATE and the
// PKCS#8 PRIVATE KEY.
package cfca.sadk.util;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.x509.certificate.X509Cert;

public class CertUtil {

	public static X509Cert getCertFromSM2(byte[] sm2File) throws PKIException {
		try {
			byte[] der = KeyUtil.pem(sm2File, "CERTIFICATE");
			CertificateFactory factory = CertificateFactory.getInstance("X.509", new BouncyCastleProvider());
			return new X509Cert((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der)));
		} catch (Exception e) {
			throw new PKIException("no certificate in the SM2 file", e);
		}
	}
}
