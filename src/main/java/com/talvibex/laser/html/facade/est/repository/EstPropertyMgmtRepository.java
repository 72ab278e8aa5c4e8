package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstPropertyMgmt;
import com.talvibex.laser.html.facade.est.domain.EstPropertyMgmtReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** The property management records (est.estate.*PropertyMgmt*) as the developer's property pages use them. */
@Repository
public class EstPropertyMgmtRepository extends SupperFacade {

	/**
	 * a page of the records of map's conditions (est.estate.queryPropertyMgmtPage); null without an answer.
	 * The second argument, null at every call, is not read.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstPropertyMgmt> listQuery(Map<String, Object> map, Object other) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryPropertyMgmtPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstPropertyMgmt.class);
	}

	/** writes the record over the one of its id (est.estate.updatePropertyMgmt) */
	public HtmlJsonReBean updatePropertyMgmt(EstPropertyMgmtReDomain estPropertyMgmtDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updatePropertyMgmt");
		pmap.putParamToJson("estPropertyMgmtDomain", estPropertyMgmtDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** makes the records of a building's reserved units, map's buildingCode and tenantCode (est.estate.batchInitBuildingPropertyMgmt) */
	public HtmlJsonReBean batchInitBuildingPropertyMgmt(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.batchInitBuildingPropertyMgmt");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
