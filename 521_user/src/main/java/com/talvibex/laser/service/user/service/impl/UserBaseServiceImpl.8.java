package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.UserConstants;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.MerberType;
import com.talvibex.laser.service.user.domain.UmRelationDomain;
import com.talvibex.laser.service.user.domain.UmTeamDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.user.model.UmRelation;
import com.talvibex.laser.service.user.model.UmTeam;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.service.UmRelationService;
import com.talvibex.laser.service.user.service.UmTeamService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    @Override
    public Map<String, Object> saveUserOrTeam(Map<String, Object> map) throws ApiException {
    	String newTeamCode = "";
    	String newTeamName = "";
    	boolean failure = false;
    	String userCode = "";
		if (map != null) {
			String tenantCode = (String) map.get("tenantCode");
			String roleCode = (String) map.get("roleCode");
			String companyCode = (String) map.get("companyCode");
			String oldTeamCode = (String) map.get("teamCode");
			String addType = (String) map.get("addType");
			
			String relationType = "1";//关系类型	1:直属，2：分组
			if (map.get("relationType") != null) {
				relationType = (String) map.get("relationType");
			}
			
			//保存登记
			if (map.get("hasDel") != null && 0 == (Integer)map.get("hasDel")) {
				//基础用户组装
				UmUser umUser = buildUser(map, tenantCode, roleCode);
				setUserDefault(umUser);
				int result = saveUserModel(umUser);
				userCode = umUser.getUserCode();
				if (result > 0) {
					//判断是否需要初始化团队
					if (addType != null &&!"".equals(addType) && "addTeam".equals(addType)) {
						//组装团队信息
						UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
						//初始化团队领导
						UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
						newTeamCode = umTeam.getTeamCode();
						newTeamName = umTeam.getTeamName();
					}
					//关系表
					UmRelationDomain umRelationDomain = buildRelation(umUser, oldTeamCode, relationType);
					if(relationType.equals("2") && map.get("groupCode") != null){
						String groupCode = (String)map.get("groupCode");
						if(!StringUtils.isEmpty(groupCode) && checkGroupHasExists(groupCode, tenantCode) ){
							umRelationDomain.setRelationBillno2(groupCode);
						}
					}
					umRelationService.saveInitRelation(umRelationDomain);
				} 
				
			} else if (map.get("hasDel") != null && 1 == (Integer)map.get("hasDel")) {//修改
				//基础用户组装
				UmUser umUser = buildUser(map, tenantCode, roleCode);
				if (map.get("userId") != null && !"".equals(map.get("userId"))) {
					umUser.setUserId((Integer)map.get("userId"));
				}
				int i = updateUserModel(umUser);
				umUser =  getUser(umUser.getUserId());
				if (i > 0) {
					//判断是否需要初始化团队
					if (addType != null &&!"".equals(addType) && "addTeam".equals(addType)) {
						//组装团队信息
						UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
						//初始化团队领导
						UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
						newTeamCode = umTeam.getTeamCode();
						newTeamName = umTeam.getTeamName();
					}
					//关系表
					Map<String, Object> relationMap = new HashMap<>();
					relationMap.put("userCode", umUser.getUserCode());
					relationMap.put("tenantCode", umUser.getTenantCode());
					QueryResult<UmRelation> relationResult = umRelationService.queryRelationPage(relationMap);
					List<UmRelation> relations = relationResult.getList();
					if (ListUtil.isNotEmpty(relations)) {
						UmRelation ur = relations.get(0);
						ur.setDataState(0);//启用
						ur.setRelationBillno(oldTeamCode);
						ur.setUserName(umUser.getUserName());
						ur.setRoleCode(umUser.getRoleCode());
						umRelationService.updateRelation(ur);
					} else {
						failure = true;
					}
				} else {
					failure = true;
				}
			}
		} else {
			failure = true;
		}
		Map<String, Object> team = new HashMap<>();
		//如果返回成功
		if (failure) {
			team.put("succ", false);
		} else {
			team.put("succ", true);
		}
		team.put("userCode", userCode);
		team.put("teamCode", newTeamCode);
		team.put("teamName", newTeamName);
		return team;
	}

	@Override
	public List<UmUser> getUsersByRelnames(List<UmUserDomainBean> list) {
		List<UmUser> users = new ArrayList<>();
		for (UmUserDomainBean user : list) {
			UmUser uu = getUsersByRelnamesModel(user.getUserRelname(), user.getTenantCode());
			if (uu == null) {
				uu = new UmUser();
				uu.setUserRelname(user.getUserRelname());
				uu.setTenantCode(user.getTenantCode());
			}
			users.add(uu);
		}
		return users;
	}
	
	private UmUser getUsersByRelnamesModel(String userRelname, String tenantCode) {
		try {
			return umUserMapper.getUsersByRelnames(userRelname, tenantCode);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUsersByRelnamesModel",e);
			return null;
		}
	}

	@Override
	public boolean updateUserValid(Map<String, Object> map) throws ApiException {
		int i = updateUserValidModel(map);
		if (i > 0) {
			umRelationService.updateRelationValid(map);
		} else {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserValid", "修改用户在职状态失败");
		}
		return true;
	}
	private int updateUserValidModel(Map<String, Object> map) {
		try {
			return umUserMapper.updateUserValid(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserValidModel",e);
			return 0;
		}
	}
	
	@Override
	public List<UmUser> getManagerByCode(Map<String, Object> map) throws ApiException {
		if (map.get("roleCode") == null) {
			return null;
		}
		return loopManager(map);
	}
	
	private List<UmUser> loopManager(Map<String, Object> map) {
		List<UmUser> manages = getManagerByCodeModel(map);
		//没有上级管理者则返回
		if (ListUtil.isEmpty(manages)) {
			return manages;
		}
		//当管理者的角色和需要查询的角色一致时则返回
		if (manages != null && manages.size() > 0 && map.get("roleCode").equals(manages.get(0).getRoleCode())) {
			return manages;
		}
		//否则获取当前管理员的用户编码递归
		String userCode = manages.get(0).getUserCode();
		map.put("userCode", userCode);
		return loopManager(map);
	}

	private List<UmUser> getManagerByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getManagerByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getManagerByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getManagerByCodeModel.ex", e);
		}
	}

	@Override
	public Map<String, Object> getDirectManagerByCode(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return null;
		}
		Map<String, Object> directManager = getDirectManagerByCodeModel(map);
		Boolean defaultQuery = false;
		if (map.get("defaultQuery") != null) {
			defaultQuery = (Boolean)map.get("defaultQuery");
		}
		if ((MapUtil.isEmpty(directManager)) && defaultQuery) {
			directManager = getMyselftByCodeModel(map);
		}
		return directManager;
	}
	
	private Map<String, Object> getDirectManagerByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getDirectManagerByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getDirectManagerByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getDirectManagerByCodeModel.ex", e);
		}
	}
	
	private Map<String, Object> getMyselftByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getMyselftByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getMyselftByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getMyselftByCodeModel.ex", e);
		}
	}

	private UmUser validate(String userPhone, String tenantCode) {
		Map<String, Object> validateMap = new HashMap<String, Object>();
		//校验telphone是否已存在
		validateMap.put("userPhone", userPhone);
		validateMap.put("tenantCode", tenantCode);
		UmUser user = getUserByNameOrPhone(validateMap);
		return user;
	}

	@Override
	public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return null;
		}
		map.put("successFlag", false);
		UmUser user = validate((String) map.get("newUserPhone"), (String) map.get("tenantCode"));
		if (user != null) {
			return map;
		}
		user = validate((String)map.get("oldUserPhone"), (String) map.get("tenantCode"));
		if (user == null) {
			return map;
		}
		if (user.getUserName().equals(map.get("oldUserPhone"))) {
			map.put("userName", map.get("newUserPhone"));
		}
		map.put("userCode", user.getUserCode());
		int index = updateUserPhoneByUserPhoneModel(map);
		if (index > 0) {
			Map<String, Object> userinfomap = new HashMap<>();
			userinfomap.put("newUserinfoPhone", map.get("newUserPhone"));
			userinfomap.put("userinfoCode", user.getUserPcode());
			userinfomap.put("tenantCode", map.get("tenantCode"));
			updateUserinfoPhoneByCodeModel(userinfomap);
			map.put("successFlag", true);
		}else {
			logger.error("手机号修改失败，原手机号为" + map.get("oldUserPhone"));
		}
		return map;
	}
	
	private int updateUserPhoneByUserPhoneModel(Map<String, Object> map) {
		try {
			return umUserMapper.updateUserPhoneByUserPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserPhoneByUserPhoneModel","手机号修改失败" + e + "入参" + map);
			throw new ApiException( "um.USER.UserBaseServiceImpl.updateUserPhoneByUserPhoneModel.ex", "手机号修改失败");
		}
	}
	
	private int updateUserinfoPhoneByCodeModel(Map<String, Object> map) {
		try {
			return umUserinfoMapper.updateUserinfoPhoneByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserinfoPhoneByCodeModel","手机号修改失败");
			throw new ApiException( "um.USER.UserBaseServiceImpl.updateUserinfoPhoneByCodeModel.ex", "手机号修改失败");
		}
	}
	private boolean checkGroupHasExists(String groupCode,String tenantCode ){
		return true;
	}

	@Override
	public UmUserinfo getUserinfoByCode(String userinfoCode,String tenantCode) {
		UmUserinfo userinfoByCodeModel = getUserinfoByCodeModel(userinfoCode, tenantCode);
		if (null == userinfoByCodeModel) {
			return null;
		}
		QueryResult<UmUserinfoQua> umUserinfoQuaQueryResult = getUmUserinfoQuaService()
				.queryUserinfoQuaPage(getQueryParamMap("userinfoCode,tenantCode", new Object[]{userinfoByCodeModel.getUserinfoCode(),userinfoByCodeModel.getTenantCode()}));
		userinfoByCodeModel.setUmUserinfoQuaDomainList(umUserinfoQuaQueryResult.getList());
		return userinfoByCodeModel;
	}

	private UmUserinfo getUserinfoByCodeModel(String userinfoCode,String tenantCode ){
		Map<String, Object> map=new HashMap<>();
		map.put("userinfoCode",userinfoCode);
		map.put("tenantCode",tenantCode);
		try {
			return umUserinfoMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoByCodeModel",e);
			return null;
		}

	}

	@Override
	public List<String> getAllManagerByCode(String userCode, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("userCode", userCode);
		map.put("tenantCode", tenantCode);
		List<String> lists = new ArrayList<>();
		loopManager(map, lists);
		if (ListUtil.isNotEmpty(lists))
			return lists;
		return null;
	}
	
	private List<UmUser> loopManager(Map<String, Object> map, List<String> lists) {
		List<UmUser> manages = getManagerByCodeModel(map);
		if (ListUtil.isEmpty(manages)) {
			return manages;
		}
		//否则获取当前管理员的用户编码递归
		String userCode = manages.get(0).getUserCode();
		map.put("userCode", userCode);
		lists.add(userCode);
		return loopManager(map, lists);
	}

	@Override
	public String getUserByNickName(String userNickname, String tenantCode) {
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("userNickname",userNickname);
		parammap.put("tenantCode",tenantCode);
		List<UmUser> list = queryUserModelPage(parammap);
		if (null == list ||list.isEmpty()) {
			return "";
		}
		return list.get(0).getUserCode();
	}

	@Override
	public void updateUserLoginByCode(String userCode, String memo, String tenantCode) {
		updateUserModelByCode( memo,userCode,tenantCode);
	}

	@Override
	public int updateOpenUserinfoModelByCode(String userinfoCode, String tenantCode, Integer userinfoState,
			Integer oldUserinfoState) throws ApiException {
		if(StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode) ||null== userinfoState){
			return -1;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("userinfoCode",userinfoCode);
		map.put("tenantCode",tenantCode);
		map.put("userinfoState",userinfoState);
		map.put("oldUserinfoState",oldUserinfoState);
		///乐观锁
		int i=0;
		try {
			i= umUserinfoMapper.updateOpenByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateOpenUserinfoModelByCode.ex", e);
		}
		return i;
	}

	@Override
	public void sendUserinfo(UmUserinfo umUserinfo) throws ApiException {

		if(null == umUserinfo){
			throw new ApiException("um.USER.UserBaseServiceImpl.sendUserinfo.null","数据为空");
		}
		int i=updateOpenUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode(),1,0);
		if(i<0){
			throw new ApiException("um.USER.UserBaseServiceImpl.sendUserinfo.datastate");
		}
		if(i==0){
			return;
		}
		String apiCode="vd.faccount.saveOpenFaccoun";
		Map<String,Object> paramMap=new HashMap<>();
		VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain= new VdFaccountOuterCtrlDomain();
		String batchcode="0201";
		if(MerberType.PRE.getCode().equals(String.valueOf(umUserinfo.getUserinfoType()))){
			batchcode="0101";
		}
		vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
		vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfo.getUserinfoCode());
		vdFaccountOuterCtrlDomain.setMerchantName(null==umUserinfo.getUserinfoCompname()?umUserinfo.getUserinfoPhone():umUserinfo.getUserinfoCompname());
		vdFaccountOuterCtrlDomain.setTenantCode(umUserinfo.getTenantCode());
		vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfo.getUserinfoCode());
		vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");
		vdFaccountOuterCtrlDomain.setChannelCode(umUserinfo.getUserinfoChannelcode());
		vdFaccountOuterCtrlDomain.setChannelName(umUserinfo.getUserinfoChannelname());
		vdFaccountOuterCtrlDomain.setGoodsClass(getChannelClass(vdFaccountOuterCtrlDomain.getChannelCode(),umUserinfo.getTenantCode()));
		vdFaccountOuterCtrlDomain.setMemberMcode(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())?umUserinfo.getUserinfoCode():umUserinfo.getUserinfoParentCode());
		vdFaccountOuterCtrlDomain.setMemberMname(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())?umUserinfo.getUserinfoCompname():umUserinfo.getUserinfoParentName());
		paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
		getInternalRouter().inInvoke(apiCode, paramMap);
	}

	public String convertRoleCode(String officeName) {
		if(officeName!=null){
			if(UserConstants.RoleEnum.FZJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.FZJL.getRoleCode()+"|"+UserConstants.RoleEnum.FZJL.getManager();
			}
			if(UserConstants.RoleEnum.XSZJ.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XSZJ.getRoleCode()+"|"+UserConstants.RoleEnum.XSZJ.getManager();
			}
			if(UserConstants.RoleEnum.JD.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.JD.getRoleCode()+"|"+UserConstants.RoleEnum.JD.getManager();
			}
			if(UserConstants.RoleEnum.XSJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XSJL.getRoleCode()+"|"+UserConstants.RoleEnum.XSJL.getManager();
			}
			if(UserConstants.RoleEnum.ZYGW.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.ZYGW.getRoleCode()+"|"+UserConstants.RoleEnum.ZYGW.getManager();
			}
			if(UserConstants.RoleEnum.XXZJ.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZJ.getRoleCode()+"|"+UserConstants.RoleEnum.XXZJ.getManager();
			}
			if(UserConstants.RoleEnum.XXJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXJL.getRoleCode()+"|"+UserConstants.RoleEnum.XXJL.getManager();
			}
			if(UserConstants.RoleEnum.XXZG.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZG.getRoleCode()+"|"+UserConstants.RoleEnum.XXZG.getManager();
			}
			if(UserConstants.RoleEnum.XXZY.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZY.getRoleCode()+"|"+UserConstants.RoleEnum.XXZY.getManager();
			}
			if(UserConstants.RoleEnum.TZZG.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.TZZG.getRoleCode()+"|"+UserConstants.RoleEnum.TZZG.getManager();
			}
		}
		return "";
	}

	public String convertUserSex(String userSex) {
		String sex = "1";
		if("女".equals(userSex)){
			sex = "2";
		}
		return sex;
	}

	private UmUserMapper umUserMapper;
	private UmUserinfoMapper umUserinfoMapper;
	private UmTeamService umTeamService;
	private UmRelationService umRelationService;
}
