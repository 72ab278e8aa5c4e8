/*
 * Extends the user information bean from the CRM package with audit timestamps, a memo, a state,
 * two audit rule strings and a set of BigDecimal amounts for virtual balances, points, basic and
 * frozen sums, opening values, additions, deductions and balances, plus their totals. It also
 * links to a parent of the same type. Every accessor is a plain get or set; no method derives one
 * amount from another, so each holds only what a caller stored.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoDomainBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *
 * UmUserinfoReDomain
 * 用户信息关系
 *
 *
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	/**
	 * A fixed serial version keeps earlier serialized instances readable; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -8563294376606646461L;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;
	
    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Every BigDecimal amount defaults to null, so calling add or subtract on one that was never
     * set throws NullPointerException.
     */
    private BigDecimal vdSum;
    
    private BigDecimal vdjifenSum;// 积分
    
    /** 审核规则 */
    private String checkModifyAudit;
    /** 审核规则 */
    private String checkRegisterAudit;
    /**增加虚拟余额*/
    private BigDecimal addToStr;
    /**扣减虚拟余额*/
    private BigDecimal reduceStr;
    
/** 增加虚拟余额*/
    private BigDecimal addTo;    
	/** 扣减虚拟余额 */
    private BigDecimal reduce;
    
    //结余    
    private BigDecimal balance;
    	
	/**
	 * The balance is returned as stored; it is not worked out from start, addTo and reduce.
	 */
	public BigDecimal getBalance() {
		return balance;
	}
	
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	//结余统计
    private BigDecimal balanceStr;

	/**
	 * The total fields are separate from their per-record counterparts, so setting balance leaves
	 * balanceStr unchanged and the reverse.
	 */
	public BigDecimal getBalanceStr() {
		return balanceStr;
	}
	
	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	//期初    
    private BigDecimal start;
    
	public BigDecimal getStart() {
		return start;
	}
	
	public void setStart(BigDecimal start) {
		this.start = start;
	}
	//期初统计
    private BigDecimal startStr;
	
	public BigDecimal getStartStr() {
		return startStr;
	}
	
	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}
	
	public BigDecimal getAddToStr() {
		return addToStr;
	}
	
	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}
	
	public BigDecimal getReduceStr() {
		return reduceStr;
	}
	
	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}
	
    	public BigDecimal getAddTo() {
		return addTo;
	}
	
	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}
	
    public BigDecimal getReduce() {
        return reduce;
	}
    public void setReduce(BigDecimal reduce) {
        this.reduce = reduce;
    }
	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}
	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}
	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}
	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}
	public BigDecimal getVdSum() {
		return vdSum;
	}
	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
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
		this.gmtModified = gmtModified;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	
	
	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}
    /**
     * This field is declared after its accessors; in Java the order of declaration has no effect
     * on this.
     */
    private BigDecimal vdBasicSum;
	
	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}
    private BigDecimal vdFrozenSum;

    public BigDecimal getVdjifenSum() {
        return vdjifenSum;
    }

    public void setVdjifenSum(BigDecimal vdjifenSum) {
        this.vdjifenSum = vdjifenSum;
    }

	/**
	 * 上级的实体
	 */
	private UmUserinfoReDomainBean userinfoParentDomain ;

	/**
	 * The parent field is not transient, so serializing this bean also serializes its parent and
	 * that parent's own parent up the chain.
	 */
	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}
}
