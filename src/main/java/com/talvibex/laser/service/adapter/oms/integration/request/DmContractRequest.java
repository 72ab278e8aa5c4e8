/*
 * Builds a signed parameter map for a request whose reply type is DmContractResponse. The setters
 * hold six values that getTextParams copies into a map. It then turns that map into JSON and back
 * into string pairs, passes the pairs to ASCIIUtils, appends the secret key, and hashes the result
 * with SHA-256 to form the "sign" entry. The secret key itself is never put into the map, and
 * check performs no validation, so every field must be set before a facade calls getTextParams.
 */
package com.talvibex.laser.service.adapter.oms.integration.request;

import com.talvibex.laser.service.adapter.oms.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.oms.integration.respone.DmContractResponse;
import com.talvibex.laser.service.adapter.oms.utils.ASCIIUtils;
import com.talvibex.laser.service.adapter.oms.utils.SHA256Util;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class DmContractRequest extends SupperRequest<DmContractResponse> {

	private String ocRefundReDomain;

	private String app_id;
	private String version;
	private String sign_type;
	private String timestamps;

	private String method;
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
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParam =new HashMap<String,Object>();
		bodyParam.put("method", getMethod());
		bodyParam.put("ocRefundReDomain", getOcRefundReDomain());
		bodyParam.put("app_id", getApp_id());
		bodyParam.put("version", getVersion());
		// The timestamps field is sent under the key "timestamp", and that key name is what enters
		// the signed string.
		bodyParam.put("timestamp",getTimestamps());
		bodyParam.put("sign_type", getSign_type());

		// ascii顺序排列 在最后加上密钥
		Map<String, String> confMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(
				JsonUtil.buildNormalBinder().toJson(bodyParam), String.class, String.class);
		String value = ASCIIUtils.stringToAscii(confMap);
		String str1 = value + getSecretkey();

		// 生成签名
		String sign = SHA256Util.getSHA256String(str1);
		// The sign entry is added only after hashing, so it is not part of its own input. Each
		// call recomputes it from the current field values.
		bodyParam.put("sign", sign);
		return bodyParam;
	}

	@Override
	public Class<DmContractResponse> getResponseClass() {
		return DmContractResponse.class;
	}

	@Override
	public void check() throws ApiException {

	}


}
