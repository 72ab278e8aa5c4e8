/*
 * Declares the API contract for two kinds of shared records, public error entries (AmPerror) and
 * public parameters (AmPparam), with matching operation sets for each. Both kinds have save, state
 * change, list query, paged query, fetch, edit and delete, and one cache operation covers the
 * service as a whole. Saves take the model type and edits take the Domain type.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmPerrorDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPparamDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmPerror;
import com.talvibex.laser.service.esb.appmanage.model.AmPparam;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 公共错误信息
  */
@ApiService(id = "pinfoService", name = "公共参数与错误信息",description="公共参数与错误信息新增、修改、删除，查询")
public interface PinfoService extends BaseService{
	@ApiMethod(code = "am.appmanage.savePerror", name = "公共错误信息新增", paramStr = "amPerror",description="")
	public void savePerror(AmPerror amPerror)throws ApiException;

	@ApiMethod(code = "am.appmanage.updatePerrorState", name = "公共错误信息状态更新", paramStr = "errorId,dataState,oldDataState",description="")
	public void updatePerrorState(Integer errorId,Integer oldDataState,Integer dataState) throws ApiException;

	/**
	 * Returns every matching entry as a list; queryPerrorPage takes the same kind of map and wraps
	 * the result in a QueryResult.
	 */
	@ApiMethod(code = "am.appmanage.queryPerror", name = "公共错误信息查询", paramStr = "map",description="")
	public List<AmPerror> queryPerror(Map<String, Object> maps);

	@ApiMethod(code = "am.appmanage.queryPerrorPage", name = "公共错误查询", paramStr = "map", description = "返回分页对象")
	public QueryResult<AmPerror> queryPerrorPage(Map<String,Object> param);

    /**
     * Takes the model AmPparam, whereas updatePparam takes AmPparamDomain, so a caller building
     * both requests needs two types.
     */
    @ApiMethod(code = "am.appmanage.savePparam", name = "公共参数信息新增", paramStr = "amPparam",description="")
	public void savePparam(AmPparam amPparam)throws ApiException;

	/**
	 * The signature takes oldDataState then dataState, whereas paramStr lists dataState first; the
	 * names are what correspond.
	 */
	@ApiMethod(code = "am.appmanage.updatePparamState", name = "公共参数信息状态更新", paramStr = "pparamId,dataState,oldDataState",description="")
	public void updatePparamState(Integer pparamId,Integer oldDataState,Integer dataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.queryPparam", name = "公共参数信息查询", paramStr = "map",description="")
	public List<AmPparam> queryPparam(Map<String, Object> maps);

	@ApiMethod(code = "am.appmanage.queryPparamPage", name = "公共参数查询", paramStr = "map", description = "返回分页对象")
	public QueryResult<AmPparam> queryPparamPage(Map<String,Object> param);

    /**
     * Unlike the delete operations of the other services here, this one declares no ApiException,
     * and deletePerror below is declared the same way.
     */
    @ApiMethod(code = "am.appmanage.deletePparam", name = "根据ID删除公共参数", paramStr = "pparamId", description = "根据公共参数ID删除")
    public void deletePparam(Integer pparamId);

    @ApiMethod(code = "am.appmanage.getPparam", name = "根据ID取公共参数", paramStr = "pparamId", description = "根据公共参数ID取内容")
    public AmPparam getPparam(Integer pparamId);

    @ApiMethod(code = "am.appmanage.updatePparam", name = "修改公共参数", paramStr = "amPparamDomain", description = "")
    void updatePparam(AmPparamDomain amPparamDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.getPerror", name = "根据ID取公共错误", paramStr = "errorId", description = "根据公共参数ID取内容")
    public AmPerror getPerror(Integer errorId);

    @ApiMethod(code = "am.appmanage.updatePerror", name = "修改公共错误", paramStr = "amPerrorDomain", description = "")
    void updatePerror(AmPerrorDomain amPerrorDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.deletePerror", name = "根据ID删除公共错误", paramStr = "errorId", description = "根据公共错误ID删除")
    public void deletePerror(Integer errorId);
    /**
     * Takes no parameters and returns nothing; it is the one operation in this contract not tied
     * to a single error or parameter record.
     */
    @ApiMethod(code = "am.appmanage.queryPinfoLoadCache", name = "公共信息加载CACHE", paramStr = "", description = "")
    void queryPinfoLoadCache();
}
