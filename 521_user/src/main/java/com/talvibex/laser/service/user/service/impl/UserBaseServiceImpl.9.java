package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.DisChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import com.talvibex.laser.service.user.service.UserService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UserBaseServiceImpl extends BaseServiceImpl  implements UserBaseService {

    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;



    private String getChannelClass(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisChannelDomain disChannel =(DisChannelDomain) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-"+tenantCode, DisChannelDomain.class);
        if (null == disChannel){
            return null;
        }
        return disChannel.getGoodsClass();
    }

    @Override
    public void loadUserinfoProcess() {
        loadSendDb();
    }

    // Pages through pending user info and hands each page to the put pool, pausing between pages
    private void loadSendDb(){
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userinfoState", 0);
            map.put("order", true);
            map.put("orderStr","GMT_CREATE asc");
            QueryResult<UmUserinfo> result = null;
            boolean flag = true;
            int startRow = 0;
            do {
                startRow = getUserinfoService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getUserinfoService().getPage());
                result = queryUserinfoReModelPage(map);
                if (null == result || null == result.getPageTools() || null==result.getRows() || result.getRows().isEmpty()){
                    flag = false;
                } else {
                    startRow=result.getPageTools().getRecordCountNo();
                    getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),result.getRows()));
                    if (result.getRows().size()!=getUserinfoService().getPage()){
                        flag = false;
                    }
                }
                Thread.sleep(5000);
            } while (flag);
            getUserinfoService().initStartRow();
        }catch (Exception e){
            throw new ApiException("um.USER.UserBaseServiceImpl.loadSendDb.e",  e);
        }
    }
    @Override
    public String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException{
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null != umUserInfoSaveBean && null !=umUserInfoSaveBean.getUmUserinfo()){
            UmUserinfo umUserinfo=umUserInfoSaveBean.getUmUserinfo();
            List<UmUserinfo> umUserinfoList = new ArrayList<UmUserinfo>();
            umUserinfoList.add(umUserinfo);
            getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),umUserinfoList));
            return umUserinfo.getUserinfoCode();
        }
        return null;
    }

    @Override
    public void udateCallFaccount(String faccountExno,String faccountCall,String tenantCode) {
        UmUserinfo umUserinfo=getUserinfoModelByCode(faccountExno, tenantCode);
        if(null!=umUserinfo&&2!=umUserinfo.getUserinfoState()){
            int i=updateOpenUserinfoModelByCode(faccountExno,tenantCode,2, 1);
            if (i < 0) {
                throw new ApiException("um.USER.UserBaseServiceImpl.udateCallFaccount.datastate");
            }
        }

    }

    @Override
    public void sendBigDataForUser(Map<String, Object> map) {

    }

    private static Object lock = new Object(); private static  UserinfoService userinfoService;
    // Lazily creates the shared user info service with its executor and poll threads
    private UserinfoService getUserinfoService(){
        UserinfoService ExcuteService = null ;
        synchronized(lock) {
            if (null == userinfoService){
                userinfoService=new UserinfoService((UserService) SpringApplicationContextUtil.getBean("userService"));

                userinfoService.putExecutor(50, 2000, 30, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
                for (int i = 0; i < 100; i++) {
                    userinfoService.addPollPool(new UserinfoPollThread(userinfoService));
                }
            }
            ExcuteService = userinfoService;
        }

        return ExcuteService;
    }


    @Override
    public void updateUserPaywd(String userCode, String tenantCode, String userPaywd, String oldUserPaywd) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        UmUser umUser=getUserModelByCode(map);
        if (null==umUser){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPaywd.null");
        }
        if (StringUtils.isNotBlank(oldUserPaywd) && !MD5Util.saltMD5Verify(oldUserPaywd,umUser.getUserPaywd())) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPaywd.no");
        }
        umUser.setUserPaywd(MD5Util.saltMD5(userPaywd));
        updateUserModel(umUser);
    }
    @Override
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode,  String userPaywd,String proappCode) throws ApiException {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("type", "0");
        result.put("flag", true);
        if (StringUtils.isBlank(userCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userPaywd)) {
            result.put("flag", false);
            result.put("message", "参数为空！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck.null");
            return result;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        UmUser umUser = getUserModelByCode(map);
        if (umUser == null) {
            result.put("flag", false);
            result.put("message", "密码不匹配！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck", userCode + " | " + tenantCode);
            return result;
        }
        if (StringUtils.isBlank(umUser.getUserPaywd())) {
            result.put("flag", false);
            result.put("type", "1");
            result.put("message", "支付密码未设置");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck.paywd", userCode + " | " + tenantCode);
            return result;
        }
        if (!MD5Util.saltMD5Verify(userPaywd,umUser.getUserPaywd())) {
            result.put("flag", false);
            result.put("message", "密码不匹配！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck1", userCode + " | " + tenantCode);
            return result;
        }
        if(umUser.getDataState()!=0){
            result.put("flag", false);
            result.put("dataState", umUser.getDataState());
            result.put("message", "用户登录被限制,请联系管理员!");
            return result;
        }
        return result;
    }

    @Override
    public void updateUserByUserPcode(String userinfoCode, String tenantCode) {
        int res =0;
        try {
            res = umUserMapper.updateUserByUserPcode(userinfoCode, tenantCode);
            if(res == 0){
                logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel.umUserMapper", userinfoCode + " "+ tenantCode);
            }
            res = umUserinfoMapper.updateUserByUserPcode(userinfoCode, tenantCode);
            if(res == 0){
                logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel.umUserinfoMapper", userinfoCode + " "+ tenantCode);
            }
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel", userinfoCode +" "+ e);
            throw new ApiException("um.USER.UserBaseServiceImplupdateUserByUserPcode.ex");
        }
    }

    @Override
    public UmUser getUserByUserOcode(Map<String, Object> map) throws ApiException{
        return umUserMapper.getByOcode(map);
    }

    @Override
    public UmUser getUserByNameAndPhone(String userName, String phone, String tenantCode) {
        return selectByNameAndPhone(userName, phone, tenantCode);
    }

    @Override
    public UmUser getUserByUserPhone(String userPhone, String tenantCode) {
        return selectByPhone(userPhone, tenantCode);
    }

    @Override
    public void updateOcodeByUserName(String userOcode, String userName, String tenantCode) throws ApiException{
        if(StringUtils.isBlank(userOcode)||StringUtils.isBlank(userName)||StringUtils.isBlank(tenantCode)){
        	return;
        }
        updateOcodeModleByUserName(userOcode, userName, tenantCode);
    }

    @Override
	public String signCA(String userCode, String userPcode, String tenantCode) throws ApiException {
		UmUserinfo userinfoByCode = getUserinfoByCode(userPcode, tenantCode);
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
        umUsersendDomain.setUsersendType("update");
        umUsersendDomain.setUserinfoCode(userinfoByCode.getUserinfoCode());
        umUsersendDomain.setUserinfoType(userinfoByCode.getUserinfoType());
        umUsersendDomain.setTenantCode(userinfoByCode.getTenantCode());
        umUsersendBaseService.sendUsersend(umUsersendDomain);
		return "";
	}

    @Override
    public UmUserinfo getUserInfoByPhone(String userInfoPhone, String tenantCode) {
        return selectUserInfoByPhone(userInfoPhone, tenantCode);
    }

    @Override
    public void updateUserCacode(String userPhone, String userCacode, String tenantCode) {
        updateUserCacodeModel(userPhone, userCacode, tenantCode);
    }
    private void updateStoreStateByUserInfoId(Integer userinfoId,Integer dataState,Integer oldDataState) throws ApiException{
        if(null==userinfoId||null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoId",userinfoId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i=0;
        try {
        	i= umUserinfoMapper.updateStoreStateByUserInfoId(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
        }
    }

    @Override
	public void updateStoreState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStoreStateByUserInfoId(userinfoId, dataState, oldDataState);
	}

    private void updateOcodeModleByUserName(String userOcode, String userName, String tenantCode){
        int i=0;
        try {
            i = umUserMapper.updateOcodeByUserName(
            		getQueryParamMap("userOcode,userName,tenantCode",
            		new Object[]{userOcode, userName, tenantCode}));
            if(i>0){
                Map<String, String> map = new HashMap<String, String>();
                map.put("userName", userName);
                map.put("tenantCode", tenantCode);
                UmUser umUser = umUserMapper.selectByName(map);
            	if(null!=umUser){
            		umUserinfoMapper.updateOcodeByCode(
            				getQueryParamMap("userinfoCode,userinfoOcode,tenantCode",
            				new Object[]{umUser.getUserPcode(), userOcode, tenantCode}));
            	}
            }
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateOcodeModleByUserName.ex",e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateOcodeModleByUserName.i");
        }
    }

    @Override
    public String saveOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null != umUserInfoSaveBean && null !=umUserInfoSaveBean.getUmUserinfo()){
            return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        }
        return null;
    }

    private UmUsersendBaseService umUsersendBaseService;

    @Override
    public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> map) {
        return umUsersendBaseService.queryUsersendPage(map);
    }

    @Override
    public UmUser saveOperatorByMns(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.null", "参数为空");
        }

        UmUser user=saveUser(umUserDomainBean);
        return user;
    }
    String cacheUserkey = "os-UmUser";
    String cacheInfokey = "os-UmUserInfo";

    private UmUserinfoapplyQuaService umUserinfoapplyQuaService;

    @Override
    public void updateStateToApprove(Map<String, Object> map) throws ApiException{

        if(MapUtil.isEmpty(map)){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.map", "map为空");
        }
        String userinfoCode = (String) map.get("userinfoCode");
        String tenantCode = (String) map.get("tenantCode");
        String userCode = (String) map.get("userCode");
        if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.null", "userinfoCode为空");
        }
        updateUserinfoDataStateByCode(userinfoCode, tenantCode);
        UmUserinfo userinfo = getUserinfoByCodeModel(userinfoCode, tenantCode);
        if (null == userinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.userinfo", "userinfo为空");
        }
        String qualityStr = userinfo.getUserinfoQuality();
        String roleCodeStr = userinfo.getRoleCode();
        String userinfoQualityNew = (String)map.get("userinfoQuality");
        String roleCodeNew = (String)map.get("roleCode");
        if (StringUtils.isNotBlank(qualityStr) && StringUtils.isNotBlank(userinfoQualityNew) && !qualityStr.contains(userinfoQualityNew)) {
            qualityStr += ",";
            qualityStr += userinfoQualityNew;
        }
        if (StringUtils.isNotBlank(roleCodeStr) && StringUtils.isNotBlank(roleCodeNew) && !roleCodeStr.contains(roleCodeNew)) {
            roleCodeStr += ",";
            roleCodeStr += roleCodeNew;
        }
        map.put("userinfoQuality", qualityStr);
        map.put("roleCode", roleCodeStr);
        map.put("dataState", "0");
        updateUserinfoQualityCode(map);
        updateUserInfoCache(tenantCode,userinfoCode);
        if(StringUtils.isNotBlank(userCode)){
            UmUser umUser = getUserByUserCode(userCode, tenantCode);
            if (null == umUser) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.umUser", "umUser为空");
            }
            map = new HashMap<String, Object>();
            map.put("userinfoQuality", qualityStr);
            map.put("roleCode", roleCodeStr);
            map.put("userCode", userCode);
            map.put("dataState", "0");
            map.put("tenantCode", tenantCode);
            updateUserQualityCode(map);
            updateUserCache(tenantCode,userCode);
        }
    }

    // Bumps the remote version counter of the cached user info
    private  void updateUserInfoCache(String tenantCode,String userinfoCode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userinfoCode)){
            return;
        }
        String upkey=tenantCode+"-"+userinfoCode;
        String xustr=DisUtil.getRemot(cacheInfokey+"_"+upkey);
        if(StringUtils.isBlank(xustr)){
            xustr="0";
        }
        int xu=Integer.valueOf(xustr)+1;
        DisUtil.set(cacheInfokey+"_"+upkey,String.valueOf(xu));
    }
    // Bumps the remote version counter of the cached user
    private  void updateUserCache(String tenantCode,String userCode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userCode)){
            return;
        }
        String upkey=tenantCode+"-"+userCode;
        String xustr=DisUtil.getRemot(cacheUserkey+"_"+upkey);
        if(StringUtils.isBlank(xustr)){
            xustr="0";
        }
        int xu=Integer.valueOf(xustr)+1;
        DisUtil.set(cacheUserkey+"_"+upkey,String.valueOf(xu));
    }
}
