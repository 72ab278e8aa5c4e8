package com.talvibex.laser.html.facade.exchange.repository;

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

	public SupQueryResult<RsPropertiesDomain> queryPropertiesPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesDomain.class);
	}

	public RsPropertiesDomain getProperties(Integer propertiesId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.getProperties");
		pmap.putParam("propertiesId", propertiesId);
		return (RsPropertiesDomain) htmlIBaseService.senReObject(pmap, RsPropertiesDomain.class);
	}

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

	public HtmlJsonReBean deleteProperties(Integer propertiesId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.deleteProperties");
		pmap.putParam("propertiesId", propertiesId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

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

	/** the property values of the goods' SKUs (rs.propertiesValue.queryPropertiesByGoods): skuCode, propertiesCode,
	 * propertiesName and propertiesValueValue a row */
	public List<Map<String, String>> queryPropertiesByGoods(String tenantCode, String goodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.propertiesValue.queryPropertiesByGoods");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("goodsCode", goodsCode);
		return htmlIBaseService.senReList(pmap, Map.class);
	}
}
