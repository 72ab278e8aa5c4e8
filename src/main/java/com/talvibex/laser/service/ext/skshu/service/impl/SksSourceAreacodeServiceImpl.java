/*
 * Stores, reads and deletes area-code records through an injected mapper, converting incoming
 * domain objects into model objects before writing. A save runs validation (a non-blank tenant
 * code is required), copies the domain into a new model, fills defaults (data state, timestamps
 * from the database clock, id) and then inserts, one record at a time or as a batch. An update
 * loads the current row by id, copies the domain onto it, refreshes the modified time and writes
 * the whole row back. State changes and deletions build parameter maps keyed either by id or by
 * tenantCode plus requestid. Write helpers wrap mapper failures in ApiException, while read
 * helpers log the failure and return null or 0.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceAreacodeMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceAreacode;
import com.talvibex.laser.service.ext.skshu.service.SksSourceAreacodeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区信息(sourceAreacode)服务实现类
 *
 */
public class SksSourceAreacodeServiceImpl extends BaseServiceImpl  implements SksSourceAreacodeService {
    /**
     * Prefix for the error codes raised by the validation and not-found checks in the public save
     * and update methods; the private helpers write the same prefix inline.
     */
    private static final String SYS_CODE = "SKS.SksSourceAreacodeServiceImpl";

    /**
     * Set only through the setter; until then every mapper call fails, which read helpers log and
     * turn into null or 0, and write helpers rethrow as ApiException.
     */
    private SksSourceAreacodeMapper sksSourceAreacodeMapper;

    public void setSksSourceAreacodeMapper(SksSourceAreacodeMapper sksSourceAreacodeMapper) {
        this.sksSourceAreacodeMapper = sksSourceAreacodeMapper;
    }

    /**
     * Timestamps come from the database rather than the application's clock; on failure this
     * returns null, and the callers then store null create and modified times.
     */
    private Date getSysDate() {
        try {
            return this.sksSourceAreacodeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * 检验sourceAreacode的非空字段
     *
     * @param sksSourceAreacodeDomain
     * @return
     */
    private String checksourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain) {
        // An empty result means valid, and callers reject any non-blank result; a null domain
        // gives a parameter-empty message, and a blank tenant code adds a tenant-code message, so
        // later checks can append to the same string.
        if (null == sksSourceAreacodeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceAreacodeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 给sourceAreacode设置默认值
     *
     * @param sksSourceAreacode
     */
    private void setsourceAreacodeDefault(SksSourceAreacode sksSourceAreacode) {
        if (null == sksSourceAreacode) {
            return;
        }
        // Only an unset state is defaulted to 0; a state supplied by the caller is kept.
        if (null == sksSourceAreacode.getDataState()) {
            sksSourceAreacode.setDataState(0);
        }
        // A single clock read feeds both fields, so a new record gets equal create and modified
        // times unless the domain already carried a create time.
        Date date = this.getSysDate();
        if (null == sksSourceAreacode.getGmtCreate()) {
            sksSourceAreacode.setGmtCreate(date);
        }
        sksSourceAreacode.setGmtModified(date);
        // The id is always replaced by requestid, even when the domain supplied its own id; for
        // example requestid "R1" gives id "R1", and only a blank requestid makes getNo generate an
        // id for the record's tenant code.
        sksSourceAreacode.setId(sksSourceAreacode.getRequestid());
        if (StringUtils.isBlank(sksSourceAreacode.getId())) {
            sksSourceAreacode.setId(this.getNo(null, "SksSourceAreacode", "sksSourceAreacode",  sksSourceAreacode.getTenantCode()));
        }
    }

    private int getsourceAreacodeMaxCode() {
        int code = 0;
        try {
            // Any mapper failure is logged and reported as 0.
            return sksSourceAreacodeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.getsourceAreacodeMaxCode", e);
            return code;
        }
    }

    /**
     * 设置sourceAreacode的默认值
     *
     * @param sksSourceAreacode
     */
    private void setsourceAreacodeUpdataDefault(SksSourceAreacode sksSourceAreacode) {
        if (null == sksSourceAreacode) {
            return;
        }
        // Only the modified time changes here; the id and create time stay as they were copied
        // onto the loaded row.
        sksSourceAreacode.setGmtModified(this.getSysDate());

    }

    /**
     * 保存sourceAreacode信息
     *
     * @param sksSourceAreacode
     */
    private void savesourceAreacodeModel(SksSourceAreacode sksSourceAreacode) throws ApiException {
        if (null == sksSourceAreacode) {
            return;
        }
        try {
            // Any insert failure, including a constraint clash on a repeated requestid-based id,
            // surfaces as ApiException with the .ex code.
            sksSourceAreacodeMapper.insert(sksSourceAreacode);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.savesourceAreacodeModel.ex", e);
        }
    }

    /**
     * 批量保存sourceAreacode信息
     *
     * @param sksSourceAreacodeList
     */
    private void savesourceAreacodeBatchModel(List<SksSourceAreacode> sksSourceAreacodeList)
            throws ApiException {
        // A null or empty list returns without calling the mapper.
        if (null == sksSourceAreacodeList || sksSourceAreacodeList.isEmpty()) {
            return;
        }
        try {
            sksSourceAreacodeMapper.insertBatch(sksSourceAreacodeList);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.savesourceAreacodeBatchModel.ex", e);
        }
    }

    /**
     * 根据id查询sourceAreacode信息
     *
     * @param id
     * @return
     */
    private SksSourceAreacode getsourceAreacodeModelById(String id) {
        // Only null is rejected, so an empty id still reaches the mapper; a query failure returns
        // null, the same result as a missing row.
        if (null == id) {
            return null;
        }
        try {
            return sksSourceAreacodeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.getsourceAreacodeModelById", e);
            return null;
        }
    }

    /**
     * 根据code查询sourceAreacode信息
     *
     * @param map
     * @return
     */
    private SksSourceAreacode getsourceAreacodeModelByCode(Map<String, Object> map) {
        // Without both lookup keys there is nothing to match, so a null or empty map returns null
        // without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSourceAreacodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.getsourceAreacodeModelByCode", e);
            return null;
        }
    }

    /**
     * 根据code删除sourceAreacode信息
     *
     * @param map
     */
    private void delsourceAreacodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceAreacodeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.delsourceAreacodeModelByCode.ex", e);
        }
        // Exactly one row must be removed; no match (0) and several matches (2 or more) both raise
        // the .num error after the delete statement has run.
        if (1 != i) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.delsourceAreacodeModelByCode.num");
        }
    }

    /**
     * 根据id删除sourceAreacode信息
     *
     * @param id
     */
    private void deletesourceAreacodeModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceAreacodeMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.deletesourceAreacodeModel.ex", e);
        }
        if (1 != i) {
            // Same exactly-one rule as the delete by code, so a missing id is reported as an error
            // rather than ignored.
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.deletesourceAreacodeModel.num");
        }
    }

    /**
     * 修改sourceAreacode信息
     *
     * @param sksSourceAreacode
     */
    private void updatesourceAreacodeModel(SksSourceAreacode sksSourceAreacode) throws ApiException {
        if (null == sksSourceAreacode) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceAreacodeMapper.updateByPrimaryKey(sksSourceAreacode);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updatesourceAreacodeModel.ex", e);
        }
        // An update that hits no row or hits several rows raises the .num error.
        if (1 != i) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updatesourceAreacodeModel.num");
        }
    }

    /**
     * 修改sourceAreacode信息
     *
     * @param id
     * @param dataState
     * @param oldDataState
     * @param map
     */
    private void updateStatesourceAreacodeModel(Integer id, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> map) throws ApiException {
        // A null id or target state makes this a silent no-op; oldDataState may be null and is
        // passed through unchanged.
        if (null == id || null == dataState) {
            return;
        }
        Map<String,Object> paMap = new HashMap<String,Object>();
        paMap.put("id", id);
        paMap.put("dataState", dataState);
        paMap.put("oldDataState", oldDataState);
        if(null!=map&&!map.isEmpty()){
            // The caller's entries are added last, so a map key such as dataState or id overrides
            // the explicit argument of the same name.
            paMap.putAll(map);
        }
        int i = 0;
        try {
            i = sksSourceAreacodeMapper.updateStateByPrimaryKey(paMap);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updateStatesourceAreacodeModel.ex", e);
        }
        // Any positive row count is accepted here, unlike the exactly-one rule for delete and full
        // update; 0 matched rows raises the .null error.
        if (i <= 0) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updateStatesourceAreacodeModel.null");
        }
    }

    /**
     * 修改sourceAreacode信息
     *
     * @param requestid
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    private void updateStatesourceAreacodeModelByCode(String tenantCode, String requestid, Integer dataState,
                                                 Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The tenant code is not checked here; the public entry point rejects a blank tenant code
        // before calling this.
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String,Object> paMap = new HashMap<String,Object>();
        paMap.put("tenantCode", tenantCode);
        paMap.put("requestid", requestid);
        paMap.put("dataState", dataState);
        paMap.put("oldDataState", oldDataState);
        if(null!=map&&!map.isEmpty()){
            paMap.putAll(map);
        }
        int i = 0;
        try {
            i = sksSourceAreacodeMapper.updateStateByCode(paMap);
        } catch (Exception e) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updateStatesourceAreacodeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.updateStatesourceAreacodeModelByCode.null");
        }
    }

    /**
     * 创建sourceAreacode 模型
     *
     * @param sksSourceAreacodeDomain
     * @return
     */
    private SksSourceAreacode makesourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain, SksSourceAreacode sksSourceAreacode) {
        if (null == sksSourceAreacodeDomain) {
            return null;
        }
        // With no existing model a new one is created (save path); on the update path the loaded
        // row is passed in and the domain's properties are copied onto it.
        if (null == sksSourceAreacode) {
            sksSourceAreacode = new SksSourceAreacode();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceAreacode, sksSourceAreacodeDomain);
            return sksSourceAreacode;
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.makesourceAreacode", e);
            // A copy failure throws, so neither the save nor the update goes on with a missing model.
            throw new ApiException("SKS.SksSourceAreacodeServiceImpl.makesourceAreacode.ex", e);
        }
    }

    /**
     * 创建返回对像 模型
     *
     * @param sksSourceAreacode
     * @return
     */
    private SksSourceAreacodeReDomain makeSksSourceAreacodeReDomain(SksSourceAreacode sksSourceAreacode) {
        if (null == sksSourceAreacode) {
            return null;
        }
        // A copy failure here is logged and returns null rather than throwing, unlike the model
        // copy above.
        SksSourceAreacodeReDomain sksSourceAreacodeReDomain = new SksSourceAreacodeReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceAreacodeReDomain, sksSourceAreacode);
            return sksSourceAreacodeReDomain;
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.makeSksSourceAreacodeReDomain", e);
            return null;
        }
    }

    /**
     * 查询sourceAreacode 分页列表
     *
     * @param map
     * @return
     */
    private List<SksSourceAreacode> querysourceAreacodeModelPage(Map<String, Object> map) {
        try {
            // The map goes to the mapper unchecked; a failure yields a null list rather than an
            // empty one.
            return sksSourceAreacodeMapper.query(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.querysourceAreacodeModel", e);
            return null;
        }
    }

    /**
     * 查询sourceAreacode 总数
     *
     * @param map
     * @return
     */
    private int countsourceAreacode(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0, so a page result may then show zero
            // records.
            return sksSourceAreacodeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksSourceAreacodeServiceImpl.countsourceAreacode", e);
            return count;
        }
    }

    /**
     * Shared by the single and batch saves, so both report a validation failure under the
     * savesourceAreacode error code; the domain is validated before any copy, so a null domain
     * never reaches makesourceAreacode.
     */
    private SksSourceAreacode createSksSourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain){
        String checkStr = this.checksourceAreacode(sksSourceAreacodeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savesourceAreacode.checksourceAreacode", checkStr);
        }
        SksSourceAreacode sksSourceAreacode = this.makesourceAreacode(sksSourceAreacodeDomain, null);
        this.setsourceAreacodeDefault(sksSourceAreacode);
        return sksSourceAreacode;
    }

    @Override
    public String savesourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain) throws ApiException {
        SksSourceAreacode sksSourceAreacode = createSksSourceAreacode(sksSourceAreacodeDomain);
        this.savesourceAreacodeModel(sksSourceAreacode);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksSourceAreacode.getId();
    }

    @Override
    public String savesourceAreacodeBatch(List<SksSourceAreacodeDomain> sksSourceAreacodeDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if (null == sksSourceAreacodeDomainList || sksSourceAreacodeDomainList.isEmpty()) {
            return null;
        }
        List<SksSourceAreacode> sksSourceAreacodeList = new ArrayList<SksSourceAreacode>();
        SksSourceAreacode sksSourceAreacode;
        String code="";
        for (SksSourceAreacodeDomain sksSourceAreacodeDomain : sksSourceAreacodeDomainList) {
            // Each element is fully validated and defaulted before anything is inserted, so one
            // invalid element throws and no record of the batch is stored.
            sksSourceAreacode = this.createSksSourceAreacode(sksSourceAreacodeDomain);
            // The returned value is the last element's requestid, not its stored id; for requests
            // R1 and R2 the result is "R2", and a blank last requestid is returned as is even
            // though an id was generated.
            code=sksSourceAreacode.getRequestid();
            sksSourceAreacodeList.add(sksSourceAreacode);
        }
        // All models are inserted in one mapper call, so a failure there raises a single
        // ApiException for the whole list.
        savesourceAreacodeBatchModel(sksSourceAreacodeList);
        return code;
    }

    /**
     * 修改sourceAreacode状态
     *
     * @param id
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @Override
    public void updatesourceAreacodeState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is not checked here; the helper turns it into a silent no-op.
        if (null == id) {
            return;
        }
        updateStatesourceAreacodeModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceAreacodeStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both keys are required; if either is blank the call returns without touching any row and
        // without an error.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesourceAreacodeModelByCode(tenantCode,requestid, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain) throws ApiException {
        // Validation runs first, so a null domain is rejected with an exception before getId is
        // called on it.
        String checkStr = this.checksourceAreacode(sksSourceAreacodeDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatesourceAreacode.checksourceAreacode", checkStr);
        }
        // A missing row and a failed lookup both give null and raise the same data-empty error.
        SksSourceAreacode oldSksSourceAreacode = this.getsourceAreacodeModelById(sksSourceAreacodeDomain.getId());
        if (null == oldSksSourceAreacode) {
            throw new ApiException(SYS_CODE + ".updatesourceAreacode.null", "数据为空");
        }
        // The domain's values are layered onto the stored row, and updateByPrimaryKey then writes
        // that combined row under the loaded id.
        SksSourceAreacode sksSourceAreacode = this.makesourceAreacode(sksSourceAreacodeDomain, oldSksSourceAreacode);
        this.setsourceAreacodeUpdataDefault(sksSourceAreacode);
        this.updatesourceAreacodeModel(sksSourceAreacode);
    }

    @Override
    public SksSourceAreacode getsourceAreacode(String id) {
        // Null returns null without a query; other ids go to the mapper, and errors come back as
        // null.
        if (null == id) {
            return null;
        }
        return getsourceAreacodeModelById(id);
    }

    @Override
    public void deletesourceAreacode(String id) throws ApiException {
        // A null id is ignored, while an id that matches no row raises the .num error from the
        // helper.
        if (null == id) {
            return;
        }
        deletesourceAreacodeModel(id);
    }

    @Override
    public QueryResult<SksSourceAreacode> querysourceAreacodePage(Map<String, Object> map) {
        // The list and the count are separate queries run with the same map, so the count is the
        // total number of matches while the list holds whatever rows the mapper returns for that
        // map.
        List<SksSourceAreacode> list = querysourceAreacodeModelPage(map);
        QueryResult<SksSourceAreacode> result = new QueryResult<SksSourceAreacode>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools; page number and size are not filled in here.
        pt.setRecordCount(this.countsourceAreacode(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public SksSourceAreacode getsourceAreacodeByCode(String tenantCode, String requestid) throws ApiException {
        // A blank tenant code or requestid returns null without a query, the same result as a row
        // that does not exist.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);

        return getsourceAreacodeModelByCode(map);
    }

    @Override
    public void deletesourceAreacodeByCode(String tenantCode, String requestid) throws ApiException {
        // Blank keys make the delete a silent no-op, whereas a lookup that matches no row or
        // several rows throws in the helper.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);

        delsourceAreacodeModelByCode(map);
    }


}
