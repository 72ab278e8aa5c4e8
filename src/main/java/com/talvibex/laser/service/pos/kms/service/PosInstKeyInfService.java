package com.talvibex.laser.service.pos.kms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.kms.domain.PosInstKeyInfDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosInstKeyInf;

import java.util.Map;

/**
 * 密钥存储信息
 *
 */
@ApiService(id = "posInstKeyInfService", name = "密钥存储信息", description = "密钥存储信息")
public interface PosInstKeyInfService extends BaseService {

    /**
     * 密钥信息信息保存
     *
     */
    @ApiMethod(code = "kms.kms.saveInstKeyInf", name = "密钥信息新增", paramStr = "posInstKeyInfDomainBean", description = "")
    void saveInstKeyInf(PosInstKeyInfDomainBean posInstKeyInfDomainBean) throws ApiException;

    /**
     * 密钥信息状态更新
     *
     */
    @ApiMethod(code = "kms.kms.updateInstKeyInfState", name = "密钥信息状态更新", paramStr = "instKeyInfId,dataState,oldDataState", description = "")
    void updateInstKeyInfState(Integer instKeyInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 密钥信息修改
     *
     */
    @ApiMethod(code = "kms.kms.updateInstKeyInf", name = "密钥信息修改", paramStr = "posInstKeyInfDomainBean", description = "")
    void updateInstKeyInf(PosInstKeyInfDomainBean posInstKeyInfDomainBean) throws ApiException;

    /**
     * 密钥信息获取
     *
     */
    @ApiMethod(code = "kms.kms.getInstKeyInf", name = "根据ID获取密钥信息", paramStr = "instKeyInfId", description = "")
    PosInstKeyInf getInstKeyInf(Integer instKeyInfId);

    /**
     * 密钥信息删除
     *
     */
    @ApiMethod(code = "kms.kms.deleteInstKeyInf", name = "根据ID删除密钥信息", paramStr = "instKeyInfId", description = "")
    void deleteInstKeyInf(Integer instKeyInfId) throws ApiException;

    /**
     * 密钥信息分页查询
     *
     */
    @ApiMethod(code = "kms.kms.queryInstKeyInfPage", name = "密钥存储信息分页查询", paramStr = "map", description = "密钥存储信息分页查询")
    QueryResult<PosInstKeyInf> queryInstKeyInfPage(Map<String, Object> map);

    /**
     * 根据联合主键获取密钥信息
     *
     */
    @Deprecated
    @ApiMethod(code = "kms.kms.getInstKeyInfByKey", name = "根据联合主键获取密钥信息", paramStr = "termId,merchId", description = "根据联合主键获取密钥信息")
    PosInstKeyInf getInstKeyInfByKey(String termId, String merchId);

    /**
     * 根据联合主键获取密钥信息
     *
     */
    PosInstKeyInf getInstKeyInfByKeys(String termId, String merchId, String instId);
}
