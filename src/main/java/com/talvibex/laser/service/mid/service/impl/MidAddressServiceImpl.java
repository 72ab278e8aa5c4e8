/*
 * Manages address records. It validates incoming domain objects, turns them into MidAddress
 * models, fills in defaults and passes persistence to MidAddressMapper. Public methods go through
 * private helpers that wrap single mapper calls. Read helpers log failures and return null or
 * zero, while write helpers turn failures and unexpected row counts into ApiException. Records are
 * found either by integer id or by the tenant code and address code pair, and the mapper must be
 * injected through the setter before any call.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidAddressMapper;
import com.talvibex.laser.service.mid.domain.MidAddressDomain;
import com.talvibex.laser.service.mid.domain.MidAddressReDomain;
import com.talvibex.laser.service.mid.model.MidAddress;
import com.talvibex.laser.service.mid.service.MidAddressService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidAddressServiceImpl extends BaseServiceImpl implements MidAddressService {

    /**
     * Prefix for every log message and ApiException code, so each error names the helper that
     * raised it.
     */
    private static final String SYS_CODE = "mid.MidAddressServiceImpl";

    private MidAddressMapper midAddressMapper;

    public void setMidAddressMapper(MidAddressMapper midAddressMapper) {
        this.midAddressMapper = midAddressMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock. A
     * failure is logged and yields null, which callers then store as the timestamp.
     */
    private Date getSysDate() {
        try {
            return midAddressMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 校验地址参数，返回错误信息，校验通过时为空串
     *
     * @param midAddressDomain
     */
    private String checkaddress(MidAddressDomain midAddressDomain) {
        // A null domain stops at once with a single message. Otherwise each failed check appends
        // its own semicolon-terminated message, so a blank tenant code gives one message.
        if (null == midAddressDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(midAddressDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults for a new record after the domain values are copied in. Data state becomes 0
     * and the creation time is set only when absent. The modification time is always overwritten,
     * and a blank address code is replaced by the value getNo returns for the record's tenant
     * code.
     */
    private void setaddressDefault(MidAddress midAddress) {
        if (null == midAddress) {
            return;
        }
        if (null == midAddress.getDataState()) {
            midAddress.setDataState(0);
        }
        // One date serves both timestamps, so a freshly created record has equal creation and
        // modification times.
        Date date = getSysDate();
        if (null == midAddress.getGmtCreate()) {
            midAddress.setGmtCreate(date);
        }
        midAddress.setGmtModified(date);
        if (StringUtils.isBlank(midAddress.getAddressCode())) {
            midAddress.setAddressCode(getNo(null, "MidAddress", "midAddress",
                    midAddress.getTenantCode()));
        }
    }

    private int getaddressMaxCode() {
        int code = 0;
        try {
            // Returns the mapper's value directly; the local code variable only supplies the 0
            // returned when the query throws.
            return midAddressMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getaddressMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; the creation time keeps whatever the
     * loaded or copied model holds.
     */
    private void setaddressUpdataDefault(MidAddress midAddress) {
        if (null == midAddress) {
            return;
        }
        midAddress.setGmtModified(getSysDate());
    }

    private void saveaddressModel(MidAddress midAddress)
            throws ApiException {
        if (null == midAddress) {
            return;
        }
        try {
            midAddressMapper.insert(midAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveaddressModel.ex", e);
        }
    }

    private void saveaddressBatchModel(List<MidAddress> midAddressList)
            throws ApiException {
        // A null or empty list is a silent no-op, and all models go to the mapper in one
        // insertBatch call.
        if (null == midAddressList || midAddressList.isEmpty()) {
            return;
        }
        try {
            midAddressMapper.insertBatch(midAddressList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveaddressBatchModel.ex", e);
        }
    }

    /**
     * Read helpers swallow mapper exceptions and return null, so callers cannot tell a missing row
     * from a failed query.
     */
    private MidAddress getaddressModelById(Integer addressId) {
        if (null == addressId) {
            return null;
        }
        try {
            return midAddressMapper.selectByPrimaryKey(addressId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getaddressModelById", e);
            return null;
        }
    }

    private MidAddress getaddressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return midAddressMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getaddressModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException propagates here without a throws clause, which the compiler allows only for an
     * unchecked exception.
     */
    private void deladdressModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = midAddressMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deladdressModelByCode.ex",e);
        }
        // Exactly one deleted row is required: zero (no match) or several both raise the num
        // error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deladdressModelByCode.num");
        }
    }

    private void deleteaddressModel(Integer addressId)
            throws ApiException {
        if (null == addressId) {
            return;
        }
        int num = 0;
        try {
            num = midAddressMapper.deleteByPrimaryKey(addressId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteaddressModel.ex", e);
        }
        // Same exactly-one rule as the code-based delete, so deleting an id that is already gone
        // throws.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteaddressModel.num");
        }
    }

    private void updateaddressModel(MidAddress midAddress)
            throws ApiException {
        if (null == midAddress) {
            return;
        }
        int num = 0;
        try {
            num = midAddressMapper.updateByPrimaryKey(midAddress);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateaddressModel.ex", e);
        }
        // The update must touch exactly one row by primary key.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateaddressModel.num");
        }
    }

    private void updateStateaddressModel(Integer addressId, Integer dataState, Integer oldDataState,
                                         Map<String, Object> expmap) throws ApiException {
        if (null == addressId || null == dataState) {
            return;
        }
        // expmap entries are added after the fixed keys, so an expmap key such as dataState
        // overrides the value set here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("addressId", addressId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = midAddressMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateaddressModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted; only zero rows,
        // for example when the stored state differs from oldDataState, throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateaddressModel.null");
        }
    }

    private void updateStateaddressModelByCode(String tenantCode, String addressCode,
                                               Integer dataState, Integer oldDataState,
                                               Map<String, Object> expmap) throws ApiException {
        // Only the address code is checked here; a null tenant code would be passed on, which the
        // public caller prevents by checking both.
        if (StringUtils.isBlank(addressCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("addressCode", addressCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = midAddressMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateaddressModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateaddressModelByCode.null");
        }
    }

    private MidAddress makeaddress(MidAddressDomain midAddressDomain,
                                       MidAddress midAddress) {
        if (null == midAddressDomain) {
            return null;
        }
        // Create passes null and gets a fresh model; update passes the loaded row so the domain
        // values are copied onto it.
        if (null == midAddress) {
            midAddress = new MidAddress();
        }
        try {
            BeanUtils.copyAllPropertys(midAddress, midAddressDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeaddress", e);
            // Copy failures are both logged and rethrown, so a bad domain never reaches the
            // mapper.
            throw new ApiException(SYS_CODE + ".makeaddress.ex", e);
        }
        return midAddress;
    }

    /**
     * Unlike makeaddress, a copy failure here returns null instead of throwing.
     */
    private MidAddressReDomain makeMidAddressReDomain(MidAddress midAddress) {
        if (null == midAddress) {
            return null;
        }
        MidAddressReDomain midAddressReDomain = new MidAddressReDomain();
        try {
            BeanUtils.copyAllPropertys(midAddressReDomain, midAddress);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidAddressReDomain", e);
            return null;
        }
        return midAddressReDomain;
    }

    private List<MidAddress> queryaddressModelPage(Map<String, Object> parammap) {
        try {
            // Returns null on failure, and that null is placed directly in the QueryResult list.
            return midAddressMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryaddressModel", e);
            return null;
        }
    }

    private int countaddress(Map<String, Object> map) {
        int count = 0;
        try {
            count = midAddressMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countaddress", e);
        }
        // A failed count is logged and reported as 0 records.
        return count;
    }

    private MidAddress createMidAddress(MidAddressDomain midAddressDomain) {
        String msg = checkaddress(midAddressDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveaddress.checkaddress", msg);
        }
        // Defaults run after copying so values taken from the domain, such as a supplied address
        // code, are kept, and getNo sees the copied tenant code.
        MidAddress midAddress = makeaddress(midAddressDomain, null);
        setaddressDefault(midAddress);
        return midAddress;
    }

    @Override
    public String saveaddress(MidAddressDomain midAddressDomain) throws ApiException {
        MidAddress midAddress = createMidAddress(midAddressDomain);
        saveaddressModel(midAddress);
        // Returns the supplied code or the one generated during defaulting.
        return midAddress.getAddressCode();
    }

    @Override
    public String saveaddressBatch(List<MidAddressDomain> midAddressDomainList) throws ApiException {
        if (null == midAddressDomainList || midAddressDomainList.isEmpty()) {
            return null;
        }
        List<MidAddress> midAddressList = new ArrayList<MidAddress>();
        String code = "";
        // Every element is validated and built before the single batch insert, so one invalid
        // domain aborts the batch with nothing written.
        for (MidAddressDomain midAddressDomain : midAddressDomainList) {
            MidAddress midAddress = createMidAddress(midAddressDomain);
            code = midAddress.getAddressCode();
            midAddressList.add(midAddress);
        }
        saveaddressBatchModel(midAddressList);
        // Only the last element's code is returned: domains with codes A, B and C return C.
        return code;
    }

    @Override
    public void updateaddressState(Integer addressId, Integer dataState, Integer oldDataState,
                                   Map<String, Object> map) throws ApiException {
        if (null == addressId) {
            return;
        }
        // A null dataState is also a silent no-op, because the helper returns early.
        updateStateaddressModel(addressId, dataState, oldDataState, map);
    }

    @Override
    public void updateaddressStateByCode(String tenantCode, String addressCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(addressCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateaddressModelByCode(tenantCode,addressCode, dataState, oldDataState, map);
    }

    @Override
    public void updateaddress(MidAddressDomain midAddressDomain) throws ApiException {
        String msg = checkaddress(midAddressDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateaddress.checkaddress", msg);
        }
        // A domain without an id makes the helper return null, so it fails with the same
        // empty-data error as an id that does not exist.
        MidAddress oldMidAddress = getaddressModelById(midAddressDomain.getAddressId());
        if (null == oldMidAddress) {
            throw new ApiException(SYS_CODE + ".updateaddress.null", "数据为空");
        }
        // The loaded row is reused, so its id and any fields the domain leaves unchanged are
        // carried into the full update.
        MidAddress midAddress = makeaddress(midAddressDomain, oldMidAddress);
        setaddressUpdataDefault(midAddress);
        updateaddressModel(midAddress);
    }

    @Override
    public MidAddress getaddress(Integer addressId) {
        if(null == addressId){
            return null;
        }
        return getaddressModelById(addressId);
    }

    @Override
    public void deleteaddress(Integer addressId) throws ApiException {
        if (null != addressId){
            deleteaddressModel(addressId);
        }
    }

    @Override
    public QueryResult<MidAddress> queryaddressPage(Map<String, Object> map) {
        // List and count are two separate queries with the same unchanged map, so any paging or
        // filter keys in it are left to the mapper. Neither failure raises: the result then has a
        // null list or a zero count.
        List<MidAddress> midAddressList = queryaddressModelPage(map);
        QueryResult<MidAddress> queryResult = new QueryResult<MidAddress>();
        PageTools pageTools = new PageTools();
        // PageTools is given only the record count here.
        pageTools.setRecordCount(countaddress(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(midAddressList);
        return queryResult;
    }

    @Override
    public MidAddress getaddressByCode(String tenantCode, String addressCode) throws ApiException {
        // Both codes are required, and blank input returns null without touching the mapper.
        if (StringUtils.isBlank(addressCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("addressCode", addressCode);
        return getaddressModelByCode(map);
    }

    @Override
    public void deleteaddressByCode(String tenantCode, String addressCode) throws ApiException {
        // Blank input is a silent no-op; otherwise exactly one row must match the tenant and
        // address code pair.
        if (StringUtils.isBlank(addressCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("addressCode", addressCode);
        deladdressModelByCode(map);
    }

}
