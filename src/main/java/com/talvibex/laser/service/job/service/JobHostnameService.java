package com.talvibex.laser.service.job.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.job.domain.JobHostnameDomain;
import com.talvibex.laser.service.job.model.JobHostname;

import java.util.Map;

/**
* job运行配置 服务类
*/
@ApiService(id="jobHostnameService",name="job运行配置",description="job运行配置服务")
public interface JobHostnameService extends BaseService{

	/**
	 * 
	 * job运行配置新增
	 *
	 * @param jobHostnameDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "job.job.saveJobHostname", name = "job运行配置新增", paramStr = "jobHostnameDomain", description = "")
	void saveJobHostname (JobHostnameDomain jobHostnameDomain) throws ApiException;

	/**
	 * 
	 * job运行配置状态更新
	 *
	 * @param hostnameId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "job.job.updateJobHostnameState", name = "job运行配置状态更新", paramStr = "hostnameId,dataState,oldDataState", description = "")
	void updateJobHostnameState (Integer hostnameId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 
	 * job运行配置修改
	 *
	 * @param jobHostnameDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "job.job.updateJobHostname", name = "job运行配置修改", paramStr = "jobHostnameDomain", description = "")
	void updateJobHostname (JobHostnameDomain jobHostnameDomain) throws ApiException;

	/**
	 * 
	 * 根据ID获取job运行配置
	 *
	 * @param hostnameId
	 * @return
	 */
	@ApiMethod(code = "job.job.getJobHostname", name = "根据ID获取job运行配置", paramStr = "hostnameId", description = "")
	JobHostname getJobHostname(Integer hostnameId);

    /**
     * 
     * 根据ID删除job运行配置
     *
     * @param hostnameId
     * @throws ApiException
     */
	@ApiMethod(code = "job.job.deleteJobHostname", name = "根据ID删除job运行配置", paramStr = "hostnameId", description = "")
	void deleteJobHostname(Integer hostnameId) throws ApiException;

	/**
	 * 
	 * job运行配置分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "job.job.queryJobHostnamePage", name = "job运行配置分页查询", paramStr = "map", description = "job运行配置分页查询")     
    QueryResult<JobHostname> queryJobHostnamePage(Map<String, Object> map);

	/**
	 * 
	 * 加载缓存
	 *
	 */
	@ApiMethod(code = "job.job.loadJobhostName", name = "加载缓存", paramStr = "", description = "")
	void loadJobhostName();

}
