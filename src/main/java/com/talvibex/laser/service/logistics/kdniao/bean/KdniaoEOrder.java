/*
 * Receives the service's reply to a waybill order, with status fields at the top level and the
 * given codes in a nested KdniaoOrder.
 */
package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to an online waybill order. Getter auto-detection is off, so Jackson binds the annotated fields under the
 * service's capitalised key names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class KdniaoEOrder {

    @JsonProperty("EBusinessID")
    private String EBusinessID;

    /**
     * Bound as a nested KdniaoOrder; it stays null when the reply has no Order key.
     */
    @JsonProperty("Order")
    private KdniaoOrder Order;

    /**
     * Boxed, so it is null when the key is missing, and unboxing a null getSuccess() throws
     * NullPointerException.
     */
    @JsonProperty("Success")
    private Boolean Success;

    /**
     * A String, like the codes of KdniaoResponseCodeEnum such as "100"; compare it with getCode()
     * through equals, since no enum constant is bound here.
     */
    @JsonProperty("ResultCode")
    private String ResultCode;

    @JsonProperty("Reason")
    private String Reason;

    @JsonProperty("PrintTemplate")
    private String PrintTemplate;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String eBusinessID) {
        this.EBusinessID = eBusinessID;
    }

    public KdniaoOrder getOrder() {
        return Order;
    }

    public void setOrder(KdniaoOrder order) {
        this.Order = order;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        this.Success = success;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        this.ResultCode = resultCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        this.Reason = reason;
    }

    public String getPrintTemplate() {
        return PrintTemplate;
    }

    public void setPrintTemplate(String printTemplate) {
        this.PrintTemplate = printTemplate;
    }

}
