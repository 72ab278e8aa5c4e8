/*
 * Marker interface with no methods, implemented by EsMessageServiceImpl.
 */
package com.talvibex.laser.service.ext.channel.jdvop.message;

public interface EsMessageService {
}
