package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.MpMpriceMemReDomain;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUconfigService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    private UmUserinfoMapper umUserinfoMapper;
    private UmUsersendBaseService umUsersendBaseService;
    private UmUconfigService umUconfigService;
    @Override
    public void updateUserinfoFeeStatus(String userCode, Integer userinfoFeeStatus, String userinfoFeeEdate,
            Integer dataState) throws ApiException {
        updateFeeUserinfoModel(userCode, userinfoFeeStatus, userinfoFeeEdate, dataState);
    }

    @Override
    public void updateUserinfoRealname(String userinfoCode, String userinfoEdate, Integer dataState)
            throws ApiException {
        updateUserinfoRealnameModel(userinfoCode, userinfoEdate, dataState);
    }

    @Override
    public void updateUserinfoByGroupToUser(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo", msg);
        }
        UmUserinfo oldUmUserinfo = getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByGroupToUser.null", "数据为空");
        }
        UmUserinfo parentUmUserinfo = getUserinfoByCode(umUserinfoDomainBean.getUserinfoParentCode(), umUserinfoDomainBean.getTenantCode());
        if (null == parentUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByGroupToUser.parentUmUserinfo", "数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        umUserinfo.setUserinfoParentName(parentUmUserinfo.getUserinfoParentName());
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }

    @Override
    public UmUsersend updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException{
        String msg=checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo",msg);
        }
        UmUserinfo oldUmUserinfo=getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
        UmUserinfo umUserinfo=new UmUserinfo();
        String userinfoCode=umUserinfoDomainBean.getUserinfoCode();
        String tenantCode=umUserinfoDomainBean.getTenantCode();
        boolean flag = false;
        String newqua = umUserinfoDomainBean.getUserinfoQuality();
        if (null == newqua) {
            newqua = "";
        }
        String newrole = umUserinfoDomainBean.getRoleCode();
        if (null == newrole) {
            newrole = "";
        }
        if(null == oldUmUserinfo){
            oldUmUserinfo=getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(),umUserinfoDomainBean.getTenantCode());
            if(null == oldUmUserinfo){
                logger.error("um.USER.UserBaseServiceImpl.updateUserinfo.userinfoCode",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                throw new ApiException("um.USER.UserBaseServiceImpl.oldUmUserinfo.null","数据为空");
            }
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfo,oldUmUserinfo);
                BeanUtils.copyAllPropertysNotNull(umUserinfo,umUserinfoDomainBean);
                umUserinfo.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality());
                umUserinfo.setRoleCode(oldUmUserinfo.getRoleCode());
            }catch (Exception e){

            }
        }else {
            String oldqua = oldUmUserinfo.getUserinfoQuality();
            if (null == oldqua) {
                oldqua = "";
            }
            String oldrole = oldUmUserinfo.getRoleCode();
            if (null == oldrole) {
                oldrole = "";
            }

            if (!oldqua.equals(newqua)) {
                flag = true;
            }

            if (!newrole.equals(oldrole)) {
                flag = true;
            }

            umUserinfo=makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
            Integer userinfoType = oldUmUserinfo.getUserinfoType();
            umUserinfo.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality());
            umUserinfo.setRoleCode(oldUmUserinfo.getRoleCode());
            umUserinfo.setUserinfoType(userinfoType);
        }
        setUserinfoUpdataDefault(umUserinfo);
        if(ListUtil.isNotEmpty(umUserinfoDomainBean.getUmUconfigDomainList())){
            for (UmUconfigDomain uconfigDomain : umUserinfoDomainBean.getUmUconfigDomainList()){
                uconfigDomain.setUserinfoCode(oldUmUserinfo.getUserinfoCode());
                uconfigDomain.setTenantCode(oldUmUserinfo.getTenantCode());
                uconfigDomain.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality() == null ? null :oldUmUserinfo.getUserinfoQuality());
                umUconfigService.updateUmUconfig(uconfigDomain);
            }
        }
        updateUserinfoModel(umUserinfo);
        saveOrUpdate(umUserinfo,umUserinfoDomainBean.getUmUserinfoQuaDomainList());
        UmUser umUser=null;
        if(!StringUtils.isNotBlank(umUserinfoDomainBean.getUserName()) && !StringUtils.isNotBlank(umUserinfoDomainBean.getUserRelName())){
            QueryResult<UmUser> umUserQueryResult= queryUserPage(getQueryParamMap("tenantCode,userPcode,userType",new Object[]{tenantCode,userinfoCode,0}));
            if(null!=umUserQueryResult && ListUtil.isNotEmpty(umUserQueryResult.getList())){
                umUser=umUserQueryResult.getList().get(0);
            }
        }else{
            QueryResult<UmUser> umUserQueryResult= queryUserPage(getQueryParamMap("tenantCode,userPcode",new Object[]{tenantCode,userinfoCode}));
            if(null!=umUserQueryResult && ListUtil.isEmpty(umUserQueryResult.getList())){
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.updateUser", "umUser为空");
            }
            umUser=umUserQueryResult.getList().get(0);
            umUser.setUserName(umUserinfoDomainBean.getUserName());
            umUser.setUserRelname(umUserinfoDomainBean.getUserRelName());

        }

        if(null!=umUser){
            umUser.setUserPhone(umUserinfo.getUserinfoPhone());
            umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
            umUser.setRoleCode(umUserinfo.getRoleCode());
            umUser.setUserPwsswd(this.getMd5(umUserinfoDomainBean.getUserPwsswd())); //密码md5加密
            updateUserModel(umUser);
        }
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
        umUsersendDomain.setUsersendType("update");
        umUsersendDomain.setUserinfoCode(userinfoCode);
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(tenantCode);
        if(flag){
            updateUserInfoCache(tenantCode,userinfoCode);
        }
        UmUsersend umUsersend=umUsersendBaseService.sendUsersend(umUsersendDomain);
        updateCache(umUserinfoDomainBean);
        return umUsersend;
    }

    @Override
    public void updatePlatform(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updatePlatform.checkUserinfo", msg);
        }
        UmUserinfo oldUmUserinfo = getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
        if(null == oldUmUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.updatePlatform.null","数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }

    @Override
    public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.checkUserinfo", msg);
        }
        UmUserinfo oldUmUserinfo = getUserinfoModelByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.null", "数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }
    @Override
    public String updateUserinfoAndQua(UmUserinfo umUserinfo) throws ApiException{
        if(null == umUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.checkUserinfo","null");
        }
        UmUserinfo oldUmUserinfo=getUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.null", "数据为空");
        }
        umUserinfo=makeUserinfo(umUserinfo, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        saveOrUpdateDel(umUserinfo,umUserinfo.getUmUserinfoQuaDomainList());
        updateUserinfoModel(umUserinfo);
        return umUserinfo.getUserinfoCode();
    }

    @Override
    public UmUserinfo getUserinfo(Integer userinfoId) {
        return getUserinfoModelById(userinfoId);
    }

    @Override
    public UmUserinfo getUserinfoByUserCode(String userinfoCode, String tenantCode) {
        return getUserinfoModelByUserCode(userinfoCode, tenantCode);
    }

    @Override
    public void deleteUserinfo(Integer userinfoId) throws ApiException {
        deleteUserinfoModel(userinfoId);
    }

    @Override
    public QueryResult<UmUserinfo> queryUserinfoByPage(Map<String, Object> map) {
        map.put("fuzzy", false);
        return queryUserinfoReModelPage(map);
    }

    @Override
    public QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        boolean childFlag = (null == map || null == map.get("childFlag") ? false : true);
        List<UmUserinfo> umUserinfoList = queryUserinfoModelPage(map);
        List<UmUserinfoReDomainBean> beanList = makeListUserinfoReDomain(umUserinfoList, childFlag);
        if(!EmptyUtil.isEmpty(map.get("priceGropFlag"))){
            assPriceGroup(beanList);
        }
        QueryResult<UmUserinfoReDomainBean> queryResult = new QueryResult<UmUserinfoReDomainBean>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(beanList);
        return queryResult;
    }
    private void assPriceGroup(List<UmUserinfoReDomainBean> beanList){
        if(ListUtil.isNotEmpty(beanList)){
            String tenantCode = beanList.get(0).getTenantCode();
            Map<String,List<MpMpriceMemReDomain>> userPriceGroupMap = new HashMap<>();
            for(UmUserinfoReDomainBean umUserinfoReDomainBean : beanList){
                Map<String,Object> map = new HashMap<String,Object>(){{
                    put("mpriceMemType", "areaCode");
                    put("mpriceMemValue", umUserinfoReDomainBean.getAreaCode());
                    put("tenantCode",tenantCode);
                    put("order",true);
                    put("orderStr","GMT_MODIFIED DESC");
                }};
                QueryResult<MpMpriceMemReDomain> queryResutlAreaCode = queryPriceGroup(map);
                if(null != queryResutlAreaCode && ListUtil.isNotEmpty(queryResutlAreaCode.getList())){
                    MpMpriceMemReDomain mpMpriceMemReDomain = queryResutlAreaCode.getList().get(0);
                    if(mpMpriceMemReDomain.getMpriceMemValue().equals(umUserinfoReDomainBean.getAreaCode())){
                        List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                        if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                            mpMpriceMemReDomains = new ArrayList<>();
                        }
                        mpMpriceMemReDomains.add(mpMpriceMemReDomain);
                        userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                    }
                }
                map.put("mpriceMemType", "companyCode");
                map.put("mpriceMemValue", umUserinfoReDomainBean.getUserinfoOpcode());
                QueryResult<MpMpriceMemReDomain> queryResutlUserinfoScope = queryPriceGroup(map);
                if(null != queryResutlUserinfoScope && ListUtil.isNotEmpty(queryResutlUserinfoScope.getList())){
                    MpMpriceMemReDomain mpMpriceMemReDomain = queryResutlUserinfoScope.getList().get(0);
                    if(mpMpriceMemReDomain.getMpriceMemValue().equals(umUserinfoReDomainBean.getUserinfoOpcode())){
                        List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                        if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                            mpMpriceMemReDomains = new ArrayList<>();
                        }
                        mpMpriceMemReDomains.add(mpMpriceMemReDomain);
                        userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                    }
                }
                map.put("mpriceMemType", "userinfoOcode");
                map.put("mpriceMemValue", umUserinfoReDomainBean.getUserinfoOcode());
                QueryResult<MpMpriceMemReDomain> queryResutlUserCode = queryPriceGroup(map);
                if(null != queryResutlUserCode && ListUtil.isNotEmpty(queryResutlUserCode.getList())){
                    List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                    if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                        mpMpriceMemReDomains = new ArrayList<>();
                    }
                    mpMpriceMemReDomains.addAll(queryResutlUserCode.getList());
                    userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                }
                if(userPriceGroupMap.containsKey(umUserinfoReDomainBean.getUserinfoCode())){
                    List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                    String groupStr = "";
                    for(MpMpriceMemReDomain mpMpriceMemReDomain : mpMpriceMemReDomains){
                        if(!StringUtils.isBlank(mpMpriceMemReDomain.getMpriceMemValue1())&&!groupStr.contains(mpMpriceMemReDomain.getMpriceMemValue1())){
                            if(StringUtils.isNotBlank(groupStr)){
                                groupStr += ",";
                            }
                            groupStr += mpMpriceMemReDomain.getMpriceMemValue1();
                        }
                    }
                    umUserinfoReDomainBean.setPriceGroup(groupStr);
                }
            }
        }
    }
    private QueryResult<MpMpriceMemReDomain> queryPriceGroup(Map<String,Object> map){
        if(MapUtil.isEmpty(map)){
            return null;
        }
        Map<String,Object> sendMap = new HashMap<String,Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(map));
        }};
        QueryResult<MpMpriceMemReDomain> queryResutl = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage", sendMap, MpMpriceMemReDomain.class);
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl;
        }
        return null;
    }
    @Override
    public QueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> map){
        boolean childFlag = (null == map || null == map.get("childFlag") ? false : true);
        List<UmUserinfo> umUserinfoList=umUserinfoMapper.queryBFQuality(map);
        List<UmUserinfoReDomainBean> beanList = makeListUserinfoReDomain(umUserinfoList, childFlag);
        QueryResult<UmUserinfoReDomainBean> queryResult = new QueryResult<UmUserinfoReDomainBean>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPage(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(beanList);
        return queryResult;
    }

    public QueryResult<UmUserinfo> queryUserinfoReModelPage(Map<String, Object> map) {
        List<UmUserinfo> umUserinfoList = queryUserinfoModelPage(map);
        QueryResult<UmUserinfo> queryResult = new QueryResult<UmUserinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoList);
        return queryResult;
    }

    @Override
    public List<UmUserinfo> queryUserinfoList(Map<String, Object> map) {
        List<UmUserinfo> umUserinfoList = queryUserinfoModelList(map);
        return umUserinfoList;
    }


}
