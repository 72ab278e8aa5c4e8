/*
 * Implements the login check and the contract-state push. getLogin forwards credentials to the
 * internal router service um.user.queryUmuserCheck and binds the JSON reply into a UmUserBean.
 * sendSfaNoticeState reads per-tenant settings from the SupDisUtil map "DdFalgSetting-key" under
 * keys shaped "<tenant>-sfa-<name>". It then obtains a token from getToken, resolves the salesman
 * and the customer through queryUserinfo, and fetches the contract. Finally it POSTs the state to
 * the configured URL. Most failures are logged and returned as a flagged bean or null instead of
 * being thrown.
 */
package com.talvibex.laser.service.adapter.webshop.service.sfa.impl;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.webshop.domain.OcContractReDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.webshop.service.sfa.SfaService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * sfa 服务
 */
public class SfaServiceImpl extends BaseServiceImpl implements SfaService {

    /**
     * Prefix for every log key; some calls append their suffix without a separating dot, such as
     * "getLogin入参".
     */
    private static final String SYS_CODE = "service.adapter.webshop.SfaServiceImpl";


    /**sfa登陆
     *通用
     */
    @Override
    public UmUserBean getLogin(String userName,String password, String appmanageIcode,String tenantCode,String isValid) throws ApiException {
        // The password is left out of this entry log, and out of every other log in this method.
        logger.error(SYS_CODE + "getLogin入参", userName+"appmanageIcode:"+appmanageIcode+"tenantCode:"+tenantCode+"isValid:"+isValid);
        // A blank user name stops here with flag false and a message, before any remote call is
        // made.
        if (StringUtils.isBlank(userName)) {
            logger.error(SYS_CODE + ".getLogin.userName", userName);
            UmUserBean userBean = new UmUserBean();
            userBean.setFlag(false);
            userBean.setMsg("传入参数错误");
            return userBean;
        }
        UmUserBean userBean = new UmUserBean();
        Map<String, Object> inventoryMap = new HashMap<>();
        inventoryMap.put("userName", userName);
        inventoryMap.put("password", password);
        inventoryMap.put("appmanageIcode", appmanageIcode);
        inventoryMap.put("tenantCode", tenantCode);
        // The isValid argument is not forwarded: the request always carries the integer 3, and the
        // argument appears only in log text.
        inventoryMap.put("isValid", 3);
        String userBeanStr = "";
        try {
            // The router reply is cast to String, so a non-string reply throws ClassCastException,
            // which the catch below turns into a flagged bean.
            userBeanStr = (String) this.getInternalRouter().inInvoke("um.user.queryUmuserCheck", inventoryMap);
            if (StringUtils.isBlank(userBeanStr)) {
                logger.error(SYS_CODE + ".getLogin.queryUmuserCheck",
                        "返回结果userBeanStr：" + userBeanStr + "," +
                                "请求参数userName：" + userName + ",appmanageIcode:" + appmanageIcode + ",tenantCode:" + tenantCode
                );
                userBean.setFlag(false);
                userBean.setMsg("queryUmuserCheck返回结果为空");
                return userBean;
            }
        } catch (Exception e) {
            // Any exception from the router call or the cast ends here with flag false rather than
            // propagating.
            logger.error(SYS_CODE + ".getLogin.userBeanStr.exception",
                    "调用异常！！！" +
                            "请求参数userName：" + userName + ",appmanageIcode:" + appmanageIcode + ",tenantCode:" + tenantCode, e);
            userBean.setFlag(false);
            userBean.setMsg("請求um.user.queryUmuserCheck异常！！！");
            return userBean;
        }
       // The parsed bean replaces the empty one built above, so on success flag and msg hold
       // whatever the JSON carried; this method sets neither.
       userBean = (UmUserBean) JsonUtil.buildNormalBinder().getJsonToObject(userBeanStr, UmUserBean.class);
       logger.error(SYS_CODE + ".getLogin.UserPcode",userBean.getUserPcode()+"入参"+userName+"appmanageIcode:"+appmanageIcode+"tenantCode:"+tenantCode+"isValid:"+isValid);
        return userBean;
    }




    /**
     * Returns "success" only after the token, both user records, the contract, the POST and a
     * status of "200" all succeed; every other path returns null.
     */
    @Override
    public String sendSfaNoticeState(OcContractDomain ocContractDomain) throws ApiException {

        if (null == ocContractDomain) {
            logger.error(SYS_CODE + "sendSfaNoticeState", "ocContractDomain is null");
            return null;
        }
        //一：获取Token
        String token = this.getToken(ocContractDomain.getTenantCode());
        // For tenant "T01" the lookup key is "T01-sfa-pushmsgUrl"; getToken builds its five keys
        // the same way.
        String pushmsgUrl = SupDisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode().concat("-").concat("sfa").concat("-").concat("pushmsgUrl"));
        if (StringUtils.isBlank(token) || StringUtils.isBlank(pushmsgUrl)) {
            // The token is masked as "***" whenever it is present; its raw value is logged only
            // when blank.
            logger.error(SYS_CODE + "sendSfaNoticeState.token", (StringUtils.isBlank(token) ? token : "***") + "=:=" + pushmsgUrl);
            return null;
        }

        //二：获取业务员和客户相关信息
        UmUserinfo userCode = queryUserinfo(ocContractDomain.getMemberCode(), ocContractDomain.getTenantCode());
        // The customer is looked up by getMemberCcode under the same tenant as the salesman; both
        // lookups must succeed.
        UmUserinfo customerCode = queryUserinfo(ocContractDomain.getMemberCcode(), ocContractDomain.getTenantCode());
        if (null == userCode || null == customerCode) {
            logger.error(SYS_CODE + "sendSfaNoticeState.userinfo", ocContractDomain.getMemberCode() + "=:=" + ocContractDomain.getMemberCcode());
            return null;
        }
        //三：获取订单信息
        Map<String, Object> queryOcMap = new HashMap<String, Object>();
        queryOcMap.put("contractId", ocContractDomain.getContractId());
        // Unlike the other remote calls in this class, this one is not inside a try, so an
        // exception from the router reaches the caller.
        String contractJson = (String) this.getInternalRouter().inInvoke("oc.contract.getContract", queryOcMap);
        if (StringUtils.isBlank(contractJson)) {
            logger.error(SYS_CODE + "sendSfaNoticeState.queryOcMap", ocContractDomain.getContractId() + "=:=" + contractJson);
            return null;
        }
        // The fetched contract supplies the state and modification time, while orderNo below comes
        // from the argument's bill code.
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(contractJson, OcContractReDomain.class);

        //四：书写请求次区请求参数
        Map<String, String> map = new HashMap<String, String>();
        // queryUserinfo returns null when the lookup is blank or fails; a missing salesman or
        // customer record has already returned null above.
        map.put("userCode", userCode.getUserinfoOcode());
        map.put("customerCode", customerCode.getUserinfoOcode());
        map.put("orderNo", ocContractDomain.getContractBillcode());
        // Both values are sent as their toString forms.
        map.put("orderStatus", ocContractReDomain.getContractState().toString());
        map.put("updateTime", ocContractReDomain.getGmtModified().toString());
        // extend is always sent as an empty string.
        map.put("extend", "");
        String result = "";
        try {
            // The token is passed alongside the form map; a blank reply or any exception ends with
            // null, and the logs mask the token as "***".
            result = WebUtils.doPost(pushmsgUrl, map, token, 10000, 10000);
            if (StringUtils.isBlank(result)) {
                logger.error(SYS_CODE + "sendSfaNoticeState.WebUtils", "***" + "=:=" + pushmsgUrl + "=:=" + JsonUtil.buildNormalBinder().toJson(map));
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendSfaNoticeState.WebUtils.e", "***" + "=:=" + pushmsgUrl + "=:=" + JsonUtil.buildNormalBinder().toJson(map), e);
            return null;
        }
        //获取业务中的状态
        Map<String, Object> mapReult = (Map) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        if (MapUtil.isEmpty(mapReult)) {
            logger.error(SYS_CODE + "sendSfaNoticeState.mapReult", result);
            return null;
        }

        Object status = mapReult.get("status");
        if (null == status) {
            logger.error(SYS_CODE + "sendSfaNoticeState.status", result);
            return null;
        }
        // status must be the String "200": equals is type-sensitive, so a status that was parsed
        // as the number 200 does not match and returns null.
        if(!"200".equals(status)){
            logger.error(SYS_CODE + "sendSfaNoticeState.status.!200", result);
            return null;
        }
        return "success";
    }

    /**
     * Looks up one user record by code within a tenant and returns null when the reply is blank or
     * the call throws, so callers only need a null check.
     */
    public UmUserinfo queryUserinfo(String memberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", memberCode);
        map.put("tenantCode", tenantCode);
        String umUserInfoJson = "";
        try {
            // memberCode is sent under the key "userinfoCode"; the log keys below say
            // queryShopInfo although the call fetches a user record.
            umUserInfoJson = (String) this.getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
            if (StringUtils.isBlank(umUserInfoJson)) {
                logger.error(SYS_CODE + ".queryShopInfo", "查询门店为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryShopInfo.e", "查询异常！！！map:" + map, e);
            return null;
        }

        // Unlike the other parses in this class, this one uses the non-empty binder.
        return JsonUtil.buildNonEmptyBinder().getJsonToObject(umUserInfoJson, UmUserinfo.class);
    }

    /**
     * Fetches an access token with a GET carrying four credentials from the tenant's settings. It
     * returns null if any of the five settings is blank, the reply is blank, the call fails with
     * IOException, or access_token is absent.
     */
    public String getToken(String tenantCode) {
        String toeknUrl = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("sfa").concat("-").concat("toeknUrl"));
        String app_id = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("sfa").concat("-").concat("app_id"));
        String client_secret = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("sfa").concat("-").concat("client_secret"));
        String client_id = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("sfa").concat("-").concat("client_id"));
        String client_key = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("sfa").concat("-").concat("client_key"));
        if (StringUtils.isBlank(toeknUrl) || StringUtils.isBlank(app_id) || StringUtils.isBlank(client_secret) || StringUtils.isBlank(client_id) || StringUtils.isBlank(client_key)) {
            // client_secret and client_key are printed only when blank, so the log shows which one
            // is missing; otherwise they appear as "***".
            logger.error(SYS_CODE + ".getToken", toeknUrl + "=:=" + app_id + "=:=" + (StringUtils.isBlank(client_secret) ? client_secret : "***") + "=:=" + client_id + "=:=" + (StringUtils.isBlank(client_key) ? client_key : "***"));
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("app_id", app_id);
        map.put("client_secret", client_secret);
        map.put("client_id", client_id);
        map.put("client_key", client_key);
        String result = "";
        try {
            // Only IOException is caught here; any other exception from doGet propagates to the
            // caller.
            result = WebUtils.doGet(toeknUrl, map);
            if (StringUtils.isBlank(result)) {
                logger.error(SYS_CODE + ".getToken.result.null", result + "=====" +toeknUrl + "=:=" + app_id + "=:=" + "***" + "=:=" + client_id + "=:=" + "***");
                return null;
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".getToken.result.e", toeknUrl + "=:=" + app_id + "=:=" + "***" + "=:=" + client_id + "=:=" + "***", e);
            return null;
        }
        Map<String, Object> resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        // Expects a JSON body with access_token; a missing key, or a body that does not parse into
        // a map, returns null.
        if (null == resultMap || null == resultMap.get("access_token")) {
            logger.error(SYS_CODE + ".getToken.access_token.null", toeknUrl);
            return null;
        }
        // The token is returned via toString, so a non-string JSON value is converted to its
        // string form.
        return resultMap.get("access_token").toString();
    }
}
