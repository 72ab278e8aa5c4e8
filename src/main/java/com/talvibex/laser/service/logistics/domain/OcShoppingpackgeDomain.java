/*
 * Holds one list of shopping goods lines with a getter and setter; it extends BaseDomain and is
 * Serializable.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/** A package of a shopping list: its goods lines. */
public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OcShoppingGoodsDomain> shoppingGoodsList;

	/**
	 * Returns the list held in the field, not a copy, and null until set, so check it before
	 * iterating.
	 */
	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}
}
