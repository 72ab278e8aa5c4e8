/*
 * Applies cached channel distribution rules to goods and SKU objects. Price strategies rewrite the
 * sale, purchase, channel and list prices, stock rules rescale quantity and weight, and scope
 * lists decide whether goods may be sent to a channel. Rules are read through DisUtil by channel
 * code and tenant code, with a fallback to the tenant-wide "all" list. Each rule goes through
 * checkConf and cond, which read properties of the flattened goods and SKU map and look them up in
 * a JSON map of rule entries. A matching entry is copied back onto the rule by setReturn, so
 * checking must come before applying, and objects passed in are changed in place.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsBaseV3ServiceImpl extends BaseServiceImpl{

	/**
	 * Prefix of the event names in the log calls made here.
	 */
	public static final String SYS_CODE = "rs.RsBaseServiceImpl";

	/**
	 * Prefix of the cache key for a price strategy's condition map; makePric appends "-", the
	 * strategy code, "-" and the tenant code.
	 */
	protected String cachekey_DisDpricekey="DisDpriceConf-channelCode-key";
	protected String cachekey_DisDpricevalue="DisDpriceConf-channelCode-value";
	
	/**
	 * Tries the strategies in list order, applies the first one whose conditions all pass and
	 * returns true. Returns false for an empty list or when nothing matches. A strategy with no
	 * cached conditions passes checkConf, so it wins if the loop reaches it.
	 */
	protected boolean makePric(List<DisDpriceDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(ListUtil.isEmpty(disDpriceList)){
			return false;
		}
		// Flattened once and reused for every strategy; SKU properties overwrite goods properties
		// that have the same name.
		Map<String, Object> objMap=makeObject(disRsSkuDomain, disRsResourceGoodsDomain);
		for(DisDpriceDomain disDpriceDomain:disDpriceList){
			// Condition keys for this strategy; an empty result makes checkConf pass it
			// unconditionally.
			Map<String, String> keymap =DisUtil.getRemotMapAll(cachekey_DisDpricekey+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode());
			// Rule entries are keyed "type-term-value", the form that cond builds for its lookups.
			String vaulemap = initPriceVaulemap(disDpriceDomain);
			if(!this.checkConf(keymap,vaulemap,objMap,disDpriceDomain)){
				continue;
			}
			// Must follow checkConf, because a passing cond stores the matched entry on the
			// strategy through setReturn. setPrice then reads that entry via makeGoodsPrice and
			// uses the overridden price fields.
			setPrice(disDpriceDomain,disRsSkuDomain, disRsResourceGoodsDomain);
			return true;
		}
		return false;
	}
	
	/**
	 * Serialises the strategy's condition entries into a JSON object keyed "type-term-value"; when
	 * entries share a key, the last one is kept. Returns null when the strategy is null or has no
	 * entries, and checkConf then treats the strategy as unconditional.
	 */
	private String initPriceVaulemap(DisDpriceDomain disDpriceDomain) {
		String vaulemap = null;
		if(disDpriceDomain!=null && !disDpriceDomain.getDisDpriceConfList().isEmpty()){
			List<DisDpriceConf> disDpriceConfList = disDpriceDomain.getDisDpriceConfList();
			Map<String, Object> map = new HashMap<String, Object>();
			for(int i=0; i<disDpriceConfList.size(); i++){
				DisDpriceConf disDpriceConf = disDpriceConfList.get(i);
				String key = disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue();
				map.put(key,disDpriceConf);
			}
			// The non-default binder is used here, while the entries are read back later with the
			// normal binder.
			vaulemap = JsonUtil.buildNonDefaultBinder().toJson(map);
			return vaulemap;
		}
		return null;			
	}

	
	/**
	 * Works like initPriceVaulemap for a stock rule's entries: a JSON object keyed
	 * "type-term-value", the last duplicate kept, and null when there is nothing to serialise.
	 */
	private String initNumVaulemap(DisDgnumDomain dgnumDomain) {
		String vaulemap = null;
		if(dgnumDomain!=null && !dgnumDomain.getDisDgnumListList().isEmpty()){
			List<DisDgnumList> disDgnumListList = dgnumDomain.getDisDgnumListList();
			HashMap<String, Object> map = new HashMap<String, Object>();
			for(int i=0; i<disDgnumListList.size(); i++){
				DisDgnumList disDgnumList=disDgnumListList.get(i);
				String key = disDgnumList.getDgnumListType()+"-"+disDgnumList.getDgnumListTerm()+"-"+disDgnumList.getDgnumListValue();
				map.put(key,disDgnumList);
			}
			vaulemap = JsonUtil.buildNonDefaultBinder().toJson(map);
			return vaulemap;
		}
		return null;
	}

	/**
	 * Turns the matched condition entry's six optional extra prices into price records typed
	 * "dpriceConfMpricedef1" to "dpriceConfMpricedef6", in that order. Only positive amounts are
	 * kept, so an entry with 5, null, 0, 8, null, null gives two records. Returns null when no
	 * entry was matched and an empty list when no amount is positive.
	 */
	private List<DisGoodsPriceDomain> makeGoodsPrice(DisDpriceDomain disDpriceDomain){
		if(null==disDpriceDomain || null==disDpriceDomain.getDisDpriceConf()){
			return null;
		}
		List<DisGoodsPriceDomain> disGoodsPriceDomainList=new ArrayList<DisGoodsPriceDomain>();
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef1");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef2");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef3");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef4");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef5");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		if(null!=disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6().compareTo(BigDecimal.ZERO)>0){
			DisGoodsPriceDomain disGoodsPriceDomain=new DisGoodsPriceDomain();
			disGoodsPriceDomain.setPricesetPtype("dpriceConfMpricedef6");
			disGoodsPriceDomain.setPricesetTypename(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6n());
			disGoodsPriceDomain.setPricesetNprice(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6());
			disGoodsPriceDomainList.add(disGoodsPriceDomain);
		}
		return disGoodsPriceDomainList;
	}
	
	/**
	 * Applies a matched price strategy to a distribution SKU and, when given, its goods. With sync
	 * "0" the strategy's own fields are copied over and nothing is computed. Otherwise new sale,
	 * purchase, channel and list prices are derived from the SKU's current ones. Returns at once
	 * when the strategy or the SKU is null.
	 */
	protected void setPrice(DisDpriceDomain disDpriceDomain,DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(null==disDpriceDomain || null==disRsSkuDomain){
			return ;
		}
		String pro=disDpriceDomain.getDpricePro();
		String dpriceSync=disDpriceDomain.getDpriceSync();
		// A blank sync flag counts as "1", which means prices are computed.
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync="1";
		}
		Integer ver=disDpriceDomain.getDpriceVer();
		String dpriceDflag=disDpriceDomain.getDpriceDflag();
		String pricesetType=disRsSkuDomain.getPricesetType();
		if(StringUtils.isBlank(pricesetType)){
			pricesetType="0";
		}
		if(StringUtils.isBlank(dpriceDflag)){
			dpriceDflag="0";
		}
		// The price type is the larger of the SKU's type and the strategy's flag; both must be
		// integer strings or Integer.valueOf throws. Example: SKU type "2" and flag "0" give "2".
		if(Integer.valueOf(pricesetType).intValue()>Integer.valueOf(dpriceDflag).intValue()){
			dpriceDflag=pricesetType;
		}
		List<DisGoodsPriceDomain> disGoodsPriceDomainList =makeGoodsPrice(disDpriceDomain) ;
		if(null==ver){
			ver=0;
		}
		// Nulls are set to zero so the arithmetic below and later readers never meet a missing
		// price.
		if(null!=disRsResourceGoodsDomain){
			if(null==disRsResourceGoodsDomain.getPricesetMakeprice()){
				disRsResourceGoodsDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			if(null==disRsResourceGoodsDomain.getPricesetNprice()){
				disRsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsResourceGoodsDomain.getPricesetRefrice()){
				disRsResourceGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);//挂牌价
			}
			// Both objects share the same price record list, which is null when the strategy
			// carries no matched entry.
			disRsResourceGoodsDomain.setDpriceSync(dpriceSync);
			disRsResourceGoodsDomain.setDisGoodsPriceDomainList(disGoodsPriceDomainList);
		} 

		if(null!=disRsSkuDomain){
			if(null==disRsSkuDomain.getPricesetMakeprice()){
				disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			if(null==disRsSkuDomain.getPricesetNprice()){
				disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsSkuDomain.getPricesetRefrice()){
				disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);//挂牌价
			}
			disRsSkuDomain.setDpriceSync(dpriceSync);
			disRsSkuDomain.setDisGoodsPriceDomainList(disGoodsPriceDomainList);
		}

		// Defaulted here so both the copy path and the arithmetic can use these without null
		// checks.
		if(null==disDpriceDomain.getDpricePrice()){
			disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
		}
		if(null==disDpriceDomain.getDpriceMprice()){
			disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
		}
		if(null==disDpriceDomain.getDpricePricedef()){
			disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
		}
		if(null==disDpriceDomain.getDpriceMpricedef()){
			disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
		}
		// Copy path: goods and SKU receive the strategy's values, and their current prices stay as
		// they were apart from the zero defaults above.
		if("0".equals(dpriceSync)){
			//价格策略不同步
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
				disRsResourceGoodsDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
				
				disRsResourceGoodsDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
				disRsResourceGoodsDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
				disRsResourceGoodsDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
				disRsResourceGoodsDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
				disRsResourceGoodsDomain.setDpricePro(disDpriceDomain.getDpricePro());
				disRsResourceGoodsDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
				disRsResourceGoodsDomain.setDpriceDflag(disDpriceDomain.getDpriceDflag());
			} 
			if(null!=disRsSkuDomain){
				disRsSkuDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
				disRsSkuDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
				
				disRsSkuDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
				disRsSkuDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
				disRsSkuDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
				disRsSkuDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
				disRsSkuDomain.setDpricePro(disDpriceDomain.getDpricePro());
				disRsSkuDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
				disRsSkuDomain.setDpriceDflag(disDpriceDomain.getDpriceDflag());
			}
			
			return ;
		}
		
		BigDecimal rmoney=BigDecimal.ZERO;//实际售价
		BigDecimal money=BigDecimal.ZERO;//满足策略前的实际售价
		BigDecimal rmmoney=BigDecimal.ZERO;//实际采购价
		BigDecimal mmoney=disRsSkuDomain.getPricesetMakeprice();//满足策略前的实际采购价
		// The base sale price is the SKU's current price, or its alternate field pricesetNprice1
		// when the effective price type is not "0".
		if(null!=disRsSkuDomain){
			money=disRsSkuDomain.getPricesetNprice();
			mmoney=disRsSkuDomain.getPricesetMakeprice();
			if(!dpriceDflag.equals("0")){
				money=disRsSkuDomain.getPricesetNprice1();
			}
		} 
		if(null==money){
			money = BigDecimal.ZERO;
		}
		if(null==mmoney){
			mmoney = BigDecimal.ZERO;
		}
		
		// With base 100 and adjustment 10, pro "0" gives 110, "1" gives 10.00 and "2" gives 10.
		// For "1" the percentage is first divided by 100 to two places, so 12.345 becomes 0.12.
		// Any other pro leaves both results at zero, and zero is written back.
		if("0".equals(pro)){//0增量1百分比2绝对值
			rmoney=money.add(disDpriceDomain.getDpricePrice());
			rmmoney=mmoney.add(disDpriceDomain.getDpriceMprice());
		}else if("1".equals(pro)){
			rmoney= disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
			rmmoney= disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
		}else if("2".equals(pro)){
			rmoney= disDpriceDomain.getDpricePrice();
			rmmoney= disDpriceDomain.getDpriceMprice();
		}
		// Taken before the weight multiplication, so the channel price stays a per-unit figure.
		BigDecimal pricesetChannenprice=rmoney;//渠道售价
		// Type "3" multiplies by the count in the weight string, or in the SKU name when the
		// weight string is blank; for "box-12" the part after the first hyphen gives ×12. A hyphen
		// at position 0 is not split. Text that is not numeric falls back to the single-item
		// weight when it is present, and otherwise nothing is multiplied. Type "2" multiplies by
		// the single-item weight only when that weight is positive.
		if(dpriceDflag.equals("3")){
			String num=disRsSkuDomain.getGoodsWeightstr();
			if(StringUtils.isBlank(num)){
				num=disRsSkuDomain.getSkuName();
			}
			if(StringUtils.isNotBlank(num) && num.indexOf("-")>0){
				num=num.split("-")[1];
			}
			if(DoubleUtil.isNumber(num)){
				rmoney=rmoney.multiply(new BigDecimal(num));
				rmmoney=rmmoney.multiply(new BigDecimal(num));
			}else if(null!=disRsSkuDomain.getGoodsOneweight()){
				rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				rmmoney=rmmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				}
		}else if (dpriceDflag.equals("2") && null!=disRsSkuDomain.getGoodsOneweight() && disRsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO)>0){
			rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
			rmmoney=rmmoney.multiply(disRsSkuDomain.getGoodsOneweight());
		}
		
		// ver sets the rounding of all three results: 0 gives two decimals, 1 gives one decimal, 2
		// gives whole units rounded half-up and 3 gives whole units truncated. For example 275.46
		// becomes 275.46, 275.5, 275 and 275. Any other ver keeps the raw scale.
		if(0==ver){
			rmoney=rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}else if(1==ver){
			rmoney=rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(1, BigDecimal.ROUND_HALF_UP);
		}else if(2==ver){
			rmoney=rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
		else if(3==ver){
			rmoney=rmoney.setScale(0, BigDecimal.ROUND_DOWN);
			rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_DOWN);
			pricesetChannenprice=pricesetChannenprice.setScale(0, BigDecimal.ROUND_DOWN);
		}
		// Goods receive the prices computed from the SKU, not values computed from goods fields.
		if(null!=disRsResourceGoodsDomain){
			disRsResourceGoodsDomain.setPricesetChannenprice(pricesetChannenprice);
			disRsResourceGoodsDomain.setPricesetNprice(rmoney);
		} 
		// Purchase prices are overwritten only when the strategy's purchase adjustment is
		// non-zero. Both the SKU and the goods object receive rmmoney.
		if(disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
			}
			 
			if(null!=disRsSkuDomain){
				disRsSkuDomain.setPricesetMakeprice(rmmoney);
			}
		}
		// The sale price is always written back, even as zero for an unknown pro.
		if(null!=disRsSkuDomain){
			disRsSkuDomain.setPricesetNprice(rmoney);
			disRsSkuDomain.setPricesetChannenprice(pricesetChannenprice);
		} 
		
		// The list price uses the same pro rule but only the sale adjustment, and only when the
		// list price is above zero; a zero list price is left as it is.
		rmoney=BigDecimal.ZERO;//实际售价
		money=BigDecimal.ZERO;//满足策略前的实际售价
		if(null!=disRsResourceGoodsDomain){
			money=disRsResourceGoodsDomain.getPricesetRefrice();
		} 
		
		// The SKU is non-null at this point, so its list price is the one used as the base.
		if(null!=disRsSkuDomain){
			money=disRsSkuDomain.getPricesetRefrice();
		} 
		//挂牌价
		if(null==money){
			money = BigDecimal.ZERO;
		}
		// Because setPrice set null list prices to zero earlier, only an explicit positive list
		// price is adjusted.
		if(money.compareTo(BigDecimal.ZERO)>0){
			if("0".equals(pro)){//0增量1百分比2绝对值
				rmoney=money.add(disDpriceDomain.getDpricePrice());
			}else if("1".equals(pro)){
				rmoney= disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
			}else if("2".equals(pro)){
				rmoney= disDpriceDomain.getDpricePrice();
			} 
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setPricesetRefrice(rmoney);//挂牌价
			} 
			if(null!=disRsSkuDomain){
				disRsSkuDomain.setPricesetRefrice(rmoney);
			} 
		}
	}
	
	/**
	 * Flattens both objects into one property map through a JSON round trip. SKU entries go in
	 * last and overwrite goods entries with the same name. Either object may be null; if both are
	 * null the map is empty.
	 */
	protected Map<String, Object> makeObject(DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		Map<String, Object> obj=new HashMap<String, Object>();
		if(null!=disRsResourceGoodsDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsResourceGoodsDomain), String.class, Object.class));
		}
		if(null!=disRsSkuDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsSkuDomain), String.class, Object.class));
		}
		return obj;
	}

	
	/**
	 * Applies the strategy already stored on a distribution SKU to a plain SKU and goods. Unlike
	 * the other overload it acts only when that stored sync flag is "0" (a blank flag counts as
	 * "1"), and it has no weight multiplication. Price type, pro and ver are handled as in the
	 * other overload.
	 */
	protected void setPrice(RsSkuDomain rsSkuDomain,DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null==rsSkuDomain || null==disRsSkuDomain){
			return ;
		}
		String pro=disRsSkuDomain.getDpricePro();
		String dpriceSync=disRsSkuDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync="1";
		}
		if(!"0".equals(dpriceSync)){
			return ;
		}
		String dpriceDflag=disRsSkuDomain.getDpriceDflag();
		String pricesetType=disRsSkuDomain.getPricesetType();
		if(StringUtils.isBlank(pricesetType)){
			pricesetType="0";
		}
		if(StringUtils.isBlank(dpriceDflag)){
			dpriceDflag="0";
		}
		if(Integer.valueOf(pricesetType).intValue()>Integer.valueOf(dpriceDflag).intValue()){
			dpriceDflag=pricesetType;
		}
		Integer ver=disRsSkuDomain.getDpriceVer();
		if(null==ver){
			ver=0;
		}
		//目标商品本身
		if(null==disRsSkuDomain.getPricesetMakeprice()){
			disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getPricesetNprice()){
			disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getPricesetRefrice()){
			disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);//挂牌价
		}
		if(null==disRsSkuDomain.getDpricePrice()){
			disRsSkuDomain.setDpricePrice(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getDpriceMprice()){
			disRsSkuDomain.setDpriceMprice(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getDpricePricedef()){
			disRsSkuDomain.setDpricePricedef(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getDpriceMpricedef()){
			disRsSkuDomain.setDpriceMpricedef(BigDecimal.ZERO);
		}
		BigDecimal rmoney=BigDecimal.ZERO;//实际售价
		// Base prices come from the plain SKU; with a non-"0" price type the sale base is the
		// distribution SKU's alternate price pricesetNprice1.
		BigDecimal money=rsSkuDomain.getPricesetAsprice();//满足策略前的实际售价
		BigDecimal rmmoney=BigDecimal.ZERO;//实际采购价
		BigDecimal mmoney=rsSkuDomain.getPricesetBaseprice();//满足策略前的实际采购价
		if(!dpriceDflag.equals("0")){
			money=disRsSkuDomain.getPricesetNprice1();
		}
		if(null==money){
			money = BigDecimal.ZERO;
		}
		if(null==mmoney){
			mmoney = BigDecimal.ZERO;
		}
		// A zero base falls back to the strategy's default price. For example, asprice 0 and
		// pricedef 80 with pro "0" and adjustment 5 give 85.
		if(money.compareTo(BigDecimal.ZERO)==0){
			money=disRsSkuDomain.getDpricePricedef();//入货链接价格
		}
		if(mmoney.compareTo(BigDecimal.ZERO)==0){
			mmoney=disRsSkuDomain.getDpriceMpricedef();//入货链接价格
		}
		
		
		// An unknown pro leaves both results at zero.
		if("0".equals(pro)){//0增量1百分比2绝对值
			rmoney=money.add(disRsSkuDomain.getDpricePrice());
			rmmoney=mmoney.add(disRsSkuDomain.getDpriceMprice());
		}else if("1".equals(pro)){
			rmoney= disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
			rmmoney= disRsSkuDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
		}else if("2".equals(pro)){
			rmoney= disRsSkuDomain.getDpricePrice();
			rmmoney= disRsSkuDomain.getDpriceMprice();
		}
		// Keeps full precision until the ver step below rounds it in the same way as the other two
		// results.
		BigDecimal pricesetChannenprice=rmoney;//渠道售价
		
		if(0==ver){
			rmoney=rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}else if(1==ver){
			rmoney=rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(1, BigDecimal.ROUND_HALF_UP);
		}else if(2==ver){
			rmoney=rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
		else if(3==ver){
			rmoney=rmoney.setScale(0, BigDecimal.ROUND_DOWN);
			rmmoney=rmmoney.setScale(0, BigDecimal.ROUND_DOWN);
			pricesetChannenprice=pricesetChannenprice.setScale(0, BigDecimal.ROUND_DOWN);
		}
		if(null!=rsResourceGoodsDomain){
			rsResourceGoodsDomain.setPricesetNprice(rmoney);
			rsResourceGoodsDomain.setPricesetChannenprice(pricesetChannenprice);
		}
		
		// As in the other overload, purchase prices change only when the purchase adjustment is
		// non-zero.
		if(disRsSkuDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
			if(null!=rsResourceGoodsDomain){
				rsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
			}
			if(null!=rsSkuDomain){
				rsSkuDomain.setPricesetMakeprice(rmmoney);
			}
		}
		if(null!=rsSkuDomain){
			rsSkuDomain.setPricesetNprice(rmoney);
			rsSkuDomain.setPricesetChannenprice(pricesetChannenprice);
		}
		
		// The list price is recomputed from the plain SKU's value when it is above zero, using the
		// sale adjustment only.
		rmoney=BigDecimal.ZERO;//实际售价
		money=BigDecimal.ZERO;//满足策略前的实际售价
		if(null!=rsResourceGoodsDomain){
			money=rsResourceGoodsDomain.getPricesetRefrice();
		} 
		if(null!=rsSkuDomain){
			money=rsSkuDomain.getPricesetRefrice();
		} 
		//挂牌价
		if(null==money){
			money = BigDecimal.ZERO;
		}
		if(money.compareTo(BigDecimal.ZERO)>0){
			if("0".equals(pro)){//0增量1百分比2绝对值
				rmoney=money.add(disRsSkuDomain.getDpricePrice());
			}else if("1".equals(pro)){
				rmoney= disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
			}else if("2".equals(pro)){
				rmoney= disRsSkuDomain.getDpricePrice();
			} 
			if(null!=rsResourceGoodsDomain){
				rsResourceGoodsDomain.setPricesetRefrice(rmoney);//挂牌价
			} 
			if(null!=rsSkuDomain){
				rsSkuDomain.setPricesetRefrice(rmoney);
			} 
		}
	}
	
	
	
	/**
	 * Tries the channel's own strategy list (key "channelCode-tenantCode") first and then the
	 * tenant-wide "all-tenantCode" list. The flag records that the fallback was already loaded
	 * because the channel list was empty, so it is not fetched and tried twice. Does nothing when
	 * the SKU or the channel is null.
	 */
	protected void makePice(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		if(null==disRsSkuDomain || null==disChannel){
			return ;
		}
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDpriceDomain.class);
		boolean flag=false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag=true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-"+disChannel.getTenantCode(), DisDpriceDomain.class);
		}
		// Stops as soon as a strategy from the first list has been applied.
		if(makePric(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain)){
			return ;
		}
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-"+disChannel.getTenantCode(), DisDpriceDomain.class);
			makePric(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain);
		}
		
		return ;
	}
	
	

	/**
	 * Reads the channel's goods-distribution settings from the cache by "channelCode-tenantCode".
	 * A blank code or a cache miss is logged and returns null.
	 */
	protected DisDgoods getDgoods(String channelCode,String tenantCode){
		if(StringUtils.isBlank(channelCode)|| StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getDgoods.isnull",channelCode+"-"+tenantCode);
			return null;
		}
		DisDgoods disDgoods=(DisDgoods)DisUtil.getMapJson("DisDgoods-channelCode", channelCode+"-"+tenantCode,DisDgoods.class);
		if(null==disDgoods){
			logger.error(SYS_CODE+".getDgoods.disDgoods",channelCode+"-"+tenantCode);
			return null;
		}
		return disDgoods;
	}
	
	/**
	 * Also rejects settings whose dgoodsSync is not exactly "1".
	 */
	protected DisDgoods checkDgoods(String channelCode,String tenantCode){
		DisDgoods disDgoods=getDgoods(channelCode, tenantCode);
		if(null==disDgoods){
			return null;
		}
		if(!"1".equals(disDgoods.getDgoodsSync())){
			logger.error(SYS_CODE+".checkDgoods.dgoodsSync",channelCode+"-"+tenantCode);
			return null;
		}
		return disDgoods;
	}
	
	/**
	 * Decides whether goods may be sent on this channel and returns the settings, or null to
	 * refuse. Blank edit, put, unum and uprice flags default to "1" on the returned object. An
	 * "edit" request is refused when editing is "0". Last, the flattened goods and SKU must pass
	 * the scope lists.
	 */
	protected DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain,DisChannel disChannel,String esrequestType){
		if(null==disChannel){
			logger.error(SYS_CODE+".checkDisGoodsChannel.disChannel");
			return null;
		}
		DisDgoods disDgoods=checkDgoods(disChannel.getChannelCode(),disChannel.getTenantCode());
		if(null==disDgoods){
			logger.error(SYS_CODE+".checkDisGoodsChannel.disDgoods",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		// The default is set before the edit check, so a blank edit flag allows edits.
		if(StringUtils.isBlank(disDgoods.getDgoodsEdit())){
			disDgoods.setDgoodsEdit("1");
		}
		if("edit".equals(esrequestType) && "0".equals(disDgoods.getDgoodsEdit())){
			logger.error(SYS_CODE+".checkDisGoodsChannel.edit",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		if(StringUtils.isBlank(disDgoods.getDgoodsPut())){
			disDgoods.setDgoodsPut("1");
		}
		if(StringUtils.isBlank(disDgoods.getDgoodsUnum())){
			disDgoods.setDgoodsUnum("1");
		}
		if(StringUtils.isBlank(disDgoods.getDgoodsUprice())){
			disDgoods.setDgoodsUprice("1");
		}
		Map<String, Object> obj=makeObject(rsResourceGoodsReDomain,rsSkuDomain);
		if(!checkDgoodsScopelist(disDgoods,obj)){
			logger.error(SYS_CODE+".checkDisGoodsChannel.check",disDgoods.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		return disDgoods;
	}
	
	
	/**
	 * Same flattening as the other makeObject; SKU properties overwrite goods properties on name
	 * clashes.
	 */
	protected Map<String, Object> makeObject(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain){
		Map<String, Object> obj=new HashMap<String, Object>();
		if(null!=rsResourceGoodsReDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class));
		}
		if(null!=rsSkuDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSkuDomain), String.class, Object.class));
		}
		return obj;
	}


	
	/**
	 * Name prefix paired with cacheScopelistkey; "-all-" or "-child-", the dgoods code, "-" and
	 * the tenant code are appended.
	 */
	protected String cacheScopelist="DisDgoodsScopelist-DgoodsCode";
	/**
	 * Prefix of the cache key for scope condition maps, with the same suffixes as cacheScopelist.
	 */
	protected String cacheScopelistkey="DisDgoodsScopelist-DgoodsCode-key";
	/**
	 * Checks scope in two levels. The "all" rules are checked first with the tenant code, so cond
	 * applies the tenant's is_open_send flag; when "all" rules exist and pass, the goods are
	 * accepted. With no "all" rules, an enabled is_open_send rejects the goods; otherwise the
	 * "child" rules decide, and no child rules means the goods are accepted. Null settings or an
	 * empty property map are rejected.
	 */
	protected boolean checkDgoodsScopelist(DisDgoods disDgoods,Map<String, Object> obj) {
		if(null==disDgoods||MapUtil.isEmpty(obj)){
			logger.error(SYS_CODE+".checkDgoodsScopelist", "disDgoods="+disDgoods+"obj="+obj);
			return false;
		}

		Map<String, String> keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-all-"+disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
		String vaulemap = cacheScopelist + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode();
			// 约束作用域，对物品的作用域约束。
		if(!this.checkConf(keymap,vaulemap,obj,disDgoods,disDgoods.getTenantCode())){
			logger.error(SYS_CODE+"checkDgoodsScopelist.checkConf","keymap-"+keymap+" vaulemap-"+vaulemap);	
			return false;
		}
		// Reached only after the "all" rules passed.
		if(!MapUtil.isEmpty(keymap)){
			return true;
		}
		// The flag is cached as a string; only text that Boolean.valueOf reads as true
		// (case-insensitive "true") turns it on.
		String isOpen=DisUtil.getMap("DdFalgSetting-key", disDgoods.getTenantCode()+"-"+"is_open_send"+"-is_open_send");
		if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&MapUtil.isEmpty(keymap))
		{
			logger.error(SYS_CODE+".checkDgoodsScopelist.isOpen","isOpen="+isOpen);	
			return false;
		}
			
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-child-"+disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
		vaulemap = cacheScopelist + "-child-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode();
			// 约束作用域，对物品的作用域约束。
		if(!MapUtil.isNotEmpty(keymap)){
			logger.error(SYS_CODE+".checkDgoodsScopelist.keymap","keymap"+keymap+",vaulemap="+vaulemap);
			return true;
		}
		// The tenant-less check skips the is_open_send lookup inside cond.
		if(!this.checkConf(keymap,vaulemap,obj,disDgoods)){
			logger.error(SYS_CODE+".checkDgoodsScopelist.checkConf","keymap"+keymap+",vaulemap="+vaulemap);
			return false;
		}
			return true;
	}
	
	
	
	
	/**
	 * Same check without a tenant code, so cond skips the tenant's is_open_send lookup.
	 */
	protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj) {
		return checkConf(keymap, valuemap, obj, mainObj, null);
	}

	/**
	 * Returns true only when every condition passes, and stops at the first failure; no conditions
	 * or a blank rule map count as a pass. Each keymap key is split on "-": the first part names
	 * the property read from obj and the second is the relation. The whole key is passed to cond
	 * for the lookup.
	 */
	protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj,
			String tenantCode) {
		if (MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)) {
			logger.info(SYS_CODE + "checkConf", "keymap=" + keymap + "valuemap=" + valuemap);
			return true;
		}
		boolean flag = true;
		String key = "";
		String term = "";// 关系
		for (String keys : keymap.keySet()) {
			String[] keyStr = keys.split("\\-");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			// Read by property name from the flattened map or bean.
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			// 属性值为逗号分隔的多个值时，只要有一个通过即为真
			if (objValue instanceof String && null != objValue
					&& objValue.toString().indexOf(",") > 0) {
				// For example, "A,B" passes when a rule matches only B. A value that starts with a
				// comma is compared as a whole.
				String[]  otrs = objValue.toString().split("\\,");					
				flag = false;	
				for(String o : otrs ){ 
					if (cond(keys, valuemap, term, o,mainObj,tenantCode)) {
						flag = true;
						break;
						}

				}
				// One unmatched multi-value property fails the whole check.
				if (!flag) {
					break;
				}
			}else{
				if (!cond(keys, valuemap, term, objValue,mainObj,tenantCode)) {
					flag = false;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Form of cond without a tenant code.
	 */
	protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj) {
		return cond(keys, valuemap, term, objValue, mainObj, null);
	}
	/**
	 * Judges one condition. It finds the rule entry for keys in the JSON rule map, unwraps its
	 * value according to mainObj's type and compares that value with the property value by term.
	 * On success it copies the entry onto mainObj through setReturn. A blank rule map fails.
	 */
	protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj, String tenantCode) {
		if (StringUtils.isBlank(valuemap)) {
			return false;
		}
		// A missing relation means equality.
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		// For "=" and "!=" the property value becomes part of the lookup key, so "brand-=" with
		// value "X" looks up "brand-=-X". The numeric relations look up the key unchanged.
		if (term.equals( "=" ) || term.equals( "!=" )){
			keys = keys + "-" + objValue;
		}
		Object json = JsonUtil.buildNormalBinder().getJsonToMap(valuemap, String.class, Object.class).get(keys);
		// The entry is serialised again so it can be parsed into the concrete condition type
		// below.
		String value = JSON.toJSONString(json);
		Object confObj = null;
		if (mainObj instanceof DisDpriceDomain) {// 价格情况走dpricevalue
			DisDpriceConf disDpriceConf = null;
			if (StringUtils.isNotBlank(value)) {
				disDpriceConf = (DisDpriceConf) JsonUtil.buildNormalBinder().getJsonToObject(value, DisDpriceConf.class);
				value = disDpriceConf.getDpriceConfValue();
				confObj = disDpriceConf;
			}
		} else if (mainObj instanceof DisDgoods) {
			// When a tenant code is given and that tenant's is_open_send is on, a blank resolved
			// value fails at once for scope checks.
			if(StringUtils.isNotBlank(tenantCode)){
				String isOpen=DisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"is_open_send"+"-is_open_send");
				if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&StringUtils.isBlank(value))
				{
					return false;
				}
			}
			if(StringUtils.isNotBlank(value)){
				DisDgoodsScopelist disDgoodsScopelist=(DisDgoodsScopelist) JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
				value = disDgoodsScopelist.getDgoodsScopelistValue();
				confObj = disDgoodsScopelist;
			}
		} else if (mainObj instanceof DisDgnumDomain) {
			DisDgnumList disDgnumList = null;
			if (StringUtils.isNotBlank(value)) {
				disDgnumList = (DisDgnumList) JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgnumList.class);
				value = disDgnumList.getDgnumListValue();
				confObj = disDgnumList;
			}
	
		} else if(mainObj instanceof DisDgoodsScopelist){
			
			// Same tenant rule as for settings objects above.
			if(StringUtils.isNotBlank(tenantCode)){
				String isOpen=DisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"is_open_send"+"-is_open_send");
				if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&StringUtils.isBlank(value))
				{
					return false;
				}
			}
		
				DisDgoodsScopelist disDgoodsScopelist=null;
				if(StringUtils.isNotBlank(value)){
					disDgoodsScopelist=(DisDgoodsScopelist) JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
					value = disDgoodsScopelist.getDgoodsScopelistValue();
					confObj = disDgoodsScopelist;
				}
			}
		
		// Numeric relations compare integers, so both sides must parse as whole numbers; a blank
		// rule value or a null property counts as 0. "<" passes when the rule value is below the
		// property value: rule 10 passes with property 15 and fails with 10.
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// ">" passes only when the rule value is above the property value: rule 20 passes with
			// property 15.
			if (Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// ">=" passes when the rule value is at least the property value.
			if (Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// "=<" passes when the rule value is at most the property value.
			if (Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			// "!=" passes only when no rule value is found for this property value, that is, when
			// the value is not listed.
			if (StringUtils.isNotBlank(value)) {
				flag = false;
			}
		} else {// 象= like等
			if (null == objValue) {
				objValue = "";
			}
			// Equality and any other relation pass only when an entry with a non-blank value was
			// found.
			if (StringUtils.isBlank(value)) {
				flag = false;
			}
		}
		// Each passing condition with a parsed entry writes back in turn, so with several
		// conditions a later entry overrides an earlier one.
		if (null != mainObj && flag && null != confObj) {// 数据 返回处理 如服务费 固定值有
			setReturn(mainObj, confObj);
		}
		return flag;
	}
	
	/**
	 * Copies a matched entry onto its rule. A price entry is always recorded on the strategy,
	 * where makeGoodsPrice reads it later. Its prices replace the strategy's only for pro "2" or a
	 * goodsNo/skuNo entry, and only when positive. A stock entry, under the same pro and type
	 * condition, sets the rule price from its own price when positive, else from its value name
	 * parsed as a number, and copies max and min when they are positive.
	 */
	protected static void setReturn(Object mainObj, Object obj) {
		if (null == mainObj || null == obj) {
			return;
		}
		if (mainObj instanceof DisDpriceDomain && obj instanceof DisDpriceConf) {
			DisDpriceDomain disDpriceDomain = (DisDpriceDomain) mainObj;
			DisDpriceConf disDpriceConf = (DisDpriceConf) obj;
			disDpriceDomain.setDisDpriceConf(disDpriceConf);

			if ("2".equals(disDpriceDomain.getDpricePro())
					|| "goodsNo".equals(disDpriceConf.getDpriceConfType())
					|| "skuNo".equals(disDpriceConf.getDpriceConfType())) {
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
			}
		} else if (mainObj instanceof DisDgnumDomain && obj instanceof DisDgnumList) {
			DisDgnumDomain disDgnumDomain = (DisDgnumDomain) mainObj;
			DisDgnumList disDgnumList = (DisDgnumList) obj;
			if("2".equals(disDgnumDomain.getDgnumPro())|| "goodsNo".equals(disDgnumList.getDgnumListType()) || "skuNo".equals(disDgnumList.getDgnumListType())){
				if (null != disDgnumList.getDgnumListPrice()
						&& disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
					disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
				} else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
					// A value name that is not a number is ignored, and the rule price stays as it
					// was.
					try{
					disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
					}catch(Exception e){
						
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
			}
		}
	}
	
	
	/**
	 * Applies the first stock rule in list order that matches. Returns false for an empty list, a
	 * null SKU or no match.
	 */
	protected boolean makeNum(List<DisDgnumDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(ListUtil.isEmpty(disDpriceList) || null==disRsSkuDomain){
			return false;
		}
		for(DisDgnumDomain disDgnumDomain:disDpriceList){
			if(makeDisDgnumDomain(disDgnumDomain,disRsSkuDomain, disRsResourceGoodsDomain)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Prefix of the cache key for a stock rule's condition map, followed by "-", the rule code,
	 * "-" and the tenant code.
	 */
	protected String cachekey_DisDgnumkey="DisDgnumList-channelCode-key";
	protected String cachekey_DisDgnumvalue="DisDgmcnumList-channelCode-value";
	
	
	/**
	 * Checks one stock rule against the flattened SKU and goods and applies it through setNum when
	 * it passes. A rule with no cached conditions passes.
	 */
	protected boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(null==disDgnumDomain ){
			return false;
		}
		Map<String, Object> objMap=makeObject(disRsSkuDomain, disRsResourceGoodsDomain);
		Map<String, String> keymap =DisUtil.getRemotMapAll(cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode());
		String vaulemap = initNumVaulemap(disDgnumDomain);
		if(!this.checkConf(keymap,vaulemap,objMap,disDgnumDomain)){
			return false;
		}
		setNum(disDgnumDomain, disRsResourceGoodsDomain, disRsSkuDomain);
		return true;
	}
	
	
	/**
	 * Uses the same lookup order as makePice, for stock rules: the channel list, then the
	 * tenant-wide "all" list, each tried at most once.
	 */
	protected void makeNum(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		if(null==disChannel || null==disRsSkuDomain){
			return ;
		}
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean flag=false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag=true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		}
		if(makeNum(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain)){
			return ;
		}
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
			makeNum(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain);
		}
		return ;
	}
	
	/**
	 * Applies a stock rule. Its settings are first copied onto the SKU and goods; then, unless
	 * sync is "0", the SKU's quantity and weight are recomputed and the goods totals move by the
	 * same change. A blank sync defaults to "1" and a blank pro to "1", and both defaults are
	 * written back on the rule.
	 */
	protected void setNum(DisDgnumDomain disDgnumDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain){
		if(null==disDgnumDomain || null==disRsSkuDomain){
			return ;
		}
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())){
			disDgnumDomain.setDgnumSync("1");
		}
		if(null!=disRsResourceGoodsDomain){
			disRsResourceGoodsDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		} 
		// A missing ver counts as 0.
		int ver = null==disDgnumDomain.getDgnumVer()?0:disDgnumDomain.getDgnumVer().intValue();
		disRsSkuDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		String pro=disDgnumDomain.getDgnumPro();
		if(StringUtils.isBlank(pro)){
			pro="1";//默认百分比
		}
		disDgnumDomain.setDgnumPro(pro);
		// Min is defaulted before copying, so goods and SKU receive zero rather than null.
		if(null==disDgnumDomain.getDgnumMin()){
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		if(null!=disRsResourceGoodsDomain){
			if(null==disRsResourceGoodsDomain.getGoodsNum()){
				disRsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if(null==disRsResourceGoodsDomain.getGoodsWeight()){
				disRsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			disRsResourceGoodsDomain.setDgnumMax(disDgnumDomain.getDgnumMax());
			disRsResourceGoodsDomain.setDgnumMin(disDgnumDomain.getDgnumMin());
			disRsResourceGoodsDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
			disRsResourceGoodsDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
			disRsResourceGoodsDomain.setDgnumVer(ver);
		}
		disRsSkuDomain.setDgnumMax(disDgnumDomain.getDgnumMax());
		disRsSkuDomain.setDgnumMin(disDgnumDomain.getDgnumMin());
		disRsSkuDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
		disRsSkuDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
		disRsSkuDomain.setDgnumVer(ver);
		
		// With sync "0" only the settings are copied and stock is left alone.
		if("0".equals(disDgnumDomain.getDgnumSync())){
			return ; 
		}
		if(null==disRsSkuDomain.getGoodsNum()){
			disRsSkuDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if(null==disRsSkuDomain.getGoodsWeight()){
			disRsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if(null==disDgnumDomain.getDgnumPrice()){
			disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
		}
		
		// The old values are kept so the goods totals can be moved by the difference below.
		BigDecimal goodsNum=disRsSkuDomain.getGoodsNum();
		BigDecimal goodsWeight=disRsSkuDomain.getGoodsWeight();
		// pro "0" subtracts the rule amount from both values, "1" keeps that percentage of them
		// and "2" replaces them. With quantity 100 and amount 5 the results are 95, 5.00 and 5. An
		// unknown pro sets both to zero.
		if("0".equals(pro)){//0增量1百分比2绝对值
			rnum=goodsNum.subtract(disDgnumDomain.getDgnumPrice());
			rweight=goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
		}else if("1".equals(pro)){
			rnum= disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
			rweight= disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
		}else if("2".equals(pro)){
			rnum= disDgnumDomain.getDgnumPrice();
			rweight= disDgnumDomain.getDgnumPrice();
		}
		
		// Rounding differs from prices: 0 keeps the raw scale, 1 gives one decimal, 2 whole units
		// rounded half-up, 3 whole units truncated and 4 two decimals.
		if(0==ver){
			
		}else if(1==ver){
			rnum=rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
			rweight=rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
		}else if(2==ver){
			rnum=rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
			rweight=rweight.setScale(0, BigDecimal.ROUND_HALF_UP);	
			}
		else if(3==ver){
			rnum=rnum.setScale(0, BigDecimal.ROUND_DOWN);
			rweight=rweight.setScale(0, BigDecimal.ROUND_DOWN);
		}else if(4==ver){
			rnum=rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
			rweight=rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		
		disRsSkuDomain.setGoodsNum(rnum);
		disRsSkuDomain.setGoodsWeight(rweight);
		// Supply amounts follow the new stock values.
		disRsSkuDomain.setGoodsSupplynum(rnum);
		disRsSkuDomain.setGoodsSupplyweight(rweight);
		// Goods totals move by the SKU's change: goods 300 with the SKU going from 100 to 40 gives
		// 300 − 100 + 40 = 240. Goods quantities were set to zero above when null.
		if(null!=disRsResourceGoodsDomain){
			disRsResourceGoodsDomain.setGoodsNum(disRsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
			disRsResourceGoodsDomain.setGoodsWeight(disRsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
			disRsResourceGoodsDomain.setGoodsSupplynum(disRsResourceGoodsDomain.getGoodsNum());
			disRsResourceGoodsDomain.setGoodsSupplyweight(disRsResourceGoodsDomain.getGoodsWeight());
		} 
	}
}
