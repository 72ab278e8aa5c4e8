package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The status of an answer to the travel platform (SearchOrderResponse's, and 309_service's answers
 * to its notices): success, message and error code (0 on success).
 */
public class ResponseStatus {

    private boolean Success;
    private String Message;
    private int ErrorCode;

    public ResponseStatus() {
    }

    public ResponseStatus(boolean success, String message, int errorCode) {
        Success = success;
        Message = message;
        ErrorCode = errorCode;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ResponseStatus{Success=" + Success + ", Message='" + Message + "', ErrorCode=" + ErrorCode + "}";
    }
}
