/*
 * Stores stock-pick headers (备货单) and their goods lines. Header rows are created, updated, deleted
 * and paged through OcProductPickMapper. Goods lines are written through OcProductPickGoodsMapper
 * or OcProductPickGoodsService. Public methods check the tenant code, copy request domains onto
 * models, fill defaults from the database clock and a daily serial number, and then persist. The
 * private insert, delete and update helpers wrap mapper exceptions in ApiException, while the
 * lookup helpers log the error and return null or zero. After any change to a line's can-send,
 * sent or unsent counters, each affected header is re-summed through updateOcProductPickSummary,
 * so the header totals follow their lines.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcProductPickGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcProductPickMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickGoodsReDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickReDomain;
import com.talvibex.laser.service.contract.domain.UpdateOcProductPickNumDomain;
import com.talvibex.laser.service.contract.model.OcProductPick;
import com.talvibex.laser.service.contract.model.OcProductPickGoods;
import com.talvibex.laser.service.contract.service.OcProductPickGoodsService;
import com.talvibex.laser.service.contract.service.OcProductPickService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.transaction.annotation.Transactional;

/**
 * 商品备货表
 *
 *
 */
public class OcProductPickServiceImpl extends BaseServiceImpl implements OcProductPickService {
    private static final String SYS_CODE = "oc.CONTRACT.OcProductPickServiceImpl";


    /**
     * Header mapper. It serves inserts, lookups, updates, counts, state changes, the database
     * clock and the summary writes.
     */
    private OcProductPickMapper ocProductPickMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * Goods-line mapper, used directly for attaching lines to a page, export, counter changes,
     * send-number updates and summary queries.
     */
    private OcProductPickGoodsMapper ocProductPickGoodsMapper;

    /**
     * Goods-line service used by the save-with-goods path and the ratio path to query, load,
     * delete and update lines.
     */
    OcProductPickGoodsService ocProductPickGoodsService;

    public void setOcContractGoodsMapper(OcContractGoodsMapper ocContractGoodsMapper) {
        this.ocContractGoodsMapper = ocContractGoodsMapper;
    }

    public void setOcProductPickMapper(OcProductPickMapper ocProductPickMapper) {
        this.ocProductPickMapper = ocProductPickMapper;
    }

    public void setOcProductPickGoodsMapper(OcProductPickGoodsMapper ocProductPickGoodsMapper) {
        this.ocProductPickGoodsMapper = ocProductPickGoodsMapper;
    }

    public void setOcProductPickGoodsService(OcProductPickGoodsService ocProductPickGoodsService) {
        this.ocProductPickGoodsService = ocProductPickGoodsService;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock. On any exception the error is
     * logged and null is returned, so a caller may write null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.ocProductPickMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes; otherwise it returns the problems, each
     * ending in ';'. For example, a blank tenant code gives "TenantCode为空;". A null domain returns
     * "参数为空" at once, and callers treat any non-blank result as failure.
     */
    private String checkOcProductPick(OcProductPickDomain ocProductPickDomain) {
        if (null == ocProductPickDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocProductPickDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place. dataState 0 and gmtCreate are set only when absent,
     * gmtModified is always set, and a pick code is generated only when the caller gave none.
     */
    private void setOcProductPickDefault(OcProductPick ocProductPick) {
        if (null == ocProductPick) {
            return;
        }
        if (null == ocProductPick.getDataState()) {
            ocProductPick.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocProductPick.getGmtCreate()) {
            ocProductPick.setGmtCreate(date);
        }
        ocProductPick.setGmtModified(date);
        if (StringUtils.isBlank(ocProductPick.getProductPickCode())) {
            String key = "oc:productPickCode";
            Integer digit = 4;
            // The code is the literal prefix, today's yyyyMMdd and a four-digit daily serial, so
            // the seventh pick of a day ends in 0007.
            String code = "HDBH" + DateUtils.getDateStr("yyyyMMdd") + getSerialNo(key, digit);
            ocProductPick.setProductPickCode(code);
        }
    }

    /**
     * Returns 0 when the mapper throws; the exception is logged, not raised.
     */
    private int getOcProductPickMaxCode() {
        int code = 0;
        try {
            return this.ocProductPickMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.getOcProductPickMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes gmtModified. gmtCreate and dataState stay whatever the passed
     * object holds.
     */
    private void setOcProductPickUpdataDefault(OcProductPick ocProductPick) {
        if (null == ocProductPick) {
            return;
        }
        ocProductPick.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. A mapper failure becomes an ApiException that keeps
     * the cause.
     */
    private void saveOcProductPickModel(OcProductPick ocProductPick)
            throws ApiException {
        if (null == ocProductPick) {
            return;
        }
        try {
            this.ocProductPickMapper.insert(ocProductPick);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.saveOcProductPickModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing. All rows go to the mapper in a single insertBatch call.
     */
    private void saveOcProductPickBatchModel(List<OcProductPick> ocProductPickList)
            throws ApiException {
        if (null == ocProductPickList || ocProductPickList.isEmpty()) {
            return;
        }
        try {
            this.ocProductPickMapper.insertBatch(ocProductPickList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.saveOcProductPickBatchModel.ex", e);
        }
    }

    /**
     * Both lookup helpers return null for a null or empty key, for a missing row and for a logged
     * mapper exception alike, so callers cannot tell these cases apart.
     */
    private OcProductPick getOcProductPickModelById(Integer productPickId) {
        if (null == productPickId)
            return null;
        try {
            return this.ocProductPickMapper.selectByPrimaryKey(productPickId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.getOcProductPickModelById", e);
        }
        return null;
    }

    private OcProductPick getOcProductPickModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.ocProductPickMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.getOcProductPickModelByCode", e);
        }
        return null;
    }

    /**
     * Deleting by tenant and code must affect exactly one row. Zero rows or several rows raise the
     * '.num' ApiException, and an empty key map does nothing.
     */
    private void delOcProductPickModelByCode(Map<String, Object> map)
            throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocProductPickMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.delOcProductPickModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.delOcProductPickModelByCode.num");
    }

    /**
     * Same one-row rule as the code-keyed delete: if no row has this id, '.num' is raised.
     */
    private void deleteOcProductPickModel(Integer productPickId)
            throws ApiException {
        if (null == productPickId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocProductPickMapper.deleteByPrimaryKey(productPickId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.deleteOcProductPickModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.deleteOcProductPickModel.num");
    }

    /**
     * Full-row update by primary key. Exactly one row must change, or '.num' is raised.
     */
    private void updateOcProductPickModel(OcProductPick ocProductPick)
            throws ApiException {
        if (null == ocProductPick) {
            return;
        }
        int i = 0;
        try {
            i = this.ocProductPickMapper.updateByPrimaryKey(ocProductPick);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickModel.num");
    }

    /**
     * oldDataState goes into the map even when it is null. expmap is merged last, so an expmap
     * entry for a key such as dataState replaces the value put here.
     */
    private void updateStateOcProductPickModel(Integer productPickId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == productPickId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productPickId", productPickId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocProductPickMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateStateOcProductPickModel.ex", e);
        }
        // State changes accept any positive count, unlike the exactly-one checks on update and
        // delete; zero rows raise '.null'.
        if (i <= 0)
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateStateOcProductPickModel.null");
    }

    /**
     * Code-keyed form of the state change. The tenant code is put into the map as given, and a
     * blank pick code or a null state makes this a no-op.
     */
    private void updateStateOcProductPickModelByCode(String tenantCode, String productPickCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(productPickCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("productPickCode", productPickCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocProductPickMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateStateOcProductPickModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateStateOcProductPickModelByCode.null");
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed. A copy
     * failure is logged and yields null instead of a partly filled object.
     */
    private OcProductPick makeOcProductPick(OcProductPickDomain ocProductPickDomain, OcProductPick ocProductPick) {
        if (null == ocProductPickDomain) {
            return null;
        }
        if (null == ocProductPick) {
            ocProductPick = new OcProductPick();
        }
        try {
            BeanUtils.copyAllPropertys(ocProductPick, ocProductPickDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.makeOcProductPick", e);
            return null;
        }
        return ocProductPick;
    }

    /**
     * Copies in the opposite direction, from model to response domain, with the same
     * null-on-failure rule.
     */
    private OcProductPickReDomain makeOcProductPickReDomain(OcProductPick ocProductPick) {
        if (null == ocProductPick) {
            return null;
        }
        OcProductPickReDomain ocProductPickReDomain = new OcProductPickReDomain();
        try {
            BeanUtils.copyAllPropertys(ocProductPickReDomain, ocProductPick);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.makeOcProductPickReDomain", e);
            return null;
        }
        return ocProductPickReDomain;
    }

    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<OcProductPick> queryOcProductPickModelPage(Map<String, Object> parammap) {
        try {
            return this.ocProductPickMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.queryOcProductPickModel", e);
            return null;
        }
    }

    /**
     * A failed count reads as 0, which makes queryOcProductPickPage skip the page query.
     */
    private int countOcProductPick(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocProductPickMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcProductPickServiceImpl.countOcProductPick", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save. A failed check throws before any model is built; then
     * defaults and the generated code are applied.
     */
    private OcProductPick createOcProductPick(OcProductPickDomain ocProductPickDomain) {
        String msg = checkOcProductPick(ocProductPickDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.saveOcProductPick.checkOcProductPick", msg);
        }
        OcProductPick ocProductPick = makeOcProductPick(ocProductPickDomain, null);
        setOcProductPickDefault(ocProductPick);
        return ocProductPick;
    }

    @Override
    public String saveOcProductPick(OcProductPickDomain ocProductPickDomain) throws ApiException {
        OcProductPick ocProductPick = createOcProductPick(ocProductPickDomain);
        saveOcProductPickModel(ocProductPick);
        return ocProductPick.getProductPickCode();
    }

    @Override
    public String saveOcProductPickBatch(List<OcProductPickDomain> ocProductPickDomainList) throws ApiException {
        if (null == ocProductPickDomainList || ocProductPickDomainList.isEmpty()) {
            return null;
        }
        List<OcProductPick> ocProductPickList = new ArrayList<>();
        String code = "";
        for (OcProductPickDomain ocProductPickDomain : ocProductPickDomainList) {
            OcProductPick ocProductPick = createOcProductPick(ocProductPickDomain);
            code = ocProductPick.getProductPickCode();
            ocProductPickList.add(ocProductPick);
        }
        saveOcProductPickBatchModel(ocProductPickList);
        return code;
    }

    @Override
    public void updateOcProductPickState(Integer productPickId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == productPickId) {
            return;
        }
        updateStateOcProductPickModel(productPickId, dataState, oldDataState, map);
    }

    @Override
    public void updateOcProductPickStateByCode(String tenantCode, String productPickCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant and the code must be non-blank; otherwise the method returns without
        // touching the database.
        if (StringUtils.isBlank(productPickCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcProductPickModelByCode(tenantCode, productPickCode, dataState, oldDataState, map);
    }

    @Override
    public void updateOcProductPick(OcProductPickDomain ocProductPickDomain) throws ApiException {
        String msg = checkOcProductPick(ocProductPickDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPick.checkOcProductPick", msg);
        }
        OcProductPick oldOcProductPick = getOcProductPickModelById(ocProductPickDomain.getProductPickId());
        if (null == oldOcProductPick) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPick.null", "数据为空");
        }
        OcProductPick ocProductPick = makeOcProductPick(ocProductPickDomain, oldOcProductPick);
        setOcProductPickUpdataDefault(ocProductPick);
        updateOcProductPickModel(ocProductPick);
    }

    @Override
    public OcProductPick getOcProductPick(Integer productPickId) {
        if (null == productPickId) {
            return null;
        }
        return getOcProductPickModelById(productPickId);
    }

    @Override
    public void deleteOcProductPick(Integer productPickId) throws ApiException {
        if (null == productPickId) {
            return;
        }
        deleteOcProductPickModel(productPickId);
    }

    @Override
    public QueryResult<OcProductPick> queryOcProductPickPage(Map<String, Object> map) {
        // The count runs first, and the page query runs only when the count is positive. PageTools
        // carries only this total.
        int total = countOcProductPick(map);
        List<OcProductPick> ocProductPickList = new ArrayList<>();
        if (total > 0) {
            ocProductPickList = queryOcProductPickModelPage(map);
            // Any 'goodsList' key in the filter turns on attaching goods lines. The page's codes
            // are joined into one string such as "P1,P2" and sent, together with the goodsName
            // filter, in a single goods query.
            if (map.get("goodsList") != null && ListUtil.isNotEmpty(ocProductPickList)) {
                String codes = ocProductPickList.stream().map(OcProductPick::getProductPickCode).collect(Collectors.joining(","));
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("productPickCode", codes);
                tempMap.put("goodsName", map.get("goodsName"));
                List<OcProductPickGoods> ocProductPickGoods = this.ocProductPickGoodsMapper.query(tempMap);
                if (ListUtil.isNotEmpty(ocProductPickGoods)) {
                    // Lines are grouped by pick code and set on their header. A header with no
                    // matching line keeps whatever goods list it already held.
                    Map<String, List<OcProductPickGoods>> listMap = ocProductPickGoods.stream().collect(Collectors.groupingBy(OcProductPickGoods::getProductPickCode));
                    ocProductPickList.forEach(o2 -> {
                        if (listMap.containsKey(o2.getProductPickCode())) {
                            o2.setProductPickGoodsDomains(listMap.get(o2.getProductPickCode()));
                        }
                    });
                }
            }
        }
        QueryResult<OcProductPick> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(total);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocProductPickList);
        return queryResult;
    }

    @Override
    public OcProductPick getOcProductPickByCode(String tenantCode, String productPickCode) throws ApiException {
        // A blank tenant or code returns null without a query.
        if (StringUtils.isBlank(productPickCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("productPickCode", productPickCode);
        return getOcProductPickModelByCode(map);
    }

    @Override
    public void deleteOcProductPickByCode(String tenantCode, String productPickCode) throws ApiException {
        // A blank tenant or code returns without deleting anything. Otherwise exactly one row must
        // go.
        if (StringUtils.isBlank(productPickCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("productPickCode", productPickCode);
        delOcProductPickModelByCode(map);
    }

    @Override
    public OcProductPick saveOcProductPickAndGoods(OcProductPickReDomain ocProductPickReDomain) throws ApiException {
        // The request type passes as an OcProductPickDomain here, so the same tenant check
        // applies. A missing id picks the create branch; otherwise the stored pick is updated and
        // its goods lines are replaced.
        String msg = checkOcProductPick(ocProductPickReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.saveOcProductPickAndGoods.checkOcProductPick", msg);
        }
        if (EmptyUtil.isEmpty(ocProductPickReDomain.getProductPickId())) {
            // Create branch. The header is inserted first, so its generated code exists before the
            // goods lines copy it.
            OcProductPick ocProductPick = makeOcProductPick(ocProductPickReDomain, null);
            setOcProductPickDefault(ocProductPick);
            saveOcProductPickModel(ocProductPick);
            saveProdcutPickGoods(ocProductPickReDomain, ocProductPick);
            return ocProductPick;
        }
        // An id that matches no stored row stops the save with "备货单不存在".
        OcProductPick ocProductPick = getOcProductPick(ocProductPickReDomain.getProductPickId());
        if (EmptyUtil.isEmpty(ocProductPick)) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.saveOcProductPickAndGoods", "备货单不存在");
        }
        // The update object starts as a copy of the request. It then takes the id, code, tenant,
        // designer fields and gmtCreate back from the stored row, so a request cannot change them.
        OcProductPick ocProductPickUpdate = makeOcProductPick(ocProductPickReDomain, null);
        ocProductPickUpdate.setProductPickId(ocProductPick.getProductPickId());
        ocProductPickUpdate.setProductPickCode(ocProductPick.getProductPickCode());
        ocProductPickUpdate.setTenantCode(ocProductPick.getTenantCode());
        ocProductPickUpdate.setDesignUserCode(ocProductPick.getDesignUserCode());
        ocProductPickUpdate.setDesignUserName(ocProductPick.getDesignUserName());
        ocProductPickUpdate.setGmtCreate(ocProductPick.getGmtCreate());
        ocProductPickUpdate.setGmtModified(getSysDate());
        updateOcProductPickModel(ocProductPickUpdate);
        Map<String, Object> productPickGoodsMap = new HashMap<>(4);
        productPickGoodsMap.put("tenantCode", ocProductPick.getTenantCode());
        productPickGoodsMap.put("productPickCode", ocProductPick.getProductPickCode());
        // Existing lines are deleted before the request's lines are inserted, so the request's
        // list becomes the whole new set. An empty request list leaves the pick with no lines.
        List<OcProductPickGoods> remainContractGoods = ocProductPickGoodsService.queryOcProductPickGoods(productPickGoodsMap);
        if (!EmptyUtil.isEmpty(remainContractGoods)) {
            ocProductPickGoodsService.deleteOcProductPickGoodsByProductPickCode(ocProductPick.getTenantCode(), ocProductPick.getProductPickCode());
        }
        saveProdcutPickGoods(ocProductPickReDomain, ocProductPick);
        // Returns the row as it was read before the update, not the written values.
        return ocProductPick;
    }

    @Override
    public void updateOcProductPickById(OcProductPickReDomain ocProductPickReDomain) throws ApiException {
        if (null == ocProductPickReDomain) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickById.checkOcProductPick", "参数为空");
        }
        if (EmptyUtil.isEmpty(ocProductPickReDomain.getProductPickId())) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickById.checkOcProductPick", "主键为空");
        }
        OcProductPick ocProductPick = new OcProductPick();
        // Spring's BeanUtils copies every matching property from the request, nulls included,
        // before the selective update. At least one row must change, or '.null' is raised.
        org.springframework.beans.BeanUtils.copyProperties(ocProductPickReDomain, ocProductPick);
        int i = 0;
        try {
            i = this.ocProductPickMapper.updateByPrimaryKeySelective(ocProductPick);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickById.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickById.null");
        }
    }

    @Override
    public String updateOcProductPickGoodsCanSendRatioBatch(Map<String, Object> map) throws ApiException {
        // paramStr is a JSON array of goods-line domains. Every entry is taken to belong to the
        // pick named by the first entry.
        String paramStr = map.get("paramStr") == null ? null : String.valueOf(map.get("paramStr"));
        if (EmptyUtil.isEmpty(paramStr)) {
            throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsBatch.paramStr is null");
        }
        // The tenant is read as String.valueOf of the map value and used for both the header
        // lookup and the line query.
        String tenantCode = String.valueOf(map.get("tenantCode"));
        List<OcProductPickGoodsReDomain> ocProductPickGoodsReDomains = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcProductPickGoodsReDomain.class);
        List<Integer> currProductPickGoodsIds = ocProductPickGoodsReDomains.stream().map((t) -> t.getProductPickGoodsId()).collect(Collectors.toList());
        String productPickCode = ocProductPickGoodsReDomains.get(0).getProductPickCode();
        OcProductPick ocProductPick = getOcProductPickByCode(tenantCode, productPickCode);
        if (EmptyUtil.isEmpty(ocProductPick)) throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsCanSendRatioBatch", "备货单" + productPickCode + "不存在，请核实");
        Map<String, Object> goodsMap = new HashMap<>(2);
        goodsMap.put("productPickCode", productPickCode);
        goodsMap.put("tenantCode", tenantCode);
        List<OcProductPickGoods> productPickGoodss = ocProductPickGoodsService.queryOcProductPickGoods(goodsMap);
        // Lines of this pick that are absent from the request keep their counts, but they still
        // count toward the header total below.
        List<OcProductPickGoods> difference = productPickGoodss.stream().filter(ppg -> !currProductPickGoodsIds.contains(ppg.getProductPickGoodsId())).collect(Collectors.toList());
        BigDecimal totalCanSendNum = BigDecimal.ZERO;
        for (OcProductPickGoodsReDomain ocProductPickGoodsReDomain : ocProductPickGoodsReDomains) {
            if (EmptyUtil.isEmpty(ocProductPickGoodsReDomain.getProductPickGoodsId())) {
                throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsCanSendRatioBatch", "主键为空");
            }
            if (EmptyUtil.isEmpty(ocProductPickGoodsReDomain.getCanSendRatio())) {
                throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsCanSendRatioBatch", "可发比例不能为空");
            }
            // goodsNum is read from the stored line, not from the request, so the ratio always
            // applies to the saved quantity.
            OcProductPickGoods productPickGoods = ocProductPickGoodsService.getOcProductPickGoods(ocProductPickGoodsReDomain.getProductPickGoodsId());
            if (EmptyUtil.isEmpty(productPickGoods.getGoodsNum())) {
                throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsCanSendRatioBatch", "发货数不能为空");
            }
            // canSendNum is the ratio times goodsNum, truncated toward zero. For example, ratio
            // 0.35 with goodsNum 10 gives 3.5, which becomes 3.
            BigDecimal canSendNum = ocProductPickGoodsReDomain.getCanSendRatio().multiply(new BigDecimal(productPickGoods.getGoodsNum())).setScale(0, RoundingMode.DOWN);
            // canSendNum already has scale 0 here, so this check rejects only a negative product;
            // zero passes.
            if (!isPositiveInteger(canSendNum)) {
                throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickGoodsCanSendRatioBatch", ocProductPickGoodsReDomain.getGoodsName() + "可发货数不为正整数，请修改可发货比例");
            }
            ocProductPickGoodsReDomain.setCanSendNum(canSendNum.intValue());
            // Can-send and unsent are both set to the new value. Each requested line is written
            // before the next one is computed.
            ocProductPickGoodsReDomain.setUnsendNum(canSendNum.intValue());
            totalCanSendNum = totalCanSendNum.add(canSendNum);
            ocProductPickGoodsService.updateOcProductPickGoodsById(ocProductPickGoodsReDomain);
        }
        // Example: a requested line computes 3 and an untouched line holds canSendNum 5, so the
        // header gets 8 as both total can-send and total unsent. Untouched lines with a null count
        // add nothing.
        for (OcProductPickGoods oppg : difference) if (oppg.getCanSendNum() != null) totalCanSendNum = totalCanSendNum.add(new BigDecimal(oppg.getCanSendNum()));
        OcProductPickReDomain ocProductPickReDomain = new OcProductPickReDomain();
        // The header is copied from the stored row, so the id-based update carries its current
        // fields plus the two new totals.
        org.springframework.beans.BeanUtils.copyProperties(ocProductPick, ocProductPickReDomain);
        ocProductPickReDomain.setTotalCanSendNum(totalCanSendNum.intValue());
        ocProductPickReDomain.setTotalUnsendNum(totalCanSendNum.intValue());
        updateOcProductPickById(ocProductPickReDomain);
        // Lines are read again after the writes, so the returned JSON shows the stored values.
        productPickGoodss = ocProductPickGoodsService.queryOcProductPickGoods(goodsMap);
        List<OcProductPickGoodsDomain> productPickGoodsDomains = new ArrayList<>();
        for (OcProductPickGoods productPickGoods : productPickGoodss) {
            OcProductPickGoodsDomain productPickGoodsDomain = new OcProductPickGoodsDomain();
            org.springframework.beans.BeanUtils.copyProperties(productPickGoods, productPickGoodsDomain);
            productPickGoodsDomains.add(productPickGoodsDomain);
        }
        ocProductPickReDomain.setProductPickGoodsDomains(productPickGoodsDomains);
        String result = JsonUtil.buildNormalBinder().toJson(ocProductPickReDomain);
        return result;
    }

    @Override
    public QueryResult<Map> exportPickGoodsExcel(Map<String, Object> map) throws ApiException {
        List<Map> pickGoods = new ArrayList<>(24);
        // Each pick and each of its goods lines are flattened into one map per line. A pick with
        // no lines yields no row.
        List<OcProductPick> ocProductPicks = ocProductPickMapper.query(map);
        for (OcProductPick pick : ocProductPicks) {
            Map<String, Object> goodsMap = new HashMap<>(2);
            goodsMap.put("productPickCode", pick.getProductPickCode());
            goodsMap.put("tenantCode", pick.getTenantCode());
            List<OcProductPickGoods> ocProductPickGoods = ocProductPickGoodsMapper.query(goodsMap);
            for (OcProductPickGoods productPickGoods : ocProductPickGoods) {
                Map<String, String> pickMap = MapUtil.castMap(pick);
                Map<String, String> pickGoodsMap = MapUtil.castMap(productPickGoods);
                // These keys are dropped from the line map so that the pick's tenant, timestamps,
                // memo, state and channel survive the merge. Any other key found in both maps
                // takes the line's value.
                pickGoodsMap.remove("tenantCode");
                pickGoodsMap.remove("gmtCreate");
                pickGoodsMap.remove("gmtModified");
                pickGoodsMap.remove("memo");
                pickGoodsMap.remove("dataState");
                pickGoodsMap.remove("channelCode");
                pickGoodsMap.remove("channelName");
                pickMap.putAll(pickGoodsMap);
                pickGoods.add(pickMap);
            }
        }
        // Only the list is set; no page information is returned.
        QueryResult<Map> qr = new QueryResult<>();
        qr.setList(pickGoods);
        return qr;
    }


    // 按合同商品的发货数量更新备货商品数量，并重新汇总相关备货单
    @Override
    public String updateOcProductPickSendNum(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            return "error";
        }

        // The set holds each pick code once, so a pick touched by several contract goods is
        // re-summed once, after all of its lines are written.
        Set<String> pickCodesToUpdate = new HashSet<>();

        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {

            // dataState 1 is passed as a lookup filter. A null return, from missing keys or no
            // matching line, adds no code.
            String s = updateSendOcProductPickGoodsModel(
                    ocContractGoodsDomain.getGoodsCode(),
                    ocContractGoodsDomain.getChannelCode(),
                    ocContractGoodsDomain.getSkuNo(),
                    ocContractGoodsDomain.getTenantCode(),
                    1,
                    ocContractGoodsDomain.getContractGoodsSendnum()
            );

            if (s != null) {
                pickCodesToUpdate.add(s);
            }
        }


        // Summaries run only after every contract line has been written, so each sum sees all of
        // the changes.
        for (String pickCode : pickCodesToUpdate) {
            updateOcProductPickSummary(pickCode);
        }

        return "success";
    }

    @Override
    @Transactional
    public String updateOcProductPickNum(List<UpdateOcProductPickNumDomain> updateOcProductPickNumDomains) {
        if (ListUtil.isEmpty(updateOcProductPickNumDomains)) {
            logger.error("updateOcProductPickNum: 变动备货单商品数据为空");
            return "error";
        }

        // If any row lacks a goods-line code, the whole batch is skipped with no update. The
        // caller receives "error".
        List<UpdateOcProductPickNumDomain> tempList = updateOcProductPickNumDomains.stream().filter(u -> StringUtils.isBlank(u.getProductPickGoodsCode())).collect(Collectors.toList());
        if (ListUtil.isNotEmpty(tempList)) {
            logger.error("updateOcProductPickNum: 备货单商品行编码为空");
            return "error";
        }

        logger.info("入参updateOcProductPickNum: {}", JSON.toJSONString(updateOcProductPickNumDomains));
        // Line codes are joined into one string, for example "C1,C2", and sent in a single query.
        // The tenant of the first row is used for the whole batch.
        String codes = updateOcProductPickNumDomains.stream().map(UpdateOcProductPickNumDomain::getProductPickGoodsCode).collect(Collectors.joining(","));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("productPickGoodsCode", codes);
        paramMap.put("tenantCode", updateOcProductPickNumDomains.get(0).getTenantCode());

        List<OcProductPickGoods> ocProductPickGoods;
        try {
            ocProductPickGoods = ocProductPickGoodsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error("Failed to query OcProductPickGoods with codes: {}", codes, e);
            return "error";
        }

        if (ListUtil.isNotEmpty(ocProductPickGoods)) {
            // Null counters become 0 before any arithmetic, so the handlers can add and subtract
            // without unboxing a null.
            ocProductPickGoods.forEach(this::setDefaultValues);
        }

        // Duplicate line codes keep the last changeNum: rows (C1, 2) then (C1, 5) leave 5.
        Map<String, BigDecimal> pickGoodsMap = updateOcProductPickNumDomains.stream().collect(
                Collectors.toMap(UpdateOcProductPickNumDomain::getProductPickGoodsCode,
                        UpdateOcProductPickNumDomain::getChangeNum, (p1, p2) -> p2));

        // The optType of the first row picks the handler for the whole batch.
        String optType = updateOcProductPickNumDomains.get(0).getOptType();

        List<OcProductPickGoods> updateDataList = new ArrayList<>();
        // create subtracts the change from can-send. passThrough adds it to sent and subtracts it
        // from unsent. error adds it back to can-send.
        switch (optType) {
            case "create":
                handleCreateOperation(ocProductPickGoods, pickGoodsMap, updateDataList);
                break;
            case "passThrough":
                handlePassThroughOperation(ocProductPickGoods, pickGoodsMap, updateDataList);
                break;
            case "error":
                handleErrorOperation(ocProductPickGoods, pickGoodsMap, updateDataList);
                break;
            default:
                logger.error("Unknown operation type: {}", optType);
                return "error";
        }

        if (ListUtil.isNotEmpty(updateDataList)) {
            try {
                updateDataList.forEach(u -> {
                    // No counter may go below zero. The first line that would be negative aborts
                    // the check with "库存不足". All lines are checked before any is written. The
                    // exception is caught below, so the method returns "error"
                    // instead of propagating it.
                    if ((u.getUnsendNum() != null && u.getUnsendNum() < 0) ||
                            (u.getSendNum() != null && u.getSendNum() < 0) ||
                            (u.getCanSendNum() != null && u.getCanSendNum() < 0)) {
                        throw new ApiException("oc.CONTRACT.OcProductPickServiceImpl.updateOcProductPickNum.ex", "库存不足，扣减失败！");
                    }
                });
                // Each line gets its own mapper call. The object passed holds only the line code
                // and the counters its handler set.
                updateDataList.forEach(u -> ocProductPickGoodsMapper.updateOcProductPickGoodsNum(u));
            } catch (Exception e) {
                logger.error("Failed to batch update OcProductPickGoods", e);
                return "error";
            }
        }

        // A TreeSet ordered by String.valueOf of the pick code removes duplicate codes, so each
        // pick is re-summed once, in code order.
        ArrayList<OcProductPickGoods> ocProductPickGoodsArrayList = ocProductPickGoods.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(s -> String.valueOf(s.getProductPickCode())))),
                        ArrayList::new
                ));

        // Summaries run for every pick that had a queried line, even when no counter was written.
        ocProductPickGoodsArrayList.forEach(o -> this.updateOcProductPickSummary(o.getProductPickCode()));

        return "success";
    }

    // 设置默认值
    private void setDefaultValues(OcProductPickGoods o) {
        if (o.getUnsendNum() == null) o.setUnsendNum(BigDecimal.ZERO.intValue());
        if (o.getSendNum() == null) o.setSendNum(BigDecimal.ZERO.intValue());
        if (o.getCanSendNum() == null) o.setCanSendNum(BigDecimal.ZERO.intValue());
    }

    // 处理操作: create
    private void handleCreateOperation(List<OcProductPickGoods> ocProductPickGoods, Map<String, BigDecimal> pickGoodsMap, List<OcProductPickGoods> updateDataList) {
        ocProductPickGoods.forEach(o -> {
            if (pickGoodsMap.containsKey(o.getProductPickGoodsCode())) {
                OcProductPickGoods productPickGoods = new OcProductPickGoods();
                productPickGoods.setProductPickGoodsCode(o.getProductPickGoodsCode());
                // changeNum is truncated to an int, so 2.7 counts as 2. For example, can-send 10
                // with change 3 leaves 7; only the code and the new can-send value go on the
                // update object.
                productPickGoods.setCanSendNum(o.getCanSendNum() - pickGoodsMap.get(o.getProductPickGoodsCode()).intValue());
                updateDataList.add(productPickGoods);
            }
        });
    }

    // 处理操作: passThrough
    private void handlePassThroughOperation(List<OcProductPickGoods> ocProductPickGoods, Map<String, BigDecimal> pickGoodsMap, List<OcProductPickGoods> updateDataList) {
        ocProductPickGoods.forEach(o -> {
            if (pickGoodsMap.containsKey(o.getProductPickGoodsCode())) {
                OcProductPickGoods productPickGoods = new OcProductPickGoods();
                productPickGoods.setProductPickGoodsCode(o.getProductPickGoodsCode());
                // Example: sent 4, unsent 6 and change 2 give sent 6 and unsent 4. Can-send stays
                // null on the update object.
                productPickGoods.setSendNum(o.getSendNum() + pickGoodsMap.get(o.getProductPickGoodsCode()).intValue());
                productPickGoods.setUnsendNum(o.getUnsendNum() - pickGoodsMap.get(o.getProductPickGoodsCode()).intValue());
                updateDataList.add(productPickGoods);
            }
        });
    }

    // 处理操作: error
    private void handleErrorOperation(List<OcProductPickGoods> ocProductPickGoods, Map<String, BigDecimal> pickGoodsMap, List<OcProductPickGoods> updateDataList) {
        ocProductPickGoods.forEach(o -> {
            if (pickGoodsMap.containsKey(o.getProductPickGoodsCode())) {
                OcProductPickGoods productPickGoods = new OcProductPickGoods();
                productPickGoods.setProductPickGoodsCode(o.getProductPickGoodsCode());
                // Adds the change back to can-send, the reverse of create: 7 with change 3 becomes
                // 10.
                productPickGoods.setCanSendNum(o.getCanSendNum() + pickGoodsMap.get(o.getProductPickGoodsCode()).intValue());
                updateDataList.add(productPickGoods);
            }
        });
    }


    /**
     * Finds the goods line by goods code, channel, SKU, tenant and state. It recomputes the
     * counters from the contract's sent quantity, writes the whole row and returns the line's pick
     * code for re-summing.
     */
    private String updateSendOcProductPickGoodsModel(String goodsCode, String channelCode, String skuNo, String tenantCode, Integer dataState, BigDecimal contractGoodsSendnum) {
        if (StringUtils.isEmpty(goodsCode) || StringUtils.isEmpty(tenantCode) || null == dataState) {
            return null;
        }

        if (null == contractGoodsSendnum) {
            contractGoodsSendnum = BigDecimal.ZERO;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", goodsCode);
        map.put("channelCode", channelCode);
        map.put("skuNo", skuNo);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);

        OcProductPickGoods ocProductPickGoods = this.ocProductPickGoodsMapper.selectByGoodsCode(map);
        if (ocProductPickGoods == null) {
            return null;
        }

        // 使用本地变量计算变更后的值
        Integer sendNumToUpdate = (contractGoodsSendnum == null) ? 0 : contractGoodsSendnum.intValue();
        Integer canSendNum = ocProductPickGoods.getCanSendNum();
        Integer originalSendNum = ocProductPickGoods.getSendNum();
        Integer originalUnsendNum = ocProductPickGoods.getUnsendNum();

        Integer newSendNum = sendNumToUpdate;
        // The sent count becomes the contract quantity itself, and can-send and unsent both become
        // can-send minus it. For example, can-send 10 and quantity 3 give can-send 7, sent 3 and
        // unsent 7.
        Integer newCanSendNum = canSendNum - sendNumToUpdate;
        Integer newUnsendNum = canSendNum - sendNumToUpdate;

        // 更新实体对象的属性
        ocProductPickGoods.setCanSendNum(newCanSendNum);
        ocProductPickGoods.setSendNum(newSendNum);
        ocProductPickGoods.setUnsendNum(newUnsendNum);

        // 持久化更新后的实体对象
        this.ocProductPickGoodsMapper.updateByPrimaryKey(ocProductPickGoods);

        return ocProductPickGoods.getProductPickCode();
    }

    /**
     * 根据备货单编号汇总商品数据并更新主表
     *
     * @param productPickCode 备货单编号
     */
    private void updateOcProductPickSummary(String productPickCode) {
        // 统计该备货单下所有商品的数量总和
        Map<String, Object> summary = ocProductPickGoodsMapper.selectSummaryByPickCode(productPickCode);

        // 更新主表的汇总字段
        if (summary != null) {
            // The summary is written only when the query returns a map; a null result leaves the
            // header unchanged.
            OcProductPick ocProductPick = new OcProductPick();
            ocProductPick.setProductPickCode(productPickCode);
            // A total that is not a number comes back null from convertToInteger and is stored as
            // null.
            ocProductPick.setTotalCanSendNum(convertToInteger(summary.get("totalCanSendNum")));
            ocProductPick.setTotalSendNum(convertToInteger(summary.get("totalSendNum")));
            ocProductPick.setTotalUnsendNum(convertToInteger(summary.get("totalUnsendNum")));
            Integer sumCanSend = convertToInteger(summary.get("totalCanSendNum"));
            Integer sumSend = convertToInteger(summary.get("totalSendNum"));
            // totalGoodsNum is can-send plus sent, with a null sum counted as 0: 7 and 3 give 10.
            // The unsent total takes no part in it.
            ocProductPick.setTotalGoodsNum((sumCanSend == null ? 0 : sumCanSend) + (sumSend == null ? 0 : sumSend));

            // 更新
            ocProductPickMapper.updateSummaryByPickCode(ocProductPick);
        }
    }

    /**
     * 转换对象为 Integer 类型
     */
    private Integer convertToInteger(Object value) {
        // Any Number, BigDecimal included, becomes its int value with the fraction dropped. Null
        // or a non-number gives null.
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).intValue();
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return null;
    }


    /**
     * Accepts zero and any non-negative value that has no fractional part once trailing zeros are
     * stripped. 3.00 passes, 100 passes with scale -2, and 3.5 and -1 fail.
     */
    public static boolean isPositiveInteger(BigDecimal number) {
        // 检查数字是否为非负数
        if (number.compareTo(BigDecimal.ZERO) < 0) {
            return false;
        }
        // 检查小数部分是否为零
        return number.stripTrailingZeros().scale() <= 0;
    }

    // 保存备货商品
    private void saveProdcutPickGoods(OcProductPickReDomain ocProductPickReDomain, OcProductPick ocProductPick) {
        // Each line takes its tenant and pick code from the saved header and its channel from the
        // header request, not from the line. All lines go in one insertBatch; an empty list
        // inserts nothing.
        if (!EmptyUtil.isEmpty(ocProductPickReDomain.getProductPickGoodsDomains())) {
            List<OcProductPickGoods> ocProductPickGoods = new ArrayList<>(24);
            for (OcProductPickGoodsDomain ocProductPickGoodsDomain : ocProductPickReDomain.getProductPickGoodsDomains()) {
                OcProductPickGoods productPickGoods = new OcProductPickGoods();
                productPickGoods.setTenantCode(ocProductPick.getTenantCode());
                productPickGoods.setProductPickCode(ocProductPick.getProductPickCode());
                productPickGoods.setSkuEocode(ocProductPickGoodsDomain.getSkuEocode());
                productPickGoods.setGoodsCode(ocProductPickGoodsDomain.getGoodsCode());
                productPickGoods.setGoodsName(ocProductPickGoodsDomain.getGoodsName());
                productPickGoods.setGoodsNum(ocProductPickGoodsDomain.getGoodsNum());
                productPickGoods.setCanSendNum(ocProductPickGoodsDomain.getCanSendNum());
                productPickGoods.setSendNum(ocProductPickGoodsDomain.getSendNum());
                productPickGoods.setUnsendNum(ocProductPickGoodsDomain.getUnsendNum());
                productPickGoods.setSkuNo(ocProductPickGoodsDomain.getSkuNo());
                productPickGoods.setSkuName(ocProductPickGoodsDomain.getSkuName());
                productPickGoods.setChannelCode(ocProductPickReDomain.getChannelCode());
                productPickGoods.setChannelName(ocProductPickReDomain.getChannelName());


                setOcProductPickGoodsDefault(productPickGoods);
                ocProductPickGoods.add(productPickGoods);
            }
            ocProductPickGoodsMapper.insertBatch(ocProductPickGoods);
        }
    }


    // 初始化备货商品的默认值
    private void setOcProductPickGoodsDefault(OcProductPickGoods ocProductPickGoods) {
        // Same defaulting as for headers, except that a blank line code is taken from getNo, keyed
        // by "OcProductPickGoods" and the line's tenant.
        if (null == ocProductPickGoods) {
            return;
        }
        if (null == ocProductPickGoods.getDataState()) {
            ocProductPickGoods.setDataState(0);
        }
        // Each line reads the database clock separately, so lines in one batch can carry slightly
        // different timestamps.
        Date date = getSysDate();
        if (null == ocProductPickGoods.getGmtCreate()) {
            ocProductPickGoods.setGmtCreate(date);
        }
        ocProductPickGoods.setGmtModified(date);
        if (StringUtils.isBlank(ocProductPickGoods.getProductPickGoodsCode())) {
            ocProductPickGoods.setProductPickGoodsCode(this.getNo(null, "OcProductPickGoods", "ocProductPickGoods", ocProductPickGoods.getTenantCode()));
        }
    }

    public String getSerialNo(String key, Integer digit) {

        // 流水号
        Long serialNo;
        Long delta = 1L;
        // The daily counter lives under key in the store that DisUtil reaches, and each call adds
        // 1 to it.
        serialNo = DisUtil.incr(key, delta);

        // When the returned value is 1, the key gets an expiry that runs to the end of the current
        // day, so the count starts again the next day.
        if (serialNo == 1) {
            // 设置流水号的有效时间为次日0时
            Date zeroDate = DateUtils.getEndOfDay(new Date());

            Date nowDate = new Date();

            // The expiry in seconds is end-of-day minus now, in milliseconds divided by 1000. At
            // 18:00 with a midnight end this is about 21600.
            Long failureTime = (zeroDate.getTime() - nowDate.getTime()) / 1000;
            logger.info("流水号失效时间{}", failureTime);
            DisUtil.setExpire(key, Math.toIntExact(failureTime));
            logger.info("流水号首次设置有效时间到次日零时");
        }

        logger.info("流水号:{}", String.format("%0" + digit + "d", serialNo));
        // The number is zero-padded to at least digit places: with 4, 7 gives "0007", and 12345
        // stays "12345".
        return String.format("%0" + digit + "d", serialNo);
    }
}
