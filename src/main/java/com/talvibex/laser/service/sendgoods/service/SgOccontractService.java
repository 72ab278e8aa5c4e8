package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.sendgoods.domain.GoodsSendNumBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgOccontract;
import com.talvibex.laser.service.sendgoods.model.SgOccontractGoods;
import com.talvibex.laser.service.sendgoods.model.SgOccontractSettl;
import com.talvibex.laser.service.sendgoods.model.SgOccontractpro;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;

import java.util.List;
import java.util.Map;

/**
 * 订单
 * 
 */
@ApiService(id = "sgOccontractService", name = "订单", description = "订单服务")
public interface SgOccontractService extends BaseService {

    /**
     * 订单新增
     * @param sgOccontractDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontract", name = "订单新增", paramStr = "sgOccontractDomain", description = "订单新增")
    String saveOccontract(SgOccontractDomain sgOccontractDomain) throws ApiException;

    /**
     * 订单批量新增
     * @param sgOccontractDomainList 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractBatch", name = "订单批量新增", paramStr = "sgOccontractDomainList", description = "订单批量新增")
    String saveOccontractBatch(List<SgOccontractDomain> sgOccontractDomainList) throws ApiException;

    /**
     * 订单状态更新ID
     * @param contractId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractState", name = "订单状态更新ID", paramStr = "contractId,dataState,oldDataState,map", description = "订单状态更新ID")
    List<SgSendgoodsData> updateOccontractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * oms订单拆单
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractSendgoods", name = "oms订单拆单", paramStr = "sgSendgoodsDomain", description = "oms订单拆单")
    List<SgSendgoodsData> saveOccontractSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * A send-goods bill a bridge made from an order (its warehouse system's shipment: the order's
     * lines sent, waybill number and carrier) saved and queued on the engine; "success" when saved.
     */
    @ApiMethod(code = "sg.sgOccontract.sendSaveManyPoolSendgoodsJst", name = "发货单保存", paramStr = "sgSendgoodsDomain", description = "发货单保存")
    String sendSaveManyPoolSendgoodsJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 订单状态更新CODE
     * @param tenantCode 入参
     * @param contractBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
    List<SgSendgoodsData> updateOccontractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 订单修改
     * @param sgOccontractDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontract", name = "订单修改", paramStr = "sgOccontractDomain", description = "订单修改")
    public void updateOccontract(SgOccontractDomain sgOccontractDomain) throws ApiException;

    /**
     * 根据ID获取订单
     * @param contractId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontract", name = "根据ID获取订单", paramStr = "contractId", description = "根据ID获取订单")
    public SgOccontract getOccontract(Integer contractId);

    /**
     * 根据ID删除订单
     * @param contractId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontract", name = "根据ID删除订单", paramStr = "contractId", description = "根据ID删除订单")
    public void deleteOccontract(Integer contractId) throws ApiException;

    /**
     * 订单分页查询
     * @param map 入参
     * @return QueryResult<SgOccontract>
     */
    @ApiMethod(code = "sg.sgOccontract.queryOccontractPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
    public QueryResult<SgOccontract> queryOccontractPage(Map<String, Object> map);

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractByCode", name = "根据code获取订单", paramStr = "tenantCode,contractBillcode", description = "根据code获取订单")
    public SgOccontract getOccontractByCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractByBillCode", name = "根据code获取订单", paramStr = "tenantCode,contractBillcode", description = "根据code获取订单")
    public SgOccontractReDomain getOccontractByBillCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractReDomainByBillCode", name = "根据code获取订单", paramStr = "tenantCode,contractBillcode", description = "根据code获取订单")
    public SgOccontractReDomain getOccontractReDomainByBillCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 根据code删除订单
     * @param tenantCode 入参
     * @param contractBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractByCode", name = "根据code删除订单", paramStr = "tenantCode,contractBillcode", description = "根据code删除订单")
    public void deleteOccontractByCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 订单新增
     * @param sgOccontractGoodsDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractGoods", name = "订单新增", paramStr = "sgOccontractGoodsDomain", description = "订单新增")
    String saveOccontractGoods(SgOccontractGoodsDomain sgOccontractGoodsDomain) throws ApiException;

    /**
     * 订单批量新增
     * @param sgOccontractGoodsDomainList 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractGoodsBatch", name = "订单批量新增", paramStr = "sgOccontractGoodsDomainList", description = "订单批量新增")
    String saveOccontractGoodsBatch(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) throws ApiException;

    /**
     * 订单状态更新ID
     * @param contractGoodsId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractGoodsState", name = "订单状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单状态更新ID")
    public void updateOccontractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单状态更新CODE
     * @param tenantCode 入参
     * @param contractGoodsCode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractGoodsStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单状态更新CODE")
    public void updateOccontractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单修改
     * @param sgOccontractGoodsDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractGoods", name = "订单修改", paramStr = "sgOccontractGoodsDomain", description = "订单修改")
    public void updateOccontractGoods(SgOccontractGoodsDomain sgOccontractGoodsDomain) throws ApiException;

    /**
     * 根据ID获取订单
     * @param contractGoodsId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractGoods", name = "根据ID获取订单", paramStr = "contractGoodsId", description = "根据ID获取订单")
    public SgOccontractGoods getOccontractGoods(Integer contractGoodsId);

    /**
     * 根据ID删除订单
     * @param contractGoodsId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractGoods", name = "根据ID删除订单", paramStr = "contractGoodsId", description = "根据ID删除订单")
    public void deleteOccontractGoods(Integer contractGoodsId) throws ApiException;

    /**
     * 订单分页查询
     * @param map 入参
     * @return QueryResult<SgOccontractGoods>
     */
    @ApiMethod(code = "sg.sgOccontract.queryOccontractGoodsPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
    public QueryResult<SgOccontractGoods> queryOccontractGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractGoodsCode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractGoodsByCode", name = "根据code获取订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单")
    public SgOccontractGoods getOccontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;

    /**
     * 根据code删除订单
     * @param tenantCode 入参
     * @param contractGoodsCode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractGoodsByCode", name = "根据code删除订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单")
    public void deleteOccontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;

    /**
     * 订单新增
     * @param sgOccontractSettlDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractSettl", name = "订单新增", paramStr = "sgOccontractSettlDomain", description = "订单新增")
    String saveOccontractSettl(SgOccontractSettlDomain sgOccontractSettlDomain) throws ApiException;

    /**
     * 订单批量新增
     * @param sgOccontractSettlDomainList 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractSettlBatch", name = "订单批量新增", paramStr = "sgOccontractSettlDomainList", description = "订单批量新增")
    String saveOccontractSettlBatch(List<SgOccontractSettlDomain> sgOccontractSettlDomainList) throws ApiException;

    /**
     * 订单状态更新ID
     * @param contractSettlId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractSettlState", name = "订单状态更新ID", paramStr = "contractSettlId,dataState,oldDataState,map", description = "订单状态更新ID")
    public void updateOccontractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单状态更新CODE
     * @param tenantCode 入参
     * @param contractSettlBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractSettlStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractSettlBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
    public void updateOccontractSettlStateByCode(String tenantCode, String contractSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单修改
     * @param sgOccontractSettlDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractSettl", name = "订单修改", paramStr = "sgOccontractSettlDomain", description = "订单修改")
    public void updateOccontractSettl(SgOccontractSettlDomain sgOccontractSettlDomain) throws ApiException;

    /**
     * 根据ID获取订单
     * @param contractSettlId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractSettl", name = "根据ID获取订单", paramStr = "contractSettlId", description = "根据ID获取订单")
    public SgOccontractSettl getOccontractSettl(Integer contractSettlId);

    /**
     * 根据ID删除订单
     * @param contractSettlId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractSettl", name = "根据ID删除订单", paramStr = "contractSettlId", description = "根据ID删除订单")
    public void deleteOccontractSettl(Integer contractSettlId) throws ApiException;

    /**
     * 订单分页查询
     * @param map 入参
     * @return QueryResult<SgOccontractSettl>
     */
    @ApiMethod(code = "sg.sgOccontract.queryOccontractSettlPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
    public QueryResult<SgOccontractSettl> queryOccontractSettlPage(Map<String, Object> map);

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractSettlBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractSettlByCode", name = "根据code获取订单", paramStr = "tenantCode,contractSettlBillcode", description = "根据code获取订单")
    public SgOccontractSettl getOccontractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException;

    /**
     * 根据code删除订单
     * @param tenantCode 入参
     * @param contractSettlBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractSettlByCode", name = "根据code删除订单", paramStr = "tenantCode,contractSettlBillcode", description = "根据code删除订单")
    public void deleteOccontractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException;

    /**
     * 订单新增
     * @param sgOccontractproDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractpro", name = "订单新增", paramStr = "sgOccontractproDomain", description = "订单新增")
    String saveOccontractpro(SgOccontractproDomain sgOccontractproDomain) throws ApiException;

    /**
     * 订单批量新增
     * @param sgOccontractproDomainList 入参
     */
    @ApiMethod(code = "sg.sgOccontract.saveOccontractproBatch", name = "订单批量新增", paramStr = "sgOccontractproDomainList", description = "订单批量新增")
    String saveOccontractproBatch(List<SgOccontractproDomain> sgOccontractproDomainList) throws ApiException;

    /**
     * 订单状态更新ID
     * @param contractproId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractproState", name = "订单状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "订单状态更新ID")
    public void updateOccontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单状态更新CODE
     * @param tenantCode 入参
     * @param contractproBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractproStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
    public void updateOccontractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单修改
     * @param sgOccontractproDomain 入参
     */
    @ApiMethod(code = "sg.sgOccontract.updateOccontractpro", name = "订单修改", paramStr = "sgOccontractproDomain", description = "订单修改")
    public void updateOccontractpro(SgOccontractproDomain sgOccontractproDomain) throws ApiException;

    /**
     * 根据ID获取订单
     * @param contractproId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractpro", name = "根据ID获取订单", paramStr = "contractproId", description = "根据ID获取订单")
    public SgOccontractpro getOccontractpro(Integer contractproId);

    /**
     * 根据ID删除订单
     * @param contractproId 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractpro", name = "根据ID删除订单", paramStr = "contractproId", description = "根据ID删除订单")
    public void deleteOccontractpro(Integer contractproId) throws ApiException;

    /**
     * 订单分页查询
     * @param map 入参
     * @return QueryResult<SgOccontractpro>
     */
    @ApiMethod(code = "sg.sgOccontract.queryOccontractproPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
    public QueryResult<SgOccontractpro> queryOccontractproPage(Map<String, Object> map);

    /**
     * 根据code获取订单
     * @param tenantCode 入参
     * @param contractproBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractproByCode", name = "根据code获取订单", paramStr = "tenantCode,contractproBillcode", description = "根据code获取订单")
    public SgOccontractpro getOccontractproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 根据code删除订单
     * @param tenantCode 入参
     * @param contractproBillcode 入参
     */
    @ApiMethod(code = "sg.sgOccontract.deleteOccontractproByCode", name = "根据code删除订单", paramStr = "tenantCode,contractproBillcode", description = "根据code删除订单")
    void deleteOccontractproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 发货单回调（制作）
     * 
     * @param goodsSendNumBeanList
     */
    @ApiMethod(code = "sg.sgOccontract.updateSendNum", name = "发货单回调更新后端订单发货数量", paramStr = "goodsSendNumBeanList", description = "发货单回调（制作）")
    public List<SgSendgoodsData> updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList);

    /**
     * Takes the same List<GoodsSendNumBean> as updateSendNum just above, but its annotation
     * describes rolling quantities back after a send-goods bill is changed, not recording what was
     * sent. Unlike updateSendNum it returns nothing, so a caller gets no SgSendgoodsData to act on
     * afterwards. Like updateSendNum it declares no checked ApiException, so callers that wrap the
     * other methods in an ApiException handler get no compile-time prompt to do so here.
     */
    @ApiMethod(code = "sg.sgOccontract.updateYiShiSendNum", name = "恒川发货单修改 数量回退", paramStr = "goodsSendNumBeanList", description = "恒川发货单修改 数量回退")
    public void updateYiShiSendNum(List<GoodsSendNumBean> goodsSendNumBeanList);

    /**
     * Builds send-goods bills from an order already in its SgOccontractReDomain form and, by its
     * annotation, also pushes them on; the result comes back as SgSendgoodsReDomain objects.
     * savePoolSendgoods further down takes the same argument type but returns SgSendgoodsDomain
     * objects and its annotation mentions only generating the bills. A change to how bills are
     * split from an order's lines should therefore be checked against both methods so their
     * outputs stay consistent.
     */
    @ApiMethod(code = "sg.sgOccontract.sendSgSendgoods", name = "生成并推送发货单", paramStr = "sgOccontractReDomain", description = "生成并推送发货单")
    public List<SgSendgoodsReDomain> sendSgSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

    /**
     * Stores an incoming OcContractReDomain in the order pool and returns it as an
     * SgOccontractReDomain. That return type is the argument type of sendSgSendgoods,
     * savePoolSendgoods and getOccontractByBillCode's result, so the value saved here can be
     * handed directly to the bill-generating methods. saveSgOccontractPoolByMemberCode at the end
     * of the interface takes the same input but returns nothing, so a caller that needs the pooled
     * order back must use this method.
     */
    @ApiMethod(code = "sg.sgOccontract.saveSgOccontractPool", name = "保存订单池", paramStr = "ocContractReDomain", description = "保存订单池")
    public SgOccontractReDomain saveSgOccontractPool(OcContractReDomain ocContractReDomain) throws ApiException;

    /**
     * 
     * 功能描述: <br>
     * 订单推送
     * 
     * @param ocContractReDomain
     * @throws ApiException
     */

    @ApiMethod(code = "sg.sgOccontract.saveSgOccontract", name = "订单推送", paramStr = "ocContractReDomain", description = "订单推送")
    public List<SgSendgoodsData> saveSgOccontract(OcContractReDomain ocContractReDomain) throws ApiException;

    // 推送订单状态变更
    @ApiMethod(code = "sg.sgOccontract.sendUpdateSgOccontractDateState", name = "订单状态推送", paramStr = "ocContractReDomain", description = "订单状态推送")
    public String sendUpdateSgOccontractDateState(OcContractReDomain ocContractReDomain) throws ApiException;

    // SKU退货
    @ApiMethod(code = "sg.sgOccontract.updateBatchOmsContractGoodsAndRefund", name = "SKU退货", paramStr = "goodsRefundNumBeanList", description = "")
    public void updateBatchOmsContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList);

    /**
     * oms订单状态更新
     * 
     * @param ocRefundDomain
     */
    @ApiMethod(code = "sg.sgOccontract.saveBatchOmsContractAndRefund", name = "oms订单状态更新", paramStr = "ocRefundDomain", description = "")
    public List<SgSendgoodsData> saveBatchOmsContractAndRefund(OcRefundDomain ocRefundDomain);

    /**
     * 订单状态变更
     * 
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontract.updateBatchContractAndRefund", name = "订单状态变更", paramStr = "ocRefundDomain", description = "订单状态变更")
    public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain);

    /**
     * 功能描述: OMS订单退货的变更
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontract.updateStateContractGoodsNumAndWeight", name = "OMS订单退货的变更", paramStr = "ocRefundDomain", description = "OMS订单退货的变更")
    public List<SgSendgoodsData> updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain);

    /**
     * OMS订单退货的申请
     * 
     * @param ocRefundDomain
     */
    @ApiMethod(code = "sg.sgOccontract.updateContractGoodsStateApplyOcRefund", name = "OMS订单退货的申请", paramStr = "ocRefundDomain", description = "OMS订单退货的申请")
    public List<SgSendgoodsData> updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain);

    /**
     * OMS订单退货的商家同意
     * 
     */
    @ApiMethod(code = "sg.sgOccontract.updateContractGoodsStateAgreeOcRefund", name = "OMS订单退货的商家同意", paramStr = "ocRefundDomain", description = "OMS订单退货的商家同意")
    public List<SgSendgoodsData> updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain);

    /**
     * OMS订单退货的商家拒绝
     * 
     */
    @ApiMethod(code = "sg.sgOccontract.updateContractGoodsStateRejectOcRefund", name = "OMS订单退货的商家拒绝", paramStr = "ocRefundDomain", description = "OMS订单退货的商家拒绝")
    public List<SgSendgoodsData> updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain);

    /**
     * OMS订单退货的取消
     * 
     */
    @ApiMethod(code = "sg.sgOccontract.updateContractGoodsStateCancelOcRefund", name = "OMS订单退货的取消", paramStr = "ocRefundDomain", description = "OMS订单退货的取消")
    public List<SgSendgoodsData> updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain);

    /**
     * 功能描述: oms订单取消更新订单状态
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontract.updateStateCancelContract", name = "订单取消同步oms订单", paramStr = "ocContractDomain", description = "订单取消同步oms订单")
    public List<SgSendgoodsData> updateStateCancelContract(OcContractReDomain ocContractDomain);

    /**
     * 功能描述: 订单成功同步oms订单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontract.updateStateSuccessContract", name = "订单成功同步oms订单", paramStr = "ocContractDomain", description = "订单成功同步oms订单")
    public List<SgSendgoodsData> updateStateSuccessContract(OcContractReDomain ocContractDomain);

    /**
     * 功能描述: <br>
     * 外部业务成功状态回传
     * 
     * @param contractBillcode
     * @param dataOpnextbillstate
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sgOccontract.updateExtrinsicStateByBillcode", name = "外部业务成功状态回传", paramStr = "contractBillcode,dataOpnextbillstate,tenantCode", description = "外部业务成功状态回传")
    public void updateExtrinsicStateByBillcode(String contractBillcode, String dataOpnextbillstate, String tenantCode) throws ApiException;

    /**
     * 功能描述: 根据外渠道订单号查询oms订单
     * 
     * @param tenantCode
     * @param channelCode
     * @param contractNbbillcode
     */
    @ApiMethod(code = "sg.sgOccontract.getOccontractByNbbillCode", name = "根据外渠道订单号查询oms订单", paramStr = "tenantCode,channelCode,contractNbbillcode", description = "根据外渠道订单号查询oms订单")
    public SgOccontractReDomain getOccontractByNbbillCode(String tenantCode, String channelCode, String contractNbbillcode) throws ApiException;

    /**
     * 订单分页查询
     * @param map 入参
     * @return QueryResult<SgOccontractReDomain>
     */
    @ApiMethod(code = "sg.sgOccontract.querySgOcontractPageReDomain", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
    public QueryResult<SgOccontractReDomain> querySgOcontractPageReDomain(Map<String, Object> map);

    /**
     * 功能描述: 统计oms订单总数
     * 
     * @param map
     */
    @ApiMethod(code = "sg.sgOccontract.querySgContractCount", name = "统计oms订单总数", paramStr = "map", description = "统计oms订单总数")
    public Map<String, Object> querySgContractCount(Map<String, Object> map) throws ApiException;

    /**
     * 功能: 按照某种规则合单
     * 
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "sg.sgOccontract.automakeSendgoodsByRule", name = "按照某种规则合单", paramStr = "memberCode,tenantCode", description = "按照某种规则合单")
    public void automakeSendgoodsByRule(String memberCode, String tenantCode);

    @ApiMethod(code = "sg.sgOccontract.sendSgOccontractPoolSendgoods", name = "订单推送到订单池直接生产发货单", paramStr = "ocContractDomain", description = "订单推送到订单池直接生产发货单")
    public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException;

    /**
     * 功能描述: 保存发货单（手动拆单）
     * 
     * @param sgSendgoodsReDomainList
     */
    @ApiMethod(code = "sg.sgOccontract.saveSendgoods", name = "手动拆单", paramStr = "sgSendgoodsReDomainList", description = "手动拆单")
    public List<SgSendgoodsData> saveSendgoods(List<SgSendgoodsReDomain> sgSendgoodsReDomainList);

    /**
     * Generates send-goods bills for pre-sale orders from just a tenant code, so the scope is a
     * whole tenant, not one order or member. automakeSendgoodsByRule above also works by rule but
     * narrows the call with a memberCode as well. Both return nothing and declare no checked
     * ApiException, so a caller learns of the outcome only from the stored bills or from an
     * unchecked exception.
     */
    @ApiMethod(code = "sg.sgOccontract.makePreSaleSendgoodsByRule", name = "预售订单生成发货单", paramStr = "tenantCode", description = "预售订单生成发货单")
    public void makePreSaleSendgoodsByRule(String tenantCode);

    /**
     * 重新触发节点推送
     * 
     * @param sendGoodsId 发货单ID
     * @param sendGoodsApiType
     */
    @ApiMethod(code = "sg.sgOccontract.rePushERP", name = "重新触发节点推送", paramStr = "sendGoodsId,sendGoodsApiType", description = "重新触发节点推送")
    public void rePushERP(Integer sendGoodsId, String sendGoodsApiType) throws ApiException;

    /**
     * Generates send-goods bills for an order in its SgOccontractReDomain form and returns them as
     * SgSendgoodsDomain objects, the same type saveOccontractSendgoods and
     * sendSaveManyPoolSendgoodsJst accept as input. That shared type means the returned bills can
     * be passed to those methods unchanged, whereas sendSgSendgoods, which takes the same
     * argument, hands back SgSendgoodsReDomain objects instead.
     */
    @ApiMethod(code = "sg.sgOccontract.savePoolSendgoods", name = "生成发货单", paramStr = "sgOccontractReDomain", description = "生成发货单")
    public List<SgSendgoodsDomain> savePoolSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

    // Called by 492's SgOcContractBaseServiceImpl; no part implements this service.
    public List<SgSendgoodsData> saveSgOccontractByRefund(OcRefundReDomain ocRefundReDomain) throws ApiException;

    public List<SgSendgoodsDomain> saveSgOccontractPoolSendgoods(OcContractReDomain ocContractReDomain) throws ApiException;

    public List<SgSendgoodsDomain> updateContractGoodsRefundAndSend(List<GoodsRefundNumBean> goodsRefundNumBeanList);

    public void saveSgOccontractPoolByMemberCode(OcContractReDomain ocContractReDomain) throws ApiException;

}
