/*
 * Connects the platform's order center to an external travel booking service, one tenant at a
 * time, with settings read through getDdFlag on every call. Signed pay-order and refund requests
 * are checked with getSign against appSecret. They are then turned into contracts and refund
 * records through internalInvoke calls. The pay number, order id, areaName and cashback that
 * saveXcContract writes are what PayOrderState, PayOrderStateCallback and saveXcRefund later
 * search on and compute with. Status pushes use a separate SHA-1 signature from GetSign. Employee
 * sync and single sign-on both use getticket for upstream access tokens.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataEmployeeService;
import java.util.Base64;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.BusBaseService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.HttpUtils;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployee;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.ServiceFeeXc;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserReDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.ReturnEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.Authentication;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.AuthenticationInfoRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.SaveAuthenticationRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.SearchOrderRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ErrorMessage;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.FlightOrderInfoEntity;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.HotelOrderInfoEntity;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ItineraryEntity;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.OrderRefundData;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.PayOrderResponseData;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.PayOrderStateResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.RefundContractResponseVo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.RefundRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ResponseStatus;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SearchOrderResponse;
import com.talvibex.laser.service.ext.data.domain.AuthenticationInfoDomain;
import com.talvibex.laser.service.ext.data.domain.ContractVo;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.data.domain.PayOrderRequestData;
import com.talvibex.laser.service.ext.data.request.PayNotifyRequestAuth;
import com.talvibex.laser.service.ext.data.request.PayNotifyRequestData;
import com.talvibex.laser.service.ext.data.request.PayNotifyRequestType;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name. logger, getDdFlag, internalInvoke, sendReSupObject,
 * getForObject and getQueryMapParam are not declared here and are inherited from the supertypes.
 * The class declares no mutable fields, so requests share state only through the order center and
 * the SupDisUtil cache.
 */
@Service("dataInDataEmployeeServiceImpl")
public class DataInDataEmployeeServiceImpl extends BusBaseService implements DataEmployeeService {
    private static final String SYS_CODE = "DataInDataEmployeeServiceImpl";
    /**
     * 状态推送
     *
     * @param resStream
     * @return
     */
    @Override
    public String PayOrderState(Map<String,Object> resStream,String tenantCode) {
        // The push is logged before any check. The reply is a PayOrderStateResponse serialized
        // with the non-null binder. errno becomes "1" only for the three early rejections and
        // stays "0" on every path that reaches the end. A failure of the upstream search is not
        // reported in errno; it propagates as a RuntimeException.
        logger.error( "DataInDataEmployeeServiceImpl.PayOrderState.resStream",JsonUtil.buildNormalBinder().toJson(resStream));
        //返回
        PayOrderStateResponse payOrderStateResponse = new PayOrderStateResponse("0");
        // 1.判断参数是否为空
        if (resStream == null) {
            // Only a null map is rejected here. An empty map passes on to checkPayOrderSign, which
            // calls toString on the "sign" value and so throws NullPointerException when that key
            // is absent.
            payOrderStateResponse.setErrno("1");
            payOrderStateResponse.setErrmsg("推送状态数据为空");
            logger.error( "DataInDataEmployeeServiceImpl.PayOrderState.payOrderStateResponse",JsonUtil.buildNormalBinder().toJson(payOrderStateResponse));
            return JsonUtil.buildNonNullBinder().toJson(payOrderStateResponse);
        }
        // 2.请求校验签名是否正确
        if (!checkPayOrderSign(resStream,tenantCode)) {
            // A signature mismatch is rejected before the ticket request, the order query and the
            // upstream search, so an unsigned push causes no outbound HTTP call.
            payOrderStateResponse.setErrno("1");
            payOrderStateResponse.setErrmsg("签名校验失败");
            logger.error( "DataInDataEmployeeServiceImpl.PayOrderState.payOrderStateResponse",JsonUtil.buildNormalBinder().toJson(payOrderStateResponse));
            return JsonUtil.buildNonNullBinder().toJson(payOrderStateResponse);
        }
        //3.查询携程订单状态
        String appkey = getDdFlag(tenantCode,"appkey","appkey");
        // These settings and the ticket are fetched on every push. getticket posts to the "rs"
        // ticket URL and throws RuntimeException on any failure, so a ticket outage reaches the
        // caller as an exception rather than as errno "1".
        String appSecurity = getDdFlag(tenantCode,"appsecurity","appsecurity");
        String queryOrderUrl = getDdFlag(tenantCode,"queryOrderUrl","queryOrderUrl");
        String ticket = getticket(appkey,appSecurity,tenantCode,"rs");
        Map<String,String> headers = new HashMap<>();
        // orderId and sign must be present in the push. If no contract matches
        // contractNbillcode, an error response is returned.
        String orderId=resStream.get("orderId").toString();
        // The contract is matched on contractNbillcode, which saveXcContract fills with the
        // upstream order id. orderId in the push must therefore be the upstream order number, not
        // the pay number.
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{orderId, tenantCode,false}));
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            payOrderStateResponse.setErrno("1");
            payOrderStateResponse.setErrmsg("订单不存在");
            logger.error( "DataInDataEmployeeServiceImpl.PayOrderState.payOrderStateResponse",JsonUtil.buildNormalBinder().toJson(payOrderStateResponse));
            return JsonUtil.buildNonNullBinder().toJson(payOrderStateResponse);
        }
        // Only the first matching contract is used here. Its userCode becomes the EID in the
        // search, and it is the object that every hotel entry and the flight "W" case modify and
        // save.
        OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
        String userCode = ocContractReDomain.getUserCode();
        //创建携程查询数据对象
        SearchOrderRequest searchOrderRequest = getSearchOrderRequest(resStream, appkey, ticket, orderId, userCode);
        logger.error("DataInDataEmployeeServiceImpl.PayOrderState.searchOrderRequest", JsonUtil.buildNormalBinder().toJson(searchOrderRequest));
        String result = null;
        try {
            headers.put("Content-Type","application/json;charset=utf-8");
            // The search body is serialized with the non-null binder, so null fields of
            // SearchOrderRequest are left out of the request.
            HttpResponse httpResponse= HttpUtils.doPost(queryOrderUrl,headers,JsonUtil.buildNonNullBinder().toJson(searchOrderRequest));
            result = EntityUtils.toString(httpResponse.getEntity());
            logger.error("DataInDataEmployeeServiceImpl.PayOrderState.result",result);
        } catch (Exception e) {
            // A failure of the HTTP call or of reading the body is rethrown unchecked. No contract
            // is touched, and the caller receives an exception instead of the JSON reply.
            throw new RuntimeException(e);
        }
        // A blank reply skips every update and still returns errno "0".
        if (StringUtils.isNotBlank(result)){
            SearchOrderResponse searchOrderResponse = JSON.parseObject(result, SearchOrderResponse.class);
            // The parsed response must carry a non-null itinerary list. Each itinerary may hold
            // hotel entries, flight entries or both, and its hotel entries are handled first.
            for (ItineraryEntity itineraryEntity : searchOrderResponse.getItineraryList()) {
                List<HotelOrderInfoEntity> hotelOrderInfoList = itineraryEntity.getHotelOrderInfoList();
                if (ListUtil.isNotEmpty(hotelOrderInfoList)){
                    for (HotelOrderInfoEntity hotelOrderInfoEntity : hotelOrderInfoList) {
                        // Each hotel entry overwrites the same contract and saves it, so with
                        // several entries the last one's status is the one that stays. "Cancelled"
                        // changes only the text and keeps the previous numeric state.
                        switch (hotelOrderInfoEntity.getOrderDetailStatus()){
                            // Submitted gives state 1. Wait, Confirmed and Paid all give 2, each
                            // with its own text. Dealed gives 5 and UnSubmit gives -1. A null
                            // detail status throws NullPointerException in this string switch.
                            case "Submitted":{
                                ocContractReDomain.setDataState(1);
                                ocContractReDomain.setDataStatestr("已提交");
                                break;
                            }
                            case "Wait":{
                                ocContractReDomain.setDataState(2);
                                ocContractReDomain.setDataStatestr("待发货");
                                break;
                            }
                            case "Confirmed":{
                                ocContractReDomain.setDataState(2);
                                ocContractReDomain.setDataStatestr("已确认");
                                break;
                            }
                            case "Paid":{
                                ocContractReDomain.setDataState(2);
                                ocContractReDomain.setDataStatestr("已付款");
                                break;
                            }
                            case "Dealed":{
                                ocContractReDomain.setDataState(5);
                                ocContractReDomain.setDataStatestr("已成交");
                                break;
                            }
                            case "Cancelled":{
                                ocContractReDomain.setDataStatestr("已取消");
                                break;
                            }
                            case "UnSubmit":{
                                ocContractReDomain.setDataState(-1);
                                ocContractReDomain.setDataStatestr("已取消");
                                break;
                            }
                            // An unrecognised status changes only the text, so the numeric state
                            // from an earlier entry or from storage is kept.
                            default:{
                                ocContractReDomain.setDataStatestr("未知订单状态");
                                break;
                            }
                        }
                        // The save sits inside the loop, so a contract with three hotel entries is
                        // written three times, once per status.
                        updateContractReById(ocContractReDomain);
                    }
                }
                // Within one itinerary the flight list is handled after the hotel list. A flight
                // status saved here can therefore overwrite a hotel status written earlier for the
                // same contract.
                List<FlightOrderInfoEntity> flightOrderInfoList = itineraryEntity.getFlightOrderInfoList();
                if (ListUtil.isNotEmpty(flightOrderInfoList)){
                    // The contracts are fetched fresh for the flight branch, separately from
                    // ocContractReDomain above.
                    QueryResult<OcContractReDomain> orderList = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,fuzzy", new Object[]{orderId, tenantCode,false}));
                    logger.error("DataInDataEmployeeServiceImplPayOrderState.orderList", JSON.toJSONString(orderList));
                    for (FlightOrderInfoEntity flightOrderInfoEntity : flightOrderInfoList) {
                        // A null basic info or a null order status code throws here. "W" writes to
                        // the first contract fetched at the top of the method, not to orderList.
                        switch (flightOrderInfoEntity.getBasicInfo().getOrderStatusCode()) {
                            case "W":{
                                ocContractReDomain.setDataState(1);
                                ocContractReDomain.setDataStatestr("未处理");
                                updateContractReById(ocContractReDomain);
                                break;
                            }
                            case "P":{
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    // For "P" and "S" only the last contract in the list gets the
                                    // new text, but every contract in the list is saved again.
                                    orderList.getList().get(orderList.getList().size()-1).setDataStatestr("处理中");
                                    for (OcContractReDomain contractReDomain : orderList.getList()) {
                                        updateContractReById(contractReDomain);
                                    }
                                }
                                break;
                            }
                            // Cancelling changes only the text on every listed contract and keeps
                            // each numeric state.
                            case "C":{
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    for (OcContractReDomain contractReDomain : orderList.getList()) {
                                        contractReDomain.setDataStatestr("已取消");
                                        updateContractReById(contractReDomain);
                                    }

                                }
                                break;
                            }
                            case "R":{
                                //先判断主订单，
                                Map<String, Object> orderMap = new HashMap<>();
                                orderMap.put("tenantCode", tenantCode);
                                orderMap.put("contractNbillcode", orderId);
                                orderMap.put("contractType", "48");
                                orderMap.put("colName0", "DATA_STATE");
                                orderMap.put("colValue0", "2,3,4,5");
                                orderMap.put("childFlag", true);
                                orderMap.put("fuzzy",false);
                                logger.error("DataInDataEmployeeServiceImpl.saveRefund.param.map",JsonUtil.buildNormalBinder().toJson(orderMap));
                                orderList = queryOrderPage(orderMap);
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    for (OcContractReDomain contractReDomain : orderList.getList()) {
                                        // A full refund changes only the text here. Setting state
                                        // -1 is left to saveXcRefund, once the refunds reach
                                        // dataBmoney.
                                        contractReDomain.setDataStatestr("全部退票");
                                        updateContractReById(contractReDomain);
                                    }

                                }
                                break;
                            }
                            // T builds the same query as R. Only the status text and the forced
                            // state differ.
                            case "T":{
                                Map<String, Object> torderMap = new HashMap<>();
                                torderMap.put("tenantCode", tenantCode);
                                torderMap.put("contractNbillcode", orderId);
                                torderMap.put("contractType", "48");
                                torderMap.put("colName0", "DATA_STATE");
                                torderMap.put("colValue0", "2,3,4,5");
                                torderMap.put("childFlag", true);
                                torderMap.put("fuzzy",false);
                                logger.error("DataInDataEmployeeServiceImpl.saveRefund.param.map",JsonUtil.buildNormalBinder().toJson(torderMap));
                                orderList = queryOrderPage(torderMap);
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    for (OcContractReDomain contractReDomain : orderList.getList()) {
                                        // A partial refund forces state 5 on every matching
                                        // contract; a full refund ("R") changes only the text.
                                        contractReDomain.setDataState(5);
                                        contractReDomain.setDataStatestr("部分退票");
                                        updateContractReById(contractReDomain);
                                    }

                                }
                                break;
                            }
                            // As with "P", only the last contract's text changes, but every listed
                            // contract is saved again.
                            case "S":{
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    orderList.getList().get(orderList.getList().size()-1).setDataStatestr("已成交");
                                    if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                        for (OcContractReDomain contractReDomain : orderList.getList()) {
                                            updateContractReById(contractReDomain);
                                        }
                                    }
                                }
                                break;
                            }
                            // Codes other than W, P, C, R, T and S give the last listed contract
                            // an unknown-status text. The numeric states are left as they were.
                            default:{
                                if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                    orderList.getList().get(orderList.getList().size()-1).setDataStatestr("未知订单状态");
                                    if (orderList!=null&&ListUtil.isNotEmpty(orderList.getList())){
                                        for (OcContractReDomain contractReDomain : orderList.getList()) {
                                            updateContractReById(contractReDomain);
                                        }
                                    }

                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The same errno "0" reply is logged and returned whether or not any contract changed.
        logger.error( "DataInDataEmployeeServiceImpl.PayOrderState.payOrderStateResponse",JsonUtil.buildNormalBinder().toJson(payOrderStateResponse));
        return JsonUtil.buildNonNullBinder().toJson(payOrderStateResponse);
    }

    /**
     * Builds the upstream order search request. A productType of "FlightDomestic" searches with
     * type "2"; every other value uses "4". The notification map must contain productType, or the
     * equals call throws.
     */
    private SearchOrderRequest getSearchOrderRequest(Map<String, Object> resStream, String appkey, String ticket, String orderId, String userCode) {
        SearchOrderRequest searchOrderRequest = new SearchOrderRequest();
        // The appkey and the "rs" ticket travel inside the request body as its auth object, not as
        // HTTP headers.
        PayNotifyRequestAuth payNotifyRequestAuth = new PayNotifyRequestAuth(appkey, ticket);
        searchOrderRequest.setAuth(payNotifyRequestAuth);
        searchOrderRequest.setOrderID(orderId);
        // EID is the contract's userCode, which saveXcContract stores from orderUserId. The search
        // therefore runs for the user who placed the order.
        searchOrderRequest.setEID(userCode);
        searchOrderRequest.setSearchType(resStream.get("productType").equals("FlightDomestic") ? "2" : "4");
        return searchOrderRequest;
    }

    /**
     * 推送状态验签
     * @param resStream
     * @param tenantCode
     * @return
     */
    private boolean checkPayOrderSign(Map<String,Object> resStream,String tenantCode) {
        //获取返回的signature
        String sign = resStream.get("sign").toString();
        // The secret comes from the PayOrderSecret setting, which is separate from the appSecret
        // used by getSign. The "sign" key is required: if it is missing, the toString call just
        // above throws NullPointerException before this lookup.
        String Secret =getDdFlag(tenantCode,"PayOrderSecret","PayOrderSecret");

        // Absent fields become empty strings. GetSign places only corpId, productType, orderId,
        // orderStatus and the secret into the signed text. approveScenario, refundType and
        // statusIDs are read but do not change the result.
        String approveScenario = (resStream.get("approveScenario")==null)?"":resStream.get("approveScenario").toString();
        String orderStatus=(resStream.get("orderStatus")==null)?"":resStream.get("orderStatus").toString();
        String refundType=(resStream.get("refundType")==null)?"":resStream.get("refundType").toString();
        String orderId=(resStream.get("orderId")==null)?"":resStream.get("orderId").toString();
        String statusIDs=(resStream.get("statusIDs")==null)?"":resStream.get("statusIDs").toString();
        String productType=(resStream.get("productType")==null)?"":resStream.get("productType").toString();
        String corpId=(resStream.get("corpId")==null)?"":resStream.get("corpId").toString();
        String getSign = GetSign(corpId,productType,orderStatus,orderId,statusIDs,refundType,Secret,approveScenario);

        // Both strings are compared as UTF-8 bytes, so the received sign must equal GetSign's
        // output byte for byte, with no extra whitespace.
        if (signMatches(sign, getSign)) {

            return true;
        } else return false;
    }

    /**
     * Compares through MessageDigest.isEqual, whose running time does not depend on where the
     * first differing byte is. A null on either side counts as a mismatch rather than throwing.
     */
    private static boolean signMatches(String received, String expected) {
        if (received == null || expected == null) {
            return false;
        }
        return MessageDigest.isEqual(received.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    }


        /**
         * 自动保存员工到携程供应商
         *
         * @param authenticationInfoDomains
         * @return
         */
        @Override
        public String saveAuthentication(List<AuthenticationInfoDomain>authenticationInfoDomains ,String tenantCode) {
        // A null or empty list returns a message without logging or calling upstream.
        if (ListUtil.isEmpty(authenticationInfoDomains)){
            return "同步员工为空";
        }

            logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.authenticationInfoDomains", JsonUtil.buildNormalBinder().toJson(authenticationInfoDomains));

            // The 500 limit is checked before any setting or ticket request, so an oversized batch
            // makes no HTTP call.
            if (authenticationInfoDomains.size()>500){
                return "您同步的员工数量不能超过500位员工";
            }
            String msg=null;
            // Num numbers the entries 1, 2, 3 and so on in list order. Its string form is the
            // first constructor argument of each AuthenticationInfoRequest.
            Integer Num = 1;
            Map<String,String> map = new HashMap<>();
            List<AuthenticationInfoRequest> authenticationInfoRequests = new ArrayList<>();
            SaveAuthenticationRequest saveAuthenticationRequest = new SaveAuthenticationRequest();
            String appkey = getDdFlag(tenantCode,"appkey","appkey");
            String appSecurity = getDdFlag(tenantCode,"appsecurity","appsecurity");
            String authurl = getDdFlag(tenantCode,"authurl", "authurl");
            String corpid = getDdFlag(tenantCode,"corpid", "corpid");
            String subaccountname = getDdFlag(tenantCode,"subaccountname", "subaccountname");
            // The ticket is requested before checkParams runs. A tenant with missing settings
            // therefore still makes one ticket call, and a ticket failure throws instead of
            // returning the message.
            String ticket = getticket(appkey,appSecurity,tenantCode,"rs");
            try {
                // All four configuration values must be non-empty before the request is sent;
                // otherwise the method returns a message and makes no call.
                checkParams(appkey,authurl,corpid,subaccountname);
            } catch (Exception e) {
                logger.error("DataInDataEmployeeServiceImpl.checkParams", e.getMessage());
                // Logs the four values that checkParams inspects, so the empty one can be
                // identified. appSecurity is not part of this log line.
                logger.error("DataInDataEmployeeServiceImpl.checkParams","appkey:"+appkey+
                        "-authurl:"+authurl+
                        "-corpid:"+corpid+
                        "-subaccountname:"+subaccountname);
                return "存在参数为空";
            }
            saveAuthenticationRequest.setAppkey(appkey);
            saveAuthenticationRequest.setTicket(ticket);
            saveAuthenticationRequest.setCorporationID(corpid);

                for (AuthenticationInfoDomain authenticationInfoDomain : authenticationInfoDomains) {

                    // Each Authentication starts from subaccountname and then receives the
                    // properties BeanUtils copies from the matching AuthenticationInfoDomain.
                    Authentication authencation = new Authentication(subaccountname);
                    try {
                        BeanUtils.copyAllPropertys(authencation, authenticationInfoDomain);
                        AuthenticationInfoRequest authenticationInfoRequest = new AuthenticationInfoRequest(String.valueOf(Num), authencation);
                        authenticationInfoRequests.add(authenticationInfoRequest);
                        Num++;
                    } catch (Exception e) {
                        // A copy failure for any entry aborts the whole batch before the request
                        // is sent.
                        throw new RuntimeException(e);
                    }
                }
                saveAuthenticationRequest.setAuthenticationInfoList(authenticationInfoRequests);
                logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.msg", JsonUtil.buildNormalBinder().toJson(saveAuthenticationRequest));

                // The body posted upstream is the same JSON that was just logged.
                msg = JsonUtil.buildNormalBinder().toJson(saveAuthenticationRequest);
                logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.msg", JsonUtil.buildNormalBinder().toJson(saveAuthenticationRequest));

                try {
                    map.put("Content-Type", "application/json;charset=utf-8");
                    // The batch is posted to the authurl setting with a JSON content type.
                    HttpResponse httpResponse = HttpUtils.doPost(authurl, map, msg);
                    String result = EntityUtils.toString(httpResponse.getEntity());
                    // The response replaces the header map, so from here on map holds the parsed
                    // reply, not the headers.
                    map = JSON.parseObject(result, Map.class);
                    logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.map", JsonUtil.buildNormalBinder().toJson(map));

                } catch (Exception e) {
                    // A network or parse failure is rethrown, so no local employee state changes
                    // in that case.
                    throw new RuntimeException(e);
                }
                // On success, every employee in the batch is marked state "1" locally. On failure,
                // only the employees named in ErrorMessageList get state "2" with their message.
                if (ReturnEnums.Authsuccess.getErrCode().equals(map.get("Result"))) {
                    // Only entries from the outgoing request are updated. Each is looked up
                    // through queryEmployeeOnePage, which filters on userCode using the entry's
                    // employee id.
                    for (AuthenticationInfoRequest authenticationInfoRequest : authenticationInfoRequests) {
                        try {
                            QueryResult<OrgEmployee> queryResult = queryEmployeeOnePage(authenticationInfoRequest.getAuthentication().getEmployeeID(), tenantCode);
                            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                                OrgEmployee orgEmployee = queryResult.getList().get(0);
                                if (queryResult != null) {
                                    OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
                                    orgEmployeeDomain.setEmployeeState("1");
                                    orgEmployeeDomain.setEmployeeMessage("同步成功");
                                    // The domain is filled from the stored employee after setting
                                    // state and message. This relies on copyAllPropertys not
                                    // overwriting those two fields with the stored values.
                                    BeanUtils.copyAllPropertys(orgEmployeeDomain, orgEmployee);
                                    String userinfo = updateEmployee(orgEmployeeDomain);
                                    logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.userinfo", userinfo);

                                } else {
                                    logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.Result.queryResult" + JsonUtil.buildNormalBinder().toJson(queryResult));
                                }
                            }
                        } catch (Exception e) {
                            // Any failure stops the loop. Employees updated before it keep their
                            // new state.
                            throw new RuntimeException(e);
                        }
                    }
                }
                // A Result that matches neither the success code nor the error code leaves every
                // employee unchanged, and the method still returns null.
                if (ReturnEnums.Autherror.getErrCode().equals(map.get("Result"))) {
                    // ErrorMessageList is turned back into JSON text with String.valueOf and
                    // parsed as ErrorMessage objects. Each one carries the employee id and the
                    // message stored with state "2".
                    Object messageList = ((Map) map).get("ErrorMessageList");
                    List<ErrorMessage> errorMessages = JSON.parseArray(String.valueOf(messageList), ErrorMessage.class);
                    for (ErrorMessage errorMessage : errorMessages) {
                        try {
                            QueryResult<OrgEmployee> queryResult = queryEmployeeOnePage(errorMessage.getEmployeeID(), tenantCode);
                            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                                OrgEmployee orgEmployee = queryResult.getList().get(0);
                                if (orgEmployee != null) {
                                    OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
                                    orgEmployeeDomain.setEmployeeState("2");
                                    orgEmployeeDomain.setEmployeeMessage(errorMessage.getMessage());
                                    BeanUtils.copyAllPropertys(orgEmployeeDomain, orgEmployee);
                                    String userinfo = updateEmployee(orgEmployeeDomain);
                                    logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.error.userinfo", userinfo);

                                } else {
                                    logger.error("DataInDataEmployeeServiceImpl.saveAuthentication.Failed.userByCode" + JsonUtil.buildNormalBinder().toJson(queryResult));
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            // Returns null both when the call succeeds and when it is rejected upstream; only the
            // early checks return a message.
            return null;
        }

    /**
     * 获取携程token,redis缓存
     * @param appkey  appkey
     * @param appSecurity appSecurity
     * @param tenantCode
     * @return
     */
    private synchronized String makeTicketLock(String appkey, String appSecurity, String tenantCode) {

        // 登录过程中，获取ticket
        String ticket = SupDisUtil.get("ticket");
        // The cache key is the fixed string "ticket", without tenantCode or appkey, and it is
        // stored with an expiry argument of 120. Because the method is synchronized, concurrent
        // callers on this instance do not fetch a ticket at the same time.
        if (StringUtils.isBlank(ticket)){
            // 1. 获取ticket值
            ticket = getticket(appkey,appSecurity,tenantCode,"rs");
            SupDisUtil.set("ticket", ticket, 120);
        }

        return ticket;
    }

        /**
         * Builds the single sign-on URL for an employee. It returns null when no SSO token is
         * obtained.
         */
        public String  login(String userinfoCode, String tenantCode) {
        //1.获取单点登录地址和携程token
        String appkey = getDdFlag(tenantCode,"appkey","appkey");
        // Seven settings are read on every call. AccessUserId, AppId, InitPage and CallbackH5 go
        // into the query string, and loginUrl becomes its prefix.
        String appSecurity = getDdFlag(tenantCode,"appsecurity","appsecurity");
        String AppId = getDdFlag(tenantCode,"AppId","AppId");
        String InitPage = getDdFlag(tenantCode,"InitPage","InitPage");
        String loginUrl = getDdFlag(tenantCode,"loginUrl","loginUrl");
        String AccessUserId = getDdFlag(tenantCode,"AccessUserId","AccessUserId");
        String CallbackH5 = getDdFlag(tenantCode,"CallbackH5","CallbackH5");
            logger.error("appkey："+appkey+"AppId"+AppId+"InitPage"+InitPage+"loginUrl:"+loginUrl);
            Map<String,String> params = new HashMap<>();
        // The "sso" type posts to ticketUrl and reads the "Token" field. A reply without that
        // field makes getticket throw rather than return null.
        String token = getticket(appkey,appSecurity,tenantCode,"sso");
        // A blank token returns null, and no URL is built.
        if (StringUtils.isNotBlank(token)) {
            params.put("AppKey",appkey);
            params.put("AppSecurity",appSecurity);
            params.put("Ticket",token);
            params.put("AppId",AppId);
            params.put("InitPage",InitPage);
            params.put("loginUrl",loginUrl);
            params.put("AccessUserId",AccessUserId);
            // EmployeeID is the userinfoCode passed in. It enters both the query string and the
            // signature.
            params.put("EmployeeID",userinfoCode);
            params.put("Callback",CallbackH5);
            return makeLoginParams(params);
        }
        return null;
    }
    /**
     * Signature = MD5(AccessUserId + EmployeeID + "private" + MD5(appSecurity)), all lowercase
     * hex. The query string is Base64 encoded and appended directly to loginUrl, so loginUrl must
     * already end where the data parameter begins.
     */
    public String makeLoginParams(Map<String, String> params) {
        // Every value is taken from the params map. A missing AppSecurity makes getMD5Hash throw,
        // because that method calls getBytes on its argument.
        String AccessUserId =params.get("AccessUserId");
        String EmployeeID =params.get("EmployeeID");
        String Ticket =params.get("Ticket");
        String AppId =params.get("AppId");
        // CorpPayType and OnError are fixed, so callers cannot change them through params.
        String CorpPayType ="private";
        String InitPage =params.get("InitPage");
        String OnError ="ErrorCode";
        String appsecurity =params.get("AppSecurity");
        String Callback= params.get("Callback");
        logger.error("AccessUserId："+AccessUserId+"EmployeeID:"+EmployeeID+"CorpPayType:"+CorpPayType+"InitPage:"+InitPage+"OnError"+OnError+"Callback:"+Callback);

        //=Md5(AccessUserId+EmployeeId+CorpPayType+AppSecurity(MD5))
        String Signature =getMD5Hash(AccessUserId+EmployeeID+CorpPayType+getMD5Hash(appsecurity));

        // 内容
        StringBuffer SsoData = new StringBuffer();
        // The fields are joined in a fixed order without URL-encoding. Signature sits between
        // AppId and CorpPayType, and only Callback has no trailing "&".
        SsoData.append("AccessUserId="+AccessUserId+"&");
        SsoData.append("EmployeeId="+EmployeeID+"&");
        SsoData.append("Token="+Ticket+"&");
        SsoData.append("AppId="+AppId+"&");

        //签名
        SsoData.append("Signature="+Signature+"&");

        //住宿支付放类型
        SsoData.append("CorpPayType="+CorpPayType+"&");

        //登录成功后进入页面
        SsoData.append("InitPage="+InitPage+"&");

        //权限验证失败，返回错误信息  ErrorCode
        SsoData.append("OnError="+OnError+"&");

        //回到H5地址
        SsoData.append("Callback="+Callback);

        // getBytes() uses the platform default charset, so non-ASCII values encode differently on
        // different JVM settings.
        return params.get("loginUrl") + Base64.getEncoder().encodeToString(SsoData.toString().getBytes());
    }


    /**
     * 创建订单
     *
     * @param resStream
     * @return
     */
    @Override
    public String saveXcContract(Map<String,Object> resStream,String tenantCode) {
        // requestId, sign, dateTime and corpId must all be present. A missing one throws
        // NullPointerException on toString before any reply is built.
        logger.error("DataInDataEmployeeServiceImpl.saveXcContract.parStr:"+JsonUtil.buildNormalBinder().toJson(resStream)+"-tenantCode:"+tenantCode);
        //接收参数
        String requestId = resStream.get("requestId").toString();
        String sign = resStream.get("sign").toString();
        String dateTime =resStream.get("dateTime").toString();
        String corpId= resStream.get("corpId").toString();

        //支付页面url
        String payUrl = getDdFlag(tenantCode,"payUrl","payUrl");

        // reqData is serialized and read back as PayOrderRequestData, so the incoming map is bound
        // to that class by field name.
        String toJson = JsonUtil.buildNormalBinder().toJson(resStream.get("reqData"));
        PayOrderRequestData payOrderRequestData = JsonUtil.buildNormalBinder().getJsonToObject(toJson, PayOrderRequestData.class);
        payOrderRequestData.getPayType();
        logger.error("DataInDataEmployeeServiceImpl.saveXcContract.payOrderRequestData:"+JsonUtil.buildNormalBinder().toJson(payOrderRequestData));
        String orderUserId = payOrderRequestData.getOrderUserId();
        // appSecret is the getSign secret. saveXcRefund and PayOrderStateCallback use the same
        // setting.
        String appSecret =getDdFlag(tenantCode,"appSecret","appSecret");

        // 1.返回参数
        ContractResponseVo contractResponseVo = new ContractResponseVo();
        PayOrderResponseData payOrderResponseData = new PayOrderResponseData();
        // The reply starts as a failure with code 1. Only the duplicate-order branches and a
        // successful save switch it to success, so every other early return reports failure.
        ResponseStatus responseStatus = new ResponseStatus(false, "error", 1);
        contractResponseVo.setData(payOrderResponseData);
        contractResponseVo.setStatus(responseStatus);

        // 2.请求校验签名是否正确
        ContractVo contractVo = new ContractVo();
        // The signed object is rebuilt from the received top-level values rather than taken from
        // the map. Only fields that ContractVo serializes take part in the signature.
        contractVo.setRequestId(requestId);
        contractVo.setDateTime(dateTime);
        contractVo.setReqData(payOrderRequestData);
        contractVo.setCorpId(corpId);
        // The signature is computed on contractVo before makeOrderState rewrites payType into a
        // display label. Reordering these steps would sign the label instead of "BOOK"/"REBOOK".
        String signs = getSign(contractVo, appSecret);
        // A mismatch returns the failure reply before the redirect URL is decoded or any user
        // lookup runs.
        if (!signMatches(sign, signs)) {
            responseStatus.setMessage("签名校验失败！");
            return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
        }
        // The redirect URL arrives with "&" encoded as %26, which is decoded before it is stored
        // in contractRemark.
        payOrderRequestData.setRedirectUrl(payOrderRequestData.getRedirectUrl().replace("%26","&"));
            //判断人员是否存在
            UmUserReDomainBean userByCode = getUserByCode(orderUserId,tenantCode);

            // The order user must exist. This check uses orderUserId, while the rest of the method
            // works with that user's userPcode.
            if(userByCode==null){
                responseStatus.setMessage("用户不存在!");
                return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
            }
        // userPcode links the order user to the user-info and employee records looked up below.
        String userinfoCode = userByCode.getUserPcode();
        PayOrderRequestData order = contractVo.getReqData();
        BigDecimal orderPayAmount = order.getPayAmount();
        // 如果非改签 查询订单是否已经保存相同的
        if (!"REBOOK".equals(order.getPayType())){
            // A contract already saved with the same pay number makes the call idempotent. Its
            // bill code is returned in the pay URL, and no new contract is created.
            QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("goodsPmbillno,tenantCode,fuzzy", new Object[]{order.getPayNo(), tenantCode,false}));//提单号
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
                payOrderResponseData.setPayUrl(payUrl+ocContractReDomain.getContractBillcode());
                responseStatus.setErrorCode(0);
                responseStatus.setSuccess(true);
                responseStatus.setMessage("success");
                return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
            }
        }
        // A rebook runs the same pay-number lookup as the branch above. For every payType, an
        // existing contract with this payNo is returned instead of a second one being saved.
        if ("REBOOK".equals(order.getPayType())) {
            // 改签 查询原订单
            QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("goodsPmbillno,tenantCode,fuzzy", new Object[]{order.getPayNo(), tenantCode,false}));//提单号
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
                payOrderResponseData.setPayUrl(payUrl+ocContractReDomain.getContractBillcode());
                responseStatus.setErrorCode(0);
                responseStatus.setSuccess(true);
                responseStatus.setMessage("success");
                return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
            }
        }

        UmUserinfoReDomain userinfoByCode =null;
        OrgEmployee employee = null;
        // A blank userinfoCode skips the employee lookup, leaving employee null.
        if (StringUtils.isNotBlank(userinfoCode)) {
             // getUserinfoByCode may give null, and the fallback below covers that case. A missing
             // employee record, by contrast, ends the method with the failure reply and saves
             // nothing.
             userinfoByCode = getUserinfoByCode(userinfoCode,tenantCode);
            QueryResult<OrgEmployee> queryEmployeePage = queryEmployeePage(userinfoCode, tenantCode);
            if(null==queryEmployeePage||ListUtil.isEmpty(queryEmployeePage.getList())){
                logger.error("DataInDataEmployeeServiceImpl.queryEmployeePage is null"+"，tradeno："+userinfoCode);
                return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
            }
            employee = queryEmployeePage.getList().get(0);
        }

        if(null==userinfoByCode){
            // This fallback searches user info by userinfoCode, which is null when the user had no
            // userPcode. If no record is found, the failure reply is returned.
            QueryResult<UmUserinfoReDomain> qlist=queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{userinfoCode, tenantCode}));
            if(null==qlist||ListUtil.isEmpty(qlist.getList())){
                logger.error("DataInDataEmployeeServiceImpl.userinfoByCode is null"+JsonUtil.buildNormalBinder().toJson(contractVo));
                return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
            }
            userinfoByCode = qlist.getList().get(0);
        }
        // memberCode comes from the cached tenant map "tmtenant-user-code" and fills both the
        // member and the channel-member code.
        String memberCode =SupDisUtil.getMap("tmtenant-user-code",tenantCode);
        // Everything up to saveOrder runs inside one catch. Any exception, including a null
        // payType or orderType reaching makeOrderState, leaves the failure reply.
        try {
            //保存订单
            OcContractDomain ocContractDomain = new OcContractDomain();
            // Without an employee record, the company and channel fields stay empty.
            if (employee!=null){
                // 部门暂时保存到渠道上
                ocContractDomain.setCompanyCode(employee.getCompanyCode()); // 部门code
                ocContractDomain.setCompanyShortname(employee.getCompanyShortname());// 部门名称
                ocContractDomain.setChannelName(employee.getCompanyShortname());// 部门名称
            }
            //处理服务费，增加金额
            orderPayAmount =getOrderPayAmount(tenantCode,orderPayAmount,ocContractDomain);
            // When getOrderPayAmount returns the amount with the fee, it has already set the
            // cashback, contractDelcode and the service-fee line on the domain.
            logger.error("DataInDataEmployeeServiceImpl.orderPayAmount："+JSON.toJSONString(ocContractDomain));

            // goodsPmbillno is the key that the duplicate check, PayOrderStateCallback and
            // saveXcRefund all search on.
            ocContractDomain.setGoodsPmbillno(order.getPayNo());//订单号
            ocContractDomain.setContractRemark(order.getRedirectUrl());//跳转链接
            // areaName holds the upstream orderType (1 = flight). PayOrderStateCallback reads it
            // to decide whether the order becomes state 5.
            ocContractDomain.setAreaName(String.valueOf(payOrderRequestData.getOrderType()));// 用于支付状态
            // The raw pay type (BOOK/REBOOK) is saved here, before getOcContractGoodsDomains
            // replaces it on the request with a display label.
            ocContractDomain.setContractObillcode(payOrderRequestData.getPayType()); // 支付场景
            ocContractDomain.setTenantCode(tenantCode);

                    // userCode holds the raw orderUserId. PayOrderState later sends it upstream as
                    // the EID.
                    ocContractDomain.setUserCode(orderUserId);
                    ocContractDomain.setUserName(userinfoByCode.getUserinfoPhone()); //联系电话
                    ocContractDomain.setMemberBcode(userinfoByCode.getUserinfoCode());  //企业code
                    ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());//企业名称
                    if (employee != null) {
                        ocContractDomain.setEmployeeName(employee.getEmployeeName());//员工姓名
                        ocContractDomain.setEmployeeCode(employee.getEmployeeCode());//员工编码
                    }
                    ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());//企业名称


            ocContractDomain.setMemberCode(memberCode);
            ocContractDomain.setMemberName("福利平台");//福利平台
            ocContractDomain.setMemberCcode(memberCode);
            ocContractDomain.setMemberCname("福利平台");//平台名称


            // Type "48" is the contract type that the refund queries and the flight-refund status
            // queries filter on.
            ocContractDomain.setContractType("48");
            // contractNbillcode holds the upstream order id as text. makePayParam converts it back
            // with Long.valueOf, and PayOrderState matches incoming pushes on it.
            ocContractDomain.setContractNbillcode(String.valueOf(order.getOrderId()));//携程原始订单号
            // contractInmoney = amount including fee - cashback. With 206.00 and cashback 6.00 it
            // is 200.00.
            if (ocContractDomain.getCashback()!=null){
                ocContractDomain.setContractInmoney(orderPayAmount.subtract(ocContractDomain.getCashback()));//订单实付(携程支付，服务费补贴流程中用于显示数据)一般与订单原金额一致
                 }else {
                ocContractDomain.setContractInmoney(orderPayAmount);
            }
            // contractMoney and dataBmoney include the fee. dataBmoney is the total that refunds
            // must reach before saveXcRefund sets state -1, for example 206.00 for a 200 order
            // with a 6.00 fee.
            ocContractDomain.setContractMoney(orderPayAmount);//订单原金额
            ocContractDomain.setDataBmoney(orderPayAmount);//交易金额(用于结算)
            // No numeric state is set here, only the unpaid text.
            ocContractDomain.setDataStatestr("未支付");
            // 创建订单包裹
            List<OcPackageDomain> packageList = new ArrayList<>();
            // One package holds the single goods line built below.
            OcPackageDomain ocPackageDomain = new OcPackageDomain();

            // 创建商品数据
            List<OcContractGoodsDomain> contractGoodsList = getOcContractGoodsDomains(tenantCode, contractVo,userinfoByCode,orderPayAmount);


            ocPackageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(ocPackageDomain);
            ocContractDomain.setPackageList(packageList);
            // saveOrder posts the domain to the order center and returns the contract code. A
            // blank code leaves the failure reply in place.
            String ocContractCode=saveOrder(ocContractDomain);

            if (StringUtils.isNotBlank(ocContractCode)){
                payOrderResponseData.setPayUrl(payUrl+ocContractCode);
                responseStatus.setErrorCode(0);
                responseStatus.setSuccess(true);
                responseStatus.setMessage("success");
            }
        }catch (Exception e){
            // The exception is logged and swallowed. The method still returns JSON, with status
            // false and code 1.
            logger.error("DataInDataEmployeeServiceImpl.saveDangaoContract.Exception"+JsonUtil.buildNormalBinder().toJson(e));
        }
        return JsonUtil.buildNonNullBinder().toJson(contractResponseVo);
    }

    /**
     * 返回携程服务费
     * @param tenantCode
     * @param orderPayAmount 订单支付金额
     * @param ocContractDomain 订单DoMaim
     * @return
     */
    private BigDecimal getOrderPayAmount(String tenantCode, BigDecimal orderPayAmount,OcContractDomain ocContractDomain) {
        //处理服务费，增加服务费查询以及相应的选择
        String serviceFee = getDdFlag(tenantCode,"serviceFee","xiecheng");
        // The setting is JSON for ServiceFeeXc. D switches the fee on, C chooses a fixed fee ("1")
        // or a percentage ("0"), N is the amount or percent, and X is stored as the fee line's
        // value.
        if(StringUtils.isNotBlank(serviceFee)){
            // If the config is blank, unparsable to a fee, or has D other than "1", the amount
            // returns unchanged and no cashback is set.
            ServiceFeeXc fee = JSON.parseObject(serviceFee,ServiceFeeXc.class);
            logger.error("DataInDataEmployeeServiceImplsaveXcContract.serviceFeeXc", JSON.toJSONString(fee));
            if (fee!=null){
                if ("1".equals(fee.getD())){
                    List<OcContractproDomain> ocContractproDomainList = new ArrayList<>();
                    OcContractproDomain ocContractproDomain = new OcContractproDomain();
                    ocContractproDomain.setContractproRefrice1(orderPayAmount.toPlainString());//存放不含手续费的商品及价格，服务费差异等差异化详情。
                    if ("1".equals(fee.getC())){
                        // Fixed fee: 200 + N=5 gives 205.00.
                        orderPayAmount =orderPayAmount.add(fee.getN()).setScale(2, BigDecimal.ROUND_HALF_UP) ;
                        // contractproRefrice stores the fee itself as plain text, for example "5"
                        // when N=5. It is later parsed back into the cashback.
                        ocContractproDomain.setContractproRefrice(fee.getN().toPlainString());
                    }
                    if ("0".equals(fee.getC())){
                        // The percent is divided by 100 without rounding. N=3 gives 0.03, so 200
                        // becomes 206.00; N=2.5 gives 0.025, so 200 becomes 205.00.
                        BigDecimal divide = fee.getN().divide(new BigDecimal(100));
                        BigDecimal feenum = orderPayAmount.multiply(divide).setScale(2, BigDecimal.ROUND_HALF_UP);
                         orderPayAmount = orderPayAmount.add(feenum);
                        ocContractproDomain.setContractproRefrice(feenum.toPlainString());
                    }
                    ocContractproDomain.setTenantCode(tenantCode);
                    ocContractproDomain.setContractproKey("serviceFee");
                    ocContractproDomain.setContractproName("服务费");
                    ocContractproDomain.setContractproValue(fee.getX());
                    // contractproType is C parsed as an integer, so C must be numeric text.
                    ocContractproDomain.setContractproType(Integer.valueOf(fee.getC()));
                    ocContractproDomain.setContractproNum(fee.getN());
                    ocContractproDomainList.add(ocContractproDomain);
                    ocContractDomain.setOcContractproDomainList(ocContractproDomainList);
                    // The fee is stored as cashback. saveXcContract subtracts it again from
                    // contractInmoney, so contractInmoney stays at the amount the upstream charged
                    // (206 - 6 = 200). contractMoney and dataBmoney carry the amount including the
                    // fee.
                    ocContractDomain.setCashback(new BigDecimal(ocContractproDomain.getContractproRefrice()));
                    // contractDelcode keeps the fee type (C) so later steps can tell a fixed fee
                    // from a percentage.
                    ocContractDomain.setContractDelcode(fee.getC());

                }
            }
        }

        logger.error("DataInDataEmployeeServiceImplsaveXcContract.getOrderPayAmount.orderPayAmount",orderPayAmount);
        return orderPayAmount;
    }

    @Override
    public String saveXcRefund(Map<String, Object> resStream,String tenantCode) {
        // The reply object starts as success with code 0. Any failure below switches it to false
        // with code 1 and returns at once.
        logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.resStream:"+JsonUtil.buildNormalBinder().toJson(resStream)+"-tenantCode:"+tenantCode);
        // 1.返回对象
        ResponseStatus responseStatus=new ResponseStatus(true,"success",0);
        // 2.返回参数
        RefundContractResponseVo refundContractResponseVo = new RefundContractResponseVo();
        // 3.接收参数
        logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.reqData:{}",JsonUtil.buildNormalBinder().toJson(resStream.get("reqData")));
        logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.reqData2:{}",resStream.get("reqData").toString());

        // reqData is re-read into RefundRequest. Its orderRefundDataList drives the loop below.
        RefundRequest refundRequest=JSON.parseObject(JsonUtil.buildNormalBinder().toJson(resStream.get("reqData")),RefundRequest.class);

        logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.refundRequest:{}",JsonUtil.buildNormalBinder().toJson(refundRequest));

        String appSecret = getDdFlag(tenantCode,"appSecret","appSecret");

        // sign, corpId, dateTime and requestId are required. A missing one throws
        // NullPointerException.
        String sign = resStream.get("sign").toString();
        String corpId = resStream.get("corpId").toString();
        String dateTime =resStream.get("dateTime").toString();
        String requestId = resStream.get("requestId").toString();
        // refundContractResponseVo is only the object that gets signed. It is never returned; the
        // reply is responseStatus alone.
        refundContractResponseVo.setRequestId(requestId);
        refundContractResponseVo.setCorpId(corpId);
        refundContractResponseVo.setDateTime(dateTime);
        refundContractResponseVo.setReqData(refundRequest);
        // 4.   验签
        String requestSign = getSign(refundContractResponseVo, appSecret);
        if (!signMatches(sign, requestSign)) {
            responseStatus.setSuccess(false);
            responseStatus.setErrorCode(1);
            responseStatus.setMessage("签名检验失败");
            logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.sign",JsonUtil.buildNormalBinder().toJson(responseStatus));
            // On a signature failure the reply is serialized with the normal binder, so null
            // fields appear as well.
            return JsonUtil.buildNormalBinder().toJson(responseStatus);
        }

        // Entries are processed and saved one at a time. If a later entry fails its lookup or
        // limit check, the method returns an error, but refunds already sent for earlier entries
        // remain.
        for (OrderRefundData orderRefundData : refundRequest.getOrderRefundDataList()) {

            // Both variables start from the requested amount. refundAmount may then gain a
            // cashback share, while oldrefundAmount keeps the raw value for the flight close
            // check.
            BigDecimal refundAmount = orderRefundData.getRefundAmount();
            BigDecimal oldrefundAmount = orderRefundData.getRefundAmount();
            BigDecimal orderMoney =null;
            BigDecimal refundMoney =new BigDecimal("0");
            BigDecimal orderBmoneyMoney =null;
            BigDecimal cashbackMoney =new BigDecimal("0");
            BigDecimal refundSumMoney =new BigDecimal("0");

            QueryResult<OcContractReDomain> reDomainQueryResult=null;
            Map<String, Object> orderMap = new HashMap<>();
            orderMap.put("tenantCode", tenantCode);
            // The contract is matched by pay number with the same DATA_STATE criteria "2,3,4,5"
            // used in PayOrderState. A contract excluded by those criteria leads to the not-found
            // reply.
            orderMap.put("goodsPmbillno", String.valueOf(orderRefundData.getRefPayNo()));
            orderMap.put("contractType", "48");
            orderMap.put("colName0", "DATA_STATE");
            orderMap.put("colValue0", "2,3,4,5");
            orderMap.put("childFlag", true);
            orderMap.put("fuzzy",false);
            logger.error("DataInDataEmployeeServiceImpl.saveRefund.param.map",JsonUtil.buildNormalBinder().toJson(orderMap));
            //6.  获取带退票订单信息 通过orderRefundData.getRefPayNo()获取
            QueryResult<OcContractReDomain> queryResult = queryOrderPage(orderMap);
            if (queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())){
                OcContractReDomain ocContractReDomain = queryResult.getList().get(0);
                // orderMoney is contractInmoney, the amount the upstream charged. orderBmoneyMoney
                // is dataBmoney, which also includes the fee. With a 6.00 fee these are 200 and
                // 206.
                orderMoney= ocContractReDomain.getContractInmoney();      //拿到订单金额
                orderBmoneyMoney=ocContractReDomain.getDataBmoney();
                // A null requested amount means the whole order, so both amounts become
                // contractInmoney.
                if (refundAmount == null) {
                    refundAmount = orderMoney;
                    oldrefundAmount = orderMoney;
                }
                //7.查询是否已经退款
                // 如果 是全退，取当前订单的交易金额 否则 用传进来的退款金额
                List<OcRefundDomain> refundDomainList=queryRefundOcodePage(orderRefundData.getRefPayNo(),tenantCode);
                // Flight refunds (orderType 1) add a proportional share of the cashback. The ratio
                // keeps eight decimals. Example: orderMoney 200, refund 100, cashback 6 gives 0.5
                // × 6 = 3.00, so 103.00 is refunded.
                if (orderRefundData.getOrderType().intValue()==1&&ocContractReDomain.getCashback()!=null){
                    // orderType is unboxed by intValue, so a null orderType throws. orderMoney
                    // must be non-zero, or divide throws ArithmeticException. A null cashback
                    // means no share is added.
                    BigDecimal divide = refundAmount.divide(orderMoney, 8, BigDecimal.ROUND_HALF_UP).multiply(ocContractReDomain.getCashback()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    refundAmount =refundAmount.add(divide);
                    cashbackMoney=cashbackMoney.add(divide);
                    logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.refundAmount",refundAmount);
                    logger.error("DataInDataEmployeeServiceImpl.saveXcRefund.cashbackMoney",cashbackMoney);
                }
                if(orderRefundData.getOrderType().intValue()==2){
                    //如果是全额退款，就将退款金额改为实际订单金额
                    //部分退款的化根据退款总额与订单总额的比例，算出补贴的费用
                    if(refundAmount.compareTo(orderMoney)==0){
                        // For a full hotel refund, a refund of 200 equals orderMoney 200, so the
                        // refund becomes dataBmoney 206 and cashbackMoney takes the whole 6.00.
                        refundAmount=ocContractReDomain.getDataBmoney();
                        if (ocContractReDomain.getCashback()!=null){
                            cashbackMoney=cashbackMoney.add(ocContractReDomain.getCashback());
                        }
                    }else if (ocContractReDomain.getCashback()!=null){

                        // Partial hotel refunds keep the ratio to eight decimals, as flight
                        // refunds do. With refund 50 and orderMoney 300, 0.1666… × 6 = 1.00.
                        BigDecimal divide = refundAmount.divide(orderMoney,8,BigDecimal.ROUND_HALF_UP).multiply(ocContractReDomain.getCashback()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        // For a partial hotel refund of 100 out of 200 with cashback 6, the share
                        // is 3.00, so 103.00 is refunded.
                        cashbackMoney=cashbackMoney.add(divide);
                        refundAmount =refundAmount.add(divide);
                        //查看对应订单的退票记录没有超过
                        for (OcRefundDomain ocRefundDomain : refundDomainList) {
                            // refundDomainList was fetched before this refund was saved, so it
                            // holds only earlier refunds.
                            refundSumMoney = refundSumMoney.add(ocRefundDomain.getRefundMoney());
                        }
                        refundSumMoney = refundSumMoney.add(refundAmount);
                        //比较退款总额是否大于订单总额
                        if (refundSumMoney.compareTo(orderBmoneyMoney)==1){
                            // A compareTo result of 1 means strictly greater, so a total exactly
                            // equal to dataBmoney passes. Earlier 103 plus this 103 equals 206 and
                            // passes; 104 would fail. This limit applies only to partial hotel
                            // refunds on contracts with cashback.
                            responseStatus.setSuccess(false);
                            responseStatus.setErrorCode(1);
                            responseStatus.setMessage("退款总金额超过订单总金额");
                            return JsonUtil.buildNormalBinder().toJson(responseStatus);

                        }
                    }


                    }
                    // 8.创建退票信息
                    OcRefundDomain ocRefundDomain = new OcRefundDomain();

                try {
                    // Every non-null property of the contract is copied onto the refund first, so
                    // the setters below overwrite the copied fields they share.
                    BeanUtils.copyAllPropertysNotNull(ocRefundDomain,ocContractReDomain);
                } catch (Exception e) {
                    // A copy failure is only printed. The refund continues with whatever fields
                    // were copied.
                    e.printStackTrace();
                }
                    // 退款类型
                    ocRefundDomain.setRefundType("XCB01");
               // 管理员或客户
                    ocRefundDomain.setRefundUsertype("0");
                    // cashbackMoney is the share computed above, or zero when no share applied.
                    ocRefundDomain.setCashback(cashbackMoney);
                // 退票交易流水号
                    ocRefundDomain.setRefundNcode(orderRefundData.getTransactionId());
                // 订单提单号
                    ocRefundDomain.setRefundOcode(orderRefundData.getRefPayNo());
                // 订单状态
                    ocRefundDomain.setContractState(ocContractReDomain.getDataState());
                // 退定金还是退全款，看请求orderRefundData.getRefundAmount();退款金额，如果是null整单退票。
                if( orderRefundData.getRefundAmount()==null){
                    // A whole-order refund uses dataBmoney, which includes the fee. For a flight
                    // whole refund this equals orderMoney plus the full cashback, for example 206.
                    ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
                } else {
                    ocRefundDomain.setRefundMoney(refundAmount);
                }



                //保存商品信息
                List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
                // The contract must carry a non-null goods list. Each contract goods line becomes
                // one refund goods line.
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                    OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain,ocContractGoodsDomain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each goods line records the raw requested amount, which is null for a
                    // whole-order refund and excludes any cashback share.
                    ocRefundGoodsDomain.setRefundGoodsAmt(orderRefundData.getRefundAmount());
                    // refundGoodsNum takes goodsCamount, and goodsCamount takes goodsNum, which
                    // saveXcContract saved as zero.
                    ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    ocRefundGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsNum());

                    ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
                }
                //9.保存退票

                ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
                logger.error("DataInDataEmployeeServiceImpl.saveRefund.ocRefundDomain", JSON.toJSONString(ocRefundDomain));

                    // 保存退款订单
                    String refundCode = sendSaveRefund(ocRefundDomain);
                    logger.error("DataInDataEmployeeServiceImpl.saveRefund.refundCode"+refundCode);
                    // Flights are closed either when the raw refund equals the paid amount or when
                    // the stored refunds add up to dataBmoney.
                    if (orderRefundData.getOrderType().intValue()==1){
                        // oldrefundAmount is the refund before the cashback was added, so only a
                        // refund equal to the paid amount closes the order at this point.
                        if (oldrefundAmount.compareTo(orderMoney)==0){
                            ocContractReDomain.setDataState(-1);
                            updateContractReById(ocContractReDomain);
                        }
                        // Refunds are read again after sendSaveRefund so the sum can include the
                        // one just sent. For example, two refunds of 103 against a dataBmoney of
                        // 206 set the contract to -1.
                        List<OcRefundDomain> refundOrder = queryRefundOcodePage(orderRefundData.getRefPayNo(), tenantCode);
                            refundMoney = new BigDecimal("0");
                        if (ListUtil.isNotEmpty(refundOrder)){
                            for (OcRefundDomain refundDomain : refundOrder) {
                                refundMoney = refundMoney.add(refundDomain.getRefundMoney());
                            }
                        }
                        logger.error("DataInDataEmployeeServiceImpl.saveRefund.refundMoney：",refundMoney);
                        logger.error("DataInDataEmployeeServiceImpl.saveRefund.orderMoney："+ocContractReDomain.getContractInmoney());
                        // compareTo ignores scale, so a stored 206.00 matches a refund sum of
                        // 206.0 and the order is set to -1.
                        if (ocContractReDomain.getDataBmoney().compareTo(refundMoney) == 0) {
                            ocContractReDomain.setDataState(-1);
                            updateContractReById(ocContractReDomain);
                        }

                        }
                    // Hotel orders close only when the refund total reaches dataBmoney. There is
                    // no raw-amount check as there is for flights.
                    if (orderRefundData.getOrderType().intValue()==2){
                        List<OcRefundDomain> refundOrder = queryRefundOcodePage(orderRefundData.getRefPayNo(), tenantCode);
                        refundMoney = new BigDecimal("0");
                        if (ListUtil.isNotEmpty(refundOrder)) {
                            for (OcRefundDomain refundDomain : refundOrder) {
                                refundMoney = refundMoney.add(refundDomain.getRefundMoney());
                            }
                        }
                        if (ocContractReDomain.getDataBmoney().compareTo(refundMoney) == 0) {
                            ocContractReDomain.setDataState(-1);
                            updateContractReById(ocContractReDomain);
                        }
                    }

            }else {
                // The not-found reply uses the non-null binder, while the limit reply and the
                // final reply use the normal binder.
                responseStatus.setSuccess(false);
                responseStatus.setMessage("退款订单不存在");
                responseStatus.setErrorCode(1);
                return JsonUtil.buildNonNullBinder().toJson(responseStatus);
            }
        }

        return JsonUtil.buildNormalBinder().toJson(responseStatus);
    }

    /**
     * Sums earlier refunds for hotel orders. Its result is always null, and the list parameter is
     * reassigned locally, so the caller's list never changes.
     */
    private synchronized String getOcRefundDomains(List<OcRefundDomain> refundDomainList, String tenantCode, OrderRefundData orderRefundData, OcContractReDomain ocContractReDomain) {
        BigDecimal sumMoney=new BigDecimal("0");
        // orderType 1 looks up refunds by pay number. Types 2 and above look them up by upstream
        // order id through queryRefundPage.
        if (orderRefundData.getOrderType().intValue()==1){
            refundDomainList=queryRefundOcodePage(orderRefundData.getRefPayNo(),tenantCode);
        }else if(orderRefundData.getOrderType().intValue()==2) {
            refundDomainList =queryRefundPage(String.valueOf(orderRefundData.getOrderId()),tenantCode);
            if(ListUtil.isNotEmpty(refundDomainList)){
                //判断是否已全额
                for (OcRefundDomain ocRefundDomain : refundDomainList) {
                    sumMoney = sumMoney.add(ocRefundDomain.getRefundMoney());
                }
                // BigDecimal is immutable; the result of add is discarded here, so sumMoney keeps
                // only the earlier refunds.
                sumMoney.add(orderRefundData.getRefundAmount());
                if(sumMoney.compareTo(ocContractReDomain.getDataBmoney())==-1||sumMoney.compareTo(ocContractReDomain.getDataBmoney())==0){
                    return null;
                }
            }
        }
        else{
            refundDomainList=queryRefundPage(String.valueOf(orderRefundData.getOrderId()),tenantCode);
        }
        return null;
    }

    @Override
    public String PayOrderStateCallback(OcContractDomain ocContractDomain) {
        logger.error("DataInDataEmployeeServiceImpl.PayOrderStateCallback:{}", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // tenantCode comes from the contract passed in, so the domain must carry it along with
        // goodsPmbillno and contractNbillcode.
        String tenantCode = ocContractDomain.getTenantCode();
        String appkey = getDdFlag(tenantCode,"appkey","appkey");
        String appSecret =getDdFlag(tenantCode,"appSecret","appSecret");
        String PayNotifyUrl =getDdFlag(tenantCode,"PayNotifyUrl","PayNotifyUrl");
        String appSecurity = getDdFlag(tenantCode,"appsecurity","appsecurity");
        // getticket throws on HTTP failure, and that exception escapes this method because the
        // call is made before the try.
        String getticket = getticket(appkey,appSecurity,tenantCode,"rs");
        // The contract lookup by pay number runs before the ticket check. Its result is used only
        // after upstream accepts the notification.
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(getQueryMapParam("goodsPmbillno,tenantCode,fuzzy", new Object[]{ocContractDomain.getGoodsPmbillno(), tenantCode,false}));//提单号
        if (StringUtils.isBlank(getticket)){
            logger.error("DataInDataEmployeeServiceImplgetticket.ticket","getticket is null");
            return "fail"; // 等待重发
        }

        // makePayParam throws NumberFormatException when contractNbillcode is not numeric, and
        // this also happens outside the try.
        PayNotifyRequestType payNotifyRequestType= makePayParam(ocContractDomain);

        // 加签
        String sign = getSign(payNotifyRequestType, appSecret);
        // The sign is computed before auth is attached, so auth never enters the signed body.
        // getSign drops the still-null sign field as well.
        payNotifyRequestType.setSign(sign);
        payNotifyRequestType.setAuth(new PayNotifyRequestAuth(appkey,getticket));
        logger.error("DataInDataEmployeeServiceImplPayOrderStateCallback.payNotifyRequestType",JsonUtil.buildNormalBinder().toJson(payNotifyRequestType));

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        try{
            // The notification is posted to the PayNotifyUrl setting with the normal binder.
            // Unlike the search in PayOrderState, the reply is decoded explicitly as UTF-8.
            HttpResponse httpResponse = HttpUtils.doPost(PayNotifyUrl, headers, JsonUtil.buildNormalBinder().toJson(payNotifyRequestType));
            String result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            logger.error("DataInDataEmployeeServiceImplPayOrderStateCallback.result",result);
            Map map = JSON.parseObject(result, Map.class);
            // The reply must contain a status object with a success flag. A missing key throws
            // inside the try and becomes "fail".
            Map statusMap=JSON.parseObject(map.get("status").toString(),Map.class);
            if (!Boolean.valueOf(statusMap.get("success").toString())) {
                return "fail"; // 等待重发
            }
            OcContractReDomain ocContractReDomain =null;
            // contractDepositdate records when upstream accepted the payment notice.
            if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                ocContractReDomain = queryResult.getList().get(0);
                ocContractReDomain.setContractDepositdate(new Date());
                updateContractReById(ocContractReDomain);
            }
            //支付状态
            if ("1".equals(ocContractReDomain.getAreaName())){
                // Only contracts whose areaName is "1" move to state 5 here. Other order types
                // keep their current state.
                ocContractReDomain.setDataState(5);
                updateContractReById(ocContractReDomain);
            }

        } catch (Exception e) {
            // Every exception inside the try, whether from the HTTP call, parsing or saving, gives
            // "fail", the same result as an upstream rejection.
            return "fail"; // 等待重发
        }
        return "success";


    }

    private PayNotifyRequestType makePayParam(OcContractDomain ocContractDomain) {
        // payStatus is always 3. A random requestId and the current time are set on each call, so
        // each notification gets a new signature.
        PayNotifyRequestType payNotifyRequestType = new PayNotifyRequestType();
        PayNotifyRequestData requestData = new PayNotifyRequestData();
        //请求id和当前时间
        payNotifyRequestType.setRequestId(getUUID());
        // The timestamp is epoch milliseconds as text.
        payNotifyRequestType.setDateTime(String.valueOf(new Date().getTime()));
        //订单号
        requestData.setOrderId(Long.valueOf(ocContractDomain.getContractNbillcode()));
        //交易流水号
        requestData.setTransactionId(ocContractDomain.getGoodsPmbillno());
        //支付状态
        requestData.setPayStatus(3);

        payNotifyRequestType.setReqData(requestData);
        return payNotifyRequestType;
    }
    /**
     * A random UUID string is used as the requestId.
     */
    public synchronized String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns "success" for every input without reading it.
     */
    public String PayCallback(PayNotifyRequestType payNotifyRequestType) {
        //返回success fail  失败重新发送
        return "success";
    }

    private List<OcContractGoodsDomain> getOcContractGoodsDomains(String tenantCode, ContractVo contractVo,UmUserinfoReDomain userinfoByCode,BigDecimal orderPayAmount) {
        PayOrderRequestData payOrderRequestData = contractVo.getReqData();
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setGoodsType("48");
        // NPrice keeps the upstream payAmount, and AsPrice the amount with the fee, for example
        // 200 and 206.
        ocContractGoodsDomain.setPricesetNprice(payOrderRequestData.getPayAmount());
        ocContractGoodsDomain.setPricesetAsprice(orderPayAmount);
        ocContractGoodsDomain.setContractGoodsGtype("2");
        //订单外部编号， 携程此处取值 该订单提单号对应相关订单的提单号  非订单提单号
        ocContractGoodsDomain.setGoodsCode(payOrderRequestData.getPayNo());
        // This runs after the contract has already stored the raw payType and after the signature
        // check.
        makeOrderState(ocContractGoodsDomain, payOrderRequestData);
        ocContractGoodsDomain.setSkuName("");
        ocContractGoodsDomain.setDataPic("");
        ocContractGoodsDomain.setDataPicpath("");
        // goodsNum is saved as zero. saveXcRefund copies it into goodsCamount of the refund goods.
        ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        ocContractGoodsDomain.setTenantCode(tenantCode);
        // The contract's member codes come from the tenant map, but this goods line uses
        // orderUserId for memberCode and memberCcode.
        ocContractGoodsDomain.setMemberCode(payOrderRequestData.getOrderUserId());
        ocContractGoodsDomain.setMemberName("福利平台");//福利平台
        ocContractGoodsDomain.setMemberCcode(payOrderRequestData.getOrderUserId());
        ocContractGoodsDomain.setMemberCname("福利平台");//平台名称
        // userinfoByCode must be non-null. saveXcContract ensures this before calling.
        ocContractGoodsDomain.setMemberBcode(userinfoByCode.getUserinfoCode());//企业code
        ocContractGoodsDomain.setMemberBname(userinfoByCode.getUserinfoCompname()); //企业名称
        contractGoodsList.add(ocContractGoodsDomain);
        return contractGoodsList;
    }

    /**
     * Rewrites payType on the request into a display label and builds the goods name from it, for
     * example orderType 2 with BOOK gives "酒店预订". The request object is changed in place, so
     * anything reading payType afterwards sees the label.
     */
    private void makeOrderState(OcContractGoodsDomain ocContractGoodsDomain, PayOrderRequestData payOrderRequestData) {
        String payType = payOrderRequestData.getPayType();
        // A null payType throws NullPointerException in the string switch.
        switch (payType) {
            case "BOOK":
                payOrderRequestData.setPayType("预订");
                break;
            case "REBOOK":
                payOrderRequestData.setPayType("改签");
                break;
            default:
                // The default label keeps the original payType, so an unrecognised value stays
                // visible in the goods name.
                payOrderRequestData.setPayType("未知支付场景："+payOrderRequestData.getPayType());
                break;
        }
        // orderType is unboxed by the switch, so a null orderType throws.
        switch (payOrderRequestData.getOrderType()) {
            // orderType values 1 to 9 choose the goods-name prefix, which is joined with the label
            // from the first switch. Any other value gets the unknown-type prefix.
            case 1:
                // 机票
                ocContractGoodsDomain.setGoodsName("机票" + payOrderRequestData.getPayType());
                break;
            case 2:
                // 酒店
                ocContractGoodsDomain.setGoodsName("酒店" + payOrderRequestData.getPayType());
                break;
            case 3:
                // 打车
                ocContractGoodsDomain.setGoodsName("打车" + payOrderRequestData.getPayType());
                break;
            case 4:
                // 接送机
                ocContractGoodsDomain.setGoodsName("接送机" + payOrderRequestData.getPayType());
                break;
            case 5:
                // 包车
                ocContractGoodsDomain.setGoodsName("包车" + payOrderRequestData.getPayType());
                break;
            case 6:
                // 租车
                ocContractGoodsDomain.setGoodsName("租车" + payOrderRequestData.getPayType());
                break;
            case 7:
                // 汽车票
                ocContractGoodsDomain.setGoodsName("汽车票" + payOrderRequestData.getPayType());
                break;
            case 8:
                // 火车票
                ocContractGoodsDomain.setGoodsName("火车票" + payOrderRequestData.getPayType());
                break;
            case 9:
                // 权益
                ocContractGoodsDomain.setGoodsName("权益" + payOrderRequestData.getPayType());
                break;
            default:
                ocContractGoodsDomain.setGoodsName("未知订单类型" + payOrderRequestData.getPayType());
                break;


        }
    }
    // 调用订单中心api

    protected String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        // The refund domain travels as one JSON string under "ocRefundDomain". The order center's
        // return value is passed back unchanged and logged as the refund code.
        Map<String, Object> param = new HashMap<String, Object>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";
        param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return internalInvoke(apiCode, param);
    }
    /**
     * Filters by contractNbillcode; getOcRefundDomains passes the upstream order id here. The
     * filter map is itself serialized into the single "map" parameter.
     */
    protected List<OcRefundDomain> queryRefundPage(String contractNbillcode,String tenantCode) {
        Map<String, Object> param = new HashMap<String, Object>(3);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("contractNbillcode", contractNbillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataInDataEmployeeServiceImpl.queryRefundPage.param",JsonUtil.buildNormalBinder().toJson(param));
        String contractStr =internalInvoke(apiCode,params);
        // The reply's list is converted back to JSON and read again so the elements become
        // OcRefundDomain instead of generic maps.
        QueryResult<OcRefund> refundQuery =JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()),OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * Same query as queryRefundPage but filtered by refundOcode, which holds the pay number, not
     * the order id.
     */
    protected List<OcRefundDomain> queryRefundOcodePage(String refundOcode,String tenantCode) {
        Map<String, Object> param = new HashMap<String, Object>(3);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("refundOcode", refundOcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataInDataEmployeeServiceImpl.queryRefundPage.param",JsonUtil.buildNormalBinder().toJson(param));
        String contractStr =internalInvoke(apiCode,params);
        QueryResult<OcRefund> refundQuery =JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()),OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * A null domain is logged and returns null, which saveXcContract treats as a failed save.
     */
    protected String  saveOrder(OcContractDomain ocContractDomain) {
        if(null==ocContractDomain ){
            logger.error("DataInDataEmployeeServiceImpl.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

       return internalInvoke(apiCode, paramMap);
    }
    /**
     * 渠道用户查询
     * @param
     * @return
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String,Object> map) {
        if(null==map){
            return null;
        }

        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }
    /**
     * The search criteria go as one JSON string under "map". sendReSupObject is given
     * OcContractReDomain as the element type of the returned QueryResult.
     */
    protected QueryResult<OcContractReDomain>  queryOrderPage(Map<String,Object> map) {
        if(null==map){
            logger.error("DataInDataEmployeeServiceImpl.queryOrderPage.map");
            return null;
        }

        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * 用户信息更新
     * @param
     * @return
     */
    protected String updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        // Follows the same pattern as the other order-center calls: null input is logged and
        // returns null, otherwise the bean is sent as JSON.
        if(null==umUserinfoDomainBean){
            logger.error("DataInDataEmployeeServiceImpl.queryOrderPage.updateUserinfo" ,JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            return null;
        }
        String apiCode = "um.user.sendUpdateUserinfo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));

        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 员工信息更新
     * @param
     * @return
     */
    protected String updateEmployee(OrgEmployeeDomain orgEmployeeDomain) {
        // saveAuthentication sends domains that already carry the new employee state and message.
        if(null==orgEmployeeDomain){
            logger.error("DataInDataEmployeeServiceImpl.queryOrderPage.updateEmployee" ,JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
            return null;
        }
        String apiCode = "org.ChannelsendBase.sendUpdateEmployee";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgEmployeeDomain", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));

        return internalInvoke(apiCode, paramMap);
    }


    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode) {
        // A blank code or tenant returns null without a remote call.
        if(com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }
    protected UmUserReDomainBean getUserByCode(String userCode,String tenantCode) {
        if(StringUtils.isBlank(userCode)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserByUserCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, UmUserReDomainBean.class, paramMap);
    }

    /**
     * queryEmployeePage and queryEmployeeOnePage call the same API. They differ only in filtering
     * on userinfoCode versus userCode.
     */
    protected QueryResult<OrgEmployee> queryEmployeePage(String userinfoCode,String tenantCode) {
        if(com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return sendReSupObject(apiCode, param, OrgEmployee.class);
    }
    protected QueryResult<OrgEmployee> queryEmployeeOnePage(String userCode,String tenantCode) {
        if(com.talvibex.laser.service.tool.util.StringUtils.isBlank(userCode)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * The whole domain object is serialized and sent, including every field that callers changed
     * earlier in the same request.
     */
    protected String updateContractReById(OcContractReDomain ocContractReDomain)  {
        String apiCode = "oc.contract.updateContractReById";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));

        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Each Integer is sent as text, so a null argument becomes the string "null".
     */
    protected String updateContractState(Integer contractSubId,Integer dataState,Integer oldDataState){
        String apiCode = "oc.contract.updateContractState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractSubId", String.valueOf(contractSubId));
        paramMap.put("dataState", String.valueOf(dataState));
        paramMap.put("oldDataState", String.valueOf(oldDataState));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 请求获取Authorization里的ticket
     */
    private String getticket(String appKey,String appSecurity,String tenantCode,String type){
        String ticketUrl =getDdFlag(tenantCode,"ticketUrl","ticketUrl");
        String ticket=null;
        // "rs" uses the rsticketUrl setting and reads the reply's "Ticket" field. "sso" and every
        // other type use ticketUrl and read "Token".
        switch (type) {
            case "rs":
                ticketUrl =getDdFlag(tenantCode,"rsticketUrl","rsticketUrl");
                break;
            case "sso":
                ticketUrl =getDdFlag(tenantCode,"ticketUrl","ticketUrl");
                break;
            default:
                ticketUrl =getDdFlag(tenantCode,"ticketUrl","ticketUrl");
                break;
        }
        Map<String,String> headers = new HashMap<>();
        Map<String,String> params = new HashMap<>();
        headers.put("Content-Type","application/json;charset=utf-8");
        try {
            params.put("appKey",appKey);
            params.put("appSecurity",appSecurity);

            // appKey and appSecurity are sent as a JSON body. The non-null binder leaves out
            // whichever of them is null.
            HttpResponse httpResponse= HttpUtils.doPost(ticketUrl,headers,JsonUtil.buildNonNullBinder().toJson(params));
            String result = EntityUtils.toString(httpResponse.getEntity());
            // params is reused to hold the parsed reply.
            params = (Map) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
            logger.error("DataInDataEmployeeServiceImpl.getticket.params"+JsonUtil.buildNormalBinder().toJson(params));
            switch (type) {
                case "rs":
                    // A reply without the expected field throws NullPointerException, which is
                    // rethrown below as RuntimeException. This method therefore never returns
                    // null.
                    ticket = params.get("Ticket").toString();
                    break;
                case "sso":
                    ticket = params.get("Token").toString();
                    break;
                case "order":
                    ticket = params.get("Token").toString();
                    break;
                default:
                    ticket = params.get("Token").toString();
                    break;
            }
            return ticket;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 状态推送签名
    public String GetSign(String corpId,String productType,String orderStatus,String orderId,String statusIDs,String refundType,String secret,String approveScenario)
    {
        // Keys sort as corpId, orderId, orderStatus, productType, secret. With values C, O, S, P
        // and K, the hashed text is corpId=C&orderId=O&orderStatus=S&productType=P&secret=K. Here
        // the secret is a field inside the text, unlike getSign, which appends it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("secret", secret);
        //签名
        hashMap.put("corpId", corpId);//协作商id
        hashMap.put("productType",productType);//产品类型
        hashMap.put("orderId", orderId);//订单号
        hashMap.put("orderStatus", orderStatus);//订单状态

        //将hashMap转换成key数组
        Collection<String> collection = hashMap.keySet();
        ArrayList<String> list = new ArrayList<String>(collection);
        //按升序排序
        Collections.sort(list);
        String str ="";
        for (int i = 0 ; i < list.size(); i++){
            str += list.get(i) + "=" + hashMap.get(list.get(i));
            if(i != list.size()-1){
                str = str + "&" ;
            }
        }
        // DigestUtils.shaHex gives lowercase hex. It is uppercased here, so the incoming "sign"
        // must be uppercase hex too, or signMatches fails.
        return  DigestUtils.shaHex(str).toUpperCase();
    }



    /**
     * Canonical JSON signature: sha512 of (sorted JSON body + appSecret). The same routine signs
     * outgoing pay notifications and checks incoming order and refund requests, so any change here
     * breaks both directions at once.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder(alphabetic = true)
    public String getSign(Object object, String appSecret) {
        // The Jackson annotations on this method do not configure the mapper created here. Key
        // ordering comes only from the TreeMap round trip below.
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> maps = null;
        //排序 按照字母升序
        String sortedBody = null;
        try {
            // Round-trips through Jackson into a TreeMap so that top-level keys come out in
            // ascending order whatever the object's field order is.
            String serialize = mapper.writeValueAsString(object);
            maps = mapper.readValue(serialize, new TypeReference<TreeMap<String, Object>>() {
            });
            // Only top-level entries are filtered. Null or empty values nested inside reqData stay
            // in the body, and reqData itself must be non-null for the steps below.
            Iterator<Map.Entry<String, Object>> it = maps.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, Object> entry = it.next();
                Object key = entry.getKey();
                // Drops sign, signType, null values and empty strings before hashing. The
                // signature field cannot sign itself, and absent fields must not add "key":null to
                // the body.
                if (key.equals("sign") || key.equals("signType") || maps.get(key) == null|| maps.get(key).equals("")) {
                    it.remove();
                }
            }
            //reqData再排序一下
            Map<String, Object> mapReqData = (Map)maps.get("reqData");
            // 处理退款金额，如果orderRefundDataList有金额，需要处理金额位数
            if (mapReqData.get("orderRefundDataList")!=null){
                // The refund list is copied through fastjson into OrderRefundData objects so that
                // each refundAmount can be rounded as a BigDecimal.
                List<OrderRefundData> orderRefundDataList=JSON.parseArray(JSON.toJSONString(mapReqData.get("orderRefundDataList")),OrderRefundData.class);
                if (orderRefundDataList != null) {
                    for(OrderRefundData orderRefundData:orderRefundDataList) {
                        if (orderRefundData.getRefundAmount() == null) {
                            continue;
                        }
                        // Each non-null refundAmount is forced to two decimals, so 12.5 is signed as 12.50.
                        // The sender formats floats the same way, and 12.5 vs 12.50 would give
                        // different bodies.
                        String payAmount = orderRefundData.getRefundAmount().toString();
                        BigDecimal bigDecimal = new BigDecimal(payAmount);
                        // When Jackson reads into a map, decimals become Double, so 12.50 arrives
                        // as 12.5. Setting the scale restores two decimals.
                        orderRefundData.setRefundAmount(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }

                    // Only the first refund entry goes into the signed body, with its keys sorted.
                    // Entries after index 0 do not affect the signature.
                    Map<String, Object> stringObjectMap = new TreeMap<>((Map) JSON.parseObject(JSON.toJSONString(orderRefundDataList.get(0)),Map.class));

                      // Arrays.asList gives a fixed one-element list, which replaces the original
                      // list under the same key.
                      mapReqData.put("orderRefundDataList", Arrays.asList(stringObjectMap));
                }
            }

            // reqData is re-sorted on its own because the outer TreeMap orders only top-level
            // keys, not nested maps.
            TreeMap<String, Object> sortedMapReqData = new TreeMap<>(mapReqData);
            // reqData is replaced with the sorted copy before payAmount is rounded, so the rounded
            // value lands in the map that is serialized.
            maps.put("reqData",sortedMapReqData);
            //报文中如有浮点型数字，请保留小数点后两位。
            if (sortedMapReqData.get("payAmount")!=null){
                // payAmount is rounded HALF_UP to two decimals before serializing: 99.999 becomes
                // 100.00 and 10 becomes 10.00.
                String payAmount = sortedMapReqData.get("payAmount").toString();
                BigDecimal bigDecimal = new BigDecimal(payAmount);
                sortedMapReqData.put("payAmount",bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            // Objects nested deeper keep the order Jackson produced when reading. Only the top
            // level, reqData and the first refund entry are sorted.
            sortedBody = mapper.writeValueAsString(maps);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        logger.error("DataInDataEmployeeServiceImpl.getSign:{}", sortedBody);
        // The secret is appended after the JSON text, not included as a field. Example: body
        // {"a":1} with secret S hashes the string {"a":1}S.
        return DigestUtils.sha512Hex(sortedBody + appSecret);
    }

    /**
     * Same canonical form as getSign, but without the refund-list step and without a secret, so
     * its output never equals getSign for the same object.
     */
    public static String getSigns(Object object) {
        // Serialization, filtering and payAmount rounding match getSign step for step.
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> maps = null;
        //排序 按照字母升序
        String sortedBody = null;
        try {
            String serialize = mapper.writeValueAsString(object);
            maps = mapper.readValue(serialize, new TypeReference<TreeMap<String, Object>>() {
            });
            Iterator<Map.Entry<String, Object>> it = maps.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, Object> entry = it.next();
                Object key = entry.getKey();
                if (key.equals("sign") || key.equals("signType") || maps.get(key) == null|| maps.get(key).equals("")) {
                    it.remove();
                }
            }
            //reqData再排序一下
            Map<String, Object> mapReqData = (Map)maps.get("reqData");
            TreeMap<String, Object> sortedMapReqData = new TreeMap<>(mapReqData);
            maps.put("reqData",sortedMapReqData);
            //报文中如有浮点型数字，请保留小数点后两位。
            if (sortedMapReqData.get("payAmount")!=null){
                String payAmount = sortedMapReqData.get("payAmount").toString();
                BigDecimal bigDecimal = new BigDecimal(payAmount);
                sortedMapReqData.put("payAmount",bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            sortedBody = mapper.writeValueAsString(maps);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The canonical body is also printed to standard output.
        System.out.println(sortedBody);
        return DigestUtils.sha512Hex(sortedBody);
    }


    /**
     * Lowercase hex MD5 of the text in the platform default charset. It returns null only if MD5
     * is unavailable.
     */
    public static String getMD5Hash(String source) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(source.getBytes());

            for (byte b : md5.digest()) {
                // Each byte is written as two lowercase hex digits with a leading zero, so the
                // result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }



    public static void main(String[] args) {

    }
}
