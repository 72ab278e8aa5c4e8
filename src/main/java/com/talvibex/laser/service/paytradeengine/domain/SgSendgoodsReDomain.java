/*
 * Groups the header data of one record: member, channel and tenant codes with their names, a
 * contract bill code, two dates, four BigDecimal amounts and a list of SgSendgoodsGoodsDomain
 * lines. Every accessor only reads or writes its field, and no value is validated, derived or
 * defaulted. A new object therefore has all fields null, and callers must set the ones they later
 * read.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SgSendgoodsReDomain {
    /**
     * The BigDecimal amounts are stored as given, so scale and rounding are the caller's;
     * BigDecimal.equals treats 1.0 and 1.00 as different, while compareTo treats them as equal.
     */
    private BigDecimal goodsPmoney;
    private String mschannelName;
    private BigDecimal goodsLogmoney;
    private String mschannelCode;
    /**
     * Each code field has a matching name field that is set on its own; nothing keeps a code and
     * its name in step.
     */
    private String memberBcode;
    private String memberBname;
    private String memberMcode;
    private String memberMname;
    /**
     * A plain String with no check; a null tenant code is accepted and returned as null.
     */
    private String tenantCode;
    private String channelCode;
    private String channelName;
    private String contractBillcode;
    private String sendgoodsCode;
    /**
     * Date is mutable and is stored and returned by reference, so changing a returned Date also
     * changes this record; the same holds for contractPaydate.
     */
    private Date gmtCreate;
    private Date contractPaydate;
    /**
     * Starts null, not empty, so a caller that iterates it must check for null first.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    private String memberCcode;
    private String memberCname;
    private String memberCode;
    private String memberName;
    private BigDecimal dataBmoney;
    /**
     * Set independently of the goods lines; it is not summed from sgSendgoodsGoodsDomainList or
     * any other amount here.
     */
    private BigDecimal contractMoney;

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    /**
     * Returns the stored list itself, so additions or removals made through the result show up in
     * this record.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * through the getter.
     */
    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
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

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }
}
