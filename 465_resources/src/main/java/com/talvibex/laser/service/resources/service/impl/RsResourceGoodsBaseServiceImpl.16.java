package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {

	private RsSkuService rsSkuService;


	private RsGoodsOtherService rsGoodsOtherService;



	/**
	 *
	 * @param rsSkuDomain 经过该方法后：rsSkuDomain中 价格属性 设值完成
	 * @param disRsSkuDomain
	 * @param rsSku
	 * @param rsResourceGoodsDomain
	 */
	public void getRightPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsSku rsSku, RsResourceGoodsDomain rsResourceGoodsDomain) {
		//是否锁定成本价 "0":是  "1":不是
		if ("0".equals(disRsSkuDomain.getDgoodsUprice())) {
			// Locked cost price: the SKU's stored prices are copied as they are and no setPrice
			// adjustment runs.
			if (null != rsSku) {
				rsSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
				rsSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
				rsSkuDomain.setPricesetRefrice(rsSku.getPricesetRefrice());
				rsSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
				rsSkuDomain.setGoodsTopweight(rsSku.getGoodsTopweight());
				rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
				rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
				rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
			} else {
				// With a locked cost price and no SKU, only sale, inside, base price and top
				// weight come from disRsSkuDomain; the other price fields stay unset.
				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());

				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
			}
		} else {
			// A missing sync flag is written back onto disRsSkuDomain as "1", so the caller's
			// object is changed and the last branch copies the distribution prices.
			if(null == disRsSkuDomain.getDpriceSync()) {
				disRsSkuDomain.setDpriceSync("1");
			}
			// Sync flag "0" with a SKU present: setPrice runs first, then the SKU's own sale,
			// inside and base prices overwrite whatever it set.
			if (null != rsSku && "0".equals(disRsSkuDomain.getDpriceSync())) {
				setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
				rsSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(rsSku.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(rsSku.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
			}else if(null == rsSku && "0".equals(disRsSkuDomain.getDpriceSync())){
				// A positive override in dpriceMpricedef wins; zero, a negative value or null
				// falls back to the old make price.
				if(null != disRsSkuDomain.getDpriceMpricedef() && disRsSkuDomain.getDpriceMpricedef().compareTo(BigDecimal.ZERO) > 0){
					rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getDpriceMpricedef());
				}else {
					rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
				}
				if(null != disRsSkuDomain.getDpricePricedef() && disRsSkuDomain.getDpricePricedef().compareTo(BigDecimal.ZERO)>0){
					rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getDpricePricedef());
				}else {
					// Neither a positive markup override nor a SKU row is available, so the old
					// list price is used as the sale price.
					rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
				}
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
				// Here setPrice runs after the base, sale and inside prices are set, the reverse
				// of the branch above, so any of these that it sets are kept.
				setPrice(rsSkuDomain, disRsSkuDomain, rsResourceGoodsDomain);
			}  else {
				rsSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetInsideprice());
				rsSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetBaseprice());
				rsSkuDomain.setGoodsTopweight(disRsSkuDomain.getGoodsTopweight());
			}
		}
	}

	//修改sku库存set , num , 会用sendbate 返回
	protected List<RsSenddataDomain> saveAllResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type, boolean channelflag) {
		// Null or empty input returns null, not an empty list; callers must check for null.
		if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
			return null;
		}
		//总数据
		List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();

		// One batch number is shared by all lines built in this call.
		String bn = createUUIDString();
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		Map<String, Object> map = new HashMap<String, Object>();

		for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
			// Lines without a SKU code are skipped entirely: no stock update and no send record.
			if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) {
				continue;
			}

			resourceStockDomain.setType(type);

			// The same map is reused for every line; all keys are overwritten, so no value from
			// the previous line is carried over.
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
			map.put("type", resourceStockDomain.getType());

			// The list entries built here are collected but not returned by this method.
			rsResourceListDomainList.add(makeResourceStockDomain(resourceStockDomain, bn));
			//修改占用库存
			updateStateResourceGoodsModel(map);
			rsSkuService.updateSkuStock(map);
			// Each stock line yields three edit records for the same SKU code, one each for RsSku,
			// NumRsSku and RcRsSku.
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
			RsSenddataDomain rsFlowData4 = new RsSenddataDomain();
			rsFlowData4.setEsrequestType("edit");
			rsFlowData4.setMemberCode(resourceStockDomain.getMemberCode());
			rsFlowData4.setChannelCode(resourceStockDomain.getChannelCode());
			rsFlowData4.setTenantCode(resourceStockDomain.getTenantCode());
			rsFlowData4.setFdBizcode(resourceStockDomain.getSkuCode());
			rsFlowData4.setFdBiztype("RcRsSku");
			rsSenddataList.add(rsFlowData4);

			//"5" 套餐商品
			if ("5".equals(resourceStockDomain.getGoodsPro())){
				RsSenddataDomain rsFlowData2 = new RsSenddataDomain();
				rsFlowData2.setEsrequestType("edit");
				// The whole stock line is serialised into the send record so the receiver sees the
				// package quantity and contract fields.
				String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(resourceStockDomain);
				rsFlowData2.setFdBizcodestr(fdBizcodestr);
				rsFlowData2.setMemberCode(resourceStockDomain.getMemberCode());
				rsFlowData2.setChannelCode(resourceStockDomain.getChannelCode());
				rsFlowData2.setTenantCode(resourceStockDomain.getTenantCode());
				rsFlowData2.setFdBizcode(resourceStockDomain.getSkuCode());
				rsFlowData2.setFdBiztype("MkRsSku");
				rsSenddataList.add(rsFlowData2);

				// Fresh map for the component lookup, so the package line's values in map are not
				// overwritten.
				Map<String, Object> map1 = new HashMap<>();
				map1.put("tenantCode",resourceStockDomain.getTenantCode());
				map1.put("goodsSkuCode",resourceStockDomain.getSkuCode());
				QueryResult<RsGoodsRel> queryResult = rsGoodsOtherService.queryGoodsRelPage(map1);
				if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
					// map1 still carries the tenantCode and goodsSkuCode used for the relation
					// query; every key set below is overwritten on each pass.
					map1.remove("goodsCode");
					for (RsGoodsRel rsGoodsRel : queryResult.getList()) {

						//获取sku
						RsSku sku = rsSkuService.getSkuBySkuNoAndMemberCode(rsGoodsRel.getSkuNo(),rsGoodsRel.getMemberCode(),rsGoodsRel.getTenantCode());
						// One missing component SKU aborts the whole call, after earlier lines
						// have already had their stock updated.
						if (null == sku){
							throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveAllResourceStockStr","sku is null");
						}
						// Component quantity is the relation count times the package quantity,
						// e.g. 2 per package times 3 packages gives 6.
						BigDecimal skuNum = rsGoodsRel.getGoodsRelNum().multiply(resourceStockDomain.getGoodsNum());
						map1.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());
						map1.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
						map1.put("contractBillcode", resourceStockDomain.getContractBillcode());
						map1.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
						map1.put("tenantCode", resourceStockDomain.getTenantCode());
						map1.put("goodsCode", sku.getGoodsCode());
						map1.put("skuCode", sku.getSkuCode());
						map1.put("spuCode", sku.getSpuCode());
						map1.put("goodsNum", skuNum);
						map1.put("goodsWeight", sku.getGoodsWeight());
						map1.put("type", resourceStockDomain.getType());


						updateStateResourceGoodsModel(map1);


						rsSkuService.updateSkuStock(map1);
						RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
						rsSenddata1Domain.setChannelCode(sku.getChannelCode());
						rsSenddata1Domain.setTenantCode(sku.getTenantCode());
						rsSenddata1Domain.setAppmanageIcode(sku.getAppmanageIcode());
						rsSenddata1Domain.setFdBizcode(sku.getSkuCode());
						rsSenddata1Domain.setFdBiztype("RcRsSku");
						rsSenddata1Domain.setFdState(sku.getDataState());
						rsSenddata1Domain.setFdBizid(sku.getSkuId());
						rsSenddata1Domain.setEsrequestType("edit");
						rsSenddataList.add(rsSenddata1Domain);
					}
				}
			}
		}
		return rsSenddataList;
	}


}
