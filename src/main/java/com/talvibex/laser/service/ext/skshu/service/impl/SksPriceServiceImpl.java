/*
 * Implements create, read, update, state-change, delete and paged query operations for price
 * records, backed by SksPriceMapper. Public methods validate or default their input and convert
 * between SksPriceDomain, the SksPrice model and SksPriceReDomain through BeanUtils. Most database
 * calls go through a private helper. Write helpers wrap mapper exceptions, and update or delete
 * row counts they reject, in ApiException. Read helpers log a failure and return null or zero
 * instead. Records are addressed either by id or by the tenantCode plus requestid pair, and
 * saveOrUpdatePriceOne looks that pair up to choose between insert and update.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksPriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksPriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksPrice;
import com.talvibex.laser.service.ext.skshu.service.SksPriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksPriceServiceImpl extends BaseServiceImpl implements SksPriceService {
    private static final String SYS_CODE = "SKS.SksPriceServiceImpl";
    /**
     * Injected through the setter below, so it must be set before any public method runs.
     */
    private SksPriceMapper sksPriceMapper;

    public void setSksPriceMapper(SksPriceMapper sksPriceMapper) {
        this.sksPriceMapper = sksPriceMapper;
    }

    /**
     * Takes the current time from the database; on any failure it logs and returns null, and
     * setpriceDefault then stores null timestamps.
     */
    private Date getSysDate() {
        try {
            return sksPriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid and callers test the result with isNotBlank; only tenantCode is
     * required here, unlike checkMap which also requires requestid.
     */
    private String checkprice(SksPriceDomain sksPriceDomain) {
        if (null == sksPriceDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(sksPriceDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Prepares a freshly built model for insert: dataState becomes 0 only when unset, and a
     * caller-supplied gmtCreate is kept, but gmtModified is overwritten with the database time.
     */
    private void setpriceDefault(SksPrice sksPrice) {
        if (null == sksPrice) {
            return;
        }
        if (null == sksPrice.getDataState()) {
            sksPrice.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksPrice.getGmtCreate()) {
            sksPrice.setGmtCreate(date);
        }
        sksPrice.setGmtModified(date);
        // A blank requestid is replaced by a value from the inherited getNo, keyed by the record's
        // tenantCode; saveprice returns this value and the by-code lookups match on it.
        if (StringUtils.isBlank(sksPrice.getRequestid())) {
            sksPrice.setRequestid(getNo(null, "SksPrice", "sksPrice", sksPrice.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the query throws, so a failed query and a real result of 0 look the same to
     * the caller.
     */
    private int getpriceMaxCode() {
        int maxCode = 0;
        try{
            maxCode = sksPriceMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error("SKS.SksPriceServiceImpl.getpriceMaxCode",e);
        }
    return maxCode;
    }

    /**
     * Only gmtModified is touched on update; gmtCreate, dataState and requestid keep what the
     * loaded record and the copied domain hold.
     */
    private void setpriceUpdataDefault(SksPrice sksPrice) {
        if (null == sksPrice) {
            return;
        }
        sksPrice.setGmtModified(getSysDate());
    }

    /**
     * No affected-row count is checked on insert; only a mapper exception is reported, wrapped
     * with the .ex code.
     */
    private void savepriceModel(SksPrice sksPrice) throws ApiException {
        if (null == sksPrice) {
            return;
        }
        try {
            sksPriceMapper.insert(sksPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepriceModel.ex", e);
        }
    }

    /**
     * A non-empty list goes to the mapper in one insertBatch call, so a failure is reported once
     * for the whole batch.
     */
    private void savepriceBatchModel(List<SksPrice> sksPriceList) throws ApiException {
        if (null == sksPriceList || sksPriceList.isEmpty()) {
            return;
        }
        try {
            sksPriceMapper.insertBatch(sksPriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savepriceBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both give null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksPrice getpriceModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksPriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpriceModelById", e);
            return null;
        }
    }

    private SksPrice getpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksPriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getpriceModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: 0 rows (no match) or 2 rows (duplicate pair) both throw the
     * .num ApiException.
     */
    private void delpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sksPriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delpriceModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delpriceModelByCode.num");
        }
    }

    private void deletepriceModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            // The Integer id is passed as a string, e.g. 42 becomes "42"; any row count other than
            // 1 throws.
            num = sksPriceMapper.deleteByPrimaryKey(String.valueOf(id));
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletepriceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletepriceModel.num");
        }
    }

    private void updatepriceModel(SksPrice sksPrice) throws ApiException {
        if (null == sksPrice) {
            return;
        }
        int num = 0;
        try {
            num = sksPriceMapper.updateByPrimaryKey(sksPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatepriceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatepriceModel.num");
        }
    }

    /**
     * The fixed keys are put first and paramMap is merged over them, so a paramMap entry named id,
     * dataState or oldDataState replaces the argument. A null id or dataState returns without
     * updating.
     */
    private void updateStatepriceModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMapf = new HashMap();
        paramMapf.put("id", id);
        paramMapf.put("dataState", dataState);
        paramMapf.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paramMapf.putAll(paramMap);
        }
        int num = 0;
        try {
            num = sksPriceMapper.updateStateByPrimaryKey(paramMapf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepriceModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive count is accepted; only a count of 0
        // or less throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatepriceModel.null");
        }
    }

    /**
     * Same merge order as updateStatepriceModel, keyed by tenantCode and requestid; only requestid
     * and dataState are checked here, and the public caller checks tenantCode.
     */
    private void updateStatepriceModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> paramMapf = new HashMap();
        paramMapf.put("tenantCode", tenantCode);
        paramMapf.put("requestid", requestid);
        paramMapf.put("dataState", dataState);
        paramMapf.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paramMapf.putAll(paramMap);
        }
        int num = 0;
        try {
            num = sksPriceMapper.updateStateByCode(paramMapf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatepriceModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatepriceModelByCode.null");
        }
    }

    /**
     * Copies the domain into the given model, or a new SksPrice when none is passed, and returns
     * that same object; a copy failure is logged and yields null instead of an exception.
     */
    private SksPrice makeprice(SksPriceDomain sksPriceDomain, SksPrice sksPrice) {
        if (null == sksPriceDomain) {
            return null;
        }
        if (null == sksPrice) {
            sksPrice = new SksPrice();
        }
        try {
            BeanUtils.copyAllPropertys(sksPrice, sksPriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeprice", e);
            return null;
        }
        return sksPrice;
    }

    /**
     * Builds a fresh SksPriceReDomain the same way, returning null for a null model or a failed
     * copy.
     */
    private SksPriceReDomain makeSksPriceReDomain(SksPrice sksPrice) {
        if (null == sksPrice) {
            return null;
        }
        SksPriceReDomain sksPriceReDomain = new SksPriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksPriceReDomain, sksPrice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksPriceReDomain", e);
            return null;
        }
        return sksPriceReDomain;
    }

    private List<SksPrice> querypriceModelPage(Map<String, Object> map) {
        try {
            return sksPriceMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querypriceModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the list query; a failure logs and gives 0.
     */
    private int countprice(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksPriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countprice", e);
        }
        return count;
    }

    /**
     * Shared by saveprice and savepriceBatch: a failed check throws with the check message before
     * any database call, then the model is built and given insert defaults.
     */
    private SksPrice createSksPrice(SksPriceDomain sksPriceDomain) {
        String errorMessage = checkprice(sksPriceDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".saveprice.checkprice", errorMessage);
        }
        SksPrice sksPrice = makeprice(sksPriceDomain, null);
        setpriceDefault(sksPrice);
        return sksPrice;
    }

    /**
     * 新增sks_price
     */
    @Override
    public String saveprice(SksPriceDomain sksPriceDomain) throws ApiException {
        SksPrice sksPrice = createSksPrice(sksPriceDomain);
        savepriceModel(sksPrice);
        return sksPrice.getRequestid();
    }

    /**
     * 批量新增sks_price
     */
    @Override
    public String savepriceBatch(List<SksPriceDomain> sksPriceDomainList) throws ApiException {
        if (null == sksPriceDomainList || sksPriceDomainList.isEmpty()) {
            return null;
        }
        List<SksPrice> sksPriceList = new ArrayList<SksPrice>();
        String retstr = "";
        // Every element is checked and built before insertBatch runs, so one invalid domain throws
        // and nothing from the list is inserted.
        for (SksPriceDomain sksPriceDomain : sksPriceDomainList) {
            SksPrice sksPrice = createSksPrice(sksPriceDomain);
            // Only the last requestid survives the loop; for three domains the result is the third
            // record's requestid.
            retstr = sksPrice.getRequestid();
            sksPriceList.add(sksPrice);
        }
        savepriceBatchModel(sksPriceList);
        return retstr;
    }

    /**
     * 更新状态sks_price
     */
    @Override
    public void updatepriceState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id) {
            return;
        }
        // A null dataState returns silently inside the helper, so neither a null id nor a null
        // state reports an error.
        updateStatepriceModel(id, dataState, oldDataState, paramMap);
    }

    /**
     * 更新状态sks_price通过Code
     */
    @Override
    public void updatepriceStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenantCode is rejected here, so the by-code helper never runs without a tenant.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatepriceModelByCode(tenantCode, requestid, dataState, oldDataState, paramMap);
    }

    /**
     * 修改sks_price
     */
    @Override
    public void updateprice(SksPriceDomain sksPriceDomain) throws ApiException {
        String errorMessage = checkprice(sksPriceDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".updateprice.checkprice", errorMessage);
        }
        // The domain's id selects the row; a null id or an unknown one both end in the
        // .updateprice.null ApiException.
        SksPrice oldSksPrice = getpriceModelById(sksPriceDomain.getId());
        if (null == oldSksPrice) {
            throw new ApiException(SYS_CODE + ".updateprice.null", "数据为空");
        }
        // Null from makeprice means the copy failed, and that is reported as an error.
        SksPrice sksPrice = makeprice(sksPriceDomain, oldSksPrice);
        if (null == sksPrice) {
            throw new ApiException(SYS_CODE + ".updateprice.makeprice", "数据为空");
        }
        // The modified stamp is set after the copy, so a gmtModified sent in the domain is
        // overwritten.
        setpriceUpdataDefault(sksPrice);
        // A row count other than 1 throws .updatepriceModel.num.
        updatepriceModel(sksPrice);

    }

    /**
     * 获取sks_price
     */
    @Override
    public SksPrice getprice(String id) {
        if (null == id) {
            return null;
        }
        return getpriceModelById(id);
    }

    /**
     * 删除sks_price
     */
    @Override
    public void deleteprice(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deletepriceModel(id);
    }

    /**
     * 查询sks_price分页
     */
    @Override
    public QueryResult<SksPrice> querypricePage(Map<String, Object> map) {
        // List and count are two separate mapper calls on the same map, and only the record count
        // is written to PageTools; on failure the list is null and the count 0.
        List<SksPrice> list = querypriceModelPage(map);
        QueryResult<SksPrice> result = new QueryResult<SksPrice>();
        PageTools pagetools = new PageTools();
        pagetools.setRecordCount(countprice(map));
        result.setPageTools(pagetools);
        result.setList(list);
        return result;
    }

    /**
     * 获取sks_price
     */
    @Override
    public SksPrice getpriceByCode(String tenantCode, String requestid) throws ApiException {
        // A blank key returns null without touching the database, and a mapper failure also
        // returns null.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getpriceModelByCode(map);
    }

    /**
     * 删除sks_price
     */
    @Override
    public void deletepriceByCode(String tenantCode, String requestid) throws ApiException {
        // Blank keys return silently, deleting nothing and raising no error.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delpriceModelByCode(map);
    }


    /**
     * Collects every problem instead of stopping at the first: with both keys blank, the result
     * holds the tenantCode message followed by the requestid message.
     */
    public  String checkMap(SksPriceDomain sksPriceDomain){
        if(sksPriceDomain==null){
            return "参数为空";
        }
        String errorMessage= "";
        if(StringUtils.isBlank(sksPriceDomain.getTenantCode())){
            errorMessage+="tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksPriceDomain.getRequestid())){
            errorMessage+="requestid为空! ";
        }
        return errorMessage;
    }

    /**
     * Matches on tenantCode and requestid together. No null check on the domain. A blank
     * tenantCode or requestid skips the lookup and goes to saveprice.
     */
    public void saveOrUpdatePriceOne(SksPriceDomain sksPriceDomain){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",sksPriceDomain.getTenantCode());
        map.put("requestid",sksPriceDomain.getRequestid());
        SksPrice selectitem = null;
        if (StringUtils.isNotBlank(sksPriceDomain.getRequestid()) && StringUtils.isNotBlank(sksPriceDomain.getTenantCode())) {
            // The mapper is called directly, so an exception here reaches the caller instead of
            // being logged and turned into null as in getpriceModelByCode.
            selectitem = sksPriceMapper.getByCode(map);
        }
        if(selectitem==null){
            saveprice(sksPriceDomain);
        }else{
            // The stored id is written into the caller's domain object, so updateprice loads and
            // overwrites that same row and the caller sees the new id.
            sksPriceDomain.setId(selectitem.getId());
            updateprice(sksPriceDomain);
        }
    }
}
