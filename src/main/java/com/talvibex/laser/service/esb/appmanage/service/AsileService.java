/*
 * Declares the API contract for asile records: create, state change, edit, fetch by id, delete by
 * id and paged query, each bound through @ApiMethod to an am.appmanage code. Writes take an
 * AmAsileDomain while reads return the AmAsile model, so callers send one type and receive
 * another.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAsileDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAsile;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "asileService", name = "适配器",description="适配器")
public interface AsileService extends BaseService{
	@ApiMethod(code = "am.appmanage.saveAsile", name = "适配器新增", paramStr = "amAsileDomain",description="")
	public void saveAsile(AmAsileDomain amAsileDomain)throws ApiException;

	/**
	 * paramStr lists asileId, dataState, oldDataState, while the Java signature takes oldDataState
	 * before dataState; the names line up with the parameters, the positions do not.
	 */
	@ApiMethod(code = "am.appmanage.updateAsileState", name = "适配器状态更新", paramStr = "asileId,dataState,oldDataState",description="")
	public void updateAsileState(Integer asileId,Integer oldDataState,Integer dataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAsile", name = "适配器修改", paramStr = "amAsileDomain",description="")
	public void updateAsile(AmAsileDomain amAsileDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.getAsile", name = "根据ID获取适配器", paramStr = "asileId",description="")
	public AmAsile getAsile(Integer asileId);

    @ApiMethod(code = "am.appmanage.deleteAsile", name = "根据ID删除适配器", paramStr = "asileId",description="")
	public void deleteAsile(Integer asileId)throws ApiException;

	/**
	 * The filter map travels under the single parameter name map; its keys are not fixed by this
	 * signature.
	 */
	@ApiMethod(code = "am.appmanage.queryAsilePage", name = "适配器分页查询", paramStr = "map", description = "适配器分页查询")
	public QueryResult<AmAsile> queryAsilePage(Map<String,Object> param);
}
