package com.talvibex.laser.service.coupon.mark;

import com.talvibex.laser.service.esb.core.router.InternalRouter;

import java.util.List;

/**
 * What a marketing script builds: it loads the member codes a marketing hands coupons to.
 */
public interface GetMemberProcess {

	List<String> loadMember(InternalRouter internalRouter, String tenantCode);
}
