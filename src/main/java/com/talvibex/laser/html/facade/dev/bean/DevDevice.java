package com.talvibex.laser.html.facade.dev.bean;

/**
 * The device service's DevDevice as the device pages read it (dev.device.*).
 */
public class DevDevice extends com.talvibex.laser.service.device.model.DevDevice {

	private static final long serialVersionUID = 1L;

}
