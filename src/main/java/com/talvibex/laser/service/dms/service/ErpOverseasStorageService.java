package com.talvibex.laser.service.dms.service;

import com.talvibex.laser.service.dms.model.ErpOverseasStorageInfo;

/**
 * The ERP's overseas-warehouse stock look-up that 170's ErpWuliuFoServiceimpl reads; no part holds
 * it (a stand-in in stubs/ answers).
 */
public interface ErpOverseasStorageService {

	ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse);
}
