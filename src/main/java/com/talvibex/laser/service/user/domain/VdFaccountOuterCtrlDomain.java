/*
 * Request object for an external account control record, extending BaseDomain and Serializable.
 * Its String setters split into two groups: the ten declared from setFaccountOuterCtrlNo through
 * setTenantCode store the trimmed argument, while setMerchantName and the five String setters
 * declared after setTenantCode store the argument untouched. So the channel, member and goods
 * fields keep any surrounding spaces, whereas the codes above them do not. No setter validates, so
 * empty or all-space input is accepted in both groups.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Request for an external account control record. Every String setter trims its input except
 * setMerchantName, so merchantName keeps leading and trailing spaces. Null passes through
 * unchanged.
 */
public class VdFaccountOuterCtrlDomain extends BaseDomain implements Serializable {
	/**
	 * Explicit value fixes the identity of the serialized form; changing it makes earlier
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 5381408650030341440L;

	/**
     * 外部控制id
     */
    private Integer faccountOuterCtrlId;

    /**
     * 外部控制编号
     */
    private String faccountOuterCtrlNo;

    /**
     * 批次号
     */
    private String faccountDefBatchcode;

    /**
     * 回调地址
     */
    private String faccountOuterCtrlCallurl;

    /**
     * Trimmed on set like its neighbours.
     */
    private String faccountOuterCtrlExno;

    /**
     * 商户编码
     */
    private String merchantCode;
    private String merchantName;
    /**
     * Spelled Titile here and in its getter and setter, so bean-property lookups and mappings must
     * use that exact name.
     */
    private String faccountTitileCode;

    /**
     * 外部请求流水号
     */
    private String faccountReqno;

    /**
     * 渠道编码
     */
    private String fchannelCode;

    /**
     * Set through setFchannelClassifyCode, which trims it.
     */
    private String fchannelClassifyCode;
    
    private String tenantCode;
    
    public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Unlike the other setters, this one does not trim, so the value is stored exactly as given.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Integer getFaccountOuterCtrlId() {
        return faccountOuterCtrlId;
    }

    public void setFaccountOuterCtrlId(Integer faccountOuterCtrlId) {
        this.faccountOuterCtrlId = faccountOuterCtrlId;
    }

    public String getFaccountOuterCtrlNo() {
        return faccountOuterCtrlNo;
    }

    public void setFaccountOuterCtrlNo(String faccountOuterCtrlNo) {
        // Trimming makes " C01 " and "C01" store as the same number. An all-space value becomes an
        // empty string, not null.
        this.faccountOuterCtrlNo = faccountOuterCtrlNo == null ? null : faccountOuterCtrlNo.trim();
    }

    public String getFaccountDefBatchcode() {
        return faccountDefBatchcode;
    }

    public void setFaccountDefBatchcode(String faccountDefBatchcode) {
        // The null check comes first because calling trim on null would throw; "\tB7\n" is stored
        // as "B7".
        this.faccountDefBatchcode = faccountDefBatchcode == null ? null : faccountDefBatchcode.trim();
    }

    public String getFaccountOuterCtrlCallurl() {
        return faccountOuterCtrlCallurl;
    }

    public void setFaccountOuterCtrlCallurl(String faccountOuterCtrlCallurl) {
        // trim strips only leading and trailing characters up to the space character, so inner
        // spaces survive: " /cb path " becomes "/cb path".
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
        // trim removes only characters up to U+0020, so a full-width leading space (U+3000) in a
        // merchant code is kept.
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
        // Trimmed, while setChannelCode below stores its value as given; the two channel fields
        // are separate and nothing here keeps them equal.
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

	public void setTenantCode(String tenantCode) {
		// Tenant code is trimmed like the other codes. The queue keys built from code and tenant
		// depend on this value.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

    /**
     * This field and the three after it are set without trimming, so " CH " is stored and returned
     * as " CH ".
     */
    private String channelCode;

    private String channelName;

    private String memberMcode;

    private String memberMname;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * Also a pass-through property: null, empty and padded values are kept exactly as set.
     */
    private String goodsClass;

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }
}
