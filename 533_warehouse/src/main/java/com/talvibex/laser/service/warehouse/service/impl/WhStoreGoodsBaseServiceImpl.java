/*
 * Acts as a facade that first persists store-goods, stock, channel-send or op-store changes
 * through injected services and then dispatches the resulting records. Most methods get back a
 * list of WhChannelsend records and, when that list is non-empty, wrap it in a SendPutThread
 * queued on the shared send service from WhChannelsendServiceImpl.getSendService().
 * sendSaveChannelsend instead gets WhChannelsendlist rows and queues them on
 * WhChannelsendlistServiceImpl's ES send engine. The four services are injected through setters
 * and must all be set before use. Return values are fixed status strings, an empty string, null,
 * or the op-store code from the argument.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.warehouse.ches.EsSendEnginePutThread;
import com.talvibex.laser.service.warehouse.ches.SendPutThread;
import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;
import com.talvibex.laser.service.warehouse.service.WhOpstoreService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WhStoreGoodsBaseServiceImpl extends BaseServiceImpl implements WhStoreGoodsBaseService {
    /**
     * Prefix for the logger key; only sendUpdateSkuLockNum uses it.
     */
    private static final String SYS_CODE = "wh.WhStoreGoodsBaseServiceImpl";
    /**
     * Package-private, unlike the other service fields, but still injected through its setter;
     * methods dereference it without a null check.
     */
    WhStoreGoodsService whStoreGoodsService;
    private WhChannelsendService whChannelsendService;
    private WhChannelsendlistService whChannelsendlistService;
    private WhOpstoreService whOpstoreService;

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

    @Override
    public String sendSaveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {
        // Persisting comes first and queueing happens only after it returns, so an ApiException
        // thrown here leaves nothing queued. An empty result is still reported as "".
        List<WhChannelsend> whChannelsendList = whStoreGoodsService.saveStoreGoodsBatch(whStoreGoodsDomainList);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            // The thread gets the send service and the records; addPutPool only queues it, so
            // sending happens apart from this call.
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        return "";
    }

    @Override
    public String sendUpdateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException {
        List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateStoreSkuNum(whStoreSkuNumBeanList);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        return "";
    }

    @Override
    public void sendSaveSendChannelsend(WhStoreSku goods) {
        // No dispatch here: whatever saveSendChannelsend produces is not queued by this class.
        whStoreGoodsService.saveSendChannelsend(goods);
    }

    @Override
    public void sendSavechannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException {
        // Channel sends are saved directly through the channel-send service rather than derived
        // from store goods, then queued the same way.
        List<WhChannelsend> whChannelsendList = whChannelsendService.saveChannelsendBatch(whChannelsendDomainList);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
    }

    @Override
    public void sendSavechannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException {
        // Only saves the list rows; nothing is queued.
        whChannelsendlistService.saveChannelsendlistBatch(whChannelsendlistDomainList);
    }

    @Override
    public void sendSaveChannelsend(WhChannelsend whChannelsend) {
        // This save returns list-level WhChannelsendlist rows, which go to the ES send engine
        // instead of the SendPutThread pool.
        List<WhChannelsendlist> whChannelsendlistList = whChannelsendService.saveSendChannelsend(whChannelsend);
        if (ListUtil.isNotEmpty(whChannelsendlistList)) {
            // 异步添加发送到池
            WhChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(WhChannelsendlistServiceImpl.getEsSendEngineService(), whChannelsendlistList));
        }
    }

    @Override
    public String sendUpdateSkuLockNum(StockDomain dto) {
        // A null dto returns "error" without touching any service.
        if (null == dto) return "error";
        // Wrapped as a one-element list because updateSkuLockNum takes a list.
        List<StockDomain> dtoList = new ArrayList<>();
        dtoList.add(dto);
        try {
            List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuLockNum(dtoList);
            if (ListUtil.isNotEmpty(whChannelsendList)) {
                WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateSkuLockNum.e", e.toString());
            return "error";
        }
    }

    @Override
    public String sendUpdateSkuOutNum(List<StockDomain> dtoList) {
        try {
            // Delegates to updateSkuLockNum with the caller's whole list.
            List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuLockNum(dtoList);
            if (ListUtil.isNotEmpty(whChannelsendList)) {
                WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
            }
            // Unlike sendUpdateSkuLockNum, an empty or null result counts as failure: zero channel
            // sends gives "error". The catch below returns "error" without logging.
            if (!ListUtil.isEmpty(whChannelsendList)) {
                return "success";
            }else {
                return "error";
            }
        } catch (Exception e) {
            return "error";
        }
    }

    @Override
    public void sendSaveWhOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
        // Same steps as sendSaveOpstoreBatch, but returns nothing.
        List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
    }


    @Override
    public String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstore(whOpstoreDomain);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        // Returns the opstoreCode that the passed domain holds after saveOpstore returns, whether
        // or not anything was queued.
        return whOpstoreDomain.getOpstoreCode();

    }


    @Override
    public String sendUpdateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        List<WhChannelsend> whChannelsendList = whOpstoreService.updateOpstore(whOpstoreDomain);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        return whOpstoreDomain.getOpstoreCode();
    }

    @Override
    public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
        List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreBatch(whOpstoreDomainList);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        // Always returns null, even when records were queued.
        return null;
    }

    @Override
    public String sendUpdateSkuNum(Map<String, Object> paramMap, RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Logs at error level the non-null-field JSON of paramMap followed by goodsPro. A null
        // rsResourceGoodsDomain would throw NullPointerException here.
        logger.error("wh.WhStoreGoodsBaseServiceImpl.sendUpdateSkuNum.map", JsonUtil.buildNonNullBinder().toJson(paramMap)+rsResourceGoodsDomain.getGoodsPro());
        // Goods whose goodsPro is "10" (logged as pre-sale) skip the stock update entirely but
        // still get the same "sucess" reply as an update.
        if ("10".equals(rsResourceGoodsDomain.getGoodsPro())) {
            logger.error("wh.WhStoreGoodsBaseServiceImpl.sendUpdateSkuNum.map", "预售商品");
            return "sucess";
        }
        // Writes into the caller's map, replacing any existing "depart" value with the goods'
        // member code before updateSkuNum reads it.
        paramMap.put("depart",rsResourceGoodsDomain.getMemberCode());
        List<WhChannelsend> whChannelsendList = whStoreGoodsService.updateSkuNum(paramMap);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        return "sucess";
    }

    @Override
    public String sendSaveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        // Same flow as sendSaveOpstore, but saving by op code; it returns the domain's
        // opstoreCode.
        List<WhChannelsend> whChannelsendList = whOpstoreService.saveOpstoreByOpCode(whOpstoreDomain);
        if (ListUtil.isNotEmpty(whChannelsendList)) {
            WhChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(WhChannelsendServiceImpl.getSendService(), whChannelsendList));
        }
        return whOpstoreDomain.getOpstoreCode();
    }

}
