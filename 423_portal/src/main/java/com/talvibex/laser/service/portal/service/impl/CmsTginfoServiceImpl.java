/*
 * Validates, inserts, updates, deletes and queries CmsTginfo rows through cmsTginfoMapper, and
 * after each write keeps four distributed cache maps in step: by code, by member, by resolved URL
 * and code-to-member. saveTginfo is the central write path: it updates the first matching row or
 * inserts a new one, refreshes the caches, then sets up a menu tree for the record. A tenant flag
 * picks how the menus are set up: either template menus and their content titles are copied on a
 * shared two-thread pool, or a product menu tree is fetched from an internal API. The channel and
 * user-info entry points build one record per product environment returned by a remote query and
 * send them all through saveTginfo via saveTginfoBatch. Private read helpers log failures and
 * return null or 0, while write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsConttitleMapper;
import com.talvibex.laser.service.portal.dao.CmsTginfoMapper;
import com.talvibex.laser.service.portal.dao.CmsTginfoMenuMapper;
import com.talvibex.laser.service.portal.domain.CmsTginfoDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuDomain;
import com.talvibex.laser.service.portal.domain.DisChannelDomain;
import com.talvibex.laser.service.portal.domain.TmProappEnvDomain;
import com.talvibex.laser.service.portal.domain.TmProappMenuReDomain;
import com.talvibex.laser.service.portal.domain.UmUser;
import com.talvibex.laser.service.portal.domain.UmUserinfo;
import com.talvibex.laser.service.portal.model.CmsConttitle;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.portal.model.CmsTginfoMenu;
import com.talvibex.laser.service.portal.service.CmsTginfoMenuService;
import com.talvibex.laser.service.portal.service.CmsTginfoService;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 推广信息服务实现类
 */
public class CmsTginfoServiceImpl extends BaseServiceImpl implements CmsTginfoService {
    /**
     * Prefix for every ApiException code and log key in this class, for example SYS_CODE +
     * ".saveTginfo.checkTginfo".
     */
    public static final String SYS_CODE = "cms.CmsTginfoServiceImpl";

    /**
     * All tginfo row reads and writes go through this mapper, and getSysDate also takes the
     * database clock from it, so it must be injected before any method that stamps timestamps
     * runs.
     */
    private CmsTginfoMapper cmsTginfoMapper;
    /**
     * Used only by the remote-API menu path (makeMenuList), which hands menu saving and state
     * changes to this service instead of writing rows directly.
     */
    private CmsTginfoMenuService cmsTginfoMenuService;
    /**
     * Used by the template-copy menu path (savemenunew) to read the template menus and insert the
     * copies.
     */
    private CmsTginfoMenuMapper cmsTginfoMenuMapper;
    /**
     * Reads the content titles attached to each template menu and inserts their copies under the
     * new menu codes.
     */
    private CmsConttitleMapper cmsConttitleMapper ;

    public CmsTginfoMenuService getCmsTginfoMenuService() {
        return cmsTginfoMenuService;
    }

    public void setCmsTginfoMenuService(CmsTginfoMenuService cmsTginfoMenuService) {
        this.cmsTginfoMenuService = cmsTginfoMenuService;
    }

    public void setCmsTginfoMenuMapper(CmsTginfoMenuMapper cmsTginfoMenuMapper) {
        this.cmsTginfoMenuMapper = cmsTginfoMenuMapper;
    }

    public void setCmsConttitleMapper(CmsConttitleMapper cmsConttitleMapper) {
        this.cmsConttitleMapper = cmsConttitleMapper;
    }

    public void setCmsTginfoMapper(CmsTginfoMapper cmsTginfoMapper) {
        this.cmsTginfoMapper = cmsTginfoMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock, so gmtCreate and
     * gmtModified follow database time; on any failure it logs and returns null, which leaves
     * those fields null.
     */
    private Date getSysDate() {
        try {
            return this.cmsTginfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the message of every failing rule
     * appended in order, each ending with ';'. Example: a blank tenantCode plus both URLs blank
     * with proappCode "P1" gives "TenantCode为空;P1 TginfoCompanyurl、TginfoExchangeurl为空;". Callers
     * treat any non-blank result as a rejection.
     */
    private String checkTginfo(CmsTginfoDomain cmsTginfoDomain) {
        if (null == cmsTginfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(cmsTginfoDomain.getOauthEnvCode())) {
            msg += "OauthEnvCode为空;";
        }

        if (StringUtils.isBlank(cmsTginfoDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        // Only one of the two URLs is required; the error fires only when both are blank. A null
        // proappCode prints as "null" in the message.
        if (StringUtils.isBlank(cmsTginfoDomain.getTginfoExchangeurl()) && StringUtils.isBlank(cmsTginfoDomain.getTginfoCompanyurl())) {
            msg += cmsTginfoDomain.getProappCode() + " TginfoCompanyurl、TginfoExchangeurl为空;";
        }

        return msg;
    }

    /**
     * Fills insert-time defaults without overwriting values the caller already set, except
     * gmtModified, which is always refreshed.
     */
    private void setTginfoDefault(CmsTginfo cmsTginfo) {
        if (null == cmsTginfo) {
            return;
        }
        if (null == cmsTginfo.getDataState()) {
            cmsTginfo.setDataState(0);
        }
        if (null == cmsTginfo.getGmtCreate()) {
            cmsTginfo.setGmtCreate(this.getSysDate());
        }
        cmsTginfo.setGmtModified(this.getSysDate());

        // A code supplied by the caller is kept; only a blank one is replaced by a fresh
        // createUUIDString value, and that value becomes the code saveTginfo returns.
        if (StringUtils.isBlank(cmsTginfo.getTginfoCode())) {
            cmsTginfo.setTginfoCode(createUUIDString());
        }
    }

    /**
     * Returns whatever cmsTginfoMapper.getMaxCode yields, or 0 when that call throws; the failure
     * is only logged.
     */
    private int getTginfoMaxCode() {
        int code = 0;
        try {
            return this.cmsTginfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoMaxCode", e);
            return code;
        }
    }

    /**
     * Update-time counterpart of setTginfoDefault: only gmtModified is touched, so dataState,
     * gmtCreate and the code keep their loaded values.
     */
    private void setTginfoUpdataDefault(CmsTginfo cmsTginfo) {
        if (null == cmsTginfo) {
            return;
        }
        cmsTginfo.setGmtModified(this.getSysDate());
    }

    /**
     * Write helper: a null row is ignored, and any mapper failure is rethrown as ApiException with
     * the cause attached, unlike the read helpers, which log and return null.
     */
    private void saveTginfoModel(CmsTginfo cmsTginfo) throws ApiException {
        if (null == cmsTginfo) {
            return;
        }
        try {
            this.cmsTginfoMapper.insert(cmsTginfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both return null, so callers cannot tell "not found" apart from
     * "lookup failed".
     */
    private CmsTginfo getTginfoModelById(Integer tginfoId) {
        if (null == tginfoId) {
            return null;
        }
        try {
            return this.cmsTginfoMapper.selectByPrimaryKey(tginfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoModelById", e);
            return null;
        }
    }

    /**
     * Public lookup by an arbitrary condition map passed straight to getByCode; a null or empty
     * map returns null instead of running a query with no conditions.
     */
    public CmsTginfo getTginfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsTginfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by condition map and requires exactly one affected row: zero or several rows raise
     * the ".num" ApiException, and a mapper failure raises ".ex". A null or empty map is ignored.
     */
    public void delTginfoModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
            i = this.cmsTginfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTginfoModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTginfoModelByCode.num");
        }
    }



    /**
     * Same single-row rule as delTginfoModelByCode, keyed by primary key; a null id does nothing.
     */
    private void deleteTginfoModel(Integer tginfoId) throws ApiException {
        if (null == tginfoId) {
            return;
        }

        int i = 0;
        try {
            i = this.cmsTginfoMapper.deleteByPrimaryKey(tginfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTginfoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTginfoModel.num");
        }
    }

    /**
     * Selective update with the whole merged object; the affected row count is not checked here.
     */
    private void updateTginfoModel(CmsTginfo cmsTginfo) throws ApiException {
        if (null == cmsTginfo) {
            return;
        }
        try {
            this.cmsTginfoMapper.updateByPrimaryKeySelective(cmsTginfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTginfoModel.ex", e);
        }
    }

    /**
     * Passes the new state and the expected old state to the mapper; oldDataState may be null. An
     * update that touches no rows raises the ".null" ApiException, and a null id or dataState
     * returns without updating.
     */
    private void updateStateTginfoModel(Integer tginfoId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == tginfoId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tginfoId", tginfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cmsTginfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoModel.null");
        }
    }

    /**
     * Copies the properties of the domain onto the given row, or onto a new CmsTginfo when none is
     * given; with an existing row the request values are laid over the loaded ones, which is how
     * saveTginfo and updateTginfo merge. A copy failure is logged and returns null.
     */
    private CmsTginfo makeTginfo(CmsTginfoDomain cmsTginfoDomain, CmsTginfo cmsTginfo) {
        if (null == cmsTginfoDomain) {
            return null;
        }
        if (null == cmsTginfo) {
            cmsTginfo = new CmsTginfo();
        }
        try {
            BeanUtils.copyAllPropertys(cmsTginfo, cmsTginfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTginfo", e);
            return null;
        }
        return cmsTginfo;
    }

    /**
     * Runs the mapper query with the given conditions; a failure is logged and returns null, so
     * callers check for null as well as for an empty list.
     */
    private List<CmsTginfo> queryTginfoModelPage(Map<String, Object> parammap) {
        try {
            return this.cmsTginfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTginfoModel", e);
            return null;
        }
    }



    /**
     * Counts rows for the same kind of condition map; a failure is logged and reported as 0.
     */
    private int countTginfo(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cmsTginfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTginfo", e);
        }
        return i;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing, and any
     * failure becomes an ApiException.
     */
    private void saveTginfoBatchModel(List<CmsTginfo> cmsTginfoList) throws ApiException {
        if (null == cmsTginfoList || cmsTginfoList.isEmpty()) {
            return;
        }
        try {
            this.cmsTginfoMapper.insertBatch(cmsTginfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoBatchModel.ex", e);
        }
    }

    /**
     * Upsert: after validation, an existing row is looked up by tenant, proapp, channel, member
     * and memberMcode; the first match is updated in place and keeps its code, otherwise a new row
     * with defaults and a generated code is inserted. Either way the caches are refreshed, menus
     * are set up, and the record's code is returned.
     */
    @Override
    public String saveTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
        String msg = checkTginfo(cmsTginfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTginfo.checkTginfo", msg);
        }
        // These five values form the match key for the upsert; null values go into the map as
        // null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", cmsTginfoDomain.getTenantCode());
        map.put("proappCode", cmsTginfoDomain.getProappCode());
        map.put("channelCode", cmsTginfoDomain.getChannelCode());
        map.put("memberCode", cmsTginfoDomain.getMemberCode());
        map.put("memberMcode", cmsTginfoDomain.getMemberMcode());
        boolean saveflag = true;
        CmsTginfo oldCmsTginfo = null;
        CmsTginfo cmsTginfo = null;
        // The lookup runs only when proappCode is set, so with a blank proappCode every call
        // inserts a new row.
        if (StringUtils.isNotBlank(cmsTginfoDomain.getProappCode())) {
            List<CmsTginfo> list = queryTginfoModelPage(map);
            if (ListUtil.isNotEmpty(list)) {
                saveflag = false;
                // When several rows match, only the first one the mapper returns is updated.
                oldCmsTginfo = list.get(0);
            }
        }

        String code = "";
        if (saveflag) {
            // Insert branch: the code comes from the caller when supplied, otherwise from
            // setTginfoDefault.
            cmsTginfo = this.makeTginfo(cmsTginfoDomain, null);
            this.setTginfoDefault(cmsTginfo);

            this.saveTginfoModel(cmsTginfo);
            code = cmsTginfo.getTginfoCode();
        } else {
            // Update branch: the stored code is read before the merge and written back after it,
            // so the returned code, the cache keys and the menu lookup all use the stored code,
            // whatever the copy put in that field.
            code = oldCmsTginfo.getTginfoCode();
            cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
            this.setTginfoUpdataDefault(cmsTginfo);
            this.updateTginfoModel(cmsTginfo);
            cmsTginfo.setTginfoCode(code);
        }
        // Caches are refreshed before menus are set up; updateCache rewrites this object's URL
        // fields with resolved placeholders, and savemenu does not read those fields.
        updateCache(cmsTginfo);
        // savemenu needs only the code, proappCode and tenantCode; if any of them is blank, menu
        // setup is skipped.
        savemenu(code,cmsTginfo.getProappCode(),cmsTginfo.getTenantCode());
        return code;
    }

    /**
     * Same upsert as saveTginfo, but for every proappCode other than "031" a channel is first
     * created through an internal call. The returned channel code is stored on the domain before
     * validation, so it becomes part of the lookup key.
     */
    @Override
    public String saveTginfoAndChannel(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
        // A null proappCode is not equal to "031", so it also triggers channel creation.
        if(!"031".equals(cmsTginfoDomain.getProappCode())){
            //生成渠道
            HashMap<String, Object> param = new HashMap<String, Object>();
            // The whole domain is sent as JSON under "cmsTginfoDomain"; a blank result aborts with
            // an ApiException before anything is written here.
            param.put("cmsTginfoDomain", JsonUtil.buildNormalBinder().toJson(cmsTginfoDomain));
            String channelCode = internalInvoke("dis.channelsendBase.sendSaveChannleTginfo", param);
            if(StringUtils.isBlank(channelCode)){
                throw new ApiException(SYS_CODE + ".saveTginfo.makeDisChannel", "渠道创建失败,请联系管理员");
            }
            cmsTginfoDomain.setChannelCode(channelCode);
        }

        String msg = checkTginfo(cmsTginfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTginfo.checkTginfo", msg);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", cmsTginfoDomain.getTenantCode());
        map.put("proappCode", cmsTginfoDomain.getProappCode());
        map.put("channelCode", cmsTginfoDomain.getChannelCode());
        map.put("memberCode", cmsTginfoDomain.getMemberCode());
        map.put("memberMcode", cmsTginfoDomain.getMemberMcode());
        boolean saveflag = true;
        CmsTginfo oldCmsTginfo = null;
        CmsTginfo cmsTginfo = null;
        if (StringUtils.isNotBlank(cmsTginfoDomain.getProappCode())) {
            List<CmsTginfo> list = queryTginfoModelPage(map);
            if (ListUtil.isNotEmpty(list)) {
                saveflag = false;
                oldCmsTginfo = list.get(0);
            }
        }

        String code = "";
        if (saveflag) {
            cmsTginfo = this.makeTginfo(cmsTginfoDomain, null);
            this.setTginfoDefault(cmsTginfo);

            this.saveTginfoModel(cmsTginfo);
            code = cmsTginfo.getTginfoCode();
        } else {
            code = oldCmsTginfo.getTginfoCode();
            cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
            this.setTginfoUpdataDefault(cmsTginfo);
            this.updateTginfoModel(cmsTginfo);
            cmsTginfo.setTginfoCode(code);
        }
        updateCache(cmsTginfo);
        savemenu(code,cmsTginfo.getProappCode(),cmsTginfo.getTenantCode());
        return code;
    }
    /**
     * Internal API that savemenuOld calls to fetch a product's menu tree.
     */
    String apiCode = "tm.proapp.queryMenuHtmlByProapp";
    /**
     * Name of the SupDisUtil map holding the flag settings that getUrl reads.
     */
    private static  String DDF_KEY="DdFalgSetting-key";
    /**
     * Fallback tenant for flag lookups in getUrl, and the tenant whose menus savemenunew uses as
     * the template.
     */
    private static  String tenant_Code="00000000";
    /**
     * Used as both flag type and flag code, so the field read is "<tenant>-proappMenu-proappMenu".
     */
    private static  String  Proapp_Menu="proappMenu";
    /**
     * savemenu compares the flag value with this exact, case-sensitive string.
     */
    private static  String  True="true";
    /**
     * Reads the flag value for "<tenant>-<type>-<code>" and, when it is empty, retries with
     * tenant_Code in place of the tenant. Example: tenant "T1" first reads
     * "T1-proappMenu-proappMenu", then the same suffix after tenant_Code. Any blank argument
     * returns null without a lookup.
     */
    private String getUrl(String tenantCode,String flagSettingType,String  flagSettingCode){
        if( StringUtils.isBlank(tenantCode)||  StringUtils.isBlank(flagSettingType)||  StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);

        String value = SupDisUtil.getMap(DDF_KEY, field);
        if (StringUtils.isEmpty(value)) {
            field = tenant_Code.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap(DDF_KEY, field);
        }
        return value;
    }
    /**
     * Picks the menu setup path per tenant: the flag value "true" selects the asynchronous
     * template copy, and any other value, or none, selects the synchronous remote menu tree. Blank
     * codes skip both paths.
     */
    private void savemenu(String tginfoCode,String proappCode,String tenantCode){
        if( StringUtils.isBlank(proappCode)|| StringUtils.isBlank(tginfoCode)|| StringUtils.isBlank(tenantCode)){
            return ;
        }
        String url=getUrl(tenantCode,Proapp_Menu,Proapp_Menu);
        if(StringUtils.isNotBlank(url)&&True.equals(url)){
            sendsavemenunew(tginfoCode,proappCode,tenantCode);
        }else{
            savemenuOld(tginfoCode,proappCode,tenantCode);
        }
    }
    /**
     * A single two-thread pool shared by every instance of this class in the JVM; tasks run after
     * the calling request has moved on, so their exceptions never reach the caller of saveTginfo.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /**
     * Queues the copy and returns at once, so saveTginfo can return before the menus exist.
     */
    private void sendsavemenunew(final String tginfoCode, final  String proappCode, final  String tenantCode){
        if(null == pool || StringUtils.isBlank(tginfoCode)|| StringUtils.isBlank(proappCode)|| StringUtils.isBlank(tenantCode)){
            return ;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // Locking on the shared pool runs the copies one at a time, so at most one
                // savemenunew runs even with two workers; the "already has menus" check and the
                // inserts of one copy therefore cannot interleave with another copy.
                synchronized (pool) {
                    savemenunew(tginfoCode,proappCode,tenantCode);
                }
            }
        });
    }
    /**
     * Copies the template menu tree, stored under tenant_Code with tginfoCode equal to proappCode,
     * into the given tenant and tginfo, together with each menu's content titles. Menus are
     * grouped by parent code, then each root and its direct children get new UUID codes; menus
     * nested deeper than the second level are not copied.
     */
    private void savemenunew(String tginfoCode,String proappCode,String tenantCode){
        if( StringUtils.isBlank(proappCode)|| StringUtils.isBlank(tginfoCode)|| StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".initTginfoMenu", "tginfo is null");
            return ;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode",tenantCode);
        param.put("tginfoCode",tginfoCode);
        // Repeat guard: if the tenant already has any menu for this tginfoCode, the copy is
        // skipped and the parameters are logged.
        List<CmsTginfoMenu> cmsTginfoMenus = cmsTginfoMenuMapper.query(param);
        if(ListUtil.isNotEmpty(cmsTginfoMenus)){
            logger.error(SYS_CODE + ".initTginfoMenu", JsonUtil.buildNormalBinder().toJson(param));
            return ;
        }
        param=new HashMap<String, Object>();
        param.put("tenantCode",tenant_Code);
        // Template menus carry the product code in their tginfoCode column.
        param.put("tginfoCode",proappCode);
         cmsTginfoMenus = cmsTginfoMenuMapper.query(param);
        if(ListUtil.isEmpty(cmsTginfoMenus)){
            logger.error(SYS_CODE + ".initTginfoMenu1", JsonUtil.buildNormalBinder().toJson(param));
            return ;
        }
        List<CmsTginfoMenu> cmsTginfoMenus1 = null;
        // Groups template menus by parent code; a blank parent or "-1" counts as a root and goes
        // under key "-1". Example: A (pcode -1), B (pcode A) and C (pcode A) give {"-1":[A],
        // "A":[B,C]}.
        HashMap<String,List<CmsTginfoMenu>> parentMenu = new HashMap<String,List<CmsTginfoMenu>>();
        for(CmsTginfoMenu cmsTginfoMenu : cmsTginfoMenus){
            if(StringUtils.isNotBlank(cmsTginfoMenu.getTginfoMenuPcode())&&!"-1".equals(cmsTginfoMenu.getTginfoMenuPcode())){
                cmsTginfoMenus1 = parentMenu.get(cmsTginfoMenu.getTginfoMenuPcode());
                if(null != cmsTginfoMenus1){
                    cmsTginfoMenus1.add(cmsTginfoMenu);
                    parentMenu.put(cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1);
                }else{
                    cmsTginfoMenus1 = new ArrayList<CmsTginfoMenu>();
                    cmsTginfoMenus1.add(cmsTginfoMenu);
                    parentMenu.put(cmsTginfoMenu.getTginfoMenuPcode(),cmsTginfoMenus1);
                }
            }else{
                cmsTginfoMenus1 = parentMenu.get("-1");
                if(null == cmsTginfoMenus1){
                    cmsTginfoMenus1 = new ArrayList<CmsTginfoMenu>();
                    cmsTginfoMenus1.add(cmsTginfoMenu);
                    parentMenu.put("-1",cmsTginfoMenus1);
                }else{
                    cmsTginfoMenus1.add(cmsTginfoMenu);
                    parentMenu.put("-1",cmsTginfoMenus1);
                }
            }
        }
        if(MapUtil.isEmpty(parentMenu)){
            return ;
        }
        // The roots are the entries grouped under "-1".
        List<CmsTginfoMenu> cmsTginfoMenus2 = parentMenu.get("-1");
        List<CmsConttitle> query;
        // For each root, the original code is captured before the object is reused, because both
        // its titles and its children are found by that code.
        for(CmsTginfoMenu cmsTginfoMenu :cmsTginfoMenus2){
            String parantCode = createUUIDString();
            String code = cmsTginfoMenu.getTginfoMenuCode();
            {
                param = new HashMap<String, Object>();
                // The titles query uses the template menu's own tenant, so it must run before
                // setTenantCode below switches the object to the target tenant.
                param.put("tenantCode", cmsTginfoMenu.getTenantCode());
                param.put("tginfoMenuCode", code);
                 query = cmsConttitleMapper.query(param);
            }

            // The template object itself becomes the new row: clearing the id lets the insert
            // create a new row, and the new UUID code is set before setTginfoMenuDefault so that
            // method keeps it.
            cmsTginfoMenu.setTginfoMenuId(null);
            cmsTginfoMenu.setTginfoMenuCode(parantCode);
            cmsTginfoMenu.setTenantCode(tenantCode);
            cmsTginfoMenu.setTginfoCode(tginfoCode);
            this.setTginfoMenuDefault(cmsTginfoMenu);
            this.saveTginfoMenuModel(cmsTginfoMenu);
            // Title copies get a null id and code, so setConttitleDefault gives each a new UUID
            // code, and they are attached to the new root code.
            if(ListUtil.isNotEmpty(query)){
                for(CmsConttitle cmsConttitle :query){
                    cmsConttitle.setConttitleId(null);
                    cmsConttitle.setConttitleCode(null);
                    cmsConttitle.setTenantCode(tenantCode);
                    cmsConttitle.setTginfoMenuCode(cmsTginfoMenu.getTginfoMenuCode());
                    setConttitleDefault(cmsConttitle);
                    saveConttitleModel(cmsConttitle);
                }
            }
            // Children are looked up by the root's original code; their own children, if any, are
            // not visited.
            List<CmsTginfoMenu> cmsTginfoMenus3 = parentMenu.get(code);
            if(ListUtil.isNotEmpty(cmsTginfoMenus3)){
                for(CmsTginfoMenu tginfoMenu : cmsTginfoMenus3){
                    // Each child gets a new code, and its parent code points at the new root code,
                    // so the copied tree keeps its shape under the new codes.
                    String ziCode = createUUIDString();
                    {
                        // As for roots, titles are queried while the child still carries its
                        // template tenant and code.
                        param = new HashMap<String, Object>();
                        param.put("tenantCode", tginfoMenu.getTenantCode());
                        param.put("tginfoMenuCode", tginfoMenu.getTginfoMenuCode());
                        query = cmsConttitleMapper.query(param);
                    }

                    tginfoMenu.setTginfoMenuId(null);
                    tginfoMenu.setTginfoMenuCode(ziCode);
                    tginfoMenu.setTginfoMenuPcode(parantCode);
                    tginfoMenu.setTenantCode(tenantCode);
                    tginfoMenu.setTginfoCode(tginfoCode);
                    this.setTginfoMenuDefault(tginfoMenu);
                    this.saveTginfoMenuModel(tginfoMenu);
                    if(ListUtil.isNotEmpty(query)){
                        for(CmsConttitle cmsConttitle :query){
                            cmsConttitle.setConttitleId(null);
                            cmsConttitle.setConttitleCode(null);
                            cmsConttitle.setTenantCode(tenantCode);
                            cmsConttitle.setTginfoMenuCode(ziCode);
                            setConttitleDefault(cmsConttitle);
                            saveConttitleModel(cmsConttitle);
                        }
                    }
                }
            }
        }
}
    /**
     * Inserts one menu row; a mapper failure becomes an ApiException.
     */
    private void saveTginfoMenuModel(CmsTginfoMenu cmsTginfoMenu) throws ApiException {
        if (null == cmsTginfoMenu) {
            return;
        }
        try {
            this.cmsTginfoMenuMapper.insert(cmsTginfoMenu);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoMenuModel.ex", e);
        }
    }
    /**
     * Same default rules as setTginfoDefault: dataState 0 and gmtCreate only when missing,
     * gmtModified always, and a UUID code only when blank, so copies keep any dataState and
     * gmtCreate the template row already had.
     */
    private void setTginfoMenuDefault(CmsTginfoMenu cmsTginfoMenu) {
        if (null == cmsTginfoMenu) {
            return;
        }
        if (null == cmsTginfoMenu.getDataState()) {
            cmsTginfoMenu.setDataState(0);
        }
        if (null == cmsTginfoMenu.getGmtCreate()) {
            cmsTginfoMenu.setGmtCreate(this.getSysDate());
        }
        cmsTginfoMenu.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(cmsTginfoMenu.getTginfoMenuCode())) {
            cmsTginfoMenu.setTginfoMenuCode(createUUIDString());
        }
    }
    /**
     * Inserts one content title row, turning any mapper failure into an ApiException.
     */
    private void saveConttitleModel(CmsConttitle cmsConttitle) throws ApiException {
        if (null == cmsConttitle) {
            return;
        }
        try {
            this.cmsConttitleMapper.insert(cmsConttitle);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveConttitleModel.ex", e);
        }
    }
    /**
     * Defaults for a content title: dataState 0 and gmtCreate only when missing, gmtModified
     * always, and a new UUID code when blank, which is the case for every copy because the copy
     * loop clears the code.
     */
    private void setConttitleDefault(CmsConttitle cmsConttitle) {
        if (null == cmsConttitle) {
            return;
        }
        if (null == cmsConttitle.getDataState()) {
            cmsConttitle.setDataState(0);
        }
        if (null == cmsConttitle.getGmtCreate()) {
            cmsConttitle.setGmtCreate(this.getSysDate());
        }
        cmsConttitle.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(cmsConttitle.getConttitleCode())) {
            cmsConttitle.setConttitleCode(createUUIDString());
        }

    }

    /**
     * Remote path: asks the apiCode service for the product's menu tree for this tenant, parses it
     * and saves it recursively with "-1" as the root parent code. A blank response or an empty
     * list is logged, and nothing is saved.
     */
    private void savemenuOld(String tginfoCode,String proappCode,String tenantCode){
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("proappCode",proappCode);
        param.put("tenantCode",tenantCode);
        String json = internalInvoke( apiCode,param);
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".savemenu.json", param.toString());
            return;
        }

        // Parses the JSON with TmProappMenuReDomain as the element type; child menus stay nested
        // inside each entry and are handled by makeMenuList.
        List<TmProappMenuReDomain>  tmProappMenuReDomainList = (List<TmProappMenuReDomain>) JsonUtil.buildNormalBinder().getJsonToList(json, TmProappMenuReDomain.class);
        if(ListUtil.isEmpty(tmProappMenuReDomainList)){
            logger.error(SYS_CODE + ".savemenu.tmProappMenuReDomainList", param.toString());
            return;
        }

        makeMenuList( tginfoCode, tmProappMenuReDomainList, "-1");
    }
    /**
     * Depth-first save. An entry is skipped, together with its subtree, when a menu with its
     * proappMenuCode already exists for the tenant and tginfo. Otherwise it is saved through
     * cmsTginfoMenuService, its state is set to 2, and its children are saved with the new menu
     * code as their parent.
     */
    private void makeMenuList(String tginfoCode,  List<TmProappMenuReDomain>  tmProappMenuReDomainList,String proappMenuPcode){
        if(ListUtil.isEmpty(tmProappMenuReDomainList)){
            return;
        }

        // One map is reused for all entries at this level; every key is overwritten on each pass,
        // so no condition carries over, and each recursive call builds its own map.
        Map<String, Object> map = new HashMap<String, Object>();
        CmsTginfoMenuDomain cmsTginfoMenuDomain;
        String tginfoMenuCode;
        for(TmProappMenuReDomain tmProappMenuReDomain : tmProappMenuReDomainList){
            map.put("tenantCode", tmProappMenuReDomain.getTenantCode());
            map.put("tginfoCode", tginfoCode);
            map.put("tginfoMenuCode", tmProappMenuReDomain.getProappMenuCode());
            // The existence check uses the menu service's paged query with tenant, tginfo code and
            // the template's proappMenuCode as the menu code.
            QueryResult<CmsTginfoMenu> qlist = cmsTginfoMenuService.queryTginfoMenuPage( map);
            if(null!= qlist && ListUtil.isNotEmpty(qlist.getList())){
                continue;
            }

            cmsTginfoMenuDomain = makeMenu(tginfoCode,tmProappMenuReDomain);
            cmsTginfoMenuDomain.setTginfoMenuPcode(proappMenuPcode);
            tginfoMenuCode= cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuDomain);
            // The state update uses the code returned by saveTginfoMenu, so it targets the row
            // just inserted.
            cmsTginfoMenuService.updateTginfoMenuStateByCode(tmProappMenuReDomain.getTenantCode(),tginfoMenuCode,2, null);
            // Recursion goes as deep as the remote tree; a null or empty children list ends it at
            // the top of the next call.
            makeMenuList(tginfoCode,tmProappMenuReDomain.getChildren(),tginfoMenuCode);
        }
    }
    /**
     * Builds a menu domain from a remote menu entry: matching properties are copied, then code and
     * parent code are cleared so the saving service and makeMenuList set them. Name, order and
     * remark are taken from the proapp fields, a blank name falls back to proappCode, and any copy
     * failure returns null.
     */
    private CmsTginfoMenuDomain makeMenu(String tginfoCode, TmProappMenuReDomain tmProappMenuReDomain) {
        if (null == tmProappMenuReDomain) {
            return null;
        }
        CmsTginfoMenuDomain cmsTginfoMenuDomain = new CmsTginfoMenuDomain();
        try {
            BeanUtils.copyAllPropertys(cmsTginfoMenuDomain, tmProappMenuReDomain);
            cmsTginfoMenuDomain.setTginfoCode(tginfoCode);
            cmsTginfoMenuDomain.setTginfoMenuCode( null);
            cmsTginfoMenuDomain.setTginfoMenuPcode( null);
            cmsTginfoMenuDomain.setTginfoMenuName( tmProappMenuReDomain.getProappMenuName());
            if(StringUtils.isBlank(cmsTginfoMenuDomain.getTginfoMenuName())){
                cmsTginfoMenuDomain.setTginfoMenuName( tmProappMenuReDomain.getProappCode());
            }

            cmsTginfoMenuDomain.setTginfoMenuOrder(tmProappMenuReDomain.getProappMenuOrder());
            cmsTginfoMenuDomain.setTginfoMenuRemark( tmProappMenuReDomain.getProappMenuRemark());

        } catch (Exception e) {
            return null;
        }
        return cmsTginfoMenuDomain;
    }

    /**
     * Saves each entry through saveTginfo in list order and returns the code of the last one; a
     * null or empty list returns null. An exception from any entry ends the loop, so later entries
     * are not saved.
     */
    @Override
    public String saveTginfoBatch(List<CmsTginfoDomain> cmsTginfoDomainList) {
        if (null == cmsTginfoDomainList || cmsTginfoDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (CmsTginfoDomain cmsTginfoDomain : cmsTginfoDomainList) {
            code = saveTginfo(cmsTginfoDomain);
        }
        return code;
    }

    /**
     * Both tenantCode and channelCode must be non-blank strings in the map, otherwise an
     * ApiException names the missing one. Query failures are logged and return null.
     */
    @Override
    public List<String> queryProappCode(Map<String, Object> map) {
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            throw new ApiException(SYS_CODE + ".queryProappCode", "tenantCode is null ");
        }
        if (StringUtils.isBlank((String) map.get("channelCode"))) {
            throw new ApiException(SYS_CODE + ".queryProappCode", "channelCode is null ");
        }
        return queryProappCodeModel(map);
    }

    private List<String> queryProappCodeModel(Map<String, Object> map) {
        try {
            return this.cmsTginfoMapper.queryProappCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProappCodeModel", e);
            return null;
        }
    }

    /**
     * Changes the state, then reloads the row and syncs the cache: state -1 removes its cache
     * entries, and any other state rewrites them from the reloaded row.
     */
    @Override
    public void updateTginfoState(Integer tginfoId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTginfoModel(tginfoId,dataState,oldDataState);
        // Reloaded after the update so the cache gets the stored state.
        CmsTginfo cmsTginfo = getTginfo(tginfoId);
        if(-1 == dataState){
            delCache(cmsTginfo);
        } else{
            updateCache(cmsTginfo);
        }
    }


    /**
     * Update by id: validates, loads the stored row (a missing row raises ".null"), clears the
     * cache entries built from the old values, merges and saves, then reloads the row to set up
     * menus and rebuild the cache from what the database now holds.
     */
    @Override
    public void updateTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
        String msg = checkTginfo(cmsTginfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateTginfo.checkTginfo", msg);
        }
        CmsTginfo oldCmsTginfo = getTginfoModelById(cmsTginfoDomain.getTginfoId());
        if (null == oldCmsTginfo) {
            throw new ApiException(SYS_CODE + ".updateTginfo.null", "数据为空");
        }

        // tginfoCode comes from the stored row; proappCode prefers the request value and falls
        // back to the stored one.
        String tginfoCode = oldCmsTginfo.getTginfoCode();
        String proappCode = cmsTginfoDomain.getProappCode();
        if(StringUtils.isBlank(proappCode)){
            proappCode = oldCmsTginfo.getProappCode();
        }

        // Old keys are removed before the merge, because the URLs and codes in the keys may change
        // and the old entries could not be found afterwards.
        delCache(oldCmsTginfo);
        CmsTginfo cmsTginfo = this.makeTginfo(cmsTginfoDomain, oldCmsTginfo);
        this.setTginfoUpdataDefault(cmsTginfo);
        this.updateTginfoModel(cmsTginfo);

        // Reloaded so the cache reflects the stored row, including columns the selective update
        // left untouched.
        oldCmsTginfo = getTginfoModelById(cmsTginfoDomain.getTginfoId());
        savemenu(tginfoCode,proappCode,oldCmsTginfo.getTenantCode());
        updateCache(oldCmsTginfo);

    }

    @Override
    public CmsTginfo getTginfo(Integer tginfoId) {
        return this.getTginfoModelById(tginfoId);
    }

    /**
     * The row is read before deletion so its cache keys can still be built afterwards;
     * deleteTginfoModel throws unless exactly one row is removed, and in that case the cache is
     * left as it was.
     */
    @Override
    public void deleteTginfo(Integer tginfoId) throws ApiException {
        CmsTginfo tginfo = getTginfoModelById(tginfoId);
        this.deleteTginfoModel(tginfoId);
        delCache(tginfo);
    }

    /**
     * Builds the result from two queries with the same map: the row list and the total count. A
     * failed list query gives a null list, and a failed count gives 0.
     */
    @Override
    public QueryResult<CmsTginfo> queryTginfoPage(Map<String, Object> map) {
        List<CmsTginfo> cmsTginfoList = this.queryTginfoModelPage(map);
        QueryResult<CmsTginfo> queryResult = new QueryResult<CmsTginfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTginfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsTginfoList);

        return queryResult;
    }

    @Override
    public CmsTginfo getTginfoByCode(Map<String, Object> map) {
        return this.getTginfoModelByCode(map);
    }
    /**
     * Loads the row first so its cache keys are known, deletes by the same map, then clears the
     * cache; a map that matches no row makes the delete throw before the cache is touched.
     */
    @Override
    public void delTginfoByCode(Map<String, Object> map) throws ApiException {
        CmsTginfo tginfo= getTginfoModelByCode(map);
        this.delTginfoModelByCode(map);
        delCache(tginfo);
    }


    /**
     * Keys must mirror updateCache: code-tenant, member-tenant, url-*-env for both URLs, and
     * code-tenant again for the member map. {domain} placeholders in the stored URLs are resolved
     * the same way as in updateCache before the keys are built.
     */
    private void delCache(CmsTginfo tginfo){
        if(null== tginfo){
            return;
        }
        // cms_tginfo_cache and CmsTginfo-mem share the "<code>-<tenant>" key; a null memberCode
        // makes the member key "null-<tenant>" through string concatenation.
        DisUtil.delMap("cms_tginfo_cache", new String[]{tginfo.getTginfoCode() + "-" + tginfo.getTenantCode()});
        DisUtil.delMap("cms_tginfo_cache_all", new String[]{tginfo.getMemberCode() + "-" + tginfo.getTenantCode()});
        // URL keys are removed only for non-blank URLs, the same condition under which updateCache
        // writes them.
        if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl())) {
            DisUtil.delMap("CmsTginfo-domain", new String[]{resolveDomainUrl(tginfo.getTginfoCompanyurl(), tginfo.getTenantCode()) + "-" + "*" + "-" + tginfo.getOauthEnvCode()});
        }
        if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl())) {
            DisUtil.delMap("CmsTginfo-domain", new String[]{resolveDomainUrl(tginfo.getTginfoExchangeurl(), tginfo.getTenantCode()) + "-" + "*" + "-" + tginfo.getOauthEnvCode()});
        }
        DisUtil.delMap("CmsTginfo-mem", new String[]{tginfo.getTginfoCode() + "-" + tginfo.getTenantCode()});
    }

    /**
     * Replaces {domain}, {domain0} and {domain1}, in that order, with the tenant's values from the
     * remote map tmtenant-code_dmain under "<tenant>-<key>"; a missing value becomes "". Example:
     * "m.{domain}" for tenant T1, with "T1-domain" mapped to "X", becomes "m.X". The url must be
     * non-null.
     */
    private String resolveDomainUrl(String url, String tenantCode) {
        String[] keys = new String[]{"domain", "domain0", "domain1"};
        for (String key : keys) {
            if (url.indexOf("{" + key + "}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tenantCode + "-" + key);
                url = url.replace("{" + key + "}", null == domain ? "" : domain);
            }
        }
        return url;
    }

    /**
     * Writes every cache entry for one row. Placeholders in both URLs are resolved in place, so
     * the object passed in changes, and each resolved URL is stored under "<url>-*-<oauthEnvCode>"
     * before its parent-domain lookups run. The row JSON is then stored by code and, when
     * memberCode is set, by member, together with the code-to-member entry.
     */
    private void updateCache(CmsTginfo tginfo){
        if(null== tginfo){
            return;
        }
        if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl())) {
            if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain}", domain));
            }
            if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain0}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain0");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain0}", domain));
            }

            if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain1}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain1");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain1}", domain));
            }
            // Example: company URL "m.X", environment "E1", proapp "P1", tenant "T1" and code "C1"
            // give key "m.X-*-E1" and value "P1,T1,C1"; loadcache writes memberCode as a fourth
            // value field for the same key.
            DisUtil.setMap("CmsTginfo-domain", tginfo.getTginfoCompanyurl() + "-" + "*" + "-" + tginfo.getOauthEnvCode(), tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode());
            updateDomainCache(tginfo.getTginfoCompanyurl());
            updateDomainCache1(tginfo.getTginfoCompanyurl());
        }
        // The exchange URL goes through the same steps; when both URLs are equal, the same key is
        // written twice with the same value.
        if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl())) {
            if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain}", domain));
            }
            if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain0}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain0");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain0}", domain));
            }
            if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain1}") >= 0) {
                String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain1");
                if (null == domain) {
                    domain = "";
                }
                tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain1}", domain));
            }
            DisUtil.setMap("CmsTginfo-domain", tginfo.getTginfoExchangeurl() + "-" + "*" + "-" + tginfo.getOauthEnvCode(), tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode());
            updateDomainCache(tginfo.getTginfoExchangeurl());
            updateDomainCache1(tginfo.getTginfoExchangeurl());
        }
        // Serialized after placeholder resolution, so the cached JSON carries resolved URLs; the
        // non-null binder leaves out null fields.
        DisUtil.setMap("cms_tginfo_cache", tginfo.getTginfoCode() + "-" + tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
        // Member-keyed entries are written only when memberCode is non-blank.
        if (StringUtils.isNotBlank(tginfo.getMemberCode())) {
            DisUtil.setMap("cms_tginfo_cache_all", tginfo.getMemberCode() + "-" + tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
            DisUtil.setMap("CmsTginfo-mem", tginfo.getTginfoCode() + "-" + tginfo.getTenantCode(), tginfo.getMemberCode());
        }
    }

    /**
     * Hyphen variant of updateDomainCache: drops the text up to and including the first hyphen and
     * walks the rest hyphen by hyphen. A URL with no hyphen, or one that starts with a hyphen, is
     * skipped.
     */
    private void updateDomainCache1(String domain) {
        if (StringUtils.isBlank(domain)) {
            return;
        }

        if (domain.indexOf("-") <= 0) {
            return;
        }

        String domainKey = domain.substring(domain.indexOf("-") + 1);

        updateDomainCacheNext1(domainKey, domain);
    }

    /**
     * Copies a cached value onto the full URL from its nearest parent domain: the first
     * dot-separated label is dropped, and updateDomainCacheNext looks up each shorter suffix in
     * turn. A URL with no dot, or one that starts with a dot, is skipped.
     */
    private void updateDomainCache(String domain) {
        if (StringUtils.isBlank(domain)) {
            return;
        }

        if (domain.indexOf(".") <= 0) {
            return;
        }

        String domainKey = domain.substring(domain.indexOf(".") + 1);

        updateDomainCacheNext(domainKey, domain);
    }

    /**
     * Looks up "-" + domainKey; the first non-blank hit is stored under the full domain and the
     * search stops. Example: "a-b-c" tries "-b-c", then "-c", then stops because "c" has no
     * hyphen.
     */
    private static void updateDomainCacheNext1(String domainKey, String domain) {
        if (StringUtils.isBlank(domainKey)) {
            return;
        }
        String cache = DisUtil.getRemot("-" + domainKey);
        if (StringUtils.isNotBlank(cache)) {
            DisUtil.set(domain, cache);
            return;
        }

        if (domainKey.indexOf("-") <= 0) {
            return;
        }
        domainKey = domainKey.substring(domainKey.indexOf("-") + 1);

        updateDomainCacheNext1(domainKey, domain);
    }

    /**
     * Looks up domainKey itself; the first non-blank hit is stored under the full domain. Example:
     * "w.s.t" tries "s.t", then "t", and writes nothing if neither is set. Recursion depth is
     * bounded by the number of dots.
     */
    private static void updateDomainCacheNext(String domainKey, String domain) {
        if (StringUtils.isBlank(domainKey)) {
            return;
        }
        String cache = DisUtil.getRemot(domainKey);
        if (StringUtils.isNotBlank(cache)) {
            DisUtil.set(domain, cache);
            return;
        }

        if (domainKey.indexOf(".") <= 0) {
            return;
        }
        domainKey = domainKey.substring(domainKey.indexOf(".") + 1);

        updateDomainCacheNext(domainKey, domain);
    }

    /**
     * Prints the text from the first hyphen on, hyphen included, here "-bmall.shop.example";
     * updateDomainCache1 instead starts after the hyphen and adds it back in the lookup key.
     */
    public static void main(String... args) {
        String domain = "test-bmall.shop.example";
        String domainKey = domain.substring(domain.indexOf("-"));
        System.out.println(domainKey);
    }
    /**
     * Rebuilds the four cache maps from all rows the mapper returns for an empty condition map,
     * skipping rows in state -1. When the query returns nothing or fails, the four caches are
     * dropped with delVer instead.
     */
    @Override
    public void loadcache() {
        Map<String, Object> map = new HashMap<String, Object>();
        List<CmsTginfo> cmsTginfoList = queryTginfoModelPage(map);
        if (cmsTginfoList != null && !cmsTginfoList.isEmpty()) {
            Map<String,String> mmap = new HashMap<String,String>();
            Map<String,String> mmap2 = new HashMap<String,String>();
            Map<String,String> mmap3 = new HashMap<String,String>();
            Map<String,String> mmap4 = new HashMap<String,String>();
            Map<String,String> mmap5 = new HashMap<String,String>();
            for (CmsTginfo tginfo : cmsTginfoList) {
                // getDataState is unboxed here, so every row needs a dataState; setTginfoDefault
                // ensures this for rows it inserts.
                if(tginfo.getDataState()== -1){
                    continue;
                }
                // This JSON is taken before the URL placeholders below are resolved, so it holds
                // the URLs as stored.
                mmap.put(tginfo.getTginfoCode() + "-" + tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
                mmap2.put(tginfo.getMemberCode() + "-" + tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
                mmap5.put(StringUtils.isBlank(tginfo.getMemberMcode())?tginfo.getMemberCode():tginfo.getMemberMcode() + "-" + tginfo.getTenantCode() +"-"+ tginfo.getTenantCode(), JsonUtil.buildNonNullBinder().toJson(tginfo));
                // Same placeholder resolution as resolveDomainUrl, done in place on the row before
                // the parent-domain lookups and the domain-map key.
                if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl())) {
                    if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain}", domain));
                    }
                    if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain0}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain0");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain0}", domain));
                    }

                    if (StringUtils.isNotBlank(tginfo.getTginfoCompanyurl()) && tginfo.getTginfoCompanyurl().indexOf("{domain1}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain1");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl().replace("{domain1}", domain));
                    }
                    updateDomainCache(tginfo.getTginfoCompanyurl());
                    updateDomainCache1(tginfo.getTginfoCompanyurl());
                    // The value here has four fields, with memberCode after the code.
                    mmap3.put(tginfo.getTginfoCompanyurl() + "-" + "*" + "-" + tginfo.getOauthEnvCode(), tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode() + "," + tginfo.getMemberCode());
                }
                if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl())) {
                    if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain}", domain));
                    }
                    if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain0}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain0");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain0}", domain));
                    }
                    if (StringUtils.isNotBlank(tginfo.getTginfoExchangeurl()) && tginfo.getTginfoExchangeurl().indexOf("{domain1}") >= 0) {
                        String domain = DisUtil.getRemotMap("tmtenant-code_dmain", tginfo.getTenantCode() + "-" + "domain1");
                        if (null == domain) {
                            domain = "";
                        }
                        tginfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl().replace("{domain1}", domain));
                    }
                    updateDomainCache(tginfo.getTginfoExchangeurl());
                    updateDomainCache1(tginfo.getTginfoExchangeurl());
                    mmap3.put(tginfo.getTginfoExchangeurl() + "-" + "*" + "-" + tginfo.getOauthEnvCode(), tginfo.getProappCode() + "," + tginfo.getTenantCode() + "," + tginfo.getTginfoCode() + "," + tginfo.getMemberCode());
                }
                // Code-to-member entries are added only for rows with a member code.
                if(StringUtils.isNotBlank(tginfo.getMemberCode())) {
                    mmap4.put(tginfo.getTginfoCode() + "-" + tginfo.getTenantCode(), tginfo.getMemberCode());
                }

            }
            // Each cache is written once after the loop, one call per map, instead of once per
            // row.
            DisUtil.setMap("cms_tginfo_cache", mmap);
            DisUtil.setMap("cms_tginfo_cache_all", mmap2);
            DisUtil.setMap("CmsTginfo-domain", mmap3);
            DisUtil.setMap("CmsTginfo-mem", mmap4);
        } else{
            DisUtil.delVer("cms_tginfo_cache");
            DisUtil.delVer("cms_tginfo_cache_all");
            DisUtil.delVer("CmsTginfo-domain");
            DisUtil.delVer("CmsTginfo-mem");
        }
    }

    /**
     * Remote service that the channel and user-info methods query for the tenant's product
     * environments.
     */
    String envapiCode = "tm.proapp.queryProappEnvPage";
    /**
     * Creates or updates one record per product environment of the channel's tenant with
     * proappSort "2", each with its company and exchange URL set to "<tginfoCode>.<environment
     * domain>". Returns "" for a null channel, "产品未设置" when no environments come back, otherwise
     * "success" after saveTginfoBatch.
     */
    @Override
    public String saveTginfoChannel(DisChannelDomain  disChannel) {
        if(null ==  disChannel){
            return "";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", disChannel.getTenantCode());
        paramMap.put("proappSort", "2");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // The condition map is sent as a JSON string under the single key "map".
        QueryResult<TmProappEnvDomain> qtp = sendReSupObject(envapiCode,map,TmProappEnvDomain.class);
        if(null == qtp ||    ListUtil.isEmpty(qtp.getList())  ){
            return "产品未设置";
        }
        List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<CmsTginfoDomain>();
        for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
            CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
            cmsTginfoDomain.setChannelCode(disChannel.getChannelCode());
            cmsTginfoDomain.setMemberCode(disChannel.getMemberCode());
            cmsTginfoDomain.setMemberName(disChannel.getMemberName());
            cmsTginfoDomain.setGoodsClass(disChannel.getGoodsClass());
            // oauthEnvCode is read from the DisUtil map TmProapp-ProappCode under
            // "<proappCode>-00000000"; if that lookup returns a blank value, checkTginfo rejects
            // the record and the batch stops.
            cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode", tmProappEnvDomain.getProappCode() + "-" + "00000000"));
            cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
            cmsTginfoDomain.setTenantCode(disChannel.getTenantCode());
            // The channel's tginfoCode is set on the first pass to memberCcode, or to memberCode
            // when that is blank; because it is written back into disChannel, later passes reuse
            // it.
            if(StringUtils.isBlank(disChannel.getTginfoCode())){
                disChannel.setTginfoCode(StringUtils.isBlank(disChannel.getMemberCcode())?disChannel.getMemberCode():disChannel.getMemberCcode());
            }
            // Example: tginfoCode "m1" and environment domain "X" give "m1.X"; if both member
            // codes are blank, the channel code is used as the URL instead.
            cmsTginfoDomain.setTginfoCompanyurl(StringUtils.isBlank(disChannel.getTginfoCode())?disChannel.getChannelCode():  disChannel.getTginfoCode() + "." +tmProappEnvDomain.getProappEnvDomain());
            cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
            cmsTginfoDomain.setTginfoName(disChannel.getChannelName());
            // tginfoType is fixed to 2 for these generated records.
            cmsTginfoDomain.setTginfoType(2);
            cmsTginfoDomainList.add(cmsTginfoDomain);
        }
        saveTginfoBatch(cmsTginfoDomainList);
        return "success";
    }
    /**
     * Same as saveTginfoChannel except for where tginfoCode comes from and how the URL is joined.
     */
    @Override
    public String saveTginfoChannelPlus(DisChannelDomain  disChannel) {
        logger.info("=========================**======================");
        if(null ==  disChannel){
            return "";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", disChannel.getTenantCode());
        paramMap.put("proappSort", "2");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<TmProappEnvDomain> qtp = sendReSupObject(envapiCode,map,TmProappEnvDomain.class);
        if(null == qtp ||    ListUtil.isEmpty(qtp.getList())  ){
            return "产品未设置";
        }
        List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<CmsTginfoDomain>();

        // A blank tginfoCode is filled from the member's webSiteUrl, fetched through
        // um.user.getUserinfoByCode with memberCode and tenantCode; if no user info comes back, it
        // stays blank.
        if(StringUtils.isBlank(disChannel.getTginfoCode())){
            String result = internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode", new Object[]{disChannel.getMemberCode(), disChannel.getTenantCode()}));
            UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
            if(null != umUserinfo){
                disChannel.setTginfoCode(umUserinfo.getWebSiteUrl());
            }
        }

        for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
            CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
            cmsTginfoDomain.setChannelCode(disChannel.getChannelCode());
            cmsTginfoDomain.setMemberCode(disChannel.getMemberCode());
            cmsTginfoDomain.setMemberName(disChannel.getMemberName());
            cmsTginfoDomain.setGoodsClass(disChannel.getGoodsClass());
            cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode", tmProappEnvDomain.getProappCode() + "-" + "00000000"));
            cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
            cmsTginfoDomain.setTenantCode(disChannel.getTenantCode());
            // No dot is inserted here, so "m1" and "X" give "m1X"; with a blank tginfoCode, the
            // channel code becomes the URL.
            cmsTginfoDomain.setTginfoCompanyurl(StringUtils.isBlank(disChannel.getTginfoCode())?disChannel.getChannelCode():  disChannel.getTginfoCode() + tmProappEnvDomain.getProappEnvDomain());
            cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
            cmsTginfoDomain.setTginfoName(disChannel.getChannelName());
            cmsTginfoDomain.setTginfoType(2);
            cmsTginfoDomainList.add(cmsTginfoDomain);
        }
        saveTginfoBatch(cmsTginfoDomainList);
        return "success";
    }
    /**
     * Like saveTginfoChannel but driven by user info: memberCode is the userinfoCode, and no
     * channel code is set, so channelCode enters the upsert lookup as null. Returns "error" when
     * the user info or its webSiteUrl is missing.
     */
    @Override
    public String saveTginfoUserinfo(UmUserinfo  umUserinfo, UmUser umUser, String optype) throws ApiException {
        if(null ==  umUserinfo || StringUtils.isBlank(umUserinfo.getWebSiteUrl())){
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", umUserinfo.getTenantCode());
        paramMap.put("proappSort", "2");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<TmProappEnvDomain> qtp = sendReSupObject(envapiCode,map,TmProappEnvDomain.class);
        if(null == qtp ||    ListUtil.isEmpty(qtp.getList())  ){
            return "产品未设置";
        }
        List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<CmsTginfoDomain>();
        for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
            CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
            cmsTginfoDomain.setMemberCode(umUserinfo.getUserinfoCode());
            cmsTginfoDomain.setMemberName(umUserinfo.getUserinfoCompname());
            cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode", tmProappEnvDomain.getProappCode() + "-" + "00000000"));
            cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
            cmsTginfoDomain.setTenantCode(umUserinfo.getTenantCode());
            // Example: webSiteUrl "w1" and environment domain "X" give "w1.X", which is also used
            // as the exchange URL.
            cmsTginfoDomain.setTginfoCompanyurl(umUserinfo.getWebSiteUrl() + "." +tmProappEnvDomain.getProappEnvDomain());
            cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
            cmsTginfoDomain.setTginfoName(umUserinfo.getUserinfoCompname());
            cmsTginfoDomain.setTginfoType(2);
            cmsTginfoDomainList.add(cmsTginfoDomain);
        }
        saveTginfoBatch(cmsTginfoDomainList);
        return "success";
    }
    /**
     * Same as saveTginfoUserinfo, except that webSiteUrl and the environment domain are joined
     * with no dot, so "w1" and "X" give "w1X".
     */
    @Override
    public String saveTginfoUserinfoPlus(UmUserinfo  umUserinfo, UmUser umUser, String optype) throws ApiException {
        if(null ==  umUserinfo || StringUtils.isBlank(umUserinfo.getWebSiteUrl())){
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", umUserinfo.getTenantCode());
        paramMap.put("proappSort", "2");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<TmProappEnvDomain> qtp = sendReSupObject(envapiCode,map,TmProappEnvDomain.class);
        if(null == qtp ||    ListUtil.isEmpty(qtp.getList())  ){
            return "产品未设置";
        }
        List<CmsTginfoDomain> cmsTginfoDomainList = new ArrayList<CmsTginfoDomain>();
        for(TmProappEnvDomain tmProappEnvDomain:qtp.getList()){
            CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
            cmsTginfoDomain.setMemberCode(umUserinfo.getUserinfoCode());
            cmsTginfoDomain.setMemberName(umUserinfo.getUserinfoCompname());
            cmsTginfoDomain.setOauthEnvCode(DisUtil.getMap("TmProapp-ProappCode", tmProappEnvDomain.getProappCode() + "-" + "00000000"));
            cmsTginfoDomain.setProappCode(tmProappEnvDomain.getProappCode());
            cmsTginfoDomain.setTenantCode(umUserinfo.getTenantCode());
            cmsTginfoDomain.setTginfoCompanyurl(umUserinfo.getWebSiteUrl() + tmProappEnvDomain.getProappEnvDomain());
            cmsTginfoDomain.setTginfoExchangeurl(cmsTginfoDomain.getTginfoCompanyurl());
            cmsTginfoDomain.setTginfoName(umUserinfo.getUserinfoCompname());
            cmsTginfoDomain.setTginfoType(2);
            cmsTginfoDomainList.add(cmsTginfoDomain);
        }
        saveTginfoBatch(cmsTginfoDomainList);
        return "success";
    }

}
