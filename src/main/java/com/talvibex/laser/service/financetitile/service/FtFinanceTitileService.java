/*
 * Declares the finance titile operations offered through the service bus. Each method carries an
 * ApiMethod code under ft.financeTitile and a paramStr that lists its parameter names in
 * declaration order. Writes take domain beans and reads return the model types FtFinanceTitile and
 * FtFinanceTitileDaily, so titile reads hand back dataState and timestamps that
 * FtFinanceTitileDomain does not declare. Every save, update and delete, plus the two cache calls,
 * declares ApiException; the gets, the page queries and saveTitileDaily do not.
 */
package com.talvibex.laser.service.financetitile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financetitile.domain.FtFinanceTitileDailyDomain;
import com.talvibex.laser.service.financetitile.domain.FtFinanceTitileDomain;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitile;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;

import java.util.Map;

/**
 * Finance titles and their daily records (325_impl's FtFinanceTitileServiceImpl): one api code per
 * method the implementation overrides.
 */
@ApiService(id = "ftFinanceTitileService", name = "财务科目", description = "财务科目服务")
public interface FtFinanceTitileService extends BaseService {

	/**
	 * Takes the domain bean. The model's dataState, gmtCreate, gmtModified and memo are not among
	 * the fields FtFinanceTitileDomain declares.
	 */
	@ApiMethod(code = "ft.financeTitile.saveFinanceTitile", name = "科目新增", paramStr = "ftFinanceTitileDomain", description = "科目新增")
	public void saveFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain) throws ApiException;

	/**
	 * Takes the new state and the state expected now as separate Integers. paramStr names all
	 * three in this order, so renaming or reordering a parameter means editing paramStr too, to
	 * keep the two matching.
	 */
	@ApiMethod(code = "ft.financeTitile.updateFinanceTitileState", name = "科目状态更新", paramStr = "financeTitileId,dataState,oldDataState", description = "科目状态更新")
	public void updateFinanceTitileState(Integer financeTitileId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "ft.financeTitile.updateFinanceTitile", name = "科目修改", paramStr = "ftFinanceTitileDomain", description = "科目修改")
	public void updateFinanceTitile(FtFinanceTitileDomain ftFinanceTitileDomain) throws ApiException;

	@ApiMethod(code = "ft.financeTitile.getFinanceTitile", name = "根据ID获取科目", paramStr = "financeTitileId", description = "根据ID获取科目")
	public FtFinanceTitile getFinanceTitile(Integer financeTitileId);

	/**
	 * Takes the tenant code with the titile code, the same pair queryTitileByCache takes; unlike
	 * that call, it declares no ApiException.
	 */
	@ApiMethod(code = "ft.financeTitile.getFinanceTitileByCode", name = "根据code获取科目", paramStr = "financeTitileCode,tenantCode", description = "根据code获取科目")
	public FtFinanceTitile getFinanceTitileByCode(String financeTitileCode, String tenantCode);

	@ApiMethod(code = "ft.financeTitile.deleteFinanceTitile", name = "根据ID删除科目", paramStr = "financeTitileId", description = "根据ID删除科目")
	public void deleteFinanceTitile(Integer financeTitileId) throws ApiException;

	/**
	 * Filters and paging arrive in one untyped map, so the keys it needs cannot be seen from this
	 * signature.
	 */
	@ApiMethod(code = "ft.financeTitile.queryFinanceTitilePage", name = "科目分页查询", paramStr = "map", description = "科目分页查询")
	public QueryResult<FtFinanceTitile> queryFinanceTitilePage(Map<String, Object> map);

	@ApiMethod(code = "ft.financeTitile.saveFinanceTitileDaily", name = "科目日记录新增", paramStr = "ftFinanceTitileDailyDomain", description = "科目日记录新增")
	public void saveFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain) throws ApiException;

	/**
	 * Same shape as updateFinanceTitileState, keyed by the daily record id instead.
	 */
	@ApiMethod(code = "ft.financeTitile.updateFinanceTitileDailyState", name = "科目日记录状态更新", paramStr = "financeTitileDailyId,dataState,oldDataState", description = "科目日记录状态更新")
	public void updateFinanceTitileDailyState(Integer financeTitileDailyId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "ft.financeTitile.updateFinanceTitileDaily", name = "科目日记录修改", paramStr = "ftFinanceTitileDailyDomain", description = "科目日记录修改")
	public void updateFinanceTitileDaily(FtFinanceTitileDailyDomain ftFinanceTitileDailyDomain) throws ApiException;

	@ApiMethod(code = "ft.financeTitile.getFinanceTitileDaily", name = "根据ID获取科目日记录", paramStr = "financeTitileDailyId", description = "根据ID获取科目日记录")
	public FtFinanceTitileDaily getFinanceTitileDaily(Integer financeTitileDailyId);

	@ApiMethod(code = "ft.financeTitile.deleteFinanceTitileDaily", name = "根据ID删除科目日记录", paramStr = "financeTitileDailyId", description = "根据ID删除科目日记录")
	public void deleteFinanceTitileDaily(Integer financeTitileDailyId) throws ApiException;

	@ApiMethod(code = "ft.financeTitile.queryFinanceTitileDailyPage", name = "科目日记录分页查询", paramStr = "map", description = "科目日记录分页查询")
	public QueryResult<FtFinanceTitileDaily> queryFinanceTitileDailyPage(Map<String, Object> map);

	/**
	 * Takes a virtual depositor detail bean rather than a daily domain bean. It is the only write
	 * here that declares no ApiException.
	 */
	@ApiMethod(code = "ft.financeTitile.saveTitileDaily", name = "按账户明细记科目日记录", paramStr = "vdFaccountDtDomain", description = "按账户明细记科目日记录")
	public void saveTitileDaily(VdFaccountDtDomain vdFaccountDtDomain);

	/**
	 * Takes no parameters, so its paramStr names none.
	 */
	@ApiMethod(code = "ft.financeTitile.preloadTitile2Cache", name = "科目缓存预加载", paramStr = "", description = "科目缓存预加载")
	public void preloadTitile2Cache() throws ApiException;

	@ApiMethod(code = "ft.financeTitile.queryTitileByCache", name = "从缓存获取科目", paramStr = "financeTitileCode,tenantCode", description = "从缓存获取科目")
	public FtFinanceTitile queryTitileByCache(String financeTitileCode, String tenantCode) throws ApiException;
}
