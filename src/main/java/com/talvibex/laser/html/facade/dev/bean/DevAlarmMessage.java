package com.talvibex.laser.html.facade.dev.bean;

/**
 * The device service's DevAlarmMessage as the device pages read it (dev.device.*).
 */
public class DevAlarmMessage extends com.talvibex.laser.service.device.model.DevAlarmMessage {

	private static final long serialVersionUID = 1L;

}
