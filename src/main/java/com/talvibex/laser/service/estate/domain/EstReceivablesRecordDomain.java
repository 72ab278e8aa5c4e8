/*
 * Captures one money movement against a customer capital record: the amount, whether it is a
 * collection or a refund, who performed it, the business and related bill types, how the funds
 * arrived, a note, an uploaded slip image path and a serial number. Fields are set one by one
 * through setters, since only the implicit no-arg constructor exists, and every value starts as
 * null. The class extends BaseDomain and is Serializable; no method here computes or checks a
 * balance.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class EstReceivablesRecordDomain extends BaseDomain implements Serializable {

    /**
     * Serialized instances are only read back when this value matches, so keep it unless a field
     * change breaks compatibility.
     */
    private static final long serialVersionUID = 2940601204105419084L;

    //  数据库主键
    private Integer receivablesRecordId;
    
    //  代码
    @ColumnName("代码")
    private String receivablesRecordCode;
    
    //  收退款金额
    @ColumnName("收退款金额")
    private BigDecimal receivablesAmount;
    
    //  操作类型-（1-收款，2-退款）
    @ColumnName("操作类型-（1-收款，2-退款）")
    private String receivablesType;
    
    //  操作人CODE
    @ColumnName("操作人CODE")
    private String userCode;
    
    //  操作人
    @ColumnName("操作人")
    private String userName;
    
    //  业务类型
    @ColumnName("业务类型")
    private Integer businessType;
    
    //  关联类型
    @ColumnName("关联类型")
    private Integer opBilltype;
    
    //  操作人备注记录
    @ColumnName("操作人备注记录")
    private String receivablesComment;
    
    //  客户资金表CODE
    @ColumnName("客户资金表CODE")
    private String customerCapitalCode;
    
    //  上一次资金表已收款金额
    @ColumnName("上一次资金表已收款金额")
    private BigDecimal previousOperationAmount;
    
    //  资金来源方式-见字典表
    @ColumnName("资金来源方式-见字典表")
    private String receivablesMethod;
    
    //  单据图片上传路径
    @ColumnName("单据图片上传路径")
    private String formImgUrl;
    //交易流水号
    @ColumnName("预付单流水号")
    private String  ptradeSeqno;
    
    //  租户ID
    @ColumnName("租户ID")
    private String tenantCode;
    
    //  缴款人
    @ColumnName("缴款人")
    private String paymentUserName;
    
    public Integer getReceivablesRecordId() {
        return receivablesRecordId;
    }

    public void setReceivablesRecordId(Integer receivablesRecordId) {
        this.receivablesRecordId = receivablesRecordId;
    }

	public String getReceivablesRecordCode() {
		return receivablesRecordCode;
	}

	public void setReceivablesRecordCode(String receivablesRecordCode) {
		this.receivablesRecordCode = receivablesRecordCode;
	}

	public BigDecimal getReceivablesAmount() {
		return receivablesAmount;
	}

	/**
	 * The amount is stored as given, with no sign or range check, so whether a refund is recorded
	 * as a positive or a negative value depends on the caller.
	 */
	public void setReceivablesAmount(BigDecimal receivablesAmount) {
		this.receivablesAmount = receivablesAmount;
	}

	public String getReceivablesType() {
		return receivablesType;
	}

	/**
	 * The column label gives the values 1 for a collection and 2 for a refund, and because the
	 * field is a String they must be compared with equals against "1" and "2", not as integers.
	 */
	public void setReceivablesType(String receivablesType) {
		this.receivablesType = receivablesType;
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

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public Integer getOpBilltype() {
		return opBilltype;
	}

	public void setOpBilltype(Integer opBilltype) {
		this.opBilltype = opBilltype;
	}

	public String getReceivablesComment() {
		return receivablesComment;
	}

	public void setReceivablesComment(String receivablesComment) {
		this.receivablesComment = receivablesComment;
	}

	public String getCustomerCapitalCode() {
		return customerCapitalCode;
	}

	public void setCustomerCapitalCode(String customerCapitalCode) {
		this.customerCapitalCode = customerCapitalCode;
	}

	public BigDecimal getPreviousOperationAmount() {
		return previousOperationAmount;
	}

	/**
	 * This holds the capital record's collected amount from before this operation, as supplied by
	 * the caller; nothing here adds receivablesAmount to it or checks the result.
	 */
	public void setPreviousOperationAmount(BigDecimal previousOperationAmount) {
		this.previousOperationAmount = previousOperationAmount;
	}

	public String getReceivablesMethod() {
		return receivablesMethod;
	}

	/**
	 * Stored as a free String, which the column label says is a key from a dictionary table; this
	 * class does not check it against that table.
	 */
	public void setReceivablesMethod(String receivablesMethod) {
		this.receivablesMethod = receivablesMethod;
	}

	public String getFormImgUrl() {
		return formImgUrl;
	}

	/**
	 * Only the path text is kept; no file is read or checked here.
	 */
	public void setFormImgUrl(String formImgUrl) {
		this.formImgUrl = formImgUrl;
	}

	

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	/**
	 * The field's column label names it as the serial number of a prepayment slip, and the value
	 * is stored as given, without uniqueness or format checks.
	 */
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	
}
