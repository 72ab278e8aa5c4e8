package com.talvibex.laser.service.ext.bus.app.common;

/**
 * Answer of a call through the app bridge's facade: the success flag, message, error code and the
 * body's data kept by makeDomain. The same answer the other bridges' requests read.
 */
public abstract class SupperResponse extends com.talvibex.laser.service.ext.channel.discom.response.SupperResponse {

}
