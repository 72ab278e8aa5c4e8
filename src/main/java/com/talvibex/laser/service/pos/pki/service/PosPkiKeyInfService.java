/*
 * Declares the key-record operations published under the API service id posPkiKeyInfService. Save,
 * state change, update, fetch by id, delete and paged query each carry an @ApiMethod code in the
 * kms.pki namespace, whose paramStr lists the argument names in call order. Writes take the
 * PosPkiKeyInfDomainBean, while reads and the save return the PosPkiKeyInf model. The state update
 * passes both the new and the previous dataState.
 */
package com.talvibex.laser.service.pos.pki.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.pki.domain.PosPkiKeyInfDomainBean;
import com.talvibex.laser.service.pos.pki.model.PosPkiKeyInf;

import java.util.Map;

/**
 * 密钥信息接口<br>
 * 描述：密钥信息<br>

 */
@ApiService(id = "posPkiKeyInfService", name = "密钥信息", description = "密钥信息")
public interface PosPkiKeyInfService extends BaseService {
    /**
     * 密钥信息新增
     * @param posPkiKeyInfDomainBean
     * @throws ApiException;
     */
	@ApiMethod(code = "kms.pki.savePkiKeyInf", name = "密钥信息新增", paramStr = "posPkiKeyInfDomainBean", description = "")	
    public PosPkiKeyInf savePkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean)  throws ApiException;

    /**
     * 密钥信息状态更新
     * @param pkiKeyInfId,dataState,oldDataState
     * @throws ApiException;
     */
	@ApiMethod(code = "kms.pki.updatePkiKeyInfState", name = "密钥信息状态更新", paramStr = "pkiKeyInfId,dataState,oldDataState", description = "")	
    public void updatePkiKeyInfState(Integer pkiKeyInfId, Integer dataState, Integer oldDataState)  throws ApiException;

    /**
     * 密钥信息修改
     * @param posPkiKeyInfDomainBean
     * @throws ApiException;
     */
	@ApiMethod(code = "kms.pki.updatePkiKeyInf", name = "密钥信息修改", paramStr = "posPkiKeyInfDomainBean", description = "")	
    public void updatePkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean)  throws ApiException;

    /**
     * 根据ID获取密钥信息
     * @param pkiKeyInfId
     * @return PosPkiKeyInf;
     */
	@ApiMethod(code = "kms.pki.getPkiKeyInf", name = "根据ID获取密钥信息", paramStr = "pkiKeyInfId", description = "")	
    public PosPkiKeyInf getPkiKeyInf(Integer pkiKeyInfId);

    /**
     * 根据ID删除密钥信息
     * @param pkiKeyInfId
     * @throws ApiException;
     */
	@ApiMethod(code = "kms.pki.deletePkiKeyInf", name = "根据ID删除密钥信息", paramStr = "pkiKeyInfId", description = "")	
    public void deletePkiKeyInf(Integer pkiKeyInfId) throws ApiException;

    /**
     * 密钥信息分页查询
     * @param map
     * @return QueryResult<PosPkiKeyInf>
     */
	@ApiMethod(code = "kms.pki.queryPkiKeyInfPage", name = "密钥信息分页查询", paramStr = "map", description = "密钥信息分页查询")	
	public QueryResult<PosPkiKeyInf>  queryPkiKeyInfPage(Map<String, Object> map);
	
	void updatePosPkiKeyInf(final PosPkiKeyInf posPkiKeyInf) throws ApiException;

	public PosPkiKeyInf getPosPkiKeyInf(String keyIdx);
	
}
