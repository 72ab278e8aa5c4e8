/*
 * Enum constants whose ordinals follow the declaration order, so reordering them changes ordinal()
 * and compareTo results.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.http;

/**
 * 8 种 HTTP 请求方式：HEAD、GET、POST、PUT、DELETE、OPTIONS、PATCH、TRACE
 */
public enum HttpMethod
{
    HEAD,
    GET,
    POST,
    PUT,
    DELETE,
    OPTIONS,
    PATCH,
    TRACE
    ;
}
