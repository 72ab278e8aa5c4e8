/*
 * Takes queued flow-data records that describe changes to goods, SKUs, classes, brands and stock,
 * and routes each one by its API code to a handler. Handlers push search-index documents, publish
 * static HTML pages, build per-channel copies of catalogue data, or call configured internal and
 * remote APIs. Records are saved in batches with generated codes and handed to a pooled engine,
 * and the loadDb methods page stored records into the same engine. saveRsToEsAndStatic dispatches
 * a single record; on success it deletes the record and, unless a flag setting turns it off,
 * copies it into a finished table. Channel copies clone goods and SKU domains per channel, filter
 * them through scope rules, and apply price and quantity rules, all read from distributed cache
 * maps. Services are looked up lazily from the application context, and four static engine
 * services are each created once under their own lock.
 */
package com.talvibex.laser.service.resources.service.impl;


import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.ches.ChEsEnginePollThread;
import com.talvibex.laser.service.resources.ches.ChEsEngineService;
import com.talvibex.laser.service.resources.dao.RsFlowdataFinishMapper;
import com.talvibex.laser.service.resources.dao.RsFlowdataMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueBean;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.es.EsEnginePollThread;
import com.talvibex.laser.service.resources.es.EsEnginePutThread;
import com.talvibex.laser.service.resources.es.EsEngineService;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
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
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

	/**
	 * Prefix for the ApiException codes raised by the private persistence helpers below, so a
	 * failure names both this class and the method that raised it.
	 */
	public static final String SYS_CODE = "rs.RsFlowdataServiceImpl";

	/**
	 * Each of the four lock objects guards the lazy creation of exactly one static engine service,
	 * so the four engines can be built at the same time without waiting on each other.
	 */
	private static Object lock = new Object();
	private static Object oplock = new Object();
	private static Object numlock = new Object();
	private static Object chlock = new Object();

	// 0-线上,1-线下
	public static String DISCHANNEL_TYPE_ONLINE = "0";
	/**
	 * Channel-type codes compared against DisChannel.getChannelType(). A channel whose type equals
	 * DISCHANNEL_TYPE_THRID is handled by the single-channel push methods instead of getting built
	 * copies, and the same value forms part of the third-party channel cache key.
	 */
	public static String DISCHANNEL_TYPE_THRID = "2";
	public static String DISCHANNEL_TYPE_STORE = "1";
	/**
	 * Channel-sort codes. They appear inside cache keys in queryChannel and queryCenterChannel,
	 * and makeDisGoods uses them to pick goods origin and member fields. These fields are public,
	 * static and not final, so any change made to them affects every instance.
	 */
	public static String DISCHANNEL_SALE = "0";
	public static String DISCHANNEL_CON = "1";
	public static String DISCHANNEL_BUS = "2";

	/**
	 * These four collaborators are filled only through setters and are used directly without null
	 * checks, so they must be injected before any processing method runs. The services declared
	 * after them stay null until their getters resolve them.
	 */
	private RsFlowdataMapper rsFlowdataMapper;
	private RsFlowdataFinishMapper rsFlowdataFinishMapper;
	private RsSpecValueService rsSpecValueService;
	private RsFlowDataAssistService rsFlowDataAssistService;
	private RsRessendApiService rsRessendApiService;

	/**
	 * Lazily resolved services. Code in this class reads them through their getX() methods,
	 * because the field itself stays null until the getter has looked the bean up once.
	 */
	private RsGoodsClassService rsGoodsClassService;
	private RsPropertiesService rsPropertiesService;
	private RsPropertiesValueService rsPropertiesValueService;
	private RsResourceGoodsService rsResourceGoodsService;
	private RsSkuService rsSkuService;
	private RsBrandService rsBrandService;
	private RsClasstreeService rsClasstreeService;
	private RsGoodsOtherService rsGoodsOtherService;

	/**
	 * Plain accessor for the finish-table mapper that saveRsFlowdataFinishModel writes archived
	 * records through.
	 */
	public RsFlowdataFinishMapper getRsFlowdataFinishMapper() {
		return rsFlowdataFinishMapper;
	}

	public void setRsFlowdataFinishMapper(RsFlowdataFinishMapper rsFlowdataFinishMapper) {
		this.rsFlowdataFinishMapper = rsFlowdataFinishMapper;
	}

	/**
	 * Looks up the bean named "rsGoodsOtherService" on the first call and caches it in the field.
	 * The getters below follow the same pattern, each with its own bean name.
	 */
	public RsGoodsOtherService getRsGoodsOtherService() {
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

	/**
	 * The resend-API service is used without a null check by sendCom(sku...), sendOutGoods and
	 * structureApi, so it must be set before those handlers run.
	 */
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
	 * Inserts one flow record. A null argument is ignored, and any mapper exception is wrapped in
	 * an ApiException whose code ends in ".saveRsFlowdataModel.ex".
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

	/**
	 * Inserts one archived copy into the finish table. saveRsToEsAndStatic calls this after it has
	 * deleted the live record. A null argument is ignored and mapper failures are wrapped in an
	 * ApiException.
	 */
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
	 * Inserts a whole list with one insertBatch call. A null or empty list returns without
	 * touching the mapper, and mapper failures are wrapped in an ApiException.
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
	 * Reads the current time from the database through the mapper instead of the JVM clock. Any
	 * exception yields null, so the timestamps that callers set from this value can be null.
	 */
	private Date getSysDate() {
		try {
			return rsFlowdataMapper.selectSysDate();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Removes the live flow record once it has been handled. Both codes must be non-empty,
	 * otherwise nothing happens. A delete that affects zero rows is only logged, so a record
	 * removed in the meantime does not fail the processing, while mapper exceptions become an
	 * ApiException.
	 */
	private void deleteFlowDataModel(String fdCode, String tenantCode) throws ApiException {
		if (StringUtils.isEmpty(fdCode) || StringUtils.isEmpty(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fdCode", fdCode);
		map.put("tenantCode", tenantCode);
		try {
			int i = rsFlowdataMapper.delByCode(map);
			if (i <= 0) {
				logger.error(SYS_CODE + ".deleteFlowDataModel.i", map.toString());
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFlowDataModel.ex", e);
		}
		return;
	}

	/**
	 * Saves the records first, so each one carries its fdCode and timestamps, and then hands the
	 * whole list to the ES engine's put pool as a single EsEnginePutThread.
	 */
	@Override
	public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return;
		}
		// saveBatchFlowDataList returns the same list it was given, now filled in, or null for
		// empty input. Empty input already returned above.
		rsFlowDataList = saveBatchFlowDataList(rsFlowDataList);

		EsEngineService to = getEsEngineService();
		to.addPutPool(new EsEnginePutThread(to, rsFlowDataList));

	}

	/**
	 * Prepares and inserts a batch of records. For each record it queries the database time again,
	 * sets dataState to 1, sets the create and modified times and assigns a new fdCode. Rows are
	 * inserted only after every record has been prepared, so the batch carries all the generated
	 * codes. Null or empty input returns null.
	 */
	private List<RsFlowdata> saveBatchFlowDataList(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return null;
		}

		Date date = null;
		for (RsFlowdata rsFlowData : rsFlowDataList) {
			date = getSysDate();
			rsFlowData.setDataState(1);
			rsFlowData.setGmtCreate(date);
			rsFlowData.setGmtModified(date);
            // The inherited getNo generates the code from the RsFlowdata simple class name and the
            // "fdCode" field, scoped by the record's own tenant. Records of different tenants in
            // one batch therefore draw codes separately.
            String fdCode = getNo(null , RsFlowdata.class.getSimpleName(), "fdCode", rsFlowData.getTenantCode());
			rsFlowData.setFdCode(fdCode);
			if (StringUtils.isNotBlank(rsFlowData.getSenddataCode())) {

			}
		}
		insertBatchFlowDataModel(rsFlowDataList);
		return rsFlowDataList;
	}

	/**
	 * Public form of the batch save. It returns the same list with codes and timestamps filled in,
	 * and unlike sendBatchFlowDataModel it does not enqueue anything to the engine.
	 */
	@Override
	public List<RsFlowdata> saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
		if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
			return null;
		}
		return saveBatchFlowDataList(rsFlowDataList);
	}

	/**
	 * Engine singletons shared by every instance of this class. Each one is created on demand by
	 * its static getter and kept for the life of the class.
	 */
	private static EsEngineService esEngineService;
	private static OpEsEngineService opEsEngineService;

	private static ChEsEngineService chEsEngineService;
	private static NumEsEngineService numEsEngineService;

	/**
	 * Returns the shared ES engine. The first call builds it around the "internalRouter" bean and
	 * registers 100 EsEnginePollThread workers; later calls return the same instance. The whole
	 * method runs inside the lock, so every call synchronizes on it, not only the first.
	 */
	public static EsEngineService getEsEngineService() {
		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}

	/**
	 * Same lazy pattern as getEsEngineService, guarded by chlock, but this engine gets 60 poll
	 * threads.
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
	 * Same lazy pattern under numlock, building the NumEsEngineService with 100
	 * NumEsEnginePollThread workers.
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
	 * Same lazy pattern under oplock, building the OpEsEngineService with 100 OpEsEnginePollThread
	 * workers.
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

	/**
	 * Reloads pending flow data for all tenants into the ES engine, using the engine's own paging
	 * state.
	 */
	@Override
	public void loadFlowDataProcess() {
		loadDb();
	}

	/**
	 * Reloads pending flow data for one tenant, using fixed pages of 100. A blank tenant code
	 * drops the tenant filter.
	 */
	@Override
	public void loadFlowDataProcessBytenantCode(String tenantCode) {
		loadDb(tenantCode);
	}

	/**
	 * Counts flow records matching the same parameter map as the page query. Exceptions are logged
	 * and reported as 0 instead of being rethrown.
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
	 * Runs the list query and the count query with one parameter map and packs both into a
	 * QueryResult. Exceptions from the list query propagate, while count failures give a record
	 * count of 0.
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

	/**
	 * Feeds stored flow records, oldest first by GMT_CREATE, to the ES engine page by page. The
	 * offset and page size come from the engine. The loop stops on an empty page, on a page
	 * shorter than the engine's page size, or after the eleventh pass (xh reaches 11). Each
	 * non-empty page is enqueued as its own put thread.
	 */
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
				// The offset of every pass is read again from the engine. The record-count value
				// assigned to startRow after a page is replaced here on the next pass, so paging
				// progress depends on the engine's getStartRow.
				startRow = getEsEngineService().getStartRow();
				params.put("startRow", startRow);
				params.put("rows", getEsEngineService().getPage());
				disChannelsendPage = queryRsFlowdataPage(params);

				if (null != disChannelsendPage && null != disChannelsendPage.getPageTools() && null != disChannelsendPage.getRows() && !disChannelsendPage.getRows().isEmpty()) {
					startRow = disChannelsendPage.getPageTools().getRecordCountNo();
					getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), disChannelsendPage.getRows()));
					if (disChannelsendPage.getRows().size() != getEsEngineService().getPage()) {
						funK = false;
					}
				} else {
					funK = false;
				}
				// Waits 100 ms between pages. The InterruptedException this can throw is caught
				// below and wrapped like any other failure.
				Thread.sleep(100);
				xh++;
				if(xh >10){
					funK=false;
				}
			} while (funK);
			// Resets the engine's paging state after the loop. This is skipped when an exception
			// leaves the loop early.
			getEsEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("rs.RsFlowdataServiceImpl.loadDb.an.e", e);
		}
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.end");
	}

	/**
	 * Parameter-map key names used by the tenant variant of loadDb. That variant pages with
	 * startRow and endRow instead of startRow and rows.
	 */
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	/**
	 * Injected through setRsChannelsendApiService and used without a null check by sendCom to find
	 * the remote API definition.
	 */
	RsChannelsendApiService rsChannelsendApiService;

	/**
	 * Pages through pending records of one tenant, 100 at a time, oldest first. For example, page
	 * 1 asks for rows 0 to 100 and page 2 for rows 100 to 200. It stops on an empty or short page,
	 * or once page passes 10, so at most 10 pages (1000 records) are queued per call.
	 */
	private void loadDb(String tenantCode) {
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.start");
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("order", true);
			params.put("orderStr", "GMT_CREATE asc");
			if(StringUtils.isNotBlank(tenantCode)){
				params.put("tenantCode", tenantCode);
			}
			int rows = 100;
			int startRow = 0;
			int page = 1;
			boolean funK = true;
			QueryResult<RsFlowdata> disChannelsendPage = null;
			do {
				// The Long.valueOf(...).intValue() round trips leave the int values unchanged. For
				// page 3 this gives startRow 200 and endRow 300.
				startRow = Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1);
				params.put(dao_startRow, Long.valueOf(startRow).intValue());
				params.put(dao_endRow, Long.valueOf(rows).intValue() * Long.valueOf(page).intValue());
				disChannelsendPage = queryRsFlowdataPage(params);

				if (null != disChannelsendPage && null != disChannelsendPage.getPageTools() && null != disChannelsendPage.getRows() && !disChannelsendPage.getRows().isEmpty()) {
					getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), disChannelsendPage.getRows()));
					if (disChannelsendPage.getRows().size() != rows) {
						funK = false;
					}
				} else {
					funK = false;
				}
				Thread.sleep(100);
				page++;
				if(page >10){
					funK=false;
				}
			} while (funK);
		} catch (Exception e) {
			throw new ApiException("rs.RsFlowdataServiceImpl.loadDb.an.e", e);
		}
		logger.debug("rs.RsFlowdataServiceImpl.loadDb.end");
	}

	/**
	 * Public entry point for processing one record. A null record returns null, and otherwise the
	 * result is the list of send data that the chosen handler collected.
	 */
	@Override
	public List<RsSenddata> newTransRsToEsAndStatic(RsFlowdata rsFlowData) {
		if (null == rsFlowData) {
			return null;
		}
		logger.debug("rs.RsFlowdataServiceImpl.newTransRsToEsAndStatic.start", rsFlowData.getFdCode());
		return saveRsToEsAndStatic(rsFlowData);
	}

    /**
     * Dispatches one record by its channelsendApiApicode. If a handler returns false, the method
     * logs the error and returns null without deleting the record, so the record stays in the
     * table that loadDb reads. If the handler succeeds, the record is deleted and possibly
     * archived, and the collected RsSenddata list is returned; it may be empty, because several
     * handlers add nothing.
     */
    private List<RsSenddata> saveRsToEsAndStatic(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return null;
	}

	logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.start", rsFlowData.getFdCode());
	List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
	// A null API code is turned into "" so the chain of equals calls below cannot throw. An empty
	// code falls through to the generic sendCom branch.
	if (null == rsFlowData.getChannelsendApiApicode()) {
	    rsFlowData.setChannelsendApiApicode("");
	}
	// "RsResourceGoodsEs" and "RsResourceGoodsEdit" reach the same method. Inside sendGoodsEs the
	// "RsResourceGoodsEdit" code ends processing after the goods documents and skips the per-SKU
	// documents.
	if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEs")) {
	    if (sendGoodsEs(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEdit")) {
	    if (sendGoodsEs(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsSkuEs")) {
	    if (sendSkuEs(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsHtml")) {
		if (sendGoodsHtml(rsFlowData, rsSenddataList) == false) {
		    logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		    return null;
		}
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsSkuHtml")) {
	    if (sendSkuHtml(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoods")) {
	    if (sendGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		return null;
	    }

	} else if (rsFlowData.getChannelsendApiApicode().equals("RsSku")) {
	    if (sendSku(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }

	}else if (rsFlowData.getChannelsendApiApicode().equals("McRsSku")) {
	    if(sendMcSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TypeRsSku")) {
	    if(saveTypeNum(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TypeInitRsSku")) {
	    if(saveTypeInitNum(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TcRsSku")) {
	    if(sendTcSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"TcRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("MkRsSku")) {
	    if(sendMkSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"MkRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("NumRsSku")) {
	    if(sendNumSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"NumRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsClasstree")) {   
	    if (sendClass(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsClasstree");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsGoodsClass")) {
	    if (sendGoodsClass(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsGoodsClass");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsGoodsClass")) {
	    if (sendDisGoodsClass(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsGoodsClass");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsResourceGoods")) {
	    if (sendDisGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsResourceGoods");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsSku")) {  
	    if (sendDisSku(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsSku");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("CentDisRsResourceGoods")) {  
	    if (sendCentDisGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"CentDisRsResourceGoods");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("CentDisRsSku")) {  
	    if (sendCentDisSku(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"CentDisRsSku");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("outGoods")) {    
	    if (sendOutGoods(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"outGoods");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("dataUpdate")) {    
	    if (sendDataUpdateGoods(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"dataUpdate");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("Updata")) {    
	    if (sendUpdateSku(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"Updata");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsBrand")) {    
	    if (sendDisBrand(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsBrand");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("DisMerBradn")) {    
	    if (sendDisBrand(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisMerBradn");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("RcRsSku")) { 
	    if(sendNumMrSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RcRsSku");
			return null;
	    }
	} else {
	    if (sendCom(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"com");
		return null;
	    }
	}
	// Deleting only after the handler succeeded means that a record whose handler failed is still
	// there for the next load.
	deleteFlowDataModel(rsFlowData.getFdCode(), rsFlowData.getTenantCode());
	// Archiving is on unless the tenant's flag, or the fallback tenant's flag, is set to something
	// other than "true".
	Boolean flag=getddflagsetting(rsFlowData.getTenantCode(),"rs_flowdata_finish", "rs_flowdata_finish");
	if(flag){
		RsFlowdataFinish rsFlowDataFinish = new RsFlowdataFinish();
		try {
			// The archived copy takes every property of the live record, with fdId cleared so the
			// copy does not carry the live record's id. A copy exception is ignored and the object
			// is saved as it stands.
			BeanUtils.copyAllPropertys(rsFlowDataFinish,rsFlowData);
			rsFlowDataFinish.setFdId(null);
		} catch (Exception e) {
		}
		saveRsFlowdataFinishModel(rsFlowDataFinish);
		logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end", rsFlowData.getFdCode());
	}
	return rsSenddataList;
    }
     
    /**
     * Reads a boolean flag from the "DdFalgSetting-key" map using the key "tenant-type-code". If
     * no value is found it retries with "00000000" in place of the tenant. A missing value or
     * "true" gives true, any other value gives false, and a blank argument gives false. For
     * example, tenant T1 with type and code "rs_flowdata_finish" reads
     * "T1-rs_flowdata_finish-rs_flowdata_finish".
     */
    private Boolean getddflagsetting(String tenantCode,String flagSettingType,String flagSettingCode){
    	if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
    		return false;
    	}
    	String key=tenantCode;
    	key=key.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    	String map=SupDisUtil.getMap("DdFalgSetting-key", key);
    	if(StringUtils.isEmpty(map)){
    		// fall back to the default tenant's setting
    		key="00000000";
    		key=key.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    		map=SupDisUtil.getMap("DdFalgSetting-key", key);
    	}
    	// Every lookup is logged at error level with the value found and the final key, whatever
    	// the outcome.
    	logger.error("rs.RsFlowdataServiceImpl.getddflagsetting."+map, key);
    	if(StringUtils.isEmpty(map)||"true".equals(map)){
    		return true;
    	}
		return false;
    }
	
    /**
     * Handler for "Updata". It resolves the goods from the payload or, when the payload has no SKU
     * list, by looking up the SKU and then its goods. If either lookup fails it returns true, so
     * the record counts as handled. It then sends each SKU through the configured resend APIs and
     * stops at the first failure.
     */
    private boolean sendUpdateSku(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return false;
	}
	RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
	    rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("skuCode", rsFlowData.getFdBizcode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	if (null == rsResourceGoodsReDomain
		|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
	    RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
	    if (null == rsSkuDomain) {
		logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
		return true;
	    }
	    map.put("goodsCode", rsSkuDomain.getGoodsCode());
	    rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
	    if (null == rsResourceGoodsReDomain
		    || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
		logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
		return true;
	    }
	}

	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
	if (ListUtil.isEmpty(rsSkuDomainList)) {
	    return false;
	}
	for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
	    if(sendCom(rsSkuDomain2, rsFlowData, rsResourceGoodsReDomain)==false){
	    	return false;
	    }
	}
	return true;
    }
    /**
     * Builds a flat map of one SKU's fields and sends it to every resend API configured for the
     * tenant and this API code that passes the goods filter. The second "tenantCode" put replaces
     * the flow's tenant with the SKU's own. No configured or matching API gives true.
     */
    private boolean sendCom(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
	if(null == rsSkuDomain||null == rsFlowData){
	    return false;
	}
	Map<String, Object> map =new HashMap<String, Object>();
	map.put("dataOpbillstate", rsSkuDomain.getDataOpbillstate());
	map.put("skuCode", rsSkuDomain.getSkuCode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
	map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
	map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
	map.put("dataPic", rsSkuDomain.getDataPic());
	map.put("goodsName", rsSkuDomain.getGoodsName());
	map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
	map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
	map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
	map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
	map.put("skuNo", rsSkuDomain.getSkuNo());
	map.put("skuEocode", rsSkuDomain.getSkuEocode());
	map.put("goodsCode", rsSkuDomain.getGoodsCode());
	map.put("goodsEocode", rsSkuDomain.getGoodsEocode());
	map.put("memberCode", rsSkuDomain.getMemberCode());
	map.put("memberCcode", rsSkuDomain.getMemberCcode());
	map.put("channelCode", rsSkuDomain.getChannelCode());
	map.put("tenantCode", rsSkuDomain.getTenantCode());
	// The query selects resend APIs whose tenant is the flow's tenant and whose ressendApiType
	// equals the flow's channelsendApiApicode.
	Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
	QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
	if(null == ressendApiResult||ListUtil.isEmpty(ressendApiResult.getList())){
	    return true;
	}
	List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), rsResourceGoodsReDomain);
	if(ListUtil.isEmpty(listRessendApi)){
	    return true;
	}
	for (RsRessendApi rsRessendApi : listRessendApi) {
	    if(sendDataUpdateGood(map, rsRessendApi.getRessendApiApicode())==false){
		return false;
	    }
	}
	
	return true;
    }
    
    /**
     * Handler for "dataUpdate". It uses the same goods and SKU resolution as sendUpdateSku, then
     * runs updateData for every SKU of the goods and stops at the first false.
     */
    private boolean sendDataUpdateGoods(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return false;
	}
	RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
	    rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("skuCode", rsFlowData.getFdBizcode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	if (null == rsResourceGoodsReDomain
		|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
	    RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
	    if (null == rsSkuDomain) {
		logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsSkuDomain",map.toString());
		return true;
	    }
	    map.put("goodsCode", rsSkuDomain.getGoodsCode());
	    rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
	    if (null == rsResourceGoodsReDomain
		    || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
		logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsResourceGoodsReDomain",map.toString());
		return true;
	    }
	}

	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
	if (ListUtil.isEmpty(rsSkuDomainList)) {
	    return false;
	}
	for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
	    if(updateData( rsSkuDomain,  rsFlowData)==false){
	    	return false;
	    }
	}
	return true;
    }









    /**
     * Works out a dataState and the changed fields from the request type, then sends them to four
     * internal update APIs. "skudown" and "down" give 2, "delete" and "deleteop" give 3, "add" and
     * "skuadd" give 2, and "skudeleteop" gives 3. Any other type gives 0, or 1 when supply is not
     * positive. For example, "edit" with supply 0 sends dataState 1 together with the prices,
     * units and type fields.
     */
    private boolean updateData(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        if (null == rsSkuDomain || null == rsFlowData) {
            logger.error(
                "rs.RsFlowdataServiceImpl.updateData.",
                "param is null : " + (null == rsSkuDomain) + "=:=" + (null == rsFlowData));
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();   // 更新
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        Integer dataState = 0;
        if (null == rsSkuDomain || rsFlowData.getEsrequestType().equals("skudown")
            || rsFlowData.getEsrequestType().equals("down") || rsFlowData.getEsrequestType().equals("delete")
            || rsFlowData.getEsrequestType().equals("deleteop")) {
            if (rsFlowData.getEsrequestType().equals("skudown")
                || rsFlowData.getEsrequestType().equals("down")) {
                dataState = 2;
            }
            else {
                dataState = 3;
            }
        }
        else {
            if ("add".equals(rsFlowData.getEsrequestType()) || "skuadd".equals(rsFlowData.getEsrequestType())) {
                dataState = 2;
            }
            else {
                if ("skudeleteop".equals(rsFlowData.getEsrequestType())) {
                    dataState = 3;
                }
                else {
                    if (rsSkuDomain.getGoodsSupplynum() <= 0) {
                        dataState = 1;
                    }
                    map.put("dataState", dataState);
                    // 尝试补充的数据
                    if (rsFlowData.getEsrequestType().equals("edit")) {
                        map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());   // 零售价
                        map.put("pricesetRefrice", rsSkuDomain.getPricesetRefrice());   // 市场价
                        map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                        map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit()); // 数量单位
                        map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());   // 单位
                        map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());           // 起订量
                        map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());     // 单重
                        map.put("goodsType", rsSkuDomain.getGoodsType());               // 商品类型
                        map.put("goodsPro", rsSkuDomain.getGoodsPro());                 // 属性

                    }
                    else {
                        // An "insert" needs a non-blank goods name; without one the SKU fails and
                        // so does the whole handler. Types other than edit and insert send only
                        // the supply number.
                        if (rsFlowData.getEsrequestType().equals("insert")) {
                            String goodsName = rsSkuDomain.getGoodsName();
                            if (StringUtils.isBlank(goodsName)) {
                                logger.error("rs.RsFlowdataServiceImpl.updateData.", "goodsName is null");
                                return false;
                            }

                            map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());   // 零售价
                            map.put("pricesetRefrice", rsSkuDomain.getPricesetRefrice());   // 市场价
                            map.put("pricesetMakeprice", rsSkuDomain.getPricesetMakeprice());   // 出厂价
                            map.put("pricesetBaseprice", rsSkuDomain.getPricesetBaseprice());   // 进价
                            map.put("pricesetAsprice", rsSkuDomain.getPricesetAsprice());   // 运营价
                            map.put("pricesetPrefprice", rsSkuDomain.getPricesetPrefprice());   // 优惠价
                            map.put("pricesetInsideprice", rsSkuDomain.getPricesetInsideprice());   // 内购价
                            // 其他
                            map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                            map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
                            map.put("dataPic", rsSkuDomain.getDataPic());
                            map.put("goodsName", goodsName);
                            map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit()); // 数量单位
                            map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());   // 单位
                            map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());           // 起订量
                            map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());     // 单重
                            map.put("goodsType", rsSkuDomain.getGoodsType());               // 商品类型
                            map.put("goodsPro", rsSkuDomain.getGoodsPro());                 // 属性

                        }
                        else {
                            map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                        }
                    }
                }
            }
        }
        // This put sets the final state for every branch above, including the earlier put in the
        // supply branch.
        map.put("dataState", dataState);

        // The four targets are called in a fixed order: collections, footprints, shopping carts,
        // then regular orders. The first failure returns false and the remaining calls are
        // skipped, while updates already made are left as they are.
        if (!sendDataUpdateGood(map, "um.collect.updateCollectByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateCollectByOpCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "um.footprint.updateFootprintByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateFootprintByOpCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "oc.shopping.updateShopGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateShopGoodsBySkuCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "oc.regular.updateGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateGoodsBySkuCode", map);
            return false;
        }
        return true;
    }

    /**
     * Serializes the map to JSON under the single key "map" and invokes the named API. An
     * ApiException gives false; other runtime exceptions are not caught here.
     */
    private Boolean sendDataUpdateGood(Map<String, Object> paramMap, String api) {
        if (null == paramMap || null == api) {
            return false;
        }
        Map<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke(api, paramMapStr);
        }
        catch (ApiException e) {
            logger.error("rsFlowDataServiceImpl.sendDataUpdateGood.ex", e);
            return false;
        }
        return true;
    }

    // 同步商品资源到 api
    private boolean sendOutGoods(RsFlowdata rsFlowData) {
        // Handler for "outGoods". The goods come from the payload or from a lookup by goods code,
        // and missing goods gives false so the record is kept. For each resend API that passes
        // structureApi, one call is made per SKU, carrying the SKU number as "skuBarcode" and the
        // whole goods as JSON. An empty or "false" result fails the handler at once.
        if (null == rsFlowData) {
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain =
                (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                    RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }
        if (null == rsResourceGoodsReDomain) {
            return false;
        }

        Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[] {
            rsFlowData.getTenantCode(), rsFlowData.getChannelsendApiApicode()});

        QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
        if (ListUtil.isEmpty(ressendApiResult.getList())) {
            return true;
        }
        // 结构Api列表
        List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), rsResourceGoodsReDomain);
        if (ListUtil.isEmpty(listRessendApi)) {
            return true;
        }

        for (RsRessendApi rsRessendApi : listRessendApi) {
            Map<String, Object> paramMap1 = new HashMap<>();
            paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                Map<String, Object> paramMap2 = new HashMap<>();
                // paramMap2 is reused across SKUs, but both of its keys are overwritten before
                // each serialization, so each call carries only the current SKU. Goods without
                // SKUs produce no calls and succeed.
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    // 对参数进行封装
                    paramMap2.put("skuBarcode", rsSkuDomain.getSkuNo());
                    paramMap2.put("tenantCode", rsSkuDomain.getTenantCode());
                    paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap2));
                    paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));

                    String result = (String)getInternalRouter().inInvoke(rsRessendApi.getRessendApiApicode(), "1.0",
                        "0", paramMap1);
                    if (StringUtils.isEmpty(result) || "false".equals(result)) {
                        logger.error(
                            "未成功处理的api " + "*****" + rsRessendApi.getRessendApiCode() + "*****" + rsFlowData.getFdBizcode());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Filters resend APIs by their configuration rows. An API with no rows is always included.
     * Otherwise the rows are grouped into field name to allowed values, and the API is kept only
     * when every such field of the goods, read reflectively as a String, is non-null and in its
     * list. For example, rule brandCode in [B1, B2] keeps the API for brand B2 and drops it for
     * B3.
     */
    private List<RsRessendApi> structureApi(List<RsRessendApi> ressendApiList,
                                                                             RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        List<RsRessendApi> sendApiList = new ArrayList<RsRessendApi>();
        for (RsRessendApi rsRessendApi : ressendApiList) {
            Map<String, Object> apiconfMap = new HashMap<>();
            apiconfMap.put("ressendApiApicode", rsRessendApi.getRessendApiApicode());
            apiconfMap.put("tenantCode", rsRessendApi.getTenantCode());
            QueryResult<RsRessendApiconf> apiconf = rsRessendApiService.queryRessendApiconfPage(apiconfMap);
            if (null == apiconf || apiconf.getList().size() <= 0) {
                sendApiList.add(rsRessendApi);
                continue;
            }
            List<RsRessendApiconf> apiconfList = apiconf.getList();

            // 通过rsRessendApiconf的RessendApiconfType组成一个List
            Map<String, List<String>> map = makeRessendScopelist(apiconfList);
            
            if (null != map && !map.isEmpty()) {
                boolean flag = true;
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                     String key = entry.getKey();
                    String objValue = (String)BeanUtils.newForceGetProperty(rsResourceGoodsReDomain, key);
                    if (null == objValue) {
                        flag = false;
                        break;
                    }
                    if (!map.get(key).contains(objValue)) {
                        flag = false;
                        break;
                    }
                }
                // The contains check stops an API from being added twice when the input list
                // repeats it.
                if(flag && !sendApiList.contains(rsRessendApi)){
                    sendApiList.add(rsRessendApi);
                }
            }
        }

        return sendApiList;
    }

    /**
     * Groups configuration rows by their type, collecting each row's op value in list order.
     * Duplicate values are kept. A null or empty input gives null.
     */
    private Map<String, List<String>> makeRessendScopelist(List<RsRessendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (RsRessendApiconf rsRessendApiconf : apiconfList) {
            List<String> list = map.get(rsRessendApiconf.getRessendApiconfType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(rsRessendApiconf.getRessendApiconfType(), list);
            }
            list.add(rsRessendApiconf.getRessendApiconfOp());
        }
        return map;
    }

    // 商品分类处理
    private boolean sendDisGoodsClass(RsFlowdata rsFlowData){
        // Handler for "DisRsGoodsClass". A payload that cannot be parsed fails the record. The
        // member's third-party channels are read from cache; with none the record counts as
        // handled. One channel-send entry per channel carries the raw payload, and all entries go
        // out in a single batch call whose result is not checked.
        if (null == rsFlowData) {
            return true;
        }
        RsGoodsClass rsGoodsClass = (RsGoodsClass)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClass.class);
        if(null == rsGoodsClass){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.rsGoodsClass", rsFlowData.getFdCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return false;
        }
        
        List<DisChannel> disChannelList = queryThirdChannel(rsGoodsClass.getMemberCode(), rsFlowData.getTenantCode());
        if(ListUtil.isEmpty(disChannelList)){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.disChannelList", rsGoodsClass.getMemberCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return true;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (DisChannel disChannel : disChannelList) {
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
            disChannelsendDomain.setChannelsendTxt(rsFlowData.getFdBizcodestr());
            disChannelsendDomain.setChannelsendType("RsGoodsClass");
            disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
            disChannelsendDomainList .add(disChannelsendDomain);
        }
        
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        
        return true;
    }
    
    // 商品分类html处理
    private boolean sendGoodsClassHtml(RsFlowdata rsFlowData) {
        // Publishes the goods-class page "goodsclass.html" under "goodsclass", with the channel
        // code (blank becomes "") as menu and the raw payload as operation parameters. It returns
        // sendHtml's result.
        if (null == rsFlowData) {
            return false;
        }
        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }
        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }

        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsGoodsClass");
        htmlRelease.setHtmldataFilename("goodsclass.html");
        htmlRelease.setHtmldataFilepath("goodsclass");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr());

        return sendHtml(htmlRelease);
    }

    // 商品分类
    private boolean sendGoodsClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Publishes the goods-class page, then checks that any named channel exists in cache, then
        // queries the target channels with the one-level key. With no channels it returns true. By
        // request type it deletes the class, or builds and saves per-channel copies for "add" and
        // "update"; other types change nothing. Send data from the service is appended to the
        // caller's list.
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsFlowData");
            return false;
        }
        if (!sendGoodsClassHtml(rsFlowData)) {
            return false;
        }

        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error(
                    "rs.RsFlowdataServiceImpl.sendGoodsClass.disChannel",
                    channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }

        List<RsSenddata> ctrsSenddataList = null;
        List<DisChannel> channelList =
            queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.channelList.null", rsFlowData.getMemberCode() + "-"
                                                                                     + rsFlowData.getChannelCode());
            return true;
        }

        // 数据处理
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsGoodsClassDomain rsGoodsClassDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsGoodsClassDomain =
                    (RsGoodsClassDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                        RsGoodsClassDomain.class);
            }
            if (null == rsGoodsClassDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsGoodsClassDomain", rsFlowData.getTenantCode()
                                                                                           + "-" + rsFlowData.getFdCode());
                return false;
            }

            // Deleting by class code with a null second argument hands removal of the copies to
            // the goods-class service. Its returned send data is collected below.
            ctrsSenddataList =
                getRsGoodsClassService().deleteGoodsClassByCode(rsGoodsClassDomain.getGoodsClassCode(), null,
                    rsFlowData.getTenantCode());
        }
        else if ("add".equals(rsFlowData.getEsrequestType())) {

            List<RsGoodsClassDomain> goodsClassDomains =
                getDisRsGoodsClassList(rsFlowData, channelList, rsFlowData.getEsrequestType());
            if (ListUtil.isEmpty(goodsClassDomains)) {
                // A null list means the payload could not be parsed, which fails the record. An
                // empty list means no channel qualified, so the record counts as handled.
                if (null != goodsClassDomains) {
                    logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.goodsClassDomains",
                        JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(
                            channelList));
                    return true;
                }
                logger.error(
                    "rs.RsFlowdataServiceImpl.sendGoodsClass.null",
                    channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }

            ctrsSenddataList = getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
        }
        else if ("update".equals(rsFlowData.getEsrequestType())) {
            List<RsGoodsClassDomain> goodsClassDomains =
                getDisRsGoodsClassList(rsFlowData, channelList, rsFlowData.getEsrequestType());
            if (ListUtil.isEmpty(goodsClassDomains)) {
                return true;
            }
            ctrsSenddataList = getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
        }

        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);

        }
        return true;
    }

    // 商品分类（类目树）处理html
    private boolean sendClassHtml(RsFlowdata rsFlowData) {
        // Same page publishing as sendGoodsClassHtml, but for "classtree.html" under "classtree".
        // A failed publish is logged with the flow code.
        if (null == rsFlowData) {
            return false;
        }
        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }
        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }

        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsClasstree");
        htmlRelease.setHtmldataFilename("classtree.html");
        htmlRelease.setHtmldataFilepath("classtree");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr());

        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }
    /**
     * Class-tree counterpart of sendGoodsClass. It publishes the page, checks the channel, then
     * deletes, adds or updates per-channel class-tree copies. An empty add list counts as success
     * and a null one as failure, while an empty update list is success.
     */
    private boolean sendClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.rsFlowData");
            return false;
        }

        if(!sendClassHtml(rsFlowData))
        {
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        if(StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel =getChannel(channelCode,rsFlowData.getTenantCode());
            if(null == disChannel)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }

        }

        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(),true);
        if (ListUtil.isEmpty(channelList))
        {
            return true;
        }
        List<RsSenddata> ctrsSenddataList = null;
        //delete
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsClasstreeDomain rsClasstreeDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
            {
                rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
            }
            if (null == rsClasstreeDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomain",rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }
            ctrsSenddataList=getRsClasstreeService().deleteClasstreeByCode(rsClasstreeDomain.getClasstreeCode(), null, rsFlowData.getTenantCode());
            //add or update
        }else if ("add".equals(rsFlowData.getEsrequestType())){
            List<RsClasstreeDomain> rsClasstreeDomains = getDisRsClasstreeList(rsFlowData,channelList);
            if (ListUtil.isEmpty(rsClasstreeDomains)) {
                if(null != rsClasstreeDomains)
                {
                    logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains ",JsonUtil.buildNormalBinder().toJson(rsFlowData)+"=:="+JsonUtil.buildNormalBinder().toJson(channelList));
                    return true;
                }
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }
            ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);

        }else if ("update".equals(rsFlowData.getEsrequestType())) {
            List<RsClasstreeDomain> rsClasstreeDomains = getDisRsClasstreeList(rsFlowData,channelList);
            if (ListUtil.isEmpty(rsClasstreeDomains)) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains2",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return true;
            }
            ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);
        }
        if(ListUtil.isNotEmpty(ctrsSenddataList))
        {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        return true;
    }

    public void setRsChannelsendApiService(RsChannelsendApiService rsChannelsendApiService) {
        this.rsChannelsendApiService = rsChannelsendApiService;
    }

    /**
     * Generic handler for any other API code. It finds the RsChannelsendApi definition for the
     * tenant, falling back to "00000000", builds the parameter string in one of two ways, calls it
     * through UddiUtil, and reads the response against the configured data flag. A blank
     * channelsendApiCode or an unknown definition fails the record.
     */
    private boolean sendCom(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
        if (null == rsFlowData || null == rsSenddataList || StringUtils.isBlank(rsFlowData.getChannelsendApiCode()))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsFlowData");
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        if(StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel =getChannel(channelCode,rsFlowData.getTenantCode());
            if(null == disChannel)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendCom.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }

        }

        RsChannelsendApi rsChannelsendApi = rsChannelsendApiService.getChannelsendApiByCode(rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiCode());
        if (null == rsChannelsendApi)
        {
            rsChannelsendApi = rsChannelsendApiService.getChannelsendApiByCode("00000000",rsFlowData.getChannelsendApiCode());
        }
        if (null == rsChannelsendApi)
        {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsChannelsendApi",rsFlowData.getChannelsendApiCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
            return false;
        }

        String type = rsChannelsendApi.getChannelsendApiType();
        // Adds "Domain" unless it already occurs after position 0. "RsSku" becomes "RsSkuDomain",
        // "RsSkuDomain" stays as it is, and a bare "Domain" becomes "DomainDomain".
        if(StringUtils.isNotBlank(type) && type.indexOf("Domain")<=0)
        {
            type = type + "Domain";
        }
        // The API name counts as a class name only if it contains a dot. Otherwise the payload is
        // parsed into a generic map instead of a typed object.
        String classpath = rsChannelsendApi.getChannelsendApiName();
        if(StringUtils.isBlank(classpath)|| classpath.indexOf(".")<0)
        {
            classpath = "";
        }
        String paramStr = "";
        // When the API type differs from dataParam, the payload is stored under the raw type and
        // SoaUtil.makeParam builds the string from dataParam and dataCom. When they are equal, the
        // payload goes under the "Domain"-suffixed type and the map is sent as plain JSON. Both
        // forms add optType.
        if (!rsChannelsendApi.getChannelsendApiType().equals(rsChannelsendApi.getDataParam())) {
            Map<String, Object> ocmap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(classpath)) {
                try {
                    // A missing class or a parse failure is logged with the class path and fails
                    // the record.
                    ocmap.put(rsChannelsendApi.getChannelsendApiType(),
                            JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
                } catch (Exception e) {
                    logger.error("rs.RsFlowdataServiceImpl.sendCom.e1",classpath,e);
                    return false;
                }
            } else {
                ocmap.put(rsChannelsendApi.getChannelsendApiType(),
                        JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class, Object.class));
            }
            ocmap.put("optType", rsFlowData.getEsrequestType());
            paramStr = SoaUtil.makeParam(rsChannelsendApi.getDataParam(), rsChannelsendApi.getDataCom(), ocmap);
        } else {
            Map<String, Object> callmap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(classpath)) {
                try {
                    callmap.put(type,
                            JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
                } catch (Exception e) {
                    logger.error("rs.RsFlowdataServiceImpl.sendCom.e2",classpath,e);
                    return false;
                }
            } else {
                callmap.put(type, JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            }
            callmap.put("optType", rsFlowData.getEsrequestType());
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        // Any exception from the remote call fails the record; the parameter string is logged, not
        // the exception.
        try {
            obj = UddiUtil.invokeUrl(rsChannelsendApi.getDataCalltype(),
                    rsChannelsendApi.getChannelsendApiApicode(), paramStr, null);
        } catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.error.param",paramStr);
            return false;
        }
        OutMessage outMessage = null;
        String res = null;
        // An OutMessage that reports an error or has no return object counts as failure. Any other
        // result is taken as a String.
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError()||null==outMessage.getReObj()) {
                return false;
            }
            res = outMessage.getReObj().toString();
        } else {
            res =  (String) obj;
        }

        // How the response is judged: blank with a flag configured fails; blank with no flag
        // succeeds; equal to the flag succeeds. A response containing "{" is parsed as
        // OcReorderDomain and fails only when that reports an error. Anything else succeeds; for
        // example, flag "ok" with response "done" gives true.
        if (StringUtils.isNotBlank(rsChannelsendApi.getDataFlag()) && StringUtils.isBlank(res)) {
            logger.error("rs.RsFlowdataServiceImpl.callService.res", paramStr);
            return false;
        }
        if (StringUtils.isBlank(rsChannelsendApi.getDataFlag()) && StringUtils.isBlank(res)) {
            return true;
        }
        if (res.equals(rsChannelsendApi.getDataFlag())) {
            return true;
        }
        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (ocReorderDomain.isError()) {
                logger.error(paramStr);
                return false;
            }
            if (ocReorderDomain.isSuccess()) {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns each goods class under the tree with its ancestor chain built above it. Entries at
     * the root, or whose parent is missing, are added as they are. Returns null when an argument is
     * blank or nothing matches.
     */
    private List<RsGoodsClass> queryByClasstreeCode(String classtreeCode,String tenantCode)
    {
        // Both codes are required, because an empty query here would match goods classes of every
        // classtree or tenant.
        if(StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)){
            logger.error("rsFlowDataServiceImpl.queryByClasstreeCode","param is null");
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("classtreeCode",classtreeCode);
        map.put("tenantCode",tenantCode);
        QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
        if(null==queryResult || ListUtil.isEmpty(queryResult.getList()))
        {
            logger.debug("rsFlowDataServiceImpl.queryByClasstreeCode",map.toString());
            return null;
        }
        List<RsGoodsClass> reGoodsClassList = new ArrayList<>();
        for(RsGoodsClass rsGoodsClass1 : queryResult.getList())
        {
            RsGoodsClass rsGoodsClassTop = makeRsRsGoodsClass(rsGoodsClass1);
            // The item is replaced by the top of its ancestor chain when one could be built, so
            // callers get the chain starting at that ancestor.
            reGoodsClassList.add(null == rsGoodsClassTop ? rsGoodsClass1 : rsGoodsClassTop);
        }
        return reGoodsClassList;
    }

    /**
     * Walks up parent codes. A null class, or a class whose parent code is "-1", gives null.
     * Otherwise the parent is loaded by code and tenant and gets the class as its only child, and
     * the parent itself is returned when it is a root. A parent query that finds nothing gives
     * null; when several rows match, the first is used.
     */
    private RsGoodsClass makeRsRsGoodsClass(RsGoodsClass rsGoodsClass){
        if(null==rsGoodsClass || rsGoodsClass.getGoodsClassParentcode().equals("-1"))
        {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("goodsClassCode",rsGoodsClass.getGoodsClassParentcode());
        map.put("tenantCode",rsGoodsClass.getTenantCode());
        QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
        if(null==queryResult
                || ListUtil.isEmpty(queryResult.getList()))
        {
            logger.error("rsFlowDataServiceImpl.makeRsRsGoodsClass","return is null");
            return null;
        }
        RsGoodsClass rsGoodsClass1 = queryResult.getList().get(0);
        List<RsGoodsClass> childList= new ArrayList<>();
        childList.add(rsGoodsClass);
        rsGoodsClass1.setChildList(childList);

        if(rsGoodsClass1.getGoodsClassParentcode().equals("-1"))
        {
            return rsGoodsClass1;
        }

        List<RsGoodsClass> rsGoodsClasses = new ArrayList<>();
        // Recursion continues from the parent. If nothing more can be loaded above it, the parent
        // built so far is returned as the top.
        RsGoodsClass rsGoodsClass2 = makeRsRsGoodsClass(rsGoodsClass1);
        if(null==rsGoodsClass2)
        {
            return rsGoodsClass1;
        }
        rsGoodsClasses.add(rsGoodsClass1);
        rsGoodsClass2.setChildList(rsGoodsClasses);
        return rsGoodsClass2;
    }
    private boolean sendMkSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());

        ResourceStockDomain resourceStockDomain = null ;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            resourceStockDomain = (ResourceStockDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),ResourceStockDomain.class);
        }

        if(null==resourceStockDomain)
        {
            return true;
        }

        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().updateResourceMkStock(resourceStockDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

    private boolean sendTcSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if(null==rsResourceGoodsReDomain|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()))
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if(null == rsSkuDomain)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain",map.toString());
                return true;
            }

            map.put("goodsCode",rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if(null==rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) )
            {
                logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsResourceGoodsReDomain",map.toString());
                return true;
            }
        }


        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
        if(ListUtil.isEmpty(rsSkuDomainList))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsSkuDomainList",rsFlowData.getFdCode());
            return false;
        }
        if(null == rsSkuDomain) {
            for(RsSkuDomain sku:rsSkuDomainList)
            {
                // Matching uses the flow's business code, so a goods payload listing several SKUs
                // still updates only the SKU this record names.
                if(!sku.getSkuCode().equals(rsFlowData.getFdBizcode()))
                    continue;

                rsSkuDomain = sku;
                break;
            }
        }
        if(null == rsSkuDomain)
        {
            // Without a match in the list, the SKU is fetched by code directly, and the result is
            // passed on as it is.
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTcNum(rsSkuDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

    private boolean sendNumSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if(null==rsResourceGoodsReDomain|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()))
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if(null == rsSkuDomain)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain",map.toString());
                return true;
            }

            map.put("goodsCode",rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if(null==rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) )
            {
                logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain",map.toString());
                return true;
            }
        }


        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
        if(ListUtil.isEmpty(rsSkuDomainList))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomainList",rsFlowData.getFdCode());
            return false;
        }
        if(null == rsSkuDomain) {
            for(RsSkuDomain sku:rsSkuDomainList)
            {
                if(!sku.getSkuCode().equals(rsFlowData.getFdBizcode()))
                    continue;

                rsSkuDomain = sku;
                break;
            }
        }
        if(null == rsSkuDomain)
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveMinNum(rsSkuDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

    /**
     * 类型库存
     */
    private boolean saveTypeNum(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Same resolution steps as sendTcSku. The chosen SKU goes to saveTypeNum, and any send
        // data it returns is collected.
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTypeNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            rsSenddataList.addAll(rersSenddataList);
        }

        return true;

    }

    /**
     * 类型库存资源
     */
    private boolean saveTypeInitNum(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Same resolution steps, ending in saveTypeInitNum. Its log keys are the same as the
        // McRsSku handler's.
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTypeInitNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;

    }

    /**
     * 发动加工商品
     */
    private boolean sendMcSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Same resolution steps, ending in saveMcNum for the chosen SKU.
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveMcNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;

    }

    /**
     * 发放sku
     */
    private boolean sendSku(RsFlowdata rsFlowData) {
        // Resolves the goods and picks the SKU matching fdBizcode, then publishes the SKU page and
        // updates the search index. No direct lookup is made when nothing matches, so the SKU may
        // be null, which sendSku treats as handled.
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        // When the SKU came from the fallback lookup it is kept unless the goods' list holds a SKU
        // with the same code, which then takes its place.
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSku(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }

    /**
     * 发放sku 处理es
     */
    private boolean sendSkuEs(RsFlowdata rsFlowData) {
        // Same resolution as sendSku, but only the search-index step runs.
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }

    /**
     * 发放sku 处理html
     */
    private boolean sendSkuHtml(RsFlowdata rsFlowData) {
        // Same resolution as sendSku, but only the SKU page is published.
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个SKU信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }


    /**
     * 处理sku html
     */
    private boolean sendSkuHtml(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // A missing goods or SKU counts as handled. The page is "<skuCode>.html" under "sku". For
        // request types other than "delete" and "skudelete", makeHtml adds goods, classes,
        // properties, specs and related SKUs. Delete pages carry only the request type, channel
        // and member, and a publish failure fails the record.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.null");
            return true;
        }
        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(rsSkuDomain.getTenantCode());
        htmlRelease.setHtmldataCode("RsSku");
        htmlRelease.setHtmldataFilename(rsSkuDomain.getSkuCode() + ".html");
        htmlRelease.setHtmldataFilepath("sku");
        Map<String, Object> htmlMap = new HashMap<String, Object>();
        htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
        htmlMap.put("channelCode",rsFlowData.getChannelCode());
        htmlMap.put("memberCode",rsFlowData.getMemberCode());
        if (!"delete".equals(rsFlowData.getEsrequestType()) && !"skudelete".equals(rsFlowData.getEsrequestType())) {
            if (!makeHtml(rsFlowData,rsSkuDomain,htmlMap,rsResourceGoodsReDomain)){
                logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.makeHtml", rsFlowData.getFdCode());
                return false;
            }

        }

        htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }
    /**
     * 处理sku es
     */
    private boolean sendSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // Writes the SKU document twice. The first write uses biz type "sku" and id
        // tenant+skuCode, for example "T1"+"S9" gives "T1S9", and its failure is returned. The
        // second uses "skuno" with id tenant+goodsType+channelCode+skuNo, and its result is
        // ignored. For delete types the store object is left unset.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null");
            return true;
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType(rsFlowData.getEsrequestType());
        storeDomain.setBizType("sku");
        if (!rsFlowData.getEsrequestType().equals("delete")&&!rsFlowData.getEsrequestType().equals("deleteop")&&!"skudelete".equals(rsFlowData.getEsrequestType())&&!"skudeleteop".equals(rsFlowData.getEsrequestType())) {
            makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
        }
        storeDomain.setTenantCode(rsFlowData.getTenantCode());
        storeDomain.setBizId(rsFlowData.getTenantCode()+rsSkuDomain.getSkuCode());
        boolean flag = sendEs(storeDomain);
        if(!flag){
            return flag;
        }
        storeDomain.setBizType("skuno");
        storeDomain.setBizId(rsFlowData.getTenantCode()+rsSkuDomain.getGoodsType()+rsSkuDomain.getChannelCode()+rsSkuDomain.getSkuNo());
        sendEs(storeDomain);
        return flag;
    }
    /**
     * 处理sku
     */
    private boolean sendSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // The page is published before the index update. A page failure returns false without
        // touching the index.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSku.null");
            return true;
        }
        if(!sendSkuHtml(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData)) {
            logger.error("rs.RsFlowdataServiceImpl.sendSku.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return sendSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
    }
    /**
     * 发es
     */
    private boolean sendEs(StoreDomain storeDomain) {
    	// Posts the StoreDomain as JSON to "es.searchengine.store". Only a literal "false" result
    	// counts as failure, so blank or other results give true. Exceptions from the router are
    	// not caught here and reach the dispatcher's caller.
    	if(null==storeDomain) return false;//参数错误
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        String result = (String) getInternalRouter().inInvoke("es.searchengine.store", "1.0", "0", paramMap);
        if (StringUtils.isNotBlank(result) &&"false".equals(result)) {
            logger.error("rs.RsFlowdataServiceImpl.sendEs.result", result);
            return false;
        }
        return true;
    }

	/**
	 * 发送html文件
	 * 
	 * @param htmlRelease
	 * @return
	 */
	private boolean sendHtml(HtmlRelease htmlRelease) {
		// Posts the HtmlRelease as JSON to "pfs.htmlcont.sendHtmlcontOpData". The result is
		// ignored and only an exception gives false.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(htmlRelease));
		try {
			getInternalRouter().inInvoke("pfs.htmlcont.sendHtmlcontOpData", "1.0", "0", paramMap);
			return true;
		} catch (Exception e) {
			logger.error("rsFlowDataServiceImpl.sendHtml.ex", e);
			return false;
		}
	}

	/**
	 * Builds display beans for the goods' properties, taken from the payload or, when absent,
	 * queried by goods and tenant and converted through a JSON round trip. A missing property name
	 * is filled from RsProperties. The value name starts as the raw value and, for value type "0",
	 * is replaced by the option name found with that value as option code.
	 */
	private List<RsPropertiesValueBean> makeRsPropertiesValue(
			RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsResourceGoodsReDomain){
			return null;
		}
		List<RsPropertiesValueDomain> propertiesValueList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
		if (ListUtil.isEmpty(propertiesValueList)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
			map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
			QueryResult<RsPropertiesValue> qlist=getRsPropertiesValueService().queryPropertiesValuePage(map);
			if (null!=qlist && ListUtil.isNotEmpty(qlist.getList())){
				propertiesValueList=JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(qlist.getList()), RsPropertiesValueDomain.class);
			}
		}
		if (ListUtil.isEmpty(propertiesValueList)){
			return null;
		}
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = new ArrayList<RsPropertiesValueBean>();
		Map<String, Object> map = new HashMap<String, Object>();
		for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
			RsPropertiesValueBean rsPropertiesValueBean = new RsPropertiesValueBean();
			// The bean is added before copying, and copy exceptions are ignored, so a failed copy
			// still yields a list entry.
			rsPropertiesValueBeanList.add(rsPropertiesValueBean);
			try {
				BeanUtils.copyAllPropertys(rsPropertiesValueBean, rsPropertiesValueDomain);
			} catch (Exception e) {
			}
			if (StringUtils.isBlank(rsPropertiesValueBean.getPropertiesName())) {
				   
				map.put("propertiesCode", rsPropertiesValueBean.getPropertiesCode());
				map.put("tenantCode", rsPropertiesValueBean.getTenantCode());
				RsProperties rsProperties = getRsPropertiesService().getPropertiesByCode(map);
				if (null != rsProperties) {
					rsPropertiesValueBean.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
			rsPropertiesValueBean.setPropertiesValueName(rsPropertiesValueBean.getPropertiesValueValue());
			if ("0".equals(rsPropertiesValueBean.getPropertiesValueType())) {

				map.put("propertiesOptionCode", rsPropertiesValueBean.getPropertiesValueValue());
				map.put("tenantCode", rsPropertiesValueBean.getTenantCode());
				RsPropertiesOption rsPropertiesOption = getRsPropertiesService()
						.getPropertiesOptionByCode(map);

				if (null != rsPropertiesOption) {
					rsPropertiesValueBean.setPropertiesValueName(rsPropertiesOption.getPropertiesOptionName());
				}
			} 
		}
		return rsPropertiesValueBeanList;
	}

	/**
	 * Fills the page model under the keys goods, goodsClassList, propertiesList, spec, rsSku and
	 * rsSkuRel. Specs are grouped by name; for example (Color, Red), (Color, Blue), (Size, L)
	 * becomes {Color: [Red, Blue], Size: [L]}. It returns true whenever all arguments are
	 * non-null.
	 */
	private boolean makeHtml(RsFlowdata rsFlowData, RsSkuDomain rsSkuDomain,
			Map<String, Object> htmlMap, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsSkuDomain || null == rsResourceGoodsReDomain
				|| null == htmlMap) {
			return false;
		}

		htmlMap.put("goods", rsResourceGoodsReDomain);
		htmlMap.put("goodsClassList",queryByClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode(), rsResourceGoodsReDomain.getTenantCode()));
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = makeRsPropertiesValue(rsResourceGoodsReDomain);
		htmlMap.put("propertiesList", rsPropertiesValueBeanList);
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain
				.getRsSpecValueDomainList();
		Map<String, List<String>> specValueMap = new HashMap<String, List<String>>();
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			
			// With no specs in the payload they are queried by goods code, named specValueBillno
			// in the query. An empty result is only logged and leaves the spec map empty.
			Map<String, Object> svMap = new HashMap<String, Object>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService()
					.querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList()
					&& rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {

					String specName = rsSpecValue.getSpecName();
					List<String> specValueList = specValueMap.get(specName);
					// An existing non-empty list is appended to in place. Blank spec names are not
					// stored, so their values are dropped.
					if (null == specValueList || specValueList.size()==0)
						specValueList = new ArrayList<String>();
					specValueList.add(rsSpecValue.getSpecValueValue());

					if (StringUtils.isNotBlank(specName))
						specValueMap.put(specName, specValueList);
				}
			}else{
				logger.error("rs.RsFlowdataServiceImpl.makeHtml.RsSpecValue", rsFlowData.getFdCode());
			}
		}  else {
			
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {

				String specName = rsSpecValueDomain.getSpecName();
				List<String> specValueList = specValueMap.get(specName);
				if (null == specValueList || specValueList.size()==0)
					specValueList = new ArrayList<String>();
				specValueList.add(rsSpecValueDomain.getSpecValueValue());

				if (StringUtils.isNotBlank(specName))
					specValueMap.put(specName, specValueList);

			}
		}
		htmlMap.put("spec", specValueMap);
		htmlMap.put("rsSku", rsSkuDomain);
		List<RsGoodsRelDomain> rsGoodsRelList = rsResourceGoodsReDomain
				.getRsGoodsRelDomainList();
		List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
		if (ListUtil.isNotEmpty(rsGoodsRelList)) {

			for (RsGoodsRelDomain rsGoodsRel : rsGoodsRelList) {

				// Each related goods is loaded with unwantedRelatedData "1". Goods that cannot be
				// found are skipped, and only the first SKU of each one goes into rsSkuRel.
				RsResourceGoodsReDomain rsResourceGoodsReDomain1=rsFlowDataAssistService.getResourceGoodsByCodeAssist(
						getQueryParamMap("goodsCode,tenantCode,unwantedRelatedData", new Object[] {
								rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode(), "1"})); 
				if (null == rsResourceGoodsReDomain1){
					continue;
				}
				QueryResult<RsSkuDomain> rsSkuList1= rsFlowDataAssistService.querySkuPageAssist(getQueryParamMap("goodsCode,tenantCode", new Object[] {
						rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode()}));
				if (null != rsSkuList1.getList() && rsSkuList1.getList().size() > 0) {
					RsSkuDomain rsSku1 = rsSkuList1.getList().get(0);
					rsSkuList.add(rsSku1);
				}
			}
		}
		htmlMap.put("rsSkuRel", rsSkuList);
		return true;
	}

	/**
	 * 发送渠道的商品
	 * 
	 * @param rsFlowData
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendCentDisSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		// Pushes the SKU to every center channel of the member, read from cache with the sale sort
		// code, one call per channel. Per-channel results are ignored, so the record counts as
		// handled even when some pushes return false.
		if (null == rsFlowData) {
			return false;
		}

		List<DisChannel> centchannelList = queryCenterChannel(rsFlowData.getMemberCode(), rsFlowData.getTenantCode());

		if (ListUtil.isNotEmpty(centchannelList)) {
			for (DisChannel disChannel : centchannelList) {

				sendDisSku(rsFlowData, disChannel, true);
			}
		}

		return true;
	}

	/**
	 * 发送渠道的商品
	 * 
	 * @param rsFlowData
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendDisSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		// Handler for "DisRsSku". A named third-party channel gets a direct push. Otherwise the
		// goods and SKU are resolved, the target channels are queried, and the request type
		// selects delete, insert, edit, state update or take-down of the channel SKU copies.
		if (null == rsFlowData) {
			return false;
		}

		String channelCode = rsFlowData.getChannelCode();
		if (StringUtils.isNotBlank(channelCode)) {

			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if (null == disChannel) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}

			if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
				// 平台通知
				return sendDisSku(rsFlowData, disChannel, false);
			}
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(
					rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsSkuDomain rsSkuDomain = null;
		if (null == rsResourceGoodsReDomain
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map); 
			if (null == rsSkuDomain) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
				return true;
			}

		 
			map.put("goodsCode", rsSkuDomain.getGoodsCode()); 
			rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map); 
			if (null == rsResourceGoodsReDomain
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}
		if ("skuinsert".equals(rsFlowData.getEsrequestType())
				|| "edit".equals(rsFlowData.getEsrequestType())){
			if (StringUtils.isBlank(rsFlowData.getChannelCode())) {
			}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),
				rsFlowData.getTenantCode());

		if (ListUtil.isEmpty(channelList)) {
			 
			// When an insert or edit without a named channel finds no channels for the flow's
			// member, the goods' memberMcode is tried as member, if it differs from the flow's
			// member.
			if (("skuinsert".equals(rsFlowData.getEsrequestType())
					|| "edit".equals(rsFlowData.getEsrequestType()))
					&& StringUtils.isBlank(rsFlowData.getChannelCode())
					&& StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())
					&& !rsResourceGoodsReDomain.getMemberMcode().equals(rsFlowData.getMemberCode())) {

				channelList = queryChannel(rsResourceGoodsReDomain.getMemberMcode(),
						rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
			if (ListUtil.isEmpty(channelList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.channelList",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}

		}
		  
		if (ListUtil.isEmpty(channelList)) {
			return true;
		}

		String skuOldcode = rsFlowData.getFdBizcode();
		String tenantCode = rsFlowData.getTenantCode();

		List<RsSenddata> skursSenddataList = null;
		 
		// The source channel of the goods is checked against the targets. A refusal is logged and
		// counts as handled, so the record is removed without changes.
		if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(),
				channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.checkChannelEnd");
			return true;
		}
	 
		if ("skudelete".equals(rsFlowData.getEsrequestType())) {
 
			skursSenddataList = getRsResourceGoodsService().deleteDisSku(skuOldcode, null, tenantCode);
		} else if ("skuinsert".equals(rsFlowData.getEsrequestType())) { 
			// A null list means the goods or SKU could not be resolved, which fails the record. An
			// empty list means no channel qualified, which counts as handled.
			List<DisRsSkuDomain> disRsSkuList = getDisRsSkuList(rsFlowData, channelList);
			if (ListUtil.isEmpty(disRsSkuList)) {
				if (null != disRsSkuList) {
					logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList1",
							channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			 
			skursSenddataList = getRsResourceGoodsService().saveDisSku(disRsSkuList);

		} else if ("edit".equals(rsFlowData.getEsrequestType())) { 
			List<DisRsSkuDomain> disRsSkuList = getDisRsSkuList(rsFlowData, channelList);
			if (ListUtil.isEmpty(disRsSkuList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList2",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			skursSenddataList = getRsResourceGoodsService().saveDisSkuEdit(disRsSkuList);

		} else if ("skudeleteop".equals(rsFlowData.getEsrequestType())
				|| "skuadd".equals(rsFlowData.getEsrequestType())) {
			 
			// rsSkuDomain may already hold the SKU found by the earlier fallback lookup; a
			// matching list entry replaces it.
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();

			if (ListUtil.isEmpty(rsSkuDomainList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList3",
						channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}

			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
					rsSkuDomain = rsSkuDomain2;
					break;
				}
			}
			if (null == rsSkuDomain) {

				rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map);

			}

			// "skuadd" sets the state to GOODS_DATA_STATE_3, while "skudeleteop" uses the record's
			// fdState. The map passed on already holds skuCode and tenantCode, plus goodsCode when
			// the fallback lookup ran.
			if ("skuadd".equals(rsFlowData.getEsrequestType())) {
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			} else {
				map.put("dataState", rsFlowData.getFdState());
			}

			 
			skursSenddataList = getRsResourceGoodsService().updateDisCannelSkuState(map);
		} else if ("skudown".equals(rsFlowData.getEsrequestType())) {
 
			skursSenddataList = getRsResourceGoodsService().updateDisCannelSku(skuOldcode, null, tenantCode);
		} 
		if (ListUtil.isNotEmpty(skursSenddataList)) {
			rsSenddataList.addAll(skursSenddataList);
		}

		return true;
	}

	/**
	 * Resolves the goods from the payload or by SKU lookup. A payload goods without a SKU list
	 * gives null. It picks the SKU matching fdBizcode, falling back to a direct lookup, and builds
	 * one DisRsSkuDomain per qualifying channel.
	 */
	private List<DisRsSkuDomain> getDisRsSkuList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(
					rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		if (null == rsResourceGoodsReDomain) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsSkuDomain",map.toString());
				return null;
			} 
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			
			if (null == rsResourceGoodsReDomain
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain",map.toString());
				return null;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();

		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain",
					rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
 
		RsSkuDomain rsSkuDomain = null;
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
				rsSkuDomain = rsSkuDomain2;
				break;
			}
		}

		if (null == rsSkuDomain) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
		}

		List<DisRsSkuDomain> disRsSkuList = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, channelList,
				rsFlowData.getEsrequestType());
		return disRsSkuList;
	}

    /**
     * Same steps as sendDisBrand, with the same log keys: channel check, channel query, then
     * delete, add or update of per-channel brand copies.
     */
    private boolean sendDisMerBrand(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList){

		if(null == rsFlowData){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " + rsSenddataList );
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();
		if(StringUtils.isNotBlank(channelCode)){
			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if(null == disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
		}
		List <DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if(ListUtil.isEmpty(channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" + rsFlowData.getTenantCode());
			return true;
		}
		String tenantCode = rsFlowData.getTenantCode();
		List<RsSenddata> senddataList = null;
		if("delete".equals(rsFlowData.getEsrequestType())){
			RsBrandDomain rsBrandDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if(null == rsBrandDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(),null,tenantCode);
		}else if("add".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" +JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}else{
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return false;
				}
			}

			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}else if("update".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	/**
	 * Handler for "RsBrand" and "DisMerBradn". A named channel must exist in cache, and with no
	 * target channels the record counts as handled. "delete" removes by brand code, while "add"
	 * and "update" build one copy per channel whose brand flag allows it. An unparseable add
	 * payload fails; empty lists succeed.
	 */
	private boolean sendDisBrand(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList){
		if(null == rsFlowData){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " + rsSenddataList );
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();
		if(StringUtils.isNotBlank(channelCode)){
			DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
			if(null == disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
		}
		List <DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if(ListUtil.isEmpty(channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" + rsFlowData.getTenantCode());
			return true;
		}
		String tenantCode = rsFlowData.getTenantCode();
		List<RsSenddata> senddataList = null;
		if("delete".equals(rsFlowData.getEsrequestType())){
			RsBrandDomain rsBrandDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if(null == rsBrandDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(),null,tenantCode);
		}else if("add".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" +JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}else{
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
					return false;
				}
			}

			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}else if("update".equals(rsFlowData.getEsrequestType())){
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData,channelList);
			if(ListUtil.isEmpty(rsBrandDomains)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2",channelCode +"-" +rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}

	/**
	 * Parses the goods class, and an unparseable payload gives null. A refused source channel
	 * gives an empty list. Otherwise one copy is built per channel whose goods-class flag is not
	 * "0" and which does not already hold the class; the held-channel check applies to "add" only.
	 */
	private List<RsGoodsClassDomain> getDisRsGoodsClassList(RsFlowdata rsFlowData,List<DisChannel> channelList,String type){
		RsGoodsClassDomain rsGoodsClassDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClassDomain.class);
		if(null == rsGoodsClassDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.rsGoodsClassDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsGoodsClassDomain> disList = new ArrayList<RsGoodsClassDomain>();
		if(!checkChannelEnd(rsGoodsClassDomain.getChannelCode(),rsGoodsClassDomain.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.checkChannelEnd");
			return disList;
		}
		QueryResult<RsGoodsClass> queryResult = null;
		// channel codes that already hold this goods class, comma separated
		String channelCodeStr = "";
		RsGoodsClassDomain rsGoodsClassDomain1 = null;
		if("add".equals(type)){
			queryResult = getRsGoodsClassService().queryGoodsClassPage(getQueryParamMap("goodsClassCode,tenantCode", new Object[]{rsGoodsClassDomain.getGoodsClassCode(),rsGoodsClassDomain.getTenantCode()}));
			if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList()))
				for(RsGoodsClass rsGoodsClass :queryResult.getList()){
					if(StringUtils.isNotBlank(rsGoodsClass.getChannelCode()))
						channelCodeStr=channelCodeStr+rsGoodsClass.getChannelCode()+",";
				}
		}
		boolean def = true;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsGcl(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			// The comma-joined string is matched with commas on both sides, so only a whole code
			// counts as present. For example, "C1" is not skipped when only "C12," is held.
			if((","+channelCodeStr).contains(","+disChannel.getChannelCode()+","))
				continue;
                // A failed property copy yields null and that channel is skipped without an error
                // for the whole list.
                rsGoodsClassDomain1 = makeRsGoodsClass(rsGoodsClassDomain, disChannel);
                if(null != rsGoodsClassDomain1)
				disList.add(rsGoodsClassDomain1);
		}
		return disList;
	}

	/**
	 * Clones the class for one channel. The clone takes the channel's code and name and its member
	 * code and name. Its number and id are cleared, and the source number is kept as the old
	 * number. A copy exception gives null.
	 */
	private RsGoodsClassDomain makeRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain,DisChannel disChannel){
		if(null == rsGoodsClassDomain || null == disChannel)
			return null;
		RsGoodsClassDomain goodsClassDomain = new RsGoodsClassDomain();
		try {
			BeanUtils.copyAllPropertys(goodsClassDomain, rsGoodsClassDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsGoodsClass.e",e);
			return null;
		}
		goodsClassDomain.setChannelCode(disChannel.getChannelCode());
		goodsClassDomain.setChannelName(disChannel.getChannelName());
		goodsClassDomain.setMemberCode(disChannel.getMemberCode());
		goodsClassDomain.setMemberName(disChannel.getMemberName());
		goodsClassDomain.setGoodsClassNo(null);
		goodsClassDomain.setGoodsClassId(null);
		goodsClassDomain.setGoodsClassOldno(rsGoodsClassDomain.getGoodsClassNo());
		return goodsClassDomain;
	}
	/**
	 * Class-tree counterpart of getDisRsGoodsClassList, filtered by the class-tree flag and
	 * without the held-channel check.
	 */
	private List<RsClasstreeDomain> getDisRsClasstreeList(RsFlowdata rsFlowData,List<DisChannel> channelList){
		RsClasstreeDomain rsClasstreeDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
		if(null == rsClasstreeDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsClasstreeList.rsClasstreeDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsClasstreeDomain> disList = new ArrayList<RsClasstreeDomain>();
		if(!checkChannelEnd(rsClasstreeDomain.getChannelCode(),rsClasstreeDomain.getTenantCode(),channelList)){
			return disList;
		}
		boolean def = true;
		RsClasstreeDomain rsClasstreeDomain1 = null;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsCl(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			rsClasstreeDomain1 = makeRsClasstree(rsClasstreeDomain, disChannel);
			if(null != rsClasstreeDomain1)
				disList.add(rsClasstreeDomain1);
		}
		return disList;
	}

	/**
	 * Clones a class tree for one channel, following the same field rules as makeRsGoodsClass.
	 */
	private RsClasstreeDomain makeRsClasstree(RsClasstreeDomain rsClasstreeDomain,DisChannel disChannel){
		if(null == rsClasstreeDomain || null == disChannel)
			return null;
		RsClasstreeDomain classtreeDomain = new RsClasstreeDomain();
		try {
			BeanUtils.copyAllPropertys(classtreeDomain, rsClasstreeDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsClasstree.e",e);
			return null;
		}
		classtreeDomain.setChannelCode(disChannel.getChannelCode());
		classtreeDomain.setChannelName(disChannel.getChannelName());
		classtreeDomain.setMemberCode(disChannel.getMemberCode());
		classtreeDomain.setMemberName(disChannel.getMemberName());
		classtreeDomain.setClasstreeNo(null);
		classtreeDomain.setClasstreeId(null);
		classtreeDomain.setClasstreeOldno(rsClasstreeDomain.getClasstreeNo());
		return classtreeDomain;
	}
	/**
	 * Brand counterpart of getDisRsGoodsClassList, filtered by the brand flag and without the
	 * held-channel check.
	 */
	private List<RsBrandDomain> getDisRsBrandList(RsFlowdata rsFlowData,List<DisChannel> channelList){
		RsBrandDomain rsBrandDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
		if(null == rsBrandDomain){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsBrandList.rsBrandDomain",rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsBrandDomain> disList = new ArrayList<RsBrandDomain>();
		if(!checkChannelEnd(rsBrandDomain.getChannelCode(),rsBrandDomain.getTenantCode(),channelList)){
			return disList;
		}
		boolean def = true;
		RsBrandDomain rsBrandDomain1 = null;
		for(DisChannel disChannel : channelList){
			def = checkDgoodsBm(disChannel.getChannelCode(),disChannel.getTenantCode());
			if(!def)
				continue;
			rsBrandDomain1 = makeRsBrand(rsBrandDomain, disChannel);
			if(null != rsBrandDomain1)
				disList.add(rsBrandDomain1);
		}
		return disList;
	}

	/**
	 * Clones a brand for one channel. Number and id are cleared and the source number is kept as
	 * brandOldno.
	 */
	private RsBrandDomain makeRsBrand(RsBrandDomain rsBrandDomain,DisChannel disChannel){
		if(null == rsBrandDomain || null == disChannel)
			return null;
		RsBrandDomain reBrand = new RsBrandDomain();
		try {
			BeanUtils.copyAllPropertys(reBrand, rsBrandDomain);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeRsBrand.e",e);
			return null;
		}
		reBrand.setChannelCode(disChannel.getChannelCode());
		reBrand.setChannelName(disChannel.getChannelName());
		reBrand.setMemberCode(disChannel.getMemberCode());
		reBrand.setMemberName(disChannel.getMemberName());
		reBrand.setBrandNo(null);
		reBrand.setBrandId(null);
		reBrand.setBrandOldno(rsBrandDomain.getBrandNo());
		return reBrand;
	}


	/**
	 * Center channels are cached under "member-<sale sort>-tenant" in the
	 * "DisChannel-channelMemcode" map.
	 */
	private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode){
		return DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode + "-"+ DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
	}

	/**
	 * Third-party channels are cached under "member-<third type>-tenant" in the
	 * "DisChannel-thirdmemberCode" map.
	 */
	private List<DisChannel> queryThirdChannel(String memberCode, String tenantCode) {
		return DisUtil.getMapListJson("DisChannel-thirdmemberCode", memberCode + "-"+ DISCHANNEL_TYPE_THRID + "-" + tenantCode, DisChannel.class);
	}


	/**
	 * Alternative cache map for child channels, read when queryChannel is called with one set to
	 * true.
	 */
	private String cacheonePcode = "DisChannel-onepCode";
	private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode){
        return queryChannel( memberCode,channelCode,tenantCode,false);
    }
	/**
	 * Collects the target channels of a member. A blank member gives null. With a channel code,
	 * its cached children are returned alone if there are any. Otherwise the channel itself must
	 * exist, and it gives null when it has a parent other than "-1", or a parent set while its
	 * temp code is "-1". The member's sale, con and bus channels are then added.
	 */
	private List<DisChannel> queryChannel(String memberCode,String channelCode,String tenantCode, boolean one){

		if(StringUtils.isBlank(memberCode)){
			logger.error("rs.RsFlowdataServiceImpl.queryChannel.param." , " is null");
			return null;
		}

		List<DisChannel> channelList = new ArrayList<>();

		if(StringUtils.isNotBlank(channelCode)){
		    String key = "DisChannel-pCode";
		    if (one){
		        key = cacheonePcode;
            }

			List<DisChannel> memchannelList2 =  DisUtil.getMapListJson(key, channelCode + "-" + tenantCode , DisChannel.class);
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return channelList;
			}else{
				DisChannel disChannel = getChannel(channelCode, tenantCode);
				if(null == disChannel){
					logger.error("rs.RsFlowdataServiceImpl.queryChannel.disChannel", channelCode +"-" +tenantCode);
					return null;
				}else if(StringUtils.isNotBlank(disChannel.getChannelPcode())&&( !"-1".equals(disChannel.getChannelPcode())||"-1".equals(disChannel.getChanneltempCode()))){
					// For example, a channel with parent code "P1" gives null, and so does one
					// with parent "-1" and temp code "-1". A channel with blank parent code passes
					// on to the member lookups.
					return null;
				}
			}
		}

		// Without a channel code, only top-level sale channels (parent blank or "-1") are added.
		// With a code, all sale channels of the member are added.
		List<DisChannel> memchannelList =  DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-"+ DISCHANNEL_SALE + "-" + tenantCode , DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList)){
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel : memchannelList){
					if(StringUtils.isBlank(disChannel.getChannelPcode())||"-1".equals(disChannel.getChannelPcode()))
						channelList.add(disChannel);
				}
			}else{
				channelList.addAll(memchannelList);
			}
		}

		// The single con channel is added when no channel code was given or when it is top level.
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-memberCcode",	memberCode + "-"+ DISCHANNEL_CON + "-" + tenantCode,  DisChannel.class);
		if(null != memchannel && (StringUtils.isBlank(channelCode) || StringUtils.isBlank(memchannel.getChannelPcode()) || "-1".equals(memchannel.getChannelPcode())))
			channelList.add(memchannel);

		memchannelList =  DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-"+ DISCHANNEL_BUS + "-" + tenantCode , DisChannel.class);
		if(ListUtil.isNotEmpty(memchannelList)){
			if(StringUtils.isBlank(channelCode)){
				for(DisChannel disChannel : memchannelList){
					if(StringUtils.isBlank(disChannel.getChannelPcode())||"-1".equals(disChannel.getChannelPcode()))
						channelList.add(disChannel);
				}
			}else{
				channelList.addAll(memchannelList);
			}
		}

		return channelList;
	}

    /**
     * Reads a channel from the "DisChannel-channelCode" cache map by "channel-tenant". A blank
     * argument gives null without a lookup.
     */
    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", (channelCode + "-" + tenantCode), DisChannel.class);
        return memchannel;
    }

    /**
     * Fills center-channel display data for a SKU. The cached "channel-1-skuNo-tenant" entry is
     * split on "|" and its first segment becomes skuShowno, so "SN01|x" gives "SN01". Cached files
     * are copied with file code and goods code cleared, and a file that fails to copy is skipped.
     */
    private void makeInfo(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-" + rsSkuDomain.getTenantCode());
        if (StringUtils.isNotBlank(showInfo)) {
            String[] skuShownoS = showInfo.split("\\|");
            if (null != skuShownoS && skuShownoS.length > 0 && StringUtils.isNotBlank(skuShownoS[0])) {
                rsSkuDomain.setSkuShowno(skuShownoS[0]);
            }

        }
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-" + rsSkuDomain.getTenantCode(), RsGoodsFileDomain.class);
        if (ListUtil.isNotEmpty(disFile)) {
            List<RsGoodsFileDomain> goodsFile = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomain.setGoodsCode(null);
                    goodsFile.add(rsGoodsFileDomain);
                } catch (Exception e) {
                    continue;
                }
            }
            rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
        }
    }

    /**
     * Goods counterpart of makeInfo, keyed with "-0-" and goodsNo. Segments 1 to 4 fill show
     * number, show name, shop class code and shop class name, and segment 0 is not used. For
     * example "a|G01|Tea|C1|Shop" gives G01, Tea, C1 and Shop. Files are copied the same way.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())) {
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode());
        if (StringUtils.isNotBlank(showInfo)) {
            String[] skuShownoS = showInfo.split("\\|");
            if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])) {
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])) {
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])) {
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
            }
            if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])) {
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }

        }
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode(), RsGoodsFileDomain.class);
        if (ListUtil.isNotEmpty(disFile)) {
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomain.setGoodsCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                } catch (Exception e) {
                    continue;
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }

    /**
     * Pushes one SKU to one channel as a single "RsSku" channel-send entry whose text is JSON
     * holding rsSku and rsResourceGoods. Delete types need the SKU to be in the goods' list. Other
     * types first pass the channel's scope check, and a refusal counts as handled without sending.
     * centFlag adds the cached display data.
     */
    private boolean sendDisSku(RsFlowdata rsFlowData, DisChannel disChannel, boolean centFlag) {
        if (null == rsFlowData || null == disChannel) {
            return false;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        String channelsendTxt = "";
        Map<String, Object> datamap = new HashMap<String, Object>();

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
                return true;
            }
            map.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
                return true;
            }
        }
        if (centFlag && null != rsResourceGoodsReDomain) {
            setShowInfo(rsResourceGoodsReDomain);
        }
        if ("delete".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType())) {
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }
            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = rsSkuDomain2;
                    break;
                }
            }
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSkudel.rsSkuDomain");
                return false;
            }
            datamap.put("rsSku", rsSkuDomain);
            if (centFlag && null != rsSkuDomain) {
                makeInfo(rsSkuDomain);
            }
            datamap.put("rsResourceGoods", rsResourceGoodsReDomain);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(datamap);
        } else {
            if (null == rsResourceGoodsReDomain) {
                return false;
            }
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }


            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = rsSkuDomain2;
                    break;
                }
            }
            if (null == rsSkuDomain) {
                rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            }
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
                return false;
            }

            if (centFlag && null != rsSkuDomain) {
                makeInfo(rsSkuDomain);
            }
            datamap.put("rsSku", rsSkuDomain);
            // The scope check reads the channel's distribution settings and rules. A null result
            // means this channel does not take the SKU.
            DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, rsFlowData.getEsrequestType());
            if (null == disDgoods) {
                logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disDgoods", rsSkuDomain.getSkuCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName());
                return true;
            }
            datamap.put("rsResourceGoods", rsResourceGoodsReDomain);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(datamap);
        }

        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
        disChannelsendDomain.setChannelsendTxt(channelsendTxt);
        disChannelsendDomain.setChannelsendType("RsSku");
        disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return true;
    }

    /**
     * Pushes goods to one channel as a "RsResourceGoods" entry. Delete types send the raw payload.
     * Other types keep only the SKUs that pass the channel's scope check; if none pass, nothing is
     * sent and the call counts as handled. The goods' SKU list is replaced by the passing SKUs
     * before serialization.
     */
    private boolean sendDisGoods(RsFlowdata rsFlowData, DisChannel disChannel, boolean centFlag) {
        if (null == rsFlowData || null == disChannel) {
            return false;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        String channelsendTxt = rsFlowData.getFdBizcodestr();
        if ("delete".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType())) {
            channelsendTxt = rsFlowData.getFdBizcodestr();
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if (null == rsResourceGoodsReDomain) {
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            if (null == rsResourceGoodsReDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                return false;
            }
            if (centFlag) {
                setShowInfo(rsResourceGoodsReDomain);
            }
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }
            List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2, disChannel, rsFlowData.getEsrequestType());
                if (null == disDgoods) {
                    logger.debug("rs.RsFlowdataServiceImpl.sendDisGoods.rsSkuDomain2", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName());
                    continue;
                }
                if (centFlag) {
                    makeInfo(rsSkuDomain2);
                }
                disRsSkuDomainList.add(rsSkuDomain2);
            }
            if (ListUtil.isEmpty(disRsSkuDomainList)) {
                return true;
            }
            rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
        }

        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
        disChannelsendDomain.setChannelsendTxt(channelsendTxt);
        disChannelsendDomain.setChannelsendType("RsResourceGoods");
        disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return true;
    }

    /**
     * Pushes goods to each center channel of the member with centFlag set. Per-channel results are
     * ignored and the method returns true.
     */
    private boolean sendCentDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
            return false;
        }
        List<DisChannel> centchannelList = queryCenterChannel(rsFlowData.getMemberCode(), rsFlowData.getTenantCode());
        if (ListUtil.isNotEmpty(centchannelList)) {
            for (DisChannel disChannel : centchannelList) {
                sendDisGoods(rsFlowData, disChannel, true);
            }
        }
        return true;
    }

    /**
     * Handler for "DisRsResourceGoods". A named third-party channel gets a direct push. A target
     * channel in appmanageIcode, when cached, replaces the channel query. After the source-channel
     * check, the request type selects delete, insert (build and save), edit (build and update), a
     * state change for deleteop and add, or take-down for down.
     */
    private boolean sendDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(null==rsFlowData||null==rsSenddataList){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
                  return false;
             }
        
        if(StringUtils.isNotBlank(rsFlowData.getChannelCode())){
            DisChannel disChannel= getChannel(rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
            if (null==disChannel) {
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.disChannel",rsFlowData.getChannelCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                  return false;
             }
           if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){ //第三方
               return sendDisGoods(rsFlowData,disChannel,false);
            }
        }
        // An insert without a named channel needs the goods now, because the member fallback below
        // reads its memberMcode. Missing goods fails the record.
        if(StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())){            //没有指定渠道，且是新增
               Map<String, Object> map = new HashMap<String, Object>();
               map.put("goodsCode", rsFlowData.getFdBizcode());
               map.put("tenantCode", rsFlowData.getTenantCode());
               if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                   rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                          }
               if(null==rsResourceGoodsReDomain){
                   rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                          }
               if(null==rsResourceGoodsReDomain){            //没有商品资料
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",
                          map.toString());
                   return false;         
                                  }
                 }
           String toChannelCode = rsFlowData.getAppmanageIcode();
           DisChannel toDisChannel = null;
           if(StringUtils.isNotBlank(toChannelCode)){
               toDisChannel = getChannel(toChannelCode, rsFlowData.getTenantCode());
                 }
           
          List<DisChannel> channelList = null;
          if(null!=toDisChannel){           //指定目标渠道
              channelList=new ArrayList();
              channelList.add(toDisChannel);
                 }else{
               channelList=queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
                   }
          // The member fallback applies only to inserts without a named channel, and only when the
          // goods' memberMcode differs from the flow's member.
          if(ListUtil.isEmpty(channelList)
                  && StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())
                  &&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){//会员单位下不存在渠道,发货会员渠道
              channelList=queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());        //以货品会员查渠道
                 }
           if (ListUtil.isEmpty(channelList)) {
               logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.channelList",
                       ":"+rsFlowData.getMemberCode()+"=:="+rsFlowData.getChannelCode()+"=:="+rsFlowData.getTenantCode());
               return true;
             }
           if (!checkChannelEnd(rsFlowData.getChannelCode(), rsFlowData.getTenantCode(),
                  channelList)) {
               logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.checkChannelEnd");
              return true;
             }
           String goodsOldcode = rsFlowData.getFdBizcode();
          String tenantCode = rsFlowData.getTenantCode();
           List<RsSenddata> goodsrsSenddataList = null;
           // 处理后的商商品
           List<DisRsResourceGoodsDomain> disRsResourceGoodsList = null;
           // Deleting passes a null second argument and lets the resource-goods service remove the
           // channel copies by the original goods code.
           if("delete".equals(rsFlowData.getEsrequestType())){
               goodsrsSenddataList = getRsResourceGoodsService().deleteDisGoods(goodsOldcode, null,rsFlowData.getTenantCode());
           }else if("insert".equals(rsFlowData.getEsrequestType())){
               if(null==rsResourceGoodsReDomain){
                 Map<String, Object> map = new HashMap<String, Object>();
                 map.put("goodsCode", rsFlowData.getFdBizcode());
                 map.put("tenantCode", rsFlowData.getTenantCode());
                 if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                     rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                }
                 if(null==rsResourceGoodsReDomain){
                     rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                }
                if(null==rsResourceGoodsReDomain){
                    logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                    return false;
                }
            }
              // Copies are built per channel through checkDisGoods. An empty result is logged and
              // nothing is saved, yet the record still counts as handled.
              disRsResourceGoodsList = makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
              if(ListUtil.isNotEmpty(disRsResourceGoodsList)){
                  goodsrsSenddataList = getRsResourceGoodsService().saveDisResourceGoods(disRsResourceGoodsList);
              }else{
                  logger.error("rs.RsFlowdataServiceImpl.sendDisGoods", "disRsResourceGoodsList is null");
              }
          }else if("edit".equals(rsFlowData.getEsrequestType())){
              if(null==rsResourceGoodsReDomain){
                  Map<String, Object> map = new HashMap<String, Object>();
                  map.put("goodsCode", rsFlowData.getFdBizcode());
                  map.put("tenantCode", rsFlowData.getTenantCode());
                  if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                      rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                 }
                  if(null==rsResourceGoodsReDomain){
                      rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                 }
                 if(null==rsResourceGoodsReDomain){
                     logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                     return false;
                 }
             }
              // 编辑 》 更新
               disRsResourceGoodsList = makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
               if(ListUtil.isNotEmpty(disRsResourceGoodsList)){
                   goodsrsSenddataList = getRsResourceGoodsService().updateDisResourceGoods(disRsResourceGoodsList);
               }else{
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods", "disRsResourceGoodsList is null");
                    }
               }else if("deleteop".equals(rsFlowData.getEsrequestType())||"add".equals(rsFlowData.getEsrequestType())){
                   Map<String, Object> map = new HashMap<String, Object>();
                   map.put("goodsCode", rsFlowData.getFdBizcode());
                   map.put("tenantCode", rsFlowData.getTenantCode());
                   rsResourceGoodsReDomain=null;
                   if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                    rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                   }
                   if(null==rsResourceGoodsReDomain){
                       rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                   }
                   if(null==rsResourceGoodsReDomain){
                     logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                    return false;
                 }
                   // "add" sets GOODS_DATA_STATE_3 on the channel copies, while "deleteop" takes
                   // the record's fdState.
                   if ("add".equals(rsFlowData.getEsrequestType())) {
                       // 修改数据状态
                       map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
                   } else {
                       map.put("dataState", rsFlowData.getFdState());
                   }
                   goodsrsSenddataList = getRsResourceGoodsService().updateDisCannelGoodsState(map);
                   
                }else if("down".equals(rsFlowData.getEsrequestType())){          //下架
                goodsrsSenddataList = getRsResourceGoodsService().updateDisCannelGoods(goodsOldcode, null,tenantCode);
            }
           if(ListUtil.isNotEmpty(goodsrsSenddataList)){
               rsSenddataList.addAll(goodsrsSenddataList);
                 }
           return true;
           }
    /**
     * Decides whether goods from a source channel may go to the target channels, and returns false
     * to refuse. It allows when any argument is blank, the source channel is not cached, or the
     * source has a parent other than "-1". It refuses a source of type "0" with sort "2", or any
     * target matching one of three member-code rules.
     */
    private boolean checkChannelEnd(String channelCode, String tenantCode,
            List<DisChannel> channelList) {
          if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(channelList)){
              return true;
                 }
           DisChannel oldDisChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode",
                  channelCode + "-" + tenantCode,DisChannel.class);
          if(null==oldDisChannel){
              return true;
                 }
          if(StringUtils.isNotBlank(oldDisChannel.getChannelPcode())&&!"-1".equals(oldDisChannel.getChannelPcode())){
              return true;
                 }
           if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())) {
              logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel", JsonUtil
                      .buildNormalBinder().toJson(oldDisChannel));
              return false;
             }
           // Null member codes on both sides are replaced by "" before comparing. This changes the
           // cached source object and the caller's channel entries.
           for (DisChannel toDisChannel : channelList) {
               if(null==toDisChannel.getMemberCcode()){
                  toDisChannel.setMemberCcode("");
               }
               if(null==oldDisChannel.getMemberCcode()){
                  oldDisChannel.setMemberCcode("");
               }
               if(null==toDisChannel.getMemberCode()){
                  toDisChannel.setMemberCode("");
               }
               if(null==oldDisChannel.getMemberCode()){
                  oldDisChannel.setMemberCode("");
               }
               // Rule one: source type "0" and target sort "0", with the source memberMcode equal
               // to the target's memberCode and memberMcode and the memberCcode values equal.
               if ("0".equals(oldDisChannel.getChannelType()) && "0".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberMcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel1",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList1",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
               // Rule two: source type "1" and target sort "1", with the source memberMcode equal
               // to the target memberCode and the memberCcode values equal.
               if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel2",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList2",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
               // Rule three: source type "0" and target sort "1" or "2", with memberCode and
               // memberCcode equal on both sides.
               if ("0".equals(oldDisChannel.getChannelType()) && ("1".equals(toDisChannel.getChannelSort()) || "2".equals(toDisChannel.getChannelSort()))
                      && oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel3",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList3",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
                 }
           return true;
           }
    /**
     * Builds one channel SKU per qualifying channel. Bundles (goodsPro "5" with related SKUs)
     * check every related SKU; other SKUs check themselves. Each SKU gets a goods copy built
     * without SKUs, then its own copy, then channel overrides for goods class and manager member.
     * The edit flag is set only for "edit" requests.
     */
    private List<DisRsSkuDomain> makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,
            RsSkuDomain rsSkuDomain, List<DisChannel> channelList, String esrequestType) {
          if(null==rsResourceGoodsReDomain||null==rsSkuDomain||ListUtil.isEmpty(channelList)){
              logger.error("rs.RsFlowdataServiceImpl.makeDisSku.makeDisSku");
              return null;
                 }
           if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(),
                  rsResourceGoodsReDomain.getTenantCode(), channelList)) {
              logger.error("rs.RsFlowdataServiceImpl.makeDisSku.checkChannelEnd");
              return null;
             }
           List<DisRsSkuDomain> disList = new ArrayList<DisRsSkuDomain>();
           for (DisChannel disChannel : channelList) {
               DisDgoods disDgoods = null;
               if("5".equals(rsSkuDomain.getGoodsPro())&&ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){        //5:关联商品
                   disDgoods =  checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain.getRsGoodsRelDomainList(),disChannel,esrequestType);
                   if(null==disDgoods){
                       logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disDgoodspro5",
                              rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
                       continue;
                          }
                 }else{
               disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, esrequestType);
               if(null==disDgoods){      //验证是否可发布的渠道
                   logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disDgoods", "disDgoods:"
                           +rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
                   continue;
                }
                }
               DisRsResourceGoodsDomain disRsResourceGoodsDomain = null;
               disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel,
                      disDgoods,false);
              if(null==disRsResourceGoodsDomain){
                  logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsResourceGoodsDomain");
                  continue;
                 }
               DisRsSkuDomain disRsSkuDomain = null;
               disRsSkuDomain = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel,
                      disDgoods, disRsResourceGoodsDomain);
              if(null==disRsSkuDomain){
                  logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsSkuDomain");
                  continue;
                 }
               disList.add(disRsSkuDomain);
              if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                  disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
                 }
              // channelMcode "0" takes the manager member from the channel and "1" takes it from
              // the goods' own member; other values keep what makeDisSku copied.
              if("0".equals(disChannel.getChannelMcode())){
                  disRsSkuDomain.setMemberMcode(disChannel.getMemberMcode());
                  disRsSkuDomain.setMemberMname(disChannel.getMemberMname());
              }else if("1".equals(disChannel.getChannelMcode())){
                  disRsSkuDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                  disRsSkuDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
              }
              disRsSkuDomain.setGoodsOrigin(disRsResourceGoodsDomain.getGoodsOrigin());
              disRsSkuDomain.setMemberCcode(disRsResourceGoodsDomain.getMemberCcode());
              disRsSkuDomain.setMemberCname(disRsResourceGoodsDomain.getMemberCname());
              disRsSkuDomain.setDisRsResourceGoodsDomain(disRsResourceGoodsDomain);
              disRsSkuDomain.setEditflag(false);
              if("edit".equals(esrequestType)){
                  disRsSkuDomain.setEditflag(true);
                 }
             }
           return disList;
           }



    /**
     * Builds one channel SKU. The source SKU's member and origin fields are changed first, and
     * that object is reused across channels. Goods properties are copied, then SKU properties over
     * them. Display numbers fall back to the plain numbers. Price rules are skipped for goods
     * types "24", "26" and "06", quantity rules always run, and child lists are cloned with new
     * codes. Any exception gives null.
     */
    private DisRsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, DisDgoods disDgoods, DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
        if (null == rsResourceGoodsReDomain || null == disChannel || null == disDgoods || null==disRsResourceGoodsDomain) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.param.");
            return null;
        }

        rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
        rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
        rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
        rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
        rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());

        DisRsSkuDomain disRsSkuDomain = new DisRsSkuDomain();
        String dgoodsPut = disDgoods.getDgoodsPut();
        try {
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);

            if (StringUtils.isNotBlank(dgoodsPut)) {
                disRsSkuDomain.setDgoodsPut(dgoodsPut);
            }

            disRsSkuDomain.setDgoodsPic(disDgoods.getDgoodsPic());
            disRsSkuDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());

            disRsResourceGoodsDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
            disRsResourceGoodsDomain.setDgoodsRemark(disRsSkuDomain.getDgoodsRemark());

            disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
            disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
            disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetMakeprice());
            disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetNprice());
            disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());
            disRsSkuDomain.setGoodsOldnum(rsSkuDomain.getGoodsNum());
            disRsSkuDomain.setGoodsOldweight(rsSkuDomain.getGoodsWeight());
            // Show name and show number fall back to the real name and number. For example, a
            // blank goodsShowno with goodsNo "G01" gives "G01".
            disRsSkuDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())? rsResourceGoodsReDomain.getGoodsShowname() : rsResourceGoodsReDomain.getGoodsName());
            disRsSkuDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())? rsResourceGoodsReDomain.getGoodsShowno() : rsResourceGoodsReDomain.getGoodsNo());
            disRsSkuDomain.setSkuShowno(StringUtils.isNotBlank(rsSkuDomain.getSkuShowno())? rsSkuDomain.getSkuShowno() : rsSkuDomain.getSkuNo());
            disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
            disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
            disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
            disRsSkuDomain.setChannelName(disChannel.getChannelName());
            disRsSkuDomain.setMemberCode(disChannel.getMemberCode());

            if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
            }
            disRsSkuDomain.setMemberName(disChannel.getMemberName());
            disRsSkuDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
            disRsSkuDomain.setDgoodsUnum(disDgoods.getDgoodsUnum());
            if(null == disChannel.getChannelVer()){
                disChannel.setChannelVer(0);
            }
            disRsSkuDomain.setChannelVer(disChannel.getChannelVer());

            if (null != disRsResourceGoodsDomain){
                if(null == disRsResourceGoodsDomain.getChannelVer()){
                    disRsResourceGoodsDomain.setChannelVer(0);
                }
                // Keeps the larger version: channel 3 over goods 1 gives 3, while channel 1 over
                // goods 3 stays 3.
                if (disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer()>0){
                    disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
                }
            }

            if(!"24".equals(disRsResourceGoodsDomain.getGoodsType()) &&!"26".equals(disRsResourceGoodsDomain.getGoodsType())&&!"06".equals(disRsResourceGoodsDomain.getGoodsType())) {
                makePice(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
            }
            makeNum(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);

        } catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", e);
            return null;
        }

        // Set after the price rules, so the as-price is the source SKU's own nprice, not the
        // channel price. Goods type "41" instead keeps the source as-price.
        disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetNprice());

        if("41".equals(rsSkuDomain.getGoodsType())){
            disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        }

        disRsSkuDomain.setPricesetInsideprice(rsSkuDomain.getPricesetRefrice());//内供价格
        // With the flag "PricesetAsprice<goodsType>" false for the tenant, the old prices are
        // taken from the as-price, ref-price and base-price instead of the nprice, ref-price and
        // make-price.
        Boolean getddflagsetting = getddflagsetting(rsResourceGoodsReDomain.getTenantCode(), "PricesetAsprice" + disRsSkuDomain.getGoodsType(), "PricesetAsprice");
        if (!getddflagsetting) {
            disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetAsprice());//原销售价
            disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());//原结算价
            disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetBaseprice());//原厂商价
        }
        // Properties, specs, files and related goods are cloned with cleared ids and fresh UUID
        // codes, so each channel copy owns separate rows. Files also lose their goods and SKU
        // codes.
        try{
            List<RsPropertiesValueDomain> rsPropertiesValueDomains=new ArrayList<RsPropertiesValueDomain>();
            if(null!=rsSkuDomain.getPropertiesList()&&rsSkuDomain.getPropertiesList().size()>0){
                for(RsPropertiesValueDomain rsPropertiesValueDomain:rsSkuDomain.getPropertiesList()){
                    RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
                    rsPropertiesValueDomain1.setPropertiesValueId(null);
                    rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
                }
            }
            disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

            List<RsSpecValueDomain> rsSpecValueDomains=new ArrayList<RsSpecValueDomain>();
            if(null!=rsSkuDomain.getSpecList()&&rsSkuDomain.getSpecList().size()>0){
                for(RsSpecValueDomain rsSpecValueDomain:rsSkuDomain.getSpecList()){
                    RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
                    rsSpecValueDomain1.setSpecValueId(null);
                    rsSpecValueDomain1.setSpecValueCode(createUUIDString());
                    rsSpecValueDomains.add(rsSpecValueDomain1);
                }
            }
            disRsSkuDomain.setSpecList(rsSpecValueDomains);

            //针对单品多图 复制图片信息
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            if(null!=rsSkuDomain.getRsGoodsFileDomainList()&&rsSkuDomain.getRsGoodsFileDomainList().size()>0){
                for(RsGoodsFileDomain rsGoodsFileDomain:rsSkuDomain.getRsGoodsFileDomainList()){
                    RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
                    rsGoodsFileDomain1.setGoodsFileId(null);
                    rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
                    rsGoodsFileDomain1.setGoodsCode(null);
                    rsGoodsFileDomain1.setSkuCode(null);
                    rsGoodsFileDomains.add(rsGoodsFileDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

            List<RsGoodsRelDomain> rsGoodsRelDomains=new ArrayList<RsGoodsRelDomain>();
            if(null!=rsSkuDomain.getRsGoodsRelDomainList()&&rsSkuDomain.getRsGoodsRelDomainList().size()>0){
                for(RsGoodsRelDomain rsGoodsRelDomain:rsSkuDomain.getRsGoodsRelDomainList()){
                    RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
                    rsGoodsRelDomain1.setGoodsRelId(null);
                    rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomains.add(rsGoodsRelDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);

        }catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", disChannel.getChannelCode() + "=" + disChannel.getChannelName(), e);
            return null;
        }

        return disRsSkuDomain;
    }




    /**
     * Builds one goods copy per target channel through checkDisGoods, after the source-channel
     * check. A refused source gives null. Channels that yield nothing are logged and left out of
     * the list.
     */
    private List<DisRsResourceGoodsDomain> makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, List<DisChannel> channelList, String esrequestType) {
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param.", "param is null");
            return null;
        }

        if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(), channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.checkChannelEnd.", rsResourceGoodsReDomain.getChannelCode() + "=:=" + rsResourceGoodsReDomain.getTenantCode() + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
            return null;
        }

        List<DisRsResourceGoodsDomain> disList = new ArrayList<DisRsResourceGoodsDomain>();

        for (DisChannel disChannel : channelList) {
            DisRsResourceGoodsDomain disRsResourceGoodsDomain = checkDisGoods(rsResourceGoodsReDomain,disChannel,esrequestType);
            if (null != disRsResourceGoodsDomain) {
                disList.add(disRsResourceGoodsDomain);
            } else {
                logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.disList",disChannel.getChannelCode());
            }
        }
        return disList;

    }

    //初始化商品
    private DisRsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,DisDgoods disDgoods,boolean allFlag){
        // Builds one goods copy for a channel. It gives null when the goods already belong to that
        // channel. Member fields are chosen by the channel's Mcode and Ccode settings, goods
        // origin by channel type and then sort, shop class from the class tree when exactly one
        // match exists, and the listed state from dgoodsPut. With allFlag the SKU copies are built
        // too.
        if(null==rsResourceGoodsReDomain || null==disChannel || null==disDgoods ){
            logger.error("rs.RsFlowdataServiceImpl,makeDisGoods.param is null");
            return null;
        }
        String nowChannelCode=rsResourceGoodsReDomain.getChannelCode();
        if(null==nowChannelCode){
            nowChannelCode="";
        }
        if(nowChannelCode.equals(disChannel.getChannelCode())){
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.nowChannelCode",disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        DisRsResourceGoodsDomain disRsResourceGoodsDomain=new DisRsResourceGoodsDomain();
        try{
            BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
            disRsResourceGoodsDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())?rsResourceGoodsReDomain.getGoodsShowname(): rsResourceGoodsReDomain.getGoodsName());
            disRsResourceGoodsDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())? rsResourceGoodsReDomain.getGoodsShowno(): rsResourceGoodsReDomain.getGoodsNo());
            disRsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
            disRsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
            disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
            disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
            disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
            disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetNprice());
            disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
            disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
            disRsResourceGoodsDomain.setGoodsOldnum(rsResourceGoodsReDomain.getGoodsNum());
            disRsResourceGoodsDomain.setGoodsOldweight(rsResourceGoodsReDomain.getGoodsWeight());
            if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
            }
            // channelMcode "0" takes the channel's manager, "1" and "3" take the goods' member,
            // and "2" takes the goods' manager. channelCcode, below, follows the same pattern for
            // the C member.
            if("0".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
                disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
            }else if("1".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
            }else if("2".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberMname());
            }else if("3".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
            }

            if("0".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
            }else if("1".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
            }else if("2".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberMcode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberMname());
            }else if("3".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberName());
            }
            // The type checks come before the sort checks, so a store or third-party channel never
            // reaches the con or bus branches, which also set member fields.
            if(DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())){
                disRsResourceGoodsDomain.setGoodsOrigin("17");
            }else if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
                disRsResourceGoodsDomain.setGoodsOrigin("18");
            }else if(DISCHANNEL_CON.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("12");
                disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
            }else if(DISCHANNEL_SALE.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("11");
            }else if(DISCHANNEL_BUS.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("13");
                disRsResourceGoodsDomain.setMemberBcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberBname(disChannel.getMemberCname());
            }

            if(null==disChannel.getChannelVer()){
                disChannel.setChannelVer(0);
            }
            if(null==disRsResourceGoodsDomain.getChannelVer()){
                disRsResourceGoodsDomain.setChannelVer(0);
            }
            if(disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer() >0){
                disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
            }
            // A blank shop class is filled only when the class-tree query returns exactly one
            // goods class; zero or several matches leave it blank.
            if(StringUtils.isBlank(disRsResourceGoodsDomain.getClasstreeShopcode())){
                QueryResult<RsGoodsClass> qglist=getRsGoodsClassService().queryGoodsClassPage(getQueryMapParam("classtreeCode,tenantCode",new Object[]{disRsResourceGoodsDomain.getClasstreeCode(),disRsResourceGoodsDomain.getTenantCode()}));
                if(null!=qglist && ListUtil.isNotEmpty(qglist.getList()) && qglist.getList().size()==1){
                    disRsResourceGoodsDomain.setClasstreeShopcode(qglist.getList().get(0).getGoodsClassCode());
                    disRsResourceGoodsDomain.setClasstreeShopname(qglist.getList().get(0).getGoodsClassName());
                }
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
                List<RsSpecValueDomain>  rsSpecValueDomainList=new ArrayList<RsSpecValueDomain>();
                for(RsSpecValueDomain rsSpecValueDomainDe:rsResourceGoodsReDomain.getRsSpecValueDomainList()){
                    RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValueDomainDe);
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(createUUIDString());
                    rsSpecValueDomainList.add(rsSpecValueDomain);
                }
                disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
                List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<RsGoodsFileDomain>();
                for(RsGoodsFileDomain rsGoodsFileDomainDe:rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
                    RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomainDe);
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(createUUIDString());
                    rsGoodsFileDomain.setGoodsCode(null);
                    rsGoodsFileDomain.setSkuCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
                List<RsGoodsWhDomain> rsGoodsWhDomainList=new ArrayList<RsGoodsWhDomain>();
                for(RsGoodsWhDomain rsGoodsWhDomainDe:rsResourceGoodsReDomain.getRsGoodsWhDomainList()){
                    RsGoodsWhDomain rsGoodsWhDomain=new RsGoodsWhDomain();
                    BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWhDomainDe);
                    rsGoodsWhDomain.setGoodsWhId(null);
                    rsGoodsWhDomain.setGoodsWhCode(createUUIDString());
                    rsGoodsWhDomainList.add(rsGoodsWhDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsWhDomainList(rsGoodsWhDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                for(RsGoodsShopDomain rsGoodsShopDomainDe:rsResourceGoodsReDomain.getRsGoodsShopDomainList()){
                    RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                    BeanUtils.copyAllPropertys(rsGoodsShopDomain, rsGoodsShopDomainDe);
                    rsGoodsShopDomain.setGoodsShopId(null);
                    rsGoodsShopDomain.setGoodsShopCode(createUUIDString());
                    rsGoodsShopDomainList.add(rsGoodsShopDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
                List<RsGoodsRelDomain> rsGoodsRelDomainList=new ArrayList<RsGoodsRelDomain>();
                for(RsGoodsRelDomain rsGoodsRelDomainDe:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
                    RsGoodsRelDomain rsGoodsRelDomain=new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRelDomainDe);
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomainList.add(rsGoodsRelDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
                List<RsPropertiesValueDomain> rsPropertiesValueDomainList=new ArrayList<RsPropertiesValueDomain>();
                for(RsPropertiesValueDomain rsPropertiesValueDomainDe:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
                    RsPropertiesValueDomain rsPropertiesValueDomain=new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValueDomainDe);
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }
                disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
            }
            // The as-price is the copied nprice, except for goods type "41", and the inside price
            // is the copied ref-price, the same as for SKUs.
            disRsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetNprice()); //加入价格
            if("41".equals(rsResourceGoodsReDomain.getGoodsType())){
                disRsResourceGoodsDomain.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
            }
            disRsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetRefrice()); //内购价
            Boolean getddflagsetting=getddflagsetting( rsResourceGoodsReDomain.getTenantCode(),"PricesetAsprice"+ disRsResourceGoodsDomain.getGoodsType(), "PricesetAsprice" );//吊牌价取值
            if(!getddflagsetting){
                disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetAsprice());
                disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
                disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetBaseprice());
            }
            // A blank dgoodsPut is set to "1" on the shared DisDgoods object. "1" lists the copy
            // as state 1 and "0" as state 0.
            if(StringUtils.isBlank(disDgoods.getDgoodsPut())){
                disDgoods.setDgoodsPut("1");
            }
            if("1".equals(disDgoods.getDgoodsPut())){ //如果添加就直接让上架
                disRsResourceGoodsDomain.setDataOpbillstate(1);
            }else if("0".equals(disDgoods.getDgoodsPut())){ //如果没添加，先下架
                disRsResourceGoodsDomain.setDataOpbillstate(0);
            }
            disRsResourceGoodsDomain.setDgoodsPut(disDgoods.getDgoodsPut());
            disRsResourceGoodsDomain.setDgoodsPic(disDgoods.getDgoodsPic());
            disRsResourceGoodsDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());
            if(allFlag){
                disRsResourceGoodsDomain.setDisRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList(),rsResourceGoodsReDomain,disChannel,disDgoods,disRsResourceGoodsDomain));   //sku
            }
            return disRsResourceGoodsDomain;
        }catch(Exception e){
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName(), e);
            return null;
        }

    }

    /**
     * Builds channel SKUs for every SKU of the goods, dropping those that fail. Null or missing
     * arguments give null.
     */
    private List<DisRsSkuDomain> makeDisSkuList(List<RsSkuDomain>  rsSkuDomainList,RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,DisDgoods disDgoods,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
        if(ListUtil.isEmpty(rsSkuDomainList) || null==disChannel || null==disRsResourceGoodsDomain ||null==disDgoods){
            return null;
        }
        List<DisRsSkuDomain> disRsSkuDomainList=new ArrayList<DisRsSkuDomain>();
        for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
            DisRsSkuDomain disRsSkuDomain=makeDisSku(rsResourceGoodsReDomain,rsSkuDomain,disChannel,disDgoods,disRsResourceGoodsDomain);
            if(null !=disRsSkuDomain){
                disRsSkuDomainList.add(disRsSkuDomain);
            }
        }
        return disRsSkuDomainList;

    }

    /**
     * Brand copies are allowed unless the channel has no DisDgoods setting or its brand flag is
     * "0"; blank and other values allow.
     */
    private boolean checkDgoodsBm(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsBm())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsBm",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Class-tree copies are allowed unless the setting is missing or its class-tree flag is "0".
     */
    private boolean checkDgoodsCl(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsCl())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsCl",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Goods-class copies are allowed unless the setting is missing or its goods-class flag is "0".
     */
    private boolean checkDgoodsGcl(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsGcl())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsGcl",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Returns the channel's distribution setting only when its dgoodsSync is exactly "1". A blank
     * or other value gives null, and so does a missing setting.
     */
    private DisDgoods checkDgoods(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return null;
        }
        if(!"1".equals(disDgoods.getDgoodsSync())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.dgoodsSync",channelCode+"-"+tenantCode);
            return null;
        }
        return disDgoods;
    }
    
    /**
     * Reads DisDgoods from the "DisDgoods-channelCode" cache map by "channel-tenant". A blank
     * argument or a missing entry is logged and gives null.
     */
    private DisDgoods getDgoods(String channelCode, String tenantCode) {

    	if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDgoods.isnull", channelCode+ "-" + tenantCode);
			return null;
		}
    	
		DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", channelCode + "-" + tenantCode,
				DisDgoods.class);
		if (null == disDgoods) {
			logger.error("rs.RsFlowdataServiceImpl.checkDgoods.disDgoods", channelCode + "-" + tenantCode);
			return null;
		}
		return disDgoods;
    }
    
    /**
     * Flattens goods and then SKU into one map through JSON, so same-named SKU fields override
     * goods fields. Scope rules read their field values from this map.
     */
    private Map<String, Object> makeObject(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain) {
    	Map<String, Object> obj = new HashMap<String, Object>();
    	if(null != rsResourceGoodsReDomain) {
    		obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class));
    	}
    	
    	if(null != rsSkuDomain) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSkuDomain), String.class, Object.class));
		}
    	
    	return obj;
    }
    
    private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	private String cacheScopelistkey = cacheScopelist+"-key";
    
	/**
	 * Checks goods against three rule sets. The "all" set must pass. If a "child" key set exists,
	 * its result decides and the base set is not consulted; otherwise the base set decides. An
	 * empty key set passes, so a channel with no rules accepts everything.
	 */
	private boolean checkDgoodsScopelist(DisDgoods disDgoods,Map<String, Object> obj) {
		if(null == disDgoods || MapUtil.isEmpty(obj)) {
			return false;
		}
		
		Map<String, String> keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-all-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		String vaulemap = cacheScopelist+"-all-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(!checkConf(keymap, vaulemap, obj, disDgoods)){
			return false;
		}
    	
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-child-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		vaulemap = cacheScopelist+"-child-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(MapUtil.isNotEmpty(keymap)) {
			return checkConf(keymap, vaulemap, obj, disDgoods);
		}
		
		keymap = DisUtil.getRemotMapAll(cacheScopelistkey+"-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode());
		vaulemap = cacheScopelist+"-"+disDgoods.getDgoodsCode()+"-"+disDgoods.getTenantCode();
		if(!checkConf(keymap, vaulemap, obj, disDgoods)){
			return false;
		}
		return true;
	}
	
	/**
	 * Decides whether a SKU may go to a channel and returns its DisDgoods or null. It needs
	 * dgoodsSync "1", and an "edit" is refused when dgoodsEdit is "0". Blank put, unum and uprice
	 * flags default to "1" on the cached object before the scope rules run.
	 */
	private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain  rsSkuDomain,DisChannel disChannel,String esrequestType){
		if(null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.disChannel");
			return null;
		}
		DisDgoods Dgoods = checkDgoods(disChannel.getChannelCode(),disChannel.getTenantCode());
		if(null == Dgoods) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.disDgoods",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsEdit())) {
			Dgoods.setDgoodsEdit("1");
		}
		if("edit".equals(esrequestType)&&"0".equals(Dgoods.getDgoodsEdit())) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.edit",disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
			return null;
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsPut())) {
			Dgoods.setDgoodsPut("1");
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsUnum())) {
			Dgoods.setDgoodsUnum("1");
		}
		
		if(StringUtils.isBlank(Dgoods.getDgoodsUprice())) {
			Dgoods.setDgoodsUprice("1");
		}
		
		Map<String, Object> obj = makeObject(rsResourceGoodsReDomain, rsSkuDomain);
		if(!checkDgoodsScopelist(Dgoods,obj)) {
			return null;
		}
		return Dgoods;
	}
	
	/**
	 * Bundle check. Each related SKU is found by SKU number in the target channel with type "00",
	 * or else in the goods' channel. Its code is written back into the relation, and it must pass
	 * the scope check. Any missing or refused SKU gives null, and otherwise the last DisDgoods is
	 * returned.
	 */
	private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoodsReDomain,List<RsGoodsRelDomain> rsGoodsRelDomainList,DisChannel disChannel,String esrequestType){
		if(ListUtil.isEmpty(rsGoodsRelDomainList)) {
			return null;
		}
		
		DisDgoods Dgoods = null;
		for(RsGoodsRelDomain rsGoodsRelDomain:rsGoodsRelDomainList) {
			RsSku relrsSku = getRsSkuService().getSkuBySkuNoType(rsGoodsRelDomain.getSkuNo(), null, null, disChannel.getChannelCode(), "00",rsGoodsRelDomain.getTenantCode());
			if(null == relrsSku) {
				relrsSku = getRsSkuService().getSkuBySkuNo(rsGoodsRelDomain.getSkuNo(), rsGoodsRelDomain.getMemberCode(), null, rsResourceGoodsReDomain.getChannelCode(), rsGoodsRelDomain.getTenantCode());
				if(null == relrsSku) {
					logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.relrsSku",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+null+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
					return null;
				}
			}
			
			rsGoodsRelDomain.setSkuCode(relrsSku.getSkuCode());
			RsSkuDomain rsSkuDomain = new RsSkuDomain();
			try {
				BeanUtils.copyAllPropertys(rsSkuDomain, relrsSku);
			} catch (Exception e) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.e",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
			}
			
			Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, esrequestType);
			if(null == Dgoods) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.disDgoods",rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsGoodsRelDomain.getMemberCcode()+"-"+rsResourceGoodsReDomain.getChannelCode()+"-"+rsResourceGoodsReDomain.getTenantCode());
				return null;
			}

		}
		return Dgoods;
	}
    
    /**
     * Keeps only the SKUs that pass for the channel and builds with them, then puts the goods'
     * original SKU list back. Returns null if none pass. The dgoods of the last passing SKU is used to build the
     * result.
     */
    private DisRsResourceGoodsDomain checkDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,String esrequestType) {
    	if(null == rsResourceGoodsReDomain || null == disChannel) {
    		logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.","param is null");
    		return null;
    	}
    	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.rsSkuDomainList.",
					"is null");
			return null;
		}
		DisDgoods Dgoods = null;
		DisDgoods dgoods = null;
		List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			// Bundles are judged by their related SKUs, not their own fields. A passing bundle is
			// kept and skips the plain check.
			if("5".equals(rsSkuDomain.getGoodsPro()) && ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain.getRsGoodsRelDomainList(),disChannel,esrequestType);
				if(null == Dgoods) {
					logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoodspro5",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
					continue;
				}else {
					dgoods = Dgoods;
					disRsSkuDomainList.add(rsSkuDomain);
					continue;
				}
			}
			
			Dgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain,disChannel,esrequestType);
			if(null == Dgoods) {
				logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoods",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
				continue;
			}else {
				dgoods = Dgoods;
				disRsSkuDomainList.add(rsSkuDomain);
			}
		}
		if(ListUtil.isEmpty(disRsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disRsSkuDomainList",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
			return null;
		}
		// The goods' SKU list is swapped for the passing SKUs only while makeDisGoods runs, then
		// restored, so the caller's goods object ends with its original list.
		rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
		DisRsResourceGoodsDomain disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel, dgoods,true);
		rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
		if(null == disRsResourceGoodsDomain) {
			logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.null",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
			return null;
		}
		return disRsResourceGoodsDomain;
    }
    
   
    /**
     * Checks one rule key against cached config. For "=" and "!=" the value is appended, so
     * "brandCode" with B1 looks up "brandCode-B1". "=" passes when an entry exists and "!=" when
     * none does. Numeric terms compare the cached integer with the value, with blanks as 0. On a
     * pass, setReturn copies overrides from the entry.
     */
    private boolean cond(String keys,String valuemap,String term,Object objValue,Object mainObj) {
    	if(StringUtils.isBlank(valuemap)){
			return false;
		}
    	if(StringUtils.isBlank(term)) {
    		term = "=";
    	}
    	
    	boolean flag = true;
    	if(term.equals("=")||term.equals("!=")) {
    		keys = keys+"-"+objValue;
    	}
    	String value = DisUtil.getRemotMap(valuemap, keys);
    	Object confObj = null;
    	// The kind of the main object decides how the cached entry is parsed and which of its
    	// fields becomes the comparison value.
    	if(mainObj instanceof DisDpriceDomain) {
    		DisDpriceConf disDpriceConf = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDpriceConf = (DisDpriceConf)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDpriceConf.class);
    			value = disDpriceConf.getDpriceConfValue();
    			confObj = disDpriceConf;
    		}
    		
    	}else if(mainObj instanceof DisDgoods) {
    		
    		if(StringUtils.isNotBlank(value)) {
    			DisDgoodsScopelist disDgoodsScopelist = (DisDgoodsScopelist)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
    			value = disDgoodsScopelist.getDgoodsScopelistValue();
    			confObj = disDgoodsScopelist;
        	}
    		
    	}else if(mainObj instanceof DisDgnumDomain) {
    		DisDgnumList disDgnumList = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDgnumList = (DisDgnumList)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgnumList.class);
        		value = disDgnumList.getDgnumListValue();
        		confObj = disDgnumList;
        	}
    		
    	}else if(mainObj instanceof DisDgoodsScopelist) {
    		DisDgoodsScopelist disDgoodsScopelist = null;
    		if(StringUtils.isNotBlank(value)) {
    			disDgoodsScopelist = (DisDgoodsScopelist)JsonUtil.buildNormalBinder().getJsonToObject(value, DisDgoodsScopelist.class);
    			value = disDgoodsScopelist.getDgoodsScopelistValue();
    			confObj = disDgoodsScopelist;
        	}
    	}
    	// "<" passes when the configured number is below the value: 10 against 15 passes and 10
    	// against 10 fails. ">" passes when the configured number is above the value, ">=" when it
    	// is at least the value, and "=<" when it is at most the value.
    	if("<".equals(term)) {
    		if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
    		if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())) {
    			flag =  false;
    		}
		}else if(">".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if(">=".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if("=<".equals(term)) {
			if(StringUtils.isBlank(value)) {
    			value="0";
    		}
    		if(null == objValue) {
    			objValue="0";
    		}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}else if("!=".equals(term)) {
			if(null == objValue) {
				objValue = "";
			}
			if(StringUtils.isNotBlank(value)) {
				flag = false;
			}
		}else {
			if(null == objValue) {
				objValue ="";
			}
			if(StringUtils.isBlank(value)) {
				flag = false;
			}
		}
    	
    	// Only a passing rule whose cached entry was parsed can change the main object's basis
    	// prices or quantity limits.
    	if(null != mainObj &&flag &&null != confObj) {
			setReturn(mainObj, confObj);
		}
    	return flag;
    }
    
    /**
     * Copies overrides from a matched entry. For a price rule with pro "2" or entry type goodsNo
     * or skuNo, positive entry prices replace the basis prices. For a quantity rule under the same
     * conditions, a positive price or a numeric value name sets dgnumPrice, and positive max and
     * min set the limits.
     */
    private static void setReturn(Object mainObj,Object obj) {
    	if(null == mainObj || null == obj) {
    		return ;
    	}
    	if(mainObj instanceof DisDpriceDomain && obj instanceof DisDpriceConf) {
    		DisDpriceDomain disDpriceDomain = (DisDpriceDomain)mainObj;
    		DisDpriceConf disDpriceConf = (DisDpriceConf)obj;
    		if("2".equals(disDpriceDomain.getDpricePro())||"goodsNo".equals(disDpriceConf.getDpriceConfType())||"skuNo".equals(disDpriceConf.getDpriceConfType())) {
    			if(null != disDpriceConf.getDpriceConfPrice()&&disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO)>0) {
	    			disDpriceDomain.setDpriceNpriceBasis(disDpriceConf.getDpriceConfPrice());
	    		}
	    		
	    		if(null != disDpriceConf.getDpriceConfMprice()&&disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO)>0) {
	    			disDpriceDomain.setDpriceMakepriceBasis(disDpriceConf.getDpriceConfMprice());
	    		}
    		}
    		
    	}else if(mainObj instanceof DisDgnumDomain && obj instanceof DisDgnumList) {
    		DisDgnumDomain disDgnumDomain = (DisDgnumDomain)mainObj;
    		DisDgnumList disDgnumList = (DisDgnumList)obj;
    		if("2".equals(disDgnumDomain.getDgnumPro())||"goodsNo".equals(disDgnumList.getDgnumListType())||"skuNo".equals(disDgnumList.getDgnumListType())) {
    			if(null != disDgnumList.getDgnumListPrice()&&disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
    			}else if(StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())){
    				try {
						disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
					} catch (Exception e) {}
    			}
    			
    			if(null != disDgnumList.getDgnumListMax()&&disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
    			}
    			if(null != disDgnumList.getDgnumListMinx()&&disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO)>0) {
    				disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
    			}
    		}
    	}
    	return ;
    }
    
    
    /**
     * Tries the quantity rules in list order and applies the first that passes. It returns false
     * when none pass or when inputs are empty.
     */
    private boolean makeNum(List<DisDgnumDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
		if(ListUtil.isEmpty(disDpriceList)||null == disRsSkuDomain) {
			return false;
		}
		for(DisDgnumDomain disDgnumDomain:disDpriceList) {
			if(makeDisDgnumDomain(disDgnumDomain, disRsSkuDomain, disRsResourceGoodsDomain)) {
				return true;
			}
		}
		return false;
	}
    
    /**
     * Flattens the channel goods and then the channel SKU into one map, with SKU fields overriding
     * goods fields, for quantity and price rule checks.
     */
    private Map<String, Object> makeObject(DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
    	Map<String, Object> obj = new HashMap<String, Object>();
    	if(null != disRsResourceGoodsDomain) {
    		obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsResourceGoodsDomain), String.class, Object.class));
    	}
    	
    	if(null != disRsSkuDomain) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(disRsSkuDomain), String.class, Object.class));
		}
    	
    	return obj;
    }
    
    private String cachekey_DisDgnumkey = "DisDgmcnumList-channelCode"+"-key";
	private String cachekey_DisDgnumvalue = "DisDgmcnumList-channelCode";
    
    /**
     * 渠道数量
     * @param disDgnumDomain
     * @param disRsSkuDomain
     * @param disRsResourceGoodsDomain
     * @return
     */
    private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Checks one quantity rule, using its "DisDgmcnumList-channelCode-key-<code>-<tenant>"
		// keys, against the flattened copy, and applies it through setNum on a pass.
		if(null == disDgnumDomain){
			return false ;
		}
		//参数
		Map<String,Object> objMap = makeObject(disRsSkuDomain,  disRsResourceGoodsDomain);
		//查询条件缓存
		String keys = cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
		Map<String, String> keymap = DisUtil.getRemotMapAll(keys);
		String vaulemap = cachekey_DisDgnumvalue+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
		//验证
		if(!checkConf(keymap,vaulemap,objMap,disDgnumDomain)){
			return false;
		}
		//设置
		setNum(disDgnumDomain,disRsResourceGoodsDomain,disRsSkuDomain);
		return true;
	}
    /**
     * 获取打折数量
     * @param disRsResourceGoodsDomain
     * @param disRsSkuDomain
     * @param disChannel
     */
	private void makeNum(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel) {
		// Picks quantity rules for a channel. The channel's own list is tried first, falling back
		// to the tenant-wide "all-" list when it is empty. If the channel list exists but none of
		// its rules passes, the "all-" list is tried afterwards. flag stops the "all-" list from
		// being tried twice.
		if (null == disChannel||null == disRsSkuDomain) {
			return;
		}
		List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
		boolean  flag= false;
		if (ListUtil.isEmpty(disDpriceList)) {
			flag=true;
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
		}
		if(makeNum(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain)){
			return;
		}
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
			makeNum(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain);
		}
		return;
	}
	
	/**
	 * 价格配置缓存键
	 */
	private String cachekey_DisDpricekey = "DisDpriceConf-channelCode-key";
	/**
	 * Value-map prefix for price rules. Each rule's cached entries live under this prefix plus
	 * "-<dpriceCode>-<tenant>".
	 */
	private String cachekey_DisDpricevalue = "DisDpriceConf-channelCode-value";
	/**
	 * 匹配价格配置
	 * @param disDpriceList
	 * @param disRsSkuDomain
	 * @param disRsResourceGoodsDomain
	 * @return
	 */
	private boolean makePric(List<DisDpriceDomain> disDpriceList,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Tries the price rules in order and applies the first that passes its key checks through
		// setPrice. The flattened object is built once per call.
		if(ListUtil.isEmpty(disDpriceList)){
			return false ;
		}
		//参数
		Map<String,Object> objMap = makeObject(disRsSkuDomain,  disRsResourceGoodsDomain);
		for(DisDpriceDomain disDpriceDomain: disDpriceList){
			//查询条件缓存
			String keys = cachekey_DisDpricekey+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode();
			Map<String, String> keymap = DisUtil.getRemotMapAll(keys);
			String vaulemap = cachekey_DisDpricevalue+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode();
			//验证
			if(!checkConf(keymap,vaulemap,objMap,disDpriceDomain)){
				continue;
			}
			//设置
			setPrice(disDpriceDomain,disRsSkuDomain,disRsResourceGoodsDomain);
			return true;
		}
		return false;
	}
	
	/**
	 * 获取价格
	 * @param disRsResourceGoodsDomain
	 * @param disRsSkuDomain
	 * @param disChannel
	 */
	private void makePice(DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain,DisChannel disChannel){
		// Picks price rules with the same channel-first, tenant-wide fallback as the quantity
		// variant of makeNum.
		if(null == disRsSkuDomain || null == disChannel){
			return;
		}
		List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode",disChannel.getChannelCode()+"-"+disChannel.getTenantCode(),DisDpriceDomain.class);
		boolean flag = false;
		if(ListUtil.isEmpty(disDpriceList)){
			flag = true;
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-"+disChannel.getTenantCode(),DisDpriceDomain.class);
		}
		if(makePric(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain)){
			return;
		}
		if(!flag){
			disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-"+disChannel.getTenantCode(),DisDpriceDomain.class);
			makePric(disDpriceList, disRsSkuDomain,  disRsResourceGoodsDomain);
		}
		return;
	}
	
    
	/**
	 * Runs every key of a rule and passes only if all of them pass. A key reads "field" or
	 * "field-term", and the whole key is passed to cond. A String value with a comma after its
	 * first character is split and passes if any part passes; for example, "B1,B2" passes when B2
	 * is listed. A leading comma keeps the value whole. No keys passes.
	 */
	private boolean checkConf(Map<String, String> keymap,String valuemap, Object obj, Object mainObj){  
		if(MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)){  
	        return true;  
	    }  
	    boolean flag = true;  
	    String term = "";  
	    String key="";
	    for (String keys : keymap.keySet()) {  
	    	String [] keyStr=keys.split("\\-");
	    	if(null==keyStr || keyStr.length==0){
	    		continue; 
	    	}
	    	key=keyStr[0];
	    	term = "";
	    	if(keyStr.length>1){
	    		term = keyStr[1];  
	    	}  
	        Object objValue = BeanUtils.newForceGetProperty(obj, key);   

	        if(objValue instanceof java.lang.String&&null!=objValue
	        		&&objValue.toString().indexOf(",")>0 ){//不能等于
	        	String[] otrs=objValue.toString().split("\\,");
	        	  flag = false;  
	        	for(String o:otrs){
	        		if(cond(keys,valuemap,term,o,mainObj )){
	        			flag =true;
	        			break;
	        		}
	        	}
	        	if(!flag){
	        		break;
	        	}
	        }else if(!cond(keys,valuemap,term,objValue,mainObj )){
	        	 flag = false;  
	           break;  
	        }
	    }  
		return flag;
	} 
	
	/**
	 * 设置数量
	 * @param disDgnumDomain
	 * @param disRsResourceGoodsDomain
	 * @param disRsSkuDomain
	 */
	private void setNum(DisDgnumDomain disDgnumDomain, DisRsResourceGoodsDomain disRsResourceGoodsDomain,DisRsSkuDomain disRsSkuDomain ){
		// Applies a quantity rule. It defaults sync to "1", pro to "1" and min to 0, and copies
		// limits, price, pro and version onto the copies. Sync "0" stops there. Otherwise pro "0"
		// subtracts the price, "1" scales by price/100 and "2" sets the price. Versions 1 to 4
		// round, and goods totals swap the SKU's old amount for its new one.
		if(null == disDgnumDomain||null == disRsSkuDomain){
			return;
		}
		if(StringUtils.isBlank(disDgnumDomain.getDgnumSync())){
			disDgnumDomain.setDgnumSync("1");
		}
		if(null!=disRsResourceGoodsDomain){
			disRsResourceGoodsDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		}
		int ver = null ==disDgnumDomain.getDgnumVer()?0:disDgnumDomain.getDgnumVer().intValue();
		disRsSkuDomain.setDgnumSync(disDgnumDomain.getDgnumSync());
		String pro = disDgnumDomain.getDgnumPro();
		if(StringUtils.isBlank(pro)){
			pro = "1";
		}
		disDgnumDomain.setDgnumPro(pro);
		if(null==disDgnumDomain.getDgnumMin()){
			disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
		}
		BigDecimal rnum = BigDecimal.ZERO;
    	BigDecimal rweight = BigDecimal.ZERO;
		if(null!=disRsResourceGoodsDomain){
			if (null == disRsResourceGoodsDomain.getGoodsNum()) {
				disRsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (null == disRsResourceGoodsDomain.getGoodsWeight()) {
				disRsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			disRsResourceGoodsDomain.setDgnumMax(disDgnumDomain.getDgnumMax());//最多
			disRsResourceGoodsDomain.setDgnumMin(disDgnumDomain.getDgnumMin());//最少
			disRsResourceGoodsDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
			disRsResourceGoodsDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
			disRsResourceGoodsDomain.setDgnumVer(ver);
		}
		disRsSkuDomain.setDgnumMax(disDgnumDomain.getDgnumMax());//最多
		disRsSkuDomain.setDgnumMin(disDgnumDomain.getDgnumMin());//最少
		disRsSkuDomain.setDgnumPrice(disDgnumDomain.getDgnumPrice());
		disRsSkuDomain.setDgnumPro(disDgnumDomain.getDgnumPro());
		disRsSkuDomain.setDgnumVer(ver);
		if("0".equals(disDgnumDomain.getDgnumSync())){
			return;
		}
    	if(null==disRsSkuDomain.getGoodsNum()){
    		disRsSkuDomain.setGoodsNum(BigDecimal.ZERO);
    	}
    	if(null==disRsSkuDomain.getGoodsWeight()){
    		disRsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
    	}
    	if(null==disDgnumDomain.getDgnumPrice()){
    		disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
    	}

    	BigDecimal goodsNum = disRsSkuDomain.getGoodsNum();
    	BigDecimal goodsWeight = disRsSkuDomain.getGoodsWeight();
    	// Example with pro "1": price 80 and goodsNum 25 give 0.80 × 25 = 20.00. With goods total
    	// 100 the goods becomes 100 − 25 + 20 = 95. A pro value other than 0, 1 or 2 leaves the
    	// result at 0.
    	if("0".equals(pro)){
        	rnum = goodsNum.subtract(disDgnumDomain.getDgnumPrice());
        	rweight = goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
    	}else if("1".equals(pro)){
        	rnum = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
        	rweight = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);	
    	}else if("2".equals(pro)){
        	rnum = disDgnumDomain.getDgnumPrice();
        	rweight = disDgnumDomain.getDgnumPrice();
    	}
    	// Version 0 keeps the full scale, 1 rounds half up to one decimal, 2 half up to a whole
    	// number, 3 down to a whole number, and 4 half up to two decimals.
    	if(0==ver){
    		// 不做精度处理
    	}else if(1==ver){
    		rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
    		rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
    	}else if(2==ver){
    		rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
    		rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
    	}else if(3==ver){
    		rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
    		rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
    	}else if(4==ver){
    		rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
    		rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
    	}
    	disRsSkuDomain.setGoodsNum(rnum);
        disRsSkuDomain.setGoodsWeight(rweight);
        disRsSkuDomain.setGoodsSupplynum(rnum);
        disRsSkuDomain.setGoodsSupplyweight(rweight);
    	if(null!=disRsResourceGoodsDomain){
            disRsResourceGoodsDomain.setGoodsNum(disRsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            disRsResourceGoodsDomain.setGoodsWeight(disRsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            disRsResourceGoodsDomain.setGoodsSupplynum(disRsResourceGoodsDomain.getGoodsNum());
            disRsResourceGoodsDomain.setGoodsSupplyweight(disRsResourceGoodsDomain.getGoodsWeight());
    	}
    	
	}
	
	/**
	 * 设置价格
	 * @param disDpriceDomain
	 * @param disRsSkuDomain
	 * @param disRsResourceGoodsDomain
	 */
	private void setPrice(DisDpriceDomain disDpriceDomain,DisRsSkuDomain disRsSkuDomain,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
		// Applies a price rule. Sync "0" only copies the rule's settings onto the copies.
		// Otherwise the base is the SKU price, or the rule's positive basis price. Pro "0" adds,
		// "1" scales by percent and "2" fixes. The result is rounded by version and kept at zero
		// or above, and the ref-price is recomputed the same way without rounding.
		if(null == disDpriceDomain||null == disRsSkuDomain){
			return;
		}
		String pro = disDpriceDomain.getDpricePro();
		String dpriceSync = disDpriceDomain.getDpriceSync();
		if(StringUtils.isBlank(dpriceSync)){
			dpriceSync = "1";
		}
		Integer ver = disDpriceDomain.getDpriceVer();
		if(null == ver){
			ver = 0;
		}
		if(null!=disRsResourceGoodsDomain){
			if(null==disRsResourceGoodsDomain.getPricesetMakeprice()){
				disRsResourceGoodsDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			
			if(null==disRsResourceGoodsDomain.getPricesetNprice()){
				disRsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsResourceGoodsDomain.getPricesetRefrice()){
				disRsResourceGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			disRsResourceGoodsDomain.setDpriceSync(dpriceSync);
		}
		if(null!=disRsSkuDomain){
			if(null==disRsSkuDomain.getPricesetMakeprice()){
				disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
			}
			
			if(null==disRsSkuDomain.getPricesetNprice()){
				disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==disRsSkuDomain.getPricesetRefrice()){
				disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			disRsSkuDomain.setDpriceSync(dpriceSync);
		}
		if(null==disDpriceDomain.getDpricePrice()){
			disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
    	}
		if(null==disDpriceDomain.getDpriceMprice()){
			disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
    	}
		if(null==disDpriceDomain.getDpricePricedef()){
			disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
    	}
		if(null==disDpriceDomain.getDpriceMpricedef()){
			disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
    	}
    	if("0".equals(dpriceSync)){
			if(null!=disRsResourceGoodsDomain){
				disRsResourceGoodsDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
				disRsResourceGoodsDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
				disRsResourceGoodsDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
				disRsResourceGoodsDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
				disRsResourceGoodsDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
				disRsResourceGoodsDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
				disRsResourceGoodsDomain.setDpricePro(disDpriceDomain.getDpricePro());
				disRsResourceGoodsDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
			}
			if(null!=disRsSkuDomain){
				disRsSkuDomain.setDpricePricedef(disDpriceDomain.getDpricePricedef());
				disRsSkuDomain.setDpriceMpricedef(disDpriceDomain.getDpriceMpricedef());
				disRsSkuDomain.setDpriceMax(disDpriceDomain.getDpriceMax());
				disRsSkuDomain.setDpriceMin(disDpriceDomain.getDpriceMin());
				disRsSkuDomain.setDpriceMprice(disDpriceDomain.getDpriceMprice());
				disRsSkuDomain.setDpricePrice(disDpriceDomain.getDpricePrice());
				disRsSkuDomain.setDpricePro(disDpriceDomain.getDpricePro());
				disRsSkuDomain.setDpriceVer(disDpriceDomain.getDpriceVer());
			}
    	
    	}else{
    		BigDecimal rmoney = BigDecimal.ZERO;
        	BigDecimal money = disRsSkuDomain.getPricesetNprice();
        	BigDecimal rmmoney = BigDecimal.ZERO;
        	BigDecimal mmoney = disRsSkuDomain.getPricesetMakeprice();
        		if(null!=disRsSkuDomain){
        			money=disRsSkuDomain.getPricesetNprice();
        			mmoney=disRsSkuDomain.getPricesetMakeprice();
        		}
        		
        		if(disDpriceDomain.getDpriceNpriceBasis()!=null&&disDpriceDomain.getDpriceNpriceBasis().compareTo(BigDecimal.ZERO)>0){
        			money=disDpriceDomain.getDpriceNpriceBasis();
    			}
    				
        		if(disDpriceDomain.getDpriceMakepriceBasis()!=null&&disDpriceDomain.getDpriceMakepriceBasis().compareTo(BigDecimal.ZERO)>0){
        			mmoney=disDpriceDomain.getDpriceMakepriceBasis();
    			}
        		 	
        	if(null==money){
        		money = BigDecimal.ZERO;
        	}
        	if(null==mmoney){
        		mmoney = BigDecimal.ZERO;
        	}
        	// Example: nprice 100 with pro "1" and price 90 gives 0.90 × 100 = 90.00. With pro "0"
        	// and price −5 it gives 95.00, and with −150 it is clamped to 0.
        	if("0".equals(pro)){
        		rmoney = money.add(disDpriceDomain.getDpricePrice());
        		rmmoney =mmoney.add(disDpriceDomain.getDpriceMprice());
        	}else if("1".equals(pro)){
        		rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
        		rmmoney = disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
        	}else if("2".equals(pro)){
        		rmoney = disDpriceDomain.getDpricePrice();
        		rmmoney = disDpriceDomain.getDpriceMprice();
        	}
        	if(0==ver){
        		rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);		
        	}else if(1==ver ){
        		rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);			
        	}else if(2==ver ){
        		rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
        		rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);		
        	}else if(3==ver){
        		rmoney = rmoney.setScale(0, BigDecimal.ROUND_DOWN);
        		rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_DOWN); 
        	}
        	
        	if(rmoney.compareTo(BigDecimal.ZERO)<0){
        		rmoney = BigDecimal.ZERO;
        	}
        	if(rmmoney.compareTo(BigDecimal.ZERO)<0){
        		rmmoney = BigDecimal.ZERO;
        	}
        	if(null!=disRsResourceGoodsDomain){
        		disRsResourceGoodsDomain.setPricesetNprice(rmoney);
        	}


        // The make price of the copies changes only when the rule's make-price amount is non-zero;
        // otherwise the source make price stays.
        if(disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){ //成本价
        	if(null!=disRsResourceGoodsDomain){
        		disRsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
        	}
        	if(null!=disRsSkuDomain){
        		disRsSkuDomain.setPricesetMakeprice(rmmoney);
        	}

        }
            	if(null!=disRsSkuDomain){
            		disRsSkuDomain.setPricesetNprice(rmoney);
            	}
            	
            	// The ref-price starts from the SKU's value, which replaces the goods' value, and
            	// is recomputed only when that value is positive.
            	rmoney = BigDecimal.ZERO;
            	money = BigDecimal.ZERO;
            	if (null != disRsResourceGoodsDomain) {
    				money = disRsResourceGoodsDomain.getPricesetRefrice();
    			}

    			if (null != disRsSkuDomain) {
    				money = disRsSkuDomain.getPricesetRefrice();
    			}
            	if(null==money){
            		money = BigDecimal.ZERO;
            	}
            	if(money.compareTo(BigDecimal.ZERO)>0){
                	if("0".equals(pro)){
                		rmoney = money.add(disDpriceDomain.getDpricePrice());
                	}else if("1".equals(pro)){
                		rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
                	}else if("2".equals(pro)){
                		rmoney = disDpriceDomain.getDpricePrice();
                	}
                	if(null!=disRsResourceGoodsDomain){
                		disRsResourceGoodsDomain.setPricesetRefrice(rmoney);
                	}
                	if(null!=disRsSkuDomain){
                		disRsSkuDomain.setPricesetRefrice(rmoney);
                	}
            	}
    	}
	}

	/**
	 * Publishes the goods page. For request types other than "delete" it needs the goods with at
	 * least one SKU, and builds the page model from the first SKU.
	 */
	private boolean sendGoodsSkuHtml(HtmlRelease htmlRelease, RsFlowdata rsFlowData,
			RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == htmlRelease) {
			return false;
		}
		Map<String, Object> htmlMap = new HashMap<String, Object>();
		htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
		htmlMap.put("channelCode", rsFlowData.getChannelCode());
		htmlMap.put("memberCode", rsFlowData.getMemberCode());
		if (!"delete".equals(rsFlowData.getEsrequestType())) {
			if (null == rsResourceGoodsReDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml."+"rsResourceGoodsReDomain", rsFlowData.getFdCode());
				return false;
			}
			if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.getRsSkuDomainList", rsFlowData.getFdCode());
				return false;
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
			if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
				logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.makeHtml", rsFlowData.getFdCode());
				return false;
			}
		}
		htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
		return sendHtml(htmlRelease);
	}

	/**
	 * Resolves the goods from the payload or by goods code, then publishes the goods page and
	 * every SKU page. Goods that cannot be found count as handled.
	 */
	private boolean sendGoodsHtml(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		return sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain);
	}

	/**
	 * Publishes "<fdBizcode>.html" under "goods", then one page per SKU. A failed page stops the
	 * loop and fails the record.
	 */
	private boolean sendGoodsHtml(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsResourceGoodsReDomain) {
			return true;
		}
		HtmlRelease htmlRelease = new HtmlRelease();
		htmlRelease.setTenantCode(rsFlowData.getTenantCode());
		htmlRelease.setHtmldataCode("RsResourceGoods");
		htmlRelease.setHtmldataFilename(rsFlowData.getFdBizcode() + ".html");
		htmlRelease.setHtmldataFilepath("goods");
		if (!sendGoodsSkuHtml(htmlRelease, rsFlowData, rsResourceGoodsReDomain)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.sendGoodsSkuHtml", rsFlowData.getFdCode());
			return false;
		}
		String type = rsFlowData.getEsrequestType();
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			// Each SKU is sent with its own request type: SKUs not in DATA_OPBILLSTATE_1 go out as
			// "skudown" unless the flow is already down, delete or deleteop. This overwrites the
			// request type on the shared rsFlowData, so the original type is saved first and
			// restored for SKUs in state 1 and after the loop.
			if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
				if (!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")) {
					rsFlowData.setEsrequestType("skudown");
				}
			} else {
				rsFlowData.setEsrequestType(type);
			}

			boolean re = sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if (!re) {
				return re;
			}

		}
		// Restores the request type the record arrived with, so later steps and the archived copy
		// see it.
		rsFlowData.setEsrequestType(type);
		return true;
	}

	/**
	 * Whole-goods handler. Pages are published first; their failure skips the search-index update.
	 */
	private boolean sendGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		if (!sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain);
	}

	/**
	 * Writes the goods document, then a "goodsno" document, then one document per SKU. Goods not
	 * in DATA_OPBILLSTATE_1 are sent as "down" unless the request is already down, delete or
	 * deleteop. "RsResourceGoodsEdit" stops after the two goods documents. The first failed goods
	 * write or SKU write returns false.
	 */
	private boolean sendGoodsEs(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData || null == rsResourceGoodsReDomain) {
			return true;
		}
		StoreDomain storeDomain = new StoreDomain();
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
			return false;
		}
		storeDomain.setRequestType(rsFlowData.getEsrequestType());
		if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate()&& !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete")&& !rsFlowData.getEsrequestType().equals("deleteop")) {
			storeDomain.setRequestType("down");

		}
		// The biz type is set before makeEsSku, because makeEsSku takes the goods-level state,
		// picture and prices only when it sees "goods".
		storeDomain.setBizType("goods");
		if (rsFlowData.getEsrequestType().equals("delete") || rsFlowData.getEsrequestType().equals("deleteop")) {
			//不做组织操作添加数据
		} else {
			RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
			makeEsSku(rsResourceGoodsReDomain, storeDomain, rsSkuDomain);
		}

		// The goods document id is tenant plus goods code, for example "T1" + "G7" gives "T1G7".
		// The goodsno id adds goods type and channel before the goods number.
		storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
		storeDomain.setTenantCode(rsFlowData.getTenantCode());
		boolean re = sendEs(storeDomain);
		if (!re) {
			return re;
		}
		storeDomain.setBizType("goodsno");
		storeDomain.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode()
				+ rsResourceGoodsReDomain.getGoodsNo());
		re = sendEs(storeDomain);
		if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEdit"))
			return true;
		String type = rsFlowData.getEsrequestType();
		// Each SKU's request type is chosen as in the HTML loop, by writing it onto the shared
		// record before sendSkuEs reads it.
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
				if (!type.equals("down") && !type.equals("delete") &&  !type.equals("deleteop")) {
					rsFlowData.setEsrequestType("skudown");
				}
			} else {
				rsFlowData.setEsrequestType(type);
			}
			re = sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if (!re) {
				return re;
			}

		}
		
		return true;
	}

	/**
	 * Resolves the goods from the payload or by goods code, then updates the search index only.
	 */
	private boolean sendGoodsEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData || null == rsSenddataList) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}
		return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain);
	}

	/**
	 * Collects the warehouse and shop-class codes and names into parallel lists, with the goods'
	 * own warehouse or shop class appended after its list entries. Each pair of lists is set only
	 * when it is non-empty.
	 */
	private void makeEsSkuStr(RsResourceGoodsReDomain rsResourceGoodsReDomain, EsSku esSku) {
		if (null == rsResourceGoodsReDomain || null == esSku) {
			return;
		}
		List<String> goodsWhCodeStr = new ArrayList<String>();
		List<String> goodsWhNameStr = new ArrayList<String>();
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
			for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
				goodsWhCodeStr.add(rsGoodsWhDomain.getWarehouseCode());
				goodsWhNameStr.add(rsGoodsWhDomain.getWarehouseName());
			}
		}
		if(StringUtils.isNotBlank(rsResourceGoodsReDomain.getWarehouseCode())){
			goodsWhCodeStr.add(rsResourceGoodsReDomain.getWarehouseCode());
			goodsWhNameStr.add(rsResourceGoodsReDomain.getWarehouseName());
		}
		if (ListUtil.isNotEmpty(goodsWhCodeStr)) {
			esSku.setGoodsWhCodeStr(goodsWhCodeStr);
			esSku.setGoodsWhNameStr(goodsWhNameStr);
		}
		List<String> goodsShopCodeStr = new ArrayList<String>();
		List<String> goodsShopNameStr = new ArrayList<String>();
		if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())) {
			for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsReDomain.getRsGoodsShopDomainList()) {
				goodsShopCodeStr.add(rsGoodsShopDomain.getGoodsClassCode());
				goodsShopNameStr.add(rsGoodsShopDomain.getGoodsClassName());
			}
		}
		if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getClasstreeShopcode())) {
			goodsShopCodeStr.add(rsResourceGoodsReDomain.getClasstreeShopcode());
			goodsShopNameStr.add(rsResourceGoodsReDomain.getClasstreeShopname());
		}
		if (ListUtil.isNotEmpty(goodsShopCodeStr)) {
			esSku.setGoodsShopCodeStr(goodsShopCodeStr);
			esSku.setGoodsShopNameStr(goodsShopNameStr);
		}
	}

	/**
	 * Builds the search document body. Goods properties are copied, then SKU properties over them;
	 * copy errors are ignored. Goods-level fields such as name, brand, class tree and number are
	 * then set over the copy. Spec codes found in the SKU name are merged in as extra top-level
	 * keys.
	 */
	private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, StoreDomain storeDomain,
			RsSkuDomain rsSkuDomain) {
		if (null == rsResourceGoodsReDomain || null == storeDomain) {
			return;
		}

		EsSku esSku = new EsSku();
		// 设置spu内容
		try {
			BeanUtils.copyAllPropertys(esSku, rsResourceGoodsReDomain);
			if (null != rsSkuDomain) {
				BeanUtils.copyAllPropertys(esSku, rsSkuDomain);
			}
		} catch (Exception e) {
		}

		if (StringUtils.isBlank(esSku.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
			esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
		}
		// 规格参数 		
		esSku.setSpecList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
		//仅goods类型时用spu的状态、图片和价格
		if ("goods".equals(storeDomain.getBizType())) {
			esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
			esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
			esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
			esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
			esSku.setDataState(rsResourceGoodsReDomain.getDataState());

			if (null != rsResourceGoodsReDomain.getPricesetAsprice()) {
				esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetBaseprice()) {
				esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetInsideprice()) {
				esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeprice()) {
				esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetMakeshow()) {
				esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
			}
			if (null != rsResourceGoodsReDomain.getPricesetPrefprice()) {
				esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
			}
			if (null != rsResourceGoodsReDomain.getPricesetType()) {	
				esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
			}
		}

		makeEsSkuStr(rsResourceGoodsReDomain, esSku);
	
		// 设置sku内容
		if (null != rsSkuDomain) {
			esSku.setRsGoodsFileDomainList(rsSkuDomain.getRsGoodsFileDomainList());
		}
		if (null != rsSkuDomain) {
			esSku.setRsSpecValueMap(rsSkuDomain.getRsSpecValueMap());
		}
		esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
		esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
		esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
		esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
		esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
		esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
		esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
		esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
		esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
		esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec()?"":rsResourceGoodsReDomain.getGoodsSpec());
		if(null == esSku.getGoodsSalesvolume())
			esSku.setGoodsSalesvolume(BigDecimal.ZERO);
		// The properties name comes from the assist service, keyed by the tenant and goods code
		// already copied into the document.
		esSku.setPropertiesName(rsFlowDataAssistService.getPropertiesName(esSku.getTenantCode(), esSku.getGoodsCode()));
		// For example, SKU name "Red/L" with specs Red→C01 and L→C02 adds the keys "C01":"Red" and
		// "C02":"L" to the document JSON.
		Map<String, String> specCodeMap = getSpec(rsResourceGoodsReDomain, rsSkuDomain);
		String esSkuStr = "";
		if (MapUtil.isNotEmpty(specCodeMap)) {
			esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
			Map<String, Object> remap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(esSkuStr, String.class, Object.class);
			if (null == remap) {
				remap = new HashMap<String, Object>();
			}
			remap.putAll(specCodeMap);
			esSkuStr = JsonUtil.buildNormalBinder().toJson(remap);
		} else {
			esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
		}
		storeDomain.setStoreObj(esSkuStr);

	} //查询商品范围缓存
	
	 /**
	  * Maps spec values to spec codes, taken from the goods payload or queried by goods code, then
	  * returns code→value for each "/" part of the SKU name. A blank SKU name, or no specs at all,
	  * gives null. A value listed under two specs keeps the code that was put last.
	  */
	 private Map<String, String> getSpec(RsResourceGoodsReDomain rsResourceGoodsReDomain,
			RsSkuDomain rsSkuDomain) {
		if (null == rsSkuDomain) {
			return null;
		}
		if (null == rsResourceGoodsReDomain) {
			return null;
		}
		String skuName = rsSkuDomain.getSkuName();
		if (StringUtils.isBlank(skuName)) { // 为空 不一起刷新
			return null;
		}
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList(); // 先从域里面获取
		Map<String, String> specValueMap = new HashMap<String, String>();
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			Map<String, Object> svMap = new HashMap<String, Object>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService()
					.querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList()
					&& rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {
					specValueMap.put(rsSpecValue.getSpecValueValue(), rsSpecValue.getSpecCode());
				}
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.rsSpecValueListResult", svMap.toString());
			}
		} else {
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				specValueMap.put(rsSpecValueDomain.getSpecValueValue(), rsSpecValueDomain.getSpecCode());
			}
		}
		if (MapUtil.isEmpty(specValueMap)) {
			return null;
		}
		
		Map<String, String> specCodeMap = new HashMap<String, String>();
		String[] specStr = skuName.split("/");
		for (String value : specStr) {
			String value1 = specValueMap.get(value);
			if (StringUtils.isNotBlank(value1)) {
				specCodeMap.put(value1, value);
			}
		}
		
		return specCodeMap;
	}
	 

	
	
	
	/**
	 * Handler for "RcRsSku". The SKU is looked up by code, ignoring the payload, and its goods
	 * must exist. Relations of type "3" for the SKU's number and channel are listed. For each one,
	 * the related goods SKU and its own relations give a stock figure, and the collected figures
	 * go to updateResourceStock with type "5".
	 */
	private boolean sendNumMrSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			return false;
		}
		if (null == rsSenddataList) {
			rsSenddataList = new ArrayList<RsSenddata>();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		RsSkuDomain rsSkuDomain = null;
		rsSkuDomain = rsFlowDataAssistService
				.getSkuByCodeAssist(map);
		if (null == rsSkuDomain) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
			return true;
		}
		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		rsResourceGoodsReDomain = rsFlowDataAssistService
				.getResourceGoodsByCodeAssist(map);
		if (null == rsResourceGoodsReDomain
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain.null",
					map.toString());
			return true;
		}
		Map<String, Object> relMap=new HashMap<String, Object>();
		relMap.put("goodsRelType", "3");
		relMap.put("skuNo", rsSkuDomain.getSkuNo());
		relMap.put("channelCode", rsSkuDomain.getChannelCode());
		relMap.put("tenantCode", rsFlowData.getTenantCode());
		QueryResult< RsGoodsRel> rsGoodsRelQueryResult=getRsGoodsOtherService().queryGoodsRelPage(relMap);
		if(null==rsGoodsRelQueryResult||ListUtil.isEmpty(rsGoodsRelQueryResult.getList())){
			this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsGoodsRelQueryResult.null",
					relMap.toString());
			return true;
		}
		List<ResourceStockDomain> setResourceGoodsList=new ArrayList<ResourceStockDomain>();
		Map<String, Object> mrRelMap=new HashMap<String, Object>();
		for(RsGoodsRel rsGoodsRel:rsGoodsRelQueryResult.getList()){
			if(StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())){
				continue;
			}
			// mrRelMap is reused; both keys are overwritten before each query, so each query sees
			// only the current goods SKU code.
			mrRelMap.put("goodsSkuCode", rsGoodsRel.getGoodsSkuCode());
			mrRelMap.put("tenantCode", rsFlowData.getTenantCode());
			QueryResult< RsGoodsRel> mrRsGoodsRelQueryResult=getRsGoodsOtherService().queryGoodsRelPage(mrRelMap);
			if(null==mrRsGoodsRelQueryResult||ListUtil.isEmpty(mrRsGoodsRelQueryResult.getList())){
				this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.mrRsGoodsRelQueryResult",
						map.toString());
				continue;
			}
			
			RsSku rsSku=getRsSkuService().getSkuByCode(getQueryMapParam("skuCode,tenantCode", 
					new Object[]{rsGoodsRel.getGoodsSkuCode(), rsGoodsRel.getTenantCode()})); //货品SKU
			if(null==rsSku){
				continue;
			}
			setResourceGoodsList.add(create(rsSku, null, null, mrRsGoodsRelQueryResult.getList()));
		}
		if(ListUtil.isNotEmpty(setResourceGoodsList)){
			List<RsSenddata> rsSenddata=getRsResourceGoodsService().updateResourceStock(setResourceGoodsList,
					"5");
			if (ListUtil.isNotEmpty(rsSenddata)) {
				rsSenddataList.addAll(rsSenddata);
			}
		}
		return true;
	}
	
	
	/**
	 * 获取主商品库存
	 * @param rsSku
	 * @param parentResourceStockDomain
	 * @param channelCode
	 * @param relList
	 * @return
	 */
	private ResourceStockDomain create(RsSku rsSku, ResourceStockDomain parentResourceStockDomain, String channelCode,
			List<RsGoodsRel> relList) {
		// Computes the stock of a composed SKU as the smallest whole number of sets the parts
		// allow. Each related SKU's supply is divided by the relation's count at four decimals,
		// rounded down. For example, supplies 10 and 20 with counts 3 and 4 give 3.3333 and
		// 5.0000, and truncation leaves 3. A channel code instead uses the SKU with the same
		// number in that channel.
		if (null == rsSku) {
			return null;
		}
		ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
		if (StringUtils.isBlank(channelCode)) {
			resourceStockDomain.setGoodsCode(rsSku.getGoodsCode());
			resourceStockDomain.setSkuCode(rsSku.getSkuCode());
		} else {
			QueryResult<RsSku> qlist = getRsSkuService().querySkuOnePage(getQueryMapParam("skuNo,channelCode,tenantCode", 
					new Object[]{rsSku.getSkuNo(), channelCode, rsSku.getTenantCode()})); //货品SKU
			if (null==qlist || ListUtil.isEmpty(qlist.getList())) {
				return null;
			}
			resourceStockDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
			resourceStockDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
		}
		
		
		if (null == rsSku.getGoodsNum()) {
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == rsSku.getGoodsWeight()) {
			rsSku.setGoodsWeight(BigDecimal.ZERO);
		}

		for (RsGoodsRel rsGoodsRel : relList) {
			RsSku relRsSku = getRsSkuService().getSkuByCode(getQueryMapParam("skuCode,tenantCode", 
					new Object[]{rsGoodsRel.getSkuCode(), rsGoodsRel.getTenantCode()})); //货品SKU
			BigDecimal divide  = relRsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(), 4, BigDecimal.ROUND_DOWN);
			if(null==resourceStockDomain.getGoodsNum()){
				resourceStockDomain.setGoodsNum(divide);
			} else if (-1 == divide.compareTo(resourceStockDomain.getGoodsNum())) {
				resourceStockDomain.setGoodsNum(divide);
			}
		}
		
		
		resourceStockDomain.setGoodsNum(new BigDecimal(resourceStockDomain.getGoodsNum().intValue()));
		resourceStockDomain.setTenantCode(rsSku.getTenantCode());
		resourceStockDomain.setType("5");
		return resourceStockDomain;
	}
	
	
	
	/**
	 * Channel cache map, and the progress map whose "tenant-channel" entries hold JSON with
	 * dataState and the counts written below.
	 */
	private final String cacheChannel = "DisChannel-channelCode";
	private final String keyChannel = "sendSaveDgoodsUpdatecache";
	
	
	private String cachekey = "DisDpriceConf-channelCode";
    
	private String cachekey_value = "DisDpriceConf-channelCode-value";


	/**
	 * SupDisUtil map from which the channel's DisDgoods setting is read by "channel-tenant".
	 */
	private String cacheDgoods = "DisDgoods-channelCode";
	
	/**
	 * Finishes progress records of channel sync runs. For every cached channel with a progress
	 * entry in dataState "0" and no pending "DisRsResourceGoods" flow record, it counts the listed
	 * SKUs of the source member and the SKUs already in the channel, both limited to scope-list
	 * SKU numbers when there are any. It then stores the totals and dataState "1".
	 */
	@Override
	public void sendSaveDgoodsUpdateSuccess() {
		
		
		Map<String,String> channelMap = DisUtil.getRemotMapAll(cacheChannel);
		if(MapUtil.isEmpty(channelMap)){
			this.logger.error("sendSaveDgoodsUpdateSuccess------channelMap is null");
			return;
		}
		
		Set<String> keySet = channelMap.keySet();
		for(String value :keySet) {
			String skuNos = "";
			String dataState = "";
			DisChannel disChannel =JsonUtil.buildNormalBinder().getJsonToObject(channelMap.get(value), DisChannel.class);
			if(null== disChannel) {
				this.logger.error("disChannel is null======",channelMap.get(value));
				continue;
			}
			String json = DisUtil.getMap(keyChannel, disChannel.getTenantCode()+"-"+disChannel.getChannelCode());
			if(StringUtils.isBlank(json)) {
				continue;
			}
			Map<String, String> hashMap = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,String.class);
			dataState = hashMap.get("dataState");
			this.logger.error("开始处理渠道------"+disChannel.getChannelCode());
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("channelCode", disChannel.getChannelCode());
			map.put("tenantCode", disChannel.getTenantCode());
			map.put("channelsendApiApicode", "DisRsResourceGoods");//发送商品同步的API
			map.put("startRow", 0);
			map.put("endRow", 1);
			// Asks for a single row; any returned record means the channel's sync still has work
			// queued, and the channel is left as it is.
			QueryResult<RsFlowdata> rsFlowdataQueryResult =  queryRsFlowdataPage(map);
			//说明同步已经结束
			if(ListUtil.isEmpty(rsFlowdataQueryResult.getList()) && "0".equals(dataState)) {
				
				//拼接sku
				Map<String, String> mapAll = SupDisUtil.getRemotMapAll(cacheDgoods);
				String dgoodsJson = mapAll.get(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
				DisDgoods dgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(dgoodsJson, DisDgoods.class);
				StringBuffer stringBuffer = new StringBuffer();
				if(null != dgoodsDomain) {
					
					// 获取商品范围list
					Map<String, String> mapAll1 = SupDisUtil.getRemotMapAll(cacheScopelist + "-" + dgoodsDomain.getDgoodsCode()
							+ "-" + dgoodsDomain.getTenantCode());
					int i = 1;
					if(MapUtil.isNotEmpty(mapAll1)) {
						
					
					Iterator<String> iterator = mapAll1.keySet().iterator();
					
					while (iterator.hasNext()) {

						String k = (String) iterator.next();
						DisDgoodsScopelist scopelistReDomain = JsonUtil.buildNormalBinder()
								.getJsonToObject(mapAll1.get(k), DisDgoodsScopelist.class);
						stringBuffer.append(scopelistReDomain.getDgoodsScopelistValue());
						// Commas go between values and not after the last, so three scope entries
						// give "a,b,c". Entries of every scope type are joined.
						if(i<mapAll1.size()) {
							stringBuffer.append(",");
						}
						i++;
						

					}
				}
				
					
				}
				skuNos=stringBuffer.toString();
				long allSkuCount = 0;
				long channelSkuCount = 0;
					HashMap<String, Object> parm = new HashMap<>();
					parm.put("dataOpbillstate", 1);
					// Channels with sort "1" count SKUs of the C member, and all others count SKUs
					// of the manager member.
					if("1".equals(disChannel.getChannelSort())) {
						parm.put("memberCode", disChannel.getMemberCcode());
					}else {
						parm.put("memberCode", disChannel.getMemberMcode());	
					}
					
					parm.put("tenantCode", disChannel.getTenantCode());
					if(StringUtils.isNotBlank(skuNos)) {
						parm.put("skuNo", skuNos);
					}
				
				
				// The zero row bounds serve a count-only query, since only getTotal() is read. The
				// channel query below sets no row bounds.
				parm.put("startRow", 0);
				parm.put("endRow", 0);
				QueryResult<RsSkuDomain>  rsSkuDomainQueryResult= getRsSkuService().querySkuPage(parm);
				allSkuCount =rsSkuDomainQueryResult.getTotal();
				
					parm = new HashMap<>();
					parm.put("channelCode", disChannel.getChannelCode());
					parm.put("tenantCode", disChannel.getTenantCode());
					if(StringUtils.isNotBlank(skuNos)) {
						parm.put("skuNo", skuNos);
					}
					 rsSkuDomainQueryResult= getRsSkuService().querySkuPage(parm);
					 channelSkuCount =rsSkuDomainQueryResult.getTotal();
					
				
				// Stored as strings. For example, 120 listed SKUs with 115 in the channel give
				// countNum "120", successNum "115" and failNum "5".
				hashMap.put("countNum", String.valueOf(allSkuCount));
				hashMap.put("successNum", String.valueOf(channelSkuCount));
				hashMap.put("failNum", String.valueOf(allSkuCount-channelSkuCount));
				
				if(allSkuCount == channelSkuCount) {
					hashMap.put("dataState", "1");
				}else {
					hashMap.put("dataState", "1");
				}
				// The progress entry is written back with the non-null binder, so null fields are
				// left out of the stored JSON.
				DisUtil.setMap(keyChannel, disChannel.getTenantCode()+"-"+disChannel.getChannelCode(), JsonUtil.buildNonNullBinder().toJson(hashMap));
				
				}
		}
		
	}
}
