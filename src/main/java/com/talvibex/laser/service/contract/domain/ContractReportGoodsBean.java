/*
 * Carries one goods-report row: a receipt text and a boxed count, both null until set, with
 * accessors that store and return values unchanged.
 */
package com.talvibex.laser.service.contract.domain;

public class ContractReportGoodsBean {
	private String goodsReceiptMem;
	private Integer goodsCount;
    public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}
	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}
	public Integer getGoodsCount() {
		return goodsCount;
	}
	public void setGoodsCount(Integer goodsCount) {
		this.goodsCount = goodsCount;
	}
    
}
