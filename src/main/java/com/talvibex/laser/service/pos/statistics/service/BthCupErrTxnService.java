/*
 * Publishes the error transaction operations as an ApiService with the id bthCupErrTxnService:
 * add, change state, edit, fetch by id, delete by id and paged query. Each ApiMethod code is the
 * name by which a call reaches its method, and paramStr lists the parameter names in the same
 * order as the Java signature. The writes declare ApiException; the single fetch and the paged
 * query do not. The entity type PosBthCupErrTxn is returned for reads, while writes take the
 * PosBthCupErrTxnDomain type.
 */
package com.talvibex.laser.service.pos.statistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.statistics.domain.PosBthCupErrTxnDomain;
import com.talvibex.laser.service.pos.statistics.model.PosBthCupErrTxn;

import java.util.Map;

@ApiService(id = "bthCupErrTxnService", name = "差错管理", description = "差错管理")
public interface BthCupErrTxnService extends BaseService{

	
	@ApiMethod(code = "poss.statistics.saveBthCupErrTxn", name = "差错新增", paramStr = "posBthCupErrTxnDomain", description = "")
	public void saveBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain) throws ApiException;

	/**
	 * The change applies only to the row with this id; oldDataState is passed on to the mapper
	 * next to the new dataState.
	 */
	@ApiMethod(code = "poss.statistics.updateBthCupErrTxnState", name = "差错状态更新", paramStr = "bthCupErrTxnId,dataState,oldDataState", description = "")
	public void updateBthCupErrTxnState(Integer bthCupErrTxnId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "poss.statistics.updateBthCupErrTxn", name = "差错修改", paramStr = "posBthCupErrTxnDomain", description = "")
	public void updateBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain) throws ApiException;

	@ApiMethod(code = "poss.statistics.getBthCupErrTxn", name = "根据ID获取差错", paramStr = "bthCupErrTxnId", description = "")
	public PosBthCupErrTxn getBthCupErrTxn(Integer bthCupErrTxnId);


	@ApiMethod(code = "poss.statistics.deleteBthCupErrTxn", name = "根据ID删除差错", paramStr = "bthCupErrTxnId", description = "")
	public void deleteBthCupErrTxn(Integer bthCupErrTxnId) throws ApiException;

	@ApiMethod(code = "poss.statistics.queryBthCupErrTxnPage", name = "差错分页查询", paramStr = "map", description = "差错分页查询")
	public QueryResult<PosBthCupErrTxn> queryBthCupErrTxnPage(Map<String, Object> map);
}
