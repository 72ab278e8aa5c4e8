package com.talvibex.laser.html.facade.dev.bean;

/**
 * The device service's DevPropertyHistory (a device's parameter settings) as the device pages read it.
 */
public class DevPropertyHistory extends com.talvibex.laser.service.device.model.DevPropertyHistory {

	private static final long serialVersionUID = 1L;

}
