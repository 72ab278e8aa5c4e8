/*
 * Stores, reads, changes and deletes promotion range list records through
 * PmPromotionRangelistMapper, with PmPromotionSavgService used for the child records of a batch
 * save. Public methods mostly hand off to private helpers that each wrap one mapper call. Read
 * helpers log a failure and return null or 0, while write helpers turn a failure into an
 * ApiException. Creating a record goes check, copy from domain to model, fill defaults, then
 * insert. The two range-number methods first update the database row and then rewrite the JSON
 * list cached through DisUtil under map "pm-promotion_rangelist" and key promotionCode-tenantCode.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionRangelistServiceImpl extends BaseServiceImpl implements PmPromotionRangelistService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each failure can be traced
     * to the method that raised it.
     */
    private static final String SYS_CODE = "pm.PmPromotionRangelistServiceImpl";

    /**
     * Set only through the setter below and used with no null check, so it must be injected before
     * any service method runs.
     */
    private PmPromotionRangelistMapper pmPromotionRangelistMapper;

    public void setPmPromotionRangelistMapper(PmPromotionRangelistMapper pmPromotionRangelistMapper) {
        this.pmPromotionRangelistMapper = pmPromotionRangelistMapper;
    }

    private PmPromotionSavgService pmPromotionSavgService;

    /**
     * Looks up the bean named "pmPromotionSavgService" in the application context on first use and
     * caches it in the field, so later calls skip the lookup.
     */
    public PmPromotionSavgService getPmPromotionSavgService() {
        if (null == pmPromotionSavgService) {
            this.pmPromotionSavgService = (PmPromotionSavgService) ApplicationContextUtil.getService("pmPromotionSavgService");
        }
        return pmPromotionSavgService;
    }

    public void setPmPromotionSavgService(PmPromotionSavgService pmPromotionSavgService) {
        this.pmPromotionSavgService = pmPromotionSavgService;
    }

    /**
     * The database clock, not the JVM clock, supplies the create and modify timestamps. On a
     * mapper failure the error is logged and null is returned, so those timestamps can end up
     * null.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionRangelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 优惠购范围服务优惠购范围校验
     *
     * @param pmPromotionRangelistDomain
     * @return 校验错误信息
     */
    private String checkPromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        // A null domain returns a non-blank message, which callers treat as a validation failure
        // and throw on.
        if (null == pmPromotionRangelistDomain) {
            return "参数为空";
        }
        // Messages are appended one after another. An empty result means the domain passed, which
        // is why callers test it with isNotBlank.
        String msg = "";
        if (StringUtils.isBlank(pmPromotionRangelistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置优惠购范围默认信息
     *
     * @param pmPromotionRangelist
     */
    private void setPromotionRangelistDefault(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return;
        }
        // Fills dataState with 0 only when it is missing. A caller-supplied gmtCreate is kept,
        // while gmtModified is always overwritten with the database time.
        if (null == pmPromotionRangelist.getDataState()) {
            pmPromotionRangelist.setDataState(0);
        }
        if (null == pmPromotionRangelist.getGmtCreate()) {
            pmPromotionRangelist.setGmtCreate(getSysDate());
        }
        pmPromotionRangelist.setGmtModified(getSysDate());

        // A blank code is replaced by one from createUUIDString, so every inserted record has a
        // pprlCode to return to the caller.
        if (StringUtils.isBlank(pmPromotionRangelist.getPprlCode())) {
            pmPromotionRangelist.setPprlCode(createUUIDString());
        }
    }

    /**
     * 获取对象的最大code
     */
    private int getPromotionRangelistMaxCode() {
        // If the mapper call throws, this 0 is what the caller gets instead of a maximum code.
        int code = 0;
        try {
            return this.pmPromotionRangelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistMaxCode", e);
            return code;
        }
    }

    /**
     * 设置优惠购范围修改信息
     *
     * @param pmPromotionRangelist
     */
    private void setPromotionRangelistUpdataDefault(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return;
        }
        pmPromotionRangelist.setGmtModified(getSysDate());
    }

    /**
     * 保存优惠购范围
     *
     * @param pmPromotionRangelist
     */
    private void savePromotionRangelistModel(PmPromotionRangelist pmPromotionRangelist) throws ApiException {
        // A null model is skipped silently, and no insert happens.
        if (null == pmPromotionRangelist) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.insert(pmPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistModel.ex", e);
        }
    }

    /**
     * 批量保存优惠购范围
     *
     * @param pmPromotionRangelistList
     */
    private void savePromotionRangelistBatchModel(List<PmPromotionRangelist> pmPromotionRangelistList) throws ApiException {
        // A null or empty list returns without calling insertBatch.
        if (null == pmPromotionRangelistList || pmPromotionRangelistList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.insertBatch(pmPromotionRangelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistBatchModel.ex", e);
        }
    }

    /**
     * 根据Id获取优惠购范围
     *
     * @param pprlId
     * @return PmPromotionRangelist
     */
    private PmPromotionRangelist getPromotionRangelistModelById(Integer pprlId) {
        // Returns null for a null id, a missing row, or a mapper failure alike, so callers cannot
        // tell these cases apart.
        if (null == pprlId) {
            return null;
        }
        try {
            return this.pmPromotionRangelistMapper.selectByPrimaryKey(pprlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelById", e);
            return null;
        }
    }

    /**
     * 根据Code获取优惠购范围
     *
     * @param map
     * @return PmPromotionRangelist
     */
    private PmPromotionRangelist getPromotionRangelistModelByCode(Map<String, Object> map) {
        // A null or empty condition map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionRangelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelByCode", e);
            return null;
        }
    }

    /**
     * 根据条件删除优惠购范围
     *
     * @param map
     */
    private void delPromotionRangelistModelByCode(Map<String, Object> map) {
        // Unlike the read helpers, a failure here is rethrown as ApiException rather than logged.
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            pmPromotionRangelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionRangelistModelByCode.ex", e);
        }
    }

    /**
     * 根据Id删除优惠购范围
     *
     * @param pprlId
     */
    private void deletePromotionRangelistModel(Integer pprlId) throws ApiException {
        // A null id does nothing, and a failed delete is rethrown as ApiException.
        if (null == pprlId) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.deleteByPrimaryKey(pprlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistModel.ex", e);
        }
    }
    /**
     * 根据促销编码删除优惠购范围
     *
     * @param map
     */
    private void deletePromotionRangelistPromotionModel(Map<String, Object> map) {
        // Deletes every row matching the map, which holds tenant and promotion codes, through
        // delByPromotionCode.
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionRangelistMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistPromotionModel.ex", e);
        }
    }

    /**
     * 更新优惠购范围
     *
     * @param pmPromotionRangelist
     */
    private void updatePromotionRangelistModel(PmPromotionRangelist pmPromotionRangelist) throws ApiException {
        if (null == pmPromotionRangelist) {
            return;
        }
        // Exactly one row must be updated. Zero rows, for example when the id no longer exists, or
        // more than one row raises the ".num" ApiException.
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateByPrimaryKeySelective(pmPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.num");
        }
    }

    /**
     * 更新优惠购范围状态
     *
     * @param pprlId
     * @param dataState
     * @param oldDataState
     */
    private void updateStatePromotionRangelistModel(Integer pprlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // With no id or no target state nothing happens. oldDataState may be null and is passed to
        // the mapper unchanged.
        if ((null == pprlId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("pprlId", pprlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.ex", e);
        }
        // Zero updated rows means nothing matched the map, and that is raised as an ApiException
        // rather than ignored.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.null");
        }
    }

    /**
     * 更新优惠购范围状态
     *
     * @param tenantCode
     * @param pprlCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStatePromotionRangelistModelByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only pprlCode and dataState are checked. tenantCode goes into the map even when blank or
        // null.
        if ((StringUtils.isBlank(pprlCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.ex", e);
        }
        // As in the id-based variant, an update that matched no row raises an ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.null");
        }
    }

    /**
     * 优惠购范围服务组装模型
     *
     * @param pmPromotionRangelistDomain
     * @param pmPromotionRangelist
     * @return 优惠购范围模型
     */
    private PmPromotionRangelist makePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain, PmPromotionRangelist pmPromotionRangelist) {
        // Copies the domain's properties onto the given model, or onto a new one when none is
        // passed. The update path uses this to lay new values over the stored row. A copy failure
        // is logged and null is returned.
        if (null == pmPromotionRangelistDomain) {
            return null;
        }
        if (null == pmPromotionRangelist) {
            pmPromotionRangelist = new PmPromotionRangelist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
            return pmPromotionRangelist;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionRangelist", e);
        }
        return null;
    }

    /**
     * Builds a return domain from a model by property copy, returning null for a null model or a
     * failed copy.
     */
    private PmPromotionRangelistReDomain makePmPromotionRangelistReDomain(PmPromotionRangelist pmPromotionRangelist) {
        if (null == pmPromotionRangelist) {
            return null;
        }
        PmPromotionRangelistReDomain pmPromotionRangelistReDomain = new PmPromotionRangelistReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionRangelistReDomain, pmPromotionRangelist);
            return pmPromotionRangelistReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionRangelistReDomain", e);
        }
        return null;
    }

    /**
     * 优惠购范围服务分页查询优惠购范围
     *
     * @param parammap
     * @return 优惠购范围模型数组
     */
    private List<PmPromotionRangelist> queryPromotionRangelistModelPage(Map<String, Object> parammap) {
        // The map goes to the mapper as given, so any paging or filter keys must already be in it.
        // A failure yields null, not an empty list.
        try {
            return this.pmPromotionRangelistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionRangelistModel", e);
        }
        return null;
    }

    /**
     * 优惠购范围服务按照查询条件查询优惠购范围数量
     *
     * @param map
     * @return 优惠购范围个数
     */
    private int countPromotionRangelist(Map<String, Object> map) {
        // A count failure is logged and reported as 0.
        int i = 0;
        try {
            i = this.pmPromotionRangelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionRangelist", e);
        }
        return i;
    }

    /**
     * Validation runs first, so a bad domain throws before any model is built. The built model
     * then gets its default state, timestamps and code.
     */
    private PmPromotionRangelist createPmPromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        String msg = checkPromotionRangelist(pmPromotionRangelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelist.checkPromotionRangelist", msg);
        }
        PmPromotionRangelist pmPromotionRangelist = makePromotionRangelist(pmPromotionRangelistDomain,null);
        setPromotionRangelistDefault(pmPromotionRangelist);
        return pmPromotionRangelist;
    }

    @Override
    public String savePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException {
        // Returns the pprlCode the caller supplied, or the one generated in
        // setPromotionRangelistDefault.
        PmPromotionRangelist pmPromotionRangelist = createPmPromotionRangelist(pmPromotionRangelistDomain);
        savePromotionRangelistModel(pmPromotionRangelist);
        return pmPromotionRangelist.getPprlCode();
    }

    @Override
    public String savePromotionRangelistBatch(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) throws ApiException {
        // A null or empty list returns null, and nothing is saved.
        if (null == pmPromotionRangelistDomainList || pmPromotionRangelistDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionRangelist> pmPromotionRangelistList = new ArrayList<>();
        // Overwritten on each pass, so it ends as the last record's code. With three domains, the
        // third one's pprlCode is returned.
        String code = "";
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistDomainList) {
            PmPromotionRangelist pmPromotionRangelist = createPmPromotionRangelist(pmPromotionRangelistDomain);
            code = pmPromotionRangelist.getPprlCode();
            pmPromotionRangelistList.add(pmPromotionRangelist);

            // Each domain's nested savg list is saved straight away inside this loop, while the
            // range rows wait for the single batch insert after the loop. A domain that fails
            // validation therefore throws after earlier savg lists were already handed on.
            List<PmPromotionSavgDomain> pmPromotionSavgDomainList=pmPromotionRangelistDomain.getPmPromotionSavgDomainList();

            if (null != pmPromotionSavgDomainList&&pmPromotionSavgDomainList.size()>0 ) {
                for(PmPromotionSavgDomain pmPromotionSavgDomain:pmPromotionSavgDomainList){
                    // Each child takes its tenant, app, member, channel and promotion values from
                    // its parent domain. It is also linked to the parent through the parent
                    // model's pprlCode.
                    pmPromotionSavgDomain.setAppmanageIcode(pmPromotionRangelistDomain.getAppmanageIcode());
                    pmPromotionSavgDomain.setTenantCode(pmPromotionRangelistDomain.getTenantCode());
                    pmPromotionSavgDomain.setMemberName(pmPromotionRangelistDomain.getMemberName());
                    pmPromotionSavgDomain.setMemberCode(pmPromotionRangelistDomain.getMemberCode());
                    // Id and code are cleared so each child is saved as a new savg record rather
                    // than matched to an existing one.
                    pmPromotionSavgDomain.setPromotionSavgId(null);
                    pmPromotionSavgDomain.setPromotionSavgCode(null);
                    pmPromotionSavgDomain.setPprlCode(pmPromotionRangelist.getPprlCode());
                    pmPromotionSavgDomain.setChannelCode(pmPromotionRangelistDomain.getChannelCode());
                    pmPromotionSavgDomain.setPromotionCode(pmPromotionRangelistDomain.getPromotionCode());
                }
                // Reads the field directly rather than through getPmPromotionSavgService. The
                // field must therefore have been filled by the setter or by an earlier getter
                // call.
                this.pmPromotionSavgService.savePromotionSavgBatch(pmPromotionSavgDomainList);
            }

        }
        // All range rows are inserted together in one insertBatch call.
        savePromotionRangelistBatchModel(pmPromotionRangelistList);
        return code;
    }

    @Override
    public void updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionRangelistModel(pprlId, dataState, oldDataState);

    }

    @Override
    public void updatePromotionRangelistStateByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionRangelistModelByCode(tenantCode, pprlCode, dataState, oldDataState);

    }

    @Override
    public void updatePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException {
        // Validates, loads the stored row by id, lays the domain values over it, refreshes
        // gmtModified, then performs a selective update that must touch exactly one row.
        String msg = checkPromotionRangelist(pmPromotionRangelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.checkPromotionRangelist", msg);
        }
        // A null pprlId makes the lookup return null, which is reported as missing data.
        PmPromotionRangelist oldPmPromotionRangelist = getPromotionRangelistModelById(pmPromotionRangelistDomain.getPprlId());
        if (null == oldPmPromotionRangelist) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.null", "数据为空");
        }
        PmPromotionRangelist pmPromotionRangelist = makePromotionRangelist(pmPromotionRangelistDomain,oldPmPromotionRangelist);
        setPromotionRangelistUpdataDefault(pmPromotionRangelist);
        updatePromotionRangelistModel(pmPromotionRangelist);
    }

    @Override
    public PmPromotionRangelist getPromotionRangelist(Integer pprlId) {
        return getPromotionRangelistModelById(pprlId);
    }

    @Override
    public void deletePromotionRangelist(Integer pprlId) throws ApiException {
        deletePromotionRangelistModel(pprlId);

    }

    @Override
    public QueryResult<PmPromotionRangelist> queryPromotionRangelistPage(Map<String, Object> map) {
        // The list and the count are built from the same map. On failure the list may be null
        // while the record count is 0.
        List<PmPromotionRangelist> pmPromotionRangelistList = queryPromotionRangelistModelPage(map);
        QueryResult<PmPromotionRangelist> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the total record count is set on PageTools here.
        pageTools.setRecordCount(countPromotionRangelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionRangelistList);
        return queryResult;
    }

    @Override
    public PmPromotionRangelist getPromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException {
        // The map always holds both keys, even with null values, so the lookup always reaches the
        // mapper.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        return getPromotionRangelistModelByCode(map);
    }

    @Override
    public void deletePromotionRangelistByCode(String tenantCode, String promotionCode) throws ApiException {
        // Removes the rows of a whole promotion for a tenant. The map is never empty, so the
        // delete always reaches the mapper.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("promotionCode",promotionCode);

        deletePromotionRangelistPromotionModel(map);

    }

    @Override
    public void updatePrDataStateByCode(Map<String, Object> map)
            throws ApiException {
        // The incoming map is written to the error log as JSON before any check, including when it
        // is null.
        logger.error(SYS_CODE+".updatePrDataStateByCode", JsonUtil.buildNonDefaultBinder().toJson(map));
        // A null or empty map skips the update without error.
        if(null != map && !map.isEmpty()){
            try {
                this.pmPromotionRangelistMapper.updatePrDataStateByCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".updatePrDataStateByCode.ex",e);
            }
        }

    }

    @Override
    public void updatePrGoodsCodeByCode(String tenantCode, String promotionCode,
                                        String rangeCode, String goodsCode) throws ApiException {

        // Tenant, promotion and range codes are required, and a blank one is only logged.
        // goodsCode is not checked and may be null.
        if (StringUtils.isBlank(tenantCode)
                || StringUtils.isBlank(promotionCode)
                || StringUtils.isBlank(rangeCode)) {
            this.logger.error(SYS_CODE+".sendUpdatePromotionOcodeByCode.null");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("rangeCode", rangeCode);
        map.put("goodsCode", goodsCode);
        // Not wrapped in try/catch, so a mapper exception reaches the caller unchanged rather than
        // as ApiException.
        pmPromotionRangelistMapper.updatePrGoodsCodeByCode(map);
    }

    @Override
    public void updateStateByRangeCode(String tenantCode,
                                        String promotionCode, String rangeCode, Integer dataState) throws ApiException {
        // Same guard as updatePrGoodsCodeByCode. dataState itself is not checked and may be null.
        if (StringUtils.isBlank(tenantCode)
                || StringUtils.isBlank(promotionCode)
                || StringUtils.isBlank(rangeCode)) {
            this.logger.error(SYS_CODE+".sendUpdatePromotionOcodeByCode.null");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dataState", dataState);
        map.put("promotionCode", promotionCode);
        map.put("rangeCode", rangeCode);
        map.put("tenantCode", tenantCode);


        pmPromotionRangelistMapper.updateStateByRangeCode(map);


    }

    @Override
    public void updateRangeNum(Integer pprlId, String tenantCode, String skuNo, String promotionCode, int num)
            throws ApiException {
        // The database row is updated first, with pprlId and num. The cached list is adjusted
        // after that.
        Map<String, Object> pmPromotionRangelist = new HashMap<>();
        pmPromotionRangelist.put("pprlId",pprlId);
        pmPromotionRangelist.put("couponOnceAnums",num);
        pmPromotionRangelistMapper.updateRangeNum(pmPromotionRangelist);
        // For promotionCode "P1" and tenantCode "T1" the cache key is "P1-T1".
        String cacheKey=promotionCode+"-"+tenantCode;
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getMapListJson("pm-promotion_rangelist",cacheKey, PmPromotionRangelist.class);

        List<PmPromotionRangelist> pmPromotionRangelists=new ArrayList<PmPromotionRangelist>();
        if (ListUtil.isNotEmpty(pmPromotionRangelistList)){
            // Entries whose skuNo equals the given skuNo get num added, with null counted as 0.
            // For example, null plus 3 gives 3, and 4 plus 3 gives 7. Every entry, changed or not,
            // is kept so the rewritten list stays complete.
            for (PmPromotionRangelist pm:pmPromotionRangelistList) {
                if (pm.getSkuNo().equals(skuNo)){
                    if (null==pm.getCouponOnceAnums()){
                        pm.setCouponOnceAnums(0);
                    }
                    pm.setCouponOnceAnums(pm.getCouponOnceAnums()+num);
                }
                pmPromotionRangelists.add(pm);
            }
            // The whole list is serialized back under the same map and key, replacing the cached
            // value.
            DisUtil.setMapVer("pm-promotion_rangelist",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionRangelists));
        }else {
            // With no cached list, only the database row has changed and the cache key is logged.
            logger.error(SYS_CODE+".updateRangeNum.pmPromotionRangelistList.null",cacheKey);
        }
    }

    @Override
    public void updateRecoveryRangeNum(Integer pprlId, String tenantCode, String skuNo, String promotionCode, int num)
            throws ApiException {
        // Same flow as updateRangeNum, except the database is updated through
        // updateRecoveryRangeNum.
        Map<String, Object> pmPromotionRangelist = new HashMap<>();
        pmPromotionRangelist.put("pprlId",pprlId);
        pmPromotionRangelist.put("couponOnceAnums",num);
        pmPromotionRangelistMapper.updateRecoveryRangeNum(pmPromotionRangelist);
        String cacheKey=promotionCode+"-"+tenantCode;
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getMapListJson("pm-promotion_rangelist",cacheKey, PmPromotionRangelist.class);

        List<PmPromotionRangelist> pmPromotionRangelists=new ArrayList<PmPromotionRangelist>();
        if (ListUtil.isNotEmpty(pmPromotionRangelistList)){
            // Matching entries get num subtracted, with null counted as 0. A cached 5 with num 2
            // becomes 3, and a null with num 2 becomes -2.
            for (PmPromotionRangelist pm:pmPromotionRangelistList) {
                if (pm.getSkuNo().equals(skuNo)){
                    if (null==pm.getCouponOnceAnums()){
                        pm.setCouponOnceAnums(0);
                    }
                    pm.setCouponOnceAnums(pm.getCouponOnceAnums()-num);
                }
                pmPromotionRangelists.add(pm);
            }
            // The adjusted list replaces the cached one under the same key. With no cached list,
            // only the error log records the key.
            DisUtil.setMapVer("pm-promotion_rangelist",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionRangelists));
        }else {
            logger.error(SYS_CODE+".updateRecoveryRangeNum.pmPromotionRangelistList.null",cacheKey);
        }

    }

}
