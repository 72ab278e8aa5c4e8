/*
 * Manages waybill records through the mapper. Saving checks required fields, copies the domain
 * object into a model, fills default values, inserts the row and hands the row to one shared
 * TraceService queue. Updates either overlay the input on the row loaded by id, or copy only
 * non-null fields onto the row found by expressCode and traceBillno. Mapper reads log their errors
 * and return null or 0. Mapper writes wrap errors in ApiException, and deletes and state updates
 * also throw when the affected row count is wrong.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlTraceMapper;
import com.talvibex.laser.service.logistics.domain.WlTraceDomain;
import com.talvibex.laser.service.logistics.model.WlTrace;
import com.talvibex.laser.service.logistics.service.WlThirdService;
import com.talvibex.laser.service.logistics.service.WlTraceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * 物流-id默认主键生成-运单表服务实现
 */
public class WlTraceServiceImpl extends BaseServiceImpl implements WlTraceService {

	/**
	 * Prefix of every logged key and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "wl.LOGISTICS.WlTraceServiceImpl";

	/**
	 * Injected through the setter; every database access goes through it.
	 */
	private WlTraceMapper wlTraceMapper;


	public void setWlTraceMapper(WlTraceMapper wlTraceMapper) {
		this.wlTraceMapper = wlTraceMapper;
	}


	/**
	 * Time comes from the database rather than the JVM clock. On failure it returns null, and
	 * callers store that null as the timestamp.
	 */
	private Date getSysDate(){
		try{
			return wlTraceMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查对象，返回所有为空的必填项提示
	 * @param wlTraceDomain
	 * @return
	 */
	private String checkTrace(WlTraceDomain wlTraceDomain) {
		if (null == wlTraceDomain) {
			return "参数为空";
		}
		// Messages are appended in check order and nothing is returned early, so one call reports
		// every missing field. For example, a blank tenantCode and a null tracePaytype give
		// "租户代码为空!邮费支付方式为空!". An empty result means the input is valid.
		String err="";
		if (StringUtil.isBlank(wlTraceDomain.getTenantCode())) {
			 err+="租户代码为空!";
		}

		if (wlTraceDomain.getTracePaytype() == null) {
			 err+="邮费支付方式为空!";
		}

		if (StringUtil.isBlank(wlTraceDomain.getExpressCode())) {
			 err+="快递公司编码为空!";
		}

		if (StringUtil.isBlank(wlTraceDomain.getExpressName())) {
			 err+="快递公司编码为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceRName())) {
			 err+="收件人为空!";
		}
		// Either a phone or a mobile number is enough; the check fails only when both are blank.
		if (StringUtil.isBlank(wlTraceDomain.getTraceRTel())&&StringUtil.isBlank(wlTraceDomain.getTraceRMobile())) {
			 err+="收件人联系方式为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceRProvincecode())) {
			 err+="收件省为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceRCitycode())) {
			 err+="收件市为空!";
		}
		  if (StringUtil.isBlank(wlTraceDomain.getTraceRAddress())) {
				 err+="收件人详细地址为空!";
		 }

		if (StringUtil.isBlank(wlTraceDomain.getTraceSName())) {
			 err+="发件人为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceSTel())&&StringUtil.isBlank(wlTraceDomain.getTraceSMobile())) {
			 err+="发件人联系方式为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceSProvincecode())) {
			 err+="发件省为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceSCitycode())) {
			 err+="发件市为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceSAddress())) {
			 err+="发件人详细地址为空!";
		}
		if (StringUtil.isBlank(wlTraceDomain.getTraceGoods())) {
			 err+="商品信息为空!";
		}

		return err;
	}

	/**
	 * 设置对象默认值
	 * <p>默认状态STATE=0</p>
	 * <p>GMT_CREATE为当前时间</p>
	 * <p>GMT_MODIFIED为当前时间</p>
	 * <p>TRACE_CODE为空时生成UUID</p>
	 * @param wlTrace
	 */
	private void setTraceDefault(WlTrace wlTrace) {
		if (null == wlTrace) {
			return;
		}
		// Only missing values are filled in, so a state or creation time supplied by the caller is
		// kept.
		if (null == wlTrace.getDataState()) {
			wlTrace.setDataState(0);
		}
		if (null == wlTrace.getGmtCreate()) {
			wlTrace.setGmtCreate(getSysDate());
		}
		// The modified time is always overwritten, even when the caller set one.
		wlTrace.setGmtModified(getSysDate());
		// A blank code is replaced with a UUID from the inherited createUUIDString.
		if (StringUtils.isBlank(wlTrace.getTraceCode())){
			//物流运单编码存自己生产的uuid
			wlTrace.setTraceCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getTraceMaxCode(){
		int rtnInt=0;
		try{
			return wlTraceMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getTraceMaxCode", e);
			return rtnInt;
		}
	}

	/**
	 * Used by both update paths; only gmtModified is refreshed, so gmtCreate and dataState come
	 * from the loaded row.
	 */
	private void setTraceUpdataDefault(WlTrace wlTrace) {
		if (null == wlTrace) {
			return;
		}
		wlTrace.setGmtModified(getSysDate());
	}

	private void saveTraceModel(WlTrace wlTrace) throws ApiException {
		if (null == wlTrace) {
			return;
		}
		try {
			wlTraceMapper.insert(wlTrace);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveTraceModel.ex", e);
		}
	}

	private WlTrace getTraceModelById(Integer traceId) {
		if (null == traceId) {
			return null;
		}
		try {
			return wlTraceMapper.selectByPrimaryKey(traceId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getTraceModelById", e);
			return null;
		}
	}

	public WlTrace getTraceModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without running a query.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return wlTraceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getTraceModelByCode", e);
			return null;
		}

	}

	public void delTraceModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count=0;
		try {
			count = wlTraceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delTraceModelByCode.ex",e);
		}
		// Exactly one row must go; zero rows or several rows raise the ".num" code.
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delTraceModelByCode.num");
		}
	}

	private void deleteTraceModel(Integer traceId) throws ApiException {
		if(null==traceId){
	    	return ;
	    }
	    int count=0;
	    try {
			count = wlTraceMapper.deleteByPrimaryKey(traceId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteTraceModel.ex",e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteTraceModel.num");
		}
	}

	private void updateTraceModel(WlTrace wlTrace) throws ApiException {
		if (null == wlTrace) {
			return;
		}
		try {
			wlTraceMapper.updateByPrimaryKeySelective(wlTrace);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateTraceModel.ex", e);
		}
	}

	private void updateStateTraceModel(Integer traceId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or null target state returns silently without touching the database.
		if (null == traceId || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("traceId", traceId);
		map.put("dataState", dataState);
		// oldDataState is passed even when null.
		map.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = wlTraceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateTraceModel.ex", e);
		}
		// Zero affected rows raises an error instead of passing silently.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateTraceModel.null");
		}
	}

	private Integer updateStateTraceModelById(Integer traceId, Integer oldDataState, Map<String, Object> setMap)
			throws ApiException {
		// Invalid input returns -1 instead of throwing.
		if (null == traceId || null == oldDataState || null == setMap || setMap.isEmpty()) {
			return -1;
		}
		// These keys are written into the caller's map, so the map passed in gains traceId and
		// oldDataState.
		setMap.put("traceId", traceId);
		setMap.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = wlTraceMapper.updateStateByPrimaryKey(setMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateTraceModelById.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateTraceModelById.null");
		}
		return count;
	}

	/**
	 * Copies onto the given target, so updateTrace overlays the input on the loaded record instead
	 * of starting from an empty object. A failed copy raises an ApiException.
	 */
	private WlTrace makeTrace(WlTraceDomain wlTraceDomain, WlTrace wlTrace) {
		if (null == wlTraceDomain) {
			return null;
		}
		if (null == wlTrace) {
			wlTrace = new WlTrace();
		}
		try {
			BeanUtils.copyAllPropertys(wlTrace, wlTraceDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".makeTrace.ex", e);
		}
		return wlTrace;
	}

	private List<WlTrace> queryTraceModelPage(Map<String, Object> parammap) {
		try {
			// Returns null on failure, so queryTracePage can return a result whose list is null.
			List<WlTrace> list = wlTraceMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryTraceModel", e);
			return null;
		}
	}

	private int countTrace(Map<String, Object> map) {
		int count = 0;
		try {
			// A failed count is logged and reported as 0.
			count =  wlTraceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countTrace", e);
		}
		return count;
	}

	/**
	 * Static, so every instance of this class shares one TraceService and its poll threads.
	 */
	private  static Object lock = new Object();
	private  static TraceService traceService;

	public TraceService getTraceService() {
		// The check and the creation run under one lock, so concurrent first calls still build a
		// single service with one set of threads.
		synchronized (lock){
			if (null==traceService){
				// The wlThirdService bean is fetched from the Spring context on first use, so the
				// context must already be started.
				traceService = new TraceService((WlThirdService) SpringApplicationContextUtil.getBean("wlThirdService"));
				// Five TracePollThread workers are registered, each given the shared service.
				for (int i=0; i<5; i++) {
					traceService.addPollPool(new TracePollThread(traceService));
				}
			}
			return traceService;
		}
	}

	@Override
	public void saveTrace(WlTraceDomain wlTraceDomain) throws ApiException {
		// Validation runs first, and all missing-field messages go out in one ApiException.
		String err=checkTrace(wlTraceDomain);
		if (StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".saveTrace.checkTrace",err);
		}
		WlTrace wlTrace = makeTrace(wlTraceDomain, null);
		setTraceDefault(wlTrace);
		// The row is inserted before it is queued, so a failed insert throws before anything
		// reaches the third-party queue. The queued object carries the defaults, including any
		// generated trace code.
		saveTraceModel(wlTrace);
		// 物流单提交第三方
		getTraceService().putQueue(wlTrace);
	}

	@Override
	public void updateTraceState(Integer traceId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateTraceModel(traceId, dataState, oldDataState);
	}

	@Override
	public void updateTrace(WlTraceDomain wlTraceDomain) throws ApiException {
		String err=checkTrace(wlTraceDomain);
		if (StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".updateTrace.checkTrace",err);
		}
		// A null traceId makes getTraceModelById return null, which ends here as the "数据为空" error.
		WlTrace oldWlTrace=getTraceModelById(wlTraceDomain.getTraceId());
        if(null==oldWlTrace){
        	throw new ApiException(SYS_CODE+".updateTrace.null", "数据为空");
        }
        WlTrace wlTrace=makeTrace(wlTraceDomain,oldWlTrace);
        setTraceUpdataDefault(wlTrace);
        // updateByPrimaryKeySelective works on the loaded row, which already holds its primary
        // key.
        updateTraceModel(wlTrace);
	}

	@Override
	public WlTrace getTrace(Integer traceId) {
		return getTraceModelById(traceId);
	}

	@Override
	public void deleteTrace(Integer traceId) throws ApiException {
		deleteTraceModel(traceId);
	}

	@Override
	public QueryResult<WlTrace> queryTracePage(Map<String, Object> map) {
		List<WlTrace> list =queryTraceModelPage(map);
		QueryResult<WlTrace> result = new QueryResult<WlTrace>();
		PageTools pt = new PageTools();
		// The count uses the same parameter map as the list query, so both see the same filters.
		// They run as two separate queries, and PageTools receives only the record count.
		pt.setRecordCount(countTrace(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public WlTrace getTraceByCode(Map<String, Object> map) {
		return getTraceModelByCode(map);
	}

	@Override
	public void delTraceByCode(Map<String, Object> map) throws ApiException {
		delTraceModelByCode(map);
	}

	@Override
	public void updateTraceMap(Integer traceId, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateTraceModelById(traceId, oldDataState, map);
	}

	@Override
	public void updateTraceList(List<WlTraceDomain> wlTraceList) throws ApiException {
		if (null==wlTraceList||wlTraceList.isEmpty()){
			return;
		}
		// Items are processed in order. An ApiException stops the rest of the batch, while an item
		// with no matching row is only logged.
		for (WlTraceDomain wlTraceDomain: wlTraceList) {
			updateTraceCallback(wlTraceDomain);
		}
	}

	/**
	 * 回调更新物流单
	 * @param wlTraceDomain
	 * @throws ApiException
	 */
	public void updateTraceCallback(WlTraceDomain wlTraceDomain) throws ApiException{
		if(wlTraceDomain==null){
			throw new ApiException(SYS_CODE+".updateTrace.null", "数据为空");
		}
		String expressCode = wlTraceDomain.getExpressCode();
		String traceBillno = wlTraceDomain.getTraceBillno();
		// The row is looked up by the pair expressCode and traceBillno; no id is needed.
		Map<String,Object> map = new HashMap<>();
		map.put("expressCode",expressCode);
		map.put("traceBillno",traceBillno);
		WlTrace oldWlTrace=getTraceByCode(map);
		if(null==oldWlTrace){
			// A missing row is logged and skipped rather than thrown, so a batch moves on to the
			// next item.
			logger.error(SYS_CODE+".updateTrace.null", "【expressCode】："+expressCode+",【traceBillno】:"+traceBillno+"-->数据不存在");
			return;
		}
		try {
			// 预防api调用传递参数为空替换成非空值
			BeanUtils.copyAllPropertysNotNull(oldWlTrace,wlTraceDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateTraceCallback.ex", e);
		}
		// The loaded row keeps its database primary key, so the selective update targets that row.
		WlTrace wlTrace=oldWlTrace;
		setTraceUpdataDefault(wlTrace);
		updateTraceModel(wlTrace);
		map.clear();
	}

	@Override
	public void insertTrace(WlTraceDomain wlTraceDomain) {
		// Unlike saveTrace, this skips the required-field check and the third-party queue. A null
		// argument makes every step return without writing anything.
		WlTrace wlTrace = makeTrace(wlTraceDomain, null);
		setTraceDefault(wlTrace);
		saveTraceModel(wlTrace);
	}

}
