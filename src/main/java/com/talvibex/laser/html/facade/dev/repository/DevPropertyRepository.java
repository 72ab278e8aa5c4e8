/*
 * Pages parameter rows typed as DevPropertyHistory through the inherited htmlIBaseService. Both
 * public methods end in the same call.
 */
package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.dev.bean.DevPropertyHistory;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A device's parameter settings (dev.device.queryPropertyHistoryPage): the settings made and
 * their history (the pages pass relevantType for the latter).
 */
@Repository
public class DevPropertyRepository extends SupperFacade {

	/**
	 * The unchecked cast types the page as DevPropertyHistory without checking the rows.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<DevPropertyHistory> listQueryHistoryPage(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.queryPropertyHistoryPage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, DevPropertyHistory.class);
	}

	/**
	 * Uses the same api code, key and row type as listQueryHistoryPage, so the settings and their
	 * history differ only by the keys that the caller puts in param.
	 */
	public SupQueryResult<DevPropertyHistory> listQueryPage(Map<String, Object> param) {
		return listQueryHistoryPage(param);
	}
}
