/*
 * A single pass-through query. list sends the caller's filter map unchanged as JSON under the key
 * map, with the participant page api code. It returns the service's page typed as
 * PtePtradeParticipant from the payment bean package.
 */
package com.talvibex.laser.html.facade.pte.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.payment.bean.PtePtradeParticipant;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The participants of the pay trades (pte.ptradeParticipant.queryPtradeParticipantPage; no part
 * serves it yet).
 */
@Repository
public class PtradeParticipantRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<PtePtradeParticipant> list(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptradeParticipant.queryPtradeParticipantPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtePtradeParticipant.class);
	}
}
