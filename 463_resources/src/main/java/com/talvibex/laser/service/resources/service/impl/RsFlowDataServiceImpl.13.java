package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Applies cached channel rules for quantity and price to a SKU and, when given, to its goods
 * record. Both domains are changed in place.
 */
public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

    /**
     * 产品数量
     */
    private String cachekey_DisDgnumkey = "DisDgmcnumList-channelCode-key";
    private String cachekey_DisDgnumvalue = "DisDgmcnumList-channelCode";
    
    /**
     * 渠道数量
     * @param disDgnumDomain
     * @param disRsSkuDomain
     * @param disRsResourceGoodsDomain
     * @return
     */
    private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Returns false for a missing rule. Otherwise it returns whether the rule's cached
		// conditions matched and setNum was applied.
		if(null == disDgnumDomain){
			return false ;
		}
		//参数
		Map<String,Object> objMap = makeObject(disRsSkuDomain,  disRsResourceGoodsDomain);
		//查询条件缓存
		String keys = cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
		Map<String, String> keymap = DisUtil.getRemotMapAll(keys);
		String vaulemap = cachekey_DisDgnumvalue+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
		//验证
		if(!checkConf(keymap,vaulemap,objMap,disDgnumDomain)){
			return false;
		}
		//设置
		setNum(disDgnumDomain,disRsResourceGoodsDomain,disRsSkuDomain);
		return true;
	}
    /**
     * 获取打折数量
     * @param disRsResourceGoodsDomain
     * @param disRsSkuDomain
     * @param disChannel
     */
	private void makeNum(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel) {
		if (null == disChannel||null == disRsSkuDomain) {
			return;
		}
		// Uses the same lookup order as the price rules: the channel list first, then the
		// tenant-wide "all-" list.
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean  flag= false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag=true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
		}
		if(makeNum(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain)){
			return;
		}
		// Falls back to the tenant-wide list only if the channel rules produced no result.
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
			makeNum(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain);
		}
		return;
	}
	
	/**
	 * 价格配置缓存键
	 */
	private String cachekey_DisDpricekey = "DisDpriceConf-channelCode-key";
	private String cachekey_DisDpricevalue = "DisDpriceConf-channelCode-value";
	/**
	 * 匹配价格配置
	 * @param disDpriceList
	 * @param disRsSkuDomain
	 * @param disRsResourceGoodsDomain
	 * @return
	 */
	private boolean makePric(List<DisDpriceDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		if(ListUtil.isEmpty(disDpriceList)){
			return false ;
		}
		//参数
		Map<String,Object> objMap = makeObject(disRsSkuDomain,  disRsResourceGoodsDomain);
		// Rules are tried in list order, and only the first one whose conditions pass is applied.
		for(DisDpriceDomain disDpriceDomain: disDpriceList){
			//查询条件缓存
			String keys = cachekey_DisDpricekey+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode();
			Map<String, String> keymap = DisUtil.getRemotMapAll(keys);
			String vaulemap = cachekey_DisDpricevalue+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode();
			//验证
			if(!checkConf(keymap,vaulemap,objMap,disDpriceDomain)){
				continue;
			}
			//设置
			setPrice(disDpriceDomain,disRsSkuDomain,disRsResourceGoodsDomain);
			return true;
		}
		// Returns false for a null or empty list, or when no rule matches.
		return false;
	}
	
	/**
	 * 获取价格
	 * @param disRsResourceGoodsDomain
	 * @param disRsSkuDomain
	 * @param disChannel
	 */
	private void makePice(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		if(null == disRsSkuDomain || null == disChannel){
			return;
		}
		// Looks first for rules stored under this channel. If there are none, it looks under the
		// tenant-wide "all-" entry.
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode",disChannel.getChannelCode()+"-"+disChannel.getTenantCode(),DisDpriceDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-"+disChannel.getTenantCode(),DisDpriceDomain.class);
		}
		// The first rule that matches is applied and the method stops.
		if(makePric(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain)){
			return;
		}
		// The tenant-wide rules are tried as a second pass only when the channel list was used
		// first. This avoids reading the same "all-" list twice.
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-"+disChannel.getTenantCode(),DisDpriceDomain.class);
			makePric(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain);
		}
		return;
	}
	
    
	/**
	 * Returns true when there are no cached conditions, either because the key map is empty or the
	 * value map name is blank. So a rule with no conditions matches everything.
	 */
	private boolean checkConf(Map<String, String> keymap,String valuemap, Object obj, Object mainObj){  
		if(MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)){  
	        return true;  
	    }  
	    boolean flag = true;  
	    String term = "";  
	    String key="";
	    // Each condition key is split on "-": the first part is the property read from obj, and
	    // the second part, if present, is kept in term.
	    for (String keys : keymap.keySet()) {  
	    	String [] keyStr=keys.split("\\-");
	    	if(null==keyStr || keyStr.length==0){
	    		continue; 
	    	}
	    	key=keyStr[0];
	    	if(keyStr.length>1){
	    		term = keyStr[1];  
	    	}  
	        Object objValue = BeanUtils.newForceGetProperty(obj, key);   

	        // A string value with a comma after its first character is treated as a list. The
	        // condition holds if any one element passes cond.
	        if(objValue instanceof java.lang.String&&null!=objValue
	        		&&objValue.toString().indexOf(",")>0 ){//不能等于
	        	String[] otrs=objValue.toString().split("\\,");
	        	  flag = false;  
	        	for(String o:otrs){
	        		if(cond(keys,valuemap,term,o,mainObj )){
	        			flag =true;
	        			break;
	        		}
	        	}
	        }else if(!cond(keys,valuemap,term,objValue,mainObj )){
	        	 flag = false;  
	           break;  
	        }
	    }  
		return flag;
	} 
	
	/**
	 * 设置数量
	 * @param disDgnumDomain
	 * @param disRsResourceGoodsDomain
	 * @param disRsSkuDomain
	 */
	private void setNum(DisDgnumDomain disDgnumDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain ){
		if(null == disDgnumDomain||null == disRsSkuDomain){
			return;
		}
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())){
			disDgnumDomain.setDgnumSync("1");
		}
		if(null!=disRsResourceGoodsDomain){
			disRsResourceGoodsDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		}
		// A null ver counts as 0, which means no rounding for quantities.
		int ver = null ==disDgnumDomain.getDgnumVer()?0:disDgnumDomain.getDgnumVer().intValue();
		disRsSkuDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		String pro = disDgnumDomain.getDgnumPro();
		// A blank pro defaults to "1", the percentage mode, and is written back to the rule.
		if(StringUtils.isBlank(pro)){
			pro = "1";
		}
		disDgnumDomain.setDgnumPro(pro);
		if(null==disDgnumDomain.getDgnumMin()){
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum = BigDecimal.ZERO;
    	BigDecimal rweight = BigDecimal.ZERO;
		if(null!=disRsResourceGoodsDomain){
			if (null == disRsResourceGoodsDomain.getGoodsNum()) {
				disRsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (null == disRsResourceGoodsDomain.getGoodsWeight()) {
				disRsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			disRsResourceGoodsDomain.setDgnumMax(disDgnumDomain.getDgnumMax());//最多
			disRsResourceGoodsDomain.setDgnumMin(disDgnumDomain.getDgnumMin());//最少
			disRsResourceGoodsDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
			disRsResourceGoodsDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
			disRsResourceGoodsDomain.setDgnumVer(ver);
		}
		disRsSkuDomain.setDgnumMax(disDgnumDomain.getDgnumMax());//最多
		disRsSkuDomain.setDgnumMin(disDgnumDomain.getDgnumMin());//最少
		disRsSkuDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
		disRsSkuDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
		disRsSkuDomain.setDgnumVer(ver);
		// With sync "0" only the limits and settings are copied, and no quantity or weight is
		// changed.
		if("0".equals(disDgnumDomain.getDgnumSync())){
			return;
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

    	BigDecimal goodsNum = disRsSkuDomain.getGoodsNum();
    	BigDecimal goodsWeight = disRsSkuDomain.getGoodsWeight();
    	// pro "0" subtracts the rule amount, "1" takes a percentage, and "2" uses a fixed amount.
    	// For example, with goodsNum 10 and price 2, pro "0" gives 8. With price 50, pro "1" gives
    	// 0.50 × 10 = 5.00.
    	if("0".equals(pro)){
        	rnum = goodsNum.subtract(disDgnumDomain.getDgnumPrice());
        	rweight = goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
    	}else if("1".equals(pro)){
        	rnum = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
        	rweight = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);	
    	}else if("2".equals(pro)){
        	rnum = disDgnumDomain.getDgnumPrice();
        	rweight = disDgnumDomain.getDgnumPrice();
    	}
    	// ver 1 rounds to 1 decimal and 2 to a whole number, both half-up. ver 3 rounds down to a
    	// whole number and ver 4 rounds to 2 decimals. For example, 5.55 becomes 5.6, 6, 5 and
    	// 5.55.
    	if(0==ver){
    		// 不做精度处理
    	}else if(1==ver){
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
    	disRsSkuDomain.setGoodsNum(rnum);
        disRsSkuDomain.setGoodsWeight(rweight);
        // The supply quantity and weight are set to the new values as well.
        disRsSkuDomain.setGoodsSupplynum(rnum);
        disRsSkuDomain.setGoodsSupplyweight(rweight);
    	if(null!=disRsResourceGoodsDomain){
            // The goods total swaps this SKU's old amount for the new one. For example, a total of
            // 100 with an old SKU amount of 10 and a new one of 5 gives 100 − 10 + 5 = 95.
            disRsResourceGoodsDomain.setGoodsNum(disRsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            disRsResourceGoodsDomain.setGoodsWeight(disRsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            disRsResourceGoodsDomain.setGoodsSupplynum(disRsResourceGoodsDomain.getGoodsNum());
            disRsResourceGoodsDomain.setGoodsSupplyweight(disRsResourceGoodsDomain.getGoodsWeight());
    	}
    	
	}
	
	/**
	 * 设置价格
	 * @param disDpriceDomain
	 * @param disRsSkuDomain
	 * @param disRsResourceGoodsDomain
	 */
	private void setPrice(DisDpriceDomain disDpriceDomain,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// A null rule or a null SKU leaves everything unchanged. The goods record is optional
		// throughout.
		if(null == disDpriceDomain||null == disRsSkuDomain){
			return;
		}
		String pro = disDpriceDomain.getDpricePro();
		String dpriceSync = disDpriceDomain.getDpriceSync();
		// A blank sync defaults to "1", which is the recalculating branch. Only "0" copies the
		// rule fields without changing prices.
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync = "1";
		}
		Integer ver = disDpriceDomain.getDpriceVer();
		if(null == ver){
			ver = 0;
		}
		if(null!=disRsResourceGoodsDomain){
			if(null==disRsResourceGoodsDomain.getPricesetMakeprice()){
				disRsResourceGoodsDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			
			if(null==disRsResourceGoodsDomain.getPricesetNprice()){
				disRsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsResourceGoodsDomain.getPricesetRefrice()){
				disRsResourceGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			disRsResourceGoodsDomain.setDpriceSync(dpriceSync);
		}
		if(null!=disRsSkuDomain){
			// Null price fields are set to zero here, so the arithmetic below never reads a null.
			if(null==disRsSkuDomain.getPricesetMakeprice()){
				disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			
			if(null==disRsSkuDomain.getPricesetNprice()){
				disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsSkuDomain.getPricesetRefrice()){
				disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			disRsSkuDomain.setDpriceSync(dpriceSync);
		}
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
    	if("0".equals(dpriceSync)){
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
				disRsResourceGoodsDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
				disRsResourceGoodsDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
				disRsResourceGoodsDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
				disRsResourceGoodsDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
				disRsResourceGoodsDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
				disRsResourceGoodsDomain.setDpricePro(disDpriceDomain.getDpricePro());
				disRsResourceGoodsDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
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
			}
    	
    	}else{
    		BigDecimal rmoney = BigDecimal.ZERO;
        	BigDecimal money = disRsSkuDomain.getPricesetNprice();
        	BigDecimal rmmoney = BigDecimal.ZERO;
        	BigDecimal mmoney = disRsSkuDomain.getPricesetMakeprice();
        		if(null!=disRsSkuDomain){
        			money=disRsSkuDomain.getPricesetNprice();
        			mmoney=disRsSkuDomain.getPricesetMakeprice();
        		}
        		
        		// A positive basis on the rule replaces the SKU's own price as the base for the
        		// calculation.
        		if(disDpriceDomain.getDpriceNpriceBasis()!=null&&disDpriceDomain.getDpriceNpriceBasis().compareTo(BigDecimal.ZERO)>0){
        			money=disDpriceDomain.getDpriceNpriceBasis();
    			}
    				
        		if(disDpriceDomain.getDpriceMakepriceBasis()!=null&&disDpriceDomain.getDpriceMakepriceBasis().compareTo(BigDecimal.ZERO)>0){
        			mmoney=disDpriceDomain.getDpriceMakepriceBasis();
    			}
        		 	
        	if(null==money){
        		money = BigDecimal.ZERO;
        	}
        	if(null==mmoney){
        		mmoney = BigDecimal.ZERO;
        	}
        	// pro "0" adds the rule amount to the base, "1" treats it as a percentage of the base,
        	// and "2" uses it as the new price. With any other pro the result stays zero. For
        	// example, with pro "1", price 80 and base 50: 80/100 = 0.80, and 0.80 × 50 = 40.00.
        	if("0".equals(pro)){
        		rmoney = money.add(disDpriceDomain.getDpricePrice());
        		rmmoney =mmoney.add(disDpriceDomain.getDpriceMprice());
        	}else if("1".equals(pro)){
        		// The percentage is rounded to two decimals before multiplying, so 12.345 becomes
        		// 0.12 of the base.
        		rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
        		rmmoney = disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
        	}else if("2".equals(pro)){
        		rmoney = disDpriceDomain.getDpricePrice();
        		rmmoney = disDpriceDomain.getDpriceMprice();
        	}
        	// ver 0 rounds half-up to 2 decimals, 1 to 1 decimal, 2 to a whole number half-up, and
        	// 3 cuts down to a whole number. For example, 40.56 becomes 40.56, 40.6, 41 and 40
        	// respectively.
        	if(0==ver){
        		rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);		
        	}else if(1==ver ){
        		rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);			
        	}else if(2==ver ){
        		rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);		
        	}else if(3==ver){
        		rmoney = rmoney.setScale(0, BigDecimal.ROUND_DOWN);
        		rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_DOWN); 
        	}
        	
        	// A negative result, for example from adding a negative amount with pro "0", is
        	// clamped to zero.
        	if(rmoney.compareTo(BigDecimal.ZERO)<0){
        		rmoney = BigDecimal.ZERO;
        	}
        	if(rmmoney.compareTo(BigDecimal.ZERO)<0){
        		rmmoney = BigDecimal.ZERO;
        	}
        	if(null!=disRsResourceGoodsDomain){
        		disRsResourceGoodsDomain.setPricesetNprice(rmoney);
        	}


        // The make price is written only when the rule's Mprice is nonzero. A zero Mprice leaves
        // the existing make price as it is.
        if(disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){ //成本价
        	if(null!=disRsResourceGoodsDomain){
        		disRsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
        	}
        	if(null!=disRsSkuDomain){
        		disRsSkuDomain.setPricesetMakeprice(rmmoney);
        	}

        }
            	if(null!=disRsSkuDomain){
            		disRsSkuDomain.setPricesetNprice(rmoney);
            	}
            	
            	rmoney = BigDecimal.ZERO;
            	money = BigDecimal.ZERO;
            	if (null != disRsResourceGoodsDomain) {
    				money = disRsResourceGoodsDomain.getPricesetRefrice();
    			}

    			// When both records are present, the SKU's reference price wins as the base.
    			if (null != disRsSkuDomain) {
    				money = disRsSkuDomain.getPricesetRefrice();
    			}
            	if(null==money){
            		money = BigDecimal.ZERO;
            	}
            	// The reference price is recalculated only when the base is positive, and this
            	// path has no rounding or clamping.
            	if(money.compareTo(BigDecimal.ZERO)>0){
                	if("0".equals(pro)){
                		rmoney = money.add(disDpriceDomain.getDpricePrice());
                	}else if("1".equals(pro)){
                		rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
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

}
