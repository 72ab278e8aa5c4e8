/*
 * Manages operation-permission records (UpOpdata), their column-setting rows (UpOpdatasc) and
 * their member entries (stored through UpOpdataListService), and mirrors them into one cache hash
 * through DisUtil. A write validates the domain bean, copies it onto a model, fills defaults and
 * inserts it through a mapper. It then stamps the parent's tenantCode and opdataCode onto the
 * children, saves them, and rebuilds cache fields from what the database now holds. Deletes remove
 * the parent row first, then its children, then the matching cache fields. Bulk paths rebuild
 * records from department and user data fetched through internalInvoke and then reload the whole
 * cache.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpOpdataMapper;
import com.talvibex.laser.service.permis.dao.UpOpdatascMapper;
import com.talvibex.laser.service.permis.domain.OrgDepartReDomain;
import com.talvibex.laser.service.permis.domain.UpOpdataDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdataListDomain;
import com.talvibex.laser.service.permis.domain.UpOpdataReDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdatascDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdatascReDomainBean;
import com.talvibex.laser.service.permis.model.UpOpdata;
import com.talvibex.laser.service.permis.model.UpOpdataList;
import com.talvibex.laser.service.permis.model.UpOpdatasc;
import com.talvibex.laser.service.permis.model.UpOpdatascs;
import com.talvibex.laser.service.permis.service.UpOpdataListService;
import com.talvibex.laser.service.permis.service.UpOpdataService;
import com.talvibex.laser.service.permis.service.UpOpdatascsService;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户操作权限帮助表(UpOpdata)服务接口实现  
 *
 */
public class UpOpdataServiceImpl extends BaseServiceImpl implements UpOpdataService {

    /**
     * Prefix for every ApiException code raised here and for most log tags, so a failure code such
     * as SYS_CODE + ".deleteOpdataModel.num" points straight at the method and the check that
     * failed.
     */
    private static final String SYS_CODE = "up.PERMIS.UpOpdataServiceImpl";

    /**
     * Mapper for the UpOpdata header table; every header read, write, count and database-time
     * lookup in this class goes through it.
     */
    private UpOpdataMapper upOpdataMapper;

    /**
     * Mapper for the UpOpdatasc column-setting rows that hang off a header by tenantCode and
     * opdataCode.
     */
    private UpOpdatascMapper upOpdatascMapper;
    /**
     * Injected by setter, but may be left null; code in this class reads it through
     * getUpOpdataListService so that the lookup fallback runs.
     */
    private UpOpdataListService upOpdataListService;

    public void setUpOpdataMapper(UpOpdataMapper upOpdataMapper) {
        this.upOpdataMapper = upOpdataMapper;
    }

    public void setUpOpdatascMapper(UpOpdatascMapper upOpdatascMapper) {
        this.upOpdatascMapper = upOpdatascMapper;
    }

    public void setUpOpdataListService(UpOpdataListService upOpdataListService) {
        this.upOpdataListService = upOpdataListService;
    }

    /**
     * Used directly by saveOpdataToDepartEmp with no fallback lookup, so it has to be injected
     * through the setter before that method is called.
     */
    private UpOpdatascsService upOpdatascsService;

    public UpOpdatascsService getUpOpdatascsService() {
        return upOpdatascsService;
    }

    public void setUpOpdatascsService(UpOpdatascsService upOpdatascsService) {
        this.upOpdatascsService = upOpdatascsService;
    }

    /**
     * Lazily resolves the list service from the Spring context under the bean name
     * "upOpdataListService" when no setter injected one. The resolved instance is kept in the
     * field, so the lookup happens once per instance.
     */
    public UpOpdataListService getUpOpdataListService() {
        if (null == upOpdataListService) {
            upOpdataListService = (UpOpdataListService) ApplicationContextUtil.getService("upOpdataListService");
        }
        return upOpdataListService;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock. On failure it logs and
     * returns null, so gmtCreate and gmtModified set from it can end up null instead of the save
     * failing.
     */
    private java.util.Date getSysDate() {
        try {
            return upOpdataMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the bean is valid, otherwise a message. Callers treat any
     * non-blank result as failure, so a new check should append its own semicolon-terminated
     * message to info in the same way.
     */
    private String checkOpdata(UpOpdataDomainBean upOpdataDomainBean) {
        if (null == upOpdataDomainBean) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(upOpdataDomainBean.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills defaults before insert: dataState becomes 0 only when unset, gmtCreate keeps any
     * supplied value, gmtModified is overwritten every time. A code is generated through getNo
     * only when opdataCode is blank, so a caller-supplied code, such as the department code that
     * makeUpData sets, is kept as given.
     */
    private void setOpdataDefault(UpOpdata upOpdata) {
        if (null == upOpdata) {
            return;
        }
        if (null == upOpdata.getDataState()) {
            upOpdata.setDataState(0);
        }
        java.util.Date sysDate = this.getSysDate();
        if (null == upOpdata.getGmtCreate()) {
            upOpdata.setGmtCreate(sysDate);
        }
        upOpdata.setGmtModified(sysDate);
        if (StringUtils.isBlank(upOpdata.getOpdataCode())) {
            upOpdata.setOpdataCode(getNo(null, "UpOpdata", "upOpdata", upOpdata.getTenantCode()));
        }
    }

    private int getOpdataMaxCode() {
        int maxCode = 0;
        try {
            return upOpdataMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only refreshes gmtModified; creation time, state and code already copied from the bean are
     * left as they are.
     */
    private void setOpdataUpdataDefault(UpOpdata upOpdata) {
        if (null == upOpdata) {
            return;
        }
        upOpdata.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any mapper failure is wrapped in an ApiException carrying the
     * SYS_CODE-based code and the cause.
     */
    private void saveOpdataModel(UpOpdata upOpdata) throws ApiException {
        if (null == upOpdata) {
            return;
        }
        try {
            upOpdataMapper.insert(upOpdata);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpdataModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call without applying any defaults, so the models must
     * already carry dataState, timestamps and codes. A null or empty list does nothing.
     */
    public void saveOpdataBatchModel(List<UpOpdata> upOpdataList) throws ApiException {
        if (null == upOpdataList || upOpdataList.isEmpty()) {
            return;
        }
        try {
            upOpdataMapper.insertBatch(upOpdataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpdataBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper failure (which is logged), so callers
     * cannot tell the two apart.
     */
    private UpOpdata getOpdataModelById(Integer opdataId) {
        if (null == opdataId) {
            return null;
        }
        try {
            return upOpdataMapper.selectByPrimaryKey(opdataId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and opdataCode, as getOpdataByCode and deleteOpdataByCode
     * build it. A null or empty map returns null without querying.
     */
    private UpOpdata getOpdataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upOpdataMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdataModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookup methods, a failure here is rethrown. The method declares no throws clause,
     * so ApiException is an unchecked exception.
     */
    private void delOpdataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            upOpdataMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpdataModelByCode.ex", e);
        }
    }

    /**
     * Requires exactly one deleted row: zero (already gone) or more than one both raise the ".num"
     * error, and a mapper failure raises ".ex".
     */
    private void deleteOpdataModel(Integer opdataId) throws ApiException {
        if (null == opdataId) {
            return;
        }
        int num = 0;
        try {
            num = upOpdataMapper.deleteByPrimaryKey(opdataId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpdataModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpdataModel.num");
        }
    }

    /**
     * Same exactly-one-row rule as deletion; an update that matches no row by primary key raises
     * the ".num" error.
     */
    private void updateOpdataModel(UpOpdata upOpdata) throws ApiException {
        if (null == upOpdata) {
            return;
        }
        int num = 0;
        try {
            num = upOpdataMapper.updateByPrimaryKey(upOpdata);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpdataModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpdataModel.num");
        }
    }

    /**
     * State change guarded by the previous state: the mapper gets opdataId, the new dataState and
     * oldDataState. Entries from map are copied in last, so a caller key with the same name
     * overrides the three above. Zero rows updated, for example because the stored state no longer
     * equals oldState, throws ".null"; several rows are accepted. A null newState returns
     * silently.
     */
    private void updateStateOpdataModel(Integer opdataId, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (null == opdataId || null == newState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("opdataId", opdataId);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = upOpdataMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataModel.null");
        }
    }

    /**
     * Same guarded state change keyed by tenantCode and opdataCode. Only opdataCode and newState
     * are checked here; the public wrapper also rejects a blank tenantCode.
     */
    private void updateStateOpdataModelByCode(String tenantCode,String opdataCode, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opdataCode) || null == newState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opdataCode", opdataCode);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = upOpdataMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpdataModelByCode.null");
        }
    }

    /**
     * Copies every bean property onto the given model, which keeps loaded fields when updating, or
     * onto a new model when creating. A copy failure is logged and yields null.
     */
    private UpOpdata makeOpdata(UpOpdataDomainBean upOpdataDomainBean, UpOpdata upOpdata) {
        if (null == upOpdataDomainBean) {
            return null;
        }
        if (null == upOpdata) {
            upOpdata = new UpOpdata();
        }
        try {
            BeanUtils.copyAllPropertys(upOpdata, upOpdataDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOpdata", e);
            return null;
        }
        return upOpdata;
    }

    /**
     * Builds the response bean and attaches its column-setting rows, read fresh from the database
     * by opdataCode and tenantCode. Any failure while copying or querying is logged and the whole
     * result becomes null.
     */
    private UpOpdataReDomainBean makeUpOpdataReDomainBean(UpOpdata upOpdata) {
        if (null == upOpdata) {
            return null;
        }
        UpOpdataReDomainBean upOpdataReDomainBean = new UpOpdataReDomainBean();
        try {
            BeanUtils.copyAllPropertys(upOpdataReDomainBean, upOpdata);
            // The key names and the values are given in the same order, here the record's
            // opdataCode and then its tenantCode.
            Map<String, Object> scmap = getQueryMapParam("opdataCode,tenantCode", upOpdata.getOpdataCode(),upOpdata.getTenantCode());
            List<UpOpdatasc> scList = queryOpdatascModelPage(scmap);
            if (ListUtil.isNotEmpty(scList)) {
                List<UpOpdatascDomainBean> upOpdatascDomainBeanList = new ArrayList<UpOpdatascDomainBean>();
                for (UpOpdatasc upOpdatasc : scList) {
                    upOpdatascDomainBeanList.add(makeUpOpdatascDomain(upOpdatasc));
                }
                upOpdataReDomainBean.setUpOpdatascDomainBeanList(upOpdatascDomainBeanList);
            }
            return upOpdataReDomainBean;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpOpdataReDomainBean", e);
            return null;
        }

    }

    /**
     * A copy failure returns null without logging, and makeUpOpdataReDomainBean still adds that
     * null to its list.
     */
    private UpOpdatascDomainBean makeUpOpdatascDomain(UpOpdatasc upOpdatasc){
        if (null == upOpdatasc) {
            return null;
        }
        UpOpdatascDomainBean upOpdatascDomainBean = new UpOpdatascDomainBean();
        try {
            BeanUtils.copyAllPropertys(upOpdatascDomainBean, upOpdatasc);
        } catch (Exception e) {
            return null;
        }
        return upOpdatascDomainBean;
    }

    /**
     * Passes the filter map straight to the mapper, so a null map (as queryOpdataLoadCache passes)
     * reaches the mapper unchanged. Returns null on failure, after logging.
     */
    private List<UpOpdata> queryOpdataModelPage(Map<String, Object> map) {
        try {
            return upOpdataMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpdataModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 on failure, so a paging result then reports no records instead of raising an
     * error.
     */
    private int countOpdata(Map<String, Object> map) {
        int count = 0;
        try {
            count = upOpdataMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpdata", e);
        }
        return count;
    }

    /**
     * Validation runs before the copy, so an invalid bean throws before anything is built. The
     * error code ".saveOpdata.checkOpdata" is shared by every save path that calls this, including
     * the Msc and Menu variants.
     */
    private UpOpdata createUpOpdata(UpOpdataDomainBean upOpdataDomainBean) {
        String errorInfo = checkOpdata(upOpdataDomainBean);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveOpdata.checkOpdata", errorInfo);
        }
        UpOpdata upOpdata = makeOpdata(upOpdataDomainBean, null);
        this.setOpdataDefault(upOpdata);
        return upOpdata;
    }

    /**
     * Steps run in a fixed order: build and insert the header, then the column-setting rows and
     * member entries, then the cache. The children need the header's final opdataCode, and the
     * cache rebuild rereads those children from the database.
     */
    public String  saveOpdata(UpOpdataDomainBean upOpdataDomainBean) throws ApiException {
        UpOpdata upOpdata = createUpOpdata(upOpdataDomainBean);
        this.saveOpdataModel(upOpdata);
        // Children are saved only after the insert because setOpdataDefault may have just
        // generated the opdataCode they are stamped with.
        saveUpOpdatascDomainBeanList(upOpdata,upOpdataDomainBean.getUpOpdatascDomainBeanList());
        saveUpOpdataListDomainBeanList(upOpdata, upOpdataDomainBean.getUpOpdataListDomainList());
        // Writes the final, possibly generated, code back into the caller's bean so the caller can
        // see it without another query.
        upOpdataDomainBean.setOpdataCode(upOpdata.getOpdataCode());
        // Runs last because updateUpOpdataCache queries the saved member entries and
        // column-setting rows; earlier, it would find nothing and write nothing.
        this.updateUpOpdataCache(upOpdata);
        return upOpdata.getOpdataCode();
    }
    /**
     * 保存详情
     * @param upOpdata
     * @param UpOpdataListDomainBeanList
     */
    private void saveUpOpdataListDomainBeanList(UpOpdata upOpdata, List<UpOpdataListDomain> UpOpdataListDomainBeanList) {
        // Overwrites tenantCode and opdataCode on every entry with the parent's values, so
        // whatever the caller set there is replaced. Entries are then saved in one batch through
        // the list service.
        if(null==upOpdata||ListUtil.isEmpty(UpOpdataListDomainBeanList)){
            return;
        }
        for(UpOpdataListDomain upOpdataListDomain:UpOpdataListDomainBeanList){
            upOpdataListDomain.setTenantCode(upOpdata.getTenantCode());
            upOpdataListDomain.setOpdataCode(upOpdata.getOpdataCode());
        }
        this.getUpOpdataListService().saveOpdataListBatch(UpOpdataListDomainBeanList);
    }

    /**
     * 保存详情
     * @param upOpdata
     * @param upOpdatascDomainBeanList
     */
    private void saveUpOpdatascDomainBeanList(UpOpdata upOpdata, List<UpOpdatascDomainBean> upOpdatascDomainBeanList) {
        // The stamping happens before saveOpdatascBatch validates, which lets beans built without
        // a tenant, such as those from makeUpOpDataSc or saveOpdataToDepartEmp, pass
        // checkOpdatasc.
        if(null==upOpdata||ListUtil.isEmpty(upOpdatascDomainBeanList)){
            return;
        }
        for(UpOpdatascDomainBean upOpdatascDomainBean:upOpdatascDomainBeanList){
            upOpdatascDomainBean.setTenantCode(upOpdata.getTenantCode());
            upOpdatascDomainBean.setOpdataCode(upOpdata.getOpdataCode());
        }
        this.saveOpdatascBatch(upOpdatascDomainBeanList);
    }

    /**
     * Saves each bean through saveOpdata one by one and returns the code of the last one; a null
     * or empty list returns null. This method does not undo the beans saved before one that
     * throws.
     */
    public String saveOpdataBatch(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException {
        if (null == upOpdataDomainBeanList || upOpdataDomainBeanList.isEmpty()) {
            return null;
        }
        String rs = "";
        for (UpOpdataDomainBean upOpdataDomainBean : upOpdataDomainBeanList) {
            //保存基础数据
            rs=this.saveOpdata(upOpdataDomainBean);
        }
        return rs;
    }

    /**
     * Thin public entry point; a null id is ignored here, and a null newState is ignored one level
     * down.
     */
    public void updateOpdataState(Integer opdataId, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (null == opdataId) {
            return;
        }
        updateStateOpdataModel(opdataId, newState, oldState, map);
    }

    /**
     * Requires both codes, so a blank tenantCode never reaches the mapper through this path.
     */
    public void updateOpdataStateByCode(String tenantCode, String opdataCode, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opdataCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOpdataModelByCode(tenantCode,opdataCode, newState, oldState, map);
    }

    /**
     * Loads the stored row by the bean's opdataId, copies the bean onto it and updates by primary
     * key. The cache is then rebuilt for the record. Column-setting rows and member entries are
     * not changed here. A missing row raises ".updateOpdata.null".
     */
    public void updateOpdata(UpOpdataDomainBean upOpdataDomainBean) throws ApiException {
        String errorInfo = checkOpdata(upOpdataDomainBean);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateOpdata.checkOpdata", errorInfo);
        }
        UpOpdata upOpdataModelById = this.getOpdataModelById(upOpdataDomainBean.getOpdataId());
        if (null == upOpdataModelById) {
            throw new ApiException(SYS_CODE + ".updateOpdata.null", "数据为空");
        }
        UpOpdata upOpdata = makeOpdata(upOpdataDomainBean, upOpdataModelById);
        setOpdataUpdataDefault(upOpdata);
        updateOpdataModel(upOpdata);
        this.updateUpOpdataCache(upOpdata);
    }

    /**
     * Returns null when the id is null, the row is missing, or building the response fails.
     */
    public UpOpdataReDomainBean getOpdata(Integer opdataId) {
        if (null == opdataId) {
            return null;
        }
        UpOpdataReDomainBean upOpdataReDomainBean = this.makeUpOpdataReDomainBean(getOpdataModelById(opdataId));
        return upOpdataReDomainBean;
    }

    /**
     * Deletes the header, then its member entries, then its column-setting rows, and finally the
     * matching cache fields. A missing row returns quietly, while a failing header delete throws
     * before any child is touched.
     */
    public void deleteOpdata(Integer opdataId) throws ApiException {
        if (null == opdataId) {
            return;
        }
        // Loaded before deleting because its tenantCode and opdataCode are still needed to find
        // the children and cache keys afterwards.
        UpOpdata upOpdata = this.getOpdataModelById(opdataId);
        if(null==upOpdata){
            return;
        }
        deleteOpdataModel(opdataId);
        // Member entries are removed one at a time by id, each through the list service's own
        // delete.
        QueryResult<UpOpdataList> upOpdataListQueryResult=getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode",upOpdata.getTenantCode(),upOpdata.getOpdataCode()));
        if(null!=upOpdataListQueryResult&&ListUtil.isNotEmpty(upOpdataListQueryResult.getList())){
            for(UpOpdataList upOpdataList:upOpdataListQueryResult.getList()){
                getUpOpdataListService().deleteOpdataList(upOpdataList.getOpdataListId());
            }
        }
        // The column-setting rows are read before they are deleted, and the same list is then
        // handed to deleteUpOpdataCache to derive the cache keys.
        Map<String, Object> scmap = getQueryMapParam("opdataCode,tenantCode",upOpdata.getOpdataCode(),upOpdata.getTenantCode());
        List<UpOpdatasc> scList = queryOpdatascModelPage(scmap);
        if (ListUtil.isNotEmpty(scList)) {
            for(UpOpdatasc upOpdatasc:scList){
                this.deleteOpdatasc(upOpdatasc.getOpdatascId());
            }
        }
        this.deleteUpOpdataCache(upOpdata,scList);// 删除UpOpdata缓存
    }

    /**
     * Runs the query and the count with the same filter map, then attaches each record's
     * column-setting rows to it. That costs one extra query per record. queryOpdataLoadCache and
     * the Msc and Menu cache builders depend on these rows being attached.
     */
    public QueryResult<UpOpdata> queryOpdataPage(Map<String, Object> map) {
        List<UpOpdata> upOpdataList = queryOpdataModelPage(map);
        QueryResult<UpOpdata> queryResult = new QueryResult<UpOpdata>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countOpdata(map));
        queryResult.setPageTools(pageTools);
        if(ListUtil.isNotEmpty(upOpdataList)){
            for(UpOpdata upOpdata:upOpdataList){
                // Rows are matched by the record's own tenantCode and opdataCode.
                QueryResult<UpOpdatasc> upOpdatascQueryResult=this.queryOpdatascPage(getQueryParamMap("tenantCode,opdataCode",upOpdata.getTenantCode(),upOpdata.getOpdataCode()));
                if(ListUtil.isNotEmpty(upOpdatascQueryResult.getList())){
                    upOpdata.setUpOpdatascDomainBeanList(upOpdatascQueryResult.getList());
                }
            }
        }
        queryResult.setList(upOpdataList);
        return queryResult;
    }

    /**
     * Both codes are required; if either is blank, the method returns null without querying.
     */
    public UpOpdataReDomainBean getOpdataByCode(String tenantCode,String opdataCode) throws ApiException {
        if (StringUtils.isBlank(opdataCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdataCode", opdataCode);
        UpOpdataReDomainBean upOpdataReDomainBean = makeUpOpdataReDomainBean(getOpdataModelByCode(map));
        return upOpdataReDomainBean;
    }

    /**
     * Only tenantCode is required; opdataCode may be null, as resetData passes it, and which rows
     * then match depends on the mapper. It deletes only when getByCode finds a row. Children are
     * left in place, and the cache helper gets a null list and so returns before removing any key.
     */
    public void deleteOpdataByCode(String tenantCode,String opdataCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opdataCode", opdataCode);
        UpOpdata upOpdata = getOpdataModelByCode(map);
        if(null==upOpdata){
            return;
        }
        delOpdataModelByCode(map);
        deleteUpOpdataCache(upOpdata,null);
    }

    /**
     * Same contract as checkOpdata: empty string means valid, and anything non-blank is treated as
     * an error by the callers.
     */
    private String  checkOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean){
        if (null==upOpdatascDomainBean){
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(upOpdatascDomainBean.getTenantCode())){
            info += "TenantCode为空;";
        }
        return  info;
        }

    /**
     * Same defaulting rules as setOpdataDefault, with the code generated under the UpOpdatasc
     * sequence only when opdatascCode is blank.
     */
    private void setOpdatascDefault(UpOpdatasc upOpdatasc){
        if (null==upOpdatasc){
            return;
        }
        if (null == upOpdatasc.getDataState()){
            upOpdatasc.setDataState(0);
        }
        java.util.Date sysDate = this.getSysDate();
        if (null == upOpdatasc.getGmtCreate()){
            upOpdatasc.setGmtCreate(sysDate);
        }
        upOpdatasc.setGmtModified(sysDate);
        if (StringUtils.isBlank(upOpdatasc.getOpdatascCode())){
            upOpdatasc.setOpdatascCode(getNo(null,"UpOpdatasc", "upOpdatasc", upOpdatasc.getTenantCode()));
        }

    }

    private int getOpdatascMaxCode(){
        int maxCode = 0;
        try {
            return upOpdatascMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpdatascMaxCode", e);
        }
        return maxCode;
        }

    /**
     * Touches only gmtModified before an update.
     */
    private void setOpdatascUpdataDefault(UpOpdatasc upOpdatasc){
        if (null==upOpdatasc){
            return;
        }
        upOpdatasc.setGmtModified(this.getSysDate());
        }

    /**
     * Null is ignored; mapper failures become ApiException ".saveOpdatascModel.ex".
     */
    private void  saveOpdatascModel(UpOpdatasc upOpdatasc) throws ApiException{
        if (null==upOpdatasc){
            return ;
        }
        try {
            upOpdatascMapper.insert(upOpdatasc);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveOpdatascModel.ex",e);
        }
    }

    /**
     * One insert for the whole list; saveOpdatascBatch builds and defaults the models before
     * calling it.
     */
    private void saveOpdatascBatchModel(List<UpOpdatasc> upOpdatascList) throws ApiException{
        if (null==upOpdatascList||upOpdatascList.isEmpty()){
            return;
        }
        try {
            upOpdatascMapper.insertBatch(upOpdatascList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE +".saveOpdatascBatchModel.ex",e);
        }
    }

    /**
     * Null on a null id, a missing row or a logged failure alike.
     */
    private UpOpdatasc getOpdatascModelById(Integer opdatascId){
        if (null==opdatascId){
            return null;
        }
        try {
            return upOpdatascMapper.selectByPrimaryKey(opdatascId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpdatascModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and opdatascCode keys, as getOpdatascByCode builds them.
     */
    private UpOpdatasc getOpdatascModelByCode(Map map){
        if (null==map||map.isEmpty()){
           return  null;
        }
        try {
            return upOpdatascMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getOpdatascModelByCode", e);
            return null;
        }
    }

    /**
     * Failures are rethrown as ApiException, like the header variant.
     */
    private void delOpdatascModelByCode(Map map){
        if (null==map||map.isEmpty()){
            return;
        }
        try {
            upOpdatascMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delOpdatascModelByCode.ex",e);
        }
    }

    /**
     * Exactly one deleted row is required; otherwise ".num" is thrown.
     */
    private void deleteOpdatascModel(Integer opdatascId) throws ApiException{
        if (null==opdatascId){
            return;
        }
        int num=0;
        try {
            num=upOpdatascMapper.deleteByPrimaryKey(opdatascId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteOpdatascModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteOpdatascModel.num");
        }
    }

    /**
     * Exactly one updated row is required; otherwise ".num" is thrown.
     */
    private void updateOpdatascModel(UpOpdatasc upOpdatasc) throws ApiException{
        if (null==upOpdatasc){
            return;
        }
        int num=0;
        try {
            num=upOpdatascMapper.updateByPrimaryKey(upOpdatasc);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateOpdatascModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateOpdatascModel.num");
        }
    }

    /**
     * Guarded state change for one column-setting row. Caller map entries are merged last and can
     * override opdatascId, dataState or oldDataState, and zero updated rows throws ".null".
     */
    private void updateStateOpdatascModel(Integer opdatascId,Integer newState,Integer oldState, Map<String,Object> map)throws ApiException{
        if (null==opdatascId || null==newState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("opdatascId", opdatascId);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if (null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int num=0;
        try {
            num=upOpdatascMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateOpdatascModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateOpdatascModel.null");
        }
    }


    /**
     * Code-based variant of the guarded state change. The mapper receives tenantCode,
     * opdatascCode, dataState and oldDataState, and zero updated rows throws ".null".
     */
    private void updateStateOpdatascModelByCode(String tenantCode,String opdatascCode, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opdatascCode) || null == newState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opdatascCode", opdatascCode);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = upOpdatascMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpdatascModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpdatascModelByCode.null");
        }
    }

    /**
     * Copies the bean onto an existing row for updates or onto a new model; a copy failure is
     * logged and returns null.
     */
    private UpOpdatasc makeOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean, UpOpdatasc upOpdatasc) {
        if (null == upOpdatascDomainBean) {
            return null;
        }
        if (null == upOpdatasc) {
            upOpdatasc = new UpOpdatasc();
        }
        try {
            BeanUtils.copyAllPropertys(upOpdatasc, upOpdatascDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOpdatasc", e);
            return null;
        }
        return upOpdatasc;
    }

    private UpOpdatascReDomainBean makeUpOpdatascReDomainBean(UpOpdatasc upOpdatasc) {
        if (null == upOpdatasc) {
            return null;
        }
        UpOpdatascReDomainBean upOpdatascReDomainBean = new UpOpdatascReDomainBean();
        try {
            BeanUtils.copyAllPropertys(upOpdatascReDomainBean, upOpdatasc);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpOpdatascReDomainBean", e);
            return null;
        }
        return upOpdatascReDomainBean;
    }

    /**
     * Returns null on failure; callers such as deleteOpdata and makeUpOpdataReDomainBean guard
     * with ListUtil before iterating.
     */
    private List<UpOpdatasc> queryOpdatascModelPage(Map<String, Object> map) {
        try {
            return upOpdatascMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpdatascModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, which queryOpdatascPage then reports as the record count.
     */
    private int countOpdatasc(Map<String, Object> map) {
        int count = 0;
        try {
            count = upOpdatascMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpdatasc", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults in that order; an invalid bean throws before a model is
     * created.
     */
    private UpOpdatasc createUpOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean){
        String errorInfo = checkOpdatasc(upOpdatascDomainBean);
        if (StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE+".saveOpdatasc.checkOpdatasc", errorInfo);
        }
        UpOpdatasc upOpdatasc = makeOpdatasc(upOpdatascDomainBean,null);
        this.setOpdatascDefault(upOpdatasc);
        return upOpdatasc;
    }


    /**
     * Saves a single row and returns its possibly generated code. Unlike saveOpdata, it does not
     * refresh the cache.
     */
    public String saveOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean) throws ApiException {
        UpOpdatasc upOpdatasc = createUpOpdatasc(upOpdatascDomainBean);
        this.saveOpdatascModel(upOpdatasc);
        return upOpdatasc.getOpdatascCode();
    }

    /**
     * Every bean is validated and defaulted before the single batch insert, so an invalid bean
     * anywhere in the list throws before any row is written. Returns the last bean's code, or null
     * for a null or empty list.
     */
    public String saveOpdatascBatch(List<UpOpdatascDomainBean> upOpdatascDomainBeanList) throws ApiException {
        if (null==upOpdatascDomainBeanList||upOpdatascDomainBeanList.isEmpty()) {
            return null;
        }
        List<UpOpdatasc> upOpdatascList = new ArrayList<UpOpdatasc>();
        String rs="";
        for (UpOpdatascDomainBean upOpdatascDomainBean : upOpdatascDomainBeanList){
            UpOpdatasc upOpdatasc = createUpOpdatasc(upOpdatascDomainBean);
            rs=upOpdatasc.getOpdatascCode();
            upOpdatascList.add(upOpdatasc);
        }
        this.saveOpdatascBatchModel(upOpdatascList);
        return rs;
    }

    /**
     * A null id is ignored; state rules are those of updateStateOpdatascModel.
     */
    public void updateOpdatascState(Integer opdatascId, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException{
        if (null==opdatascId){
            return;
        }
        updateStateOpdatascModel(opdatascId,newState,oldState,map);
    }

    /**
     * Both codes must be non-blank or the call does nothing.
     */
    public void updateOpdatascStateByCode(String tenantCode,String opdatascCode, Integer newState, Integer oldState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(opdatascCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOpdatascModelByCode(tenantCode,opdatascCode, newState, oldState, map);
    }

    /**
     * Same load, copy, stamp and exact-one-row update flow as updateOpdata, but no cache is
     * touched.
     */
    public void updateOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean) throws ApiException {
        String errorInfo = checkOpdatasc(upOpdatascDomainBean);
        if (StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE+".updateOpdatasc.checkOpdatasc", errorInfo);
        }
        UpOpdatasc upOpdatascModelById = this.getOpdatascModelById(upOpdatascDomainBean.getOpdatascId());
        if (null==upOpdatascModelById){
            throw new ApiException(SYS_CODE+".updateOpdatasc.null", "数据为空");
        }
        UpOpdatasc upOpdatasc=makeOpdatasc(upOpdatascDomainBean,upOpdatascModelById);
        setOpdatascUpdataDefault(upOpdatasc);
        updateOpdatascModel(upOpdatasc);
    }

    /**
     * Returns the raw model, not a response bean.
     */
    public UpOpdatasc getOpdatasc(Integer opdatascId){
        if (null==opdatascId){
            return null;
        }
        return getOpdatascModelById(opdatascId);
    }

    /**
     * Deletes by id only; cache fields built from this row are left as they are.
     */
    public void deleteOpdatasc(Integer opdatascId) throws ApiException{
        if (null==opdatascId){
            return;
        }
        deleteOpdatascModel(opdatascId);
    }

    /**
     * Pairs the unfiltered-by-page result list with a count over the same filter map.
     */
    public QueryResult<UpOpdatasc> queryOpdatascPage(Map<String, Object> map){
        List<UpOpdatasc> upOpdatascList = queryOpdatascModelPage(map);
        QueryResult<UpOpdatasc> queryResult = new QueryResult<UpOpdatasc>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countOpdatasc(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upOpdatascList);
        return queryResult;
    }

    /**
     * Both codes are required; if either is blank, it returns null.
     */
    public UpOpdatasc getOpdatascByCode(String tenantCode,String opdatascCode) throws ApiException {
        if (StringUtils.isBlank(opdatascCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opdatascCode", opdatascCode);
        return getOpdatascModelByCode(map);
    }

    /**
     * Only tenantCode is required and there is no existence check, so the delete is sent even when
     * nothing matches; resetData passes a null opdatascCode.
     */
    public void deleteOpdatascByCode(String tenantCode,String opdatascCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opdatascCode", opdatascCode);
        delOpdatascModelByCode(map);
    }


    /**
     * Name of the single cache hash that every cache write and delete in this class uses; its
     * fields are the member keys built from type, opcode, column type and tenant.
     */
    private String cachekey = "UpOpdata-opdatascsType";

    /**
     * Joins the opdataOpocode values of the entries that apply to the given column setting,
     * separated by commas. An entry applies when its opdataOpotype is blank or equals the
     * setting's column. Example: entries (X,u1), ("",u2), (Y,u3) with column X give "u1,u2". An
     * empty list gives null, and all entries filtered out gives "".
     */
    private String createListToStr(List<UpOpdataList> upOpdataListList,UpOpdatasc upOpdatasc) {
        if(ListUtil.isEmpty(upOpdataListList)){
            return null;
        }

        String str="";
        for(UpOpdataList upOpdataList:upOpdataListList){
            // An entry typed for another column is logged and skipped, so it does not appear in
            // this column's list.
            if(StringUtils.isNotBlank(upOpdataList.getOpdataOpotype())&&!upOpdataList.getOpdataOpotype().equals(upOpdatasc.getOpdatascsColumns())){
                logger.error(SYS_CODE+".createListToStr",upOpdataList.getOpdataOpotype());
                continue;
            }
            if(StringUtils.isNotBlank(str)){
                str+=",";
            }
            str+=upOpdataList.getOpdataOpocode();
        }
        return str;
    }


    /**
     * Rebuilds the whole cache hash from every record (a null filter). If there are none, the hash
     * is deleted. Otherwise each record that has both column-setting rows and member entries
     * contributes one field per column setting. The value is a JSON map from group
     * (opotype|column, or column alone) to comma-joined member codes.
     */
    public void queryOpdataLoadCache() {
        logger.info(SYS_CODE+".queryOpdataLoadCache", "=========add-start==========");
        QueryResult<UpOpdata> upOpdataQueryResult=queryOpdataPage(null);
        if (null == upOpdataQueryResult || ListUtil.isEmpty(upOpdataQueryResult.getList())) {

            // With no records at all, the entire hash is dropped so no stale fields survive.
            DisUtil.delVer(cachekey);
            logger.info(SYS_CODE+".queryOpdataLoadCache", "===========del-end==========");
            return;
        }

        // Accumulates across all records, so two records producing the same member key merge their
        // groups into one map; a later record with the same group replaces the earlier value.
        Map<String, Map<String, String>> memberMap = new ConcurrentHashMap<String, Map<String, String>>();
        String group = "";
        for (UpOpdata upOpdata : upOpdataQueryResult.getList()) {
            QueryResult<UpOpdataList> upOpdataListQueryResult=getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode",upOpdata.getTenantCode(),upOpdata.getOpdataCode()));
            List<UpOpdatasc> UpOpdatascList = upOpdata.getUpOpdatascDomainBeanList();//查询出来的列表 根据 opdataCode tenantCode 查询
            // A record is skipped when it has no column-setting rows or no member entries, so it
            // adds no cache field.
            if (ListUtil.isEmpty(UpOpdatascList)|| null==upOpdataListQueryResult ||ListUtil.isEmpty(upOpdataListQueryResult.getList())) {
                continue;
            }

            group = upOpdata.getOpdataOpotype();
            if (StringUtils.isBlank(group)) {
                group = "";
            }
            String cloumnkey="";
            for (UpOpdatasc upOpdatasc : UpOpdatascList) {
                // Example: type "0", opcode "D1", column type "um_userinfo", tenant "T1" give the
                // key "0-D1-um_userinfo-T1".
                String memberKey = upOpdata.getOpdataType() + "-" + upOpdata.getOpdataOpcode() + "-" + upOpdatasc.getOpdatascsType() + "-" + upOpdata.getTenantCode();
                Map<String, String> memberValue = memberMap.get(memberKey);
                if (null == memberValue) {
                    memberValue = new HashMap<String, String>();
                    memberMap.put(memberKey, memberValue);
                }
                group = upOpdata.getOpdataOpotype();
                if (StringUtils.isBlank(group)) {
                    group = "";
                }
                 // With opotype "A" and column "USERINFO_CODE" the group is "A|USERINFO_CODE";
                 // with a blank opotype it is just "USERINFO_CODE".
                 cloumnkey=upOpdatasc.getOpdatascsColumns();
                if(StringUtils.isNotBlank(group)){
                    group=group+"|"+cloumnkey;
                }else {
                    group=cloumnkey;
                }
                // A blank group, which occurs only when the opotype and the column are both blank,
                // adds nothing.
                if (StringUtils.isBlank(group)) {
                    continue;
                }
                memberValue.put(group, createListToStr(upOpdataListQueryResult.getList(),upOpdatasc));
            }
            // Rebuilt on every record pass from the accumulated memberMap, so each write carries
            // all keys gathered so far, not just this record's.
            Map<String,String> memberKeyStr = new ConcurrentHashMap<String, String>();
            //memberMap 拼接
            for(String key:memberMap.keySet()){
                // Each inner map is stored as one JSON string per hash field.
                memberKeyStr.put(key,JsonUtil.buildNormalBinder().toJson(memberMap.get(key)));
            }
            // Writes the whole field map to the hash; the final pass holds every key built during
            // the rebuild.
            DisUtil.setMapVer(cachekey, memberKeyStr);
        }
        logger.info(SYS_CODE+".queryOpdataLoadCache", "===========add-end==========");

    }


    /**
     * Rebuilds the permission data of one fixed tenant. It deletes that tenant's headers,
     * column-setting rows and member entries, fetches its departments, creates one record per
     * department with member users, saves them and reloads the cache. The cache reload runs even
     * when the department fetch returns nothing.
     */
    public void resetData(){
        logger.error( SYS_CODE+".resetData", "==============reset start===================");
        // Only this one tenant is reset; the value is fixed in code.
        String tenantCode = "2020050600004084";

        // Null codes are passed so the deletes are keyed by tenant alone.
        deleteOpdataByCode(tenantCode,null);
        deleteOpdatascByCode(tenantCode,null);
        getUpOpdataListService().deleteOpdataListByCode(tenantCode,null);
        logger.error( SYS_CODE+".resetData.delete", "==============reset delete success===================");
        Map<String,Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);

        Map<String,Object> paramMap = new HashMap<>();
        // internalInvoke receives the filter as a JSON string under the "map" key.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

        String result = internalInvoke("org.depart.queryDepartPage",paramMap);
        if(StringUtils.isNotBlank(result)){
            // The page result's list arrives untyped, so it is serialized back to JSON and parsed
            // again as OrgDepartReDomain.
            QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(result,QueryResult.class);
            String departListStr = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
            logger.error( SYS_CODE+".resetData.departListStr", departListStr);
            List<OrgDepartReDomain> domainList = JsonUtil.buildNormalBinder().getJsonToList(departListStr, OrgDepartReDomain.class);
            Map<String,List<OrgDepartReDomain>> domainMap = new HashMap<String,List<OrgDepartReDomain>>();
            // Builds the parent-to-children index that makeUpOpDataList walks to collect users.
            makeDomainMap(domainMap,domainList);
            List<UpOpdataDomainBean> opDataList = new ArrayList<>();
            makeUpData(domainList,opDataList,domainMap);
            // Saves only when at least one department produced a record.
            if(opDataList.size()>0){
                saveOpdataBatch(opDataList);
            }
        }

        queryOpdataLoadCache();

        logger.error( SYS_CODE+".resetData", "==============reset end===================");
    }

    /**
     * Adds the user as a member entry to each department returned for departPcode = departCode,
     * using each department's departCode as the entry's opdataCode. It then reloads the whole
     * cache. If the lookup returns blank, nothing is saved or reloaded.
     */
    public void appendDataByAddUser(String userInfoCode,String departCode,String tenantCode){
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departPcode",departCode);
        String object = this.internalInvoke("org.depart.queryDepartByPcode",map);
        List<UpOpdataListDomain> upOpdataListDomainList = new ArrayList<UpOpdataListDomain>();
        if(StringUtils.isNotBlank(object)) {
            JSONArray jsonArray = JSONArray.json2array(object);
            for (JSONObject jsonObject : jsonArray){
                UpOpdataListDomain upOpdataListDomain = new UpOpdataListDomain();
                upOpdataListDomain.setOpdataCode(jsonObject.getString("departCode"));
                upOpdataListDomain.setOpdataOpocode(userInfoCode);
                upOpdataListDomain.setTenantCode(tenantCode);
                upOpdataListDomainList.add(upOpdataListDomain);
            }
            // The entries already carry tenantCode and opdataCode, since the batch goes straight
            // to the list service without a parent record to stamp them.
            this.getUpOpdataListService().saveOpdataListBatch(upOpdataListDomainList);
            queryOpdataLoadCache();
        }

    }

    /**
     * Groups departments under their parent code; departments sharing a departPcode land in one
     * list. A null departPcode is a valid HashMap key, so top-level departments group under null.
     */
    private void makeDomainMap(Map<String,List<OrgDepartReDomain>> domainMap,List<OrgDepartReDomain> domainList){

        for(OrgDepartReDomain orgDepartReDomain:domainList){
            if(domainMap.containsKey(orgDepartReDomain.getDepartPcode())){
                domainMap.get(orgDepartReDomain.getDepartPcode()).add(orgDepartReDomain);
            }else {
                List<OrgDepartReDomain> list = new ArrayList<>();
                list.add(orgDepartReDomain);
                domainMap.put(orgDepartReDomain.getDepartPcode(),list);
            }
        }
    }

    /**
     * Turns each department into one header bean whose opdataCode, opdataOpcode and opdataOpocode
     * are all its departCode, with type "0" and app and state 0. userMap is shared across all
     * departments, so a department's user list is fetched once per rebuild even when several
     * ancestors reach it.
     */
    private void makeUpData(List<OrgDepartReDomain> domainList,List<UpOpdataDomainBean> opDataList,Map<String,List<OrgDepartReDomain>> domainMap){
        Map<String,JSONArray> userMap = new HashMap<>();
        for(OrgDepartReDomain orgDepartReDomain:domainList){
            UpOpdataDomainBean upOpdata = new UpOpdataDomainBean();
            upOpdata.setTenantCode(orgDepartReDomain.getTenantCode());
            upOpdata.setOpdataType("0");
            // Setting the code here keeps setOpdataDefault from generating one, so records stay
            // addressable by department code.
            upOpdata.setOpdataCode(orgDepartReDomain.getDepartCode());
            upOpdata.setOpdataOpcode(orgDepartReDomain.getDepartCode());
            upOpdata.setOpdataApp(0);
            upOpdata.setOpdataOpocode(orgDepartReDomain.getDepartCode());
            upOpdata.setOpdataOponame(orgDepartReDomain.getDepartName());
            upOpdata.setOpdataState(0);
            List<UpOpdataListDomain> upOpdataListDomainList = new ArrayList<>();
            // Collects the users of this department's subtree as member entries;
            // saveUpOpdataListDomainBeanList later restamps each entry's opdataCode with this
            // department's code.
            makeUpOpDataList(upOpdataListDomainList,domainMap,orgDepartReDomain.getDepartCode(),orgDepartReDomain.getTenantCode(),userMap);

            upOpdata.setUpOpdataListDomainList(upOpdataListDomainList);
            // 保存csc表的数据--配置
            List<UpOpdatascDomainBean> upOpdatascDomainBeans =  new ArrayList<>();
            // Adds one column-setting bean per TABLE_CL entry, so every department record gets the
            // same column settings.
            makeUpOpDataSc(upOpdatascDomainBeans,orgDepartReDomain.getDepartCode());
            upOpdata.setUpOpdatascDomainBeanList(upOpdatascDomainBeans);

            opDataList.add(upOpdata);
        }
    }

    /**
     * Walks the department tree: a department that is some department's parent contributes only
     * its children's users, not its own. A department with no children has its users fetched once
     * and cached in userMap. Example: A has children B (users u1,u2) and C (u3), so A's record
     * gets u1, u2 and u3, and B's gets u1 and u2.
     */
    private void makeUpOpDataList(List<UpOpdataListDomain> upOpdataListDomainList,Map<String,List<OrgDepartReDomain>> domainMap,String departCode,String tenantCode,Map<String,JSONArray> userMap){

        if(domainMap.containsKey(departCode)){
            for( OrgDepartReDomain orgDepartReDomain: domainMap.get(departCode)){
                makeUpOpDataList(upOpdataListDomainList,domainMap,orgDepartReDomain.getDepartCode(),tenantCode,userMap);
            }
        }else if(userMap.containsKey(departCode)) {
            if (userMap.get(departCode) != null) {
                // Reuses the cached user array; the null check skips a department whose parse
                // result was stored as null.
                makeUpOpDataList(upOpdataListDomainList,userMap.get(departCode),departCode,tenantCode);
            }
        }else {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("tenantCode", tenantCode);
            param.put("departCode", departCode);
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
            // Remote user lookup for one department, with the filter sent as JSON under "map", the
            // same calling convention resetData uses.
            String result = internalInvoke("um.user.queryUserinfoList", paramMap);
            if (StringUtils.isNotBlank(result)) {
                JSONArray jsonArray = JSONArray.json2array(result);

                if (jsonArray != null && jsonArray.size() > 0) {
                    makeUpOpDataList(upOpdataListDomainList,jsonArray,departCode,tenantCode);
                }
                // The result is cached even when empty, so a department with no users is not
                // queried again during this rebuild.
                userMap.put(departCode, jsonArray);
            }
        }
    }


    /**
     * Maps each table name to the column that makeUpOpDataSc copies into opdatascsColumns, with
     * its table name as opdatascsType. The map is static and mutable, and shared by every instance
     * of this class.
     */
    static Map<String,String> TABLE_CL = new HashMap<String,String>();
    static{
        TABLE_CL.put("um_userinfo","USERINFO_CODE");//用户表
        TABLE_CL.put("rs_resource_goods","MEMBER_CODE");//物资资源表
        TABLE_CL.put("oc_contract","MEMBER_BCODE");//合同表
        TABLE_CL.put("um_userinfoblak","USERINFO_CODE");//黑名单
        TABLE_CL.put("sg_occontract","MEMBER_BCODE");//供货商合同表
        TABLE_CL.put("sg_sendgoods","MEMBER_BCODE");//提货表
        TABLE_CL.put("crms_sorder","MEMBER_BCODE");//入库单
        TABLE_CL.put("dis_channel","MEMBER_CODE");//渠道表
        TABLE_CL.put("dis_dprice","MEMBER_CODE");//渠道提货单价表
        TABLE_CL.put("oc_refund","MEMBER_BCODE");//提货退货
        TABLE_CL.put("vd_faccount_outer","MERCHANT_CODE");//第三方收款账户
        TABLE_CL.put("cp_recharge","USERINFO_CODE");//充值
        TABLE_CL.put("crms_urecharge","USERINFO_CODE");//零售商额度充值数据
        TABLE_CL.put("crp_urecharge","USERINFO_CODE");//零售户额度充值数据
        TABLE_CL.put("crp_recharge","USERINFO_CODE");//零售户充值
        TABLE_CL.put("pm_coupon_batch","CUSTREL_CODE");//批次
        TABLE_CL.put("pro_project","CUSTREL_CODE");//方案
    }

    /**
     * One bean per map entry, in HashMap iteration order, so the order of the resulting rows is
     * not defined. tenantCode is left unset here and is stamped later by
     * saveUpOpdatascDomainBeanList.
     */
    private void makeUpOpDataSc(List<UpOpdatascDomainBean> upOpdatascDomainBeans,String opdataCode){

        for(String key:TABLE_CL.keySet()){
            UpOpdatascDomainBean bean = new UpOpdatascDomainBean();
            bean.setOpdatascsType(key);
            bean.setOpdatascsColumns(TABLE_CL.get(key));
            bean.setOpdataCode(opdataCode);
            upOpdatascDomainBeans.add(bean);
        }
    }

    /**
     * Reads "userinfoCode" from each user JSON object as the member code; the departCode set here
     * is overwritten when the entries are saved under their parent.
     */
    private void makeUpOpDataList(List<UpOpdataListDomain> upOpdataListDomainList,JSONArray jsonArray,String departCode,String tenantCode){
        for (JSONObject jsonObject : jsonArray){
            UpOpdataListDomain upOpdataListDomain = new UpOpdataListDomain();
            upOpdataListDomain.setOpdataCode(departCode);
            upOpdataListDomain.setOpdataOpocode(jsonObject.getString("userinfoCode"));
            upOpdataListDomain.setTenantCode(tenantCode);
            upOpdataListDomainList.add(upOpdataListDomain);
        }
    }


    /**
     * Removes the cache fields that updateUpOpdataCache writes for this record, deriving one key
     * per column-setting row. A null record or a null list returns at once. Removing a field drops
     * it entirely, including groups that other records with the same key had merged into it.
     */
    private void deleteUpOpdataCache(UpOpdata upOpdata,List<UpOpdatasc> upOpdatascList) {
        if (null == upOpdata || null == upOpdatascList) {
            return;
        }
        List<UpOpdataList> list = new ArrayList<UpOpdataList>();
        Map<String, Map<String, Object>> memberMap = new ConcurrentHashMap<String, Map<String, Object>>();
        String group = upOpdata.getOpdataOpotype();
        if (StringUtils.isBlank(group)) {
            group = "";
        }
        String cloumnkey="";
        for (UpOpdatasc upOpdatasc : upOpdatascList) {
            // Built in the same form as updateUpOpdataCache's key, so the field it wrote is the
            // one removed.
            String memberKey = upOpdata.getOpdataType() + "-" + upOpdata.getOpdataOpcode() + "-" + upOpdatasc.getOpdatascsType() + "-" + upOpdatasc.getTenantCode();
            Map<String, Object> memberValue = memberMap.get(memberKey);
            if (null == memberValue) {
                memberValue = new HashMap<String, Object>();
                memberMap.put(memberKey, memberValue);
            }
            group = upOpdata.getOpdataOpotype();
            if (StringUtils.isBlank(group)) {
                group = "";
            }
            cloumnkey=upOpdatasc.getOpdatascsColumns();
            if(StringUtils.isNotBlank(group)){
                group=group+"|"+cloumnkey;
            }else {
                group=cloumnkey;
            }
            // Only the keys of memberMap are used below; these values do not affect what is
            // removed.
            memberValue.put(group, createListToStr(list,upOpdatasc));
        }
        for(String key:memberMap.keySet()){

            DisUtil.delMapVer(cachekey, key);
        }
    }

    /**
     * Rewrites this record's cache fields from the member entries and column-setting rows now
     * stored for it, one field per column type. With no column-setting rows it writes nothing.
     */
    private void updateUpOpdataCache(UpOpdata upOpdataDomain) {
        if (null == upOpdataDomain) {
            return;
        }
        QueryResult<UpOpdataList> upOpdataListQueryResult=getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode",upOpdataDomain.getTenantCode(),upOpdataDomain.getOpdataCode()));
        QueryResult<UpOpdatasc> upOpdatascQueryResult=queryOpdatascPage(getQueryParamMap("tenantCode,opdataCode",upOpdataDomain.getTenantCode(),upOpdataDomain.getOpdataCode()));
        List<UpOpdatasc> UpOpdatascList = upOpdatascQueryResult.getList();
        if (ListUtil.isEmpty(UpOpdatascList)) {
            return;
        }
        Map<String, Map<String, String>> memberMap = new ConcurrentHashMap<String, Map<String, String>>();
        String group = upOpdataDomain.getOpdataOpotype();
        if (StringUtils.isBlank(group)) {
            group = "";
        }
        String cloumnkey="";
        for (UpOpdatasc upOpdatasc : UpOpdatascList) {
            // Uses the column-setting row's tenant; saveUpOpdatascDomainBeanList copies the
            // record's tenant onto those rows, so the key matches the one queryOpdataLoadCache
            // builds from the record.
            String memberKey = upOpdataDomain.getOpdataType() + "-" + upOpdataDomain.getOpdataOpcode() + "-" + upOpdatasc.getOpdatascsType() + "-" + upOpdatasc.getTenantCode();
            Map<String, String> memberValue = memberMap.get(memberKey);
            if (null == memberValue) {
                memberValue = new HashMap<String, String>();
                memberMap.put(memberKey, memberValue);
            }
            group = upOpdataDomain.getOpdataOpotype();
            if (StringUtils.isBlank(group)) {
                group = "";
            }
            cloumnkey=upOpdatasc.getOpdatascsColumns();
            if(StringUtils.isNotBlank(group)){
                group=group+"|"+cloumnkey;
            }else {
                group=cloumnkey;
            }
            memberValue.put(group, createListToStr(upOpdataListQueryResult.getList(),upOpdatasc));
        }
        for(String key:memberMap.keySet()){

            // Replaces the whole JSON value of the field with a map built from this record alone,
            // so groups merged there by other records with the same key are dropped until the next
            // full reload.
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(memberMap.get(key)));
        }
    }


    /**
     * Same loop as saveOpdataBatch but through saveOpdataToMsc; returns the last code, or null for
     * an empty list.
     */
    public String saveOpdataBatchToMsc(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException {
        if (null == upOpdataDomainBeanList || upOpdataDomainBeanList.isEmpty()) {
            return null;
        }
        String rs = "";
        for (UpOpdataDomainBean upOpdataDomainBean : upOpdataDomainBeanList) {
            rs=this.saveOpdataToMsc(upOpdataDomainBean);
        }
        return rs;
    }

    /**
     * Identical save sequence to saveOpdata; only the cache refresh differs, using
     * updateUpOpdataCacheToMsc, which pools member entries across records sharing the opcode.
     */
    public String  saveOpdataToMsc(UpOpdataDomainBean upOpdataDomainBean) throws ApiException {
        UpOpdata upOpdata = createUpOpdata(upOpdataDomainBean);
        this.saveOpdataModel(upOpdata);
        saveUpOpdatascDomainBeanList(upOpdata,upOpdataDomainBean.getUpOpdatascDomainBeanList());
        saveUpOpdataListDomainBeanList(upOpdata, upOpdataDomainBean.getUpOpdataListDomainList());
        upOpdataDomainBean.setOpdataCode(upOpdata.getOpdataCode());
        this.updateUpOpdataCacheToMsc(upOpdata);
        return upOpdata.getOpdataCode();
    }

    /**
     * Replaces any record with the same tenant and opdataOpcode: the first match found is deleted
     * along with its member entries and cache fields, then a new record is saved. Column-setting
     * rows from the bean are not saved on this path, and the cache uses the Menu key format.
     */
    public String  saveOpdataToMenu(UpOpdataDomainBean upOpdataDomainBean) throws ApiException {
        if(StringUtils.isNotBlank(upOpdataDomainBean.getOpdataOpcode())){
            List<UpOpdata> queryRes=queryOpdataModelPage(this.getQueryParamMap("tenantCode,opdataOpcode",upOpdataDomainBean.getTenantCode(),upOpdataDomainBean.getOpdataOpcode()));
            if(ListUtil.isNotEmpty(queryRes)){
                //如果存在 则删除
                this.deleteOpdatascToMenu(queryRes.get(0).getOpdataId());
            }
        }
        //再进行   保存
        UpOpdata upOpdata = createUpOpdata(upOpdataDomainBean);
        this.saveOpdataModel(upOpdata);
        saveUpOpdataListDomainBeanList(upOpdata, upOpdataDomainBean.getUpOpdataListDomainList());
        upOpdataDomainBean.setOpdataCode(upOpdata.getOpdataCode());
        this.updateUpOpdataCacheToMenu(upOpdata);
        return upOpdata.getOpdataCode();
    }

    /**
     * Builds cache fields for all records of the tenant that share this record's opdataOpcode.
     * Member entries from every such record are pooled, and the column settings come from the
     * first record found. Keys use this record's type and opcode, so the pooled members land under
     * one key per column type.
     */
    private void updateUpOpdataCacheToMsc(UpOpdata upOpdataDomain) {
        if (null == upOpdataDomain) {
            return;
        }
        //根据租户Code opdataOpcode
        QueryResult<UpOpdata> queryRes=queryOpdataPage(getQueryParamMap("tenantCode,opdataOpcode",upOpdataDomain.getTenantCode(),upOpdataDomain.getOpdataOpcode()));
        if(null == queryRes||ListUtil.isEmpty(queryRes.getList())){
            logger.error("queryRes==",JsonUtil.buildNormalBinder().toJson(upOpdataDomain));
            return;
        }
        //遍历所有的组织，获取列id
        List<UpOpdataList> list = new ArrayList<UpOpdataList>();
        for(UpOpdata data:queryRes.getList()) {
            QueryResult<UpOpdataList> upOpdataListQueryResult = getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode", data.getTenantCode(), data.getOpdataCode()));
           list.addAll(upOpdataListQueryResult.getList())  ;
        }

        // Only the first record's column-setting rows, as attached by queryOpdataPage, decide
        // which fields are written.
        List<UpOpdatasc> upOpdatascList = queryRes.getList().get(0).getUpOpdatascDomainBeanList();
        //查询出来的列表 根据 opdataCode tenantCode 查询
        if (ListUtil.isEmpty(upOpdatascList)) {
            logger.error("UpOpdatascList====-===",JsonUtil.buildNormalBinder().toJson(upOpdatascList));
            return;
        }
        Map<String, Map<String, Object>> memberMap = new ConcurrentHashMap<String, Map<String, Object>>();
        String group = upOpdataDomain.getOpdataOpotype();
        if (StringUtils.isBlank(group)) {
            group = "";
        }
        String cloumnkey="";
        String tempKey = "";
        for(UpOpdatasc upOpdatasc:upOpdatascList){

            String memberKey = upOpdataDomain.getOpdataType() + "-" + upOpdataDomain.getOpdataOpcode() + "-" + upOpdatasc.getOpdatascsType() + "-" + upOpdatasc.getTenantCode();
            Map<String, Object> memberValue = memberMap.get(memberKey);
            if(null == memberValue){
                memberValue = new HashMap<String, Object>();
                memberMap.put(memberKey,memberValue);
            }
            group = upOpdataDomain.getOpdataOpotype();
            if (StringUtils.isBlank(group)) {
                group = "";
            }
            cloumnkey=upOpdatasc.getOpdatascsColumns();
            if(StringUtils.isNotBlank(group)){
                group=group+"|"+cloumnkey;
            }else {
                group=cloumnkey;
            }
            // Each column's value joins the pooled members that apply to it, per the
            // createListToStr filter.
            memberValue.put(group, createListToStr(list,upOpdatasc));
        }

        for(String key:memberMap.keySet()){
            // Overwrites each field's JSON with the pooled result.
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(memberMap.get(key)));
        }
    }
    private Map<String, Object> copyMap(Map<String, Object> memberValue) {
        Map<String, Object> copy=new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry:memberValue.entrySet()) {
            copy.put(entry.getKey(),entry.getValue());
        }
        return  copy;
    }

    //根据用户的APPID 存储 -1 或者 存入 比如  存入2  -1
    private Map<String, Object> createListToMscStr(List<UpOpdataList> upOpdataListList) {
        if(ListUtil.isEmpty(upOpdataListList)){
            return null;
        }
        //key -1
        Map<String,Object> mscMap = new HashMap<String, Object>();
        List<String> list = new ArrayList<String>();
        List<String> listMsc = new ArrayList<String>();
        for(UpOpdataList upOpdataList:upOpdataListList){
                if("-1".equals(upOpdataList.getAppmanageIcode())){
                    Object object = mscMap.get("-1");
                    if(null==object){
                        mscMap.put("-1",list);
                    }
                    list.add(upOpdataList.getOpdataOpocode());
                }else{
                    Object object = mscMap.get("2");
                    if(null==object){
                        mscMap.put("2",listMsc);
                    }
                    listMsc.add(upOpdataList.getOpdataOpocode());
                }

        }
        logger.error("mscMap="+ JsonUtil.buildNonDefaultBinder().toJson(mscMap));
        return mscMap;
    }

    /**
     * Rebuilds a user's permission record from comma-separated code lists in map. tenantCode and
     * userCode are required, or it logs and returns null. The tenant's template rows (UpOpdatascs)
     * decide which columns are used, grouped by proappCode "0" to "4". Each column is paired with
     * each code of its list to form member entries, and the record is then saved through the Msc
     * path.
     */
    public String saveOpdataToDepartEmp(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)||null==map.get("tenantCode")||null==map.get("userCode")) {
            logger.error(SYS_CODE+"saveOpdataToDepartEmp.map",map);

            return null;
        }

        Map<String,Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", map.get("tenantCode"));
        map1.put("opdataOpocode", map.get("userCode"));
        QueryResult<UpOpdata> upOpdataQueryResult=queryOpdataPage(map1);
        // With neither upUserInfoCode nor upDisChannelCode supplied and an existing record, the
        // call only deletes that record and returns "success", so it works as a revoke. With no
        // existing record, it falls through and builds a new one.
        if(null==map.get("upUserInfoCode")&&null==map.get("upDisChannelCode")&&null!=upOpdataQueryResult&&ListUtil.isNotEmpty(upOpdataQueryResult.getList())){
            logger.error(SYS_CODE+"saveOpdataToDepartEmp.map1",map1);
            deleteOpdata(upOpdataQueryResult.getList().get(0).getOpdataId());
            return "success";
        }
        //获取环境租户
        String userCode = (String)map.get("userCode");
        String tenantCode = (String)map.get("tenantCode");
        //获取该环境该租户下所有人员渠道列编码 orgs 以,分割
        String upUserInfoCode =(String)map.get("upUserInfoCode");
        // Example: "a,b" becomes ["a","b"]; a blank value becomes null, which later switches off
        // that whole group.
        String[] infoCodes= StringUtils.isBlank(upUserInfoCode) ? null : upUserInfoCode.split(",");
        //获取该环境该租户下所有的市
        String areaCode =(String)map.get("areaCode");
        String[] areaCodes= StringUtils.isBlank(areaCode) ? null : areaCode.split(",");
        //获取该环境该租户下所有的省份
        String provCode =(String)map.get("provCode");
        String[] provCodes= StringUtils.isBlank(provCode) ? null : provCode.split(",");
        //获取该环境该租户下所有的APPID
        String channelCode =(String)map.get("channelCode");
        String[] channelCodes= StringUtils.isBlank(channelCode) ? null : channelCode.split(",");
        //直柜渠道权限列
        String upDisChannelCode =(String)map.get("upDisChannelCode");
        String[] disChanelCodes= StringUtils.isBlank(upDisChannelCode) ? null : upDisChannelCode.split(",");
        //组装成页面所需要的参数
        List<UpOpdataDomainBean> dataList = new ArrayList<>();
        UpOpdataDomainBean upOpdataDomainBean = new UpOpdataDomainBean();
        upOpdataDomainBean.setOpdataOpcode(userCode);
        upOpdataDomainBean.setOpdataOpocode(userCode);
        upOpdataDomainBean.setTenantCode(tenantCode);
        upOpdataDomainBean.setOpdataType("0");
        // No template rows for the tenant is an error and throws before anything is deleted.
        QueryResult<UpOpdatascs> queryResult = upOpdatascsService.queryOpdatascsPage(getQueryParamMap("tenantCode",tenantCode));
        if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
            logger.error(SYS_CODE+"saveOpdataToDepartEmp.queryResult",queryResult);
            throw new ApiException(SYS_CODE+".saveOpdataToDepartEmp.queryResult", "权限初始化数据错误");
        }
        // The existing record is removed only after the template check passes, and only the first
        // match is deleted.
        if(null!=upOpdataQueryResult&&ListUtil.isNotEmpty(upOpdataQueryResult.getList())){
           deleteOpdata(upOpdataQueryResult.getList().get(0).getOpdataId());
        }
        //拼凑成页面需要的参数结构
        List<UpOpdataListDomain> upOpdataListDoList = new ArrayList<>();
        Map<String, Object> setMap=new HashMap<String, Object>();
        Map<String, Object> setMap1=new HashMap<String, Object>();
        Map<String, Object> setMap2=new HashMap<String, Object>();
        Map<String, Object> setMap3=new HashMap<String, Object>();
        Map<String, Object> setMap4=new HashMap<String, Object>();
        // Maps are used as sets keyed by column name, so a column listed twice for one proappCode
        // yields one set of entries. Rows with any other proappCode are ignored.
        for (UpOpdatascs upOpdatascs : queryResult.getList()) {
        if("0".equals(upOpdatascs.getProappCode())){
            setMap.put(upOpdatascs.getOpdatascsColumns(),upOpdatascs.getOpdatascsColumns());
            continue;
         }else if("1".equals(upOpdatascs.getProappCode())){
            setMap1.put(upOpdatascs.getOpdatascsColumns(),upOpdatascs.getOpdatascsColumns());
            continue;
          }else if("2".equals(upOpdatascs.getProappCode())){
            setMap2.put(upOpdatascs.getOpdatascsColumns(),upOpdatascs.getOpdatascsColumns());
            continue;
           }else if("3".equals(upOpdatascs.getProappCode())) {
            setMap3.put(upOpdatascs.getOpdatascsColumns(), upOpdatascs.getOpdatascsColumns());
            continue;
          }else if("4".equals(upOpdatascs.getProappCode())) {
            setMap4.put(upOpdatascs.getOpdatascsColumns(), upOpdatascs.getOpdatascsColumns());
         }
        }
            // One entry per (column, code) pair, with opotype set to the column. Example: two
            // columns and upUserInfoCode "u1,u2,u3" give six entries.
            if(MapUtil.isNotEmpty(setMap)&&infoCodes!=null) {
                for (String key : setMap.keySet()) {
                    for (String userInfoCode : infoCodes) {
                        UpOpdataListDomain upOpdataListDomain= new UpOpdataListDomain();
                        upOpdataListDomain.setOpdataOpocode(userInfoCode);
                        upOpdataListDomain.setTenantCode(tenantCode);
                        upOpdataListDomain.setOpdataOpotype(key);
                        upOpdataListDoList.add(upOpdataListDomain);
                    }
                }
            }
             if(MapUtil.isNotEmpty(setMap1)&&provCodes!=null) {
                 for (String key : setMap1.keySet()) {
                     for (String provCode1 : provCodes) {
                         UpOpdataListDomain upOpdataListDomain= new UpOpdataListDomain();
                         upOpdataListDomain.setOpdataOpocode(provCode1);
                         upOpdataListDomain.setOpdataOpotype(key);
                         upOpdataListDomain.setTenantCode(tenantCode);
                         upOpdataListDoList.add(upOpdataListDomain);
                     }
                 }
             }
            if(MapUtil.isNotEmpty(setMap2)&&areaCodes!=null) {
                for (String key : setMap2.keySet()) {
                    for (String areaCode1 : areaCodes) {
                        UpOpdataListDomain upOpdataListDomain= new UpOpdataListDomain();
                        upOpdataListDomain.setOpdataOpocode(areaCode1);
                        upOpdataListDomain.setOpdataOpotype(key);
                        upOpdataListDomain.setTenantCode(tenantCode);
                        upOpdataListDoList.add(upOpdataListDomain);
                    }
                }
              }
            if(MapUtil.isNotEmpty(setMap3)&&channelCodes!=null) {
                for (String key : setMap3.keySet()) {
                    for (String channelCode1 : channelCodes) {
                        UpOpdataListDomain upOpdataListDomain= new UpOpdataListDomain();
                        upOpdataListDomain.setOpdataOpocode(channelCode1);
                        upOpdataListDomain.setOpdataOpotype(key);
                        upOpdataListDomain.setTenantCode(tenantCode);
                        upOpdataListDoList.add(upOpdataListDomain);
                    }
                }
            }
            if(MapUtil.isNotEmpty(setMap4)&&disChanelCodes!=null) {
                for (String key : setMap4.keySet()) {
                    for (String channelCode1 : disChanelCodes) {
                        UpOpdataListDomain upOpdataListDomain= new UpOpdataListDomain();
                        upOpdataListDomain.setOpdataOpocode(channelCode1);
                        upOpdataListDomain.setOpdataOpotype(key);
                        upOpdataListDomain.setTenantCode(tenantCode);
                        upOpdataListDoList.add(upOpdataListDomain);
                    }
                }
            }
            // Entries carry no opdataCode yet; saveUpOpdataListDomainBeanList stamps it once the
            // header is saved.
            upOpdataDomainBean.setUpOpdataListDomainList(upOpdataListDoList);
            List<UpOpdatascDomainBean> scList = new ArrayList<>();
            for (UpOpdatascs scs : queryResult.getList()) {
                // Column settings are skipped for groups 1 to 4 whose code list is absent; group
                // "0" settings are kept even when upUserInfoCode was not given.
                if(provCodes==null&&"1".equals(scs.getProappCode())||(areaCodes==null&&"2".equals(scs.getProappCode()))
                 ||(channelCodes==null&&"3".equals(scs.getProappCode()))||(disChanelCodes==null&&"4".equals(scs.getProappCode()))){
                    continue;
                }
                UpOpdatascDomainBean upOpdatascDomainBean = new UpOpdatascDomainBean();
                upOpdatascDomainBean.setTenantCode(tenantCode);//租户号
                upOpdatascDomainBean.setOpdatascsType(scs.getOpdatascsType());  //权限配置类型 字典
                upOpdatascDomainBean.setOpdatascsColumns(scs.getOpdatascsColumns());//字段名
                scList.add(upOpdatascDomainBean);
            }

            upOpdataDomainBean.setUpOpdatascDomainBeanList(scList);
            dataList.add(upOpdataDomainBean);
            // Saved through the Msc path, so the cache pools member entries of every record
            // sharing this user's opcode.
            this.saveOpdataBatchToMsc(dataList);
        return "success";
    }

    /**
     * 保存权限 到菜单设置
     * @param upOpdataDomainBeanList
     * @return
     * @throws ApiException
     */
    public String saveOpdataBatchToMenu(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException{
        // Runs saveOpdataToMenu for each bean in order, so each first replaces any record with the
        // same opcode. Returns the last code, or null for an empty list.
        if (null == upOpdataDomainBeanList || upOpdataDomainBeanList.isEmpty()) {
            return null;
        }
        String rs = "";
        for (UpOpdataDomainBean upOpdataDomainBean : upOpdataDomainBeanList) {
            rs=this.saveOpdataToMenu(upOpdataDomainBean);
        }
        return rs;
    }

    /**
     * Writes cache fields keyed per member entry instead of per column setting. Entries are pooled
     * from every record of the tenant that shares this opdataOpcode. Each field's JSON maps the
     * entry's opotype to its single member code.
     */
    private void updateUpOpdataCacheToMenu(UpOpdata upOpdataDomain) {
        if (null == upOpdataDomain) {
            return;
        }
        //根据租户Code opdataOpcode
        QueryResult<UpOpdata> queryRes=queryOpdataPage(getQueryParamMap("tenantCode,opdataOpcode",upOpdataDomain.getTenantCode(),upOpdataDomain.getOpdataOpcode()));
        if(null == queryRes||ListUtil.isEmpty(queryRes.getList())){
            logger.error("queryRes==",JsonUtil.buildNormalBinder().toJson(upOpdataDomain));
            return;
        }
        //遍历所有的组织，获取列id
        List<UpOpdataList> list = new ArrayList<UpOpdataList>();
        for(UpOpdata data:queryRes.getList()) {
            QueryResult<UpOpdataList> upOpdataListQueryResult = getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode", data.getTenantCode(), data.getOpdataCode()));
            list.addAll(upOpdataListQueryResult.getList())  ;
        }
        Map<String, Map<String, Object>> memberMap = new ConcurrentHashMap<String, Map<String, Object>>();
        String group = upOpdataDomain.getOpdataOpotype();
        if (StringUtils.isBlank(group)) {
            group = "";
        }
        String cloumnkey="";
        for (UpOpdataList upOpdataList : list) {
            // Example: type "0", opcode "U1", oponame "N", appmanageIcode "-1", tenant "T1" give
            // the key "0-U1-N--1-T1".
            String memberKey = upOpdataDomain.getOpdataType() + "-" + upOpdataDomain.getOpdataOpcode() + "-" + upOpdataList.getOpdataOponame() + "-"+upOpdataList.getAppmanageIcode()+"-"+ upOpdataList.getTenantCode();
            Map<String, Object> memberValue = memberMap.get(memberKey);
            if(null == memberValue){
                memberValue = new HashMap<String, Object>();
                memberMap.put(memberKey,memberValue);
            }
            group = upOpdataList.getOpdataOpotype();
            cloumnkey=upOpdataList.getOpdataOpotype();
            // Each group holds a single code, so a later entry with the same key and opotype
            // replaces the earlier one.
            memberValue.put(group, upOpdataList.getOpdataOpocode());
           }

        for(String key:memberMap.keySet()){

            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(memberMap.get(key)));
        }
    }

    /**
     * Works like deleteOpdata but leaves the column-setting rows in place. The member entries read
     * before deletion are attached to the record so the Menu cache keys can be rebuilt from them.
     */
    public void  deleteOpdatascToMenu(Integer opdataId) throws ApiException {
        if (null == opdataId) {
            return;
        }
        UpOpdata upOpdata = this.getOpdataModelById(opdataId);
        if(null==upOpdata){
            return;
        }
        deleteOpdataModel(opdataId);
        QueryResult<UpOpdataList> upOpdataListQueryResult=getUpOpdataListService().queryOpdataListPage(getQueryParamMap("tenantCode,opdataCode",upOpdata.getTenantCode(),upOpdata.getOpdataCode()));
        if(null!=upOpdataListQueryResult&&ListUtil.isNotEmpty(upOpdataListQueryResult.getList())){
            for(UpOpdataList upOpdataList:upOpdataListQueryResult.getList()){
                getUpOpdataListService().deleteOpdataList(upOpdataList.getOpdataListId());
            }
        }
        // These entries are already deleted from storage but still held in memory, which is all
        // deleteUpOpdataToMenuCache needs to derive the keys.
        upOpdata.setUpOpdataListDomainList(upOpdataListQueryResult.getList());
        this.deleteUpOpdataToMenuCache(upOpdata);// 删除UpOpdata缓存
    }

    /**
     * Derives the same Menu-format keys that updateUpOpdataCacheToMenu writes and removes each
     * field from the hash; the values put into memberMap are not used.
     */
    private void deleteUpOpdataToMenuCache(UpOpdata upOpdata) {
        if (null == upOpdata) {
            return;
        }
        List<UpOpdataList> list = new ArrayList<UpOpdataList>();
        Map<String, Map<String, Object>> memberMap = new ConcurrentHashMap<String, Map<String, Object>>();
        String group = upOpdata.getOpdataOpotype();
        if (StringUtils.isBlank(group)) {
            group = "";
        }
        for (UpOpdataList upOpdataList : upOpdata.getUpOpdataListDomainList()) {
            String memberKey = upOpdata.getOpdataType() + "-" + upOpdata.getOpdataOpcode() + "-" + upOpdataList.getOpdataOponame()+ "-" +upOpdataList.getAppmanageIcode()+"-" + upOpdataList.getTenantCode();
            Map<String, Object> memberValue = memberMap.get(memberKey);
            if (null == memberValue) {
                memberValue = new HashMap<String, Object>();
                memberMap.put(memberKey, memberValue);
            }
            group = upOpdataList.getOpdataOpotype();
            memberValue.put(group, upOpdataList.getOpdataOpocode());
        }
        for(String key:memberMap.keySet()){

            DisUtil.delMapVer(cachekey, key);
        }
    }

}
