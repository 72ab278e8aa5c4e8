/*
 * Pairs one RsSku with one RsResourceGoods in a single object, each stored by reference and null
 * until set. Nothing here checks that the two belong together.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class GoodsBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The setter keeps the caller's object, so later changes to that RsSku show through getRsSku.
	 */
	private RsSku rsSku;

	private RsResourceGoods rsResourceGoods;

	public RsSku getRsSku() {
		return rsSku;
	}

	public void setRsSku(RsSku rsSku) {
		this.rsSku = rsSku;
	}

	public RsResourceGoods getRsResourceGoods() {
		return rsResourceGoods;
	}

	public void setRsResourceGoods(RsResourceGoods rsResourceGoods) {
		this.rsResourceGoods = rsResourceGoods;
	}
}
