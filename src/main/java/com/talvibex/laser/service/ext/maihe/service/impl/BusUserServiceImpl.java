/*
 * Pushes customer records and their delivery addresses from this platform to outside systems.
 * sendSaveBusUserinfo fills a UmUserinfoRequest from tenant dictionary settings and sends it
 * through the injected RestTempfacade. The two OA methods build the same outer envelope plus an
 * inner field map that is sent as a JSON string. The SAP method sends one address row. These three
 * methods POST with OKHttpClientUtil to an endpoint looked up per tenant by getUrl, and each
 * records the request and reply through sendLog. OA methods report failure as a "fail" string,
 * while the SAP method throws ApiException and returns null on success.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.oa.OaResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.sap.SapAdressResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.maihe.service.BusUserService;
import com.talvibex.laser.service.ext.maihe.supbase.UserinfoBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Unqualified lookups such as getDdMap, getUserinfoByCode, queryAddressPage and inAsyncInvoke are
 * inherited from UserinfoBaseService, so their behaviour lives in that base class.
 */
public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
    /**
     * Prefix for every log key written here, followed by the method name and a step tag.
     */
    private String SYS_CODE = "maihe.BusUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Dictionary code passed to getDdMap when sendSaveBusUserinfo initialises its request.
     */
    private String ddcode = "user";

    /**
     * Used only by sendSaveBusUserinfo; the OA and SAP methods post directly through
     * OKHttpClientUtil.
     */
    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Returns "success", "error" for a local failure (null input, copy exception, null response),
     * or the remote message text when the response reports failure, so callers must treat any
     * value other than "success" as a failure.
     */
    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,String optype) {
        // Nothing is sent for a null record; the method returns at once.
        if (null == umUserinfo){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode = umUserinfo.getTenantCode();
        String url = umUserinfo.getWebSiteUrl();
        if (StringUtils.isNotBlank(url)){
            if (url.indexOf("http") != 0){
                url = "http://" + url;
            }
            url = url + "/laserEr/http/post/{apiCode}/1.0/" + tenantCode + "/utf-8/shangshu";
            umUserinfo.setWebSiteUrl(url);
        }
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        // The request is initialised from the tenant's "user" dictionary settings for "maihe"
        // before any fields are copied in.
        umUserinfoRequest.init(getDdMap(tenantCode,ddcode,"maihe"));
        // Keeps the caller's tenant code on the request before umUserinfo's tenant may be
        // overwritten below.
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // If a tenant code can be derived from the request host, it replaces umUserinfo's tenant
        // so the copied data carries the target tenant.
        String t = getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if (StringUtils.isNotBlank(t)){
            umUserinfo.setTenantCode(t);
        }
        try {
            // Runs after the URL and tenant rewrites so those values take part in the property
            // copy; any exception returns "error" before a call is made.
            BeanUtils.copyAllPropertys(umUserinfoRequest,umUserinfo);
            // With no tenant derived from the host, the request tenant falls back to the request's
            // toTenantCode.
            if (StringUtils.isBlank(t)){
                umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
            return "error";
        }
        // A null response is treated as a local failure and reported as "error".
        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null == umUserinfoResponse){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }
        // On failure the remote message is returned as-is instead of "error".
        if (!umUserinfoResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse",umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }
        return "success";
    }

    /**
     * 同步oa客户信息
     * @param umUserinfoDomain
     * @return
     */
    public String sendUserinfoToOa(UmUserDomainBean umUserinfoDomain) {
        // Both codes come from the tenant flag settings through getUrl; they are null when the
        // tenant code is blank or no setting exists.
        String oaUserCode = getUrl(umUserinfoDomain.getTenantCode(), "oaUserCode", "oaUserCode");
        String oaunitCode = getUrl(umUserinfoDomain.getTenantCode(), "oaunitCode", "oaunitCode");
        Map<String, Object> oaMap = new HashMap<>();
        // Outer OA envelope; the inner customer fields go under "workParam" further down.
        oaMap.put("customerCode", "MH");
        oaMap.put("workCode", "customer_information");
        oaMap.put("userCode", oaUserCode);
        oaMap.put("unitCode", oaunitCode);
        // One Date feeds both calendar and planStart, so the day and the start time always agree.
        Date date = new Date();
        oaMap.put("calendar", DateUtils.getDateString(date, "yyyy-MM-dd"));
        oaMap.put("planStart", DateUtils.getDateString(date, "yyyy-MM-dd HH:mm:ss"));
        oaMap.put("pk_robot", "YOUR_PK_ROBOT");

        // Inner field map; it is serialised on its own and embedded as a string in the envelope.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCompname", umUserinfoDomain.getUserinfoCompname());
        // An empty SAP code is sent as "" rather than null.
        map.put("sapCode",StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
        map.put("userinfoCon", umUserinfoDomain.getUserinfoCon());
        map.put("userinfoPhone", umUserinfoDomain.getUserinfoConPhone());
        map.put("userinfoScope", umUserinfoDomain.getUserinfoScope());
        map.put("departName", umUserinfoDomain.getDepartName());
        map.put("userinfoCertUrl", umUserinfoDomain.getUserinfoCertUrl());
        map.put("mschannelName", umUserinfoDomain.getMschannelName());
        // dmsCode carries the customer's own code here, while the address sync puts the address
        // code in the same key.
        map.put("dmsCode", umUserinfoDomain.getUserinfoCode());

        InvUserinvDomain invUserinv = umUserinfoDomain.getInvUserinvDomain();
        // Invoice fields are merged flat into the inner map only when an invoice record is
        // attached; without one those keys are absent.
        if (invUserinv != null) {
            Map<String, Object> map1 = new HashMap<>();
            map.put("userinvMember", invUserinv.getUserinvMember());
            map.put("userinvPhone", invUserinv.getUserinvPhone());
            map.put("userinvNo", invUserinv.getUserinvNo());
            map.put("userinvBankname", invUserinv.getUserinvBankname());
            map.put("userinvAdd", invUserinv.getUserinvAdd());
            map.put("userinvUadd", invUserinv.getUserinvUadd());
            map.put("userinvBankno", invUserinv.getUserinvBankno());
            map.put("userinvSort", invUserinv.getUserinvSort());
            map.put("userinvImgurl", invUserinv.getUserinvImgurl());
        }
        List<Map<String, Object>> umAddressList = new ArrayList<>();
        // The address list must be non-null; each address is flattened into its own map.
        for (UmAddressReDomain umAddressReDomain : umUserinfoDomain.getUmAddressList()) {
            Map<String, Object> umAddressMap = new HashMap<>();
            umAddressMap.put("roadCode",umAddressReDomain.getRoadCode());
            umAddressMap.put("addressMap",umAddressReDomain.getAddressMap());
            umAddressMap.put("roadName",umAddressReDomain.getRoadName());
            umAddressMap.put("provinceName",umAddressReDomain.getProvinceName());
            umAddressMap.put("addressDetail",umAddressReDomain.getAddressDetail());
            umAddressMap.put("addressMember",umAddressReDomain.getAddressMember());
            umAddressMap.put("addressPhone",umAddressReDomain.getAddressPhone());
            umAddressMap.put("cityName",umAddressReDomain.getCityName());
            umAddressMap.put("officialSealUrl",umAddressReDomain.getAddressZipcode());
            umAddressList.add(umAddressMap);
        }
        // The umAddressList key is omitted entirely when the customer has no addresses.
        if (CollectionUtils.isNotEmpty(umAddressList)) {
            map.put("umAddressList", umAddressList);
        }
        List<UserinfoThemeDomain> userinfoThemeList = new ArrayList<>();
        // Each qualification entry is matched against seven known keys and its value copied under
        // the same name; a later entry with the same key overwrites an earlier one. Separately,
        // any entry whose second value is "company" has its first value parsed as JSON into a
        // UserinfoThemeDomain.
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoDomain.getUmUserinfoQuaDomainList()) {
            if ("registerCapital".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("registerCapital", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("followWhether".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("followWhether", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("teamNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("teamNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("salesVolume".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("salesVolume", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("networkNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("networkNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("onlineNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("onlineNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("offlineNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("offlineNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            }
            if ("company".equals(umUserinfoQuaDomain.getUserinfoQuaVaule1())) {
                UserinfoThemeDomain userinfoThemeDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umUserinfoQuaDomain.getUserinfoQuaVaule(), UserinfoThemeDomain.class);
                userinfoThemeList.add(userinfoThemeDomain);
            }
        }
        // userinfoThemeList is only added when at least one "company" entry was found.
        if (CollectionUtils.isNotEmpty(userinfoThemeList)) {
            map.put("userinfoThemeList", userinfoThemeList);
        }
        // The inner map becomes a JSON string, so the final body carries workParam as an encoded
        // string inside the outer JSON rather than as a nested object.
        oaMap.put("workParam", JsonUtil.buildNormalBinder().toJson(map));
        String req = JsonUtil.buildNormalBinder().toJson(oaMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        // Create vs. update is decided by the SAP code: empty gives "userInfoCreate" keyed by the
        // customer code; a value gives "userInfoUpdate" keyed by the second certificate URL field.
        if (StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode())) {
            logRouterlogDomain.setRouterlogType("userInfoCreate");
            logRouterlogDomain.setRouterlogMespid(umUserinfoDomain.getUserinfoCode());
        } else {
            logRouterlogDomain.setRouterlogType("userInfoUpdate");
            logRouterlogDomain.setRouterlogMespid(umUserinfoDomain.getUserinfoCert2Url());
        }
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());
        // The OA endpoint is a per-tenant setting read from the same cache as the codes above.
        String url = getUrl(umUserinfoDomain.getTenantCode(), "oaUrl", "oaUrl");
        logger.info(SYS_CODE + ".sendUserinfoToOa.oa.req", "url=" + url + ";req" + req);
        String adressRes = OKHttpClientUtil.sendPost(url, req);
        logger.info(SYS_CODE + ".sendUserinfoToOa.oa.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        // An empty reply is logged with no return state and reported as "fail".
        if (StringUtils.isEmpty(adressRes)) {
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendUserinfoToOa.同步oa余额申请返回为空");
            return "fail";
        } else {
            // The route log is filled from the parsed reply and sent before the error code is
            // checked, so both outcomes are recorded; only errorCode "0" counts as success.
            OaResponse oaResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, OaResponse.class);
            logRouterlogDomain.setRouterlogReturnstate(oaResponse.getErrorCode());
            logRouterlogDomain.setRouterlogReturnstates(oaResponse.getData());
            logRouterlogDomain.setRouterlogMesid(oaResponse.getData());
            sendLog(logRouterlogDomain);
            if (!"0".equals(oaResponse.getErrorCode())) {
                logger.error(SYS_CODE + ".sendUserinfoToOa.同步a余额申请出现异常", oaResponse.getErrorMessage());
                return "fail";
            }
        }
        return "success";
    }

    /**
     * 同步oa地址信息
     * @param umAddressDomain
     * @return
     */
    public String sendUserAdressToOa(UmAddressDomain umAddressDomain) {
        // Same envelope as the customer sync; only the inner map and the log type differ.
        String oaUserCode = getUrl(umAddressDomain.getTenantCode(), "oaUserCode", "oaUserCode");
        String oaunitCode = getUrl(umAddressDomain.getTenantCode(), "oaunitCode", "oaunitCode");
        Map<String, Object> oaMap = new HashMap<>();
        oaMap.put("customerCode", "MH");
        oaMap.put("workCode", "customer_information");
        oaMap.put("userCode", oaUserCode);
        oaMap.put("unitCode", oaunitCode);
        Date date = new Date();
        oaMap.put("calendar", DateUtils.getDateString(date, "yyyy-MM-dd"));
        oaMap.put("planStart", DateUtils.getDateString(date, "yyyy-MM-dd HH:mm:ss"));
        oaMap.put("pk_robot", "YOUR_PK_ROBOT");

        // The customer record is reloaded by user code and tenant, so the address input only needs
        // those two codes plus its own address code.
        UmUserinfoReDomain umUserinfoDomain = getUserinfoByCode(umAddressDomain.getUserCode(), umAddressDomain.getTenantCode());

        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCompname", umUserinfoDomain.getUserinfoCompname());
        map.put("sapCode",StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
        map.put("userinfoCon", umUserinfoDomain.getUserinfoCon());
        map.put("userinfoPhone", umUserinfoDomain.getUserinfoConPhone());
        map.put("userinfoScope", umUserinfoDomain.getUserinfoScope());
        map.put("departName", umUserinfoDomain.getDepartName());
        map.put("userinfoCertUrl", umUserinfoDomain.getUserinfoCertUrl());
        map.put("mschannelName", umUserinfoDomain.getMschannelName());
        // dmsCode holds the address code in this sync.
        map.put("dmsCode", umAddressDomain.getAddressCode());

        // Invoice data is found in two steps: the user linked to this code, then that user's
        // invoice record; if either lookup returns null the invoice keys are left out.
        UmUserDomain userByPcode = getUserByPcode(umAddressDomain.getTenantCode(), umAddressDomain.getUserCode());
        if (userByPcode != null) {
            InvUserinv invUserinv = queryUserinvByUserCode(umAddressDomain.getTenantCode(), userByPcode.getUserCode());
            if (invUserinv != null) {
                map.put("userinvMember", invUserinv.getUserinvMember());
                map.put("userinvPhone", invUserinv.getUserinvPhone());
                map.put("userinvNo", invUserinv.getUserinvNo());
                map.put("userinvBankname", invUserinv.getUserinvBankname());
                map.put("userinvAdd", invUserinv.getUserinvAdd());
                map.put("userinvUadd", invUserinv.getUserinvUadd());
                map.put("userinvBankno", invUserinv.getUserinvBankno());
                map.put("userinvSort", invUserinv.getUserinvSort());
                map.put("userinvImgurl", invUserinv.getUserinvImgurl());
            }
        }

        // Every address of the user is queried, not only the one passed in, so OA receives the
        // full current list; the tenant comes from the reloaded customer record.
        Map<String, Object> UserinfoMap = new HashMap<>();
        UserinfoMap.put("tenantCode",umUserinfoDomain.getTenantCode());
        UserinfoMap.put("userCode", umAddressDomain.getUserCode());
        QueryResult<UmAddressReDomain> queryResult = queryAddressPage(UserinfoMap);
        // umAddressList is added only when the query returns at least one address.
        if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
            List<Map<String, Object>> umAddressList = new ArrayList<>();
            for (UmAddressReDomain umAddressReDomain : queryResult.getList()) {
                Map<String, Object> umAddressMap = new HashMap<>();
                umAddressMap.put("roadCode",umAddressReDomain.getRoadCode());
                umAddressMap.put("addressMap",umAddressReDomain.getAddressMap());
                umAddressMap.put("roadName",umAddressReDomain.getRoadName());
                umAddressMap.put("provinceName",umAddressReDomain.getProvinceName());
                umAddressMap.put("cityName",umAddressReDomain.getCityName());
                umAddressMap.put("addressDetail",umAddressReDomain.getAddressDetail());
                umAddressMap.put("addressMember",umAddressReDomain.getAddressMember());
                umAddressMap.put("addressPhone",umAddressReDomain.getAddressPhone());
                umAddressMap.put("officialSealUrl",umAddressReDomain.getAddressZipcode());
                umAddressList.add(umAddressMap);
            }
            map.put("umAddressList", umAddressList);
        }
        List<UserinfoThemeDomain> userinfoThemeList = new ArrayList<>();
        // Same qualification mapping as the customer sync: seven keys copied by name, last
        // duplicate wins, and "company" entries parsed into theme objects.
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoDomain.getUmUserinfoQuaDomainList()) {
            if ("registerCapital".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("registerCapital", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("followWhether".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("followWhether", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("teamNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("teamNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("salesVolume".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("salesVolume", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("networkNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("networkNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("onlineNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("onlineNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            } else if ("offlineNum".equals(umUserinfoQuaDomain.getUserinfoQuaKey())) {
                map.put("offlineNum", umUserinfoQuaDomain.getUserinfoQuaVaule());
            }
            if ("company".equals(umUserinfoQuaDomain.getUserinfoQuaVaule1())) {
                UserinfoThemeDomain userinfoThemeDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umUserinfoQuaDomain.getUserinfoQuaVaule(), UserinfoThemeDomain.class);
                userinfoThemeList.add(userinfoThemeDomain);
            }
        }
        if (CollectionUtils.isNotEmpty(userinfoThemeList)) {
            map.put("userinfoThemeList", userinfoThemeList);
        }
        // As in the customer sync, the inner map is embedded as a JSON string.
        oaMap.put("workParam", JsonUtil.buildNormalBinder().toJson(map));
        String req = JsonUtil.buildNormalBinder().toJson(oaMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        // All address syncs share one log type; the address code is set as the log's parent id
        // only on the non-empty reply path.
        logRouterlogDomain.setRouterlogType("userinfoAdress");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(umAddressDomain.getTenantCode());
        String url = getUrl(umAddressDomain.getTenantCode(), "oaUrl", "oaUrl");
        logger.info(SYS_CODE + ".sendUserAdressToOa.oa.req", "url=" + url + ";req" + req);
        String adressRes = OKHttpClientUtil.sendPost(url, req);
        logger.info(SYS_CODE + ".sendUserAdressToOa.oa.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        // An empty reply is logged and reported as "fail" without parsing.
        if (StringUtils.isEmpty(adressRes)) {
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendUserAdressToOa.同步地址信息返回为空");
            return "fail";
        } else {
            // The log is sent before the error code is checked; any errorCode other than "0"
            // returns "fail".
            OaResponse oaResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, OaResponse.class);
            logRouterlogDomain.setRouterlogReturnstate(oaResponse.getErrorCode());
            logRouterlogDomain.setRouterlogReturnstates(oaResponse.getData());
            logRouterlogDomain.setRouterlogMesid(oaResponse.getData());
            logRouterlogDomain.setRouterlogMespid(umAddressDomain.getAddressCode());
            sendLog(logRouterlogDomain);
            if (!"0".equals(oaResponse.getErrorCode())) {
                logger.error(SYS_CODE + ".sendGrantToOa.同步地址信息出现异常", oaResponse.getErrorMessage());
                return "fail";
            }
        }
        return "success";
    }

    /**
     * 同步sap地址信息
     * @param umAddressReDomain
     * @return
     */
    public String sendUserAdressToSap(UmAddressDomain umAddressReDomain) {
        // The customer record supplies the SAP customer number (KUNNR) and the tenant used for the
        // endpoint and log.
        UmUserinfoReDomain umUserinfoDomain = getUserinfoByCode(umAddressReDomain.getUserCode(), umAddressReDomain.getTenantCode());
        Map<String, Object> SapMap = new HashMap<>();
        // Fixed call header; the timestamp is taken when the request is built.
        SapMap.put("method", "MAIHE.DMS.KUNSE");
        SapMap.put("app_key", "YOUR_APP_KEY");
        SapMap.put("version", "1.0");
        SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
        List<Map<String, Object>> addressSapList = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        // Each SAP field is sent as "" when its source is empty, never as null; SPERR_SE is always
        // "".
        map1.put("KUNSE", StringUtils.isEmpty(umAddressReDomain.getRoadCode()) ? "" : umAddressReDomain.getRoadCode());
        map1.put("KUNNR", StringUtils.isEmpty(umUserinfoDomain.getUserinfoOcode()) ? "" : umUserinfoDomain.getUserinfoOcode());
        map1.put("CUSTOMER_SE",StringUtils.isEmpty(umAddressReDomain.getAddressCode()) ? "" : umAddressReDomain.getAddressCode());
        map1.put("NAME1_SE",StringUtils.isEmpty(umAddressReDomain.getRoadName()) ? "" : umAddressReDomain.getRoadName());
        map1.put("SORTL_SE",StringUtils.isEmpty(umAddressReDomain.getAddressMap()) ? "" : umAddressReDomain.getAddressMap());
        map1.put("REGIO_SE",StringUtils.isEmpty(umAddressReDomain.getProvinceCode()) ? "" : umAddressReDomain.getProvinceCode());
        map1.put("ORT01_SE",StringUtils.isEmpty(umAddressReDomain.getCityName()) ? "" : umAddressReDomain.getCityName());
        map1.put("STRAS_SE",StringUtils.isEmpty(umAddressReDomain.getAddressDetail()) ? "" : umAddressReDomain.getAddressDetail());
        map1.put("TELF2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressPhone()) ? "" : umAddressReDomain.getAddressPhone());
        map1.put("NAME2_SE", StringUtils.isEmpty(umAddressReDomain.getAddressMember()) ? "" : umAddressReDomain.getAddressMember());
        map1.put("SPERR_SE","");
        addressSapList.add(map1);
        // The single address row is wrapped in a one-element list under "goodlist".
        SapMap.put("goodlist", addressSapList);
        String req = JsonUtil.buildNormalBinder().toJson(SapMap);
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunse");
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        logRouterlogDomain.setRouterlogMessage(req);
        logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());
        // The SAP endpoint is a per-tenant setting read through getUrl.
        String url = getUrl(umUserinfoDomain.getTenantCode(), "sapaddressUrl", "sapaddressUrl");
        logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.", "url=" + url + ";req" + req);
        String adressRes = OKHttpClientUtil.sendPost(url, req);
        logger.info(SYS_CODE + ".saveOrUpdateAdrees.sap.res", adressRes);
        logRouterlogDomain.setRouterlogReturn(adressRes);
        // Failures are thrown as ApiException instead of returned; the log is always sent before
        // throwing.
        if (StringUtils.isEmpty(adressRes)) {
            sendLog(logRouterlogDomain);
            throw new ApiException("同步SAP地址信息返回为空");
        } else {
            SapAdressResponse sapAdressResponse = JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
            // A reply that does not parse into a response object is logged without a state and
            // thrown as a format error.
            if (null == sapAdressResponse) {
                sendLog(logRouterlogDomain);
                throw new ApiException("同步SAP地址信息返回格式异常");
            }
            logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
            logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());
            sendLog(logRouterlogDomain);
            // Only status "E" counts as failure; any other status, including null, passes.
            if ("E".equals(sapAdressResponse.getStatus())) {
                logger.error(SYS_CODE + ".saveOrUpdateAdrees.zdms_query.同步sap地址信息出现异常");
                throw new ApiException("同步SAP地址信息异常" + sapAdressResponse.getMessage());
            }
        }
        // Success returns null, so callers can only detect failure through the exception.
        return null;
    }

    /**
     * Despite its name, this reads any tenant flag setting (URLs and OA codes alike). The three
     * parts are joined with "-" into a field of the "DdFalgSetting-key" cache map; for example
     * tenant "T1" with "oaUrl","oaUrl" reads field "T1-oaUrl-oaUrl". Any blank part returns null
     * without a lookup.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            logger.error(SYS_CODE + ".getUrl.param");
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        logger.info(SYS_CODE + ".getUrl.field",field);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    /**
     * A null log is ignored. The log is serialised to JSON at call time, so changes made to it
     * after sendLog are not recorded; the JSON is passed to inAsyncInvoke under
     * "logRouterlogDomain" with the log save API code.
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain) {
        String api_code = "log.logRouterlog.saveRouterlog";
        if (null == logRouterlogDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        inAsyncInvoke(api_code, paramMap);
    }
}
