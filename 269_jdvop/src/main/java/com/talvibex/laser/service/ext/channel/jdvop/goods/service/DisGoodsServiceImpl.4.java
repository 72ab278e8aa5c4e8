package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
	private static final String sendUpdateShelveGoods = "rs.resource.sendUpdateShelveGoods";

	final String UPDATE_CODE = SYS_CODE + ".updateGoodsInformation ----> ";

	/**
	 * Refreshes a JD VOP goods record and its SKU data in the local resource store.
	 */
	public String updateGoodsInformation(JdClient client,GoodsBean goodsBean,
			DisChannel disChannel ,String tenantCode ,String pntreeCode , Long skuId) {
		
		GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null; 
		// Any failure fetching the SKU details, or a null response, ends the update with "ERROR"
		// before anything is saved.
		try {
			jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId);
			logger.error(UPDATE_CODE + "jdVopGoodsInfo",jdVopGoodsInfo);
		} catch (Exception e1) {
			logger.error(UPDATE_CODE + "error e1","getSkuPoolInfoGoodsResp cause error");
			e1.printStackTrace();
			return "ERROR";
		}
		if (null == jdVopGoodsInfo) {
			logger.error(UPDATE_CODE + "error","jdVopGoodsInfo is null");
			return "ERROR";
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		RsResourceGoodsDomain rsResourceGoods = null;
    	if(goodsBean!=null) {
    		rsResourceGoods = goodsBean.getRsResourceGoods();
    		if(rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
    			rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
    			rsResourceGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
    			rsResourceGoodsDomain.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
    			rsResourceGoodsDomain.setGoodsId(rsResourceGoods.getGoodsId());
    			// A stored record in state 1 is first removed through delGoodsByGoodsIds and the
    			// outgoing copy is reset to 0, so the shelve decision after saving starts from
    			// state 0. The getDataOpbillstate() result is unboxed here, so a null state on a
    			// record that has both codes throws.
    			if (1 == rsResourceGoods.getDataOpbillstate()) {
    				List<Integer> goodsIds =new ArrayList<>();
					goodsIds.add(rsResourceGoods.getGoodsId());
					delGoodsByGoodsIds(goodsIds);
					rsResourceGoodsDomain.setDataOpbillstate(0);
    			}
    		}
    	}
		rsResourceGoodsDomain.setPricesetType("4");
		rsResourceGoodsDomain.setGoodsOrigin("0");
		rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
		rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
		
		String brandName = jdVopGoodsInfo.getBrandName();
		String brandCode = checkBrandMap(brandName, tenantCode);
		
		String jdVopCategory = jdVopGoodsInfo.getCategory();
		// The category is a ';' separated path and only the last segment becomes the class tree
		// code, e.g. "a;b;c" gives "c". Without a ';' lastIndexOf is -1 and the whole string is
		// used; a null category throws.
		int last = jdVopCategory.lastIndexOf(";");
		String lastClasstree = jdVopCategory.substring(last+1);
		rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
		rsResourceGoodsDomain.setPntreeCode(pntreeCode);
		rsResourceGoodsDomain.setPntreeName("京东默认");
		String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode, tenantCode);
		// Without a class tree name the goods is not sent and ERROR is returned.
		if(StringUtils.isBlank(classtreeName)) {
			logger.error(FUNC_CODE + "error","classtreeName is null");
			return "ERROR";
		}
		rsResourceGoodsDomain.setClasstreeName(classtreeName);
		rsResourceGoodsDomain.setBrandCode(brandCode);
		rsResourceGoodsDomain.setBrandName(brandName);
		rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		rsResourceGoodsDomain.setChannelCode("");
		rsResourceGoodsDomain.setTenantCode(tenantCode);
		// new BigDecimal parses the weight string and throws on a null or non-numeric weight, and
		// that exception is not caught here.
		rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
		rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
		rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
		rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
		rsResourceGoodsDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());
		// JD's lowest purchase quantity is used when it is positive; otherwise the minimum order
		// defaults to 1.
		rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
		rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
		rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
		rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsResourceGoodsDomain.setGoodsType("40");
		rsResourceGoodsDomain.setGoodsPro("11");
		// This overrides the goods origin "0" set earlier; the last value is the one sent.
		rsResourceGoodsDomain.setGoodsOrigin("6");
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
		rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
		String seoModel = "";
		if (StringUtils.isNotBlank(jdVopGoodsInfo.getColor())) {
			seoModel = jdVopGoodsInfo.getColor();
		}
		if (StringUtils.isNotBlank(jdVopGoodsInfo.getSize())) {
			// Colour and size are joined with a full-width comma, e.g. "red，XL".
			if (StringUtils.isNotBlank(seoModel)) {
				seoModel = seoModel + "，" + jdVopGoodsInfo.getSize();
			} else {
				seoModel = jdVopGoodsInfo.getSize();
			}
		}
		if (StringUtils.isBlank(seoModel)) {
			 seoModel = jdVopGoodsInfo.getSeoModel();
			 if (StringUtils.isBlank(seoModel)) {
			 	// Falls back to the text after the last space of the SKU name, e.g. "Brand Phone
			 	// 128GB" gives "128GB"; a name without spaces is used whole.
			 	seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
			 }
    	}
		rsSkuDomain.setSkuName(seoModel);
    	if(rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
    		rsSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
    		rsSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
    		rsSkuDomain.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
    		// Reuses the existing SKU code and id only when the goods already has both a goods
    		// code and a SPU code, so the save updates the stored record instead of adding a new
    		// one. rsSku is dereferenced without a null check.
    		RsSkuDomain rsSku = goodsBean.getRsSku();
    		rsSkuDomain.setSkuCode(rsSku.getSkuCode());
    		rsSkuDomain.setSkuId(rsSku.getSkuId());
    	}
    	rsSkuDomain.setTenantCode(tenantCode);
		rsSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsSkuDomain.setGoodsNum(new BigDecimal("999"));
		rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
		// makePrice fills the SKU prices, and the goods-level prices below are copied from the
		// SKU, so this call must come before those setters.
		makePrice(jdVopGoodsInfo,client,rsSkuDomain);
		rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
		rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
		rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
		rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
		rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
		rsResourceGoodsDomain.setPricesetRefrice(rsSkuDomain.getPricesetRefrice());
		rsSkuDomainList.add(rsSkuDomain);
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
		// Spec building receives the SKU only after it has been added to the list and priced.
		makeSpec(rsResourceGoodsDomain,rsSkuDomain);
		makeProperties(rsResourceGoodsDomain, jdVopGoodsInfo);
		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		// Only non-null fields are serialized into the payload for the save call.
		goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNonNullBinder().toJson(rsResourceGoodsDomain));
		String resultGoods = null;
		try {
			resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", goodsparamMap);
			boolean checkUpAndDown = checkUpAndDown(tenantCode,rsSkuDomain.getPricesetMakeprice(),rsSkuDomain.getPricesetBaseprice(),rsSkuDomain.getPricesetAsprice());
			List<Integer> goodsIds = new ArrayList<>();
			goodsIds.add(rsResourceGoodsDomain.getGoodsId()); 
			// Shelving happens only when checkUpAndDown accepts the prices and the goods is in
			// state 0; a record in state 1 is removed when the check fails. For a new goods the id
			// and state are never set, so the unboxed comparison throws and is reported as ERROR
			// after the save call has already run.
			if (checkUpAndDown && 0 == rsResourceGoodsDomain.getDataOpbillstate()) {
				sendUpdateShelveGoods(goodsIds);
			} else if (!checkUpAndDown && 1 == rsResourceGoodsDomain.getDataOpbillstate()) {
				delGoodsByGoodsIds(goodsIds);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComSaveGoods.e",resultGoods,e);
			return "ERROR";
		}
		return "SUCCESS";
		
	}

	final String FUNC_CODE = SYS_CODE + ".saveGoodsSkulog ----> ";

}
