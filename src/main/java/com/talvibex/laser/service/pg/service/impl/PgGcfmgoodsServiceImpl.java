/*
 * Provides create, read, update, delete and paging operations for PgGcfmgoods records, and hands
 * all storage to the injected PgGcfmgoodsMapper. Public write methods take PgGcfmgoodsDomain
 * objects, check them with checkGcfmgoods, copy their properties onto PgGcfmgoods entities, fill
 * in defaults and timestamps, then pass the entity to a private wrapper that calls the mapper.
 * Write wrappers turn mapper exceptions and unexpected row counts into ApiException. Read wrappers
 * log failures and return null or zero instead. The mapper must be set through its setter before
 * any method runs, since every path uses it.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGcfmgoodsMapper;
import com.talvibex.laser.service.pg.domain.PgGcfmgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmgoodsReDomain;
import com.talvibex.laser.service.pg.model.PgGcfmgoods;
import com.talvibex.laser.service.pg.service.PgGcfmgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGcfmgoodsServiceImpl  extends BaseServiceImpl implements PgGcfmgoodsService {
    /**
     * Prefix for log messages and ApiException codes; the method name and a suffix such as .ex,
     * .num or .null are appended, so each failure point has its own code.
     */
    private static final String SYS_CODE = "pg.PICK.PgGcfmgoodsServiceImpl";

    private PgGcfmgoodsMapper pgGcfmgoodsMapper;
    public void setPgGcfmgoodsMapper(PgGcfmgoodsMapper pgGcfmgoodsMapper) {
        this.pgGcfmgoodsMapper = pgGcfmgoodsMapper;
    }

    /**
     * Reads the current time from the database through the mapper, so stored timestamps follow the
     * database clock. On failure it logs and returns null, and callers store that null as it is.
     */
    private Date getSysDate() {
        try {
            return this.pgGcfmgoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Builds a list of problems, each ending in a semicolon; tenant code is the only field
     * checked. A null domain gives a fixed message, a blank tenant code gives one entry, and a
     * valid domain gives an empty message. Callers treat any non-blank result as failure and
     * throw.
     */
    private String checkGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) {
        if(null == pgGcfmgoodsDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(pgGcfmgoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults for a new entity: data state becomes 0 when unset, creation time is set only
     * when absent, and modification time is always overwritten. One getSysDate call supplies both
     * times, so a new record gets equal creation and modification times.
     */
    private void setGcfmgoodsDefault(PgGcfmgoods pgGcfmgoods) {
        if (null == pgGcfmgoods) {
            return;
        }
        if (null == pgGcfmgoods.getDataState()) {
            pgGcfmgoods.setDataState(0);
        }
        Date sysdate=getSysDate();
        if (null == pgGcfmgoods.getGmtCreate()) {
            pgGcfmgoods.setGmtCreate(sysdate);
        }
        pgGcfmgoods.setGmtModified(sysdate);

        // The code comes from the inherited getNo, keyed by tenant code. It must be set before the
        // insert, because saveGcfmgoods returns it to the caller.
        if (StringUtils.isBlank(pgGcfmgoods.getGcfmgoodsCode())) {
            pgGcfmgoods.setGcfmgoodsCode(getNo(null, "PgGcfmgoods", "pgGcfmgoods", pgGcfmgoods.getTenantCode()));
        }
    }
    /**
     * Asks the mapper for the largest stored code. A failure is logged and reported as 0, which
     * looks the same as a result of 0.
     */
    private int getGcfmgoodsMaxCode() {
        int result = 0;
        try {
            result = pgGcfmgoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGcfmgoodsMaxCode", e);
        }
        return result;
    }
    /**
     * On update only the modification time is refreshed; creation time and data state keep
     * whatever the loaded record and the copied domain hold.
     */
    private void setGcfmgoodsUpdataDefault(PgGcfmgoods pgGcfmgoods) {
        if (null == pgGcfmgoods) {
            return;
        }
        pgGcfmgoods.setGmtModified(getSysDate());
    }

    /**
     * A null entity is skipped; any mapper failure becomes an ApiException that carries the cause.
     */
    private void saveGcfmgoodsModel(PgGcfmgoods pgGcfmgoods) throws ApiException {
        if (null == pgGcfmgoods) {
            return;
        }
        try {
            pgGcfmgoodsMapper.insertSelective(pgGcfmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGcfmgoodsModel.ex",e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveGcfmgoodsBatchModel(List<PgGcfmgoods> pgGcfmgoodsList) throws ApiException {
        if (null != pgGcfmgoodsList && !pgGcfmgoodsList.isEmpty()) {
            try {
                pgGcfmgoodsMapper.insertBatch(pgGcfmgoodsList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveGcfmgoodsBatchModel.ex",e);
            }
        }
    }
    /**
     * A null id, a missing row and a mapper failure all return null, so callers cannot tell these
     * cases apart.
     */
    private PgGcfmgoods getGcfmgoodsModelById(Integer gcfmgoodsId) {
        if(null == gcfmgoodsId){
            return null;
        }
        PgGcfmgoods rsModel = null;
        try {
            rsModel = pgGcfmgoodsMapper.selectByPrimaryKey(gcfmgoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGcfmgoodsModelById", e);
            rsModel = null;
        }
        return rsModel;
    }
    private PgGcfmgoods getGcfmgoodsModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        PgGcfmgoods rsModel = null;
        try {
            rsModel = pgGcfmgoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGcfmgoodsModelByCode", e);
            rsModel = null;
        }
        return rsModel;
    }
    /**
     * Exactly one row must be deleted: zero matches or several matches both raise ApiException
     * with the .num code.
     */
    private void delGcfmgoodsModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = pgGcfmgoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGcfmgoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGcfmgoodsModelByCode.num");
        }

    }
    /**
     * Deletes by primary key; a result other than one deleted row raises the .num ApiException.
     */
    private void deleteGcfmgoodsModel(Integer gcfmgoodsId) throws ApiException {
        if(null == gcfmgoodsId){
            return;
        }
        int num = 0;
        try {
            num = pgGcfmgoodsMapper.deleteByPrimaryKey(gcfmgoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGcfmgoodsModel.ex",e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGcfmgoodsModel.num");
        }
    }
    /**
     * Writes the whole entity by primary key and requires exactly one updated row.
     */
    private void updateGcfmgoodsModel(PgGcfmgoods pgGcfmgoods) throws ApiException {
        if (null == pgGcfmgoods) {
            return;
        }
        int num = 0;
        try {
            num = pgGcfmgoodsMapper.updateByPrimaryKey(pgGcfmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGcfmgoodsModel.ex",e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGcfmgoodsModel.num");
        }
    }
    /**
     * The extra map is merged after the fixed keys, so its entries win. For example, dataState 1
     * with an extra map of {"dataState": 2} sends 2 to the mapper. oldDataState is sent even when
     * null. If no row changes, the .null ApiException is raised.
     */
    private void updateStateGcfmgoodsModel(Integer gcfmgoodsId, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(null == gcfmgoodsId || null == dataState ){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("gcfmgoodsId", gcfmgoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num = pgGcfmgoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGcfmgoodsModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateGcfmgoodsModel.null");
        }
    }
    /**
     * Same as the id-based state change but keyed by tenant and goods code. Only the code is
     * checked here; the public caller also rejects a blank tenant code.
     */
    private void updateStateGcfmgoodsModelByCode(String tenantCode, String gcfmgoodsCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(gcfmgoodsCode) || null == dataState){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmgoodsCode", gcfmgoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num = pgGcfmgoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGcfmgoodsModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateGcfmgoodsModelByCode.null");
        }
    }
    /**
     * Copies domain properties onto the target entity and creates a new one when the target is
     * null. On update the target is the loaded record. A copy failure is logged and returns null.
     */
    private PgGcfmgoods makeGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain, PgGcfmgoods pgGcfmgoods) {
        if (null == pgGcfmgoodsDomain) {
            return null;
        }
        if(null == pgGcfmgoods){
            pgGcfmgoods = new PgGcfmgoods();
        }
        try {
            BeanUtils.copyAllPropertys(pgGcfmgoods, pgGcfmgoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGcfmgoods", e);
            return null;
        }
        return pgGcfmgoods;
    }

    /**
     * Converts a stored entity into the return domain type; a null input or a failed copy gives
     * null.
     */
    private PgGcfmgoodsReDomain makePgGcfmgoodsReDomain(PgGcfmgoods pgGcfmgoods) {
        if (null == pgGcfmgoods) {
            return null;
        }
        PgGcfmgoodsReDomain pgGcfmgoodsReDomain = new PgGcfmgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(pgGcfmgoodsReDomain, pgGcfmgoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePgGcfmgoodsReDomain", e);
            return null;
        }
        return pgGcfmgoodsReDomain;
    }
    /**
     * Runs the filtered query with the caller's map as it is; a failure is logged and gives a null
     * list.
     */
    private List<PgGcfmgoods> queryGcfmgoodsModelPage(Map<String, Object> map) {
        try {
            return pgGcfmgoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGcfmgoodsModel", e);
            return null;
        }
    }
    /**
     * Counts rows matching the same kind of filter map; a failure is logged and counts as 0.
     */
    private int countGcfmgoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgGcfmgoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGcfmgoods", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: it checks the input, copies it, then fills defaults. An
     * invalid domain throws before any entity is built.
     */
    private PgGcfmgoods createPgGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) {
        String checkMsg = checkGcfmgoods(pgGcfmgoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveGcfmgoods.checkGcfmgoods", checkMsg);
        }
        PgGcfmgoods pgGcfmgoods = makeGcfmgoods(pgGcfmgoodsDomain, null);
        setGcfmgoodsDefault(pgGcfmgoods);
        return pgGcfmgoods;
    }
    
    
    /**
     * Returns the code of the inserted record, whether supplied by the caller or generated in
     * setGcfmgoodsDefault.
     */
    @Override
	public String saveGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) throws ApiException {
        PgGcfmgoods pgGcfmgoods = createPgGcfmgoods(pgGcfmgoodsDomain);
        saveGcfmgoodsModel(pgGcfmgoods);
        return pgGcfmgoods.getGcfmgoodsCode();
	}

	/**
	 * Each element is checked, given defaults and inserted on its own, so a code is generated per
	 * element. Only the last element's code is returned, and a null or empty list returns null.
	 * The first failing element throws and stops the loop, so later elements are not processed.
	 */
	@Override
	public String saveGcfmgoodsBatch(List<PgGcfmgoodsDomain> pgGcfmgoodsDomainList) throws ApiException {
        if (null != pgGcfmgoodsDomainList && !pgGcfmgoodsDomainList.isEmpty()) {
            String result = "";
            for (PgGcfmgoodsDomain pgGcfmgoodsDomain : pgGcfmgoodsDomainList) {
                PgGcfmgoods pgGcfmgoods =createPgGcfmgoods(pgGcfmgoodsDomain);
                result = pgGcfmgoods.getGcfmgoodsCode();
                saveGcfmgoodsModel(pgGcfmgoods);
            }
            return result;
        }
        return null;
	}

	/**
	 * A null id returns silently; a null dataState is also ignored inside the wrapper.
	 */
	@Override
	public void updateGcfmgoodsState(Integer gcfmgoodsId, Integer dataState,Integer oldDataState,Map<String,Object> exmap) throws ApiException {
        if (null == gcfmgoodsId) {
            return;
        }
        updateStateGcfmgoodsModel(gcfmgoodsId, dataState, oldDataState,exmap);
	}

	/**
	 * Both tenant code and goods code are required; if either is blank the method returns without
	 * touching the database.
	 */
	@Override
    public void updateGcfmgoodsStateByCode(String tenantCode, String gcfmgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> exmap) throws ApiException {
        if (StringUtils.isBlank(gcfmgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateGcfmgoodsModelByCode(tenantCode,gcfmgoodsCode, dataState, oldDataState, exmap);
    }

    /**
     * Loads the stored record by id, lays the domain over it, refreshes the modification time, and
     * writes the full row. A missing record raises the .null ApiException. If the property copy
     * fails, makeGcfmgoods returns null and the next two steps return without writing.
     */
    @Override
	public void updateGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) throws ApiException {
        String checkMsg = checkGcfmgoods(pgGcfmgoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateGcfmgoods.checkGcfmgoods", checkMsg);
        }
        PgGcfmgoods oldPgGcfmgoods = getGcfmgoodsModelById(pgGcfmgoodsDomain.getGcfmgoodsId());
        if (null == oldPgGcfmgoods) {
            throw new ApiException(SYS_CODE + ".updateGcfmgoods.null", "数据为空");
        }
        PgGcfmgoods pgGcfmgoods = makeGcfmgoods(pgGcfmgoodsDomain, oldPgGcfmgoods);
        setGcfmgoodsUpdataDefault(pgGcfmgoods);
        updateGcfmgoodsModel(pgGcfmgoods);
	}

	/**
	 * Returns the stored entity itself rather than a return domain; a null id gives null.
	 */
	@Override
	public PgGcfmgoods getGcfmgoods(Integer gcfmgoodsId) {
        if(null == gcfmgoodsId){
            return  null;
        }
        return getGcfmgoodsModelById(gcfmgoodsId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteGcfmgoods(Integer gcfmgoodsId) throws ApiException {
		  if (null == gcfmgoodsId) {
	            return;
	        }
		  deleteGcfmgoodsModel(gcfmgoodsId);
	}

	/**
	 * The same map drives both the list and the total, so the record count reflects the same
	 * filters. Only the record count is set on PageTools. If the query fails, the list is null
	 * while the count may still be filled.
	 */
	@Override
	public QueryResult<PgGcfmgoods> queryGcfmgoodsPage(Map<String, Object> map) {
        List<PgGcfmgoods> list = queryGcfmgoodsModelPage(map);
        QueryResult<PgGcfmgoods> result = new QueryResult<PgGcfmgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGcfmgoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	/**
	 * Returns null when either key is blank; otherwise looks up by the tenant and code pair.
	 */
	@Override
	public PgGcfmgoods getGcfmgoodsByCode(String tenantCode,String gcfmgoodsCode) throws ApiException {
        if(StringUtils.isBlank(gcfmgoodsCode) || StringUtils.isBlank(tenantCode)){
            return  null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmgoodsCode", gcfmgoodsCode);
        return getGcfmgoodsModelByCode(map);
	}

	/**
	 * Does nothing when either key is blank; otherwise exactly one matching row must be deleted.
	 */
	@Override
	public void deleteGcfmgoodsByCode(String tenantCode,String gcfmgoodsCode) throws ApiException {
		 if (StringUtils.isBlank(gcfmgoodsCode) || StringUtils.isBlank(tenantCode)) {
	            return;
	        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmgoodsCode", gcfmgoodsCode);
		 delGcfmgoodsModelByCode(map);
	}

}
