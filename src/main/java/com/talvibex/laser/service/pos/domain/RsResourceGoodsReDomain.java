/*
 * Holds a single goodsEocode String with a plain getter and setter; it is null until set and, like
 * the other domain types, extends BaseDomain.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The RsResourceGoodsRe fields the JBS POS requests carry.
 */
public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String goodsEocode;


	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

}
