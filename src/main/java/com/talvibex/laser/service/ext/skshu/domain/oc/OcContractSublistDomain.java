/*
 * Holds one line of a sub-payment: an amount of part of a contract order settled through one
 * settlement type, such as account, cash, payment, points, coupon, promotion or sub-payment. It
 * ties to the order through contractBillcode. Beside its own code, id, amounts due and paid, and
 * third-party reference and note, it carries the parent sub-payment's code, type and payment mode,
 * plus app and tenant codes. It extends BaseDomain and only stores values; each accessor reads or
 * overwrites one field without checks.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSublistDomain extends BaseDomain implements Serializable  { 
	
	/**
	 * Fixed serialization id; changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -3515474099038763082L;
	@ColumnName("自增列")
	private Integer contractSublistId;//自增列
	@ColumnName("单据号")
	private String contractSublistCode;//主键单据号
	@ColumnName("订单单据号")
	private String contractBillcode;//订单表单据号

	/**
	 * Shares the 单据号 caption with contractSublistCode. This field holds the parent sub-payment's
	 * code and has the same name as OcContractSubDomain.contractSubCode.
	 */
	@ColumnName("单据号")
	private String contractSubCode;//分次单据号
	@ColumnName("会员代码")
	private String memberCode;//会员代码
	@ColumnName("会员名称")
	private String memberName;//会员名称
	@ColumnName("4分次（）5分期")
	private String contractSubType;//分次类型标志
	/**
	 * Settlement type codes from the caption: VD account, CAS cash, PAY payment, INT points, COP
	 * coupon, PM promotion, SUB sub-payment. They are stored as strings, so matching them is exact
	 * and case-sensitive.
	 */
	@ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）")
	private String contractSubBlance;//结算类型
	/**
	 * Same four payment-mode codes, 0 to 3, as on OcContractSubDomain, again held as text.
	 */
	@ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
	private String contractSubPmode;//付款方式
	/**
	 * Line-level amounts, named Sublist rather than Sub to keep them apart from the parent's
	 * contractSubGmoney and contractSubPmoney; nothing here checks that the lines add up to the
	 * parent.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSublistGmoney;//应付金额
	@ColumnName("实付金额")
	private BigDecimal contractSublistPmoney;//实付金额
	/**
	 * Third-party reference number and note for this line, both free text.
	 */
	@ColumnName("相关单号")
	private String contractSublistOpno;//第三方
	@ColumnName("相关说明")
	private String contractSublistOpemo;//第三方
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	
	public Integer getContractSublistId() {
		return contractSublistId;
	}
	public void setContractSublistId(Integer contractSublistId) {
		this.contractSublistId = contractSublistId;
	}
	public String getContractSublistCode() {
		return contractSublistCode;
	}
	public void setContractSublistCode(String contractSublistCode) {
		this.contractSublistCode = contractSublistCode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getContractSubCode() {
		return contractSubCode;
	}
	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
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
	public String getContractSubType() {
		return contractSubType;
	}
	public void setContractSubType(String contractSubType) {
		this.contractSubType = contractSubType;
	}
	public String getContractSubBlance() {
		return contractSubBlance;
	}
	public void setContractSubBlance(String contractSubBlance) {
		this.contractSubBlance = contractSubBlance;
	}
	public String getContractSubPmode() {
		return contractSubPmode;
	}
	public void setContractSubPmode(String contractSubPmode) {
		this.contractSubPmode = contractSubPmode;
	}
	public BigDecimal getContractSublistGmoney() {
		return contractSublistGmoney;
	}
	public void setContractSublistGmoney(BigDecimal contractSublistGmoney) {
		this.contractSublistGmoney = contractSublistGmoney;
	}
	public BigDecimal getContractSublistPmoney() {
		return contractSublistPmoney;
	}
	public void setContractSublistPmoney(BigDecimal contractSublistPmoney) {
		this.contractSublistPmoney = contractSublistPmoney;
	}
	public String getContractSublistOpno() {
		return contractSublistOpno;
	}
	public void setContractSublistOpno(String contractSublistOpno) {
		this.contractSublistOpno = contractSublistOpno;
	}
	public String getContractSublistOpemo() {
		return contractSublistOpemo;
	}
	public void setContractSublistOpemo(String contractSublistOpemo) {
		this.contractSublistOpemo = contractSublistOpemo;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
