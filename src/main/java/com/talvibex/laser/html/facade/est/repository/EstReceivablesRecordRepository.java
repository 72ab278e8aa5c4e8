package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The receivables records (est.estate.*ReceivablesRecord*) as the developer pages use them. */
@Repository
public class EstReceivablesRecordRepository extends SupperFacade {

	/** the receivables records of map's conditions (est.estate.queryReceivablesRecordList); empty without an answer */
	public List<EstReceivablesRecordReBean> queryEstReceivablesRecordList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReceivablesRecordList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, EstReceivablesRecordReBean.class);
	}

	/** a page of the receivables records of map's conditions (est.estate.queryReceivablesRecordPage); null without an answer */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReceivablesRecordReBean> queryEstReceivablesRecord(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReceivablesRecordPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReceivablesRecordReBean.class);
	}

	/** the record of map's code (est.estate.getReceivablesRecordByCode); null without one */
	public EstReceivablesRecordReBean getReceivablesRecordByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReceivablesRecordByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, EstReceivablesRecordReBean.class);
	}

	/** saves the record with its code and previous amount given by the service (est.estate.saveReceivablesRecordRe); the saved record */
	public EstReceivablesRecordReBean saveReceivablesRecordRe(EstReceivablesRecordReBean estReceivablesRecordReBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveReceivablesRecordRe");
		pmap.putParamToJson("estReceivablesRecordReDomain", estReceivablesRecordReBean);
		return htmlIBaseService.senReObject(pmap, EstReceivablesRecordReBean.class);
	}

	/** deletes the records of map's conditions (est.estate.delReceivablesRecordByCode); false when none went */
	public boolean delReceivablesRecordByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.delReceivablesRecordByCode");
		pmap.putParamToJson("map", map);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}

	/** sets map's dataState (and ptradeSeqno) on the record of its code and tenant (est.estate.updateReceivablesRecordMap); false when not set */
	public boolean updateReceivablesRecordMap(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReceivablesRecordMap");
		pmap.putParamToJson("map", map);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}

	/** the count of waiting records per customer capital code of map's conditions (est.estate.countWaitPaymentRecord); null without any */
	@SuppressWarnings("unchecked")
	public Map<String, Integer> countWaitPaymentRecord(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.countWaitPaymentRecord");
		pmap.putParamToJson("param", map);
		return htmlIBaseService.senReObject(pmap, HashMap.class);
	}
}
