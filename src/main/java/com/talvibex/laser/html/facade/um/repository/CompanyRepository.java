package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Companies (um.company.*) as the broker pages use them: each method sends its api code through HtmlIBaseService. */
@Repository
public class CompanyRepository extends SupperFacade {

	/** the companies of the map's conditions (um.company.queryCompanyPage); null when none answer */
	@SuppressWarnings("unchecked")
	public List<UmCompanyReDomain> queryCompanyList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<UmCompanyReDomain> result = htmlIBaseService.sendReSupObject(pmap, UmCompanyReDomain.class);
		return null == result ? null : result.getList();
	}
}
