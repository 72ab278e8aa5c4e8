/*
 * Pages through invitation records as loose maps and stores new invitation relations, with one
 * remote call per method.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.domain.MmInviteRelationDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Invitations (mm.merber.*InviteRelation*): each method sends its api code through HtmlIBaseService. */
@Repository
public class MmInviteRelationRepository extends SupperFacade {

	/** a page of the invitations of map's conditions (mm.merber.queryInviteRelationPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryInvinteds(Map<String, Object> map) {
		// Rows come back as raw Map instances rather than as a domain type, so callers read each
		// field by its key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryInviteRelationPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}

	/**
	 * Sends the relation as JSON under "mmInviteRelationDomain" to mm.merber.saveInviteRelation
	 * and returns the service's reply bean as it is.
	 */
	public HtmlJsonReBean saveInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveInviteRelation");
		pmap.putParamToJson("mmInviteRelationDomain", mmInviteRelationDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
