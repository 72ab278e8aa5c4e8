/*
 * Carries the filter fields of a paged inventory-balance query as plain strings and, in main,
 * prints a sample instance as XML through XStream. XStream names each child element after the Java
 * field, so the capitalized fields become tags such as CompanyCode and PageIndex exactly as
 * spelled, and renaming a field changes the XML.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfstockbean;

import com.thoughtworks.xstream.XStream;

public class WmsInventoryBalancePageQueryRequest {
	private String CompanyCode;
	private String SkuNo;
	private String WarehouseCode;
	private String InventoryStatus;
	private String PageIndex;
	public String getCompanyCode() {
		return CompanyCode;
	}
	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}
	public String getSkuNo() {
		return SkuNo;
	}
	public void setSkuNo(String skuNo) {
		SkuNo = skuNo;
	}
	public String getWarehouseCode() {
		return WarehouseCode;
	}
	public void setWarehouseCode(String warehouseCode) {
		WarehouseCode = warehouseCode;
	}
	public String getInventoryStatus() {
		return InventoryStatus;
	}
	public void setInventoryStatus(String inventoryStatus) {
		InventoryStatus = inventoryStatus;
	}
	public String getPageIndex() {
		return PageIndex;
	}
	public void setPageIndex(String pageIndex) {
		PageIndex = pageIndex;
	}
	
	
	/**
	 * Builds a sample request and prints its XML; the alias registered before toXML makes the root
	 * element the short class name rather than the fully qualified one.
	 */
	public static void main(String[] args) {
		XStream xStream = new XStream();
		WmsInventoryBalancePageQueryRequest wmsInventoryBalancePageQueryRequest = new WmsInventoryBalancePageQueryRequest();
		wmsInventoryBalancePageQueryRequest.setCompanyCode("000");
		wmsInventoryBalancePageQueryRequest.setInventoryStatus("10");
		wmsInventoryBalancePageQueryRequest.setWarehouseCode("0001");
		wmsInventoryBalancePageQueryRequest.setPageIndex("11");
		wmsInventoryBalancePageQueryRequest.setSkuNo("0000011");
		//这里比较重要，所别名
		xStream.alias("WmsInventoryBalancePageQueryRequest",WmsInventoryBalancePageQueryRequest.class);
	
       //实体 转xml
		String s = xStream.toXML(wmsInventoryBalancePageQueryRequest);
		System.out.println(s);
	}
	
}
