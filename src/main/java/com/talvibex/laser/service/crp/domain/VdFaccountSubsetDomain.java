/*
 * Holds one account subset's balance data as a serializable bean: the account number and name, the
 * subset number, the title code, the fund type, the currency and the debit or credit directions,
 * plus a decimal amount, portion and price. Every field has a @ColumnName label and a plain
 * accessor pair, with no checks or derived values. VdFaccountOuterSubsetDomain extends this class
 * and adds the outer account fields.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class VdFaccountSubsetDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization version; changing it prevents instances serialized under the old value
	 * from being read back.
	 */
	private static final long serialVersionUID = 1204974409648514904L;
	@ColumnName("账号")
	private String faccountNo;
	@ColumnName("账户名")
	private String faccountName;
	@ColumnName("属性账号")
	private String faccountSubsetNo;
	@ColumnName("科目代码")
	private String faccountTitileCode;
	@ColumnName("资金属性")
	private String fundType;
	@ColumnName("币种")
	private String currencyCode;
	/**
	 * Both directions are String codes, with "1" for debit and "2" for credit per their labels;
	 * nothing here restricts them to those two values or keeps them equal.
	 */
	@ColumnName("当前余额方向1:借2:贷")
	private String currencyDirection;
	@ColumnName("1:借2:贷")
	private String faccountDirection;

	/**
	 * Amount, portion and price are stored independently; for example, a portion of 10 and a price
	 * of 2.5 are accepted beside an amount of 30, because no method recomputes or checks the
	 * amount.
	 */
	@ColumnName("金额")
	private BigDecimal faccountAmount;
	@ColumnName("份额")
	private BigDecimal faccountPortion;
	@ColumnName("单价")
	private BigDecimal faccountPrice;
	/**
	 * Null until set, like every other field here; the class assigns no tenant by itself.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	public String getFaccountNo() {
		return faccountNo;
	}
	public void setFaccountNo(String faccountNo) {
		this.faccountNo = faccountNo;
	}
	public String getFaccountSubsetNo() {
		return faccountSubsetNo;
	}
	public void setFaccountSubsetNo(String faccountSubsetNo) {
		this.faccountSubsetNo = faccountSubsetNo;
	}
	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}
	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getCurrencyDirection() {
		return currencyDirection;
	}
	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}
	public String getFaccountDirection() {
		return faccountDirection;
	}
	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}
	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}
	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}
	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}
	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}
	public BigDecimal getFaccountPrice() {
		return faccountPrice;
	}
	public void setFaccountPrice(BigDecimal faccountPrice) {
		this.faccountPrice = faccountPrice;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getFaccountName() {
		return faccountName;
	}
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
	
}
