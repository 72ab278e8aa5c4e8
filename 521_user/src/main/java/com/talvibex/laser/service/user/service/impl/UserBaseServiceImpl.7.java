package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.domain.UmRelationDomain;
import com.talvibex.laser.service.user.domain.UmTeamDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaDomain;
import com.talvibex.laser.service.user.model.UmQuality;
import com.talvibex.laser.service.user.model.UmTeam;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.service.UmRelationService;
import com.talvibex.laser.service.user.service.UmTeamService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    private UmUserMapper umUserMapper; 
    private UmTeamService umTeamService;
    private UmRelationService umRelationService;


    private void saveApplyBase(UmUserDomainBean umUserDomainBean,UmUser user){
        if(null == umUserDomainBean || ListUtil.isEmpty(umUserDomainBean.getUmUserinfoapplyDomainList()))
            return;
        for(UmUserinfoapplyDomain umUserinfoapplyDomain: umUserDomainBean.getUmUserinfoapplyDomainList()){
            try {
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {

            }
            if(null != user)
                umUserinfoapplyDomain.setUserCode(user.getUserCode());
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(makeQua(umUserDomainBean, user));
            umUserinfoapplyDomain.setUserinfoapplyRemark(umUserDomainBean.getUserinfoRemark());
        }
        getUmUserinfoapplyService().saveBatchUserinfoapply(umUserDomainBean.getUmUserinfoapplyDomainList());
    }
    private List<UmUserinfoapplyQuaDomain> makeQua(UmUserDomainBean umUserDomainBean,UmUser user){
        if(null == umUserDomainBean)
            return null;
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = umUserDomainBean.getUmUserinfoQuaDomainList();
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<>();
            if(ListUtil.isNotEmpty(umUserinfoQuaDomainList))
                for(UmUserinfoQuaDomain umUserinfoQuaDomain:umUserinfoQuaDomainList) {
                    UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
                    try{
                        BeanUtils.copyAllPropertys(umUserinfoapplyQuaDomain,umUserinfoQuaDomain);
                    }catch (Exception e ){
                    }

                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey(umUserinfoQuaDomain.getUserinfoQuaKey());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl(umUserinfoQuaDomain.getUserinfoQuaUrl());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl1(umUserinfoQuaDomain.getUserinfoQuaUrl1());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl3(umUserinfoQuaDomain.getUserinfoQuaUrl3());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl2(umUserinfoQuaDomain.getUserinfoQuaUrl2());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl4(umUserinfoQuaDomain.getUserinfoQuaUrl4());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserinfoQuaDomain.getUserinfoQuaVaule());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1(umUserinfoQuaDomain.getUserinfoQuaVaule1());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule2(umUserinfoQuaDomain.getUserinfoQuaVaule2());
                    umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
                }
        if (null != user&& StringUtils.isNotBlank(user.getUserRelname())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("user_userRelname");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(user.getUserRelname());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCorp");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCorp());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCoid())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCoid");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCoid());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCertNo())) {


            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertNo");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertNo());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert1No())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert1No");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert1No());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCertUrl())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertUrl");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertUrl());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert1Url())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert1Url");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert1Url());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert2No())) {


            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2No");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert2No());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert2Url())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2Url");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert2Url());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }

        return umUserinfoapplyQuaList;
    }

    private String getQualityCode(String tenantCode , String qualityCode){
        if(StringUtils.isBlank(qualityCode) || StringUtils.isBlank(tenantCode))
            return null;
        String[] qualityCodeStr =  qualityCode.split("\\,");
        if(null == qualityCodeStr)
            return null;
        String qualityRole = "";
           for(String string:qualityCodeStr) {
            UmQuality umQuality = getRsGoodsClassService().getQualityByCode(tenantCode, string);
               if( umQuality == null || StringUtils.isBlank(umQuality.getQualityCode())){
                   umQuality = getRsGoodsClassService().getQualityByCode("00000000", string);
                }
            if(null != umQuality &&  StringUtils.isNotBlank(umQuality.getQualityRole())){
                if(StringUtils.isNotBlank(qualityRole))
                    qualityRole = qualityRole + ",";
                qualityRole = qualityRole + umQuality.getQualityRole();
            }
           }
        return qualityRole;

    }

    @Override
    public UmUser saveUmuserAndInfo(UmUserDomainBean umUserDomainBean, UmUserinfoDomainBean umUserinfoDomainBean){
        umUserinfoDomainBean.setUserinfoFeestatus(0);
        String infoCode = this.saveUserinfoCode(umUserinfoDomainBean);
        umUserDomainBean.setUserPcode(infoCode);
        return this.saveUser(umUserDomainBean);

    }



    private String getMd5(String password){
        if(StringUtils.isNotBlank(password))
            return MD5Util.saltMD5(password);
        return null;
    }



    @Override
    public UmUser getUserByNameOrPhone(Map<String,Object> map) {
        return this.selectByNameOrPhone(map);
    }

    private UmUser selectByNameOrPhone(Map<String,Object> map){
        if(null==map){
            return null;
        }
        try {
            return umUserMapper.selectByNameOrPhone(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UserBaseServiceImpl.selectByNameOrPhone", e);
            return null;
        }
    }

    @Override
    public Map<String, Object> saveInitUser(Map<String, Object> map) throws ApiException {
        Map<String, Object> succs = new HashMap<String, Object>();
        String relationType = "1";
        if(map == null || map.get("tenantCode") == null){
            succs.put("succSize",0);
            return succs;
        }
        String tenantCode = (String) map.get("tenantCode");
        String companyCode = (String) map.get("companyCode");
        relationType = (String) map.get("relationType");

        List<Map<String, Object>> infos = (List<Map<String, Object>>) map.get("impUserInfo");
        Map<String, Object> managerByTeamCode = new HashMap<String,Object>();
        String teamCode = "";
        String createTeamUserCode = "";//创建团队的人

        for(Map<String,Object> info:infos){
            //职务转换为“角色编码|管理标识”
            String roleInfo = convertRoleCode((String) info.get("userOffice"));
            if("".equals(roleInfo)){
                try {
                    throw new Exception("没有匹配角色:"+info.get("userRelname"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String roleCode = roleInfo.split("\\|")[0];
            String manager = roleInfo.split("\\|")[1];
            //保存用户
            UmUser umUser = buildUser(info, tenantCode, roleCode);
            //设置用户默认值
            this.setUserDefault(umUser);
            int result = this.saveUserModel(umUser);

            String groupCode = null;
            if(relationType.equals("2") && map.get("groupCode") != null){
                groupCode = (String) map.get("groupCode");
            }
            if(result > 0){
                if("teamLeader".equals(manager)){
                    UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
                    UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
                    teamCode = umTeam.getTeamCode();
                    createTeamUserCode = umTeam.getUserCode();
                    managerByTeamCode.put(umUser.getUserRelname(), teamCode);
                }
                if(!createTeamUserCode.equals(umUser.getUserCode())){
                    UmRelationDomain umRelationDomain = buildRelation(umUser, teamCode, relationType);
                    if(!StringUtils.isEmpty(groupCode)){
                        boolean groupExists = this.checkGroupHasExists(groupCode, tenantCode);
                        if(groupExists){
                            umRelationDomain.setRelationBillno2(groupCode);
                        }
                    }
                    umRelationService.saveInitRelation(umRelationDomain);
                }else {
                    if(managerByTeamCode.get(info.get("managerName"))!=null){
                        UmRelationDomain umRelationDomain = buildRelation(umUser, (String) managerByTeamCode.get(info.get("managerName")), relationType);
                        if(!StringUtils.isEmpty(groupCode)){
                            boolean groupExists = this.checkGroupHasExists(groupCode, tenantCode);
                            if(groupExists){
                                umRelationDomain.setRelationBillno2(groupCode);
                            }
                        }
                        umRelationService.saveInitRelation(umRelationDomain);
                    }

                }
            }else {
                try {
                    throw new Exception("数据未录入成功,终止录入:"+umUser.getUserRelname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        succs.put("succSize", infos.size());

        return succs;
    }

    public UmUser buildUser(Map<String,Object> info,String tenantCode,String roleCode){
        UmUser umUser = new UmUser();
        umUser.setTenantCode(tenantCode);
        umUser.setUserName((String) info.get("userPhone"));
        umUser.setUserRelname((String) info.get("userRelname"));
        umUser.setUserNickname((String) info.get("userRelname"));
        umUser.setUserPhone((String) info.get("userPhone"));
        umUser.setUserPcode((String) info.get("userPcode"));
        umUser.setUserType(1);
        umUser.setUserPwsswd(this.getMd5((String) info.get("userPwsswd")));
        umUser.setRoleCode(roleCode);
        umUser.setUserSex(convertUserSex((String) info.get("userSex")));
        umUser.setDataState(0);
        return umUser;
    }
    public UmTeamDomain buildTeam(UmUser umUser,String companyCode){
        UmTeamDomain umTeamDomain = new UmTeamDomain();
        umTeamDomain.setAppmanageIcode(ServletMain.getAppName());
        umTeamDomain.setCompanyCode(companyCode);
        umTeamDomain.setRoleCode(umUser.getRoleCode());
        umTeamDomain.setTeamName(umUser.getUserRelname() + "团队");
        umTeamDomain.setUserCode(umUser.getUserCode());
        umTeamDomain.setUserName(umUser.getUserName());
        umTeamDomain.setTenantCode(umUser.getTenantCode());
        umTeamDomain.setAppmanageIcode(ServletMain.getAppName());
        return umTeamDomain;
    }
    public UmRelationDomain buildRelation(UmUser umUser,String teamCode,String relationType){
        UmRelationDomain umRelationDomain = new UmRelationDomain();
        umRelationDomain.setAppmanageIcode(ServletMain.getAppName());
        umRelationDomain.setRelationBillno(teamCode);
        umRelationDomain.setRoleCode(umUser.getRoleCode());
        umRelationDomain.setRelationType(relationType);
        umRelationDomain.setUserCode(umUser.getUserCode());
        umRelationDomain.setUserName(umUser.getUserName());
        umRelationDomain.setTenantCode(umUser.getTenantCode());
        return umRelationDomain;
    }
}
