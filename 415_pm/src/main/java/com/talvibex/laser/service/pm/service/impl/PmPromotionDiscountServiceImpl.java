/*
 * Stores and reads promotion discount records through a mapper, converting incoming domain objects
 * into models by property copying. Saves first require a tenant code, then copy the domain into a
 * new model, fill defaults (state, database-clock timestamps, generated code) and insert. Updates
 * load the stored row by id, copy the domain over it, refresh the modified time and write it back
 * by key. Batch saves also stamp each discount's detail lines with the parent's keys and pass them
 * to the detail-list service. Read helpers log mapper failures and return null or zero, while
 * write helpers wrap them in ApiException.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionDiscountMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
 * 业务实现
 */
public class PmPromotionDiscountServiceImpl extends BaseServiceImpl implements PmPromotionDiscountService{
	 /**
	  * Prefix of every log entry and ApiException code raised here, followed by the method name
	  * and a suffix such as ".ex", ".num" or ".null".
	  */
	 private static final String SYS_CODE = "pm.PROMOTION.PmPromotionDiscountServiceImpl";
	 
	 	/**
	 	 * Set through its setter; every helper dereferences it without a null check, so it must be
	 	 * wired before any call.
	 	 */
	 	private PmPromotionDiscountMapper pmPromotionDiscountMapper;

    /**
     * Used only by savePromotionDiscountBatch, to persist each discount's detail lines.
     */
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;

    public void setPmPromotionDiscountlistService(PmPromotionDiscountlistService pmPromotionDiscountlistService) {
        this.pmPromotionDiscountlistService = pmPromotionDiscountlistService;
    }

    public void setPmPromotionDiscountMapper(PmPromotionDiscountMapper pmPromotionDiscountMapper) {
        this.pmPromotionDiscountMapper = pmPromotionDiscountMapper;
    }
    /**
     * Takes the time from the database rather than the JVM, so stored timestamps follow the
     * database clock; a failed query is logged and gives null, which then lands in the timestamp
     * fields.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionDiscountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means valid; a null domain returns at once, and a blank tenant code appends
     * a semicolon-terminated message so further checks can be chained. Callers treat any non-blank
     * result as failure.
     */
    private String checkPromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
        String errorMsg = "";
        if (null == pmPromotionDiscountDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(pmPromotionDiscountDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only the fields still empty, except the modified time, which is always reset. Example:
     * a model with no state and a blank code gets state 0 and a fresh UUID, while a supplied code
     * is kept. The two getSysDate calls are separate queries.
     */
    private void setPromotionDiscountDefault(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return;
        }
        if (null == pmPromotionDiscount.getDataState()) {
            pmPromotionDiscount.setDataState(0);
        }
        if (null == pmPromotionDiscount.getGmtCreate()) {
            pmPromotionDiscount.setGmtCreate(this.getSysDate());
        }
        pmPromotionDiscount.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(pmPromotionDiscount.getPpdCode())) {
            pmPromotionDiscount.setPpdCode(createUUIDString());
        }
    }

    private int getPromotionDiscountMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.pmPromotionDiscountMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time changes; created time, state and code stay as loaded.
     */
    private void setPromotionDiscountUpdataDefault(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return;
        }
        pmPromotionDiscount.setGmtModified(this.getSysDate());
    }



    /**
     * A null model is skipped silently; any mapper error becomes an ApiException with the ".ex"
     * code.
     */
    private void savePromotionDiscountModel(PmPromotionDiscount pmPromotionDiscount) throws ApiException {
        if (null == pmPromotionDiscount) {
            return;
        }
        try {
            pmPromotionDiscountMapper.insert(pmPromotionDiscount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountModel.ex", e);
        }
    }

    /**
     * A null or empty list writes nothing; otherwise all models go to the mapper in one
     * insertBatch call.
     */
    private void savePromotionDiscountBatchModel(List<PmPromotionDiscount> pmPromotionDiscountList) throws ApiException {
        if (null == pmPromotionDiscountList || pmPromotionDiscountList.isEmpty()) {
            return;
        }
        try {
            pmPromotionDiscountMapper.insertBatch(pmPromotionDiscountList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountBatchModel.ex", e);
        }
    }

    /**
     * A null id gives null without querying; a mapper error is logged and also gives null, so
     * callers cannot tell a missing row from a failed read.
     */
    private PmPromotionDiscount getPromotionDiscountModelById(Integer ppdId) {
        if (null == ppdId) {
            return null;
        }
        PmPromotionDiscount pmPromotionDiscount = null;
        try {
            pmPromotionDiscount = pmPromotionDiscountMapper.selectByPrimaryKey(ppdId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountModelById", e);
        }
        return pmPromotionDiscount;
    }

    private PmPromotionDiscount getPromotionDiscountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PmPromotionDiscount pmPromotionDiscount = null;
        try {
            pmPromotionDiscount = pmPromotionDiscountMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountModelByCode", e);
        }
        return pmPromotionDiscount;
    }

    private void delPromotionDiscountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            pmPromotionDiscountMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionDiscountModelByCode.ex", e);

        }
    }

    /**
     * Mapper errors propagate as ApiException, but the affected count is not checked, so a call
     * that matches no rows returns normally.
     */
    private void delPromotionDiscountModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            pmPromotionDiscountMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionDiscountModelByPromotionCode.ex", e);
        }
    }

    /**
     * Exactly one deleted row is required; zero (id not found) or more than one raises the ".num"
     * error.
     */
    private void deletePromotionDiscountModel(Integer ppdId) throws ApiException {
        if (null == ppdId) {
            return;
        }
        int num = 0;
        try {
            num = pmPromotionDiscountMapper.deleteByPrimaryKey(ppdId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountModel.num");
        }
    }

    /**
     * As with delete, the update must report exactly one changed row or ".num" is raised.
     */
    private void updatePromotionDiscountModel(PmPromotionDiscount pmPromotionDiscount) throws ApiException {
        if (null == pmPromotionDiscount) {
            return;
        }
        int num = 0;
        try {
            num = pmPromotionDiscountMapper.updateByPrimaryKeySelective(pmPromotionDiscount);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountModel.num");
        }
    }

    /**
     * A null id or state returns without error, while a null oldDataState is still put in the map
     * and passed on. Unlike the ".num" checks, any positive count is accepted; zero or less raises
     * ".null".
     */
    private void updateStatePromotionDiscountModel(Integer ppdId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ppdId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ppdId", ppdId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pmPromotionDiscountMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModel.null");
        }
    }

    /**
     * A blank ppdCode or null state returns silently, while a null tenantCode is still put in the
     * map; a count of zero or less raises ".null".
     */
    private void updateStatePromotionDiscountModelByCode(String tenantCode, String ppdCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(ppdCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdCode", ppdCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = pmPromotionDiscountMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountModelByCode.null");
        }
    }

	/**
	 * Copies the domain's properties onto the model. When an existing model is passed it is
	 * overwritten in place and returned; a failed copy is logged and gives null, which each caller
	 * turns into an ApiException.
	 */
	private PmPromotionDiscount makePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain, PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscountDomain) {
            return null;
        }
        if (null == pmPromotionDiscount) {
            pmPromotionDiscount = new PmPromotionDiscount();
        }
        try {
        	BeanUtils.copyAllPropertys(pmPromotionDiscount, pmPromotionDiscountDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionDiscount", e);
            return null;
        }
        return pmPromotionDiscount;
    }

    private PmPromotionDiscountReDomain makePmPromotionDiscountReDomain(PmPromotionDiscount pmPromotionDiscount) {
        if (null == pmPromotionDiscount) {
            return null;
        }
        PmPromotionDiscountReDomain reDomain = new PmPromotionDiscountReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionDiscount);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionDiscountReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Gives null, not an empty list, when the mapper fails.
     */
    private List<PmPromotionDiscount> queryPromotionDiscountModelPage(Map<String, Object> parammap) {
        try {
            List<PmPromotionDiscount> list = pmPromotionDiscountMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionDiscountModel", e);
            return null;
        }
    }

    /**
     * Gives 0 on mapper failure, so an error looks like an empty result.
     */
    private int countPromotionDiscount(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = pmPromotionDiscountMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionDiscount", e);
        }
        return count;
    }

	/**
	 * Validates, converts and fills defaults without inserting, so the single save can insert at
	 * once and the batch save can collect models first. Any failure throws before this item is
	 * written.
	 */
	private PmPromotionDiscount createPmPromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
		String errorMsg=this.checkPromotionDiscount(pmPromotionDiscountDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".savePromotionDiscount.checkPromotionDiscount", errorMsg);
        }
        // makePromotionDiscount gives null if the copy fails, which is raised as an ApiException.
        PmPromotionDiscount pmPromotionDiscount = makePromotionDiscount(pmPromotionDiscountDomain,null);
        if (null == pmPromotionDiscount) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscount.makePromotionDiscount", "数据转换失败");
        }
        setPromotionDiscountDefault(pmPromotionDiscount);
		return pmPromotionDiscount;
	}
	/**
	 * Returns the stored code, either the one the caller supplied or the UUID generated by the
	 * defaults.
	 */
	@Override
	public String savePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException {
		PmPromotionDiscount pmPromotionDiscount = createPmPromotionDiscount(pmPromotionDiscountDomain);
		savePromotionDiscountModel(pmPromotionDiscount);
        // createPmPromotionDiscount raises an error when conversion fails, so the record is not
        // null here.
        return pmPromotionDiscount.getPpdCode();
	}

	/**
	 * A null or empty list writes nothing and returns null. Each domain's detail lines are saved
	 * during the loop, while the discounts are inserted together after it, so an exception on a
	 * later item comes after earlier items' detail lines were passed to the list service. Only the
	 * last item's code is returned: for codes A, B and C the result is C.
	 */
	@Override
	public String savePromotionDiscountBatch(List<PmPromotionDiscountDomain> pmPromotionDiscountDomainList) throws ApiException {
        if(null!=pmPromotionDiscountDomainList && !pmPromotionDiscountDomainList.isEmpty()) {
            List<PmPromotionDiscount> pmPromotionDiscountList = new ArrayList<PmPromotionDiscount>();
            String ppdCode ="";
            for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountDomainList) {
                PmPromotionDiscount pmPromotionDiscount = this.createPmPromotionDiscount(pmPromotionDiscountDomain);
                // Read after defaults were applied, so detail lines receive the generated code
                // when the caller gave none.
                ppdCode = pmPromotionDiscount.getPpdCode();
                pmPromotionDiscountList.add(pmPromotionDiscount);
                List<PmPromotionDiscountlistDomain> discountlistDomainList =pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
                if(null !=discountlistDomainList&& discountlistDomainList.size()>0){
                    for(PmPromotionDiscountlistDomain discountlistDomain :discountlistDomainList){
                        // Each detail line is overwritten with the parent's keys so it links to
                        // the discount created above.
                        discountlistDomain.setAppmanageIcode(pmPromotionDiscountDomain.getAppmanageIcode());
                        discountlistDomain.setTenantCode(pmPromotionDiscountDomain.getTenantCode());
                        discountlistDomain.setMemberName(pmPromotionDiscountDomain.getMemberName());
                        discountlistDomain.setMemberCode(pmPromotionDiscountDomain.getMemberCode());
                        discountlistDomain.setPromotionCode(pmPromotionDiscountDomain.getPromotionCode());
                        discountlistDomain.setPpdCode(ppdCode);
                    }
                    // One batch call per parent discount, made before any parent row is inserted.
                    pmPromotionDiscountlistService.savePromotionDiscountlistBatch(discountlistDomainList);
                }
            }
            // All parent models built in the loop are inserted in one call after every item has
            // passed validation.
            savePromotionDiscountBatchModel(pmPromotionDiscountList);
            return ppdCode;
        }
        return null;
	}
	/**
	 * Delegates to the id-based state helper; a null id or state makes this a silent no-op.
	 */
	@Override
	public void updatePromotionDiscountState(Integer ppdId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionDiscountModel(ppdId, dataState, oldDataState);
		
	}

	/**
	 * Delegates to the code-based state helper; a blank ppdCode or null state makes this a silent
	 * no-op.
	 */
	@Override
	public void updatePromotionDiscountStateByCode(String tenantCode, String ppdCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStatePromotionDiscountModelByCode(tenantCode, ppdCode, dataState, oldDataState);
		
	}

	/**
	 * The same tenant-code check as saving applies here. A null ppdId, a missing row and a failed
	 * read all end in the same ".null" error, since the lookup returns null in each case.
	 */
	@Override
	public void updatePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException {
		String errorMsg=this.checkPromotionDiscount(pmPromotionDiscountDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".updatePromotionDiscount.checkPromotionDiscount", errorMsg);
        }
        PmPromotionDiscount oldPmPromotionDiscount = getPromotionDiscountModelById(pmPromotionDiscountDomain.getPpdId());
        if(null==oldPmPromotionDiscount){
            throw new ApiException(SYS_CODE + ".updatePromotionDiscount.null", "数据为空");
        }
        // The domain is copied onto the loaded record, so fields the domain carries override
        // stored values. A failed copy gives null, which is raised as an ApiException.
        PmPromotionDiscount pmPromotionDiscount = makePromotionDiscount(pmPromotionDiscountDomain,oldPmPromotionDiscount);
        if (null == pmPromotionDiscount) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscount.makePromotionDiscount", "数据转换失败");
        }
        // Refreshes only the modified time before the write, which must then affect exactly one
        // row.
        setPromotionDiscountUpdataDefault(pmPromotionDiscount);
        this.updatePromotionDiscountModel(pmPromotionDiscount);
	}

	/**
	 * Returns null for a null id, a missing row or a mapper failure alike.
	 */
	@Override
	public PmPromotionDiscount getPromotionDiscount(Integer ppdId) {
		return this.getPromotionDiscountModelById(ppdId);
	}

	/**
	 * Raises ApiException unless exactly one row is deleted; a null id returns silently.
	 */
	@Override
	public void deletePromotionDiscount(Integer ppdId) throws ApiException {
		this.deletePromotionDiscountModel(ppdId);
		
	}

	/**
	 * Runs the list and the count as separate queries on the same map; only the record count is
	 * set on the PageTools. If the list query fails the list is null while the count may still be
	 * positive.
	 */
	@Override
	public QueryResult<PmPromotionDiscount> queryPromotionDiscountPage(Map<String, Object> map) {
		List<PmPromotionDiscount> list=queryPromotionDiscountModelPage(map);
		QueryResult<PmPromotionDiscount> result=new QueryResult<PmPromotionDiscount>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countPromotionDiscount(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Both keys are always put, even with null values, so the map is never empty and the mapper is
	 * always queried.
	 */
	@Override
	public PmPromotionDiscount getPromotionDiscountByCode(String tenantCode, String ppdCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdCode", ppdCode);
        return getPromotionDiscountModelByCode(map);
	}

	/**
	 * Matches on promotionCode, not ppdCode, removing the rows the mapper finds for that tenant
	 * and promotion; the number removed is not checked.
	 */
	@Override
	public void deletePromotionDiscountByCode(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        delPromotionDiscountModelByPromotionCode(map);
	}

}
