// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): detached PKCS#7
// signatures (SM3withSM2), Base64, made and checked with BouncyCastle's CMS.
package cfca.sadk.util;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.x509.certificate.X509Cert;

public class Signature {

	private static final BouncyCastleProvider BC = new BouncyCastleProvider();

	/** the Base64 text of the detached signature of data (signAlg e.g. sm3WithSM2Encryption) */
	public byte[] p7SignMessageDetach(String signAlg, byte[] data, PrivateKey key, X509Cert cert, Session session)
			throws PKIException {
		try {
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			// The signAlg argument is ignored in this stub, which always signs with SM3withSM2
			// through BouncyCastle, whereas the SADK method signs with the algorithm that signAlg
			// names.
			generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
					new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
					.build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(key), cert.getCertificate()));
			generator.addCertificates(new JcaCertStore(Collections.singletonList(cert.getCertificate())));
			CMSSignedData signed = generator.generate(new CMSProcessableByteArray(data), false);
			return Base64.getEncoder().encodeToString(signed.getEncoded()).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new PKIException("sign failed", e);
		}
	}

	/** whether every signer of the Base64 detached signature signed data, with its certificate in it */
	@SuppressWarnings("unchecked")
	public boolean p7VerifyMessageDetach(byte[] data, byte[] base64Signed, Session session) throws PKIException {
		try {
			CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(data),
					Base64.getMimeDecoder().decode(base64Signed));
			boolean any = false;
			for (SignerInformation signer : signed.getSignerInfos().getSigners()) {
				for (Object holder : signed.getCertificates().getMatches(signer.getSID())) {
					X509Certificate cert = new JcaX509CertificateConverter().setProvider(BC)
							.getCertificate((X509CertificateHolder) holder);
					if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert))) {
						return false;
					}
					any = true;
				}
			}
			return any;
		} catch (Exception e) {
			throw new PKIException("verify failed", e);
		}
	}
}
