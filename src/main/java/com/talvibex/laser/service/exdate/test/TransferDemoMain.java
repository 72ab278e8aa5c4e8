/*
 * Calls a remote wallet gateway to apply for a ticket, look up a wallet id, and query a wallet's
 * account info and available balance. Each public method builds a request body and passes it to
 * the gateway helper with a service method name. It then takes the "response" string from the
 * returned JSON and maps it to a result type. There are two body formats: initBizContent wraps the
 * parameters in an envelope whose reply parseResult must unwrap, and initBizContentjson sends bare
 * parameters whose reply parseResultJson reads directly. Each call must pair its body builder with
 * the matching parser.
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

import java.io.File;
import java.io.IOException;
import java.security.PrivateKey;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Queue;
import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TransferDemoMain {

    /**
     * 机构id
     */
    private static final String ISSR_ID = "YOUR_ISSR_ID";
    /**
     * 验证方式
     */
    private static String verifyType = "PWD";
    /**
     * 加密后的密码
     */
    private static final String ENCRYPTED_PWD = "ewHzgdQ+GyAFM6MyN1gSndKgd4wkJhGLsJRJEqzjZ2+QlfxilkqZq9K6r07qv3mEoIOmOEqRApRUc8T3X+ysUmQ7zIjKIWCN1R3V2XINVgibm1tFeabGh6zzRlKehY/lCYZlJ/QFx5oSRwsNJQx2EdXIg8+ySL1Cjim/Zkdn78sV0mRPqARM1vQj3LuVNCPKV8P+PIl3yJfpwya0NA5jBI7vT1isx18yhNvs+1YyVDIbEQtx2cy3zysjdux9w/Ho6/aMhWM++fKd2dO1Q3mi9Y0jsPT80ah62NzH+DPYVC4J42APIL2DkHAJ+tdon/XG+Cu+wVKrqVCfQv8IUufDwg==";
    /**
     * 密码加密方式
     */
    private static final String ENCRYPT_TYPE = "2";
    /**
     * 红包接口密钥
     */
    private static final String PLUG_RAND_KEY = "YOUR_PLUG_RAND_KEY";
    /**
     * 钱包项目下发认证证书路径
     */
    private static final String MCT_WALLET_TRANS_CERT_PATH = "C:\\Users\\demo\\Desktop\\客户\\接入资料(0114-最新)\\其他资料与demo\\企业电子账户java接入demo\\企业电子账户java接入demo\\src\\main\\resources\\cert\\9dad2ef6d8984fc8a9c526bb5e72dff6.p12";
    /**
     * 钱包项目下发认证证书密码
     */
    private static final String MCT_WALLET_TRANS_CERT_PWD = "YOUR_CERT_PASSWORD";
    /**
     * 商户认证证书
     */
    private static final PrivateKey MCT_WALLET_TRANS_CERT =
            CryptoUtils.initPrivateKeyFromFile(new File(MCT_WALLET_TRANS_CERT_PATH), MCT_WALLET_TRANS_CERT_PWD);
    /**
     * 红包接口唯一key缓存队列大小
     */
    private static final String PLUG_RAND_KEY_QUEUE_SIZE = "5";
    /**
     * 红包接口唯一key缓存队列
     */
    private static final Queue<String> plugRandKeyQueue = new ArrayDeque<String>();

    /**
     * Requests a ticket for one external user. If getTicket throws, the error is printed and
     * nothing further is done.
     */
    public static void main(String[] args) {

        // The ticket call sends this object as bare JSON, so the three fields set below are the
        // whole request body.
        VoucherApplyTicketParam voucherApplyTicketParam = new VoucherApplyTicketParam();

        voucherApplyTicketParam.setJumpType("1");
        voucherApplyTicketParam.setExtUserId("202201241530");
        voucherApplyTicketParam.setCallbackUrl("http://callback.example");

        VoucherApplyTicketResult result = null;
        try {
            // If the gateway call throws IOException, the stack trace is printed and main returns,
            // so result is never read while still null.
            result = getTicket(voucherApplyTicketParam);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // A response code other than "00000" only prints a marker line, and the full result is
        // printed below in both cases.
        if (!result.getRspCode().equals("00000")) {
            System.out.println(111);
        }

        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(result));
    }

    /**
     * 查询钱包余额
     *
     * @param walletId
     * @return
     * @throws IOException
     */
    public static long queryAcctBal(String walletId) throws IOException {
        // The balance query goes without a password (isNeedPwd "0") and through the envelope, so
        // the reply is unwrapped from msgBody before the available amount is read.
        QueryBalParam queryBalParam = new QueryBalParam();
        queryBalParam.setWalletId(walletId);
        queryBalParam.setIsNeedPwd("0");

        JSONObject queryAccBalResult =
                GneteGatewayRequestUtils.callGneteGateway("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryAcctBal", initBizContent(queryBalParam));
        QueryBalResult queryBalResult = parseResult(queryAccBalResult.getString("response"), QueryBalResult.class);
        return queryBalResult.getAvlblAmt();
    }
    /**
     * 获取地址
     *
     * @param voucherApplyTicketParam
     * @return
     * @throws IOException
     */
    public static VoucherApplyTicketResult getTicket(VoucherApplyTicketParam voucherApplyTicketParam) throws IOException {

        // The ticket request carries bare parameters rather than the envelope, so the reply is
        // mapped with parseResultJson instead of being unwrapped from msgBody.
        JSONObject getTicket =
                GneteGatewayRequestUtils.callGneteGateway("gnete.wextbc.WextbcTradeRpcService.applyTicket", initBizContentjson(voucherApplyTicketParam));

        // The raw response is printed before parsing, so it shows up even if mapping it fails.
        System.out.println(getTicket.getString("response"));
        VoucherApplyTicketResult AuthReponse = parseResultJson(getTicket.getString("response"), VoucherApplyTicketResult.class);

	return AuthReponse;
    }

    /**
     * 获取walletId
     * @param voucherApplyTicketParam
     * @return
     * @throws IOException
     */
    public static VoucherApplyTicketResult queryuseryWalletInformation(VoucherApplyTicketParam voucherApplyTicketParam) throws IOException {

        // The wallet id lookup also sends bare parameters and reuses the ticket result type, and
        // it prints the whole gateway reply, not only its response field.
        JSONObject getTicket =
                GneteGatewayRequestUtils.callGneteGateway("gnete.wextbc.WextbcQueryRpcService.queryWalletId", initBizContentjson(voucherApplyTicketParam));
        System.out.println(getTicket);
        VoucherApplyTicketResult queryBill = parseResultJson(getTicket.getString("response"), VoucherApplyTicketResult.class);

        return queryBill;
    }

    /**
     *  根据wallietd 获取钱包信息
     * @param voucherApplyTicketParam
     * @return
     * @throws IOException
     */
    public static VoucherApplyTicketResult queryWalletInformation(VoucherApplyTicketParam voucherApplyTicketParam) throws IOException {

        // This call wraps the parameters in the envelope, so the reply is unwrapped from msgBody
        // with parseResult.
        JSONObject getTicket =
                GneteGatewayRequestUtils.callGneteGateway("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryAcctInfo", initBizContent(voucherApplyTicketParam));
        System.out.println(getTicket);
        VoucherApplyTicketResult queryBill = parseResult(getTicket.getString("response"), VoucherApplyTicketResult.class);

        return queryBill;
    }


    /**
     * init biz content
     *
     * @param baseParam
     * @return
     */
    private static String initBizContent(BaseParam baseParam) {
        // Builds the envelope from the issuer id, a fresh serial number and a send time, with the
        // parameters nested as a JSON string in msgBody, which makes the body JSON inside a JSON
        // string field.
        WalletRequest walletRequest = new WalletRequest();
        walletRequest.setIssrId(ISSR_ID);
        // A random UUID with its four hyphens removed gives a 32-character hex serial, so every
        // call gets a new request number.
        walletRequest.setReqSn(UUID.randomUUID().toString().replace("-", ""));
        // The send time comes from the local clock in yyyy-MM-dd HH:mm:ss form.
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
    private static String initBizContentjson(BaseParam baseParam) {
        // With no envelope, the parameter object itself is the body, carrying no issuer id, serial
        // or timestamp.
        return JSON.toJSONString(baseParam);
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
        // Parses in two stages: the outer reply is read as a WalletResponse, then its msgBody
        // string is parsed again into the requested class.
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
