/*
 * Bean for an outbound order request: a company code plus a list of sale orders, each holding
 * receiver details and order lines. Fields serialise under their own names through XStream. main
 * assembles one sample order and prints the resulting XML.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderbean;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Sf 推送订单集合
 */
public class SaleOrderRequest {
	private String CompanyCode; // 客代码由顺丰速运提供
	/**
	 * SaleOrder here resolves to this package's class, not the JAXB type of the same name under
	 * parseXml.sf.
	 */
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
		SaleOrderRequest saleOrderRequest = new SaleOrderRequest();
		saleOrderRequest.setCompanyCode("000");
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();
		SaleOrder saleOrder = new SaleOrder();
		saleOrder.setWarehouseCode("002");
		saleOrder.setErpOrder("111111");
		saleOrder.setSfOrderType("3333333");
		saleOrder.setActualShipDateTime("2018-10-29 12:33:22");
		saleOrder.setErpOrderType("一件代发");
		saleOrder.setTradeOrderDateTime("2018-11-01 12:33:22");
		// The order is added to the list before its receiver and items are set. The list keeps a
		// reference, so those later changes still appear in the output.
		saleOrderList.add(saleOrder);
		OrderReceiverInfo orderReceiverInfo = new OrderReceiverInfo();
		orderReceiverInfo.setReceiverAddress("箱号");
		orderReceiverInfo.setReceiverCompany("测试公司");
		orderReceiverInfo.setReceiverName("sampleuser");
		orderReceiverInfo.setReceiverZipCode("000222");
		saleOrder.setOrderReceiverInfo(orderReceiverInfo);
		saleOrderRequest.setSaleOrders(saleOrderList);
		List<OrderItem> orderItemList = new ArrayList<OrderItem>();
		OrderItem orderItem=new OrderItem();
		// Quantity is plain text, so a non-numeric value like this passes without error.
		orderItem.setItemQuantity("xxx");
		orderItem.setSkuNo("1595533333");
		orderItemList.add(orderItem);
		saleOrder.setOrderItems(orderItemList);
		xStream.alias("SaleOrderRequest", SaleOrderRequest.class);
		xStream.alias("SaleOrder", SaleOrder.class);
		xStream.alias("OrderReceiverInfo", OrderReceiverInfo.class);
		xStream.alias("OrderItem", OrderItem.class);
		String sdt = xStream.toXML(saleOrderRequest);
		System.out.println(sdt);
	}

}
