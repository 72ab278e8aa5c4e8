/*
 * Stores operation-permission rows through a mapper; the save, get, update and delete methods pass
 * straight through to it. The main logic works out a user's effective menu permissions. It loads
 * operator-type rows for the user code and, when a role code is given, role-type rows for that
 * role, then merges them. Operator rows decide for their own menus: a row in the role state defers
 * to the matching role row. Role rows in the ON state then add their remaining menus. The result
 * maps "appmanageIcode-menuCode" keys to the menu code.
 */
package com.talvibex.laser.service.mpermis.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.MpermisConstants;
import com.talvibex.laser.service.mpermis.dao.MpMopPermissionMapper;
import com.talvibex.laser.service.mpermis.model.MpMopPermission;
import com.talvibex.laser.service.mpermis.service.MopPermissionService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MopPermissionServiceImpl extends BaseServiceImpl implements MopPermissionService {

	public static final String SYS_CODE = "mp.MPERMIS.MopPermissionServiceImpl";

	private MpMopPermissionMapper mpMopPermissionMapper;

	public MpMopPermissionMapper getMpMopPermissionMapper() {
		return mpMopPermissionMapper;
	}

	public void setMpMopPermissionMapper(MpMopPermissionMapper mpMopPermissionMapper) {
		this.mpMopPermissionMapper = mpMopPermissionMapper;
	}

	/**
	 * 保存记录
	 * 
	 * @param mpMopPermission
	 */
	@Override
	public void saveMopPermission(MpMopPermission mpMopPermission) {
		mpMopPermissionMapper.insert(mpMopPermission);
	}

	/**
	 * 查询Model
	 * 
	 * @param parammap
	 * @return
	 */
	private List<MpMopPermission> queryMopPermission(Map<String, Object> parammap) {
		try {
			List<MpMopPermission> list = mpMopPermissionMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("", e);
		}
		return null;
	}

	/**
	 * pkId查询
	 * 
	 * @param mopPermissionId
	 * @return
	 */
	@Override
	public MpMopPermission getMopPermission(Integer mopPermissionId) {
		return mpMopPermissionMapper.selectByPrimaryKey(mopPermissionId);
	}

	/**
	 * pkId更新
	 * 
	 * @param mpMopPermission
	 */
	@Override
	public void updateMopPermission(MpMopPermission mpMopPermission) {
		mpMopPermissionMapper.updateByPrimaryKey(mpMopPermission);
	}

	@Override
	public List<MpMopPermission> queryMpMopPermission(Map<String, Object> map) {

		return queryMopPermission(map);
	}

	@Override
	public void deleteMopPermission(Integer mopPermissionId) {
		mpMopPermissionMapper.deleteByPrimaryKey(mopPermissionId);
	}

	@Override
	public Map<String, String> queryMuserPermission(String appmanageIcode, String roleCode, String userCode) {

		List<MpMopPermission> muserPermisList = null;
		try {
			// Both queries filter on permission type and permission code, here the operator type
			// and the user code.
			muserPermisList = mpMopPermissionMapper.query(getQueryParamMap(
					"opPermissionType,opPermissionCode",
					new Object[] { MpermisConstants.PERMIS_TYPE_OPER, userCode }));
		} catch (Exception e) {
			// A failure loading operator rows is logged and rethrown;
			// a failure loading role rows is not caught.
			this.logger.error(SYS_CODE + ".queryMuserPermission", e);
			throw new RuntimeException(e);
		}
		List<MpMopPermission> rolePermisList = null;
		// With a blank role code, rolePermisList stays null and only operator rows can grant
		// menus.
		if(StringUtils.isNotBlank(roleCode)){
		    rolePermisList= mpMopPermissionMapper
				.query(getQueryParamMap("opPermissionType,opPermissionCode",
						new Object[] { MpermisConstants.PERMIS_TYPE_ROLE,roleCode }));
		}

		return setMuserPermis(muserPermisList, rolePermisList);
	}

	private Map<String, String> setMuserPermis(List<MpMopPermission> muserPermisList,
			List<MpMopPermission> rolePermisList) {
		Map<String, String> map = new HashMap<String, String>();

		// 操作员菜单权限不为空时,结合角色权限判断
		if (null != muserPermisList && !muserPermisList.isEmpty()) {
			// 把角色权限保存成MAp
			Map<String, MpMopPermission> roleMap = getRoleMap(rolePermisList);

			// setMuserPermission changes the state of the role rows it matches, and these are the
			// same objects the role loop below reads.
			setMuserPermission(map, muserPermisList, roleMap);
		}

		// 添加操作员菜单里没有但是角色包含的权限
		if (null != rolePermisList && !rolePermisList.isEmpty()) {
			for (MpMopPermission mod : rolePermisList) {
				// A role row with no state is treated as being in the role state, which is not ON,
				// so it adds nothing here.
				if (null == mod.getOpPermissionState()) {
					mod.setOpPermissionState(MpermisConstants.MUSER_STATE_ROLE);
				}
				// Role rows matched by an operator row now carry that operator's state, so an
				// operator override decides whether the role adds the menu.
				if (MpermisConstants.MUSER_STATE_ON.equals(mod.getOpPermissionState())) {
					if (StringUtils.isBlank(map.get(mod.getPermissionCode()))) {
						// Example: application "A1" and menu "M7" give the entry "A1-M7" -> "M7".
						map.put(mod.getAppmanageIcode() + "-" + mod.getMenuCode(), mod.getMenuCode());
					}
				}
			}
		}

		return map;
	}

	private Map<String, MpMopPermission> getRoleMap(List<MpMopPermission> roleList) {
		Map<String, MpMopPermission> roleMap = new HashMap<String, MpMopPermission>();
		if (null != roleList && !roleList.isEmpty()) {
			for (MpMopPermission mopPermission : roleList) {
				roleMap.put(mopPermission.getMenuCode(), mopPermission);
			}
		}
		return roleMap;
	}

	private void setMuserPermission(Map<String, String> map, List<MpMopPermission> muserPermisList,
			Map<String, MpMopPermission> roleMap) {
		MpMopPermission roleMod = null;
		for (MpMopPermission mod : muserPermisList) {
			if (null != roleMap) {
				// roleMod is never reset, so a row with no match keeps the previous row's role entry.
				roleMod = roleMap.get(mod.getMenuCode());
			}
			if (null == mod.getOpPermissionState()) {
				mod.setOpPermissionState(MpermisConstants.MUSER_STATE_ROLE);
			}
			// An operator row in the role state is granted only if its matching role row is ON;
			// otherwise only an operator row whose own state is ON is granted.
			if (null != roleMod && MpermisConstants.MUSER_STATE_ROLE.equals(mod.getOpPermissionState())
					&& MpermisConstants.MUSER_STATE_ON.equals(roleMod.getOpPermissionState())) {
				map.put(mod.getAppmanageIcode() + "-" + mod.getMenuCode(), mod.getMenuCode());
			} else if (MpermisConstants.MUSER_STATE_ON.equals(mod.getOpPermissionState())) {
				map.put(mod.getAppmanageIcode() + "-" + mod.getMenuCode(), mod.getMenuCode());
			}
			if (null != roleMod) {
				// The operator's state is copied into the shared role row so the role loop in
				// setMuserPermis sees the operator's decision.
				roleMod.setOpPermissionState(mod.getOpPermissionState());
			}
		}
	}

	@Override
	public void saveMopPermission(List<MpMopPermission> mpMopPermissionList) {
		// Each row goes through the single-record save; a mapper exception partway stops the loop,
		// and the earlier rows have already been passed to the mapper.
		if (mpMopPermissionList == null || mpMopPermissionList.isEmpty()) {
			return;
		}
		for (MpMopPermission mmd : mpMopPermissionList) {
			saveMopPermission(mmd);
		}
	}

	@Override
	public void updateMopPermission(List<MpMopPermission> mpMopPermissionList) {
		if (mpMopPermissionList == null || mpMopPermissionList.isEmpty()) {
			return;
		}
		// Rows are updated one by one by primary key through the single-record method.
		for (MpMopPermission mmd : mpMopPermissionList) {
			updateMopPermission(mmd);
		}
	}

	@Override
	public QueryResult<MpMopPermission> queryMpMopPermissionPage(Map<String, Object> map) {
		List<MpMopPermission> mopPermissionList = queryMopPermission(map);
		QueryResult<MpMopPermission> queryResult = new QueryResult<MpMopPermission>();
		PageTools pageTools = new PageTools();
		// The list and the count use the same map; a failed count is logged and reported as 0
		// records.
		pageTools.setRecordCount(countMopPermission(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(mopPermissionList);
		return queryResult;
	}

	private int countMopPermission(Map<String, Object> map) {
		int i = 0;
		try {
			i = mpMopPermissionMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMopPermission", e);
		}
		return i;
	}
}
