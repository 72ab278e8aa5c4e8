/*
 * Declares a Spring service that implements SearchService on top of BaseServiceImpl, with an
 * ESConnection injected from the application context.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.searchengine.domain.SearchParamDomain;
import com.talvibex.laser.service.searchengine.domain.SkuSearchRespDomain;
import com.talvibex.laser.service.searchengine.service.ESConnection;
import com.talvibex.laser.service.searchengine.service.SearchService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("searchServiceImpl")
public class SearchServiceImpl extends BaseServiceImpl implements SearchService {

	private static final String SYS_CODE = "es.SearchengineServiceImpl";

	String[] indices = new String[] { "sku" };

	String[] types = new String[] { "sku" };

	String[] include_fields = new String[] { "skuId", "goodsName" };

	String[] exclude_fields = new String[] { "rsGoodsFileDomainList", "rsSkuDomainList" };

	/**
	 * Resolved by bean name rather than by type, so the context must hold a bean named
	 * esConnection or startup fails.
	 */
	@Resource(name = "esConnection")
	private ESConnection esConnection;

	@Override
	public SkuSearchRespDomain search(SearchParamDomain searchParamDomain) throws ApiException {
		return null;
	}

}
