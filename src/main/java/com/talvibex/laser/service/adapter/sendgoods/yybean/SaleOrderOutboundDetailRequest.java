/*
 * Wraps one company code and a list of sale orders for an outbound-detail message; main assembles
 * a sample with one order, one settlement and one item and prints it as XML via XStream. The
 * object graph has to be fully built before toXML, because serialization reads the fields as they
 * stand at that moment.
 */
package com.talvibex.laser.service.adapter.sendgoods.yybean;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderOutboundDetailRequest {
	private String CompanyCode;
	private List<SaleOrder> SaleOrders;
	
	
	public List<SaleOrder> getSaleOrders() {
		return SaleOrders;
	}
	public void setSaleOrders(List<SaleOrder> saleOrders) {
		SaleOrders = saleOrders;
	}
	public String getCompanyCode() {
		return CompanyCode;
	}
	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}
	
	
	
	public static void main(String[] args) {
		XStream xStream = new XStream();
		SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest = new SaleOrderOutboundDetailRequest();
		saleOrderOutboundDetailRequest.setCompanyCode("000");
    	
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();
    	
    	SaleOrder saleOrder = new SaleOrder();
    	saleOrder.setWarehouseCode("002");
    	saleOrder.setErpOrder("111111");
    	saleOrder.setShipmentId("3333333");
    	saleOrder.setActualShipDateTime("2018-10-29 12:33:22");
    	saleOrder.setErpOrderType("一件代发");
    	saleOrder.setVendorCode("JLHF-009");
    	saleOrder.setTotalAmount("2000");
    	// An empty list would still print an empty Settlements element, whereas a null one is left
    	// out of the XML.
    	List<Settlement> settlementList = new ArrayList<Settlement>();
     	
    	Settlement settlement = new Settlement();
    	settlement.setSettleStyle("微信");
    	settlement.setOrigAmount("2000");
    	settlementList.add(settlement);
    	
    	saleOrder.setSettlements(settlementList);
    	
      List<Item> itemList = new ArrayList<Item>();
    	
    	Item item = new Item();
    	item.setSkuNo("C05-01");
    	item.setActualQty("1");
    	item.setErpOrderLineNum("1");
    	item.setItemDiscount("2000");
    	item.setItemPrice("2000");
    	itemList.add(item);
    	
    	saleOrder.setItems(itemList);
    	
    	saleOrderList.add(saleOrder);
    	
    	saleOrderOutboundDetailRequest.setSaleOrders(saleOrderList);
    	
		
		//这里比较重要，所别名
		xStream.alias("SaleOrderOutboundDetailRequest",SaleOrderOutboundDetailRequest.class);
		// Class aliases replace fully qualified class names in the output: SaleOrder and Item
		// entries get their short names, while each Settlement entry is written as a List element
		// inside Settlements.
		xStream.alias("SaleOrder",SaleOrder.class);
		xStream.alias("List",Settlement.class);
		xStream.alias("Item", Item.class);
       //实体 转xml
		String s = xStream.toXML(saleOrderOutboundDetailRequest);
		System.out.println(s);
	}
	
}
