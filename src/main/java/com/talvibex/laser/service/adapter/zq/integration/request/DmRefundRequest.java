/*
 * Builds the body of a refund request. The method, refund payload string, app id, version,
 * timestamp and sign type go into a map, which is signed with SHA-256 and returned for the facade
 * to post. The reply is parsed as ZqRefundResponse. check validates nothing, so unset fields reach
 * the body as they are.
 */
package com.talvibex.laser.service.adapter.zq.integration.request;

import com.talvibex.laser.service.adapter.zq.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.zq.integration.respone.ZqRefundResponse;
import com.talvibex.laser.service.adapter.zq.utils.ASCIIUtils;
import com.talvibex.laser.service.adapter.zq.utils.SHA256Util;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class DmRefundRequest extends SupperRequest<ZqRefundResponse> {
    private String ocRefundReDomain;

    private String app_id ;

    private String version ;

    private String sign_type ;

    /**
     * Sent in the body under the key timestamp, not timestamps.
     */
    private String timestamps;
    private String method;
    /**
     * Only appended to the signing string; it is never put into the body itself.
     */
    private String secretkey;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }

    public String getOcRefundReDomain() {
        return ocRefundReDomain;
    }

    public void setOcRefundReDomain(String ocRefundReDomain) {
        this.ocRefundReDomain = ocRefundReDomain;
    }

    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("method",getMethod());
        bodyParam.put("ocRefundReDomain",getOcRefundReDomain());
        bodyParam.put("app_id",getApp_id());
        bodyParam.put("version",getVersion());
        bodyParam.put("timestamp",getTimestamps());
        bodyParam.put("sign_type",getSign_type());

        // Round-trips the body through JSON to get a String-to-String map for signing. The sign
        // key is not added yet, so the signature does not cover itself.
        Map<String,String> confMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(bodyParam), String.class, String.class);

        // The secret is appended to the string that ASCIIUtils builds from that map, with no
        // separator, and the SHA-256 digest of the result is added to the body as sign.
        String asciiString = ASCIIUtils.stringToAscii(confMap);
        String signSource = asciiString+getSecretkey();
        String sign = SHA256Util.getSHA256String(signSource);
        bodyParam.put("sign",sign);
        return bodyParam;
    }

    @Override
    public Class<ZqRefundResponse> getResponseClass() {
        return ZqRefundResponse.class;
    }
}
