/*
 * Holds one order settlement record as a plain bean with getters and setters and no logic. The
 * record has bill codes, member, buyer and supplier codes and names, a type, balance and
 * payment-mode strings, and several BigDecimal amounts. It also has three related-number fields, a
 * creation time, a memo and an integer state. It extends the BaseDomain from the esb transformer
 * package, not the one MpMpriceStairDomain uses, so the two beans do not share a parent type.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractSettlDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value breaks deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = -3698590507507335350L;

	@ColumnName("自增列")
    private Integer contractSettlId;

    @ColumnName("单据号")
    private String contractSettlBillcode;
    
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
     * The type, balance and payment-mode fields are free Strings. No constant or check in this
     * class limits their values.
     */
    @ColumnName("货款定金手续费")
    private String contractSettlType;

    @ColumnName("现金、支付、积分、优惠卷")
    private String contractSettlBlance;

    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /**
     * The payable and paid amounts are kept separately and nothing here derives one from the
     * other. Compare them with compareTo, because under equals 50.0 and 50.00 are unequal.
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

    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("订单结算信息")
    private BigDecimal contractSettlRmoney;
    
    @ColumnName("退款申请金额")
    private BigDecimal contractSettlArmoney;
    
    @ColumnName("相关单号")
    private String contractSettlOpno1;
    
    @ColumnName("相关单号")
    private String contractSettlOpno2;
    
    private Date gmtCreate;
    @ColumnName("备注")
    private String memo;
    /**
     * dataState is an Integer, whereas RebConstants defines its DATASTATE codes as Strings.
     */
    @ColumnName("状态")
    private Integer dataState;
    
    
    
    
    public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the stored Date itself and the setter stores the caller's instance. A later change
	 * to either Date object shows up in this record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getContractSettlArmoney() {
		return contractSettlArmoney;
	}

	public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
		this.contractSettlArmoney = contractSettlArmoney;
	}

	public String getContractSettlOpno1() {
		return contractSettlOpno1;
	}

	public void setContractSettlOpno1(String contractSettlOpno1) {
		this.contractSettlOpno1 = contractSettlOpno1;
	}

	public String getContractSettlOpno2() {
		return contractSettlOpno2;
	}

	public void setContractSettlOpno2(String contractSettlOpno2) {
		this.contractSettlOpno2 = contractSettlOpno2;
	}

	public BigDecimal getContractSettlRmoney() {
		return contractSettlRmoney;
	}

	public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
		this.contractSettlRmoney = contractSettlRmoney;
	}

	public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        this.contractSettlBillcode = contractSettlBillcode;
    }


	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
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

	/**
	 * A null dataState is stored and returned as-is, so unboxing it into an int throws a
	 * NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
