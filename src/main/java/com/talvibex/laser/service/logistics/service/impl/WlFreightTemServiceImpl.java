/*
 * Stores freight templates and their child rows, copies templates into the DisUtil cache, and uses
 * both to choose the template that applies to a request and turn quantity, weight, amount or
 * distance into a fare. Saving or updating a freight expense header writes its rule, goods, tag
 * and distance rows through the mapper and sibling services, then calls
 * loadWlFreightExpDomainCache. That method stores per-template JSON and merges a summary into a
 * per-tenant list, guarded by a JVM monitor plus a setnx key; state changes and deletes remove
 * those entries again. Fare requests pass a request map through checkFreightExp, which picks a
 * header and rule row, and then apply first-plus-continuation or amount rules. Cart requests read
 * the per-tenant list, filter it in a thread pool by the user's tag data and SKU, and assign
 * per-SKU results from weight ranges on the goods rows.
 */
package com.talvibex.laser.service.logistics.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExpMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightExpallMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightTemMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpdis;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.logistics.model.WlFreightExpNew;
import java.util.concurrent.ThreadLocalRandom;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import java.math.BigDecimal;
import com.talvibex.laser.service.tool.util.DateUtil;
import java.math.RoundingMode;
import java.util.Objects;
import com.talvibex.laser.service.logistics.domain.CtCustrelReDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.logistics.domain.PmCalcBean;
import com.talvibex.laser.service.logistics.domain.PmCheckBean;
import com.talvibex.laser.service.logistics.domain.SkuBean;
import com.talvibex.laser.service.logistics.domain.UserBean;
import com.talvibex.laser.service.logistics.domain.WlSkuDomain;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import com.google.common.collect.Lists;
import com.talvibex.laser.service.tool.util.DateUtils;
import org.apache.commons.collections.CollectionUtils;
import java.util.Calendar;

/**
 * Freight template service. It also holds helpers for the expall, expgoods, exptag and expdis rows
 * that hang off a freight expense code, all scoped by tenant code. It selects the freight templates
 * that apply to a cart line or user and builds per-SKU freight results from weight ranges.
 */
public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
    /**
     * Prefix for the log tags and ApiException codes in the first half of the class; the expall,
     * cache and fare code further down spells the same prefix out in full, so one search string
     * finds both kinds of entry.
     */
    private static final String SYS_CODE = "wl.LOGISTICS.WlFreightTemServiceImpl";

    /**
     * Mapper for the template table; it also answers selectSysDate, so every gmtCreate and
     * gmtModified set in this class comes from the database clock rather than the JVM clock.
     */
    private WlFreightTemMapper wlFreightTemMapper;

    /**
     * Mapper for freight expense headers, the rows that carry tenantCode, payer, valuation,
     * template type, express code and time window and own the child rows keyed by freightExpCode.
     */
    private WlFreightExpMapper wlFreightExpMapper;

    /**
     * Mapper for rule rows (start, postage, plus, postageplus, area) under a freightExpCode;
     * checkAll also queries it directly for the header's area "100000" row.
     */
    private WlFreightExpallMapper wlFreightExpallMapper;

    /**
     * The three child services are reached only through these fields. Goods, tag and distance rows
     * are looked up by freightExpCode and tenantCode keys everywhere except makeTag, which filters
     * by tenant, appmanageIcode and state.
     */
    WlFreightExptagService wlFreightExptagService;

    WlFreightExpgoodsService wlFreightExpgoodsService;

    WlFreightExpdisService wlFreightExpdisService;

    /**
     * Setter injection; no dependency is checked for null before use, so each must be set before
     * any path that reaches it runs.
     */
    public void setWlFreightExptagService(WlFreightExptagService wlFreightExptagService) {
        this.wlFreightExptagService = wlFreightExptagService;
    }

    public void setWlFreightExpgoodsService(WlFreightExpgoodsService wlFreightExpgoodsService) {
        this.wlFreightExpgoodsService = wlFreightExpgoodsService;
    }


    public void setWlFreightExpdisService(WlFreightExpdisService wlFreightExpdisService) {
        this.wlFreightExpdisService = wlFreightExpdisService;
    }


    public void setWlFreightTemMapper(WlFreightTemMapper wlFreightTemMapper) {
        this.wlFreightTemMapper = wlFreightTemMapper;
    }

    public void setWlFreightExpMapper(WlFreightExpMapper wlFreightExpMapper) {
        this.wlFreightExpMapper = wlFreightExpMapper;
    }

    public void setWlFreightExpallMapper(WlFreightExpallMapper wlFreightExpallMapper) {
        this.wlFreightExpallMapper = wlFreightExpallMapper;
    }

    /**
     * Reads the current time from the database. A failure is logged and yields null, so the
     * default setters below would store null timestamps instead of failing the save.
     */
    private Date getSysDate() {
        try {
            return wlFreightTemMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain is rejected; an empty string means valid, and callers treat any non-blank
     * return as the message for their ApiException.
     */
    private String checkFreightTem(WlFreightTemDomain wlFreightTemDomain) {
        String err = "";
        if (null == wlFreightTemDomain) {
            return "参数为空";
        }
        return err;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, gmtModified always, and a
     * UUID code when the code is blank. getSysDate runs once per timestamp, so two queries are
     * made and the two times can differ slightly.
     */
    private void setFreightTemDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        if (null == wlFreightTem.getDataState()) {
            wlFreightTem.setDataState(0);
        }
        if (null == wlFreightTem.getGmtCreate()) {
            wlFreightTem.setGmtCreate(this.getSysDate());
        }
        wlFreightTem.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightTem.getFreightTemCode())) {
            wlFreightTem.setFreightTemCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails; the failure is only logged.
     */
    private int getFreightTemMaxCode() {
        try {
            return wlFreightTemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modified time is refreshed; creation time and code keep whatever the
     * merged model holds.
     */
    private void setFreightTemUpdataDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        wlFreightTem.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error; mapper failures are rethrown as ApiException with the
     * ".ex" suffix so callers never see a raw persistence exception.
     */
    private void saveFreightTemModel(WlFreightTem wlFreightTem)
            throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            wlFreightTemMapper.insert(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightTemModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; mapper failures are logged and also return null, so
     * callers cannot tell a missing row from a failed read.
     */
    private WlFreightTem getFreightTemModelById(Integer freightTemId) {
        if (null == freightTemId) {
            return null;
        }
        try {
            return wlFreightTemMapper.selectByPrimaryKey(freightTemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelById", e);
            return null;
        }
    }

    /**
     * A null or empty filter map returns null without querying; the map's keys go to the mapper's
     * getByCode unchanged.
     */
    public WlFreightTem getFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlFreightTemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by filter map and demands exactly one affected row: zero rows or more than one both
     * raise the ".num" ApiException, after the statement has already run.
     */
    public void delFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightTemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, keyed by primary key; a null id is a silent
     * no-op.
     */
    private void deleteFreightTemModel(Integer freightTemId) throws ApiException {
        if (null == freightTemId) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightTemMapper.deleteByPrimaryKey(freightTemId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.num");
        }
    }

    /**
     * Sends the merged model through updateByPrimaryKeySelective; the affected row count is not
     * checked, unlike the delete and state helpers.
     */
    private void updateFreightTemModel(WlFreightTem wlFreightTem)
            throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            wlFreightTemMapper.updateByPrimaryKeySelective(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightTemModel.ex", e);
        }
    }

    /**
     * Passes dataState and oldDataState together to updateStateByPrimaryKey; oldDataState may be
     * null. When no row is affected the ".null" ApiException is raised, so callers learn that
     * nothing changed.
     */
    private void updateStateFreightTemModel(Integer freightTemId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == freightTemId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightTemId", freightTemId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightTemMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed;
     * update paths pass the row just loaded by id and save paths pass null. A copy failure is
     * logged and returns null.
     */
    private WlFreightTem makeFreightTem(
            WlFreightTemDomain wlFreightTemDomain, WlFreightTem wlFreightTem) {
        if (null == wlFreightTemDomain) {
            return null;
        }
        if (null == wlFreightTem) {
            wlFreightTem = new WlFreightTem();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightTem, wlFreightTemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightTem", e);
            return null;
        }
        return wlFreightTem;
    }

    /**
     * List query with the caller's map; null on failure, while countFreightTem returns 0 on
     * failure, so a page result can hold a null list with a zero count.
     */
    private List<WlFreightTem> queryFreightTemModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightTemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightTemModel", e);
            return null;
        }
    }

    private int countFreightTem(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = wlFreightTemMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightTem", e);
        }
        return count;
    }

    /**
     * The only required field on a freight expense header is tenantCode; each missing field
     * appends its own message ending in a semicolon.
     */
    private String checkFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        String err = "";
        if (null == wlFreightExpDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getTenantCode())) {
            err += "tenantCode为空;";
        }
        return err;
    }

    /**
     * Same defaults as for templates. The code must exist after this step because saveFreightExp
     * copies it back into the domain and every child row and cache key is built from it.
     */
    private void setFreightExpDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        if (null == wlFreightExp.getDataState()) {
            wlFreightExp.setDataState(0);
        }
        if (null == wlFreightExp.getGmtCreate()) {
            wlFreightExp.setGmtCreate(this.getSysDate());
        }
        wlFreightExp.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightExp.getFreightExpCode())) {
            wlFreightExp.setFreightExpCode(createUUIDString());
        }
    }

    /**
     * Maximum header code, or 0 when the query fails.
     */
    private int getFreightExpMaxCode() {
        try {
            return wlFreightExpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpMaxCode", e);
            return 0;
        }
    }

    private void setFreightExpUpdataDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        wlFreightExp.setGmtModified(this.getSysDate());
    }

    private void saveFreightExpModel(WlFreightExp wlFreightExp)
            throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            wlFreightExpMapper.insert(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpModel.ex", e);
        }
    }

    /**
     * Null for a null id, an unknown id or a failed read; updateFreightExpState, updateFreightExp,
     * updateAllFreightExp and deleteFreightExp all start from this lookup.
     */
    private WlFreightExp getFreightExpModelById(Integer freightExpId) {
        if (null == freightExpId) {
            return null;
        }
        try {
            return wlFreightExpMapper.selectByPrimaryKey(freightExpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelById", e);
            return null;
        }
    }

    /**
     * Used by loadWlFreightExpDomainCache and getFreightExpByCode with code and tenant filters; a
     * null or empty map gives null.
     */
    private WlFreightExp getFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlFreightExpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes the header by filter map only; child rows and cache entries are not touched here,
     * and anything other than one deleted row raises ".num".
     */
    public void delFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the one-row rule; deleteFreightExp depends on the exception when the
     * row is already gone, because it then skips its cache cleanup.
     */
    private void deleteFreightExpModel(Integer freightExpId) throws ApiException {
        if (null == freightExpId) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpMapper.deleteByPrimaryKey(freightExpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.num");
        }
    }

    private void updateFreightExpModel(WlFreightExp wlFreightExp)
            throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            wlFreightExpMapper.updateByPrimaryKeySelective(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightExpModel.ex", e);
        }
    }

    /**
     * State update for headers; makeFreightExpLoadCache calls it with -1 and a null old state, and
     * zero affected rows raises ".null".
     */
    private void updateStateFreightExpModel(Integer freightExpId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == freightExpId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightExpId", freightExpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightExpMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.null");
        }
    }

    /**
     * Merges the domain onto a new or loaded header model; null on copy failure.
     */
    private WlFreightExp makeFreightExp(
            WlFreightExpDomain wlFreightExpDomain, WlFreightExp wlFreightExp) {
        if (null == wlFreightExpDomain) {
            return null;
        }
        if (null == wlFreightExp) {
            wlFreightExp = new WlFreightExp();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExp, wlFreightExpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightExp", e);
            return null;
        }
        return wlFreightExp;
    }

    /**
     * Unlike the other query helpers this one rethrows as ApiException after logging, so fare
     * selection and the cache jobs that call it fail instead of seeing null.
     */
    private List<WlFreightExp> queryFreightExpModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpModel", e);
            throw new ApiException(SYS_CODE + ".queryFreightExpModel.ex", e);
        }
    }

    /**
     * For each header it copies fields and then runs one goods query and one tag query, so N
     * headers cost 2N extra queries. An exception on any header discards all results and returns
     * null.
     */
    private List<WlFreightExpReDomain> queryFreightExpReDomainList(Map<String, Object> parammap) {
        List<WlFreightExp> freightExpallList = queryFreightExpModelPage(parammap);
        List<WlFreightExpReDomain> freightExpReDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(freightExpallList)) {
            return freightExpReDomainList;
        }
        for (WlFreightExp wlFreightExp : freightExpallList) {
            WlFreightExpReDomain freightExpReDomain = new WlFreightExpReDomain();
            try {
                BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
                Map<String, Object> map = new HashMap<>();
                map.put("freightExpCode", wlFreightExp.getFreightExpCode());
                map.put("tenantCode", wlFreightExp.getTenantCode());
                // The caller's "mark" flag is forwarded to both child queries; queryFreightExpPage
                // sets it before calling here, so the key is always present on that path.
                if (MapUtil.isNotEmpty(parammap)) {
                    map.put("mark", parammap.get("mark"));
                }
                QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult = wlFreightExpgoodsService.queryFreightExpgoodsPage(map);
                if (ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())) {
                    freightExpReDomain.setWlFreightExpgoodsList(wlFreightExpgoodsQueryResult.getList());
                }
                QueryResult<WlFreightExptag> wlFreightExptagQueryResult = wlFreightExptagService.queryFreightExptagPage(map);
                if (ListUtil.isNotEmpty(wlFreightExptagQueryResult.getList())) {
                    freightExpReDomain.setWlFreightExptagList(wlFreightExptagQueryResult.getList());
                }
                freightExpReDomainList.add(freightExpReDomain);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryFreightExpReDomainList.ex", e);
                return null;
            }
        }
        return freightExpReDomainList;
    }

    /**
     * Count with the same filter map; 0 on failure, which queryFreightExpPage treats as no data.
     */
    private int countFreightExp(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = wlFreightExpMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightExp", e);
        }
        return count;
    }


    /**
     * Rule rows need parent code, postage, plus, postageplus and tenant; every missing field adds
     * its message, so one call reports all gaps together. saveFreightExpallBarthModel stamps code
     * and tenant first, so from there only the amount fields can fail.
     */
    private String checkFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        String err = "";
        if (null == wlFreightExpallDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpCode())) {
            err += "freightExpCode为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostage() == null) {
            err += "freightExpallPostage为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallPlus())) {
            err += "freightExpallPlus为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostageplus() == null) {
            err += "freightExpallPostageplus为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getTenantCode())) {
            err += "tenantCode为空;";
        }
        return err;
    }

    /**
     * Insert defaults for rule rows; freightExpallCode becomes a UUID when blank.
     */
    private void setFreightExpallDefault(WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpall) {
            return;
        }
        if (null == wlFreightExpall.getDataState()) {
            wlFreightExpall.setDataState(0);
        }
        if (null == wlFreightExpall.getGmtCreate()) {
            wlFreightExpall.setGmtCreate(this.getSysDate());
        }
        wlFreightExpall.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightExpall.getFreightExpallCode())) {
            wlFreightExpall.setFreightExpallCode(createUUIDString());
        }
    }

    /**
     * Loads a header's rule rows as domains. Blank code or tenant returns null, no rows returns an
     * empty list, and a copy failure returns null, so callers must handle both null and empty.
     */
    private List<WlFreightExpallDomain> queryFreightExpallListByExpCode(String freightExpCode, String tenantCode) {
        if (StringUtils.isBlank(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("freightExpCode", freightExpCode);
        // "order" and "orderStr" ask the mapper to sort by FREIGHT_EXPALL_DEFAULT. The order
        // matters: checkPall, checkAll and newCheckPall take the first row that fits, and type 1
        // headers take element 0.
        parammap.put("order", true);
        parammap.put("tenantCode", tenantCode);
        parammap.put("orderStr", "FREIGHT_EXPALL_DEFAULT");
        List<WlFreightExpall> freightExpallList = queryFreightExpallModelPage(parammap);
        List<WlFreightExpallDomain> expallDomainList = new ArrayList<WlFreightExpallDomain>();
        if (ListUtil.isEmpty(freightExpallList)) {
            return expallDomainList;
        }
        try {
            for (WlFreightExpall wlFreightExpall : freightExpallList) {
                WlFreightExpallDomain expallDomain = new WlFreightExpallDomain();
                BeanUtils.copyAllPropertys(expallDomain, wlFreightExpall);
                expallDomainList.add(expallDomain);
            }
            return expallDomainList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpallListByExpCode.ex", e);
            return null;
        }
    }






    /**
     * Goods rows for one header as domains; blank arguments give null, no rows an empty list, a
     * copy failure null.
     */
    private List<WlFreightExpgoodsDomain> queryFreightExpgoodsListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        QueryResult<WlFreightExpgoods> qlist=wlFreightExpgoodsService.queryFreightExpgoodsPage(parammap);
        List<WlFreightExpgoodsDomain> expallDomainList=new ArrayList<WlFreightExpgoodsDomain>();
        if (null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExpgoods wlFreightExpgoods:qlist.getList()){
                    WlFreightExpgoodsDomain expallDomain=new WlFreightExpgoodsDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExpgoods);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpgoodsListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Tag rows for one header with the same return contract as the goods helper; the raw query
     * result is logged at error level before conversion.
     */
    private List<WlFreightExptagDomain> queryFreightExptagListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(parammap);
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", JsonUtil.buildNonDefaultBinder().toJson(qlist));
        List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
        if (!EmptyUtil.isEmpty(qlist)&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExptag wlFreightExptag:qlist.getList()){
                    WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Ignores objmap and the header's own code: it reads every tag row of the tenant that carries
     * LogisticsConstants.APPMANAGEICODE and dataState 0, so queryTagTime tests tenant-wide tags
     * against the request.
     */
    private List<WlFreightExptagDomain> makeTag(WlFreightExpReDomain wlFreightExpReDomain,Map<String,Object> objmap){
        Map<String, Object> tagMap=new HashMap();
        tagMap.put("tenantCode",wlFreightExpReDomain.getTenantCode());
        tagMap.put("appmanageIcode",LogisticsConstants.APPMANAGEICODE);
        tagMap.put("dataState",0);
        QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(tagMap);
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex2", JsonUtil.buildNonDefaultBinder().toJson(qlist));
        List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
        if (!EmptyUtil.isEmpty(qlist)&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExptag wlFreightExptag:qlist.getList()){
                    WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExptagListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }
    /**
     * Distance rows for one header; same null and empty contract as the other child helpers.
     */
    private List<WlFreightExpdisDomain> queryFreightExpdisListByExpCode(String freightExpCode, String tenantCode){
        if (StringUtils.isBlank(freightExpCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }

        Map<String, Object> parammap=new HashMap();
        parammap.put("freightExpCode",freightExpCode);
        parammap.put("tenantCode",tenantCode);
        QueryResult<WlFreightExpdis> qlist=wlFreightExpdisService.queryFreightExpdisPage(parammap);
        List<WlFreightExpdisDomain> expallDomainList=new ArrayList<WlFreightExpdisDomain>();
        if (null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
            try {
                for (WlFreightExpdis wlFreightExpdis:qlist.getList()){
                    WlFreightExpdisDomain expallDomain=new WlFreightExpdisDomain();
                    BeanUtils.copyAllPropertys(expallDomain, wlFreightExpdis);
                    expallDomainList.add(expallDomain);
                }
            } catch (Exception e) {
                this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpdisListByExpCode.ex", e);
                return null;
            }
        }
        return expallDomainList;
    }

    /**
     * Returns a member's headers with only their rule lists loaded; goods, tag and distance lists
     * are not fetched here. An exception on any header returns null for the whole list.
     */
    private List<WlFreightExpReDomain> getFreightExpModelByMemberCode(String memberCode, String tenantCode){
        Map<String, Object> params = new HashMap();
        params.put("memberCode", memberCode);
        params.put("tenantCode", tenantCode);
        List<WlFreightExpReDomain> freightExpReDomainList=new ArrayList<>();
        List<WlFreightExp> freightExpList = queryFreightExpModelPage(params);
        if (ListUtil.isEmpty(freightExpList)){
            return freightExpReDomainList;
        }

        try {
            for (WlFreightExp wlFreightExp:freightExpList){
                WlFreightExpReDomain freightExpReDomain=new WlFreightExpReDomain();
                BeanUtils.copyAllPropertys(freightExpReDomain,wlFreightExp);
                freightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
                freightExpReDomainList.add(freightExpReDomain);
            }
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightModelByMemberCode.ex", e);
            return null;
        }
        return freightExpReDomainList;
    }

    /**
     * Maximum rule-row code, or 0 when the query fails.
     */
    private int getFreightExpallMaxCode(){
        int code = 0;
        try {
            return wlFreightExpallMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time is refreshed on rule-row updates.
     */
    private void setFreightExpallUpdataDefault(WlFreightExpall wlFreightExpall){
        if (null == wlFreightExpall){
            return;
        }
        wlFreightExpall.setGmtModified(getSysDate());
    }

    /**
     * Rule-row insert; mapper failures become ApiException.
     */
    private void saveFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
            wlFreightExpallMapper.insert(wlFreightExpall);
        }catch (Exception e){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExpallModel.ex", e);
        }
    }

    /**
     * Null for a null id, an unknown id or a failed read; updateFreightExpall turns null into its
     * ".null" exception.
     */
    private WlFreightExpall getFreightExpallModelById(Integer freightExpallId) {
        if(null == freightExpallId){
            return null;
        }
        try{
            return wlFreightExpallMapper.selectByPrimaryKey(freightExpallId);
        }catch (Exception e){
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallModelById", e);
            return null;
        }
    }

    /**
     * Rule-row lookup by filter map; null or empty map gives null.
     */
    public WlFreightExpall getFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return wlFreightExpallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightExpallModelByCode", e);
            return null;
        }
    }

    /**
     * Rule-row delete by filter map with the one-row rule.
     */
    public void  delFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpallMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.delFreightExpallModelByCode.ex", e);
        }
        if (1 != i){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.delFreightExpallModelByCode.num");
        }
    }

    /**
     * updateFreightExp calls this for each old rule row; it throws if a row disappeared between
     * the read and the delete.
     */
    private void deleteFreightExpallModel(Integer freightExpallId) throws ApiException {
        if (null == freightExpallId) {
            return;
        }

        int i = 0;
        try {
            i = wlFreightExpallMapper.deleteByPrimaryKey(freightExpallId);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.deleteFreightExpallModel.ex", e);
        }
        if (1 != i){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.deleteFreightExpallModel.num");
        }
    }

    /**
     * Selective rule-row update; the affected count is not checked.
     */
    private void updateFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
            wlFreightExpallMapper.updateByPrimaryKeySelective(wlFreightExpall);
        }catch (Exception e){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpallModel.ex", e);
        }
    }

    /**
     * Rule-row state change; zero affected rows raises ".null".
     */
    private void updateStateFreightExpallModel(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == freightExpallId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("freightExpallId", freightExpallId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightExpallMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateStateFreightExpallModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateStateFreightExpallModel.null");
        }
    }

    /**
     * Merges a rule-row domain onto a new or loaded model; null on copy failure.
     */
    private WlFreightExpall makeFreightExpall(WlFreightExpallDomain wlFreightExpallDomain, WlFreightExpall wlFreightExpall) {
        if(null == wlFreightExpallDomain){
            return null;
        }
        if(null == wlFreightExpall){
            wlFreightExpall = new WlFreightExpall();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExpall, wlFreightExpallDomain);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpall", e);
            return null;
        }
        return wlFreightExpall;
    }

    /**
     * Rule-row list query; null on failure, so checkAll treats a failed fallback read the same as
     * a missing "100000" row.
     */
    private List<WlFreightExpall> queryFreightExpallModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpallMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpallModel", e);
            return null;
        }
    }

    /**
     * Rule-row count, 0 on failure.
     */
    private int countFreightExpall(Map<String, Object> map) {
        int i = 0;
        try {
            i = wlFreightExpallMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.countFreightExpall", e);
        }
        return i;
    }

    /**
     * Stamps each rule row with the saved header's code, appmanageIcode and tenant, then saves it
     * through saveFreightExpall so validation and defaults apply. The first invalid row throws;
     * rows before it have already been inserted by then.
     */
    private void saveFreightExpallBarthModel(List<WlFreightExpallDomain> freightExpallDomainList,WlFreightExp freightExp){
        if (freightExpallDomainList != null && !freightExpallDomainList.isEmpty()){
            for (WlFreightExpallDomain wlFreightExpallDomain: freightExpallDomainList){
                wlFreightExpallDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpallDomain.setAppmanageIcode(freightExp.getAppmanageIcode());

                wlFreightExpallDomain.setTenantCode(freightExp.getTenantCode());
                saveFreightExpall(wlFreightExpallDomain);
            }
        }
    }

    /**
     * Validates, merges into a new model, applies defaults and inserts; returns the stored code, a
     * fresh UUID when the domain had none.
     */
    @Override
    public String saveFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        String msg = checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightTem.checkFreightTem", msg);
        }
        WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain, null);
        setFreightTemDefault(wlFreightTem);
        saveFreightTemModel(wlFreightTem);
        return wlFreightTem.getFreightTemCode();
    }

    /**
     * Pass-through; see updateStateFreightTemModel for the zero-row rule.
     */
    @Override
    public void updateFreightTemState(Integer freightTemId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFreightTemModel(freightTemId, dataState, oldDataState);
    }

    /**
     * Requires freightTemId: the stored row is loaded first and the domain is merged onto it, so
     * an unknown id raises ".null" instead of inserting.
     */
    @Override
    public void updateFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        String msg = checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightTem.checkFreightTem", msg);
        }
        WlFreightTem oldWlFreightTem = getFreightTemModelById(wlFreightTemDomain.getFreightTemId());
        if (null == oldWlFreightTem){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightTem.null", "数据为空");
        }
        WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain, oldWlFreightTem);
        setFreightTemUpdataDefault(wlFreightTem);
        updateFreightTemModel(wlFreightTem);
    }

    /**
     * Null for an unknown id or a failed read.
     */
    @Override
    public WlFreightTem getFreightTem(Integer freightTemId) {
        return getFreightTemModelById(freightTemId);
    }

    /**
     * Raises when the id does not delete exactly one row.
     */
    @Override
    public void deleteFreightTem(Integer freightTemId) throws ApiException {
        deleteFreightTemModel(freightTemId);
    }

    /**
     * List and total come from separate queries with the same map; the list may be null after a
     * failed query while the count is 0.
     */
    @Override
    public QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> map) {
        List<WlFreightTem> wlFreightTemList = queryFreightTemModelPage(map);
        QueryResult<WlFreightTem> queryResult = new QueryResult<WlFreightTem>();
        PageTools pageTools= new PageTools() ;
        pageTools.setRecordCount(countFreightTem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightTemList);

        return queryResult;
    }

    /**
     * Pass-through lookup by filter map.
     */
    @Override
    public WlFreightTem getFreightTemByCode(Map<String, Object> map) {
        return getFreightTemModelByCode(map);
    }

    /**
     * Pass-through delete by filter map with the one-row rule.
     */
    @Override
    public void delFreightTemByCode(Map<String, Object> map) throws ApiException {
        delFreightTemModelByCode(map);
    }

    /**
     * Goods rows get the header's code, appmanageIcode and tenant before the goods service saves
     * them; a null or empty list saves nothing.
     */
    private void saveFreightExpgoodsBarth(List<WlFreightExpgoodsDomain> freightExpgoodsDomainList,WlFreightExp freightExp){
        if (freightExpgoodsDomainList != null && !freightExpgoodsDomainList.isEmpty()){
            for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain:freightExpgoodsDomainList){
                wlFreightExpgoodsDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpgoodsDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExpgoodsDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExpgoodsService.saveFreightExpgoods(wlFreightExpgoodsDomain);
            }
        }
    }

    /**
     * Tag rows are stamped and saved the same way through the tag service.
     */
    private void saveFreightExptagBarth(List<WlFreightExptagDomain> freightExptagDomainList,WlFreightExp freightExp){
        if (freightExptagDomainList != null && !freightExptagDomainList.isEmpty()){
            for (WlFreightExptagDomain wlFreightExptagDomain:freightExptagDomainList){
                wlFreightExptagDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExptagDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExptagDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExptagService.saveFreightExptag(wlFreightExptagDomain);
            }
        }
    }


    /**
     * Distance rows are stamped and saved the same way through the distance service.
     */
    private void saveFreightExpdisBarth(List<WlFreightExpdisDomain> freightExpdisDomainList,WlFreightExp freightExp){
        if (freightExpdisDomainList != null && !freightExpdisDomainList.isEmpty()){
            for (WlFreightExpdisDomain wlFreightExpdisDomain:freightExpdisDomainList){
                wlFreightExpdisDomain.setFreightExpCode(freightExp.getFreightExpCode());
                wlFreightExpdisDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
                wlFreightExpdisDomain.setTenantCode(freightExp.getTenantCode());
                wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
            }
        }
    }

	

    /**
     * Order matters here: the header insert comes first so its code exists, that code is copied
     * back into the domain, then the children are saved and the cache is loaded. The cache loader
     * reads by the domain's code, so without the copy-back it would look up a blank code.
     */
    @Override
	public String saveFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
    	// The whole request is serialized and logged at error level on every save.
    	logger.error("wl.LOGISTICS.WlFreightTemServiceImplsaveFreightExp",JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExp.checkFreightExp", msg);
        }
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, null);
        setFreightExpDefault(wlFreightExp);
        saveFreightExpModel(wlFreightExp);
        // The caller's domain object is modified: it leaves this method carrying the stored code.
        wlFreightExpDomain.setFreightExpCode(wlFreightExp.getFreightExpCode());
		saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
		saveFreightExpgoodsBarth(wlFreightExpDomain.getWlFreightExpgoodsDomainList(), wlFreightExp);
		saveFreightExptagBarth(wlFreightExpDomain.getWlFreightExptagDomainList(), wlFreightExp);
		saveFreightExpdisBarth(wlFreightExpDomain.getWlFreightExpdisDomainList(), wlFreightExp);
		// The cache is filled from database reads after all child inserts, so it reflects the
		// stored rows rather than the request.
		loadWlFreightExpDomainCache( wlFreightExpDomain);
        return wlFreightExp.getFreightExpCode();
    }

	/**
	 * Copies one header into the cache: header JSON under "wl-freight_exp-{code}-{tenant}", goods
	 * list under "wl-freight_expgoods-…", tag list under "wl-freight_exptag-…", and a summary
	 * merged into the tenant list that makePmGoods and queryFreightExpPageBySku read.
	 */
	private void loadWlFreightExpDomainCache(WlFreightExpDomain wlFreightExpDomain) {
		 if(null==wlFreightExpDomain) return;
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", wlFreightExpDomain.getTenantCode());
		map.put("freightExpCode", wlFreightExpDomain.getFreightExpCode());
		// Example: code "E1" and tenant "T1" give "E1-T1", so the header JSON lands at
		// "wl-freight_exp-E1-T1"; queryMuexNew rebuilds the same key from a summary's code and
		// tenant.
		String cacheKey=wlFreightExpDomain.getFreightExpCode()+"-"+wlFreightExpDomain.getTenantCode();
		WlFreightExp wlFreightExp=getFreightExpModelByCode(map);
		WlFreightExpNew wlFreightExpNew=new WlFreightExpNew();
		// When the header row is missing, the summary keeps null fields but is still merged into
		// the tenant list below.
		if(null!=wlFreightExp){
			wlFreightExpNew.setFreightExpCode(wlFreightExp.getFreightExpCode());
			wlFreightExpNew.setFreightTemName(wlFreightExp.getFreightTemName());
			wlFreightExpNew.setFreightType(wlFreightExp.getFreightType());
			wlFreightExpNew.setTenantCode(wlFreightExp.getTenantCode());
			// This JSON is what queryMuexNew later reads back as WlFreightExpReDomain and checks
			// for dataState and time window.
			DisUtil.setVer("wl-freight_exp-"+cacheKey, JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		}
		QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult=wlFreightExpgoodsService.queryFreightExpgoodsPage(map);
		// An empty goods list writes nothing, so a header without goods rows has no goods key;
		// queryMuex then matches it for no SKU.
		if(null!=wlFreightExpgoodsQueryResult&&ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())){
			DisUtil.setVer("wl-freight_expgoods-"+cacheKey, JsonUtil.buildNormalBinder().toJson(wlFreightExpgoodsQueryResult.getList()));
		
		}
		QueryResult<WlFreightExptag> qdiscontList = wlFreightExptagService.queryFreightExptagPage(map);
		if(null!=qdiscontList&&ListUtil.isNotEmpty(qdiscontList.getList())){
			// Tags are grouped per "name-op" into pipe-delimited strings. Example: two tags named
			// departCode with blank op and pro D1 and D2 give {"departCode-=": "|D1|D2|"};
			// checkWlFreightExptag then searches for "|" + the user's value + "|".
			String targetStr="|";
			Map<String, String> rmap =new HashMap<String, String>();
			String key="";
			for(WlFreightExptag wlFreightExptag:qdiscontList.getList()){
				// A blank op is treated as "=", and the tag object itself is changed before it is
				// serialized below.
				if(StringUtils.isBlank(wlFreightExptag.getFreightExptagOp())){
					wlFreightExptag.setFreightExptagOp("=");
				}
				key=wlFreightExptag.getFreightExptagName()+"-"+wlFreightExptag.getFreightExptagOp();
				// Continues the string built so far for this key; the first tag of a key starts
				// from "|".
				targetStr=rmap.get(key);
				if(StringUtils.isBlank(targetStr)){
					targetStr="|";
				}
				targetStr=targetStr+wlFreightExptag.getFreightExptagPro()+"|";
				rmap.put(key, targetStr);
			}

			// queryMuexNew skips summaries whose targetStr is blank, so a header without tag rows
			// never reaches cart pricing.
			wlFreightExpNew.setTargetStr(JsonUtil.buildNormalBinder().toJson(rmap));
			// The tag cache key gets the serialized tag list; the grouped map only reaches the
			// shared list through targetStr on wlFreightExpNew.
			DisUtil.setVer("wl-freight_exptag-"+cacheKey, JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
		}
		// The tenant list lives at "wl-freight_expall-{tenant}-all"; the bare "{tenant}-all"
		// string is used as the lock key for that list.
		String promotionInListKey=wlFreightExpDomain.getTenantCode()+"-all";
		updateInListCache( wlFreightExpNew,promotionInListKey);
	}
	/**
	 * JVM-wide monitor for list additions; it orders only callers inside this process. Deletions
	 * use a different monitor, so within one process an add and a delete are ordered only by the
	 * setnx key.
	 */
	private   static Object clock=new Object();
	/**
	 * Entry point for additions; the attempt counter starts at 1.
	 */
	private void updateInListCache(WlFreightExpNew wlFreightExp,String promotionInListKey) {
		synchronized (clock) {
			updateInListCache( wlFreightExp,promotionInListKey,1);
		}
	}
	/**
	 * Read-modify-write of the tenant list under the setnx lock. Each exit releases the key:
	 * success deletes it after writing, and each failure deletes it before throwing.
	 */
	private void updateInListCache(WlFreightExpNew wlFreightExp,String promotionInListKey,Integer c) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		// setnx on the lock key, with the key itself as value and 3 as the third argument; false
		// means another writer holds the key.
		boolean flag = DisUtil.setnx(promotionInListKey, promotionInListKey,3);//设置唯一值
		if(!flag){
			// Counting from 1, the hundredth failed attempt throws after 99 sleeps of 200–499 ms,
			// roughly 20 to 50 seconds, during which the JVM monitor stays held and other
			// additions in this process wait.
			if(c.intValue()==100){
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("获取锁失败，数据回滚");
			}
			try {
				// nextLong(200, 500) yields 200 to 499 ms; the random spread keeps competing
				// writers from retrying in step.
				Thread.sleep( ThreadLocalRandom.current().nextLong(200,500));
			} catch (InterruptedException e) {
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.2",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("线程错误，数据回滚");
			}
			// Each retry is a recursive call, so stack depth grows by one per failed attempt until
			// the limit.
			updateInListCache( wlFreightExp,promotionInListKey,c+1);
			return ;
			
		}
		//WlFreightExpNew新增的放入list中
		List<WlFreightExpNew> inList=new ArrayList<WlFreightExpNew>();
		try{
			// Reads the current list JSON; blank means no list exists yet and the new summary
			// starts one.
			String listStr=DisUtil.getRemot("wl-freight_expall-"+promotionInListKey);
			if(StringUtils.isNotBlank(listStr)){
				// A list that parses to empty is replaced by the new summary alone.
				List<WlFreightExpNew> ainList=JsonUtil.buildNormalBinder().getJsonToList(listStr, WlFreightExpNew.class);
				if(ListUtil.isEmpty(ainList)){
					inList.add(wlFreightExp);
				}else{
					
					for(WlFreightExpNew pmPromotionInDomain2:ainList){
						// Entries are matched on "code-tenant": the old copy of this header is
						// dropped and the fresh one is appended at the end, so the list keeps one
						// entry per header and an updated header moves to the tail.
						if((pmPromotionInDomain2.getFreightExpCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(wlFreightExp.getFreightExpCode()+"-"+wlFreightExp.getTenantCode())){
							continue;
						}else{
							inList.add(pmPromotionInDomain2);
						}
					}
					inList.add(wlFreightExp);
				}
				
			}else{
				inList.add(wlFreightExp);
			}
		}catch (Exception e) {
			 // A read or parse failure releases the lock and throws, leaving the stored list
			 // unchanged.
			 DisUtil.del(promotionInListKey);
			 logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.e",JsonUtil.buildNormalBinder().toJson(wlFreightExp), e);
			 throw new ApiException("updateInListCache数据异常错误，数据回滚");
		}
		// An empty list is never stored; the lock is released and an exception raised instead.
		if(ListUtil.isEmpty(inList)){
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.delInCache.e.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp));
			DisUtil.del(promotionInListKey);
			throw new ApiException("updateInListCache数据异常错误，数据回滚1");
		}
		// The merged list is written before the lock key is deleted, so the next lock holder reads
		// the updated list.
		DisUtil.setVer("wl-freight_expall-"+promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		DisUtil.del(promotionInListKey);
	}
	
	/**
	 * Removes a header's three per-template keys and its summary in the tenant list; the goods and
	 * tag keys are deleted even if they were never written.
	 */
	private void delWlFreightExpDomainCache(WlFreightExp wlFreightExp) {
		 if(null==wlFreightExp) return;
		String cacheKey=wlFreightExp.getFreightExpCode()+"-"+wlFreightExp.getTenantCode();
		DisUtil.delVer("wl-freight_exp-"+cacheKey);
		DisUtil.delVer("wl-freight_expgoods-"+cacheKey);
		DisUtil.delVer("wl-freight_exptag-"+cacheKey);
		String promotionInListKey=wlFreightExp.getTenantCode()+"-all";
		// Only code, name, type and tenant are copied into the summary; delInCache matches entries
		// on code alone.
		WlFreightExpNew wlFreightExpNew=new WlFreightExpNew();
		if(null!=wlFreightExp){
			wlFreightExpNew.setFreightExpCode(wlFreightExp.getFreightExpCode());
			wlFreightExpNew.setFreightTemName(wlFreightExp.getFreightTemName());
			wlFreightExpNew.setFreightType(wlFreightExp.getFreightType());
			wlFreightExpNew.setTenantCode(wlFreightExp.getTenantCode());

		}
		delInCache( wlFreightExpNew, promotionInListKey);
	}
	/**
	 * Separate JVM monitor for deletions from the tenant list; see clock for how the two interact.
	 */
	private   static Object redislock=new Object();
	/**
	 * A null summary or blank key returns before the monitor is taken.
	 */
	private void delInCache(WlFreightExpNew wlFreightExp,String promotionInListKey) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		synchronized (redislock) {
			delInCache( wlFreightExp,promotionInListKey,0);
		}
	}
	/**
	 * Same lock protocol as updateInListCache, but the counter starts at 0, so it gives up on the
	 * 101st failed attempt after 100 sleeps.
	 */
	private void delInCache(WlFreightExpNew wlFreightExp,String promotionInListKey,int c) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		boolean flag = DisUtil.setnx(promotionInListKey, promotionInListKey,3);//设置唯一值
		if(!flag){
			if(c==100){
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("获取锁失败，数据回滚delInCache");
			}
			try {
				Thread.sleep( ThreadLocalRandom.current().nextLong(200,500));
			} catch (InterruptedException e) {
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.2",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("线程错误，数据回滚delInCache");
			}
			delInCache( wlFreightExp,promotionInListKey,c+1);
			return ;
			
		}
		
		//先查出list 动态元素
		List<WlFreightExpNew> cacheinList =new ArrayList<WlFreightExpNew>();
		try{
			// Reads the tenant list; a blank value leaves cacheinList empty, which leads to
			// deleting the list key below.
			String json=DisUtil.getRemot("wl-freight_expall-"+promotionInListKey);
			if(StringUtils.isNotBlank(json)){
				List<WlFreightExpNew> inList=JsonUtil.buildNormalBinder().getJsonToList(json, WlFreightExpNew.class);
				if(ListUtil.isNotEmpty(inList)){
					for(WlFreightExpNew pmPromotionInDomain2:inList){
						// Every entry whose code equals the removed header's code is dropped, so
						// duplicates of that code go too.
						if(pmPromotionInDomain2.getFreightExpCode().equals(wlFreightExp.getFreightExpCode())){
							continue;
						}
						cacheinList.add(pmPromotionInDomain2);
					}
					
				}
			}
		}catch (Exception e) {
			 logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.e",JsonUtil.buildNormalBinder().toJson(wlFreightExp), e);
			 DisUtil.del(promotionInListKey);
			 throw new ApiException("delInCache线程错误，数据回滚");
		 }
		// When nothing remains the list key is removed with delVer instead of storing an empty
		// list, and the lock is released.
		if(ListUtil.isEmpty(cacheinList)){
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.e.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp));
			DisUtil.delVer("wl-freight_expall-"+promotionInListKey);
			DisUtil.del(promotionInListKey);
			return ;
		}
		// Stores the remaining entries and releases the lock.
		DisUtil.setVer("wl-freight_expall-"+promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
		if(ListUtil.isEmpty(cacheinList)){
			DisUtil.delVer("wl-freight_expall-"+promotionInListKey);
		}
		DisUtil.del(promotionInListKey);
	}

    /**
     * Looks up the header first, so an unknown id is ignored silently. After the state change the
     * cache entries are removed but not rebuilt, so the header is absent from cart pricing until
     * loadFreightExpIN or a save loads it again.
     */
    @Override
	public void updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) throws ApiException {
        WlFreightExp wlFreightExp = getFreightExpModelById(freightExpId);
        if (null != wlFreightExp) {
            updateStateFreightExpModel(freightExpId, dataState, oldDataState);
            delWlFreightExpDomainCache(wlFreightExp);
        }
    }

	/**
	 * Full replace: validate, merge onto the stored header and update it, remove old children and
	 * cache entries, then insert the request's children and reload the cache.
	 */
	@Override
	public void updateFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.checkFreightExp", msg);
        }
        // The request must carry freightExpId; the stored header is found by id, not by code.
        WlFreightExp oldWlFreightExp = getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.null","数据为空");
        }
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        setFreightExpUpdataDefault(wlFreightExp);
        updateFreightExpModel(wlFreightExp);
        // Existing goods, tag and rule rows are read from the stored template and deleted one by
        // one, and distance rows are deleted by code, before the request's lists are inserted.
        WlFreightExpReDomain wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);
		if(ListUtil.isNotEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())){
			for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain : wlFreightExpReDomain.getWlFreightExpgoodsDomainList()) {
				wlFreightExpgoodsService.deleteFreightExpgoods(wlFreightExpgoodsDomain.getFreightExpgoodsId());
			}
		}
		if(ListUtil.isNotEmpty(wlFreightExpReDomain.getWlFreightExptagDomainList())){
			for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExpReDomain.getWlFreightExptagDomainList()) {
				wlFreightExptagService.deleteFreightExptag(wlFreightExptagDomain.getFreightExptagId());
			}
		}
		if(ListUtil.isNotEmpty(wlFreightExpReDomain.getFreightExpallList())){
			for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpReDomain.getFreightExpallList()) {
				deleteFreightExpallModel(wlFreightExpallDomain.getFreightExpallId());
			}
		}
		// Distance rows are removed in one call by tenant and code, while the other child rows
		// were removed one by one above.
		wlFreightExpdisService.deleteFreightExpByCode(wlFreightExp.getTenantCode(), wlFreightExp.getFreightExpCode());
		// The old cache entries must go first because the reload below writes the goods and tag
		// keys only when rows exist; otherwise a header whose goods were all removed would keep
		// its old goods key.
		delWlFreightExpDomainCache(wlFreightExp);

		// Children are re-inserted from the request lists; a list the request leaves null stays
		// empty after the deletes above.
		saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
		saveFreightExpgoodsBarth(wlFreightExpDomain.getWlFreightExpgoodsDomainList(), wlFreightExp);
		saveFreightExptagBarth(wlFreightExpDomain.getWlFreightExptagDomainList(), wlFreightExp);
		saveFreightExpdisBarth(wlFreightExpDomain.getWlFreightExpdisDomainList(), wlFreightExp);
		loadWlFreightExpDomainCache( wlFreightExpDomain);
    }

	/**
	 * Partial update: the header is merged and updated, goods and tag rows are updated in place by
	 * their own ids, distance rows are deleted and re-inserted, and rule rows are not touched. The
	 * cache is not refreshed here.
	 */
	@Override
	public void updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.checkFreightExp", msg);
        }
        WlFreightExp oldWlFreightExp = getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.null","数据为空");
        }
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        setFreightExpUpdataDefault(wlFreightExp);
        updateFreightExpModel(wlFreightExp);
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpgoodsDomainList())){
			for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain : wlFreightExpDomain.getWlFreightExpgoodsDomainList()) {
				wlFreightExpgoodsService.updateFreightExpgoods(wlFreightExpgoodsDomain);
			}
		}
		if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExptagDomainList())){
			for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExpDomain.getWlFreightExptagDomainList()) {
				wlFreightExptagService.updateFreightExptag(wlFreightExptagDomain);
			}
		}
		// The distance delete takes its code from the request and its tenant from the merged
		// header.
		wlFreightExpdisService.deleteFreightExpByCode(wlFreightExp.getTenantCode(), wlFreightExpDomain.getFreightExpCode());
		if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpdisDomainList())){
			for (WlFreightExpdisDomain wlFreightExpdisDomain : wlFreightExpDomain.getWlFreightExpdisDomainList()) {
				// Each distance row is stamped with the request's code and tenant before it is
				// saved.
				wlFreightExpdisDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
				wlFreightExpdisDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
				wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
			}
		}
    }
	/**
	 * Null for an unknown id; otherwise the header with its rule, tag, distance and goods lists
	 * loaded through four extra queries.
	 */
	@Override
	public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        return makeFreightExpReDomain(getFreightExpModelById(freightExpId));
    }

    /**
     * The header is read before the delete so the cache cleanup still knows its code and tenant;
     * when the delete throws, the cleanup does not run.
     */
    @Override
    public void deleteFreightExp(Integer freightExpId) throws ApiException {
        // The model row and its cache entries are deleted. Child rows are left as they are.
        WlFreightExp wlFreightExp = getFreightExpModelById(freightExpId);
        deleteFreightExpModel(freightExpId);
        delWlFreightExpDomainCache(wlFreightExp);
    }


	
    /**
     * 运费模板主数据分页查询
     *
     */
    @Override
    public QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String,Object> map){
    	 // "mark" selects the mode. When absent it becomes false and is written into the caller's
    	 // map; a present value must be a Boolean because it is cast.
    	 List<WlFreightExpReDomain> wlFreightExpList ;
    	 if (null == map.get("mark")) {
    		 map.put("mark", false);
         }
    	 if(!(boolean)map.get("mark")) {
    		 // In the default mode the count runs first and the per-header child queries run only
    		 // when at least one row exists; the count runs again below for the page total.
    		 int count = countFreightExp(map);
         	 if(count>0){
         		wlFreightExpList = queryFreightExpReDomainList(map);
         	 }else{
         		wlFreightExpList = new ArrayList<WlFreightExpReDomain>();
         	 }
    	 }else {
    		 // With mark true no count query runs and the record count stays unset; a null list
    		 // from the builder becomes an empty list.
    		 wlFreightExpList = queryFreightExpReDomainList(map);
    		 if(ListUtil.isEmpty(wlFreightExpList)){
         		wlFreightExpList = new ArrayList<WlFreightExpReDomain>();
         	 }
    	 }
    	 
        QueryResult<WlFreightExpReDomain> queryResult = new QueryResult<WlFreightExpReDomain>();
        PageTools pageTools = new PageTools();
        // Second count with the same map supplies recordCount in the default mode.
        if(!(boolean)map.get("mark")) {
        	pageTools.setRecordCount(countFreightExp(map));
        }
        
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpList);
        return queryResult;
        
    }

    //优化版-查询快递运费模板主数据分页信息
    @Override
    public QueryResult<WlFreightExpReDomain> queryFreightExpPageNew(Map<String,Object> map){
        // Same output shape as queryFreightExpPage with two child queries in total instead of two
        // per header: goods and tags are fetched for all codes at once and grouped by
        // freightExpCode.
        List<WlFreightExpReDomain> wlFreightExpList = new ArrayList<>();
        List<WlFreightExp> freightExpallList = queryFreightExpModelPage(map);

        if (ListUtil.isNotEmpty(freightExpallList)){
            List<String> freightExpCodeList = new ArrayList<>();
            for (WlFreightExp wlFreightExp : freightExpallList){
                freightExpCodeList.add(wlFreightExp.getFreightExpCode());
            }
            Map<String,Object> map1 = new HashMap<>();
            // The codes travel comma-joined under "freightExpCode", e.g. "E1,E2", so the goods and
            // tag services receive that joined string as their code filter.
            map1.put("freightExpCode",String.join(",", freightExpCodeList));
            map1.put("tenantCode",map.get("tenantCode"));
            map1.put("mark",map.get("mark"));
            //查询运费模板主商品
            QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult = wlFreightExpgoodsService.queryFreightExpgoodsPage(map1);
            Map<String,List<WlFreightExpgoods>> goodsMap = new HashMap<>();
            Map<String,List<WlFreightExptag>> tagMap = new HashMap<>();
            if (ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())){
                for (WlFreightExpgoods wlFreightExpgoods : wlFreightExpgoodsQueryResult.getList()){
                    // Groups goods rows by their header code; a header without goods later gets
                    // null rather than an empty list.
                    List<WlFreightExpgoods> wlFreightExpgoodsList = goodsMap.get(wlFreightExpgoods.getFreightExpCode());
                    if (null == wlFreightExpgoodsList){
                        wlFreightExpgoodsList = new ArrayList<>();
                        goodsMap.put(wlFreightExpgoods.getFreightExpCode(),wlFreightExpgoodsList);
                    }
                    wlFreightExpgoodsList.add(wlFreightExpgoods);
                }
            }
            //查询运费模板主标签
            QueryResult<WlFreightExptag> wlFreightExptagQueryResult = wlFreightExptagService.queryFreightExptagPage(map1);
            if (ListUtil.isNotEmpty(wlFreightExptagQueryResult.getList())){
                for (WlFreightExptag wlFreightExptag : wlFreightExptagQueryResult.getList()){
                    List<WlFreightExptag> wlFreightExptagList = tagMap.get(wlFreightExptag.getFreightExpCode());
                    if (null == wlFreightExptagList){
                        wlFreightExptagList = new ArrayList<>();
                        tagMap.put(wlFreightExptag.getFreightExpCode(),wlFreightExptagList);
                    }
                    wlFreightExptagList.add(wlFreightExptag);
                }
            }
            for(WlFreightExp wlFreightExp : freightExpallList){
                WlFreightExpReDomain wlFreightExpReDomain = new WlFreightExpReDomain();
                // Fields are copied one by one rather than with BeanUtils, so a new header field
                // appears in this result only after it is added here.
                wlFreightExpReDomain.setFreightExpId(wlFreightExp.getFreightExpId());
                wlFreightExpReDomain.setFreightExpCode(wlFreightExp.getFreightExpCode());
                wlFreightExpReDomain.setFreightExpName(wlFreightExp.getFreightExpName());
                wlFreightExpReDomain.setFreightTemName(wlFreightExp.getFreightTemName());
                wlFreightExpReDomain.setExpressCode(wlFreightExp.getExpressCode());
                wlFreightExpReDomain.setExpressName(wlFreightExp.getExpressName());
                wlFreightExpReDomain.setMemberCode(wlFreightExp.getMemberCode());
                wlFreightExpReDomain.setMemberName(wlFreightExp.getMemberName());
                wlFreightExpReDomain.setFreightTemType(wlFreightExp.getFreightTemType());
                wlFreightExpReDomain.setFreightExpPayer(wlFreightExp.getFreightExpPayer());
                wlFreightExpReDomain.setFreightExpValuation(wlFreightExp.getFreightExpValuation());
                wlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
                wlFreightExpReDomain.setFreightExpDefault(wlFreightExp.getFreightExpDefault());
                wlFreightExpReDomain.setGmtCreate(wlFreightExp.getGmtCreate());
                wlFreightExpReDomain.setGmtModified(wlFreightExp.getGmtModified());
                wlFreightExpReDomain.setMemo(wlFreightExp.getMemo());
                wlFreightExpReDomain.setDataState(wlFreightExp.getDataState());
                wlFreightExpReDomain.setAppmanageIcode(wlFreightExp.getAppmanageIcode());
                wlFreightExpReDomain.setTenantCode(wlFreightExp.getTenantCode());
                wlFreightExpReDomain.setFreightType(wlFreightExp.getFreightType());
                wlFreightExpReDomain.setFreightDate(wlFreightExp.getFreightDate());
                wlFreightExpReDomain.setFreightBegintime(wlFreightExp.getFreightBegintime());
                wlFreightExpReDomain.setFreightEndtime(wlFreightExp.getFreightEndtime());
                wlFreightExpReDomain.setFreightSort(wlFreightExp.getFreightSort());
                wlFreightExpReDomain.setWlFreightExpgoodsList(goodsMap.get(wlFreightExp.getFreightExpCode()));
                wlFreightExpReDomain.setWlFreightExptagList(tagMap.get(wlFreightExp.getFreightExpCode()));
                wlFreightExpList.add(wlFreightExpReDomain);
            }
        }

        QueryResult<WlFreightExpReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // No record count is set, so callers get only the list.
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpList);
        return queryResult;
    }
     
    /**
     * Null in, null out. Four child queries per call; a copy failure returns null before any
     * children are loaded.
     */
    private WlFreightExpReDomain makeFreightExpReDomain(WlFreightExp wlFreightExp) { 
    	if(wlFreightExp==null){
    		return null;
    	}
    	WlFreightExpReDomain wlFreightExpReDomain = new WlFreightExpReDomain();
   	    try {
			BeanUtils.copyAllPropertys(wlFreightExpReDomain, wlFreightExp);
		} catch (Exception e) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpReDomain.ex",e);
			return null;
			
			
		}
   	    // Rule rows arrive ordered by the default flag, and the selection code takes the first
   	    // fitting row, so this order decides ties.
   	    wlFreightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExptagDomainList(queryFreightExptagListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExpdisDomainList(queryFreightExpdisListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExpgoodsDomainList(queryFreightExpgoodsListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
    	return wlFreightExpReDomain;
    }
    
    /**
     * 运费模板主根据编码获取信息
     * @param map 查询条件
     *
     */
    @Override
    public WlFreightExpReDomain getFreightExpByCode(Map<String,Object> map){
    	// Looks up by the given filter map, then loads all children; null when nothing is found.
    	WlFreightExp wlFreightExp = getFreightExpModelByCode(map);
    	return makeFreightExpReDomain(wlFreightExp);
    }
    
    /**
     * 运费模板主数据删除
     * @param map 查询条件
     *
     */
    @Override
    public void delFreightExpByCode(Map<String,Object> map) throws ApiException {
        // Deletes only the header row by filter map; child rows and cache keys stay.
        delFreightExpModelByCode(map);
    }

    /**
     * Returns the member's headers with rule lists only; null after any conversion failure.
     */
    @Override
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode,String tenantCode) {
        return getFreightExpModelByMemberCode(memberCode,tenantCode);
    }
  
   
    /**
     * 运费模板主保存
     * @param wlFreightExpallDomain
     * @throws ApiException
     ***/
    @Override
    public String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
        // Validation covers all five required fields; returns the stored code, a fresh UUID when
        // none was given.
        String msg = checkFreightExpall(wlFreightExpallDomain);
    	if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExpall.checkFreightExpall",msg);
        }
        WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain, null);
        setFreightExpallDefault(wlFreightExpall);
        saveFreightExpallModel(wlFreightExpall);
        return wlFreightExpall.getFreightExpallCode();
    }
    
    

    /**
     * 
     * 运费模板，主模板排除范围，标签排除范围，商品范围状态更新ID
     * 
     *
     * @param freightExpallId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        
    	// Pass-through; zero affected rows raises ".null".
    	updateStateFreightExpallModel(freightExpallId,dataState,oldDataState);
    }



   /**
    * 运费模板主更新
    *
    * @param wlFreightExpallDomain
    * @throws ApiException
    */
    @Override
    public void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
    	// Requires freightExpallId; merges onto the stored row, and an unknown id raises ".null".
    	String msg = checkFreightExpall(wlFreightExpallDomain);
    	if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpall.checkFreightExpall",msg);
        }
        WlFreightExpall  oldWlFreightExpall = getFreightExpallModelById(wlFreightExpallDomain.getFreightExpallId());
        if(null == oldWlFreightExpall){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpall.null", "数据为空");
        }
        WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain, oldWlFreightExpall);
        setFreightExpallUpdataDefault(wlFreightExpall);
        updateFreightExpallModel(wlFreightExpall);
    }
    
    /**
     *
     * 运费模板，主模板排除范围，标签排除范围，商品范围，获取信息ID
     *
     * @param freightExpallId
     * @return
     */
    @Override
    public WlFreightExpall getFreightExpall(Integer freightExpallId) {
        // Null for an unknown id or a failed read.
        return getFreightExpallModelById(freightExpallId);
    }
    
     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围删除Id
     *
     * @param freightExpallId
     * @throws ApiException
     */
    @Override
    public void deleteFreightExpall(Integer freightExpallId) throws ApiException {
        // Primary-key delete with the one-row rule.
        deleteFreightExpallModel(freightExpallId);
    }

     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围根据条件查询数据列表分页信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> map) {
        // List and count come from separate queries; the list is null after a failed query.
        List<WlFreightExpall> wlFreightExpallList = queryFreightExpallModelPage(map);
        QueryResult<WlFreightExpall> queryResult = new QueryResult<WlFreightExpall>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFreightExpall(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpallList);
        return queryResult;
    }
    
   
    /**
     *
     * 运费模板，主模板排除范围，标签排除范围，商品范围，获取信息编码
     *
     * @param map
     * @return
     */
    @Override
    public WlFreightExpall getFreightExpallByCode(Map<String, Object> map) {
        // Pass-through lookup by filter map.
        return getFreightExpallModelByCode(map);
    }
    
     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围删除编码
     *
     * @param map
     * @throws ApiException
     */
    @Override
    public void delFreightExpallByCode(Map<String, Object> map) throws ApiException {
        // Pass-through delete by filter map with the one-row rule.
        delFreightExpallModelByCode(map);
    }

    /**
     * Chooses which selection rules apply. A blank tenant returns null and a blank freightTemType
     * becomes "0". The tenant flag from getOrderFreight picks the path: a blank flag uses the
     * older rules, the value "orderFreight" uses newCheckFreightExp, and any other value leaves
     * the result null.
     */
    private WlFreightExpReDomain checkFreightExp(String freightTemType, String indata, String tenantCode,
			List<Map<String, Object>> goodsBeanMap, Map<String, Object> map) {
		if(StringUtils.isBlank(tenantCode)){
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.checkFreightExp.tenantCode.null", "tenantCode is null");
			return null;
		}
		// The tenant's flag is read from the shared settings hash on every call.
		String orderFreight = getOrderFreight(tenantCode,"orderFreight","orderFreight");
		// 运费模板类型不赋值，默认取标准模板
		if (StringUtils.isBlank(freightTemType)) {
			freightTemType = "0";
		}
		WlFreightExpReDomain wlFreightExpReDomain = null;
		if(StringUtils.isBlank(orderFreight)){
			if (StringUtils.isNotBlank(indata)) {
				// With an explicit code the header comes back with all children but without any
				// condition checked and without a chosen rule row; getFreightFareByType then picks
				// the rule row by area itself.
				wlFreightExpReDomain = getFreightExpByCode(getQueryMapParam("freightExpCode,tenantCode",new Object[]{indata,tenantCode}));
			} else {
				// Without a code, every header of the requested type in state
				// LogisticsConstants.DATA_STATE for the tenant is tested in mapper order.
				List<WlFreightExp> myList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",new Object[]{freightTemType,tenantCode,LogisticsConstants.DATA_STATE}));      
				if (ListUtil.isEmpty(myList)) {
					return null;
				}
				wlFreightExpReDomain = checkFreightExp(myList, goodsBeanMap, map);
			}
		}
	    // The new rules do not read indata, so an explicit code has no effect when the tenant flag
	    // is set.
	    if(StringUtils.isNotBlank(orderFreight)&&orderFreight.equals("orderFreight")){
	    	List<WlFreightExp> myList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",new Object[]{freightTemType,tenantCode,LogisticsConstants.DATA_STATE}));	   
			wlFreightExpReDomain=newCheckFreightExp(myList,goodsBeanMap,map);
		}
		return wlFreightExpReDomain;
	}
    
    //循环运费模板数据，判断每个运费模板是否符合条件
  	private WlFreightExpReDomain  checkFreightExp(List<WlFreightExp> wlFreightExpList, List<Map<String, Object>> goodsBeanMap, Map<String, Object> objmap){
  		// Walks headers in order and returns the first that passes its exclusions and yields a
  		// rule row, with type-specific tests. An exclusion hit returns early with only the
  		// distance rows and remark, which the fare methods turn into a zero fare.
  		if (ListUtil.isEmpty(wlFreightExpList)) {
  			return null;
  		}
  		boolean b = false;
  		WlFreightExpReDomain wlFreightExpReDomain = null;
  		WlFreightExpReDomain rewlFreightExpReDomain=null;
  		WlFreightExpallDomain wlFreightExpallDomain = null;
  		List<WlFreightExpdisDomain> wlFreightExpdisDo= new ArrayList<WlFreightExpdisDomain>();
  		for (WlFreightExp wlFreightExp : wlFreightExpList) {
  			wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);	
  			logger.info("wlFreightExpReDomain---1"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
  			// 非标准模板直接取其排除范围
			if (!LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
				// Non-standard types use every distance row as exclusion conditions; type 0 keeps
				// only rows whose value4 contains the request's areaCode.
				wlFreightExpdisDo=wlFreightExpReDomain.getWlFreightExpdisDomainList();				
			}else{
				//过滤收货地址
				wlFreightExpdisDo = checkExpdis(wlFreightExpReDomain.getWlFreightExpdisDomainList(), objmap);				
			}
			
			//判断是是否都在排除范围内
			b = checkDis(wlFreightExpdisDo, objmap);
			// checkDis false means some exclusion condition held. The returned object has no
			// payer, valuation or rule row, only the matching distance rows and the header's
			// remark.
			if(!b){
				 rewlFreightExpReDomain = new WlFreightExpReDomain();
				 rewlFreightExpReDomain.setWlFreightExpdisDomainList(wlFreightExpdisDo);
				 rewlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
				logger.info("reWlFreightExpReDomain---2"+JsonUtil.buildNonDefaultBinder().toJson(rewlFreightExpReDomain));
				return rewlFreightExpReDomain;
			}
  			logger.info("wlFreightExp---2"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExp));
  			// 包邮---按买家设置包邮
  			if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())|| LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
  				// Types 2 and 3 compare request values named by each rule row's appmanageIcode; a
  				// match stops the loop and the chosen row is attached after it.
  				wlFreightExpallDomain =checkPall(wlFreightExpReDomain.getFreightExpallList(), objmap);
  				if(null!=wlFreightExpallDomain){
  					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  					break;
  				}
  			
  			}else if(LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType())){
  				// Type 1 returns at once: the first tenant tag whose condition held becomes the
  				// tag list (or null), and the first rule row is attached. getFreightFareMarkByType
  				// later adds that tag's value2 as money.
  				List<WlFreightExptagDomain> exptagDomains= queryTagTime(wlFreightExpReDomain, objmap);
  				wlFreightExpReDomain.setWlFreightExptagDomainList(exptagDomains);
  				wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  				// Type 1 takes its first rule row; a type-1 template with no rule rows gets none.
  				if(ListUtil.isNotEmpty(wlFreightExpReDomain.getFreightExpallList())){
  					wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpReDomain.getFreightExpallList().get(0));
  				}
  				return wlFreightExpReDomain;
  			}else {
  				//标准,指定地区,按商品数量金额标签数量
  				wlFreightExpallDomain =checkAll(wlFreightExpReDomain.getFreightExpallList(), objmap);
  				logger.error("wlFreightExpallDomain====1"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomain));
  				if(null==wlFreightExpallDomain){
  					continue;
  				}else if(null != wlFreightExpallDomain && "100000".equals(wlFreightExpallDomain.getFreightExpallArea())){  
  					wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
  					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					return wlFreightExpReDomain;
  				} else{
  					//判断标签条件是否符合
  					List<WlFreightExptagDomain> wlFreightExptagList = new ArrayList<>();
  					// Otherwise only tags whose value2 equals the rule row's area are kept; with
  					// none, the header is skipped.
  					wlFreightExptagList=checktagList(wlFreightExpallDomain,wlFreightExpReDomain.getWlFreightExptagDomainList());
  					if(ListUtil.isEmpty(wlFreightExptagList)) {
  						continue;
  					}
  					wlFreightExpReDomain.setWlFreightExptagDomainList(wlFreightExptagList);
  					// checkTag false means a tag condition held; only then are goods conditions
  					// consulted, and checkGoods must return true for the header to be returned
  					// with its rule row. checkTag true moves on to the next header.
  					b = checkTag(wlFreightExpReDomain.getWlFreightExptagDomainList(), objmap);
  					if(!b){
  						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  						logger.error("wlFreightExpReDomain==-"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
  						b = checkGoods(wlFreightExpReDomain.getWlFreightExpgoodsDomainList(), goodsBeanMap);
  						if (b) {
  							wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
  							return wlFreightExpReDomain;
  						}else{
  							if(ListUtil.isEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())){
								rewlFreightExpReDomain=wlFreightExpReDomain;
  							}
  						}
  					}
  				}
  			}
  		}
  		// Reached when the loop ended by exhaustion or by a type 2/3 match: the last built header
  		// is returned with whatever rule row the variable last held, possibly null, and
  		// getFreightFareByType then falls back to its area scan or zero.
  		logger.error("wlFreightExpReDomain-==="+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
		wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);	
  		return wlFreightExpReDomain;
  	}
	
    /**
     * Reads the field "{tenant}-{type}-{code}" from the shared hash "DdFalgSetting-key"; tenant
     * "T1" with both names "orderFreight" reads "T1-orderFreight-orderFreight". Any blank argument
     * returns null without a lookup.
     */
    public static String getOrderFreight(String tenantCode, String flagSettingType, String flagSettingCode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
        	return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }



    /**
     * 条件判断 新校验
     *
     * @param wlFreightExpList
     * @param goodsBeanMap
     * @param objmap
     * @return
     */
    private WlFreightExpReDomain newCheckFreightExp(List<WlFreightExp> wlFreightExpList,
                                                    List<Map<String, Object>> goodsBeanMap, Map<String, Object> objmap) {

        // New rules: only type 0 headers can return with a rule row, chosen by newCheckPall from
        // the price and the header's expressCode. An exclusion hit returns early just as in the
        // older rules.
        if (ListUtil.isEmpty(wlFreightExpList)) {
            return null;
        }
        WlFreightExpReDomain wlFreightExpReDomain = null;
        WlFreightExpReDomain reWlFreightExpReDomain = null;
        WlFreightExpallDomain wlFreightExpallDomain = null;
        List<WlFreightExpdisDomain> wlFreightExpdisDo = new ArrayList<>();

        for (WlFreightExp wlFreightExp : wlFreightExpList) {


            wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);

            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---1" + JsonUtil
                    .buildNonDefaultBinder().toJson(wlFreightExpReDomain));
            //校验disList

            if (LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
                // The distance list is reassigned only for type 0 headers; other types test
                // whatever list the variable already holds.
                wlFreightExpdisDo = wlFreightExpReDomain.getWlFreightExpdisDomainList();
            }

            // checkDis runs twice, once for the log and once for the test; its only side effect is
            // defaulting blank ops on the rows to "=".
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkDis==========================", Boolean.valueOf(checkDis(wlFreightExpdisDo, objmap)));
            if (!checkDis(wlFreightExpdisDo, objmap)) {
                reWlFreightExpReDomain = new WlFreightExpReDomain();
                //如果运费模板条件不匹配,则返回 限制条件 和remark
                reWlFreightExpReDomain.setWlFreightExpdisDomainList(wlFreightExpdisDo);
                reWlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
                logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---2" + JsonUtil.buildNonDefaultBinder().toJson(reWlFreightExpReDomain) + "objmap" + objmap);
                return reWlFreightExpReDomain;
            }
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---3" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExp));
            if (LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
                //校验 地区

                wlFreightExpallDomain = newCheckPall(wlFreightExpReDomain.getFreightExpallList(), objmap, wlFreightExpReDomain.getExpressCode());

                if (null == wlFreightExpallDomain) {
                    // A type 0 header without a fitting rule row is skipped.
                    continue;
                }
                wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
                wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
                return wlFreightExpReDomain;
            }

        }
        // Every non-null rule row returns immediately, so at this point the attached rule row is
        // null and the fare methods return zero.
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.wlFreightExpReDomain-===" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain) + "objmap" + objmap);
        wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);

        return wlFreightExpReDomain;
    }


    /**
     * 筛选与地区匹配的标签
     * @param wlFreightExpallDomain
     */
    private List<WlFreightExptagDomain> checktagList(WlFreightExpallDomain wlFreightExpallDomain,
                                                     List<WlFreightExptagDomain> wlFreightExptagDomains) {
        // Keeps tags whose value2 equals the rule row's area string exactly; this is a
        // whole-string comparison, unlike the substring test in checkAll.
        List<WlFreightExptagDomain> wlFreightExptagDo = new ArrayList<>();
        for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExptagDomains) {
            if (wlFreightExpallDomain.getFreightExpallArea().equals(wlFreightExptagDomain.getFreightExptagValue2())) {
                wlFreightExptagDo.add(wlFreightExptagDomain);
            }
        }
        return wlFreightExptagDo;
    }


    /**
     * 根据模板标签校验
     * @param wlFreightExpReDomain
     * @param objmap
     * @return
     */
    private List<WlFreightExptagDomain> queryTagTime(WlFreightExpReDomain wlFreightExpReDomain,
                                                   Map<String, Object> objmap) {
        // Tests the tenant-wide tags one at a time; the first tag whose condition holds
        // (checkTagTime false) is returned alone in a list, and null means none held.
        List<WlFreightExptagDomain> tagList = makeTag(wlFreightExpReDomain,objmap);
        if (ListUtil.isEmpty(tagList)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryTagTime.tenantCode.null", "tagList is null");
            return null;
        }
        List<WlFreightExptagDomain> freightExptagDomains = null;
        for (WlFreightExptagDomain tag : tagList) {
            freightExptagDomains = new ArrayList<>();
            freightExptagDomains.add(tag);

            // Each tag gets its own one-entry condition map, so tags are never combined into one
            // condition.
            Map<String, List<String>> listMap = makeTaglist(freightExptagDomains);

            logger.error("listMap---1" + listMap.toString());
            //标签校验
            if(!checkTagTime(listMap, objmap)){
                return freightExptagDomains;
            }
        }

        return null;
    }

    /**
     * 标签校验时效
     * @param map
     * @param objmap
     * @return
     */
    private boolean checkTagTime(Map<String, List<String>> map, Map<String, Object> objmap){
        /*设置默认校验成功*/
        if (null == map || map.isEmpty()) {
            // No conditions count as passing. Otherwise the result is true only when, for every
            // "pro|op" key, the request value passes cond; the first failing key ends the scan.
            return true;
        }
        /*获取校验状态*/
        boolean flag = true;
        String term = "";
        String key = "";
        /* 解析map*/
        for (String keys : map.keySet()) {
            // Keys come from makeTaglist as "pro|op"; "price|>" gives the property "price" and the
            // operator ">".
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            // The request value is read from objmap under the property name.
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);
            List<String> valueList = map.get(keys);
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                boolean matched = false;
                for (String o : otrs) {
                    // For a comma-joined value, any one part that satisfies cond stops the inner
                    // loop. When no part satisfies it, flag is set to false and the check
                    // fails.
                    if (cond(valueList, term, o)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    flag = false;
                    break;
                }
            }else {
                // For "into" the key names several properties, e.g. "lng,lat": their values are
                // joined as "v1,v2," and cond compares them as a point.
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }

                logger.error("valueList==1"+valueList+"---term:"+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }
        return flag;
    }

    /**
     * Picks the first rule row that fits the request price under the header's expressCode: for "0"
     * the row's remark must be "<" and the price strictly below start; for "1" the remark must be
     * "<" with the price at most start, and plus must be ">=" with the price at least postageplus.
     * Rows missing remark, start or postage are skipped.
     */
    private WlFreightExpallDomain newCheckPall(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map,String expressCode) {
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall---" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomainList));
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall" + JsonUtil.buildNonDefaultBinder().toJson(map));
        //根据价格获取运费模板地区
        BigDecimal areaPrice = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
        if (ListUtil.isEmpty(wlFreightExpallDomainList)||StringUtils.isBlank(expressCode)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPallStr" + " isnull");
            return null;
        }
        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
            if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpRemark())||StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())||null==wlFreightExpallDomain.getFreightExpallPostage()){
                logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall---" + JsonUtil.buildNormalBinder().toJson(wlFreightExpallDomain));
                continue;
            }

            BigDecimal price = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
            if(expressCode.equals("0")){
                // Example for "0": start "99" and price 50 give 50 < 99, so the row is chosen;
                // price 99 is not below start.
                if(wlFreightExpallDomain.getFreightExpRemark().equals("<") && areaPrice.compareTo(price) < 0){
                    return wlFreightExpallDomain;
                }
            }else if(expressCode.equals("1")){
                // Example for "1": start "200", postageplus 100 and price 150 give 150 ≤ 200 and
                // 150 ≥ 100, so the row is chosen; price 80 fails the lower bound.
                BigDecimal priceplus = null == wlFreightExpallDomain.getFreightExpallPostageplus() ? BigDecimal.ZERO : wlFreightExpallDomain.getFreightExpallPostageplus();
                boolean flag = false;
                if(wlFreightExpallDomain.getFreightExpRemark().equals("<") && areaPrice.compareTo(price) <= 0 ){
                    flag = true;
                }
                boolean flag1 = false;
                if(">=".equals(wlFreightExpallDomain.getFreightExpallPlus()) && areaPrice.compareTo(priceplus) >= 0){
                    flag1 = true;
                }
                if(flag && flag1){
                    return wlFreightExpallDomain;
                }

            }
        }
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall" + " isnull");
        return null;
    }


    /**
     * 地区校验
     * @param wlFreightExpallDomainList
     * @return
     */
    private WlFreightExpallDomain checkPall(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map) {
        // Used by types 2 and 3. Each rule row names the request key to read through its
        // appmanageIcode; the first row whose value lies in (start, postage] wins. Rows missing
        // start, postage or that name, and rows whose named value is absent from the request, are
        // skipped.
        logger.error("wlFreightExpallDomainList---" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomainList));
        logger.error("map---" + JsonUtil.buildNonDefaultBinder().toJson(map));
        if (ListUtil.isEmpty(wlFreightExpallDomainList)) {
            return null;
        }

        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {

            if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())
                    || null==wlFreightExpallDomain.getFreightExpallPostage() || "".equals(wlFreightExpallDomain.getFreightExpallPostage())
                    || StringUtils.isBlank(wlFreightExpallDomain.getAppmanageIcode())){
                continue;
            }
            Object obj = map.get(wlFreightExpallDomain.getAppmanageIcode());
            if(null == obj){
                continue;
            }
            BigDecimal objs = new BigDecimal(obj.toString());
            BigDecimal start = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
            // Example: start "0", postage 100 and request value 50 give 50 > 0 and 50 ≤ 100, so
            // the row is chosen; value 0 is not, since the lower bound is exclusive.
            if(objs.compareTo(start) == 1 &&
                    objs.compareTo(wlFreightExpallDomain.getFreightExpallPostage()) < 1 ){
                return  wlFreightExpallDomain;
            }
        }
        return  null;
    }

    /**
     * 全国模板校验
     * @param wlFreightExpallDomainList
     * @return
     */
    private WlFreightExpallDomain checkAll(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map) {

        // Picks a rule row by area. A null or empty list or request map gives null. First pass:
        // the first row whose area string contains the request's areaCode. Fallback: a fresh query
        // for the header's rows with area "100000", copied into a new domain.
        if (ListUtil.isEmpty(wlFreightExpallDomainList)||MapUtil.isEmpty(map)) {
            return null;
        }

        WlFreightExpallDomain expall = null;
        WlFreightExpallDomain all = null;
        WlFreightExpallDomain defaultExpall = new WlFreightExpallDomain();
        String areaCode =(String)map.get("areaCode");
        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
            // contains is a substring test over the whole area string, e.g. area "110101,120101"
            // contains "1101"; the request must carry areaCode for this test.
            if(wlFreightExpallDomain.getFreightExpallArea().contains(areaCode)){
                return  wlFreightExpallDomain;
            }
        }

        Map<String,Object> paramMap =new HashMap<>();
        // The header code and tenant for the fallback query come from the first row of the list.
        paramMap.put("freightExpCode",wlFreightExpallDomainList.get(0).getFreightExpCode());
        paramMap.put("tenantCode",wlFreightExpallDomainList.get(0).getTenantCode());
        paramMap.put("freightExpallArea","100000");
        logger.error("paramMap--2"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        List<WlFreightExpall> freightExpallList = queryFreightExpallModelPage(paramMap);
        logger.error("freightExpallList--2"+JsonUtil.buildNonDefaultBinder().toJson(freightExpallList));
        if(ListUtil.isEmpty(freightExpallList)){
            return null;
        }
        // Only selected fields are copied, so the fallback row carries no id, code of its own or
        // appmanageIcode.
        defaultExpall.setFreightExpCode(freightExpallList.get(0).getFreightExpCode());
        defaultExpall.setFreightExpallAreaName(freightExpallList.get(0).getFreightExpallAreaName());
        defaultExpall.setFreightExpallStart(freightExpallList.get(0).getFreightExpallStart());
        defaultExpall.setFreightExpallDefault(freightExpallList.get(0).getFreightExpallDefault());
        defaultExpall.setFreightExpCode(freightExpallList.get(0).getFreightExpCode());
        defaultExpall.setFreightExpallPostage(freightExpallList.get(0).getFreightExpallPostage());
        defaultExpall.setFreightExpallPlus(freightExpallList.get(0).getFreightExpallPlus());
        defaultExpall.setTenantCode(freightExpallList.get(0).getTenantCode());
        defaultExpall.setFreightExpallArea(freightExpallList.get(0).getFreightExpallArea());
        defaultExpall.setFreightExpallPostageplus(freightExpallList.get(0).getFreightExpallPostageplus());
        //全国默认运费模板

        logger.error("defaultExpall--2"+JsonUtil.buildNonDefaultBinder().toJson(defaultExpall));
        return defaultExpall;

    }

    /**
     * Keeps distance rows whose value4 contains the request's areaCode as a substring; null or
     * empty inputs give null, which checkDis treats as passing.
     */
    private List<WlFreightExpdisDomain> checkExpdis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList,
                                            Map<String, Object> map) {

        if (ListUtil.isEmpty(wlFreightExpdisDomainList)||MapUtil.isEmpty(map)) {
            return null;
        }

        String areaCode =(String)map.get("areaCode");

        List<WlFreightExpdisDomain> domainList = new ArrayList<>();
        for (WlFreightExpdisDomain wlFreightExpallDomain : wlFreightExpdisDomainList) {
            if(wlFreightExpallDomain.getFreightExpdisValue4().contains(areaCode)){// 属性
                domainList.add(wlFreightExpallDomain);
            }
        }
        return  domainList;
    }
    /**
     * Same evaluation as checkTagTime over a list of tags, without the "into" handling; null input
     * or no conditions pass.
     */
    private boolean checkTag(List<WlFreightExptagDomain> wlFreightExptagDomainList, Map<String, Object> objmap) {
        if (ListUtil.isEmpty(wlFreightExptagDomainList)) {
            return true;
        }
        // 生成条件
        Map<String, List<String>> map = makeTaglist(wlFreightExptagDomainList);
        if (null == map || map.isEmpty()) {
            return true;
        }
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            // This matches checkTagTime and checkDis, except there is no "into" handling here. The
            // multi-valued branch fails the check when no part matches.
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                boolean matched = false;
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    flag = false;
                    break;
                }
            }else {
                logger.error("valueList-=2"+valueList+"---term="+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }

        }
        return flag;
    }

    /**
     * Builds "pro|op" → values from tag rows, defaulting blank ops to "=" on the rows themselves.
     * A tag with value1 contributes "value=value1", a range for "in" or "datein"; otherwise just
     * value. Example: pro "price", op "in", value "0", value1 "100" give {"price|in": ["0=100"]}.
     */
    private Map<String, List<String>> makeTaglist(List<WlFreightExptagDomain> apiconfList) {

        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        List<String> list;
        boolean flag = false;
        for (WlFreightExptagDomain atChannelsendApiconf : apiconfList) {
            flag = false;
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagOp())) {
                atChannelsendApiconf.setFreightExptagOp("=");
            }
            list = map.get(atChannelsendApiconf.getFreightExptagPro() + "|" + atChannelsendApiconf.getFreightExptagOp());
            if (null == list) {
                list = new ArrayList<>();
                map.put(atChannelsendApiconf.getFreightExptagPro() + "|" + atChannelsendApiconf.getFreightExptagOp(), list);
            }
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue())) {
                atChannelsendApiconf.setFreightExptagValue("");
            }
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue1())) {
                atChannelsendApiconf.setFreightExptagValue1("");
            } else {
                flag = true;
            }
            if (flag) {
                list.add(atChannelsendApiconf.getFreightExptagValue() + "=" + atChannelsendApiconf.getFreightExptagValue1());
            } else {
                list.add(atChannelsendApiconf.getFreightExptagValue());
            }

        }

        return map;

    }
    /**
     * Evaluates exclusion rows against the request: true when every key passes cond, false as soon
     * as one condition holds. Null, empty or condition-free lists pass.
     */
    private boolean checkDis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList, Map<String, Object> objmap) {
        if (ListUtil.isEmpty(wlFreightExpdisDomainList)) {
            return true;
        }
        // 生成条件
        Map<String, List<String>> map = makeDislist(wlFreightExpdisDomainList);
        logger.error("map---1"+map.toString());
        if (null == map || map.isEmpty()) {
            return true;
        }
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            // A comma-separated request value such as "3,5" passes when any part passes and fails
            // the whole check when no part does.
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                boolean matched = false;
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    flag = false;
                    break;
                }
            }else {
                // "into" joins the values of several named properties into one point, as in
                // checkTagTime.
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }
                logger.error("valueList==5"+valueList+"---term:"+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }
        return flag;
    }

    /**
     * Demonstration: builds a condition map and a request by hand and runs the same loop as
     * checkDis, printing the map, the request and each value list.
     */
    public static  void main11(String[] args) {
        Map<String,Object> objmap= new HashMap<>();

        objmap.put("price","497");
        objmap.put("zhiyingjigou","0");
        Map<String, List<String>> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add("30000");
        List<String> stringList = new ArrayList<>();
        stringList.add("1");
        map.put("zhiyingjigou|=", stringList);
        map.put("price|>=", strings);
        System.out.println(map);
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            System.out.println("objmap"+objmap);
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            System.out.println(valueList);
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
            }else {
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }

    }



	/**
	 * Groups distance rows by "pro|op", defaulting blank ops to "=" and blank values to "" on the
	 * rows. Repeated keys collect their values in one list, while cond compares only the first
	 * value for numeric operators.
	 */
	private static Map<String, List<String>> makeDislist(List<WlFreightExpdisDomain> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (WlFreightExpdisDomain atChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisOp())) {
				atChannelsendApiconf.setFreightExpdisOp("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getFreightExpdisPro() + "|" + atChannelsendApiconf.getFreightExpdisOp());// 重复现象处理
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getFreightExpdisPro() + "|" + atChannelsendApiconf.getFreightExpdisOp(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisValue())) {
				atChannelsendApiconf.setFreightExpdisValue("");
			}
			list.add(atChannelsendApiconf.getFreightExpdisValue());
		}
		return map;
	}

	/**
	 * Returns false when either list is empty. Otherwise each goods map is checked against the
	 * conditions built from the goods rows, and one failing map makes the whole result false.
	 */
	private boolean checkGoods(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList,
			List<Map<String, Object>> goodsBeanMap) {
		if (ListUtil.isEmpty(wlFreightExpgoodsDomainList) && ListUtil.isEmpty(goodsBeanMap)) {
			return false;
		}
		if (ListUtil.isEmpty(wlFreightExpgoodsDomainList) && ListUtil.isNotEmpty(goodsBeanMap)) {
			return false;
		}
		if (ListUtil.isNotEmpty(wlFreightExpgoodsDomainList) && ListUtil.isEmpty(goodsBeanMap)) {
			return false;
		}

		for (Map<String, Object> objmap : goodsBeanMap) {
			// The condition map is rebuilt for each goods map from the same rows, so every goods
			// map faces the same conditions.
			Map<String, List<String>> map = makeScopeApiconflist(wlFreightExpgoodsDomainList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				 if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				Object objValue = BeanUtils.newForceGetProperty(objmap, key);
				List<String> valueList = map.get(keys);
				// A comma-separated property such as "3,5" is checked one part at a time; it passes
				// when any part passes, and fails the goods check when none does. The
				// check indexOf(",") > 0 skips values that start with a comma.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o : otrs) {
						if (cond(valueList, term, o)) {
							matched = true;
							break;
						}
					}
					if (!matched) {
						flag = false;
						break;
					}
					continue;
				}
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}
			if (!flag) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Evaluates one condition. For the numeric operators "<", ">", ">=", "=<" and "=" it returns
	 * false when the input meets the operator against the first configured value and true
	 * otherwise; "!=", "datein", "in", "into" and the default case follow their own rules below.
	 * An empty value list returns false.
	 */
	private static boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}

		// A blank operator means "=".
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		// Only the first configured value is used by the numeric operators.
		String value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// Example for "<": value "100" and input 50 give 100 > 50, so the result is false;
			// input 150 gives true. A blank value and a null input both become "0".
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > 0) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// Example for ">=": value "100" with input 100 or 120 gives false; input 80 gives
			// true.
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == -1
					|| new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 1
					|| new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("=".equals(term)) {// 等于比较数字
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			// For "=" a null input becomes "1", so against a configured "1" the result is false.
			// The comparison is numeric: "1.0" and "1" count as equal.
			if (null == objValue) {
				objValue = "1";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			// "!=" returns false when the input's string form equals any configured value; this
			// compares text, not numbers.
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else if("datein".equals(term)){
			// "datein": the input must be a Date. Each entry "start=end" is parsed with yyyy-MM-dd
			// HH:mm:ss, and the result is false as soon as the input falls inside a window, both
			// ends inclusive.
			if (null == objValue) {
				objValue = null;		
			} 
			 String d1 = "";
			 String d2 = "";
			for (String string : valueList) {
				d1 = string.split("=")[0];
				d2 = string.split("=")[1];
				Date d = (Date)objValue;
				
				Date d11 = DateUtil.getDateToString(d1, "yyyy-MM-dd HH:mm:ss");
				Date d21 = DateUtil.getDateToString(d2, "yyyy-MM-dd HH:mm:ss");
				if (d.getTime()>=d11.getTime()&&d.getTime()<=d21.getTime()) {
					return false;
				}
			}
			
			
		}else if ("in".equals(term)) {//在dl1=dl2中
			// "in": each entry "low=high" is a numeric range, and the result is true as soon as
			// the input lies inside one, both ends inclusive. A null input counts as 0.
			if (null == objValue) {
				objValue = "0";
			}
			 String d1 = "";
			 String d2 = "";
			for (String string : valueList) {
				d1 = string.split("=")[0];
				d2 = string.split("=")[1];
				BigDecimal d = new BigDecimal(objValue.toString());
				BigDecimal d11 = new BigDecimal(d1);
				BigDecimal d12 = new BigDecimal(d2);
				if (d.compareTo(d11)>=0&&d.compareTo(d12)<=0) {
					return true;
				}
			}
		} else if ("into".equals(term)) {// 不在x1和x2之间x1<y1,x2>y2
			// "into": the input is "x,y" and the first value "a,b,c"; the result is false when x <
			// c and a ≤ y < b. Example: value "0,10,5" and input "3,4" give 3 < 5 and 0 ≤ 4 < 10,
			// so false. Missing parts count as "0".
			if (ListUtil.isEmpty(valueList) || null == objValue) {
				return flag;
			}
			String value0 = "0";
			String value1 = "0";
			String value2 = "0";
			String[] objVa = objValue.toString().split(",");
			String objVa0 = "0";
			String objVa1 = "0";
			if (objVa.length > 0) {
				objVa0 = objVa[0];
			}
			if (objVa.length > 1) {
				objVa1 = objVa[1];
			}
			String[] values = value.split(",");
			if (values.length > 0) {
				value0 = values[0];
			}
			if (values.length > 1) {
				value1 = values[1];
			}
			if (values.length > 2) {
				value2 = values[2];
			}
			BigDecimal bigDecObjVa0 = new BigDecimal(objVa0);
			BigDecimal bigDecObjVa1 = new BigDecimal(objVa1);
			BigDecimal bigDecValue0 = new BigDecimal(value0);
			BigDecimal bigDecValue1 = new BigDecimal(value1);
			BigDecimal bigDecValue2 = new BigDecimal(value2);
			if (bigDecObjVa0.compareTo(bigDecValue2) == -1 && bigDecObjVa1.compareTo(bigDecValue0) > -1 && bigDecObjVa1.compareTo(bigDecValue1) == -1) {
				flag = false;
			}
		} else {
			// Default case: false when the input's string form is not among the configured values;
			// a null input becomes "".
			if (null == objValue) {
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Groups goods rows by "pro|op" just as makeDislist does for distance rows, defaulting blank
	 * ops and values on the rows.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<WlFreightExpgoodsDomain> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (WlFreightExpgoodsDomain atChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsOp())) {
				atChannelsendApiconf.setFreightExpgoodsOp("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getFreightExpgoodsPro() + "|" + atChannelsendApiconf.getFreightExpgoodsOp());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getFreightExpgoodsPro() + "|" + atChannelsendApiconf.getFreightExpgoodsOp(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsValue())) {
				atChannelsendApiconf.setFreightExpgoodsValue("");
			}
			list.add(atChannelsendApiconf.getFreightExpgoodsValue());
		}
		return map;
	}

	/**
	 * <p>
	 * 计算运费，租户配置了orderFreight时按新规则计算
	 * </p>
	 */
	@Override
	public BigDecimal getFreightFare(Map<String, Object> map) {
		// Fare entry point. The tenant flag "orderFreight" selects the price-based calculation,
		// otherwise the older one runs, both for template type "0". A null or empty map is
		// rejected.
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");

		}
		String tenantCode = (String) map.get("tenantCode");
		String orderFreight = getOrderFreight(tenantCode, "orderFreight", "orderFreight");
		logger.error("wl.LOGISTICS.WlFreightTemServiceImpl", "orderFreight+++tenantCode===========" + orderFreight + "+++" + tenantCode);
		if (StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
			return getNewFreightFareByType("0", map);
		}

		return getFreightFareByType("0", map);
	}

	/**
	 * <p>
	 * 根据模板类型计算运费
	 * </p>
	 * 
	 * @param freightTemType
	 *            模板类型
	 * @param map
	 *            code freightExpCode 运费模板id areaCode 收货地址 quantity 数量 weight 重量
	 *            price 总金额
	 */
	public BigDecimal getFreightFareByType(String freightTemType, Map<String, Object> map) {
		// Older fare calculation. Adds "nowDate" (database time) to the caller's map so conditions
		// naming nowDate can read it, then selects a header, resolves a rule row and applies it.
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
		}

		map.put("nowDate", getSysDate());
		String freightExpCode = (String) map.get("freightExpCode");
		String areaCode = (String) map.get("areaCode");
		Object quantityMap = map.get("quantity");
		Object weightMap = map.get("weight");
		String tenantCode = (String) map.get("tenantCode");
		// A missing price counts as zero; a non-numeric one makes the BigDecimal constructor
		// throw.
		BigDecimal price = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
		BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
		// "goods" must hold a list of maps; the cast is unchecked.
		List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
		// 地址编码判空
		if (StringUtils.isBlank(areaCode)) {
			// areaCode is mandatory here because it drives checkAll and the area scan below.
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.areaCode.null", "收货地址编号不存在");
		}
		// 校验运费模板信息
		WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

		logger.error("wlFreightExp.result", JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		if (wlFreightExp == null) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
			return DEFAULT_FARE;
		}
		// Seller-paid headers cost the buyer nothing.
		if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
			return BigDecimal.ZERO;
		}
		// 默认运费模板类别
		WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
		// When selection gave no rule row, for example when a header was fetched by explicit code,
		// the header's own rule rows are scanned for an exact match in their comma-separated area
		// lists; the last matching row wins because the loop does not stop. Without a match the
		// first "100000" row is used, and without that the fare is zero.
		if (Objects.isNull(expall) && StringUtils.isNotBlank(areaCode) && ListUtil.isNotEmpty(wlFreightExp.getFreightExpallList())) {
			for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExp.getFreightExpallList()) {
				String[] arealist = wlFreightExpallDomain.getFreightExpallArea().split(",");
				for (String wlArea : arealist) {
					if (areaCode.equals(wlArea)) {
						expall = wlFreightExpallDomain;
					}
				}
			}
			if (Objects.isNull(expall)) {
				expall = wlFreightExp.getFreightExpallList().stream().filter(x -> x.getFreightExpallArea().equals("100000")).findFirst().orElse(null);
				if (Objects.isNull(expall)) {
					return DEFAULT_FARE;
				}
			}
		}
		if (Objects.isNull(expall)) {
			return DEFAULT_FARE;
		}

		BigDecimal buynums = BigDecimal.ZERO;
		// The valuation picks the measure: "quantity" or "g" require the matching request value,
		// "price" leaves buynums at 0 so the amount rule applies, and anything else gives zero.
		if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {
			if (quantityMap == null) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.quantity.null", "未获取到数量信息");
			}
			buynums = new BigDecimal(quantityMap.toString());
		} else if ("g".equals(wlFreightExp.getFreightExpValuation())) {
			if (weightMap == null) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到重量信息");
			}
			buynums = new BigDecimal(weightMap.toString());
		} else if ("price".equals(wlFreightExp.getFreightExpValuation())) {// 暂用处理

		} else {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
			return DEFAULT_FARE;
		}

		// 计算运费
		BigDecimal fare = BigDecimal.ZERO;
		BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
		// With buynums and price both zero or negative the request is rejected.
		if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
			// 既无数量也没重量
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
		} else if (buynums.compareTo(BigDecimal.ZERO) == 1) {
			// 重量/数量
			// 邮费
			fare = expall.getFreightExpallPostage();
			// First-plus-continuation: postage covers the amount up to start, and each started
			// block of plus units beyond start adds postageplus. Example: start "1", postage 10,
			// plus "2", postageplus 5 and buynums 5 give ceil((5−1)/2) = 2 blocks, so 10 + 2×5 =
			// 20.
			if (vstart.compareTo(buynums) < 0) {
				// 续费
				BigDecimal numu = buynums.subtract(vstart).divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
				fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
			}
		} else if (price.compareTo(BigDecimal.ZERO) == 1 && vstart.compareTo(price) < 1) {
			// 金额
			if (expall.getFreightExpallPostage().compareTo(price) == 1) {
				// Amount rule, reached with buynums 0, a positive price and price ≥ start: the
				// fare is plus when postage exceeds the price, else zero. Example: start "0",
				// postage 99, plus "8" and price 50 give 8; price 120 gives 0.
				fare = new BigDecimal(expall.getFreightExpallPlus());
			}
		}
		return fare;
	}

	/**
	 * 读取运费模板，按金额计算运费
	 *
	 * @param freightTemType 模板类型
	 */
	public BigDecimal getNewFreightFareByType(String freightTemType, Map<String, Object> map) {
		// Price-based calculation used when the tenant flag is set: only headers valued by "price"
		// produce a fare; expressCode "0" charges the postage flat and "1" charges that percentage
		// of the price.
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
		}
		logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.map----getNewFreightFareByType" + map.toString() + "freightTemType:" + freightTemType);
		Map<String, Object> resultMap= new HashMap<String, Object>();
		String freightExpCode = (String) map.get("freightExpCode");
		String tenantCode = (String) map.get("tenantCode");
		BigDecimal price = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
		BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
		List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");

		// 校验运费模板信息
		WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

		// 物流模板判空
		logger.error("物流模板数据====", JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		if (wlFreightExp == null) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
			return DEFAULT_FARE;
		}
		if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "卖家承担   code=" + wlFreightExp.getFreightExpPayer());
			return DEFAULT_FARE;
		}
		// A non-empty distance list on the result gives zero fare.
		if (ListUtil.isNotEmpty(wlFreightExp.getWlFreightExpdisDomainList())) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "包邮条件   code=");
			return DEFAULT_FARE;
		}
		// 默认运费模板类别
		WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();

		if (null == expall) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareByType.expall.null", "expall is null");
			return DEFAULT_FARE;
		}

		BigDecimal buynums = BigDecimal.ZERO;
		if ("price".equals(wlFreightExp.getFreightExpValuation())) {// 暂用处理
			buynums = price;
		} else {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
			return DEFAULT_FARE;
		}

		// 计算运费
		BigDecimal fare = BigDecimal.ZERO;
		if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
			// 既无数量也没重量
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
		} else if (buynums.compareTo(BigDecimal.ZERO) == 1) {
			// 邮费
			if ("0".equals(wlFreightExp.getExpressCode())) {
				fare = expall.getFreightExpallPostage();
			}
			if ("1".equals(wlFreightExp.getExpressCode())) {
				// Example: price 200 and postage 5 give 200 × 0.05 = 10.00. Dividing by 100 always
				// terminates, so divide without a scale does not throw here.
				fare = buynums.multiply(expall.getFreightExpallPostage().divide(BigDecimal.valueOf(100)));
			}
		}
		return fare;
	}

	/**
	 * <p>
	 * 获取包装费用 逻辑同运费
	 * </p>
	 */
	@Override
	public BigDecimal getPackingFee(Map<String, Object> map) {
		// Packing fee runs the older calculation with template type "2" passed as a literal,
		// without reading the tenant flag.
		return getFreightFareByType("2", map);
	}

	/**
	 * Packing fee with remark: type FREIGHT_TEM_TYPE_3 by default, FREIGHT_TEM_TYPE_2 when
	 * goodsClass is "mini".
	 */
	@Override
	public Map<String, Object> getPackingFeeMark(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getPackingFeeMark.map.null", "map is null");

		}
		String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_3;
		Object goodsClass = map.get("goodsClass");
		if (null != goodsClass && "mini".equals(goodsClass.toString())) {
			freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_2;
		}
		return getFreightFareMarkByType(freightTemType, map);
	}

	/**
	 * Freight with remark: type 0 by default; goodsClass "o2o" puts the shop-to-user distance in
	 * meters into the map under LogisticsConstants.DISTANCE and switches to type 1, so a header
	 * valued by distance can use it.
	 */
	@Override
	public Map<String, Object> getFreightFareMark(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareMark.map.null", "map is null");

		}
		String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_0;

		Object goodsClass = map.get("goodsClass");
		if (null != goodsClass && "o2o".equals(goodsClass.toString())) {
			double stance = makeDistance(map);
			map.put(LogisticsConstants.DISTANCE, stance);
			freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_1;
		}

		return getFreightFareMarkByType(freightTemType, map);
	}


	   /**
	    * Prices a cart: returns the input list with each line's template list and per-SKU results
	    * filled by makePmGoods, or null when the list is empty, the bean is null or makePmGoods
	    * returns nothing.
	    */
	   @Override
	    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		   logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkPromotionForShoppingList", "ocShoppingDomainList"+JsonUtil.buildNormalBinder().toJson(ocShoppingDomainList)+"pmCheckBean"+JsonUtil.buildNormalBinder().toJson(pmCheckBean));

		  if(!ListUtil.isEmpty(ocShoppingDomainList)&&null!=pmCheckBean){
			   ocShoppingDomainList=makePmGoods(ocShoppingDomainList, pmCheckBean);

			   if(ListUtil.isEmpty(ocShoppingDomainList)){
				   logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkPromotionForShoppingList","isnull");
				   return null;
			   }
			   return ocShoppingDomainList;
		   }
		return null;
	}  
	    /**
	     * Lists the cached headers that apply to one SKU for the bean's user: read the tenant
	     * list, filter it by tags and time window in parallel, then keep the headers whose goods
	     * rows name the SKU.
	     */
	    @Override
		public List<WlFreightExpReDomain> queryFreightExpPageBySku(SkuBean skuBean) {
	    	Long startData1 = System.currentTimeMillis();
	    	String promotionInListKey=skuBean.getTenantCode()+"-all";
			String json = null;
			json = DisUtil.getRemot("wl-freight_expall-" + promotionInListKey);// 根据租户获取缓存的运费模板
	    	List<WlFreightExpNew> wlFreightExpNewList =  JsonUtil.buildNormalBinder().getJsonToList(json,WlFreightExpNew.class);
	    	logger.info("wl.LOGISTICS.WlFreightTemServiceImplqueryFreightExpPageBySku.1", Thread.currentThread().toString() + "makePmGoods#" + (System.currentTimeMillis() - startData1) + "#");
	    	 Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap = new ConcurrentHashMap<>();
	    	List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
	    	// newmakeDepartCodeReList returns early when the parsed tenant list is empty, leaving
	    	// the result empty.
	    	newmakeDepartCodeReList(wlFreightExpReDomains1, wlFreightExpNewList, skuBean.getPmCheckBean(),wlFreightExpReDomainMap);
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpPageBySkutall", Thread.currentThread().toString() + "all#" + (System.currentTimeMillis() - startData1)+"=="+wlFreightExpReDomains1.size());

			List<WlFreightExpReDomain> all = new ArrayList<>();
						OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
						ocShoppingGoodsDomain.setSkuNo(skuBean.getSkuNo());
						List<WlFreightExpReDomain> wlFreightExpReDomains = queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain,
								skuBean.getPmCheckBean(), "all");
						if (ListUtil.isNotEmpty(wlFreightExpReDomains)) {
							all.addAll(wlFreightExpReDomains);
						}

					
			return all;
		}

	   /**
	    * Reloads cache entries for headers selected with dataState "1" and the time-window filter
	    * keys set to now, each through loadWlFreightExpDomainCache. Any failure is wrapped in one
	    * ApiException; headers processed before it stay cached.
	    */
	   @Override
		public void loadFreightExpIN()  {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("order", true);
				map.put("dataState", "1");
				map.put("freightBegintimeQend", new Date());
				map.put("freightEndtimeQstart", new Date());
				QueryResult<WlFreightExpReDomain> result = null;
				// queryFreightExpPage runs in its count-first mode since "mark" is absent, so
				// goods and tag lists are loaded too, while the loader itself uses only code and
				// tenant.
				result = queryFreightExpPage(map);
				if (null != result && ListUtil.isNotEmpty(result.getList())) {
					for (WlFreightExpReDomain wlFreightExpReDomain : result.getList()) {
						loadWlFreightExpDomainCache(wlFreightExpReDomain);
					}
				}
			}  catch (Exception e) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.loadFreightExpIN.an.e", e);
			} finally {
			}
		}

	/**
	 * Retires up to 100 headers per call: those matching notDataState -1 and the end-time filter
	 * against now are set to state -1 and removed from the cache. Later pages need further calls.
	 */
	@Override
	public void makeFreightExpLoadCache()  {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("notDataState", -1);
			map.put("freightEndtimeQend", new Date());
			int rows=100;
			map.put("rows", rows);
			int startRow=0;
			map.put("startRow", startRow);
			List<WlFreightExp> result = null;
			result = queryFreightExpModelPage(map);
			if (null != result &&ListUtil.isNotEmpty(result)) {
				for (WlFreightExp wlFreightExpReDomain : result) {
					WlFreightExp wlFreightExp=new WlFreightExp();
					wlFreightExp.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					wlFreightExp.setFreightTemName(wlFreightExpReDomain.getFreightTemName());
					wlFreightExp.setFreightType(wlFreightExpReDomain.getFreightType());
					wlFreightExp.setTenantCode(wlFreightExpReDomain.getTenantCode());
					// Old state null is passed; a header whose state update affects no row raises
					// and stops the batch.
					updateStateFreightExpModel(wlFreightExpReDomain.getFreightExpId(),-1,null);
					delWlFreightExpDomainCache(wlFreightExp);
				}
			}
		}catch (Exception e) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpLoadCache.an.e", e);
		} finally {
		}
	}
    /**
     * Cart pricing core. Per shopping group it enriches the user map, builds the applicable
     * headers and records for each line the headers that name its SKU; checked lines and their
     * headers are collected. The headers are then de-duplicated, ordered newest first and applied
     * through calBasePm, and the per-SKU results are copied onto the lines.
     */
    private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList,PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingDomainList)||null==pmCheckBean) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.checkPromotionForShoppingList","isnull");
			return null;
		}
		List<OcShoppingGoodsDomain> list=new ArrayList<>();
		List<WlFreightExpReDomain> all = new ArrayList<>();

		List<OcShoppingGoodsDomain> listStr=new ArrayList<>();
		List<WlFreightExpReDomain> allstr = new ArrayList<>();

		Long startData1 = System.currentTimeMillis();
    	String promotionInListKey=pmCheckBean.getTenantCode()+"-all";
		String json = null;
		json = DisUtil.getRemot("wl-freight_expall-" + promotionInListKey);// 根据租户获取缓存的运费模板
    	List<WlFreightExpNew> wlFreightExpNewList =  JsonUtil.buildNormalBinder().getJsonToList(json,WlFreightExpNew.class);
    	logger.info("wl.LOGISTICS.WlFreightTemServiceImplmakePmGoods.1", Thread.currentThread().toString() + "makePmGoods#" + (System.currentTimeMillis() - startData1) + "#");

        Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap = new ConcurrentHashMap<>();
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			UserBean userBean= pmCheckBean.getUserBean();
			Map<String, Object> userMap =  userBean.getUserMap();
			// The user map may hold, under the group's shoppingType, a relationship object; it is
			// converted through JSON to CtCustrelReDomain and its fields become userinfoCode,
			// custrelCert2No and departCode for the tag checks.
			Object o=userMap.get(ocShoppingDomain.getShoppingType());
			if(null!=o){
				CtCustrelReDomain ctCustrelReDomain = (CtCustrelReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(o) ,CtCustrelReDomain.class);
				if(null==ctCustrelReDomain){
					logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.ocShoppingDomain.ctCustrelReDomainStr",ocShoppingDomain.getShoppingType());
					continue;
				}
	
				// These writes go into the shared user map, so a later group without its own entry
				// keeps the previous group's values.
				userMap.put("userinfoCode",ctCustrelReDomain.getUserinfoOpcode1());
				userMap.put("custrelCert2No",ctCustrelReDomain.getCustrelCert2No());
				userMap.put("departCode",ctCustrelReDomain.getUserinfoOpcode2());
				userBean.setUserMap(userMap);
				pmCheckBean.setUserBean(userBean);
	
			}
			List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
			// Header filtering runs once per shopping group because departCode can differ between
			// groups; the shared map keeps loaded headers across groups.
			newmakeDepartCodeReList(wlFreightExpReDomains1, wlFreightExpNewList, pmCheckBean,wlFreightExpReDomainMap);
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.checkPromotionForShoppingListall", Thread.currentThread().toString() + "all#" + (System.currentTimeMillis() - startData1)+"=="+wlFreightExpReDomains1.size());

			if(ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())){
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
					if(ListUtil.isNotEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
				for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
					// Only lines with dataState 0 are considered, and lines whose goodsSpec3 is
					// "1" or "2" are skipped.
					if(0!=ocShoppingGoodsDomain.getDataState()){
						continue;
					}
					 if("1".equals(ocShoppingGoodsDomain.getGoodsSpec3())||"2".equals(ocShoppingGoodsDomain.getGoodsSpec3())){
								continue;
							}
					ocShoppingGoodsDomain.setClasstreeShopname(ocShoppingGoodsDomain.getPartsnameName());

					// Null amount and price default to zero before they are used.
					if(null==ocShoppingGoodsDomain.getGoodsCamount()){
						ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					}
					if(null==ocShoppingGoodsDomain.getPricesetNprice()){
						ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
					}
						// Only lines with shoppingGoodsCheck 0 feed the price calculation; other
						// lines only get their template list.
						if(ocShoppingGoodsDomain.getShoppingGoodsCheck() == 0){
							List<WlFreightExpReDomain> wlFreightExpReDomainListAll = new ArrayList<>();

		
								List<WlFreightExpReDomain> wlFreightExpReDomains=queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain, pmCheckBean,"all");
								if(ListUtil.isNotEmpty(wlFreightExpReDomains)){
									all.addAll(wlFreightExpReDomains);
									wlFreightExpReDomainListAll.addAll(wlFreightExpReDomains);							
									list.add(ocShoppingGoodsDomain);			
								}
								// Each line gets slim copies of its matched headers (type, sort,
								// code, express code, name), or null when none matched.
								ocShoppingGoodsDomain.setWlFreightExpList(makeFreightExpReList(wlFreightExpReDomainListAll));

						}else{
							List<WlFreightExpReDomain> wlFreightExpReDomainListAll = new ArrayList<>();

							List<WlFreightExpReDomain> wlFreightExpReDomains=queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain, pmCheckBean,"all");
							if(ListUtil.isNotEmpty(wlFreightExpReDomains)){
								wlFreightExpReDomainListAll.addAll(wlFreightExpReDomains);

								
							}
							ocShoppingGoodsDomain.setWlFreightExpList(makeFreightExpReList(wlFreightExpReDomainListAll));
							}
					
				}
					}
				}
			}
		}
		Map<String, WlSkuDomain> skuGoodsMapAll = new HashMap<String, WlSkuDomain>();
        Map<String, WlSkuDomain> skuGoodsMapStr = new HashMap<String, WlSkuDomain>();
        Map<String, Object> FullFoldMapAll = new HashMap<String, Object>();

			// De-duplicates by freightExpCode (the TreeSet keeps the first seen per code), then
			// sorts by freightDate newest first; every matched header needs a freightDate for this
			// sort.
			if(ListUtil.isNotEmpty(all)){
				   //拿到去重结果集
				all = all.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<WlFreightExpReDomain>(Comparator.comparing(WlFreightExpDomain::getFreightExpCode))), ArrayList::new));
		
				all =all.stream()
                        .sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed())
                        .collect((Collectors.toList()));
				for (WlFreightExpReDomain wlFreightExpReDomain : all) {
					PmCalcBean pmCalcBean = new PmCalcBean();
					pmCalcBean.setFreightSort(wlFreightExpReDomain.getFreightSort());
					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());
					pmCalcBean.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
					pmCalcBean.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					pmCalcBean.setExpressCode(wlFreightExpReDomain.getExpressCode());
					// FullFoldMapAll carries the SKUs already priced; calBasePm skips them, so the
					// newest header that fits a SKU decides its price.
					pmCalcBean.setFullFoldMapAll(FullFoldMapAll);
					calBasePm(wlFreightExpReDomain, list, pmCalcBean);
					if (null != pmCalcBean) {
						Map<String, WlSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
						if (MapUtil.isNotEmpty(skuGoodsMap)) {
							skuGoodsMapAll.putAll(skuGoodsMap);
						}
						Map<String, Object> fullFoldMap =  pmCalcBean.getFullFoldMap();
						if (MapUtil.isNotEmpty(fullFoldMap)) {
							FullFoldMapAll.putAll(fullFoldMap);	
						}
					}
				}	
			}

		
		
			if(ListUtil.isNotEmpty(allstr)){
				   //拿到去重结果集
				allstr= allstr.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<WlFreightExpReDomain>(Comparator.comparing(WlFreightExpDomain:: getFreightExpCode))), ArrayList::new));
		
				allstr =allstr.stream()
						.sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed())
						.collect((Collectors.toList()));
				for (WlFreightExpReDomain wlFreightExpReDomain : allstr) {
					PmCalcBean pmCalcBean = new PmCalcBean();
					pmCalcBean.setFreightSort(wlFreightExpReDomain.getFreightSort());
					pmCalcBean.setExpressCode(wlFreightExpReDomain.getExpressCode());

					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());		
					pmCalcBean.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
					pmCalcBean.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());
					pmCalcBean.setFullFoldMapAll(FullFoldMapAll);
					calBasePm(wlFreightExpReDomain, listStr, pmCalcBean);
					if (null != pmCalcBean) {
						Map<String, WlSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
						if (MapUtil.isNotEmpty(skuGoodsMap)) {
							skuGoodsMapAll.putAll(skuGoodsMap);
						}
						Map<String, Object> fullFoldMap =  pmCalcBean.getFullFoldMap();
						if (MapUtil.isNotEmpty(fullFoldMap)) {
							FullFoldMapAll.putAll(fullFoldMap);
						}
					}
				}	
			}

	
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
        	if(ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())){
        		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {	

				if(ListUtil.isNotEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
				for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {

					// Every line whose SKU has a computed result, whatever its state or check
					// flag, gets the price and the result object.
					WlSkuDomain ocShoppingGoodsDomain1 = skuGoodsMapAll.get(ocShoppingGoodsDomain.getSkuNo());
					if(null!=ocShoppingGoodsDomain1){
						ocShoppingGoodsDomain.setSkuPrice(ocShoppingGoodsDomain1.getSkuPrice());
						ocShoppingGoodsDomain.setWlSkuDomain(ocShoppingGoodsDomain1);
					}
					
				}
				}
        		}
        	}

        }
    	return ocShoppingDomainList;
    }
    

	/**
	 * Builds the applicable header list from the cached summaries in parallel batches of 80 and
	 * appends it to the caller's list.
	 */
	private void newmakeDepartCodeReList(List<WlFreightExpReDomain> wlFreightExpReDomains1,
			List<WlFreightExpNew> wlFreightExpNew, PmCheckBean pmCheckBean,Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap) {
		if (ListUtil.isEmpty(wlFreightExpNew) || null == wlFreightExpReDomains1 || null==pmCheckBean) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newmakeDepartCodeReList","WlFreightExpNewdepartCode" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			return;
		}

		Long startData1 = System.currentTimeMillis();

			// 分批次，八十条一批
			List<WlFreightExpReDomain> listAll = new ArrayList<>();

			List<List<WlFreightExpNew>> temps = split(wlFreightExpNew, 80);
			int threadNum = temps.size();
			// A pool per call: core threads are the smaller of the CPU count and the batch count,
			// the maximum is the batch count capped at 150, the queue holds 50 and idle threads
			// end after 4 s. When the queue is full and all threads are busy, CallerRunsPolicy
			// runs the batch on the calling thread.
			int maxThreads = Math.min(threadNum, 150);

	        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(Math.min(Runtime.getRuntime().availableProcessors(), maxThreads), maxThreads,
					4, TimeUnit.SECONDS,
					new LinkedBlockingQueue<>(50),
					new ThreadPoolExecutor.CallerRunsPolicy());

			List<Future<List<WlFreightExpReDomain>>> futures = new ArrayList<>();
			for (List<WlFreightExpNew> batch : temps) {
				// Each batch runs queryMuexNew without a goods line; the shared ConcurrentHashMap
				// lets batches reuse headers already read from the cache.
				Future<List<WlFreightExpReDomain>> future = threadPool.submit(() -> queryMuexNew
						(batch, null, pmCheckBean, "all",wlFreightExpReDomainMap));
				futures.add(future);
			}
			//合并结果
        try {
            // Results are merged in submission order. The first failed or interrupted batch stops
            // the merge: batches merged before it are kept, later ones are dropped, and an
            // interruption is flagged on the thread again.
            for (Future<List<WlFreightExpReDomain>> future : futures) {
				List<WlFreightExpReDomain> subResult = future.get();
                if (subResult != null) {
                    listAll.addAll(subResult);
                }
            }
        } catch (ExecutionException | InterruptedException e) {
        	logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.获取任务结果异常",e);
            // 处理异常
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        // shutdown lets queued batches finish but does not wait for them.
        threadPool.shutdown();
			wlFreightExpReDomains1.addAll( listAll);
		
    }

    /**
     * <p>
     * List拆分
     * </p>
     */
    public static <T> List<List<T>> split(List<T> resList, int subListLength) {
        // Splits into consecutive chunks of subListLength. Example: 170 items with 80 give chunks
        // of 80, 80 and 10. When the list fits in one chunk, the original list object is the only
        // chunk; an empty list or a non-positive length gives no chunks.
        if (CollectionUtils.isEmpty(resList) || subListLength <= 0) {
            return Lists.newArrayList();
        }
        List<List<T>> ret = Lists.newArrayList();
        int size = resList.size();
        if (size <= subListLength) {
            // 数据量不足 subListLength 指定的大小
            ret.add(resList);
        } else {
            int pre = size / subListLength;
            int last = size % subListLength;
            // 前面pre个集合，每个大小都是 subListLength 个元素
            for (int i = 0; i < pre; i++) {
                List<T> itemList = Lists.newArrayList();
                for (int j = 0; j < subListLength; j++) {
                    itemList.add(resList.get(i * subListLength + j));
                }
                ret.add(itemList);
            }
            // last的进行处理
            if (last > 0) {
                List<T> itemList = Lists.newArrayList();
                for (int i = 0; i < last; i++) {
                    itemList.add(resList.get(pre * subListLength + i));
                }
                ret.add(itemList);
            }
        }
        return ret;
    }
    /**
     * Filters cached summaries for one user: type filter ("all" accepts any), department
     * containment, tag checks on targetStr, then header and goods loaded from the cache, keeping
     * only headers with dataState 1 inside their time window. Returns null when pmCheckBean or the
     * user map is missing.
     */
    public List<WlFreightExpReDomain> queryMuexNew(List<WlFreightExpNew> wlFreightExpReDomainList1, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean, String freightType, Map<String, WlFreightExpReDomain> wlFreightExpReDomainMap) {
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();
        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.pmCheckBean.isnull");
            return null;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean) {
            userMap = userBean.getUserMap();
        }
        if (MapUtil.isEmpty(userMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.2", "1");
            return null;
        }
        // departCode becomes the text "null" when the user map has none, and the containment test
        // below compares text.
        String departCode = String.valueOf(userMap.get("departCode"));

        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpNew wlFreightExpall : wlFreightExpReDomainList1) {
                if (freightType.equals("all") || freightType.equals(wlFreightExpall.getFreightType())) {
                    String departCode1 = wlFreightExpall.getFreightTemName();
                    // freightTemName holds a comma-separated department list; a blank one admits
                    // every user, otherwise the user's departCode must occur in it as a substring.
                    if (StringUtils.isNotBlank(departCode1) && !departCode1.contains(departCode)) {
                        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.departCode.departCode1", departCode1 + "-" + departCode);
                        continue;
                    }
                    boolean falg = true;
                    if (falg) {
                        // A summary without targetStr is never returned, since the tag check is
                        // the only way in.
                        if (StringUtils.isNotBlank(wlFreightExpall.getTargetStr())) {
                            Map<String, String> rmap = JsonUtil.buildNonDefaultBinder().getJsonToMap(wlFreightExpall.getTargetStr(), String.class, String.class);
                            // The goods line is null when called from newmakeDepartCodeReList;
                            // checkWlFreightExptag does not read it.
                            boolean b = checkWlFreightExptag(ocShoppingGoodsDomain, rmap, pmCheckBean);
                            if (b) {
                                String cacheKey = wlFreightExpall.getFreightExpCode() + "-" + wlFreightExpall.getTenantCode();
                                // A header already loaded by any batch is reused without checking
                                // state and dates again.
                                if (null != wlFreightExpReDomainMap.get(cacheKey)) {
                                    WlFreightExpReDomain wlFreightExpReDomain = wlFreightExpReDomainMap.get(cacheKey);
                                    if (null != wlFreightExpReDomain) {
                                        wlFreightExpReDomainList.add(wlFreightExpReDomain);
                                    }
                                } else {
                                    String newJson = "";
                                    newJson = DisUtil.getRemot("wl-freight_exp-" + cacheKey);
                                    WlFreightExpReDomain wlFreightExpReDomain = (WlFreightExpReDomain) JsonUtil.buildNormalBinder().getJsonToObject(newJson, WlFreightExpReDomain.class);
                                    if (null != wlFreightExpReDomain) {
                                        // Only headers with dataState 1 are offered; others are
                                        // skipped without being stored in the shared map, so each
                                        // later encounter reads them again.
                                        if (1 != wlFreightExpReDomain.getDataState().intValue()) {
                                            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.dataState", wlFreightExpReDomain.getExpressCode() + "-" + wlFreightExpReDomain.getTenantCode());
                                            continue;
                                        }
                                        // Time-window check through DateUtils.compareDate against
                                        // now on both end and begin times; a header that fails is
                                        // skipped and not stored in the map.
                                        if (DateUtils.compareDate(wlFreightExpReDomain.getFreightEndtime(), new Date()) >= 0 || DateUtils.compareDate(wlFreightExpReDomain.getFreightBegintime(), new Date()) < 0) {
                                            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuexNew.date", wlFreightExpReDomain.getExpressCode() + "-" + wlFreightExpReDomain.getTenantCode());
                                            continue;
                                        }
                                        String json = null;
                                        json = DisUtil.getRemot("wl-freight_expgoods-" + cacheKey);
                                        List<WlFreightExpgoods> wlFreightExpgoodsList = JsonUtil.buildNormalBinder().getJsonToList(json, WlFreightExpgoods.class);
                                        if (ListUtil.isNotEmpty(wlFreightExpgoodsList)) {
                                            wlFreightExpReDomain.setWlFreightExpgoodsList(wlFreightExpgoodsList);
                                        }
                                        // Stored in the shared map before it is added, so later
                                        // summaries for the same code and tenant reuse this
                                        // object.
                                        wlFreightExpReDomainMap.put(cacheKey, wlFreightExpReDomain);
                                        wlFreightExpReDomainList.add(wlFreightExpReDomain);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return wlFreightExpReDomainList;
    }

    /**
     * Slim copies for display on a cart line; null for an empty input.
     */
    private List<WlFreightExp> makeFreightExpReList(List<WlFreightExpReDomain> wlFreightExpReDomainListAll) {
        if (ListUtil.isEmpty(wlFreightExpReDomainListAll)) {
            return null;
        }
        List<WlFreightExp> pmPromotionList = new ArrayList<>();
        for (WlFreightExpReDomain wlFreightExpReDomain : wlFreightExpReDomainListAll) {
            WlFreightExp wlFreightExp = new WlFreightExp();
            wlFreightExp.setFreightType(wlFreightExpReDomain.getFreightType());
            wlFreightExp.setFreightSort(wlFreightExpReDomain.getFreightSort());
            wlFreightExp.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
            wlFreightExp.setExpressCode(wlFreightExpReDomain.getExpressCode());
            wlFreightExp.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
            pmPromotionList.add(wlFreightExp);
        }
        return pmPromotionList;
    }

    /**
     * Computes per-SKU results for one header. Goods rows whose tag name is "skuNo" (blank names
     * are set to it) are grouped by the SKU in pro; the weight of all cart lines for those SKUs
     * not yet priced is summed; if the sum falls in any goods range, each SKU is priced by
     * makeAllMashupSkuBeanList with that shared sum.
     */
    private PmCalcBean calBasePm(WlFreightExpReDomain wlFreightExpReDomain, List<OcShoppingGoodsDomain> list, PmCalcBean pmCalcBean) {
        Map<String, List<OcShoppingGoodsDomain>> mapBySkuNo = list.stream().collect(Collectors.groupingBy(OcShoppingGoodsDomain::getSkuNo));
        List<WlFreightExpgoods> wlFreightExpgoodsDomainListAll = new ArrayList<>();
        Map<String, List<WlFreightExpgoods>> skuNoMap = new ConcurrentHashMap<>();
        for (WlFreightExpgoods wlFreightExpgoodsDomain : wlFreightExpReDomain.getWlFreightExpgoodsList()) {
            // Blank tag names are rewritten on the goods row objects themselves, which are shared
            // with later uses of the same header in this call.
            if (StringUtils.isBlank(wlFreightExpgoodsDomain.getFreightExptagName())) {
                wlFreightExpgoodsDomain.setFreightExptagName("skuNo");
            }
            if ("skuNo".equals(wlFreightExpgoodsDomain.getFreightExptagName())) {
                List<WlFreightExpgoods> wlFreightExpgoodsDomainList = skuNoMap.get(wlFreightExpgoodsDomain.getFreightExpgoodsPro());
                if (null == wlFreightExpgoodsDomainList) {
                    wlFreightExpgoodsDomainList = new ArrayList<>();
                    skuNoMap.put(wlFreightExpgoodsDomain.getFreightExpgoodsPro(), wlFreightExpgoodsDomainList);
                }
                wlFreightExpgoodsDomainList.add(wlFreightExpgoodsDomain);
            }
            wlFreightExpgoodsDomainListAll.add(wlFreightExpgoodsDomain);
        }
        Map<String, Object> FullFoldMap = new HashMap<>();
        // Starts from the SKUs priced by earlier headers, so they are left out of the sum and of
        // pricing here.
        Map<String, Object> fullFoldMapAll = pmCalcBean.getFullFoldMapAll();
        if (MapUtil.isNotEmpty(fullFoldMapAll)) {
            FullFoldMap.putAll(fullFoldMapAll);
        }
        Map<String, WlSkuDomain> skuGoodsMap = new HashMap<>();
        List<OcShoppingGoodsDomain> skuBeanAll = new ArrayList<>();
        skuNoMap.forEach((key, value) -> {
            if (mapBySkuNo.containsKey(key)) {
                List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = mapBySkuNo.get(key);
                if (ListUtil.isNotEmpty(ocShoppingGoodsDomains)) {
                    for (OcShoppingGoodsDomain skuBeannew : ocShoppingGoodsDomains) {
                        if (!FullFoldMap.containsKey(skuBeannew.getSkuNo())) {
                            skuBeanAll.add(skuBeannew);
                        }
                    }
                }

            }
        });
        if (ListUtil.isNotEmpty(skuBeanAll)) {
            BigDecimal sumMoney1 = BigDecimal.ZERO;
            for (OcShoppingGoodsDomain skuBean : skuBeanAll) {
                // Sum of goodsOneweight × goodsCamount, so both must be non-null; makePmGoods
                // defaults only the amount. Example: lines of 0.5 × 2 and 1 × 1 give 2.
                sumMoney1 = sumMoney1.add(skuBean.getGoodsOneweight().multiply(skuBean.getGoodsCamount()));
            }
            List<WlFreightExpgoods> pmPromotionRangelistNew = new ArrayList<>();
            // The total is first tested against all goods rows of the header; only on a hit are
            // the SKUs priced one by one.
            boolean b = checkskuMashupPm(wlFreightExpgoodsDomainListAll, sumMoney1, pmPromotionRangelistNew);
            if (b) {
                BigDecimal finalSumMoney = sumMoney1;
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = mapBySkuNo.get(key);
                        List<OcShoppingGoodsDomain> skuBeans1 = new ArrayList<>();
                        makeAllMashupSkuBeanList(pmCalcBean, skuNoMap.get(key), FullFoldMap, skuGoodsMap, skuBeans1, ocShoppingGoodsDomains, finalSumMoney);
                    }
                });
            }
        }
        // The updated fold map and SKU results go back to makePmGoods through the bean.
        pmCalcBean.setFullFoldMap(FullFoldMap);
        pmCalcBean.setSkuGoodsMap(skuGoodsMap);
        return pmCalcBean;
    }

    /**
     * Finds the first goods range, by descending lower bound, whose bounds
     * multiplied by 1000 contain the amount, and adds it to pmPromotionRangelistNew.
     */
    public boolean checkskuMashupPm(List<WlFreightExpgoods> wlFreightExpgoodsDomainList, BigDecimal amout, List<WlFreightExpgoods> pmPromotionRangelistNew) {
        boolean falg=false;
        if(ListUtil.isEmpty(wlFreightExpgoodsDomainList)){
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkskuMashupPm","isnull");
            return  falg;
        }
        // Values are compared as numbers, with a missing lower bound counted as "0". For example,
        // "10" sorts above "9". The first range that matches in this order wins.
        List<WlFreightExpgoods> sortedItems = wlFreightExpgoodsDomainList.stream()
                .sorted(Comparator.comparing((WlFreightExpgoods item) -> new BigDecimal(null == item.getFreightExpgoodsValue1() ? "0" : item.getFreightExpgoodsValue1())).reversed()).collect(Collectors.toList());
        for (WlFreightExpgoods pmPromotionRangelist : sortedItems) {
            // Null bounds are written back as "0" on the row objects themselves.
            if(null==pmPromotionRangelist.getFreightExpgoodsValue1()){
                pmPromotionRangelist.setFreightExpgoodsValue1("0");
            }
            if(null==pmPromotionRangelist.getFreightExpgoodsValue2()){
                pmPromotionRangelist.setFreightExpgoodsValue2("0");
            }
                BigDecimal a = new BigDecimal(pmPromotionRangelist.getFreightExpgoodsValue1());
                BigDecimal end = new BigDecimal(pmPromotionRangelist.getFreightExpgoodsValue2());
                BigDecimal b = a.multiply(new BigDecimal("1000"));
                BigDecimal end1 = end.multiply(new BigDecimal("1000"));
                // Example: rows ["1","5"] and ["0","1"] with amount 2500 test the "1" row first:
                // 1000 ≤ 2500 < 5000, so it is chosen. The upper bound is exclusive.
                if ((amout.compareTo(b) >= 0) && (amout.compareTo(end1) < 0)) {
                    falg = true;
                    pmPromotionRangelistNew.add(pmPromotionRangelist);
                    break;
                }
        }
        return falg;
    }

    /**
     * Prices each not-yet-priced line of one SKU. Only lines whose goodsProperty equals a fixed
     * identifier are priced; each re-matches the SKU's own goods rows against the header-wide sum
     * and, on a hit, records a WlSkuDomain keyed by SKU and marks the SKU as folded so later
     * headers skip it.
     */
    private void makeAllMashupSkuBeanList(PmCalcBean pmCalcBean, List<WlFreightExpgoods> wlFreightExpgoodsDomainlist, Map<String, Object> fullFoldMap, Map<String, WlSkuDomain> skuGoodsMap, List<OcShoppingGoodsDomain> skuBeans1, List<OcShoppingGoodsDomain> skuBeanNew, BigDecimal sumMoney1) {
        if (ListUtil.isNotEmpty(skuBeanNew)) {
            for (OcShoppingGoodsDomain skuBean : skuBeanNew) {
                if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                    skuBeans1.add(skuBean);
                }
            }
        }
        if (ListUtil.isNotEmpty(skuBeans1)) {
            for (OcShoppingGoodsDomain skuBean : skuBeans1) {
                if ("8a8ad09446a2db9a0146b177b6e11b00".equals(skuBean.getGoodsProperty())) {
                    List<WlFreightExpgoods> pmPromotionRangelistNew = new ArrayList<>();
                    boolean b1 = checkskuMashupPm(wlFreightExpgoodsDomainlist, sumMoney1, pmPromotionRangelistNew);
                    if (b1) {
                        WlSkuDomain wlSkuDomain = new WlSkuDomain();
                        wlSkuDomain.setFreightType(pmCalcBean.getFreightType());
                        wlSkuDomain.setFreightSort(pmCalcBean.getFreightSort());
                        wlSkuDomain.setFreightExpCode(pmCalcBean.getFreightExpCode());
                        wlSkuDomain.setFreightExpName(pmCalcBean.getFreightExpName());
                        WlFreightExpgoods wlFreightExpgoodsDomain=pmPromotionRangelistNew.get(0);
                        // discName is the range's lower bound: unchanged for freightType "0",
                        // otherwise plus 0.1, e.g. "1" becomes "1.1".
                        if ("0".equals(pmCalcBean.getFreightType())) {
                            wlSkuDomain.setDiscName(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                        } else {
                            if(null==wlFreightExpgoodsDomain.getFreightExpgoodsValue1()){
                                wlFreightExpgoodsDomain.setFreightExpgoodsValue1("0");
                                wlSkuDomain.setDiscName(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                            }else {
                                BigDecimal a= new BigDecimal(wlFreightExpgoodsDomain.getFreightExpgoodsValue1());
                                BigDecimal b=a.add(new BigDecimal("0.1"));
                                wlSkuDomain.setDiscName(b.toString());
                            }
                        }
                        wlSkuDomain.setFreightExpRemark(wlFreightExpgoodsDomain.getFreightExpRemark());
                        wlSkuDomain.setExpressCode(pmCalcBean.getExpressCode());
                        // The SKU price is the matched row's value parsed as a number, so that
                        // value must be numeric.
                        wlSkuDomain.setSkuPrice(new BigDecimal(wlFreightExpgoodsDomain.getFreightExpgoodsValue()));
                        skuGoodsMap.put(skuBean.getSkuNo(), wlSkuDomain);
                        fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                }
            }
        }
    }
    /**
     * Keeps, from headers already built, those that pass the type and department filters and have
     * a goods row whose pro equals the line's SKU number. A header without goods rows never
     * matches. Returns null when the bean or the user map is missing.
     */
    public List<WlFreightExpReDomain> queryMuex(List<WlFreightExpReDomain> wlFreightExpReDomainList1, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean, String freightType) {
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();
        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.pmCheckBean.isnull");
            return null;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean) {
            userMap = userBean.getUserMap();
        }
        if (MapUtil.isEmpty(userMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.2", "1");
            return null;
        }
        String departCode = String.valueOf(userMap.get("departCode"));
        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpReDomain wlFreightExpall : wlFreightExpReDomainList1) {
                if (freightType.equals("all") || freightType.equals(wlFreightExpall.getFreightType())) {
                    String departCode1 = wlFreightExpall.getFreightTemName();
                    if (StringUtils.isNotBlank(departCode1) && !departCode1.contains(departCode)) {
                        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryMuex.departCode.departCode1", departCode1 + "-" + departCode);
                        continue;
                    }
                    boolean falg = false;
                    if (ListUtil.isNotEmpty(wlFreightExpall.getWlFreightExpgoodsList())) {
                        for (WlFreightExpgoods wlFreightExpgoods : wlFreightExpall.getWlFreightExpgoodsList()) {
                            if (ocShoppingGoodsDomain.getSkuNo().equals(wlFreightExpgoods.getFreightExpgoodsPro())) {
                                falg = true;
                                break;
                            }
                        }
                    }
                    if (falg) {
                        wlFreightExpReDomainList.add(wlFreightExpall);
                    }
                }
            }
        }
        return wlFreightExpReDomainList;
    }




    /**
     * 校验运费模板释义
     */
    public boolean checkWlFreightExptag(OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, String> exptagTitleMap, PmCheckBean pmCheckBean) {

        // Tag-based admission of a user against a summary's grouped tags built by
        // loadWlFreightExpDomainCache. Returns false unless at least one of the seven "-=" keys
        // exists; any exclusion hit returns false first; otherwise true on any inclusion hit and
        // false when none matches.
        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.isnull");
            return false;
        }
        boolean contype = true;
        boolean falg = false;
        if (!contype) {
            return falg;
        }

        //校验模板释义
        if (null == pmCheckBean.getUserBean()) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.1", "is null");
            return false;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean)
            userMap = userBean.getUserMap();
        if (MapUtil.isEmpty(exptagTitleMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.2", "1");
            return false;
        }
        // Absent keys become the text "null", which contains no "|" and so never matches. The
        // contract-code exclusion is read from the key "notscontractCode-!=", while the other
        // exclusions use "<name>-!=".
        String scontractCode = String.valueOf(exptagTitleMap.get("scontractCode-="));
        String notscontractCode = String.valueOf(exptagTitleMap.get("notscontractCode-!="));


        String userinfoCode = String.valueOf(exptagTitleMap.get("userinfoCode-="));
        String notuserinfoCode = String.valueOf(exptagTitleMap.get("userinfoCode-!="));
        String custrelCert2No = String.valueOf(exptagTitleMap.get("custrelCert2No-="));
        String notcustrelCert2No = String.valueOf(exptagTitleMap.get("custrelCert2No-!="));

        // Province, city and area entries are stored combined with the department, e.g. "|P1-D1|";
        // a user with provinceCode P1 and departCode D1 matches that entry.
        String provinceCode = String.valueOf(exptagTitleMap.get("provinceCode-="));
        String notprovinceCode = String.valueOf(exptagTitleMap.get("provinceCode-!="));

        String departCode = String.valueOf(exptagTitleMap.get("departCode-="));
        String notdepartCode = String.valueOf(exptagTitleMap.get("departCode-!="));


        String cityCode = String.valueOf(exptagTitleMap.get("cityCode-="));
        String notcityCode = String.valueOf(exptagTitleMap.get("cityCode-!="));

        String areaCode = String.valueOf(exptagTitleMap.get("areaCode-="));
        String notareaCode = String.valueOf(exptagTitleMap.get("areaCode-!="));


        if (null == exptagTitleMap.get("scontractCode-=") && null == exptagTitleMap.get("userinfoCode-=") && null == exptagTitleMap.get("custrelCert2No-=") && null == exptagTitleMap.get("provinceCode-=")
                && null == exptagTitleMap.get("cityCode-=") && null == exptagTitleMap.get("areaCode-=") && null == exptagTitleMap.get("departCode-=")) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.3", "1");
            return false;
        }
        // Example: notdepartCode "|D9|" with user departCode D9 rejects the user even when
        // "departCode-=" also lists D9, because exclusions are checked first.
        if (
                //不包括
                notdepartCode.indexOf("|" + userMap.get("departCode") + "|") >= 0
                        ||
                        notprovinceCode.indexOf("|" + userMap.get("provinceCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        notcityCode.indexOf("|" + userMap.get("cityCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        notareaCode.indexOf("|" + userMap.get("areaCode") + "-" + userMap.get("departCode") + "|") >= 0

                        ||
                        notcustrelCert2No.indexOf("|" + userMap.get("custrelCert2No") + "|") >= 0
                        ||
                        notuserinfoCode.indexOf("|" + userMap.get("userinfoCode") + "|") >= 0
                        ||
                        notscontractCode.indexOf("|" + userMap.get("scontractCode") + "|") >= 0

        ) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.2", "1");
            return false;
        } else if (
                //包括
                departCode.indexOf("|" + userMap.get("departCode") + "|") >= 0
                        ||
                        provinceCode.indexOf("|" + userMap.get("provinceCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        cityCode.indexOf("|" + userMap.get("cityCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        areaCode.indexOf("|" + userMap.get("areaCode") + "-" + userMap.get("departCode") + "|") >= 0

                        ||
                        custrelCert2No.indexOf("|" + userMap.get("custrelCert2No") + "|") >= 0
                        ||
                        userinfoCode.indexOf("|" + userMap.get("userinfoCode") + "|") >= 0
                        ||
                        scontractCode.indexOf("|" + userMap.get("scontractCode") + "|") >= 0) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.3", "1");
            return true;
        }

        return falg;
    }

    /**
     * Demonstration of the freightDate ordering used in makePmGoods; prints the sorted list.
     */
    public static void main2222(String[] args) {
        BigDecimal a = BigDecimal.ZERO;
        a.divide(new BigDecimal("1000"));
        List<WlFreightExpReDomain> all = new ArrayList<>();
        WlFreightExpReDomain wl = new WlFreightExpReDomain();
        wl.setFreightExpId(2);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, -1);
        System.out.println(cal.getTime());
        wl.setFreightDate(cal.getTime());
        all.add(wl);
        WlFreightExpReDomain wl1 = new WlFreightExpReDomain();
        wl1.setFreightExpId(1);
        wl1.setFreightDate(new Date());
        all.add(wl1);

        List<WlFreightExpReDomain> sortedList = all.stream().sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed()).collect(Collectors.toList());
        System.out.println(JsonUtil.buildNonNullBinder().toJson(sortedList));

    }

    /**
     * 通过经纬度计算距离
     *
     * @param map
     * @return
     */
    public double makeDistance(Map<String, Object> map) {
        // Reads user and shop coordinates under the LogisticsConstants keys; any missing or empty
        // value raises. Returns meters from getDistance.
        Object lat1 = map.get(LogisticsConstants.LAT1);
        Object lng1 = map.get(LogisticsConstants.LNG1);
        Object lat2 = map.get(LogisticsConstants.LAT2);
        Object lng2 = map.get(LogisticsConstants.LNG2);
        if (null == lat1 || null == lng1 || null == lat2 || null == lng2 || "".equals(lat1) || "".equals(lng1) || "".equals(lat2) || "".equals(lng2)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareMark.map.null", "用户或门店经纬度为空");
        }
        return getDistance(Double.valueOf(lat1.toString()), Double.valueOf(lng1.toString()), Double.valueOf(lat2.toString()), Double.valueOf(lng2.toString()));
    }


    // 按模板类型匹配运费模板并计算运费
    public Map<String, Object> getFreightFareMarkByType(String freightTemType, Map<String, Object> map) {
        // Main fare calculation with remark; returns a map with "fare" and "reMark". It normalises
        // weight, selects a header and rule row, stops with zero for no header, seller-paid or an
        // exclusion hit, picks the measure, applies first-plus-continuation or the amount rule,
        // and for type 1 adds the first tag's money.
        if (map == null || map.isEmpty()) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
        }
        logger.info("map----" + map.toString() + "freightTemType:" + freightTemType);
        Map<String, Object> hashMap = new HashMap<>();

        map.put("nowDate", getSysDate());
        String freightExpCode = (String) map.get("freightExpCode");
        String areaCode = (String) map.get("areaCode");
        Object quantityMap = map.get("quantity");
        String unit = (String) map.get("unit");
        // With unit "kg" the weight is multiplied by LogisticsConstants.KG and written back into
        // the caller's map before use.
        if (StringUtils.isNotBlank(unit) && "kg".equals(unit)) {
            Object weightKg = map.get("weight");
            if (!"".equals(weightKg) && null != weightKg) {
                BigDecimal bigDecWeight = new BigDecimal(weightKg.toString());
                BigDecimal newWeight = bigDecWeight.multiply(new BigDecimal(LogisticsConstants.KG));
                map.put("weight", newWeight);
            }
        }

        Object weightMap = map.get("weight");
        logger.info("weightMap=====" + weightMap);
        //计算运费可能用到的数量，重量，金额
        String tenantCode = (String) map.get("tenantCode");
        BigDecimal price = (map.get("price") == null) ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());

        //默认运费
        BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        // areaCode is required only for type 0 requests.
        if (StringUtils.isBlank(areaCode) && LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(freightTemType)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.areaCode.null", "收货地址编号不存在");
        }
        WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

        if (wlFreightExp == null) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
            return hashMap;
        }
        // Seller-paid returns a fixed remark; the no-header and no-rule cases return an empty
        // remark.
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {//卖家承担
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", "卖家承担");
            return hashMap;
        }

        // An exclusion hit returns zero with the header's remark, which tells the caller why no
        // fare applies.
        if (ListUtil.isNotEmpty(wlFreightExp.getWlFreightExpdisDomainList())) {
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            return hashMap;
        }
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        if (null == expall) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareByType.expall.null", "expall is null");
            return hashMap;
        }
        BigDecimal buynums = BigDecimal.ZERO;
        if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {//按件
            if (quantityMap == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.quantity.null", "未获取到数量信息");
            }
            buynums = new BigDecimal(quantityMap.toString());
        } else if ("g".equals(wlFreightExp.getFreightExpValuation())) {//重量
            if (weightMap == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到重量信息");
            }

            buynums = new BigDecimal(weightMap.toString());
        } else if ("price".equals(wlFreightExp.getFreightExpValuation())) {//消费金额
            buynums = price;//钱数
        } else if (LogisticsConstants.DISTANCE.equals(wlFreightExp.getFreightExpValuation())) {//距离
            // Distance valuation reads the meters that getFreightFareMark put into the map.
            Object obj = map.get(LogisticsConstants.DISTANCE);
            if (obj == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到实际距离");
            }
            buynums = new BigDecimal(obj.toString());
        } else {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
            return hashMap;
        }
        // Types 2 and 3 return the rule row's plus value as the fare, as its stored text rather
        // than a BigDecimal, without the calculation below.
        if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())
                || LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
            hashMap.put("fare", expall.getFreightExpallPlus());
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            return hashMap;
        }


        BigDecimal fare = BigDecimal.ZERO;
        BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());

        // Same zero check and first-plus-continuation formula as getFreightFareByType; with
        // valuation "price" the amount itself is the measure, so the amount rule below runs only
        // when the measure is zero.
        if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {//数量重量有问题
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
        }

        if (buynums.compareTo(BigDecimal.ZERO) == 1) {//按计量计算：首费加续费
            fare = expall.getFreightExpallPostage();//运费

            if (vstart.compareTo(buynums) < 0) {//起始计量小于实际计量
                BigDecimal numu = (buynums.subtract(vstart)).divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
                fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
            }
        } else if (price.compareTo(BigDecimal.ZERO) == 1) {//按价格
            // Amount rule: plus is charged when start ≤ price < postage. Example: start "0",
            // postage 99, plus "8" and price 50 give 8.
            if (vstart.compareTo(price) < 1 && expall.getFreightExpallPostage().compareTo(price) == 1) {
                fare = new BigDecimal(expall.getFreightExpallPlus());
            }
        }

        hashMap.put("fare", fare);
        hashMap.put("reMark", wlFreightExp.getFreightExpRemark());


        //叠加释义中的扩展运费
        if (LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType()) &&
                ListUtil.isNotEmpty(wlFreightExp.getWlFreightExptagDomainList())) {
            // Type 1 adds the first tag's value2 as money, that tag being the one queryTagTime
            // chose. Example: computed fare 12 and value2 "3" give 15.
            WlFreightExptagDomain wlFreightExptagDomain = wlFreightExp.getWlFreightExptagDomainList().get(0);

            String moneyValue = wlFreightExptagDomain.getFreightExptagValue2();
            if (StringUtils.isNotBlank(moneyValue)) {//运费扩展释义是扩展钱数

                fare = fare.add(new BigDecimal(moneyValue));
            }

            hashMap.put("fare", fare);
        }

        return hashMap;
    }


    /**
     * Equatorial radius in kilometers used by getDistance.
     */
    private static double EARTH_RADIUS = 6378.137;//赤道半径(单位km)

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        // Degrees to radians.
        return d * Math.PI / 180.0;
    }

    /**
     * 求两经纬度之间的距离
     *
     * @param lat1 第一点的纬度
     * @param lng1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lng2 第二点的经度
     * @return 返回的距离，单位m
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        // Haversine great-circle distance on a sphere of EARTH_RADIUS. The km value is rounded to
        // 4 decimals before conversion, so meters carry at most one decimal. Example: 1 degree of
        // latitude apart on one meridian gives 0.0174533 rad × 6378.137 = 111.3195 km, i.e.
        // 111319.5 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000.0) / 10000.0;
        s = s * 1000;

        return s;
    }


    /**
     * Demonstration: prints a marker, the distance between two fixed coordinate pairs, and a
     * hand-built list filtered by department containment the way queryMuex filters.
     */
    public static void main(String[] args) {


        List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
        if (ListUtil.isEmpty(wlFreightExpReDomains1)) {
            System.out.println("===");
        }
        double distance = getDistance(29.490295, 106.486654, 29.615467, 106.581515);

        System.out.println(distance);
        String departCode = "8a8ad0a038d53d3a0138d58b16cf006b";
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();


        List<WlFreightExpReDomain> wlFreightExpReDomainList1 = new ArrayList<>();
        WlFreightExpReDomain WlFreightExpReDomain1 = new WlFreightExpReDomain();
        WlFreightExpReDomain1.setFreightTemName("8a8ad0de70e53dc30170ecd2b14e3b1d");
        wlFreightExpReDomainList1.add(WlFreightExpReDomain1);
        WlFreightExpReDomain WlFreightExpReDomain11 = new WlFreightExpReDomain();
        WlFreightExpReDomain11.setFreightTemName("8a8ad0a038d53d3a0138d58b16cf006b,8a8ad0c34e04f52b014e1a8330dc6416,8a8ad0de5dd4cee0015e0e70e50f0f52,8a8ad0c3622e3496016247e9264b1c83,8a8ad09d3e0e0141013e1256df331bb6,8a8ad0a038fb30300138ffe353ac0027,8a8ad0de64eeb12b016540bf0f17609e,8a8ad0de6628dc2c0166aef42e5e38cf,8a8ad0de70e53dc30170ecd2b14e3b1d");
        wlFreightExpReDomainList1.add(WlFreightExpReDomain11);


        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpReDomain wlFreightExpall : wlFreightExpReDomainList1) {
                String departCode1 = wlFreightExpall.getFreightTemName();
                if (StringUtils.isNotBlank(departCode1)) {
                    if (!departCode1.contains(departCode)) {
                        continue;
                    }
                }
                boolean falg = true;

                //重新组装
                if (falg && ListUtil.isNotEmpty(wlFreightExpall.getWlFreightExptagList())) {
                    String targetStr = "|";
                    Map<String, String> rmap = new HashMap<>();
                    String key = "";
                    for (WlFreightExptag wlFreightExptag : wlFreightExpall.getWlFreightExptagList()) {
                        if (StringUtils.isBlank(wlFreightExptag.getFreightExptagOp())) {
                            wlFreightExptag.setFreightExptagOp("=");
                        }
                        key = wlFreightExptag.getFreightExptagName() + "-" + wlFreightExptag.getFreightExptagOp();

                        targetStr = rmap.get(key);
                        if (StringUtils.isBlank(targetStr)) {
                            targetStr = "|";
                        }
                        targetStr = targetStr + wlFreightExptag.getFreightExptagPro() + "|";
                        rmap.put(key, targetStr);
                    }
                }
                wlFreightExpReDomainList.add(wlFreightExpall);

            }
            System.out.println(wlFreightExpReDomainList);
        }


    }
}
