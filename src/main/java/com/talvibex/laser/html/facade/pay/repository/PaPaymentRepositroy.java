package com.talvibex.laser.html.facade.pay.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pay.domain.PaPaymentDomain;

import org.springframework.stereotype.Repository;

/**
 * Payments (pa.payment.*): a payment saved and passed on to the pay trade engine answers the
 * trade's serial number.
 */
@Repository
public class PaPaymentRepositroy extends SupperFacade {

	public String savePyamentToPte(PaPaymentDomain payment) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pa.payment.savePyamentToPte");
		pmap.putParamToJson("paPaymentDomain", payment);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}
}
