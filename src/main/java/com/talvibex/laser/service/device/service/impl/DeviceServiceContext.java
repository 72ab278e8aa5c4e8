/*
 * Keeps the six device services in static fields that every instance and subclass shares, so a
 * handler built with new reads whatever the setters last stored. The setters must have run before
 * a handler uses a service, because until then each field is null.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.service.DevAlarmMessageService;
import com.talvibex.laser.service.device.service.DevControllerPropertyService;
import com.talvibex.laser.service.device.service.DevControllerService;
import com.talvibex.laser.service.device.service.DevDeviceService;
import com.talvibex.laser.service.device.service.DevMonitoringService;
import com.talvibex.laser.service.device.service.DevPropertyHistoryService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * The device services the message handlers use. Handlers (and ConnWatchAction) are created with
 * new for every message, so the services are held statically; they are set once when the
 * "deviceProcessService" bean is wired by name.
 */
public class DeviceServiceContext {

	/**
	 * Created per instance from getClass(), so it logs under the runtime subclass name rather than
	 * DeviceServiceContext.
	 */
	protected SupperLogUtil logger = new SupperLogUtil(getClass());

	/**
	 * Static and protected, so subclasses read it directly, and a setter call on any instance
	 * replaces it for all of them.
	 */
	protected static DevDeviceService devDeviceService;
	protected static DevControllerService devControllerService;
	protected static DevControllerPropertyService devControllerPropertyService;
	protected static DevMonitoringService devMonitoringService;
	protected static DevPropertyHistoryService devPropertyHistoryService;
	protected static DevAlarmMessageService devAlarmMessageService;

	/**
	 * An instance method that writes a static field, so setter-based wiring on one bean fills the
	 * service for every handler. A second call overwrites the earlier value.
	 */
	public void setDevDeviceService(DevDeviceService devDeviceService) {
		DeviceServiceContext.devDeviceService = devDeviceService;
	}

	public void setDevControllerService(DevControllerService devControllerService) {
		DeviceServiceContext.devControllerService = devControllerService;
	}

	public void setDevControllerPropertyService(DevControllerPropertyService devControllerPropertyService) {
		DeviceServiceContext.devControllerPropertyService = devControllerPropertyService;
	}

	public void setDevMonitoringService(DevMonitoringService devMonitoringService) {
		DeviceServiceContext.devMonitoringService = devMonitoringService;
	}

	public void setDevPropertyHistoryService(DevPropertyHistoryService devPropertyHistoryService) {
		DeviceServiceContext.devPropertyHistoryService = devPropertyHistoryService;
	}

	public void setDevAlarmMessageService(DevAlarmMessageService devAlarmMessageService) {
		DeviceServiceContext.devAlarmMessageService = devAlarmMessageService;
	}
}
