/*
 * Manages department–dealer link records: save (single or batch), read, update, state change,
 * delete, paged query, and a lookup of the dealers linked to the departments matched by a contact
 * phone. Public methods check their input and convert between domain, model and return-domain
 * objects with BeanUtils. They fill in defaults, then hand off to private helpers that call
 * OrgDepartdealerMapper. Read helpers log failures and return null or zero, while write helpers
 * wrap failures and wrong row counts in ApiException. Both mappers must be set through their
 * setters before any method is called.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgDepartMapper;
import com.talvibex.laser.service.organize.dao.OrgDepartdealerMapper;
import com.talvibex.laser.service.organize.domain.OrgDepartdealerDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartdealerReDomain;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartdealer;
import com.talvibex.laser.service.organize.service.OrgDepartdealerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 部门-经销商(OrgDepartdealer)表服务实现类
 */
public class OrgDepartdealerServiceImpl extends BaseServiceImpl implements OrgDepartdealerService {
    /**
     * Prefix for every ApiException code raised here; for example, a failed insert reports
     * "org.OrgDepartdealerServiceImpl.saveOrgDepartdealerModel.ex".
     */
    private static final String SYS_CODE = "org.OrgDepartdealerServiceImpl";

    /**
     * Injected through setOrgDepartdealerMapper; every read and write of link rows in this class
     * goes through it.
     */
    private OrgDepartdealerMapper orgDepartdealerMapper;

    /**
     * Used only by queryOrgDepartdealerByManager to find areas and provinces before the link rows
     * are read.
     */
    private OrgDepartMapper orgDepartMapper;

    public void setOrgDepartdealerMapper(OrgDepartdealerMapper orgDepartdealerMapper) {
        this.orgDepartdealerMapper = orgDepartdealerMapper;
    }

    public void setOrgDepartMapper(OrgDepartMapper orgDepartMapper) {
        this.orgDepartMapper = orgDepartMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock. If the
     * call throws, the error is logged and null is returned, so timestamps set from it may stay
     * null.
     */
    private Date getSysDate() {
        try {
            return orgDepartdealerMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("org.OrgDepartdealerServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every missing-field message instead of stopping at the first one. An empty string
     * means the domain is valid. For example, a blank depart code and a blank tenant code give
     * "部门代码为空;TenantCode为空;". A null domain returns at once with its own message.
     */
    private String checkOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) {
        String errorMsg = "";
        if (null == orgDepartdealerDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(orgDepartdealerDomain.getDepartCode())) {
            errorMsg += "部门代码为空;";
        }
        if (StringUtils.isBlank(orgDepartdealerDomain.getDealerCode())) {
            errorMsg += "经销商代码为空;";
        }
        if (StringUtils.isBlank(orgDepartdealerDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills fields for a new row only where the caller left them empty: dataState becomes 0 only
     * when null, and gmtCreate is kept if already set. gmtModified is always overwritten.
     */
    private void setOrgDepartdealerDefault(OrgDepartdealer orgDepartdealer) {
        if (null == orgDepartdealer) {
            return;
        }
        if (null == orgDepartdealer.getDataState()) {
            orgDepartdealer.setDataState(0);
        }
        // A single database time is fetched and used for both timestamps, so a new row gets equal
        // create and modify times unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == orgDepartdealer.getGmtCreate()) {
            orgDepartdealer.setGmtCreate(sysDate);
        }
        orgDepartdealer.setGmtModified(sysDate);

        // A caller-supplied business code is kept. Only a blank code is replaced with one from the
        // inherited getNo, which is keyed by the tenant code.
        if (StringUtils.isBlank(orgDepartdealer.getDepartdealerCode())) {
            orgDepartdealer.setDepartdealerCode(getNo(null, "OrgDepartdealer", "orgDepartdealer", orgDepartdealer.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper call throws, so callers cannot tell an
     * error from an empty table.
     */
    private int getOrgDepartdealerMaxCode() {
        int maxCode = 0;
        try {
            maxCode = orgDepartdealerMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("org.OrgDepartdealerServiceImpl.getOrgDepartdealerMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate and dataState come from the loaded row or
     * from whatever the domain copied over it.
     */
    private void setOrgDepartdealerUpdataDefault(OrgDepartdealer orgDepartdealer) {
        if (null == orgDepartdealer) {
            return;
        }
        orgDepartdealer.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveOrgDepartdealerModel(OrgDepartdealer orgDepartdealer) throws ApiException {
        if (null == orgDepartdealer) {
            return;
        }
        try {
            orgDepartdealerMapper.insert(orgDepartdealer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrgDepartdealerModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise all rows go to the mapper in one insertBatch
     * call, and a failure is wrapped in ApiException.
     */
    private void saveOrgDepartdealerBatchModel(List<OrgDepartdealer> orgDepartdealerList) throws ApiException {
        if (null == orgDepartdealerList || orgDepartdealerList.isEmpty()) {
            return;
        }
        try {
            orgDepartdealerMapper.insertBatch(orgDepartdealerList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrgDepartdealerBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row, or a mapper error, which is logged; callers see
     * all three cases the same way.
     */
    private OrgDepartdealer getOrgDepartdealerModelById(Integer departdealerId) {
        if (null == departdealerId) {
            return null;
        }
        OrgDepartdealer orgDepartdealer = null;
        try {
            orgDepartdealer = orgDepartdealerMapper.selectByPrimaryKey(departdealerId);
        } catch (Exception e) {
            this.logger.error("org.OrgDepartdealerServiceImpl.getOrgDepartdealerModelById", e);
        }
        return orgDepartdealer;
    }

    /**
     * Expects the map built by getOrgDepartdealerByCode, holding tenantCode and departdealerCode.
     * A null or empty map returns null without touching the database.
     */
    private OrgDepartdealer getOrgDepartdealerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return orgDepartdealerMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("org.OrgDepartdealerServiceImpl.getOrgDepartdealerModelByCode", e);
        }
        return null;
    }

    /**
     * Unlike the lookups, a mapper failure here throws instead of being logged.
     */
    private void delOrgDepartdealerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = orgDepartdealerMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrgDepartdealerModelByCode.ex", e);
        }
        // The delete must hit exactly one row. Zero rows (code not found) or several rows both
        // throw with the ".num" code.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delOrgDepartdealerModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteOrgDepartdealerModel(Integer departdealerId) throws ApiException {
        if (null == departdealerId) {
            return;
        }
        int count = 0;
        try {
            count = orgDepartdealerMapper.deleteByPrimaryKey(departdealerId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrgDepartdealerModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteOrgDepartdealerModel.num");
        }
    }

    /**
     * The full-row update must affect exactly one row, otherwise ".num" is thrown.
     */
    private void updateOrgDepartdealerModel(OrgDepartdealer orgDepartdealer) throws ApiException {
        if (null == orgDepartdealer) {
            return;
        }
        int count = 0;
        try {
            count = orgDepartdealerMapper.updateByPrimaryKey(orgDepartdealer);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrgDepartdealerModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateOrgDepartdealerModel.num");
        }
    }

    /**
     * Builds the state-change parameters and then merges expmap last, so expmap keys with the same
     * names replace departdealerId, dataState or oldDataState. A null dataState makes this a
     * silent no-op.
     */
    private void updateStateOrgDepartdealerModel(Integer departdealerId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == departdealerId || null == dataState) {
            return;
        }
        Map<String, Object> paramUpdateStateMap = new HashMap<String, Object>();
        paramUpdateStateMap.put("departdealerId", departdealerId);
        paramUpdateStateMap.put("dataState", dataState);
        paramUpdateStateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramUpdateStateMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = orgDepartdealerMapper.updateStateByPrimaryKey(paramUpdateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartdealerModel.ex", e);
        }
        // Only zero affected rows is an error here. Any positive count, even above one, is
        // accepted, unlike the delete and update helpers.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartdealerModel.null");
        }
    }

    /**
     * Keyed by tenantCode plus departdealerCode. tenantCode is not checked here, because the
     * public caller already rejects a blank one. A null dataState returns without updating.
     */
    private void updateStateOrgDepartdealerModelByCode(String tenantCode, String departdealerCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(departdealerCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramUpdateStateMap = new HashMap<String, Object>();
        paramUpdateStateMap.put("tenantCode", tenantCode);
        paramUpdateStateMap.put("departdealerCode", departdealerCode);
        paramUpdateStateMap.put("dataState", dataState);
        paramUpdateStateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramUpdateStateMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = orgDepartdealerMapper.updateStateByCode(paramUpdateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartdealerModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrgDepartdealerModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is built, which is the save path. With a loaded row the
     * domain is merged onto it, which is the update path.
     */
    private OrgDepartdealer makeOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain, OrgDepartdealer orgDepartdealer) {
        if (null == orgDepartdealerDomain) {
            return null;
        }
        if (null == orgDepartdealer) {
            orgDepartdealer = new OrgDepartdealer();
        }
        try {
            // The domain's properties are copied over the target, so on update the loaded row
            // keeps only the fields the domain does not overwrite. A failed copy throws, so save
            // or update stops with an error.
            BeanUtils.copyAllPropertys(orgDepartdealer, orgDepartdealerDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgDepartdealer", e);
            throw new ApiException(SYS_CODE + ".makeOrgDepartdealer.ex", e);
        }
        return orgDepartdealer;
    }

    /**
     * Unlike makeOrgDepartdealer, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private OrgDepartdealerReDomain makeOrgDepartdealerReDomain(OrgDepartdealer orgDepartdealer) {
        if (null == orgDepartdealer) {
            return null;
        }
        OrgDepartdealerReDomain reDomain = new OrgDepartdealerReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, orgDepartdealer);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgDepartdealerReDomain", e);
            return null;
        }
        return reDomain;

    }

    /**
     * Returns null, not an empty list, when the mapper throws, so the paged result's list can be
     * null.
     */
    private List<OrgDepartdealer> queryOrgDepartdealerModelPage(Map<String, Object> parammap) {
        try {
            return orgDepartdealerMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOrgDepartdealerModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failed count looks like an empty result.
     */
    private int countOrgDepartdealer(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = orgDepartdealerMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOrgDepartdealer", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. Validation runs before conversion, and the joined check
     * messages are passed as the exception's second argument.
     */
    private OrgDepartdealer createOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) {
        String checkMsg = this.checkOrgDepartdealer(orgDepartdealerDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveOrgDepartdealer.checkOrgDepartdealer", checkMsg);
        }
        OrgDepartdealer orgDepartdealer = this.makeOrgDepartdealer(orgDepartdealerDomain, null);
        this.setOrgDepartdealerDefault(orgDepartdealer);
        return orgDepartdealer;
    }

    /**
     * 保存部门-经销商信息
     *
     * @param orgDepartdealerDomain 包含保存信息的domain
     * @return 业务编号
     * @throws ApiException
     */
    @Override
    public String saveOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) throws ApiException {
        // The returned code is either the caller's own code or the one generated in
        // setOrgDepartdealerDefault.
        OrgDepartdealer orgDepartdealer = this.createOrgDepartdealer(orgDepartdealerDomain);
        this.saveOrgDepartdealerModel(orgDepartdealer);
        return orgDepartdealer.getDepartdealerCode();
    }

    /**
     * Every entry is validated and converted before anything is written, so one invalid entry
     * throws and nothing is inserted. Only the last entry's code is returned; for three entries,
     * that is the third entry's code.
     */
    @Override
    public String saveOrgDepartdealerBatch(List<OrgDepartdealerDomain> orgDepartdealerDomainList) throws ApiException {
        if (null == orgDepartdealerDomainList || orgDepartdealerDomainList.isEmpty()) {
            return null;
        }
        List<OrgDepartdealer> orgDepartdealerList = new ArrayList<OrgDepartdealer>();
        // Always overwritten in the loop, because an empty list has already returned null.
        String departdealerCode = "";
        for (OrgDepartdealerDomain orgDepartdealerDomain : orgDepartdealerDomainList) {
            OrgDepartdealer orgDepartdealer = this.createOrgDepartdealer(orgDepartdealerDomain);
            departdealerCode = orgDepartdealer.getDepartdealerCode();
            orgDepartdealerList.add(orgDepartdealer);
        }
        this.saveOrgDepartdealerBatchModel(orgDepartdealerList);

        return departdealerCode;
    }

    /**
     * 根据Id更新部门-经销商状态
     *
     * @param departdealerId 更新的Id值
     * @param dataState      更新状态值
     * @param oldDataState   原状态值，可空
     * @param map            用户输入参数
     * @throws ApiException
     */
    @Override
    public void updateOrgDepartdealerState(Integer departdealerId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState passes this check, but the helper then returns without updating
        // anything.
        if (null == departdealerId) {
            return;
        }
        this.updateStateOrgDepartdealerModel(departdealerId, dataState, oldDataState, map);
    }

    /**
     * 根据业务编号更新部门-经销商状态
     *
     * @param tenantCode       应用代码
     * @param departdealerCode 业务编号
     * @param dataState        更新状态值
     * @param oldDataState     原状态值，可空
     * @param map              用户输入参数
     * @throws ApiException
     */
    @Override
    public void updateOrgDepartdealerStateByCode(String tenantCode, String departdealerCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required here, even though the helper itself only checks
        // departdealerCode.
        if (StringUtils.isBlank(departdealerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateOrgDepartdealerModelByCode(tenantCode, departdealerCode, dataState, oldDataState, map);
    }

    /**
     * 根据Id更新部门-经销商信息
     *
     * @param orgDepartdealerDomain 包含更新信息的domain
     * @throws ApiException
     */
    @Override
    public void updateOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) throws ApiException {
        // checkOrgDepartdealer also rejects a null domain, so the id lookup below never runs on a
        // null domain.
        String checkMsg = this.checkOrgDepartdealer(orgDepartdealerDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateOrgDepartdealer.checkOrgDepartdealer", checkMsg);
        }
        // A null or unknown departdealerId, or a failed lookup, all end in the "数据为空" error.
        OrgDepartdealer oldOrgDepartdealer = this.getOrgDepartdealerModelById(orgDepartdealerDomain.getDepartdealerId());
        if (null == oldOrgDepartdealer) {
            throw new ApiException(SYS_CODE + ".updateOrgDepartdealer.null", "数据为空");
        }
        // Merging onto the loaded row lets fields the domain does not overwrite keep their stored
        // values before the full update.
        OrgDepartdealer orgDepartdealer = this.makeOrgDepartdealer(orgDepartdealerDomain, oldOrgDepartdealer);
        this.setOrgDepartdealerUpdataDefault(orgDepartdealer);
        this.updateOrgDepartdealerModel(orgDepartdealer);
    }

    /**
     * 根据Id获取数据
     *
     * @param departdealerId ID
     */
    @Override
    public OrgDepartdealer getOrgDepartdealer(Integer departdealerId) {
        // A null id short-circuits before the mapper is called.
        if (null == departdealerId) {
            return null;
        }
        return this.getOrgDepartdealerModelById(departdealerId);
    }

    /**
     * 根据Id删除值
     *
     * @param departdealerId ID
     * @throws ApiException
     */
    @Override
    public void deleteOrgDepartdealer(Integer departdealerId) throws ApiException {
        // A null id is a silent no-op; a missing row throws from the helper because zero rows were
        // deleted.
        if (null == departdealerId) {
            return;
        }
        this.deleteOrgDepartdealerModel(departdealerId);

    }

    /**
     * 分页获取信息
     *
     * @param map 条件
     */
    @Override
    public QueryResult<OrgDepartdealer> queryOrgDepartdealerPage(Map<String, Object> map) {
        // The rows and the total both come from the same map, so the count uses the same filters.
        // Only the record count is set on PageTools here.
        List<OrgDepartdealer> list = this.queryOrgDepartdealerModelPage(map);
        QueryResult<OrgDepartdealer> queryResult = new QueryResult<OrgDepartdealer>();
        PageTools pagTools = new PageTools();
        pagTools.setRecordCount(this.countOrgDepartdealer(map));
        queryResult.setPageTools(pagTools);
        queryResult.setList(list);

        return queryResult;
    }

    /**
     * 根据业务编号获取信息
     *
     * @param tenantCode       应用代码
     * @param departdealerCode 业务编号
     * @return 信息
     */
    @Override
    public OrgDepartdealer getOrgDepartdealerByCode(String tenantCode, String departdealerCode) throws ApiException {
        // Both codes must be non-blank, otherwise null is returned just as for a missing row.
        if (StringUtils.isBlank(departdealerCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("departdealerCode", departdealerCode);
        return this.getOrgDepartdealerModelByCode(paramMap);
    }

    /**
     * 根据业务编号删除信息
     *
     * @param tenantCode       应用代码
     * @param departdealerCode 业务编号
     * @throws ApiException
     */
    @Override
    public void deleteOrgDepartdealerByCode(String tenantCode, String departdealerCode) throws ApiException {
        // Blank codes return silently. Otherwise exactly one matching row must be deleted or
        // ApiException is thrown.
        if (StringUtils.isBlank(departdealerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("departdealerCode", departdealerCode);
        this.delOrgDepartdealerModelByCode(paramMap);

    }

    /**
     * 根据登录人级别获取部门-经销商列表
     *
     * @param map   包含查询条件信息的map
     * @return 部门-经销商列表
     */
    @Override
    public List<OrgDepartdealer> queryOrgDepartdealerByManager(Map<String, Object> map) {
        // 查区域
        Map<String, Object> departParam = new HashMap<>();
        // The caller's map must not be null. A missing key is copied in as a null value.
        departParam.put("tenantCode",map.get("tenantCode"));
        departParam.put("dealerChannel",map.get("dealerChannel"));
        departParam.put("departContactsPhone",map.get("departContactsPhone"));
        // Only departments with dataState 0 are looked up.
        departParam.put("dataState",0);
        // Mapper errors in this method are not caught and reach the caller directly.
        List<OrgDepart> orgDeparts = orgDepartMapper.query(departParam);

        if(ListUtil.isEmpty(orgDeparts)){
            return new ArrayList<>();
        }

        // 区分大区和省份 查省份
        List<OrgDepart> areaList = new ArrayList<>();
        List<OrgDepart> provinceList = new ArrayList<>();
        for (OrgDepart orgDepart : orgDeparts){
            // A parent code of "-1" marks a top-level area; any other department is treated as a
            // province. For example, departs A (parent "-1") and P1 (parent A) give areaList [A]
            // and provinceList [P1].
            if(orgDepart.getDepartPcode().equals("-1")){
                areaList.add(orgDepart);
                continue;
            }
            provinceList.add(orgDepart);
        }

        if(ListUtil.isNotEmpty(areaList)){
            // Area codes are de-duplicated and joined with commas, for example ["A","B"] becomes
            // "A,B", and passed as one departPcode value.
            List<String> areaDepartCodes = areaList.stream().map(OrgDepart::getDepartCode).distinct().collect(Collectors.toList());
            String areaDepartCodesStr = String.join(",", areaDepartCodes);

            Map<String, Object> provinceDepartParam = new HashMap<>();
            provinceDepartParam.put("tenantCode",map.get("tenantCode"));
            provinceDepartParam.put("dealerChannel",map.get("dealerChannel"));
            provinceDepartParam.put("departPcode",areaDepartCodesStr);
            provinceDepartParam.put("dataState",0);

            // This second lookup adds no phone filter, so every child with dataState 0 of the
            // matched areas under the same tenant and channel is returned.
            List<OrgDepart> provinceOrgDeparts = orgDepartMapper.query(provinceDepartParam);
            if(ListUtil.isNotEmpty(provinceOrgDeparts)){
                provinceList.addAll(provinceOrgDeparts);
            }
        }

        // An empty list, never null, is returned when no province is left.
        if(ListUtil.isEmpty(provinceList)){
            return new ArrayList<>();
        }

        // De-duplication matters because a province can be matched directly by phone and again as
        // a child of a matched area; it then appears once.
        List<String> provinceDepartCodes = provinceList.stream().map(OrgDepart::getDepartCode).distinct().collect(Collectors.toList());
        String provinceListDepartCodesStr = String.join(",", provinceDepartCodes);

        Map<String, Object> departdealerParam = new HashMap<>();
        departdealerParam.put("tenantCode",map.get("tenantCode"));
        // Link rows are filtered only by tenant and the joined province codes; no dataState
        // condition is added for them.
        departdealerParam.put("departCode",provinceListDepartCodesStr);

        //查询 经销商
        List<OrgDepartdealer> orgDepartdealerList = this.orgDepartdealerMapper.query(departdealerParam);
        // The mapper's list is returned as is, without conversion to return domains.
        return orgDepartdealerList;
    }

}
