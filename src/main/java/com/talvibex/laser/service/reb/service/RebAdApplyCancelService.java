package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebAdApplyCancelDomain;
import com.talvibex.laser.service.reb.vo.req.RebAdReviewReq;
import com.talvibex.laser.service.reb.vo.resp.RebAdApplyCancelResp;

import java.util.Map;

/**
 * 广告投放核销表
 */
@ApiService( id = "rebAdApplyCancelService", name = "广告投放核销表", description = "广告投放核销服务" )
public interface RebAdApplyCancelService extends BaseService {

    /**
     * 广告投放核销表新增
     * @Param: rebAdApplyCancelDomain
     */
    @ApiMethod( code = "reb.adApply.cancel.saveRebAdApplyCancel", name = "新增广告投放核销表", paramStr = "rebAdApplyCancelDomain", description = "新增广告投放核销表" )
    String saveRebAdApplyCancel ( RebAdApplyCancelDomain rebAdApplyCancelDomain ) throws ApiException;

    /**
     * 根据ID获取广告投放核销表
     * @Param: adApplyCancelId
     */
    @ApiMethod( code = "reb.adApply.cancel.getRebAdApplyCancelById", name = "根据ID获取广告投放核销表", paramStr = "adApplyCancelId", description = "根据ID获取广告投放核销表" )
    RebAdApplyCancelResp getRebAdApplyCancelById ( Long adApplyCancelId );

    /**
     * 广告投放核销表分页查询
     * @Param: map
     */
    @ApiMethod( code = "reb.adApply.cancel.queryRebAdApplyCancelPage", name = "广告投放核销表分页查询", paramStr = "map", description = "广告投放核销表分页查询" )
    QueryResult<RebAdApplyCancelResp> queryRebAdApplyCancelPage ( Map<String, Object> map );

    /**
     * 广告投放核销审批状态更新CODE
     * @Param: rebAdReviewReq
     * @Param: map
     */
    @ApiMethod( code = "reb.adApply.cancel.updateRebAdCancelStateByCode", name = "广告投放核销审批状态更新CODE", paramStr = "rebAdReviewReq,map", description = "广告投放核销审批状态更新CODE" )
    void updateRebAdCancelStateByCode ( RebAdReviewReq rebAdReviewReq,Map<String, Object> map ) throws ApiException;


}
