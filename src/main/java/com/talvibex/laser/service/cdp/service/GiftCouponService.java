/*
 * Declares gift-coupon verification calls under the service id giftCouponService. All three
 * methods return a String; one takes the request as a single string, and two take no input.
 */
package com.talvibex.laser.service.cdp.service;


import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Gift coupon verification.
 */
@ApiService(id = "giftCouponService", name = "礼品券核销", description = "礼品券核销")
public interface GiftCouponService {

	/**
	 * The whole request arrives as one String, so parsing it and choosing the format of the String
	 * reply both happen in the implementation.
	 */
	@ApiMethod(code = "zyCdp.giftCoupon.giftVerification", name = "礼品券核销", paramStr = "dataStr", description = "礼品券核销")
	String giftVerification(String dataStr);

	/**
	 * With no parameter, what is pushed is chosen entirely by the implementation; the compensate
	 * call below has the same shape.
	 */
	@ApiMethod(code = "zyCdp.giftCoupon.sendGiftVerification", name = "礼品券核销推送", paramStr = "", description = "礼品券核销推送")
	String sendGiftVerification();

	@ApiMethod(code = "zyCdp.giftCoupon.sendGiftVerificationCompensate", name = "礼品券核销补偿", paramStr = "", description = "礼品券核销补偿")
	String sendGiftVerificationCompensate();
}
