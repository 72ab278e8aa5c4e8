/*
 * Holds a contract's id, codes, two money amounts, member fields and tenant code as a mutable bean
 * built on BaseDomain. Each getter here returns its field unchanged, and each setter overwrites it
 * with no validation or conversion. The fields declare no initializers, so each starts null until
 * it is set.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单（订单服务 oc 的合同），按订单金额计算成长值时读取。
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed rather than computed from the class shape. Every field type
	 * declared here is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer, so a missing id is null, and auto-unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer contractId;
	private String contractBillcode;
	private String contractType;
	/**
	 * dataBmoney and refundMoney are separate BigDecimal values. Nothing in this class nets one
	 * against the other, and either can be null on its own.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal refundMoney;
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String tenantCode;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
