// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the client interface the JD bridge (329_jd) calls.
package com.jd.open.api.sdk;

import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.AbstractResponse;

public interface JdClient {

	<T extends AbstractResponse> T execute(JdRequest<T> request) throws JdException;
}
