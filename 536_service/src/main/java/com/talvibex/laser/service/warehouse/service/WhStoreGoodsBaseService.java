/*
 * Declares the stock service contract that the ApiService and ApiMethod annotations publish under
 * the id whStoreGoodsBaseService, binding each method to a wh.whStoreGoodsBase API code. The
 * operations fall into stock record batch saves, quantity and price updates, stock push records
 * with their detail lines, in/out movement records with their state changes, and lock, release and
 * outbound steps driven by shipment, order and refund domains. Most operations return a String.
 * Several push and lock methods declare no checked exception, unlike the batch and movement
 * methods that declare ApiException.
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
 * The id given here is the service key under which every ApiMethod below is grouped, so changing
 * it changes how all of these operations are addressed.
 */
@ApiService(id="whStoreGoodsBaseService",name="库存服务",description="库存服务")
public interface WhStoreGoodsBaseService extends BaseService{
	
    /**
     * 库存批量新增
     *
     * @param whStoreGoodsDomainList
     * @return String
     */
    @ApiMethod(code = "wh.whStoreGoodsBase.sendSaveStoreGoodsBatch", name = "库存新增", paramStr = "whStoreGoodsDomainList", description = "")
    public String sendSaveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException;
    
	/**
	 * The annotation's description says this updates both stock quantity and price. The whole
	 * change set arrives as one list of WhStoreSkuNumBean entries.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateStoreSkuNum", name = "库存量修改", paramStr = "whStoreSkuNumBeanList", description = "库存量、价格修改")
	public String sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException ;
    
	/**
	 * Builds a push from a single WhStoreSku. It returns nothing and declares no ApiException, so
	 * callers get no result value and no checked failure to handle.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "whStoreSku", description = "发送数据")
	public void sendSaveSendChannelsend(WhStoreSku whStoreSku);
	
    /**
     * 库存推送批量新增
     *
     * @param whChannelsendDomainList
     */
    @ApiMethod(code = "wh.whStoreGoodsBase.sendSavechannelsendBatch", name = "库存推送批量新增", paramStr = "whChannelsendDomainList", description = "库存推送批量新增")
    public void sendSavechannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException;
    
    /**
     * Saves the detail lines of stock pushes in one batch. It pairs with the header batch save
     * declared just above, which takes WhChannelsendDomain entries.
     */
    @ApiMethod(code = "wh.whStoreGoodsBase.sendSavechannelsendlistBatch", name = "库存推送明细批量新增", paramStr = "whChannelsendlistDomainList", description = "库存推送明细批量新增")
    public void sendSavechannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException;
    
	/**
	 * Shares its display name with the WhStoreSku variant above, but this one takes an already
	 * built WhChannelsend model instead of a stock SKU.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveChannelsend", name = "发送数据", paramStr = "whChannelsend", description = "发送数据")
	public void sendSaveChannelsend(WhChannelsend whChannelsend);
	
	
	/**
	 * The description defines the type codes carried in StockDomain: 1 locks stock when an order
	 * is placed, 3 releases a lock, 2 completes outbound and 4 rolls outbound back to the
	 * order-locked state.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuLockNum", name = "更SKU库存锁定", paramStr = "stockDomain", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
	public String sendUpdateSkuLockNum(StockDomain stockDomain);
	
    /**
     * 流水批量新增
     *
     * @param whOpstoreDomainList
     */
    @ApiMethod(code = "wh.whStoreGoodsBase.sendSaveWhOpstoreBatch", name = "流水新增", paramStr = "whOpstoreDomainList", description = "")
    public void sendSaveWhOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;
	
	/**
	 * 库存出入库记录新增
	 *
	 * @param whOpstoreDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstore", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	public String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;
	
	
	/**
	 * Has the same display name and description as sendSaveOpstore and takes the same domain, but
	 * it is published under its own code ending in Two.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreTwo", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	public String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws ApiException;
	
	/**
	 * The name marks this as a modification of an existing movement record, while the description
	 * repeats the text of the add operation.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstore", name = "库存出入库记录修改", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	public String sendUpdateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;
	
	
	/**
	 * Takes the whole movement list in one call and returns a String, unlike
	 * sendSaveWhOpstoreBatch, which returns nothing.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreBatch", name = "库存出入库记录批量新增", paramStr = "whOpstoreDomainList", description = "库存出入库记录批量新增")
	public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;
	

	
	
    /**
     * SKU出库库存
     *
     * @param stockDomainList
     * @return String
     */
    @ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuOutNum", name = "SKU出库库存", paramStr = "stockDomainList", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
    public String sendUpdateSkuOutNum(List<StockDomain> stockDomainList);
	
	/**
	 * The paramStr names the two inputs map and rsResourceGoodsDomain. Callers pass a free-form
	 * request map together with the resource goods whose stock should be refreshed.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateSkuNum", name = "触发更新商品库存", paramStr = "map,rsResourceGoodsDomain", description = "触发更新商品库存")
	public String sendUpdateSkuNum(Map<String, Object> reqMap,RsResourceGoodsDomain rsResourceGoodsDomain);
	
	
	/**
	 * 库存出入库记录新增
	 *
	 * @param whOpstoreDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveOpstoreByOpCode", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	public String sendSaveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException;
	
	/**
	  * 库存出入库记录根据ID修改
	  *
	  */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstoreState", name = "库存出入库记录状态更新ID", paramStr = "opstoreId,dataState,oldDataState,map", description = "库存出入库记录状态更新ID")
	public void sendUpdateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	
	/**
	  * 库存出入库记录根据CODE修改
	  *
	  */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendUpdateOpstoreStateByCode", name = "库存出入库记录状态更新CODE", paramStr = "tenantCode,opstoreCode,dataState,oldDataState,map", description = "库存出入库记录状态更新CODE")
	public void sendUpdateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap)throws ApiException ;
	
	
	/**
	 * Locks stock for a shipment described by SgSendgoodsReDomain, without moving it out.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLock", name = "发货锁定库存", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	public String sendSaveSggoodsLock(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Handles shipment stock by locking and then taking it out, as the name says.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLockOut", name = "发货处理库存（锁定出库）", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	public String sendSaveSggoodsLockOut(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Handles shipment stock by taking it out directly, with no lock step.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoods", name = "发货处理库存（直接出库）", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	public String sendSaveSggoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Adjusts stock for a returned order using OcRefundReDomain, not the OcRefundDomain used by
	 * the refund rollback and refund release operations.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendOcRefund", name = "退单处理库存", paramStr = "ocRefundDomain", description = "退单处理库存")
	public String sendOcRefund(OcRefundReDomain ocRefundDomain) throws ApiException;
	
	/**
	 * Locks warehouse stock for the goods of an order.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendContractLock", name = "订单锁定仓库库存", paramStr = "ocContractDomain", description = "订单锁定仓库库存")
	public String sendContractLock(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * Undoes the order lock above when an order is cancelled. Both operations take the same
	 * OcContractDomain.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendCancelContractLock", name = "订单取消解锁仓库库存", paramStr = "ocContractDomain", description = "订单取消解锁仓库库存")
	public String sendCancelContractLock(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * Returns stock to the warehouse after a refund on a completed order.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendRefundContractLock", name = "订单完成退款回退仓库", paramStr = "ocRefundDomain", description = "退款回退仓库")
	public String sendRefundContractLock(OcRefundDomain ocRefundDomain) throws ApiException;
	
	/**
	 * Published under the code getContractGoods rather than the Java method name. It looks up the
	 * warehouse SKU data for one order line, and the second argument is a String named
	 * extWarehouse.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.getContractGoods", name = "订单的商品获取对应的仓库数据", paramStr = "ocContractGoodsDomain,contractType", description = "订单的商品获取对应的仓库数据")
	public WhStoreSku getContractGoodsByWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain,String extWarehouse) ;
	
	/**
	 * The Str variant of the shipment lock, with its own code and the same display name as
	 * sendSaveSggoodsLock.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsLockStr", name = "发货锁定库存", paramStr = "sgSendgoodsReDomain", description = "发货处理库存")
	public String sendSaveSggoodsLockStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Releases stock that was locked for a shipment once the goods have shipped.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsReleaseStr", name = "发货后释放库存", paramStr = "sgSendgoodsReDomain", description = "发货后释放库存")
	public String sendSaveSggoodsReleaseStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Releases locked stock for a refund. The name says refund release, while the description
	 * reuses the text of the shipment release.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveRefundReleaseStr", name = "退单释放库存", paramStr = "ocRefundDomain", description = "发货后释放库存")
	public String sendSaveRefundReleaseStr(OcRefundDomain ocRefundDomain) throws ApiException;
	
	/**
	 * According to the description, this only lowers the locked quantity, with no other stock
	 * movement.
	 */
	@ApiMethod(code = "wh.whStoreGoodsBase.sendSaveSggoodsOlnyRelease", name = "只释放库存", paramStr = "sgSendgoodsReDomain", description = "只释放库存（锁定量减少）")
	public String sendSaveSggoodsOlnyRelease(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
}
