/*
 * Declares the remote operations for change-order records (改单记录): create, update, change state,
 * fetch, delete and page through them. Each operation carries an @ApiMethod code of the form
 * "sg.sgContractRecord.<name>", and its paramStr lists the parameter names in the order the method
 * takes them. A record is reached in one of two ways: by its Integer contractRecordId, or by the
 * pair tenantCode plus contractRecordCode. Paged queries and getMaxVer take a loose Map of
 * criteria instead of typed arguments. Two builders assemble records from a contract
 * (SgOccontract) together with shipment data. That data comes either as a separate SgSendgoods,
 * goods list and map, or as one SgSendgoodsReDomain.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgContractRecordDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgContractRecord;
import com.talvibex.laser.service.sendgoods.model.SgOccontract;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;

import java.util.List;
import java.util.Map;

@ApiService(id = "sgContractRecordService", name = "改单记录", description = "改单记录服务")
public interface SgContractRecordService extends BaseService {

    /**
     * 保存改单记录
     *
     * @param sgContractRecordDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.saveSgContractRecord", name = "改单记录新增", paramStr = "sgContractRecordDomain", description = "改单记录新增")
    public String saveSgContractRecord(SgContractRecordDomain sgContractRecordDomain) throws ApiException;

    /**
     * 批量保存改单记录
     *
     * @param sgContractRecordDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.saveSgContractRecordBatch", name = "改单记录批量新增", paramStr = "sgContractRecordDomainList", description = "改单记录批量新增")
    public String saveSgContractRecordBatch(List<SgContractRecordDomain> sgContractRecordDomainList) throws ApiException;

    /**
     * 根据Id更新改单记录状态
     *
     * @param contractRecordId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.updateSgContractRecordState", name = "改单记录状态更新ID", paramStr = "contractRecordId,dataState,oldDataState,map", description = "改单记录状态更新ID")
    public void updateSgContractRecordState(Integer contractRecordId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据Code更新改单记录状态
     */
    @ApiMethod(code = "sg.sgContractRecord.updateSgContractRecordStateByCode", name = "改单记录状态更新CODE", paramStr = "tenantCode,contractRecordCode,dataState,oldDataState,map", description = "改单记录状态更新CODE")
    public void updateSgContractRecordStateByCode(String tenantCode, String contractRecordCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新改单记录
     *
     * @param sgContractRecordDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.updateSgContractRecord", name = "改单记录修改", paramStr = "sgContractRecordDomain", description = "改单记录修改")
    public void updateSgContractRecord(SgContractRecordDomain sgContractRecordDomain) throws ApiException;

    /**
     * 根据ID获取改单记录
     *
     * @param contractRecordId
     * @return
     */
    @ApiMethod(code = "sg.sgContractRecord.getSgContractRecord", name = "根据ID获取改单记录", paramStr = "contractRecordId", description = "根据ID获取改单记录")
    public SgContractRecord getSgContractRecord(Integer contractRecordId);

    /**
     * 根据ID删除改单记录
     *
     * @param contractRecordId
     */
    @ApiMethod(code = "sg.sgContractRecord.deleteSgContractRecord", name = "根据ID删除改单记录", paramStr = "contractRecordId", description = "根据ID删除改单记录")
    public void deleteSgContractRecord(Integer contractRecordId) throws ApiException;

    /**
     * 改单记录分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "sg.sgContractRecord.querySgContractRecordPage", name = "改单记录分页查询", paramStr = "map", description = "改单记录分页查询")
    public QueryResult<SgContractRecord> querySgContractRecordPage(Map<String, Object> map);

    /**
     * 根据CODE获取改单记录
     *
     * @param tenantCode
     * @param contractRecordCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.getSgContractRecordByCode", name = "根据code获取改单记录", paramStr = "tenantCode,contractRecordCode", description = "根据code获取改单记录")
    public SgContractRecord getSgContractRecordByCode(String tenantCode, String contractRecordCode) throws ApiException;

    /**
     * 根据CODE删除改单记录
     *
     * @param tenantCode
     * @param contractRecordCode
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.deleteSgContractRecordByCode", name = "根据code删除改单记录", paramStr = "tenantCode,contractRecordCode", description = "根据code删除改单记录")
    public void deleteSgContractRecordByCode(String tenantCode, String contractRecordCode) throws ApiException;

    /**
     * 新增改单记录
     *
     * @param sgOccontract
     * @param sgSendgoods
     * @param sendgoodsGoodsList
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.saveContractRecord", name = "新增记录", paramStr = "sgOccontract,sgSendgoods,sendgoodsGoodsList,map", description = "改单记录新增")
    public String saveContractRecord(SgOccontract sgOccontract, SgSendgoods sgSendgoods, List<SgSendgoodsGoods> sendgoodsGoodsList, Map<String, Object> map) throws ApiException;

    /**
     * 新增改单记录
     *
     * @param sgOccontract
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.saveContractRecordNew", name = "新增记录", paramStr = "sgOccontract,sgSendgoods,sendgoodsGoodsList,map", description = "改单记录新增")
    public String saveContractRecordNew(SgOccontract sgOccontract, SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 新增修改记录
     *
     * @param sendgoodsGoodsList
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.updateContractRecord", name = "新增修改记录", paramStr = "sendgoodsGoodsList,map", description = "新增修改记录")
    public String saveUpdateContractRecord(List<SgContractRecord> sendgoodsGoodsList, Map<String, Object> map) throws ApiException;

    /**
     * 获取最大版本值
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgContractRecord.getMaxVer", name = "获取最大版本值", paramStr = "map", description = "获取最大版本值")
    public int getMaxVer(Map<String, Object> map) throws ApiException;
}
