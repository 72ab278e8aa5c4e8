/*
 * Stores and maintains shop setting records through OcShopsetMapper, turning incoming domain
 * objects into models and models back into return domains. A save runs four steps in order:
 * checkshopset validates, makeshopset copies properties, setshopsetDefault fills defaults, and
 * then the row is inserted. An update instead loads the existing row by id, copies the domain over
 * it and writes it back. Read helpers log mapper errors and return null or zero, while write
 * helpers wrap them in ApiException and also reject unexpected affected-row counts.
 * queryShopsetByType finds each record's service definition in a distributed cache, calls that
 * service and renders the record's shopsetInfo as a FreeMarker template using the reply.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcShopsetMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcShopsetDomain;
import com.talvibex.laser.service.contract.domain.OcShopsetReDomain;
import com.talvibex.laser.service.contract.model.OcShopset;
import com.talvibex.laser.service.contract.service.OcShopsetService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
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

public class OcShopsetServiceImpl extends BaseServiceImpl implements OcShopsetService {
    private static final String SYS_CODE = "oc.CONTRACT.OcShopsetServiceImpl";

    /**
     * Injected through the setter below; it must be set before any method that reaches the
     * database is called.
     */
    private OcShopsetMapper ocShopsetMapper;

    public void setOcShopsetMapper(OcShopsetMapper ocShopsetMapper) {
        this.ocShopsetMapper = ocShopsetMapper;
    }

    /**
     * The timestamp comes from the database clock rather than the JVM. On failure this returns
     * null, so callers may end up writing null gmtCreate or gmtModified values.
     */
    private Date getSysDate() {
        try {
            return this.ocShopsetMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * 检验信息是否合法
     *
     * @param ocShopsetDomain
     * @return
     */
    private String checkshopset(OcShopsetDomain ocShopsetDomain) {
        // An empty string means valid; each failed check appends a message ending in a semicolon.
        // Callers treat any non-blank result as a rejection and pass it as the ApiException
        // detail.
        String rsString = "";
        if (null == ocShopsetDomain) return "参数为空";
        if (StringUtils.isBlank(ocShopsetDomain.getTenantCode())) {
            rsString = rsString + "TenantCode为空;";
        }
        return rsString;
    }

    /**
     * 设置默认信息
     *
     * @param ocShopset
     */
    private void setshopsetDefault(OcShopset ocShopset) {
        if (null == ocShopset) return;
        // Only an unset state gets the default 0; a state the caller supplied is kept.
        if (null == ocShopset.getDataState()) {
            ocShopset.setDataState(0);
        }
        // One clock reading serves both stamps, so a new record's gmtCreate equals its gmtModified
        // unless the caller already set gmtCreate.
        Date now = getSysDate();
        if (null == ocShopset.getGmtCreate()) {
            ocShopset.setGmtCreate(now);
        }
        ocShopset.setGmtModified(now);
        // A caller-supplied code is kept; otherwise one is generated by the inherited getNo,
        // scoped by the record's tenant code.
        if(StringUtils.isBlank(ocShopset.getShopsetCode())){
            ocShopset.setShopsetCode(getNo(null,"OcShopset","ocShopset",ocShopset.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper throws, so 0 cannot be told apart from a failed lookup.
     */
    private int getshopsetMaxCode() {
        int code = 0;
        try {
            return this.ocShopsetMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.getshopsetMaxCode", e);
        }
        return code;
    }

    /**
     * 设置更新操作默认信息
     *
     * @param ocShopset
     */
    private void setshopsetUpdataDefault(OcShopset ocShopset) {
        // Only gmtModified is refreshed on update; gmtCreate stays as loaded from the existing
        // row.
        if (null == ocShopset) return;
        Date now = getSysDate();
        ocShopset.setGmtModified(now);
    }

    /**
     * 保存
     *
     * @param ocShopset
     * @throws ApiException
     */
    private void saveshopsetModel(OcShopset ocShopset) throws ApiException {
        // A null model is skipped silently instead of raising an error.
        if (null == ocShopset) return;
        try {
            this.ocShopsetMapper.insert(ocShopset);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.saveshopsetModel.ex", e);
        }
    }

    private void saveshopsetBatchModel(List<OcShopset> ocShopsetList) throws ApiException {
        // A null or empty list is a no-op, so no empty batch insert reaches the mapper.
        if (null == ocShopsetList || ocShopsetList.isEmpty()) return;
        try {
            this.ocShopsetMapper.insertBatch(ocShopsetList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.saveshopsetBatchModel.ex", e);
        }
    }

    // 通过主键查询模型
    private OcShopset getshopsetModelById(Integer shopsetId) {
        // Both a null id and a mapper failure yield null, so callers cannot tell "not found" from
        // "query failed".
        if (null == shopsetId) {
            return null;
        }
        try {
            return this.ocShopsetMapper.selectByPrimaryKey(shopsetId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.getshopsetModelById", e);
            return null;
        }
    }

    private OcShopset getshopsetModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying.
        if (null != map && !map.isEmpty()) {
            try {
                return this.ocShopsetMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.getshopsetModelByCode", e);
                return null;
            }
        }
        return null;
    }

    private void delshopsetModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            int rows = 0;
            try {
                rows = this.ocShopsetMapper.delByCode(map);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.delshopsetModelByCode.ex", e);
            }
            // Exactly one deleted row is required: zero rows (record missing) or several rows both
            // raise the ".num" ApiException.
            if (1 != rows)
                throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.delshopsetModelByCode.num");
        }
    }

    /**
     * 根据主键ID删除
     *
     * @param shopsetId
     * @throws ApiException
     */
    private void deleteshopsetModel(Integer shopsetId) throws ApiException {
        if (null == shopsetId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocShopsetMapper.deleteByPrimaryKey(shopsetId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.deleteshopsetModel.ex", e);
        }
        // As with delete by code, anything other than one affected row is treated as a failure.
        if (1 != rows) throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.deleteshopsetModel.num");
    }

    /**
     * 保存更新后的信息
     *
     * @param ocShopset
     * @throws ApiException
     */
    private void updateshopsetModel(OcShopset ocShopset) throws ApiException {
        if (null == ocShopset) return;
        int rows = 0;
        try {
            rows = this.ocShopsetMapper.updateByPrimaryKey(ocShopset);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateshopsetModel.ex", e);
        }
        // The update writes the whole model by primary key, and any row count other than one is
        // rejected.
        if (1 != rows) throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateshopsetModel.num");
    }

    /**
     * 更新状态
     *
     * @param shopsetId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateshopsetModel(Integer shopsetId, Integer dataState, Integer oldDataState,
                                         Map<String, Object> expmap)
            throws ApiException {
        if (null == shopsetId || null == dataState) {
            return;
        }
        // oldDataState goes into the map even when null, so the mapper's SQL decides how a null
        // old state is handled.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("shopsetId", shopsetId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // These entries are added after the fixed keys, so an expmap entry named shopsetId,
        // dataState or oldDataState replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {//特殊业务传参数用于sql更新
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.ocShopsetMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateStateshopsetModel.ex", e);
        }
        // Unlike delete and update, any positive row count is accepted here; only zero rows, such
        // as when the current state differs from oldDataState in the SQL, is an error.
        if (rows <= 0) throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateStateshopsetModel.null");
    }

    /**
     * 更新状态
     *
     * @param shopsetCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateshopsetModelByCode(String tenantCode, String shopsetCode, Integer dataState, Integer oldDataState,
                                               Map<String, Object> expmap)
            throws ApiException {
        // tenantCode is not checked here; the public updateshopsetStateByCode rejects a blank
        // tenant before calling this.
        if (StringUtils.isBlank(shopsetCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shopsetCode", shopsetCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {//特殊业务传参数用于sql更新
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.ocShopsetMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateStateshopsetModelByCode.ex", e);
        }
        if (rows <= 0) throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateStateshopsetModelByCode.null");
    }

    /**
     * 赋值
     *
     * @param ocShopsetDomain
     * @param ocShopsetModel
     * @return
     */
    private OcShopset makeshopset(OcShopsetDomain ocShopsetDomain, OcShopset ocShopsetModel) {
        // Returns null for a null domain. When a loaded model is passed in, as on update, the copy
        // is written onto that model instead of a new one.
        if (null == ocShopsetDomain) {
            return null;
        }
        if (null == ocShopsetModel) {
            ocShopsetModel = new OcShopset();
        }
        try {
            BeanUtils.copyAllPropertys(ocShopsetModel, ocShopsetDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.makeshopset", e);
            // A failed property copy is logged and reported as null rather than thrown.
            return null;
        }
        return ocShopsetModel;
    }

    /**
     * 模型 转化domain
     *
     * @param ocShopsetModel
     * @return
     */
    private OcShopsetReDomain makeOcShopsetReDomain(OcShopset ocShopsetModel) {
        if (null == ocShopsetModel) {
            return null;
        }
        OcShopsetReDomain reDomain = new OcShopsetReDomain();
        try {
            // Copies every matching property from the model onto the return domain; a copy failure
            // yields null.
            BeanUtils.copyAllPropertys(reDomain, ocShopsetModel);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.makeOcShopsetReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * 查询模型
     *
     * @param parammap
     * @return
     */
    private List<OcShopset> queryshopsetModelPage(Map<String, Object> parammap) {
        // Any mapper failure gives a null list instead of an empty one.
        try {
            return ocShopsetMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.queryshopsetModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countshopset(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.ocShopsetMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.countshopset", e);
        }
        return count;
    }

    private OcShopset createOcShopset(OcShopsetDomain ocShopsetDomain) {
        // Shared by single and batch saves; it validates, builds and defaults the model but does
        // not insert it.
        String checkshopset = checkshopset(ocShopsetDomain);
        if (StringUtils.isNotBlank(checkshopset)) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.saveshopset.checkshopset", checkshopset);
        }
        OcShopset ocShopset = makeshopset(ocShopsetDomain, null);

        setshopsetDefault(ocShopset);
        return ocShopset;
    }

    public String saveshopset(OcShopsetDomain ocShopsetDomain) throws ApiException {
        OcShopset ocShopset = createOcShopset(ocShopsetDomain);
        saveshopsetModel(ocShopset);
        return ocShopset.getShopsetCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so a bad element
     * throws before anything is written. The return value is the code of the last element: for
     * three domains, it is the third one's code.
     */
    public String saveshopsetBatch(List<OcShopsetDomain> ocShopsetDomainList) throws ApiException {
        if (null == ocShopsetDomainList || ocShopsetDomainList.isEmpty()) return null;
        List<OcShopset> ocShopsetList = new ArrayList();
        String ocShopsetCode = "";
        for (OcShopsetDomain ocShopsetDomain : ocShopsetDomainList) {
            OcShopset ocShopset = createOcShopset(ocShopsetDomain);
            ocShopsetCode = ocShopset.getShopsetCode();
            ocShopsetList.add(ocShopset);
        }
        saveshopsetBatchModel(ocShopsetList);
        return ocShopsetCode;
    }

    /**
     * A null dataState also returns silently, because updateStateshopsetModel ignores it.
     */
    public void updateshopsetState(Integer shopsetId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == shopsetId) {
            return;
        }
        updateStateshopsetModel(shopsetId, dataState, oldDataState, map);
    }

    public void updateshopsetStateByCode(String tenantCode, String shopsetCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be present; a blank one skips the update without an error.
        if (StringUtils.isBlank(shopsetCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateshopsetModelByCode(tenantCode, shopsetCode, dataState, oldDataState, map);
    }

    public void updateshopset(OcShopsetDomain ocShopsetDomain) throws ApiException {
        // Validation runs before the lookup. A null shopsetId makes getshopsetModelById return
        // null, which ends in the ".null" exception below.
        String checkshopset = checkshopset(ocShopsetDomain);
        if (StringUtils.isNotBlank(checkshopset)) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateshopset.checkshopset", checkshopset);
        }
        OcShopset oldOcShopset = getshopsetModelById(ocShopsetDomain.getShopsetId());
        if (null == oldOcShopset) {
            throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.updateshopset.null", "数据为空");
        }
        // The domain's properties are copied onto the loaded row, so the written model starts from
        // the stored values.
        OcShopset ocShopset = makeshopset(ocShopsetDomain, oldOcShopset);
        setshopsetUpdataDefault(ocShopset);
        updateshopsetModel(ocShopset);
    }

    public OcShopset getshopset(Integer shopsetId) {
        if (null == shopsetId) {
            return null;
        }
        return getshopsetModelById(shopsetId);
    }

    public void deleteshopset(Integer shopsetId) throws ApiException {
        if (null == shopsetId) {
            return;
        }
        deleteshopsetModel(shopsetId);
    }

    /**
     * The same map drives both the list query and the count, so the record count matches the
     * filter. A failed query leaves the list null and a failed count leaves 0, without an error.
     */
    public QueryResult<OcShopset> queryshopsetPage(Map<String, Object> map) {
        List<OcShopset> list = queryshopsetModelPage(map);
        QueryResult<OcShopset> result = new QueryResult<OcShopset>();
        PageTools pTools = new PageTools();
        pTools.setRecordCount(countshopset(map));
        result.setPageTools(pTools);
        result.setList(list);
        return result;
    }

    public OcShopset getshopsetByCode(String tenantCode, String shopsetCode) throws ApiException {
        if (StringUtils.isBlank(shopsetCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The lookup is scoped by tenant, so the same shopsetCode under another tenant is not
        // matched.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shopsetCode", shopsetCode);
        return getshopsetModelByCode(paramap);
    }

    public void deleteshopsetByCode(String tenantCode, String shopsetCode) throws ApiException {
        if (StringUtils.isBlank(shopsetCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Deletion requires exactly one matching row, which delshopsetModelByCode enforces.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("shopsetCode", shopsetCode);
        delshopsetModelByCode(paramap);
    }

    public List<OcShopset> queryShopsetByType(String tenantCode, String shopsetType) throws ApiException {
        if (StringUtils.isBlank(shopsetType) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Packs the two arguments into a parameter map with the inherited getQueryMapParam and
        // delegates to the map overload, which reads the same two keys back.
        return queryShopsetByType(getQueryMapParam("tenantCode,shopsetType", new Object[]{tenantCode, shopsetType}));
    }

    /**
     * Any extra keys in the caller's map are not used as query filters, but they are merged into
     * the map sent to each record's service.
     */
    public List<OcShopset> queryShopsetByTypemap(Map<String, Object> map) throws ApiException {
        return queryShopsetByType(map);
    }

    public List<OcShopset> queryShopsetByType(Map<String, Object> parammap) throws ApiException {
        if(MapUtil.isEmpty(parammap))return null;
        // The casts assume String values; a non-String value under either key would throw
        // ClassCastException.
        String shopsetType = (String) parammap.get("shopsetType");
        String tenantCode = (String) parammap.get("tenantCode");
        if (StringUtils.isBlank(shopsetType) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Only type and tenant filter the query; other parameters are not passed to the mapper.
        List<OcShopset> list =  queryshopsetModelPage(getQueryMapParam("shopsetType,tenantCode", new Object[]{shopsetType, tenantCode}));
        if(ListUtil.isEmpty(list)){
            return null;
        }
        // A fresh map is built for each record, so keys from an earlier record's remark and its
        // "ocShopset" entry do not carry over to later records.
        Map<String,Object> map = null;
        Map<String, Object> remap = null;
        for (OcShopset ocShopset :list){
            // Records with no info template are left unchanged but stay in the returned list.
            if(StringUtils.isBlank(ocShopset.getShopsetInfo()))continue;

            // getPservice returns null only for a blank service code or tenant; a code found in
            // neither cache entry throws and aborts the whole query.
            OcRecflowPserviceReDomain ocRecflowPserviceReDomain = getPservice(ocShopset.getCflowPserviceCode(),ocShopset.getTenantCode());
            if(null==ocRecflowPserviceReDomain)continue;
            map = new HashMap<String, Object>();
            // Insertion order sets precedence: the record itself, then the remark's JSON keys,
            // then the caller's parameters, and finally the service reply. A later key overrides
            // an earlier one, so a caller parameter beats a remark key of the same name.
            map.put("ocShopset", ocShopset);
            if (StringUtils.isNotBlank(ocShopset.getShopsetRemark())) {
                JsonUtil.buildNormalBinder();
                map.putAll(JsonUtil.getJsonToMap(ocShopset.getShopsetRemark()));
            }
            map.putAll(parammap);
            remap = callService(ocRecflowPserviceReDomain,map);
            // A null or empty reply, which includes every mock service and a failed invocation,
            // leaves shopsetInfo as the raw template.
            if(MapUtil.isNotEmpty(remap)){
                // The values returned by the service are added to the input map, so they reach
                // the template alongside the record's inputs.
                map.putAll(remap);
                // The rendered text replaces the template in the record itself, so the returned
                // list holds the mapper's objects with rendered info.
                ocShopset.setShopsetInfo(FreemarkerUtil.returnTranslateByString(map,ocShopset.getShopsetInfo()));
            }
        }
        return list;
    }
    private OcRecflowPserviceReDomain getPservice(String cflowPserviceCode,String tenantCode) {
        if(StringUtils.isBlank(cflowPserviceCode)||StringUtils.isBlank(tenantCode))return null;
        // Any code containing "mock" gets a synthetic enabled definition whose call URL is "mock";
        // callService recognizes that URL and makes no remote call.
        if(cflowPserviceCode.indexOf("mock")>=0){
            OcRecflowPserviceReDomain no =new OcRecflowPserviceReDomain();
            no.setRecflowPserviceCode(cflowPserviceCode);
            no.setTenantCode(tenantCode);
            no.setDataState(1);
            no.setDataCalltype("API");
            no.setDataCallurl("mock");
            return no;
        }
        // The cache key is the service code and tenant joined by a hyphen: code "P1" with tenant
        // "T9" looks up "P1-T9". If that entry is missing, the lookup retries with the same code
        // and the fixed suffix "00000000".
        OcRecflowPserviceReDomain ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain)DisUtil.getMapJson("OcRecflowPservice",cflowPserviceCode+"-"+tenantCode, OcRecflowPserviceReDomain.class);
        if(null==ocRecflowPserviceReDomain){
            ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain)DisUtil.getMapJson("OcRecflowPservice",cflowPserviceCode+"-"+"00000000", OcRecflowPserviceReDomain.class);
        }
        if(null == ocRecflowPserviceReDomain){
            // A service found under neither key is an error rather than a skipped record.
            throw new  ApiException("oc.CONTRACT.OcShopsetServiceImpl.getPservice.noservice", cflowPserviceCode+"-"+tenantCode);
        }
        return ocRecflowPserviceReDomain;
    }

    private Map<String, Object> callService(OcRecflowPserviceReDomain ocRecflowPserviceReDomain,Map<String, Object> paramap) {
        if (null == ocRecflowPserviceReDomain) return null;
        // Mock definitions short-circuit here and return no data.
        if("mock".equals(ocRecflowPserviceReDomain.getDataCallurl())){
            return null;
        }
        // The request parameter is assembled from the definition's parameter template and data
        // setting together with the merged record map.
        String param = SoaUtil.makeParam(ocRecflowPserviceReDomain.getDataParam(), ocRecflowPserviceReDomain.getDataCom(),paramap);
        Object result = null;
        try {
            // A failed invocation is only logged and yields null, whereas an error reply in an
            // OutMessage below throws.
            result = UddiUtil.invokeUrl(ocRecflowPserviceReDomain.getDataCalltype(), ocRecflowPserviceReDomain.getDataCallurl(), param, null);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.callService.error.e", ocRecflowPserviceReDomain.getDataCallurl(), e);
            return null;
        }
        String resultstr = null;
        OutMessage om = null;
        // An OutMessage reply contributes its reObj text, and any other reply is cast to String.
        // Either way, the text is parsed as JSON into a map of String keys to Object values.
        if (result instanceof OutMessage) {
            om = (OutMessage) result;
            if (om.isError()) {
                this.logger.error("oc.CONTRACT.OcShopsetServiceImpl.callService.error.obj", om.getReObj() + "======" + om.isError() + "======" + ocRecflowPserviceReDomain.getDataCallurl());
                throw new ApiException("oc.CONTRACT.OcShopsetServiceImpl.callService.error", ocRecflowPserviceReDomain.getDataCallurl());
            }
            if (null != om.getReObj())
                resultstr = om.getReObj().toString();
        } else {
            resultstr = (String) result;
        }
        Map<String, Object> remap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultstr, String.class, Object.class);
        return remap;
    }

}
