/*
 * Carries one trade record: identifiers such as ptradeSeqno, ptradeOldseqno, ptradeBatchno,
 * paymentSeqno and acquireSeqno, four BigDecimal order amounts, several Date stamps, routing and
 * notification strings, a PtradeBean, and lists of PtePtradeInfo, PtePtradeInfoDomain,
 * PtePtradeParticipant and PtePtradeReorder children. Every member is a plain field with a getter
 * that returns it and a setter that overwrites it, with no constructor, defaults, validation or
 * cross-field logic. Because nothing is derived, whoever builds the object must set each amount,
 * status and date explicitly. Every list and Date is shared by reference with the caller.
 */
package com.talvibex.laser.service.paytradeengine.model;

import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PtePtrade {
    private String tenantCode;
    /**
     * Sequence number kept as a string. ptradeOldseqno below is a separate field and is not filled
     * from it.
     */
    private String ptradeSeqno;
    /**
     * Boxed Integer, so an unset state reads as null and unboxing it throws NullPointerException.
     */
    private Integer dataState;
    /**
     * gmtPaid, gmtPayout, gmtPaySubmit, gmtCreate and gmtModified are independent Date fields.
     * None is set automatically when another changes, and each setter keeps the caller's mutable
     * instance.
     */
    private Date gmtPaid;
    private Date gmtCreate;
    private Date gmtModified;
    private String opuserCode;
    private String paymentSeqno;
    private String paymentOperator;
    private String merchantCode;
    private String ptradeType;
    private String ptradpdeCode;
    private String merchantFaccountType;
    private String ptradeBatchno;
    /**
     * orderOamount, orderAmount, orderPortion and orderPrice are four separate BigDecimal fields.
     * This class computes none of them from the others, so setting orderPrice leaves orderAmount
     * unchanged.
     */
    private BigDecimal orderOamount;
    private Date gmtPayout;
    private String partnerCode;
    /**
     * BigDecimal equals compares scale, so 10.0 and 10.00 are unequal under equals while compareTo
     * gives 0. Use compareTo when checking amounts.
     */
    private BigDecimal orderAmount;
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    private String fchannelPmodeCode;
    /**
     * extension and ptradeExtension are two distinct string fields, and writing one does not touch
     * the other.
     */
    private String extension;
    /**
     * Holds PtePtradeInfo model objects. ptePtradeInfoDomainList further down is a separate list
     * of PtePtradeInfoDomain objects, and nothing here keeps the two in step.
     */
    private List<PtePtradeInfo> ptePtradeInfoList;
    private String paymentReturnparam;
    private String ptradeNotstatus;
    private String paymentMemo;
    private String ptradeExtension;
    private String businessOrder;
    private String ptradeOldseqno;
    /**
     * Integer rather than int, so a trade with no assigned id holds null.
     */
    private Integer ptradeId;
    private String acquireSeqno;
    /**
     * Stored as an ordinary string, with no URL parsing or format check here.
     */
    private String paymentNotifyurl;
    /**
     * businessOrder and businessOrderno are separate strings, and no link between them is
     * enforced.
     */
    private String businessOrderno;
    private String businessType;
    private String appId;
    private String routerDir;
    /**
     * The participant and reorder lists default to null, not empty, so callers iterating them must
     * check for null first.
     */
    private List<PtePtradeParticipant> ptePtradeParticipantList;
    private List<PtePtradeReorder> ptePtradeReorderList;
    /**
     * PtradeBean comes from the sdomain package and is held by reference, so changes made to it
     * elsewhere show through getPtradeBean.
     */
    private PtradeBean ptradeBean;
    private String userinfoCode;
    private String channelCode;
    private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;
    /**
     * Boxed Integer that stays null until set; no range is enforced.
     */
    private Integer minPayout;
    private Date gmtPaySubmit;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getPaymentOperator() {
        return paymentOperator;
    }

    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        // ptradeType is free text here, and this class checks no set of allowed values.
        this.ptradeType = ptradeType;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getMerchantFaccountType() {
        return merchantFaccountType;
    }

    public void setMerchantFaccountType(String merchantFaccountType) {
        this.merchantFaccountType = merchantFaccountType;
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno;
    }

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public Date getGmtPayout() {
        return gmtPayout;
    }

    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Returns the live list or null, never a fresh empty list.
     */
    public List<PtePtradeInfo> getPtePtradeInfoList() {
        return ptePtradeInfoList;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list change this trade's
     * children.
     */
    public void setPtePtradeInfoList(List<PtePtradeInfo> ptePtradeInfoList) {
        this.ptePtradeInfoList = ptePtradeInfoList;
    }

    public String getPaymentReturnparam() {
        return paymentReturnparam;
    }

    public void setPaymentReturnparam(String paymentReturnparam) {
        this.paymentReturnparam = paymentReturnparam;
    }

    public String getPtradeNotstatus() {
        return ptradeNotstatus;
    }

    /**
     * ptradeNotstatus is a String, not an enum, so any value including null is accepted.
     */
    public void setPtradeNotstatus(String ptradeNotstatus) {
        this.ptradeNotstatus = ptradeNotstatus;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getPtradeExtension() {
        return ptradeExtension;
    }

    public void setPtradeExtension(String ptradeExtension) {
        this.ptradeExtension = ptradeExtension;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getPtradeOldseqno() {
        return ptradeOldseqno;
    }

    public void setPtradeOldseqno(String ptradeOldseqno) {
        this.ptradeOldseqno = ptradeOldseqno;
    }

    public Integer getPtradeId() {
        return ptradeId;
    }

    public void setPtradeId(Integer ptradeId) {
        this.ptradeId = ptradeId;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        // routerDir is stored as given, and this class does nothing with it beyond get and set.
        this.routerDir = routerDir;
    }

    public List<PtePtradeParticipant> getPtePtradeParticipantList() {
        return ptePtradeParticipantList;
    }

    public void setPtePtradeParticipantList(List<PtePtradeParticipant> ptePtradeParticipantList) {
        this.ptePtradeParticipantList = ptePtradeParticipantList;
    }

    public List<PtePtradeReorder> getPtePtradeReorderList() {
        return ptePtradeReorderList;
    }

    public void setPtePtradeReorderList(List<PtePtradeReorder> ptePtradeReorderList) {
        this.ptePtradeReorderList = ptePtradeReorderList;
    }

    public PtradeBean getPtradeBean() {
        return ptradeBean;
    }

    public void setPtradeBean(PtradeBean ptradeBean) {
        this.ptradeBean = ptradeBean;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
        return ptePtradeInfoDomainList;
    }

    /**
     * Replaces only ptePtradeInfoDomainList; ptePtradeInfoList keeps whatever it held.
     */
    public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
        this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
    }

    public Integer getMinPayout() {
        return minPayout;
    }

    /**
     * Accepts any Integer, including null or negative values, since no minimum is checked here.
     */
    public void setMinPayout(Integer minPayout) {
        this.minPayout = minPayout;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    /**
     * Keeps the given Date instance, so changing it afterwards also changes the value read back
     * from getGmtPaySubmit.
     */
    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }
}
