/*
 * Each method builds a PostParamMap for one api code, puts its argument through putParamToJson,
 * and returns the shape that the call gives: a typed page, a message bean, a single map or a list
 * of maps. The repository holds no state between calls, so the methods need no call order.
 */
package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.dev.bean.DevDevice;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Devices (dev.device.*Device*) as the device pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class DevDeviceRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<DevDevice> listQueryPage(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryDevicePage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, DevDevice.class);
	}

	/** a device with its greenhouse, controller and monitoring areas */
	public HtmlJsonReBean saveDeviceInfo(DevDevice devDevice) {
		// The device is sent under devDeviceDomain, not under map as in the other methods here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.saveDeviceInfo");
		pmap.putParamToJson("devDeviceDomain", devDevice);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * senReList is given the raw Map.class, so the list is cast to List<Map<String, Object>>
	 * unchecked. A value's Java type is whatever the answer decoded to, so callers should check a
	 * value's type before they cast it.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryHpDeviceList(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryHpDeviceList");
		pmap.putParamToJson("map", param);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, Map.class);
	}

	/**
	 * Returns only the service's message bean; the device is not read back after the update.
	 */
	public HtmlJsonReBean updateDeviceStateByCode(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.updateDeviceStateByCode");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Answers a single map rather than a list, cast unchecked from the raw Map.class result.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> queryControllerData(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryControllerData");
		pmap.putParamToJson("map", param);
		return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryDeviceInfoList(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryDeviceInfoList");
		pmap.putParamToJson("map", param);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, Map.class);
	}
}
