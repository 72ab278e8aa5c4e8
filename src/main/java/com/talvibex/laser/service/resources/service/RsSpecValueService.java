package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsSpecValue;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsSpecValueService extends BaseService {

	void saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList) throws ApiException;

	QueryResult<RsSpecValue> querySpecValuePage(Map<String, Object> paramMap);

	void deleteSpecValueBySpu(Map<String, Object> paraMap);

	void updateSpecValue(RsSpecValueDomain rsSpecValueDomain) throws ApiException;

	RsSpecValue getSpecValueByCode(Map<String, Object> map);
}
