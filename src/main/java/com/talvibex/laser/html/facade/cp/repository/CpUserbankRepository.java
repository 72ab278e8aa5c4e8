/*
 * Wraps the member bank account api codes: a paged query, a save, an update and a delete. Each
 * builds a PostParamMap and sends it through the inherited htmlIBaseService. The query, the save
 * and the update pass their argument through putParamToJson, while the delete sends the bare id
 * with putParam.
 */
package com.talvibex.laser.html.facade.cp.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cp.domain.CpUserbankReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' bank accounts (cp.userbank.*). */
@Repository
public class CpUserbankRepository extends SupperFacade {

	/**
	 * Returns the paged result just as the service gives it; a null list is not replaced, unlike
	 * in CpBankCardRepository.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CpUserbankReDomain> queryUserbankPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.userbank.queryUserbankPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpUserbankReDomain.class);
	}

	/**
	 * Takes any Object, so the caller chooses the type that is sent; the answer comes back as raw
	 * JSON text, not as a bean.
	 */
	public String saveUserbank(Object cpUserbankDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.userbank.saveUserbank");
		pmap.putParamToJson("cpUserbankDomain", cpUserbankDomain);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Returns the service's message bean; the updated account is not read back.
	 */
	public HtmlJsonReBean updateUserbank(Object cpUserbankDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.userbank.updateUserbank");
		pmap.putParamToJson("cpUserbankDomain", cpUserbankDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteUserbank(Integer userbankId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.userbank.deleteUserbank");
		pmap.putParam("userbankId", userbankId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
