package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;
    private UmUsersendBaseService umUsersendBaseService;

    // fields that come from the application record itself and are not taken from qualification keys
    private static final Set<String> APPLY_RECORD_FIELDS = new HashSet<>(Arrays.asList(
            "userinfoId", "userinfoCode", "tenantCode", "userCode", "userinfoQuality",
            "roleCode", "userinfoType", "userinfoParentCode", "dataState"));

    private UmUsersend updateUserinfoapplyQuaCom(UmUserinfoapply userinfoapply){
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoapplyCode",userinfoapply.getUserinfoapplyCode());
        map.put("tenantCode",userinfoapply.getTenantCode());
        QueryResult<UmUserinfoapplyQua> umUserinfoapplyQuaQueryResult = this.getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(map);
        if (ListUtil.isEmpty(umUserinfoapplyQuaQueryResult.getList())) {
            return null;
        }
        String quaKey = null,quaValue = null,quaValue1 = null,quaValue2 = null;
        String userinfoCode = userinfoapply.getUserinfoCode();
        String tenantCode = userinfoapply.getTenantCode();
        UmUserinfoDomainBean umUserinfoDomain = new UmUserinfoDomainBean();
        umUserinfoDomain.setUserinfoCode(userinfoCode);
        umUserinfoDomain.setTenantCode(tenantCode);
        umUserinfoDomain.setUserinfoQuality(userinfoapply.getQualityCode());
        List<UmUserinfoQuaDomain> umUserinfoQuaList = new ArrayList<>();
        String userName = null;
        String userRelName = null;
        for (UmUserinfoapplyQua umUserinfoapplyQua : umUserinfoapplyQuaQueryResult.getList()) {
            quaKey = umUserinfoapplyQua.getUserinfoapplyQuaKey();
            quaValue = umUserinfoapplyQua.getUserinfoapplyQuaVaule();
            quaValue1 = umUserinfoapplyQua.getUserinfoapplyQuaVaule1();
            quaValue2 = umUserinfoapplyQua.getUserinfoapplyQuaVaule2();
            // keys have the form "userinfo_<field>" or "userinfoQua_<key>"
            if(StringUtils.isBlank(quaKey)||quaKey.indexOf("_")<=0){
                continue;
            }
            String[] colS = quaKey.split("\\_");
            if(null==colS||colS.length!=2){
                continue;
            }
            if(colS[0].equals("userinfo")){
                switch (colS[1]){
                    case "userinfoCompname":umUserinfoDomain.setUserinfoCompname(quaValue);
                        userRelName= quaValue;
                        break;
                    case "userinfoCertUrl": umUserinfoDomain.setUserinfoCertUrl(quaValue); break;
                    case "userinfoCert1Url": umUserinfoDomain.setUserinfoCert1Url(quaValue); break;
                    case "userinfoCert2Url": umUserinfoDomain.setUserinfoCert2Url(quaValue); break;
                    case "userinfoTaun": umUserinfoDomain.setUserinfoTaun(quaValue); break;
                    case "companyAddress": umUserinfoDomain.setCompanyAddress(quaValue); break;
                    case "userinfoConPhone": umUserinfoDomain.setUserinfoConPhone(quaValue); break;
                    case "userinfoCertNo": umUserinfoDomain.setUserinfoCertNo(quaValue); break;
                    case "userinfoCert1No": umUserinfoDomain.setUserinfoCert1No(quaValue); break;
                    case "userinfoCert2No" :umUserinfoDomain.setUserinfoCert2No(quaValue); break;
                    case "userinfoCorp" :umUserinfoDomain.setUserinfoCorp(quaValue); break;
                    case "userName" : userName = quaValue;break;
                    case "provinceName" : umUserinfoDomain.setProvinceName(quaValue); break;
                    case "provinceCode" : umUserinfoDomain.setProvinceCode(quaValue); break;
                    case "areaName" : umUserinfoDomain.setAreaName(quaValue); break;
                    case "areaCode" : umUserinfoDomain.setAreaCode(quaValue); break;
                    case "cityName" : umUserinfoDomain.setCityName(quaValue); break;
                    case "cityCode" : umUserinfoDomain.setCityCode(quaValue); break;
                    case "companyShortname" : umUserinfoDomain.setCompanyShortname(quaValue); break;
                    default:
                        if (!APPLY_RECORD_FIELDS.contains(colS[1])) {
                            BeanUtils.forceSetProperty(umUserinfoDomain, colS[1], quaValue);
                        }
                }
            }
            if(colS[0].equals("userinfoQua")){
                UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
                umUserinfoQua.setQualityCode(userinfoapply.getQualityCode());
                switch (colS[1]) {
                    case "CompanyLineCode":
                        umUserinfoQua.setUserinfoQuaKey("CompanyLineCode");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    case "regCapital":
                        umUserinfoQua.setUserinfoQuaKey("regCapital");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    case "CompanyProfile":
                        umUserinfoQua.setUserinfoQuaKey("CompanyProfile");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    default:
                        umUserinfoQua.setUserinfoQuaKey(colS[1]);
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                }
                umUserinfoQua.setUserinfoQuaVaule1(quaValue1);
                umUserinfoQua.setUserinfoQuaVaule2(quaValue2);
                umUserinfoQuaList.add(umUserinfoQua);
            }
        }
        umUserinfoDomain.setUserName(userName);
        umUserinfoDomain.setUserRelName(userRelName);
        umUserinfoDomain.setUmUserinfoQuaDomainList(umUserinfoQuaList);
        return updateUserinfo(umUserinfoDomain);
    }
    @Override
    public UmUsersend updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.getUmUserinfoapplyService().updateUserinfoapplyState(userinfoapplyId,dataState,oldDataState,map);
        UmUserinfoapply userinfoapply = this.getUmUserinfoapplyService().getUserinfoapply(userinfoapplyId);
        if(null==userinfoapply){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApproveToCheck.userinfoapply","userinfoapply为空");
        }
        UmUsersend umUsersend =null;
        if (1==dataState){
            if(MapUtil.isEmpty(map)){
                map = new HashMap<>();
            }
            map.put("userinfoCode",userinfoapply.getUserinfoCode());
            map.put("tenantCode",userinfoapply.getTenantCode());
            map.put("userCode", userinfoapply.getUserCode());
            map.put("userinfoQuality",userinfoapply.getQualityCode());
            map.put("roleCode",userinfoapply.getRoleCode());
            map.put("userinfoType",userinfoapply.getUserinfoType());
            map.put("userinfoParentCode",userinfoapply.getUserinfoParentCode());
            map.put("userinfoParentName",userinfoapply.getUserinfoParentName());
            map.put("userinfoCompname",userinfoapply.getUserinfoCompname());
            map.put("userinfoOpcode",userinfoapply.getUserinfoDiscode());
            if(StringUtils.isNotBlank(userinfoapply.getUserinfoChannelcode())) {
                map.put("userinfoChannelcode",userinfoapply.getUserinfoChannelcode());
                map.put("userinfoChannelname",userinfoapply.getUserinfoChannelname());
            }
            map.put("provinceCode",userinfoapply.getProvinceCode());
            map.put("provinceName",userinfoapply.getProvinceName());
            map.put("cityCode",userinfoapply.getCityCode());
            map.put("cityName",userinfoapply.getCityName());
            map.put("areaCode",userinfoapply.getAreaCode());
            map.put("areaName",userinfoapply.getAreaName());
            map.put("userinfoCon",userinfoapply.getUserNickname());
            map.put("userinfoSort",userinfoapply.getUserinfoSort());
            map.put("companyAddress",userinfoapply.getAddressDetail());
            this.updateStateToApprove(map);
            umUsersend = updateUserinfoapplyQuaCom(userinfoapply);
            if(null==umUsersend) {
                UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("update");
                umUsersendDomain.setUserinfoCode(userinfoapply.getUserinfoCode());
                umUsersendDomain.setUserinfoType(userinfoapply.getUserinfoType());
                umUsersendDomain.setTenantCode(userinfoapply.getTenantCode());
                umUsersendDomain.setUsersendData(JsonUtil.buildNormalBinder().toJson(userinfoapply));
                return this.umUsersendBaseService.sendUsersend(umUsersendDomain);
            }
        }else if(2==dataState){
            UmUserinfo userinfoByCode = getUserinfoByCodeModel(userinfoapply.getUserinfoCode(), userinfoapply.getTenantCode());
            if(null==userinfoByCode) {
                return null;
            }
            if(1!=userinfoapply.getUserinfoapplyType()) {
                Integer state=4;
                if ("2020050600004084".equals(userinfoapply.getTenantCode())){
                    state=dataState;
                }
                umUsersend = updateUserinfoState(userinfoByCode.getUserinfoId(), state, userinfoByCode.getDataState(),null);
            }

        }
       return umUsersend;
    }
    @Override
    public UmUserDomain getUserByPcode(String userPcode, String tenantCode) {
        if(StringUtils.isBlank(userPcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userPcode", userPcode);
        map.put("tenantCode",tenantCode);
        UmUser umUser = umUserMapper.getByPcode(map);

        UmUserDomain umUserDomain = null;
        if(null!=umUser) {
            umUserDomain = new UmUserDomain();
            try {
                BeanUtils.copyAllPropertys(umUserDomain, umUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return umUserDomain;
    }

    @Override
    public UmUsersend updateUserDatetime(Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank((String)map.get("userCode"))) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserDatetime.", "userCode不能为空");
        }
        String tenantCode = (String)map.get("tenantCode");
        UmUser umUser = this.getUserByUserCode((String)map.get("userCode"), tenantCode);
        if(null==umUser) {
            return null;
        }

        Date sysDate = this.getSysDate();
        if(null==umUser.getUserinfoLoginf()) {
            umUser.setUserinfoLoginf(sysDate);
        }
        String openid = (String)map.get("openid");
        String unionid = (String)map.get("unionid");
        if(StringUtils.isNotBlank(openid)) {
            umUser.setUserOpenid(openid);
        }
        if(StringUtils.isNotBlank(unionid)) {
            umUser.setUserUnionid(unionid);
        }
        umUser.setUserinfoLoginl(sysDate);
        this.updateUserModel(umUser);

        UmUserinfo userinfo = this.getUserinfoByCode(umUser.getUserPcode(), tenantCode);
        if(null==userinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserDatetime.userinfo.null","数据为空");
        }else {

            if(null==userinfo.getUserinfoLoginf()) {
                userinfo.setUserinfoLoginf(sysDate);
            }
            userinfo.setUserinfoLoginl(sysDate);
            this.updateUserinfoModel(userinfo);

            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomain.setUsersendType("login");
            umUsersendDomain.setUserinfoCode(userinfo.getUserinfoCode());
            umUsersendDomain.setUserinfoType(userinfo.getUserinfoType());
            umUsersendDomain.setTenantCode(userinfo.getTenantCode());
            return this.umUsersendBaseService.sendUsersend(umUsersendDomain);
        }
    }

    @Override
    public String updateUserinfoOrder(String userinfoCode,String tenantCode,String num) throws ApiException {
        logger.error("um.USER.UserBaseServiceImpl.updateUserinfoOrder",userinfoCode+"-"+tenantCode+"-"+num);
        if(StringUtils.isBlank(userinfoCode)) {
            return "error";
        }
        UmUserinfo userinfo = this.getUserinfoByCode(userinfoCode,tenantCode);
        if(null==userinfo) {
            return "error";
        }
        Integer integer = Integer.valueOf(num);
        if(null!=userinfo.getUserinfoOrder()){
            integer +=userinfo.getUserinfoOrder();
        }
        userinfo.setUserinfoOrder(integer>0?integer:0);
        this.updateUserinfoModel(userinfo);
        return "success";
    }

    @Override
    public void saveUserBirthday(String tenantCode) throws ApiException {
        List<UmUsersend> umUsersends = saveUmUsersend(tenantCode);
        if(ListUtil.isNotEmpty(umUsersends)){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUsersends));
        }
    }

    @Override
    public UmUserinfo getUserInfoByOcode(String userInfoOcode, String tenantCode) {
        return this.umUserinfoMapper.selectUserInfoByOcode(getQueryParamMap("userinfoOcode,tenantCode",new Object[]{userInfoOcode,tenantCode}));
    }

    @Override
    public void updateUserinfoParentCode(String userinfoCode,String userinfoParentCode,String tenantCode) {
        try {
            this.umUserinfoMapper.updateUserinfoParentCode(getQueryParamMap("userinfoCode,userinfoParentCode,tenantCode", new Object[]{userinfoCode,userinfoParentCode,tenantCode}));
        } catch (Exception e) {
        }
    }

    @Override
    public void updateUmUserinfo(UmUserinfo umUserinfo) {//此方法根据UmUserinfo的userinfoCode和tenantCode去修改数据
        if(null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUmUserinfo.umUserinfo","数据为空");
        }
        UmUserinfo oldUmUserinfo =  this.getUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode());
        if(null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUmUserinfo.null","数据为空");
        }
        UmUserinfo userinfo = makeUserinfo(umUserinfo, oldUmUserinfo);
        this.setUserinfoUpdataDefault(userinfo);
        this.updateUserinfoModel(userinfo);
    }

    @Override
    public Map<String, Object> saveOrupdateUserinfoBatch(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException {
        Map<String, Object> userinfoCodeMap = new HashMap<>();
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            String msg = this.checkUserinfo(umUserinfoDomainBean);
            if(StringUtils.isNotBlank(msg)) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo",msg);
            }

            Integer userinfoId = umUserinfoDomainBean.getUserinfoId();

            if(userinfoId == null) {
                String userinfoCode = this.saveUserinfo(umUserinfoDomainBean);
                userinfoCodeMap.put(umUserinfoDomainBean.getUserRelName(),userinfoCode);
            }
            //会员数据
            UmUserinfo oldUmUserinfo =  this.getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
            //记录变更会员原始数据
            UmUserinfo umUserinfo =	new UmUserinfo();
            String newqua=umUserinfoDomainBean.getUserinfoQuality();
            if(null==newqua){newqua="";}
            String newrole=umUserinfoDomainBean.getRoleCode();
            if(null==newrole){newrole="";}
            if(null==oldUmUserinfo){
                oldUmUserinfo = this.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
                if(null==oldUmUserinfo) {
                    throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.null","数据为空");
                }
                try{
                    BeanUtils.copyAllPropertysNotNull(umUserinfo, oldUmUserinfo);
                    BeanUtils.copyAllPropertysNotNull(umUserinfo, umUserinfoDomainBean);
                }catch (Exception e){
                }
            }else{
                String oldqua=oldUmUserinfo.getUserinfoQuality();
                if(null==oldqua){oldqua="";}
                String oldrole=oldUmUserinfo.getRoleCode();
                if(null==oldrole){oldrole="";}

                umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
                Integer userinfoType = oldUmUserinfo.getUserinfoType();
                umUserinfo.setUserinfoType(userinfoType);
            }
            this.setUserinfoUpdataDefault(umUserinfo);
            this.updateUserinfoModel(umUserinfo);
        }
        return userinfoCodeMap;
    }

    @Override
    public int getCountUserinfo(Map<String, Object> map) throws ApiException {
        return countUserinfo(map);
    }

    /**
     *
     * @param newUserinfo 新数据
     * @param epuserinfo 原始数据 为空时new 一个对象
     * @return  返回epuserinfo 对象
     */
    private UmUserinfo makeUserinfo(UmUserinfo newUserinfo, UmUserinfo epuserinfo){

        if(null == newUserinfo) {
            return null;
        }

        if(null == epuserinfo) {
            epuserinfo = new UmUserinfo();
        }

        try {
            BeanUtils.copyAllPropertys(epuserinfo, newUserinfo);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.makeUserinfo",e);
        }
        return epuserinfo;
    }


    /**
     * 生日发信息
     * @param tenantCode 租户代码，为空时不按租户过滤
     */
    private List<UmUsersend> saveUmUsersend(String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userBirthday", DateUtil.getDateString(this.getSysDate(),"MM-dd"));
        map.put("fuzzy", true);
        if(StringUtils.isNotBlank(tenantCode)){
            map.put("tenantCode",tenantCode);
        }
        List<UmUser> umUsers = this.queryUserList(map);

        List<UmUsersend> umUsersendList = new ArrayList<>();
        for (UmUser umUser : umUsers) {
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomain.setUsersendType("birthday");
            umUsersendDomain.setUserinfoCode(umUser.getUserPcode());
            umUsersendDomain.setTenantCode(umUser.getTenantCode());
            UmUsersend umUsersend = this.umUsersendBaseService.sendUsersend(umUsersendDomain);
            if(null != umUsersend) {
                umUsersendList.add(umUsersend);
            }
        }

        return umUsersendList;
    }
}
