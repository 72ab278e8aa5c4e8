package com.talvibex.laser.api.internal.mapping;

import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserResponse;

/**
 * 数据格式转换器.
 */
public interface Converter {
	/**
	 * 将字符串解析成Response对象.
	 */
	<T extends LaserResponse> T toResponse(String rsp, Class<T> clazz) throws LaserApiException;
}
