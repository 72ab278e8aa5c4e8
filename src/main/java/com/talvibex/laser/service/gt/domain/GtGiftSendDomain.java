/*
 * Holds one gift-sending record as a mutable bean: which gift is sent, its name and batch, counts,
 * the creating, supplying and receiving members, the employee, department and company, the time
 * window, the reviewer, the status codes and a memo. It can also carry a list of
 * GtGiftSendlistDomain entries. Nothing is computed or checked here; each accessor reads or
 * replaces one field as is, so unset fields read back as null. Labelled fields expose ColumnName
 * strings for some unshown code. The list and Date fields are shared by reference rather than
 * copied.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Mutable and unsynchronized, so an instance shared across threads needs outside locking.
 */
public class GtGiftSendDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes such
     * as adding a field; changing this number makes older serialized bytes fail to deserialize.
     */
    private static final long serialVersionUID = 1642909812354529762L;

    // columns START

    /**
     * 主键ID
     */
    private Integer giftSendId;
    /**
     * 发放代码
     */
    @ColumnName("发放代码")
    private String giftSendCode;
    /**
     * 礼品主code
     */
    @ColumnName("代码")
    private String giftCode;
    /**
     * 发放名称
     */
    @ColumnName("发放名称")
    private String giftSendName;
    /**
     * giftName is labelled apart from giftSendName: one names the gift, the other names this send
     * record.
     */
    @ColumnName("名称")
    private String giftName;
    /**
     * 创建用户代码
     */
    @ColumnName("创建用户代码")
    private String memberCode;
    /**
     * 创建用户名称
     */
    @ColumnName("创建用户名称")
    private String memberName;
    /**
     * 供应商代码
     */
    @ColumnName("供应商代码")
    private String memberCcode;
    /**
     * 供应商名称
     */
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * 发放数量总数
     */
    @ColumnName("发放数量总数")
    private BigDecimal giftSendAllnum;
    /**
     * 发放数量单数
     */
    @ColumnName("发放数量单数")
    private BigDecimal giftSendNum;
    /**
     * 员工数量
     */
    @ColumnName("员工数量")
    private BigDecimal employeeNum;
    /**
     * 发放用户代码
     */
    @ColumnName("发放用户代码")
    private String memberScode;
    /**
     * 发放用户名称
     */
    @ColumnName("发放用户名称")
    private String memberSname;
    /**
     * 员工名称
     */
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * 部门代码
     */
    @ColumnName("部门代码")
    private String departCode;
    /**
     * 员工代码
     */
    @ColumnName("员工代码")
    private String employeeCode;
    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;
    /**
     * 公司简称
     */
    @ColumnName("公司简称")
    private String companyShortname;
    /**
     * 发放时间空立即
     */
    @ColumnName("发放时间空立即")
    private Date giftCardSdate;
    /**
     * 截止时间
     */
    @ColumnName("截止时间")
    private Date giftCardEnddate;
    /**
     * 员工名称
     */
    @ColumnName("员工名称")
    private String userName;
    /**
     * 员工代码
     */
    @ColumnName("员工代码")
    private String userCode;
    /**
     * 审核员工名称
     */
    @ColumnName("审核员工名称")
    private String userAuname;
    /**
     * 审核员工代码
     */
    @ColumnName("审核员工代码")
    private String userAucode;
    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 发放类型
     */
    @ColumnName("发放类型")
    private Integer sendState;
    /**
     * 审核状态
     */
    @ColumnName("审核状态")
    private Integer verifyState;
    /**
     * 发放批次
     */
    @ColumnName("发放批次")
    private String giftSendBatch;
    /**
     * Status codes are boxed Integers; dataState, sendState and verifyState may each be null, and
     * unboxing a null one throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     * 编辑标识
     */
    @ColumnName("编辑标识")
    private String editFlag;

    /**
     * No label, and it sits inside the columns block. Serializing this object also serializes the
     * list and its elements, so a non-serializable list type or element type makes the write fail.
     */
    private List<GtGiftSendlistDomain> gtGiftSendlistDomain;


    // columns END

    public String getEditFlag() {
        // The edit flag is text, returned exactly as last set, or null.
        return editFlag;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public Integer getSendState() {
        return sendState;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so a caller that changes it changes
     * this record's end date too.
     */
    public Date getGiftCardEnddate() {
        return giftCardEnddate;
    }

    public void setGiftCardEnddate(Date giftCardEnddate) {
        this.giftCardEnddate = giftCardEnddate;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getGiftSendAllnum() {
        return giftSendAllnum;
    }

    public void setGiftSendAllnum(BigDecimal giftSendAllnum) {
        this.giftSendAllnum = giftSendAllnum;
    }

    public BigDecimal getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(BigDecimal employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getGiftSendBatch() {
        return giftSendBatch;
    }

    public void setGiftSendBatch(String giftSendBatch) {
        this.giftSendBatch = giftSendBatch;
    }

    /**
     * Returns the live list, not a copy: adding or removing through the result changes this
     * record, and the result is null until the setter is called.
     */
    public List<GtGiftSendlistDomain> getGtGiftSendlistDomain() {
        return gtGiftSendlistDomain;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setGtGiftSendlistDomain(List<GtGiftSendlistDomain> gtGiftSendlistDomain) {
        this.gtGiftSendlistDomain = gtGiftSendlistDomain;
    }

    public Integer getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(Integer verifyState) {
        this.verifyState = verifyState;
    }

    public Integer getGiftSendId() {
        return this.giftSendId;
    }

    public void setGiftSendId(Integer giftSendId) {
        this.giftSendId = giftSendId;
    }

    public String getGiftSendCode() {
        return this.giftSendCode;
    }

    public void setGiftSendCode(String giftSendCode) {
        this.giftSendCode = giftSendCode;
    }

    public String getGiftCode() {
        return this.giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftSendName() {
        return this.giftSendName;
    }

    public void setGiftSendName(String giftSendName) {
        this.giftSendName = giftSendName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return this.memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public BigDecimal getGiftSendNum() {
        return this.giftSendNum;
    }

    public void setGiftSendNum(BigDecimal giftSendNum) {
        this.giftSendNum = giftSendNum;
    }

    public String getMemberScode() {
        return this.memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }

    public String getMemberSname() {
        return this.memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }

    /**
     * employeeName and userName carry the same label, and so do employeeCode and userCode; the
     * label alone cannot tell these pairs apart, and setting one field leaves its twin unchanged.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDepartCode() {
        return this.departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getEmployeeCode() {
        return this.employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return this.companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    /**
     * By its label, a null start time means the gift is sent at once; like the end date, the Date
     * is shared by reference.
     */
    public Date getGiftCardSdate() {
        return this.giftCardSdate;
    }

    /**
     * Stores the given Date without copying; passing null clears the start time.
     */
    public void setGiftCardSdate(Date giftCardSdate) {
        this.giftCardSdate = giftCardSdate;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserAuname() {
        return this.userAuname;
    }

    public void setUserAuname(String userAuname) {
        this.userAuname = userAuname;
    }

    public String getUserAucode() {
        return this.userAucode;
    }

    public void setUserAucode(String userAucode) {
        this.userAucode = userAucode;
    }

    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * Declared outside the columns block with no label, so label-driven handling does not see it.
	 */
	private String memo;

	/**
	 * Returns the memo as set, or null if it was never set.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
