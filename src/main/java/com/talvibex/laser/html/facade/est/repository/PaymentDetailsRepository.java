package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;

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
}
