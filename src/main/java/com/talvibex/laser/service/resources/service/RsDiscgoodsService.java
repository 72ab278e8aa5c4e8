package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsDiscgoodsDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsDiscgoodsService extends BaseService {

	QueryResult<RsDiscgoods> queryDiscgoodsPage(Map<String, Object> paramMap);

	void deleteDiscgoodsByUnique(String goodsOldcode, String tenantCode, String channelCode, String memberCode, String memberCcode, String goodsType, String dataPic) throws ApiException;

	String saveDiscgoods(RsDiscgoodsDomain rsDiscgoodsDomain) throws ApiException;
}
