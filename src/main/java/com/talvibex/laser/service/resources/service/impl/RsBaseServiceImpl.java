/*
 * Works out channel prices and stock figures for distributed goods and SKUs, and decides whether
 * goods fall inside a channel's distribution scope, using rule data read from a cache through
 * DisUtil. makePice and makeNum load a channel's rule list, or the tenant's "all" list, and try
 * each rule in turn. makeObject flattens goods and SKU into one property map, and checkConf and
 * cond test each rule condition against cached values. On a match, cond copies the matched config
 * onto the rule through setReturn, so that step must come before setPrice or setNum read the rule.
 * checkDisGoodsChannel and checkDgoodsScopelist use the same condition engine to gate goods by
 * channel scope.
 */
package com.talvibex.laser.service.resources.service.impl;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared base for resource services. The logger used throughout comes from BaseServiceImpl, and
 * the cache-name prefix fields below are instance fields that subclasses can read or reassign.
 */
public class RsBaseServiceImpl extends BaseServiceImpl {

    /**
     * Prefix for every log key in this class; for example a blank channel in getDgoods logs under
     * "rs.RsBaseServiceImpl.getDgoods.isnull".
     */
    public static final String SYS_CODE = "rs.RsBaseServiceImpl";
    
	/**
	 * Applies the first price rule whose conditions match this SKU and goods; returns false for an
	 * empty list or when no rule matches.
	 */
	protected boolean makePric(List<DisDpriceDomain> disDpriceList, DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(ListUtil.isEmpty(disDpriceList)){
			return false;
		}
		// Goods fields go in first, then SKU fields; a key present in both ends up with the SKU
		// value.
		Map<String, Object> objMap = makeObject(disRsSkuDomain, disRsResourceGoodsDomain);

		// Rules are tried in the order the cached list gives them. The first one whose conditions
		// all pass is applied, so that order sets precedence between overlapping rules.
		for(DisDpriceDomain disDpriceDomain : disDpriceList){
			// Condition keys for one rule, read as a whole hash whose name is the key prefix plus
			// "-" plus the rule code plus "-" plus the tenant; each field name has the form
			// "attribute-operator".
			Map<String, String> keymap = DisUtil.getRemotMapAll(cachekey_DisDpricekey+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode());
			// Only the name of the hash holding the condition values is built here; cond reads
			// single fields from it as it checks each key.
			String vaulemap = cachekey_DisDpricevalue+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode();
			// cond can copy a matched config onto the rule for a condition that passes, even when
			// a later condition of the same rule fails and the rule is skipped.
			if(!checkConf(keymap, vaulemap, objMap, disDpriceDomain)){
				continue;
			}
			// The rule passed on may already carry overrides copied in by setReturn while its
			// conditions were checked.
			setPrice(disDpriceDomain, disRsSkuDomain, disRsResourceGoodsDomain);
			return true;
		}
		return false;
	}
	
	/**
	 * Used in the sync "0" path: stamps the rule's parameters onto each tier price entry of the
	 * SKU without computing any price. It does nothing for a null rule, a null SKU or a SKU with
	 * no tiers.
	 */
	private void skuSetPriceList(DisDpriceDomain disDpriceDomain, DisRsSkuDomain disRsSkuDomain){
		if(null==disDpriceDomain || null == disRsSkuDomain|| ListUtil.isEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())){
			return;
		}
		List<DisGoodsPriceDomain> disGoodsPriceDomainList = disRsSkuDomain.getDisGoodsPriceDomainList();
		for(DisGoodsPriceDomain disGoodsPriceDomain : disGoodsPriceDomainList){
			// A null tier price becomes zero, so later arithmetic on the tier does not meet a
			// null.
			if(null == disGoodsPriceDomain.getPricesetNprice()){
				disGoodsPriceDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null == disGoodsPriceDomain.getPricesetNprice1()){
				disRsSkuDomain.setPricesetNprice1(BigDecimal.ZERO);
			}
			disGoodsPriceDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
			disGoodsPriceDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
			disGoodsPriceDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
			disGoodsPriceDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
			disGoodsPriceDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
			disGoodsPriceDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
			disGoodsPriceDomain.setDpricePro(disDpriceDomain.getDpricePro());
			disGoodsPriceDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
			disGoodsPriceDomain.setDpriceDflag(disDpriceDomain.getDpriceDflag());
		}
	}
	
	/**
	 * Indexes the SKU's tier entries by price type, and as a side effect zeroes null tier prices.
	 * It returns null, not an empty map, for a null SKU or an empty tier list.
	 */
	private Map<String, DisGoodsPriceDomain> skuPriceList(DisRsSkuDomain disRsSkuDomain){
		if(null == disRsSkuDomain|| ListUtil.isEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())){
			return null;
		}
		List<DisGoodsPriceDomain> disGoodsPriceDomainList = disRsSkuDomain.getDisGoodsPriceDomainList();
		Map<String, DisGoodsPriceDomain> priceListmap = new HashMap<>();
		for(DisGoodsPriceDomain disGoodsPriceDomain : disGoodsPriceDomainList){
			if(null == disGoodsPriceDomain.getPricesetNprice()){
				disGoodsPriceDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null == disGoodsPriceDomain.getPricesetNprice1()){
				disRsSkuDomain.setPricesetNprice1(BigDecimal.ZERO);
			}
			if(StringUtils.isNotBlank(disGoodsPriceDomain.getPricesetPtype())){
				// Entries with a blank type are left out of the map; when two tiers share a type,
				// the later one in the list replaces the earlier.
				priceListmap.put(disGoodsPriceDomain.getPricesetPtype(), disGoodsPriceDomain);
			}
		}
		return priceListmap;
	}
	
	/**
	 * Recomputes each tier price on the SKU. With a config, a tier whose type matches a
	 * non-negative configured tier price uses that price; any other tier uses the rule price.
	 */
	private void makeGoodsPrice(String pro, String dpriceDflag, int ver, DisDpriceDomain disDpriceDomain, DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// A missing rule, SKU or tier list leaves the tiers untouched.
		if(null==disDpriceDomain || null == disRsSkuDomain|| ListUtil.isEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())){
			return;
		}
		// Maps a tier type name (each ...n field) to its configured price. Negative slots are
		// skipped and zero is accepted; if two slots carry the same name, the higher-numbered slot
		// wins because it is put later.
		Map<String, BigDecimal> confNpriceMap = new HashMap<>();
		if(null != disDpriceDomain.getDisDpriceConf()){
			if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1n(), disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef1());
    		}
			if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2n(),disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef2());
    		}
    		if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3n(),disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef3());
    		}
    		if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4n(),disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef4());
    		}
    		if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5n(),disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef5());
    		}
    		if(null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6() && null != disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6() && disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6().compareTo(BigDecimal.ZERO) >= 0){
    			confNpriceMap.put(disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6n(),disDpriceDomain.getDisDpriceConf().getDpriceConfMpricedef6());
    		}
		}
		List<DisGoodsPriceDomain> disGoodsPriceDomainList = disRsSkuDomain.getDisGoodsPriceDomainList();
		BigDecimal nprice = BigDecimal.ZERO;
		BigDecimal rmoney = BigDecimal.ZERO;
		// Each tier is priced from its own current price as the base. For example, pro "1", rule
		// price 90 and tier price 20.00 give 0.90 times 20.00, which is 18.0000, and ver 0 then
		// gives 18.00.
		for(DisGoodsPriceDomain disGoodsPriceDomain : disGoodsPriceDomainList){
			if(null == disDpriceDomain.getDisDpriceConf()){
				nprice = disDpriceDomain.getDpricePrice();
			}else{
				// A tier whose type has no configured entry falls back to the rule price as it
				// stands now, which may already be an earlier tier's configured price.
				nprice = confNpriceMap.get(disGoodsPriceDomain.getPricesetPtype());
				if(null == nprice){
					nprice = disDpriceDomain.getDpricePrice();
				}
				// Writes the tier price back onto the rule, so a later tier that has no configured
				// price inherits the one set before it.
				disDpriceDomain.setDpricePrice(nprice);
			}
			// The base is the tier's own price; setPrice zeroes null tier prices through
			// skuPriceList before calling here.
			BigDecimal money = disGoodsPriceDomain.getPricesetNprice();
			// The same three pro modes as the SKU price in setPrice: "0" adds the rule amount, "1"
			// scales by the rule percentage, and "2" takes the rule price outright.
			if("0".equals(pro)){
				rmoney = money.add(disDpriceDomain.getDpricePrice());
			}else if("1".equals(pro)){
				rmoney = (disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(money);
			}else if("2".equals(pro)){
				rmoney = disDpriceDomain.getDpricePrice();
			}
			// The per-unit amount is kept before any weight multiplier is applied.
			BigDecimal pricesetChannenprice = rmoney;
			//按重量
			if(dpriceDflag.equals("3")){
				// The flag here is the merged flag from setPrice, already defaulted to "0" when
				// blank, so equals() has a non-null receiver.
				String num = disRsSkuDomain.getGoodsWeightstr();
				if(StringUtils.isBlank(num)){
					num=disRsSkuDomain.getSkuName();
				}
				// A dash after the first character takes the text after the first dash as the
				// weight; for example "1-2.5" gives "2.5".
				if(StringUtils.isNotBlank(num)&&num.indexOf("-")>0){
					num=num.split("-")[1];
				}
				// A numeric weight string multiplies the amount; otherwise the per-piece weight
				// from the SKU is used.
				if(DoubleUtil.isNumber(num)){
					rmoney=rmoney.multiply(new BigDecimal(num));
				}else{
					rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				}
			}else if(dpriceDflag.equals("2")){
				// Flag "2" multiplies by the per-piece weight only when that weight is set and
				// above zero, so a zero or missing weight leaves the price per piece.
				if(null!=disRsSkuDomain.getGoodsOneweight()&&disRsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO)>0){
					rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				}
			}
			// Rounding follows the same ver table as setPrice: 0 gives 2 places, 1 gives 1 place,
			// 2 gives a whole number rounded half-up, and 3 truncates.
			if(0==ver){
				rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice=pricesetChannenprice.setScale(2, BigDecimal.ROUND_HALF_UP);
			}else if(1==ver){
				rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice = pricesetChannenprice.setScale(1, BigDecimal.ROUND_HALF_UP);
			}else if(2==ver){
				rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_HALF_UP);
			}else if(3==ver){
				rmoney = rmoney.setScale(0, BigDecimal.ROUND_DOWN);
				pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_DOWN);
			}
			// The result replaces the tier's price, so with pro "0" or "1" a second run starts
			// from the already adjusted value rather than the first base.
			disGoodsPriceDomain.setPricesetNprice(rmoney);							
		}
	}
	
	/**
	 * Fills null price fields with zero, then either copies the rule parameters (sync "0") or
	 * computes new prices from them. A blank sync flag means "1".
	 */
	protected void setPrice(DisDpriceDomain disDpriceDomain, DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Both the rule and the SKU are required; the goods object is optional throughout.
		if(null==disDpriceDomain|| null ==disRsSkuDomain){
			return;
		}
		// pro selects the arithmetic further down; a value other than "0", "1" or "2" leaves the
		// computed prices at zero.
		String pro = disDpriceDomain.getDpricePro();
		String dpriceSync = disDpriceDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync = "1";
		}
		// A null version is treated as 0 below, which means two-decimal rounding.
		Integer ver = disDpriceDomain.getDpriceVer();
		//售价标识的   0=普通商品,1=称重商品,2=按件称重,3=按重量,4=按规则
		String dpriceDflag = disDpriceDomain.getDpriceDflag();
		// pricesetType and dpriceDflag must hold integer text once defaulted, because the
		// comparison below parses both.
		String pricesetType = disRsSkuDomain.getPricesetType();
		if(StringUtils.isBlank(pricesetType)){
			pricesetType="0";
		}
		if(StringUtils.isBlank(dpriceDflag)){
			dpriceDflag="0";
		}
		// The larger of the SKU price type and the rule flag wins, so with type "3" and flag "2"
		// weight pricing applies. Either value being non-numeric throws.
		if (Integer.valueOf(pricesetType) > Integer.valueOf(dpriceDflag) )
            dpriceDflag = pricesetType;
		// Called only to turn null per-tier prices into zero; the returned map is not used.
		skuPriceList(disRsSkuDomain);
		if(null == ver){
			ver = 0;
		}
		// Zeroes null goods prices so they read as numbers later, and records the effective sync
		// flag on the goods.
		if(null!=disRsResourceGoodsDomain){
			if(null == disRsResourceGoodsDomain.getPricesetMakeprice()){
				disRsResourceGoodsDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			if(null == disRsResourceGoodsDomain.getPricesetNprice()){
				disRsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null == disRsResourceGoodsDomain.getPricesetRefrice()){
				disRsResourceGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
    		disRsResourceGoodsDomain.setDpriceSync(dpriceSync);
    	}
    	// Always true here, since a null SKU returned at the top; it zeroes SKU price fields and
    	// records the sync flag.
    	if(null!=disRsSkuDomain){
    		if(null == disRsSkuDomain.getPricesetMakeprice()){
    			disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			if(null == disRsSkuDomain.getPricesetNprice()){
				disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null == disRsSkuDomain.getPricesetRefrice()){
				disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
    		disRsSkuDomain.setDpriceSync(dpriceSync);
    	}
    	// Null rule prices become zero. This keeps the arithmetic below free of nulls and lets the
    	// market-price check compare against zero.
    	if(null == disDpriceDomain.getDpricePrice()){
    		disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
		}
		if(null == disDpriceDomain.getDpriceMprice()){
			disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
		}
		if(null == disDpriceDomain.getDpricePricedef()){
			disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
		}
		if(null == disDpriceDomain.getDpriceMpricedef()){
			disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
		}
		// With sync "0" only the rule parameters are stored, and no price is calculated here.
		if("0".equals(dpriceSync)){
			// The raw rule flag and version are stored, not the merged flag or the defaulted ver,
			// and the RsSkuDomain overload of setPrice later reads them back from the SKU.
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
	    		// In the sync "0" path the tiers are given the rule parameters too, instead of
	    		// computed prices.
	    		skuSetPriceList(disDpriceDomain, disRsSkuDomain);
	    	}
		}else{
			// rmoney is the sale price, rmmoney the market price, and money and mmoney their
			// bases.
			BigDecimal rmoney=BigDecimal.ZERO;
			BigDecimal money=BigDecimal.ZERO;
			BigDecimal rmmoney=BigDecimal.ZERO;
			// Calls getPricesetMakeprice on disRsSkuDomain before the null check below; it is
			// non-null here because the method returns early otherwise.
			BigDecimal mmoney=disRsSkuDomain.getPricesetMakeprice();
			if(null!=disRsSkuDomain){
				money=disRsSkuDomain.getPricesetNprice();
				mmoney=disRsSkuDomain.getPricesetMakeprice();
				// For any weighing flag other than "0", the base price comes from Nprice1 rather
				// than Nprice.
				if(!dpriceDflag.equals("0")){
					// For example, with merged flag "3" and Nprice1 of 8.00, the base is 8.00 even
					// if Nprice is 10.00.
					money=disRsSkuDomain.getPricesetNprice1();
				}
			}
			if(null == money){
			   	money=BigDecimal.ZERO;
			}
			if(null == mmoney){
				mmoney=BigDecimal.ZERO;
			}
			// pro "0" adds a fixed amount, "1" applies a percentage (rule 95 gives 0.95 times
			// base, with the rate rounded to 2 places first), and "2" replaces the price. Any
			// other pro leaves the results at zero.
			if("0".equals(pro)){
				// For example, a base of 10.00 plus a rule price of 2.50 gives 12.50, and a market
				// base of 15.00 plus a rule market price of 0 gives 15.00.
				rmoney=money.add(disDpriceDomain.getDpricePrice());
				rmmoney=mmoney.add(disDpriceDomain.getDpriceMprice());
			}else if("1".equals(pro)){
				rmoney=(disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(money);
				rmmoney=(disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(mmoney);
			}else if("2".equals(pro)){
				rmoney = disDpriceDomain.getDpricePrice();
				rmmoney = disDpriceDomain.getDpriceMprice();
			}
			// Channel price is taken before the weight multiplier below, so it stays the per-unit
			// price.
			BigDecimal pricesetChannenprice=rmoney;
			//按重量
			if(dpriceDflag.equals("3")){
				// The weight string falls back to the SKU name when blank, then uses the text
				// after the first dash when the dash is not at index 0.
				String num = disRsSkuDomain.getGoodsWeightstr();
				if(StringUtils.isBlank(num)){
					num=disRsSkuDomain.getSkuName();
				}
				if(StringUtils.isNotBlank(num)&&num.indexOf("-")>0){
					num=num.split("-")[1];
				}
				// For example, a sale price of 12.50 and a weight string "2" give 25.00 for both
				// sale and market. A non-numeric string with no per-piece weight leaves both
				// unchanged.
				if(DoubleUtil.isNumber(num)){
					rmoney=rmoney.multiply(new BigDecimal(num));
					rmmoney=rmmoney.multiply(new BigDecimal(num));
				}else if(null!=disRsSkuDomain.getGoodsOneweight()){
					rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
					rmmoney=rmmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				}
				
			}else if(dpriceDflag.equals("2")){
				// Per-piece weight pricing applies only when the weight is above zero.
				if(null!=disRsSkuDomain.getGoodsOneweight()&&disRsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO)>0){
					rmoney=rmoney.multiply(disRsSkuDomain.getGoodsOneweight());
					rmmoney=rmmoney.multiply(disRsSkuDomain.getGoodsOneweight());
				}
			}
			// ver picks rounding: 0 gives 2 decimals, 1 gives 1 decimal, 2 gives a whole number
			// rounded half-up, and 3 gives a whole number truncated (12.9 becomes 12). Other
			// values leave the scale unrounded.
			if(0==ver){
				rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
				rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice=pricesetChannenprice.setScale(2, BigDecimal.ROUND_HALF_UP);
			}else if(1==ver){
				rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
				rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice = pricesetChannenprice.setScale(1, BigDecimal.ROUND_HALF_UP);
			}else if(2==ver){
				rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
				rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
				pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_HALF_UP);
			}else if(3==ver){
				rmoney = rmoney.setScale(0, BigDecimal.ROUND_DOWN);
				rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_DOWN);
				pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_DOWN);
			}
			// The goods' sale and channel prices are taken from this SKU's results.
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setPricesetChannenprice(pricesetChannenprice);
				disRsResourceGoodsDomain.setPricesetNprice(rmoney);
			}
			// Market prices are written only when the rule sets a non-zero market price; the SKU
			// gets rmmoney as well.
			if(disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
				// The goods market price is set from this SKU's market result.
				if(null!=disRsResourceGoodsDomain){
					disRsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
    			}
				if(null!=disRsSkuDomain){
					disRsSkuDomain.setPricesetMakeprice(rmmoney);
    			}
    		}
			// The SKU always receives the new sale and channel prices here, whatever the market
			// price.
			if(null!=disRsSkuDomain){
				disRsSkuDomain.setPricesetNprice(rmoney);
				disRsSkuDomain.setPricesetChannenprice(pricesetChannenprice);
			}
			// Per-tier prices must run after the SKU totals, because a tier config overwrites the
			// rule's DpricePrice as it goes.
			makeGoodsPrice(pro, dpriceDflag, ver, disDpriceDomain, disRsSkuDomain, disRsResourceGoodsDomain);
			// The reference price is recomputed on its own, without any weight multiplier or ver
			// rounding. The rule price read here may already be a tier's configured price written
			// back by makeGoodsPrice.
			rmoney=BigDecimal.ZERO;
			money=BigDecimal.ZERO;
			if(null!=disRsResourceGoodsDomain){
				money=disRsResourceGoodsDomain.getPricesetRefrice();
			}
			// The SKU reference price overrides the goods one when both exist; only a positive
			// base is recalculated.
			if(null!=disRsSkuDomain){
				// The SKU is non-null at this point, so its reference price is the base whenever
				// it gets here.
				money=disRsSkuDomain.getPricesetRefrice();
			}
			if(null == money){
			   	money=BigDecimal.ZERO;
			}
			// Only a positive reference price is recalculated; for example pro "1", rule 90 and
			// base 50 give 45.00, written to both goods and SKU.
			if(money.compareTo(BigDecimal.ZERO)>0){
				if("0".equals(pro)){
					rmoney=money.add(disDpriceDomain.getDpricePrice());
				}else if("1".equals(pro)){
					rmoney=(disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(money);
				}else if("2".equals(pro)){
					rmoney = disDpriceDomain.getDpricePrice();
				}
				if(null!=disRsResourceGoodsDomain){
					disRsResourceGoodsDomain.setPricesetRefrice(rmoney);
				}
				if(null!=disRsSkuDomain){
					disRsSkuDomain.setPricesetRefrice(rmoney);
				}
			}
		}
	}
	
	/**
	 * Flattens goods then SKU into one property map by serialising each to JSON and reading it
	 * back as a map, so keys are JSON field names. With both arguments null the map is empty.
	 */
	protected Map<String, Object> makeObject(DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		Map<String, Object> obj = new HashMap<>();
		if(null != disRsResourceGoodsDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(
					JsonUtil.buildNormalBinder().toJson(disRsResourceGoodsDomain), String.class, Object.class));
		}
		if(null != disRsSkuDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(
					JsonUtil.buildNormalBinder().toJson(disRsSkuDomain), String.class, Object.class));
		}
		return obj;
	}
	
	/**
	 * 表设redis服务的名称前缀
	 */
	protected String cachekey_DisDpricekey = "DisDpriceConf-channelCode-key";
	
	/**
	 * 规则设redis服务的名称前缀
	 */
	protected String cachekey_DisDpricevalue = "DisDpriceConf-channelCode-value";
	
	/**
	 * Recomputes plain SKU prices from the parameters already stored on the distribution SKU; it
	 * does nothing unless the sync flag is "0".
	 */
	protected void setPrice(RsSkuDomain rsSkuDomain , DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain){
		// Both SKU objects are required; the goods object is optional.
		if(null==rsSkuDomain|| null ==disRsSkuDomain){
			return;
		}
		// pro, sync, flag, version and rule prices are read back from the distribution SKU, where
		// the other setPrice stored them in its sync "0" branch.
		String pro = disRsSkuDomain.getDpricePro();
		String dpriceSync = disRsSkuDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync = "1";
		}
		// Any sync value other than "0", blank included, returns here with nothing changed.
		if(!"0".equals(dpriceSync)){
			return;
    	}
		//售价标识的   0=普通商品,1=称重商品,2=按件称重,3=按重量,4=按规则
		String dpriceDflag = disRsSkuDomain.getDpriceDflag();
		String pricesetType = disRsSkuDomain.getPricesetType();
		if(StringUtils.isBlank(pricesetType)){
			pricesetType="0";
		}
		if(StringUtils.isBlank(dpriceDflag)){
			dpriceDflag="0";
		}
		// Same merge as the other setPrice: the larger numeric value of type and flag is used, and
		// non-integer text throws.
		if (Integer.valueOf(pricesetType) > Integer.valueOf(dpriceDflag) )
            dpriceDflag = pricesetType;
		Integer ver = disRsSkuDomain.getDpriceVer();
		if(null == ver){
			ver = 0;
		}
		// Null fields on the distribution SKU become zero, so the fallbacks and arithmetic below
		// read numbers.
		if(null == disRsSkuDomain.getPricesetMakeprice()){
			disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getPricesetNprice()){
			disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getPricesetRefrice()){
			disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getDpricePrice()){
			disRsSkuDomain.setDpricePrice(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getDpriceMprice()){
			disRsSkuDomain.setDpriceMprice(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getDpricePricedef()){
			disRsSkuDomain.setDpricePricedef(BigDecimal.ZERO);
		}
		if(null == disRsSkuDomain.getDpriceMpricedef()){
			disRsSkuDomain.setDpriceMpricedef(BigDecimal.ZERO);
		}
		BigDecimal rmoney=BigDecimal.ZERO;
		// The base sale price comes from the plain SKU's Asprice and the market base from its
		// Baseprice.
		BigDecimal money=rsSkuDomain.getPricesetAsprice();
		BigDecimal rmmoney=BigDecimal.ZERO;
		BigDecimal mmoney=rsSkuDomain.getPricesetBaseprice();
		// For a non-zero merged flag the sale base is the distribution SKU's Nprice1 instead of
		// Asprice.
		if(!dpriceDflag.equals("0")){
			money=disRsSkuDomain.getPricesetNprice1();
		}
		if(null == money){
		   	money=BigDecimal.ZERO;
		}
		if(null == mmoney){
			mmoney=BigDecimal.ZERO;
		}
		//产品价格  ，会员价格，促销规则 会员促销规则
		//1  两个不为0，出现商品售价，如果规则下的采购价格，直接用这个,假如规则的价格为空或者为0，那么直接就是产品的默认原价格，然后再按照规则计算  
		//2   商品规则采购价格为零，参照商品默认价格，然后再按照规则计算
		if(money.compareTo(BigDecimal.ZERO)==0){
            // For example, with Asprice 0 and Pricedef 30, pro "0" and a rule price of 5 give
            // 35.00. If Pricedef is also zero, the base stays zero.
            money=disRsSkuDomain.getDpricePricedef();
        }
        if(mmoney.compareTo(BigDecimal.ZERO)==0){
            mmoney=disRsSkuDomain.getDpriceMpricedef();
        }
		// The same pro arithmetic as the other overload, with no weight multiplier in this path.
		if("0".equals(pro)){
			rmoney=money.add(disRsSkuDomain.getDpricePrice());
			rmmoney=mmoney.add(disRsSkuDomain.getDpriceMprice());
		}else if("1".equals(pro)){
			rmoney=(disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(money);
			rmmoney=(disRsSkuDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(mmoney);
		}else if("2".equals(pro)){
			rmoney = disRsSkuDomain.getDpricePrice();
			rmmoney = disRsSkuDomain.getDpriceMprice();
		}
		// The channel price is rounded exactly as the sale price is, so with no weight step the
		// two come out equal.
		BigDecimal pricesetChannenprice=rmoney;
		if(0==ver){
			rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice=pricesetChannenprice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}else if(1==ver){
			rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice = pricesetChannenprice.setScale(1, BigDecimal.ROUND_HALF_UP);
		}else if(2==ver){
			rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
			pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_HALF_UP);
		}else if(3==ver){
			rmoney = rmoney.setScale(0, BigDecimal.ROUND_DOWN);
			rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_DOWN);
			pricesetChannenprice = pricesetChannenprice.setScale(0, BigDecimal.ROUND_DOWN);
		}
		// The goods receive the sale and channel prices whenever a goods object is given.
		if(null!=rsResourceGoodsDomain){
			rsResourceGoodsDomain.setPricesetNprice(rmoney);
			rsResourceGoodsDomain.setPricesetChannenprice(pricesetChannenprice);
		}
		// The market price is written only for a non-zero rule market price, otherwise the
		// existing value stays.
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
		// The SKU's reference price overrides the goods one, since rsSkuDomain is non-null here,
		// and it is recalculated only when positive, without rounding.
		rmoney=BigDecimal.ZERO;
		money=BigDecimal.ZERO;
		if(null!=rsResourceGoodsDomain){
			money=rsResourceGoodsDomain.getPricesetRefrice();
		}
		if(null!=rsSkuDomain){
			money=rsSkuDomain.getPricesetRefrice();
		}
		if(null == money){
		   	money=BigDecimal.ZERO;
		}
		if(money.compareTo(BigDecimal.ZERO)>0){
			if("0".equals(pro)){
				rmoney=money.add(disRsSkuDomain.getDpricePrice());
			}else if("1".equals(pro)){
				rmoney=(disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(money);
			}else if("2".equals(pro)){
				rmoney = disRsSkuDomain.getDpricePrice();
			}
			if(null!=rsResourceGoodsDomain){
				rsResourceGoodsDomain.setPricesetRefrice(rmoney);
			}
			if(null!=rsSkuDomain){
				rsSkuDomain.setPricesetRefrice(rmoney);
			}
		}
	}
	
	/**
	 * Tries the channel's own price rules, then the tenant-wide "all" rules. If the channel had
	 * none, the "all" list was already tried, so it is not fetched twice.
	 */
	protected void makePice(DisRsResourceGoodsDomain disRsResourceGoodsDomain, DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		// Needs both a SKU and a channel; goods may be null.
		if(null==disRsSkuDomain || null == disChannel ){
			return;
		}
		// The cache hash "DisDpriceConf-channelCode" holds JSON rule lists under the field
		// channelCode-tenantCode, or "all-" plus tenantCode for tenant-wide rules.
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDpriceDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			// flag marks that the list now held is already the "all" list, so the fallback below
			// is skipped.
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-"+disChannel.getTenantCode(), DisDpriceDomain.class);
		}
		// Returns once a rule from this list matches and has been applied.
		if(makePric(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain)){
			return;
		}
		if(flag){
			return;
		}
		//还没有，只能用默认的
		disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-"+disChannel.getTenantCode(), DisDpriceDomain.class);
		// Nothing is reported when the "all" rules do not match either; the SKU then keeps its
		// prices.
		makePric(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain);
				
	}
	
	/**
	 * Reads the channel's goods distribution config as JSON from hash "DisDgoods-channelCode",
	 * field channelCode-tenantCode. A blank code or a cache miss is logged and gives null.
	 */
	protected DisDgoods getDgoods(String channelCode, String tenantCode){
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getDgoods.isnull", channelCode+"-"+tenantCode);
			return null;
		}
		DisDgoods disDgoods = (DisDgoods)DisUtil.getMapJson("DisDgoods-channelCode", channelCode+"-"+tenantCode, DisDgoods.class);
		if(null == disDgoods){
			logger.error(SYS_CODE+".getDgoods.disDgoods", channelCode+"-"+tenantCode);
			return null;
		}
		return disDgoods;
	}
	
	/**
	 * Returns the channel goods config only when its sync flag is exactly "1"; otherwise it
	 * returns null.
	 */
	protected DisDgoods checkDgoods(String channelCode, String tenantCode){
		DisDgoods disDgoods = getDgoods(channelCode, tenantCode);
		if(null == disDgoods){
			return null;
		}
		// Blank, null and any value other than "1" all reject the config.
		if(!"1".equals(disDgoods.getDgoodsSync())){
			logger.error(SYS_CODE+".checkDgoods.dgoodsSync", channelCode+"-"+tenantCode);
			return null;
		}
		return disDgoods;
	}
	
	/**
	 * Returns the config only when the channel exists, is synced, allows edits for "edit"
	 * requests, and the goods pass the scope rules. Blank edit, put, unum and uprice flags default
	 * to "1".
	 */
	protected DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, String esrequestType){
		// A null channel is rejected before any cache read.
		if(null == disChannel){
			logger.error(SYS_CODE+".checkDisGoodsChannel.disChannel");
			return null;
		}
		DisDgoods disDgoods = checkDgoods(disChannel.getChannelCode(), disChannel.getTenantCode());
		if(null == disDgoods){
			logger.error(SYS_CODE+".checkDisGoodsChannel.disDgoods", disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		// The defaults are written onto the returned config object, so callers see "1" in place of
		// a blank edit, put, unum or uprice flag.
		if(StringUtils.isBlank(disDgoods.getDgoodsEdit())){
			disDgoods.setDgoodsEdit("1");
		}
		// Only an "edit" request is blocked by edit flag "0"; any other request type passes this
		// check.
		if("edit".equals(esrequestType) && "0".equals(disDgoods.getDgoodsEdit())){
			logger.error(SYS_CODE+".checkDisGoodsChannel.edit", disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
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
		// Uses the plain-domain makeObject, so SKU fields replace goods fields of the same name.
		Map<String, Object> obj = makeObject(rsResourceGoodsReDomain, rsSkuDomain);
		// A scope failure is logged at debug level and gives null, the same result as a missing or
		// unsynced config.
		if(!checkDgoodsScopelist(disDgoods, obj)){
			logger.debug(SYS_CODE+".checkDisGoodsChannel.check", disDgoods.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}

		return disDgoods;
	}
	
	/**
	 * Same JSON round trip as the other makeObject, for the plain goods and SKU types; SKU fields
	 * are added last and win on equal names.
	 */
	protected Map<String, Object> makeObject(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain){
		Map<String, Object> obj = new HashMap<>();
		if(null != rsResourceGoodsReDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(
					JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class));
		}
		if(null != rsSkuDomain){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(
					JsonUtil.buildNormalBinder().toJson(rsSkuDomain), String.class, Object.class));
		}
		return obj;
	}
	/**
	 * 规则设redis服务的名称前缀
	 */
	protected String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	
	/**
	 * 表设redis服务的名称前缀
	 */
	protected String cacheScopelistkey = "DisDgoodsScopelist-DgoodsCode-key";
	/**
	 * Scope check in three stages: "all" rules, then the tenant's is_open_send flag, then "child"
	 * rules. With ProductNonAll not 0, no "all" rules, the flag not true and no child rules, the
	 * item passes.
	 */
	protected boolean checkDgoodsScopelist(DisDgoods disDgoods, Map<String, Object> obj){
		// A null rule holder or an empty attribute map fails the scope check outright.
		if(null == disDgoods || MapUtil.isEmpty(obj)){
			// An empty map also covers makeObject having had two null inputs.
			logger.error(SYS_CODE+".checkDgoodsScopelist", "disDgoods="+disDgoods+"obj="+obj);
			return false;
		}
		// The "all" rules are checked first. With ProductNonAll 0 and no rules, every item is
		// rejected; getProductNonAll is unboxed, so a null value throws.
		Map<String, String> keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-all-"+disDgoods.getDgoodsCode() + "-" +disDgoods.getTenantCode());
		//如果productNonAll=1,表示全部，则不用查规则
		if(disDgoods.getProductNonAll()==0&&MapUtil.isEmpty(keymap)){			
			// A ProductNonAll of 0 with no "all" rules rejects the item here.
			logger.error(SYS_CODE+".checkDgoodsScopelist.ProductNonAll", disDgoods.getDgoodsCode()+"="+disDgoods.getProductNonAll());
			return false;
		}	
		
		// The value hash name mirrors the key hash name without the "-key" part.
		String vaulemap = cacheScopelist+"-all-"+disDgoods.getDgoodsCode() + "-" +disDgoods.getTenantCode();
		
		// The full inputs are logged before the rules are checked.
		logger.error(SYS_CODE+".checkDgoodsScopelist.checkConf.log", "keymap-"+ keymap.toString() + " vaulemap-" + vaulemap.toString() +" obj-"+obj + " disDgoods-"+disDgoods.toString()+ " disDgoods.getTenantCode()-"+disDgoods.getTenantCode());
		// tenantCode is passed, so in cond a missing scope entry fails when the tenant's
		// is_open_send flag is true; with no "all" rules checkConf returns true at once.
		if(!checkConf(keymap, vaulemap, obj, disDgoods, disDgoods.getTenantCode())){
			logger.error(SYS_CODE+".checkDgoodsScopelist.checkConf", "keymap-"+ keymap.toString() + " vaulemap-" + vaulemap.toString());
			return false;
		}
		
		// When "all" rules exist and pass, the "child" rules are skipped.
		if(!MapUtil.isEmpty(keymap)){
			// For example, with "all" rules present and all passing, the child rules are not read.
			return true;
		}
		
		// With no "all" rules, a tenant whose is_open_send flag is true rejects the item.
		String isOpen = DisUtil.getMap("DdFalgSetting-key", disDgoods.getTenantCode()+ "-is_open_send-is_open_send");
		// The flag is read from hash "DdFalgSetting-key", field tenantCode plus
		// "-is_open_send-is_open_send"; only text that parses to true rejects.
		if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&MapUtil.isEmpty(keymap)){
			logger.error(SYS_CODE+".checkDgoodsScopelist.isOpen", "isOpen="+isOpen);
			return false;
		}
		
		//找到相对应的选项
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-child-"+disDgoods.getDgoodsCode() +"-"+disDgoods.getTenantCode());
		// The child value hash, in the same naming pattern as the "all" one.
		vaulemap = cacheScopelist +"-child-"+disDgoods.getDgoodsCode() +"-"+disDgoods.getTenantCode();
		if(MapUtil.isNotEmpty(keymap)){
			// Child rules use the four-argument checkConf, so tenantCode is null and cond skips
			// its is_open_send lookup for them.
			if(checkConf(keymap, vaulemap,obj, disDgoods)){
				return true;
			}else{
				logger.error(SYS_CODE+".checkDgoodsScopelist.checkConf", "keymap" + keymap+",vaulemap="+vaulemap);
				return false;
			}
		}
		logger.error(SYS_CODE+".checkDgoodsScopelist.keymap", "keymap" + keymap+",vaulemap="+vaulemap);
		// With no child rules either, the item passes.
		return true;
	}
	
	/**
	 * Overload with no tenant; the is_open_send lookups in cond are skipped.
	 */
	protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj){
		return checkConf(keymap, valuemap, obj, mainObj, null);
	}
	
	/**
	 * Rules are ANDed over keymap: the first single-valued attribute that fails stops the loop
	 * with false. Key form is "attribute-operator"; with no operator part, the operator from the
	 * previous key is kept, and "=" applies when none has been seen.
	 */
	protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj, String tenantCode){
		// No rules, or no value-map name, means the object passes.
		if(MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)){
			// A map of no rules is treated as a pass and logged at info level.
			logger.info(SYS_CODE + "checkConf", "keymap=" + keymap + "valuemap=" + valuemap);
			return true;
		}
		// flag starts true, so a map whose keys are all skipped passes.
		boolean flag = true;
		String term = "";
		String keys = "";

		for(String key: keymap.keySet()){
			// A key such as "goodsNum->" splits into attribute "goodsNum" and operator ">". Parts
			// after the second are ignored, and a key made only of dashes gives no parts and is
			// skipped.
			String[] keyStr = key.split("\\-");
			if(null == keyStr || keyStr.length ==0){
				continue;
			}
			keys = keyStr[0];
			if(keyStr.length > 1){
				term = keyStr[1];
			}
			// The attribute value is looked up from obj, the flattened property map, by the
			// attribute part of the key.
			Object objValue = BeanUtils.newForceGetProperty(obj, keys);
			// A comma-separated attribute passes when any one of its parts matches, and that
			// result overwrites flag, so it can also turn an earlier failure back into a pass. A
			// comma at index 0 is not treated as a list.
			if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
				// For example, "A,B" is tested as "A" and then "B", and stops at the first that
				// passes.
				String[] otrs = objValue.toString().split("\\,");
				flag = false;
				for(String o : otrs){
					if(cond(key, valuemap, term, o, mainObj, tenantCode)){
						flag=true;
						break;
					}
				}
			}else{
				// cond receives the full key with its operator part. For example, key "brandCode"
				// and value "B1" make cond read the field "brandCode-B1" under "=".
				if(!cond(key, valuemap, term, objValue, mainObj, tenantCode)){
					flag=false;
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * Overload with no tenant, used where the is_open_send rule should not apply.
	 */
	protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj){
		return cond(keys, valuemap, term, objValue, mainObj, null);
	}
	
	/**
	 * Evaluates one rule entry. For "=" and "!=" the cache field is key plus "-" plus the item's
	 * value, so the lookup itself is the match; for the numeric operators the key is used as is
	 * and the cached value is the threshold.
	 */
	protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj, String tenantCode){
		// With no value hash name no condition can match, so it fails.
		if(StringUtils.isBlank(valuemap)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag=true;
		// Only equality operators add the item value to the field name, turning the check into a
		// lookup of one value.
		if(term.equals("=") || term.equals("!=")){
			keys = keys + "-"+objValue;
		}
		
		// A blank result means there is no cached entry for this field.
		String value = DisUtil.getRemotMap(valuemap, keys);
		Object confObj = null;
		// The cached value is parsed into a config of the main object's type, and only its value
		// field is kept for the comparison below.
		if(mainObj instanceof DisDpriceDomain){
			// Price rules: the cached JSON is a price config, and its value field becomes the
			// comparison value.
			DisDpriceConf disDpriceConf = null;
			if(StringUtils.isNotBlank(value)){
				disDpriceConf = JsonUtil.buildNormalBinder().getJsonToObject(value, DisDpriceConf.class);
				value = disDpriceConf.getDpriceConfValue();
				confObj = disDpriceConf;
			}
		}else if(mainObj instanceof DisDgoods){
			// When the tenant's is_open_send flag is true, a missing scope entry fails at once.
			if(StringUtils.isNotBlank(tenantCode)){
				// Same tenant flag key as checkDgoodsScopelist; only text that parses to true
				// causes the early failure.
				String isOpen = DisUtil.getMap("DdFalgSetting-key", tenantCode+ "-is_open_send-is_open_send");
				if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&StringUtils.isBlank(value)){
					return false;
				}
			}
			if(StringUtils.isNotBlank(value)){
				DisDgoodsScopelist disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
				value = disDgoodsScopelist.getDgoodsScopelistValue();
				confObj = disDgoodsScopelist;
			}
		}else if(mainObj instanceof DisDgnumDomain){
			DisDgnumList disDgnumList = null;
			if(StringUtils.isNotBlank(value)){
				disDgnumList = JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgnumList.class);
				value = disDgnumList.getDgnumListValue();
				confObj = disDgnumList;
			}
		}else if(mainObj instanceof DisDgoodsScopelist){
			if(StringUtils.isNotBlank(tenantCode)){
				String isOpen = DisUtil.getMap("DdFalgSetting-key", tenantCode+ "-is_open_send-is_open_send");
				if(StringUtils.isNotBlank(isOpen)&&Boolean.valueOf(isOpen)&&StringUtils.isBlank(value)){
					return false;
				}
			}
			DisDgoodsScopelist disDgoodsScopelist = null;
			if(StringUtils.isNotBlank(value)){
				disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
				value = disDgoodsScopelist.getDgoodsScopelistValue();
				confObj = disDgoodsScopelist;
			}
		}
		// Numeric operators compare the cached value with the item value as integers.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null == objValue){
				objValue="0";
			}
			// "<" passes only when the cached threshold is below the item value; a blank threshold
			// or null item counts as 0, and non-integer text throws NumberFormatException.
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null == objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null == objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null == objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null == objValue){
				objValue="";
			}
			if(StringUtils.isNotBlank(value)){
				flag=false;
			}
		}else{
			// "=" and any unknown operator pass only when an entry exists; an unknown operator
			// looks up the bare key, since only "=" and "!=" add the value to the field name.
			if(null == objValue){
				objValue="";
			}
			if(StringUtils.isBlank(value)){
				flag=false;
			}
		}
		// On a pass, the matched config is copied onto the main object, so the last matching rule
		// is the one left on it.
		if(null != mainObj && flag && null != confObj){
			// confObj stays null when nothing was cached, so a passing "!=" or a blank threshold
			// copies nothing.
			setReturn(mainObj, confObj);
		}
		return flag;
	}
	
	/**
	 * Copies matched config values onto the rule holder. Price fields are copied only when they
	 * are above zero, so zero or null config never clears a value that is already set.
	 */
	protected static void setReturn(Object mainObj, Object obj){
		// Only two pairings do anything: price rule with price config, and stock rule with
		// stock-list entry; other combinations are ignored.
		if(null==mainObj || null == obj){
			return;
		}
		//dprice主要模型
		if(mainObj instanceof DisDpriceDomain && obj instanceof DisDpriceConf){
			// The config is attached to the rule on every match; makeGoodsPrice later reads the
			// tier prices from this attached config.
			DisDpriceDomain disDpriceDomain = (DisDpriceDomain) mainObj;
			DisDpriceConf disDpriceConf = (DisDpriceConf) obj;
			disDpriceDomain.setDisDpriceConf(disDpriceConf);
			// Config overrides apply only for fixed-price rules (pro "2") or per-goodsNo/skuNo
			// configs; the six tier-price pairs are then copied even when null.
			if("2".equals(disDpriceDomain.getDpricePro())|| "goodsNo".equals(disDpriceConf.getDpriceConfType()) || "skuNo".equals(disDpriceConf.getDpriceConfType())){
				// A positive config price replaces the rule price; a zero or null one keeps what
				// the rule had.
				if(null != disDpriceConf.getDpriceConfPrice() && disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO) > 0){
					disDpriceDomain.setDpricePrice(disDpriceConf.getDpriceConfPrice());
				}
				if(null != disDpriceConf.getDpriceConfMprice() && disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO) > 0){
					disDpriceDomain.setDpriceMprice(disDpriceConf.getDpriceConfMprice());
				}
				if(null != disDpriceConf.getDpriceConfPricedef() && disDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0){
					disDpriceDomain.setDpricePricedef(disDpriceConf.getDpriceConfPricedef());
				}
				if(null != disDpriceConf.getDpriceConfMpricedef() && disDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0){
					disDpriceDomain.setDpriceMpricedef(disDpriceConf.getDpriceConfMpricedef());
				}
				// The six tier name and price pairs are copied as they are, nulls included.
				disDpriceDomain.setDpriceConfMpricedef1n(disDpriceConf.getDpriceConfMpricedef1n());
				disDpriceDomain.setDpriceConfMpricedef1(disDpriceConf.getDpriceConfMpricedef1());
				disDpriceDomain.setDpriceConfMpricedef2n(disDpriceConf.getDpriceConfMpricedef2n());
				disDpriceDomain.setDpriceConfMpricedef2(disDpriceConf.getDpriceConfMpricedef2());
				disDpriceDomain.setDpriceConfMpricedef3n(disDpriceConf.getDpriceConfMpricedef3n());
				disDpriceDomain.setDpriceConfMpricedef3(disDpriceConf.getDpriceConfMpricedef3());
				disDpriceDomain.setDpriceConfMpricedef4n(disDpriceConf.getDpriceConfMpricedef4n());
				disDpriceDomain.setDpriceConfMpricedef4(disDpriceConf.getDpriceConfMpricedef4());
				disDpriceDomain.setDpriceConfMpricedef5n(disDpriceConf.getDpriceConfMpricedef5n());
				disDpriceDomain.setDpriceConfMpricedef5(disDpriceConf.getDpriceConfMpricedef5());
				disDpriceDomain.setDpriceConfMpricedef6n(disDpriceConf.getDpriceConfMpricedef6n());
				disDpriceDomain.setDpriceConfMpricedef6(disDpriceConf.getDpriceConfMpricedef6());
			}
		}else if(mainObj instanceof DisDgnumDomain && obj instanceof DisDgnumList){
			DisDgnumDomain disDgnumDomain = (DisDgnumDomain) mainObj;
			DisDgnumList disDgnumList = (DisDgnumList) obj;
			if("2".equals(disDgnumDomain.getDgnumPro())|| "goodsNo".equals(disDgnumList.getDgnumListType()) || "skuNo".equals(disDgnumList.getDgnumListType())){
				// A positive list price wins; otherwise the value name is parsed as a number, so
				// "15" gives 15.
				if(null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0){
					disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
				}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
					// A value name that is not a number is dropped and the stock price stays as it
					// was.
					try {
						disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
					} catch (Exception e) {
						
					}
				}
				// Max and min are copied only when above zero.
				if(null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0){
					disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
				}
				if(null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0){
					disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
				}
			}
		}
	}
	
	/**
	 * Applies the first stock rule that matches; returns false for an empty list or a null SKU.
	 */
	protected boolean makeNum(List<DisDgnumDomain> disDpriceList, DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Checks the SKU as well as the list, since setNum needs a SKU.
		if(ListUtil.isEmpty(disDpriceList) || null == disRsSkuDomain){
			return false;
		}
		// Rules are tried in list order and the first match is applied.
		for(DisDgnumDomain disDgnumDomain : disDpriceList){
			if(makeDisDgnumDomain(disDgnumDomain, disRsSkuDomain, disRsResourceGoodsDomain)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 表设redis服务的名称前缀
	 */
	protected String cachekey_DisDgnumkey = "DisDgnumList-channelCode-key";
	
	/**
	 * 规则设redis服务的名称前缀
	 */
	protected String cachekey_DisDgnumvalue = "DisDgmcnumList-channelCode-value";
	
	/**
	 * Checks one stock rule's conditions against the goods and SKU and applies it through setNum
	 * on a match. The key and value hash names append dgnumCode-tenantCode to their prefixes.
	 */
	protected boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain, DisRsSkuDomain disRsSkuDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(null == disDgnumDomain){
			return false;
		}
		// The property map is rebuilt for each rule tried, one JSON round trip per rule.
		Map<String, Object> objMap = makeObject(disRsSkuDomain, disRsResourceGoodsDomain);
		Map<String, String> keymap = DisUtil.getRemotMapAll(cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode());
		String vaulemap = cachekey_DisDgnumvalue+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
		if(!checkConf(keymap, vaulemap, objMap, disDgnumDomain)){
			return false;
		}
		// Note the argument order: setNum takes the goods before the SKU.
		setNum(disDgnumDomain, disRsResourceGoodsDomain, disRsSkuDomain);
		return true;
	}
	
	/**
	 * Same lookup order as makePice: channel rules first, then the tenant "all" rules, each list
	 * fetched at most once.
	 */
	protected void makeNum(DisRsResourceGoodsDomain disRsResourceGoodsDomain, DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		if(null==disChannel || null == disRsSkuDomain ){
			return;
		}
		// Stock rule lists are stored in hash "DisDgnumList-channelCode", under
		// channelCode-tenantCode or "all-" plus tenantCode.
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		}
		// Returns as soon as a rule from this list matches.
		if(makeNum(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain)){
			return;
		}
		if(flag){
			return;
		}
		//还没有，只能用默认的
		disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
		// If neither list matches, the SKU's stock is left as it was.
		makeNum(disDpriceList, disRsSkuDomain, disRsResourceGoodsDomain);
				
	}
	
	/**
	 * Stores the rule on the SKU and goods. Unless sync is "0", it also recalculates stock: pro
	 * "0" subtracts a fixed amount, "1" applies a percentage (pro defaults to "1"), and "2" sets a
	 * fixed value.
	 */
	protected void setNum(DisDgnumDomain disDgnumDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain, DisRsSkuDomain disRsSkuDomain){
		if(null==disDgnumDomain || null ==disRsSkuDomain){
			return;
		}
		// A blank sync flag means "1" and is written back onto the rule.
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())){
    		disDgnumDomain.setDgnumSync("1");
		}
		if(null!=disRsResourceGoodsDomain){
    		disRsResourceGoodsDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
    	}
		// A null version means 0, which in this method keeps the raw scale.
		int ver = null == disDgnumDomain.getDgnumVer() ? 0 : disDgnumDomain.getDgnumVer();
		disRsSkuDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		String pro = disDgnumDomain.getDgnumPro();
		// A blank pro means percentage mode, and it is written back so the copies below see it.
		if(StringUtils.isBlank(pro)){
			pro = "1";
		}
		disDgnumDomain.setDgnumPro(pro);
		// A null minimum becomes zero before it is copied to the goods and SKU.
		if(null == disDgnumDomain.getDgnumMin()){
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum=BigDecimal.ZERO;
		BigDecimal rweight=BigDecimal.ZERO;
		// The goods get zeroed nulls and the rule parameters, including the defaulted ver.
		if(null!=disRsResourceGoodsDomain){
			if(null == disRsResourceGoodsDomain.getGoodsNum()){
				disRsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if(null == disRsResourceGoodsDomain.getGoodsWeight()){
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
        // With sync "0" only the rule parameters are stored; quantities and weights are not
        // changed.
        if("0".equals(disDgnumDomain.getDgnumSync())){
        	return;
        }
        if(null == disRsSkuDomain.getGoodsNum()){
        	disRsSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null == disRsSkuDomain.getGoodsWeight()){
        	disRsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        // A null rule value becomes zero. Under pro "1" this gives zero stock, and under pro "0"
        // it leaves stock unchanged.
        if(null == disDgnumDomain.getDgnumPrice()){
			disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
		}
        // The old SKU quantities are kept so the goods totals can swap them for the new ones
        // below.
        BigDecimal goodsNum=disRsSkuDomain.getGoodsNum();
        BigDecimal goodsWeight=disRsSkuDomain.getGoodsWeight();
		// For example, pro "0" with value 5 takes stock 50 to 45; the result is not bounded, so 3
		// minus 5 gives -2.
		if("0".equals(pro)){
			rnum=goodsNum.subtract(disDgnumDomain.getDgnumPrice());
			rweight=goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
		}else if("1".equals(pro)){
			// For example, pro "1" with value 80 turns stock 50 into 0.80 times 50, which is
			// 40.00.
			rnum=(disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(goodsNum);
			rweight=(disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)).multiply(goodsWeight);
		}else if("2".equals(pro)){
			rnum = disDgnumDomain.getDgnumPrice();
			rweight = disDgnumDomain.getDgnumPrice();
		}
		// For stock, ver 0 keeps the raw scale and ver 4 rounds to 2 decimals; this differs from
		// price rounding.
		if(0==ver){
		}else if(1==ver){
			// Rounding for ver 1, 2 and 3 matches the price table: 1 place, a whole number
			// half-up, and a whole number truncated.
			rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
			rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
		}else if(2==ver){
			rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
			rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
		}else if(3==ver){
			rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
			rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
		}else if(4==ver){
			rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
			rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		// The supply quantity and weight mirror the new stock figures.
		disRsSkuDomain.setGoodsNum(rnum);
		disRsSkuDomain.setGoodsWeight(rweight);
		disRsSkuDomain.setGoodsSupplynum(rnum);
		disRsSkuDomain.setGoodsSupplyweight(rweight);
		// The goods totals are adjusted only when goods are given, using the zeroed goods fields
		// set earlier.
		if(null!=disRsResourceGoodsDomain){
			// The goods total swaps the SKU's old quantity for its new one: a total of 100 with
			// SKU 40 changed to 30 gives 90.
			disRsResourceGoodsDomain.setGoodsNum(disRsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
			// Weight is swapped the same way as quantity, for example a total of 12.0 with a SKU
			// weight of 4.0 changed to 3.0 gives 11.0.
			disRsResourceGoodsDomain.setGoodsWeight(disRsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
			// The goods supply fields mirror the adjusted totals.
			disRsResourceGoodsDomain.setGoodsSupplynum(disRsResourceGoodsDomain.getGoodsNum());
			disRsResourceGoodsDomain.setGoodsSupplyweight(disRsResourceGoodsDomain.getGoodsWeight());
		}
	}
}
