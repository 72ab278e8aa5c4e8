/*
 * Extends UmUserinfoDomainBean with record metadata (creation and modification dates, a memo, an
 * integer state), audit-check strings, a level name, a group of BigDecimal amounts and a link to a
 * parent of the same type. Like its superclass it only holds values: getters return stored
 * references and setters replace them, with no arithmetic or checks tying the amounts together.
 * The parent link lets callers build chains or trees of these beans, and serializing a child
 * serializes its parent with it.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	/**
	 * Fixed stream identifier for this subclass, separate from the superclass one. Changing it
	 * breaks reading instances written earlier.
	 */
	private static final long serialVersionUID = -8563294376606646461L;

	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	/**
	 * Integer state, so an unset state is null and must be checked before unboxing.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * These BigDecimal amounts are independent fields. Nothing here derives one from another, so
	 * balance is not computed from start, addTo and reduce, and callers must set each value they
	 * need.
	 */
	private BigDecimal vdSum;

	private BigDecimal vdjifenSum;
	
	private String checkModifyAudit;

	private String checkRegisterAudit;

	private String userinfoLevelName;

	private BigDecimal addToStr;

	private BigDecimal reduceStr;
	
	private BigDecimal addTo;

	private BigDecimal balance;

	/**
	 * Typed BigDecimal, as are addToStr, reduceStr and startStr, so callers get numbers here, not
	 * formatted text.
	 */
	private BigDecimal balanceStr;
	
	private BigDecimal start;

	private BigDecimal startStr;
	

	private BigDecimal reduce;

	private BigDecimal vdBasicSum;

	private BigDecimal vdFrozenSum;

	/**
	 * Parent bean of the same type, where null means no parent. Nothing here prevents cycles, and
	 * serialization follows this reference, so a long parent chain is written out in full.
	 */
	private UmUserinfoReDomainBean userinfoParentDomain;


	public String getUserinfoLevelName() {
		return userinfoLevelName;
	}

	public void setUserinfoLevelName(String userinfoLevelName) {
		this.userinfoLevelName = userinfoLevelName;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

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

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}

	
}
