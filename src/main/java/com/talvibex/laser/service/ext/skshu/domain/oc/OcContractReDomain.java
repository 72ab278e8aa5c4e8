/*
 * Extends the contract record from OcContractDomain with audit timestamps, a memo, a data state, a
 * third-party business order number, three price mark-ups and a set of payment and reserved text
 * fields. It holds no logic. Each field is a plain property behind its own getter and setter, with
 * no validation or defaults, so every value is null until set. Most fields before the accessors
 * carry a @ColumnName caption; businessOrderno and every field declared after dataState's
 * accessors carry none.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

	/**
	 * Fixed serialization id; changing it stops instances serialized under the old id from
	 * deserializing.
	 */
	private static final long serialVersionUID = -2561019911913465197L;

	@ColumnName("创建时间")
	private Date gmtCreate;
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态")
	private Integer dataState;

	private String businessOrderno;// 第三方业务单号
	@ColumnName("基辅材加价")
	private BigDecimal baamPriceMarkUp;// 基辅材加价
	@ColumnName("低值品加价")
	private BigDecimal lowValueProductsPirceMarkUp;// 低值品加价
	@ColumnName("合同加价")
	private BigDecimal contractPriceMarkup;// 合同加价

	public BigDecimal getBaamPriceMarkUp() {
		return baamPriceMarkUp;
	}

	public void setBaamPriceMarkUp(BigDecimal baamPriceMarkUp) {
		this.baamPriceMarkUp = baamPriceMarkUp;
	}

	public BigDecimal getLowValueProductsPirceMarkUp() {
		return lowValueProductsPirceMarkUp;
	}

	public void setLowValueProductsPirceMarkUp(BigDecimal lowValueProductsPirceMarkUp) {
		this.lowValueProductsPirceMarkUp = lowValueProductsPirceMarkUp;
	}

	public BigDecimal getContractPriceMarkup() {
		return contractPriceMarkup;
	}

	public void setContractPriceMarkup(BigDecimal contractPriceMarkup) {
		this.contractPriceMarkup = contractPriceMarkup;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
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

	/**
	 * The payment fields below (credit letter, coupon, distribution funds, points, balance) are
	 * held as text rather than BigDecimal, so any arithmetic on them needs parsing first. The ones
	 * marked 留用 are reserved and are only stored and returned.
	 */
	private String oaflag;//合同关联oa标示
    private String pmpay;//信用证
    private String coppay;//优惠券
    private String urpay;//分销金
    private String intpay;//积分
    private String blance;//余额
    private String pmode;//留用
    private String freight;//留用
    private String ninvpro;//留用
    private String invp;//留用
    private String ref;//留用
    /**
     * Customer marker, free text like the rest of this block; no caption is attached.
     */
    private String reg;//客户标示
    public String getOaflag() {
        return oaflag;
    }

    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }
    public String getPmpay() {
        return pmpay;
    }

    public void setPmpay(String pmpay) {
        this.pmpay = pmpay;
    }
    public String getCoppay() {
        return coppay;
    }

    public void setCoppay(String coppay) {
        this.coppay = coppay;
    }
    public String getUrpay() {
        return urpay;
    }

    public void setUrpay(String urpay) {
        this.urpay = urpay;
    }
    public String getIntpay() {
        return intpay;
    }

    public void setIntpay(String intpay) {
        this.intpay = intpay;
    }
    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }
    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
    public String getNinvpro() {
        return ninvpro;
    }

    public void setNinvpro(String ninvpro) {
        this.ninvpro = ninvpro;
    }
    public String getInvp() {
        return invp;
    }

    public void setInvp(String invp) {
        this.invp = invp;
    }
    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }
    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }
}
