/*
 * Sends one DeviceMsg per call to the device service and returns the service's message bean.
 */
package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.dev.bean.DeviceMsg;

import org.springframework.stereotype.Repository;

/**
 * Messages to the devices (control, settings, upgrades, refresh): dev.device.autoDeviceMsg.
 */
@Repository
public class DeviceHandlerRepository extends SupperFacade {

	/**
	 * The message goes under the key map even though it is a DeviceMsg and not a Map; which fields
	 * are left null is the caller's choice.
	 */
	public HtmlJsonReBean autoDeviceMsg(DeviceMsg deviceMsg) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.autoDeviceMsg");
		pmap.putParamToJson("map", deviceMsg);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
