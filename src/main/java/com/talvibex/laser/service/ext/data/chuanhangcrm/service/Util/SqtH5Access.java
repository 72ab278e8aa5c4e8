/*
 * Produces a signed access URL. The appKey, entId, nounce, productType, requestTime and staffNo
 * parameters are joined in alphabetical key order into a raw query string. That string is
 * RSA-signed with the private key loaded through RsaUtil, and the URL-encoded signature is
 * appended as the final parameter. A new random nonce and the current timestamp are generated on
 * every call. Any exception while loading the key, signing or encoding is logged and turns into a
 * null result.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import com.talvibex.laser.service.ext.data.cyy.service.h5Access.RsaUtil;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.net.URLEncoder;
import java.security.interfaces.RSAPrivateKey;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 提供getH5AccessUrl方法，根据商家信息生成带RSA签名的H5入口链接。<br>
 *
 */
public class SqtH5Access extends DateBaseService{
    private static final String SYS_CODE = "SqtH5Access";
    private static final SupperLogUtil logger = new SupperLogUtil(SqtH5Access.class);
    public static String getH5AccessUrl(String url,String privateKey,String appkey,Integer entId,String productType,String staffNo) {
        try {
            // Values are not URL-encoded, and the signature is computed over this exact string, so
            // changing key order or formatting changes the signature.
            String params = "appKey=" + appkey + "&entId="+entId+"&nounce="+getNounce()+"&productType=" + productType + "&requestTime=" + getRequestTime() + "&staffNo=" + staffNo;
            logger.error(SYS_CODE + ".getH5AccessUrl.params", params);
            RSAPrivateKey rsaPrivateKey = RsaUtil.loadPrivateKey(privateKey);
            // getBytes uses the platform default charset, so non-ASCII values such as staffNo can
            // produce different signed bytes under different JVM defaults.
            String signature = RsaUtil.sign(params.getBytes(), rsaPrivateKey);
            // Only the signature is URL-encoded, as UTF-8; the params part is appended verbatim so
            // it matches the bytes that were signed.
            String h5AccessUrl = url+ "?" + params + "&signature=" + URLEncoder.encode(signature, "utf-8");
            logger.error(SYS_CODE + ".getH5AccessUrl.h5AccessUrl", h5AccessUrl);
            return h5AccessUrl;
        } catch (Exception e) {
            logger.error("SqtH5Access获取h5AccessUrl失败", e);
        }
        return null;
    }
    /**
     * 获取请求时间
     */
    private static String getRequestTime() {
        // A formatter is created per call because SimpleDateFormat is not thread-safe. The pattern
        // yields 14 digits with no separators in the JVM's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = formatter.format(curDate);
        return curTime;
    }
    /**
     * 获取随机字符串
     */
    private static String getNounce() {
        // Returns 36 characters drawn only from letters and digits.
        return RandomStringUtils.random(36, true, true);
    }

    /**
     * Calls the builder with only the endpoint set and every other input null, then prints
     * whatever it returns.
     */
    public static void main(String[] args){
        String url = "https://m-sqt.meituan.com/open/commonaccess/access";
        String appkey = null;
        String privateKey = null;
        Integer entId = null;
        String productType = null;
        String staffNo = null;

        String h5AccessUrl = getH5AccessUrl(url,privateKey,appkey,entId,productType ,staffNo);
        System.out.println(h5AccessUrl);
    }
}
