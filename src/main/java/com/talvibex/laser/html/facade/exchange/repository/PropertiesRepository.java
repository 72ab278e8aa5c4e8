/*
 * Maps each page call on goods properties, their options and their values onto one service api
 * code. A PostParamMap named by that code carries the arguments, with ids and codes as plain
 * parameters and domains or filter maps as a single parameter, and the inherited htmlIBaseService
 * sends it. The send method used decides the answer's shape: a page result from sendReSupObject, a
 * single domain from senReObject, a result bean for writes from sendMesReBean, or a bare list from
 * getForList. No method keeps state between calls.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import java.util.List;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesValueDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Goods properties and their options (rs.properties.*) as the pages use them (013's mapping pages, 025's
 * PropertiesCon): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class PropertiesRepository extends SupperFacade {

	/**
	 * The map holds the filters and paging the page built, and it is passed through unchecked.
	 */
	public SupQueryResult<RsPropertiesDomain> queryPropertiesPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesDomain.class);
	}

	/**
	 * Looks a property up by its numeric id, unlike the value calls below, which look up by
	 * goodsCode and tenantCode.
	 */
	public RsPropertiesDomain getProperties(Integer propertiesId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.getProperties");
		pmap.putParam("propertiesId", propertiesId);
		return (RsPropertiesDomain) htmlIBaseService.senReObject(pmap, RsPropertiesDomain.class);
	}

	/**
	 * Save and update send the same domain under rsPropertiesDomain and differ only by api code.
	 */
	public HtmlJsonReBean addProperties(RsPropertiesDomain rsPropertiesDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.saveProperties");
		pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.updateProperties");
		pmap.putParamToJson("rsPropertiesDomain", rsPropertiesDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes by id alone; no tenant code is sent.
	 */
	public HtmlJsonReBean deleteProperties(Integer propertiesId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.deleteProperties");
		pmap.putParam("propertiesId", propertiesId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Options have the same five calls as properties, each with its own api code and parameter
	 * names.
	 */
	public SupQueryResult<RsPropertiesOptionDomain> queryPropertiesOptionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesOptionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesOptionDomain.class);
	}

	public RsPropertiesOptionDomain getPropertiesOption(Integer propertiesOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.getPropertiesOption");
		pmap.putParam("propertiesOptionId", propertiesOptionId);
		return (RsPropertiesOptionDomain) htmlIBaseService.senReObject(pmap, RsPropertiesOptionDomain.class);
	}

	public HtmlJsonReBean addPropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.savePropertiesOption");
		pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.updatePropertiesOption");
		pmap.putParamToJson("rsPropertiesOptionDomain", rsPropertiesOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deletePropertiesOption(Integer propertiesOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.deletePropertiesOption");
		pmap.putParam("propertiesOptionId", propertiesOptionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the properties of a goods class with their options (rs.properties.queryPropertiesByPntree: pntreeCode, tenantCode) */
	public List<RsPropertiesDomain> queryPropertiesByPntree(Map<String, Object> map) {
		// The answer is a plain list from getForList, with no page tools to read.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesByPntree");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, RsPropertiesDomain.class);
	}

	/** the property values of the goods' SKUs (rs.propertiesValue.queryPropertiesValueByGoods) */
	public List<String> queryPropertiesValueByGoods(String goodsCode, String tenantCode) {
		// Both keys go into one map sent as a single parameter, and the answer is read as a list
		// of strings.
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesValue.queryPropertiesValueByGoods");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/** the property values of a query, with paging (rs.propertiesValue.queryPropertiesValuePage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsPropertiesValueDomain> queryPropertiesValuePage(Map<String, Object> map) {
		// This is the paged form of the value queries: the map carries both the filters and the
		// paging.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesValue.queryPropertiesValuePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesValueDomain.class);
	}

	/** deletes the property values of the goods (rs.propertiesValue.deletePropertiesValueByGoods) */
	public HtmlJsonReBean deletePropertiesValueByGoods(String goodsCode, String tenantCode) {
		// Unlike queryPropertiesValueByGoods, goodsCode and tenantCode go as two plain parameters,
		// not in a map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesValue.deletePropertiesValueByGoods");
		pmap.putParam("goodsCode", goodsCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the property values of the goods' SKUs as maps (skuCode, propertiesCode, propertiesName, propertiesValueValue; rs.propertiesValue.queryPropertiesByGoods) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Map<String, String>> queryPropertiesByGoods(String tenantCode, String goodsCode) {
		// Also sends tenantCode and goodsCode as plain parameters, but takes them in the reverse
		// order from deletePropertiesValueByGoods. Callers must check which string goes first.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesValue.queryPropertiesByGoods");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("goodsCode", goodsCode);
		// getForList is asked for raw Maps, and the cast to Map<String, String> is unchecked. A
		// non-string value in an entry only fails when a caller reads it as a String.
		List list = htmlIBaseService.getForList(pmap, Map.class);
		return (List<Map<String, String>>) list;
	}
}
