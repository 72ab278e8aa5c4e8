/*
 * Turns upstream send-goods, refund and contract documents into stock-movement documents
 * (WhOpstoreDomain), saves them, and also fronts several stock and send-record services. Most
 * service wrappers call whStoreGoodsService, whOpstoreService or a channel-send service, then
 * queue any WhChannelsend records it returns into the shared send pool as a SendPutThread. The
 * builders make a header, group the source rows by goodsNo and storeType (assMap or assMapAll),
 * and turn each row into a sku line through assWhOpstoreSkuDomain, which adds quantities and
 * weights into the goods row and the header. A checkGoodsClass variant then fills in sku, goods
 * and warehouse data through internal queries and throws ApiException when data is missing or
 * stock is short, before sendSaveOpstore persists the document. The public lock, release and
 * refund entry points catch these exceptions and answer "success" or "error"; the setters must
 * inject every service before any call.
 */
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

public class WhStoreGoodsBaseServiceImpl extends BaseServiceImpl implements WhStoreGoodsBaseService {
	/**
	 * Prefix for the log keys and for many of the exception messages raised in this class.
	 */
	private static final String SYS_CODE = "wh.WhStoreGoodsBaseServiceImpl";
	// 商品出入库
	WhStoreGoodsService whStoreGoodsService;
	// 商品发送表
	private WhChannelsendService whChannelsendService;
	// 商品发送表明细表
	private WhChannelsendlistService whChannelsendlistService;
	// 商品出入库
	private WhOpstoreService whOpstoreService;
	// 仓库
	WhWarehouseService whWarehouseService;
	
	/**
	 * Setter injection. whWarehouseService backs the warehouse lookups in checkWarehouseInfo and
	 * checkGoodsClassStr, so those paths fail if this setter was never called.
	 */
	public void setWhWarehouseService(WhWarehouseService whWarehouseService) {
		this.whWarehouseService = whWarehouseService;
	}

	/**
	 * whChannelsendService saves send headers for the batch and single channel-send wrappers
	 * below.
	 */
	public void setWhChannelsendService(WhChannelsendService whChannelsendService) {
		this.whChannelsendService = whChannelsendService;
	}
	
	/**
	 * whChannelsendlistService is used only by sendSavechannelsendlistBatch in this class.
	 */
	public void setWhChannelsendlistService(WhChannelsendlistService whChannelsendlistService) {
		this.whChannelsendlistService = whChannelsendlistService;
	}


	/**
	 * whStoreGoodsService handles the stock-count and lock-count updates. Each wrapper that uses
	 * it queues whatever WhChannelsend list it returns.
	 */
	public void setWhStoreGoodsService(WhStoreGoodsService whStoreGoodsService) {
		this.whStoreGoodsService = whStoreGoodsService;
	}

	
	/**
	 * whOpstoreService receives every stock document built in this class, through sendSaveOpstore
	 * and its batch, update and state variants.
	 */
	public void setWhOpstoreService(WhOpstoreService whOpstoreService) {
		this.whOpstoreService = whOpstoreService;
	}

	// 商品库存添加list
	@Override
	public String sendSaveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {

		// The save returns the WhChannelsend records produced by the stock change. Those records
		// are the only thing this wrapper forwards.
		List<WhChannelsend> whChannelsendList = whStoreGoodsService.saveStoreGoodsBatch(whStoreGoodsDomainList);

	    // The static send service owns the pool and is also passed into the SendPutThread. Nothing
	    // is queued when the save produced no records, and the method still returns normally.
	    if (ListUtil.isNotEmpty(whChannelsendList))
        	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));

		// The empty string comes back whether or not anything was queued. Failures reach the
		// caller only as an ApiException from the save.
		return "";
	}	
	
	
	// 商品库存更新
	@Override
	public String sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException {

		// The quantities in the beans are applied by the stock service. The records it returns for
		// pushing are queued exactly as in the batch save above.
		List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateStoreSkuNum(whStoreSkuNumBeanList);

	    if (ListUtil.isNotEmpty(whChannelsendList))
        	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));

		// As with the batch save, the answer is an empty string and carries no status.
		return "";
	}	
	
	
	// 商品库存异常处理
    @Override
    public void sendSaveSendChannelsend(WhStoreSku whStoreSku) {
         // This wrapper only delegates. Unlike its neighbours it queues nothing itself and returns
         // nothing.
         whStoreGoodsService.saveSendChannelsend( whStoreSku);
     }
    
    // 保存WhStoreGoodsBaseServiceImpl发货
    @Override
    public void sendSavechannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException  {
    	
    	// The saved send headers come back from the service and go straight into the send pool
    	// when there are any.
    	List<WhChannelsend> whChannelsendList =whChannelsendService.saveChannelsendBatch(whChannelsendDomainList);
    	
	    if (ListUtil.isNotEmpty(whChannelsendList))
	    	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
    	
    }  
    
    
    // 保存WhStoreGoodsBaseServiceImpl发货明细表
    @Override
    public void sendSavechannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException  {
	 
		// Only the detail rows are saved here. No send records are produced or queued by this
		// method.
		whChannelsendlistService.saveChannelsendlistBatch(whChannelsendlistDomainList);
		
    }      

    //请求发送数据服务
    @Override
    public void sendSaveChannelsend(WhChannelsend whChannelsend) {
         // saveSendChannelsend returns detail rows (WhChannelsendlist), not send headers. They
         // therefore go to the ES send engine pool owned by WhChannelsendlistServiceImpl, not to
         // the send pool the other wrappers use.
         List<WhChannelsendlist> whChannelsendlistList =whChannelsendService.saveSendChannelsend(whChannelsend);
         
 	    if (ListUtil.isNotEmpty(whChannelsendlistList))
         	WhChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(WhChannelsendlistServiceImpl.getEsSendEngineService(),whChannelsendlistList));
         
         
         
         
     }
    
    
    //更新锁定数
    @Override
    public String sendUpdateSkuLockNum(StockDomain stockDomain) {
    	
    	// A null input is rejected with "error" before any service call, so no stock change
    	// happens.
    	if(null==stockDomain) return "error";
    	
    	 // updateSkuLockNum takes a list, so the single domain is wrapped in a one-element list.
    	 List<StockDomain> stockDomainList = new ArrayList<StockDomain>();
    	 
    	 stockDomainList.add(stockDomain);
    	 
    	 
		// Any exception from the update or the queuing, including ApiException, is turned into the
		// string "error". Callers must check the returned text, because nothing is thrown.
		try {
			List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuLockNum(stockDomainList);

			if (ListUtil.isNotEmpty(whChannelsendList))
	        	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
			

		} catch (Exception e) {
			return "error";
		}
    	
    	// "success" is returned even when the update produced no send records, as long as nothing
    	// threw.
    	return "success";
    	
    }
    
    //更新发货数（发货，退货）
    @Override
    public String sendUpdateSkuOutNum(List<StockDomain> stockDomainList) {
    	
		// Calls the same updateSkuLockNum service method as sendUpdateSkuLockNum, passing the
		// caller's list unchanged.
		try {
			List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuLockNum(stockDomainList);

			if (ListUtil.isNotEmpty(whChannelsendList))
	        	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
			
			// Unlike sendUpdateSkuLockNum, success here depends on the result. An empty or null
			// record list falls through to the final "error", so an update that produced no send
			// records reports "error" even though nothing failed.
			if(!ListUtil.isEmpty(whChannelsendList))return "success";
		} catch (Exception e) {
			
			return "error";
		}
		
    	return "error";
    	
    }
  
    //保存出入库单
    @Override
    public void sendSaveWhOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException  {
	 
    	// Saves all documents in one service call. The combined list of send records is queued
    	// once.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);
		
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
    } 
      
    //保存出入库单
    @Override
    public String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException    {
		
    	// sendSaveOpstore is the common sink for every builder in this class. A document saved
    	// here has its send records queued straight away.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstore(whOpstoreDomain);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
		// Returns the opstoreCode held by the caller's domain after the save. A code assigned
		// during saving shows up only if the service wrote it onto this same object.
		return whOpstoreDomain.getOpstoreCode();
    } 
    
    //保存出入库单
    @Override
    public String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws ApiException    {
		
    	// Same flow as sendSaveOpstore, but persisted through saveOpstoreTwo.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreTwo(whOpstoreDomain);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
		return whOpstoreDomain.getOpstoreCode();
    }

    @Override
    public String sendSaveSggoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        // A null send-goods document gives "error" without building anything.
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoods.null", "param is null");
            return "error";
        }

        try {
            // The type codes "1" and "X1" are stamped on the header by the builder. Any exception
            // from building, enrichment in checkGoodsClass or saving is logged and reported as
            // "error".
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "1", "X1");
                this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoods.e", e.toString(), e);
            return "error";
        }

    }

    //锁大转出
    @Override
    public String sendSaveSggoodsLockOut(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        // Null input is rejected the same way as in sendSaveSggoods.
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLockOut.null", "param is null");
            return "error";
        }

        try {
            // Same build-and-save path as sendSaveSggoods; only storeGoodsType becomes "5", with
            // the same btype "X1".
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "5", "X1");
              this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLockOut.e", e.toString(), e);
            return "error";
        }

    }

    @Override
    public String sendSaveSggoodsLock(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException{
        // Null input is rejected the same way as in the other send-goods wrappers.
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLock.null", "param is null");
            return "error";
        }

        try {
            // Builds with storeGoodsType "4" and btype "X3" through the same send-goods builder,
            // then saves.
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(sgSendgoodsReDomain, "4", "X3");
            this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLock.e", e.toString(), e);
            return "error";
        }

    }

    @Override
    public String sendOcRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        //会签退货隐藏售后退货单
        if (null == ocRefundDomain) {
            // Null refund input gives "error" with nothing built.
            logger.error(SYS_CODE + ".sendOcRefund.null", "param is null");
            return "error";
        }
        try {
            // The refund builder returns null when the refund has no goods rows. checkWhData then
            // reports "checkWhData.param is null" and the method answers "error" without saving.
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain(ocRefundDomain);
            // The built document is written to the error log before validation, so a rejected
            // payload can be inspected afterwards.
            logger.error(SYS_CODE + ".sendOcRefund", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            // checkWhData gathers every missing field into one string. Any non-blank result blocks
            // the save.
            String eStr = checkWhData(whOpstoreDomain);
            if (StringUtils.isNotBlank(eStr)) {
                logger.error(SYS_CODE + ".sendOcRefund.checkWhData.e", eStr);
                return "error";
            }
            this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendOcRefund.e", e.toString(), e);
            return "error";
        }
    }

    @Override
    public String sendRefundContractLock(OcRefundDomain ocRefundDomain) throws ApiException {
        //会签/退货会签
        if (null == ocRefundDomain) {
            // Null input is rejected with "error".
            logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
            return "error";
        }
        try {
            // makeRefundWhOpstoreDomain saves one document per refund goods row inside its loop.
            // If a later row throws, the earlier rows stay saved and the caller still gets
            // "error".
            makeRefundWhOpstoreDomain(ocRefundDomain, "1", "X2");

            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
            return "error";
        }
    }

    @Override
    public WhStoreSku getContractGoodsByWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain,String contractType) {
    	
    	// A null goods row or a blank contractType gives null after logging both inputs. No lookup
    	// is attempted.
    	if(null==ocContractGoodsDomain||StringUtils.isBlank(contractType)) {
    		
            logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "contractType"+contractType+"ocContractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            return null;
    	}
        // The member is looked up by the goods row's memberBcode and tenant. makeUmuserinfo
        // returns null rather than throwing when the user service answers blank.
        UmUserinfoDomainBean  umUserinfoDomainBean =null;
        //根据订单批发人和店铺名称获取批发人信息
        //多个仓挑出一个仓
        umUserinfoDomainBean=makeUmuserinfo(ocContractGoodsDomain);
        
        // Without user info no warehouse rule can be matched, so the method gives up with null.
        if(null==umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "getContractGoodsByWhStoreSku"+ocContractGoodsDomain.getMemberBcode());
            
        	return null;
        }
        
       // contractType is written onto the caller's goods row before rule matching, because
       // makeWhUserwh reads it from that row.
       ocContractGoodsDomain.setContractType(contractType);
       WarehouseUtil warehouseUtil = new WarehouseUtil();
       // WarehouseUtil picks the warehouse for this member and row. A null result means no rule
       // matched.
       WhUserwhDomain whUserwhDomain=warehouseUtil.makeWhUserwh(ocContractGoodsDomain,umUserinfoDomainBean);
        if(null==whUserwhDomain) {        
            logger.error(SYS_CODE + ".getContractGoodsByWhStoreSku", "umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)+"ocContractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            return null;
        }
        // The chosen warehouse code is written back onto the caller's row. getWhStoreSku uses it
        // as its query key.
        ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());
        
        //查询出入库商品库存
        
        WhStoreSku whStoreSku =getWhStoreSku(ocContractGoodsDomain);
    	
    	return  whStoreSku;
    }

    /**
     * Looks up main-stock (storeType "0") inventory for the row's warehouse, sku and tenant. Only
     * the first result row is used, and null comes back when skuNo is blank or nothing matches.
     */
    private  WhStoreSku getWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain ){
    	
        WhStoreSku whStoreSku = null;
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> whStoreSkuMap = new HashMap<>();
            map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
            map.put("skuNo", ocContractGoodsDomain.getSkuNo());
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            map.put("storeType", "0");
            // Query parameters travel as a JSON string under the key "map", the convention every
            // getQueryResutl call in this class follows.
            whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
            QueryResult<WhStoreSku> queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
            if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                    logger.error(SYS_CODE + ".getWhStoreSku", "getWhStoreSku"+ whStoreSkuMap);

                    return null;
            }
            // Several matching rows are possible. The first one returned wins.
            whStoreSku = queryStoreSkuPage.getList().get(0);
        } else {
            
                    logger.error(SYS_CODE + ".getWhStoreSku", "ocContractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));

                 return null;
            
        }
 
    	return  whStoreSku;
    }
    
    @Override
    public String sendContractLock(OcContractDomain ocContractReDomain) throws ApiException {
        // Null input is rejected with "error".
        if (null == ocContractReDomain) {
            logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
            return "error";
        }
        try {
            // The contract builder saves each qualifying goods row as its own document with type
            // "3" and btype "X3". "success" means every row went through without an exception.
            this.makeWhOpstoreDomain(ocContractReDomain, "3", "X3");

            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
            return "error";
        }


    }

    //取消锁定
    @Override
    public String sendCancelContractLock(OcContractDomain ocContractReDomain) throws ApiException {
        // Null input is rejected the same way as in sendContractLock.
        if (null == ocContractReDomain) {
            logger.error(SYS_CODE + ".sendContractLock.null", "param is null");
            return "error";
        }
        try {
            // The btype "R3" used here is the one checkGoodsClassMap exempts from its
            // stock-sufficiency check, so a cancel is not refused for low supply.
            this.makeWhOpstoreDomain(ocContractReDomain, "4", "R3");

            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendContractLock.e", e.toString(), e);
            return "error";
        }


    }

    private String checkWhData(WhOpstoreDomain whOpstoreDomain) {
        // Problems are appended as "field.null;" fragments rather than stopping at the first one.
        // An empty result means the document passed. For example, a missing header warehouse plus
        // goods G1 without sku rows yields "warehouseCode.null;G1:whOpstoreSkuDomainList.null;".
        String eStr = "";
        if (null == whOpstoreDomain) {
            return "checkWhData.param is null";
        }
        if (StringUtils.isBlank(whOpstoreDomain.getWarehouseCode())) eStr += "warehouseCode.null;";
        if (StringUtils.isBlank(whOpstoreDomain.getStoreGoodsBtype())) {
            eStr += "storeGoodsBtype.null;";
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        // With no goods rows there is nothing more to check, so the header problems collected so
        // far are returned along with this one.
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList))
            return eStr + "whOpstoreGoodsDomainList.null;";
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            // A goods row without sku rows is reported and skipped, so its own goodsNo and sku
            // checks are not run.
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                eStr += whOpstoreGoodsDomain.getGoodsNo() + ":whOpstoreSkuDomainList.null;";
                continue;
            }
            // The message prefix is the goodsNo itself, so a blank goodsNo produces a prefix with
            // no usable identifier.
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) eStr += whOpstoreGoodsDomain.getGoodsNo() + ":goodsNo.null;";

            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                // Each sku line must carry all four fields. storeWhlocal and skuBarcode are filled
                // from memberContact and memberContactQq in assWhOpstoreSkuDomain, so a source row
                // lacking those values fails here.
                if (StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseCode()))
                    eStr += whOpstoreGoodsDomain.getGoodsNo() + ":warehouseCode.null;";
                if (StringUtils.isBlank(whOpstoreSkuDomain.getStoreWhlocal()))
                    eStr += whOpstoreGoodsDomain.getGoodsNo() + ":storeWhlocal.null;";

                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuBarcode())) {
                    eStr += whOpstoreGoodsDomain.getGoodsNo() + ":skuBarcode.null;";
                }

                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    eStr += whOpstoreGoodsDomain.getGoodsNo() + ":skuNo.null;";
                }
            }

        }

        return eStr;
    }

    private WhOpstoreDomain makeWhOpstoreDomain(OcRefundReDomain ocRefundDomain) {
        // No refund, or a refund with no goods rows, gives null, which sendOcRefund then rejects
        // through checkWhData.
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            return null;
        }
        logger.error(SYS_CODE + ".makeWhOpstoreDomain.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();

        try {
            // Copies every matching header property from the refund. A copy failure is swallowed,
            // leaving only the fields set explicitly below.
            BeanUtils.copyAllPropertys(whOpstoreDomain, ocRefundDomain);
        } catch (Exception e) {

        }

        // The refund header always gets btype "X2", type "1" and storeType "0", whatever the
        // refund carries.
        whOpstoreDomain.setStoreGoodsBtype("X2");
        whOpstoreDomain.setStoreGoodsType("1");
        whOpstoreDomain.setStoreType("0");
        // The refund code becomes the document's source code and the contract bill code its linked
        // code.
        whOpstoreDomain.setOpstoreOcode(ocRefundDomain.getRefundCode());
        whOpstoreDomain.setOpstoreNcode(ocRefundDomain.getContractBillcode());
        // Totals start at zero because assWhOpstoreSkuDomain adds each sku line's quantity and
        // weight onto them.
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<OcRefundGoodsDomain> goodsList = new ArrayList<>();
        // Only rows with no refundGoodsType or type 0 are kept.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            //商品信息不为空且订单行类型为0
            if (
                    (StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsType()) || 0 == ocRefundGoodsDomain.getRefundGoodsType())
            ) {
                // A blank goodsPro is rewritten to "" on the caller's row, so the serialized copy
                // carries an empty string rather than null.
                if (StringUtils.isBlank(ocRefundGoodsDomain.getGoodsPro())) ocRefundGoodsDomain.setGoodsPro("");
                //过滤掉锁定大转小的数据
                if (!"5".equals(ocRefundGoodsDomain.getGoodsPro())) goodsList.add(ocRefundGoodsDomain);
            }
        }
        // When every row was filtered out there is nothing to move, so the build fails with an
        // ApiException.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        // The rows are serialized to JSON and parsed back so that grouping and property copying
        // work on generic JSONObjects.
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        // Rows are grouped under "goodsNo-storeType". HashMap iteration means the goods rows come
        // out in no particular order.
        assMap(contractGoodsList, map);
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            // The first row of a group seeds the goods row, which is appended to the list before
            // its sku lines are built.
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            map.get(key).forEach(cg -> {
                // Every row in the group becomes a sku line with direction "1". Quantities and
                // weights are added onto this goods row and the header as it goes.
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "1");
            });
            whOpstoreGoodsDomain.setOpstoreDir("1");
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType("1");

            // assWhOpstoreSkuDomain can skip rows by type or goodsPro, so a group may end with no
            // sku lines. For refunds that aborts the whole build.
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList", map);
                throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList");
            }
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });
        // Reached only if the map had no groups, which needs goodsList to be non-empty yet produce
        // no keys.
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList", map);
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList");
        }

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);

          logger.error(SYS_CODE + ".sendOcRefund.makeWhOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        // checkGoodsClass fills in sku, goods and warehouse data. It does nothing when the header
        // has no warehouseCode, and that code was copied from the last sku line built.
        checkGoodsClass(whOpstoreDomain);

        return whOpstoreDomain;
    }

    private void assRefundData(OcRefundReDomain ocRefundDomain){
        // Expands each refund goods row into one row per matching send-goods row, so each returned
        // quantity is tied to the warehouse it was shipped from.
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".assRefundData", "param is null");
            throw new ApiException("assRefundData.param is null");
        }
        // Fetches the send-goods rows of the refund's contract. Blank bill code or tenant throws
        // inside querySgSendGoods.
        List<SgSendgoodsGoodsDomain> queryDbSendGoodsList = querySgSendGoods(ocRefundDomain.getContractBillcode(),ocRefundDomain.getTenantCode());
        if (ListUtil.isEmpty(queryDbSendGoodsList)){
            logger.error(SYS_CODE + ".assRefundData", "param is null");
            throw new ApiException("assRefundData.查询发货单数据为空");
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        // Send-goods rows are bucketed by contractGoodsCode so each refund row can find the rows
        // it was shipped in.
        Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsListMap =new HashMap<>();
        for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : queryDbSendGoodsList){
            String contractGoodsCode = sgSendgoodsGoodsDomain.getContractGoodsCode();
            if (sgGoodsListMap.containsKey(contractGoodsCode)) {
                (sgGoodsListMap.get(contractGoodsCode)).add(sgSendgoodsGoodsDomain);
            } else {
                List<SgSendgoodsGoodsDomain>  sgSendgoodsGoodsDomains = new ArrayList<>();
                sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
                sgGoodsListMap.put(contractGoodsCode,sgSendgoodsGoodsDomains);
            }
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        if (ListUtil.isNotEmpty(ocRefundGoodsDomainList)){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
                //锁定小转大数据不处理
                if ("5".equals(ocRefundGoodsDomain.getGoodsPro())) {
                    continue;
                }
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = sgGoodsListMap.get(ocRefundGoodsDomain.getContractGoodsCode());
                // A refund row whose contract line was never shipped cannot be placed, so the
                // whole expansion fails.
                if (ListUtil.isEmpty(sgSendgoodsGoodsDomains)){
                    logger.error(SYS_CODE + "sgGoodsListMap.null", JsonUtil.buildNormalBinder().toJson(sgGoodsListMap));
                    throw new ApiException(ocRefundGoodsDomain.getContractGoodsCode() + "未找到发货单数据");
                }
                // With two or more shipped rows the refund quantity must be spread across them. A
                // single shipped row takes the whole refund quantity directly.
                if (sgSendgoodsGoodsDomains.size() >= 2){
                    //当售后退货数量与库存退货数量相同  还是按原单数据组织
                    BigDecimal sgGoodsNum = BigDecimal.ZERO;
                    for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains){
                        // Null shipped quantities count as zero in the total.
                        sgGoodsNum = sgGoodsNum.add(null == sgSendgoodsGoodsDomain.getGoodsTopnum() ? BigDecimal.ZERO : sgSendgoodsGoodsDomain.getGoodsTopnum());
                    }
                    // When the refund covers exactly what was shipped, every shipped row becomes a
                    // refund row with its own shipped quantity and weight. For example, shipped 3
                    // and 4 with refund 7 gives rows of 3 and 4.
                    if (sgGoodsNum.compareTo(ocRefundGoodsDomain.getRefundGoodsNum()) == 0){
                        for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains){
                            try {
                                OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                                // Each copy starts from the refund row's properties and then takes
                                // the shipped row's warehouse and barcode data.
                                BeanUtils.copyAllPropertys(ocRefundGoods,ocRefundGoodsDomain);
                                ocRefundGoods.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
                                ocRefundGoods.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
                                // memberContact is later copied into storeWhlocal. checkStoreType
                                // reads the prefix "20" of this value as storeType "1".
                                ocRefundGoods.setMemberContact("2002");
                                ocRefundGoods.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());
                                ocRefundGoods.setGoodsTopnum(sgSendgoodsGoodsDomain.getGoodsTopnum());
                                ocRefundGoods.setGoodsTopweight(sgSendgoodsGoodsDomain.getGoodsTopweight());
                                ocRefundGoodsDomains.add(ocRefundGoods);
                            }catch (Exception e) {
                                continue;
                            }
                        }
                    }else {
                        // A partial refund is consumed shipped row by shipped row. For example,
                        // refund 5 over shipped rows 3 and 4 gives a row of 3 leaving 2, then a
                        // row of 2 with the remaining weight, and the loop stops.
                        BigDecimal refundGoodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
                        BigDecimal refundGoodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
                        for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomains){
                            try {
                                OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                                BeanUtils.copyAllPropertys(ocRefundGoods,ocRefundGoodsDomain);
                                ocRefundGoods.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
                                ocRefundGoods.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
                                ocRefundGoods.setMemberContact("2002");
                                ocRefundGoods.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());
                                // The shipped row is used in full while the remaining refund
                                // quantity still covers it. Otherwise the remainder goes into one
                                // last row.
                                if (refundGoodsNum.subtract(sgSendgoodsGoodsDomain.getGoodsTopnum()).compareTo(BigDecimal.ZERO) >=0){
                                    ocRefundGoods.setGoodsTopnum(sgSendgoodsGoodsDomain.getGoodsTopnum());
                                    ocRefundGoods.setGoodsTopweight(sgSendgoodsGoodsDomain.getGoodsTopweight());
                                    refundGoodsNum = refundGoodsNum.subtract(sgSendgoodsGoodsDomain.getGoodsTopnum());
                                    refundGoodsWeight = refundGoodsWeight.subtract(sgSendgoodsGoodsDomain.getGoodsTopweight());
                                    ocRefundGoodsDomains.add(ocRefundGoods);
                                }else {
                                    ocRefundGoods.setGoodsTopnum(refundGoodsNum);
                                    ocRefundGoods.setGoodsTopweight(refundGoodsWeight);
                                    ocRefundGoodsDomains.add(ocRefundGoods);
                                    // After the remainder is placed the loop stops, so later
                                    // shipped rows get no refund rows.
                                    break;
                                }
                            }catch (Exception e) {
                                continue;
                            }
                        }

                    }
                }else {
                    // With exactly one shipped row the caller's refund row itself is updated and
                    // reused rather than copied.
                    SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = sgSendgoodsGoodsDomains.get(0);
                    ocRefundGoodsDomain.setWarehouseCode(sgSendgoodsGoodsDomain.getWarehouseCode());
                    ocRefundGoodsDomain.setWarehouseName(sgSendgoodsGoodsDomain.getWarehouseName());
                    ocRefundGoodsDomain.setMemberContact("2002");
                    ocRefundGoodsDomain.setMemberContactQq(sgSendgoodsGoodsDomain.getMemberContactQq());
                    // The single-row case uses the refund quantity and weight, not the shipped
                    // quantity.
                    ocRefundGoodsDomain.setGoodsTopnum(ocRefundGoodsDomain.getRefundGoodsNum());
                    ocRefundGoodsDomain.setGoodsTopweight(ocRefundGoodsDomain.getRefundGoodsWeight());
                    ocRefundGoodsDomains.add(ocRefundGoodsDomain);
                }

            }
        }
        // The refund's goods list is replaced, so rows skipped above are gone from the caller's
        // object.
        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomains);

    }

    private List<SgSendgoodsGoodsDomain> querySgSendGoods(String contractBillcode,String tenantCode) {

        // Both the bill code and the tenant are required. Either being blank throws instead of
        // querying.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".querySgSendGoods", "param is null:"+contractBillcode+"-"+tenantCode);
            throw new ApiException("querySgSendGoods.param is null");
        }
        // The anonymous HashMap subclasses only prefill entries. Only contract lines of type "0"
        // are requested.
        Map<String, Object> paramMap = new HashMap<String, Object>() {
            {
                put("contractBillcode", contractBillcode);
                put("contractGoodsType", "0");
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            }
        };
        // Send-goods rows come back as SgSendgoodsGoodsDomain through the same JSON "map" query
        // convention.
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList();

        }
        // No rows gives null rather than an empty list; assRefundData treats both the same.
        return null;
    }

    private WhOpstoreDomain makeWhOpstoreDomain(SgSendgoodsReDomain sgSendgoodsReDomain, String storeGoodsType, String storeGoodsBtype) {
        // Returns null for a missing document or empty goods list. The calling wrappers then pass
        // that null on to sendSaveOpstore.
        if (null == sgSendgoodsReDomain
                || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) return null;
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        try {
            // Header properties are copied from the send-goods document. A copy failure is
            // swallowed and the header keeps only the explicit fields below.
            BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
        } catch (Exception e) {

        }
        // The caller's type codes are applied verbatim, and storeType is fixed to "0" at this
        // stage.
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        // The send-goods code is the source code and the contract bill code the linked code.
        whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getSendgoodsCode());
        whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<SgSendgoodsGoodsDomain> goodsList = new ArrayList<>();
        // Keeps rows whose contractGoodsType is blank or 0, normalizing a blank goodsPro to "" on
        // the caller's row.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
            //商品信息不为空且订单行类型为0
            if (
                    (StringUtils.isBlank(sgSendgoodsGoodsDomain.getContractGoodsType()) || 0 == sgSendgoodsGoodsDomain.getContractGoodsType())
            ) {
                if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) sgSendgoodsGoodsDomain.setGoodsPro("");
                //过滤掉锁定大转小的数据
                if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) goodsList.add(sgSendgoodsGoodsDomain);
            }
        }
        // When filtering leaves no rows the build aborts with an ApiException.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        // Same goodsNo-storeType grouping as the refund builder. Here each sku line gets direction
        // "0".
        assMap(contractGoodsList, map);
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            map.get(key).forEach(cg -> {
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "0");
            });
            whOpstoreGoodsDomain.setOpstoreDir("0");
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType("1");
            // Unlike the refund builder, a group with no sku lines is kept. checkGoodsClass then
            // skips it.
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain1", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        // Enrichment runs between two info logs, so the document is recorded both before and after
        // the lookups change it.
        checkGoodsClass(whOpstoreDomain);

        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        return whOpstoreDomain;
    }

    /***
     * 检查用户信息umuserinfo
     * @param ocContractReDomain
     * @return
     */
    private UmUserinfoDomainBean checkUmuserinfo(OcContractDomain ocContractReDomain) {
        // Looks up user info like makeUmuserinfo but throws when the user service returns blank. A
        // null contract or blank memberBcode gives null without a call.
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (!EmptyUtil.isEmpty(ocContractReDomain) && StringUtils.isNotBlank(ocContractReDomain.getMemberBcode())) {
            HashMap<String, Object> userMap = new HashMap<>();
            userMap.put("userinfoCode", ocContractReDomain.getMemberBcode());
            userMap.put("tenantCode", ocContractReDomain.getTenantCode());
            // The user service is called with userinfoCode and tenantCode and answers with JSON
            // text.
            String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode", userMap);
            if (StringUtils.isBlank(UmUserJson)) {
                throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList" + "-------" + JsonUtil.buildNonDefaultBinder().toJson(userMap));
            }
            // The JSON answer is mapped onto UmUserinfoDomainBean.
            userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
        }
        return userinfoDomainBean;
    }

    private void makeWhOpstoreDomain(OcContractDomain ocContractReDomain, String storeGoodsType, String storeGoodsBtype) {
        // A missing contract or an empty goods list throws, so the calling wrappers report
        // "error".
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            throw new ApiException(SYS_CODE + "订单数据不存在");
        }
        //店铺编号还回去
        ocContractReDomain.setChannelCode(null);
        List<WhOpstoreDomain> whOpstoreDomainList = new ArrayList<>();
        // No combined document is built. Each qualifying goods row becomes its own document, saved
        // as soon as it is built.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            //店铺编号还回去
            ocContractGoodsDomain.setChannelCode(null);
            //商品信息不为空且订单行类型为0
            if (
                    (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsType()) || 0 == ocContractGoodsDomain.getContractGoodsType())
            ) {
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsPro())) ocContractGoodsDomain.setGoodsPro("");
                //过滤掉锁定大转小的数据
                if (!"5".equals(ocContractGoodsDomain.getGoodsPro())) {
                    WarehouseUtil warehouseUtil = new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain=null;
                    // whUserwhDomain is passed as null; makeWhOpstoreDomainMap resolves the
                    // warehouse rule itself.
                    whOpstoreDomain = this.makeWhOpstoreDomainMap(ocContractReDomain, ocContractGoodsDomain, whUserwhDomain, storeGoodsType, storeGoodsBtype);
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain" + "-------" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
                    // A null document (user missing, or special-warehouse lookup empty) skips the
                    // row silently. An exception stops the loop, but rows already saved stay
                    // saved.
                    if (null != whOpstoreDomain) this.sendSaveOpstore(whOpstoreDomain);
                }
            }


        }


    }

    private void makeRefundWhOpstoreDomain(OcRefundDomain ocRefundDomain, String storeGoodsType, String storeGoodsBtype) {
        // A missing refund or an empty goods list throws, so sendRefundContractLock answers
        // "error".
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            throw new ApiException(SYS_CODE + "订单数据不存在");
        }
        //店铺编号还回去
        ocRefundDomain.setChannelCode(null);
        // Like the contract path, each refund goods row is built and saved as its own document.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            WhUserwhDomain whUserwhDomain = null;
            whOpstoreDomain = this.makeRefundWhOpstoreDomainMap(ocRefundDomain, ocRefundGoodsDomain, whUserwhDomain, storeGoodsType, storeGoodsBtype);
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain" + "-------" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreDomain));
            // A null result skips the row. Thrown exceptions stop the loop after the earlier rows
            // were saved.
            if (null != whOpstoreDomain) this.sendSaveOpstore(whOpstoreDomain);
        }

    }

    private WhOpstoreDomain makeWhOpstoreDomainMap(OcContractDomain ocContractReDomain, OcContractGoodsDomain ocContractGoodsDomain, WhUserwhDomain whUserwhDomain, String storeGoodsType, String storeGoodsBtype) {
        // Builds a document for one contract goods row. It resolves the member, the warehouse rule
        // and any special warehouse, then enriches and checks stock through checkGoodsClassMap.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();

        try {
            // Header fields are copied from the contract. A copy failure is swallowed and the
            // explicit setters below still apply.
            BeanUtils.copyAllPropertys(whOpstoreDomain, ocContractReDomain);
            //店铺编号还回去
            whOpstoreDomain.setChannelCode(null);
        } catch (Exception e) {

        }
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        // The contract's dataState is carried over, and checkGoodsClassMap later copies it onto
        // every sku line.
        whOpstoreDomain.setDataState(ocContractReDomain.getDataState());
        // The contract bill code serves as both source code and linked code of the document.
        whOpstoreDomain.setOpstoreOcode(ocContractReDomain.getContractBillcode());
        whOpstoreDomain.setOpstoreNcode(ocContractReDomain.getContractBillcode());
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        // User info is needed both for the header memberBcode and for rule matching. A blank
        // user-service answer makes the method return null, so the caller skips this row.
        UmUserinfoDomainBean umUserinfoDomainBean =null;
        //根据订单批发人和店铺名称获取批发人信息
        //多个仓挑出一个仓
        umUserinfoDomainBean=makeUmuserinfo(ocContractGoodsDomain);
        
        if(null==umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomainMap", "sgOccontractReDomain"+ocContractGoodsDomain.getMemberBcode());
            
        	return null;
        }
        // The header memberBcode comes from the user's userinfoOcode, not from the contract row.
        whOpstoreDomain.setMemberBcode(umUserinfoDomainBean.getUserinfoOcode());
       WarehouseUtil warehouseUtil = new WarehouseUtil();
        // The contract's contractType is copied onto the row before makeWhUserwh reads it.
        ocContractGoodsDomain.setContractType(ocContractReDomain.getContractType());
        whUserwhDomain=warehouseUtil.makeWhUserwh(ocContractGoodsDomain,umUserinfoDomainBean);
        // Unlike the refund builder, a missing rule is fatal here and stops the caller's loop.
        if(null==whUserwhDomain) {        
            logger.error(SYS_CODE + ".ocContractGoodsDomain", "ocContractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            throw new ApiException("没有匹配的规则");
        }else {
       	 ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whUserwhDomain.getWarehouseName());
        }
        logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCode" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
        //以下保证在匹配规则后根据获取的仓库再去寻找配置的仓库
        String url =getUrl(ocContractGoodsDomain.getTenantCode(),"NewWarehouse","NewWarehouse");
        if (StringUtils.isNotBlank(url) && ocContractReDomain.getContractType().equals(url)) {
            WhStoreSku whStoreSku =this.checkWarehouseInfoMap(ocContractGoodsDomain,"1");
            // checkWarehouseInfoMap throws when no stock row exists, so null here means the row's
            // skuNo was blank.
            if(null==whStoreSku) {
                logger.error(SYS_CODE, ".whWarehouse查询不到新店仓");

            	return null;
            }
            ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
            whOpstoreDomain.setStoreType("1");
        }
        // A second flag for storeType "2". If several flags equal the contract type, each block
        // runs in turn, the later lookup starts from the warehouse chosen before it, and the last
        // match sets storeType.
        String DistributionWarehouse =getUrl(ocContractGoodsDomain.getTenantCode(),"DistributionWarehouse","DistributionWarehouse");
        if (StringUtils.isNotBlank(DistributionWarehouse) && ocContractReDomain.getContractType().equals(DistributionWarehouse)) {
            WhStoreSku whStoreSku =this.checkWarehouseInfoMap(ocContractGoodsDomain,"2");
            if(null==whStoreSku) {
                logger.error(SYS_CODE, ".whWarehouse查询不到分货仓");

            	return null;
            }
            ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
            whOpstoreDomain.setStoreType("2");
        }
        
        // The PreSaleWarehouse flag leads to the same storeType "2" lookup as
        // DistributionWarehouse.
        String PreSaleWarehouse =getUrl(ocContractGoodsDomain.getTenantCode(),"PreSaleWarehouse","PreSaleWarehouse");
        if (StringUtils.isNotBlank(PreSaleWarehouse) && ocContractReDomain.getContractType().equals(PreSaleWarehouse)) {
            WhStoreSku whStoreSku =this.checkWarehouseInfoMap(ocContractGoodsDomain,"2");
            if(null==whStoreSku) {
                logger.error(SYS_CODE, ".whWarehouse查询不到分货仓");

            	return null;
            }
            ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
            whOpstoreDomain.setStoreType("2");
        }
        

        logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCodeStr" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
        // The list holds just this row, so the shared grouping below yields a single goods group.
        goodsList.add(ocContractGoodsDomain);
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        assMap(contractGoodsList, map);
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            // memberBcode is put on the goods row before its sku lines are built, because
            // assWhOpstoreSkuDomain copies it from the goods row onto each sku line.
            whOpstoreGoodsDomain.setMemberBcode(whOpstoreDomain.getMemberBcode());
            //锁定单反向出库
            if (whOpstoreDomain.getStoreGoodsType().equals("4")) {
                whOpstoreGoodsDomain.setOpstoreDir("1");
            } else {
                whOpstoreGoodsDomain.setOpstoreDir("0");
            }
            map.get(key).forEach(cg -> {
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, whOpstoreGoodsDomain.getOpstoreDir());
            });

            // The goods row takes the caller's btype and the header's storeType (0, 1 or 2).
            // checkGoodsClassMap later copies that btype onto each sku line.
            whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        // The stock checks in checkGoodsClassMap query the rule's warehouse code (whUserwhDomain),
        // even when a special-warehouse lookup changed the row's warehouse.
        this.checkGoodsClassMap(whUserwhDomain, whOpstoreDomain);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        return whOpstoreDomain;
    }

    private WhOpstoreDomain makeRefundWhOpstoreDomainMap(OcRefundDomain ocContractReDomain, OcRefundGoodsDomain ocContractGoodsDomain, WhUserwhDomain whUserwhDomain, String storeGoodsType, String storeGoodsBtype) {
        // The refund counterpart of makeWhOpstoreDomainMap. The linked contract's dataState
        // decides the type codes, the direction and which warehouse code is used.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();

        try {
            // Refund header fields are copied and the channel code cleared. A copy failure is
            // swallowed.
            BeanUtils.copyAllPropertys(whOpstoreDomain, ocContractReDomain);
            //店铺编号还回去
            whOpstoreDomain.setChannelCode(null);
        } catch (Exception e) {

        }
        // getOccontract throws when no contract is found. dataState is read right after, so the
        // contract must exist for the refund.
        OcContractDomain ocContractDomain = this.getOccontract(ocContractReDomain);
        // dataState 3 or above keeps the caller's storeGoodsType. Below 3 the header is forced to
        // "4". For example, dataState 2 gives type "4", direction "0" and goods btype "4".
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        if (ocContractDomain.getDataState() >=3) {
            whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        }  else {
            whOpstoreDomain.setStoreGoodsType("4");
        }
        whOpstoreDomain.setStoreType("0");
        // The contract bill code is used as both codes, not the refund code.
        whOpstoreDomain.setOpstoreOcode(ocContractReDomain.getContractBillcode());
        whOpstoreDomain.setOpstoreNcode(ocContractReDomain.getContractBillcode());
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<OcRefundGoodsDomain> goodsList = new ArrayList<>();
        UmUserinfoDomainBean umUserinfoDomainBean =null;
        //根据订单批发人和店铺名称获取批发人信息
        //多个仓挑出一个仓
        umUserinfoDomainBean=makeUmuserinfo(ocContractGoodsDomain);
        
        if(null==umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomainMap", "sgOccontractReDomain"+ocContractGoodsDomain.getMemberBcode());

            return null;
        }
        
       WarehouseUtil warehouseUtil = new WarehouseUtil();

       // A separate refund rule lookup is used. Unlike the contract path, a missing rule returns
       // null rather than throwing.
       whUserwhDomain =  warehouseUtil.makeRefundWhUserwh(ocContractGoodsDomain,umUserinfoDomainBean);
   	    if(null==whUserwhDomain) {
            logger.error(SYS_CODE + ".ocContractGoodsDomain", "ocContractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain)+"umUserinfoDomainBean"+JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            return null;
       }else {
    	   // Chooses between the rule's companyCode (dataState 3 or above) and its warehouseCode
    	   // (below 3) as the row's warehouse code.
    	   if (ocContractDomain.getDataState() >=3) {
    		   ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getCompanyCode());
    	   }  else {
    		   ocContractGoodsDomain.setWarehouseCode(whUserwhDomain.getWarehouseCode());
    	   }
       }
        logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCode" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
        //以下保证在匹配规则后根据获取的仓库再去寻找配置的仓库
        String url =getUrl(ocContractGoodsDomain.getTenantCode(),"NewWarehouse","NewWarehouse");
        // Only the NewWarehouse flag is honoured for refunds. The refund overload always queries
        // storeType "1" stock.
        if (StringUtils.isNotBlank(url) && ocContractReDomain.getContractType().equals(url)) {
            WhStoreSku whStoreSku =this.checkWarehouseInfoMap(ocContractGoodsDomain);
            // The refund overload of checkWarehouseInfoMap also throws when no stock row exists,
            // so null here again means a blank skuNo.
            if(null==whStoreSku) {
                logger.error(SYS_CODE, ".whWarehouse查询不到新店仓");

            	return null;
            }
            ocContractGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
            ocContractGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
            whOpstoreDomain.setStoreType("1");
        }
        

        logger.error(SYS_CODE + ".makeWhOpstoreDomainMap.warehouseCodeStr" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain.getWarehouseCode()));
        // A single-row list, grouped the same way as the contract path.
        goodsList.add(ocContractGoodsDomain);
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        assMap(contractGoodsList, map);
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            //锁定单反向出库
            if (ocContractDomain.getDataState() >=3) {
                whOpstoreGoodsDomain.setOpstoreDir("1");
            } else {
                whOpstoreGoodsDomain.setOpstoreDir("0");
            }
            
            map.get(key).forEach(cg -> {
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, whOpstoreGoodsDomain.getOpstoreDir());
            });

            //锁定单反向出库
            if (ocContractDomain.getDataState() >=3) {
                whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
            } else {
                whOpstoreGoodsDomain.setStoreGoodsBtype("4");
            }           
            whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        // The stock checks use the refund rule's warehouseCode, whichever code was written onto
        // the row above.
        this.checkGoodsClassMap(whUserwhDomain, whOpstoreDomain);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        return whOpstoreDomain;
    }

    /**
     * Fetches the contract by tenant and bill code through getForObject. It throws when none is
     * found, so callers never receive null.
     */
    public OcContractDomain getOccontract(OcRefundDomain ocRefundDomain){


            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",ocRefundDomain.getTenantCode());
            map.put("contractBillcode",ocRefundDomain.getContractBillcode());
            Map<String, Object> invokeMap = new HashMap<>();
            invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
            OcContractDomain contract =(OcContractDomain) this.getForObject("oc.contract.getContractByCode",OcContractDomain.class,invokeMap);
        if(null==contract) throw new ApiException("订单不存在"+JsonUtil.buildNonDefaultBinder().toJson(invokeMap));
        return contract;

    }


    
    //新变量配置
    public static String  getUrl(String tenantCode,String flagSettingType , String flagSettingCode ){
        // Reads a tenant-scoped flag from the SupDisUtil cache map "DdFalgSetting-key". Any blank
        // argument gives null without a lookup.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field key is tenant-type-code. For example, tenant "T1" with
        // NewWarehouse/NewWarehouse reads "T1-NewWarehouse-NewWarehouse".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }
    
	
	/**
	 * 按仓库和库存类型查询订单商品的库存
	 * 
	 * @param ocContractGoodsDomain
	 * @param storeType
	 */
	private WhStoreSku checkWarehouseInfoMap(OcContractGoodsDomain ocContractGoodsDomain,String storeType) {
		// Looks up stock of the given storeType for the row's warehouse, sku and tenant. An empty
		// query throws with the query in the message, and the first row found is returned.
		WhStoreSku whStoreSku = null;
		if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			HashMap<String, Object> whStoreSkuMap = new HashMap<String, Object>();
			map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
			map.put("skuNo", ocContractGoodsDomain.getSkuNo());
			map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			map.put("storeType", storeType);
			whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			QueryResult<WhStoreSku> queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage",
					whStoreSkuMap, WhStoreSku.class);
			if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
				throw new ApiException("wh.WhStoreGoodsBaseServiceImpl没有查询到仓库，仓库异常" + JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
			}
			whStoreSku = queryStoreSkuPage.getList().get(0);
		} else {
			// With a blank skuNo no query is made, and the method returns null.
			new ApiException("wh.WhStoreGoodsBaseServiceImpl发货单数据有异常");
		}
		return whStoreSku;
	}
	
	/***
	 * 检查仓库信息warehouse
	 * 
	 * @param ocContractGoodsDomain
	 * @return
	 */
	private WhStoreSku checkWarehouseInfoMap(OcRefundGoodsDomain ocContractGoodsDomain) {
		// Refund-row version of the lookup with storeType fixed to "1". An empty query throws, and
		// a blank skuNo gives null.
		WhStoreSku whStoreSku = null;
		if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			HashMap<String, Object> whStoreSkuMap = new HashMap<String, Object>();
			map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
			map.put("skuNo", ocContractGoodsDomain.getSkuNo());
			map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			map.put("storeType", "1");
			whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			QueryResult<WhStoreSku> queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage",
					whStoreSkuMap, WhStoreSku.class);
			if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
				throw new ApiException("wh.WhStoreGoodsBaseServiceImpl没有查询到新店仓，新店仓异常" + JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
			}
			whStoreSku = queryStoreSkuPage.getList().get(0);
		} else {
			new ApiException("wh.WhStoreGoodsBaseServiceImpl发货单数据有异常");
		}
		return whStoreSku;
	}
	
	
   /***
    * 检查用户信息umuserinfo
    * @param ocContractGoodsDomain
    * @return
    */
	private UmUserinfoDomainBean makeUmuserinfo(OcContractGoodsDomain ocContractGoodsDomain) {
		// A null row or a blank memberBcode gives null without a call, and a blank service answer
		// also gives null. Callers treat null as "skip this row".
		UmUserinfoDomainBean userinfoDomainBean = null;
		if (!EmptyUtil.isEmpty(ocContractGoodsDomain) && StringUtils.isNotBlank(ocContractGoodsDomain.getMemberBcode())) {
			HashMap<String, Object> userMap = new HashMap<>();
			userMap.put("userinfoCode", ocContractGoodsDomain.getMemberBcode());
			userMap.put("tenantCode",ocContractGoodsDomain.getTenantCode());
			String UmUserJson = this.internalInvoke("um.userbase.getUserinfoByCode", userMap);
			if (StringUtils.isBlank(UmUserJson)) {
				return null ;
			}
			userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}

	private UmUserinfoDomainBean makeUmuserinfo(OcRefundGoodsDomain ocContractGoodsDomain) {
		// Same lookup as the contract-row overload, keyed by the refund row's memberBcode and
		// tenant.
		UmUserinfoDomainBean userinfoDomainBean = null;
		if (!EmptyUtil.isEmpty(ocContractGoodsDomain) && StringUtils.isNotBlank(ocContractGoodsDomain.getMemberBcode())) {
			HashMap<String, Object> userMap = new HashMap<>();
			userMap.put("userinfoCode", ocContractGoodsDomain.getMemberBcode());
			userMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
			String UmUserJson = this.internalInvoke("um.userbase.getUserinfoByCode", userMap);
			if (StringUtils.isBlank(UmUserJson)) {
				return null ;
			}
			userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);
		}
		return userinfoDomainBean;
	}
	
    public void checkGoodsClassMap(WhUserwhDomain whUserwhDomain, WhOpstoreDomain whOpstoreDomain) {
        // Enriches a rule-based document. For every goods row with sku lines it fetches the sku
        // and goods master data, checks warehouse supply for storeType 0, 1 or 2 against the rule
        // warehouse, and copies warehouse, area and member details onto the rows.
        if(!EmptyUtil.isEmpty(whOpstoreDomain) && !ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            //查询sku参数
            Map paramMap = new HashMap();

        	//店铺编号还回去
        	whOpstoreDomain.setChannelCode(null);
        	whOpstoreDomain.setChannelName(null);
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            	//店铺编号还回去
            	whOpstoreGoodsDomain.setChannelCode(null);
                // A goods row must carry a goodsNo even when it has no sku lines. Otherwise the
                // whole document fails.
                if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
                }
                List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
                    continue;
                }
                //商品信息组装
                whOpstoreGoodsDomain.setAreaName(whOpstoreDomain.getAreaName());
                String goodsCode = "";
                for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
                    // Every sku line needs a skuNo, checked before any query.
                    if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
                        throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo" , "货品信息为空");
                    }
                	//店铺编号还回去
                	whOpstoreSkuDomain.setChannelCode(null);
                	whOpstoreSkuDomain.setChannelName(null);
                    //参数sku
                    HashMap paramSendMap = new HashMap();
                    paramMap.clear();
                    paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                    paramMap.put("memberCode", whOpstoreSkuDomain.getMemberCode());
                    paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                    paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                    // The sku is found by skuNo, memberCode and tenant, and the first match is
                    // used.
                    QueryResult queryResutl = this.getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".checkGoodsClass.queryResutl", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
                    }
                    RsSkuDomain rsSkuDomain = (RsSkuDomain) queryResutl.getList().get(0);
                    if(null==rsSkuDomain) {
                         logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                         throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");}


                    //如果是出库，需要判断上家或者下家库存是否足够
                    if (StringUtils.isNotBlank(whOpstoreDomain.getStoreType()) && whOpstoreDomain.getStoreType().equals("0")) {
                        HashMap whStoreSkuMap =new HashMap();
                        whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                        whStoreSkuMap.put("storeType", "0");
                        // whUserwhDomain must be non-null whenever storeType is 0, 1 or 2, because
                        // its warehouseCode is the query key.
                        whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
                        whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

                        HashMap whStoreSkuMapJson = new HashMap();
                        whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));
                        QueryResult queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);

                        if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                            logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage", JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
                        }
                        WhStoreSku whStoreSku = (WhStoreSku) queryStoreSkuPage.getList().get(0);
                        if(null==whStoreSku) {
                            logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku", JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");}

                        // Supply must be at least the line's goodsNum. For example, supply 8
                        // against 10 gives compareTo -1 and throws, while 10 against 10 passes.
                        // "R3" documents skip this check.
                        if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(), "R3")) {//取消锁定单无需判断库存
                        if (whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum()) == -1) {
                           logger.error(SYS_CODE+".whStoreSku123",whStoreSku.getGoodsSupplynum()+"冻结数量"+whOpstoreSkuDomain.getGoodsNum());
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");
                        }}

                    } else if (StringUtils.isNotBlank(whOpstoreDomain.getStoreType()) && whOpstoreDomain.getStoreType().equals("1")){
                        HashMap whStoreSkuMap =new HashMap();
                        whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                        whStoreSkuMap.put("storeType", "1");
                        whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
                        whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

                        HashMap whStoreSkuMapJson = new HashMap();
                        whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));
                        QueryResult queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);

                        if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                            logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage", JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
                        }
                        WhStoreSku whStoreSku = (WhStoreSku) queryStoreSkuPage.getList().get(0);
                        if(null==whStoreSku) {
                            logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku", JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");}
                        // Same sufficiency rule for storeType "1" stock, with the same "R3"
                        // exemption.
                        if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(), "R3")) {//取消锁定单无需判断库存
                        if (whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum()) == -1) {
                            logger.error(SYS_CODE+".whStoreSku123",whStoreSku.getGoodsSupplynum()+"冻结数量"+whOpstoreSkuDomain.getGoodsNum());
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");
                        }}
                    }  else if (StringUtils.isNotBlank(whOpstoreDomain.getStoreType()) && whOpstoreDomain.getStoreType().equals("2")){
                        HashMap whStoreSkuMap =new HashMap();
                        whStoreSkuMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                        whStoreSkuMap.put("storeType", "2");
                        whStoreSkuMap.put("warehouseCode", whUserwhDomain.getWarehouseCode());
                        whStoreSkuMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());

                        HashMap whStoreSkuMapJson = new HashMap();
                        whStoreSkuMapJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuMap));
                        QueryResult queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMapJson, WhStoreSku.class);

                        if (null == queryStoreSkuPage || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                            logger.error(SYS_CODE + ".checkGoodsClass.queryStoreSkuPage", JsonUtil.buildNormalBinder().toJson(whStoreSkuMapJson));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该商品没有库存");
                        }
                        WhStoreSku whStoreSku = (WhStoreSku) queryStoreSkuPage.getList().get(0);
                        if(null==whStoreSku) {
                            logger.error(SYS_CODE + ".checkGoodsClass.whStoreSku", JsonUtil.buildNormalBinder().toJson(whStoreSkuMap));
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库数据为空");}
                        // Same sufficiency rule for storeType "2" stock, with the same "R3"
                        // exemption.
                        if (!StringUtils.equals(whOpstoreDomain.getStoreGoodsBtype(), "R3")) {//取消锁定单无需判断库存
                        if (whStoreSku.getGoodsSupplynum().compareTo(whOpstoreSkuDomain.getGoodsNum()) == -1) {
                            logger.error(SYS_CODE+".whStoreSku123",whStoreSku.getGoodsSupplynum()+"冻结数量"+whOpstoreSkuDomain.getGoodsNum());
                            throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":仓库库存不足");}
                        }
                    }

                    //库位信息，通过warehouseCode从warehouse查询
                    WhWarehouse whWarehouseReDomain = checkWarehouseInfo(whOpstoreDomain.getWarehouseCode(),whOpstoreDomain.getTenantCode());
                    logger.error(SYS_CODE+".whWarehouseReDomain"+JsonUtil.buildNonDefaultBinder().toJson(whWarehouseReDomain)+rsSkuDomain.getGoodsSenum());
                    if (null == whWarehouseReDomain) {
                        logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouseInfo.null", whOpstoreDomain.getWarehouseCode());
                        throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
                    }
                    //设置地区
                    String areaName = whWarehouseReDomain.getAreaName();
                    // Keeps the text after the last comma of areaName. "A,B,C" gives "C", and a
                    // name without a comma stays whole because lastIndexOf returns -1.
                    String area =  areaName.substring(areaName.lastIndexOf(",")+1,areaName.length());
                    
                    //存储仓库联系方式
                    whOpstoreSkuDomain.setTargetChannelName(whWarehouseReDomain.getWarehousePhone());
                    //设置地区编码
                    if(StringUtils.isBlank(area)){
                    	// A trailing comma leaves an empty area (for example "A,B," gives ""), so
                    	// the full areaName is stored instead.
                    	whOpstoreSkuDomain.setTargetChannelCode(areaName);
                    }else{
                    	whOpstoreSkuDomain.setTargetChannelCode(area);
                    }
                    if(null != rsSkuDomain.getGoodsSenum()){
                        // channelName, cleared above, now receives the sku's goodsSenum as text
                        // when present.
                        whOpstoreSkuDomain.setChannelName(rsSkuDomain.getGoodsSenum().toString());
                    }
                    
                    whOpstoreSkuDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                    whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                    whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                    
                    // The goods row's btype was set by the builder before this call, and each sku
                    // line takes it from there.
                    whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreGoodsDomain.getStoreGoodsBtype());

                    // channelCode, cleared above, is refilled with the sku's goodsPro.
                    whOpstoreSkuDomain.setChannelCode(rsSkuDomain.getGoodsPro());
                    whOpstoreSkuDomain.setSkuBarcode(rsSkuDomain.getSkuBarcode());

                    whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                    whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                    whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                    whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                    whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                    whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                    whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                    whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                    whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                    whOpstoreSkuDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
                    whOpstoreSkuDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                    whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                    whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                    whOpstoreSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
                    whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());
                    // This value is replaced by the goods property in the loop after the goods
                    // lookup, so that property is what stays.
                    whOpstoreSkuDomain.setPartsnameName(whOpstoreDomain.getOpstoreOcode());

                    whOpstoreSkuDomain.setBrandCode(rsSkuDomain.getBrandCode());
                    whOpstoreSkuDomain.setBrandName(rsSkuDomain.getBrandName());
                    whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                    whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());

                    whOpstoreGoodsDomain.setBrandCode(rsSkuDomain.getClasstreeCode());
                    whOpstoreGoodsDomain.setBrandName(rsSkuDomain.getClasstreeName());
                    whOpstoreGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
                    whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                    whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());

                    whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());

                    // The goods lookup below uses the goodsCode of the last sku line processed in
                    // this group.
                    goodsCode = rsSkuDomain.getGoodsCode();
                }
                //查询goods参数
                paramMap.clear();
                paramMap.put("goodsCode", goodsCode);
                paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
                // Goods master data is read by goodsCode and tenant. A null result aborts the
                // document.
                RsResourceGoodsDomain rsResourceGoods = (RsResourceGoodsDomain) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoodsDomain.class});
                if(null==rsResourceGoods) {
                    logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                    throw new ApiException(goodsCode + ":Goods数据为空");}
                // Header member fields are overwritten for each goods row, so the last goods row's
                // values remain.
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
                
                whOpstoreGoodsDomain.setAreaName(whOpstoreDomain.getAreaName());

                whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
                whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
                whOpstoreGoodsDomain.setBrandCode(rsResourceGoods.getClasstreeCode());
                whOpstoreGoodsDomain.setBrandName(rsResourceGoods.getClasstreeName());
                whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
                whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());

                whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
                whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
                whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());


                // Each sku line gets the goods property, the document's source code and the header
                // dataState. The goods warehouseCode ends as the last sku line's code.
                for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
                    whOpstoreSkuDomain.setPartsnameName(rsResourceGoods.getGoodsProperty());
                    whOpstoreSkuDomain.setPartsnameNumunit1(whOpstoreDomain.getOpstoreOcode());
                    whOpstoreSkuDomain.setDataState(whOpstoreDomain.getDataState());
                    whOpstoreGoodsDomain.setWarehouseCode(whOpstoreSkuDomain.getWarehouseCode());

                }
            }
        }

    } 

	public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) {
        // Enriches a main-flow document. Nothing happens unless the header has a warehouseCode and
        // goods rows.
        if(!EmptyUtil.isEmpty(whOpstoreDomain) && !EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode()) && !ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            //查询sku参数
            Map<String, Object> paramMap = new HashMap<>();

            //仓库信息查询
            WhWarehouse whWarehouseReDomain = checkWarehouseInfo(whOpstoreDomain);
            if (null == whWarehouseReDomain) {
                logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouseInfo.null", whOpstoreDomain.getWarehouseCode());
                throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
            }
            whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
            // Sku lookups use goodsClass "plat", switched to "store" when the warehouse's
            // warehouseCtype is "0" or "1". For example, type "2" keeps "plat".
            String goodsClass = "plat";
            String memberCode = whWarehouseReDomain.getMemberCode();
            // The warehouse's member is set first, but the goods lookup further down overwrites
            // these header member fields.
            whOpstoreDomain.setMemberCode(memberCode);
            whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
            if ("0".equals(whWarehouseReDomain.getWarehouseCtype()) || "1".equals(whWarehouseReDomain.getWarehouseCtype()))
                goodsClass = "store";

            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {

                if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
                }
                
                List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
                    continue;
                }
                //商品信息组装
                String goodsCode = "";
                for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
                	
                    if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
                        throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo" , "货品信息为空");
                    }

                    //参数sku
                    HashMap<String, Object> paramSendMap = new HashMap<>();
                    paramMap.clear();
                    // The sku query is scoped by goodsClass and the warehouse's memberCode, not by
                    // the line's own memberCode.
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                    paramMap.put("memberCode", memberCode);
                    paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                    paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                    QueryResult<RsSkuDomain> queryResutl = this.getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".checkGoodsClass.queryResutl", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
                    }
                    RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);
                    if(null==rsSkuDomain) {
                        logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
                    }
                    
                    //sku商品信息
                    whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                    whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                    whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                    whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                    whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                    whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                    whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                    whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                    whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                    //存储分销商
                    whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                    //仓库信息组装
                    whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                    whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
                    //平台或者店铺信息
                    
                    whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                    whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                    whOpstoreSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
                    whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());

                    // storeType is derived from the line's storeWhlocal prefix. The goods row ends
                    // with the storeType of its last sku line.
                    whOpstoreSkuDomain.setStoreType(this.checkStoreType(whOpstoreSkuDomain));

                    whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());

                    goodsCode = rsSkuDomain.getGoodsCode();
                }
                //查询goods参数
                paramMap.clear();
                paramMap.put("goodsCode", goodsCode);
                paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
                // The goods lookup uses the last sku line's goodsCode. A missing result aborts the
                // document.
                RsResourceGoodsDomain rsResourceGoods = (RsResourceGoodsDomain) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoodsDomain.class});
                if(null==rsResourceGoods) {
                    logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                    throw new ApiException(goodsCode + ":Goods数据为空");
                }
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
                // The goods row takes the header's warehouse code and name, matching its sku
                // lines.
                whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());

                whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
                whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
                whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());

            }
        }

    }

    private WhWarehouse checkWarehouseInfo(WhOpstoreDomain whOpstoreDomain) {
        // Looks up the warehouse by code. When nothing is found it retries by warehouseOcode and
        // takes the first match, and null comes back if both fail.
        WhWarehouse whWarehouseReDomain = null;
        if (!EmptyUtil.isEmpty(whOpstoreDomain) && StringUtils.isNotBlank(whOpstoreDomain.getWarehouseCode())) {
            HashMap<String, Object> whMap = new HashMap<>();
            whMap.put("warehouseCode", whOpstoreDomain.getWarehouseCode());
            whMap.put("tenantCode", whOpstoreDomain.getTenantCode());
            // An empty result from this lookup triggers the warehouseOcode query below.
            whWarehouseReDomain = whWarehouseService.getWarehouseByCode(whMap);
            //如果是以前的数据
            if (EmptyUtil.isEmpty(whWarehouseReDomain)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("warehouseOcode",whOpstoreDomain.getWarehouseCode());
                map.put("tenantCode",whOpstoreDomain.getTenantCode());
                QueryResult<WhWarehouse> whWarehouseQueryResult = whWarehouseService.queryWarehousePage(map);
                if (null == whWarehouseQueryResult || ListUtil.isEmpty(whWarehouseQueryResult.getList())) {
                    return null;
                }
                whWarehouseReDomain = whWarehouseQueryResult.getList().get(0);
            }
        }
        return whWarehouseReDomain;
    }

    private WhWarehouse checkWarehouseInfo(String warehouseCode,String tenantCode) {
        // Direct code lookup only, with no fallback. A blank tenant or code gives null without a
        // query.
        WhWarehouse whWarehouseReDomain = null;
        if (StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(warehouseCode)) {
            HashMap<String, Object> whMap = new HashMap<>();
            whMap.put("warehouseCode", warehouseCode);
            whMap.put("tenantCode", tenantCode);
            whWarehouseReDomain = whWarehouseService.getWarehouseByCode(whMap);
        }
        return whWarehouseReDomain;
    }
    
    private String checkStoreType(WhOpstoreSkuDomain whOpstoreSkuDomain) {
        // Maps the storeWhlocal prefix to a storeType: "10" gives "0", "J0" and "20" give "1",
        // anything else or blank gives "0". For example, "2002" gives "1" and "1001" gives "0".
        if (!EmptyUtil.isEmpty(whOpstoreSkuDomain) && StringUtils.isNotBlank(whOpstoreSkuDomain.getStoreWhlocal())) {
            if (whOpstoreSkuDomain.getStoreWhlocal().indexOf("10") == 0) {
                return "0";//主仓
            } else if (whOpstoreSkuDomain.getStoreWhlocal().indexOf("J0") == 0) {
                return "1";//新店仓
            } else if (whOpstoreSkuDomain.getStoreWhlocal().indexOf("20") == 0) {
                return "1";
            } else {
                return "0";//主仓
            }
        }else{
        	return "0";//主仓
        }
        
    }

    private void assWhOpstoreGoodsDomain(JSONObject jsonObject, List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        // A null row adds nothing to the list.
        if (null == jsonObject) return;
        try {
            // Copies the seed row's properties onto the goods row. A copy failure is swallowed.
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, jsonObject);
        } catch (Exception e) {

        }
        // Quantity and weight are reset so that only the sku lines added afterwards make up the
        // totals.
        whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
    }

    private void assMap(JSONArray contractGoodsList, Map<String, JSONArray> map) {
        //构造商品row根据goodsNo分组
        contractGoodsList.stream().forEach(c -> {
            // Rows with equal goodsNo and storeType share one array in arrival order. For example,
            // rows (G1,0), (G1,0), (G2,0) give key G1-0 with two rows and G2-0 with one.
            String key = c.getString("goodsNo")+"-"+c.getString("storeType");
            if (map.containsKey(key)) {
                (map.get(key)).add(c);
            } else {
                JSONArray array = new JSONArray();
                array.add(c);
                map.put(key, array);
            }
        });
    }

    private void assMapAll(JSONArray contractGoodsList, Map<String, JSONArray> map) {
        //构造商品row根据goodsNo分组
        contractGoodsList.stream().forEach(c -> {
            // contractGoodsCode leads the key, so two contract lines for the same goods stay
            // separate goods rows instead of merging.
            String key = c.getString("contractGoodsCode")+"-"+c.getString("goodsNo")+"-"+c.getString("storeType");
            if (map.containsKey(key)) {
                (map.get(key)).add(c);
            } else {
                JSONArray array = new JSONArray();
                array.add(c);
                map.put(key, array);
            }
        });
    }

    private void assWhOpstoreSkuDomain(JSONObject jsonObject, List whOpstoreSkuDomainList, WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain, String opstoreDir) {
        // Returns silently when any input is null, so nothing is added to the list or the totals.
        if (null == jsonObject
                || null == whOpstoreDomain
                || null == whOpstoreGoodsDomain) return;
        // refundGoodsType is checked when present, otherwise contractGoodsType, and the row is
        // skipped unless the value is 0. A row with neither key passes this check.
        if (jsonObject.containsKey("refundGoodsType")){
            if (!"0".equals(String.valueOf(jsonObject.get("refundGoodsType")))) return;
        }else if (jsonObject.containsKey("contractGoodsType")){
            if (!"0".equals(String.valueOf(jsonObject.get("contractGoodsType")))) return;
        }
        // goodsPro "5" rows are dropped here too, even when a builder already filtered them.
        if ("5".equals(String.valueOf(jsonObject.get("goodsPro")))) return;
        // Missing totals are zeroed so the additions below cannot meet a null.
        if (null == whOpstoreDomain.getGoodsNum()) whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        if (null == whOpstoreDomain.getGoodsWeight()) whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        if (null == whOpstoreDomain.getGoodsAmt()) whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        if (null == whOpstoreGoodsDomain.getGoodsNum()) whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        try {
            // Copies the row's properties onto the sku line. A copy failure is swallowed.
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, jsonObject);
        } catch (Exception e) {

        }
        // For the three listed tenant codes the quantity and weight come straight from goodsNum
        // and goodsWeight.
        if (whOpstoreSkuDomain.getTenantCode().equals("2021122100000001") ||  whOpstoreSkuDomain.getTenantCode().equals("568457092274532359") || whOpstoreSkuDomain.getTenantCode().equals("2022071500000001")) {
            whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsNum")));
            whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsWeight")));
        }else {
            // Other tenants prefer goodsTopnum and fall back to goodsNum when it is missing or
            // negative. For example, topnum -1 with goodsNum 4 gives 4, and topnum 0 stays 0.
            whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsTopnum")));
            if (null == whOpstoreSkuDomain.getGoodsNum() || "".equals(whOpstoreSkuDomain.getGoodsNum()) || whOpstoreSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == -1 ) {
                whOpstoreSkuDomain.setGoodsNum(ParamsUtils.getBigDecimal(jsonObject.get("goodsNum")));
            }
            // Weight follows the same rule: goodsTopweight first, falling back to goodsWeight when
            // missing or negative.
            whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsTopweight")));
            if (null == whOpstoreSkuDomain.getGoodsWeight() || "".equals(whOpstoreSkuDomain.getGoodsWeight()) || whOpstoreSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO) == -1) {
                whOpstoreSkuDomain.setGoodsWeight(ParamsUtils.getBigDecimal(jsonObject.get("goodsWeight")));
            }
        }
        whOpstoreSkuDomain.setOpstoreDir(opstoreDir);
        // storeType is fixed to "0" here. checkGoodsClass and checkGoodsClassStr later overwrite
        // it from storeWhlocal, and checkGoodsClassMap from the header.
        whOpstoreSkuDomain.setStoreType("0");
        whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
        whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());

        // Header fields are overwritten by each sku line, so the last line processed decides the
        // header's member, channel and warehouse. checkGoodsClass relies on that warehouse code.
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

        // memberContact becomes storeWhlocal and memberContactQq becomes skuBarcode. The builders
        // that null memberContact therefore get storeType "0" from checkStoreType.
        whOpstoreSkuDomain.setStoreWhlocal((String) jsonObject.get("memberContact"));
        whOpstoreSkuDomain.setSkuBarcode((String) jsonObject.get("memberContactQq"));

        // Null quantities count as zero before the totals are added.
        if (null == whOpstoreSkuDomain.getGoodsNum()) whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        if (null == whOpstoreSkuDomain.getGoodsWeight()) whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        if (null == whOpstoreGoodsDomain.getGoodsNum()) whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        // Totals add up line by line. For example, sku lines of 3 and 2 give the goods row 5, and
        // the header adds the lines of every group.
        whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));

        // memberBcode comes from the goods row, so that row must be set before this call, as the
        // contract path does.
        whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomain.getMemberBcode());

        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }
    
    
    //修改出入库单
    @Override
    public String sendUpdateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException    {
		
    	// The update returns send records, which are queued like those of a save.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.updateOpstore(whOpstoreDomain);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
		// Returns the caller's opstoreCode after the update.
		return whOpstoreDomain.getOpstoreCode();
    }
    
    
    //保存出入库单
    @Override
    public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException    {
		
    	// Same as sendSaveWhOpstoreBatch, except that it returns null.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
		return null;
    }
    
    @Override
    public String sendUpdateSkuNum(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) {
    	
    	// A resource with goodsPro "10" is logged and skipped, so stock is not updated. The method
    	// still answers "sucess".
    	if(null!=rsResourceGoodsDomain && "10".equals(rsResourceGoodsDomain.getGoodsPro())) {
    		
            logger.error(SYS_CODE + ".sendUpdateSkuNum.map","预售商品");
        	
    		return "sucess";
    	}
    	
    	// The stock service applies the map. Any send records it returns are queued.
    	List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuNum(map);

	    if (ListUtil.isNotEmpty(whChannelsendList))
        	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));

		// The same "sucess" text comes back whether or not records were queued.
		return "sucess";

    }

    
    //保存出入库单
    @Override
    public String sendSaveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException    {
		
    	// Saves through saveOpstoreByOpCode and queues any send records it returns.
    	List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreByOpCode(whOpstoreDomain);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
		
		// Returns the caller's opstoreCode after the save.
		return whOpstoreDomain.getOpstoreCode();

    }
    
    //更新状态
    @Override
    public void sendUpdateOpstoreState(Integer opstoreId ,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException  {
		
    	// The state change runs only in the service. This method just queues the send records it
    	// returns.
    	List<WhChannelsend> whChannelsendList =whOpstoreService.updateOpstoreState(opstoreId, dataState, oldDataState, map);
    	
 		if (ListUtil.isNotEmpty(whChannelsendList))
         	WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(),whChannelsendList));
 		
    }
    
    //更新状态
    @Override
    public void sendUpdateOpstoreStateByCode(String tenantCode,String opstoreCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException  {
        // Same as sendUpdateOpstoreState, but the document is addressed by tenant and opstoreCode.
        List<WhChannelsend> whChannelsendList = whOpstoreService.updateOpstoreStateByCode(tenantCode, opstoreCode, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(whChannelsendList))
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
    }

    @Override
    public String sendSaveSggoodsLockStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        // Null input gives "error".
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLock.null", "param is null");
            return "error";
        }

        try {
        	//原单应是锁定
        	 WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomainStr(sgSendgoodsReDomain, "4", "X3");
        	 
            // Builds with storeGoodsType "4" and btype "X3" through the per-contract-line builder
            // and checkGoodsClassStr.
            this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoodsLock.e", e.toString(), e);
            return "error";
        }

    }

    @Override
    public String sendSaveSggoodsReleaseStr(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
    	
        // Null input gives "error".
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoodsReleaseStr.null", "param is null");
            return "error";
        }
        try {
        	long startTime = System.currentTimeMillis();
            // Type "14" makes the builder use direction "1". The two timing logs measure building
            // and saving separately.
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomainStr(sgSendgoodsReDomain, "14", "14");
            logger.info(SYS_CODE + ".sendSaveSggoodsReleaseStr1", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
            startTime = System.currentTimeMillis();
            this.sendSaveOpstore(whOpstoreDomain);
            logger.info(SYS_CODE + ".sendSaveSggoodsReleaseStr2", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoodsReleaseStr.e", e.toString(), e);
            return "error";
        }

    }

    @Override
    public String sendSaveSggoodsOlnyRelease(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
        // Null input gives "error".
        if (null == sgSendgoodsReDomain) {
            logger.error(SYS_CODE + ".sendSaveSggoodsOlnyRelease.null", "param is null");
            return "error";
        }
        try {
        	long startTime = System.currentTimeMillis();
            // Type "22" keeps direction "0". Timing is logged for building and saving.
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomainStr(sgSendgoodsReDomain, "22", "22");
            logger.info(SYS_CODE + ".sendSaveSggoodsOlnyRelease", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
            startTime = System.currentTimeMillis();
            this.sendSaveOpstore(whOpstoreDomain);
            logger.info(SYS_CODE + ".sendSaveSggoodsOlnyRelease", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveSggoodsOlnyRelease.e", e.toString(), e);
            return "error";
        }

    }

    private WhOpstoreDomain makeWhOpstoreDomainStr(SgSendgoodsReDomain sgSendgoodsReDomain, String storeGoodsType, String storeGoodsBtype) {
    	// Builds a document from send-goods rows with one goods row per contract line, enriched by
    	// checkGoodsClassStr. Null comes back for a missing document or an empty goods list.
    	long startTime = System.currentTimeMillis();
        if (null == sgSendgoodsReDomain
                || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) return null;
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        try {
            // Header properties are copied from the send-goods document. A copy failure is
            // swallowed.
            BeanUtils.copyAllPropertys(whOpstoreDomain, sgSendgoodsReDomain);
        } catch (Exception e) {

        }
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        // The header starts at storeType "0", and the caller's type codes are applied as given.
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setOpstoreOcode(sgSendgoodsReDomain.getSendgoodsCode());
        whOpstoreDomain.setOpstoreNcode(sgSendgoodsReDomain.getContractBillcode());
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<SgSendgoodsGoodsDomain> goodsList = new ArrayList<>();
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
        // Every row is adjusted before filtering, which changes the caller's objects even for rows
        // that are later dropped.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
           // A missing contractGoodsRefnum counts as zero.
           if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsRefnum())) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
          // goodsNum is reduced by the refunded amount, for example 10 minus 3 gives 7. The sku
          // quantity uses this value only when goodsTopnum is missing or negative, or the tenant
          // is one of the three listed codes.
          sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum()));
            //商品信息不为空且订单行类型为0
            if (
                    (StringUtils.isBlank(sgSendgoodsGoodsDomain.getContractGoodsType()) || 0 == sgSendgoodsGoodsDomain.getContractGoodsType())
            ) {
            	// memberContact is cleared so storeWhlocal stays null and checkStoreType gives "0"
            	// for every line.
            	sgSendgoodsGoodsDomain.setMemberContact(null);
                if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getGoodsPro())) sgSendgoodsGoodsDomain.setGoodsPro("");
                //过滤掉锁定大转小的数据
                if (!"5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) goodsList.add(sgSendgoodsGoodsDomain);
            }
        }
        // No qualifying rows makes the build fail with an ApiException.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
            throw new ApiException(SYS_CODE + ".makeWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        // Rows are grouped per contract line, goods and storeType, so repeated goods on different
        // contract lines stay separate.
        assMapAll(contractGoodsList, map);
        String opDirs = "0";
        // Only type "14" gives direction "1". The final copy exists because a lambda may only
        // capture an effectively final variable.
        if ("14".equals(storeGoodsType)) opDirs = "1";
        String finalOpDirs = opDirs;
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            map.get(key).forEach(cg -> {
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, finalOpDirs);
            });
            whOpstoreGoodsDomain.setOpstoreDir(finalOpDirs);
            // The goods storeType "0" set here is replaced by checkGoodsClassStr from the sku
            // lines.
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        logger.debug(SYS_CODE + ".makeWhOpstoreDomain.domain1", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        
        logger.info(SYS_CODE + ".sendSaveSggoodsReleaseStr11", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
        startTime = System.currentTimeMillis();
        
        // Enrichment may throw for a missing warehouse, sku or goods. That aborts the caller
        // before anything is saved.
        checkGoodsClassStr(whOpstoreDomain);

        logger.debug(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        
        logger.info(SYS_CODE + ".sendSaveSggoodsReleaseStr12", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
        
        return whOpstoreDomain;
    }

    public void checkGoodsClassStr(WhOpstoreDomain whOpstoreDomain) {
        // Enriches without a stock check. Each sku line must have an existing warehouse, and the
        // sku and goods are looked up under the fixed goodsClass "B2B-DEA".
        if(!EmptyUtil.isEmpty(whOpstoreDomain) && !EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode()) && !ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            //查询sku参数
            Map<String, Object> paramMap = new HashMap<>();
            String goodsClass = "B2B-DEA";
            long startTime;
            startTime = System.currentTimeMillis();
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
                if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo","商品品信息为空");
                }
                List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
                    continue;
                }
                //商品信息组装
                String goodsCode = "";
                for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){

                    //仓库信息，通过warehouseCode从warehouse查询
                    //仓库信息查询
                    HashMap<String, Object> map = new HashMap<>();
                    // The warehouse is checked per sku line using the line's own code and the
                    // header tenant. Only its existence matters, and no field of the result is
                    // copied.
                    map.put("warehouseCode", whOpstoreSkuDomain.getWarehouseCode());
                    map.put("tenantCode",whOpstoreDomain.getTenantCode());
                    startTime = System.currentTimeMillis();
                    QueryResult<WhWarehouse> whWarehouseQueryResult = whWarehouseService.queryWarehousePage(map);
                    logger.info(SYS_CODE + ".sendSaveSggoodsReleaseStr121", "耗时【"+(System.currentTimeMillis()-startTime)+"】");
                    if (null == whWarehouseQueryResult || ListUtil.isEmpty(whWarehouseQueryResult.getList())) {
                        throw new ApiException(SYS_CODE + ".checkGoodsClass.whWarehouseQueryResult","仓库信息查询为空" + JsonUtil.buildNonDefaultBinder().toJson(whOpstoreSkuDomain));
                    }


                    if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
                        throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo" , "货品信息为空");
                    }
                    //参数sku
                    HashMap<String, Object> paramSendMap = new HashMap<>();
                    paramMap.clear();
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                    // Unlike checkGoodsClass, the sku query uses the line's own memberCode, which
                    // came from the source row.
                    paramMap.put("memberCode", whOpstoreSkuDomain.getMemberCode());
                    paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                    paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                    QueryResult<RsSkuDomain> queryResutl = this.getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".checkGoodsClass.queryResutl", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
                    }
                    RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);
                    if(null==rsSkuDomain) {
                        logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain", JsonUtil.buildNormalBinder().toJson(paramSendMap));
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
                    //存储分销商
                    whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                    //平台或者店铺信息
                    whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                    whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                    // memberCcode is cleared on the sku line while the other member fields come
                    // from the sku.
                    whOpstoreSkuDomain.setMemberCcode(null);
                    whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());

                    // storeWhlocal was nulled by the builders that call this method, so each line
                    // resolves to "0" here.
                    whOpstoreSkuDomain.setStoreType(this.checkStoreType(whOpstoreSkuDomain));
                    whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());


                    goodsCode = rsSkuDomain.getGoodsCode();
                }
                //查询goods参数
                paramMap.clear();
                paramMap.put("goodsCode", goodsCode);
                paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
                // The goods lookup uses the last sku line's goodsCode. A null result aborts the
                // document.
                RsResourceGoodsDomain rsResourceGoods = (RsResourceGoodsDomain) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoodsDomain.class});
                if(null==rsResourceGoods) {
                    logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                    throw new ApiException(goodsCode + ":Goods数据为空");
                }
                // Header member fields are replaced for each goods row, so the last one remains.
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
            }
        }
    }

	 /**仓库端 出入库-退货入库接口***/
    @Override
    public String sendSaveRefundReleaseStr(OcRefundDomain ocRefundDomain) throws ApiException {

        // Null input gives "error".
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.null", "param is null");
            return "error";
        }
        try {
            // Type and btype are both "18". The builder takes btype first, the reverse of the
            // other builders' parameter order, which makes no difference here.
            WhOpstoreDomain whOpstoreDomain = makeRefundToWhOpstoreDomain(ocRefundDomain, "18", "18");
            this.sendSaveOpstore(whOpstoreDomain);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveRefundReleaseStr.e", e.toString(), e);
            return "error";
        }
    }

    private WhOpstoreDomain makeRefundToWhOpstoreDomain(OcRefundDomain ocRefundDomain, String storeGoodsBtype, String storeGoodsType) {
        // Builds an inbound refund document from the refund goods rows. Null comes back for a
        // missing refund or empty goods list.
        if (null == ocRefundDomain
                || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) return null;
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        try {
            // Header properties are copied from the refund. A copy failure is swallowed.
            BeanUtils.copyAllPropertys(whOpstoreDomain, ocRefundDomain);
        } catch (Exception e) {

        }
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");//默认主仓发货
        whOpstoreDomain.setOpstoreOcode(ocRefundDomain.getRefundCode());
        whOpstoreDomain.setOpstoreNcode(ocRefundDomain.getContractBillcode());//订单号
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        List<OcRefundGoodsDomain> goodsList = new ArrayList<>();
        // No refundGoodsType filter runs here. assWhOpstoreSkuDomain still drops rows whose
        // refundGoodsType is present and not 0.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // goodsNum becomes the refunded quantity, which the sku line uses when goodsTopnum is
            // missing or negative, or for the three listed tenants.
            ocRefundGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());//实物退货数量

            // Clearing memberContact makes storeWhlocal null, so checkStoreType resolves each line
            // to "0".
            ocRefundGoodsDomain.setMemberContact(null);

            if (StringUtils.isBlank(ocRefundGoodsDomain.getGoodsPro())) ocRefundGoodsDomain.setGoodsPro("");
            //过滤掉锁定大转小的数据
            if (!"5".equals(ocRefundGoodsDomain.getGoodsPro())) goodsList.add(ocRefundGoodsDomain);
        }
        // No row left after the goodsPro "5" filter makes the build fail with an ApiException.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            throw new ApiException(SYS_CODE + ".makeRefundToWhOpstoreDomain.goodsList");
        }

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        Map<String, JSONArray> map = new HashMap<>();
        JSONArray contractGoodsList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(goodsList));
        // Rows are grouped by goodsNo and storeType, so refund rows for the same goods merge into
        // one goods row.
        assMap(contractGoodsList, map);
        String opDirs = "0";
        // Type "18" gives direction "1", which matches the "18" passed by
        // sendSaveRefundReleaseStr.
        if ("18".equals(storeGoodsType)) opDirs = "1";
        String finalOpDirs = opDirs;
        map.keySet().stream().forEach(key -> {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            assWhOpstoreGoodsDomain(map.get(key).get(0), whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            map.get(key).forEach(cg -> {
                assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, finalOpDirs);
            });
            whOpstoreGoodsDomain.setOpstoreDir(finalOpDirs);
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });

        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain1", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        // The same enrichment as the send-goods release path, with no stock-sufficiency check.
        checkGoodsClassStr(whOpstoreDomain);

        logger.info("wh.WhStoreGoodsBaseServiceImpl.sendSaveRefundReleaseStr.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        return whOpstoreDomain;
    }

}
