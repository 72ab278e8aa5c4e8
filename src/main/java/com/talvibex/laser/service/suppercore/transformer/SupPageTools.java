package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.esb.core.transformer.PageTools;

/**
 * The paging of a query as the web layer builds it (SpringmvcController.buildPage): the router's
 * PageTools.
 */
public class SupPageTools extends PageTools {

	private static final long serialVersionUID = 6301786925716425148L;

	/** The page count set by the caller; until set, the count worked out from records and page size. */
	private Integer pageCount;

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public int getPageCount() {
		return null == pageCount ? super.getPageCount() : pageCount;
	}
}
