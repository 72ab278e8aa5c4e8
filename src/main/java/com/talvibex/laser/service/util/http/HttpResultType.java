/*
 * Names the two forms an HTTP result can take.
 */
package com.talvibex.laser.service.util.http;

public enum HttpResultType {
	/**
	 * 返回结果类型，字符串或是字节数组。
	 */
	STRING, BYTES;
}
