/*
 * Mutable holder for a flow-node processing record: identifiers, the handling user, timestamps and
 * a free-text opinion, each behind its own getter and setter. Most String setters normalise their
 * input by trimming surrounding whitespace while passing null through, so the stored codes never
 * carry leading or trailing spaces. The three fields tagged with ColumnName, cflowName, userCode
 * and userName, are the exception, because their setters store the value untouched. Date and
 * Integer setters also store arguments as given, and no setter depends on another, so they can run
 * in any order.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;

/**
 * With no declared constructor, every field starts as null until its setter runs.
 */
public class OcCflowPprocess {
    /** 流程节点处理表ID */
    private Integer cflowPprocessId;

    /** 流程节点处理表编码 */
    private String cflowPprocessCode;

    /** 计划单编号 */
    private String contractCtrlSeqno;

    /** 单据号 */
    private String contractBillcode;

    /** 父单据号 */
    private String contractBbillcode;

    /** 流程编码 */
    private String cflowCode;

    /** 流程节点编码,当前节点 */
    private String cflowNodeCode;
    
    /**
     * Unlike the javadoc-commented fields, this field and the next two carry a ColumnName label,
     * and their setters skip the trimming applied to the other String fields.
     */
    @ColumnName("流程名称")
    private String cflowName;
    
    @ColumnName("用户代码")
    private String userCode;
    
    @ColumnName("用户名称")
    private String userName;

    /** 流程服务编码 */
    private String cflowPserviceCode;

    /** 处理执行时间 */
    private Date cflowPprocessTime;

    /** 处理意见 */
    private String cflowPprocessCon;

    /** 租户 */
    private String tenantCode;

    /** 建档时间 */
    private Date gmtCreate;

    /** 最后一次修改时间 */
    private Date gmtModified;

    /** 备注 */
    private String memo;

    /** 数据状态 */
    private Integer dataState;

    public String getCflowName() {
		return cflowName;
	}

	/**
	 * Stores the value unchanged, so " Approve " keeps its spaces, whereas setCflowCode(" Approve
	 * ") would store "Approve".
	 */
	public void setCflowName(String cflowName) {
		this.cflowName = cflowName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getCflowPprocessId() {
        return cflowPprocessId;
    }

    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        // Trims only non-null input: " PP01 " becomes "PP01", a whitespace-only string becomes an
        // empty string rather than null, and null stays null.
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno == null ? null : contractCtrlSeqno.trim();
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode == null ? null : cflowCode.trim();
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode == null ? null : cflowNodeCode.trim();
    }

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode == null ? null : cflowPserviceCode.trim();
    }

    public Date getCflowPprocessTime() {
        return cflowPprocessTime;
    }

    public void setCflowPprocessTime(Date cflowPprocessTime) {
        this.cflowPprocessTime = cflowPprocessTime;
    }

    public String getCflowPprocessCon() {
        return cflowPprocessCon;
    }

    public void setCflowPprocessCon(String cflowPprocessCon) {
        // The opinion text is trimmed too, so leading spaces or trailing newlines typed with it
        // are dropped before storage.
        this.cflowPprocessCon = cflowPprocessCon == null ? null : cflowPprocessCon.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // No setter here touches gmtModified as a side effect, so it changes only when a caller
        // sets it explicitly.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // The Integer wrapper leaves an unset state as null, and unboxing it without a check
        // throws NullPointerException.
        this.dataState = dataState;
    }
}
