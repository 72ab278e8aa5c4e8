/*
 * Builds the request for the remote method "pa.payment.savePyamentToPteForm", version "1.0", which
 * saves an offline payment into the payment table. A caller fills the string fields through
 * setters. The LaserRequest framework then reads getApiMethodName, getApiVersion and getTextParams
 * to send the call, and reads the reply as SavePyamentToPteFormResponse. getTextParams copies each
 * of the sixteen fields under a key equal to its field name, then adds any user-defined
 * parameters. No setter checks or converts its input.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;

import java.util.Map;

/**
 * 存入线下充值数据到充值表<br/>
 *
 */
public class SavePyamentToPteFormRequest extends LaserRequest<SavePyamentToPteFormResponse> {

    /**
     * Public and reassignable, so getApiVersion reports whatever a caller last assigned here; it
     * starts at "1.0".
     */
    public String apiVersion = "1.0";
    /**
     * The remote method name that getApiMethodName returns; together with
     * SavePyamentToPteFormResponse as the reply type, it ties these parameters to one remote
     * operation.
     */
    private String apiMethodName = "pa.payment.savePyamentToPteForm";
    // 金额
    private String orderAmount;
    // 类型
    private String ptradeType;
    // 合作商编号
    private String partnerCode;
    // 商户订单号 业务订单号
    private String businessOrderno;
    // 充值备注
    private String paymentMemo;
    // 充值完成后，返回页面url
    private String paymentReturnurl;
    // 操作用户代码
    private String opuserCode;
    // 操作用户名
    private String opuserName;
    // 商户交易渠道
    private String ptradpdeCode;
    // 充值渠道
    private String fchannelPmodeCode;
    // 商户编号
    private String merchantCode;
    // 租户编号
    private String tenantCode;
    // 源交易流水号 (the trade paid again)
    private String ptradeOldseqno;
    // 扩展信息 (JSON, e.g. the cashback transferAmount)
    private String extension;
    // 订单展示页面 (the order page the payment desk links back to)
    private String orderShowurl;
    // 交易扩展信息 (JSON, e.g. the coupon's deduction {"COUPON": {...}})
    private String ptradeExtension;
    
    /**
     * The amount is kept as text and sent unchanged, so the caller decides its format, for example
     * "100.00"; nothing here parses or rounds it.
     */
    public String getOrderAmount() {
        return this.orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPtradeType() {
        return this.ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getBusinessOrderno() {
        return this.businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPartnerCode() {
        return this.partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPaymentReturnurl() {
        return this.paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl;
    }

    public String getPaymentMemo() {
        return this.paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getOpuserCode() {
        return this.opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    /**
     * The key put in getTextParams repeats this exact spelling, "ptradpdeCode", so renaming the
     * field alone leaves the sent key unchanged.
     */
    public String getPtradpdeCode() {
        return this.ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpuserName() {
        return this.opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }
    
    
    public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	@Override
	public String getApiMethodName() {
        return apiMethodName;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    public String getPtradeOldseqno() {
        return this.ptradeOldseqno;
    }

    public void setPtradeOldseqno(String ptradeOldseqno) {
        this.ptradeOldseqno = ptradeOldseqno;
    }

    /**
     * Held as a raw JSON string; this class never parses or checks it, and getTextParams sends it
     * as given under "extension".
     */
    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderShowurl() {
        return this.orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl;
    }

    public String getPtradeExtension() {
        return this.ptradeExtension;
    }

    public void setPtradeExtension(String ptradeExtension) {
        this.ptradeExtension = ptradeExtension;
    }

    /**
     * Builds a fresh map on each call, so later setter calls affect only the next call's result.
     * Keys are literal strings matching the field names. A field never set is still put, with a
     * null value, and what the map does with null is decided by LaserHashMap.
     */
    @Override
    public Map<String, String> getTextParams() {

        Map<String, String> txtParams = new LaserHashMap();
        txtParams.put("orderAmount", this.orderAmount);
        txtParams.put("ptradeType", this.ptradeType);
        txtParams.put("partnerCode", this.partnerCode);
        txtParams.put("businessOrderno", this.businessOrderno);
        txtParams.put("paymentMemo", this.paymentMemo);
        txtParams.put("paymentReturnurl", this.paymentReturnurl);
        txtParams.put("opuserCode", this.opuserCode);
        txtParams.put("ptradpdeCode", this.ptradpdeCode);
        txtParams.put("tenantCode", this.tenantCode);
        txtParams.put("merchantCode", this.merchantCode);
        txtParams.put("fchannelPmodeCode", this.fchannelPmodeCode);
        txtParams.put("opuserName", this.opuserName);
        txtParams.put("ptradeOldseqno", this.ptradeOldseqno);
        txtParams.put("extension", this.extension);
        txtParams.put("orderShowurl", this.orderShowurl);
        txtParams.put("ptradeExtension", this.ptradeExtension);
        // udfParams is inherited from LaserRequest. It is added last, so under ordinary Map put
        // semantics an extra parameter that shares a name with a field, such as "orderAmount",
        // replaces that field's value.
        if (udfParams != null)
            txtParams.putAll(udfParams);
        return txtParams;
    }

}
