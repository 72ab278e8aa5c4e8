/*
 * Holds the data for one distribution entry, linking a contract and its goods to a distributor,
 * with a BigDecimal quantity. Fields are read and written through plain accessors that do no
 * validation, so any field left unset stays null.
 */
package com.talvibex.laser.service.cd.domain;

import java.math.BigDecimal;

public class CdCardListDistributeDomain {
    /**
     * 合同号
     */
    private String contractBillcode;

    /**
     * 开票类目
     */
    private String contractGoodsCode;

    /**
     * 商品编码
     */
    private String skuCode;

    /**
     * 商品数量
     */
    private BigDecimal goodsNum;

    /**
     * 分销商编码
     */
    private String memberBcode;

    /**
     * 分销商名称
     */
    private String memberBname;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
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

    /**
     * Returns null until setGoodsNum has been called. Arithmetic on the result needs a null check
     * first.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * The quantity is a BigDecimal, so it can be fractional. Compare quantities with compareTo,
     * because equals also checks scale: 1.0 and 1.00 are not equal under equals, but compareTo
     * returns 0.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
}
