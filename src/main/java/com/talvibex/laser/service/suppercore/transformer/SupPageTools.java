package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.esb.core.transformer.PageTools;

/**
 * The paging of a query as the web layer builds it (SpringmvcController.buildPage): the router's
 * PageTools.
 */
public class SupPageTools extends PageTools {

	private static final long serialVersionUID = 6301786925716425148L;
}
