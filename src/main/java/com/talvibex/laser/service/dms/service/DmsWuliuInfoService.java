package com.talvibex.laser.service.dms.service;

import com.talvibex.laser.service.dms.model.DmsWuliuInfo;

import java.util.List;

/**
 * The dms system's logistics look-up that 170's ErpWuliuFoServiceimpl reads; no part holds it
 * (a stand-in in stubs/ answers).
 */
public interface DmsWuliuInfoService {

	List<DmsWuliuInfo> getdmsWuliuByContractNo(String contractNo);
}
