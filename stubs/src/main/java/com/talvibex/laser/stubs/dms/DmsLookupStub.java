package com.talvibex.laser.stubs.dms;

import com.talvibex.laser.service.dms.model.DmsWuliuInfo;
import com.talvibex.laser.service.dms.model.ErpOverseasStorageInfo;
import com.talvibex.laser.service.dms.model.ErpProductInfo;
import com.talvibex.laser.service.dms.service.DmsWuliuInfoService;
import com.talvibex.laser.service.dms.service.ErpOverseasStorageService;
import com.talvibex.laser.service.dms.service.ErpProductInfoService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the outside dms/ERP look-ups (logistics by contract, overseas stock, products) that
 * 170_impl's ErpWuliuFoServiceimpl calls; there is no such system here, so every look-up answers
 * "no record".
 */
public class DmsLookupStub implements DmsWuliuInfoService, ErpOverseasStorageService, ErpProductInfoService {

	@Override
	public List<DmsWuliuInfo> getdmsWuliuByContractNo(String contractNo) {
		return new ArrayList<>();
	}

	@Override
	public ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse) {
		return null;
	}

	@Override
	public ErpProductInfo getErpProductByCode(String productCode) {
		return null;
	}
}
