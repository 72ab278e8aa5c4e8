/*
 * Manages forecast demand user records. Domain objects are validated, given defaults (state 0,
 * timestamps, a generated code) and persisted through PtForecastDemandUserMapper, and stored rows
 * are returned as ReDomain copies. Public entry points delegate to private helpers that wrap
 * mapper calls: write helpers turn exceptions or unexpected affected-row counts into ApiException,
 * while read helpers log and return null or zero. The batch update syncs the users of one forecast
 * summary with the stored rows: rows without an id are inserted, rows with one are updated, and
 * stored ids missing from the request are deleted. Import checking only sorts rows into pass and
 * fail lists and writes nothing.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtForecastDemandUserMapper;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandUserDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandUserReDomain;
import com.talvibex.laser.service.potential.domain.imports.PtForecastDemandUserImportDomain;
import com.talvibex.laser.service.potential.model.PtForecastDemandUser;
import com.talvibex.laser.service.potential.service.PtForecastDemandUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 *
 * ForecastDemandUserServiceImpl
 */
public class PtForecastDemandUserServiceImpl extends BaseServiceImpl implements PtForecastDemandUserService {
	
    /**
     * Prefix for every log entry and ApiException code raised here, so an error can be traced to
     * this class and the method named after the prefix.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtForecastDemandUserServiceImpl";

	/**
	 * Bound from spring.restTemp.isTest, false when absent; when true, getDefaultCode returns a
	 * random UUID string instead of drawing a number from getNo.
	 */
	@Value("${spring.restTemp.isTest:false}")
	private boolean isTest;

    /**
     * Set through the setter below; every helper dereferences it, so it must be injected before
     * any service method runs.
     */
    private PtForecastDemandUserMapper ptForecastDemandUserMapper;
    public void setPtForecastDemandUserMapper(PtForecastDemandUserMapper ptForecastDemandUserMapper) {
        this.ptForecastDemandUserMapper = ptForecastDemandUserMapper;
    }
    /**
     * Timestamp source for gmtCreate and gmtModified, taken from the mapper rather than the JVM
     * clock; a failed query is logged and yields null, and the default setters then store that
     * null.
     */
    private Date getSysDate(){
        try{
            return ptForecastDemandUserMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise only the message of the first failed check, in
     * the order tenant code, channel code, forecast summary code; callers treat any non-blank
     * result as a rejection. A domain whose only gap is a blank channel code yields just the
     * channel message.
     */
    private String checkPtForecastDemandUser(PtForecastDemandUserDomain domain) {
        if (null == domain) {
            return "参数为空";
        }
        String msg = "";
		if (StringUtils.isBlank(domain.getTenantCode())){
			msg += "TenantCode 为空";
			return msg;
		}
		if (StringUtils.isBlank(domain.getChannelCode())){
			msg += "channelCode 为空";
			return msg;
		}
        if (StringUtils.isBlank(domain.getForecastSummaryCode())){
            msg += "预测单编号 为空";
            return msg;
        }

        return msg;
    }

    /**
     * Applied only on insert: dataState becomes 0 when unset, gmtCreate is filled only when absent
     * while gmtModified is always overwritten with the same date, and a code is generated only
     * when forecastUserCode is blank, so a code preset by the caller, as in the batch update, is
     * kept.
     */
    private void setPtForecastDemandUserDefault(PtForecastDemandUser model) {
        if (null == model) {
            return;
        }
        if (null == model.getDataState()) {
            model.setDataState(0);
        }
        Date date = getSysDate();
        if (null == model.getGmtCreate()) {
            model.setGmtCreate(date);
        }
        model.setGmtModified(date);
        if (StringUtils.isBlank(model.getForecastUserCode())) {
            model.setForecastUserCode(getDefaultCode(model.getTenantCode()));
        }
    }

    private String getDefaultCode(String tenantCode){
        if (isTest){
            return createUUIDString();
        }
        return getNo(null, "PtForecastDemandUser", "ptForecastDemandUser", tenantCode);
    }

    /**
     * Returns the mapper's max code, falling back to 0 when the query throws; the failure is only
     * logged.
     */
    private int getPtForecastDemandUserMaxCode() {
        int code = 0;
        try {
            return ptForecastDemandUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPtForecastDemandUserMaxCode", e);
            return code;
        }
    }

    /**
     * The update path touches only gmtModified; gmtCreate, dataState and the code keep whatever
     * the merged model holds.
     */
    private void setPtForecastDemandUserUpdataDefault(PtForecastDemandUser ptForecastDemandUser){
        if (null == ptForecastDemandUser) {
            return;
        }
        ptForecastDemandUser.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void savePtForecastDemandUserModel(PtForecastDemandUser ptForecastDemandUser) throws ApiException {
        if (null == ptForecastDemandUser) {
            return;
        }
        try{
            ptForecastDemandUserMapper.insert(ptForecastDemandUser);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtForecastDemandUserModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise all rows go to the mapper in one insertBatch
     * call, so a single ApiException covers a failure anywhere in the list.
     */
    private void savePtForecastDemandUserBatchModel(List<PtForecastDemandUser> ptForecastDemandUserList)throws ApiException{
        if (null == ptForecastDemandUserList || ptForecastDemandUserList.isEmpty()) {
            return;
        }
        try {
            ptForecastDemandUserMapper.insertBatch(ptForecastDemandUserList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtForecastDemandUserBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both return null, so callers see a missing row and a failed
     * lookup the same way.
     */
    private PtForecastDemandUser getPtForecastDemandUserModelById(Integer forecastUserId) {
        if (null == forecastUserId) {
            return null;
        }
        try {
            return ptForecastDemandUserMapper.selectByPrimaryKey(forecastUserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPtForecastDemandUserModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and forecastUserCode as built by getPtForecastDemandUserByCode; a
     * null or empty map returns null without a query.
     */
    private PtForecastDemandUser getPtForecastDemandUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return  ptForecastDemandUserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPtForecastDemandUserModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero rows (code not found) or more than one both raise an
     * ApiException with the .num suffix, while a mapper exception is wrapped with the .ex suffix.
     */
    private void delPtForecastDemandUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = ptForecastDemandUserMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delPtForecastDemandUserModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".delPtForecastDemandUserModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deletePtForecastDemandUserModel(Integer forecastUserId)throws ApiException{
        if (null == forecastUserId) {
            return;
        }
        int i = 0;
        try{
            i = ptForecastDemandUserMapper.deleteByPrimaryKey(forecastUserId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletePtForecastDemandUserModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".deletePtForecastDemandUserModel.num");
        }
    }

    /**
     * Writes the whole merged model by primary key and requires that exactly one row changed; the
     * null guard turns a model that could not be built into a silent no-op.
     */
    private void updatePtForecastDemandUserModel(PtForecastDemandUser ptForecastDemandUser)throws ApiException{
        if (null == ptForecastDemandUser) {
            return;
        }
        int i = 0;
        try{
            i = ptForecastDemandUserMapper.updateByPrimaryKey(ptForecastDemandUser);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatePtForecastDemandUserModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE+".updatePtForecastDemandUserModel.num");
        }
    }

    /**
     * Builds the parameter map for a state transition: forecastUserId, the new dataState and
     * oldDataState (stored even when null), then any extra keys from expmap, which win on a name
     * clash because putAll runs last. Unlike the other writes, any positive row count is accepted
     * and only zero fails.
     */
    private void updateStatePtForecastDemandUserModel(Integer forecastUserId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException{
        if (null == forecastUserId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("forecastUserId", forecastUserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = ptForecastDemandUserMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtForecastDemandUserModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePtForecastDemandUserModel.null");
        }
    }

    /**
     * Code-keyed twin of the state update above, with the same map layout but tenantCode and
     * forecastUserCode in place of the id, the same override by expmap and the same zero-rows
     * rule. The tenant code is not checked here; the public wrapper rejects a blank one.
     */
    private void updateStatePtForecastDemandUserModelByCode(String tenantCode, String forecastUserCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException{
        if (StringUtils.isBlank(forecastUserCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("forecastUserCode", forecastUserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = ptForecastDemandUserMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatePtForecastDemandUserModelByCode.ex", e);
        }
        if (i  <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePtForecastDemandUserModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * the update path passes the row loaded from the database, so the domain values are laid over
     * the stored ones. A copy failure is logged and returns null.
     */
    private PtForecastDemandUser makePtForecastDemandUser(PtForecastDemandUserDomain ptForecastDemandUserDomain , PtForecastDemandUser ptForecastDemandUser) {
        if (null == ptForecastDemandUserDomain) {
            return null;
        }
        if (null == ptForecastDemandUser) {
            ptForecastDemandUser = new PtForecastDemandUser();
        }
        try{
            BeanUtils.copyAllPropertys(ptForecastDemandUser, ptForecastDemandUserDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePtForecastDemandUser", e);
            return null;
        }
        return ptForecastDemandUser;
    }

    /**
     * Converts a stored model to the returned domain type; a null model or a copy failure yields
     * null, which is how lookups report that nothing was found.
     */
    private PtForecastDemandUserReDomain makePtForecastDemandUserReDomain(PtForecastDemandUser ptForecastDemandUser) {
        if (null == ptForecastDemandUser) {
            return null;
        }
        PtForecastDemandUserReDomain ptForecastDemandUserReDomain = new PtForecastDemandUserReDomain();
        try{
            BeanUtils.copyAllPropertys(ptForecastDemandUserReDomain, ptForecastDemandUser);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePtForecastDemandUserReDomain", e);
            return null;
        }
        return ptForecastDemandUserReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so the paging and filter keys are whatever
     * the mapper's query reads; a failure is logged and returns null.
     */
    private List<PtForecastDemandUser> queryPtForecastDemandUserModelPage(Map<String, Object> parammap) {
        try {
            return ptForecastDemandUserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPtForecastDemandUserModel", e);
            return null;
        }
    }

    /**
     * Count for the same filter map; a failure is logged and counts as 0.
     */
    private int countPtForecastDemandUser(Map<String, Object> map) {
        int i = 0;
        try {
            i = ptForecastDemandUserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPtForecastDemandUser", e);
        }
        return i;
    }


    /**
     * 创建预测需求用户
     * @param ptForecastDemandUserDomain 预测需求用户domain
     * @return 预测需求用户model
     */
    private PtForecastDemandUser createPtForecastDemandUser(PtForecastDemandUserDomain ptForecastDemandUserDomain){
        // Validation runs before any mapping, so a rejected domain throws before a code is
        // generated.
        String msg = checkPtForecastDemandUser(ptForecastDemandUserDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException( SYS_CODE+ ".savePtForecastDemandUser" + ".checkPtForecastDemandUser", msg);
        }
        // Builds a fresh model, so no stored row is read here; the defaults then fill in state,
        // timestamps and code.
        PtForecastDemandUser ptForecastDemandUser = makePtForecastDemandUser(ptForecastDemandUserDomain,null);
        setPtForecastDemandUserDefault(ptForecastDemandUser);
        return ptForecastDemandUser;
    }

    @Override
    public String savePtForecastDemandUser(PtForecastDemandUserReDomain ptForecastDemandUserDomain) throws ApiException {

        // Returns the code on the inserted model, either the caller's own or one generated by the
        // defaults.
        PtForecastDemandUser ptForecastDemandUser = createPtForecastDemandUser(ptForecastDemandUserDomain);

        savePtForecastDemandUserModel(ptForecastDemandUser);
        return ptForecastDemandUser.getForecastUserCode();
    }

    @Override
    public String savePtForecastDemandUserBatch(List<PtForecastDemandUserReDomain> ptForecastDemandUserDomainList) throws ApiException {
        // Null or empty input returns null rather than a code.
        if (null == ptForecastDemandUserDomainList || ptForecastDemandUserDomainList.isEmpty()) {
            return null;
        }
        List<PtForecastDemandUser> ptForecastDemandUserList = new ArrayList<>();
        String code = "";
        // Every element is validated and built before anything is inserted, so one invalid element
        // throws and nothing in the batch is saved.
        for (PtForecastDemandUserDomain ptForecastDemandUserDomain : ptForecastDemandUserDomainList) {
            PtForecastDemandUser ptForecastDemandUser = createPtForecastDemandUser(ptForecastDemandUserDomain);
            // Overwritten on each pass, so only the last element's code is returned; with two
            // elements coded A and B the result is B.
            code = ptForecastDemandUser.getForecastUserCode();
            ptForecastDemandUserList.add(ptForecastDemandUser);
        }
        savePtForecastDemandUserBatchModel(ptForecastDemandUserList);
        return code;
    }

    @Override
    public JSONObject checkImportList(JSONArray importList) throws ApiException {
        // Empty input is an error here, unlike the batch save, which returns null.
        if (Objects.isNull(importList) || importList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".checkImportList.ex" + " 参数为空");
        }

        List<PtForecastDemandUserReDomain> passList = new ArrayList<>(importList.size());
        List<PtForecastDemandUserImportDomain> failList = new ArrayList<>();

        // fastjson maps each JSON object onto the import domain type by property name.
        List<PtForecastDemandUserImportDomain> importDomins = importList.toJavaList(PtForecastDemandUserImportDomain.class);
        for (PtForecastDemandUserImportDomain importDomin : importDomins) {
            // Rows with a blank message are converted and passed; rows that fail a check stay as
            // the import type with the message in memo, so the caller can show why each row was
            // rejected.
            String msg = importCheck(importDomin);
            if (StringUtils.isBlank(msg)) {
                PtForecastDemandUserReDomain domain = new PtForecastDemandUserReDomain();
                try {
                    BeanUtils.copyAllPropertys(domain, importDomin);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".checkImportList", e);
                }
                passList.add(domain);
                continue;
            }

            importDomin.setMemo(msg);
            failList.add(importDomin);
        }

        // Nothing is saved here; the caller receives both lists and decides what to persist.
        // Example: of three rows where only the second lacks fsUserCode, two go to passList and
        // one to failList.
        JSONObject result = new JSONObject();
        result.put("passList", passList);
        result.put("failList", failList);

        return result;
    }

    /**
     * Imports require only the forecast summary code and the user code, checked in that order, and
     * the first failure is returned; tenant and channel are not checked here.
     */
    private String importCheck(PtForecastDemandUserImportDomain domain) {
        String msg = "";

        if (StringUtils.isBlank(domain.getForecastSummaryCode())) {
            msg += "预测单编号 为空";
            return msg;
        }

        if (StringUtils.isBlank(domain.getFsUserCode())) {
            msg += "用户编码 为空";
            return msg;
        }

        return msg;
    }

    @Override
    public void updatePtForecastDemandUserState(Integer forecastUserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly, and a null dataState also returns quietly inside the helper.
        if (null == forecastUserId){
            return;
        }
        updateStatePtForecastDemandUserModel(forecastUserId, dataState, oldDataState, map);
    }

    @Override
    public void updatePtForecastDemandUserStateByCode(String tenantCode, String forecastUserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required; a blank one makes the call a no-op rather than an error.
        if (StringUtils.isBlank(forecastUserCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePtForecastDemandUserModelByCode(tenantCode, forecastUserCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePtForecastDemandUser(PtForecastDemandUserReDomain ptForecastDemandUserDomain) throws ApiException {
        // Same validation as insert, so tenant, channel and forecast summary code must be present
        // on update too.
        String msg = checkPtForecastDemandUser(ptForecastDemandUserDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException( SYS_CODE+ ".updatePtForecastDemandUser" + ".checkPtForecastDemandUser", msg);
        }
        // Loads the current row by id; a null id and a failed lookup both end in the .null
        // ApiException below.
        PtForecastDemandUser oldPtForecastDemandUser = getPtForecastDemandUserModelById(ptForecastDemandUserDomain.getForecastUserId());
        if(null == oldPtForecastDemandUser){
            throw new ApiException(SYS_CODE+".updatePtForecastDemandUser.null", "数据为空");
        }
        // Merges the incoming domain onto the loaded row; only gmtModified is refreshed before the
        // full row is written back.
        PtForecastDemandUser ptForecastDemandUser = makePtForecastDemandUser(ptForecastDemandUserDomain, oldPtForecastDemandUser);
        setPtForecastDemandUserUpdataDefault(ptForecastDemandUser);
        updatePtForecastDemandUserModel(ptForecastDemandUser);

    }

    @Override
    public void updatePtForecastDemandUserBatch(PtForecastDemandSummaryReDomain forecastSummaryDomain) throws ApiException {
        // An empty user list returns here, before the id diff, so it deletes nothing.
        List<PtForecastDemandUserReDomain> userList = forecastSummaryDomain.getUserList();
        if (ListUtil.isEmpty(userList)) {
            return;
        }
        // Ids of rows that already exist; rows without an id are new and drop out here.
        List<Integer> idList = userList.stream().map(PtForecastDemandUserDomain::getForecastUserId).filter(Objects::nonNull).collect(Collectors.toList());
        // Stored ids are looked up by the forecast summary code alone.
        List<Integer> dbIdList = ptForecastDemandUserMapper.queryIdList(forecastSummaryDomain.getForecastSummaryCode());
        // Stored ids minus requested ids, with counts kept by subtract. Example: stored [1, 2, 3]
        // and request ids [2, null] give idList [2] and deleteIdList [1, 3]; the row without an id
        // is inserted, row 2 updated, and rows 1 and 3 deleted.
        Collection<Integer> deleteIdList = CollectionUtils.subtract(dbIdList, idList);

        for (PtForecastDemandUserReDomain userReDomain : userList) {
            // Summary-level tenant, channel and summary code replace whatever each row carried, so
            // each row passes the save or update validation as long as the summary has them.
            userReDomain.setForecastSummaryCode(forecastSummaryDomain.getForecastSummaryCode());
            userReDomain.setTenantCode(forecastSummaryDomain.getTenantCode());
            userReDomain.setChannelCode(forecastSummaryDomain.getChannelCode());
            userReDomain.setChannelName(forecastSummaryDomain.getChannelName());
            // New rows get their code here, before saving, and the summary's user goes into
            // userCode and userName; existing rows instead receive it as userEcode and userEname.
            if (Objects.isNull(userReDomain.getForecastUserId())) {
                userReDomain.setForecastUserCode(getDefaultCode(forecastSummaryDomain.getTenantCode()));
                userReDomain.setUserCode(forecastSummaryDomain.getUserCode());
                userReDomain.setUserName(forecastSummaryDomain.getUserName());
                this.savePtForecastDemandUser(userReDomain);
            } else {
                userReDomain.setUserEcode(forecastSummaryDomain.getUserCode());
                userReDomain.setUserEname(forecastSummaryDomain.getUserName());
                this.updatePtForecastDemandUser(userReDomain);
            }
        }
        // Deletions run after all inserts and updates, each through the exactly-one-row delete, so
        // any id whose delete does not remove exactly one row raises ApiException.
        if (ListUtil.isNotEmpty(deleteIdList)) {
            deleteIdList.forEach(this::deletePtForecastDemandUser);
        }
    }

    @Override
    public PtForecastDemandUserReDomain getPtForecastDemandUser(Integer forecastUserId) {
        if(null == forecastUserId) {
            return null;
        }
        // A missing row reaches the converter as null and comes back as null.
        PtForecastDemandUser ptForecastDemandUser = getPtForecastDemandUserModelById(forecastUserId);
        PtForecastDemandUserReDomain reDomain = makePtForecastDemandUserReDomain(ptForecastDemandUser);
        return reDomain;
    }

    @Override
    public void deletePtForecastDemandUser(Integer forecastUserId) throws ApiException {
        if (null == forecastUserId){
            return;
        }
        deletePtForecastDemandUserModel(forecastUserId);
    }

    @Override
    public QueryResult<PtForecastDemandUser> queryPtForecastDemandUserPage(Map<String, Object> map) {
        // List and count use the same map; the count becomes the PageTools record count while the
        // list holds whatever page the map selects. If the query fails the list is null even
        // though the count may still be set.
        List<PtForecastDemandUser> ptForecastDemandUserList = queryPtForecastDemandUserModelPage(map);
        QueryResult<PtForecastDemandUser> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtForecastDemandUser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptForecastDemandUserList);
        return queryResult;
    }

    @Override
    public PtForecastDemandUserReDomain getPtForecastDemandUserByCode(String tenantCode, String forecastUserCode) throws ApiException {
        // Lookups need both codes; if either is blank the method returns null.
        if (StringUtils.isBlank(forecastUserCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("forecastUserCode", forecastUserCode);
        PtForecastDemandUser ptForecastDemandUserModelByCode = getPtForecastDemandUserModelByCode(map);
        return makePtForecastDemandUserReDomain(ptForecastDemandUserModelByCode);
    }

    @Override
    public void deletePtForecastDemandUserByCode(String tenantCode, String forecastUserCode) throws ApiException {
        // Blank codes make this a silent no-op; otherwise exactly one row must be deleted or
        // ApiException is thrown.
        if (StringUtils.isBlank(forecastUserCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("forecastUserCode", forecastUserCode);
        delPtForecastDemandUserModelByCode(map);
    }
}
