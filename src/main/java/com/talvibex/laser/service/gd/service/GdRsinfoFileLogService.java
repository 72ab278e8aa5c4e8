/*
 * Publishes GdRsinfoFileLog operations as ESB API methods. Each @ApiMethod binds a dotted code,
 * such as gd.rsinfofilelog.saveRsinfoFileLog, to one method of this interface. Writes take a
 * GdRsinfoFileLogDomain, while reads return GdRsinfoFileLog models. A record is addressed either
 * by an Integer rsinfoLogId or by a tenantCode and rsinfoLogCode pair.
 */
package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileLogDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoFileLog;

import java.util.List;
import java.util.Map;

/**
 * The id is the interface name with a lowercase first letter; name and description are display
 * labels only.
 */
@ApiService(id = "gdRsinfoFileLogService", name = "供求商品价格变动日志表", description = "供求商品价格变动日志表服务")
public interface GdRsinfoFileLogService extends BaseService {
    
    /**
     * In every method here, paramStr lists the parameter names comma-separated in declaration
     * order, so renaming or reordering a parameter means editing paramStr too.
     */
    @ApiMethod(code = "gd.rsinfofilelog.saveRsinfoFileLog", name = "供求商品价格变动日志表新增", paramStr = "gdRsinfoFileLogDomain", description = "供求商品价格变动日志表新增")
    public String saveRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) throws ApiException;
    
    /**
     * The batch variant takes a list of domain objects rather than one and still returns a single
     * String.
     */
    @ApiMethod(code = "gd.rsinfofilelog.saveRsinfoFileLogBatch", name = "供求商品价格变动日志表批量新增", paramStr = "gdRsinfoFileLogDomainList", description = "供求商品价格变动日志表批量新增")
    public String saveRsinfoFileLogBatch(List<GdRsinfoFileLogDomain> gdRsinfoFileLogDomainList) throws ApiException;

    /**
     * Both state updates carry the new dataState, an oldDataState and an extra map, and the map is
     * also named in paramStr.
     */
    @ApiMethod(code = "gd.rsinfofilelog.updateRsinfoFileLogState", name = "供求商品价格变动日志表状态更新ID", paramStr = "rsinfoLogId,dataState,oldDataState,map", description = "供求商品价格变动日志表状态更新ID")
    public void updateRsinfoFileLogState(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "gd.rsinfofilelog.updateRsinfoFileLogStateByCode", name = "供求商品价格变动日志表状态更新CODE", paramStr = "tenantCode,rsinfoLogCode,dataState,oldDataState,map", description = "供求商品价格变动日志表状态更新CODE")
    public void updateRsinfoFileLogStateByCode(String tenantCode, String rsinfoLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "gd.rsinfofilelog.updateRsinfoFileLog", name = "供求商品价格变动日志表修改", paramStr = "gdRsinfoFileLogDomain", description = "供求商品价格变动日志表修改")
    public void updateRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) throws ApiException;

    /**
     * Unlike the code-based lookup, this read by id declares no ApiException.
     */
    @ApiMethod(code = "gd.rsinfofilelog.getRsinfoFileLog", name = "根据ID获取供求商品价格变动日志表", paramStr = "rsinfoLogId", description = "根据ID获取供求商品价格变动日志表")
    public GdRsinfoFileLog getRsinfoFileLog(Integer rsinfoLogId);

    @ApiMethod(code = "gd.rsinfofilelog.deleteRsinfoFileLog", name = "根据ID删除供求商品价格变动日志表", paramStr = "rsinfoLogId", description = "根据ID删除供求商品价格变动日志表")
    public void deleteRsinfoFileLog(Integer rsinfoLogId) throws ApiException;

    /**
     * The map is the only input, so any paging and filter values travel inside it, and the result
     * comes back wrapped in a QueryResult.
     */
    @ApiMethod(code = "gd.rsinfofilelog.queryRsinfoFileLogPage", name = "供求商品价格变动日志表分页查询", paramStr = "map", description = "供求商品价格变动日志表分页查询")
    public QueryResult<GdRsinfoFileLog> queryRsinfoFileLogPage(Map<String, Object> map);

    /**
     * A code lookup needs both tenantCode and rsinfoLogCode, so rsinfoLogCode alone does not
     * select a record through this API.
     */
    @ApiMethod(code = "gd.rsinfofilelog.getRsinfoFileLogByCode", name = "根据code获取供求商品价格变动日志表", paramStr = "tenantCode,rsinfoLogCode", description = "根据code获取供求商品价格变动日志表")
    public GdRsinfoFileLog getRsinfoFileLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException;

    @ApiMethod(code = "gd.rsinfofilelog.deleteRsinfoFileLogByCode", name = "根据code删除供求商品价格变动日志表", paramStr = "tenantCode,rsinfoLogCode", description = "根据code删除供求商品价格变动日志表")
    public void deleteRsinfoFileLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException;
}
