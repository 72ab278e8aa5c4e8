/*
 * Declares the OAuth2.0 token operations that the service bus exposes under the id
 * oauthTokenService. They cover saving, updating, fetching and deleting single tokens, changing a
 * token's state, paged and list queries over a parameter map, saving grant rights for a token, two
 * cache calls, and batch insert, back-up, delete and update. Each method is bound to an
 * os.oauthserver. code by its ApiMethod annotation. Where paramStr is filled in, it names the
 * arguments in the order the method takes them. Rights can be saved either together with a token
 * bean or against an existing token id.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthTokenReDomainBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.model.OsOAuthTokenHistory;

import java.util.List;
import java.util.Map;

/**
 * The id in this annotation is the name other services use to reach this interface on the bus. The
 * name and description strings are display text only. Every method below must keep a distinct
 * code, because that code is how a call is routed.
 */
@ApiService(id = "oauthTokenService", name = "OAuth2.0令牌信息", description = "OAuth2.0令牌信息")
public interface OsOAuthTokenService extends BaseService {
	/***
	 * 保存OAuth2.0令牌信息
	 * @param  osOAuthTokenReDomainBean
	 * @return 返回主键ID
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthToken", name = "OAuth2.0令牌信息新增", paramStr = "osOAuthTokenReDomainBean", description = "")
	public Integer saveOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean) throws ApiException; 

	/***
	 * 修改OAuth2.0令牌信息状态
	 * @param  oAuthTokenId,dataState,oldDataState
	 */
	@ApiMethod(code = "os.oauthserver.updateOAuthTokenState", name = "OAuth2.0令牌信息状态更新", paramStr = "oAuthTokenId,dataState,oldDataState", description = "")
	public void updateOAuthTokenState(Integer oAuthTokenId,Integer dataState,Integer oldDataState) throws ApiException; 

	/***
	 * 修改OAuth2.0令牌信息
	 * @param osOAuthTokenReDomainBean
	 */
	@ApiMethod(code = "os.oauthserver.updateOAuthToken", name = "OAuth2.0令牌信息修改", paramStr = "osOAuthTokenReDomainBean", description = "")
	public void updateOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean) throws ApiException;

	/***
	 * 根据ID获取OAuth2.0令牌信息
	 * @param oAuthTokenId
	 */
	@ApiMethod(code = "os.oauthserver.getOAuthToken", name = "根据ID获取OAuth2.0令牌信息", paramStr = "oAuthTokenId", description = "")
	public OsOAuthToken getOAuthToken(Integer oAuthTokenId);

	/***
	 * 根据ID删除OAuth2.0令牌信息
	 * @param oAuthTokenId
	 */
	@ApiMethod(code = "os.oauthserver.deleteOAuthToken", name = "根据ID删除OAuth2.0令牌信息", paramStr = "oAuthTokenId", description = "")
	public void deleteOAuthToken(Integer oAuthTokenId) throws ApiException;

	/***
	 * OAuth2.0令牌信息分页查询
	 * 
	 * @return QueryResult<OsOAuthToken>
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthTokenPage", name = "OAuth2.0令牌信息分页查询", paramStr = "map", description = "OAuth2.0令牌信息分页查询")
	public QueryResult<OsOAuthToken> queryOAuthTokenPage(Map<String, Object> map);

	/***
	 * OAuth2.0令牌信息查询
	 * 
	 * @return List<OsOAuthToken>
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthTokenList", name = "OAuth2.0令牌信息查询", paramStr = "map", description = "")
	public List<OsOAuthToken> queryOAuthTokenList(Map<String, Object> map) throws ApiException;

	/***
	 * OAuth2.0授权信息批量新增
	 * @param  osOAuthTokenReDomainBean,osOAuthRightsReDomainBeanList
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthRightsList", name = "OAuth2.0授权信息批量新增", paramStr = "osOAuthTokenReDomainBean,osOAuthRightsReDomainBeanList", description = "")
	public void saveOAuthRightsList(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean, List<OsOAuthRightsReDomainBean> osOAuthRightsReDomainBeanList) throws ApiException;

	/***
	 * OAuth2.0授权信息根据tokenId批量添加
	 * @param  oAuthTokenId,osOAuthRightsReDomainBeanList
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthRightsListByTokenId", name = "OAuth2.0授权信息根据tokenId批量添加", paramStr = "oAuthTokenId,osOAuthRightsReDomainBeanList", description = "")
	public void saveOAuthRightsListByTokenId(Integer oAuthTokenId, List<OsOAuthRightsReDomainBean> osOAuthRightsReDomainBeanList);

	/**
	 * 缓存
	 * oauth
	 */
	@ApiMethod(code = "os.oauthserver.queryOauthTokenCache", name = "OAuth2.0令牌信息缓存", paramStr = "", description = "")
    public void queryOauthTokenCache();

	/**
	 * 清除用户session缓存
	 * oauth
	 */
	@ApiMethod(code = "os.oauthserver.delUserSessionCache", name = "OAuth2.0令牌信息用户信息清楚", paramStr = "", description = "")
	public void delUserSessionCache();
	/**
	 * From here on the methods take model objects (OsOAuthToken) directly, instead of the
	 * ReDomainBean wrapper that saveOAuthToken and updateOAuthToken take. Their paramStr is empty,
	 * and they share one display name, so only the code tells them apart.
	 */
	@ApiMethod(code = "os.oauthserver.insertBatch", name = "OAuth2.0令牌信息用户信息清楚", paramStr = "", description = "")
	public void insertBatch(List<OsOAuthToken> osOAuthTokenList);
	/**
	 * The only method that works on OsOAuthTokenHistory, a model type separate from OsOAuthToken.
	 * It takes a list of history records rather than token records.
	 */
	@ApiMethod(code = "os.oauthserver.backUpBatch", name = "OAuth2.0令牌信息用户信息清楚", paramStr = "", description = "")
	public void backUpBatch(List<OsOAuthTokenHistory> osOAuthTokenHistoryList);
	/**
	 * delBatch and deleteByTokenBatch have the same signature, a list of OsOAuthToken. Callers
	 * pick between them by their different codes, not by their parameters.
	 */
	@ApiMethod(code = "os.oauthserver.delBatch", name = "OAuth2.0令牌信息用户信息清楚", paramStr = "", description = "")
	public void delBatch(List<OsOAuthToken> osOAuthTokenList);
	@ApiMethod(code = "os.oauthserver.deleteByTokenBatch", name = "OAuth2.0令牌信息用户信息清楚", paramStr = "", description = "")
	public void deleteByTokenBatch(List<OsOAuthToken> osOAuthTokenList);
	/**
	 * Takes one OsOAuthToken model rather than a domain bean, and returns nothing, unlike
	 * saveOAuthToken, which returns the new key.
	 */
	@ApiMethod(code = "os.oauthserver.saveUpdate", name = "更新", paramStr = "", description = "")
	public void saveUpdate(OsOAuthToken osOAuthToken);

}
