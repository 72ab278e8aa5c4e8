package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.service.RsDiscgoodsService;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSpuService rsSpuService;
    private RsSkuService rsSkuService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    RsDiscgoodsService rsDiscgoodsService;
    private RsGoodsWhService rsGoodsWhService;
    private RsSpecService rsSpecService;

	/**
	 * Copies the goods fields onto the SKU. Name, units, minimum number, single weight, odate and
	 * goodsPp are filled only when the SKU lacks them. Every other listed field is always
	 * overwritten from the goods.
	 */
	private void makeSKu(RsResourceGoods rsResourceGoods, RsSkuDomain sku) {
    	if(null==rsResourceGoods ||null==sku){
    		return;
    	}
    	sku.setGoodsNo(rsResourceGoods.getGoodsNo());
    	sku.setGoodsPro(rsResourceGoods.getGoodsPro());
    	if(StringUtils.isBlank(sku.getGoodsName())){
    		sku.setGoodsName(rsResourceGoods.getGoodsName());
    	}
    	
        sku.setGoodsShowname(rsResourceGoods.getGoodsShowname());
        sku.setPntreeCode(rsResourceGoods.getPntreeCode());
        sku.setPntreeName(rsResourceGoods.getPntreeName());
        sku.setBrandCode(rsResourceGoods.getBrandCode());
        sku.setBrandName(rsResourceGoods.getBrandName());
        sku.setGoodsCode(rsResourceGoods.getGoodsCode());
        sku.setGoodsOldcode(rsResourceGoods.getGoodsOldcode());
        sku.setGoodsOrigin(rsResourceGoods.getGoodsOrigin());
        sku.setGoodsType(rsResourceGoods.getGoodsType());
        sku.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
        sku.setTenantCode(rsResourceGoods.getTenantCode());
        sku.setSpuCode(rsResourceGoods.getSpuCode());
        sku.setFreightTemCode(rsResourceGoods.getFreightTemCode());
        sku.setGoodsShowno(rsResourceGoods.getGoodsShowno());
        sku.setMemberCcode(rsResourceGoods.getMemberCcode());
        sku.setMemberCname(rsResourceGoods.getMemberCname());
        sku.setMemberCode(rsResourceGoods.getMemberCode());
        sku.setMemberName(rsResourceGoods.getMemberName());
        sku.setChannelCode(rsResourceGoods.getChannelCode());
        sku.setChannelName(rsResourceGoods.getChannelName());
        sku.setMschannelCode(rsResourceGoods.getMschannelCode());
        sku.setMschannelName(rsResourceGoods. getMschannelName());
        sku.setMemberMcode(rsResourceGoods.getMemberMcode());
        sku.setMemberMname(rsResourceGoods.getMemberMname());
        sku.setGoodsClass(rsResourceGoods.getGoodsClass());
        
        if(StringUtils.isBlank(sku.getPartsnameNumunit())){
        	sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());
        }
        
        if(StringUtils.isBlank(sku.getPartsnameWeightunit())){
        	sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
        }
        
        if(null==sku.getGoodsMinnum() ){
        	sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());
        }
        if(null==sku.getGoodsOneweight() ){
        	sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());
        }
        
        sku.setClasstreeShopcode(rsResourceGoods.getClasstreeShopcode());
        sku.setClasstreeShopname(rsResourceGoods.getClasstreeShopname());
        sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        sku.setGinfoCode(rsResourceGoods.getGinfoCode());
        sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());
        sku.setClasstreeName(rsResourceGoods.getClasstreeName());
        sku.setGoodsPro(rsResourceGoods.getGoodsPro());
        sku.setSaleChannel(rsResourceGoods.getSaleChannel());
        if(null==sku.getSkuOdate()){
        	 sku.setSkuOdate(rsResourceGoods.getGoodsOdate());
        }
       
        if(StringUtils.isBlank(sku.getGoodsPp())){
        	 sku.setGoodsPp(rsResourceGoods.getGoodsPp());
        }
	}
	
	/**
	 * Returns null for null goods or an empty spec list. Otherwise it returns one SKU per
	 * combination of spec values, and every SKU shares the same file list.
	 */
	private List<RsSkuDomain> makeSkuList(RsResourceGoods rsResourceGoods, List<RsSpecValueDomain> rsSpecValueDomainList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(null==rsResourceGoods||null==rsSpecValueDomainList ||rsSpecValueDomainList.isEmpty()){
			return null;
		}
		// Groups the value strings by spec code. keyList keeps each spec code once, in the order
		// it first appears. Repeated values under one spec are kept, so they produce repeated
		// combinations.
		Map<String,List<String>> map=new HashMap<String,List<String>>();
		List<String> keyList= new ArrayList<String>();
		for(RsSpecValueDomain rsSpecValueDomain:rsSpecValueDomainList){
			if(!keyList.contains(rsSpecValueDomain.getSpecCode())){
				keyList.add(rsSpecValueDomain.getSpecCode());
			}
			List<String> nameList=map.get(rsSpecValueDomain.getSpecCode());
			if(null==nameList){
				nameList=new ArrayList<String>();
				map.put(rsSpecValueDomain.getSpecCode(), nameList);
			}
			nameList.add(rsSpecValueDomain.getSpecValueValue());
		}
		List<RsSkuDomain> skulist=new ArrayList<RsSkuDomain>();

		// Builds the SKU list as the cartesian product of spec values, in first-seen spec order.
		// For example, 2 colors × 3 sizes gives 6 SKUs, each named from one value per spec. The
		// first spec is taken off keyList here, and makeSku consumes the rest.
		List<String> nlist=map.get(keyList.remove(0));
		for(String name:nlist){
			List<String>  nameList=new ArrayList<String>();
			nameList.add(name);
			if(null==keyList||keyList.isEmpty()){
				skulist.add(makeRsSkuDomain(rsResourceGoods, nameList, rsGoodsFileDomainList));
			}else{
				// Each branch gets its own copy of the remaining keys. makeSku removes from the
				// list it is given, so sharing one list would empty it for later siblings.
				List<String>  keyNewList=new ArrayList<String>();
				keyNewList.addAll(keyList);
				makeSku(nameList,keyNewList, map, rsResourceGoods, skulist, rsGoodsFileDomainList);
			}
		}
		return skulist;
	}
	
	 private RsSkuDomain makeRsSkuDomain(RsResourceGoods rsResourceGoods,  List<String> nameList, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		 if(null==rsResourceGoods||null==nameList||nameList.isEmpty()){
				return null;
		 }
	    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
	        // If the property copy fails, null is returned, and the caller adds that null to
	        // skulist as it is.
	        try {
				BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoods);
			} catch (Exception e) {
				return null;
			}
        	// compareTo returning 1 means the value is strictly positive. A null, zero or negative
        	// quantity is replaced with 999, and weight is also set to 999 in that case.
        	if(null==rsSkuDomain.getGoodsNum() || 1!=rsSkuDomain.getGoodsNum().compareTo(new BigDecimal("0"))){
        		rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        		rsSkuDomain.setGoodsWeight(new BigDecimal("999"));
        	}
        	
        // A tenant flag read from the distributed cache. A missing value counts as true, so the
        // SKU name is built from the sorted spec values. An explicit "false" leaves the SKU name
        // as copied from the goods.
        String isSkuNameSort=DisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode()+"-is_sku_name_sort-is_sku_name_sort");
	    if(StringUtils.isBlank(isSkuNameSort) || Boolean.valueOf(isSkuNameSort)){
	        
	    	rsSkuDomain.setSkuName(sortSpcList(nameList));
	    }
        rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
		return rsSkuDomain;
	}

	/**
	 * Recursive step that takes the next spec off keyList and extends a copy of nameList with each
	 * of its values. A SKU is added only once keyList is exhausted.
	 */
	private void makeSku(List<String>  nameList, List<String> keyList, Map<String, List<String>> map,
			RsResourceGoods rsResourceGoods, List<RsSkuDomain> skulist, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
			if(null==keyList||keyList.isEmpty()||null==map ||map.isEmpty()||null==rsResourceGoods||null== skulist){
				return;
			}
			// If a spec code has no entry in map, nlist is null and the loop throws. Every code in
			// keyList comes from the same input list, so each one has an entry.
			List<String> nlist=map.get(keyList.remove(0));
			for(String name:nlist){
				List<String>  nameNewList=new ArrayList<String>();
				nameNewList.addAll(nameList);
				nameNewList.add(name);
				if(null==keyList||keyList.isEmpty()){
					skulist.add(makeRsSkuDomain(rsResourceGoods, nameNewList, rsGoodsFileDomainList));
				}else{
					List<String>  keyNewList=new ArrayList<String>();
					keyNewList.addAll(keyList);
					makeSku(nameNewList,keyNewList,map,rsResourceGoods,skulist,rsGoodsFileDomainList);
				}
			}
		
	}
	
	/**
	 * Drops repeated specCode/value pairs, keeping the first. Each kept value is rebound to this
	 * goods code, spu and tenant, and its id is cleared so it can be inserted as a new row.
	 */
	private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList,String spuCode,String goodsCode,String tenantCode){
		
		if (ListUtil.isEmpty(rsSpecValueDomainList)){
			return null;
		}
		Map<String,String> specNameMap = new HashMap<>();
		Map<String,String> specCodeMap = new HashMap<>();
		List<RsSpecValueDomain> newRsSpecValueDomainList = new ArrayList<>();
		for (RsSpecValueDomain specValue : rsSpecValueDomainList){
			//同规格同值只保留第一个
			if (null == specCodeMap.get(specValue.getSpecCode()+"-"+specValue.getSpecValueValue())) {
				newRsSpecValueDomainList.add(specValue);
				// The id is cleared so the save creates a new record instead of updating the
				// source one.
				specValue.setSpecValueId(null);
				specValue.setSpecValueBillno(goodsCode);
				specValue.setSpuCode(spuCode);
				if(StringUtils.isBlank(specValue.getSpecValueValue())){
					specValue.setSpecValueType("0");
				}
				if(StringUtils.isBlank(specValue.getSpecValueFlag())){
					specValue.setSpecValueFlag("1");
				}
				specValue.setTenantCode(tenantCode);
				specCodeMap.put(specValue.getSpecCode()+"-"+specValue.getSpecValueValue(), specValue.getSpecCode());
				// Missing spec names are looked up once per spec code and cached in specNameMap.
				// If the lookup finds nothing, the name stays null and the lookup is repeated for
				// the next value of that spec.
				if(StringUtils.isBlank(specValue.getSpecName())){
					String specCode = specValue.getSpecCode();
					String specName = specNameMap.get(specCode);
					if(StringUtils.isBlank(specName)){
						RsSpec rsSpec = rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode,tenantCode}));
						if (null != rsSpec) {
							specName = rsSpec.getSpecName();
							specNameMap.put(specCode, specName);
						}
					}
					specValue.setSpecName(specName);
				}
			}
		}
		return newRsSpecValueDomainList;
	}

	/**
	 * Deletes everything hanging off a goods record: spec values, properties, files, the price of
	 * type 0, buy rules of type 0 when the flag is set, relations, shop rows and warehouse rows.
	 * Returns null when goodsCode or tenantCode is blank. Distribution goods and SKUs are removed
	 * only when skuflag is true.
	 */
	private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods, boolean skuflag, Map<String, String> skuCodeMap, boolean rsGoodsBuyDomainFlag) {
		if (null == rsResourceGoods) {
			return null;
		}

		String spuCode = rsResourceGoods.getSpuCode();
		String goodsCode = rsResourceGoods.getGoodsCode();
		String tenantCode = rsResourceGoods.getTenantCode();
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		if(skuflag){
			//分销商品删除
		    Map<String, Object> parammap = new HashMap<>();
		    parammap.put("goodsOldcode", rsResourceGoods.getGoodsOldcode());
		    parammap.put("tenantCode", rsResourceGoods.getTenantCode());
		    parammap.put("channelCode", rsResourceGoods.getChannelCode());
		    parammap.put("memberCcode", rsResourceGoods.getMemberCcode());
		    parammap.put("memberCode", rsResourceGoods.getMemberCode());
		    parammap.put("goodsPro",rsResourceGoods.getGoodsPro());
		    parammap.put("goodsType",rsResourceGoods.getGoodsType());
		    QueryResult<RsDiscgoods> qdiscgoodsList = rsDiscgoodsService.queryDiscgoodsPage(parammap);
		    if (null != qdiscgoodsList && ListUtil.isNotEmpty(qdiscgoodsList.getList())) {
		        for (RsDiscgoods rsDiscgoods : qdiscgoodsList.getList()) {
		            rsDiscgoodsService.deleteDiscgoodsByUnique(rsDiscgoods.getGoodsOldcode(), rsDiscgoods.getTenantCode(), rsDiscgoods.getChannelCode(), rsDiscgoods.getMemberCode(), rsDiscgoods.getMemberCcode(), rsDiscgoods.getGoodsPro(), rsDiscgoods.getGoodsType());
		        }
		    }
		}
		
		Map<String, Object> map = new HashMap<>();
		map.put("spuCode", spuCode);
		map.put("goodsCode", goodsCode);
		map.put("specValueBillno", goodsCode);
		map.put("tenantCode", tenantCode);
		List<RsSenddataDomain>relist = null;
		// Only the SKU deletion yields send data. When skuflag is false, the method returns null.
		if(skuflag){
			relist = rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode,tenantCode,rsResourceGoods.getGoodsEocode(),skuCodeMap);
		}
		rsSpecValueService.deleteSpecValueBySpu(map);
		rsPropertiesValueService.deletePropertiesValueByGoods(goodsCode,tenantCode);
		rsGoodsOtherService.delGoodsFileByGoodsCode(map);
		// goodsPriceType is added to the shared map after the spec, property and file deletes, so
		// those earlier calls do not see it. The same holds for goodsBuyType further down.
		map.put("goodsPriceType", "0");
		rsGoodsPriceService.deleteRsGoodsPriceByMap(map);
        if(rsGoodsBuyDomainFlag){
        	map.put("goodsBuyType", "0");
        	rsGoodsBuyService.deleteGoodsBuyBySkuCode(map);
        }
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
        rsGoodsShopService.deleteGoodsShopByGoodsCode(tenantCode,goodsCode);
        rsGoodsWhService.deleteGoodsWhByGoodsCode(tenantCode,goodsCode);
        return relist;
	}
	
	private String saveSpu(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsSpuDomain rsSpuDomain = new RsSpuDomain();
		rsSpuDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
		rsSpuDomain.setBrandCode(rsResourceGoods.getBrandCode());
		rsSpuDomain.setPntreeCode(rsResourceGoods.getPntreeCode());
		// The spu name is the category name and brand name joined by a space. A null part appears
		// as the text "null".
		rsSpuDomain.setSpuName(rsResourceGoods.getPntreeName() +" "+rsResourceGoods.getBrandName());
		rsSpuDomain.setTenantCode(rsResourceGoods.getTenantCode());
		return rsSpuService.saveSpu(rsSpuDomain);
	}
	
	private void savePropertiesList(List<RsPropertiesValueDomain> valueList, String spuCode, String goodsCode, String tenantCode){
		if(valueList!=null && !valueList.isEmpty()) {
			for(RsPropertiesValueDomain rsPropertiesValueDomain:valueList) {
				// The id is cleared before saving so each value is inserted as a new row under
				// this goods.
				rsPropertiesValueDomain.setPropertiesValueId(null);
				rsPropertiesValueDomain.setSpuCode(spuCode);
				rsPropertiesValueDomain.setGoodsCode(goodsCode);
				rsPropertiesValueDomain.setTenantCode(tenantCode);
			}
			rsPropertiesValueService.savePropertiesValueList(valueList);
		}
	}

	@Override
	public void updateResourceGoodsState(Integer goodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == goodsId || null == dataState) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsState", "数据为空");
        }
        // The state is updated before the goods is read back. If no goods exists for goodsId, the
        // read returns null and the next line throws.
        updateStateResourceGoodsModel(goodsId, dataState, oldDataState);
		RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);//查询商品
		
		Map<String, Object> gmap = new HashMap<>();
		gmap.put("goodsCode", rsResourceGoods.getGoodsCode());
		gmap.put("tenantCode", rsResourceGoods.getTenantCode());
		
		List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), rsResourceGoods.getTenantCode());
		if (ListUtil.isNotEmpty(skuList)) {
		// Every SKU under the goods is moved to the same state, with the same expected old state.
		for (RsSku rsSku : skuList) {
				rsSkuService.updateSkuState(rsSku, dataState, oldDataState);
			}
		}
		if (ResourcesConstants.GOODS_DATA_STATE_NO.equals(dataState)){
		}
		if (ResourcesConstants.GOODS_DATA_STATE_0.equals(dataState)){
		}
	}

	@Override
	public void updateResourceGoodsThdate(Integer goodsId, Date goodsThdate) throws ApiException {
		if (null == goodsId || null == goodsThdate) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsThdate", "数据为空");
		}
		updateGoodsThdateResourceGoodsModel(goodsId, goodsThdate);
	}
	
	@Override
	public void updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
		// Passes a null old record, with both the SKU flag and the send flag on.
		updateResourceGoodsByOld(rsResourceGoodsDomain, null, true, true);
	}
	
	@Override
	public void updateResourceGoodsSelective(RsResourceGoods resourceGoods) throws ApiException {
		//资源库直接update掉,不做sock规则处理
		try {
			// Needs either an id or a goods code. Otherwise the call is logged and ignored without
			// error.
			if(resourceGoods.getGoodsId()==null && StringUtils.isBlank(resourceGoods.getGoodsCode())) {
				logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.params.ex", JsonUtil.buildNormalBinder().toJson(resourceGoods));
				return;
			}
			resourceGoods.setGmtModified(this.getSysDate());
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.params.resourceGoods", JsonUtil.buildNormalBinder().toJson(resourceGoods));
			// The selective update writes only the non-null fields.
			rsResourceGoodsMapper.updateByPrimaryKeySelective(resourceGoods);
			return;
		}catch (Exception e){
			this.logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.ex",e);
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsSelective.ex", e);
		}
	}
	
	private List<RsSenddataDomain> updateResourceGoodsByOld(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods oldRsResourceGoods, boolean skuflag, boolean sendflag) throws ApiException {
		return updateResourceGoodsByOld(rsResourceGoodsDomain, oldRsResourceGoods, skuflag, sendflag, true);
	}


}
