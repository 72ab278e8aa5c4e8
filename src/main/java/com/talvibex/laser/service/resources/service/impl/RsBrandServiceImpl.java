/*
 * Implements brand create, read, update and delete over RsBrandMapper, and records each brand
 * change as send-data rows through the separately looked-up RsSenddataBaseService. A write passes
 * through one path: the domain object is checked and copied onto an RsBrand, given defaults
 * (state, timestamps, generated code and number) and written by the mapper. The row is then
 * serialized to JSON into send-data records tagged add, update or delete, and the saved records
 * are returned to the caller. Batch methods, lookups by code or number, and tenant or channel
 * initialization are loops over these single-item operations. Most read helpers log mapper
 * failures and return null or zero, while write helpers turn failures into ApiException.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsBrandMapper;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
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

/**
 * 品牌服务实现
 */
public class RsBrandServiceImpl extends BaseServiceImpl implements RsBrandService {

    /**
     * Prefix for every log tag and ApiException code raised here, e.g.
     * "rs.RsBrandServiceImpl.saveBrand.checkBrand".
     */
    public static final String SYS_CODE = "rs.RsBrandServiceImpl";

    /**
     * Set through setRsBrandMapper. Every database access in this class goes through it, so it
     * must be injected before any other method is called.
     */
    private RsBrandMapper rsBrandMapper;

    /**
     * Resolves the send-data service by the bean name "rsSenddataBaseService" on first use and
     * caches it in the field below. saveSenddata reaches it only through this getter, so the field
     * itself may still be null.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
        if (null == this.rsSenddataBaseService) {
            this.rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");
        }
        return rsSenddataBaseService;
    }

    private RsSenddataBaseService rsSenddataBaseService;

    public void setRsBrandMapper(RsBrandMapper rsBrandMapper) {
        this.rsBrandMapper = rsBrandMapper;
    }

    /**
     * Database time used for the created and modified stamps. It returns null when the query
     * fails, so the stamps can end up null instead of the call failing.
     */
    private Date getSysDate() {
        try {
            return this.rsBrandMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a non-blank message only for a null domain and an empty string otherwise. Callers
     * throw ApiException exactly when the result is not blank.
     */
    private String checkBrand(RsBrandDomain bsBrandDomain) {
        String msg = null;
        if (null == bsBrandDomain) {
            msg = "参数为空";
            return msg;
        }

        msg = "";
        return msg;
    }

    /**
     * Fills insert defaults: state 0 when absent, creation time only when absent, and modification
     * time always. brandCode and brandNo come from the inherited getNo, keyed by "RsBrand", the
     * field name and the tenant, and only when blank, so codes the caller gives survive.
     */
    private void setBrandDefault(RsBrand bsBrand) {
        if (null == bsBrand) {
            return;
        }
        if (null == bsBrand.getDataState()) {
            bsBrand.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == bsBrand.getGmtCreate()) {
            bsBrand.setGmtCreate(date);
        }
        bsBrand.setGmtModified(date);
        if (StringUtils.isBlank(bsBrand.getBrandCode())) {
            bsBrand.setBrandCode(getNo(null, RsBrand.class.getSimpleName(), "brandCode", bsBrand.getTenantCode()));
        }
        if (StringUtils.isBlank(bsBrand.getBrandNo())) {
            bsBrand.setBrandNo(getNo(null, RsBrand.class.getSimpleName(), "brandNo", bsBrand.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, so a caller can't tell the two
     * apart.
     */
    private int getBrandMaxCode() {
        int code = 0;
        try {
            code = this.rsBrandMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandMaxCode", e);
        }
        return code;
    }

    /**
     * Update defaults touch only the modification time; the creation time and the codes stay as
     * they are in the merged row.
     */
    private void setBrandUpdataDefault(RsBrand bsBrand) {
        if (null == bsBrand) {
            return;
        }
        bsBrand.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is a silent no-op, which is how saveBrand skips the insert when makeBrand failed.
     */
    private void saveBrandModel(RsBrand bsBrand)
            throws ApiException {
        if (null == bsBrand) {
            return;
        }
        try {
            this.rsBrandMapper.insert(bsBrand);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBrandModel.ex", e);
        }
    }

    private RsBrand getBrandModelById(Integer brandId) {
        if (null == brandId) {
            return null;
        }
        try {
            return this.rsBrandMapper.selectByPrimaryKey(brandId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandModelById", e);
        }
        return null;
    }

    /**
     * When the map has no channel code (missing or empty), the same map is first run as a list
     * query and the first row with a blank channel code wins, so channel-less brands take
     * precedence. If no row qualifies, or a channel code is given, the mapper's getByCode result
     * is returned; on error it logs the map and returns null.
     */
    public RsBrand getBrandModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        if (null == map.get("channelCode") || StringUtils.isEmpty((String) map.get("channelCode"))) {
            List<RsBrand> rsBrands = queryBrandModelPage(map);
            for (RsBrand rsBrand : rsBrands) {
                if (StringUtils.isBlank(rsBrand.getChannelCode())) {
                    return rsBrand;
                }
            }
        }
        try {
            return this.rsBrandMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandModelByCode", map + "=:=" + e);
        }
        return null;
    }

    /**
     * Succeeds only when exactly one row is deleted; zero matches and several matches both raise
     * the ".num" error.
     */
    public void delBrandModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int i = 0;
        try {
            i = this.rsBrandMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBrandModelByCode.ex", e);
        }

        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delBrandModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delBrandModelByCode, applied by primary key.
     */
    private void deleteBrandModel(Integer brandId)
            throws ApiException {
        if (null == brandId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsBrandMapper.deleteByPrimaryKey(brandId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBrandModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteBrandModel.num");
        }
    }

    private void updateBrandModel(RsBrand bsBrand)
            throws ApiException {
        if (null == bsBrand) {
            return;
        }
        try {
            this.rsBrandMapper.updateByPrimaryKeySelective(bsBrand);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBrandModel.ex", e);
        }
    }

    /**
     * Builds a map for a conditional state change; oldDataState may be null and is passed through
     * as is. A null id or new state returns without touching the database, while zero affected
     * rows raises ".null".
     */
    private void updateStateBrandModel(Integer brandId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if ((null == brandId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = null;
        map = new HashMap();
        map.put("brandId", brandId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.rsBrandMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBrandModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBrandModel.null");
        }
    }

    /**
     * Copies the domain properties onto the given row, or onto a new one when null. updateBrand
     * passes the stored row, so the copy merges into it. Returns null when the copy fails.
     */
    private RsBrand makeBrand(RsBrandDomain bsBrandDomain, RsBrand bsBrand) {
        if (null == bsBrandDomain) {
            return null;
        }
        if (null == bsBrand) {
            bsBrand = new RsBrand();
        }
        try {
            BeanUtils.copyAllPropertys(bsBrand, bsBrandDomain);
            return bsBrand;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBrand", e);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<RsBrand> queryBrandModelPage(Map<String, Object> parammap) {
        try {
            return this.rsBrandMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBrandModel", e);
        }
        return null;
    }

    /**
     * Returns 0 on failure, the same value as an empty match.
     */
    private int countBrand(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsBrandMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBrand", e);
        }
        return i;
    }

    /**
     * A null or empty map returns null without querying.
     */
    public RsBrand getBrandModelByNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsBrandMapper.getByNo(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandModelByNo", e);
        }
        return null;
    }

    /**
     * 保存品牌信息
     */
    @Override
    public List<RsSenddata> saveBrand(RsBrandDomain bsBrandDomain)
            throws ApiException {
        // A null domain yields "参数为空" and fails here, so the later lines can dereference
        // bsBrandDomain.
        String msg = checkBrand(bsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveBrand.checkBrand", msg);
        }
        // If makeBrand returns null, the defaults and the insert both do nothing and the null
        // check below returns null.
        RsBrand rsBrand = makeBrand(bsBrandDomain, null);
        setBrandDefault(rsBrand);
        saveBrandModel(rsBrand);

        if (null == rsBrand) {
            return null;
        }
        // Hands the generated brand code back to the caller's domain object; saveBatchDisBrand and
        // the init methods pass their own objects here.
        bsBrandDomain.setBrandCode(rsBrand.getBrandCode());
        List<RsBrand> rsBrands = new ArrayList<>();
        rsBrands.add(rsBrand);

        // Writes one "add" send-data record for the inserted row after the insert; a null result
        // becomes an empty list.
        List<RsSenddata> rsSenddata = saveSenddata(rsBrands, "add");
        if (null == rsSenddata) {
            rsSenddata = new ArrayList<RsSenddata>();
        }
        return rsSenddata;
    }

    /**
     * Turns each brand into one send-data record. The record carries the brand's JSON snapshot,
     * its number as business code, "RsBrand" as type, its state and id, and its member, channel,
     * tenant and app codes. All records go to the send-data service in one batch call. An empty
     * list or a blank type returns null.
     */
    private List<RsSenddata> saveSenddata(List<RsBrand> rsBrands, String requestType) {
        if (ListUtil.isEmpty(rsBrands) || StringUtils.isBlank(requestType)) {
            return null;
        }
        String fdBizcodestr = null;
        RsSenddataDomain rsSenddataDomain = null;
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<>();
        for (RsBrand rsBrand : rsBrands) {
            // The snapshot is the whole row at this moment, so the instance the caller passes
            // decides which state gets recorded.
            fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsBrand);
            rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsBrand.getMemberCode());
            rsSenddataDomain.setChannelCode(rsBrand.getChannelCode());
            rsSenddataDomain.setTenantCode(rsBrand.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsBrand.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsBrand.getBrandNo());
            rsSenddataDomain.setFdBiztype("RsBrand");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdState(rsBrand.getDataState());
            rsSenddataDomain.setFdBizid(rsBrand.getBrandId());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataDomainList);
    }

    /**
     * 更新品牌状态
     */
    @Override
    public void updateBrandState(Integer brandId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Changes only the state; unlike updateBrand, it writes no send-data record.
        updateStateBrandModel(brandId, dataState, oldDataState);
    }

    /**
     * 更新品牌信息
     */
    @Override
    public List<RsSenddata> updateBrand(RsBrandDomain bsBrandDomain)
            throws ApiException {
        String msg = checkBrand(bsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateBrand.checkBrand", msg);
        }
        // A null brandId returns null here and fails with "数据为空", so every update needs an id.
        RsBrand oldRsBrand = getBrandModelById(bsBrandDomain.getBrandId());
        if (null == oldRsBrand) {
            throw new ApiException(SYS_CODE + ".updateBrand.null", "数据为空");
        }
        RsBrand bsBrand = makeBrand(bsBrandDomain, oldRsBrand);
        setBrandUpdataDefault(bsBrand);
        updateBrandModel(bsBrand);

        // Reloads after the update so the "update" snapshot shows the stored row rather than the
        // in-memory merge.
        oldRsBrand = getBrandModelById(bsBrandDomain.getBrandId());
        List<RsBrand> rsBrands = new ArrayList<>();
        rsBrands.add(oldRsBrand);

        List<RsSenddata> rsSenddata = saveSenddata(rsBrands, "update");
        if (null == rsSenddata) {
            rsSenddata = new ArrayList<>();
        }
        return rsSenddata;
    }

    /**
     * 得到品牌信息
     */
    @Override
    public RsBrand getBrand(Integer brandId) {
        return getBrandModelById(brandId);
    }

    /**
     * 删除品牌信息
     */
    @Override
    public List<RsSenddata> deleteBrand(Integer brandId)
            throws ApiException {
        if (null == brandId) {
            throw new ApiException(SYS_CODE + ".deleteBrand.null", "brandId is null");
        }
        // Loaded before deletion because the send-data snapshot needs the row's fields.
        RsBrand rsBrand = getBrand(brandId);
        if (null == rsBrand) {
            throw new ApiException(SYS_CODE + ".deleteBrand.null");
        }
        List<RsBrand> rsBrands = new ArrayList<>();
        rsBrands.add(rsBrand);
        // The "delete" record is saved before the row is removed, and deleteBrandModel then
        // requires exactly one deleted row.
        List<RsSenddata> rsSenddata = saveSenddata(rsBrands, "delete");
        if (null == rsSenddata) {
            rsSenddata = new ArrayList<>();
        }
        deleteBrandModel(brandId);

        return rsSenddata;
    }

    /**
     * 查询品牌分页信息
     */
    @Override
    public QueryResult<RsBrand> queryBrandPage(Map<String, Object> map) {
        // An empty map returns null instead of an empty result. The list and the count run on the
        // same map, and only the record count is set on PageTools.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<RsBrand> bsBrandList = queryBrandModelPage(map);
        QueryResult<RsBrand> queryResult = new QueryResult<RsBrand>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBrand(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsBrandList);
        return queryResult;
    }

    /**
     * 得到品牌信息
     */
    @Override
    public RsBrand getBrandByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return getBrandModelByCode(map);
    }

    /**
     * Same lookup as getBrandByCode, copied into a domain object. Returns null when nothing is
     * found or the copy fails.
     */
    public RsBrandDomain getBrandDomainByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }

        return makeRsBrandDomain(getBrandModelByCode(map));
    }

    /**
     * 根据code删除品牌信息
     */
    @Override
    public void delBrandByCode(Map<String, Object> map)
            throws ApiException {
        delBrandModelByCode(map);
    }

    @Override
    public List<RsBrand> queryBrandByPntree(Map<String, Object> map) {
        // Unlike the other reads, mapper exceptions are not caught here and reach the caller.
        return this.rsBrandMapper.selectByPntree(map);
    }

    @Override
    public RsBrand getBrandByName(String brandName, String tenantCode) {
        // Blank arguments raise ApiException, while a failed query only logs and returns null.
        if (StringUtils.isEmpty(brandName) || StringUtils.isEmpty(tenantCode)) {
            throw new ApiException(SYS_CODE + ".getBrandByName.null", "參數为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", brandName);
        map.put("tenantCode", tenantCode);

        try {
            return this.rsBrandMapper.selectByName(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandByName", e);

        }
        return null;
    }

    @Override
    public void saveBrandInit(String tenantCode) throws ApiException {
        // Copies every brand stored under tenant code "00000000" into the given tenant; a blank
        // tenant does nothing.
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "00000000");
        QueryResult<RsBrand> rsBrandQueryResult = queryBrandPage(map);
        if (null == rsBrandQueryResult || ListUtil.isEmpty(rsBrandQueryResult.getList())) {
            return;
        }
        RsBrand brandByCode = null;
        List<RsBrand> rsBrandList = rsBrandQueryResult.getList();
        RsBrandDomain rsBrandDomain = null;
        for (RsBrand rsBrand : rsBrandList) {
            // The existence check map has no channel code, so getBrandModelByCode takes its
            // channel-less path. A brand whose code the target tenant already has is skipped, so
            // repeated calls add only the missing brands.
            brandByCode = getBrandByCode(getQueryMapParam("brandCode,tenantCode", new Object[]{rsBrand.getBrandCode(), tenantCode}));
            if (null != brandByCode) {
                continue;
            }
            rsBrandDomain = makeRsBrandDomain(rsBrand);
            // Clearing the id makes saveBrand insert a new row. The copied brandCode and brandNo
            // are kept by setBrandDefault when non-blank, instead of being generated again.
            rsBrandDomain.setBrandId(null);
            rsBrandDomain.setTenantCode(tenantCode);
            saveBrand(rsBrandDomain);
        }
    }

    @Override
    public RsBrand getBrandByEcode(String brandEocode, String tenantCode) {
        if (StringUtils.isEmpty(brandEocode) || StringUtils.isEmpty(tenantCode)) {
            throw new ApiException(SYS_CODE + ".getBrandByEcode.null", "參數为空");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("brandEocode", brandEocode);
        map.put("tenantCode", tenantCode);
        try {
            return this.rsBrandMapper.selectByEcode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBrandByName", e);

        }
        return null;
    }

    @Override
    public List<RsSenddata> deleteBrandByNo(String brandNo, String channelCode, String tenantCode) throws ApiException {
        // The channel code joins the filter only when non-blank; the number and the tenant are
        // always put, even when null.
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("brandNo", brandNo);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);
        }
        List<RsBrand> rsBrands = queryBrandModelPage(parammap);
        // No match returns null, while matches that yield no records return an empty list.
        if (null == rsBrands || ListUtil.isEmpty(rsBrands)) {
            return null;
        }
        List<RsSenddata> rsSenddataList = new ArrayList<>();
        for (RsBrand rsBrand : rsBrands) {
            // Each match goes through deleteBrand, so each gets its own "delete" record and its
            // own exactly-one-row check.
            List<RsSenddata> rsSenddatas = deleteBrand(rsBrand.getBrandId());
            if (ListUtil.isNotEmpty(rsSenddatas)) {
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return rsSenddataList;
    }

    @Override
    public RsBrandDomain getBrandByNo(Map<String, Object> map) {
        // No guard is needed here: getBrandModelByNo and makeRsBrandDomain both return null for
        // missing input.
        return makeRsBrandDomain(getBrandModelByNo(map));
    }

    @Override
    public void saveOrUpdateBrandBatch(List<RsBrandDomain> rsBrandDomainList) throws ApiException {
        if (ListUtil.isEmpty(rsBrandDomainList)) {
            return;
        }
        for (RsBrandDomain rsBrandDomain : rsBrandDomainList) {
            // The id decides insert or update. The send-data lists returned by saveBrand and
            // updateBrand are not collected here.
            if (rsBrandDomain.getBrandId() == null) {
                saveBrand(rsBrandDomain);
            } else {
                updateBrand(rsBrandDomain);
            }
        }
    }

    @Override
    public List<RsSenddata> saveBatchDisBrand(List<RsBrandDomain> rsBrandDomains) throws ApiException {
        if (ListUtil.isEmpty(rsBrandDomains)) {
            return null;
        }

        Map<String, Object> parammap = new HashMap<>();
        List<RsSenddata> rsSenddataList = new ArrayList<>();
        RsBrandDomain brandDomain = null;
        List<RsSenddata> skursSenddataList = null;
        // The same parameter map is reused for each item. A member code put for one item is
        // removed again for later items that do have a channel code.
        for (RsBrandDomain rsBrandDomain : rsBrandDomains) {
            // Looks up by old number, tenant and channel; a null channel code is still put, as a
            // key with a null value.
            parammap.put("brandOldno", rsBrandDomain.getBrandOldno());
            parammap.put("tenantCode", rsBrandDomain.getTenantCode());
            parammap.put("channelCode", rsBrandDomain.getChannelCode());
            if (StringUtils.isBlank(rsBrandDomain.getChannelCode())) {
                parammap.put("memberCode", rsBrandDomain.getMemberCode());
            } else {
                parammap.remove("memberCode");
            }
            brandDomain = getBrandByNo(parammap);
            if (null == brandDomain) {
                // No stored brand has this old number, so the item is inserted and its "add"
                // records are gathered.
                skursSenddataList = saveBrand(rsBrandDomain);
                if (ListUtil.isNotEmpty(skursSenddataList)) {
                    rsSenddataList.addAll(skursSenddataList);
                }
            } else {
                // The name is set only on the looked-up copy, which is discarded; the update uses
                // the incoming domain, taking the found brand's id when the item has none.
                brandDomain.setBrandName(rsBrandDomain.getBrandName());
                if (null == rsBrandDomain.getBrandId()) {
                    rsBrandDomain.setBrandId(brandDomain.getBrandId());
                }
                // Each update adds its records to the same combined list as the inserts, in input
                // order.
                skursSenddataList = updateBrand(rsBrandDomain);
                if (ListUtil.isNotEmpty(skursSenddataList)) {
                    rsSenddataList.addAll(skursSenddataList);
                }
            }
        }
        return rsSenddataList;
    }

    @Override
    public List<RsSenddata> updateBatchDisBrand(List<RsBrandDomain> rsBrandDomains) throws ApiException {
        if (ListUtil.isEmpty(rsBrandDomains)) {
            return null;
        }
        List<RsSenddata> rsSenddataList = new ArrayList<>();
        List<RsSenddata> rsSenddatas = null;
        for (RsBrandDomain rsBrandDomain : rsBrandDomains) {
            // Every item needs a brandId. An item with a null id makes getBrandModelById return
            // null, so updateBrand throws ".updateBrand.null" and stops the loop after the earlier
            // items were already updated.
            rsSenddatas = updateBrand(rsBrandDomain);
            if (ListUtil.isNotEmpty(rsSenddatas)) {
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return rsSenddataList;
    }

    /**
     * Reverse copy of makeBrand, from row to domain. Returns null for null input or when the copy
     * fails.
     */
    private RsBrandDomain makeRsBrandDomain(RsBrand rsBrand) {
        if (null == rsBrand) {
            return null;
        }
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        try {
            BeanUtils.copyAllPropertys(rsBrandDomain, rsBrand);
            return rsBrandDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsBrandDomain", e);
            return null;
        }
    }

    @Override
    public List<RsSenddata> deleteBrandByCode(String brandCode, String channelCode, String tenantCode)
            throws ApiException{
        // A blank code returns null without querying; otherwise it follows the same flow as
        // deleteBrandByNo, matching on brandCode.
        if (StringUtils.isBlank(brandCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("brandCode", brandCode);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);
        }
        List<RsBrand> rsBrands = queryBrandModelPage(parammap);
        if (null == rsBrands || ListUtil.isEmpty(rsBrands)) {
            return null;
        }
        List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
        for (RsBrand rsBrand : rsBrands) {
            List<RsSenddata> rsSenddatas = deleteBrand(rsBrand.getBrandId());
            if (ListUtil.isNotEmpty(rsSenddatas)) {
                rsSenddataList.addAll(rsSenddatas);
            }
        }
        return rsSenddataList;
    }

    /**
     * Channel form of saveBrandInit (the interface declares it): copies the template tenant's brands
     * of the channel that goodClass names into the caller's tenant and channel.
     */
    @Override
    public void saveBrandByChannelInit(Map<String, Object> param) throws ApiException {
        // param must be non-null. The tenant and channel codes are turned into text only when
        // present.
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        String channelCode = null == param.get("channelCode") ? null : String.valueOf(param.get("channelCode"));
        // String.valueOf turns a missing goodClass into the text "null", which is then what
        // getChannelCode receives.
        String goodClass = String.valueOf(param.get("goodClass"));
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "00000000");
        // The source rows come from tenant "00000000" in the channel that getChannelCode maps from
        // goodClass.
        map.put("channelCode", com.talvibex.laser.service.resources.enums.ChannelCodeEnum.getChannelCode(goodClass));
        QueryResult<RsBrand> rsBrandQueryResult = queryBrandPage(map);
        if (null == rsBrandQueryResult || ListUtil.isEmpty(rsBrandQueryResult.getList())) {
            return;
        }
        RsBrandDomain rsBrandDomain = null;
        for (RsBrand rsBrand : rsBrandQueryResult.getList()) {
            // The existence check uses only the code and the target tenant, with no channel, so
            // getBrandModelByCode takes its channel-less path.
            if (null != getBrandByCode(getQueryMapParam("brandCode,tenantCode", new Object[]{rsBrand.getBrandCode(), tenantCode}))) {
                continue;
            }
            rsBrandDomain = makeRsBrandDomain(rsBrand);
            rsBrandDomain.setBrandId(null);
            rsBrandDomain.setTenantCode(tenantCode);
            // Unlike saveBrandInit, the copy also gets the caller's channel before saveBrand
            // inserts it.
            rsBrandDomain.setChannelCode(channelCode);
            saveBrand(rsBrandDomain);
        }
    }
}
