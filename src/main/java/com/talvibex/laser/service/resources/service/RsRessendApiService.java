package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

public interface RsRessendApiService extends BaseService {

	QueryResult<RsRessendApi> queryRessendApiPage(Map<String, Object> paramMap);

	QueryResult<RsRessendApiconf> queryRessendApiconfPage(Map<String, Object> paramMap);
}
