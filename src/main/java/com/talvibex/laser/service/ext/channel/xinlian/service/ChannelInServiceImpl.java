/*
 * Sends a payment order for one clearing record to the pay center and returns the center's data
 * object as JSON text. httpInvoke builds a PayTransactionForm and turns it into a sorted key=value
 * string with buildParamStr. cfcaSign signs that string, and the signed form is encrypted and
 * posted over a socket factory built from the configured trust certificate. The reply is
 * decrypted, checked with cfcaVerify when it carries a signature, and its data object is returned
 * with appId added. Keys, password, partner and notify URL come from the request's configMap on
 * each call.
 */
package com.talvibex.laser.service.ext.channel.xinlian.service;

import cfca.sadk.algorithm.common.PKIException;

import cn.hutool.core.lang.UUID;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.http.ContentType;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.xinlian.XLPayPcConstants;
import com.talvibex.laser.service.ext.channel.xinlian.config.PayTransactionForm;
import com.talvibex.laser.service.ext.channel.xinlian.utils.CryptoUtils;
import com.talvibex.laser.service.ext.channel.xinlian.utils.PreferredSSLSocketFactory;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChannelInServiceImpl extends ChannelInBaseService {
    /**
     * Name of the signature field: buildParamStr leaves it out of the signed string, and
     * httpInvoke reads the reply's signature under it.
     */
    private static final String SING_PROPERTY = "signature";
    /** the pay center's address; at start the setting xinlian.url (boot/ChannelAddress) */
    public static String PAY_CENTER_GATEWAY = "https://netpay.xlpayment.com";

    /**
     * Prefix for this class's log keys and ApiException messages.
     */
    private static final String CODE = XLPayPcConstants.SYS_CODE + ".ChannelInServiceImpl";

    private String agentCode;
    @Override
    public String getFchannelCode() {
        return XLPayPcConstants.CHANNEL_CODE;
    }
    /**
     * Precondition: a non-null request with a non-empty configMap and a clearing record, else
     * ApiException before any network call. Any exception inside the main try, including a failed
     * signature check, is rethrown as an ApiException carrying the original message.
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
    	logger.error(CODE + ".httpInvoke.channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        String payData = "";
		String orderNo = "";
		JSONObject data = null;
		// configMap supplies sm2Pass, merSm2KeyText, merSm2DecKeyFile, payCenterPublicKey,
		// gmTrustCertBase64, appId, partnerId and notify_url; a missing key is read as null.
		Map<String, String> configMap = channelRequest.getConfigMap();
        String sm2Pass = configMap.get("sm2Pass");
        String merSm2KeyText = configMap.get("merSm2KeyText");
        String merSm2DecKeyFile = configMap.get("merSm2DecKeyFile");
        String payCenterPublicKey = configMap.get("payCenterPublicKey");
        String gmTrustCertBase64 = configMap.get("gmTrustCertBase64");
        String appId = configMap.get("appId");

		CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
		// Converts the order amount to whole cents: 12.345 becomes 1234.500 and HALF_UP gives
		// 1235, so amount is "1235"; 0.01 gives "1". A null order amount throws
		// NullPointerException before the try.
		BigDecimal orderAmount = cmChannelClear.getOrderAmount().multiply(new BigDecimal("100"));
		orderAmount = orderAmount.setScale(0, RoundingMode.HALF_UP);
		String amount = orderAmount.toString(); //格式化为整数
		logger.info(CODE + ".amount", amount);
		// The clearing sequence number is sent as the order id.
		String businessOrderno = cmChannelClear.getChannelClearSeqno();
		String partnerId = (String)channelRequest.getConfigMap().get("partnerId");
		String notifyUrl = (String)channelRequest.getConfigMap().get("notify_url");


        try {
            PayTransactionForm payTransactionForm = new PayTransactionForm();
            // Each form gets a hyphen-free random UUID and the current time in milliseconds, and
            // both are part of the signed string.
            payTransactionForm.setRandom(UUID.fastUUID().toString(true));
            payTransactionForm.setTimestamp(System.currentTimeMillis());
            payTransactionForm.setVersionNo("1.0.0");
            payTransactionForm.setSignType("SM2");
            payTransactionForm.setPartnerId(partnerId);//打款到商户号
            payTransactionForm.setBizType("GroupApplets");
            payTransactionForm.setOrderId(businessOrderno);
            payTransactionForm.setNeedShare("00");
            payTransactionForm.setTrxAmt(amount);
            payTransactionForm.setOrderDesc("统一收银台下单");
            payTransactionForm.setInformUrl(notifyUrl);
            payTransactionForm.setTimeoutExpress("30");
			
            logger.info(CODE + ".form.1", payTransactionForm);
            // The string is built before signature is set, so the signature covers the other
            // serialized form fields but not itself.
            String originalData = buildParamStr(JSONUtil.toJsonStr(payTransactionForm));
            String signature = cfcaSign(originalData, merSm2KeyText, sm2Pass);
            payTransactionForm.setSignature(signature);
            logger.info(CODE + ".form", payTransactionForm);
            //开始加密模式
            String encryptData = CryptoUtils.sm2AndSm4Encrypt(payCenterPublicKey, JSONUtil.toJsonStr(payTransactionForm));
            logger.info(CODE + "请求数据加密:{}", encryptData);
            // The TLS socket factory is rebuilt from the Base64 trust certificate in configMap on
            // every call.
            PreferredSSLSocketFactory preferredSSLSocketFactory = CryptoUtils.buildPreferredSSLSocketFactory(gmTrustCertBase64);
            String apiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
            // A blank URL on the channel API record falls back to the gateway's payTransaction
            // path.
            if (CharSequenceUtil.isBlank(apiUrl)) {
                apiUrl = PAY_CENTER_GATEWAY + "/api/wc/payTransaction";
            }
            logger.info(CODE + ":请求url", apiUrl);
            // The encrypted text is posted as UTF-8 plain text, not as JSON.
            HttpResponse httpResponse = HttpUtil.createPost(apiUrl)
                    .contentType(ContentType.build(ContentType.TEXT_PLAIN, CharsetUtil.CHARSET_UTF_8))
                    .setSSLSocketFactory(preferredSSLSocketFactory)
                    .charset(CharsetUtil.CHARSET_UTF_8)
                    .body(encryptData)
                    .execute();
            if(httpResponse == null){
                logger.info(CODE + ":response为空!!!");
            }else{
                logger.info(CODE + ":response不为空!", httpResponse);
                logger.info(CODE + ":trxAmt:", amount);
            }
            String body = httpResponse.body();
            logger.info(CODE + "返回数据原文：{}", body);
            // The reply must be decrypted with the merchant's decryption key and sm2Pass before it
            // can be parsed.
            body = CryptoUtils.sm2AndSm4Decrypt(merSm2DecKeyFile, body, sm2Pass);
            logger.info(CODE + "响应数据解密后：{}", body);
            // This check only logs; a reply that is not a JSON object still reaches parseObj
            // below, and the catch turns its exception into an ApiException.
            if (!JSONUtil.isTypeJSON(body)) {
                logger.info(CODE + "响应数据解密失败", "");
            }
            // The reply's canonical string is built the same way as the request's, without its
            // signature field.
            String bussRespData = buildParamStr(body);
            JSONObject bussRespDataObj = JSONUtil.parseObj(body);
            String respSignature = bussRespDataObj.getStr(SING_PROPERTY);
            logger.error(CODE + ".respSignature", respSignature);
            // Verification runs only when the reply carries a non-empty signature; a failed check
            // throws and the catch rewraps it.
            if (CharSequenceUtil.isNotEmpty(respSignature) && !cfcaVerify(bussRespData, respSignature)) {
                throw new ApiException(CODE + ".respSignature verify failed");
            }
            // The cast expects data to be a JSON object; the caller receives it as JSON text with
            // appId from configMap added.
            data = (JSONObject) bussRespDataObj.get("data");
            data.put("appId", appId);
            logger.error(CODE + ".data", data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException(CODE + ".httpInvoke.error: " + e.getMessage());
        }
        return data.toString();
    }

    public static void main(String[] args) {
    }

    /**
     * 验签
     * @param originalData
     * @param signature
     * @throws PKIException
     */
    private boolean cfcaVerify(String originalData, String signature) throws PKIException {
        // Initializes the JSOFT_LIB provider and opens a session on every call. It then checks the
        // detached PKCS#7 signature, passed as the bytes of its Base64 text, against the UTF-8
        // bytes of originalData and returns the result.
        String providerName = "JSOFT_LIB";
        cfca.sadk.lib.crypto.JCrypto.getInstance().initialize(providerName, null);
        cfca.sadk.lib.crypto.Session session = cfca.sadk.lib.crypto.JCrypto.getInstance().
                openSession(providerName);
        byte[] base64P7SignedData = signature.getBytes(StandardCharsets.UTF_8);
        cfca.sadk.util.Signature signKit = new cfca.sadk.util.Signature();
        boolean result = signKit.p7VerifyMessageDetach(
                originalData.getBytes(StandardCharsets.UTF_8), base64P7SignedData, session);
        logger.info("SM2 P7DetachVerify: {}", result);
       return result;
    }

    /**
     * 签名
     * @param originalData
     * @param merSm2KeyText
     * @param sm2Pass
     * @return
     * @throws PKIException
     */
    private static String cfcaSign(String originalData, String merSm2KeyText, String sm2Pass) throws PKIException {
        String providerName = "JSOFT_LIB";
        cfca.sadk.lib.crypto.JCrypto.getInstance().initialize(providerName, null);
        cfca.sadk.lib.crypto.Session session = cfca.sadk.lib.crypto.JCrypto.getInstance().
                openSession(providerName);
        // The signing certificate and the private key both come from the same SM2 key text, and
        // sm2Pass unlocks the key.
        cfca.sadk.x509.certificate.X509Cert signCert = cfca.sadk.util.CertUtil.getCertFromSM2(merSm2KeyText.getBytes());
        java.security.PrivateKey privateKey = cfca.sadk.util.KeyUtil.getPrivateKeyFromSM2(merSm2KeyText.getBytes(), sm2Pass);
        cfca.sadk.util.Signature signKit = new cfca.sadk.util.Signature();
        byte[] sourceData = originalData.getBytes(StandardCharsets.UTF_8);
        String signAlg = "sm3WithSM2Encryption";
        // The detached signature does not embed the data, so the receiver must rebuild the
        // identical sorted string to verify it.
        byte[] signedData = signKit.p7SignMessageDetach(signAlg, sourceData, privateKey, signCert, session);
        String base64P7SignedData = new String(signedData);

        return base64P7SignedData;
    }

    /**
     * 验签和生成p7Signature参数时,将json中的属性按照属性名的自然顺序排序，
     * 	并把所有属性名及属性值按照key = value的方式进行字符串拼接(属性名
     * 	为signature除外,value为null或空字符串的字段以空值拼接)
     *
     * @param param
     * @return
     */
    private static String buildParamStr(String param){

        // Parses the JSON and sorts its keys in String natural order, so uppercase sorts before
        // lowercase. It skips signature and joins key=value pairs with &, writing null or empty
        // values as nothing. For example, {"b":"2","a":"","signature":"s"} yields "a=&b=2". Text
        // that is not a JSON object throws from parseObj.
        JSONObject jsonObject = JSONUtil.parseObj(param);
        List<String> keys = new ArrayList<>(jsonObject.keySet());
        keys.sort(Comparator.naturalOrder()); //自然排序
        StringBuilder paramBuilder = new StringBuilder(param.length() + keys.size());
        for (int i = 0; i < keys.size(); i++) {
            if(SING_PROPERTY.equals(keys.get(i))){
                continue;
            }
            // Only the entry at index 0 is written without a leading &.
            if(i == 0){
                paramBuilder.append(keys.get(i)).append("=").append(CharSequenceUtil.isEmpty(jsonObject.getStr(keys.get(i)))? "": jsonObject.getStr(keys.get(i)));
                continue;
            }
            paramBuilder.append("&").append(keys.get(i)).append("=").append(CharSequenceUtil.isEmpty(jsonObject.getStr(keys.get(i)))? "": jsonObject.getStr(keys.get(i)));
        }

        return paramBuilder.toString();
    }
}
