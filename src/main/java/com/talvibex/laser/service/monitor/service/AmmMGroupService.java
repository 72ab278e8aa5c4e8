package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMGroupDomain;
import com.talvibex.laser.service.monitor.model.AmmMGroup;

import java.util.Map;

/**
 * 
 * 组信息服务类
 *
 */
@ApiService(id = "ammMGroupService", name = "组信息", description = "组信息")
public interface AmmMGroupService extends BaseService {
    
	/**
     * 保存组信息
     * @param ammMGroupDomain 组信息
     */
    @ApiMethod(code = "amm.AmmMGroup.saveMGroup", name = "组信息新增", paramStr = "ammMGroupDomain", description = "")
    void saveMGroup(AmmMGroupDomain ammMGroupDomain) throws ApiException;

    /**
     * 更新组信息状态
     * @param groupId    groupId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMGroup.updateMGroupState", name = "组信息状态更新", paramStr = "groupId,dataState,oldDataState", description = "")
    void updateMGroupState(Integer groupId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改组信息
     * 
     * @param ammMGroupDomain 组信息
     */
    @ApiMethod(code = "amm.AmmMGroup.updateMGroup", name = "组信息修改", paramStr = "ammMGroupDomain", description = "")
    void updateMGroup(AmmMGroupDomain ammMGroupDomain) throws ApiException;
    
    /**
     * 获取组信息
     * 
     * @param groupId
     * @return
     */
    @ApiMethod(code = "amm.AmmMGroup.getMGroup", name = "根据ID获取组信息", paramStr = "groupId", description = "")
    AmmMGroup getMGroup(Integer groupId);

    /**
     * 删除组信息
     * 
     * @param groupId
     */
    @ApiMethod(code = "amm.AmmMGroup.deleteMGroup", name = "根据ID删除组信息", paramStr = "groupId", description = "")
    void deleteMGroup(Integer groupId) throws ApiException;
    
    /**
     * 获取组信息分页
     *
     */
    @ApiMethod(code = "amm.AmmMGroup.queryMGroupPage", name = "组信息分页查询", paramStr = "map", description = "组信息分页查询")
    QueryResult<AmmMGroup> queryMGroupPage(Map<String, Object> map);
}
