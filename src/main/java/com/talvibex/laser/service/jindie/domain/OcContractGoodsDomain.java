/*
 * Holds one goods line of a sales contract as plain properties, with no logic of its own. Every
 * property reads null until set, and each getter returns what its setter last stored.
 * KingdeeServiceImpl.sendERPSaleOrderToString walks an order's goods list and turns each of these
 * into one FSaleOrderEntry element of the Kingdee sale-order request.
 */
package com.talvibex.laser.service.jindie.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	private BigDecimal contractGoodsMoney;
	/**
	 * Sent as both FPrice and FTaxPrice. The free-line check compares it with zero by compareTo,
	 * which ignores scale, so a price of 0.00 counts as zero just like 0.
	 */
	private BigDecimal contractGoodsPrice;
	/**
	 * Order quantity. It fills both FQty and FPlanQty of the entry, so the two always match.
	 */
	private BigDecimal goodsOrdnum;
	/**
	 * This one unit code is reused for FUnitID, FStockUnitID, FPriceUnitId and FOutLmtUnitID, so
	 * all four units of a pushed entry are always the same.
	 */
	private String goodsProperty5;
	/**
	 * Material number, sent as FMaterialId of the entry.
	 */
	private String goodsSpec1;
	private String memberCode;
	/**
	 * The free-line check matches this with equals against the exact text "赠品", so a null value or
	 * extra spaces keep a zero-priced line from being free.
	 */
	private String warehouseName;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
