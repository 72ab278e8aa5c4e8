/*
 * Handles member balance queries and a set of request-and-response exchanges with an external bank
 * gateway. balanceQuery resolves a member through three user-service calls and reads two account
 * ids from the member's qualification record. It then sends a fixed-format request through
 * PayBuilder and wraps the parsed total in a one-element account list. queryReceipt, queryAuthCode
 * and queryPinganBank build messages with PingBankUtils.buildMessage and post them to the "url"
 * entry returned by getConfigMap. saveSignUp writes a signed-up member into the user service,
 * either updating an existing user and its qualification record or opening a new user.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UserBalanceDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.VdFaccountInfo;
import com.talvibex.laser.service.ext.channel.pinganbank.util.IdUtil;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PayBuilder;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PayBuilder1;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PingBankUtils;
import com.talvibex.laser.service.ext.channel.pinganbank.util.UmUserBuilder;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BalanceQueryServiceImpl extends BaseServiceImpl implements BalanceQueryService {

    private static final String SYS_CODE = "cmc.ChannelSuppService";

    @Override
    public List<VdFaccountInfo> balanceQuery(Map<String, Object> map) throws ApiException {
        logger.info("BalanceQueryServiceImpl >>>>  balanceQuery >>>>>> :"+JSON.toJSONString(map));

        // PayBuilder holds the gateway URL in static state shared by every caller. It is read from
        // configuration only while it is blank, so later calls reuse the first value loaded.
        if (StringUtils.isBlank(PayBuilder.getURL())) {
            Map<String, String> configMap = getConfigMap(null, ChannelConfigScope.PRO.getCode(), "pingan", "029", "2020021100000063");
            logger.info("configMap:"+JSON.toJSONString(configMap));
            PayBuilder.setURL(configMap.get("url"));
        }

        Map<String, Object> map1 = new HashMap<>();
        // The incoming memberCode is looked up as the user-service userinfoCode, within the tenant
        // given by the caller.
        map1.put("userinfoCode", map.get("memberCode"));
        map1.put("tenantCode", map.get("tenantCode"));
        logger.error("balanceQuery", "=====入参map1=====" + JsonUtil.buildNonEmptyBinder().toJson(map1));
        Object obj = getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map1);
        logger.error("balanceQuery", "=====返回obj=====" + JsonUtil.buildNonEmptyBinder().toJson(obj));
        if (obj != null) {
            // The router's result is turned back into text with toString and parsed as JSON into
            // the user-info domain.
            UmUserinfoDomain userinfoDomain = (UmUserinfoDomain) JSON.parseObject(obj.toString(), UmUserinfoDomain.class);
            // The caller's own map is cleared and reused as the next request, so after this call
            // it holds only userPhone and the fixed tenant code.
            map.clear();
            map.put("userPhone", userinfoDomain.getUserinfoPhone());
            map.put("tenantCode", "2020021100000063");
            logger.error("balanceQuery", "=====入参map=====" + JsonUtil.buildNonEmptyBinder().toJson(map));
            // The phone lookup result is only tested for null. Its content is not read, so it acts
            // purely as a gate before the qualification lookup.
            obj = getInternalRouter().inInvoke("um.user.getUserByUserPhone", map);
            logger.error("balanceQuery", "=====返回obj=====" + JsonUtil.buildNonEmptyBinder().toJson(obj));
            if (obj != null) {
                Map<String, Object> quaInfo = new HashMap<>();
                logger.error("balanceQuery", "=====umUserDomainBean.getUserOcode()=====" + userinfoDomain.getUserinfoOcode());
                // The qualification record is keyed by the user-info's Ocode, not by the member
                // code.
                quaInfo.put("userinfoQuaCode", userinfoDomain.getUserinfoOcode());
                quaInfo.put("tenantCode", "2020021100000063");
                logger.error("balanceQuery", "=====入参quaInfo=====" + JsonUtil.buildNonEmptyBinder().toJson(quaInfo));
                Object quaObj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", quaInfo);
                logger.error("balanceQuery", "=====返回quaObj=====" + JsonUtil.buildNonEmptyBinder().toJson(quaObj));
                if (quaObj != null) {
                    UmUserinfoQuaDomain quaDomain = (UmUserinfoQuaDomain) JSON.parseObject(quaObj.toString(), UmUserinfoQuaDomain.class);
                    String msg = quaDomain.getUserinfoQuaUrl();
                    // The qualification record's URL field holds the member's account data, which
                    // MemberDomain.format parses to get the two account ids used below.
                    MemberDomain memberDomain = MemberDomain.format(msg);
                    String id1 = IdUtil.getPinganId("1010", "1", "1");

                    // The request body is built by joining fields with "&": for example supAcctId
                    // "A" and custAcctId "B" give "&A&B&1&1".
                    String content1 = "&" + memberDomain.getSupAcctId() + "&" + memberDomain.getCustAcctId() + "&1&1" ;
                    String func = "1010";
                    String response = PayBuilder.send(func, id1, content1);
                    logger.info(response);
                    logger.error("======平安返回======", "============平安返回============" + response + "========================");
                    // Only the response code is taken from this parse; the balance fields are read
                    // separately from the same raw response below.
                    CommunicationDomain domain = CommunicationDomain.format(response);

                    if ("000000".equals(domain.getResponseCode())){
                        // The first 344 characters of the response are skipped, and the remaining
                        // text is what UmUserBuilder parses for the balance fields.
                        response = response.substring(344);

                        UserBalanceDomain userBalanceDomain = UmUserBuilder.buildUserQueryBalanceDomain(response);
                        logger.info("查询用户余额："+ JSON.toJSONString(userBalanceDomain));
                        logger.error("======查询用户余额======", "============查询用户余额============" + JSON.toJSONString(userBalanceDomain) + "========================");

                        // The total amount string is converted with new BigDecimal, which throws
                        // NumberFormatException if the text is not numeric.
                        return buildVdFaccountInfo(new BigDecimal(userBalanceDomain.getTotalAmount()));
                    }
                    else {
                        return buildVdFaccountInfo(new BigDecimal(-1));
                    }
                } else {
                    logger.error("balanceQuery", "um.userinfoQua.getUserinfoQuaByCode返回为quaObj->null！");
                }
            } else {
                logger.error("balanceQuery", "um.user.getUserByUserPhone返回为obj->null！");
            }
        } else {
            logger.error("balanceQuery", "um.user.getUserinfoByUserCode返回为obj->null！");
        }

        return buildVdFaccountInfo(new BigDecimal(0));
    }

    /**
     * 查询电子回单
     */
    @Override
    public Map<String, Object> queryReceipt(Map<String, Object> map, String tenantCode) throws ApiException {
        // tenantCode is used only in this emptiness check; configuration below is always read for
        // the fixed tenant code.
        if (MapUtil.isEmpty(map) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Missing keys become empty strings, so an absent value and a blank value both fail the
        // required-parameter check that follows.
        String supAcctId = null == map.get("supAcctId") ? "" : map.get("supAcctId").toString();
        String custAcctId = null == map.get("custAcctId") ? "" : map.get("custAcctId").toString();
        String selectFlag = null == map.get("selectFlag") ? "" : map.get("selectFlag").toString();
        String beginDate = null == map.get("beginDate") ? "" : map.get("beginDate").toString();
        String endDate = null == map.get("endDate") ? "" : map.get("endDate").toString();
        String pageNum = null == map.get("pageNum") ? "" : map.get("pageNum").toString();
        // 校验必要参数
        if (StringUtils.isBlank(supAcctId) || StringUtils.isBlank(custAcctId) || StringUtils.isBlank(selectFlag)
                || StringUtils.isBlank(beginDate) || StringUtils.isBlank(endDate) || StringUtils.isBlank(pageNum)) {
            logger.error("cmc.ChannelSuppService.queryReceipt", "缺少参数：" + JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // 封装请求参数
        Map<String, Object> requestmap =new LinkedHashMap<>();
        requestmap.put("supAcctId",supAcctId);
        requestmap.put("custAcctId",custAcctId);
        requestmap.put("selectFlag",selectFlag);
        requestmap.put("beginDate",beginDate);
        requestmap.put("endDate",endDate);
        requestmap.put("pageNum",pageNum);
        requestmap.put("reserve","");
        // The third argument is the current time in milliseconds as a string, so two requests
        // built in the same millisecond get the same value.
        String requestParam = PingBankUtils.buildMessage("1351", "01", System.currentTimeMillis() + "",
                PingBankUtils.toFormatString(requestmap));
        if (StringUtils.isBlank(requestParam)) {
            return null;
        }
        Map<String, String> configMap = getConfigMap(null, ChannelConfigScope.PRO.getCode(), "pingan", "029", "2020021100000063");

        String response ="";
        // Both a blank response and any exception from the HTTP post end the call with null. The
        // exception is only printed, not logged or rethrown.
        try {
            response =PingBankUtils.httpPost(configMap.get("url"), requestParam);
            if (StringUtils.isBlank(response)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The first 323 characters of the response are skipped before covert reads the receipt
        // header and records.
        Map<String, Object> coverParam = covert(response.substring(323));
        return coverParam;
    }

    /**
     * 电子回单交易记录信息序列化
     */
    public static Map<String, Object> covert(String response) {
        Map<String, Object> map = new LinkedHashMap<>();
        String dataHead = response;
        // The empty map created above is replaced here by the header map built from the response
        // text.
        map = PingBankUtils.makeResponseParamToMap(dataHead, "beginNum", "lastPage", "recordNum");
        Object recordNum = map.get("recordNum");
        String arrayData = dataHead.substring(21);
        // recordNum must be present and parse as an integer; if it is missing, toString throws
        // NullPointerException, and if it is not a number, Integer.valueOf throws
        // NumberFormatException.
        List<Map<String, Object>> mapList = PingBankUtils.makeResponseParamToMapList(arrayData, Integer.valueOf(recordNum.toString()), "cRPP", "receptNo", "mainAcctId", "acctDate", "tradeDate", "payerAcc", "payerName", "payerOpenBankName", "payeeAcc", "payeeName", "payeeOpenBankName", "tranAmount", "ccyCode", "dcFlag", "cRPP"
        );
        // The records are stored as one JSON string rather than as a nested list, so callers must
        // parse "arrayData" again to read individual records.
        map.put("arrayData", JsonUtil.buildNormalBinder().toJson(mapList));
        return map;
    }

    /**
     * 返回验证码
     */
    @Override
    public Map<String, Object> queryAuthCode(Map<String, Object> map, String tenantCode) throws ApiException {
        // As in queryReceipt, tenantCode is only checked for blankness and plays no part in the
        // request or the configuration lookup.
        if (MapUtil.isEmpty(map) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String supAcctId = null == map.get("supAcctId") ? "" : map.get("supAcctId").toString();
        String mainAcctId = null == map.get("mainAcctId") ? "" : map.get("mainAcctId").toString();
        String receptNo = null == map.get("receptNo") ? "" : map.get("receptNo").toString();
        // 校验必要参数
        if (StringUtils.isBlank(supAcctId) || StringUtils.isBlank(mainAcctId) || StringUtils.isBlank(receptNo)) {
            logger.error("cmc.ChannelSuppService.queryAuthCode", "缺少参数：" + JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // 封装请求参数
        Map<String, Object> requestmap =new LinkedHashMap<>();

        requestmap.put("supAcctId",supAcctId);
        requestmap.put("mainAcctId",mainAcctId);
        requestmap.put("receptNo",receptNo);
        requestmap.put("reserve","");
        // Uses the same message layout as queryReceipt with function code "1352" and a body of
        // three ids plus an empty reserve field.
        String requestParam = PingBankUtils.buildMessage("1352", "01", System.currentTimeMillis() + "",
                PingBankUtils.toFormatString(requestmap));
        if (StringUtils.isBlank(requestParam)) {
            return null;
        }
        Map<String, String> configMap = getConfigMap(null, ChannelConfigScope.PRO.getCode(), "pingan", "029", "2020021100000063");

        String response ="";
        try {
            response =PingBankUtils.httpPost(configMap.get("url"), requestParam);
            if (StringUtils.isBlank(response)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Skips the first 344 characters of the response and reads receptNo and checkCode from the
        // rest.
        return PingBankUtils.makeResponseParamToMap(response.substring(344), "receptNo", "checkCode");
    }

    @Override
    public String queryPinganBank(Map<String, Object> map, String tenantCode) throws ApiException {
        logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================平安银行回调====================================");
        logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================入参->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "====================================");
        if (map.get("func") == null || map.get("paramMap") == null) {
            logger.error("cmc.ChannelSuppService.queryPinganBank", "入参为空！");
            return null;
        }
        // paramMap arrives as JSON text and is parsed into a map; the order of its entries after
        // parsing decides the field order in the message body.
        Map<String, Object> paramMap = (Map<String, Object>)JsonUtil.buildNonEmptyBinder().getJsonToMap(map.get("paramMap").toString(), String.class, Object.class);
        logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================paramMap->" + JsonUtil.buildNonEmptyBinder().toJson(paramMap) + "====================================");
        String requestParam = PingBankUtils.buildMessage(map.get("func").toString(), "01", System.currentTimeMillis() + "", PingBankUtils.toFormatString(paramMap));
        logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================requestParam->" + requestParam + "====================================");
        if (StringUtils.isBlank(requestParam)) {
            logger.error("cmc.ChannelSuppService.queryPinganBank", "requestParam参数为空！");
            return null;
        } else {
            Map<String, String> configMap = getConfigMap(null, ChannelConfigScope.PRO.getCode(), "pingan", "029", "2020021100000063");
            logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================configMap->" + configMap + "====================================");
            String response ="";
            try {
                logger.error("cmc.ChannelSuppService.queryAuthCode", "====================================url->" + configMap.get("url") + "====================================");
                response =PingBankUtils.httpPost(configMap.get("url"), requestParam);
                logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================response->" + response + "====================================");
                if (StringUtils.isBlank(response)) {
                    logger.error("cmc.ChannelSuppService.queryPinganBank", "response参数为空！");
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("cmc.ChannelSuppService.queryAuthCode", "===================================response->" + response + "====================================");
            return response;
        }
    }

    @Override
    public String saveSignUp(MemberDomain memberDomain) throws ApiException {
        logger.error("cmc.ChannelSuppService.saveSignUp", "开始存数据库======================");
        Map<String, Object> map = new HashMap <> ();
        // The member's third-party customer id is used as the user name to look up an existing
        // user.
        map.put("userName", memberDomain.getThirdCustId());
        map.put("tenantCode", "2020021100000063");
        String obj = "";
        try {
             obj = (String) getInternalRouter().inInvoke( "um.user.queryUserinfoPage", map);
        }
        catch (Exception e){
            logger.error(".inertGoodsshopByPage.queryUserinfoPage.e", "查询异常!!!obj:"+obj);
            return null;
        }
        logger.error("cmc.ChannelSuppService.saveSignUp", "查询用户是否存在 >>>>>>>>>>>" + (obj != null));
        // A blank result is treated like an empty page, which sends the flow to the branch that
        // opens a new user.
        QueryResult queryResult = StringUtils.isBlank(obj) ? null : (QueryResult) JSON.parseObject(obj, QueryResult.class);
        if (queryResult != null && queryResult.getList() != null && queryResult.getList().size() > 0) {
            logger.error("cmc.ChannelSuppService.saveSignUp", "umUserDomainBean>>>>"+obj.getClass()+"     \n"+JSON.toJSONString(obj));
            if (queryResult != null && queryResult.getList() != null && queryResult.getList().size() > 0) {
                 // The first list entry is turned back into JSON and parsed as UmUserDomainBean;
                 // any further matches are ignored.
                 String str = JSON.toJSONString(queryResult.getList().get(0));
                UmUserDomainBean umUserDomainBean =(UmUserDomainBean) JSON.parseObject(str, UmUserDomainBean.class);
                // A non-null Pcode marks the user as already signed, and the method returns before
                // any update is made.
                if (umUserDomainBean.getUserPcode() != null) {
                    logger.error("PinganPayamentService.memberRegist", "用户已经签约无法修改！");
                    return null;
                }
                // The existing bean is passed in so the builder can fill it from the member data,
                // rather than creating a fresh user record.
                umUserDomainBean = PayBuilder1.buildUmUserDomain(memberDomain, umUserDomainBean);
                Map<String, Object> pmap = new HashMap <> ();
                pmap.put("umUserDomainBean", JSON.toJSONString(umUserDomainBean));
                Object object = getInternalRouter().inInvoke("um.user.updateUser", pmap);
                Map<String, Object> quaInfo = new HashMap <> ();
                quaInfo.put("userinfoQuaCode", umUserDomainBean.getUserOcode());
                quaInfo.put("tenantCode", "2020021100000063");
                Object quaObj = getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", quaInfo);
                // The qualification record is always built from memberDomain. The lookup result
                // only decides whether it is updated or saved as new.
                UmUserinfoQuaReDomain umUserinfoQuaReDomain = PayBuilder1.buildUmUserinfoQuaReDomain(memberDomain);
                logger.error("cmc.ChannelSuppService.saveSignUp", "quaObj >>>>>>"+ quaObj);
                if (quaObj != null) {
                    UmUserinfoQuaReDomain domain1 = (UmUserinfoQuaReDomain) JSON.parseObject(quaObj.toString(), UmUserinfoQuaReDomain.class);
                    // Copying the existing record's id onto the new domain makes the update call
                    // target that record instead of creating another one.
                    umUserinfoQuaReDomain.setUserinfoQuaId(domain1.getUserinfoQuaId());
                    quaInfo.clear();
                    quaInfo.put("umUserinfoQuaDomain", JSON.toJSONString(umUserinfoQuaReDomain));
                    getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua", quaInfo);
                } else {
                    quaInfo.clear();
                    quaInfo.put("umUserinfoQuaDomain", JSON.toJSONString(umUserinfoQuaReDomain));
                    getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQua", quaInfo);
                }
                logger.error("cmc.ChannelSuppService.saveSignUp", "用户已存在，更新数据库结束=====>>>" + JSON.toJSONString(object));
            }
        } else {
            Map<String, Object> pmap = new HashMap <> ();
            // With no existing user, the builder receives null and the user is created through the
            // open-user call.
            UmUserDomainBean umUserDomainBean = PayBuilder1.buildUmUserDomain(memberDomain, null);
            pmap.put("umUserDomainBean", JSON.toJSONString(umUserDomainBean));
            Object object = getInternalRouter().inInvoke("um.user.sendOpenUserinfo", pmap);
            logger.error("cmc.ChannelSuppService.saveSignUp", "存储数据库结束=====>>>" +  JSON.toJSONString(object));
        }
        return null;
    }

    /**
     * Builds one account entry with fixed currency "RMB", a fixed outer number and account type
     * "1". Only the amount varies, and the entry is always returned in a list of size one.
     */
    public List<VdFaccountInfo> buildVdFaccountInfo(BigDecimal amount){
        VdFaccountInfo vdFaccountInfo = new VdFaccountInfo();
        vdFaccountInfo.setCurrencyCode("RMB");
        vdFaccountInfo.setFaccountOuterNo("1111111");
        vdFaccountInfo.setFaccountType("1");
        vdFaccountInfo.setFaccountAmount(amount);
        List<VdFaccountInfo> list = new ArrayList <> ();
        list.add(vdFaccountInfo);
        return list;
    }

    /**
     * Reads channel settings from the DisUtil cache region "Fchannel_config". A channel-app-tenant
     * key is tried first, then a channel-scope-tenant key, and null is returned when both are
     * empty.
     */
    protected Map<String, String> getConfigMap(String channelClearFchannel, String fchannelConfigScope, String fchannelCode,String proappCode, String tenantCode) {
        logger.info("getConfigMap===========channelClearFchannel:"+channelClearFchannel+"    fchannelConfigScope:"+fchannelConfigScope+"   fchannelCode:"+fchannelCode+"     tenantCode:"+tenantCode);
        // A blank scope falls back to the PRO scope code, so callers may pass null for the scope.
        if (StringUtils.isBlank(fchannelConfigScope)) {
            fchannelConfigScope = ChannelConfigScope.PRO.getCode();
        }
        String configkeyProappCode ="";
        if (StringUtils.isNotBlank(proappCode)) {
            // With fchannelCode "c", proappCode "p" and tenantCode "t", the app key is "c-p-t" and
            // the scope key is "c-" plus the scope code plus "-t".
            configkeyProappCode = fchannelCode + "-" + proappCode + "-" + tenantCode;
        }
        String configkey = fchannelCode + "-" + fchannelConfigScope + "-" + tenantCode;
        Map<String, String> configMap = DisUtil.getMapMapJson("Fchannel_config", configkeyProappCode, String.class, String.class);
        if (MapUtil.isEmpty(configMap)) {
            configMap = DisUtil.getMapMapJson("Fchannel_config", configkey, String.class, String.class);
        }
        if (MapUtil.isEmpty(configMap)) {
            logger.error("cmc.ChannelSuppService.buildApiReuestParam.configStr", configkey);
            return null;
        }
        // When a different clearing channel is named, its settings are looked up the same way and
        // copied over the base map with putAll. Keys present in both take the clearing channel's
        // values; every caller in this class passes null, so this overlay is skipped for them.
        if (StringUtils.isNotBlank(channelClearFchannel) && !channelClearFchannel.equals(fchannelCode)) {
            String realConfigkey = channelClearFchannel + "-" + fchannelConfigScope + "-" + tenantCode;
            String realConfigkeyProappCode ="";
            if (StringUtils.isNotBlank(proappCode)) {
                realConfigkeyProappCode = channelClearFchannel + "-" + proappCode + "-" + tenantCode;
            }
            Map<String, String> readlConfigMap = DisUtil.getMapMapJson("Fchannel_config", realConfigkeyProappCode, String.class, String.class);
            if (MapUtil.isEmpty(readlConfigMap)) {
                readlConfigMap = DisUtil.getMapMapJson("Fchannel_config", realConfigkey, String.class, String.class);
            }
            if (MapUtil.isNotEmpty(readlConfigMap)) {
                configMap.putAll(readlConfigMap);
            }
        }
        return configMap;
    }
}
