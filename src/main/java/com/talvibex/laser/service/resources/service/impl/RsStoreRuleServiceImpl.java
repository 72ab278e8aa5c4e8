/*
 * Manages store rule records: it checks incoming domain objects, copies them onto RsStoreRule
 * models, fills in defaults, and saves them through the injected mapper. Public methods are thin
 * wrappers over private helpers that each wrap a mapper call. The write helpers turn mapper
 * failures into ApiException, and update and delete also check the number of rows touched. The
 * read helpers log failures and return null or zero. Both collaborators are set through setters,
 * and the price update writes the rule row before passing the same amount on to laundry goods
 * matching the rule's sku, tenant, city and area.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsStoreRuleMapper;
import com.talvibex.laser.service.resources.domain.RsStoreRuleDomain;
import com.talvibex.laser.service.resources.domain.RsStoreRuleReDomain;
import com.talvibex.laser.service.resources.model.RsStoreRule;
import com.talvibex.laser.service.resources.service.RsLaundryGoodsService;
import com.talvibex.laser.service.resources.service.RsStoreRuleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsStoreRuleServiceImpl extends BaseServiceImpl implements RsStoreRuleService {
    /**
     * Prefix for log keys and ApiException codes, so a failure reads like
     * "rs.RsStoreRuleServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "rs.RsStoreRuleServiceImpl";

    private RsStoreRuleMapper rsStoreRuleMapper;
    private RsLaundryGoodsService rsLaundryGoodsService;

    public RsLaundryGoodsService getRsLaundryGoodsService() {
		return rsLaundryGoodsService;
	}

	public void setRsLaundryGoodsService(RsLaundryGoodsService rsLaundryGoodsService) {
		this.rsLaundryGoodsService = rsLaundryGoodsService;
	}

	public void setRsStoreRuleMapper(RsStoreRuleMapper rsStoreRuleMapper) {
        this.rsStoreRuleMapper = rsStoreRuleMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM. If the query throws, the error is
     * logged and null is returned, so gmtCreate and gmtModified can end up null instead of
     * stopping the save.
     */
    private Date getSysDate() {
        try {
            return this.rsStoreRuleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means the input passed, and callers treat any non-blank result as a failure.
     * Messages are appended with ";" so several problems could be reported at once. A null domain
     * gives a message instead of throwing.
     */
    private String checkStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        if (null == rsStoreRuleDomain) {
            return "参数为空";
        }
        String sError = "";
        if (StringUtils.isBlank( rsStoreRuleDomain.getTenantCode())) {
			sError += "TenantCode为空;";
		}
        return sError;
    }

    /**
     * Used only on the insert path. dataState becomes 0 and gmtCreate is set only when they are
     * null, so values the caller supplies are kept. gmtModified is always overwritten.
     */
    private void setStoreRuleDefault(RsStoreRule rsStoreRule) {
        if (null == rsStoreRule) {
            return;
        }
        if (null == rsStoreRule.getDataState()) {
            rsStoreRule.setDataState(0);
        }
        if (null == rsStoreRule.getGmtCreate()) {
            rsStoreRule.setGmtCreate(getSysDate());
        }
        rsStoreRule.setGmtModified(getSysDate());

        // A blank ruleCode gets a generated number from the inherited getNo, scoped by tenant, so
        // callers may still assign their own code.
        if (StringUtils.isBlank(rsStoreRule.getRuleCode())) {
            rsStoreRule.setRuleCode(getNo(null, "RsStoreRule", "rsStoreRule", rsStoreRule.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getStoreRuleMaxCode() {
        int iMaxCode = 0;
        try {
            return this.rsStoreRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getStoreRuleMaxCode", e);
            return iMaxCode;
        }
    }

    /**
     * The update path refreshes only gmtModified. Creation time, state and code stay as the loaded
     * row and the copied domain left them.
     */
    private void setStoreRuleUpdataDefault(RsStoreRule rsStoreRule) {
        if (null == rsStoreRule) {
            return;
        }
        rsStoreRule.setGmtModified(getSysDate());
    }

    private void saveStoreRuleModel(RsStoreRule rsStoreRule) throws ApiException {
        if (null == rsStoreRule) {
            return;
        }
        try {
            this.rsStoreRuleMapper.insert(rsStoreRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveStoreRuleModel.ex", e);
        }
    }

    private void saveStoreRuleBatchModel(List<RsStoreRule> rsStoreRuleList) throws ApiException {
        if (null == rsStoreRuleList || rsStoreRuleList.isEmpty()) {
            return;
        }
        try {
            this.rsStoreRuleMapper.insertBatch(rsStoreRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveStoreRuleBatchModel.ex", e);
        }
    }

    private RsStoreRule getStoreRuleModelById(Integer ruleId) {
        if (null == ruleId) {
            return null;
        }
        try {
            return this.rsStoreRuleMapper.selectByPrimaryKey(ruleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getStoreRuleModelById", e);
            return null;
        }
    }

    private RsStoreRule getStoreRuleModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsStoreRuleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getStoreRuleModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one row to be deleted. No match, or a tenant/code pair matching several
     * rows, throws the ".num" ApiException.
     */
    private void delStoreRuleModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delStoreRuleModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delStoreRuleModelByCode.num");
        }
    }

    /**
     * A null id returns quietly, but an id that deletes zero rows or more than one row throws.
     */
    private void deleteStoreRuleModel(Integer ruleId) throws ApiException {
        if (null == ruleId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.deleteByPrimaryKey(ruleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteStoreRuleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteStoreRuleModel.num");
        }
    }

    /**
     * The row count must be exactly 1, which is stricter than the state updates below, where any
     * positive count is accepted.
     */
    private void updateStoreRuleModel(RsStoreRule rsStoreRule) throws ApiException {
        if (null == rsStoreRule) {
            return;
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.updateByPrimaryKeySelective(rsStoreRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStoreRuleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateStoreRuleModel.num");
        }
    }

    /**
     * Builds the mapper parameter map from ruleId, dataState and oldDataState. expmap entries are
     * merged last, so an expmap key with one of those names replaces the argument. A null ruleId
     * or dataState skips the update without error, while a count of zero throws ".null".
     */
    private void updateStateStoreRuleModel(Integer ruleId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == ruleId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("ruleId", ruleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateStoreRuleModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateStoreRuleModel.null");
        }
    }

    /**
     * Only ruleCode is checked for blank, so a null tenantCode is passed on to the mapper as it
     * is.
     */
    private void updateStateStoreRuleModelByCode(String tenantCode,String ruleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ruleCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ruleCode", ruleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateStoreRuleModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateStoreRuleModelByCode.null");
        }
    }

    /**
     * With an existing model (update) the domain's properties are copied over the loaded values.
     * With null a fresh model is built (insert). Returns null if copying throws.
     */
    private RsStoreRule makeStoreRule(RsStoreRuleDomain rsStoreRuleDomain, RsStoreRule rsStoreRule) {
        if (null == rsStoreRuleDomain) {
            return null;
        }
        if (null == rsStoreRule) {
            rsStoreRule = new RsStoreRule();
        }
			try {
				BeanUtils.copyAllPropertys(rsStoreRule, rsStoreRuleDomain);
			}  catch (Exception e) {
			this.logger.error(SYS_CODE+".makeStoreRule", e);
			return null;
	    }
        return rsStoreRule;
    }

    /**
     * Turns a stored model into the return-domain type by copying its properties, and returns null
     * on failure. Nothing shown here calls it.
     */
    private RsStoreRuleReDomain makeRsStoreRuleReDomain(RsStoreRule rsStoreRule) {
        if (null == rsStoreRule) {
            return null;
        }
        RsStoreRuleReDomain reDomain = new RsStoreRuleReDomain();
			try {
				BeanUtils.copyAllPropertys(reDomain, rsStoreRule);
			}  catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsStoreRuleReDomain", e);
			return null;
	    }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<RsStoreRule> queryStoreRuleModelPage(Map<String, Object> parammap) {
        try {
            return this.rsStoreRuleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryStoreRuleModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting throws, so a failed count looks the same as an empty result.
     */
    private int countStoreRule(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rsStoreRuleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countStoreRule", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion and defaulting, so a missing tenantCode throws before any
     * database call, including the system-date and numbering calls.
     */
    private RsStoreRule createRsStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        String checkMessage = checkStoreRule(rsStoreRuleDomain);
        if (StringUtils.isNotBlank(checkMessage)) {
            throw new ApiException(SYS_CODE+".saveStoreRule.checkStoreRule", checkMessage);
        }
        RsStoreRule rsStoreRule = makeStoreRule(rsStoreRuleDomain, null);
        setStoreRuleDefault(rsStoreRule);
        return rsStoreRule;
    }

    @Override
    public String saveStoreRule(RsStoreRuleDomain rsStoreRuleDomain) throws ApiException {
        RsStoreRule rsStoreRule = createRsStoreRule(rsStoreRuleDomain);
        saveStoreRuleModel(rsStoreRule);
        return rsStoreRule.getRuleCode();
    }

    /**
     * Every domain object is validated and converted before the single batch insert, so one
     * invalid entry means nothing is inserted. Only the last element's code is returned: for rules
     * coded A, B and C the result is "C".
     */
    @Override
    public String saveStoreRuleBatch(List<RsStoreRuleDomain> rsStoreRuleDomainList) throws ApiException {
        if (null == rsStoreRuleDomainList || rsStoreRuleDomainList.isEmpty()) {
            return null;
        }
        List<RsStoreRule> rsStoreRuleList = new ArrayList<RsStoreRule>();
        String sresult = "";
        for (RsStoreRuleDomain rsStoreRuleDomain : rsStoreRuleDomainList) {
            RsStoreRule rsStoreRule = createRsStoreRule(rsStoreRuleDomain);
            sresult = rsStoreRule.getRuleCode();
            rsStoreRuleList.add(rsStoreRule);
        }
        saveStoreRuleBatchModel(rsStoreRuleList);
        return sresult;
    }

    @Override
    public void updateStoreRuleState(Integer ruleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateStoreRuleModel(ruleId, dataState, oldDataState,map);
    }

    @Override
    public void updateStoreRuleStateByCode(String tenantCode, String ruleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateStoreRuleModelByCode(tenantCode, ruleCode, dataState, oldDataState,map);
    }
    /**
     * ruleId is taken from the domain to load the stored row, and the domain is copied over it. A
     * missing row throws "数据为空". tenantCode must be non-blank even though the lookup uses only the
     * id.
     */
    @Override
    public void updateStoreRule(RsStoreRuleDomain rsStoreRuleDomain) throws ApiException {
        String checkMessage = checkStoreRule(rsStoreRuleDomain);
        if (StringUtils.isNotBlank(checkMessage)) {
            throw new ApiException(SYS_CODE+".updateStoreRule.checkStoreRule",checkMessage);
        }
        RsStoreRule rsStoreRule2 = getStoreRuleModelById(rsStoreRuleDomain.getRuleId());
        if (null == rsStoreRule2) {
            throw new ApiException(SYS_CODE+".updateStoreRule.null", "数据为空");
        }
        RsStoreRule rsStoreRule = makeStoreRule(rsStoreRuleDomain, rsStoreRule2);
        setStoreRuleUpdataDefault(rsStoreRule);
        updateStoreRuleModel(rsStoreRule);
    }

    @Override
    public RsStoreRule getStoreRule(Integer ruleId) {
        return getStoreRuleModelById(ruleId);
    }

    @Override
    public void deleteStoreRule(Integer ruleId) throws ApiException {
        deleteStoreRuleModel(ruleId);
    }

    /**
     * The list and the count run with the same map. Only the record count is set on PageTools. If
     * the query fails, the list is null while the count may still be positive.
     */
    @Override
    public QueryResult<RsStoreRule> queryStoreRulePage(Map<String, Object> map) {
        List<RsStoreRule> list = queryStoreRuleModelPage(map);
        QueryResult<RsStoreRule> result = new QueryResult<RsStoreRule>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countStoreRule(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always put into the map, so the lookup helper's empty-map guard never applies
     * here, even when both values are null.
     */
    @Override
    public RsStoreRule getStoreRuleByCode(String tenantCode, String ruleCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ruleCode", ruleCode);
        return getStoreRuleModelByCode(map);
    }

    @Override
    public void deleteStoreRuleByCode(String tenantCode, String ruleCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ruleCode", ruleCode);
        delStoreRuleModelByCode(map);
    }

    /**
     * A missing rule or blank subMoney is logged and skipped without an exception. subMoney must
     * be numeric: "12.50" becomes BigDecimal 12.50 for the rule row, and a value like "abc" throws
     * NumberFormatException before anything is written.
     */
    @Override
    public void updateStoreRulePrice(Integer ruleId,String subMoney ,Map<String,Object> map) throws ApiException {
    	RsStoreRule rsStoreRule= getStoreRuleModelById(ruleId);
    	
    	if(null == rsStoreRule || StringUtils.isBlank(subMoney)) {
    		this.logger.error(SYS_CODE+".updateStoreRulePrice","isnull"+ruleId+"subMoney"+subMoney);
    		return;
    	}
    	BigDecimal pricesetNprice = new BigDecimal(subMoney);
        updateStoreRulePriceModel(ruleId, pricesetNprice, map);
        // Runs after the rule price is written and receives the original subMoney string, so the
        // goods price matches the text the rule price was parsed from. The goods are selected by
        // the rule's sku, tenant, city and area.
        rsLaundryGoodsService.updateLaundryGoodsPrice(rsStoreRule.getSkuCode(),rsStoreRule.getTenantCode(), null,rsStoreRule.getCityCode(),rsStoreRule.getAreaCode(), subMoney, null, null, null);;
    }
    /**
     * Same shape as the state updates: expmap entries are merged after ruleId and pricesetNprice
     * and can replace them, and a zero row count throws.
     */
    private void updateStoreRulePriceModel(Integer ruleId, BigDecimal pricesetNprice,Map<String,Object> expmap) throws ApiException {
        if (null == ruleId || null == pricesetNprice) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("ruleId", ruleId);
        map.put("pricesetNprice", pricesetNprice);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsStoreRuleMapper.updateStoreRulePrice(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStoreRulePriceModel.ex", e);
        }
        if (num <= 0) {
            // The error code has the whole parameter map's toString appended, which shows the
            // values that matched no row.
            throw new ApiException(SYS_CODE+".updateStoreRulePriceModel.null"+map);
        }
    }
}
