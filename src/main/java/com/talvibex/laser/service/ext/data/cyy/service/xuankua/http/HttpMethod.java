/*
 * Lists the HTTP request methods a request can use.
 */
package com.talvibex.laser.service.ext.data.cyy.service.xuankua.http;

/**
 * @describe http请求方式信息
 */
public enum HttpMethod {
    HEAD,
    GET,
    POST,
    PUT,
    DELETE,
    OPTIONS,
    PATCH,
    TRACE;
}
