package com.talvibex.laser.service.dms.service;

import com.talvibex.laser.service.dms.model.ErpProductInfo;

/**
 * The ERP's product look-up that 170's ErpWuliuFoServiceimpl reads; no part holds it (a stand-in in
 * stubs/ answers).
 */
public interface ErpProductInfoService {

	ErpProductInfo getErpProductByCode(String productCode);
}
