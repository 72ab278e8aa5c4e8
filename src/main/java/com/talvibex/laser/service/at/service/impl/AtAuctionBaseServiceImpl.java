/*
 * Ties auction persistence to asynchronous channel sending and handles bidding on auction
 * packages. The send* methods delegate saving or updating to injected services. When those return
 * channel-send records, the records go to a put pool obtained from AtChannelsendServiceImpl or
 * AtChannelsendlistServiceImpl, so delivery happens after the method returns. saveatAuctionPrice
 * validates a bid, applies delay rules to the end time, recomputes the package money through
 * recalculation, and writes the package, enrollment and auction updates before storing the price
 * record.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.at.es.EsSendEnginePutThread;
import com.talvibex.laser.service.at.es.SendPutThread;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.at.service.AtAuctionPriceService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtChannelsendService;
import com.talvibex.laser.service.at.service.AtChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class AtAuctionBaseServiceImpl  extends BaseServiceImpl implements AtAuctionBaseService{
	/**
	 * Log prefix for this class; used when logging the end-date update in saveatAuctionPrice.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionBaseServiceImpl";
	
    /**
     * Only this field is field-injected; the remaining collaborators below are wired through the
     * setter methods.
     */
    @Autowired
    private AtAuctionService atAuctionService;
	private AtChannelsendService atChannelsendService;
	private AtChannelsendlistService atChannelsendlistService;
    private AtAuctionPriceService atAuctionPriceService;

    private AtAuctionMapper atAuctionMapper;
    
    private AtAuctionEnrollMapper atAuctionEnrollMapper;
    
	public void setAtAuctionPriceService(AtAuctionPriceService atAuctionPriceService) {
		this.atAuctionPriceService = atAuctionPriceService;
	}

	public void setAtAuctionService(AtAuctionService atAuctionService) {
		this.atAuctionService = atAuctionService;
	}

	public void setAtChannelsendService(AtChannelsendService atChannelsendService) {
		this.atChannelsendService = atChannelsendService;
	}
	public void setAtChannelsendlistService(AtChannelsendlistService atChannelsendlistService) {
		this.atChannelsendlistService = atChannelsendlistService;
	}
	
	public void setAtAuctionMapper(AtAuctionMapper atAuctionMapper) {
        this.atAuctionMapper = atAuctionMapper;
    }
	
	 public void setAtAuctionEnrollMapper(AtAuctionEnrollMapper atAuctionEnrollMapper) {
	        this.atAuctionEnrollMapper = atAuctionEnrollMapper;
	    }

	@Override
	public String sendSaveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		List<AtChannelsend> atChannelsendList = atAuctionService.saveatAuction(atAuctionDomain);
		if(ListUtil.isNotEmpty(atChannelsendList)){
			AtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtChannelsendServiceImpl.getSendService(), atChannelsendList));
			return atChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	@Override
	public void sendSavechannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException {
		List<AtChannelsend> atChannelsendList = atChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
		if(ListUtil.isNotEmpty(atChannelsendList)){
			AtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtChannelsendServiceImpl.getSendService(), atChannelsendList));
		}
		
	}

	@Override
	public void sendSavechannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException {
		// Unlike the sibling methods, nothing is queued here; the batch is only saved.
		atChannelsendlistService.saveChannelsendlistBatch(atChannelsendlistDomainList);
	}

	@Override
	public void sendSaveChannelsend(AtChannelsend atChannelsend) {
		List<AtChannelsendlist> atChannelsendlistList = atChannelsendService.saveSendChannelsend(atChannelsend);
		if(ListUtil.isNotEmpty(atChannelsendlistList)){
			AtChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(AtChannelsendlistServiceImpl.getEsSendEngineService(), atChannelsendlistList));
		}
		
	}

	@Override
	public void sendUpdateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		// Update counterpart of sendSaveatAuction: whatever records the update produces are queued
		// the same way.
		List<AtChannelsend> atChannelsendList = atAuctionService.updateatAuction(atAuctionDomain);
		if(ListUtil.isNotEmpty(atChannelsendList)){
			AtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtChannelsendServiceImpl.getSendService(), atChannelsendList));
		}
	}

	@Override
	public String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain)
			throws ApiException {
		if (null == atAuctionPriceDomain) {
			logger.error("saveAuctionPrice.json:00");
			return "出价信息为空";
		}
		// 出价的包裹
		String tenantCode = atAuctionPriceDomain.getTenantCode();
		String atauctionGinfoCode = atAuctionPriceDomain.getAuctionGinfoCode(); 
		AtAuctionGinfo atAuctionGinfo = atAuctionService.getatAuctionGinfoByCode(tenantCode, atauctionGinfoCode);
		if (atAuctionGinfo == null) {
			logger.error("saveAuctionPrice.json:01",atAuctionPriceDomain.getTenantCode() + "=====" + atAuctionPriceDomain.getAuctionGinfoCode());
			return "此包裹不存在";
		}
		Date date = atAuctionService.getSysDate();
		// A result other than -1 means the current time is at or after the package end date, so a
		// bid arriving exactly at the end time is also rejected.
		if (date.compareTo(atAuctionGinfo.getAuctionEdate()) != -1) {
			logger.error("saveAuctionPrice.json:02","Now="+date+",Old="+atAuctionGinfo.getAuctionEdate());
			return "该包裹已结束竞价";
		}

		// The amount is set to the raw bid before the rule checks because rule type "3" reads it
		// below.
		atAuctionPriceDomain.setAuctionPriceAmount(atAuctionPriceDomain.getAuctionPriceNow());
		// Runs before the package is read again, so all checks after it use the second read rather
		// than the one at the top.
		atAuctionService.updateatAuctionGinglock(atAuctionGinfo.getAuctionGinfoId());
		AtAuctionGinfo atAuctionGinfoNew = atAuctionService.getatAuctionGinfoByCode(tenantCode, atauctionGinfoCode);
		//场次获取
		AtAuction atAuction=atAuctionService.getatAuctionMoByCode(atAuctionGinfoNew.getTenantCode(), atAuctionGinfoNew.getAuctionCode());
		// A data state of 2 is what the returned message describes as a forcibly ended auction.
		if (atAuction.getDataState().intValue() == 2) {
			logger.error("saveAuctionPrice.json:02","场次号为" + atAuction.getAuctionId() + "的场次以强行结束");
			return "该场次因某些特殊原因强制结束！详情请咨询客服！";
		}
		//延迟状态
		Integer auctionruleDelayflag =atAuctionGinfoNew.getAuctionruleDelayflag(); 
		//判断是否可以竞价
		Boolean flag = false;
		/**
		 * 封顶
		 */
		if ("1".equals(atAuctionGinfoNew.getAuctionruleType())) {
			// Rule "1": stored price minus Nprice gives the previous bid to beat. Example: stored
			// 5000, Nprice 1000 gives 4000, so a bid of 4000 or less is rejected with a specific
			// message and 4100 passes. A null stored price accepts any bid.
			if (atAuctionGinfoNew.getAuctionGinfoPrice() != null && atAuctionGinfoNew.getAuctionGinfoPrice() != new BigDecimal(0)) {
				//上一个出价人
				BigDecimal bigDecimal = atAuctionGinfoNew.getAuctionGinfoPrice().subtract(atAuctionGinfoNew.getPricesetNprice());
				if (atAuctionPriceDomain.getMemberBcode().equals(atAuctionGinfoNew.getAuctionGinfoMem())) {
				}
				if (atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == 0) {
					return "不能与最高价出价一样";
				} else if (atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == -1) {
					return "出价不能低于最高价";
				}
			}
			flag = true;
		}

		if ("0".equals(atAuctionGinfoNew.getAuctionruleType())) {
			//无封顶
			if (atAuctionGinfoNew.getAuctionGinfoPrice() != null && atAuctionGinfoNew.getAuctionGinfoPrice() != new BigDecimal(0)) {
				// Rule "0": the bid must be strictly above stored price minus Nprice. An equal or
				// lower bid leaves flag false and gets the generic rejection further down, not a
				// specific message. A null stored price accepts any bid.
				BigDecimal bigDecimal = atAuctionGinfoNew.getAuctionGinfoPrice().subtract(atAuctionGinfoNew.getPricesetNprice());
				if (atAuctionPriceDomain.getMemberBcode().equals(atAuctionGinfoNew.getAuctionGinfoMem())) {
				}
				if (atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == 1) {
					flag = true;
				}
			} else {
				flag = true;
			}
		}

		if ("3".equals(atAuctionGinfoNew.getAuctionruleType())) {
			if (atAuctionGinfoNew.getAuctionGinfoPrice() != null && atAuctionGinfoNew.getAuctionGinfoPrice().compareTo(BigDecimal.ZERO) != 0) {
				//出价增减后的价格
				BigDecimal bigDecimal = atAuctionGinfoNew.getPricesetNprice().add(atAuctionPriceDomain.getAuctionPriceAmount());
				if (new BigDecimal(0).compareTo(bigDecimal) == 0 || new BigDecimal(0).compareTo(bigDecimal) == 1) {
					return "你要倒贴钱了！";
				}
				if (atAuctionPriceDomain.getMemberBcode().equals(atAuctionGinfoNew.getAuctionGinfoMem())) {
				}
				BigDecimal subtract = atAuctionGinfoNew.getPricesetNprice().subtract(atAuctionGinfoNew.getAuctionGinfoPrice());
				if (atAuctionPriceDomain.getAuctionPriceNow().compareTo(subtract) == 0) {
					return "不能与最高价出价一样";
				}
				BigDecimal auctionginfoPrice = atAuctionGinfoNew.getAuctionGinfoPrice();
				//数据库最高价
				if (bigDecimal.compareTo(auctionginfoPrice) == -1) {
					flag = true;
				}
			} else {
				flag = true;
			}
		}
		
		/**
		 * 延时竞价规则
		 */
		if(auctionruleDelayflag== 1){
			// Minutes from the package rule are turned into milliseconds around the auction's
			// original end date. Example: end 10:00, delay 5, delaysum 30. Extension starts after
			// 9:55, so a bid at 9:57 moves the end to 10:02. After 10:25 the end is fixed at
			// 10:30. Only the in-memory package changes here; the map and parMap below persist it.
			int auctionruleDelay = atAuctionGinfoNew.getAuctionruleDelay();
			int auctionruleDelaysum = atAuctionGinfoNew.getAuctionruleDelaysum();
			//原始结束时间
			Date auctionEdate = atAuction.getAuctionEdate();
			//延时时间
			Date auctionDelayedDate = new Date(auctionEdate.getTime() - auctionruleDelay*60*1000);
			//封顶时间
			Date auctionDelayEndDate =new Date(auctionEdate.getTime() + (auctionruleDelaysum - auctionruleDelay)*60*1000);
			//显示结束时间
			Date auctionEndDate  =new Date(auctionEdate.getTime() + auctionruleDelaysum*60*1000); 
			if(date.compareTo(auctionDelayedDate)==1){
				atAuctionGinfoNew.setAuctionEdate(new Date(date.getTime() + auctionruleDelay*60*1000));
			}
			if(date.compareTo(auctionDelayEndDate)==1){
				atAuctionGinfoNew.setAuctionEdate(auctionEndDate);
			}
		}
		//	如果为false，说明不符合出价条件
		if (!flag) {
			logger.error("saveAuctionPrice.json:05", atAuctionPriceDomain.getTenantCode() + "=====" + atAuctionPriceDomain.getAuctionGinfoCode());
			return "出价不符合竞价条件";
		}
		if (flag) {
			// The new stored package price is bid plus Nprice. Example: a bid of 4100 with Nprice
			// 1000 stores 5100, which rule "1" later turns back into 4100 by subtracting Nprice.
			BigDecimal maxSum = atAuctionPriceDomain.getAuctionPriceNow()
					.add(atAuctionGinfoNew.getPricesetNprice());
			// Overwrites the package money on atAuctionGinfoNew, which is read into the map a few
			// lines below. It must run before the map is built.
			recalculation(atAuctionGinfoNew, atAuctionPriceDomain
					.getAuctionPriceNow());
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("auctionGinfoMem", atAuctionPriceDomain.getMemberBcode());
			maps.put("auctionGinfoMemname", atAuctionPriceDomain
					.getMemberBname());
			maps.put("auctionGinfoPrice", maxSum);
			maps.put("auctionEdate", atAuctionGinfoNew.getAuctionEdate());
			maps.put("auctionGinfoMoney", atAuctionGinfoNew
					.getAuctionGinfoMoney());
			maps.put("auctionGinfoId", atAuctionGinfoNew.getAuctionGinfoId());
			logger.error(".saveatAuctionPrice:03",JsonUtil.buildNormalBinder().toJson(atAuctionGinfoNew));
			logger.error(".saveatAuctionPrice:04",JsonUtil.buildNormalBinder().toJson(maps));
            // The map keys name the package fields to update: winning member, member name, price,
            // end date and money, keyed by package id.
            atAuctionService.updateatAuctionBean(maps);
            //修改报名和场次的竞价结束时间
            HashMap<String ,Object> parMap = new HashMap<String ,Object>();
            parMap.put("auctionCode", atAuctionGinfoNew.getAuctionCode());
            parMap.put("tenantCode", tenantCode);
            parMap.put("auctionEdate", atAuctionGinfoNew.getAuctionEdate());
            logger.error(SYS_CODE+".saveatAuctionPrice-更新场次、报名竞价时间",parMap);
        	// The possibly extended end date is written to both enrollment and auction rows for
        	// this auction code and tenant, so all of them share it.
        	atAuctionEnrollMapper.updateAuctionEnrollDate(parMap);
        	atAuctionMapper.updateAuctionDate(parMap);
        	
		}
		atAuctionPriceDomain.setAuctionPriceOld(atAuctionPriceDomain.getAuctionPriceNow().add(atAuctionGinfoNew.getPricesetNprice()));
		// The price record is stored only after the package, enrollment and auction updates. Its
		// old price equals the new stored package price.
		atAuctionPriceService.saveatAuctionPrice(atAuctionPriceDomain);
		return "success";
	}
	/**
	 * Reads the environment config from a cached map under a fixed key, with field
	 * "tenantCode-proappCode". Returns null when the entry is absent, and that null is passed on
	 * to BigDecmalUtil.format.
	 */
	private  String getEnv(String tenantCode, String proappCode) {
        // 公共的缓存KEY
        String cacheKey = "TmProappEnv-tenant-ProappCode";
        TmProappEnv tmProappEnv = (TmProappEnv)SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
        if (null == tmProappEnv) {
            return null;
        }
        return tmProappEnv.getProappEnvOpenconf();
    }
	/**
	 * Returns without changes on a null package, a null bid, a negative bid or no goods. Otherwise
	 * each item costs weight × (bid + item Nprice), formatted with the environment config, and the
	 * items are summed. Example: weights 2 and 3, offsets 100 and 0, bid 50 give 2×150 + 3×50 =
	 * 450 before formatting. The sum is written to both money and prefprice.
	 */
	public void recalculation(AtAuctionGinfo atAuctionGinfo, BigDecimal money) {
		if (null == atAuctionGinfo || money == null
				|| money.compareTo(new BigDecimal(0)) == -1) {
			logger.error(".recalculation:00","数据为空");
			return;
		}
		String auctionGinfoCode = atAuctionGinfo.getAuctionGinfoCode();
		String tenantCode = atAuctionGinfo.getTenantCode();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", tenantCode);
		List<AtAuctionGoods> atAuctionGoodsList = atAuctionService
				.queryatAuctionGoodsPage(map).getList();
		if (ListUtil.isEmpty(atAuctionGoodsList)) {
			logger.error(".recalculation:01","商品不存在="+map);
			return;
		}
		BigDecimal goodsprice = BigDecimal.ZERO;
		BigDecimal format = BigDecimal.ZERO;
		for (AtAuctionGoods atAuctionGoods : atAuctionGoodsList) {
			// Null weights are set to zero on the goods object itself, so those items add nothing
			// to the total.
			if (null == atAuctionGoods.getGoodsSupplyweight()) {
				atAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO);
			}
			 
			goodsprice = atAuctionGoods.getGoodsSupplyweight().multiply(
					money.add(atAuctionGoods.getPricesetNprice()));
			logger.error("======1=======",goodsprice+"="+atAuctionGoods.getGoodsSupplyweight()+"*"+money );
			
			// getEnv runs once per goods item, so each iteration does its own cache lookup.
			format = format.add(BigDecmalUtil.format(goodsprice, getEnv(tenantCode, atAuctionGinfo.getAppmanageIcode())));
		}
		atAuctionGinfo.setAuctionGinfoMoney(format);
		atAuctionGinfo.setPricesetPrefprice(format);

	}
    
    
    public static void main(String[] args) {
		// Prints -1 for 3500 against 4000, the sign convention the bid checks compare against.
		BigDecimal a=new BigDecimal(3500);
		BigDecimal b=new BigDecimal(4000);
		System.out.println(a.compareTo(b));
	}
    
  /**
   * Converts the model and passes the result to updateatAuctionGinfo; if the copy fails, null
   * reaches the service.
   */
  private void updateAtAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo){
    	 
    	AtAuctionGinfoDomain atAuctionGinfoDomain= makeAtAuctionGinfoDomain(atAuctionGinfo);
    	atAuctionService.updateatAuctionGinfo(atAuctionGinfoDomain);
    	
     }
  
  /**
   * Returns null for a null model or when the property copy throws; the exception is logged, not
   * rethrown.
   */
  private AtAuctionGinfoDomain makeAtAuctionGinfoDomain(AtAuctionGinfo atAuctionGinfo) {
		if (null == atAuctionGinfo) {
			return null;
		}
		AtAuctionGinfoDomain atAuctionGinfoDomain = new AtAuctionGinfoDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionGinfoDomain, atAuctionGinfo);
			return atAuctionGinfoDomain;
		} catch (Exception e) {
			logger.error(".makeAtAuctionGinfoReDomain",e);
			return null;
		}
	}

	@Override
	public void sendMake(AtAuction atauction) {
		if(null == atauction){
			return ;
		}
		atAuctionService.saveStartOrEnd(atauction);
	}

	@Override
	public void sendSignMake(AtAuction atauction) {
		if(null == atauction){
			return ;
		}
		atAuctionService.saveSignStartOrEnd(atauction);
	}

}
