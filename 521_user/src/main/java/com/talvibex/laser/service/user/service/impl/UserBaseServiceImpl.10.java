package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoblakDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for user status flows: re-apply after rejection, blacklist join and removal, store user
 * registration, big-data statistics queries and level or parent updates.
 */
public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
	private UmUserinfoMapper umUserinfoMapper;
	private UmUsersendBaseService umUsersendBaseService;
	private UmUserinfoQuaService umUserinfoQuaService;
	private UmUserinfoapplyQuaService umUserinfoapplyQuaService;

	/**
	 * 状态修改为重新申请
	 */
	@Override
	public void updateStateToReApprove(UmUserDomainBean umUserDomainBean) throws ApiException {
		if (null==umUserDomainBean){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove","umUserDomainBean为空");
		};
		//修改userInfo
		UmUserinfoDomainBean umUserinfoDomainBean=new UmUserinfoDomainBean();
		UmUserinfo userinfo=getUserinfoByCode(umUserDomainBean.getUserinfoCode(),umUserDomainBean.getTenantCode());
		if (null==userinfo){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.userinfo","umUserDomainBean为空");
		};
		try {
			// Order matters: stored values are copied first, then the caller's bean overwrites
			// them, so caller-supplied fields win for everything except the three restored below.
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(umUserinfoDomainBean,userinfo);
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(umUserinfoDomainBean,umUserDomainBean);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.e", e);
		}
		//这三个属性在上面报错状态下应该保持不变
		umUserinfoDomainBean.setRoleCode(userinfo.getRoleCode());
		umUserinfoDomainBean.setUserinfoQuality(userinfo.getUserinfoQuality());
		umUserinfoDomainBean.setUserinfoType(userinfo.getUserinfoType());
		// Any non-zero prior data state, including null handling aside, becomes 3 (re-apply); a
		// userinfo still in state 0 stays 0, so an unreviewed record is not pushed back into the
		// re-apply flow.
		if (0!=userinfo.getDataState()){
			umUserinfoDomainBean.setDataState(3);
		}else{
			umUserinfoDomainBean.setDataState(0);
		}
		updateUserinfo(umUserinfoDomainBean);

		//修改user
		QueryResult<UmUser> umUserQueryResult=queryUserPage(getQueryParamMap("tenantCode,userPcode",new Object[]{userinfo.getTenantCode(),userinfo.getUserinfoCode()}));
		if (ListUtil.isEmpty(umUserQueryResult.getList())){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.userinfo","umUser为空");
		};
		UmUser umUser=umUserQueryResult.getList().get(0);
		try {
			// Copy failures are swallowed here, so the user row may be saved with only part of the
			// caller's values applied.
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(umUser,umUserDomainBean);
		} catch (Exception e) {
		}
		updateUserModel(umUser);

		//查询审核记录，没有则新增，有则重置状态
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("userinfoCode", umUserinfoDomainBean.getUserinfoCode());
		map.put("tenantCode", umUserinfoDomainBean.getTenantCode());
		// Only apply records of type "0" are considered; with none, a new one is created in state
		// 0, otherwise the first found is moved from state 2 back to 0 with its memo cleared.
		map.put("userinfoapplyType","0");
		QueryResult<UmUserinfoapply> umUserinfoapplyQueryResult=getUmUserinfoapplyService().queryUserinfoapplyPage(map);
		if (ListUtil.isEmpty(umUserinfoapplyQueryResult.getList())){

			UmUserinfoapplyDomain umUserinfoapplyDomain=new UmUserinfoapplyDomain();
			try {
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain,userinfo);
			} catch (Exception e) {
				logger.error("um.USER.UserBaseServiceImpl",".updateStateToReApprove"+e);
			}
			umUserinfoapplyDomain.setQualityCode(umUserDomainBean.getUserinfoQuality());
			umUserinfoapplyDomain.setDataState(0);
			umUserinfoapplyDomain.setUserinfoapplyType(0);
			umUserinfoapplyDomain.setUserCode(umUserDomainBean.getUserCode());
			getUmUserinfoapplyService().saveUserinfoapply(umUserinfoapplyDomain);
		}else{
			map=new HashMap<>();
			map.put("memo","");
			getUmUserinfoapplyService().updateUserinfoapplyState(umUserinfoapplyQueryResult.getList().get(0).getUserinfoapplyId(),0,2,map);
		}
	}

	@Override
	public void updateToJoinBlackCommon(List<UmUserinfoblakDomain> umUserinfoblakDomainList) throws ApiException {
		if (ListUtil.isEmpty(umUserinfoblakDomainList)) return;
		for (UmUserinfoblakDomain umUserinfoblakDomain : umUserinfoblakDomainList) {
			updateUserinfoBtateModel(1, umUserinfoblakDomain.getUserinfoCode(), umUserinfoblakDomain.getTenantCode());
		}
		getUmUserinfoblakService().saveUserinfoblakBatch(umUserinfoblakDomainList);
	}


	@Override
	public void updateToRemoveBlacklist(String userinfoblakIdList) throws ApiException {
		if (StringUtils.isBlank(userinfoblakIdList)) throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlacklist", "userinfoblakIdList 为空");
		// Strips double quotes so a JSON-style list such as "\"3\",\"7\"" splits into 3 and 7; a
		// non-numeric id makes Integer.valueOf throw and aborts the remaining ids.
		userinfoblakIdList = userinfoblakIdList.replaceAll("\"", "");
		String[] split = userinfoblakIdList.split("\\,");
		if (null == split) return;
		for (String userinfoblakId : split) {
			UmUserinfoblak userinfoblak = getUmUserinfoblakService().getUserinfoblak(Integer.valueOf(userinfoblakId));
			if (null == userinfoblak) continue;
			try {
				userinfoblak.setUserinfoblakEdate(new Date());
				updateToRemoveBlackModel(userinfoblak);
			} catch (ApiException e) {
				logger.error("um.USER.UserBaseServiceImplupdateToRemoveBlacklist:" + "黑名单批量移除单条记录失败,userinfoblakCode=" + userinfoblak.getUserinfoblakCode());
			}
		}
	}


	@Override
	public void updateToRemoveBlack(String userinfoblakId) throws ApiException {
		if (StringUtils.isBlank(userinfoblakId)) throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlack", "userinfoblakId 为空");
		UmUserinfoblak userinfoblak = getUmUserinfoblakService().getUserinfoblak(Integer.valueOf(userinfoblakId));
		if (null == userinfoblak) return;
		updateToRemoveBlackModel(userinfoblak);
	}


	@Override
	public void updateSendToRemoveBlack(UmUserinfoblak userinfoblak) throws ApiException {
		if (null == userinfoblak) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateSendToRemoveBlack", "userinfoblak 为空");
		}
		updateToRemoveBlackModel(userinfoblak);
	}

	/**
	 * 移除黑名单内容
	 *
	 * @param userinfoblak
	 */
	private void updateToRemoveBlackModel(UmUserinfoblak userinfoblak) throws ApiException {
		if (null == userinfoblak) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlack", "userinfoblakId 为空");
		}
		String userInfoCode = userinfoblak.getUserinfoCode();
		String tenantCode = userinfoblak.getTenantCode();
		UmUserinfo userinfo = getUserinfoByCode(userInfoCode, tenantCode);
		if (null == userinfo) return;
		Integer oldUserinfoBtate = userinfo.getUserinfoBtate();
		if (null == oldUserinfoBtate) oldUserinfoBtate = 0;
		// This writes the state the user already has; it throws if no row matches, so a missing
		// userinfo row aborts before the blacklist record is changed.
		updateUserinfoBtateModel(oldUserinfoBtate, userInfoCode, tenantCode);
		getUmUserinfoblakService().updateUserinfoblakState(userinfoblak.getUserinfoblakId(), -1, 0, null);
		//查看这个人还有没有别的黑名单未移除，没有则但当前状态回复原来的状态
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", userInfoCode);
		map.put("tenantCode", userinfoblak.getTenantCode());
		map.put("dataState", "0");
		QueryResult<UmUserinfoblak> umUserinfoblakQueryResult = getUmUserinfoblakService().queryUserinfoblakPage(map);
		if (null != umUserinfoblakQueryResult && ListUtil.isNotEmpty(umUserinfoblakQueryResult.getList())) {
			//有未移除的黑名单

		} else {
			//  没有未移除的黑名单
			oldUserinfoBtate = 0;
			updateUserinfoBtateModel(oldUserinfoBtate, userInfoCode, tenantCode);

		}
	}

	/**
	 * Updates the blacklist state by userinfo code and tenant; zero affected rows is treated as an
	 * error, so the target row must exist.
	 */
	private void updateUserinfoBtateModel(Integer userinfoBtate, String userinfoCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoBtate", userinfoBtate);
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = umUserinfoMapper.updateUserinfoBtateByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoBtateModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoBtateModel.i");
		}
	}



	@Override
	public String sendStoreUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException {
		UmUserInfoSaveBean umUserInfoSaveBean = saveAllReInfo(umUserDomainBean);
		if (null != umUserInfoSaveBean && null != umUserInfoSaveBean.getUmUserinfo()) {
			UmUserinfo umUserinfo = umUserInfoSaveBean.getUmUserinfo();
			String userinfoCode = umUserinfo.getUserinfoCode();
			// The SMS is sent under the fixed tenant "00000000" regardless of the bean's tenant.
			String tenantCode = "00000000";
            String userinfoPhone = umUserinfo.getUserinfoPhone();

            // A notification SMS goes out only when no password was supplied and a phone number
            // exists; a non-"success" result is logged and registration continues.
            if(StringUtils.isBlank(umUserDomainBean.getUserPwsswd()) && StringUtils.isNotBlank(userinfoPhone)) {
                String s = sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, tenantCode);
                if(!"success".equals(s)) {
                    logger.error("um.USER.UserBaseServiceImplsendStoreUserinfo=" + "userinfoCode=" + userinfoCode);
                }
            }
			//登录密码不能回显到messge
			umUserinfo.setMemo(null);
			// Without qualification entries the method returns null even though the userinfo was
			// already saved, and no search-index push happens.
			if (ListUtil.isEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
				logger.error("um.USER.UserBaseServiceImplsendStoreUserinfo.UmUserinfoQuaDomainList is null");
				return null;
			}

			List<UmUserinfo> umUserinfoList = new ArrayList<>();
			umUserinfoList.add(umUserinfo);
			// Indexing runs asynchronously on a pool thread, so the returned code may be visible
			// before the index is updated.
			getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),umUserinfoList));

			if (ListUtil.isNotEmpty(umUserInfoSaveBean.getUmUsersendList())) {
				UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUserInfoSaveBean.getUmUsersendList()));

			}
			return umUserinfo.getUserinfoCode();
		} else {
			return null;
		}
	}


	@Override
	public List<UmUserinfoDataModel> queryUserinfoSaveNewBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoSaveNewBigDataModel(param);
	}

	@Override
	public List<UmUserinfoDataModel> queryUserinfoProvinceBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoProvinceBigDataModel(param);
	}

	@Override
	public List<UmUserinfoDataModel> queryUserinfoLevelBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoLevelBigDataModel(param);
	}

	/**
	 * Mapper failures are logged and null is returned instead of an empty list, so callers must
	 * handle null.
	 */
	private List<UmUserinfoDataModel> queryUserinfoSaveNewBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoSaveNewBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	private List<UmUserinfoDataModel> queryUserinfoProvinceBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoProvinceBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	private List<UmUserinfoDataModel> queryUserinfoLevelBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoLevelBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	@Override
	public String updateUserUcode(String userinfoUcode, String userinfoCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(userinfoCode)) return null;
		if (StringUtils.isBlank(tenantCode)) return null;
		// A blank new code is replaced by a generated UUID string, which is returned so the caller
		// learns the value actually stored.
		if (StringUtils.isBlank(userinfoUcode)) userinfoUcode = createUUIDString();
		updateUcodeModelByCode(userinfoUcode, userinfoCode, tenantCode);
		return userinfoUcode;
	}

	@Override
	public UmUserinfo getUserInfoByQualityAndStore(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			logger.error("um.USER.UserBaseServiceImpl.getUserInfoByQualityAndStore", "map is null");
			return null;
		}
		UmUserinfo umUserinfo = umUserinfoMapper.getUserInfoByQualityAndStore(map);
		return umUserinfo;
	}

	@Override
	public void updateParent(Map<String, Object> map) throws ApiException {
		updateUserinfoParentModel(map);
	}

	@Override
	public void updateLevel(Map<String, Object> map) throws ApiException {
		updateUserinfoLevel(map);
	}

	@Override
	public UmUsersend updateLevelQua(Map<String, Object> map) throws ApiException {
		// Requires userinfoCode, tenantCode and userinfoQuaKey; missing keys or an unknown user
		// return null instead of throwing.
		if (MapUtil.isEmpty(map) || null == map.get("userinfoCode") || null == map.get("tenantCode") || null == map.get("userinfoQuaKey")) {
			logger.error("um.USER.UserBaseServiceImpl.updateLevelQua.map", String.valueOf(map));
			return null;
		}
		UmUserinfo userinfoByCodeModel = getUserinfoByCodeModel((String) map.get("userinfoCode"), (String) map.get("tenantCode"));
		if (null == userinfoByCodeModel) {
			logger.error("um.USER.UserBaseServiceImpl.updateLevelQua.userinfoByCodeModel", map.toString());
			return null;
		}
		// The level change is followed by an "update" send record so downstream consumers are
		// notified of the user.
		umUserinfoQuaService.updateLevel(map);
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("update");
		umUsersendDomain.setUserinfoCode(userinfoByCodeModel.getUserinfoCode());
		umUsersendDomain.setUserinfoType(userinfoByCodeModel.getUserinfoType());
		umUsersendDomain.setTenantCode(userinfoByCodeModel.getTenantCode());
		return umUsersendBaseService.sendUsersend(umUsersendDomain);
	}

	@Override
	public void updateUserinfoDiscode(Map<String, Object> map) throws ApiException {
		updateUserinfoDiscodeByCode(map);

	}

	/**
	 * Resolved lazily from the Spring context on first use, because the field may not be injected.
	 */
	public UmUserinfoapplyQuaService getUmUserinfoapplyQuaService(){
        if(null == umUserinfoapplyQuaService){
            umUserinfoapplyQuaService = (UmUserinfoapplyQuaService) ApplicationContextUtil.getService("umUserinfoapplyQuaService");
        }
        return umUserinfoapplyQuaService;
    }
}
