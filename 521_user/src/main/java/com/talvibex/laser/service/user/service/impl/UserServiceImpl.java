/*
 * Creates, updates and queries users, user infos, applications, channels and groups, mostly by
 * handing each call to userBaseService or a related table service. When a write returns UmUsersend
 * records, they are wrapped in an EsEnginePutThread and queued on the engine service held
 * statically by UmUsersendServiceImpl. Newly opened user infos also go through a lazily built
 * UserinfoService with a pool of poll threads. Other modules are reached by internal API codes:
 * SMS and WeChat messages through sendMnsApi, account opening, contract creation, staff binding
 * and event sending. Several scheduled entry points expire records, add monthly attribute rows and
 * generate fee contracts for fixed tenants.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.domain.DisChannelDomain;
import com.talvibex.laser.service.user.domain.MerberType;
import com.talvibex.laser.service.user.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.user.domain.OcContractDomain;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserattrDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UserSendBean;
import com.talvibex.laser.service.user.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.OrgCompany;
import com.talvibex.laser.service.user.model.UmQualityQtype;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoAchannel;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmQualityQtypeService;
import com.talvibex.laser.service.user.service.UmUserinfoAchannelService;
import com.talvibex.laser.service.user.service.UmUserinfoChannelService;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UmUsersendService;
import com.talvibex.laser.service.user.service.UserBaseService;
import com.talvibex.laser.service.user.service.UserService;
import com.talvibex.laser.service.user.service.UserattrService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserServiceImpl extends BaseServiceImpl implements UserService {
    /**
     * Prefix for every ApiException code and log key raised here, such as SYS_CODE +
     * ".sendUserinfo.null", so errors can be traced to this class and method.
     */
    public static final String SYS_CODE = "um.USER.UserServiceImpl";


    /**
     * Target of nearly all delegating methods below; it is injected through the setter, not looked
     * up lazily, so it must be set before any call or those methods throw NullPointerException.
     */
    private UserBaseService userBaseService;

    public void setUserBaseService(UserBaseService userBaseService) {
        this.userBaseService = userBaseService;
    }

    /**
     * Injected by setUmUserinfoAchannelService; used directly by the achannel batch and state
     * methods and by generateMinisterOrder to read a member's first channel row.
     */
    UmUserinfoAchannelService umUserinfoAchannelService;
    /**
     * Injected by setUmUserinfoapplyService and used directly, without a lazy getter, by the
     * application state, parent-code, audit-callback and expiry methods.
     */
    UmUserinfoapplyService umUserinfoapplyService;

    public void setUmUserinfoAchannelService(UmUserinfoAchannelService umUserinfoAchannelService) {
        this.umUserinfoAchannelService = umUserinfoAchannelService;
    }


    private UmUsersendBaseService umUsersendBaseService;

    public UmUsersendBaseService getUmUsersendBaseService() {
        // Looked up by bean name on first use and kept in the field afterwards; the check is not
        // synchronized, so two first calls may both perform the lookup before one assignment wins.
        if(null==umUsersendBaseService){
            umUsersendBaseService = (UmUsersendBaseService)SpringApplicationContextUtil.getBean("umUsersendBaseService");
        }
        return umUsersendBaseService;
    }

    private UmQualityQtypeService umQualityQtypeService;

    public UmQualityQtypeService getUmQualityQtypeService() {
        // Same lazy pattern as getUmUsersendBaseService; the qualification-type service is only
        // needed by getUserinfoAndQuaByCode to turn a qtype code into display names.
        if(null==umQualityQtypeService){
            umQualityQtypeService = (UmQualityQtypeService)SpringApplicationContextUtil.getBean("umQualityQtypeService");
        }
        return umQualityQtypeService;
    }

    private UmUsersendService umUsersendService;

    public UmUsersendService getUmUsersendService() {
        // Lazily resolved because updateAuditCall is its only user here, where it saves the audit
        // UmUsersend record before that record is queued on the engine service.
        if(null==umUsersendService){
            umUsersendService = (UmUsersendService)SpringApplicationContextUtil.getBean("umUsersendService");
        }
        return umUsersendService;
    }

    public void setUmUserinfoapplyService(UmUserinfoapplyService umUserinfoapplyService) {
        this.umUserinfoapplyService = umUserinfoapplyService;
    }

    private UserattrService userattrService;

    public UserattrService getUserattrService() {
        // Plain accessor; autoAdd reads the field directly, so a setter-injected value is required
        // there as well.
        return userattrService;
    }

    public void setUserattrService(UserattrService userattrService) {
        this.userattrService = userattrService;
    }

    /**
     * Static lock guarding the static userinfoService below, so every instance of this class in
     * the same class loader shares one pool.
     */
    private static final Object lock = new Object();
    /**
     * Built once on first demand by getUserinfoService and then reused by all instances;
     * sendOpenUserinfo puts newly opened user infos on it.
     */
    private static UserinfoService userinfoService = null;

    private UserinfoService getUserinfoService() {
        // The whole check-and-create runs under the lock, so only the first caller builds the
        // service and adds its poll threads; later callers only take the lock and return the
        // cached object.
        synchronized (lock) {
            if (null == userinfoService) {
                // The service is looked up from the context, so it wraps the proxied bean rather than
                // this raw object; by its type, since the id "userService" is 425_pos's (registered first).
                userinfoService = new UserinfoService(SpringApplicationContextUtil.getBean(UserService.class));
                // Exactly fifty UserinfoPollThread workers are attached to the service on
                // creation; the count applies once per class loader because the field is static.
                for (int t = 0; t < 50; t++) {
                    userinfoService.addPollPool(new UserinfoPollThread(userinfoService));
                }
            }
        }
        return userinfoService;
    }

    private  UmUserinfoChannelService umUserinfoChannelService;
    private  UmUserinfoapplyQuaService umUserinfoapplyQuaService;
    private  UmUserinfoQuaService umUserinfoQuaService;

    public UmUserinfoChannelService getUmUserinfoChannelService() {
        // These three getters use ApplicationContextUtil.getService instead of
        // SpringApplicationContextUtil.getBean, but follow the same unsynchronized lookup-once
        // rule.
        if(null==umUserinfoChannelService){
            umUserinfoChannelService = (UmUserinfoChannelService) ApplicationContextUtil.getService("umUserinfoChannelService");
        }
        return umUserinfoChannelService;
    }

    public UmUserinfoapplyQuaService getUmUserinfoapplyQuaService() {
        if(null==umUserinfoapplyQuaService){
            umUserinfoapplyQuaService = (UmUserinfoapplyQuaService) ApplicationContextUtil.getService("umUserinfoapplyQuaService");
        }
        return umUserinfoapplyQuaService;
    }

    public UmUserinfoQuaService getUmUserinfoQuaService() {
        if(null==umUserinfoQuaService){
            umUserinfoQuaService = (UmUserinfoQuaService) ApplicationContextUtil.getService("umUserinfoQuaService");
        }
        return umUserinfoQuaService;
    }

    @Override
    public UmUser saveUser(UmUserDomainBean paramBean) throws ApiException {
        // saveSendUser returns both the saved user and an optional sync record; a null bean means
        // nothing was saved and the caller gets null.
        UserSendBean userSendBean = userBaseService.saveSendUser(paramBean);
        if(null==userSendBean){
            return null;
        }
        // The sync record is queued on the engine service only when present, so a save that
        // produced no UmUsersend still returns the user without queuing anything.
        if(null!=userSendBean.getUmUsersend()){
            List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
            umUsersendList.add(userSendBean.getUmUsersend());
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        }
        return userSendBean.getUmUser();
    }

    @Override
    public void updateUserState(Integer userId, Integer dataState, Integer oldDataState) throws ApiException{
        // Delegated unchanged; updateUserStateByUserId further down issues the same call.
        userBaseService.updateUserState(userId, dataState, oldDataState);
    }

    @Override
    public void updateUserStateByMap(Integer userId,Integer dataState,Integer oldDataState,Map<String,Object> paraMap) throws ApiException{
        userBaseService.updateUserStateByMap(userId,dataState,oldDataState,paraMap );
    }

    @Override
    public void updateUser(UmUserDomainBean paramBean) throws ApiException {
        userBaseService.updateUser(paramBean);
    }

    @Override
    public void updateUserByCode(UmUserDomainBean paramBean) throws ApiException {
        userBaseService.updateUserByCode(paramBean);
    }

    @Override
    public void updateUserRegister(Integer userId, Integer dataState, String memo) throws ApiException{
        userBaseService.updateUserRegister(userId, dataState, memo);
    }

    @Override
    public UmUser getUser(Integer userId) {
        // The simple get, update and query methods in this block add no logic: arguments and
        // results pass straight through userBaseService, so behaviour on null or missing keys is
        // whatever that service does.
        return userBaseService.getUser(userId) ;
    }

    @Override
    public UmUser getUserByCode(String userCode, String tenantCode) {
        return userBaseService.getUserByCode(userCode, tenantCode);
    }

    @Override
    public void updateUserLoginByCode(String userCode, String memo, String tenantCode) {
        userBaseService.updateUserLoginByCode(userCode, memo, tenantCode);
    }

    @Override
    public UmUser getUserByUnique(UmUser umUser) {
        return userBaseService.getUserByUnique(umUser) ;
    }

    @Override
    public List<UmUser> getUserByuserType(Map<String, Object> paramMap) {
        // Despite its name, this passes the whole parameter map to queryUserList, so it returns
        // the same list queryUserList would.
        return userBaseService.queryUserList(paramMap);
    }

    @Override
    public UmUser getUserByUserCode(String userCode, String tenantCode) {
        return userBaseService.getUserByUserCode(userCode, tenantCode);
    }

    @Override
    public UmUser getUserByName(String userName, String tenantCode) {
        return userBaseService.getUserByName(userName, tenantCode) ;
    }

    @Override
    public String getUserByNickName(String userNickname, String tenantCode) {
        return userBaseService.getUserByNickName(userNickname, tenantCode) ;
    }

    @Override
    public void deleteUser(Integer userId) throws ApiException{
        userBaseService.deleteUser(userId);
    }

    @Override
    public QueryResult<UmUser> queryUserPage(Map<String, Object> paramMap) {
        return userBaseService.queryUserPage(paramMap) ;
    }

    @Override
    public List<UmUser> queryUserList(Map<String, Object> paramMap) {
        return userBaseService.queryUserList(paramMap);
    }

    @Override
    public String saveUserinfo(UmUserinfoDomainBean paramBean) throws ApiException{
        return userBaseService.saveUserinfo(paramBean);
    }

    @Override
    public void updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        // Passes null as the extra parameter map and ignores the returned UmUsersend, so unlike
        // sendUpdateUserinfoState this path queues nothing on the engine service.
        userBaseService.updateUserinfoState(userinfoId, dataState, oldDataState,null);
    }
    @Override
    public void sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        // The map is logged at error level as JSON before the update, so every state change
        // through this method leaves a trace even when it succeeds.
        logger.error(SYS_CODE+".sendUpdateUserinfoState.map"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        // The same base call as updateUserinfoState, but here the returned sync record is kept
        // and, when non-null, queued as a one-element list.
        UmUsersend umUsersend =userBaseService.updateUserinfoState(userinfoId, dataState, oldDataState,paramMap);
        if(null!=umUsersend){
            List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
            umUsersendList.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        }
    }


    @Override
    public void updateUserinfoSync(String userinfoCode, Integer userinfoTestsync, Integer userinfoProdsync) throws ApiException {
        userBaseService.updateUserinfoSync(userinfoCode, userinfoTestsync, userinfoProdsync);
    }

    @Override
    public void updateUserinfoFeeStatus(String userinfoCode, Integer userinfoFeeStatus, String userinfoFeeEdate, Integer dataState) throws ApiException {
        userBaseService.updateUserinfoFeeStatus(userinfoCode, userinfoFeeStatus, userinfoFeeEdate, dataState);
    }

    @Override
    public void updateUserinfoRealname(String userinfoCode, String userinfoEdate, Integer dataState) throws ApiException {
        userBaseService.updateUserinfoRealname(userinfoCode, userinfoEdate, dataState);
    }

    @Override
    public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean paramBean) throws ApiException {
        userBaseService.updateUserinfoByUserinfoCode(paramBean);
    }

    @Override
    public void updateUserinfo(UmUserinfoDomainBean paramBean) throws ApiException {
        userBaseService.updateUserinfo(paramBean);
    }

    @Override
    public void sendUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        // Uses the UmUsersend returned by updateUserinfo, which the plain updateUserinfo method
        // above discards; only this variant queues the change on the engine service.
        UmUsersend umUsersend = userBaseService.updateUserinfo(umUserinfoDomainBean);
        if(null!=umUsersend){
            List<UmUsersend> list = new ArrayList<UmUsersend>();
            list.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),list));
        }
    }


    @Override
    public void updatePlatform(UmUserinfoDomainBean paramBean) throws ApiException {
        userBaseService.updatePlatform(paramBean);
    }

    @Override
    public UmUserinfo getUserinfo(Integer userinfoId) {
        return userBaseService.getUserinfo(userinfoId);
    }

    @Override
    public UmUserinfo getUserinfoByUserCode(String userCode, String tenantCode) {
        return userBaseService.getUserinfoByUserCode(userCode, tenantCode);
    }

    @Override
    public void deleteUserinfo(Integer userinfoId) throws ApiException {
        userBaseService.deleteUserinfo(userinfoId);
    }

    @Override
    public QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> paramMap) {
        return userBaseService.queryUserinfoPage(paramMap);
    }

    @Override
    public QueryResult<UmUserinfo> queryUserinfoByPage(Map<String, Object> paramMap) {
        return userBaseService.queryUserinfoByPage(paramMap);
    }

    @Override
    public List<Map<String, Object>> queryDealerUserinfoPage(String mschannelCode, String tenantCode) {
        // Returns null, not an empty list, when either argument is blank or when no user info
        // matches, so callers must check for null.
        if(StringUtils.isBlank(mschannelCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        // The query selects user infos of quality "dealer" that belong to the given mschannelCode
        // within the tenant.
        queryMap.put("mschannelCode", mschannelCode);
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("userinfoQuality", "dealer");
        List<UmUserinfo> userinfos = userBaseService.queryUserinfoList(queryMap);
        if(ListUtil.isEmpty(userinfos)){
            return null;
        }
        List<Map<String, Object>> resultList = new ArrayList<>();
        // Each result is reduced to a two-key map: memberPcode from the user info code and
        // memberPname from its userinfoCert1Url value.
        for (UmUserinfo umUserinfo : userinfos) {
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("memberPcode", umUserinfo.getUserinfoCode());
            resultMap.put("memberPname", umUserinfo.getUserinfoCert1Url());
            resultList.add(resultMap);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> queryStoreUserinfoPage(String memberPcode, String tenantCode) {
        // Same null-on-blank and null-on-empty rules as queryDealerUserinfoPage; the given code is
        // matched against userinfoParentCode, so this lists the "store" user infos under one
        // parent.
        if(StringUtils.isBlank(memberPcode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userinfoParentCode", memberPcode);
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("userinfoQuality", "store");
        List<UmUserinfo> userinfos = userBaseService.queryUserinfoList(queryMap);
        if(ListUtil.isEmpty(userinfos)){
            return null;
        }
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (UmUserinfo umUserinfo : userinfos) {
            HashMap<String, Object> resultMap = new HashMap<>();
            // Each store becomes a map with memberCode and memberName, the latter taken from the
            // company name.
            resultMap.put("memberCode", umUserinfo.getUserinfoCode());
            resultMap.put("memberName", umUserinfo.getUserinfoCompname());
            resultList.add(resultMap);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> queryShUserinfoPage(String memberCode, String tenantCode) {
        // Lists users, not user infos, whose userPcode equals memberCode; returns null on blank
        // input or no match.
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userPcode", memberCode);
        queryMap.put("tenantCode", tenantCode);
        List<UmUser> userList = userBaseService.queryUserList(queryMap);
        if(ListUtil.isEmpty(userList)){
            return null;
        }
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (UmUser umUser : userList) {
            HashMap<String, Object> resultMap = new HashMap<>();
            // memberUcode comes from the user code and memberUname from the nickname.
            resultMap.put("memberUcode", umUser.getUserCode());
            resultMap.put("memberUname", umUser.getUserNickname());
            resultList.add(resultMap);
        }
        return resultList;
    }


    @Override
    public QueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> paramMap) {
        return userBaseService.queryBFQuality(paramMap);
    }

    @Override
    public List<UmUserinfo> queryUserinfoList(Map<String, Object> paramMap) {
        return userBaseService.queryUserinfoList(paramMap);
    }

    @Override
    public void updateUserPwsswd(int userId, String userPwsswd) throws ApiException {
        userBaseService.updateUserPwsswd(userId, userPwsswd);
    }

    @Override
    public void updateUserPasswordByPhone(String userPhone, String userPwsswd, String tenantCode) throws ApiException {
        userBaseService.updateUserPwsswdByPhone(userPhone, userPwsswd, tenantCode);
    }

    @Override
    public void updateUserinfoConPhone(int userinfoId, String userinfoConPhone) throws ApiException {
        userBaseService.updateUserinfoConPhone(userinfoId, userinfoConPhone);
    }

    @Override
    public void updateInvalidateUserinfo() throws ApiException {
        userBaseService.updateInvalidateUserinfo();
    }

    @Override
    public void sendMnsInvalidateUserinfo() throws ApiException {
        userBaseService.sendMnsInvalidateUserinfo();
    }

    @Override
    public void executeOverdueRemind() {
        userBaseService.executeOverdueRemind();
    }

    @Override
    public void executeOverdueUpdate() {
        userBaseService.executeOverdueUpdate();
    }

    @Override
    public UmUserBean queryUmuserCheck(String userName, String password, String appmanageIcode, String tenantCode, String isValid) {
        return userBaseService.queryUmuserCheck(userName, password, appmanageIcode, tenantCode, isValid);
    }

    @Override
    public UmUser saveUmuserAll(UmUserDomainBean paramBean) {
        return userBaseService.saveUmuserAll(paramBean);
    }

    @Override
    public UmUser saveUmuserAndInfo(UmUserDomainBean umUserDomainBean, UmUserinfoDomainBean umUserInfoDomainBean) {
        return userBaseService.saveUmuserAndInfo(umUserDomainBean, umUserInfoDomainBean);
    }

    @Override
    public UmUser getUserByNameOrPhone(Map<String, Object> paramMap) {
        return userBaseService.getUserByNameOrPhone(paramMap);
    }

    @Override
    public Map<String, Object> saveInitUser(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.saveInitUser(paramMap);
    }

    @Override
    public Map<String, Object> saveUserOrTeam(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.saveUserOrTeam(paramMap);
    }

    @Override
    public List<UmUser> getUsersByRelnames(List<UmUserDomainBean> umUserDomainBeans) {
        return userBaseService.getUsersByRelnames(umUserDomainBeans);
    }

    @Override
    public boolean updateUserValid(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.updateUserValid(paramMap);
    }

    @Override
    public List<UmUser> getManagerByCode(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.getManagerByCode(paramMap);
    }

    @Override
    public Map<String, Object> getDirectManagerByCode(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.getDirectManagerByCode(paramMap);
    }

    @Override
    public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> paramMap) throws ApiException {
        return userBaseService.updateUserPhoneByUserPhone(paramMap);
    }

    @Override
    public UmUserinfo getUserinfoByCode(String userinfoCode, String tenantCode) {
        // Returns null when the base record is missing; otherwise the record is enriched with its
        // application qualifications before being returned.
        UmUserinfo umUserinfo = userBaseService.getUserinfoByCode(userinfoCode, tenantCode);
        if(null==umUserinfo){
            return null;
        }
        // getQueryParamMap pairs the comma-separated names with the array values in order, here
        // tenantCode and userinfoCode; the page result's list is attached as is, even when empty.
        QueryResult<UmUserinfoapplyQua> umUserinfoapplyQuaQueryResult = getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(
                getQueryParamMap("tenantCode,userinfoCode", new Object[]{tenantCode,userinfoCode}));
        umUserinfo.setUmUserinfoapplyQuaList(umUserinfoapplyQuaQueryResult.getList());
        return umUserinfo;
    }

    @Override
    public UmUserinfo getUserinfoAndQuaByCode(String userinfoCode, String tenantCode) {
        UmUserinfo umUserinfo = userBaseService.getUserinfoByCode(userinfoCode, tenantCode);
        if(null==umUserinfo){
            return null;
        }
        // Attaches the current qualification rows of the user info, as opposed to the application
        // qualifications that getUserinfoByCode attaches.
        QueryResult<UmUserinfoQua> umUserinfoQuaQueryResult = getUmUserinfoQuaService().queryUserinfoQuaPage(
                getQueryParamMap("tenantCode,userinfoCode", new Object[]{tenantCode,userinfoCode}));
        umUserinfo.setUmUserinfoQuaDomainList(umUserinfoQuaQueryResult.getList());
        String qualityQtypeCode = umUserinfo.getQualityQtypeCode();
        String qualityQtypeName = "";
        Map<String, Object> m = new HashMap<>();
        // fuzzy is set to false so the qtype code is passed as an exact filter rather than a fuzzy
        // one.
        m.put("fuzzy", false);
        m.put("qualityQtypeCode", qualityQtypeCode);
        QueryResult<UmQualityQtype> umQualityQtypeQueryResult = getUmQualityQtypeService().queryQualityQtypePage(m);
        List<UmQualityQtype> qtypelist = umQualityQtypeQueryResult.getList();
        // Every non-blank qtype name is appended after a comma. Example: names "A", blank and "B"
        // build ",A,B", and the step below strips the leading comma to give "A,B".
        for (UmQualityQtype qtype : qtypelist) {
            if(StringUtils.isNotBlank(qtype.getQtypeQtypeName())){
                qualityQtypeName += ","+qtype.getQtypeQtypeName();
            }
        }
        // 去掉开头的逗号
        if (qualityQtypeName.length() > 0) {
            qualityQtypeName = qualityQtypeName.substring(1);
        }
        // When no qtype matches or all names are blank, the stored name is the empty string, not
        // null.
        umUserinfo.setQualityQtypeName(qualityQtypeName);
        return umUserinfo;
    }

    @Override
    public List<String> getAllManagerByCode(String userCode, String tenantCode) throws ApiException {
        return userBaseService.getAllManagerByCode(userCode, tenantCode);
    }


    @Override
    public void sendUserinfo(UmUserinfo umUserinfo) throws ApiException {
        // A null argument is rejected with an ApiException rather than silently ignored, since
        // every later step reads fields of the record.
        if(null==umUserinfo){
            throw new ApiException(SYS_CODE + ".sendUserinfo.null", "数据为空");
        }
        // The base call is made with the values 1 and 0; a negative result is treated as an error,
        // and a result of zero is only logged and ends the call, so no account opening is
        // requested.
        int i = userBaseService.updateOpenUserinfoModelByCode(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode(), 1, 0);
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".sendUserinfo.datastate");
        }
        if (i == 0) {
            logger.error(SYS_CODE + ".sendUserinfo.i", umUserinfo.getUserinfoCode());
            return;
        }

        String apiCode = "vd.faccount.saveOpenFaccoun";
        Map<String, Object> paramMap = new HashMap<>();
        VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomain();

        // The batch code defaults to "0201" and becomes "0101" only when the user info type,
        // turned into a string, equals MerberType.PRE's code.
        String batchcode = "0201";
        if (MerberType.PRE.getCode().equals(String.valueOf(umUserinfo.getUserinfoType()))) {
            batchcode = "0101";
        }
        vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);// 设置批次
        vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfo.getUserinfoCode());// 商户编码
        // Only a null company name falls back to the phone number; an empty company name is still
        // used as the merchant name.
        vdFaccountOuterCtrlDomain.setMerchantName(null==umUserinfo.getUserinfoCompname()?umUserinfo.getUserinfoPhone():umUserinfo.getUserinfoCompname());// 设置商户名称
        vdFaccountOuterCtrlDomain.setTenantCode(umUserinfo.getTenantCode());// 租户
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfo.getUserinfoCode());// 外部账号
        // The account service is given the API code of udateCallFaccount as its callback, which
        // this class forwards to userBaseService.
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");// 设置回调方法
        vdFaccountOuterCtrlDomain.setChannelCode(umUserinfo.getUserinfoChannelcode());// 设置渠道编码
        vdFaccountOuterCtrlDomain.setChannelName(umUserinfo.getUserinfoChannelname());// 设置渠道名称
        // The goods class comes from the cached channel entry; it is null when the channel code or
        // tenant is blank or the cache has no entry.
        vdFaccountOuterCtrlDomain.setGoodsClass(getChannelClass(vdFaccountOuterCtrlDomain.getChannelCode(), umUserinfo.getTenantCode()));

        
        // With a non-blank parent code the parent becomes the member M code and name; otherwise
        // the user info stands for itself. The name follows the parent-code test too, so a parent
        // with a blank name yields a blank name.
        vdFaccountOuterCtrlDomain.setMemberMcode(StringUtils.isBlank(umUserinfo.getUserinfoParentCode()) ? umUserinfo.getUserinfoCode() : umUserinfo.getUserinfoParentCode());
        vdFaccountOuterCtrlDomain.setMemberMname(StringUtils.isBlank(umUserinfo.getUserinfoParentCode()) ? umUserinfo.getUserinfoCompname() : umUserinfo.getUserinfoParentName());

        // The domain is serialized to JSON under one key and sent through the internal router; the
        // response is not read.
        paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
        getInternalRouter().inInvoke(apiCode, paramMap);

    }

    @Override
    public void loadUserinfoProcess() {
        userBaseService.loadUserinfoProcess();
    }

    @Override
    public String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException{
        // Logged at error level on every call with the user info code and tenant, so each open
        // attempt leaves a trace.
        logger.error(SYS_CODE + ".saveAllReInfo", umUserDomainBean.getUserinfoCode() + ":" + umUserDomainBean.getTenantCode());
        UmUserInfoSaveBean umUserInfoSaveBean =  userBaseService.saveAllReInfo(umUserDomainBean);
        // saveAllReInfo must return both the bean and its user info; otherwise nothing is queued
        // and the caller gets null.
        if(null==umUserInfoSaveBean||null==umUserInfoSaveBean.getUmUserinfo()){
            return null;
        }
        UmUserinfo umUserinfo = umUserInfoSaveBean.getUmUserinfo();
        String userinfoCode = umUserinfo.getUserinfoCode();
        // todo 租户固定
        String tenantCode = "00000000";
        String userinfoPhone = umUserinfo.getUserinfoPhone();
        // The memo of the saved user info carries the random code sent to the user by SMS.
        String randomNum = umUserinfo.getMemo();
        //todo 发短信
        if (StringUtils.isBlank(umUserDomainBean.getUserPwsswd()) && StringUtils.isNotBlank(userinfoPhone)) {
            String s = sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, randomNum, tenantCode);
            if (!"success".equals(s)) {
                logger.error(SYS_CODE + "sendOpenUserinfo.sendMns", userinfoCode);
            }
        }
        // The memo is cleared after the SMS step and before the user info is queued, so the random
        // code is not handed on to the put pool with the record.
        umUserinfo.setMemo(null);

        List<UmUserinfo> umUserinfoList = new ArrayList<>();
        umUserinfoList.add(umUserinfo);

        // getUserinfoService is called twice; both calls return the same static instance, which
        // the put thread is bound to.
        getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),umUserinfoList));
        // Sync records produced by the save are queued on the engine service in one batch when the
        // list is non-empty.
        if(ListUtil.isNotEmpty(umUserInfoSaveBean.getUmUsersendList())){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUserInfoSaveBean.getUmUsersendList()));
        }
        // Returns the code of the opened user info, which sendSaveOrUpdateUserinfoBatch stores per
        // outer code.
        return umUserinfo.getUserinfoCode();
    }


    /**
     * Internal API code used by every SMS and WeChat builder in this class.
     */
    String sendMnsApi = "mns.mns.sendMnslist";

    /**
     * Builds a channel-type-0 message of business type "umPwd" carrying the phone and random code,
     * sends it, and returns "success" or an error text; callers only compare the result with
     * "success".
     */
    private String sendMnsToUser(String userinfoCode, String tenantCode, String userinfoPhone, String randomNum,String dataTenant) {

        // 短信消息体
        MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
        // 设置渠道类型
        mnsMnslistDomainBean.setMnschannelType(0);
        mnsMnslistDomainBean.setMnslistBustype("umPwd");// 业务类型
        mnsMnslistDomainBean.setMnslistBusname("用户随机码");
        mnsMnslistDomainBean.setMemberCode(userinfoCode);// 用户编码
        mnsMnslistDomainBean.setDataTenant(dataTenant);
        List<Map<String, String>> receiverList = new ArrayList<>();
        Map<String, String> mape = new HashMap<>();
        mape.put("telphone", userinfoPhone);// 接收手机号
        receiverList.add(mape);

        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("phone", userinfoPhone);// 手机号
        contentMap.put("randomNum", randomNum);// 随机码

        Map<String, Object> expMap = new HashMap<>();
        // The extension is JSON holding JSON strings: paramMap and receiverList are serialized
        // first and then stored as string values, so the receiver must decode twice. Example:
        // {"paramMap":"{\"phone\":...,\"randomNum\":...}","receiverList":"[{\"telphone\":...}]"}.
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));// 短信参数
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));// 接收者
        String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);// 发短信参数
        mnsMnslistDomainBean.setMnslistExp(params);
        mnsMnslistDomainBean.setTenantCode(tenantCode);

        Map<String, Object> mnsMap = new HashMap<>();
        // The whole message bean is serialized with the normal binder, while its inner parts above
        // use the non-default binder.
        mnsMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));// 传短信消息体参数
        String json = internalInvoke(sendMnsApi, mnsMap);

        // Only a blank reply counts as failure; any non-blank reply, whatever its content, yields
        // "success".
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".sendMnsToUser", "sendMns is blank!");
            return SYS_CODE + "sendMnsToUser"+"sendMns is blank!";
        }

        return "success";
    }



    @Override
    public void udateCallFaccount(String faccountExno, String faccountCall, String tenantCode) {
        // Target of the callback API code set in sendUserinfo and sendUserinfoAchannel; the call
        // is passed straight to userBaseService.
        userBaseService.udateCallFaccount(faccountExno, faccountCall, tenantCode);
    }

    @Override
    public void sendBigDataForUser(Map<String, Object> map) {
        userBaseService.sendBigDataForUser(map);
    }

    @Override
    public void updateUserPaywd(String userCode, String tenantCode, String userPaywd, String oldUserPaywd) throws ApiException {
        userBaseService.updateUserPaywd(userCode, tenantCode, userPaywd, oldUserPaywd);
    }

    @Override
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode, String userPaywd, String proappCode)
            throws ApiException {
        return userBaseService.queryCheckPaywd(userCode, tenantCode, userPaywd, proappCode);
    }

    @Override
    public UmUserinfo getUserinfoModelByUserCode(String userCode, String tenantCode) throws ApiException {
        return userBaseService.getUserinfoModelByUserCode(userCode, tenantCode);
    }

    @Override
    public UmUserinfo getUserinfoByTenCode(String tenantCode) throws ApiException {
        return userBaseService.getUserinfoByTenCode(tenantCode);
    }

    @Override
    public void updateUserByUserPcode(String userinfoCode, String tenantCode) throws ApiException {
        userBaseService.updateUserByUserPcode(userinfoCode, tenantCode);
    }

    @Override
    public UmUser getUserByUserOcode(Map<String, Object> paraMap) throws ApiException {
        return userBaseService.getUserByUserOcode(paraMap);
    }

    @Override
    public UmUser getUserByNameAndPhone(String userName, String phone, String tenantCode) {
        return userBaseService.getUserByNameAndPhone(userName, phone, tenantCode);
    }

    @Override
    public UmUser getUserByUserPhone(String userPhone, String tenantCode) {
        return userBaseService.getUserByUserPhone(userPhone, tenantCode) ;
    }

    @Override
    public void updateOcodeByUserName(String userOcode, String userName, String tenantCode) throws ApiException {
        userBaseService.updateOcodeByUserName(userOcode, userName, tenantCode);
    }

    @Override
    public String signCA(String userCode,String userPcode,String tenantCode) throws ApiException {
        return userBaseService.signCA(userCode,userPcode,tenantCode);
    }

    @Override
    public UmUserinfo getUserInfoByPhone(String userPhone, String tenantCode) {
        return userBaseService.getUserInfoByPhone(userPhone, tenantCode);
    }

    @Override
    public void updateUserCacode(String userPhone, String userCacode, String tenantCode) {
        userBaseService.updateUserCacode(userPhone, userCacode, tenantCode);
    }

    @Override
    public void updateStoreState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        userBaseService.updateStoreState(userinfoId, dataState, oldDataState);
    }

    @Override
    public String saveOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException {
        return userBaseService.saveOpenUserinfo(umUserDomainBean);
    }

    @Override
    public String sendOpenOperator(UmUserDomainBean umUserDomainBean) throws ApiException{
        // The saved operator supplies every SMS value: its userPcode as member code, its phone as
        // receiver and its password field as the random code.
        UmUser umUser =  userBaseService.saveOperatorByMns(umUserDomainBean);
        // todo 租户固定
        String userinfoCode = umUser.getUserPcode();
        String tenantCode = "00000000";
        String userinfoPhone = umUser.getUserPhone();
        String randomNum = umUser.getUserPwsswd();
        // Unlike sendOpenUserinfo, the SMS is sent without checking for a phone or a caller
        // password; a failure is only logged and the parent code is still returned.
        String s = sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, randomNum, tenantCode);
        if (!"success".equals(s)) {
            logger.error(SYS_CODE + "sendOpenUserinfo.sendMns", userinfoCode);
        }
        return umUser.getUserPcode();
    }

    @Override
    public String sendOpenUserinfoStop(UmUserDomainBean umUserDomainBean) throws ApiException {
        // After the stop is saved, every sync record of that user info and tenant is reloaded and
        // queued, so the engine sees all of its current records, not just the newest.
        String userinfoCode = userBaseService.saveOpenUserinfoStop(umUserDomainBean);
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode",userinfoCode);
        map.put("tenantCode",umUserDomainBean.getTenantCode());
        QueryResult<UmUsersend> qUmUsersend = userBaseService.queryUsersendPage(map);
        if(null!=qUmUsersend&&ListUtil.isNotEmpty(qUmUsersend.getList())){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),qUmUsersend.getList()));
        }
        return userinfoCode;
    }

    @Override
    public String sendSaveUserinfoChannelBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) throws ApiException {
        // The channel rows are saved in one batch and the resulting sync records are queued
        // together; both branches return null.
        List<UmUsersend> umUsersendList = getUmUserinfoChannelService().saveUserinfoChannelBatch(umUserinfoChannelDomainList);

        if(ListUtil.isEmpty(umUsersendList)){
            return null;
        }
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        return null;
    }

    @Override
    public void updateUserQualityByUserinfoCode(Map<String, Object> map) throws ApiException{
        String userinfoapplyId = map.get("userinfoapplyId").toString();
        String dataState = map.get("dataState").toString();
        String oldDataState = map.get("oldDataState").toString();
        if(!StringUtils.isEmpty(userinfoapplyId)&&!StringUtils.isEmpty(dataState)&&!StringUtils.isEmpty(oldDataState)){
            return;
        }
    }

    @Override
    public void sendUpdateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException{
        //更新用户申请单状态
        UmUsersend umUsersend = userBaseService.updateUserinfoapplyState(userinfoapplyId, dataState, oldDataState, paraMap);

        UmUserinfoapply userinfoapply = umUserinfoapplyService.getUserinfoapply(userinfoapplyId);
        if(null==userinfoapply){
            throw new ApiException(SYS_CODE + ".updateStateToApproveToCheck.userinfoapply", "userinfoapply为空");
        }


        // 异步短信
        if(1==dataState){
            mnsMnslistDomainBean(userinfoapply,"umcg");
        }else if(2==dataState){
            mnsMnslistDomainBean(userinfoapply,"umAud");
        }

        //微信推送
        mnsMnslistDomainBeanByWx(userinfoapply);
        // The sync record from the state update is queued last, after both messages have been
        // handed to the internal invoker.
        if(null!=umUsersend){
            List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
            umUsersendList.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        }

    }


    //审批结果发送短信
    private void mnsMnslistDomainBean(UmUserinfoapply umUserinfoapply,String mnslistBustype) {
        // 短信消息体
        MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
        // 设置渠道类型
        mnsMnslistDomainBean.setMnschannelType(0);
        mnsMnslistDomainBean.setMnslistBustype(mnslistBustype);// 业务类型
        mnsMnslistDomainBean.setMnslistBusname("审核失败短信发送");
        mnsMnslistDomainBean.setMemberCode(umUserinfoapply.getUserinfoCode());// 用户编码
        mnsMnslistDomainBean.setDataTenant(umUserinfoapply.getTenantCode());

        // The receiver entry carries both the phone number and the company name for the message
        // service.
        List<Map<String, String>> receiverList = new ArrayList<>();
        Map<String, String> mape = new HashMap<>();
        mape.put("telphone", umUserinfoapply.getUserinfoPhone());// 接收手机号
        mape.put("name", umUserinfoapply.getUserinfoCompname());


        receiverList.add(mape);

        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("phone", umUserinfoapply.getUserinfoPhone());// 手机号
        contentMap.put("userinfoCompname", umUserinfoapply.getUserinfoCompname());// 公司名称

        Map<String, Object> expMap = new HashMap<>();
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));// 短信参数
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));// 接收者
        // Nested JSON as in sendMnsToUser: paramMap and receiverList are strings inside the outer
        // JSON.
        String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);// 发短信参数
        mnsMnslistDomainBean.setMnslistExp(params);
        mnsMnslistDomainBean.setTenantCode(umUserinfoapply.getTenantCode());

        Map<String, Object> mnsMap = new HashMap<>();
        mnsMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));// 传短信消息参数
        String json = internalInvoke(sendMnsApi, mnsMap);

        // A blank reply is logged together with the whole message map; the exception-free return
        // means the caller goes on regardless.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendMnsToUser", "sendMns is blank!mnsMap" + mnsMap.toString());
        }
    }


    //微信推送
    private void mnsMnslistDomainBeanByWx(UmUserinfoapply umUserinfoapply) {

        MnsMnslistDomainBean mnsMnslistDomainBean=new MnsMnslistDomainBean();
        mnsMnslistDomainBean.setMnschannelType(4);
        mnsMnslistDomainBean.setMnslistBustype("um"+umUserinfoapply.getDataState());
        mnsMnslistDomainBean.setMnslistContent("申请结果通知");
        mnsMnslistDomainBean.setMnslistSubject("申请结果通知");
        mnsMnslistDomainBean.setTenantCode(umUserinfoapply.getTenantCode());
        /*发件人*/
        Map<String, String> map= new HashMap<>();
        // The sender code and name are both the fixed value "sys".
        map.put("imsgSuserCode", "sys");
        map.put("imsgSuserName", "sys");
        /*接收者*/
        List<Map<String, String>> receiverList=new ArrayList<>();
        Map<String, String> listReceiver = new HashMap<>();
        listReceiver.put("code",umUserinfoapply.getUserinfoCode());
        listReceiver.put("name",umUserinfoapply.getUserinfoCompname());
        // The whole application record is serialized into the receiver entry, so the message
        // service gets every application field, not only code and name.
        listReceiver.put("userinfoapply",JsonUtil.buildNormalBinder().toJson(umUserinfoapply));
        receiverList.add(listReceiver);
        map.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        //发送参数
        Map<String,String> paramMap=new HashMap<>();
        // paramMap is always empty, so it is serialized as "{}"; it is kept so the extension has
        // the same keys as the SMS builders.
        map.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
        Map<String, Object> mnsMap = new HashMap<>();
        mnsMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));// 传短信消息参数
        String json = internalInvoke(sendMnsApi, mnsMap);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendMnsToUser", "sendMns is blank!mnsMap" + mnsMap.toString());
        }

    }

    @Override
    public void updateUserinfoapplyStateByCode(String tenantCode, String userinfoapplyCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException{

        //更新用户申请单状态
        umUserinfoapplyService.updateUserinfoapplyStateByCode( tenantCode, userinfoapplyCode, dataState, oldDataState, paraMap);

        // Reloaded after the update; a missing application raises an ApiException even though the
        // state update has already been issued.
        UmUserinfoapply userinfoapply =  umUserinfoapplyService.getUserinfoapplyByCode(tenantCode, userinfoapplyCode);
        if(null==userinfoapply){
            throw new ApiException(SYS_CODE + ".updateStateToApproveToCheck.userinfoapply", "userinfoapply为空");
        }
        //审批通过时更新用户
        if(1==dataState){
            paraMap = new HashMap<>();
            paraMap.put("userinfoCode", userinfoapply.getUserinfoCode());
            paraMap.put("tenantCode", userinfoapply.getTenantCode());
            paraMap.put("userCode", userinfoapply.getUserCode());
            // The application's quality code is passed on as the user info quality, together with
            // the role code.
            paraMap.put("userinfoQuality", userinfoapply.getQualityCode());
            paraMap.put("roleCode", userinfoapply.getRoleCode());

            userBaseService.updateStateToApprove(paraMap);
        }
    }


    @Override
    public String updateUserUcode(String userUcode, String userCode, String tenantCode) throws ApiException {
        return userBaseService.updateUserUcode( userUcode, userCode, tenantCode);
    }

    @Override
    public void updateUserinfoParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {

        // A null domain is ignored without error; a missing stored application raises an
        // ApiException whose message is "tenant:applicationCode".
        if(null==umUserinfoapplyDomain){
            return ;
        }
        //用户申请单，修改上层编码等
        UmUserinfoapply umUserinfoapply = umUserinfoapplyService.getUserinfoapplyByCode(umUserinfoapplyDomain.getTenantCode(),umUserinfoapplyDomain.getUserinfoapplyCode());
        if(null==umUserinfoapply){
            throw new ApiException(SYS_CODE + ".updateUserinfoParentCode.umUserinfoapply",umUserinfoapplyDomain.getTenantCode()+":"+umUserinfoapplyDomain.getUserinfoapplyCode());
        }
        // The application's parent is changed first and the user info's parent second; the user
        // info code comes from the stored application, not from the domain.
        umUserinfoapplyService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
        //更新用户上层编码
        Map<String,Object> map = new HashMap<>();
        map.put("userinfoCode",umUserinfoapply.getUserinfoCode());
        map.put("tenantCode",umUserinfoapplyDomain.getTenantCode());
        map.put("userinfoParentCode",umUserinfoapplyDomain.getUserinfoParentCode());
        map.put("userinfoParentName",umUserinfoapplyDomain.getUserinfoParentName());
        userBaseService.updateParent(map);
    }

    @Override
    public void saveUserUnionidAndOpenid(UmUserDomainBean umUserDomainBean) throws ApiException {
        if(null == umUserDomainBean){
            return ;
        }
        // The user info code starts empty, takes the domain's userinfoCode, and is then overridden
        // by userPcode when that is non-blank, so userPcode wins when both are set; a blank result
        // ends the call.
        String userinfoCode ="";
        if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCode())){
            userinfoCode = umUserDomainBean.getUserinfoCode();
        }
        if(StringUtils.isNotBlank(umUserDomainBean.getUserPcode())){
            userinfoCode = umUserDomainBean.getUserPcode();
        }
        if(StringUtils.isBlank(userinfoCode)){
            return ;
        }
        Map<String,Object> map = null;
        //保存openid
        if(StringUtils.isNotBlank(umUserDomainBean.getUserOpenid())){
            map = new HashMap<>();
            map.put("tenantCode",umUserDomainBean.getTenantCode());
            map.put("userinfoChannelKey",  "userOpenid");
            map.put("userinfoChannelVaule", umUserDomainBean.getUserOpenid());
            map.put("userinfoCode", userinfoCode);
            List<UmUserinfoQua> userinfoQuaList = getUmUserinfoQuaService().queryUserinfoQuaList(map);
            if(ListUtil.isEmpty(userinfoQuaList)){
                UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
                umUserinfoQua.setTenantCode(umUserDomainBean.getTenantCode());
                umUserinfoQua.setUserinfoCode(userinfoCode);
                umUserinfoQua.setUserinfoQuaKey("userOpenid");
                umUserinfoQua.setUserinfoQuaVaule(umUserDomainBean.getUserOpenid());
                // Inserted through the field, not the getter, so the field must already be set;
                // the query above has filled it through getUmUserinfoQuaService when it was null.
                umUserinfoQuaService.saveUserinfoQua(umUserinfoQua);
            }
        }

        //保存userId
        if(StringUtils.isNotBlank(umUserDomainBean.getUserOcode())){
            map = new HashMap<>();
            map.put("tenantCode",umUserDomainBean.getTenantCode());
            map.put("userinfoChannelKey",  "userId");
            map.put("userinfoChannelVaule", umUserDomainBean.getUserOcode());
            map.put("userinfoCode", userinfoCode);
            List<UmUserinfoQua> userinfoQuaList = getUmUserinfoQuaService().queryUserinfoQuaList(map);
            if(ListUtil.isEmpty(userinfoQuaList)){
                UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
                umUserinfoQua.setTenantCode(umUserDomainBean.getTenantCode());
                umUserinfoQua.setUserinfoCode(userinfoCode);
                umUserinfoQua.setUserinfoQuaKey("userId");
                umUserinfoQua.setUserinfoQuaVaule(umUserDomainBean.getUserOcode());
                umUserinfoQuaService.saveUserinfoQua(umUserinfoQua);
            }

        }

        //保存Unionid
        if(StringUtils.isNotBlank(umUserDomainBean.getUserUnionid())){
            map = new HashMap<>();
            map.put("tenantCode",umUserDomainBean.getTenantCode());
            map.put("userinfoChannelKey",  "userUnionid");
            map.put("userinfoChannelVaule", umUserDomainBean.getUserUnionid());
            map.put("userinfoCode", userinfoCode);
            List<UmUserinfoChannel> userinfoChannelList = getUmUserinfoChannelService().queryUserinfoChannelList(map);
            if(ListUtil.isEmpty(userinfoChannelList)){
                UmUserinfoChannelDomain userinfoChannel = new UmUserinfoChannelDomain();
                userinfoChannel.setTenantCode(umUserDomainBean.getTenantCode());
                userinfoChannel.setUserinfoCode(userinfoCode);
                userinfoChannel.setUserinfoChannelKey("userUnionid");
                userinfoChannel.setUserinfoChannelVaule(umUserDomainBean.getUserUnionid());
                // Inserted through the field after getUmUserinfoChannelService has filled it by
                // the query above.
                umUserinfoChannelService.saveUserinfoChannel(userinfoChannel);
            }
        }

        //保存userId渠道
        if(StringUtils.isNotBlank(umUserDomainBean.getUserOcode())){
            map = new HashMap<>();
            map.put("tenantCode",umUserDomainBean.getTenantCode());
            map.put("userinfoChannelKey",  "userId");
            map.put("userinfoChannelVaule", umUserDomainBean.getUserOcode());
            map.put("userinfoCode", userinfoCode);
            List<UmUserinfoChannel> userinfoChannelList = getUmUserinfoChannelService().queryUserinfoChannelList(map);
            if(ListUtil.isEmpty(userinfoChannelList)){
                UmUserinfoChannelDomain userinfoChannel = new UmUserinfoChannelDomain();
                userinfoChannel.setTenantCode(umUserDomainBean.getTenantCode());
                userinfoChannel.setUserinfoCode(userinfoCode);
                userinfoChannel.setUserinfoChannelKey("userId");
                userinfoChannel.setUserinfoChannelVaule(umUserDomainBean.getUserOcode());
                umUserinfoChannelService.saveUserinfoChannel(userinfoChannel);
            }
        }
    }

    @Override
    public String updateAuditCall(Map<String, Object> paramMap) {
        Map<String, Object> map = new HashMap<>();

        logger.error(SYS_CODE + ".updateAuditCall:传入参数-", JsonUtil.buildNormalBinder().toJson(paramMap));
        // auditStatus is the only key checked up front; auditRemark, auditUserCode and
        // auditUserName are read with toString later, so a missing one throws
        // NullPointerException.
        if (paramMap.get("auditStatus") == null) {
            throw new ApiException(SYS_CODE + ".updateAuditCall.ex", "审批参数错误！");
        }
        String auditStatus = paramMap.get("auditStatus").toString();
        // The map values are turned back into models by serializing them to JSON and parsing that
        // JSON as UmUser and UmUserinfo.
        UmUser umUser = (UmUser) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(paramMap.get("umUser")),UmUser.class);
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(paramMap.get("umUserinfo")),UmUserinfo.class);

        Map<String , Object> applyMap = new HashMap<>();
        applyMap.put("userinfoCode",umUserinfo.getUserinfoCode());
        applyMap.put("tenantCode",umUserinfo.getTenantCode());
        // Applications are looked up by user info code and tenant; with none an ApiException is
        // raised, and with several only the first is updated.
        List<UmUserinfoapply> list = umUserinfoapplyService.queryUserinfoapplyPage(applyMap).getList();
        if (ListUtil.isEmpty(list)) {
            throw new ApiException(SYS_CODE + ".updateAuditCall.ex", "审批用户数据不存在！"+JsonUtil.buildNormalBinder().toJson(applyMap));
        }
        // The new state stays 0 for any auditStatus other than "YES" or "NO"; "YES" maps to 1 and
        // "NO" to 2.
        Integer dataState = 0;
        if ("YES".equals(auditStatus)) {
            // On approval the qtype code, qtype name and proappCode are required in the input map,
            // because toString is called on each.
            map.put("qualityQtypeCode",paramMap.get("qualityQtypeCode").toString());
            map.put("qualityQtypeName",paramMap.get("qualityQtypeName").toString());
            map.put("proappCode",paramMap.get("proappCode").toString());
            dataState = 1;

            // An "audit" sync record carrying the raw user info JSON is saved and queued at once,
            // before the application state is changed below.
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomain.setUsersendType("audit");
            umUsersendDomain.setTenantCode(umUser.getTenantCode());
            umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
            umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
            // 传用户对象
            umUsersendDomain.setUsersendData(JsonUtil.buildNormalBinder().toJson(paramMap.get("umUserinfo")));
            UmUsersend umUsersend =  getUmUsersendService().saveSendUsersend(umUsersendDomain);
            List<UmUsersend> umUsersendList = new ArrayList<>();
            umUsersendList.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));

            //添加联系工牌
            if(paramMap.get("empListJson") != null) {
                logger.error(SYS_CODE + ".updateAuditCall:empListJson-", JsonUtil.buildNormalBinder().toJson(paramMap.get("empListJson")));
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("goodsList", JsonUtil.buildNormalBinder().toJson(paramMap.get("empListJson")));
                internalInvoke("ct.custrel.saveCustEmps", pmap);
            }

        } else if ("NO".equals(auditStatus)) {
            dataState = 2;
        }



        map.put("memo",paramMap.get("auditRemark").toString());
        map.put("userinfoapplyUser",paramMap.get("auditUserCode").toString());
        map.put("userinfoapplyUname",paramMap.get("auditUserName").toString());
        // The audit time is the current server time formatted as yyyy-MM-dd HH:mm:ss.
        map.put("userinfoapplyDate",DateUtil.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));

        // The old state is fixed at 0, and sendUpdateUserinfoapplyState then sends the SMS and
        // WeChat notices and queues the state change.
        sendUpdateUserinfoapplyState(list.get(0).getUserinfoapplyId(), dataState, 0, map);
        // The returned text ends with a full-width exclamation mark.
        return "success！";
    }

    @Override
    public String sendUpdateUserinfoToEffect(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException{

        // A missing user info or user returns "error" instead of throwing, as does a stored record
        // that cannot be found.
        if(null==umUserinfo){
            return "error";
        }
        if(null==umUser){
            return "error";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",umUserinfo.getTenantCode());
        map.put("userinfoCode",umUserinfo.getUserinfoCode());
        // The user list is queried before the null check on newumUserinfo. An empty list also
        // returns "error".
        UmUserinfo newumUserinfo = getUserinfoByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode());

        // The same map is reused for the user query: the user info code is removed and the user
        // code added, so users are matched on tenant and user code only.
        map.remove("userinfoCode");
        map.put("userCode",umUser.getUserCode());
        List<UmUser> umUserList = queryUserList(map);

        if(null==newumUserinfo||ListUtil.isEmpty(umUserList)){
            return "error";
        }

        // Only records in data state 0 are touched; the value is unboxed here, so the stored state
        // must be non-null.
        if((0 == newumUserinfo.getDataState())) {

            // The effective date is set to now only when it is still empty, so repeated calls keep
            // the first date.
            if (null ==newumUserinfo.getUserinfoEdate()) {

                newumUserinfo.setUserinfoEdate(new Date());
                userBaseService.updateUmUserinfo(newumUserinfo);
            }
            //设置生效时间
            if (null == umUserList.get(0).getGmtValid()) {
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                umUserList.get(0).setGmtValid(new Date());
                try {
                    // A failed property copy is only printed; updateUser still runs with whatever
                    // fields were copied.
                    BeanUtils.copyAllPropertys(umUserDomainBean, umUserList.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userBaseService.updateUser(umUserDomainBean);
            }
        }
        return "success";
    }

    @Override
    public Map<String, Object> saveOrUpdateUserinfoBatch(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException {

        // Returned unchanged from userBaseService; no sync record is queued here.
        Map<String, Object> userinfoCodeMap =  userBaseService.saveOrupdateUserinfoBatch(umUserinfoDomainBeanList);
        return userinfoCodeMap;
    }

    @Override
    public  Map<String, Object> sendSaveOrUpdateUserinfoBatch(List<UmUserDomainBean> umUserDomainBeanList) throws ApiException {

        // A null or empty list returns null rather than an empty map.
        if(ListUtil.isEmpty(umUserDomainBeanList)){
            return null;
        }
        Map<String, Object> userinfoCodeMap = new HashMap<>();
        for (UmUserDomainBean umUserDomainBean : umUserDomainBeanList) {
            // Only beans without a user ID are opened; beans that already have one are skipped,
            // not updated.
            if(umUserDomainBean.getUserId() == null){
                String userinfoCode =  sendOpenUserinfo(umUserDomainBean);
                // The result is keyed by each bean's outer code, so two beans with the same outer
                // code leave only the later code in the map.
                userinfoCodeMap.put(umUserDomainBean.getUserinfoOcode(),userinfoCode);
            }
        }
        return userinfoCodeMap;
    }


    @Override
    public void saveUserinfos(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException {
        // Each entry is saved in order through saveUserinfo; an exception from one save ends the
        // loop and later entries are not saved.
        if(null!=umUserinfoDomainBeanList&&umUserinfoDomainBeanList.size()>0){
            for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
                saveUserinfo(umUserinfoDomainBean);
            }
        }
    }


    @Override
    public void saveOrUpdateUserinfoBatches(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException {
        // An empty or null list is logged and ignored.
        if(ListUtil.isEmpty(umUserinfoDomainBeanList)){
            logger.error(SYS_CODE + ".saveOrUpdateUserinfoBatches", "umUserinfoDomainBeanList is null");
            return;
        }
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            // A bean without an ID is saved as new; one with an ID is updated.
            if(umUserinfoDomainBean.getUserinfoId() == null){
                saveUserinfo(umUserinfoDomainBean);
            }else{
                updateUserinfo(umUserinfoDomainBean);
            }

        }
    }


    @Override
    public int getCountUserinfo(Map<String, Object> map) {
        return userBaseService.getCountUserinfo(map);
    }

    @Override
    public void sendUpdateUserinfoOrg(String userinfoCode, String tenantCode, Map<String, Object> filter) throws ApiException {

        //同步更新机构/成员信息
        UmUsersend umUsersend= userBaseService.updateUserinfoOrg( userinfoCode, tenantCode, filter);
        if(null!=umUsersend){
            List<UmUsersend> list = new ArrayList<UmUsersend>();
            list.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),list));
        }
    }

    @Override
    public String saveUserinfoByCompany(String channelCode, String tenantCode, String memberCode, OrgCompany orgCompany) throws ApiException {

        // Invalid input returns "error" after logging the company as JSON; the tenant and the
        // company code are both required.
        if(StringUtils.isBlank(tenantCode)||null==orgCompany||StringUtils.isBlank(orgCompany.getCompanyCode())){
            logger.error(SYS_CODE + "saveUserinfoByCompany.orgCompany", JsonUtil.buildNormalBinder().toJson(orgCompany));
            return "error";
        }
        UmUserinfo userinfo = null;
        // A company that already names a user info only fills missing company fields on that
        // record; no new user info is opened.
        if (StringUtils.isNotBlank(orgCompany.getUserinfoCode())) {
            userinfo = getUserinfoByCode(orgCompany.getUserinfoCode(), tenantCode);
            if (null == userinfo) {
                logger.error(SYS_CODE + ".saveUserinfoByCompany.userinfo", JsonUtil.buildNormalBinder().toJson(orgCompany));
                return "error";
            }
            //补全公司信息
            if (StringUtils.isBlank(userinfo.getCompanyCode())) {
                UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                try {
                    BeanUtils.copyAllPropertys(umUserinfoDomainBean, userinfo);
                    umUserinfoDomainBean.setCompanyCode(orgCompany.getCompanyCode());
                    umUserinfoDomainBean.setCompanyShortname(orgCompany.getCompanyShortname());
                    umUserinfoDomainBean.setCompanyAddress(orgCompany.getCompanyAddress());
                    // The company type is parsed as an integer; a non-numeric type throws
                    // NumberFormatException, which is wrapped in an ApiException.
                    umUserinfoDomainBean.setCompanyType(Integer.valueOf(orgCompany.getCompanyType()));
                } catch (Exception e) {
                    throw new ApiException("请求失败", e);
                }
                // The completed record is written through sendUpdateUserinfo, so the change is
                // also queued on the engine service.
                sendUpdateUserinfo(umUserinfoDomainBean);
            }
            return "success";
        }
        //属于个体开店类型
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        try {
            BeanUtils.copyAllPropertys(umUserDomainBean, orgCompany);
            umUserDomainBean.setUserPhone(orgCompany.getCompanyContactsPhone());
            umUserDomainBean.setUserinfoCon(orgCompany.getCompanyContacts());
            umUserDomainBean.setUserinfoCorp(orgCompany.getCompanyLegal());
            umUserDomainBean.setUserEmial(orgCompany.getCompanyEmail());
            umUserDomainBean.setUserinfoCompname(orgCompany.getCompanyName());
            umUserDomainBean.setUserinfoDischannelcode(orgCompany.getCompanyPcode());
            umUserDomainBean.setUserinfoDischannelname(orgCompany.getCompanyPname());
            umUserDomainBean.setUserinfoType(2);
            // Company type "1" gives the quality "retailer"; any other type, including null, gives
            // "company". The user info type is always 2 here.
            umUserDomainBean.setUserinfoQuality("1".equals(orgCompany.getCompanyType())?"retailer":"company");
            //个体开店
            sendOpenUserinfo(umUserDomainBean);
            return "success";
        } catch (Exception e) {
            // Any failure while copying or opening, including an ApiException from
            // sendOpenUserinfo, is wrapped in a new ApiException.
            throw new ApiException("请求失败", e);
        }
    }

    @Override
    public void sendUpdateUserOcode(String userCode, String tenantCode, Map<String, Object> filter) throws ApiException {
        //更新用户Ocode信息
        UmUsersend umUsersend =	userBaseService.updateUserOcode( userCode, tenantCode, filter);
        if(null!=umUsersend){
            List<UmUsersend> list = new ArrayList<UmUsersend>();
            list.add(umUsersend);
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),list));
        }
    }

    @Override
    public String sendSaveGroup(UmGroupDomain umGroupDomain) {

        // Unlike most writes in this class, the group methods queue the returned record without a
        // null check, and sendSaveGroup returns that record's user info code.
        UmUsersend umUsersend= 	userBaseService.saveGroup(umGroupDomain);
        List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
        umUsersendList.add(umUsersend);
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        return umUsersend.getUserinfoCode();
    }

    @Override
    public void updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException {
        UmUsersend umUsersend = userBaseService.updateGroupRe( umGroupDomain);
        List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
        umUsersendList.add(umUsersend);
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
    }

    @Override
    public void deleteGroupRe(Integer groupId) throws ApiException {
        UmUsersend umUsersend = userBaseService.deleteGroupRe(groupId);
        List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
        umUsersendList.add(umUsersend);
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
    }

    @Override
    public void deleteGroupByCodeRe(String tenantCode, String groupCode) throws ApiException {
        UmUsersend umUsersend = userBaseService.deleteGroupByCodeRe( tenantCode, groupCode);
        List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
        umUsersendList.add(umUsersend);
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
    }



    @Override
    public void updateUserByem(UmUserDomainBean paramBean) throws ApiException {
        // The user is updated first and then reloaded by ID, so the event carries the stored state
        // after the update.
        userBaseService.updateUser(paramBean);
        UmUser user = userBaseService.getUser(paramBean.getUserId());
        // Any exception while building or sending the event is logged and swallowed, so a failed
        // event never undoes or fails the update.
        try {
            //发送消息
            sendMsg("update",user);
        }catch (Exception e){
            logger.error(SYS_CODE + ".updateMschannel.e");
        }
    }


    private void sendMsg(String dir, UmUser user)  {
        // A null user sends nothing.
        if(null==user){
            return ;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("channelsendType", "umUser");
        p.put("channelsendDir", dir); //update, insert
        // The whole user is serialized as the event text, keyed by the user code and tenant, with
        // channelsendType "umUser".
        p.put("channelsendTxt",JsonUtil.buildNormalBinder().toJson(user));
        p.put("channelsendOpcode",user.getUserCode());
        p.put("tenantCode",user.getTenantCode());
        paramsMap.put("emChannelSendDomain",JsonUtil.buildNormalBinder().toJson(p));
        // Sent to the event engine API; the reply is ignored.
        internalInvoke("evm.emEngineService.send", paramsMap);
    }

    @Override
    public void updateUserByDate() throws ApiException {
        Map<String,Object> param = new HashMap<>();
        // Selects company user infos in state 0 whose end date is on or before now, passed as
        // userinfoEdateQend.
        param.put("dataState",0);
        param.put("userinfoQuality","company");
        param.put("userinfoEdateQend",new Date());
        List<UmUserinfo> umUserinfos = userBaseService.queryUserinfoList(param);
        for (UmUserinfo umUserinfo : umUserinfos) {
            // Each match is moved from state 0 to state 6 one by one; the returned sync records
            // are not queued.
            userBaseService.updateUserinfoState(umUserinfo.getUserinfoId(), 6, 0,null);
        }
    }
    @Override
    public void updateUserStr(UmUserDomainBean paramBean) throws ApiException {

        // The update counterpart of saveUser: nothing is queued when no bean or no sync record is
        // returned.
        UserSendBean userSendBean = userBaseService.updateSendUser(paramBean);
        if(null==userSendBean){
            return ;
        }
        if(null!=userSendBean.getUmUsersend()){
            List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
            umUsersendList.add(userSendBean.getUmUsersend());
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersendList));
        }
    }

    @Override
    public void updateLevel(Map<String, Object> map) throws ApiException {

        // A null result means there is nothing to queue and the method returns quietly.
        UmUsersend umUsersend  = userBaseService.updateLevelQua(map);
        if(null==umUsersend){
            return ;
        }
        List<UmUsersend> sendList = new ArrayList<>();
        sendList.add(umUsersend);
        UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),sendList));
    }
    @Override
    public void sendUpdateUserDatetime(Map<String,Object> map) throws ApiException {
    	 // Same null check and single-record queueing as updateLevel.
    	 UmUsersend umUsersend  = userBaseService.updateUserDatetime(map);
         if(null==umUsersend){
             return ;
         }
         List<UmUsersend> sendList = new ArrayList<>();
         sendList.add(umUsersend);
         UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),sendList));
    }
    @Override
    public UmUserinfoReDomainBean getUserinfoByToken(String userToken) {
        return userBaseService.getUserinfoByToken(userToken);
    }
    @Override
    public Map<String,Object> updateUserinfoHash(String userinfoCode,String tenantCode,int expires,Map<String,Object> map) throws ApiException{

        // Passed straight through; expires and map are handed over unchanged.
        return userBaseService.updateUserinfoHash(userinfoCode, tenantCode, expires, map);
    }

    @Override
    public void sendUpdateuserState(String tenantCode, String dataState) throws ApiException{
    	Map<String,Object> map = new HashMap<>();
    	// Lists applications in the given state for the tenant, with fuzzy matching on, up to the
    	// value DateUtil.parseDate gives for the current date.
    	map.put("fuzzy",true);
    	map.put("dataState",dataState);
    	map.put("tenantCode",tenantCode);
    	map.put("userinfoapplyDateQend", DateUtil.parseDate(new Date()));
    	try {
    		QueryResult<UmUserinfoapply> userinfoapplyPage = umUserinfoapplyService.queryUserinfoapplyPage(map);
    		if(null==userinfoapplyPage||ListUtil.isEmpty(userinfoapplyPage.getList())){
                return ;
            }
    		if(null!=userinfoapplyPage&&ListUtil.isNotEmpty(userinfoapplyPage.getList())){
    			for (UmUserinfoapply userinfoapply : userinfoapplyPage.getList()) {
    				// For each application the user info moves from state 2 to -1 and the
    				// application from state 1 to -1.
    				userBaseService.updateUserinfoStateByCode(userinfoapply.getUserinfoCode(), tenantCode, -1, 2);
    				umUserinfoapplyService.updateUserinfoapplyState(userinfoapply.getUserinfoapplyId(), -1, 1, null);
				}
    		}
    	} catch (Exception e) {
			logger.error(SYS_CODE + ".updateuserState====",e);
		}
    }

    @Override
    public void updateUserinfoPaybalance(Map<String,Object> map) throws ApiException {
    	userBaseService.updateUserinfoPaybalance(map);
    }


    //闭店通知短信
    private void mnsMnslistDomainBeanNew(UmUserinfoapply umUserinfoapply,String mnslistBustype) {
        // 短信消息体
        MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
        // 设置渠道类型
        mnsMnslistDomainBean.setMnschannelType(0);
        mnsMnslistDomainBean.setMnslistBustype(mnslistBustype);// 业务类型
        mnsMnslistDomainBean.setMnslistBusname("闭店通知短信发送");
        mnsMnslistDomainBean.setMemberCode(umUserinfoapply.getUserinfoCode());// 用户编码
        mnsMnslistDomainBean.setDataTenant(umUserinfoapply.getTenantCode());

        List<Map<String, String>> receiverList = new ArrayList<>();
        Map<String, String> mape = new HashMap<>();
        mape.put("telphone", umUserinfoapply.getUserinfoPhone());// 接收手机号
        mape.put("name", umUserinfoapply.getUserinfoCompname());


        receiverList.add(mape);

        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("phone", umUserinfoapply.getUserinfoPhone());// 手机号
        contentMap.put("userinfoCompname", umUserinfoapply.getUserinfoCompname());// 公司名称

        Map<String, Object> expMap = new HashMap<>();
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));// 短信参数
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));// 接收者
        String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);// 发短信参数
        mnsMnslistDomainBean.setMnslistExp(params);
        mnsMnslistDomainBean.setTenantCode(umUserinfoapply.getTenantCode());

        Map<String, Object> mnsMap = new HashMap<>();
        mnsMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));// 传短信消息参数
        String json = internalInvoke(sendMnsApi, mnsMap);

        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendMnsToUser", "sendMns is blank!mnsMap" + mnsMap.toString());
        }
    }
    @Override
    public String sendSaveUserinfoAchannelBatch(List<UmUserinfoAchannelDomain> umUserinfoAchannelDomainList) throws ApiException {
        // Saves the rows in one batch; the returned code is the user info code of the first sync
        // record, or an empty string when none was produced.
        List<UmUsersend> sendList = umUserinfoAchannelService.saveUserinfoAchannelBatch(umUserinfoAchannelDomainList);
        String code = "";
        if(ListUtil.isNotEmpty(sendList)){
            code = sendList.get(0).getUserinfoCode();
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),sendList));
        }
        return code;
    }

    @Override
    public void sendUpdateUserinfoAchannelState(Integer userinfoAchannelId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        // The state change may produce several sync records, which are queued together when the
        // list is non-empty.
        List<UmUsersend> sendList = umUserinfoAchannelService.updateUserinfoAchannelState(userinfoAchannelId, dataState, oldDataState, paraMap);
        if(ListUtil.isNotEmpty(sendList)){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),sendList));
        }
    }

    @Override
    public void sendUpdateUserinfoAchannelStateByCode(String tenantCode, String userinfoAchannelCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        List<UmUsersend> sendList = umUserinfoAchannelService.updateUserinfoAchannelStateByCode(tenantCode, userinfoAchannelCode, dataState, oldDataState, paraMap);
        if(ListUtil.isNotEmpty(sendList)){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),sendList));
        }
    }

    @Override
    public void sendUserinfoAchannel(String userinfoAchannelCode, String tenantCode) throws ApiException {

        // Both codes are required; a missing channel row or user info raises an ApiException
        // carrying the channel code.
        if(StringUtils.isBlank(userinfoAchannelCode)||StringUtils.isBlank(tenantCode)){
            throw new ApiException(SYS_CODE + ".sendUserinfoAchannel.null", "数据为空");
        }
        //查询用户渠道
        UmUserinfoAchannel umUserinfoAchannel =  umUserinfoAchannelService.getUserinfoAchannelByCode( tenantCode, userinfoAchannelCode);
        if(null==umUserinfoAchannel){
            throw new ApiException(SYS_CODE + ".sendUserinfoAchannel.umUserinfoAchannel", userinfoAchannelCode);
        }
        //查询用户信息
        UmUserinfo umUserinfo =  userBaseService.getUserinfoModelByUserCode(umUserinfoAchannel.getUserinfoCode(), tenantCode);
        if(null==umUserinfo){
            throw new ApiException(SYS_CODE + ".sendUserinfoAchannel.umUserinfo", userinfoAchannelCode);
        }
        String apiCode = "vd.faccount.saveOpenFaccoun";
        Map<String, Object> paramMap = new HashMap<>();
        VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomain();

        // Same batch rule as sendUserinfo, but channel code and name come from the channel row,
        // not from the user info, and no state update comes first.
        String batchcode = "0201";  //默认0201
        if (MerberType.PRE.getCode().equals(String.valueOf(umUserinfo.getUserinfoType()))) {
            batchcode = "0101";
        }
        vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);//  设置批次
        vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfo.getUserinfoCode());//用户编码
        vdFaccountOuterCtrlDomain.setMerchantName(null==umUserinfo.getUserinfoCompname()?umUserinfo.getUserinfoPhone():umUserinfo.getUserinfoCompname());//设置商户名称
        vdFaccountOuterCtrlDomain.setTenantCode(umUserinfo.getTenantCode());// 设置租户
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfo.getUserinfoCode());//设置外部账号
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");//设置回调方法
        vdFaccountOuterCtrlDomain.setChannelCode(umUserinfoAchannel.getChannelCode());//设置渠道编码
        vdFaccountOuterCtrlDomain.setChannelName(umUserinfoAchannel.getChannelName());//设置渠道名称
        // The goods class is looked up with the tenantCode argument rather than the user info's
        // tenant.
        vdFaccountOuterCtrlDomain.setGoodsClass(getChannelClass(vdFaccountOuterCtrlDomain.getChannelCode(), tenantCode));

        vdFaccountOuterCtrlDomain.setMemberMcode(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())? umUserinfo.getUserinfoCode(): umUserinfo.getUserinfoParentCode());
        vdFaccountOuterCtrlDomain.setMemberMname(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())? umUserinfo.getUserinfoCompname(): umUserinfo.getUserinfoParentName());

        paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
        getInternalRouter().inInvoke(apiCode, paramMap);
    }
    @Override
    public void updateUserStateByUserId(Integer userId, Integer dataState, Integer oldDataState) throws ApiException {
        userBaseService.updateUserState(userId, dataState, oldDataState);
    }


    private String getChannelClass(String channelCode, String tenantCode) {
        if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisChannelDomain disChannel =
                ( DisChannelDomain) SupDisUtil.getMapJson("DisChannel-" + "channelCode", channelCode + "-" + tenantCode, DisChannelDomain.class);
        if(null==disChannel){
            return null;
        }
        return disChannel.getGoodsClass();
    }

    @Override
    public void autoAdd() throws Exception {
        logger.info("autoAdd 定时任务开始执行");
        //查询所有门店账户
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("userinfoQuality","store");
        // Runs for one fixed tenant only and reads the store page returned by queryUserinfoPage.
        paramMap.put("tenantCode","2022071500000001");
        QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeans = queryUserinfoPage(paramMap);
        logger.info("autoAdd.data 定时任务执行中",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
        if(ListUtil.isNotEmpty(umUserinfoReDomainBeans.getList())){
            List<UmUserattrDomainBean> umUserattrDomainBeanList = new ArrayList<>();
            for (UmUserinfoReDomainBean umUser : umUserinfoReDomainBeans.getList()) {
                List<UmUserDomain> umUserDomainList = umUser.getUmUserDomainList();
                if(ListUtil.isNotEmpty(umUserDomainList)){
                    // One attribute row is built for each user of each store; stores without users
                    // add nothing.
                    for (UmUserDomain domain : umUserDomainList) {
                        UmUserattrDomainBean umUserattrDomainBean = new UmUserattrDomainBean();
                        umUserattrDomainBean.setUserCode(domain.getUserName());// 账户
                        umUserattrDomainBean.setUserattrName(domain.getUserNickname());// 名称
                        umUserattrDomainBean.setUserattrSdate(new Date());// 开始日期
                        // Every row gets the same type 10086 and today as its start date.
                        umUserattrDomainBean.setUserattrType(10086);// 类型
                        umUserattrDomainBean.setTenantCode(domain.getTenantCode());// 租户
                        // Each row carries last month's first moment as its URL field and last
                        // month's last second as its path field. Example: on any day in March of a
                        // leap year they are the 1st of February 00:00:00 and the 29th of February
                        // 23:59:59.
                        umUserattrDomainBean.setUserattrUrl(getBeforeFirstMonthdate());// "yyyy-MM-dd HH:mm:ss"类型日期获取上月的月初
                        umUserattrDomainBean.setUserattrPath(getBeforeLastMonthdate());// 类型日期获取上月月末
                        umUserattrDomainBeanList.add(umUserattrDomainBean);
                    }
                }
            }
            // Saved in one call once any stores were found, even if the list ended up empty
            // because no store had users.
            userattrService.saveUserattrList(umUserattrDomainBeanList);
        }
        logger.info("autoAdd 定时任务执行结束");
    }

    @Override
    public void chekAndRegister(String loginName, String tenantCode, String memberCode, String channelCode,	String memberName,String channelName) {
        logger.error(SYS_CODE + "chekAndRegister",
                "  loginName=" +loginName +"tenantCode=" +tenantCode+"memberCode="+memberCode+"channelCode="+channelCode+"memberName="+memberName+"channelName="+channelName);
        // Registration happens only when chekRegister reports the login name as not yet registered
        // in the tenant; an existing name is left alone.
        boolean register = userBaseService.chekRegister(loginName,tenantCode);
        logger.error(SYS_CODE + "chekAndRegister", "register="+register);
        if(!register){
            //注册用户
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            umUserDomainBean.setTenantCode(tenantCode);
            umUserDomainBean.setUserName(loginName);
            // The login name is used as both user name and nickname, and the new user info has
            // quality "buy" under the given parent and channel.
            umUserDomainBean.setUserNickname(loginName);
            umUserDomainBean.setUserPwsswd("<DEFAULT_PASSWORD>");
            umUserDomainBean.setUserinfoQuality("buy");// 用户类型
            umUserDomainBean.setUserinfoParentCode(memberCode);//上级编码
            umUserDomainBean.setUserinfoParentName(memberName);//上级名称
            umUserDomainBean.setUserinfoChannelcode(channelCode);//渠道编码
            umUserDomainBean.setUserinfoChannelname(channelName); // 渠道名称
            // The part before the first "_" is used; a login name without "_" is used whole.
            // Example: "ab_12" becomes "低码用户ab".
            umUserDomainBean.setUserinfoCompname("低码用户"+(loginName.indexOf("_")<0?loginName:loginName.substring(0,loginName.indexOf("_"))));
            // Demo flag 5 is set before the user info is opened through sendOpenUserinfo, which
            // also sends the SMS when no password is set.
            umUserDomainBean.setDemoFlag(5);
            sendOpenUserinfo(umUserDomainBean);
        }
    }

    /**
     * 获取上月月初
     */
    private  String getBeforeFirstMonthdate() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // Going back a month first and then setting day 1 avoids day overflow. Example: from the
        // 31st of March, add gives the last day of February and setting day 1 gives February 1st.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH,1);//设置为1号
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are not reset, but the pattern does not print them, so the text always ends
        // in 00:00:00.
        String format1 = format.format(calendar.getTime());
        return format1;
    }

    /**
     * 获取上月月末
     */
    private String getBeforeLastMonthdate() throws Exception {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // 先设为1号，避免月末切换月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Month -1 in January is accepted by the lenient Calendar and becomes December of the
        // previous year, whose last day is 31.
        calendar.set(Calendar.MONTH, month-1);
        // getActualMaximum is read after the month change, so it gives the length of last month;
        // for a leap-year February that is 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String format = sf.format(calendar.getTime());
        return format;
    }

    /**
     * 生成加盟商年度费、月度费工程单
     */
    @Override
    public void generateMinisterOrder() {
        logger.error(SYS_CODE + ".GENERATEMINISTERORDER.START===");
        HashMap<String, Object> param = new HashMap<String, Object>();
        HashMap<String, Object> aParam = new HashMap<String, Object>();
        // 固定租户
        param.put("tenantCode", "2021122100000001");
        param.put("qualityQtypeName", "加盟商");
        QueryResult<UmUserinfoReDomainBean> userinfoPage = userBaseService.queryUserinfoPage(param);
        if (userinfoPage==null||ListUtil.isEmpty(userinfoPage.getList())) {
            return;
        }
        List<UmUserinfoReDomainBean> userinfoList = userinfoPage.getList();
        logger.error(SYS_CODE + ".GENERATEMINISTERORDER.userinfoList.size",userinfoList.size());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // first is the 1st of the current month; roll by -1 day wraps within the same month
        // without changing the month. Example: in a 31-day month, rolling back from the 1st gives
        // the 31st, so end is that month's last day.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String first = sdf.format(cal.getTime());
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        String end = sdf.format(cal.getTime());
        String api = "oc.contract.saveContractNative";
        // paramMap and aParam are shared by all iterations; each loop overwrites their one key, so
        // no earlier value is left behind.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        for (UmUserinfoReDomainBean userinfo : userinfoList) {
            // Only user infos in state 0 get orders; the state is unboxed here.
            if (userinfo == null || 0 != userinfo.getDataState()) {
                continue;
            }
            aParam.put("userinfoCode", userinfo.getUserinfoCode());
            QueryResult<UmUserinfoAchannel> achannelPage = umUserinfoAchannelService.queryUserinfoAchannelPage(aParam);
            if (achannelPage==null||ListUtil.isEmpty(achannelPage.getList())) {
                continue;
            }
            // Only the member's first channel row is used; a missing or future login date skips
            // the member.
            UmUserinfoAchannel userinfoAchannel = achannelPage.getList().get(0);
            Date userinfoLoginf = userinfoAchannel.getUserinfoLoginf();
            if (userinfoLoginf == null || userinfoLoginf.getTime() > System.currentTimeMillis()) {
                continue;
            }
            String areaName = userinfo.getUserinfoParentName();
            OcContractDomain ocContractDomain = new OcContractDomain();
            ocContractDomain.setTenantCode("2021122100000001");
            ocContractDomain.setContractType("07");//工程
            ocContractDomain.setDataStatestr("1");//提交
            ocContractDomain.setMemberBname(userinfo.getUserinfoCompname());//加盟商名称
            ocContractDomain.setMemberBcode(userinfo.getUserinfoCode());//加盟商编号
            ocContractDomain.setAreaName(areaName);//加盟商所属区域
            ocContractDomain.setGoodsReceiptArrdess(userinfo.getCompanyAddress());//客户地址
            ocContractDomain.setMemberMcode("20000210397467");//服务商code
            ocContractDomain.setMemberMname("示例公司");//服务商名字
            ocContractDomain.setMschannelCode(userinfo.getUserinfoOcode());
            ocContractDomain.setMschannelName(userinfo.getQualityQtypeName());
            ocContractDomain.setMemberCcode("20000210397467");//客户号
            ocContractDomain.setMemberCname("示例公司");//客户名字
            ocContractDomain.setGoodsNum(new BigDecimal(1));
            ocContractDomain.setGoodsReceiptMem("示例公司");//收货人名称
            ocContractDomain.setGoodsReceiptPhone(userinfo.getUserinfoPhone());
            // Three area names choose their own member and channel codes; any other area leaves
            // those fields unset on the contract.
            if (Objects.equals("华南", areaName)) {
                ocContractDomain.setMemberCode("20000210397998");
                ocContractDomain.setMemberName("华南");
                ocContractDomain.setChannelCode("545560569113288740");
                ocContractDomain.setChannelName("华南");
            } else if (Objects.equals("华东", areaName)) {
                ocContractDomain.setMemberCode("20000210398451");
                ocContractDomain.setMemberName("华东");
                ocContractDomain.setChannelCode("545560569113288729");
                ocContractDomain.setChannelName("华东");
            } else if (Objects.equals("华中", areaName)) {
                ocContractDomain.setMemberCode("20000210398110");
                ocContractDomain.setMemberName("华中");
                ocContractDomain.setChannelCode("545560569113288711");
                ocContractDomain.setChannelName("华中");
            }
            String qualityQtypeName = userinfoAchannel.getQualityQtypeName();
            String qualityQtypeCode = userinfoAchannel.getQualityQtypeCode();
            // The annual fee is only created when the current month is January (Calendar.MONTH 0)
            // and the qtype code is set; that code is parsed as the amount, so a non-numeric code
            // throws NumberFormatException.
            if (Calendar.getInstance().get(Calendar.MONTH)==0&&StringUtils.isNotBlank(qualityQtypeCode)) {
                ocContractDomain.setContractMoney(new BigDecimal(qualityQtypeCode));
                ocContractDomain.setDataBmoney(new BigDecimal(qualityQtypeCode));
                // The goods number and remark are only set for one qtype name in two of the areas;
                // otherwise the annual contract is sent without them.
                if ("珠海商贸".equals(qualityQtypeName)) {
                    String s = userinfo.getUserinfoOcode() + userinfo.getUserinfoCompname() + " 系统使用费 (" + first + "-" + end + ")";
                    if (Objects.equals("华南", areaName)) {
                        setContractInfo(ocContractDomain, "70000563", "珠海商贸收取" + s);
                    } else if (Objects.equals("华东", areaName)) {
                        setContractInfo(ocContractDomain, "70000585", "示例供应链代珠海商贸收取" + s);
                    }
                }
                ocContractDomain.setContractProperty("2");//年度费
                paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                String result = internalInvoke(api, paramMap);
                logger.error(SYS_CODE + ".generateMinisterOrder.result-niandu", result);
            }
            // Without an mschannel code no monthly order is made for the member; with one, its
            // value is parsed as the monthly amount.
            String mschannelCode = userinfoAchannel.getMschannelCode();
            if (StringUtils.isBlank(mschannelCode)) {
                continue;
            }
            // The same contract object is reused after the annual step, so any remark or goods
            // number set there stays unless the branches below overwrite it.
            ocContractDomain.setContractMoney(new BigDecimal(mschannelCode));
            ocContractDomain.setDataBmoney(new BigDecimal(mschannelCode));
            String s = userinfo.getUserinfoOcode() + userinfo.getUserinfoCompname() + " 品牌管理费 (" + first + "-" + end + ")";
            if ("珠海商贸".equals(qualityQtypeName)) {
                if (Objects.equals("华南", areaName)) {
                    setContractInfo(ocContractDomain, "70000567", "珠海商贸收取" + s);
                } else if (Objects.equals("华东", areaName)) {
                    setContractInfo(ocContractDomain, "70000586", "示例供应链代珠海商贸收取" + s);
                }
            } else if ("珠海实业".equals(qualityQtypeName)) {
                if (Objects.equals("华南", areaName)) {
                    setContractInfo(ocContractDomain, "70000786", "商贸代珠海实业收取" + s);
                } else if (Objects.equals("华东", areaName)) {
                    // Both areas use the same goods number under this qtype name, as the existing
                    // note says; only the remark differs.
                    setContractInfo(ocContractDomain, "70000786", "示例供应链代珠海实业收取" + s);//华南与华东编号相同
                }
            }
            // Property "1" marks the monthly order and "2" the annual one; each order is sent
            // separately, and its reply is only logged.
            ocContractDomain.setContractProperty("1");//月度费
            paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            String result = internalInvoke(api, paramMap);
            logger.error(SYS_CODE + ".generateMinisterOrder.result-yuedu", result);
        }
        logger.error(SYS_CODE + ".GENERATEMINISTERORDER.END===");
    }

    /**
     * Sets the contract remark and the goods bill number in one step, as used by every fee branch
     * above.
     */
    private void setContractInfo(OcContractDomain ocContractDomain,String goodsNo,String remark) {
        ocContractDomain.setContractRemark(remark);
        ocContractDomain.setGoodsPbillno(goodsNo);
    }

}
