package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;
import com.talvibex.laser.service.pos.term.model.PosMngTxn;

import java.util.Map;

/**
 * 管理消息服务接口
 * </p>
 * 
 */
@ApiService(id = "mngTxnService", name = "管理消息", description = "管理消息")
public interface MngTxnService extends BaseService {

    /**
     * 保存 管理消息表服务信息
     * 
     * @param posMngTxnDomain
     */
    @ApiMethod(code = "post.term.saveMngTxn", name = "管理消息新增", paramStr = "posMngTxnDomain", description = "")
    public void saveMngTxn(PosMngTxnDomain posMngTxnDomain) throws ApiException;

    /**
     * 更新 管理消息表状态
     */
    @ApiMethod(code = "post.term.updateMngTxnState", name = "管理消息状态更新", paramStr = "mngTxnId,dataState,oldDataState", description = "")
    public void updateMngTxnState(Integer mngTxnId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 管理消息表服务对象
     */
    @ApiMethod(code = "post.term.updateMngTxn", name = "管理消息修改", paramStr = "posMngTxnDomain", description = "")
    public void updateMngTxn(PosMngTxnDomain posMngTxnDomain) throws ApiException;

    /**
     * 根据 管理消息表Id ，查询 管理消息表信息
     */
    @ApiMethod(code = "post.term.getMngTxn", name = "根据ID获取管理消息", paramStr = "mngTxnId", description = "")
    public PosMngTxn getMngTxn(Integer mngTxnId);

    /**
     * 根据 管理消息表Id ，删除 管理消息表信息
     */
    @ApiMethod(code = "post.term.deleteMngTxn", name = "根据ID删除管理消息", paramStr = "mngTxnId", description = "")
    public void deleteMngTxn(Integer mngTxnId) throws ApiException;


    /**
     * 获取 管理消息表分页信息
     */
    @ApiMethod(code = "post.term.queryMngTxnPage", name = "管理消息分页查询", paramStr = "map", description = "管理消息分页查询")
    public QueryResult<PosMngTxn> queryMngTxnPage(Map<String, Object> map);

}
