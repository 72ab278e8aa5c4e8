/*
 * Service exception for a resource connection timeout, always carrying the fixed string
 * SOURCE_TIMEOUT with either a default or a supplied message.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.exception;

/**
 * 资源连接超时
 */
public class SourceTimeoutException extends ServiceException {
    private static final long serialVersionUID = -386306837783754095L;

    public SourceTimeoutException() {
        super("SOURCE_TIMEOUT", "资源连接超时");
    }

    public SourceTimeoutException(String message) {
        super("SOURCE_TIMEOUT", message);
    }
}
