package com.talvibex.laser.service.potential.Exception;

/**
 * A third-party interface answered an error or nothing readable: its error code and message.
 */
public class ThirdPartyApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public ThirdPartyApiException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
