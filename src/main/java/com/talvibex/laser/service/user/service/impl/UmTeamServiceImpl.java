/*
 * Implements the team service on top of `UmTeamMapper`: it covers team create, read, update,
 * delete and state changes, plus several read-only queries that assemble team, member and role
 * data into maps. Each mapper call sits in a small private wrapper that either wraps the failure
 * in an `ApiException` or logs it and returns null or 0. Saving runs `checkTeam`, then `makeTeam`
 * (copying the domain onto a model), then `setTeamDefault`, then the insert. Updating loads the
 * stored row first and copies the domain over it. The mapper, relation service and group service
 * are injected through setters and must be set before any method that uses them runs.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.UserConstants;
import com.talvibex.laser.service.user.dao.UmTeamMapper;
import com.talvibex.laser.service.user.domain.UmTeamDomain;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmTeam;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmRelationService;
import com.talvibex.laser.service.user.service.UmTeamService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UmTeamServiceImpl extends BaseServiceImpl implements UmTeamService{
	
	/**
	 * Prefix for every log message and `ApiException` code in this class; the method name and a
	 * suffix such as ".ex", ".num" or ".null" are appended to it.
	 */
	public static final String SYS_CODE = "um.USER.UmTeamServiceImpl";
	/**
	 * Key used to read and write the role name in the untyped row maps handled by
	 * `queryTeamTypeInfo` and `getRoleType`.
	 */
	private static final String roleNameKey = "roleName";
	/**
	 * Key for the role code in the same row maps; `getRoleType` and the grouping loops compare on
	 * it.
	 */
	private static final String roleCodeKey = "roleCode";
	
	public void setUmTeamMapper(UmTeamMapper umTeamMapper) {
		this.umTeamMapper = umTeamMapper;
	}
	
	public void setUmRelationService(UmRelationService umRelationService){
		this.umRelationService = umRelationService;
	}
	
	public void setUmGroupService(UmGroupService umGroupService) {
		this.umGroupService = umGroupService;
	}
	private UmTeamMapper umTeamMapper;
	
	private UmRelationService umRelationService;
	
	private UmGroupService umGroupService;
	
	/**
	 * Takes the current time from the database rather than the JVM clock. On failure it logs and
	 * returns null, so the create and modified times set from it can end up null.
	 */
	private Date getSysDate(){
		try{
			return umTeamMapper.selectSysDate();
		}
		catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns a non-blank message to reject the input, and the callers turn that message into an
	 * `ApiException`. Only a null domain is rejected here.
	 */
	private String checkTeam(UmTeamDomain umTeamDomain) {
		if (null == umTeamDomain) {
			return "参数为空";
		}
		String msg="";
		return msg;
	}

	/**
	 * Fills in defaults only where values are missing: data state 0, creation time and a UUID team
	 * code. The modified time is always overwritten. It runs after `makeTeam` and before the
	 * insert, so `saveTeam` returns the generated code when none was supplied.
	 */
	private void setTeamDefault(UmTeam umTeam) {
		if (null == umTeam) {
			return;
		}
		if(null==umTeam.getDataState()){
			umTeam.setDataState(0);
		}
		if(null==umTeam.getGmtCreate()){
			umTeam.setGmtCreate(this.getSysDate());
		}
		umTeam.setGmtModified(this.getSysDate());
		
		if(StringUtils.isBlank(umTeam.getTeamCode())){
			umTeam.setTeamCode(createUUIDString());
		}
	}

	/**
	 * Returns 0 when the query fails; the error is only logged, so the result cannot tell a
	 * failure apart from an empty table.
	 */
	private int getTeamMaxCode() {
		int code = 0;
		try {
			code = umTeamMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only the modified time is refreshed; the creation time and data state come from
	 * the loaded row or the domain.
	 */
	private void setTeamUpdataDefault(UmTeam umTeam) {
		if (null == umTeam) {
			return;
		}
		umTeam.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped silently. Any mapper failure is wrapped with the cause and rethrown.
	 */
	private void saveTeamModel(UmTeam umTeam) throws ApiException {
		if (null == umTeam) {
			return;
		}
		try {
			umTeamMapper.insert(umTeam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveTeamModel.ex", e);
		}
	}

	/**
	 * A null id returns null without touching the database. A query failure is logged and rethrown
	 * rather than treated as "not found".
	 */
	private UmTeam getTeamModelById(Integer teamId) {
		if (null == teamId) {
			return null;
		}
		try {
			return umTeamMapper.selectByPrimaryKey(teamId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamModelById", e);
			throw new ApiException(SYS_CODE + ".getTeamModelById.ex", e);
		}
	}
	
	/**
	 * A null or empty map returns null. A query failure is also logged and turned into null, so
	 * callers cannot tell a missing team from an error.
	 */
	public UmTeam getTeamModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return umTeamMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by the code criteria in the map. Exactly one affected row is required.
	 */
	public void delTeamModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try {
			i = umTeamMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delTeamModelByCode.ex", e);
		}
		// Zero rows, or more than one matched row, raises the ".num" error after the delete
		// statement has already run.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delTeamModelByCode.num");
		}
	}

	/**
	 * Deletes by primary key with the same rule: the affected-row count must be exactly 1,
	 * otherwise ".num" is thrown.
	 */
	private void deleteTeamModel(Integer teamId) throws ApiException {
		if (null == teamId) {
			return;
		}
		int i=0;
		try {
			i = umTeamMapper.deleteByPrimaryKey(teamId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteTeamModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteTeamModel.num");
		}
	}

	/**
	 * The affected-row count is not checked here, so an update of an id with no row returns
	 * normally.
	 */
	private void updateTeamModel(UmTeam umTeam) throws ApiException {
		if (null == umTeam) {
			return;
		}
		try {
			umTeamMapper.updateByPrimaryKeySelective(umTeam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateTeamModel.ex", e);
		}
	}

	/**
	 * Returns without doing anything when `teamId` or `dataState` is null. `oldDataState` is
	 * passed through even when null, and the mapper decides how to use it. A count of 0 raises
	 * ".null".
	 */
	private void updateStateTeamModel(Integer teamId,Integer dataState,Integer oldDataState) throws ApiException {
		if (null == teamId || null == dataState) {
			return;
		}
		Map<String ,Object> map=new HashMap<String ,Object>();
		map.put("teamId", teamId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i = umTeamMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateTeamModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateTeamModel.null");
		}
	}

	/**
	 * Copies the domain's properties into `umTeam`, creating a new model when none is given. For
	 * updates the loaded row is passed in, so the copied values overlay the stored ones. A copy
	 * failure is logged and yields null.
	 */
	private UmTeam makeTeam(UmTeamDomain umTeamDomain,
			UmTeam umTeam) {
		if (null == umTeamDomain) {
			return null;
		}
		if (null == umTeam) {
			umTeam = new UmTeam();
		}
		try {
			BeanUtils.copyAllPropertys(umTeam, umTeamDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeTeam", e);
			return null;
		}
		return umTeam;
	}

	/**
	 * A failure of the list query is logged and rethrown, unlike `countTeam`.
	 */
	private List<UmTeam> queryTeamModelPage(Map<String, Object> parammap) {
		try {
			return umTeamMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryTeamModel", e);
			throw new ApiException(SYS_CODE + ".queryTeamModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and reported as 0, so a page can show a record count of 0 next to a
	 * non-empty list.
	 */
	private int countTeam(Map<String, Object> parammap) {
		int count=0;
		try {
			count = umTeamMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countTeam", e);
		}
		return count;
	}

	/**
	 * Returns the team code of the inserted row, which is the generated UUID when the domain had a
	 * blank code.
	 */
	@Override
	public String saveTeam(UmTeamDomain umTeamDomain) throws ApiException {
		String msg;
		msg=checkTeam(umTeamDomain);
		if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveTeam.checkTeam", msg);
    	}
		UmTeam umTeam = makeTeam(umTeamDomain,null);
		setTeamDefault(umTeam);
		saveTeamModel(umTeam);
		return umTeam.getTeamCode();
	}

	@Override
	public void updateTeamState(Integer teamId,Integer dataState,Integer oldDataState) throws ApiException {
		updateStateTeamModel(teamId,dataState, oldDataState);
	}

	/**
	 * The domain must carry the id of an existing team. A null id also ends in the
	 * ".updateTeam.null" error, because `getTeamModelById` returns null for it.
	 */
	@Override
	public void updateTeam(UmTeamDomain umTeamDomain) throws ApiException {

		String msg;
		msg=checkTeam(umTeamDomain);
		if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".updateTeam.checkTeam", msg);
    	}
        
		 UmTeam oldUmTeam  = getTeamModelById(umTeamDomain.getTeamId());
		 if (null == oldUmTeam){
			 throw new ApiException(SYS_CODE+".updateTeam.null", "数据为空");
		 }
		 // The stored row is the copy target, so the selective update writes the merged model back
		 // under the same primary key.
		 UmTeam umTeam = makeTeam(umTeamDomain,oldUmTeam);
		 setTeamUpdataDefault(umTeam);
		 updateTeamModel(umTeam);
	}

	@Override
	public UmTeam getTeam(Integer teamId) {
		return getTeamModelById(teamId);
	}

	@Override
	public void deleteTeam(Integer teamId) throws ApiException {
		deleteTeamModel(teamId);
	}

	@Override
	public QueryResult<UmTeam> queryTeamPage(Map<String, Object> parammap) {
		List<UmTeam> list=queryTeamModelPage(parammap);
		QueryResult<UmTeam> qr=new QueryResult<UmTeam>();
		PageTools pageTools=new PageTools();
		// The count and the list use the same parameter map, so paging keys affect both queries. A
		// failed list query throws an ApiException.
		pageTools.setRecordCount(countTeam(parammap));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}
	
	@Override
	public UmTeam getTeamByCode(Map<String, Object> map) {
		return this.getTeamModelByCode(map);
	}

	@Override
	public void delTeamByCode(Map<String, Object> map) throws ApiException {
		this.delTeamModelByCode(map);
	}

	/**
	 * 查询团队信息组装（按角色分组）
	 */
	@SuppressWarnings("unchecked")
    @Override
	public List<Map<String, Object>> queryTeamTypeInfo(Map<String, Object> map) {
		// `wrapperRoles` must be a list of maps with roleCode and roleName entries; it is cast
		// without checking.
		if( map == null || map.get("wrapperRoles") == null){
			throw new ApiException(SYS_CODE+".queryTeamTypeInfo.null", "角色信息为空");
		}
		// `roles` holds one map per role group and `teams` one row per team with roleCode,
		// userCode and tenantCode. `manager` is the team leader row, or null when there is none.
		List<Map<String,Object>> roles = groupByRoleModel(map);
		List<Map<String,Object>> teams = getObjOrCountModel(map);
		List<Map<String,Object>> teamRoles = new ArrayList<>();
		// 团队领导
		Map<String,String> manager = getUserInfoByTeamCodeNotRelationModel(map);
		List<Map<String,Object>> wrapperRoles = (List<Map<String, Object>>) map.get("wrapperRoles");
		// When no team rows exist, a single entry is built from the leader's role alone; without a
		// leader the result is empty. manager must carry roleCode, or the lookups below throw a
		// NullPointerException.
		if( ListUtil.isEmpty(teams) ){
			if (manager == null) {
				return teamRoles;
			}
			Map<String,Object> teamTypeObj = new HashMap<>();
			teamTypeObj.put( roleCodeKey, manager.get(roleCodeKey));
			// Only the wrapper role whose code equals the leader's is applied. For example, a
			// leader with roleCode A and wrapperRoles A and B yields one entry: {roleCode A,
			// roleName, manager, teamInfos empty}.
			for (Map<String, Object> role : wrapperRoles) {
				if(teamTypeObj.get( roleCodeKey ).equals(role.get( roleCodeKey ))){
					getRoleType(role, teamTypeObj);
					if (manager.get( roleCodeKey ).equals(role.get( roleCodeKey ))) {
						manager.put(roleNameKey, (String)role.get( roleNameKey ));
						teamTypeObj.put("manager", manager);
					}
					teamTypeObj.put("teamInfos", new ArrayList<Map<String, Object>>());
				}
			}
			teamRoles.add(teamTypeObj);
			return teamRoles;
		}
		// Every wrapper role is offered to each group, and `getRoleType` acts only on the one
		// whose code matches the group. The leader map is a single shared object; it is attached
		// to each group whenever its role code appears anywhere in `wrapperRoles`, not only when
		// it matches that group's code.
		for (Map<String, Object> teamTypeObj : roles) {
			boolean flag = false;
			for (Map<String, Object> role : wrapperRoles) {
				getRoleType(role, teamTypeObj);
				if ( manager != null && manager.get( roleCodeKey ).equals(role.get( roleCodeKey ))) {
					manager.put(roleNameKey, (String)role.get( roleNameKey ));
					teamTypeObj.put("manager", manager);
				}
			}
			List<Map<String, Object>> teamInfos = new ArrayList<>();
			// The subordinate count is computed for every team row inside every role group, so the
			// recursive query repeats once per group. `userCount` adds 1 for the row's own user: 3
			// subordinates give 4.
			for (Map<String, Object> map2 : teams) {
				// 不查询角色
				List<String> notQueryRoleCodes = new ArrayList<>();
				if (UserConstants.RoleEnum.XSZJ.getRoleCode().equals(map2.get( roleCodeKey ))) {
					notQueryRoleCodes.add(UserConstants.RoleEnum.JD.getRoleCode());
				}
				// The param map is built fresh for each team row, so the recursive mutation of
				// "inUserCodes" does not leak between teams. notQueryRoleCodes is likewise built
				// per row, so the JD role is excluded only for a row that has the XSZJ role.
				List<String> userCodes = this.getSonUserCodeByTeamCode(getSonUserCodeParam(map2, notQueryRoleCodes));
				int userCount = userCodes.size();
				map2.put("userCount", userCount+1);
				if(teamTypeObj.get( roleCodeKey ).equals(map2.get( roleCodeKey ))){
					teamInfos.add(map2);
					flag=true;
				}
			}
			// Groups that have no team row with their role code are left out of the result.
			if(flag){
				teamTypeObj.put("teamInfos", teamInfos);
				teamRoles.add(teamTypeObj);
			}
		}
		return teamRoles;
	}

	/**
	 * Acts only when the wrapper role's code equals the group's code; the group must have a
	 * non-null roleCode or this throws. The role's own name is used unless the code is one of the
	 * four `RoleTeamEnum` entries, whose team-specific name replaces it.
	 */
	private void getRoleType(Map<String, Object> role,
			Map<String, Object> teamTypeObj) {
		String roleName = (String)role.get( roleNameKey );
		if(teamTypeObj.get( roleCodeKey ).equals(role.get( roleCodeKey ))){
			if (role.get( roleCodeKey ) != null) {
				if (UserConstants.RoleTeamEnum.XSZJ.getRoleCode().equals(role.get( roleCodeKey ))) {
					roleName = UserConstants.RoleTeamEnum.XSZJ.getRoleName();
				}else if(UserConstants.RoleTeamEnum.XXZJ.getRoleCode().equals(role.get( roleCodeKey ))){
					roleName = UserConstants.RoleTeamEnum.XXZJ.getRoleName();
				}else if(UserConstants.RoleTeamEnum.XXJL.getRoleCode().equals(role.get( roleCodeKey ))){
					roleName = UserConstants.RoleTeamEnum.XXJL.getRoleName();
				}else if(UserConstants.RoleTeamEnum.XSJL.getRoleCode().equals(role.get( roleCodeKey ))){
					roleName = UserConstants.RoleTeamEnum.XSJL.getRoleName();
				}
			}
			teamTypeObj.put( roleNameKey , roleName);
		}
	}
	
	/**
	 * Starts the subordinate search from the row's own userCode. With `queryManager` set to true,
	 * `loopGetSonUserCode` collects every user found at every level, not just the leaf users.
	 */
	private Map<String,Object> getSonUserCodeParam(Map<String, Object> map,List<String> notQueryRoleCodes){
		Map<String, Object> param = new HashMap<>();
		List<String> inUserCodes = new ArrayList<>();
		inUserCodes.add((String)map.get("userCode"));
		param.put("queryManager", true);
		param.put("inUserCodes", inUserCodes);
		param.put("tenantCode", map.get("tenantCode"));
		param.put("notQueryRoleCodes", notQueryRoleCodes);
		return param;
	}
	

	/**
	 * 查询团队领导信息
	 * @param parammap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private Map<String,String> getUserInfoByTeamCodeNotRelationModel(Map<String,Object> parammap){
		// A null result means there is no leader, which `queryTeamTypeInfo` handles. A query
		// failure is logged and rethrown.
		try {
			return umTeamMapper.getUserInfoByTeamCodeNotRelation(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUserInfoByTeamCodeNotRelationModel", e);
			throw new ApiException(SYS_CODE + ".getUserInfoByTeamCodeNotRelationModel.ex", e);
		}
	}
	
	/**
	 * 按角色分组
	 * @param parammap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private List<Map<String,Object>> groupByRoleModel(Map<String,Object> parammap){
		try {
			return umTeamMapper.groupByRole(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".groupByRoleModel", e);
			throw new ApiException(SYS_CODE + ".groupByRoleModel.ex", e);
		}
	}
	
	/**
	 * 查询团队角色多表关联信息
	 * @param parammap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private List<Map<String,Object>> getTeamOrRoleComModel( Map<String,Object> parammap){
		// Supplies the team rows that `queryTeamAndMember` groups members under; failures are
		// logged and rethrown.
		try {
			return umTeamMapper.getTeamOrRoleCom(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamOrRoleComModel", e);
			throw new ApiException(SYS_CODE + ".getTeamOrRoleComModel.ex", e);
		}
	}
	
	/**
	 * 查询团队信息 按角色分组
	 * @param parammap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private List<Map<String,Object>> getObjOrCountModel( Map<String,Object> parammap){
		try {
			return umTeamMapper.getObjOrCount(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getObjOrCountModel", e);
			throw new ApiException(SYS_CODE + ".getObjOrCountModel.ex", e);
		}
	}

	/**
	 * 查询团队及成员信息（条件）
	 */
	@Override
	public Map<String, Object> queryTeamConditionPage(Map<String, Object> map) {
		// Builds the team summary from the first member row, with memberCount set to the list
		// size. When there are no members, the team or company lookup fills the summary with
		// memberCount 0. If that lookup also finds nothing, only "members" is set, possibly to
		// null.
		Map<String,Object> member = new HashMap<>();
		List<Map<String,Object>> members = getMemberInfoModel(map);
		Map<String,Object> tc = null;
		if( members == null || members.size() == 0){
			tc = getTeamOrCompanyModel(map);
			if( tc != null ){
				member.put("memberCount", 0);
				member.put("teamName", tc.get("teamName"));
				member.put("teamId", tc.get("teamId"));
				member.put("companyName", tc.get("companyName"));
			}
		}else{
			for (Map<String, Object> m : members) {
				member.put("memberCount", members.size());
				member.put("teamName", m.get("teamName"));
				member.put("teamId", m.get("teamId"));
				member.put("companyName", m.get("companyName"));
				break;
			}
		}
		member.put("members", members);
		return member;
	}
	
	
	/**
	 *查询我的团队一级分组数据
	 */
	@Override
	public Map<String, Object> queryMyTeamGroup(Map<String, Object> map) {
		// The flag is parsed from its string form; only a case-insensitive "true" enables it, and
		// any other value, or no value, leaves it false.
		boolean queryDefaultTeam = false;
		if( map != null && map.get("queryDefaultTeam") != null ){
			queryDefaultTeam = Boolean.valueOf(String.valueOf(map.get("queryDefaultTeam")));
		}
		 
		Map<String,Object> member = new HashMap<String,Object>();
        List<Map<String,Object>> members = getMemberInfoModel(map);
        Map<String,Object> tc = null;
        if(ListUtil.isEmpty(members)){
			tc = getTeamOrCompanyModel(map);
			if( tc != null ){
				member.put("memberCount", 0);
				member.put("teamName", tc.get("teamName"));
				member.put("teamId", tc.get("teamId"));
				member.put("companyName", tc.get("companyName"));
				// The empty-member case still returns an empty "groups" list, so callers get the
				// same keys as in the non-empty case.
				member.put("groups", new ArrayList<Map<String, Object>>());
			}
		}else{
                for (Map<String, Object> m : members) {
                    member.put("memberCount", members.size());
                    member.put("teamName", m.get("teamName"));
                    member.put("teamId", m.get("teamId"));
                    member.put("companyName", m.get("companyName"));
                    break;
                }

                // Maps each group code to its name for the team and tenant, using the group
                // service. The map stays empty when that service returns nothing.
                Map<String, String> groupMap = new HashMap<String, String>();
                Map<String, Object> paramGroup = new HashMap<String, Object>();
                paramGroup.put("teamCode", map.get("teamCode"));
                paramGroup.put("tenantCode", map.get("tenantCode"));
                QueryResult<UmGroup> result = umGroupService.queryGroupPage(paramGroup);
                if(result != null && ListUtil.isNotEmpty(result.getList())){
                    for(UmGroup temp : result.getList()){
                        groupMap.put(temp.getGroupCode(), temp.getGroupName());
                    }
                }
                
                String relationTypeKey = "relationType";
                // When default teams are not requested, rows whose groupCode is null, empty or "0"
                // are removed, so only named groups remain.
                List<Map<String, Object>> groups = umRelationService.getRelationTypeByTeamCode(map);
				if( ListUtil.isNotEmpty(groups) ){
					if( !queryDefaultTeam ){
						Iterator<Map<String, Object>> it = groups.iterator();
						while(it.hasNext()){
						   Map<String, Object> temp = it.next();
						   if(temp.get("groupCode") != null && !StringUtils.isEmpty(String.valueOf(temp.get("groupCode"))) && !"0".equals(String.valueOf(temp.get("groupCode")))){
						        
						   }else{
						        it.remove();
						   }
						}
					}
					for(Map<String, Object> temp : groups){
					    String groupCode = String.valueOf(temp.get("groupCode"));
					    String relationType = String.valueOf(temp.get(relationTypeKey));
					    List<Map<String, Object>> groupMembers = new ArrayList<Map<String, Object>>();
					    
					    // The literal default name is used when the code is null, is the String
					    // "0", or no groups were found at all. Otherwise the name is looked up and
					    // is null for a code missing from `groupMap`.
					    if(temp.get("groupCode") == null || "0".equals(temp.get("groupCode")) || MapUtil.isEmpty(groupMap)){
					        temp.put("groupName", "我的团队");
					    }else{
					        temp.put("groupName", groupMap.get(groupCode));
					    }
					    // Members are matched to a group by relationType string equality; a null
					    // relationType on the group becomes the text "null". Matched member maps
					    // lose their team-level keys in place and are shared by reference. A
					    // member whose relationType matches no group appears in no group.
					    for(Map<String, Object> memberTemp : members){
					        if(relationType.equals(memberTemp.get(relationTypeKey))){
					            memberTemp.remove("userId");
					            memberTemp.remove("teamId");
					            memberTemp.remove("companyCode");
					            memberTemp.remove("companyName");
					            memberTemp.remove("teamName");
					            groupMembers.add(memberTemp);
					        }
					    }
					    temp.put("members", groupMembers);
					}
				}
				member.put("groups", groups);
		}
		return member;
	}
	
	/**
	 * 按照分组查询全部团队人员
	 */
	@Override
	public Map<String,Object> queryTeamAllPerson(Map<String,Object> map) {
		// Same summary logic as `queryTeamConditionPage`, but fed by the all-person query.
		Map<String,Object> member = new HashMap<String,Object>();
        List<Map<String,Object>> members = getTeamAllPersonModel(map);
        Map<String,Object> tc = null;
        if( members == null || members.size() == 0){
			tc = getTeamOrCompanyModel(map);
			if( tc != null ){
				member.put("memberCount", 0);
				member.put("teamName", tc.get("teamName"));
				member.put("teamId", tc.get("teamId"));
				member.put("companyName", tc.get("companyName"));
			}
		}else{
                for (Map<String, Object> m : members) {
                    member.put("memberCount", members.size());
                    member.put("teamName", m.get("teamName"));
                    member.put("teamId", m.get("teamId"));
                    member.put("companyName", m.get("companyName"));
                    break;
                
                }
		}
		member.put("members", members);
		return member;
	}

	/**
	 * 多团队查询成员信息
	 */
	@Override
	public List<Map<String,Object>> queryTeamsPersons(Map<String, Object> map) {
		// Groups member rows by teamId in first-seen order. Rows with teamId 1, 2, 1 give two
		// entries: team 1 with two members and team 2 with one. Each row needs a non-null teamId.
		// A null query result yields an empty list.
		List<Map<String,Object>> retMaps = new ArrayList<Map<String,Object>>();
		Map<String,Object> retMap = null;
		List<Map<String,Object>> members = getTeamsPersonsModel(map);
		if( members == null || members.size() < 0){
		}else{
			for (Map<String, Object> m : members) {
				boolean flag = false;
				for (Map<String, Object> maps : retMaps) {
					if (m.get("teamId").equals(maps.get("teamId"))) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					retMap = new HashMap<String, Object>();
					retMap.put("teamName", m.get("teamName"));
					retMap.put("teamId", m.get("teamId"));
					retMap.put("companyName", m.get("companyName"));
					List<Map<String, Object>> ms = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> map2 : members) {
						if (m.get("teamId").equals(map2.get("teamId"))) {
							ms.add(map2);
						}
					}
					retMap.put("memberCount", ms.size());
					retMap.put("member", ms);
					retMaps.add(retMap);
				}
			}
		}
		return retMaps;
	}
	
	/**
	 * 多团队查询成员信息
	 * @param map
	 * @return
	 */
	private List<Map<String, Object>> getTeamsPersonsModel(Map<String, Object> map){
		try {
			return umTeamMapper.getTeamsPersons(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamsPersonsModel", e);
			throw new ApiException(SYS_CODE + ".getTeamsPersonsModel.ex", e);
		}
	}

	/**
	 * 通过用户查询所属团队
	 * @param map
	 * @return
	 */
	@Override
	public List<Map<String, Object>> queryTeamByUser(Map<String, Object> map) {
		// A null map returns null. The user-code lookup here calls the mapper directly, so its
		// exceptions reach the caller unwrapped.
		if (map == null) {
			return null;
		}
		//未传queryParentTeam且有userCode时先按用户代码查询团队，查不到或传了queryParentTeam则通过成员信息查询
		if( map.get("queryParentTeam") == null || "".equals(map.get("queryParentTeam"))){
			if( map.get("userCode") != null && !"".equals(map.get("userCode"))){
				List<Map<String,Object>> teams = umTeamMapper.getTeamByUserCode(map);
				if( teams != null && teams.size() > 0 ){
					return teams;
				}
			}
		}
		return getMemberInfoModel(map);
	}
	
	
	/**
	 * 查询团队及成员信息（条件）
	 * @param parammap
	 * @return
	 */
	private List<Map<String,Object>> getTeamAllPersonModel(Map<String,Object> parammap){
		try {
			return umTeamMapper.getTeamAllPerson(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamAllPersonModel", e);
			throw new ApiException(SYS_CODE + ".getTeamAllPersonModel.ex", e);
		}
	}

	/**
	 * 查询团队及成员信息
	 * @param parammap
	 * @return
	 */
	private List<Map<String,Object>> getMemberInfoModel(Map<String,Object> parammap) {
		try {
			return umTeamMapper.getMemberInfo(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMemberInfoModel", e);
			throw new ApiException(SYS_CODE + ".getMemberInfoModel.ex", e);
		}
	}

	/**
	 * 查询团队或者公司信息
	 * @param parammap
	 * @return
	 */
	private Map<String,Object> getTeamOrCompanyModel(Map<String,Object> parammap) {
		try {
			return umTeamMapper.getTeamOrCompany(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamOrCompanyModel", e);
			throw new ApiException(SYS_CODE + ".getTeamOrCompanyModel.ex", "");
		}
	}

	/**
	 * 查询团队及成员信息（所属公司）
	 * @param map
	 * @return
	 */
	@Override
	public List<Map<String, Object>> queryTeamAndMember(Map<String, Object> map) {
		// For each team row from the role query, collects the members with an equal teamCode.
		// Teams without members are dropped, and each team row needs a non-null teamCode.
		List<Map<String,Object>> members = getMemberInfoModel(map);
		List<Map<String,Object>> roles = getTeamOrRoleComModel(map);
		List<Map<String, Object>> teamMembers = new ArrayList<Map<String, Object>>();
        Map<String,Object> member = null;
        int memNum = 0;
        for (Map<String, Object> role : roles) {
        	member = new HashMap<String, Object>();
        	List<Map<String,Object>> ms = new ArrayList<Map<String,Object>>();
        	memNum = 0;
        	for (Map<String, Object> m : members) {
				if( role.get("teamCode").equals(m.get("teamCode"))){
					memNum++;
					ms.add(m);
				}
			}
            if( memNum > 0 ){
                member.put("memberCount", memNum);
                member.put("teamName", role.get("teamName"));
                member.put("teamId", role.get("teamId"));
                member.put("companyCode", role.get("companyName"));
                member.put("member", ms);
                teamMembers.add(member);
            }
		}
		return teamMembers;
	}

	/**
	 * 通过电话等信息获取团队代码
	 * @param map
	 * @return
	 */
	@Override
	public String getTeamCodeByPhone(Map<String, Object> map) {
		String teamCode = getTeamCodeByCondModel(map);
		return teamCode;
	}
	
	private String getTeamCodeByCondModel(Map<String, Object> parameters){
		// Validation applies only to a non-null map, which must contain a userCode or a userPhone.
		// This exception is thrown before the try block, so it is not rewrapped.
		if (parameters != null && (parameters.get("userCode") == null || "".equals(parameters.get("userCode"))) && (parameters.get("userPhone") == null || "".equals(parameters.get("userPhone"))) ) {
			throw new ApiException(SYS_CODE + ".getTeamCodeByCondModel.ex", "请传入用户代码或手机号");
		}
		try {
			String teamCode = "";
			// These rows use the column-style key "team_code".
			List<Map<String, Object>> teams = umTeamMapper.getTeamByUserCode(parameters);
			UmTeam ut = null;
			if( teams != null && teams.size() > 0 ){
				// The team code is read from the first returned row. The fallback query runs only
				// when the user-code lookup finds nothing.
				teamCode = (String) teams.get(0).get("team_code");
			}else{
				teamCode = umTeamMapper.getTeamCodeByCond(parameters);
			}
			return teamCode;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTeamCodeByPhoneModel", e);
			throw new ApiException(SYS_CODE + ".getTeamCodeByPhoneModel.ex", "获取团队异常");
		}
	}

	/**
	 * 创建团队
	 */
	@Override
	public UmTeam saveInitTeam(UmTeamDomain umTeamDomain) throws ApiException {
		String msg;
		msg=checkTeam(umTeamDomain);
		if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveInitTeam.checkTeam", msg);
    	}
		UmTeam umTeam = makeTeam(umTeamDomain,null);
		setTeamDefault(umTeam);
		saveTeamModel(umTeam);
		return umTeam;
	}
	
	/**
	 * 根据团队查询用户（不查询子级团队）
	 */
	@Override
	public List<String> getUserCodeByTeamCode(Map<String, Object> parameters) {
		List<String> userCodes = getUserCodeByTeamCodeModel(parameters);
		return userCodes;
	}
	private List<String> getUserCodeByTeamCodeModel(Map<String, Object> parammap){
		try {
			return umTeamMapper.getUserCodeByTeamCode(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUserCodeByTeamCodeModel", e);
			throw new ApiException(SYS_CODE + ".getUserCodeByTeamCodeModel.ex", e);
		}
	}

	/**
	 * 根据团队代码查询子团队（不查询子团队的子团队）
	 */
	@Override
	public List<String> getSonTeamCodeByTeamCode(Map<String, Object> map) {
		List<String> teamCodes =getSonTeamCodeByTeamCodeModel(map);
		return teamCodes;
	}
	private List<String> getSonTeamCodeByTeamCodeModel(Map<String,Object> map){
		try {
			return umTeamMapper.getSonTeamCodeByTeamCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSonTeamCodeByTeamCodeModel", e);
			throw new ApiException(SYS_CODE + ".getSonTeamCodeByTeamCodeModel.ex", e);
		}
	}

	/**
	 * 通过团队信息循环查询所有子成员
	 */
	@Override
	public List<String> getSonUserCodeByTeamCode(Map<String, Object> map) {
		// A null map gives an empty list. Otherwise the map is mutated: its "inUserCodes" entry is
		// replaced at each recursion level, so the caller sees the last level's codes afterwards.
		if (map == null) {
			return new ArrayList<String>();
		}
		List<String> userCodes = new ArrayList<String>();
		return loopGetSonUserCode(map, userCodes);
	}
	/**
	 * 递归查询子成员用户代码
	 * @param map
	 * @param userCodes
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<String> loopGetSonUserCode(Map<String,Object> map,List<String> userCodes){
		// Each level queries with the current "inUserCodes". With `queryManager` true, every
		// returned user is collected. Otherwise only users with hasSon 0 are collected, but all
		// users seed the next level. For example, A with hasSon 1 and B with hasSon 0 collect only
		// B, and then [A, B] is searched. Recursion ends only when a level returns no rows.
		List<String> inUserCodes = new ArrayList<String>();
		List<Map<String,Object>> userInfos = getSonUserCodeByTeamCodeModel(map);
		if( userInfos != null && userInfos.size() > 0 ){
			// `queryManager` must hold a Boolean and hasSon a non-null Long, because both are cast
			// and unboxed.
			if(map.get("queryManager") != null && (Boolean)map.get("queryManager") ){
				for (Map<String, Object> user : userInfos) {
					userCodes.add((String) user.get("userCode"));
					inUserCodes.add((String) user.get("userCode"));
				}
			}else{
				for (Map<String, Object> user : userInfos) {
					long hasSon = (Long) user.get("hasSon");
					if (hasSon == 0) {
						userCodes.add((String) user.get("userCode"));
					}
					inUserCodes.add((String) user.get("userCode"));
				}
			}
			if( inUserCodes.size() == 0){
				return userCodes;
			}
			map.put("inUserCodes", inUserCodes);
			return loopGetSonUserCode(map, userCodes);
		}
		return userCodes;
	}
	private List<Map<String,Object>> getSonUserCodeByTeamCodeModel(Map<String,Object> map){
		try {
			return umTeamMapper.getSonUserCodeByTeamCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSonUserCodeByTeamCodeModel", e);
			throw new ApiException(SYS_CODE + ".getSonUserCodeByTeamCodeModel.ex", e);
		}
	}

	@Override
	public List<Map<String, Object>> querySonTeamsByTeamCode(Map<String, Object> map) {
		
		return null;
	}

	/**
	 * 通过自定义查询人员所属信息（包括人员角色、团队、直属团队等信息）
	 */
	@Override
	public List<Map<String, Object>> queryPersonTeamByParam(Map<String,Object> map) {
		// A null map returns null. Query failures are logged and also return null, so a null
		// result can mean either case.
		if(map == null ){
			return null;
		}
		List<Map<String,Object>> queryPersonTeamByParamModel = queryPersonTeamByParamModel(map);
		return queryPersonTeamByParamModel;
	}
	
	private List<Map<String, Object>> queryPersonTeamByParamModel(Map<String,Object> map){
		try {
			return umTeamMapper.queryPersonTeamByParam(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPersonTeamByParamModel", e);
			return null;
		}
	}

}
