// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a call's
// parameters, posted with the shop's access token; the answer is read into the call's response class.
package com.doudian.open.core;

public abstract class DoudianOpRequest<P, R extends DoudianOpResponse<?>> {

	private final String method;

	private final P param;

	private final Class<R> responseClass;

	protected DoudianOpRequest(String method, P param, Class<R> responseClass) {
		this.method = method;
		this.param = param;
		this.responseClass = responseClass;
	}

	public P getParam() {
		return param;
	}

	public String getMethod() {
		return method;
	}

	public R execute(AccessToken accessToken) {
		return DoudianOpClient.read(DoudianOpClient.post(method, null == accessToken ? null : accessToken.getAccessToken(), param), responseClass);
	}
}
