/*
 * Provides create, read, update, delete and paged query of router rows through the mapper, with no
 * caching. Writes take their timestamps from database time and wrap mapper exceptions in
 * ApiException codes prefixed with SYS_CODE, while reads log failures and return null or 0.
 * deleteAppAndRouter is the one path that spans services: it removes an application through the
 * app management service, then uses that application's routerDire to remove its app API links and
 * its router row.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmRouterMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmRouterDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppmanage;
import com.talvibex.laser.service.esb.appmanage.model.AmRouter;
import com.talvibex.laser.service.esb.appmanage.service.AppapiService;
import com.talvibex.laser.service.esb.appmanage.service.AppmanageService;
import com.talvibex.laser.service.esb.appmanage.service.RouterService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterServiceImpl extends BaseServiceImpl implements RouterService {

	public static final String SYS_CODE = "am.ESB.APPMANAGE.RouterServiceImpl";

	private AmRouterMapper amRouterMapper;

	/**
	 * Injected through setters like the mapper; appmanageService and appapiService are used only
	 * by deleteAppAndRouter.
	 */
	private AppmanageService appmanageService;

	private AppapiService appapiService;

	public void setAppmanageService(AppmanageService appmanageService) {
		this.appmanageService = appmanageService;
	}

	public void setAppapiService(AppapiService appapiService) {
		this.appapiService = appapiService;
	}

	public void setAmRouterMapper(AmRouterMapper amRouterMapper) {
		this.amRouterMapper = amRouterMapper;
	}

	/**
	 * Database time, or null after a logged failure, so gmtCreate and gmtModified can end up null.
	 */
	private Date getSysDate() {
		try {
			return amRouterMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Only a null argument yields a message; any non-blank result makes saveRouter or updateRouter
	 * throw it.
	 */
	private String checkRouter(AmRouterDomain amRouterDomain) {
		String checkRouter = "";
		if (null == amRouterDomain) {
			return "参数为空";
		}
		return checkRouter;
	}

	/**
	 * New rows get dataState 0 unless one was supplied, gmtCreate unless already present, and
	 * always a fresh gmtModified.
	 */
	private void setRouterDefault(AmRouter amRouter) {
		if (null == amRouter) {
			return;
		}
		if (null == amRouter.getDataState()) {
			amRouter.setDataState(0);
		}
		if (null == amRouter.getGmtCreate()) {
			amRouter.setGmtCreate(getSysDate());
		}
		amRouter.setGmtModified(getSysDate());
	}

	/**
	 * Updates only refresh gmtModified; gmtCreate and dataState stay as copied.
	 */
	private void setRouterUpdataDefault(AmRouter amRouter) {
		if (null == amRouter) {
			return;
		}
		amRouter.setGmtModified(getSysDate());
	}

	private void saveRouterModel(AmRouter amRouter) throws ApiException {
		if (null == amRouter) {
			return;
		}
		try {
			amRouterMapper.insert(amRouter);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
		return;
	}

	private AmRouter getRouterModelById(Integer routerId) {
		if (null == routerId) {
			return null;
		}
		AmRouter reInfo = null;
		try {
			reInfo = amRouterMapper.selectByPrimaryKey(routerId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouterModelById", e);
			return null;
		}
		return reInfo;
	}

	/**
	 * Exactly one deleted row is required; an unknown id gives zero rows and raises .num.
	 */
	private void deleteRouterModel(Integer routerId) throws ApiException {
		if (null == routerId) {
			return;
		}
		int flag = 0;
		try {
			flag = amRouterMapper.deleteByPrimaryKey(routerId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRouterModel.ex");
		}
		if (1 != flag) {
			throw new ApiException(SYS_CODE + ".deleteRouterModel.num");
		}
	}
	
	/**
	 * Deletes by routerDire rather than by id, and still requires exactly one affected row, so
	 * both no match and several routers sharing one routerDire raise .num.
	 */
	private void deleteRouterModelByDire(Integer routerDire) throws ApiException {
		if (null == routerDire) {
			return;
		}
		int flag = 0;
		try {
			flag = amRouterMapper.deleteByDire(routerDire);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRouterModelByDire.ex");
		}
		if (1 != flag) {
			throw new ApiException(SYS_CODE + ".deleteRouterModelByDire.num");
		}
	}	

	private void updateRouterModel(AmRouter amRouter) throws ApiException {
		if (null == amRouter) {
			return;
		}
		try {
			amRouterMapper.updateByPrimaryKeySelective(amRouter);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRouterModel.ex");
		}
		return;
	}

	/**
	 * Sends the id, the new state and the expected old state to the mapper in one map; a result of
	 * zero rows raises .null, while a null id or new state returns without any call.
	 */
	private void updateStateRouterModel(Integer routerId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == routerId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("routerId", routerId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int flag = 0;
		try {
			flag = amRouterMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouterModel.ex");
		}
		if (flag <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouterModel.null");
		}
		return;
	}

	/**
	 * The domain values are copied onto the stored row for updates or onto a new row for saves;
	 * copy failures are only logged.
	 */
	private AmRouter makeRouter(AmRouterDomain amRouterDomain, AmRouter amRouter) {
		if (null == amRouterDomain) {
			return null;
		}
		if (null == amRouter) {
			amRouter = new AmRouter();
		}
		try {
			BeanUtils.copyAllPropertys(amRouter, amRouterDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRouter", e);
		}
		return amRouter;
	}

	/**
	 * Query failures are logged and give null; countRouter below gives 0 in the same case.
	 */
	private List<AmRouter> queryRouterModelPage(Map<String, Object> parammap) {
		try {
			return amRouterMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRouterModel", e);
		}
		return null;
	}

	private int countRouter(Map<String, Object> map) {
		int count = 0;
		try {
			count = amRouterMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRouter", e);
		}
		return count;
	}

	public void saveRouter(AmRouterDomain amRouterDomain) throws ApiException {
		String checkRouter = checkRouter(amRouterDomain);
		if (StringUtils.isNotBlank(checkRouter)) {
			throw new ApiException(SYS_CODE + ".saveRouter.checkRouter", checkRouter);
		}
		AmRouter amRouter = makeRouter(amRouterDomain, null);
		setRouterDefault(amRouter);
		this.saveRouterModel(amRouter);
		return;
	}

	public void updateRouterState(Integer routerId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateRouterModel(routerId, dataState, oldDataState);
		return;
	}

	public void updateRouter(AmRouterDomain amRouterDomain) throws ApiException {
		String checkRouter = checkRouter(amRouterDomain);
		if (StringUtils.isNotBlank(checkRouter)) {
			throw new ApiException(SYS_CODE + ".updateRouter.checkRouter", checkRouter);
		}
		// A missing row raises .null before anything is written.
		AmRouter oldAmRouter = getRouterModelById(amRouterDomain.getRouterId());
		if (null == oldAmRouter) {
			throw new ApiException(SYS_CODE + ".updateRouter.null", "数据为空");
		}
		AmRouter amRouter = makeRouter(amRouterDomain, oldAmRouter);
		setRouterUpdataDefault(amRouter);
		this.updateRouterModel(amRouter);
		return;
	}

	public AmRouter getRouter(Integer routerId) {
		return getRouterModelById(routerId);
	}

	public void deleteRouter(Integer routerId) throws ApiException {
		deleteRouterModel(routerId);
	}
	
	public void deleteRouterByDire(Integer routerDire) throws ApiException {
		deleteRouterModelByDire(routerDire);
	}	

	/**
	 * Both queries use the same map; after a query failure the list is null and only the count is
	 * filled.
	 */
	public QueryResult<AmRouter> queryRouterPage(Map<String, Object> map) {
		List<AmRouter> list = queryRouterModelPage(map);
		QueryResult<AmRouter> qr = new QueryResult<AmRouter>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countRouter(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * The application is read before it is deleted because its routerDire is needed afterwards.
	 * When the application is missing or has no routerDire, only deleteAppmanage runs; otherwise
	 * the app API links are removed before the router, and deleteRouterByDire raises unless
	 * exactly one router row matches.
	 */
	public void deleteAppAndRouter(Integer appmanageId) throws ApiException {
		AmAppmanage amAppmanage = appmanageService.getAppmanage(appmanageId);
		appmanageService.deleteAppmanage(appmanageId);
		if(amAppmanage != null && amAppmanage.getRouterDire() != null){
			Integer routerDire = amAppmanage.getRouterDire();
			appapiService.deleteAppapiRouterByDire(routerDire);
			deleteRouterByDire(routerDire);	
		}
	}

}
