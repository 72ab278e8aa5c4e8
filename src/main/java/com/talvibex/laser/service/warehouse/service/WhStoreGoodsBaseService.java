/*
 * Declares the inventory service that the ESB exposes to other modules. @ApiMethod binds each
 * method to a routing code under wh.whStoreGoodsBase. The contract fixes only names, parameter
 * lists and return types, and the behaviour sits in whatever implements it. The methods cover
 * stock record and SKU quantity writes, channel push records and their detail lines, and in/out
 * store (opstore) records with state changes, plus handlers that take order, delivery and refund
 * domains to lock, release or deduct warehouse stock. Most write methods return a String, while
 * the channel-push methods, the flow-record batch insert and the state updates return nothing.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundReDomain;
import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.warehouse.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

import java.util.List;
import java.util.Map;

/**
 * The id is the name under which the service is registered, and every method code below starts
 * with the same wh.whStoreGoodsBase prefix, so a caller that looks these up by string stops
 * matching if either is renamed.
 */
@ApiService(id = "whStoreGoodsBaseService", name = "库存服务", description = "库存服务")
public interface WhStoreGoodsBaseService extends BaseService {
	/**
	 * 库存新增
	 * @param whStoreGoodsDomainList
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch", name = "库存新增", paramStr = "whStoreGoodsDomainList", description = "")
	String sendSaveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException;

	/**
	 * Its description says the call changes both stock quantity and price, not quantity alone, and
	 * paramStr names the single list argument exactly as the Java parameter is named.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateStoreSkuNum", name = "库存量修改", paramStr = "whStoreSkuNumBeanList", description = "库存量、价格修改")
	String sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException;

	/**
	 * Takes a WhStoreSku model object rather than a domain bean. Like the WhChannelsend variant
	 * below, its signature lists no ApiException and returns nothing, so a caller gets no result
	 * string to check.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "whStoreSku", description = "发送数据")
	void sendSaveSendChannelsend(WhStoreSku whStoreSku);

	/**
	 * Batch insert of channel push headers. Their detail lines go through
	 * sendSavechannelsendlistBatch, a separate call that takes WhChannelsendlistDomain items.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSavechannelsendBatch", name = "库存推送批量新增", paramStr = "whChannelsendDomainList", description = "库存推送批量新增")
	void sendSavechannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException;

	/**
	 * Detail-line counterpart of sendSavechannelsendBatch. Nothing in the signature links a detail
	 * to its header, so any such link has to travel inside the domain objects.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSavechannelsendlistBatch", name = "库存推送明细批量新增", paramStr = "whChannelsendlistDomainList", description = "库存推送明细批量新增")
	void sendSavechannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException;

	/**
	 * Shares its display name with the WhStoreSku method above but takes a WhChannelsend model,
	 * and the two have distinct codes.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveChannelsend", name = "发送数据", paramStr = "whChannelsend", description = "发送数据")
	void sendSaveChannelsend(WhChannelsend whChannelsend);

	/**
	 * The type field of stockDomain picks the operation: 1 locks stock for an order, 3 releases a
	 * lock, 2 completes outbound, and 4 rolls an outbound back to the order-locked state. It takes
	 * one StockDomain, whereas sendUpdateSkuOutNum takes a list described with the same type
	 * codes.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuLockNum", name = "更SKU库存锁定", paramStr = "stockDomain", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
	String sendUpdateSkuLockNum(StockDomain stockDomain);

	/**
	 * Batch insert of opstore flow records that, unlike sendSaveOpstoreBatch below, returns
	 * nothing.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveWhOpstoreBatch", name = "流水新增", paramStr = "whOpstoreDomainList", description = "")
	void sendSaveWhOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;

	/**
	 * Single in/out store record insert. sendSaveOpstoreTwo and sendSaveOpstoreByOpCode take the
	 * same argument type and share this display name, so only their codes tell them apart on the
	 * ESB.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstore", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * Has the same argument, return type and display name as sendSaveOpstore, and only its code
	 * separates the two.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreTwo", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * The description repeats the insert wording, but the code and display name mark this as a
	 * change to an existing record.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstore", name = "库存出入库记录修改", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	String sendUpdateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * List form of sendSaveOpstore that returns one String for the whole list rather than one per
	 * record.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreBatch", name = "库存出入库记录批量新增", paramStr = "whOpstoreDomainList", description = "库存出入库记录批量新增")
	String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;

	/**
	 * Variant of the batch insert whose display name says its records also carry batch-number
	 * information.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreBatchForAikang", name = "库存出入库记录批量新增-星禾特有，支持批号信息", paramStr = "whOpstoreDomainList", description = "库存出入库记录批量新增")
	String sendSaveOpstoreBatchForAikang(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;

	/**
	 * Described with the same type codes as sendUpdateSkuLockNum, but takes a list of StockDomain
	 * items in one call.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuOutNum", name = "SKU出库库存", paramStr = "stockDomainList", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
	String sendUpdateSkuOutNum(List<StockDomain> stockDomainList);

	/**
	 * Per its display name, triggers an update of goods stock. paramStr lists both arguments in
	 * signature order, with map first and rsResourceGoodsDomain second.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuNum", name = "触发更新商品库存", paramStr = "map,rsResourceGoodsDomain", description = "触发更新商品库存")
	String sendUpdateSkuNum(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain);

	/**
	 * By its name this insert works from the record's op code, and it takes the same
	 * WhOpstoreDomain as sendSaveOpstore.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreByOpCode", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	String sendSaveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * Identifies the record by its numeric opstoreId and passes a new dataState together with
	 * oldDataState and a free-form map. paramStr lists all four in signature order.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstoreState", name = "库存出入库记录状态更新ID", paramStr = "opstoreId,dataState,oldDataState,map", description = "库存出入库记录状态更新ID")
	void sendUpdateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Counterpart of sendUpdateOpstoreState that addresses the record by the pair tenantCode and
	 * opstoreCode instead of a numeric id, with the same dataState, oldDataState and map arguments
	 * after them.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstoreStateByCode", name = "库存出入库记录状态更新CODE", paramStr = "tenantCode,opstoreCode,dataState,oldDataState,map", description = "库存出入库记录状态更新CODE")
	void sendUpdateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 *
	 * 发货处理库存
	 * @param sgSendgoodsReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLock", name = "发货锁定库存", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	String sendSaveSggoodsLock(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

	/**
	 * 发货处理库存(锁定出库)
	 * @param sgSendgoodsReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLockOut", name = "发货处理库存（锁定出库）", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	String sendSaveSggoodsLockOut(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

	/**
	 * 发货处理库存(直接出库)
	 * @param sgSendgoodsReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoods", name = "发货处理库存（直接出库）", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	String sendSaveSggoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

	/**
	 * 退单处理库存
	 * @param ocRefundReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendOcRefund", name = "退单处理库存", paramStr = "ocRefundDomain", description = "退单处理库存")
	String sendOcRefund(OcRefundReDomain ocRefundReDomain) throws ApiException;

	/**
	 * 订单锁定库存
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendContractLock", name = "订单锁定仓库库存", paramStr = "ocContractDomain", description = "订单锁定仓库库存")
	String sendContractLock(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * 取消订单解锁仓库库存
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendCancelContractLock", name = "订单取消解锁仓库库存", paramStr = "ocContractDomain", description = "订单取消解锁仓库库存")
	String sendCancelContractLock(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * 订单完成退款回退仓库库存
	 * @param ocRefundDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendRefundContractLock", name = "订单完成退款回退仓库", paramStr = "ocRefundDomain", description = "退款回退仓库")
	String sendRefundContractLock(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * 订单的商品获取对应的仓库数据
	 * @param ocContractGoodsDomain
	 * @param contractType
	 * @return
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.getContractGoods", name = "订单的商品获取对应的仓库数据", paramStr = "ocContractGoodsDomain,contractType", description = "订单的商品获取对应的仓库数据")
	WhStoreSku getContractGoodsByWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain, String contractType);

	/**
	 * 发货锁定库存
	 *
	 * @param sgSendgoodsReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLockStr", name = "发货锁定库存", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	String sendSaveSggoodsLockStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

	/**
	 * 发货后释放库存
	 *
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsReleaseStr", name = "发货后释放库存", paramStr = "sgSendgoodsDomain", description = "发货后释放库存")
	String sendSaveSggoodsReleaseStr(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * 退单释放库存
	 *
	 * @param ocRefundDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveRefundReleaseStr", name = "退单释放库存", paramStr = "ocRefundDomain", description = "发货后释放库存")
	String sendSaveRefundReleaseStr(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * 取消发货单后释放库存
	 *
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsCancleReleaseStr", name = "发货单取消释放库存", paramStr = "sgSendgoodsDomain", description = "发货单取消释放库存")
	String sendSaveSggoodsCancleReleaseStr(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
}
