/*
 * Sends query-string requests to a courier HTTP API, built from stored API and config records, and
 * returns the reply. getAccessToken joins every config key=value pair onto the API address, posts
 * it through HttpRequest.sendPost and binds the JSON reply to ShunfengResponse. expCreateOrder and
 * cancelOrder take a token as an argument rather than fetching one. They pick the partnerID config
 * entry, add a random request ID, the serviceCode, a timestamp and URL-encoded msgData, and send
 * the result through the private post helper. The only shared state is the lazily created
 * instance.
 */
package com.talvibex.laser.service.util.shunfeng;

import com.talvibex.laser.service.da.domain.wl.WlExporgApiDomain;
import com.talvibex.laser.service.da.domain.wl.WlExporgConfigDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.util.HttpRequest;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ShunfengUtil {
    private static final Logger logger = LoggerFactory.getLogger(ShunfengUtil.class);

    private static ShunfengUtil shunfengUtil = null;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static ShunfengUtil instance() {
        if (shunfengUtil == null) {
            shunfengUtil = new ShunfengUtil();
            return shunfengUtil;
        }
        return shunfengUtil;
    }

    /**
     * 获取accessToken
     */
    public ShunfengResponse getAccessToken(WlExporgApiDomain apiDomain, List<WlExporgConfigDomain> configDomain) {

        // 拼接access_token请求参数
        String param = getParam(configDomain);
        // 访问access_token地址并获取结果
        String str = HttpRequest.sendPost(apiDomain.getExporgApiApicode() + "?" + param, null);
        ShunfengResponse accessToken = (ShunfengResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(str, ShunfengResponse.class);
        return accessToken;
    }

    private String getParam(List<WlExporgConfigDomain> configDomain) {
        String param = "";
        // Entries are joined as key=value with '&' between them and none after the last, so [a=1,
        // b=2] gives "a=1&b=2". An empty list gives "", which leaves the URL ending in "?". Values
        // are appended without URL encoding.
        for (int i = 0; i < configDomain.size(); i++) {
            if (i == configDomain.size() - 1) {
                param = param + configDomain.get(i).getExporgConfigKey() + "=" + configDomain.get(i).getExporgConfigVaule();
            } else {
                param = param + configDomain.get(i).getExporgConfigKey() + "=" + configDomain.get(i).getExporgConfigVaule() + "&";
            }
        }
        return param;
    }

    /**
     * Null passes through as null, which the callers then concatenate as the text "null". UTF-8 is
     * a required charset in Java, so the catch only satisfies the checked exception.
     */
    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * POSTs an already encoded url as it is; HttpRequest.sendPost would quote its '%' again.
     */
    private static String post(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Opening and immediately closing the output stream sends an empty POST body; all data
            // travels in the query string.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.getOutputStream().close();
            // For status 400 and above the error stream is read, so an error body still comes back
            // as text. getErrorStream can return null, and that case yields null.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (null == in) {
                return null;
            }
            try (InputStream is = in) {
                return new String(is.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            logger.error("ShunfengUtil.post", e);
            return null;
        } finally {
            // disconnect runs on every path, including the early null return.
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    /**
     * 跨境下单
     */
    public String expCreateOrder(WlExporgApiDomain wlExporgApiDomain, List<WlExporgConfigDomain> configDomain, String accessToken, String msgData) {

        // Only the first entry whose key is exactly "partnerID" is used. Without one, nothing is
        // sent and null is returned. An entry with a null key throws NullPointerException in this
        // filter.
        List<WlExporgConfigDomain> list = configDomain.stream().filter(c -> c.getExporgConfigKey().equals("partnerID")).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        WlExporgConfigDomain wlExporgConfigDomain = list.get(0);
        // The request ID is a dash-free random UUID and the timestamp is in epoch milliseconds;
        // msgData is URL-encoded as UTF-8 before it goes into the URL.
        String param = wlExporgConfigDomain.getExporgConfigKey() + "=" + wlExporgConfigDomain.getExporgConfigVaule()
                + "&accessToken=" + accessToken
                + "&requestID=" + UUID.randomUUID().toString().replace("-", "")
                + "&serviceCode=" + wlExporgApiDomain.getExporgApiApiver()
                + "&timestamp=" + System.currentTimeMillis()
                + "&msgData=" + encode(msgData);

        // The token is replaced by *** before logging, while every other parameter is logged,
        // including msgData in its encoded form.
        logger.info("打印下单请求参数的日志：{}", param.replace("&accessToken=" + accessToken, "&accessToken=***"));

        // The reply is the raw response text, or null when the request fails.
        return post(wlExporgApiDomain.getExporgApiApicode() + "?" + param);
    }

    /**
     * Builds the same request as expCreateOrder. The two differ only in the API record the caller
     * passes, whose apicode and apiver supply the address and the serviceCode.
     */
    public String cancelOrder(WlExporgApiDomain wlExporgApiDomain, List<WlExporgConfigDomain> configDomain, String accessToken, String msgData) {

        List<WlExporgConfigDomain> list = configDomain.stream().filter(c -> c.getExporgConfigKey().equals("partnerID")).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        WlExporgConfigDomain wlExporgConfigDomain = list.get(0);
        // The requestID has 32 hex characters: a 36-character random UUID with its four dashes
        // removed.
        String param = wlExporgConfigDomain.getExporgConfigKey() + "=" + wlExporgConfigDomain.getExporgConfigVaule()
                + "&accessToken=" + accessToken
                + "&requestID=" + UUID.randomUUID().toString().replace("-", "")
                + "&serviceCode=" + wlExporgApiDomain.getExporgApiApiver()
                + "&timestamp=" + System.currentTimeMillis()
                + "&msgData=" + encode(msgData);

        logger.info("打印下单请求参数的日志：{}", param.replace("&accessToken=" + accessToken, "&accessToken=***"));

        return post(wlExporgApiDomain.getExporgApiApicode() + "?" + param);
    }

    /**
     * Standalone entry point that posts a hard-coded order request to a fixed address through
     * HttpRequest.sendPost and prints the reply.
     */
    public static void main(String[] args) throws UnsupportedEncodingException {

        String param = "partnerID=YOUR_PARTNER_ID&accessToken=YOUR_ACCESS_TOKEN&requestID=" + UUID.randomUUID().toString().replace("-", "")
                + "&serviceCode=EXP_RECE_CREATE_ORDER&timestamp=" + System.currentTimeMillis() + "&msgData={\"cargoDetails\":[{\"count\":2.365,\"unit\":\"个\",\"weight\":6.1,\"amount\":100.5111,\"currency\":\"HKD\",\"name\":\"护肤品1\",\"sourceArea\":\"CHN\"}],\"contactInfoList\":[{\"address\":\"广东省深圳市南山区软件产业基地11栋\",\"contact\":\"联系人甲\",\"contactType\":1,\"country\":\"CN\",\"postCode\":\"580058\",\"tel\":\"4006789888\"},{\"address\":\"广东省广州市白云区湖北大厦\",\"company\":\"顺丰速运\",\"contact\":\"联系人乙\",\"contactType\":2,\"country\":\"CN\",\"postCode\":\"580058\",\"tel\":\"13800000000\"}],\"language\":\"zh_CN\",\"orderId\":\"OrderNum20200612223\"}";
        logger.info("打印下单请求参数的日志：{}", param);

        String s = HttpRequest.sendPost("https://sfapi-sbox.sf-express.com/std/service?" + param, null);
        System.out.println(s);
    }

}
