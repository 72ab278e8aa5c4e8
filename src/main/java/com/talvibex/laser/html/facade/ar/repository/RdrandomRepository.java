/*
 * Asks the rd.random service to make and to check verification codes. Each call is one
 * PostParamMap sent with sendMes and read back as a raw Map. getRandom sends the business type,
 * host, app and tenant; check sends the business type, host and tenant together with the value to
 * be checked.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Verification codes (rd.random.*): each method sends its api code through HtmlIBaseService;
 * the answer is the service's map: flag, message (the code when made).
 */
@Repository
public class RdrandomRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public Map<String, Object> getRandom(String businessType, String host, String proappCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.random.createRandom");
		pmap.putParam("businessType", businessType);
		pmap.putParam("host", host);
		pmap.putParam("proappCode", proappCode);
		pmap.putParam("tenantCode", tenantCode);
		return (Map<String, Object>) htmlIBaseService.sendMes(pmap, Map.class);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> check(String businessType, String host, String tenantCode, String random) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.random.executeRandomValidity");
		pmap.putParam("businessType", businessType);
		pmap.putParam("host", host);
		pmap.putParam("random", random);
		// The app code is not a parameter here but is taken from ServletMain.getAppName(), so the
		// caller cannot choose it, unlike in getRandom.
		pmap.putParam("proappCode", com.talvibex.laser.service.suppercore.point.ServletMain.getAppName());
		pmap.putParam("tenantCode", tenantCode);
		return (Map<String, Object>) htmlIBaseService.sendMes(pmap, Map.class);
	}
}
