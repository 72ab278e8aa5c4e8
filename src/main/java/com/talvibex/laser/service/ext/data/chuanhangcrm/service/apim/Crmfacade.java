/*
 * Sends a SupperRequest to the facade's host and wraps the raw reply in the request's response
 * class. execute picks the path from the text parameter method: GET builds a signed query string
 * from the text parameters, and anything else posts them as XML with a signature field. Both paths
 * use the shared OkHttpClient from OKHttpClientUtil and return the body text, or null if the call
 * throws. Signatures come from sign, an uppercase MD5 hex digest of a map value followed by the
 * facade's secret.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.OKHttpClientUtil;
import com.talvibex.laser.service.ext.data.facade.SupperFacade;
import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.ext.data.response.SupperResponse;
import com.talvibex.laser.service.ext.data.util.WXXmlToMapUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;

public class Crmfacade extends SupperFacade {
    private static String SYS_CODE="Httpfacade";

    private final static SupperLogUtil logger = new SupperLogUtil(Crmfacade.class);

    public Crmfacade(String host, String appkey, String secret) {
        super(host, appkey, secret);
    }

    public Crmfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Crmfacade(String host) {
        super(host);
    }

    /**
     * POST path. params is the request's header map and bodyParams its text parameters. The
     * signature is computed from the header map, added to bodyParams, and the whole map is
     * rendered as XML with the parentName header entry passed as the name argument.
     */
    private String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String secret,String Key,String appKey) {
        // A null or empty header map is replaced so the lookups below do not fail; parentName is
        // then null.
        if (MapUtil.isEmpty(params)) {
            params = new HashMap<>();
        }

        // Modifies the caller's text-parameter map, so the signature field remains in it after
        // this call.
        bodyParams.put("signature",sign(params));
        // If XML conversion throws, xml keeps this empty default and an empty body is still
        // posted.
        String xml="";
        try {
            xml = WXXmlToMapUtil.multilayerMapToXml(bodyParams,false,params.get("parentName"));
        }catch (Exception e){
            e.printStackTrace();
        }
        logger.error(SYS_CODE+".apimRequestReJson",xml);
        long s1 = System.currentTimeMillis();
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        long s2 = System.currentTimeMillis();
        logger.error(SYS_CODE+".apimRequestReJson.time s2-s1",s2-s1);
        MediaType mediaType = MediaType.parse("text/xml");
        // The media type names no charset, so OkHttp encodes the string as UTF-8; the charset and
        // Content-Type headers below describe the body to the server.
        RequestBody body = RequestBody.create(mediaType, xml);
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .addHeader("charset", "UTF-8")
                .addHeader("Content-Type", "text/xml")
                .build();
        Response  response = null;
        String StringTemp=null;
        long s3 = System.currentTimeMillis();
        try {
            // Any status code is accepted, so the body of an error response is returned just like
            // a success. Any exception, including a failure while reading the body, is logged with
            // the elapsed time and leaves the result null.
            response = client.newCall(request).execute();
            long s4 = System.currentTimeMillis();
            logger.error(SYS_CODE+".apimRequestReJson.times4-s3",s4-s3);
            StringTemp = response.body().string();
        } catch (Exception e) {
            long s4 = System.currentTimeMillis();
            logger.error(SYS_CODE+".apimRequestReJson.etimes4-s3",s4-s3);
            logger.error(SYS_CODE+".apimRequestReJson.e", e);
        }
        return StringTemp;

    }

    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        String json=null;
        // Only the exact string GET selects the query path; a missing key, a lowercase get or any
        // other value falls back to the XML POST.
        if (supperRequest.getTextParams().containsKey("method")&&supperRequest.getTextParams().get("method").equals("GET")){
            // getSigntype is passed where the GET path expects the subscription key, so its value
            // is sent in the Ocp-Apim-Subscription-Key header.
            json = apimRequestReJsonByGet(getHost(), supperRequest.getHeaderMap(),
                    supperRequest.getTextParams(), getSecret(), getAppkey(),getSigntype());
        }else {
            // 调运营平台接口
            json = apimRequestReJson(getHost(), supperRequest.getHeaderMap(),
                    supperRequest.getTextParams(), getSecret(), getAppkey(),getSigntype());
        }
        T localResponse;
        try {
            // Class.newInstance needs an accessible no-argument constructor. If it fails, the
            // reply already received is discarded and an ApiException is thrown.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        logger.error("==Http==POST==APIM", json);
        // json is null here when the HTTP call failed, and both setBody and makeDomain then
        // receive null.
        localResponse.setBody(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    private String apimRequestReJsonByGet(String url, Map<String, String> params, Map<String, Object> bodyParams, String secret,String Key,String subKey) {
        // Removes the routing flag so it is neither sent in the query nor fed into the signature.
        if (bodyParams.containsKey("method")){
            bodyParams.remove("method");
        }

        // api_key, nonce_str and timestamp are added to the caller's map and go into both the
        // signature input and the query. secret is present only while signing and is removed
        // before the query is built.
        bodyParams.put("api_key",Key);
        bodyParams.put("nonce_str","111");
        bodyParams.put("timestamp",DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        bodyParams.put("secret",secret);
        Map<String, String> stringObjectMap = MapUtil.castMap(bodyParams);
        String sign = sign(stringObjectMap);
        bodyParams.remove("secret");
        bodyParams.put("sign", sign);
        long s1 = System.currentTimeMillis();
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        long s2 = System.currentTimeMillis();
        logger.error(SYS_CODE + ".apimRequestReJsonByGet.time s2-s1", s2 - s1);
        MediaType mediaType = MediaType.parse("application/json");
        url=url+"?";
        // Each entry is appended as key=value& in the map's iteration order. Keys are appended as
        // they are, while values go through encodeQueryValue.
        for (Map.Entry<String, Object> stringStringEntry : bodyParams.entrySet()) {
            // Values are URL encoded before being joined into the query.
            url=url+stringStringEntry.getKey()+"="+encodeQueryValue(stringStringEntry.getValue())+"&";
        }
        // Drops the trailing &; for example, {a=1, b=x y} becomes host?a=1&b=x%20y.
        url=url.substring(0,url.length()-1);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Ocp-Apim-Subscription-Key",subKey)
                .addHeader("Content-Type", "application/json")
                .build();
        Response response = null;
        String stringTemp=null;
        try {
            long s3 = System.currentTimeMillis();
            response = client.newCall(request).execute();
            long s4 = System.currentTimeMillis();
            logger.error(SYS_CODE + ".apimRequestReJsonByGet.time s4-s3", s4 - s3);
            // Only IOException is caught here. The body text is logged and returned, and it is
            // null when the call failed.
            stringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        logger.error(SYS_CODE+".apimRequestReJsonByGet.stringTemp",stringTemp);
        return stringTemp;
    }
    /**
     * The digest input is the value under the key signature followed by the facade's secret,
     * encoded as UTF-8; a missing key contributes the text null. MD5 yields 16 bytes, so the
     * result is 32 uppercase hex characters.
     */
    public String sign(Map<String,String> param) {
        String secret = param.get("signature");
        // 日志中不输出密钥
        logger.error(SYS_CODE+".sign",secret);
        secret=secret+this.getSecret();
        MessageDigest instance=null;
        byte[] bytes=null;
        try {
            instance = MessageDigest.getInstance("MD5");
            bytes = instance.digest(secret.getBytes("UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return  Hex.encodeHexString(bytes).toUpperCase();
    }

    /**
     * URLEncoder does form encoding and turns spaces into +. Because a literal + is already
     * escaped to %2B, replacing + afterwards only affects spaces: a b+c becomes a+b%2Bc, then
     * a%20b%2Bc. A null value becomes the text null.
     */
    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
