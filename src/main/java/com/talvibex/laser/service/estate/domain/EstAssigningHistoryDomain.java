/*
 * Serializable holder for one customer-assignment history entry. It carries an integer key plus
 * string codes, names and a phone number for the member, reporting user, project, report and
 * tenant. Accessors store and return each value as given, with no checks.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstAssigningHistoryDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixes the serialization version. A different value makes deserializing earlier serialized
	 * instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3402605207792443039L;
	private Integer assigningHistoryId;//assigning_history_id(分配历史ID)
    @ColumnName("分配历史CODE")
    private String assigningHistoryCode;//assigning_history_code(分配历史CODE)
    /**
     * Held as text, so leading zeros and a plus sign are kept; no format is checked.
     */
    @ColumnName("客户手机号")
    private String memberPhone;//member_phone(客户手机号)
    @ColumnName("报备人CODE拓客或置业顾问")
    private String userCode;//user_code(报备人CODE拓客或置业顾问)
    @ColumnName("项目代码")
    private String projectCode;//project_code(项目代码)
    @ColumnName("客户分配代码")
    private String reportCode;//report_code(客户分配代码)
    @ColumnName("相关号码")
    private String opBillno;//op_billno(相关号码)
    @ColumnName("报备人姓名")
    private String userName;//user_name(报备人姓名)
    @ColumnName("客户名称")
    private String memberName;//member_name(客户名称)
    @ColumnName("客户CODE")
    private String memberCode;//member_code(客户CODE)
    @ColumnName("租户ID")
    private String tenantCode;//tenant_code(租户ID)
	/**
	 * Returns the boxed key itself. Compare ids with equals, since == on Integer compares
	 * references once values leave the cached range of -128 to 127.
	 */
	public Integer getAssigningHistoryId() {
		return assigningHistoryId;
	}
	public void setAssigningHistoryId(Integer assigningHistoryId) {
		this.assigningHistoryId = assigningHistoryId;
	}
	public String getAssigningHistoryCode() {
		return assigningHistoryCode;
	}
	public void setAssigningHistoryCode(String assigningHistoryCode) {
		this.assigningHistoryCode = assigningHistoryCode;
	}
	public String getMemberPhone() {
		return memberPhone;
	}
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getReportCode() {
		return reportCode;
	}
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}
	public String getOpBillno() {
		return opBillno;
	}
	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Accepts null, so a tenant code is not guaranteed on any instance.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
