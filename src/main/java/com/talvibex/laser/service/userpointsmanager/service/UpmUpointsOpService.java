package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsOpDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsOp;

import java.util.List;
import java.util.Map;

/**
 * Service contract for points increase and decrease operations, exposed through the ESB under the
 * id upmUpointsOpService. Unlike the goods service, the state-update methods here take no
 * parameter map, and their paramStr lists end at oldDataState, so a caller must not send a map
 * argument. The code-based state update has a second form, updateUpointsOpStateByCodeNegative,
 * with an extra String flag named negative. Per its description, this form lets a deduction push a
 * balance below zero, while the plain form carries no such flag. Because the flag is a String
 * rather than a Boolean, the accepted values are decided by the implementation and must match what
 * callers send. Method codes here use the lowercase prefix upm.upointsOp, while the goods service
 * uses upm.UpointsGoods, so codes must be copied exactly and not normalised. Save and batch save
 * return a String result, and getUpointsOp by id declares no checked ApiException.
 */
@ApiService(id = "upmUpointsOpService", name = "积分增减", description = "积分增减服务")
public interface UpmUpointsOpService extends BaseService {

    /**
     * 积分增减新增
     *
     * @param upmUpointsOpDomain 积分增减
     * @return 新增结果
     **/
    @ApiMethod(code = "upm.upointsOp.saveUpointsOp", name = "积分增减新增", paramStr = "upmUpointsOpDomain", description = "积分增减新增")
    String saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException;

    /**
     * 积分增减批量新增
     *
     * @param upmUpointsOpDomainList 积分增减列表
     * @return 新增结果
     **/
    @ApiMethod(code = "upm.upointsOp.saveUpointsOpBatch", name = "积分增减批量新增", paramStr = "upmUpointsOpDomainList", description = "积分增减批量新增")
    String saveUpointsOpBatch(List<UpmUpointsOpDomain> upmUpointsOpDomainList) throws ApiException;

    /**
     * 积分增减状态更新ID
     *
     * @param upointsOpId 主键ID
     * @param dataState 数据状态
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.updateUpointsOpState", name = "积分增减状态更新ID", paramStr = "upointsOpId,dataState,oldDataState", description = "积分增减状态更新ID")
    void updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 积分增减状态更新CODE
     *
     * @param tenantCode 租户
     * @param upointsOpCode 主键
     * @param dataState 数据状态
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.updateUpointsOpStateByCode", name = "积分增减状态更新CODE", paramStr = "tenantCode,upointsOpCode,dataState,oldDataState", description = "积分增减状态更新CODE")
    void updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 积分增减状态更新CODE-积分扣减可为负数
     *
     * @param tenantCode 租户
     * @param upointsOpCode 主键
     * @param dataState 数据状态
     * @param negative   是否允许负数扣减
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.updateUpointsOpStateByCodeNegative", name = "积分增减状态更新CODE-积分扣减可为负数", paramStr = "tenantCode,upointsOpCode,dataState,oldDataState,negative", description = "积分增减状态更新CODE-积分扣减可为负数")
    void updateUpointsOpStateByCodeNegative(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState,String negative) throws ApiException;


    /**
     * 积分增减修改
     *
     * @param upmUpointsOpDomain 积分增减
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.updateUpointsOp", name = "积分增减修改", paramStr = "upmUpointsOpDomain", description = "积分增减修改")
    void updateUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException;

    /**
     * 根据ID获取积分增减
     *
     * @param upointsOpId 主键ID
     * @return 积分增减
     **/
    @ApiMethod(code = "upm.upointsOp.getUpointsOp", name = "根据ID获取积分增减", paramStr = "upointsOpId", description = "根据ID获取积分增减")
    UpmUpointsOp getUpointsOp(Integer upointsOpId);

    /**
     * 根据ID删除积分增减
     *
     * @param upointsOpId 主键ID
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.deleteUpointsOp", name = "根据ID删除积分增减", paramStr = "upointsOpId", description = "根据ID删除积分增减")
    void deleteUpointsOp(Integer upointsOpId) throws ApiException;

    /**
     * 积分增减分页查询
     *
     * @param paramMap 检索条件
     * @return 积分增减分页对象列表
     **/
    @ApiMethod(code = "upm.upointsOp.queryUpointsOpPage", name = "积分增减分页查询", paramStr = "map", description = "积分增减分页查询")
    QueryResult<UpmUpointsOp> queryUpointsOpPage(Map<String, Object> paramMap);

    /***
     * 根据code获取积分增减
     *
     * @param tenantCode 租户
     * @param upointsOpCode 主键
     * @return 积分增减
     **/
    @ApiMethod(code = "upm.upointsOp.getUpointsOpByCode", name = "根据code获取积分增减", paramStr = "tenantCode,upointsOpCode", description = "根据code获取积分增减")
    UpmUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException;

    /**
     * 根据code删除积分增减
     *
     * @param tenantCode 租户
     * @param upointsOpCode 主键
     * @return void
     **/
    @ApiMethod(code = "upm.upointsOp.deleteUpointsOpByCode", name = "根据code删除积分增减", paramStr = "tenantCode,upointsOpCode", description = "根据code删除积分增减")
    void deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException;

}
