package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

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

	/** saves a record (est.estate.saveReceivablesRecordRe) and answers it as saved, with its code; null without an answer */
	public EstReceivablesRecordReBean saveReceivablesRecordRe(EstReceivablesRecordReBean estReceivablesRecordReBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveReceivablesRecordRe");
		pmap.putParamToJson("estReceivablesRecordReDomain", estReceivablesRecordReBean);
		return htmlIBaseService.senReObject(pmap, EstReceivablesRecordReBean.class);
	}
}
