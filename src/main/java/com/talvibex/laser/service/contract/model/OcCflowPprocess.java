/*
 * Holds one flow-processing row as a mutable record: contract sequence and bill codes, flow, node
 * and pservice codes, a processing time and content, tenant and audit fields, and three labelled
 * display fields. Its only logic sits in the setters. Most String setters trim their input and
 * keep null as null, while the three ColumnName fields and every Date and Integer field are stored
 * exactly as passed.
 */
package com.talvibex.laser.service.contract.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;

/**
 * 
 * <p>Description: 流程处理表 实体对象</p>
 */
public class OcCflowPprocess{
    private Integer cflowPprocessId;

    private String cflowPprocessCode;

    private String contractCtrlSeqno;

    private String contractBillcode;

    private String contractBbillcode;

    private String cflowCode;

    private String cflowNodeCode;
    /**
     * Only cflowName, userCode and userName carry a ColumnName label (flow name, user code, user
     * name). No other field here has one.
     */
    @ColumnName("流程名称")
    private String cflowName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    
    public String getCflowName() {
		return cflowName;
	}

	public void setCflowName(String cflowName) {
		// Stored untrimmed, so " Flow A " stays " Flow A ", whereas setCflowCode(" F1 ") would
		// store "F1".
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

	/**
	 * The names cflowCode, cflowNodeCode and cflowPserviceCode match fields declared in
	 * OcCflowNode.
	 */
	private String cflowPserviceCode;

    private Date cflowPprocessTime;

    private String cflowPprocessCon;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    /**
     * 获取 :
     *
     * @return cflowPprocessId
     */
    public Integer getCflowPprocessId() {
        // An Integer wrapper, so it stays null until something sets it.
        return cflowPprocessId;
    }

    /**
     * 设置 :
     *
     * @param cflowPprocessId
     */
    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
    }

    /**
     * 获取 :
     *
     * @return cflowPprocessCode
     */
    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    /**
     * 设置 :
     *
     * @param cflowPprocessCode
     */
    public void setCflowPprocessCode(String cflowPprocessCode) {
        // trim() strips leading and trailing characters up to U+0020, so "  P01 " becomes "P01".
        // An all-blank input becomes the empty string, not null.
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    /**
     * 获取 :
     *
     * @return contractCtrlSeqno
     */
    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    /**
     * 设置 :
     *
     * @param contractCtrlSeqno
     */
    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno == null ? null : contractCtrlSeqno.trim();
    }

    /**
     * 获取 :
     *
     * @return contractBillcode
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * 设置 :
     *
     * @param contractBillcode
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    /**
     * 获取 :
     *
     * @return contractBbillcode
     */
    public String getContractBbillcode() {
        return contractBbillcode;
    }

    /**
     * 设置 :
     *
     * @param contractBbillcode
     */
    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowCode
     */
    public String getCflowCode() {
        return cflowCode;
    }

    /**
     * 设置 :
     *
     * @param cflowCode
     */
    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode == null ? null : cflowCode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowNodeCode
     */
    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeCode
     */
    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode == null ? null : cflowNodeCode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowPserviceCode
     */
    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    /**
     * 设置 :
     *
     * @param cflowPserviceCode
     */
    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode == null ? null : cflowPserviceCode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowPprocessTime
     */
    public Date getCflowPprocessTime() {
        return cflowPprocessTime;
    }

    /**
     * 设置 :
     *
     * @param cflowPprocessTime
     */
    public void setCflowPprocessTime(Date cflowPprocessTime) {
        // Keeps the caller's Date reference itself, so a later change to that Date object also
        // changes this record's time.
        this.cflowPprocessTime = cflowPprocessTime;
    }

    /**
     * 获取 :
     *
     * @return cflowPprocessCon
     */
    public String getCflowPprocessCon() {
        return cflowPprocessCon;
    }

    /**
     * 设置 :
     *
     * @param cflowPprocessCon
     */
    public void setCflowPprocessCon(String cflowPprocessCon) {
        // Same trim rule as the code setters. Null stays null, so none of the setters in this
        // class throws on null input.
        this.cflowPprocessCon = cflowPprocessCon == null ? null : cflowPprocessCon.trim();
    }

    /**
     * 获取 :
     *
     * @return tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 设置 :
     *
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 获取 :
     *
     * @return gmtCreate
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 设置 :
     *
     * @param gmtCreate
     */
    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date object directly, the same as the other Date setters.
        this.gmtCreate = gmtCreate;
    }

    /**
     * 获取 :
     *
     * @return gmtModified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 设置 :
     *
     * @param gmtModified
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 获取 :
     *
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置 :
     *
     * @param memo
     */
    public void setMemo(String memo) {
        // Memo is trimmed as well, so text ending in spaces, tabs or a newline loses them.
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 获取 :
     *
     * @return dataState
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 设置 :
     *
     * @param dataState
     */
    public void setDataState(Integer dataState) {
        // Stored as given, so null remains possible, and callers must check it before unboxing to
        // int.
        this.dataState = dataState;
    }
}
