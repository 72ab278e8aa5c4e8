package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermRefuseDomain;
import com.talvibex.laser.service.pos.term.model.PosTermRefuse;

import java.util.Map;

/**
 * 终端拒绝原因查询服务接口
 * </p>
 * 
 */
@ApiService(id = "posTermRefuseService", name = "终端拒绝原因查询", description = "终端拒绝原因查询")
public interface PosTermRefuseService extends BaseService {

    /**
     * 保存 终端拒绝原因表服务信息
     * 
     * @param posTermRefuseDomain
     */
    @ApiMethod(code = "post.term.savePosTermRefuse", name = "终端拒绝原因新增", paramStr = "posTermRefuseDomain", description = "")
    public void savePosTermRefuse(PosTermRefuseDomain posTermRefuseDomain) throws ApiException;

    /**
     * 更新 终端拒绝原因表状态
     */
    @ApiMethod(code = "post.term.updatePosTermRefuseState", name = "终端拒绝原因状态更新", paramStr = "termRefuseId,dataState,oldDataState", description = "")
    public void updatePosTermRefuseState(Integer termRefuseId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 终端拒绝原因表服务对象
     */
    @ApiMethod(code = "post.term.updatePosTermRefuse", name = "终端拒绝原因修改", paramStr = "posTermRefuseDomain", description = "")
    public void updatePosTermRefuse(PosTermRefuseDomain posTermRefuseDomain) throws ApiException;

    /**
     * 根据 终端拒绝原因表Id ，查询 终端拒绝原因表信息
     */
    @ApiMethod(code = "post.term.getPosTermRefuse", name = "根据ID获取终端拒绝原因", paramStr = "termRefuseId", description = "")
    public PosTermRefuse getPosTermRefuse(Integer termRefuseId);

    /**
     * 根据 终端拒绝原因表Id ，删除 终端拒绝原因表信息
     */
    @ApiMethod(code = "post.term.deletePosTermRefuse", name = "根据ID删除终端拒绝原因", paramStr = "termRefuseId", description = "")
    public void deletePosTermRefuse(Integer termRefuseId) throws ApiException;


    /**
     * 获取 终端拒绝原因表分页信息
     */
    @ApiMethod(code = "post.term.queryPosTermRefusePage", name = "终端拒绝原因分页查询", paramStr = "map", description = "终端拒绝原因分页查询")
    public QueryResult<PosTermRefuse> queryPosTermRefusePage(Map<String, Object> map);

}
