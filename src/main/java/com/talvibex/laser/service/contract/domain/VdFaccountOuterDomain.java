/*
 * Holds one outer account record: account numbers and names, merchant, subject, currency,
 * direction, type and level codes, amount, portion and price, tenant, fund type, channel, goods
 * class and member codes. It extends BaseDomain, so it carries whatever that base class defines
 * along with these fields. It is a plain mutable bean whose getters and setters pass values
 * straight through without checks. Some fields carry a @ColumnName label and the rest carry none,
 * so code that reads that annotation sees only the labelled ones.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Codes such as direction, attribute, type and fund type are kept as strings, so they are compared
 * with equals, e.g. "1".equals(getFaccountType()), and a value such as " 1" or "01" would not
 * match.
 */
public class VdFaccountOuterDomain extends BaseDomain implements Serializable {
	/**
	 * Keep this value unchanged while instances serialized earlier must still deserialize; a new
	 * value makes Java reject those streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -3314942180340953480L;

	/**
     *自动生成的表主键
     */
    private Integer faccountOuterId;
    private String faccountNo;

    private  String faccountName;
    /**
     * merchantName is labelled, while merchantCode below is a separate field; no method derives
     * one from the other.
     */
    @ColumnName("商家名称")
    private String merchantName;

	/**
	 *YP_UserFAccountOuter账号对照表UA_Faccount_Outer
	 */
    @ColumnName("账号")
	private String faccountOuterNo;

	/**
	 *账号名称
	 */
	private String faccountOuterName;

	/**
	 *YP_UserFAccountOuter管理机构:如果是个人用会员ID,企业或平台，用商户代码
	 */
    @ColumnName("商户代码")
	private String merchantCode;

	/**
	 *VD_FaccountTitle UA_Faccount_Titile_Code科目代码
	 */
    @ColumnName("科目代码")
	private String faccountTitileCode;

	/**
	 *币种
	 */
    @ColumnName("币种")
	private String currencyCode;

	/**
	 *当前余额方向:1:借2:贷
	 */
    @ColumnName("当前余额方向1:借2:贷")
	private String currencyDirection;

	/**
	 *1:对私2:对公9:内
	 */
    @ColumnName("1:对私2:对公9:内")
	private String faccountAttribute;

	/**
	 *账户类型1:基本户2:一般户3:专用户4:临时户5:保证金户
	 */
    @ColumnName("账户类型1:基本户2:一般户3:专用户4:临时户5:保证金户")
	private String faccountType;

	/**
	 *账户级别
	 */
    @ColumnName("账户级别")
	private String faccountLevel;

	/**
	 *1:借2:贷0:双向
	 */
    @ColumnName("1:借2:贷0:双向")
	private String faccountDirection;

	/**
	 *金额
	 */
    @ColumnName("金额")
	private BigDecimal faccountAmount;

	/**
	 *份额
	 */
    @ColumnName("份额")
	private BigDecimal faccountPortion;

	/**
	 *单价
	 */
    @ColumnName("单价")
	private BigDecimal faccountPrice;

	/**
	 *开户请求号
	 */
    @ColumnName("开户请求号")
	private String faccountReqno;

	/**
	 *TenantCode
	 */
    @ColumnName("租户ID")
	private String tenantCode;




    /**
     * '1是国家法定货币、2是第三方借记卡卡类型列表，3是第三方信用卡卡类型列表、4是商家网银账号类型列表、5是健康生活卡类型列表
     */
    private String fundType;
    /**
     * channelCode and channelName are set separately, with no lookup tying the name to the code.
     */
    private String channelCode;
    private String channelName;
    /**
     * 关联商品
     */
    private String goodsClass;
    /**
     * Two member pairs exist, memberMcode/memberMname and memberCode/memberName; they are
     * independent fields, and nothing here fills one from the other.
     */
    private String memberMcode;
    private String memberMname;
    private String memberCode;
    private String memberName;

    public String getFaccountNo() {
        return faccountNo;
    }

    public void setFaccountNo(String faccountNo) {
        this.faccountNo = faccountNo;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    

	/**
	 * Returns null on an object whose key was never set, since the field is an Integer with no
	 * default.
	 */
	public Integer getFaccountOuterId() {
		return this.faccountOuterId;
	}

	public void setFaccountOuterId(Integer faccountOuterId) {
		this.faccountOuterId = faccountOuterId;
	}

	public String getFaccountOuterNo() {
		return this.faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountOuterName() {
		return this.faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getMerchantCode() {
		return this.merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFaccountTitileCode() {
		return this.faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Returns the raw string as set; nothing restricts it to the codes in the field's label.
	 */
	public String getCurrencyDirection() {
		return this.currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public String getFaccountAttribute() {
		return this.faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
	}

	public String getFaccountType() {
		return this.faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFaccountLevel() {
		return this.faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel;
	}

	public String getFaccountDirection() {
		return this.faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public BigDecimal getFaccountAmount() {
		return this.faccountAmount;
	}

	/**
	 * faccountAmount, faccountPortion and faccountPrice are set independently; nothing here
	 * recomputes amount as portion times price, so portion 10 and price 1.5 leave amount at
	 * whatever was last set, not 15.
	 */
	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getFaccountPortion() {
		return this.faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public BigDecimal getFaccountPrice() {
		return this.faccountPrice;
	}

	public void setFaccountPrice(BigDecimal faccountPrice) {
		this.faccountPrice = faccountPrice;
	}

	public String getFaccountReqno() {
		return this.faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno;
	}

	/**
	 * tenantCode is not checked for null or blank here, so a record can be built without a tenant.
	 */
	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
