/*
 * Plain bean for one goods item of an item request, with SKU, name, descriptions and a list of
 * packing units.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfgoodsbean;

import java.util.List;

/**
 * One goods item of the WMS item request.
 */
public class Item {

	/**
	 * Fields keep capitalized names; renaming one changes the name a field-based serializer
	 * writes.
	 */
	private String SkuNo;
	private String ItemName;
	private String Description;
	private String StandardDescription;
	/**
	 * One Container per packing unit; the setter stores the list it is given, so later changes by
	 * the caller show through.
	 */
	private List<Container> Containers;

	public String getSkuNo() {
		return SkuNo;
	}

	public void setSkuNo(String SkuNo) {
		this.SkuNo = SkuNo;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String ItemName) {
		this.ItemName = ItemName;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getStandardDescription() {
		return StandardDescription;
	}

	public void setStandardDescription(String StandardDescription) {
		this.StandardDescription = StandardDescription;
	}

	public List<Container> getContainers() {
		return Containers;
	}

	public void setContainers(List<Container> Containers) {
		this.Containers = Containers;
	}
}
