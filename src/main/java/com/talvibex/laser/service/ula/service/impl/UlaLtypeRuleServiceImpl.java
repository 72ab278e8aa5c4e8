/*
 * Keeps rule records for the mapper-backed store and exposes create, batch create, update, state
 * change, lookup, delete and paged query. Public methods check their inputs, turn the incoming
 * domain object into a UlaLtypeRule model, stamp defaults, then make one mapper call through a
 * private helper. Write helpers wrap mapper failures and unexpected row counts in ApiException.
 * Most read helpers log the failure and return null or 0 instead. The mapper field is shared by
 * every method and must be set through its setter before any call.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaLtypeRuleMapper;
import com.talvibex.laser.service.ula.domain.UlaLtypeRuleDomain;
import com.talvibex.laser.service.ula.domain.UlaLtypeRuleReDomain;
import com.talvibex.laser.service.ula.model.UlaLtypeRule;
import com.talvibex.laser.service.ula.service.UlaLtypeRuleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: <br />
 * 规则表 服务实现类
 * </p>
 *
 */
public class UlaLtypeRuleServiceImpl extends BaseServiceImpl implements UlaLtypeRuleService {

    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced
     * back to the helper that raised it.
     */
    private static final String SYS_CODE = "ula.UlaLtypeRuleServiceImpl";

    /**
     * The only path to the database, used by every helper below; only the setter assigns it.
     */
    private UlaLtypeRuleMapper ulaLtypeRuleMapper;

    public void setUlaLtypeRuleMapper(UlaLtypeRuleMapper ulaLtypeRuleMapper) {
        this.ulaLtypeRuleMapper = ulaLtypeRuleMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock. On any failure it logs and
     * returns null, so the caller's gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.ulaLtypeRuleMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns the validation messages joined together, with a blank result meaning the domain
     * passed; a null domain gets its own message. Only the tenant code is checked, so a domain
     * with any tenant code passes whatever its other fields hold.
     */
    private String checkUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain) {
        String rs = null;
        if (null == ulaLtypeRuleDomain) {
            return "参数为空";
        }
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(ulaLtypeRuleDomain.getTenantCode())){
            sb.append("TenantCode为空;");
        }

        rs = sb.toString();
        return rs;
    }

    /**
     * Fills defaults on a new model: dataState 0 when absent, gmtCreate only when absent,
     * gmtModified always overwritten, and a generated rule code when the caller left it blank.
     */
    private void setUlaLtypeRuleDefault(UlaLtypeRule ulaLtypeRule) {
        if (null == ulaLtypeRule) {
            return;
        }
        if (null == ulaLtypeRule.getDataState()) {
            ulaLtypeRule.setDataState(Integer.valueOf(0));
        }
        // Fetched once, so a new row's gmtCreate and gmtModified carry the same instant when both
        // were empty.
        Date sysDate = getSysDate();
        if (null == ulaLtypeRule.getGmtCreate()) {
            ulaLtypeRule.setGmtCreate(sysDate);
        }

        ulaLtypeRule.setGmtModified(sysDate);
        if (StringUtils.isBlank(ulaLtypeRule.getLtypeRuleCode())) {
					// Runs after the copy from the domain, so the generated number is scoped by
					// the tenant code the caller supplied.
					ulaLtypeRule.setLtypeRuleCode(getNo(null, "UlaLtypeRule", "ulaLtypeRule", ulaLtypeRule.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper fails and when it reports 0, so a caller cannot tell the two
     * cases apart.
     */
    private int getUlaLtypeRuleMaxCode() {
        int code = 0;
        try {
            code = this.ulaLtypeRuleMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlaLtypeRuleMaxCode", e);
            return code;
        }
        return code;
    }

    /**
     * Updates only stamp gmtModified; gmtCreate and dataState keep whatever the merged model
     * holds.
     */
    private void setUlaLtypeRuleUpdataDefault(UlaLtypeRule ulaLtypeRule) {
        if (null == ulaLtypeRule) {
            return;
        }

        ulaLtypeRule.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; an insert failure becomes ApiException.
     */
    private void saveUlaLtypeRuleModel(UlaLtypeRule ulaLtypeRule)
            throws ApiException {
        if (null == ulaLtypeRule) {
            return;
        }
        try {
            this.ulaLtypeRuleMapper.insert(ulaLtypeRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaLtypeRuleModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no batch insert is issued for zero rows.
     */
    private void saveUlaLtypeRuleBatchModel(List<UlaLtypeRule> ulaLtypeRuleList) throws ApiException {
        if ((null == ulaLtypeRuleList) || (ulaLtypeRuleList.isEmpty())) {
            return;
        }
        try {
            this.ulaLtypeRuleMapper.insertBatch(ulaLtypeRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaLtypeRuleBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row and a mapper failure alike.
     */
    private UlaLtypeRule getUlaLtypeRuleModelById(Integer ltypeRuleId) {
        if (null == ltypeRuleId) {
            return null;
        }
        UlaLtypeRule ulaLtypeRule = null;
        try {
            ulaLtypeRule = this.ulaLtypeRuleMapper.selectByPrimaryKey(ltypeRuleId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlaLtypeRuleModelById", e);
            return null;
        }
        return ulaLtypeRule;
    }

    private UlaLtypeRule getUlaLtypeRuleModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.ulaLtypeRuleMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlaLtypeRuleModelByCode", e);
            return null;
        }
    }

    /**
     * Declares no throws clause yet throws ApiException, which the language only allows when
     * ApiException is unchecked.
     */
    private void delUlaLtypeRuleModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLtypeRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlaLtypeRuleModelByCode.ex", e);
        }
        // Requires exactly one deleted row: zero rows, or two rows sharing a tenant and code,
        // raise the ".num" error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUlaLtypeRuleModelByCode.num");
        }
    }

    private void deleteUlaLtypeRuleModel(Integer ltypeRuleId)
            throws ApiException {
        if (null == ltypeRuleId) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLtypeRuleMapper.deleteByPrimaryKey(ltypeRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlaLtypeRuleModel.ex", e);
        }
        // The same exactly-one rule applies to delete by id.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUlaLtypeRuleModel.num");
        }
    }

    private void updateUlaLtypeRuleModel(UlaLtypeRule ulaLtypeRule)
            throws ApiException {
        if (null == ulaLtypeRule) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaLtypeRuleMapper.updateByPrimaryKeySelective(ulaLtypeRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeRuleModel.ex", e);
        }
        // An update that touches no row, for example a row removed since it was read, fails here.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeRuleModel.num");
        }
    }

    /**
     * Passes oldDataState along with the new state so the mapper statement can match on it. A null
     * ltypeRuleId or dataState returns without any update.
     */
    private void updateStateUlaLtypeRuleModel(Integer ltypeRuleId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if ((null == ltypeRuleId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ltypeRuleId", ltypeRuleId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so an expmap entry named, for example, "dataState" replaces
        // the value put above.
        if((null != expmap) && (!expmap.isEmpty())){
        	paramMap.putAll(expmap);
        }

        int num = 0;
        try {
            num = this.ulaLtypeRuleMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeRuleModel.ex", e);
        }
        // Unlike the exactly-one checks elsewhere, any positive count passes here; only zero
        // matched rows is an error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeRuleModel.null");
        }
    }

    /**
     * tenantCode may be null at this level, because only the code and the state are checked; the
     * public wrapper rejects a blank tenant first.
     */
    private void updateStateUlaLtypeRuleModelByCode(String tenantCode, String ltypeRuleCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(ltypeRuleCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ltypeRuleCode", ltypeRuleCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if((null != expmap) && (!expmap.isEmpty())){
        	paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ulaLtypeRuleMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeRuleModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaLtypeRuleModelByCode.null");
        }
    }
    /**
     * Copies every domain property onto the given model, or a new one when none is given; throws
     * ApiException if the copy fails.
     */
    private UlaLtypeRule makeUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain,
            UlaLtypeRule ulaLtypeRule) {
        if (null == ulaLtypeRuleDomain) {
            return null;
        }
        // When a loaded model is passed, the domain's properties are copied over it, which is how
        // updateUlaLtypeRule merges changes into the stored row.
        if (null == ulaLtypeRule) {
            ulaLtypeRule = new UlaLtypeRule();
        }
        try {
            BeanUtils.copyAllPropertys(ulaLtypeRule, ulaLtypeRuleDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeUlaLtypeRule.ex", e);
        }
        return ulaLtypeRule;
    }

    /**
     * Unlike makeUlaLtypeRule, a copy failure here is logged and returns null instead of throwing.
     */
    private UlaLtypeRuleReDomain makeUlaLtypeRuleReDomain(UlaLtypeRule ulaLtypeRule) {
        if (null == ulaLtypeRule) {
            return null;
        }
        UlaLtypeRuleReDomain reDomain = new UlaLtypeRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulaLtypeRule);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUlaLtypeRuleReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query failure throws, while a count failure below only logs. A broken count therefore
     * still yields a page, with a record count of 0.
     */
    private List<UlaLtypeRule> queryUlaLtypeRuleModelPage(Map<String, Object> map){
        try {
            List<UlaLtypeRule> list = this.ulaLtypeRuleMapper.query(map);
            return list;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryUlaLtypeRuleModel.ex", e);
        }
    }

    private int countUlaLtypeRule(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ulaLtypeRuleMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUlaLtypeRule", e);
        }
        return count;
    }

    private UlaLtypeRule createUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain){
        // Validation comes first, so a null domain or a blank tenant code is rejected before any
        // copy or database call.
        String checkStr = checkUlaLtypeRule(ulaLtypeRuleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveUlaLtypeRule.checkUlaLtypeRule",  checkStr);
        }
        // makeUlaLtypeRule throws ApiException on a copy failure, so no null model reaches
        // setUlaLtypeRuleDefault or the caller.
        UlaLtypeRule ulaLtypeRule = makeUlaLtypeRule(ulaLtypeRuleDomain, null);
        setUlaLtypeRuleDefault(ulaLtypeRule);
        return ulaLtypeRule;
    }
    
    @Override
    public String saveUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain) throws ApiException {
                UlaLtypeRule ulaLtypeRule = createUlaLtypeRule(ulaLtypeRuleDomain);
                // Defaults are applied inside createUlaLtypeRule before the insert, so the
                // returned code is the generated one when the caller gave none.
                saveUlaLtypeRuleModel(ulaLtypeRule);
        return ulaLtypeRule.getLtypeRuleCode();
    }

    @Override
    public String saveUlaLtypeRuleBatch(List<UlaLtypeRuleDomain> ulaLtypeRuleDomainList)
            throws ApiException {
        // A null or empty list returns null rather than a code.
        if ((null == ulaLtypeRuleDomainList) || (ulaLtypeRuleDomainList.isEmpty())) {
            return null;
        }
        List<UlaLtypeRule> ulaLtypeRuleList = new ArrayList<UlaLtypeRule>();
        String ltypeRuleCode = "";
        // Every domain is validated and built before the single batch insert, so a bad element at
        // any position aborts the call with nothing inserted.
        for (UlaLtypeRuleDomain ulaLtypeRuleDomain : ulaLtypeRuleDomainList) {

            UlaLtypeRule ulaLtypeRule = createUlaLtypeRule(ulaLtypeRuleDomain);

            // Overwritten on each pass, so the method returns only the last element's code; for
            // three domains, the third one's.
            ltypeRuleCode = ulaLtypeRule.getLtypeRuleCode();
            ulaLtypeRuleList.add(ulaLtypeRule);
        }
        saveUlaLtypeRuleBatchModel(ulaLtypeRuleList);

        return ltypeRuleCode;
    }

    @Override
    public void updateUlaLtypeRuleState(Integer ltypeRuleId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // A null id returns quietly, and a null dataState is likewise ignored one level down, so
        // neither raises an error.
        if (null == ltypeRuleId) {
            return;
        }

        updateStateUlaLtypeRuleModel(ltypeRuleId, dataState, oldDataState,expmap);
    }

    @Override
    public void updateUlaLtypeRuleStateByCode(String tenantCode, String ltypeRuleCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // Both the tenant and the code are required; a blank one makes the call a silent no-op.
        if ((StringUtils.isBlank(ltypeRuleCode))  || (StringUtils.isBlank(tenantCode))) {
            return;
        }

        updateStateUlaLtypeRuleModelByCode(tenantCode, ltypeRuleCode, dataState, oldDataState,expmap);
    }

    @Override
    public void updateUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain) throws ApiException {
        // The check also rejects a null domain, which keeps the getLtypeRuleId call below from
        // dereferencing null.
        String checkStr = checkUlaLtypeRule(ulaLtypeRuleDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeRule.checkUlaLtypeRule",  checkStr);
        }
        // A null id, a missing row and a lookup failure all return null here, and all of them
        // surface as the same "null" ApiException.
        UlaLtypeRule oldUlaLtypeRule = getUlaLtypeRuleModelById(ulaLtypeRuleDomain.getLtypeRuleId());
        if (null == oldUlaLtypeRule) {
            throw new ApiException(SYS_CODE + ".updateUlaLtypeRule.null",  "数据为空");
        }

        // Overlays the domain onto the loaded row, so the model sent to
        // updateByPrimaryKeySelective carries the stored values merged with the domain's.
        UlaLtypeRule ulaLtypeRule = makeUlaLtypeRule(ulaLtypeRuleDomain, oldUlaLtypeRule);
        setUlaLtypeRuleUpdataDefault(ulaLtypeRule);
        updateUlaLtypeRuleModel(ulaLtypeRule);
    }

    @Override
    public UlaLtypeRule getUlaLtypeRule(Integer ltypeRuleId) {
        if(null == ltypeRuleId){
            return  null;
        }
        return getUlaLtypeRuleModelById(ltypeRuleId);
    }

    @Override
    public void deleteUlaLtypeRule(Integer ltypeRuleId) throws ApiException {
        if (null == ltypeRuleId) {
            return;
        }
        // The private helper throws unless exactly one row was deleted.
        deleteUlaLtypeRuleModel(ltypeRuleId);
    }

    @Override
    public QueryResult<UlaLtypeRule> queryUlaLtypeRulePage(Map<String, Object> map) {
        // If the list query fails, an ApiException is thrown.
        List<UlaLtypeRule> list = queryUlaLtypeRuleModelPage(map);
        QueryResult<UlaLtypeRule> result = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // The count uses the same map as the list but a separate query; a count failure leaves the
        // record count at 0 while the list is still returned.
        pageTools.setRecordCount(countUlaLtypeRule(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public UlaLtypeRule getUlaLtypeRuleByCode(String tenantCode, String ltypeRuleCode) throws ApiException {
        // Lookups are tenant-scoped, so a blank tenant returns null instead of searching across
        // tenants.
        if ((StringUtils.isBlank(ltypeRuleCode))  || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("ltypeRuleCode", ltypeRuleCode);
        return getUlaLtypeRuleModelByCode(map);
    }

    @Override
    public void deleteUlaLtypeRuleByCode(String tenantCode, String ltypeRuleCode) throws ApiException {
        if ((StringUtils.isBlank(ltypeRuleCode))  || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        // Both keys go into one map, so the mapper deletes by tenant and code together; the helper
        // then demands exactly one deleted row.
        Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
        map.put("ltypeRuleCode", ltypeRuleCode);
        delUlaLtypeRuleModelByCode(map);
    }

	@Override
	public UlaLtypeRule getUlaLtypeRuleIdByCode(String labelCode) {
		// Has no blank check and no catch, unlike the other lookups, so a mapper exception reaches
		// the caller directly.
		UlaLtypeRule ret = ulaLtypeRuleMapper.getUlaLtypeRuleIdByCode(labelCode);
		// Logs the input and the result serialized as JSON on every call.
		logger.info("getUlaLtypeRuleIdByCode","入参"+labelCode+"出参"+JsonUtil.buildNonEmptyBinder().toJson(ret));
		return ret;
	}
}
