/*
 * Describes one failed entry by its Sequence and EmployeeID, the same field names used by the
 * authentication request classes, together with an error code and a message.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

public class ErrorMessage {
    private String Sequence;
    private String EmployeeID;
    private String ErrorCode;
    private String Message;

    /**
     * Lets the object be built empty and filled through setters.
     */
    public ErrorMessage(){

    }

    /**
     * Arguments are taken in field order: sequence, employee ID, code, message. All four are
     * strings, so a swapped pair still compiles.
     */
    public ErrorMessage(String Sequence,String EmployeeID,String ErrorCode,String Message){
        this.Sequence = Sequence;
        this.EmployeeID = EmployeeID;
        this.ErrorCode = ErrorCode;
        this.Message = Message;
    }

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
