package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Companies (um.company.*) as the elevator pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class CompanyRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmCompanyReDomain.class);
	}

	/** saves the company, answers its code (um.company.saveCompanyRe) */
	public String saveCompanyRe(UmCompanyReDomain umCompanyReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.company.saveCompanyRe");
		pmap.putParamToJson("umCompanyReDomain", umCompanyReDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}
}
