/*
 * Holds one entry of TaTransferaBean's taTransferaListBeanList: tenantCode, phone,
 * transferaListUcode, transferaListFtype, an amount and a remark, each read and written directly
 * with no checks or defaults.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class TaTransferaListBean implements Serializable {

	/**
	 * Fixed at 1, as in TaTransferaBean; changing it breaks deserialization of previously written
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	private String phone;
	private String tenantCode;
	private String transferaListFtype;
	/**
	 * Stored as given, so a null or negative amount is kept; use compareTo rather than equals to
	 * ignore scale differences such as 3.0 versus 3.00.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	private String transferaListUcode;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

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
}
