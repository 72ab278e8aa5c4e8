package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ches.ChEsEnginePollThread;
import com.talvibex.laser.service.resources.ches.ChEsEngineService;
import com.talvibex.laser.service.resources.dao.RsFlowdataFinishMapper;
import com.talvibex.laser.service.resources.dao.RsFlowdataMapper;
import com.talvibex.laser.service.resources.es.EsEnginePollThread;
import com.talvibex.laser.service.resources.es.EsEnginePutThread;
import com.talvibex.laser.service.resources.es.EsEngineService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.numes.NumEsEnginePollThread;
import com.talvibex.laser.service.resources.numes.NumEsEngineService;
import com.talvibex.laser.service.resources.opes.OpEsEnginePollThread;
import com.talvibex.laser.service.resources.opes.OpEsEngineService;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

	public static final String SYS_CODE = "rs.RsFlowdataServiceImpl";

	/**
	 * Each static engine has its own lock, so creating one engine never blocks creation of
	 * another.
	 */
	private static Object lock = new Object();
	private static Object oplock = new Object();
	private static Object numlock = new Object();
	private static Object chlock = new Object();

	// 0-线上,1-线下
	public static String DISCHANNEL_TYPE_ONLINE = "0";
	public static String DISCHANNEL_TYPE_THRID = "2";
	public static String DISCHANNEL_TYPE_STORE = "1";
	public static String DISCHANNEL_SALE = "0";
	public static String DISCHANNEL_CON = "1";
	public static String DISCHANNEL_BUS = "2";

	private RsFlowdataMapper rsFlowdataMapper;
	private RsFlowdataFinishMapper rsFlowdataFinishMapper;
	private RsSpecValueService rsSpecValueService;
	private RsFlowDataAssistService rsFlowDataAssistService;
	private RsRessendApiService rsRessendApiService;

	private RsGoodsClassService rsGoodsClassService;
	private RsPropertiesService rsPropertiesService;
	private RsPropertiesValueService rsPropertiesValueService;
	private RsResourceGoodsService rsResourceGoodsService;
	private RsSkuService rsSkuService;
	private RsBrandService rsBrandService;
	private RsClasstreeService rsClasstreeService;
	private RsGoodsOtherService rsGoodsOtherService;

	public RsFlowdataFinishMapper getRsFlowdataFinishMapper() {
		return rsFlowdataFinishMapper;
	}

	public void setRsFlowdataFinishMapper(RsFlowdataFinishMapper rsFlowdataFinishMapper) {
		this.rsFlowdataFinishMapper = rsFlowdataFinishMapper;
	}

	public RsGoodsOtherService getRsGoodsOtherService() {
		// The service is looked up from the application context on first use and cached in the
		// field. This lookup has no locking.
		if (null == rsGoodsOtherService) {
			rsGoodsOtherService = (RsGoodsOtherService) ApplicationContextUtil.getService("rsGoodsOtherService");
		}
		return rsGoodsOtherService;
	}

	public RsSkuService getRsSkuService() {
		if (null == rsSkuService) {
			rsSkuService = (RsSkuService) ApplicationContextUtil.getService("rsSkuService");
		}
		return rsSkuService;
	}

	public RsBrandService getRsBrandService() {
		if (null == rsBrandService) {
			rsBrandService = (RsBrandService) ApplicationContextUtil.getService("rsBrandService");
		}
		return rsBrandService;
	}

	public RsClasstreeService getRsClasstreeService() {
		if (null == rsClasstreeService) {
			rsClasstreeService = (RsClasstreeService) ApplicationContextUtil.getService("rsClasstreeService");
		}
		return rsClasstreeService;
	}

	public RsSpecValueService getRsSpecValueService() {
		if (null == rsSpecValueService) {
			rsSpecValueService = (RsSpecValueService) ApplicationContextUtil.getService("rsSpecValueService");
		}
		return rsSpecValueService;
	}

	public RsPropertiesService getRsPropertiesService() {
		if (null == rsPropertiesService) {
			rsPropertiesService = (RsPropertiesService) ApplicationContextUtil.getService("rsPropertiesService");
		}
		return rsPropertiesService;
	}

	public RsPropertiesValueService getRsPropertiesValueService() {
		if (null == rsPropertiesValueService) {
			rsPropertiesValueService = (RsPropertiesValueService) ApplicationContextUtil.getService("rsPropertiesValueService");
		}
		return rsPropertiesValueService;
	}

	public RsResourceGoodsService getRsResourceGoodsService() {
		if (null == rsResourceGoodsService) {
			rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
		}
		return rsResourceGoodsService;
	}

	public void setRsRessendApiService(RsRessendApiService rsRessendApiService) {
		this.rsRessendApiService = rsRessendApiService;
	}

	public void setRsFlowdataMapper(RsFlowdataMapper rsFlowdataMapper) {
		this.rsFlowdataMapper = rsFlowdataMapper;
	}

	public void setRsFlowDataAssistService(RsFlowDataAssistService rsFlowDataAssistService) {
		this.rsFlowDataAssistService = rsFlowDataAssistService;
	}

	public RsGoodsClassService getRsGoodsClassService() {
		if (null == rsGoodsClassService) {
			rsGoodsClassService = (RsGoodsClassService) ApplicationContextUtil.getService("rsGoodsClassService");
		}
		return rsGoodsClassService;
	}

	/**
	 * A null model is ignored. Mapper failures are wrapped in an ApiException carrying SYS_CODE.
	 */
	private void saveRsFlowdataModel(RsFlowdata rsFlowData) throws ApiException {
		if (null == rsFlowData) {
			return;
		}
		try {
			rsFlowdataMapper.insert(rsFlowData);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRsFlowdataModel.ex", e);
		}
		return;
	}

	private void saveRsFlowdataFinishModel(RsFlowdataFinish rsFlowDataFinish) throws ApiException {
		if (null == rsFlowDataFinish) {
			return;
		}
		try {
			rsFlowdataFinishMapper.insert(rsFlowDataFinish);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRsFlowdataFinishModel.ex", e);
		}
		return;
	}

	/**
	 * A null or empty list is skipped, so the mapper never gets an empty batch.
	 */
	private void insertBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) throws ApiException {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return;
		}
		try {
			rsFlowdataMapper.insertBatch(rsFlowDataList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".insertBatchFlowDataModel.ex", e);
		}
		return;
	}

	/**
	 * Returns null instead of throwing when the database time cannot be read. Callers store that
	 * null as the timestamp.
	 */
	private Date getSysDate() {
		try {
			return rsFlowdataMapper.selectSysDate();
		} catch (Exception e) {
			return null;
		}
	}

	private void deleteFlowDataModel(String fdCode, String tenantCode) throws ApiException {
		// With an empty code or tenant this does nothing, so a delete is never run without both
		// keys.
		if (StringUtils.isEmpty(fdCode) || StringUtils.isEmpty(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fdCode", fdCode);
		map.put("tenantCode", tenantCode);
		try {
			// Zero deleted rows only logs the key map. It raises no error.
			int i = rsFlowdataMapper.delByCode(map);
			if (i <= 0) {
				logger.error(SYS_CODE + ".deleteFlowDataModel.i", map.toString());
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFlowDataModel.ex", e);
		}
		return;
	}

	@Override
	public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return;
		}
		// The rows are stored first, so the ES put thread receives rows that already carry their
		// fdCode and timestamps.
		rsFlowDataList = saveBatchFlowDataList(rsFlowDataList);

		EsEngineService to = getEsEngineService();
		// The put is queued on the engine, so this method returns before the rows are pushed.
		to.addPutPool(new EsEnginePutThread(to, rsFlowDataList));

	}

	private List<RsFlowdata> saveBatchFlowDataList(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return null;
		}

		Date date = null;
		for (RsFlowdata rsFlowData : rsFlowDataList) {
			// The database clock is read again for every row, so rows in one batch can carry
			// different create times. When the read fails, both timestamps are set to null.
			date = getSysDate();
			rsFlowData.setDataState(1);
			rsFlowData.setGmtCreate(date);
			rsFlowData.setGmtModified(date);
            // Each row gets a fresh fdCode for its tenant, and any code already set on the row is
            // overwritten.
            String fdCode = getNo(null , RsFlowdata.class.getSimpleName(), "fdCode", rsFlowData.getTenantCode());
			rsFlowData.setFdCode(fdCode);
			if (StringUtils.isNotBlank(rsFlowData.getSenddataCode())) {

			}
		}
		// The whole list goes in one batch insert, after every row has its state, dates and code.
		// A failure surfaces as an ApiException, and none of the rows are returned.
		insertBatchFlowDataModel(rsFlowDataList);
		return rsFlowDataList;
	}

	@Override
	public List<RsFlowdata> saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return null;
		}
		return saveBatchFlowDataList(rsFlowDataList);
	}

	private static EsEngineService esEngineService;
	private static OpEsEngineService opEsEngineService;

	private static ChEsEngineService chEsEngineService;
	private static NumEsEngineService numEsEngineService;

	public static EsEngineService getEsEngineService() {
		// The null check and the creation both run under the lock, so concurrent first callers
		// share one engine and its 100 poll threads are registered only once.
		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				// The poll pool is filled only on creation. Later calls return the same static
				// engine, and its pool is never grown or shrunk.
				for (int i = 0; i < 100; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}

	/**
	 * Same lazy singleton as the engine above, with its own lock and 60 poll threads.
	 */
	public static ChEsEngineService getChEsEngineService() {
		synchronized (chlock) {
			if (null == chEsEngineService) {
				chEsEngineService = new ChEsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 60; i++) {
					chEsEngineService.addPollPool(new ChEsEnginePollThread(chEsEngineService));
				}
			}
			return chEsEngineService;
		}
	}

	/**
	 * Same lazy singleton, own lock, 100 poll threads.
	 */
	public static NumEsEngineService getNumEsEngineService() {
		synchronized (numlock) {
			if (null == numEsEngineService) {
				numEsEngineService = new NumEsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					numEsEngineService.addPollPool(new NumEsEnginePollThread(numEsEngineService));
				}
			}
			return numEsEngineService;
		}
	}

	/**
	 * Same lazy singleton, own lock, 100 poll threads.
	 */
	public static OpEsEngineService getOpEsEngineService() {
		synchronized (oplock) {
			if (null == opEsEngineService) {
				opEsEngineService = new OpEsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					opEsEngineService.addPollPool(new OpEsEnginePollThread(opEsEngineService));
				}
			}
			return opEsEngineService;
		}
	}

	@Override
	public void loadFlowDataProcess() {
		loadDb();
	}

	@Override
	public void loadFlowDataProcessBytenantCode(String tenantCode) {
		loadDb(tenantCode);
	}

	/**
	 * A failed count is logged and read as 0, so the page query still returns its rows with a
	 * record count of 0.
	 */
	private int countChannelsend(Map<String, Object> params) {
		int i = 0;
		try {
			i = rsFlowdataMapper.count(params);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsend", e);
		}
		return i;
	}

	/**
	 * The list and the count run as two separate queries on the same params map, so the total can
	 * differ from the rows returned.
	 */
	public QueryResult<RsFlowdata> queryRsFlowdataPage(Map<String, Object> params) {
		List<RsFlowdata> disChannelsendList = rsFlowdataMapper.query(params);
		QueryResult<RsFlowdata> queryResult = new QueryResult<RsFlowdata>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsend(params));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disChannelsendList);
		return queryResult;
	}

	private void loadDb() {
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.start");
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("order", true);
			params.put("orderStr", "GMT_CREATE asc");
			
			int startRow = 0;
			boolean funK = true;
			QueryResult<RsFlowdata> disChannelsendPage = null;
			int xh=0;
			do {
				// The start row comes from the shared engine, not from a local counter. The
				// recordCountNo taken below is assigned to the local only and is overwritten here
				// on the next pass.
				startRow = getEsEngineService().getStartRow();
				params.put("startRow", startRow);
				params.put("rows", getEsEngineService().getPage());
				disChannelsendPage = queryRsFlowdataPage(params);

				if (null != disChannelsendPage && null != disChannelsendPage.getPageTools() && null != disChannelsendPage.getRows() && !disChannelsendPage.getRows().isEmpty()) {
					startRow = disChannelsendPage.getPageTools().getRecordCountNo();
					getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), disChannelsendPage.getRows()));
					// A page whose size differs from the engine's page size ends the loop.
					if (disChannelsendPage.getRows().size() != getEsEngineService().getPage()) {
						funK = false;
					}
				} else {
					funK = false;
				}
				Thread.sleep(100);
				xh++;
				// Caps the run at 11 queries (xh 1..11), whatever the page size. Without it, a
				// start row that never advances would loop forever.
				if(xh >10){
					funK=false;
				}
			} while (funK);
			// Resets the engine's start row after the loop so a later load starts over. It is
			// skipped when an exception leaves the loop.
			getEsEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("rs.RsFlowdataServiceImpl.loadDb.an.e", e);
		}
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.end");
	}

	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	RsChannelsendApiService rsChannelsendApiService;

	private void loadDb(String tenantCode) {
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.start");
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("order", true);
			params.put("orderStr", "GMT_CREATE asc");
			// With no tenant the query spans all tenants.
			if(StringUtils.isNotBlank(tenantCode)){
				params.put("tenantCode", tenantCode);
			}
			int rows = 100;
			int startRow = 0;
			int page = 1;
			boolean funK = true;
			QueryResult<RsFlowdata> disChannelsendPage = null;
			do {
				// Paging by row window: page 1 gives startRow 0 and endRow 100, page 3 gives
				// startRow 200 and endRow 300. The Long.valueOf(...).intValue() wrapping leaves
				// the int values unchanged.
				startRow = Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1);
				params.put(dao_startRow, Long.valueOf(startRow).intValue());
				params.put(dao_endRow, Long.valueOf(rows).intValue() * Long.valueOf(page).intValue());
				disChannelsendPage = queryRsFlowdataPage(params);

				if (null != disChannelsendPage && null != disChannelsendPage.getPageTools() && null != disChannelsendPage.getRows() && !disChannelsendPage.getRows().isEmpty()) {
					getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), disChannelsendPage.getRows()));
					// A short page (fewer than 100 rows) is taken as the last one. A full last
					// page costs one more query that comes back empty and ends the loop through
					// the else branch.
					if (disChannelsendPage.getRows().size() != rows) {
						funK = false;
					}
				} else {
					funK = false;
				}
				Thread.sleep(100);
				page++;
				// Caps the run at 10 pages, so at most 1000 rows (10 x 100) are pushed per call.
				// Rows past that are not loaded even when the last page was full.
				if(page >10){
					funK=false;
				}
			} while (funK);
		} catch (Exception e) {
			throw new ApiException("rs.RsFlowdataServiceImpl.loadDb.an.e", e);
		}
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.end");
	}

	@Override
	public List<RsSenddata> newTransRsToEsAndStatic(RsFlowdata rsFlowData) {
		// A null input returns null without logging or calling the save.
		if (null == rsFlowData) {
			return null;
		}
		logger.debug("rs.RsFlowdataServiceImpl.newTransRsToEsAndStatic.start", rsFlowData.getFdCode());
		return saveRsToEsAndStatic(rsFlowData);
	}
}
