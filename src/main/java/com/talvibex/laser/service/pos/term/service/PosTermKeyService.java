package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermKeyDomain;
import com.talvibex.laser.service.pos.term.model.PosTermKey;

import java.util.Map;

/**
 * 终端密钥管理服务接口
 * </p>
 * 
 */
@ApiService(id = "posTermKeyService", name = "终端密钥管理", description = "终端密钥管理")
public interface PosTermKeyService extends BaseService {

    /**
     * 保存 终端密钥管理表服务信息
     * 
     * @param posTermKeyDomain
     */
    @ApiMethod(code = "post.term.savePosTermKey", name = "终端密钥管理新增", paramStr = "posTermKeyDomain", description = "")
    public void savePosTermKey(PosTermKeyDomain posTermKeyDomain) throws ApiException;

    /**
     * 更新 终端密钥管理表状态
     */
    @ApiMethod(code = "post.term.updatePosTermKeyState", name = "终端密钥管理状态更新", paramStr = "termKeyId,dataState,oldDataState", description = "")
    public void updatePosTermKeyState(Integer termKeyId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新 终端密钥管理表服务对象
     */
    @ApiMethod(code = "post.term.updatePosTermKey", name = "终端密钥管理修改", paramStr = "posTermKeyDomain", description = "")
    public void updatePosTermKey(PosTermKeyDomain posTermKeyDomain) throws ApiException;

    /**
     * 根据 终端密钥管理表Id ，查询 终端密钥管理表信息
     */
    @ApiMethod(code = "post.term.getPosTermKey", name = "根据ID获取终端密钥管理", paramStr = "termKeyId", description = "")
    public PosTermKey getPosTermKey(Integer termKeyId);

    /**
     * 根据 终端密钥管理表Id ，删除 终端密钥管理表信息
     */
    @ApiMethod(code = "post.term.deletePosTermKey", name = "根据ID删除终端密钥管理", paramStr = "termKeyId", description = "")
    public void deletePosTermKey(Integer termKeyId) throws ApiException;


    /**
     * 获取 终端密钥管理表分页信息
     */
    @ApiMethod(code = "post.term.queryPosTermKeyPage", name = "终端密钥管理分页查询", paramStr = "map", description = "终端密钥管理分页查询")
    public QueryResult<PosTermKey> queryPosTermKeyPage(Map<String, Object> map);

}
