package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsPropertiesValueService extends BaseService {

	void deletePropertiesValueByGoods(String goodsCode, String tenantCode);

	void savePropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) throws ApiException;

	QueryResult<RsPropertiesValue> queryPropertiesValuePage(Map<String, Object> map);

	List<Map<String, String>> queryPropertiesByGoods(String tenantCode, String goodsCode);
}
