package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 销售合同Domain定义
 * #OcContractReDomain{
 * #        private Date gmtCreate;//创建时间    #Date    gmtCreate
 * #        private Date gmtModified;//修改时间    #Date    gmtModified
 * #        private String memo;//备注    #String    memo
 * #        private Integer dataState;//状态    #Integer    dataState
 * #        private String oaflag;//判断OA表单标志    #String    oaflag
*  #        private String pmpay;//付款方式ID    #String    pmpay
*  #        private String coppay;//付款方式企业ID    #String    coppay
*  #        private String urpay;//付款方式扣款用户    #String    urpay
*  #        private String intpay;//付款方式扣款用户账户    #String    intpay
*  #        private String blance;//提货奖励差价    #String    blance
*  #        private String pmode;//物流方式    #String    pmode
*  #        private String freight;//实际运费    #String    freight
*  #        private String ninvpro;//发票内容    #String    ninvpro
*  #        private String invp;//发票金额    #String    invp
*  #        private String ref;//是否需要回访	    #String    ref
*  #        private String reg;//是否需要签约	    #String    reg
 * #}
 *
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {
    
    /**
     * Fixed serial id; keep it unchanged while serialized instances may still be read back.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * These four audit fields live here rather than in OcContractDomain; they are extra to the
     * base contract fields.
     */
    public Date getGmtCreate(){
        return this.gmtCreate;
    }
    public void setGmtCreate(Date gmtCreate){
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified(){
        return this.gmtModified;
    }
    public void setGmtModified(Date gmtModified){
        this.gmtModified = gmtModified;
    }

    public String getMemo(){
        return this.memo;
    }
    public void setMemo(String memo){
        this.memo = memo;
    }

    public Integer getDataState(){
        return this.dataState;
    }
    public void setDataState(Integer dataState){
        this.dataState = dataState;
    }



    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;
    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;
    /**备注*/
    @ColumnName("备注")
    private String memo;
    /**状态*/
    @ColumnName("状态")
    private Integer dataState;
    /**判断OA表单标志*/
    private String oaflag;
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
	/**
	 * Amounts such as this reward difference, freight and invoice amount are kept as strings, so
	 * callers must parse them before doing arithmetic.
	 */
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
	/**
	 * ref and reg are yes/no flags for follow-up visit and signing, stored as strings.
	 */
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
	private String pmpay;
    private String coppay;
    private String urpay;
    private String intpay;
    private String blance;
    private String pmode;
    private String freight;
    private String ninvpro;
    private String invp;
    private String ref;
    private String reg;
}
