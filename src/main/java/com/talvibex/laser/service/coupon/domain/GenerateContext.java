package com.talvibex.laser.service.coupon.domain;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

/**
 * What one coupon-code generating task gets: the shared map of codes, the barrier the tasks meet
 * at, how many codes to make, and the tenant.
 */
public class GenerateContext {

	private ConcurrentHashMap<String, String> generateCouponMap;

	private CyclicBarrier cyclic;

	private int count;

	private String tenantCode;

	public GenerateContext(ConcurrentHashMap<String, String> generateCouponMap, CyclicBarrier cyclic, int count, String tenantCode) {
		this.generateCouponMap = generateCouponMap;
		this.cyclic = cyclic;
		this.count = count;
		this.tenantCode = tenantCode;
	}

	public ConcurrentHashMap<String, String> getGenerateCouponMap() {
		return generateCouponMap;
	}

	public CyclicBarrier getCyclic() {
		return cyclic;
	}

	public int getCount() {
		return count;
	}

	public String getTenantCode() {
		return tenantCode;
	}
}
