package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RsResourceGoodsBaseServiceImpl
 * 商品表
 *
 */
public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {

	private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSkuService rsSkuService;
    
    /**
     * For each SKU number in the adjustment list, looks up the child SKU under rsSku's member,
     * channel and tenant, and applies setNum plus updateSkuEdit. Blank or unknown SKU numbers are
     * skipped. Returns null when nothing matches, otherwise the collected push data, which may be
     * empty.
     */
    protected List<RsSenddata> saveMcNum(DisDgmcnumDomain disDgmcnumDomain, RsSkuDomain rsSku, String stype) {
    	if(null == disDgmcnumDomain || null == rsSku){
    		return null;
    	}
    	List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
    	String sync = disDgmcnumDomain.getDgmcnumSync();
    	List<RsSku> rsSkuList = new ArrayList<RsSku>();
    	Map<String, DisDgmcnumlistDomain> numMap = new HashMap<String, DisDgmcnumlistDomain>();
    	for(DisDgmcnumlistDomain disDgmcnumlistDomain: disDgmcnumDomain.getDisDgmcnumlistList()){
    		if(StringUtils.isBlank(disDgmcnumlistDomain.getDgmcnumSkuNo())){
    			continue;
    		}
    		RsSku childrsSku = rsSkuService.getSkuBySkuNo(disDgmcnumlistDomain.getDgmcnumSkuNo(),
    				rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(),rsSku.getTenantCode());
    		if(null == childrsSku){
    			this.logger.debug("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.childrsSku", disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+
    					"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
    			continue;
    		}
    		rsSkuList.add(childrsSku);
    		// Keyed by skuCode; if two list lines resolve to the same SKU, the later line wins.
    		numMap.put(childrsSku.getSkuCode(), disDgmcnumlistDomain);
    	}
    	if(ListUtil.isEmpty(rsSkuList)){
    		return null;
    	}
    	//每个sku进行库存变更,并创建推送
    	rsSkuList = reSkuSort(rsSkuList);
    	for(RsSku childrsSku: rsSkuList){
    		DisDgmcnumlistDomain disDgmcnumlistDomain = numMap.get(childrsSku.getSkuCode());
    		if(null == disDgmcnumlistDomain){
    			this.logger.debug("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.disDgmcnumlistDomain", rsSku.getMemberCode()+"-"+rsSku.getChannelCode()+
    					"-"+rsSku.getMemberCcode()+"-"+rsSku.getTenantCode());
    		}
    		EditSkuDomain editSkuDomain = new EditSkuDomain();
    		editSkuDomain.setGoodsCode(childrsSku.getGoodsCode());
    		editSkuDomain.setSkuCode(childrsSku.getSkuCode());
    		editSkuDomain.setTenantCode(childrsSku.getTenantCode());
    		editSkuDomain.setSkuId(childrsSku.getSkuId());
    		editSkuDomain.setPricesetNprice(childrsSku.getPricesetNprice());
    		// These are the starting values that setNum works from. They come from the master
    		// rsSku, not from the child SKU.
    		editSkuDomain.setGoodsNum(rsSku.getGoodsNum());
    		editSkuDomain.setGoodsWeight(rsSku.getGoodsWeight());
    		editSkuDomain.setGoodsSupplynum(rsSku.getGoodsNum());
    		editSkuDomain.setGoodsSupplyweight(rsSku.getGoodsWeight());
    		
    		if(setNum(rsSku, disDgmcnumlistDomain, childrsSku, editSkuDomain, sync, stype)){
        		List<RsSenddata> reRsSenddataList = updateSkuEdit(editSkuDomain);
        		if(ListUtil.isNotEmpty(reRsSenddataList)){
        			rsSenddataList.addAll(reRsSenddataList);
        		}
    		}else{
    			this.logger.error("rs.RsResourceGoodsBaseServiceImpl.saveMcNum.setNum", disDgmcnumlistDomain.getDgmcnumSkuNo()+"-"+rsSku.getMemberCode()+
    					"-"+rsSku.getChannelCode()+"-"+rsSku.getTenantCode());
    		}
    	}
    	return rsSenddataList;
    }
    
    
    /**
     * Derives the new stock (rnum, rweight) and price for one SKU from an adjustment line and
     * writes them into editSkuDomain. Returns false when an argument is null or, with stype "1",
     * when the new value is not larger than the old one; the caller then skips the update.
     */
    private boolean setNum(RsSkuDomain mcRsSku,DisDgmcnumlistDomain disDgmcnumlistDomain,RsSku rsSku,EditSkuDomain editSkuDomain,String sync,String stype){
    	if(null ==  mcRsSku || null == disDgmcnumlistDomain || null == rsSku || null == editSkuDomain){
    		return false;
    	}
    	
    	String pro = disDgmcnumlistDomain.getDgmcnumPro();
    	if(StringUtils.isBlank(pro)){
    		pro = "1";
    	}
    	BigDecimal rnum = BigDecimal.ZERO;
    	BigDecimal rweight = BigDecimal.ZERO;
    	if(null == disDgmcnumlistDomain.getDgmcnumPrice()){
    		disDgmcnumlistDomain.setDgmcnumPrice(BigDecimal.ZERO);
    	}
    	// The stored SKU values are defaulted to zero on rsSku itself, so the caller's object is
    	// changed as well.
    	if(null == rsSku.getGoodsNum()){
    		rsSku.setGoodsNum(BigDecimal.ZERO);
    	}
    	if(null == rsSku.getGoodsWeight()){
    		rsSku.setGoodsWeight(BigDecimal.ZERO);
    	}
    	String org = disDgmcnumlistDomain.getDgmcnumOrg();
    	if(StringUtils.isBlank(org)){
    		org = "1";
    	}
    	if(StringUtils.isBlank(stype)){
    		stype = "0";
    	}
    	BigDecimal oldGoodsNum = rsSku.getGoodsNum();
    	BigDecimal oldGoodsWeight = rsSku.getGoodsWeight();
    	BigDecimal goodsNum = editSkuDomain.getGoodsNum();
    	BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
    	BigDecimal goodsOneweight = editSkuDomain.getGoodsOneweight();
    	// The value read from editSkuDomain is overwritten here, so every weight-to-number
    	// conversion below divides by 1 and rnum equals rweight in value.
    	goodsOneweight = new BigDecimal("1");
    	int roundingMode = BigDecimal.ROUND_HALF_UP; 
    	if(StringUtils.isBlank(sync)){
    		sync = "1";
    	}
    	int price = null == disDgmcnumlistDomain.getDgmcnumPric()? 0: disDgmcnumlistDomain.getDgmcnumPric().intValue();
    	BigDecimal priceNum = disDgmcnumlistDomain.getDgmcnumPricnum();
    	if(null == priceNum || priceNum.compareTo(BigDecimal.ZERO)==0){
    		priceNum = disDgmcnumlistDomain.getDgmcnumPrice();
    	}
    	// priceMax is read from getDgmcnumPricmin and priceMin from getDgmcnumPricmax. The clamps
    	// further down use them in that swapped sense, so the names and getters must be changed
    	// together or not at all.
    	BigDecimal priceMax = disDgmcnumlistDomain.getDgmcnumPricmin();
    	if(null == priceMax){
    		priceMax = BigDecimal.ZERO;
    	}
    	BigDecimal priceMin = disDgmcnumlistDomain.getDgmcnumPricmax();
    	if(null == priceMin){
    		priceMin = BigDecimal.ZERO;
    	}
    	BigDecimal pricesetNprice = mcRsSku.getPricesetNprice();
    	if(null == pricesetNprice){
    		pricesetNprice = BigDecimal.ZERO;
    	}
    	BigDecimal pricesetMakeprice = mcRsSku.getPricesetMakeprice();
    	if(null == pricesetMakeprice){
    		pricesetMakeprice = BigDecimal.ZERO;
    	}
    	// Mode "0" adds dgmcnumPrice to the current num or weight, and priceNum to the prices.
    	// Mode "1" multiplies, mode "2" sets the values directly, and mode "3" changes only the
    	// prices and clears the stock fields.
    	if("0".equals(pro)){
    		if("0".equals(org)){
        		rweight = goodsWeight.add(disDgmcnumlistDomain.getDgmcnumPrice());
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_DOWN);
    			if("1".equals(sync)){
    				// With sync "1" the additive result is floored through a double, e.g. 12.70
    				// becomes 12.0. This drops the scale and is exact only while the value fits in
    				// a double's precision.
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    		}else{
    			rnum = goodsNum.add(disDgmcnumlistDomain.getDgmcnumPrice());
    			if("1".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		// A price code of 0 leaves the prices untouched. Codes 1 to 4 pick the rounding, and
    		// any other nonzero code applies the change without rounding.
    		if(0 != price){
        		pricesetNprice = pricesetNprice.add(priceNum);
        		// A make price that is not positive is sent as null rather than adjusted, so a
        		// zero make price stays unset.
        		if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
        			pricesetMakeprice = pricesetMakeprice.add(priceNum);
        		}else{
        			pricesetMakeprice = null;
        		}
        		if(1 == price){
        			// Code 1 rounds the sale price to 1 decimal but the make price to 2. Example:
        			// 12.345 becomes 12.3 and 12.35.
        			pricesetNprice = pricesetNprice.setScale(1, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(2 == price){
        			pricesetNprice = pricesetNprice.setScale(2, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(3== price){
        			pricesetNprice = pricesetNprice.setScale(0, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
        			}
        		}else if(4== price){
        			// Code 4 truncates to a whole number, e.g. 9.99 becomes 9.
        			pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
        			}
        		}
        		// Lower bound: applied only when it is positive. Example: priceMin 5 with a
        		// computed price of 3 gives 5.
        		if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
        			pricesetNprice = priceMin;
        		}
        		// Upper bound: applied after the lower bound, so it wins when the bounds cross.
        		if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
        			pricesetNprice = priceMax;
        		}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("1".equals(pro)){
    		if("0".equals(org)){
    			// A dgmcnumPrice of zero, including the default set above when it was null, makes
    			// this divide throw ArithmeticException. Example: weight 10 with factor 4 gives
    			// 2.50.
    			rweight = goodsWeight.divide(disDgmcnumlistDomain.getDgmcnumPrice(), 2, BigDecimal.ROUND_HALF_DOWN);
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_DOWN);
      			// Here flooring happens on sync "0", while the additive branch floors on sync "1",
      			// so the same sync value rounds differently depending on pro.
      			if("0".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    		}else{
    			// Example: goodsNum 7 with factor 2 gives 3.50; with sync "0" it is floored to 3.
    			rnum = goodsNum.divide(disDgmcnumlistDomain.getDgmcnumPrice(), 2, BigDecimal.ROUND_HALF_DOWN);
    			if("0".equals(sync)){
    				rnum = BigDecimal.valueOf(Math.floor(Double.valueOf(String.valueOf(rnum))));
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		if(0 != price){
        		pricesetNprice = pricesetNprice.multiply(priceNum);
        		if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
        			pricesetMakeprice = pricesetMakeprice.multiply(priceNum);
        		}else{
        			pricesetMakeprice = null;
        		}
        		if(1 == price){
        			pricesetNprice = pricesetNprice.setScale(1, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(2 == price){
        			pricesetNprice = pricesetNprice.setScale(2, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
        			}
        		}else if(3== price){
        			pricesetNprice = pricesetNprice.setScale(0, roundingMode);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
        			}
        		}else if(4== price){
        			pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
        			if(null != pricesetMakeprice){
        				pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
        			}
        		}
        		if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
        			pricesetNprice = priceMin;
        		}
        		if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
        			pricesetNprice = priceMax;
        		}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("2".equals(pro)){
    		//设置
    		if("0".equals(org)){
    			rweight = disDgmcnumlistDomain.getDgmcnumPrice();
    			rnum = rweight.divide(goodsOneweight, 2, BigDecimal.ROUND_HALF_UP);
    			// sync selects the scale of the set value: 0 truncates to an integer, 1 to 3 round
    			// half up to 1, 2 or 0 places, and 4 keeps the value as given.
    			if("0".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
    			}else if("1".equals(sync)){
    				rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
    			}else if("2".equals(sync)){
    				rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
    			}else if("3".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
    			}else if("4".equals(sync)){
    				
    			}
    		}else{
    			rnum = disDgmcnumlistDomain.getDgmcnumPrice();
    			if("0".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_DOWN);
    			}else if("1".equals(sync)){
    				rnum = rnum.setScale(1,BigDecimal.ROUND_HALF_UP);
    			}else if("2".equals(sync)){
    				rnum = rnum.setScale(2,BigDecimal.ROUND_HALF_UP);
    			}else if("3".equals(sync)){
    				rnum = rnum.setScale(0,BigDecimal.ROUND_HALF_UP);
    			}else if("4".equals(sync)){
    				
    			}
    			rweight = rnum.multiply(goodsOneweight);
    		}
    		if(0 != price){
    			pricesetNprice = priceNum;
    			if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
    				pricesetMakeprice = priceNum;
    			}else{
    				pricesetMakeprice = null;
    			}
    			if(1 == price){
    				pricesetNprice = pricesetNprice.setScale(1, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(2 == price){
    				pricesetNprice = pricesetNprice.setScale(2, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(3== price){
    				pricesetNprice = pricesetNprice.setScale(0, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
    				}
    			}else if(4== price){
    				pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
    				}
    			}
    			if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
    				pricesetNprice = priceMin;
    			}
    			if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
    				pricesetNprice = priceMax;
    			}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    	}else if("3".equals(pro)){
    		//调价
    		if(0 != price){
    			pricesetNprice = priceNum;
    			if(pricesetMakeprice.compareTo(BigDecimal.ZERO) > 0){
    				pricesetMakeprice = priceNum;
    			}else{
    				pricesetMakeprice = null;
    			}
    			if(1 == price){
    				pricesetNprice = pricesetNprice.setScale(1, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(2 == price){
    				pricesetNprice = pricesetNprice.setScale(2, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(2, roundingMode);
    				}
    			}else if(3== price){
    				pricesetNprice = pricesetNprice.setScale(0, roundingMode);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, roundingMode);
    				}
    			}else if(4== price){
    				pricesetNprice = pricesetNprice.setScale(0, BigDecimal.ROUND_DOWN);
    				if(null != pricesetMakeprice){
    					pricesetMakeprice = pricesetMakeprice.setScale(0, BigDecimal.ROUND_DOWN);
    				}
    			}
    			if(priceMin.compareTo(BigDecimal.ZERO) > 0 && priceMin.compareTo(pricesetNprice)> 0){
    				pricesetNprice = priceMin;
    			}
    			if(priceMax.compareTo(BigDecimal.ZERO) > 0 && priceMax.compareTo(pricesetNprice)< 0){
    				pricesetNprice = priceMax;
    			}
        		editSkuDomain.setPricesetMakeprice(pricesetMakeprice);
        		editSkuDomain.setPricesetNprice(pricesetNprice);
    		}
    		
    	}
    	// With stype "1" only increases are applied. The comparison uses weight when org is "0"
    	// and number otherwise.
    	if(!"3".equals(pro)){
    		if("1".equals(stype)){
    			//新值不大于原值时不处理
    			if("0".equals(org)){
    				if(rweight.subtract(oldGoodsWeight).compareTo(BigDecimal.ZERO) <= 0){
    					return false;
    				}
    			}else{
    				if(rnum.subtract(oldGoodsNum).compareTo(BigDecimal.ZERO) <= 0){
    					return false;
    				}
    			}
    		}
        	editSkuDomain.setGoodsNum(rnum);
    		editSkuDomain.setGoodsWeight(rweight);
    		editSkuDomain.setGoodsSupplynum(rnum);
    		editSkuDomain.setGoodsSupplyweight(rweight);
    	}else{
    		// For mode "3" the stock fields are nulled so that the edit changes prices only.
    		editSkuDomain.setGoodsNum(null);
    		editSkuDomain.setGoodsWeight(null);
    		editSkuDomain.setGoodsSupplynum(null);
    		editSkuDomain.setGoodsSupplyweight(null);
    	}
    	return true;
    }
    
    
    
    /**
     * Returns an empty string when all required codes are present, otherwise the concatenated
     * messages.
     */
    protected String check(StockDomain stockDomain){
    	if(null == stockDomain ){
    		return "参数为空";
    	}
    	String msg = "";
    	if(StringUtils.isBlank(stockDomain.getGoodsCode())){
    		msg += "goodsCode为空;";
    	}
    	if(StringUtils.isBlank(stockDomain.getSkuCode())){
    		msg += "skuCode为空;";
    	}
    	if(StringUtils.isBlank(stockDomain.getTenantCode())){
    		msg += "tenantCode为空;";
    	}
    	return msg;
    }
    
    protected void updateGinfoCodeOccupyModel(String goodsCode, String tenantCode, String type) throws ApiException{
    	if(null == goodsCode || null ==tenantCode){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("goodsCode", goodsCode);
    	map.put("tenantCode", tenantCode);
    	map.put("type", type);
    	int i =0;
    	try {
    		i = rsResourceGoodsMapper.updateGinfoCodeOccupy(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
    	// When no row is updated this is treated as a failure, so a missing or already occupied
    	// code raises an ApiException.
    	if(i <= 0){
    		throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", map.toString());
    	}
    	return;
    }
    
    
    protected void updateGinfoCodeEnableModel(String goodsCode, String tenantCode) throws ApiException {
    	if(null == goodsCode || null ==tenantCode){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("goodsCode", goodsCode);
    	map.put("tenantCode", tenantCode);
    	try {
    		// Unlike the occupy update, the updated row count is not checked here.
    		rsResourceGoodsMapper.updateGinfoCodeEnable(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGinfoCodeOccupyModel.ex", e);
		}
    	return;
    }


	/**
	 * Validates the domain first and throws with the message on any failure, then builds the
	 * entity, applies defaults and inserts it.
	 */
	public void saveGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {


		String msg = checkResourceGoods(rsResourceGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveImsg.checkImsg", msg);
		}
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		
		setResourceGoodsDefault(rsResourceGoods);

		//新增
		saveResourceGoodsModel(rsResourceGoods);
	}
}
