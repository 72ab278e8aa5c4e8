/*
 * Keeps warehouse dgnum headers and their list rows in the database through two mappers, and
 * mirrors them into a cache map named by cachekey. In that map each field is
 * "memberCode-tenantCode" and each value is a JSON array of header domains sorted by dgnumWeight,
 * where every header carries its list rows. Public methods validate input, copy domains onto
 * models and fill defaults, then write through private wrappers. Those wrappers turn mapper errors
 * on writes into ApiException, while reads log the error and return null or 0. After each write
 * the matching cache entry is refreshed or pruned, using the same "all" member-code default so
 * keys line up. queryDgnumLoadCache rebuilds the whole map from active headers.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhDgnumListMapper;
import com.talvibex.laser.service.warehouse.dao.WhDgnumMapper;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumListDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumListReDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumReDomain;
import com.talvibex.laser.service.warehouse.model.WhDgnum;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import com.talvibex.laser.service.warehouse.service.WhDgnumService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WhDgnumServiceImpl extends BaseServiceImpl implements WhDgnumService {

    /**
     * Prefix for log tags and ApiException codes; for example, an insert failure is reported as
     * "wh.WhDgnumServiceImpl.saveDgnumModel.ex".
     */
    private static final String SYS_CODE = "wh.WhDgnumServiceImpl";

    /**
     * Injected through the setter below; it handles every header read and write, and getSysDate
     * also uses it for the database time.
     */
    private WhDgnumMapper whDgnumMapper;

    public void setWhDgnumMapper(WhDgnumMapper whDgnumMapper) {
        this.whDgnumMapper = whDgnumMapper;
    }
    /**
     * Mapper for list rows. Rows belong to a header through the pair dgnumCode and tenantCode,
     * which is the key used to query and delete them.
     */
    private WhDgnumListMapper whDgnumListMapper;
    public void setWhDgnumListMapper(WhDgnumListMapper whDgnumListMapper) {
        this.whDgnumListMapper = whDgnumListMapper;
    }

    /**
     * Timestamps come from the database through the header mapper. If the query throws, the error
     * is logged and null is returned, so callers then store null in gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try{
            return whDgnumMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Reports problems as text instead of throwing, and an empty string means the input is valid.
     * Only the tenant code is checked, and a null domain gives a fixed message. Each message ends
     * with ';' so further checks can append to str.
     */
    private String checkDgnum(WhDgnumDomain whDgnumDomain){
        if(null == whDgnumDomain){
            return "参数为空";
        }
        String str="";
        if(StringUtils.isBlank(whDgnumDomain.getTenantCode())){
            str +="TenantCode为空;";
        }
        return str;
    }
    /**
     * Fills insert defaults in place. dataState becomes 0 and gmtCreate is set only when unset,
     * while gmtModified is always set. Both times come from one getSysDate call, so a new record
     * gets equal values. A blank code is generated by getNo from the tenant code, and a blank
     * memberCode becomes "all", the same default the cache methods use to build their keys.
     */
    private void setDgnumDefault(WhDgnum whDgnum){
        if(null== whDgnum){
            return;
        }
        if(null == whDgnum.getDataState()){
            whDgnum.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == whDgnum.getGmtCreate()){
            whDgnum.setGmtCreate(sysDate);
        }
        whDgnum.setGmtModified(sysDate);
        if(StringUtils.isBlank(whDgnum.getDgnumCode())){
            whDgnum.setDgnumCode(getNo(null, "WhDgnum", "whDgnum", whDgnum.getTenantCode()));
        }
        if(StringUtils.isBlank(whDgnum.getMemberCode())){
            whDgnum.setMemberCode("all");
        }
    }
    /**
     * Returns the mapper's max code, or 0 when the query throws, because the error is logged and
     * the initial count is kept.
     */
    private int getDgnumMaxCode() {
        int count = 0;
        try {
            count = this.whDgnumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumMaxCode", e);
        }
        return count;
    }

    /**
     * On update only gmtModified is refreshed. Creation time, state and code stay as they were
     * copied onto the loaded record.
     */
    private void setDgnumUpdataDefault(WhDgnum whDgnum){
        if(null== whDgnum){
            return;
        }
        whDgnum.setGmtModified(getSysDate());
    }

    /**
     * A null model does nothing. A mapper failure becomes ApiException with the
     * ".saveDgnumModel.ex" code, so the calling save fails before any list rows or cache are
     * touched.
     */
    private void saveDgnumModel(WhDgnum whDgnum) throws ApiException {
        if (null == whDgnum) {
            return;
        }
        try {
            whDgnumMapper.insert(whDgnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call, and null or empty input does nothing. No defaults
     * are filled here, so the models are inserted as given.
     */
    public void saveDgnumBatchModel(List<WhDgnum> whDgnumList) throws ApiException {
        if (null == whDgnumList || whDgnumList.isEmpty()) {
            return;
        }
        try {
            whDgnumMapper.insertBatch(whDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumBatchModel.ex", e);
        }
    }

    /**
     * Like the other read wrappers, this logs and returns null on a query error, so callers cannot
     * tell a missing row from a failed query.
     */
    private WhDgnum getDgnumModelById(Integer dgnumId) {
        if (null == dgnumId) {
            return null;
        }
        WhDgnum whDgnum = null;
        try {
            whDgnum = whDgnumMapper.selectByPrimaryKey(dgnumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumModelById", e);
            return null;
        }
        return whDgnum;
    }

    /**
     * The map holds tenantCode and dgnumCode. A null or empty map returns null without any query.
     */
    private WhDgnum getDgnumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whDgnumMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. A count of 0, or more than 1, throws
     * ".delDgnumModelByCode.num" after the mapper call has already run.
     */
    private void delDgnumModelByCode(Map<String, Object> map)  {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgnumModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDgnumModelByCode.num");
        }
        return;
    }

    /**
     * Same rule by primary key: a null id does nothing, and any count other than 1 throws.
     */
    private void deleteDgnumModel(Integer dgnumId) throws ApiException {
        if (null == dgnumId) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumMapper.deleteByPrimaryKey(dgnumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgnumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgnumModel.num");
        }
        return;
    }

    /**
     * Writes the whole model by primary key. The update must affect exactly one row, or
     * ApiException is thrown.
     */
    private void updateDgnumModel(WhDgnum whDgnum) throws ApiException {
        if (null == whDgnum) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumMapper.updateByPrimaryKey(whDgnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgnumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgnumModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state. Keys
     * from expmap are merged last, so they overwrite these keys if the names match. Unlike the
     * deletes, any positive count passes, and only 0 throws ".updateStateDgnumModel.null". A null
     * id or null new state returns silently.
     */
    private void updateStateDgnumModel(Integer dgnumId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(null == dgnumId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dgnumId", dgnumId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = whDgnumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumModel.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDgnumModel.null");
        }
        return;
    }


    /**
     * Same state change keyed by tenant and code. Only the code and the new state are checked
     * here, and the public caller checks the tenant code.
     */
    private void updateStateDgnumModelByCode(String tenantCode, String dgnumCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(dgnumCode) || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = whDgnumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgnumModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateDgnumModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain onto the target model. The update path passes the loaded record, so that
     * object itself is changed and returned. A copy error is logged and null is returned.
     */
    private WhDgnum makeDgnum(WhDgnumDomain whDgnumDomain, WhDgnum whDgnum) {
        if (null == whDgnumDomain) {
            return null;
        }
        if(null == whDgnum){
            whDgnum = new WhDgnum();
        }
        try {
            BeanUtils.copyAllPropertys(whDgnum, whDgnumDomain);
            return whDgnum;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgnum", e);
            return null;
        }
    }

    /**
     * Builds the return-side domain by copying all properties from the model. On a copy error it
     * logs and returns null.
     */
    private WhDgnumReDomain makeWhDgnumReDomain(WhDgnum whDgnum) {
        if (null == whDgnum) {
            return null;
        }
        WhDgnumReDomain reDomain = new WhDgnumReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whDgnum);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhDgnumReDomain", e);
            return null;
        }
    }


    /**
     * The parameter map goes to the mapper unchanged, so filter and paging keys are whatever the
     * caller put in. A query error yields null, not an empty list.
     */
    private List<WhDgnum> queryDgnumModelPage(Map<String, Object> parammap) {
        try {
            return whDgnumMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgnumModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and 0 is returned, so a page can report 0 records even when a list
     * was loaded.
     */
    private int countDgnum( Map<String, Object> map) {
        int count=0;
        try {
            count=whDgnumMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgnum", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, and conversion runs before defaults. Defaults such as
     * getNo read fields, like the tenant code, that makeDgnum copied from the domain.
     */
    private WhDgnum createWhDgnum(WhDgnumDomain whDgnumDomain) {
        String errMsg = this.checkDgnum(whDgnumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveDgnum.checkDgnum", errMsg);
        }
        WhDgnum whDgnum = makeDgnum(whDgnumDomain, null);
        this.setDgnumDefault(whDgnum);
        return whDgnum;
    }


    /**
     * Same validation rule as checkDgnum, applied to list rows.
     */
    private String checkDgnumList(WhDgnumListDomain whDgnumListDomain){
        if(null == whDgnumListDomain){
            return "参数为空";
        }
        String str="";
        if(StringUtils.isBlank(whDgnumListDomain.getTenantCode())){
            str +="TenantCode为空;";
        }
        return str;
    }
    /**
     * Insert defaults for a list row, using the same timestamp rules as headers. A blank list code
     * is generated by getNo under "WhDgnumList". No memberCode default is set for rows.
     */
    private void setDgnumListDefault(WhDgnumList whDgnumList){
        if(null== whDgnumList){
            return;
        }
        if(null == whDgnumList.getDataState()){
            whDgnumList.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == whDgnumList.getGmtCreate()){
            whDgnumList.setGmtCreate(sysDate);
        }
        whDgnumList.setGmtModified(sysDate);
        if(StringUtils.isBlank(whDgnumList.getDgnumListCode())){
            whDgnumList.setDgnumListCode(getNo(null, "WhDgnumList", "whDgnumList", whDgnumList.getTenantCode()));
        }
    }
    /**
     * Returns the list mapper's max code, or 0 when the query throws.
     */
    private int getDgnumListMaxCode() {
        int count = 0;
        try {
            count = this.whDgnumListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListMaxCode", e);
        }
        return count;
    }

    /**
     * Only gmtModified changes on a list row update.
     */
    private void setDgnumListUpdataDefault(WhDgnumList whDgnumList){
        if(null== whDgnumList){
            return;
        }
        whDgnumList.setGmtModified(getSysDate());
    }

    /**
     * A null row does nothing. An insert error becomes ApiException, so the caller stops before
     * the cache refresh.
     */
    private void saveDgnumListModel(WhDgnumList whDgnumList) throws ApiException {
        if (null == whDgnumList) {
            return;
        }
        try {
            whDgnumListMapper.insert(whDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumListModel.ex", e);
        }
        return;
    }

    /**
     * Inserts all prepared rows in one mapper call. Null or empty input does nothing, and any
     * error becomes ApiException.
     */
    private void saveDgnumListBatchModel(List<WhDgnumList> whDgnumListList) throws ApiException {
        if (null == whDgnumListList || whDgnumListList.isEmpty()) {
            return;
        }
        try {
            whDgnumListMapper.insertBatch(whDgnumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumListBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id and for a failed query, after logging the error.
     */
    private WhDgnumList getDgnumListModelById(Integer dgnumListId) {
        if (null == dgnumListId) {
            return null;
        }
        WhDgnumList whDgnumList = null;
        try {
            whDgnumList = whDgnumListMapper.selectByPrimaryKey(dgnumListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListModelById", e);
            return null;
        }
        return whDgnumList;
    }

    /**
     * Lookup by tenantCode and dgnumListCode. A null or empty map gives null.
     */
    private WhDgnumList getDgnumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whDgnumListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row, or ApiException ".delDgnumListModelByCode.num" is thrown.
     */
    private void delDgnumListModelByCode(Map<String, Object> map)  {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgnumListModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDgnumListModelByCode.num");
        }
        return;
    }
    /**
     * Removes every list row of one header, found by dgnumCode and tenantCode. The row count is
     * not checked, so a header with no rows passes.
     */
    private void delModelByDgnumCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            whDgnumListMapper.delByDgnumCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delModelByDgnumCode.ex", e);
        }
    }

    /**
     * Primary-key delete of one list row. Any count other than 1 throws.
     */
    private void deleteDgnumListModel(Integer dgnumListId) throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumListMapper.deleteByPrimaryKey(dgnumListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgnumListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgnumListModel.num");
        }
        return;
    }

    /**
     * Full update of one list row. It must affect exactly one row.
     */
    private void updateDgnumListModel(WhDgnumList whDgnumList) throws ApiException {
        if (null == whDgnumList) {
            return;
        }
        int num = 0;
        try {
            num = whDgnumListMapper.updateByPrimaryKey(whDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgnumListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgnumListModel.num");
        }
        return;
    }

    /**
     * Same guarded state change as for headers, applied to list rows. Keys from expmap overwrite
     * these keys, and a count of 0 throws.
     */
    private void updateStateDgnumListModel(Integer dgnumListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(null == dgnumListId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("dgnumListId", dgnumListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = whDgnumListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModel.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModel.null");
        }
        return;
    }


    /**
     * State change of a list row by tenant and list code. Only the list code and the new state are
     * checked here.
     */
    private void updateStateDgnumListModelByCode(String tenantCode, String dgnumListCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(dgnumListCode) || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = whDgnumListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateDgnumListModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateDgnumListModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain onto a new row, or onto the loaded row when one is given. A copy error is
     * logged and null is returned.
     */
    private WhDgnumList makeDgnumList(WhDgnumListDomain whDgnumListDomain, WhDgnumList whDgnumList) {
        if (null == whDgnumListDomain) {
            return null;
        }
        if(null == whDgnumList){
            whDgnumList = new WhDgnumList();
        }
        try {
            BeanUtils.copyAllPropertys(whDgnumList, whDgnumListDomain);
            return whDgnumList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgnumList", e);
            return null;
        }
    }

    /**
     * Copies a list row into a return domain. A copy error is logged and null is returned.
     */
    private WhDgnumListReDomain makeWhDgnumListReDomain(WhDgnumList whDgnumList) {
        if (null == whDgnumList) {
            return null;
        }
        WhDgnumListReDomain reDomain = new WhDgnumListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whDgnumList);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhDgnumListReDomain", e);
            return null;
        }
    }


    /**
     * Passes the map to the list mapper unchanged. An error gives null.
     */
    private List<WhDgnumList> queryDgnumListModelPage(Map<String, Object> parammap) {
        try {
            return whDgnumListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgnumListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting throws.
     */
    private int countDgnumList( Map<String, Object> map) {
        int count=0;
        try {
            count=whDgnumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgnumList", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults, in that order, so getNo sees the tenant code copied
     * from the domain.
     */
    private WhDgnumList createWhDgnumList(WhDgnumListDomain whDgnumListDomain) {
        String errMsg = this.checkDgnumList(whDgnumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveDgnumList.checkDgnumList", errMsg);
        }
        WhDgnumList whDgnumList = makeDgnumList(whDgnumListDomain, null);
        this.setDgnumListDefault(whDgnumList);
        return whDgnumList;
    }

    /**
     * Header save. The header is validated, defaulted and inserted, then its list rows are
     * replaced and the cache entry is rebuilt. It returns the stored code, which is generated when
     * the caller left it blank. A null domain fails in createWhDgnum before the list is read.
     */
    @SuppressWarnings("unchecked")
    @Override
    public String saveDgnum(WhDgnumDomain whDgnumDomain) throws ApiException {
        WhDgnum whDgnum = this.createWhDgnum(whDgnumDomain);
        this.saveDgnumModel(whDgnum);
        saveDgnumListDomain(whDgnumDomain.getWhDgnumListDomainList(),whDgnum);
        this.updateDgnumCache(whDgnum);
        return whDgnum.getDgnumCode();
    }

    /**
     * An empty list returns early, so existing rows are kept. Otherwise all rows under the
     * header's code are deleted, and the header's properties are copied onto each row domain. That
     * gives each row the header's dgnumCode and tenantCode, and copy errors are ignored per row.
     * saveDgnumListBatch then inserts the rows and refreshes the cache once per row.
     */
    private void saveDgnumListDomain(List<WhDgnumListDomain> whDgnumListDomainList,WhDgnum whDgnum) {
        if (ListUtil.isEmpty(whDgnumListDomainList) || null == whDgnum) {
            return;
        }
        Map<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("dgnumCode", whDgnum.getDgnumCode());
        mapParam.put("tenantCode", whDgnum.getTenantCode());
        delModelByDgnumCode(mapParam);
        for (WhDgnumListDomain domain : whDgnumListDomainList){
            try {
                BeanUtils.copyAllPropertys(domain,whDgnum);
            } catch (Exception e) {

            }
        }
        saveDgnumListBatch(whDgnumListDomainList);
        return;
    }

    /**
     * Row replacement on update. With an empty list it returns before any delete, so existing rows
     * stay. Otherwise it clears the rows by header code and hands off to saveDgnumListDomain.
     */
    private void updateDgnumListDomain(List<WhDgnumListDomain> whDgnumListDomainList,WhDgnum whDgnum) {
        if (ListUtil.isEmpty(whDgnumListDomainList) || null == whDgnum) {
            return;
        }
        delModelByDgnumCode(getQueryMapParam("dgnumCode,tenantCode",new Object[]{whDgnum.getDgnumCode(),whDgnum.getTenantCode()}));
        saveDgnumListDomain(whDgnumListDomainList,whDgnum);
        return;
    }

    /**
     * Saves each domain through saveDgnum in order, and the first exception ends the loop. It
     * returns null for null or empty input and "" otherwise, never a generated code.
     */
    @SuppressWarnings("unchecked")
    @Override
    public String saveDgnumBatch(List<WhDgnumDomain> whDgnumDomainList) throws ApiException {
        String dgnumCode = null;
        if (null == whDgnumDomainList || whDgnumDomainList.isEmpty()) {
            return dgnumCode;
        }
        for (WhDgnumDomain whDgnumDomain : whDgnumDomainList){
            saveDgnum(whDgnumDomain);
        }
        return "";
    }

    /**
     * After the guarded state write, the cache follows transitions into or out of state 0. Going
     * to 0 from another state reloads the record and adds or refreshes it. Leaving 0 reloads it
     * and removes it. For example, 0 to 1 calls deleteDgnumCache, while 1 to 2 leaves the cache
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnumState(Integer dgnumId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == dgnumId) {
            return;
        }
        this.updateStateDgnumModel(dgnumId, dataState, oldDataState, map);
        if (dataState == 0 && oldDataState != 0) {
            WhDgnum whDgnum = this.getDgnumModelById(dgnumId);
            this.updateDgnumCache(whDgnum);
        } else if (oldDataState == 0 && dataState != 0) {
            WhDgnum whDgnum = this.getDgnumModelById(dgnumId);
            this.deleteDgnumCache(whDgnum);
        }
    }

    /**
     * Same cache rule as updateDgnumState, but both tenant code and code must be non-blank. The
     * record is reloaded by code for the cache step.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnumStateByCode(String tenantCode, String dgnumCode, Integer dataState, Integer oldDataState,
                                          Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgnumModelByCode(tenantCode, dgnumCode, dataState, oldDataState, map);
        if (dataState == 0 && oldDataState != 0) {
            WhDgnum whDgnum = this.getDgnumModelByCode(this.getQueryMapParam("dgnumCode,tenantCode", new Object[] {dgnumCode, tenantCode}));
            this.updateDgnumCache(whDgnum);
        } else if (oldDataState == 0 && dataState != 0) {
            WhDgnum whDgnum = this.getDgnumModelByCode(this.getQueryMapParam("dgnumCode,tenantCode", new Object[] {dgnumCode, tenantCode}));
            this.deleteDgnumCache(whDgnum);
        }
    }

    /**
     * Validates the input, then loads the header by id, throwing ".updateDgnum.null" when it is
     * missing. The domain is copied onto the loaded record, gmtModified is refreshed and the row
     * is written.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnum(WhDgnumDomain whDgnumDomain) throws ApiException {
        String errMsg = this.checkDgnum(whDgnumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateDgnum.checkDgnum", errMsg);
        }
        WhDgnum oldWhDgnum = this.getDgnumModelById(whDgnumDomain.getDgnumId());
        if (null == oldWhDgnum) {
            throw new ApiException(SYS_CODE + ".updateDgnum.null","数据为空");
        }
        WhDgnum whDgnum = this.makeDgnum(whDgnumDomain, oldWhDgnum);
        this.setDgnumUpdataDefault(whDgnum);
        this.updateDgnumModel(whDgnum);
        // Re-reads the stored row so the list replacement and the cache use database values rather
        // than the in-memory copy.
        oldWhDgnum = this.getDgnumModelById(whDgnumDomain.getDgnumId());
        if (null == oldWhDgnum) {
            throw new ApiException(SYS_CODE + ".updateDgnum.null","数据为空");
        }
        updateDgnumListDomain(whDgnumDomain.getWhDgnumListDomainList(),oldWhDgnum);
        this.updateDgnumCache(oldWhDgnum);
    }

    /**
     * Loads the header by id and attaches its rows. The row query gets only dgnumCode and
     * tenantCode as parameters.
     */
    @SuppressWarnings("unchecked")
    @Override
    public WhDgnum getDgnum(Integer dgnumId) {
        if (null == dgnumId) {
            return null;
        }
        WhDgnum whDgnum = this.getDgnumModelById(dgnumId);
        if (null == whDgnum) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", whDgnum.getDgnumCode());
        map.put("tenantCode", whDgnum.getTenantCode());
        QueryResult<WhDgnumList>  whDgnumListQueryResult = queryDgnumListPage(map);
        whDgnum.setWhDgnumListList(whDgnumListQueryResult.getList());
        return whDgnum;
    }

    /**
     * The header is read before its delete because its code and tenant are needed afterwards to
     * find its rows and its cache entry. Each row is pruned from the cached header, and then the
     * header is removed from the cache.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteDgnum(Integer dgnumId) throws ApiException {
        if (null == dgnumId) {
            return;
        }
        WhDgnum whDgnum = this.getDgnumModelById(dgnumId);
        this.deleteDgnumModel(dgnumId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", whDgnum.getDgnumCode());
        map.put("tenantCode", whDgnum.getTenantCode());
        List<WhDgnumList> whDgnumListList=queryDgnumListModelPage(map);
        if(ListUtil.isNotEmpty(whDgnumListList)){
            delModelByDgnumCode(map);
            for (WhDgnumList whDgnumList1 : whDgnumListList) {
                deleteDgnumListCache(whDgnumList1,whDgnum);
            }
        }
        this.deleteDgnumCache(whDgnum);
    }

    /**
     * The list and the total come from the same parameter map. Only the record count is set on
     * PageTools here.
     */
    @Override
    public QueryResult<WhDgnum> queryDgnumPage(Map<String, Object> map) {
        List<WhDgnum> list = this.queryDgnumModelPage(map);
        QueryResult<WhDgnum> result=new QueryResult<WhDgnum>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDgnum(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenant code and code must be non-blank, or null is returned without a query.
     */
    @Override
    public WhDgnum getDgnumByCode(String tenantCode,String dgnumCode) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        return this.getDgnumModelByCode(map);
    }

    /**
     * Reads the header before deleting it, then removes its rows and prunes them from the cache.
     * The cache steps use the header read before the delete.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteDgnumByCode(String tenantCode, String dgnumCode) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        WhDgnum whDgnum = this.getDgnumModelByCode(map);
        this.delDgnumModelByCode(map);
        List<WhDgnumList> whDgnumListList=queryDgnumListModelPage(map);
        if(ListUtil.isNotEmpty(whDgnumListList)){
            delModelByDgnumCode(map);
            for (WhDgnumList whDgnumList1 : whDgnumListList) {
                deleteDgnumListCache(whDgnumList1,whDgnum);
            }
        }
        this.deleteDgnumCache(whDgnum);
        return;
    }

    /**
     * Single-row save. After the insert, the cache entry of the owning header is refreshed, found
     * by the row's tenant and dgnum code.
     */
    @SuppressWarnings("unchecked")
    @Override
    public String saveDgnumList(WhDgnumListDomain whDgnumListDomain) throws ApiException {
        WhDgnumList whDgnumList = this.createWhDgnumList(whDgnumListDomain);
        this.saveDgnumListModel(whDgnumList);
        this.updateDgnumListCache(whDgnumList);
        return whDgnumList.getDgnumListCode();
    }

    /**
     * Every row is validated and defaulted before the single batch insert, so a validation error
     * throws before anything is written. The cache is refreshed per row, and the method returns
     * the last row's code, or null for null or empty input.
     */
    @SuppressWarnings("unchecked")
    @Override
    public String saveDgnumListBatch(List<WhDgnumListDomain> whDgnumListDomainList) throws ApiException {
        String dgnumCode = null;
        if (null == whDgnumListDomainList || whDgnumListDomainList.isEmpty()) {
            return dgnumCode;
        }
        List<WhDgnumList> whDgnumListList = new ArrayList<WhDgnumList>();
        for (WhDgnumListDomain whDgnumListDomain : whDgnumListDomainList){
            WhDgnumList eo = this.createWhDgnumList(whDgnumListDomain);
            dgnumCode = eo.getDgnumListCode();
            whDgnumListList.add(eo);
        }
        this.saveDgnumListBatchModel(whDgnumListList);
        for (WhDgnumList whDgnumList : whDgnumListList){
            this.updateDgnumListCache(whDgnumList);
        }
        return dgnumCode;
    }

    /**
     * Changes a list row's state only. The cache is not touched here, unlike the header state
     * methods.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnumListState(Integer dgnumListId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        this.updateStateDgnumListModel(dgnumListId, dataState, oldDataState, map);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnumListStateByCode(String tenantCode, String dgnumListCode, Integer dataState, Integer oldDataState,
                                          Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgnumListModelByCode(tenantCode, dgnumListCode, dataState, oldDataState, map);
        return;
    }

    /**
     * The loaded row is changed in place by makeDgnumList and written back. The cache then gets
     * the updated row through its header.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateDgnumList(WhDgnumListDomain whDgnumListDomain) throws ApiException {
        String errMsg = this.checkDgnumList(whDgnumListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateDgnumList.checkDgnumList", errMsg);
        }
        WhDgnumList oldWhDgnumList = this.getDgnumListModelById(whDgnumListDomain.getDgnumListId());
        if (null == oldWhDgnumList) {
            throw new ApiException(SYS_CODE + ".updateDgnumList.null","数据为空");
        }
        WhDgnumList whDgnumList = this.makeDgnumList(whDgnumListDomain, oldWhDgnumList);
        this.setDgnumListUpdataDefault(whDgnumList);
        this.updateDgnumListModel(whDgnumList);
        this.updateDgnumListCache(whDgnumList);
    }

    /**
     * Returns the row alone, without its header.
     */
    @SuppressWarnings("unchecked")
    @Override
    public WhDgnumList getDgnumList(Integer dgnumListId) {
        if (null == dgnumListId) {
            return null;
        }
        return this.getDgnumListModelById(dgnumListId);
    }

    /**
     * The row is read before its delete. Passing a null header makes deleteDgnumListCache look up
     * the header from the row's tenant and dgnum code.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteDgnumList(Integer dgnumListId) throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        WhDgnumList whDgnumList =this.getDgnumListModelById(dgnumListId);
        this.deleteDgnumListModel(dgnumListId);
        this.deleteDgnumListCache(whDgnumList,null);
    }

    /**
     * Builds the page for list rows in the same way as queryDgnumPage.
     */
    @Override
    public QueryResult<WhDgnumList> queryDgnumListPage(Map<String, Object> map) {
        List<WhDgnumList> list = this.queryDgnumListModelPage(map);
        QueryResult<WhDgnumList> result=new QueryResult<WhDgnumList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDgnumList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant code or list code returns null.
     */
    @Override
    public WhDgnumList getDgnumListByCode(String tenantCode,String dgnumListCode) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        return this.getDgnumListModelByCode(map);
    }

    /**
     * Reads the row before deleting it so the cache step still knows its header code.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteDgnumListByCode(String tenantCode, String dgnumListCode) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        WhDgnumList whDgnumList =this.getDgnumListModelByCode(map);
        this.delDgnumListModelByCode(map);
        deleteDgnumListCache(whDgnumList,null);
        return;
    }


    /**
     * memberCode is defaulted to "all" first so the key matches the one used when the entry was
     * written. With nothing cached it returns without writing. Otherwise every cached header with
     * the same code is dropped and the rest are written back sorted. For example, a cached [A, B]
     * minus B is written as [A]. If nothing is left, whDomainsort gives null and that is
     * serialized.
     */
    private void deleteDgnumCache(WhDgnum whDgnum){
        if(null == whDgnum){
            return;
        }
        if(StringUtils.isBlank(whDgnum.getMemberCode())){
            whDgnum.setMemberCode("all");
        }
        String json = DisUtil.getRemotMap(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode());
        if(StringUtils.isBlank(json)){
            return;
        }
        List<WhDgnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhDgnumDomain.class);
        List<WhDgnumDomain> dlist2 = new ArrayList<WhDgnumDomain>();
        if(ListUtil.isNotEmpty(dlist)){
            for(WhDgnumDomain cachedomain : dlist){
                if(cachedomain.getDgnumCode().equals(whDgnum.getDgnumCode())){
                    continue;
                }
                dlist2.add(cachedomain);
            }
        }
        DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist2)));
    }
    /**
     * When no header is passed, it is looked up by the row's tenant and dgnum code, and with no
     * header nothing changes. Only the matching cached header gets a rebuilt row list without rows
     * of the same list code. Other headers are written back unchanged.
     */
    private void deleteDgnumListCache(WhDgnumList whDgnumList,WhDgnum whDgnum){
        if(null == whDgnumList){
            return;
        }
        if(null == whDgnum){
            whDgnum = getDgnumByCode(whDgnumList.getTenantCode(),whDgnumList.getDgnumCode());
        }
        if(null == whDgnum){
            return;
        }
        String json = DisUtil.getRemotMap(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode());
        if(StringUtils.isBlank(json)){
            return;
        }
        List<WhDgnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhDgnumDomain.class);
        List<WhDgnumDomain> dlist1 = new ArrayList<WhDgnumDomain>();
        if(ListUtil.isNotEmpty(dlist)){
            for(WhDgnumDomain cachedomain : dlist){
                if(cachedomain.getDgnumCode().equals(whDgnum.getDgnumCode())){
                    // The cached header gets a fresh list, filled with every old row except the
                    // deleted one. A header that had no rows ends up with an empty list.
                    List<WhDgnumList> oldcacheList = cachedomain.getWhDgnumListList();
                    List<WhDgnumList> configcacheList = new ArrayList<WhDgnumList>();
                    cachedomain.setWhDgnumListList(configcacheList);
                    if(null != oldcacheList){
                        for(WhDgnumList configcache : oldcacheList){
                            if(configcache.getDgnumListCode().equals(whDgnumList.getDgnumListCode())){
                                continue;
                            }
                            configcacheList.add(configcache);
                        }
                    }
                }
                dlist1.add(cachedomain);
            }
        }
        DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnumList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist1)));
    }

    /**
     * Builds a fresh domain whose rows are queried from the database. If nothing is cached, or the
     * cached array parses to empty, a one-element array is written. Otherwise every cached header
     * with the same code is overwritten, or the new domain is appended when none matched. For
     * example, cached [A weight 2] plus new B weight 1 becomes [B, A].
     */
    private void updateDgnumCache(WhDgnum whDgnum){
        if(null == whDgnum){
            return;
        }
        if(StringUtils.isBlank(whDgnum.getMemberCode())){
            whDgnum.setMemberCode("all");
        }
        WhDgnumDomain whDgnumDomain = makeWhDgnumDomain(whDgnum);
        Map<String,Object> confparammap = new HashMap<String, Object>();
        confparammap.put("dgnumCode", whDgnum.getDgnumCode());
        confparammap.put("tenantCode", whDgnum.getTenantCode());
        // Rows are reloaded rather than taken from the caller, so the cache shows what is stored
        // after the write.
        List<WhDgnumList> upcachelist = queryDgnumListModelPage(confparammap);
        whDgnumDomain.setWhDgnumListList(upcachelist);
        String json = DisUtil.getRemotMap(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode());
        if(StringUtils.isBlank(json)){
            List<WhDgnumDomain> dlist = new ArrayList<WhDgnumDomain>();
            dlist.add(whDgnumDomain);
            DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist)));
        }else{
            List<WhDgnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhDgnumDomain.class);
            if(ListUtil.isNotEmpty(dlist)){
                boolean found = false;
                for(WhDgnumDomain cachedomain : dlist){
                    // An existing cached entry with the same code gets the header's properties
                    // and its current list rows copied onto it in place. Copy failures are
                    // ignored, so the cache update never fails the write that caused it.
                    if(cachedomain.getDgnumCode().equals(whDgnum.getDgnumCode())){
                        found = true;
                        try {
                            BeanUtils.copyAllPropertys(cachedomain, whDgnum);
                        } catch (Exception e) {

                        }
                        cachedomain.setWhDgnumListList(upcachelist);
                    }
                }
                if(!found){
                    dlist.add(whDgnumDomain);
                }
            }else{
                dlist = new ArrayList<WhDgnumDomain>();
                dlist.add(whDgnumDomain);
            }
            DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist)));
        }
    }
    /**
     * Unlike updateDgnumCache, an existing cache entry is patched rather than reloaded. Only the
     * child with the same list code is overwritten or appended, and the rows queried here are used
     * only when nothing was cached. If the header itself is not in the cached array, nothing is
     * added.
     */
    private void updateDgnumListCache(WhDgnumList whDgnumList) {
        if(null == whDgnumList){
            return;
        }
        // Cache updates for a list row go through its header, stored under the row's tenant and
        // dgnum code. Without such a header, the cache is left as it is.
        WhDgnum whDgnum=getDgnumByCode(whDgnumList.getTenantCode(),whDgnumList.getDgnumCode());
        if(null == whDgnum){
            return;
        }
        if(StringUtils.isBlank(whDgnum.getMemberCode())){
            whDgnum.setMemberCode("all");
        }
        WhDgnumDomain whDgnumDomain = makeWhDgnumDomain(whDgnum);
        Map<String,Object> confparammap = new HashMap<String, Object>();
        confparammap.put("dgnumCode", whDgnum.getDgnumCode());
        confparammap.put("tenantCode", whDgnum.getTenantCode());
        List<WhDgnumList> upcachelist = queryDgnumListModelPage(confparammap);
        whDgnumDomain.setWhDgnumListList(upcachelist);
        String json = DisUtil.getRemotMap(cachekey, whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode());
        if(StringUtils.isBlank(json)){
            List<WhDgnumDomain> dlist = new ArrayList<WhDgnumDomain>();
            dlist.add(whDgnumDomain);
            DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnumList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist)));
        }else{
            List<WhDgnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhDgnumDomain.class);
            if(null == dlist){
                dlist = new ArrayList<WhDgnumDomain>();
            }
            for(WhDgnumDomain cachedomain : dlist){
                if(cachedomain.getDgnumCode().equals(whDgnum.getDgnumCode())){
                    // The cached child whose list code matches is overwritten; a row not yet
                    // cached is appended. Other children and headers keep their cached values.
                    boolean found = false;
                    for(WhDgnumList configcache : cachedomain.getWhDgnumListList()){
                        if(configcache.getDgnumListCode().equals(whDgnumList.getDgnumListCode())){
                            found = true;
                            try {
                                BeanUtils.copyAllPropertys(configcache, whDgnumList);
                            } catch (Exception e) {

                            }
                        }
                    }
                    if(!found){
                        cachedomain.getWhDgnumListList().add(whDgnumList);
                    }
                }
            }
            DisUtil.setMapVer(cachekey, whDgnum.getMemberCode()+"-"+whDgnumList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(whDomainsort(dlist)));
        }
    }



    /**
     * Name of the cache map. Fields are "memberCode-tenantCode" and values are sorted JSON arrays
     * of header domains with their rows.
     */
    private String cachekey="WhDgnumList-memberCode";
    /**
     * Full rebuild of the cache from headers in state 0, grouped by "memberCode-tenantCode", with
     * one row query per header. All fields are written in one setMapVer call. For example, H1
     * (all, t1), H2 (m1, t1) and H3 (all, t1) give the fields "all-t1" with H1 and H3, and "m1-t1"
     * with H2. With no active headers, or a failed query that returns null, the whole map is
     * deleted.
     */
    @Override
    public void queryDgnumLoadCache() {
        logger.info("WhDgnumService.queryDgnumLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
        List<WhDgnum> whDgnumList = this.queryDgnumModelPage(parammap);
        if (null != whDgnumList && !whDgnumList.isEmpty()) {
            Map<String,String> ddMap=new ConcurrentHashMap<String,String>();
            // The map is reused for every header. Both keys are overwritten on each pass, so no
            // stale value carries over.
            Map<String,Object> confparammap = new HashMap<String, Object>();
            Map<String,List<WhDgnumDomain>> ddListMap=new ConcurrentHashMap<String,List<WhDgnumDomain>>();
            for (WhDgnum whDgnum : whDgnumList) {
                if(StringUtils.isBlank(whDgnum.getMemberCode())){
                    whDgnum.setMemberCode("all");
                }
                WhDgnumDomain whDgnumDomain = makeWhDgnumDomain(whDgnum);
                confparammap.put("dgnumCode", whDgnum.getDgnumCode());
                confparammap.put("tenantCode", whDgnum.getTenantCode());
                List<WhDgnumList> whDgnumListList = queryDgnumListModelPage(confparammap);
                whDgnumDomain.setWhDgnumListList(whDgnumListList);
                List<WhDgnumDomain> dlist=ddListMap.get(whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode());
                if(null == dlist){
                    dlist=new ArrayList<WhDgnumDomain>();
                    ddListMap.put(whDgnum.getMemberCode()+"-"+whDgnum.getTenantCode(), dlist);
                }
                dlist.add(whDgnumDomain);
            }
            for(String key: ddListMap.keySet()){
                ddMap.put(key, JsonUtil.buildNormalBinder().toJson(whDomainsort(ddListMap.get(key))));
            }
            DisUtil.setMapVer(cachekey, ddMap);
            logger.info("WhDgnumService.queryDgnumLoadCache", "===========add-end==========");
        } else {
            DisUtil.delVer(cachekey);
            logger.info("WhDgnumService.queryDgnumLoadCache", "===========del-end==========");
        }
    }
    /**
     * Sorts the list in place by ascending dgnumWeight and returns the same list. For example,
     * weights 5, 1, 3 become 1, 3, 5. Equal weights give 0, and Collections.sort is stable, so
     * such entries keep their order. Null or empty input returns null.
     */
    private List<WhDgnumDomain> whDomainsort(List<WhDgnumDomain> dlist) {
        if(ListUtil.isEmpty(dlist)){
            return null;
        }
        Collections.sort(dlist, new Comparator<WhDgnumDomain>() {
            @Override
            public int compare(WhDgnumDomain result, WhDgnumDomain dom) {
                if (result.getDgnumWeight() > dom.getDgnumWeight()) {
                    return 1;
                } else if (result.getDgnumWeight()< dom.getDgnumWeight()) {
                    return -1;
                } else {
                    return result.getDgnumWeight().compareTo(result.getDgnumWeight());
                }
            }
        });
        return dlist;
    }
    /**
     * On a copy error this returns null without logging, unlike the other make methods.
     */
    private WhDgnumDomain makeWhDgnumDomain(WhDgnum whDgnum) {
        if (null == whDgnum) {
            return null;
        }
        WhDgnumDomain whDgnumDomain = new WhDgnumDomain();
        try {
            BeanUtils.copyAllPropertys(whDgnumDomain,whDgnum);
            return whDgnumDomain;
        } catch (Exception e) {
            return null;
        }
    }


	/**
	 * Removes all rows of one header and prunes each from the cached header. The header itself
	 * stays in the database and in the cache. If the header is not found, nothing is deleted, even
	 * when rows exist.
	 */
	@Override
	public void deleteDgnumListByNumCode(String tenantCode, String dgnumCode) throws ApiException {
		if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", dgnumCode);
        map.put("tenantCode", tenantCode);
        WhDgnum whDgnum=this.getDgnumModelByCode(map);
        if(null==whDgnum){
        	return;
        }
        List<WhDgnumList> whDgnumListList=queryDgnumListModelPage(map);
        if(ListUtil.isNotEmpty(whDgnumListList)){
            delModelByDgnumCode(map);
            for (WhDgnumList whDgnumList1 : whDgnumListList) {
                deleteDgnumListCache(whDgnumList1,whDgnum);
            }
        }
        return;
	}

}
