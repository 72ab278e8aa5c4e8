package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.model.OcContractEdit;
import com.talvibex.laser.service.contract.model.OcContractEditsettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单修改记录
 *
 */
@ApiService(id="ocContractEditService",name="订单修改记录",description="订单修改记录服务")
public interface OcContractEditService extends BaseService {

    /**
     * 订单修改记录新增
     * @param  ocContractEditDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.saveContractEdit", name = "订单修改记录新增", paramStr = "ocContractEditDomain", description = "订单修改记录新增")
    String saveContractEdit(OcContractEditDomain ocContractEditDomain) throws ApiException;

    /**
     * 订单修改记录批量新增
     * @param ocContractEditDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.saveContractEditBatch", name = "订单修改记录批量新增", paramStr = "ocContractEditDomainList", description = "订单修改记录批量新增")
    String saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException;

    /**
     *  订单修改记录状态更新ID
     * @param contractEditId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEditState", name = "订单修改记录状态更新ID", paramStr = "contractEditId,dataState,oldDataState,map", description = "订单修改记录状态更新ID")
    void updateContractEditState(Integer contractEditId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  订单修改记录状态更新CODE
     * @param tenantCode
     * @param contractEditCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEditStateByCode", name = "订单修改记录状态更新CODE", paramStr = "tenantCode,contractEditCode,dataState,oldDataState,map", description = "订单修改记录状态更新CODE")
    void updateContractEditStateByCode(String tenantCode, String contractEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  订单修改记录修改
     * @param  ocContractEditDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEdit", name = "订单修改记录修改", paramStr = "ocContractEditDomain", description = "订单修改记录修改")
    void updateContractEdit(OcContractEditDomain ocContractEditDomain) throws ApiException;

    /**
     * 根据ID获取订单修改记录
     * @param contractEditId
     * @return OcContractEditReDomain
     */
    @ApiMethod(code = "oc.contractEdit.getContractEdit", name = "根据ID获取订单修改记录", paramStr = "contractEditId", description = "根据ID获取订单修改记录")
    OcContractEditReDomain getContractEdit(Integer contractEditId);

    /**
     * 根据ID删除订单修改记录
     * @param contractEditId
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.deleteContractEdit", name = "根据ID删除订单修改记录", paramStr = "contractEditId", description = "根据ID删除订单修改记录")
    void deleteContractEdit(Integer contractEditId) throws ApiException;
    /**
     * 订单修改记录分页查询
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "oc.contractEdit.queryContractEditPage", name = "订单修改记录分页查询", paramStr = "map", description = "订单修改记录分页查询")
    QueryResult<OcContractEdit> queryContractEditPage(Map<String, Object> map);
    /**
     * 根据code获取订单修改记录
     * @param tenantCode
     * @param contractEditCode
     * @return OcContractEditReDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.getContractEditByCode", name = "根据code获取订单修改记录", paramStr = "tenantCode,contractEditCode", description = "根据code获取订单修改记录")
    OcContractEditReDomain getContractEditByCode(String tenantCode, String contractEditCode) throws ApiException;

    /**
     *根据code删除订单修改记录
     * @param tenantCode
     * @param contractEditCode
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.contractEdit.deleteContractEditByCode", name = "根据code删除订单修改记录", paramStr = "tenantCode,contractEditCode", description = "根据code删除订单修改记录")
    void deleteContractEditByCode(String tenantCode, String contractEditCode) throws ApiException;

    /**
     * 订单修改结算信息新增
     * @param  contractEditsettlDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.saveContractEditsettl", name = "订单修改结算信息新增", paramStr = "contractEditsettlDomain", description = "订单修改结算信息新增")
    String saveContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException;

    /**
     * 订单修改结算信息批量新增
     * @param contractEditsettlDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.saveContractEditsettlBatch", name = "订单修改结算信息批量新增", paramStr = "contractEditsettlDomainList", description = "订单修改结算信息批量新增")
    String saveContractEditsettlBatch(List<OcContractEditsettlDomain> contractEditsettlDomainList) throws ApiException;

    /**
     *  订单修改结算信息状态更新ID
     * @param contractEditsettlId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEditsettlState", name = "订单修改结算信息状态更新ID", paramStr = "contractEditsettlId,dataState,oldDataState,map", description = "订单修改结算信息状态更新ID")
    void updateContractEditsettlState(Integer contractEditsettlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  订单修改结算信息状态更新CODE
     * @param tenantCode
     * @param contractEditsettlBillcode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEditsettlStateByCode", name = "订单修改结算信息状态更新CODE", paramStr = "tenantCode,contractEditsettlBillcode,dataState,oldDataState,map", description = "订单修改结算信息状态更新CODE")
    void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  订单修改结算信息修改
     * @param  contractEditsettlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.updateContractEditsettl", name = "订单修改结算信息修改", paramStr = "contractEditsettlDomain", description = "订单修改结算信息修改")
    void updateContractEditsettl(OcContractEditsettlDomain contractEditsettlDomain) throws ApiException;

    /**
     * 根据ID获取订单修改结算信息
     * @param contractEditsettlId
     * @return OcContractEditsettl
     */
    @ApiMethod(code = "oc.contractEdit.getContractEditsettl", name = "根据ID获取订单修改结算信息", paramStr = "contractEditsettlId", description = "根据ID获取订单修改结算信息")
    OcContractEditsettl getContractEditsettl(Integer contractEditsettlId);

    /**
     * 根据ID删除订单修改结算信息
     * @param contractEditsettlId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.deleteContractEditsettl", name = "根据ID删除订单修改结算信息", paramStr = "contractEditsettlId", description = "根据ID删除订单修改结算信息")
    void deleteContractEditsettl(Integer contractEditsettlId) throws ApiException;
    /**
     * 订单修改结算信息分页查询
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "oc.contractEdit.queryContractEditsettlPage", name = "订单修改结算信息分页查询", paramStr = "map", description = "订单修改结算信息分页查询")
    QueryResult<OcContractEditsettl> queryContractEditsettlPage(Map<String, Object> map);
    /**
     * 根据code获取订单修改结算信息
     * @param tenantCode
     * @param contractEditsettlBillcode
     * @return OcContractEditsettl
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.getContractEditsettlByCode", name = "根据code获取订单修改结算信息", paramStr = "tenantCode,contractEditsettlBillcode", description = "根据code获取订单修改结算信息")
    OcContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode) throws ApiException;

    /**
     *根据code删除订单修改结算信息
     * @param tenantCode
     * @param contractEditsettlBillcode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEdit.deleteContractEditsettlByCode", name = "根据code删除订单修改结算信息", paramStr = "tenantCode,contractEditsettlBillcode", description = "根据code删除订单修改结算信息")
    void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode) throws ApiException;

}
