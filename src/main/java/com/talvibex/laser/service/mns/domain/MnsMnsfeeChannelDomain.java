/*
 * Carries one channel-level fee entry, tying a fee code to a channel code and channel type, with a
 * settlement cycle, a per-message price and a tenant. Fields are plain nullable values behind
 * direct getters and setters, with no checks and no derived values.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class MnsMnsfeeChannelDomain extends BaseDomain implements Serializable {
	/**
	 * 序列化方式
	 */
	private static final long serialVersionUID = 7643883085706829770L;
	
	private Integer mnsfeeChannelId;
	
	/**
	 * Same field name and type as the code in MnsMnsfeeDomain; no link between the two is checked
	 * here.
	 */
	@ColumnName("计费代码")
    private String mnsfeeCode;

	@ColumnName("代码")
    private String mnsfeeChannelCode;

	@ColumnName("通道代码")
    private String mnschannelCode;

	/**
	 * The label codes 0 as SMS, 1 as email, 2 as app and 3 as in-site message, one more value than
	 * the label in MnsMnsconfigDomainBean lists.
	 */
	@ColumnName("0短信1EMAIL2APP3站内信")
    private Integer mnschannelType;

	/**
	 * Settlement cycle held as text, such as the label's T+1, not as a number of days.
	 */
	@ColumnName("结算周期T+1")
    private String mnsfeeChannelCyc;

	/**
	 * Per-message price as a BigDecimal, so a value such as 0.05 keeps its exact decimal digits;
	 * null means unset.
	 */
	@ColumnName("多少钱一条")
    private java.math.BigDecimal mnsfeeChannelPrice;

	@ColumnName("描述")
    private String mnsfeeChannelDes;

	@ColumnName("租户ID")
	private String tenantCode;
	
	public Integer getMnsfeeChannelId() {
		return mnsfeeChannelId;
	}

	public void setMnsfeeChannelId(Integer mnsfeeChannelId) {
		this.mnsfeeChannelId = mnsfeeChannelId;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public String getMnsfeeChannelCode() {
		return mnsfeeChannelCode;
	}

	public void setMnsfeeChannelCode(String mnsfeeChannelCode) {
		this.mnsfeeChannelCode = mnsfeeChannelCode;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeChannelCyc() {
		return mnsfeeChannelCyc;
	}

	public void setMnsfeeChannelCyc(String mnsfeeChannelCyc) {
		this.mnsfeeChannelCyc = mnsfeeChannelCyc;
	}

	public BigDecimal getMnsfeeChannelPrice() {
		return mnsfeeChannelPrice;
	}

	public void setMnsfeeChannelPrice(BigDecimal mnsfeeChannelPrice) {
		this.mnsfeeChannelPrice = mnsfeeChannelPrice;
	}

	public String getMnsfeeChannelDes() {
		return mnsfeeChannelDes;
	}

	public void setMnsfeeChannelDes(String mnsfeeChannelDes) {
		this.mnsfeeChannelDes = mnsfeeChannelDes;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
