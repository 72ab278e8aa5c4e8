package com.talvibex.laser.service.ext.bus.app.common;

/**
 * A request the app bridge's facade sends: its parameters, the response class it is read into and
 * its call settings.
 */
public interface ExRequest<T extends com.talvibex.laser.service.ext.channel.discom.response.SupperResponse>
		extends com.talvibex.laser.service.ext.channel.discom.request.ExRequest<T> {

}
