/*
 * Pages device alarms: the caller's filter map is sent under the key map through the inherited
 * htmlIBaseService, and the page comes back typed as DevAlarmMessage.
 */
package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.dev.bean.DevAlarmMessage;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The devices' alarms (dev.device.queryAlarmMessagePage).
 */
@Repository
public class DevAlarmMessageRepository extends SupperFacade {

	/**
	 * The cast to the typed page is unchecked, hence the suppressed warning, and the rows are not
	 * verified here.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<DevAlarmMessage> listQueryPage(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryAlarmMessagePage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, DevAlarmMessage.class);
	}
}
