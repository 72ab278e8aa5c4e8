package com.talvibex.laser.html.facade.dev.bean;

/**
 * The device service's DevMonitoring as the device pages read it (dev.device.*).
 */
public class DevMonitoring extends com.talvibex.laser.service.device.model.DevMonitoring {

	private static final long serialVersionUID = 1L;

}
