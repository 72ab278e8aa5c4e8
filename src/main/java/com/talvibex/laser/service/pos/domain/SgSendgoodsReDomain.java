/*
 * Extends SgSendgoodsDomain with one list field, so it carries every parent field plus nested
 * entries.
 */
package com.talvibex.laser.service.pos.domain;

import java.io.Serializable;
import java.util.List;

/** A SgSendgoods with what a query answers besides. */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as a List of Object, so readers must check or cast each element; the setter keeps the
	 * caller's reference.
	 */
	private List<Object> sgSendgoodsGoodsReDomainList;

	public List<Object> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	public void setSgSendgoodsGoodsReDomainList(List<Object> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}
}
