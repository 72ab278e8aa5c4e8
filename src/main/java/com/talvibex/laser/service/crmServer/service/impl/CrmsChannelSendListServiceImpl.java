/*
 * Stores and manages channel send-list records through a mapper, copying properties between the
 * incoming domain objects and the stored model. New records pass validation (a tenant code is
 * required), are built from the domain, and get a default state, database timestamps and a
 * generated code before they are inserted. Updates load the row by id, overlay the domain's
 * properties and refresh the modified time. Writes, deletes and state changes throw ApiException
 * when the mapper fails or touches an unexpected number of rows, while reads log and return null
 * or zero. One method pushes a record to an API through the internal router and, on a success
 * reply, moves it to a newly coded row; a static send engine is built lazily and shared.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendListMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListReDomain;
import com.talvibex.laser.service.crmServer.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.crmServer.engine.EsSendEngineService;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendListService;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrmsChannelSendListServiceImpl extends BaseServiceImpl implements CrmsChannelSendListService {

    /**
     * Prefix for every log key and ApiException code here; a method name and a reason are
     * appended, such as ".ex" when the mapper throws and ".num" or ".null" when the row count is
     * wrong.
     */
    private static final String SYS_CODE = "service.crmServer.CrmsChannelSendListServiceImpl";

    /**
     * Injected through the setter below, and used by every database call in this class, so it must
     * be set before any service method runs.
     */
    private CrmsChannelSendListMapper crmsChannelSendListMapper;

    public void setCrmsChannelSendListMapper(CrmsChannelSendListMapper crmsChannelSendListMapper) {
        this.crmsChannelSendListMapper = crmsChannelSendListMapper;
    }

    /**
     * Takes the current time from the database, not the JVM, so created and modified stamps follow
     * the database clock. On failure it logs and returns null, and the timestamps it feeds are
     * then left null.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an error message, where an empty string means the domain is valid. Messages are
     * appended with a trailing ';' so several checks can be reported at once; a null domain gets
     * its own fixed message, meaning the parameter is empty.
     */
    private String checkChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) {
        if (null == crmsChannelSendListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsChannelSendListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before insert: dataState 0 when absent, a caller-supplied gmtCreate is kept,
     * gmtModified is always overwritten, and a blank code is replaced by one from getNo, keyed on
     * the record's tenant code.
     */
    private void setChannelSendListDefault(CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendList) {
            return;
        }
        if (null == crmsChannelSendList.getDataState()) {
            crmsChannelSendList.setDataState(0);
        }
        // One database time call feeds both stamps, so a new row's created and modified times are
        // equal.
        Date date = this.getSysDate();
        if (null == crmsChannelSendList.getGmtCreate()) {
            crmsChannelSendList.setGmtCreate(date);
        }
        crmsChannelSendList.setGmtModified(date);

        if (StringUtils.isBlank(crmsChannelSendList.getChannelsendlistCode())) {
            crmsChannelSendList
                    .setChannelsendlistCode(getNo(null, "CrmsChannelSendList","crmsChannelSendList",crmsChannelSendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getChannelSendListMaxCode() {
        int code = 0;
        try {
            return this.crmsChannelSendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modified time is refreshed; creation time and state come from the loaded
     * row or the domain.
     */
    private void setChannelSendListUpdataDefault(CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendList) {
            return;
        }
        crmsChannelSendList.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any insert failure is rethrown as ApiException with the cause
     * attached.
     */
    private void saveChannelSendListModel(CrmsChannelSendList crmsChannelSendList) throws ApiException {
        if (null == crmsChannelSendList) {
            return;
        }
        try {
            crmsChannelSendListMapper.insert(crmsChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListModel.ex", e);
        }
    }

    /**
     * The whole list goes to the database in one insertBatch call; a null or empty list is a
     * no-op.
     */
    private void saveChannelSendListBatchModel(List<CrmsChannelSendList> crmsChannelSendListList) throws ApiException {
        if (null == crmsChannelSendListList || crmsChannelSendListList.isEmpty()) {
            return;
        }
        try {
            crmsChannelSendListMapper.insertBatch(crmsChannelSendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and mapped to null, so a caller sees the same result for a missing
     * row and a database error.
     */
    private CrmsChannelSendList getChannelSendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return crmsChannelSendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to hold tenantCode and channelsendlistCode; a null or empty map returns
     * null without a query.
     */
    private CrmsChannelSendList getChannelSendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crmsChannelSendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here with no throws clause, so it is unchecked; the delete must
     * affect exactly one row, and zero or several rows raise the ".num" error.
     */
    private void delChannelSendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelSendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelSendListModelByCode.num");
        }
    }

    /**
     * Deleting by id follows the same rule: exactly one row, otherwise ".num".
     */
    private void deleteChannelSendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListModel.num");
        }
    }

    /**
     * The update must change exactly one row, so a row deleted since it was loaded makes this
     * throw.
     */
    private void updateChannelSendListModel(CrmsChannelSendList crmsChannelSendList) throws ApiException {
        if (null == crmsChannelSendList) {
            return;
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateByPrimaryKey(crmsChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListModel.num");
        }
    }

    /**
     * Builds the mapper map with the new state and the expected old state, then merges expmap over
     * it, so expmap keys with the same names replace those values. Example: id 5, dataState 1,
     * oldDataState 0 and expmap {memo: x} give {channelsendlistId: 5, dataState: 1, oldDataState:
     * 0, memo: x}. Any positive row count is accepted; zero raises ".null".
     */
    private void updateStateChannelSendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListModel.null");
        }
    }

    /**
     * Same as the id version but keyed on tenant and code; a blank code or null state returns
     * silently, and tenantCode is checked only by the public caller.
     */
    private void updateStateChannelSendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crmsChannelSendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the target, the target being the first argument of copyAllPropertys.
     * With no target a new model is made (the save path); with one, the loaded row is overlaid
     * (the update path). A copy failure is logged and yields null.
     */
    private CrmsChannelSendList makeChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain,
            CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendListDomain) {
            return null;
        }
        if (null == crmsChannelSendList) {
            crmsChannelSendList = new CrmsChannelSendList();
        }
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendList, crmsChannelSendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendList", e);
            return null;
        }
        return crmsChannelSendList;
    }

    /**
     * Copies a stored model into the response domain; returns null for a null model or a failed
     * copy.
     */
    private CrmsChannelSendListReDomain makeCrmsChannelSendListReDomain(CrmsChannelSendList crmsChannelSendList) {
        if (null == crmsChannelSendList) {
            return null;
        }
        CrmsChannelSendListReDomain crmsChannelSendListReDomain = new CrmsChannelSendListReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendListReDomain, crmsChannelSendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsChannelSendListReDomain", e);
            return null;
        }
        return crmsChannelSendListReDomain;
    }

    /**
     * The parameter map is passed to the mapper unchanged; a query failure gives null, not an
     * empty list.
     */
    private List<CrmsChannelSendList> queryChannelSendListModelPage(Map<String, Object> parammap) {
        try {
            return crmsChannelSendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelSendListModel", e);
            return null;
        }
    }

    /**
     * Gives 0 when counting throws, so a failed count looks like an empty result.
     */
    private int countChannelSendList(Map<String, Object> map) {
        int i = 0;
        try {
            i = crmsChannelSendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendList", e);
        }
        return i;
    }

    /**
     * Used by the single and batch saves: a failed validation throws with the collected message,
     * then the model is built and given its defaults.
     */
    private CrmsChannelSendList createCrmsChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain){
        String msg = checkChannelSendList(crmsChannelSendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveChannelSendList.checkChannelSendList", msg);
        }
        CrmsChannelSendList crmsChannelSendList = makeChannelSendList(crmsChannelSendListDomain, null);
        this.setChannelSendListDefault(crmsChannelSendList);
        return crmsChannelSendList;
    }
    @Override
    public String saveChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException {
        // Returns the record's code, which is the generated one when the domain supplied none.
        CrmsChannelSendList crmsChannelSendList = createCrmsChannelSendList(crmsChannelSendListDomain);
        this.saveChannelSendListModel(crmsChannelSendList);
        return crmsChannelSendList.getChannelsendlistCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * aborts the batch before anything is written. Only the last element's code is returned: for
     * three domains coded A, B and C the result is C.
     */
    @Override
    public String saveChannelSendListBatch(List<CrmsChannelSendListDomain> crmsChannelSendListDomainList)
            throws ApiException {
        if (null == crmsChannelSendListDomainList || crmsChannelSendListDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendList> crmsChannelSendListList = new ArrayList<CrmsChannelSendList>();
        String code = "";
        for (CrmsChannelSendListDomain crmsChannelSendListDomain : crmsChannelSendListDomainList) {
            CrmsChannelSendList crmsChannelSendList = createCrmsChannelSendList(crmsChannelSendListDomain);
            code = crmsChannelSendList.getChannelsendlistCode();
            crmsChannelSendListList.add(crmsChannelSendList);
        }
        this.saveChannelSendListBatchModel(crmsChannelSendListList);
        return code;
    }

    /**
     * Same as the batch above but returns the defaulted models themselves, codes and timestamps
     * included, instead of one code.
     */
    @Override
    public List<CrmsChannelSendList> saveChannelSendListsBatch(
            List<CrmsChannelSendListDomain> crmsChannelsendlistDomains) throws ApiException {
        if (null == crmsChannelsendlistDomains || crmsChannelsendlistDomains.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendList> resChannelsendlistList = new ArrayList<CrmsChannelSendList>();
        for (CrmsChannelSendListDomain crmsChannelsendlistDomain : crmsChannelsendlistDomains) {
            CrmsChannelSendList orgChannelsendList = createCrmsChannelSendList(crmsChannelsendlistDomain);
            resChannelsendlistList.add(orgChannelsendList);
        }
        this.saveChannelSendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }

    /**
     * A null id returns at once; a null dataState is dropped silently one level down.
     */
    @Override
    public void updateChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        this.updateStateChannelSendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant or code makes this a no-op rather than an error.
     */
    @Override
    public void updateChannelSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelSendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Requires a tenant code, then loads the row by the domain's id; a null id or missing row
     * throws the ".null" error with a message meaning the data is empty.
     */
    @Override
    public void updateChannelSendList(CrmsChannelSendListDomain crmsChannelSendListDomain) throws ApiException {
        String msg = checkChannelSendList(crmsChannelSendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateChannelSendList.checkChannelSendList", msg);
        }
        CrmsChannelSendList oldCrmsChannelSendList = getChannelSendListModelById(crmsChannelSendListDomain.getChannelsendlistId());
        if (null == oldCrmsChannelSendList) {
            throw new ApiException(SYS_CODE + ".updateChannelSendList.null", "数据为空");
        }
        // The loaded row is the copy target, so properties the copy does not set keep their stored
        // values.
        CrmsChannelSendList crmsChannelSendList = makeChannelSendList(crmsChannelSendListDomain, oldCrmsChannelSendList);
        this.setChannelSendListUpdataDefault(crmsChannelSendList);
        this.updateChannelSendListModel(crmsChannelSendList);
    }

    @Override
    public CrmsChannelSendList getChannelSendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        CrmsChannelSendList reChannelsendlist = getChannelSendListModelById(channelsendlistId);

        return reChannelsendlist;
    }

    @Override
    public void deleteChannelSendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        this.deleteChannelSendListModel(channelsendlistId);
    }

    /**
     * The same map drives both the list and the count; only the record count is set on PageTools.
     * When the query fails the list is null while the count may still be filled.
     */
    @Override
    public QueryResult<CrmsChannelSendList> queryChannelSendListPage(Map<String, Object> map) {
        List<CrmsChannelSendList> crmsChannelSendListList = queryChannelSendListModelPage(map);
        QueryResult<CrmsChannelSendList> queryResult = new QueryResult<CrmsChannelSendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelSendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsChannelSendListList);
        return queryResult;
    }

    /**
     * Both tenant and code are needed, since codes are looked up per tenant.
     */
    @Override
    public CrmsChannelSendList getChannelSendListByCode(String tenantCode, String channelsendlistCode)
            throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelSendListModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one matching row must be deleted or
     * ApiException is thrown.
     */
    @Override
    public void deleteChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelSendListModelByCode(map);
    }

    /**
     * Returns "" when the record was sent and moved; any other string describes why it stopped.
     * Send failures are returned rather than thrown, but the later save and delete can still
     * throw.
     */
    @Override
    public String saveApiSendChannelSendlist(CrmsChannelSendList crmsChannelSendList) throws ApiException {

        logger.error(SYS_CODE + "saveApiSendChannelSendlist", "准备发送的参数为:" + crmsChannelSendList);
        // Code and tenant are both required because the final delete looks the original row up by
        // them.
        if (null == crmsChannelSendList || StringUtils.isBlank(crmsChannelSendList.getChannelsendlistCode()) || StringUtils.isBlank(crmsChannelSendList.getTenantCode())) {
            return "param is null";
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // A non-blank result from buildParam is treated as an error message and returned without
        // sending.
        String parammsg = buildParam(crmsChannelSendList, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            logger.error(SYS_CODE + ".saveApiSendChannelSendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        logger.error(SYS_CODE + "saveApiSendChannelSendlist", "准备推送的数据为" + paramMap);
        try {
            // The API code stored on the record picks the target service; the router's reply is
            // cast to String.
            String msg = (String) getInternalRouter().inInvoke(crmsChannelSendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
            // A blank reply counts as success. A reply starting with '{' is parsed as a JSON map
            // whose "state" must equal "success"; any other reply must read "success" ignoring
            // case. Example: {"state":"fail"} is returned as the error, while SUCCESS is accepted.
            if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                if (msg.indexOf("{") == 0) {
                    Map<String, String> m = (Map) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
                        logger.error(SYS_CODE + ".saveApiSendChannelSendlist.m", msg);
                        // Failure replies are cut to their first 200 characters before being
                        // returned.
                        if (msg.length() > 200)
                            msg = msg.substring(0, 200);
                        return msg;
                    }
                } else if (!"success".equals(msg.toLowerCase())) {
                    logger.error(SYS_CODE + ".saveApiSendChannelSendlist.m1", msg);
                    if (msg.length() > 200)
                        msg = msg.substring(0, 200);
                    return msg;
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelSendlist.ex", e);
            // Router or JSON exceptions become a returned message prefixed with a phrase meaning
            // "call exception".
            return "调用异常:" + e.getMessage();
        }
        // After a successful send the record is copied into a new domain object and saved again;
        // its code is cleared, so setChannelSendListDefault gives the copy a code of its own.
        CrmsChannelSendListDomain org = new CrmsChannelSendListDomain();
        // A copy failure is only logged; the copy then lacks a tenant code, and
        // saveChannelSendList throws on validation.
        try {
            BeanUtils.copyAllPropertys(org, crmsChannelSendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
        }
        org.setChannelsendlistCode(null);
        String usersendBakCode = saveChannelSendList(org);
        // A blank code from the save is reported as a backup failure and the original row is kept.
        if (StringUtils.isBlank(usersendBakCode)) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }

        // Deleting by tenant and code requires exactly one matching row; the saved copy has its
        // own code, so only the original row matches.
        this.deleteChannelSendListByCode(crmsChannelSendList.getTenantCode(), crmsChannelSendList.getChannelsendlistCode());
        return "";
    }

    /**
     * Its return value is the caller's error message: null when any argument is null, otherwise
     * empty, and the maps are filled in place.
     */
    private String buildParam(CrmsChannelSendList crmsChannelSendList, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        logger.error(SYS_CODE + ".buildParam" + crmsChannelSendList.getChannelsendApiApicode());
        if (null == crmsChannelSendList || null == paramMap || null == callparamMap)
            return null;

        return "";
    }

    /**
     * Static, so every instance of this service shares one engine; access goes through the lock
     * below.
     */
    private static EsSendEngineService esSendEngineService ;

    /**
     * Guards creation of the shared engine.
     */
    private static Object lock = new Object();

    // Lazily creates the shared send engine with its pool of 80 poll threads.
    public static EsSendEngineService getEsSendEngineService() {
        // Checking and building inside one lock means concurrent first callers create only one
        // engine. Both beans are looked up by name from the Spring context, so it must be started
        // before the first call.
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((CrmsChannelSendListService) SpringApplicationContextUtil.getBean("orgChannelsendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                int i = 0;
                while (i < 80) {
                    // Each poll thread gets a reference to the engine it is added to.
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                    i++;
                }

            }
        }
        return esSendEngineService;
    }


}
