/*
 * Declares the remotely callable contract for auction supply-and-demand records (竞拍供求) and for the
 * file records attached to them. All methods are published under the single service id
 * gdRsinfoService, with method codes prefixed gd.rsinfo. Each @ApiMethod pairs a method with a
 * code and a paramStr that lists the argument names in the same order as the Java parameters; the
 * paramMap argument appears there as map. Both record kinds follow one pattern. Each has single
 * and batch saves that return a String, and state changes by integer id or by tenantCode plus a
 * code that carry the new and the old dataState with an extra map. Each also has lookups and
 * deletes by id or by code, and a paged query driven by a map that returns a QueryResult. The last
 * four methods add sorting, listing state and a price-log call for the main records only.
 */
package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileDomain;
import com.talvibex.laser.service.gd.model.GdRsinfo;
import com.talvibex.laser.service.gd.model.GdRsinfoFile;

import java.util.List;
import java.util.Map;

/**
 * 竞拍供求表
 */
@ApiService(id="gdRsinfoService",name="竞拍供求",description="竞拍供求服务")
public interface GdRsinfoService extends BaseService{
    /**
     * 新增
     */
    @ApiMethod(code = "gd.rsinfo.saveRsinfo", name = "竞拍供求新增", paramStr = "gdRsinfoDomain", description = "竞拍供求新增")
    public String saveRsinfo(GdRsinfoDomain gdRsinfoDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gd.rsinfo.saveRsinfoBatch", name = "竞拍供求批量新增", paramStr = "gdRsinfoDomainList", description = "竞拍供求批量新增")
    public String saveRsinfoBatch(List<GdRsinfoDomain> gdRsinfoDomainList) throws ApiException;

    /**
     * 基于主键更新数据状态
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoState", name = "竞拍供求状态更新ID", paramStr = "rsinfoId,dataState,oldDataState,map", description = "竞拍供求状态更新ID")
    public void updateRsinfoState(Integer rsinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 基于code更新数据状态
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoStateByCode", name = "竞拍供求状态更新CODE", paramStr = "tenantCode,rsinfoCode,dataState,oldDataState,map", description = "竞拍供求状态更新CODE")
    public void updateRsinfoStateByCode(String tenantCode, String rsinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfo", name = "竞拍供求修改", paramStr = "gdRsinfoDomain", description = "竞拍供求修改")
    public void updateRsinfo(GdRsinfoDomain gdRsinfoDomain) throws ApiException;

    /**
     * 根据主键ID查询
     */
    @ApiMethod(code = "gd.rsinfo.getRsinfo", name = "根据ID获取竞拍供求", paramStr = "rsinfoId", description = "根据ID获取竞拍供求")
    public GdRsinfo getRsinfo(Integer rsinfoId);

    /**
     * 根据主键ID删除
     */
    @ApiMethod(code = "gd.rsinfo.deleteRsinfo", name = "根据ID删除竞拍供求", paramStr = "rsinfoId", description = "根据ID删除竞拍供求")
    public void deleteRsinfo(Integer rsinfoId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "gd.rsinfo.queryRsinfoPage", name = "竞拍供求分页查询", paramStr = "map", description = "竞拍供求分页查询")
    public QueryResult<GdRsinfo> queryRsinfoPage(Map<String, Object> map);

    /**
     * 根据rsinfoCode查询
     */
    @ApiMethod(code = "gd.rsinfo.getRsinfoByCode", name = "根据code获取竞拍供求", paramStr = "tenantCode,rsinfoCode", description = "根据code获取竞拍供求")
    public GdRsinfo getRsinfoByCode(String tenantCode, String rsinfoCode) throws ApiException;

    /**
     * 根据rsinfoCode删除
     */
    @ApiMethod(code = "gd.rsinfo.deleteRsinfoByCode", name = "根据code删除竞拍供求", paramStr = "tenantCode,rsinfoCode", description = "根据code删除竞拍供求")
    public void deleteRsinfoByCode(String tenantCode, String rsinfoCode) throws ApiException;

    /**
     * 新增
     */
    @ApiMethod(code = "gd.rsinfo.saveRsinfoFile", name = "竞拍供求新增", paramStr = "gdRsinfoFileDomain", description = "竞拍供求新增")
    public String saveRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gd.rsinfo.saveRsinfoFileBatch", name = "竞拍供求批量新增", paramStr = "gdRsinfoFileDomainList", description = "竞拍供求批量新增")
    public String saveRsinfoFileBatch(List<GdRsinfoFileDomain> gdRsinfoFileDomainList) throws ApiException;

    /**
     * 基于主键更新数据状态
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoFileState", name = "竞拍供求状态更新ID", paramStr = "rsinfoFileId,dataState,oldDataState,map", description = "竞拍供求状态更新ID")
    public void updateRsinfoFileState(Integer rsinfoFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 基于code更新数据状态
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoFileStateByCode", name = "竞拍供求状态更新CODE", paramStr = "tenantCode,rsinfoFileCode,dataState,oldDataState,map", description = "竞拍供求状态更新CODE")
    public void updateRsinfoFileStateByCode(String tenantCode, String rsinfoFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoFile", name = "竞拍供求修改", paramStr = "gdRsinfoFileDomain", description = "竞拍供求修改")
    public void updateRsinfoFile(GdRsinfoFileDomain gdRsinfoFileDomain) throws ApiException;

    /**
     * 根据主键ID查询
     */
    @ApiMethod(code = "gd.rsinfo.getRsinfoFile", name = "根据ID获取竞拍供求", paramStr = "rsinfoFileId", description = "根据ID获取竞拍供求")
    public GdRsinfoFile getRsinfoFile(Integer rsinfoFileId);

    /**
     * 根据主键ID删除
     */
    @ApiMethod(code = "gd.rsinfo.deleteRsinfoFile", name = "根据ID删除竞拍供求", paramStr = "rsinfoFileId", description = "根据ID删除竞拍供求")
    public void deleteRsinfoFile(Integer rsinfoFileId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "gd.rsinfo.queryRsinfoFilePage", name = "竞拍供求分页查询", paramStr = "map", description = "竞拍供求分页查询")
    public QueryResult<GdRsinfoFile> queryRsinfoFilePage(Map<String, Object> map);

    /**
     * 根据rsinfoFileCode查询
     */
    @ApiMethod(code = "gd.rsinfo.getRsinfoFileByCode", name = "根据code获取竞拍供求", paramStr = "tenantCode,rsinfoFileCode", description = "根据code获取竞拍供求")
    public GdRsinfoFile getRsinfoFileByCode(String tenantCode, String rsinfoFileCode) throws ApiException;

    /**
     * 根据rsinfoFileCode删除
     */
    @ApiMethod(code = "gd.rsinfo.deleteRsinfoFileByCode", name = "根据code删除竞拍供求", paramStr = "tenantCode,rsinfoFileCode", description = "根据code删除竞拍供求")
    public void deleteRsinfoFileByCode(String tenantCode, String rsinfoFileCode) throws ApiException;

    /**
     * Sets the goodsSort value of one supply-and-demand record, found by tenantCode and rsinfoCode
     * rather than by integer id. Unlike the dataState update methods above, it takes no old value
     * and no extra map. The call carries only the lookup key and the new sort number, and its code
     * string repeats the method name as spelled.
     */
    @ApiMethod(code = "gd.rsinfo.updateSotrByCode", name = "供求排序", paramStr = "tenantCode,rsinfoCode,goodsSort", description = "供求排序")
    public void updateSotrByCode(String tenantCode, String rsinfoCode,Integer goodsSort) throws ApiException;

    /**
     * Changes the listing (上下架) state of a record found by tenantCode and rsinfoCode to
     * dataOpbillstate, passing no old value. The method declared just below makes the same kind of
     * change but also takes oldDataOpbillstate and a map, matching the dataState update methods.
     * Callers choose between the two by whether they supply a prior value.
     */
    @ApiMethod(code = "gd.rsinfo.updateOpbillstateByCode", name = "供求上下架", paramStr = "tenantCode,rsinfoCode,dataOpbillstate", description = "供求排序")
    public void updateOpbillstateByCode(String tenantCode, String rsinfoCode,Integer dataOpbillstate) throws ApiException;

    /**
     * 基于code更新上下架状态
     */
    @ApiMethod(code = "gd.rsinfo.updateRsinfoDataOpbillstateeByCode", name = "竞拍供求状态更新CODE", paramStr = "tenantCode,rsinfoCode,dataOpbillstate,oldDataOpbillstate,map", description = "竞拍供求状态更新CODE")
    public void updateRsinfoDataOpbillstateeByCode(String tenantCode, String rsinfoCode, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> paramMap) throws ApiException;

    /**
     * Takes only tenantCode and channelCode and returns void, so whatever it produces for the
     * price log (价格日志) is not handed back to the caller. Despite ListPage in its name, it accepts
     * no page or filter map, unlike queryRsinfoPage.
     */
    @ApiMethod(code = "gd.rsinfo.sendJoinRsinfoListPage", name = "价格日志", paramStr = "tenantCode,channelCode", description = "价格日志")
    public void sendJoinRsinfoListPage(String tenantCode, String channelCode) throws ApiException;

}
