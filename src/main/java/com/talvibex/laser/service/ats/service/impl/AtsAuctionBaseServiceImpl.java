/*
 * Runs auction write operations that save through other auction services and then queue any
 * channel-send records they return onto background send engines. It also handles bid placing.
 * saveatAuctionPrice loads the goods-info row, rejects late or forbidden bids, and uses the rule
 * type to decide whether the bid becomes the new highest. It may extend the end time, then updates
 * the goods-info, enrollment and auction rows before saving the bid record. recalculation totals
 * the weighted goods prices for a winning bid, using per-tenant formatting settings read by
 * getEnv. Validation failures return a message string instead of throwing.
 */
package com.talvibex.laser.service.ats.service.impl;

import cn.hutool.core.thread.ThreadUtil;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.ats.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ats.es.SendPutThread;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.ats.model.TmProappEnv;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsAuctionPriceService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.ats.service.AtsChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AtsAuctionBaseServiceImpl  extends BaseServiceImpl implements AtsAuctionBaseService {
/**
 * Prefix for the ApiException code and a log key written by saveatAuctionPrice.
 */
private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionBaseServiceImpl";
	
	/**
	 * Collaborators are assigned only through the setters below, and the methods use them without
	 * null checks, so all of them must be set before any call.
	 */
	private AtsAuctionService atsAuctionService;
	private AtsChannelsendService atsChannelsendService;
	private AtsChannelsendlistService atsChannelsendlistService;
	private AtsAuctionPriceService atsAuctionPriceService;
	private AtsAuctionMapper atsAuctionMapper;
	private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
	
	
	
	public void setAtsAuctionPriceService(AtsAuctionPriceService atsAuctionPriceService) {
		this.atsAuctionPriceService = atsAuctionPriceService;
	}

	public void setAtsAuctionService(AtsAuctionService atsAuctionService) {
		this.atsAuctionService = atsAuctionService;
	}


	public void setAtsChannelsendService(AtsChannelsendService atsChannelsendService) {
		this.atsChannelsendService = atsChannelsendService;
	}


	public void setAtsChannelsendlistService(AtsChannelsendlistService atsChannelsendlistService) {
		this.atsChannelsendlistService = atsChannelsendlistService;
	}

	
	public void setAtsAuctionMapper(AtsAuctionMapper atsAuctionMapper) {
		this.atsAuctionMapper = atsAuctionMapper;
	}
	
	public void setAtsAuctionEnrollMapper(AtsAuctionEnrollMapper atsAuctionEnrollMapper) {
		this.atsAuctionEnrollMapper = atsAuctionEnrollMapper;
	}


	@Override
	public String sendSaveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		// The auction service both persists the auction and returns the channel-send records that
		// must be dispatched afterwards.
		List<AtSingleChannelsend> atSingleChannelsendList = atsAuctionService.saveatAuction(atAuctionDomain);
		if (ListUtil.isNotEmpty(atSingleChannelsendList)) {
			// The same static send service is both the pool that receives the task and the engine
			// handed to the SendPutThread.
			AtsChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtsChannelsendServiceImpl.getSendService(), atSingleChannelsendList));
			// Only the opcode of the first returned record is reported, even when several were
			// produced.
			return atSingleChannelsendList.get(0).getChannelsendOpcode();
		}
		// Null means the save produced no channel-send records, so nothing was queued.
		return null;
	}


	@Override
	public void sendSavechannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException {
		List<AtSingleChannelsend> atSingleChannelsendList = atsChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
		if (ListUtil.isNotEmpty(atSingleChannelsendList)) {
			AtsChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtsChannelsendServiceImpl.getSendService(), atSingleChannelsendList));
		}
	}


	@Override
	public void sendSavechannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException {
		// Unlike the sibling methods, this only persists and queues nothing.
		atsChannelsendlistService.saveChannelsendlistBatch(atChannelsendlistDomainList);
	}


	@Override
	public void sendSaveChannelsend(AtSingleChannelsend atSingleChannelsend) {
		List<AtSingleChannelsendlist> atSingleChannelsendlistList = atsChannelsendService.saveSendChannelsend(atSingleChannelsend);
		if (ListUtil.isNotEmpty(atSingleChannelsendlistList)) {
			// Channel-send list records go to the ES send engine held by
			// AtsChannelsendlistServiceImpl rather than to the channel-send pool.
			AtsChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(AtsChannelsendlistServiceImpl.getEsSendEngineService(), atSingleChannelsendlistList));
		}
	}


	@Override
	public void sendUpdateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		List<AtSingleChannelsend> atSingleChannelsendList = atsAuctionService.updateatAuction(atAuctionDomain);
		if (ListUtil.isNotEmpty(atSingleChannelsendList)) {
			AtsChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(AtsChannelsendServiceImpl.getSendService(), atSingleChannelsendList));
		}
	}
	
	public static void main(String[] args) {
		BigDecimal a = new BigDecimal(3500);
		BigDecimal b = new BigDecimal(4000);
		System.out.println(a.compareTo(b));
	}
	
	
	@Override
	public String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException {
		// Every rejection in this method returns a message string instead of throwing, so callers
		// must compare the result with "success".
		if(null == atAuctionPriceDomain){
			logger.error("saveAuctionPrice.json:00");
			return "出价信息为空";
		}
		logger.error("saveAuctionPrice.json","============" + JsonUtil.buildNormalBinder().toJson(atAuctionPriceDomain));
		
		String tenantCode = atAuctionPriceDomain.getTenantCode();
		String atauctionGinfoCode = atAuctionPriceDomain.getAuctionGinfoCode();
		
		AtSingleAuctionGinfo atSingleAuctionGinfo = atsAuctionService.getAtPlainGinfoByCode(tenantCode,atauctionGinfoCode);

		if(atSingleAuctionGinfo == null){
			logger.error("saveAuctionPrice.json:01",atAuctionPriceDomain.getTenantCode() + "=====" + atAuctionPriceDomain.getAuctionGinfoCode());
			return "此包裹不存在";
		}
		Date date = new Date();
		// The 500 ms margin counts a bid arriving just before the close as late. For example, an
		// end time of 10:00:00.000 and now 09:59:59.600 gives 400 <= 500, which is rejected.
		if(atSingleAuctionGinfo.getAuctionEdate().getTime() - date.getTime() <=500){  //距结束不足500毫秒视为已结束
			logger.error("saveAuctionPrice.json:02","Now="+date +",Old="+atSingleAuctionGinfo.getAuctionEdate());
			return "该包裹已结束竞价";
		}
		

		// The amount is set before the rule checks because rule 3 reads it back through
		// getAuctionPriceAmount.
		atAuctionPriceDomain.setAuctionPriceAmount(atAuctionPriceDomain.getAuctionPriceNow());
		// The row is re-read after updateatAuctionGinglock, and every check and update below uses
		// that second copy, atSingleAuctionGinfoNew.
		atsAuctionService.updateatAuctionGinglock(atSingleAuctionGinfo.getAuctionGinfoId());
		AtSingleAuctionGinfo atSingleAuctionGinfoNew = atsAuctionService.getAtPlainGinfoByCode(tenantCode, atauctionGinfoCode);

		AtSingleAuction atSingleAuction = atsAuctionService.getatAuctionMoByCode(atSingleAuctionGinfoNew.getTenantCode(),atSingleAuctionGinfoNew.getAuctionCode());
		
		// A data state of 2 on the parent auction ends bidding for all of its goods, whatever the
		// goods end time says.
		if(atSingleAuction.getDataState() == 2){
			logger.error("saveAuctionPrice.json:02","场次号为"+atSingleAuction.getAuctionId()+"的场次以强行结束");
			return "该场次因某些特殊原因强制结束！详情请咨询客服！";
		}
		
		//是否符合延时出价
		Integer auctionruleDelayflag = atSingleAuctionGinfoNew.getAuctionruleDelayflag();
		// flag marks whether this bid becomes the new highest. Rule types other than 0, 1 and 3
		// leave it false, and the bid is still saved as a non-leading one.
		Boolean flag = false;
		//1金额定时叠加
		if("1".equals(atSingleAuctionGinfoNew.getAuctionruleType())){
			// Rule 1 rejects bids at or below the current total minus the offset. For example,
			// price 4000 and offset 500 give a threshold of 3500, so 3500 and 3400 are refused and
			// 3600 leads. A bid that is not rejected always leads, including on the first bid,
			// when the price is null or zero.
			if(atSingleAuctionGinfoNew.getAuctionGinfoPrice() != null && atSingleAuctionGinfoNew.getAuctionGinfoPrice().compareTo(BigDecimal.ZERO) != 0){
				BigDecimal bigDecimal = atSingleAuctionGinfoNew.getAuctionGinfoPrice().subtract(atSingleAuctionGinfoNew.getPricesetNprice());
				if(atAuctionPriceDomain.getMemberBcode().equals(atSingleAuctionGinfoNew.getAuctionGinfoMem())){
				}
				if(atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == 0){
					return "不能与最高价出价一样";
				}else if(atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == -1){
					return "出价不能低于最高价";
				}
			}
			
				 flag = true;
		}
		
		//0金额叠加
		if("0".equals(atSingleAuctionGinfoNew.getAuctionruleType())){
			// Rule 0 uses the same threshold but never rejects. A bid at or below it is still
			// saved, but it does not take the lead.
			if(atSingleAuctionGinfoNew.getAuctionGinfoPrice() != null && atSingleAuctionGinfoNew.getAuctionGinfoPrice().compareTo(BigDecimal.ZERO) != 0){
				BigDecimal bigDecimal = atSingleAuctionGinfoNew.getAuctionGinfoPrice().subtract(atSingleAuctionGinfoNew.getPricesetNprice());
				if(atAuctionPriceDomain.getMemberBcode().equals(atSingleAuctionGinfoNew.getAuctionGinfoMem())){
				}
				if(atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal) == 1){
					flag = true;
				}
			}else{
				flag = true;
			}
		}
		
		
		//3金额(差价)叠加
		if("3".equals(atSingleAuctionGinfoNew.getAuctionruleType())){
			if(atSingleAuctionGinfoNew.getAuctionGinfoPrice() != null && atSingleAuctionGinfoNew.getAuctionGinfoPrice().compareTo(BigDecimal.ZERO) != 0){
				// Rule 3 favours a lower total. With offset 1000 and current price 900, a bid of
				// -200 totals 800, which is below 900, so it leads. A bid of -1100 totals -100 and
				// is refused as negative.
				BigDecimal bigDecimal = atSingleAuctionGinfoNew.getPricesetNprice().add(atAuctionPriceDomain.getAuctionPriceAmount());//当前价格+出价
				if(new BigDecimal(0).compareTo(bigDecimal) == 1){
					//出价不能小于0值
					return "你要倒贴钱了！";
				}
				if(atAuctionPriceDomain.getMemberBcode().equals(atSingleAuctionGinfoNew.getAuctionGinfoMem())){
				}
				
				// In the same example, 1000 - 900 = 100, so a bid of exactly 100, which reproduces
				// the current total, is refused.
				BigDecimal bigDecimal2 = atSingleAuctionGinfoNew.getPricesetNprice().subtract(atSingleAuctionGinfoNew.getAuctionGinfoPrice());
				if(atAuctionPriceDomain.getAuctionPriceNow().compareTo(bigDecimal2) == 0){
					return "不能与最高价出价一样";
				}
				
				BigDecimal auctionginfoPrice = atSingleAuctionGinfoNew.getAuctionGinfoPrice();
				if(bigDecimal.compareTo(auctionginfoPrice) == -1){
					flag = true;
				}
			}else{
				flag = true;
			}
		}
		
		
		// The delay window is measured against the parent auction's end time and delay setting.
		// The extension itself uses the goods row's delay and delaysum values.
		Date endTime = atSingleAuction.getAuctionEdate();
		long temp = endTime.getTime()- date.getTime();
		logger.error("===================计算满足延时时间=============",temp);
		logger.error("===================设置延时时间=============",atSingleAuction.getAuctionruleDelay());
		boolean isDelay = false;//默认未延时
		// Example: the auction ends at 10:00, the delay is 2 minutes and delaysum is 10, and the
		// bid arrives at 09:59. The remaining 60000 ms is within 120000 ms, so the end time
		// becomes the earlier of 10:01 (now plus 2) and 10:10 (end plus 10), which is 10:01.
		if(auctionruleDelayflag == 1 && (temp - atSingleAuction.getAuctionruleDelay()*60*1000) <=0){
			isDelay = true;
			int auctionruleDelay = atSingleAuctionGinfoNew.getAuctionruleDelay();
			int auctionruleDelaysum = atSingleAuctionGinfoNew.getAuctionruleDelaysum();
			Date auctionEdate = atSingleAuction.getAuctionEdate();
			long nowTime = date.getTime();
			long amountTime = auctionEdate.getTime() + auctionruleDelaysum * 60 * 1000;
			// Once the end plus delaysum has passed, isDelay stays true but the end time is left
			// unchanged.
			if((amountTime - nowTime) > 0){
				long shouldTime = date.getTime() + auctionruleDelay*60*1000;
				if(shouldTime > amountTime){
					// The new end time is held only on the in-memory row until the map and mapper
					// updates below write it.
					atSingleAuctionGinfoNew.setAuctionEdate(new Date(amountTime));
				}else{
					atSingleAuctionGinfoNew.setAuctionEdate(new Date(shouldTime));
				}
			}
		}
		
		//需要重新设置最高金额的信息
		if(flag){
			// The stored highest price is the bid plus the goods-info offset, the same sum that is
			// later saved as auctionPriceOld.
			BigDecimal maxSum = atAuctionPriceDomain.getAuctionPriceNow().add(atSingleAuctionGinfoNew.getPricesetNprice());
			// Runs before the map is built because it fills auctionGinfoMoney, which the map
			// reads.
			recalculation(atSingleAuctionGinfoNew,atAuctionPriceDomain.getAuctionPriceNow());
			
			Map<String,Object> maps =  new HashMap<String, Object>();
			maps.put("auctionGinfoMem", atAuctionPriceDomain.getMemberBcode());
			maps.put("auctionGinfoMemname", atAuctionPriceDomain.getMemberBname());
			maps.put("auctionGinfoPrice", maxSum);
			// Writes the row's current end time whether or not it was extended just above.
			maps.put("auctionEdate", atSingleAuctionGinfoNew.getAuctionEdate());
			maps.put("auctionGinfoMoney", atSingleAuctionGinfoNew.getAuctionGinfoMoney());
			maps.put("auctionGinfoId", atSingleAuctionGinfoNew.getAuctionGinfoId());
			atsAuctionService.updateatAuctionBean(maps);

			// 更新结束时间
			HashMap<String, Object> parMap = new HashMap<>();
			// The enrollment update is keyed by the auction code from the request, not from the
			// loaded row.
			parMap.put("auctionCode", atAuctionPriceDomain.getAuctionCode());
			parMap.put("tenantCode", tenantCode);
			parMap.put("auctionEdate", atSingleAuctionGinfoNew.getAuctionEdate());
			logger.error(SYS_CODE + ".saveatAuctionPrice-更新场次、报名竞价时间", parMap);
			atsAuctionEnrollMapper.updateAuctionEnrollDate(parMap);

			// The auction record's auctionGname field carries the formatted end time.
			atSingleAuction.setAuctionGname(DateUtil.getDateString(atSingleAuctionGinfoNew.getAuctionEdate(), "yyyy/MM/dd HH:mm:ss"));
			try {
				atsAuctionMapper.updateByPrimaryKeySelective(atSingleAuction);
			} catch (Exception e) {
				logger.error("updateByPrimaryKeySelective" + JsonUtil.buildNonDefaultBinder().toJson(e));
				// Only this update is wrapped; failures in the earlier updates propagate with
				// their own exceptions.
				throw new ApiException(SYS_CODE + ".updateByPrimaryKeySelective.ex", e);
			}
		}
		
		// Every bid that passes the checks is recorded, including rule 0 bids that did not take
		// the lead.
		atAuctionPriceDomain.setAuctionPriceOld(atAuctionPriceDomain.getAuctionPriceNow()
		.add(atSingleAuctionGinfoNew.getPricesetNprice()));
		atsAuctionPriceService.saveatAuctionPrice(atAuctionPriceDomain);

		// The timer update is sent only when the bid both extended the end time and took the lead.
		// It runs after this method returns, and its outcome is only logged, never reported to the
		// caller.
		if (isDelay && flag) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					String apiCode = "at.ttAuctionTimer.updateGoodsInfoTimer";
					Map<String, Object> queryMap = new HashMap<>();
					queryMap.put("goodsInfoId", atSingleAuctionGinfoNew.getAuctionGinfoId().toString());
					queryMap.put("endDatetimeStr", DateUtil.parseDateTime(atSingleAuctionGinfoNew.getAuctionEdate()));
					// The goods id and new end time go to internalInvoke under the timer API code
					// shown above.
					String result = internalInvoke(apiCode, queryMap);
					logger.error("===========场次code："+ atSingleAuctionGinfoNew.getAuctionCode() + "提交延时返回============" + result);
				}
			});
		}
		
		
		return "success";
	}
	
	
	/**
	 * A single static pool of five threads is shared by every instance of this service for the
	 * delayed timer calls.
	 */
	private static ExecutorService executor = ThreadUtil.newExecutor(5);

	/**
	 * Looks up the cached settings under a fixed cache key, with a tenant-proapp composite field.
	 * It returns null when nothing is cached, and that null is passed straight on to
	 * BigDecmalUtil.format.
	 */
	private String getEnv(String tenantCode, String proappCode) {
		String cacheKey = "TmProappEnv-tenant-ProappCode";
		TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
		if (null == tmProappEnv) {
			return null;
		}
		return tmProappEnv.getProappEnvOpenconf();
	}
	
	
	/**
	 * 重新计算最高价
	 */
	
	public void recalculation(AtSingleAuctionGinfo atSingleAuctionGinfo,BigDecimal money){
		// Zero is accepted as a price and only negative values are refused. When it returns early,
		// the row keeps its previous money and preferential price.
		if(null == atSingleAuctionGinfo || (money == null || money.compareTo(new BigDecimal(0)) == -1)){
			logger.error(".recalculation:00","数据为空");
			return;
		}
		String auctionGinfoCode = atSingleAuctionGinfo .getAuctionGinfoCode();
		String tenantCode = atSingleAuctionGinfo.getTenantCode();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", tenantCode);
		// Only the list held in the returned page is totalled.
		List<AtSingleAuctionGoods> atSingleAuctionGoodsList= atsAuctionService.queryatAuctionGoodsPage(map).getList();
		
		if(ListUtil.isEmpty(atSingleAuctionGoodsList)){
			logger.error(".recalculation:01","商品不存在="+map);
			return;
		}
		BigDecimal goodsprice  = BigDecimal.ZERO;
		BigDecimal format = BigDecimal.ZERO;
		for(AtSingleAuctionGoods atSingleAuctionGoods:atSingleAuctionGoodsList){
			// A missing weight is replaced with zero on the goods object itself, so that item adds
			// nothing to the total.
			if(null == atSingleAuctionGoods.getGoodsSupplyweight())
				atSingleAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO);
			
			  // Each goods line costs weight times (bid plus its own offset). For a bid of 100,
			  // weights 2 and 3 with offsets 10 and 20 give 220 and 360, for a total of 580 before
			  // formatting.
			  goodsprice =atSingleAuctionGoods.getGoodsSupplyweight().multiply(money.add(atSingleAuctionGoods.getPricesetNprice()));
			  logger.error("======1=======",goodsprice + "="+atSingleAuctionGoods.getGoodsSupplyweight() + "*" +  money);
			  //进行数值处理
			  format =   format.add(BigDecmalUtil.format(goodsprice, getEnv(tenantCode, atSingleAuctionGinfo.getAppmanageIcode())));
		}
		
		// Both fields are set only on the object; the caller persists the money through its update
		// map.
		atSingleAuctionGinfo.setAuctionGinfoMoney(format);//最高出价
		atSingleAuctionGinfo.setPricesetPrefprice(format);//出价同时记为优惠价
   }
	
	
	/**
	 * A null from the conversion below is passed to updateatAuctionGinfo as it is.
	 */
	private void updateAtAuctionGinfoModel(AtSingleAuctionGinfo atSingleAuctionGinfo){
		atsAuctionService.updateatAuctionGinfo(makeAtAuctionGinfoDomain(atSingleAuctionGinfo));
	}
	
	private AtAuctionGinfoDomain makeAtAuctionGinfoDomain(AtSingleAuctionGinfo atSingleAuctionGinfo){
		if(null == atSingleAuctionGinfo)
			return null;
		AtAuctionGinfoDomain atAuctionGinfoDomain = new AtAuctionGinfoDomain();
		try {
			// Property copy failures are logged and turned into a null result rather than thrown.
			BeanUtils.copyAllPropertys(atAuctionGinfoDomain, atSingleAuctionGinfo);
		} catch (Exception e) {
			logger.error(".makeAtAuctionGinfoReDomain", e);
			return null;
		}
		return atAuctionGinfoDomain;
	}

	@Override
	public void sendMake(AtSingleAuction atSingleAuction) {
		
		if(null == atSingleAuction){
			return;
		}
		
	}

	@Override
	public void sendSignMake(AtSingleAuction atSingleAuction) {
		
		if(null == atSingleAuction){
			return;
		}
		
	}

}
