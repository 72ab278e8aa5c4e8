package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.model.RsGoodsWh;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {

	private RsSkuService rsSkuService;
	private RsPropertiesService rsPropertiesService;
	private RsSpecValueService rsSpecValueService;
	private RsPropertiesValueService rsPropertiesValueService;
	private RsGoodsOtherService rsGoodsOtherService;
	private RsGoodsShopService rsGoodsShopService;
	private RsGoodsWhService rsGoodsWhService;
    /**
     * These list converters return null for null or empty input, never an empty list.
     */
    private List<RsGoodsShopDomain> makeShopDomainList(List<RsGoodsShop> rsGoodsShoplist) {
        if (ListUtil.isEmpty(rsGoodsShoplist)) {
            return null;
        }
        List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<>();
        for (RsGoodsShop rsGoodsShop : rsGoodsShoplist) {
            rsGoodsShopDomainList.add(makeRsGoodsShopDomain(rsGoodsShop));
        }
        return rsGoodsShopDomainList;
    }

    private List<RsGoodsWhDomain> makeWhDomainList(List<RsGoodsWh> rsGoodsWhlist) {
        if (ListUtil.isEmpty(rsGoodsWhlist)) {
            return null;
        }
        List<RsGoodsWhDomain> rsGoodsWhDomainList = new ArrayList<>();
        for (RsGoodsWh rsGoodsWh : rsGoodsWhlist) {
            rsGoodsWhDomainList.add(makeRsGoodsWhDomain(rsGoodsWh));
        }
        return rsGoodsWhDomainList;
    }

    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    private RsGoodsWhDomain makeRsGoodsWhDomain(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return null;
        }
        RsGoodsWhDomain rsGoodsWhDomain = new RsGoodsWhDomain();
        // A failed copy is ignored, and the empty domain object is still returned. The same
        // pattern holds in every make* converter.
        try {
            BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWh);
        } catch (Exception e) {

        }
        return rsGoodsWhDomain;
    }

    private RsGoodsShopDomain makeRsGoodsShopDomain(RsGoodsShop rsGoodsShop) {
        if (null == rsGoodsShop) {
            return null;
        }
        RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsShopDomain, rsGoodsShop);
        } catch (Exception e) {

        }
        return rsGoodsShopDomain;
    }

    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return null;
        }
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
        } catch (Exception e) {

        }
        return rsGoodsFileDomain;
    }

    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return null;
        }
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
        } catch (Exception e) {

        }
        return rsGoodsRelDomain;
    }

    private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
        if (ListUtil.isEmpty(rsSpecValueList)) {
            return null;
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        for (RsSpecValue rsSpecValue : rsSpecValueList) {
            rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
        }
        return rsSpecValueDomainList;
    }

    private RsSpecValueDomain makeRsSpecValueDomain(RsSpecValue rsSpecValue) {
        if (null == rsSpecValue) {
            return null;
        }
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValue);
        } catch (Exception e) {

        }
        return rsSpecValueDomain;
    }

    private RsSkuDomain makeRsSkuDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {

        }
        return rsSkuDomain;
    }

    private RsPropertiesValueDomain makeRsPropertiesValueDomain(RsPropertiesValue rsPropertiesValue) {
        if (null == rsPropertiesValue) {
            return null;
        }
        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValue);
        } catch (Exception e) {

        }
        return rsPropertiesValueDomain;
    }

    /**
     * Each SKU triggers two more queries, one for files by skuCode and one for related goods by
     * goodsSkuCode, so the cost grows with the number of SKUs. An empty input gives null rather
     * than an empty list.
     */
    public List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        for (RsSku rsSku : rsSkuList) {
            RsSkuDomain rsSkuDomain = makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
            //附件集合
            Map<String, Object> map1 = new HashMap<>();
            map1.put("skuCode", rsSku.getSkuCode());
            map1.put("tenantCode", rsSku.getTenantCode());
            // A null SKU in the list would give a null domain, and the setter call below it would
            // then throw.
            QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
            if (null != rsSkuFileList) {
                rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
            }
            //关联商品
            Map<String, Object> map2 = new HashMap<>();
            map2.put("goodsSkuCode", rsSku.getSkuCode());
            map2.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
            if (null != rsSkuRelList) {
                rsSkuDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsSkuRelList.getList()));
            }
        }
        return rsSkuDomainList;
    }

    /**
     * 公共查询商品关联信息
     *
     * @param map
     */
    private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
        // Returns without loading anything when there is no domain or the query map is empty, so
        // every relation list stays unset.
        if (null == rsResourceGoodsReDomain || MapUtil.isEmpty(map)) {
            return;
        }
        //商品绑定店铺集合
        QueryResult<RsGoodsShop> rsGoodsShoplist = rsGoodsShopService.queryGoodsShopPage(map);
        // The shop and warehouse lists are set only when non-empty, so the domain keeps its
        // previous value otherwise; files, relations and specs are set even when the converted
        // list is null.
        if (null != rsGoodsShoplist && ListUtil.isNotEmpty(rsGoodsShoplist.getList())) {
            rsResourceGoodsReDomain.setRsGoodsShopDomainList(makeShopDomainList(rsGoodsShoplist.getList()));
        }
        //商品绑定仓库集合
        QueryResult<RsGoodsWh> rsGoodsWhlist = rsGoodsWhService.queryGoodsWhPage(map);
        if (null != rsGoodsWhlist && ListUtil.isNotEmpty(rsGoodsWhlist.getList())) {
            rsResourceGoodsReDomain.setRsGoodsWhDomainList(makeWhDomainList(rsGoodsWhlist.getList()));
        }
        //附件集合
        QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
        if (null != rsGoodsFileList) {
            rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
        }
        //关联商品
        QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
        if (null != rsGoodsRelList) {
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
        }
        //查询单品
        QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
        // Unlike the other queries, the SKU result is not null-checked, so a null QueryResult from
        // querySkuPage would throw here.
        if (null != rsSkuList.getList() && rsSkuList.getList().size() > 0) {
            rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
        }
        //查询扩展属性
        QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
        // Emptiness is checked on getRows() but the loop walks getList().
        if (null != rsPropertiesValueList && !rsPropertiesValueList.getRows().isEmpty()) {
            Map<String, Object> pmap = new HashMap<>();
            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
            for (RsPropertiesValue rsPropertiesValue : rsPropertiesValueList.getList()) {
                RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                // A property name is looked up only when the copied value has none. pmap is reused
                // across iterations, and both keys are overwritten each time.
                if (StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName())) {
                    pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
                    pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
                    RsProperties rsProperties = rsPropertiesService.getPropertiesByCode(pmap);
                    if (null != rsProperties) {
                        rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
                    }
                }
            }
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        }
        // This puts specValueBillno into the caller's map, so the spec-value query is keyed by
        // goods code. The map handed in by makeReDomain is changed as a side effect.
        map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
        QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
        if (null != rsSpecValueList) {
            rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
        }

    }


    protected List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku) {
        return deleteGoods( resourceGoods, requestType, delsku, null);
    }

    protected RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        // The flag passed on is true only when the map has no "unwantedRelatedData" key, yet
        // makeReDoamin ignores it, so related data and the class-tree name are always loaded.
        return makeReDoamin(rsResourceGoods,null==map.get("unwantedRelatedData"));
    }

    protected List<RsSenddataDomain> deleteGoods(RsResourceGoods resourceGoods, String requestType, boolean delsku, RsSkuDomain rsSkuDomain) {
        if (null == resourceGoods) {
            return null;
        }
        // The full goods snapshot, with shops, warehouses, files, SKUs and specs, is read before
        // the delete, because it is serialized into each SKU send record later and would be empty
        // once the rows are gone.
        RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode",
                new Object[]{resourceGoods.getGoodsCode(),resourceGoods.getTenantCode()}
                ));
        //删除
        deleteResourceGoodsModel(resourceGoods.getGoodsId());
        //数据下发
        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(resourceGoods);
        // A null result is replaced with an empty list so the related-data and SKU records can be
        // appended to it.
        List<RsSenddataDomain> rsSenddataList = saveSenddata(rsResourceGoodsList, requestType, false, rsSkuDomain);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<>();
        }
        //删除相关数据
        List<RsSenddataDomain> delrsSenddataList = delGoodsData(resourceGoods, false, null);
        if (ListUtil.isNotEmpty(delrsSenddataList)) {
            rsSenddataList.addAll(delrsSenddataList);
        }
        // SKUs are queried before deleteSkuByGoodsCodeNew runs, and the same list is passed to it,
        // so the send records and the delete cover the same rows.
        if(delsku){
            List<RsSku> rsSkuList = rsSkuService.querySkuByGoodsCode(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode());
            List<RsSenddataDomain> rsSenddataSkuList = saveSenddata(rsSkuList, requestType,rsResourceGoodsReDomain);
            if (ListUtil.isNotEmpty(rsSenddataSkuList)) {
                rsSenddataList.addAll(rsSenddataSkuList);
            }
            rsSkuService.deleteSkuByGoodsCodeNew(resourceGoods.getGoodsCode(), resourceGoods.getTenantCode(),rsSkuList);
        }
        return rsSenddataList;
    }

    protected List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // Returns null, not an empty list, when there are no SKUs, no request type or no goods
        // snapshot; callers check with ListUtil.isNotEmpty before adding.
        if(ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType) || null==rsResourceGoodsReDomain){
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<>();
        for (RsSku rsSku : rsSkuList) {
            // The whole goods domain is serialized again for every SKU, so each record carries the
            // same JSON. For example, three SKUs produce three records with an identical
            // fdBizcodestr and different fdBizcode and fdBizid values.
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
            rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
            rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
            rsSenddataDomain.setFdBiztype("RsSku");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdState(rsSku.getDataState());
            rsSenddataDomain.setFdBizid(rsSku.getSkuId());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
          return rsSenddataDomainList;
    }
	/**
	 * 查询单品并封装单品数据
	 * @param rsResourceGoodsList
	 * @return
	 */
	protected List<RsResourceGoodsReDomain> querySkuByGoodsCode(List<RsResourceGoods> rsResourceGoodsList,Map<String, Object> map) {
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = new ArrayList<>();
		// Unlike the converters, this returns an empty list for empty input.
		if(rsResourceGoodsList==null||rsResourceGoodsList.isEmpty()) {
			return rsResourceGoodsReDomainList;
		}
		for(RsResourceGoods rsResourceGoods:rsResourceGoodsList) {
			RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
			rsResourceGoodsReDomainList.add(rsResourceGoodsReDomain);
			// SKUs are attached only when the caller's map has a non-null "children" entry, which
			// means one extra query per goods.
			if(map.get("children")!=null) {
				List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(),rsResourceGoods.getTenantCode());
				rsResourceGoodsReDomain.setSkuList(skuList);
			}
		}
		return rsResourceGoodsReDomainList;
	}

    /**
     * classflag controls whether the class-tree full name is filled in before the relation data is
     * loaded.
     */
    protected RsResourceGoodsReDomain makeReDomain(RsResourceGoods rsResourceGoods, boolean classflag) {
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
        if (null == rsResourceGoodsReDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if(classflag){
            setClasstreeFullName(rsResourceGoodsReDomain);
        }
        //获取商品数据
        getGoodsRelationInfo(rsResourceGoodsReDomain, map);

        return rsResourceGoodsReDomain;
    }

    protected RsResourceGoodsReDomain makeReDoamin(RsResourceGoods rsResourceGoods, boolean info) {
        if (null == rsResourceGoods) {
            return null;
        }
        //商品数据明细
        RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomain(rsResourceGoods,true);
        return rsResourceGoodsReDomain;
    }

    private RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
        try {
            // copyImplPropertys is used here, not copyAllPropertys as in the other converters.
            BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
        } catch (Exception e) {

        }
        return rsResourceGoodsReDomain;
    }
}
