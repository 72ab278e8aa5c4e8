/*
 * Holds a reduced fee record with the same field names and labels as MnsMnsfeeDomain, but without
 * the image addresses, totals and target tenant. Its accessors store and return values unchanged,
 * and no field is derived or checked.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class MnsMnsfeeDomainBean extends BaseDomain implements Serializable {
	/**
	 * 序列化方式
	 */
	private static final long serialVersionUID = -3123600466982130196L;
	
	private Integer mnsfeeId;
	
	@ColumnName("代码")
    private String mnsfeeCode;

	@ColumnName("0短信1EMAIL2APP3站内信")
    private Integer mnschannelType;

	/**
	 * Billing mode is text here too, as in MnsMnsfeeDomain: the label's 0 for prepaid and 1 for
	 * postpaid are the strings "0" and "1".
	 */
	@ColumnName("计费模式：0先付费1后付费")
    private String mnsfeeType;

	@ColumnName("名称")
    private String mnsfeeName;

	@ColumnName("结算周期T+1")
    private String mnsfeeCyc;

	/**
	 * Per-message price as a BigDecimal; this class has no count or total field, so nothing here
	 * multiplies the price out.
	 */
	@ColumnName("多少钱一条")
    private java.math.BigDecimal mnsfeePrice;

	@ColumnName("描述")
    private String mnsfeeDes;

	/**
	 * A labelled tenant id, unlike the unlabelled tenantCode in MnsMnsconfigDomainBean.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	public Integer getMnsfeeId() {
		return mnsfeeId;
	}

	public void setMnsfeeId(Integer mnsfeeId) {
		this.mnsfeeId = mnsfeeId;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeName() {
		return mnsfeeName;
	}

	public void setMnsfeeName(String mnsfeeName) {
		this.mnsfeeName = mnsfeeName;
	}

	public String getMnsfeeCyc() {
		return mnsfeeCyc;
	}

	public void setMnsfeeCyc(String mnsfeeCyc) {
		this.mnsfeeCyc = mnsfeeCyc;
	}

	public BigDecimal getMnsfeePrice() {
		return mnsfeePrice;
	}

	public void setMnsfeePrice(BigDecimal mnsfeePrice) {
		this.mnsfeePrice = mnsfeePrice;
	}

	public String getMnsfeeDes() {
		return mnsfeeDes;
	}

	public void setMnsfeeDes(String mnsfeeDes) {
		this.mnsfeeDes = mnsfeeDes;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
