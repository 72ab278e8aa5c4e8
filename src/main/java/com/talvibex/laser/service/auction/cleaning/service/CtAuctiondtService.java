/*
 * Declares read and update operations on auction detail rows: fetch by id, a paged query by
 * criteria map, a full update from a domain object, and an audit that takes the new and old
 * dataState with extra params.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.at.domain.AtAuctiondtDomain;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * The two reads return the model type AtAuctiondt, while updateAuctiondt takes the domain type
 * AtAuctiondtDomain.
 */
public interface CtAuctiondtService extends BaseService{
	/**
	 * 拼盘明细信息修改
	 *
	 * @param auctiondtDomain
	 */
	public void updateAuctiondt(AtAuctiondtDomain auctiondtDomain) throws ApiException;

	/**
	 * 拼盘明细信息查询
     *
	 * @param auctiondtId
	 * @return
	 */
	public AtAuctiondt getAuctiondt(Integer auctiondtId);

	/**
	 * 根据条件查询拼盘明细信息
     *
	 * @param map
	 * @return
	 */
	public QueryResult<AtAuctiondt> queryAuctiondtPage(Map<String, Object> map);

	/**
	 * 审核
	 *
	 * @param auctiondtId
	 * @param dataState
	 * @param oldDataState
	 * @param params
	 */
	public void updateAuctiondtStateForCheck(Integer auctiondtId, Integer dataState, Integer oldDataState, Map<String,Object> params) throws ApiException;
}
