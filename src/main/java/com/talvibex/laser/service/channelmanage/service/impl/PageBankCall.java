/*
 * Single-method callback that maps a page's parameter map to a result map.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import java.util.Map;

/**
 * 页面回调接口
 *
 */
public interface PageBankCall {
	
	public Map<String, String> callEx(Map<String, String> paramsMap);
	
}
