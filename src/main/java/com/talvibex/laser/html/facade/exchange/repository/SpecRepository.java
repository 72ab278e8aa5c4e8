/*
 * The methods forward reads and writes of spec groups, specs, spec options, spec relations and
 * spec values to the service layer, one api code each. Reads by id and deletes put the id in as a
 * plain parameter. Saves and updates serialize the domain object to JSON under a key named after
 * its class, and queries serialize the caller's filter map under "map". The return shape follows
 * the send call: a paged SupQueryResult, a bare List from getForList, one object from senReObject
 * cast to the class it was asked for, or an HtmlJsonReBean carrying the outcome of a write. No
 * fields are kept, so each call stands alone.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.facade.exchange.domian.RsSpecValueDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecGroupDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecOptionDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecRelationDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spec groups, specs, their options (rs.spec.*) and the specs tied to an SPU (rs.specRelation.*) as 025's spec
 * and SPU pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class SpecRepository extends SupperFacade {

	/**
	 * The map passes through unchanged, so the page and filter keys are the caller's to set.
	 */
	public SupQueryResult<RsSpecGroupDomain> querySpecGroupPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecGroupPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupDomain.class);
	}

	/**
	 * getForList returns a bare List, so unlike the paged queries no totals or page counts come
	 * back.
	 */
	public List<RsSpecGroupDomain> getSpecGroupByPntree(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpecGroupByPntree");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, RsSpecGroupDomain.class);
	}

	/**
	 * senReObject is given the class and its result is cast to it, so the object comes back
	 * already typed.
	 */
	public RsSpecGroupDomain getSpecGroup(Integer specGroupId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpecGroup");
		pmap.putParam("specGroupId", specGroupId);
		return (RsSpecGroupDomain) htmlIBaseService.senReObject(pmap, RsSpecGroupDomain.class);
	}

	/**
	 * Save and update send the object under the same key "rsSpecGroupDomain" and differ only in
	 * api code. The same pairing holds for specs and for spec options below.
	 */
	public HtmlJsonReBean addSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.saveSpecGroup");
		pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.updateSpecGroup");
		pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deleting a group passes only its id; whether the group's specs are affected is left to the
	 * service.
	 */
	public HtmlJsonReBean deleteSpecGroup(Integer specGroupId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.deleteSpecGroup");
		pmap.putParam("specGroupId", specGroupId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<RsSpecDomain> querySpecPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpecDomain.class);
	}

	/**
	 * This is a single lookup by id, the same shape as getSpecGroup and getSpecOption.
	 */
	public RsSpecDomain getSpec(Integer specId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpec");
		pmap.putParam("specId", specId);
		return (RsSpecDomain) htmlIBaseService.senReObject(pmap, RsSpecDomain.class);
	}

	public HtmlJsonReBean addSpec(RsSpecDomain rsSpecDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.saveSpec");
		pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSpec(RsSpecDomain rsSpecDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.updateSpec");
		pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSpec(Integer specId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.deleteSpec");
		pmap.putParam("specId", specId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Options have their own paged query, filtered by whatever keys the caller puts in the map.
	 */
	public SupQueryResult<RsSpecOptionDomain> querySpecOptionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.querySpecOptionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionDomain.class);
	}

	public RsSpecOptionDomain getSpecOption(Integer specOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.getSpecOption");
		pmap.putParam("specOptionId", specOptionId);
		return (RsSpecOptionDomain) htmlIBaseService.senReObject(pmap, RsSpecOptionDomain.class);
	}

	public HtmlJsonReBean addSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.saveSpecOption");
		pmap.putParamToJson("rsSpecOptionDomain", rsSpecOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.updateSpecOption");
		pmap.putParamToJson("rsSpecOptionDomain", rsSpecOptionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSpecOption(Integer specOptionId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spec.deleteSpecOption");
		pmap.putParam("specOptionId", specOptionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Relations use the rs.specRelation api prefix rather than rs.spec.
	 */
	public SupQueryResult<RsSpecRelationDomain> querySpecRelationPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specRelation.querySpecRelationPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpecRelationDomain.class);
	}

	/**
	 * This class has no update for relations, so changing one here means deleting it by id and
	 * adding a new one.
	 */
	public HtmlJsonReBean addSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specRelation.saveSpecRelation");
		pmap.putParamToJson("rsSpecRelationDomain", rsSpecRelationDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSpecRelation(Integer specRelationId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specRelation.deleteSpecRelation");
		pmap.putParam("specRelationId", specRelationId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the spec values of a query, with paging (rs.specValue.querySpecValuePage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsSpecValueDomain> querySpecValuePage(Map<String, Object> map) {
		// Spec values use their own rs.specValue prefix and are only queried here, never written.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.specValue.querySpecValuePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpecValueDomain.class);
	}
}
