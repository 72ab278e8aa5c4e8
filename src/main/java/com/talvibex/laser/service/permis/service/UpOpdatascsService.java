package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpOpdatascsDomainBean;
import com.talvibex.laser.service.permis.model.UpOpdatascs;

import java.util.List;
import java.util.Map;

/**
 * 数据权限范围设置
 *
 */
@ApiService(id="upOpdatascsService",name="数据权限范围设置",description="数据权限范围设置服务")
public interface UpOpdatascsService extends BaseService {

    /**
     * 数据权限范围设置新增
     */
    @ApiMethod(code = "up.upOpdatascs.saveOpdatascs", name = "数据权限范围设置新增", paramStr = "upOpdatascsDomainBean", description = "数据权限范围设置新增")
    String saveOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean) throws ApiException;

    /**
     * 数据权限范围设置批量新增
     */
    @ApiMethod(code = "up.upOpdatascs.saveOpdatascsBatch", name = "数据权限范围设置批量新增", paramStr = "upOpdatascsDomainBeanList", description = "数据权限范围设置批量新增")
    String saveOpdatascsBatch(List<UpOpdatascsDomainBean> upOpdatascsDomainBeanList) throws ApiException;

    /**
     * 数据权限范围设置状态更新ID
     */
    @ApiMethod(code = "up.upOpdatascs.updateOpdatascsState", name = "数据权限范围设置状态更新ID", paramStr = "opdatascsId,dataState,oldDataState,map", description = "数据权限范围设置状态更新ID")
    void updateOpdatascsState(Integer opdatascsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限范围设置状态更新CODE
     */
    @ApiMethod(code = "up.upOpdatascs.updateOpdatascsStateByCode", name = "数据权限范围设置状态更新CODE", paramStr = "tenantCode,opdatascsCode,dataState,oldDataState,map", description = "数据权限范围设置状态更新CODE")
    void updateOpdatascsStateByCode(String tenantCode, String opdatascsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限范围设置修改
     */
    @ApiMethod(code = "up.upOpdatascs.updateOpdatascs", name = "数据权限范围设置修改", paramStr = "upOpdatascsDomainBean", description = "数据权限范围设置修改")
    void updateOpdatascs(UpOpdatascsDomainBean upOpdatascsDomainBean) throws ApiException;

    /**
     * 根据ID获取数据权限范围设置
     */
    @ApiMethod(code = "up.upOpdatascs.getOpdatascs", name = "根据ID获取数据权限范围设置", paramStr = "opdatascsId", description = "根据ID获取数据权限范围设置")
    UpOpdatascs getOpdatascs(Integer opdatascsId);

    /**
     * 根据ID删除数据权限范围设置
     */
    @ApiMethod(code = "up.upOpdatascs.deleteOpdatascs", name = "根据ID删除数据权限范围设置", paramStr = "opdatascsId", description = "根据ID删除数据权限范围设置")
    void deleteOpdatascs(Integer opdatascsId) throws ApiException;

    /**
      * 数据权限范围设置分页查询
      */
    @ApiMethod(code = "up.upOpdatascs.queryOpdatascsPage", name = "数据权限范围设置分页查询", paramStr = "map", description = "数据权限范围设置分页查询")
    QueryResult<UpOpdatascs> queryOpdatascsPage(Map<String, Object> map);

    /**
     * 根据code获取数据权限范围设置
     */
    @ApiMethod(code = "up.upOpdatascs.getOpdatascsByCode", name = "根据code获取数据权限范围设置", paramStr = "tenantCode,opdatascsCode", description = "根据code获取数据权限范围设置")
    UpOpdatascs getOpdatascsByCode(String tenantCode, String opdatascsCode) throws ApiException;

    /**
     * 根据code删除数据权限范围设置
     */
    @ApiMethod(code = "up.upOpdatascs.deleteOpdatascsByCode", name = "根据code删除数据权限范围设置", paramStr = "tenantCode,opdatascsCode", description = "根据code删除数据权限范围设置")
    void deleteOpdatascsByCode(String tenantCode, String opdatascsCode) throws ApiException;

}
