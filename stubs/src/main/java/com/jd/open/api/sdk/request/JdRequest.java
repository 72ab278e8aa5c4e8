// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a request names its api method, its parameters (JSON) and its answer's class.
package com.jd.open.api.sdk.request;

import com.jd.open.api.sdk.response.AbstractResponse;

public interface JdRequest<T extends AbstractResponse> {

	String getApiMethod();

	String getAppJsonParams() throws Exception;

	Class<T> getResponseClass();
}
