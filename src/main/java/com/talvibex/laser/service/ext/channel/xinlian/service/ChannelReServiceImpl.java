/*
 * Sends a refund for an earlier order to the pay center and returns the center's data object as
 * JSON text. httpInvoke checks the request and reads the refund number, original order number and
 * total_fee from the request data. It builds an OrderRefund PayTransactionForm, signs its
 * canonical string with cfcaSign, encrypts it and posts it over a socket factory. The reply is
 * decrypted, checked with cfcaVerify when signed, and its data object is returned. Signing key,
 * password, partner and notify URL come from configMap, while the encryption public key and trust
 * certificate come from constants in this class.
 */
package com.talvibex.laser.service.ext.channel.xinlian.service;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.JCrypto;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.util.CertUtil;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.util.Signature;
import cfca.sadk.x509.certificate.X509Cert;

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
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.xinlian.XLPayPcConstants;
import com.talvibex.laser.service.ext.channel.xinlian.config.PayTransactionForm;
import com.talvibex.laser.service.ext.channel.xinlian.utils.CryptoUtils;
import com.talvibex.laser.service.ext.channel.xinlian.utils.PreferredSSLSocketFactory;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

public class ChannelReServiceImpl extends ChannelReBaseService {
    /**商户SM2密钥*/
    static final String merSm2KeyText = "YOUR_MER_SM2_KEY";
    /**商户SM2解密证书*/
    static final String merSm2DecKeyFile = "YOUR_MER_SM2_DEC_KEY";
    /**支付中心公钥*/
    static final String payCenterPublicKey = "MIIDhzCCAyugAwIBAgIFRVQWkVQwDAYIKoEcz1UBg3UFADBcMQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MRswGQYDVQQDDBJDRkNBIEFDUyBTTTIgT0NBMzEwHhcNMjIwNzA5MDYzNDU4WhcNMjcwNzA5MDYzNDU4WjCBuTELMAkGA1UEBhMCQ04xGzAZBgNVBAoMEkNGQ0EgQUNTIFNNMiBPQ0EzMTERMA8GA1UECwwITG9jYWwgUkExGTAXBgNVBAsMEE9yZ2FuaXphdGlvbmFsLTIxXzBdBgNVBAMMVjA1MUDlsbHkuJzpq5jpgJ/kv6HogZTmlK/ku5jmnInpmZDlhazlj7jvvIjmoLjlv4Plm73lr4bliY3nva7vvIlANzkxMzcwMDAwNjkwNjMyMTE5M0AxMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEpb1duJjGLrymTRJCGMFhmyf7zbnFn1mz/13ZkSLNiqB1WtS/0kPfw4rt4hNNnnw4hoYsCUdyNId4NgZMZG43yqOCAXgwggF0MGwGCCsGAQUFBwEBBGAwXjAoBggrBgEFBQcwAYYcaHR0cDovL29jc3AuY2ZjYS5jb20uY24vb2NzcDAyBggrBgEFBQcwAoYmaHR0cDovL2NybC5jZmNhLmNvbS5jbi9vY2EzMS9vY2EzMS5jZXIwHwYDVR0jBBgwFoAUCNjRJsRIfZzsrJjp8X9iuYDOqUUwDAYDVR0TAQH/BAIwADBIBgNVHSAEQTA/MD0GCGCBHIbvKgEEMDEwLwYIKwYBBQUHAgEWI2h0dHA6Ly93d3cuY2ZjYS5jb20uY24vdXMvdXMtMTQuaHRtMD0GA1UdHwQ2MDQwMqAwoC6GLGh0dHA6Ly9jcmwuY2ZjYS5jb20uY24vb2NhMzEvU00yL2NybDIyNjEuY3JsMA4GA1UdDwEB/wQEAwIDODAdBgNVHQ4EFgQUYQnE4wosjlSI9FwNNWQQbiD4luYwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMAwGCCqBHM9VAYN1BQADSAAwRQIgOk0DoyLHPfehXeE35SwOM05SZEMIDiB0KAkKmEP58JgCIQCLtdNXPSNOiYW80qAouTz/bz+9Z7PWVXrowE35aWXXtw==";
    /**国密信任证书*/
    static final String gmTrustCertBase64 = "MIICpjCCAkqgAwIBAgIFEAAAABIwDAYIKoEcz1UBg3UFADBYMQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MRcwFQYDVQQDDA5DRkNBIENTIFNNMiBDQTAeFw0xNTA5MjcwMTU1MTFaFw0zNTA3MDQwMTU1MTFaMFwxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxGzAZBgNVBAMMEkNGQ0EgQUNTIFNNMiBPQ0EzMTBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABCcSwBTmaKLmtQAwObvZD+SklpbAPTfxs1qNJCS9X3Fm6UsdXpuaWH+5GXI1y60fLRxI2bncwhROqoxXRNx84TGjgfowgfcwHwYDVR0jBBgwFoAU5I7d1KPntg/uHSeWzXXcJSVyad0wDwYDVR0TAQH/BAUwAwEB/zCBkwYDVR0fBIGLMIGIMFWgU6BRpE8wTTELMAkGA1UEBhMCQ04xEzARBgNVBAoMCkNGQ0EgQ1MgQ0ExDDAKBgNVBAsMA0NSTDEMMAoGA1UECwwDU00yMQ0wCwYDVQQDDARjcmwxMC+gLaArhilodHRwOi8vY3JsLmNmY2EuY29tLmNuL2NzcmNhL1NNMi9jcmwxLmNybDAOBgNVHQ8BAf8EBAMCAQYwHQYDVR0OBBYEFAjY0SbESH2c7KyY6fF/YrmAzqlFMAwGCCqBHM9VAYN1BQADSAAwRQIhANrobDS529tGCQn3BsgNr77fqBdx61d+UYYjkbHt8P87AiAPP7uJTXHJSH8/uey+IGqvRdEwxySA92szUYtFBCnVtw==";
    static final String sm2Pass="YOUR_SM2_PASSWORD";
    /**  签名字段名 */
    private static final String SING_PROPERTY = "signature";
    //支付中心的环境地址
public static  String PAY_CENTER_GATEWAY = "https://netpay.xlpayment.com";
    /**
     * 代码
     */
    private static final String CODE = "wechatxl.ChannelInServiceImpl";
    @Override
    public String getFchannelCode() {
        return XLPayPcConstants.CHANNEL_CODE;
    }

    /**
     * Preconditions: a request with a non-empty configMap and a clearing record, plus non-blank
     * out_refund_no, total_fee and out_trade_no; otherwise ApiException is thrown before anything
     * is sent. Inside the try, any exception, including a failed signature check or a missing data
     * object, is logged and replaced by ApiException(CODE, "退款请求失败"), so callers see only that
     * message.
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        if(null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty()||null==channelRequest.getCmChannelClear()){
            logger.error(CODE+".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
            throw new ApiException(CODE+".channelRequest.param is null");
        }
        logger.info(CODE+".param.refund", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        //支付渠道返回数据
        JSONObject data=null;
        //退款订单号
        String out_refund_no = (String)channelRequest.getRequestData().get("out_refund_no");
        //退款金额
        String total_fee = (String)channelRequest.getRequestData().get("total_fee");
        //原订单号
        String out_trade_no = (String)channelRequest.getRequestData().get("out_trade_no");
        if(StringUtils.isBlank(out_refund_no)||StringUtils.isBlank(total_fee)||StringUtils.isBlank(out_trade_no)){
            logger.error(CODE, "退款单号或原订单号和金额不能为空");
            throw new ApiException(CODE, "必要配置为空");
        }
        // total_fee is read as cents and scaled to yuan only for the sign check below: "150"
        // becomes 150.00, then 1.50. A non-numeric value throws NumberFormatException outside the
        // try, so it reaches the caller unwrapped.
        BigDecimal fee=new BigDecimal(total_fee).setScale(2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(100));
        // Only a negative value is refused; zero passes.
        if(fee.compareTo(BigDecimal.ZERO)==-1) {
            throw new ApiException(CODE,"退款金额错误");
        }
        String requestParam="";
        String signature="";
        String payData = "";
        String respSignature="";
        Map<String, String> configMap = channelRequest.getConfigMap();
        // The signing key text comes from merSm2KeyText and the decryption key from
        // merSm2DecPubKeyFile, both unlocked with sm2Pass.
        String merSm2PubKeyText = configMap.get("merSm2KeyText");
        String merSm2DecPubKeyFile = configMap.get("merSm2DecPubKeyFile");
        String sm2Pass = configMap.get("sm2Pass");
        String partnerId = configMap.get("partnerId");
        CmChannelClear cmChannelClear=channelRequest.getCmChannelClear();
        // The refund amount sent is the clearing record's order amount in whole cents, not
        // total_fee: 0.01 gives "1", and 12.345 rounds HALF_UP to "1235".
        BigDecimal orderAmount = cmChannelClear.getOrderAmount().multiply(new BigDecimal("100"));
        orderAmount = orderAmount.setScale(0, RoundingMode.HALF_UP); // 将金额转换为整数
        String amount = orderAmount.toString();
        String notifyUrl =  channelRequest.getConfigMap().get("notify_url");
        try {
            PayTransactionForm form=new PayTransactionForm();
            // Each form carries a hyphen-free random UUID and the current time in milliseconds,
            // and both are covered by the signature.
            form.setRandom(UUID.fastUUID().toString(true));
            form.setTimestamp(System.currentTimeMillis());
            form.setVersionNo("1.0.0");
            //签名类型
            form.setSignType("SM2");
            //手机商城ID
            form.setPartnerId(partnerId);
            //业务类型
            form.setBizType("OrderRefund");
            //退款订单号
            form.setOrderId(out_refund_no);
            //原订单号
            form.setOriOrderId(out_trade_no);
            //退款金额
            form.setRefundAmount(amount);
            form.setInformUrl(notifyUrl);

            logger.info(CODE+"请求数据:{}.1", JsonUtil.buildNormalBinder().toJson(form));
            //请求数据
            requestParam=buildParamStr(JSONUtil.toJsonStr(form));
            //请求数据签名
            signature=cfcaSign(requestParam,merSm2PubKeyText,sm2Pass);
            // signature is set only after the canonical string is built, so the signed text leaves
            // it out and the encrypted JSON includes it.
            form.setSignature(signature);
            logger.info(CODE+"请求数据:{}", form);
            //请求数据加密
            String encryptForm = CryptoUtils.sm2AndSm4Encrypt(payCenterPublicKey, JSONUtil.toJsonStr(form));
            logger.info(CODE+"请求数据加密:{}", encryptForm);
            // TLS trust comes from the class constant gmTrustCertBase64, not from configMap.
            PreferredSSLSocketFactory ssf = CryptoUtils.buildPreferredSSLSocketFactory(gmTrustCertBase64);
            String url = channelRequest.getCmFchannelApi().getFchannelApiUrl();
            // A blank URL on the channel API record falls back to the default gateway path.
            if (StringUtils.isBlank(url)) {
                url = PAY_CENTER_GATEWAY + "/api/wc/payTransaction";
            }
            // The encrypted form is posted as UTF-8 plain text.
            HttpResponse response = HttpUtil.createPost(url)
                    .contentType(ContentType.build(ContentType.TEXT_PLAIN, CharsetUtil.CHARSET_UTF_8))
                    .setSSLSocketFactory(ssf)
                    .charset(CharsetUtil.CHARSET_UTF_8)
                    .body(encryptForm).execute();
            String resBody = response.body();
            logger.info(CODE+"返回数据原文：{}", resBody);
            //响应数据解密
            resBody =  CryptoUtils.sm2AndSm4Decrypt(merSm2DecPubKeyFile,resBody,sm2Pass);
            logger.info(CODE+"响应数据解密后：{}", resBody);
            // This check only logs; a reply that is not a JSON object then fails in buildParamStr,
            // and the catch turns that into the generic refund ApiException.
            if (!JSONUtil.isTypeJSON(resBody)) {
                logger.info(CODE+"响应数据解密失败");
            }
            String respParamStr = buildParamStr(resBody);
            JSONObject bussRespDataObj = JSONUtil.parseObj(resBody);
            respSignature = bussRespDataObj.getStr(SING_PROPERTY);
            // Verification runs only when the reply's signature is non-blank.
            if (StringUtils.isNotBlank(respSignature) && !cfcaVerify(respParamStr, respSignature)) {
                throw new ApiException(CODE, "响应数据验签失败");
            }
               data = (JSONObject)bussRespDataObj.get("data");
            // A reply without a data object counts as failure; this ApiException is itself caught
            // and rewrapped below.
            if (null == data) {
                throw new ApiException(CODE, "响应数据为空");
            }
        } catch (Exception e) {
            logger.error(CODE+".refund.e", e);
            throw new ApiException(CODE, "退款请求失败");
        }
        return data.toString();
    }

    /**
     * 签名验证
     *
     * @param plainData  待验签内容
     * @param signature  验签签名
     * @return true:验证成功 false:验证失败
     * @throws PKIException 非法异常
     */
    private boolean cfcaVerify(String plainData, String signature) throws PKIException {

        // Initializes the JSOFT_LIB provider and opens a session on every call. It then checks the
        // detached PKCS#7 signature, passed as the bytes of its Base64 text, against the UTF-8
        // bytes of plainData.
        String deviceName = "JSOFT_LIB";
        JCrypto.getInstance().initialize(deviceName, null);
        Session session = JCrypto.getInstance().openSession(deviceName);
        byte[] base64P7SignedData = signature.getBytes(StandardCharsets.UTF_8);
        Signature signKit = new Signature();
        boolean result = signKit.p7VerifyMessageDetach(plainData.getBytes(StandardCharsets.UTF_8), base64P7SignedData, session);
        logger.info("SM2 P7DetachVerify: {}", result);
        return result;
    }

    /**
     * 签名
     *
     * @param plainData  待签名内容
     * @return 签名密文
     * @throws PKIException 非法异常
     */
    private static String cfcaSign(String plainData, String merSm2KeyText,String sm2Pass) throws PKIException {

        String deviceName = "JSOFT_LIB";
        JCrypto.getInstance().initialize(deviceName, null);
        Session session = JCrypto.getInstance().openSession(deviceName);
        // The signing certificate and the private key both come from the same SM2 key text, and
        // sm2Pass unlocks the key.
        X509Cert signCert = CertUtil.getCertFromSM2(merSm2KeyText.getBytes());
        PrivateKey privateKey = KeyUtil.getPrivateKeyFromSM2(merSm2KeyText.getBytes(), sm2Pass);
        Signature signKit = new Signature();
        byte[] signedData = null;
        byte[] sourceData = plainData.getBytes(StandardCharsets.UTF_8);
        String signAlg = "sm3WithSM2Encryption";
        // The signature is detached, so the pay center must rebuild the identical sorted string
        // from the decrypted form to verify it.
        signedData = signKit.p7SignMessageDetach(signAlg, sourceData, privateKey, signCert, session);
        // The signed bytes become a String using the platform default charset.
        return new String(signedData);
    }

    private static  String buildParamStr(String oriRequestBody) {

        // Keys are sorted in String natural order and signature is left out. Pairs are joined with
        // & and null or empty values are written as nothing. For example,
        // {"oriOrderId":"A1","bizType":"OrderRefund","signature":"s"} gives
        // "bizType=OrderRefund&oriOrderId=A1".
        JSONObject jsonObject = JSONUtil.parseObj(oriRequestBody);
        ArrayList<String> keys = new ArrayList<>(jsonObject.keySet());
        keys.sort(Comparator.naturalOrder());
        StringBuilder paramBuilder = new StringBuilder(oriRequestBody.length()+keys.size());
        for (int i = 0; i < keys.size(); i++) {
            if(!SING_PROPERTY.equals(keys.get(i))){
                // Only the entry at index 0 is written without a leading &.
                if (i == 0) {
                    paramBuilder.append(keys.get(i))
                            .append("=")
                            .append(CharSequenceUtil.isEmpty(jsonObject.getStr(keys.get(i))) ? "" : jsonObject.getStr(keys.get(i)));
                } else {
                    paramBuilder.append("&")
                            .append(keys.get(i))
                            .append("=")
                            .append(CharSequenceUtil.isEmpty(jsonObject.getStr(keys.get(i))) ? "" : jsonObject.getStr(keys.get(i)));
                }
            }
        }
        return paramBuilder.toString();
    }
    /**
     * Prints the cents conversion httpInvoke uses: 0.01 × 100 prints 1.00, and after HALF_UP
     * scaling to 0 it prints 1.
     */
    public static void main(String[] args) {
        BigDecimal orderAmount = new BigDecimal("0.01").multiply(new BigDecimal("100"));
        System.out.println(orderAmount.toString());
        orderAmount = orderAmount.setScale(0, RoundingMode.HALF_UP); // 将金额转换为整数
        String amount = orderAmount.toString();
        System.out.println(amount);
    }
}
