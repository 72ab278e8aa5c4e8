/*
 * Holds a single goodsClass string as a serializable bean extending BaseDomain; it starts null and
 * is set only through its setter.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class DisChannelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsClass;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
}
