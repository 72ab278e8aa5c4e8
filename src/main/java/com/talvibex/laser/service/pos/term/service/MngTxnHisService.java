package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnHisDomain;
import com.talvibex.laser.service.pos.term.model.PosMngTxnHis;

import java.util.Map;

/**
 * 管理消息历史表服务接口
 * </p>
 * 
 */
@ApiService(id = "mngTxnHisService", name = "管理消息历史", description = "管理消息历史")
public interface MngTxnHisService extends BaseService {

    /**
     * 保存 管理消息历史表服务信息
     * 
     * @param posMngTxnHisDomain
     */
    @ApiMethod(code = "post.term.saveMngTxnHis", name = "管理消息历史新增", paramStr = "posMngTxnHisDomain", description = "")
    public void saveMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain) throws ApiException;

    /**
     * 更新 管理消息历史表状态
     */
    @ApiMethod(code = "post.term.updateMngTxnHisState", name = "管理消息历史状态更新", paramStr = "mngTxnHisId,dataState,oldDataState", description = "")
    public void updateMngTxnHisState(Integer mngTxnHisId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 管理消息历史表服务对象
     */
    @ApiMethod(code = "post.term.updateMngTxnHis", name = "管理消息历史修改", paramStr = "posMngTxnHisDomain", description = "")
    public void updateMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain) throws ApiException;

    /**
     * 根据 管理消息历史表Id ，查询 管理消息历史表信息
     */
    @ApiMethod(code = "post.term.getMngTxnHis", name = "根据ID获取管理消息历史", paramStr = "mngTxnHisId", description = "")
    public PosMngTxnHis getMngTxnHis(Integer mngTxnHisId);

    /**
     * 根据 管理消息历史表Id ，删除 管理消息历史表信息
     */
    @ApiMethod(code = "post.term.deleteMngTxnHis", name = "根据ID删除管理消息历史", paramStr = "mngTxnHisId", description = "")
    public void deleteMngTxnHis(Integer mngTxnHisId) throws ApiException;


    /**
     * 获取 管理消息历史表分页信息
     */
    @ApiMethod(code = "post.term.queryMngTxnHisPage", name = "管理消息历史分页查询", paramStr = "map", description = "管理消息历史分页查询")
    public QueryResult<PosMngTxnHis> queryMngTxnHisPage(Map<String, Object> map);

}
