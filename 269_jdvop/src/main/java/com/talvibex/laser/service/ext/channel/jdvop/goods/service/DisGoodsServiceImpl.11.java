package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.request.vopxx.VopMessageQueryTransByVopNormalRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.LogLogDomainBean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
	private static final String sendUpdateShelveGoods = "rs.resource.sendUpdateShelveGoods";
	/**
	 * 更新sku相关信息
	 */ 
	@Override
	public String updateGoodsSku(JdClient client, List<Long> skuIds, DisChannel disChannel, String tenantCode) {
		// Without a pntreeCode no SKU can be placed in a class tree, so the whole batch stops
		// before any SKU is handled.
		String pntreeCode = getPntreeCode(tenantCode);
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(this.SYS_CODE + ".saveGoodsPool.pntreeCode", "=====>pntreeCode");;
			return "ERROR";
		}
		for (Long skuId : skuIds) {
			// Known SKUs are updated in place; unknown ones are only recorded through
			// saveGoodsSkulog.
			GoodsBean goodsBean = getGoodsBySkuNo(skuId.toString(), disChannel);
			if (null != goodsBean) {
				updateGoodsInformation(client, goodsBean, disChannel, tenantCode, pntreeCode, skuId);
			} else {
				saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
			}
		}
		return "SUCCESS";
	}
	public String updateInformation(JdClient client, GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel,
			String tenantCode, String pntreeCode, String skuId) {
		// 第一步，查询平台品牌
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		String brandName = jdVopGoodsInfo.getBrandName();
		String brandCode = checkBrandMap(brandName, tenantCode);
		GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
		RsResourceGoodsDomain rsResourceGoods = null;
		if (goodsBean == null) {
			this.logger.error(this.SYS_CODE + ".updateInformation 商品为空" + skuId);
			return null;
		}
		rsResourceGoods = goodsBean.getRsResourceGoods();
		// Goods and SPU codes are copied only when both are present, so the edit targets the
		// existing goods record instead of having these fields left empty.
		if (null != rsResourceGoods && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())
				&& StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
			editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
			editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
		}
		// 第二步，获取分类
		String jdVopCategory = jdVopGoodsInfo.getCategory();
		// Only the last segment after the final ';' is used as the class tree code; when there is
		// no ';', lastIndexOf gives -1 and the whole string is used.
		int end = jdVopCategory.lastIndexOf(";");
		String lastClasstree = jdVopCategory.substring(end + 1);
		editSkuDomain.setClasstreeCode(lastClasstree);
		editSkuDomain.setPntreeCode(pntreeCode);
		String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode,
				tenantCode);
		editSkuDomain.setClasstreeName(classtreeName);
		editSkuDomain.setBrandCode(brandCode);
		editSkuDomain.setBrandName(brandName);
		editSkuDomain.setMemberCode(disChannel.getMemberCcode());
		editSkuDomain.setMemberName(disChannel.getMemberCname());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setMemberCname(disChannel.getMemberCname());
		editSkuDomain.setMemberMname(disChannel.getMemberMname());
		editSkuDomain.setMemberMcode(disChannel.getMemberMcode());
		editSkuDomain.setTenantCode(tenantCode);
		// new BigDecimal throws if the weight string is null or not numeric, and that happens
		// before the try block, so the exception escapes this method.
		editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));// 商品重量
		editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());// 产地
		editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());// 材料
		editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());// 商品名称
		editSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());
		// A missing, zero or negative lowest buy quantity is raised to 1, so the minimum purchase
		// is never below one.
		editSkuDomain.setGoodsMinnum(new BigDecimal(
				null == jdVopGoodsInfo.getLowestBuy() || jdVopGoodsInfo.getLowestBuy().intValue() <= 0 ? 1
						: jdVopGoodsInfo.getLowestBuy().intValue()));
		editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
		editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
		editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
		editSkuDomain.setGoodsNum(new BigDecimal("999"));// 库存
		editSkuDomain.setGoodsNum(new BigDecimal("999"));// 库存
		editSkuDomain.setPricesetNprice(BigDecimal.ZERO);// 促销价
		editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsType("40");
		editSkuDomain.setGoodsPro("11");
		editSkuDomain.setPricesetType("4");
		editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
		editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
		editSkuDomain.setGoodsNum(new BigDecimal("999"));
		editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		// The spec text prefers "color，size", then color or size alone, then the SEO model, and
		// last the word after the final space in the SKU name.
		String seoModel="";
		if(StringUtils.isNotBlank(jdVopGoodsInfo.getColor())){
			seoModel=jdVopGoodsInfo.getColor();
		}
		if(StringUtils.isNotBlank(jdVopGoodsInfo.getSize())){
			if(StringUtils.isNotBlank(seoModel)){
				seoModel+="，"+jdVopGoodsInfo.getSize();
			}else{
				seoModel=jdVopGoodsInfo.getSize();
			}
		}
		if(StringUtils.isBlank(seoModel)){
			seoModel= jdVopGoodsInfo.getSeoModel();
			if(StringUtils.isBlank(seoModel)){
				// If the name has no space, lastIndexOf gives -1 and the whole SKU name becomes
				// the spec text.
				seoModel=jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
			}
		}
		editSkuDomain.setSkuName(seoModel);// 规格 颜色
		editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
		// makePrice fills the price fields that checkUpAndDown reads below, so it must run before
		// the save and the shelf check.
		makePrice(jdVopGoodsInfo, client, editSkuDomain);
		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		goodsparamMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
		String resultGoods = null;
		try {
			this.logger.error(this.SYS_CODE + ".updateInformation" + "rs.resourceGoods.updateSkuByEdit", editSkuDomain.getSkuNo());
			resultGoods = (String) getInternalRouter().inInvoke("rs.resourceGoods.updateSkuByEdit", goodsparamMap);
			// 重新计算上下架
			boolean checkUpAndDown = checkUpAndDown(tenantCode, editSkuDomain.getPricesetMakeprice(),
					editSkuDomain.getPricesetBaseprice(), editSkuDomain.getPricesetAsprice());
			List<Integer> goodsIds = new ArrayList<Integer>();
			// rsResourceGoods can still be null here because of the earlier guard; a
			// NullPointerException at this point is caught and reported as "ERROR", after the
			// update has already been sent.
			goodsIds.add(rsResourceGoods.getGoodsId());
			// The shelf state changes only when the check disagrees with the current state: 0 with
			// a passing check goes on shelf, 1 with a failing check goes off; any other
			// combination leaves it alone.
			if (checkUpAndDown && 0 == rsResourceGoods.getDataOpbillstate().intValue()) {
				// 上架
				sendUpdateShelveGoods(goodsIds);
			} else if (!checkUpAndDown && 1 == rsResourceGoods.getDataOpbillstate().intValue()) {
				// 下架
				delGoodsByGoodsIds(goodsIds);
			}
			return "SUCCESS";
		} catch (Exception e) {
			this.logger.error(this.SYS_CODE + ".sendComSaveGoods.e", resultGoods, e);
			return "ERROR";
		}
	}

	/***
	 * 按价格规则配置比较京东协议价与京东市场价
	 * 
	 * @param tenantCode
	 * @param jdPrice
	 * @param salePrice
	 * @return boolean 是否符合价格规则
	 */
	public boolean jdPrice(BigDecimal jdPrice, final BigDecimal salePrice, final String tenantCode, final String skuNo,
			final String type) {
		// The rule is read from the DdFalgSetting-key map under the key
		// tenantCode-jdPrice-jdPrice; a blank value makes the method return false.
		String value = SupDisUtil.getMap("DdFalgSetting-key",
				tenantCode.concat("-").concat("jdPrice").concat("-").concat("jdPrice"));
		String message = "";
		try {
			if (StringUtils.isBlank(value)) {
				message = "配置信息为空";
				this.logger.error(this.SYS_CODE + ".jdPrice is null", message);
				return false;
			}
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				message = "配置信息map为空";
				this.logger.error(this.SYS_CODE + ".jsonToMap.e is null", message);
				return false;
			}
			String jdPriceStr = jsonToMap.get("jdPrice");
			String upDiscountRateStr = jsonToMap.get("upDiscountRate");
			String downDiscountRateStr = jsonToMap.get("downDiscountRate");
			if (StringUtils.isBlank(jdPriceStr) || StringUtils.isBlank(upDiscountRateStr)
					|| StringUtils.isBlank(downDiscountRateStr)) {
				message = "配置内容为空";
				this.logger.error(this.SYS_CODE + ".jsonToMap" + message, value);
				return false;
			} else {
				BigDecimal jdPriceBig = new BigDecimal(jdPriceStr);
				BigDecimal upDiscountRate = new BigDecimal(upDiscountRateStr);
				BigDecimal downDiscountRate = new BigDecimal(downDiscountRateStr);
				// Only a sale price strictly below the configured jdPrice threshold is tested
				// against downDiscountRate; equal or higher prices go to the upDiscountRate
				// branch.
				if (salePrice.compareTo(jdPriceBig) == -1) {
					// The ratio is rounded half-up to three places before comparing, so 9.5 / 10
					// gives 0.950; a zero jdPrice throws, which is caught below and yields false.
					BigDecimal divide = salePrice.divide(jdPrice, 3, BigDecimal.ROUND_HALF_UP);
					if (divide.compareTo(downDiscountRate) <= 0) {
						message = "京东协议价÷京东市场价≤" + downDiscountRate;
						this.logger.error(this.SYS_CODE + ".divide.compareTo(downDiscountRate) jdPrice:" + jdPrice + "salePrice:" + salePrice, value);
						return true;
					}
				} else {
					BigDecimal divide = salePrice.divide(jdPrice, 3, BigDecimal.ROUND_HALF_UP);
					// In the upper branch a ratio above upDiscountRate fails the rule and returns
					// false; at or below it passes, so an exact match counts as within the rule.
					if (divide.compareTo(upDiscountRate) > 0) {
						return false;
					} else {
						message = "京东协议价÷京东市场价≤" + upDiscountRate;
						this.logger.error(this.SYS_CODE + ".divide.compareTo(downDiscountRate) jdPrice:" + jdPrice + "salePrice:" + salePrice, value);
						return true;
					}
				}
			}
		} catch (Exception e) {
			message = JsonUtil.buildNormalBinder().toJson(e);
			this.logger.error(this.SYS_CODE + ".jdPrice.e", e);
		} finally {
			// Runs on every exit, including the early returns and the exception path, so each
			// evaluation is logged together with whatever message was set.
			addPool(jdPrice, salePrice, tenantCode, skuNo, type, value, message);
		}
		return false;
	}

	/**
	 * Shared by all instances; two threads write price log records in the background, so jdPrice
	 * never waits for the log call.
	 */
	private static final ExecutorService poollog = Executors.newFixedThreadPool(2);

	public void addPool(final BigDecimal jdPrice, final BigDecimal salePrice, final String tenantCode,
			final String skuNo, final String type, final String value, final String message) {

		// The fields are captured as final parameters, so the record reflects the values at call
		// time even though it is saved later on a pool thread.
		poollog.execute(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> paramMap = new HashMap<String, Object>();
				LogLogDomainBean logLogDomainBean = new LogLogDomainBean();
				logLogDomainBean.setTenantCode(tenantCode);
				logLogDomainBean.setLogPermislistName("Vop价格消息日志");
				String logMessage = "";
				logMessage = "货品编号：[" + skuNo + "]";
				logMessage += "类型：[" + type + "]";
				logMessage += "京东协议价：[" + salePrice + "]";
				logMessage += "京东市场价：[" + jdPrice + "]";
				logMessage += "规则配置：[" + value + "]";
				if (StringUtils.isNotBlank(message)) {
					logMessage += "错误信息：[" + message + "]";
				}
				logLogDomainBean.setLogMessage(logMessage);
				logLogDomainBean.setLogType("3");
				paramMap.put("logLogDomainBean", JsonUtil.buildNormalBinder().toJson(logLogDomainBean));
				internalInvoke("log.log.saveLog", paramMap);
			}
		});
	}

	/**
	 * 查询VOP消息
	 */
	public com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult queryVopMsg(
			JdClient client, String type) {
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult=null;
		try {
			VopMessageQueryTransByVopNormalRequest request = new VopMessageQueryTransByVopNormalRequest();
			request.setType(type);
			// Any exception, including a null response, is swallowed, and the caller gets null
			// just as for an unsuccessful result.
			VopMessageQueryTransByVopNormalResponse response = client.execute(request);
			if (null == response.getOpenRpcResult()) {
				this.logger.error(this.SYS_CODE + ".queryVopMsg.response.getOpenRpcResult()", response.getMsg());
				return null;
			}
			openRpcResult = response.getOpenRpcResult();
			// getSuccess is auto-unboxed, so a null success flag throws and also ends in null.
			if (openRpcResult.getSuccess()) {
				return openRpcResult;
			}
		} catch (Exception e) {
			
		}
		return null;
	}

	private void delGoodsByGoodsIds(List<Integer> goodsIds) {
		if (ListUtil.isEmpty(goodsIds)) {
			this.logger.error(this.SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
			getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutGoods", params);
		} catch (Exception e) {
			// Unlike the shelve path, a failure here is rethrown as ApiException; in
			// updateInformation the surrounding catch turns it into "ERROR".
			throw new ApiException(this.SYS_CODE + ".delGoodsByGoodsIds.ex", e);
		}
	}

	/**
	 * 批量上下架商品
	 */
	private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuId, String type, String tenantCode,
			DisChannel disChannel) {
		if (ListUtil.isEmpty(jdSkuId) || StringUtils.isBlank(type)) {
			this.logger.error(this.SYS_CODE + ".soldOrShelveGoodsByGoodsIds.null", jdSkuId + "===" + type);
			return;
		}
	}
	
	private static Object eslock = new Object();
	private static EsSendEngineService esSendEngineService;

	/**
	 * The engine is created lazily once per class loader under eslock, and 200 polling threads are
	 * attached on that first call only.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (eslock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
					(EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 200; i++) {
						esSendEngineService.addPollPool(
							new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	private static Object lock = new Object();
	private static SendService sendService;

	/**
	 * Uses its own lock, separate from the other services, so first-time initialisation of the
	 * different services does not block one another; 150 polling threads are attached once.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 150; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	private static Object eslockDate = new Object();
	private static SendDataService sendDataService;

	/**
	 * Same lazy pattern as above, guarded by eslockDate and with 200 polling threads attached on
	 * first use.
	 */
	public static SendDataService getSendDataService() {
		synchronized (eslockDate) {
			if (null == sendDataService) {
				sendDataService = new SendDataService(
						(EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 200; i++) {
					sendDataService.addPollPool(new SendDataPollThread(sendDataService));
				}
			}
			return sendDataService;
		}
	}
}
