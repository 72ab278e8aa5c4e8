/*
 * Offers the same gateway calls as the demo class plus a bill query, order collection and refund.
 * The caller supplies every gateway setting on each call: application id, signing algorithm,
 * merchant private key path and password, gateway URL and gateway public key path. These settings
 * go straight to the test gateway helper along with a service method name and a request body.
 * Ticket and wallet id calls send bare parameters and map the reply to VoucherApplyTicketResult,
 * while balance, bill, order and refund calls wrap the parameters in an envelope that carries the
 * caller's issuer id. Nothing is kept between calls, so each method stands on its own.
 */
package com.talvibex.laser.service.exdate.test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.domain.BaseParam;
import com.talvibex.laser.service.exdate.domain.BaseResult;
import com.talvibex.laser.service.exdate.domain.QueryBalParam;
import com.talvibex.laser.service.exdate.domain.QueryBalResult;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketParam;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketResult;
import com.talvibex.laser.service.exdate.domain.WalletRequest;
import com.talvibex.laser.service.exdate.domain.WalletResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TransferDemoMainTest {
    /**
     *  获取walletId
     * @param voucherApplyTicketParam
     * @return
     * @throws IOException
     */
    public static VoucherApplyTicketResult queryWalletInformation(VoucherApplyTicketParam voucherApplyTicketParam,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH) throws IOException {

        // The wallet id lookup sends bare parameters and maps the response field directly, since
        // there is no envelope to unwrap.
        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wextbc.WextbcQueryRpcService.queryWalletId", initBizContentjson(voucherApplyTicketParam),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        VoucherApplyTicketResult queryBill = parseResultJson(getTicket.getString("response"), VoucherApplyTicketResult.class);

        return queryBill;
    }
    /**
     * 获取地址
     *
     * @param voucherApplyTicketParam
     * @return
     * @throws IOException
     */
    public static VoucherApplyTicketResult getTicket(VoucherApplyTicketParam voucherApplyTicketParam,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH) throws IOException {

        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wextbc.WextbcTradeRpcService.applyTicket", initBizContentjson(voucherApplyTicketParam),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);

        // The raw response is printed before parsing, so it stays visible even if mapping fails.
        System.out.println(getTicket.getString("response"));
        VoucherApplyTicketResult AuthReponse = parseResultJson(getTicket.getString("response"), VoucherApplyTicketResult.class);

        return AuthReponse;
    }

    /**
     * 查询钱包余额
     *
     * @param walletId
     * @return
     * @throws IOException
     */
    public static long queryAcctBal(String walletId,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH,String ISSR_ID) throws IOException {
        // No password is required (isNeedPwd "0"), and the issuer id goes only into the envelope.
        // The reply is unwrapped from msgBody before the available amount is returned.
        QueryBalParam queryBalParam = new QueryBalParam();
        queryBalParam.setWalletId(walletId);
        queryBalParam.setIsNeedPwd("0");

        JSONObject queryAccBalResult =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryAcctBal", initBizContentJson(queryBalParam,ISSR_ID),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        QueryBalResult queryBalResult = parseResult(queryAccBalResult.getString("response"), QueryBalResult.class);
        return queryBalResult.getAvlblAmt();
    }

    /**
     * 订单表的查询
     *
     * @param param
     * @return
     * @throws IOException
     */
    public static WalletResponse queryBillInfo(Map<String, String> param,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH,String ISSR_ID) throws IOException {

        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryBillInfo", initBizContent(param,ISSR_ID),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        // Unlike the balance query, this does not parse msgBody; the outer WalletResponse is
        // returned and the caller must decode the nested body string.
        WalletResponse queryBill = JsonUtil.buildNonDefaultBinder().getJsonToObject(getTicket.getString("response"), WalletResponse.class);

        return queryBill;
    }

    /**
     * 自定义订单收款
     *
     * @param param
     * @return
     * @throws IOException
     */
    public static Map<String,Object> getOrderWallet(Map<String, String> param,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH,String ISSR_ID) throws IOException {

        // The map is serialized into msgBody unchanged, so its keys must already be the field
        // names the gateway expects.
        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wallbc.WallbcOpenapi102TransRpcService.consumeApplyOrder", initBizContent(param,ISSR_ID),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        // The outer response is returned as a generic map, and the nested msgBody stays a string
        // inside it for the caller to decode.
        Map<String,Object> queryPayBill = JsonUtil.buildNonDefaultBinder().getJsonToMap(getTicket.getString("response"), String.class,Object.class);

        return queryPayBill;
    }

    /**
     * 订单收款
     *
     * @param param
     * @return
     * @throws IOException
     */
    public static Map<String,Object> getOrderWalletPay(Map<String, String> param,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH,String ISSR_ID) throws IOException {

        // Uses the same service method, body builder and parsing as getOrderWallet, so the two
        // methods send an identical request for the same map.
        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wallbc.WallbcOpenapi102TransRpcService.consumeApplyOrder", initBizContent(param,ISSR_ID),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        Map<String,Object> queryPayBill = JsonUtil.buildNonDefaultBinder().getJsonToMap(getTicket.getString("response"), String.class,Object.class);

        return queryPayBill;
    }

    /**
     * 根据订单退款
     *
     * @param param
     * @return
     * @throws IOException
     */
    public static Map<String,Object> getRefundWalletPay(Map<String, String> param,String APP_ID,String SIGN_ALG,String MCT_PRIVATE_KEY_PATH, String MCT_PRIVATE_KEY_PWD,String GNETE_GATEWAY_URL,String GNETE_GATEWAY_PUBLIC_KEY_PATH,String ISSR_ID) throws IOException {

        // Refunds go to consumeRefund with the same envelope and map-shaped reply as the order
        // calls.
        JSONObject getTicket =
                GneteGatewayRequestUtilsTest.callGneteGateway("gnete.wallbc.WallbcOpenapi102TransRpcService.consumeRefund", initBizContent(param,ISSR_ID),APP_ID,  SIGN_ALG, MCT_PRIVATE_KEY_PATH,MCT_PRIVATE_KEY_PWD,GNETE_GATEWAY_URL,GNETE_GATEWAY_PUBLIC_KEY_PATH);
        Map<String,Object> queryPayBill = JsonUtil.buildNonDefaultBinder().getJsonToMap(getTicket.getString("response"), String.class,Object.class);

        return queryPayBill;
    }

    /**
     * init biz content
     *
     * @param baseParam
     * @return
     */
    private static String initBizContentjson(BaseParam baseParam) {
        // The parameter object itself is the body, with no issuer id, serial or timestamp around
        // it.
        return JSON.toJSONString(baseParam);
    }

    /**
     * init biz content
     *
     * @param baseParam
     * @return
     */
    private static String initBizContent(Map<String,String> baseParam,String ISSR_ID) {
        // Builds the envelope for the bill, order and refund calls. The serial is a random UUID
        // without hyphens (32 hex characters) and the send time is the local clock in yyyy-MM-dd
        // HH:mm:ss, so repeated calls with the same map still get distinct serials.
        WalletRequest walletRequest = new WalletRequest();
        walletRequest.setIssrId(ISSR_ID);
        walletRequest.setReqSn(UUID.randomUUID().toString().replace("-", ""));
        walletRequest.setSndDate(DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        walletRequest.setMsgBody(JSON.toJSONString(baseParam));
        return JSON.toJSONString(walletRequest);
    }

    /**
     * init biz content
     *
     * @param baseParam
     * @return
     */
    private static String initBizContentJson(BaseParam baseParam,String ISSR_ID) {
        // Builds the same envelope as initBizContent but from a typed parameter object, and only
        // the balance query uses it.
        WalletRequest walletRequest = new WalletRequest();
        walletRequest.setIssrId(ISSR_ID);
        walletRequest.setReqSn(UUID.randomUUID().toString().replace("-", ""));
        walletRequest.setSndDate(DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        walletRequest.setMsgBody(JSON.toJSONString(baseParam));
        return JSON.toJSONString(walletRequest);
    }


    /**
     * parse result
     *
     * @param responseBody
     * @param cls
     * @param <T>
     * @return
     */
    private static <T extends BaseResult> T parseResult(String responseBody, Class<T> cls) {
        // The outer reply is read as a WalletResponse first, then its msgBody string is parsed a
        // second time into the requested class.
        WalletResponse walletResponse = JSON.parseObject(responseBody, WalletResponse.class);
        return JSON.parseObject(walletResponse.getMsgBody(), cls);
    }
    /**
     * parse result
     *
     * @param responseBody
     * @param cls
     * @param <T>
     * @return
     */
    private static <T extends BaseResult> T parseResultJson(String responseBody, Class<T> cls) {
        // cls is not used; the body is always mapped to VoucherApplyTicketResult and cast to T, so
        // callers must ask for that type.
        VoucherApplyTicketResult AuthReponse = JSON.parseObject(responseBody, VoucherApplyTicketResult.class);
        return (T) AuthReponse;
    }
}
