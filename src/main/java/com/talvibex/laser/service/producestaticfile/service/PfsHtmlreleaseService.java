/*
 * Declares the release-queue API registered under the id pfsHtmlreleaseService, with each method
 * published under the code in its @ApiMethod annotation. It has two parallel sets of save,
 * state-update, update, get, delete, page-query and by-code methods: one set for PfsHtmlrelease
 * records and one for PfsHtmlreleaseBak records. Writes take a Domain object, while lookups return
 * model objects. Three more methods, sendRelease, saveRelease and sendHtmlreleaseList, drive
 * publishing, and HtmlreleaseService calls saveRelease once for each item it processes.
 */
package com.talvibex.laser.service.producestaticfile.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlreleaseBakDomain;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmlreleaseDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlreleaseBak;

import java.util.List;
import java.util.Map;

/**
 * 发布队列服务
 */
@ApiService(id = "pfsHtmlreleaseService", name = "发布队列", description = "发布队列服务")
public interface PfsHtmlreleaseService extends BaseService {
    /**
     * 发布队列新增
     * @param pfsHtmlreleaseDomain
     * @return String
     */
    @ApiMethod(code = "pfs.htmlrelease.saveHtmlrelease", name = "发布队列新增", paramStr = "pfsHtmlreleaseDomain", description = "发布队列新增")
    public String saveHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) throws ApiException;

    /**
     * @description    : 批量发布队列新增
     * @param pfsHtmlreleaseDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pfs.htmlrelease.saveHtmlreleaseList", name = "批量发布队列新增", paramStr = "pfsHtmlreleaseDomainList", description = "批量发布队列新增")
    public String saveHtmlreleaseList(List<PfsHtmlreleaseDomain> pfsHtmlreleaseDomainList) throws ApiException;

	
    /**
    *  发布队列状态更新
    * @param htmlreleaseId
    * @param dataState
    * @param oldDataState 可为空,仅做两次状态是否一致判断
    *
    */
    @ApiMethod(code = "pfs.htmlrelease.updateHtmlreleaseState", name = "发布队列状态更新", paramStr = "htmlreleaseId,dataState,oldDataState", description = "发布队列状态更新")
    public void updateHtmlreleaseState(Integer htmlreleaseId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
	 * 发布队列修改
	 * @param pfsHtmlreleaseDomain
	 *
	 */
    @ApiMethod(code = "pfs.htmlrelease.updateHtmlrelease", name = "发布队列修改", paramStr = "pfsHtmlreleaseDomain", description = "发布队列修改")
    public void updateHtmlrelease(PfsHtmlreleaseDomain pfsHtmlreleaseDomain) throws ApiException;

    /**
	 *  根据ID获取
	 * @param htmlreleaseId
	 * @return
	 */
    @ApiMethod(code = "pfs.htmlrelease.getHtmlrelease", name = "根据ID获取发布队列", paramStr = "htmlreleaseId", description = "根据ID获取发布队列")
    public PfsHtmlrelease getHtmlrelease(Integer htmlreleaseId);

    /**
	 * 根据ID删除发布队列
	 * @param htmlreleaseId
	 *
	 */
    @ApiMethod(code = "pfs.htmlrelease.deleteHtmlrelease", name = "根据ID删除发布队列", paramStr = "htmlreleaseId", description = "根据ID删除发布队列")
    public void deleteHtmlrelease(Integer htmlreleaseId) throws ApiException;

    /**
	 *  发布队列分页查询
	 * @param param
	 * @return QueryResult<PfsHtmlrelease>
	 */
    @ApiMethod(code = "pfs.htmlrelease.queryHtmlreleasePage", name = "发布队列分页查询", paramStr = "map", description = "发布队列分页查询")
    public QueryResult<PfsHtmlrelease> queryHtmlreleasePage(Map<String, Object> param);

    /**
     * Looks up a single release record from a parameter map instead of an ID. The implementation
     * decides which keys the map must hold, so callers have to supply the keys it reads.
     */
    @ApiMethod(code = "pfs.htmlrelease.getHtmlreleaseByCode", name = "根据code获取发布队列", paramStr = "map", description = "根据code获取发布队列")
    public PfsHtmlrelease getHtmlreleaseByCode(Map<String, Object> map);

    /**
     * Deletes using the same kind of parameter map as getHtmlreleaseByCode. Unlike
     * deleteHtmlrelease it declares no ApiException, so any failure can only surface as an
     * unchecked exception.
     */
    @ApiMethod(code = "pfs.htmlrelease.delHtmlreleaseByCode", name = "根据code删除发布队列", paramStr = "map", description = "根据code删除发布队列")
    public void delHtmlreleaseByCode(Map<String, Object> param);

    /**
     * 发布队列bak新增
     * @param pfsHtmlreleaseBakDomain
     * @return String
     */
    @ApiMethod(code = "pfs.htmlrelease.saveHtmlreleaseBak", name = "发布队列bak新增", paramStr = "pfsHtmlreleaseBakDomain", description = "发布队列bak新增")
    public String saveHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain) throws ApiException;

    /**
    *  发布队列bak状态更新
    * @param htmlreleaseBakId
    * @param dataState
    * @param oldDataState 可为空,仅做两次状态是否一致判断
    *
    */
    @ApiMethod(code = "pfs.htmlrelease.updateHtmlreleaseBakState", name = "发布队列bak状态更新", paramStr = "htmlreleaseBakId,dataState,oldDataState", description = "发布队列bak状态更新")
    public void updateHtmlreleaseBakState(Integer htmlreleaseBakId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
	 * 发布队列bak修改
	 * @param pfsHtmlreleaseBakDomain
	 *
	 */
    @ApiMethod(code = "pfs.htmlrelease.updateHtmlreleaseBak", name = "发布队列bak修改", paramStr = "pfsHtmlreleaseBakDomain", description = "发布队列bak修改")
    public void updateHtmlreleaseBak(PfsHtmlreleaseBakDomain pfsHtmlreleaseBakDomain) throws ApiException;

    /**
	 *  根据ID获取
	 * @param htmlreleaseBakId
	 * @return
	 */
    @ApiMethod(code = "pfs.htmlrelease.getHtmlreleaseBak", name = "根据ID获取发布队列bak", paramStr = "htmlreleaseBakId", description = "根据ID获取发布队列bak")
    public PfsHtmlreleaseBak getHtmlreleaseBak(Integer htmlreleaseBakId);

    /**
	 * 根据ID删除发布队列bak
	 * @param htmlreleaseBakId
	 *
	 */
    @ApiMethod(code = "pfs.htmlrelease.deleteHtmlreleaseBak", name = "根据ID删除发布队列bak", paramStr = "htmlreleaseBakId", description = "根据ID删除发布队列bak")
    public void deleteHtmlreleaseBak(Integer htmlreleaseBakId) throws ApiException;

    /**
	 *  发布队列bak分页查询
	 * @param param
	 * @return QueryResult<PfsHtmlreleaseBak>
	 */
    @ApiMethod(code = "pfs.htmlrelease.queryHtmlreleaseBakPage", name = "发布队列bak分页查询", paramStr = "map", description = "发布队列bak分页查询")
    public QueryResult<PfsHtmlreleaseBak> queryHtmlreleaseBakPage(Map<String, Object> param);

    /**
     * Bak counterpart of getHtmlreleaseByCode, returning a PfsHtmlreleaseBak found from a
     * parameter map.
     */
    @ApiMethod(code = "pfs.htmlrelease.getHtmlreleaseBakByCode", name = "根据code获取发布队列bak", paramStr = "map", description = "根据code获取发布队列bak")
    public PfsHtmlreleaseBak getHtmlreleaseBakByCode(Map<String, Object> map);

    /**
     * Bak counterpart of delHtmlreleaseByCode, and it likewise declares no ApiException.
     */
    @ApiMethod(code = "pfs.htmlrelease.delHtmlreleaseBakByCode", name = "根据code删除发布队列bak", paramStr = "map", description = "根据code删除发布队列bak")
    public void delHtmlreleaseBakByCode(Map<String, Object> param);

	/**
	 * Takes no arguments and returns nothing, so the implementation chooses which records to
	 * publish. Its empty paramStr matches the empty parameter list.
	 */
	@ApiMethod(code = "pfs.htmlrelease.sendRelease", name = "发布", paramStr = "", description = "")
	public void sendRelease();


	/**
	 * Generates output for one record the caller already holds. HtmlreleaseService.doStart calls
	 * it for each item without catching anything, so whatever it throws propagates out of doStart.
	 */
	@ApiMethod(code = "pfs.htmlrelease.saveRelease", name = "生成文件", paramStr = "pfsHtmlrelease", description = "")
	public void saveRelease(PfsHtmlrelease pfsHtmlrelease);
	
	
	/**
	 * Shares its annotation name and description with saveHtmlreleaseList, but it returns a list
	 * of PfsHtmlrelease models instead of a single String, so callers get the records back.
	 */
	@ApiMethod(code = "pfs.htmlrelease.sendHtmlreleaseList", name = "批量发布队列新增", paramStr = "pfsHtmlreleaseDomainList", description = "批量发布队列新增")
	public List<PfsHtmlrelease> sendHtmlreleaseList(List<PfsHtmlreleaseDomain> pfsHtmlreleaseDomainList) throws ApiException;

}
