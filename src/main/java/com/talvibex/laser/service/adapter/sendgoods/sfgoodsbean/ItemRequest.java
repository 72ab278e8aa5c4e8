/*
 * Bean for an outbound goods request that carries a company code, items and containers. XStream
 * serialises its fields by name, so the capitalised field names become the XML element names. main
 * builds one sample request and prints its XML.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfgoodsbean;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

/**
 * sf发送货品
 */
public class ItemRequest {
	private String CompanyCode;
	private List<Item> Items;
	private List<Container> Containers;

	public List<Container> getContainers() {
		return Containers;
	}

	public void setContainers(List<Container> containers) {
		Containers = containers;
	}

	public List<Item> getItems() {
		return Items;
	}

	public void setItems(List<Item> items) {
		Items = items;
	}

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public static void main(String[] args) {
		XStream xStream = new XStream();
		ItemRequest itemRequest = new ItemRequest();
		itemRequest.setCompanyCode("000");
		List<Item> itemList = new ArrayList<Item>();
		Item item = new Item();
		item.setSkuNo("C05-01");
		item.setItemName("测试");
		item.setDescription("测试1234");
		item.setStandardDescription("ckkts220");
		itemList.add(item);
		itemRequest.setItems(itemList);
		List<Container> containerList = new ArrayList<Container>();
		Container container = new Container();
		container.setPackUm("箱号");
		container.setUmDescr("子母件标识");
		// The container list is attached to the item, not to this request. The request's own
		// Containers field stays null, and XStream leaves it out of the output.
		item.setContainers(containerList);
		// Adding the container after setContainers still shows up, since the item holds this same
		// list object.
		containerList.add(container);
		// Without these aliases, XStream names each element by its fully qualified class name.
		xStream.alias("ItemRequest", ItemRequest.class);
		xStream.alias("Item", Item.class);
		xStream.alias("Container", Container.class);
		String sdt = xStream.toXML(itemRequest);
		System.out.println(sdt);
	}

}
