/*
 * Declares the remote service contract for channel refunds and five kinds of refund-linked
 * records: refund goods, attachments, goods marketing info, settlement info and refundpro entries.
 * Each record kind has the same set of operations: single and batch create, state change by id or
 * by tenant code plus business code, full update, lookup and delete by id or code, and a paged
 * query driven by a parameter map. State changes pass the new dataState together with the expected
 * oldDataState and an extra parameter map. The refund record alone adds lookups by external code
 * and channel, or by external bill code, and paged queries that return the detailed domain form.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundPmgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundproDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.distribution.model.DisRefundFile;
import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import com.talvibex.laser.service.distribution.model.DisRefundPmgoods;
import com.talvibex.laser.service.distribution.model.DisRefundSettl;
import com.talvibex.laser.service.distribution.model.DisRefundpro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each method is published under the dis.refund prefix, and paramStr names its arguments in the
 * same order as the Java parameters. The two updateRefundStateByCode overloads are published under
 * different codes. The five-argument form uses updateRefundStateByCode and returns nothing. The
 * six-argument form adds channelCode, uses sendUpdateRefundStateByCode and returns DisChannelsend
 * records, as saveRefundBatch and updateRefundStateByOcode do. getRefundByNbillcode takes
 * contractNbillcode before tenantCode, the reverse of the other code lookups.
 */
@ApiService(id="disOcRefundService",name="渠道退款",description="渠道退款服务")
public interface DisOcRefundService extends BaseService {

	/**
	 * 渠道退款新增
	*/
	@ApiMethod(code = "dis.refund.saveRefund", name = "渠道退款新增", paramStr = "disRefundDomain", description = "渠道退款新增")
	String saveRefund(DisRefundDomain disRefundDomain) throws ApiException;

	/**
	 * 渠道退款批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundBatch", name = "渠道退款批量新增", paramStr = "disRefundDomainList", description = "渠道退款批量新增")
	List<DisChannelsend> saveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException;

	/**
	 * 渠道退款状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundState", name = "渠道退款状态更新ID", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款状态更新ID")
	void updateRefundState(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundStateByCode", name = "渠道退款状态更新CODE", paramStr = "tenantCode,refundCode,dataState,oldDataState,map", description = "渠道退款状态更新CODE")
	void updateRefundStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款修改
	*/
	@ApiMethod(code = "dis.refund.updateRefund", name = "渠道退款修改", paramStr = "disRefundDomain", description = "渠道退款修改")
	void updateRefund(DisRefundDomain disRefundDomain) throws ApiException;

    /**
     * 根据ID获取渠道退款
    */
	@ApiMethod(code = "dis.refund.getRefund", name = "根据ID获取渠道退款", paramStr = "refundId", description = "根据ID获取渠道退款")
	DisRefund getRefund(Integer refundId);

	/**
     * 根据ID删除渠道退款
    */
	@ApiMethod(code = "dis.refund.deleteRefund", name = "根据ID删除渠道退款", paramStr = "refundId", description = "根据ID删除渠道退款")
	void deleteRefund(Integer refundId) throws ApiException;

	/**
	 * 渠道退款分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundPage", name = "渠道退款分页查询", paramStr = "map", description = "渠道退款分页查询")
	QueryResult<DisRefund> queryRefundPage(Map<String, Object> paramMap);

	 /**
     * 根据code获取渠道退款
    */
	@ApiMethod(code = "dis.refund.getRefundByCode", name = "根据code获取渠道退款", paramStr = "tenantCode,refundCode", description = "根据code获取渠道退款")
	DisRefund getRefundByCode(String tenantCode, String refundCode) throws ApiException;

    /**
     * 根据code获取渠道退款
    */
	@ApiMethod(code = "dis.refund.getRefundDomainByCode", name = "根据code获取渠道退款", paramStr = "tenantCode,refundCode", description = "根据code获取渠道退款")
	DisRefundDomain getRefundDomainByCode(String tenantCode, String refundCode) throws ApiException;

    /**
     * 根据code删除渠道退款
    */
	@ApiMethod(code = "dis.refund.deleteRefundByCode", name = "根据code删除渠道退款", paramStr = "tenantCode,refundCode", description = "根据code删除渠道退款")
	void deleteRefundByCode(String tenantCode, String refundCode) throws ApiException;

	/**
	 * 渠道退款商品新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundGoods", name = "渠道退款商品新增", paramStr = "disRefundGoodsDomain", description = "渠道退款商品新增")
	String saveRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException;

	/**
	 * 渠道退款商品批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundGoodsBatch", name = "渠道退款商品批量新增", paramStr = "disRefundGoodsDomainList", description = "渠道退款商品批量新增")
	String saveRefundGoodsBatch(List<DisRefundGoodsDomain> disRefundGoodsDomainList) throws ApiException;

	/**
	 * 渠道退款商品状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundGoodsState", name = "渠道退款商品状态更新ID", paramStr = "refundGoodsId,dataState,oldDataState,map", description = "渠道退款商品状态更新ID")
	void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款商品状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundGoodsStateByCode", name = "渠道退款商品状态更新CODE", paramStr = "tenantCode,refundGoodsCode,dataState,oldDataState,map", description = "渠道退款商品状态更新CODE")
	void updateRefundGoodsStateByCode(String tenantCode, String refundGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款商品修改
	*/
	@ApiMethod(code = "dis.refund.updateRefundGoods", name = "渠道退款商品修改", paramStr = "disRefundGoodsDomain", description = "渠道退款商品修改")
	void updateRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException;

    /**
     * 根据ID获取渠道退款商品
    */
	@ApiMethod(code = "dis.refund.getRefundGoods", name = "根据ID获取渠道退款商品", paramStr = "refundGoodsId", description = "根据ID获取渠道退款商品")
	DisRefundGoods getRefundGoods(Integer refundGoodsId);

	/**
     * 根据ID删除渠道退款商品
    */
	@ApiMethod(code = "dis.refund.deleteRefundGoods", name = "根据ID删除渠道退款商品", paramStr = "refundGoodsId", description = "根据ID删除渠道退款商品")
	void deleteRefundGoods(Integer refundGoodsId) throws ApiException;

	/**
	 * 渠道退款商品分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundGoodsPage", name = "渠道退款商品分页查询", paramStr = "map", description = "渠道退款商品分页查询")
	QueryResult<DisRefundGoods> queryRefundGoodsPage(Map<String, Object> paramMap);

	 /**
     * 根据code获取渠道退款商品
    */
	@ApiMethod(code = "dis.refund.getRefundGoodsByCode", name = "根据code获取渠道退款商品", paramStr = "tenantCode,refundGoodsCode", description = "根据code获取渠道退款商品")
	DisRefundGoods getRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException;

    /**
     * 根据code删除渠道退款商品
    */
	@ApiMethod(code = "dis.refund.deleteRefundGoodsByCode", name = "根据code删除渠道退款商品", paramStr = "tenantCode,refundGoodsCode", description = "根据code删除渠道退款商品")
	void deleteRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException;

	/**
	 * 渠道退款附件新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundFile", name = "渠道退款附件新增", paramStr = "disRefundFileDomain", description = "渠道退款附件新增")
	String saveRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException;

	/**
	 * 渠道退款附件批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundFileBatch", name = "渠道退款附件批量新增", paramStr = "disRefundFileDomainList", description = "渠道退款附件批量新增")
	String saveRefundFileBatch(List<DisRefundFileDomain> disRefundFileDomainList) throws ApiException;

	/**
	 * 渠道退款附件状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundFileState", name = "渠道退款附件状态更新ID", paramStr = "refundFileId,dataState,oldDataState,map", description = "渠道退款附件状态更新ID")
	void updateRefundFileState(Integer refundFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款附件状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundFileStateByCode", name = "渠道退款附件状态更新CODE", paramStr = "tenantCode,refundFileCode,dataState,oldDataState,map", description = "渠道退款附件状态更新CODE")
	void updateRefundFileStateByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款附件修改
	*/
	@ApiMethod(code = "dis.refund.updateRefundFile", name = "渠道退款附件修改", paramStr = "disRefundFileDomain", description = "渠道退款附件修改")
	void updateRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException;

    /**
     * 根据ID获取渠道退款附件
    */
	@ApiMethod(code = "dis.refund.getRefundFile", name = "根据ID获取渠道退款附件", paramStr = "refundFileId", description = "根据ID获取渠道退款附件")
	DisRefundFile getRefundFile(Integer refundFileId);

	/**
     * 根据ID删除渠道退款附件
    */
	@ApiMethod(code = "dis.refund.deleteRefundFile", name = "根据ID删除渠道退款附件", paramStr = "refundFileId", description = "根据ID删除渠道退款附件")
	void deleteRefundFile(Integer refundFileId) throws ApiException;

	/**
	 * 渠道退款附件分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundFilePage", name = "渠道退款附件分页查询", paramStr = "map", description = "渠道退款附件分页查询")
	QueryResult<DisRefundFile> queryRefundFilePage(Map<String, Object> paramMap);

	 /**
     * 根据code获取渠道退款附件
    */
	@ApiMethod(code = "dis.refund.getRefundFileByCode", name = "根据code获取渠道退款附件", paramStr = "tenantCode,refundFileCode", description = "根据code获取渠道退款附件")
	DisRefundFile getRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;

    /**
     * 根据code删除渠道退款附件
    */
	@ApiMethod(code = "dis.refund.deleteRefundFileByCode", name = "根据code删除渠道退款附件", paramStr = "tenantCode,refundFileCode", description = "根据code删除渠道退款附件")
	void deleteRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;

	/**
	 * 外渠道退款流水状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundStateByOcode", name = "外渠道退款流水状态更新CODE", paramStr = "tenantCode,refundOcode,channelCode,dataState,oldDataState,map", description = "外渠道退款流水状态更新CODE")
	List<DisChannelsend> updateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款流水状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.sendUpdateRefundStateByCode", name = "渠道退款流水状态更新CODE", paramStr = "tenantCode,refundCode,channelCode,dataState,oldDataState,map", description = "渠道退款流水状态更新CODE")
	List<DisChannelsend> updateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 根据三方code获取外渠道退款流水
	*/
	@ApiMethod(code = "dis.refund.getRefundByOcode", name = "根据三方code获取外渠道退款流水", paramStr = "tenantCode,refundOcode,channelCode", description = "根据三方code获取外渠道退款流水")
	DisRefund getRefundByOcode(String tenantCode, String refundOcode, String channelCode) throws ApiException;

	/**
	 * 渠道退款发送状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundSendStateByCode", name = "渠道退款发送状态更新CODE", paramStr = "tenantCode,refundCode,dataState,oldDataState,map", description = "渠道退款发送状态更新CODE")
	void updateRefundSendStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道退款分页查询(包含详情)
	*/
	@ApiMethod(code = "dis.refund.queryRefundReDomainPage", name = "渠道退款分页查询(包含详情)", paramStr = "map", description = "渠道退款分页查询")
	QueryResult<DisRefundReDomain> queryRefundReDomainPage(Map<String, Object> paramMap);

	/**
	 * 根据外部订单号查询退单
	*/
	@ApiMethod(code = "dis.refund.getRefundByNbillcode", name = "根据外部订单号查询退单", paramStr = "contractNbillcode,tenantCode", description = "根据外部订单号查询退单")
	DisRefundReDomain getRefundByNbillcode(String contractNbillcode, String tenantCode);

	/**
	 * 退单商品营销信息新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundPmgoods", name = "退单商品营销信息新增", paramStr = "disRefundPmgoodsDomain", description = "退单商品营销信息新增")
	String saveRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) throws ApiException;

	/**
	 * 退单商品营销信息批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundPmgoodsBatch", name = "退单商品营销信息批量新增", paramStr = "disRefundPmgoodsDomainList", description = "退单商品营销信息批量新增")
	String saveRefundPmgoodsBatch(List<DisRefundPmgoodsDomain> disRefundPmgoodsDomainList) throws ApiException;

	/**
	 * 退单商品营销信息状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundPmgoodsState", name = "退单商品营销信息状态更新ID", paramStr = "refundPmgoodsId,dataState,oldDataState,map", description = "退单商品营销信息状态更新ID")
	void updateRefundPmgoodsState(Integer refundPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退单商品营销信息状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundPmgoodsStateByCode", name = "退单商品营销信息状态更新CODE", paramStr = "tenantCode,refundPmgoodsBillcode,dataState,oldDataState,map", description = "订单修改记录状态更新CODE")
	void updateRefundPmgoodsStateByCode(String tenantCode, String refundPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退单商品营销信息修改
	*/
	@ApiMethod(code = "dis.refund.updateRefundPmgoods", name = "退单商品营销信息修改", paramStr = "disRefundPmgoodsDomain", description = "退单商品营销信息修改")
	void updateRefundPmgoods(DisRefundPmgoodsDomain disRefundPmgoodsDomain) throws ApiException;

    /**
     * 根据ID获取退单商品营销信息
    */
	@ApiMethod(code = "dis.refund.getRefundPmgoods", name = "根据ID获取退单商品营销信息", paramStr = "refundPmgoodsId", description = "根据ID获取退单商品营销信息")
	DisRefundPmgoods getRefundPmgoods(Integer refundPmgoodsId);

	/**
     * 根据ID删除退单商品营销信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundPmgoods", name = "根据ID删除退单商品营销信息", paramStr = "refundPmgoodsId", description = "根据ID删除退单商品营销信息")
	void deleteRefundPmgoods(Integer refundPmgoodsId) throws ApiException;

	/**
	 * 退单商品营销信息分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundPmgoodsPage", name = "退单商品营销信息分页查询", paramStr = "map", description = "退单商品营销信息分页查询")
	QueryResult<DisRefundPmgoods> queryRefundPmgoodsPage(Map<String, Object> paramMap);

	 /**
     * 根据code获取退单商品营销信息
    */
	@ApiMethod(code = "dis.refund.getRefundPmgoodsByCode", name = "根据code获取退单商品营销信息", paramStr = "tenantCode,refundPmgoodsBillcode", description = "根据code获取退单商品营销信息")
	DisRefundPmgoods getRefundPmgoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException;

    /**
     * 根据code删除退单商品营销信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundPmgoodsByCode", name = "根据code删除退单商品营销信息", paramStr = "tenantCode,refundPmgoodsBillcode", description = "根据code删除退单商品营销信息")
	void deleteRefundPmgoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException;

	/**
	 * 退款结算信息新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundSettl", name = "退款结算信息新增", paramStr = "disRefundSettlDomain", description = "退款结算信息新增")
	String saveRefundSettl(DisRefundSettlDomain disRefundSettlDomain) throws ApiException;

	/**
	 * 退款结算信息批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundSettlBatch", name = "退款结算信息批量新增", paramStr = "disRefundSettlDomainList", description = "退款结算信息批量新增")
	String saveRefundSettlBatch(List<DisRefundSettlDomain> disRefundSettlDomainList) throws ApiException;

	/**
	 * 退款结算信息状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundSettlState", name = "退款结算信息状态更新ID", paramStr = "refundSettlId,dataState,oldDataState,map", description = "退款结算信息状态更新ID")
	void updateRefundSettlState(Integer refundSettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退款结算信息状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundSettlStateByCode", name = "退款结算信息状态更新CODE", paramStr = "tenantCode,refundSettlBillcode,dataState,oldDataState,map", description = "退款结算信息状态更新CODE")
	void updateRefundSettlStateByCode(String tenantCode, String refundSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退款结算信息修改
	*/
	@ApiMethod(code = "dis.refund.updateRefundSettl", name = "退款结算信息修改", paramStr = "disRefundSettlDomain", description = "退款结算信息修改")
	void updateRefundSettl(DisRefundSettlDomain disRefundSettlDomain) throws ApiException;

    /**
     * 根据ID获取退款结算信息
    */
	@ApiMethod(code = "dis.refund.getRefundSettl", name = "根据ID获取退款结算信息", paramStr = "refundSettlId", description = "根据ID获取退款结算信息")
	DisRefundSettl getRefundSettl(Integer refundSettlId);

	/**
     * 根据ID删除退款结算信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundSettl", name = "根据ID删除退款结算信息", paramStr = "refundSettlId", description = "根据ID删除退款结算信息")
	void deleteRefundSettl(Integer refundSettlId) throws ApiException;

	/**
	 * 退款结算信息分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundSettlPage", name = "退款结算信息分页查询", paramStr = "map", description = "退款结算信息分页查询")
	QueryResult<DisRefundSettl> queryRefundSettlPage(Map<String, Object> paramMap);

	 /**
     * 根据code获取退款结算信息
    */
	@ApiMethod(code = "dis.refund.getRefundSettlByCode", name = "根据code获取退款结算信息", paramStr = "tenantCode,refundSettlBillcode", description = "根据code获取退款结算信息")
	DisRefundSettl getRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException;

    /**
     * 根据code删除退款结算信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundSettlByCode", name = "根据code删除退款结算信息", paramStr = "tenantCode,refundSettlBillcode", description = "根据code删除退款结算信息")
	void deleteRefundSettlByCode(String tenantCode, String refundSettlBillcode) throws ApiException;

	/**
	 * 退款结算信息新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundpro", name = "退款结算信息新增", paramStr = "disRefundproDomain", description = "退款结算信息新增")
	String saveRefundpro(DisRefundproDomain disRefundproDomain) throws ApiException;

	/**
	 * 退款结算信息批量新增
	*/
	@ApiMethod(code = "dis.refund.saveRefundproBatch", name = "退款结算信息批量新增", paramStr = "disRefundproDomainList", description = "退款结算信息批量新增")
	String saveRefundproBatch(List<DisRefundproDomain> disRefundproDomainList) throws ApiException;

	/**
	 * 退款结算信息状态更新ID
	*/
	@ApiMethod(code = "dis.refund.updateRefundproState", name = "退款结算信息状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "退款结算信息状态更新ID")
	void updateRefundproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退款结算信息状态更新CODE
	*/
	@ApiMethod(code = "dis.refund.updateRefundproStateByCode", name = "退款结算信息状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "退款结算信息状态更新CODE")
	void updateRefundproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 退款结算信息修改
	*/
	@ApiMethod(code = "dis.refund.updateRefundpro", name = "退款结算信息修改", paramStr = "disRefundproDomain", description = "退款结算信息修改")
	void updateRefundpro(DisRefundproDomain disRefundproDomain) throws ApiException;

    /**
     * 根据ID获取退款结算信息
    */
	@ApiMethod(code = "dis.refund.getRefundpro", name = "根据ID获取退款结算信息", paramStr = "contractproId", description = "根据ID获取退款结算信息")
	DisRefundpro getRefundpro(Integer contractproId);

	/**
     * 根据ID删除退款结算信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundpro", name = "根据ID删除退款结算信息", paramStr = "contractproId", description = "根据ID删除退款结算信息")
	void deleteRefundpro(Integer contractproId) throws ApiException;

	/**
	 * 退款结算信息分页查询
	*/
	@ApiMethod(code = "dis.refund.queryRefundproPage", name = "退款结算信息分页查询", paramStr = "map", description = "退款结算信息分页查询")
	QueryResult<DisRefundpro> queryRefundproPage(Map<String, Object> paramMap);

	 /**
     * 根据code获取退款结算信息
    */
	@ApiMethod(code = "dis.refund.getRefundproByCode", name = "根据code获取退款结算信息", paramStr = "tenantCode,contractproBillcode", description = "根据code获取退款结算信息")
	DisRefundpro getRefundproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 根据code删除退款结算信息
    */
	@ApiMethod(code = "dis.refund.deleteRefundproByCode", name = "根据code删除退款结算信息", paramStr = "tenantCode,contractproBillcode", description = "根据code删除退款结算信息")
	void deleteRefundproByCode(String tenantCode, String contractproBillcode) throws ApiException;
}
