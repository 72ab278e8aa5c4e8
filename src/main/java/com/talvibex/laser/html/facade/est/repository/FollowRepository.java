package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstFollow;

import org.springframework.stereotype.Repository;

/**
 * The reports' follow-up records (est.estate.*Follow*) as the est pages use them.
 */
@Repository
public class FollowRepository extends SupperFacade {

	/** saves a follow-up record (est.estate.saveFollow) */
	public HtmlJsonReBean addSave(EstFollow follow) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveFollow");
		pmap.putParamToJson("estFollowDomain", follow);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
