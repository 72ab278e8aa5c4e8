package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebAdApplyDomain;
import com.talvibex.laser.service.reb.model.RebAdApply;

import java.util.List;
import java.util.Map;

/**
 * 广告投放申请表
 */
@ApiService( id = "rebAdApplyService", name = "广告投放申请表", description = "广告投放申请表服务" )
public interface RebAdApplyService extends BaseService {

    /**
     * 广告投放申请表新增
     * @Param: rebAdApplyDomain
     */
    @ApiMethod( code = "reb.adApply.saveRebAdApply", name = "广告投放申请表新增", paramStr = "rebAdApplyDomain", description = "广告投放申请表新增" )
    String saveRebAdApply ( RebAdApplyDomain rebAdApplyDomain ) throws ApiException;

    /**
     * 广告投放申请表批量新增
     * @Param: rebAdApplyDomainList
     */
    @ApiMethod( code = "reb.adApply.saveRebAdApplyBatch", name = "广告投放申请表批量新增", paramStr = "rebAdApplyDomainList", description = "广告投放申请表批量新增" )
    String saveRebAdApplyBatch ( List<RebAdApplyDomain> rebAdApplyDomainList ) throws ApiException;

    /**
     * 广告投放申请表状态更新ID
     * @Param: adApplyId
     * @Param: dataState
     * @Param: oldDataState
     * @Param: map
     */
    @ApiMethod( code = "reb.adApply.updateRebAdApplyState", name = "广告投放申请表状态更新ID", paramStr="adApplyId,dataState,oldDataState,map", description = "广告投放申请表状态更新ID" )
    void updateRebAdApplyState ( Long adApplyId,Integer dataState,Integer oldDataState,Map<String, Object> map ) throws ApiException;

    /**
     * 广告投放申请表状态更新CODE
     * @Param: tenantCode
     * @Param: adApplyCode
     * @Param: dataState
     * @Param: oldDataState
     * @Param: map
     */
    @ApiMethod( code = "reb.adApply.updateRebAdApplyStateByCode", name = "广告投放申请表状态更新CODE", paramStr="tenantCode,adApplyCode,dataState,oldDataState,map", description = "广告投放申请表状态更新CODE" )
    void updateRebAdApplyStateByCode (String tenantCode, String adApplyCode, Integer dataState,Integer oldDataState,Map<String, Object> map ) throws ApiException;

    /**
     * 广告投放申请表修改
     * @Param: rebAdApplyDomain
     */
    @ApiMethod( code = "reb.adApply.updateRebAdApply", name = "广告投放申请表修改", paramStr = "rebAdApplyDomain", description = "广告投放申请表修改" )
    void updateRebAdApply ( RebAdApplyDomain rebAdApplyDomain ) throws ApiException;

    /**
     * 根据ID获取广告投放申请表
     * @Param: adApplyId
     */
    @ApiMethod( code = "reb.adApply.getRebAdApply", name = "根据ID获取广告投放申请表", paramStr = "adApplyId", description = "根据ID获取广告投放申请表" )
    RebAdApply getRebAdApply ( Long adApplyId );

    /**
     * 根据ID删除广告投放申请表
     * @Param: adApplyId
     */
    @ApiMethod( code = "reb.adApply.deleteRebAdApply", name = "根据ID删除广告投放申请表", paramStr = "adApplyId", description = "根据ID删除广告投放申请表" )
    void deleteRebAdApply ( Long adApplyId ) throws ApiException;

    /**
     * 广告投放申请表分页查询
     * @Param: map
     */
    @ApiMethod( code = "reb.adApply.queryRebAdApplyPage", name = "广告投放申请表分页查询", paramStr = "map", description = "广告投放申请表分页查询" )
    QueryResult<RebAdApply> queryRebAdApplyPage ( Map<String, Object> map );

    /**
     * 根据code获取广告投放申请表
     * @Param: tenantCode
     * @Param: adApplyCode
     */
    @ApiMethod( code = "reb.adApply.getRebAdApplyByCode", name = "根据code获取广告投放申请表", paramStr = "tenantCode,adApplyCode", description = "根据code获取广告投放申请表" )
    RebAdApply getRebAdApplyByCode ( String tenantCode, String adApplyCode ) throws ApiException;

    /**
     * 根据code删除广告投放申请表
     * @Param: tenantCode
     * @Param: adApplyCode
     */
    @ApiMethod( code = "reb.adApply.deleteRebAdApplyByCode", name = "根据code删除广告投放申请表", paramStr = "tenantCode,adApplyCode", description = "根据code删除广告投放申请表" )
    void deleteRebAdApplyByCode ( String tenantCode, String adApplyCode ) throws ApiException;


}
