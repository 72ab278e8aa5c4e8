/*
 * Carries one waybill order as a tree of beans: this object, two Kdniaopeople and a list of
 * KdniaoCommodity. All of them bind annotated fields only, so the whole tree writes under
 * capitalised keys. OrderCode and ShipperCode have the same key names that KdniaoOrder reads back.
 */
package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * An online waybill order sent to the express-data service (request type 1007). Getter auto-detection is off, so Jackson binds the annotated fields under the
 * service's capitalised key names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class KdniaoWaybill {

    @JsonProperty("ShipperCode")
    private String ShipperCode;

    @JsonProperty("OrderCode")
    private String OrderCode;

    /**
     * PayType is an Integer and ExpType a String, so Jackson writes them differently: 1 becomes
     * "PayType":1, but "1" becomes "ExpType":"1".
     */
    @JsonProperty("PayType")
    private Integer PayType;

    @JsonProperty("ExpType")
    private String ExpType;

    /**
     * A String, not a Boolean, so whatever text it holds is written quoted.
     */
    @JsonProperty("IsReturnPrintTemplate")
    private String IsReturnPrintTemplate;

    /**
     * Receiver and Sender share one type, so only the field an object is put in decides which
     * party it is.
     */
    @JsonProperty("Receiver")
    private Kdniaopeople Receiver;

    @JsonProperty("Sender")
    private Kdniaopeople Sender;

    /**
     * An empty list writes as [], while a null list follows the mapper's settings for nulls.
     */
    @JsonProperty("Commodity")
    private List<KdniaoCommodity> Commodity;

    @JsonProperty("Remark")
    private String Remark;

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.ShipperCode = shipperCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.OrderCode = orderCode;
    }

    public Integer getPayType() {
        return PayType;
    }

    public void setPayType(Integer payType) {
        this.PayType = payType;
    }

    public String getExpType() {
        return ExpType;
    }

    public void setExpType(String expType) {
        this.ExpType = expType;
    }

    public String getIsReturnPrintTemplate() {
        return IsReturnPrintTemplate;
    }

    public void setIsReturnPrintTemplate(String isReturnPrintTemplate) {
        this.IsReturnPrintTemplate = isReturnPrintTemplate;
    }

    public Kdniaopeople getReceiver() {
        return Receiver;
    }

    public void setReceiver(Kdniaopeople receiver) {
        this.Receiver = receiver;
    }

    public Kdniaopeople getSender() {
        return Sender;
    }

    public void setSender(Kdniaopeople sender) {
        this.Sender = sender;
    }

    /**
     * The getters return the stored list and nested beans, not copies, so changes made through a
     * returned object show in this waybill.
     */
    public List<KdniaoCommodity> getCommodity() {
        return Commodity;
    }

    public void setCommodity(List<KdniaoCommodity> commodity) {
        this.Commodity = commodity;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

}
