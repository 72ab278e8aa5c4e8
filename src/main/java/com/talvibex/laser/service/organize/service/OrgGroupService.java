package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgGroupDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgGroup;
import com.talvibex.laser.service.organize.model.OrgGroupemp;

import java.util.List;
import java.util.Map;

/**
 * 群组服务接口
 */
@ApiService(id = "orgGroupService", name = "群组", description = "群组服务")
public interface OrgGroupService extends BaseService {

    /**
     * 保存群组信息
     *
     * @param orgGroupDomain 群组信息
     */
    @ApiMethod(code="org.group.saveGroup", name="群组新增", paramStr="orgGroupDomain", description="群组新增")
    public List<OrgChannelsend> saveGroup(OrgGroupDomain orgGroupDomain) throws ApiException;
    
    /**
     * 批量保存群组信息
     *
     * @param orgGroupDomainList 信息组
     */
    @ApiMethod(code="org.group.saveGroupBatch", name="群组批量新增", paramStr="orgGroupDomainList", description="群组批量新增")
    public List<OrgChannelsend>  saveGroupBatch(List<OrgGroupDomain> orgGroupDomainList) throws ApiException;

    /**
     * 根据群组ID更改数据状态
     *
     * @param groupId 群组ID
     */
    @ApiMethod(code="org.group.updateGroupState", name="群组状态更新ID", paramStr="groupId,dataState,oldDataState", description="群组状态更新ID")
    public List<OrgChannelsend>  updateGroupState(Integer groupId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 根据群组编号更改数据状态
     *
     * @param groupCode 群组编号
     */
    @ApiMethod(code="org.group.updateGroupStateByCode", name="群组状态更新CODE", paramStr="tenantCode,groupCode,dataState,oldDataState", description="群组状态更新CODE")
    public List<OrgChannelsend>  updateGroupStateByCode(String tenantCode,String groupCode,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 更新群组信息
     *
     * @param orgGroupDomain 群组信息
     */
    @ApiMethod(code="org.group.updateGroup", name="群组修改", paramStr="orgGroupDomain", description="群组修改")
    public List<OrgChannelsend>  updateGroup(OrgGroupDomain orgGroupDomain) throws ApiException;

    /**
     * 根据群组ID获取群组信息
     *
     * @param groupId 群组ID
     */
    @ApiMethod(code="org.group.getGroup", name="根据ID获取群组", paramStr="groupId", description="根据ID获取群组")
    public OrgGroup getGroup(Integer groupId);
    
    /**
         * 根据ID删除群组
     *
     * @param groupId 群组ID
     */
    @ApiMethod(code="org.group.deleteGroup", name="根据ID删除群组", paramStr="groupId", description="根据ID删除群组")
    public List<OrgChannelsend>  deleteGroup(Integer groupId) throws ApiException;
    
    /**
     * 分页查询群组信息
     *
     * @param map 查询参数
     */
    @ApiMethod(code="org.group.queryGroupPage", name="群组分页查询", paramStr="map", description="群组分页查询")
    public QueryResult<OrgGroup> queryGroupPage(Map<String, Object> map);
    
    /**
     * 根据群组编号获取群组
     *
     * @param tenantCode 租户编码
     * @param groupCode 群组编号
     */
    @ApiMethod(code="org.group.getGroupByCode", name="根据code获取群组", paramStr="tenantCode,groupCode", description="根据code获取群组")
    public OrgGroup getGroupByCode(String tenantCode,String groupCode) throws ApiException;
    
    /**
     * 根据群组编号删除群组
     *
     * @param tenantCode 租户编号
     * @param groupCode 群组编号
     */
    @ApiMethod(code="org.group.deleteGroupByCode", name="根据code删除群组", paramStr="tenantCode,groupCode", description="根据code删除群组")
    public List<OrgChannelsend>  deleteGroupByCode(String tenantCode,String groupCode) throws ApiException;
    
    /**
     * 保存群组员工信息
     *
     * @param orgGroupempDomain 群组员工信息
     */
    @ApiMethod(code="org.group.saveGroupemp", name="群组员工新增", paramStr="orgGroupempDomain", description="群组员工新增")
    public List<OrgChannelsend>  saveGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException;

    /**
     * 批量保存群组员工信息
     *
     * @param orgGroupempDomainList 信息组
     */
    @ApiMethod(code="org.group.saveGroupempBatch", name="群组员工批量新增", paramStr="orgGroupempDomainList", description="群组员工批量新增")
    public List<OrgChannelsend>  saveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) throws ApiException;

    /**
     * 根据群组员工ID更改数据状态
     *
     * @param groupempId 群组员工ID
     */
    @ApiMethod(code="org.group.updateGroupempState", name="群组员工状态更新ID", paramStr="groupempId,dataState,oldDataState", description="群组员工状态更新ID")
    public List<OrgChannelsend>  updateGroupempState(Integer groupempId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 根据群组员工编号更改数据状态
     *
     * @param groupempCode 群组员工编号
     */
    @ApiMethod(code="org.group.updateGroupempStateByCode", name="群组员工状态更新CODE", paramStr="tenantCode,groupempCode,dataState,oldDataState", description="群组员工状态更新CODE")
    public List<OrgChannelsend>  updateGroupempStateByCode(String tenantCode,String groupempCode,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 更新群组员工信息
     *
     * @param orgGroupempDomain 群组员工信息
     */
    @ApiMethod(code="org.group.updateGroupemp", name="群组员工修改", paramStr="orgGroupempDomain", description="群组员工修改")
    public List<OrgChannelsend>  updateGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException;

    /**
     * 根据群组员工ID获取群组员工信息
     *
     * @param groupempId 群组员工ID
     */
    @ApiMethod(code="org.group.getGroupemp", name="根据ID获取群组员工", paramStr="groupempId", description="根据ID获取群组员工")
    public OrgGroupemp getGroupemp(Integer groupempId);
     /**
     * 根据群组员工ID删除群组员工
     *
     * @param groupempId 群组员工ID
     */
    @ApiMethod(code="org.group.deleteGroupemp", name="根据ID删除群组员工", paramStr="groupempId", description="根据ID删除群组员工")
    public List<OrgChannelsend>  deleteGroupemp(Integer groupempId) throws ApiException;
    /**
     * 分页查询群组员工信息
     *
     * @param map 查询参数
     */
    @ApiMethod(code="org.group.queryGroupempPage", name="群组员工分页查询", paramStr="map", description="群组员工分页查询")
    public QueryResult<OrgGroupemp> queryGroupempPage(Map<String, Object> map);

    
    

    /**
     * 根据群组员工编号获取群组员工
     *
     * @param tenantCode 租户编码
     * @param groupempCode 群组员工编号
     */
    @ApiMethod(code="org.group.getGroupempByCode", name="根据code获取群组员工", paramStr="tenantCode,groupempCode", description="根据code获取群组员工")
    public OrgGroupemp getGroupempByCode(String tenantCode,String groupempCode) throws ApiException;
    /**
     * 根据群组员工编号删除群组员工
     *
     * @param tenantCode 租户编号
     * @param groupempCode 群组员工编号
     */
    @ApiMethod(code="org.group.deleteGroupempByCode", name="根据code删除群组员工", paramStr="tenantCode,groupempCode", description="根据code删除群组员工")
    public List<OrgChannelsend>  deleteGroupempByCode(String tenantCode,String groupempCode) throws ApiException;
    
    
    
    /**
     * 群组加载缓存
     *
     */
    @ApiMethod(code="org.group.queryGroupLoadCache", name="加载群组", paramStr="", description="加载群组")
    public void queryGroupLoadCache();
    
    /**
     * 根据群组编号更新userinfoCode
     *
     * @param tenantCode 租户编码
     * @param groupCode 群组编号
     * @param userinfoCode 用户编码
     */
    @ApiMethod(code="org.group.updateUserinfoCodeByCode", name="部门更新userinfoCode", paramStr="tenantCode,groupCode,userinfoCode", description="部门更新userinfoCode")
    public List<OrgChannelsend>  updateUserinfoCodeByCode(String tenantCode,String groupCode,String userinfoCode) throws ApiException;
    

    
}
