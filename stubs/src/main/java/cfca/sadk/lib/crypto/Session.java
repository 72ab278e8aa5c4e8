// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): a session of a
// crypto device; the software device is BouncyCastle.
package cfca.sadk.lib.crypto;

public class Session {

	private final String device;

	Session(String device) {
		this.device = device;
	}

	public String getDevice() {
		return device;
	}
}
