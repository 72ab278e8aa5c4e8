package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmGroupListDomain;
import com.talvibex.laser.service.user.domain.UmGroupMemDomain;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmGroupList;
import com.talvibex.laser.service.user.model.UmGroupMem;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;
import java.util.Map;

/**
 * Service contract for user groups, exposed through the gateway under the id umGroupService. It
 * covers three record types, UmGroup, UmGroupList and UmGroupMem, and every method code starts
 * with "um.group.". Many list and member methods share display names and descriptions with the
 * group methods, so the code string is the only unique key for each operation. Keep codes distinct
 * when adding methods. Each paramStr lists parameter names in the same order as the Java
 * signature, for example "tenantCode,groupCode" for getGroupByCode(tenantCode, groupCode).
 * Reordering either the names or the signature changes which argument receives which value. The
 * methods ending in Re return a UmUsersend, while their plain counterparts return a String or
 * void. Both variants of the same operation exist side by side, so a change to one does not carry
 * over to the other. The state-update methods take the new dataState and the oldDataState, plus an
 * extra map, for both the ID form and the tenantCode-plus-code form.
 */
@ApiService(id="umGroupService",name="用户群组",description="用户群组服务")
public interface UmGroupService extends BaseService {

    /**
     * 用户群组新增接口
     * @param umGroupDomain umGroupDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroup",name="用户群组新增",paramStr="umGroupDomain",description="用户群组新增")
	public String saveGroup(UmGroupDomain umGroupDomain) throws ApiException;

	/**
	 * 用户群组新增接口
	 * @param umGroupDomain umGroupDomain
	 * @throws ApiException ApiException
	 */
	@ApiMethod(code="um.group.saveGroupRe",name="用户群组新增",paramStr="umGroupDomain",description="用户群组新增")
	public UmUsersend saveGroupRe(UmGroupDomain umGroupDomain) throws ApiException;


    /**
     * 用户群组批量新增接口
     * @param umGroupDomainList umGroupDomainList
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroupBatch",name="用户群组批量新增",paramStr="umGroupDomainList",description="用户群组批量新增")
	public String saveGroupBatch(List<UmGroupDomain> umGroupDomainList) throws ApiException;

    /**
     * 用户群组状态更新ID接口
     * @param groupId groupId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupState",name="用户群组状态更新ID",paramStr="groupId,dataState,oldDataState,map",description="用户群组状态更新ID")
	public void updateGroupState(Integer groupId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组状态更新CODE接口
     * @param tenantCode tenantCode
     * @param groupCode groupCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupStateByCode",name="用户群组状态更新CODE",paramStr="tenantCode,groupCode,dataState,oldDataState,map",description="用户群组状态更新CODE")
	public void updateGroupStateByCode(String tenantCode,String groupCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组修改接口
     * @param umGroupDomain umGroupDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroup",name="用户群组修改",paramStr="umGroupDomain",description="用户群组修改")
	public void updateGroup(UmGroupDomain umGroupDomain) throws ApiException;

	/**
	 * 用户群组修改接口
	 * @param umGroupDomain umGroupDomain
	 * @throws ApiException ApiException
	 */
	@ApiMethod(code="um.group.updateGroupRe",name="用户群组修改",paramStr="umGroupDomain",description="用户群组修改")
	public UmUsersend updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException;

	/**
	 * 用户群组删除接口
	 * @param groupId groupId
	 * @throws ApiException ApiException
	 */
	@ApiMethod(code="um.group.deleteGroupRe",name="根据ID删除用户群组",paramStr="groupId",description="根据ID删除用户群组")
	public UmUsersend deleteGroupRe(Integer groupId) throws ApiException;


    /**
     * 根据ID获取用户群组接口
     * @param groupId groupId
     */
    @ApiMethod(code="um.group.getGroup",name="根据ID获取用户群组",paramStr="groupId",description="根据ID获取用户群组")
	public UmGroup getGroup(Integer groupId);

    /**
     * 用户群组删除接口
     * @param groupId groupId
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroup",name="根据ID删除用户群组",paramStr="groupId",description="根据ID删除用户群组")
	public void deleteGroup(Integer groupId) throws ApiException;

    /**
     * 用户群组分页查询
     * @param map map
     * @return QueryResult<UmGroup>
     */
	@ApiMethod(code="um.group.queryGroupPage",name="用户群组分页查询",paramStr="map",description="用户群组分页查询")
    public QueryResult<UmGroup> queryGroupPage(Map<String, Object> map);

    /**
     * 根据code获取用户群组接口
     * @param tenantCode tenantCode
     * @param groupCode groupCode
     * @throws ApiException
     */
    @ApiMethod(code="um.group.getGroupByCode",name="根据code获取用户群组",paramStr="tenantCode,groupCode",description="根据code获取用户群组")
	public UmGroup getGroupByCode(String tenantCode,String groupCode) throws ApiException;
    /**
     * 根据code删除用户群组接口
     * @param tenantCode tenantCode
     * @param groupCode groupCode
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupByCode",name="根据code删除用户群组",paramStr="tenantCode,groupCode",description="根据code删除用户群组")
	public void deleteGroupByCode(String tenantCode,String groupCode) throws ApiException;
  /**
     * 根据code删除用户群组接口
     * @param tenantCode tenantCode
     * @param groupCode groupCode
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupByCodeRe",name="根据code删除用户群组",paramStr="tenantCode,groupCode",description="根据code删除用户群组")
	public UmUsersend deleteGroupByCodeRe(String tenantCode,String groupCode) throws ApiException;

    /**
     * 用户群组新增接口
     * @param umGroupListDomain umGroupListDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroupList",name="用户群组新增",paramStr="umGroupListDomain",description="用户群组新增")
	public String saveGroupList(UmGroupListDomain umGroupListDomain) throws ApiException;


    /**
     * 用户群组批量新增接口
     * @param umGroupListDomainList umGroupListDomainList
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroupListBatch",name="用户群组批量新增",paramStr="umGroupListDomainList",description="用户群组批量新增")
	public String saveGroupListBatch(List<UmGroupListDomain> umGroupListDomainList) throws ApiException;

    /**
     * 用户群组状态更新ID接口
     * @param groupListId groupListId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupListState",name="用户群组状态更新ID",paramStr="groupListId,dataState,oldDataState,map",description="用户群组状态更新ID")
	public void updateGroupListState(Integer groupListId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组状态更新CODE接口
     * @param tenantCode tenantCode
     * @param groupListCode groupListCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupListStateByCode",name="用户群组状态更新CODE",paramStr="tenantCode,groupListCode,dataState,oldDataState,map",description="用户群组状态更新CODE")
	public void updateGroupListStateByCode(String tenantCode,String groupListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组修改接口
     * @param umGroupListDomain umGroupListDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupList",name="用户群组修改",paramStr="umGroupListDomain",description="用户群组修改")
	public void updateGroupList(UmGroupListDomain umGroupListDomain) throws ApiException;




    /**
     * 根据ID获取用户群组接口
     * @param groupListId groupListId
     */
    @ApiMethod(code="um.group.getGroupList",name="根据ID获取用户群组",paramStr="groupListId",description="根据ID获取用户群组")
	public UmGroupList getGroupList(Integer groupListId);

    /**
     * 用户群组删除接口
     * @param groupListId groupListId
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupList",name="根据ID删除用户群组",paramStr="groupListId",description="根据ID删除用户群组")
	public void deleteGroupList(Integer groupListId) throws ApiException;

    /**
     * 用户群组分页查询
     * @param map map
     * @return QueryResult<UmGroupList>
     */
	@ApiMethod(code="um.group.queryGroupListPage",name="用户群组分页查询",paramStr="map",description="用户群组分页查询")
    public QueryResult<UmGroupList> queryGroupListPage(Map<String, Object> map);

    /**
     * 根据code获取用户群组接口
     * @param tenantCode tenantCode
     * @param groupListCode groupListCode
     * @throws ApiException
     */
    @ApiMethod(code="um.group.getGroupListByCode",name="根据code获取用户群组",paramStr="tenantCode,groupListCode",description="根据code获取用户群组")
	public UmGroupList getGroupListByCode(String tenantCode,String groupListCode) throws ApiException;
    /**
     * 根据code删除用户群组接口
     * @param tenantCode tenantCode
     * @param groupListCode groupListCode
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupListByCode",name="根据code删除用户群组",paramStr="tenantCode,groupListCode",description="根据code删除用户群组")
	public void deleteGroupListByCode(String tenantCode,String groupListCode) throws ApiException;

    /**
     * 用户群组新增接口
     * @param umGroupMemDomain umGroupMemDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroupMem",name="用户群组新增",paramStr="umGroupMemDomain",description="用户群组新增")
	public String saveGroupMem(UmGroupMemDomain umGroupMemDomain) throws ApiException;


    /**
     * 用户群组批量新增接口
     * @param umGroupMemDomainList umGroupMemDomainList
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.saveGroupMemBatch",name="用户群组批量新增",paramStr="umGroupMemDomainList",description="用户群组批量新增")
	public String saveGroupMemBatch(List<UmGroupMemDomain> umGroupMemDomainList) throws ApiException;

    /**
     * 用户群组状态更新ID接口
     * @param groupMemId groupMemId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupMemState",name="用户群组状态更新ID",paramStr="groupMemId,dataState,oldDataState,map",description="用户群组状态更新ID")
	public void updateGroupMemState(Integer groupMemId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组状态更新CODE接口
     * @param tenantCode tenantCode
     * @param groupMemCode groupMemCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupMemStateByCode",name="用户群组状态更新CODE",paramStr="tenantCode,groupMemCode,dataState,oldDataState,map",description="用户群组状态更新CODE")
	public void updateGroupMemStateByCode(String tenantCode,String groupMemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户群组修改接口
     * @param umGroupMemDomain umGroupMemDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.updateGroupMem",name="用户群组修改",paramStr="umGroupMemDomain",description="用户群组修改")
	public void updateGroupMem(UmGroupMemDomain umGroupMemDomain) throws ApiException;




    /**
     * 根据ID获取用户群组接口
     * @param groupMemId groupMemId
     */
    @ApiMethod(code="um.group.getGroupMem",name="根据ID获取用户群组",paramStr="groupMemId",description="根据ID获取用户群组")
	public UmGroupMem getGroupMem(Integer groupMemId);

    /**
     * 用户群组删除接口
     * @param groupMemId groupMemId
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupMem",name="根据ID删除用户群组",paramStr="groupMemId",description="根据ID删除用户群组")
	public void deleteGroupMem(Integer groupMemId) throws ApiException;

    /**
     * 用户群组分页查询
     * @param map map
     * @return QueryResult<UmGroupMem>
     */
	@ApiMethod(code="um.group.queryGroupMemPage",name="用户群组分页查询",paramStr="map",description="用户群组分页查询")
    public QueryResult<UmGroupMem> queryGroupMemPage(Map<String, Object> map);

    /**
     * 根据code获取用户群组接口
     * @param tenantCode tenantCode
     * @param groupMemCode groupMemCode
     * @throws ApiException
     */
    @ApiMethod(code="um.group.getGroupMemByCode",name="根据code获取用户群组",paramStr="tenantCode,groupMemCode",description="根据code获取用户群组")
	public UmGroupMem getGroupMemByCode(String tenantCode,String groupMemCode) throws ApiException;
    /**
     * 根据code删除用户群组接口
     * @param tenantCode tenantCode
     * @param groupMemCode groupMemCode
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.group.deleteGroupMemByCode",name="根据code删除用户群组",paramStr="tenantCode,groupMemCode",description="根据code删除用户群组")
	public void deleteGroupMemByCode(String tenantCode,String groupMemCode) throws ApiException;


	/**
	 * 移除群组中用户
	 * @param userinfoCode
	 * @param groupCode
	 * @param tenantCode
	 */
	@ApiMethod(code="um.group.removeGroupUser",name="移除群组中用户",paramStr="userinfoCode,groupCode,tenantCode",description="移除群组中用户")
	void removeGroupUser(String userinfoCode,String groupCode ,String tenantCode);

	/**
	 * Exposed under the display name for loading. It takes no arguments and returns nothing, so
	 * callers get no result or count back from the call. Its paramStr is empty to match the empty
	 * signature. Adding a parameter later would need a matching paramStr entry, or the new
	 * argument would not be bound from the request.
	 */
	@ApiMethod(code="um.group.queryGroupLoadCache",name="加载",paramStr="",description="加载")
	void queryGroupLoadCache();

	/**
	 * Exposed as the group push operation. It takes a single UmGroupDomain and returns a String,
	 * unlike saveGroup, which shares the same argument type. Its paramStr is empty even though the
	 * signature declares groupDomain, so the declared names differ from those of its neighbours.
	 * Any change to the signature or the paramStr has to keep the two consistent with what gateway
	 * callers send.
	 */
	@ApiMethod(code="um.group.sendSaveGroup",name="group推送",paramStr="",description="group推送")
    String sendSaveGroup(UmGroupDomain groupDomain);

	/**
	 * Returns the groups a user belongs to as a map, looked up by user and tenant. The paramStr
	 * "userinfoCode,tenantCode" follows the order of the Java parameters, so a gateway call
	 * supplying both names binds them positionally as shown. This method takes the user code first
	 * and the tenant second. removeGroupUser takes the tenant last, after the group code. Keep
	 * each method's own order when calling or changing it.
	 */
	@ApiMethod(code="um.group.getUserinfoMap",name="获取用户所属组",paramStr="userinfoCode,tenantCode",description="获取用户所属组")
	Map<String, Object> getUserinfoMap(String userinfoCode,String tenantCode);
}
