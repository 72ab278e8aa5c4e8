package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.ches.EsSendEnginePutThread;
import com.talvibex.laser.service.warehouse.ches.SendPutThread;
import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundReDomain;
import com.talvibex.laser.service.warehouse.domain.ParamsUtils;
import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.warehouse.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.model.RsGoodsRel;
import com.talvibex.laser.service.warehouse.model.RsSku;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;
import com.talvibex.laser.service.warehouse.service.WhOpstoreService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;
import com.talvibex.laser.service.warehouse.util.WarehouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote call helpers (internalInvoke, getQueryResutl, getForObject, readObj, sendReSupObject)
 * and the logger come from BaseServiceImpl. Each lookup below goes through them, usually with its
 * filter fields serialised to JSON under the key map.
 */
public class WhStoreGoodsBaseServiceImpl extends BaseServiceImpl implements WhStoreGoodsBaseService {

	/**
	 * Prefix for log keys and exception messages, so an entry can be traced back to the method
	 * that wrote it.
	 */
	private static final String SYS_CODE = "wh.WhStoreGoodsBaseServiceImpl";

    /**
     * The service fields are filled only through the setters below and are used without null
     * checks, so each must be injected before any method that calls it runs.
     */
    WhStoreGoodsService              whStoreGoodsService;

    /**
     * The two channel-send services back only the channel-send entry points. whOpstoreService
     * backs every stock-operation save, including the one each builder ends in.
     */
    private WhChannelsendService whChannelsendService;
    private WhChannelsendlistService whChannelsendlistService;
	private WhOpstoreService whOpstoreService;
	
	/**
	 * Used only for warehouse lookups, in the two checkWarehouseInfo overloads and in
	 * checkGoodsClassStr.
	 */
	WhWarehouseService whWarehouseService;
	
	public void setWhWarehouseService(WhWarehouseService whWarehouseService) {
		this.whWarehouseService = whWarehouseService;
	}

	public void setWhChannelsendService(WhChannelsendService whChannelsendService) {
        this.whChannelsendService = whChannelsendService;
    }

    public void setWhChannelsendlistService(WhChannelsendlistService whChannelsendlistService) {
        this.whChannelsendlistService = whChannelsendlistService;
    }

    public void setWhStoreGoodsService(WhStoreGoodsService whStoreGoodsService) {
        this.whStoreGoodsService = whStoreGoodsService;
    }

	public void setWhOpstoreService(WhOpstoreService whOpstoreService) {
		this.whOpstoreService = whOpstoreService;
	}


	/**
	 * Each send method saves first and queues the returned channel messages only when there are
	 * any. Queuing is asynchronous and runs after the save returns.
	 */
	@Override
	public String sendSaveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {
		// The stock-goods service saves the batch and returns the channel messages for it. A null
		// or empty list means there is nothing to push.
		List<WhChannelsend> whChannelsendList = whStoreGoodsService.saveStoreGoodsBatch(whStoreGoodsDomainList);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			// The send service comes from a static accessor on WhChannelsendServiceImpl and is
			// also passed into the SendPutThread placed on its pool.
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		// Returns an empty string whatever the save did. Failures reach the caller only as
		// exceptions.
		return "";
	}

	@Override
	public String sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException{
		// Same save-then-queue shape as the batch save. An exception from the update propagates,
		// and nothing is queued.
		List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateStoreSkuNum(whStoreSkuNumBeanList);

		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		return "";
	}

	@Override
	public void sendSaveSendChannelsend(WhStoreSku whStoreSku) {
        // Any result of this call is ignored and nothing is queued from here, unlike the other
        // send methods.
        whStoreGoodsService.saveSendChannelsend(whStoreSku);
    }

	@Override
	public void sendSavechannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException {
        // Goes through the channel-send service instead of the stock-goods service, but queues
        // onto the same send pool.
        List<WhChannelsend> whChannelsendList = this.whChannelsendService.saveChannelsendBatch(whChannelsendDomainList);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
    }

    @Override
    public void sendSavechannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException {
		// Saves only. No messages are queued for this batch.
		this.whChannelsendlistService.saveChannelsendlistBatch(whChannelsendlistDomainList);
    }

	/**
	 * Channel-send list items go to the search-engine pool, not to the send pool.
	 */
	@Override
	public void sendSaveChannelsend(WhChannelsend whChannelsend) {
		// This save returns channel-send list items rather than channel-send records. The Es
		// send-engine accessor on WhChannelsendlistServiceImpl supplies the pool for them.
		List<WhChannelsendlist> whChannelsendlistList = this.whChannelsendService.saveSendChannelsend(whChannelsend);
		if (ListUtil.isNotEmpty(whChannelsendlistList)) {
			WhChannelsendlistServiceImpl.getEsSendEngineService()
					.addPutPool(new EsSendEnginePutThread(WhChannelsendlistServiceImpl.getEsSendEngineService(),
					whChannelsendlistList));
		}

	}

	@Override
	public String sendUpdateSkuLockNum(StockDomain stockDomain) {
		// A null stock domain returns error without calling the service.
		if (null == stockDomain) {
			return "error";
		}
		// Wrapped in a one-element list because the update takes a batch.
		List<StockDomain> stockDomainList = new ArrayList<>();
		stockDomainList.add(stockDomain);
		try {
			List<WhChannelsend> whChannelsendList = this.whStoreGoodsService.updateSkuLockNum(stockDomainList);
			if (ListUtil.isNotEmpty(whChannelsendList)) {
				WhChannelsendServiceImpl.getSendService()
						.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
			}

			// Success needs only the absence of an exception. An empty result still gives success
			// here, while sendUpdateSkuOutNum reports it as error.
			return "success";
		} catch (Exception e) {
			// The exception is logged and swallowed, so the caller sees the failure only in the
			// returned text.
			logger.error(SYS_CODE + ".sendUpdateSkuLockNum.e", e.toString(), e);
			return "error";
		}
	}

	@Override
	public String sendUpdateSkuOutNum(List<StockDomain> stockDomainList) {
		try {
			// Calls the same lock-number update as sendUpdateSkuLockNum, with the caller's list
			// passed unchanged.
			List<WhChannelsend> whChannelsendList = this.whStoreGoodsService.updateSkuLockNum(stockDomainList);
			if (ListUtil.isNotEmpty(whChannelsendList)) {
				WhChannelsendServiceImpl.getSendService()
						.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
			}
			// An empty result from the update is reported as "error" even though no exception was
			// thrown.
			if(!ListUtil.isEmpty(whChannelsendList))  return "success";
			return "error";
		} catch (Exception e) {
			// Exceptions become error here without a log entry.
			return "error";
		}
	}

	@Override
	public void sendSaveWhOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException{
		// Batch save through the stock-operation service. Exceptions propagate to the caller.
		List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);

		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
	}

	@Override
	public String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) throws  ApiException{
		// Each builder in this class ends here: the order, send-goods and refund flows all pass
		// their finished record to this method.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.saveOpstore(whOpstoreDomain);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		// The code is read from the same object after the save. When a builder returned null, this
		// call throws NullPointerException unless the save threw first.
		return whOpstoreDomain.getOpstoreCode();
	}


	@Override
	public String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws  ApiException{
		// Same flow as sendSaveOpstore, but through the service's second save variant.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.saveOpstoreTwo(whOpstoreDomain);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}

		return whOpstoreDomain.getOpstoreCode();
	}


	@Override
	public String sendSaveSggoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException{
		// A null order returns error before any builder runs. Every sendSaveSggoods variant starts
		// the same way.
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveSggoods.null", "param is null");
			return "error";
		}
		try{
			// Type "1" with "X1", "5" with "X1", and "4" with "X3" differ only in the codes passed
			// to the builder.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "1", "X1");
			// The builder returns null for an order with no goods lines. sendSaveOpstore then
			// fails on that null, and the catch turns the failure into error.
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveSggoods.e", e.toString(), e);
			return "error";
		}

	}


	@Override
	public String sendSaveSggoodsLockOut(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveSggoodsLockOut.null", "param is null");
			return "error";
		}
		try{
			// Same build and save as sendSaveSggoods, with store goods type 5.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "5", "X1");
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveSggoodsLockOut.e", e.toString(), e);
			return "error";
		}
	}

	@Override
	public String sendSaveSggoodsLock(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException{
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveSggoodsLock.null", "param is null");
			return "error";
		}
		try{
			// Store goods type 4 with business type X3 on the same send-goods build.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "4","X3");
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveSggoodsLock.e", e.toString(), e);
			return "error";
		}

	}

	/**
	 * 业务退货通知申请关闭订单 锁库存单
	 */
	@Override
	public String sendOcRefund(OcRefundReDomain ocRefundDomain)throws ApiException{
		// Unlike the other order entry points, this one validates the built record before saving
		// it.
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendOcRefund.null", "param is null");
			return "error";
		}

		try {
			// The refund builder returns null for a missing refund or one with no lines.
			// checkWhData then rejects the null record with its own message.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(ocRefundDomain);
			// Logged at error level as a trace of the built record, before validation runs.
			logger.error(SYS_CODE + ".sendOcRefund", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
			// A non-blank result lists every problem found, and nothing is saved.
			String eStr= checkWhData(whOpstoreDomain);
			if (StringUtils.isNotBlank(eStr)) {
				logger.error(SYS_CODE + ".sendOcRefund.checkWhData.e", eStr);
				return "error";
			}
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		}catch ( ApiException e){
			logger.error(SYS_CODE + ".sendOcRefund.e", e.toString(), e);
			return "error";
		}
	}

	/**
	 * 业务退货,取消订单 库存单
	 */
	@Override
	public String sendRefundContractLock(OcRefundDomain ocRefundDomain) throws ApiException{
		// A null refund returns error. The log keys reuse the sendContractLock name.
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
			return "error";
		}
		try{

			// Runs one save per refund line; a failure in any line returns "error".
			makeRefundWhOpstoreDomain(ocRefundDomain, "1", "X2");
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
			return "error";
		}
	}

	/**
	 * Finds the stock row for a contract line in its routed warehouse, with store type "0".
	 * Returns null when the user, the routing rule or the stock row is missing.
	 */
	@Override
	public WhStoreSku getContractGoodsByWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain, String contractType )
	{
		// Both the line and a non-blank contract type are required. The type is written onto the
		// line below, and the routing step reads it there.
		if(null==ocContractGoodsDomain||StringUtils.isBlank(contractType)) {
			logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "contractType" + contractType +
					"ocContractGoodsDomain" +JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
			return null;
		}
		UmUserinfoDomainBean umUserinfoDomainBean = null;
		// makeUmuserinfo returns null for a blank member code or an empty reply, and that ends the
		// lookup with null.
		umUserinfoDomainBean = makeUmuserinfo(ocContractGoodsDomain);
		// 查询不到用户数据
		if (null == umUserinfoDomainBean) {
			logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "getContractGoodsByWhStoreSku" + ocContractGoodsDomain.getMemberBcode());
			return null;
		}
		// The line is changed in place. Its contract type here and its warehouse code below stay
		// set on the caller's object.
		ocContractGoodsDomain.setContractType(contractType);
		WarehouseUtil warehouseUtil = new WarehouseUtil();
		// makeWhUserwh supplies the warehouse whose code becomes the line's warehouse. Null means
		// no rule matched.
		WhUserwhDomain whUserwhDomain = warehouseUtil.makeWhUserwh(ocContractGoodsDomain, umUserinfoDomainBean);

		if(null==whUserwhDomain){
			logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "umUserinfoDomainBean"+
					JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
					+"ocContractGoodsDomain"+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
			return null;
		}
		ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());

		// getWhStoreSku then reads the stock row for the SKU in that warehouse.
		return getWhStoreSku(ocContractGoodsDomain);
	}

	 /**
	  * Same query as checkWarehouseInfoMap with store type 0, but a blank SKU number or an empty
	  * result returns null instead of throwing.
	  */
	 private WhStoreSku getWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain) {
		 WhStoreSku whStoreSku = null;
		 if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
			 HashMap<String, Object> map = new HashMap<>();
			 HashMap<String, Object> whStoreSkuMap = new HashMap<>();
			 map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
			 map.put("skuNo", ocContractGoodsDomain.getSkuNo());
			 map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			 map.put("storeType", "0");
			 // The filter is serialised to JSON under the key map, the shape each remote page
			 // query in this class uses.
			 whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			 QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
			 if(queryStoreSkuPage==null||ListUtil.isEmpty(queryStoreSkuPage.getList())){
				 logger.error(SYS_CODE + ".getWhStoreSku", "getWhStoreSku" +whStoreSkuMap);
				 return  null;
			 }
			 // Only the first row is used. When several rows match, the query's own order decides
			 // which one.
			 whStoreSku = queryStoreSkuPage.getList().get(0);
		 } else {
			 logger.error(SYS_CODE + ".getWhStoreSku", "ocContractGoodsDomain" +JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
			 return  null;
		 }
		 return whStoreSku;
	 }


    @Override
    public String sendContractLock(OcContractDomain ocContractReDomain) throws ApiException{
        // A null order returns error before any line is built.
        if (null == ocContractReDomain) {
            logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
            return "error";
        }
        try{
			// Saves per contract line; "3"/"X3" locks the stock and "4"/"R3" releases it.
			makeWhOpstoreDomain(ocContractReDomain, "3","X3");
        	return "success";
        } catch ( Exception e){
			logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
	        return "error";
        }
    }

	@Override
	public String sendCancelContractLock(OcContractDomain ocContractReDomain) throws ApiException {
		if (null == ocContractReDomain) {
			logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
			return "error";
		}
		try{
			// Same per-line build as sendContractLock with release codes. Business type R3 also
			// skips the supply check in checkGoodsClassMap.
			makeWhOpstoreDomain(ocContractReDomain, "4","R3");
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
			return "error";
		}
	}

	/**
	 * 业务数据校验
	 */
	private String checkWhData(WhOpstoreDomain whOpstoreDomain) {
		// Problems are appended as short tags ending in semicolons, and an empty result means the
		// record passed. A blank head warehouse code plus a SKU under goods G1 missing only its
		// barcode gives "warehouseCode.null;G1:skuBarcode.null;".
		String eStr="";
		// A null record returns a message at once, so callers still see a non-blank error.
		if(null==whOpstoreDomain){
			return "checkWhData.param is null";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getWarehouseCode())){
			eStr+="warehouseCode.null;";
		}
		if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsBtype())){
			eStr+="storeGoodsBtype.null;";
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		// With no goods the per-SKU checks cannot run, so the method returns early.
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			// Tags collected so far are kept, and the empty-goods tag is appended to them.
			return eStr+"whOpstoreGoodsDomainList.null;";
		}
		for (WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList){
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
				// The goods number is prefixed even when it is missing. A null goodsNo makes the
				// tag start with "null:".
				eStr+=whOpstoreGoodsDomain.getGoodsNo()+":whOpstoreSkuDomainList.null;";
			}else {
				// The goods number is checked only for goods lines that have SKUs.
				if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
					eStr+=whOpstoreGoodsDomain.getGoodsNo()+":goodsNo.null;";
				}
				// Every SKU is checked for all four fields, so one SKU can add up to four tags.
				for (WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreSkuDomainList){
					if(StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseCode())){
						eStr+=whOpstoreGoodsDomain.getGoodsNo()+":warehouseCode.null;";
					}
					if(StringUtils.isBlank(whOpstoreSkuDomain.getStoreWhlocal())){
						eStr+=whOpstoreGoodsDomain.getGoodsNo()+":storeWhlocal.null;";
					}
					if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuBarcode())){
						eStr+=whOpstoreGoodsDomain.getGoodsNo()+":skuBarcode.null;";
					}
					if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
						eStr+=whOpstoreGoodsDomain.getGoodsNo()+":skuNo.null;";
					}

				}
			}

		}
		return eStr;
	}

	/**
	 *  退货申请关闭订单  封装锁库存单数据
	 */
	private WhOpstoreDomain makeWhOpstoreDomain(OcRefundReDomain sgSendgoodsReDomain) {
		// A null input or a refund with no lines returns null rather than throwing. sendOcRefund
		// relies on checkWhData to reject that result.
		if (null == sgSendgoodsReDomain|| ListUtil.isEmpty(sgSendgoodsReDomain.getOcRefundGoodsDomainList())){
			return null;
		}
		// Logged at error level as a trace of the input, not as a failure.
		logger.error(SYS_CODE + ".makeWhOpstoreDomain.param", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			// Copies matching fields from the refund onto the head. A failed copy is ignored, and
			// the head then keeps only the fields set below.
			BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
		} catch (Exception e) {
		}
		// This path uses fixed codes: business type X2, store goods type 1 and store type 0.
		whOpstoreDomain.setStoreGoodsBtype("X2");
		whOpstoreDomain.setStoreGoodsType("1");
		whOpstoreDomain.setStoreType("0");
		// The refund code and the order bill code become the two source references on the head.
		whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getRefundCode());
		whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
		// Totals start at zero and grow as assWhOpstoreSkuDomain adds each SKU.
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

		//遍历放商品集合
		List<OcRefundGoodsDomain> goodsList = new ArrayList<>();

		for (OcRefundGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getOcRefundGoodsDomainList()) {
			// A blank refund goods type counts as "0", so lines without a type are still
			// processed.
			if (!StringUtils.isBlank(sgSendgoodsGoodsDomain.getRefundGoodsType())
					&& 0!=sgSendgoodsGoodsDomain.getRefundGoodsType()) {
				continue;
			}
			// A blank goodsPro is normalised to an empty string, so the combination check below
			// compares a non-null value.
			if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) {
				sgSendgoodsGoodsDomain.setGoodsPro("");
			}
			// Combination goods (5) are left out, which matches the rule assWhOpstoreSkuDomain
			// applies again later.
			if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {
				goodsList.add(sgSendgoodsGoodsDomain);
			}

		}
		// If every line was filtered out, the build stops with an exception instead of saving an
		// empty record.
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		// Groups lines by goodsNo and storeType. Each group becomes one goods line.
		assMap(contractGoodsList, map);
		// HashMap key order is not defined, so goods lines are built and listed in no fixed order.
		map.keySet().stream().forEach(key -> {
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			// The first line of each group seeds the goods line's fields; every line in the group,
			// the first included, then adds a SKU.
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList,whOpstoreDomain,whOpstoreGoodsDomain,"1"
					)
			);
			// Direction 1 is fixed for every goods line on this path, while the send-goods
			// makeWhOpstoreDomain uses 0.
			whOpstoreGoodsDomain.setOpstoreDir("1");
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType("1");
			// A goods group whose SKUs were all filtered out aborts the whole record instead of
			// saving an empty line.
			if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList",
						 map);
				// ApiException can be thrown inside the forEach lambda, so it must be unchecked.
				// It leaves the stream and reaches sendOcRefund's catch.
				throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList");
			}
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});
		if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList",
					 map);
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList");
		}
		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
		//数据校验 赋值 商品信息补全
		logger.error(SYS_CODE + ".sendOcRefund.makeWhOpstoreDomain",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// checkGoodsClass fills warehouse, member and catalogue data from the head's warehouse
		// code, and it throws when a SKU or goods entry is missing.
		checkGoodsClass(whOpstoreDomain);
		return whOpstoreDomain;
	}


	/**
	 * 退货申请关闭订单 按发货单分仓拆分退货商品
	 */
	private void assRefundData(OcRefundReDomain ocRefundDomain) {
		// A null refund throws at once instead of being skipped.
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".assRefundData", "param is null");
			throw new ApiException("assRefundData.param is null");
		}

		//发货单商品数据
		List<SgSendgoodsGoodsDomain> queryDbSendGoodsList=querySgSendGoods(ocRefundDomain.getContractBillcode(),ocRefundDomain.getTenantCode());
		// With no send-goods lines no refund line can be placed, so the split throws.
		if (ListUtil.isEmpty(queryDbSendGoodsList)) {
			logger.error(SYS_CODE + ".assRefundData", "param is null");
			throw new ApiException("assRefundData.查询发货单数据为空");
		}

		// Collects the split refund lines, and this list replaces the refund's own list at the
		// end.
		List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
		//key采购单商品编号 value= 发货单商品数据
		Map<String,List<SgSendgoodsGoodsDomain>> sgGoodsListMap = new HashMap<>();
		// Groups send-goods lines by order goods code. One goods code shipped from two warehouses
		// yields a list of two.
		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : queryDbSendGoodsList){
			String contractGoodsCode= sgSendgoodsGoodsDomain.getContractGoodsCode();
			if(sgGoodsListMap.containsKey(contractGoodsCode)){
				sgGoodsListMap.get(contractGoodsCode).add(sgSendgoodsGoodsDomain);
				continue;
			}
			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
			sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
			sgGoodsListMap.put(contractGoodsCode,sgSendgoodsGoodsDomains);

		}
		// A null or empty refund line list skips the loop, and the refund ends with an empty list.
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();

		if (ListUtil.isNotEmpty(ocRefundGoodsDomainList)) {
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {

				// Combination goods ("5") are dropped from the result, because the list is
				// replaced at the end.
				if ("5".equals(ocRefundGoodsDomain.getGoodsPro())) {
					continue;
				}
				// Each refund line must match send-goods lines by order goods code, or the whole
				// split throws.
				List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = sgGoodsListMap.get(ocRefundGoodsDomain.getContractGoodsCode());
				if(ListUtil.isEmpty(sgSendgoodsGoodsDomains)){
					logger.error(SYS_CODE + "sgGoodsListMap.null", JsonUtil.buildNormalBinder().toJson(sgGoodsListMap));
					throw new ApiException(ocRefundGoodsDomain.getContractGoodsCode() + "未找到发货单数据");
				}
				//同一商品分多个仓发货时按仓拆分
				if (sgSendgoodsGoodsDomains.size() >= 2) {
					// Sums the shipped quantities and treats a missing quantity as zero.
					BigDecimal sgGoodsNum = BigDecimal.ZERO;
					for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains) {
						sgGoodsNum = sgGoodsNum.add(null==sgSendgoodsGoodsDomain.getGoodsTopnum()? BigDecimal.ZERO :sgSendgoodsGoodsDomain.getGoodsTopnum());
					}
					//如果 分仓数量可以和退货数量一致 分仓方案
					if (sgGoodsNum.compareTo(ocRefundGoodsDomain.getRefundGoodsNum()) == 0) {
						// For a refund of 7 shipped as 3 and 4, each warehouse gets a refund line
						// with its own shipped quantity and weight.
						for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains) {
							try {
								OcRefundGoodsDomain ocRefundGoods= new OcRefundGoodsDomain();
								// Each warehouse gets a copy of the refund line, so the original
								// stays untouched. A failed copy is swallowed and drops only that
								// warehouse's line.
								BeanUtils.copyAllPropertys(ocRefundGoods, ocRefundGoodsDomain);

								ocRefundGoods.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
								ocRefundGoods.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
								ocRefundGoods.setMemberContact("2002");
								ocRefundGoods.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());

								ocRefundGoods.setGoodsTopnum(sgSendgoodsGoodsDomain.getGoodsTopnum());
								ocRefundGoods.setGoodsTopweight(sgSendgoodsGoodsDomain.getGoodsTopweight());
								ocRefundGoodsDomains.add(ocRefundGoods);
							} catch (Exception e) {
							}
						}
						continue;
					}
					// Otherwise the refund is filled greedily in send-line order. For a refund of
					// 5 with warehouses shipping 3 and 4, the first warehouse gets 3, the second
					// gets the remaining 2, and the loop stops.
					BigDecimal refundGoodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
					// Weight is used up together with quantity. Each full warehouse takes its
					// shipped weight, and the last one takes what weight remains.
					BigDecimal refundGoodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
					// 如果在第一仓库就退完 用第一仓库 不再找换仓
					for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains) {
						// Each warehouse works on its own copy. A copy failure is swallowed and
						// drops only that warehouse's line.
						try {
							OcRefundGoodsDomain ocRefundGoods= new OcRefundGoodsDomain();
							BeanUtils.copyAllPropertys(ocRefundGoods, ocRefundGoodsDomain);
							ocRefundGoods.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
							ocRefundGoods.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
							ocRefundGoods.setMemberContact("2002");
							ocRefundGoods.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());


							// A warehouse is used in full only while the remainder still covers
							// it. The first warehouse that exceeds the remainder gets the rest,
							// and later warehouses get nothing.
							if (refundGoodsNum.subtract(sgSendgoodsGoodsDomain.getGoodsTopnum()).compareTo(BigDecimal.ZERO) >= 0) {
								ocRefundGoods.setGoodsTopnum(sgSendgoodsGoodsDomain.getGoodsTopnum());
								ocRefundGoods.setGoodsTopweight(sgSendgoodsGoodsDomain.getGoodsTopweight());

								refundGoodsNum = refundGoodsNum.subtract(sgSendgoodsGoodsDomain.getGoodsTopnum());
								refundGoodsWeight = refundGoodsWeight.subtract(sgSendgoodsGoodsDomain.getGoodsTopweight());

								ocRefundGoodsDomains.add(ocRefundGoods);
								continue;
							}
							ocRefundGoods.setGoodsTopnum(refundGoodsNum);
							ocRefundGoods.setGoodsTopweight(refundGoodsWeight);
							ocRefundGoodsDomains.add(ocRefundGoods);
							// An exact fit still reaches the next warehouse. A refund of 3 shipped
							// as 3 and 4 gives the first warehouse 3, leaves 0, and then gives the
							// second warehouse a line of 0 before the loop stops.
							break;
						} catch (Exception e) {
						}

					}
					// The split lines are already added, so the original refund line is not kept
					// for this goods code.
					continue;
				}
				// With a single warehouse the original refund line is reused and gets the whole
				// refund quantity.
				for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains) {
					// With one send-goods line the loop runs once and adds the same refund object,
					// so its warehouse fields change in place.
					ocRefundGoodsDomain.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
					ocRefundGoodsDomain.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
					ocRefundGoodsDomain.setMemberContact("2002");
					ocRefundGoodsDomain.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());

					ocRefundGoodsDomain.setGoodsTopnum(ocRefundGoodsDomain.getRefundGoodsNum());
					ocRefundGoodsDomain.setGoodsTopweight(ocRefundGoodsDomain.getRefundGoodsWeight());
					ocRefundGoodsDomains.add(ocRefundGoodsDomain);
				}
			}
		}
		// Callers then see one line per shipping warehouse in place of the original lines.
		ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomains);

	}
	/**
	 * Fetches the non-gift send-goods lines for one order. Blank inputs throw, and an empty result
	 * returns null, which the caller treats as an error.
	 */
	private List<SgSendgoodsGoodsDomain> querySgSendGoods(String contractBillcode, String tenantCode) {
		// Both codes are required. A blank one throws instead of returning null.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".querySgSendGoods", "param is null:"+contractBillcode+"-"+tenantCode);
			throw new ApiException("querySgSendGoods.param is null");
		}
		Map<String, Object> paramMap = new HashMap<String, Object>(){{
			put("contractBillcode", contractBillcode);
			// contractGoodsType 0 is part of the filter, so only lines of that type come back.
			put("contractGoodsType", "0");
			put("tenantCode", tenantCode);
		}};
		Map<String, Object> sendMap = new HashMap<String, Object>(){{
			put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		}};
		QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
		// Only a non-empty list is returned, and any other result becomes null.
		if(null!=queryResutl&&ListUtil.isNotEmpty(queryResutl.getList())){
			return queryResutl.getList();
		}
		return null;
	}


	/**
	 * Builds a record from a send-goods order with the given type codes. Gift and combination
	 * lines are skipped, and the direction is fixed at "0".
	 */
	private WhOpstoreDomain makeWhOpstoreDomain(SgSendgoodsReDomain sgSendgoodsReDomain, String storeGoodsType, String storeGoodsBtype) {
		// A null or empty order returns null, and the callers pass that null on to
		// sendSaveOpstore.
		if (null == sgSendgoodsReDomain|| ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
			return null;
		}
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			// A failed copy is ignored, and the head then keeps only the fields set below.
			BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
		} catch (Exception e) {
		}
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		whOpstoreDomain.setStoreType("0");
		// The send-goods code and the order bill code become the two source references.
		whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getSendgoodsCode());
		whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

		//遍历放商品集合
		List<SgSendgoodsGoodsDomain> goodsList = new ArrayList<>();


		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
			if (!StringUtils.isBlank(sgSendgoodsGoodsDomain.getContractGoodsType())
					&& 0!=sgSendgoodsGoodsDomain.getContractGoodsType()) {
				continue;
			}
			// A blank goodsPro is normalised to an empty string before the combination check.
			if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) {
				sgSendgoodsGoodsDomain.setGoodsPro("");
			}
			if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {
				goodsList.add(sgSendgoodsGoodsDomain);
			}

		}
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		// Groups by goodsNo and storeType, the same way as the refund builder.
		assMap(contractGoodsList, map);
		map.keySet().stream().forEach(key -> {
			// Each goods key gets its own SKU list and goods line. The first line of the group
			// seeds the goods line.
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList,whOpstoreDomain,whOpstoreGoodsDomain,"0"
					)
			);
			// Goods lines here are fixed to direction 0, matching the direction passed to each
			// SKU.
			whOpstoreGoodsDomain.setOpstoreDir("0");
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType("1");
			// Unlike the refund builder, an empty SKU list is kept rather than rejected.
			// checkGoodsClass then skips that goods line.
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});

		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain1",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// checkGoodsClass runs between the two info logs, so the second log shows the enriched
		// record.
		checkGoodsClass(whOpstoreDomain);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return whOpstoreDomain;
	}

	/**
	 * This variant throws on an empty user response instead of returning null.
	 */
	private UmUserinfoDomainBean checkUmuserinfo(OcContractDomain ocContractReDomain) {
		UmUserinfoDomainBean userinfoDomainBean = null;
		// A null order or a blank member code still returns null. Only an empty reply throws.
		if (!EmptyUtil.isEmpty(ocContractReDomain)&&StringUtils.isNotBlank(ocContractReDomain.getMemberBcode())) {
			// 查询用户信息
			HashMap<String, Object> userMap = new HashMap<>();
			userMap.put("userinfoCode", ocContractReDomain.getMemberBcode());
			userMap.put("tenantCode", ocContractReDomain.getTenantCode());

			// The user is fetched by member code and tenant, and the JSON reply is parsed into the
			// bean.
			String UmUserJson = this.internalInvoke("um.userbase.getUserinfoByCode", userMap);
			if (StringUtils.isBlank(UmUserJson)) {
				throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList-------" + JsonUtil.buildNonDefaultBinder().toJson(userMap));
			}
			userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}


	/**
     * 组装数据并逐个商品保存库存单
     */
    private void makeWhOpstoreDomain(OcContractDomain ocContractReDomain, String storeGoodsType, String storeGoodsBtype){
        // An order with no goods throws here rather than returning quietly.
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
        	throw new ApiException("wh.WhStoreGoodsBaseServiceImpl"+"订单数据不存在");
        }
        // Clearing the order's channel code before the per-line copies keeps it off every record
        // built from this order.
        ocContractReDomain.setChannelCode(null);
        List<WhOpstoreDomain> whOpstoreDomainList=new ArrayList<>();

		WhOpstoreDomain whOpstoreDomain=new WhOpstoreDomain();
		List<OcContractGoodsDomain> ocContractGoodsDomainList=new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {

			// Lines with gtype "1" and gift lines are skipped before any stock work.
			if(StringUtils.equals("1",ocContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// Each line's channel code is cleared as well, so the goods and SKU lines built from
			// it carry none.
			ocContractGoodsDomain.setChannelCode(null);
			/**
			 * 如果赠品不处理库存，则注销下列代码
			 */
			if (!StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsType())
					&& 0!=ocContractGoodsDomain.getContractGoodsType()) {
				continue;
			}
			// A blank goodsPro becomes an empty string so the combination test below is well
			// defined.
			if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsPro())) {
 				ocContractGoodsDomain.setGoodsPro("");
			}
			// Ordinary goods are saved at once. Combination goods are collected as their component
			// SKUs and saved after the loop.
			if (!"5".equals(ocContractGoodsDomain.getGoodsPro())) {
				WarehouseUtil warehouseUtil = new WarehouseUtil();
				// Each ordinary line becomes its own record and is saved at once. An exception on
				// a later line leaves earlier lines already saved.
				whOpstoreDomain=makeWhOpstoreDomainMap(ocContractReDomain, ocContractGoodsDomain, null, storeGoodsType, storeGoodsBtype);
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain-------" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
				// A null record means the user or a special warehouse was not found. That line is
				// skipped silently and not saved.
				if (null != whOpstoreDomain ) {
					sendSaveOpstore(whOpstoreDomain);
				}

			} else {
				// 组合商品按关联的单品拆分
				Map<String, Object> paramMap = new HashMap<>();
				Map<String, Object> relMap = new HashMap<>();
				paramMap.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
				paramMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
				relMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				// Looks up the component relations of the combination goods by goods code and
				// tenant.
				QueryResult<RsGoodsRel> goodsRelQueryResult = sendReSupObject("rs.goodsOther.queryGoodsRelPage", relMap, RsGoodsRel.class);
				// A combination with no relations adds nothing, so that order line produces no
				// stock record.
				if (ListUtil.isNotEmpty(goodsRelQueryResult.getList())) {
					for (RsGoodsRel rsGoodsRel : goodsRelQueryResult.getList()) {
						OcContractGoodsDomain occontractGoodsDomain = new OcContractGoodsDomain();
						Map<String,Object> skuNoMap = new HashMap<>();
						Map<String,Object> skuNoMapStr = new HashMap<>();
						skuNoMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
						skuNoMap.put("skuCode", rsGoodsRel.getSkuCode());
						skuNoMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(skuNoMap));
						// Each relation's SKU is fetched by code and copied onto a new line
						// object.
						String s = internalInvoke("rs.sku.getSkuByCode", skuNoMapStr);
						RsSku rsSku = JsonUtil.buildNormalBinder().getJsonToObject(s, RsSku.class);
						// A missing SKU aborts the whole order, although ordinary lines before it
						// may already be saved.
						if (null == rsSku) {
							logger.error(SYS_CODE + ".SaveSplitContract.rsSku", "rsSku is null");
							throw new ApiException("wh.WhStoreGoodsBaseServiceImpl"+"商品数据不存在");
						}
						try {
							// Here a copy failure throws, unlike the silent copies elsewhere in
							// this class.
							BeanUtils.copyAllPropertys(occontractGoodsDomain, rsSku);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE + ".contractSgOccontractReDomain.copyStr", e);
						}
						// The component line takes the order's member code so that makeUmuserinfo
						// can find the user.
						occontractGoodsDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
						// The component quantity is its relation count times the parent quantity.
						// A relation count of 2 with 3 parents gives 6.
						occontractGoodsDomain.setGoodsCamount(rsGoodsRel.getGoodsRelNum().multiply(ocContractGoodsDomain.getGoodsCamount()));
						occontractGoodsDomain.setGoodsNum(rsGoodsRel.getGoodsRelNum().multiply(ocContractGoodsDomain.getGoodsCamount()));
						// The component's price is the relation's own price, not the parent
						// line's.
						occontractGoodsDomain.setPricesetNprice(rsGoodsRel.getPricesetNprice());
						ocContractGoodsDomainList.add(occontractGoodsDomain);
					}

				}
			}

        }

		if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
			// The order's goods list is replaced by the components before the second pass, so the
			// caller's domain object is changed.
			ocContractReDomain.setGoodsList(ocContractGoodsDomainList);
			// Component lines go through the same per-line build and save as ordinary lines.
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
				ocContractGoodsDomain.setChannelCode(null);
				WarehouseUtil warehouseUtil = new WarehouseUtil();
				whOpstoreDomain=makeWhOpstoreDomainMap(ocContractReDomain, ocContractGoodsDomain, null, storeGoodsType, storeGoodsBtype);
				logger.error(SYS_CODE + ".makeWhOpstoreDomain.ocContractGoodsDomainList-------" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
				if (null != whOpstoreDomain ) {
					sendSaveOpstore(whOpstoreDomain);
				}
			}
		}

    }

	/**
	 * Builds and saves one record per refund line in list order. A line whose record comes back
	 * null is skipped, and an exception stops the loop after earlier lines have been saved.
	 */
	private void makeRefundWhOpstoreDomain(OcRefundDomain ocRefundDomain, String storeGoodsType, String storeGoodsBtype) {
		if (null == ocRefundDomain|| ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			throw new ApiException("wh.WhStoreGoodsBaseServiceImpl"+"订单数据不存在");
		}
		// Clearing the refund's channel code keeps it off each record copied from it.
		ocRefundDomain.setChannelCode(null);
		WhOpstoreDomain whOpstoreDomain=new WhOpstoreDomain();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			whOpstoreDomain=makeRefundWhOpstoreDomainMap(ocRefundDomain, ocRefundGoodsDomain, null, storeGoodsType, storeGoodsBtype);
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain-------" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
			if (null != whOpstoreDomain ) {
				sendSaveOpstore(whOpstoreDomain);
			}
		}

	}

	/**
	 * Builds a single-line record and routes it to a warehouse by user rule. It returns null when
	 * the user or a special warehouse cannot be found, and the caller then skips saving.
	 */
	private WhOpstoreDomain makeWhOpstoreDomainMap(OcContractDomain ocContractReDomain,
												   OcContractGoodsDomain ocContractGoodsDomain,
												   WhUserwhDomain whUserwhDomain,
												   String storeGoodsType,
												   String storeGoodsBtype) {
		// One record is built for exactly one order line, so each save below covers a single line.
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			BeanUtils.copyAllPropertys(whOpstoreDomain, ocContractReDomain);
			whOpstoreDomain.setChannelCode(null);
		} catch (Exception e) {
		}
		// Gift checking is turned off, so assWhOpstoreSkuDomain does not filter on
		// contractGoodsType for these records.
		whOpstoreDomain.setCheckGiftGoods(false);
		whOpstoreDomain.setTenantCode(ocContractReDomain.getTenantCode());
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		whOpstoreDomain.setStoreType("0");
		// The order's data state goes onto the head, and checkGoodsClassMap later copies it to
		// each SKU.
		whOpstoreDomain.setDataState(ocContractReDomain.getDataState());
		// Both source references are the order bill code on this path.
		whOpstoreDomain.setOpstoreOcode(ocContractReDomain.getContractBillcode());
		whOpstoreDomain.setOpstoreNcode(ocContractReDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
		//遍历放商品集合
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();

		UmUserinfoDomainBean umUserinfoDomainBean = null;
		umUserinfoDomainBean = makeUmuserinfo(ocContractGoodsDomain);
		// 查询不到用户数据
		if (null == umUserinfoDomainBean) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomainMap", "sgOccontractReDomain" + ocContractGoodsDomain.getMemberBcode());
			return null;
		}
		// The head's member B code comes from the user record's O code rather than from the order.
		whOpstoreDomain.setMemberBcode(umUserinfoDomainBean.getUserinfoOcode());

		WarehouseUtil warehouseUtil = new WarehouseUtil();
		ocContractGoodsDomain.setContractType(ocContractReDomain.getContractType());
		// Every caller passes null for whUserwhDomain, and the parameter is replaced here by the
		// routing result.
		whUserwhDomain = warehouseUtil.makeWhUserwh(ocContractGoodsDomain, umUserinfoDomainBean);

		if (null == whUserwhDomain) {
            logger.error(SYS_CODE + ".ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain) + "umUserinfoDomainBean" +
                    JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            // A missing routing rule throws, unlike the user lookup above, which returns null. The
            // caller's save loop stops here.
            throw new ApiException("没有匹配的规则");
        } else {
            ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whUserwhDomain.getWarehouseName());
        }
		logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCode" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
		// The contract type is compared with tenant flag settings. A match for new-store,
		// distribution or pre-sale moves the line to the warehouse of that store type. A later
		// match overrides an earlier one.
		String url = getUrl(ocContractGoodsDomain.getTenantCode(), "NewWarehouse", "NewWarehouse");
		if (StringUtils.isNotBlank(url) && ocContractReDomain.getContractType().equals(url)) {
			WhStoreSku whStoreSku = checkWarehouseInfoMap(ocContractGoodsDomain, "1");
			// checkWarehouseInfoMap throws when no stock row exists, so null here comes only from
			// a blank SKU number.
			if (null == whStoreSku) {
				logger.error(SYS_CODE, ".whWarehouse查询不到新店仓");
				return null;
			}
			ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
			ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
			whOpstoreDomain.setStoreType("1");
		}
		String DistributionWarehouse = getUrl(ocContractGoodsDomain.getTenantCode(), "DistributionWarehouse", "DistributionWarehouse");
		// The lookup starts from the warehouse code set above, so a distribution match searches
		// within the routed or new-store warehouse.
		if (StringUtils.isNotBlank(DistributionWarehouse) && ocContractReDomain.getContractType().equals(DistributionWarehouse)) {
			WhStoreSku whStoreSku = checkWarehouseInfoMap(ocContractGoodsDomain, "2");
			if (null == whStoreSku) {
				logger.error(SYS_CODE, ".whWarehouse查询不到分货仓");
				return null;
			}
			ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
			ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
			whOpstoreDomain.setStoreType("2");
		}
		String PreSaleWarehouse = getUrl(ocContractGoodsDomain.getTenantCode(), "PreSaleWarehouse", "PreSaleWarehouse");
		if (StringUtils.isNotBlank(PreSaleWarehouse) && ocContractReDomain.getContractType().equals(PreSaleWarehouse)) {
			// The pre-sale flag also queries store type 2, the same store type as distribution.
			WhStoreSku whStoreSku = checkWarehouseInfoMap(ocContractGoodsDomain, "2");
			if (null == whStoreSku) {
				logger.error(SYS_CODE, ".whWarehouse查询不到分货仓");
				return null;
			}
			ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
			ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
			whOpstoreDomain.setStoreType("2");
		}
		logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCodeStr" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
		// The goods list always holds exactly this one line.
		goodsList.add(ocContractGoodsDomain);

		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		assMap(contractGoodsList, map);
		map.keySet().stream().forEach(key -> {
			// Each goods key gets its own SKU list and goods line, seeded from the first line of
			// the group.
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// The goods line takes the head member B code before its SKUs are built, because each
			// SKU copies it from the goods line.
			whOpstoreGoodsDomain.setMemberBcode(whOpstoreDomain.getMemberBcode());
			// Store goods type "4" releases stock (direction "1"); everything else locks it.
			if (whOpstoreDomain.getStoreGoodsType().equals("4")) {
				whOpstoreGoodsDomain.setOpstoreDir("1");
			} else {
				whOpstoreGoodsDomain.setOpstoreDir("0");
			}
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, whOpstoreGoodsDomain.getOpstoreDir()
					)
			);
			// The goods line keeps the caller's business type and store goods type.
			whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);

			// Goods store type follows the head, which a flag match may have changed to 1 or 2.
			whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
			whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});

		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);

		// checkGoodsClassMap reads whUserwhDomain's warehouse code for the stock check, so the
		// routing result must be passed here.
		checkGoodsClassMap(whUserwhDomain, whOpstoreDomain);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return whOpstoreDomain;
	}

	/**
	 * Builds a refund record for one line. Orders in state 3 or later use the caller's types, the
	 * company code as warehouse and direction "1". Earlier orders use type "4", the routed
	 * warehouse and direction "0".
	 */
	private WhOpstoreDomain makeRefundWhOpstoreDomainMap(OcRefundDomain ocContractReDomain,
														 OcRefundGoodsDomain ocContractGoodsDomain,
														 WhUserwhDomain whUserwhDomain,
														 String storeGoodsType,
														 String storeGoodsBtype) {
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			BeanUtils.copyAllPropertys(whOpstoreDomain, ocContractReDomain);
			whOpstoreDomain.setChannelCode(null);
		} catch (Exception e) {
		}
		// The order is fetched to read its data state. A missing order throws from getOccontract.
		OcContractDomain ocContractDomain = getOccontract(ocContractReDomain);
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		if (ocContractDomain.getDataState() >= 3) {
			whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		} else {
			whOpstoreDomain.setStoreGoodsType("4");
		}
		// Store type starts at 0 and changes to 1 only when the new-store flag matches.
		whOpstoreDomain.setStoreType("0");
		whOpstoreDomain.setOpstoreOcode(ocContractReDomain.getContractBillcode());
		whOpstoreDomain.setOpstoreNcode(ocContractReDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
		//遍历放商品集合
		List<OcRefundGoodsDomain> goodsList = new ArrayList<>();


		UmUserinfoDomainBean umUserinfoDomainBean = null;
		umUserinfoDomainBean = makeUmuserinfo(ocContractGoodsDomain);
		// 查询不到用户数据
		if (null == umUserinfoDomainBean) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomainMap", "sgOccontractReDomain" + ocContractGoodsDomain.getMemberBcode());
			return null;
		}

		WarehouseUtil warehouseUtil = new WarehouseUtil();

		// Refund routing uses makeRefundWhUserwh instead of makeWhUserwh.
		whUserwhDomain = warehouseUtil.makeRefundWhUserwh(ocContractGoodsDomain, umUserinfoDomainBean);

		if (null == whUserwhDomain) {
			logger.error(SYS_CODE + ".ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain) + "umUserinfoDomainBean" +
					JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
			// A missing refund rule skips the line with null, whereas the contract builder throws
			// for a missing rule.
			return null;
		}
		if (ocContractDomain.getDataState() >= 3) {
			ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getCompanyCode());
		} else {
			ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());
		}
		logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCode" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
		// Only the new-store flag applies to refunds. The distribution and pre-sale flags are not
		// checked.
		String url = getUrl(ocContractGoodsDomain.getTenantCode(), "NewWarehouse", "NewWarehouse");
		if (StringUtils.isNotBlank(url) && ocContractReDomain.getContractType().equals(url)) {
			// The lookup uses the warehouse code set just above, so the data-state choice decides
			// which warehouse is searched.
			WhStoreSku whStoreSku = checkWarehouseInfoMap(ocContractGoodsDomain);
			if (null == whStoreSku) {
				logger.error(SYS_CODE, ".whWarehouse查询不到新店仓");
				return null;
			}
			ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
			ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
			whOpstoreDomain.setStoreType("1");
		}
		logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCodeStr" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
		goodsList.add(ocContractGoodsDomain);

		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		assMap(contractGoodsList, map);
		map.keySet().stream().forEach(key -> {
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// Goods direction follows the data state, and each SKU copies it.
			if (ocContractDomain.getDataState() >= 3) {
				whOpstoreGoodsDomain.setOpstoreDir("1");
			} else {
				whOpstoreGoodsDomain.setOpstoreDir("0");
			}
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, whOpstoreGoodsDomain.getOpstoreDir()
					)
			);
			// For orders below state 3 the 4 goes into the goods line's business type, whereas on
			// the head it went into the store goods type. The goods line keeps the caller's
			// storeGoodsType.
			if (ocContractDomain.getDataState() >= 3) {
				whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
			} else {
				whOpstoreGoodsDomain.setStoreGoodsBtype("4");
			}
			whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
			whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});

		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);

		// checkGoodsClassMap checks supply in the rule's warehouse code even when the line was
		// given the company code above.
		checkGoodsClassMap(whUserwhDomain, whOpstoreDomain);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return whOpstoreDomain;
	}


	/**
	 * Throws when the order is missing, so callers never receive null.
	 */
	public OcContractDomain getOccontract(  OcRefundDomain ocRefundDomain) {
		// The order is looked up by tenant and bill code.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", ocRefundDomain.getTenantCode());
		map.put("contractBillcode", ocRefundDomain.getContractBillcode());
		Map<String, Object> invokeMap = new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		// Only the data state of the returned order is read by the refund builder.
		OcContractDomain contract = this.getForObject("oc.contract.getContractByCode", OcContractDomain.class, invokeMap);
		if (null == contract) {
			throw new ApiException("订单不存在" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap));
		}
		return contract;
	}

	/**
	 * Reads a tenant flag from the shared cache map under "tenant-type-code", for example
	 * "T1-NewWarehouse-NewWarehouse". It returns null when any part is blank.
	 */
	public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode) {
		// Blank parts return null before the cache is read, so a missing tenant code turns every
		// flag check off.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String url = SupDisUtil.getMap("DdFalgSetting-key", field);
		return url;
	}

	/**
	 * Looks up the first stock row for this SKU in the given warehouse and store type. Throws when
	 * no row is found, and returns null when the SKU number is blank.
	 */
	private WhStoreSku checkWarehouseInfoMap(OcContractGoodsDomain ocContractGoodsDomain,String storeType) {
		WhStoreSku whStoreSku = null;
		if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
			HashMap<String, Object> map = new HashMap<>();
			HashMap<String, Object> whStoreSkuMap = new HashMap<>();
			// The line's current warehouse code is part of the filter, so routing must set it
			// before this call.
			map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
			map.put("skuNo", ocContractGoodsDomain.getSkuNo());
			map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			map.put("storeType", storeType);
			whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
			if(queryStoreSkuPage==null||ListUtil.isEmpty(queryStoreSkuPage.getList())){
				throw new ApiException(SYS_CODE+"没有查询到仓库，仓库异常"+JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
			}
			// Only the first matching row is used.
			whStoreSku = queryStoreSkuPage.getList().get(0);
		} else {
			new ApiException(SYS_CODE+"发货单数据有异常");
		}
		return whStoreSku;
	}

	/**
	 * Refund variant that always queries store type "1".
	 */
	private WhStoreSku checkWarehouseInfoMap(OcRefundGoodsDomain ocContractGoodsDomain) {
		WhStoreSku whStoreSku = null;
		if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
			HashMap<String, Object> map = new HashMap<>();
			HashMap<String, Object> whStoreSkuMap = new HashMap<>();
			map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
			map.put("skuNo", ocContractGoodsDomain.getSkuNo());
			map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			// Unlike the contract overload, the store type is not a parameter.
			map.put("storeType", "1");
			whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
			if(queryStoreSkuPage==null||ListUtil.isEmpty(queryStoreSkuPage.getList())){
				throw new ApiException(SYS_CODE+"没有查询到新店仓，新店仓异常"+JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
			}
			whStoreSku = queryStoreSkuPage.getList().get(0);
		} else {
			new ApiException(SYS_CODE+"发货单数据有异常");
		}
		return whStoreSku;
	}

	/**
	 * Returns null for a null line, a blank member code or an empty user response. The callers
	 * treat null as "user not found".
	 */
	private UmUserinfoDomainBean makeUmuserinfo(OcContractGoodsDomain ocContractGoodsDomain) {
		UmUserinfoDomainBean userinfoDomainBean = null;
		if (!EmptyUtil.isEmpty(ocContractGoodsDomain)&&StringUtils.isNotBlank(ocContractGoodsDomain.getMemberBcode())) {
			// 查询用户信息
			HashMap<String, Object> userMap = new HashMap<>();
			userMap.put("userinfoCode", ocContractGoodsDomain.getMemberBcode());
			userMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());

			// The user is fetched by member code and tenant, and the JSON reply is parsed into the
			// bean.
			String UmUserJson = this.internalInvoke("um.userbase.getUserinfoByCode", userMap);
			if (StringUtils.isBlank(UmUserJson)) {
				return null;
			}
			userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}

	/**
	 * Refund-line twin of the method above, with the same null rules.
	 */
	private UmUserinfoDomainBean makeUmuserinfo(OcRefundGoodsDomain ocContractGoodsDomain) {
		UmUserinfoDomainBean userinfoDomainBean = null;
		if (!EmptyUtil.isEmpty(ocContractGoodsDomain)&&StringUtils.isNotBlank(ocContractGoodsDomain.getMemberBcode())) {
			// 查询用户信息
			HashMap<String, Object> userMap = new HashMap<>();
			userMap.put("userinfoCode", ocContractGoodsDomain.getMemberBcode());
			userMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());

			String UmUserJson = this.internalInvoke("um.userbase.getUserinfoByCode", userMap);
			if (StringUtils.isBlank(UmUserJson)) {
				return null;
			}
			userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}

	/**
	 * Fills warehouse and channel data for orders routed by user rule. It checks available stock
	 * per SKU and throws on the first SKU that is missing or short. A null head or an empty goods
	 * list returns with no change.
	 */
	public void checkGoodsClassMap(WhUserwhDomain whUserwhDomain,WhOpstoreDomain whOpstoreDomain) {

		// whUserwhDomain's warehouse code is read for each SKU of store type 0, 1 or 2, so it must
		// not be null when such SKUs exist.
		if ( EmptyUtil.isEmpty(whOpstoreDomain)||
				ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		// Channel fields are cleared on the head, goods and SKUs, so the copied order channel is
		// not passed on to the stock record.
		whOpstoreDomain.setChannelCode(null);
		whOpstoreDomain.setChannelName(null);
		for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {

			whOpstoreGoodsDomain.setChannelCode(null);
			// A blank goods number stops the whole record, including goods lines already
			// processed.
			if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
				throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
			}
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			// Goods lines with no SKUs keep their earlier warehouse and area values.
			if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
				continue;
			}

			// The goods line takes the head's area name.
			whOpstoreGoodsDomain.setAreaName(whOpstoreDomain.getAreaName());
			String goodsCode="";
			for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {

				// A blank SKU number stops the record before any stock query for that SKU.
				if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
					throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo","货品信息为空");
				}
				whOpstoreSkuDomain.setChannelCode(null);
				whOpstoreSkuDomain.setChannelName(null);
				HashMap<String, Object> paramSendMap = new HashMap<>();

				// Each store type ("0", "1", "2") queries stock in the routed warehouse with that
				// same store type. Any other value skips the stock check completely.
				if(StringUtils.isNotBlank(whOpstoreDomain.getStoreType())
						&&whOpstoreDomain.getStoreType().equals("0")){
					Map<String,Object> whStoreSkuMap = new HashMap<>();
					whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
					whStoreSkuMap.put("storeType", "0");
					// The stock row is looked up in the routed warehouse, not in the warehouse on
					// the SKU.
					whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
					whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

					Map<String, Object> whStoreSkuMapJson = new HashMap<>();
					whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));

					QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);
					if (null == queryStoreSkuPage
							||ListUtil.isEmpty(queryStoreSkuPage.getList())) {
						logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage",
								JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
					}
					// The first row's supply count is compared with the SKU quantity below. A
					// supply of 5 against a request of 6 throws, while 6 against 6 passes.
					WhStoreSku whStoreSku=queryStoreSkuPage.getList().get(0);
					if ( null == whStoreSku) {
						logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku",
								JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");
					}
					// Lines with business type "R3" skip the supply check, because they release
					// stock instead of taking it. Every other type fails when the supply count is
					// below the requested quantity.
					if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(),"R3") &&
							(whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum())) == -1) {
						logger.error(SYS_CODE + ".whStoreSku123", whStoreSku.getGoodsSupplynum() + "冻结数量" + whOpstoreSkuDomain.getGoodsNum());
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");
					}

				}else if(StringUtils.isNotBlank(whOpstoreDomain.getStoreType())&& whOpstoreDomain.getStoreType().equals("1")) {
					// Same stock check as store type 0, with store type 1 in the filter.
					Map<String,Object> whStoreSkuMap = new HashMap<>();
					whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
					whStoreSkuMap.put("storeType", "1");
					whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
					whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

					Map<String, Object> whStoreSkuMapJson = new HashMap<>();
					whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));

					QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);
					if (null == queryStoreSkuPage
							||ListUtil.isEmpty(queryStoreSkuPage.getList())) {
						logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage",
								JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
					}
					WhStoreSku whStoreSku=queryStoreSkuPage.getList().get(0);
					if ( null == whStoreSku) {
						logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku",
								JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");
					}
					if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(),"R3") &&
							(whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum())) == -1) {
						logger.error(SYS_CODE + ".whStoreSku123", whStoreSku.getGoodsSupplynum() + "冻结数量" + whOpstoreSkuDomain.getGoodsNum());
						throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");
					}


				} else if(StringUtils.isNotBlank(whOpstoreDomain.getStoreType())&& whOpstoreDomain.getStoreType().equals("2")) {
						// Same stock check again, with store type 2 in the filter.
						Map<String,Object> whStoreSkuMap = new HashMap<>();
						whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
						whStoreSkuMap.put("storeType", "2");
						whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
						whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

						Map<String, Object> whStoreSkuMapJson = new HashMap<>();
						whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));

						QueryResult<WhStoreSku> queryStoreSkuPage = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);
						if (null == queryStoreSkuPage
								||ListUtil.isEmpty(queryStoreSkuPage.getList())) {
							logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage",
									JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
							throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
						}
						WhStoreSku whStoreSku=queryStoreSkuPage.getList().get(0);
						if ( null == whStoreSku) {
							logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku",
									JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
							throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");
						}
						if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(),"R3") &&
								(whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum())) == -1) {
							logger.error(SYS_CODE + ".whStoreSku123", whStoreSku.getGoodsSupplynum() + "冻结数量" + whOpstoreSkuDomain.getGoodsNum());
							throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");
						}
				}

				// The head tenant is reset from each goods line before the warehouse lookup.
				whOpstoreDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
				// The lookup uses the head's warehouse code, which assWhOpstoreSkuDomain filled
				// from the last SKU. The warehouse picked by the routing rule is not used here.
				WhWarehouse whWarehouseReDomain = checkWarehouseInfo(whOpstoreDomain.getWarehouseCode(), whOpstoreGoodsDomain.getTenantCode());
				if (null == whWarehouseReDomain) {
					logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouseInfo.null", whOpstoreDomain.getWarehouseCode());
					throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
				}
				// The warehouse's area name is read without a null check, so a warehouse with no
				// area name ends the call with a NullPointerException.
				String areaName = whWarehouseReDomain.getAreaName();
				// The text after the last comma is used as the target channel code. "A,B,C" gives
				// "C". A trailing comma gives a blank part, and then the whole areaName is used
				// instead.
				String area = areaName.substring(areaName.lastIndexOf(",") + 1, areaName.length());
				// The target channel name is taken from the warehouse phone field.
				whOpstoreSkuDomain.setTargetChannelName(whWarehouseReDomain.getWarehousePhone());
				if (StringUtils.isBlank(area)) {
					whOpstoreSkuDomain.setTargetChannelCode(areaName);
				} else {
					whOpstoreSkuDomain.setTargetChannelCode(area);
				}
				// Warehouse names on the SKU, goods line and head all come from the looked-up
				// warehouse, so the last SKU decides the head's value.
				whOpstoreSkuDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
				whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
				whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

				// The SKU business type copies the goods line's, which the builder set to the
				// caller's storeGoodsBtype.
				whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreGoodsDomain.getStoreGoodsBtype());

				whOpstoreSkuDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
				whOpstoreSkuDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
				// The head's first source reference goes into partsnameName, and the second pass
				// also writes it to partsnameNumunit1.
				whOpstoreSkuDomain.setPartsnameName(whOpstoreDomain.getOpstoreOcode());

				whOpstoreGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
				whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

				// SKU and goods store types take the head's value, which overrides the 0 set in
				// assWhOpstoreSkuDomain.
				whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());

				whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());

			}
			// This second pass stamps the source code and state on every SKU. The goods warehouse
			// ends up as the last SKU's code.
			whOpstoreGoodsDomain.setAreaName(whOpstoreDomain.getAreaName());
			for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
				// Each SKU gets the same source reference and the head's data state.
				whOpstoreSkuDomain.setPartsnameNumunit1(whOpstoreDomain.getOpstoreOcode());
				whOpstoreSkuDomain.setDataState(whOpstoreDomain.getDataState());
				whOpstoreGoodsDomain.setWarehouseCode(whOpstoreSkuDomain.getWarehouseCode());
			}

		}
	}



		/**
		 * Fills in catalogue data for the send-goods and refund-request flows. Goods class is
		 * "store" for warehouse ctype "0" or "1" and "plat" otherwise, and it selects which SKU
		 * catalogue entry is matched.
		 */
		public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) {

		if ( EmptyUtil.isEmpty(whOpstoreDomain)||
				EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode())||
				ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
			// Without a warehouse code nothing is checked or filled, and the record goes out
			// exactly as it was assembled.
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		// Uses the lookup with the external-code fallback, so a warehouse given by its external
		// code is also found.
		WhWarehouse whWarehouseReDomain = checkWarehouseInfo(whOpstoreDomain);
		if (null == whWarehouseReDomain) {
			logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouseInfo.null", whOpstoreDomain.getWarehouseCode());
			throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
		}
		whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
		// Plat is the default goods class, and it applies to every warehouse ctype other than 0
		// and 1.
		String goodsClass = "plat";
		String memberCode = whWarehouseReDomain.getMemberCode();
		// The warehouse member code fills the head and also filters the SKU query below.
		whOpstoreDomain.setMemberCode(memberCode);
		whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
		if ("0".equals(whWarehouseReDomain.getWarehouseCtype())
				||"1".equals(whWarehouseReDomain.getWarehouseCtype())){
			goodsClass = "store";
		}
		for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
			// A blank goods number stops the whole record.
			if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
				throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
			}
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
				continue;
			}
			String goodsCode="";
			for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
				if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
					throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo","货品信息为空");
				}
				HashMap<String, Object> paramSendMap = new HashMap<>();
				// paramMap is shared and cleared on each pass. Leftover keys would otherwise
				// change the next SKU query.
				paramMap.clear();
				paramMap.put("goodsClass", goodsClass);
				paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
				// The SKU query is limited to the warehouse's member, so a SKU listed only under
				// another member is not found.
				paramMap.put("memberCode", memberCode);
				paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
				paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
				QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);

				if (null == queryResutl||
						ListUtil.isEmpty(queryResutl.getList())) {
					logger.error(SYS_CODE + ".checkGoodsClass.queryResutl",
							JsonUtil.buildNormalBinder().toJson(paramSendMap));
					throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
				}
				// Only the first catalogue entry is used.
				RsSkuDomain rsSkuDomain=queryResutl.getList().get(0);
				if ( null == rsSkuDomain) {
					logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain",
							JsonUtil.buildNormalBinder().toJson(paramSendMap));
					throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
				}
				whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
				whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
				whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
				whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
				whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
				whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
				whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
				whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
				whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
				whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
				// SKUs take the head's warehouse, replacing the code copied from the line.
				whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
				whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
				// SKU member fields come from the catalogue entry, not from the warehouse.
				whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
				whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());

				whOpstoreSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
				whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());



				// Store type is now derived from the storage location, and the goods line takes
				// the value of its last SKU.
				whOpstoreSkuDomain.setStoreType(checkStoreType(whOpstoreSkuDomain));
				whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());
				// goodsCode keeps only the last SKU's value for the lookup after the loop.
				goodsCode=rsSkuDomain.getGoodsCode();
			}
			// The resource-goods lookup uses the goodsCode of the last SKU in the group. An empty
			// SKU list skips this step through the continue above.
			paramMap.clear();
			paramMap.put("goodsCode", goodsCode);
			paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
			// The resource goods are read by goods code and tenant.
			RsResourceGoodsDomain rsResourceGoods=(RsResourceGoodsDomain)readObj("rs.resourceGoods.getResourceGoodsByCodeStr"
					, paramMap, "object", new Object[] {
							RsResourceGoodsDomain.class });
			if ( null == rsResourceGoods) {
				logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods",
						JsonUtil.buildNormalBinder().toJson(paramMap));
				throw new ApiException(goodsCode + ":Goods数据为空");
			}
			// The head's member fields are overwritten per goods line, so the last goods line
			// decides them.
			whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
			whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
			whOpstoreDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
			whOpstoreDomain.setMemberCname(rsResourceGoods.getMemberCname());

			whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
			whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
			whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());
			whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
			whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
			whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
			whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
			whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
			// The goods line takes the head's warehouse, the same one its SKUs received.
			whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
			whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
			whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
			whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
			whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
			whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());

		}
	}

	/**
	 * 按仓库编码查询仓库，查不到时按外部编码查询
	 */
	private WhWarehouse checkWarehouseInfo(WhOpstoreDomain whOpstoreDomain) {
		WhWarehouse whWarehouseReDomain=null;
		// A null record or a blank warehouse code returns null without any lookup.
		if (EmptyUtil.isEmpty(whOpstoreDomain)||
				StringUtils.isBlank(whOpstoreDomain.getWarehouseCode())) {
			whWarehouseReDomain = null;
		} else {
			HashMap<String, Object> whMap = new HashMap<>();
			whMap.put("warehouseCode", whOpstoreDomain.getWarehouseCode());
			whMap.put("tenantCode", whOpstoreDomain.getTenantCode());
			// The first lookup uses the code as the warehouse code within the head's tenant.
			whWarehouseReDomain = whWarehouseService.getWarehouseByCode(whMap);
			if (EmptyUtil.isEmpty(whWarehouseReDomain)) {
				HashMap<String, Object> map = new HashMap<>();
				// The fallback treats the same code as the external code, still within the tenant.
				map.put("warehouseOcode",whOpstoreDomain.getWarehouseCode());
				map.put("tenantCode",whOpstoreDomain.getTenantCode());
				QueryResult<WhWarehouse> whWarehouseQueryResult = whWarehouseService.queryWarehousePage(map);
				if(null==whWarehouseQueryResult||ListUtil.isEmpty(whWarehouseQueryResult.getList())){
					return null;
				}
				// The first matching warehouse is used.
				whWarehouseReDomain = whWarehouseQueryResult.getList().get(0);
			}

		}

		return whWarehouseReDomain;
	}



	/**
	 * Looks up by code only, with no fallback to the external code. A blank tenant or warehouse
	 * code returns null.
	 */
	private WhWarehouse checkWarehouseInfo(String warehouseCode,String tenantCode) {
		WhWarehouse whWarehouseReDomain=null;
		if (StringUtils.isNotBlank(tenantCode)&&
				StringUtils.isNotBlank(warehouseCode)) {
			HashMap<String, Object> whMap = new HashMap<>();
			whMap.put("warehouseCode", warehouseCode);
			whMap.put("tenantCode", tenantCode);
			// No fallback applies, so an external code given here finds nothing and returns null.
			whWarehouseReDomain = whWarehouseService.getWarehouseByCode(whMap);
		}
		return whWarehouseReDomain;
	}

    /**
     * Maps the storage-location prefix to a store type. The checks run in order and only a match
     * at position 0 counts, so "10A" gives "0", "J01" gives "1", "20B" gives "1", and "310" gives
     * "0".
     */
    private String checkStoreType(WhOpstoreSkuDomain whOpstoreSkuDomain) {
		// 库位前缀：10 -> 0，J0 -> 1，20 -> 1，其他 -> 0
		if ( EmptyUtil.isEmpty(whOpstoreSkuDomain)||
				StringUtils.isBlank(whOpstoreSkuDomain.getStoreWhlocal())) {
			// A null SKU or a blank location gives 0, the same as an unmatched prefix.
			return "0";
		}
		if(whOpstoreSkuDomain.getStoreWhlocal().indexOf("10")==0){
			return "0";
		} else if(whOpstoreSkuDomain.getStoreWhlocal().indexOf("J0")==0) {
			return "1";
		} else if(whOpstoreSkuDomain.getStoreWhlocal().indexOf("20")==0) {
		    return "1";
        }
		return "0";
	}


	/**
	 * 给OpStoreGoods赋值
	 */
	private void assWhOpstoreGoodsDomain(JSONObject jsonObject, List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
		// A null line adds no goods line, so its group produces nothing.
		if (null == jsonObject) {
			return;
		}
		try {
			// Copies JSON fields by name onto the goods line. Copy errors are ignored, and
			// unmatched fields stay empty.
			BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, jsonObject);
		} catch (Exception e) {
		}
		// The totals must start at zero. The copied line's own goodsNum would otherwise be counted
		// twice once the SKU amounts are added.
		whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		// The goods line is added to the list before its SKUs exist, and callers set its SKU list
		// afterwards.
		whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
	}

	/**
	 * 数据转MAP
	 */
	private void assMap(JSONArray contractGoodsList, Map<String, JSONArray> map) {
		// Lines with equal goodsNo and storeType share a group and keep their input order.
		contractGoodsList.stream().forEach(c -> {
			// JSONObject.getString returns null for an absent field, so a missing storeType still
			// yields a key such as "G1-null". Lines keep grouping by goodsNo alone.
			String key=c.getString("goodsNo")+"-"+c.getString("storeType");
			if (map.containsKey(key)) {
				map.get(key).add(c);
			} else {
				JSONArray array = new JSONArray();
				array.add(c);
				map.put(key, array);
			}
		});
	}

	/**
	 * 数据转MAP
	 */
	private void assMapAll(JSONArray contractGoodsList, Map<String, JSONArray> map) {
		// Finer grouping than assMap: the order goods code and SKU number are part of the key.
		// Lines C1 with S1 and C1 with S2 give two goods lines where assMap could give one.
		contractGoodsList.stream().forEach(c -> {
			String key=c.getString("contractGoodsCode")+"-"+c.getString("skuNo")+"-"+c.getString("storeType");
			if (map.containsKey(key)) {
				map.get(key).add(c);
			} else {
				JSONArray array = new JSONArray();
				array.add(c);
				map.put(key, array);
			}
		});
	}


	/**
	 * 给OpStoreSku赋值
	 */
	private void assWhOpstoreSkuDomain(JSONObject jsonObject, List<WhOpstoreSkuDomain> whOpstoreSkuDomainList,
									   WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain, String opStoreDir) {
		// A null input silently adds no SKU. The caller then sees an empty SKU list for that goods
		// key.
		if( null==jsonObject ||
				null==whOpstoreDomain ||
				null==whOpstoreGoodsDomain ){
			logger.error(SYS_CODE + ".assWhOpstoreSkuDomain", "数据为空");
			return;
		}
		//判断是否是赠送商品
        if(jsonObject.containsKey("refundGoodsType")){


            // A refund type that is present but null becomes the text null, which also fails the 0
            // test, so that line is skipped.
            if (!"0".equals(String.valueOf(jsonObject.get("refundGoodsType")))) {
            	logger.error(SYS_CODE + ".assWhOpstoreSkuDomain", "换货类型不扣减库存");
                return;
            }
		} else if(whOpstoreDomain.isCheckGiftGoods()&&jsonObject.containsKey("contractGoodsType")){
			//如果赠品不处理库存，则注销下列代码
			logger.error(SYS_CODE + ".assWhOpstoreSkuDomain", "商品不扣减库存");
			// With gift checking on, a null contract goods type passes, and only a non-null value
			// other than 0 is skipped.
			if ( null != jsonObject.get("contractGoodsType")&&
					!"0".equals(String.valueOf(jsonObject.get("contractGoodsType")))) {
				return;
			}
		}
		// String.valueOf turns a missing goodsPro into "null", which never equals "5", so such a
		// line still counts as stock.
		if ("5".equals(String.valueOf(jsonObject.get("goodsPro")))) {
			logger.error(SYS_CODE + ".assWhOpstoreSkuDomain", "组合商品不处理库存");
			return;
		}
		if (null ==whOpstoreDomain.getGoodsNum()) {
			whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreDomain.getGoodsWeight()) {
			whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == whOpstoreDomain.getGoodsAmt()) {
			whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
		}
		if (null ==whOpstoreGoodsDomain.getGoodsNum()) {
			whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
			whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		// Head and goods totals were defaulted above, so the additions below never meet null.
		WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
		try {
			// Copy errors are ignored, and the fields set below still apply.
			BeanUtils.copyAllPropertys(whOpstoreSkuDomain, jsonObject);
		} catch (Exception e) {
		}

		// For these tenant codes the quantity and weight come straight from goodsNum and
		// goodsWeight. All other tenants use the top quantity first.
		if(whOpstoreSkuDomain.getTenantCode().equals("2021122100000001")||
				whOpstoreSkuDomain.getTenantCode().equals("568457092274532359")
				||
				whOpstoreSkuDomain.getTenantCode().equals("2022071500000001")
		){

			// For the listed tenants, a null goodsNum stays null here and becomes zero further
			// down.
			whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsNum")));
			whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsWeight")));

		}else {
			// goodsTopnum is preferred. It falls back to goodsNum only when the top quantity is
			// missing or negative; zero is kept as zero.
			whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsTopnum")));
			if (null ==whOpstoreSkuDomain.getGoodsNum()||
					"".equals(whOpstoreSkuDomain.getGoodsNum())||
					whOpstoreSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO)==-1) {
				whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsNum")));
			}
			// Weight follows the same rule. A top weight of -1 with goodsWeight 2.5 gives 2.5.
			whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsTopweight")));
			if (null ==whOpstoreSkuDomain.getGoodsWeight()||
					"".equals(whOpstoreSkuDomain.getGoodsWeight())||
					whOpstoreSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO)==-1) {
				whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsWeight")));
			}
		}

		// goodsProperty5 is read as the SKU barcode, and a non-string value there fails the cast.
		if(null!=jsonObject.get("goodsProperty5")){
			String goodsProperty5=(String)jsonObject.get("goodsProperty5");
			whOpstoreSkuDomain.setSkuBarcode(goodsProperty5);
		}

		if(null!=jsonObject.get("goodsProperty5")){
			String goodsProperty5=(String)jsonObject.get("goodsProperty5");
			whOpstoreSkuDomain.setSkuBarcode(goodsProperty5);
		}

		// The class tree name goes onto both the SKU and the goods line, so the goods line ends
		// with the last SKU's name.
		if(null!=jsonObject.get("classtreeName")){
			String classtreeName=(String)jsonObject.get("classtreeName");
			whOpstoreSkuDomain.setClasstreeName(classtreeName);
			whOpstoreGoodsDomain.setClasstreeName(classtreeName);
		}

		// Store type is forced to "0" here whatever the source carried. The check methods set the
		// final value afterwards.
		whOpstoreSkuDomain.setOpstoreDir(opStoreDir);
		whOpstoreSkuDomain.setStoreType("0");

		// Business type and store goods type come from the head, so every SKU in a record shares
		// them.
		whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
		whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());

		// Every SKU overwrites the head's member, channel and warehouse fields. The head therefore
		// ends with the values of the last SKU processed, and HashMap key order is not defined.
		whOpstoreDomain.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
		whOpstoreDomain.setMemberCname(whOpstoreSkuDomain.getMemberCname());
		whOpstoreDomain.setChannelCode(whOpstoreSkuDomain.getChannelCode());
		whOpstoreDomain.setChannelName(whOpstoreSkuDomain.getChannelName());
		whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
		whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());

		whOpstoreDomain.setMemberCode(whOpstoreSkuDomain.getMemberCode());
		whOpstoreDomain.setMemberName(whOpstoreSkuDomain.getMemberName());

		whOpstoreDomain.setWarehouseCode(whOpstoreSkuDomain.getWarehouseCode());
		whOpstoreDomain.setWarehouseName(whOpstoreSkuDomain.getWarehouseName());

		// A memberContact value in the line replaces the storage location that checkStoreType
		// reads later.
		if(null!=jsonObject.get("memberContact")){
			// A memberContact value overwrites the storage location. assRefundData sets it to
			// "2002", and that value feeds checkStoreType later.
			whOpstoreSkuDomain.setStoreWhlocal((String)jsonObject.get("memberContact"));
		}
		// memberContactQq overrides any barcode taken from goodsProperty5 above, so the send-goods
		// line's own barcode wins.
		if(null!=jsonObject.get("memberContactQq")){
			whOpstoreSkuDomain.setSkuBarcode((String)jsonObject.get("memberContactQq"));
		}

		// Null quantities become zero before they are added to the totals.
		if (null ==whOpstoreSkuDomain.getGoodsNum()) {
			whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreSkuDomain.getGoodsWeight()) {
			whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
		}


		if (null ==whOpstoreGoodsDomain.getGoodsNum()) {
			whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
			whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}

		// The head totals are read with no null check here. They rely on the null-to-zero defaults
		// set at the top of this method.
		whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
		whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));

		// The goods line and the head both accumulate each SKU's quantity. With two SKUs of 3 and
		// 4 under one goods key, the goods line ends at 7, and the head rises by the same 7.
		whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
		// Weight is added in the same way as the quantity.
		whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));

		whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomain.getMemberBcode());

		// goodsWeightstr holds the goodsProperty5 text, or the text null when the field is absent.
		whOpstoreSkuDomain.setGoodsWeightstr(String.valueOf(jsonObject.get("goodsProperty5")));

		// The SKU quantity is reset to the line's goodsNum, so the top-quantity choice above feeds
		// only the totals. With goodsTopnum 2 and goodsNum 5 the totals rise by 2 while the SKU
		// records 5. Both fields are parsed from text, so a missing one becomes the text null and
		// throws NumberFormatException.
		whOpstoreSkuDomain.setGoodsNum(new BigDecimal(String.valueOf(jsonObject.get("goodsNum"))));
		whOpstoreSkuDomain.setGoodsNum1(new BigDecimal(String.valueOf(jsonObject.get("sendgoodsGoodsCamount"))));
		// The SKU is added only after all checks pass, so a skipped line leaves the list
		// unchanged.
		whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
	}

	@Override
	public String sendUpdateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.updateOpstore(whOpstoreDomain);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		// Returns the code read from the passed object after the update.
		return whOpstoreDomain.getOpstoreCode();
	}

	@Override
	public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}

		// Returns null rather than a code, so batch callers get no identifier.
		return null;
	}

	@Override
	public String sendSaveOpstoreBatchForAikang(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
		// Same as the batch save, but through the service's dedicated batch variant.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.saveOpstoreBatchForAikang(whOpstoreDomainList);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		return null;
	}

	@Override
	public String sendUpdateSkuNum(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) {
		//预售商品不进行库存扣减
		if(null!=rsResourceGoodsDomain&&"10".equals(rsResourceGoodsDomain.getGoodsPro())){
			// goodsPro 10 returns the success text without calling the service.
			logger.error(SYS_CODE + ".sendUpdateSkuNum.map", "预售商品");
			return "sucess";
		}
		// The raw map goes straight to the service. A null goods domain does not skip the update.
		List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuNum(map);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}

		return "sucess";

	}


	@Override
	public String sendSaveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		// Saves by operation code and returns the record's code afterwards.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.saveOpstoreByOpCode(whOpstoreDomain);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}
		return whOpstoreDomain.getOpstoreCode();
	}

	@Override
	public void sendUpdateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState,
									   Map<String, Object> map) throws ApiException {
		// Queues the messages from the state change, like the other send methods.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.updateOpstoreState(opstoreId, dataState, oldDataState, map);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}

	}

	@Override
	public void sendUpdateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState,
											 Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Same as the state update above, with the record found by tenant and code.
		List<WhChannelsend> whChannelsendList = this.whOpstoreService.updateOpstoreStateByCode(tenantCode, opstoreCode, dataState, oldDataState, map);
		if (ListUtil.isNotEmpty(whChannelsendList)) {
			WhChannelsendServiceImpl.getSendService()
					.addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
		}

	}

	@Override
	public String sendSaveSggoodsLockStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {

		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveSggoodsLock.null", "param is null");
			return "error";
		}
		try{
			// Store goods type 3 with business type X. makeWhOpstoreDomainStr gives direction 0
			// for type 3.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomainStr(sgSendgoodsReDomain, "3","X");
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveSggoodsLock.e", e.toString(), e);
			return "error";
		}
	}

	@Override
	public String sendSaveSggoodsReleaseStr(SgSendgoodsDomain sgSendgoodsReDomain) throws ApiException {
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveSggoodsReleaseStr.null", "param is null");
			return "error";
		}
		// The timings are only logged and do not change the result.
		try{
			long startTime = System.currentTimeMillis();
			// Store goods type 4 gives direction 1 in makeWhOpstoreDomainStr.
			WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomainStr(sgSendgoodsReDomain, "4","X");
			logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveSggoodsReleaseStr1", "耗时【"+(System.currentTimeMillis() - startTime)+"】");

			startTime = System.currentTimeMillis();
			// A null record from the builder fails inside sendSaveOpstore and comes back as error.
			sendSaveOpstore(whOpstoreDomain);
			logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveSggoodsReleaseStr2", "耗时【"+(System.currentTimeMillis() - startTime)+"】");
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveSggoodsReleaseStr.e", e.toString(), e);
			return "error";
		}
	}
	/**
	 * Builds a lock or release record from a send-goods order. Quantities are net of goods already
	 * returned: shipped 10 with 3 refunded gives 7.
	 */
	private WhOpstoreDomain makeWhOpstoreDomainStr(SgSendgoodsDomain sgSendgoodsReDomain, String storeGoodsType, String storeGoodsBtype) {
		long start = System.currentTimeMillis();
		// A null order or one with no lines returns null, which the callers pass on to
		// sendSaveOpstore.
		if (null == sgSendgoodsReDomain|| ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
			return null;
		}
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
		} catch (Exception e) {
		}
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		whOpstoreDomain.setStoreType("0");
		// The send-goods code and the order bill code become the two source references.
		whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getSendgoodsCode());
		whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
		//遍历放商品集合
		List<SgSendgoodsGoodsDomain> goodsList = new ArrayList<>();

		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
			// 扣除已退货数量
			if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsRefnum())){
				// A missing refunded quantity becomes zero. goodsNum itself is subtracted from
				// without a check, so every line must carry it.
				sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			// This runs before the gift filter, so gift lines are reduced as well, even though
			// they are then skipped.
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum()));
			// Lines with a non-blank, non-zero contract goods type are skipped after the refund
			// deduction.
			if (!StringUtils.isBlank(sgSendgoodsGoodsDomain.getContractGoodsType())
					&& 0!=sgSendgoodsGoodsDomain.getContractGoodsType()) {
				continue;
			}
			// memberContact is cleared so that assWhOpstoreSkuDomain keeps the line's own storage
			// location.
			sgSendgoodsGoodsDomain.setMemberContact(null);
			// A blank goodsPro becomes an empty string before the combination test.
			if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) {
				sgSendgoodsGoodsDomain.setGoodsPro("");
			}
			if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {
				goodsList.add(sgSendgoodsGoodsDomain);
			}

		}
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
			throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		// assMapAll keeps each order line and SKU apart, so a goods number shipped as two SKUs
		// gives two goods lines.
		assMapAll(contractGoodsList, map);
		String opDirs ="0";
		// Type "14" or "4" releases stock (direction "1"); every other type locks it (direction
		// "0").
		if("14".equals(storeGoodsType)||"4".equals(storeGoodsType)){
			opDirs = "1";
		}
		// Copied into an effectively final local so the lambda below can read it.
		String finalOpDirs = opDirs;
		map.keySet().stream().forEach(key -> {
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList,whOpstoreDomain,whOpstoreGoodsDomain, finalOpDirs
					)
			);
			whOpstoreGoodsDomain.setOpstoreDir(finalOpDirs);
			// Goods store type starts at 0, and checkGoodsClassStr replaces it from the SKU
			// locations.
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
			// The goods line keeps the send order's channel. The contract paths clear it instead.
			whOpstoreGoodsDomain.setChannelCode(sgSendgoodsReDomain.getChannelCode());
		});
		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);

		logger.debug("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain1",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveSggoodsReleaseStr11", "耗时【" + (System.currentTimeMillis() - start) + "】");
		start = System.currentTimeMillis();

		// checkGoodsClassStr takes each SKU's warehouse from the line rather than from a routing
		// rule.
		checkGoodsClassStr(whOpstoreDomain);

		logger.debug("wh.WhStoreGoodsBaseServiceImpl.makeWhOpstoreDomain.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveSggoodsReleaseStr12", "耗时【" + (System.currentTimeMillis() - start) + "】");
		return whOpstoreDomain;
	}


	/**
	 * Same enrichment as checkGoodsClass for send-goods release and refund flows. It uses a fixed
	 * goods class and no member filter, and it requires each SKU's warehouse to exist. The
	 * warehouse lookup runs once per SKU, not once per goods line.
	 */
	public void checkGoodsClassStr(WhOpstoreDomain whOpstoreDomain) {

		// Without a head warehouse code, no SKU warehouse is checked either.
		if ( EmptyUtil.isEmpty(whOpstoreDomain)||
				EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode())||
				ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		String goodsClass = "B2B-DEA";
		long startTime = System.currentTimeMillis();
		// Each goods line needs a goods number, or the whole record fails.
		for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
			if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
				throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
			}
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
			if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
				continue;
			}

			String goodsCode="";
			for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {

				// Each SKU's warehouse code must match a warehouse of the head's tenant, or the
				// whole record fails.
				HashMap<String, Object> map = new HashMap<>();
				map.put("warehouseCode", whOpstoreSkuDomain.getWarehouseCode());
				map.put("tenantCode", whOpstoreDomain.getTenantCode());
				startTime = System.currentTimeMillis();
				// The result is used only as an existence check, and none of its fields are
				// copied.
				QueryResult<WhWarehouse> whWarehouseQueryResult = whWarehouseService.queryWarehousePage(map);
				logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveSggoodsReleaseStr121", "耗时【" + (System.currentTimeMillis() - startTime) + "】");
				if (null == whWarehouseQueryResult||ListUtil.isEmpty(whWarehouseQueryResult.getList())) {
					throw new ApiException("wh.WhStoreGoodsBaseServiceImpl.checkGoodsClass.whWarehouseQueryResult","仓库信息查询为空"+JsonUtil.buildNonDefaultBinder().toJson(whOpstoreSkuDomain));
				}

				// The SKU number is checked after the warehouse query, so a missing warehouse is
				// reported first.
				if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
					throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo","货品信息为空");
				}
				HashMap<String, Object> paramSendMap = new HashMap<>();
				paramMap.clear();
				// The catalogue query uses only SKU number and tenant.
				paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
				paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
				paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
				QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);

				if (null == queryResutl||
						ListUtil.isEmpty(queryResutl.getList())) {
					logger.error(SYS_CODE + ".checkGoodsClass.queryResutl",
							JsonUtil.buildNormalBinder().toJson(paramSendMap));
					throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
				}
				// Only the first catalogue entry is used.
				RsSkuDomain rsSkuDomain=queryResutl.getList().get(0);
				if ( null == rsSkuDomain) {
					logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain",
							JsonUtil.buildNormalBinder().toJson(paramSendMap));
					throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
				}
				whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
				whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
				whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
				whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
				whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
				whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
				whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
				whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
				whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
				whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
				whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
				whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());

				// The member C code is cleared on purpose while the C name is kept. Only the
				// resource-goods lookup below sets the head's C code.
				whOpstoreSkuDomain.setMemberCcode(null);
				whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());



				// Store type comes from the SKU's storage location, and the goods line takes the
				// last SKU's value.
				whOpstoreSkuDomain.setStoreType(checkStoreType(whOpstoreSkuDomain));
				whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());
				// The head's business type is pushed down to every SKU and goods line.
				whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());

				// goodsCode keeps only the last SKU's value for the lookup after the loop.
				goodsCode=rsSkuDomain.getGoodsCode();
			}
			paramMap.clear();
			paramMap.put("goodsCode", goodsCode);
			paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
			RsResourceGoodsDomain rsResourceGoods=(RsResourceGoodsDomain)readObj("rs.resourceGoods.getResourceGoodsByCodeStr"
					, paramMap, "object", new Object[] {
							RsResourceGoodsDomain.class });
			if ( null == rsResourceGoods) {
				logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods",
						JsonUtil.buildNormalBinder().toJson(paramMap));
				throw new ApiException(goodsCode + ":Goods数据为空");
			}
			// The head's member fields are overwritten for each goods line, so the last goods line
			// decides them.
			whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
			whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
			whOpstoreDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
			whOpstoreDomain.setMemberCname(rsResourceGoods.getMemberCname());

			whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
			whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
			whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());
			whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
			whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
			whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
			whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
			whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
			whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
			whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
			whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
			whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());
			// The goods line also takes the head's business type.
			whOpstoreGoodsDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
		}
	}

	@Override
	public String sendSaveRefundReleaseStr(OcRefundDomain ocRefundDomain) throws ApiException {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.null", "param is null");
			return "error";
		}
		try{
			// With the builder's parameter order, X is the business type and 20 the store goods
			// type.
			WhOpstoreDomain whOpstoreDomain = makeRefundToWhOpstoreDomain(ocRefundDomain, "X", "20");
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.e", e.toString(), e);
			return "error";
		}
	}


	@Override
	public String sendSaveSggoodsCancleReleaseStr(SgSendgoodsDomain sgSendgoodsReDomain) throws ApiException {
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.null", "param is null");
			return "error";
		}
		try{
			// X becomes the business type and 20 the store goods type for the cancel build.
			WhOpstoreDomain whOpstoreDomain = makeSggoodsCancleToWhOpstoreDomain(sgSendgoodsReDomain, "X", "20");
			sendSaveOpstore(whOpstoreDomain);
			return "success";
		} catch ( Exception e){
			logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.e", e.toString(), e);
			return "error";
		}
	}

	/**
	 * Builds a release record for a cancelled send-goods order. Unlike the refund-release path,
	 * gift lines are not filtered out here.
	 */
	private WhOpstoreDomain makeSggoodsCancleToWhOpstoreDomain(SgSendgoodsDomain sgSendgoodsReDomain, String storeGoodsBtype, String storeGoodsType) {
		// A null order or one with no lines returns null, which sendSaveOpstore then fails on.
		if (null == sgSendgoodsReDomain|| ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
			return null;
		}
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
		} catch (Exception e) {
		}
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		whOpstoreDomain.setStoreType("0");
		// The send-goods code and the order bill code become the two source references.
		whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getSendgoodsCode());
		whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

		//遍历放商品集合
		List<SgSendgoodsGoodsDomain> goodsList = new ArrayList<>();

		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
			// goodsNum is set to its own value, so the shipped quantity is used with no refund
			// deduction, unlike makeWhOpstoreDomainStr.
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum());
			// As in makeWhOpstoreDomainStr, memberContact is cleared so the line's own storage
			// location is kept.
			sgSendgoodsGoodsDomain.setMemberContact(null);
			if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) {
				sgSendgoodsGoodsDomain.setGoodsPro("");
			}
			if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {
				goodsList.add(sgSendgoodsGoodsDomain);
			}

		}
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
			throw new ApiException(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		// Groups by goodsNo and storeType with assMap, not with the finer assMapAll of
		// makeWhOpstoreDomainStr.
		assMap(contractGoodsList, map);
		String opDirs ="0";
		// Types "18" and "20" set direction "1". The only caller passes "20", so the cancel path
		// always releases stock.
		if("18".equals(storeGoodsType) || "20".equals(storeGoodsType)){
			opDirs = "1";
		}
		String finalOpDirs = opDirs;
		map.keySet().stream().forEach(key -> {
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList,whOpstoreDomain,whOpstoreGoodsDomain, finalOpDirs
					)
			);
			// Every goods line gets the same direction and the caller's store goods type.
			whOpstoreGoodsDomain.setOpstoreDir(finalOpDirs);
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});

		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain1",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// checkGoodsClassStr requires each SKU's warehouse to exist and fills the catalogue data.
		checkGoodsClassStr(whOpstoreDomain);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return whOpstoreDomain;
	}

	/**
	 * Builds a refund record whose quantity is the refunded amount. The parameter order is
	 * business type first and then store goods type, the reverse of makeWhOpstoreDomainStr.
	 */
	private WhOpstoreDomain makeRefundToWhOpstoreDomain(OcRefundDomain ocRefundDomain, String storeGoodsBtype, String storeGoodsType) {
		// A null refund or one with no lines returns null, which sendSaveOpstore then fails on.
		if (null == ocRefundDomain|| ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			return null;
		}
		WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
		try {
			BeanUtils.copyAllPropertys(whOpstoreDomain, ocRefundDomain);
		} catch (Exception e) {
		}
		whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
		whOpstoreDomain.setStoreGoodsType(storeGoodsType);
		whOpstoreDomain.setStoreType("0");
		// The refund code and the order bill code become the two source references.
		whOpstoreDomain.setOpstoreOcode(ocRefundDomain.getRefundCode());
		whOpstoreDomain.setOpstoreNcode(ocRefundDomain.getContractBillcode());
		whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
		whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

		//遍历放商品集合
		List<OcRefundGoodsDomain> goodsList = new ArrayList<>();

		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			// The refunded quantity replaces goodsNum, because assWhOpstoreSkuDomain reads
			// goodsNum for the final SKU quantity.
			ocRefundGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
			// memberContact is cleared so assWhOpstoreSkuDomain keeps the line's own storage
			// location.
			ocRefundGoodsDomain.setMemberContact(null);
			if (StringUtils.isBlank(ocRefundGoodsDomain.getGoodsPro())) {
				ocRefundGoodsDomain.setGoodsPro("");
			}
			// Combination lines are left out, and every other line is kept whatever its refund
			// goods type.
			if (!"5".equals(ocRefundGoodsDomain.getGoodsPro())) {
				goodsList.add(ocRefundGoodsDomain);
			}

		}
		// If every line was a combination line, the build throws.
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList",
					JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			throw new ApiException(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList");
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
		// 商品id转map
		Map<String, JSONArray> map = new HashMap<>();
		// 数组格式转对象数组
		JSONArray contractGoodsList=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
		// Groups by goodsNo and storeType, the same way as the cancel builder.
		assMap(contractGoodsList, map);
		String opDirs ="0";
		// Only "18" gives direction "1". The caller passes "20", so a refund release is recorded
		// with direction "0" here.
		if("18".equals(storeGoodsType)){
			opDirs = "1";
		}
		String finalOpDirs = opDirs;
		map.keySet().stream().forEach(key -> {
			List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			// 给WhOpstoreGoodsDomain 赋值
			assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
			// 给whOpStoreSkuDomainList 赋值
			map.get(key).forEach(
					cg -> assWhOpstoreSkuDomain(
							cg, whOpstoreSkuDomainList,whOpstoreDomain,whOpstoreGoodsDomain, finalOpDirs
					)
			);
			// Every goods line gets the same direction and the caller's store goods type.
			whOpstoreGoodsDomain.setOpstoreDir(finalOpDirs);
			whOpstoreGoodsDomain.setStoreType("0");
			whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
		});

		whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain1",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// checkGoodsClassStr requires each SKU's warehouse to exist and fills the catalogue data.
		checkGoodsClassStr(whOpstoreDomain);
		logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain2",
				JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// The returned record goes straight to sendSaveOpstore in sendSaveRefundReleaseStr.
		return whOpstoreDomain;
	}
}
