/*
 * Rebuilds shared cache entries for monitoring rules from records with dataState 1, fetched
 * through four injected services. Event controls and invocation rejects are each written as JSON:
 * an id-to-bean map plus an index from event factor to ids, the reject index being grouped under
 * apiKey first. Monitoring points are written as an id-to-point map, with their fields attached,
 * plus an index keyed by api code and version and then by factor type and number. Each entry goes
 * out through DisUtil.setVer under a fixed key, and when a service returns a null list both keys
 * of that pair are deleted instead. loadCache runs event controls, then rejects, then points.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.monitor.EvtCtrl;
import com.talvibex.laser.service.esb.core.monitor.IvkReject;
import com.talvibex.laser.service.esb.core.monitor.MEventUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.model.AmmMEvtCtrl;
import com.talvibex.laser.service.monitor.model.AmmMField;
import com.talvibex.laser.service.monitor.model.AmmMIvkReject;
import com.talvibex.laser.service.monitor.model.AmmMPoint;
import com.talvibex.laser.service.monitor.service.AmmMEvtCtrlService;
import com.talvibex.laser.service.monitor.service.AmmMFieldService;
import com.talvibex.laser.service.monitor.service.AmmMIvkRejectService;
import com.talvibex.laser.service.monitor.service.AmmMPointService;
import com.talvibex.laser.service.monitor.service.CacheLoadService;
import com.talvibex.laser.service.monitor.support.Field;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheLoadServiceImpl extends BaseServiceImpl implements CacheLoadService{
	
	/**
	 * Prefix for the log entries written by each loader.
	 */
	public static final String SYS_CODE = "amm.MConstants.CacheLoadServiceImpl";
	
	/**
	 * All four services must be injected before any load method runs, since the query helpers call
	 * them without a null check.
	 */
	private AmmMEvtCtrlService ammMEvtCtrlService;
	
	private AmmMIvkRejectService ammMIvkRejectService;
	
	private AmmMPointService ammMPointService;
	
    private AmmMFieldService ammMFieldService;
    
    public AmmMFieldService getAmmMFieldService() {
		return ammMFieldService;
	}

	public void setAmmMFieldService(AmmMFieldService ammMFieldService) {
		this.ammMFieldService = ammMFieldService;
	}

	public AmmMPointService getAmmMPointService() {
		return ammMPointService;
	}

	public void setAmmMPointService(AmmMPointService ammMPointService) {
		this.ammMPointService = ammMPointService;
	}

	public AmmMEvtCtrlService getAmmMEvtCtrlService() {
		return ammMEvtCtrlService;
	}

	public void setAmmMEvtCtrlService(AmmMEvtCtrlService ammMEvtCtrlService) {
		this.ammMEvtCtrlService = ammMEvtCtrlService;
	}

	public AmmMIvkRejectService getAmmMIvkRejectService() {
		return ammMIvkRejectService;
	}

	public void setAmmMIvkRejectService(AmmMIvkRejectService ammMIvkRejectService) {
		this.ammMIvkRejectService = ammMIvkRejectService;
	}

	@Override
	public void loadMonitorCache() throws Exception {
		// An exception inside addToEventCtrlMap is caught and printed there, so rejects still
		// load, while an exception from addToIvkRejectMap propagates to the caller.
		addToEventCtrlMap();
		addToIvkRejectMap();
	}
	
	private void addToIvkRejectMap() throws Exception{
		info(SYS_CODE + ".addToIvkRejectMap", "=======addToIvkRejectMap调度start=======");
		Map<Integer, IvkReject> ivkRejectMap = new HashMap<Integer, IvkReject>();
		Map<String, Map<String, List<Integer>>> apiFact2IvkRejectIdsMap = new HashMap<String, Map<String,List<Integer>>>();
		Map<String, List<Integer>> fact2IvkRejectIdsMap = null;
		List<AmmMIvkReject> list = queryIvkRejectList();
		// A null list deletes both keys, whereas an empty list skips the loop and writes two empty
		// JSON maps.
		if(list == null) {
			DisUtil.del("invokeReject");
			DisUtil.del("factInvokeReject");
			info(SYS_CODE + ".addToIvkRejectMap", "=======addToIvkRejectMap调度end-del=======");
			return;
		}
		for (AmmMIvkReject ammMIvkReject : list) {
			// Rejects with the same apiKey share one factor map, which is stored under that apiKey.
			fact2IvkRejectIdsMap = apiFact2IvkRejectIdsMap.get(ammMIvkReject.getApiKey());
			// The first reject seen for an apiKey gets a new factor map; storing it back under
			// that apiKey on every pass lets later rejects with the same apiKey add to it.
			if(fact2IvkRejectIdsMap == null) {
				fact2IvkRejectIdsMap = new HashMap<String, List<Integer>>();
			}
			IvkReject bean = new IvkReject();
			BeanUtils.copyAllPropertys(bean, ammMIvkReject);
			// Rejects with a duplicate id overwrite earlier ones in the id map, so the last one in
			// list order wins.
			ivkRejectMap.put(bean.getIvkRejectId(), bean);
			//更新事件因子与IvkRejectId对应集合
        	MEventUtil.addPropNameValueEntry(bean, fact2IvkRejectIdsMap);
        	apiFact2IvkRejectIdsMap.put(ammMIvkReject.getApiKey(), fact2IvkRejectIdsMap);
		}
		DisUtil.setVer("invokeReject", JsonUtil.buildNormalBinder().toJson(ivkRejectMap));
		// The id map goes under "invokeReject" and the apiKey-to-factor-to-ids index under
		// "factInvokeReject".
		DisUtil.setVer("factInvokeReject", JsonUtil.buildNormalBinder().toJson(apiFact2IvkRejectIdsMap));
		info(SYS_CODE + ".addToIvkRejectMap", "=======addToIvkRejectMap调度end=======");
	}

	private void addToEventCtrlMap() throws Exception{
		info(SYS_CODE + ".addToEventCtrlMap", "=======addToEventCtrlMap调度start=======");
		// Unlike the other loaders, this one prints and swallows any exception, so
		// loadMonitorCache continues and any key not yet written keeps whatever it held.
		try {
			Map<Integer, EvtCtrl> eventCtrlMap = new HashMap<Integer, EvtCtrl>();
			Map<String, List<Integer>> fact2EvtCtrlIdsMap = new HashMap<String, List<Integer>>();
			List<AmmMEvtCtrl> list = queryEvtCtrlList();
			if(list == null) {
				DisUtil.del("eventCtrl");
				DisUtil.del("factEventCtrl");
				info(SYS_CODE + ".addToEventCtrlMap", "=======addToEventCtrlMap调度end-del=======");
				return;
			}
			for (AmmMEvtCtrl ammMEvtCtrl : list) {
				EvtCtrl bean = new EvtCtrl();
				BeanUtils.copyAllPropertys(bean, ammMEvtCtrl);
				// The id is set explicitly from getEvtctrlId, whose name differs in case from the
				// bean's evtCtrlId.
				bean.setEvtCtrlId(ammMEvtCtrl.getEvtctrlId());
				eventCtrlMap.put(bean.getEvtCtrlId(), bean);
				//更新事件因子与EvtCtrlId对应集合
	        	MEventUtil.addPropNameValueEntry(bean, fact2EvtCtrlIdsMap);
			}
			DisUtil.setVer("eventCtrl", JsonUtil.buildNormalBinder().toJson(eventCtrlMap));
			DisUtil.setVer("factEventCtrl", JsonUtil.buildNormalBinder().toJson(fact2EvtCtrlIdsMap));
			info(SYS_CODE + ".addToEventCtrlMap", "=======addToEventCtrlMap调度end=======");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private List<AmmMEvtCtrl> queryEvtCtrlList(){
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the dataState filter is passed, and a null list from the service tells the caller
		// to delete its keys.
		params.put("dataState", 1);
		QueryResult<AmmMEvtCtrl> queryResult = ammMEvtCtrlService.queryMEvtCtrlPage(params);
		return queryResult.getList();
	}
	
	private List<AmmMIvkReject> queryIvkRejectList(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataState", 1);
		QueryResult<AmmMIvkReject> queryResult = ammMIvkRejectService.queryMIvkRejectPage(params);
		return queryResult.getList();
	}
	
	@Override
	public void loadPointCache() throws Exception {
		addToApi2PointsMap();
	}
	
	private void addToApi2PointsMap() throws Exception{
		info(SYS_CODE + ".addToApi2PointsMap", "=======addToApi2PointsMap调度start=======");
		Map<Integer, Point> id2PointMap = new HashMap<Integer, Point>();
		Map<String, Map<String, List<Integer>>> api2PointsMap = new HashMap<String, Map<String, List<Integer>>>();
		List<AmmMPoint> list = queryAmmMPointList();
		// Fields are grouped by point id before the point loop, so each point can pick up its
		// children with a single map lookup.
		Map<Integer, List<AmmMField>> fieldMap = queryAmmMFieldMap();
		if(list == null) {
			DisUtil.del("ID2POINT");
			DisUtil.del("API2POINT");
			info(SYS_CODE + ".addToApi2PointsMap", "=======addToApi2PointsMap调度end-del=======");
			return;
		}
		for (AmmMPoint ammMPoint : list) {
			Point bean = new Point();
			BeanUtils.copyAllPropertys(bean, ammMPoint);
			Integer pointId = bean.getPointId();
			// A point without an id is left out of both the id map and the index.
			if(pointId == null) {
				continue;
			}
			List<AmmMField> children = fieldMap.get(pointId);
			if(children != null) {
				for (AmmMField ammMField : children) {
					Field field = new Field();
					BeanUtils.copyAllPropertys(field, ammMField);
					bean.addField(field);
				}
			}
			id2PointMap.put(bean.getPointId(), bean);
			
			// For example apiCode "q" and apiVersion "1" give apiKey "q-1", and factorType 2 with
			// factorNo 5 gives factKey "2-5"; a null part appears as "null" through string
			// concatenation.
			String apiKey = bean.getApiCode() + "-" + bean.getApiVersion(); 
			Map<String, List<Integer>> tmpMap = api2PointsMap.get(apiKey);
			if(tmpMap == null) {
				tmpMap = new HashMap<String, List<Integer>>();
			}
			String factKey = bean.getFactorType()+"-"+bean.getFactorNo();
			List<Integer> tmpList = tmpMap.get(factKey);
			if(tmpList == null) {
				tmpList = new ArrayList<Integer>();
			}
			// Each point id is appended once, giving apiKey to factKey to point ids in list order;
			// the maps are put back so that new ones are stored.
			tmpList.add(bean.getPointId());
			tmpMap.put(factKey, tmpList);
			api2PointsMap.put(apiKey, tmpMap);
		}
		DisUtil.setVer("ID2POINT", JsonUtil.buildNormalBinder().toJson(id2PointMap));
		DisUtil.setVer("API2POINT", JsonUtil.buildNormalBinder().toJson(api2PointsMap));
		info(SYS_CODE + ".addToApi2PointsMap", "=======addToApi2PointsMap调度end=======");
	}
	
	private Map<Integer, List<AmmMField>> queryAmmMFieldMap(){
		// Fields without a point id are dropped; within each point's list the fields keep the
		// order in which the service returned them.
		Map<Integer, List<AmmMField>> result = new HashMap<Integer, List<AmmMField>>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataState", 1);
		QueryResult<AmmMField> re = ammMFieldService.queryMFieldPage(params);
		List<AmmMField> list = re.getList();
		for (AmmMField ammMField : list) {
			Integer pointId = ammMField.getPointId();
			if(pointId == null) {
				continue;
			}
			List<AmmMField> tmp = result.get(pointId);
			if(tmp == null){
				tmp = new ArrayList<AmmMField>();
			}
			tmp.add(ammMField);
			result.put(pointId, tmp);
		}
		return result;
	}
	
	private List<AmmMPoint> queryAmmMPointList(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataState", 1);
		QueryResult<AmmMPoint> result = ammMPointService.queryMPointPage(params);
		List<AmmMPoint> list = result.getList();
		return list;
	}

	@Override
	public void loadCache() throws Exception {
		loadMonitorCache();
		loadPointCache();
	}
}
