/*
 * Turns order contracts into shipment records and picks warehouses from stock levels fetched by
 * remote queries. makeSgSendgoods drives the flow. For each contract, contractSgOccontractReDomain
 * first expands lines with goodsPro "5" into priced component lines taken from goods relations of
 * type "3". contractPresaleReDomain then moves each goodsPro "10" line into its own contract of
 * type "30", and those contracts become shipments directly. The other lines are grouped by
 * memberMcode, each group gets a depart code looked up from that value, and makeSgSengGoodList
 * queries stock and hands the lines to one or more warehouses, with makeSkuGoods and getItemId
 * building one shipment per warehouse. Many steps change the line objects they receive, so
 * quantities and warehouse codes carry over from one stage to the next.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractPmGoods;
import com.talvibex.laser.service.sendgoods.domain.OrgDepartDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.WhStoreSku;
import com.talvibex.laser.service.sendgoods.domain.WhUserwh;
import com.talvibex.laser.service.sendgoods.model.RsGoodsRel;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: cms	订单生成发货明细
 */
public class CmsToSendgoods  extends GroovyBaseServiceImpl implements SgSendgoodsGroovy{
	/**
	 * Prefix for every log key and ApiException code raised in this class.
	 */
	private static final String SYS_CODE = "sg.CmsToSendgoods";

	/**
	 * Returns null when the map is empty or holds no "sgOccontractReDomainList" entry. Otherwise
	 * it returns a list, possibly empty, built in three passes: expand and split each contract,
	 * group the contracts not typed "30" by memberMcode, then hand each group to warehouses. The
	 * list is read through an unchecked cast, so elements of the wrong type fail only when they
	 * are used.
	 */
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String,Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".makeSgSendgoods.map");
			return null;
		}
		List<SgOccontractReDomain> sgOccontractReDomainList=(List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
		if(ListUtil.isEmpty(sgOccontractReDomainList)){
			logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList", map);
			return null;
		}		
		
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList=new ArrayList<SgSendgoodsReDomain>();
		List<SgOccontractReDomain> sgOccontractReDomainListStr=new ArrayList<SgOccontractReDomain>();
		Map<String, List<OcContractPmGoods>> contractGoodsPmMap=null;
		for(SgOccontractReDomain sgOccontractReDomain:sgOccontractReDomainList){	
			logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList.for.", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			// contractSgOccontractReDomain changes the contract in place and returns null when a
			// goodsPro "5" line has no relations. contractPresaleReDomain then returns null, and
			// the contract falls to the log branch below and produces nothing.
			SgOccontractReDomain sgOccontractReDomain1=contractSgOccontractReDomain(sgOccontractReDomain,contractGoodsPmMap);
			List<SgOccontractReDomain> sgOccontractReDomains= contractPresaleReDomain(sgOccontractReDomain1);
			if(ListUtil.isNotEmpty(sgOccontractReDomains)){
				for(SgOccontractReDomain sgOccontractReDomainStr:sgOccontractReDomains){
					logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList.for.2.", sgOccontractReDomainStr.getContractType());
					// Contracts of type "30" become shipments directly, with their lines copied as
					// they are and no stock query or warehouse choice. That covers the ones made
					// for goodsPro "10" lines and any input contract already of that type.
					if(StringUtils.isNotBlank(sgOccontractReDomainStr.getContractType())&&sgOccontractReDomainStr.getContractType().equals("30")){			
						SgSendgoodsReDomain sgSendgoodsReDomain=new SgSendgoodsReDomain();
						List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList=new ArrayList<SgSendgoodsGoodsDomain>();
						try {
							// A failed header copy is ignored, while a failed line copy below
							// aborts the whole call with ApiException.
							BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomainStr);
						} catch (Exception e) {
							
						}
						if(ListUtil.isNotEmpty(sgOccontractReDomainStr.getSgOccontractGoodsDomainList())){
							for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractReDomainStr.getSgOccontractGoodsDomainList()){
								SgSendgoodsGoodsDomain sgOccontractGoodsDomain1=new SgSendgoodsGoodsDomain();
								try {
									BeanUtils.copyAllPropertys(sgOccontractGoodsDomain1, sgOccontractGoodsDomain);
								} catch (Exception e) {
									throw new ApiException(SYS_CODE+".makeSgSengGoodList.copy.e",e);
								}
								sgSendgoodsGoodsDomainList.add(sgOccontractGoodsDomain1);
							}
							sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
						}else{
							logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainStr.getSgOccontractGoodsDomainList().", "null");
						}
						sgSendgoodsReDomainList.add(sgSendgoodsReDomain);	
						// Skipping ahead keeps contracts of type "30" out of the grouping pass.
						continue;
					}
					sgOccontractReDomainListStr.add(sgOccontractReDomainStr);
				}
				
			}else{
				logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomains.", "null");	
			}
	
		}
		
		List<SgOccontractReDomain> sgOccontractReDomainMapList=new ArrayList<SgOccontractReDomain>();
		Map<String, List<SgOccontractGoodsDomain>> memberMcode = new HashMap<String, List<SgOccontractGoodsDomain>>();	
		logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainListStr.sgOccontractReDomainList!!!!!", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainListStr));
		if(ListUtil.isNotEmpty(sgOccontractReDomainListStr)){
			for(SgOccontractReDomain sgOccontractReDomain:sgOccontractReDomainListStr){
				memberMcode.clear();
				// Lines with a blank memberMcode join no group, so no shipment includes them. For
				// example, lines A(m1), B(m2) and C(blank) give contracts {A} and {B}, and C is
				// not shipped.
				for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractReDomain.getSgOccontractGoodsDomainList()){
					if(StringUtils.isNotBlank(sgOccontractGoodsDomain.getMemberMcode())){
						List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeList = memberMcode.get(sgOccontractGoodsDomain.getMemberMcode());
						if (null== ocContractGoodsDomainCodeList) {
							ocContractGoodsDomainCodeList = new ArrayList<SgOccontractGoodsDomain>();
							memberMcode.put(sgOccontractGoodsDomain.getMemberMcode(), ocContractGoodsDomainCodeList);
                        
						}
						ocContractGoodsDomainCodeList.add(sgOccontractGoodsDomain);
					}
				}
				// memberMcode is reset for each contract, so groups hold only this contract's lines.
				if (null == memberMcode || memberMcode.isEmpty()) {
					continue;
				}
				// Each key yields a copy of the contract holding only that key's lines. The order
				// of these copies follows HashMap iteration, not line order.
				for(String memberMcodeStr: memberMcode.keySet()){
	        		
	        		SgOccontractReDomain	SgOccontractReDomain1=new SgOccontractReDomain();
	        		List<SgOccontractGoodsDomain> ocContractGoodsDomainCodeListStr = new ArrayList<SgOccontractGoodsDomain>();
					try {
						BeanUtils.copyAllPropertys(SgOccontractReDomain1, sgOccontractReDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE+".memberMcode.e",e);	
					}
					//查出部门
					String departCode=getdepartCode(memberMcodeStr,SgOccontractReDomain1.getTenantCode());
					SgOccontractReDomain1.setDepartCode(departCode);
					for(SgOccontractGoodsDomain ocContractGoodsDomain : memberMcode.get(memberMcodeStr)){
	                 	ocContractGoodsDomainCodeListStr.add(ocContractGoodsDomain);
	                 }
					SgOccontractReDomain1.setSgOccontractGoodsDomainList(ocContractGoodsDomainCodeListStr);
					sgOccontractReDomainMapList.add(SgOccontractReDomain1);
	        	}		
			}
		}else{
			logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomainListStr.", "null");	
		}		
		
		if(ListUtil.isNotEmpty(sgOccontractReDomainMapList)){
			for(SgOccontractReDomain sgOccontractReDomain:sgOccontractReDomainMapList){	

				SgSendgoodsReDomain sgSendgoodsReDomain=new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
				} catch (Exception e) {
					
				}
				
				// Only these grouped shipments get the remark, a fetch date of now, and the
				// validity and effective dates from the contract.
				sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
				sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
				sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
				sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());

				// One group can yield several shipments, one per warehouse used. A null result
				// adds nothing for that group.
				List<SgSendgoodsReDomain> sgSendgoodsReDomainWhList=makeSgSengGoodList(sgOccontractReDomain.getSgOccontractGoodsDomainList(), sgSendgoodsReDomain, contractGoodsPmMap);
				if(ListUtil.isNotEmpty(sgSendgoodsReDomainWhList)){
				sgSendgoodsReDomainList.addAll(sgSendgoodsReDomainWhList);
				}
			}
		}else{
			logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList.sgOccontractReDomainMapList.", "null");	
		}
		
		logger.error(SYS_CODE+".makeSgSendgoods.sgSendgoodsReDomainList", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomainList));	
		return sgSendgoodsReDomainList;
	}
	 
	/**
	 * Groups stock rows by warehouseCode and keeps row order within each group. goodsMap serves
	 * only the guard, so an empty goods map makes the caller stop with null.
	 */
	private Map<String, List<WhStoreSku>> getWhStoreSkuGroupWh( List<WhStoreSku> whStoreSkuList,Map<String, List<SgOccontractGoodsDomain>> goodsMap){		
		if (ListUtil.isEmpty(whStoreSkuList)||MapUtil.isEmpty(goodsMap)){
        	logger.error(SYS_CODE+".getWhStoreSkuGroupWh.queryResutlisnull");
        	return null;
        }
		
		Map<String, List<WhStoreSku>> whSkuMap = new HashMap<String, List<WhStoreSku>>();
	     	for(WhStoreSku whStoreSku : whStoreSkuList){
	        	String whcode = whStoreSku.getWarehouseCode();
	        	 List<WhStoreSku> whStoreSkuListGroup  = whSkuMap.get(whcode);
                if (null== whStoreSkuListGroup) {
                	whStoreSkuListGroup = new ArrayList<WhStoreSku>();
                    whSkuMap.put(whcode, whStoreSkuListGroup);   
                }
                whStoreSkuListGroup.add(whStoreSku);
	     	}
	     	return whSkuMap;
		
	}
    /**
     * Adds up goodsCamount over the lines, so lines of 3 and 2 give 5. Null or empty input gives
     * zero, which lets callers pass lookups for barcodes that have no lines.
     */
    private BigDecimal getSum(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList){
		if(ListUtil.isEmpty(sgOccontractGoodsDomainList)){
			return BigDecimal.ZERO;
		}
		BigDecimal sum=BigDecimal.ZERO;
		for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractGoodsDomainList){
			sum=sum.add(sgOccontractGoodsDomain.getGoodsCamount());
		}
		
		return sum;
	}

	/**
	 * True only if every barcode in goodsMap has, in this warehouse, at least one row with that
	 * barcode whose goodsNum reaches the barcode's summed goodsCamount. Rows are not added
	 * together: barcode A with lines of 3 and 2 needs a single row of 5 or more, so rows of 4 and
	 * 4 fail.
	 */
	private boolean checkNum(List<WhStoreSku> whStoreSkuListGroup,Map<String, List<SgOccontractGoodsDomain>> goodsMap){
		if (ListUtil.isEmpty(whStoreSkuListGroup)||MapUtil.isEmpty(goodsMap)){
        	return false;
        }
		for(String key:goodsMap.keySet()){
			BigDecimal sum=getSum(goodsMap.get(key));
			boolean flag=false;
		    for (WhStoreSku whStoreSku2 : whStoreSkuListGroup) {
		    	if(key.equals(whStoreSku2.getSkuBarcode())&&whStoreSku2.getGoodsNum().compareTo(sum)>=0){
		    		flag=true;
		    	}   	
		    }
		    if(!flag){
		    	logger.error(SYS_CODE+".checkNum.wh.sum", key+"="+sum);
		    	return false;
		    }
		}
		return true;
	}
    /**
     * Hands the lines to warehouses in up to four stages. First, one warehouse takes all lines.
     * Next, the warehouse with the most covering rows takes every barcode it covers. Then each
     * remaining barcode goes whole to the first warehouse that covers it. Last, the lines still
     * left are cut across rows. Returns null when inputs are empty, the stock query finds nothing,
     * or the chosen warehouse has no group; otherwise it returns one shipment per warehouse used.
     */
    @SuppressWarnings("unused")
	public List<SgSendgoodsReDomain> makeSgSengGoodList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList,SgSendgoodsReDomain sgSendgoodsReDomain,  Map<String, List<OcContractPmGoods>> pmGoodsMap){
		if(null==sgSendgoodsReDomain||ListUtil.isEmpty(sgOccontractGoodsDomainList)){
			logger.error(SYS_CODE+".makeSgSengGoodList");
			return null;
		}
		String skuBarcode="";
		Map<String, List<SgOccontractGoodsDomain>> goodsMap = new HashMap<String, List<SgOccontractGoodsDomain>>();	
		String goodsSkuBarcode="";
		String memberCode="";
		List<SgOccontractGoodsDomain> shipList=new ArrayList<SgOccontractGoodsDomain>();
		for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractGoodsDomainList){
			// contractSgOccontractReDomain sets "-1" on the kept copy of each goodsPro "5" line,
			// so only its component lines get stock.
			if("-1".equals(sgOccontractGoodsDomain.getContractGoodsGtype())){
				continue;
			}

			// memberCode is never filled here, so a comma goes before every barcode after the
			// first. Lines with barcodes A, B, A give "A,B,A".
			if(StringUtils.isBlank(memberCode)&&StringUtils.isNotBlank(skuBarcode)){
				skuBarcode = skuBarcode + ",";
			}
			// A line without a barcode falls back to its skuNo. The same key indexes goodsMap and
			// is later matched against each stock row's skuBarcode.
			goodsSkuBarcode = StringUtils.isBlank(sgOccontractGoodsDomain.getSkuBarcode()) ? sgOccontractGoodsDomain.getSkuNo() : sgOccontractGoodsDomain.getSkuBarcode();
			skuBarcode = skuBarcode+goodsSkuBarcode;
			List<SgOccontractGoodsDomain> mapgoodsList  = goodsMap.get(goodsSkuBarcode);
            if (null== mapgoodsList) {
            	mapgoodsList = new ArrayList<SgOccontractGoodsDomain>();
                goodsMap.put(goodsSkuBarcode, mapgoodsList);
            }
            mapgoodsList.add(sgOccontractGoodsDomain);
            shipList.add(sgOccontractGoodsDomain);
		}

		String userWhWaCode="";
        // The depart's warehouses, joined by commas, limit the stock query. With no depart code
        // the lookup is skipped.
        if(StringUtils.isNotBlank(sgSendgoodsReDomain.getDepartCode())){
        	 userWhWaCode=getUserWhWaCode(sgSendgoodsReDomain.getDepartCode(),sgSendgoodsReDomain.getTenantCode());
        }
                	
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		paramMap.put("skuBarcode",skuBarcode);
		paramMap.put("memberCode",sgSendgoodsReDomain.getMemberCode());
		paramMap.put("warehouseCode",userWhWaCode);
		paramMap.put("tenantCode",sgSendgoodsReDomain.getTenantCode());
		paramMap.put("fuzzy",true);
		// The parameters are sent as one JSON string under "map", in the same form as the other
		// remote calls in this class.
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<WhStoreSku> queryResutl = sendReSupObject("wh.whStoreGoods.queryStoreSkuPage", invokeMap,WhStoreSku.class);

		// A missing or empty stock result ends the allocation with null, so the caller ships
		// nothing for these lines.
		if (null==queryResutl||ListUtil.isEmpty(queryResutl.getList())){
			logger.error(SYS_CODE+".makeSgSengGoodList.queryResutl", invokeMap);
        	return null;
        }
		
		Map<String, List<WhStoreSku>> whSkuMap=getWhStoreSkuGroupWh(queryResutl.getList(),goodsMap);
		if(MapUtil.isEmpty(whSkuMap)){
        	logger.error(SYS_CODE+".makeSgSengGoodList.queryResutl.whSkuMap", goodsMap);
        	return null;
        }
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList=new ArrayList<SgSendgoodsReDomain>();
		for(String key:whSkuMap.keySet()){
			List<WhStoreSku> whStoreSkuListGroup = whSkuMap.get(key);
			if(ListUtil.isEmpty(whStoreSkuListGroup)){
				logger.error(SYS_CODE+".makeSgSengGoodList.whStoreSkuListGroup", key);
				continue;	
			}
			logger.error(SYS_CODE+".makeSgSengGoodList.whStoreSkuListGroup.size",whStoreSkuListGroup.size()+"="+sgOccontractGoodsDomainList.size());
			// A warehouse is used alone when it has at least as many rows as there are input lines
			// and checkNum passes. That line count includes the "-1" lines. The first such
			// warehouse in HashMap order wins, and all of shipList ships from it. For example,
			// lines A(3) and B(2) with W1 rows A:5 and B:2 give one shipment from W1.
			if (whStoreSkuListGroup.size() >= sgOccontractGoodsDomainList.size() && checkNum(whStoreSkuListGroup,goodsMap)) {
				sgSendgoodsReDomainList.add(makeSkuGoods(shipList, sgSendgoodsReDomain, whStoreSkuListGroup));
				return sgSendgoodsReDomainList;
			}
		}
		
		// Each warehouse scores one point per row whose goodsNum covers the summed need of that
		// row's barcode. A row whose barcode has no lines counts whenever its goodsNum is not
		// negative, because getSum returns zero for it. Only a strictly higher score replaces the
		// pick, so ties keep the earlier warehouse.
		String whcode="";int nowInt=0;
		for(String key:whSkuMap.keySet()){
			List<WhStoreSku> whStoreSkuListGroup = whSkuMap.get(key);
			logger.error(SYS_CODE+".whStoreSkuListGroup.domain.", JsonUtil.buildNormalBinder().toJson(whStoreSkuListGroup));
			if(ListUtil.isEmpty(whStoreSkuListGroup)){
				continue;
			}	
			int i=0;
			for(WhStoreSku whStoreSku2:whStoreSkuListGroup){
				logger.error(SYS_CODE+".whStoreSkuListGroup.domain123.", JsonUtil.buildNormalBinder().toJson(goodsMap.get(whStoreSku2.getSkuBarcode())));
				BigDecimal sum=getSum(goodsMap.get(whStoreSku2.getSkuBarcode()));
				logger.error(SYS_CODE+".whStoreSkuListGroup.domain.sum.", sum+"  ====   "+whStoreSku2.getGoodsNum());
				logger.error(SYS_CODE+".whStoreSkuListGroup.domain.sum123.", whStoreSku2.getGoodsNum().compareTo(sum)>=0);
				if(whStoreSku2.getGoodsNum().compareTo(sum)>=0){
					i++;
				}
			}
			if(i>nowInt){
				whcode=key;
				nowInt=i;
			}
		}
		
		// A missing group for the chosen code ends the whole allocation with null, even for
		// barcodes that another warehouse could cover.
		List<WhStoreSku> whStoreSkuListGroup = whSkuMap.get(whcode);
		if(ListUtil.isEmpty(whStoreSkuListGroup)){
			logger.error(SYS_CODE+".getWhStoreSkuGroupWh.whStoreSkuListGroupIsnull", whcode);
        	return null;
        }
		List<WhStoreSku> whStoreSkuListGroup1 = new ArrayList<WhStoreSku>();
		List<SgOccontractGoodsDomain> sgList=new ArrayList<SgOccontractGoodsDomain>();
		// Each covered barcode is removed from goodsMap, so later stages see only what is left. A
		// second row with the same barcode then finds no list and is skipped.
		for(WhStoreSku whStoreSku2:whStoreSkuListGroup){
			List<SgOccontractGoodsDomain> temList=goodsMap.get(whStoreSku2.getSkuBarcode());
			BigDecimal sum=getSum(temList);
			if(null!=temList&&whStoreSku2.getGoodsNum().compareTo(sum)>=0){
			goodsMap.remove(whStoreSku2.getSkuBarcode());
			whStoreSkuListGroup1.add(whStoreSku2);
			sgList.addAll(temList);
			}
		}	
		// makeSkuGoods returns null when, for example, a line's goodsNum is zero, and then no
		// shipment is added for these lines.
		SgSendgoodsReDomain firstSgSendgoodsReDomain=makeSkuGoods(sgList, sgSendgoodsReDomain, whStoreSkuListGroup1);
		if(null!=firstSgSendgoodsReDomain){
			sgSendgoodsReDomainList.add(firstSgSendgoodsReDomain);
		}
		
		Map<String, List<WhStoreSku>> tmpskuMap = new HashMap<String, List<WhStoreSku>>();
		Map<String, List<SgOccontractGoodsDomain>> tmpsgMap = new HashMap<String, List<SgOccontractGoodsDomain>>();
		List<String> placedKeys=new ArrayList<String>();
		// Each remaining barcode goes whole to the first warehouse, in HashMap order, that has a
		// single row holding its summed need. Rows and lines pile up per warehouse in tmpskuMap
		// and tmpsgMap. sgList1 and whStoreSkuListGroup2 are not reset per warehouse, so after the
		// first placement the later warehouses reach only the placedKeys check and skip.
		for(String goodsKey:goodsMap.keySet()){
			List<SgOccontractGoodsDomain> temList=goodsMap.get(goodsKey);
			List<SgOccontractGoodsDomain> sgList1=new ArrayList<SgOccontractGoodsDomain>();
			List<WhStoreSku> whStoreSkuListGroup2 = new ArrayList<WhStoreSku>();
			for(String whKey:whSkuMap.keySet()){
				whStoreSkuListGroup = whSkuMap.get(whKey);
				if(ListUtil.isEmpty(whStoreSkuListGroup)){
					continue;
				}
				for(WhStoreSku whStoreSku2:whStoreSkuListGroup){
					BigDecimal sum=getSum(temList);
					if(sgList1.isEmpty()&&goodsKey.equals(whStoreSku2.getSkuBarcode())&&whStoreSku2.getGoodsNum().compareTo(sum)>=0){
						whStoreSkuListGroup2.add(whStoreSku2);
						sgList1.addAll(temList);
					}
				}
				if(whStoreSkuListGroup2.isEmpty()||placedKeys.contains(goodsKey)){
					continue;
				}
				placedKeys.add(goodsKey);
				// Merging builds a list with this barcode's rows first and the warehouse's earlier
				// placements after, then replaces the map entry.
				if(null!=tmpskuMap.get(whKey)){
					whStoreSkuListGroup2.addAll(tmpskuMap.get(whKey));
					sgList1.addAll(tmpsgMap.get(whKey));
				}
				tmpskuMap.put(whKey, whStoreSkuListGroup2);
				tmpsgMap.put(whKey,sgList1);
			}
		}
		// Removal waits until after the loop, because removing from goodsMap while iterating its
		// keySet would throw ConcurrentModificationException.
		for(String placedKey:placedKeys){
			goodsMap.remove(placedKey);
		}
		
		// Remaining lines are drawn down across every warehouse's matching stock rows in turn, cutting a
		// line into partial copies when one row holds less than the rest needed; this lowers
		// goodsCamount on the caller's original line objects.
		for(String goodsKey:goodsMap.keySet()){
			List<SgOccontractGoodsDomain> temList=goodsMap.get(goodsKey);
			List<SgOccontractGoodsDomain> sgList1=new ArrayList<SgOccontractGoodsDomain>();
			List<WhStoreSku> whStoreSkuListGroup2 = new ArrayList<WhStoreSku>();
			for(SgOccontractGoodsDomain sgOccontractGoodsDomain:temList){
			for(String whKey:whSkuMap.keySet()){
				// A line is skipped once its remaining goodsCamount reaches zero, both here and
				// inside the row loop, so the first usable rows take the line.
				if(sgOccontractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0){
					continue;
				}
				whStoreSkuListGroup = whSkuMap.get(whKey);
				if(ListUtil.isEmpty(whStoreSkuListGroup)){
					continue;
				}
				for(WhStoreSku whStoreSku2:whStoreSkuListGroup){					
						if(sgOccontractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0||!goodsKey.equals(whStoreSku2.getSkuBarcode())||whStoreSku2.getGoodsNum().compareTo(BigDecimal.ZERO)<=0){
							continue;
						}
						whStoreSkuListGroup2.add(whStoreSku2);
						SgOccontractGoodsDomain newsgOccontractGoodsDomain =new SgOccontractGoodsDomain();
						try {
							BeanUtils.copyAllPropertys(newsgOccontractGoodsDomain, sgOccontractGoodsDomain);
						} catch (Exception e) {
						}
						// Example: a line needing 10 meets rows of 4 in W1 and then 8 in W2. The
						// first copy gets goodsCamount and goodsNum of 4, and the line drops to 6.
						// The second copy gets goodsNum 6, its goodsCamount already being 6 from
						// the copy, and the line drops to 0.
						if(whStoreSku2.getGoodsNum().compareTo(sgOccontractGoodsDomain.getGoodsCamount())>=0){
							sgList1.add(newsgOccontractGoodsDomain);
							newsgOccontractGoodsDomain.setGoodsNum(newsgOccontractGoodsDomain.getGoodsCamount());
							sgOccontractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
						}else{						
							newsgOccontractGoodsDomain.setGoodsCamount(whStoreSku2.getGoodsNum());
							newsgOccontractGoodsDomain.setGoodsNum(whStoreSku2.getGoodsNum());
							sgList1.add(newsgOccontractGoodsDomain);
							sgOccontractGoodsDomain.setGoodsCamount(sgOccontractGoodsDomain.getGoodsCamount().subtract(whStoreSku2.getGoodsNum()));							
						}
					}
				// The rows and copies gathered in this warehouse are appended to its tmp entries,
				// then the working lists are cleared so the next warehouse starts empty. Any
				// quantity that no row covers stays on the original line and yields no copy.
				List<WhStoreSku> whStoreSkuListGroup3 =tmpskuMap.get(whKey);
				if (null== whStoreSkuListGroup3) {
					whStoreSkuListGroup3 = new ArrayList<WhStoreSku>();					
					tmpskuMap.put(whKey, whStoreSkuListGroup3);				
				}
				whStoreSkuListGroup3.addAll(whStoreSkuListGroup2);
				List<SgOccontractGoodsDomain> sgList3=tmpsgMap.get(whKey);
				if (null== sgList3) {
					sgList3 = new ArrayList<SgOccontractGoodsDomain>();
					tmpsgMap.put(whKey,sgList3);					
				}
				sgList3.addAll(sgList1);
				whStoreSkuListGroup2.clear();
				sgList1.clear();
				}
		}
		}

		
		// Builds one shipment per warehouse that received lines in the last two stages; a null
		// from makeSkuGoods adds nothing.
		for(String whkey:tmpsgMap.keySet()){
			SgSendgoodsReDomain whSgSendgoodsReDomain=makeSkuGoods(tmpsgMap.get(whkey),sgSendgoodsReDomain, tmpskuMap.get(whkey));
			if(null!=whSgSendgoodsReDomain){
				sgSendgoodsReDomainList.add(whSgSendgoodsReDomain);
			}
		}
		
		
		
		// The list is empty when every makeSkuGoods call returned null.
		return sgSendgoodsReDomainList;
	}
	
	/**
	 * Builds one shipment from a copy of the header. It sums contractGoodsMoney, goodsNum and
	 * goodsWeight of the lines into the header and turns each line into item lines through
	 * getItemId. Returns null when any input is empty or any line gets no item lines, which drops
	 * the whole shipment.
	 */
	private SgSendgoodsReDomain makeSkuGoods(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList,SgSendgoodsReDomain oldSgSendgoodsReDomain,List<WhStoreSku> whStoreSkuListGroup){
		if(ListUtil.isEmpty(sgOccontractGoodsDomainList)||null==oldSgSendgoodsReDomain||ListUtil.isEmpty(whStoreSkuListGroup)){
			logger.error(SYS_CODE+".makeSkuGoods.Isnull");
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsReDomain=new SgSendgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsReDomain, oldSgSendgoodsReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeSkuGoods.e",e);
		}
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList=new ArrayList<SgSendgoodsGoodsDomain>();
		BigDecimal goodMoney=BigDecimal.ZERO;
		BigDecimal goodsNum=BigDecimal.ZERO;
		BigDecimal goodsWeight=BigDecimal.ZERO;
		for(SgOccontractGoodsDomain sgOccontractGoods:sgOccontractGoodsDomainList){
			goodMoney=goodMoney.add(sgOccontractGoods.getContractGoodsMoney());
			goodsNum=goodsNum.add(sgOccontractGoods.getGoodsNum());
			// A null weight is replaced by zero on the source line itself, so the caller's object
			// changes too.
			if(null==sgOccontractGoods.getGoodsWeight()){
				sgOccontractGoods.setGoodsWeight(BigDecimal.ZERO);
			}
			goodsWeight=goodsWeight.add(sgOccontractGoods.getGoodsWeight());
			// The totals are rewritten on every pass, so after the loop they hold the sums over
			// all lines. goodsNum is summed here, not goodsCamount.
			sgSendgoodsReDomain.setGoodsMoney(goodMoney);
			sgSendgoodsReDomain.setGoodsNum(goodsNum);
			sgSendgoodsReDomain.setGoodsWeight(goodsWeight);
			
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
			} catch (Exception e) {
				
			}
			// Only rows carrying the line's own barcode, or its skuNo fallback as in
			// makeSgSengGoodList, are offered to getItemId, so a line never draws from another
			// barcode's row.
			String lineBarcode=StringUtils.isBlank(sgOccontractGoods.getSkuBarcode()) ? sgOccontractGoods.getSkuNo() : sgOccontractGoods.getSkuBarcode();
			List<WhStoreSku> lineSkuList=new ArrayList<WhStoreSku>();
			for(WhStoreSku whStoreSku:whStoreSkuListGroup){
				if(null!=lineBarcode&&lineBarcode.equals(whStoreSku.getSkuBarcode())){
					lineSkuList.add(whStoreSku);
				}
			}
			List<SgSendgoodsGoodsDomain> itemId=getItemId(sgSendgoodsGoodsDomain, lineSkuList);
			if(ListUtil.isEmpty(itemId)){
				logger.error(SYS_CODE+".makeSkuGoods.itemId", "isnull");
				return null;
			}
			// The header and the source line take the warehouse of the first item line. With
			// several lines, the header ends with the last line's warehouse.
			sgSendgoodsReDomain.setWarehouseCode(itemId.get(0).getWarehouseCode());
			sgSendgoodsReDomain.setWarehouseName(itemId.get(0).getWarehouseName());
			sgOccontractGoods.setWarehouseCode(itemId.get(0).getWarehouseCode());
			sgOccontractGoods.setWarehouseName(itemId.get(0).getWarehouseName());
			sgSendgoodsGoodsDomainList.addAll(itemId);
		}
		sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
		return sgSendgoodsReDomain;
	}

/**
 * Looks up WhUserwh records for a depart and tenant and joins their warehouse codes with commas,
 * so records W1 and W2 give "W1,W2". Returns null for blank inputs or no records. The result feeds
 * the warehouseCode filter of the stock query.
 */
public String getUserWhWaCode(String departCode,String tenantCode) {

		  if (StringUtils.isBlank(departCode)||StringUtils.isBlank(tenantCode)) {
	         	logger.error(SYS_CODE+".getUserWhWaCode", "isnull");
	        	 return null;
	          }
		    Map<String, Object> paramMap = new HashMap<String, Object>();
		    paramMap.put("tenantCode", tenantCode);
		    paramMap.put("departCode", departCode);
			Map<String, Object> invokeMap = new HashMap<String, Object>();
			invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
			 String warehouseCode="";
			 SupQueryResult<WhUserwh> supQueryResult = sendReSupObject("wh.WhUserwh.queryUserwhPage", invokeMap, WhUserwh.class);
			 if(supQueryResult==null||ListUtil.isEmpty(supQueryResult.getList())){
		        	logger.error("sg.CmsToSendgoodsgetUserWhWaCode.null", invokeMap.toString());
		        	return null;
			 }		     
		        for(WhUserwh whUserwh:supQueryResult.getList()){
		        	if(StringUtils.isNotBlank(warehouseCode)){
		        		warehouseCode=warehouseCode+",";
		        	}
		        	warehouseCode=warehouseCode+whUserwh.getWarehouseCode();	  	
		        }
		        return warehouseCode;
		    
	}   
/**
 * Queries departs by tenantCode and userinfoCode and returns the first result's departCode. No
 * match returns an empty string, and blank inputs return null. makeSgSendgoods passes a
 * memberMcode as the userinfoCode.
 */
public String getdepartCode(String userinfoCode,String tenantCode){

	  if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
     	logger.error("sg.CmsToSendgoodsgetdepartCode.null", "isnull");
    	 return null;
      }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
	    paramMap.put("userinfoCode", userinfoCode);
			String departCode="";
	        Map<String, Object> invokeMap = new HashMap<String, Object>();
	        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
	        QueryResult<OrgDepartDomain> queryResutl = sendReSupObject("org.depart.queryDepartPage", invokeMap,OrgDepartDomain.class);
	        if(ListUtil.isNotEmpty(queryResutl.getList())){
	        	departCode=queryResutl.getList().get(0).getDepartCode();
	        }else{
	        	logger.error(SYS_CODE+".getdepartCode", "invokeMap"+invokeMap.toString());
	        }
	        return departCode; 
}   



	/**
	 * Fills the line from the first stock row with positive quantity. A row holding enough closes
	 * the line; a smaller row records its quantity, reduces the line's remaining goodsNum and
	 * continues. Each smaller row adds its own copy of the line.
	 */
	public List<SgSendgoodsGoodsDomain> getItemId(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain,List<WhStoreSku> whStoreSkuListGroup){
		// An empty row list returns null, and makeSkuGoods then drops the shipment.
		if(ListUtil.isEmpty(whStoreSkuListGroup)){
			logger.error(SYS_CODE+".getItemId", "getItemId insull");	
			return null;
		}
		List<SgSendgoodsGoodsDomain> list = new ArrayList<SgSendgoodsGoodsDomain>();
		for(WhStoreSku whStoreSku : whStoreSkuListGroup){
			// The line's goodsNum serves as the quantity still needed, and the loop stops when it
			// reaches zero. A line that starts at zero therefore yields an empty list.
			if(sgSendgoodsGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO)==0){
				break;
			}
			// When a row covers the rest, the line object itself is added, with goodsCamount set
			// to the remaining need and contractGoodsMoney recomputed as contractGoodsPrice times
			// that amount. For a need of 10 and rows of 4, 3 and 8, this gives copies of 4 and 3
			// and then the line itself with goodsCamount 3.
			if(whStoreSku.getGoodsNum().compareTo(BigDecimal.ZERO)==1&&(whStoreSku.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getGoodsNum()).compareTo(BigDecimal.ZERO))>=0){
				//足够一次性供应
				sgSendgoodsGoodsDomain.setSkuNo(whStoreSku.getSkuNo());
				sgSendgoodsGoodsDomain.setGoodsCamount(sgSendgoodsGoodsDomain.getGoodsNum());
				sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
				sgSendgoodsGoodsDomain.setGoodsNum(new BigDecimal(0));
				sgSendgoodsGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
				sgSendgoodsGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
				list.add(sgSendgoodsGoodsDomain);
				
				break;
			}else if(whStoreSku.getGoodsNum().compareTo(BigDecimal.ZERO)==1&&(whStoreSku.getGoodsNum().subtract(sgSendgoodsGoodsDomain.getGoodsNum()).compareTo(BigDecimal.ZERO))==-1){
				//不够一次性供应，记新一次
				sgSendgoodsGoodsDomain.setSkuNo(whStoreSku.getSkuNo());
				// On a partial copy, goodsCamount is the row's quantity and goodsNum is what is
				// still needed after it. For a need of 10 and a row of 4, the copy has
				// goodsCamount 4 and goodsNum 6.
				sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsNum().subtract(whStoreSku.getGoodsNum()));
				sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(whStoreSku.getGoodsNum()));
				sgSendgoodsGoodsDomain.setGoodsCamount(whStoreSku.getGoodsNum());
				sgSendgoodsGoodsDomain.setWarehouseCode(whStoreSku.getWarehouseCode());
				sgSendgoodsGoodsDomain.setWarehouseName(whStoreSku.getWarehouseName());
				SgSendgoodsGoodsDomain partGoodsDomain=new SgSendgoodsGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(partGoodsDomain, sgSendgoodsGoodsDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE+".getItemId.e",e);
				}
				list.add(partGoodsDomain);
			}		
		}
		// If the rows run out first, only the partial copies are returned. Rows of 4 and 3 against
		// a need of 10 give copies totalling 7, and the rest is not shipped.
		return list;
	}
	
   /**
    * Replaces each goodsPro "5" line with a copy marked ContractGoodsGtype "-1" plus one line per
    * goods relation of type "3" for its skuCode, and splits the line's money across those parts.
    * Other lines pass through unchanged. Changes and returns the given contract, or returns null
    * when the contract is null, has no lines, or has a goodsPro "5" line without relations.
    */
   public SgOccontractReDomain contractSgOccontractReDomain(SgOccontractReDomain sgOccontractReDomain,Map<String, List<OcContractPmGoods>> pmGoodsMap){		
		if(null==sgOccontractReDomain){
			logger.error(SYS_CODE+".contractSgOccontractReDomain", "is null");
			return null;
		}
		if(ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
			logger.error(SYS_CODE+".contractSgOccontractReDomain.SgOccontractGoodsDomainList", "is null");
			return null;
		}
		// These maps are reused for every line; each query overwrites the same three keys, so no
		// value carries over.
		Map<String,Object> rsGoodsRelMap=new HashMap<String,Object>();
		Map<String,Object> rsGoodsRelMapStr=new HashMap<String,Object>();
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList=new ArrayList<SgOccontractGoodsDomain>();
		for(SgOccontractGoodsDomain sgOccontractGoods:sgOccontractReDomain.getSgOccontractGoodsDomainList()){				
			BigDecimal goodsMoney=sgOccontractGoods.getContractGoodsMoney();
			BigDecimal goodsMoneySum=BigDecimal.ZERO;
			if(StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro())&&sgOccontractGoods.getGoodsPro().equals("5")){		
				rsGoodsRelMap.put("tenantCode", sgOccontractGoods.getTenantCode());
				rsGoodsRelMap.put("goodsSkuCode", sgOccontractGoods.getSkuCode());
				rsGoodsRelMap.put("goodsRelType", "3");
				rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
				QueryResult<RsGoodsRel> queryResutl=getQueryResutl("rs.goodsOther.queryGoodsRelPage", rsGoodsRelMapStr, RsGoodsRel.class);
				SgOccontractGoodsDomain sgOccontractGoodsDomain=new SgOccontractGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(sgOccontractGoodsDomain, sgOccontractGoods);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copy.e",e);
				}
				// The "-1" copy keeps the original line in the contract, while makeSgSengGoodList
				// leaves it out of stock allocation.
				sgOccontractGoodsDomain.setContractGoodsGtype("-1");
				sgOccontractGoodsDomainList.add(sgOccontractGoodsDomain);

				if(ListUtil.isNotEmpty(queryResutl.getList())){
					List<RsGoodsRel> rsGoodsRelList=queryResutl.getList();
					BigDecimal bigDecimal=contractGoodsMapSum(rsGoodsRelList,sgOccontractGoods);

					// When the relations price to zero or less, only the "-1" copy is kept and the
					// line gets no component lines.
					if(bigDecimal.compareTo(BigDecimal.ZERO)<=0){
						logger.error(SYS_CODE+".bigDecimal", "sgOccontractGoods"+JsonUtil.buildNonEmptyBinder().toJson(sgOccontractGoods));
						continue;
					}
					for(int i=0;i<rsGoodsRelList.size();i++){
						SgOccontractGoodsDomain sgOccontractGoodsDomainStr=new SgOccontractGoodsDomain();					
						try {
							BeanUtils.copyAllPropertys(sgOccontractGoodsDomainStr, sgOccontractGoods);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr",e);
						}
						RsGoodsRel rsGoodsRel=rsGoodsRelList.get(i);
						try {
							// The relation's properties are laid over the line copy before the
							// quantity and price fields below are set, so those set values win
							// over same-named relation fields.
							BeanUtils.copyAllPropertys(sgOccontractGoodsDomainStr, rsGoodsRel);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr!!!!",e);
						}
						if(null==sgOccontractGoods.getGoodsNum()){
							sgOccontractGoods.setGoodsNum(BigDecimal.ZERO);
						}
						if(null==rsGoodsRel.getGoodsRelNum()){
							rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
						}
						if(null==rsGoodsRel.getGoodsRelNprice()){
							rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
						}
						BigDecimal multiply=BigDecimal.ZERO;
						// The component quantity is the line's goodsCamount times the relation's
						// goodsRelNum, so 2 ordered with goodsRelNum 2 gives 4.
						sgOccontractGoodsDomainStr.setGoodsNum(sgOccontractGoods.getGoodsCamount().multiply(rsGoodsRel.getGoodsRelNum()));
						sgOccontractGoodsDomainStr.setGoodsCamount(sgOccontractGoods.getGoodsCamount().multiply(rsGoodsRel.getGoodsRelNum()));
						sgOccontractGoodsDomainStr.setPricesetNprice(rsGoodsRel.getGoodsRelNprice());
						sgOccontractGoodsDomainStr.setContractGoodsMoney(sgOccontractGoodsDomainStr.getPricesetNprice().multiply(sgOccontractGoodsDomainStr.getGoodsCamount()));
						// Example: line money 90 and goodsCamount 2, with relations A (goodsRelNum
						// 1, goodsRelNprice 30) and then B (goodsRelNum 2, goodsRelNprice 10),
						// make contractGoodsMapSum give 100. A gets 60*90/100 = 54.00 at price
						// 27.00. B, the last, gets the rest, 36, at price 9.00. Taking the
						// remainder on the last relation keeps the parts summing to the line's
						// money despite rounding.
						if(i==rsGoodsRelList.size()-1){
							multiply=goodsMoney.subtract(goodsMoneySum);
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);
							sgOccontractGoodsDomainStr.setContractGoodsPrice(multiply.divide(sgOccontractGoodsDomainStr.getGoodsCamount(), 2, RoundingMode.HALF_DOWN));
						}else if(sgOccontractGoodsDomainStr.getContractGoodsMoney().compareTo(BigDecimal.ZERO)==1){
							 multiply=sgOccontractGoodsDomainStr.getContractGoodsMoney().multiply(goodsMoney).divide(bigDecimal, 2, RoundingMode.HALF_DOWN).setScale(2, RoundingMode.HALF_DOWN);
							goodsMoneySum= goodsMoneySum.add(multiply);
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);						
							sgOccontractGoodsDomainStr.setContractGoodsPrice(multiply.divide(sgOccontractGoodsDomainStr.getGoodsCamount(), 2, RoundingMode.HALF_DOWN));
						}else{
							// A relation priced at zero gets money and price of zero and adds
							// nothing to goodsMoneySum, so the last relation's remainder still
							// holds the money not yet assigned.
							sgOccontractGoodsDomainStr.setContractGoodsMoney(multiply);
							sgOccontractGoodsDomainStr.setContractGoodsPrice(BigDecimal.ZERO);
						}						
						sgOccontractGoodsDomainList.add(sgOccontractGoodsDomainStr);
					}
			
				}else{
					logger.error(SYS_CODE+".sgOccontractGoodsDomainList.isnull", "rsGoodsRelMapStr"+rsGoodsRelMapStr.toString());
					return null;
				}					
			}else{
				// Lines without goodsPro "5" are kept as the same objects.
				sgOccontractGoodsDomainList.add(sgOccontractGoods);
			}
		}
			// The list is replaced on the given contract, which is also returned.
			sgOccontractReDomain.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
			return sgOccontractReDomain;
		}
   
   /**
    * Splits the contract into one copy of type "30" per goodsPro "10" line and one copy holding
    * all other lines. Each copy's goodsMoney and dataBmoney are the summed contractGoodsMoney of
    * its lines, with null counted as zero. Returns null for a null contract or a contract with no
    * lines.
    */
   public List<SgOccontractReDomain> contractPresaleReDomain(SgOccontractReDomain sgOccontractReDomain){
	   if(null==sgOccontractReDomain){
			logger.error(SYS_CODE+".contractPresaleReDomain", "is null");
			return null;
		}
	   if(ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
			logger.error(SYS_CODE+".contractPresaleReDomain.contractPresaleReDomain", "is null");
			return null;
		}
	   List<SgOccontractGoodsDomain> sgOccontractGoodsPresaleDomainList=new ArrayList<SgOccontractGoodsDomain>();
	   List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList=new ArrayList<SgOccontractGoodsDomain>();
	   List<SgOccontractReDomain> sgSendgoodsDomainList=new ArrayList<SgOccontractReDomain>();
	   for(SgOccontractGoodsDomain sgOccontractGoods:sgOccontractReDomain.getSgOccontractGoodsDomainList()){
		   if(StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro())&&sgOccontractGoods.getGoodsPro().equals("10")){
				sgOccontractGoodsPresaleDomainList.add(sgOccontractGoods);
			}else{
				sgOccontractGoodsDomainList.add(sgOccontractGoods);
			}
	   }
	   if(ListUtil.isNotEmpty(sgOccontractGoodsPresaleDomainList)){
		   for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractGoodsPresaleDomainList){
			   List<SgOccontractGoodsDomain> sgOccontractGoodsDomainStrList=new ArrayList<SgOccontractGoodsDomain>();
			   SgOccontractReDomain sgOccontractReDomainStr=new SgOccontractReDomain();
			   try {
				BeanUtils.copyAllPropertys(sgOccontractReDomainStr, sgOccontractReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".contractPresaleReDomain.e",e);
			}
			   sgOccontractReDomainStr.setContractType("30");
				BigDecimal contractGoodsMoney=sgOccontractGoodsDomain.getContractGoodsMoney();
				if(null==contractGoodsMoney){
					contractGoodsMoney=BigDecimal.ZERO;
				}
				sgOccontractGoodsDomainStrList.add(sgOccontractGoodsDomain);
				sgOccontractReDomainStr.setGoodsMoney(contractGoodsMoney);
				sgOccontractReDomainStr.setDataBmoney(contractGoodsMoney);
				SgSendgoodsReDomain sgSendgoodsReDomain=new SgSendgoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomainStr);
				} catch (Exception e) {
					
				}
				// makeSgSengGoodList serves here as a stock check. A goodsPro "10" line that gets
				// no allocation is left out of the result entirely, and the shipments built for
				// the check are discarded. Because the check runs the full allocation, it can also
				// lower the line's goodsCamount or set its warehouse before the line is passed on.
				List<SgSendgoodsReDomain> sgSendgoodsReDomainList=makeSgSengGoodList(sgOccontractGoodsDomainStrList, sgSendgoodsReDomain, null);
				if(ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
					sgOccontractReDomainStr.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainStrList);
					sgSendgoodsDomainList.add(sgOccontractReDomainStr);
				}
				
		   }
	   }
	   
	   // This copy keeps the original contract's contractType, so an input already typed "30" is
	   // still handled by makeSgSendgoods as a direct shipment.
	   if(ListUtil.isNotEmpty(sgOccontractGoodsDomainList)){
		   BigDecimal sum=BigDecimal.ZERO;
		   SgOccontractReDomain sgOccontractReDomainStr=new SgOccontractReDomain();
		   try {
			   BeanUtils.copyAllPropertys(sgOccontractReDomainStr, sgOccontractReDomain);
		   } catch (Exception e) {
			   logger.error(SYS_CODE+".contractPresaleReDomain.e",e);
		   }
		   for(SgOccontractGoodsDomain sgOccontractGoodsDomain:sgOccontractGoodsDomainList){
			   BigDecimal contractGoodsMoney=sgOccontractGoodsDomain.getContractGoodsMoney();
			  if(null==contractGoodsMoney){
				  contractGoodsMoney=BigDecimal.ZERO;
			  }
			   sum=sum.add(contractGoodsMoney);
		   }
		   sgOccontractReDomainStr.setGoodsMoney(sum);
		   sgOccontractReDomainStr.setDataBmoney(sum);
		   sgOccontractReDomainStr.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		   sgSendgoodsDomainList.add(sgOccontractReDomainStr);
	   }
	   
	   // The list is empty when every goodsPro "10" line failed the check and no other lines
	   // exist.
	   return sgSendgoodsDomainList;
   }
	
	/**
	 * Returns the sum of goodsRelNprice × goodsRelNum × the line's goodsCamount over all
	 * relations, which is the base for sharing the line's money. Relations (30, 1) and (10, 2)
	 * with goodsCamount 2 give 60 + 40 = 100. Null fields are set to zero on the given objects,
	 * and an empty list or null line gives zero.
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,SgOccontractGoodsDomain sgOccontractGoodsDomain) {
		if (!ListUtil.isEmpty(rsGoodsRelList)&&null!=sgOccontractGoodsDomain){
			BigDecimal sum=BigDecimal.ZERO;
			if(null==sgOccontractGoodsDomain.getGoodsCamount()){
				sgOccontractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(ListUtil.isNotEmpty(rsGoodsRelList)){
				for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
					if(null==rsGoodsRel.getGoodsNum()){
						rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNum()){
						rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNprice()){
						rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
					}
					BigDecimal sumStr=rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(sgOccontractGoodsDomain.getGoodsCamount());
					sum=sum.add(sumStr);
				}				
			}
			return sum;
			
		}
		logger.error(SYS_CODE+".contractGoodsMapSum", "rsGoodsRelList"+JsonUtil.buildNormalBinder().toJson(rsGoodsRelList)+"sgOccontractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
		return BigDecimal.ZERO;
	}



	
}
