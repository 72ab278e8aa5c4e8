/*
 * Manages three kinds of rebate rule rows (points, points conf and points rule) through their
 * mappers, and runs scheduled jobs that move points rules between states and turn them into
 * per-member settlement records. The create, update and delete paths share one pattern: a check
 * method, a property copy from the domain object onto a model, defaults stamped from the database
 * clock, and a mapper call whose affected-row count is checked. Points rows with state 1 are
 * mirrored as JSON into a distributed map under cachekey, keyed by type-channel-tenant, and
 * getPointsGoodsRebMoney reads that map to split a channel's balance over shopping goods. The
 * calculation path runs a rule query, checkPointsCondit, assRebPointsDomain, grouping by date
 * type, CalculateRebPoints with paged contract queries and calculatGoodsAmount, and ends with one
 * batch save through rebUpointsClearService. The state jobs change states first and rebuild the
 * cache afterwards, so the cache reflects the new states.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.RebConstants;
import com.talvibex.laser.service.reb.dao.RebPointsConfMapper;
import com.talvibex.laser.service.reb.dao.RebPointsGoodsMapper;
import com.talvibex.laser.service.reb.dao.RebPointsMapper;
import com.talvibex.laser.service.reb.dao.RebPointsRuleMapper;
import com.talvibex.laser.service.reb.dao.RebPointsUsersMapper;
import com.talvibex.laser.service.reb.domain.MaiHeRebPoints;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcShoppingReDomain;
import com.talvibex.laser.service.reb.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsConf;
import com.talvibex.laser.service.reb.model.RebPointsGoods;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebPointsUsers;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.service.RebPointsGoodsService;
import com.talvibex.laser.service.reb.service.RebPointsService;
import com.talvibex.laser.service.reb.service.RebPointsUsersService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import com.talvibex.laser.service.reb.domain.OcContractDomain;
import com.talvibex.laser.service.tool.util.MapUtil;

/**
 * 规则主 服务实现类
 *
 */
public class RebPointsServiceImpl extends BaseServiceImpl implements RebPointsService {

    /**
     * Prefix for the log keys of the job, cache and calculation methods; the helper methods spell
     * the same prefix out inline in their own log and error keys.
     */
    private static final String SYS_CODE = "reb.RebPointsServiceImpl";

    private RebPointsMapper rebPointsMapper;
    private RebPointsConfMapper rebPointsConfMapper;
    private RebPointsRuleMapper rebPointsRuleMapper;
    /**
     * The goods and users mappers are read only by assRebPointsDomain, which loads a rule's goods
     * and member lists before calculation.
     */
    private RebPointsGoodsMapper rebPointsGoodsMapper;
    private RebPointsUsersMapper rebPointsUsersMapper;
    /**
     * Saves the settlement batch at the end of insertCalculateRebPointsData and
     * CalculateRebPointsData.
     */
    private RebUpointsClearService rebUpointsClearService;

    /**
     * Read in getPointsGoodsRebMoney to fetch a member's channel balance with upointsType 2.
     */
    @Autowired
    private RebUpointsService rebUpointsService;

    /**
     * Supplies the goods list of the cached rule in getPointsGoodsRebMoney; the calculation path
     * reads rule goods through rebPointsGoodsMapper instead.
     */
    @Autowired
    private RebPointsGoodsService rebPointsGoodsService;

    @Autowired
    private RebPointsUsersService rebPointsUsersService;

    public RebUpointsClearService getRebUpointsClearService() {
        return rebUpointsClearService;
    }

    public void setRebUpointsClearService(RebUpointsClearService rebUpointsClearService) {
        this.rebUpointsClearService = rebUpointsClearService;
    }

    public void setRebPointsGoodsMapper(RebPointsGoodsMapper rebPointsGoodsMapper) {
        this.rebPointsGoodsMapper = rebPointsGoodsMapper;
    }

    public void setRebPointsUsersMapper(RebPointsUsersMapper rebPointsUsersMapper) {
        this.rebPointsUsersMapper = rebPointsUsersMapper;
    }
    public void setRebPointsMapper(RebPointsMapper rebPointsMapper) {
        this.rebPointsMapper = rebPointsMapper;
    }

    public void setRebPointsConfMapper(RebPointsConfMapper rebPointsConfMapper) {
        this.rebPointsConfMapper = rebPointsConfMapper;
    }

    public void setRebPointsRuleMapper(RebPointsRuleMapper rebPointsRuleMapper) {
        this.rebPointsRuleMapper = rebPointsRuleMapper;
    }

    /**
     * The timestamp is taken from the database clock. On failure it returns null, so the create
     * and modified times stay null.
     */
    private Date getSysDate() {
        try {
            return this.rebPointsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the collected messages; callers
     * treat any non-blank result as a failure and pass the text into an ApiException. Only the
     * tenant code is required.
     */
    private String checkPoints(RebPointsDomain rebPointsDomain) {
        String str = "";
        if (null == rebPointsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills insert defaults: a missing dataState becomes 0, and a missing create time and the
     * modified time both take one database clock reading, so a new row's two timestamps are equal.
     * Values already set on the model are kept, except the modified time, which is overwritten on
     * every call.
     */
    private void setPointsDefault(RebPoints rebPoints) {
        if (null == rebPoints) {
            return;
        }
        
        if (null == rebPoints.getDataState()) {
            rebPoints.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebPoints.getGmtCreate()) {
            rebPoints.setGmtCreate(sysDate);
        }
        rebPoints.setGmtModified(sysDate);
      
        if (StringUtils.isBlank(rebPoints.getPointsCode())) {
            // When no code is supplied, one is generated through getNo using the table and tenant.
            rebPoints.setPointsCode(getNo(null, "RebPoints", "rebPoints", rebPoints.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails; the failure is only logged, so
     * a 0 by itself does not show whether the table is empty or the read failed.
     */
    private int getPointsMaxCode() {
        int maxCode = 0;
        try {
            return this.rebPointsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsMaxCode", e);
            return maxCode;
        }
    }

    /**
     * The update path refreshes only the modified time; create time, state and code come from the
     * stored row that the caller loaded and copied onto.
     */
    private void setPointsUpdataDefault(RebPoints rebPoints) {
        if (null == rebPoints) {
            return;
        }
        rebPoints.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without a call; any mapper exception is wrapped in an ApiException
     * carrying the cause, so callers see one exception type.
     */
    private void savePointsModel(RebPoints rebPoints) throws ApiException {
        if (null == rebPoints) {
            return;
        }
        try {
            this.rebPointsMapper.insert(rebPoints);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is reached, so no empty batch insert is
     * issued.
     */
    private void savePointsBatchModel(List<RebPoints> rebPointsList) throws ApiException {
        if (null == rebPointsList || rebPointsList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsMapper.insertBatch(rebPointsList);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so callers cannot tell a missing row from a
     * failed read; updatePoints reports both with the same 数据为空 error.
     */
    private RebPoints getPointsModelById(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        try {
            return this.rebPointsMapper.selectByPrimaryKey(pointsId);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and pointsCode keys that getPointsByCode builds; an empty map returns
     * null without a query, and a failure is logged and becomes null.
     */
    private RebPoints getPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookup helpers, a mapper exception here propagates as an ApiException with the
     * cause, and an empty map does nothing.
     */
    private void delPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsModelByCode.ex", e);
        }
        
        // Deletes must affect exactly one row. Any other count is raised as an error, even though
        // the statement has already run.
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsModelByCode.num");
        }
    }

    /**
     * Deletes by primary key under the same one-row rule as delPointsModelByCode: zero rows, for
     * example for an id that is already gone, raises the .num error.
     */
    private void deletePointsModel(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsMapper.deleteByPrimaryKey(pointsId);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsModel.num");
        }
    }

    /**
     * Sends the model to the selective update and requires exactly one affected row; a row deleted
     * in the meantime gives zero and raises the .num error.
     */
    private void updatePointsModel(RebPoints rebPoints) throws ApiException {
        if (null == rebPoints) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsMapper.updateByPrimaryKeySelective(rebPoints);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsModel.num");
        }
    }

    /**
     * Builds the parameter map for an optimistic change of pointsUstart. expmap is merged last, so
     * its entries can replace pointsId, pointsUstart or oldPointsUstart. A null pointsId or new
     * value returns without touching the database.
     */
    private void updatePointsUstart(Integer pointsId,Integer pointsUstart, Integer oldPointsUstart, Map<String, Object> expmap) throws ApiException {
        if (null == pointsId || null == pointsUstart) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsId", pointsId);
        map.put("pointsUstart", pointsUstart);
        map.put("oldPointsUstart", oldPointsUstart);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsMapper.updatePointsUstartByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModel.ex", e);
        }
        
        // The state change is optimistic: the mapper matches on the old state. Zero rows affected
        // means the row changed or is missing, and that is treated as an error.
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModel.null");
        }
    }
    /**
     * Same optimistic pattern for dataState: the mapper receives the new and the old state, and a
     * null oldDataState is passed through as is. A null new state returns silently, so callers get
     * no error for it.
     */
    private void updateStatePointsModel(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == pointsId || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsId", pointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModel.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModel.null");
        }
    }

    /**
     * Matches by tenantCode and pointsCode instead of id; tenantCode is not checked here, because
     * the public entry point rejects a blank tenant before calling.
     */
    private void updateStatePointsModelByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModelByCode.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target, creating a new model when none is given.
     * When updatePoints passes the stored row, the copy is applied over the loaded values. A copy
     * failure is logged and null is returned.
     */
    private RebPoints makePoints(RebPointsDomain rebPointsDomain, RebPoints rebPoints) {
        if (null == rebPointsDomain) {
            return null;
        }
        if (null == rebPoints) {
            rebPoints = new RebPoints();
        }
        
        try {
            BeanUtils.copyAllPropertys(rebPoints, rebPointsDomain);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makePoints", e);
            return null;
        }
        return rebPoints;
    }

    /**
     * Builds a fresh response object from the model by property copy; a copy failure is logged and
     * gives null.
     */
    private RebPointsReDomain makeRebPointsReDomain(RebPoints rebPoints) {
        if (null == rebPoints) {
            return null;
        }
        RebPointsReDomain reDomain = new RebPointsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPoints);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makeRebPointsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the parameter map to the mapper unchanged, so any paging keys must already be in it.
     * A failure is logged and returns null, which queryPointsPage then stores as the result list.
     */
    private List<RebPoints> queryPointsModelPage(Map<String, Object> parammap) {
        try {
            return rebPointsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.queryPointsModel", e);
            return null;
        }
    }

    /**
     * Returns the mapper count, or 0 after logging when the count query fails.
     */
    private int countPoints(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rebPointsMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.countPoints", e);
        }
        return count;
    }

    /**
     * Validation runs first, so a bad domain never reaches the copy; defaults are applied after
     * the copy, so a state, code or create time supplied by the caller survives. A null domain
     * fails validation with 参数为空.
     */
    private RebPoints createRebPoints(RebPointsDomain rebPointsDomain) {
        String checkPoints = checkPoints(rebPointsDomain);
        if (StringUtils.isNotBlank(checkPoints)) {
            throw new ApiException("reb.RebPointsServiceImpl.savePoints.checkPoints", checkPoints);
        }
        RebPoints rebPoints = makePoints(rebPointsDomain, null);
        setPointsDefault(rebPoints);
        return rebPoints;
    }

    /**
     * Same validation as checkPoints, applied to conf domains: only the tenant code is required.
     */
    private String checkPointsConf(RebPointsConfDomain rebPointsConfDomain) {
        String str = "";
        if (null == rebPointsConfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsConfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Conf rows follow the points pattern: state 0 by default, both timestamps from one clock
     * reading, and a pointsCode generated by getNo with the RebPointsConf table name when blank.
     */
    private void setPointsConfDefault(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return;
        }
        
        if (null == rebPointsConf.getDataState()) {
            rebPointsConf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebPointsConf.getGmtCreate()) {
            rebPointsConf.setGmtCreate(sysDate);
        }
        rebPointsConf.setGmtModified(sysDate);
      
        if (StringUtils.isBlank(rebPointsConf.getPointsCode())) {
            rebPointsConf.setPointsCode(getNo(null, "RebPointsConf", "rebPointsConf", rebPointsConf.getTenantCode()));
        }
    }

    /**
     * Same fallback as getPointsMaxCode: a failed query is logged and reported as 0.
     */
    private int getPointsConfMaxCode() {
        int maxCode = 0;
        try {
            return this.rebPointsConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsConfMaxCode", e);
            return maxCode;
        }
    }

    private void setPointsConfUpdataDefault(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return;
        }
        rebPointsConf.setGmtModified(getSysDate());
    }

    /**
     * Conf inserts wrap mapper failures in ApiException; a null model is skipped.
     */
    private void savePointsConfModel(RebPointsConf rebPointsConf) throws ApiException {
        if (null == rebPointsConf) {
            return;
        }
        try {
            this.rebPointsConfMapper.insert(rebPointsConf);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsConfModel.ex", e);
        }
    }

    private void savePointsConfBatchModel(List<RebPointsConf> rebPointsConfList) throws ApiException {
        if (null == rebPointsConfList || rebPointsConfList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsConfMapper.insertBatch(rebPointsConfList);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsConfBatchModel.ex", e);
        }
    }

    private RebPointsConf getPointsConfModelById(Integer pointsConfId) {
        if (null == pointsConfId) {
            return null;
        }
        try {
            return this.rebPointsConfMapper.selectByPrimaryKey(pointsConfId);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsConfModelById", e);
            return null;
        }
    }

    private RebPointsConf getPointsConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsConfModelByCode", e);
            return null;
        }
    }

    /**
     * Conf delete by code; like the points version, a mapper exception or any count other than one
     * deleted row raises an ApiException.
     */
    private void delPointsConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsConfModelByCode.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsConfModelByCode.num");
        }
    }

    private void deletePointsConfModel(Integer pointsConfId) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsConfMapper.deleteByPrimaryKey(pointsConfId);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsConfModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsConfModel.num");
        }
    }

    /**
     * Conf updates also use the selective update and require exactly one changed row.
     */
    private void updatePointsConfModel(RebPointsConf rebPointsConf) throws ApiException {
        if (null == rebPointsConf) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsConfMapper.updateByPrimaryKeySelective(rebPointsConf);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsConfModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsConfModel.num");
        }
    }

    /**
     * Optimistic conf state change keyed by pointsConfId; zero affected rows raises the .null
     * error, and a mapper exception raises the .ex error.
     */
    private void updateStatePointsConfModel(Integer pointsConfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == pointsConfId || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsConfId", pointsConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsConfModel.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsConfModel.null");
        }
    }

    /**
     * By-code variant of the conf state change; the map keys are tenantCode and pointsCode,
     * matching the conf table's use of pointsCode.
     */
    private void updateStatePointsConfModelByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsConfModelByCode.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsConfModelByCode.null");
        }
    }

    /**
     * Same copy behaviour as makePoints, for conf rows: a new model when none is passed, null on a
     * copy failure.
     */
    private RebPointsConf makePointsConf(RebPointsConfDomain rebPointsConfDomain, RebPointsConf rebPointsConf) {
        if (null == rebPointsConfDomain) {
            return null;
        }
        if (null == rebPointsConf) {
            rebPointsConf = new RebPointsConf();
        }
        
        try {
            BeanUtils.copyAllPropertys(rebPointsConf, rebPointsConfDomain);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makePointsConf", e);
            return null;
        }
        return rebPointsConf;
    }

    private RebPointsConfReDomain makeRebPointsConfReDomain(RebPointsConf rebPointsConf) {
        if (null == rebPointsConf) {
            return null;
        }
        RebPointsConfReDomain reDomain = new RebPointsConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPointsConf);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makeRebPointsConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<RebPointsConf> queryPointsConfModelPage(Map<String, Object> parammap) {
        try {
            return rebPointsConfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.queryPointsConfModel", e);
            return null;
        }
    }

    private int countPointsConf(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rebPointsConfMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.countPointsConf", e);
        }
        return count;
    }

    /**
     * Same order as createRebPoints: check, copy, then defaults.
     */
    private RebPointsConf createRebPointsConf(RebPointsConfDomain rebPointsConfDomain) {
        String checkPointsConf = checkPointsConf(rebPointsConfDomain);
        if (StringUtils.isNotBlank(checkPointsConf)) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsConf.checkPointsConf", checkPointsConf);
        }
        RebPointsConf rebPointsConf = makePointsConf(rebPointsConfDomain, null);
        setPointsConfDefault(rebPointsConf);
        return rebPointsConf;
    }

    /**
     * Rule domains need only a tenant code to pass.
     */
    private String checkPointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        String str = "";
        if (null == rebPointsRuleDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebPointsRuleDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }

        return str;
    }

    /**
     * Rule rows use pointsRuleCode as their code column; a blank code is generated by getNo with
     * the RebPointsRule table name.
     */
    private void setPointsRuleDefault(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return;
        }
        
        if (null == rebPointsRule.getDataState()) {
            rebPointsRule.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebPointsRule.getGmtCreate()) {
            rebPointsRule.setGmtCreate(sysDate);
        }
        rebPointsRule.setGmtModified(sysDate);
      
        if (StringUtils.isBlank(rebPointsRule.getPointsRuleCode())) {
            rebPointsRule.setPointsRuleCode(getNo(null, "RebPointsRule", "rebPointsRule", rebPointsRule.getTenantCode()));
        }
    }

    private int getPointsRuleMaxCode() {
        int maxCode = 0;
        try {
            return this.rebPointsRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsRuleMaxCode", e);
            return maxCode;
        }
    }

    private void setPointsRuleUpdataDefault(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return;
        }
        rebPointsRule.setGmtModified(getSysDate());
    }

    private void savePointsRuleModel(RebPointsRule rebPointsRule) throws ApiException {
        if (null == rebPointsRule) {
            return;
        }
        try {
            this.rebPointsRuleMapper.insert(rebPointsRule);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsRuleModel.ex", e);
        }
    }

    private void savePointsRuleBatchModel(List<RebPointsRule> rebPointsRuleList) throws ApiException {
        if (null == rebPointsRuleList || rebPointsRuleList.isEmpty()) {
            return;
        }
        try {
            this.rebPointsRuleMapper.insertBatch(rebPointsRuleList);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsRuleBatchModel.ex", e);
        }
    }

    private RebPointsRule getPointsRuleModelById(Integer pointsRuleId) {
        if (null == pointsRuleId) {
            return null;
        }
        try {
            return this.rebPointsRuleMapper.selectByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsRuleModelById", e);
            return null;
        }
    }

    private RebPointsRule getPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebPointsRuleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.getPointsRuleModelByCode", e);
            return null;
        }
    }

    /**
     * Rule delete by code uses the pointsRuleCode key built by deletePointsRuleByCode and requires
     * exactly one deleted row.
     */
    private void delPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsRuleModelByCode.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.delPointsRuleModelByCode.num");
        }
    }

    private void deletePointsRuleModel(Integer pointsRuleId) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsRuleMapper.deleteByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsRuleModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.deletePointsRuleModel.num");
        }
    }

    /**
     * This group calls updateByPrimaryKeyWithBLOBs instead of the selective update used for points
     * and conf rows; the one-row check is the same.
     */
    private void updatePointsRuleModel(RebPointsRule rebPointsRule) throws ApiException {
        if (null == rebPointsRule) {
            return;
        }
        int num = 0;
        try {
            num = this.rebPointsRuleMapper.updateByPrimaryKeyWithBLOBs(rebPointsRule);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsRuleModel.ex", e);
        }
        
        if (1 != num) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsRuleModel.num");
        }
    }

    /**
     * Optimistic rule state change keyed by pointsRuleId; a null id or new state returns without a
     * mapper call.
     */
    private void updateStatePointsRuleModel(Integer pointsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == pointsRuleId || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsRuleId", pointsRuleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsRuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsRuleModel.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsRuleModel.null");
        }
    }

    private void updateStatePointsRuleModelByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            num = this.rebPointsRuleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsRuleModelByCode.ex", e);
        }
        
        if (num <= 0) {
            throw new ApiException("reb.RebPointsServiceImpl.updateStatePointsRuleModelByCode.null");
        }
    }

    /**
     * Copies a rule domain onto a new or loaded model; a copy failure is logged and gives null.
     */
    private RebPointsRule makePointsRule(RebPointsRuleDomain rebPointsRuleDomain, RebPointsRule rebPointsRule) {
        if (null == rebPointsRuleDomain) {
            return null;
        }
        if (null == rebPointsRule) {
            rebPointsRule = new RebPointsRule();
        }
        
        try {
            BeanUtils.copyAllPropertys(rebPointsRule, rebPointsRuleDomain);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makePointsRule", e);
            return null;
        }
        return rebPointsRule;
    }

    private RebPointsRuleReDomain makeRebPointsRuleReDomain(RebPointsRule rebPointsRule) {
        if (null == rebPointsRule) {
            return null;
        }
        RebPointsRuleReDomain reDomain = new RebPointsRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPointsRule);
        } catch(Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.makeRebPointsRuleReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<RebPointsRule> queryPointsRuleModelPage(Map<String, Object> parammap) {
        try {
            return rebPointsRuleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.queryPointsRuleModel", e);
            return null;
        }
    }

    private int countPointsRule(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = rebPointsRuleMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebPointsServiceImpl.countPointsRule", e);
        }
        return count;
    }

    /**
     * Creates a validated rule model with defaults, in the same check, copy and defaults order as
     * the points group.
     */
    private RebPointsRule createRebPointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        String checkPointsRule = checkPointsRule(rebPointsRuleDomain);
        if (StringUtils.isNotBlank(checkPointsRule)) {
            throw new ApiException("reb.RebPointsServiceImpl.savePointsRule.checkPointsRule", checkPointsRule);
        }
        RebPointsRule rebPointsRule = makePointsRule(rebPointsRuleDomain, null);
        setPointsRuleDefault(rebPointsRule);
        return rebPointsRule;
    }

    /**
     * Inserts the row, then passes it alone to loadCache. Because loadCache keys by
     * type-channel-tenant and removes the key for any state other than 1, saving a row with the
     * default state 0 deletes the cache entry for that key.
     */
    @Override
    public String savePoints(RebPointsDomain rebPointsDomain) throws ApiException { 
        RebPoints rebPoints = createRebPoints(rebPointsDomain);
        savePointsModel(rebPoints);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);
        return rebPoints.getPointsCode();
    }

    @Override
    public String savePointsBatch(List<RebPointsDomain> rebPointsDomainList) throws ApiException {
        if (null == rebPointsDomainList || rebPointsDomainList.isEmpty()) {
            return null;
        }
        List<RebPoints> rebPointsList = new ArrayList<RebPoints>();
        String str = "";
        // Each domain is validated and stamped before anything is written, so one invalid entry
        // throws and nothing in the batch is inserted.
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {
            RebPoints rebPoints = createRebPoints(rebPointsDomain);
            str = rebPoints.getPointsCode();
            rebPointsList.add(rebPoints);
        }
        // Only the last generated code is returned. Unlike savePoints, a batch save does not
        // refresh the cache.
        savePointsBatchModel(rebPointsList);
        return str;
    }

    /**
     * Changes pointsUstart only; unlike updatePointsState, it does not refresh the cache.
     */
    @Override
    public void updatePointsUstartState(Integer pointsId,Integer pointsUstart, Integer oldPointsUstart, Map<String, Object> map) throws ApiException {
        if (null == pointsId){
            return;
        }
        updatePointsUstart(pointsId,pointsUstart,oldPointsUstart,map);
    }

    /**
     * After the optimistic state change, the row is read back by id and fed to loadCache, so a
     * move to state 1 writes the cache entry and any other state removes it.
     * checkUpdatePointsState reaches the cache through this method.
     */
    @Override
    public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == pointsId){
            return;
        }
        updateStatePointsModel(pointsId, dataState, oldDataState,map);
        RebPoints rebPoints = getPoints(pointsId);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);
    }

    /**
     * Both tenant and code must be non-blank; this does the same update, read-back and cache
     * refresh as updatePointsState, but by code.
     */
    @Override
    public void updatePointsStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws
            ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePointsModelByCode(tenantCode, pointsCode, dataState, oldDataState,map);
        RebPoints rebPoints = getPointsByCode(tenantCode,pointsCode);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);

    }

    @Override
    public void updatePoints(RebPointsDomain rebPointsDomain) throws ApiException { 
        String checkPoints = checkPoints(rebPointsDomain);
        if (StringUtils.isNotBlank(checkPoints)) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePoints.checkPoints", checkPoints);
        }
        // The domain must carry pointsId; a null id skips the lookup and fails with the same 数据为空
        // error as a missing row.
        RebPoints oldRebPoints =getPointsModelById(rebPointsDomain.getPointsId());
        if (null ==oldRebPoints) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePoints.null", "数据为空");
        }
        // The incoming fields are copied over the stored row before the selective update.
        RebPoints rebPoints = makePoints(rebPointsDomain, oldRebPoints);
        setPointsUpdataDefault(rebPoints);
        updatePointsModel(rebPoints);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);
    }

    @Override
    public RebPoints getPoints(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        return getPointsModelById(pointsId);
    }

    /**
     * The row is read before the delete, so loadCache receives the deleted row's own type,
     * channel, tenant and state for the cache key.
     */
    @Override
    public void deletePoints(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        RebPoints rebPoints =getPoints(pointsId);
        deletePointsModel(pointsId);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);
    }

    /**
     * The page tools carry only the record count; no page number or size is set here.
     */
    @Override
    public QueryResult<RebPoints> queryPointsPage(Map<String, Object> map) {
        List<RebPoints> list = queryPointsModelPage(map);
        QueryResult<RebPoints> result = new QueryResult<RebPoints>();
        PageTools pageTools = new PageTools();
        // The count runs against the same map as the query. A failed count is reported as zero
        // records.
        pageTools.setRecordCount(countPoints(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result; 
    }

    /**
     * A blank tenant or code returns null without a query.
     */
    @Override
    public RebPoints getPointsByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsModelByCode(map);
    }

    /**
     * Read, delete, then refresh the cache from the row read before the delete, as deletePoints
     * does by id.
     */
    @Override
    public void deletePointsByCode(String tenantCode, String pointsCode) throws ApiException { 
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        RebPoints rebPoints =getPointsByCode(tenantCode,pointsCode);
        delPointsModelByCode(map);
        List<RebPoints> lists =new ArrayList<RebPoints>();
        lists.add(rebPoints);
        loadCache(lists);
    }

    /**
     * Conf writes do not touch any cache; only the code of the saved row is returned.
     */
    @Override
    public String savePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException { 
        RebPointsConf rebPointsConf = createRebPointsConf(rebPointsConfDomain);
        savePointsConfModel(rebPointsConf);
        return rebPointsConf.getPointsCode();
    }

    /**
     * Returns the code of the last entry, like savePointsBatch; one invalid entry aborts the batch
     * before the insert.
     */
    @Override
    public String savePointsConfBatch(List<RebPointsConfDomain> rebPointsConfDomainList) throws ApiException {
        if (null == rebPointsConfDomainList ||rebPointsConfDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsConf> rebPointsConfList = new ArrayList<RebPointsConf>();
        String str = "";
        for (RebPointsConfDomain rebPointsConfDomain : rebPointsConfDomainList) {
            RebPointsConf rebPointsConf = createRebPointsConf(rebPointsConfDomain);
            str = rebPointsConf.getPointsCode();
            rebPointsConfList.add(rebPointsConf);
        }
        savePointsConfBatchModel(rebPointsConfList);
        return str;
    }

    /**
     * Conf state changes, by id or by code, have no read-back and no cache step.
     */
    @Override
    public void updatePointsConfState(Integer pointsConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        updateStatePointsConfModel(pointsConfId, dataState, oldDataState, map);
    }

    @Override
    public void updatePointsConfStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws
            ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePointsConfModelByCode(tenantCode, pointsCode, dataState, oldDataState,map);
    }

    /**
     * Loads the stored conf row by pointsConfId, copies the domain onto it and requires one
     * updated row; a missing row raises 数据为空.
     */
    @Override
    public void updatePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException { 
        String checkPointsConf = checkPointsConf(rebPointsConfDomain);
        if (StringUtils.isNotBlank(checkPointsConf)) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsConf.checkPointsConf", checkPointsConf);
        }
        RebPointsConf oldRebPointsConf =getPointsConfModelById(rebPointsConfDomain.getPointsConfId());
        if (null ==oldRebPointsConf) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsConf.null", "数据为空");
        }
        RebPointsConf rebPointsConf = makePointsConf(rebPointsConfDomain, oldRebPointsConf);
        setPointsConfUpdataDefault(rebPointsConf);
        updatePointsConfModel(rebPointsConf);
    }

    @Override
    public RebPointsConf getPointsConf(Integer pointsConfId) {
        if (null == pointsConfId) {
            return null;
        }
        return getPointsConfModelById(pointsConfId);
    }

    @Override
    public void deletePointsConf(Integer pointsConfId) throws ApiException {
        if (null == pointsConfId) {
            return;
        }
        deletePointsConfModel(pointsConfId);
    }

    @Override
    public QueryResult<RebPointsConf> queryPointsConfPage(Map<String, Object> map) {
        List<RebPointsConf> list = queryPointsConfModelPage(map);
        QueryResult<RebPointsConf> result = new QueryResult<RebPointsConf>();
        PageTools pageTools = new PageTools();
        // Same list-plus-count shape as queryPointsPage; a failed count reads as zero records.
        pageTools.setRecordCount(countPointsConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result; 
    }

    @Override
    public RebPointsConf getPointsConfByCode(String tenantCode, String pointsCode) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsConfModelByCode(map);
    }

    /**
     * No read-back happens before this delete, since conf rows are not cached.
     */
    @Override
    public void deletePointsConfByCode(String tenantCode, String pointsCode) throws ApiException { 
        if (StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        delPointsConfModelByCode(map);
    }

    /**
     * Returns the rule code, generated when the domain leaves it blank.
     */
    @Override
    public String savePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException { 
        RebPointsRule rebPointsRule = createRebPointsRule(rebPointsRuleDomain);
        savePointsRuleModel(rebPointsRule);
        return rebPointsRule.getPointsRuleCode();
    }

    @Override
    public String savePointsRuleBatch(List<RebPointsRuleDomain> rebPointsRuleDomainList) throws ApiException {
        if (null == rebPointsRuleDomainList || rebPointsRuleDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsRule> rebPointsRuleList = new ArrayList<RebPointsRule>();
        String str = "";
        for (RebPointsRuleDomain rebPointsRuleDomain : rebPointsRuleDomainList) {
            RebPointsRule rebPointsRule = createRebPointsRule(rebPointsRuleDomain);
            str = rebPointsRule.getPointsRuleCode();
            rebPointsRuleList.add(rebPointsRule);
        }
        savePointsRuleBatchModel(rebPointsRuleList);
        return str;
    }

    @Override
    public void updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        updateStatePointsRuleModel(pointsRuleId, dataState, oldDataState, map);
    }

    @Override
    public void updatePointsRuleStateByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws
            ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatePointsRuleModelByCode(tenantCode, pointsRuleCode, dataState, oldDataState,map);
    }

    /**
     * Rule updates follow the conf pattern: load by pointsRuleId, copy, refresh the modified time,
     * then update.
     */
    @Override
    public void updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException { 
        String checkPointsRule = checkPointsRule(rebPointsRuleDomain);
        if (StringUtils.isNotBlank(checkPointsRule)) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsRule.checkPointsRule", checkPointsRule);
        }
        RebPointsRule oldRebPointsRule =getPointsRuleModelById(rebPointsRuleDomain.getPointsRuleId());
        if (null ==oldRebPointsRule) {
            throw new ApiException("reb.RebPointsServiceImpl.updatePointsRule.null", "数据为空");
        }
        RebPointsRule rebPointsRule = makePointsRule(rebPointsRuleDomain, oldRebPointsRule);
        setPointsRuleUpdataDefault(rebPointsRule);
        updatePointsRuleModel(rebPointsRule);
    }

    @Override
    public RebPointsRule getPointsRule(Integer pointsRuleId) {
        if (null == pointsRuleId) {
            return null;
        }
        return getPointsRuleModelById(pointsRuleId);
    }

    @Override
    public void deletePointsRule(Integer pointsRuleId) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        deletePointsRuleModel(pointsRuleId);
    }

    @Override
    public QueryResult<RebPointsRule> queryPointsRulePage(Map<String, Object> map) {
        List<RebPointsRule> list = queryPointsRuleModelPage(map);
        QueryResult<RebPointsRule> result = new QueryResult<RebPointsRule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPointsRule(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result; 
    }

    @Override
    public RebPointsRule getPointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException {
        if (StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        return getPointsRuleModelByCode(map);
    }

    @Override
    public void deletePointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException { 
        if (StringUtils.isBlank(pointsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        delPointsRuleModelByCode(map);
    }


    /**
     * Distributed map holding active points rules as JSON, one field per
     * upointsType-channelCode-tenantCode key; loadCache writes it and getPointsGoodsRebMoney reads
     * it.
     */
    private String cachekey = "RebPoints-type";

    /**
     * Rebuilds the points cache from rows queried with dataState 1; the map has no tenant key, so
     * every tenant's active rows come back in one list, and loadCache writes a field per row.
     */
    @Override
    public void queryPointsCache() {
        logger.info(SYS_CODE + ".queryPointsCache.star","===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The state filter is the Integer 1 here, while queryPointsRuleCache passes the string
        // "1".
        parammap.put("dataState", 1);
        List<RebPoints> list = queryPointsModelPage(parammap);
        if (ListUtil.isEmpty(list)) {
            // When no active rules remain, the whole cache key is dropped so that stale entries do
            // not survive.
            DisUtil.delVer(cachekey);
            logger.info(SYS_CODE + ".queryPointsCache.list","===========del-end==========");
            return;
        }
        loadCache(list);
        logger.info(SYS_CODE + ".queryPointsCache.end","===========add-end==========");

    }


    /**
     * Every row is either written to or removed from the cache map under type-channel-tenant. A
     * blank type defaults to "0" and a blank channel defaults to "all". Only state 1 is cached,
     * and deleted rows are removed from the cache.
     */
    private void loadCache(List<RebPoints> list){
        if(ListUtil.isEmpty(list)){
            // A null element in the list throws at the next step. deletePoints can pass null when
            // the row was already gone.
            return;
        }
        for(RebPoints rebPoints :list){
            if(null == rebPoints.getDataState()){
                rebPoints.setDataState(0);
            }
            if(StringUtils.isBlank(rebPoints.getUpointsType())){
                rebPoints.setUpointsType("0");
            }
            if(StringUtils.isBlank(rebPoints.getChannelCode())){
                rebPoints.setChannelCode("all");
            }
            String key=rebPoints.getUpointsType()+"-"+rebPoints.getChannelCode()+"-"+rebPoints.getTenantCode();
            if (1==rebPoints.getDataState()) {
                DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(rebPoints));
            }else{
                DisUtil.delMap(cachekey,key);
            }
        }
    }

    /**
     * Distributed map for active rows of the rule table, keyed
     * upointsType-pointsRuleApi-tenantCode; only queryPointsRuleCache writes it.
     */
    private String cachekeyRule = "REBPointsRule-api";

    @Override
    public void queryPointsRuleCache() {
        logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        // Rules are cached under upointsType-api-tenant. Rules with a blank type are left out, and
        // the map replaces the cache in one write.
        parammap.put("dataState", "1");
        List<RebPointsRule> list = queryPointsRuleModelPage(parammap);
        if (null == list || list.isEmpty()) {
            DisUtil.delVer(cachekeyRule);
            logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========del-end==========");
            return;
        }
        // Rules that share a type-api-tenant key overwrite one another in list order, so the last
        // one queried wins.
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        String key = "";
        for (RebPointsRule rebPointsRule : list) {
            if (StringUtils.isNotBlank(rebPointsRule.getUpointsType())) {
                key = rebPointsRule.getUpointsType() + "-" + rebPointsRule.getPointsRuleApi() + "-" + rebPointsRule.getTenantCode();
                map.put(key, JsonUtil.buildNormalBinder().toJson(rebPointsRule));
            }
        }
        DisUtil.setMapVer(cachekeyRule, map);
        logger.info("RebPointsRuleServiceImpl.queryPointsRuleCache", "===========add-end==========");

    }

    /**
     * Same flow as loadRebPointsStateJob, with extra debug logging and without the synchronized
     * guard.
     */
    @Override
    public String updateLoadRebPointsStateJob(String tenantCode, String type) throws ApiException {
        if (StringUtils.isBlankLoop(tenantCode, type)) {
            logger.error(SYS_CODE + ".loadRebPointsStateJob.param", "params is null");
            return "params";
        }

        // States 1, 4 and 5 are joined with commas into the dataStateStr query parameter;
        // checkUpointTimeLine then handles groups 1 and 5 by end date and group 4 by start date.
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," +
                RebConstants.UPOINT_STATE_4 + "," +
                RebConstants.UPOINT_STATE_5;

        Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,fundType,dataStateStr",
                new Object[]{tenantCode, type, dataStateStr});
        logger.debug("updateLoadRebPointsStateJob.queryPointsPage.queryParamMap",queryParamMap);
        // queryPointsPage runs both the list query and the count query for this map.
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(queryParamMap);

        // The result list is serialised before the null check, and queryPointsPage never returns
        // null.
        logger.debug("updateLoadRebPointsStateJob.queryPointsPage.rebPointsQueryResult", JsonUtil.buildNormalBinder().toJson(rebPointsQueryResult.getList()));

        if (null == rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())) {
            return "success";
        }

        // The job only updates states here. queryPointsCache then rebuilds the cache from the rows
        // that are now active.
        checkUpointTimeLine(rebPointsQueryResult.getList());
        // 计算规则发生变化，更新缓存数据
        queryPointsCache();
        return "success";

    }

    /**
     * Decides each rule's next state from its dates and moves it through checkUpdatePointsState,
     * which also refreshes that row's cache entry. Each move is an optimistic update, so a row
     * changed in the meantime throws and stops the remaining rows.
     */
    private void checkUpointTimeLine(List<RebPoints> rebPointsList) {
        if (ListUtil.isEmpty(rebPointsList)) {
            return;
        }

        // Rules are grouped by the string form of dataState. A null state becomes the key "null",
        // and Integer.valueOf on that key throws.
        Map<String, List<RebPoints>> collect = rebPointsList.stream().collect(Collectors.groupingBy(rp -> String.valueOf(rp.getDataState())));
        // One timestamp is used for every comparison, so all rows in a run are judged against the
        // same instant.
        Date date = new Date();

        // 今年
        int year = DateUtil.getYear(date);

        // 当前所在天
        int day = DateUtil.getDay(date);

        // currentState, parsed from the group key, is passed as the old state of each optimistic
        // update, matching the state the row had when it was queried.
        for (String k : collect.keySet()) {

            logger.debug("rebPointsList.UPOINT_STATE_4.keySet", k);

            List<RebPoints> v = collect.get(k);
            Integer currentState = Integer.valueOf(k);

            // States 1 and 5 are both checked against the end date. compareDate returning 1 is
            // taken as a match to select these rows.
            if (k.equals(String.valueOf(RebConstants.UPOINT_STATE_1)) || k.equals(String.valueOf(RebConstants.UPOINT_STATE_5))) {
                List<RebPoints> endList = v.stream().filter(rp -> DateUtils.compareDate(rp.getPointsEstartdate(), date) == 1).collect(Collectors.toList());
                // 结束日期生效后将详情更新为【已结束】
                for (RebPoints el : endList) {
                    if ("1".equals(el.getPointsDatetype())) {
                        // For monthly rules, this compares today's day of month with the
                        // configured calculation day. Before that day the rule moves to state 3,
                        // and on or after it the rule moves to state 5.
                        if (day < el.getPointsDatenum()) {
                            checkUpdatePointsState(el.getPointsId(), RebConstants.UPOINT_STATE_3, currentState);
                        } else {
                            checkUpdatePointsState(el.getPointsId(), RebConstants.UPOINT_STATE_5, currentState);
                        }
                        // After a monthly rule is handled, continue skips the quarterly and yearly
                        // test below.
                        continue;
                    }

                    // In the condition below, && binds tighter than ||, so it reads as (data type
                    // 1 and the quarter check) or (data type 2, the end-date comparison and the
                    // year check). Rows whose date type is none of 1, 2 and 3 are left unchanged.
                    if (org.apache.commons.lang3.StringUtils.equalsAny(el.getPointsDatetype(), "2", "3")) {

                        // 季度&&当前时间<当期季度时间，否则为【已结束】
                        if ("1".equals(el.getPointsDatatype()) && DateUtils.compareDate(getCurrentSeasonDate(el.getPointsEstartdate()), el.getPointsEstartdate()) == -1
                                ||
                                // 当期日期<结束时间&&当期年份为生效当年，否则为【已结束】
                                "2".equals(el.getPointsDatatype()) && DateUtils.compareDate(el.getPointsEstartdate(), date) == -1 && DateUtils.getYear(el.getPointsEstartdate()) + 1 > year) {
                            checkUpdatePointsState(el.getPointsId(), RebConstants.UPOINT_STATE_3, currentState);
                        } else {
                            checkUpdatePointsState(el.getPointsId(), RebConstants.UPOINT_STATE_5, currentState);
                        }
                    }
                }
            } else if (k.equals(String.valueOf(RebConstants.UPOINT_STATE_4))) {
                // State-4 rows are tested against their start date, pointsStartdate, not the end
                // date.
                logger.debug("rebPointsList.UPOINT_STATE_4.req", JsonUtil.buildNormalBinder().toJson(v));
                // 到达生效日期后将详情更新为【已启动】
                List<RebPoints> startList = v.stream().filter(rp -> DateUtils.compareDate(rp.getPointsStartdate(), date) == 1).collect(Collectors.toList());
                logger.debug("rebPointsList.UPOINT_STATE_4.res", JsonUtil.buildNormalBinder().toJson(startList));
                for(RebPoints sl : startList){
                    // Each matched row moves to state 1 and, through updatePointsState, gains its
                    // cache entry.
                    checkUpdatePointsState(sl.getPointsId(), RebConstants.UPOINT_STATE_1, currentState);
                }
            }
        }

    }

    // 状态流转：启动--》保存状态未知--》已结束
    public void checkUpdatePointsState(Integer pointsId, Integer dataState, Integer oldDataState) {
        // The state values are compared with != on Integer objects, so this is a reference
        // comparison. It only agrees with value equality for small cached values. A row whose old
        // state is 3 is never moved again by this method.
        if (null != pointsId && dataState!=oldDataState&&oldDataState!=3) {
            // A null expmap sends only the id and the two states to the mapper.
            updatePointsState(pointsId, dataState, oldDataState,null);
        }
    }

    /**
     * Moves a date to the last month of its calendar quarter, keeping the day when that month has
     * it. For example, 15 February gives 15 March, and 31 May gives 30 June, because June has 30
     * days. The result is midnight in the system time zone.
     */
    private Date getCurrentSeasonDate(Date inputDate){
        LocalDate date = inputDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        // 获取当前时间的YearMonth
        YearMonth yearMonth = YearMonth.from(date);

        // 计算当前时间的季度结束月份的最后一天月份，比如2月应该先转移到3月，11月应该转移到12月
        int month = ((yearMonth.getMonthValue() - 1) / 3 + 1) * 3;
        if (month > 12) {
            month = 12;
        }

        // 获取指定季度的结束日期，当前日期的日转移到该月份
        LocalDate lastMonthOfQuarter = yearMonth.withMonth(month)
                .atDay(Math.min(date.getDayOfMonth(), yearMonth.withMonth(month).lengthOfMonth()));

        return Date.from(lastMonthOfQuarter.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * @param tenantCode 租户号
     * @param type       返点计算
     * @return
     * @throws ApiException
     */
    @Override
    public String insertLoadRebPointsJob(String tenantCode, String type) throws ApiException {

        // Same selection as loadRebPointsJob: blank input returns "params", no matching rule
        // returns "query", and otherwise the converted rules go to insertCalculateRebPointsData.
        if (StringUtils.isBlankLoop(tenantCode, type)) {
            logger.error(SYS_CODE + ".loadUpointsJob.param", "params is null");
            return "params";
        }

        Date date = new Date();
        // Today's day of month is the pointsDatenum filter, so the query returns only rules due
        // today; checkPointsCondit repeats the day test later.
        int day = DateUtils.getDay(date);

        // 目前已生效+已启动
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," +
                RebConstants.UPOINT_STATE_5;
        Map<String, Object> paramsMap = getQueryParamMap("tenantCode,dataStateStr,fundType,pointsDatenum",
                new Object[]{tenantCode, dataStateStr, type,day});
        logger.info(SYS_CODE + ".loadUpointsJob.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(paramsMap);

        if (null == rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())) {
            logger.error(SYS_CODE + ".loadUpointsJob.query", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return "query";
        }
        logger.info(SYS_CODE + ".loadUpointsJob.size", rebPointsQueryResult.getList().size());

        // The converted domains have no goods or users attached yet; assRebPointsDomain loads them
        // after the date filter.
        List<RebPointsDomain> rebPointsDomainList = assRebPointsDomainConvert(rebPointsQueryResult.getList());

        return insertCalculateRebPointsData(rebPointsDomainList);
    }


    /**
     * Returns true only when today equals the rule's calculation day and the rule's date type,
     * data type and end date allow a run this month; a null rule or a date type other than 1, 2 or
     * 3 returns false.
     */
    private boolean checkPointsCondit(RebPointsDomain rebPointsDomain) {
        if (null == rebPointsDomain || !org.apache.commons.lang3.StringUtils.equalsAny(rebPointsDomain.getPointsDatetype(), "1","2","3")) {//月、季度、年
            return false;
        }

        // Comparing the int day with this Integer unboxes it, so a null pointsDatenum throws a
        // NullPointerException.
        Integer guideDayOfMonth = rebPointsDomain.getPointsDatenum();
        Date date = new Date();
        int currentDayOfMonth = DateUtil.getDay(date);
        int currentMonth = DateUtil.getMonth(date);
        int currentYear = DateUtil.getYear(date);

        // 目标天
        if (currentDayOfMonth != guideDayOfMonth) {
            return false;
        }

        // 当前月份不超过结束日期次月时计算
        if (org.apache.commons.lang3.StringUtils.equalsAny(rebPointsDomain.getPointsDatetype(), "1","2")) {
            // Year and month are compared together. For example, an end date in December allows
            // January of the next year and nothing later.
            if (currentYear * 12 + currentMonth > DateUtil.getYear(rebPointsDomain.getPointsEstartdate()) * 12 + DateUtil.getMonth(rebPointsDomain.getPointsEstartdate()) + 1) {
                return false;
            }
            return true;
        }

        // Yearly rules: data type 1 runs in months 1, 4, 7 and 10 while the end date is at most
        // three months past, and data type 2 runs only in month 1, up to the year after the end
        // year.
        if("3".equals(rebPointsDomain.getPointsDatetype())){//年计算

            if("1".equals(rebPointsDomain.getPointsDatatype())){
                // 季度首月
                if (currentMonth != 1 && currentMonth != 4&&currentMonth != 7&&currentMonth != 10) {
                    return false;
                }

                // For example, with an end date of 15 March and a run on 2 April, the end plus
                // three months is 15 June, which is still ahead, so the rule runs. On 2 July, 15
                // June has passed, so the rule is skipped.
                if(rebPointsDomain.getPointsEstartdate().getTime()<date.getTime()){//结束日期在今天之前
                    // This skips the rule once the end date is more than three months in the past.
                    // The outer test repeats the first half of this condition.
                    if(rebPointsDomain.getPointsEstartdate().getTime()<date.getTime()&& DateUtils.addMonths(rebPointsDomain.getPointsEstartdate(),3).getTime()<date.getTime()){
                        return false;
                    }
                }

                return true;
            }

            if("2".equals(rebPointsDomain.getPointsDatatype())){
                // 年：超过结束日期次年后不再计算
                if (currentYear > DateUtil.getYear(rebPointsDomain.getPointsEstartdate())+1) {
                    return false;
                }

                // 年首月
                if(currentMonth != 1 ){
                    return false;
                }
                return true;
            }
        }

        // Any other combination of date type and data type is never calculated.
        return false;
    }


    /**
     * @param rebPointsDomainList list
     * @return 计算结果
     * 计算条件：
     * date < 月：当年当月在计算范围内
     * date < 季：1、按照自然季度 每年1/4 7/10首月   2、自定义：开始月+3
     * date < 年：当年均可计算
     */
    @Override
    public String insertCalculateRebPointsData(List<RebPointsDomain> rebPointsDomainList) throws ApiException {

        // The batch rejects empty input by returning an error code string instead of throwing an
        // exception.
        if (ListUtil.isEmpty(rebPointsDomainList)) {
            logger.error(SYS_CODE + ".CalculateRebPointsData.params", "params is null");
            return "CalculateRebPointsData.params";
        }

        // Collects settlement rows from every date-type group; the lambda below can add to it
        // because the list reference is never reassigned.
        List<RebUpointsClearDomain> resultList = new ArrayList<>();

        // date条件过滤、返点商品、适用人群
        List<RebPointsDomain> assRebDataList = assRebPointsDomain(rebPointsDomainList.stream().filter(rpd -> checkPointsCondit(rpd)).collect(Collectors.toList()));

        // Rules are grouped by date type, and each group is calculated with that type as its key.
        Map<String, List<RebPointsDomain>> rebPonitCollectMap = assRebDataList.stream().collect(Collectors.groupingBy(rpd -> rpd.getPointsDatetype()));
        // An exception from any group aborts the whole run before the batch save.
        rebPonitCollectMap.forEach((k, v) -> {
            List<RebUpointsClearDomain> rebUpointsClearDomainList = handleCalculateRebPoints(k, v);
            // 待保存结算数据
            if (ListUtil.isNotEmpty(rebUpointsClearDomainList)) {
                resultList.addAll(rebUpointsClearDomainList);
            }

        });


        // If no settlement rows are produced at all, the whole run fails with an exception instead
        // of saving nothing.
        if (ListUtil.isEmpty(resultList)) {
            throw new ApiException("CalculateRebPointsData.resultList");
        }

        // 保存返点计算结果
        return rebUpointsClearService.saveUpointsClearBatchNew(resultList);

    }


    /*
    1、渠道返点 已通过渠道编码控制
     */
    @Override
    public List<com.talvibex.laser.service.reb.domain.OcShoppingReDomain> getPointsGoodsRebMoney(List<com.talvibex.laser.service.reb.domain.OcShoppingReDomain> ocShoppingReDomainList) throws ApiException {

        // A null or empty order list logs an error and returns null instead of a list.
        if (null == ocShoppingReDomainList || ocShoppingReDomainList.isEmpty()) {
            logger.error(SYS_CODE + ".getPointsGoodsRebMoney.params", "params is null");
            return null;
        }

        // 按渠道分组的购买商品
        Map<String, List<OcShoppingGoodsDomain>> goodsByChannelGroup = new HashMap<>();
        // Every order needs non-null package and goods lists; a null one throws here.
        for (com.talvibex.laser.service.reb.domain.OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainList) {
            for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingReDomain.getShoppingpackageList()) {
                // Goods from every package of every order are added to their channel group.
                for (OcShoppingGoodsDomain goods : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    // Goods are grouped by their own channel code, not the order's; a null channel
                    // code is a valid key in this HashMap.
                    goodsByChannelGroup.computeIfAbsent(goods.getChannelCode(), k -> new ArrayList<>()).add(goods);
                }
            }
        }

        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.goodsByChannelGroup", JsonUtil.buildNonDefaultBinder().toJson(goodsByChannelGroup));


        Map<String, BigDecimal> channelRebMoneyMap = new HashMap<>();
        for (Map.Entry<String, List<OcShoppingGoodsDomain>> entry : goodsByChannelGroup.entrySet()) {

            String channelCode = entry.getKey();
            List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = entry.getValue();
            // The tenant and member for the whole channel group come from its first goods line, so
            // the group is treated as one member's goods.
            OcShoppingGoodsDomain ocShoppingGoodsDomain = ocShoppingGoodsDomainList.get(0);

            Map<String, Object> rebUpointsParam = new HashMap<>();
            rebUpointsParam.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
            rebUpointsParam.put("channelCode", channelCode);
            rebUpointsParam.put("memberCode", ocShoppingGoodsDomain.getMemberBcode());
            // The balance query uses upointsType "2". The cache lookup below uses the same "2-"
            // prefix, which matches the key format built in loadCache.
            rebUpointsParam.put("upointsType", "2");//小金库
            // Only the first balance row of the query result is used.
            QueryResult<RebUpoints> rebUpointsQueryResult = rebUpointsService.queryUpointsPage(rebUpointsParam);
            // The balance stays zero when no balance row exists, and a zero or negative balance
            // skips the rule lookup and allocation for the channel.
            BigDecimal rebMoneyUse = BigDecimal.ZERO;//渠道返点总金额
            if (null != rebUpointsQueryResult && ListUtil.isNotEmpty(rebUpointsQueryResult.getList())) {
                RebUpoints rebUpoints = rebUpointsQueryResult.getList().get(0);
                BigDecimal channelRebMoney = rebUpoints.getUpointsNum() == null ? BigDecimal.ZERO : rebUpoints.getUpointsNum();
                rebMoneyUse = channelRebMoney;//渠道返点总金额
                //保存获取的渠道编码返点总金额
                channelRebMoneyMap.put(channelCode, channelRebMoney);
            }

            logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.channelRebMoneyMap", JsonUtil.buildNonDefaultBinder().toJson(channelRebMoneyMap));
            logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebMoneyUse", rebMoneyUse);
            if(rebMoneyUse.compareTo(BigDecimal.ZERO)>0){
                String rebPointskey = "2-" + channelCode + "-" + ocShoppingGoodsDomain.getTenantCode();
                RebPoints rebPoints = (RebPoints) DisUtil.getMapJson(cachekey, rebPointskey, RebPoints.class);
                if(null==rebPoints){
                    logger.error(SYS_CODE + ".getPointsGoodsRebMoney.rebPoints", rebPointskey);
                    // The fallback key has only two parts, unlike the three-part keys that
                    // loadCache writes.
                    rebPointskey = "2-00000000";
                    rebPoints = (RebPoints) DisUtil.getMapJson(cachekey, rebPointskey, RebPoints.class);
                }

                if(null==rebPoints){
                    logger.error(SYS_CODE + ".getPointsGoodsRebMoney.rebPoints", channelCode+"==rebPoints is null");
                    // A channel with a positive balance but no cached rule gets no per-goods
                    // rebate. Its total is still copied onto the matching orders below.
                    continue;
                }

                logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebPoints", JsonUtil.buildNonDefaultBinder().toJson(rebPoints));
                Map<String, Object> pointsGoodsParam = new HashMap<>();
                pointsGoodsParam.put("tenantCode",ocShoppingGoodsDomain.getTenantCode());
                // The goods channel code here equals the group key, since the group was built from
                // it.
                pointsGoodsParam.put("channelCode",ocShoppingGoodsDomain.getChannelCode());
                pointsGoodsParam.put("pointsCode",rebPoints.getPointsCode());
                QueryResult<RebPointsGoods> rebPointsGoodsReDomainSupQueryResult = rebPointsGoodsService.queryPointsGoodsPage(pointsGoodsParam);

                // A null map means scope-1 goods cannot match, so under that scope no goods in the
                // channel receive a rebate.
                Map<String, RebPointsGoods> rebPointsGoodsMap = null;
                if(null!=rebPointsGoodsReDomainSupQueryResult&& ListUtil.isNotEmpty(rebPointsGoodsReDomainSupQueryResult.getList())){
                    logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebPointsGoodsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(rebPointsGoodsReDomainSupQueryResult.getList()));

                    // Rule goods are keyed by pointsGoodsOp. On duplicate keys the first entry
                    // wins, and the map is then probed with the shopping SKU number.
                    rebPointsGoodsMap = rebPointsGoodsReDomainSupQueryResult.getList().stream().collect(Collectors.toMap(goods -> String.valueOf(goods.getPointsGoodsOp()), goods -> goods,(existing, replacement) -> existing));
                    logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebPointsGoodsMap", JsonUtil.buildNonDefaultBinder().toJson(rebPointsGoodsMap));

                }


                for (OcShoppingGoodsDomain shoppingGoodsDomain : ocShoppingGoodsDomainList) {
                    // The line total is unit price times quantity. For example, a price of 50 and
                    // a quantity of 3 gives 150.
                    BigDecimal goodsTotalMoney = shoppingGoodsDomain.getPricesetNprice().multiply(shoppingGoodsDomain.getGoodsCamount());
                    logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.goodsTotalMoney", goodsTotalMoney);
                    // Scope "0" applies the rule to all goods. Scope "1" applies it only to goods
                    // listed in the rule, and their own ratio takes precedence over the rule
                    // ratio.
                    if(rebPoints.getPointsGoodsScope().equals("0")){//'全部商品适用0,部分商品适用：1',
                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.getPointsGoodsScope", "全部商品-start");
                        // The ratio is a percentage. For example, a ratio of 5 on a line total of
                        // 150 gives 0.05 × 150 = 7.5. divide(100) has no rounding mode, so it
                        // throws if the quotient does not terminate.
                        BigDecimal rebGoodsMoney = rebPoints.getPointsRatio().divide(new BigDecimal(100)).multiply(goodsTotalMoney);

                        // Goods are charged against the channel balance in list order. For
                        // example, with a balance of 10 and rebates of 7.5 and 4, the first line
                        // gets 7.5, leaving 2.5. The second line gets the remaining 2.5, and the
                        // balance drops to zero, so later lines get nothing.
                        if(rebMoneyUse.subtract(rebGoodsMoney).compareTo(BigDecimal.ZERO)>=0){
                            rebMoneyUse = rebMoneyUse.subtract(rebGoodsMoney);
                            shoppingGoodsDomain.setRebGoodsMoney(rebGoodsMoney);
                        }else{
                            shoppingGoodsDomain.setRebGoodsMoney(rebMoneyUse);
                            rebMoneyUse = BigDecimal.ZERO;
                        }
                    }else if(rebPoints.getPointsGoodsScope().equals("1")&&null!=rebPointsGoodsMap&&rebPointsGoodsMap.containsKey(shoppingGoodsDomain.getSkuNo())){
                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.getPointsGoodsScope", "部分商品-start"+rebPointsGoodsMap.get(shoppingGoodsDomain.getSkuNo()));
                        RebPointsGoods rebPointsGoods = rebPointsGoodsMap.get(shoppingGoodsDomain.getSkuNo());
                        // A goods-level ratio replaces the rule ratio. For example, a rule ratio
                        // of 5, a goods ratio of 8 and a line total of 100 give 8.
                        BigDecimal pointsRatio = rebPointsGoods.getPointsuserGoodsRatio() == null ? rebPoints.getPointsRatio() : rebPointsGoods.getPointsuserGoodsRatio();
                        BigDecimal rebGoodsMoney = pointsRatio.divide(new BigDecimal(100)).multiply(goodsTotalMoney);

                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.getPointsGoodsScope", "部分商品-rebGoodsMoney"+rebGoodsMoney);
                        if(rebMoneyUse.subtract(rebGoodsMoney).compareTo(BigDecimal.ZERO)>=0){
                            rebMoneyUse = rebMoneyUse.subtract(rebGoodsMoney);
                            shoppingGoodsDomain.setRebGoodsMoney(rebGoodsMoney);
                        }else{
                            shoppingGoodsDomain.setRebGoodsMoney(rebMoneyUse);
                            rebMoneyUse = BigDecimal.ZERO;
                        }
                    }
                    logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.shoppingGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(shoppingGoodsDomain));

                }

            }
        }

        // 保存到订单数据中，返点前后逻辑适配
        for (com.talvibex.laser.service.reb.domain.OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainList) {
            // Per-order rebate total, rebuilt from zero for each order.
            BigDecimal rebMoney = BigDecimal.ZERO;
            //渠道返点总金额
            if(channelRebMoneyMap.containsKey(ocShoppingReDomain.getChannelCode())){
                ocShoppingReDomain.setChannelRebMoney(channelRebMoneyMap.get(ocShoppingReDomain.getChannelCode()));
            }

            for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingReDomain.getShoppingpackageList()) {
                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    // Every goods line was added to goodsByChannelGroup above, so this test holds
                    // for each line of the same list.
                    if(goodsByChannelGroup.containsKey(ocShoppingGoodsDomain.getChannelCode())){
                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebMoney", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingGoodsDomain));

                        List<OcShoppingGoodsDomain> rebShoppingGoodsDomainList = goodsByChannelGroup.get(ocShoppingGoodsDomain.getChannelCode());
                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebMoney1", JsonUtil.buildNonDefaultBinder().toJson(rebShoppingGoodsDomainList));

                        // Goods are matched back to the order by SKU number. If a SKU appears more
                        // than once in a channel, every matching line copies the first line's
                        // rebate.
                        Map<String, OcShoppingGoodsDomain> rebShopingGoodsMap = rebShoppingGoodsDomainList.stream().collect(Collectors.toMap(goods -> String.valueOf(goods.getSkuNo()), goods -> goods,(existing, replacement) -> existing));
                        logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebMoney2", JsonUtil.buildNonDefaultBinder().toJson(rebShopingGoodsMap));
                        if(rebShopingGoodsMap.containsKey(ocShoppingGoodsDomain.getSkuNo())){
                            OcShoppingGoodsDomain rebGoodsDomain = rebShopingGoodsMap.get(ocShoppingGoodsDomain.getSkuNo());
                            logger.debug(SYS_CODE + ".getPointsGoodsRebMoney.rebMoney3", JsonUtil.buildNonDefaultBinder().toJson(rebGoodsDomain));

                            // Only positive rebates are copied onto the order and summed into
                            // rebMoney. Lines without a rebate keep whatever value they already
                            // had.
                            if(null != rebGoodsDomain.getRebGoodsMoney() && rebGoodsDomain.getRebGoodsMoney().compareTo(BigDecimal.ZERO)>0){
                                ocShoppingGoodsDomain.setRebGoodsMoney(rebGoodsDomain.getRebGoodsMoney());
                                rebMoney = rebMoney.add(rebGoodsDomain.getRebGoodsMoney());
                            }
                        }
                    }
                }
            }
            // An order whose goods got no positive rebate ends with rebMoney zero.
            ocShoppingReDomain.setRebMoney(rebMoney);
        }

        // The same order objects are returned, changed in place.
        return ocShoppingReDomainList;
    }


    /**
     * Delegates to CalculateRebPoints with the arguments swapped; the date-type key becomes its
     * type argument.
     */
    private List<RebUpointsClearDomain> handleCalculateRebPoints(String type, List<RebPointsDomain> rebPointsDomainList) {
        return CalculateRebPoints(rebPointsDomainList,type);
    }

    private List<RebUpointsClearDomain> CalculateRebPoints(List<RebPointsDomain> rebPointsDomainList,String type) {
        List<RebUpointsClearDomain> rebUpointsClearDomainList = new ArrayList<>();


        // For each rule, this builds the calculation window, fetches completed contracts for the
        // rule's members, then adds one settlement row per member, with a zero amount when the
        // member has no qualifying contract.
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {

            String tenantCode = rebPointsDomain.getTenantCode();
            String pointsPtype = rebPointsDomain.getPointsPtype();
            String pointsDatatype = "";
            // getCalculateDate uses calculateDay only for its null check; the window itself
            // depends on today's date and the rule dates.
            Integer calculateDay = rebPointsDomain.getPointsDatenum();
            // Only yearly rules ("3") pass a standard-line type. Monthly and quarterly rules use
            // the monthly window in getCalculateDate.
            if("3".equals(type)){//年激励
                pointsDatatype = rebPointsDomain.getPointsDatatype();
            }

            // Monthly example: for a rule from 10 January to 31 December run on 2 May of the same
            // year, the start is 1 April 00:00:00 and the end is 30 April 23:59:59. A rule that
            // started on 15 April would start its window on 15 April.
            Date contractStartdate = getCalculateDate(rebPointsDomain.getPointsStartdate(),calculateDay,"start",pointsDatatype);
            Date contractEnddate = getCalculateDate(rebPointsDomain.getPointsEstartdate(),calculateDay,"end",pointsDatatype);

            // A null window means the rule has not started yet, or this is not its calculation
            // month. The rule is skipped without producing any rows.
            if(null==contractStartdate ||null==contractEnddate){
                // The log shows which of the two bounds was null.
                logger.error(SYS_CODE + ".CalculateRebPointsSingle", contractStartdate+"=="+contractEnddate);
                continue;
            }
            // The window is formatted once and reused for the contract query and for every
            // settlement row of this rule.
            String dateStartStr = DateUtils.getDateString(contractStartdate, "yyyy-MM-dd");
            String dateEndStr = DateUtils.getDateString(contractEnddate, "yyyy-MM-dd");
            // The end bound is sent with its time part so that orders from the final day fall
            // inside the window.
            String dateEndHHMMSStr = DateUtils.getDateString(contractEnddate, "yyyy-MM-dd HH:mm:ss");

            // Members are identified by pointsUserOp; their codes are joined with commas into the
            // memberBcode filter.
            String userinfoCodeStr = rebPointsDomain.getRebPointsUsersDomainList().stream().map(rpu -> rpu.getPointsUserOp()).collect(Collectors.joining(","));

            // The member filter is the comma-joined list of every user in the rule. A rule with no
            // users throws earlier, in assRebPointsDomain.
            Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,startDate,endDate,memberBcode",
                    new Object[]{tenantCode, dateStartStr, dateEndHHMMSStr, userinfoCodeStr});
            // The paging helper adds page, rows, state and bound keys to this map as it runs.
            List<OcContractReDomain> ocContractReDomainList = queryContractPageToCalculate(queryParamMap);


            // The contract query always returns a list, never null, so calling size here is safe.
            logger.debug(SYS_CODE + ".queryContractPageToCalculate.res", ocContractReDomainList.size());
            if (CollectionUtils.isEmpty(ocContractReDomainList)) {
                // 无订单用户也要生成结算数据
                for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsDomain.getRebPointsUsersDomainList()) {

                    // 适配条件下，生成账户体系下每笔账户下
                    RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                    // A bill number is requested from the internal service for every member row,
                    // so a rule with many members makes as many calls.
                    String upointsClearCode = createMaxBillNumber(null,"DaOrderTotal","daOrderTotal",tenantCode);
                    // The bill code is "FLJS" plus today's date plus the last four characters of
                    // the generated number. For example, a generated number ending in 0123 on
                    // 2024-05-02 gives FLJS202405020123. A result shorter than four characters
                    // throws.
                    upointsClearCode = "FLJS" + DateUtils.getDateString(new Date(), "yyyyMMdd") + upointsClearCode.substring(upointsClearCode.length() - 4);
                    rebUpointsClearDomain.setUpointsClearCode(upointsClearCode);
                    // memberCcode takes pointsUserOp and memberCode takes pointsUserOp1.
                    rebUpointsClearDomain.setMemberCcode(rebPointsUsersDomain.getPointsUserOp());
                    rebUpointsClearDomain.setMemberCode(rebPointsUsersDomain.getPointsUserOp1());
                    rebUpointsClearDomain.setMemberCname(rebPointsUsersDomain.getPointsUserName());
                    rebUpointsClearDomain.setUpointsListExcode(rebPointsDomain.getPointsCode());//规则编号-激励方案
                    rebUpointsClearDomain.setUpointsListExname(rebPointsDomain.getUpointsName());
                    rebUpointsClearDomain.setUpointsClearOpcode(pointsPtype);//结算类型

                    // Opcode1 and Opcode2 hold the window as yyyy-MM-dd text, while the query used
                    // the end bound with its time.
                    rebUpointsClearDomain.setUpointsClearOpcode1(dateStartStr);
                    rebUpointsClearDomain.setUpointsClearOpcode2(dateEndStr);

                    rebUpointsClearDomain.setUpointsClearOpcode3(rebPointsDomain.getFchannelClassifyName());
                    rebUpointsClearDomain.setUpointsClearOpcode4(rebPointsDomain.getFchannelClassifyCode());


                    // Members with no orders still get a zero-amount settlement row, so every user
                    // in the rule appears in the result.
                    rebUpointsClearDomain.setUpointsClearNum(BigDecimal.ZERO);
                    rebUpointsClearDomain.setTenantCode(tenantCode);

                    // 用户资质
                    Map<String,Object> umUserinfoQuaParamMap = getQueryParamMap("userinfoCode,userinfoQuaKey,tenantCode,userinfoQuaVaule1",
                            new Object[]{rebPointsUsersDomain.getPointsUserOp(), rebPointsDomain.getFchannelClassifyCode(),rebPointsDomain.getTenantCode(),"1"});
                    // The qualification filter is wrapped under a map key, and its key value is
                    // the rule's channel-classify code; the returned values are joined with commas
                    // into pointsUserqua.
                    Map<String,Object> sendMap = getQueryMapParam("map",new Object[]{umUserinfoQuaParamMap});
                    QueryResult<UmUserinfoQuaDomain> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage",sendMap, UmUserinfoQuaDomain.class);
                    if(null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())){
                        String collectStr = queryResutl.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));
                        rebUpointsClearDomain.setPointsUserqua(collectStr);
                    }

                    rebUpointsClearDomainList.add(rebUpointsClearDomain);
                }
                continue;
            }

            // 只统计合同类型为00的订单
            Map<String, List<OcContractReDomain>> memberBcodeMap = ocContractReDomainList.stream().filter(u->"00".equals(u.getContractType())).collect(Collectors.groupingBy(oc -> oc.getMemberBcode()));

            // Contracts are grouped by memberBcode, and Collectors.groupingBy throws on a null
            // key, so every type-00 contract needs a member code.
            logger.debug(SYS_CODE + ".CalculateRebPoints.RebPointsGoods", JsonUtil.buildNormalBinder().toJson(rebPointsDomain.getRebPointsGoodsDomainList()));
            // pointsGoodsOps is built only for the debug log.
            String pointsGoodsOps = rebPointsDomain.getRebPointsGoodsDomainList().stream().map(RebPointsGoodsDomain::getPointsGoodsOp).collect(Collectors.joining(","));
            logger.debug(SYS_CODE + ".CalculateRebPoints.RebPointsGoods", pointsGoodsOps);
            // The set of rule op values drives the match test below; calculatGoodsAmount then
            // picks the rule line.
            Set<String> pointsGoodsOpSet = rebPointsDomain.getRebPointsGoodsDomainList().stream().map(RebPointsGoodsDomain::getPointsGoodsOp).collect(Collectors.toSet());
            // 个人每月计算
            for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsDomain.getRebPointsUsersDomainList()) {

                String memberBcode = rebPointsUsersDomain.getPointsUserOp();//账号
                // Contracts are matched to members by comparing memberBcode with pointsUserOp.
                List<OcContractReDomain> ocContractReDomains = memberBcodeMap.get(memberBcode);

                // This branch matches the empty-result branch above, so that a member with no
                // qualifying contracts still gets a zero row.
                if (CollectionUtils.isEmpty(ocContractReDomains)) {
                    RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                    String upointsClearCode = createMaxBillNumber(null,"DaOrderTotal","daOrderTotal",tenantCode);
                    upointsClearCode = "FLJS" + DateUtils.getDateString(new Date(), "yyyyMMdd") + upointsClearCode.substring(upointsClearCode.length() - 4);
                    rebUpointsClearDomain.setUpointsClearCode(upointsClearCode);
                    rebUpointsClearDomain.setMemberCcode(rebPointsUsersDomain.getPointsUserOp());
                    rebUpointsClearDomain.setMemberCode(rebPointsUsersDomain.getPointsUserOp1());
                    rebUpointsClearDomain.setMemberCname(rebPointsUsersDomain.getPointsUserName());
                    rebUpointsClearDomain.setUpointsListExcode(rebPointsDomain.getPointsCode());
                    rebUpointsClearDomain.setUpointsListExname(rebPointsDomain.getUpointsName());
                    rebUpointsClearDomain.setUpointsClearOpcode(pointsPtype);

                    rebUpointsClearDomain.setUpointsClearOpcode1(dateStartStr);
                    rebUpointsClearDomain.setUpointsClearOpcode2(dateEndStr);

                    rebUpointsClearDomain.setUpointsClearOpcode3(rebPointsDomain.getFchannelClassifyName());
                    rebUpointsClearDomain.setUpointsClearOpcode4(rebPointsDomain.getFchannelClassifyCode());

                    rebUpointsClearDomain.setUpointsClearNum(BigDecimal.ZERO);
                    rebUpointsClearDomain.setTenantCode(tenantCode);

                    // 用户资质
                    Map<String,Object> umUserinfoQuaParamMap = getQueryParamMap("userinfoCode,userinfoQuaKey,tenantCode,userinfoQuaVaule1",
                            new Object[]{rebPointsUsersDomain.getPointsUserOp(), rebPointsDomain.getFchannelClassifyCode(),rebPointsDomain.getTenantCode(),"1"});
                    Map<String,Object> sendMap = getQueryMapParam("map",new Object[]{umUserinfoQuaParamMap});
                    QueryResult<UmUserinfoQuaDomain> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage",sendMap, UmUserinfoQuaDomain.class);
                    if(null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())){
                        String collectStr = queryResutl.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));
                        rebUpointsClearDomain.setPointsUserqua(collectStr);
                    }

                    rebUpointsClearDomainList.add(rebUpointsClearDomain);

                    continue;
                }

                // A member with qualifying contracts gets one settlement row carrying the matched
                // goods lines.
                RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();

                String upointsClearCode = createMaxBillNumber(null,"DaOrderTotal","daOrderTotal",tenantCode);
                upointsClearCode = "FLJS" + DateUtils.getDateString(new Date(), "yyyyMMdd") + upointsClearCode.substring(upointsClearCode.length() - 4);
                rebUpointsClearDomain.setUpointsClearCode(upointsClearCode);
                rebUpointsClearDomain.setMemberCcode(rebPointsUsersDomain.getPointsUserOp());
                rebUpointsClearDomain.setMemberCode(rebPointsUsersDomain.getPointsUserOp1());
                rebUpointsClearDomain.setMemberCname(rebPointsUsersDomain.getPointsUserName());
                rebUpointsClearDomain.setUpointsListExcode(rebPointsDomain.getPointsCode());
                rebUpointsClearDomain.setUpointsListExname(rebPointsDomain.getUpointsName());
                rebUpointsClearDomain.setUpointsClearOpcode(pointsPtype);

                rebUpointsClearDomain.setUpointsClearOpcode1(dateStartStr);
                rebUpointsClearDomain.setUpointsClearOpcode2(dateEndStr);

                rebUpointsClearDomain.setUpointsClearOpcode3(rebPointsDomain.getFchannelClassifyName());
                rebUpointsClearDomain.setUpointsClearOpcode4(rebPointsDomain.getFchannelClassifyCode());

                BigDecimal total = BigDecimal.ZERO;
                rebUpointsClearDomain.setTenantCode(tenantCode);

                // 用户资质
                Map<String,Object> umUserinfoQuaParamMap = getQueryParamMap("userinfoCode,userinfoQuaKey,tenantCode,userinfoQuaVaule1",
                        new Object[]{rebPointsUsersDomain.getPointsUserOp(), rebPointsDomain.getFchannelClassifyCode(),rebPointsDomain.getTenantCode(),"1"});
                Map<String,Object> sendMap = getQueryMapParam("map",new Object[]{umUserinfoQuaParamMap});
                QueryResult<UmUserinfoQuaDomain> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage",sendMap, UmUserinfoQuaDomain.class);
                if(null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())){
                    String collectStr = queryResutl.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));
                    rebUpointsClearDomain.setPointsUserqua(collectStr);
                }

                // Collects the matched goods lines of this member across all of their contracts.
                List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsResultList = new ArrayList<>();
                // 拼装个人订单
                for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
                    // Every contract needs a goods list, and every goods line a non-null gtype;
                    // lines with gtype 1 are skipped.
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {

                        // 过滤赠品
                         if(ocContractGoodsDomain.getContractGoodsGtype().equals("1")){//商品类型：0商品，1赠品
                            continue;
                         }

                        // The test after this log joins the four non-empty checks with &, which
                        // does not short-circuit, so all four getters run. A line qualifies only
                        // when all four fields are non-empty and at least one of them equals a
                        // rule op.
                        logger.debug(SYS_CODE + ".CalculateRebPoints.RebPointsGoods.ocContractGoodsDomain",
                                ocContractGoodsDomain.getContractBillcode()+"::"+ocContractGoodsDomain.getClasstreeShopcode()+"::"+ocContractGoodsDomain.getGoodsSpec2()+"::"+ocContractGoodsDomain.getGoodsSpec4()+"::"+ocContractGoodsDomain.getSkuNo());

                        // 店铺编号、品牌、贸易品牌或商品编码命中返点配置值
                        if((!StringUtils.isEmpty(ocContractGoodsDomain.getClasstreeShopcode())) &
                                (!StringUtils.isEmpty(ocContractGoodsDomain.getGoodsSpec2())) &
                                (!StringUtils.isEmpty(ocContractGoodsDomain.getGoodsSpec4())) &
                                (!StringUtils.isEmpty(ocContractGoodsDomain.getSkuNo())) &
                                (
                                        pointsGoodsOpSet.contains(String.valueOf(ocContractGoodsDomain.getClasstreeShopcode())) ||
                                                pointsGoodsOpSet.contains(String.valueOf(ocContractGoodsDomain.getGoodsSpec2())) ||
                                                pointsGoodsOpSet.contains(String.valueOf(ocContractGoodsDomain.getSkuNo())) ||
                                                pointsGoodsOpSet.contains(String.valueOf(ocContractGoodsDomain.getGoodsSpec4()))
                                )
                        ) {
                            // 适配条件下，生成账户体系下每笔账户下的设定品牌里的订单清单及总结算金额
                            // 金币结算：每个商品订单金额进行配置值计算，满足条件回写返点金额
                            RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
                            rebUpointsCleargoodsDomain.setTenantCode(tenantCode);
                            rebUpointsCleargoodsDomain.setMemberBcode(rebPointsUsersDomain.getPointsUserOp());
                            rebUpointsCleargoodsDomain.setMemberBname(rebPointsUsersDomain.getPointsUserName());
                            rebUpointsCleargoodsDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
                            rebUpointsCleargoodsDomain.setBrandCode(ocContractGoodsDomain.getBrandCode());
                            rebUpointsCleargoodsDomain.setBrandName(ocContractGoodsDomain.getBrandName());


                            // 商品信息
                            rebUpointsCleargoodsDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());
                            rebUpointsCleargoodsDomain.setGoodsNo(ocContractGoodsDomain.getGoodsNo());

                            // sku信息
                            rebUpointsCleargoodsDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                            rebUpointsCleargoodsDomain.setSkuNo(ocContractGoodsDomain.getSkuNo());
                            rebUpointsCleargoodsDomain.setGoodsName(ocContractGoodsDomain.getGoodsName());
                            rebUpointsCleargoodsDomain.setSkuName(ocContractGoodsDomain.getSkuName());

                            rebUpointsCleargoodsDomain.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
                            rebUpointsCleargoodsDomain.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
                            // goodsSpec carries the contract creation time as text.
                            rebUpointsCleargoodsDomain.setGoodsSpec(DateUtils.getDateString(ocContractReDomain.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));//订单时间

                            // calculatGoodsAmount picks the rule line. Its BalanceAmount1 is added
                            // to the member total.
                            rebUpointsCleargoodsDomain = calculatGoodsAmount(ocContractGoodsDomain, rebUpointsCleargoodsDomain,type,rebPointsDomain);
                            // BalanceAmount1 is never null here, since calculatGoodsAmount sets it
                            // from a value that starts at zero.
                            total = total.add(rebUpointsCleargoodsDomain.getBalanceAmount1());
                            rebUpointsCleargoodsResultList.add(rebUpointsCleargoodsDomain);
                        }
                    }
                }

                // The total is the sum of the rounded per-line rebates, not a value rounded once
                // over the whole sum.
                rebUpointsClearDomain.setUpointsClearNum(total);
                rebUpointsClearDomain.setRebUpointsCleargoodsDomainList(rebUpointsCleargoodsResultList);
                rebUpointsClearDomainList.add(rebUpointsClearDomain);
            }
        }

        return rebUpointsClearDomainList;
    }


    /**
     * The bill number is produced by the nm.no.createMaxBillNumber internal call. One number is
     * generated per settlement row.
     */
    public   String createMaxBillNumber(String type,String tableName,String columnName,String tenantCode){
        // Every caller in this class passes a null type, the DaOrderTotal table and the
        // daOrderTotal column.
        Map<String, Object> pmap = new HashMap<>();
        String apiCode="nm.no.createMaxBillNumber";
        pmap.put("type",type);
        pmap.put("tableName",tableName);
        pmap.put("columnName",columnName);
        pmap.put("tenantCode",tenantCode);
        // The raw result string is returned; CalculateRebPoints keeps only its last four
        // characters.
        String result = this.internalInvoke(apiCode, pmap);
        logger.debug(SYS_CODE + ".createMaxBillNumber.res",result);
        return  result;
    }



    /**
     * @param ocContractGoodsDomain       订单
     * @param rebUpointsCleargoodsDomain  返回结果
     * @param type                        返点计算
     * @return rebUpointsCleargoodsDomain 返回结果集
     */
    private RebUpointsCleargoodsDomain calculatGoodsAmount(OcContractGoodsDomain ocContractGoodsDomain, RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain, String type, RebPointsDomain rebPointsDomain) {

        // 计算规则-匹配：  品牌code/店铺code 或者 贸易品牌 或者 商品code
        // 先按照品牌/店铺匹配，如果不存在品牌，在按照贸易品牌匹配 最后按照商品code匹配

        Map<String, List<RebPointsGoodsDomain>> pointsGoodsOpMap = rebPointsDomain.getRebPointsGoodsDomainList().stream().collect(Collectors.groupingBy(o -> o.getPointsGoodsOp()));

        // Rule lines are looked up in the order spec2, then spec4, then shop code, then SKU
        // number. The first hit is used. If none match, get(0) throws, although the caller's
        // exact-match test ensures that one of them matches.
        List<RebPointsGoodsDomain> rebPointsGoodsDomains = pointsGoodsOpMap.get(ocContractGoodsDomain.getGoodsSpec2());

        if(CollectionUtils.isEmpty(rebPointsGoodsDomains)){
            rebPointsGoodsDomains = pointsGoodsOpMap.get(ocContractGoodsDomain.getGoodsSpec4());
            if(CollectionUtils.isEmpty(rebPointsGoodsDomains)){
                rebPointsGoodsDomains = pointsGoodsOpMap.get(ocContractGoodsDomain.getClasstreeShopcode());
            }

            if(CollectionUtils.isEmpty(rebPointsGoodsDomains)){
                rebPointsGoodsDomains = pointsGoodsOpMap.get(ocContractGoodsDomain.getSkuNo());
            }
        }

        // Only the first rule line under the matched op is used; further lines with the same op
        // are ignored.
        RebPointsGoodsDomain rebPointsGoodsDomain = rebPointsGoodsDomains.get(0);
        // The ratio is a percentage. divide(100) without a scale throws on a non-terminating
        // quotient, and a null goods ratio throws here.
        BigDecimal pointGoodsRatio = rebPointsGoodsDomain.getPointsuserGoodsRatio().divide(new BigDecimal("100"));
        // The amount stays zero when type is none of 1, 2 and 3, and the contract goods money is
        // then not set.
        BigDecimal pointGoodsAmount = BigDecimal.ZERO;
        if (org.apache.commons.lang3.StringUtils.equalsAny(type, "1", "2")) {//月、季度
            // 按商品订单金额全部计算
            BigDecimal goodsSumMoney = ocContractGoodsDomain.getContractGoodsOprice().multiply(ocContractGoodsDomain.getGoodsCamount());
            // For example, an original price of 100 and a quantity of 2 at a ratio of 3% gives 200
            // × 0.03 = 6.00. setScale(2, 4) is HALF_UP rounding.
            pointGoodsAmount = goodsSumMoney.multiply(pointGoodsRatio).setScale(2, 4);// 返点金额，保留两位小数，四舍五入
            rebUpointsCleargoodsDomain.setContractGoodsMoney(goodsSumMoney);
        } else if ("3".equals(type)) {//年激励
            // 根据标准线计算类型进行模型分组
            String standardLine = rebPointsDomain.getPointsDatatype();//1：季度  2：年度
            if("1".equals(standardLine)){//季度标准线
                Map<String, String> standardMap = new HashMap<String, String>(){
                    {
                        put("Q1", rebPointsGoodsDomain.getPointsGoodsOp1());
                        put("Q2", rebPointsGoodsDomain.getPointsGoodsOp2());
                        put("Q3", rebPointsGoodsDomain.getPointsGoodsOp3());
                        put("Q4", rebPointsGoodsDomain.getPointsGoodsTerm());
                    }
                };

                // The quarter comes from the goods creation month. For example, month 5 gives
                // (5-1)/3+1 = 2, which maps to Q2. Q4's percentage is stored in pointsGoodsTerm.
                int seasonNum = (DateUtil.getMonth(ocContractGoodsDomain.getGmtCreate()) - 1) / 3 + 1;

                // Under quarterly standard lines, the per-quarter fields hold the percentage
                // itself and replace the goods ratio. A null or non-numeric field throws.
                pointGoodsRatio = new BigDecimal(standardMap.get("Q"+seasonNum)).divide(new BigDecimal("100"));//返点比例
                BigDecimal goodsSumMoney = ocContractGoodsDomain.getContractGoodsOprice().multiply(ocContractGoodsDomain.getGoodsCamount());
                pointGoodsAmount = goodsSumMoney.multiply(pointGoodsRatio).setScale(2, 4);// 返点金额，保留两位小数，四舍五入
                rebUpointsCleargoodsDomain.setContractGoodsMoney(goodsSumMoney);
            }else{
                // For annual standard lines, pointsGoodsOp1 is used as the percentage.
                pointGoodsRatio = new BigDecimal(rebPointsGoodsDomain.getPointsGoodsOp1()).divide(new BigDecimal("100"));//返点比例
                // For example, a pointsGoodsOp1 of 2 and goods worth 500 give 0.02 × 500 = 10.00.
                BigDecimal goodsSumMoney = ocContractGoodsDomain.getContractGoodsOprice().multiply(ocContractGoodsDomain.getGoodsCamount());
                pointGoodsAmount = goodsSumMoney.multiply(pointGoodsRatio).setScale(2, 4);// 返点金额，保留两位小数，四舍五入
                rebUpointsCleargoodsDomain.setContractGoodsMoney(goodsSumMoney);
            }
        }



        // The ratio is stored as a fraction, so 3% is stored as 0.03, not 3.
        rebUpointsCleargoodsDomain.setBalanceAmount(pointGoodsRatio);//返点比例 表settlement>balanceAmount
        rebUpointsCleargoodsDomain.setBalanceAmount1(pointGoodsAmount);//返点金额 表settlement>balanceAmount1

        return rebUpointsCleargoodsDomain;
    }

    /**
     * Computes one rebate from a whole list of goods lines against a single rule line, whereas
     * calculatGoodsAmount handles one line at a time.
     */
    private RebUpointsCleargoodsDomain CalculatGoodsAmount(List<OcContractGoodsDomain> ocContractGoodsDomainList, RebPointsGoodsDomain rebPointsGoodsDomain, RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain, String type, RebPointsDomain rebPointsDomain) {
        // Unlike the single-line version, this ratio is rounded to two decimals. For example, 2.5%
        // becomes 0.03.
        BigDecimal pointGoodsRatio = rebPointsGoodsDomain.getPointsuserGoodsRatio().divide(new BigDecimal("100"), 2, 4);
        // Prices are summed without the quantity, and a null price counts as zero.
        BigDecimal pointGoodsAmount = BigDecimal.ZERO;
        if (org.apache.commons.lang3.StringUtils.equalsAny(type, "1", "2")) {//月、季度
            // 按订单金额合计全部计算
            BigDecimal goodsSumMoney = ocContractGoodsDomainList.stream().map(ocg -> Optional.ofNullable(ocg.getContractGoodsOprice()).orElse(BigDecimal.ZERO)).reduce(BigDecimal.ZERO, BigDecimal::add);
            pointGoodsAmount = goodsSumMoney.multiply(pointGoodsRatio).setScale(2, 4);// 返点金额，保留两位小数，四舍五入
            rebUpointsCleargoodsDomain.setContractGoodsMoney(goodsSumMoney);
        } else if ("3".equals(type)) {//年激励
            // 根据标准线计算类型进行模型分组
            String standardLine = rebPointsDomain.getPointsDatatype();//1：季度  2：年度
            Map<String, List<OcContractGoodsDomain>> standardModelContractMap;
            if("1".equals(standardLine)){//季度标准线
                // Goods are grouped by quarter number "1" to "4". These keys are prefixed with "Q"
                // to look up the threshold.
                standardModelContractMap = ocContractGoodsDomainList.stream().collect(Collectors.groupingBy(ocg -> String.valueOf((DateUtil.getMonth(ocg.getGmtCreate()) - 1) / 3 + 1)));
            }else{
                // Under an annual standard line, all goods form one YEAR group, checked against
                // pointsGoodsOp1.
                standardModelContractMap = new HashMap<>();
                standardModelContractMap.put("YEAR",ocContractGoodsDomainList);
            }

            // 各季度及全年的标准线
            Map<String, String> standardMap = new HashMap<String, String>(){
                {
                    put("Q1", rebPointsGoodsDomain.getPointsGoodsOp1());
                    put("Q2", rebPointsGoodsDomain.getPointsGoodsOp2());
                    put("Q3", rebPointsGoodsDomain.getPointsGoodsOp3());
                    put("Q4", rebPointsGoodsDomain.getPointsGoodsTerm());
                    put("YEAR", rebPointsGoodsDomain.getPointsGoodsOp1());

                }
            };

            // Groups are checked independently and their rebates added. For example, with a
            // threshold of 1000 in Q1 and Q2, Q1 goods of 800 and Q2 goods of 1500 at 0.03 give 0
            // plus 45.00.
            Set<String> standardSet = standardModelContractMap.keySet();
            for (String k : standardSet) {
                List<OcContractGoodsDomain> v = standardModelContractMap.get(k);
                // Here the fields are treated as money thresholds, not percentages. A group earns
                // a rebate only if its sum reaches the threshold. For example, a threshold of 1000
                // with 1200 in goods at 0.03 gives 36.00.
                BigDecimal standardMoney = new BigDecimal(standardMap.get("1".equals(standardLine) ? ("Q").concat(k) : k));
                // Each group's money is the sum of its original prices, without quantities.
                BigDecimal goodsMoney = v.stream().map(ocg -> Optional.ofNullable(ocg.getContractGoodsOprice()).orElse(BigDecimal.ZERO)).reduce(BigDecimal.ZERO, BigDecimal::add);
                logger.info(SYS_CODE + ".CalculatGoodsAmount",k+"=="+standardMoney+"=="+goodsMoney+"=="+pointGoodsRatio);
                if (goodsMoney.compareTo(standardMoney)>=0) {
                    pointGoodsAmount = pointGoodsAmount.add(goodsMoney.multiply(pointGoodsRatio).setScale(2, 4));
                }
            }
        }

        rebUpointsCleargoodsDomain.setBalanceAmount(pointGoodsRatio);//返点比例 表settlement>balanceAmount
        rebUpointsCleargoodsDomain.setBalanceAmount1(pointGoodsAmount);//返点金额 表settlement>balanceAmount1


        return rebUpointsCleargoodsDomain;
    }


    /**
     * 获取上个月第一天
     */
    public static Date previousMonthFirstDate(Date date) {
        // For example, 2 May 14:30 gives 1 April 00:00:00 in Calendar's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 减去一个月，得到上个月的1号
        calendar.add(Calendar.MONTH, -1);

        // 设置为一个月的第一天
        calendar.set(Calendar.DATE, 1);

        // 开始时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Milliseconds are not cleared, so the result keeps the current millisecond.
        calendar.set(Calendar.SECOND, 0);

        Date result = calendar.getTime();
        return result;
    }

    /**
     * 获取上个月最后一天
     */
    public static Date monthEndDate(Date date) {
        // Whatever the input day, the result lies in the month before it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        // This uses the real length of the previous month. For example, a March date gives Feb 28
        // 23:59:59, or Feb 29 in a leap year.
        int dayWeek = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, dayWeek);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date result = calendar.getTime();
        return result;
    }

    /**
     * 获取当天最后一秒
     */
    public static Date endDate(Date date) {


        // For example, 2 May 09:15 gives 2 May 23:59:59; milliseconds from the input are kept, as
        // in the other helpers.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date result = calendar.getTime();
        return result;
    }


    /**
     * 获取上季度第一天
     */
    public static Date previousQuarterFirstDate(Date date) {
        // Moves back three months from the run date, so the result is the first day of the
        // previous quarter only when run in a quarter's first month. For example, 2 July gives 1
        // April, while 2 August would give 1 May; getCalculateDate calls it only in months 1, 4, 7
        // and 10.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 减去三个月
        calendar.add(Calendar.MONTH, -3);

        // 设置为一个月的第一天
        calendar.set(Calendar.DATE, 1);

        // 开始时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date result = calendar.getTime();
        return result;
    }


    /**
     * 获取上个月最后一天（上季度末）
     */
    public static Date quarterEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // This returns the end of the previous month, which is a quarter end only when called in
        // April, July, October or January.
        calendar.add(Calendar.MONTH, -1);
        int dayWeek = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, dayWeek);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date result = calendar.getTime();
        return result;
    }


    /**
     * 获取去年第一天
     */
    public static Date previousYearFirstDate(Date date) {
        // For example, 2 January 2025 gives 1 January 2024 00:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 减去一年
        calendar.add(Calendar.YEAR, -1);

        // 设置为一个年的第一天
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);

        // 开始时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date result = calendar.getTime();
        return result;
    }

    /**
     * 获取上个月最后一天（上年末）
     */
    public static Date yearEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // This returns the end of the previous month, which is December 31 of last year only when
        // called in January.
        calendar.add(Calendar.MONTH, -1);
        int dayWeek = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, dayWeek);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date result = calendar.getTime();
        return result;
    }


    // 返回当前时间加一天，参数未使用
    public static Date addDate(Date date, int days) {
        // For example, a call at 10:00 on 2 May returns 10:00 on 3 May, whatever the arguments.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 1);

        Date result = calendar.getTime();
        return result;
    }





    /**
     * @param date            开始启动日期，结束计算日期
     * @param calculateDay    计算日, 比如：2
     * @param type            类型: start:开始计算日期;end:结束计算日期
     * @param standardLineType 标准线计算类型 1:季度  2：年
     * @return Date 日期
     */
    private Date getCalculateDate(Date date, Integer calculateDay, String type, String standardLineType) {
        // A null date, a null calculation day or a blank type returns null, which makes
        // CalculateRebPoints skip the rule.
        if (null == date || null == calculateDay || StringUtils.isBlank(type)) {
            return null;
        }


        Date nowDate = new Date();// 当前日期
        // 开始计算业务添加：对比开始日期和当前日期
        // 当前日期小于开始计算日期，则忽略该招商任务
        if ("start".equals(type)) {
            // A start date still in the future returns null, so the rule is skipped until it
            // begins.
            if (date.getTime() > nowDate.getTime()) {
                logger.error(SYS_CODE + ".getCalculateDate", "未到启动日期");
                return null;
            }

            // Monthly and quarterly rules pass a blank standard line, since only yearly rules set
            // pointsDatatype.
            if(StringUtils.isBlank(standardLineType)){//当前月份开始日期(后续剔除订单日期小于规则开始日期的订单)
                Date previousMonthFirstDate = previousMonthFirstDate(nowDate);//上月首天
                if(previousMonthFirstDate.getTime()<date.getTime()){//上月者小于启动时间，则转为启动时间
                    previousMonthFirstDate = date;
                }
                return previousMonthFirstDate;
            }

            // Quarterly windows are built only in January, April, July and October. In any other
            // month a yearly-quarterly rule gets null and is skipped.
            if ("1".equals(standardLineType) && (org.apache.commons.lang3.StringUtils.equalsAny(String.valueOf(DateUtils.getMonth(nowDate)), "4","7","10","1"))){//每季度首天(4、7、10、1的启动时间)
                // For example, a run on 3 April for a rule that started on 1 February gives 1
                // January from previousQuarterFirstDate, which is earlier than the rule start, so
                // the window starts on 1 February.
                Date previousQuarterFirstDate = previousQuarterFirstDate(nowDate);
                if(previousQuarterFirstDate.getTime()<date.getTime()){//上季度首天小于启动时间，则转为启动时间
                    previousQuarterFirstDate = date;
                }

                return previousQuarterFirstDate;
            }

            // Annual windows are built only in January.
            if("2".equals(standardLineType) && DateUtils.getMonth(nowDate)==1){//每年首天
                // For example, a January 2025 run for a rule that started on 1 March 2024 starts
                // the window on 1 March 2024, not 1 January 2024.
                Date previousYearFirstDate = previousYearFirstDate(nowDate);
                if(previousYearFirstDate.getTime()<date.getTime()){//上年首天小于启动时间，则转为启动时间
                    previousYearFirstDate = date;
                }
                return previousYearFirstDate;
            }
        }else if ("end".equals(type)) {
            if (StringUtils.isBlank(standardLineType)) {//当前月份结束日期
                Date monthEndDate = date;
                // End window: if the rule is still running, the window ends at the end of the
                // previous month. Otherwise it ends at 23:59:59 on the rule's end date.
                if(nowDate.getTime()<date.getTime()){//现在时间小于规则结束时间，则以现在时间为准
                    monthEndDate = monthEndDate(nowDate);//上月末天(去除时间的规则结束时间)
                }else{//现在时间大于规则结束时间，则以规则结束时间为准
                    monthEndDate = endDate(date);
                }
                return monthEndDate;
            }

            if ("1".equals(standardLineType) && (org.apache.commons.lang3.StringUtils.equalsAny(String.valueOf(DateUtils.getMonth(nowDate)), "4","7","10","1"))) {//每季度末天(4、7、10、1月计算)
                Date quarterEndDate = date;
                // Quarterly example: a run on 3 April with the rule still running ends the window
                // on 31 March 23:59:59.
                if(nowDate.getTime()<date.getTime()){//现在时间小于规则结束时间，则以现在时间为准
                    quarterEndDate = quarterEndDate(nowDate);//上季度末(去除时间的规则结束时间)
                }else{//现在时间大于规则结束时间，则以规则结束时间为准
                    quarterEndDate = endDate(date);
                }
                return quarterEndDate;
            }

            // Annual windows end at the end of last December when the rule is still running, or at
            // the end of the rule's end day otherwise.
            if("2".equals(standardLineType) && DateUtils.getMonth(nowDate)==1){//每年末天
                Date yearEndDate = date;
                if(nowDate.getTime()<date.getTime()){//现在时间小于规则结束时间，则以现在时间为准
                    yearEndDate = yearEndDate(nowDate);//上年末天(去除时间的规则结束时间)
                }else{//现在时间大于规则结束时间，则以规则结束时间为准
                    yearEndDate = endDate(date);
                }
                return yearEndDate;
            }
        }

        // Any unknown type or off-cycle month returns null.
        return null;
    }


    /**
     * For example, 10 February 2025 gives 10 November 2024, and 15 August gives 15 May, both at
     * midnight in the system zone.
     */
    private static Date getLastQuarterDate() {
        LocalDate now = LocalDate.now();
        int year = now.getYear();
        int month = now.getMonthValue();
        int dayOfMonth = now.getDayOfMonth();
        // The same day is moved back three months. LocalDate.of throws for days that do not exist
        // in the earlier month, for example May 31 going to February.
        if (month <= 3) { // 说明是第一季度,那么上个季度就是上一年的第四季度
            year = year - 1;
            month = month + 9;
        } else {
            month = month - 3;
        }
        LocalDate now2 = LocalDate.of(year, month, dayOfMonth);
        return Date.from(now2.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }



    private List<RebUpointsClearDomain> assRebUpointsUser(List<RebUpointsClearDomain> rebUpointsClearDomainList) {
        if (ListUtil.isEmpty(rebUpointsClearDomainList)) {
            return rebUpointsClearDomainList;
        }

        // Rows without cleared goods are left as they are; the others get pointsUserqua set only
        // when the query returns rows.
        for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
            if (CollectionUtils.isEmpty(rebUpointsClearDomain.getRebUpointsCleargoodsDomainList())) {
                continue;
            }

            String brandCodeStr = rebUpointsClearDomain.getRebUpointsCleargoodsDomainList().stream().map(RebUpointsCleargoodsDomain::getBrandCode).collect(Collectors.joining(","));
            // The qualification key is the comma-joined brand codes of the cleared goods.
            Map<String, Object> queryParamMap = getQueryParamMap("userinfoCode,userinfoQuaKey,tenantCode,userinfoQuaVaule1", new Object[]{String.valueOf(rebUpointsClearDomain.getMemberCcode()), String.valueOf(brandCodeStr), rebUpointsClearDomain.getTenantCode(), "1"});
            Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryParamMap});
            QueryResult<UmUserinfoQuaDomain> queryResutl = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", sendMap, UmUserinfoQuaDomain.class);
            if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
                String collectStr = queryResutl.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));
                rebUpointsClearDomain.setPointsUserqua(collectStr);
            }
        }

        return rebUpointsClearDomainList;
    }


    private Map<String, Object> getSkuInfo(OcContractGoodsDomain ocContractGoodsDomain) {

        if (null == ocContractGoodsDomain) {
            return null;
        }

        String tenantCode = ocContractGoodsDomain.getTenantCode();
        String skuCode = ocContractGoodsDomain.getSkuCode();
        Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,skuCode",
                new Object[]{tenantCode, skuCode});

        Map<String, Object> sendMap = getQueryMapParam("map",
                new Object[]{queryParamMap});

        // Asks the internal router for the SKU by tenant and SKU code, wrapped under the map key.
        Object skuStr = getInternalRouter().inInvoke("rs.sku.getSkuDomainByCode", sendMap);
        if (EmptyUtil.isEmpty(skuStr)) {
            logger.error(SYS_CODE + ".CalculateRebPointsSingle.getSkuInfo.skuStr", JsonUtil.buildNormalBinder().toJson(queryParamMap));
            return null;
        }

        // This returns null if the SKU lookup gives an empty result.
        return JsonUtil.buildNormalBinder().getJsonToMap(skuStr.toString(), String.class, Object.class);
    }

    private List<OcContractReDomain> queryContractPageToCalculate(Map<String, Object> queryParamMap) {
        // query [oc.contract.queryContractPageReDomain]
        int page=0;
        // Contracts are fetched in pages of 150. A page shorter than 150 ends the loop, and an
        // empty page returns what has been collected so far.
        int rows=150;

        // Only contracts in the completed state are included, along with their child orders.
        queryParamMap.put("dataState", RebConstants.CONTRACT_COMPLETE_STATE);
        queryParamMap.put("childFlag",true);
        // These keys are written into the caller's map, so it leaves this method carrying the
        // paging, state and child-flag keys.
        queryParamMap.put("rows",String.valueOf(rows));

        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        QueryResult<OcContractReDomain> queryResutl ;
       // For example, 320 matching contracts come back as pages of 150, 150 and 20, and the short
       // third page ends the loop. With exactly 300, the third page is empty, and the early return
       // hands back the 300 collected.
       do {
              page++;
              queryParamMap.put("page", String.valueOf(page));
              queryParamMap.put("rows", String.valueOf(rows));
              // makePage turns the page and rows strings into row bounds. Page must be a String,
              // or the cast throws.
              makePage(queryParamMap);
           logger.debug(SYS_CODE + ".queryContractPageToCalculate.req", queryParamMap);
         // The filters are sent to the internal API wrapped under a map key.
         Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryParamMap});
         queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
         if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
             return ocContractReDomainList;
         }

          ocContractReDomainList.addAll(queryResutl.getList());
       }while (queryResutl.getList().size() >= rows);

        return ocContractReDomainList;
    }



    private static String ui_page = "page";

    private static String ui_rows = "rows";

    private static String dao_startRow = "startRow";

    private static String dao_endRow = "endRow";

    /**
     * 处理分页 获取开始位置 获取结束位置 rows 每页展示条数
     *
     * @param map
     */
    @SuppressWarnings("unchecked")
    public static void makePage(Map<String, Object> map) {
        // A null or empty map, or one without a page key, is left untouched; a blank page counts
        // as page 1.
        if (null == map || map.isEmpty()) {
            return;
        }
        String page = (String) map.get(ui_page);
        if (null == page) {
            return;
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        String rows = (String) map.get(ui_rows);
        if (StringUtils.isBlank(rows) || "0".equals(rows)) {
            rows = "10";
        }

        // For example, rows 150 on page 3 gives startRow 300 and endRow 450. A blank or "0" rows
        // value becomes 10.
        map.put(dao_startRow,
                Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1))
                        .intValue());

        // The bounds are computed in int, so very large page or rows values overflow, and
        // non-numeric strings throw NumberFormatException.
        map.put(dao_endRow,
                Long.valueOf(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue())
                        .intValue());

        // Page and rows are written back as ints. A second call then fails the String cast, so
        // page is reset to a String before each call.
        map.put(ui_rows, Long.valueOf(rows).intValue());

        map.put(ui_page, Long.valueOf(page).intValue());

    }




    /**
     * 检查返点规则是否控制了“返点商品”和“适用人群”，如果未控制，则不生成结算数据
     *
     * @param rebPointsDomainList
     * @return boolean
     */
    private boolean checkRebPointData(List<RebPointsDomain> rebPointsDomainList) {
        if (ListUtil.isEmpty(rebPointsDomainList)) {
            // This returns true when nothing is controlled, including on empty input, which means
            // settlement rows should not be generated.
            return true;
        }

        // Returns true at the first rule missing goods or users, and false only when every rule
        // has both.
        for (RebPointsDomain rebPointsDomain : rebPointsDomainList) {
            if (ListUtil.isEmpty(rebPointsDomain.getRebPointsGoodsDomainList()) || ListUtil.isEmpty(rebPointsDomain.getRebPointsUsersDomainList())) {
                return true;
            }
        }

        return false;

    }


    /**
     * Copies each RebPoints into a new RebPointsDomain; a null or empty input logs an error and
     * gives an empty list.
     */
    private List<RebPointsDomain> assRebPointsDomainConvert(List<RebPoints> rebPointsList) {
        List<RebPointsDomain> rebPointsDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(rebPointsList)) {
            logger.error(SYS_CODE + ".loadUpointsJob.assRebPointsDomain.param", "params is null");
            return rebPointsDomainList;
        }

        for (RebPoints rebPoints : rebPointsList) {

            RebPointsDomain rebPointsDomainObj = new RebPointsDomain();
            try {
                BeanUtils.copyAllPropertys(rebPointsDomainObj, rebPoints);
            } catch (Exception e) {
                // A copy failure aborts the whole job with a RuntimeException.
                throw new RuntimeException(e);
            }

            rebPointsDomainList.add(rebPointsDomainObj);
        }


        return rebPointsDomainList;
    }


    private List<RebPointsDomain> assRebPointsDomain(List<RebPointsDomain> rebPointsList) {

        if (ListUtil.isEmpty(rebPointsList)) {
            logger.error(SYS_CODE + ".loadUpointsJob.assRebPointsDomain.param", "params is null");
            return rebPointsList;
        }

        for (RebPointsDomain rebPoints : rebPointsList) {

            String pointsCode = rebPoints.getPointsCode();
            // The same pointsCode and tenantCode filter is used for both the goods query and the
            // users query.
            Map<String, Object> queryParamMap = getQueryParamMap("pointsCode,tenantCode", new Object[]{pointsCode, rebPoints.getTenantCode()});
            // Goods and users are loaded only when they are not already attached. An empty result
            // throws, which aborts the whole batch for one bad rule.
            if (ListUtil.isEmpty(rebPoints.getRebPointsGoodsDomainList())) {
                // Goods come straight from rebPointsGoodsMapper, not from rebPointsGoodsService.
                List<RebPointsGoods> queryRebGoodsList = this.rebPointsGoodsMapper.query(queryParamMap);

                // 不能为空
                if (ListUtil.isEmpty(queryRebGoodsList)) {
                    logger.error(SYS_CODE + ".loadUpointsJob.assRebPointsDomain.queryRebGoodsList", pointsCode);
                    throw new ApiException("assRebPointsDomain.queryRebGoodsList:" + pointsCode);
                }

                String queryRebGoodsListJson = JsonUtil.buildNormalBinder().toJson(queryRebGoodsList);
                // The rows are converted from model to domain objects through a JSON round trip.
                List<RebPointsGoodsDomain> rebPointsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(queryRebGoodsListJson, RebPointsGoodsDomain.class);
                // The converted list is attached to the rule object, so the caller's rule carries
                // goods and users from here on.
                rebPoints.setRebPointsGoodsDomainList(rebPointsGoodsDomainList);
            }

            if (ListUtil.isEmpty(rebPoints.getRebPointsUsersDomainList())) {

                List<RebPointsUsers> queryRebUsersList = this.rebPointsUsersMapper.query(queryParamMap);

                // 不能为空
                if (ListUtil.isEmpty(queryRebUsersList)) {
                    logger.error(SYS_CODE + ".loadUpointsJob.assRebPointsDomain.queryRebUsersList", pointsCode);
                    throw new ApiException("assRebPointsDomain.queryRebUsersList:" + pointsCode);
                }

                String queryRebUsersListJson = JsonUtil.buildNormalBinder().toJson(queryRebUsersList);
                List<RebPointsUsersDomain> rebPointsUsersDomainList = JsonUtil.buildNormalBinder().getJsonToList(queryRebUsersListJson, RebPointsUsersDomain.class);
                rebPoints.setRebPointsUsersDomainList(rebPointsUsersDomainList);
            }
        }


        return rebPointsList;
    }


    @Override
    public QueryResult<MaiHeRebPoints> queryPointsPageDetailes(Map<String, Object> map) {

        // Mapper exceptions here propagate, unlike the query helpers above that log and return
        // null.
        List<MaiHeRebPoints> rebPointsList = this.rebPointsMapper.queryMaiHeRebPoints(map);

        logger.info(".queryPointsPageDetailes.rebPointsList", JsonUtil.buildNormalBinder().toJson(rebPointsList));

        QueryResult<MaiHeRebPoints> queryResult = new QueryResult<MaiHeRebPoints>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query over the same map.
        pageTools.setRecordCount(this.rebPointsMapper.countMaiHeRebPoints(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebPointsList);
        logger.info(".queryPointsPageDetailes.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));

        return queryResult;

    }


    /**
     * The method is synchronized, so two state runs in the same instance cannot interleave. It
     * refreshes the cache only when at least one matching rule exists. It returns "params" for
     * blank input and "success" in every other case.
     */
    @Override
    public synchronized String loadRebPointsStateJob(String tenantCode, String type) throws ApiException {
        // Same blank check as the other jobs, passed as an explicit array.
        if(StringUtils.isBlankLoop(new String[]{tenantCode, type})){
            logger.error("reb.RebPointsServiceImpl.loadRebPointsStateJob.param", "params is null");
            return "params";
        }
        // 1.查询所有的启用 和 完成中 初始化的 积分规则信息
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," + RebConstants.UPOINT_STATE_4 + ","+ RebConstants.UPOINT_STATE_5;
        Map<String, Object> queryParamMap = getQueryParamMap("tenantCode,fundType,dataStateStr",
                new Object[]{tenantCode,type,dataStateStr});
        // Selects the rules in states 1, 4 and 5 for the tenant and fund type; when none match,
        // nothing changes and the cache is not rebuilt.
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(queryParamMap);
        if(null== rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())){
            return "success";
        }
        // 2.循环判断当前日期在积分规则周期内的信息处理
        checkUpointTimeLine(rebPointsQueryResult.getList());
        // Rebuilds the rule cache after state changes, so it reflects the new active states.
        queryPointsCache();
        return "success";
    }

    /**
     * Selects the rules due today and runs CalculateRebPointsData, following the same steps as
     * insertLoadRebPointsJob.
     */
    @Override
    public String loadRebPointsJob(String tenantCode, String type) throws ApiException {
        if(StringUtils.isBlankLoop(new String[]{tenantCode, type})){
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.param", "params is null");
            return "params";
        }
        Date date = new Date();
        // 1.获取当前为几号，
        int day = DateUtils.getDay(date);
        // 2.获取对应周期规则的信息，其中日期单位如果是月，就直接按照天来查询
        String dataStateStr = RebConstants.UPOINT_STATE_1 + "," + RebConstants.UPOINT_STATE_5;
        // Selects only rules whose pointsDatenum equals today's day of month. A rule configured
        // for day 31 therefore never runs in shorter months.
        Map<String, Object> paramsMap = getQueryParamMap("tenantCode,dataStateStr,fundType,pointsDatenum", new Object[]{tenantCode,dataStateStr,type,day});
        logger.info("reb.RebPointsServiceImpl.loadUpointsJob.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<RebPoints> rebPointsQueryResult = queryPointsPage(paramsMap);
        if(null== rebPointsQueryResult || ListUtil.isEmpty(rebPointsQueryResult.getList())){
            logger.error("reb.RebPointsServiceImpl.loadUpointsJob.query", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return "query";
        }
        logger.info("reb.RebPointsServiceImpl.loadUpointsJob.size", rebPointsQueryResult.getList().size());
        List<RebPointsDomain> rebPointsDomainList = assRebPointsDomainConvert(rebPointsQueryResult.getList());
        // 3.计算返利信息
        return CalculateRebPointsData(rebPointsDomainList);
    }

    /**
     * Same steps as insertCalculateRebPointsData: the date filter, goods and users loading,
     * grouping by date type, per-group calculation and one batch save.
     */
    @Override
    public String CalculateRebPointsData(List<RebPointsDomain> rebPointsDomainList) throws ApiException {
        // 1.判断数据是否存在
        if (ListUtil.isEmpty(rebPointsDomainList)) {
            logger.error("reb.RebPointsServiceImpl.CalculateRebPointsData.params", "params is null");
            return "CalculateRebPointsData.params";
        }
        // 2.初始化最终数据，基于最终数据进行真实的数据存储
        List<RebUpointsClearDomain> resultList = new ArrayList<>();
        // 3.对日期进行条件过滤，并补全对应的商品和人群规则信息
        List<RebPointsDomain> assRebDataList = assRebPointsDomain(rebPointsDomainList.stream().filter(rpd -> checkPointsCondit(rpd))
                .collect(Collectors.toList()));
        // 3.根据日期类型对数据进行拆分
        Map<String, List<RebPointsDomain>> rebPonitCollectMap = assRebDataList.stream()
                .collect(Collectors.groupingBy(rpd -> rpd.getPointsDatetype()));
        // 4.进行单独计算组合的数据信息
        rebPonitCollectMap.forEach((k, v) -> {
            // The date-type key of each group becomes the type that decides how
            // calculatGoodsAmount computes amounts.
            List<RebUpointsClearDomain> rebUpointsClearDomainList = handleCalculateRebPoints(k, v);
            if(ListUtil.isNotEmpty(rebUpointsClearDomainList)){
                resultList.addAll(rebUpointsClearDomainList);
            }
        });
        if (ListUtil.isEmpty(resultList)) {
            // If no rule produced any clearing record, the method throws instead of saving an
            // empty batch.
            throw new ApiException("CalculateRebPointsData.resultList");
        }
        // Returns whatever saveUpointsClearBatchNew returns for the batch.
        return rebUpointsClearService.saveUpointsClearBatchNew(resultList);
    }
}
