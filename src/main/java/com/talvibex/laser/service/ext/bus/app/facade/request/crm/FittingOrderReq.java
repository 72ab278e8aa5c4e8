/*
 * JAXB-bound order request whose ns1:MT_FittingOrderReq root holds one IS_HEAD header and a list
 * of IT_ITEMS lines. Both nested classes use field access, so each element name comes from the
 * field's annotation and renaming a Java field does not change the XML. Values are marshalled
 * exactly as set; no checks or totals are computed here, so header amounts and line amounts are
 * not reconciled by this code.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * As in the other request classes, "ns1:" is part of the literal root name rather than a declared
 * namespace.
 */
@XmlRootElement(name = "ns1:MT_FittingOrderReq")
@XmlAccessorType(XmlAccessType.FIELD)
public class FittingOrderReq {

    /**
     * Header object; JAXB omits the IS_HEAD element while this is null.
     */
    @XmlElement(name = "IS_HEAD")
    private OrderDetail orderDetail;

    /**
     * Each list entry becomes its own IT_ITEMS element with no wrapping element, so two items give
     * two sibling IT_ITEMS elements. A null list produces none.
     */
    @XmlElement(name = "IT_ITEMS")
    private List<Item> itemList;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }


    /**
     * Has no root annotation, so it is written only as the nested IS_HEAD element of the outer
     * request.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OrderDetail{

        /**
         * Order identifiers and status are plain strings, so any text set here, including empty
         * text, is sent unchanged.
         */
        @XmlElement(name = "ORD_TYPE")
        private String ordType;

        @XmlElement(name = "SHOP_ORD_ID")
        private String shopOrderId;

        @XmlElement(name = "ZZORD_SOURCE")
        private String zzordSource;

        @XmlElement(name = "REF_ORD_ID")
        private String refOrdId;

        @XmlElement(name = "ORD_STATUS")
        private String ordStatus;

        /**
         * Amounts use BigDecimal, so the decimal value set by the caller is kept without binary
         * floating-point rounding.
         */
        @XmlElement(name = "ORD_AMOUNT")
        private BigDecimal ordAmount;

        /**
         * The header's PAY_AMOUNT shares its element name with Item's PAY_AMOUNT but sits under a
         * different parent element.
         */
        @XmlElement(name = "PAY_AMOUNT")
        private BigDecimal payAmount;

        @XmlElement(name = "SHIP_AMOUNT")
        private BigDecimal shipAmount;

        @XmlElement(name = "SHOP_ID")
        private String shopId;

        @XmlElement(name = "CUST_NO")
        private String custNo;

        @XmlElement(name = "INVOICE")
        private String invoice;

        @XmlElement(name = "DELIVERY")
        private String delivery;

        /**
         * Receiver address and contact fields are free text, with no length or format limits
         * applied here.
         */
        @XmlElement(name = "REC_PROVINCE")
        private String recProvince;

        @XmlElement(name = "REC_CITY")
        private String recCity;

        @XmlElement(name = "REC_ADDRESS")
        private String recAddress;

        @XmlElement(name = "REC_NAME")
        private String recName;

        @XmlElement(name = "CONTACT_INFO")
        private String contactInfo;

        @XmlElement(name = "BUYER_MSG")
        private String buyerMsg;

        /**
         * These two fields and ZZORD_SOURCE bind to the ZZ-prefixed element names exactly as
         * spelled in their annotations.
         */
        @XmlElement(name = "ZZFLOW_NUMBER")
        private String zzflowNumber;

        @XmlElement(name = "ZZREFUND_NUMBER")
        private String zzrefundNumber;

        /**
         * Declared after the other header fields; its accessors come first in the class, but that
         * has no effect on binding.
         */
        @XmlElement(name = "SRVBP")
        private String srvbp;

        public String getSrvbp() {
            return srvbp;
        }

        public void setSrvbp(String srvbp) {
            this.srvbp = srvbp;
        }

        public String getOrdType() {
            return ordType;
        }

        public void setOrdType(String ordType) {
            this.ordType = ordType;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public void setShopOrderId(String shopOrderId) {
            this.shopOrderId = shopOrderId;
        }

        public String getZzordSource() {
            return zzordSource;
        }

        public void setZzordSource(String zzordSource) {
            this.zzordSource = zzordSource;
        }

        public String getRefOrdId() {
            return refOrdId;
        }

        public void setRefOrdId(String refOrdId) {
            this.refOrdId = refOrdId;
        }

        public String getOrdStatus() {
            return ordStatus;
        }

        public void setOrdStatus(String ordStatus) {
            this.ordStatus = ordStatus;
        }

        public BigDecimal getOrdAmount() {
            return ordAmount;
        }

        public void setOrdAmount(BigDecimal ordAmount) {
            this.ordAmount = ordAmount;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }

        public BigDecimal getShipAmount() {
            return shipAmount;
        }

        public void setShipAmount(BigDecimal shipAmount) {
            this.shipAmount = shipAmount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCustNo() {
            return custNo;
        }

        public void setCustNo(String custNo) {
            this.custNo = custNo;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getRecProvince() {
            return recProvince;
        }

        public void setRecProvince(String recProvince) {
            this.recProvince = recProvince;
        }

        public String getRecCity() {
            return recCity;
        }

        public void setRecCity(String recCity) {
            this.recCity = recCity;
        }

        public String getRecAddress() {
            return recAddress;
        }

        public void setRecAddress(String recAddress) {
            this.recAddress = recAddress;
        }

        public String getRecName() {
            return recName;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public String getBuyerMsg() {
            return buyerMsg;
        }

        public void setBuyerMsg(String buyerMsg) {
            this.buyerMsg = buyerMsg;
        }

        public String getZzflowNumber() {
            return zzflowNumber;
        }

        public void setZzflowNumber(String zzflowNumber) {
            this.zzflowNumber = zzflowNumber;
        }

        public String getZzrefundNumber() {
            return zzrefundNumber;
        }

        public void setZzrefundNumber(String zzrefundNumber) {
            this.zzrefundNumber = zzrefundNumber;
        }
    }


    /**
     * One order line, written under each IT_ITEMS element; like the header, it has no root
     * annotation of its own.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Item{

        @XmlElement(name = "FIT_ID")
        private String fitId;

        /**
         * Boxed Integer so an unset quantity stays null and its element is left out, instead of
         * being sent as 0.
         */
        @XmlElement(name = "ORD_QTY")
        private Integer ordQty;

        /**
         * The line's paid amount is kept exactly as set; nothing here checks it against the
         * quantity or the header totals.
         */
        @XmlElement(name = "PAY_AMOUNT")
        private BigDecimal payAmount;

        public String getFitId() {
            return fitId;
        }

        public void setFitId(String fitId) {
            this.fitId = fitId;
        }

        public Integer getOrdQty() {
            return ordQty;
        }

        public void setOrdQty(Integer ordQty) {
            this.ordQty = ordQty;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }
    }
}
