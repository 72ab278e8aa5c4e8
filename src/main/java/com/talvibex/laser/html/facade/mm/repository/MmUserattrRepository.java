/*
 * Sends calls about member attachments to the member service. Each method builds a PostParamMap
 * named by its api code and adds its arguments, either as JSON or as plain parameters. It then
 * hands the map to the inherited htmlIBaseService, which returns the answer converted to the
 * requested type. The methods share no state and can be called in any order. Both saveUserattr and
 * queryNewestType send the page's relationBillno under the service's key userattrRelcode.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.domain.MmUserattrDomain;
import com.talvibex.laser.html.facade.mm.domain.MmUserattrReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' attachments (mm.merber.saveUserattr, getUserattrByCode, updateUserattrState, queryNewestType). */
@Repository
public class MmUserattrRepository extends SupperFacade {

	/** saves the attachment under the member service's names (mm.merber.saveUserattr); its code, null on failure */
	public String saveUserattr(MmUserattrDomain attr) {
		// The service's keys differ from the domain's getters: relationBillno goes as
		// userattrRelcode, userCode as merberCode and userattrRemark as memo.
		Map<String, Object> domain = new HashMap<>();
		domain.put("userattrRelcode", attr.getRelationBillno());
		// A null type stays null instead of becoming the text "null", which String.valueOf gives
		// for a null object.
		domain.put("userattrType", attr.getUserattrType() == null ? null : String.valueOf(attr.getUserattrType()));
		domain.put("userattrName", attr.getUserattrName());
		domain.put("userattrUrl", attr.getUserattrUrl());
		domain.put("merberCode", attr.getUserCode());
		domain.put("tenantCode", attr.getTenantCode());
		domain.put("memo", attr.getUserattrRemark());
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveUserattr");
		pmap.putParamToJson("mmUserattrDomain", domain);
		// The cast holds because senReObject is asked for String.class, so the saved code comes
		// back as text.
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** the attachment of the code (mm.merber.getUserattrByCode) */
	public MmUserattrReDomain getUserattrByCode(String userattrCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userattrCode", userattrCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getUserattrByCode");
		pmap.putParamToJson("map", map);
		return (MmUserattrReDomain) htmlIBaseService.senReObject(pmap, MmUserattrReDomain.class);
	}

	/** moves the attachment from oldDataState to dataState (mm.merber.updateUserattrState) */
	public HtmlJsonReBean updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) {
		// Unlike the other calls here, the id and both states go as separate parameters, not as
		// one JSON map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateUserattrState");
		pmap.putParam("userattrId", userattrId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the newest attachment of each type of the bill map's relationBillno names (mm.merber.queryNewestType) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmUserattrReDomain> queryNewestType(Map<String, Object> map) {
		// This writes into the caller's map, so the added key is still there after the call.
		// Without relationBillno it puts a null value, and a read-only map would throw.
		map.put("userattrRelcode", map.get("relationBillno"));
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryNewestType");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmUserattrReDomain.class);
	}
}
