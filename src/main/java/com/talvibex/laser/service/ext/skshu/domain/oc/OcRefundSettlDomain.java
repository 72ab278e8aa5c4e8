package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Settlement line of a refund. It links the refund code to the contract bill code and records the
 * payable and paid amounts.
 */
public class OcRefundSettlDomain extends BaseDomain implements Serializable {
	/**
	 * This fixed id keeps serialized instances compatible across field additions.
	 */
	private static final long serialVersionUID = 181414148846648303L;

	@ColumnName("自增列")
	private Integer refundSettlId;
	
	/**
	 * refundSettlBillcode and contractSettlBillcode share the same display label but are distinct
	 * fields. The label alone cannot tell them apart.
	 */
	@ColumnName("单据号")
	private String refundSettlBillcode;
	
	@ColumnName("单据号")
	private String contractSettlBillcode;	

	@ColumnName("退货单据号")
	private String refundCode;
	
	@ColumnName("订单单据号")
	private String contractBillcode;
	
	@ColumnName("会员代码")
	private String memberCode;
	
	@ColumnName("会员名称")
	private String memberName;

	@ColumnName("买家代码")
	private String memberBcode;
	
	@ColumnName("买家名称")
	private String memberBname;
	
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;
	
	/**
	 * The label lists the fee kinds this string field holds. No value check is made here, so any
	 * string is accepted.
	 */
	@ColumnName("货款定金手续费")
	private String contractSettlType;
	
	/**
	 * Despite the field name, the label describes settlement channel codes such as CAS, PAY, INT
	 * and COP. The value is stored as a free string.
	 */
	@ColumnName("现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)")
	private String contractSettlBlance;
	
	/**
	 * The payment mode is a free string. The label names the on-site/off-site, online/offline
	 * distinction it is expected to carry.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	
	/**
	 * Payable and paid amounts are BigDecimal to avoid binary rounding on money. They are
	 * independent, and nothing here enforces paid being at most payable.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;
	
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;
	
	@ColumnName("相关单号")
	private String contractSettlOpno;
	
	@ColumnName("相关说明")
	private String contractSettlOpemo;	
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * The tenant code scopes the record. It is held as a string with no default, so it is null
	 * until set.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
    
	
	
	/**
	 * @return the refundSettlId
	 */
	public Integer getRefundSettlId() {
		return refundSettlId;
	}

	/**
	 * @param refundSettlId the refundSettlId to set
	 */
	public void setRefundSettlId(Integer refundSettlId) {
		this.refundSettlId = refundSettlId;
	}

	/**
	 * @return the refundSettlBillcode
	 */
	public String getRefundSettlBillcode() {
		return refundSettlBillcode;
	}

	/**
	 * @param refundSettlBillcode the refundSettlBillcode to set
	 */
	public void setRefundSettlBillcode(String refundSettlBillcode) {
		this.refundSettlBillcode = refundSettlBillcode;
	}

	/**
	 * @return the contractSettlBillcode
	 */
	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	/**
	 * @param contractSettlBillcode the contractSettlBillcode to set
	 */
	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	/**
	 * @return the refundCode
	 */
	public String getRefundCode() {
		return refundCode;
	}

	/**
	 * @param refundCode the refundCode to set
	 */
	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * @return the contractBillcode
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}

	/**
	 * @param contractBillcode the contractBillcode to set
	 */
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * @return the memberBcode
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	/**
	 * @param memberBcode the memberBcode to set
	 */
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * @return the memberBname
	 */
	public String getMemberBname() {
		return memberBname;
	}

	/**
	 * @param memberBname the memberBname to set
	 */
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * @return the memberCcode
	 */
	public String getMemberCcode() {
		return memberCcode;
	}

	/**
	 * @param memberCcode the memberCcode to set
	 */
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	/**
	 * @return the memberCname
	 */
	public String getMemberCname() {
		return memberCname;
	}

	/**
	 * @param memberCname the memberCname to set
	 */
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * @return the contractSettlType
	 */
	public String getContractSettlType() {
		return contractSettlType;
	}

	/**
	 * @param contractSettlType the contractSettlType to set
	 */
	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	/**
	 * @return the contractSettlBlance
	 */
	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	/**
	 * @param contractSettlBlance the contractSettlBlance to set
	 */
	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	/**
	 * @return the contractPmode
	 */
	public String getContractPmode() {
		return contractPmode;
	}

	/**
	 * @param contractPmode the contractPmode to set
	 */
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * @return the contractSettlGmoney
	 */
	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	/**
	 * @param contractSettlGmoney the contractSettlGmoney to set
	 */
	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	/**
	 * @return the contractSettlPmoney
	 */
	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	/**
	 * @param contractSettlPmoney the contractSettlPmoney to set
	 */
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	/**
	 * @return the contractSettlOpno
	 */
	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	/**
	 * @param contractSettlOpno the contractSettlOpno to set
	 */
	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	/**
	 * @return the contractSettlOpemo
	 */
	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	/**
	 * @param contractSettlOpemo the contractSettlOpemo to set
	 */
	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	/**
	 * @return the appmanageIcode
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * @param appmanageIcode the appmanageIcode to set
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
