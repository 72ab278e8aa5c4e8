/*
 * Declares the remote API for channel authorization tokens, registered with the ESB as
 * disOauthTokenService, with each method bound to a dis.oauth.* code. It repeats the refund
 * service's pattern of save, batch save, state update by ID or code, update, get, delete and paged
 * query. It adds three maintenance calls: one whose annotation describes loading a cache, and two
 * whose annotations describe refreshing tokens that are about to expire.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: DisOauthTokenService
 * @Description: 渠道授权码接口
 */
@ApiService(id = "disOauthTokenService", name = "渠道授权码", description = "渠道授权码服务")
public interface DisOauthTokenService extends BaseService {

	@ApiMethod(code = "dis.oauth.saveOauthToken", name = "渠道授权码新增", paramStr = "disOauthTokenDomain", description = "渠道授权码新增")
	public String saveOauthToken(DisOauthTokenDomain disOauthTokenDomain) throws ApiException;

	@ApiMethod(code = "dis.oauth.saveOauthTokenBatch", name = "渠道授权码批量新增", paramStr = "disOauthTokenDomainList", description = "渠道授权码批量新增")
	public String saveOauthTokenBatch(List<DisOauthTokenDomain> disOauthTokenDomainList) throws ApiException;

	/**
	 * State update by oauthTokenId taking a target dataState, an oldDataState and a map, which
	 * paramStr calls map.
	 */
	@ApiMethod(code = "dis.oauth.updateOauthTokenState", name = "渠道授权码状态更新ID", paramStr = "oauthTokenId,dataState,oldDataState,map", description = "渠道授权码状态更新ID")
	public void updateOauthTokenState(Integer oauthTokenId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "dis.oauth.updateOauthTokenStateByCode", name = "渠道授权码状态更新CODE", paramStr = "tenantCode,oauthTokenCode,dataState,oldDataState,map", description = "渠道授权码状态更新CODE")
	public void updateOauthTokenStateByCode(String tenantCode, String oauthTokenCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "dis.oauth.updateOauthToken", name = "渠道授权码修改", paramStr = "disOauthTokenDomain", description = "渠道授权码修改")
	public void updateOauthToken(DisOauthTokenDomain disOauthTokenDomain) throws ApiException;

	@ApiMethod(code = "dis.oauth.getOauthToken", name = "根据ID获取渠道授权码", paramStr = "oauthTokenId", description = "根据ID获取渠道授权码")
	public DisOauthToken getOauthToken(Integer oauthTokenId);

    @ApiMethod(code = "dis.oauth.deleteOauthToken", name = "根据ID删除渠道授权码", paramStr = "oauthTokenId", description = "根据ID删除渠道授权码")
    public void deleteOauthToken(Integer oauthTokenId) throws ApiException;

    @ApiMethod(code = "dis.oauth.queryOauthTokenPage", name = "渠道授权码分页查询", paramStr = "map", description = "渠道授权码分页查询")
	public QueryResult<DisOauthToken> queryOauthTokenPage(Map<String, Object> paramMap);

	/**
	 * Token lookups by code pair tenantCode with oauthTokenCode and, unlike the ID lookup, declare
	 * ApiException.
	 */
	@ApiMethod(code = "dis.oauth.getOauthTokenByCode", name = "根据code获取渠道授权码", paramStr = "tenantCode,oauthTokenCode", description = "根据code获取渠道授权码")
	public DisOauthToken getOauthTokenByCode(String tenantCode, String oauthTokenCode) throws ApiException;

	@ApiMethod(code = "dis.oauth.deleteOauthTokenByCode", name = "根据code删除渠道授权码", paramStr = "tenantCode,oauthTokenCode", description = "根据code删除渠道授权码")
	public void deleteOauthTokenByCode(String tenantCode, String oauthTokenCode) throws ApiException;

	/**
	 * Takes no arguments and returns nothing, matching the empty paramStr; its annotation
	 * describes it as loading a cache.
	 */
	@ApiMethod(code = "dis.oauth.loadCacheDb", name = "加载cache", paramStr = "", description = "加载cache")
	public void loadCacheDb();

	/**
	 * Takes no arguments and returns nothing; its annotation describes refreshing tokens close to
	 * expiry.
	 */
	@ApiMethod(code = "dis.oauth.queryRefExt", name = "刷新快失效token", paramStr = "", description = "刷新快失效token")
	public void queryRefExt();

	/**
	 * Carries the same annotation name and description as queryRefExt, so only the code
	 * dis.oauth.updateTime tells the two apart. This one takes a DisOauthToken model while its
	 * paramStr is empty.
	 */
	@ApiMethod(code = "dis.oauth.updateTime", name = "刷新快失效token", paramStr = "", description = "刷新快失效token")
	public void updateTime(DisOauthToken disOauthToken);

}
