package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.router.TmTenantReDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.UserConstants;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    
    private UmUserinfoMapper			umUserinfoMapper;


    UmGroupService umGroupService;
    
    @Override
	public void updateUserPwsswd(int userId ,String userPwsswd) throws ApiException {
		
		if( StringUtils.isBlank(userPwsswd)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPwsswd.", "密码为空");
		}

        // 修改信息
        UmUser oldUmUser = getUserModelById(userId);
        if(null == oldUmUser) {
        	throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
		}
        oldUmUser.setUserPwsswd(getMd5(userPwsswd));
        updateUserModel(oldUmUser);
        
        updateUserCache(oldUmUser.getTenantCode(),oldUmUser.getUserCode());
	}
    
    @Override
	public void updateUserPwsswdByPhone(String userPhone , String userPwsswd , String tenantCode) throws ApiException {
		
		if( StringUtils.isBlank(userPwsswd)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPwsswd.", "密码为空");
		}

        // 修改信息
        UmUser oldUmUser = getUserModelByPhone(userPhone,tenantCode);
        if(null == oldUmUser) {
        	throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
		}
        oldUmUser.setUserPwsswd(getMd5(userPwsswd));
        updateUserModel(oldUmUser);
        
        updateUserCache(oldUmUser.getTenantCode(),oldUmUser.getUserCode());
	}
    
    
    @Override
    public void updateUserinfoConPhone(int userinfoId ,String userinfoConPhone) throws ApiException {

    	if(StringUtils.isBlank(userinfoConPhone)) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoConPhone.", "手机号为空");
    	}
    	UmUserinfo oldUmUserinfo = getUserinfoModelById(userinfoId);
    	if(null == oldUmUserinfo) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoConPhone.null", "数据为空");
    	}
    	oldUmUserinfo.setUserinfoConPhone(userinfoConPhone);
    	updateUserinfoModel(oldUmUserinfo);
    	String   json = DisUtil.get("UmUserinfo"+"-"+oldUmUserinfo.getUserinfoCode()+"-"+oldUmUserinfo.getTenantCode());
    	if(StringUtils.isNotBlank(json)) {
    		UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfoDomainBean.class);
    		if(null != umUserinfoDomainBean) {
    			umUserinfoDomainBean.setUserinfoConPhone(userinfoConPhone);
    			updateCache(umUserinfoDomainBean);
    		}
    		
    	}

    }

	@Override
	public UmUser getUserByName(String userName,String tenantCode) {
		return selectByName(userName, tenantCode);
	}

	public void InvalidateUserinfModel() {
		try {
			List<UmUserinfo> userInfoList = umUserinfoMapper.queryInvalidUserinfoList();
			if(CollectionUtils.isNotEmpty(userInfoList)) {
				for(UmUserinfo umUserinfo:userInfoList) {
					Map<String,Object> mapUserinfo = new HashMap<String,Object>();
					mapUserinfo.put("userinfoId", umUserinfo.getUserinfoId());
					mapUserinfo.put("dataState", "2");
					mapUserinfo.put("oldDataState", "1");
					umUserinfoMapper.updateStateByPrimaryKey(mapUserinfo);
				}
			}
		}catch(Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.InvalidateUserinfModel", e);
		}
	}

	
	private List<UmUserinfo> getUserinfoList(Map<String,Object> map)  {
		List<UmUserinfo> invalidList  = umUserinfoMapper.queryInvalidUserinfoListWeek(map);
		return invalidList;
	}

	
	private void queryInvalidateUserinfoList(Map<String,Object> map) {
		try {
	    	List<UmUser> userList = new ArrayList<UmUser>();
	    	List<UmUserinfo> userinfoList = getUserinfoList(map);
	    	if(CollectionUtils.isNotEmpty(userinfoList)) {
	    		for(UmUserinfo umUserinfo:userinfoList) {
	    			String userCode = umUserinfo.getUserCode();
		    		if(StringUtils.isNotBlank(userCode)) {
		    			userList.add(getUserModelByCode(userCode, umUserinfo.getTenantCode() ));
		    		}
	    		}
	    	}
			if(CollectionUtils.isNotEmpty(userList)) {
				String mnsExp = getMnsExp(userList,"00013","用户实名有效期到期提醒");
				if(null != mnsExp) {
			        Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
			        Map<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
			        paramsMap.put("mnslistBusType", "00013");
			        paramsMap.put("mnslistBusName", "用户实名有效期到期提醒");
			        paramsMap.put("mnslistSubject", "用户实名有效期到期提醒");
			        paramsMap.put("mnslistExp", mnsExp);
			        paramsMap.put("mnslistSource", "0");
			        sendMap.put("umMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramsMap));
			        getInternalRouter().inInvoke("um.mns.saveMnslist", "1.0","0",sendMap);
				}

	    	}
    	}catch(Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryInvalidateUserinfoList",e);
		}
	}
    
    
    private String getMnsExp(List<UmUser> userList, String businessType,String theme) {
    	if(CollectionUtils.isEmpty(userList)) {
    		return null;
    	}
		Map<String, String> map = new HashMap<String, String>();
        Map<String,String> mapSender = new HashMap<String,String>();
        mapSender.put("code",  "sys");
        mapSender.put("name",  "sys");
        map.put("sender",JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        
        List<Map<String,String>> listReceiver = new ArrayList<Map<String,String>>();
        for(UmUser umUser:userList) {
        	Map<String,String> mapReceiver = new HashMap<String,String>();
            mapReceiver.put("code", umUser.getUserCode());
            mapReceiver.put("name", umUser.getUserName());
            mapReceiver.put("email", umUser.getUserEmial());
            mapReceiver.put("telphone", umUser.getUserPhone());
            listReceiver.add(mapReceiver);
        }
        
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        map.put("theme", theme);
        map.put("businessType",  businessType);
        Map<String,String> paramMap1 = new HashMap<String,String>();
        paramMap1.put("proName", "示例SaaS");
        map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap1));
    	return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

	@Override
	public void updateInvalidateUserinfo() throws ApiException {
		InvalidateUserinfModel();
	}


	@Override
	public void sendMnsInvalidateUserinfo() throws ApiException {
		String openRemindTime = this.getSysParam("OPEN_REMIND_TIME","00", "00");
		Map<String,Object> map = new HashMap<String,Object>();
		if (null != openRemindTime) {
			map.put("userinfoEdate", getDayValid(Integer.parseInt(openRemindTime)));
		}else {
			map.put("userinfoEdate", getDayValid(UserConstants.SAAS_REMIND_TIME_DEFAULT));
		}
		queryInvalidateUserinfoList(map);
	}


	@Override
	public void executeOverdueRemind() {
		
		List<UmUser>    userList = getOverdueUserList();
        logger.debug("um.USER.UserBaseServiceImpl_executeOverdueRemind" , "list size is-->" + userList.size());
        if(CollectionUtils.isNotEmpty(userList)){
            sendOverdueMns(userList);
        }		
	}


	@Override
	public void executeOverdueUpdate() {
		updateFeeOverdueStatus();
	}


	private void updateFeeOverdueStatus() {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dataState", "0");
		map.put("userinfoFeestatus", "0");

		try {
			umUserinfoMapper.updateFeeStatus(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateFeeOverdueStatus", e);
		}
	}
	
    
	private List<UmUser> getOverdueUserList() {

		String openRemindTime = this.getSysParam("SAAS_REMIND_TIME","00", "00");
		Map<String,Object> map = new HashMap<String,Object>();
		if (null != openRemindTime) {
			map.put("userinfoFeeEdate", getDayValid(Integer.parseInt(openRemindTime)));
		}else {
			map.put("userinfoFeeEdate", getDayValid(UserConstants.SAAS_REMIND_TIME_DEFAULT));
		}
		List<UmUser> userList = new ArrayList<UmUser>();
		List<UmUserinfo>        list        = getOverdueUserinfoList(map);
		logger.debug("um.USER.UserBaseServiceImpl_getOverdueUserList" , "list size is-->" + list.size());
        if(CollectionUtils.isNotEmpty(list)){
            for (UmUserinfo umUserinfo : list) {
                String userCode = umUserinfo.getUserCode();
                logger.debug("um.USER.UserBaseServiceImpl_getOverdueUserList" , "userCode is-->" + userCode);
                if (StringUtils.isNotBlank(userCode)) {
                    userList.add(getUserModelByCode(userCode, umUserinfo.getTenantCode()));
                }
            }
        }
        return userList;
    }


	private List<UmUserinfo> getOverdueUserinfoList(Map<String, Object> map) {
		List<UmUserinfo> list = null;
		try {
			list = umUserinfoMapper.queryOverdueUserinfoList(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getOverdueUserinfoList", e);
		}
		return list;
	}
	
    private void sendOverdueMns(List<UmUser> userList) {
        try {
            if(CollectionUtils.isNotEmpty(userList)) {
                String mnsExp = getMnsExp(userList,"10016","产品缴费到期提醒");
                if(null != mnsExp) {
                    Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
                    Map<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
                    paramsMap.put("mnslistBusType", "10016");
                    paramsMap.put("mnslistBusName", "产品缴费到期提醒");
                    paramsMap.put("mnslistSubject", "产品缴费到期提醒");
                    paramsMap.put("mnslistExp", mnsExp);
                    paramsMap.put("mnslistSource", "0");
                    sendMap.put("umMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramsMap));
                    getInternalRouter().inInvoke("um.mns.saveMnslist", "1.0","0",sendMap);
                }
            }
        } catch(Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.sendOverdueMns",e);
        }
    }


	@Override
	public UmUserBean queryUmuserCheck(String userName, String password, String appmanageIcode, String tenantCode, String isValid) {
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.userName",userName);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.appmanageIcode",appmanageIcode);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.tenantCode",tenantCode);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.isValid",isValid);
		UmUserBean umUserBean = new UmUserBean() ;
		String phone = "0";
		UmUser muser=null;
		if(userName.indexOf("@")>0) {
			phone = "2";
		}else if(!PhoneFormatCheckUtils.isPhoneLegal(userName)){
			phone="1";
		}
		if (StringUtils.isBlank(isValid)){
			isValid = "1";
		}
		if(phone.equals("2")) {
			muser=selectByEmail(userName, tenantCode);
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}	
		}
		if(phone.equals("0")){
			muser=selectByPhone(userName, tenantCode);
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}
		}else if("3".equals(isValid)) {
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByPhone(userName, tenantCode);
			}
		}else{
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByPhone(userName, tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}	
		}
		if (muser==null){
			muser=getUserByUserCode(userName, tenantCode);
		}
		if(muser==null){
			umUserBean.setFlag(false);
			umUserBean.setMsg("用户名或者密码不匹配！");
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck", userName + " | " +  tenantCode);
			return umUserBean;
		}
		
		if(!"0".equals(isValid) && !"3".equals(isValid) && StringUtils.isNotBlank(password) && StringUtils.isBlank(muser.getUserPwsswd())){
			umUserBean.setFlag(false);
			umUserBean.setMsg("empty");
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck2", userName + " | " + tenantCode);
			return umUserBean;
		}
		if(!"0".equals(isValid) && !"3".equals(isValid) && (StringUtils.isBlank(password) || StringUtils.isBlank(muser.getUserPwsswd()) || !MD5Util.saltMD5Verify(password, muser.getUserPwsswd()))) {
			umUserBean.setFlag(false);
			umUserBean.setMsg("用户名或者密码不匹配！");
			if (!MD5Util.saltMD5Verify(password, muser.getUserPwsswd())){
				umUserBean.setMsg("用户名或者密码不匹配！");
			}
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck1", userName + " | " + tenantCode);
			return umUserBean;
		}else {
			if(muser.getDataState()!=0) {
				logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck2", muser.getUserId()+"___"+JsonUtil.buildNormalBinder().toJson(muser));
				umUserBean.setFlag(false);
				umUserBean.setDataState(muser.getDataState());
				umUserBean.setMsg("用户登录被限制,请联系管理员!");
				return umUserBean;
			}
			UmUserinfo umUserinfo=getUserinfoModelByCode(muser.getUserPcode(),muser.getTenantCode());
			if(null==umUserinfo) {
				logger.error("um.USER.UserBaseServiceImpl.umUserinfo.muser", JsonUtil.buildNormalBinder().toJson(muser));
				umUserBean.setFlag(false);
				umUserBean.setMsg("用户信息不存在!");
				return umUserBean;
			}
			updateCache(umUserinfo);
			if(UserConstants.USER_DATA_STATE.keySet().contains(umUserinfo.getDataState())){
	        	umUserBean.setFlag(false);
				umUserBean.setMsg(UserConstants.USER_DATA_STATE.get(umUserinfo.getDataState()));
				return umUserBean;
			}
			Map<String,String> userinfoParentMap = new HashMap<String,String>();
			if (StringUtils.isNotBlank(umUserinfo.getUserinfoParentCode())) {
				makeUserinfoTree(userinfoParentMap , umUserinfo.getUserinfoParentCode() , tenantCode );
			}
			//校验用户所属租户状态
			TmTenantReDomain tmTenant = (TmTenantReDomain) DisUtil.getMapJson("tmtenant-code", muser.getTenantCode(),
					TmTenantReDomain.class);
			if(tmTenant!=null){
				if(tmTenant.getDataState()== -1){
					umUserBean.setFlag(false);
					umUserBean.setMsg( "平台登录被限制，请联系管理员！");
					return umUserBean;	
				}
				muser.setTenantCode(tmTenant.getTenantCode());
			}
						
			try {
				BeanUtils.copyAllPropertys(umUserBean, umUserinfo);
				BeanUtils.copyAllPropertys(umUserBean, muser);
			} catch (Exception e) {
			}
			if(umUserinfo.getDataState() == 3 || umUserinfo.getDataState() == 2) {
				umUserBean.setDataState(1);
			}
			if(umUserinfo.getDataState() == 4) {
				umUserBean.setDataState(4);
			}
			//如果会员审核被冻结,则前台userBean设置dataState
			if(null != umUserinfo.getUserinfoBtate() && umUserinfo.getUserinfoBtate() != 0) {
				umUserBean.setDataState(2);
			}
			Map<String,Object> groupMap = umGroupService.getUserinfoMap(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
			if(MapUtil.isNotEmpty(groupMap)){
				for(String key : groupMap.keySet()){
					umUserBean.setGroupCode(key);
					umUserBean.setGroupName(groupMap.get(key).toString());
				}
			}
			umUserBean.setGroupMap(groupMap);
			umUserBean.setUserinfoQuality(umUserinfo.getUserinfoQuality());
			umUserBean.setMerberCompname(StringUtils.isBlank(umUserinfo.getUserinfoCompname()) ? muser.getUserName() : umUserinfo.getUserinfoCompname());
			umUserBean.setOpenId(muser.getUserOpenid());
			umUserBean.setUserinfoParentCode(umUserinfo.getUserinfoParentCode());
			umUserBean.setUserinfoParentName(umUserinfo.getUserinfoParentName());
			umUserBean.setUserinfoParentMap(userinfoParentMap);
			umUserBean.setUserOcode(muser.getUserOcode());
			umUserBean.setUserinfoOcode(umUserinfo.getUserinfoOcode());
			umUserBean.setFlag(true);
			umUserBean.setUserinfoType(umUserinfo.getUserinfoType());
			umUserBean.setCompanyType(umUserinfo.getCompanyType());
			umUserBean.setCompanyShortname(umUserinfo.getCompanyShortname());
			return umUserBean;
		}		
	}
}
