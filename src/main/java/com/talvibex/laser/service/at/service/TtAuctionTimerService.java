package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.auction.job.domain.TtAuctionTimerDomain;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * TtAuctionTimerService
 * 竞价定时任务服务类
 *
 */
@ApiService(id = "ttAuctionTimerService", name = "竞价定时任务", description = "竞价定时任务服务")
public interface TtAuctionTimerService extends BaseService {


    /**
     * 保存竞价定时任务
     * @param ttAuctionTimerDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.saveatAuctionTimer", name = "竞价定时任务新增", paramStr = "ttAuctionTimerDomain", description = "竞价定时任务新增")
    String saveatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) throws ApiException;

    /**
     * 保存竞价定时任务
     * @param ttAuctionTimerDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.saveatAuctionTimerBatch", name = "竞价定时任务批量新增", paramStr = "ttAuctionTimerDomainList", description = "竞价定时任务批量新增")
    String saveatAuctionTimerBatch(List<TtAuctionTimerDomain> ttAuctionTimerDomainList) throws ApiException;


    /**
     * 更新竞价定时任务状态
     * @param timerId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.updateatAuctionTimerState", name = "竞价定时任务状态更新ID", paramStr = "timerId,dataState,oldDataState,map", description = "竞价定时任务状态更新ID")
    void updateatAuctionTimerState(Integer timerId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新竞价定时任务状态
     * @param tenantCode
     * @param timerCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.updateatAuctionTimerStateByCode", name = "竞价定时任务状态更新CODE", paramStr = "tenantCode,timerCode,dataState,oldDataState,map", description = "竞价定时任务状态更新CODE")
    void updateatAuctionTimerStateByCode(String tenantCode, String timerCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改竞价定时任务
     * @param ttAuctionTimerDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.updateatAuctionTimer", name = "竞价定时任务修改", paramStr = "ttAuctionTimerDomain", description = "竞价定时任务修改")
    void updateatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) throws ApiException;

    /**
     * 根据ID获取竞价定时任务
     * @param timerId
     * @return
     */
    @ApiMethod(code = "at.ttAuctionTimer.getatAuctionTimer", name = "根据ID获取竞价定时任务", paramStr = "timerId", description = "根据ID获取竞价定时任务")
    TtAuctionTimer getatAuctionTimer(Integer timerId);


    /**
     * 根据ID删除竞价定时任务
     * @param timerId
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.deleteatAuctionTimer", name = "根据ID删除竞价定时任务", paramStr = "timerId", description = "根据ID删除竞价定时任务")
    void deleteatAuctionTimer(Integer timerId) throws ApiException;

    /**
     * 查询竞价定时任务表
     * @param map
     * @return
     */
    @ApiMethod(code = "at.ttAuctionTimer.queryatAuctionTimerPage", name = "竞价定时任务分页查询", paramStr = "map", description = "竞价定时任务分页查询")
    QueryResult<TtAuctionTimer> queryatAuctionTimerPage(Map<String, Object> map);


    /**
     * 根据code tenant获取竞价定时任务
     * @param tenantCode
     * @param timerCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.getatAuctionTimerByCode", name = "根据code获取竞价定时任务", paramStr = "tenantCode,timerCode", description = "根据code获取竞价定时任务")
    TtAuctionTimer getatAuctionTimerByCode(String tenantCode, String timerCode) throws ApiException;

    /**
     * 根据tenant code删除竞价定时任务
     * @param tenantCode
     * @param timerCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.deleteatAuctionTimerByCode", name = "根据code删除竞价定时任务", paramStr = "tenantCode,timerCode", description = "根据code删除竞价定时任务")
    void deleteatAuctionTimerByCode(String tenantCode, String timerCode) throws ApiException;
    /**
     * 场次添加到定时任务
     *
     * @param atAuctionStr 场次
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.ttAuctionTimer.addAuctionTimer", name = "场次添加到定时任务", paramStr = "atAuctionStr", description = "场次添加到定时任务")
	public String addAuctionTimer(String atAuctionStr) throws ApiException;

    /**
     * 初始化重复场次任务
     *
     * @throws ApiException e
     */
    @ApiMethod(code = "at.ttAuctionTimer.initReuseAuctionTimer", name = "初始化重复场次任务", paramStr = "", description = "初始化重复场次任务")
    public void initReuseAuctionTimer() throws ApiException;

    /**
	 * 更新定时任务
	 * 
	 * @param atAuction
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.ttAuctionTimer.updateAuctionTimer", name = "更新定时任务", paramStr = "atAuction", description = "更新定时任务")
	public String updateAuctionTimer(AtAuction atAuction) throws ApiException;
    
	/**
	 * 竞价场次商品进入定时器
	 * @param atAuctionStr
	 * @param goodsInfoIdListStr
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.ttAuctionTimer.addGoodsInfoTimers", name = "竞价场次商品进入定时器", paramStr = "atAuctionStr,goodsInfoIdListStr", description = "竞价场次商品进入定时器")
	public String addGoodsInfoTimers(String atAuctionStr, String goodsInfoIdListStr) throws ApiException;
	
	/**
	 * 更新定时任务(延时)
	 * 
	 * @param goodsInfoId
	 * @param endDatetimeStr
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.ttAuctionTimer.updateGoodsInfoTimer", name = "更新定时任务(延时)", paramStr = "goodsInfoId,endDatetimeStr", description = "更新定时任务(延时)")
	public String updateGoodsInfoTimer(String goodsInfoId, String endDatetimeStr) throws ApiException;
    
	/**
	 * 初始化定时任务
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.ttAuctionTimer.initAuctionTimer", name = "初始化定时任务", paramStr = "", description = "初始化定时任务")
	public String initAuctionTimer() throws ApiException;
	
	/**
	 * 拼盘定时任务
	 */
	@ApiMethod(code = "at.ttAuctionTimer.revealAllTimer", name = "拼盘定时任务", paramStr = "", description = "拼盘定时任务")
	public void revealAllTimer();
	
	/**
	 * 定时任务输出测试
	 */
	@ApiMethod(code = "at.ttAuctionTimer.testOutTimer", name = "定时任务输出测试", paramStr = "", description = "定时任务输出测试")
	public void testOutTimer();
	
	
	/**定时开始执行
	 * @param timer
	 */
	@ApiMethod(code = "at.ttAuctionTimer.noticeStart", name = "定时任务输出测试", paramStr = "", description = "定时任务输出测试")
	public void noticeStart(TtAuctionTimer timer);
	
}
