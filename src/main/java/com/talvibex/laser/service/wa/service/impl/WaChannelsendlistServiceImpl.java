/*
 * Stores and manages channel send records in two tables, a live table and an archive table,
 * through one mapper per table, and pushes a live record to a remote API. Each table has the same
 * layers of helpers. Private model methods wrap a single mapper call and turn failures into an
 * ApiException or a logged null or zero. Public methods validate input, fill defaults and delegate
 * to those helpers. The send path builds a parameter map from the record, calls the API through
 * the internal router, checks the reply, copies the record into the archive and then deletes the
 * live row. A static engine is shared by every instance; it is created once, from the Spring beans
 * for this service and the router, with 80 poll threads.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaChannelsendlistMapper;
import com.talvibex.laser.service.wa.dao.WaChannelsendlistbakMapper;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistReDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistbakDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistbakReDomain;
import com.talvibex.laser.service.wa.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.wa.engine.EsSendEngineService;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;
import com.talvibex.laser.service.wa.model.WaChannelsendlistbak;
import com.talvibex.laser.service.wa.model.WaWaiter;
import com.talvibex.laser.service.wa.service.WaChannelsendlistService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送列表服务
 *
 */
public class WaChannelsendlistServiceImpl extends  BaseServiceImpl  implements WaChannelsendlistService{
	/**
	 * Prefix for every ApiException code and log tag raised here. A code such as
	 * "wa.WaChannelsendlistServiceImpl.updateChannelsendlistModel.num" therefore points back to
	 * the helper that failed.
	 */
	private static final String SYS_CODE = "wa.WaChannelsendlistServiceImpl";
	
    /**
     * Mapper for the live send-list table, injected through the setter below. It must be set
     * before any call, including archive saves, because getSysDate also reads the database time
     * through it.
     */
    private WaChannelsendlistMapper waChannelsendlistMapper;
    public void setWaChannelsendlistMapper(WaChannelsendlistMapper waChannelsendlistMapper) {
        this.waChannelsendlistMapper = waChannelsendlistMapper;
    }
    /**
     * Mapper for the archive table, injected through its setter like the live mapper.
     */
    private WaChannelsendlistbakMapper waChannelsendlistbakMapper;
    public void setWaChannelsendlistbakMapper(WaChannelsendlistbakMapper waChannelsendlistbakMapper) {
        this.waChannelsendlistbakMapper = waChannelsendlistbakMapper;
    }

    

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a failure. A null domain returns "参数为空" at once. Otherwise messages
     * build up with ';' separators, so more checks can be appended to the same string.
     */
    private String checkChannelsendlist(WaChannelsendlistDomain waChannelsendlistDomain) {
		if (null == waChannelsendlistDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(waChannelsendlistDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
    }

    /**
     * Fills the fields an insert needs. dataState becomes 0 when unset. gmtCreate is set only when
     * absent, so a creation time supplied by the caller survives. gmtModified is always set, and a
     * UUID code is assigned when the code is blank. Both timestamps come from one database time
     * read, so on a new row they are equal. If that read fails, gmtModified becomes null and an
     * unset gmtCreate stays null.
     */
    private void setChannelsendlistDefault(WaChannelsendlist waChannelsendlist) {
        if (null == waChannelsendlist) {
            return;
        }
        if(null == waChannelsendlist.getDataState()){
            waChannelsendlist.setDataState(0);
        }
        Date date=this.getSysDate();
        if(null==waChannelsendlist.getGmtCreate()){
            waChannelsendlist.setGmtCreate(date);
        }
        waChannelsendlist.setGmtModified(date);
        if(StringUtils.isBlank(waChannelsendlist.getChannelsendlistCode())){
        	waChannelsendlist.setChannelsendlistCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws; the error is logged, not raised.
     */
    private int getChannelsendlistMaxCode() {
        int code = 0;
        try {
            return waChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified, so gmtCreate and dataState keep the values loaded from the
     * stored row.
     */
    private void setChannelsendlistUpdataDefault(WaChannelsendlist waChannelsendlist) {
        if (null == waChannelsendlist) {
            return;
        }

        waChannelsendlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper failure is wrapped in an ApiException with the
     * ".saveChannelsendlistModel.ex" code.
     */
    private void saveChannelsendlistModel(WaChannelsendlist waChannelsendlist) throws ApiException {
        if (null == waChannelsendlist) {
            return;
        }
        try {
            waChannelsendlistMapper.insert(waChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }
    
    
    /**
     * Null or empty lists return early, so insertBatch is never called with no rows.
     */
    private void saveChannelsendlistBatchModel(List<WaChannelsendlist> waChannelsendlistList) throws ApiException {
        if (null == waChannelsendlistList || waChannelsendlistList.isEmpty() ) {
            return;
        }
        try {
            waChannelsendlistMapper.insertBatch(waChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and reported as null, so callers see a database error the same
     * way as a missing row.
     */
    private WaChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return waChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
    }

    /**
     * Needs a non-empty map of query keys; in this class those are tenantCode and
     * channelsendlistCode. Errors are logged and give null.
     */
    private WaChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try {
            return waChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. The delete must hit
     * exactly one row: both zero rows and more than one raise the ".num" error.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");}
    }

    /**
     * Same exactly-one-row rule as the delete by code. A null id returns without touching the
     * table.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");}
     
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateChannelsendlistModel(WaChannelsendlist waChannelsendlist) throws ApiException {
        if (null == waChannelsendlist) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistMapper.updateByPrimaryKey(waChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");}  
    }

    /**
     * Builds the mapper's parameter map from the id, the new state and the expected old state;
     * oldDataState is put even when null. expmap is merged last, so its keys replace these three
     * when the names match. For example, dataState 1 with expmap {"dataState": 3} sends 3. This
     * helper only requires at least one affected row and raises the ".null" error when the mapper
     * reports zero.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return ;
        }    
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        if(null!=expmap &&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        
        int i=0;
        try {
            i=waChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        if(i<=0){throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");}
   
    }
    
    /**
     * Code-keyed form of the state update. tenantCode goes into the map even when blank here,
     * because only the public wrapper rejects a blank tenant. A null dataState or a blank code
     * makes the call a no-op.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)  || null == dataState) {
            return ;
        }    
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        if(null!=expmap &&!expmap.isEmpty()){
        	map.putAll(expmap);
        }     	
        
        int i=0;
        try {
            i=waChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if(i<=0){throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");}
   
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path passes the loaded row, so that row is edited in place. A copy failure is
     * logged and gives null instead of throwing.
     */
    private WaChannelsendlist makeChannelsendlist(WaChannelsendlistDomain waChannelsendlistDomain, WaChannelsendlist waChannelsendlist) {
        if (null == waChannelsendlistDomain) {
            return null;
        }
        if (null == waChannelsendlist) {
            waChannelsendlist = new WaChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(waChannelsendlist, waChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlist", e);
            return null;
        }
        return waChannelsendlist;
    }

    /**
     * Converts a stored model into its response domain. Returns null on null input or when the
     * copy fails.
     */
    private WaChannelsendlistReDomain makeWaChannelsendlistReDomain(WaChannelsendlist waChannelsendlist) {
        if (null == waChannelsendlist) {
            return null;
        }
        WaChannelsendlistReDomain reDomain = new WaChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, waChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeWaChannelsendlistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's filter and paging map straight to the mapper. Returns null, not an empty
     * list, when the query throws.
     */
    private List<WaChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return waChannelsendlistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
    }

    /**
     * Counts rows with the same map as the page query; returns 0 on failure.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count=0;
        try {
            count=waChannelsendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults for one new row but does not insert it, which lets the
     * batch save build every row before writing any. A failed check throws with the messages from
     * checkChannelsendlist.
     */
    private WaChannelsendlist createWaChannelsendlist(WaChannelsendlistDomain waChannelsendlistDomain) {
        String checkStr = this.checkChannelsendlist(waChannelsendlistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", checkStr);
        }
        WaChannelsendlist waChannelsendlist = makeChannelsendlist(waChannelsendlistDomain, null);
        this.setChannelsendlistDefault(waChannelsendlist);
        return waChannelsendlist;
    }

    /**
     * Inserts the model exactly as given, with no check and no defaults. The caller must already
     * have set the code, tenant, state and timestamps. Returns the model's own code.
     */
    @Override
    public String saveChannelsendlist(WaChannelsendlist waChannelsendlist)  throws ApiException{
    		this.saveChannelsendlistModel(waChannelsendlist);        
        return waChannelsendlist.getChannelsendlistCode();
    }
    
    /**
     * Every domain is checked and built before the single batch insert, so a bad entry throws
     * before any row is written. The returned models carry the generated codes, such as UUIDs for
     * entries sent with a blank code. Null or empty input returns null.
     */
    @Override
    public List<WaChannelsendlist> saveChannelsendlistBatch(List<WaChannelsendlistDomain> waChannelsendlistDomainList) throws ApiException {
		if (null == waChannelsendlistDomainList || waChannelsendlistDomainList.isEmpty()) {
			return null;
		}
        List<WaChannelsendlist> waChannelsendlistList=new ArrayList<WaChannelsendlist>();
        String code = "";
        for (WaChannelsendlistDomain waChannelsendlistDomain : waChannelsendlistDomainList) {
            WaChannelsendlist waChannelsendlist = this.createWaChannelsendlist(waChannelsendlistDomain);
            code=waChannelsendlist.getChannelsendlistCode();
            waChannelsendlistList.add(waChannelsendlist);
        }        
        this.saveChannelsendlistBatchModel(waChannelsendlistList);   
        return waChannelsendlistList;
    }

    /**
     * A null id returns silently, and the helper also ignores a null dataState.
     */
    @Override
    public void updateChannelsendlistState(Integer channelsendlistId,Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        this.updateStateChannelsendlistModel(channelsendlistId,dataState,oldDataState,map);
    }
    
    /**
     * A blank tenant or code is silently ignored rather than raising an error.
     */
    @Override
    public void updateChannelsendlistStateByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode,dataState,oldDataState,map);
    }

    /**
     * Loads the stored row by the domain's id, copies the domain over it, refreshes gmtModified
     * and writes it back. A null id or a missing row raises "数据为空", and the write must affect
     * exactly one row.
     */
    @Override
    public void updateChannelsendlist(WaChannelsendlistDomain waChannelsendlistDomain) throws ApiException {
        String checkStr = this.checkChannelsendlist(waChannelsendlistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", checkStr);
        }
        WaChannelsendlist temp = this.getChannelsendlistModelById(waChannelsendlistDomain.getChannelsendlistId());
        if(null==temp){
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
        }
        WaChannelsendlist waChannelsendlist = makeChannelsendlist(waChannelsendlistDomain, temp);
        this.setChannelsendlistUpdataDefault(waChannelsendlist);
        this.updateChannelsendlistModel(waChannelsendlist);
    }


    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    @Override
    public WaChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }

    /**
     * Throws when the delete does not remove exactly one row.
     */
    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
       this.deleteChannelsendlistModel(channelsendlistId);
    }   

    /**
     * Builds the page from two separate queries on one map: the row list, and a total count set on
     * PageTools. Either can fail on its own, giving a null list or a count of 0.
     */
    @Override
    public QueryResult<WaChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        List<WaChannelsendlist> list=queryChannelsendlistModelPage(map);
        QueryResult<WaChannelsendlist> result=new QueryResult<WaChannelsendlist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Both tenant and code must be non-blank; otherwise returns null without a query.
	 */
	@Override
	public WaChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
		
		return getChannelsendlistModelByCode(map);
	}

	/**
	 * A blank key returns silently. A valid key that matches no row throws the ".num" error from
	 * the helper.
	 */
	@Override
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
		this.delChannelsendlistModelByCode(map);
		
	}
	
	
    /**
     * Reads the current time from the database through the live mapper, not from the JVM clock.
     * Returns null, after logging, if the query fails. The archive defaults use it too.
     */
    private Date getSysDate() {
        try {
            return waChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
	/**
	 * Applies the same validation rules as checkChannelsendlist to archive domains.
	 */
	private String checkChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain) {
		if (null == waChannelsendlistbakDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(waChannelsendlistbakDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
    }

    /**
     * Archive defaults mirror the live ones, with one difference: a blank code is filled by getNo,
     * using the table names and the record's tenant, instead of a UUID. A non-blank code copied in
     * from a live record is kept.
     */
    private void setChannelsendlistbakDefault(WaChannelsendlistbak waChannelsendlistbak) {
        if (null == waChannelsendlistbak) {
            return;
        }
        if(null == waChannelsendlistbak.getDataState()){
            waChannelsendlistbak.setDataState(0);
        }
        Date date=this.getSysDate();
        if(null==waChannelsendlistbak.getGmtCreate()){
            waChannelsendlistbak.setGmtCreate(date);
        }
        waChannelsendlistbak.setGmtModified(date);
        if(StringUtils.isBlank(waChannelsendlistbak.getChannelsendlistCode())){
        	waChannelsendlistbak.setChannelsendlistCode(getNo(null, "WaChannelsendlistbak", "waChannelsendlistbak", waChannelsendlistbak.getTenantCode())); 
        }
    }

    /**
     * Returns the max code for the archive table, or 0 on failure.
     */
    private int getChannelsendlistbakMaxCode() {
        int code = 0;
        try {
            return waChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified on an archive row being updated.
     */
    private void setChannelsendlistbakUpdataDefault(WaChannelsendlistbak waChannelsendlistbak) {
        if (null == waChannelsendlistbak) {
            return;
        }

        waChannelsendlistbak.setGmtModified(this.getSysDate());
    }

    private void saveChannelsendlistbakModel(WaChannelsendlistbak waChannelsendlistbak) throws ApiException {
        if (null == waChannelsendlistbak) {
            return;
        }
        try {
            waChannelsendlistbakMapper.insert(waChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }
    
    
    private void saveChannelsendlistbakBatchModel(List<WaChannelsendlistbak> waChannelsendlistbakList) throws ApiException {
        if (null == waChannelsendlistbakList || waChannelsendlistbakList.isEmpty() ) {
            return;
        }
        try {
            waChannelsendlistbakMapper.insertBatch(waChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }

    private WaChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return waChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
    }

    private WaChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try {
            return waChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Like the live delete by code, this must remove exactly one archive row or throw.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");}
    }

    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");}
     
    }

    private void updateChannelsendlistbakModel(WaChannelsendlistbak waChannelsendlistbak) throws ApiException {
        if (null == waChannelsendlistbak) {
            return;
        }
        int i=0;
        try {
            i=waChannelsendlistbakMapper.updateByPrimaryKey(waChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if(1!=i){throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");}  
    }

    /**
     * Uses the same parameter map as the live state update but keyed by channelsendlistbakId.
     * expmap keys override the built ones, and at least one row must change.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return ;
        }    
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        if(null!=expmap &&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        
        int i=0;
        try {
            i=waChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if(i<=0){throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");}
   
    }
    
    private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return ;
        }    
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        if(null!=expmap &&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        
        int i=0;
        try {
            i=waChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if(i<=0){throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");}
   
    }

    /**
     * Copies onto the passed row or onto a fresh archive model. Returns null if copying fails.
     */
    private WaChannelsendlistbak makeChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain, WaChannelsendlistbak waChannelsendlistbak) {
        if (null == waChannelsendlistbakDomain) {
            return null;
        }
        if (null == waChannelsendlistbak) {
            waChannelsendlistbak = new WaChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(waChannelsendlistbak, waChannelsendlistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            return null;
        }
        return waChannelsendlistbak;
    }

    private WaChannelsendlistbakReDomain makeWaChannelsendlistbakReDomain(WaChannelsendlistbak waChannelsendlistbak) {
        if (null == waChannelsendlistbak) {
            return null;
        }
        WaChannelsendlistbakReDomain reDomain = new WaChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, waChannelsendlistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeWaChannelsendlistbakReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<WaChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return waChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    private int countChannelsendlistbak(Map<String, Object> map) {
        int count=0;
        try {
            count=waChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults for one archive row without inserting it.
     */
    private WaChannelsendlistbak createWaChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain) {
        String checkStr = this.checkChannelsendlistbak(waChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        WaChannelsendlistbak waChannelsendlistbak = makeChannelsendlistbak(waChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(waChannelsendlistbak);
        return waChannelsendlistbak;
    }

    /**
     * Unlike saveChannelsendlist, this runs validation and defaults first, so callers can pass a
     * partly filled domain. The returned code is either the copied one or the value from getNo.
     */
    @Override
    public String saveChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain)  throws ApiException{
        WaChannelsendlistbak waChannelsendlistbak = this.createWaChannelsendlistbak(waChannelsendlistbakDomain);
		this.saveChannelsendlistbakModel(waChannelsendlistbak);        
        return waChannelsendlistbak.getChannelsendlistCode();
    }

    /**
     * Builds every archive row before one batch insert and returns only the code of the last
     * entry. For three domains, the third row's code is returned. Null or empty input returns
     * null.
     */
    @Override
    public String saveChannelsendlistbakBatch(List<WaChannelsendlistbakDomain> waChannelsendlistbakDomainList) throws ApiException {
		if (null == waChannelsendlistbakDomainList || waChannelsendlistbakDomainList.isEmpty()) {
			return null;
		}
        List<WaChannelsendlistbak> waChannelsendlistbakList=new ArrayList<WaChannelsendlistbak>();
        String code = "";
        for (WaChannelsendlistbakDomain waChannelsendlistbakDomain : waChannelsendlistbakDomainList) {
            WaChannelsendlistbak waChannelsendlistbak = this.createWaChannelsendlistbak(waChannelsendlistbakDomain);
            code=waChannelsendlistbak.getChannelsendlistCode();
            waChannelsendlistbakList.add(waChannelsendlistbak);
        }        
        this.saveChannelsendlistbakBatchModel(waChannelsendlistbakList);   
        return code;
    }

    @Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId,Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        this.updateStateChannelsendlistbakModel(channelsendlistbakId,dataState,oldDataState,map);
    }
    
    @Override
    public void updateChannelsendlistbakStateByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendlistbakModelByCode(tenantCode,channelsendlistCode,dataState,oldDataState,map);
    }

    /**
     * Same load, overlay, touch and write sequence as updateChannelsendlist, keyed by
     * channelsendlistbakId.
     */
    @Override
    public void updateChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain) throws ApiException {
        String checkStr = this.checkChannelsendlistbak(waChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        WaChannelsendlistbak temp = this.getChannelsendlistbakModelById(waChannelsendlistbakDomain.getChannelsendlistbakId());
        if(null==temp){
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
        }
        WaChannelsendlistbak waChannelsendlistbak = makeChannelsendlistbak(waChannelsendlistbakDomain, temp);
        this.setChannelsendlistbakUpdataDefault(waChannelsendlistbak);
        this.updateChannelsendlistbakModel(waChannelsendlistbak);
    }


    @Override
    public WaChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
       this.deleteChannelsendlistbakModel(channelsendlistbakId);
    }   

    /**
     * Builds the page from the archive query and count, each falling back on its own to null or 0.
     */
    @Override
    public QueryResult<WaChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        List<WaChannelsendlistbak> list=queryChannelsendlistbakModelPage(map);
        QueryResult<WaChannelsendlistbak> result=new QueryResult<WaChannelsendlistbak>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public WaChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
		
		return getChannelsendlistbakModelByCode(map);
	}

	/**
	 * Blank keys are ignored, and a match count other than one throws.
	 */
	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
		this.delChannelsendlistbakModelByCode(map);
		
	}
	
	

	/**
	 * Returns an empty string on success and an error text otherwise. Most failures come back as
	 * that text, but the archive save and the final delete can still throw ApiException. The steps
	 * run in a fixed order: build params, call the API, archive, delete the live row. A record is
	 * removed only after the call is accepted and the archive insert has gone through.
	 */
	@Override
	public String saveApiSendChannelsendlist(WaChannelsendlist waChannelsendlist) throws ApiException {
		logger.error(SYS_CODE + "saveApiSendChannelsendlist", "准备发送的参数为:" + waChannelsendlist);

		// A record without a code or tenant could not be archived or deleted by code later, so it
		// is rejected before any call.
		if (null == waChannelsendlist || StringUtils.isBlank(waChannelsendlist.getChannelsendlistCode())
				|| StringUtils.isBlank(waChannelsendlist.getTenantCode())) {
			return "param is null";
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();

		// A non-blank text from buildParam counts as a failure and is returned unchanged. A null
		// or empty result lets the send go ahead.
		String parammsg = buildParam(waChannelsendlist, paramMap, callparamMap);
		if (StringUtils.isNotBlank(parammsg)) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return parammsg;
		}
		
		logger.error(SYS_CODE + "saveApiSendChannelsendlist", "准备推送的数据为" + paramMap);
		try {
			// The record's channelsendApiApicode names the router target. The call passes the
			// fixed arguments "1.0" and "0", with paramMap as the payload, and the reply is cast
			// to String.
			String msg = (String) getInternalRouter().inInvoke(waChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);

			// A blank reply counts as success and falls through to archiving.
			if (StringUtils.isNotBlank(msg)) {
				msg = msg.trim();
				// After trimming, a reply that starts with "{" is read as a JSON object of string
				// values and must contain state "success". For example, {"state":"fail"} is
				// returned as the error, while {"state":"success","data":"x"} passes.
				if (msg.indexOf("{") == 0) {
					Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
						logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
						// Error texts are cut to their first 200 characters, so a 350-character
						// reply comes back as characters 0 to 199.
						if(msg.length()>200){
							msg=msg.substring(0, 200);
						}
						return msg;
					}
				} else {
					// A plain-text reply passes only if it equals "success" ignoring case. "
					// SUCCESS " passes after trimming, while "ok" fails.
					if (!"success".equals(msg.toLowerCase())) {
						logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
						if(msg.length()>200){
							msg=msg.substring(0, 200);
						}
						return msg;
					}

				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
			// Router or parsing exceptions become an error text carrying the exception's message.
			// Nothing has been archived or deleted at this point.
			return "调用异常:" + e.getMessage();
		}

		// The live record is copied into an archive response domain, which saveChannelsendlistbak
		// accepts as its domain type. A copy failure is only logged, so a partly filled domain
		// still goes on to the save and its validation.
		WaChannelsendlistbakReDomain waChannelsendlistbakDomain = new WaChannelsendlistbakReDomain();
		try {
			BeanUtils.copyAllPropertys(waChannelsendlistbakDomain, waChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
		}
		// saveChannelsendlistbak throws on a validation or insert failure; this check also stops
		// the send when the returned code is blank.
		String usersendBakCode = saveChannelsendlistbak(waChannelsendlistbakDomain);
		if (StringUtils.isBlank(usersendBakCode)) {
			logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// Deleting by tenant and code requires exactly one live row. If none is found it throws,
		// after the archive row has already been written.
		deleteChannelsendlistByCode(waChannelsendlist.getTenantCode(), waChannelsendlist.getChannelsendlistCode());

		return "";
	}
	
	@Override
	public void loadSendChannelsendlistProcess() {
	}
	
	
	
	
	/**
	 * Fills paramMap from the record according to its API code and returns an empty string in
	 * every branch that reaches the end. Null arguments give null, which the caller also treats as
	 * success. For "um.user.sendOpenUserinfo" the map stays empty, so the API is called with no
	 * parameters.
	 */
	private String buildParam(WaChannelsendlist waChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
		
		logger.error(SYS_CODE + ".buildParam" + waChannelsendlist.getChannelsendApiApicode());
		if(null==waChannelsendlist ||null==paramMap ||null == callparamMap) return null;
		if (!waChannelsendlist.getChannelsendApiApicode().equals("um.user.sendOpenUserinfo")){
			if("oc.contractEngine.sendContractNext".equals( waChannelsendlist.getChannelsendApiApicode())){
				// For contract-next calls, channelsendTxt holds a WaWaiter as JSON. Its bill code
				// and tenant become the parameters, plus "map" set to the JSON text of an empty
				// HashMap.
				WaWaiter waWaiter=JsonUtil.buildNonDefaultBinder().getJsonToObject(waChannelsendlist.getChannelsendTxt(), WaWaiter.class);
				// If the text does not parse to a waiter, the method still returns "", so the send
				// goes ahead with an empty paramMap.
				if(null==waWaiter) {
					logger.error(SYS_CODE + ".buildParam.sendContractNext.waWaiter.null");
					return "";
				}
				Map<String,Object> map=new HashMap<String, Object>();
				paramMap.put("contractBillcode", waWaiter.getContractBillcode());
				paramMap.put("tenantCode", waWaiter.getTenantCode());
				paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
				
			}else{
				// For every other API code, the record's channelsendType is the single parameter
				// name and channelsendTxt is its value. Type "userinfo" with text T gives
				// {"userinfo": T}.
				paramMap.put(waChannelsendlist.getChannelsendType(), waChannelsendlist.getChannelsendTxt());
			}
		}

		return "";
	}

	/**
	 * One engine shared by every instance of this class, created lazily by getEsSendEngineService.
	 */
	private  static EsSendEngineService esSendEngineService;
	/**
	 * Guards the lazy creation so that concurrent first callers build only one engine.
	 */
	private static Object lock = new Object();

	/**
	 * On the first call, looks up the "waChannelsendlistService" and "internalRouter" beans from
	 * the Spring context, so the context must be started before this runs. It then attaches poll
	 * threads to the new engine. Later calls return the same engine without adding threads. The
	 * null check and the creation both run inside the lock, so two threads racing on the first
	 * call cannot create two engines or 160 pollers.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
						(WaChannelsendlistService) SpringApplicationContextUtil.getBean("waChannelsendlistService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				// Attaches exactly 80 pollers, each built with a reference back to the engine it
				// serves.
				for (int i = 0; i < 80; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;
	}
}
