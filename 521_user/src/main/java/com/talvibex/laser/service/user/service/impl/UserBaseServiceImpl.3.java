package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UserSendBean;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUconfigService;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {

    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;
    private UmUsersendBaseService umUsersendBaseService;
    private UmUconfigService umUconfigService;
    private UmUserinfoQuaService umUserinfoQuaService;
    private List<UmUserinfoDomainBean> makeListUserinfoReDomainByQua(List<UmUserinfo> umUserinfoList){
        if(ListUtil.isEmpty(umUserinfoList)){
            return null;
        }
        List<UmUserinfoDomainBean> beanList = new ArrayList<>();
        for(UmUserinfo umUserinfo: umUserinfoList){
            beanList.add(makeUserinfoReDomainByQua(umUserinfo));
        }
        return beanList;
    }
    private List<UmUserDomain> makeUmUserDomain(List<UmUser> umUserList){
        if(ListUtil.isEmpty(umUserList)){
            return null;
        }
        List<UmUserDomain> umUserDomainList = new ArrayList<>();
        for(UmUser umUser: umUserList){
            UmUserDomain umUserDomain = new UmUserDomain();
            try {
                BeanUtils.copyAllPropertys(umUserDomain, umUser);
            } catch (Exception e) {
            }
            umUserDomainList.add(umUserDomain);
        }
        return umUserDomainList;
    }

    private List<UmUserinfoReDomainBean> makeListUserinfoReDomain(List<UmUserinfo> umUserinfoList, boolean falg) {
        if (ListUtil.isEmpty(umUserinfoList)) {
            return null;
        }
        List<UmUserinfoReDomainBean> beanList = new ArrayList<>();
        for (UmUserinfo umUserinfo : umUserinfoList) {
            beanList.add(makeUserinfoReDomain(umUserinfo, falg));
        }
        return beanList;
    }
    private List<UmUserinfo> queryUserinfoModelPage(Map<String, Object> parammap) {
        try {
            return umUserinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.queryUserinfoModel", e);
            return null;
        }
    }

    private List<UmUserinfo> queryUserinfoModelList(Map<String, Object> parammap) {
        try {
            return umUserinfoMapper.queryUserinfoList(parammap);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.queryUserinfoModel", e);
            return null;
        }
    }

    private int countUserinfo(Map<String, Object> map) {
        int i = 0;
        try {
            i = umUserinfoMapper.count(map);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.countUserinfo", e);

        }
        return i;
    }

    private int countPage(Map<String, Object> map) {
        int i = 0;
        try {
            i = umUserinfoMapper.countPage(map);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.countUserinfo", e);

        }
        return i;
    }

    @Override
    public UmUser saveUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUser umUser;
        int result;
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUser.checkUser", msg);
        }
        umUser = makeUser(umUserDomainBean, null);
        setUserDefault(umUser);
        if(StringUtils.isBlank(umUser.getUserinfoQuality())){
            UmUserinfo umUserinfo=getUserinfoByCodeModel(umUser.getUserPcode(), umUser.getTenantCode());
            if(null==umUserinfo){
                throw new ApiException("um.USER.UserBaseServiceImpl.saveUser.umUserinfo");
            }
            umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
        }
        // 密码处理：未给密码时生成六位随机数字密码，"-1" 表示不设密码
        String old = umUser.getUserPwsswd();
        if (null == old) {
            int i = 100000 + new SecureRandom().nextInt(900000);
            old = i + "";
        }
        if ("-1".equals(old)) {
            old = null;
            umUser.setUserPwsswd(null);
        } else {
            umUser.setUserPwsswd(getMd5(old));
        }
        result = saveUserModel(umUser);

        // 保存关联关系
        if (ListUtil.isNotEmpty(umUserDomainBean.getUmUconfigDomainList())) {
            for (UmUconfigDomain uconfigDomain: umUserDomainBean.getUmUconfigDomainList()) {
                uconfigDomain.setUserinfoCode(umUser.getUserPcode() == null ? null : umUser.getUserPcode());
                uconfigDomain.setUserinfoQuality(umUser.getUserinfoQuality() == null ? null : umUser.getUserinfoQuality());
                uconfigDomain.setTenantCode(umUser.getTenantCode());
            }
            umUconfigService.saveUmUconfigBatch(umUserDomainBean.getUmUconfigDomainList());
        }

        if (result == 1) {
            umUser.setUserPwsswd(old);
            return umUser;
        }
        return null;
    }


    @Override
    public UserSendBean saveSendUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUser umUser = saveUser(umUserDomainBean);
        if (null == umUser) {
            return null;
        }

        UserSendBean userSendBean = new UserSendBean();
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        umUsersendDomain.setUsersendType("u-insert");
        umUsersendDomain.setUserinfoCode(umUser.getUserCode());
        umUsersendDomain.setUserinfoType(umUser.getUserType());
        umUsersendDomain.setTenantCode(umUser.getTenantCode());
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);

        userSendBean.setUmUser(umUser);
        userSendBean.setUmUsersend(umUsersend);
        return userSendBean;
    }

    @Override
    public void updateUserState(Integer userId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateUserModel(userId, dataState, oldDataState,null);

	}
    @Override
    public void updateUserStateByMap(Integer userId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        updateStateUserModel(userId, dataState, oldDataState,map);

    }

    @Override
    public void updateUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        logger.info("umUserDomainBean.toString", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.checkUser", msg);
        }
        UmUser umUser;
        UmUser oldUmUser = getUserModelById(umUserDomainBean.getUserId());
        if (null == oldUmUser) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
        }
        if(null==umUserDomainBean.getUserType()) {
        	umUserDomainBean.setUserType(oldUmUser.getUserType());
        }
        String userPcode = oldUmUser.getUserPcode();
        umUser = makeUser(umUserDomainBean, oldUmUser);
        umUserDomainBean.setUserPcode(userPcode);
        setUserUpdataDefault(umUser);
        updateUserModel(umUser);
    }

    @Override
    public void updateUserByCode(UmUserDomainBean umUserDomainBean) throws ApiException {
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.checkUser", msg);
        }
        if(StringUtils.isNotBlank(umUserDomainBean.getUserPwsswd())) {
            umUserDomainBean.setUserPwsswd(getMd5(umUserDomainBean.getUserPwsswd()));
        }
        UmUser oldUmUser = getUserModelByCode(umUserDomainBean.getUserCode(), umUserDomainBean.getTenantCode());
        if (null == oldUmUser) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
        }
        UmUser umUser = makeUser(umUserDomainBean, oldUmUser);
        setUserUpdataDefault(umUser);
        updateUserModelByCode(umUser);
    }

     // 更新用户质量等级
     @Override
     public void updateUserQualityByUserPcode(Map<String ,Object> map) throws ApiException {
         if (null == map.get("tenantCode") || StringUtils.isBlank((String) map.get("tenantCode"))) {
             return;
         }
         if (null == map.get("userPcode") || StringUtils.isBlank((String) map.get("userPcode"))) {
             return;
         }

         int i = 0;
         try {
             i = umUserMapper.updateUserQualityByUserPcode(map);
         } catch (Exception e) {
             throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.ex");
         }
         if (i <= 0) {
             throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.null");
         }
     }


    @Override
    public void updateUserRegister(Integer userId, Integer dataState, String memo) throws ApiException {
        if (null == userId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("dataState", dataState);
        map.put("memo", memo);
        int i = 0;
        try {
            i = umUserMapper.updateUserCheck(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.ex");
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.null");
        }
    }

    @Override
    public UmUser getUser(Integer userId) {
        return getUserModelById(userId);
    }

    @Override
    public UmUser getUserByCode(String userCode, String tenantCode) {
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        return getUserModelByCode(map);
    }

    @Override
    public UmUser getUserByUnique(UmUser umUserSearch) {
        try {
            Objects.requireNonNull(umUserSearch);
            return umUserMapper.getUserByUnqiue(umUserSearch);
        } catch (Exception e) {
            logger.error("getUserByUnique.ERROR", e);
        }
        return null;
    }
    @Override
    public void deleteUser(Integer userId) throws ApiException {
    	deleteUserModel(userId);

    }
    @Override
    public QueryResult<UmUser> queryUserPage(Map<String, Object> map) {
        List<UmUser> umUserList = queryUserModelPage(map);
        QueryResult<UmUser> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserList);
        return queryResult;
    }

    @Override
    public List<UmUser> queryUserList(Map<String, Object> map) {
        return queryUserModelPage(map);
    }

    //用户信息保存
    @Override
    public String saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        return saveUserinfoCode(umUserinfoDomainBean);
    }


    private String saveUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        UmUserInfoSaveBean umUserInfoSaveBean = saveUserinfoReModel(umUserinfoDomainBean);
        if (null != umUserInfoSaveBean && null != umUserInfoSaveBean.getUmUserinfo()) {
            return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        }
        return null;
    }

    private UmUserInfoSaveBean saveUserinfoReModel(UmUserinfoDomainBean umUserinfoDomainBean) {
        UmUserinfo umUserinfo;
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfo.checkUserinfo", msg);
        }
        umUserinfo = makeUserinfo(umUserinfoDomainBean, null);
        setUserinfoDefault(umUserinfo);
        logger.error("um.USER.UserBaseServiceImpl.saveUserinfoModel", JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
        saveUserinfoModel(umUserinfo);
        umUserinfoDomainBean.setUserinfoCode(umUserinfo.getUserinfoCode());
        //属性数据
        if (ListUtil.isNotEmpty(umUserinfoDomainBean.getUmUserinfoQuaDomainList())) {
            saveOrUpdate(umUserinfo, umUserinfoDomainBean.getUmUserinfoQuaDomainList());
        }

        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        umUsersendDomain.setUsersendType("insert");
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);

        UmUserInfoSaveBean umUserInfoSaveBean = new UmUserInfoSaveBean();
        if (null != umUsersend) { List<UmUsersend> umUsersendList = new ArrayList<>();umUsersendList.add(umUsersend);umUserInfoSaveBean.setUmUsersendList(umUsersendList); }
        umUserInfoSaveBean.setUmUserinfo(umUserinfo);

        updateCache(umUserinfoDomainBean);

        return umUserInfoSaveBean;
    }

    private void updateCache(UmUserinfoDomainBean umUserinfoDomainBean) {
        if(null==umUserinfoDomainBean){
            return;
        }
        DisUtil.set("UmUserinfo-" + umUserinfoDomainBean.getUserinfoCode() + "-" + umUserinfoDomainBean.getTenantCode(), JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
    }
    private void updateCache(UmUserinfo umUserinfo) {
        if(null==umUserinfo){
            return;
        }
        DisUtil.set("UmUserinfo-" + umUserinfo.getUserinfoCode() + "-" + umUserinfo.getTenantCode(), JsonUtil.buildNormalBinder().toJson(umUserinfo));
    }

    public UmUserinfoQuaService getUmUserinfoQuaService() {
        return umUserinfoQuaService;
    }


    public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
        this.umUserinfoQuaService = umUserinfoQuaService;
    }


    private void saveOrUpdate(UmUserinfo umUserinfo, List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        if (null == umUserinfo) {
            return;
        }
        if (ListUtil.isEmpty(umUserinfoQuaDomainList)) {
            return;
        }

        umUserinfoQuaService.deleteUserinfoQuaByUserinfoCode(umUserinfo.getTenantCode(), umUserinfoQuaDomainList.get(0).getQualityCode(),umUserinfo.getUserinfoCode());
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfoQuaDomain, umUserinfo);
            } catch (Exception e) {
            }
        }
        umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    private void saveOrUpdateDel(UmUserinfo umUserinfo, List<UmUserinfoQua> umUserinfoQuaList) {
        if (null == umUserinfo) {
            return;
        }
        if (ListUtil.isEmpty(umUserinfoQuaList)) {
            return;
        }
        umUserinfoQuaService.deleteUserinfoQuaByUserinfoCode(umUserinfo.getTenantCode(), umUserinfoQuaList.get(0).getQualityCode(),umUserinfo.getUserinfoCode());
        ArrayList<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQua umUserinfoQua : umUserinfoQuaList) {
            UmUserinfoQuaDomain userinfoQuaDomain = new UmUserinfoQuaDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfoQua, umUserinfo);
                BeanUtils.copyAllPropertysNotNull(userinfoQuaDomain, umUserinfoQua);
                umUserinfoQuaDomainList.add(userinfoQuaDomain);
            } catch (Exception e) {
            }

        }

        umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    @Override
    public UmUsersend updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        logger.error("um.USER.UserBaseServiceImplupdateUserinfoState.map"+JsonUtil.buildNonDefaultBinder().toJson(expmap));
        updateStateUserinfoModel(userinfoId, dataState, oldDataState, expmap);

        UmUserinfo umUserinfo = getUserinfo(userinfoId);
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        String newDataState = String.valueOf(dataState).equals("0") ? "start" : "down";
        umUsersendDomain.setUsersendType(newDataState);
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        updateUserInfoCache(umUserinfo.getTenantCode(),umUserinfo.getUserinfoCode());
        return umUsersendBaseService.sendUsersend(umUsersendDomain);
    }

    /**
     * 根据用户CODE修改用户状态
     * @throws ApiException
     */
    @Override
    public UmUsersend updateUserinfoStateByCode(String userinfoCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {

        updateStateUserinfoCodeModel(userinfoCode, tenantCode, dataState, oldDataState);

        UmUserinfo umUserinfo = getUserinfoByCode(userinfoCode, tenantCode);
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        String newDataState = String.valueOf(dataState).equals("0") ? "start" : "down";
        umUsersendDomain.setUsersendType(newDataState);
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        updateUserInfoCache(tenantCode,userinfoCode);
        return umUsersendBaseService.sendUsersend(umUsersendDomain);
    }


    @Override
    public void updateUserinfoSync(String userCode, Integer userinfoTestsync, Integer userinfoProdsync) throws ApiException {
        updateSyncUserinfoModel(userCode, userinfoTestsync, userinfoProdsync);
    }

}
