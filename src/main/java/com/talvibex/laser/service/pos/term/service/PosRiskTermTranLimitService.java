package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosRiskTermTranLimitDomain;
import com.talvibex.laser.service.pos.term.model.PosRiskTermTranLimit;

import java.util.Map;

/**
 * 终端交易限额权限服务接口
 * </p>
 * 
 */
@ApiService(id = "posRiskTermTranLimitService", name = "终端交易限额权限", description = "终端交易限额权限")
public interface PosRiskTermTranLimitService extends BaseService {

    /**
     * 保存 终端交易限额权限表服务信息
     * 
     * @param posRiskTermTranLimitDomain
     */
    @ApiMethod(code = "post.term.savePosRiskTermTranLimit", name = "终端交易限额权限新增", paramStr = "posRiskTermTranLimitDomain", description = "")
    public void savePosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain) throws ApiException;

    /**
     * 更新 终端交易限额权限表状态
     */
    @ApiMethod(code = "post.term.updatePosRiskTermTranLimitState", name = "终端交易限额权限状态更新", paramStr = "riskTermTranLimitId,dataState,oldDataState", description = "")
    public void updatePosRiskTermTranLimitState(Integer riskTermTranLimitId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 终端交易限额权限表服务对象
     */
    @ApiMethod(code = "post.term.updatePosRiskTermTranLimit", name ="终端交易限额权限修改", paramStr = "posRiskTermTranLimitDomain", description = "")
    public void updatePosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain) throws ApiException;

    /**
     * 根据 终端交易限额权限表Id ，查询 终端交易限额权限表信息
     */
    @ApiMethod(code = "post.term.getPosRiskTermTranLimit", name = "根据ID获取终端交易限额权限", paramStr = "riskTermTranLimitId", description = "")
    public PosRiskTermTranLimit getPosRiskTermTranLimit(Integer riskTermTranLimitId);

    /**
     * 根据 终端交易限额权限表Id ，删除 终端交易限额权限表信息
     */
    @ApiMethod(code = "post.term.deletePosRiskTermTranLimit", name ="根据ID删除终端交易限额权限", paramStr = "riskTermTranLimitId", description = "")
    public void deletePosRiskTermTranLimit(Integer riskTermTranLimitId) throws ApiException;


    /**
     * 获取 终端交易限额权限表分页信息
     */
    @ApiMethod(code = "post.term.queryPosRiskTermTranLimitPage", name = "终端交易限额权限分页查询", paramStr = "map", description = "终端交易限额权限分页查询")
    public QueryResult<PosRiskTermTranLimit> queryPosRiskTermTranLimitPage(Map<String, Object> map);

}
