package com.talvibex.laser.service.oauthserver.util.codec;

/**
 * Thrown when a Decoder has encountered a failure condition during a decode.
 */
public class DecoderException extends Exception {

	/**
	 * Keep this value fixed so that serialized instances stay compatible. Only a message
	 * constructor exists here, so any cause has to be attached with initCause.
	 */
	private static final long serialVersionUID = -8524444543640582985L;

	/**
     * Constructs a new exception with the specified detail message.  The cause
     * is not initialized, and may subsequently be initialized by a call to
     * {@link Throwable#initCause(java.lang.Throwable) initCause}.
     * 
     * @param pMessage  The detail message
     */
    public DecoderException(String pMessage) {
        super(pMessage);
    }

}
