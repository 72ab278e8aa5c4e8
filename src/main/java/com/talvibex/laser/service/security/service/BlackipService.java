package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmBlackipDomain;
import com.talvibex.laser.service.security.model.SmBlackip;

import java.util.List;
import java.util.Map;

/**
 * BlackipService接口
 */
@ApiService(id = "blackipService",name = "黑名单管理",description = "黑名单新增、修改、删除，查询")
public interface BlackipService extends BaseService {

    /**
     * 保存
     * @param smBlackipDomain
     */
    @ApiMethod(code = "sm.security.saveSmBlackip", name = "黑名单新增", paramStr = "smBlackipDomain", description = "")
    public void saveSmBlackip(SmBlackipDomain smBlackipDomain) throws ApiException;

    /**
     * 修改
     * @param smBlackipDomain
     */
    @ApiMethod(code = "sm.security.updateBlackip", name = "黑名单信息修改", paramStr = "smBlackipDomain", description = "根据ID修改黑名单信息")
    public void updateBlackip(SmBlackipDomain smBlackipDomain) throws ApiException;

    /**
     * 根据ID删除
     * @param blackipId
     */
    @ApiMethod(code = "sm.security.deleteSmBlackipById", name = "黑名单删除", paramStr = "blackipId", description = "")
    public void deleteSmBlackipById(Integer blackipId) throws ApiException;

    /**
     * 根据ID查询
     * @param blackipId
     * @return
     */
    @ApiMethod(code = "sm.security.getBlackip", name = "根据ID获取黑名单信息", paramStr = "blackipId", description = "根据ID获取黑名单信息")
    public SmBlackip getBlackip(Integer blackipId);

    /**
     * 单个黑名单状态更新
     * @param blackipId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateBlackipState", name = "黑名单信息状态更新", paramStr = "blackipId,dataState,oldDataState", description = "")
    public void updateBlackipState(Integer blackipId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 查询
     * @param map
     * @return
     */
    @ApiMethod(code = "sm.security.querySmBlackipPage", name = "查询黑名单", paramStr = "map", description = "")
    public QueryResult<SmBlackip> querySmBlackipPage(Map<String,Object> map);

    /**
     * 查询列表
     * @param map
     * @return
     */
    @ApiMethod(code = "sm.security.querySmBlackipList", name = "查询黑名单列表", paramStr = "map", description = "")
    public List<SmBlackip> querySmBlackipList(Map<String,Object> map);

    /**
     * 缓存
     */
    @ApiMethod(code = "sm.security.queryBlackipCache", name = "黑名单权限缓存", paramStr = "", description = "黑名单权限缓存")
    void queryBlackipCache();
}
