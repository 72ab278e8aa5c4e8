/*
 * Stores and reads regular-purchase headers and the goods lines under them, through two mappers
 * set by setter before use. Public methods validate a domain object, copy it into a model by
 * property copy, fill defaults and call private wrappers that turn database errors into
 * ApiException and check affected row counts. Read and count wrappers log failures and return null
 * or 0 instead. saveCountNum records a contract's goods against the header whose code is channel
 * code plus member code, creating that header when none matches, inserting new goods and adding
 * one to the count of goods already stored. saveRegular keeps one header per member code by
 * updating a found row instead of inserting.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRegularGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRegularMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRegularDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.contract.domain.OcRegularReDomain;
import com.talvibex.laser.service.contract.domain.UmUser;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import com.talvibex.laser.service.contract.enums.BusinessErrorCode;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRegular;
import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.contract.service.OcRegularService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * 定期购
 *  服务实现类
 */
public class OcRegularServiceImpl extends BaseServiceImpl implements OcRegularService {
    private static final String SYS_CODE = "oc.CONTRACT.OcRegularServiceImpl";

    /**
     * Mapper for header rows. Header reads and writes in this class go through it, and getSysDate
     * also asks it for the database clock, so it must be set before any method runs.
     */
    private OcRegularMapper ocRegularMapper;

    public void setOcRegularMapper(OcRegularMapper ocRegularMapper) {
        this.ocRegularMapper = ocRegularMapper;
    }

    /**
     * Mapper for goods rows, used by the goods wrappers and directly by saveCountNum and the
     * member-based deletes. It must be set before use like the header mapper.
     */
    private OcRegularGoodsMapper ocRegularGoodsMapper;

    public void setOcRegularGoodsMapper(OcRegularGoodsMapper ocRegularGoodsMapper) {
        this.ocRegularGoodsMapper = ocRegularGoodsMapper;
    }

    /**
     * Database time is used so that timestamps agree across servers. On failure this returns null,
     * and callers then store a null date.
     */
    private Date getSysDate() {
        try {
            return this.ocRegularMapper.selectSysDate();
        } catch (Exception e) {
            // Catching Exception here means any mapper failure, including an unset mapper, turns
            // into a logged error and a null date instead of stopping the caller.
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * This returns an empty string when the input is valid, or a list of problems joined by
     * semicolons. Only tenantCode is required.
     */
    private String checkRegular(OcRegularDomain ocRegularDomain) {
        // A null domain gives a non-blank message, so callers throw before they read any field of
        // it.
        if (null == ocRegularDomain) {
            return "参数为空";
        }
        // Messages are appended so more checks can be added. With only the tenant check, the
        // result is either empty or one entry.
        String msg = "";
        if (StringUtils.isBlank(ocRegularDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Fills defaults on a newly built header before insert. Fields the caller already set are
     * kept, except gmtModified, which is overwritten below.
     */
    private void setRegularDefault(OcRegular ocRegular) {
        if (null == ocRegular) {
            return;
        }
        // dataState 0 is the starting state when the caller gives none.
        if (null == ocRegular.getDataState())
            ocRegular.setDataState(Integer.valueOf(0));
        // The database date is fetched once, so a new row gets the same value for gmtCreate and
        // gmtModified.
        Date date = getSysDate();
        if (null == ocRegular.getGmtCreate())
            ocRegular.setGmtCreate(date);
        // gmtModified is always refreshed, but gmtCreate is kept if already given. Both take the
        // database date, which can be null if the query fails.
        ocRegular.setGmtModified(date);
        // A null or zero regularNum becomes the default of 10 goods
        // kept.
        if (null == ocRegular.getRegularNum() || 0 == ocRegular.getRegularNum().intValue())
            ocRegular.setRegularNum(Integer.valueOf(10));
        if (null == ocRegular.getRegularRule())
            //按购买时间
            ocRegular.setRegularRule("0");
        // A blank code gets a fresh UUID string from the base class. saveRegular returns this code
        // to its caller, so the generated value is what a client later uses for lookups by code.
        if (StringUtils.isBlank(ocRegular.getRegularCode()))
            ocRegular.setRegularCode(createUUIDString());
    }

    /**
     * Returns the mapper's maximum code. A query failure is logged and yields 0, which looks the
     * same as a result of 0.
     */
    private int getRegularMaxCode() {
        int code = 0;
        try {
            code = this.ocRegularMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed. Creation time, state and the other fields
     * come from the row merged by makeRegular.
     */
    private void setRegularUpdataDefault(OcRegular ocRegular) {
        if (null == ocRegular) {
            return;
        }
        ocRegular.setGmtModified(getSysDate());
    }

    /**
     * Inserts one header. Unlike the read wrappers, a mapper exception is rethrown as ApiException
     * with the cause, so the calling save stops there.
     */
    private void saveRegularModel(OcRegular ocRegular) throws ApiException {
        if (null == ocRegular) {
            return;
        }
        try {
            this.ocRegularMapper.insert(ocRegular);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegularModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, not an error. Otherwise all rows go in one insertBatch
     * call, and any failure surfaces as one ApiException for the whole batch.
     */
    private void saveRegularBatchModel(List<OcRegular> ocRegularList) throws ApiException {
        if (null == ocRegularList || ocRegularList.isEmpty())
            return;
        try {
            this.ocRegularMapper.insertBatch(ocRegularList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegularBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. A database error is logged and also gives null, the
     * same as a missing row, so callers cannot tell the two apart.
     */
    private OcRegular getRegularModelById(Integer regularId) {
        if (null == regularId) {
            return null;
        }
        try {
            return this.ocRegularMapper.selectByPrimaryKey(regularId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and regularCode from getRegularByCode. An empty map returns null
     * without querying.
     */
    private OcRegular getRegularModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocRegularMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularModelByCode", e);
            return null;
        }
    }

    /**
     * An empty map is ignored instead of passed on, so this wrapper never sends a delete with no
     * filter keys.
     */
    private void delRegularModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.delRegularModelByCode.ex", e);
        }
        // Exactly one row must be removed. Both zero and several matches abort with an exception.
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.delRegularModelByCode.num");
    }

    /**
     * Deletes one header by primary key. Like the by-code delete, it demands exactly one affected
     * row, so 0 rows, for example for an id that does not exist, throws.
     */
    private void deleteRegularModel(Integer regularId) throws ApiException {
        if (null == regularId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularMapper.deleteByPrimaryKey(regularId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularModel.num");
    }

    /**
     * Full-row update by primary key. The model must carry regularId, and any count other than one
     * throws, so an id that no longer exists is reported as an error.
     */
    private void updateRegularModel(OcRegular ocRegular) throws ApiException {
        if (null == ocRegular) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularMapper.updateByPrimaryKey(ocRegular);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. expmap entries are added last, so an expmap key
     * such as dataState overrides the value put here. For example, dataState 1 with expmap
     * {dataState=2} sends 2.
     */
    private void updateStateRegularModel(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == regularId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("regularId", regularId);
        map.put("dataState", dataState);
        // oldDataState may be null. Whether the mapper then skips the old-state guard is up to its
        // SQL.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularModel.ex", e);
        }
        // Any positive count is accepted here. This differs from delete and update, which require
        // exactly one row, so a state change by code can touch many rows.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and regularCode. Only regularCode and
     * dataState are checked here; the public caller also rejects a blank tenantCode.
     */
    private void updateStateRegularModelByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(regularCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularModelByCode.null");
        }
    }

    /**
     * When the copy fails, this returns null and does not throw. Callers then pass null on, and
     * the save or update silently does nothing.
     */
    private OcRegular makeRegular(OcRegularDomain ocRegularDomain, OcRegular ocRegular) {
        if (null == ocRegularDomain) {
            return null;
        }
        // A null target means a fresh model for insert. A non-null target is the stored row that
        // updateRegular merges the domain into.
        if (null == ocRegular) {
            ocRegular = new OcRegular();
        }
        try {
            // When an existing row is passed in, values from the domain overwrite its fields.
            BeanUtils.copyAllPropertys(ocRegular, ocRegularDomain);
            return ocRegular;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeRegular", e);
        }
        return null;
    }

    /**
     * Copies a model into its return domain. A copy failure is logged and yields null.
     */
    private OcRegularReDomain makeOcRegularReDomain(OcRegular ocRegular) {
        if (null == ocRegular)
            return null;
        OcRegularReDomain ocRegularReDomain = new OcRegularReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRegularReDomain, ocRegular);
            return ocRegularReDomain;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeOcRegularReDomain", e);
        }
        return null;
    }

    /**
     * The caller's map goes to the mapper unchanged, so which keys filter or page the result is
     * decided by the mapper's SQL. Errors are logged and give null, not an empty list.
     */
    private List<OcRegular> queryRegularModelPage(Map<String, Object> parammap) {
        try {
            return this.ocRegularMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.queryRegularModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and gives 0, so it reads as no records.
     */
    private int countRegular(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocRegularMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.countRegular", e);
        }
        return i;
    }

    /**
     * Validation runs first, so invalid input throws before any defaults or database access.
     */
    private OcRegular createOcRegular(OcRegularDomain ocRegularDomain) {
        // A failed check throws ApiException carrying the joined messages as its second argument.
        String msg = checkRegular(ocRegularDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegular.checkRegular", msg);
        }
        OcRegular ocRegular = makeRegular(ocRegularDomain, null);
        setRegularDefault(ocRegular);
        return ocRegular;
    }

	/**
	 * Same rule as checkRegular: only tenantCode is required, and a null domain gives a non-blank
	 * message.
	 */
	private String checkRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        if (null == ocRegularGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocRegularGoodsDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Fills defaults on a new goods row. Unlike setRegularDefault, gmtModified is only set when
     * missing, so a modification time supplied by the caller survives the insert.
     */
    private void setRegularGoodsDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        if (null == ocRegularGoods.getDataState())
            ocRegularGoods.setDataState(Integer.valueOf(0));
        // One database date serves both timestamps, so a new row gets equal gmtCreate and
        // gmtModified when both were missing.
        Date date = getSysDate();
        if (null == ocRegularGoods.getGmtCreate())
            ocRegularGoods.setGmtCreate(date);
        if (null == ocRegularGoods.getGmtModified())
            ocRegularGoods.setGmtModified(date);
        // A blank goods code gets a UUID, which saveRegularGoods and saveRegularGoodsBatch return.
        if (StringUtils.isBlank(ocRegularGoods.getRegularGoodsCode()))
            ocRegularGoods.setRegularGoodsCode(createUUIDString());
        // A missing regularCode gets its own UUID, so the goods row is not linked to any existing
        // regular.
        if (StringUtils.isBlank(ocRegularGoods.getRegularCode()))
            ocRegularGoods.setRegularCode(createUUIDString());
        // A null or zero regularGoodsNum is replaced by 1.
        if (null == ocRegularGoods.getRegularGoodsNum() || 0 == ocRegularGoods.getRegularGoodsNum().intValue())
            ocRegularGoods.setRegularGoodsNum(Integer.valueOf(1));
    }

    /**
     * Returns the goods mapper's maximum code, or 0 when the query fails.
     */
    private int getRegularGoodsMaxCode() {
        int code = 0;
        try {
            code = this.ocRegularGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularGoodsMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed. Everything else comes from the merged stored row.
     */
    private void setRegularGoodsUpdataDefault(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return;
        }
        ocRegularGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one goods row. A mapper exception is rethrown as ApiException with the cause.
     */
    private void saveRegularGoodsModel(OcRegularGoods ocRegularGoods) throws ApiException {
        if (null == ocRegularGoods) {
            return;
        }
        try {
            this.ocRegularGoodsMapper.insert(ocRegularGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegularGoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise every row is inserted in one insertBatch call.
     */
    private void saveRegularGoodsBatchModel(List<OcRegularGoods> ocRegularGoodsList) throws ApiException {
        if (null == ocRegularGoodsList || ocRegularGoodsList.isEmpty())
            return;
        try {
            this.ocRegularGoodsMapper.insertBatch(ocRegularGoodsList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegularGoodsBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a query error all give null. Errors are logged first.
     */
    private OcRegularGoods getRegularGoodsModelById(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        try {
            return this.ocRegularGoodsMapper.selectByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularGoodsModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and regularGoodsCode. An empty map returns null without querying.
     */
    private OcRegularGoods getRegularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocRegularGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the map's keys and requires exactly one affected row. Both zero and several
     * matches throw, and an empty map is ignored.
     */
    private void delRegularGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.delRegularGoodsModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.delRegularGoodsModelByCode.num");
    }

    /**
     * Deletes one goods row by primary key. Any count other than one throws.
     */
    private void deleteRegularGoodsModel(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.deleteByPrimaryKey(regularGoodsId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularGoodsModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularGoodsModel.num");
    }

    /**
     * Full-row update by primary key. The model must carry regularGoodsId, and any count other
     * than one throws.
     */
    private void updateRegularGoodsModel(OcRegularGoods ocRegularGoods) throws ApiException {
        if (null == ocRegularGoods) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateByPrimaryKey(ocRegularGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularGoodsModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularGoodsModel.num");
    }

    /**
     * Builds the state-change map for one goods row. expmap is merged last, so its keys override
     * regularGoodsId, dataState or oldDataState when they are repeated. Any positive count is
     * accepted.
     */
    private void updateStateRegularGoodsModel(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == regularGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("regularGoodsId", regularGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularGoodsModel.null");
        }
    }

    /**
     * By-code variant for goods rows. tenantCode is not checked here; the public caller rejects a
     * blank one before this runs.
     */
    private void updateStateRegularGoodsModelByCode(String tenantCode, String regularGoodsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(regularGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularGoodsCode", regularGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateStateRegularGoodsModelByCode.null");
        }
    }

    /**
     * A null target gives a new model for insert. A stored row as target receives the domain's
     * values for updateRegularGoods. A copy failure is logged and yields null.
     */
    private OcRegularGoods makeRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain, OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoodsDomain) {
            return null;
        }
        if (null == ocRegularGoods) {
            ocRegularGoods = new OcRegularGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocRegularGoods, ocRegularGoodsDomain);
            return ocRegularGoods;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeRegularGoods", e);
        }
        return null;
    }

    /**
     * Copies a goods model into its return domain. A failure is logged and yields null.
     */
    private OcRegularGoodsReDomain makeOcRegularGoodsReDomain(OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods)
            return null;
        OcRegularGoodsReDomain ocRegularGoodsReDomain = new OcRegularGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRegularGoodsReDomain, ocRegularGoods);
            return ocRegularGoodsReDomain;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeOcRegularGoodsReDomain", e);
        }
        return null;
    }

    /**
     * Passes the caller's map straight to the goods mapper. Errors are logged and give null.
     */
    private List<OcRegularGoods> queryRegularGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.ocRegularGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.queryRegularGoodsModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countRegularGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.countRegularGoods", e);
        }
        return i;
    }

    /**
     * Validation runs before the copy and defaults, so a missing tenantCode throws before any
     * database access.
     */
    private OcRegularGoods createOcRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) {
        String msg = checkRegularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveRegularGoods.checkRegularGoods", msg);
        }
        OcRegularGoods ocRegularGoods = makeRegularGoods(ocRegularGoodsDomain, null);
        setRegularGoodsDefault(ocRegularGoods);
        return ocRegularGoods;
    }


    /**
     * Null or empty input returns null, not an empty string. Each element is validated and
     * defaulted in order, and a failure on any element throws before anything is inserted.
     */
    public String saveRegularBatch(List<OcRegularDomain> ocRegularDomainList) throws ApiException {
        if (null == ocRegularDomainList || ocRegularDomainList.isEmpty()) {
            return null;
        }
        List<OcRegular> ocRegularList = new ArrayList<>();
        String code = "";
        for (OcRegularDomain ocRegularDomain : ocRegularDomainList) {
            OcRegular ocRegular = createOcRegular(ocRegularDomain);
            // Only the last record's code is returned; the batch is inserted in one call after all
            // records are validated.
            code = ocRegular.getRegularCode();
            ocRegularList.add(ocRegular);
        }
        saveRegularBatchModel(ocRegularList);
        return code;
    }




    /**
     * A null dataState makes the helper return without updating and without an error.
     */
    public void updateRegularState(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == regularId) {
            return;
        }
        updateStateRegularModel(regularId, dataState, oldDataState, map);
    }



    /**
     * Both codes must be non-blank, or the call does nothing. A null dataState is also a silent
     * no-op in the helper.
     */
    public void updateRegularStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRegularModelByCode(tenantCode, regularCode, dataState, oldDataState, map);
    }



    public void updateRegular(OcRegularDomain ocRegularDomain) throws ApiException {
        // Validation comes before the lookup, so a missing tenantCode is reported even when the id
        // is unknown.
        String msg = checkRegular(ocRegularDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegular.checkRegular", msg);
        }
        // The row must already exist by id. Fields copied from the domain overwrite it, and a
        // full-row update follows.
        OcRegular oldOcRegular = getRegularModelById(ocRegularDomain.getRegularId());
        if (null == oldOcRegular)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegular.null", "数据为空");
        OcRegular ocRegular = makeRegular(ocRegularDomain, oldOcRegular);
        // The timestamp is set after the copy, so any gmtModified from the domain is replaced by
        // the database date.
        setRegularUpdataDefault(ocRegular);
        updateRegularModel(ocRegular);
    }



    /**
     * Returns the stored model itself, not a return domain. The result is null for a null id, a
     * missing row or a query error.
     */
    public OcRegular getRegular(Integer regularId) {
        if (null == regularId) {
            return null;
        }
        return getRegularModelById(regularId);
    }



    /**
     * A null id is ignored. Otherwise exactly one row must be deleted, or ApiException is thrown.
     */
    public void deleteRegular(Integer regularId) throws ApiException {
        if (null == regularId) {
            return;
        }
        deleteRegularModel(regularId);
    }



    /**
     * The count uses the same map as the query. On a database error the list is null and the count
     * is 0, with no exception.
     */
    public QueryResult<OcRegular> queryRegularPage(Map<String, Object> map) {
        List<OcRegular> ocRegularList = queryRegularModelPage(map);
        QueryResult<OcRegular> queryResult = new QueryResult<OcRegular>();
        // Only recordCount is filled on PageTools. Any page number or size handling is left to the
        // mapper and the caller.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRegular(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRegularList);
        return queryResult;
    }



    /**
     * Blank codes return null without querying. Both codes go into the lookup map, and errors are
     * logged and returned as null.
     */
    public OcRegular getRegularByCode(String tenantCode, String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        return getRegularModelByCode(map);
    }



    /**
     * The helper requires exactly one deleted row, so deleting a code that is already gone throws
     * instead of succeeding quietly.
     */
    public void deleteRegularByCode(String tenantCode, String regularCode) throws ApiException {
        if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("regularCode", regularCode);
        delRegularModelByCode(map);
    }



    /**
     * Validates, fills defaults and inserts one goods row, then returns its code, which is the
     * generated UUID when none was given.
     */
    public String saveRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        OcRegularGoods ocRegularGoods = createOcRegularGoods(ocRegularGoodsDomain);
        saveRegularGoodsModel(ocRegularGoods);
        return ocRegularGoods.getRegularGoodsCode();
    }



    /**
     * The elements are OcRegularGoodsReDomain, iterated as their OcRegularGoodsDomain type. Only
     * the last goods code is returned.
     */
    public String saveRegularGoodsBatch(List<OcRegularGoodsReDomain> ocRegularGoodsDomainList) throws ApiException {
        if (null == ocRegularGoodsDomainList || ocRegularGoodsDomainList.isEmpty()) {
            return null;
        }
        List<OcRegularGoods> ocRegularGoodsList = new ArrayList<>();
        String code = "";
        // Each element is validated and defaulted before the single batch insert, so one invalid
        // element leaves nothing inserted.
        for (OcRegularGoodsDomain ocRegularGoodsDomain : ocRegularGoodsDomainList) {
            OcRegularGoods ocRegularGoods = createOcRegularGoods(ocRegularGoodsDomain);
            code = ocRegularGoods.getRegularGoodsCode();
            ocRegularGoodsList.add(ocRegularGoods);
        }
        saveRegularGoodsBatchModel(ocRegularGoodsList);
        return code;
    }



    /**
     * A null dataState makes the helper return without updating.
     */
    public void updateRegularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        updateStateRegularGoodsModel(regularGoodsId, dataState, oldDataState, map);
    }



    /**
     * Both codes must be non-blank, or the call does nothing.
     */
    public void updateRegularGoodsStateByCode(String tenantCode, String regularGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(regularGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRegularGoodsModelByCode(tenantCode, regularGoodsCode, dataState, oldDataState, map);
    }



    /**
     * The goods row must already exist by regularGoodsId. Domain values overwrite it, gmtModified
     * is refreshed, and a full-row update must touch exactly one row.
     */
    public void updateRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException {
        String msg = checkRegularGoods(ocRegularGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularGoods.checkRegularGoods", msg);
        }
        OcRegularGoods oldOcRegularGoods = getRegularGoodsModelById(ocRegularGoodsDomain.getRegularGoodsId());
        if (null == oldOcRegularGoods)
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularGoods.null", "数据为空");
        OcRegularGoods ocRegularGoods = makeRegularGoods(ocRegularGoodsDomain, oldOcRegularGoods);
        setRegularGoodsUpdataDefault(ocRegularGoods);
        updateRegularGoodsModel(ocRegularGoods);
    }



    /**
     * Returns the stored goods model, or null for a null id, a missing row or a query error.
     */
    public OcRegularGoods getRegularGoods(Integer regularGoodsId) {
        if (null == regularGoodsId) {
            return null;
        }
        return getRegularGoodsModelById(regularGoodsId);
    }



    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    public void deleteRegularGoods(Integer regularGoodsId) throws ApiException {
        if (null == regularGoodsId) {
            return;
        }
        deleteRegularGoodsModel(regularGoodsId);
    }



    /**
     * Blank codes return null without querying. Query errors are logged and also give null.
     */
    public OcRegularGoods getRegularGoodsByCode(String tenantCode, String regularGoodsCode) throws ApiException {
        if (StringUtils.isBlank(regularGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("regularGoodsCode", regularGoodsCode);
        return getRegularGoodsModelByCode(map);
    }



    /**
     * Exactly one row must match the tenant and goods code, or the helper throws.
     */
    public void deleteRegularGoodsByCode(String tenantCode, String regularGoodsCode) throws ApiException {
        if (StringUtils.isBlank(regularGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regularGoodsCode", regularGoodsCode);
        delRegularGoodsModelByCode(map);
    }

    /**
     * The member code alone is passed to the query, with no tenant. saveRegular uses the result to
     * decide between update and insert.
     */
    private OcRegular getRegularModelByMemberCode(String memberCode){
        if (null == memberCode) {
            return null;
        }
        try {
            return this.ocRegularMapper.selectOneByMemberCode(memberCode);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularModelByMemberCode", e);
            return null;
        }
    }



    /**
     * Returns null when either code is null or the query fails. Errors are logged.
     */
    private OcRegularGoods getRegularGoodsModelByMemberCodeAndSkuCode(String memberCode,String skuCode){
        if (null == memberCode||null == skuCode) {
            return null;
        }
        try {
            return this.ocRegularGoodsMapper.selectOneByMemberCodeAndSkuCode(memberCode,skuCode);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.getRegularGoodsModelByMemberCodeAndSkuCode", e);
            return null;
        }
    }

    /**
     * The member code is sent as userinfoCode together with the tenant through the base class's
     * getForObject with the route string below.
     */
    public UmUserinfo getUserinfoByUserCode(String memberCode,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode",memberCode);
        map.put("tenantCode",tenantCode);
        //根据会员code查用户info表,判断是否存在
        UmUserinfo umUserinfo=(UmUserinfo) this.getForObject("um.user.getUserinfoByUserCode",UmUserinfo.class,map);
        logger.info("umUserinfo",umUserinfo);
        // A missing user is an error here, not a null return.
        if(umUserinfo==null){
            logger.error(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
            // The error code from BusinessErrorCode becomes the exception message, so callers see
            // a code instead of a null result.
            throw new ApiException(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
        }
        return umUserinfo;
    }

    @Override
    public QueryResult<OcRegularGoods> queryRegularGoodsPage(Map<String, Object> map) {
        // A null map yields null instead of an empty result. getOcRegularGoodsDomains relies on
        // that check.
        if(null==map){
            return null;
        }

        List<OcRegularGoods> ocRegularGoodsList = queryRegularGoodsModelPage(map);
        QueryResult<OcRegularGoods> queryResult = new QueryResult<OcRegularGoods>();
        PageTools pageTools = new PageTools();
        // The count is taken with the same map as the list, so it follows the same filter.
        pageTools.setRecordCount(countRegularGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRegularGoodsList);
        return queryResult;
    }
    
    @Override
    public String saveCountNum(OcContractReDomain ocContract) throws ApiException {
    	// The regular code is the channel code joined directly to the member code. For example,
    	// "C1" and "M9" give "C1M9". A null part joins in as the text "null".
    	String regularCode=ocContract.getChannelCode()+ocContract.getMemberBcode();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("regularCode",regularCode);
        // This lookup filters only by regularCode, not tenantCode, so a matching code in any
        // tenant counts as existing.
        List<OcRegular> ocRegulars = ocRegularMapper.query(parameters);
    	// tenantCode is set on a newly created header and on every goods row, and it filters the
    	// goods query below.
    	String tenantCode=ocContract.getTenantCode();
        
    	// A header is created only when no row has this regularCode. An existing header is left as
    	// it is.
    	if(CollectionUtils.isEmpty(ocRegulars)){
    		OcRegularDomain ocRegularDomain = new OcRegularDomain();
    		ocRegularDomain.setMemberCode(ocContract.getMemberBcode());
    		ocRegularDomain.setTenantCode(tenantCode);
    		ocRegularDomain.setChannelCode(ocContract.getChannelCode());
    		ocRegularDomain.setCustrelCode(ocContract.getCustrelCode());
    		ocRegularDomain.setRegularRule("0");
    		// 100000 is used as a practical "no limit" on how many goods are kept.
    		ocRegularDomain.setRegularNum(100000);//设置不限制
    		ocRegularDomain.setMemberName(ocContract.getMemberBname());
    		ocRegularDomain.setRegularCode(regularCode);
    		// saveRegular looks up by member code, so an existing regular for this member is
    		// updated instead of inserted.
    		saveRegular(ocRegularDomain);
    	}
    	// Without goods nothing else happens, and "success" is still returned.
    	if(!CollectionUtils.isEmpty(ocContract.getGoodsList())){
            List<OcRegularGoods> ocRegularGoodsList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContract.getGoodsList()) {
            	// Each contract line becomes a candidate goods row keyed by regular code and sku
            	// number. Whether it is inserted or used to update a stored row is decided below.
            	OcRegularGoods ocRegularGoods=new OcRegularGoods();
            	ocRegularGoods.setTenantCode(tenantCode);
            	ocRegularGoods.setMemberCode(ocContract.getMemberBcode());
            	ocRegularGoods.setRegularCode(regularCode);
            	ocRegularGoods.setChannelCode(ocContract.getChannelCode());
            	ocRegularGoods.setSkuNo(ocContractGoodsDomain.getSkuNo());
            	ocRegularGoods.setSkuName(ocContractGoodsDomain.getSkuName());
            	ocRegularGoods.setSkuShowno(ocContractGoodsDomain.getSkuShowno());
            	ocRegularGoods.setGoodsName(ocContractGoodsDomain.getGoodsName());
            	// The stored count starts from the contract line's goodsNum. A null goodsNum
            	// throws here.
            	ocRegularGoods.setRegularGoodsNum(ocContractGoodsDomain.getGoodsNum().intValue());
            	ocRegularGoodsList.add(ocRegularGoods);
            }
            // All sku numbers are passed joined with commas as a single skuNo value. How the
            // mapper matches that value decides which existing rows come back.
            String ocRegularGoodsReDomainStr =ocContract.getGoodsList().stream().map(u -> u.getSkuNo()).collect(Collectors.joining(","));
            Map<String, Object> map3 = new HashMap<>();
            map3.put("tenantCode", tenantCode);
            map3.put("regularCode", regularCode);
            map3.put("skuNo", ocRegularGoodsReDomainStr);
            // When nothing matches, every line is inserted as new.
            List<OcRegularGoods> list = this.ocRegularGoodsMapper.query(map3);
            if(CollectionUtils.isEmpty(list)){
            	for (OcRegularGoods ocRegularGoods : ocRegularGoodsList) {
            		// Defaults give each new row a goods code and state 0. regularGoodsNum keeps
            		// the contract goodsNum unless it is 0, so a goodsNum of 3 is stored as 3,
            		// while 0 becomes 1.
            		setRegularGoodsDefault(ocRegularGoods);
            	}
            	// The mapper is called directly, not through the wrapper, so a failure propagates
            	// as the mapper's own exception instead of being wrapped in ApiException.
            	ocRegularGoodsMapper.insertBatch(ocRegularGoodsList);
            }else {
            	// Lines are split into new rows to insert and known rows to update, so one
            	// contract can do both.
            	List<OcRegularGoods> addOcRegularGoodsReDomainList=new ArrayList<>();
                List<OcRegularGoods> updateOcRegularGoodsReDomainList=new ArrayList<>();
                for (OcRegularGoods ocRegularGoods : ocRegularGoodsList) {
                	// A line counts as existing when any returned row has the same skuNo. The
                	// returned rows must have a non-null skuNo.
                	List<OcRegularGoods> collect = list.stream().filter(u -> u.getSkuNo().equals(ocRegularGoods.getSkuNo())).collect(Collectors.toList());
                	if(CollectionUtils.isEmpty(collect)){
                		setRegularGoodsDefault(ocRegularGoods);
                		addOcRegularGoodsReDomainList.add(ocRegularGoods);
                		continue;
                	}
                	// For a known sku, the contract goodsNum is replaced by the stored row's
                	// count, so only the increment below changes it. When several returned rows
                	// match, the first one wins.
                	ocRegularGoods.setRegularGoodsId(collect.get(0).getRegularGoodsId());
                	ocRegularGoods.setRegularGoodsNum(collect.get(0).getRegularGoodsNum());
                	updateOcRegularGoodsReDomainList.add(ocRegularGoods);
                }
                // New rows are batch-inserted before the updates run.
                if(org.apache.commons.collections.CollectionUtils.isNotEmpty(addOcRegularGoodsReDomainList)){
                    ocRegularGoodsMapper.insertBatch(addOcRegularGoodsReDomainList);
                }
                if(org.apache.commons.collections.CollectionUtils.isNotEmpty(updateOcRegularGoodsReDomainList)){
                    for (OcRegularGoods ocRegularGoods : updateOcRegularGoodsReDomainList) {
                        // The built object carries the stored row's id and count, so the stored
                        // count is incremented by one.
                        int regularGoodsNum= ocRegularGoods.getRegularGoodsNum()==null?0:ocRegularGoods.getRegularGoodsNum();
                        // This uses the JVM clock, unlike setRegularGoodsDefault, which uses the
                        // database date.
                        ocRegularGoods.setGmtModified(new Date());
                        ocRegularGoods.setRegularGoodsNum(regularGoodsNum+1);
                        // One update per known row. For example, a stored row with count 4 is
                        // written back with count 5 and a new gmtModified, together with the sku
                        // and name fields from the contract line.
                        ocRegularGoodsMapper.updateByPrimaryKeySelective(ocRegularGoods);
                    }
                }
            }
    	}
        // The result is a constant string, and failures surface only as exceptions.
        return "success";
    }


    /**
     * 按skuCode去重 合并数量、件数和金额
     * @param ocRegularGoodsDomains
     */
    private void removeEq(List<OcRegularGoodsReDomain> ocRegularGoodsDomains) {
        // Sorting by skuCode first is required: the scan below only merges runs of adjacent equal
        // codes, so unsorted duplicates would survive. A null skuCode throws here.
        Collections.sort(ocRegularGoodsDomains, new Comparator<OcRegularGoodsReDomain>() {
            @Override
            public int compare(OcRegularGoodsReDomain o1, OcRegularGoodsReDomain o2) {
                return o1.getSkuCode().compareTo(o2.getSkuCode());
            }

        });
        // After merging, every duplicate of index ia has been removed, so the outer loop sees each
        // skuCode once. Example: codes A,A,B with nums 1,2,1 become A(3),B(1).
        for (int ia = 0; ia < ocRegularGoodsDomains.size(); ia++) {
            // count holds how many entries directly after ia share its skuCode. The scan stops at
            // the first different code, which works only because the list is sorted.
            int count = 0;//重复元素的个数
            for (int j = ia + 1; j < ocRegularGoodsDomains.size(); j++) {

                if (ocRegularGoodsDomains.get(ia).getSkuCode().equals(ocRegularGoodsDomains.get(j).getSkuCode())) {
                    count++;
                } else {
                    break;
                }

            }
            // The totals start from the first entry of the run and absorb each following entry.
            // Because each absorbed entry is removed, the next one always sits at ia+1.
            Integer num=ocRegularGoodsDomains.get(ia).getRegularGoodsNum();
            BigDecimal snunm=ocRegularGoodsDomains.get(ia).getRegularGoodsSnunm();
            BigDecimal amt=ocRegularGoodsDomains.get(ia).getRegularGoodsAmt();
            //量增
            for (int j = 0; j < count; j++) {
                // Any null num, snunm or amt in a duplicate throws here, so each merged entry
                // needs all three values set.
                num=num+ocRegularGoodsDomains.get(ia+1).getRegularGoodsNum();
                // BigDecimal.add returns a new value, so the sums must be assigned back. For
                // example, snunm 2 and 3 merge to 5.
                snunm=ocRegularGoodsDomains.get(ia+1).getRegularGoodsSnunm().add(snunm);
            	amt=ocRegularGoodsDomains.get(ia+1).getRegularGoodsAmt().add(amt);
                ocRegularGoodsDomains.remove(ia + 1);
            }

            // The surviving entry keeps its own other fields, such as gmtModified, from the first
            // element of the sorted run. Only the three totals change.
            ocRegularGoodsDomains.get(ia).setRegularGoodsNum(num);
            ocRegularGoodsDomains.get(ia).setRegularGoodsSnunm(snunm);
        	ocRegularGoodsDomains.get(ia).setRegularGoodsAmt(amt);

        }
    }

    /**
     * 查询会员已有的定期购商品
     * @param ocContract
     */
    private List<OcRegularGoodsReDomain> getOcRegularGoodsDomains(OcContractReDomain ocContract) {
        // This stays null when the query yields no list. Entries whose copy failed are added as
        // null.
        List<OcRegularGoodsReDomain> oldGoodsDomain = null;
        Map<String, Object> map = new HashMap<>();
        // The filter map holds only memberCode, with no tenant or regular code, so the member's
        // goods from every regular are returned.
        map.put("memberCode", ocContract.getMemberBcode());
        QueryResult<OcRegularGoods> ocRegularGoodsQueryResult = this.queryRegularGoodsPage(map);
        if (null != ocRegularGoodsQueryResult) {
            List<OcRegularGoods> oldGoods  = ocRegularGoodsQueryResult.getList();
            if (null != oldGoods) {
                oldGoodsDomain = new ArrayList<>();
                for (OcRegularGoods ocRegularGoods : oldGoods) {
                    // Each stored row is copied into a new return domain, so removeEq can merge it
                    // with the order lines in one list type.
                    OcRegularGoodsReDomain regularGoodsDomain = this.makeRegularGoodsDomain(null,ocRegularGoods);
                    oldGoodsDomain.add(regularGoodsDomain);
                }
            }
        }
        return oldGoodsDomain;
    }

    /**
     * 合并订单商品与已有商品，去重后按规则排序
     * @param ocRegular
     * @param ocContract
     * @return 最多 regularNum 条商品
     */
    private List<OcRegularGoodsReDomain> createOcRegularGoodsDomains(OcRegular ocRegular, OcContractReDomain ocContract,List<OcRegularGoodsReDomain> oldGoods) {
        List<OcRegularGoodsReDomain> ocRegularGoodsDomains = new ArrayList<OcRegularGoodsReDomain>();
        // The rule chooses which sort runs below: "0" gmtModified, "1" purchase count, "2" amount,
        // "3" piece count.
        String rule = ocRegular.getRegularRule();
        // A missing rule defaults to "0", meaning by purchase time, as setRegularDefault does on
        // save.
        if (null == rule) {
            //按购买时间
            rule = "0";
        }
        Integer num = ocRegular.getRegularNum();
        // A zero regularNum falls back to 10, as in setRegularDefault. A null value throws on
        // unboxing here.
        if (0 == num) {
            num = 10;
        }

        // Both the package list and each contract goods list must be non-null, or the loops throw.
        List<OcPackageDomain> packageList = ocContract.getPackageList();
        for (OcPackageDomain ocPackage : packageList) {
            List<OcContractGoodsDomain> goodsList = ocPackage.getContractGoodsList();
            for (OcContractGoodsDomain ocContractGoods : goodsList) {
                // One new domain per contract goods line. Properties with matching names are
                // copied first, and the fields set below then override them.
                OcRegularGoodsReDomain regularGoodsDomain = new OcRegularGoodsReDomain();
                try {
                    // If the copy fails, it is only logged. The entry is still added with the
                    // fields set below, so it can lack skuCode and later break removeEq.
                    BeanUtils.copyAllPropertys(regularGoodsDomain, ocContractGoods);
                } catch (Exception e) {
                    this.logger.error("oc.CONTRACT.OcRegularServiceImpl.saveCountNumCopy", e);
                }
                regularGoodsDomain.setMemberCode(ocContract.getMemberBcode());
                regularGoodsDomain.setMemberName(ocContract.getMemberBname());
                regularGoodsDomain.setTenantCode(ocContract.getTenantCode());
                // Times and state come from the contract header, not the goods line, so under rule
                // "0" every new line sorts by the contract's gmtModified.
                regularGoodsDomain.setGmtCreate(ocContract.getGmtCreate());
                regularGoodsDomain.setGmtModified(ocContract.getGmtModified());
                regularGoodsDomain.setDataState(ocContract.getDataState());
                // A fresh order line counts as one purchase. Snunm carries the quantity, and amt
                // carries the line money.
                regularGoodsDomain.setRegularGoodsNum(1);
                regularGoodsDomain.setRegularGoodsSnunm(ocContractGoods.getGoodsNum());
                regularGoodsDomain.setRegularGoodsAmt(ocContractGoods.getContractGoodsMoney());
                // The unit price is carried over so the merged entry keeps the order line's price.
                regularGoodsDomain.setPricesetNprice(ocContractGoods.getPricesetNprice());
                ocRegularGoodsDomains.add(regularGoodsDomain);
            }
        }

        // oldGoods must be non-null. getOcRegularGoodsDomains can return null when the query
        // result list is null.
        if (0 < oldGoods.size()) {
            // Stored goods join the order lines before merging, so a sku bought again combines
            // with its stored totals. For example, stored A with num 4 and snunm 8, plus a new
            // line A with snunm 2, gives A with num 5 and snunm 10.
            ocRegularGoodsDomains.addAll(oldGoods);
        }
        //去重 量增
        this.removeEq(ocRegularGoodsDomains);

        if ("0".equals(rule)) {
            //时间
            Collections.sort(ocRegularGoodsDomains, new Comparator<OcRegularGoodsReDomain>() {
                @Override
                public int compare(OcRegularGoodsReDomain o1, OcRegularGoodsReDomain o2) {
                    Date dt1 = o1.getGmtModified();
                    Date dt2 = o2.getGmtModified();
                    // Descending by gmtModified, so the newest come first. Both dates must be
                    // non-null.
                    if (dt1.getTime() > dt2.getTime()) {
                        return -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });
        }


        // Rule "1" ranks by merged purchase count, so goods bought most often come first.
        if ("1".equals(rule)) {
            //数量
            Collections.sort(ocRegularGoodsDomains, new Comparator<OcRegularGoodsReDomain>() {
                @Override
                public int compare(OcRegularGoodsReDomain o1, OcRegularGoodsReDomain o2) {

                    // Descending by regularGoodsNum; the integers are unboxed for comparison, so
                    // none may be null.
                    if (o1.getRegularGoodsNum() > o2.getRegularGoodsNum()) {
                        return -1;
                    } else if (o1.getRegularGoodsNum().equals(o2.getRegularGoodsNum())) {
                        return 0;
                    } else {
                        return 1;
                    }
                }

            });
        }
        // Rule "2" ranks by merged amount, highest total first.
        if ("2".equals(rule)) {
            //金额
            Collections.sort(ocRegularGoodsDomains, new Comparator<OcRegularGoodsReDomain>() {
                @Override
                public int compare(OcRegularGoodsReDomain o1, OcRegularGoodsReDomain o2) {

                    // Descending by amount. BigDecimal.compareTo returns only -1, 0 or 1, so
                    // testing for 1 equals testing for a positive result.
                    if (o1.getRegularGoodsAmt().compareTo(o2.getRegularGoodsAmt())==1) {
                        return -1;
                    } else if (o1.getRegularGoodsAmt().compareTo(o2.getRegularGoodsAmt())==0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }

            });
        }
        
      // Rule "3" sorts by merged piece count (regularGoodsSnunm), descending; like the other
      // rules, any other value leaves the merged order from removeEq, which is ascending skuCode.
      if ("3".equals(rule)) {
    	  //件数
    	  Collections.sort(ocRegularGoodsDomains, new Comparator<OcRegularGoodsReDomain>() {
            // Any null regularGoodsSnunm throws during this sort, so under rule "3" every entry
            // needs a piece count.
            @Override
            public int compare(OcRegularGoodsReDomain o1, OcRegularGoodsReDomain o2) {

                if (o1.getRegularGoodsSnunm().compareTo(o2.getRegularGoodsSnunm())==1) {
                    return -1;
                } else if (o1.getRegularGoodsSnunm().compareTo(o2.getRegularGoodsSnunm())==0) {
                    return 0;
                } else {
                    return 1;
                }
            }

        });
   	}


        // This keeps at most num entries. subList returns a view backed by the working list, not a
        // separate copy.
        if (ocRegularGoodsDomains.size() > num) {
            // Example: with regularNum 10 and 14 merged goods, only the first 10 after sorting are
            // returned.
            List<OcRegularGoodsReDomain> newList = ocRegularGoodsDomains.subList(0, num);
            return newList;
        }
        return ocRegularGoodsDomains;
    }
    
    /**
     * A null model returns null. An existing domain can be passed as the copy target, and a copy
     * failure is logged under the same key as makeRegularGoods and yields null.
     */
    private OcRegularGoodsReDomain makeRegularGoodsDomain(OcRegularGoodsReDomain ocRegularGoodsDomain, OcRegularGoods ocRegularGoods) {
        if (null == ocRegularGoods) {
            return null;
        }
        if (null == ocRegularGoodsDomain) {
            ocRegularGoodsDomain = new OcRegularGoodsReDomain();
        }
        try {
            BeanUtils.copyAllPropertys(ocRegularGoodsDomain, ocRegularGoods);
            return ocRegularGoodsDomain;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeRegularGoods", e);
        }
        return null;
    }
    
    
    /**
     * This requires tenantCode and memberBcode. A failed copy returns null without throwing.
     */
    private OcContract createOcContract(OcContractReDomain ocContractDomain) {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.saveCountNum.checkContract", msg);
        }
        OcContract OcContract = makeContract(ocContractDomain, null);
        return OcContract;
    }
    
    /**
     * A null target means a new model. A copy failure is logged and yields null, which
     * createOcContract returns as is.
     */
    private OcContract makeContract(OcContractReDomain ocContractDomain, OcContract ocContract) {
        if (null == ocContractDomain) {
            return null;
        }
        if (null == ocContract) {
            ocContract = new OcContract();
        }
        try {
            BeanUtils.copyAllPropertys(ocContract, ocContractDomain);
            return ocContract;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRegularServiceImpl.makeContract", e);
        }
        return null;
    }
    
    /**
     * Both problems can be reported at once, giving "TenantCode为空;MemberBcode为空;" when both codes
     * are blank.
     */
    private String checkContract(OcContractReDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        if (StringUtils.isBlank(ocContractDomain.getMemberBcode()))
            msg = msg + "MemberBcode为空;";
        return msg;
    }

    @Override
    public String saveRegular(OcRegularDomain ocRegularDomain) throws ApiException {
        // One regular per member: if a row exists for this member code, it is updated in place,
        // keeping its id, code and name, and "success" is returned instead of a code.
        OcRegular regular = getRegularModelByMemberCode(ocRegularDomain.getMemberCode());
        if(null != regular){
            // These fields are copied from the stored row so the update targets that row and the
            // incoming values cannot change its identity.
            ocRegularDomain.setRegularId(regular.getRegularId());
            ocRegularDomain.setRegularCode(regular.getRegularCode());
            ocRegularDomain.setMemberName(regular.getMemberName());
            // updateRegular checks tenantCode again and re-reads the row by the copied id, so the
            // incoming domain still needs a tenant code.
            updateRegular(ocRegularDomain);
            return "success";
        }
        // With no row for this member, the domain is validated, defaulted and inserted, and its
        // code is returned, which is a new UUID when none was given.
        OcRegular ocRegular = createOcRegular(ocRegularDomain);
        saveRegularModel(ocRegular);
        return ocRegular.getRegularCode();
    }




    @Override
    public String updateGoodsBySkuCode(Map<String, Object> map) throws ApiException {
        // All four keys are required. The whole map, including any extra keys, is then passed to
        // the mapper.
        String msg = checkRegularGoodsByMap(map);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateGoodsBySkuCode.checkRegularGoodsByMap", msg);
        }
        updateRegularGoodsBySkuCodeModel(map);
        return "success";
    }

    /**
     * 子表变价变数量模块
     * @param map
     */
    private void updateRegularGoodsBySkuCodeModel(Map<String, Object> map) {
        // No row count is checked, so an update that matches no rows still counts as success. Only
        // a mapper exception stops the call.
        if (null == map) {
            return;
        }
        try {
            this.ocRegularGoodsMapper.updateBySkuCodeAndMemberCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.updateRegularGoodsBySkuCodeModel.ex", e);
        }
    }

    /**
     * Messages are joined with no separator. For example, a missing skuCode and goodsNum give
     * "skuCode is nullgoodsNum is null".
     */
    private String checkRegularGoodsByMap(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String msg = "";
        // A missing key, or a value that is empty or whitespace, is rejected.
        if (null == map.get("skuCode") || StringUtils.isBlank(String.valueOf(map.get("skuCode"))))
            msg = msg + "skuCode is null";
        // String.valueOf turns a non-string value such as a number into text before the blank
        // check, so 0 passes as present.
        if (null == map.get("pricesetNprice") || StringUtils.isBlank(String.valueOf(map.get("pricesetNprice"))))
            msg = msg + "pricesetNprice is null";
        if (null == map.get("dataState") || StringUtils.isBlank(String.valueOf(map.get("dataState"))))
            msg = msg + "dataState is null";
        if (null == map.get("goodsNum") || StringUtils.isBlank(String.valueOf(map.get("goodsNum"))))
            msg = msg + "goodsNum is null";
        return msg;
    }

    /**
     * A null code makes the call a no-op. Blank but non-null codes still reach the mapper.
     */
    @Override
    public void deleteRegularGoodsByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException {
        if (null == memberCode || null == skuCode) {
            return;
        }
        deleteRegularGoodsByMemberCodeAndSkuCodeModel(memberCode,skuCode);
    }

    @Override
    public String saveRegularByuser(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException {
        if (null == umUserinfo || null == umUser) {
            // Missing user data is reported with the return string "error" instead of an
            // exception.
            logger.error("oc.CONTRACT.OcRegularServiceImplsaveRegularByuser","is null");
            return "error";
        }
        // This method does not look for an existing header for the member first, unlike
        // saveRegular, so each call inserts a new row unless the database rejects it.
        OcRegularDomain ocRegularDomain = new OcRegularDomain();
        //根据UmUserinfo设置数据
        ocRegularDomain.setMemberCode(umUserinfo.getUserinfoCode());
        ocRegularDomain.setMemberName(umUserinfo.getUserinfoParentName());
        ocRegularDomain.setRegularRule("0");
        // 10 is the same value setRegularDefault would fill in for a missing count.
        ocRegularDomain.setRegularNum(10);
        ocRegularDomain.setTenantCode(umUserinfo.getTenantCode());
        // Validation needs the userinfo's tenantCode; a blank one throws ApiException here instead
        // of returning "error".
        OcRegular ocRegular = createOcRegular(ocRegularDomain);
        saveRegularModel(ocRegular);
        return "success";
    }



    private void deleteRegularGoodsByMemberCodeAndSkuCodeModel(String memberCode, String skuCode) throws ApiException {
        if (null == memberCode || null == skuCode) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRegularGoodsMapper.deleteByMemberCodeAndSkuCode(memberCode, skuCode);
            // The deleted row count is only logged. Zero rows deleted raises no error, unlike the
            // id and code deletes.
            logger.error("oc.CONTRACT.OcRegularServiceImpldeleteRegularGoodsByMemberCodeAndSkuCodeModel删除行数="+i);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularGoodsByMemberCodeAndSkuCodeModel.ex", e);
        }
    }

	/**
	 * Both codes must be non-blank. The helper does not check the row count, so a member with no
	 * goods is not an error.
	 */
	public void deleteRegularGoodsByMemberCode(String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		// The keys and values are matched by position: memberCode first, then tenantCode.
		Map<String, Object> map = getQueryMapParam("memberCode,tenantCode", new Object[]{memberCode,tenantCode});
		deleteRegularGoodsByMemberCodeModel(map);
	}

	/**
	 * An empty map is ignored, so this helper never sends a delete with no filter keys. Mapper
	 * failures are rethrown as ApiException.
	 */
	private void deleteRegularGoodsByMemberCodeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        try {
            ocRegularGoodsMapper.deleteByMemberCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRegularServiceImpl.deleteRegularGoodsByMemberCodeModel.ex", e);
        }
    }



}
