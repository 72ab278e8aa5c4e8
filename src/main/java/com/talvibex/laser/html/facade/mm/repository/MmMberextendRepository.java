/*
 * Reads and updates members' extended records through the remote member service. Lookups return a
 * single domain object, a page or a list. All three writes go to the same update api code:
 * updateMbuser, updateMberextendRe and updateMberextend differ only in their argument type and in
 * whether the caller gets the reply bean or just its success flag.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendReDomain;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.service.merbermanage.model.MmMerberAndExtend;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' extended data (mm.merber.updateMberextend, getMberextend*, queryMberextendPage). */
@Repository
public class MmMberextendRepository extends SupperFacade {

	/**
	 * Sends the service model MmMberextend, not an operator, to mm.merber.updateMberextend under
	 * the key "mmMberextendDomain". updateMberextendRe uses the same api and key for the domain
	 * type.
	 */
	public HtmlJsonReBean updateMbuser(MmMberextend mberextend) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMberextend");
		pmap.putParamToJson("mmMberextendDomain", mberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The map's conditions go as JSON, and the single object in the reply is cast to
	 * MmMberextendReDomain.
	 */
	public MmMberextendReDomain getMberextendByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode");
		pmap.putParamToJson("map", map);
		return (MmMberextendReDomain) htmlIBaseService.senReObject(pmap, MmMberextendReDomain.class);
	}

	/**
	 * Looks up a record by id with mm.merber.getMberextend, sending the id as a plain parameter
	 * rather than as JSON.
	 */
	public MmMberextendDomain getMberextendById(Integer mbextendId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextend");
		pmap.putParam("mbextendId", mbextendId);
		return (MmMberextendDomain) htmlIBaseService.senReObject(pmap, MmMberextendDomain.class);
	}

	/**
	 * Returns the whole reply bean so the caller can read its message. updateMberextend wraps this
	 * call when only success matters.
	 */
	public HtmlJsonReBean updateMberextendRe(MmMberextendDomain mberextend) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMberextend");
		pmap.putParamToJson("mmMberextendDomain", mberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** a page of the members with their extended data, by class and area or member code (mm.merber.getMerberAndExtend) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMerberAndExtend> getMerberAndExtend(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberAndExtend");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMerberAndExtend.class);
	}

	/** a page of the members' extended data of map's conditions (mm.merber.queryMberextendPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMberextend> queryMberextendPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMberextendPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMberextend.class);
	}

	/** updates the extended data (mm.merber.updateMberextend); whether it succeeded */
	public Boolean updateMberextend(MmMberextendDomain mberextend) {
		return updateMberextendRe(mberextend).isSuccess();
	}

	/** the extended data of map's conditions (mm.merber.queryMberextendList) */
	public java.util.List<MmMberextendReDomain> queryMberextendList(Map<String, Object> map) {
		// Returns a plain list, not a page, with each element read as MmMberextendReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMberextendList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, MmMberextendReDomain.class);
	}
}
