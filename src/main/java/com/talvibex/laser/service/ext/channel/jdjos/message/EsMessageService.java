/*
 * Marker interface for the channel's message service; it declares no operations.
 */
package com.talvibex.laser.service.ext.channel.jdjos.message;

public interface EsMessageService {

}
