package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermInfTmpDomain;
import com.talvibex.laser.service.pos.term.model.PosTermInfTmp;

import java.util.Map;

/**
 * 终端信息临时表管理服务接口
 * </p>
 * 
 */
@ApiService(id = "posTermInfTmpService", name = "终端信息临时表管理", description = "终端信息临时表管理")
public interface PosTermInfTmpService extends BaseService {

    /**
     * 保存 终端信息临时表表服务信息
     * 
     * @param posTermInfTmpDomain
     */
    @ApiMethod(code = "post.term.savePosTermInfTmp", name = "终端信息临时表管理新增", paramStr = "posTermInfTmpDomain", description = "")
    public void savePosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain) throws ApiException;

    /**
     * 更新 终端信息临时表表状态
     */
    @ApiMethod(code = "post.term.updatePosTermInfTmpState", name = "终端信息临时表管理状态更新", paramStr = "termInfTmpId,dataState,oldDataState", description = "")
    public void updatePosTermInfTmpState(Integer termInfTmpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 终端信息临时表表服务对象
     */
    @ApiMethod(code = "post.term.updatePosTermInfTmp", name = "终端信息临时表管理修改", paramStr = "posTermInfTmpDomain", description = "")
    public void updatePosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain) throws ApiException;

    /**
     * 根据 终端信息临时表表Id ，查询 终端信息临时表表信息
     */
    @ApiMethod(code = "post.term.getPosTermInfTmp", name = "根据ID获取终端信息临时表管理", paramStr = "termInfTmpId", description = "")
    public PosTermInfTmp getPosTermInfTmp(Integer termInfTmpId);

    /**
     * 根据 终端信息临时表表Id ，删除 终端信息临时表表信息
     */
    @ApiMethod(code = "post.term.deletePosTermInfTmp", name = "根据ID删除终端信息临时表管理", paramStr = "termInfTmpId", description = "")
    public void deletePosTermInfTmp(Integer termInfTmpId) throws ApiException;


    /**
     * 获取 终端信息临时表表分页信息
     */
    @ApiMethod(code = "post.term.queryPosTermInfTmpPage", name = "终端信息临时表管理分页查询", paramStr = "map", description = "终端信息临时表管理分页查询")
    public QueryResult<PosTermInfTmp> queryPosTermInfTmpPage(Map<String, Object> map);

}
