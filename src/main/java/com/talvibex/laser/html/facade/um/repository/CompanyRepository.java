package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;
import java.util.List;

/**
 * Companies (um.user.*, the user service's company methods) as the elevator pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class CompanyRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmCompanyReDomain.class);
	}

	/** saves the company, answers its code (um.user.saveCompanyRe) */
	public String saveCompanyRe(UmCompanyReDomain umCompanyReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveCompanyRe");
		pmap.putParamToJson("umCompanyReDomain", umCompanyReDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** the company of map's companyCode (um.user.getCompanyByCode); null without one */
	public UmCompanyReDomain getCompanyByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getCompanyByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, UmCompanyReDomain.class);
	}



	/** the companies of the map's conditions (um.user.queryCompanyPage); null when none answer */
	@SuppressWarnings("unchecked")
	public List<UmCompanyReDomain> queryCompanyList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryCompanyPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<UmCompanyReDomain> result = htmlIBaseService.sendReSupObject(pmap, UmCompanyReDomain.class);
		return null == result ? null : result.getList();
	}
}
