/*
 * Declares the participant-list api for goods resource info under rs.resourceGinfolist codes, with
 * each paramStr naming the parameters in order. Entries are saved, changed and read by
 * ginfolistId, or read and deleted by a map of codes, and one page query takes its filters in a
 * map. Save, update, state update and both deletes declare ApiException; the three reads do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGinfolistDomain;
import com.talvibex.laser.service.resources.model.RsResourceGinfolist;

import java.util.List;
import java.util.Map;

/**
 * Lookups and deletes by code take a map rather than fixed parameters, so their keys are not fixed
 * by these signatures. The state update takes both the new dataState and the oldDataState for one
 * ginfolistId. RsResourceGinfoService.updateGinfolistAndGinfoAnum takes this service's domain
 * type, RsResourceGinfolistDomain.
 */
@ApiService(id = "rsResourceGinfolistService", name = "商品资源信息参与名单", description = "商品资源信息参与名单服务")
public interface RsResourceGinfolistService extends BaseService {

	/** 参与名单新增 */
    @ApiMethod(code = "rs.resourceGinfolist.saveResourceGinfolist", name = "参与名单新增", paramStr = "rsResourceGinfolistDomain", description = "")
    String saveResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain) throws ApiException;

	/** 参与名单状态更新 */
    @ApiMethod(code = "rs.resourceGinfolist.updateResourceGinfolistState", name = "参与名单状态更新", paramStr = "ginfolistId,dataState,oldDataState", description = "")
    void updateResourceGinfolistState(Integer ginfolistId, Integer dataState, Integer oldDataState) throws ApiException;

	/** 参与名单修改 */
    @ApiMethod(code = "rs.resourceGinfolist.updateResourceGinfolist", name = "参与名单修改", paramStr = "rsResourceGinfolistDomain", description = "")
    void updateResourceGinfolist(RsResourceGinfolistDomain rsResourceGinfolistDomain) throws ApiException;

	/** 根据ID获取参与名单 */
    @ApiMethod(code = "rs.resourceGinfolist.getResourceGinfolist", name = "根据ID获取参与名单", paramStr = "ginfolistId", description = "")
    RsResourceGinfolist getResourceGinfolist(Integer ginfolistId);

	/** 根据ID删除参与名单 */
    @ApiMethod(code = "rs.resourceGinfolist.deleteResourceGinfolist", name = "根据ID删除参与名单", paramStr = "ginfolistId", description = "")
    void deleteResourceGinfolist(Integer ginfolistId) throws ApiException;

	/** 参与名单分页查询 */
    @ApiMethod(code = "rs.resourceGinfolist.queryResourceGinfolistPage", name = "参与名单分页查询", paramStr = "map", description = "")
    QueryResult<RsResourceGinfolist> queryResourceGinfolistPage(Map<String, Object> map);

	/** 根据code获取参与名单 */
    @ApiMethod(code = "rs.resourceGinfolist.getResourceGinfolistByCode", name = "根据code获取参与名单", paramStr = "map", description = "")
    RsResourceGinfolist getResourceGinfolistByCode(Map<String, Object> map);

	/** 根据code删除参与名单 */
    @ApiMethod(code = "rs.resourceGinfolist.delResourceGinfolistByCode", name = "根据code删除参与名单", paramStr = "map", description = "")
    void delResourceGinfolistByCode(Map<String, Object> map) throws ApiException;
}
