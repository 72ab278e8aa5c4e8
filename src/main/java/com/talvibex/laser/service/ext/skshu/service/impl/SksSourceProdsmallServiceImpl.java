/*
 * Persists and reads source product records through a mapper, and for single upserts keeps a
 * matching all-product record in step through a second service. New rows follow one path: the
 * domain object is checked for a tenant code, its properties are copied onto a model, defaults
 * such as state, timestamps and id are filled in, and the mapper inserts it. Updates instead copy
 * the domain onto the stored row and refresh only the modified time. Rows are addressed either by
 * id or by the pair of tenant code and requestid, and the id stored on insert is taken from
 * requestid. Mapper failures on writes become ApiException, while most reads log and return null
 * or zero.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceProdsmallMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdsmallDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdsmallReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdsmallService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Public methods serve the service interface, and the private helpers wrap single mapper calls
 * with their own null guards and error handling.
 */
public class SksSourceProdsmallServiceImpl extends BaseServiceImpl implements SksSourceProdsmallService {
    /**
     * Prefix of every log entry and ApiException code raised here, followed by the method name and
     * a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "SKS.SksSourceProdsmallServiceImpl";

    /**
     * Set through the setter rather than by annotation; every read and write of source product
     * rows goes through it, so it must be set before any method runs.
     */
    private  SksSourceProdsmallMapper sksSourceProdsmallMapper;
    public void setSksSourceProdsmallMapper(SksSourceProdsmallMapper sksSourceProdsmallMapper) {
        this.sksSourceProdsmallMapper = sksSourceProdsmallMapper;
    }
    /**
     * Used only by saveOrUpdateProdsmallOne, to create or update the all-product record that
     * mirrors a source product.
     */
    @Autowired
    private SksDisAllprodService sksDisAllprodService;
    /**
     * The current time is read from the database, so timestamps follow the database clock; on
     * failure this logs and returns null, which leaves gmtCreate and gmtModified null instead of
     * failing the write.
     */
    private Date getSysDate() {
        try {
            return sksSourceProdsmallMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means valid, and callers treat any non-blank result as failure. A null
     * domain gives a fixed message at once, while a blank tenant code appends a message ending in
     * a semicolon, so more checks could be chained onto the same string.
     */
    private String checksourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) {
        if (null == sksSourceProdsmallDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceProdsmallDomain.getTenantCode())) {
            msg += "TenantCode为空" + ";";
        }
        return msg;
    }

    /**
     * Insert defaults come from a single database time read: dataState becomes 0 only if unset,
     * gmtCreate is set only if unset, and gmtModified is always set. The id is always overwritten
     * with requestid, so requestid "R1" on a model with id "X" stores id "R1"; only a blank
     * requestid falls back to getNo with the tenant code.
     */
    private void setsourceProdsmallDefault(SksSourceProdsmall sksSourceProdsmall) {
        if (null == sksSourceProdsmall) {
            return;
        }
        if (null == sksSourceProdsmall.getDataState()) {
            sksSourceProdsmall.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksSourceProdsmall.getGmtCreate()) {
            sksSourceProdsmall.setGmtCreate(date);
        }
        sksSourceProdsmall.setGmtModified(date);
        sksSourceProdsmall.setId(sksSourceProdsmall.getRequestid());
        if (StringUtils.isBlank(sksSourceProdsmall.getId())) {
            sksSourceProdsmall.setId(getNo(null, "sksSourceProdsmall", "sksSourceProdsmall",
                    sksSourceProdsmall.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getsourceProdsmallMaxCode() {
        int code = 0;
        try {
            return sksSourceProdsmallMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceProdsmallMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified time is refreshed on update, so gmtCreate and dataState keep whatever the
     * merged model already holds.
     */
    private void setsourceProdsmallUpdataDefault(SksSourceProdsmall sksSourceProdsmall) {
        if (null == sksSourceProdsmall) {
            return;
        }
        sksSourceProdsmall.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op; any insert error is wrapped in ApiException with the .ex suffix.
     */
    private void savesourceProdsmallModel(SksSourceProdsmall sksSourceProdsmall) throws ApiException {
        if (null == sksSourceProdsmall) {
            return;
        }
        try {
            sksSourceProdsmallMapper.insert(sksSourceProdsmall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceProdsmallModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing; otherwise one batch call inserts all rows, and a
     * failure raises ApiException for the whole list.
     */
    private void savesourceProdsmallBatchModel(List<SksSourceProdsmall> sksSourceProdsmallList) throws ApiException {
        if (null == sksSourceProdsmallList || sksSourceProdsmallList.isEmpty()) {
            return;
        }
        try {
            sksSourceProdsmallMapper.insertBatch(sksSourceProdsmallList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceProdsmallBatchModel.ex", e);
        }
    }

    /**
     * A blank id returns null without a query, and a query error is logged and also turned into
     * null, so callers cannot tell a missing row from a failed read.
     */
    private SksSourceProdsmall getsourceProdsmallModelById(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        try {
            return sksSourceProdsmallMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceProdsmallModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null instead of querying, so a lookup never runs without at least one
     * key.
     */
    private SksSourceProdsmall getsourceProdsmallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSourceProdsmallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceProdsmallModelByCode", e);
            return null;
        }
    }

    /**
     * The delete by tenant code and requestid must remove exactly one row; a count of zero or of
     * more than one raises ApiException with .num.
     */
    private void delsourceProdsmallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceProdsmallModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delsourceProdsmallModelByCode.num");
        }
    }

    /**
     * A blank id returns quietly; otherwise exactly one row must be deleted, and any other count
     * raises .num.
     */
    private void deletesourceProdsmallModel(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceProdsmallModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletesourceProdsmallModel.num");
        }
    }

    /**
     * The update must affect exactly one row, so an id with no stored row raises .num.
     */
    private void updatesourceProdsmallModel(SksSourceProdsmall sksSourceProdsmall) throws ApiException {
        if (null == sksSourceProdsmall) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.updateByPrimaryKey(sksSourceProdsmall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceProdsmallModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatesourceProdsmallModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change with keys id, dataState and
     * oldDataState; expmap entries are merged last, so an expmap key of the same name replaces
     * them. Unlike the updates by key, any positive count passes and only zero raises .null. A
     * blank id or null dataState returns without doing anything.
     */
    private void updateStatesourceProdsmallModel(String id, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(id) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceProdsmallModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceProdsmallModel.null");
        }
    }

    /**
     * Same as the state change by id but keyed on tenantCode and requestid; only requestid and
     * dataState are checked here, and the tenant code check is left to the public caller.
     */
    private void updateStatesourceProdsmallModelByCode(String tenantCode, String requestid, Integer dataState,
                                                       Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceProdsmallModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceProdsmallModelByCode.null");
        }
    }

    /**
     * Domain properties are copied onto the given model, or onto a new one when it is null;
     * updates pass the loaded row so its stored values form the base. A copy failure is logged and
     * gives null.
     */
    private SksSourceProdsmall makesourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain,
                                                       SksSourceProdsmall sksSourceProdsmall) {
        if (null == sksSourceProdsmallDomain) {
            return null;
        }
        if (null == sksSourceProdsmall) {
            sksSourceProdsmall = new SksSourceProdsmall();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceProdsmall, sksSourceProdsmallDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesourceProdsmall", e);
            return null;
        }
        return sksSourceProdsmall;
    }

    /**
     * Builds a fresh return domain from a model; a null model or a failed copy gives null.
     */
    private SksSourceProdsmallReDomain makesksSourceProdsmallReDomain(SksSourceProdsmall sksSourceProdsmall) {
        if (null == sksSourceProdsmall) {
            return null;
        }
        SksSourceProdsmallReDomain sksSourceProdsmallReDomain = new SksSourceProdsmallReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceProdsmallReDomain, sksSourceProdsmall);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesksSourceProdsmallReDomain", e);
            return null;
        }
        return sksSourceProdsmallReDomain;
    }

    /**
     * Query failure is logged and raised as an ApiException.
     */
    private List<SksSourceProdsmall> querysourceProdsmallModelPage(Map<String, Object> parammap) {
        // The parameter map goes to the mapper unchanged, with no null or empty guard here.
        try {
            return sksSourceProdsmallMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourceProdsmallModel", e);
            throw new ApiException(SYS_CODE + ".querysourceProdsmallModelPage.ex", e);
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count looks like an empty result instead
     * of an error.
     */
    public int countsourceProdsmall(Map<String, Object> map) {
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsourceProdsmall", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves: a validation failure throws with the check messages as
     * detail before any model is built or the database time is read.
     */
    private SksSourceProdsmall createsksSourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) {
        String msg = checksourceProdsmall(sksSourceProdsmallDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savesourceProdsmall.checksourceProdsmall", msg);
        }
        SksSourceProdsmall sksSourceProdsmall = makesourceProdsmall(sksSourceProdsmallDomain, null);
        setsourceProdsmallDefault(sksSourceProdsmall);
        return sksSourceProdsmall;
    }

    /**
     * Memo is derived from which of custid and province are blank: custid alone gives "1",
     * province alone "2", neither "3". When both are present no branch matches, so memo keeps
     * whatever was copied from the domain. A null domain fails validation before getCustid is
     * reached.
     */
    @Override
    public String savesourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) throws ApiException {
        SksSourceProdsmall sksSourceProdsmall = createsksSourceProdsmall(sksSourceProdsmallDomain);
        if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("1");//代表有上游渠道，没有省市区
        }if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("2");//代表没有上游渠道，有省市区
        }if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("3");//代表没有上游渠道，没有省市区
        }
        savesourceProdsmallModel(sksSourceProdsmall);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksSourceProdsmall.getId();
    }

    /**
     * Every domain is validated and converted before the insert, so one invalid entry aborts the
     * batch with nothing written. Unlike the single save, no memo is derived. The result is the
     * requestid of the last entry, not a generated id: entries R1, R2, R3 return R3, and an empty
     * list returns null.
     */
    @Override
    public String savesourceProdsmallBatch(List<SksSourceProdsmallDomain> sksSourceProdsmallDomainList)
            throws ApiException {
        if (null == sksSourceProdsmallDomainList || sksSourceProdsmallDomainList.isEmpty()) {
            return null;
        }
        List<SksSourceProdsmall> sksSourceProdsmallList = new ArrayList<>();
        String code = "";
        for (SksSourceProdsmallDomain sksSourceProdsmallDomain : sksSourceProdsmallDomainList) {
            SksSourceProdsmall sksSourceProdsmall = createsksSourceProdsmall(sksSourceProdsmallDomain);
            code = sksSourceProdsmall.getRequestid();
            sksSourceProdsmallList.add(sksSourceProdsmall);
        }
        savesourceProdsmallBatchModel(sksSourceProdsmallList);
        return code;
    }

    /**
     * Only a null id is stopped here; a blank id or null dataState is ignored silently by the
     * helper.
     */
    @Override
    public void updatesourceProdsmallState(String id, Integer dataState, Integer oldDataState,
                                           Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatesourceProdsmallModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenant code and requestid must be non-blank, otherwise the call returns without
     * changes.
     */
    @Override
    public void updatesourceProdsmallStateByCode(String tenantCode, String requestid, Integer dataState,
                                                 Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) ||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesourceProdsmallModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    /**
     * Tenant code, the whole list and both states go to one batch mapper call; a count of zero
     * raises ApiException, while a count lower than the list size does not. An empty list or blank
     * tenant code returns without a call.
     */
    public void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState,
                                                     Integer oldDataState) throws ApiException {
        if (ListUtil.isEmpty(requestList) ||StringUtils.isBlank(tenantCode)) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceProdsmallMapper.batchUpdateDataStateBySku(tenantCode, requestList, dataState, oldDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.null");
        }
    }

    /**
     * Loads the stored row by the domain's id and copies the domain onto it, so any property the
     * copy leaves untouched keeps its stored value. Memo follows the same rules as the single
     * save. A missing row raises .null, and an update that does not hit exactly one row raises
     * .num.
     */
    @Override
    public void updatesourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) throws ApiException {
        String msg = checksourceProdsmall(sksSourceProdsmallDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatesourceProdsmall.checksourceProdsmall", msg);
        }
        SksSourceProdsmall oldsksSourceProdsmall = getsourceProdsmallModelById(sksSourceProdsmallDomain.getId());
        if (null == oldsksSourceProdsmall) {
            throw new ApiException(SYS_CODE + ".updatesourceProdsmall.null", "数据为空");
        }
        SksSourceProdsmall sksSourceProdsmall = makesourceProdsmall(sksSourceProdsmallDomain, oldsksSourceProdsmall);
        if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("1");//代表有上游渠道，没有省市区
        }if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("2");//代表没有上游渠道，有省市区
        }if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid())&&StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())){
            sksSourceProdsmall.setMemo("3");//代表没有上游渠道，没有省市区
        }
        setsourceProdsmallUpdataDefault(sksSourceProdsmall);
        updatesourceProdsmallModel(sksSourceProdsmall);
    }

    /**
     * Only a null id returns early here; a blank id is also answered with null by the helper.
     */
    @Override
    public SksSourceProdsmall getsourceProdsmall(String id) {
        if (null == id) {
            return null;
        }
        return getsourceProdsmallModelById(id);
    }

    /**
     * A null id is a no-op here and a blank id returns in the helper; otherwise exactly one row
     * must be deleted.
     */
    @Override
    public void deletesourceProdsmall(String id) throws ApiException {
        if (null == id) {
            return;
        }
        deletesourceProdsmallModel(id);
    }

    /**
     * The map must hold a Boolean under mark: false runs a separate count with the same map and
     * stores it as the record count, while true skips the count and leaves the record count unset.
     */
    @Override
    public QueryResult<SksSourceProdsmall> querysourceProdsmallPage(Map<String, Object> map) {
        List<SksSourceProdsmall> sksSourceProdsmallList = querysourceProdsmallModelPage(map);
        QueryResult<SksSourceProdsmall> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();


        if (!(boolean)map.get("mark")){
            pageTools.setRecordCount(countsourceProdsmall(map));
        }
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksSourceProdsmallList);
        return queryResult;
    }

    /**
     * Both keys must be non-blank; read errors also come back as null.
     */
    @Override
    public SksSourceProdsmall getsourceProdsmallByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getsourceProdsmallModelByCode(map);
    }

    /**
     * Both keys must be non-blank, and the helper requires exactly one row to be deleted.
     */
    @Override
    public void deletesourceProdsmallByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delsourceProdsmallModelByCode(map);
    }

    /**
     * 保存或者更新产品信息
     * @param sksSourceProdsmallDomain
     */
    protected  void saveOrUpdateProdsmallOne(SksSourceProdsmallDomain sksSourceProdsmallDomain){
        // Lookup is by tenant code and requestid, so only a row of the same tenant is updated.
        Map<String,Object> map = new HashMap();
        map.put("tenantCode",sksSourceProdsmallDomain.getTenantCode());
        map.put("requestid",sksSourceProdsmallDomain.getRequestid());
        // The mapper is called directly rather than through getsourceProdsmallModelByCode, so a
        // query exception propagates instead of being logged and read as not found.
        SksSourceProdsmall sourceProdsmall = sksSourceProdsmallMapper.getByCode(map);
            if(sourceProdsmall==null){
                // Insert path: the source row is saved first, then Spring's
                // BeanUtils.copyProperties copies properties of matching names from the source
                // domain into a new all-product domain.
                savesourceProdsmall(sksSourceProdsmallDomain);
                SksDisAllprodReDomain sksDisAllprodReDomain = new SksDisAllprodReDomain();
                org.springframework.beans.BeanUtils.copyProperties(sksSourceProdsmallDomain,sksDisAllprodReDomain);
                // Clearing id keeps any id copied from the source domain off the new all-product
                // record.
                sksDisAllprodReDomain.setId(null);
                sksDisAllprodService.savedisAllprod(sksDisAllprodReDomain);
            }else {
                // The all-product record is found by tenant code and requestid before the source
                // row is touched; if none exists an error is raised and nothing is updated.
                SksDisAllprod sksDisAllprod = sksDisAllprodService.getdisAllprodByCode(sksSourceProdsmallDomain.getTenantCode(), sksSourceProdsmallDomain.getRequestid());
                if (null == sksDisAllprod) {
                    throw new ApiException(SYS_CODE + ".saveOrUpdateProdsmallOne.null", "数据为空");
                }
                // The stored id is put on the domain because updatesourceProdsmall loads its row
                // by id; a null or different id would load no row or the wrong one.
                sksSourceProdsmallDomain.setId(sourceProdsmall.getId());
                updatesourceProdsmall(sksSourceProdsmallDomain);
                SksDisAllprodReDomain sksDisAllprodReDomain = new SksDisAllprodReDomain();
                org.springframework.beans.BeanUtils.copyProperties(sksSourceProdsmallDomain,sksDisAllprodReDomain);
                // The all-product update targets the id of the record found earlier, not the
                // source row's id.
                sksDisAllprodReDomain.setId(sksDisAllprod.getId());
                sksDisAllprodService.updatedisAllprod(sksDisAllprodReDomain);
            }
    }
    /**
     * Checks both keys that address a row by code; messages are appended, so a blank tenant code
     * and a blank requestid give both messages in one string, and an empty string means valid.
     */
    protected String checkMap(SksSourceProdsmallDomain sksSourceProdsmallDomain) {
        if(null==sksSourceProdsmallDomain){
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(sksSourceProdsmallDomain.getTenantCode())){
            msg+="tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksSourceProdsmallDomain.getRequestid())){
            msg+="requestid 为空! ";
        }


        return msg;
    }


}
