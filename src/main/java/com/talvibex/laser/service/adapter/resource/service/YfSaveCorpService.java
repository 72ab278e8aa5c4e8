/*
 * Declares the contract that YfSaveCorpServiceImpl implements. That class posts the data over HTTP
 * and reports the outcome as a map under the keys state and news, rather than throwing.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.adapter.resource.pojo.UmUserDomainBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

@ApiService(name="YfSaveCorp",id="福利金员工创建接口")
public interface YfSaveCorpService {
	/**
	 * 创建员工
	 * @param umUserDomainBean
	 * @return
	 */
	@ApiMethod(code = "efuli.rs.yfSaveCorp", name = "创建员工", paramStr = "umUserDomainBean", description = "创建员工")
	public Map<String,String> saveCorp(UmUserDomainBean umUserDomainBean) throws ApiException;

}
