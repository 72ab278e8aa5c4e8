/*
 * Keeps timer rows for auction sessions and for the goods inside them, and drives each session
 * from its scheduled start to settlement. addAuctionTimer writes a session row with goods id "0"
 * and either starts the session at once on the shared five-thread pool or registers a start task
 * with AuctionTimerExeService under "AUCTION_ID_" plus the auction code. At start,
 * noticeAuctionStart marks the row started, and when the start service returns session and goods
 * JSON, addGoodsInfoTimers writes one row per goods. revealAllTimer sweeps goods rows past their
 * end time and hands each to auctionGoodsInfoCleaning, which settles it on the pool and reports
 * the session end once no unfinished goods remain. cleanMap holds the codes of settlements in
 * flight so that a new sweep waits for them, and initAuctionTimer must run first to start the
 * queue and scheduler and reload unfinished sessions.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.auction.job.constants.TimerConstants;
import com.talvibex.laser.service.auction.job.dao.TtAuctionTimerMapper;
import com.talvibex.laser.service.auction.job.domain.TtAuctionTimerDomain;
import com.talvibex.laser.service.at.domain.TtAuctionTimerReDomain;
import com.talvibex.laser.service.auction.job.listener.AuctionCleaningListener;
import com.talvibex.laser.service.auction.job.listener.AuctionStartListener;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionWin;
import com.talvibex.laser.service.auction.job.model.TtAuctionTimer;
import com.talvibex.laser.service.auction.job.queue.AtAuctionQueue;
import com.talvibex.laser.service.at.service.AtAuctionCleaningService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.at.service.TtAuctionTimerService;
import com.talvibex.laser.service.at.timer.AuctionTimerExeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述: 拍卖轮询逻辑service
 */
public class TtAuctionTimerServiceImpl extends BaseServiceImpl implements TtAuctionTimerService, AuctionStartListener, AuctionCleaningListener {

	/**
	 * Prefix of every log entry and ApiException code raised here, joined with the method name and
	 * a suffix such as ".ex" (the mapper threw), ".num" (the row count was not one) or ".null" (no
	 * row changed).
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".TtAuctionTimerImpl";

	/**
	 * Static, so it is shared by every instance. It runs both the immediate session starts from
	 * addAuctionTimer and all goods settlements, so at most five of these run at once and the rest
	 * wait in the pool's queue.
	 */
	private final static ExecutorService executor = Executors.newFixedThreadPool(5);

	/**
	 * Key prefix for tasks in AuctionTimerExeService. stopTimer and auctionStartTimer must build
	 * the same key, e.g. "AUCTION_ID_A100" for auction code A100, so that a reschedule reaches the
	 * task registered earlier.
	 */
	private static final String AUCTION_ID = "AUCTION_ID_";

	@Autowired
	private TtAuctionTimerMapper ttAuctionTimerMapper;

	/**
	 * Not injected: initAuctionTimer creates it, so it stays null until that method has run.
	 */
	private AtAuctionQueue atAuctionQueue;

	@Autowired
	private AtAuctionWinService atAuctionWinService;

	@Autowired
	private AtAuctionService atAuctionService;

	@Autowired
	private AtAuctionCleaningService atAuctionCleaningService;

	/**
	 * Takes the time from the database, so created and modified stamps follow the database clock
	 * and not the JVM clock. On failure it logs and returns null, and callers then store null
	 * stamps.
	 */
	private Date getSysDate() {
		try {
			return ttAuctionTimerMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns "" when the domain is valid, or else the problems joined into one message; callers
	 * reject on any non-blank result. Only the tenant code is checked, and a null domain yields
	 * "参数为空".
	 */
	private String checkatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) {
		if (null == ttAuctionTimerDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ttAuctionTimerDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}

	/**
	 * Fills defaults before an insert: state 0 when unset, a created stamp only when absent, and a
	 * modified stamp that is always overwritten with database time, so a caller's gmtModified is
	 * replaced. getNo runs only when the timer code is blank.
	 */
	private void setatAuctionTimerDefault(TtAuctionTimer ttAuctionTimer) {
		if (null == ttAuctionTimer) {
			return;
		}
		if (null == ttAuctionTimer.getTimerState()) {
			ttAuctionTimer.setTimerState(0);
		}

		Date date = getSysDate();
		if (null == ttAuctionTimer.getGmtCreate()) {
			ttAuctionTimer.setGmtCreate(date);
		}
		ttAuctionTimer.setGmtModified(date);

		if (StringUtils.isBlank(ttAuctionTimer.getTimerCode())) {
			ttAuctionTimer.setTimerCode(getNo(null, "TtAuctionTimer", "ttAuctionTimer", ttAuctionTimer.getTenantCode()));
		}
	}

	private int getatAuctionTimerMaxCode() {
		int code = 0;
		try {
			return ttAuctionTimerMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionTimerMaxCode", e);
			return code;
		}
	}

	/**
	 * The update path refreshes only the modified stamp; the created stamp and the code stay as
	 * stored.
	 */
	private void setatAuctionTimerUpdataDefault(TtAuctionTimer ttAuctionTimer) {
		if (null == ttAuctionTimer) {
			return;
		}
		ttAuctionTimer.setGmtModified(getSysDate());
	}

	/**
	 * A null row is skipped without error; any mapper failure becomes an ApiException for the
	 * caller.
	 */
	private void saveatAuctionTimerModel(TtAuctionTimer ttAuctionTimer) throws ApiException {
		if (null == ttAuctionTimer) {
			return;
		}
		try {
			this.ttAuctionTimerMapper.insert(ttAuctionTimer);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveatAuctionTimerModel.ex", e);
		}
	}

	/**
	 * The whole list goes to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void saveatAuctionTimerBatchModel(List<TtAuctionTimer> ttAuctionTimerList) throws ApiException {
		if (null == ttAuctionTimerList || ttAuctionTimerList.isEmpty()) {
			return;
		}
		try {
			this.ttAuctionTimerMapper.insertBatch(ttAuctionTimerList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveatAuctionTimerBatchModel.ex", e);
		}
	}

	/**
	 * Lookups like this one log the error and return null, so a database failure looks like "not
	 * found" to callers; updateatAuctionTimer then throws "数据为空".
	 */
	private TtAuctionTimer getatAuctionTimerModelById(Integer timerId) {
		if (null == timerId) {
			return null;
		}
		try {
			return this.ttAuctionTimerMapper.selectByPrimaryKey(timerId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionTimerModelById", e);
			return null;
		}

	}

	private TtAuctionTimer getatAuctionTimerModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ttAuctionTimerMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionTimerModelByCode", e);
			return null;
		}
	}

	/**
	 * The delete must affect exactly one row: zero rows (unknown code) or more than one raise
	 * ".num".
	 */
	private void delatAuctionTimerModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ttAuctionTimerMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delatAuctionTimerModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delatAuctionTimerModelByCode.num");
		}
	}

	private void deleteatAuctionTimerModel(Integer timerId) throws ApiException {
		if (null == timerId) {
			return;
		}
		int i = 0;
		try {
			i = this.ttAuctionTimerMapper.deleteByPrimaryKey(timerId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteatAuctionTimerModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteatAuctionTimerModel.num");
		}
	}

	/**
	 * Writes the full row by its primary key, so the timer must carry its timerId; callers
	 * therefore pass rows read back from the mapper. Any count other than 1 raises.
	 */
	private void updateatAuctionTimerModel(TtAuctionTimer ttAuctionTimer) throws ApiException {
		if (null == ttAuctionTimer) {
			return;
		}
		int i = 0;
		try {
			i = this.ttAuctionTimerMapper.updateByPrimaryKey(ttAuctionTimer);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateatAuctionTimerModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateatAuctionTimerModel.num");
		}
	}

	/**
	 * Puts the arguments under their own names, then merges expmap with putAll, so an expmap entry
	 * named "dataState" or "timerId" replaces the argument. Unlike the key-based updates, several
	 * changed rows are accepted; only zero raises.
	 */
	private void updateStateatAuctionTimerModel(Integer timerId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == timerId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("timerId", timerId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.ttAuctionTimerMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionTimerModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionTimerModel.null");
		}
	}

	/**
	 * Same rules as the state change by id, but the row is matched by tenant code and timer code.
	 */
	private void updateStateatAuctionTimerModelByCode(String tenantCode, String timerCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(timerCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("timerCode", timerCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.ttAuctionTimerMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionTimerModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionTimerModelByCode.null");
		}
	}

	/**
	 * Copies only the non-null domain fields onto the target. With a stored row as target, null
	 * domain fields keep the stored values, which gives a partial update; with a null target, a
	 * new row is built. A copy failure is logged and null is returned.
	 */
	private TtAuctionTimer makeatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain, TtAuctionTimer ttAuctionTimer) {
		if (null == ttAuctionTimerDomain) {
			return null;
		}
		if (null == ttAuctionTimer) {
			ttAuctionTimer = new TtAuctionTimer();
		}
		try {
			BeanUtils.copyAllPropertysNotNull(ttAuctionTimer, ttAuctionTimerDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeatAuctionTimer", e);
			return null;
		}
		return ttAuctionTimer;
	}

	private TtAuctionTimerReDomain makeTtAuctionTimerReDomain(TtAuctionTimer ttAuctionTimer) {
		if (null == ttAuctionTimer) {
			return null;
		}
		TtAuctionTimerReDomain ttAuctionTimerReDomain = new TtAuctionTimerReDomain();
		try {
			BeanUtils.copyAllPropertys(ttAuctionTimerReDomain, ttAuctionTimer);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeTtAuctionTimerReDomain", e);
			return null;
		}
		return ttAuctionTimerReDomain;
	}

	/**
	 * Returns null on failure, and queryatAuctionTimerPage then returns a result with a null list.
	 */
	private List<TtAuctionTimer> queryatAuctionTimerModelPage(Map<String, Object> parammap) {
		try {
			return ttAuctionTimerMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryatAuctionTimerModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countatAuctionTimer(Map<String, Object> map) {
		int i = 0;
		try {
			i = ttAuctionTimerMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countatAuctionTimer", e);
		}
		return i;
	}

	/**
	 * The mapper returns a single row for each goods id.
	 */
	private TtAuctionTimer findAuctionTimerByGoodsInfoId(String goodsInfoId) {
		if (StringUtils.isBlank(goodsInfoId)) {
			return null;
		}
		try {
			return ttAuctionTimerMapper.findAuctionTimerByGoodsInfoId(goodsInfoId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".findAuctionTimerByGoodsInfoId", e);
			return null;
		}
	}

	/**
	 * 创建定时器模型
	 */
	private TtAuctionTimer createTtAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) {
		// Validates first, so a missing tenant code raises before anything is built; then it
		// copies the fields onto a new row and applies the insert defaults.
		String msg = checkatAuctionTimer(ttAuctionTimerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveatAuctionTimer.checkatAuctionTimer", msg);
		}
		TtAuctionTimer ttAuctionTimer = makeatAuctionTimer(ttAuctionTimerDomain, null);
		setatAuctionTimerDefault(ttAuctionTimer);
		return ttAuctionTimer;
	}

	@Override
	public String saveatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) throws ApiException {
		// Returns the code the row was stored under: the caller's own code, or the one generated
		// by the defaults.
		TtAuctionTimer ttAuctionTimer = createTtAuctionTimer(ttAuctionTimerDomain);
		saveatAuctionTimerModel(ttAuctionTimer);
		return ttAuctionTimer.getTimerCode();
	}

	@Override
	public String saveatAuctionTimerBatch(List<TtAuctionTimerDomain> ttAuctionTimerDomainList) throws ApiException {
		// Every element is validated and built before the single batch insert, so one invalid
		// element inserts nothing. Only the last element's code is returned, e.g. the third code
		// for three domains.
		if (null == ttAuctionTimerDomainList || ttAuctionTimerDomainList.isEmpty()) {
			return null;
		}
		List<TtAuctionTimer> ttAuctionTimerList = new ArrayList<TtAuctionTimer>();
		String code = "";
		for (TtAuctionTimerDomain ttAuctionTimerDomain : ttAuctionTimerDomainList) {
			TtAuctionTimer ttAuctionTimer = createTtAuctionTimer(ttAuctionTimerDomain);
			code = ttAuctionTimer.getTimerCode();
			ttAuctionTimerList.add(ttAuctionTimer);
		}
		saveatAuctionTimerBatchModel(ttAuctionTimerList);
		return code;
	}

	@Override
	public void updateatAuctionTimerState(Integer timerId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Returns without error when timerId is null; a null dataState is likewise dropped
		// silently by the inner method.
		if (null == timerId) {
			return;
		}
		updateStateatAuctionTimerModel(timerId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionTimerStateByCode(String tenantCode, String timerCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// Both codes are required; when either is blank, nothing is updated and no error is
		// raised.
		if (StringUtils.isBlank(timerCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateatAuctionTimerModelByCode(tenantCode, timerCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionTimer(TtAuctionTimerDomain ttAuctionTimerDomain) throws ApiException {
		// The domain's timerId selects the stored row; its non-null fields then overwrite that row
		// before the full-row update.
		String msg = checkatAuctionTimer(ttAuctionTimerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuctionTimer.checkatAuctionTimer", msg);
		}
		TtAuctionTimer oldTtAuctionTimer = getatAuctionTimerModelById(ttAuctionTimerDomain.getTimerId());
		if (null == oldTtAuctionTimer) {
			throw new ApiException(SYS_CODE + ".updateatAuctionTimer.null", "数据为空");
		}
		TtAuctionTimer ttAuctionTimer = makeatAuctionTimer(ttAuctionTimerDomain, oldTtAuctionTimer);
		setatAuctionTimerUpdataDefault(ttAuctionTimer);
		updateatAuctionTimerModel(ttAuctionTimer);
	}

	@Override
	public TtAuctionTimer getatAuctionTimer(Integer timerId) {
		if (null == timerId) {
			return null;
		}
		return getatAuctionTimerModelById(timerId);
	}

	@Override
	public void deleteatAuctionTimer(Integer timerId) throws ApiException {
		if (null == timerId) {
			return;
		}
		deleteatAuctionTimerModel(timerId);
	}

	@Override
	public QueryResult<TtAuctionTimer> queryatAuctionTimerPage(Map<String, Object> map) {
		// The same map drives both the list and the count; PageTools receives only the record
		// count.
		List<TtAuctionTimer> ttAuctionTimerList = queryatAuctionTimerModelPage(map);
		QueryResult<TtAuctionTimer> queryResult = new QueryResult<TtAuctionTimer>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionTimer(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ttAuctionTimerList);
		return queryResult;
	}

	@Override
	public TtAuctionTimer getatAuctionTimerByCode(String tenantCode, String timerCode) throws ApiException {
		// Returns null instead of throwing when either code is blank.
		if (StringUtils.isBlank(timerCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("timerCode", timerCode);
		return getatAuctionTimerModelByCode(map);
	}

	@Override
	public void deleteatAuctionTimerByCode(String tenantCode, String timerCode) throws ApiException {
		// Blank codes return quietly; a known code must delete exactly one row or an ApiException
		// is raised.
		if (StringUtils.isBlank(timerCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("timerCode", timerCode);
		delatAuctionTimerModelByCode(map);
	}

	/**
	 * Session rows are found by auction code, which addAuctionTimer stores in timerAuctionId.
	 */
	private TtAuctionTimer findAuctionTimerByAuctionId(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			return null;
		}
		try {
			return ttAuctionTimerMapper.findAuctionTimerByAuctionId(auctionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".findAuctionTimerByAuctionId", e);
			return null;
		}
	}

	/**
	 * A failed query raises an error instead of returning a count.
	 */
	private int findAuctionTimerUnfinished(String auctionId) {
		// A null id is an error here, not an empty result. auctionGoodsInfoCleaning ends the
		// session when the count is 0 or less, so a silent 0 would end sessions that still have
		// goods open.
		if (auctionId == null) {
			this.logger.error(SYS_CODE + "findAuctionTimerUnfinished===========查询场次是否有未结束的商品=============参数错误");
			throw new ApiException(SYS_CODE + ".findAuctionTimerUnfinished", "param is null");
		}
		try {
			return ttAuctionTimerMapper.findAuctionTimerUnfinished(auctionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + "findAuctionTimerUnfinished", e);
			throw new ApiException(SYS_CODE + ".findAuctionTimerUnfinished.ex", e);
		}
	}

	private void updateAuctionGoodsInfoTimerFinish(String goodsInfoId) {
		// A null id raises, but a mapper failure is only logged, so the settling task carries on
		// to the unfinished count.
		if (goodsInfoId == null) {
			this.logger.error(SYS_CODE + "updateAuctionGoodsInfoTimerFinish===========更新商品竞价状态为结束=============参数错误");
			throw new ApiException(SYS_CODE + ".updateAuctionGoodsInfoTimerFinish", "param is null");
		}
		try {
			ttAuctionTimerMapper.updateAuctionGoodsInfoTimerFinish(goodsInfoId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + "updateAuctionGoodsInfoTimerFinish", e);
		}
	}

	private void updateAuctionTimerFinish(String auctionId) {
		// Null is rejected; a mapper failure is logged and the caller continues.
		if (auctionId == null) {
			this.logger.error(SYS_CODE + "updateAuctionTimerFinish===========更新场次状态为结束=============参数错误");
			throw new ApiException(SYS_CODE + ".updateAuctionTimerFinish", "param is null");
		}
		try {
			ttAuctionTimerMapper.updateAuctionTimerFinish(auctionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + "updateAuctionTimerFinish", e);
		}
	}

	/**
	 * Session rows not yet finished; initAuctionTimer reloads them at startup.
	 */
	private List<TtAuctionTimer> selectUnfinishedAuctionTimer() {
		try {
			return ttAuctionTimerMapper.selectUnfinishedAuctionTimer();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".selectUnfinishedAuctionTimer", e);
			return null;
		}
	}

	/**
	 * Goods rows not yet finished; revealAllTimer filters them by end time.
	 */
	private List<TtAuctionTimer> selectUnfinishedGoodsTimer() {
		try {
			return ttAuctionTimerMapper.selectUnfinishedGoodsTimer();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".selectUnfinishedAuctionTimer", e);
			return null;
		}
	}

	@Override
	public String addAuctionTimer(String atAuctionStr) throws ApiException {
		// Parses the session JSON. With no row for the auction code, it inserts one; otherwise it
		// overwrites the times on the stored row and stops its pending start task. It then starts
		// or schedules the session from the resulting start time.
		AtAuction atAuction = JsonUtil.buildNonNullBinder().getJsonToObject(atAuctionStr, AtAuction.class);
		TtAuctionTimer tt = findAuctionTimerByAuctionId(atAuction.getAuctionCode());
		// Captured once and used both as the row stamps and as "now" for the start decision, e.g.
		// start 10:00:00.000 against 10:00:00.300 gives -300, which is 0 or less and starts at
		// once.
		Date date = new Date();
		if (null == tt) {
			TtAuctionTimerDomain ttAuctionTimerDomain = new TtAuctionTimerDomain();
			ttAuctionTimerDomain.setTimerCode(UUID.randomUUID().toString());
			ttAuctionTimerDomain.setTimerAuctionId(atAuction.getAuctionCode());
			// Goods id "0" marks this as the session row, apart from the per-goods rows that
			// addGoodsInfoTimers writes.
			ttAuctionTimerDomain.setTimerGoodsInfoId("0");
			ttAuctionTimerDomain.setTimerStartDatetime(atAuction.getAuctionSdate());
			ttAuctionTimerDomain.setTimerEndDatetime(atAuction.getAuctionEdate());
			//如果是秒杀场，设置开始时间为生效时间和结束时间为失效时间
			if (atAuction.getAuctionType().equals("00")) {
				ttAuctionTimerDomain.setTimerStartDatetime(atAuction.getGmtCreate());
				ttAuctionTimerDomain.setTimerEndDatetime(atAuction.getAuctionAgdate());
			}

			// State 0 means not started; noticeAuctionStart sets 1. Both stamps set here are
			// overwritten by the insert defaults, the modified one always and the created one only
			// when null.
			ttAuctionTimerDomain.setTimerState(0);
			ttAuctionTimerDomain.setGmtCreate(date);
			ttAuctionTimerDomain.setGmtModified(date);
			ttAuctionTimerDomain.setTenantCode(atAuction.getTenantCode());
			String result = saveatAuctionTimer(ttAuctionTimerDomain);
			logger.error("==================addAuctionTimer=", "保存结果：" + result);
			try {
				tt = new TtAuctionTimer();
				// tt is rebuilt from the domain object and then replaced below by the stored row,
				// which carries the timerId. If the copy throws and the reload fails, tt stays a
				// new empty object and the start-time check below fails on a null date.
				BeanUtils.copyAllPropertys(tt, ttAuctionTimerDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".addAuctionTimer.copyAllPropertys", e);
			}
			TtAuctionTimer savedTt = findAuctionTimerByAuctionId(atAuction.getAuctionCode());
			if (null != savedTt) {
				tt = savedTt;
			}
		} else {
			// For a stored session, only the times change, with a full-row update; the state is
			// kept.
			tt.setTimerStartDatetime(atAuction.getAuctionSdate());
			tt.setTimerEndDatetime(atAuction.getAuctionEdate());
			//如果是秒杀场，设置开始时间为生效时间和结束时间为失效时间
			if (atAuction.getAuctionType().equals("00")) {
				tt.setTimerStartDatetime(atAuction.getGmtCreate());
				tt.setTimerEndDatetime(atAuction.getAuctionAgdate());
			}
			updateatAuctionTimerModel(tt);
			// The task under this key is stopped before the start decision below, which may
			// register a new task under the same key.
			AuctionTimerExeService.getInstance().stopTimer(AUCTION_ID + tt.getTimerAuctionId());
		}
		assert tt != null;
		if (tt.getTimerStartDatetime().getTime() - date.getTime() <= 0) {
			final TtAuctionTimer finalTt = tt;
			// The immediate start runs on the pool, so "SUCCESS" is returned without waiting, and
			// errors inside noticeAuctionStart never reach this caller.
			executor.execute(new Runnable() {
				public void run() {
					noticeAuctionStart(finalTt);
				}
			});
		} else {
			// This object is passed as the AuctionStartListener; both of its start callbacks lead
			// to noticeAuctionStart.
			AuctionTimerExeService.getInstance().auctionStartTimer(AUCTION_ID + tt.getTimerAuctionId(), tt.getTimerStartDatetime(), tt, this);
			logger.error("addAuctionTimer =====新增竞拍.加入定时=====", "场次code:" + atAuction.getAuctionCode() + ",taskId:" + AUCTION_ID + tt.getTimerAuctionId());
		}
		return "SUCCESS";
	}

	@Override
	public void initReuseAuctionTimer() throws ApiException {
		logger.error("initRepeatListedAuction", "====================初始化重复单品开始==================" + "执行时间：" + new Date());
		long start = System.currentTimeMillis();
		List<AtAuction> list = getAuctions();
		logger.error("list============" + JsonUtil.buildNormalBinder().toJson(list));

		Date date = new Date();//获取当前时间
		// A null or empty auction list does nothing beyond the two log lines.
		if (null != list && !list.isEmpty()) {
			for (AtAuction la : list) {
				Map<String, Object> queryMap1 = new HashMap();
				queryMap1.put("tenantCode", la.getTenantCode());
				queryMap1.put("auctionCode", la.getAuctionCode());
				queryMap1.put("auctionType", "09");//09是重复拍卖单品
				Map<String, Object> auctionWinMap = new HashMap<String, Object>();
				// The query goes to the win service as a JSON string under the key "map", the same
				// convention getAuctions uses.
				auctionWinMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMap1));
				QueryResult<AtAuctionWin> quresultConf = atAuctionWinService.queryatAuctionWinPage(auctionWinMap);
				logger.error("quresultConf================" + JsonUtil.buildNormalBinder().toJson(quresultConf.getList()));
				if (!quresultConf.getList().isEmpty()) {//只处理存在AtAuctionWin记录的拍卖单品
					logger.error("流标======================");
					String wStr = la.getAuctionOcode();
					// auctionOcode holds a JSON list of weekday names in the form dayOfWeek
					// returns, e.g. ["周一","周三"]; an empty list skips the session.
					List<String> weeks = JsonUtil.buildNormalBinder().getJsonToList(wStr, String.class);
					if (ListUtil.isEmpty(weeks)) { continue; }
					for (String w : weeks) {
						String t = dayOfWeek(date);//获取当前星期几
						if (w.equals(t)) {
							String nowDate = DateUtil.getDateString(date, "yyyy-MM-dd");//获取当前时间，并将格式转换为`yyyy-MM-dd`格式

							// Only the time of day is kept from the stored start, e.g. 20:00:00
							// becomes today's date followed by " 20:00:00".
							String startTime = DateUtil.getDateString(la.getAuctionSdate(), "HH:mm:ss");
							StringBuilder startSb = new StringBuilder();
							startSb.append(nowDate);
							startSb.append(" ");
							startSb.append(startTime);
							la.setAuctionSdate(DateUtil.isDate(startSb.toString()));

							// A session in state 2 goes back to 0 so that it is treated as not
							// started again; other states are kept.
							if (TimerConstants.AUCTION_STATE_2.equals(la.getDataState())) {
								la.setDataState(TimerConstants.AUCTION_STATE_0);
							}

							// The end time of day is joined with today's date in the same way as
							// the start.
							String endTime = DateUtil.parsTime(la.getAuctionEdate());
							StringBuilder endSb = new StringBuilder();
							endSb.append(nowDate);
							endSb.append(" ");
							endSb.append(endTime);
							la.setAuctionEdate(DateUtil.isDate(endSb.toString()));

							logger.error("-------------------");
							final String apiCode = "at.atAuction.updateAuction";
							final Map<String, Object> queryMap = new HashMap<>();
							queryMap.put("atAuction", JsonUtil.buildNonDefaultBinder().toJson(la));
							// The session is saved through the internal API before the timer is
							// set; the response is only logged.
							String s = internalInvoke(apiCode, queryMap);
							logger.error("s-------------------" + s);
							// The session row already exists for this auction code, so
							// addAuctionTimer takes its update path: new times, the old task
							// stopped, and a fresh start decision.
							addAuctionTimer(JsonUtil.buildNonDefaultBinder().toJson(la));
							// Stops at the first matching weekday, so a session is re-listed at
							// most once per run even if today appears twice in its list.
							break;
						}
					}
				}
			}
		}

		this.logger.error(".initRepeatListedAuction", "====================初始化重复单品结束==================" + "time:" + (System.currentTimeMillis() - start));
	}

	//通知场次开始
	private String noticeAuctionStart(TtAuctionTimer timer) throws ApiException {
		// The start service's response decides the rest: null leaves the row unchanged. Any other
		// value first sets state 1 and saves it. "SUCCESS" ends there with no goods timers; any
		// other value is parsed as JSON and must carry atAuctionStr and goodsInfoIdListStr, which
		// go to addGoodsInfoTimers.
		String respStr = atAuctionService.auctionStartWithTimer(timer.getTimerAuctionId());//拍卖场次开始接口
		if (respStr != null) {
			timer.setTimerState(1);
			logger.error("=======noticeAuctionStart====场次id：" + timer.getTimerAuctionId() + "提交定时任务服务返回============" + respStr);
			updateatAuctionTimerModel(timer);
			if (respStr.equals("SUCCESS")) {
				return "SUCCESS";
			}
			// If the text does not parse into a map, "ERROR" is returned, but state 1 has already
			// been saved.
			Map<String, Object> resp = JsonUtil.getAllJsonUtil().getJsonToObject(respStr, Map.class);
			if (null == resp) {
				return "ERROR";
			}
			logger.error("=======resp：", resp);
			String atAuctionStr = resp.get("atAuctionStr") == null ? null : resp.get("atAuctionStr").toString();
			String goodsInfoIdListStr = resp.get("goodsInfoIdListStr") == null ? null : resp.get("goodsInfoIdListStr").toString();
			// Either key missing raises after the state change has been saved.
			if (null == atAuctionStr || null == goodsInfoIdListStr) {
				throw new ApiException("返回值 atAuctionStr 为空 或者 goodsInfoIdListStr为空");
			}
			addGoodsInfoTimers(atAuctionStr, goodsInfoIdListStr);
			logger.error("=======noticeAuctionStart====场次id：" + timer.getTimerAuctionId() + "提交定时任务服务返回============" + respStr);
		}

		return "SUCCESS";
	}

	//更新定时器定时
	@Override
	public String updateAuctionTimer(AtAuction atAuction) throws ApiException {

		// Throws when no session row exists for the auction code.
		TtAuctionTimer tt = findAuctionTimerByAuctionId(atAuction.getAuctionCode());
		if (tt == null) {
			throw new ApiException(SYS_CODE + ".updateatAuctionTimer.TtAuctionTimer", "null");
		}
		// Acts only when the start or end differs by any number of milliseconds; equal times leave
		// the row and the task untouched. On a change, the old start task is stopped and no new
		// task is registered here.
		if (tt.getTimerStartDatetime().getTime() - atAuction.getAuctionSdate().getTime() != 0 || tt.getTimerEndDatetime().getTime() - atAuction.getAuctionEdate().getTime() != 0) {
			tt.setTimerStartDatetime(atAuction.getAuctionSdate());
			tt.setTimerEndDatetime(atAuction.getAuctionEdate());
			updateatAuctionTimerModel(tt);

			AuctionTimerExeService.getInstance().stopTimer(AUCTION_ID + tt.getTimerAuctionId());
		}

		return "SUCCESS";
	}

	//添加商品定时器
	@Override
	public String addGoodsInfoTimers(String atAuctionStr, String goodsInfoIdListStr) throws ApiException {
		logger.error("===========atAuctionStr：" + atAuctionStr + " goodsInfoIdListStr============" + goodsInfoIdListStr);
		// The session JSON supplies the auction code, tenant and times shared by all goods rows;
		// goodsInfoIdListStr is a JSON array of goods id strings.
		AtAuction atAuction = JsonUtil.buildNonNullBinder().getJsonToObject(atAuctionStr, AtAuction.class);
		logger.error("===========atAuction：" + JsonUtil.buildNormalBinder().toJson(atAuction));
		List<String> goodsInfoIds = JsonUtil.buildNormalBinder().getJsonToList(goodsInfoIdListStr, String.class);
		logger.error(" goodsInfoIdListStr============" + JsonUtil.buildNormalBinder().toJson(goodsInfoIds));
		Date date = new Date();
		// For each goods id an existing row has its times overwritten, and a missing row is
		// created in state 1. The row is then read back so that goods whose end time has already
		// passed are settled at once, tracked in cleanMap like the sweep's own settlements.
		for (String id : goodsInfoIds) {
			TtAuctionTimer tt = findAuctionTimerByGoodsInfoId(id);
			if (null == tt) {
				TtAuctionTimerDomain ttAuctionTimer = new TtAuctionTimerDomain();
				ttAuctionTimer.setTimerCode(UUID.randomUUID().toString());
				ttAuctionTimer.setTimerAuctionId(atAuction.getAuctionCode());
				ttAuctionTimer.setTimerGoodsInfoId(id);
				// New goods rows start in state 1, unlike session rows, which start in state 0.
				ttAuctionTimer.setTimerState(1);
				ttAuctionTimer.setTimerStartDatetime(atAuction.getAuctionSdate());
				ttAuctionTimer.setTimerEndDatetime(atAuction.getAuctionEdate());
				ttAuctionTimer.setGmtCreate(date);
				ttAuctionTimer.setGmtModified(date);
				ttAuctionTimer.setTenantCode(atAuction.getTenantCode());
				saveatAuctionTimer(ttAuctionTimer);
			} else {
				tt.setTimerStartDatetime(atAuction.getAuctionSdate());
				tt.setTimerEndDatetime(atAuction.getAuctionEdate());
				// For an existing goods row, only the times change; its state is kept.
				updateatAuctionTimerModel(tt);
			}
			TtAuctionTimer tt1 = findAuctionTimerByGoodsInfoId(id);
			// The end time is compared with the date captured before the loop, with no 500 ms
			// margin as in the sweep; e.g. end 10:00:00 against 10:00:01 gives -1000 and settles
			// at once.
			if (null != tt1 && tt1.getTimerEndDatetime().getTime() - date.getTime() <= 0) {//加入定时器时间已经到，直接处理商品结算
				// The put comes before the handoff, so the pool task's removal always follows it.
				cleanMap.put(tt1.getTimerCode(), tt1.getTimerCode());
				auctionGoodsInfoCleaning(tt1, cleanMap);
			}
		}
		return "SUCCESS";
	}

	//更新商品定时器定时
	@Override
	public String updateGoodsInfoTimer(String goodsInfoId, String endDatetimeStr) throws ApiException {
		logger.error("======================竞价延时===========", " ==========延时商品ID=" + goodsInfoId + " 延时时间：" + endDatetimeStr);
		// An unknown goods id changes nothing and still returns "SUCCESS".
		TtAuctionTimer tt = findAuctionTimerByGoodsInfoId(goodsInfoId);
		if (null != tt) {
			// The string must be in a form DateUtil.isDate accepts. If it does not parse, the
			// request is refused and the stored end time is kept.
			Date date = DateUtil.isDate(endDatetimeStr);
			if (null == date) {
				throw new ApiException(SYS_CODE + ".updateGoodsInfoTimer.date", endDatetimeStr);
			}
			tt.setTimerEndDatetime(date);
			updateatAuctionTimerModel(tt);
			logger.error("======================更新延时===========", " ==========数据库更新返回=");
			// The session end only moves later: e.g. a session ending at 20:00 with goods extended
			// to 20:02 becomes 20:02, while an earlier goods end never shortens the session.
			TtAuctionTimer auctionTimer = findAuctionTimerByAuctionId(tt.getTimerAuctionId());
			if (auctionTimer != null && auctionTimer.getTimerEndDatetime().getTime() < tt.getTimerEndDatetime().getTime()) {
				auctionTimer.setTimerEndDatetime(tt.getTimerEndDatetime());
				updateatAuctionTimerModel(auctionTimer);
				logger.error("======================更新更新场次结束时间===========", " ==========数据库更新返回=");
			}
		}
		return "SUCCESS";
	}

	//启动轮询
	@Override
	public String initAuctionTimer() throws ApiException {
		logger.error("======================竞价场次初始化开始===========");
		// Must run before the listener paths: it creates and starts the queue with this object as
		// owner, starts the scheduler, and then reloads unfinished sessions.
		atAuctionQueue = new AtAuctionQueue(this);
		try {
			atAuctionQueue.start();
		} catch (Exception e) {
			// A queue start failure is only printed; the reload goes on and still adds sessions to
			// the queue.
			e.printStackTrace();
		}
		AuctionTimerExeService.getInstance().start();
		List<TtAuctionTimer> list = selectUnfinishedAuctionTimer();
		Date date = new Date();
		for (TtAuctionTimer auctionTimer : list) {
			// Rows without a start time are skipped, since every branch below compares start or
			// end times.
			if (auctionTimer.getTimerStartDatetime() == null) {
				continue;
			}
			logger.error("initAuctionTimer =====竞价初始化.开始时间=====", "竞拍code:" + auctionTimer.getTimerAuctionId() + ",time:" + (auctionTimer.getTimerStartDatetime().getTime() - date.getTime()));
			AtAuction auction = atAuctionService.getatAuctionMoByCode(auctionTimer.getTenantCode(), auctionTimer.getTimerAuctionId());
			// A type "00" session past its end is closed without starting: the auction goes to
			// state 2 and the timer row is marked finished.
			if (auction.getAuctionType().equals("00") && auctionTimer.getTimerEndDatetime().getTime() - date.getTime() <= 0) {//秒杀中场次结束时间已到
				logger.error("initAuctionTimer =====竞价初始化.设置状态为结束=====", "code:" + auctionTimer.getTimerAuctionId());
				atAuctionService.updateatAuctionStateNew(auction.getAuctionId(), 2, auction.getDataState(), null);
				updateAuctionTimerFinish(auctionTimer.getTimerAuctionId());//设置场次为结束状态
			} else if (auctionTimer.getTimerStartDatetime().getTime() - date.getTime() <= 0) {
				// Sessions whose start has passed go to the queue rather than the pool.
				atAuctionQueue.addAuction(auctionTimer);
				logger.error("initAuctionTimer =====竞价初始化.加入队列=====", JsonUtil.buildNormalBinder().toJson(auctionTimer));
			} else {
				logger.error("initAuctionTimer =====竞价初始化.加入定时=====", "taskId:" + AUCTION_ID + auctionTimer.getTimerAuctionId());
				AuctionTimerExeService.getInstance()
						.auctionStartTimer(AUCTION_ID + auctionTimer.getTimerAuctionId(), auctionTimer.getTimerStartDatetime(), auctionTimer, this);
			}
		}
		logger.error("======================竞价场次初始化结束===========");
		return "SUCCESS";
	}

	//定时任务拼盘
	@Override
	public void revealAllTimer() {
		// A shared flag "revealAllTimerFlag" (set for 5 in SupDisUtil's units) keeps overlapping
		// sweeps out. The sweep also stops while cleanMap still holds settlements from an earlier
		// run, and the finally block removes the flag so that the next call can run.
		if (StringUtils.isBlank(SupDisUtil.get("revealAllTimerFlag"))) {
			try {
				if (!checkTaskHandelFull()) {
					return;
				}
				SupDisUtil.set("revealAllTimerFlag", "true", 5);
				logger.error("======================拼盘定时任务start===========" + SupDisUtil.get("revealAllTimerFlag"));
				Date date = new Date();
				List<TtAuctionTimer> list = selectUnfinishedGoodsTimer();
				for (TtAuctionTimer tt : list) {
					logger.error("======================拼盘定时任务tt===========" + tt.getTimerCode());
					// Rows are settled only when the end passed more than 500 ms ago, e.g. end
					// 10:00:00.000 at 10:00:00.400 gives 400 and waits for a later sweep; rows
					// with a null end are skipped.
					if (tt.getTimerEndDatetime() != null && (date.getTime() - tt.getTimerEndDatetime().getTime()) > 500) {//结束时间已过500毫秒以上才结算
						cleanMap.put(tt.getTimerCode(), tt.getTimerCode());
						auctionGoodsInfoCleaning(tt, cleanMap);
					}
				}

			} catch (Exception e) {
				// Only the message is logged; the flag is still removed in the finally block.
				logger.error("======================拼盘定时任务异常===========", e.getMessage());
			} finally {
				if (StringUtils.isNotBlank(SupDisUtil.get("revealAllTimerFlag"))) {
					SupDisUtil.del("revealAllTimerFlag");
				}
			}
		}

	}

	//资源包
	private final Map<String, String> cleanMap = new ConcurrentHashMap<>();

	/**
	 * Counts sweeps refused because cleanMap was not empty. It is zeroed only when it passes 3, so
	 * a sweep that finds the map empty leaves it as it is.
	 */
	private int checkNumError = 0;

	//检查处理是否全部完成，防止任务未结束又开始一轮
	private boolean checkTaskHandelFull() {
		// The fourth refusal (counter 4, more than 3) clears the map and zeroes the counter but
		// still returns false, so the next call finds the map empty and proceeds. Tasks still
		// running then remove codes that are already gone.
		if (!cleanMap.isEmpty()) {
			checkNumError++;
			this.logger.error("=====定时任务结算.未全部处理=====剩余数量：" + cleanMap.size() + ",异常次数：" + checkNumError);
			if (checkNumError > 3) {//异常超过3次，清空资源包
				checkNumError = 0;
				cleanMap.clear();
			}
			return false;
		}
		return true;
	}

	private ReadWriteLock lock = new ReentrantReadWriteLock();

	//竞拍开场监听
	@Override
	public void auctionStart(TtAuctionTimer auction) {
		// Calls noticeAuctionStart directly on the calling thread, unlike the immediate start in
		// addAuctionTimer, which uses the pool.
		noticeAuctionStart(auction);
	}

	//监听开始
	@Override
	public void noticeStart(TtAuctionTimer auction) {
		// Same start path as auctionStart, on the calling thread.
		noticeAuctionStart(auction);
	}

	//拍卖商品结算
	@Override
	public void auctionGoodsInfoCleaning(final TtAuctionTimer timer, final Map<String, String> cleanMapT) {
		// Returns at once. The pool task settles the goods, marks the goods row finished, and then
		// counts the session's unfinished goods; at 0 or less it reports the session end and marks
		// the session row finished. It removes the code from cleanMapT last.
		logger.error("===========竞价商品id：" + timer.getTimerGoodsInfoId() + " ===================开始结算===============");
		executor.execute(new Runnable() {
			public void run() {
				String result = atAuctionCleaningService.auctionGoodsInfoCleaning(timer.getTimerAuctionId(), timer.getTimerGoodsInfoId());
				logger.error("===========场次id：" + timer.getTimerAuctionId() + " 竞价商品：" + timer.getTimerGoodsInfoId() + " 评标结算：" + result);
				updateAuctionGoodsInfoTimerFinish(timer.getTimerGoodsInfoId());
				// The count comes after this goods row is marked finished, so the goods just
				// settled is not counted.
				int count = findAuctionTimerUnfinished(timer.getTimerAuctionId());//查找该场次未结束的商品数
				logger.error("==========还剩 【" + count + "】个商品未结算");
				if (count <= 0) {//该场次所有商品全部处理
					// The end reported for the session is the end time of the goods row whose
					// settlement brought the count to 0 or less.
					String temp = DateUtil.parseDateTime(timer.getTimerEndDatetime());
					String noticeResult = atAuctionService.auctionEndWithTimer(timer.getTimerAuctionId(), temp);
					logger.error("===========场次id：" + timer.getTimerAuctionId() + " 通知结果：" + noticeResult);
					updateAuctionTimerFinish(timer.getTimerAuctionId());
				}
				// The removal is the last step, so sweeps stay blocked while the settlement runs.
				// If an earlier step throws, such as a failed count, the code stays in the map
				// until checkTaskHandelFull clears it after repeated refusals.
				try {
					if (cleanMapT != null) {
						cleanMapT.remove(timer.getTimerCode());
					}
				} catch (Exception e) {
					logger.error("===========移除定时任务清除异常=====");
				}
				logger.error("===========竞价商品id：" + timer.getTimerGoodsInfoId() + " ===================结算完成===============");
			}
		});
	}

	//定时任务输出测试
	@Override
	public void testOutTimer() {
		logger.error("===========定时任务输出测试===========");
	}

	private List<AtAuction> getAuctions() {
		// Selects type "09" auctions whose auctionEocode is "1" through the auction service's
		// paged query; the page list is returned as given.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("auctionEocode", "1");
		param.put("auctionType", "09");
		Map<String, Object> auctionMap = new HashMap<String, Object>();
		auctionMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
		QueryResult<AtAuction> quresultConf = atAuctionService.queryatAuctionPage(auctionMap);
		return quresultConf.getList();
	}

	private List<AtAuction> queryAuctionModel(Map<String, Object> parammap) {
		try {
			return ttAuctionTimerMapper.queryAuction(parammap);
		} catch (Exception e) {
			this.logger.error(".queryListedAuctionModel", e);
			return null;
		}
	}

	public static String dayOfWeek(Date date) {
		// Maps DateUtil.getWeek's 1 to 7, from Sunday to Saturday, onto the Chinese weekday names
		// stored in auctionOcode. Any other value yields null, which matches no list entry.
		int day = DateUtil.getWeek(date);
		switch (day) {
			case 1:
				return "周日";
			case 2:
				return "周一";
			case 3:
				return "周二";
			case 4:
				return "周三";
			case 5:
				return "周四";
			case 6:
				return "周五";
			case 7:
				return "周六";
			default:
				return null;
		}
	}

	public static void main(String[] args) {
	}
}
