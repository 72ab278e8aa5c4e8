/*
 * Holds one line of a merchandise order as a plain mutable bean: item identity, quantity, totals,
 * VAT-inclusive prices, discount, weight and warehouse. The setters assign their arguments
 * directly, with no trimming, null checks or arithmetic, so nothing here derives one price from
 * another.
 */
package com.talvibex.laser.service.adapter.ucc.model;

import java.math.BigDecimal;

public class Rdr {
	/**
	 * Primitive int, so it reads 0 until set and can never hold null; passing a null Integer to
	 * its setter throws NullPointerException during unboxing.
	 */
	private int U_BaseLineId;
	private String ItemCode;
	private String ItemDescription;
	private String MeasureUnit;
	private BigDecimal Quantity;
	private String U_MachineReq;
	/**
	 * Under JavaBeans naming, getGTotal yields the property name "GTotal" because its first two
	 * letters are capitals, while getU_LWeight yields "u_LWeight"; renaming these accessors
	 * changes the names that bean-based tools see.
	 */
	private BigDecimal GTotal;
	private BigDecimal U_PriceAftVAT;//含税价
	private BigDecimal U_DiscPrcnt;//折扣
	private String  U_LegalText; //主机厂
	private BigDecimal PriceAfterVAT; //含税单价
	private String ItemName;//商品名称
	private BigDecimal U_LWeight;//理论重量
	private String  WarehouseCode;//仓库ID

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public String getWarehouseCode() {
		return WarehouseCode;
	}

	/**
	 * Stored as passed, spaces included, since no setter in this class trims.
	 */
	public void setWarehouseCode(String warehouseCode) {
		WarehouseCode = warehouseCode;
	}

	public BigDecimal getU_LWeight() {
		return U_LWeight;
	}

	public void setU_LWeight(BigDecimal u_LWeight) {
		U_LWeight = u_LWeight;
	}

	public int getU_BaseLineId() {
		return U_BaseLineId;
	}
	public void setU_BaseLineId(int u_BaseLineId) {
		U_BaseLineId = u_BaseLineId;
	}
	public String getItemCode() {
		return ItemCode;
	}
	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}
	public String getItemDescription() {
		return ItemDescription;
	}
	public void setItemDescription(String itemDescription) {
		ItemDescription = itemDescription;
	}
	public String getMeasureUnit() {
		return MeasureUnit;
	}
	public void setMeasureUnit(String measureUnit) {
		MeasureUnit = measureUnit;
	}
	public BigDecimal getQuantity() {
		return Quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		Quantity = quantity;
	}
	public BigDecimal getGTotal() {
		return GTotal;
	}
	public void setGTotal(BigDecimal gTotal) {
		GTotal = gTotal;
	}
	public String getU_MachineReq() {
		return U_MachineReq;
	}
	public void setU_MachineReq(String u_MachineReq) {
		U_MachineReq = u_MachineReq;
	}
	public BigDecimal getU_DiscPrcnt() {
		return U_DiscPrcnt;
	}
	public void setU_DiscPrcnt(BigDecimal u_DiscPrcnt) {
		U_DiscPrcnt = u_DiscPrcnt;
	}
	public BigDecimal getU_PriceAftVAT() {
		return U_PriceAftVAT;
	}
	public void setU_PriceAftVAT(BigDecimal u_PriceAftVAT) {
		U_PriceAftVAT = u_PriceAftVAT;
	}
	public String getU_LegalText() {
		return U_LegalText;
	}
	public void setU_LegalText(String u_LegalText) {
		U_LegalText = u_LegalText;
	}
	public BigDecimal getPriceAfterVAT() {
		return PriceAfterVAT;
	}
	public void setPriceAfterVAT(BigDecimal priceAfterVAT) {
		PriceAfterVAT = priceAfterVAT;
	}
	
	

}
