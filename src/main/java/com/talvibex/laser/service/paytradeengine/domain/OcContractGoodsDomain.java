/*
 * Carries one goods line of a contract as a mutable bean with eleven private fields. Each field
 * has a plain getter and setter that neither validates nor copies. A line nests its own
 * OcContractPmGoodsDomain entries, and OcPackageDomain nests lists of these lines, which forms a
 * package, goods line and sub-entry tree. No method computes anything, so the caller must set any
 * total or price relation between the fields.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class OcContractGoodsDomain {
    /**
     * Stored and returned by reference. It stays null until set, so code walking the tree should
     * check for null before iterating.
     */
    private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;
    private String contractGoodsGtype;
    private String contractGoodsCode;
    private String memberCcode;
    /**
     * The money and quantity fields are BigDecimal, so compare them with compareTo, because equals
     * treats 5.0 and 5.00 as different.
     */
    private BigDecimal pricesetNprice1;
    private BigDecimal goodsCamount;
    /**
     * goodsCweight sits beside goodsCamount with no link between them, and each is set on its own.
     */
    private BigDecimal goodsCweight;
    private String memberCname;
    private BigDecimal contractGoodsRemoney;
    /**
     * contractGoodsMoney and contractGoodsRemoney are independent fields, and setting one never
     * updates the other.
     */
    private BigDecimal contractGoodsMoney;
    private BigDecimal pricesetMakeprice;

    public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
        return ocContractPmGoodsDomainList;
    }

    public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
        this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public BigDecimal getContractGoodsRemoney() {
        return contractGoodsRemoney;
    }

    public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
        this.contractGoodsRemoney = contractGoodsRemoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }
}
