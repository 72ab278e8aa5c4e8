/*
 * Manages PgCclassgoods records. Public methods validate domain input, copy it onto the model by
 * property copying, fill in defaults, and hand persistence to the injected PgCclassgoodsMapper
 * through private helpers. Records are found either by numeric id or by tenant code plus
 * cclassgoods code. Most helpers wrap mapper failures in ApiException with a key built from
 * SYS_CODE, a step name and a suffix. The date lookup, lookup by code, max-code, count and
 * property-copy helpers instead log the error and return null or 0. The mapper must be set through
 * its setter before any other method is used.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgCclassgoodsMapper;
import com.talvibex.laser.service.pg.domain.PgCclassgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgCclassgoodsReDomain;
import com.talvibex.laser.service.pg.model.PgCclassgoods;
import com.talvibex.laser.service.pg.service.PgCclassgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgCclassgoodsServiceImpl extends BaseServiceImpl implements PgCclassgoodsService {
	/**
	 * Prefix for every ApiException key and log message raised in this class, e.g. SYS_CODE +
	 * ".deleteCclassgoodsModel.num".
	 */
	private static final String SYS_CODE = "pg.PICK.PgCclassgoodsServiceImpl";

    /**
     * Null until the setter runs; every data-access helper dereferences it.
     */
    private PgCclassgoodsMapper pgCclassgoodsMapper;
    public void setPgCclassgoodsMapper(PgCclassgoodsMapper pgCclassgoodsMapper) {
        this.pgCclassgoodsMapper = pgCclassgoodsMapper;
    }
    /**
     * Takes the current time from the database, so create and modify timestamps follow the
     * database clock; on failure it logs and returns null, and that null is then written as the
     * timestamp.
     */
    private Date getSysDate(){
    	try{
    		return pgCclassgoodsMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * An empty result means the input passes; any non-empty text is used as the rejection message.
     * A null domain returns a fixed message at once; otherwise only the tenant code is checked,
     * and messages are appended with a trailing semicolon.
     */
    private String checkCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) {
        if (null == pgCclassgoodsDomain) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils. isBlank(pgCclassgoodsDomain.getTenantCode()))
        	str+= "TenantCode为空;";
        return str;
    }

    /**
     * 
     * 设置参数默认信息
     * 
     */
    private void setCclassgoodsDefault(PgCclassgoods pgCclassgoods) {
        // Only used on the create path; updates go through setCclassgoodsUpdataDefault instead.
        if (null == pgCclassgoods) {
            return;
        }
        // A caller-supplied state is kept; only a missing one becomes 0.
        if(null==pgCclassgoods.getDataState())
            pgCclassgoods.setDataState(0);
        // One date is read and used for both fields, so a new row has gmtCreate equal to
        // gmtModified unless the caller supplied a create time.
        Date sysDate = this.getSysDate();
        if(null==pgCclassgoods.getGmtCreate())
        	pgCclassgoods.setGmtCreate(sysDate);
        pgCclassgoods.setGmtModified(sysDate);
        // A code is generated only when none was supplied, scoped by the record's tenant code;
        // this is the code saveCclassgoods returns.
        if(StringUtils. isBlank(pgCclassgoods.getCclassgoodsCode()))
        	pgCclassgoods.setCclassgoodsCode(this.getNo(null, "PgCclassgoods", "pgCclassgoods", pgCclassgoods.getTenantCode()));//获取单号
    }
    /**
     * Falls back to 0, after logging, when the max-code query fails.
     */
    private int getCclassgoodsMaxCode() {
    	int maxCode=0;
    	try{
    		return this.pgCclassgoodsMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getCclassgoodsMaxCode", e);
    	}
    	return maxCode;
    }

    /**
     * 
     * 设置修改参数的默认信息
     * 
     */
    private void setCclassgoodsUpdataDefault(PgCclassgoods pgCclassgoods) {
        if (null == pgCclassgoods) {
            return;
        }
        // Only the modification time changes here; the create time on the loaded row is left as
        // stored.
        pgCclassgoods.setGmtModified(this.getSysDate());
    }

    /**
     * 
     * 保存商品名称对应的商品
     * 
     */
    private void saveCclassgoodsModel(PgCclassgoods pgCclassgoods) throws ApiException {
        if (null == pgCclassgoods) {
            return;
        }
        try{
        	pgCclassgoodsMapper.insertSelective(pgCclassgoods);
        }catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveCclassgoodsModel.ex", e);
    	}
        return ;
    }
    private void saveCclassgoodsBatchModel(List<PgCclassgoods> pgCclassgoodsList) throws ApiException {
        // An empty or null list returns early, so the mapper never receives an empty batch.
        if (null == pgCclassgoodsList || pgCclassgoodsList.isEmpty()) {
            return ;
        }
        try{
        	pgCclassgoodsMapper.insertBatch(pgCclassgoodsList);
        }catch(Exception e){
    		throw new ApiException(SYS_CODE + ".saveCclassgoodsBatchModel.ex", e);
    	}
        return ;
    }

    /**
     * 
     * 根据ID获取
     * 
     */
    private PgCclassgoods getCclassgoodsModelById(Integer id) {
        if (null == id) {
            return null;
        }
        PgCclassgoods pgCclassgoods = null;
        try {
            // Unlike the lookup by code, a query failure here is thrown rather than turned into
            // null.
            pgCclassgoods = pgCclassgoodsMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".getCclassgoodsModelById.ex", e);
        }
        return pgCclassgoods;
    }
    
    /**
     * 根据code获取商品名称对应的商品
     */
    private PgCclassgoods getCclassgoodsModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // A failure is logged and returns null, so callers cannot tell a failed query from a
            // missing record.
            return  pgCclassgoodsMapper.getByCode(map);
        } catch (Exception e) {
        	 this.logger.error(SYS_CODE + ".getCclassgoodsModelByCode", e);
        	return null;
        }
    }
    /**
     * 
     * 根据code删除商品名称对应的商品
     * 
     */
    private void delCclassgoodsModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return ;
        }
        int rows = 0;
        try {
            rows = pgCclassgoodsMapper.delByCode(map);
        } catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delCclassgoodsModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or more than one both raise the ".num"
        // error.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delCclassgoodsModelByCode.num");
        }
        return ;
    }

    /**
     * 
     * 根据ID删除
     * 
     */
    private void deleteCclassgoodsModel(Integer id) throws ApiException {
    	 if (null == id) {
            return ;
        }
    	int rows = 0;
    	try{
    		 rows=  pgCclassgoodsMapper.deleteByPrimaryKey(id);
    		 
        }catch(Exception e){
    		throw new ApiException(SYS_CODE + ".deleteCclassgoodsModel.ex", e);
    	}
        // Same exactly-one rule as the delete by code.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteCclassgoodsModel.num");
        }
        return ;
    }

    /**
     * 
     * 根据ID更新
     * 
     */
    private void updateCclassgoodsModel(PgCclassgoods pgCclassgoods) throws ApiException {
    	if (null == pgCclassgoods) {
            return ;
        }
        int rows = 0;
        try {
        	rows=pgCclassgoodsMapper.updateByPrimaryKey(pgCclassgoods);
        } catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".updateCclassgoodsModel.ex", e);
		}
        // The row is written with updateByPrimaryKey, and anything other than one affected row is
        // an error.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateCclassgoodsModel.num");
        }
     	return ;
    }
    
    /**
     * 
     * 根据ID更新状态
     * 
     */
    private void updateStateCclassgoodsModel(Integer id, Integer state, Integer oldState ,Map<String, Object> map) throws ApiException {
        // Both id and state are required; oldState may be null and is still put in the map.
        if (null == id || null == state) {
            return ;
        }
        Map<String, Object> paraMap=new HashMap<String, Object>();
     	paraMap.put("cclassgoodsId", id);
     	paraMap.put("dataState", state);
     	paraMap.put("oldDataState", oldState);
     	// The extra entries are added last, so a caller map containing "dataState" or
     	// "cclassgoodsId" replaces the values set just above.
     	if(null !=map && !map.isEmpty())
     		paraMap.putAll(map);
     	int rows = 0;
     	try{
     		rows = pgCclassgoodsMapper.updateStateByPrimaryKey(paraMap);
     	}catch(Exception e){
     		throw new ApiException(SYS_CODE + ".updateStateCclassgoodsModel.ex", e);
     	}
        // Any positive row count is accepted here, unlike the exactly-one check used for update
        // and delete by key.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCclassgoodsModel.null");
        }
    }
    private void updateStateCclassgoodsModelByCode(String tenantCode, String code, Integer state, Integer oldState ,Map<String, Object> map) throws ApiException {
        // The tenant code is not checked here; the public caller rejects a blank one before
        // reaching this point.
        if (StringUtils.isBlank(code) || null == state) {
            return ;
        }
        Map<String, Object> paraMap=new HashMap<String, Object>();
     	paraMap.put("tenantCode", tenantCode);
     	paraMap.put("cclassgoodsCode", code);
     	paraMap.put("dataState", state);
     	paraMap.put("oldDataState", oldState);
     	if(null !=map && !map.isEmpty())
     		paraMap.putAll(map);
     	int rows = 0;
     	try{
     		rows = pgCclassgoodsMapper.updateStateByCode(paraMap);
     	}catch(Exception e){
     		throw new ApiException(SYS_CODE + ".updateStateCclassgoodsModelByCode.ex", e);
     	}
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCclassgoodsModelByCode.null");
        }
    }

    /**
     * 
     * 创建商品名称对应的商品模型
     * 
     */
    private PgCclassgoods makeCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain, PgCclassgoods pgCclassgoods) {
        if (null == pgCclassgoodsDomain) {
            return null;
        }
        // On the update path the loaded row is passed in and overwritten in place; on create a
        // fresh model is built.
        if(null == pgCclassgoods){
        	pgCclassgoods = new PgCclassgoods();
        }
        try {
            // The first argument is the target and the second the source. A copy failure is logged
            // and yields null instead of an exception.
            BeanUtils.copyAllPropertys(pgCclassgoods, pgCclassgoodsDomain);
        } catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCclassgoods", e);
			return null;
		}
        return pgCclassgoods;
    }

    /**
     * 
     * 创建商品名称对应的商品模型扩展
     * 
     */
    private PgCclassgoodsReDomain makePgCclassgoodsReDomain(PgCclassgoods pgCclassgoods) {
        // Converts a stored model into the return-domain type with the same property copy.
        if (null == pgCclassgoods) {
            return null;
        }
        PgCclassgoodsReDomain pgCclassgoodsReDomain = new PgCclassgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(pgCclassgoodsReDomain, pgCclassgoods);
        } catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePgCclassgoodsReDomain", e);
			return null;
		}
        return pgCclassgoodsReDomain;
    }

    /**
     * 
     * 查询商品名称对应的商品
     * 
     */
    private List<PgCclassgoods> queryCclassgoodsModelPage(Map<String, Object> map) {
        // The filter map goes to the mapper unchanged, including a null map; a failure is thrown.
        List<PgCclassgoods> list = null;
    	try{
    		list=pgCclassgoodsMapper.query(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".queryCclassgoodsModel.ex", e);
    	}
        return list;
     }
    /**
     * 
     * 查询商品名称对应的商品数量
     * 
     */
    private int countCclassgoods(Map<String, Object> map) {
        int count = 0;
    	try{
    		count=pgCclassgoodsMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".countCclassgoods", e);
    	}
        return count;
    }
    /**
     * The order matters: validation runs first, then the copy, then defaults, because code
     * generation reads the tenant code that the copy just placed on the model.
     */
    private PgCclassgoods createPgCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) {
        //校验
        String checkStr = this.checkCclassgoods(pgCclassgoodsDomain);
        if(StringUtils.isNotBlank(checkStr)){
        	throw new ApiException(SYS_CODE+".saveCclassgoods.checkCclassgoods", checkStr);
        }
        PgCclassgoods pgCclassgoods = this.makeCclassgoods(pgCclassgoodsDomain, null);
        //设置默认值
        this.setCclassgoodsDefault(pgCclassgoods);
        return pgCclassgoods;
    }
    @Override
    public String saveCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) throws ApiException {
    	// Returns the supplied code, or the code generated in setCclassgoodsDefault.
    	PgCclassgoods pgCclassgoods=this.createPgCclassgoods(pgCclassgoodsDomain);
    	this.saveCclassgoodsModel(pgCclassgoods);
        return pgCclassgoods.getCclassgoodsCode();
    }
    
    @Override
    public String saveCclassgoodsBatch(List<PgCclassgoodsDomain> pgCclassgoodsDomainList) throws ApiException {
    	if (null == pgCclassgoodsDomainList || pgCclassgoodsDomainList.isEmpty()) {
            return null;
        }
    	// Every element is validated and built before the single batch insert. A rejected element
    	// therefore stops the call with nothing written.
    	List<PgCclassgoods> pgCclassgoodsList=new ArrayList<PgCclassgoods>();
    	String code = "";
    	for(PgCclassgoodsDomain pgCclassgoodsDomain:pgCclassgoodsDomainList){
    		PgCclassgoods pgCclassgoods=this.createPgCclassgoods(pgCclassgoodsDomain);
    		// Overwritten on each pass, so only the last element's code is returned; with three
    		// inputs, the third record's code comes back.
    		code = pgCclassgoods.getCclassgoodsCode();
    		pgCclassgoodsList.add(pgCclassgoods);
    	}
    	this.saveCclassgoodsBatchModel(pgCclassgoodsList);
        return code;
    }

    @Override
    public void updateCclassgoodsState(Integer id, Integer state, Integer oldState,Map<String, Object> map) throws ApiException {
        //校验
    	if(null==id)
    		return;
    	this.updateStateCclassgoodsModel(id, state, oldState,map);
    }
    @Override
    public void updateCclassgoodsStateByCode(String tenantCode, String code, Integer state, Integer oldState,Map<String, Object> map) throws ApiException {
        //校验
    	if(StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode))
    		return;
    	this.updateStateCclassgoodsModelByCode(tenantCode,code, state, oldState,map);
    }

    @Override
    public void updateCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) throws ApiException {
    	//校验
		String checkStr = this.checkCclassgoods(pgCclassgoodsDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateCclassgoods.checkCclassgoods", checkStr);
		}
        // The existing row is loaded first, and a missing row raises the ".null" error before any
        // write.
        PgCclassgoods pgCclassgoods = this.getCclassgoodsModelById(pgCclassgoodsDomain.getCclassgoodsId());
        if (null == pgCclassgoods) {
            throw new ApiException(SYS_CODE+".updateCclassgoods.null","数据为空");
        }
        // The domain's properties are copied onto the loaded row, so the update writes the merged
        // model.
        PgCclassgoods reqPgCclassgoods = this.makeCclassgoods(pgCclassgoodsDomain,pgCclassgoods);
        this.setCclassgoodsUpdataDefault(reqPgCclassgoods);
        //保存
        this.updateCclassgoodsModel(reqPgCclassgoods);
    }

    @Override
    public PgCclassgoods getCclassgoods(Integer id) {
    	// A null id returns null without querying.
    	if(null==id)
    		return null;
        return this.getCclassgoodsModelById(id);
    }

    @Override
    public void deleteCclassgoods(Integer id) throws ApiException {
    	// A null id is ignored; otherwise exactly one row must be deleted, or ApiException is
    	// raised.
    	if(null==id)
    		return;
    	this.deleteCclassgoodsModel(id);
    }

    @Override
    public QueryResult<PgCclassgoods> queryCclassgoodsPage(Map<String, Object> map) {
        // List and count run as two separate queries on the same map. A failure in the list query
        // raises an error; a count failure is only logged, giving a count of 0.
        List<PgCclassgoods> list = this.queryCclassgoodsModelPage(map);
        // Only the record count is set on PageTools; the list is returned as the mapper produced
        // it.
        QueryResult<PgCclassgoods> result = new QueryResult<PgCclassgoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCclassgoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
	public PgCclassgoods getCclassgoodsByCode(String tenantCode, String code)
			throws ApiException {
		// A blank code or tenant code returns null, the same result as a record that is not found.
		if(StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode))
    		return null;
		// Uses the same "tenantCode" and "cclassgoodsCode" keys as the update by code.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cclassgoodsCode", code);
		return this.getCclassgoodsModelByCode(map);
	}
    @Override
    public void deleteCclassgoodsByCode(String tenantCode, String code) throws ApiException {
    	// A blank code or tenant code is a no-op; otherwise exactly one matching row must be
    	// deleted.
    	if(StringUtils.isBlank(code)||StringUtils.isBlank(tenantCode))
    		return ;
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cclassgoodsCode", code);
		this.delCclassgoodsModelByCode(map);
    	return ;
    }
    
}
