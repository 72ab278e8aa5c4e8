package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermParamDomain;
import com.talvibex.laser.service.pos.term.model.PosTermParam;

import java.util.Map;

/**
 * 终端参数管理服务接口
 * </p>
 * 
 */
@ApiService(id = "posTermParamService", name = "终端参数管理", description = "终端参数管理")
public interface PosTermParamService extends BaseService {

    /**
     * 保存 终端参数管理表服务信息
     * 
     * @param posTermParamDomain
     */
    @ApiMethod(code = "post.term.savePosTermParam", name = "终端参数管理新增", paramStr = "posTermParamDomain", description = "")
    public void savePosTermParam(PosTermParamDomain posTermParamDomain) throws ApiException;

    /**
     * 更新 终端参数管理表状态
     */
    @ApiMethod(code = "post.term.updatePosTermParamState", name = "终端参数管理状态更新", paramStr = "termParamId,dataState,oldDataState", description = "")
    public void updatePosTermParamState(Integer termParamId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 终端参数管理表服务对象
     */
    @ApiMethod(code = "post.term.updatePosTermParam", name = "终端参数管理修改", paramStr = "posTermParamDomain", description = "")
    public void updatePosTermParam(PosTermParamDomain posTermParamDomain) throws ApiException;

    /**
     * 根据 终端参数管理表Id ，查询 终端参数管理表信息
     */
    @ApiMethod(code = "post.term.getPosTermParam", name = "根据ID获取终端参数管理", paramStr = "termParamId", description = "")
    public PosTermParam getPosTermParam(Integer termParamId);

    /**
     * 根据 终端参数管理表Id ，删除 终端参数管理表信息
     */
    @ApiMethod(code = "post.term.deletePosTermParam", name = "根据ID删除终端参数管理", paramStr = "termParamId", description = "")
    public void deletePosTermParam(Integer termParamId) throws ApiException;


    /**
     * 获取 终端参数管理表分页信息
     */
    @ApiMethod(code = "post.term.queryPosTermParamPage", name = "终端参数管理分页查询", paramStr = "map", description = "终端参数管理分页查询")
    public QueryResult<PosTermParam> queryPosTermParamPage(Map<String, Object> map);

}
