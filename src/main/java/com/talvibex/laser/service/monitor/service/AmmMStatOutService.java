/*
 * Declares the remote service contract for AmmMStatOut records. The ApiService and ApiMethod
 * annotations give the interface an id and give each method a code string and its parameter names.
 * Adding and editing take an AmmMStatOutDomain. Fetching, deleting and state changes work by
 * integer statOutId, and a state change also takes a new and an old dataState. Paging takes a
 * free-form map and returns a QueryResult of the model class.
 */
package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;
import com.talvibex.laser.service.monitor.model.AmmMStatOut;

import java.util.Map;

/**
 * Every method code has the form amm.AmmMStatOut.<method>. paramStr spells out each method's
 * parameter names in declaration order, for example statOutId,dataState,oldDataState for the state
 * update, so keep it in step with the signature when renaming, adding or reordering parameters.
 */
@ApiService(id = "ammMStatOutService", name = "输出信息", description = "输出信息")
public interface AmmMStatOutService extends BaseService{
	/**
	 * 输出信息新增
	 * @param ammMStatOutDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "amm.AmmMStatOut.saveMStatOut", name = "输出信息新增", paramStr = "ammMStatOutDomain", description = "")
     void saveMStatOut(AmmMStatOutDomain ammMStatOutDomain) throws ApiException;

	/**
	 * 输出信息状态更新
	 * @param statOutId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "amm.AmmMStatOut.updateMStatOutState", name = "输出信息状态更新", paramStr = "statOutId,dataState,oldDataState", description = "")
	public void updateMStatOutState(Integer statOutId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 输出信息修改
     * @param ammMStatOutDomain
     * @throws ApiException
     */
	@ApiMethod(code = "amm.AmmMStatOut.updateMStatOut", name = "输出信息修改", paramStr = "ammMStatOutDomain", description = "")
     void updateMStatOut(AmmMStatOutDomain ammMStatOutDomain) throws ApiException;
      
    /**
     * 根据ID获取输出信息
     * @param statOutId
     * @return
     */
	@ApiMethod(code = "amm.AmmMStatOut.getMStatOut", name = "根据ID获取输出信息", paramStr = "statOutId", description = "")
     AmmMStatOut getMStatOut(Integer statOutId);

	/** 
     * 根据ID删除输出信息
     * @param statOutId
     * @throws ApiException
     */
	@ApiMethod(code = "amm.AmmMStatOut.deleteMStatOut", name = "根据ID删除输出信息", paramStr = "statOutId", description = "")
     void deleteMStatOut(Integer statOutId) throws ApiException;

	/**
     * 输出信息分页查询
     *
     * @param map
     * @return
     */
	@ApiMethod(code = "amm.AmmMStatOut.queryMStatOutPage", name = "输出信息分页查询", paramStr = "map", description = "输出信息分页查询")
    public QueryResult<AmmMStatOut> queryMStatOutPage(Map<String, Object> map);
}
