/*
 * Builds the parameter map a push sends: a subclass gives its own fields through getBodyParams,
 * and getTextParams adds the common fields set through the setters, drops null values and adds the
 * sign. Call the setters before getTextParams, because the sign is computed from the field values
 * at that moment. A field changed afterwards needs a new call.
 */
package com.talvibex.laser.service.adapter.zs.integration.request;

import com.talvibex.laser.service.adapter.sso.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fields every push carries (method, app_id, version, timestamp, sign_type) and its sign: the
 * SHA-256 hex of the non-null fields sorted by name as "k=v&k=v" with the secret key appended. The
 * secret key itself is not sent.
 */
public abstract class ZsRequest<T extends SupperResponse> extends SupperRequest<T> {
	private String app_id;
	private String version;
	private String sign_type;
	private String timestamps;
	private String method;
	/**
	 * Used only as a suffix of the signed text; getTextParams never puts it in the returned map.
	 */
	private String secretkey;

	/** the push's own fields */
	protected abstract Map<String, Object> getBodyParams();

	@Override
	public Map<String, Object> getTextParams() {
		// The puts and the null removal below change this copy, not the map getBodyParams
		// returned. A body key equal to a common key, such as method, is overwritten by the common
		// value.
		Map<String, Object> bodyParam = new HashMap<String, Object>(getBodyParams());
		bodyParam.put("method", getMethod());
		bodyParam.put("app_id", getApp_id());
		bodyParam.put("version", getVersion());
		bodyParam.put("timestamp", getTimestamps());
		bodyParam.put("sign_type", getSign_type());
		// Nulls are removed before the text is built, so an unset field is neither signed nor
		// sent.
		bodyParam.values().removeIf(v -> null == v);
		StringBuilder text = new StringBuilder();
		// TreeMap sorts keys by String order, so app_id=a, method=m, version=1 always gives
		// app_id=a&method=m&version=1, whatever order the HashMap holds.
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(bodyParam).entrySet()) {
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		bodyParam.put("sign", sha256(text + (null == getSecretkey() ? "" : getSecretkey())));
		return bodyParam;
	}

	private static String sha256(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
				// %02x prints a byte as its unsigned value, so -1 gives ff; the 32 digest bytes
				// always give 64 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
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
}
