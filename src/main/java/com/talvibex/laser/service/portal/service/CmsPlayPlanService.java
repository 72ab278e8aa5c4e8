package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsPlayPlanDomain;
import com.talvibex.laser.service.portal.model.CmsPlayPlan;

import java.util.List;
import java.util.Map;

/**
 * 广告播放计划接口
 */
@ApiService(id="cmsPlayPlanService",name="广告播放计划",description="广告播放计划服务")
public interface CmsPlayPlanService extends BaseService {

    /**
     * 广告播放计划新增
     * 
     * @param cmsPlayPlanDomain
     */
    @ApiMethod(code = "cms.plan.savePlayPlan", name = "广告播放计划新增", paramStr = "cmsPlayPlanDomain", description = "")
    String savePlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain) throws ApiException;
    
    /**
     * 广告播放计划状态更新
     * 
     * @param playPlanId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.plan.updatePlayPlanState", name = "广告播放计划状态更新", paramStr = "playPlanId,dataState,oldDataState", description = "")
    void updatePlayPlanState(Integer playPlanId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 广告播放计划修改
     * 
     * @param cmsPlayPlanDomain
     */
    @ApiMethod(code = "cms.plan.updatePlayPlan", name = "广告播放计划修改", paramStr = "cmsPlayPlanDomain", description = "")
    void updatePlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain) throws ApiException;

    /**
     * 根据ID获取广告播放计划
     * 
     * @param playPlanId
     */
    @ApiMethod(code = "cms.plan.getPlayPlan", name = "根据ID获取广告播放计划", paramStr = "playPlanId", description = "")
    CmsPlayPlan getPlayPlan(Integer playPlanId);

    /**
     * 根据ID删除广告播放计划
     * 
     * @param playPlanId
     */
    @ApiMethod(code = "cms.plan.deletePlayPlan", name = "根据ID删除广告播放计划", paramStr = "playPlanId", description = "")
    void deletePlayPlan(Integer playPlanId) throws ApiException;

    /**
     * 广告播放计划分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.plan.queryPlayPlanPage", name = "广告播放计划分页查询", paramStr = "map", description = "广告播放计划分页查询")
    QueryResult<CmsPlayPlan> queryPlayPlanPage(Map<String, Object> paramMap);
    
    /**
     * 根据code获取广告播放计划
     * @param map
     * @return
     */
    @ApiMethod(code = "cms.plan.getPlayPlanByCode", name = "根据code获取广告播放计划", paramStr = "map", description = "根据code获取广告播放计划")
    CmsPlayPlan getPlayPlanByCode(Map<String, Object> map);
    
    /**
     * 根据code删除广告播放计划
     * @param map
     */
    @ApiMethod(code = "cms.plan.delPlayPlanByCode", name = "根据code删除广告播放计划", paramStr = "map", description = "根据code删除广告播放计划")
    void delPlayPlanByCode(Map<String, Object> map);
    
    /**
     * 广告播放计划列表查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cms.plan.queryPlayPlanList", name = "广告播放计划列表查询", paramStr = "map", description = "广告播放计划列表查询")
    List<CmsPlayPlan> queryPlayPlanList(Map<String, Object> map);
    
}
