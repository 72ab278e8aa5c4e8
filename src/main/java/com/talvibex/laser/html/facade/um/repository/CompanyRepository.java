package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Companies (um.company.*) as the pages use them. */
@Repository
public class CompanyRepository extends SupperFacade {

	/** the company of map's companyCode (um.company.getCompanyByCode); null without one */
	public UmCompanyReDomain getCompanyByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.company.getCompanyByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, UmCompanyReDomain.class);
	}
}
