/*
 * Holds one outer control record for an account as a serializable domain object, tying an outer
 * index and batch code to a merchant, account, channel and tenant. Every String setter trims its
 * argument before storing it and keeps null as null, so getters return trimmed values; the Integer
 * id is stored as given. Nothing is validated, so empty or whitespace-only input is stored as an
 * empty string rather than rejected.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/****************************************************************
 * <p>Title: VdFaccountOuterCtrlDomain</p>
 */
public class VdFaccountOuterCtrlDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5381408650030341440L;
	/**主键 */
    private Integer faccountOuterCtrlId;
    /**外部索引记录编码 */
    private String faccountOuterCtrlNo;
    /**批次码===幂等ID */
    private String faccountDefBatchcode;
    /**回调地址 */
    private String faccountOuterCtrlCallurl;
    /**外部索引  x2c */
    private String faccountOuterCtrlExno;
    /**商户号--工商正式商户，非账户编码 */
    private String merchantCode;
    /**账户code */
    private String faccountTitileCode;
    /**流水号 */
    private String faccountReqno;
    /**通道编码 */
    private String fchannelCode;
    /**通道分类编码 */
    private String fchannelClassifyCode;
    /**租户 */
    private String tenantCode;

    public Integer getFaccountOuterCtrlId() {
        return faccountOuterCtrlId;
    }

    /**
     * The id is not trimmed or checked, so null is kept and no range is enforced.
     */
    public void setFaccountOuterCtrlId(Integer faccountOuterCtrlId) {
        this.faccountOuterCtrlId = faccountOuterCtrlId;
    }

    public String getFaccountOuterCtrlNo() {
        return faccountOuterCtrlNo;
    }

    public void setFaccountOuterCtrlNo(String faccountOuterCtrlNo) {
        this.faccountOuterCtrlNo = faccountOuterCtrlNo == null ? null : faccountOuterCtrlNo.trim();
    }

    public String getFaccountDefBatchcode() {
        return faccountDefBatchcode;
    }

    /**
     * Trimming makes inputs that differ only in outer whitespace store the same batch code; for
     * example " B01 " and "B01" both become "B01", so any comparison on this value treats them as
     * one.
     */
    public void setFaccountDefBatchcode(String faccountDefBatchcode) {
        this.faccountDefBatchcode = faccountDefBatchcode == null ? null : faccountDefBatchcode.trim();
    }

    public String getFaccountOuterCtrlCallurl() {
        return faccountOuterCtrlCallurl;
    }

    /**
     * A value of only spaces, such as "   ", becomes "" after trim, not null.
     */
    public void setFaccountOuterCtrlCallurl(String faccountOuterCtrlCallurl) {
        this.faccountOuterCtrlCallurl = faccountOuterCtrlCallurl == null ? null : faccountOuterCtrlCallurl.trim();
    }

    public String getFaccountOuterCtrlExno() {
        return faccountOuterCtrlExno;
    }

    public void setFaccountOuterCtrlExno(String faccountOuterCtrlExno) {
        this.faccountOuterCtrlExno = faccountOuterCtrlExno == null ? null : faccountOuterCtrlExno.trim();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
    }

    public String getFaccountReqno() {
        return faccountReqno;
    }

    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Same trim rule as the other setters, so a tenant read back from getTenantCode has no leading
     * or trailing characters at or below U+0020.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
