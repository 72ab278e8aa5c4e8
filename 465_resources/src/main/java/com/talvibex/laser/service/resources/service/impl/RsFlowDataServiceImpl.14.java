package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.GtGiftFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.GtGiftRel;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
	
	private RsFlowDataAssistService rsFlowDataAssistService;
	private List<StoreDomain> makeGoodsEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain, boolean sku)
	{
		if (null == rsFlowData)
		{
			return null;
		}
		StoreDomain storeDomain = new StoreDomain();
		List<StoreDomain> storeDomainList = new ArrayList<>();
		// Delete requests build only index removals: the "goods" entry keyed by tenant code plus
		// goods code, and a "goodsno" entry when the goods JSON in fdBizcodestr can be parsed.
		if(rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")
				||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
			storeDomain.setBizType("goods");
			storeDomain.setRequestType("delete");
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			storeDomainList.add(storeDomain);
			StoreDomain storeDomain1 = new StoreDomain();
			try {
				BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
			} catch (Exception e) {
			}
			storeDomain1.setBizType("goodsno");
            // The passed-in goods object is discarded here; the "goodsno" key comes only from
            // fdBizcodestr, so with a blank or unparsable string only the "goods" delete is sent.
            rsResourceGoodsReDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            	rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null != rsResourceGoodsReDomain){
            	// The "goodsno" key is tenant code + goods type + channel code + goods number,
            	// concatenated with no separator, for example "T1" + "0" + "C9" + "G100" gives
            	// "T10C9G100".
            	storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType()+ rsResourceGoodsReDomain.getChannelCode()+rsResourceGoodsReDomain.getGoodsNo());
				storeDomainList.add(storeDomain1);
			}
		}else{
		    // Non-delete path: rsResourceGoodsReDomain must not be null here, or the first line
		    // throws. Only the first SKU page row (rows = 1) is loaded, so at most one SKU is
		    // sent.
		    Map<String, Object> skuMap = new HashMap<String, Object>();
		    skuMap.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
		    skuMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
		    skuMap.put("startRow", 0);
		    skuMap.put("rows", 1);
		    QueryResult<RsSku> rsSkuDomainQueryResult = getRsSkuService().querySkuOnePage(skuMap);
		    if (ListUtil.isEmpty(rsSkuDomainQueryResult.getList()))
		    {
			    // No SKU for the goods means no index entries at all; null tells the caller
			    // nothing is to be sent.
			    logger.error("rs.RsFlowdataServiceImpl.makeGoodsEsNew.skuMap", skuMap);
			    return null;
		    }
		    RsSku rsSku = rsSkuDomainQueryResult.getList().get(0);
		    RsSkuDomain rsSkuDomain = new RsSkuDomain();
		    try {
			    BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		    }catch (Exception e){
		    }
		    List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
		    rsSkuDomainList.add(rsSkuDomain);
		    storeDomain.setBizType("goods");
		    storeDomain.setRequestType(rsFlowData.getEsrequestType());
		    // A goods that is not on shelf is turned into a "down" unless the request is already a
		    // down or delete kind. The != compares Integer references, so it is reliable only when
		    // both values are cached small Integers.
		    if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate()
				    && !rsFlowData.getEsrequestType().equals("down")
				    && !rsFlowData.getEsrequestType().equals("delete")
				    && !rsFlowData.getEsrequestType().equals("deleteop")
				    && !rsFlowData.getEsrequestType().equals("skudown")
				    && !rsFlowData.getEsrequestType().equals("skudelete")
				    && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
			    storeDomain.setRequestType("down");
		    }
		    // A delete kind reaching this branch is sent as "down" and skips SKU data; every other
		    // kind gets its SKU data filled in by makeEsSku.
		    if (rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")
				    ||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
			    storeDomain.setRequestType("down");
		    }else {
			    makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
		    }
		    // After the checks above, an off-shelf goods (state 0) is forced to "down" unless it
		    // is already a down or skudown request; an on-shelf goods turns a "down" into "insert"
		    // and a "skudown" into "update".
		    if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && !"down".equals(storeDomain.getRequestType()) && !"skudown".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("down");
		    } else if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "down".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("insert");
		    }else if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "skudown".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("update");
		    }
		    Integer num = 0;
		    Map<String, Object> map = new HashMap<>();
		    map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
		    map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
		    map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		    String count = getRsSkuService().countSkuByMap(map);
		    // Integer.valueOf throws NumberFormatException if countSkuByMap returns null or a
		    // non-numeric string.
		    num = Integer.valueOf(count);
		    // The count of on-shelf SKUs overrides the earlier decision: exactly one on-shelf SKU,
		    // or an "insert" already chosen, gives "insert"; zero gives "down"; two or more give
		    // "update". The goods' dataOpbillstate is rewritten to match, and that change is seen
		    // by the caller's object and by makeSkuEs below.
		    if (num == 1 || "insert".equals(storeDomain.getRequestType())){
			    storeDomain.setRequestType("insert");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
		    }else if (num == 0){
			    storeDomain.setRequestType("down");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
		    }else if (num > 1){
			    storeDomain.setRequestType("update");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
		    }
		    // A blank request type falls back to the one carried by the flow record.
		    if (StringUtils.isBlank(storeDomain.getRequestType())){
			    storeDomain.setRequestType(rsFlowData.getEsrequestType());
		    }
		    storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
		    storeDomain.setTenantCode(rsFlowData.getTenantCode());
		    storeDomainList.add(storeDomain);
		    StoreDomain storeDomain1 = new StoreDomain();
		    try {
			    BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
		    } catch (Exception e) {
		    }
		    // The "goodsno" copy shares every field of the "goods" entry, including the final
		    // request type, and differs only in biz type and key.
		    storeDomainList.add(storeDomain1);
		    storeDomain1.setBizType("goodsno");
		    storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
		    // For each SKU the flow record's request type is changed to "skudown" for an SKU that
		    // is not on shelf (unless the request is a goods-level down or delete), then restored
		    // after the loop so the caller sees the original type. An early return on an empty SKU
		    // result leaves the changed type in place.
		    if (sku) {
			    String type = rsFlowData.getEsrequestType();
			    for (RsSkuDomain rsSkuDomain1 : rsSkuDomainList) {
				    if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain1.getDataOpbillstate()) {
					    if (!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")) {
						    rsFlowData.setEsrequestType("skudown");
					    }
				    } else {
					    rsFlowData.setEsrequestType(type);
				    }
				    List<StoreDomain> skuStoreDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain1, rsFlowData);
				    if (ListUtil.isEmpty(skuStoreDomainList)) {
					    // If any SKU produces no index entries, the whole batch is dropped and
					    // null is returned.
					    return null;
				    }
				    storeDomainList.addAll(skuStoreDomainList);
			    }
			    rsFlowData.setEsrequestType(type);
		    }
	    }
		return storeDomainList;
	}
	
	private boolean sendGoodsEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
	{
		if (null == rsFlowData || null == rsSenddataList)
		{
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // Goods data carried in fdBizcodestr is preferred; the store lookup by goods code and
        // tenant code is only a fallback.
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
        	rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}

        // Delete kinds are sent without SKU entries. For other kinds the SKU flag is cleared for
        // "edit" and "esupdate"; "skudelete" is already handled by the first branch, so its
        // mention in the second test never matches.
        if ("skudelete".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType()) ||
                "delete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType())) {
            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, false);
        } else {
            boolean flag = true;
            if ("edit".equals(rsFlowData.getEsrequestType()) || "esupdate".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType())) {
                flag = false;
            }
            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, flag);
        }
	}

	/**
	 * Same routing as the private sendGoodsEs, but the caller may pass the goods directly; only
	 * when it is null is it loaded by goods code and tenant code.
	 */
	@Override
	public boolean sendGoodsEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData){
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}

		if ("skudelete".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType()) ||
				"delete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType())) {
			return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, false);
		} else {
			boolean flag = true;
			if ("edit".equals(rsFlowData.getEsrequestType()) || "esupdate".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType())) {
				flag = false;
			}
			return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, flag);
		}
	}

	private boolean sendGoodsRtagEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
	{
		if (null == rsFlowData || null == rsSenddataList)
		{
			return false;
		}

		RsGoodsRtagReDomain rsGoodsRtagReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
		{
			rsGoodsRtagReDomain = (RsGoodsRtagReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsRtagReDomain.class);
		}
		if (null == rsGoodsRtagReDomain)
		{
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsNo", rsGoodsRtagReDomain.getGoodsNo());
		map.put("channelCode", rsGoodsRtagReDomain.getChannelCode());
		map.put("tenantCode", rsGoodsRtagReDomain.getTenantCode());
		// All goods with this goods number and channel are re-sent with their SKU entries. No
		// matching goods counts as success; the first failed send stops the loop and returns
		// false, leaving later goods unsent.
		List<RsResourceGoods> goodsList = rsFlowDataAssistService.queryResourceGoodsByCodeAssist(map);
		if (ListUtil.isEmpty(goodsList))
		{
			return true;
		}
		for (RsResourceGoods rsResourceGoods : goodsList)
		{
			// The same map is reused, so each lookup also carries goodsNo and channelCode along
			// with the current goodsCode.
			map.put("goodsCode", rsResourceGoods.getGoodsCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (!sendGoodsEs(rsFlowData,rsResourceGoodsReDomain, true)) {
				return false;
			}
		}
		return true;
	}


	/*----------------------------------gift（礼包）服务--------------------------------------*/
    /**
    	* 商品变化同步到 gift（礼包）服务
      */
    private boolean sendGoodsGift(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }
        // rsResourceGoodsReDomain must not be null here; a goods with no SKU list updates nothing
        // and still returns true.
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                //通过skuCode查询礼包内容关系信息
                Map<String, Object> queryGiftrelMap = new HashMap<>();
                queryGiftrelMap.put("skuCode", rsSkuDomain.getSkuCode());
                queryGiftrelMap.put("tenantCode", rsSkuDomain.getTenantCode());
                Map<String,Object> paramMap1 = new HashMap<String,Object>();
                paramMap1.put("map",JsonUtil.buildNormalBinder().toJson(queryGiftrelMap));
                //查询礼包内容关系
                String result = (String) getInternalRouter().inInvoke("gt.gtgiftrel.queryGiftRelPage", "1.0", "0", paramMap1);
                // A null or empty reply from the gift service skips this SKU instead of failing
                // the whole sync.
                SupQueryResult<GtGiftRel> queryResult = (SupQueryResult<GtGiftRel>) JsonUtil.buildNormalBinder().getJsonToObject(result, SupQueryResult.class);
                if(null == queryResult){
                    continue;
                }
                // The page list is serialised and parsed again so its elements become GtGiftRel
                // objects rather than generic maps.
                List<GtGiftRel> giftRelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), GtGiftRel.class);
                if(ListUtil.isEmpty(giftRelList)){
                    continue;
                }

                for (GtGiftRel gtGiftRel : giftRelList){

                    // Relations whose goodsProperty1 is "1" are left untouched.
                    if(!"1".equals(gtGiftRel.getGoodsProperty1())){
                        //修改礼包内容关系的相关信息
                        gtGiftRel.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                        gtGiftRel.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
                        gtGiftRel.setDataPic(rsSkuDomain.getDataPic());
                        gtGiftRel.setSkuRemark(rsResourceGoodsReDomain.getGoodsRemark());
                        gtGiftRel.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                        Map<String,Object> paramMap2 = new HashMap<String,Object>();
                        paramMap2.put("gtGiftRelDomain",JsonUtil.buildNormalBinder().toJson(gtGiftRel));
                        //修改礼包内容关系
                        getInternalRouter().inInvoke("gt.gtgiftrel.updateGiftRel", "1.0", "0", paramMap2);
                        updateGiftFile(rsResourceGoodsReDomain, rsSkuDomain, gtGiftRel);
                    }
                }
            }
        }

        return true;
    }

    /**
    	* 修改礼包内容关系的商品图片
      */
    private void updateGiftFile(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, GtGiftRel gtGiftRel) {
        //通过gift_code和giftFileSort删除图片信息
        Map<String, Object> queryGiftFileMap = new HashMap<>();
        // giftFileSort holds the SKU code, so delete and re-insert affect only this SKU's pictures
        // in this gift.
        queryGiftFileMap.put("giftFileSort", rsSkuDomain.getSkuCode());
        queryGiftFileMap.put("tenantCode", rsSkuDomain.getTenantCode());
        queryGiftFileMap.put("giftCode", gtGiftRel.getGiftCode());
        //删除旧的礼包图片信息
        Map<String,Object> paramMap3 = new HashMap<String,Object>();
        paramMap3.put("map",JsonUtil.buildNormalBinder().toJson(queryGiftFileMap));
        // The old pictures are deleted before checking for new ones; if neither the SKU nor the
        // goods has pictures, the gift ends up with none for this SKU.
        getInternalRouter().inInvoke("gt.gtgiftfile.deleteGiftFileByGiftCodeAndSkuCode", "1.0", "0", paramMap3);

        //优先使用sku下面的商品图片
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsSkuDomain.getRsGoodsFileDomainList();
        //否则使用商品下面的图片信息
        if(ListUtil.isEmpty(rsGoodsFileDomainList)){
            rsGoodsFileDomainList = rsResourceGoodsReDomain.getRsGoodsFileDomainList();
            //商品的图片也为空，则不继续执行更新礼包的图片信息
            if(ListUtil.isEmpty(rsGoodsFileDomainList)){
                return;
            }
        }
        List<GtGiftFileDomain> gtGiftFileDomainList = new ArrayList<>();
        GtGiftFileDomain gtGiftFileDomain = null;
        for(RsGoodsFileDomain goodsFileDomain : rsGoodsFileDomainList){
            gtGiftFileDomain = new GtGiftFileDomain();
            try {
                // A failed copy is only printed; the fields set below are still filled, so the
                // record is saved anyway.
                BeanUtils.copyAllPropertysNotNull(gtGiftFileDomain, goodsFileDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            gtGiftFileDomain.setGiftFileSort(rsSkuDomain.getSkuCode());
            gtGiftFileDomain.setGiftCode(gtGiftRel.getGiftCode());
            gtGiftFileDomain.setTenantCode(gtGiftRel.getTenantCode());
            gtGiftFileDomain.setGiftFileType("0");
            gtGiftFileDomain.setGiftFileFilename(goodsFileDomain.getGoodsFileName());
            gtGiftFileDomain.setGiftFileFileUrl(goodsFileDomain.getGoodsFileUrl());
            gtGiftFileDomainList.add(gtGiftFileDomain);
        }

        //批量新增商品图片数据到礼包数据中
        Map<String,Object> paramMap4 = new HashMap<String,Object>();
        paramMap4.put("gtGiftFileDomainList",JsonUtil.buildNormalBinder().toJson(gtGiftFileDomainList));
        //添加新的礼包商品图片信息
        getInternalRouter().inInvoke("gt.gtgiftfile.saveGiftFileBatch", "1.0", "0", paramMap4);

    }
    }
