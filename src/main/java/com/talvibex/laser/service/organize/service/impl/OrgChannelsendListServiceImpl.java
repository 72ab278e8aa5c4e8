/*
 * Keeps a table of pending outbound "channel send" records and a second table of archived copies,
 * and pushes single pending records to other services through the internal router. Create and
 * update calls check the tenant code, copy the domain object's properties onto a model, stamp
 * defaults using the database clock, and hand the model to a mapper. Reads log failures and return
 * null or zero, while writes wrap failures in ApiException. loadSendChannelsendlistProcess pages
 * through pending rows, oldest first, into a shared static send engine. saveApiSendChannelsendlist
 * builds call parameters with buildParam, invokes the configured API, checks the reply, archives
 * the record and only then deletes it from the pending table.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgChannelsendListBakMapper;
import com.talvibex.laser.service.organize.dao.OrgChannelsendListMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListBakDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListBakReDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendListReDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfo;
import com.talvibex.laser.service.organize.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.organize.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.organize.engine.EsSendEngineService;
import com.talvibex.laser.service.organize.model.DisChannel;
import com.talvibex.laser.service.organize.model.OrgChannelsendApi;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.model.OrgChannelsendListBak;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.model.OrgGroup;
import com.talvibex.laser.service.organize.model.OrgPosition;
import com.talvibex.laser.service.organize.service.OrgChannelsendApiService;
import com.talvibex.laser.service.organize.service.OrgChannelsendListService;
import com.talvibex.laser.service.organize.service.OrgCompanyService;
import com.talvibex.laser.service.organize.service.OrgDepartService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.organize.service.OrgPositionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Service for both tables. Mappers are injected through setters, while the organisation services
 * are looked up by bean name the first time they are used. The static send engine is shared by
 * every instance of the class.
 */
public class OrgChannelsendListServiceImpl extends BaseServiceImpl implements OrgChannelsendListService {
    /**
     * Prefix for every ApiException code and log tag in this class, so a code such as
     * "org.OrgChannelsendListServiceImpl.deleteChannelsendListModel.num" points to the method that
     * raised it.
     */
    private static final String SYS_CODE = "org.OrgChannelsendListServiceImpl";

    /**
     * Mapper for the pending table. It must be set through its setter before any method that reads
     * or writes pending rows is called.
     */
    private OrgChannelsendListMapper orgChannelsendListMapper;
    /**
     * Mapper for the archive table. saveApiSendChannelsendlist also uses it, because it archives
     * each record after a successful push.
     */
    private OrgChannelsendListBakMapper orgChannelsendListBakMapper;
    
    /**
     * Package-private caches for the services resolved by the getters below. They stay null until
     * the matching getter runs.
     */
    OrgCompanyService orgCompanyService;
    OrgDepartService orgDepartService;
    OrgEmployeeService orgEmployeeService;
    OrgPositionService orgPositionService;
    /**
     * Fetches the bean named "orgCompanyService" from the application context on the first call
     * and reuses the cached reference after that. buildParam uses it to resolve a company's
     * userinfo code and name.
     */
    public OrgCompanyService getOrgCompanyService() {
        if(null ==orgCompanyService ){
            orgCompanyService = (OrgCompanyService) ApplicationContextUtil.getService("orgCompanyService");
        }
        return orgCompanyService;
    }
    /**
     * Fetches "orgDepartService" on the first call. buildParam uses it for department lookups and
     * for department-employee pages when it searches for an employee's role.
     */
    public OrgDepartService getOrgDepartService() {
        if(null ==orgDepartService ){
            orgDepartService = (OrgDepartService) ApplicationContextUtil.getService("orgDepartService");
        }
        return orgDepartService;
    }
    /**
     * Fetches "orgEmployeeService" on the first call. Only the orgDepartemp branch of buildParam
     * uses it, to load the employee named in the payload.
     */
    public OrgEmployeeService getOrgEmployeeService() {
        if(null ==orgEmployeeService ){
            orgEmployeeService = (OrgEmployeeService) ApplicationContextUtil.getService("orgEmployeeService");
        }
        return orgEmployeeService;
    }
    /**
     * Setter injection point for the archive-table mapper.
     */
    public void setOrgChannelsendListBakMapper(OrgChannelsendListBakMapper orgChannelsendListBakMapper) {
        this.orgChannelsendListBakMapper = orgChannelsendListBakMapper;
    }
    /**
     * Setter injection point for the pending-table mapper.
     */
    public void setOrgChannelsendListMapper(OrgChannelsendListMapper orgChannelsendListMapper) {
        this.orgChannelsendListMapper = orgChannelsendListMapper;
    }

    /**
     * Fetches "orgPositionService" on the first call. It is used to turn a position code into a
     * role code when an employee has no role of its own.
     */
    public OrgPositionService getOrgPositionService() {
        if(null ==orgPositionService ){
            orgPositionService = (OrgPositionService) ApplicationContextUtil.getService("orgPositionService");
        }
        return orgPositionService;
    }

    /**
     * Reads the current time from the database rather than the JVM, so that create and modify
     * stamps follow one clock across servers. On failure it logs and returns null, which means the
     * timestamps set from it become null.
     */
    private Date getSysDate() {
        try {
            return orgChannelsendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the domain object is usable, or a message naming each problem. A null
     * argument yields a fixed message. A blank tenant code appends one entry. Callers treat any
     * non-blank result as a reason to throw.
     */
    private String checkChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) {
        if (null == orgChannelsendListDomain) {
            return "参数为空";
        }
        // Messages are concatenated so that further checks could report several problems in one
        // string.
        String msg = "";
         if(StringUtils.isBlank(orgChannelsendListDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in insert-time defaults on a freshly copied model. It is called only from
     * createOrgChannelsendList, after validation.
     */
    private void setChannelsendListDefault(OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendList) {
            return;
        }
         // A missing data state defaults to 0. A value the caller supplied is kept.
         if(null == orgChannelsendList.getDataState()){
            orgChannelsendList.setDataState(0);
        }
        // One database time is used for both stamps, so a new row gets identical create and modify
        // times.
        Date sysDate = this.getSysDate();
         if(null == orgChannelsendList.getGmtCreate()){
            orgChannelsendList.setGmtCreate(sysDate);
        }
        // The modified stamp is always overwritten, whatever the caller sent.
        orgChannelsendList.setGmtModified(sysDate);
        // A business code is generated only when the caller left it blank. getNo comes from the
        // base class and is keyed by the tenant code, so a caller-supplied code is kept as is.
        if (StringUtils.isBlank(orgChannelsendList.getChannelsendlistCode())){
            orgChannelsendList.setChannelsendlistCode(getNo(null, "OrgChannelsendList", "orgChannelsendList", orgChannelsendList.getTenantCode()));
        }
    }

  /**
   * Asks the mapper for the highest code. It returns 0 when the query throws, so a failure looks
   * the same as an empty table.
   */
  private int getChannelsendListMaxCode() {
        int maxCode = 0;
        try {
          maxCode = orgChannelsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update-time default: refreshes only the modified stamp from the database clock and leaves
     * the create stamp as loaded.
     */
    private void setChannelsendListUpdataDefault(OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendList) {
            return;
        }
        orgChannelsendList.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one model. A null model is skipped quietly. Any mapper exception is rethrown as
     * ApiException with the ".ex" code.
     */
    private void saveChannelsendListModel(OrgChannelsendList orgChannelsendList) throws ApiException {
        if (null == orgChannelsendList) {
            return;
        }
        try {
            orgChannelsendListMapper.insert(orgChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListModel.ex", e);
        }
    }

    /**
     * Inserts a whole list in one mapper call. A null or empty list does nothing. A failure is
     * wrapped, so it is reported for the batch as a whole.
     */
    private void saveChannelsendListBatchModel(List<OrgChannelsendList> orgChannelsendListList) throws ApiException {
        if(null == orgChannelsendListList || orgChannelsendListList.isEmpty()){
            return;
        }
        try {
            orgChannelsendListMapper.insertBatch(orgChannelsendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * Primary-key read. A null id or a mapper exception gives null, so callers cannot tell "not
     * found" from "query failed".
     */
    private OrgChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return orgChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListModelById", e);
            return null;
        }
    }

    /**
     * Reads by the map built from tenant code and business code. A null or empty map returns null
     * without touching the database.
     */
    private OrgChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return orgChannelsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant code and business code and requires exactly one affected row. Zero rows
     * means the record is missing. More than one means the pair is not unique. Both cases throw
     * with the ".num" code.
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows= 0 ;
        try {
            rows = orgChannelsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.ex", e);
        }
        // The row count is checked outside the try, so the ".num" error is not wrapped as ".ex".
        if (1 != rows ){
            throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. Like the code-based delete, it treats any count other than one as an
     * error.
     */
    private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId){
            return;
        }
        int rows = 0;
        try {
            rows = orgChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListModel.ex", e);
        }
        // Zero rows, for example when the id was already deleted, raises ".num" instead of passing
        // silently.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateChannelsendListModel(OrgChannelsendList orgChannelsendList) throws ApiException {
        if (null == orgChannelsendList) {
            return;
        }
        int rows = 0;
        try {
            rows = orgChannelsendListMapper.updateByPrimaryKey(orgChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListModel.ex", e);
        }
        // A count other than one means the row vanished between the read in updateChannelsendList
        // and this write.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListModel.num");
        }
    }

    /**
     * Changes the data state of one row by id. A null id or a null target state returns without
     * doing anything. Unlike the key-based update, any positive row count is accepted.
     */
    private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState){
            return;
        }
        // The mapper receives a single map holding the id, the new state and the expected old
        // state.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("channelsendlistId", channelsendlistId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap that contains "dataState" or
        // "oldDataState" replaces the values put just above.
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int rows =0;
        try {
            rows = orgChannelsendListMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModel.ex", e);
        }
        // Zero rows, for example when the stored state differs from what the mapper's condition
        // expects, raises ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModel.null");
        }
    }
    /**
     * Same state change keyed by tenant code and business code. This private method checks only
     * the business code and the state. The public wrapper also rejects a blank tenant code.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("channelsendlistCode", channelsendlistCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int rows =0;
        try {
            rows = orgChannelsendListMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain object onto the target model. A new model is created
     * when none is given, which is the insert case. For updates the loaded row is passed in, so
     * the domain's values are written over it. A copy failure is logged and yields null.
     */
    private OrgChannelsendList makeChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain, OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendListDomain) {
            return null;
        }
        if(null == orgChannelsendList){
            orgChannelsendList = new OrgChannelsendList();
        }
        try {
            // The first argument is the destination and the second is the source. The same order
            // is used for every copy in this class.
            BeanUtils.copyAllPropertys(orgChannelsendList, orgChannelsendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendList", e);
            return null;
        }
        return orgChannelsendList;
    }
    
    /**
     * Turns a model into its response domain with the same property copy. It returns null on a
     * null model or a failed copy.
     */
    private OrgChannelsendListReDomain makeOrgChannelsendListReDomain(OrgChannelsendList orgChannelsendList) {
        if (null == orgChannelsendList) {
            return null;
        }
        OrgChannelsendListReDomain orgChannelsendListReDomain = new OrgChannelsendListReDomain();
        try {
            BeanUtils.copyAllPropertys(orgChannelsendListReDomain, orgChannelsendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOrgChannelsendListReDomain", e);
            return null;
        }
        return orgChannelsendListReDomain;
    }

    /**
     * Runs the paged query with the caller's map as given. Paging and ordering keys such as
     * "startRow", "rows" and "orderStr" are read by the mapper. A failure returns null rather than
     * an empty list.
     */
    private List<OrgChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
        try {
            return orgChannelsendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendListModel", e);
            return null;
        }
    }

    /**
     * Counts rows that match the same filter map. It returns 0 when the count query throws.
     */
    private int countChannelsendList(Map<String, Object> paramap) {
        int count = 0;
        try {
            count = orgChannelsendListMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendList", e);
        }
        return count;
    }

    /**
     * The shared insert preparation: validate, copy onto a new model, apply defaults. Both the
     * single and the batch save go through it, so every inserted row carries a tenant code and a
     * business code.
     */
    private OrgChannelsendList createOrgChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) {
        String checkMsg = this.checkChannelsendList(orgChannelsendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendList.checkChannelsendList", checkMsg);
        }
        OrgChannelsendList orgChannelsendList = this.makeChannelsendList(orgChannelsendListDomain, null);
        this.setChannelsendListDefault(orgChannelsendList);
        return orgChannelsendList;
    }

    /**
     * Inserts one record and returns its business code. That is the generated one when the caller
     * left it blank.
     */
    public String saveChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain)throws ApiException{
        OrgChannelsendList orgChannelsendList = this.createOrgChannelsendList(orgChannelsendListDomain);

        this.saveChannelsendListModel(orgChannelsendList);
        return orgChannelsendList.getChannelsendlistCode();
    }

    /**
     * Prepares every element before inserting any, so an element that fails validation throws
     * before the batch insert and nothing is written. It returns the code of the last element
     * only. With three domains, retStr ends up holding the third record's code.
     */
    public String saveChannelsendListBatch(List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException {
        if(null == orgChannelsendListDomainList || orgChannelsendListDomainList.isEmpty()){
            return null;
        }
        List<OrgChannelsendList> orgChannelsendListList = new ArrayList<OrgChannelsendList>();
        String retStr="";
        // retStr is overwritten on each pass. Only the final value survives.
        for (OrgChannelsendListDomain orgChannelsendListDomain : orgChannelsendListDomainList) {
            OrgChannelsendList orgChannelsendList = this.createOrgChannelsendList(orgChannelsendListDomain);
            retStr = orgChannelsendList.getChannelsendlistCode();
            orgChannelsendListList.add(orgChannelsendList);
        }
        // All prepared rows go to the database in one insertBatch call.
        this.saveChannelsendListBatchModel(orgChannelsendListList);
        return retStr;
    }

    /**
     * Same preparation and single batch insert as saveChannelsendListBatch, but it returns the
     * prepared models so the caller can read every generated code, not just the last one.
     */
    @Override
    public List<OrgChannelsendList> saveChannelsendlistsBatch( List<OrgChannelsendListDomain> orgChannelsendListDomainList) throws ApiException {
        if(null == orgChannelsendListDomainList || orgChannelsendListDomainList.isEmpty()){
            return null;
        }
        List<OrgChannelsendList> resChannelsendlistList = new ArrayList<OrgChannelsendList>();
        for (OrgChannelsendListDomain resChannelsendlistDomain : orgChannelsendListDomainList) {
            OrgChannelsendList orgChannelsendList = this.createOrgChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(orgChannelsendList);
        }
        this.saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }

    /**
     * Public state change by id. A null id returns early, and a null state is ignored by the
     * private method.
     */
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId){
            return;
        }
        updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Public state change by code. It requires both a tenant code and a business code before
     * delegating. Blank input returns silently.
     */
    public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)|| StringUtils.isBlank(tenantCode) ){
            return;
        }
        updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Update path: validate, load the stored row by id, copy the domain's properties onto it,
     * refresh the modified stamp, and write the whole row back.
     */
    public void updateChannelsendList(OrgChannelsendListDomain orgChannelsendListDomain) throws ApiException {
        String checkMsg = this.checkChannelsendList(orgChannelsendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendList.checkChannelsendList", checkMsg);
        }
        // The id comes from the domain object. A missing id, or a failed read, leads to the "数据为空"
        // exception just below.
        OrgChannelsendList orgChannelsendList = getChannelsendListModelById(orgChannelsendListDomain.getChannelsendlistId());
        if (null == orgChannelsendList){
            throw new ApiException(SYS_CODE + ".updateChannelsendList.null", "数据为空");
        }
        // The loaded row is reused as the copy target, so the write-back keeps the stored values
        // of any properties the copy does not replace.
        OrgChannelsendList paramModel = this.makeChannelsendList(orgChannelsendListDomain, orgChannelsendList);
        this.setChannelsendListUpdataDefault(paramModel);

        this.updateChannelsendListModel(paramModel);
    }

    /**
     * Thin public wrapper over the id read. It returns null for a null id.
     */
    public OrgChannelsendList getChannelsendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendListModelById(channelsendlistId);
    }

    /**
     * Public delete by id. A null id is ignored, while an id that matches no row throws.
     */
    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId){
            return;
        }
        deleteChannelsendListModel(channelsendlistId);
    }

    /**
     * Builds one page result: the rows from the query, plus a PageTools holding only the total
     * record count for the same filter. If the query failed, the list is null while the count may
     * still be set.
     */
    public QueryResult<OrgChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        List<OrgChannelsendList> list = queryChannelsendListModelPage(map);
        QueryResult<OrgChannelsendList> result = new QueryResult<OrgChannelsendList>();
        PageTools page = new PageTools();
        // The count is taken with the same map as the query. Paging keys in the map are therefore
        // also passed to the count query.
        page.setRecordCount(countChannelsendList(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    /**
     * Looks up one pending record by tenant code and business code. It returns null when either is
     * blank.
     */
    public OrgChannelsendList getChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendListModelByCode(paraMap);
    }

    /**
     * Deletes one pending record by tenant code and business code. Blank input returns silently,
     * while a missing or duplicate match throws.
     */
    public void deleteChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendListModelByCode(paraMap);
    }

    /**
     * Inserts one archive record after validation and defaults, and returns its business code.
     */
    public String saveChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain)throws ApiException{
        OrgChannelsendListBak orgChannelsendListBak = this.createOrgChannelsendListBak(orgChannelsendListBakDomain);

        this.saveChannelsendListBakModel(orgChannelsendListBak);
        return orgChannelsendListBak.getChannelsendlistCode();
    }

    /**
     * Archive-side counterpart of createOrgChannelsendList, with the same three steps and its own
     * error code.
     */
    private OrgChannelsendListBak createOrgChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) {
        String checkMsg = this.checkChannelsendListBak(orgChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBak.checkChannelsendListBak", checkMsg);
        }
        OrgChannelsendListBak orgChannelsendListBak = this.makeChannelsendListBak(orgChannelsendListBakDomain, null);
        this.setChannelsendListBakDefault(orgChannelsendListBak);
        return orgChannelsendListBak;
    }

    /**
     * Insert defaults for an archive row: state 0 when missing, create stamp kept if present,
     * modified stamp always refreshed, and a new code only when blank. Because of that last rule,
     * an archive row copied from a pending row keeps the pending row's code.
     */
    private void setChannelsendListBakDefault(OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBak) {
            return;
        }
         if(null == orgChannelsendListBak.getDataState()){
            orgChannelsendListBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
         if(null == orgChannelsendListBak.getGmtCreate()){
            orgChannelsendListBak.setGmtCreate(sysDate);
        }
        orgChannelsendListBak.setGmtModified(sysDate);
        if (StringUtils.isBlank(orgChannelsendListBak.getChannelsendlistCode())){
            orgChannelsendListBak.setChannelsendlistCode(getNo(null, "OrgChannelsendListBak", "orgChannelsendListBak", orgChannelsendListBak.getTenantCode()));
        }
    }

    /**
     * Copies archive domain properties onto a new model or onto a loaded one. It returns null when
     * the domain is null or the copy fails.
     */
    private OrgChannelsendListBak makeChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain, OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBakDomain) {
            return null;
        }
        if(null == orgChannelsendListBak){
            orgChannelsendListBak = new OrgChannelsendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(orgChannelsendListBak, orgChannelsendListBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendListBak", e);
            return null;
        }
        return orgChannelsendListBak;
    }

    /**
     * Archive validation. It mirrors checkChannelsendList and only requires a tenant code.
     */
    private String checkChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) {
        if (null == orgChannelsendListBakDomain) {
            return "参数为空";
        }
        String msg = "";
         if(StringUtils.isBlank(orgChannelsendListBakDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Inserts one archive model and wraps mapper failures in ApiException.
     */
    private void saveChannelsendListBakModel(OrgChannelsendListBak orgChannelsendListBak) throws ApiException {
        if (null == orgChannelsendListBak) {
            return;
        }
        try {
            orgChannelsendListBakMapper.insert(orgChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakModel.ex", e);
        }
    }

    /**
     * Prepares every archive element before a single batch insert and returns the last element's
     * code, with the same all-or-nothing preparation as the pending batch.
     */
    public String saveChannelsendListBakBatch(List<OrgChannelsendListBakDomain> orgChannelsendListBakDomainList) throws ApiException {
        if(null == orgChannelsendListBakDomainList || orgChannelsendListBakDomainList.isEmpty()){
            return null;
        }
        List<OrgChannelsendListBak> orgChannelsendListBakList = new ArrayList<OrgChannelsendListBak>();
        String retStr="";
        for (OrgChannelsendListBakDomain orgChannelsendListBakDomain : orgChannelsendListBakDomainList) {
            OrgChannelsendListBak orgChannelsendListBak = this.createOrgChannelsendListBak(orgChannelsendListBakDomain);
            retStr = orgChannelsendListBak.getChannelsendlistCode();
            orgChannelsendListBakList.add(orgChannelsendListBak);
        }
        this.saveChannelsendListBakBatchModel(orgChannelsendListBakList);
        return retStr;
    }

    /**
     * One insertBatch call on the archive mapper. An empty or null list is skipped.
     */
    private void saveChannelsendListBakBatchModel(List<OrgChannelsendListBak> orgChannelsendListBakList) throws ApiException {
        if(null == orgChannelsendListBakList || orgChannelsendListBakList.isEmpty()){
            return;
        }
        try {
            orgChannelsendListBakMapper.insertBatch(orgChannelsendListBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakBatchModel.ex", e);
        }
    }

    /**
     * Public state change for an archive row by its own id. A null id returns early.
     */
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId){
            return;
        }
        updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    /**
     * Builds the id, state and old-state map for the archive mapper. Extra entries can override
     * these keys, and any positive row count counts as success.
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("channelsendlistbakId", channelsendlistbakId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int rows =0;
        try {
            rows = orgChannelsendListBakMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModel.null");
        }
    }

    /**
     * Public archive state change by code. Both the tenant code and the business code must be
     * non-blank.
     */
    public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Archive state change keyed by tenant code and business code. Zero affected rows throws
     * ".null".
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("channelsendlistCode", channelsendlistCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramap.putAll(expmap);
        }
        int rows =0;
        try {
            rows = orgChannelsendListBakMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.null");
        }
    }

    /**
     * Archive update: validate, load by the archive id, overlay the domain's properties, refresh
     * the modified stamp, and write back with an exactly-one-row check.
     */
    public void updateChannelsendListBak(OrgChannelsendListBakDomain orgChannelsendListBakDomain) throws ApiException {
        String checkMsg = this.checkChannelsendListBak(orgChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBak.checkChannelsendListBak", checkMsg);
        }
        OrgChannelsendListBak oldOrgChannelsendListBak = getChannelsendListBakModelById(orgChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldOrgChannelsendListBak){
            throw new ApiException(SYS_CODE + ".updateChannelsendListBak.null", "数据为空");
        }
        OrgChannelsendListBak orgChannelsendListBak = this.makeChannelsendListBak(orgChannelsendListBakDomain, oldOrgChannelsendListBak);
        this.setChannelsendListBakUpdataDefault(orgChannelsendListBak);
        this.updateChannelsendListBakModel(orgChannelsendListBak);

    }

    /**
     * Sets only the modified stamp of an archive model from the database clock.
     */
    private void setChannelsendListBakUpdataDefault(OrgChannelsendListBak orgChannelsendListBak) {
        if (null == orgChannelsendListBak) {
            return;
        }
        orgChannelsendListBak.setGmtModified(this.getSysDate());
    }

    /**
     * Archive primary-key read. It returns null on a null id or a query failure.
     */
    private OrgChannelsendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return orgChannelsendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListBakModelById", e);
            return null;
        }
    }

    /**
     * Full-row archive update by primary key. Any count other than one throws ".num".
     */
    private void updateChannelsendListBakModel(OrgChannelsendListBak orgChannelsendListBak) throws ApiException {
        if (null == orgChannelsendListBak) {
            return;
        }
        int rows = 0;
        try {
            rows = orgChannelsendListBakMapper.updateByPrimaryKey(orgChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBakModel.num");
        }
    }

    /**
     * Public archive read by id.
     */
    public OrgChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendListBakModelById(channelsendlistbakId);
    }

    /**
     * Public archive delete by id. A null id is ignored.
     */
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId){
            return;
        }
        deleteChannelsendListBakModel(channelsendlistbakId);
    }

    /**
     * Deletes one archive row by id and requires exactly one affected row.
     */
    private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId){
            return;
        }
        int rows = 0;
        try {
            rows = orgChannelsendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListBakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListBakModel.num");
        }
    }

    /**
     * Archive page: the query list plus a PageTools carrying the total count for the same filter
     * map.
     */
    public QueryResult<OrgChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<OrgChannelsendListBak> list = queryChannelsendListBakModelPage(map);
        QueryResult<OrgChannelsendListBak> result = new QueryResult<OrgChannelsendListBak>();
        PageTools page = new PageTools();
        page.setRecordCount(countChannelsendListBak(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    /**
     * Archive count. It returns 0 when the count query throws.
     */
    private int countChannelsendListBak(Map<String, Object> paramap) {
        int count = 0;
        try {
            count = orgChannelsendListBakMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendListBak", e);
        }
        return count;
    }

    /**
     * Archive paged query. It returns null when the query throws.
     */
    private List<OrgChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
        try {
            return orgChannelsendListBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendListBakModel", e);
            return null;
        }
    }

    /**
     * Archive lookup by tenant code and business code. Both must be non-blank.
     */
    public OrgChannelsendListBak getChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendListBakModelByCode(paraMap);
    }

    /**
     * Reads one archive row by the code map. An empty map or a query failure gives null.
     */
    private OrgChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return orgChannelsendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListBakModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one archive row by tenant code and business code. Blank input returns silently.
     */
    public void deleteChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendListBakModelByCode(paraMap);
    }

    /**
     * Requires exactly one deleted archive row. Zero or several matches throw ".num".
     */
    private void delChannelsendListBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows= 0 ;
        try {
            rows = orgChannelsendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.ex", e);
        }
        if (1 != rows ){
            throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.num");
        }
    }
    /**
     * Source of the per-tenant API configuration that decides which router API a pending record is
     * sent to and which reply marker counts as success.
     */
    private OrgChannelsendApiService orgChannelsendApiService;
    /**
     * Setter injection for the API configuration service. It must be set before
     * saveApiSendChannelsendlist is called.
     */
    public void setOrgChannelsendApiService(
			OrgChannelsendApiService orgChannelsendApiService) {
		this.orgChannelsendApiService = orgChannelsendApiService;
	}

	/**
	 * Pushes one pending record and returns "" on success or a short reason on failure. On success
	 * the record is copied into the archive table and removed from the pending table. Every
	 * failure before the archive step leaves the pending row in place.
	 */
	public String saveApiSendChannelsendlist(OrgChannelsendList orgChannelsendList)throws ApiException{
    	logger.debug(SYS_CODE + "saveApiSendChannelsendlist", "准备发送的参数为:"+orgChannelsendList);
		// A record without a business code or tenant code is rejected before any lookup.
		if(null == orgChannelsendList || StringUtils.isBlank(orgChannelsendList.getChannelsendlistCode()) || StringUtils.isBlank(orgChannelsendList.getTenantCode()) ){
			return "param is null";
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();
		// The API configuration is looked up under the record's own tenant first.
		OrgChannelsendApi orgChannelsendApi=	orgChannelsendApiService.getChannelsendApiByCode(orgChannelsendList.getTenantCode(), orgChannelsendList.getChannelsendApiApicode() );
		if(null==orgChannelsendApi){
			// If the tenant has no configuration for this API code, the entry stored under tenant
			// code "00000000" is used instead.
			orgChannelsendApi=	orgChannelsendApiService.getChannelsendApiByCode("00000000", orgChannelsendList.getChannelsendApiApicode() );
		}
		// Without any configuration, the record's own API code is used as is and no success marker
		// applies.
		String apiCode=orgChannelsendList.getChannelsendApiApicode();
		String ddFlag="";
		if(null!=orgChannelsendApi){
			apiCode=orgChannelsendApi.getChannelsendApiApicode();
			ddFlag=orgChannelsendApi.getDataFlag();
			orgChannelsendList.setChannelsendApiApicode(apiCode);
		}
		// buildParam fills paramMap. "" means the parameters are ready. A non-blank string is an
		// error text, and null means a required payload was missing.
		String parammsg = this.buildParam(orgChannelsendList, paramMap,callparamMap);
		// Null is reported as "param is null", and any other error text is returned unchanged, so
		// the caller always gets a non-blank reason.
		if(null == parammsg || StringUtils.isNotBlank(parammsg)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return null == parammsg ? "param is null" : parammsg;
		}
		logger.debug(SYS_CODE + "saveApiSendChannelsendlist", "准备推送的数据为"+paramMap);
		try {
			// Calls the chosen API through the internal router, version "1.0", with the built map.
			// The reply is cast to String.
			String msg =(String) getInternalRouter().inInvoke(apiCode, "1.0", "0", (Map<String, Object>) paramMap);
			logger.debug(SYS_CODE + "saveApiSendChannelsendlist.msg."+orgChannelsendList.getChannelsendApiApicode(), msg);
			// When the configuration defines a data flag, success means the reply contains that
			// flag as a substring. A blank reply returns "error", and a reply without the flag
			// returns "error1".
			if(StringUtils.isNotBlank(ddFlag)){
				if(StringUtils.isBlank(msg))return "error";
				if(msg.indexOf(ddFlag)<0){
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.msg", msg);
					return "error1";
				}
			}else if(StringUtils.isNotBlank(msg)){
				// Without a data flag, only a reply that starts with "{" after trimming is
				// inspected. A blank reply, or one that is not JSON, counts as success.
				msg=msg.trim();
				if(msg.indexOf("{")==0){
					Map<String, String>  m =JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					// A JSON reply must parse to a map whose "state" is exactly "success". An
					// empty map, a missing state or any other value is a failure.
					if(MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !("success".equals(m.get("state")))){
						logger.error(SYS_CODE+".saveApiSendChannelsendlist.m", msg);
						// The failure text is cut to 200 characters. A 350-character reply returns
						// its first 200 characters.
						if(msg.length()>200){
							msg=msg.substring(0, 200);
						}
						return msg;
					}
				}
			}
			
			
		} catch (Exception e) {
			// Router or parsing exceptions are not rethrown. They come back as a text that ends
			// with the exception message.
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex", e);
			return "调用异常:"+e.getMessage();
		}
		
		// The pushed record is copied into an archive domain. A failed copy is only logged, and
		// the save below still runs with whatever was copied.
		OrgChannelsendListBakReDomain pmChannelsendlistbakDomain = new OrgChannelsendListBakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, orgChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make", e);
		}
		// The archive row is written before the pending row is deleted, so a record never leaves
		// the pending table without an archived copy.
		String usersendBakCode=this.saveChannelsendListBak(pmChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// The delete needs exactly one matching pending row. If the row is already gone, this
		// throws even though the push and the archive insert have happened.
		this.deleteChannelsendListByCode(orgChannelsendList.getTenantCode(), orgChannelsendList.getChannelsendlistCode());
		
		// The empty string is the success signal that callers test for.
		return "";
    }
    
    /**
     * Public entry that starts the paging load of pending records into the send engine.
     */
    public void loadSendChannelsendlistProcess() {
    	loadDb();
	}
    
   
    /**
     * Walks the pending table oldest first, one page at a time, and hands each non-empty page to
     * the engine as a put task. It stops after an empty page or a page smaller than the page size,
     * then resets the engine's start row. Any failure is wrapped in ApiException.
     */
    private void loadDb() {
    	 try {
    		 Map<String, Object> map =new HashMap<String, Object>(); 
    		 // Ordering by GMT_CREATE ascending makes the oldest pending records go to the engine
    		 // first.
    		 map.put("order", true);
    		 map.put("orderStr", "GMT_CREATE asc" );
    		 int startRow=0;
    		 boolean flag=true;
    		 QueryResult<OrgChannelsendList> result = null;
    			 do{
    				// The start row and page size come from the shared engine on every pass, so
    				// the engine controls how far the scan has moved.
    				startRow=getEsSendEngineService().getStartRow();
    				 map.put("startRow", startRow);
    				 map.put("rows",getEsSendEngineService().getPage());
    				 result=queryChannelsendListPage(map);
    				
    				 
    				 // A null result, missing page tools or an empty page ends the loop.
    				 if(null!=result && null!=result.getPageTools() && null!=result.getRows() && !result.getRows().isEmpty() ){
    					 
    					 startRow=result.getPageTools().getRecordCountNo();
    					 // Each page becomes one EsSendEnginePutThread built around that page's
    					 // rows.
    					 getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
    					// A short page means the end of the table has been reached. With a page
    					// size of 100, a page of 37 rows stops the loop after it is queued.
    					if(result.getRows().size()!=getEsSendEngineService().getPage()){
    						flag=false;
    					}
    				 }else{
    					 flag=false;
    				 }
    				 // The five-second pause runs after every page, including the last one, before
    				 // the loop condition is tested.
    				 Thread.sleep(5000);
    			 }while(flag);
    			 // The start row is reset only after a normal finish. If an exception occurs, the
    			 // engine keeps its current position.
    			 getEsSendEngineService().initStartRow();
    	 }catch(Exception e){
    		 // InterruptedException from the sleep is wrapped here like any other failure.
    		 throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
    	 }
	}
    
    /**
     * Builds the router parameters for one record, chosen by its API code and, for the user APIs,
     * by its channelsendType. It writes into paramMap and returns "" on success. It returns "param
     * error" when a branch throws, and null when a required payload is missing.
     */
    private String buildParam(OrgChannelsendList pmChannelsendlist,Map<String, Object> paramMap,Map<String, Object>  callparamMap){
    	
    	// Both user-creating APIs share one builder. The payload JSON is turned into a user bean
    	// that is sent as JSON under "umUserDomainBean".
    	if(pmChannelsendlist.getChannelsendApiApicode().equals("um.user.sendOpenUserinfo") ||pmChannelsendlist.getChannelsendApiApicode().equals("um.user.saveUser")){
    		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
    		// Company payload: copy its properties, then map the contact, legal, identity, channel
    		// and telephone fields onto the user bean's fields.
    		if("orgCompany".equals(pmChannelsendlist.getChannelsendType())){
    			OrgCompany orgCompany = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgCompany.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgCompany);
	    			umUserDomainBean.setUserPhone(orgCompany.getCompanyContactsPhone());
	    			umUserDomainBean.setUserinfoCon(orgCompany.getCompanyContacts());
	    			umUserDomainBean.setUserinfoCorp(orgCompany.getCompanyLegal());
	    			umUserDomainBean.setUserEmial(orgCompany.getCompanyEmail());
	    			umUserDomainBean.setUserinfoCompname(orgCompany.getCompanyName());
	    			umUserDomainBean.setUserinfoDischannelcode(orgCompany.getChannelCode());
	    			umUserDomainBean.setUserinfoDischannelname(orgCompany.getChannelName());
	    			
	    			// The company's channel code and name fill both the distribution-channel pair
	    			// and the plain channel pair of the user bean.
	    			umUserDomainBean.setUserinfoChannelcode(orgCompany.getChannelCode());
	    			umUserDomainBean.setUserinfoChannelname(orgCompany.getChannelName());
	    			
	    			// The user bean's password, QQ and image URL slots are filled from the
	    			// company's app code and telephone identity fields.
	    			umUserDomainBean.setUserPwsswd(orgCompany.getAppmanageIcode());
	    			umUserDomainBean.setUserQq(orgCompany.getCompanyTelIdentType());
	    			umUserDomainBean.setUserImgurl(orgCompany.getCompanyTelIdentNo());
	    			
	    			umUserDomainBean.setUserinfoCert1No(orgCompany.getCompanyIdentType());
	    			umUserDomainBean.setUserinfoCert2No(orgCompany.getCompanyIdentNo());
	    			umUserDomainBean.setUserinfoTel(orgCompany.getCompanyTel());
	    			// The parent member comes from the distribution-channel cache, keyed by
	    			// channel code and tenant code joined with "-". Channel "C1" under tenant "T1"
	    			// gives the key "C1-T1".
	    			DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", orgCompany.getChannelCode()+"-"+orgCompany.getTenantCode(), DisChannel.class);
	    			if(disChannel!=null){
		    			umUserDomainBean.setUserinfoParentCode(disChannel.getMemberCode());
		    			umUserDomainBean.setUserinfoParentName(disChannel.getMemberName());
	    			}
	    			// Company and organisation payloads use userinfo type 2. Employee-based
	    			// payloads use 1.
	    			umUserDomainBean.setUserinfoType(2);
	    			// A company type of "1" becomes quality "retailer". Any other value, including
	    			// null, becomes "company".
	    			umUserDomainBean.setUserinfoQuality("1".equals(orgCompany.getCompanyType())?"retailer":"company");

				} catch (Exception e) {
					logger.error(SYS_CODE + ".buildParam.orgCompany", e);
					return "param error";
				}
    		}else if("orgDepart".equals(pmChannelsendlist.getChannelsendType())){
    			// Department payload: contacts and codes are copied. The department's parent code
    			// and name become the distribution channel, and its own channel fields become the
    			// plain channel.
    			OrgDepart orgDepart = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgDepart.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgDepart);
	    			umUserDomainBean.setUserPhone(orgDepart.getDepartContactsPhone());
	    			umUserDomainBean.setUserinfoCon(orgDepart.getDepartContacts());
	    			umUserDomainBean.setUserEmial(orgDepart.getDepartEmail());
	    			umUserDomainBean.setCompanyCode(orgDepart.getCompanyCode());
	    			umUserDomainBean.setDepartCode(orgDepart.getDepartCode());
	    			umUserDomainBean.setDepartName(orgDepart.getDepartName());
	    			umUserDomainBean.setUserinfoCompname(orgDepart.getDepartName());
	    			umUserDomainBean.setUserinfoType(2);
	    			umUserDomainBean.setUserinfoQuality("depart");
	    			//渠道
	    			umUserDomainBean.setUserinfoDischannelcode(orgDepart.getDepartPcode());
	    			umUserDomainBean.setUserinfoDischannelname(orgDepart.getDepartPname());
	    			//渠道
	    			umUserDomainBean.setUserinfoChannelcode(orgDepart.getChannelCode());
	    			umUserDomainBean.setUserinfoChannelname(orgDepart.getChannelName());
	    			
	    			// The parent is set in up to three steps, and each later step that finds a
	    			// value wins: the channel cache first, then the owning company, then the
	    			// company user record.
	    			DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", orgDepart.getChannelCode()+"-"+orgDepart.getTenantCode(), DisChannel.class);
	    			if(disChannel!=null){
		    			umUserDomainBean.setUserinfoParentCode(disChannel.getMemberCode());
		    			umUserDomainBean.setUserinfoParentName(disChannel.getMemberName());
	    			}
	    			// If the department's company exists, its userinfo code and name replace the
	    			// parent taken from the channel cache.
	    			OrgCompany orgCompany = this.getOrgCompanyService().getCompanyByCode(orgDepart.getTenantCode(), orgDepart.getCompanyCode());
	    			if(null!=orgCompany){
		    			umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
		    			umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());
		    			// Only when the copied properties left partnerCode blank is the user
		    			// service asked for the company's user record. The first match then
		    			// becomes the parent.
		    			if(StringUtils.isBlank(umUserDomainBean.getPartnerCode())){
		    				Map<String, Object> hash = new HashMap<String, Object>();
			            	hash.put("companyCode",  orgDepart.getCompanyCode());
			            	hash.put("tenantCode", orgDepart.getTenantCode());
			            	hash.put("userinfoQuality", "company");
			                Map<String, Object> sendHash = new HashMap<String, Object>();
			                sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));
			                String json = (String) this.getInternalRouter().inInvoke("um.userbase.queryUserinfoList", sendHash);
			                List<UmUserinfo> umUserinfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(json, UmUserinfo.class);
			                if (ListUtil.isNotEmpty(umUserinfoList)) {
			                	umUserDomainBean.setUserinfoParentCode(umUserinfoList.get(0).getUserinfoCode());
			        			umUserDomainBean.setUserinfoParentName(umUserinfoList.get(0).getUserinfoCompname());
			                }
		    			}
	    			}

				} catch (Exception e) {
					logger.error(SYS_CODE + ".buildParam.orgDepart", e);
					return "param error";
				}
    		}else if("orgEmployee".equals(pmChannelsendlist.getChannelsendType())){
    			// Employee payload: contact, card and channel fields are copied onto the user
    			// bean.
    			OrgEmployee orgEmployee = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgEmployee.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgEmployee);
	    			umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
	    			umUserDomainBean.setUserinfoCon(orgEmployee.getEmployeeName());
	    			umUserDomainBean.setUserEmial(orgEmployee.getEmployeeEmail());
	    			umUserDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());
	    			umUserDomainBean.setUserinfoCompname(orgEmployee.getEmployeeName());
	    			
	    			umUserDomainBean.setUserinfoChannelcode(orgEmployee.getChannelCode());
	    			umUserDomainBean.setUserinfoChannelname(orgEmployee.getChannelName());

	    			umUserDomainBean.setUserQq(orgEmployee.getEmployeeCardType());
	    			umUserDomainBean.setUserImgurl(orgEmployee.getEmployeeCardNum());
	    			
	    			umUserDomainBean.setUserinfoType(1);
	    			// A blank app code falls back to the "user-pwsswd" value of the
	    			// "organize.channelsend" resource group.
	    			String pw=orgEmployee.getAppmanageIcode();
	    			if(StringUtils.isBlank(pw)){
	    				pw=SupResourceUtil.getIn("organize.channelsend", "user-pwsswd");
	    			}
	    			umUserDomainBean.setUserPwsswd(pw);
	    			// The saveUser API gets an empty quality, and every other API in this branch
	    			// gets "emp".
	    			if(pmChannelsendlist.getChannelsendApiApicode().equals("um.user.saveUser")){
		    			umUserDomainBean.setUserinfoQuality("");	    				
	    			}else{
		    			umUserDomainBean.setUserinfoQuality("emp");
	    			}
	    			umUserDomainBean.setUserPcode(orgEmployee.getUserinfoCode());
	    			// The role comes from the employee first. Without one, it comes from the
	    			// employee's position. Without a position code, it comes from the position on
	    			// the first department-employee record for the same employee and company.
	    			umUserDomainBean.setRoleCode(orgEmployee.getEmployeeRole());
	    			// A position that is not found leaves the role blank instead of raising an
	    			// error.
	    			if(StringUtils.isBlank(orgEmployee.getEmployeeRole())){
						if(StringUtils.isNotBlank(orgEmployee.getPositionCode())){
			    			OrgPosition orgPosition=this.getOrgPositionService().getPositionByCode(orgEmployee.getTenantCode(), orgEmployee.getPositionCode());
			    			if(null !=orgPosition){
			    				umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
			    			}
		    			}else{
							// The department-employee page is filtered by employee code and
							// company code only, and its first row decides the position.
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("employeeCode", orgEmployee.getEmployeeCode());
							map.put("companyCode", orgEmployee.getCompanyCode());
							QueryResult<OrgDepartemp> orgDepartempQueryResult = getOrgDepartService().queryDepartempPage(map);
		    				if(orgDepartempQueryResult !=null && CollectionUtils.isNotEmpty(orgDepartempQueryResult.getList())){
								String positionCode = orgDepartempQueryResult.getList().get(0).getPositionCode();
								OrgPosition orgPosition=this.getOrgPositionService().getPositionByCode(orgEmployee.getTenantCode(), positionCode);
				    			if(null !=orgPosition){
				    				umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
				    			}
							}
		    			}
	    			}
	    			
	            	// The company's user record is fetched through the router with a JSON-encoded
	            	// filter under "map", and only the first match is used.
	            	Map<String, Object> hash = new HashMap<String, Object>();
	            	hash.put("companyCode",  orgEmployee.getCompanyCode());
	            	hash.put("tenantCode", orgEmployee.getTenantCode());
	            	hash.put("userinfoQuality", "company");
	                Map<String, Object> sendHash = new HashMap<String, Object>();
	                sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));
	                String json = (String) this.getInternalRouter().inInvoke("um.userbase.queryUserinfoList", sendHash);
	                List<UmUserinfo> umUserinfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(json, UmUserinfo.class);
	                if (ListUtil.isNotEmpty(umUserinfoList)) {
	                	// For saveUser the company record becomes the user's parent code. For the
	                	// other API it becomes the parent userinfo code and name.
	                	if(pmChannelsendlist.getChannelsendApiApicode().equals("um.user.saveUser")){
	    	                umUserDomainBean.setUserPcode(umUserinfoList.get(0).getUserinfoCode());
	                	}else{
		                	umUserDomainBean.setUserinfoParentCode(umUserinfoList.get(0).getUserinfoCode());
		        			umUserDomainBean.setUserinfoParentName(umUserinfoList.get(0).getUserinfoCompname());
	                	}
	                }

				} catch (Exception e) {
					logger.error(SYS_CODE + ".buildParam.orgEmployee", e);
					return "param error";
				}
    		}else if("orgGroup".equals(pmChannelsendlist.getChannelsendType())){
    			// Group payload: contacts are copied, and the group code and name stand in for the
    			// company code and name. The owning company, if found, becomes the parent.
    			OrgGroup orgGroup = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgGroup.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgGroup);
	    			umUserDomainBean.setUserPhone(orgGroup.getGroupContactsPhone());
	    			umUserDomainBean.setUserinfoCon(orgGroup.getGroupContacts());
	    			umUserDomainBean.setUserEmial(orgGroup.getGroupEmail());
	    			umUserDomainBean.setUserinfoType(2);
	    			umUserDomainBean.setCompanyCode(orgGroup.getGroupCode());
	    			umUserDomainBean.setUserinfoCompname(orgGroup.getGroupName());
	    			umUserDomainBean.setUserinfoDischannelcode(orgGroup.getGroupPcode());
	    			umUserDomainBean.setUserinfoDischannelname(orgGroup.getGroupPname());
	    			
	    			OrgCompany orgCompany = this.getOrgCompanyService().getCompanyByCode(orgGroup.getTenantCode(), orgGroup.getCompanyCode());
	    			if(null!=orgCompany){
		    			umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
		    			umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());
	    			}
	    			umUserDomainBean.setUserinfoQuality("orggroup");

				} catch (Exception e) {
					logger.error(SYS_CODE + ".buildParam.orgGroup", e);
					return "param error";
				}
    		}else if("orgDepartemp".equals(pmChannelsendlist.getChannelsendType())){
    			// Department-employee payload. A payload that cannot be parsed returns null, which
    			// the caller reports as "param is null".
    			OrgDepartemp orgDepartemp = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgDepartemp.class);
    			// This null check runs before the try, so it ends buildParam without logging.
    			if(null==orgDepartemp){
    				return null;
    			}
	    		// The department and the company are both loaded up front. The department is used
	    		// for the first parent code and again later as the filter of the user query.
	    		OrgDepart orgDepart = getOrgDepartService().getDepartByCode(orgDepartemp.getTenantCode(),orgDepartemp.getDepartCode());
    			OrgCompany orgCompany = this.getOrgCompanyService().getCompanyByCode(orgDepartemp.getTenantCode(), orgDepartemp.getCompanyCode());
    			// The parent code is taken from the department's userinfo code when it is
    			// non-blank, and from the company's otherwise.
    			if(null!=orgDepart && !StringUtils.isBlank(orgDepart.getUserinfoCode())){
    				umUserDomainBean.setUserPcode(orgDepart.getUserinfoCode());
    			}else if(null!=orgCompany){
    				umUserDomainBean.setUserPcode(orgCompany.getUserinfoCode());
    			}
    			// When the company exists, its userinfo code and name are always stored as the
    			// parent.
    			if(null!=orgCompany){
	    			umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
	    			umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());
    			}
    			// The full employee record is loaded because most user fields below come from it,
    			// not from the department-employee payload.
    			OrgEmployee orgEmployee = getOrgEmployeeService().getEmployeeByCode(orgDepartemp.getTenantCode(), orgDepartemp.getEmployeeCode());
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgDepartemp);
					// The employee's own userinfo code replaces the parent code chosen above. A
					// user record found by the query below can replace it again.
					umUserDomainBean.setUserPcode(orgEmployee.getUserinfoCode());
	    			umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
	    			umUserDomainBean.setUserinfoCon(orgEmployee.getEmployeeName());
	    			umUserDomainBean.setUserEmial(orgEmployee.getEmployeeEmail());
	    			umUserDomainBean.setEmployeeCode(orgEmployee.getEmployeeCode());
	    			umUserDomainBean.setEmployeeName(orgEmployee.getEmployeeName());
	    			umUserDomainBean.setUserRelname(orgEmployee.getEmployeeName());
	    			umUserDomainBean.setUserinfoChannelcode(orgEmployee.getChannelCode());
	    			umUserDomainBean.setUserinfoChannelname(orgEmployee.getChannelName());
	    			umUserDomainBean.setUserinfoType(1);
	    			umUserDomainBean.setUserinfoQuality("");
	    			umUserDomainBean.setUserCacode(orgEmployee.getPositionName());
	    			// Role resolution follows the same three steps as the employee branch: the
	    			// employee's own role, then its position, then the first department-employee
	    			// row.
	    			umUserDomainBean.setRoleCode(orgEmployee.getEmployeeRole());
					if(StringUtils.isBlank(orgEmployee.getEmployeeRole())){
						if(StringUtils.isNotBlank(orgEmployee.getPositionCode())){
			    			OrgPosition orgPosition=this.getOrgPositionService().getPositionByCode(orgEmployee.getTenantCode(), orgEmployee.getPositionCode());
			    			if(null !=orgPosition){
			    				umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
			    			}
		    			}else{
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("employeeCode", orgEmployee.getEmployeeCode());
							map.put("companyCode", orgEmployee.getCompanyCode());
							QueryResult<OrgDepartemp> orgDepartempQueryResult = orgDepartService.queryDepartempPage(map);
		    				if(orgDepartempQueryResult !=null && CollectionUtils.isNotEmpty(orgDepartempQueryResult.getList())){
								String positionCode = orgDepartempQueryResult.getList().get(0).getPositionCode();
								OrgPosition orgPosition=this.getOrgPositionService().getPositionByCode(orgEmployee.getTenantCode(), positionCode);
				    			if(null !=orgPosition){
				    				umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
				    			}
							}
		    			}
	    			}
	            	// The same password fallback to the "organize.channelsend" resource applies as
	            	// in the employee branch.
	            	String pw=orgEmployee.getAppmanageIcode();
	    			if(StringUtils.isBlank(pw)){
	    				pw=SupResourceUtil.getIn("organize.channelsend", "user-pwsswd");
	    			}
	    			umUserDomainBean.setUserPwsswd(pw);
	    			
	    			// The department's user record is queried first. Its first match sets the
	    			// parent code, the parent name and the user's parent code together.
	    			Map<String, Object> hash = new HashMap<String, Object>();
					hash.put("departCode", orgDepart.getDepartCode());
					hash.put("tenantCode", orgEmployee.getTenantCode());
					hash.put("userinfoQuality", "depart");
					Map<String, Object> sendHash = new HashMap<String, Object>();
					sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));
					String json = (String) this.getInternalRouter().inInvoke("um.userbase.queryUserinfoList",
							sendHash);
					List<UmUserinfo> umUserinfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(json,
							UmUserinfo.class);
					// When no department user record exists, the same filter map is reused: it
					// switches to company and quality "company".
					if (ListUtil.isNotEmpty(umUserinfoList)) {
						umUserDomainBean.setUserinfoParentCode(umUserinfoList.get(0).getUserinfoCode());
						umUserDomainBean.setUserinfoParentName(umUserinfoList.get(0).getUserinfoCompname());
						umUserDomainBean.setUserPcode(umUserinfoList.get(0).getUserinfoCode());
	                }else{
		    			
						// companyCode and the new quality are put into the existing hash before
						// departCode is removed, so the second query filters by company and tenant
						// only.
						hash.put("companyCode",  orgEmployee.getCompanyCode());
						hash.put("userinfoQuality", "company");
						// departCode must be removed. Otherwise the company query would still be
						// limited to the department.
						hash.remove("departCode");
						sendHash.put("map", JsonUtil.buildNormalBinder().toJson(hash));
						json = (String) this.getInternalRouter().inInvoke("um.userbase.queryUserinfoList",
								sendHash);
						umUserinfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(json, UmUserinfo.class);
						if (ListUtil.isNotEmpty(umUserinfoList)) {
							umUserDomainBean.setUserinfoParentCode(umUserinfoList.get(0).getUserinfoCode());
							umUserDomainBean.setUserinfoParentName(umUserinfoList.get(0).getUserinfoCompname());
							umUserDomainBean.setUserPcode(umUserinfoList.get(0).getUserinfoCode());
						}else{
							logger.error(SYS_CODE + ".buildParam.query", sendHash.toString());
						}
	                }

				} catch (Exception e) {
					logger.error(SYS_CODE + ".orgDepartemp", e);
					return "param error";
				}
    		}else if("orgGroup".equals(pmChannelsendlist.getChannelsendType())){
    			OrgGroup orgGroup = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgGroup.class);
				try {
					BeanUtils.copyAllPropertys(umUserDomainBean, orgGroup);
	    			umUserDomainBean.setUserPhone(orgGroup.getGroupContactsPhone());
	    			umUserDomainBean.setUserinfoCon(orgGroup.getGroupContacts());
	    			umUserDomainBean.setUserEmial(orgGroup.getGroupEmail());
	    			umUserDomainBean.setUserinfoType(2);
	    			umUserDomainBean.setCompanyCode(orgGroup.getGroupCode());
	    			umUserDomainBean.setUserinfoCompname(orgGroup.getGroupName());
	    			umUserDomainBean.setUserinfoDischannelcode(orgGroup.getGroupPcode());
	    			umUserDomainBean.setUserinfoDischannelname(orgGroup.getGroupPname());
	    			
	    			OrgCompany orgCompany = this.getOrgCompanyService().getCompanyByCode(orgGroup.getTenantCode(), orgGroup.getCompanyCode());
	    			if(null!=orgCompany){
		    			umUserDomainBean.setUserinfoParentCode(orgCompany.getUserinfoCode());
		    			umUserDomainBean.setUserinfoParentName(orgCompany.getCompanyName());
	    			}
	    			umUserDomainBean.setUserinfoQuality("orggroup");

				} catch (Exception e) {
				}
    		}
			// Whichever payload type matched, the user bean is sent as JSON under
			// "umUserDomainBean". An unrecognised type sends the bean with no fields filled in.
			paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));

    	}else if("um.user.updateUser".equals(pmChannelsendlist.getChannelsendApiApicode())){
    		// updateUser builds on the user the user service already holds. A payload that cannot
    		// be parsed returns null.
    		OrgEmployee orgEmployee = JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), OrgEmployee.class);
            if (null == orgEmployee) {
            	logger.error(SYS_CODE + ".buildParam.orgEmployee", "isnull");
                return null;
            }
            UmUserDomainBean umUserDomainBean = null;
			try {
				// The existing user is found by employee code and tenant code, through a JSON
				// filter under "map".
				Map<String, Object> map1 = new HashMap<String, Object>();
		        map1.put("employeeCode", orgEmployee.getEmployeeCode());
		        map1.put("tenantCode", orgEmployee.getTenantCode());
		        Map<String,Object> mapparam = new HashMap<String,Object>();
		        mapparam.put("map", JsonUtil.buildNormalBinder().toJson(map1));
		        String umUserStr = null;
				// sendReSupObject returns a page. No match, or an empty list, returns null and
				// nothing is sent.
				QueryResult<UmUserDomainBean> qlist = sendReSupObject("um.user.queryUserPage", mapparam,UmUserDomainBean.class);
		        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
		            logger.error(SYS_CODE + ".buildParam.bak", mapparam.toString());
		            return null;
		        }
		        umUserDomainBean =qlist.getList().get(0);
		        umUserDomainBean.setUserId(umUserDomainBean.getUserId());
		        // Only a data state of -1 is carried over. Any other employee state leaves the
		        // stored user's state as it was.
		        if(Integer.valueOf(-1).equals(orgEmployee.getDataState())){
			        umUserDomainBean.setDataState(-1);
		        }
		        // Phone and name are the only other fields that are overwritten. Everything else
		        // keeps the stored user's values.
		        umUserDomainBean.setUserPhone(orgEmployee.getEmployeePhone());
		        umUserDomainBean.setUserName(orgEmployee.getEmployeeName());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".buildParam.updateUser", e);
				return "param error";
			}
	        // The updated user goes out as JSON under the same "umUserDomainBean" key as the
	        // create branches.
	        paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
    	}else if("org.ChannelsendBase.sendSaveDepartempBatchToUm".equals(pmChannelsendlist.getChannelsendApiApicode())){
    		// The batch department-employee API forwards the payload list after parsing it once. A
    		// payload that parses to an empty list returns null.
    		List<OrgDepartempDomain> orgDepartempDomainList = JsonUtil.buildNormalBinder().getJsonToList(pmChannelsendlist.getChannelsendTxt(), OrgDepartempDomain.class);
            if (ListUtil.isEmpty(orgDepartempDomainList)) {
            	logger.error(SYS_CODE + ".buildParam.orgDepartempDomainList", "is null");
                return null;
            }

	        // The parsed list is serialized again, so the receiver gets it in the binder's
	        // standard JSON form.
	        paramMap.put("orgDepartempDomainList", JsonUtil.buildNormalBinder().toJson(orgDepartempDomainList));
    	}else if("up.upOpdata.saveOpdataToDepartEmp".equals(pmChannelsendlist.getChannelsendApiApicode())){
    		// A blank payload returns null before any parsing is attempted.
    		if( StringUtils.isBlank(pmChannelsendlist.getChannelsendTxt())){
            	logger.error(SYS_CODE + ".buildParam.channelsendTxt", "is null");
                return null;
    		}
    		// The payload must be a JSON object. It is parsed with the non-default binder and
    		// forwarded again as JSON under "map".
    		Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(pmChannelsendlist.getChannelsendTxt(), String.class,Object.class);
             if (map == null) {
            	logger.error(SYS_CODE + ".buildParam.map", "is null");
                return null;
            }
	        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
    	}else{
    		// Any other API code receives the record's channel code, tenant code and member code
    		// as plain entries.
    		paramMap.put("channelCode", pmChannelsendlist.getChannelCode());
            paramMap.put("tenantCode", pmChannelsendlist.getTenantCode());
            String memberCode=pmChannelsendlist.getMemberCode();
			paramMap.put("memberCode", memberCode);
              
    		// The raw payload text is added under a key equal to the record's channelsendType, so
    		// the receiver finds it by type name, for example "orgCompany".
    		paramMap.put(pmChannelsendlist.getChannelsendType(), pmChannelsendlist.getChannelsendTxt());
    	}
    	// "" tells saveApiSendChannelsendlist that paramMap is ready to send.
    	return "";
    }
    
    /**
     * Guards the one-time creation of the shared send engine across threads.
     */
    private static Object lock = new Object();
    /**
     * Creates the engine on first use, from the bean named "orgChannelsendListService" and the
     * internal router, and gives it 80 poll threads. Every later call returns that same instance,
     * including calls from other instances of this class.
     */
    public static EsSendEngineService getEsSendEngineService() {
    	synchronized (lock) {
 			if(null==esSendEngineService){
		        esSendEngineService = new EsSendEngineService((OrgChannelsendListService) SpringApplicationContextUtil.getBean("orgChannelsendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
		        // The 80 poll threads are registered only once, when the engine is created, so
		        // repeated calls do not add more.
		        for (int i = 0; i < 80; i++) {
		        	esSendEngineService.addPollPool(new  EsSendEnginePollThread(esSendEngineService));
		        }
			}
    	}
        return esSendEngineService;
    }
	/**
	 * Static holder for the shared engine. It stays null until getEsSendEngineService first runs.
	 */
	private static EsSendEngineService esSendEngineService;
    
}
