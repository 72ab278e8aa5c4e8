/*
 * Implements the contract-owner service on top of OcContractOwnerMapper, which must be injected
 * through its setter before any call. Public methods validate the input and copy
 * OcContractOwnerDomain into the OcContractOwner model with BeanUtils.copyAllPropertys. They then
 * stamp timestamps and an owner code, and pass the model to one mapper call. Write paths throw
 * ApiException when the mapper fails or reports an unexpected row count. Read paths log the
 * failure and return null or zero. State changes send the new and old dataState, plus any caller
 * map, to the mapper in one parameter map.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractOwnerMapper;
import com.talvibex.laser.service.contract.domain.OcContractOwnerDomain;
import com.talvibex.laser.service.contract.domain.OcContractOwnerReDomain;
import com.talvibex.laser.service.contract.model.OcContractOwner;
import com.talvibex.laser.service.contract.service.OcContractOwnerService;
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

public class OcContractOwnerServiceImpl extends BaseServiceImpl implements OcContractOwnerService {
    /**
     * Prefix for log messages and ApiException codes. Each site appends its method name and a
     * suffix: .ex when the mapper threw, .num or .null when the row count was wrong.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractOwnerServiceImpl";

    /**
     * Null until setOcContractOwnerMapper is called. Every data path in this class goes through
     * it.
     */
    private OcContractOwnerMapper ocContractOwnerMapper;

    public void setOcContractOwnerMapper(OcContractOwnerMapper ocContractOwnerMapper) {
        this.ocContractOwnerMapper = ocContractOwnerMapper;
    }

    /**
     * Takes the current date from the mapper's selectSysDate. On failure it logs and returns null,
     * and setContractOwnerDefault then writes that null into gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.ocContractOwnerMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages. Only tenantCode
     * is checked here. Callers treat any non-blank result as a rejection.
     */
    private String checkContractOwner(OcContractOwnerDomain ocContractOwnerDomain) {
        if (null == ocContractOwnerDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(ocContractOwnerDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Keeps a gmtCreate the caller supplied but always overwrites gmtModified with the same
     * sysDate. A fresh record therefore gets equal create and modify times. A blank ownerCode is
     * filled by the inherited getNo, keyed by "OcContractOwner" and the record's tenant code.
     */
    private void setContractOwnerDefault(OcContractOwner ocContractOwner) {
        if (null == ocContractOwner) {
            return;
        }
        Date sysDate = this.getSysDate();
        if (null == ocContractOwner.getGmtCreate()) {
            ocContractOwner.setGmtCreate(sysDate);
        }
        ocContractOwner.setGmtModified(sysDate);
        if (StringUtils.isBlank(ocContractOwner.getOwnerCode())) {
            ocContractOwner.setOwnerCode(getNo(null, "OcContractOwner", "ocContractOwner", ocContractOwner.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getContractOwnerMaxCode() {
        int code = 0;
        try {
            return this.ocContractOwnerMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractOwnerMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed on update. gmtCreate and ownerCode keep the values copied into
     * the loaded row.
     */
    private void setContractOwnerUpdataDefault(OcContractOwner ocContractOwner) {
        if (null == ocContractOwner) {
            return;
        }
        ocContractOwner.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. Mapper failures are wrapped in ApiException with the
     * cause kept.
     */
    private void saveContractOwnerModel(OcContractOwner ocContractOwner) throws ApiException {
        if (null == ocContractOwner) {
            return;
        }
        try {
            ocContractOwnerMapper.insert(ocContractOwner);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractOwnerModel.ex", e);
        }
    }

    /**
     * The whole list goes to one insertBatch call, and no row count is checked, unlike update and
     * delete.
     */
    private void saveContractOwnerBatchModel(List<OcContractOwner> ocContractOwnerList) throws ApiException {
        if (null == ocContractOwnerList || ocContractOwnerList.isEmpty()) {
            return;
        }
        try {
            ocContractOwnerMapper.insertBatch(ocContractOwnerList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractOwnerBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a mapper failure alike, so callers
     * cannot tell these apart.
     */
    private OcContractOwner getContractOwnerModelById(Integer ownerId) {
        if (null == ownerId) {
            return null;
        }
        OcContractOwner model = null;
        try {
            model = ocContractOwnerMapper.selectByPrimaryKey(ownerId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractOwnerModelById", e);
            return null;
        }
        return model;
    }

    /**
     * The map carries tenantCode and ownerCode, as built in getContractOwnerByCode. A null or
     * empty map returns null without a query.
     */
    private OcContractOwner getContractOwnerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcContractOwner model = null;
        try {
            model = ocContractOwnerMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractOwnerModelByCode", e);
            return null;
        }
        return model;
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or several rows both throw the .num
     * code. ApiException is thrown here without a throws clause, which Java allows only for an
     * unchecked exception.
     */
    private void delContractOwnerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractOwnerModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delContractOwnerModelByCode.num");
        }
    }
    /**
     * A null or empty map returns before any delete. Otherwise the map goes to delByMap as is, and
     * exactly one row must be removed. Its error codes carry the delContractOwnerModelByCode name.
     */
    @Override
    public void delByMap(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.delByMap(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractOwnerModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delContractOwnerModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code. A null id deletes nothing.
     */
    private void deleteContractOwnerModel(Integer ownerId) throws ApiException {
        if (null == ownerId) {
            return;
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.deleteByPrimaryKey(ownerId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractOwnerModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteContractOwnerModel.num");
        }
    }

    /**
     * The full row is written by primary key, and anything other than one affected row throws
     * .num.
     */
    private void updateContractOwnerModel(OcContractOwner ocContractOwner) throws ApiException {
        if (null == ocContractOwner) {
            return;
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.updateByPrimaryKey(ocContractOwner);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractOwnerModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateContractOwnerModel.num");
        }
    }

    /**
     * Returns without error when ownerId or dataState is null. expmap is merged last, so its keys
     * replace the three set above. For example, expmap {"dataState": 2} overrides the dataState
     * argument. Any positive row count passes, unlike the exactly-one rule for deletes.
     */
    private void updateStateContractOwnerModel(Integer ownerId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ownerId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ownerId", ownerId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractOwnerModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractOwnerModel.null");
        }
    }

    /**
     * Only ownerCode and dataState are checked here. The public caller has already rejected a
     * blank tenantCode.
     */
    private void updateStateContractOwnerModelByCode(String tenantCode, String ownerCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ownerCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ownerCode", ownerCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocContractOwnerMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractOwnerModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractOwnerModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model: the loaded row for updates, a new object for
     * creates. If the copy throws, the error is logged and null is returned.
     */
    private OcContractOwner makeContractOwner(OcContractOwnerDomain ocContractOwnerDomain, OcContractOwner ocContractOwner) {
        if (null == ocContractOwnerDomain) {
            return null;
        }
        if (null == ocContractOwner) {
            ocContractOwner = new OcContractOwner();
        }

        try {
            BeanUtils.copyAllPropertys(ocContractOwner, ocContractOwnerDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractOwner", e);
            return null;
        }
        return ocContractOwner;
    }

    /**
     * Builds the response domain from a model. Returns null for a null model or a failed copy.
     */
    private OcContractOwnerReDomain makeOcContractOwnerReDomain(OcContractOwner ocContractOwner) {
        if (null == ocContractOwner) {
            return null;
        }
        OcContractOwnerReDomain ocContractOwnerReDomain = new OcContractOwnerReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractOwnerReDomain, ocContractOwner);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractOwnerReDomain", e);
            return null;
        }
        return ocContractOwnerReDomain;
    }

    /**
     * The caller's map is passed through unchanged. A mapper failure is logged and gives a null
     * list.
     */
    private List<OcContractOwner> queryContractOwnerModelPage(Map<String, Object> map) {
        try {
            return ocContractOwnerMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractOwnerModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and counts as 0.
     */
    private int countContractOwner(Map<String, Object> map) {
        int count = 0;
        try {
            count = ocContractOwnerMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractOwner", e);
        }
        return count;
    }

    /**
     * Validation failures throw with the joined messages as the second argument. If the copy
     * fails, setContractOwnerDefault ignores the null and the null is returned to the caller.
     */
    private OcContractOwner createOcContractOwner(OcContractOwnerDomain ocContractOwnerDomain) {
        String errorMsg = checkContractOwner(ocContractOwnerDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveContractOwner.checkContractOwner", errorMsg);
        }
        OcContractOwner ocContractOwner = makeContractOwner(ocContractOwnerDomain, null);
        setContractOwnerDefault(ocContractOwner);
        return ocContractOwner;
    }

    /**
     * Returns the owner code, either supplied by the caller or generated in
     * setContractOwnerDefault.
     */
    @Override
    public String saveContractOwner(OcContractOwnerDomain ocContractOwnerDomain) throws ApiException {
        OcContractOwner ocContractOwner = createOcContractOwner(ocContractOwnerDomain);
        saveContractOwnerModel(ocContractOwner);
        return ocContractOwner.getOwnerCode();
    }

    /**
     * Every element is validated and converted before the single insert. A bad third element
     * therefore aborts the call with nothing inserted. code is overwritten on each pass, so three
     * records return the third one's code.
     */
    @Override
    public String saveContractOwnerBatch(List<OcContractOwnerDomain> ocContractOwnerDomainList) throws ApiException {
        if (null == ocContractOwnerDomainList || ocContractOwnerDomainList.isEmpty()) {
            return null;
        }
        List<OcContractOwner> ocContractOwnerList = new ArrayList<OcContractOwner>();
        String code = "";
        for (OcContractOwnerDomain ocContractOwnerDomain : ocContractOwnerDomainList) {
            OcContractOwner ocContractOwner = createOcContractOwner(ocContractOwnerDomain);
            code = ocContractOwner.getOwnerCode();
            ocContractOwnerList.add(ocContractOwner);
        }
        saveContractOwnerBatchModel(ocContractOwnerList);
        return code;
    }

    /**
     * A null dataState is dropped without error inside updateStateContractOwnerModel.
     */
    @Override
    public void updateContractOwnerState(Integer ownerId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ownerId) {
            return;
        }
        updateStateContractOwnerModel(ownerId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank here, otherwise the call does nothing.
     */
    @Override
    public void updateContractOwnerStateByCode(String tenantCode, String ownerCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ownerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateContractOwnerModelByCode(tenantCode, ownerCode, dataState, oldDataState, map);
    }

    /**
     * Validates, then loads the current row by ownerId. A null or unknown id yields 数据为空. The
     * domain is copied over the loaded row and gmtModified is refreshed before the whole row is
     * written back.
     */
    @Override
    public void updateContractOwner(OcContractOwnerDomain ocContractOwnerDomain) throws ApiException {
        String errorMsg = checkContractOwner(ocContractOwnerDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateContractOwner.checkContractOwner", errorMsg);
        }
        OcContractOwner oldOcContractOwner = getContractOwnerModelById(ocContractOwnerDomain.getOwnerId());
        if (null == oldOcContractOwner) {
            throw new ApiException(SYS_CODE + ".updateContractOwner.null", "数据为空");
        }
        OcContractOwner ocContractOwner = makeContractOwner(ocContractOwnerDomain, oldOcContractOwner);
        setContractOwnerUpdataDefault(ocContractOwner);
        updateContractOwnerModel(ocContractOwner);
    }

    @Override
    public OcContractOwner getContractOwner(Integer ownerId) {
        if (null == ownerId) {
            return null;
        }
        return getContractOwnerModelById(ownerId);
    }

    @Override
    public void deleteContractOwner(Integer ownerId) throws ApiException {
        if (null == ownerId) {
            return;
        }
        deleteContractOwnerModel(ownerId);
    }

    /**
     * The list and the count are two separate mapper calls with the same map. A failed list gives
     * null, a failed count gives 0. PageTools receives only the record count.
     */
    @Override
    public QueryResult<OcContractOwner> queryContractOwnerPage(Map<String, Object> map) {
        List<OcContractOwner> ocContractOwnerList = queryContractOwnerModelPage(map);
        QueryResult<OcContractOwner> queryResult = new QueryResult<OcContractOwner>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractOwner(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractOwnerList);
        return queryResult;
    }

    /**
     * Both keys go into the map that getByCode reads.
     */
    @Override
    public OcContractOwner getContractOwnerByCode(String tenantCode, String ownerCode) throws ApiException {
        if (StringUtils.isBlank(ownerCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ownerCode", ownerCode);
        return getContractOwnerModelByCode(map);
    }

    /**
     * The delete must match exactly one row, otherwise delContractOwnerModelByCode throws.
     */
    @Override
    public void deleteContractOwnerByCode(String tenantCode, String ownerCode) throws ApiException {
        if (StringUtils.isBlank(ownerCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ownerCode", ownerCode);
        delContractOwnerModelByCode(map);
    }
}
