/*
 * Keeps settlement-user rows (a member linked to a settlement and to a distributor member): it
 * creates, updates, deletes and queries them, and builds them from user-info records. Domain
 * objects are copied onto the ShShsettlUser model with BeanUtils, filled with defaults, and
 * written through ShShsettlUserMapper. Single saves are then handed to an asynchronous send
 * service, which is a lazily built static singleton guarded by a lock and shared by every
 * instance. A second flow works through ShShsettlUserLogService. makeUserlog writes logs, and
 * loadDb later flips the user state for logs whose minute delay has passed. Query results can be
 * enriched with amount statistics and group names fetched by internal API calls.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlListMapper;
import com.talvibex.laser.service.share.dao.ShShsettlUserMapper;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.share.domain.ShShsettlUserLogDomain;
import com.talvibex.laser.service.share.domain.ShShsettlUserReDomain;
import com.talvibex.laser.service.share.domain.UlLevelClearDomain;
import com.talvibex.laser.service.share.domain.UmUserDomain;
import com.talvibex.laser.service.share.domain.UmUserinfoDomain;
import com.talvibex.laser.service.share.model.OrgCompany;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.model.ShShsettlUserLog;
import com.talvibex.laser.service.share.model.ShShsettlUserStatistics;
import com.talvibex.laser.service.share.model.UmGroupList;
import com.talvibex.laser.service.share.model.UmUser;
import com.talvibex.laser.service.share.model.UmUserinfo;
import com.talvibex.laser.service.share.send.ShsettlUserSendPollThread;
import com.talvibex.laser.service.share.send.ShsettlUserSendPutThread;
import com.talvibex.laser.service.share.send.ShsettlUserSendService;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUserLogService;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理用户表 实现
 *
 */
public class ShShsettlUserServiceImpl extends BaseServiceImpl implements ShShsettlUserService {
    /**
     * Prefix for every logger key and ApiException code raised here, so a message names the method
     * it came from.
     */
    private static final String SYS_CODE = "sh.ShShsettlUserServiceImpl";

    /**
     * Set through its setter; every private model helper and getSysDate read and write the user
     * table through it.
     */
    private ShShsettlUserMapper shShsettlUserMapper;

    /**
     * Used only by getShsettlUserStatistics, for amount totals and the order user count.
     */
    private ShShsettlListMapper shShsettlListMapper;

    /**
     * Set through its setter; it supplies the settlement definitions (by code, or the first of
     * type "2") that new users are attached to.
     */
    ShShsettlService shShsettlService;

    /**
     * Writes log rows, queries open logs and moves them from state 0 to state 1.
     */
    private ShShsettlUserLogService shShsettlUserLogService;

    public void setShShsettlUserMapper(ShShsettlUserMapper shShsettlUserMapper) {
        this.shShsettlUserMapper = shShsettlUserMapper;
    }

    public void setShShsettlListMapper(ShShsettlListMapper shShsettlListMapper) {
        this.shShsettlListMapper = shShsettlListMapper;
    }

    public void setShShsettlService(ShShsettlService shShsettlService) {
        this.shShsettlService = shShsettlService;
    }

    public void setShShsettlUserLogService(ShShsettlUserLogService shShsettlUserLogService) {
        this.shShsettlUserLogService = shShsettlUserLogService;
    }

    /**
     * Takes the time from the database, so created, modified and due-time checks all use the
     * database clock. A failed read is logged and yields null, which callers receive as the date.
     */
    private Date getSysDate() {
        try {
            return shShsettlUserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns all problems joined with ';', and an empty string when the input is valid. Only the
     * tenant code is required, and a null domain returns a fixed message at once.
     */
    private String checkShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        String err = "";
        if (null == shShsettlUserDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(shShsettlUserDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills only fields that are still unset, except gmtModified, which is overwritten on every
     * call. Example: a domain with a blank code and blank types gets a UUID code from
     * createUUIDString, with shsettlStype "0" and shsettlType "0".
     */
    private void setShsettlUserDefault(ShShsettlUser shShsettlUser) {
        if (null == shShsettlUser) {
            return;
        }
        if (null == shShsettlUser.getDataState()) {
            shShsettlUser.setDataState(0);
        }
        if (null == shShsettlUser.getGmtCreate()) {
            shShsettlUser.setGmtCreate(getSysDate());
        }
        shShsettlUser.setGmtModified(getSysDate());
        if (StringUtils.isBlank(shShsettlUser.getShsettlUserCode())) {
            shShsettlUser.setShsettlUserCode(createUUIDString());
        }
        if (StringUtils.isBlank(shShsettlUser.getShsettlStype())) {
            shShsettlUser.setShsettlStype("0");
        }
        if (StringUtils.isBlank(shShsettlUser.getShsettlType())) {
            shShsettlUser.setShsettlType("0");
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getShsettlUserMaxCode() {
        int code=0;
        try {
            return shShsettlUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlUserMaxCode", e);
            return code;
        }
    }

    /**
     * Changes only gmtModified, so an update keeps gmtCreate and every other value merged onto the
     * loaded row.
     */
    private void setShsettlUserUpdataDefault(ShShsettlUser shShsettlUser) {
        if (null == shShsettlUser) {
            return;
        }
        shShsettlUser.setGmtModified(getSysDate());
    }

    /**
     * A null model does nothing; any mapper failure is rethrown as an ApiException with the ".ex"
     * code.
     */
    private void saveShsettlUserModel(ShShsettlUser shShsettlUser) throws ApiException {
        if (null == shShsettlUser) {
            return;
        }
        try {
            shShsettlUserMapper.insert(shShsettlUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlUserModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing, so a batch in which every entry was skipped writes no
     * rows.
     */
    private void saveShsettlUserBatchModel(List<ShShsettlUser> shShsettlUserList) throws ApiException {
        if (null == shShsettlUserList || shShsettlUserList.isEmpty()) {
            return;
        }
        try {
            shShsettlUserMapper.insertBatch(shShsettlUserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShsettlUserBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all return null, and callers cannot tell these
     * cases apart.
     */
    private ShShsettlUser getShsettlUserModelById(Integer shsettlUserId) {
        if (null == shsettlUserId) {
            return null;
        }
        try {
            return shShsettlUserMapper.selectByPrimaryKey(shsettlUserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlUserModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying; the map carries the tenant and user code keys
     * used by getByCode.
     */
    private ShShsettlUser getShsettlUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return shShsettlUserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShsettlUserModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Example: an unknown code deletes 0 rows and raises ".num",
     * and a query failure raises ".ex".
     */
    private void delShsettlUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try {
           i= shShsettlUserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delShsettlUserModelByCode.ex", e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE + ".delShsettlUserModelByCode.num");
        }
        return;
    }

    /**
     * The same rule by primary key: any count other than 1 raises ".num".
     */
    private void deleteShsettlUserModel(Integer shsettlUserId) throws ApiException {
        if (null == shsettlUserId) {
            return;
        }
        int i=0;
        try {
            i=shShsettlUserMapper.deleteByPrimaryKey(shsettlUserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteShsettlUserModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".deleteShsettlUserModel.num");
        }
    }

    /**
     * Writes the whole row by primary key, so the model must carry its id; any count other than
     * exactly one updated row raises ".num".
     */
    private void updateShsettlUserModel(ShShsettlUser shShsettlUser) throws ApiException {
        if (null == shShsettlUser) {
            return;
        }
        int i=0;
        try {
            i=shShsettlUserMapper.updateByPrimaryKey(shShsettlUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateShsettlUserModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateShsettlUserModel.num");
        }
    }

    /**
     * Sends the new state and the expected old state to the mapper in one map. Entries from expmap
     * are added last, so a key such as "dataState" in expmap overrides the argument. No affected
     * row raises ".null"; a null id or state returns quietly.
     */
    private void updateStateShsettlUserModel(Integer shsettlUserId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == shsettlUserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlUserId", shsettlUserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=shShsettlUserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlUserModel.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlUserModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and user code; a blank code or null state returns without
     * touching the database.
     */
    private void updateStateShsettlUserModelByCode(String tenantCode, String shsettlUserCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(shsettlUserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlUserCode", shsettlUserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=shShsettlUserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlUserModelByCode.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateShsettlUserModelByCode.null");
        }
    }

    /**
     * Copies every domain property onto the given row, or onto a new one when null. A copy failure
     * is logged and gives null, and the save and update helpers then treat that null as nothing to
     * do.
     */
    private ShShsettlUser makeShsettlUser(ShShsettlUserDomain shShsettlUserDomain, ShShsettlUser shShsettlUser) {
        if (null == shShsettlUserDomain) {
            return null;
        }
        if (null == shShsettlUser) {
            shShsettlUser = new ShShsettlUser();
        }

        try {
            BeanUtils.copyAllPropertys(shShsettlUser, shShsettlUserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlUser", e);
            return null;
        }
        return shShsettlUser;

    }

    /**
     * Copies a row into its return domain; a copy failure is logged and gives null.
     */
    private ShShsettlUserReDomain makeShShsettlUserReDomain(ShShsettlUser shShsettlUser) {
        if (null == shShsettlUser) {
            return null;
        }
        ShShsettlUserReDomain shShsettlUserReDomain = new ShShsettlUserReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlUserReDomain, shShsettlUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShsettlUserReDomain", e);
            return null;
        }
        return shShsettlUserReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging keys such as startRow and rows in
     * that map limit the slice. A failed query gives null, not an empty list.
     */
    private List<ShShsettlUser> queryShsettlUserModelPage(Map<String, Object> parammap) {
        try {
            return shShsettlUserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShsettlUserModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the page query so the total matches it; a failed count gives 0.
     */
    private int countShsettlUser(Map<String, Object> map){
        int i=0;
        try {
            i=shShsettlUserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShsettlUser", e);
        }
        return i;
    }

    /**
     * Validates first and throws on any problem. The type is defaulted to "0" on the domain
     * itself, before the copy, because saveShsettlUser reads the domain's type afterwards for its
     * duplicate lookup.
     */
    private ShShsettlUser createShShsettlUser(ShShsettlUserDomain shShsettlUserDomain){
        String err = checkShsettlUser(shShsettlUserDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveShsettlUser.checkShsettlUser", err);
        }
        if(StringUtils.isBlank(shShsettlUserDomain.getShsettlType())){
            shShsettlUserDomain.setShsettlType("0");
        }
        ShShsettlUser shShsettlUser = makeShsettlUser(shShsettlUserDomain, null);
        setShsettlUserDefault(shShsettlUser);
        return shShsettlUser;
    }

    /**
     * Upsert by type, member, B member, distributor and tenant. With a match, the first found row
     * is kept; its distributor code and name are replaced only when the domain's distributor code
     * is non-blank and differs. Without a match, the defaulted new row is inserted. Either way
     * that row is queued on the send service, and its code is returned, so an existing row's code
     * wins over the UUID just generated.
     */
    @Override
    public String saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) throws ApiException {
        ShShsettlUser shShsettlUser=createShShsettlUser(shShsettlUserDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("shsettlType", shShsettlUserDomain.getShsettlType());
        map.put("memberCode", shShsettlUserDomain.getMemberCode());
        map.put("memberBcode", shShsettlUserDomain.getMemberBcode());
        map.put("memberDiscode", shShsettlUserDomain.getMemberDiscode());
        map.put("tenantCode", shShsettlUserDomain.getTenantCode());
        List<ShShsettlUser> liset = queryShsettlUserModelPage(map);
        logger.error("queryShsettlUserModelPage.result", JsonUtil.buildNormalBinder().toJson(liset)+"======map==="+map.toString());
        // When several rows match, only the first is used and the rest are left untouched.
        if(ListUtil.isNotEmpty(liset)){
            shShsettlUser=liset.get(0);
            if (StringUtils.isNotBlank(shShsettlUserDomain.getMemberDiscode()) && (StringUtils.isBlank(shShsettlUser.getMemberDiscode()) || !shShsettlUser.getMemberDiscode().equals(shShsettlUserDomain.getMemberDiscode())) ) {
                shShsettlUser.setMemberDiscode(shShsettlUserDomain.getMemberDiscode());
                shShsettlUser.setMemberDisname(shShsettlUserDomain.getMemberDisname());
                updateShsettlUserModel(shShsettlUser);
            }
        }else{
            saveShsettlUserModel(shShsettlUser);
        }
        List<ShShsettlUser> shShsettlUserList=new ArrayList<>();
        shShsettlUserList.add(shShsettlUser);
        // The queue step runs after the write and is not part of it. The first call of
        // getSendService also creates the service and its poll threads.
        getSendService().addPutPool(new ShsettlUserSendPutThread(getSendService(),shShsettlUserList));
        return shShsettlUser.getShsettlUserCode();
    }

    /**
     * Each domain is validated first, and one invalid entry throws before anything is inserted,
     * because the insert happens after the loop. Entries whose type, member, B member and tenant
     * already exist are skipped; unlike the single save, the distributor is not part of that
     * check. The rest are inserted in one batch and are not queued for sending. Example: three
     * domains with one duplicate insert two rows and return the code of the last of them; all
     * duplicates return "", and a null or empty list returns null.
     */
    @Override
    public String saveShsettlUserBatch(List<ShShsettlUserDomain> shShsettlUserDomainList) throws ApiException {
        if (null == shShsettlUserDomainList || shShsettlUserDomainList.isEmpty()) {
            return null;
        }
        List<ShShsettlUser> shShsettlUserList=new ArrayList<>();
        String code="";
        for(ShShsettlUserDomain shShsettlUserDomain : shShsettlUserDomainList){
            ShShsettlUser shShsettlUser=createShShsettlUser(shShsettlUserDomain);
            Map<String, Object> map = new HashMap<>();
            map.put("shsettlType", shShsettlUserDomain.getShsettlType());
            map.put("memberCode", shShsettlUserDomain.getMemberCode());
            map.put("memberBcode", shShsettlUserDomain.getMemberBcode());
            map.put("tenantCode", shShsettlUserDomain.getTenantCode());
            List<ShShsettlUser> liset = queryShsettlUserModelPage(map);
            if(ListUtil.isNotEmpty(liset)){
                continue;
            }
            code=shShsettlUser.getShsettlUserCode();
            shShsettlUserList.add(shShsettlUser);
        }
        saveShsettlUserBatchModel(shShsettlUserList);
        return code;
    }

    /**
     * Thin pass-through; the state-change rules are in updateStateShsettlUserModel.
     */
    @Override
    public void updateShsettlUserState(Integer shsettlUserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlUserModel(shsettlUserId, dataState, oldDataState, map);
    }

    @Override
    public void updateShsettlUserStateByCode(String tenantCode, String shsettlUserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateShsettlUserModelByCode(tenantCode, shsettlUserCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the row by id (throwing "数据为空" when absent), merges the domain onto it,
     * refreshes gmtModified and writes it back; exactly one row must change.
     */
    @Override
    public void updateShsettlUser(ShShsettlUserDomain shShsettlUserDomain) throws ApiException {
        String err = checkShsettlUser(shShsettlUserDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateShsettlUser.checkShsettlUser", err);
        }
        ShShsettlUser oldShShsettlUser = getShsettlUserModelById(shShsettlUserDomain.getShsettlUserId());
        if (null == oldShShsettlUser) {
            throw new ApiException(SYS_CODE + ".updateShsettlUser.null", "数据为空");
        }
        ShShsettlUser shShsettlUser = makeShsettlUser(shShsettlUserDomain, oldShShsettlUser);
        setShsettlUserUpdataDefault(shShsettlUser);
        updateShsettlUserModel(shShsettlUser);
    }

    @Override
    public ShShsettlUser getShsettlUser(Integer shsettlUserId) {
        return getShsettlUserModelById(shsettlUserId);
    }

    @Override
    public void deleteShsettlUser(Integer shsettlUserId) throws ApiException {
        deleteShsettlUserModel(shsettlUserId);
    }

    /**
     * The list and the count run with the caller's map before enrichment. makeshShsettlUserList
     * then removes the date keys and sets memberBcode in that same map, so the count still
     * reflects the original date filter.
     */
    @Override
    public QueryResult<ShShsettlUser> queryShsettlUserPage(Map<String, Object> map) {
        List<ShShsettlUser> shShsettlUserList = queryShsettlUserModelPage(map);
        QueryResult<ShShsettlUser> queryResult = new QueryResult<ShShsettlUser>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShsettlUser(map));
        queryResult.setPageTools(pageTools);
        makeshShsettlUserList(map, shShsettlUserList);
        queryResult.setList(shShsettlUserList);
        return queryResult;
    }
    /**
     * Runs only when the map holds the string "true" under "statistics"; a Boolean value does not
     * match. The dates are removed so each user's statistics span all time, and memberBcode is
     * rewritten for every row, which changes the caller's map.
     */
    public void makeshShsettlUserList(Map<String, Object> map, List<ShShsettlUser> shShsettlUserList){
        if(MapUtil.isNotEmpty(map) && null!=map.get("statistics") && "true".equals(map.get("statistics"))){
            boolean group=false;//返回群聊
            if(null!=map.get("group") && "true".equals(map.get("group"))){
                group=true;
            }
            // 去掉区间查询时间
            map.remove("startDate");
            map.remove("endDate");
            for(ShShsettlUser shShsettlUser : shShsettlUserList){
                map.put("memberBcode", shShsettlUser.getMemberBcode());
                // getShsettlUserStatistics also copies memberBcode into memberDiscode in this
                // shared map; both are overwritten on the next row.
                ShShsettlUserStatistics shsettlUserStatistics=getShsettlUserStatistics(map);
                // Attached before the group lookup, so a continue below still leaves the
                // statistics on the row.
                shShsettlUser.setShsettlUserStatistics(shsettlUserStatistics);
                //是否取群名称
                if(group){
                    String apiCode = "um.group.queryGroupListPage";
                    Map<String, Object> paramMap = new HashMap<>();
                    // The group API takes its filter as a JSON string under "map", here the B
                    // member as userinfoCode plus the tenant.
                    paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("userinfoCode,tenantCode", new Object[]{shShsettlUser.getMemberBcode(), shShsettlUser.getTenantCode()})));
                    String json = this.internalInvoke(apiCode, paramMap);
                    // A blank reply or an empty group list leaves that user without a group name.
                    if (StringUtils.isBlank(json)) continue;
                    // The list is serialized and parsed again so that its generic entries become
                    // UmGroupList objects; only the first group's name is used.
                    QueryResult query = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
                    if (null != query && ListUtil.isNotEmpty(query.getList())) {
                       List<UmGroupList> umGroupLists=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(query.getList()), UmGroupList.class);
                       if(null==umGroupLists || ListUtil.isEmpty(umGroupLists)){
                           continue;
                       }
                       UmGroupList umGroupList=umGroupLists.get(0);
                       shsettlUserStatistics.setGroupName(umGroupList.getGroupName());
                    }
                }
                // Same statistics object as before, so the group name set above is already visible
                // on the row.
                shShsettlUser.setShsettlUserStatistics(shsettlUserStatistics);
            }
        }
    }

    /**
     * Blank tenant or B member logs and returns null rather than an empty list; a null type is
     * passed to the filter as is.
     */
    @Override
    public List<ShShsettlUser> queryShsettlUserByBCode(String tenantCode, String memberBcode, String shsettlType) throws ApiException {
        if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode)){
            this.logger.error(SYS_CODE + ".queryShsettlUserByBCode","memberBcode:"+memberBcode + "tenantCode:"+tenantCode);
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memberBcode", memberBcode);
        map.put("shsettlType", shsettlType);
        return queryShsettlUserModelPage(map);
    }

    /**
     * Lookup by tenant and user code; a missing row or failed query gives null.
     */
    @Override
    public ShShsettlUser getShsettlUserByCode(String tenantCode, String shsettlUserCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlUserCode", shsettlUserCode);
        return getShsettlUserModelByCode(map);
    }

    /**
     * Deletes by tenant and user code; anything other than exactly one deleted row throws.
     */
    @Override
    public void deleteShsettlUserByCode(String tenantCode, String shsettlUserCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlUserCode", shsettlUserCode);
        delShsettlUserModelByCode(map);
    }

    /**
     * Returns "error" or "success" instead of throwing. An inviter row of type "2" is found first,
     * then a settlement. The new user is built from the settlement, with the user info as B member
     * and the inviter's B member as distributor, and stored through saveShsettlUser.
     */
    @Override
    public String saveUserInfo(UmUserinfoDomain umUserinfo,UmUserDomain umUser, String optype) {
        if(null==umUserinfo){
            return "error";
        }
        String shsettlCode=umUserinfo.getUserinfoDiscode();
        String tenantCode=umUserinfo.getTenantCode();
        List<ShShsettlUser> userlist;
        // Without an invite code, the first type-"2" row of the tenant is taken (startRow 0, rows
        // 1); otherwise the row whose invite code matches.
        if(StringUtils.isBlank(umUserinfo.getUserinfoInvite())){
            userlist=queryShsettlUserModelPage(getQueryParamMap("shsettlType,tenantCode,startRow,rows", new Object[]{"2", tenantCode, 0, 1}));
        }else {
            userlist = queryShsettlUserModelPage(getQueryParamMap("shsettlUserInvite,shsettlType,tenantCode", new Object[]{umUserinfo.getUserinfoInvite(), "2",tenantCode}));
        }
        if(ListUtil.isEmpty(userlist)){
            logger.error(SYS_CODE + ".saveUserInfo", "queryShsettlUserModelPage is null");
            return "error";
        }
        ShShsettlUser shShsettlUser=userlist.get(0);
        ShShsettl shShsettl=null;
        // A distributor code on the user info selects that settlement; otherwise the first
        // type-"2" settlement of the tenant is used.
        if(StringUtils.isNotBlank(shsettlCode)){
            shShsettl=shShsettlService.getShsettlByCode(tenantCode, shsettlCode);
        }else{
            QueryResult<ShShsettl> qset = shShsettlService.queryShsettlPage(getQueryParamMap("shsettlType,tenantCode", new Object[]{"2",tenantCode}));
            if(null==qset || ListUtil.isEmpty(qset.getList())) {
                logger.error(SYS_CODE + ".saveUserInfo","queryShsettlPage is null");
                return "error";
            }
            shShsettl=qset.getList().get(0);
        }
        if(null==shShsettl){
            logger.error(SYS_CODE + ".saveUserInfo", "shShsettl is null");
            return "error";
        }
        ShShsettlUserDomain shShsettlUserDomain=new ShShsettlUserDomain();
        try {
            // The settlement is copied first so the explicit setters below take precedence over
            // same-named properties.
            BeanUtils.copyAllPropertys(shShsettlUserDomain,shShsettl);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveShsettlUserByUserInfo.copyAllPropertys.e", e);
            return "error";
        }
        shShsettlUserDomain.setShsettlCode(shShsettl.getShsettlCode());
        shShsettlUserDomain.setShsettlName(shShsettl.getShsettlName());
        shShsettlUserDomain.setShsettlType(shShsettl.getShsettlType());
        shShsettlUserDomain.setMemberCode(shShsettl.getMemberCode());
        shShsettlUserDomain.setMemberName(shShsettl.getMemberName());
        shShsettlUserDomain.setShsettlType(shShsettl.getShsettlType());
        shShsettlUserDomain.setChannelCode(shShsettl.getChannelCode());
        shShsettlUserDomain.setChannelName(shShsettl.getChannelName());
        shShsettlUserDomain.setMemberBcode(umUserinfo.getUserinfoCode());
        shShsettlUserDomain.setMemberBname(umUserinfo.getUserinfoCompname());
        // Links the new row under the inviter: the inviter's B member becomes this user's
        // distributor.
        shShsettlUserDomain.setMemberDiscode(shShsettlUser.getMemberBcode());
        shShsettlUserDomain.setMemberDisname(shShsettlUser.getMemberBname());
        // A fresh invite code is drawn on every call, but when saveShsettlUser finds an existing
        // row it keeps that row and this code is not stored.
        shShsettlUserDomain.setShsettlUserInvite(RandomUtils.generateRandom(6, 2));//邀请码
        shShsettlUserDomain.setShsettlUserLogo(umUser.getUserImgurl());
        shShsettlUserDomain.setShsettlUserName(umUser.getUserName());
        shShsettlUserDomain.setShsettlUserPhone(umUser.getUserPhone());
        shShsettlUserDomain.setTenantCode(tenantCode);
        saveShsettlUser(shShsettlUserDomain);
        return "success";
    }

    /**
     * Requires both company and employee codes. The company is fetched through
     * "org.company.getCompanyByCode", and the check passes only when the company's userinfoCode
     * equals the user's parent code. A blank reply or a mismatch is logged and fails.
     */
    private boolean checkOrg(UmUserinfoDomain umUserinfo){
        if(StringUtils.isBlank(umUserinfo.getCompanyCode()) || StringUtils.isBlank(umUserinfo.getEmployeeCode())){
            return false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", umUserinfo.getTenantCode());
        param.put("companyCode", umUserinfo.getCompanyCode());
        String resultStr = this.internalInvoke("org.company.getCompanyByCode", param);
        if (StringUtils.isBlank(resultStr)) {
            logger.error(SYS_CODE+"checkOrg", param.toString());
            return false;
        }
        OrgCompany orgCompany= JsonUtil.buildNormalBinder().getJsonToObject(resultStr, OrgCompany.class);
        if(null==orgCompany || !orgCompany.getUserinfoCode().equals(umUserinfo.getUserinfoParentCode())){
            logger.error(SYS_CODE+"checkOrg.orgCompany", JsonUtil.buildNormalBinder().toJson(orgCompany));
            return false;
        }
        return true;
    }

    /**
     * Always attaches to the first type-"2" settlement of the tenant; a missing tenant or
     * settlement gives "error".
     */
    @Override
    public String saveShsettlUserByUserInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype){
        if(null==umUserinfo || StringUtils.isBlank(umUserinfo.getTenantCode())){
            return "error";
        }
        String tenantCode=umUserinfo.getTenantCode();
        QueryResult<ShShsettl> qset = shShsettlService.queryShsettlPage(getQueryParamMap("shsettlType,tenantCode", new Object[]{"2",tenantCode}));
        if(null==qset || ListUtil.isEmpty(qset.getList())) {
            return "error";
        }
        ShShsettl shShsettl=qset.getList().get(0);
        if(null==shShsettl){
            return "error";
        }
        saveSettUserByUserinfo(umUserinfo, umUser, tenantCode, shShsettl);
        return "success";
    }

    /**
     * Unlike saveUserInfo, the distributor here is the user-info parent. shsettlStype is forced to
     * "0" only when the settlement's stype is "1" and checkOrg passes; otherwise the stype copied
     * from the settlement stays. Example: settlement stype "1" with a failing org check stores
     * stype "1". A copy failure is only logged, and the setters below still fill the domain.
     */
    private void saveSettUserByUserinfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String tenantCode,ShShsettl shShsettl){
        ShShsettlUserDomain shShsettlUserDomain=new ShShsettlUserDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlUserDomain,shShsettl);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveShsettlUserByUserInfo.e", e);
        }
        if("1".equals(shShsettl.getShsettlStype())  && checkOrg(umUserinfo)){
            shShsettlUserDomain.setShsettlStype("0");//生效
        }
        String randomCode=RandomUtils.generateRandom(6, 2);
        shShsettlUserDomain.setShsettlCode(shShsettl.getShsettlCode());
        shShsettlUserDomain.setShsettlName(shShsettl.getShsettlName());
        shShsettlUserDomain.setShsettlType(shShsettl.getShsettlType());
        shShsettlUserDomain.setMemberCode(shShsettl.getMemberCode());
        shShsettlUserDomain.setMemberName(shShsettl.getMemberName());
        shShsettlUserDomain.setShsettlType(shShsettl.getShsettlType());
        shShsettlUserDomain.setMemberBcode(umUserinfo.getUserinfoCode());
        shShsettlUserDomain.setMemberBname(umUserinfo.getUserinfoCompname());
        shShsettlUserDomain.setMemberDiscode(umUserinfo.getUserinfoParentCode());
        shShsettlUserDomain.setMemberDisname(umUserinfo.getUserinfoParentName());
        shShsettlUserDomain.setShsettlUserInvite(randomCode);//邀请码
        shShsettlUserDomain.setShsettlUserLogo(umUser.getUserImgurl());
        shShsettlUserDomain.setShsettlUserName(umUser.getUserName());
        shShsettlUserDomain.setShsettlUserPhone(umUser.getUserPhone());
        shShsettlUserDomain.setTenantCode(tenantCode);
        saveShsettlUser(shShsettlUserDomain);
    }

    /**
     * Amount totals come from the list mapper. Income and volume are cast to BigDecimal, the order
     * count is parsed from its string form, and absent values become zero. Example: a result
     * holding only incomeAmount 12.50 gives volume 0 and 0 orders. The map is then reused with
     * memberDiscode equal to memberBcode, so the client count covers rows whose distributor is
     * this member; the caller's map keeps that key.
     */
    @Override
    public ShShsettlUserStatistics getShsettlUserStatistics(Map<String, Object> map) throws ApiException {
        ShShsettlUserStatistics statistics=new ShShsettlUserStatistics();
        Map<String, Object> amount=shShsettlListMapper.getAmount(map);
        statistics.setIncomeAmount(null!=amount && null!=amount.get("incomeAmount")?(BigDecimal) amount.get("incomeAmount"): new BigDecimal(0));
        statistics.setVolumeAmount(null!=amount && null!=amount.get("volumeAmount")?(BigDecimal)amount.get("volumeAmount"):new BigDecimal(0));
        statistics.setOrderNum(null!=amount && null!=amount.get("orderNum")?Integer.valueOf(amount.get("orderNum").toString()):0);
        statistics.setOrderUserNum(shShsettlListMapper.getOrderUserNum(map));
        map.put("memberDiscode", map.get("memberBcode"));
        statistics.setClientNum(shShsettlUserMapper.getClientNum(map));
        return statistics;
    }

    /**
     * The log is written before the level request, and proUser runs even when makeUserlog returns
     * "error"; an error from either is returned to the caller.
     */
    @Override
    public String sendLevelClearByDisProUser(ShShsettlUser shsettlUser) {
        String logResult = makeUserlog(shsettlUser);
        String proResult = proUser(shsettlUser);
        if ("error".equals(logResult) || "error".equals(proResult)) {
            return "error";
        }
        return "success";
    }

    /**
     * Public entry to the log sweep in loadDb.
     */
    @Override
    public void loadSendShsettlUserLogProcess() {
        loadDb();
    }

    /**
     * Repeatedly queries logs with shsettlStype "1" and dataState 0 and processes each non-empty
     * result. It stops on an empty result or after 11 passes, and any exception is rethrown as an
     * ApiException.
     */
    private void loadDb(){
        try {
            Map<String, Object> map=new HashMap<>();
            map.put("shsettlStype","1");
            map.put("dataState",0);
            int startRow =  0 ;
            boolean flag = true;
            QueryResult<ShShsettlUserLog> result = null;
            int xh =0;
            do {
                result = shShsettlUserLogService.queryShShsettlUserLogPage(map);
                // The loop continues only while the result carries page tools and a non-empty row
                // set.
                if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
                    updateUserLogState(result.getList());
                }else{
                    flag = false;
                }
                xh++;
                // xh counts passes; after the eleventh pass it reaches 11 and the loop ends.
                if (xh>10)
                    flag = false;
            }while (flag);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE +".loadDb.an.e",e);
        }
    }

    /**
     * One database time is read for the whole batch. Each log whose date plus its delay is at or
     * before that time has its matching users activated and is then moved from state 0 to 1. A
     * null delay is treated as 0, so the log is due from its own date.
     */
    private void updateUserLogState(List<ShShsettlUserLog> shShsettlUserLogList){
        Date sysDate=getSysDate();
        for(ShShsettlUserLog shShsettlUserLog : shShsettlUserLogList){
            if(null==shShsettlUserLog.getShsettlSvalue()){
                shShsettlUserLog.setShsettlSvalue(0);
            }
            long time= shShsettlUserLog.getShsettlUserDate().getTime();
            Integer shsettlSvalue=shShsettlUserLog.getShsettlSvalue();
            // Shsettl value is in minutes, multiplied to milliseconds: a log dated at T with value
            // 30 is due at T + 1,800,000 ms. The product is computed in long arithmetic.
            time=time+shsettlSvalue*60*1000L;
            if(time<=sysDate.getTime()){
                updateUserState(shShsettlUserLog);
                //状态为成功。
                shShsettlUserLogService.updateShShsettlUserLogState(shShsettlUserLog.getShsettlUserlogId(),1,0,null);
            }
        }
    }

    /**
     * Finds users in dataState 0 with stype "1" that share the log's settlement code, type, B
     * member and tenant, and moves each to state 1. The map has no "statistics" key, so no
     * enrichment runs. A row whose state change affects nothing throws.
     */
    private void updateUserState(ShShsettlUserLog shShsettlUserLog){
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);
        map.put("shsettlCode", shShsettlUserLog.getShsettlCode());
        map.put("shsettlType", shShsettlUserLog.getShsettlType());
        map.put("memberBcode", shShsettlUserLog.getMemberBcode());
        map.put("tenantCode", shShsettlUserLog.getTenantCode());
        map.put("shsettlStype", "1");
        QueryResult<ShShsettlUser> queryResult=queryShsettlUserPage(map);
        if(null!=queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            for(ShShsettlUser shsettlUser : queryResult.getList()){
                updateShsettlUserState(shsettlUser.getShsettlUserId(), 1, 0,null);
            }
        }
    }
    /**
     * Needs a distributor, settlement code, type and B member, or returns "error". For stype "1",
     * the open logs for the same key are first moved from state 0 to 1, so at most the new log
     * stays open. Then a log copied from the user is saved, and a stype-"1" user in dataState 1 is
     * moved back to 0.
     */
    private String makeUserlog(ShShsettlUser shsettlUser){
        if(null==shsettlUser || null==shsettlUser.getMemberDiscode()){
            return "error";
        }
        if(null==shsettlUser.getShsettlCode() || null==shsettlUser.getShsettlType() || null==shsettlUser.getMemberBcode()){
            logger.error(SYS_CODE+".makeUserlog", JsonUtil.buildNormalBinder().toJson(shsettlUser));
            return "error";
        }
        if(StringUtils.isNotBlank(shsettlUser.getShsettlStype()) && "1".equals(shsettlUser.getShsettlStype())){
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", 0);
            map.put("shsettlCode", shsettlUser.getShsettlCode());
            map.put("shsettlType", shsettlUser.getShsettlType());
            map.put("memberBcode", shsettlUser.getMemberBcode());
            map.put("tenantCode", shsettlUser.getTenantCode());
            map.put("shsettlStype", "1");
            QueryResult<ShShsettlUserLog> queryResult=shShsettlUserLogService.queryShShsettlUserLogPage(map);
            if(null!=queryResult && ListUtil.isNotEmpty(queryResult.getList())){
                for(ShShsettlUserLog shShsettlUserLog : queryResult.getList()){
                    shShsettlUserLogService.updateShShsettlUserLogState(shShsettlUserLog.getShsettlUserlogId(), 1, 0,null);
                }
            }
        }
        ShShsettlUserLogDomain shShsettlUserLogDomain=makeShShsettlUserLogDomain(shsettlUser, null);
        shShsettlUserLogService.saveShShsettlUserLog(shShsettlUserLogDomain);
        if(StringUtils.isNotBlank(shsettlUser.getShsettlStype()) && "1".equals(shsettlUser.getShsettlStype()) && 1==shsettlUser.getDataState()){
            updateShsettlUserState(shsettlUser.getShsettlUserId(), 0, 1,null);
        }
        return "success";
    }
    /**
     * Copies every user property onto the given log domain, or a new one; a copy failure is logged
     * and gives null.
     */
    private ShShsettlUserLogDomain makeShShsettlUserLogDomain(ShShsettlUser shsettlUser, ShShsettlUserLogDomain shShsettlUserLogDomain) {
        if (null == shsettlUser) {
            return null;
        }
        if (null == shShsettlUserLogDomain) {
            shShsettlUserLogDomain = new ShShsettlUserLogDomain();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlUserLogDomain, shsettlUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShsettlUser", e);
            return null;
        }
        return shShsettlUserLogDomain;
    }

    /**
     * Builds a level request under rule "promote-user" that credits the distributor with an amount
     * of 1, using the user's code as the operation code. It is sent as JSON under
     * "ulLevelClearDomain" through the internal router; any exception is logged with the payload
     * and gives "error".
     */
    private String proUser(ShShsettlUser shsettlUser) {
        if(null==shsettlUser || null==shsettlUser.getMemberDiscode()){
            return "error";
        }
        UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
        ulLevelClearDomain.setLevelRuleApi("promote-user");
        ulLevelClearDomain.setTenantCode(shsettlUser.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        ulLevelClearDomain.setLevelClearOpcode(shsettlUser.getShsettlUserCode());
        ulLevelClearDomain.setMemberCode(shsettlUser.getMemberDiscode());
        ulLevelClearDomain.setMemberName(shsettlUser.getMemberDisname());
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setLevelUserqua("dis");  //用户资质
        ulLevelClearDomain.setLevelClearNum(new BigDecimal(1));
        Map<String, Object> umUserParamMap=new HashMap<String, Object>();
        umUserParamMap.put("ulLevelClearDomain", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
        try {
            getInternalRouter().inInvoke("ul.levelClearBase.sendLevelClear", umUserParamMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateUserInfoLevel.updateLevel.e", "推广用户异常！！！umUserParamMap:"+JsonUtil.buildNormalBinder().toJson(umUserParamMap));
            return "error";
        }
        return "success";
    }

    /**
     * Guards the lazy creation in getSendService so that concurrent first calls build a single
     * send service.
     */
    private static Object sendlock = new Object();

    /**
     * The first call takes the "shShsettlUserService" bean from the Spring context, builds the
     * send service around it, and registers 5 poll threads before publishing it. Later calls
     * return the same instance, which every object of this class shares.
     */
    public static ShsettlUserSendService getSendService() {
        synchronized (sendlock) {
            if (null == shsettlUserSendService) {
                ShShsettlUserService uss = (ShShsettlUserService)SpringApplicationContextUtil.getBean("shShsettlUserService");
                ShsettlUserSendService uSend =new ShsettlUserSendService(uss);
                for(int i = 0 ; i < 5 ; i++){
                    ShsettlUserSendPollThread ssp = new ShsettlUserSendPollThread(uSend);
                    uSend.addPollPool(ssp);
                }
                shsettlUserSendService = uSend;
            }
            return shsettlUserSendService;
        }
    }

    /**
     * Static holder for the shared send service; it is read and written only inside the sendlock
     * block.
     */
    private static ShsettlUserSendService shsettlUserSendService ;

    /**
     * With no type-"2" settlement, or a row whose invite code already equals the userinfo code, it
     * returns "success" without writing. The user info is loaded by code and is required. The user
     * comes from readObj when userCode is given; otherwise, or when that yields nothing, the first
     * user whose userPcode is the userinfo code is used. The row is then built with the first
     * settlement.
     */
    @Override
    public String saveShsettlUserByUserInfoCode(String userinfoCode, String userCode,String tenantCode) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return "error";
        }
        QueryResult<ShShsettl> qset = shShsettlService.queryShsettlPage(getQueryParamMap("shsettlType,tenantCode", new Object[]{"2",tenantCode}));
        if(null==qset || ListUtil.isEmpty(qset.getList())) {
            return "success";
        }
        List<ShShsettlUser> userlist = queryShsettlUserModelPage(getQueryParamMap("shsettlUserInvite,shsettlType,tenantCode", new Object[]{userinfoCode, "2",tenantCode}));
        if(ListUtil.isNotEmpty(userlist)){
            return "success";
        }
        Map<String, Object> map=new HashMap<>();
        map.put("userinfoCode",userinfoCode);
        map.put("tenantCode",tenantCode);
        UmUserinfoDomain umUserinfoDomain=(UmUserinfoDomain)readObj("um.user.getUserinfoByCode", map, "object", new Object[]{UmUserinfoDomain.class});
        if(null==umUserinfoDomain){
            return "error";
        }
        UmUserDomain umUserDomain=null;
        if(StringUtils.isNotBlank(userCode)) {
            umUserDomain = (UmUserDomain) readObj("um.user.getUserinfoByCode", map, "object", new Object[]{UmUserDomain.class});
        }
        if(null==umUserDomain){
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> umap = new HashMap<>();
            umap.put("userPcode", userinfoCode);
            umap.put("tenantCode", tenantCode);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(umap));
            // The filter is sent as a JSON string under "map", the shape the user page API reads.
            QueryResult<UmUserDomain> qu=sendReSupObject("um.user.queryUserPage", paramMap, UmUserDomain.class);
            if(null!=qu && ListUtil.isNotEmpty(qu.getList())){
                umUserDomain=qu.getList().get(0);
            }
        }
        // saveSettUserByUserinfo reads umUserDomain without a check, so a missing user is an error.
        if(null==umUserDomain){
            return "error";
        }
        saveSettUserByUserinfo(umUserinfoDomain, umUserDomain, tenantCode, qset.getList().get(0));
        return "success";
    }

    /**
     * Acts only for optype "shinsert"; any other value returns "success" untouched. An existing
     * type-"2" row is converted only while its stype is "2", and otherwise a new row is created
     * from the first type-"2" settlement. Every path that does not throw returns "success".
     */
    @Override
    public String sendSaveShsettlUser(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (!"shinsert".equals(optype)){
            return "success";
        }
        List<ShShsettlUser> shShsettlUserList = queryShsettlUserByBCode(umUserinfo.getTenantCode(), umUserinfo.getUserinfoCode(), "2");
        if (ListUtil.isNotEmpty(shShsettlUserList)) {
            ShShsettlUser shShsettlUser = shShsettlUserList.get(0);
            // Example: an existing row with stype "0" or "1" is left as is and the call reports
            // success.
            if (!"2".equals(shShsettlUser.getShsettlStype()))
                return "success";
            shShsettlUser.setMemberDiscode(umUserinfo.getUserinfoDiscode());
            shShsettlUser.setMemberDisname(umUserinfo.getUserinfoDisname());
            shShsettlUser.setMemberDisparcode(umUserinfo.getPartnerCode());

            // Setting stype "0" here means a later "shinsert" call for the same user skips the
            // update above.
            shShsettlUser.setShsettlStype("0");
            updateShsettlUserModel(shShsettlUser);

            ShShsettlUserLogDomain shsettlUserLogDomain=new ShShsettlUserLogDomain();
            try {
                // A copy failure only prints the stack trace, and the log is still saved with
                // whatever was copied.
                BeanUtils.copyAllPropertysNotNull(shsettlUserLogDomain,shShsettlUser);
            } catch (Exception e) {
                e.printStackTrace();

            }
            shShsettlUserLogService.saveShShsettlUserLog(shsettlUserLogDomain);



        }else {
            ShShsettlUserDomain shsettlUserDomain = new ShShsettlUserDomain();
            Map<String, Object> map = new HashMap<>();
            map.put("shsettlType", "2");
            map.put("tenantCode", umUserinfo.getTenantCode());
            QueryResult<ShShsettl> shsettlPage = shShsettlService.queryShsettlPage(map);
            // No type-"2" settlement for the tenant means nothing is created.
            if (ListUtil.isEmpty(shsettlPage.getList())) {
                return "success";
            }
            ShShsettl shsettl = shsettlPage.getList().get(0);
            shsettlUserDomain.setShsettlType("2");
            shsettlUserDomain.setShsettlStype("0");
            shsettlUserDomain.setShsettlCode(shsettl.getShsettlCode());
            shsettlUserDomain.setMemberCode(shsettl.getMemberCode());
            shsettlUserDomain.setMemberName(shsettl.getMemberName());
            shsettlUserDomain.setTenantCode(umUserinfo.getTenantCode());
            shsettlUserDomain.setAppmanageIcode(umUserinfo.getAppmanageIcode());
            shsettlUserDomain.setMemberDiscode(umUserinfo.getUserinfoDiscode());
            shsettlUserDomain.setMemberDisname(umUserinfo.getUserinfoDisname());
            shsettlUserDomain.setMemberDisparcode(umUserinfo.getPartnerCode());
            shsettlUserDomain.setMemberBcode(umUserinfo.getUserinfoCode());
            // The B member name is taken from the phone, while the user name comes from the
            // company name.
            shsettlUserDomain.setMemberBname(umUserinfo.getUserinfoPhone());
            shsettlUserDomain.setShsettlUserName(umUserinfo.getUserinfoCompname());
            shsettlUserDomain.setShsettlUserPhone(umUserinfo.getUserinfoPhone());
            // Goes through the upsert, so a row already matching type, member, B member,
            // distributor and tenant is reused and queued, not duplicated.
            saveShsettlUser(shsettlUserDomain);
        }
        return "success";
    }
    /**
     * Counts by loading the matching rows and returning the list size; a null result counts as 0.
     */
    @Override
    public int queryShsettlUserCount(Map<String, Object> param){
        List<ShShsettlUser> result=shShsettlUserMapper.countNewUserNum(param);
        return result == null ? 0 : result.size();
    }

    /**
     * The new user sync: the same as saveUserInfo.
     */
    @Override
    public String saveShUserInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) {
        return saveUserInfo(umUserinfo, umUser, optype);
    }
}
