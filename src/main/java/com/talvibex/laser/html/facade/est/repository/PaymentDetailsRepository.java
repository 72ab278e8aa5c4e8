package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** A reservation's payment details (est.estate.*PaymentDetails*) as the developer pages use them. */
@Repository
public class PaymentDetailsRepository extends SupperFacade {

	/** the payment details of map's reservation (est.estate.getPaymentDetailsByReserveUnitCode); null without an answer */
	public PaymentDetailsReBean getPaymentDetailsByReserveUnitCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getPaymentDetailsByReserveUnitCode");
		pmap.putParamToJson("paramsMap", map);
		return htmlIBaseService.senReObject(pmap, PaymentDetailsReBean.class);
	}

	/**
	 * a page of the payment details of map's conditions, each with its reservation's house, contract and signing date and the
	 * reservation's member of the given membership (est.estate.queryPaymentDetailsAndreserveUnit)
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryPaymentDetailsAndreserveUnit(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryPaymentDetailsAndreserveUnit");
		pmap.putParamToJson("params", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}

	/** the payment details of map's code (est.estate.getPaymentDetailsByCode); null without one */
	public com.talvibex.laser.html.facade.est.bean.PaymentDetailsBean getPaymentDetailsByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getPaymentDetailsByCode");
		pmap.putParamToJson("paramMap", map);
		return htmlIBaseService.senReObject(pmap, com.talvibex.laser.html.facade.est.bean.PaymentDetailsBean.class);
	}

	/** updates the loan handling of params' payment details (est.estate.updatePaymentDetailsAcceptHandle); whether it took */
	public Boolean updatePaymentDetailsAcceptHandle(Map<String, Object> params) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updatePaymentDetailsAcceptHandle");
		pmap.putParamToJson("params", params);
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}

	/** a page of the payment details of map's conditions (est.estate.queryPaymentDetailsPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<PaymentDetailsReBean> queryPaymentDetailsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryPaymentDetailsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PaymentDetailsReBean.class);
	}
}
