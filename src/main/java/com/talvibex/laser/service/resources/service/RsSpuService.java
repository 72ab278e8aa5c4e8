package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsSpu;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsSpuService extends BaseService {

	String saveSpu(RsSpuDomain rsSpuDomain) throws ApiException;

	void updateSpu(RsSpuDomain rsSpuDomain) throws ApiException;

	QueryResult<RsSpu> querySpuPage(Map<String, Object> paramMap);
}
