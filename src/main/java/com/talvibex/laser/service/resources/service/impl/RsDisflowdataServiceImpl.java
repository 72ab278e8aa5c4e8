/*
 * Stores and manages distribution flow records through a mapper, and replays them into the
 * resource services. Each record carries a target kind (class tree, goods class, goods or sku), a
 * request type and a payload. saveSendDisflowdata passes the payload to the matching service,
 * collects the send records it returns, deletes the flow record and may copy it to a backup
 * service. autoSend pages through stored records oldest first and queues each page as a put task
 * on a shared EsEngineService. Mapper failures on reads are logged and become null or zero, while
 * failures on writes become ApiException. The mapper and backup service are set by setters; the
 * resource services and the engine are fetched from the Spring context on first use.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsDisflowdataMapper;
import com.talvibex.laser.service.resources.disflow.EsEngineDisPutThread;
import com.talvibex.laser.service.resources.disflow.EsEnginePollThread;
import com.talvibex.laser.service.resources.disflow.EsEngineService;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsDisflowdataBakDomain;
import com.talvibex.laser.service.resources.domain.RsDisflowdataDomain;
import com.talvibex.laser.service.resources.domain.RsDisflowdataReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsDisflowdataBakService;
import com.talvibex.laser.service.resources.service.RsDisflowdataService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsDisflowdataServiceImpl extends BaseServiceImpl  implements RsDisflowdataService {
	
	private static final String SYS_CODE = "rs.RsDisflowdataServiceImpl";
	/**
	 * Injected through setRsDisflowdataMapper; every read and write of flow records in this class
	 * goes through it.
	 */
	private RsDisflowdataMapper rsDisflowdataMapper;
	/**
	 * Injected through its setter and used only at the end of saveSendDisflowdata, when the finish
	 * flag allows a backup copy.
	 */
	RsDisflowdataBakService rsDisflowdataBakService;
	
	public void setRsDisflowdataMapper(RsDisflowdataMapper rsDisflowdataMapper) {
		this.rsDisflowdataMapper = rsDisflowdataMapper;
	}
	
	public void setRsDisflowdataBakService(RsDisflowdataBakService rsDisflowdataBakService) {
		this.rsDisflowdataBakService = rsDisflowdataBakService;
	}
	
	/**
	 * Asks the database for its current time, so that create and modify stamps follow the database
	 * clock rather than this JVM. On failure it logs and returns null, so stamps set from it can
	 * end up null.
	 */
	private Date getSysDate(){
		try{
			return rsDisflowdataMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error("rs.RsDisflowdataServiceImpl.getSysDate", e);
			return null;
		}
	}
    
 
	/**
	 * Returns an empty string when the record is usable; otherwise it returns the messages joined
	 * with semicolons. For example, when both codes are blank it returns
	 * "channelCode为空;tenantCode为空;". A null domain returns a single message, and callers treat any
	 * non-blank result as a rejection.
	 */
	private String checkDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) {
		 String info = "";
		if(null == rsDisflowdataDomain){
			return "参数为空";
		}
		if(StringUtils.isBlank(rsDisflowdataDomain.getChannelCode())){
			info +=  "channelCode为空;";
		}
		if(StringUtils.isBlank(rsDisflowdataDomain.getTenantCode())){
			info +=  "tenantCode为空;";
		}
		return info;
	}
    
    /**
     * Defaults for a new record: dataState becomes 0 only when unset, gmtCreate is kept if already
     * given, gmtModified is always overwritten, and a blank disflowdataCode is generated by getNo
     * using the record's tenant code.
     */
    private void setDisflowdataDefault(RsDisflowdata rsDisflowdata) {
		if(null == rsDisflowdata){
		    return ;
		}
		if(null == rsDisflowdata.getDataState()){
		    rsDisflowdata.setDataState(0);
		}
		// One database time read feeds both stamps, so a new record gets identical create and
		// modify times.
		Date sysDate = getSysDate();
		if(null == rsDisflowdata.getGmtCreate()){
			rsDisflowdata.setGmtCreate(sysDate);
		}
		rsDisflowdata.setGmtModified(sysDate);
 		if(StringUtils.isBlank(rsDisflowdata.getDisflowdataCode())){
 		    rsDisflowdata.setDisflowdataCode(getNo(null,"RsDisflowdata","rsDisflowdata", rsDisflowdata.getTenantCode()));
 		}
	}
    
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so a failure looks the same
	 * as an empty table.
	 */
	private int getDisflowdataMaxCode() {
		int maxCode = 0;
		try {
			return rsDisflowdataMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsDisflowdataServiceImpl.getDisflowdataMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only the modify stamp is refreshed on update; creation fields keep whatever the loaded row
	 * and the copied domain hold.
	 */
	private void setDisflowdataUpdataDefault(RsDisflowdata rsDisflowdata) {
		if (null == rsDisflowdata) {
			return;
		}
		rsDisflowdata.setGmtModified(getSysDate());
	}

	/**
	 * A null model is ignored silently; a failed insert is wrapped in ApiException so the caller's
	 * transaction sees the failure.
	 */
	private void saveDisflowdataModel(RsDisflowdata rsDisflowdata) throws ApiException {
		if (null == rsDisflowdata) {
			return;
		}
		try {
			rsDisflowdataMapper.insert(rsDisflowdata);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.saveDisflowdataModel.ex", e);
		}
	}
	
	/**
	 * All rows go in one batch insert call; a null or empty list writes nothing.
	 */
	private void saveDisflowdataBatchModel(List<RsDisflowdata> rsDisflowdataList) throws ApiException{
		if(null == rsDisflowdataList || rsDisflowdataList.isEmpty()){
			return;
		}
		try {
			rsDisflowdataMapper.insertBatch(rsDisflowdataList);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.saveDisflowdataBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a query error alike, so callers cannot tell
	 * these cases apart.
	 */
	private RsDisflowdata getDisflowdataModelById(Integer disflowdataId) {
		if(null == disflowdataId){
			return null;
		}
		try {
			return rsDisflowdataMapper.selectByPrimaryKey(disflowdataId);
		} catch (Exception e) {
			this.logger.error("rs.RsDisflowdataServiceImpl.getDisflowdataModelById", e);
			return null;
		}
	}

	/**
	 * The map must hold the lookup keys (tenantCode and disflowdataCode from the public callers);
	 * an empty map returns null without a query.
	 */
	private RsDisflowdata getDisflowdataModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
		    return null;
		}
		try {
			return rsDisflowdataMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsDisflowdataServiceImpl.getDisflowdataModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Returns the number of rows deleted. A null or empty map returns 1 without touching the
	 * database, so callers reading the count treat it as a success. Mapper errors are raised as
	 * ApiException.
	 */
	private int delDisflowdataModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return 1;
		}
		int num = 0;
		try {
			num = rsDisflowdataMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.delDisflowdataModelByCode.ex", e);
		}
		return num;
	}

	/**
	 * Requires exactly one deleted row; zero or several rows raise ApiException with the ".num"
	 * code.
	 */
	private void deleteDisflowdataModel(Integer disflowdataId) throws ApiException {
		if (null == disflowdataId) {
			return;
		}
		int num = 0;
		try {
			num = rsDisflowdataMapper.deleteByPrimaryKey(disflowdataId);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.deleteDisflowdataModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.deleteDisflowdataModel.num");
		}
	}

	/**
	 * Full-row update by primary key; any affected count other than one raises ApiException.
	 */
	private void updateDisflowdataModel(RsDisflowdata rsDisflowdata) throws ApiException {
		if (null == rsDisflowdata) {
			return;
		}
		int num = 0;
		try {
			num = rsDisflowdataMapper.updateByPrimaryKey(rsDisflowdata);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateDisflowdataModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateDisflowdataModel.num");
		}
	}

	/**
	 * Builds the mapper parameters from the id, the new state and the expected old state. expmap
	 * is merged last, so its entries replace those keys if they share a name. A result of zero
	 * rows raises ApiException, so callers learn when no row matched.
	 */
	private void updateStateDisflowdataModel(Integer disflowdataId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == disflowdataId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("disflowdataId", disflowdataId);
		map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    if(null != expmap && !expmap.isEmpty()){
	    	map.putAll(expmap);
	    }
		int num = 0;
		try {
			num = rsDisflowdataMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateStateDisflowdataModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateStateDisflowdataModel.null");
		}
	}

	/**
	 * Same state change as the id version, but the row is matched by tenant and code. A blank code
	 * or null state returns without any update.
	 */
	private void updateStateDisflowdataModelByCode(String tenantCode, String disflowdataCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(disflowdataCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("disflowdataCode", disflowdataCode);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    if(null != expmap && !expmap.isEmpty()){
	    	map.putAll(expmap);
	    }
		int num = 0;
		try {
			num = rsDisflowdataMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateStateDisflowdataModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateStateDisflowdataModelByCode.null");
		}
	}

    /**
     * Copies every property of the domain onto the given model, or onto a new one when none is
     * passed. On update, this lays the request values over the row loaded from the database. A
     * copy error is logged and yields null.
     */
    private RsDisflowdata makeDisflowdata(RsDisflowdataDomain rsDisflowdataDomain,RsDisflowdata rsDisflowdata) {
		if(null == rsDisflowdataDomain){
			return null;
		}
		if(null == rsDisflowdata){
			rsDisflowdata = new RsDisflowdata();
		}
		try{
			BeanUtils.copyAllPropertys(rsDisflowdata, rsDisflowdataDomain);
			return rsDisflowdata;
		}catch(Exception e){
			this.logger.error("rs.RsDisflowdataServiceImpl.makeDisflowdata", e);
			return null;
		}
	}
    
    /**
     * Builds a fresh response domain by property copy; null input or a copy error yields null.
     */
    private RsDisflowdataReDomain makeRsDisflowdataReDomain(RsDisflowdata rsDisflowdata) {
		if(null == rsDisflowdata){
			return null;
		}
		RsDisflowdataReDomain reDomain = new RsDisflowdataReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, rsDisflowdata);
			return reDomain;
		}catch(Exception e){
			this.logger.error("rs.RsDisflowdataServiceImpl.makeRsDisflowdataReDomain", e);
			return null;
		}
	}

	/**
	 * Returns null rather than an empty list when the query fails, so callers must check for null.
	 */
	private List<RsDisflowdata> queryDisflowdataModelPage(Map<String, Object> parammap) {
		try {
			return rsDisflowdataMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsDisflowdataServiceImpl.queryDisflowdataModel", e);
			return null;
		}
	}

	/**
	 * A failing count is logged and reported as 0.
	 */
	private int countDisflowdata(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = rsDisflowdataMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsDisflowdataServiceImpl.countDisflowdata", e);
		}
		return count;
	}
	
	/**
	 * Validates, copies and applies defaults without writing anything. Invalid input raises
	 * ApiException carrying the joined messages from checkDisflowdata.
	 */
	private RsDisflowdata createRsDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) {
		String errMsg = this.checkDisflowdata(rsDisflowdataDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException("rs.RsDisflowdataServiceImpl.saveDisflowdata.checkDisflowdata", errMsg);
		}
		RsDisflowdata rsDisflowdata = this.makeDisflowdata(rsDisflowdataDomain, null);
		this.setDisflowdataDefault(rsDisflowdata);
		return rsDisflowdata;
	}
	
	/**
	 * Returns the model as inserted, including the generated code and the database stamps.
	 */
	public RsDisflowdata saveDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) throws ApiException {
		RsDisflowdata rsDisflowdata = this.createRsDisflowdata(rsDisflowdataDomain);
		this.saveDisflowdataModel(rsDisflowdata);
		return rsDisflowdata;
	}

	/**
	 * Every item is validated and defaulted before the single batch insert, so one invalid item
	 * throws before any row is written. A null or empty list returns null.
	 */
	public List<RsDisflowdata> saveDisflowdataBatch(List<RsDisflowdataDomain> rsDisflowdataDomainList) throws ApiException {
		if(null == rsDisflowdataDomainList || rsDisflowdataDomainList.isEmpty()){
			return null;
		}
		List<RsDisflowdata> rsDisflowdataList = new ArrayList<RsDisflowdata>();
		for(RsDisflowdataDomain rsDisflowdataDomain : rsDisflowdataDomainList){
			RsDisflowdata rsDisflowdata = this.createRsDisflowdata(rsDisflowdataDomain);
			rsDisflowdataList.add(rsDisflowdata);
		}
		this.saveDisflowdataBatchModel(rsDisflowdataList);
		return rsDisflowdataList;
	}
	
	public void updateDisflowdataState(Integer disflowdataId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(null == disflowdataId){
			return ;
		}
		this.updateStateDisflowdataModel(disflowdataId, dataState, oldDataState, expmap);
	}
	
	/**
	 * Both tenant and code must be present; if either is blank, nothing is updated and no error is
	 * raised.
	 */
	public void updateDisflowdataStateByCode(String tenantCode, String disflowdataCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(disflowdataCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
	    this.updateStateDisflowdataModelByCode(tenantCode, disflowdataCode, dataState, oldDataState, expmap);
	}

	/**
	 * Validates, loads the stored row by id, overlays the request onto it, refreshes the modify
	 * stamp and writes the full row back.
	 */
	public void updateDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) throws ApiException {
		String errMsg = this.checkDisflowdata(rsDisflowdataDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateDisflowdata.checkDisflowdata", errMsg);
		}
		// A null id also ends here, because the lookup returns null and the "数据为空" error is
		// raised.
		RsDisflowdata oldRsDisflowdata = this.getDisflowdataModelById(rsDisflowdataDomain.getDisflowdataId());
		if(null == oldRsDisflowdata){
			throw new ApiException("rs.RsDisflowdataServiceImpl.updateDisflowdata.null", "数据为空");
		}
		RsDisflowdata rsDisflowdata = this.makeDisflowdata(rsDisflowdataDomain, oldRsDisflowdata);
        this.setDisflowdataUpdataDefault(rsDisflowdata);
		this.updateDisflowdataModel(rsDisflowdata);
	}

	public RsDisflowdata getDisflowdata(Integer disflowdataId) {
		if(null == disflowdataId){
			return null;
		}
		return this.getDisflowdataModelById(disflowdataId);
	}

	public void deleteDisflowdata(Integer disflowdataId) throws ApiException {
		if(null == disflowdataId){
			return ;
		}
		this.deleteDisflowdataModel(disflowdataId);
	}

	/**
	 * The list and the count use the same parameter map, so paging keys in it (startRow, rows)
	 * limit the list; the count gets the same map. A failed list query leaves a null list next to
	 * the count.
	 */
	public QueryResult<RsDisflowdata> queryDisflowdataPage(Map<String, Object> map) {
		List<RsDisflowdata> list = this.queryDisflowdataModelPage(map);
		QueryResult<RsDisflowdata> result = new QueryResult<RsDisflowdata>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countDisflowdata(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Both keys are required; a blank key returns null without a query.
	 */
	public RsDisflowdata getDisflowdataByCode(String tenantCode, String disflowdataCode) throws ApiException {
		if (StringUtils.isBlank(disflowdataCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("disflowdataCode", disflowdataCode);
		return this.getDisflowdataModelByCode(map);
	}

	/**
	 * Silently does nothing when either key is blank; otherwise it deletes by tenant and code.
	 */
	public void deleteDisflowdataByCode(String tenantCode, String disflowdataCode) throws ApiException {
		if (StringUtils.isBlank(disflowdataCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("disflowdataCode", disflowdataCode);
		this.delDisflowdataModelByCode(map);
	}

	/**
	 * Dispatches on the record's api code. When the matching handler returns false, the method
	 * logs and returns null without deleting the record, so it stays stored. An api code outside
	 * the four handled ones skips dispatch but still reaches the delete below. The returned list
	 * holds the send records gathered from the resource service.
	 */
	@Override
	public List<RsSenddata> saveSendDisflowdata(RsDisflowdata rsDisflowdata) {
		if (null == rsDisflowdata)
			return null;
		List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
		if (rsDisflowdata.getChannelsendApiApicode().equals("RsClasstree")) {// 分类树
			if (!sendClass(rsDisflowdata, rsSenddataList)) {
				logger.error("rs.RsDisflowdataServiceImpl.saveRsToEsAndStatic.end.null",rsDisflowdata.getFdCode()+"="+"RsClasstree");
				return null;// 保存错误
			}
		} else if (rsDisflowdata.getChannelsendApiApicode().equals("RsGoodsClass")) {// 商品分类
			if (!sendGoodsClass(rsDisflowdata, rsSenddataList)) {
				logger.error("rs.RsDisflowdataServiceImpl.saveRsToEsAndStatic.end.null",rsDisflowdata.getFdCode()+"="+"RsGoodsClass");
				return null;
			}
		} else if (rsDisflowdata.getChannelsendApiApicode().equals("DisRsResourceGoods")) {// 商品
			if (!sendDisGoods(rsDisflowdata, rsSenddataList)) {
				logger.error("rs.RsDisflowdataServiceImpl.saveRsToEsAndStatic.end.null",rsDisflowdata.getFdCode()+"="+"DisRsResourceGoods");
				return null;
			}
		} else if(rsDisflowdata.getChannelsendApiApicode().equals("DisRsSku")) {// sku
			if (!sendDisSku(rsDisflowdata, rsSenddataList)) {
				logger.error("rs.RsDisflowdataServiceImpl.saveRsToEsAndStatic.end.null",rsDisflowdata.getFdCode()+"="+"DisRsSku");
				return null;
			}
		}
		// The processed record is removed by tenant and code. If the delete reports zero rows, the
		// send records are returned and no backup is made.
		if(delDisflowdataModelByCode(getQueryMapParam("tenantCode,disflowdataCode", new Object[]{rsDisflowdata.getTenantCode(),rsDisflowdata.getDisflowdataCode()}))<=0)
			return rsSenddataList;
        // The finish flag decides whether a backup copy is kept; an unset flag counts as true (see
        // getddflagsetting).
        Boolean getddflagsetting=getddflagsetting(rsDisflowdata.getTenantCode(),"rs_flowdata_finish","rs_flowdata_finish");
        if(getddflagsetting){
			RsDisflowdataBakDomain rsDisflowdataBakDomain=new RsDisflowdataBakDomain();
        	// A copy exception is swallowed, and the backup is saved with whatever properties were
        	// copied.
        	try {
				BeanUtils.copyAllPropertys(rsDisflowdataBakDomain, rsDisflowdata);
			} catch (Exception e) {}
        	rsDisflowdataBakService.saveDisflowdataBak(rsDisflowdataBakDomain);
        }
		return rsSenddataList;
	}
	
	
	
	@Override
	public void autoSend() {
		loadDb();
	}


	/**
	 * Pulls stored records page by page, ordered by GMT_CREATE ascending, and queues each
	 * non-empty page as an EsEngineDisPutThread on the shared engine. The start row and page size
	 * are read from the engine on every pass. The loop stops on an empty page, on a short page or
	 * after 101 passes. For example, with a page size of 50, a full page of 50 continues and a
	 * following page of 20 stops the loop.
	 */
	private void loadDb() {
		try {
			logger.debug("rs.RsDisflowdataServiceImpl.loadDb.start");
			Map<String, Object> pageQpMap = new HashMap<String, Object>();
			pageQpMap.put("order", true);
			pageQpMap.put("orderStr", "GMT_CREATE asc");
			QueryResult<RsDisflowdata> qr = null;
			int startRow = 0;
			boolean doNext = true;
			int xh=0;
			do {
				startRow = getEsEngineService().getStartRow();
				pageQpMap.put("startRow", startRow);
				pageQpMap.put("rows", getEsEngineService().getPage());
				qr = this.queryDisflowdataPage(pageQpMap);
				// A null result, missing page info or an empty page all end the loop without
				// queuing anything.
				if (null != qr && null != qr.getPageTools() && null != qr.getRows() && !qr.getRows().isEmpty()) {
					startRow = qr.getPageTools().getRecordCountNo();
					getEsEngineService().addPutPool(new EsEngineDisPutThread(getEsEngineService(),qr.getRows()));
					if (qr.getRows().size() != getEsEngineService().getPage()) {
						doNext = false;
					}
				}else{
					doNext = false;
				}
				// A 3 second pause between pages spaces out the queued work. An interrupt here is
				// caught below and rethrown as ApiException.
				Thread.sleep(3000);
				xh++;
				// xh is checked after it is incremented, so the 101st pass is the last one even if
				// full pages keep coming.
				if(xh>100){
					doNext = false;
				}
			} while (doNext);
			// Runs only when the loop ends normally; when an exception leaves the try,
			// initStartRow is not called.
			getEsEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("rs.RsDisflowdataServiceImpl.loadDb.an.e", e);
		}
		logger.debug("rs.RsDisflowdataServiceImpl.loadDb.end");
	}
	
    /**
     * Looks up a flag in the cached map "DdFalgSetting-key" under the key tenant-type-code. For
     * example, tenant T1 with both names "rs_flowdata_finish" gives
     * "T1-rs_flowdata_finish-rs_flowdata_finish". When nothing is found, it retries with the fixed
     * prefix "00000000" in place of the tenant. The result is false when a value is found that is
     * not exactly "true" (so "TRUE" gives false) or when any argument is blank; it is true when no
     * value is found under either key.
     */
    private Boolean getddflagsetting(String tenantcode, String FGFlagSettingType, String flagSettingCode) {
    	if (!StringUtils.isBlank(tenantcode) && !StringUtils.isBlank(FGFlagSettingType) && !StringUtils.isBlank(flagSettingCode)) {
	    	String regKey = tenantcode;
	    	regKey = regKey.concat("-").concat(FGFlagSettingType).concat("-").concat(flagSettingCode); 
	    	String gf=SupDisUtil.getMap("DdFalgSetting-key", regKey);
	    	if(StringUtils.isEmpty(gf)){
	    		regKey="00000000";
	    		regKey = regKey.concat("-").concat(FGFlagSettingType).concat("-").concat(flagSettingCode);
	    		gf=SupDisUtil.getMap("DdFalgSetting-key", regKey);
	    	}
	            if (!StringUtils.isEmpty(gf)&&!"true".equals(gf)) {
	                return false;
	            }
	            return true;
    	}else{
    		return false;
    	}
	}
    
    /**
     * Fetched by bean name from the application context on first call and reused afterwards.
     */
    private RsClasstreeService rsClasstreeService;
	public RsClasstreeService getRsClasstreeService() {
		if(null == rsClasstreeService){
			rsClasstreeService = (RsClasstreeService) ApplicationContextUtil.getService("rsClasstreeService");
	    }
		return rsClasstreeService;
	}
	
	/**
	 * Handles class tree records. For "delete", the payload is passed as-is to the delete-by-code
	 * call. For "add" and "update", the payload is parsed as a JSON list and both go to the same
	 * batch save. Any other request type does nothing and still returns true, so the caller goes
	 * on to delete the record. The send records returned are appended to the caller's list.
	 */
	private boolean sendClass(RsDisflowdata rsDisflowdata,List<RsSenddata> rsSenddataList)
	{
		if (null == rsDisflowdata || null==rsSenddataList || StringUtils.isBlank(rsDisflowdata.getChannelCode())) {
			logger.error("rs.RsDisflowdataServiceImpl.sendClass.rsDisflowdata");
			return false;
		}
		if(StringUtils.isBlank(rsDisflowdata.getFdBizcodestr())){
			logger.error("rs.RsDisflowdataServiceImpl.sendClass.rsClasstreeDomain",rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getDisflowdataCode());
			return false;
		}
		String channelCode=rsDisflowdata.getChannelCode();
		List<RsSenddata> ctrsSenddataList=null;
		if("delete".equals(rsDisflowdata.getEsrequestType())){
			ctrsSenddataList=getRsClasstreeService().deleteClasstreeByCode(rsDisflowdata.getFdBizcodestr(), channelCode,rsDisflowdata.getTenantCode());
		}else if("add".equals(rsDisflowdata.getEsrequestType())){
			// An empty or unparseable payload list is reported as failure, so the flow record is
			// kept.
			List<RsClasstreeDomain> rsClasstreeDomains=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(),RsClasstreeDomain.class);
			if(ListUtil.isEmpty(rsClasstreeDomains)){
				logger.error("rs.RsDisflowdataServiceImpl.sendClass.rsClasstreeDomains");
				return false;
			}
			ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);
		}else if("update".equals(rsDisflowdata.getEsrequestType())){
			List<RsClasstreeDomain> rsClasstreeDomains=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(),RsClasstreeDomain.class);
			if(ListUtil.isEmpty(rsClasstreeDomains)){
				logger.error("rs.RsDisflowdataServiceImpl.sendClass.rsClasstreeDomains2");
				return false;
			}
			ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);
		}
		if(ListUtil.isNotEmpty(ctrsSenddataList))
			rsSenddataList.addAll(ctrsSenddataList);
		return true;
	}

	/**
	 * Looked up lazily from the application context, like the class tree service.
	 */
	private RsGoodsClassService rsGoodsClassService;
	public RsGoodsClassService getRsGoodsClassService() {
		if(null == rsGoodsClassService){
			rsGoodsClassService = (RsGoodsClassService) ApplicationContextUtil.getService("rsGoodsClassService");
	    }
		return rsGoodsClassService;
	}
	
	/**
	 * Same pattern as sendClass for goods classes: "delete" passes the payload as codes, while
	 * "add" and "update" parse a JSON list into one batch save. Unknown request types return true
	 * without any call.
	 */
	private boolean sendGoodsClass(RsDisflowdata rsDisflowdata,List<RsSenddata> rsSenddataList){
		if (null == rsDisflowdata || null==rsSenddataList || StringUtils.isBlank(rsDisflowdata.getChannelCode())) {
			logger.error("rs.RsDisflowdataServiceImpl.sendGoodsClass.rsDisflowdata");
			return false;
		}
		if(StringUtils.isBlank(rsDisflowdata.getFdBizcodestr())){
			logger.error("rs.RsDisflowdataServiceImpl.sendGoodsClass.getFdBizcodestr",rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getDisflowdataCode());
			return false;
		}
		String channelCode=rsDisflowdata.getChannelCode();
		List<RsSenddata> ctrsSenddataList=null;
		if("delete".equals(rsDisflowdata.getEsrequestType())){
			ctrsSenddataList=getRsGoodsClassService().deleteGoodsClassByCode(rsDisflowdata.getFdBizcodestr(), channelCode,rsDisflowdata.getTenantCode());
		}else if("add".equals(rsDisflowdata.getEsrequestType())){
			List<RsGoodsClassDomain> goodsClassDomains=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), RsGoodsClassDomain.class);
			if(ListUtil.isEmpty(goodsClassDomains)){
				logger.error("rs.RsDisflowdataServiceImpl.sendGoodsClass.null",channelCode+"-"+rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getFdCode());
				return false;
			}
			ctrsSenddataList=getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
		}else if("update".equals(rsDisflowdata.getEsrequestType())){
			List<RsGoodsClassDomain> goodsClassDomains=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), RsGoodsClassDomain.class);
			if(ListUtil.isEmpty(goodsClassDomains)){
				logger.error("rs.RsDisflowdataServiceImpl.sendGoodsClass.null",channelCode+"-"+rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getFdCode());
				return false;
			}
			ctrsSenddataList=getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
		}
		if(ListUtil.isNotEmpty(ctrsSenddataList))
			rsSenddataList.addAll(ctrsSenddataList);
		return true;
	}
	
    /**
     * Looked up lazily and shared by the goods and sku handlers.
     */
    private RsResourceGoodsService rsResourceGoodsService;
	public RsResourceGoodsService getRsResourceGoodsService() {
		if(null == rsResourceGoodsService){
			rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
	    }
		return rsResourceGoodsService;
	}

	/**
	 * Handles goods records by request type. "delete" and "down" pass the payload as codes.
	 * "insert" and "update" parse a JSON list and save without sending skus. "edit" and "order"
	 * parse a JSON list and update. "deleteop" and "add" change the state of one goods code. Other
	 * request types return true without any call.
	 */
	private boolean sendDisGoods(RsDisflowdata rsDisflowdata,List<RsSenddata> rsSenddataList){
		if (null == rsDisflowdata || null==rsSenddataList || StringUtils.isBlank(rsDisflowdata.getChannelCode())) {
			logger.error("rs.RsDisflowdataServiceImpl.sendDisGoods.rsDisflowdata");
			return false;
		}
		if(StringUtils.isBlank(rsDisflowdata.getFdBizcodestr())){
			logger.error("rs.RsDisflowdataServiceImpl.sendDisGoods.getFdBizcodestr",rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getDisflowdataCode());
			return false;
		}
		String channelCode=rsDisflowdata.getChannelCode();
		String tenantCode=rsDisflowdata.getTenantCode();
		List<RsSenddata> goodsrsSenddataList=null;
		if("delete".equals(rsDisflowdata.getEsrequestType())){
			goodsrsSenddataList=getRsResourceGoodsService().deleteDisGoods(rsDisflowdata.getFdBizcodestr(), channelCode,rsDisflowdata.getTenantCode());
		}else if("insert".equals(rsDisflowdata.getEsrequestType())||"update".equals(rsDisflowdata.getEsrequestType())){
			List<DisRsResourceGoodsDomain> disRsResourceGoodsList=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), DisRsResourceGoodsDomain.class);
			if(ListUtil.isEmpty(disRsResourceGoodsList)){
				logger.error("rs.RsDisflowdataServiceImpl.sendDisGoods","disRsResourceGoodsList is null");
				return false;
			}
			// Elapsed milliseconds of the save are logged next to the flow record code.
			long st=System.currentTimeMillis();
			logger.info("=====3===============>",rsDisflowdata.getDisflowdataCode());
			goodsrsSenddataList=getRsResourceGoodsService().saveDisResourceGoodsNoSendSku(disRsResourceGoodsList);
			logger.info("=====4==="+(System.currentTimeMillis()-st)+"============>",rsDisflowdata.getDisflowdataCode());
		}else if("edit".equals(rsDisflowdata.getEsrequestType())||"order".equals(rsDisflowdata.getEsrequestType())){
			List<DisRsResourceGoodsDomain> disRsResourceGoodsList=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), DisRsResourceGoodsDomain.class);
			if(ListUtil.isEmpty(disRsResourceGoodsList)){
				logger.error("rs.RsDisflowdataServiceImpl.sendDisGoods.edit","disRsResourceGoodsList is null");
				return false;
			}
			goodsrsSenddataList=getRsResourceGoodsService().updateDisResourceGoods(disRsResourceGoodsList);
		}else if("down".equals(rsDisflowdata.getEsrequestType())){
			goodsrsSenddataList=getRsResourceGoodsService().updateDisCannelGoods(rsDisflowdata.getFdBizcodestr(), channelCode,tenantCode);
		}else if("deleteop".equals(rsDisflowdata.getEsrequestType()) || "add".equals(rsDisflowdata.getEsrequestType())){
			Map<String, Object> hashMap = new HashMap<>();
			hashMap.put("goodsCode", rsDisflowdata.getFdBizcodestr());
			hashMap.put("tenantCode", rsDisflowdata.getTenantCode());
	        hashMap.put("channelCode",channelCode);
	        if ("add".equals(rsDisflowdata.getEsrequestType())){
	            hashMap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
	        } else {
	            hashMap.put("dataState", rsDisflowdata.getFdState());
	        }
	        goodsrsSenddataList=getRsResourceGoodsService().updateDisCannelGoodsState(hashMap);
		}
		if(ListUtil.isNotEmpty(goodsrsSenddataList))
			rsSenddataList.addAll(goodsrsSenddataList);
		return true;
	}
	
	
	
	/**
	 * Sku counterpart of sendDisGoods. Its request types use a "sku" prefix, except "edit" and
	 * "order", which it shares with the goods handler. Unknown types return true without any call.
	 */
	private boolean sendDisSku(RsDisflowdata rsDisflowdata,List<RsSenddata> rsSenddataList){
		if (null == rsDisflowdata || StringUtils.isBlank(rsDisflowdata.getChannelCode())) {
			logger.error("rs.RsDisflowdataServiceImpl.sendDisSku.null");
			return false;
		}
		if(StringUtils.isBlank(rsDisflowdata.getFdBizcodestr())){
			logger.error("rs.RsDisflowdataServiceImpl.sendDisSku.getFdBizcodestr",rsDisflowdata.getTenantCode()+"-"+rsDisflowdata.getDisflowdataCode());
			return false;
		}
		String channelCode=rsDisflowdata.getChannelCode();
		 // tenantCode goes into the map up front; skuCode, channelCode and dataState are added
		 // only in the state-change branch, which is the only one that uses this map.
		 Map<String, Object> hashMap = new HashMap<>();
	    hashMap.put("tenantCode", rsDisflowdata.getTenantCode());
	    String tenantCode=rsDisflowdata.getTenantCode();
		List<RsSenddata> skursSenddataList=null;
		if("skudelete".equals(rsDisflowdata.getEsrequestType())){
			skursSenddataList=getRsResourceGoodsService().deleteDisSku(rsDisflowdata.getFdBizcodestr(), channelCode,tenantCode);
		}else if("skuinsert".equals(rsDisflowdata.getEsrequestType())){
			List<DisRsSkuDomain> disRsSkuList=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), DisRsSkuDomain.class);
			if(ListUtil.isEmpty(disRsSkuList)){
				logger.error("rs.RsDisflowdataServiceImpl.sendDisSku.insert","disRsSkuList is null");
				return false;
			}
			skursSenddataList=getRsResourceGoodsService().saveDisSku(disRsSkuList);
		}else if("edit".equals(rsDisflowdata.getEsrequestType())||"order".equals(rsDisflowdata.getEsrequestType())){
			List<DisRsSkuDomain> disRsSkuList=JsonUtil.buildNormalBinder().getJsonToList(rsDisflowdata.getFdBizcodestr(), DisRsSkuDomain.class);
			if(ListUtil.isEmpty(disRsSkuList)){
				logger.error("rs.RsDisflowdataServiceImpl.sendDisSku.edit","disRsSkuList is null");
				return false;
			}
			skursSenddataList=getRsResourceGoodsService().saveDisSkuEdit(disRsSkuList);
		}else if("skudown".equals(rsDisflowdata.getEsrequestType())){
			skursSenddataList=getRsResourceGoodsService().updateDisCannelSku(rsDisflowdata.getFdBizcodestr(), channelCode,tenantCode);
		}else if("skudeleteop".equals(rsDisflowdata.getEsrequestType()) || "skuadd".equals(rsDisflowdata.getEsrequestType())){
			hashMap.put("skuCode", rsDisflowdata.getFdBizcodestr());
	        hashMap.put("channelCode", channelCode);
	        if ("skuadd".equals(rsDisflowdata.getEsrequestType())){
	            hashMap.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
	        } else {
	            hashMap.put("dataState", rsDisflowdata.getFdState());
	        }
	        skursSenddataList=getRsResourceGoodsService().updateDisCannelSkuState(hashMap);
		}
		if(ListUtil.isNotEmpty(skursSenddataList))
			rsSenddataList.addAll(skursSenddataList);
		return true;
	}
	
	/**
	 * Static monitor guarding the one-time creation of the engine shared by every instance of this
	 * class.
	 */
	private static Object lock = new Object();
	private static EsEngineService esEngineService;

	/**
	 * The first call builds the engine around the internalRouter bean and registers 100 poll
	 * threads. Later calls return the same instance. Creation and return both happen under the
	 * lock, so concurrent first calls still produce one engine and one set of pollers.
	 */
	public static EsEngineService getEsEngineService() {
		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int ii = 0; ii < 100; ii++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
				
			}
			return esEngineService;
		}
	}
	
}
