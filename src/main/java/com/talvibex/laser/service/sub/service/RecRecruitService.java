package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * @Description: 招募设置
 *
 */
@ApiService(id = "recRecruitService", name = "招募设置", description = "招募设置服务")
public interface RecRecruitService extends BaseService {
	
	/**
	 * 根据dataState状态查询招募1
	 * @param tenantCode
	 * @param dataState
	 * @param recruitType
	 * @return
	 */
	@ApiMethod(code = "rec.recruit.queryCountByState1", name = "根据dataState状态查询招募统计1", paramStr = "tenantCode,dataState,recruitType", description = "根据dataState状态查询招募1")
	Map<String, Object> queryCountByState1(String tenantCode,int dataState,String recruitType);

}
