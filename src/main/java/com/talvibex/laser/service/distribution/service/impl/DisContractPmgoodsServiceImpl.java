/*
 * Provides create, batch create, update, state change, lookup, delete and paged query operations
 * for contract-goods records, keyed either by integer id or by tenant code plus bill code. Public
 * methods validate input, convert between the domain object and the persisted model by BeanUtils
 * property copying, and fill defaults such as state, timestamps and bill code. They then hand off
 * to private helpers that call the mapper. Write helpers wrap mapper failures in ApiException and
 * check affected row counts, while read helpers log failures and return null or zero instead. The
 * mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisContractPmgoodsMapper;
import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsReDomain;
import com.talvibex.laser.service.distribution.model.DisContractPmgoods;
import com.talvibex.laser.service.distribution.service.DisContractPmgoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisContractPmgoodsServiceImpl extends BaseServiceImpl implements DisContractPmgoodsService {
    /**
     * Prefix for log messages and ApiException codes; each code is this prefix plus the method
     * name plus a suffix, ".ex" for a mapper exception and ".num" or ".null" for an unexpected row
     * count.
     */
    private static final String SYS_CODE = "dis.DisContractPmgoodsServiceImpl";

    /**
     * Null until the setter runs; because every mapper call sits in a catch-all, an unset mapper
     * shows up as logged errors or wrapped ApiExceptions rather than a bare NullPointerException.
     */
    private DisContractPmgoodsMapper disContractPmgoodsMapper;

    public void setDisContractPmgoodsMapper(DisContractPmgoodsMapper disContractPmgoodsMapper) {
        this.disContractPmgoodsMapper = disContractPmgoodsMapper;
    }

    /**
     * Takes the time from the database through the mapper rather than from the JVM clock, so
     * timestamps follow the database's time; a failure is logged and rethrown as ApiException.
     */
    private Date getSysDate() {
        try {
            return disContractPmgoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the concatenation of each failed
     * check's message, each ending in ";"; callers reject on any non-blank result. A null domain
     * returns its own message at once, and a domain whose tenantCode is "  " yields just the
     * TenantCode entry.
     */
    private String checkContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) {
        String errorMsg = "";
        if (null == disContractPmgoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disContractPmgoodsDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
    /**
     * Prepares a new model for insert: dataState becomes 0 only when unset, and a caller-supplied
     * gmtCreate is kept.
     */
    private void setContractPmgoodsDefault(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return;
        }
        if (null == disContractPmgoods.getDataState()) {
            disContractPmgoods.setDataState(0);
        }
        // getSysDate throws when the mapper call fails, so the insert is aborted rather than
        // storing null timestamps.
        Date sysDate = this.getSysDate();
        if (null == disContractPmgoods.getGmtCreate()) {
            disContractPmgoods.setGmtCreate(sysDate);
        }
        // Overwritten unconditionally, unlike gmtCreate, so any modified time sent by the caller
        // is replaced.
        disContractPmgoods.setGmtModified(sysDate);

        // generate a bill code from the tenant's numbering rule when none was supplied
        if (StringUtils.isBlank(disContractPmgoods.getContractPmgoodsBillcode())) {
            disContractPmgoods.setContractPmgoodsBillcode(getNo(null, "DisContractPmgoods", "disContractPmgoods", disContractPmgoods.getTenantCode()));
        }
    }

    /**
     * A failed mapper call is logged and yields 0, the same value as a real maximum of 0.
     */
    private int getContractPmgoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = disContractPmgoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractPmgoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed here; gmtCreate and dataState keep whatever the copy onto the
     * stored row left in them.
     */
    private void setContractPmgoodsUpdataDefault(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return;
        }
        disContractPmgoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; only exceptions are turned into ApiException, and the insert's row
     * count is not checked.
     */
    private void saveContractPmgoodsModel(DisContractPmgoods disContractPmgoods) throws ApiException {
        if (null == disContractPmgoods) {
            return;
        }
        try {
        	disContractPmgoodsMapper.insert(disContractPmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractPmgoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; the whole list goes to the mapper in a single insertBatch
     * call.
     */
    private void saveContractPmgoodsBatchModel(List<DisContractPmgoods> disContractPmgoodsList) throws ApiException {
        if (null == disContractPmgoodsList || disContractPmgoodsList.isEmpty()) {
            return;
        }
        try {
        	disContractPmgoodsMapper.insertBatch(disContractPmgoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractPmgoodsBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and reported as null, so callers cannot tell a missing row from a failed
     * query.
     */
    private DisContractPmgoods getContractPmgoodsModelById(Integer contractPmgoodsId) {
        if (null == contractPmgoodsId) {
            return null;
        }
        DisContractPmgoods disContractPmgoods = null;
        try {
            disContractPmgoods = disContractPmgoodsMapper.selectByPrimaryKey(contractPmgoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractPmgoodsModelById", e);
            return null;
        }
        return disContractPmgoods;
    }

    /**
     * Expects the map built by getContractPmgoodsByCode, holding tenantCode and
     * contractPmgoodsBillcode; a null or empty map returns null without querying.
     */
    private DisContractPmgoods getContractPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisContractPmgoods disContractPmgoods = null;
        try {
            disContractPmgoods = disContractPmgoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractPmgoodsModelByCode", e);
            return null;
        }
        return disContractPmgoods;
    }

	/**
	 * Unlike the read helpers, failures here throw; a count of 0 (no match) or above 1 (several
	 * rows sharing the code) raises the ".num" code.
	 */
	private void delContractPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = disContractPmgoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractPmgoodsModelByCode.ex", e);
        }
        // exactly one row is expected to be affected
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delContractPmgoodsModelByCode.num");
        }
    }

    /**
     * A null id is ignored; an id with no row deletes 0 rows and throws the ".num" code.
     */
    private void deleteContractPmgoodsModel(Integer contractPmgoodsId) throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        int num = 0;
        try {
            num = disContractPmgoodsMapper.deleteByPrimaryKey(contractPmgoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractPmgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteContractPmgoodsModel.num");
        }
    }

    /**
     * Full-row update by primary key; the model carries the id of the stored row that
     * updateContractPmgoods loaded and overlaid.
     */
    private void updateContractPmgoodsModel(DisContractPmgoods disContractPmgoods) throws ApiException {
        if (null == disContractPmgoods) {
            return;
        }
        int num = 0;
        try {
            num = disContractPmgoodsMapper.updateByPrimaryKey(disContractPmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoodsModel.num");
        }
    }

    /**
     * Sends the mapper the id, the new dataState, the expected oldDataState and any extra entries
     * from expmap. A null id or null dataState returns without doing anything. Any positive count
     * passes, and 0 rows throws the ".null" code.
     */
    private void updateStateContractPmgoodsModel(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractPmgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractPmgoodsId", contractPmgoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so expmap entries replace them: with dataState 1 and expmap
        // {"dataState": 2}, the mapper receives 2.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = disContractPmgoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and bill code; tenantCode itself is not checked
     * here, since the public caller rejects a blank one before reaching this.
     */
    private void updateStateContractPmgoodsModelByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = disContractPmgoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractPmgoodsModelByCode.null");
        }
    }

    /**
     * With a null target a new model is created (the save path); with the stored row as target,
     * the domain values are copied over it (the update path). A copy failure is logged and returns
     * null, which callers turn into an exception.
     */
    private DisContractPmgoods makeContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain, DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoodsDomain) {
            return null;
        }
        if (null == disContractPmgoods) {
            disContractPmgoods = new DisContractPmgoods();
        }
        try {
            BeanUtils.copyAllPropertys(disContractPmgoods, disContractPmgoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractPmgoods", e);
            return null;
        }
        return disContractPmgoods;
    }

    /**
     * Copies the model into a new return domain; a null model or a failed copy yields null.
     */
    private DisContractPmgoodsReDomain makeDisContractPmgoodsReDomain(DisContractPmgoods disContractPmgoods) {
        if (null == disContractPmgoods) {
            return null;
        }
        DisContractPmgoodsReDomain reDomain = new DisContractPmgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys( reDomain, disContractPmgoods);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".makeDisContractPmgoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map is passed to the mapper unchanged, including any paging keys; a failure is
     * logged and gives a null list.
     */
    private List<DisContractPmgoods> queryContractPmgoodsModelPage(Map<String, Object> parammap) {
        try {
            return disContractPmgoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractPmgoodsModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the list query; a failure is logged and counts as 0.
     */
    private int countContractPmgoods(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = disContractPmgoodsMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractPmgoods", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: validate, copy into a new model, then apply defaults.
     * The first failure throws ApiException, so nothing reaches the insert.
     */
    private DisContractPmgoods createDisContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) {
        String errMsg = this.checkContractPmgoods(disContractPmgoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveContractPmgoods.checkContractPmgoods", errMsg);
        }
        // makeContractPmgoods returns null when the property copy fails, and the save is aborted.
        DisContractPmgoods disContractPmgoods = this.makeContractPmgoods(disContractPmgoodsDomain, null);
        if (null == disContractPmgoods) {
            throw new ApiException(SYS_CODE + ".saveContractPmgoods.makeContractPmgoods", "数据转换失败");
        }
        this.setContractPmgoodsDefault(disContractPmgoods);
        return disContractPmgoods;
    }

    @Override
    public String saveContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException {
        DisContractPmgoods disContractPmgoods = createDisContractPmgoods(disContractPmgoodsDomain);
        this.saveContractPmgoodsModel(disContractPmgoods);
        // The model is never null here, since createDisContractPmgoods throws instead.
        return disContractPmgoods.getContractPmgoodsBillcode();
    }

    @Override
    public String saveContractPmgoodsBatch(List<DisContractPmgoodsDomain> disContractPmgoodsDomainList) throws ApiException {
        if (null == disContractPmgoodsDomainList || disContractPmgoodsDomainList.isEmpty()) {
            return null;
        }
        List<DisContractPmgoods> disContractPmgoodsList = new ArrayList<DisContractPmgoods>();
        String contractPmgoodsBillcode = "";
        for (DisContractPmgoodsDomain disContractPmgoodsDomain : disContractPmgoodsDomainList) {
            DisContractPmgoods disContractPmgoods = createDisContractPmgoods(disContractPmgoodsDomain);
            // Reassigned on each pass, so only the final item's value survives the loop.
            contractPmgoodsBillcode = disContractPmgoods.getContractPmgoodsBillcode();
            disContractPmgoodsList.add(disContractPmgoods);
        }
        this.saveContractPmgoodsBatchModel(disContractPmgoodsList);

        return contractPmgoodsBillcode;
    }

    @Override
    public void updateContractPmgoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        this.updateStateContractPmgoodsModel(contractPmgoodsId, dataState, oldDataState, expmap);
    }

    @Override
    public void updateContractPmgoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractPmgoodsModelByCode(tenantCode, contractPmgoodsBillcode, dataState, oldDataState, expmap);
    }

    @Override
    public void updateContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException {
        String errMsg = this.checkContractPmgoods(disContractPmgoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoods.checkContractPmgoods", errMsg);
        }
        DisContractPmgoods oldDisContractPmgoods = this.getContractPmgoodsModelById(disContractPmgoodsDomain.getContractPmgoodsId());
        if (null == oldDisContractPmgoods) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoods.null", "数据为空");
        }
        DisContractPmgoods disContractPmgoods = this.makeContractPmgoods(disContractPmgoodsDomain, oldDisContractPmgoods);
        if (null == disContractPmgoods) {
            throw new ApiException(SYS_CODE + ".updateContractPmgoods.makeContractPmgoods", "数据转换失败");
        }
        this.setContractPmgoodsUpdataDefault(disContractPmgoods);
        this.updateContractPmgoodsModel(disContractPmgoods);
    }

    @Override
    public DisContractPmgoods getContractPmgoods(Integer contractPmgoodsId) {
        if (null == contractPmgoodsId) {
            return null;
        }
        return this.getContractPmgoodsModelById(contractPmgoodsId);
    }

    @Override
    public void deleteContractPmgoods(Integer contractPmgoodsId) throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        this.deleteContractPmgoodsModel(contractPmgoodsId);
    }

    @Override
    public QueryResult<DisContractPmgoods> queryContractPmgoodsPage(Map<String, Object> map) {
        List<DisContractPmgoods> list = queryContractPmgoodsModelPage(map);
        QueryResult<DisContractPmgoods> queryResult = new QueryResult<DisContractPmgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractPmgoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public DisContractPmgoods getContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode) throws ApiException {
        if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        return getContractPmgoodsModelByCode(map);
    }

	@Override
	public void deleteContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode) throws ApiException {
		if (StringUtils.isBlank(contractPmgoodsBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        delContractPmgoodsModelByCode(map);
		
	}

}
