/*
 * Carries a change for one contract goods entry: the id that picks the entry and a price for it.
 */
package com.talvibex.laser.service.contract.domain;

/**
 * 商品变更领域
 */
public class ContractGoodsChangeDomain {
    /**
     * 主键标识
     */
    private Integer contractGoodsId;
    /**
     * 商品价格
     */
    private String contractGoodsPefprice;

    public Integer getContractGoodsId() {
        return contractGoodsId;
    }

    public void setContractGoodsId(Integer contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    public String getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    /**
     * The price is kept as text exactly as given; nothing here parses, trims or range-checks it.
     */
    public void setContractGoodsPefprice(String contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }
}
