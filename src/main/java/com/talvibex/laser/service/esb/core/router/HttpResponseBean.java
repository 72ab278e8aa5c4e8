/*
 * Mutable serializable holder of an http answer. A new instance reports status 200, with null
 * headers and body until they are set.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;
import java.util.Map;

/**
 * An http answer a service builds for its caller: status, headers and body.
 */
public class HttpResponseBean implements Serializable {

	private static final long serialVersionUID = 643377792583843915L;

	private int httpStatus = 200;
	/**
	 * No map is created here, so callers must set one before adding headers. The bean keeps the
	 * map they pass, not a copy.
	 */
	private Map<String, String> headerMap;
	private String httpBody;

	public int getHttpStatus() {
		return httpStatus;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public Map<String, String> getHeaderMap() {
		return headerMap;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}

	public String getHttpBody() {
		return httpBody;
	}

	public void setHttpBody(String httpBody) {
		this.httpBody = httpBody;
	}
}
