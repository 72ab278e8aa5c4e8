package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.resources.channeles.SendPollThread;
import com.talvibex.laser.service.resources.channeles.SendService;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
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

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	
	private RsSkuService rsSkuService;

	private static SendService sendService;

	private static final Object lock = new Object();

	/**
	 * Lazily creates one shared SendService with 100 poll threads. Creation and return happen
	 * under the lock, so concurrent first calls build it only once.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService(
						(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	/**
	 * Returns true only when a matching quantity rule has sync "0". A null goods or SKU, a blank
	 * channel code, or an unknown channel all give false, and the quantities are then saved as
	 * sent.
	 */
	private boolean makeLockNum(RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {

		if (null==rsResourceGoods|| null==rsSku) {
			return false;
		}

		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			return false;
		}

		DisChannel disChannel = getChannel(rsSku.getChannelCode() ,rsSku.getTenantCode());
		if (null == disChannel) {
			return false;
		}
		//渠道配置
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode",
				disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);

		boolean flag = false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(),
					DisDgnumDomain.class);
		}
		// First try the channel-specific rules, then fall back to the tenant-wide "all" rules. The
		// fallback runs only when the channel list was non-empty and none of its rules returned
		// true. When the channel list was empty, the "all" list has already been loaded into
		// disDpriceList, so it is not tried a second time.
		if (makeLockNum(disDpriceList,rsResourceGoods,rsSku,editSkuDomain)) {
			return true;
		}else {
			if(!flag) {
				disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all" + "-" + disChannel.getTenantCode(),
						DisDgnumDomain.class);
				if (makeLockNum(disDpriceList,rsResourceGoods,rsSku,editSkuDomain)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean makeLockNum(List<DisDgnumDomain> disDpriceList, RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (ListUtil.isEmpty(disDpriceList)) {
			return false;
		}
		if (null==rsSku) {
			return false;
		}
		for (DisDgnumDomain disDgnumDomain : disDpriceList) {
			if (makeDisDgnumDomain(disDgnumDomain, rsResourceGoods,rsSku, editSkuDomain)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Goods fields are merged first and SKU fields second, so a field present in both takes the
	 * SKU value. Rule conditions look up their types by these JSON property names.
	 */
	private Map<String, Object> makeLockObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
		Map<String, Object> obj = new HashMap<String, Object>();
		if (null != rsResourceGoods) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods),
					String.class, Object.class));
		}
		if (null != rsSku) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku),
					String.class, Object.class));
		}
		return obj;
	}
	
	private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (null == disDgnumDomain) {
			return false;
		}
		Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
		Object objValue = null;
		String condition = null;
		List<String> relist = null;
		// 封装成map
		Map<String, Object> objMap = makeLockObject(rsResourceGoods,rsSku );
		if (!checkConf(map, objMap)) {
			return false;
		}
		// A matching rule with sync "0" stops the whole search with true, which tells the caller
		// to drop the ERP quantities.
		if ("0".equals(disDgnumDomain.getDgnumSync())) {
			return true;
		}
		if (ListUtil.isNotEmpty(disDgnumDomain.getDisDgnumListList())) {
			String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
			// Per-line overrides apply when the mode is "2" or when the first condition keys on
			// goodsNo or skuNo. The first condition line that matches supplies the price, max and
			// min. Only values greater than zero replace the rule's own values.
			if ("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
				for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
					objValue = BeanUtils
							.newForceGetProperty(objMap, disDgnumList.getDgnumListType());
					relist = new ArrayList<>();
					relist.add(disDgnumList.getDgnumListValue());
					condition = disDgnumList.getDgnumListTerm();
					if (cond(relist, condition, objValue)) {
						if (null != disDgnumList.getDgnumListPrice()
								&& disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
						} else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
							try {
								disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
							} catch (Exception e) {

							}
						}
						if (null != disDgnumList.getDgnumListMax()
								&& disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
						}
						if (null != disDgnumList.getDgnumListMinx()
								&& disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
							disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
						}
						break;
					}
				}
			}
		}
		// This branch returns false even though the rule matched and setLockNum rewrote
		// editSkuDomain. The loop in the caller therefore goes on and may apply the next matching
		// rule to the already adjusted values.
		setLockNum(disDgnumDomain,rsResourceGoods,rsSku,editSkuDomain);
		return false;
	}
	private void setLockNum(DisDgnumDomain disDgnumDomain,RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if(null==disDgnumDomain||null==rsSku||null==editSkuDomain) {
			return ;
		}
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())) {
			disDgnumDomain.setDgnumSync("1");
		}
		String pro=disDgnumDomain.getDgnumPro();
		if(StringUtils.isBlank(pro)) {
			pro="1";
		}
		int ver=0;
		if(null!=disDgnumDomain.getDgnumVer()) {
			ver=disDgnumDomain.getDgnumVer().intValue();
		}
		disDgnumDomain.setDgnumPro(pro);

		if(null==disDgnumDomain.getDgnumMin()) {
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		// Both goodsNum and goodsWeight must be present, otherwise nothing is changed even if only
		// one of them was sent.
		if ("0".equals(disDgnumDomain.getDgnumSync())) {
			return ;
		}
		if (null==editSkuDomain.getGoodsNum()) {
			return ;
		}
		if (null==editSkuDomain.getGoodsWeight()) {
			return ;
		}
		
		if (null == disDgnumDomain.getDgnumPrice()) {
			disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
		}
		BigDecimal goodsNum=editSkuDomain.getGoodsNum();
		BigDecimal goodsWeight=editSkuDomain.getGoodsWeight();
		// Mode "0" subtracts the configured amount, "1" treats it as a percentage, and "2"
		// replaces the value outright. For example, mode "1" with an amount of 80 and goodsNum 50
		// gives 0.80 × 50 = 40.00.
		if("0".equals(pro)){
			rnum=goodsNum.subtract(disDgnumDomain.getDgnumPrice());
			rweight=goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
        }else if("1".equals(pro)){
        	rnum=disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
        	rweight=disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        }else if("2".equals(pro)){
        	rnum=disDgnumDomain.getDgnumPrice();
        	rweight=disDgnumDomain.getDgnumPrice();
        }
		// Rounding by ver: 0 leaves the value as computed, 1 gives one decimal half-up, 2 gives an
		// integer half-up, 3 gives an integer rounded down, and 4 gives two decimals half-up. Any
		// other ver also leaves the value unrounded.
		if(0==ver){
       	    
        }else if(1==ver){
        	rnum=rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
        }else if(2==ver){
        	rnum=rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
        }else if(3==ver){
        	rnum=rnum.setScale(0, BigDecimal.ROUND_DOWN);
        	rweight=rweight.setScale(0, BigDecimal.ROUND_DOWN);
        }else if(4==ver){
        	rnum=rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
        	rweight=rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
		//计算数量
		editSkuDomain.setGoodsNum(rnum);
		editSkuDomain.setGoodsWeight(rweight);
		editSkuDomain.setGoodsSupplynum(rnum);
		editSkuDomain.setGoodsSupplyweight(rweight);
	}
	private boolean makePric(List<DisDpriceDomain> disDpriceList, RsSku rsSku, RsResourceGoods rsResourceGoods,EditSkuDomain editSkuDomain) {
		if (ListUtil.isEmpty(disDpriceList)) {
			return false;
		}
		Object objValue = null;
		String condition = null;
		List<String> relist = null;
		String disPriceList = "";
		// 封装成map
		Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
		for (DisDpriceDomain disDpriceDomain : disDpriceList) {
			Map<String, List<String>> map = makeDpeicelist(disDpriceDomain.getDisDpriceConfList());

			if (!checkConf(map, objMap)) {
				continue;
			}
			if ("0".equals(disDpriceDomain.getDpriceSync())) {
				return true;
			}
			if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
				disPriceList = disDpriceDomain.getDisDpriceConfList().get(0).getDpriceConfType();
				if ("2".equals(disDpriceDomain.getDpricePro()) || "goodsNo".equals(disPriceList)
						|| "skuNo".equals(disPriceList)) {
					for (DisDpriceConf disDpriceConf : disDpriceDomain.getDisDpriceConfList()) {
						objValue = BeanUtils.newForceGetProperty(
								objMap, disDpriceConf.getDpriceConfType());
						relist = new ArrayList<>();
						relist.add(disDpriceConf.getDpriceConfValue());
						condition = disDpriceConf.getDpriceConfTerm();
						if (cond(relist, condition, objValue)) {
							if (null != disDpriceConf.getDpriceConfPrice()
									&& disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpricePrice(disDpriceConf.getDpriceConfPrice());
							}
							if (null != disDpriceConf.getDpriceConfMprice()
									&& disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpriceMprice(disDpriceConf.getDpriceConfMprice());
							}
							if (null != disDpriceConf.getDpriceConfPricedef()
									&& disDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpricePricedef(disDpriceConf.getDpriceConfPricedef());
							}
							if (null != disDpriceConf.getDpriceConfMpricedef()
									&& disDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
								disDpriceDomain.setDpriceMpricedef(disDpriceConf.getDpriceConfMpricedef());
							}
							break;
						}
					}
				}
			}
			// Only the first price rule whose conditions match is applied, because the method
			// returns right after it.
			setPrice(disDpriceDomain,rsSku,  rsResourceGoods, editSkuDomain);
			return false;
		}
		return false;
	}
	private  void setPrice(DisDpriceDomain disDpriceDomain,RsSku rsSku, RsResourceGoods rsResourceGoods,EditSkuDomain editSkuDomain){
		if(null==disDpriceDomain||null==editSkuDomain||null==rsSku){
			return ;
		}
		String pro=disDpriceDomain.getDpricePro();
		String dpriceSync=disDpriceDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync="1";
		}
		Integer ver=disDpriceDomain.getDpriceVer();
		if(null==ver){
			ver=0;
		}
		if (null == disDpriceDomain.getDpricePrice()) {
			disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
		}
		if (null == disDpriceDomain.getDpriceMprice()) {
			disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
		}
		if (null == disDpriceDomain.getDpricePricedef()) {
			disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
		}
		if (null == disDpriceDomain.getDpriceMpricedef()) {
			disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
		}
		BigDecimal rmoney=BigDecimal.ZERO;
		BigDecimal money=editSkuDomain.getPricesetNprice();
		BigDecimal rmmoney=BigDecimal.ZERO;
		BigDecimal mmoney=editSkuDomain.getPricesetMakeprice();
		if(null==money&&null==mmoney){
			return ;
		}
		// Mode "0" adds the configured amount, "1" takes it as a percentage, and "2" replaces the
		// value. For example, mode "1" with an amount of 95 and a price of 200 gives 0.95 × 200 =
		// 190.00. Any other mode leaves the results at zero.
		if("0".equals(pro)){
			if(null!=money){
				rmoney=money.add(disDpriceDomain.getDpricePrice());
			}
			if(null!=mmoney){
				rmmoney=mmoney.add(disDpriceDomain.getDpriceMprice());
			}

        }else if("1".equals(pro)){
        	if(null!=money){
        		rmoney=disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
        	}
        	if(null!=mmoney){
        		rmmoney=disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
        	}
        }else if("2".equals(pro)){
        	if(null!=money){
        		rmoney=disDpriceDomain.getDpricePrice();
        	}
        	if(null!=mmoney){
        		rmmoney=disDpriceDomain.getDpriceMprice();
        	}

        }
		// A null ver is treated as 0, which rounds to two decimals half-up. Ver 1 gives one
		// decimal and ver 2 gives an integer. Ver 3 and other values keep the raw result.
		if(0==ver){
			if(null!=money){
				rmoney=rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			}

        }else if(1==ver){
        	if(null!=money){
        		rmoney=rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			}
        }else if(2==ver){
        	if(null!=money){
        		rmoney=rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
			if(null!=mmoney){
				rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
        }else if(3==ver){
        }
		//计算price
		if(null!=money){
			editSkuDomain.setPricesetNprice(rmoney);
		}
		// The make price is overwritten only when the rule's Mprice is non-zero. With Mprice zero,
		// the incoming make price is kept as sent.
		if(null!=mmoney&&disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
			editSkuDomain.setPricesetMakeprice(rmmoney);
		}
	}
	/**
	 * Groups rule values by "type|term", with a blank term defaulting to "=". This mutates the
	 * conf objects in place. Returns null for an empty list.
	 */
	private Map<String, List<String>> makeDpeicelist(List<DisDpriceConf> disDpriceConfList) {
		if (ListUtil.isEmpty(disDpriceConfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (DisDpriceConf disDpriceConf : disDpriceConfList) {
			if (StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())) {
				disDpriceConf.setDpriceConfTerm("=");
			}
			List<String> list = map.get(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm());
			if (null == list) {
				list = new ArrayList<>();
				map.put(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm(), list);
			}
			list.add(disDpriceConf.getDpriceConfValue());
		}
		return map;
	}
	private boolean makeLockPice(RsResourceGoods rsResourceGoods,RsSku rsSku,EditSkuDomain editSkuDomain) {
		if (null==rsSku||null==rsResourceGoods) {
			return false;
		}
		if (StringUtils.isBlank(rsSku.getChannelCode())) {
			return false;
		}
		DisChannel disChannel = getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
		if (null == disChannel) {
			return false;
		}
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode",
				disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDpriceDomain.class);
		boolean flag = false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all" + "-" + disChannel.getTenantCode(),
					DisDpriceDomain.class);
		}
		// Same fallback as the quantity rules: the channel-specific price list first, then the
		// tenant-wide "all" list, and never the same list twice.
		if (makePric(disDpriceList,rsSku,rsResourceGoods,editSkuDomain)) {
			return true;
		}else {
			if(!flag) {
				disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all" + "-" + disChannel.getTenantCode(),
						DisDpriceDomain.class);
				if (makePric(disDpriceList,rsSku,rsResourceGoods,editSkuDomain)) {
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public List<RsSenddata> updateSkuErpEdit(EditSkuDomain editSkuDomain) throws ApiException {
		if (null == editSkuDomain) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit");
		}
		String msg = checkSkuEdit(editSkuDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.checkSku", msg);
		}
		Map<String,Object> map=new HashMap<>();
		map.put("goodsCode", editSkuDomain.getGoodsCode());
		map.put("tenantCode", editSkuDomain.getTenantCode());
		// When the goods lock cannot be taken, the method returns null without saving. Callers
		// must therefore accept null as well as an empty list.
		if(!lockGoodsData(map)) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
		if (null == rsResourceGoods) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.rsResourceGoods",
					map.toString());
		}
		editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		RsSku oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
		if (null == oldRsSku) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateSkuErpEdit.oldRsSku",
					editSkuDomain.getSkuId() + "");
		}
		// The raw ERP quantity, weight and prices are copied into the hang and base fields before
		// the rules rewrite them. Doing it after the rules would copy the adjusted values instead.
		if(null!=editSkuDomain.getGoodsNum()) {
			editSkuDomain.setGoodsHangnum(editSkuDomain.getGoodsNum());
		}
		if(null!=editSkuDomain.getGoodsWeight()) {
			editSkuDomain.setGoodsHangweight(editSkuDomain.getGoodsWeight());
		}
		if(null!=editSkuDomain.getPricesetNprice()) {
			editSkuDomain.setPricesetAsprice(editSkuDomain.getPricesetNprice());
		}
		if(null!=editSkuDomain.getPricesetMakeprice()) {
			editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetMakeprice());
		}

		boolean flag=true;
		if(null!=editSkuDomain.getPricesetNprice()||null!=editSkuDomain.getPricesetMakeprice()) {
			// True here means a matching price rule has sync "0", so both incoming prices are
			// cleared and left unchanged. False means no rule matched, or setPrice has already
			// adjusted the prices in place.
			if(makeLockPice( rsResourceGoods,oldRsSku,editSkuDomain)) {
				editSkuDomain.setPricesetNprice(null);
				editSkuDomain.setPricesetMakeprice(null);
				flag=false;
			}
		}
		boolean flag1=true;
		if(null!=editSkuDomain.getGoodsNum()||null!=editSkuDomain.getGoodsWeight()) {
			// True here means a matching rule has sync "0", so the ERP number, weight and supply
			// values are cleared and left unchanged. False means no rule matched, or a rule
			// matched and setLockNum has already rewritten these fields.
			if(makeLockNum( rsResourceGoods,oldRsSku,editSkuDomain)) {
				editSkuDomain.setGoodsNum(null);
				editSkuDomain.setGoodsWeight(null);
				editSkuDomain.setGoodsSupplynum(null);
				editSkuDomain.setGoodsSupplyweight(null);
				flag1=false;
			}
		}
		// When both the price and quantity updates are blocked by sync "0" rules, nothing is left
		// to save, so no send data is produced.
		if(!flag1&&!flag) {
			return null;
		}
		return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
	}
}
