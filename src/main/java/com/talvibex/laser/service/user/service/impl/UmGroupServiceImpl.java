/*
 * Persists three linked record kinds, each through its own mapper: groups, group list rows (each
 * tying a userinfo code to a group code and group name) and group member rows (each carrying a
 * member code). It also keeps two distributed cache structures in step with them. Public save,
 * update and delete calls validate the domain object, copy it onto a model, fill defaults and
 * generated codes, write through the mapper, and for groups record a send entry through the lazily
 * looked-up UmUsersendService. One versioned map under cachekey holds, per group and tenant, the
 * comma-joined member codes and userinfo codes. Per-user entries under cacheuserinfokey hold a
 * JSON map of group code to group name. Every cache refresh re-reads the database, so it must run
 * after the write it is meant to reflect.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmGroupListMapper;
import com.talvibex.laser.service.user.dao.UmGroupMapper;
import com.talvibex.laser.service.user.dao.UmGroupMemMapper;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmGroupListDomain;
import com.talvibex.laser.service.user.domain.UmGroupListReDomain;
import com.talvibex.laser.service.user.domain.UmGroupMemDomain;
import com.talvibex.laser.service.user.domain.UmGroupMemReDomain;
import com.talvibex.laser.service.user.domain.UmGroupReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmGroupList;
import com.talvibex.laser.service.user.model.UmGroupMem;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmUsersendService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**group数据处理服务类
 * 
 *
 */
public class UmGroupServiceImpl extends BaseServiceImpl implements UmGroupService{
	/**
	 * Prefix for every error code and log tag raised here; for example, a failed group insert
	 * yields the code "um.USER.UmGroupServiceImpl.saveGroupModel.ex".
	 */
	private static final String SYS_CODE = "um.USER.UmGroupServiceImpl";

	/**
	 * Group mapper, set through its setter. getSysDate also reads the clock through it, so it must
	 * be set before any default-filling method runs.
	 */
	private UmGroupMapper umGroupMapper;
	

	
	/**
	 * List-row mapper; the per-user cache and the userinfo part of the group cache are built from
	 * its query results.
	 */
	private UmGroupListMapper umGroupListMapper;
	
	/**
	 * Member-row mapper; the member part of the group cache is built from its rows.
	 */
	private UmGroupMemMapper umGroupMemMapper;

	/**
	 * Has no setter; getUmUsersendService fills it on first use.
	 */
	private UmUsersendService umUsersendService;

 

	public void setUmGroupMapper(UmGroupMapper umGroupMapper) {
		this.umGroupMapper = umGroupMapper;
	}
	public void setUmGroupListMapper(UmGroupListMapper umGroupListMapper) {
		this.umGroupListMapper = umGroupListMapper;
	}
	 
	public void setUmGroupMemMapper(UmGroupMemMapper umGroupMemMapper) {
		this.umGroupMemMapper = umGroupMemMapper;
	}
	/**
	 * Looks the bean up by the name "umUsersendService" the first time it is needed and keeps it
	 * in the field, so later calls reuse the same instance.
	 */
	public UmUsersendService getUmUsersendService() {
		if (null == umUsersendService) {
			this.umUsersendService = (UmUsersendService) ApplicationContextUtil.getService("umUsersendService");
		}
		return umUsersendService;
	}
	
	/**
	 * Name of the versioned distributed map; its fields are "groupList-<groupCode>-<tenantCode>"
	 * and "groupMem-<groupCode>-<tenantCode>", e.g. "groupMem-G1-T1".
	 */
	private	String cachekey="UmGroup-groupCode";

	/**
	 * Takes the time from the database rather than the JVM, so all timestamps follow one clock. On
	 * failure it logs and returns null, and the default setters then store null create or modified
	 * times.
	 */
	private Date getSysDate() {
		try {
			return umGroupMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * grouper检查
	 * 
	 * @param umGroupDomain
	 * @return
	 */
	private String checkGroup(UmGroupDomain umGroupDomain) {
		// An empty string means valid; callers treat any non-blank result as a failure and use it
		// as the error message. Only the tenant code is required, and a null domain yields the
		// "参数为空" message.
		if (null == umGroupDomain) {
			return "参数为空";
		}
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isBlank(umGroupDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}

		return sb.toString();
	}

	/**
	 * group默认值设置
	 * 
	 * @param umGroup
	 */
	private void setGroupDefault(UmGroup umGroup) {
		// Both timestamps come from a single database time read, so a new row has equal create and
		// modified times. A create time the caller supplied is kept, while the modified time is
		// always replaced.
		if (null == umGroup) {
			return;
		}
		if (null == umGroup.getDataState()) {
			umGroup.setDataState(0);
		}
		Date sysdate = getSysDate();
		if (null == umGroup.getGmtCreate()) {
			umGroup.setGmtCreate(sysdate);
		}
		umGroup.setGmtModified(sysdate);

		// A caller-supplied group code is kept; a blank one is replaced by a number from the base
		// class getNo, keyed "UmGroup"/"umGroup" and the row's tenant code.
		if (StringUtils.isBlank(umGroup.getGroupCode())){
			umGroup.setGroupCode(getNo(null, "UmGroup", "umGroup", umGroup.getTenantCode()));
		}
	}

	/**
	 * group获取当前最大code值
	 * 
	 * @return
	 */
	private int getGroupMaxCode() {
		// Falls back to 0 when the mapper throws, so the caller cannot tell an empty table from a
		// failed read.
		int maxcode = 0;
		try {
			maxcode = umGroupMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * group默认修改值设置
	 * 
	 * @param umGroup
	 */
	private void setGroupUpdataDefault(UmGroup umGroup) {
		if (null == umGroup) {
			return;
		}
		// Only the modified time changes; the create time and data state stay as loaded or as
		// copied from the domain.
		umGroup.setGmtModified(getSysDate());
	}

	/**
	 * group保存
	 * 
	 * @param umGroup
	 */
	private void saveGroupModel(UmGroup umGroup) throws ApiException {
		// A null model is a silent no-op. Mapper errors are wrapped with the code suffix
		// ".saveGroupModel.ex", so the caller sees an ApiException rather than the raw exception.
		if (null == umGroup) {
			return;
		}
		try {
			umGroupMapper.insert(umGroup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupModel.ex", e);
		}
	}

	/**
	 * group批量保存
	 * 
	 * @param umGroupList
	 */
	public void saveGroupBatchModel(List<UmGroup> umGroupList) throws ApiException {
		// Inserts the models exactly as given: no validation, defaults or code generation happen
		// here, so the caller must fill them beforehand.
		if (null == umGroupList || umGroupList.isEmpty()) {
			return;
		}
		try {
			umGroupMapper.insertBatch(umGroupList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupBatchModel.ex", e);
		}
	}

	/**
	 * 通过groupid获取group
	 * 
	 * @param groupId
	 * @return
	 */
	private UmGroup getGroupModelById(Integer groupId) {
		// A null id returns null without a query. Mapper errors are logged and also give null, so
		// callers cannot tell a missing row from a failed read.
		if (null == groupId) {
			return null;
		}
		try {
			return umGroupMapper.selectByPrimaryKey(groupId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupModelById", e);
			return null;
		}
	}

	/**
	 * 通过code获取group
	 * 
	 * @param paramMap
	 * @return
	 */
	private UmGroup getGroupModelByCode(Map<String, Object> paramMap) {
		// Callers pass tenantCode and groupCode keys. A null or empty map returns null without a
		// query.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return umGroupMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupModelByCode", e);
			return null;
		}
	}

	/**通过code删除
	 * @param paramMap
	 */
	private void delGroupModelByCode(Map<String, Object> paramMap){
		// Demands exactly one deleted row; zero or several throw ".delGroupModelByCode.num". The
		// method declares no throws clause yet throws ApiException, which the language allows only
		// because ApiException is unchecked.
		if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			 num = umGroupMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGroupModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delGroupModelByCode.num");
		}
	}
	/**
	 * group删除
	 * 
	 * @param groupId
	 */
	private void deleteGroupModel(Integer groupId) throws ApiException {
		// Exactly one row must be deleted; a missing id, which deletes 0 rows, throws
		// ".deleteGroupModel.num".
		if (null == groupId) {
			return;
		}
		int num = 0;
		try {
			num = umGroupMapper.deleteByPrimaryKey(groupId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGroupModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteGroupModel.num");
		}
	}

	/**
	 * umgroupMem删除
	 * 
	 * @param paramMap
	 */
	private void deleteGroupMemByCodeModel(Map<String, Object> paramMap) throws ApiException {
		// Removes every member row matching the map and throws on failure, so an update does not
		// re-insert members over rows that were not removed.
		if (MapUtil.isEmpty(paramMap)) {
			return;
		}
		int num = 0;
		try {
			// The returned count is not checked, so a group with no member rows deletes 0 rows
			// without error.
			num = umGroupMemMapper.delByGroupCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGroupMemByCodeModel.ex", e);
		}
	}
	/**
	 * umgrouplist删除
	 * 
	 * @param paramMap
	 */
	private void deleteGroupListByCodeModel(Map<String, Object> paramMap) throws ApiException {
		// Same behaviour as the member delete, for list rows. Failures throw.
		if (MapUtil.isEmpty(paramMap)) {
			return;
		}
		int num = 0;
		try {
			// As with members, a count of 0 is accepted here, so a group without list rows can be
			// cleared.
			num = umGroupListMapper.delByGroupCodeS(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGroupListByCodeModel.ex", e);
		}
	}

	/**
	 * group修改
	 * 
	 * @param umGroup
	 */
	private void updateGroupModel(UmGroup umGroup) throws ApiException {
		if (null == umGroup) {
			return;
		}
		int num = 0;
		try {
			// Updates by primary key using the whole model; any result other than one row throws
			// ".updateGroupModel.num".
			num = umGroupMapper.updateByPrimaryKey(umGroup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGroupModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".updateGroupModel.num");
		}
	}

	/**
	 * group状态修改
	 * 
	 * @param groupId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupModel(Integer groupId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Either null key argument makes this a silent no-op. oldDataState is put even when null,
		// and what the mapper does with a null value is up to its statement.
		if (null == groupId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("groupId", groupId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// The extra map is merged last, so its keys override the three above; for example, a map
		// holding "dataState"=2 replaces the dataState argument.
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupModel.ex", e);
		}
		// At least one row must change; 0 throws ".updateStateGroupModel.null". More than one row
		// is accepted, unlike the update by primary key.
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupModel.null");
		}
	}
	
	/**
	 * group状态修改
	 * 
	 * @param groupCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupModelByCode(String tenantCode,String groupCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Only the group code is checked for blankness; a null tenant code is still put into the
		// map and passed on.
		if (StringUtils.isBlank(groupCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupCode", groupCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupModelByCode.null");
		}
	}

	/**
	 * domain转model
	 *
	 * @param umGroupDomain
	 * @param umGroup
	 * @return
	 */
	private UmGroup makeGroup(UmGroupDomain umGroupDomain, UmGroup umGroup) {
		// For an update, the loaded row is passed in, so the domain's properties are copied over
		// its values; for a create, a fresh model is filled. A copy failure is logged and yields
		// null.
		if (null == umGroupDomain) {
			return null;
		}
		if (null == umGroup) {
			umGroup = new UmGroup();
		}
		try {
			BeanUtils.copyAllPropertys(umGroup, umGroupDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGroup", e);
			return null;
		}
		return umGroup;
	}

	/**
	 * model转domain
	 * 
	 * @param umGroup
	 * @return
	 */
	private UmGroupReDomain makeUmGroupReDomain(UmGroup umGroup) {
		// Copies every model property onto a new return domain; a copy failure is logged and gives
		// null.
		if (null == umGroup) {
			return null;
		}
		UmGroupReDomain umGroupReDomain = new UmGroupReDomain();
		try {
			BeanUtils.copyAllPropertys(umGroupReDomain, umGroup);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUmGroupReDomain", e);
			return null;
		}
		return umGroupReDomain;
	}

	/**
	 * 通过map查询group
	 * 
	 * @param paramMap
	 * @return
	 */
	private List<UmGroup> queryGroupModelPage(Map<String, Object> paramMap) {
		// A null map is passed straight to the mapper; queryGroupLoadCache passes null here to
		// read all groups. A failure gives null, not an empty list.
		try {
			return umGroupMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryGroupModel", e);
			return null;
		}
	}

	/**
	 * group数量统计
	 * 
	 * @param paramMap
	 * @return
	 */
	private int countGroup(Map<String, Object> paramMap) {
		// A failed count gives 0, so a paging result can report 0 records while its list is null.
		int count = 0;
		try {
			count = umGroupMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countGroup", e);
		}
		return count;
	}

	/**
	 * 创建group模型
	 *
	 * @param umGroupDomain
	 * @return
	 */
	private UmGroup createUmGroup(UmGroupDomain umGroupDomain) {
		// Validation runs before any copying, and a failure throws ".saveGroup.checkGroup"
		// carrying the check message. The returned model already carries defaults and a group code
		// but is not yet saved.
		String errMsg = checkGroup(umGroupDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveGroup.checkGroup", errMsg);
		}
		UmGroup umGroup = makeGroup(umGroupDomain, null);
		setGroupDefault(umGroup);
		return umGroup;
	}
	
	
	
	
	
	/**
	 * grouper检查
	 * 
	 * @param umGroupListDomain
	 * @return
	 */
	private String checkGroupList(UmGroupListDomain umGroupListDomain) {
		// Same single tenant-code rule as checkGroup, applied to list rows.
		if (null == umGroupListDomain) {
			return "参数为空";
		}
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isBlank(umGroupListDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}

		return sb.toString();
	}

	/**
	 * group默认值设置
	 * 
	 * @param umGroupList
	 */
	private void setGroupListDefault(UmGroupList umGroupList) {
		// Same defaulting as for groups: state 0, one database time used for both timestamps, and
		// a list code generated when blank.
		if (null == umGroupList) {
			return;
		}
		if (null == umGroupList.getDataState()) {
			umGroupList.setDataState(0);
		}
		Date sysdate = getSysDate();
		if (null == umGroupList.getGmtCreate()) {
			umGroupList.setGmtCreate(sysdate);
		}
		umGroupList.setGmtModified(sysdate);

		// The generated code uses the "UmGroupList"/"umGroupList" keys with the row's tenant code.
		if (StringUtils.isBlank(umGroupList.getGroupListCode()))
			umGroupList.setGroupListCode(getNo(null, "UmGroupList", "umGroupList", umGroupList.getTenantCode()));
	}

	/**
	 * group获取当前最大code值
	 * 
	 * @return
	 */
	private int getGroupListMaxCode() {
		// Falls back to 0 when the mapper throws.
		int maxcode = 0;
		try {
			maxcode = umGroupListMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupListMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * group默认修改值设置
	 * 
	 * @param umGroupList
	 */
	private void setGroupListUpdataDefault(UmGroupList umGroupList) {
		if (null == umGroupList) {
			return;
		}
		// Only the modified time is refreshed before an update.
		umGroupList.setGmtModified(getSysDate());
	}

	/**
	 * group保存
	 * 
	 * @param umGroupList
	 */
	private void saveGroupListModel(UmGroupList umGroupList) throws ApiException {
		// A null model is a no-op; mapper errors are wrapped with ".saveGroupListModel.ex".
		if (null == umGroupList) {
			return;
		}
		try {
			umGroupListMapper.insert(umGroupList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupListModel.ex", e);
		}
	}

	/**
	 * group批量保存
	 * 
	 * @param umGroupListList
	 */
	private void  saveGroupListBatchModel(List<UmGroupList> umGroupListList) throws ApiException {
		// One mapper call inserts the whole list; a null or empty list skips it.
		if (null == umGroupListList || umGroupListList.isEmpty()) {
			return ;
		}
		try {
			umGroupListMapper.insertBatch(umGroupListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupListBatchModel.ex", e);
		}
	}

	/**
	 * 通过groupListId获取group
	 * 
	 * @param groupListId
	 * @return
	 */
	private UmGroupList getGroupListModelById(Integer groupListId) {
		// A null id or a mapper failure returns null.
		if (null == groupListId) {
			return null;
		}
		try {
			return umGroupListMapper.selectByPrimaryKey(groupListId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupListModelById", e);
			return null;
		}
	}
	
	
	/**通过模型获取grouplist
	 * @param paramMap
	 * @return
	 */
	private UmGroupList getGroupListModelByCode(Map<String, Object> paramMap) {
		// Callers pass tenantCode and groupListCode keys; a null or empty map returns null.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return umGroupListMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupListModelByCode", e);
			return null;
		}
	}

	
	
	
	
	/**通过code删除
	 * @param paramMap
	 */
	private void delGroupListModelByCode(Map<String, Object> paramMap){
		// Exactly one list row must be removed, otherwise ".delGroupListModelByCode.num" is
		// thrown.
		if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			 num = umGroupListMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGroupListModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delGroupListModelByCode.num");
		}
	}
	
	
	
	
	/**
	 * group删除
	 * 
	 * @param groupListId
	 */
	private void deleteGroupListModel(Integer groupListId) throws ApiException {
		// Exactly one row must be deleted by id; anything else throws ".deleteGroupListModel.num".
		if (null == groupListId) {
			return;
		}
		int num = 0;
		try {
			num = umGroupListMapper.deleteByPrimaryKey(groupListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGroupListModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteGroupListModel.num");
		}
	}

	/**
	 * The map key is spelled "userinfoCode" to match the mapper parameter. No argument is
	 * null-checked, so nulls reach the mapper as they are.
	 */
	private void delByInfoCodeAndGroupCodeModel(String userInfoCode, String groupCode, String tenantCode) throws ApiException {

		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", userInfoCode);
		map.put("groupCode", groupCode);
		map.put("tenantCode", tenantCode);
		int num = 0;
		try {
			num = umGroupListMapper.delByInfoCodeAndGroupCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delByInfoCodeAndGroupCodeModel.ex", e);
		}
		// The user must be linked to the group exactly once; no match or a duplicate link throws
		// ".delByInfoCodeAndGroupCodeModel.num".
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delByInfoCodeAndGroupCodeModel.num");
		}
	}

	/**
	 * group修改
	 * 
	 * @param umGroupList
	 */
	private void updateGroupListModel(UmGroupList umGroupList) throws ApiException {
		if (null == umGroupList) {
			return;
		}
		int num = 0;
		try {
			// Whole-row update by primary key; anything other than one row throws
			// ".updateGroupListModel.num".
			num = umGroupListMapper.updateByPrimaryKey(umGroupList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGroupListModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".updateGroupListModel.num");
		}
	}

	/**
	 * group状态修改
	 * 
	 * @param groupListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupListModel(Integer groupListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// Keys are groupListId, dataState and oldDataState; the caller's map is merged last and
		// wins on any clash.
		if (null == groupListId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("groupListId", groupListId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupListMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupListModel.ex", e);
		}
		// Zero changed rows throws; several are accepted.
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupListModel.null");
		}
	}
	
	
	
	/**
	 * group状态修改
	 * 
	 * @param groupListCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupListModelByCode(String tenantCode,String groupListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// The blank check covers only the list code; the tenant code is passed unchecked.
		if (StringUtils.isBlank(groupListCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupListCode", groupListCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupListMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupListModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupListModelByCode.null");
		}
	}
	

	/**
	 * domain转model
	 *
	 * @param umGroupListDomain
	 * @param umGroupList
	 * @return
	 */
	private UmGroupList makeGroupList(UmGroupListDomain umGroupListDomain, UmGroupList umGroupList) {
		// Copies the domain onto the loaded row for updates or onto a fresh model for creates; a
		// copy failure is logged and gives null.
		if (null == umGroupListDomain) {
			return null;
		}
		if (null == umGroupList) {
			umGroupList = new UmGroupList();
		}
		try {
			BeanUtils.copyAllPropertys(umGroupList, umGroupListDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGroupList", e);
			return null;
		}
		return umGroupList;
	}

	/**
	 * model转domain
	 * 
	 * @param umGroupList
	 * @return
	 */
	private UmGroupListReDomain makeUmGroupListReDomain(UmGroupList umGroupList) {
		// Converts a stored list row into its return domain; a copy failure gives null.
		if (null == umGroupList) {
			return null;
		}
		UmGroupListReDomain umGroupListReDomain = new UmGroupListReDomain();
		try {
			BeanUtils.copyAllPropertys(umGroupListReDomain, umGroupList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUmGroupListReDomain", e);
			return null;
		}
		return umGroupListReDomain;
	}

	/**
	 * 通过map查询group
	 * 
	 * @param paramMap
	 * @return
	 */
	private List<UmGroupList> queryGroupListModelPage(Map<String, Object> paramMap) {
		// Besides paging, this query backs every cache rebuild, with maps keyed on tenant and
		// group or on user and tenant. A failure gives null.
		try {
			return umGroupListMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryGroupListModel", e);
			return null;
		}
	}

	/**
	 * group数量统计
	 * 
	 * @param paramMap
	 * @return
	 */
	private int countGroupList(Map<String, Object> paramMap) {
		// Returns 0 when the mapper throws.
		int count = 0;
		try {
			count = umGroupListMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countGroupList", e);
		}
		return count;
	}

	/**
	 * 创建grouplist模型
	 *
	 * @param umGroupListDomain
	 * @return
	 */
	private UmGroupList createUmGroupList(UmGroupListDomain umGroupListDomain) {
		// Throws ".saveGroupList.checkGroupList" when the tenant code is missing; otherwise it
		// returns an unsaved model with defaults and a list code.
		String errMsg = checkGroupList(umGroupListDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveGroupList.checkGroupList", errMsg);
		}
		UmGroupList umGroupList = makeGroupList(umGroupListDomain, null);
		setGroupListDefault(umGroupList);
		return umGroupList;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * grouper检查
	 * 
	 * @param umGroupMemDomain
	 * @return
	 */
	private String checkGroupMem(UmGroupMemDomain umGroupMemDomain) {
		// Member rows, too, require only a tenant code.
		if (null == umGroupMemDomain) {
			return "参数为空";
		}
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isBlank(umGroupMemDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}

		return sb.toString();
	}

	/**
	 * group默认值设置
	 * 
	 * @param umGroupMem
	 */
	private void setGroupMemDefault(UmGroupMem umGroupMem) {
		// Default state 0, shared database timestamp, and a generated member code keyed
		// "UmGroupMem" when the code is blank.
		if (null == umGroupMem) {
			return;
		}
		if (null == umGroupMem.getDataState()) {
			umGroupMem.setDataState(0);
		}
		Date sysdate = getSysDate();
		if (null == umGroupMem.getGmtCreate()) {
			umGroupMem.setGmtCreate(sysdate);
		}
		umGroupMem.setGmtModified(sysdate);

		if (StringUtils.isBlank(umGroupMem.getGroupMemCode()))
			umGroupMem.setGroupMemCode(getNo(null, "UmGroupMem", "umGroupMem", umGroupMem.getTenantCode()));
	}

	/**
	 * group获取当前最大code值
	 * 
	 * @return
	 */
	private int getGroupMemMaxCode() {
		// Falls back to 0 when the mapper throws.
		int maxcode = 0;
		try {
			maxcode = umGroupMemMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupMemMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * group默认修改值设置
	 * 
	 * @param umGroupMem
	 */
	private void setGroupMemUpdataDefault(UmGroupMem umGroupMem) {
		if (null == umGroupMem) {
			return;
		}
		// Only the modified time changes before a member update.
		umGroupMem.setGmtModified(getSysDate());
	}

	/**
	 * group保存
	 * 
	 * @param umGroupMem
	 */
	private void saveGroupMemModel(UmGroupMem umGroupMem) throws ApiException {
		// A null model is a no-op; mapper errors are wrapped with ".saveGroupMemModel.ex".
		if (null == umGroupMem) {
			return;
		}
		try {
			umGroupMemMapper.insert(umGroupMem);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupMemModel.ex", e);
		}
	}

	/**
	 * group批量保存
	 * 
	 * @param umGroupMemList
	 */
	private void  saveGroupMemBatchModel(List<UmGroupMem> umGroupMemList) throws ApiException {
		// A single batch insert; null or empty input skips it.
		if (null == umGroupMemList || umGroupMemList.isEmpty()) {
			return;
		}
		try {
			umGroupMemMapper.insertBatch(umGroupMemList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGroupMemBatchModel.ex", e);
		}
	}

	/**
	 * 通过groupMemId获取group
	 * 
	 * @param groupMemId
	 * @return
	 */
	private UmGroupMem getGroupMemModelById(Integer groupMemId) {
		// A null id or a failed read returns null.
		if (null == groupMemId) {
			return null;
		}
		try {
			return umGroupMemMapper.selectByPrimaryKey(groupMemId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupMemModelById", e);
			return null;
		}
	}
	/**通过code获取模型
	 * @param paramMap
	 * @return
	 */
	private UmGroupMem getGroupMemModelByCode(Map<String, Object> paramMap) {
		// Callers pass tenantCode and groupMemCode keys.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return umGroupMemMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGroupMemModelByCode", e);
			return null;
		}
	}
	
	
	/**通过code删除
	 * @param paramMap
	 */
	private void delGroupMemModelByCode(Map<String, Object> paramMap){
		// Exactly one member row must be deleted; otherwise ".delGroupMemModelByCode.num" is
		// thrown.
		if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			 num = umGroupMemMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGroupMemModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delGroupMemModelByCode.num");
		}
	}
	
	
	
	/**
	 * group删除
	 * 
	 * @param groupMemId
	 */
	private void deleteGroupMemModel(Integer groupMemId) throws ApiException {
		// Deleting by id must hit exactly one row.
		if (null == groupMemId) {
			return;
		}
		int num = 0;
		try {
			num = umGroupMemMapper.deleteByPrimaryKey(groupMemId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGroupMemModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteGroupMemModel.num");
		}
	}

	/**
	 * group修改
	 * 
	 * @param umGroupMem
	 */
	private void updateGroupMemModel(UmGroupMem umGroupMem) throws ApiException {
		if (null == umGroupMem) {
			return;
		}
		int num = 0;
		try {
			// Whole-row member update; anything other than one row throws
			// ".updateGroupMemModel.num".
			num = umGroupMemMapper.updateByPrimaryKey(umGroupMem);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGroupMemModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".updateGroupMemModel.num");
		}
	}

	/**
	 * group状态修改
	 * 
	 * @param groupMemId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupMemModel(Integer groupMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// Keys are groupMemId, dataState and oldDataState, with the caller's map overriding them.
		if (null == groupMemId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("groupMemId", groupMemId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupMemMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupMemModel.ex", e);
		}
		// Zero changed rows throws ".updateStateGroupMemModel.null".
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupMemModel.null");
		}
	}
	
	
	
	/**
	 * group状态修改
	 * 
	 * @param groupMemCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStateGroupMemModelByCode(String tenantCode,String groupMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// Only the member code is checked; the tenant code is passed as given.
		if (StringUtils.isBlank(groupMemCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupMemCode", groupMemCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = umGroupMemMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGroupMemModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateGroupMemModelByCode.null");
		}
	}
	

	/**
	 * domain转model
	 *
	 * @param umGroupMemDomain
	 * @param umGroupMem
	 * @return
	 */
	private UmGroupMem makeGroupMem(UmGroupMemDomain umGroupMemDomain, UmGroupMem umGroupMem) {
		// For updates the loaded row is overwritten from the domain; for creates a new model is
		// filled.
		if (null == umGroupMemDomain) {
			return null;
		}
		if (null == umGroupMem) {
			umGroupMem = new UmGroupMem();
		}
		try {
			BeanUtils.copyAllPropertys(umGroupMem, umGroupMemDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGroupMem", e);
			return null;
		}
		return umGroupMem;
	}

	/**
	 * model转domain
	 * 
	 * @param umGroupMem
	 * @return
	 */
	private UmGroupMemReDomain makeUmGroupMemReDomain(UmGroupMem umGroupMem) {
		if (null == umGroupMem) {
			return null;
		}
		UmGroupMemReDomain umGroupMemReDomain = new UmGroupMemReDomain();
		try {
			// Unlike the group and list converters, this one copies only non-null properties onto
			// the fresh return domain.
			BeanUtils.copyAllPropertysNotNull(umGroupMemReDomain, umGroupMem);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUmGroupMemReDomain", e);
			return null;
		}
		return umGroupMemReDomain;
	}

	/**
	 * 通过map查询group
	 * 
	 * @param paramMap
	 * @return
	 */
	private List<UmGroupMem> queryGroupMemModelPage(Map<String, Object> paramMap) {
		// Feeds both member paging and the member part of the group cache; failure gives null.
		try {
			return umGroupMemMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryGroupMemModel", e);
			return null;
		}
	}

	/**
	 * group数量统计
	 * 
	 * @param paramMap
	 * @return
	 */
	private int countGroupMem(Map<String, Object> paramMap) {
		// Returns 0 when the mapper throws.
		int count = 0;
		try {
			count = umGroupMemMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countGroupMem", e);
		}
		return count;
	}

	/**
	 * 创建groupmem模型
	 *
	 * @param umGroupMemDomain
	 * @return
	 */
	private UmGroupMem createUmGroupMem(UmGroupMemDomain umGroupMemDomain) {
		// Throws ".saveGroupMem.checkGroupMem" for a missing tenant code; the returned member is
		// unsaved.
		String errMsg = checkGroupMem(umGroupMemDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveGroupMem.checkGroupMem", errMsg);
		}
		UmGroupMem umGroupMem = makeGroupMem(umGroupMemDomain, null);
		setGroupMemDefault(umGroupMem);
		return umGroupMem;
	}
	
	/*此处为服务类公用方法*/

	@Override
	public String saveGroup(UmGroupDomain umGroupDomain) throws ApiException {
		// Returns the send record's userinfo code, which saveGroupRe sets to the group code, so a
		// caller normally gets the generated or supplied group code; if the send service returns
		// null, so does this.
		UmUsersend umUsersend=saveGroupRe(umGroupDomain);
		if(null==umUsersend){
			return null;
		}
		return umUsersend.getUserinfoCode();
	}
	@Override
	public UmUsersend saveGroupRe(UmGroupDomain umGroupDomain) throws ApiException {
		// The group is inserted first so its generated code exists before members and list rows
		// copy it. A null domain never gets past createUmGroup, because checkGroup reports it and
		// the check throws.
		UmGroup umGroup = createUmGroup(umGroupDomain);
		saveGroupModel(umGroup);
		if(ListUtil.isNotEmpty(umGroupDomain.getUmGroupMemDomainList())){
			// Member saves do not touch the cache themselves; the refresh at the end picks them
			// up.
			saveGropMemDomain(umGroupDomain.getUmGroupMemDomainList(),umGroup);
		}
		if(ListUtil.isNotEmpty(umGroupDomain.getUmGroupListDomainList())){
			// Each list entry saved here already refreshes the group entry and that user's entry,
			// so the refresh below repeats the group entry once members are in.
			saveGropListDomain(umGroupDomain.getUmGroupListDomainList(),umGroup);
		}
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		// The send record is typed "g-insert" and stores the group code in its userinfo-code
		// field.
		umUsersendDomain.setUsersendType("g-insert");
		umUsersendDomain.setUserinfoCode(umGroup.getGroupCode());
		umUsersendDomain.setTenantCode(umGroupDomain.getTenantCode());
		UmUsersend umUsersend = getUmUsersendService().saveSendUsersend(umUsersendDomain);
		updateGroupCache(umGroup.getGroupCode(),umGroup.getTenantCode());
		return umUsersend;
	}

	/**
	 * Copies the group's non-null properties onto each caller-supplied list domain before saving
	 * it, so shared fields such as the group code and tenant code come from the group and replace
	 * the entry's own non-null values. A copy exception is swallowed and the entry is saved as it
	 * stands.
	 */
	private void saveGropListDomain(List<UmGroupListDomain> umGroupListDomainList, UmGroup umGroup) {
		if(ListUtil.isEmpty(umGroupListDomainList)||null==umGroup){
			return ;
		}
		for(UmGroupListDomain domain:umGroupListDomainList){
			try{
				BeanUtils.copyAllPropertysNotNull(domain,umGroup);
			}catch (Exception e){}
			saveGroupList(domain);
		}
	}

	/**
	 * A fresh domain is built per member: the group's non-null values go in first, then the
	 * member's own non-null values over them, so member fields win and the caller's objects stay
	 * unchanged. For example, group code G1 plus a member with member code M gives a row for G1
	 * with code M.
	 */
	private void saveGropMemDomain(List<UmGroupMemDomain> umGroupMemDomainList, UmGroup umGroup) {
		if(ListUtil.isEmpty(umGroupMemDomainList)||null==umGroup){
			return ;
		}
		for(UmGroupMemDomain domain:umGroupMemDomainList){
			UmGroupMemDomain dom=new UmGroupMemDomain();
			try{
				BeanUtils.copyAllPropertysNotNull(dom,umGroup);
				BeanUtils.copyAllPropertysNotNull(dom,domain);
			}catch (Exception e){}
			saveGroupMem(dom);
		}
	}
	@Override
	public String saveGroupBatch(List<UmGroupDomain> umGroupDomainList) throws ApiException {
		if (null == umGroupDomainList || umGroupDomainList.isEmpty()) {
			return null;
		}
		String code="";
		String ten=null;
		String groupCode=null;
		for( UmGroupDomain umGroupDomain:umGroupDomainList){
			ten=umGroupDomain.getTenantCode();
			groupCode=umGroupDomain.getGroupCode();
			saveGroup(umGroupDomain);
		}
		// This extra refresh uses the tenant and the group code the last domain arrived with, not
		// a generated one.
		updateGroupCache( groupCode, ten);
		return code;
	}

	@Override
	public void updateGroupState(Integer groupId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Only the state row changes; no send record is written and no cache is refreshed.
		updateStateGroupModel(groupId, dataState, oldDataState, paramMap);
		
	}

	@Override
	public void updateGroupStateByCode(String tenantCode,String groupCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Same as the id variant: no send record and no cache refresh follow the state change.
		updateStateGroupModelByCode(tenantCode,groupCode, dataState, oldDataState, paramMap);
		
	}

	@Override
	public void updateGroup(UmGroupDomain umGroupDomain) throws ApiException {
		// Discards the send record that updateGroupRe returns.
		updateGroupRe(umGroupDomain);
	}
	@Override
	public UmUsersend updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException {
			// The domain must carry the group id of an existing row; the loaded row is overwritten
			// from the domain and updated by primary key before any child rows are touched.
			String errMsg = checkGroup(umGroupDomain);
			if (StringUtils.isNotBlank(errMsg)) {
				throw new ApiException(SYS_CODE + ".updateGroup.checkGroup", errMsg);
			}
			UmGroup oldUmGroup = getGroupModelById(umGroupDomain.getGroupId());
			if (null == oldUmGroup) {
				throw new ApiException(SYS_CODE + ".updateGroup.null", "数据为空");
			}
			UmGroup umGroup = makeGroup(umGroupDomain, oldUmGroup);
			setGroupUpdataDefault(umGroup);
			updateGroupModel(umGroup);
			// Member and list replacement failures are logged with the exception and rethrown,
			// so the caller sees the error.
			try {
				// Members and list rows are replaced only when the domain supplies a non-empty
				// list for them; a null or empty list leaves the existing rows as they are.
				updateGropMemDomain(umGroupDomain.getUmGroupMemDomainList(),umGroup);
				updateGropListDomain(umGroupDomain.getUmGroupListDomainList(),umGroup);
			}catch (Exception e){
				logger.error(SYS_CODE + ".updateGroupMemAndListModel.All", e);
				throw new ApiException(SYS_CODE + ".updateGroupMemAndListModel.All", e);
			}
			UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
			// The "g-update" record uses the group code from the incoming domain, while the cache
			// refresh below uses the code on the updated model.
			umUsersendDomain.setUsersendType("g-update");
			umUsersendDomain.setUserinfoCode(umGroupDomain.getGroupCode());
			umUsersendDomain.setTenantCode(umGroupDomain.getTenantCode());
			UmUsersend umUsersend = getUmUsersendService().saveSendUsersend(umUsersendDomain);
			updateGroupCache(umGroup.getGroupCode(),umGroup.getTenantCode());
			return umUsersend;
	}

	/**
	 * Replaces all list rows of the group. The old rows are read before the delete so that, after
	 * the new rows are saved, each former user's cached group map is rebuilt; users dropped from
	 * the group then lose it from their entry. Reading the old rows after the delete would miss
	 * them.
	 */
	private void updateGropListDomain(List<UmGroupListDomain> umGroupListDomainList, UmGroup umGroup) {
		if(ListUtil.isEmpty(umGroupListDomainList)||null==umGroup){
			return ;
		}
		Map<String,Object> map=getQueryParamMap("groupCode,tenantCode",new Object[]{umGroup.getGroupCode(),umGroup.getTenantCode()});
		List<UmGroupList> oldGroupListList=queryGroupListModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{umGroup.getTenantCode(),umGroup.getGroupCode()}));
		deleteGroupListByCodeModel(map);
		saveGropListDomain(umGroupListDomainList,umGroup);
		loadGroupList(oldGroupListList);
	}

	/**
	 * Unlike list rows, members have no per-user cache, so no old rows need to be read before the
	 * replacement.
	 */
	private void updateGropMemDomain(List<UmGroupMemDomain> umGroupMemDomainList, UmGroup umGroup) {
		if(ListUtil.isEmpty(umGroupMemDomainList)||null==umGroup){
			return ;
		}
		// Same replace-all as the list rows. Because deleteGroupMemByCodeModel throws on failure,
		// the re-insert does not run if the delete failed.
		Map<String,Object> map=getQueryParamMap("groupCode,tenantCode",new Object[]{umGroup.getGroupCode(),umGroup.getTenantCode()});
		deleteGroupMemByCodeModel(map);
		saveGropMemDomain(umGroupMemDomainList,umGroup);
	}

	@Override
	public UmGroup getGroup(Integer groupId) {
		return getGroupModelById(groupId);
	}

	@Override
	public void deleteGroup(Integer groupId) throws ApiException {
		deleteGroupRe(groupId);
	}
	/**
	 * The row is read before deletion because its group and tenant codes key the child deletes,
	 * the send record and the cache cleanup. Deleting the group must remove exactly one row.
	 */
	@Override
	public UmUsersend deleteGroupRe(Integer groupId) throws ApiException {
		UmGroup umGroup = getGroupModelById(groupId);
		deleteGroupModel(groupId);
		// Former list rows are captured before they are deleted, so the affected users' cached
		// maps can be rebuilt at the end.
		List<UmGroupList> oldGroupListList=queryGroupListModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{umGroup.getTenantCode(),umGroup.getGroupCode()}));
		try {
			deleteGroupMemByCodeModel(getQueryParamMap("groupCode,tenantCode", new Object[]{umGroup.getGroupCode(), umGroup.getTenantCode()}));
			deleteGroupListByCodeModel(getQueryParamMap("groupCode,tenantCode", new Object[]{umGroup.getGroupCode(), umGroup.getTenantCode()}));
		}catch (Exception e){
			// Child-delete failures are logged without the exception and the delete continues;
			// deleteGroupByCodeRe lets the same failures propagate instead.
			logger.error(SYS_CODE + ".deleteGroupMemAndListModel.All");
		}
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("g-delete");
		umUsersendDomain.setUserinfoCode(umGroup.getGroupCode());
		umUsersendDomain.setTenantCode(umGroup.getTenantCode());
		// The deleted group's JSON is stored in the send record, since the row no longer exists
		// once this record is processed.
		umUsersendDomain.setUsersendData(JsonUtil.buildNonDefaultBinder().toJson(umGroup));
		UmUsersend umUsersend = getUmUsersendService().saveSendUsersend(umUsersendDomain);
		// Removes both cache fields for the group, then rebuilds each former member user's map
		// without the deleted group.
		deleteGroupCache(umGroup.getGroupCode(),umGroup.getTenantCode());
		loadGroupList(oldGroupListList);
		return umUsersend;
	}

	@Override
	public QueryResult<UmGroup> queryGroupPage(Map<String, Object> paramMap) {
		List<UmGroup> umGroupList = queryGroupModelPage(paramMap);
		QueryResult<UmGroup> qr = new QueryResult<UmGroup>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countGroup(paramMap));
		qr.setPageTools(pt);
		qr.setList(umGroupList);
		return qr;
	}

	@Override
	public UmGroup getGroupByCode(String tenantCode,String groupCode) throws ApiException {
		// Looks a group up by tenant and group code; a mapper failure returns null rather than
		// throwing.
		Map<String, Object> map = new HashMap<String, Object>();		
		map.put("tenantCode", tenantCode);
		map.put("groupCode", groupCode);
		return getGroupModelByCode(map);
	}

	@Override
	public void deleteGroupByCode(String tenantCode,String groupCode) throws ApiException {
		// Discards the send record that deleteGroupByCodeRe returns.
		deleteGroupByCodeRe(tenantCode,groupCode);
	}

	@Override
	public UmUsersend deleteGroupByCodeRe(String tenantCode, String groupCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("groupCode", groupCode);
		UmGroup umGroup = getGroupModelByCode(map);
		if(null==umGroup){
			throw new ApiException(SYS_CODE + ".deleteGroupByCode.null","数据为空");
		}
		delGroupModelByCode(map);
		List<UmGroupList> oldGroupListList=queryGroupListModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{tenantCode,groupCode}));
		deleteGroupMemByCodeModel(map);
		deleteGroupListByCodeModel(map);
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("g-delete");
		umUsersendDomain.setUserinfoCode(umGroup.getGroupCode());
		umUsersendDomain.setTenantCode(umGroup.getTenantCode());
		umUsersendDomain.setUsersendData(JsonUtil.buildNonDefaultBinder().toJson(umGroup));
		UmUsersend umUsersend = getUmUsersendService().saveSendUsersend(umUsersendDomain);
		// Cache cleanup uses the codes passed in, which match the loaded group's codes because the
		// lookup used them.
		deleteGroupCache( groupCode, tenantCode);
		loadGroupList(oldGroupListList);
		return umUsersend;
	}

	@Override
	public String saveGroupList(UmGroupListDomain umGroupListDomain) throws ApiException {
		UmGroupList umGroupList = createUmGroupList(umGroupListDomain);
		saveGroupListModel(umGroupList);
		updateGroupCache(umGroupList.getGroupCode(),umGroupList.getTenantCode());
		updateGroupListCache(umGroupList);
		return umGroupList.getGroupListCode();
	}

	@Override
	public String saveGroupListBatch(List<UmGroupListDomain> umGroupListDomainList) throws ApiException {
		if (null == umGroupListDomainList || umGroupListDomainList.isEmpty()) {
			return null;
		}
		List<UmGroupList> umGroupListList = new ArrayList<UmGroupList>();
		UmGroupList umGroupList = null;
		String code="";
		for( UmGroupListDomain umGroupListDomain:umGroupListDomainList){
			 umGroupList = createUmGroupList(umGroupListDomain);
			code=umGroupList.getGroupListCode();
			umGroupListList.add(umGroupList);			
		}
		saveGroupListBatchModel(umGroupListList);
		// Both the group cache and the per-user cache are refreshed for every entry.
		for(UmGroupList umGroupList2:umGroupListList){
			updateGroupCache(umGroupList2.getGroupCode(),umGroupList2.getTenantCode());
			updateGroupListCache(umGroupList2);
		}
		return code;
	}

	@Override
	public void updateGroupListState(Integer groupListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Changes only the state; neither cache is refreshed.
		updateStateGroupListModel( groupListId,  dataState,  oldDataState,  paramMap) ;
		
	}

	@Override
	public void updateGroupListStateByCode(String tenantCode,String groupListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Changes only the state by code; neither cache is refreshed.
		updateStateGroupListModelByCode( tenantCode,groupListCode,  dataState,  oldDataState,  paramMap) ;
		
	}

	@Override
	public void updateGroupList(UmGroupListDomain umGroupListDomain) throws ApiException {
		// The domain must carry the id of an existing list row; that row is loaded, overwritten
		// from the domain and updated by primary key.
		String errMsg = checkGroupList(umGroupListDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateGroupList.checkGroupList", errMsg);
		}
		UmGroupList oldUmGroupList = getGroupListModelById(umGroupListDomain.getGroupListId());
		if (null == oldUmGroupList) {
			throw new ApiException(SYS_CODE + ".updateGroupList.null", "数据为空");
		}
		UmGroupList umGroupList = makeGroupList(umGroupListDomain, oldUmGroupList);
		setGroupListUpdataDefault(umGroupList);
		updateGroupListModel(umGroupList);
		// Caches are refreshed from the codes on the updated row; if the update changed the group
		// or user code, only the new codes' entries are rebuilt.
		updateGroupCache(umGroupList.getGroupCode(),umGroupList.getTenantCode());
		updateGroupListCache(umGroupList);
	}

	@Override
	public UmGroupList getGroupList(Integer groupListId) {
		return getGroupListModelById(groupListId);
	}

	@Override
	public void deleteGroupList(Integer groupListId) throws ApiException {
		// 删除前取出记录，以便刷新该用户的分组缓存
		UmGroupList umGroupList = getGroupListModelById(groupListId);
		// The delete must remove exactly one row, so a missing id throws before any cache work.
		deleteGroupListModel(groupListId);
		if(null!=umGroupList){
			updateGroupCache(umGroupList.getGroupCode(),umGroupList.getTenantCode());
		}
		// updateGroupListCache ignores null itself, so no extra guard is needed here.
		updateGroupListCache(umGroupList);
	}

	@Override
	public QueryResult<UmGroupList> queryGroupListPage(Map<String, Object> paramMap) {
		// A failed query gives a null list, while a failed count gives 0.
		List<UmGroupList> umGroupListList = queryGroupListModelPage(paramMap);
		QueryResult<UmGroupList> qr = new QueryResult<UmGroupList>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countGroupList(paramMap));
		qr.setPageTools(pt);
		qr.setList(umGroupListList);
		return qr;
	}

	@Override
	public UmGroupList getGroupListByCode(String tenantCode,String groupListCode) throws ApiException {
		// The lookup uses tenantCode and groupListCode keys; a mapper failure returns null.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupListCode", groupListCode);
		return getGroupListModelByCode(paramMap);
	}

	@Override
	public void deleteGroupListByCode(String tenantCode,String groupListCode) throws ApiException {
		// Deletes by code, with exactly one row required; unlike the delete by id, this refreshes
		// no cache.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupListCode", groupListCode);
		delGroupListModelByCode(paramMap);
	}

	@Override
	public String saveGroupMem(UmGroupMemDomain umGroupMemDomain) throws ApiException {
		UmGroupMem umGroupMem = createUmGroupMem(umGroupMemDomain);
		saveGroupMemModel(umGroupMem);
		return umGroupMem.getGroupMemCode();
	}

	@Override
	public String saveGroupMemBatch(List<UmGroupMemDomain> umGroupMemDomainList) throws ApiException {
		if (null == umGroupMemDomainList || umGroupMemDomainList.isEmpty()) {
			return null;
		}
		List<UmGroupMem> umGroupMemList = new ArrayList<UmGroupMem>();
		UmGroupMem umGroupMem = null;
		String code="";
		for( UmGroupMemDomain umGroupMemDomain:umGroupMemDomainList){
			 umGroupMem = createUmGroupMem(umGroupMemDomain);
			code=umGroupMem.getGroupMemCode();
			umGroupMemList.add(umGroupMem);			
		}
		saveGroupMemBatchModel(umGroupMemList);
		return code;
	}

	@Override
	public void updateGroupMemState(Integer groupMemId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Member state change with no cache refresh.
		updateStateGroupMemModel( groupMemId,  dataState,  oldDataState,  paramMap) ;
		
	}

	@Override
	public void updateGroupMemStateByCode(String tenantCode,String groupMemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Member state change by code with no cache refresh.
		updateStateGroupMemModelByCode(tenantCode, groupMemCode,  dataState,  oldDataState, paramMap);
		
	}

	@Override
	public void updateGroupMem(UmGroupMemDomain umGroupMemDomain) throws ApiException {
		String errMsg = checkGroupMem(umGroupMemDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateGroupMem.checkGroupMem", errMsg);
		}
		UmGroupMem oldUmGroupMem = getGroupMemModelById(umGroupMemDomain.getGroupMemId());
		if (null == oldUmGroupMem) {
			throw new ApiException(SYS_CODE + ".updateGroupMem.null", "数据为空");
		}
		UmGroupMem umGroupMem = makeGroupMem(umGroupMemDomain, oldUmGroupMem);
		setGroupMemUpdataDefault(umGroupMem);
		updateGroupMemModel(umGroupMem);
		
	}

	@Override
	public UmGroupMem getGroupMem(Integer groupMemId) {
		// Reads a member by id; a null id or a failed read gives null.
		return getGroupMemModelById(groupMemId);
	}

	@Override
	public void deleteGroupMem(Integer groupMemId) throws ApiException {
		// Exactly one member row must be deleted; the group cache is left as it was.
		deleteGroupMemModel(groupMemId);
		
	}

	@Override
	public QueryResult<UmGroupMem> queryGroupMemPage(Map<String, Object> paramMap) {
		// The list is null when the query fails, while the count falls back to 0; updateGroupCache
		// also reads members through this method.
		List<UmGroupMem> umGroupMemList = queryGroupMemModelPage(paramMap);
		QueryResult<UmGroupMem> qr = new QueryResult<UmGroupMem>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countGroupMem(paramMap));
		qr.setPageTools(pt);
		qr.setList(umGroupMemList);
		return qr;
	}


	@Override
	public UmGroupMem getGroupMemByCode(String tenantCode,String groupMemCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupMemCode", groupMemCode);
		return getGroupMemModelByCode(paramMap);
	}

	@Override
	public void deleteGroupMemByCode(String tenantCode,String groupMemCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("groupMemCode", groupMemCode);
		delGroupMemModelByCode(paramMap);
	}

	@Override
	public void removeGroupUser(String userInfoCode, String groupCode, String tenantCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userInfoCode);
		paramMap.put("groupCode", groupCode);
		paramMap.put("tenantCode", tenantCode);
		// The link must exist exactly once, or this throws before any cache change. The group's
		// entry is then rebuilt without the user.
		delByInfoCodeAndGroupCodeModel(userInfoCode,groupCode,tenantCode);
		updateGroupCache(groupCode,tenantCode);
		// updateGroupListCache reads only the userinfo code and tenant code, so this partly filled
		// row is enough to rebuild that user's group map.
		UmGroupList umGroupList=new UmGroupList();
		umGroupList.setUserinfoCode(userInfoCode);
		umGroupList.setTenantCode(tenantCode);
		updateGroupListCache(umGroupList);
	}

	/**
	 * Joins member codes with commas, e.g. codes A and B give "A,B". An empty or null list gives
	 * null, which callers turn into "".
	 */
	private String createListToStr(List<UmGroupMem> umGroupMemList){
		if(ListUtil.isEmpty(umGroupMemList)){
			return null;
		}
		String str="";
		for(UmGroupMem umGroupMem:umGroupMemList){
			if(StringUtils.isNotBlank(str)){
				str+=",";
			}
			str+=umGroupMem.getMemberScode();
		}
		return str;
	}

	/**
	 * Joins the userinfo codes of the list rows in the same way; no rows gives null.
	 */
	private String createGroupListListToStr(List<UmGroupList> umGroupListList){
		if(ListUtil.isEmpty(umGroupListList)){
			return null;
		}
		String str="";
		for(UmGroupList umGroupList:umGroupListList){
			if(StringUtils.isNotBlank(str)){
				str+=",";
			}
			str+=umGroupList.getUserinfoCode();
		}
		return str;
	}

	/**
	 * Standalone entry point; it only fills a local map and touches no field of the service.
	 */
	public static void main(String[] args){
		Map<String,String>memberMap=new ConcurrentHashMap<>();
	memberMap.put("1","");
	}

	@Override
	public void queryGroupLoadCache() {
		// Full rebuild: reads every group, because a null map is passed to the query. When no
		// groups come back, or the query fails, the whole versioned map is deleted instead of
		// written.
		List<UmGroup> umGroupList=queryGroupModelPage(null);
		if(ListUtil.isEmpty(umGroupList)){
			DisUtil.delVer(cachekey);
			logger.info("UmGroupService.queryGroupLoadCache","===========del-end==========");
			return ;
		}
		// ConcurrentHashMap rejects null values, which is why blank joined strings are turned into
		// "" below before each put.
		Map<String,String> memberMap=new ConcurrentHashMap<String,String>();

		for(UmGroup umGroup:umGroupList){
			List<UmGroupMem> umGroupMemList=queryGroupMemModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{umGroup.getTenantCode(),umGroup.getGroupCode()}));
			List<UmGroupList> umGroupListList=queryGroupListModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{umGroup.getTenantCode(),umGroup.getGroupCode()}));
			// Each list row rebuilds its user's entry, so a user who belongs to several groups is
			// rebuilt once per group.
			loadGroupList(umGroupListList);
			String groupMemListStr=createListToStr(umGroupMemList);
			String groupListListToStr=createGroupListListToStr(umGroupListList);
			if(StringUtils.isBlank(groupListListToStr)){
				groupListListToStr="";
			}
			memberMap.put("groupList-"+umGroup.getGroupCode()+"-"+umGroup.getTenantCode(),groupListListToStr);
			if(StringUtils.isBlank(groupMemListStr)){
				groupMemListStr="";
			}
			memberMap.put("groupMem-"+umGroup.getGroupCode()+"-"+umGroup.getTenantCode(),groupMemListStr);
		}
		// The whole map is written in one call at the end, so the cache is replaced only after
		// every group has been read.
		DisUtil.setMapVer(cachekey,memberMap);
	}

	/**
	 * Prefix of the per-user keys, e.g. "UmGroupList-userinfo-U1-T1" for user U1 in tenant T1;
	 * each value is a JSON object of group code to group name.
	 */
	private String cacheuserinfokey="UmGroupList-userinfo";
	private void loadGroupList(List<UmGroupList> umGroupListList) {
		if(ListUtil.isEmpty(umGroupListList)){
			return ;
		}
		for(UmGroupList umGroupList:umGroupListList){
			updateGroupListCache(umGroupList);
		}
	}
	@Override
	public Map<String,Object> getUserinfoMap(String userinfoCode,String tenantCode){
		if(StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		return DisUtil.getMapJson(cacheuserinfokey+"-"+userinfoCode+"-"+tenantCode,String.class,Object.class);
	}
	/**
	 * Removes the member field and the userinfo field of the group in two separate calls; the rest
	 * of the versioned map stays.
	 */
	private void deleteGroupCache(String groupCode,String tenantCode){
		String memberKey=null;
		memberKey="groupMem-"+groupCode+"-"+tenantCode;
		DisUtil.delMap(cachekey,new String[]{memberKey});
		memberKey="groupList-"+groupCode+"-"+tenantCode;
		DisUtil.delMap(cachekey,new String[]{memberKey});
	}
	/**
	 * Rebuilds the user's whole entry from the database rather than patching it. An empty result
	 * still writes an empty map, so groups the user left do not linger in the cache. If two rows
	 * share a group code, the later row's name wins.
	 */
	private void updateGroupListCache(UmGroupList umGroupList){
		if(null==umGroupList){
			return ;
		}
		// The "order" flag set to true is passed to the mapper's query along with the user and
		// tenant codes.
		List<UmGroupList> qmem=queryGroupListModelPage(getQueryMapParam("userinfoCode,tenantCode,order",new Object[]{umGroupList.getUserinfoCode(),umGroupList.getTenantCode(),true}));
		Map<String,Object> groupMap=new HashMap<>();
		if(ListUtil.isNotEmpty(qmem)) {
			for(UmGroupList groupListItem:qmem){
				groupMap.put(groupListItem.getGroupCode(),groupListItem.getGroupName());
			}
		}
		DisUtil.set(cacheuserinfokey+"-"+umGroupList.getUserinfoCode()+"-"+umGroupList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(groupMap));
	}
	private void updateGroupCache(String groupCode,String tenantCode){
		// Members are read through queryGroupMemPage, which also runs a count, and only its list
		// is used. A null list joins to null, which becomes "" before the write.
		List<UmGroupMem> umGroupMemList=queryGroupMemPage(getQueryMapParam("tenantCode,groupCode",new Object[]{tenantCode,groupCode})).getList();
		List<UmGroupList> umGroupListList=queryGroupListModelPage(getQueryMapParam("tenantCode,groupCode",new Object[]{tenantCode,groupCode}));
		String groupMemListStr=createListToStr(umGroupMemList);
		String groupListListToStr=createGroupListListToStr(umGroupListList);
		if(StringUtils.isBlank(groupListListToStr)){
			groupListListToStr="";
		}
		// Each field is written on its own, so other groups' fields in the versioned map are left
		// as they are.
		DisUtil.setMapVer(cachekey,"groupList-"+groupCode+"-"+tenantCode,groupListListToStr);
		if(StringUtils.isBlank(groupMemListStr)){
			groupMemListStr="";
		}
		DisUtil.setMapVer(cachekey,"groupMem-"+groupCode+"-"+tenantCode,groupMemListStr);
	}

	@Override
	public String sendSaveGroup(UmGroupDomain umGroupDomain) {
		// A null domain is logged and gives null before anything is written.
		if(null==umGroupDomain){
			logger.error(SYS_CODE + ".sendSaveGroup.umGroupDomain.null");
			return null;
		}
		// The group and its members are saved before the list entries are checked; with no list
		// entries the method returns null at that point, with no send record and no cache refresh.
		UmGroup umGroup = createUmGroup(umGroupDomain);
		saveGroupModel(umGroup);
		if(ListUtil.isNotEmpty(umGroupDomain.getUmGroupMemDomainList())){
			saveGropMemDomain(umGroupDomain.getUmGroupMemDomainList(),umGroup);
		}
		if(ListUtil.isEmpty(umGroupDomain.getUmGroupListDomainList())){
			return null;
		}
		// When the first list entry already carries a group code, this group's code is cleared.
		// saveGropListDomain then copies the group onto each entry, so the entries keep their own
		// group code. The later cache refresh and the return value use the first entry's code then.
		String groupCode=umGroup.getGroupCode();
		if(StringUtils.isNotBlank(umGroupDomain.getUmGroupListDomainList().get(0).getGroupCode())){
			groupCode=umGroupDomain.getUmGroupListDomainList().get(0).getGroupCode();
			umGroup.setGroupCode(null);
		}
		// Only one send record is made, typed "group" and carrying the domain's member code rather
		// than a group code.
		List<UmUsersend> umUsersendList=new ArrayList<>();
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		saveGropListDomain(umGroupDomain.getUmGroupListDomainList(),umGroup);
		umUsersendDomain.setUsersendType("group");
		umUsersendDomain.setUserinfoCode(umGroupDomain.getMemberCode());
		umUsersendDomain.setTenantCode(umGroupDomain.getTenantCode());
		UmUsersend umUsersend = getUmUsersendService().saveSendUsersend(umUsersendDomain);
		umUsersendList.add(umUsersend);
		// The send record is wrapped in a new EsEnginePutThread and handed to the pool of the
		// engine service that UmUsersendServiceImpl exposes statically.
		UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
		// The group's cache entry is rebuilt under groupCode, which is also returned: the first
		// list entry's code when it carried one, otherwise this group's own code.
		updateGroupCache(groupCode,umGroup.getTenantCode());
		return groupCode;
	}

}
