package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.OrgDepartDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebMemjobDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmAddressDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserDomainBean;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ChannelInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ReceInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.UmUserinfo;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    /**
     * Builds a 12-character password: one uppercase letter, one lowercase letter and one digit
     * first, then 9 characters from the combined pool, so each of the three classes is always
     * present. The pools leave out I, O, l, o, 0 and 1, which are easy to confuse when read aloud
     * or typed.
     */
    private static String generatePassword() {
        String upper = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        String lower = "abcdefghijkmnpqrstuvwxyz";
        String digits = "23456789";
        String all = upper + lower + digits;
        StringBuilder sb = new StringBuilder();
        // SecureRandom is shared as a static field; nextInt(n) returns a value in [0, n), so
        // charAt never goes out of range.
        sb.append(upper.charAt(PASSWORD_RANDOM.nextInt(upper.length())));
        sb.append(lower.charAt(PASSWORD_RANDOM.nextInt(lower.length())));
        sb.append(digits.charAt(PASSWORD_RANDOM.nextInt(digits.length())));
        // The nine random characters always follow the three fixed-class characters, so the first
        // three positions are never shuffled: position 0 is always uppercase, 1 lowercase, 2 a
        // digit.
        for (int i = 0; i < 9; i++) {
            sb.append(all.charAt(PASSWORD_RANDOM.nextInt(all.length())));
        }
        return sb.toString();
    }

    @Override
    public HtmlJsonReBean appUserInfo(String data) throws Exception {
        if(StringUtils.isBlank(data)){
            logger.error("参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"参数为空",null);
        }
        UserInfoDomain userInfoDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, UserInfoDomain.class);
        if(null != userInfoDomain && null != userInfoDomain.getAppType()){
            logger.info(SYS_CODE+".appUserInfo",userInfoDomain.getCustCode()+"-"+userInfoDomain.getCustType());
            // Only app types 1 and 2 require enCustType; for 3, 4 and 5 the field check is
            // skipped.
            if(userInfoDomain.getAppType() == 1  || userInfoDomain.getAppType() == 2){
                List<String> tempCheck = Arrays.asList("enCustType");
                List<String> check = ChargeUtils.isObjectFieldEmpty(userInfoDomain, tempCheck);
                if(ListUtil.isNotEmpty(check)){
                    logger.error(SYS_CODE + ".appUserInfo.check.null", data);
                    return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "check参数为空", check);
                }
            }
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

            //按客户编码查询已有用户
            Map<String, Object> map = new HashMap<String, Object>();
            // The tenant code is fixed here and repeated in the memjob query and in
            // relationDepart; all of them must change together.
            map.put("tenantCode", "568457092274532359");
            map.put("userinfoOcode", userInfoDomain.getCustCode());
            // With fuzzy set, the lookup by userinfoOcode may return users whose code only partly
            // matches, which affects both the existence checks below and the numbering of the new
            // user name.
            map.put("fuzzy", Boolean.TRUE);
            Map<String, Object> mapDate = new HashMap<String, Object>();
            mapDate.put("map", JsonUtil.buildNormalBinder().toJson(map));
            List<UmUserinfo> umUserinfos = new ArrayList<>();
            QueryResult<UmUserinfo> userinfoQueryResult = this.getQueryResutl("um.userbase.queryUserinfoPage", mapDate, UmUserinfo.class);
            if(null != userinfoQueryResult  && ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                umUserinfos = userinfoQueryResult.getList();
            }

            QueryResult<RebMemjobDomain> memjobDomainQueryResult = null;
            //判断已存在用户的状态
            String code = userInfoDomain.getCustCode();
            if(null != userInfoDomain.getAppType()){
                if(1 == userInfoDomain.getAppType() ){
                    // This dereferences userinfoQueryResult without the null check used above, so
                    // a null query result ends in a NullPointerException here and in the type 3, 4
                    // and 5 branches.
                    if(ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                        logger.error(SYS_CODE + ".makeUserInfo.1user.exist", "user is exist");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "开户申请：用户已存在", null);
                    }
                }else if(3 == userInfoDomain.getAppType()  || 4 == userInfoDomain.getAppType() ){
                    if(ListUtil.isEmpty(userinfoQueryResult.getList())){
                        logger.error(SYS_CODE + ".makeUserInfo.2user.notExist", "user is not exist");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "主数据及签约任务修改：用户不存在", null);
                    }
                }else if(2 == userInfoDomain.getAppType() ){
                    if(ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                        // Type 2 expects channelInfo and both codes to be present; a null channel
                        // code or org code throws here once any user exists.
                        String channelCode = userInfoDomain.getChannelInfo().getChannelCode();
                        String orgCode = userInfoDomain.getChannelInfo().getOrgCode();
                        for(UmUserinfo umUserinfo : userinfoQueryResult.getList()){
                            //判断渠道是否存在
                            if(channelCode.equals(umUserinfo.getUserinfoChannelcode()) && orgCode.equals(umUserinfo.getDepartCode())){
                                logger.error(SYS_CODE + ".makeUserInfo.3user.channelExist "+orgCode+"-"+channelCode, JsonUtil.buildNormalBinder().toJson(umUserinfo));
                                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "扩充渠道：渠道已存在", null);
                            }
                        }
                    }
                }


                // Types 3, 4 and 5 return from inside this block; only types 1 and 2 (and any
                // other value) fall through to account creation below.
                if( 3 == userInfoDomain.getAppType() ){
                    //组装更新用户数据
                    if(null != userInfoDomain.getChannelInfo().getOrgCode() && null != userInfoDomain.getChannelInfo().getChannelCode()){
                        // Every existing user with matching org and channel is updated; the loop
                        // stops early only when updateUserInfo returns an error bean. If none
                        // match, the request still reports success.
                        for(int i = 0; i < userinfoQueryResult.getList().size(); i ++){
                            // getDepartCode() is dereferenced first, so a stored user with a null
                            // depart code throws rather than being skipped.
                            if(userinfoQueryResult.getList().get(i).getDepartCode().equals(userInfoDomain.getChannelInfo().getOrgCode()) && userinfoQueryResult.getList().get(i).getUserinfoChannelcode().equals(userInfoDomain.getChannelInfo().getChannelCode())){
                                HtmlJsonReBean htmlJsonReBean = this.updateUserInfo(userInfoDomain, userinfoQueryResult.getList().get(i));
                                if(htmlJsonReBean != null){
                                    return htmlJsonReBean;
                                }
                            }
                        }
                    }else{
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码和渠道编码为空", null);
                    }
                    return ChargeUtils.makeSuccessHtmlJson("success");

                }else if(4 == userInfoDomain.getAppType()){
                    //签约
                    //判断组织和渠道是否匹配
                    ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
                    // getUserInfo checks that org, channel and customer code belong together
                    // before any task is looked up.
                    QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = this.getUserInfo(channelInfo.getOrgCode(), channelInfo.getChannelCode(), code);
                    if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
                        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
                        Map<String,Object> paramsMap = new HashMap<>();
                        // The memjob is looked up by the user's phone as userCode plus the year
                        // label, e.g. year 2023 gives memjobName "2023年度".
                        paramsMap.put("userCode", umUserinfoDomain.getUserinfoPhone());
                        paramsMap.put("memjobName", userInfoDomain.getTaskInfo().getYear()+"年度");
                        paramsMap.put("childFlag", 1);
                        paramsMap.put("tenantCode", "568457092274532359");
                        Map<String, Object> sendQueryMap = new HashMap<String, Object>();
                        sendQueryMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                        memjobDomainQueryResult = this.getQueryResutl("reb.memjob.queryMemjobReDomainPage", sendQueryMap, RebMemjobDomain.class);
                        if(null != memjobDomainQueryResult && !ListUtil.isEmpty(memjobDomainQueryResult.getList())){
                            // Only an existing task for that year is updated; a missing task is an
                            // error, not a new task.
                            return this.makeTaskUpdate(userInfoDomain,memjobDomainQueryResult.getList());
                        }else{
                            logger.error(SYS_CODE + ".makeUserInfo.queryRebMebJob.null", JsonUtil.buildNormalBinder().toJson(userInfoDomain.getTaskInfo()));
                            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询任务信息为空",null);
                        }
                    }else{
                        logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", null);
                    }

                }else if(5 == userInfoDomain.getAppType()) {
                    //开户且签约
                    ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
                    // Type 5 updates the matching users first, then adds a task for the first user
                    // returned by getUserInfo.
                    QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = this.getUserInfo(channelInfo.getOrgCode(), channelInfo.getChannelCode(), code);

                    if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
                        //组装更新用户数据
                        if(null != userInfoDomain.getChannelInfo().getOrgCode() && null != userInfoDomain.getChannelInfo().getChannelCode()){
                            // This iterates userinfoQueryResult from the customer-code lookup, not
                            // userinfoDomainQueryResult, so users are matched by org and channel
                            // among all users with this customer code.
                            for(int i = 0; i < userinfoQueryResult.getList().size(); i ++){
                                if(userinfoQueryResult.getList().get(i).getDepartCode().equals(userInfoDomain.getChannelInfo().getOrgCode()) && userinfoQueryResult.getList().get(i).getUserinfoChannelcode().equals(userInfoDomain.getChannelInfo().getChannelCode())){
                                    HtmlJsonReBean htmlJsonReBean = this.updateUserInfo(userInfoDomain, userinfoQueryResult.getList().get(i));
                                    if(htmlJsonReBean != null){
                                        return htmlJsonReBean;
                                    }
                                }
                            }
                        }else{
                            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码和渠道编码为空", null);
                        }
                        // The task is attached to the first user returned; when several match, the
                        // order of the query result decides which one.
                        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
                        return this.makeTaskAdd(userInfoDomain,umUserinfoDomain);
                    }else{
                        logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", null);
                    }

                }

            }

            // umUserinfos stays an empty list when the query returns nothing, so size() here is
            // safe.
            logger.info(SYS_CODE + ".appUserInfo.userinfoQueryResult", JsonUtil.buildNormalBinder().toJson(map)+"==="+umUserinfos.size());
            StringBuffer userNameStrBu = new StringBuffer();
            if(ListUtil.isEmpty(umUserinfos)){
                userNameStrBu.append(code+"-1");
                //客户编码
                umUserDomainBean.setUserinfoOcode(code);
                //设置客户名称为：客户编码-自增数字 编码唯一
                umUserDomainBean.setUserName(userNameStrBu.toString());
            }else{
                // The suffix is the number of users found plus one, e.g. two existing users for
                // code C100 give user name "C100-3". A deleted user or a fuzzy match that is not
                // really a sibling can shift this count, and the name can then clash.
                int index = umUserinfos.size() + 1;
                userNameStrBu.append(code+"-"+index);
                //客户编码
                umUserDomainBean.setUserinfoOcode(code);
                //设置客户名称为：客户编码-自增数字 编码唯一
                umUserDomainBean.setUserName(userNameStrBu.toString());
            }

            // The plain password is kept for the response at the end; the same value goes into the
            // user bean that is sent out.
            String password = generatePassword();
            umUserDomainBean.setUserPwsswd(password);
            //封装um_user_info表的基本数据
            String makeStr = this.makeUserInfo(userInfoDomain, umUserDomainBean);
            //数据校验
            if(StringUtils.isNotBlank(makeStr)){
                logger.error(SYS_CODE + ".makeUserInfo.makeStr", makeStr);
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "操作失败",makeStr);
            }
            //判断任务数据是否正确
            if(null == umUserDomainBean.getRebMemjobDomain() || ListUtil.isEmpty(umUserDomainBean.getRebMemjobDomain().getRebMemjobListDomainList())){
                logger.error(SYS_CODE + ".makeUserInfo.rebMebJob.null", JsonUtil.buildNormalBinder().toJson(userInfoDomain.getTaskInfo()));
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组装任务数据为空", null);
            }

            Map senMap = new HashMap<String,Object>();
            senMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            logger.info(SYS_CODE + ".appUserInfo.inInvoke.param", umUserDomainBean.getUserName());
            // The call returns the new member code; a blank result skips the task, address and
            // organisation steps but the method still reports success with the credentials.
            String memberCode = this.internalInvoke("um.user.sendOpenUserinfo", senMap);
            logger.info(SYS_CODE + ".appUserInfo.inInvoke.result", JsonUtil.buildNormalBinder().toJson(memberCode));

            if(StringUtils.isNotBlank(memberCode)){
                //用户任务
                HashMap<String, Object> paramsMap = new HashMap<>();
                RebMemjobDomain rebMemjobDomain = umUserDomainBean.getRebMemjobDomain();
                // The task can only be linked after the member exists, so it is saved after the
                // user is opened.
                rebMemjobDomain.setMemberCode(memberCode);
                paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
                String memjobCode = this.internalInvoke("reb.memjob.saveMemjob", paramsMap);
                logger.info(SYS_CODE+".sendJob.result:", JsonUtil.buildNormalBinder().toJson(paramsMap)+"==="+memjobCode);

                //处理地址信息
                this.saveAddress( memberCode, umUserDomainBean.getUserinfoCompname(), userInfoDomain.getReceAddress(), userInfoDomain.getReceName(), userInfoDomain.getRecePhone(), true);

                String employeeCode = this.relationDepart(memberCode, umUserDomainBean);
                if(StringUtils.isBlank(employeeCode)){
                    // This result is built and then discarded, so a failed organisation link never
                    // reaches the caller; the success response below is returned anyway.
                    ChargeUtils.makeSuccessHtmlJson("开户成功，自动关联组织失败，请修正组织数据手动关联");
                }
            }
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("userName",umUserDomainBean.getUserName());
            resultMap.put("passWord",password);
            // The response carries the generated user name and plain password.
            return ChargeUtils.makeSuccessHtmlJson(ConvertUtil.valueOf(resultMap));
        }else{
            logger.error(SYS_CODE + ".appUserInfo.toObj.null", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null",null);
        }

    }


    private void batchSaveAddress(List<ReceInfoDomain> receAddress, String userinfoCompname, String memberCode){
        List<UmAddressDomain> umAddressDomainList = new ArrayList<>();
        // A null list throws here; an empty list still sends an empty batch to the address
        // service.
        for(int i = 0; i < receAddress.size(); i ++){
            ReceInfoDomain receInfoDomain = receAddress.get(i);

            //把参数封装在UmAddressDomain中发送远程接口 保存地址信息
            UmAddressDomain umAddressDomain = encapsulateAddress(memberCode, userinfoCompname, receInfoDomain.getReceAddress(), receInfoDomain.getConPerson(), receInfoDomain.getRecePhone(), false);
            //封装发送数据
            umAddressDomainList.add(umAddressDomain);
        }
        Map<String, Object> userMap = new HashMap<String, Object>();
        // The non-null binder leaves null fields out of the sent JSON, while the log line uses the
        // normal binder.
        userMap.put("umAddressDomainList", JsonUtil.buildNonNullBinder().toJson(umAddressDomainList));
        logger.info(SYS_CODE+".saveAddress.param:"+JsonUtil.buildNormalBinder().toJson(umAddressDomainList));
        this.internalInvoke("um.address.saveOrUpdateBatchAddress", userMap);
    }


    /**
     * Registers the new member as a department of type "4" under the fixed tenant; a blank return
     * code means the link failed.
     */
    private String  relationDepart(String memberCode, UmUserDomainBean umUserDomainBean){
        Map paramsMap = new HashMap<>();
        OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
        //客户编码
        orgDepartDomain.setUserinfoCode(memberCode);
        //会员名称
        orgDepartDomain.setDepartName(umUserDomainBean.getUserinfoCompname());
        //会员编码
        orgDepartDomain.setDepartShortcode(umUserDomainBean.getUserOcode());
        //公司编码
        orgDepartDomain.setCompanyCode(umUserDomainBean.getUserinfoInv());
        //公司名称
        orgDepartDomain.setCompanyName(umUserDomainBean.getDepartName());
        //行政部门编码
        orgDepartDomain.setDepartPcode(umUserDomainBean.getUserinfoOpcode());
        //行政部门名称
        orgDepartDomain.setDepartPname(umUserDomainBean.getProvinceName());
        //网点类型
        orgDepartDomain.setUserinfoSort("4");
        orgDepartDomain.setTenantCode("568457092274532359");
        paramsMap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        String employeeCode = this.internalInvoke("org.ChannelsendBase.sendSaveDepart", paramsMap);
        logger.info(SYS_CODE+".sendJob.result:", JsonUtil.buildNormalBinder().toJson(paramsMap)+"==="+employeeCode);
        return  employeeCode;
    }


    private HtmlJsonReBean updateUserInfo(UserInfoDomain userInfoDomain, UmUserinfo umUserinfo){
        //判断组织和渠道是否匹配
        if(!userInfoDomain.getChannelInfo().getOrgCode().equals(umUserinfo.getDepartCode())){
            logger.error(SYS_CODE + ".updateUserInfo.orgcode", userInfoDomain.getChannelInfo().getOrgCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码不能修改",userInfoDomain.getChannelInfo().getOrgCode());
        }
        if(!userInfoDomain.getChannelInfo().getChannelCode().equals(umUserinfo.getUserinfoChannelcode())){
            logger.error(SYS_CODE + ".makeUserInfo.channelcode", userInfoDomain.getChannelInfo().getChannelCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "渠道编码不能修改",userInfoDomain.getChannelInfo().getChannelCode());
        }
        //组装更新数据
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // Only the existing userinfo code and tenant are copied over; all other fields come from
        // makeUserInfo with the request data.
        umUserDomainBean.setUserinfoCode(umUserinfo.getUserinfoCode());
        //租户
        umUserDomainBean.setTenantCode(umUserinfo.getTenantCode());
        //封装um_user_info表的基本数据
        String makeStr = this.makeUserInfo(userInfoDomain, umUserDomainBean);
        //数据校验
        if(StringUtils.isNotBlank(makeStr)){
            logger.error(SYS_CODE + ".makeUserInfo.makeStr", makeStr);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "操作失败",makeStr);
        }

        Map senMap = new HashMap<String,Object>();
        senMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        logger.info(SYS_CODE + ".updateUserInfo.param:"+JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        // The update result is only logged and never checked, so an update failure still leads to
        // updating the address and returning null.
        Object obj = this.getInternalRouter().inInvoke("um.user.updateUserinfo", senMap);
        logger.info(SYS_CODE + ".updateUserInfo.result", JsonUtil.buildNormalBinder().toJson(obj));

        this.updateAddress(umUserinfo.getUserinfoCode(), userInfoDomain.getReceAddress(),userInfoDomain.getReceName(), userInfoDomain.getRecePhone(), umUserDomainBean.getUserinfoCompname());
        // Null means success; callers treat any non-null bean as an error to return.
        return null;
    }

}
