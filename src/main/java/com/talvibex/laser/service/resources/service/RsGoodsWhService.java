package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsGoodsWh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsGoodsWhService extends BaseService {

	String saveGoodsWhBatch(List<RsGoodsWhDomain> rsGoodsWhDomainList) throws ApiException;

	QueryResult<RsGoodsWh> queryGoodsWhPage(Map<String, Object> paramMap);

	void deleteGoodsWhByGoodsCode(String tenantCode, String goodsCode) throws ApiException;
}
