/*
 * Provides create, read, update, delete, paging and amount-update operations for promotion
 * discount list rows, converting between domain objects and the persisted model and delegating all
 * SQL to an injected mapper. Public methods validate input, build or copy the model, stamp
 * defaults and call private wrappers that translate mapper failures into ApiException codes
 * prefixed with SYS_CODE. Writes must affect the expected row count or they throw, while reads log
 * errors and return null or zero instead. The mapper must be set before any call, and the discount
 * service is looked up lazily only when amounts are recalculated per promotion.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionDiscountlistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionDiscountlistServiceImpl extends BaseServiceImpl implements PmPromotionDiscountlistService {
	/**
	 * Prefix for every logger key and ApiException code raised here, so a failure can be traced to
	 * the method that built the code.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmPromotionDiscountlistServiceImpl";
    /**
     * Injected through the setter below; every data access goes through it, so calls made before
     * injection fail on a null reference.
     */
    private PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper;
    /**
     * Filled on first use by the getter from the application context under the bean name
     * "pmPromotionDiscountService", not by injection.
     */
    private PmPromotionDiscountService pmPromotionDiscountService;

    public PmPromotionDiscountService getPmPromotionDiscountService() {
        if (null == pmPromotionDiscountService) {
            pmPromotionDiscountService = (PmPromotionDiscountService) ApplicationContextUtil.getService("pmPromotionDiscountService");
        }
        return pmPromotionDiscountService;
    }

    public void setPmPromotionDiscountlistMapper(PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper) {
        this.pmPromotionDiscountlistMapper = pmPromotionDiscountlistMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM clock; on any mapper error it
     * logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
    	try {
    		return this.pmPromotionDiscountlistMapper.selectSysDate();
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
    	return null;
    }
    /**
     * Returns an empty string when valid and otherwise a non-blank message, which callers use as
     * the signal to throw; a null domain yields a message immediately, so callers never
     * dereference it after this check.
     */
    private String checkPromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) {
        if (null == pmPromotionDiscountlistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPromotionDiscountlistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Applied only on create: dataState defaults to 0 and gmtCreate to the database time, both
     * only when unset, while gmtModified is always overwritten. Each timestamp comes from its own
     * getSysDate query, so the two values can differ slightly.
     */
    private void setPromotionDiscountlistDefault(PmPromotionDiscountlist pmPromotionDiscountlist) {
        if (null == pmPromotionDiscountlist) {
            return;
        }
        if (null == pmPromotionDiscountlist.getDataState()) {
            pmPromotionDiscountlist.setDataState(0);
        }
        if (null == pmPromotionDiscountlist.getGmtCreate()) {
            pmPromotionDiscountlist.setGmtCreate(this.getSysDate());
        }
        pmPromotionDiscountlist.setGmtModified(this.getSysDate());

        // A blank ppdlCode is replaced with the inherited createUUIDString value; the save methods
        // return this code to callers.
        if(StringUtils.isBlank(pmPromotionDiscountlist.getPpdlCode())){
            pmPromotionDiscountlist.setPpdlCode(createUUIDString());
        }
    }

    private int getPromotionDiscountlistMaxCode() {
        int code = 0;
        try {
            code = this.pmPromotionDiscountlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionDiscountlistMaxCode", e);
        }
        return code;
    }

    /**
     * Update counterpart of the default setter: it touches only gmtModified, leaving creation
     * time, state and code as loaded.
     */
    private void setPromotionDiscountlistUpdataDefault(PmPromotionDiscountlist pmPromotionDiscountlist) {
        if (null == pmPromotionDiscountlist) {
            return;
        }
        pmPromotionDiscountlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes an ApiException carrying the
     * cause.
     */
    private void savePromotionDiscountlistModel(PmPromotionDiscountlist pmPromotionDiscountlist)  throws ApiException {
        if (null == pmPromotionDiscountlist) {
            return;
        }
        try{
            this.pmPromotionDiscountlistMapper.insert(pmPromotionDiscountlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePromotionDiscountlistModel.ex",e);
        }
    }
    /**
     * Inserts the whole list in one mapper call, so either every row of the batch reaches the
     * mapper or none does; null or empty lists are ignored.
     */
    private void savePromotionDiscountlistBatchModel(List<PmPromotionDiscountlist> pmPromotionDiscountlistList)  throws ApiException {
        if (null == pmPromotionDiscountlistList || pmPromotionDiscountlistList.isEmpty()) {
            return;
        }
        try{
            this.pmPromotionDiscountlistMapper.insertBatch(pmPromotionDiscountlistList);;
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePromotionDiscountlistBatchModel.ex",e);
        }
    }

    /**
     * Null id returns null without querying, and mapper errors are logged and also return null, so
     * callers cannot tell "not found" from "query failed".
     */
    private PmPromotionDiscountlist getPromotionDiscountlistModelById(Integer ppdlId) {
        if (null == ppdlId) {
            return null;
        }
        PmPromotionDiscountlist reModel = null;
        try {
            reModel = pmPromotionDiscountlistMapper.selectByPrimaryKey(ppdlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionDiscountlistModelById", e);
        }
        return reModel;
    }

    /**
     * The map must carry the lookup keys; an empty map returns null rather than querying
     * unfiltered.
     */
    private PmPromotionDiscountlist getPromotionDiscountlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionDiscountlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionDiscountlistModelByCode", e);
            return null;
        }
    }

    private void delPromotionDiscountlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionDiscountlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionDiscountlistModelByCode.ex",e);
        }
    }

    /**
     * The empty-map guard stops a delete from reaching the mapper with no filter keys at all.
     */
    private void delPromotionDiscountlistModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionDiscountlistMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionDiscountlistModelByPromotionCode.ex",e);
        }
    }

    /**
     * Requires exactly one deleted row: an unknown id gives zero and raises the ".num" code, as
     * would more than one match.
     */
    private void deletePromotionDiscountlistModel(Integer ppdlId) throws ApiException {
        if (null == ppdlId) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionDiscountlistMapper.deleteByPrimaryKey(ppdlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePromotionDiscountlistModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deletePromotionDiscountlistModel.num");
        }
    }

    /**
     * Delegates to the selective update and, as with delete, treats any affected-row count other
     * than one as an error.
     */
    private void updatePromotionDiscountlistModel(PmPromotionDiscountlist pmPromotionDiscountlist) throws ApiException {
        if (null == pmPromotionDiscountlist) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionDiscountlistMapper.updateByPrimaryKeySelective(pmPromotionDiscountlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePromotionDiscountlistModel.ex",e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updatePromotionDiscountlistModel.num");
        }
    }

    /**
     * Returns without action when the id or the new state is null; oldDataState is passed through
     * to the mapper as given, possibly null. Unlike the full update, any positive row count is
     * accepted and only zero raises the ".null" code.
     */
    private void updateStatePromotionDiscountlistModel(Integer ppdlId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ppdlId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("ppdlId",ppdlId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionDiscountlistMapper.updateStateByPrimaryKey(map);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePromotionDiscountlistModel.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStatePromotionDiscountlistModel.null");
        }
    }

    /**
     * Same contract as the id-based state change, but keyed by tenant and ppdlCode; a blank code
     * short-circuits, while a null tenantCode is still sent to the mapper.
     */
    private void updateStatePromotionDiscountlistModelByCode(String tenantCode, String ppdlCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(ppdlCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("ppdlCode",ppdlCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionDiscountlistMapper.updateStateByCode(map);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePromotionDiscountlistModelByCode.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStatePromotionDiscountlistModelByCode.null");
        }
    }

    /**
     * Fills the given target, or a new instance when it is null, from the domain. Copy failures
     * are logged and thrown as an ApiException.
     */
    private PmPromotionDiscountlist makePromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain, PmPromotionDiscountlist pmPromotionDiscountlist) {
        if (null == pmPromotionDiscountlistDomain) {
            return null;
        }
        if(null == pmPromotionDiscountlist){
            pmPromotionDiscountlist = new PmPromotionDiscountlist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionDiscountlist, pmPromotionDiscountlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePromotionDiscountlist", e);
            throw new ApiException(SYS_CODE+".makePromotionDiscountlist.ex",e);
        }
        return pmPromotionDiscountlist;
    }

    /**
     * Copy failures here are logged and return null instead of throwing.
     */
    private PmPromotionDiscountlistReDomain makePmPromotionDiscountlistReDomain(PmPromotionDiscountlist pmPromotionDiscountlist) {
        if (null == pmPromotionDiscountlist) {
            return null;
        }
        PmPromotionDiscountlistReDomain reDomain = new PmPromotionDiscountlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionDiscountlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionDiscountlistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * caller supplied; errors give null rather than an empty list.
     */
    private List<PmPromotionDiscountlist> queryPromotionDiscountlistModelPage(Map<String, Object> map) {
        try {
            return pmPromotionDiscountlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionDiscountlistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, which paging callers cannot distinguish from an empty
     * result.
     */
    private int countPromotionDiscountlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPromotionDiscountlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPromotionDiscountlist", e);
        }
        return count;
    }

    /**
    * @Description 创建模型
    * @param  pmPromotionDiscountlistDomain 入参
    * @return
    **/
    private PmPromotionDiscountlist createPmPromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) {
        // Validation runs before any copying, so a domain with a blank tenantCode is rejected with
        // the accumulated message as the exception detail.
        String checkPromotionDiscountlist = this.checkPromotionDiscountlist(pmPromotionDiscountlistDomain);
        if (StringUtils.isNotBlank(checkPromotionDiscountlist)) {
            throw new ApiException(SYS_CODE+".savePromotionDiscountlist.checkPromotionDiscountlist", checkPromotionDiscountlist);
        }
        // makePromotionDiscountlist throws when copying fails, so the save path never receives
        // a null model from here.
        PmPromotionDiscountlist pmPromotionDiscountlist = this.makePromotionDiscountlist(pmPromotionDiscountlistDomain, null);
        // Defaults are applied after the copy, so values supplied by the domain win over the
        // defaults for dataState, gmtCreate and ppdlCode.
        this.setPromotionDiscountlistDefault(pmPromotionDiscountlist);
        return pmPromotionDiscountlist;
    }

    /**
    * @Description 保存实体-单条
    * @param  pmPromotionDiscountlistDomain 入参
    * @return
    **/
    @Override
    public String savePromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) throws ApiException {
        PmPromotionDiscountlist pmPromotionDiscountlist = this.createPmPromotionDiscountlist(pmPromotionDiscountlistDomain);
        this.savePromotionDiscountlistModel(pmPromotionDiscountlist);
        // A failed copy throws in createPmPromotionDiscountlist, so the model here is not null.
        return pmPromotionDiscountlist.getPpdlCode();
    }

    /**
    * @Description 保存实体-批量
    * @param  pmPromotionDiscountlistDomainList 入参
    * @return
    **/
    @Override
    public String savePromotionDiscountlistBatch(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistDomainList) throws ApiException {
        // A null or empty list returns null, not an empty code, and no insert is attempted.
        if(null == pmPromotionDiscountlistDomainList || pmPromotionDiscountlistDomainList.isEmpty()){
            return null;
        }
        List<PmPromotionDiscountlist> pmPromotionDiscountlistList = new ArrayList<PmPromotionDiscountlist>();
        String code = "";
        // Every element is validated and built before the single batch insert, so one invalid
        // element aborts the whole batch with nothing written. The returned code is that of the
        // last element: for three domains, the third one's ppdlCode.
        for (PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain : pmPromotionDiscountlistDomainList) {
            PmPromotionDiscountlist pmPromotionDiscountlist = this.createPmPromotionDiscountlist(pmPromotionDiscountlistDomain);
            code = pmPromotionDiscountlist.getPpdlCode();
            pmPromotionDiscountlistList.add(pmPromotionDiscountlist);
        }
        this.savePromotionDiscountlistBatchModel(pmPromotionDiscountlistList);
        return code;
    }

    /**
    * @Description 更新状态-主键
    * @param  ppdlId 入参
    * @param  dataState 入参
    * @param  oldDataState 入参
    * @return
    **/
    @Override
    public void updatePromotionDiscountlistState(Integer ppdlId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionDiscountlistModel(ppdlId, dataState, oldDataState);
    }

    /**
    * @Description 更新状态-唯一标识
    * @param  tenantCode 入参
    * @param  ppdlCode 入参
    * @param  dataState 入参
    * @param  oldDataState 入参
    * @return
    **/
    @Override
    public void updatePromotionDiscountlistStateByCode(String tenantCode, String ppdlCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionDiscountlistModelByCode(tenantCode, ppdlCode, dataState, oldDataState);
    }

    /**
    * @Description 修改实体-主键
    * @param  pmPromotionDiscountlistDomain 入参
    * @return
    **/
    @Override
    public void updatePromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) throws ApiException {
        // A null domain produces a non-blank check message and throws here, before getPpdlId is
        // called on it.
        String checkPromotionDiscountlist = this.checkPromotionDiscountlist(pmPromotionDiscountlistDomain);
        if (StringUtils.isNotBlank(checkPromotionDiscountlist)) {
            throw new ApiException(SYS_CODE+".updatePromotionDiscountlist.checkPromotionDiscountlist", checkPromotionDiscountlist);
        }
        // The existing row is loaded first and the domain copied onto it, so the selective update
        // starts from current values; a missing or unreadable row throws the ".null" code.
        PmPromotionDiscountlist oldPmPromotionDiscountlist = this.getPromotionDiscountlistModelById(pmPromotionDiscountlistDomain.getPpdlId());
        if (null == oldPmPromotionDiscountlist) {
            throw new ApiException(SYS_CODE+".updatePromotionDiscountlist.null", "数据为空");
        }
        PmPromotionDiscountlist pmPromotionDiscountlist = this.makePromotionDiscountlist(pmPromotionDiscountlistDomain, oldPmPromotionDiscountlist);
        // Only gmtModified is restamped; the update then requires exactly one affected row.
        this.setPromotionDiscountlistUpdataDefault(pmPromotionDiscountlist);
        this.updatePromotionDiscountlistModel(pmPromotionDiscountlist);
    }

    /**
    * @Description 按主键获得实体
    * @param  ppdlId 入参
    * @return
    **/
    @Override
    public PmPromotionDiscountlist getPromotionDiscountlist(Integer ppdlId) {
        return this.getPromotionDiscountlistModelById(ppdlId);
    }

    /**
    * @Description 删除实体-主键
    * @param  ppdlId 入参
    * @return
    **/
    @Override
    public void deletePromotionDiscountlist(Integer ppdlId) throws ApiException {
        this.deletePromotionDiscountlistModel(ppdlId);
    }

    /**
    * @Description 分页查询实体
    * @param  map 入参
    * @return
    **/
    @Override
    public QueryResult<PmPromotionDiscountlist> queryPromotionDiscountlistPage(Map<String, Object> map) {
        // The list and the count come from two separate queries with the same map, so the record
        // count reflects all matches while the list holds what the mapper returns for the paging
        // keys; either may fall back to null or zero independently on error.
        List<PmPromotionDiscountlist> list = queryPromotionDiscountlistModelPage(map);
        QueryResult<PmPromotionDiscountlist> result = new QueryResult<PmPromotionDiscountlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionDiscountlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
    * @Description 按唯一标识获得实体
    * @param  tenantCode 入参
    * @param  ppdlCode 入参
    * @return
    **/
    @Override
    public PmPromotionDiscountlist getPromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException {
        // Both keys are always put, so the map is never empty and the lookup runs even when the
        // values are null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdlCode", ppdlCode);
        return this.getPromotionDiscountlistModelByCode(map);
    }

    /**
    * @Description 按活动编号删除明细
    * @param  tenantCode 入参
    * @param  promotionCode 入参
    * @return
    **/
    @Override
    public void deletePromotionDiscountlistByCode(String tenantCode, String promotionCode) throws ApiException {
        // Builds a map keyed by tenantCode and promotionCode and removes rows through the
        // promotion-code delete, so every row for that promotion in the tenant is targeted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        this.delPromotionDiscountlistModelByPromotionCode(map);
    }
    @Override
    public void updateAmountByPmCodeAndDisCode(Map<String, Object> map) throws ApiException {
        // Rejects a null or empty map before touching the database.
        if (MapUtil.isEmpty(map)){
            this.logger.error(SYS_CODE+".updateAmountByPmCodeAndDisCode", "param is null");
            throw new ApiException(SYS_CODE+".updateAmountByPmCodeAndDisCode.map");
        }
        // Values are read with toString, so non-string map entries are accepted; for example an
        // Integer discountCode of 7 becomes "7" and passes the blank check.
        String tenantCode = null==map.get("tenantCode")?null:map.get("tenantCode").toString();
        String discountCode = null==map.get("discountCode")?null:map.get("discountCode").toString();
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(discountCode)){
            this.logger.error(SYS_CODE+".updateAmountByPmCodeAndDisCode.null");
            throw new ApiException(SYS_CODE+".updateAmountByPmCodeAndDisCode.null");
        }
        // Only ApiException is caught, which covers every failure because updateAmountModel
        // converts mapper exceptions into ApiException. The original is logged together with the
        // map, and the caller receives the ".ex" code.
        try{
            this.updateAmountModel(map);
        }catch (ApiException e){
            this.logger.error(SYS_CODE+".updateAmountByPmCodeAndDisCode.e", map, e);
            throw new ApiException(SYS_CODE+".updateAmountByPmCodeAndDisCode.ex");
        }
    }

    @Override
    public void updateAmountByPmCodeDisCode(String promotionCode, String tenantCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode",tenantCode);
        // The same map serves as the discount query, the list query and every update, so
        // discountCode and the amounts put for one row are still present when later queries in the
        // loop run.
        QueryResult<PmPromotionDiscount> pmPromotionDiscountQueryResult = this.getPmPromotionDiscountService().queryPromotionDiscountPage(map);
        if (ListUtil.isNotEmpty(pmPromotionDiscountQueryResult.getList())){
            for (PmPromotionDiscount promotionDiscount : pmPromotionDiscountQueryResult.getList()) {
                if (null!=promotionDiscount.getDiscType() && 11==promotionDiscount.getDiscType().intValue()){
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = this.queryPromotionDiscountlistPage(map);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())){
                        for (PmPromotionDiscountlist promotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // Null amounts are stored as zero before the update, so the mapper
                            // always receives both amount keys with non-null values:
                            // discountAmount as 0 and discountAmount2 as a BigDecimal of zero.
                            if(null == promotionDiscountlist.getDiscountAmount()){
                                promotionDiscountlist.setDiscountAmount(0);
                            }
                            if(null == promotionDiscountlist.getDiscountAmount2()){
                                promotionDiscountlist.setDiscountAmount2(new BigDecimal(BigDecimal.ZERO.intValue()));
                            }
                            map.put("discountCode",promotionDiscountlist.getDiscountCode());
                            map.put("discountAmount",promotionDiscountlist.getDiscountAmount());
                            map.put("discountAmount2",promotionDiscountlist.getDiscountAmount2());
                            // The first failing row stops the loop with the ".ex" code; rows
                            // already updated earlier in the loop are not undone here.
                            try{
                                this.updateDiscountAmount(map);
                            }catch (ApiException e){
                                this.logger.error(SYS_CODE+".updateAmountByPmCodeDisCode.e", map, e);
                                throw new ApiException(SYS_CODE+".updateAmountByPmCodeDisCode.ex");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutates the caller's map: when changeNum is absent it is set to 1, so a call without
     * changeNum applies the default of 1 and the caller sees the key afterwards.
     */
    private void updateAmountModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        if (map.get("changeNum") == null){
            map.put("changeNum",1);
        }
        int i = 0;
        try {
            i = pmPromotionDiscountlistMapper.updateAmount(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAmountModel.ex",e);
        }
        // Exactly one row must change; zero or several raise the ".num" code with the map contents
        // as detail.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updateAmountModel.num", map.toString());
        }
    }

    /**
     * Unlike updateAmountModel, no changeNum default is added and any positive row count is
     * accepted; only zero affected rows throws.
     */
    private void updateDiscountAmount(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionDiscountlistMapper.updateDiscountAmount(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDiscountAmount.ex",e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateDiscountAmount.num", map.toString());
        }
    }
}
