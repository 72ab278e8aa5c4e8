/*
 * Declares the create, read, update, delete and paged-query operations for an auction's goods
 * groups, published on the service bus as atAuctionGinfoService with one at.atAuctionGinfo. code
 * per method. A record is reached either by its integer auctionGinfoId or by the pair tenantCode
 * plus auctionGinfoCode. State changes take the new dataState, the expected oldDataState and an
 * extra parameter map.
 */
package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 111_at: an auction's goods groups (AtAuctionGinfoServiceImpl).
 */
@ApiService(id = "atAuctionGinfoService", name = "竞价拼盘", description = "竞价拼盘服务")
public interface AtAuctionGinfoService extends BaseService {

	@ApiMethod(code = "at.atAuctionGinfo.saveatAuctionGinfo", name = "拼盘新增", paramStr = "atAuctionGinfoDomain", description = "拼盘新增")
	String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;

	/**
	 * Returns a single String for the whole list, not one code per element.
	 */
	@ApiMethod(code = "at.atAuctionGinfo.saveatAuctionGinfoBatch", name = "拼盘批量新增", paramStr = "atAuctionGinfoDomainList", description = "拼盘批量新增")
	String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException;

	/**
	 * This ID form returns a boolean, while the code form below returns void. paramStr lists the
	 * arguments in call order, with map last.
	 */
	@ApiMethod(code = "at.atAuctionGinfo.updateatAuctionGinfoState", name = "拼盘状态更新ID", paramStr = "auctionGinfoId,dataState,oldDataState,map", description = "拼盘状态更新ID")
	boolean updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "at.atAuctionGinfo.updateatAuctionGinfoStateByCode", name = "拼盘状态更新CODE", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "拼盘状态更新CODE")
	void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "at.atAuctionGinfo.updateatAuctionGinfo", name = "拼盘修改", paramStr = "atAuctionGinfoDomain", description = "拼盘修改")
	void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;

	/**
	 * Unlike the by-code getter below, this one declares no ApiException.
	 */
	@ApiMethod(code = "at.atAuctionGinfo.getatAuctionGinfo", name = "根据ID获取拼盘", paramStr = "auctionGinfoId", description = "根据ID获取拼盘")
	AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId);

	@ApiMethod(code = "at.atAuctionGinfo.deleteatAuctionGinfo", name = "根据ID删除拼盘", paramStr = "auctionGinfoId", description = "根据ID删除拼盘")
	void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException;

	/**
	 * Filters and paging arrive only through the untyped map. The result bundles the list with
	 * paging data in a QueryResult.
	 */
	@ApiMethod(code = "at.atAuctionGinfo.queryatAuctionGinfoPage", name = "拼盘分页查询", paramStr = "map", description = "拼盘分页查询")
	QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map);

	@ApiMethod(code = "at.atAuctionGinfo.getatAuctionGinfoByCode", name = "根据code获取拼盘", paramStr = "tenantCode,auctionGinfoCode", description = "根据code获取拼盘")
	AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;

	/**
	 * Both code-based methods need tenantCode and auctionGinfoCode together.
	 */
	@ApiMethod(code = "at.atAuctionGinfo.deleteatAuctionGinfoByCode", name = "根据code删除拼盘", paramStr = "tenantCode,auctionGinfoCode", description = "根据code删除拼盘")
	void deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;
}
