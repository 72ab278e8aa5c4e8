/*
 * Describes one line of a transfer: an amount, remark, receiving user code, phone number,
 * receiving fund type and tenant, each with a ColumnName label giving a Chinese column title. It
 * matches the element type of the list held by TaTransferaBean and, like that class, extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.insurance.entity;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaTransferaListBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 8426937269536172491L;

	/**
	 * Amount for this line only, kept as BigDecimal for exact decimals. Its label is the same text
	 * as the head record's amount label.
	 */
	@ColumnName("转账金额")
	private BigDecimal transferaListMoney;	
	@ColumnName("转账说明")
	private String transferaListRemark;
	@ColumnName("转入对应用户代码")
	private String transferaListUcode;
	@ColumnName("手机号码")
	private String phone;
	@ColumnName("转入资金属性")
	private String transferaListFtype;
	/**
	 * Carries the same label as the head record's tenant field. The two values are set separately,
	 * and nothing here ties them together.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
