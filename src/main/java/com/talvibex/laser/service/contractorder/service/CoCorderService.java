package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.OcContractDomain;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * CoCorderService
 * 合同订单
 * 
 *
 */
@ApiService(id = "coCorderService", name = "合同订单", description = "合同订单服务")
public interface CoCorderService extends BaseService {
    /**
     * 保存合同订单
     * 
     * @param coCorderDomain
     * @return
     */
    @ApiMethod(code = "co.corder.saveCorder", name = "合同订单新增", paramStr = "coCorderDomain", description = "合同订单新增")
    public String saveCorder(CoCorderDomain coCorderDomain) throws ApiException;

    /**
     * 批量保存合同订单
     * 
     * @param coCorderDomainList
     * @return
     */
    @ApiMethod(code = "co.corder.saveCorderBatch", name = "合同订单批量新增", paramStr = "coCorderDomainList", description = "合同订单批量新增")
    public String saveCorderBatch(List<CoCorderDomain> coCorderDomainList) throws ApiException;

    /**
     * 合同订单状态更新
     * 
     * @param corderId 合同订单Id
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateCorderState", name = "合同订单状态更新ID", paramStr = "corderId,dataState,oldDataState,map", description = "合同订单状态更新ID")
    public void updateCorderState(Integer corderId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 合同订单状态更新
     * 
     * @param corderCode 合同订单Code
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateCorderStateByCode", name = "合同订单状态更新CODE", paramStr = "tenantCode,corderCode,dataState,oldDataState,map", description = "合同订单状态更新CODE")
    public void updateCorderStateByCode(String tenantCode, String corderCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新合同订单
     * 
     * @param coCorderDomain
     */
    @ApiMethod(code = "co.corder.updateCorder", name = "合同订单修改", paramStr = "coCorderDomain", description = "合同订单修改")
    public void updateCorder(CoCorderDomain coCorderDomain) throws ApiException;

    /**
     * 根据id获取合同订单
     * 
     * @param corderId
     */
    @ApiMethod(code = "co.corder.getCorder", name = "根据ID获取合同订单", paramStr = "corderId", description = "根据ID获取合同订单")
    public CoCorder getCorder(Integer corderId);

    /**
     * 根据id删除合同订单
     * 
     * @param corderId
     */
    @ApiMethod(code = "co.corder.deleteCorder", name = "根据ID删除合同订单", paramStr = "corderId", description = "根据ID删除合同订单")
    public void deleteCorder(Integer corderId) throws ApiException;

    /**
     * 合同订单分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "co.corder.queryCorderPage", name = "合同订单分页查询", paramStr = "map", description = "合同订单分页查询")
    public QueryResult<CoCorder> queryCorderPage(Map<String, Object> map);

    /**
     * 根据code获取合同订单
     * 
     * @param corderCode
     */
    @ApiMethod(code = "co.corder.getCorderByCode", name = "根据code获取合同订单", paramStr = "tenantCode,corderCode", description = "根据code获取合同订单")
    public CoCorder getCorderByCode(String tenantCode, String corderCode) throws ApiException;

    /**
     * 根据code删除合同订单
     * 
     * @param corderCode
     */
    @ApiMethod(code = "co.corder.deleteCorderByCode", name = "根据code删除合同订单", paramStr = "tenantCode,corderCode", description = "根据code删除合同订单")
    public void deleteCorderByCode(String tenantCode, String corderCode) throws ApiException;

    /**
     * 合同订单状态更新
     * 
     * @param contractBillcode 合同订单Code
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateCorderStateByContractBillcode", name = "合同订单状态更新ContractBillcode", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "合同订单状态更新ContractBillcode")
    public String updateCorderStateByContractBillcode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单改价
     */
    @ApiMethod(code = "co.corder.updateContractSubMoney", name = "订单改价", paramStr = "corderId,modifyMoney,remark", description = "")
    public void updateContractSubMoney(Integer corderId,String modifyMoney,String remark);

    /**
     * 商城订单下单时同步到crm订单
     *
     *
     */
    @ApiMethod(code = "co.corder.sendSaveCrmCorder", name = "商城订单下单时同步到crm订单", paramStr = "ocContractDomain", description = "商城订单下单时同步到crm订单")
    public String sendSaveCrmCorder(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 商城订单下单后同步到crm订单状态
     *
     *
     */
    @ApiMethod(code = "co.corder.sendSaveCrmCorderState", name = "商城订单下单后同步到crm订单状态", paramStr = "ocContractDomain", description = "商城订单下单后同步到crm订单状态")
    public void sendSaveCrmCorderState(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单修改运费
     */
    @ApiMethod(code = "co.corder.updateContractFreight", name = "订单修改运费", paramStr = "corderId,freight", description = "")
    public void updateContractFreight(Integer corderId,String freight);

    /**
     * 上传订单付款凭证
     *
     *
     */
    @ApiMethod(code = "co.corder.updateContractByContractBillcodeVoucher", name = "上传订单付款凭证", paramStr = "contractBillcode,voucher,tenantCode", description = "上传订单付款凭证")
    public void updateContractByContractBillcodeVoucher(String contractBillcode, String voucher,String tenantCode);

    /**
     * 确认发货
     *
     *
     */
    @ApiMethod(code = "co.corder.updateContractByContractBillcodeConfirmShipment", name = "确认发货", paramStr = "contractBillcode,tenantCode,areaCode,areaName,goodsReceiptArrdess,takeCode,map", description = "确认发货")
    void updateContractByContractBillcodeConfirmShipment(String contractBillcode, String tenantCode,String areaCode,String areaName,String goodsReceiptArrdess,String takeCode, Map<String, Object> map);
    
    /**
     * 合同订单状态更新
     * 
     * @param contractBillcode 合同订单Code
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateByContractBillcodeContractState", name = "合同订单状态更新ContractBillcode", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "合同订单状态更新ContractBillcode")
    public void updateByContractBillcodeContractState(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 隐藏错误订单
     * 
     * @param contractBillcode 合同订单Code
     * @param display 是否显示
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateByContractBillcodeDisplay", name = "隐藏错误订单", paramStr = "tenantCode,contractBillcode,display,map", description = "隐藏错误订单")
    public void updateByContractBillcodeDisplay(String tenantCode, String contractBillcode, String display, Map<String, Object> map) throws ApiException;
    
    /**
     * 发货中心取消订单同步
     * 
     * @param contractBillcode 合同订单Code
     * @param mistake 错误信息
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateByContractBillcodeCancel", name = "发货中心取消订单同步", paramStr = "tenantCode,contractBillcode,mistake,map", description = "发货中心取消订单同步")
    public void updateByContractBillcodeCancel(String tenantCode, String contractBillcode, String mistake, Map<String, Object> map) throws ApiException;
    
    /**
     * 确认线下付款
     * 
     * @param contractBillcode 合同订单Code
     * @param confirm 确认
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corder.updateByContractBillcodeConfirm", name = "确认线下付款", paramStr = "tenantCode,contractBillcode,confirm,map", description = "确认线下付款")
    public void updateByContractBillcodeConfirm(String tenantCode, String contractBillcode, String confirm, Map<String, Object> map) throws ApiException;
}
