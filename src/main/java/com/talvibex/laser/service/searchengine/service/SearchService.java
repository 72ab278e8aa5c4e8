/*
 * Defines a search contract that extends BaseService with one call, which turns a parameter domain
 * into a sku response domain.
 */
package com.talvibex.laser.service.searchengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.searchengine.domain.SearchParamDomain;
import com.talvibex.laser.service.searchengine.domain.SkuSearchRespDomain;

/**
 * Sku search by keyword and filters (SearchParamDomain).
 */
public interface SearchService extends BaseService {

	/**
	 * ApiException is a checked exception here, so every caller must catch it or declare it.
	 */
	public SkuSearchRespDomain search(SearchParamDomain searchParamDomain) throws ApiException;
}
