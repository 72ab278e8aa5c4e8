/*
 * Checks the signature of a WeChat Pay response: verify takes the received sign, then
 * getSignVeryfy filters the parameters, joins them into one string, MD5-hashes that string in
 * upper case and compares the two.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.util;

import com.talvibex.laser.service.ext.channel.wechatpaypc.sign.MD5;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Map;

public class WeChatPayNotify {
    /** 日志 */
    protected static final SupperLogUtil logger = new SupperLogUtil(WeChatPayNotify.class);

    /**
     * 功能：微信支付响应信息验证
     * @param params  返回数据
     * @return 是否验证成功标志
     */
    public static boolean verify(Map<String, String> params){

        // A missing sign becomes an empty string, so the equals call later never runs on null.
        String sign = "";
        if (params.get("sign") != null) {
            sign = params.get("sign");
        }

        boolean isSign = getSignVeryfy(params, sign);
        logger.info("WechaptpcNotify.verify.isSign", isSign);
        return isSign;
    }

    /**
     * 根据反馈回来的信息，生成签名并与返回的签名比对
     * @param Params 通知返回来的参数数组
     * @param sign 比对的签名结果
     * @return 签名是否一致
     */
    private static boolean getSignVeryfy(Map<String, String> Params, String sign) {
        // 过滤空值、sign与sign_type参数
        Map<String, String> sParaNew = WeChatPayCore.paraFilter(Params);
        // 获取待签名字符串
        String preSignStr = WeChatPayCore.createLinkString(sParaNew);
        logger.info("WechatPcNotify.getSignVeryfy.preSignStr", preSignStr);
        logger.info("WechatPcNotify.getSignVeryfy.sign", sign);
        String mySign = "";
        // mySign is computed only when the configured sign_type is MD5; otherwise it stays the
        // empty string set above.
        if (WeChatPayConfig.sign_type.equals("MD5")) {
            // equals is case-sensitive, so the received sign must be upper case to match.
            mySign = MD5.MD5Encode(preSignStr).toUpperCase();
        }
        return sign.equals(mySign);
    }
}
