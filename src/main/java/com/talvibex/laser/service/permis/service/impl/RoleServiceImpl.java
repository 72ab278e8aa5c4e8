/*
 * Manages role records: creating, updating, deleting, changing state, paged and plain queries, and
 * finding the roles tied to a tenant's role-permission grants. Writes go through UpRoleMapper, and
 * each successful insert, update or delete then publishes the role as JSON through an internal
 * "evm.emEngineService.send" call; a failure there is only logged and does not undo the write.
 * Save and update share one pipeline: copy the bean onto the model, check roleName, fill defaults,
 * then persist. setUpRoleMapper must be called before any other method.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpRoleMapper;
import com.talvibex.laser.service.permis.domain.TmRolePermissionDomain;
import com.talvibex.laser.service.permis.domain.UpRoleDomainBean;
import com.talvibex.laser.service.permis.model.UpRole;
import com.talvibex.laser.service.permis.service.RoleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleServiceImpl extends BaseServiceImpl implements  RoleService {
	/**
	 * Prefix for every error code raised here and for most log keys.
	 */
	public static final String SYS_CODE = "up.PERMIS.RoleServiceImpl";
	private UpRoleMapper upRoleMapper;

	public UpRoleMapper getUpRoleMapper() {
		return upRoleMapper;
	}

	public void setUpRoleMapper(UpRoleMapper upRoleMapper) {
		this.upRoleMapper = upRoleMapper;
	}

	@Override
	public String saveRole(UpRoleDomainBean upRoledomainbean) throws ApiException {
		UpRole upRole = new UpRole();
		upRole = makeModel(upRole, upRoledomainbean);
		String msg = check(upRole);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveRole.check", msg);
		}
		setInsertDefaultValue(upRole);
		insertRole(upRole);
		try{
			sendMsg("insert", upRole);
		}catch (Exception e){
			logger.error(SYS_CODE+"saveRole.e"+ JsonUtil.buildNonDefaultBinder().toJson(e));
		}
		return upRole.getRoleCode();
	}
	/**
	 * Builds a nested payload: the role is serialized to JSON, wrapped in a channel map with type,
	 * direction (insert, update or delete), opcode and tenant, and that map is serialized again as
	 * the single emChannelSendDomain parameter.
	 */
	private void sendMsg(String dir,UpRole upRole){
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		Map<String, Object> p = new HashMap<String, Object>();

		p.put("channelsendType", "upRole");
		p.put("channelsendDir",dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(upRole));
		p.put("channelsendOpcode", "role");
		p.put("tenantCode", upRole.getTenantCode());

		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));

		internalInvoke("evm.emEngineService.send", paramsMap);
	}

	/**
	 * Returns null for a null bean, which check then turns into an error. Passing the stored row
	 * lets updateRole apply the bean on top of the loaded record.
	 */
	private UpRole makeModel(UpRole upRole, UpRoleDomainBean upRoledbclass) {
		if (upRoledbclass == null)
			return null;
		// model初始化
		if (upRole == null) {
			upRole = new UpRole();
		}
		try {

			BeanUtils.copyAllPropertys(upRole, upRoledbclass);
		} catch (Exception e) {
		}
		return upRole;
	}

	/**
	 * An empty string means valid; any other text is the message the caller throws with.
	 */
	private String check(UpRole upRole) {
		if (null == upRole) {
			return "参数为空";
		}
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isBlank(upRole.getRoleName())) {
			sb.append("RoleName为空;");
		}
		return sb.toString();
	}

	/**
	 * Fills only null or blank fields, so caller values win: dataState becomes 0 and gmtCreate the
	 * database time. A blank roleCode gets a number from getNo keyed on "UpRole" and the role's
	 * tenant.
	 */
	private void setInsertDefaultValue(UpRole upRole) {
		if (null == upRole) {
			return;
		}
		if (null == upRole.getDataState()) {
			upRole.setDataState(0);
		}
		if (null == upRole.getGmtCreate()) {
			upRole.setGmtCreate(getSysDate());
		}
		if(StringUtils.isBlank(upRole.getRoleCode())){
			getMaxcode();
			upRole.setRoleCode( this.getNo(null, "UpRole", "UpRole", upRole.getTenantCode()));
		}

	}

	/**
	 * Returns 0 when the mapper call fails.
	 */
	private int getMaxcode() {
		int i = 0;
		try {
			i = upRoleMapper.getMaxCode();
		} catch (Exception e) {

		}
		return i;
	}

	/**
	 * Takes the time from the database, not the JVM clock; on failure it logs and returns null, so
	 * the date field stays null.
	 */
	private Date getSysDate() {
		try {
			return upRoleMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Wraps any mapper failure in an ApiException, so saveRole stops before a message is sent.
	 */
	private void insertRole(UpRole upRole) throws ApiException {
		try {
			upRoleMapper.insert(upRole);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".insertRole", "", e);
		}
	}

	private List<UpRole> queryRole(Map<String, Object> parammap) {
		try {
			return upRoleMapper.query(parammap);
		} catch (Exception e) {
			logger.error("",e);
			// A failed query is logged and raised to the caller.
			throw new ApiException(SYS_CODE + ".queryRole", "", e);
		}
	}

	@Override
	public UpRole getRole(Integer roleId) {
		// Returns null when no row has this id.
		return upRoleMapper.selectByPrimaryKey(roleId);
	}

	@Override
	public void updateRole(UpRoleDomainBean upRoledomainbean) throws ApiException {
		// Loads the stored row first; an unknown id raises an ApiException instead of inserting.
		UpRole upRole = getRole(upRoledomainbean.getRoleId());
		if (upRole == null) {
			throw new ApiException(SYS_CODE + ".upRole.exsit", "记录不存在");
		}
		upRole = makeModel(upRole, upRoledomainbean);
		String msg = check(upRole);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRole.check", msg);
		}
		setUpdateDefaultValue(upRole);
		// Writes the whole row by its primary key.
		updateMqService(upRole);
		try{
			sendMsg("update", upRole);
		}catch (Exception e){
			logger.error(SYS_CODE+"updateRole.e"+ JsonUtil.buildNonDefaultBinder().toJson(e));
		}
		return;
	}

	/**
	 * Unlike the insert defaults, gmtCreate and roleCode keep their loaded values.
	 */
	private void setUpdateDefaultValue(UpRole upRole) {
		if (null == upRole) {
			return;
		}
		if (null == upRole.getDataState()) {
			upRole.setDataState(0);
		}
		// gmtModified is refreshed on every update.
		upRole.setGmtModified(getSysDate());
	}

	private void updateMqService(UpRole upRole) throws ApiException {
		try {
			upRoleMapper.updateByPrimaryKey(upRole);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMqService", "", e);
		}
	}

	@Override
	public QueryResult<UpRole> queryUpRoleList(Map<String, Object> map) {
		// The list and the count are two separate queries on the same map. A failed count yields
		// 0, while a failed list query throws. Only recordCount is set on PageTools.
		List<UpRole> UpRoleList = queryRole(map);
		QueryResult<UpRole> queryResult = new QueryResult<UpRole>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRoleList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(UpRoleList);
		return queryResult;

	}

	@Override
	public List<UpRole> queryUpRoleInfo(Map<String, Object> map) {
		List<UpRole> UpRoleList = queryRole(map);
		return UpRoleList;
	}

	private int countRoleList(Map<String, Object> map) {
		int i = 0;
		try {
			i = upRoleMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRoleList", e);
		}
		return i;
	}

	@Override
	public void deleteRole(Integer roleId) {
		// An unknown id is a silent no-op. The row is read before deletion so the message can
		// carry the removed role's data.
		UpRole upRole = getRole(roleId);
		if(null==upRole){
			return;
		}
		upRoleMapper.deleteByPrimaryKey(roleId);
		try{
			sendMsg("delete", upRole);
		}catch (Exception e){
			logger.error(SYS_CODE+"updateRole.e"+ JsonUtil.buildNonDefaultBinder().toJson(e));
		}
	}

	@Override
	public void updateRoleState(Integer roleId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateRole(roleId, dataState, oldDataState);
	}

	private void updateStateRole(Integer roleId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or a null target state makes the call a silent no-op.
		if (null == roleId || null == dataState) {
			 return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("roleId", roleId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = upRoleMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE + ".updateStateMqserver.ex");
		}
		// Zero affected rows means the mapper matched nothing for this map, and it is raised as an
		// error.
		if (i <= 0) {
			 throw new ApiException(SYS_CODE + ".updateStateMqserver.null");
		}
		 return;
	}

	/**
	 * 根据租户码查询角色信息
	 * @param tenantCode 租户码
	 * @return List<UpRole>
	 */
	@Override
	public List<UpRole> queryPermissionRole(String tenantCode) {
		// Returns null rather than an empty list when the tenant has no grants or the remote query
		// fails.
		List<TmRolePermissionDomain> rolePermissionList = queryPermissionByTenantCode(tenantCode);
		if(rolePermissionList == null || rolePermissionList.isEmpty()){
			return null;
		}
		List<String> roleCodeList = new ArrayList<>();
		List<String> appcCodeList = new ArrayList<>();
		for (TmRolePermissionDomain tmRolePermissionDomain : rolePermissionList) {
			String roleCode = tmRolePermissionDomain.getRoleCode();
			String appCode = tmRolePermissionDomain.getAppmanageIcode();
			if(StringUtils.isNotBlank(roleCode)){
				roleCodeList.add(roleCode);
			}
			if(StringUtils.isNotBlank(appCode)){
				appcCodeList.add(appCode);
			}
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", "1");
		// Role codes take precedence, and app codes filter only when no grant has a role code. For
		// example, grants (R1, A1) and (blank, A2) query by roleCodes [R1] alone, while a single
		// grant (blank, A1) queries by appmanageIcodes [A1]. Duplicates are passed through as
		// collected.
		if(!roleCodeList.isEmpty()){
			map.put("roleCodes", roleCodeList);
		}else {
			map.put("appmanageIcodes", appcCodeList);
		}
		List<UpRole> roleList = this.queryUpRoleInfo(map);
		return roleList;
	}

	/**
	 * 角色权限
	 * @param tenantCode 租户码
	 * @return List<TmRolePermissionDomain>
	 */
	public List<TmRolePermissionDomain> queryPermissionByTenantCode(String tenantCode){
		// Calls the remote "tm.rolePermission.queryRolePermissionPage" service with the tenant and
		// dataState 1, serialized as JSON under the key "map". Any exception is logged and becomes
		// null.
		try {
			Map<String, Object> paramMap = new HashMap<>();
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode",tenantCode);
			map.put("dataState","1");
			paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			QueryResult queryResult = this.sendReSupObject("tm.rolePermission.queryRolePermissionPage", paramMap, TmRolePermissionDomain.class);
			if(queryResult == null){
				return null;
			}
			return queryResult.getList();
		}catch(Exception e){
			this.logger.error("up.PERMIS.RoleServiceImpl.queryPermissionByTenantCode", e);
			return null;
		}
	}
}
