// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): a request
// of the app key, its parameters in the order they are added.
package com.yeepay.g3.sdk.yop.client;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.LinkedListMultimap;
import com.yeepay.shade.com.google.common.collect.Multimap;

public class YopRequest {

	private final String appKey;
	private final Params params = new Params();

	public YopRequest(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	/** the value's text; a null value is left out */
	public YopRequest addParam(String name, Object value) {
		if (null != value) {
			params.put(name, String.valueOf(value));
		}
		return this;
	}

	public Multimap<String, String> getParams() {
		return params;
	}

	private static class Params extends ForwardingMultimap<String, String> implements Multimap<String, String> {
		private final com.google.common.collect.Multimap<String, String> values = LinkedListMultimap.create();

		@Override
		protected com.google.common.collect.Multimap<String, String> delegate() {
			return values;
		}
	}
}
