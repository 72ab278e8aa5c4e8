package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品资源 不直接对外，提供供其他子类使用，如果主要公共处理
 * 
 */
public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
    
	private RsResourceGoodsMapper rsResourceGoodsMapper;
	private RsSkuService rsSkuService;

	/**
	 * 预扣
	 * @param rsResourceGoodsDomain
	 * @param sku 是否同步预扣sku库存
	 * @throws ApiException
	 */
	protected void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain, boolean sku) throws ApiException {

        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.checkResourceGoods", msg);
        }
        // Lookup is by id first; when that finds nothing, tenantCode plus goodsCode is used and
        // the found id is copied back onto the domain so later steps use it.
        RsResourceGoods oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",
                    new Object[] { rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getGoodsCode() }));
            if (oldRsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.null", "数据为空");
            }
            rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
        }
        // Only goods in data state 0, 3 or 4 may be pre-deducted; any other state is rejected
        // before anything is written.
        if (oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateAhResource.dataState error", "状态错误");
        }
        
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
		setResourceGoodsUpdataDefault(rsResourceGoods);
		BigDecimal goodsNum = rsResourceGoods.getGoodsNum();//预扣总量
		BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();//预扣总重量
		if (goodsWeight == null) {
			goodsWeight = BigDecimal.ZERO;
		}
		rsResourceGoods.setGoodsAhnum(goodsNum);
		rsResourceGoods.setGoodsAhweight(goodsWeight);
		// The whole available quantity moves into the pre-deducted fields: a goods row with
		// goodsNum 10 ends with goodsAhnum 10 and goodsNum 0. Subtracting the value from itself
		// keeps the BigDecimal type, and a null goodsNum here throws.
		rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));
		// Weight is defaulted to zero above, so a missing weight becomes ahweight 0 and weight 0
		// instead of failing.
		rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));
		rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
		// Sort is cleared because the update below also writes null fields.
		rsResourceGoods.setGoodsSort(null);
		updateResourceGoodsModelWithNull(rsResourceGoods);
	
        // The SKU pre-deduction runs only after the goods row is updated; it is keyed by goodsCode
        // and tenantCode, not by id.
        if (sku) {
        	//同步预扣sku库存
        	rsSkuService.updateAhSkuListByGoodsCode(rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getTenantCode());
        }
    
    }
	
	/**
	 * 生成供货数量
	 * @param rsResourceGoods
	 * @param rsSku
	 * @param disChannel
	 * @param up 供货限制规则 true 供货数量大于限制时返回true；false 供货数量小于等于限制时返回true
	 */
	protected boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up){
		// Any missing input means no supply decision can be made, so the result is false rather
		// than an exception.
		if(null == rsSku || null == rsResourceGoods || null == disChannel){
			return false;
		}
		// Channel-specific rules are read first under the key "channelCode-tenantCode"; rules
		// under "all-tenantCode" are the tenant-wide fallback.
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			//拿到通用的
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
			flag = true;
		}
		if(ListUtil.isEmpty(disDpriceList)){
			return false;
		}
	
		if(makeNum(disDpriceList, rsResourceGoods, rsSku,up)){
			return true;
		}
		// If channel rules existed but none matched, the tenant-wide rules get a second try. When
		// the fallback was already used (flag true) there is no further retry.
		if(!flag){
			//拿到通用的
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
			return makeNum(disDpriceList, rsResourceGoods, rsSku,up);
		}
		return false;
	}

	/**
	 * 拼装数据
	 * @param rsResourceGoods
	 * @param rsSku
	 * @return
	 */
	private Map<String, Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku){
		// Sku fields are added after goods fields, so when both have a property of the same name
		// the SKU value wins.
		Map<String, Object> obj = new HashMap<String, Object>();
		if(null != rsResourceGoods){
			//bean 转map 
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class, Object.class));
		}
		if(null != rsSku){
			//bean 转map 
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
		}
		return obj;
	}

	/**
	 * 生成商品磐口供货数量数量
	 * @param disDgnumDomainList
	 * @param rsResourceGoods
	 * @param rsSku 商品查询结果
	 * @param up 供货限制规则 true 供货数量大于限制时返回true；false 供货数量小于等于限制时返回true
	 */
	private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList, RsResourceGoods rsResourceGoods, RsSku rsSku,boolean up){

		// The first rule whose conditions match decides the result; later rules are never checked
		// once one matches.
		if (ListUtil.isEmpty(disDgnumDomainList) || null == rsResourceGoods || null == rsSku) {
			return false;
		}
		// A null supply number counts as zero and is written back to the SKU passed in.
		if(null==rsSku.getGoodsSupplynum()){
			rsSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		Object mapobj = makeObject(rsResourceGoods, rsSku);
		for (DisDgnumDomain disDgnumDomain : disDgnumDomainList) {
			Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
			if (checkConf(map, mapobj)) {
				// This may overwrite dgnumMin and dgnumPrice on the cached rule object before the
				// comparison uses them.
				makeListNum(disDgnumDomain, mapobj);
				if(null==disDgnumDomain.getDgnumMin()){
					disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
				}
				//定义：供货后保留库存的数量
				if(!up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())<=0){
					//供货数量小于禁止供货数量，
					return true;
				}
				if(up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin())>0){
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * 拼装价格
	 * @param disDgnumDomain
	 * @param mapobj
	 */
	private void makeListNum(DisDgnumDomain disDgnumDomain, Object mapobj){
		if(null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList())){
			return;
		}
		String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
		// Per-line values apply only when dgnumPro is "2" or the first line's type is goodsNo or
		// skuNo; otherwise the rule keeps its own price and limits.
		if("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)){
			for(DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()){
				Object objValue= BeanUtils.newForceGetProperty(mapobj, disDgnumList.getDgnumListType());
				List<String> relist = new ArrayList<String>();
				relist.add(disDgnumList.getDgnumListValue());	
				if(cond(relist, disDgnumList.getDgnumListTerm(), objValue)){
					// A positive list price wins; otherwise the value name is parsed as a price,
					// and a value that is not a number is ignored.
					if((null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0)){
						disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
					}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
						try {
							disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
						} catch (Exception e) {
						}
					}
					// Only positive max and min values replace the rule's own; zero or negative
					// leave them unchanged.
					if(null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0){
						disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
					}
					if(null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0){
						disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
					}
					// Only the first matching line is applied.
					break;
				}
			}
		}
	}
	
	/**
	 * 转换导入的配置数据
	 * @param disDgnumListList
	 * @return
	 */
	private Map<String, List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList){
		if(ListUtil.isEmpty(disDgnumListList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for(DisDgnumList disDpriceConf : disDgnumListList){
			// A blank term defaults to "=", and the default is written back onto the list entry.
			if(StringUtils.isBlank(disDpriceConf.getDgnumListTerm())){
				disDpriceConf.setDgnumListTerm("=");
			}
			// Entries are grouped by "type|term", so two values such as skuNo|= a and skuNo|= b
			// form one list checked together.
			List<String> list = map.get(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm());
			if(null==list){
				list = new ArrayList<String>();
				map.put(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm(), list);
			}
			list.add(disDpriceConf.getDgnumListValue());
		}
		return map;
	}
	
	/**
	 * 判断是否满足条件
	 * @param map
	 * @param obj
	 * @return
	 */
	private boolean checkConf(Map<String, List<String>> map,Object obj){
		// No conditions means the rule matches everything.
		if(null == map || map.isEmpty()){
			return true;
		}
		boolean flag = true;
		String term=""; 
		String key ="";
		for(String keys : map.keySet()){
			String[] keyStr = keys.split("\\|");
			if(null == keyStr || keyStr.length==0){
				continue;
			}
			key = keyStr[0];
			// A key without a "|" part reuses the term from the previous key, since term is not
			// reset inside the loop.
			if(keyStr.length > 1){
				term = keyStr[1];
			}
			
			Object objValue= BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A comma-separated property value, with the comma not in first position, skips the
			// key entirely, so such keys never make the rule fail.
			if(objValue instanceof String && null != objValue &&  objValue.toString().indexOf(",")> 0){
				String[] otrs = objValue.toString().split("\\,");
				for(String o: otrs){
					if(cond(valueList,term,o)){
						break;
					}
				}
				continue;
			}
			if(!cond(valueList,term,objValue)){
				flag = false;
				break;
			}
		}
		return flag;
	}

	private boolean cond(List<String> valueList, String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		// Comparison operators use only the first configured value; "=" and "!=" test membership
		// in the whole list.
		String value = valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			// Numeric terms parse both sides as Integer, so a decimal or other non-integer value
			// throws NumberFormatException. Blank or null sides count as 0.
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("!=".equals(term)){
			if(null == objValue){
				objValue = "";
			}
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			if(null == objValue){
				objValue = "";
			}
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 更新资源库存并生成推送数据
	 * @param resourceGoodsList
	 * @param type
	 */
	protected List<RsSenddataDomain> saveAllResourceStock(List<ResourceStockDomain> resourceGoodsList,String type,boolean channelflag){
		// Null or empty input returns null, not an empty list.
		if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
			return null;
		}
		List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();
		String bn = createUUIDString();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		// One map is reused for every item; every key is overwritten on each pass, so no value
		// carries over.
		Map<String,Object> map=new HashMap<String,Object>();
		for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			// Items without a skuCode are skipped and produce neither a stock update nor send
			// data.
			if(StringUtils.isBlank(resourceStockDomain.getSkuCode())){
				continue;
			}
			resourceStockDomain.setType(type);
			
			map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
			map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
			map.put("contractBillcode", resourceStockDomain.getContractBillcode());
			map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
			map.put("tenantCode", resourceStockDomain.getTenantCode());
			map.put("goodsCode", resourceStockDomain.getGoodsCode());
			map.put("skuCode", resourceStockDomain.getSkuCode());
			map.put("spuCode", resourceStockDomain.getSpuCode());
			map.put("goodsNum", resourceStockDomain.getGoodsNum());
			map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
			map.put("type",  resourceStockDomain.getType());
			RsResourceListDomain rsResourceListDomain = makeResourceStockDomain(resourceStockDomain, bn);
			rsResourceListDomainList.add(rsResourceListDomain);
			// Goods stock is updated before SKU stock; a goods update touching no row throws and
			// stops the whole loop.
			updateStateResourceGoodsModel(map);
			rsSkuService.updateSkuStock(map);
			
			// Each item always yields an RsSku and a NumRsSku record, and goodsPro "5" adds a
			// third MkRsSku record carrying the item as JSON.
			RsSenddataDomain rsFlowData1 = new RsSenddataDomain();
			rsFlowData1.setEsrequestType("edit");
			rsFlowData1.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData1.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData1.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData1.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData1.setFdBiztype("RsSku");
			rsSenddataList.add(rsFlowData1);
			
			RsSenddataDomain rsFlowData3 = new RsSenddataDomain();
			rsFlowData3.setEsrequestType("edit");
			rsFlowData3.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData3.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData3.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData3.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData3.setFdBiztype("NumRsSku");
			rsSenddataList.add(rsFlowData3);
			
			if("5".equals(resourceStockDomain.getGoodsPro())){
				RsSenddataDomain rsFlowData2 = new RsSenddataDomain();
				rsFlowData2.setEsrequestType("edit");
				String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
				rsFlowData2.setFdBizcodestr(fdBizcodestr);
				rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
				rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData2.setFdBiztype("MkRsSku");
				rsSenddataList.add(rsFlowData2);
			}
		}
		
		return rsSenddataList;
	}
	
	
	
	/**
	 * 生成资源扣减流水
	 * @param rsGoodsRel
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @return
	 */
	protected ResourceStockDomain create(RsGoodsRel rsGoodsRel,ResourceStockDomain parentResourceStockDomain,String channelCode){
		if(null == rsGoodsRel || null == parentResourceStockDomain){
			return null;
		}
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		resourceStockDomain.setCflowPprocessCode(parentResourceStockDomain.getCflowPprocessCode());
		resourceStockDomain.setContractBbillcode(parentResourceStockDomain.getContractBbillcode());
		resourceStockDomain.setContractBillcode(parentResourceStockDomain.getContractBillcode());
		resourceStockDomain.setContractCtrlSeqno(parentResourceStockDomain.getContractCtrlSeqno());
		// Without a channel the relation's own goods and SKU codes are used; with one, the SKU is
		// looked up by skuNo in that channel, and null is returned when it is not published there.
		if(StringUtils.isBlank(channelCode)){
			resourceStockDomain.setGoodsCode(rsGoodsRel.getGoodsRelGcode());
			resourceStockDomain.setSkuCode(rsGoodsRel.getSkuCode());
		}else{
			QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode", new Object[]{rsGoodsRel.getSkuNo(),channelCode,rsGoodsRel.getTenantCode()}));
			if(null==qlist ||ListUtil.isEmpty(qlist.getList())){//不存在当前发布渠道上
				return null;
			}
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}

		
		if(null == rsGoodsRel.getGoodsNum()){
			rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == rsGoodsRel.getGoodsWeight()){
			rsGoodsRel.setGoodsWeight(BigDecimal.ZERO);
		}
		if(null == parentResourceStockDomain.getGoodsNum()){
			parentResourceStockDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if(null == parentResourceStockDomain.getGoodsWeight()){
			parentResourceStockDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		// Quantities scale by the parent: relation num 2 and parent num 3 give 6. Missing values
		// count as zero and are written back onto both inputs.
		resourceStockDomain.setGoodsNum(rsGoodsRel.getGoodsNum().multiply(parentResourceStockDomain.getGoodsNum()));
		resourceStockDomain.setGoodsWeight(rsGoodsRel.getGoodsWeight().multiply(parentResourceStockDomain.getGoodsWeight()));
		resourceStockDomain.setTenantCode(parentResourceStockDomain.getTenantCode());
		resourceStockDomain.setType(parentResourceStockDomain.getType());
		return resourceStockDomain;
	}
	
	private RsResourceListDomain makeResourceStockDomain(ResourceStockDomain resourceStockDomain,String batchNo){
		if(null == resourceStockDomain){
			return null;
		}
		RsResourceListDomain rsResourceListDomain = new RsResourceListDomain();
		rsResourceListDomain.setCflowPprocessCode(resourceStockDomain.getCflowPprocessCode());
		rsResourceListDomain.setContractBbillcode(resourceStockDomain.getContractBbillcode());
		rsResourceListDomain.setContractBillcode(resourceStockDomain.getContractBillcode());
		// The type, not the control sequence number, goes into contractCtrlSeqno.
		rsResourceListDomain.setContractCtrlSeqno(resourceStockDomain.getType());
		rsResourceListDomain.setGoodsCode(resourceStockDomain.getGoodsCode());
		rsResourceListDomain.setGoodsNum(resourceStockDomain.getGoodsNum());
		rsResourceListDomain.setGoodsWeight(resourceStockDomain.getGoodsWeight());
		rsResourceListDomain.setTenantCode(resourceStockDomain.getTenantCode());
		rsResourceListDomain.setResourceListBillbatch(batchNo);
		return rsResourceListDomain;
	}

	private void updateStateResourceGoodsModel(Map<String, Object> map) throws ApiException {
		logger.error("map-------"+map);
		if(map==null){
			return;
		}
		int i=0;
		try {
			i = rsResourceGoodsMapper.updateResourceStock(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateStateResourceGoodsModel.map.ex", e);
		}
		// Zero rows updated is treated as failure.
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateStateResourceGoodsModel.map.null");
		}
	}
	
	private void updateResourceInfoGoodsModel(Map<String, Object> map)throws ApiException {
		if(map==null){
			return;
		}
		int i;
		try {
			i = rsResourceGoodsMapper.updateResourceInfo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceInfoGoodsModel.map.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceInfoGoodsModel.map",map.toString());
		}
	}

}
