/*
 * Manages discount promotion activities: it creates, updates, changes the state of, deletes and
 * queries activity rows through the activity mapper, and attaches each activity's goods rows
 * through the goods service. A save runs validation, copies the domain into a new model, fills
 * defaults (state, database-clock timestamps, tenant, remainder, code), inserts the row, and then
 * saves the goods list under the activity's code. For purchases, checkActivityDiscountNum tests a
 * comma-separated quantity string against a per-user limit and then against per-goods or
 * activity-wide limits, and updateActivityDiscountNum writes those quantities to goods rows or to
 * the activity's remainder. Both methods look the activity up under one fixed tenant code and
 * match quantity i to goods row i in the order the goods query returns them. Read helpers log
 * failures and return null or 0, while write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDiscountGoodsMapper;
import com.talvibex.laser.service.pm.dao.PmActivityDiscountMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountReDomain;
import com.talvibex.laser.service.pm.model.PmActivityDiscount;
import com.talvibex.laser.service.pm.model.PmActivityDiscountGoods;
import com.talvibex.laser.service.pm.service.PmActivityDiscountGoodsService;
import com.talvibex.laser.service.pm.service.PmActivityDiscountService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state; the collaborator fields are set once through the setters and shared by
 * every method, so they must be set before any public method runs.
 */
public class PmActivityDiscountServiceImpl extends BaseServiceImpl implements PmActivityDiscountService {
    /**
     * Prefix for log keys; the other methods write out the same prefix in full in their own keys.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDiscountServiceImpl";

    /**
     * Handles every read and write of activity rows, and also supplies the database clock and the
     * maximum code.
     */
    private PmActivityDiscountMapper pmActivityDiscountMapper;

    /**
     * Saves goods batches, pages goods rows by activity code and updates per-goods quantities for
     * the purchase methods.
     */
    private PmActivityDiscountGoodsService pmActivityDiscountGoodsService;

    private PmActivityDiscountGoodsMapper pmActivityDiscountGoodsMapper;

    public void setPmActivityDiscountGoodsMapper(PmActivityDiscountGoodsMapper pmActivityDiscountGoodsMapper) {
		this.pmActivityDiscountGoodsMapper = pmActivityDiscountGoodsMapper;
	}
    public void setPmActivityDiscountGoodsService(PmActivityDiscountGoodsService pmActivityDiscountGoodsService) {
        this.pmActivityDiscountGoodsService = pmActivityDiscountGoodsService;
    }
    public void setPmActivityDiscountMapper(PmActivityDiscountMapper pmActivityDiscountMapper) {
        this.pmActivityDiscountMapper = pmActivityDiscountMapper;
    }

    /**
     * Returns null on failure after logging, so callers may set null timestamps.
     */
    private Date getSysDate() {
        try {
            // On failure the error is logged and null is returned, so the timestamps set from it
            // can be null.
            return this.pmActivityDiscountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
    * 数据校验
    * 
    * @param pmActivityDiscountDomain
    * @return 错误信息，校验通过时为空
    */
    private String checkActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) {
        // Only a null domain fails; an empty message means the domain is valid, and callers test
        // it with isNotBlank.
        String msg = "";
        if (null == pmActivityDiscountDomain) {
            return "参数为空";
        }
        return msg;
    }

    private void setActivityDiscountDefault(PmActivityDiscount pmActivityDiscount) {
        if (null == pmActivityDiscount) {
            return;
        }
        // A state the caller supplies is kept, and only a missing one defaults to 1.
        if (null == pmActivityDiscount.getDataState()) {
            pmActivityDiscount.setDataState(1);
        }
        // Create and modified times come from the database clock, not the JVM clock; if that query
        // fails both may be null.
        Date date = getSysDate();
        // gmtCreate keeps any value the caller set, but gmtModified is always overwritten, so on a
        // plain create both hold the same database time.
        if (null == pmActivityDiscount.getGmtCreate()) {
            pmActivityDiscount.setGmtCreate(date);
        }
        pmActivityDiscount.setGmtModified(date);
        
        // A blank tenant code falls back to the same fixed tenant that the quantity lookups below
        // use, so records saved without a tenant can still be found by them.
        if(StringUtils.isBlank(pmActivityDiscount.getTenantCode())){
        	 pmActivityDiscount.setTenantCode("2020021100000063");
        }
        
        // Every save resets the remainder to the configured total, so a new activity always starts
        // with its full purchasable quantity; a null total leaves the remainder null, which the
        // checks treat as unlimited.
        pmActivityDiscount.setPurchaseDiscountNumRemainder(pmActivityDiscount.getPurchaseDiscountNumTotle());
        // The code is generated only when the caller gave none, so a caller-supplied code is kept
        // and must be unique.
        if(StringUtils.isBlank(pmActivityDiscount.getActivityDiscountCode())){
			pmActivityDiscount.setActivityDiscountCode(createUUIDString());
		}

    }
    
    /**
     * Returns 0 when the query fails, so a failure cannot be told apart from an empty table.
     */
    private int getActivityDiscountMaxCode() {
		int code = 0;
		try {
			return this.pmActivityDiscountMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getActivityDiscountMaxCode", e);
		}
		return code;
	}
    
    
    /**
     * On update only gmtModified is refreshed; tenant, remainder and code are left as they were
     * copied onto the stored row.
     */
    private void setActivityDiscountUpdataDefault(PmActivityDiscount pmActivityDiscount) {
        if (pmActivityDiscount == null) {
            return;
        }
        pmActivityDiscount.setGmtModified(getSysDate());
    }

    private void saveActivityDiscountModel(PmActivityDiscount pmActivityDiscount)  throws ApiException {
        if (null == pmActivityDiscount) {
            return;
        }
        try {
            // Any mapper failure becomes an ApiException, so the caller sees the save fail rather
            // than getting a silent null.
            this.pmActivityDiscountMapper.insert(pmActivityDiscount);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.saveActivityDiscountModel.ex", e);
        }
    }

    private void saveActivityDiscountBatchModel(List<PmActivityDiscount> pmActivityDiscountList) throws ApiException {
        // A null or empty list returns without calling insertBatch.
        if (null == pmActivityDiscountList || pmActivityDiscountList.isEmpty()) {
            return;
        }
        try {
            this.pmActivityDiscountMapper.insertBatch(pmActivityDiscountList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.saveActivityDiscountBatchModel.ex", e);
        }
    }

    private PmActivityDiscount getActivityDiscountModelById(Integer activityDiscountId) {
        // A null id returns null without a query, and a query error is logged and also gives null,
        // so a failure looks the same as a missing row.
        if (null == activityDiscountId) {
            return null;
        }
        try {
            return this.pmActivityDiscountMapper.selectByPrimaryKey(activityDiscountId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.getActivityDiscountModelById", e);
        }
        return null;
    }

    private PmActivityDiscount getActivityDiscountModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without a query; callers build the map with tenantCode
        // and activityDiscountCode.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmActivityDiscountMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.getActivityDiscountModelByCode", e);
        }
        return null;
    }

    /**
     * The map reaches the mapper as built by deleteActivityDiscountByCode, keyed by tenantCode and
     * activityDiscountCode.
     */
    private void delActivityDiscountModelByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.delActivityDiscountModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero or several both raise an error.
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.delActivityDiscountModelByCode.num");
        }
    }

    private void deleteActivityDiscountModel(Integer activityDiscountId) throws ApiException {
        if (null == activityDiscountId) {
            return;
        }
        int i = 0;
        try {
            // Deleting an id that no longer exists affects zero rows and so raises the num error
            // below.
            i = this.pmActivityDiscountMapper.deleteByPrimaryKey(activityDiscountId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.deleteActivityDiscountModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.deleteActivityDiscountModel.num");
        }
    }

    private void updateActivityDiscountModel(PmActivityDiscount pmActivityDiscount) throws ApiException {
        if (null == pmActivityDiscount) {
            return;
        }
        int i = 0;
        try {
            // The whole model is written by primary key, and the update must affect exactly one
            // row.
            i = this.pmActivityDiscountMapper.updateByPrimaryKey(pmActivityDiscount);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateActivityDiscountModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateActivityDiscountModel.num");
        }
    }

    private void updateStateActivityDiscountModel(Integer activityDiscountId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // A null id or a null new state is a silent no-op, with no update and no error.
        if (null == activityDiscountId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("activityDiscountId", activityDiscountId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry with the same key replaces them; for
        // example expmap {dataState: 3} overrides a dataState of 2.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmActivityDiscountMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateStateActivityDiscountModel.ex", e);
        }
        // oldDataState is passed to the mapper alongside the new state; if no row matches, the
        // change is reported as an error rather than ignored.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateStateActivityDiscountModel.null");
        }
    }
    private void updateStateActivityDiscountModelByCode(String tenantCode, String activityDiscountCode, Integer dataState, Integer oldDataState,
    		 Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here and may go to the mapper as null; the public wrapper is
        // the one that rejects a blank tenant.
        if (StringUtils.isBlank(activityDiscountCode)|| null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("activityDiscountCode", activityDiscountCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.pmActivityDiscountMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateStateActivityDiscountModelByCode.ex", e);
        }
        // Here more than one affected row is accepted, unlike the update and delete helpers, which
        // need exactly one.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateStateActivityDiscountModelByCode.null");
        }
    }

    /**
     * With a stored row passed in (update path) the domain's properties are copied onto it; with
     * null a fresh model is filled. A copy failure is logged and gives null.
     */
    private PmActivityDiscount makeActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain, PmActivityDiscount pmActivityDiscount) {
        if (null == pmActivityDiscountDomain) {
            return null;
        }
        if (null == pmActivityDiscount) {
            pmActivityDiscount = new PmActivityDiscount();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityDiscount, pmActivityDiscountDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.makeActivityDiscount", e);
            return null;
        }
        return pmActivityDiscount;
    }

    /**
     * Builds a new return domain from the model; a null model or a copy failure gives null.
     */
    private PmActivityDiscountReDomain makePmActivityDiscountReDomain(PmActivityDiscount pmActivityDiscount) {
        if (null == pmActivityDiscount) {
            return null;
        }
        PmActivityDiscountReDomain pmActivityDiscountReDomain = new PmActivityDiscountReDomain();
        try {
            BeanUtils.copyAllPropertys(pmActivityDiscountReDomain, pmActivityDiscount);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.makePmActivityDiscountReDomain", e);
            return null;
        }
        return pmActivityDiscountReDomain;
    }
    
    /**
     * A query failure gives a null list, which queryActivityDiscountPage passes on unchanged.
     */
    private List<PmActivityDiscount> queryActivityDiscountModelPage(Map<String, Object> map) {
        try {
            return this.pmActivityDiscountMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.queryActivityDiscountModel", e);
        }
        return null;
    }
    /**
     * A count failure is logged and gives 0, the same as no matching rows.
     */
    private int countActivityDiscount(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmActivityDiscountMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDiscountServiceImpl.countActivityDiscount", e);
        }
        return i;
    }
    
    /**
     * Shared by the single and batch saves so both apply the same validation and defaults; a
     * failed check throws with the message as the exception's detail.
     */
    private PmActivityDiscount createPmActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) {
        String msg = this.checkActivityDiscount(pmActivityDiscountDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.saveActivityDiscount.checkActivityDiscount", msg);
        }
        PmActivityDiscount pmActivityDiscount = this.makeActivityDiscount(pmActivityDiscountDomain, null);
        this.setActivityDiscountDefault(pmActivityDiscount);
        return pmActivityDiscount;
    }

    @Override
    public String saveActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) throws ApiException {
        // Validation or defaulting errors throw here, before anything is inserted.
        PmActivityDiscount pmActivityDiscount = this.createPmActivityDiscount(pmActivityDiscountDomain);
        this.saveActivityDiscountModel(pmActivityDiscount);
        // Goods rows are saved after the activity row so they can take its generated code, creator
        // and name.
        this.saveActivityDiscountModelRelatedData(pmActivityDiscountDomain, pmActivityDiscount);
        // The code is either the one the caller supplied or the one generated in
        // setActivityDiscountDefault.
        return pmActivityDiscount.getActivityDiscountCode();
    }

    /**
     * Each goods domain is given the parent's code, creator and name before the batch save.
     */
    private void saveActivityDiscountModelRelatedData(PmActivityDiscountDomain pmActivityDiscountDomain, PmActivityDiscount pmActivityDiscount) {
    	// When the goods list has entries the whole list is saved in one batch call through the
    	// goods service.
    	List<PmActivityDiscountGoodsDomain> pmActivityDiscountGoodsList = pmActivityDiscountDomain.getPmActivityDiscountGoodsList();
    	if (ListUtil.isNotEmpty(pmActivityDiscountGoodsList)) {
            // The caller's goods domain objects are changed in place, so after the call they carry
            // the parent's values.
            for (PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain : pmActivityDiscountGoodsList) {
            	pmActivityDiscountGoodsDomain.setActivityDiscountCode(pmActivityDiscount.getActivityDiscountCode());
            	pmActivityDiscountGoodsDomain.setGmtCreatePer(pmActivityDiscount.getGmtCreatePer());
            	pmActivityDiscountGoodsDomain.setActivityDiscountName(pmActivityDiscount.getActivityDiscountName());
            }
            pmActivityDiscountGoodsService.saveActivityDiscountGoodsBatch(pmActivityDiscountGoodsList);
        }
	}

	@Override
    public String saveActivityDiscountBatch(List<PmActivityDiscountDomain> pmActivityDiscountDomainList) throws ApiException {
        // A null or empty list returns null instead of a code, and nothing is inserted.
        if (null == pmActivityDiscountDomainList || pmActivityDiscountDomainList.isEmpty()) {
            return null;
        }

        List<PmActivityDiscount> pmActivityDiscountList = new ArrayList<PmActivityDiscount>();
        PmActivityDiscount pmActivityDiscount = null;
        String code = "";
        for (PmActivityDiscountDomain pmActivityDiscountDomain : pmActivityDiscountDomainList) {
            // Each domain is validated and defaulted first, so if any element fails the method
            // throws before insertBatch and inserts none of the list.
            pmActivityDiscount = this.createPmActivityDiscount(pmActivityDiscountDomain);
            code = pmActivityDiscount.getActivityDiscountCode();
            pmActivityDiscountList.add(pmActivityDiscount);
        }
        this.saveActivityDiscountBatchModel(pmActivityDiscountList);
        // Only the code of the last activity in the list is returned; goods lists are not saved on
        // this batch path.
        return code;
    }
	@Override
    public void updateActivityDiscountState(Integer activityDiscountId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns at once; a null dataState is ignored further down in the helper.
        if (null == activityDiscountId) {
            return;
        }
        this.updateStateActivityDiscountModel(activityDiscountId, dataState, oldDataState, map);
    }
	@Override
    public void updateActivityDiscountStateByCode(String tenantCode, String activityDiscountCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call returns with no update and no
        // error.
        if (StringUtils.isBlank(activityDiscountCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityDiscountModelByCode(tenantCode,activityDiscountCode,dataState,oldDataState,map);
    }
    @Override
    public void updateActivityDiscount(PmActivityDiscountDomain pmActivityDiscountDomain) throws ApiException {
        String msg = checkActivityDiscount(pmActivityDiscountDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateActivityDiscount.checkActivityDiscount", msg);
        }
        // The stored row is loaded first and the domain's properties are copied over it, so the
        // full row is written back by updateByPrimaryKey.
        PmActivityDiscount oldPmActivityDiscount = getActivityDiscountModelById(pmActivityDiscountDomain.getActivityDiscountId());
        if (null == oldPmActivityDiscount) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateActivityDiscount.null", "数据为空");
        }
        PmActivityDiscount pmActivityDiscount = this.makeActivityDiscount(pmActivityDiscountDomain, oldPmActivityDiscount);
        // Runs after the copy, so any gmtModified in the domain is replaced by the database time.
        setActivityDiscountUpdataDefault(pmActivityDiscount);
        updateActivityDiscountModel(pmActivityDiscount);
    }
    @Override
    public PmActivityDiscount getActivityDiscount(Integer activityDiscountId) {
        // Returns the row with its goods list attached; a null id or a missing row gives null.
        if (null == activityDiscountId) {
            return null;
        }
        PmActivityDiscount activityDiscount = this.getActivityDiscountModelById(activityDiscountId);
        getPmActivityDiscountRelatedData(activityDiscount);
        return activityDiscount;
    }

    private void getPmActivityDiscountRelatedData(PmActivityDiscount activityDiscount) {
        if (null == activityDiscount) {
            return;
        }
        //活动商品
        Map<String,Object> paramMap = getQueryParamMap("activityDiscountCode",new Object[]{activityDiscount.getActivityDiscountCode()});
        QueryResult<PmActivityDiscountGoods> pmActivityDiscountGoodsQueryResult  = pmActivityDiscountGoodsService.queryActivityDiscountGoodsPage(paramMap);
        // When no goods result is returned, the activity is returned without its goods list.
        if (null==pmActivityDiscountGoodsQueryResult || null == pmActivityDiscountGoodsQueryResult.getList()) {
                return;
            }
        activityDiscount.setPmActivityDiscountGoodsList(pmActivityDiscountGoodsQueryResult.getList());
    }

    @Override
    public void deleteActivityDiscount(Integer activityDiscountId) throws ApiException {
        if (null == activityDiscountId) {
            return;
        }
        // Only the activity row is deleted by its id; no goods service call is made here, and
        // exactly one row must go.
        this.deleteActivityDiscountModel(activityDiscountId);
    }
    @Override
    public QueryResult<PmActivityDiscount> queryActivityDiscountPage(Map<String, Object> map) {
        List<PmActivityDiscount> pmActivityDiscountList = this.queryActivityDiscountModelPage(map);
        QueryResult<PmActivityDiscount> queryResult = new QueryResult<PmActivityDiscount>();
        PageTools pageTools = new PageTools();
        // The count uses the same filter map as the list query, so the record count covers every
        // matching row, not just the current page.
        pageTools.setRecordCount(countActivityDiscount(map));
        queryResult.setPageTools(pageTools);
        // If the list query failed the list is null and the count is 0, and the result is still
        // returned rather than thrown.
        queryResult.setList(pmActivityDiscountList);
        return queryResult;
    }
    @Override
    public PmActivityDiscount getActivityDiscountByCode(String tenantCode,String  activityDiscountCode) throws ApiException {
        // A blank tenant or code returns null without querying, the same as a code that does not
        // exist.
        if (StringUtils.isBlank(activityDiscountCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("activityDiscountCode", activityDiscountCode);
        return getActivityDiscountModelByCode(map);
    }

    @Override
    public void deleteActivityDiscountByCode(String tenantCode,String activityDiscountCode) throws ApiException {
        // A blank tenant or code is a silent no-op; otherwise exactly one row must be deleted, or
        // an ApiException is raised.
        if (StringUtils.isBlank(activityDiscountCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("activityDiscountCode", activityDiscountCode);
        delActivityDiscountModelByCode(map);
    }

	@Override
	public void updateActivityDiscountNum(String activityDiscountCode, String goodsNumStr) throws ApiException {
		// goodsNumStr is split on commas and round-tripped through JSON to get BigDecimal values,
		// so "2,0,3" becomes [2, 0, 3]; a null string throws here, and a non-numeric entry fails
		// in the JSON binder.
		List<BigDecimal> goodsNumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(goodsNumStr.split(",")), BigDecimal.class);
        // The same fixed tenant as the quantity check is used, so activities saved under another
        // tenant are not found here and raise the null error.
        PmActivityDiscount activityDiscount = getActivityDiscountByCode("2020021100000063",activityDiscountCode);
        if (null == activityDiscount) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateActivityDiscountNum.null", "数据为空");
        }
        //商品
		if(activityDiscount.getActivityDiscountType() ==0){
			Map<String,Object> paramMap = getQueryParamMap("activityDiscountCode",new Object[]{activityDiscountCode});
	        QueryResult<PmActivityDiscountGoods> pmActivityDiscountGoodsQueryResult  = pmActivityDiscountGoodsService.queryActivityDiscountGoodsPage(paramMap);
	        // Quantities are matched by position. For goods rows [A total 10, B total null, C
	        // total 5] and "2,0,3", A gets 2, B is skipped and C gets 3.
	        List<PmActivityDiscountGoods> pmActivityDiscountGoodsList = pmActivityDiscountGoodsQueryResult.getList();
	        for (int i = 0; i < pmActivityDiscountGoodsList.size(); i++) {
		        	if(pmActivityDiscountGoodsList.get(i).getGoodsOrdnumTotle() != null ){
		        		pmActivityDiscountGoodsService.updateNum(pmActivityDiscountGoodsList.get(i).getActivityDiscountGoodsCode(),getGoodsNum(goodsNumList, i));
		        	}
			}
		//整体
		} else if(activityDiscount.getPurchaseDiscountNumTotle() != null ){
			// The activity-wide path uses only the first quantity in the list; any later entries
			// are ignored.
			updateNum(activityDiscountCode,getGoodsNum(goodsNumList, 0));
		}
	}

	/**
	 * Rejects a missing, null or negative quantity with an exception, so a deduction never runs
	 * with an index beyond the supplied list or a negative amount.
	 */
	private BigDecimal getGoodsNum(List<BigDecimal> goodsNumList, int index) throws ApiException {
		if (null == goodsNumList || index >= goodsNumList.size() || null == goodsNumList.get(index)
				|| goodsNumList.get(index).signum() < 0) {
			throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.getGoodsNum.num", "购买数量有误");
		}
		return goodsNumList.get(index);
	}

	@Override
	public void updateNum(String activityDiscountCode, BigDecimal bigDecimal) {
        // The mapper receives the quantity as purchaseDiscountNum along with the code, and no
        // tenant key is passed.
        HashMap<String,Object> param = new HashMap<String,Object>();
        param.put("purchaseDiscountNum",bigDecimal);
        param.put("activityDiscountCode",activityDiscountCode);
        int i = 0;
        try {
            // The mapper updates the remainder by activityDiscountCode alone; zero rows affected
            // is treated as a failure so the caller's transaction can roll back.
            i = this.pmActivityDiscountMapper.updateRemainderNum(param);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateNum.ex", e);
        }

        if(i <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDiscountServiceImpl.updateNum.null", "更新数量失败");
        }
	}

	@Override
	public String checkActivityDiscountNum(String activityDiscountCode, String goodsNumStr, String userCode) throws ApiException {
		// Parses the same way as updateActivityDiscountNum, so a null string throws before any
		// check. Apart from that, the method changes no data and returns a message.
		List<BigDecimal> goodsNumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(goodsNumStr.split(",")), BigDecimal.class);
        // The activity is looked up under one fixed tenant code, the same default that
        // setActivityDiscountDefault writes when none is given; a null lookup result is
        // reported as a message.
        PmActivityDiscount activityDiscount = getActivityDiscountByCode("2020021100000063",activityDiscountCode);	
        if (null == activityDiscount) {
        	return "活动不存在";
        }
        // With no per-user limit set, no internal call is made and the user's history is not
        // counted.
        if(activityDiscount.getDiscountNum()!= null){
        	// The per-user limit check: with discountNum 3 and a count of 2 prior uses, 3 compared
        	// with 2+1 is not below, so the purchase passes; a count of 3 fails because 3 < 4.
        	String result = this.internalInvoke("oc.contract.countUserActivity" ,getQueryMapParam("activityDiscountCode,userCode",new Object[] {activityDiscountCode,userCode}));
        	BigDecimal num =  JsonUtil.buildNormalBinder().getJsonToObject(result, BigDecimal.class);
        	if(activityDiscount.getDiscountNum().compareTo(num.add(new BigDecimal(1))) < 0){
    			return "超过套餐购买次数";
        	}
        }
        //商品
		if(activityDiscount.getActivityDiscountType() ==0){
			Map<String,Object> paramMap = getQueryParamMap("activityDiscountCode",new Object[]{activityDiscountCode});
	        QueryResult<PmActivityDiscountGoods> pmActivityDiscountGoodsQueryResult  = pmActivityDiscountGoodsService.queryActivityDiscountGoodsPage(paramMap);
	        List<PmActivityDiscountGoods> pmActivityDiscountGoodsList = pmActivityDiscountGoodsQueryResult.getList();
	        for (int i = 0; i < pmActivityDiscountGoodsList.size(); i++) {
	        		// For example, with goodsOrdnum 2, goodsOrdnumMax 10 and remainder 4, a
	        		// quantity of 5 passes the minimum and the maximum but fails the remainder
	        		// check.
	        		PmActivityDiscountGoods pmActivityDiscountGoods =pmActivityDiscountGoodsList.get(i);
	        		// Returns the first failing rule as a message instead of throwing; null means
	        		// every check passed. Indexes in the messages start at 0.
	        		if (i >= goodsNumList.size() || null == goodsNumList.get(i)) {
	        			return "第"+i+"个商品购买数量为空";
	        		}
	        		if (goodsNumList.get(i).signum() < 0) {
	        			return "第"+i+"个商品购买数量不能小于0";
	        		}
	        		// Checks run in the order minimum, per-order maximum, remaining stock; only
	        		// the first breach is reported.
	        		if(goodsNumList.get(i).compareTo(pmActivityDiscountGoods.getGoodsOrdnum()) < 0){
	        			return "第"+i+"个商品购买数量小于起订量";
	        		} else if (pmActivityDiscountGoods.getGoodsOrdnumMax() != null && goodsNumList.get(i).compareTo(pmActivityDiscountGoods.getGoodsOrdnumMax()) > 0){
	        			return "第"+i+"个商品购买数量大于最大购买量";
	        		} else if (pmActivityDiscountGoods.getGoodsOrdnumRemainder() != null && goodsNumList.get(i).compareTo(pmActivityDiscountGoods.getGoodsOrdnumRemainder()) > 0 ){
	        			return "第"+i+"个商品购买数量超过累计购买量";
	        		}
			}
		//整体
		} else {	
			// Only the first entry is checked on this path, which matches
			// updateActivityDiscountNum using only index 0.
			if (goodsNumList.isEmpty() || null == goodsNumList.get(0)) {
				return "购买数量为空";
			}
			if (goodsNumList.get(0).signum() < 0) {
				return "购买数量不能小于0";
			}
			// For example, with purchaseDiscountNum 5, purchaseDiscountNumOnce 20 and remainder
			// 12, a quantity of 15 passes the minimum and the maximum but fails the remainder
			// check.
			if(goodsNumList.get(0).compareTo(activityDiscount.getPurchaseDiscountNum()) < 0){
				return "购买数量小于起订量";
			} else if(activityDiscount.getPurchaseDiscountNumOnce() != null &&  goodsNumList.get(0).compareTo(activityDiscount.getPurchaseDiscountNumOnce() )> 0){
				return "购买数量大于最大购买量";
			} else if(activityDiscount.getPurchaseDiscountNumRemainder() != null && goodsNumList.get(0).compareTo(activityDiscount.getPurchaseDiscountNumRemainder()) > 0){
				return "购买数量超过累计购买量";
			}
		}
		// Null means every rule passed; any failure has already returned its message above.
		return null;
	}
}
