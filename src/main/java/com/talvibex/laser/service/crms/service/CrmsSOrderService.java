package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsSOrderDomain;
import com.talvibex.laser.service.crms.domain.OcContractReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsSOrder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 服务单处理接口类
 *
 */
@ApiService(id = "crmsSOrderService", name = "服务单", description = "服务单服务")
public interface CrmsSOrderService extends BaseService {

    /**
     * 保存服务单信息
     *
     * @param crmsSOrderDomain
     * @return
     */
    @ApiMethod(code = "crms.sorder.saveSOrder", name = "服务单新增", paramStr = "crmsSOrderDomain", description = "服务单新增")
    List<CrmsChannelSend> saveSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;

    /**
     * 批量保存服务单信息
     *
     * @param crmsSOrderDomainList
     * @return
     */
    @ApiMethod(code = "crms.sorder.saveSOrderBatch", name = "服务单批量新增", paramStr = "crmsSOrderDomainList", description = "服务单批量新增")
    List<CrmsChannelSend> saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) throws ApiException;

    /**
     * 根据服务单id修改服务单状态信息
     *
     * @param sorderId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.sorder.updateSOrderState", name = "服务单状态更新ID", paramStr = "sorderId,dataState,oldDataState,map", description = "服务单状态更新ID")
    void updateSOrderState(Integer sorderId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据服务单code修改服务单状态信息
     *
     * @param tenantCode
     * @param sorderCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.sorder.updateSOrderStateByCode", name = "服务单状态更新CODE", paramStr = "tenantCode,sorderCode,dataState,oldDataState,map", description = "服务单状态更新CODE")
    void updateSOrderStateByCode(String tenantCode, String sorderCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 借货单商品退回
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "crms.sorder.returnOrderGoods ", name = "借货单商品退回", paramStr = "ocContractDomain", description = "借货单商品退回")
    String returnOrderGoods(OcContractReDomain ocContractDomain) throws ApiException;

    /**
     * 借货单商品库存维护
     *
     * @param crmsSOrderDomain
     * @param type
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "crms.sorder.contractGoodsStockUpdate", name = "借货单商品库存维护", paramStr = "crmsSOrderDomain,type,map", description = "")
    String contractGoodsStockUpdate(CrmsSOrderDomain crmsSOrderDomain, String type, Map<String, Object> paramMap);

    /**
     * 修改服务单信息
     *
     * @param crmsSOrderDomain
     * @return
     */
    @ApiMethod(code = "crms.sorder.updateSOrder", name = "服务单修改", paramStr = "crmsSOrderDomain", description = "服务单修改")
    List<CrmsChannelSend> updateSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;

    /**
     * 修改服务单信息
     *
     * @param crmsSOrderDomain
     */
    @ApiMethod(code = "crms.sorder.updateSOrderDate", name = "服务单信息修改", paramStr = "crmsSOrderDomain", description = "服务单信息修改")
    void updateSOrderDate(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;

    /**
     * 借货单取消推送
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "crms.sorder.cancelCrmsSOrder", name = "借货单取消推送", paramStr = "paramMap", description = "借货单取消推送")
    List<CrmsChannelSend> cancelCrmsSOrder(Map<String, Object> paramMap) throws ApiException;

    /**
     * 借货单退货推送
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "crms.sorder.returnOrderGoods", name = "借货单退货推送", paramStr = "paramMap", description = "借货单退货推送")
    List<CrmsChannelSend> returnOrderGoods(Map<String, Object> paramMap) throws ApiException;

    /**
     * 通过id获取服务单信息
     *
     * @param sorderId
     * @return
     */
    @ApiMethod(code = "crms.sorder.getSOrder", name = "根据ID获取服务单", paramStr = "sorderId", description = "根据ID获取服务单")
    CrmsSOrder getSOrder(Integer sorderId);

    /**
     * 根据id删除服务单信息
     *
     * @param sorderId
     */
    @ApiMethod(code = "crms.sorder.deleteSOrder", name = "根据ID删除服务单", paramStr = "sorderId", description = "根据ID删除服务单")
    void deleteSOrder(Integer sorderId) throws ApiException;

    /**
     * crms
     * 查询服务单列表信息
     *
     * @param paraMap
     * @return
     */
    @ApiMethod(code = "crms.sorder.querySOrderPage", name = "服务单分页查询", paramStr = "map", description = "服务单分页查询")
    QueryResult<CrmsSOrder> querySOrderPage(Map<String, Object> paraMap);

    /**
     * crms
     * 根据code获取服务单信息
     *
     * @param tenantCode
     * @param sorderCode
     * @return
     */
    @ApiMethod(code = "crms.sorder.getSOrderByCode", name = "根据code获取服务单", paramStr = "tenantCode,sorderCode", description = "根据code获取服务单")
    CrmsSOrder getSOrderByCode(String tenantCode, String sorderCode) throws ApiException;

    /**
     * crms
     * 根據code删除服务单
     *
     * @param tenantCode
     * @param sorderCode
     */
    @ApiMethod(code = "crms.sorder.deleteSOrderByCode", name = "根据code删除服务单", paramStr = "tenantCode,sorderCode", description = "根据code删除服务单")
    void deleteSOrderByCode(String tenantCode, String sorderCode) throws ApiException;


}
