package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermVerCtlDomain;
import com.talvibex.laser.service.pos.term.model.PosTermVerCtl;

import java.util.Map;

/**
 * 终端版本控制管理
 * @description : 终端版本控制管理
 */
@ApiService(id="posTermVerCtlService", name="终端版本控制管理", description="终端版本控制管理")
public interface PosTermVerCtlService extends BaseService {

	/**
	 * 终端版本控制管理新增
	 */
	@ApiMethod(code = "post.term.savePosTermVerCtl", name = "终端版本控制管理新增", paramStr = "posTermVerCtlDomain", description = "")
	public void savePosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain) throws ApiException;

    /**
     * 终端版本控制管理状态更新
     * @param termVerCtlId:终端版本控制ID
	 * @param dataState:修改后的状态
     * @param oldDataState:原数据状态
     */
	@ApiMethod(code = "post.term.updatePosTermVerCtlState", name = "终端版本控制管理状态更新", paramStr = "termVerCtlId,dataState,oldDataState", description = "")
    public void updatePosTermVerCtlState(Integer termVerCtlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 终端版本控制管理修改
     * @param posTermVerCtlDomain
     * @throws ApiException
     */
	@ApiMethod(code = "post.term.updatePosTermVerCtl", name = "终端版本控制管理修改", paramStr = "posTermVerCtlDomain", description = "")
    public void updatePosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain) throws ApiException;

    /**
     * 根据ID获取终端版本控制管理
     * @param termVerCtlId:终端版本控制ID
     * @return
     */
	@ApiMethod(code = "post.term.getPosTermVerCtl", name = "根据ID获取终端版本控制管理", paramStr = "termVerCtlId", description = "")
    public PosTermVerCtl getPosTermVerCtl(Integer termVerCtlId);

    /**
     * 根据ID删除终端版本控制管理
     * @param termVerCtlId:终端版本控制ID
     * @throws ApiException
     */
	@ApiMethod(code = "post.term.deletePosTermVerCtl", name = "根据ID删除终端版本控制管理", paramStr = "termVerCtlId", description = "")
    public void deletePosTermVerCtl(Integer termVerCtlId) throws ApiException;

    /**
     * 终端版本控制管理分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "post.term.queryPosTermVerCtlPage", name = "终端版本控制管理分页查询", paramStr = "map", description = "终端版本控制管理分页查询")
    public QueryResult<PosTermVerCtl> queryPosTermVerCtlPage(Map<String, Object> map);

}
