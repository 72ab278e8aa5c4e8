/*
 * Resets special price configurations matched by an order BOM value and keeps a remote cache of
 * price lists in step with the database. resetDisPriceConf rewrites the price part of the matched
 * rows' description, updates those rows and re-caches each of them. It then asks the resource
 * service to take the goods off sale and put them back on sale. The cache holds one JSON list of
 * price domains per "channel-tenant" field under the map named by cachekey. Both the update and
 * delete paths read that whole list, change one price entry, sort the list by weight and write it
 * all back. Other helpers send store requests to the search engine service and fetch a SKU by code
 * through the internal router.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisDpriceConfMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.service.DisDpriceConfService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DisDpriceConfServiceImpl extends BaseServiceImpl implements DisDpriceConfService {
	
	/**
	 * Prefix for the error codes of thrown ApiExceptions and for some log messages.
	 */
	private static final String SYS_CODE = "dis.DisDpriceConfServiceImpl";
	/**
	 * Name of the remote map that holds cached price lists. Each field is "channelCode-tenantCode"
	 * (channel "all" and tenant "T1" give "all-T1"), and each value is a JSON list of price
	 * domains with their configurations.
	 */
	private String cachekey="DisDpriceConf-channelCode";

    @Autowired
    private DisDpriceConfMapper disDpriceConfMapper;
	@Autowired
	private DisDpriceService disDpriceService;

    @Override
    public void resetDisPriceConf(Map<String, Object> map) throws ApiException {
        logger.error("log >>> desc: resetDisPriceConf params{}{重置特价审批开始}");
        logger.error("log >>> debug: resetDisPriceConf params{map}", map);

        try {
            /**1.更新mysql特价配置*/

            boolean flag = updateDPriceConfByMap(map);
            // False means no configuration row has this orderBom as its value, so nothing is
            // written and the cache and goods are left untouched.
            if (!flag) {
                logger.error("log >>> desc: resetDisPriceConf params{}{重置特价审批结束" +
                        ".此无特价审批记录}");
                return;
            }

            // Rows are read again after the update so that the cache gets the new description and
            // state.
            List<DisDpriceConf> disDPriceConfReList = queryDPriceConfBySkuNo(map);
            for (DisDpriceConf disDPriceConfRe : disDPriceConfReList) {
                /** 更新cache*/
                updateDPriceConfCache(disDPriceConfRe);
            }

            // Runs last, after the database and the cache are updated.
            updateGoodsEs(map);
        } catch (Exception e) {
            logger.error("log >>> error: resetDisPriceConf params{}{重置特价审批异常}", e);
        }

        logger.error("log >>> desc: resetDisPriceConf params{}{重置特价审批结束}");
    }

    /**
     * Removes a SKU from the search store in two requests. The first uses the tenant code joined
     * with the valueno. If it fails, false is returned and the second request is not sent. The
     * second request's result is not checked, so the method otherwise returns true.
     */
    private boolean deleteSkuEs(DisDpriceConf disDPriceConfRe) {
        logger.error("log >>> debug: deleteSkuEs {}=====", disDPriceConfRe.getDpriceConfValueno());

        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("skudelete");
        storeDomain.setBizType("sku");
        storeDomain.setTenantCode(disDPriceConfRe.getTenantCode());
        storeDomain.setBizId(disDPriceConfRe.getTenantCode() + disDPriceConfRe.getDpriceConfValueno());

        boolean flag = sendEs(storeDomain);
        if (!flag) return flag;

        // Reuses the same StoreDomain: only bizType and bizId change, while requestType and tenant
        // stay. The new bizId is the tenant code, then "00", then the value.
        storeDomain.setBizType("skuNo");
        storeDomain.setBizId(disDPriceConfRe.getTenantCode() + "00" + disDPriceConfRe.getDpriceConfValue());

        sendEs(storeDomain);

        logger.error("log >>> debug: deleteSkuEs {删除es结束}=====", flag);
        return true;
    }

    /**
     * Serializes the domain to JSON as the single "storeDomain" parameter of the internal
     * "es.searchengine.store" service, version "1.0". Success means a non-empty reply other than
     * the string "false".
     */
    private boolean sendEs(StoreDomain storeDomain) {

        if (null == storeDomain) return false;

        String result;
        Map<String, Object> paramMap1 = new HashMap<String, Object>();
        paramMap1.put("storeDomain", (Object) JsonUtil.buildNormalBinder().toJson(storeDomain));

        result = (String) getInternalRouter().inInvoke("es.searchengine.store", "1.0", "0", paramMap1);

        if (StringUtils.isEmpty(result) || "false".equals(result)) {
            logger.error(SYS_CODE + ".sendEs.result", result);
            return false;
        }
        return true;
    }

    /***
     * 商品上下架
     * @param map
     */
    private void updateGoodsEs(Map<String, Object> map) {

        /**商品上下架 begin*/
        try{
            // Without a goodsId no goods are re-synced. A non-numeric goodsId throws in
            // Integer.valueOf and is caught below.
            if (map.get("goodsId") == null) return;

            Map<String, Object> disMap=new HashMap<>();
            List<Integer> goodsIds = new ArrayList<>();
            goodsIds.add(Integer.valueOf(map.get("goodsId").toString()));
            disMap.put("goodsIds", goodsIds);
            // The sold-out call is sent before the shelve call for the same single goods id. The
            // map is cleared and refilled with the same list between the two calls.
            internalInvoke("rs.resource.sendUpdateSoldOutGoods",disMap);
            disMap.clear();
            disMap.put("goodsIds", goodsIds);
            internalInvoke("rs.resource.sendUpdateShelveGoods",disMap);
        }catch (Exception e){
            logger.error(".updateAuditCall", "商品上下架失败！", e);
        }
        /**商品上下架 end*/
    }

    /**
     * Returns the description of the first row matching orderBom, in the mapper's query order, or
     * null when no row matches.
     */
    private String getDPriceConfDes(Map<String, Object> map) {

        List<DisDpriceConf> disDPriceConfReList = queryDPriceConfBySkuNo(map);
        for (DisDpriceConf disDPriceConfRe : disDPriceConfReList) {
            return disDPriceConfRe.getDpriceConfDes();
        }
        return null;
    }

    /**
     * Writes through updateStateByOrderBom with the state set to dataState_add and the new
     * description. Price and memo are passed as the literal string "null", not as Java null.
     * Returns false only when no row matched.
     */
    private boolean updateDPriceConfByMap(Map<String, Object> map) {

        String dpriceConfDes = buildDPriceConfDes(map);
        if (dpriceConfDes == null) return false;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataState", DistributionConstants.dataState_add);
        params.put("dpriceConfDes", dpriceConfDes);
        params.put("dpriceConfPrice", "null");
        params.put("memo", "null");
        params.put("dpriceConfValue", map.get("orderBom").toString());

        disDpriceConfMapper.updateStateByOrderBom(params);


        return true;
    }

    /**
     * Replaces the second comma-separated field of the stored description with the new price. For
     * example, "Shirt,10.00,red" with priceSetNPrice "12.50" becomes "Shirt,12.50,red". Returns
     * null when there is no stored description.
     */
    private String buildDPriceConfDes(Map<String, Object> map) {

        StringBuffer dPriceConfDes = new StringBuffer();
        String dPriceConfDesOld = getDPriceConfDes(map);

        if (dPriceConfDesOld == null) return null;


        String priceSetNPrice = map.get("priceSetNPrice").toString();
        String[] des = dPriceConfDesOld.split(",");

        des[1] = priceSetNPrice;

        // Each field gets a trailing comma, and the substring below drops the last one.
        for (String str : des) {
            dPriceConfDes.append(str).append(",");
        }

        return dPriceConfDes.substring(0, dPriceConfDes.length() - 1);

    }

    /**
     * Matches rows whose dpriceConfValue equals the orderBom value as text.
     */
    private List<DisDpriceConf> queryDPriceConfBySkuNo(Map<String, Object> map) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dpriceConfValue", map.get("orderBom").toString());
        List<DisDpriceConf> disDPriceConfList = queryDPriceConfByMap(params);

        return disDPriceConfList;
    }

    private List<DisDpriceConf> queryDPriceConfByMap(Map<String, Object> params) {
        return disDpriceConfMapper.query(params);
    }

    /**
     * Same mapper query, keyed by dpriceConfValueno instead.
     */
    private List<DisDpriceConf> queryDPriceConfBySkuCode(String skuCode) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dpriceConfValueno", skuCode);
        return disDpriceConfMapper.query(params);
    }

    /***
     * 重置
     * @param disDPriceConfRe
     */
    private void resetDPriceConf(DisDpriceConf disDPriceConfRe) {

        DisDpriceConf disDPriceConfDomain = makeDisDPriceConf(null, disDPriceConfRe);
        disDPriceConfDomain.setDataState(DistributionConstants.dataState_add);
        disDPriceConfDomain.setMemo(null);
        disDPriceConfDomain.setDpriceConfPrice(null);

        updateDPriceConf(disDPriceConfDomain);
    }


	/**
	 * Order of steps: validate tenantCode, load the stored row by id, copy the incoming fields
	 * onto it, fill defaults, update by primary key, then drop the row from the cached list. A
	 * missing tenantCode, a missing id, or an id with no row throws ApiException before any write.
	 */
	private void updateDPriceConf(DisDpriceConf disDPriceConfDomain) {
		String msg = checkDisDPriceConf(disDPriceConfDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateDPriceConf.checkDisDPriceConf", msg);
		}
		DisDpriceConf disDpriceConf = getDPriceConfModelById(disDPriceConfDomain.getDpriceConfId());
		if (disDpriceConf == null) {
			throw new ApiException(SYS_CODE + ".updateDPriceConf.null", "数据为空");
		}
		makeDisDPriceConf(disDpriceConf, disDPriceConfDomain);
		setDisDPriceConfDefault(disDpriceConf);
		updateDPriceConfModel(disDpriceConf);
		// The cache is changed only after the database write; updateDPriceConfModel throws when
		// the write does not take.
		deleteDpriceConfCache(disDpriceConf, null);
	}

	/**
	 * 更新缓存
	 * @param disDpriceConf
	 */
	private void updateDPriceConfCache(DisDpriceConf disDpriceConf) {
		if (null == disDpriceConf) {
			return;
		}
		DisDprice disDprice = disDpriceService.getDpriceByCode(disDpriceConf.getTenantCode(), disDpriceConf.getDpriceCode());
		if (null == disDprice) {
			return;
		}
		// A price without a channel is cached under "all", so its field reads "all-<tenant>".
		if (StringUtils.isBlank(disDprice.getChannelCode())) {
			disDprice.setChannelCode("all");
		}
		DisDpriceDomain disDpriceDomain = makeDisDpriceDomain(disDprice);
		Map<String, Object> confparammap=new HashMap<String, Object>();
		confparammap.put("dpriceCode", disDprice.getDpriceCode());
		confparammap.put("tenantCode", disDprice.getTenantCode());
		List<DisDpriceConf> upcachelist=disDpriceConfMapper.query(confparammap);
		disDpriceDomain.setDisDpriceConfList(upcachelist);
		String json=DisUtil.getRemotMap(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode() );
		// No cached list exists yet for this channel and tenant, so one is started with only this
		// price.
		if(StringUtils.isBlank(json)){
			List<DisDpriceDomain> dlist=new ArrayList<DisDpriceDomain>();
			dlist.add(disDpriceDomain);
			DisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDpriceConf.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
		}else{
			// If the price is already cached, only its config list is swapped. If the list is
			// non-empty but lacks this price code, the price domain is added to it.
			List<DisDpriceDomain> dlist=(List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDpriceDomain.class);
			if (!ListUtil.isEmpty(dlist)) {
				boolean found = false;
				for(DisDpriceDomain disDpriceDomain2 : dlist){
					if(disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode()) ){
						disDpriceDomain2.setDisDpriceConfList(upcachelist);
						found = true;
						break;
					}
				}
				if (!found) {
					dlist.add(disDpriceDomain);
				}
			} else {
				dlist=new ArrayList<DisDpriceDomain>();
				dlist.add(disDpriceDomain);
			}
			DisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDpriceConf.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
		}
	}

	/**
	 * 删除缓存
	 * @param disDpriceConf
	 * @param disDprice
	 */
	private void deleteDpriceConfCache(DisDpriceConf disDpriceConf, DisDprice disDprice) {
		if (null == disDpriceConf) {
			return;
		}
		if (null == disDprice) {
			disDprice = disDpriceService.getDpriceByCode(disDpriceConf.getTenantCode(), disDpriceConf.getDpriceCode());
		}
		if (null == disDprice) {
			return;
		}
		if (StringUtils.isBlank(disDprice.getChannelCode())) {
			disDprice.setChannelCode("all");
		}
		String json=DisUtil.getRemotMap(cachekey,disDprice.getChannelCode()+"-"+disDprice.getTenantCode() );
		if(StringUtils.isBlank(json)){
			return;
		}
		List<DisDpriceDomain> dlist=(List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDpriceDomain.class);
		List<DisDpriceDomain> dlist1=new ArrayList<DisDpriceDomain>();
		// If the cached list parses as empty, dlist1 stays empty. disDomainsort turns it into
		// null, and that null is serialized and written.
		if (ListUtil.isNotEmpty(dlist)) {
			
			for(DisDpriceDomain disDpriceDomain2 : dlist){
				if(disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode()) ){
					List<DisDpriceConf> oldConfList=disDpriceDomain2.getDisDpriceConfList();
					List<DisDpriceConf> configcacheList=new ArrayList<DisDpriceConf>();
					// The entry's list is replaced by a new one before filtering, so a null old
					// list ends up as an empty list.
					disDpriceDomain2.setDisDpriceConfList(configcacheList);
					if (oldConfList != null) {
						for(DisDpriceConf disDpriceConf2 : oldConfList){
							if(disDpriceConf2.getDpriceConfCode().equals(disDpriceConf.getDpriceConfCode())){
								continue;
							}
							configcacheList.add(disDpriceConf2);
						}
					}
				}
				dlist1.add(disDpriceDomain2);
			}
		}
		DisUtil.setMapVer(cachekey,disDprice.getChannelCode()+"-"+disDpriceConf.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist1)));
	}
	
	/**
	 * Mapper errors are wrapped in ApiException. An update count other than exactly 1, such as 0
	 * when the key no longer exists, also throws.
	 */
	private void updateDPriceConfModel(DisDpriceConf disDPriceConf) {
		if (disDPriceConf == null) {
			return;
		}
		int i = 0;
		try {
			i = this.disDpriceConfMapper.updateByPrimaryKey(disDPriceConf);
		} catch (Exception e) {
			throw new ApiException("dis.DisDpriceConfServiceImplupdateDPriceConfModel.ex", e);
		}
		if (i != 1) {
			throw new ApiException("dis.DisDpriceConfServiceImplupdateDPriceConfModel.num");
		}
	}

	/**
	 * Copies all properties of the second argument onto the first, or onto a new object when the
	 * first is null, and returns that target. Returns null if the source is null or the copy
	 * throws.
	 */
	private DisDpriceConf makeDisDPriceConf(DisDpriceConf disDPriceConf, DisDpriceConf disDPriceConfDomain) {
		if (disDPriceConfDomain == null) {
			return null;
		}
		DisDpriceConf disDPriceConfReturn = null;
		try {
			if (disDPriceConf == null) {
				disDPriceConfReturn = new DisDpriceConf();
			} else {
				disDPriceConfReturn = disDPriceConf;
			}
			BeanUtils.copyAllPropertys(disDPriceConfReturn, disDPriceConfDomain);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return disDPriceConfReturn;
	}

	/**
	 * Returns messages that each end in ";", or an empty string when valid. Only a null tenantCode
	 * is checked.
	 */
	private String checkDisDPriceConf(DisDpriceConf disDPriceConfDomain) {
		if (disDPriceConfDomain == null) {
			return "参数为空;";
		}
		String msg = "";
		if (disDPriceConfDomain.getTenantCode() == null) {
			msg = msg + "tenantCode为空;";
		}
		return msg;
	}

	/**
	 * A null id and a failed select both give null, which updateDPriceConf reports as "数据为空".
	 */
	private DisDpriceConf getDPriceConfModelById(Integer id) {
		if (id == null) {
			return null;
		}
		try {
			return disDpriceConfMapper.selectByPrimaryKey(id);
		}catch (Exception e) {
            logger.error(SYS_CODE + ".getDPriceConfModelById.null", e);
			return null;
		}
	}

	/**
	 * The modified time is set on every call from the database clock. Create time, a UUID code and
	 * dataState_add are filled only where null, so existing values are kept.
	 */
	private void setDisDPriceConfDefault(DisDpriceConf disDPriceConf) {
		if (disDPriceConf == null) {
			return;
		}
		Date date = getSysDate();
		disDPriceConf.setGmtModified(date);
		if (disDPriceConf.getGmtCreate() == null) {
			disDPriceConf.setGmtCreate(date);
		}
		if (disDPriceConf.getDpriceConfCode() == null) {
			disDPriceConf.setDpriceConfCode(createUUIDString());
		}
		if (disDPriceConf.getDataState() == null) {
			disDPriceConf.setDataState(DistributionConstants.dataState_add);
		}
	}
	/**
	 * Reads the time from the database rather than from the JVM. On error it logs and returns
	 * null, so the modified time can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.disDpriceConfMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns null when the price is null or the property copy fails.
	 */
	private DisDpriceDomain makeDisDpriceDomain(DisDprice dprice){
		if(null==dprice){
			return null;
		}
		DisDpriceDomain disDpriceDomain=new DisDpriceDomain();
		try {
			BeanUtils.copyAllPropertys(disDpriceDomain, dprice);
		} catch (Exception e) {
			return null;
		}
		return disDpriceDomain;
	}
	
    /**
     * Sorts the list in place by ascending dpriceWeight and returns the same list; weights 5, 1, 3
     * become 1, 3, 5. A null or empty list gives null. Collections.sort is stable, and equal
     * weights compare as 0, so they keep their order.
     */
    private List<DisDpriceDomain> disDomainsort(List<DisDpriceDomain> dlist){
    	if (ListUtil.isEmpty(dlist)) {
			return null;
		}
    	Collections.sort(dlist,
                new Comparator<DisDpriceDomain>() {
                    public int compare(DisDpriceDomain arg0, DisDpriceDomain arg1) {
                       
                    	if (arg0.getDpriceWeight() >arg1.getDpriceWeight()) {
                    		return 1;
                    	}
                        if (arg0.getDpriceWeight()<arg1.getDpriceWeight()) {
                        	return -1;
                        }
         
                        return arg0.getDpriceWeight().compareTo(arg0.getDpriceWeight());
                    }
                });
    	
    	return dlist;
    	
    }

    /**
     * Builds "skuName,price" from the "skuName" and "pricesetNprice" fields; "Pen" and "3.5" give
     * "Pen,3.5". A missing name gives ",3.5", a missing price gives just the name, and null input
     * gives null.
     */
    private String getSkuPriceDes(JSONObject jsonObjectSku){
        if (jsonObjectSku == null) return null;

        StringBuffer priceDes = new StringBuffer();
        String priceSetNPrice = jsonObjectSku.getString("pricesetNprice");

        String skuName = jsonObjectSku.getString("skuName");

        if (skuName != null) priceDes.append(skuName);
        if (priceSetNPrice != null) priceDes.append(",").append(priceSetNPrice);

        return priceDes.toString();
    }

    /**
     * Wraps the SKU code in a JSON object under "skuCode" and passes that JSON as the "map"
     * parameter of "rs.sku.getSkuDomainByCode". The string reply is parsed into a JSONObject.
     */
    private JSONObject getSkuBySkuCode(String skuCode){

        Map<String, Object> mapSku = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", skuCode);
        mapSku.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String skuResult = this.internalInvoke("rs.sku.getSkuDomainByCode", mapSku);
        JSONObject jsonObject = (JSONObject) JsonUtil.buildNormalBinder().getJsonToObject(skuResult, JSONObject.class);

        return jsonObject;
    }
}
