/*
 * Answers the recruit count query by packing the tenant code, data state and recruit type into a
 * map and handing it to the injected mapper, whose result is returned as is.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sub.dao.RecRecruitMapper;
import com.talvibex.laser.service.sub.service.RecRecruitService;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 招募设置
 *
 */
public class RecRecruitServiceImpl extends BaseServiceImpl implements RecRecruitService {

	private static final String SYS_CODE = "sub.RecRecruitServiceImpl";

	/**
	 * Injected through the setter below; it stays null until then, so the setter must run before
	 * any query is made.
	 */
	private RecRecruitMapper recRecruitMapper;

	public RecRecruitMapper getRecRecruitMapper() {
		return recRecruitMapper;
	}

	public void setRecRecruitMapper(RecRecruitMapper recRecruitMapper) {
		this.recRecruitMapper = recRecruitMapper;
	}

	@Override
	public Map<String, Object> queryCountByState1(String tenantCode,int dataState,String recruitType) throws ApiException {
		logger.error("tenantCode-------------------service——start------------------------" + tenantCode);
		System.out.println("tenantCode-------------------service——start------------------------" + tenantCode);
		// The int dataState is boxed to an Integer when put, and a null tenantCode or recruitType
		// is stored as a null value.
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("recruitType", recruitType);
		logger.error("tenantCode-------------------service——end------------------------" + tenantCode);
		System.out.println("tenantCode-------------------service——end------------------------" + tenantCode);
		return recRecruitMapper.queryCountByState1(map);
	}

}
