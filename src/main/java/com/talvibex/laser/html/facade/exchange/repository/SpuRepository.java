/*
 * Relays SPU create, update, state, delete, page and lookup calls to the service layer. Each
 * method fills a PostParamMap named by its api code and sends it through the htmlIBaseService
 * inherited from SupperFacade. Whole domains and query maps are attached with putParamToJson,
 * single ids and states with putParam. Writes come back as an HtmlJsonReBean, single reads are
 * cast from senReObject and pages come from sendReSupObject. No state is kept between calls.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Goods SPUs (rs.spu.*) as the pages use them (025's BrandCon and SpuCon; 031's ResourceIndentCon is wired with it): each
 * method sends its api code through HtmlIBaseService.
 */
@Repository
public class SpuRepository extends SupperFacade {

	public HtmlJsonReBean addSpu(RsSpuDomain rsSpuDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.saveSpu");
		pmap.putParamToJson("rsSpuDomain", rsSpuDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSpu(RsSpuDomain rsSpuDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.updateSpu");
		pmap.putParamToJson("rsSpuDomain", rsSpuDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The id, the target state and the state the caller holds as current go as three plain
	 * parameters rather than one JSON domain.
	 */
	public HtmlJsonReBean updateSpuState(Integer spuId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.updateSpuState");
		pmap.putParam("spuId", spuId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<RsSpuReDomain> querySpuPage(Map<String, Object> map) {
		// The filter map travels whole under the key map, so any paging keys are whatever the
		// caller put into it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.querySpuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsSpuReDomain.class);
	}

	public RsSpuDomain getSpu(Integer spuId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.getSpu");
		// The service reads the id under poId here and in deleteSpu, not under spuId as in
		// updateSpuState.
		pmap.putParam("poId", spuId);
		return (RsSpuDomain) htmlIBaseService.senReObject(pmap, RsSpuDomain.class);
	}

	public HtmlJsonReBean deleteSpu(Integer spuId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.deleteSpu");
		pmap.putParam("poId", spuId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** by pntreeCode, brandCode and tenantCode */
	public RsSpuDomain getSpuContainChild(Map<String, Object> map) {
		// The cast depends on senReObject having built the answer from the class it was given.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.getSpuContainChild");
		pmap.putParamToJson("map", map);
		return (RsSpuDomain) htmlIBaseService.senReObject(pmap, RsSpuDomain.class);
	}

	/** the SPU of a query (rs.spu.getSpuByCode: tenantCode with spuCode, or pntreeCode and brandCode) */
	public RsSpuReDomain getSpuReByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.getSpuByCode");
		pmap.putParamToJson("map", map);
		// This uses the same api code as getSpuByCode. Only the class the answer is read into
		// differs, RsSpuReDomain here and RsSpuDomain there, so one query map serves both.
		return (RsSpuReDomain) htmlIBaseService.senReObject(pmap, RsSpuReDomain.class);
	}

	/** the SPU of a query (rs.spu.getSpuByCode: tenantCode with spuCode, or pntreeCode and brandCode) */
	public RsSpuDomain getSpuByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.spu.getSpuByCode");
		pmap.putParamToJson("map", map);
		return (RsSpuDomain) htmlIBaseService.senReObject(pmap, RsSpuDomain.class);
	}
}
