package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;

/**
 * One page of a query as the suppercore side reads it back from a routed call's JSON: the same
 * shape as the router's QueryResult (list/rows, pageTools, total).
 */
public class SupQueryResult<T> extends QueryResult<T> {

	private static final long serialVersionUID = -2087369468317340781L;
}
