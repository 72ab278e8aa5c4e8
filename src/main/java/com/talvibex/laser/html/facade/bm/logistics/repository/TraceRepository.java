package com.talvibex.laser.html.facade.bm.logistics.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/** Parcel traces (wl.exporg.queryExpInfo) as the order pages use them. */
@Repository
public class TraceRepository extends SupperFacade {

	/** the trace of a parcel (its express company code and bill number), as the logistics service's JSON */
	public String getTrace(String tenantCode, String expressCode, String traceCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.exporg.queryExpInfo");
		pmap.putParam("expressCode", expressCode);
		pmap.putParam("traceCode", traceCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, String.class);
	}
}
