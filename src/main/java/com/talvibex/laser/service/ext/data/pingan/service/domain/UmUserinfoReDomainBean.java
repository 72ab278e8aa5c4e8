/*
 * Extends a member bean from another package with audit dates, a memo, a state, several BigDecimal
 * amounts and two audit-check strings, plus a link to a parent record of the same type. Each
 * member is a plain field with a getter and setter and no logic, so values are only what callers
 * set and are null by default. Only gmtCreate, gmtModified, memo and dataState carry ColumnName
 * labels; the amounts and check strings have none. Because the parent link has the same type,
 * records can form a chain upward, and serializing one record also serializes every parent it
 * reaches.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoDomainBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户信息推荐和服务商信息 以及其他信息domain
 *
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
    /**
     * Must stay unchanged while the field layout stays compatible, or previously serialized
     * records will not deserialize.
     */
    private static final long serialVersionUID = -8563294376606646461L;
    //创建时间
    @ColumnName("创建时间")
    private Date gmtCreate;

    //修改时间
    @ColumnName("修改时间")
    private Date gmtModified;

    //备注
    @ColumnName("备注")
    private String memo;

    //状态
    @ColumnName("状态")
    private Integer dataState;

    //资金管理账户余额总额
    private BigDecimal vdSum;

    //积分账户余额总额
    private BigDecimal vdjifenSum;
    
    /**
     * Plain string with no label; this class fixes no set of allowed values for it.
     */
    private String checkModifyAudit;
    
    //判断账户是否注册认证
    private String checkRegisterAudit;
    
    /**
     * Typed BigDecimal despite the Str suffix, as are reduceStr, balanceStr and startStr, so all
     * four hold numbers rather than text.
     */
    private BigDecimal addToStr;
    
    private BigDecimal reduceStr;
    
    private BigDecimal addTo;//数字型增加
    
    private BigDecimal balance;
    
    private BigDecimal balanceStr;

    private BigDecimal start;
    
    private BigDecimal startStr;
    
    private BigDecimal reduce;//数字型减少
    
    private BigDecimal vdBasicSum;
    
    private BigDecimal vdFrozenSum;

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

	// 上级会员信息
    private UmUserinfoReDomainBean userinfoParentDomain;	
	
    /**
     * Returns the parent record as set, or null when none was given; a walk up the chain ends at
     * the first null.
     */
    public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	/**
	 * Stores the reference itself, so later changes to the passed object show through this record
	 * as well.
	 */
	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}
}
