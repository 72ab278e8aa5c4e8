package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.UserConstants;
import com.talvibex.laser.service.user.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.service.UserBaseService;
import com.talvibex.laser.service.user.utils.Aes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService{
    // Maps each user-info code to its parent code, walking up to the root, which maps to itself
    private void makeUserinfoTree(Map<String,String> map,String userinfoCode,String tenantCode){
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode) || null==map || map.isEmpty()) return ;
        UmUserinfo umUserinfo = getUserinfoModelByCode(userinfoCode, tenantCode);
        if(null == umUserinfo) return;
        updateCache(umUserinfo);
        if(StringUtils.isNotBlank(umUserinfo.getUserinfoParentCode())){
            map.put(userinfoCode,umUserinfo.getUserinfoParentCode());
            makeUserinfoTree(map,umUserinfo.getUserinfoParentCode(),tenantCode);
        }else{
            map.put(userinfoCode,userinfoCode);
        }
    }

    @Override
    public UmUser saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        UmUser user=saveAll(umUserDomainBean);
        return user;
    }

    /**
     * This saves a bare user-info row with fee status 0 first, then saves the user with that
     * info's code as its parent code. It returns null if the info save produced nothing, and then
     * no user is created.
     */
    private UmUser saveAll(UmUserDomainBean umUserDomainBean) {
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoFeestatus(0);
        umUserinfoDomainBean.setTenantCode(umUserDomainBean.getTenantCode());
        UmUserInfoSaveBean umUserInfoSaveBean=saveUserinfoReModel(umUserinfoDomainBean);
        if (null == umUserInfoSaveBean || null == umUserInfoSaveBean.getUmUserinfo()){
            return null;
        }
        String infoCode= umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        umUserDomainBean.setUserPcode(infoCode);
        UmUser user=saveUser(umUserDomainBean);
        return user;
    }

    @Override
    public UmUserinfo saveAllReInfoStop(UmUserDomainBean umUserDomainBean) {
            // State -1 is set on the input bean before saving, so the new user-info is stored in
            // that state.
            umUserDomainBean.setUserinfoDataState(-1);
            UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
            if (null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
                return null;
            }
            return umUserInfoSaveBean.getUmUserinfo();

    }

    @Override
    public String saveOpenUserinfoStop(UmUserDomainBean umUserDomainBean) throws ApiException {

        umUserDomainBean.setUserinfoDataState(-1);
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
            return null;
        }
        return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
    }

    @Override
    public String updateUserStateBack(String userinfoCode, String tenantCode, Integer dataState, Integer olddataState) {
            logger.error("um.USER.UserBaseServiceImplupdateUserStateBack", "userinfoCode"+ userinfoCode+"tenantCode"+ tenantCode+"dataState"+dataState+"olddataState"+olddataState);
        UmUserinfo userinfo = getUserinfoByCode(userinfoCode, tenantCode);
        if (null == userinfo) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserStateBack.userinfo", userinfoCode + " = " + tenantCode);
        }
        Integer userinfoId = userinfo.getUserinfoId();
        updateUserinfoState(userinfoId, UserConstants.USERINFO_DATESTATE_4,olddataState, null);
        String userinfoPhone = userinfo.getUserinfoPhone();
        String name = userinfo.getUserinfoCompname();
        return sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, name);
    }
    String sendMnsApi="mns.mns.sendMnslist";
    private static UserinfoService userinfoService;
    /**
     * Builds a "umOn" message list for one receiver and sends it through the internal
     * "mns.mns.sendMnslist" call. It returns "success" or an error text and never throws. So a
     * failed notice never rolls back any state change the caller has already made.
     */
    private String sendMnsToUser(String userinfoCode, String tenantCode,String userinfoPhone,String name) {
        // The tenant for the message is read from the "tmtenant-mem-code" cache map, keyed by the
        // user-info code. With no cache entry the message is not sent and an error string is
        // returned.
        String dataTenant = DisUtil.getMap("tmtenant-mem-code", userinfoCode);
        if(dataTenant==null){
                    return "um.USER.UserBaseServiceImplsendMnsToUserdataTenant is null";
        }

        MnsMnslistDomainBean mnsMnslistDomainBean=new MnsMnslistDomainBean();
        mnsMnslistDomainBean.setMnschannelType(0);
        mnsMnslistDomainBean.setMnslistBustype("umOn");
        mnsMnslistDomainBean.setMnslistBusname("用户开通通知");
        mnsMnslistDomainBean.setMemberCode(userinfoCode);
        mnsMnslistDomainBean.setDataTenant(dataTenant);
        List<Map<String,String>> receiverList=new ArrayList<>();
        Map<String,String> mape=new HashMap<>();
        mape.put("telphone",userinfoPhone);
        mape.put("name",name);
        receiverList.add(mape);
        Map<String,Object> contentMap = new HashMap<>();
        contentMap.put("phone",userinfoPhone);
        contentMap.put("userinfoCompname",name);
        Map<String,Object> expMap = new HashMap<>();
        // paramMap and receiverList are each serialized to JSON on their own, then nested as
        // strings inside expMap. The message payload is therefore JSON that holds JSON strings,
        // not nested objects.
        expMap.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(contentMap));
        expMap.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);
        mnsMnslistDomainBean.setMnslistExp(params);
        mnsMnslistDomainBean.setTenantCode(tenantCode);
        Map<String,Object> mnsMap = new HashMap<>();
        // The domain bean goes out under the key "mnsMnslistDomainBean" as a JSON string, written
        // with the normal binder. The extension payload above uses the non-default binder.
        mnsMap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
        String json=null;
        try {
           // Any exception from the remote call is logged and turned into the same error text as a
           // blank reply. Callers cannot tell the two failures apart.
           json = internalInvoke(sendMnsApi, mnsMap);
        }catch (Exception e){
            logger.error("um.USER.UserBaseServiceImpl.sendMnsToUser.json","mnsMap"+JsonUtil.buildNormalBinder().toJson(mnsMap),e);
            return "um.USER.UserBaseServiceImplsendMnsToUsersendMns is blank!";
        }
        if(StringUtils.isBlank(json)){
            logger.error("um.USER.UserBaseServiceImpl.sendMnsToUser","sendMns is blank!");
            return "um.USER.UserBaseServiceImplsendMnsToUsersendMns is blank!";
        }else {
            return "success";
        }
    }

    /**
     * This method fills in the channel and parent organisation from the quality value. "retailer"
     * and "company" resolve the channel by company code, and "-1" means the tenant's "plat" record
     * becomes both parent and channel. "depart" resolves by depart code, or by company code when
     * none is given. Any quality containing "dealer" takes its depart's info, but only when the
     * channel is blank. In every branch the first match wins, and no match leaves the bean
     * unchanged.
     */
    private void makeOrg(UmUserDomainBean umUserDomainBean) {
        if(null==umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) return;
            if("retailer".equals(umUserDomainBean.getUserinfoQuality())||"company".equals(umUserDomainBean.getUserinfoQuality())){
                if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoDischannelcode()) && !"-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("companyCode,tenantCode", new Object[]{umUserDomainBean.getUserinfoDischannelcode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                            umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                            umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }
                }else if("-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,tenantCode", new Object[]{"plat", umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoParentCode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoParentName(ulist.get(0).getUserinfoCompname());
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());

                    }
                }
            }else if("depart".equals(umUserDomainBean.getUserinfoQuality())){
                if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoDischannelcode()) && !"-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,departCode,tenantCode", new Object[]{"depart", umUserDomainBean.getUserinfoDischannelcode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }
                }else if(StringUtils.isNotBlank(umUserDomainBean.getCompanyCode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,companyCode,tenantCode", new Object[]{"company", umUserDomainBean.getCompanyCode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                            umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                            umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }

                }
            }else if(umUserDomainBean.getUserinfoQuality().indexOf("dealer")>=0){
                if(StringUtils.isBlank(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,departCode,tenantCode", new Object[]{"depart", umUserDomainBean.getDepartCode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }

                }
            }

    }

    @Override
    public UmUserInfoSaveBean saveAllReInfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean){
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.null", "参数为空");
        }
        String qualityRole=null;
        String infoCode=null;
        if(StringUtils.isBlank(umUserDomainBean.getUserPhone())){
            umUserDomainBean.setUserPhone(umUserDomainBean.getUserinfoPhone());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserinfoPhone())){
            umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserName())){
            // When no user name is given, it is taken from the decoded phone. Aes.decode suggests
            // the phone field arrives encoded.
            umUserDomainBean.setUserName(Aes.decode(umUserDomainBean.getUserPhone()));
        }

        if(StringUtils.isBlank(umUserDomainBean.getUserEmial())){
            umUserDomainBean.setUserEmial(umUserDomainBean.getUserinfoEmail());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserinfoEmail())){
            umUserDomainBean.setUserinfoEmail(umUserDomainBean.getUserEmial());
        }
        // A whitespace-only email left after the mutual fill-in above becomes null on both fields,
        // so it is never stored.
        if(umUserDomainBean.getUserEmial() != null && "".equals(umUserDomainBean.getUserEmial().trim())) umUserDomainBean.setUserEmial(null);
        if(umUserDomainBean.getUserinfoEmail() != null && "".equals(umUserDomainBean.getUserinfoEmail().trim())) umUserDomainBean.setUserinfoEmail(null);

        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        // makeOrg must run before the property copy below. It rewrites the channel and parent
        // code/name fields on the input bean, and only the rewritten values reach the user-info
        // bean.
        makeOrg(umUserDomainBean);
        try {
            BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUserDomainBean);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.e",e);
        }
        // The blocks from here through the fixed setters below can overwrite each other. Whatever
        // the branches chose, the saved phone always ends up as getUserPhone(), because it is set
        // again unconditionally further down.
        if(StringUtils.isBlank(umUserinfoDomainBean.getUserinfoPhone())){
            umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        if(StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCompname())){
            if(StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoPhone())){
                // The company-name fallback reads from the input bean, not the copied one. It uses
                // the phone first, then the parent name that makeOrg may have filled.
                umUserinfoDomainBean.setUserinfoCompname(umUserDomainBean.getUserinfoPhone());
            }else if(StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoParentName())){
                umUserinfoDomainBean.setUserinfoCompname(umUserDomainBean.getUserinfoParentName());
            }
            umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        if(StringUtils.isNotBlank(umUserDomainBean.getUserCacode())){
            umUserinfoDomainBean.setUserinfoCacode(umUserDomainBean.getUserCacode());
        }

        umUserinfoDomainBean.setUserinfoFeestatus(0);
        umUserinfoDomainBean.setTenantCode(umUserDomainBean.getTenantCode());
        umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        umUserinfoDomainBean.setUserinfoInvite(umUserDomainBean.getUserinfoInvite());
        umUserinfoDomainBean.setUserinfoDiscode(umUserDomainBean.getUserinfoDiscode());
        // A role is derived from the quality only when the caller gave none. It is written back
        // onto the user bean later, so the user and the user-info share the role.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoQuality()) && StringUtils.isEmpty(umUserDomainBean.getRoleCode())){
            qualityRole=getQualityCode(umUserDomainBean.getTenantCode(),umUserDomainBean.getUserinfoQuality());
            umUserinfoDomainBean.setRoleCode(qualityRole);
        }
        umUserinfoDomainBean.setUmUserinfoQuaDomainList(umUserDomainBean.getUmUserinfoQuaDomainList());
            logger.error("um.USER.UserBaseServiceImpl.saveUserinfoReModel", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
        UmUserInfoSaveBean umUserInfoSaveBean =saveUserinfoReModel(umUserinfoDomainBean);
        if(null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
           return null;
        }

        UmUserinfo umUserinfo=umUserInfoSaveBean.getUmUserinfo();
        // The code is checked before the null check, but the null case has already returned above.
        // A saved info with a blank code fails the whole call.
        if(StringUtils.isBlank(umUserinfo.getUserinfoCode()) || null==umUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.umUserinfo.umUserinfo");
        }else{
            infoCode=umUserinfo.getUserinfoCode();
        }
        umUserDomainBean.setUserinfoCode(infoCode);
        umUserDomainBean.setUserPcode(infoCode);
        if(StringUtils.isBlank(umUserDomainBean.getUserName())){
            umUserDomainBean.setUserName(Aes.decode(umUserDomainBean.getUserPhone()));
        }
        if(StringUtils.isNotBlank(qualityRole)){
            umUserDomainBean.setRoleCode(qualityRole);
        }
        umUserDomainBean.setMemo(null);
        umUserDomainBean.setUserinfoCode(infoCode);
        // A login user and apply records are created only when isUserAdd() is set. On that path
        // the returned info carries the new user code, and its memo field holds the user's
        // password value from the saved user.
        if(umUserDomainBean.isUserAdd()){

            UmUser user =  saveUser(umUserDomainBean);
            umUserinfo.setUserCode(user.getUserCode());
            umUserinfo.setMemo(user.getUserPwsswd());
            saveApply(umUserDomainBean,user);
        }
        return umUserInfoSaveBean;
    }

    @Override
    public String saveUserinfoApply(UmUserDomainBean umUserDomainBean) throws ApiException {
        logger.error("um.USER.UserBaseServiceImpl.saveUserinfoApply", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        UmUserinfo umUserinfo = getUserinfoByCode(umUserDomainBean.getUserinfoCode(), umUserDomainBean.getTenantCode());
        if (null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfoApply.null", "参数为空");
        }
        // The info moves to state 4 from its current state before the apply records are written. A
        // user is looked up only when the info already has a user code, so saveApply may get null.
        updateStateUserinfoCodeModel(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode(),4,umUserinfo.getDataState());
        UmUser user = null;
        if(null!=umUserinfo.getUserCode()){
           user=getUserByCode(umUserinfo.getUserCode(), umUserinfo.getTenantCode());
        }
        saveApply(umUserDomainBean,user);
        return umUserinfo.getUserinfoCode();
    }

    /**
     * Each apply record takes every property from the input bean, and copy errors are ignored. The
     * record then gets the user code when a user exists, plus its qualifications and remark. All
     * records are saved in one batch, and an empty or absent list saves nothing.
     */
    private void saveApply(UmUserDomainBean umUserDomainBean,UmUser user) {
        if(null==umUserDomainBean) return;
        if(ListUtil.isEmpty(umUserDomainBean.getUmUserinfoapplyDomainList())) return;
        for(UmUserinfoapplyDomain umUserinfoapplyDomain:umUserDomainBean.getUmUserinfoapplyDomainList()){
            try {
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {
            }
            if(null!=user) umUserinfoapplyDomain.setUserCode(user.getUserCode());
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(makeQua(umUserDomainBean, user));
            umUserinfoapplyDomain.setUserinfoapplyRemark(umUserDomainBean.getUserinfoRemark());
        }
        getUmUserinfoapplyService().saveUserinfoapplyBatch(umUserDomainBean.getUmUserinfoapplyDomainList());
    }

    @Override
    public String saveUserinfoApplyBase(UmUserDomainBean domainBean) throws ApiException {
        UmUserinfo umUserinfo = getUserinfoByCode(domainBean.getUserinfoCode(), domainBean.getTenantCode());
        if (null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfoApply.null", "参数为空");
        }
        updateStateUserinfoCodeModel(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode(),4,umUserinfo.getDataState());
        UmUser user = null;
        if(null!=umUserinfo.getUserCode()){
            user=getUserByCode(umUserinfo.getUserCode(), umUserinfo.getTenantCode());
        }
        saveApplyBase(domainBean,user);
        return umUserinfo.getUserinfoCode();
    }
}
