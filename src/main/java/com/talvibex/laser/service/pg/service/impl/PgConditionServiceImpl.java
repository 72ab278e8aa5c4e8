/*
 * Stores and reads pick conditions through the condition mapper, and turns a new condition into
 * saved class-tree rows and generated groups. saveCondition checks and inserts the condition,
 * stamps its code on the class trees, loads labels and the setting, can mark labels by stock, then
 * hands both to PickUtils to build groups before saving them. exportConditionPage flattens each
 * confirmed group of a condition into display rows with summed prices, and records one statistics
 * row the first time a non-empty export is produced. All mappers and services are injected by
 * setters and shared by every call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.PgConstants;
import com.talvibex.laser.service.pg.dao.PgConditionMapper;
import com.talvibex.laser.service.pg.dao.PgGcfmgoodsMapper;
import com.talvibex.laser.service.pg.dao.PgGcfmpackimgsMapper;
import com.talvibex.laser.service.pg.dao.PgGcfmpacksizeMapper;
import com.talvibex.laser.service.pg.dao.PgGconfirmMapper;
import com.talvibex.laser.service.pg.dao.PgLabelMapper;
import com.talvibex.laser.service.pg.dao.PgProductStockMapper;
import com.talvibex.laser.service.pg.domain.PgCclasstreeDomain;
import com.talvibex.laser.service.pg.domain.PgConditionDomain;
import com.talvibex.laser.service.pg.domain.PgConditionReDomain;
import com.talvibex.laser.service.pg.domain.PgGroupDomain;
import com.talvibex.laser.service.pg.domain.PgLabelDomain;
import com.talvibex.laser.service.pg.domain.PgSettingDomain;
import com.talvibex.laser.service.pg.model.DaPickStatistics;
import com.talvibex.laser.service.pg.model.PgCondition;
import com.talvibex.laser.service.pg.model.PgGcfmgoods;
import com.talvibex.laser.service.pg.model.PgGcfmpackimgs;
import com.talvibex.laser.service.pg.model.PgGcfmpacksize;
import com.talvibex.laser.service.pg.model.PgGconfirm;
import com.talvibex.laser.service.pg.model.PgLabel;
import com.talvibex.laser.service.pg.model.PgProductStockCdl;
import com.talvibex.laser.service.pg.service.PgCclasstreeService;
import com.talvibex.laser.service.pg.service.PgConditionService;
import com.talvibex.laser.service.pg.service.PgGroupService;
import com.talvibex.laser.service.pg.service.PgLabelService;
import com.talvibex.laser.service.pg.service.PgSettingService;
import com.talvibex.laser.service.pg.tool.PickUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class PgConditionServiceImpl extends BaseServiceImpl implements PgConditionService {

    /**
     * Prefix for every log key and ApiException code raised here, so a code such as SYS_CODE +
     * ".deleteConditionModel.num" names the method and the failure.
     */
    private static final String SYS_CODE = "pg.PICK.PgConditionServiceImpl";

    private PgConditionMapper pgConditionMapper;

    private PgGcfmpackimgsMapper pgGcfmpackimgsMapper;

    private PgGconfirmMapper pgGconfirmMapper;

    private PgGcfmgoodsMapper pgGcfmgoodsMapper;

    private PgGcfmpacksizeMapper pgGcfmpacksizeMapper;

    private PgLabelMapper pgLabelMapper;

    private PgProductStockMapper pgProductStockMapper;

    /**
     * Services called by saveCondition to persist class trees and groups, read labels and load the
     * setting chosen by the condition.
     */
    private PgCclasstreeService pgCclasstreeService;

    private PgLabelService pgLabelService;

    private PgGroupService pgGroupService;

    private PgSettingService pgSettingService;

    /**
     * Setter injection: no mapper or service field is checked for null before use, so all of them
     * must be set before any service method runs.
     */
    public void setPgLabelMapper(PgLabelMapper pgLabelMapper) {
        this.pgLabelMapper = pgLabelMapper;
    }


    public void setPgGcfmpacksizeMapper(PgGcfmpacksizeMapper pgGcfmpacksizeMapper) {
        this.pgGcfmpacksizeMapper = pgGcfmpacksizeMapper;
    }


    public void setPgGcfmgoodsMapper(PgGcfmgoodsMapper pgGcfmgoodsMapper) {
        this.pgGcfmgoodsMapper = pgGcfmgoodsMapper;
    }


    public void setPgGconfirmMapper(PgGconfirmMapper pgGconfirmMapper) {
        this.pgGconfirmMapper = pgGconfirmMapper;
    }


    public void setPgGcfmpackimgsMapper(PgGcfmpackimgsMapper pgGcfmpackimgsMapper) {
        this.pgGcfmpackimgsMapper = pgGcfmpackimgsMapper;
    }

    public void setPgConditionMapper(PgConditionMapper pgConditionMapper) {
        this.pgConditionMapper = pgConditionMapper;
    }

    public void setPgCclasstreeService(PgCclasstreeService pgCclasstreeService) {
        this.pgCclasstreeService = pgCclasstreeService;
    }

    public void setPgLabelService(PgLabelService pgLabelService) {
        this.pgLabelService = pgLabelService;
    }

    public void setPgGroupService(PgGroupService pgGroupService) {
        this.pgGroupService = pgGroupService;
    }

    public void setPgSettingService(PgSettingService pgSettingService) {
        this.pgSettingService = pgSettingService;
    }

    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock; a failed read is logged and yields null, which then lands in the timestamp
     * fields.
     */
    private Date getSysDate() {
        try {
            return pgConditionMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable, otherwise a message built up from each
     * failed check; callers treat any non-blank result as a rejection.
     */
    private String checkCondition(PgConditionDomain pgConditionDomain) {
        if (null == pgConditionDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgConditionDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in defaults for a new record: data state 0 when unset and a creation time only when
     * none was given.
     */
    private void setConditionDefault(PgCondition pgCondition) {
        if (null == pgCondition) {
            return;
        }
        if (null == pgCondition.getDataState()) {
            pgCondition.setDataState(0);
        }
        // One database time read serves both timestamps, so a new record gets equal create and
        // modify times.
        Date date = getSysDate();
        if (null == pgCondition.getGmtCreate()) {
            pgCondition.setGmtCreate(date);
        }
        pgCondition.setGmtModified(date);
        // A caller-supplied condition code is kept; only a blank one is replaced by a number from
        // getNo, keyed by the tenant.
        if (StringUtils.isBlank(pgCondition.getConditionCode())) {
            pgCondition.setConditionCode(this.getNo(null, "PgCondition", "pgCondition", pgCondition.getTenantCode()));
        }

    }

    private int getConditionMaxCode() {
        int code = 0;
        try {
            return pgConditionMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConditionMaxCode", e);
            return code;
        }
    }

    /**
     * Updates keep the stored creation time and only refresh the modified time.
     */
    private void setConditionUpdataDefault(PgCondition pgCondition) {
        if (null == pgCondition) {
            return;
        }
        pgCondition.setGmtModified(getSysDate());
    }

    /**
     * Wraps any mapper failure in an ApiException so the caller's work stops instead of continuing
     * without the row.
     */
    private void saveConditionModel(PgCondition pgCondition) throws ApiException {
        if (null == pgCondition) {
            return;
        }
        try {
            pgConditionMapper.insertSelective(pgCondition);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveConditionModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise all rows go to the mapper in one batch insert
     * call.
     */
    private void saveConditionBatchModel(List<PgCondition> pgConditionList) throws ApiException {
        if (null == pgConditionList || pgConditionList.isEmpty()) {
            return;
        }
        try {
            pgConditionMapper.insertBatch(pgConditionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveConditionBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup that throws, so callers cannot tell a
     * missing row from a failed query.
     */
    private PgCondition getConditionModelById(Integer conditionId) {
        if (null == conditionId) {
            return null;
        }
        try {
            return pgConditionMapper.selectByPrimaryKey(conditionId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConditionModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the keys the mapper's getByCode expects; getConditionByCode supplies
     * tenantCode and conditionCode.
     */
    private PgCondition getConditionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pgConditionMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConditionModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookup helpers, a delete failure throws, and so does any affected-row count other
     * than exactly one.
     */
    private void delConditionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pgConditionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delConditionModelByCode.ex", e);
        }
        // A count of 0 (no match) or more than 1 both fail, so a code shared by several rows is
        // not deleted silently.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delConditionModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and demands exactly one affected row, throwing otherwise.
     */
    private void deleteConditionModel(Integer conditionId) throws ApiException {
        if (null == conditionId) {
            return;
        }
        int i = 0;
        try {
            i = pgConditionMapper.deleteByPrimaryKey(conditionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteConditionModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteConditionModel.num");
        }
    }

    /**
     * updateByPrimaryKey is sent the whole model, so updateCondition first merges the domain into
     * the stored row to keep fields the caller left out.
     */
    private void updateConditionModel(PgCondition pgCondition) throws ApiException {
        if (null == pgCondition) {
            return;
        }
        int i = 0;
        try {
            i = pgConditionMapper.updateByPrimaryKey(pgCondition);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateConditionModel.ex", e);
        }
        // Any affected-row count other than one is treated as a failure.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateConditionModel.num");
        }
    }

    /**
     * Builds the parameter map with the id, the new and the expected old state, then lets expmap
     * add or override keys, since putAll runs after the fixed entries.
     */
    private void updateStateConditionModel(Integer conditionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == conditionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("conditionId", conditionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pgConditionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateConditionModel.ex", e);
        }
        // Any count of at least one passes; zero rows, for instance when nothing matches the map,
        // throws.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateConditionModel.null");
        }
    }

    /**
     * Same as the id-based state update but keyed by tenant and condition code; a blank code or
     * null state returns without touching the database.
     */
    private void updateStateConditionModelByCode(String tenantCode, String conditionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(conditionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("conditionCode", conditionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pgConditionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateConditionModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateConditionModelByCode.null");
        }
    }

    /**
     * Copies the domain fields over an existing model when one is given (the update path) or over
     * a new model. Throws when the copy fails.
     */
    private PgCondition makeCondition(PgConditionDomain pgConditionDomain, PgCondition pgCondition) {
        // A null domain yields null, and createPgCondition then passes that null to
        // setConditionDefault, which ignores it.
        if (null == pgConditionDomain) {
            return null;
        }
        if (null == pgCondition) {
            pgCondition = new PgCondition();
        }
        try {
            BeanUtils.copyAllPropertys(pgCondition, pgConditionDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCondition", e);
            throw new ApiException(SYS_CODE + ".makeCondition.ex", e);
        }
        return pgCondition;
    }

    /**
     * Copies a stored model into a response domain; a copy failure is logged and gives null rather
     * than an exception.
     */
    private PgConditionReDomain makePgConditionReDomain(PgCondition pgCondition) {
        if (null == pgCondition) {
            return null;
        }
        PgConditionReDomain pgConditionReDomain = new PgConditionReDomain();
        try {
            BeanUtils.copyAllPropertys(pgConditionReDomain, pgCondition);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePgConditionReDomain", e);
            return null;
        }
        return pgConditionReDomain;
    }

    /**
     * A mapper failure is logged and gives null, so queryConditionPage can return a null list next
     * to a count of 0.
     */
    private List<PgCondition> queryConditionModelPage(Map<String, Object> parammap) {
        try {
            return pgConditionMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryConditionModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, the same as an empty result.
     */
    private int countCondition(Map<String, Object> map) {
        int i = 0;
        try {
            i = pgConditionMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCondition", e);
        }
        return i;
    }

    /**
     * Runs the check, copies the domain into a new model and applies defaults, so the returned
     * model already has its condition code; nothing is written yet.
     */
    private PgCondition createPgCondition(PgConditionDomain pgConditionDomain) {
        String msg = checkCondition(pgConditionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCondition.checkCondition", msg);
        }
        PgCondition pgCondition = makeCondition(pgConditionDomain, null);
        setConditionDefault(pgCondition);
        return pgCondition;
    }

    /**
     * Creates a condition and everything derived from it. Order matters: the condition is inserted
     * first so its code exists, then class trees, the setting, labels and optional stock flags are
     * gathered before PickUtils builds groups, whose titles are lettered and saved in one batch.
     * The method returns the condition code.
     */
    @Override
    public String saveCondition(PgConditionDomain pgConditionDomain) throws ApiException {
        Long startTime = System.currentTimeMillis();

        // Throws when the tenant code is blank, before any database write.
        PgCondition pgCondition = createPgCondition(pgConditionDomain);
        logger.info(SYS_CODE + ".saveCondition.createPgCondition -耗时（毫秒）：", System.currentTimeMillis() - startTime);
        saveConditionModel(pgCondition);
        logger.info(SYS_CODE + ".saveCondition.saveConditionModel -耗时（毫秒）：", System.currentTimeMillis() - startTime);
        String conditionCode = pgCondition.getConditionCode();


        String tenantCode = pgCondition.getTenantCode();
        String userCode = pgCondition.getUserCode();
        // Each class tree is stamped with the new condition's code, tenant and user before the
        // batch save, which links the trees to this condition.
        if (ListUtil.isNotEmpty(pgConditionDomain.getPgCclasstreeDomainList())) {
            List<PgCclasstreeDomain> pgCclasstreeDomainList = pgConditionDomain.getPgCclasstreeDomainList();
            pgCclasstreeDomainList.forEach(item -> {
                item.setConditionCode(conditionCode);
                item.setTenantCode(tenantCode);
                item.setUserCode(userCode);
            });
            pgCclasstreeService.saveCclasstreeBatch(pgCclasstreeDomainList);
        }
        logger.info(SYS_CODE + ".saveCondition.saveCclasstree -耗时（毫秒）：", System.currentTimeMillis() - startTime);

        // The generated code and, below, the loaded setting are written back onto the caller's
        // domain, which is then passed to PickUtils.generatorGroupByCondition.
        pgConditionDomain.setConditionCode(pgCondition.getConditionCode());
        Map<String, Object> paramMap = new HashMap<>(8);
        // The label query is filtered by the caller's cache value, data state 2 and fuzzy flag 1
        // from PgConstants.
        paramMap.put("pg.goods.cache", pgConditionDomain.getCache());
        paramMap.put("dataState", PgConstants.DATA_STATE_2);
        paramMap.put("fuzzy", PgConstants.DATA_FUZZY_1);

        // The setting is looked up by the condition's setting code within the same tenant.
        PgSettingDomain pgSettingDomain = pgSettingService.getSettingDomainByCode(tenantCode, pgCondition.getSettingCode());
        logger.info(SYS_CODE + ".saveCondition.getSettingDomainByCode -耗时（毫秒）：", System.currentTimeMillis() - startTime);
        pgConditionDomain.setPgSettingDomain(pgSettingDomain);

        List<PgLabelDomain> pgLabelList = pgLabelService.queryLabelList(paramMap);
        logger.info(SYS_CODE + ".saveCondition.queryLabelList -耗时（毫秒）：", System.currentTimeMillis() - startTime);
        //如果传入了stockFlag则进行当前代码段进行判断设置
        if (null != pgConditionDomain.getStockFlag() && pgConditionDomain.getStockFlag()) {
            // Stock marking runs only when stockFlag is set and true; a null flag skips it.
            Map<String, Object> stockParamMap = new HashMap<>(8);
            // All label SKU codes are joined into one comma-separated fpcCode value for a single
            // stock query, for example "S1,S2,S3".
            stockParamMap.put("fpcCode", pgLabelList.stream().map(p -> p.getSkuCode()).collect(Collectors.joining(",")));
            stockParamMap.put("regionalDistributorNameEn", pgConditionDomain.getUserInfoCode());

            try {
                stockParamMap.put("tenantCode", DateUtils.parseDateToString(DateUtils.addDays(new Date(), -1), "yyyyMMdd"));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            List<PgProductStockCdl> pgProductStockCdls = pgProductStockMapper.query(stockParamMap);
            logger.info(SYS_CODE + ".saveCondition.pgProductStock.query -耗时（毫秒）：", System.currentTimeMillis() - startTime);
            logger.info(SYS_CODE + ".saveCondition.pgProductStock.query.size：", pgProductStockCdls.size());
            logger.info(SYS_CODE + ".saveCondition.pgProductStock.query.param：", JsonUtil.buildNormalBinder().toJson(stockParamMap));
            if (ListUtil.isNotEmpty(pgProductStockCdls)) {
                // Maps each fpcCode to its inventory flag; when two stock rows share a code the
                // merge function keeps the later one.
                Map<String, Integer> stockMap = pgProductStockCdls.stream().collect(Collectors.toMap(PgProductStockCdl::getFpcCode, PgProductStockCdl::getInventoryFlag, (o6, n) -> n));
                pgLabelList.stream().forEach(p -> {
                    if (stockMap.containsKey(p.getSkuCode())) {
                        // A label whose SKU has a stock row gets stockFlag true only when the
                        // inventory flag is 0; labels with no stock row keep their existing flag.
                        p.setStockFlag(stockMap.get(p.getSkuCode()) == 0);
                    }
                });
            }
            logger.info(SYS_CODE + ".saveCondition.pgProductStock -耗时（毫秒）：", System.currentTimeMillis() - startTime);
        }

        // The generator receives the labels, possibly with stock flags set, and the domain
        // carrying the code and setting.
        List<PgGroupDomain> pgGroupDomains = PickUtils.generatorGroupByCondition(pgLabelList, pgConditionDomain);
        logger.info(SYS_CODE + ".saveCondition.generatorGroupByCondition -耗时（毫秒）：", System.currentTimeMillis() - startTime);

        // Groups whose title contains the placeholder M998M get a letter by position: index 0
        // gives A and index 25 gives Z.
        if (!CollectionUtils.isEmpty(pgGroupDomains)) {
            for (int i = 0; i < pgGroupDomains.size(); i++) {
                PgGroupDomain pgGroupDomain = pgGroupDomains.get(i);
                String groupTitle = pgGroupDomain.getGroupTitle();
                if (StringUtils.isNotBlank(groupTitle)) {
                    // The index wraps modulo 26, so the group at index 27 also gets B, like index
                    // 1.
                    groupTitle = groupTitle.replace("M998M", table[i % 26]);
                    pgGroupDomain.setGroupTitle(groupTitle);
                }
            }
        }
        // Every generated group is saved in one call, after the titles are rewritten.
        pgGroupService.saveGroupBatch(pgGroupDomains);
        logger.info(SYS_CODE + ".saveCondition.saveGroupBatch -耗时（毫秒）：", System.currentTimeMillis() - startTime);

        return pgCondition.getConditionCode();
    }

    /**
     * Twenty-six capital letters used to label groups by position in saveCondition.
     */
    private static String[] table = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Builds every model first, so a failed check on any item throws before anything is inserted;
     * then all rows are written in one batch. The return value is only the last item's condition
     * code, and null for a null or empty list.
     */
    @Override
    public String saveConditionBatch(List<PgConditionDomain> pgConditionDomainList) throws ApiException {
        if (null == pgConditionDomainList || pgConditionDomainList.isEmpty()) {
            return null;
        }
        List<PgCondition> pgConditionList = new ArrayList<PgCondition>();
        String code = "";
        // Each item gets its own code from setConditionDefault, and each later item overwrites
        // code, leaving the last one.
        for (PgConditionDomain pgConditionDomain : pgConditionDomainList) {
            PgCondition pgCondition = createPgCondition(pgConditionDomain);
            code = pgCondition.getConditionCode();
            pgConditionList.add(pgCondition);
        }
        saveConditionBatchModel(pgConditionList);
        return code;
    }

    /**
     * A null id returns quietly; a null state is ignored one level down, and a zero-row update
     * throws.
     */
    @Override
    public void updateConditionState(Integer conditionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == conditionId) {
            return;
        }
        updateStateConditionModel(conditionId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant or condition code returns without any update.
     */
    @Override
    public void updateConditionStateByCode(String tenantCode, String conditionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(conditionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateConditionModelByCode(tenantCode, conditionCode, dataState, oldDataState, map);
    }

    /**
     * Merges the caller's fields into the stored row, refreshes the modified time and writes the
     * whole row back.
     */
    @Override
    public void updateCondition(PgConditionDomain pgConditionDomain) throws ApiException {
        String msg = checkCondition(pgConditionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCondition.checkCondition", msg);
        }
        // A null or unreadable stored row becomes a "data is empty" ApiException rather than an
        // insert.
        PgCondition oldPgCondition = getConditionModelById(pgConditionDomain.getConditionId());
        if (null == oldPgCondition) {
            throw new ApiException(SYS_CODE + ".updateCondition.null", "数据为空");
        }
        // The stored row is the copy target, so fields the copy leaves alone keep their stored
        // values.
        PgCondition pgCondition = makeCondition(pgConditionDomain, oldPgCondition);
        setConditionUpdataDefault(pgCondition);
        updateConditionModel(pgCondition);
    }

    @Override
    public PgCondition getCondition(Integer conditionId) {
        if (null == conditionId) {
            return null;
        }
        return getConditionModelById(conditionId);
    }

    @Override
    public void deleteCondition(Integer conditionId) throws ApiException {
        if (null == conditionId) {
            return;
        }
        deleteConditionModel(conditionId);
    }

    /**
     * The same map drives both the list query and the count, so the record count reflects the
     * filter rather than the page size.
     */
    @Override
    public QueryResult<PgCondition> queryConditionPage(Map<String, Object> map) {
        List<PgCondition> pgConditionList = queryConditionModelPage(map);
        QueryResult<PgCondition> queryResult = new QueryResult<PgCondition>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCondition(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgConditionList);
        return queryResult;
    }

    /**
     * Both codes are required; a blank one gives null, the same as a missing row.
     */
    @Override
    public PgCondition getConditionByCode(String tenantCode, String conditionCode) throws ApiException {
        if (StringUtils.isBlank(conditionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("conditionCode", conditionCode);
        return getConditionModelByCode(map);
    }

    /**
     * Blank codes make this a no-op; otherwise exactly one row must be deleted or an ApiException
     * is thrown.
     */
    @Override
    public void deleteConditionByCode(String tenantCode, String conditionCode) throws ApiException {
        if (StringUtils.isBlank(conditionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("conditionCode", conditionCode);
        delConditionModelByCode(map);
    }

    /**
     * Flattens a condition's confirmed groups into a list of PgGcfmgoods used as display rows. Per
     * group it adds eight fixed rows (heading, title, carton size, pack design, item count, column
     * header, total, blank) plus one row per item, so two groups with three items and one item
     * give 8*2+4 = 20 rows. Price columns reuse the classtreeName, packageImage, groupSpec and
     * brandName fields as text.
     */
    @Override
    public QueryResult<PgGcfmgoods> exportConditionPage(Map<String, Object> map) {
        // Returns null, after logging the map, when either code is missing, and again below when
        // the condition is not found.
        if (EmptyUtil.isEmpty(map.get("conditionCode")) || EmptyUtil.isEmpty(map.get("tenantCode"))) {
            logger.error(SYS_CODE + ".exportConditionPage", map);
            return null;
        }

        String conditionCode = (String) map.get("conditionCode");
        String tenantCode = (String) map.get("tenantCode");
        //查询出来条件
        PgCondition conditionByCode = this.getConditionByCode(tenantCode, conditionCode);
        if (null == conditionByCode) {
            logger.error(SYS_CODE + ".exportConditionPage-conditionByCode-null", map);
            return null;
        }
        // The condition's compare-price setting decides whether the link column header appears and
        // whether item links are cleared.
        boolean conditionComparePrice = Boolean.TRUE.equals(conditionByCode.getConditionComparePrice());
        // A null price target counts as 0, which selects the plain JD price column instead of the
        // discount price.
        Integer priceTarget = Optional.ofNullable(conditionByCode).map(PgCondition::getConditionComparePriceTarget).orElse(0);
        // Only the first pack-image row's memo is used, and the same pack name is shown for every
        // group.
        List<PgGcfmpackimgs> pgGcfmpackimgs = this.queryGcfmpackimgsModelPage(map);
        String packName = "";
        if (ListUtil.isNotEmpty(pgGcfmpackimgs)) {
            packName = pgGcfmpackimgs.get(0).getMemo();
        }

        // Unlike the pack-image query, a failure here throws, so the export aborts rather than
        // returning an empty list.
        List<PgGconfirm> pgGconfirms = this.queryGconfirmModelPage(map);
        // spec is declared outside the loop and reset for each group, so a group with no
        // carton-size row shows an empty size.
        String spec = "";

        ArrayList<PgGcfmgoods> returnGoods = new ArrayList<>();
        int index = 0;
        // index counts groups from 1 for the heading rows.
        for (PgGconfirm pgGconfirm : pgGconfirms) {
            index++;
            //套组
            PgGcfmgoods pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName("套组 ( " + index + " )");
            returnGoods.add(pgGcfmgoodsDoman);
            //名称
            pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName(pgGconfirm.getGconfirmTitle());
            returnGoods.add(pgGcfmgoodsDoman);

            // Items and carton sizes are loaded per group by that group's own confirm code and
            // tenant.
            List<PgGcfmgoods> pgGcfmgoods = this.queryGcfmgoodsModelPage(new HashMap<String, Object>() {{
                this.put("gconfirmCode", pgGconfirm.getGconfirmCode());
                this.put("tenantCode", pgGconfirm.getTenantCode());
            }});

            List<PgGcfmpacksize> pgGcfmpacksizes = this.queryGcfmpacksizeModelPage(new HashMap<String, Object>() {{
                this.put("gconfirmCode", pgGconfirm.getGconfirmCode());
                this.put("tenantCode", pgGconfirm.getTenantCode());
            }});

            spec = "";
            if (ListUtil.isNotEmpty(pgGcfmpacksizes)) {
                PgGcfmpacksize pgGcfmpacksize = pgGcfmpacksizes.get(0);
                // Uses only the first size row, cutting each dimension to two decimals without
                // rounding up, so 30.456 shows as 30.45cm.
                spec = pgGcfmpacksize.getGcfmpacksizeLength().setScale(2, BigDecimal.ROUND_DOWN) + "cm*" +
                        pgGcfmpacksize.getGcfmpacksizeWide().setScale(2, BigDecimal.ROUND_DOWN) + "cm*" +
                        pgGcfmpacksize.getGcfmpacksizeHigh().setScale(2, BigDecimal.ROUND_DOWN) + "cm";
            }
            pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName("箱规建议尺寸: " + spec);
            returnGoods.add(pgGcfmgoodsDoman);

            //包装
            pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName("包装设计图: " + packName);
            returnGoods.add(pgGcfmgoodsDoman);

            pgGcfmgoodsDoman = new PgGcfmgoods();
            // The count shown is the number of item rows loaded for this group.
            pgGcfmgoodsDoman.setGoodsName("商品清单 (" + pgGcfmgoods.size() + "件)");
            returnGoods.add(pgGcfmgoodsDoman);

            // Running totals for this group's four price columns; they restart at zero for every
            // group.
            BigDecimal nprice = new BigDecimal(0);
            BigDecimal maxprice = new BigDecimal(0);
            BigDecimal jdprice = new BigDecimal(0);
            BigDecimal insideprice = new BigDecimal(0);

            // Column header row: goods name, barcode, then the four price columns in the same
            // fields that item and total rows use.
            pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName("商品名称");
            pgGcfmgoodsDoman.setLabelCode("产品条码");
            pgGcfmgoodsDoman.setClasstreeName("两百箱含税厂价");
            pgGcfmgoodsDoman.setPackageImage("建议零售价");
            pgGcfmgoodsDoman.setGroupSpec("建议最大促销价");
            pgGcfmgoodsDoman.setBrandName("主流电商促销参考价");

            // conditionComparePrice is false when the condition leaves the flag unset.
            if (conditionComparePrice) {
                pgGcfmgoodsDoman.setLabelJdlink("京东链接");
            }
            returnGoods.add(pgGcfmgoodsDoman);


            for (PgGcfmgoods pgGcfmgood : pgGcfmgoods) {
                String labelCode = pgGcfmgood.getLabelCode();
                PgLabel byCode = null;
                try {
                    // Looks up the label by tenant and label code to read its inside price.
                    byCode = pgLabelMapper.getByCode(new HashMap<String, Object>() {{
                        this.put("tenantCode", tenantCode);
                        this.put("labelCode", labelCode);
                    }});
                } catch (Exception e) {
                    // When the single-row lookup throws, it falls back to a list query that also
                    // filters by the item's SKU code and takes the first row, or leaves the label
                    // null.
                    List<PgLabel> query = pgLabelMapper.query(new HashMap<String, Object>() {{
                        this.put("tenantCode", tenantCode);
                        this.put("labelCode", labelCode);
                        this.put("skuCode", pgGcfmgood.getSkuCode());
                    }});
                    if (ListUtil.isNotEmpty(query)) {
                        byCode = query.get(0);
                    }
                }
                // Missing prices count as zero, so a null price adds nothing to the totals and
                // shows as 0.00.
                BigDecimal pricesetNprice = Optional.ofNullable(pgGcfmgood).map(PgGcfmgoods::getPricesetNprice).orElse(BigDecimal.ZERO);
                BigDecimal labelPrefprice = Optional.ofNullable(pgGcfmgood).map(PgGcfmgoods::getLabelPrefprice).orElse(BigDecimal.ZERO);
                // The discount price falls back to the JD price and then to zero; an item with no
                // discount and a JD price of 12.50 contributes 12.50.
                BigDecimal discountPrice = Optional.ofNullable(pgGcfmgood).map(PgGcfmgoods::getDisCountPrice).orElse(Optional.ofNullable(pgGcfmgood).map(PgGcfmgoods::getLabelJdprice).orElse(BigDecimal.ZERO));
                BigDecimal labelJdprice = Optional.ofNullable(pgGcfmgood).map(PgGcfmgoods::getLabelJdprice).orElse(BigDecimal.ZERO);
                // Without a label row the inside price is zero.
                BigDecimal labelInsideprice = Optional.ofNullable(byCode).map(PgLabel::getLabelInsideprice).orElse(BigDecimal.ZERO);
                insideprice = insideprice.add(labelInsideprice);
                nprice = nprice.add(pricesetNprice);
                maxprice = maxprice.add(labelPrefprice);

                // With a positive price target the JD column sums discount prices, otherwise plain
                // JD prices; for items priced 9.99 (discount) and 12.50 (JD only) the total is
                // 22.49 either way, but with no discount on the first item its JD price is used.
                if (priceTarget > 0) {
                    //使用折扣价格
                    jdprice = jdprice.add(discountPrice);
                } else {
                    jdprice = jdprice.add(labelJdprice);
                }

                // Each item row's own price fields are overwritten with truncated two-decimal
                // strings; a value of 12.345 becomes "12.34".
                pgGcfmgood.setClasstreeName(labelInsideprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
                pgGcfmgood.setPackageImage(pricesetNprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
                pgGcfmgood.setGroupSpec(labelPrefprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
                if (priceTarget > 0) {
                    pgGcfmgood.setBrandName(discountPrice.setScale(2, BigDecimal.ROUND_DOWN) + "");
                } else {
                    pgGcfmgood.setBrandName(labelJdprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
                }

                // Without compare-price the item link is blanked so no link is exported.
                if (!conditionComparePrice) {
                    pgGcfmgood.setLabelJdlink("");
                }

                returnGoods.add(pgGcfmgood);
            }

            // Totals are the unrounded sums truncated once at the end, so they can differ from
            // adding the truncated per-item values.
            pgGcfmgoodsDoman = new PgGcfmgoods();
            pgGcfmgoodsDoman.setGoodsName("总计");
            pgGcfmgoodsDoman.setClasstreeName(insideprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
            pgGcfmgoodsDoman.setPackageImage(nprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
            pgGcfmgoodsDoman.setGroupSpec(maxprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
            pgGcfmgoodsDoman.setBrandName(jdprice.setScale(2, BigDecimal.ROUND_DOWN) + "");
            returnGoods.add(pgGcfmgoodsDoman);

            // An empty row separates one group from the next.
            pgGcfmgoodsDoman = new PgGcfmgoods();
            returnGoods.add(pgGcfmgoodsDoman);
        }

        // The record count is the number of flattened rows, not the number of groups.
        QueryResult<PgGcfmgoods> queryResult = new QueryResult<PgGcfmgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(returnGoods.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(returnGoods);

        // Looks for an earlier export statistics row for this condition (pistDate "out"); if one
        // exists, nothing more is recorded, so each condition is logged once.
        int i = this.countPickStatistics(new HashMap<String, Object>() {{
            this.put("pistField1", conditionCode);
            this.put("tenantCode", tenantCode);
            this.put("pistDate", "out");
        }});
        if (i > 0) {
            return queryResult;
        }
        // No rows means no groups, so nothing is recorded; this also guarantees the group list is
        // non-empty for the get(0) calls below.
        if (returnGoods.size() == 0) {
            return queryResult;
        }
        DaPickStatistics daPickStatistics = new DaPickStatistics();
        // The statistics row takes its user from the first confirmed group.
        daPickStatistics.setUserCode(pgGconfirms.get(0).getUserCode());
        daPickStatistics.setUserName(pgGconfirms.get(0).getUserName());
        daPickStatistics.setPistField1(conditionCode);
        daPickStatistics.setOutputList(1);
        daPickStatistics.setPistDate("out");
        daPickStatistics.setAppmanageIcode("retailer");
        daPickStatistics.setTenantCode(tenantCode);
        this.savePickStatisticsModel(daPickStatistics);
        return queryResult;
    }

    /**
     * Applies defaults, then inserts through the pack-image mapper; a failure in either step
     * becomes an ApiException.
     */
    private void savePickStatisticsModel(DaPickStatistics daPickStatistics) throws ApiException {
        if (null == daPickStatistics) {
            return;
        }
        try {

            // Defaults are set inside the try, so a failure while numbering is wrapped the same
            // way as an insert failure.
            this.setPickStatisticsDefault(daPickStatistics);
            pgGcfmpackimgsMapper.savePickStatisticsModel(daPickStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePickStatisticsModel.ex", e);
        }
    }

    /**
     * Same defaults as for a condition: state 0 when unset, create time only if missing, modify
     * time always, and a pistCode from getNo when blank.
     */
    private void setPickStatisticsDefault(DaPickStatistics daPickStatistics) {
        if (null == daPickStatistics) {
            return;
        }
        if (null == daPickStatistics.getDataState()) {
            daPickStatistics.setDataState(0);
        }
        Date date = getSysDate();
        if (null == daPickStatistics.getGmtCreate()) {
            daPickStatistics.setGmtCreate(date);
        }
        daPickStatistics.setGmtModified(date);
        if (StringUtils.isBlank(daPickStatistics.getPistCode())) {
            daPickStatistics.setPistCode(this.getNo(null, "DaPickStatistics", "daPickStatistics", daPickStatistics.getTenantCode()));
        }
    }

    /**
     * A failed count is logged and taken as 0, in which case exportConditionPage writes a new
     * statistics row.
     */
    private int countPickStatistics(Map<String, Object> map) {
        int i = 0;
        try {
            i = pgGcfmpackimgsMapper.countcountPickStatistics(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPickStatistics", e);
        }
        return i;
    }

    /**
     * Returns null for a null or empty map and when the lookup throws.
     */
    private PgLabel getLabelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pgLabelMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLabelModelByCode", e);
            return null;
        }
    }

    /**
     * A failed query is logged and gives null; exportConditionPage then leaves the pack name
     * empty.
     */
    private List<PgGcfmpackimgs> queryGcfmpackimgsModelPage(Map<String, Object> parammap) {
        try {
            return pgGcfmpackimgsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGcfmpackimgsModel", e);
            return null;
        }
    }

    /**
     * Logs and rethrows as ApiException, which stops exportConditionPage.
     */
    private List<PgGconfirm> queryGconfirmModelPage(Map<String, Object> parammap) {
        try {
            return pgGconfirmMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGconfirmModel", e);
            throw new ApiException(SYS_CODE + ".queryGconfirmModel.ex", e);
        }
    }

    /**
     * Failures are rethrown, so one group's failing item query stops the whole export.
     */
    private List<PgGcfmgoods> queryGcfmgoodsModelPage(Map<String, Object> parammap) {
        try {
            return pgGcfmgoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGcfmgoodsModel", e);
            throw new ApiException(SYS_CODE + ".queryGcfmgoodsModel.ex", e);
        }
    }


    /**
     * A failure gives null, which the export treats like no size row and shows an empty size.
     */
    private List<PgGcfmpacksize> queryGcfmpacksizeModelPage(Map<String, Object> parammap) {
        try {
            return pgGcfmpacksizeMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGcfmpacksizeModel", e);
            return null;
        }
    }

    /**
     * Exposes the stock mapper used by the stock marking step in saveCondition.
     */
    public PgProductStockMapper getPgProductStockMapper() {
        return pgProductStockMapper;
    }

    public void setPgProductStockMapper(PgProductStockMapper pgProductStockMapper) {
        this.pgProductStockMapper = pgProductStockMapper;
    }
}
