package com.talvibex.laser.service.yankon.oa.utils.http;

import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * A request to the OA system (SupperRequest and the requests of utils.api): its text params, the
 * answer's class, headers and the names the router log takes.
 */
public interface ExRequest<T extends SupperResponse> {

	Map<String, Object> getTextParams() throws Exception;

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
