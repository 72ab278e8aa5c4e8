package com.talvibex.laser.service.ext.bus.app.common;

/**
 * Base of the app bridge's requests: the host, tenants, order numbers and the outside api code
 * they are sent with (read by init from the channel's settings), as the other bridges' requests.
 */
public abstract class SupperRequest<T extends com.talvibex.laser.service.ext.channel.discom.response.SupperResponse>
		extends com.talvibex.laser.service.ext.channel.yz.common.SupperRequest<T> implements ExRequest<T> {

}
