package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

/**
 * One page of a query as the suppercore side reads it back from a routed call's JSON: the same
 * shape as the router's QueryResult (list/rows, pageTools, total); its paging as the web layer's
 * SupPageTools (SpringmvcController.buildPage takes it).
 */
public class SupQueryResult<T> extends QueryResult<T> {

	private static final long serialVersionUID = -2087369468317340781L;

	@Override
	public SupPageTools getPageTools() {
		PageTools pageTools = super.getPageTools();
		if (null == pageTools || pageTools instanceof SupPageTools) {
			return (SupPageTools) pageTools;
		}
		SupPageTools supPageTools = new SupPageTools();
		supPageTools.setPageNo(pageTools.getPageNo());
		supPageTools.setPageSize(pageTools.getPageSize());
		supPageTools.setStartRow(pageTools.getStartRow());
		supPageTools.setRecordCount(pageTools.getRecordCount());
		setPageTools(supPageTools);
		return supPageTools;
	}
}
