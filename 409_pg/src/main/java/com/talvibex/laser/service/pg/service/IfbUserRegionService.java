/*
 * Declares the API service contract for user region records, which are written as
 * IfbUserRegionDomain and read back as IfbUserRegion. Records are created singly or from a list,
 * and each create returns a String. They are changed in full or through a state update that
 * carries the new dataState, the old dataState and a map of other fields. A record is fetched or
 * removed by Integer ID or by tenantCode with a string code, and pages come from a parameter map
 * as a QueryResult. All methods except getbUserRegion and querybUserRegionPage declare
 * ApiException.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbUserRegionDomain;
import com.talvibex.laser.service.pg.model.IfbUserRegion;

import java.util.List;
import java.util.Map;

/**
 * Marks the interface as the API service ifbUserRegionService and extends BaseService. The
 * ApiMethod code on each method joins pg.ifbUserRegion. with the method name. The paramStr on each
 * method is a comma-separated list with one name per parameter, in signature order, whose names
 * need not equal the Java ones. For example, updatebUserRegionState lists
 * bUserRegionId,dataState,oldDataState,map for its four parameters. Changing any signature without
 * its paramStr would leave the listed names out of step with the parameters.
 */
@ApiService(id="ifbUserRegionService",name="用户区域",description="用户区域服务")
public interface IfbUserRegionService extends BaseService {
    /**
     * 保存用户区域信息
     * @param ifbUserRegionDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbUserRegion.savebUserRegion", name = "用户区域新增", paramStr = "ifbUserRegionDomain", description = "用户区域新增")
    public String savebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException;
    /**
     * 保存用户区域信息
     * @param ifbUserRegionDomainList 实体对象
     */
    @ApiMethod(code = "pg.ifbUserRegion.savebUserRegionBatch", name = "用户区域批量新增", paramStr = "ifbUserRegionDomainList", description = "用户区域批量新增")
    public String savebUserRegionBatch(List<IfbUserRegionDomain> ifbUserRegionDomainList) throws ApiException;

    /**
     * 修改用户区域状态
     * @param ifbUserRegionId 服务对象ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 参数集合
     */
    @ApiMethod(code = "pg.ifbUserRegion.updatebUserRegionState", name = "用户区域状态更新ID", paramStr = "bUserRegionId,dataState,oldDataState,map", description = "用户区域状态更新ID")
    public void updatebUserRegionState(Integer ifbUserRegionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改用户区域状态
     * @param tenantCode 租户
     * @param ifbUserRegionCode 服务对象编码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 需要更新的其他信息
     */
    @ApiMethod(code = "pg.ifbUserRegion.updatebUserRegionStateByCode", name = "用户区域状态更新CODE", paramStr = "tenantCode,bUserRegionCode,dataState,oldDataState,map", description = "用户区域状态更新CODE")
    public void updatebUserRegionStateByCode(String tenantCode, String ifbUserRegionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改用户区域信息
     * @param ifbUserRegionDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbUserRegion.updatebUserRegion", name = "用户区域修改", paramStr = "ifbUserRegionDomain", description = "用户区域修改")
    public void updatebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException;

    /**
     * 获取用户区域信息
     * @param ifbUserRegionId 服务对象ID
     * @return IfbUserRegion
     */
    @ApiMethod(code = "pg.ifbUserRegion.getbUserRegion", name = "根据ID获取用户区域", paramStr = "bUserRegionId", description = "根据ID获取用户区域")
    public IfbUserRegion getbUserRegion(Integer ifbUserRegionId);

    /**
     * 删除用户区域信息
     * @param ifbUserRegionId 服务对象ID
     */
    @ApiMethod(code = "pg.ifbUserRegion.deletebUserRegion", name = "根据ID删除用户区域", paramStr = "bUserRegionId", description = "根据ID删除用户区域")
    public void deletebUserRegion(Integer ifbUserRegionId) throws ApiException;

    /**
     * 分页查询用户区域信息
     * @param paramMap 查询条件
     * @return QueryResult
     */
    @ApiMethod(code = "pg.ifbUserRegion.querybUserRegionPage", name = "用户区域分页查询", paramStr = "map", description = "用户区域分页查询")
    public QueryResult<IfbUserRegion> querybUserRegionPage(Map<String, Object> paramMap);
    /**
     * 获取用户区域信息
     * @param tenantCode 租户
     * @param ifbUserRegionCode 用户区域code
     * @return IfbUserRegion
     */
    @ApiMethod(code = "pg.ifbUserRegion.getbUserRegionByCode", name = "根据code获取用户区域", paramStr = "tenantCode,bUserRegionCode", description = "根据code获取用户区域")
    public IfbUserRegion getbUserRegionByCode(String tenantCode, String ifbUserRegionCode) throws ApiException;

    /**
     * 删除用户区域信息
     * @param tenantCode 租户
     * @param ifbUserRegionCode 用户区域code
     */
    @ApiMethod(code = "pg.ifbUserRegion.deletebUserRegionByCode", name = "根据code删除用户区域", paramStr = "tenantCode,bUserRegionCode", description = "根据code删除用户区域")
    public void deletebUserRegionByCode(String tenantCode, String ifbUserRegionCode) throws ApiException;

}
