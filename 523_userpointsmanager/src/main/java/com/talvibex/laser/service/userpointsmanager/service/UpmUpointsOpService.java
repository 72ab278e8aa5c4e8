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
 * 积分增减接口
 *
 */
@ApiService(id = "upmUpointsOpService", name = "积分增减", description = "积分增减服务")
public interface UpmUpointsOpService  extends BaseService{


    /**
     * 保存积分增减信息
     * @param upmUpointsOpDomain
     * @return
     */
    @ApiMethod(code = "upm.upointsOp.saveUpointsOp", name = "积分增减新增", paramStr = "upmUpointsOpDomain", description = "积分增减新增")
    public String saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException;

    /**
     * 批量保存积分增减信息
     * @param upmUpointsOpDomainList
     * @return
     */
    @ApiMethod(code = "upm.upointsOp.saveUpointsOpBatch", name = "积分增减批量新增", paramStr = "upmUpointsOpDomainList", description = "积分增减批量新增")
    public String saveUpointsOpBatch(List<UpmUpointsOpDomain> upmUpointsOpDomainList) throws ApiException;

    /**
     * 更新积分增减状态
     * @param upointsOpId
     * @param dataState
     * @param oldDataState
     */
     @ApiMethod(code = "upm.upointsOp.updateUpointsOpState", name = "积分增减状态更新ID", paramStr = "upointsOpId,dataState,oldDataState", description = "积分增减状态更新ID")
    public void updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState) throws ApiException;

     /**
      * 更新积分增减状态
      * @param tenantCode
      * @param upointsOpCode
      * @param dataState
      * @param oldDataState
      */
     @ApiMethod(code = "upm.upointsOp.updateUpointsOpStateByCode", name = "积分增减状态更新CODE", paramStr = "tenantCode,upointsOpCode,dataState,oldDataState", description = "积分增减状态更新CODE")
     public void updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新积分增减 更新积分增减明细信息
     * @param upmUpointsOpDomain
     */
     @ApiMethod(code = "upm.upointsOp.updateUpointsOp", name = "积分增减修改", paramStr = "upmUpointsOpDomain", description = "积分增减修改")
    public void updateUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException;

    /**
     * 查询积分增减
     * @param upointsOpId
     * @return
     */
     @ApiMethod(code = "upm.upointsOp.getUpointsOp", name = "根据ID获取积分增减", paramStr = "upointsOpId", description = "根据ID获取积分增减")
    public UpmUpointsOp getUpointsOp(Integer upointsOpId);

    /**
     * 删除积分增减
     * @param upointsOpId
     */
     @ApiMethod(code = "upm.upointsOp.deleteUpointsOp", name = "根据ID删除积分增减", paramStr = "upointsOpId", description = "根据ID删除积分增减")
    public void deleteUpointsOp(Integer upointsOpId)throws ApiException;

    /**
     * 查询积分增减分页查询
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.upointsOp.queryUpointsOpPage", name = "积分增减分页查询", paramStr = "map", description = "积分增减分页查询")
    public QueryResult<UpmUpointsOp> queryUpointsOpPage(Map<String, Object> map);

    /**
     * 查询积分增减
     * @param tenantCode
     * @param upointsOpCode
     * @return
     */
    @ApiMethod(code = "upm.upointsOp.getUpointsOpByCode", name = "根据code获取积分增减", paramStr = "tenantCode,upointsOpCode", description = "根据code获取积分增减")
    public UpmUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode)throws ApiException;

    /**
     * 删除积分增减
     * @param tenantCode
     * @param upointsOpCode
     */
    @ApiMethod(code = "upm.upointsOp.deleteUpointsOpByCode", name = "根据code删除积分增减", paramStr = "tenantCode,upointsOpCode", description = "根据code删除积分增减")
    public void deleteUpointsOpByCode(String tenantCode, String upointsOpCode)throws ApiException;
}
