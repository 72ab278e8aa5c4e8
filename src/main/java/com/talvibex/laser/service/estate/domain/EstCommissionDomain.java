/*
 * Serializable holder for a commission entry: an integer key, a code, a total amount as
 * BigDecimal, and user and tenant codes, each with a plain getter and setter.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class EstCommissionDomain extends BaseDomain implements Serializable{
	
	/**
	 * Changing this value makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8190533375460398246L;
	
	@ColumnName("ID")
	private Integer commissionId;// commission_id(ID)
    @ColumnName("CODE")
    private String commissionCode;// commission_code(CODE)
    /**
     * BigDecimal keeps exact decimal amounts. Compare totals with compareTo, because equals also
     * checks scale: 1.0 and 1.00 are not equal, yet compareTo returns 0.
     */
    @ColumnName("佣金总额")
    private BigDecimal commissionAmount;// commission_amount(佣金总额)
    @ColumnName("用户代码")
    private String userCode;// user_code(用户代码)
    @ColumnName("租户ID")
    private String tenantCode;// tenant_code(租户ID)

	public Integer getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(Integer commissionId) {
		this.commissionId = commissionId;
	}

	public String getCommissionCode() {
		return commissionCode;
	}

	public void setCommissionCode(String commissionCode) {
		this.commissionCode = commissionCode;
	}

	public BigDecimal getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(BigDecimal commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
