/*
 * Extends the order bean OcContractDomain with creation and modification times, a memo, an integer
 * state, a business order number and a set of String payment and invoice flags. Every member is a
 * plain field with a getter and setter. The @Override markers show the parent declares the
 * business-order-number and memo accessors; here they are rebound to this class's own fields.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单信息
 */
public class OcContractReDomain  extends OcContractDomain implements  Serializable  {

	/**
	 * Date is mutable, and getGmtCreate returns the stored instance itself. Changing the returned
	 * Date therefore changes this object too.
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;
	
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	/**
	 * dataState is an Integer, while the DATASTATE codes in RebConstants are Strings. Comparing
	 * the two needs a conversion, for example Integer 1 against "1".
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	
	private String businessOrderno;
	/**
	 * Changing this value breaks deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
    
	private String pmpay;//支持支付方式

    private String coppay;//对公支付

    private String urpay;//账户余额，现金

    private String intpay;
    
    private String blance;

    private String pmode;

    private String freight;

    private String ninvpro;

    private String invp;

    private String ref;

    private String reg;
    
    private String oaflag;

    /**
     * This override reads this class's businessOrderno field. A value set through the parent's own
     * storage is not what this getter returns.
     */
    @Override
    public String getBusinessOrderno() {
		return businessOrderno;
	}
    
	@Override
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

	/**
	 * Like the business order number, memo is read from and written to this class's field rather
	 * than the parent's.
	 */
	@Override
	public String getMemo() {
		return memo;
	}
	@Override
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
    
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
