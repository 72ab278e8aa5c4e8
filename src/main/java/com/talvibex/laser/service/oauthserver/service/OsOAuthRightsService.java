/*
 * Declares the contract for the rights records of OAuth tokens. It covers save, state change,
 * update, fetch and delete by id, paged and unpaged queries, a cache load and a delete of the rows
 * of one token. Its @ApiService id is oauthRightsService, without the os prefix that the other
 * services here keep, so a lookup by service id must use that exact form.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthRights;

import java.util.List;
import java.util.Map;

/**
 * The rights an OAuth token grants (business type and number); cached under "OsOAuthRights-oauthserver".
 */
@ApiService(id = "oauthRightsService", name = "OAuth2.0授权信息", description = "OAuth2.0授权信息")
public interface OsOAuthRightsService extends BaseService {

	/**
	 * Save takes the ReDomainBean and returns an Integer, while update below takes the plain
	 * OsOAuthRightsDomainBean.
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthRights", name = "OAuth2.0授权信息新增", paramStr = "osOAuthRightsReDomainBean", description = "")
	public Integer saveOAuthRights(OsOAuthRightsReDomainBean osOAuthRightsReDomainBean) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthRightsState", name = "OAuth2.0授权信息状态更新", paramStr = "oauthRightsId,dataState,oldDataState", description = "")
	public void updateOAuthRightsState(Integer oauthRightsId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthRights", name = "OAuth2.0授权信息修改", paramStr = "osOAuthRightsDomainBean", description = "")
	public void updateOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean) throws ApiException;

	@ApiMethod(code = "os.oauthserver.getOAuthRights", name = "根据ID获取OAuth2.0授权信息", paramStr = "oauthRightsId", description = "")
	public OsOAuthRights getOAuthRights(Integer oauthRightsId);

	@ApiMethod(code = "os.oauthserver.deleteOAuthRights", name = "根据ID删除OAuth2.0授权信息", paramStr = "oauthRightsId", description = "")
	public void deleteOAuthRights(Integer oauthRightsId) throws ApiException;

	@ApiMethod(code = "os.oauthserver.queryOAuthRightsPage", name = "OAuth2.0授权信息分页查询", paramStr = "map", description = "")
	public QueryResult<OsOAuthRights> queryOAuthRightsPage(Map<String, Object> map);

	/**
	 * Unlike queryOAuthRightsPage, this returns a plain List with no paging and declares
	 * ApiException.
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthRightsList", name = "OAuth2.0授权信息查询", paramStr = "map", description = "")
	public List<OsOAuthRights> queryOAuthRightsList(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "os.oauthserver.queryOauthRightsCache", name = "OAuth2.0授权信息缓存", paramStr = "", description = "")
	public void queryOauthRightsCache();

	/**
	 * Keyed by the token's Integer id rather than a rights id, and declares no checked exception.
	 */
	@ApiMethod(code = "os.oauthserver.deleteByTokenId", name = "根据令牌ID删除OAuth2.0授权信息", paramStr = "oAuthTokenId", description = "")
	public void deleteByTokenId(Integer oAuthTokenId);
}
