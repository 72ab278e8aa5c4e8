/*
 * Implements create, read, update, delete and query operations for product pick goods rows by
 * delegating to an injected mapper. Public methods validate their inputs, copy the incoming domain
 * object into the OcProductPickGoods model, fill defaults such as state, timestamps and a
 * generated code, and then call a private model method that wraps one mapper call. Write paths
 * turn mapper exceptions into ApiException and check the affected row count, while read paths log
 * the error and return null or zero. The mapper must be set through the setter before any
 * operation that reaches the database.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcProductPickGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcProductPickGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcProductPickGoods;
import com.talvibex.laser.service.contract.service.OcProductPickGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcProductPickGoodsServiceImpl extends BaseServiceImpl implements OcProductPickGoodsService {
    /**
     * Prefix for the log messages and ApiException codes raised here, followed by the method name
     * and a suffix: .ex for a mapper failure, .num for an unexpected row count, and .null when
     * nothing matched or changed.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcProductPickGoodsServiceImpl";

    /**
     * Injected through the setter below and shared by every method that touches the database.
     */
    private OcProductPickGoodsMapper ocProductPickGoodsMapper;

    public void setOcProductPickGoodsMapper(OcProductPickGoodsMapper ocProductPickGoodsMapper) {
        this.ocProductPickGoodsMapper = ocProductPickGoodsMapper;
    }

    /**
     * Takes the current time from the database, so created and modified stamps come from one
     * clock; on failure it logs and returns null, and the default setters then store that null as
     * the timestamp.
     */
    private Date getSysDate() {
        try {
            return ocProductPickGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise one semicolon-ended message per
     * failed rule; callers treat any non-blank result as a failure and put it in an ApiException.
     * A null domain short-circuits with its own message.
     */
    private String checkOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) {
        String R = "";
        if (null == ocProductPickGoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocProductPickGoodsDomain.getTenantCode())) {
            R += "TenantCode为空;";
        }
        return R;
    }

    /**
     * Insert defaults: state 0 when unset, creation time only when unset, modification time in
     * every case, and a generated code when the code is blank. One getSysDate call feeds both
     * stamps, so a new row without a creation time gets equal created and modified values.
     */
    private void setOcProductPickGoodsDefault(OcProductPickGoods ocProductPickGoods) {
        if (null == ocProductPickGoods) {
            return;
        }
        if (null == ocProductPickGoods.getDataState()) {
            ocProductPickGoods.setDataState(0);
        }
        Date sysDate=getSysDate();
        if (null == ocProductPickGoods.getGmtCreate()) {
            ocProductPickGoods.setGmtCreate(sysDate);
        }
        ocProductPickGoods.setGmtModified(sysDate);
            // A code supplied by the caller is kept; only a blank one is replaced through the
            // inherited getNo, keyed by the row's tenant code.
            if (StringUtils.isBlank(ocProductPickGoods.getProductPickGoodsCode())) {
                ocProductPickGoods.setProductPickGoodsCode(getNo(null, "OcProductPickGoods", "ocProductPickGoods", ocProductPickGoods.getTenantCode()));
            }
    }
    
    private int getOcProductPickGoodsMaxCode() {
        int R = 0;
        try {
            return ocProductPickGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcProductPickGoodsMaxCode", e);
        }
        return R;
    }
    
    /**
     * The update path refreshes only the modification time; creation time and state keep whatever
     * the merged row holds.
     */
    private void setOcProductPickGoodsUpdataDefault(OcProductPickGoods ocProductPickGoods) {
        if (null == ocProductPickGoods) {
            return;
        }
        ocProductPickGoods.setGmtModified(getSysDate());
    }

    private void saveOcProductPickGoodsModel(OcProductPickGoods ocProductPickGoods) throws ApiException {
        // A null row is ignored.
        if (null == ocProductPickGoods) {
            return;
        }
        try {
            ocProductPickGoodsMapper.insert(ocProductPickGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcProductPickGoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without a database call; the whole list goes to one insertBatch
     * call, so a failure is reported for the batch as a whole.
     */
    private void saveOcProductPickGoodsBatchModel(List<OcProductPickGoods> ocProductPickGoodsList) throws ApiException {
        if (null == ocProductPickGoodsList || ocProductPickGoodsList.isEmpty()) {
            return;
        }
        try {
            ocProductPickGoodsMapper.insertBatch(ocProductPickGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcProductPickGoodsBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper failure all yield null; updateOcProductPickGoods
     * treats that null as not found.
     */
    private OcProductPickGoods getOcProductPickGoodsModelById(Integer productPickGoodsId) {
        if (null == productPickGoodsId) {
            return null;
        }
        try {
            return ocProductPickGoodsMapper.selectByPrimaryKey(productPickGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcProductPickGoodsModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and productPickGoodsCode as built by getOcProductPickGoodsByCode;
     * an empty map returns null before the query runs.
     */
    private OcProductPickGoods getOcProductPickGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {

            return ocProductPickGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcProductPickGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one both raise the .num
     * ApiException, after any mapper failure has already been raised as .ex.
     */
    private void delOcProductPickGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {

            rows = ocProductPickGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcProductPickGoodsModelByCode.ex", e);
        }

        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delOcProductPickGoodsModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as the delete by code, so an id with no stored row raises .num instead
     * of passing silently.
     */
    private void deleteOcProductPickGoodsModel(Integer productPickGoodsId) throws ApiException {
        if (null == productPickGoodsId) {
            return;
        }
        int rows = 0;
        try {
            rows = ocProductPickGoodsMapper.deleteByPrimaryKey(productPickGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOcProductPickGoodsModel.ex", e);
        }
        if (1 == rows) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".deleteOcProductPickGoodsModel.num");
        }
    }

    /**
     * Writes the row by its primary key; anything other than exactly one changed row raises .num.
     */
    private void updateOcProductPickGoodsModel(OcProductPickGoods ocProductPickGoods) throws ApiException {
        if (null == ocProductPickGoods) {
            return;
        }
        int rows = 0;
        try {
            rows = ocProductPickGoodsMapper.updateByPrimaryKey(ocProductPickGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsModel.ex", e);
        }
        if (1 == rows) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsModel.num");
        }
    }

    /**
     * A null id or null target state returns without touching the database. oldDataState is put in
     * the map even when null, and expmap entries are merged last, so a key such as dataState in
     * expmap overwrites the value set above.
     */
    private void updateStateOcProductPickGoodsModel(Integer productPickGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == productPickGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("productPickGoodsId", productPickGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = ocProductPickGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcProductPickGoodsModel.ex", e);
        }
        // Unlike the update and delete helpers, more than one affected row is accepted here; only
        // zero raises .null.
        if (rows > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateOcProductPickGoodsModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code; this helper does not check tenantCode
     * itself, the public caller does.
     */
    private void updateStateOcProductPickGoodsModelByCode(String tenantCode, String productPickGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(productPickGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("productPickGoodsCode", productPickGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = ocProductPickGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcProductPickGoodsModelByCode.ex", e);
        }
        if (rows > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateOcProductPickGoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given target, or onto a new object when the target is null;
     * returns null when the domain is null and throws when the copy fails.
     */
    private OcProductPickGoods makeOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain, OcProductPickGoods ocProductPickGoods) {
        if (null == ocProductPickGoodsDomain) {
            return null;
        }
        if (null == ocProductPickGoods) {
            // A null target gives a fresh model for inserts; passing the loaded row lets the
            // update path merge domain values onto the stored ones.
            ocProductPickGoods = new OcProductPickGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocProductPickGoods, ocProductPickGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcProductPickGoods", e);
            throw new ApiException(SYS_CODE + ".makeOcProductPickGoods.ex", e);
        }
        return ocProductPickGoods;
    }

    private OcProductPickGoodsReDomain makeOcProductPickGoodsReDomain(OcProductPickGoods ocProductPickGoods) {
        if (null == ocProductPickGoods) {
            return null;
        }
        OcProductPickGoodsReDomain reDomain = new OcProductPickGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocProductPickGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcProductPickGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Paging and filtering depend only on the keys the caller put in the map; a failure yields
     * null rather than an empty list.
     */
    private List<OcProductPickGoods> queryOcProductPickGoodsModelPage(Map<String, Object> map) {
        try {
            return ocProductPickGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOcProductPickGoodsModel", e);
            return null;
        }
    }

    /**
     * On failure the count is logged and 0 is returned.
     */
    private int countOcProductPickGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = ocProductPickGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOcProductPickGoods", e);
        }
        return count;
    }
    
    /**
     * Shared by the single and batch save: validate, copy into a new model, then apply insert
     * defaults. A validation failure raises ApiException with the collected messages, and nothing
     * is saved.
     */
    private OcProductPickGoods createOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) {
        String checkOcProductPickGoods = checkOcProductPickGoods(ocProductPickGoodsDomain);
        if (StringUtils.isNotBlank(checkOcProductPickGoods)) {
            throw new ApiException(SYS_CODE + ".saveOcProductPickGoods.checkOcProductPickGoods", checkOcProductPickGoods);
        }
        // A failed copy of the properties is logged and raised as an ApiException.
        OcProductPickGoods ocProductPickGoods = makeOcProductPickGoods(ocProductPickGoodsDomain, null);
        setOcProductPickGoodsDefault(ocProductPickGoods);
        return ocProductPickGoods;
    }

    /**
     * Returns the code of the inserted row, which is either the caller's code or the generated
     * one.
     */
    @Override
    public String saveOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) throws ApiException {
        OcProductPickGoods ocProductPickGoods = createOcProductPickGoods(ocProductPickGoodsDomain);
        saveOcProductPickGoodsModel(ocProductPickGoods);
        return ocProductPickGoods.getProductPickGoodsCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * aborts the call with nothing written. Only the last element's code is returned: for a list
     * of three rows the first two codes are not reported. Null or empty input returns null.
     */
    @Override
    public String saveOcProductPickGoodsBatch(List<OcProductPickGoodsDomain> ocProductPickGoodsDomainList) throws ApiException {
        if (null != ocProductPickGoodsDomainList && !ocProductPickGoodsDomainList.isEmpty()) {
            List<OcProductPickGoods> ocProductPickGoodsList = new ArrayList<OcProductPickGoods>();
            String R="";
            for (OcProductPickGoodsDomain ocProductPickGoodsDomain : ocProductPickGoodsDomainList) {
                OcProductPickGoods ocProductPickGoods = createOcProductPickGoods(ocProductPickGoodsDomain);
                R=ocProductPickGoods.getProductPickGoodsCode();
                ocProductPickGoodsList.add(ocProductPickGoods);
            }
            saveOcProductPickGoodsBatchModel(ocProductPickGoodsList);
            return R;
        }
        return null;
    }

    /**
     * A null id returns silently, and a null dataState is ignored by the helper.
     */
    @Override
    public void updateOcProductPickGoodsState(Integer productPickGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == productPickGoodsId) {
            return;
        }
        updateStateOcProductPickGoodsModel(productPickGoodsId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank here; the helper does not check the tenant again.
     */
    @Override
    public void updateOcProductPickGoodsStateByCode(String tenantCode, String productPickGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(productPickGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcProductPickGoodsModelByCode(tenantCode, productPickGoodsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation runs first, so a null domain raises before its id is read. The stored row is
     * loaded and the domain is copied onto it, so copied properties replace stored values, and the
     * merged row is written back with a fresh modification time.
     */
    @Override
    public void updateOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) throws ApiException {
        String checkOcProductPickGoods = checkOcProductPickGoods(ocProductPickGoodsDomain);
        if (StringUtils.isNotBlank(checkOcProductPickGoods)) {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoods.checkOcProductPickGoods", checkOcProductPickGoods);
        }
        OcProductPickGoods oldOcProductPickGoods = getOcProductPickGoodsModelById(ocProductPickGoodsDomain.getProductPickGoodsId());
        if (null == oldOcProductPickGoods) {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoods.null", "数据为空");
        }
        OcProductPickGoods ocProductPickGoods = makeOcProductPickGoods(ocProductPickGoodsDomain, oldOcProductPickGoods);
        setOcProductPickGoodsUpdataDefault(ocProductPickGoods);
        updateOcProductPickGoodsModel(ocProductPickGoods);
    }

    /**
     * Returns the model, not a ReDomain; null for a null id, a missing row or a read failure.
     */
    @Override
    public OcProductPickGoods getOcProductPickGoods(Integer productPickGoodsId) {
        if (null == productPickGoodsId) {
            return null;
        }
        return getOcProductPickGoodsModelById(productPickGoodsId);
    }

    /**
     * A null id returns without error, while an id with no stored row raises .num.
     */
    @Override
    public void deleteOcProductPickGoods(Integer productPickGoodsId) throws ApiException {
        if (null == productPickGoodsId) {
            return;
        }
        deleteOcProductPickGoodsModel(productPickGoodsId);
    }

    /**
     * Runs the list query and the count query on the same map. Only the record count is set on
     * PageTools; its other fields keep their defaults, and a failed list query leaves the list
     * null.
     */
    @Override
    public QueryResult<OcProductPickGoods> queryOcProductPickGoodsPage(Map<String, Object> map) {
        List<OcProductPickGoods> list = queryOcProductPickGoodsModelPage(map);
        QueryResult<OcProductPickGoods> result = new QueryResult<OcProductPickGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOcProductPickGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null without a query.
     */
    @Override
    public OcProductPickGoods getOcProductPickGoodsByCode(String tenantCode, String productPickGoodsCode) throws ApiException {
        if (StringUtils.isBlank(productPickGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("productPickGoodsCode", productPickGoodsCode);
        return getOcProductPickGoodsModelByCode(map);
    }

    /**
     * A blank tenant or code returns silently; otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deleteOcProductPickGoodsByCode(String tenantCode, String productPickGoodsCode) throws ApiException {
        if (StringUtils.isBlank(productPickGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("productPickGoodsCode", productPickGoodsCode);
        delOcProductPickGoodsModelByCode(map);
    }

    /**
     * Same list query as the page method but without the count; it may return null on failure.
     */
    @Override
    public List<OcProductPickGoods> queryOcProductPickGoods(Map<String, Object> map) {
        List<OcProductPickGoods> list = queryOcProductPickGoodsModelPage(map);
        return list;
    }


    /**
     * Deletes by the productPickCode key instead of the row's own code; blank arguments return
     * silently.
     */
    @Override
    public void deleteOcProductPickGoodsByProductPickCode(String tenantCode, String productPickCode) throws ApiException {
        if (StringUtils.isBlank(productPickCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("productPickCode", productPickCode);
        delOcProductPickGoodsModelByProductPickCode(map);
    }

    /**
     * Copies with Spring's BeanUtils.copyProperties, which sets matching properties by name, and
     * then calls the selective update. Unlike updateOcProductPickGoods, no tenant check is made
     * and no modification time is set here.
     */
    @Override
    public void updateOcProductPickGoodsById(OcProductPickGoodsReDomain ocProductPickGoodsReDomain) throws ApiException {
        if (null == ocProductPickGoodsReDomain) {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsById.checkOcProductPickGoods", "参数为空");
        }
        // Emptiness of the id is decided by EmptyUtil, and an empty id raises before any copy or
        // database call.
        if(EmptyUtil.isEmpty(ocProductPickGoodsReDomain.getProductPickGoodsId())){
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsById.checkOcProductPickGoods", "主键为空");
        }
        OcProductPickGoods ocProductPickGoods = new OcProductPickGoods();
        org.springframework.beans.BeanUtils.copyProperties(ocProductPickGoodsReDomain, ocProductPickGoods);
        int rows = 0;
        try {
            rows = ocProductPickGoodsMapper.updateByPrimaryKeySelective(ocProductPickGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsById.ex", e);
        }
        // Zero affected rows raises .null; any positive count is accepted.
        if (rows > 0) {
        } else {
            throw new ApiException(SYS_CODE + ".updateOcProductPickGoodsById.null");
        }
    }

    /**
     * Any number of deleted rows, including none, counts as success; an empty map returns before
     * the query, and only a mapper exception is raised.
     */
    private void delOcProductPickGoodsModelByProductPickCode(Map<String, Object> map){

        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {

            rows = ocProductPickGoodsMapper.delByProductPickCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcProductPickGoodsModelByProductPickCode.ex",e);
        }
    }
}
