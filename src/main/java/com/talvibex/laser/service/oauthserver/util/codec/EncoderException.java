package com.talvibex.laser.service.oauthserver.util.codec;

/**
 * Thrown when a Encoder has encountered a failure condition during a encode.
 */
public class EncoderException extends Exception {

	/**
	 * Keep this value fixed so that serialized instances stay compatible. Only a message
	 * constructor exists here, so any cause has to be attached with initCause.
	 */
	private static final long serialVersionUID = 639276068312354225L;

	/**
     * Constructs a new exception with the specified detail message.  The cause
     * is not initialized, and may subsequently be initialized by a call to
     * {@link Throwable#initCause(java.lang.Throwable) initCause}.
     * 
     * @param pMessage  the detail message
     */
    public EncoderException(String pMessage) {
        super(pMessage);
    }

}
