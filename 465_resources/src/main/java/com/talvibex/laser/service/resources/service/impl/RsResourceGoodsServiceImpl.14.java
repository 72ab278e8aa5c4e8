package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsGoodsOtherService rsGoodsOtherService;

	private RsSkuDomain makeDisSku(RsSku oldSku, DisRsSkuDomain disRsSkuDomain, RsResourceGoods oldRsResourceGoods) {

		if (null == disRsSkuDomain) {
			return null;
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("memberCcode", disRsSkuDomain.getMemberCcode());
		parammap.put("memberCode", disRsSkuDomain.getMemberCode());
		parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
		parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
		parammap.put("channelCode", disRsSkuDomain.getChannelCode());

		// The first fill from the goods comes before copying oldSku, so any field present on the
		// old sku replaces the value taken from the goods.
		setSkuData(rsSkuDomain, oldRsResourceGoods);

		if (null != oldSku) {
			try {
				// If this copy fails, the whole sku is dropped (null) and not half built. Callers
				// must treat null as "skip this sku".
				BeanUtils.copyAllPropertys(rsSkuDomain, oldSku);
				rsSkuDomain.setOldDataState(oldSku.getDataState());
				rsSkuDomain.setGoodsSp(oldSku.getGoodsSp());
			} catch (Exception e) {
				logger.error("rs.RsResourceGoodsServiceImpl.makeDisSku.e", e);
				return null;
			}
		}

		if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
			List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
			for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
				RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
				rsGoodsPriceDomain.setGoodsPriceType("1");
				try {
					// The sku-level fields are copied first and the price entry second, so fields
					// the price entry sets override the sku's own values. Copy errors are ignored,
					// and a partly filled price is still added. Type "1" marks a sku-level price.
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
				} catch (Exception e) {
				}
				rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
			}
			rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
		}

		// 打包sku信息
		builSku(rsSkuDomain, disRsSkuDomain, oldSku, make(oldRsResourceGoods));

		// setSkuData runs a second time because builSku and the property copies above can
		// overwrite fields taken from the goods. This pass makes the goods values win in the
		// result.
		setSkuData(rsSkuDomain, oldRsResourceGoods);

		return rsSkuDomain;
	}

	private RsResourceGoodsDomain make(RsResourceGoods rsResourceGoods) {
		if (null == rsResourceGoods) {
			return null;
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
		} catch (Exception e) {
		}
		return rsResourceGoodsDomain;
	}

	/**
	 * 用商品数据填充sku，任一参数为空时不处理
	 * 
	 * @param rsSkuDomain
	 * @param oldRsResourceGoods
	 */
	private void setSkuData(RsSkuDomain rsSkuDomain, RsResourceGoods oldRsResourceGoods) {
		if (null == rsSkuDomain || null == oldRsResourceGoods) {
			return;
		}
		makeSKu(oldRsResourceGoods, rsSkuDomain);
	}

	public void updateAhSku(RsSkuDomain rsSkuDomain) {
		BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
		BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();

		goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
		goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
		rsSkuDomain.setGoodsAhnum(goodsNum);
		rsSkuDomain.setGoodsAhweight(goodsWeight);
		// The quantities move into the Ah fields and the live fields become zero (x minus x), but
		// keep the original scale, e.g. 5.00 gives 0.00. A null number or weight counts as zero,
		// so both Ah fields are always set.
		rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
		rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
	}
	
	@Override
	public List<RsSenddata> deleteDisGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(goodsOldcode) || StringUtils.isBlank(tenantCode)
				) {
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(parammap);
		
		return deleteDisGoodsModel(goodsList) ;
	}

	@Override
	public List<RsSenddata> deleteDisGoodsModel(List<RsResourceGoods> rsResourceGoodsList) throws ApiException {
		if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()) {
			return null;
		}

		// Goods are sorted before locking, so concurrent batches take locks in the same order. The
		// same map is reused on every pass, and both keys are overwritten each time.
		rsResourceGoodsList = resourceGoodsSort(rsResourceGoodsList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		Map<String, Object> parammap = new HashMap<String, Object>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			parammap.put("goodsCode", rsResourceGoods.getGoodsCode());
			parammap.put("tenantCode", rsResourceGoods.getTenantCode()); 
			// Goods whose lock cannot be taken are skipped without error and produce no send data.
			if (!lockGoodsData(parammap)) {
				continue;
			}
			// 删除商品及其sku
			List<RsSenddataDomain> goodsrsSenddataList = deleteGoods(rsResourceGoods, "delete", true);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		// All send data from the batch is saved in one call at the end. An empty list is still
		// passed when every item was skipped.
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	@Override
	public List<RsSenddata> deleteDisSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 2、调用 queryRsSkuModels
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		List<RsSku> rsSkus = queryRsSkuModels(parammap);
		return deleteDisSkuModel(rsSkus);
	}
	@Override
	public List<RsSenddata> deleteDisSkuModel(List<RsSku> rsSkuList) throws ApiException {
		if (null == rsSkuList || ListUtil.isEmpty(rsSkuList)) {
			logger.error("rs.RsResourceGoodsServiceImpl.deleteDisSkuModel.rsSkus");
			return null;
		}
		// The skus are sorted the same way goods are, so processing order stays stable across
		// calls.
		rsSkuList = reSkuSort(rsSkuList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			List<RsSenddataDomain> goodsrsSenddataList = deletesku(rsSku);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	@Override
	public List<RsSenddata> updateDisCannelGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("goodsOldcode", goodsOldcode);
		parammap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(channelCode)) {
			parammap.put("channelCode", channelCode);
		}
		// Only goods whose dataOpbillstate is DATA_OPBILLSTATE_1 are selected for cancelling.
		// goodsOldcode and tenantCode are not checked for blank here.
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(parammap);
		if (null == goodsList || goodsList.isEmpty()) {
			return null;
		}
		return updateDisCannelGoodsModel(goodsList);
	}

	@Override
	public List<RsSenddata> updateDisCannelGoodsModel(List<RsResourceGoods> rsResourceGoodsList) throws ApiException {
		if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()) {
			return null;
		}
		rsResourceGoodsList = resourceGoodsSort(rsResourceGoodsList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
			// State GOODS_DATA_STATE_3 and GOODS_DATA_STATE_2 are passed to updateGoodsPass as
			// given, and send data from each goods is collected.
			List<RsSenddataDomain> goodsrsSenddataList = updateGoodsPass(rsResourceGoods, true,ResourcesConstants.GOODS_DATA_STATE_3,ResourcesConstants.GOODS_DATA_STATE_2,null);
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}

	@Override
	public List<RsSenddata> updateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(skuOldcode) || StringUtils.isBlank(tenantCode)) {
			// Unlike deleteDisSku, which returns null, this throws on a blank sku code or tenant.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateDisCannelSku","param is null");
		}
		// 2、调用 queryRsSkuModels
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("skuOldcode", skuOldcode);
		parammap.put("tenantCode", tenantCode);
		// channelCode goes in even when blank or null. deleteDisSku, by contrast, leaves a blank
		// channel out.
		parammap.put("channelCode", channelCode);
		parammap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		List<RsSku> rsSkus = queryRsSkuModels(parammap);
		
		return updateDisCannelSkuModel(rsSkus);
	}
	@Override
	public List<RsSenddata> updateDisCannelSkuModel(List<RsSku> rsSkuList) throws ApiException {
		if (ListUtil.isEmpty(rsSkuList)) {
			logger.error("rs.RsResourceGoodsServiceImpl.updateDisCannelSkuModel.rsSkus");
			return null;
		}
		rsSkuList = reSkuSort(rsSkuList);
		List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			// The sku's current dataState is passed as the second state, so it is read before the
			// update.
			List<RsSenddataDomain> goodsrsSenddataList = updateSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_3, rsSku.getDataState());// 最新sku状态
			if (ListUtil.isNotEmpty(goodsrsSenddataList)) {
				rsSenddataList.addAll(goodsrsSenddataList);
			}
		}
		return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
	}
	
	private  RsResourceGoodsDomain makeGoods(DisRsResourceGoodsDomain disRsResourceGoodsDomain,RsResourceGoods oldRsResourceGoods) {
		if (null == disRsResourceGoodsDomain) {
			return null;
		}
		
		// A new goods (no old record) gets an empty goodsCode. Line 284 writes it over any code
		// copied from the incoming data.
		String goodsCode = "";
		if (null != oldRsResourceGoods) {
			goodsCode = oldRsResourceGoods.getGoodsCode();
		}

		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		if (null != oldRsResourceGoods) {
			try {
				BeanUtils.copyAllPropertys(rsResourceGoodsDomain, oldRsResourceGoods);
				rsResourceGoodsDomain.setGoodsSp(oldRsResourceGoods.getGoodsSp());
			} catch (Exception e) {
				
				logger.error("rs.RsResourceGoodsServiceImpl.makeGoods.e", e);
			}
		}
		// The incoming data is copied over the old record's fields, so incoming values win unless
		// one of the later steps restores the old value.
		try {
			BeanUtils.copyAllPropertys(rsResourceGoodsDomain, disRsResourceGoodsDomain);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeGoods.e1", e);
		}
		
		
		rsResourceGoodsDomain.setGoodsCode(goodsCode);
		rsResourceGoodsDomain.setIsDel(false);
		// 2、pic 判断是否需要同步
		if ("0".equals(disRsResourceGoodsDomain.getDgoodsPic())) {
			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			if (null != oldRsResourceGoods) {
				List<RsGoodsFileDomain> goodsFileDomains = oldRsResourceGoods.getRsGoodsFileDomainList();
				if (ListUtil.isEmpty(goodsFileDomains)) {
					// 旧商品未带图片时从库中查询
					QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(
							getQueryParamMap("tenantCode,goodsCode",
									new Object[] { oldRsResourceGoods.getTenantCode(),
											oldRsResourceGoods.getGoodsCode() }));

					if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
						List<RsGoodsFile> rsGoodsFiles = queryResult.getList();
						RsGoodsFileDomain rsGoodsFileDomain = null;
						List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
						for (RsGoodsFile rsGoodsFile : rsGoodsFiles) {
							rsGoodsFileDomain = new RsGoodsFileDomain();
							makeGoodsFileDomain(rsGoodsFile, rsGoodsFileDomain);
							rsGoodsFileDomainsPic.add(rsGoodsFileDomain);

						}
						buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);
					} else {
						// No stored pictures were found, so the incoming ones are used.
						buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());
					}
				}
			} else {
				buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());

			}

			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
		} else {
			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			buildGoodsFile(rsGoodsFileDomains, disRsResourceGoodsDomain.getRsGoodsFileDomainList());
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);// 以自己为主
		}
		
		// 3、remake 是否覆盖
		rsResourceGoodsDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
		// When DgoodsRemark is "0", a non-blank old remark is kept. Otherwise the incoming remark
		// is used, even if it is blank.
		if ("0".equals(disRsResourceGoodsDomain.getDgoodsRemark())
				&& null != oldRsResourceGoods && StringUtils.isNotBlank(oldRsResourceGoods.getGoodsRemark())) {// 保持旧的
			rsResourceGoodsDomain.setGoodsRemark(oldRsResourceGoods.getGoodsRemark());// 以本系统为主
		}

		// 保留已有的展示编号
		if (null != oldRsResourceGoods && StringUtils.isNotBlank(oldRsResourceGoods.getGoodsShowno())) {
			rsResourceGoodsDomain.setGoodsShowno(oldRsResourceGoods.getGoodsShowno());
		}

		// 4、goodsPrice 是否需要覆盖 是否需要价格同步
		if (null != oldRsResourceGoods && "0".equals(disRsResourceGoodsDomain.getDgoodsUprice())) {
			rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
			rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
			rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
			rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
			rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
			rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());
		} else if (null != oldRsResourceGoods && "0".equals(disRsResourceGoodsDomain.getDpriceSync())) {
			rsResourceGoodsDomain.setPricesetNprice(oldRsResourceGoods.getPricesetNprice());
			rsResourceGoodsDomain.setPricesetMakeprice(oldRsResourceGoods.getPricesetMakeprice());
			rsResourceGoodsDomain.setPricesetBaseprice(oldRsResourceGoods.getPricesetBaseprice());
			rsResourceGoodsDomain.setPricesetMakeshow(oldRsResourceGoods.getPricesetMakeshow());
			rsResourceGoodsDomain.setPricesetRefrice(oldRsResourceGoods.getPricesetRefrice());
			rsResourceGoodsDomain.setPricesetPrefprice(oldRsResourceGoods.getPricesetPrefprice());
		} else {
			rsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetOldNprice());
			rsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetOldRefrice());
		}

		// An existing goods keeps its dataOpbillstate. A new goods gets 1 only when DgoodsPut is
		// "1", and 0 in every other case, including null.
		if (null != oldRsResourceGoods) {
			// 不必管是否要处理状态
			rsResourceGoodsDomain.setDataOpbillstate(oldRsResourceGoods.getDataOpbillstate());
		} else if ("1".equals(disRsResourceGoodsDomain.getDgoodsPut())) {
			rsResourceGoodsDomain.setDataOpbillstate(1);
		} else {
			rsResourceGoodsDomain.setDataOpbillstate(0);
		}

		
		// 处理商品分销商价格
		if (ListUtil.isNotEmpty(disRsResourceGoodsDomain.getDisGoodsPriceDomainList())) {
			List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
			for (DisGoodsPriceDomain disGoodsPriceDomain : disRsResourceGoodsDomain.getDisGoodsPriceDomainList()) {
				RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
				// Type "0" marks a goods-level price. The copy order is the same as for sku
				// prices: goods fields first, the price entry overrides them, and copy failures
				// are swallowed.
				rsGoodsPriceDomain.setGoodsPriceType("0");
				try {
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsResourceGoodsDomain);
					BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
				} catch (Exception e) {
				}
				rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
			}
			rsResourceGoodsDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
		}

		// 5、处理sku信息
		makeDissku(rsResourceGoodsDomain,disRsResourceGoodsDomain.getDisRsSkuDomainList());

		return rsResourceGoodsDomain;
	}
	/**
	 * A new domain is made when null is passed in. Null is returned if the source file is null or
	 * the copy fails, so the caller in the loop above may add null entries to the list.
	 */
	private RsGoodsFileDomain makeGoodsFileDomain(RsGoodsFile rsGoodsFile, RsGoodsFileDomain rsGoodsFileDomain) {
		if (null == rsGoodsFile) {
			return null;
		}
		if (null == rsGoodsFileDomain) {
			rsGoodsFileDomain = new RsGoodsFileDomain();
		}
		try {
			BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
		} catch (Exception e1) {
			logger.error("rs.RsResourceGoodsServiceImpl.makeGoodsFile", e1);

			return null;
		}
		return rsGoodsFileDomain;
	}

	
}
