/*
 * Holds one order record extended with timestamps, a state code, guide and member codes and names,
 * invoice and payment descriptors, ERP fields and two lists of channel reconciliation entries.
 * Every field is written as given by a plain setter and returned unchanged by its getter: nothing
 * is checked, defaulted or derived, so a new instance has every field null. Payment figures such
 * as freight and points are held as strings, and erpAmt is the only BigDecimal, so no field here
 * does any arithmetic.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * Keeping this value fixed lets instances serialized earlier be read back after compatible
     * class changes; changing it makes Java serialization reject older streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * Each ColumnName annotation attaches a Chinese label to its field, here "creation time"; the
     * fields from invUrl onward carry no such label.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;

    /**
     * Held as a nullable Integer, so an unset state is null rather than zero, and no range of
     * values is enforced here.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("导购工号")
    private String userCacode;

    @ColumnName("导购名称")
    private String userCaname;

    @ColumnName("会员工号")
    private String userBacode;

    @ColumnName("会员名称")
    private String userBaname;
    /**
     * 	发票地址
     */
    private String invUrl;
    /**
     * 	优惠券
     */
    private String invp;
    /**
     * 	商户备注
     */
    private String ref;
    /**
     * 	表示定金、尾款
     */
    private String pmpay;

    /**
     * 已抵扣积分
     */
    private String coppay;
    /**
     * 需由积分抵扣金额
     */
    private String urpay;
    /**
     * 付款积分
     */
    private String intpay;
    /**
     * 支付方式：现金、支付、积分、优惠卷
     */
    private String blance;

    /**
     * 付款方式：场内、场外，即线上、线下
     */
    private String pmode;
    /**
     * 运费
     */
    private String freight;
    /**
     * 是否开发票
     */
    private String ninvpro;

    private String reg;

    private String oaflag;

    /**
     * erpCode and erpDate are plain strings, so no date format or length is checked when they are
     * set.
     */
    private String erpCode;

    private String erpDate;

    /**
     * erpAmt is a BigDecimal, so its scale is whatever the caller supplies: 10.5 and 10.50 are
     * stored and returned exactly as given.
     */
    private BigDecimal erpAmt;

    private String businessOrderno;

    /**
     * 渠道对账数据
     */
    private List<CmChannelClearReDomain>cmChannelClearReDomains;

    /**
     * Has the same element type as cmChannelClearReDomains but is kept as a separate list for
     * refund entries, so the two sets of entries never mix in one list.
     */
    private List<CmChannelClearReDomain>refundCmChannelClearReDomains;

    /**
     * Leaves every field, including both lists, null, so callers must null-check before iterating
     * the lists.
     */
    public OcContractReDomain() {}


    public String getUserCacode() {
        return userCacode;
    }

    public void setUserCacode(String userCacode) {
        this.userCacode = userCacode;
    }

    public String getUserCaname() {
        return userCaname;
    }

    public void setUserCaname(String userCaname) {
        this.userCaname = userCaname;
    }

    public String getUserBacode() {
        return userBacode;
    }

    public void setUserBacode(String userBacode) {
        this.userBacode = userBacode;
    }

    public String getUserBaname() {
        return userBaname;
    }

    public void setUserBaname(String userBaname) {
        this.userBaname = userBaname;
    }

    public String getInvUrl() {
        return invUrl;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public String getErpDate() {
        return erpDate;
    }

    public void setErpDate(String erpDate) {
        this.erpDate = erpDate;
    }

    public BigDecimal getErpAmt() {
        return erpAmt;
    }

    public void setErpAmt(BigDecimal erpAmt) {
        this.erpAmt = erpAmt;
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

    /**
     * Date is mutable and the stored reference is returned directly, so a caller that calls
     * setTime on the result changes this record too.
     */
    public Date getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return this.dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this record's
     * entries; it is null until a setter runs.
     */
    public List<CmChannelClearReDomain> getCmChannelClearReDomains() {
        return cmChannelClearReDomains;
    }

    /**
     * Stores the caller's list reference, and null is accepted, so later changes the caller makes
     * to that list show through the getter.
     */
    public void setCmChannelClearReDomains(List<CmChannelClearReDomain> cmChannelClearReDomains) {
        this.cmChannelClearReDomains = cmChannelClearReDomains;
    }

    public List<CmChannelClearReDomain> getRefundCmChannelClearReDomains() {
        return refundCmChannelClearReDomains;
    }

    public void setRefundCmChannelClearReDomains(List<CmChannelClearReDomain> refundCmChannelClearReDomains) {
        this.refundCmChannelClearReDomains = refundCmChannelClearReDomains;
    }
}
