package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.PathRankDomain;
import com.talvibex.laser.service.suyang.model.PathRank;

import java.util.List;
import java.util.Map;

/**
 * 流量路径服务类
 *
 */
@ApiService(id = "pathRankService", name = "流量路径", description = "流量路径服务")
public interface PathRankService extends BaseService {
    /**
     * 保存 流量路径信息
     *
     * @param pathRankDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.savePathRank", name = "流量路径新增", paramStr = "pathRankDomain", description = "流量路径新增")
    public String savePathRank(PathRankDomain pathRankDomain) throws ApiException;

    /**
     * 保存 流量路径信息（批量）
     *
     * @param pathRankDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.savePathRankBatch", name = "流量路径批量新增", paramStr = "pathRankDomainList", description = "流量路径批量新增")
    public String savePathRankBatch(List<PathRankDomain> pathRankDomainList) throws ApiException;

    /**
     * 更新 流量路径状态
     *
     * @param pathRankId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.updatePathRankState", name = "流量路径状态更新ID", paramStr = "PathRankId,dataState,oldDataState,map", description = "流量路径状态更新ID")
    public void updatePathRankState(Integer pathRankId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量路径状态
     *
     * @param tenantCode
     * @param pathRankCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.updatePathRankStateByCode", name = "流量路径状态更新CODE", paramStr = "tenantCode,PathRankCode,dataState,oldDataState,map", description = "流量路径状态更新CODE")
    public void updatePathRankStateByCode(String tenantCode,String pathRankCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量路径信息
     *
     * @param pathRankDomain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.updatePathRank", name = "流量路径修改", paramStr = "pathRankDomain", description = "流量路径修改")
    public void updatePathRank(PathRankDomain pathRankDomain) throws ApiException;

    /**
     * 根据id 查询 流量路径
     *
     * @param pathRankId
     * @return
     */
    @ApiMethod(code = "suyang.PathRank.getPathRank", name = "根据ID获取流量路径", paramStr = "PathRankId", description = "根据ID获取流量路径")
    public PathRank getPathRank(Integer pathRankId);

    /**
     * 根据id 删除 流量路径
     *
     * @param pathRankId
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.deletePathRank", name = "根据ID删除流量路径", paramStr = "PathRankId", description = "根据ID删除流量路径")
    public void deletePathRank(Integer pathRankId) throws ApiException;

    /**
     * 流量路径 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.PathRank.queryPathRankPage", name = "流量路径分页查询", paramStr = "map", description = "流量路径分页查询")
    public QueryResult<PathRank> queryPathRankPage(Map<String, Object> map);

    /**
     * 根据code 查询 流量路径
     *
     * @param tenantCode
     * @param pathRankCode
     * @return
     */
    @ApiMethod(code = "suyang.PathRank.getPathRankByCode", name = "根据code获取流量路径", paramStr = "tenantCode,PathRankCode", description = "根据code获取流量路径")
    public PathRank getPathRankByCode(String tenantCode,String pathRankCode)  throws ApiException;

    /**
     * 根据code 删除 流量路径
     *
     * @param tenantCode
     * @param pathRankCode
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.PathRank.deletePathRankByCode", name = "根据code删除流量路径", paramStr = "tenantCode,PathRankCode", description = "根据code删除流量路径")
    public void deletePathRankByCode(String tenantCode,String pathRankCode)  throws ApiException;
}
