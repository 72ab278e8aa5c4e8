package com.talvibex.laser.boot;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Base of the tests of 217_laser's hl bridge (HlBridgeTest, HlSchoolAppTest): the settings and channels read fresh,
 * and the settings the tests change (the hl platform's tenant) put back after each test.
 */
abstract class HlBridgeCall extends DataBridgeCall {

	static final String CHANNEL = "DisChannel-memberCcode";

	private String hlTenant;

	@BeforeEach
	void readTheSettingsFresh() {
		hlTenant = DisUtil.getMap(DD, "00000000-tenantCode-tenantCode");
		readFresh(DD, CHANNEL);
	}

	@AfterEach
	void restoreTheSettings() {
		if (null == hlTenant)
			DisUtil.delMap(DD, "00000000-tenantCode-tenantCode");
		else
			SupDisUtil.setMapVer(DD, "00000000-tenantCode-tenantCode", hlTenant);
	}
}
