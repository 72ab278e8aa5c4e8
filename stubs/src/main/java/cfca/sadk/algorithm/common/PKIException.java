// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): its failure.
package cfca.sadk.algorithm.common;

public class PKIException extends Exception {

	private static final long serialVersionUID = 1L;

	public PKIException(String message, Throwable cause) {
		super(message, cause);
	}
}
