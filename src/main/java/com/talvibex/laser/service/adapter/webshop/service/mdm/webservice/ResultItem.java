/*
 * Holds the outcome of an add call, a success flag and a message, read from IsSuccess and then
 * ReturnMessage. Both response wrappers hold one of these.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResultItem complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultItem", propOrder = {
    "isSuccess",
    "returnMessage"
})
public class ResultItem {

    // This is a primitive boolean, so a reply lacking IsSuccess leaves it false, and isIsSuccess
    // then returns the same value as an explicit failure.
    @XmlElement(name = "IsSuccess")
    protected boolean isSuccess;
    @XmlElement(name = "ReturnMessage")
    protected String returnMessage;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean value) {
        this.isSuccess = value;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String value) {
        this.returnMessage = value;
    }

}
