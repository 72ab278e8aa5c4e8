/*
 * Stores and queries three related record kinds: quota headers (GqGquto), their goods rows
 * (GqGqutoGoods) and per-goods detail rows (GqGqutoGoodslist), each through its own mapper. Each
 * kind follows the same path: a public method checks its keys or domain, a private create or make
 * helper validates and copies the domain into a model with BeanUtils, a set...Default helper
 * stamps state, timestamps and a generated code, and a private ...Model helper calls the mapper
 * and turns row counts into ApiException. Reads log mapper errors and return null or 0, while
 * writes rethrow them as ApiException. saveGqutoGoods ties the kinds together: it adjusts quota
 * and goods counts, inserts a goods row and then saves the detail rows that go with it. All three
 * mappers must be injected through the setters before any call.
 */
package com.talvibex.laser.service.gq.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gq.dao.GqGqutoGoodsMapper;
import com.talvibex.laser.service.gq.dao.GqGqutoGoodslistMapper;
import com.talvibex.laser.service.gq.dao.GqGqutoMapper;
import com.talvibex.laser.service.gq.domain.GqGqutoDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodsDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodsReDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodslistDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodslistReDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoReDomain;
import com.talvibex.laser.service.gq.model.GqGquto;
import com.talvibex.laser.service.gq.model.GqGqutoGoods;
import com.talvibex.laser.service.gq.model.GqGqutoGoodslist;
import com.talvibex.laser.service.gq.service.GqGqutoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GqGqutoServiceImpl extends BaseServiceImpl implements GqGqutoService {
    /**
     * Prefix for the error codes and log keys of the count-adjusting methods near the end of the
     * class; the other helpers write the same prefix out inline.
     */
    private static final String SYS_CODE = "gq.GqGqutoServiceImpl";

    /**
     * Mapper for quota header rows. It also supplies the database time and the quota distribution
     * update. Nothing checks it for null, so setGqGqutoMapper must run before any method is used.
     */
    private GqGqutoMapper gqGqutoMapper;
    /**
     * Mapper for goods rows, also used for the goods count updates in saveGqutoGoods and
     * updateGqutoGoodsLockNum; injected through its setter.
     */
    private  GqGqutoGoodsMapper gqGqutoGoodsMapper;
    /**
     * Mapper for detail rows; injected through its setter and used by every goodslist helper.
     */
    private   GqGqutoGoodslistMapper gqGqutoGoodslistMapper;

    public void setGqGqutoMapper(GqGqutoMapper gqGqutoMapper) {
        this.gqGqutoMapper = gqGqutoMapper;
    }
    public void setGqGqutoGoodsMapper(GqGqutoGoodsMapper gqGqutoGoodsMapper) {
        this.gqGqutoGoodsMapper = gqGqutoGoodsMapper;
    }
    public void setGqGqutoGoodslistMapper(GqGqutoGoodslistMapper gqGqutoGoodslistMapper) {
        this.gqGqutoGoodslistMapper = gqGqutoGoodslistMapper;
    }

    /**
     * Takes the current time from the database through the quota mapper rather than the JVM clock,
     * so rows of all three kinds are stamped from one source. On any mapper error it logs and
     * returns null, and the default helpers then store null in gmtCreate and gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.gqGqutoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise the accumulated problem text;
     * callers treat any non-blank result as failure. Only tenantCode is checked, so a domain with
     * tenantCode "t1" and nothing else passes. A null domain yields a fixed message instead of a
     * NullPointerException.
     */
    private String checkGquto(GqGqutoDomain gqGqutoDomain) {
        if (null == gqGqutoDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(gqGqutoDomain.getTenantCode()))
            info = info + "TenantCode为空;";
        return info;
    }

    /**
     * Fills creation defaults on a new model: dataState becomes 0 when unset, gmtCreate is set
     * only when unset, gmtModified is always overwritten with the database time, and a blank code
     * is replaced by one from the inherited getNo. A code the caller supplied is kept as it is.
     */
    private void setGqutoDefault(GqGquto gqGquto) {
        if (null == gqGquto) {
            return;
        }
        if (null == gqGquto.getDataState()) {
            gqGquto.setDataState(Integer.valueOf(0));
        }
        // Read once so that a fresh row gets the identical value in gmtCreate and gmtModified.
        Date sysDate = getSysDate();
        if (null == gqGquto.getGmtCreate()) {
            gqGquto.setGmtCreate(sysDate);
        }
        gqGquto.setGmtModified(sysDate);

        if (StringUtils.isBlank(gqGquto.getGqutoCode())) {
            gqGquto.setGqutoCode(getNo(null, "GqGquto", "gqGquto", gqGquto.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code as an int, or 0 when the query fails. A null result also ends
     * as 0, because the NullPointerException from intValue is caught by the same handler.
     */
    private int getGqutoMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.gqGqutoMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate, dataState and the code keep whatever the
     * merged model holds.
     */
    private void setGqutoUpdataDefault(GqGquto gqGquto) {
        if (null == gqGquto) {
            return;
        }

        gqGquto.setGmtModified(getSysDate());
    }

    /**
     * Inserts one model. A null model is ignored without error, and any mapper failure becomes an
     * ApiException that carries the cause.
     */
    private void saveGqutoModel(GqGquto gqGquto)
            throws ApiException {
        if (null == gqGquto) {
            return;
        }
        try {
            this.gqGqutoMapper.insert(gqGquto);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op, so the mapper
     * never receives an empty batch.
     */
    private void saveGqutoBatchModel(List<GqGquto> gqGqutoList) throws ApiException {
        if ((null == gqGqutoList) || (gqGqutoList.isEmpty())) {
            return;
        }
        try {
            this.gqGqutoMapper.insertBatch(gqGqutoList);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoBatchModel.ex", e);
        }

    }

    /**
     * Looks up by primary key. A null id and a mapper error both yield null, so callers cannot
     * tell a missing row from a failed query.
     */
    private GqGquto getGqutoModelById(Integer gqutoId) {
        if (null == gqutoId) {
            return null;
        }
        try {
            return this.gqGqutoMapper.selectByPrimaryKey(gqutoId);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoModelById", e);
        }
        return null;
    }

    /**
     * The map must carry the keys the mapper's getByCode expects; the public caller passes
     * tenantCode and gqutoCode. A null or empty map returns null without querying.
     */
    private GqGquto getGqutoModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.gqGqutoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by the code keys in the map and demands exactly one affected row: 0 rows (no match)
     * or 2 rows (duplicate code) both throw the .num ApiException.
     */
    private void delGqutoModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoModelByCode.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoModelByCode.num");
    }

    /**
     * Deletes by primary key. As in the code variant, any row count other than 1 is an error, and
     * a null id returns without touching the database.
     */
    private void deleteGqutoModel(Integer gqutoId)
            throws ApiException {
        if (null == gqutoId) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoMapper.deleteByPrimaryKey(gqutoId).intValue();
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoModel.num");
    }

    /**
     * Writes the full model by primary key, so the model must already carry its id; updateGquto
     * ensures this by merging into the row it loaded. Anything but one updated row throws.
     */
    private void updateGqutoModel(GqGquto gqGquto)
            throws ApiException {
        if (null == gqGquto) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoMapper.updateByPrimaryKey(gqGquto);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoModel.num");
    }

    /**
     * Builds one parameter map from the id, the new dataState and oldDataState; how oldDataState
     * limits the match is up to the mapper's statement. Unlike delete and full update, any
     * positive row count is accepted, and only zero changed rows throw the .null ApiException.
     */
    private void updateStateGqutoModel(Integer gqutoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id or a null target state skips the update without error, so callers get no
        // signal for those inputs.
        if ((null == gqutoId) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("gqutoId", gqutoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last and override the fixed keys: a paramMap holding
        // dataState=2 replaces a dataState argument of 1 in what the mapper receives.
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoModel.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoModel.null");
    }

    /**
     * Same as updateStateGqutoModel but matched by tenantCode and gqutoCode. Only the code and
     * state are checked here; a blank tenantCode is rejected only by the public wrapper.
     */
    private void updateStateGqutoModelByCode(String tenantCode, String gqutoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoCode)) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("gqutoCode", gqutoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, paramMap entries are put last, so a paramMap key such as gqutoCode
        // overrides the argument of the same name.
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoModelByCode.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoModelByCode.null");
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed;
     * updateGquto passes the loaded row so the domain is merged into it. A copy failure is logged
     * and null is returned, and createGqGquto passes that null on, since setGqutoDefault ignores
     * null.
     */
    private GqGquto makeGquto(GqGqutoDomain gqGqutoDomain, GqGquto gqGquto) {
        if (null == gqGqutoDomain) {
            return null;
        }
        if (null == gqGquto) {
            gqGquto = new GqGquto();
        }
        try {
            BeanUtils.copyAllPropertys(gqGquto, gqGqutoDomain);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGquto", e);
            return null;
        }
        return gqGquto;
    }

    /**
     * Converts a stored model into the response domain with BeanUtils; it returns null on null
     * input or a copy failure.
     */
    private GqGqutoReDomain makeGqGqutoReDomain(GqGquto gqGquto) {
        if (null == gqGquto) {
            return null;
        }
        GqGqutoReDomain reDomain = new GqGqutoReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gqGquto);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGqGqutoReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Runs the mapper query with the caller's filter map unchanged. On error it logs and returns
     * null rather than an empty list.
     */
    private List<GqGquto> queryGqutoModelPage(Map<String, Object> map) {
        try {
            return this.gqGqutoMapper.query(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.queryGqutoModel", e);
        }
        return null;
    }

    /**
     * Counts rows for the same filter map; a mapper failure is logged and gives 0.
     */
    private int countGquto(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.gqGqutoMapper.count(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.countGquto", e);
        }
        return count;
    }

    /**
     * Validates, copies, then applies defaults. Defaults come after copying so that values the
     * domain left empty get filled, while values it supplied (state, gmtCreate, code) are kept. An
     * invalid domain throws before any model is built.
     */
    private GqGquto createGqGquto(GqGqutoDomain gqGqutoDomain) {
        String err = checkGquto(gqGqutoDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGquto.checkGquto", err);
        }
        GqGquto gqGquto = makeGquto(gqGqutoDomain, null);

        setGqutoDefault(gqGquto);
        return gqGquto;
    }

    /**
     * Same rule as checkGquto: only tenantCode is required, and a null domain gets the fixed
     * message.
     */
    private String checkGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain) {
        if (null == gqGqutoGoodsDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(gqGqutoGoodsDomain.getTenantCode()))
            info = info + "TenantCode为空;";
        return info;
    }

    /**
     * Creation defaults for goods rows, with the same rules as setGqutoDefault. saveGqutoGoods
     * relies on the blank-code branch: it clears gqutoGoodsCode beforehand so that a fresh code is
     * generated here.
     */
    private void setGqutoGoodsDefault(GqGqutoGoods gqGqutoGoods) {
        if (null == gqGqutoGoods) {
            return;
        }
        if (null == gqGqutoGoods.getDataState()) {
            gqGqutoGoods.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == gqGqutoGoods.getGmtCreate()) {
            gqGqutoGoods.setGmtCreate(sysDate);
        }
        gqGqutoGoods.setGmtModified(sysDate);

        if (StringUtils.isBlank(gqGqutoGoods.getGqutoGoodsCode())) {
            gqGqutoGoods.setGqutoGoodsCode(getNo(null, "GqGqutoGoods", "gqGqutoGoods", gqGqutoGoods.getTenantCode()));
        }
    }

    /**
     * Goods max code as an int; a failure or a null result gives 0.
     */
    private int getGqutoGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.gqGqutoGoodsMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only gmtModified before a full goods update.
     */
    private void setGqutoGoodsUpdataDefault(GqGqutoGoods gqGqutoGoods) {
        if (null == gqGqutoGoods) {
            return;
        }
        gqGqutoGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one goods row; null is ignored and mapper errors become ApiException.
     */
    private void saveGqutoGoodsModel(GqGqutoGoods gqGqutoGoods)
            throws ApiException {
        if (null == gqGqutoGoods) {
            return;
        }
        try {
            this.gqGqutoGoodsMapper.insert(gqGqutoGoods);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoodsModel.ex", e);
        }
    }

    /**
     * Batch insert for goods rows; a null or empty list returns without calling the mapper.
     */
    private void saveGqutoGoodsBatchModel(List<GqGqutoGoods> gqGqutoGoodsList) throws ApiException {
        if ((null == gqGqutoGoodsList) || (gqGqutoGoodsList.isEmpty())) {
            return;
        }
        try {
            this.gqGqutoGoodsMapper.insertBatch(gqGqutoGoodsList);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoodsBatchModel.ex", e);
        }

    }

    /**
     * Goods lookup by id; a null id or a mapper error yields null.
     */
    private GqGqutoGoods getGqutoGoodsModelById(Integer gqutoGoodsId) {
        if (null == gqutoGoodsId) {
            return null;
        }
        try {
            return this.gqGqutoGoodsMapper.selectByPrimaryKey(gqutoGoodsId);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodsModelById", e);
        }
        return null;
    }

    /**
     * Goods lookup by the keys in the map, which the public caller fills with tenantCode and
     * gqutoGoodsCode; an empty map returns null.
     */
    private GqGqutoGoods getGqutoGoodsModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.gqGqutoGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes a goods row by code and requires exactly one deleted row; no match or several
     * matches throw.
     */
    private void delGqutoGoodsModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoGoodsModelByCode.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoGoodsModelByCode.num");
    }

    /**
     * Deletes a goods row by id; anything other than one deleted row throws the .num ApiException.
     */
    private void deleteGqutoGoodsModel(Integer gqutoGoodsId)
            throws ApiException {
        if (null == gqutoGoodsId) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodsMapper.deleteByPrimaryKey(gqutoGoodsId).intValue();
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoGoodsModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoGoodsModel.num");
    }

    /**
     * Full goods update by primary key; the model must carry its id, and exactly one row must
     * change.
     */
    private void updateGqutoGoodsModel(GqGqutoGoods gqGqutoGoods)
            throws ApiException {
        if (null == gqGqutoGoods) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodsMapper.updateByPrimaryKey(gqGqutoGoods);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodsModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodsModel.num");
    }

    /**
     * Goods state change by id. A null id or state returns silently, paramMap entries override the
     * fixed keys, and only zero changed rows throw.
     */
    private void updateStateGqutoGoodsModel(Integer gqutoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((null == gqutoGoodsId) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("gqutoGoodsId", gqutoGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodsModel.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodsModel.null");
    }

    /**
     * Goods state change by tenantCode and gqutoGoodsCode; the same override and row-count rules
     * as the id variant apply.
     */
    private void updateStateGqutoGoodsModelByCode(String tenantCode, String gqutoGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoGoodsCode)) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("gqutoGoodsCode", gqutoGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodsModelByCode.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodsModelByCode.null");
    }

    /**
     * Copies a goods domain onto an existing or new goods model. A copy failure is logged and
     * returns null, which then flows through createGqGqutoGoods unchanged.
     */
    private GqGqutoGoods makeGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain, GqGqutoGoods gqGqutoGoods) {
        if (null == gqGqutoGoodsDomain) {
            return null;
        }
        if (null == gqGqutoGoods) {
            gqGqutoGoods = new GqGqutoGoods();
        }
        try {
            BeanUtils.copyAllPropertys(gqGqutoGoods, gqGqutoGoodsDomain);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGqutoGoods", e);
            return null;
        }
        return gqGqutoGoods;
    }

    /**
     * Builds a goods response domain from a model; null in or a copy failure gives null.
     */
    private GqGqutoGoodsReDomain makeGqGqutoGoodsReDomain(GqGqutoGoods gqGqutoGoods) {
        if (null == gqGqutoGoods) {
            return null;
        }
        GqGqutoGoodsReDomain reDomain = new GqGqutoGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gqGqutoGoods);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGqGqutoGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Goods query with the caller's filter map. updateGqutoGoodsLockNum also uses it as a lookup,
     * and on error it returns null.
     */
    private List<GqGqutoGoods> queryGqutoGoodsModelPage(Map<String, Object> map) {
        try {
            return this.gqGqutoGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.queryGqutoGoodsModel", e);
        }
        return null;
    }

    /**
     * Goods row count for a filter map; a failure gives 0.
     */
    private int countGqutoGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.gqGqutoGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.countGqutoGoods", e);
        }
        return count;
    }

    /**
     * Validate, copy, then default for goods. saveGqutoGoods and saveGqutoGoodsBatch both build
     * their rows here, so a blank tenantCode stops either one with an ApiException.
     */
    private GqGqutoGoods createGqGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain) {
        String err = checkGqutoGoods(gqGqutoGoodsDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoods.checkGqutoGoods", err);
        }
        GqGqutoGoods gqGqutoGoods = makeGqutoGoods(gqGqutoGoodsDomain, null);
        setGqutoGoodsDefault(gqGqutoGoods);
        return gqGqutoGoods;
    }

    /**
     * Detail check; like the other two kinds, only tenantCode is required.
     */
    private String checkGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain) {
        if (null == gqGqutoGoodslistDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(gqGqutoGoodslistDomain.getTenantCode()))
            info = info + "TenantCode为空;";
        return info;
    }

    /**
     * Creation defaults for detail rows: dataState 0 if unset, gmtCreate if unset, gmtModified
     * always, and a generated code if blank.
     */
    private void setGqutoGoodslistDefault(GqGqutoGoodslist gqGqutoGoodslist) {
        if (null == gqGqutoGoodslist) {
            return;
        }
        if (null == gqGqutoGoodslist.getDataState()) {
            gqGqutoGoodslist.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == gqGqutoGoodslist.getGmtCreate()) {
            gqGqutoGoodslist.setGmtCreate(sysDate);
        }
        gqGqutoGoodslist.setGmtModified(sysDate);

        if (StringUtils.isBlank(gqGqutoGoodslist.getGqutoGoodslistCode())) {
            gqGqutoGoodslist.setGqutoGoodslistCode(getNo(null, "GqGqutoGoodslist", "gqGqutoGoodslist", gqGqutoGoodslist.getTenantCode()));
        }
    }

    /**
     * Detail max code as an int; a failure or a null result gives 0.
     */
    private int getGqutoGoodslistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.gqGqutoGoodslistMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodslistMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only gmtModified before a full detail update.
     */
    private void setGqutoGoodslistUpdataDefault(GqGqutoGoodslist gqGqutoGoodslist) {
        if (null == gqGqutoGoodslist) {
            return;
        }
        gqGqutoGoodslist.setGmtModified(getSysDate());
    }

    /**
     * Inserts one detail row; null is ignored and mapper errors are rethrown as ApiException.
     */
    private void saveGqutoGoodslistModel(GqGqutoGoodslist gqGqutoGoodslist)
            throws ApiException {
        if (null == gqGqutoGoodslist) {
            return;
        }
        try {
            this.gqGqutoGoodslistMapper.insert(gqGqutoGoodslist);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoodslistModel.ex", e);
        }
    }

    /**
     * Batch insert for detail rows; a null or empty list is a no-op.
     */
    private void saveGqutoGoodslistBatchModel(List<GqGqutoGoodslist> gqGqutoGoodslistList) throws ApiException {
        if ((null == gqGqutoGoodslistList) || (gqGqutoGoodslistList.isEmpty())) {
            return;
        }
        try {
            this.gqGqutoGoodslistMapper.insertBatch(gqGqutoGoodslistList);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoodslistBatchModel.ex", e);
        }

    }

    /**
     * Detail lookup by id; a null id or a mapper error returns null.
     */
    private GqGqutoGoodslist getGqutoGoodslistModelById(Integer gqutoGoodslistId) {
        if (null == gqutoGoodslistId) {
            return null;
        }
        try {
            return this.gqGqutoGoodslistMapper.selectByPrimaryKey(gqutoGoodslistId);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodslistModelById", e);
        }
        return null;
    }

    /**
     * Detail lookup by code keys; an empty map returns null without querying.
     */
    private GqGqutoGoodslist getGqutoGoodslistModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.gqGqutoGoodslistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.getGqutoGoodslistModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes a detail row by code and requires exactly one deleted row.
     */
    private void delGqutoGoodslistModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodslistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoGoodslistModelByCode.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.delGqutoGoodslistModelByCode.num");
    }

    /**
     * Deletes a detail row by id; any count other than 1 throws.
     */
    private void deleteGqutoGoodslistModel(Integer gqutoGoodslistId)
            throws ApiException {
        if (null == gqutoGoodslistId) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodslistMapper.deleteByPrimaryKey(gqutoGoodslistId).intValue();
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoGoodslistModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.deleteGqutoGoodslistModel.num");
    }

    /**
     * Full detail update by primary key, requiring exactly one updated row.
     */
    private void updateGqutoGoodslistModel(GqGqutoGoodslist gqGqutoGoodslist)
            throws ApiException {
        if (null == gqGqutoGoodslist) {
            return;
        }
        int row = 0;
        try {
            row = this.gqGqutoGoodslistMapper.updateByPrimaryKey(gqGqutoGoodslist);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodslistModel.ex", e);
        }
        if (1 != row)
            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodslistModel.num");
    }

    /**
     * Detail state change by id; null id or state skips it, paramMap can override the fixed keys,
     * and zero changed rows throw.
     */
    private void updateStateGqutoGoodslistModel(Integer gqutoGoodslistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((null == gqutoGoodslistId) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("gqutoGoodslistId", gqutoGoodslistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoGoodslistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodslistModel.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodslistModel.null");
    }

    /**
     * Detail state change by tenantCode and gqutoGoodslistCode, with the same rules as the id
     * variant.
     */
    private void updateStateGqutoGoodslistModelByCode(String tenantCode, String gqutoGoodslistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoGoodslistCode)) || (null == dataState)) {
            return;
        }
        int row = 0;
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("gqutoGoodslistCode", gqutoGoodslistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        try {
            row = this.gqGqutoGoodslistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodslistModelByCode.ex", e);
        }
        if (row <= 0)
            throw new ApiException("gq.GqGqutoServiceImpl.updateStateGqutoGoodslistModelByCode.null");
    }

    /**
     * Copies a detail domain onto an existing or new detail model; a copy failure is logged and
     * returns null.
     */
    private GqGqutoGoodslist makeGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain, GqGqutoGoodslist gqGqutoGoodslist) {
        if (null == gqGqutoGoodslistDomain) {
            return null;
        }
        if (null == gqGqutoGoodslist) {
            gqGqutoGoodslist = new GqGqutoGoodslist();
        }
        try {
            BeanUtils.copyAllPropertys(gqGqutoGoodslist, gqGqutoGoodslistDomain);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGqutoGoodslist", e);
            return null;
        }
        return gqGqutoGoodslist;
    }

    /**
     * Builds a detail response domain; null input or a copy failure returns null.
     */
    private GqGqutoGoodslistReDomain makeGqGqutoGoodslistReDomain(GqGqutoGoodslist gqGqutoGoodslist) {
        if (null == gqGqutoGoodslist) {
            return null;
        }
        GqGqutoGoodslistReDomain reDomain = new GqGqutoGoodslistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gqGqutoGoodslist);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.makeGqGqutoGoodslistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Detail query with the caller's map; an error returns null, not an empty list.
     */
    private List<GqGqutoGoodslist> queryGqutoGoodslistModelPage(Map<String, Object> map) {
        try {
            return this.gqGqutoGoodslistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.queryGqutoGoodslistModel", e);
        }
        return null;
    }

    /**
     * Detail row count; a failure gives 0.
     */
    private int countGqutoGoodslist(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.gqGqutoGoodslistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("gq.GqGqutoServiceImpl.countGqutoGoodslist", e);
        }
        return count;
    }

    /**
     * Validate, copy, then default for detail rows. The batch save calls this once per element, so
     * one bad element stops the whole batch.
     */
    private GqGqutoGoodslist createGqGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain) {
        String err = checkGqutoGoodslist(gqGqutoGoodslistDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("gq.GqGqutoServiceImpl.saveGqutoGoodslist.checkGqutoGoodslist", err);
        }
        GqGqutoGoodslist gqGqutoGoodslist = makeGqutoGoodslist(gqGqutoGoodslistDomain, null);

        setGqutoGoodslistDefault(gqGqutoGoodslist);
        return gqGqutoGoodslist;
    }

    /**
     * Returns the code the row was saved under: either the one supplied in the domain or the
     * generated one. Invalid input throws from createGqGquto before any insert.
     */
    @Override
    public String saveGquto(GqGqutoDomain gqGqutoDomain)
            throws ApiException {
        GqGquto gqGquto = createGqGquto(gqGqutoDomain);
        saveGqutoModel(gqGquto);
        return gqGquto.getGqutoCode();
    }

    /**
     * Builds every model first and inserts them in one batch, so a failed check on, say, the third
     * of five domains throws before anything is written. Returns the code of the last element, or
     * null for a null or empty list.
     */
    @Override
    public String saveGqutoBatch(List<GqGqutoDomain> gqGqutoDomainList) throws ApiException {
        String gqutoCode = "";
        if ((null == gqGqutoDomainList) || (gqGqutoDomainList.isEmpty()))
            return null;
        List<GqGquto> gqGqutoList = new ArrayList();
        for (GqGqutoDomain gqGqutoDomain : gqGqutoDomainList) {
            GqGquto gqGquto = createGqGquto(gqGqutoDomain);
            gqutoCode = gqGquto.getGqutoCode();
            gqGqutoList.add(gqGquto);
        }
        saveGqutoBatchModel(gqGqutoList);
        return gqutoCode;
    }

    /**
     * Returns silently on a null id; a null dataState also returns silently inside the private
     * helper.
     */
    @Override
    public void updateGqutoState(Integer gqutoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == gqutoId) {
            return;
        }
        updateStateGqutoModel(gqutoId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires both tenantCode and the code to be non-blank and returns silently otherwise, so the
     * helper always receives a tenant.
     */
    @Override
    public void updateGqutoStateByCode(String tenantCode, String gqutoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateGqutoModelByCode(tenantCode, gqutoCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the existing row by gqutoId, copies the domain over it, refreshes gmtModified and
     * writes it back, failing unless exactly one row is updated. A null domain fails checkGquto,
     * so getGqutoId is never reached with null.
     */
    @Override
    public void updateGquto(GqGqutoDomain gqGqutoDomain)
            throws ApiException {
        String err = checkGquto(gqGqutoDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateGquto.checkGquto", err);
        }
        // A lookup error also yields null here and is reported with the same no-data ApiException
        // as a missing row.
        GqGquto oldGqGquto = getGqutoModelById(gqGqutoDomain.getGqutoId());
        if (null == oldGqGquto) {
            throw new ApiException("gq.GqGqutoServiceImpl.updateGquto.null", "数据为空");
        }
        GqGquto gqGquto = makeGquto(gqGqutoDomain, oldGqGquto);
        setGqutoUpdataDefault(gqGquto);
        updateGqutoModel(gqGquto);
    }

    @Override
    public GqGquto getGquto(Integer gqutoId) {
        if (null == gqutoId) {
            return null;
        }
        return getGqutoModelById(gqutoId);
    }

    @Override
    public void deleteGquto(Integer gqutoId)
            throws ApiException {
        if (null == gqutoId) {
            return;
        }
        deleteGqutoModel(gqutoId);
    }

    /**
     * Runs the list query and the count as two mapper calls with the same map, and sets only
     * recordCount on PageTools. If the list query fails, the list is null while the count can
     * still be positive.
     */
    @Override
    public QueryResult<GqGquto> queryGqutoPage(Map<String, Object> map) {
        List<GqGquto> list = queryGqutoModelPage(map);
        QueryResult<GqGquto> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGquto(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null without querying when either key is blank; a lookup error also returns null.
     */
    @Override
    public GqGquto getGqutoByCode(String tenantCode, String gqutoCode)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("gqutoCode", gqutoCode);
        return getGqutoModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one row must be deleted, or an ApiException is
     * thrown.
     */
    @Override
    public void deleteGqutoByCode(String tenantCode, String gqutoCode)
            throws ApiException {
        if ((StringUtils.isBlank(gqutoCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("gqutoCode", gqutoCode);
        delGqutoModelByCode(map);
    }

    /**
     * The order of steps matters. The quota counts are updated first with the goods' Anum. Then,
     * if the domain arrives with an existing goods code, that goods row's counts are updated and
     * the code is cleared so that createGqGqutoGoods generates a new one. The new goods row is
     * inserted, its code is written back into the domain, and the detail rows are saved. An update
     * that does not change exactly one row throws and skips all later steps.
     */
    @Override
    public String saveGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain)
            throws ApiException {

    	// The domain is read before any check, so a null domain fails here with a
    	// NullPointerException instead of the checkGqutoGoods message.
    	Map<String, Object> mapLnum =new HashMap<String, Object>();
    	mapLnum.put("tenantCode", gqGqutoGoodsDomain.getTenantCode());
    	mapLnum.put("gqutoLnum", gqGqutoGoodsDomain.getGqutoGoodsAnum());
    	mapLnum.put("gqutoCode", gqGqutoGoodsDomain.getGqutoCode());
    	// The map carries tenantCode, gqutoCode and the amount; the mapper must report exactly one
    	// changed row, or the save ends before any goods row is created.
    	updateGqutoDistributionModel(mapLnum);
    	//修改sku可领数
    	 if(StringUtils.isNotBlank(gqGqutoGoodsDomain.getGqutoGoodsCode())){
    		 // Both gqutoGoodsLnum and gqutoGoodsNum take the domain's Lnum value.
    		 Map<String, Object> mapSkuNum =new HashMap<String, Object>();
    		 mapSkuNum.put("gqutoGoodsCode", gqGqutoGoodsDomain.getGqutoGoodsCode());
    		 mapSkuNum.put("gqutoGoodsLnum", gqGqutoGoodsDomain.getGqutoGoodsLnum());
    		 mapSkuNum.put("gqutoGoodsNum",gqGqutoGoodsDomain.getGqutoGoodsLnum());
         	updateGoodsDistributionModel(mapSkuNum);
         	// Clearing the code makes setGqutoGoodsDefault generate a new code for the inserted
         	// row instead of reusing the existing goods code.
         	gqGqutoGoodsDomain.setGqutoGoodsCode(null);
         }
        GqGqutoGoods goods=createGqGqutoGoods(gqGqutoGoodsDomain);
        saveGqutoGoodsModel(goods);
        // The generated code is written back so that the detail rows filled from this domain can
        // carry it.
        gqGqutoGoodsDomain.setGqutoGoodsCode(goods.getGqutoGoodsCode());
        saveGqutoGoodsList(gqGqutoGoodsDomain);
        return goods.getGqutoGoodsCode();
    }
    /**
     * 保存领取明细
     * @param gqGqutoGoodsDomain
     * @throws ApiException
     */
	 private void saveGqutoGoodsList(GqGqutoGoodsDomain gqGqutoGoodsDomain) throws ApiException {
		// Runs only when ListUtil reports the detail list non-empty; otherwise the goods row is
		// saved without details.
		if (ListUtil.isNotEmpty(gqGqutoGoodsDomain.getGqGqutoGoodslistDomainList())) {
			List<GqGqutoGoodslistDomain> goodslistDomainList = new ArrayList<>();
			for (GqGqutoGoodslistDomain goodslistDomain: gqGqutoGoodsDomain.getGqGqutoGoodslistDomainList()) {
				// Each detail domain itself, not a new object, is passed to
				// makegqGqutoGoodslistDomain, which fills it from the goods domain.
				GqGqutoGoodslistDomain goodslistDomain1  = makegqGqutoGoodslistDomain(gqGqutoGoodsDomain,goodslistDomain);
				goodslistDomainList.add(goodslistDomain1);
			}
			
			// The batch save receives the domain's own list. Each element goes through
			// createGqGqutoGoodslist, so any element whose tenantCode is still blank throws the
			// check ApiException.
			saveGqutoGoodslistBatch(gqGqutoGoodsDomain.getGqGqutoGoodslistDomainList());

		}

	}

	 /**
	  * Fills a detail domain from the goods domain with BeanUtils, or a new one when null is
	  * passed. It returns null if the goods domain is null or the copy fails.
	  */
	 private GqGqutoGoodslistDomain makegqGqutoGoodslistDomain(GqGqutoGoodsDomain gqGqutoGoodsDomain, GqGqutoGoodslistDomain gqGqutoGoodslistDomain) {
		 
		 if (null == gqGqutoGoodsDomain) {
	            return null;
	        }
	        if (null == gqGqutoGoodslistDomain) {
	        	gqGqutoGoodslistDomain = new GqGqutoGoodslistDomain();
	        }
	        try {
	            BeanUtils.copyAllPropertys(gqGqutoGoodslistDomain, gqGqutoGoodsDomain);
	        } catch (Exception e) {
	            this.logger.error("gq.GqGqutoServiceImpl.makegqGqutoGoodslistDomain", e);
	            return null;
	        }
	        return gqGqutoGoodslistDomain;
	}
	/**
	 * Unlike saveGqutoGoods, this only inserts goods rows: it changes no quota or goods counts and
	 * saves no detail rows. All rows are built before the single batch insert, and the last
	 * element's code is returned.
	 */
	@Override
	public String saveGqutoGoodsBatch(List<GqGqutoGoodsDomain> gqGqutoGoodsDomainList) throws ApiException {
		String gqutoGoodsCode="";
		if ((null == gqGqutoGoodsDomainList) || (gqGqutoGoodsDomainList.isEmpty()))
            return null;
		List<GqGqutoGoods> gqGqutoGoodsList=new ArrayList<GqGqutoGoods>();
		
		 for (GqGqutoGoodsDomain gqGqutoGoodsDomain : gqGqutoGoodsDomainList) {
		        GqGqutoGoods gqGqutoGoods = createGqGqutoGoods(gqGqutoGoodsDomain);
		        gqutoGoodsCode=gqGqutoGoods.getGqutoGoodsCode();
		        gqGqutoGoodsList.add(gqGqutoGoods);
		    }
		    
		    saveGqutoGoodsBatchModel(gqGqutoGoodsList);
		    return gqutoGoodsCode;
	}
	/**
	 * A null id returns silently; otherwise the private helper applies the state change and throws
	 * if no row changed.
	 */
	@Override
	public void updateGqutoGoodsState(Integer gqutoGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == gqutoGoodsId) {
            return;
        }
        updateStateGqutoGoodsModel(gqutoGoodsId, dataState, oldDataState, paramMap);
		
	}
	/**
	 * Both tenantCode and code must be non-blank; otherwise the call returns without error.
	 */
	@Override
	public void updateGqutoGoodsStateByCode(String tenantCode,String gqutoGoodsCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if ((StringUtils.isBlank(gqutoGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
		updateStateGqutoGoodsModelByCode(tenantCode,gqutoGoodsCode, dataState, oldDataState, paramMap);
		
	}
	/**
	 * Same load, merge and write sequence as updateGquto, keyed by gqutoGoodsId; counts elsewhere
	 * and detail rows are not touched.
	 */
	@Override
	public void updateGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain) throws ApiException {
		 String err = checkGqutoGoods(gqGqutoGoodsDomain);
	        if (StringUtils.isNotBlank(err)) {
	            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoods.checkGqutoGoods", err);
	        }
	        // A null row, from a missing id or a failed lookup, ends with the no-data
	        // ApiException.
	        GqGqutoGoods oldGqGqutoGoods = getGqutoGoodsModelById(gqGqutoGoodsDomain.getGqutoGoodsId());
	        if (null == oldGqGqutoGoods) {
	            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoods.null", "数据为空");
	        }
	        GqGqutoGoods gqGqutoGoods = makeGqutoGoods(gqGqutoGoodsDomain, oldGqGqutoGoods);
	        setGqutoGoodsUpdataDefault(gqGqutoGoods);
	        updateGqutoGoodsModel(gqGqutoGoods);
		
	}
	/**
	 * A null id returns null; a lookup error also returns null.
	 */
	@Override
	public GqGqutoGoods getGqutoGoods(Integer gqutoGoodsId) {
		 if (null == gqutoGoodsId) {
	            return null;
	        }
	        return getGqutoGoodsModelById(gqutoGoodsId);
	}
	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteGqutoGoods(Integer gqutoGoodsId) throws ApiException {
		 if (null == gqutoGoodsId) {
	            return;
	        }
		 deleteGqutoGoodsModel(gqutoGoodsId);
		
	}
	/**
	 * Two mapper calls with the same map, a list and a count, with only recordCount set on
	 * PageTools.
	 */
	@Override
	public QueryResult<GqGqutoGoods> queryGqutoGoodsPage(Map<String, Object> map) {
		 List<GqGqutoGoods> list=queryGqutoGoodsModelPage(map);
	        QueryResult<GqGqutoGoods> result=new QueryResult<GqGqutoGoods>();
	        PageTools pageTools=new PageTools();
	        pageTools.setRecordCount(countGqutoGoods(map));
	        result.setPageTools(pageTools);
	        result.setList(list);
	        return result;
	}
	/**
	 * Blank keys return null; otherwise the lookup uses tenantCode and gqutoGoodsCode.
	 */
	@Override
	public GqGqutoGoods getGqutoGoodsByCode(String tenantCode, String gqutoGoodsCode) throws ApiException {
		 if ((StringUtils.isBlank(gqutoGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
	            return null;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("gqutoGoodsCode", gqutoGoodsCode);
	        return getGqutoGoodsModelByCode(map);
	}
	/**
	 * Blank keys return silently; otherwise a delete that does not remove exactly one row throws.
	 */
	@Override
	public void deleteGqutoGoodsByCode(String tenantCode, String gqutoGoodsCode) throws ApiException {
		if ((StringUtils.isBlank(gqutoGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gqutoGoodsCode", gqutoGoodsCode);
        delGqutoGoodsModelByCode(map);
	}
	/**
	 * Saves a single detail row on its own; no goods or quota counts change. The returned code is
	 * the supplied or generated one.
	 */
	@Override
	public String saveGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain) throws ApiException {
		 GqGqutoGoodslist gqGqutoGoodslist = createGqGqutoGoodslist(gqGqutoGoodslistDomain);
	        saveGqutoGoodslistModel(gqGqutoGoodslist);
	        return gqGqutoGoodslist.getGqutoGoodslistCode();
	}
	/**
	 * Builds and validates every detail model before one batch insert; returns the last code, or
	 * null for a null or empty list.
	 */
	@Override
	public String saveGqutoGoodslistBatch(List<GqGqutoGoodslistDomain> gqGqutoGoodslistDomainList) throws ApiException {
		String gqutoGoodslistCode="";
		if ((null == gqGqutoGoodslistDomainList) || (gqGqutoGoodslistDomainList.isEmpty()))
            return null;
		List<GqGqutoGoodslist> gqGqutoGoodslistList=new ArrayList<GqGqutoGoodslist>();
		
		 for (GqGqutoGoodslistDomain gqGqutoGoodslistDomain : gqGqutoGoodslistDomainList) {
			 GqGqutoGoodslist gqGqutoGoodslist = createGqGqutoGoodslist(gqGqutoGoodslistDomain);
			 gqutoGoodslistCode=gqGqutoGoodslist.getGqutoGoodslistCode();
			 gqGqutoGoodslistList.add(gqGqutoGoodslist);
		    }
		    
		 saveGqutoGoodslistBatchModel(gqGqutoGoodslistList);
		    return gqutoGoodslistCode;
	}
	/**
	 * A null id returns silently; the helper throws when no row changed.
	 */
	@Override
	public void updateGqutoGoodslistState(Integer gqutoGoodslistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		 if (null == gqutoGoodslistId) {
	            return;
	        }
	     updateStateGqutoGoodslistModel(gqutoGoodslistId, dataState, oldDataState, paramMap);
		
	}
	/**
	 * Requires non-blank tenantCode and code and returns silently otherwise.
	 */
	@Override
	public void updateGqutoGoodslistStateByCode(String tenantCode, String gqutoGoodslistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		 if ((StringUtils.isBlank(gqutoGoodslistCode)) || (StringUtils.isBlank(tenantCode))) {
	            return;
	        }
		 updateStateGqutoGoodslistModelByCode(tenantCode,gqutoGoodslistCode, dataState, oldDataState, paramMap);
		
	}
	/**
	 * Loads the detail row by gqutoGoodslistId, merges the domain into it, refreshes gmtModified
	 * and writes it back, requiring one updated row.
	 */
	@Override
	public void updateGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain) throws ApiException {
		 String err = checkGqutoGoodslist(gqGqutoGoodslistDomain);
	        if (StringUtils.isNotBlank(err)) {
	            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodslist.checkGqutoGoodslist", err);
	        }
	        GqGqutoGoodslist oldGqGqutoGoodslist = getGqutoGoodslistModelById(gqGqutoGoodslistDomain.getGqutoGoodslistId());
	        if (null == oldGqGqutoGoodslist) {
	            throw new ApiException("gq.GqGqutoServiceImpl.updateGqutoGoodslist.null", "数据为空");
	        }
	        GqGqutoGoodslist gqGqutoGoodslist = makeGqutoGoodslist(gqGqutoGoodslistDomain, oldGqGqutoGoodslist);
	        setGqutoGoodslistUpdataDefault(gqGqutoGoodslist);
	        updateGqutoGoodslistModel(gqGqutoGoodslist);
	}
	/**
	 * A null id or a lookup error gives null.
	 */
	@Override
	public GqGqutoGoodslist getGqutoGoodslist(Integer gqutoGoodslistId) {
		 if (null == gqutoGoodslistId) {
	            return null;
	        }
		 return getGqutoGoodslistModelById(gqutoGoodslistId);
	}
	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteGqutoGoodslist(Integer gqutoGoodslistId) throws ApiException {
		 if (null == gqutoGoodslistId) {
	            return;
	        }
		 deleteGqutoGoodslistModel(gqutoGoodslistId);
	}
	/**
	 * List and count come from two separate mapper calls with the same map.
	 */
	@Override
	public QueryResult<GqGqutoGoodslist> queryGqutoGoodslistPage(Map<String, Object> map) {
		 List<GqGqutoGoodslist> list=queryGqutoGoodslistModelPage(map);
	        QueryResult<GqGqutoGoodslist> result=new QueryResult<GqGqutoGoodslist>();
	        PageTools pageTools=new PageTools();
	        pageTools.setRecordCount(countGqutoGoodslist(map));
	        result.setPageTools(pageTools);
	        result.setList(list);
	        return result;
	}
	/**
	 * Blank keys return null without querying.
	 */
	@Override
	public GqGqutoGoodslist getGqutoGoodslistByCode(String tenantCode, String gqutoGoodslistCode) throws ApiException {
		 if ((StringUtils.isBlank(gqutoGoodslistCode)) || (StringUtils.isBlank(tenantCode))) {
	            return null;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("gqutoGoodslistCode", gqutoGoodslistCode);
	        return getGqutoGoodslistModelByCode(map);
	}
	/**
	 * Blank keys return silently; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteGqutoGoodslistByCode(String tenantCode, String gqutoGoodslistCode) throws ApiException {
		if ((StringUtils.isBlank(gqutoGoodslistCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gqutoGoodslistCode", gqutoGoodslistCode);
        delGqutoGoodslistModelByCode(map);
	}
	
	/**
 	 * 说明：领取
 	 * @param gqGqutoGoodsList
 	 */
	@Override
	public String updateGqutoGoodsLockNum(List<GqGqutoGoods> gqGqutoGoodsList) {
		// Empty input is logged and answered with the string "error" rather than an exception, so
		// callers must check the returned string.
		if (ListUtil.isEmpty(gqGqutoGoodsList)) {
			 logger.error(SYS_CODE+".updateGqutoGoodsLockNum","updateGqutoGoodsLockNum null");
			return "error";
		}
		
		// Both maps are reused across iterations; every key is rewritten on each pass, so no value
		// from a previous element remains.
		Map<String, Object> map=new HashMap<String, Object>();
		Map<String, Object> mapStr=new HashMap<String, Object>();
		for (GqGqutoGoods gqGqutoGoods : gqGqutoGoodsList) {
			
			map.put("skuCode", gqGqutoGoods.getSkuCode());
			map.put("skuNo", gqGqutoGoods.getSkuNo());
			map.put("goodsNo", gqGqutoGoods.getGoodsNo());
			map.put("warehouseCode", gqGqutoGoods.getWarehouseCode());
			map.put("skuBarcode", gqGqutoGoods.getSkuBarcode());
			map.put("goodsCode", gqGqutoGoods.getGoodsCode());
			map.put("goodsWeight", gqGqutoGoods.getGoodsWeight());
			map.put("tenantCode", gqGqutoGoods.getTenantCode());
			map.put("employeeCode", gqGqutoGoods.getEmployeeCode());
			logger.error(SYS_CODE+".updateGqutoGoodsLockNummap",map.toString());
			// Finds goods rows matching the element's sku, goods, warehouse, tenant and employee
			// fields; only the first match is used, and any further matches stay unchanged.
			List<GqGqutoGoods> gqGqutoGoodsListStr=queryGqutoGoodsModelPage(map);
	        // An element with no matching row is skipped without error.
	        if (ListUtil.isNotEmpty(gqGqutoGoodsListStr)) {
	        	GqGqutoGoods gqGqutoGoods1 = gqGqutoGoodsListStr.get(0);
				mapStr.put("gqutoGoodsCode", gqGqutoGoods1.getGqutoGoodsCode());
				// The code comes from the matched stored row, while the amount comes from the
				// input element.
				mapStr.put("goodsNum", gqGqutoGoods.getGoodsNum());
	        	// Throws unless exactly one row changes, which ends the loop; elements before it
	        	// have already been sent to the mapper, and "success" is not returned.
	        	updateGoodsModel(mapStr);
	        }
		}
        
		return "success";
	}
	
	/**
	 * Applies a goods count change keyed by the map and requires exactly one affected row. The
	 * error code includes the map, so the failing code and amount appear in the message.
	 */
	private void updateGoodsModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return;
        }
        int row = 0;
        try {
            row = gqGqutoGoodsMapper.updateGoodsModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGoodsModel.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE+".updateGoodsModel.num"+map.toString());
        }
	}
	/**
	 * Adjusts an existing goods row's counts for saveGqutoGoods, with the same one-row rule and
	 * the map included in the error code.
	 */
	private void updateGoodsDistributionModel(Map<String, Object> map) {
		 if (null == map || map.isEmpty()) {
	            return;
	        }
	        int row = 0;
	        try {
	            row = gqGqutoGoodsMapper.updateGoodsDistributionModel(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateGoodsDistributionModel.ex", e);
	        }
	        if (1 != row) {
	            throw new ApiException(SYS_CODE+".updateGoodsDistributionModel.num"+map.toString());
	        }
	}
	/**
	 * Adjusts the quota header with tenantCode, gqutoCode and gqutoLnum through the quota mapper,
	 * not the goods mapper, and needs exactly one affected row.
	 */
	private void updateGqutoDistributionModel(Map<String, Object> map) {
		 if (null == map || map.isEmpty()) {
	            return;
	        }
	        int row = 0;
	        try {
	            row = gqGqutoMapper.updateGqutoDistributionModel(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateGqutoDistributionModel.ex", e);
	        }
	        if (1 != row) {
	            throw new ApiException(SYS_CODE+".updateGqutoDistributionModel.num"+map.toString());
	        }
	}
}
