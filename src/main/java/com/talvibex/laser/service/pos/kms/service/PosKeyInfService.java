/*
 * Declares the POS key information operations, each annotated one published under a kms.kms code
 * with its parameter names listed in paramStr. Create and modify take a PosKeyInfDomainBean, reads
 * return the PosKeyInf model, and the paged query takes a map of criteria. The state update
 * receives both the new dataState and an oldDataState. The last three methods carry no ApiMethod
 * annotation and work on PosKeyInf directly.
 */
package com.talvibex.laser.service.pos.kms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.kms.domain.PosKeyInfDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosKeyInf;

import java.util.Map;

/**
 * POS密钥信息
 *
 */
@ApiService(id = "posKeyInfService", name = "POS密钥信息", description = "POS密钥信息")
public interface PosKeyInfService extends BaseService {

    /**
     * POS密钥信息信息保存
     *
     */
    @ApiMethod(code = "kms.kms.saveKeyInf", name = "POS密钥信息新增", paramStr = "posKeyInfDomainBean", description = "")
    void saveKeyInf(PosKeyInfDomainBean posKeyInfDomainBean) throws ApiException;

    /**
     * POS密钥信息状态更新
     *
     */
    @ApiMethod(code = "kms.kms.updateKeyInfState", name = "POS密钥信息状态更新", paramStr = "keyInfId,dataState,oldDataState", description = "")
    void updateKeyInfState(Integer keyInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * POS密钥信息修改
     *
     */
    @ApiMethod(code = "kms.kms.updateKeyInf", name = "POS密钥信息修改", paramStr = "posKeyInfDomainBean", description = "")
    void updateKeyInf(PosKeyInfDomainBean posKeyInfDomainBean) throws ApiException;

    /**
     * POS密钥信息获取
     *
     */
    @ApiMethod(code = "kms.kms.getKeyInf", name = "根据ID获取POS密钥信息", paramStr = "keyInfId", description = "")
    PosKeyInf getKeyInf(Integer keyInfId);

    /**
     * POS密钥信息删除
     *
     */
    @ApiMethod(code = "kms.kms.deleteKeyInf", name = "根据ID删除POS密钥信息", paramStr = "keyInfId", description = "")
    void deleteKeyInf(Integer keyInfId) throws ApiException;

    /**
     * POS密钥信息分页查询
     *
     */
    @ApiMethod(code = "kms.kms.queryKeyInfPage", name = "POS密钥信息分页查询", paramStr = "map", description = "POS密钥信息分页查询")
    QueryResult<PosKeyInf> queryKeyInfPage(Map<String, Object> map);

    /**
     * Looks up a key record by terminal ID, merchant ID and key type rather than by its numeric
     * ID.
     */
    PosKeyInf getPosKeyInf(String termId, String merchId, Integer keyType);

    /**
     * Takes the PosKeyInf model itself, where saveKeyInf takes a PosKeyInfDomainBean; failures
     * surface as ApiException.
     */
    void savePosKeyInf(PosKeyInf posKeyInf) throws ApiException;

    /**
     * Model-level counterpart of updateKeyInf, also declared to throw ApiException.
     */
    void updatePosKeyInf(PosKeyInf posKeyInf) throws ApiException;


}
