/*
 * Signs the account pay gateway's requests and checks its notifications. sign() takes one of two
 * paths by channel API code. A refund is signed and posted as JSON right away, and its answer sets
 * the debit result. A payment is signed into a query string on the gateway URL, which is stored as
 * the request's "url" data. Both paths sign config values plus the clear record's order number and
 * amount with Util.makeSign and the config's privateKey. verifySign checks a notification's sign
 * the same way.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.wechataccount.util.Util;
import com.talvibex.laser.service.ext.channel.wechataccount.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ChannelSignServiceImpl extends ChannelBaseSignService {

    /**
     * Prefix of every log line and ApiException code in this class, e.g.
     * "wechataccount.ChannelSignServiceImpl.sign.null".
     */
    public static final String SYS_CODE = "wechataccount.ChannelSignServiceImpl";

    public void sign(ChannelRequest channelRequest) {
        logger.error(SYS_CODE + ".enter !");
        // Both paths read the config map, so a null request or a null or empty config is rejected
        // before branching.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".sign.null", "");
        }
        //退款
        String url = "";
        String signResult = "";
        // Only this channel API code is a refund; any other code builds a payment URL.
        if ("cmc.channelRe.channelSRe".equals(channelRequest.getChannelApiCode())) {
            try {
                // A refund goes to the channel API's appapiCode, not to the config url used for
                // payments.
                url = channelRequest.getCmFchannelApi().getAppapiCode();
                signResult = signRefunt(channelRequest, url);
                logger.error(SYS_CODE + ".signRefunt========================", signResult.toString());
            } catch (Exception e) {
                logger.error(SYS_CODE + "ChannelSignServiceImpl.doPost.ehttpUrl" + url + "arrmap" + signResult, e);
            }
            //解析返回
            logger.error(SYS_CODE + "ChannelSignServiceImpl.sign", "支付返回：httpUrl" + url + "arrmap" + signResult);
            Map<String, Object> resMap1 = (Map) JsonUtil.buildNormalBinder().getJsonToMap(signResult, String.class, Object.class);
            Map<String, String> res = new HashMap<String, String>();
            // String.valueOf turns a missing refundStatus into "null", so only a literal SUCCESS
            // sets the debit flag. For example, {"refundStatus":"FAIL"} goes to the else branch,
            // which keeps the map as the bank message.
            if (MapUtil.isNotEmpty(resMap1) && "SUCCESS".equals(String.valueOf(resMap1.get("refundStatus")))) {//成功
                channelRequest.setDebitResult("SUCCESS");
                channelRequest.setBankResmsg(resMap1.toString());
                channelRequest.setDebitFlag(true);
            } else {
                if (MapUtil.isNotEmpty(resMap1)) {
                    channelRequest.setBankResmsg(resMap1.toString());
                }
                logger.error(SYS_CODE + "ChannelSignServiceImpl.resJson1", resMap1);
                channelRequest.setDebitFlag(false);
            }
            // In the refund path the request data is replaced by an empty map.
            channelRequest.setRequestData(res);
        } else {
            //支付地址
            String httpUrl = (String) channelRequest.getConfigMap().get("url");
            if (StringUtils.isBlank(httpUrl)) {
                // This fixed gateway address is used when the config's url is blank.
                httpUrl = "https://qr-test2.chinaums.com/netpay-portal/webpay/pay.do";
            }
            String requestStr = signMethod(channelRequest, httpUrl);
            // On a blank result nothing is stored and success is left as it was.
            if (StringUtils.isBlank(requestStr)) {
                return;
            }
            logger.error(SYS_CODE + "ChannelSignServiceImpl.requestStr", requestStr);
            Map<String, String> requestData = new HashMap<String, String>();
            requestData.put("url", requestStr);
            channelRequest.setRequestData(requestData);
            channelRequest.setSuccess(true);
            logger.error(SYS_CODE + "ChannelSignServiceImpl.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
        }
    }

    /**
     * Builds the payment URL from config values, the timestamp, and the clear record's order
     * number and amount in cents. They are signed with the config's privateKey and appended as a
     * query string to url. Any failure inside the try becomes an ApiException with code .sign.e.
     */
    public String signMethod(ChannelRequest channelRequest, String url) {

        String requestStr = null;
        Map<String, String> requestTransactionParams = new HashMap<String, String>();

        try {
            // An absent config key puts a null value, which makeSign skips and
            // buildUrlParametersStr leaves out of the query.
            requestTransactionParams.put("msgSrc", channelRequest.getConfigMap().get("msgSrc")); //{string} 接入渠道
            requestTransactionParams.put("msgType", channelRequest.getConfigMap().get("msgType")); //{string} 消息类型
            requestTransactionParams.put("requestTimestamp", Util.requestTimestamp()); //{string} 请求时间
            String channelClearSeqno = channelRequest.getCmChannelClear().getChannelClearSeqno();
            requestTransactionParams.put("merOrderId", channelClearSeqno);  //订单号
            requestTransactionParams.put("tid", channelRequest.getConfigMap().get("tid"));       //{string} 终端号
            requestTransactionParams.put("mid", channelRequest.getConfigMap().get("mid"));       //{string} 商户号
            // The amount is sent in cents: 12.34 times 100 is 1234.00, which intValue makes
            // "1234", dropping any fraction of a cent.
            requestTransactionParams.put("totalAmount", String.valueOf(channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal(100)).intValue()));
            requestTransactionParams.put("instMid", channelRequest.getConfigMap().get("instMid")); //{string} 业务类型
            // signType is signed and also picks the digest in makeSign: SHA256 in any case gives
            // SHA-256, and any other value gives MD5.
            requestTransactionParams.put("signType", channelRequest.getConfigMap().get("signType"));   //{string} 签名方式
            requestTransactionParams.put("notifyUrl", channelRequest.getConfigMap().get("notifyUrl")); //异步通知地址
            requestTransactionParams.put("returnUrl", channelRequest.getConfigMap().get("returnUrl")); //{string} 前台页面跳转地址
            String privateKey = (String) channelRequest.getConfigMap().get("privateKey");
            String sign = Util.makeSign(privateKey, requestTransactionParams);
            // sign is added only after makeSign, so it is not part of its own input.
            requestTransactionParams.put("sign", sign); //{string} 签名

            logger.error(SYS_CODE + "ChannelSignServiceImpl.signMethod", "requestTransactionParams" + requestTransactionParams.toString());

            // The query order follows the HashMap. The sign does not depend on that order, because
            // makeSign sorts the names.
            requestStr = url + "?" + Util.buildUrlParametersStr(requestTransactionParams);
        } catch (Exception e) {
            logger.error(SYS_CODE + "ChannelSignServiceImpl.signMethodStr", "requestTransactionParams" + requestTransactionParams.toString() + "privateKey" + requestStr);
            throw new ApiException(SYS_CODE + ".sign.e", "加签发生异常！");
        }

        return requestStr;
    }

    /**
     * 按订单金额全额退款
     */
    private static String signRefunt(ChannelRequest channelRequest, String url) {
        // Same fields as a payment, but with refundAmount in place of totalAmount and no notifyUrl
        // or returnUrl.
        String requestStr = null;
        try {
            Map<String, String> requestTransactionParams = new HashMap<String, String>();
            requestTransactionParams.put("msgSrc", (String) channelRequest.getConfigMap().get("msgSrc")); //{string} 接入渠道
            requestTransactionParams.put("msgType", (String) channelRequest.getConfigMap().get("msgType")); //{string} 消息类型
            requestTransactionParams.put("requestTimestamp", Util.requestTimestamp()); //{string} 请求时间
            String channelClearSeqno = channelRequest.getCmChannelClear().getChannelClearSeqno();
            String channelClearSeqnoStr =channelClearSeqno;
            requestTransactionParams.put("merOrderId", channelClearSeqnoStr);    //订单号

            requestTransactionParams.put("tid", (String) channelRequest.getConfigMap().get("tid"));       //{string} 终端号
            requestTransactionParams.put("mid", (String) channelRequest.getConfigMap().get("mid"));       //{string} 商户号

            // The refund is always the whole order amount in cents, e.g. 12.34 becomes "1234".
            requestTransactionParams.put("refundAmount", String.valueOf(channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal(100)).intValue()));
            requestTransactionParams.put("instMid", (String) channelRequest.getConfigMap().get("instMid")); //{string} 业务类型
            requestTransactionParams.put("signType", (String) channelRequest.getConfigMap().get("signType"));   //{string} 签名方式
            String privateKey = (String) channelRequest.getConfigMap().get("privateKey");
            String sign = Util.makeSign(privateKey, requestTransactionParams);
            requestTransactionParams.put("sign", sign); //{string} 签名
            try {
                // Posted as a JSON body with 100000 ms connect and read timeouts, and the answer
                // text is returned as it comes.
                requestStr = WebUtils.doPostMapByJson(url, requestTransactionParams, 100000, 100000);
            } catch (IOException e) {

                // The rethrown IOException reaches the outer catch, which turns it, like any other
                // failure, into an ApiException carrying the exception text.
                throw e;
            }
            return requestStr;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".signRefunt.e", String.valueOf(e));
        }
    }

    /**
     * A null request or empty config is rejected. When isSing is set, the notification must carry
     * a matching sign before buildApiCallParam makes the ChannelRest answer.
     */
    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".verifySign.null", "");
        }
        Map<String, String> res = bankRequest.getRequestData();

        if (bankRequest.isSing()) {
            // the gateway signs its notification as the requests are signed (Util.makeSign), with the merchant's key
            Map<String, String> signData = bankRequest.getRequestSignData();
            // A missing or blank sign fails as a mismatch does. The comparison ignores case, since
            // makeSign gives upper-case hex. It can run over the map that holds sign, because
            // makeSign skips that key.
            if (null == signData || StringUtils.isBlank(signData.get("sign"))
                    || !signData.get("sign").equalsIgnoreCase(Util.makeSign(bankRequest.getConfigMap().get("privateKey"), signData))) {
                throw new ApiException(SYS_CODE + ".verifySign.verify", "");
            }
        }

        // res is the same map read before the check, set back unchanged.
        bankRequest.setRequestData(res);
        return buildApiCallParam(bankRequest);
    }

}
