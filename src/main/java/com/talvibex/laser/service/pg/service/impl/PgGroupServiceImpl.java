/*
 * Manages gift-bundle groups and their links to goods, on top of PgGroupMapper for storage and
 * PgGgoodsService for the group-goods rows. On create, a domain object is validated, titled,
 * copied into a PgGroup and given defaults. Those defaults are data state 0, database timestamps
 * and a generated group code. The group is inserted and its goods are then saved under that code.
 * Update, state change, lookup, paging and delete go by id or by tenant plus group code. Both
 * collaborators are injected through setters and must be set before any method runs; read helpers
 * log and return null or 0 on failure, while write helpers throw ApiException.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGroupMapper;
import com.talvibex.laser.service.pg.domain.PgGgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGroupDomain;
import com.talvibex.laser.service.pg.domain.PgGroupReDomain;
import com.talvibex.laser.service.pg.model.PgGroup;
import com.talvibex.laser.service.pg.service.PgGgoodsService;
import com.talvibex.laser.service.pg.service.PgGroupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组
 */
public class PgGroupServiceImpl extends BaseServiceImpl implements PgGroupService {
    private static final String SYS_CODE = "pg.PICK.PgGroupServiceImpl";

    /**
     * Data access for the group table; injected through setPgGroupMapper and used by every read
     * and write below.
     */
    private PgGroupMapper pgGroupMapper;

    /**
     * Receives the goods list of each saved group, stamped with that group's code, in saveGroup
     * and saveGroupBatch.
     */
    private PgGgoodsService pgGgoodsService;

    public void setPgGroupMapper(PgGroupMapper pgGroupMapper) {
        this.pgGroupMapper = pgGroupMapper;
    }

    public void setPgGgoodsService(PgGgoodsService pgGgoodsService) {
        this.pgGgoodsService = pgGgoodsService;
    }

    /**
     * Timestamps come from the database clock through selectSysDate, not the JVM clock; on failure
     * the error is logged and null is returned, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.pgGroupMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the problems joined with ";";
     * callers treat any non-blank result as a rejection.
     */
    private String checkGroup(PgGroupDomain pgGroupDomain) {
        if (null == pgGroupDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgGroupDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Applied to new groups only, after the domain has been copied in; a null group, from a failed
     * makeGroup, is left alone.
     */
    private void setGroupDefault(PgGroup pgGroup) {
        if (null == pgGroup) {
            return;
        }
        if (null == pgGroup.getDataState()) {
            pgGroup.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == pgGroup.getGmtCreate()) {
            pgGroup.setGmtCreate(date);
        }
        // gmtModified is overwritten on every call, while gmtCreate keeps any value the caller
        // supplied.
        pgGroup.setGmtModified(date);

        // The code must exist before insert because createPgGroup callers stamp it onto the goods
        // rows before the group itself is stored.
        if (StringUtils.isBlank(pgGroup.getGroupCode())) {
            pgGroup.setGroupCode(getNo(null, "PgGroup", "pgGroup", pgGroup.getTenantCode()));
        }
    }

    private int getGroupMaxCode() {
        int code = 0;
        try {
            return this.pgGroupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.getGroupMaxCode", e);
            return code;
        }
    }

    private void setGroupUpdataDefault(PgGroup pgGroup) {
        if (null == pgGroup) {
            return;
        }
        pgGroup.setGmtModified(getSysDate());
    }

    /**
     * Returns the code already set by setGroupDefault rather than one read back from the database;
     * a null group gives null.
     */
    private String saveGroupModel(PgGroup pgGroup)
            throws ApiException {
        if (null == pgGroup) {
            return null;
        }
        try {
            this.pgGroupMapper.insert(pgGroup);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.saveGroupModel.ex", e);
        }
        return pgGroup.getGroupCode();
    }

    private void saveGroupBatchModel(List<PgGroup> pgGroupList)
            throws ApiException {
        if ((null == pgGroupList) || (pgGroupList.isEmpty())) {
            return;
        }
        try {
            this.pgGroupMapper.insertBatch(pgGroupList);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.saveGroupBatchModel.ex", e);
        }
    }

    private PgGroup getGroupModelById(Integer groupId) {
        if (null == groupId) {
            return null;
        }
        try {
            return this.pgGroupMapper.selectByPrimaryKey(groupId);
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.getGroupModelById", e);
        }
        return null;
    }

    private PgGroup getGroupModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pgGroupMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.getGroupModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by tenantCode and groupCode; an empty or null map does nothing, and any row count
     * other than one is raised as an ApiException.
     */
    private void delGroupModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.pgGroupMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.delGroupModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.delGroupModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row, so a missing id fails with the ".num" code instead of
     * passing silently.
     */
    private void deleteGroupModel(Integer groupId)
            throws ApiException {
        if (null == groupId) {
            return;
        }
        int i = 0;
        try {
            i = this.pgGroupMapper.deleteByPrimaryKey(groupId);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.deleteGroupModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.deleteGroupModel.num");
        }
    }

    /**
     * Writes the full row by primary key and, like the delete helpers, demands exactly one
     * affected row.
     */
    private void updateGroupModel(PgGroup pgGroup)
            throws ApiException {
        if (null == pgGroup) {
            return;
        }
        int i = 0;
        try {
            i = this.pgGroupMapper.updateByPrimaryKey(pgGroup);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateGroupModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateGroupModel.num");
        }
    }

    private void updateStateGroupModel(Integer groupId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((null == groupId) || (null == dataState)) {
            return;
        }
        // Base keys groupId, dataState and oldDataState go in first; putAll then runs afterwards,
        // so an expmap entry with the same key replaces them.
        Map<String, Object> map = new HashMap();
        map.put("groupId", groupId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pgGroupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateStateGroupModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; zero rows, for example
        // when oldDataState no longer matches, fails with ".null".
        if (i <= 0) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateStateGroupModel.null");
        }
    }

    /**
     * Same contract as updateStateGroupModel but keyed by tenantCode and groupCode; tenantCode is
     * not checked here, only by the public caller.
     */
    private void updateStateGroupModelByCode(String tenantCode, String groupCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(groupCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("groupCode", groupCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pgGroupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateStateGroupModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateStateGroupModelByCode.null");
        }
    }

    /**
     * With a null target it builds a new PgGroup (create path); with an existing row it overlays
     * the domain onto it (update path). Any failure is logged and yields null.
     */
    private PgGroup makeGroup(PgGroupDomain pgGroupDomain, PgGroup pgGroup) {
        if (null == pgGroupDomain) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.makeGroup", "pgGroupDomain is null");
            return null;
        }
        if (null == pgGroup) {
            pgGroup = new PgGroup();
        }
        try {
            // 组合自定义的name，价值多少钱
            if (StringUtils.isBlank(pgGroupDomain.getGroupTitle()) || pgGroupDomain.getGroupTitle().equals(pgGroup.getGroupTitle())) {
                // Builds the title from the goods list, for example "价值50元的500ML洗护大礼包". This runs
                // only when the domain title is blank or equals the stored title, so a custom
                // title survives an update. It writes the title back into pgGroupDomain before the
                // copy, and it needs a goods list; an empty one sums to 0.
                pgGroupDomain.setGroupTitle("价值".concat(String.valueOf(sumGoodsPrice(pgGroupDomain.getPgGgoodsDomainList()))).
                        concat("元的").concat(String.valueOf(sumGoodSize(pgGroupDomain.getPgGgoodsDomainList()))).concat("ML洗护大礼包"));

            }
            // Fills pgGroup from pgGroupDomain, including the title that may just have been
            // written back into the domain.
            BeanUtils.copyAllPropertys(pgGroup, pgGroupDomain);
            return pgGroup;
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.makeGroup", e);
        }
        return null;
    }

    /**
     * Adds each item's pricesetNprice and rounds half up to whole units: 20.25 plus 29.30 is
     * 49.55, which becomes 50; a total of 49.4 becomes 49.
     */
    private static BigDecimal sumGoodsPrice(List<PgGgoodsDomain> pgGgoodsDomainList) {
        return pgGgoodsDomainList.stream().map(PgGgoodsDomain::getPricesetNprice).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal sumGoodSize(List<PgGgoodsDomain> pgGgoodsDomainList) {
        // Each item's size is normalised before summing: KG and L values are multiplied by 1000
        // and relabelled G and ML, and any unit other than G or ML counts as zero. A null size
        // becomes zero. This writes back into the caller's goods domains. An empty list sums to
        // zero. The sum rounds up: 2 x
        // 0.25 L gives 500, and 499.2 gives 500.
        return pgGgoodsDomainList.stream().map(p -> {
            if (null == p.getLabelSize()) {
                p.setLabelSize(BigDecimal.ZERO);
            }
            // KG --> G, L --> ML
            if ("KG".equals(p.getLabelSizeUnit())) {
                p.setLabelSize(p.getLabelSize().multiply(new BigDecimal("1000")));
                p.setLabelSizeUnit("G");
            } else if ("L".equals(p.getLabelSizeUnit())) {
                p.setLabelSize(p.getLabelSize().multiply(new BigDecimal("1000")));
                p.setLabelSizeUnit("ML");
            } else if (!"G".equals(p.getLabelSizeUnit()) && !"ML".equals(p.getLabelSizeUnit())) {
                p.setLabelSize(BigDecimal.ZERO);
            }
            return p.getLabelSize();
        }).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(0, BigDecimal.ROUND_UP);
    }

    private PgGroupReDomain makePgGroupReDomain(PgGroup pgGroup) {
        if (null == pgGroup) {
            return null;
        }
        PgGroupReDomain pgGroupReDomain = new PgGroupReDomain();
        try {
            BeanUtils.copyAllPropertys(pgGroupReDomain, pgGroup);
            return pgGroupReDomain;
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.makePgGroupReDomain", e);
        }
        return null;
    }

    private List<PgGroup> queryGroupModelPage(Map<String, Object> parammap) {
        try {
            return this.pgGroupMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.queryGroupModel", e);
        }
        return null;
    }

    private int countGroup(Map<String, Object> map) {
        int i= 0;
        try {
            i = this.pgGroupMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pg.PICK.PgGroupServiceImpl.countGroup", e);
            return i;
        }
        return i;
    }

    /**
     * Shared by saveGroup and saveGroupBatch: validate, pick a title, copy into a new PgGroup,
     * then fill defaults; a failed check throws before anything is stored.
     */
    private PgGroup createPgGroup(PgGroupDomain pgGroupDomain) {
        String msg = checkGroup(pgGroupDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.saveGroup.checkGroup", msg);
        }

        BigDecimal sumSize = pgGroupDomain.getSumSize();
        // With no positive sumSize the title uses groupLevel, so a level of 50 gives
        // "价值50元的洗护大礼包". Because that title is then non-blank and the new PgGroup has no title,
        // makeGroup keeps it and skips the goods-based title.
        if (sumSize == null || BigDecimal.ZERO.compareTo(sumSize) >= 0) {
            pgGroupDomain.setGroupTitle("价值".concat(String.valueOf(pgGroupDomain.getGroupLevel())).concat("元的洗护大礼包"));
        }


        // Passing null makes makeGroup create a fresh PgGroup instead of overlaying an existing
        // row.
        PgGroup pgGroup = this.makeGroup(pgGroupDomain, null);
        // 设置默认值
        this.setGroupDefault(pgGroup);
        return pgGroup;
    }

    @Override
    public String saveGroup(PgGroupDomain pgGroupDomain)
            throws ApiException {
        // The group row is inserted before the goods, so the goods are saved with an existing
        // code; when the title was built from the goods, they carry the normalised G or ML sizes.
        PgGroup pgGroup = createPgGroup(pgGroupDomain);
        // 保存组
        String groupCode = this.saveGroupModel(pgGroup);
        // 保存组和商品之间的关系
        this.saveGgoodsBatch(pgGroupDomain.getPgGgoodsDomainList(), groupCode);
        return pgGroup.getGroupCode();
    }

    /**
     * Stamps every goods domain with the group code in place, then hands the whole list to the
     * goods service in one batch.
     */
    private void saveGgoodsBatch(List<PgGgoodsDomain> pgGgoodsDomainList, String groupCode) {
        pgGgoodsDomainList.stream().forEach(p -> p.setGroupCode(groupCode));
        this.pgGgoodsService.saveGgoodsBatch(pgGgoodsDomainList);
    }

    @Override
    public String saveGroupBatch(List<PgGroupDomain> pgGroupDomainList)
            throws ApiException {
        if ((null == pgGroupDomainList) || (pgGroupDomainList.isEmpty())) {
            return null;
        }

        int a = 0;
        // The capacities 10 and 200 are only starting sizes; both lists grow with the input.
        List<PgGroup> pgGroupList = new ArrayList(10);
        List<PgGgoodsDomain> pgGgoodsList = new ArrayList(200);
        for (PgGroupDomain pgGroupDomain : pgGroupDomainList) {
            PgGroup pgGroup = createPgGroup(pgGroupDomain);
            pgGroupList.add(pgGroup);
            List<PgGgoodsDomain> pgGgoodsDomainList = pgGroupDomain.getPgGgoodsDomainList();
            //关联组的编码
            pgGgoodsDomainList.stream().forEach(p -> p.setGroupCode(pgGroup.getGroupCode()));
            pgGgoodsList.addAll(pgGgoodsDomainList);
            a++;
        }
        this.saveGroupBatchModel(pgGroupList);

        // 保存组商品关系
        pgGgoodsService.saveGgoodsBatch(pgGgoodsList);
        // Returns how many groups were processed as text, so three domains give "3"; an empty or
        // null input returns null.
        return String.valueOf(a);
    }


    /**
     * A null groupId is ignored; a null dataState is ignored further down in
     * updateStateGroupModel.
     */
    @Override
    public void updateGroupState(Integer groupId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == groupId) {
            return;
        }
        updateStateGroupModel(groupId, dataState, oldDataState, map);
    }

    @Override
    public void updateGroupStateByCode(String tenantCode, String groupCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both tenantCode and groupCode must be non-blank, otherwise the call returns without
        // touching the database.
        if ((StringUtils.isBlank(groupCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateGroupModelByCode(tenantCode, groupCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by groupId, overlays the domain onto it and writes it back; goods links
     * are not changed here.
     */
    @Override
    public void updateGroup(PgGroupDomain pgGroupDomain)
            throws ApiException {
        String flag = this.checkGroup(pgGroupDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateGroup.checkGroup", flag);
        }
        PgGroup oldPgGroup = getGroupModelById(pgGroupDomain.getGroupId());
        if (null == oldPgGroup) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateGroup.null", "数据为空");
        }
        // Overlaying onto the loaded row lets makeGroup compare the incoming title with the stored
        // one, so an unchanged or blank title is rebuilt from the goods list.
        PgGroup pgGroup = makeGroup(pgGroupDomain, oldPgGroup);
        if (null == pgGroup) {
            throw new ApiException("pg.PICK.PgGroupServiceImpl.updateGroup.makeGroup", "数据为空");
        }
        setGroupUpdataDefault(pgGroup);
        // Only gmtModified is refreshed on this path; gmtCreate, data state and code come from the
        // stored row or the domain.
        updateGroupModel(pgGroup);
    }

    @Override
    public PgGroup getGroup(Integer groupId) {
        if (null == groupId) {
            return null;
        }
        return getGroupModelById(groupId);
    }

    @Override
    public void deleteGroup(Integer groupId)
            throws ApiException {
        if (null == groupId) {
            return;
        }
        deleteGroupModel(groupId);
    }

    /**
     * The same map drives both the page query and the count; a failing query gives a null list and
     * a failing count gives 0, and no exception is raised.
     */
    @Override
    public QueryResult<PgGroup> queryGroupPage(Map<String, Object> map) {
        List<PgGroup> pgGroupList = queryGroupModelPage(map);
        QueryResult<PgGroup> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGroup(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgGroupList);
        return queryResult;
    }

    /**
     * Blank tenantCode or groupCode returns null without a query, just as a lookup that fails or
     * finds nothing does.
     */
    @Override
    public PgGroup getGroupByCode(String tenantCode, String groupCode)
            throws ApiException {
        if ((StringUtils.isBlank(groupCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("groupCode", groupCode);
        PgGroup pgGroup = getGroupModelByCode(map);
        return pgGroup;
    }

    /**
     * Blank keys are ignored silently; otherwise exactly one row must be deleted or an
     * ApiException is thrown.
     */
    @Override
    public void deleteGroupByCode(String tenantCode, String groupCode)
            throws ApiException {
        if ((StringUtils.isBlank(groupCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("groupCode", groupCode);
        delGroupModelByCode(map);
    }
}
