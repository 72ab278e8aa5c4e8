package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;

/**
 * One page of a query read back from a routed call's JSON, its rows left as read
 * (HtmlBaseService.getForQueryResult2).
 */
public class SupQueryResult2<T> extends QueryResult<T> {

	private static final long serialVersionUID = 2861180356721707520L;
}
