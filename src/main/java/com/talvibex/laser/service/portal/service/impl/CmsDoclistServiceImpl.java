/*
 * Manages document-list records through a mapper for creating, editing, changing state, deleting,
 * sorting, paging and neighbour lookup, and publishes them as HTML through an internal service
 * call. Writes build a CmsDoclist from a domain bean, fill defaults with database time, then
 * persist. Publishing copies the working fields into their New counterparts, stamps audit data,
 * derives a date-based URL from the creation time, saves, and sends the record as JSON to
 * pfs.htmlcont.sendHtmlcontOpData. State changes and deletes of published records resend that
 * HTML. Both collaborators come in through setters and must be set before any call.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.PortalConstants;
import com.talvibex.laser.service.portal.dao.CmsDoclistMapper;
import com.talvibex.laser.service.portal.domain.CmsDoclistDomainBean;
import com.talvibex.laser.service.portal.model.CmsDoclist;
import com.talvibex.laser.service.portal.model.CmsTginfoRmenu;
import com.talvibex.laser.service.portal.service.CmsDoclistService;
import com.talvibex.laser.service.portal.service.CmsTginfoMenuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Read helpers log failures and return null or 0, while write helpers wrap failures in
 * ApiException, so a null result can mean either "not found" or "query failed".
 */
public class CmsDoclistServiceImpl extends BaseServiceImpl implements CmsDoclistService {

    /**
     * Prefix for every ApiException code raised here, e.g. SYS_CODE + ".saveDoclist.checkDoclist".
     */
    public static final String SYS_CODE = "cms.CmsDoclistServiceImpl";
    /**
     * Injected by setDoclistCmsDoclistMapper; every database step goes through it, so a missing
     * injection surfaces as a NullPointerException at the first call.
     */
    private CmsDoclistMapper cmsDoclistMapper;

    public void setCmsDoclistMapper(CmsDoclistMapper cmsDoclistMapper) {
        this.cmsDoclistMapper = cmsDoclistMapper;
    }

    /**
     * Only getDoclistbyTginfoMenuCode uses this, to find the child menus of a menu.
     */
    private CmsTginfoMenuService cmsTginfoMenuService;
    public CmsTginfoMenuService getCmsTginfoMenuService() {
        return cmsTginfoMenuService;
    }
    public void setCmsTginfoMenuService(CmsTginfoMenuService cmsTginfoMenuService) {
        this.cmsTginfoMenuService = cmsTginfoMenuService;
    }

    /**
     * Takes the time from the database instead of the JVM clock; on failure it logs and returns
     * null, and that null is then written into timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.cmsDoclistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the bean is valid and a message otherwise; callers throw
     * whenever the result is non-blank. A null bean returns at once, and a blank menu code (null,
     * empty or spaces) adds a message, so both cases stop save and update.
     */
    private String checkDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) {
        if (null == cmsDoclistDomainBean) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(cmsDoclistDomainBean.getTginfoMenuCode())) {
            info += "菜单代码为空;";
        }
        return info;
    }

    /**
     * Insert defaults: dataState 0 and gmtCreate only when unset, doclistCode a fresh UUID only
     * when blank, while gmtModified is overwritten every time. Each date is a separate database
     * query.
     */
    private void setDoclistDefault(CmsDoclist cmsDoclist) {
        if (null == cmsDoclist) {
            return;
        }
        if(null == cmsDoclist.getDataState()){
            cmsDoclist.setDataState(0);
        }
        if(null == cmsDoclist.getGmtCreate()){
            cmsDoclist.setGmtCreate(getSysDate());
        }
        cmsDoclist.setGmtModified(getSysDate());
        if(StringUtils.isBlank(cmsDoclist.getDoclistCode())){
            cmsDoclist.setDoclistCode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query fails.
     */
    private int getDoclistMaxCode() {
        int count = 0;
        try {
            count = this.cmsDoclistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistMaxCode", e);
        }
        return count;
    }
    /**
     * Update defaults reset dataState to 0 whatever it held before and refresh gmtModified;
     * gmtCreate is left as loaded, so the publish path stays the same.
     */
    private void setDoclistUpdataDefault(CmsDoclist cmsDoclist) {
        if (null == cmsDoclist) {
            return;
        }
        cmsDoclist.setDataState(0);
        cmsDoclist.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped without error; any insert failure becomes an ApiException carrying
     * the cause.
     */
    private void saveDoclistModel(CmsDoclist cmsDoclist) throws ApiException {
        if (null == cmsDoclist) {
            return;
        }
        try {
            this.cmsDoclistMapper.insert(cmsDoclist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDoclistModel.ex", e);
        }
    }

    /**
     * A null id returns null without touching the database.
     */
    private CmsDoclist getDoclistModelById(Integer doclistId) {
        if (null == doclistId) {
            return null;
        }
        try {
            return this.cmsDoclistMapper.selectByPrimaryKey(doclistId);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistModelById", e);
        }
        return null;
    }

    private List<CmsDoclist> getDoclistBy(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        try {
            return this.cmsDoclistMapper.getByMenuCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without querying, so at least one filter key is needed.
     */
    public CmsDoclist getDoclistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsDoclistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be removed: 0 rows or more than 1 both raise the ".num" code after the
     * delete statement has already run.
     */
    public void delDoclistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.cmsDoclistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDoclistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delDoclistModelByCode.num");
        }
        return;
    }

    /**
     * Same one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteDoclistModel(Integer doclistId) throws ApiException {
        if (null == doclistId) {
            return;
        }
        int count = 0;
        try {
            count = this.cmsDoclistMapper.deleteByPrimaryKey(doclistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDoclistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteDoclistModel.num");
        }
    }

    private void updateDoclistModel(CmsDoclist cmsDoclist) throws ApiException {
        if (null == cmsDoclist) {
            return;
        }
        try {
            this.cmsDoclistMapper.updateByPrimaryKeySelective(cmsDoclist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDoclistModel.ex", e);
        }
    }

    /**
     * oldDataState is passed even when null. Example: id 5, state 1, old state 0 builds
     * {doclistId=5, dataState=1, oldDataState=0}; if the mapper reports no rows changed, ".null"
     * is thrown. A null id or new state returns without doing anything.
     */
    private void updateStateDoclistModel(Integer doclistId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == doclistId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("doclistId", doclistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.cmsDoclistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDoclistModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDoclistModel.null");
        }
    }

    /**
     * With an old record, the loaded instance itself is changed and returned, not a copy. If
     * copying fails it logs and returns null; the following default and save helpers ignore null,
     * so nothing is written and no exception reaches the caller.
     */
    private CmsDoclist makeDoclist(CmsDoclistDomainBean cmsDoclistDomainBean, CmsDoclist oldCmsDoclist) {
        if (null == cmsDoclistDomainBean) {
            return null;
        }
        CmsDoclist cmsDoclist = null;
        if (null == oldCmsDoclist) {
            cmsDoclist = new CmsDoclist();
        } else {
            cmsDoclist = oldCmsDoclist;
        }
        try {
            BeanUtils.copyAllPropertys(cmsDoclist,cmsDoclistDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDoclist", e);
            return null;
        }
        return cmsDoclist;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<CmsDoclist> queryDoclistModelPage(Map<String, Object> parammap) {
        try {
            return this.cmsDoclistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryDoclistModel", e);
            return null;
        }
    }

    /**
     * A failed count reads as 0.
     */
    private int countDoclist(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.cmsDoclistMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.countDoclist", e);
        }
        return count;
    }

    @Override
    public void saveDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException {
        // Order matters: validate, build, fill defaults, then insert; defaults must follow the
        // copy so bean values are kept when present.
        String info = checkDoclist(cmsDoclistDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveDoclist.checkDoclist", info);
        }
        CmsDoclist cmsDoclist = makeDoclist(cmsDoclistDomainBean, null);
        setDoclistDefault(cmsDoclist);
        saveDoclistModel(cmsDoclist);
    }

    @Override
    public void updateDoclistState(Integer doclistId, Integer dataState, Integer oldDataState) throws ApiException {
        // The state is written first and the record re-read, so the republished HTML carries the
        // new state rather than the old one.
        updateStateDoclistModel(doclistId, dataState, oldDataState);
        CmsDoclist cmsDoclist = getDoclistModelById(doclistId);
        updateReleaseHtml(cmsDoclist);
    }

    @Override
    public void updateDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) throws ApiException {
        String info = checkDoclist(cmsDoclistDomainBean);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateDoclist.checkDoclist", info);
        }
        // The existing row is loaded first because the domain bean's fields are copied onto it; an
        // unknown or null doclistId ends in the ".null" exception.
        CmsDoclist oldCmsDoclist = getDoclistModelById(cmsDoclistDomainBean.getDoclistId());
        if (null == oldCmsDoclist) {
            throw new ApiException(SYS_CODE + ".updateDoclist.null", "数据为空");
        }
        CmsDoclist cmsDoclist = makeDoclist(cmsDoclistDomainBean, oldCmsDoclist);
        setDoclistUpdataDefault(cmsDoclist);
        updateDoclistModel(cmsDoclist);
    }

    @Override
    public CmsDoclist getDoclist(Integer doclistId) {
        return getDoclistModelById(doclistId);
    }

    @Override
    public CmsDoclist getDoclistByCode(Map<String, Object> parammap) {
        return getDoclistModelByCode(parammap);
    }

    @Override
    public void deleteDoclist(Integer doclistId) throws ApiException {
        //查询需要删除的文档
        CmsDoclist model = getDoclistModelById(doclistId);
        deleteDoclistModel(doclistId);
        if(model != null && model.getDataOpbillstate() == PortalConstants.DATA_OPBILLSTATE_1){
            updateReleaseHtml(model);
        }
    }

    @Override
    public QueryResult<CmsDoclist> queryDoclistPage(Map<String, Object> parammap) {
        // List and count run the same parameters separately; if the list query fails, the list is
        // null while the count may still be set. Only the record count is put into PageTools.
        List<CmsDoclist> list = queryDoclistModelPage(parammap);
        QueryResult<CmsDoclist> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDoclist(parammap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public void updateReleaseDoclist(Integer doclistId, String userCode, Integer dataState) throws ApiException {
        // Publishing needs an existing record; a missing one raises ".null" before anything
        // changes.
        CmsDoclist model = getDoclistModelById(doclistId);
        if (null == model) {
            throw new ApiException(SYS_CODE + ".updateReleaseDoclist.null", "数据为空");
        }
        //复制内容
        makeReleaseDoclist(model);
        //发布到正式库
        model.setDoclistAuditUser(userCode);
        // Audit and modified time come from separate database-time queries, and the given
        // dataState replaces the stored one.
        model.setGmtModified(getSysDate());
        model.setDoclistAuditDate(getSysDate());
        model.setDataState(dataState);
        model.setDataOpbillstate(PortalConstants.DATA_OPBILLSTATE_1);//发布过
        //设置发布路径
        Date createDate = model.getGmtCreate();
        // The URL is built from gmtCreate, not from the publish time, so republishing keeps the
        // same path: a record created in month yyyyMM on day dd gets
        // "yyyyMM/dd/<doclistCode>.html".
        String url = "";
        String separator = "/";
        url = DateUtils.getDateString(createDate,"yyyyMM");
        url = url+separator+DateUtils.getDateString(createDate,"dd");
        url = url + separator;
        // This overwrites the doclistUrl that makeReleaseDoclist set from doclistOldurl. Unlike
        // htmldataFilepath in updateReleaseHtml, it has no leading slash.
        model.setDoclistUrl(url+model.getDoclistCode()+".html");
        // The record is saved before the HTML is sent, so the stored copy already carries the
        // publish flag and URL.
        updateDoclistModel(model);
        //文件发布
        updateReleaseHtml(model);
    }

    /**
     * Builds one request map describing the file to produce: menu type "TG", the menu code,
     * tenant, "<doclistCode>.html" as file name, and "/yyyyMM/dd/" from gmtCreate as path. The
     * model must be non-null, since its getters are read at once.
     */
    private void updateReleaseHtml(CmsDoclist model) {
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> mapx = new HashMap<String, Object>();
        mapx.put("htmldataMenutype","TG");
        mapx.put("htmldataMenu", model.getTginfoMenuCode());
        mapx.put("htmldataCode","CmsDoclist");
        mapx.put("tenantCode",model.getTenantCode());
        mapx.put("htmldataFilename",model.getDoclistCode()+".html");
        // The whole record, including content and the New fields, is serialized to JSON so the
        // receiving service can render the page from it.
        mapx.put("htmlcontOpparam", JsonUtil.buildNormalBinder().toJson(model));
        String key = "/";

        Date createDate = model.getGmtCreate();
        String url = key;
        url = url+DateUtils.getDateString(createDate,"yyyyMM");
        url = url+key+DateUtils.getDateString(createDate,"dd");
        url = url + key;
        mapx.put("htmldataFilepath", url);
        // The descriptor map is itself serialized, so the call carries a single JSON string under
        // "htmlRelease".
        param.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(mapx));
        // The return value of the internal call is not checked here.
        internalInvoke("pfs.htmlcont.sendHtmlcontOpData", param);
    }

    /**
     * Copies each working field (titles, dates, subsidiary menu, content, info text, pictures and
     * picture paths) into its "New" counterpart, which is what the published record exposes. The
     * caller saves the result.
     */
    private void makeReleaseDoclist(CmsDoclist model) {
        //复制内容
        model.setDoclistTitleNew(model.getDoclistTitle());
        model.setDoclistTitle1New(model.getDoclistTitle1());
        model.setDoclistTitle2New(model.getDoclistTitle2());
        model.setDoclistTitle3New(model.getDoclistTitle3());
        model.setDoclistTitle4New(model.getDoclistTitle4());
        model.setDoclistDateNew(model.getDoclistDate());
        model.setDoclistDate1New(model.getDoclistDate1());
        model.setDoclistDate2New(model.getDoclistDate2());
        model.setDoclistDate3New(model.getDoclistDate3());
        model.setDoclistDate4New(model.getDoclistDate4());
        model.setDoclistSubsidiarymenuNew(model.getDoclistSubsidiarymenu());
        model.setDoclistContentNew(model.getDoclistContent());
        model.setDoclistInfoconNew(model.getDoclistInfocon());
        // The URL is reset to the old one here; updateReleaseDoclist replaces it again with the
        // date-based path.
        model.setDoclistUrl(model.getDoclistOldurl());
        model.setDoclistInfopicNew(model.getDoclistInfopic());
        model.setDoclistInfopic1New(model.getDoclistInfopic1());
        model.setDoclistInfopic2New(model.getDoclistInfopic2());
        model.setDoclistInfopic3New(model.getDoclistInfopic3());
        model.setDoclistInfopic4New(model.getDoclistInfopic4());
        model.setDoclistInfopicpatheNew(model.getDoclistInfopicpathe());
        model.setDoclistInfopicpathe1New(model.getDoclistInfopicpathe1());
        model.setDoclistInfopicpathe2New(model.getDoclistInfopicpathe2());
        model.setDoclistInfopicpathe3New(model.getDoclistInfopicpathe3());
        model.setDoclistInfopicpathe4New(model.getDoclistInfopicpathe4());
    }

    @Override
    public List<CmsDoclist> getDoclistbyMenuCode(Map<String, Object> parammap) {
        // Unlike the other getters, a null map throws instead of returning null.
        if (null == parammap) {
            throw new ApiException(SYS_CODE + ".getDoclist.null", "数据为空");
        }
        return getDoclistBy(parammap);
    }

    @Override
    public CmsDoclist getPreDoclist(Integer doclistId, String tenantCode) {
        // A null id returns null before any query; a failed query also yields null.
        if (doclistId == null) {
            return null;
        }
        return getPreDoclistByID(doclistId, tenantCode);
    }

    @Override
    public CmsDoclist getnextDoclist(Integer doclistId, String tenantCode) {
        // Same null handling as getPreDoclist, for the following record.
        if (doclistId == null) {
            return null;
        }
        return getNextDoclistByID(doclistId, tenantCode);
    }

    /**
     * Neighbour is chosen by the mapper from the id and tenant; errors are logged and read as "no
     * neighbour".
     */
    private CmsDoclist getPreDoclistByID(Integer doclistId, String tenantCode) {
        try {
            return this.cmsDoclistMapper.getPreDoclist(doclistId,tenantCode);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistMaxCode", e);
            return null;
        }
    }

    private CmsDoclist getNextDoclistByID(Integer doclistId, String tenantCode) {
        try {
            return this.cmsDoclistMapper.getNextDoclist(doclistId,tenantCode);
        } catch (Exception e) {
            this.logger.error("cms.CmsDoclistServiceImpl.getDoclistMaxCode", e);
            return null;
        }
    }

    @Override
    public void updateReleaseDoclistByMenuCode(String menuCode, String tenantCode) throws ApiException {
        // A blank menu code or tenant makes this a no-op; the blank check here comes from jsoup's
        // StringUtil.
        if (StringUtil.isBlank(menuCode) || StringUtil.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("menuCode", menuCode);
        params.put("tenantCode", tenantCode);
        // Only records already published are resent.
        params.put("dataOpbillstate", PortalConstants.DATA_OPBILLSTATE_1);

        //按租户配置的天数限制重新发布的范围
        String falgValue = DisUtil.getMap("DdFalgSetting-key", tenantCode + "-cms-docQueryTime");
        // A per-tenant day count from the DisUtil cache narrows the resend window. Example: "30"
        // sets startDate to now minus 30 days as "yyyy-MM-dd HH:mm:ss". With no setting, no
        // startDate is added and every published record of the menu qualifies. A non-numeric value
        // makes parseInt throw NumberFormatException.
        Date nowDate = getSysDate();
        if(StringUtils.isNotBlank(falgValue)){
            int days = Integer.parseInt(falgValue);
            String lastDate = DateUtils.getAfterDate(nowDate, -days, "yyyy-MM-dd HH:mm:ss");
            params.put("startDate", lastDate);
        }
        // A failed query and an empty result both end the method quietly.
        List<CmsDoclist> listCmsNews = queryDoclistModelPage(params);
        if (listCmsNews == null || listCmsNews.isEmpty()) {
            return;
        }
        for (CmsDoclist cmsDoclist : listCmsNews) {
            // Each record triggers its own internal call.
            updateReleaseHtml(cmsDoclist);
        }
    }

    @Override
    public List<CmsDoclist> getDoclistbyTginfoMenuCode(Map<String, Object> parammap) {
        // The map must contain tginfoMenuCode, otherwise toString throws NullPointerException. The
        // mapper is called directly here, so query errors propagate instead of being logged.
        String tginfoMenuCode = parammap.get("tginfoMenuCode").toString();
        List<CmsDoclist> cmsDoclists=cmsDoclistMapper.query(parammap);
        // The caller's map is used only for the first query; child-menu queries rebuild the map
        // with just the menu code, so other filters such as tenant are not passed on.
        parammap=new HashMap<>();
        parammap.put("tginfoMenuPCode",tginfoMenuCode);
        QueryResult<CmsTginfoRmenu> cmsTginfoRmenuQueryResult=cmsTginfoMenuService.queryTginfoRmenuPage(parammap);
        List<CmsTginfoRmenu> list=cmsTginfoRmenuQueryResult.getList();
        if(null!=list && list.size()>0){
            for (CmsTginfoRmenu cmsTginfoRmenu : list) {
                parammap=new HashMap<>();
                parammap.put("tginfoMenuCode",cmsTginfoRmenu.getTginfoRmenuCode());
                List<CmsDoclist> doclists=cmsDoclistMapper.query(parammap);
                // Results are the parent's records followed by each direct child's records in menu
                // order; one level only, with no removal of duplicates.
                cmsDoclists.addAll(doclists);
            }
        }
        return cmsDoclists;
    }

    @Override
    public void updateDoclistSortByCode(String tenantCode, String doclistCode, Integer siteOrder) throws ApiException {
        // A blank code or null order returns without change; tenantCode is passed to the mapper
        // even when null.
        if (StringUtils.isBlank(doclistCode) || null == siteOrder) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("doclistCode", doclistCode);
        map.put("doclistOrder", siteOrder);
        int count = 0;
        try {
            count = this.cmsDoclistMapper.updateDoclistSortByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDoclistSortByCode.ex", e);
        }
        // Zero matched rows raise ".null", so an unknown code is reported.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateDoclistSortByCode.null");
        }
    }



}
