package com.talvibex.laser.html.facade.exchange.bean;

/**
 * Goods as the pages send them to the resource service (rs.resourceGoods.saveResourceGoods / updateResourceGoods):
 * its domain, plus the page's "state" (set when the form edits a stored goods rather than adding one).
 */
public class RsResourceGoodsDomain extends com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain {

	private static final long serialVersionUID = 1L;

	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
