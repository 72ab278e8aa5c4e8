/*
 * Declares an empty service interface with no methods to implement.
 */
package com.talvibex.laser.service.ext.channel.xfs.message;

public interface EsMessageService{

}
