package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstCustomerCapitalReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;
import java.util.List;

/** The customers' capital (est.estate.*CustomerCapital*) as the developer pages use it. */
@Repository
public class CustomerCapitalRepository extends SupperFacade {

	/**
	 * a page of the capital rows of map's conditions (reservation, houses, tenant), each with its reservation's house and the
	 * member of the given membership (est.estate.queryCapitalReserveInfo: the capital joined with its reservation and member)
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryCustomerCapitalOrRes(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryCapitalReserveInfo");
		pmap.putParamToJson("paramMap", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}

	/** a page of the capital rows of map's conditions (est.estate.queryCustomerCapitalPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstCustomerCapitalReBean> queryCustomerCapitalPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryCustomerCapitalPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstCustomerCapitalReBean.class);
	}

	/** moves the capital row from oldDataState to dataState (est.estate.updateCustomerCapitalState); false when not moved */
	public Boolean updateCustomerCapitalState(Integer customerCapitalId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateCustomerCapitalState");
		pmap.putParam("customerCapitalId", customerCapitalId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}



	/** the cleared and uncleared commission sums per user of the map's users (est.estate.getCustomerCapitalGroup) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getCustomerCapitalGroup(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCustomerCapitalGroup");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) (List<?>) htmlIBaseService.getForList(pmap, Map.class);
	}

	/** the capital row of paramMap's code and tenant (est.estate.getCustomerCapitalByCode); null without one */
	public EstCustomerCapitalReBean getCustomerCapitalByCode(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCustomerCapitalByCode");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.senReObject(pmap, EstCustomerCapitalReBean.class);
	}

	/** writes the capital row back (est.estate.updateCustomerCapital); false when not written */
	public boolean updateCustomerCapital(EstCustomerCapitalReBean estCustomerCapitalReBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateCustomerCapital");
		pmap.putParamToJson("estCustomerCapitalDomain", estCustomerCapitalReBean);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}

	/** sets the exam state and remark of map's capital and transfers its commission (est.estate.updateTransforCommission); false when not done */
	public Boolean updateTransforCommission(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateTransforCommission");
		pmap.putParamToJson("map", map);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}
}
