/*
 * Describes a request that a facade sends: its text parameters, the SupperResponse subclass the
 * reply is read into, a check step that may throw ApiException, headers, timestamp, target app
 * key, a batch session and order, and the paired getters and setters for the call settings
 * (content type, response type, API version, format, call type and HTTP method).
 */
package com.talvibex.laser.service.ext.channel.fnps.common.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.fnps.common.response.SupperResponse;

import java.util.Map;

/**
 * A request a SupperFacade sends: its parameters, the response class it is read into, and the
 * call settings SupperRequest keeps.
 */
public interface ExRequest<T extends SupperResponse> {

	Map<String, Object> getTextParams();

	Class<T> getResponseClass();

	void check() throws ApiException;

	Map<String, String> getHeaderMap();

	Long getTimestamp();

	String getTargetAppKey();

	String getBatchApiSession();

	void setBatchApiSession(String session);

	int getBatchApiOrder();

	void setBatchApiOrder(int order);

	String getApiMethodName();

	String getTopContentType();

	void setTopContentType(String topContentType);

	String getTopResponseType();

	void setTopResponseType(String topResponseType);

	String getTopApiVersion();

	void setTopApiVersion(String topApiVersion);

	String getTopApiFormat();

	void setTopApiFormat(String topApiFormat);

	String getTopApiCallType();

	void setTopApiCallType(String topApiCallType);

	String getTopHttpMethod();

	void setTopHttpMethod(String topHttpMethod);
}
