package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/** A shop's part of a shopping list, as the freight check reads it: its type and its packages. */
public class OcShoppingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shoppingType;

	private List<OcShoppingpackgeDomain> shoppingpackageList;

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
	}
}
