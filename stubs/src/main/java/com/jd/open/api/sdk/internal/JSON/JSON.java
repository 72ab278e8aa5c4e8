// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): its JSON writer (the JD VOP channel's
// after-sale component request writes its extension map with it), with fastjson.
package com.jd.open.api.sdk.internal.JSON;

public class JSON {

	public static String toString(Object object) {
		return com.alibaba.fastjson.JSON.toJSONString(object);
	}
}
