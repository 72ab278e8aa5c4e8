/*
 * Passes dictionary reads and writes straight to CdpDictMapper: query hands over the caller's
 * filter map unchanged, and save inserts the given CdpDict with no checks in between.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpDictMapper;
import com.talvibex.laser.service.cdp.model.CdpDict;
import com.talvibex.laser.service.cdp.service.CdpDictService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

/**
 * The cdp dictionary (zyCdp.dict.*): no part holds the implementation; query and save go straight
 * to CdpDictMapper.
 */
public class CdpDictServiceImpl extends BaseServiceImpl implements CdpDictService {

	/**
	 * Set through the setter below; both methods fail with a NullPointerException if it was never
	 * set.
	 */
	private CdpDictMapper cdpDictMapper;

	public void setCdpDictMapper(CdpDictMapper cdpDictMapper) {
		this.cdpDictMapper = cdpDictMapper;
	}

	@Override
	public List<CdpDict> query(Map<String, Object> map) {
		return cdpDictMapper.query(map);
	}

	@Override
	public void save(CdpDict cdpDict) throws ApiException {
		cdpDictMapper.insert(cdpDict);
	}
}
