/*
 * Manages WhStoreSkusafe records per tenant. Public methods validate domain input, copy it onto
 * the model, fill defaults and persist it through the injected mapper. Saves and updates then
 * rewrite a per-tenant JSON list held through DisUtil under the map name wh_store_skusafe, keyed
 * by tenant code, after the database write succeeds. Reads and counts log failures and return null
 * or 0. Writes wrap mapper failures in ApiException and require a given affected-row count. The
 * mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhStoreSkusafeMapper;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkusafeDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkusafeReDomain;
import com.talvibex.laser.service.warehouse.model.WhStoreSkusafe;
import com.talvibex.laser.service.warehouse.service.WhStoreSkusafeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhStoreSkusafeImpl extends BaseServiceImpl implements WhStoreSkusafeService {

    /**
     * Prefix for every error code and log tag raised here, e.g.
     * wh.WhStoreSkusafeImpl.deletestoreSkusafeModel.num.
     */
    private static final String SYS_CODE = "wh.WhStoreSkusafeImpl";

    /**
     * Injected by the setter; every database read and write, including the current date, goes
     * through it.
     */
    private WhStoreSkusafeMapper whStoreSkusafeMapper;

    public void setWhStoreSkusafeMapper(WhStoreSkusafeMapper whStoreSkusafeMapper) {
        this.whStoreSkusafeMapper = whStoreSkusafeMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.whStoreSkusafeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise a message; a null domain short-circuits with
     * its own message, and only the tenant code is checked. Callers treat any non-blank result as
     * a failure.
     */
    private String checkstoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) {
        String rs="";
        if(null==whStoreSkusafeDomain){return "参数为空";}
        if(StringUtils.isBlank(whStoreSkusafeDomain.getTenantCode())){
            rs= rs+"TenantCode为空;";
        }
        return rs;
    }

    /**
     * Runs after the domain values are copied, so it only fills gaps: dataState becomes 0 and
     * gmtCreate is set only when absent. gmtModified is always overwritten with the same database
     * date. A code comes from getNo for the model's tenant only when none was supplied.
     */
    private void setstoreSkusafeDefault(WhStoreSkusafe whStoreSkusafe) {
        if(null==whStoreSkusafe){return ;}
            if (null== whStoreSkusafe.getDataState()){
                whStoreSkusafe.setDataState(0);
            }
        Date date = getSysDate();
            if(null == whStoreSkusafe.getGmtCreate()) {
                whStoreSkusafe.setGmtCreate(date);
            }
            whStoreSkusafe.setGmtModified(date);
        if(StringUtils.isBlank(whStoreSkusafe.getStoreSkusafeCode())) {
            whStoreSkusafe.setStoreSkusafeCode(getNo(null, "WhStoreSkusafe", "whStoreSkusafe", whStoreSkusafe.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper call throws, so 0 also stands for a failed lookup.
     */
    private int getstoreSkusafeMaxCode() {
        int rs=0;
        try {
            return this.whStoreSkusafeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getstoreSkusafeMaxCode", e);
            return rs;
        }
    }

    /**
     * Only refreshes gmtModified; gmtCreate and dataState keep whatever values were copied in.
     */
    private void setstoreSkusafeUpdataDefault(WhStoreSkusafe whStoreSkusafe) {

        if(null==whStoreSkusafe){return ;}
        whStoreSkusafe.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; any mapper failure becomes an ApiException carrying the cause.
     */
    private void savestoreSkusafeModel(WhStoreSkusafe whStoreSkusafe)  throws ApiException{
        if (null == whStoreSkusafe) {
            return;
        }
        try {
            whStoreSkusafeMapper.insert(whStoreSkusafe);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savestoreSkusafeModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one insertBatch call; null or empty input writes nothing.
     */
    private void savestoreSkusafeBatchModel(List<WhStoreSkusafe> whStoreSkusafeList)  throws ApiException{
        if (null == whStoreSkusafeList||whStoreSkusafeList.isEmpty()) {
            return;
        }
        try {
            whStoreSkusafeMapper.insertBatch(whStoreSkusafeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savestoreSkusafeBatchModel.ex", e);
        }
    }
    
    /**
     * A missing row and a failed query both give null, so callers cannot tell them apart.
     */
    private WhStoreSkusafe getstoreSkusafeModelById(Integer storeSkusafeId) {
        if (null == storeSkusafeId) {
            return null;
        }
        try {
            return whStoreSkusafeMapper.selectByPrimaryKey(storeSkusafeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getstoreSkusafeModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys, tenantCode and storeSkusafeCode when called from
     * getstoreSkusafeByCode; a null or empty map returns null without querying.
     */
    private WhStoreSkusafe getstoreSkusafeModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try {
            return whStoreSkusafeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getstoreSkusafeModelByCode", e);
            return null;
        }
    }

    private void delstoreSkusafeModelByCode(Map<String, Object> map) {
        if (null == map||map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = whStoreSkusafeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delstoreSkusafeModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero matches and several matches both throw the .num
        // error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delstoreSkusafeModelByCode.num");
        }
    }

    private void deletestoreSkusafeModel(Integer storeSkusafeId)  throws ApiException{
        if (null == storeSkusafeId) {
            return;
        }
        int count = 0;
        try {
            count = whStoreSkusafeMapper.deleteByPrimaryKey(storeSkusafeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletestoreSkusafeModel.ex", e);
        }
        // Same exactly-one rule as the delete by code, so deleting an id that no longer exists
        // throws .num.
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deletestoreSkusafeModel.num");
        }
    }

    private void updatestoreSkusafeModel(WhStoreSkusafe whStoreSkusafe)  throws ApiException{
        if (null == whStoreSkusafe) {
            return;
        }
        int count = 0;
        try {
            count = whStoreSkusafeMapper.updateByPrimaryKey(whStoreSkusafe);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatestoreSkusafeModel.ex", e);
        }
        // An update that touches no row, e.g. for an id removed after it was loaded, throws .num.
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updatestoreSkusafeModel.num");
        }
    }

    private void updateStatestoreSkusafeModel(Integer storeSkusafeId,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Does nothing when either the id or dataState is null; oldDataState is put into the map
        // even when null.
        if (null!=storeSkusafeId&&null!=dataState) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("storeSkusafeId", storeSkusafeId);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            // expmap is merged last, so its entries overwrite the fixed keys: an expmap of
            // {dataState: 2} replaces the dataState argument.
            if (null != expmap&&!expmap.isEmpty()) {
                map.putAll(expmap);
            }
            int count = 0;
            try {
                count = whStoreSkusafeMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStatestoreSkusafeModel.ex", e);
            }
            // Unlike the delete and update paths, any positive count passes; only zero affected
            // rows throws .null.
            if (count <= 0) {
                throw new ApiException(SYS_CODE + ".updateStatestoreSkusafeModel.null");
            }
        }
    }

    private void updateStatestoreSkusafeModelByCode(String tenantCode,String storeSkusafeCode,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Needs a non-blank code and a dataState; tenantCode goes into the map unchecked, so the
        // public caller guards it.
        if (!StringUtils.isBlank(storeSkusafeCode)&&null!=dataState) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("storeSkusafeCode", storeSkusafeCode);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            if (null != expmap&&!expmap.isEmpty()) {
                map.putAll(expmap);
            }
            int count = 0;
            try {
                count = whStoreSkusafeMapper.updateStateByCode(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStatestoreSkusafeModelByCode.ex", e);
            }
            if (count <= 0) {
                throw new ApiException(SYS_CODE + ".updateStatestoreSkusafeModelByCode.null");
            }
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * and returns it; a copy failure is logged and yields null.
     */
    private WhStoreSkusafe makestoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain, WhStoreSkusafe whStoreSkusafe) {
        if (null == whStoreSkusafeDomain) {
            return null;
        }
        if(null == whStoreSkusafe){
            whStoreSkusafe = new WhStoreSkusafe();
        }
        try {
            BeanUtils.copyAllPropertys(whStoreSkusafe, whStoreSkusafeDomain);
            return whStoreSkusafe;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makestoreSkusafe", e);
        }
        return null;
    }

    /**
     * Builds the returned-domain view of a model the same way, returning null on null input or on
     * a copy failure.
     */
    private WhStoreSkusafeReDomain makeWhStoreSkusafeReDomain(WhStoreSkusafe whStoreSkusafe) {
        if (null == whStoreSkusafe) {
            return null;
        }
        WhStoreSkusafeReDomain whStoreSkusafeReDomain = new WhStoreSkusafeReDomain();
        try {
            BeanUtils.copyAllPropertys(whStoreSkusafeReDomain, whStoreSkusafe);
            return whStoreSkusafeReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWhStoreSkusafeReDomain", e);
        }
        return null;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and returns null instead
     * of an empty list.
     */
    private List<WhStoreSkusafe> querystoreSkusafeModelPage(Map<String, Object> parammap) {
        try {
            List<WhStoreSkusafe> list = whStoreSkusafeMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querystoreSkusafeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countstoreSkusafe(Map<String, Object> map) {
        int count = 0;
        try {
            count = whStoreSkusafeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countstoreSkusafe", e);
        }
        return count;
    }

    /**
     * The order matters: validate, then copy, then default, so defaults only fill fields the
     * caller left empty; an invalid domain throws before anything is built.
     */
    private WhStoreSkusafe createWhStoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) {
        String wrongStr = checkstoreSkusafe(whStoreSkusafeDomain);
        if (StringUtils.isNotBlank(wrongStr)) {
            throw new ApiException(SYS_CODE + ".savestoreSkusafe.checkstoreSkusafe", wrongStr);
        }
        WhStoreSkusafe whStoreSkusafe = makestoreSkusafe(whStoreSkusafeDomain, null);
        setstoreSkusafeDefault(whStoreSkusafe);
        return whStoreSkusafe;
    }

    @Override
    public String savestoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) throws ApiException {
        // The insert runs before the cache update, so a failed insert leaves the cached list
        // unchanged. Returns the supplied code or the one generated by getNo.
        WhStoreSkusafe whStoreSkusafe = createWhStoreSkusafe(whStoreSkusafeDomain);
        String tenantCode=whStoreSkusafe.getTenantCode();
        savestoreSkusafeModel(whStoreSkusafe);
            saveOrUpdateSkuSafeDis(whStoreSkusafe);
        return whStoreSkusafe.getStoreSkusafeCode();
    }
    // Replaces or appends this entry in the tenant's cached list
    private void saveOrUpdateSkuSafeDis(WhStoreSkusafe whStoreSkusafe){
        // Cached entries with a blank code are skipped and so are dropped when the list is
        // rewritten. Example: cached [A, B] and saving B' gives [A, B']; saving C gives [A, B, C].
        if (null == whStoreSkusafe) {return ;}
            String key=whStoreSkusafe.getTenantCode();
            String json=DisUtil.getRemotMap("wh_store_skusafe", key);
            if (StringUtils.isNotBlank(json)){
                List<WhStoreSkusafe> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhStoreSkusafe.class);
                List<WhStoreSkusafe> mprlist=new ArrayList<WhStoreSkusafe>();
                if(ListUtil.isNotEmpty(mlist)){
                    boolean flag=false;
                    for (WhStoreSkusafe skusafe:mlist) {
                        if (StringUtils.isBlank(skusafe.getStoreSkusafeCode())){
                            continue;
                        }
                        if (skusafe.getStoreSkusafeCode().equals(whStoreSkusafe.getStoreSkusafeCode())){
                            flag=true;
                            mprlist.add(whStoreSkusafe);
                        }else {
                            mprlist.add(skusafe);
                        }
                    }
                    if (!flag){
                        mprlist.add(whStoreSkusafe);
                    }
                }else{
                    // A cached JSON that parses to an empty list becomes a one-entry list, just as
                    // a blank cache does.
                    mprlist.add(whStoreSkusafe);
                }
                DisUtil.setMapVer("wh_store_skusafe", key, JsonUtil.buildNormalBinder().toJson(mprlist));
            }else{
                List<WhStoreSkusafe> mlist=new ArrayList<WhStoreSkusafe>();
                mlist.add(whStoreSkusafe);
                DisUtil.setMapVer("wh_store_skusafe", key, JsonUtil.buildNormalBinder().toJson(mlist));
            }
    }
    @Override
    public String savestoreSkusafeBatch(List<WhStoreSkusafeDomain> whStoreSkusafeDomainList) throws ApiException {
        // Every domain is validated and built before anything is written, so one invalid entry
        // throws and no row of the batch is inserted.
        if (null == whStoreSkusafeDomainList||whStoreSkusafeDomainList.isEmpty()) {
            return null;
        }
        List<WhStoreSkusafe> whStoreSkusafeList = new ArrayList<WhStoreSkusafe>();
        String code = "";
        for (WhStoreSkusafeDomain whStoreSkusafeDomain : whStoreSkusafeDomainList) {
            WhStoreSkusafe whStoreSkusafe = createWhStoreSkusafe(whStoreSkusafeDomain);
            // Only the last item's code is kept: for three entries the method returns the third
            // one's code.
            code=whStoreSkusafe.getStoreSkusafeCode();
            whStoreSkusafeList.add(whStoreSkusafe);
        }
        savestoreSkusafeBatchModel(whStoreSkusafeList);
        // The cache is refreshed one entry at a time after the batch insert, and each call
        // re-reads and rewrites the tenant's list.
        for (WhStoreSkusafe skusafe:whStoreSkusafeList) {
                saveOrUpdateSkuSafeDis(skusafe);
        }
        return code;
    }

    @Override
    public void updatestoreSkusafeState(Integer storeSkusafeId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns here; a null dataState is also a no-op, inside the helper.
        if (null == storeSkusafeId) {
            return;
        }
        updateStatestoreSkusafeModel(storeSkusafeId, dataState, oldDataState, map);
    }

    @Override
    public void updatestoreSkusafeStateByCode(String tenantCode,String storeSkusafeCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank, or the call does nothing.
        if (StringUtils.isBlank(storeSkusafeCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatestoreSkusafeModelByCode(tenantCode,storeSkusafeCode, dataState, oldDataState, map);
    }


    @Override
    public void updatestoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) throws ApiException {
        // Validation also rejects a null domain, which keeps the getStoreSkusafeId call below from
        // failing on null.
        String wrongStr = checkstoreSkusafe(whStoreSkusafeDomain);
        if (StringUtils.isNotBlank(wrongStr)) {
            throw new ApiException(SYS_CODE+".updatestoreSkusafe.checkstoreSkusafe", wrongStr);
        }
        WhStoreSkusafe oldWhStoreSkusafe = getstoreSkusafeModelById(whStoreSkusafeDomain.getStoreSkusafeId());
        if(null == oldWhStoreSkusafe){
            throw new ApiException(SYS_CODE+".updatestoreSkusafe.null", "数据为空");
        }
            // The domain is copied onto the loaded row, then gmtModified is refreshed, the row is
            // written, and the tenant's cached entry with this code is replaced or appended.
            WhStoreSkusafe whStoreSkusafe = makestoreSkusafe(whStoreSkusafeDomain, oldWhStoreSkusafe);
            setstoreSkusafeUpdataDefault(whStoreSkusafe);
            updatestoreSkusafeModel(whStoreSkusafe);
            saveOrUpdateSkuSafeDis(whStoreSkusafe);
    }

    @Override
    public WhStoreSkusafe getstoreSkusafe(Integer storeSkusafeId) {
        if (null == storeSkusafeId) {
            return null;
        }
        return getstoreSkusafeModelById(storeSkusafeId);
    }

    @Override
    public void deletestoreSkusafe(Integer storeSkusafeId) throws ApiException {
        if (null == storeSkusafeId) {
            return;
        }
        deletestoreSkusafeModel(storeSkusafeId);
    }

    @Override
    public QueryResult<WhStoreSkusafe> querystoreSkusafePage(Map<String, Object> map) {
        // The list and the count come from two separate mapper calls on the same map, and only the
        // record count is set on PageTools. A failed query gives a null list; a failed count gives
        // 0.
        List<WhStoreSkusafe> whStoreSkusafeList = querystoreSkusafeModelPage(map);
        QueryResult<WhStoreSkusafe> queryResult = new QueryResult<WhStoreSkusafe>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countstoreSkusafe(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whStoreSkusafeList);
        return queryResult;
    }

    @Override
    public WhStoreSkusafe getstoreSkusafeByCode(String tenantCode,String storeSkusafeCode) throws ApiException {
        // A blank tenant or code returns null; otherwise the two values form the key map for
        // getByCode.
        if (StringUtils.isBlank(storeSkusafeCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("storeSkusafeCode",storeSkusafeCode);
        return getstoreSkusafeModelByCode(map);
    }

    @Override
    public void deletestoreSkusafeByCode(String tenantCode,String storeSkusafeCode) throws ApiException {
        if (StringUtils.isBlank(storeSkusafeCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("storeSkusafeCode",storeSkusafeCode);
        // Throws when no row, or more than one row, matches this tenant and code.
        delstoreSkusafeModelByCode(map);
    }
}
