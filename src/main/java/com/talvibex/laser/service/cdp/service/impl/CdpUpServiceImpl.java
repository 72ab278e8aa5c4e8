/*
 * Thin service for CdpUp records: each method forwards its argument unchanged to the mapper and
 * returns the mapper's result where there is one.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpUpMapper;
import com.talvibex.laser.service.cdp.model.CdpUp;
import com.talvibex.laser.service.cdp.service.CdpUpService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

public class CdpUpServiceImpl extends BaseServiceImpl implements CdpUpService {
	/**
	 * Injected through setCdpUpMapper, so it stays null until that setter runs.
	 */
	private CdpUpMapper cdpUpMapper;
	public void setCdpUpMapper(CdpUpMapper cdpUpMapper) {
        this.cdpUpMapper = cdpUpMapper;
    }
	
	@Override
	public void save(CdpUp cdpUp)
			throws ApiException {
		cdpUpMapper.insert(cdpUp);
	}
	
	@Override
	public List<CdpUp> query(Map<String, Object> map){
		// The caller's map is used directly as the query filter.
		return cdpUpMapper.query(map);
	}
	
	@Override
	public void del(Map<String, Object> map)
			throws ApiException {
		cdpUpMapper.del(map);
	}
	
	@Override
	public void edit(CdpUp cdpUp) throws ApiException {
		cdpUpMapper.edit(cdpUp);
	}
	

}
