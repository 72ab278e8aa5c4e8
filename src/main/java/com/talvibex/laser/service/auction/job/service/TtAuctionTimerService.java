/*
 * Declares the auction timer operations exposed through the ESB layer. The ApiService annotation
 * registers the interface under the id ttAuctionTimerService. Each ApiMethod binds a method to a
 * call code and lists its parameter names in paramStr, in the order the method takes them.
 */
package com.talvibex.laser.service.auction.job.service;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="ttAuctionTimerService", name="竞价定时任务服务", description="竞价定时任务服务")
public interface TtAuctionTimerService extends BaseService {
	
	
	/**
	 * Takes the auction as a string rather than an AtAuction object, unlike updateAuctionTimer;
	 * the parameter name atAuctionStr matches paramStr.
	 */
	@ApiMethod(code = "tt.timer.addAuctionTimer", name = "场次添加到定时任务", paramStr = "atAuctionStr", description = "场次添加到定时任务")
	public String addAuctionTimer(String atAuctionStr) throws ApiException;
	
	@ApiMethod(code = "tt.timer.initReuseAuctionTimer", name = "初始化重复场次任务", paramStr = "", description = "初始化重复场次任务")
	public void initReuseAuctionTimer() throws ApiException;
	
	@ApiMethod(code = "tt.timer.updateAuctionTimer", name = "更新定时任务", paramStr = "atAuction", description = "更新定时任务")
	public String updateAuctionTimer(AtAuction atAuction) throws ApiException;
	
	
	/**
	 * paramStr lists two comma-separated names, matching the two string parameters in the same
	 * order.
	 */
	@ApiMethod(code = "tt.timer.addGoodsInfoTimers", name = "竞价场次商品进入定时器", paramStr = "atAuctionStr,goodsInfoIdListStr", description = "竞价场次商品进入定时器")
	public String addGoodsInfoTimers(String atAuctionStr, String goodsInfoIdListStr) throws ApiException;
	
	@ApiMethod(code = "tt.timer.updateGoodsInfoTimer", name = "更新定时任务(延时)", paramStr = "goodsInfoId,endDatetimeStr", description = "更新定时任务(延时)")
	public String updateGoodsInfoTimer(String goodsInfoId, String endDatetimeStr) throws ApiException;
	
	@ApiMethod(code = "tt.timer.initAuctionTimer", name = "初始化定时任务", paramStr = "", description = "初始化定时任务")
	public String initAuctionTimer() throws ApiException;
	
	/**
	 * Unlike the other operations, this method and testOutTimer declare no ApiException and return
	 * nothing.
	 */
	@ApiMethod(code = "tt.timer.revealAllTimer", name = "拼盘定时任务", paramStr = "", description = "拼盘定时任务")
	public void revealAllTimer();
	
	@ApiMethod(code = "tt.timer.testOutTimer", name = "定时任务输出测试", paramStr = "", description = "定时任务输出测试")
	public void testOutTimer();

}
