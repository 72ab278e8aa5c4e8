package com.talvibex.laser.service.suppercore.supper;

/**
 * Base of the plain beans of the web layer (AuthServiceImpl): the router's ObjectService, with its
 * logger named after the concrete class.
 */
public abstract class ObjectService extends com.talvibex.laser.service.esb.core.support.ObjectService {
}
