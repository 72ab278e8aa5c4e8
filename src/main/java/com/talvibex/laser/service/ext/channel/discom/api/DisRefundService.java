package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

import java.util.Map;

/**
 * 售后
 *
 */
@ApiService(id = "disRefundService", name = "售后", description = "")
public interface DisRefundService {
    
    
    /**
     * 拉取售后信息
     * @param memberCode
     * @param tenantCode
     * @param param
     * @param pageNo
     * @param pageSize
     * @return 
     */
    @ApiMethod(code = "cmc.disRefund.queryRefund", name = "拉取售后信息", paramStr = "memberCode,tenantCode,param,pageNo,pageSize", description = "")
    public QueryResult<DisRefundDomain> queryRefund(String memberCode, String tenantCode, String param, int pageNo, int pageSize);
    /**
     * 根据时间拉取售后单
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.queryTimeRefund", name = "拉取售后单信息", paramStr = "map", description = "")
    public QueryResult<DisRefundDomain> queryTimeRefund(Map<String, Object> map);
    
    /**
     * 获取售后
     * @param contractNbillcode
     * @param refundOcode
     * @param memberCode
     * @param tenantCode
     * @return 
     */
    @ApiMethod(code = "cmc.disRefund.getSendRefund", name = "获取售后信息", paramStr = "contractNbillcode,refundOcode,memberCode,tenantCode", description = "")
    public DisRefundDomain getSendRefund(String contractNbillcode, String refundOcode, String memberCode, String tenantCode);
    
    
    /**
     * 获取/订阅  售后状态信息
     * @param map
     * @return 
     */
    @ApiMethod(code = "cmc.disRefund.saveSendRefundState", name = "获取/订阅 售后状态信息", paramStr = "map", description = "")
    public String saveSendRefundState(Map<String, Object> map);
    
    /**
     * 退款申请同意
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.updateSendRefund", name = "退款申请同意", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSendRefundOk(Map<String,Object> map,String memberCode, String tenantCode);
    
    /**
     * 退款申请拒绝
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.updateSendRefundCannel", name = "退款申请拒绝", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSendRefundCannel(Map<String,Object> map, String memberCode, String tenantCode);
    
    
    /**
     * 退款新增
     * @param disRefundDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.saveSendRefund", name = "退款新增", paramStr = "disRefundDomain,memberCode,tenantCode", description = "")
    public String saveSendRefund(DisRefundDomain disRefundDomain, String memberCode, String tenantCode);
    
    /**
     * 售后已收货
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.saveSendRefundAccept", name = "售后已收货", paramStr = "map,memberCode,tenantCode", description = "")
    public DisRefundDomain saveSendRefundAccept(Map<String, Object> map, String memberCode,String tenantCode);
    
    /**
     * 退款新增
     * @param ocRefundDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.saveSendOcRefund", name = "退款新增", paramStr = "ocRefundDomain,memberCode,tenantCode", description = "")
    public String saveSendOcRefund(OcRefundReDomain ocRefundDomain, String memberCode, String tenantCode);
    

    /**
     * 查询售后单明细
     * @param thirdApplyId
     * @param orderId
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.queryOcRefundInfo", name = "查询售后单明细", paramStr = "thirdApplyId,orderId,memberCode,tenantCode", description = "查询售后单明细")
    public String queryOcRefundInfo(String thirdApplyId,String orderId, String memberCode, String tenantCode);
    
    /**
     * 查询售后类型
     * @param thirdApplyId
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.queryVopAfsGetGoodsAttributes", name = "查询售后类型", paramStr = "thirdApplyId,orderId,skuIds,memberCode,tenantCode", description = "查询售后类型")
    public String queryVopAfsGetGoodsAttributes(String thirdApplyId,String orderId,String skuIds,String memberCode, String tenantCode);
    
    /**
     * 退款状态变化
     * @param ocRefundDomain
     * @param memberCode
     * @param tenantCode
     * @return 
     */
    @ApiMethod(code = "cmc.disRefund.saveSendOcRefundState", name = "退款状态变化", paramStr = "ocRefundDomain,memberCode,tenantCode", description = "")
    public String saveSendOcRefundState(OcRefundReDomain ocRefundDomain, String memberCode, String tenantCode);
    
    
    
    /**
     * 查询售后概要
     * @param thirdApplyId
     * @param orderId
     * @param skuId
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disRefund.getAfsOutline", name = "查询售后概要", paramStr = "thirdApplyId,orderId,skuId,memberCode,tenantCode", description = "查询售后概要")
    public String getAfsOutline(String thirdApplyId,String orderId, String skuId, String memberCode, String tenantCode) throws ApiException;
    
    /**
     * 查询京东售后消息处理
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disRefund.getJdRefundMessage", name = "查询京东售后消息处理", paramStr = "memberCode,tenantCode", description = "查询京东售后消息处理")
    public String getJdRefundMessage(String memberCode, String tenantCode) throws ApiException;
    
    
    /**
     * 获取售后
     * @param paramIn
     * @return 
     */
    @ApiMethod(code = "cmc.disRefund.getJdRefundComponent", name = "获取售后组件", paramStr = "map", description = "获取售后组件")
    public Map<String, Object> getJdRefundComponent(Map<String, Object> paramIn) throws ApiException;
    
    
    /**
     * 查询京东售后消息(组件)
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disRefund.getJdRefundMessageComponent", name = "查询京东售后消息处理(组件)", paramStr = "memberCode,tenantCode", description = "查询京东售后消息处理(组件)")
    public String getJdRefundMessageComponent(
            String memberCode, String tenantCode) throws ApiException;
    

}
