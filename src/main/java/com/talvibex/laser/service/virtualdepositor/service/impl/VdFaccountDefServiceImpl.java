/*
 * Stores and reads account definitions and their subsets through two mappers set by setter
 * injection. Each save or update checks its domain argument, copies its properties onto a model
 * with BeanUtils, stamps a default state and timestamps taken from the database, then calls the
 * mapper. Write failures become ApiException codes that start with SYS_CODE, while reads log the
 * error and return null or zero. Definition queries return result domains that each carry their
 * own subset list, with a fallback to tenant code "00000000" when a tenant has no rows.
 * saveDefInitialization copies the fallback tenant's definitions for a new tenant and hands them
 * to a lazily built, class-wide FaccountDefService, and saveDefByList inserts such a list one
 * definition at a time, each followed by its subsets.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountDefMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountDefSubsetMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountDef;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountDefSubset;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountDefService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VdFaccountDefServiceImpl extends BaseServiceImpl implements VdFaccountDefService{

	
	
	/**
	 * Prefix for every log key and ApiException code raised here, so a code such as SYS_CODE +
	 * ".deleteFaccountDefModel.num" names both the method and the kind of failure.
	 */
	public static final String SYS_CODE = "vd.VdFaccountDefServiceImpl";

	/**
	 * Every definition method calls this mapper with no null check, so the setter must run before
	 * any service call.
	 */
	private VdFaccountDefMapper vdFaccountDefMapper;

	/**
	 * Static, so one FaccountDefService is shared by all instances of this class;
	 * getfaccountDefService creates it on first use while holding lock.
	 */
	private static FaccountDefService faccountDefService;

    public void setVdFaccountDefMapper(VdFaccountDefMapper vdFaccountDefMapper) {
        this.vdFaccountDefMapper = vdFaccountDefMapper;
    }
    
    /**
     * Takes the current time from the database through the mapper rather than the JVM clock. On
     * any failure it logs and returns null, so callers may stamp a null date.
     */
    private Date getSysDate(){
    	try{
    		return this.vdFaccountDefMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Gives a non-blank message only for a null domain; any non-null domain passes with an empty
     * string, which callers test with isNotBlank.
     */
    private String checkFaccountDef(VdFaccountDefDomain vdFaccountDefDomain) {
		String err = "";
		if (null == vdFaccountDefDomain) {
			return "参数为空";
		}
		return err;
	}
    
    /**
     * dataState defaults to 0 and gmtCreate to database time only when unset, but gmtModified is
     * always overwritten. Each stamp runs its own getSysDate query.
     */
    private void setFaccountDefDefault(VdFaccountDef vdFaccountDef){
        if (null == vdFaccountDef) {
            return;
        }
        if (null == vdFaccountDef.getDataState()) {
            vdFaccountDef.setDataState(0);
        }        
        if (null == vdFaccountDef.getGmtCreate()) {
            vdFaccountDef.setGmtCreate(this.getSysDate());
        }
        vdFaccountDef.setGmtModified(this.getSysDate());
    }
 
    
    /**
     * On mapper failure it logs and returns 0 instead of throwing.
     */
    private int getMaxCode() {
        try{
    		return vdFaccountDefMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getMaxCode", e);
    		return 0;
    	}
    }
    
    /**
     * The update path stamps only gmtModified, so gmtCreate and dataState keep the values copied
     * onto the loaded row.
     */
    private void setFaccountDefUpdataDefault(VdFaccountDef vdFaccountDef){
        if (null == vdFaccountDef) {
            return;
        }
        vdFaccountDef.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped without error; mapper exceptions are wrapped with the ".ex" suffix.
     */
    private void saveFaccountDefModel(VdFaccountDef vdFaccountDef) throws ApiException {
        if (null == vdFaccountDef) {
            return;
        }
        try{
        	vdFaccountDefMapper.insert(vdFaccountDef);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFaccountDefModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. Mapper exceptions are logged and also give null, so
     * callers cannot tell a missing row from a failed read.
     */
    private VdFaccountDef getFaccountDefModelById(Integer faccountDefId) {
        if(null == faccountDefId){
            return null;
        }
        try{
            return vdFaccountDefMapper.selectByPrimaryKey(faccountDefId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFaccountDefModelById", e);
            return null;
        }
    }

    /**
     * A null or empty criteria map returns null; otherwise the map goes to getByCode as given.
     */
    public VdFaccountDef getFaccountDefModelByCode(Map<String, Object> map) {
        if(null == map  || map.isEmpty()){
            return null;
        }
        try{
            return vdFaccountDefMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFaccountDefModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row. Zero or several matches throw ".num", and this
     * happens after the mapper has already run.
     */
    public void delFaccountDefModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int counts = 0;
        try{
            counts = vdFaccountDefMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFaccountDefModelByCode.ex", e);
        }
        if(1 != counts){
            throw new ApiException(SYS_CODE+".delFaccountDefModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delFaccountDefModelByCode, but keyed by primary key; a null id
     * is a no-op, not an error.
     */
    private void deleteFaccountDefModel(Integer faccountDefId) throws ApiException {
        if (null == faccountDefId) {
            return;
        }
        int counts = 0;
        try{
            counts = this.vdFaccountDefMapper.deleteByPrimaryKey(faccountDefId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFaccountDefModel.ex", e);
        }
        if(1 != counts){
            throw new ApiException(SYS_CODE+".deleteFaccountDefModel.num");
        }
    }

    /**
     * Selective update by primary key. Only mapper exceptions are turned into ApiException; the
     * affected-row count is not read.
     */
    private void updateFaccountDefModel(VdFaccountDef vdFaccountDef) throws ApiException {
        if (null == vdFaccountDef) {
            return;
        }
        try{
            vdFaccountDefMapper.updateByPrimaryKeySelective(vdFaccountDef);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFaccountDefModel.ex", e);
        }
    }

    /**
     * oldDataState goes into the map even when null, but a null id or a null dataState skips the
     * call. If the mapper reports zero rows changed, ".null" is thrown.
     */
    private void updateStateFaccountDefModel(Integer faccountDefId, Integer dataState,Integer oldDataState) throws ApiException {
        if(null == faccountDefId || null == dataState){
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("faccountDefId", faccountDefId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int counts = 0;
        try{
            counts = vdFaccountDefMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFaccountDefModel.ex", e);
        }
        if (counts <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFaccountDefModel.null");
        }
    }

	/**
	 * The first argument of copyAllPropertys is the destination. A null target gives a fresh model
	 * for inserts, while updates pass the row loaded from the database so the copy is laid over
	 * it. A copy failure is only logged, and the model is returned as it stands.
	 */
	private VdFaccountDef makeFaccountDef(VdFaccountDefDomain vdFaccountDefDomain, VdFaccountDef vdFaccountDef) {
        if (null == vdFaccountDefDomain) {
            return null;
        }
        if(null == vdFaccountDef){
            vdFaccountDef = new VdFaccountDef();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountDef,vdFaccountDefDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFaccountDef", e);
        }
        return vdFaccountDef;
    }

    /**
     * Serves both the paged query and the channel and tenant lookups. On failure it returns null
     * rather than an empty list.
     */
    private List<VdFaccountDef> queryFaccountDefModelPage(Map<String, Object> parammap){
        try{
            return vdFaccountDefMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryFaccountDefModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countFaccountDef(Map<String, Object> map) {
		int counts = 0;
		try{
			counts = vdFaccountDefMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countFaccountDef", e);
		}
		return counts;
	}

    /**
     * Steps run in this order: check, build a fresh model, fill defaults, insert. Defaults run
     * after the copy so they fill only the fields the domain left null.
     */
    @Override
    public void saveFaccountDef(VdFaccountDefDomain vdFaccountDefDomain) throws ApiException {
        String errMsg = this.checkFaccountDef(vdFaccountDefDomain);
        if(StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".saveFaccountDef.checkFaccountDef", errMsg);
        }
        VdFaccountDef vdFaccountDef = makeFaccountDef(vdFaccountDefDomain, null);
        this.setFaccountDefDefault(vdFaccountDef);
        this.saveFaccountDefModel(vdFaccountDef);
    }

    /**
     * Passes straight through; null handling and the zero-row error live in
     * updateStateFaccountDefModel.
     */
    @Override
    public void updateFaccountDefState(Integer faccountDefId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateFaccountDefModel(faccountDefId, dataState,oldDataState);
    }

    /**
     * Loads the current row by the domain's faccountDefId and throws ".null" if none is found. It
     * then lays the domain's fields over that row, stamps gmtModified and writes a selective
     * update.
     */
    @Override
    public void updateFaccountDef(VdFaccountDefDomain vdFaccountDefDomain) throws ApiException {
        String errMsg = this.checkFaccountDef(vdFaccountDefDomain);
        if(StringUtils.isNotBlank(errMsg)) {
        	throw new ApiException(SYS_CODE + ".updateFaccountDef.checkFaccountDef", errMsg);
        }
        VdFaccountDef oldVdFaccountDef = this.getFaccountDefModelById(vdFaccountDefDomain.getFaccountDefId());
        if(null == oldVdFaccountDef){
            throw new ApiException(SYS_CODE + ".updateFaccountDef.null", "数据为空");
        }
        VdFaccountDef vdFaccountDef = this.makeFaccountDef(vdFaccountDefDomain, oldVdFaccountDef);
        this.setFaccountDefUpdataDefault(vdFaccountDef);
        this.updateFaccountDefModel(vdFaccountDef);
    }

    /**
     * Returns null for a null id, a missing row or a failed read alike.
     */
    @Override
    public VdFaccountDef getFaccountDef(Integer faccountDefId) {
        return this.getFaccountDefModelById(faccountDefId);
    }

    @Override
    public void deleteFaccountDef(Integer faccountDefId) throws ApiException {
        this.deleteFaccountDefModel(faccountDefId);
    }

    /**
     * The same criteria map drives the row query and a separate count query that fills
     * recordCount. Each returned definition then triggers its own subset queries inside
     * makeRefReDomainList.
     */
    @Override
    public QueryResult<VdFaccountDefReDomain> queryFaccountDefPage(Map<String, Object> map) {
        List<VdFaccountDef> vdFaccountDefList = this.queryFaccountDefModelPage(map);
        QueryResult<VdFaccountDefReDomain> queryResult = new QueryResult<VdFaccountDefReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFaccountDef(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(makeRefReDomainList(vdFaccountDefList));
        return queryResult;
    }
    
    
    /**
     * The definition queries also need this mapper, because makeRefReDomainList reads subsets for
     * every definition.
     */
    private VdFaccountDefSubsetMapper vdFaccountDefSubsetMapper;
      
    public void setVdFaccountDefSubsetMapper(VdFaccountDefSubsetMapper vdFaccountDefSubsetMapper) {
		this.vdFaccountDefSubsetMapper = vdFaccountDefSubsetMapper;
	}
	/**
	 * Same rule as checkFaccountDef: only a null domain yields a message.
	 */
	private String checkFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain) {
		String err = "";
		if (null == vdFaccountDefSubsetDomain) {
			return "参数为空";
		}
		return err;
	}

	/**
	 * Same defaulting rules as setFaccountDefDefault: state 0 and create time only when unset,
	 * modified time always.
	 */
	private void setFaccountDefSubsetDefault(VdFaccountDefSubset vdFaccountDefSubset){
	   if (null == vdFaccountDefSubset) {
	       return;
	   }
	   if (null == vdFaccountDefSubset.getDataState()) {
	       vdFaccountDefSubset.setDataState(0);
	   }        
	   if (null == vdFaccountDefSubset.getGmtCreate()) {
	       vdFaccountDefSubset.setGmtCreate(this.getSysDate());
	   }
	   vdFaccountDefSubset.setGmtModified(this.getSysDate());
	}
    
	/**
	 * On mapper failure it logs and returns 0.
	 */
	private int getDefSubsetMaxCode() {
	   try{
			return vdFaccountDefSubsetMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getDefSubsetMaxCode", e);
			return 0;
		}
	}
	
	/**
	 * Only gmtModified is refreshed on update.
	 */
	private void setFaccountDefSubsetUpdataDefault(VdFaccountDefSubset vdFaccountDefSubset){
	   if (null == vdFaccountDefSubset) {
	       return;
	   }
	   vdFaccountDefSubset.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null subset is skipped; mapper exceptions are wrapped with ".ex".
	 */
	private void saveFaccountDefSubsetModel(VdFaccountDefSubset vdFaccountDefSubset) throws ApiException {
	   if (null == vdFaccountDefSubset) {
	       return;
	   }
	   try{
	   	vdFaccountDefSubsetMapper.insert(vdFaccountDefSubset);
	   }catch(Exception e){
	   	throw new ApiException(SYS_CODE+".saveFaccountDefSubsetModel.ex", e);
	   }
	}

	/**
	 * A null id, a missing row and a failed read all give null.
	 */
	private VdFaccountDefSubset getFaccountDefSubsetModelById(Integer faccountDefSubsetId) {
	   if(null == faccountDefSubsetId){
	       return null;
	   }
	   try{
	       return vdFaccountDefSubsetMapper.selectByPrimaryKey(faccountDefSubsetId);
	   }catch(Exception e){
	       this.logger.error(SYS_CODE+".getFaccountDefSubsetModelById", e);
	       return null;
	   }
	}

	/**
	 * A null or empty map gives null without querying.
	 */
	public VdFaccountDefSubset getFaccountDefSubsetModelByCode(Map<String, Object> map) {
	   if(null == map  || map.isEmpty()){
	       return null;
	   }
	   try{
	       return vdFaccountDefSubsetMapper.getByCode(map);
	   }catch(Exception e){
	       this.logger.error(SYS_CODE+".getFaccountDefSubsetModelByCode", e);
	       return null;
	   }
	}

	/**
	 * Requires exactly one deleted row; any other count throws ".num".
	 */
	public void delFaccountDefSubsetModelByCode(Map<String, Object> map) {
	   if(null == map || map.isEmpty()){
	       return;
	   }
	   int counts = 0;
	   try{
	       counts = vdFaccountDefSubsetMapper.delByCode(map);
	   }catch(Exception e){
	       throw new ApiException(SYS_CODE+".delFaccountDefSubsetModelByCode.ex", e);
	   }
	   if(1 != counts){
	       throw new ApiException(SYS_CODE+".delFaccountDefSubsetModelByCode.num");
	   }
	}

	/**
	 * A null id is a no-op; otherwise exactly one row must be deleted.
	 */
	private void deleteFaccountDefSubsetModel(Integer faccountDefSubsetId) throws ApiException {
	   if (null == faccountDefSubsetId) {
	       return;
	   }
	   int counts = 0;
	   try{
	       counts = this.vdFaccountDefSubsetMapper.deleteByPrimaryKey(faccountDefSubsetId);
	   }catch(Exception e){
	       throw new ApiException(SYS_CODE+".deleteFaccountDefSubsetModel.ex", e);
	   }
	   if(1 != counts){
	       throw new ApiException(SYS_CODE+".deleteFaccountDefSubsetModel.num");
	   }
	}

	private void updateFaccountDefSubsetModel(VdFaccountDefSubset vdFaccountDefSubset) throws ApiException {
	   if (null == vdFaccountDefSubset) {
	       return;
	   }
	   try{
	       vdFaccountDefSubsetMapper.updateByPrimaryKeySelective(vdFaccountDefSubset);
	   }catch(Exception e){
	       throw new ApiException(SYS_CODE+".updateFaccountDefSubsetModel.ex", e);
	   }
	}

	/**
	 * Uses key faccountDefSubsetId in place of faccountDefId; zero rows changed throws ".null".
	 */
	private void updateStateFaccountDefSubsetModel(Integer faccountDefSubsetId, Integer dataState,Integer oldDataState) throws ApiException {
	   if(null == faccountDefSubsetId || null == dataState){
	       return ;
	   }
	   Map<String, Object> map=new HashMap<String, Object>();
	   map.put("faccountDefSubsetId", faccountDefSubsetId);
	   map.put("dataState", dataState);
	   map.put("oldDataState", oldDataState);
	   int counts = 0;
	   try{
	       counts = vdFaccountDefSubsetMapper.updateStateByPrimaryKey(map);
	   }catch(Exception e){
	       throw new ApiException(SYS_CODE+".updateStateFaccountDefSubsetModel.ex", e);
	   }
	   if (counts <= 0) {
	       throw new ApiException(SYS_CODE+".updateStateFaccountDefSubsetModel.null");
	   }
	}

	/**
	 * Builds or overlays a subset model the same way as makeFaccountDef; copy errors are only
	 * logged.
	 */
	private VdFaccountDefSubset makeFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain, VdFaccountDefSubset vdFaccountDefSubset) {
	   if (null == vdFaccountDefSubsetDomain) {
	       return null;
	   }
	   if(null == vdFaccountDefSubset){
	       vdFaccountDefSubset = new VdFaccountDefSubset();
	   }
	   try {
	       BeanUtils.copyAllPropertys(vdFaccountDefSubset,vdFaccountDefSubsetDomain);
	   } catch (Exception e) {
	       this.logger.error(SYS_CODE+".makeFaccountDefSubset", e);
	   }
	   return vdFaccountDefSubset;
	}

	/**
	 * Returns null on failure. makeRefReDomainList treats null and empty alike through
	 * ListUtil.isEmpty.
	 */
	private List<VdFaccountDefSubset> queryFaccountDefSubsetModelPage(Map<String, Object> parammap){
	   try{
	       return vdFaccountDefSubsetMapper.query(parammap);
	   }catch(Exception e){
	       this.logger.error(SYS_CODE+".queryFaccountDefSubsetModel", e);
	       return null;
	   }
	}

	private int countFaccountDefSubset(Map<String, Object> map) {
		int counts = 0;
		try{
			counts = vdFaccountDefSubsetMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countFaccountDefSubset", e);
		}
		return counts;
	}
	
	/**
	 * Same order as saveFaccountDef, so defaults fill only what the copied domain left null.
	 */
	@Override
	public void saveFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain) throws ApiException {
	    String errMsg = this.checkFaccountDefSubset(vdFaccountDefSubsetDomain);
	    if(StringUtils.isNotBlank(errMsg)) {
	    	throw new ApiException(SYS_CODE + ".saveFaccountDefSubset.checkFaccountDefSubset", errMsg);
	    }
	    VdFaccountDefSubset vdFaccountDefSubset = makeFaccountDefSubset(vdFaccountDefSubsetDomain, null);
	    this.setFaccountDefSubsetDefault(vdFaccountDefSubset);
	    this.saveFaccountDefSubsetModel(vdFaccountDefSubset);
	}
	
	@Override
	public void updateFaccountDefSubsetState(Integer faccountDefSubsetId, Integer dataState,Integer oldDataState) throws ApiException {
	    this.updateStateFaccountDefSubsetModel(faccountDefSubsetId, dataState,oldDataState);
	}
	
	/**
	 * Loads by faccountDefSubsetId and throws ".null" when that row is absent, before any write.
	 */
	@Override
	public void updateFaccountDefSubset(VdFaccountDefSubsetDomain vdFaccountDefSubsetDomain) throws ApiException {
	    String errMsg = this.checkFaccountDefSubset(vdFaccountDefSubsetDomain);
	    if(StringUtils.isNotBlank(errMsg)) {
	    	throw new ApiException(SYS_CODE + ".updateFaccountDefSubset.checkFaccountDefSubset", errMsg);
	    }
	    VdFaccountDefSubset oldVdFaccountDefSubset = this.getFaccountDefSubsetModelById(vdFaccountDefSubsetDomain.getFaccountDefSubsetId());
	    if(null == oldVdFaccountDefSubset){
	        throw new ApiException(SYS_CODE + ".updateFaccountDefSubset.null", "数据为空");
	    }
	    VdFaccountDefSubset vdFaccountDefSubset = this.makeFaccountDefSubset(vdFaccountDefSubsetDomain, oldVdFaccountDefSubset);
	    this.setFaccountDefSubsetUpdataDefault(vdFaccountDefSubset);
	    this.updateFaccountDefSubsetModel(vdFaccountDefSubset);
	}
	
	@Override
	public VdFaccountDefSubset getFaccountDefSubset(Integer faccountDefSubsetId) {
	    return this.getFaccountDefSubsetModelById(faccountDefSubsetId);
	}
	
	@Override
	public void deleteFaccountDefSubset(Integer faccountDefSubsetId) throws ApiException {
	    this.deleteFaccountDefSubsetModel(faccountDefSubsetId);
	}
	
	/**
	 * Unlike queryFaccountDefPage, this returns the raw subset models without converting them or
	 * attaching anything.
	 */
	@Override
	public QueryResult<VdFaccountDefSubset> queryFaccountDefSubsetPage(Map<String, Object> map) {
	    List<VdFaccountDefSubset> vdFaccountDefSubsetList = this.queryFaccountDefSubsetModelPage(map);
	    QueryResult<VdFaccountDefSubset> queryResult = new QueryResult<VdFaccountDefSubset>();
	    PageTools pageTools = new PageTools();
	    pageTools.setRecordCount(this.countFaccountDefSubset(map));
	    queryResult.setPageTools(pageTools);
	    queryResult.setList(vdFaccountDefSubsetList);
	    return queryResult;
	}
	
	
	@Override
	public List<VdFaccountDefReDomain> queryFaccountDefByFchannelCode(String fchannelCode, String fchannelClassifyCode, String tenantCode){
		// Null codes still go into the map as keys with null values. Trace: tenant T has no rows,
		// so the query is repeated with the fallback code; if T has rows, the fallback rows are
		// never merged in.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("fchannelCode", fchannelCode);
		map.put("fchannelClassifyCode", fchannelClassifyCode);
		map.put("tenantCode", tenantCode);
		List<VdFaccountDef> vdFaccountDefList = this.queryFaccountDefModelPage(map);
		// nothing for this tenant: fall back to the default tenant's definitions
		if(vdFaccountDefList == null || vdFaccountDefList.isEmpty()){
			map.put("tenantCode", "00000000");
			vdFaccountDefList = this.queryFaccountDefModelPage(map);
		}
		return makeRefReDomainList(vdFaccountDefList);
	}
	
	/**
	 * Turns each definition into a result domain and attaches its subsets. One map is reused
	 * across the loop, but both keys are rewritten at the top of each pass, so a fallback set for
	 * one definition does not carry into the next. A null or empty input gives null, not an empty
	 * list.
	 */
	private List<VdFaccountDefReDomain> makeRefReDomainList(List<VdFaccountDef> vdFaccountDefList){
		if(null != vdFaccountDefList && !vdFaccountDefList.isEmpty()){
			List<VdFaccountDefReDomain> reList = new ArrayList<VdFaccountDefReDomain>();
			Map<String, Object> map=new HashMap<String, Object>();
			for(VdFaccountDef vdFaccountDef : vdFaccountDefList){
				VdFaccountDefReDomain vdFaccountDefReDomain = makeToReDomain(vdFaccountDef);
				map.put("faccountDefCode", vdFaccountDef.getFaccountDefCode());
				map.put("tenantCode", vdFaccountDef.getTenantCode());
				List<VdFaccountDefSubset> defSubsetlist = this.queryFaccountDefSubsetModelPage(map);
				// Trace: for a definition with code C and tenant T, if no subsets match (C, T),
				// tenantCode becomes the fallback code and subsets for (C, fallback) are fetched.
				if(ListUtil.isEmpty(defSubsetlist)){
					map.put("tenantCode", "00000000");
					defSubsetlist = this.queryFaccountDefSubsetModelPage(map);
				}
				// The attached list comes from a further query with the map as it now stands,
				// which means the fallback tenant whenever the branch above ran.
				vdFaccountDefReDomain.setDefSubList(makeToReDomain(this.queryFaccountDefSubsetModelPage(map)));
				reList.add(vdFaccountDefReDomain);
			}
			return reList;
		}
		return null;
	}
	
	/**
	 * Null or empty input gives null. An element whose copy fails is added as a null entry.
	 */
	private List<VdFaccountDefSubsetReDomain> makeToReDomain(List<VdFaccountDefSubset> defSubsetlist)
	{
		if(null != defSubsetlist && !defSubsetlist.isEmpty()){
			List<VdFaccountDefSubsetReDomain> defSubreList = new ArrayList<VdFaccountDefSubsetReDomain>();
			for(VdFaccountDefSubset vdFaccountDefSubset : defSubsetlist ){
				defSubreList.add(makeToReDomain(vdFaccountDefSubset));
			}
			return defSubreList;
		}
		return null;
	}
	
	/**
	 * Copies into a new result domain; a copy failure is logged and gives null.
	 */
	private VdFaccountDefSubsetReDomain makeToReDomain(VdFaccountDefSubset vdFaccountDefSubset)
	{
		if(null == vdFaccountDefSubset){
			return null;
		}
		VdFaccountDefSubsetReDomain vdFaccountDefSubsetReDomain = new VdFaccountDefSubsetReDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDefSubsetReDomain, vdFaccountDefSubset);
			return vdFaccountDefSubsetReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeToReDomain", e);
			return null;
		}
		
	}
	
	/**
	 * Copies a definition into a new result domain with an empty subset list; a copy failure is
	 * logged and gives null.
	 */
	private VdFaccountDefReDomain makeToReDomain(VdFaccountDef vdFaccountDef)
	{
		if(null == vdFaccountDef){
			return null;
		}
		VdFaccountDefReDomain vdFaccountDefReDomain = new VdFaccountDefReDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDefReDomain, vdFaccountDef);
			return vdFaccountDefReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeToReDomain", e);
			return null;
		}
	}
	
	/**
	 * Reads every fallback-tenant definition and its subsets, with the channel codes left null,
	 * and gives each copy the new tenant code.
	 */
	@Override
	public void saveDefInitialization(String tenantCode){
		
		List<VdFaccountDefReDomain> list = queryFaccountDefByFchannelCode(null, null, "00000000");
		if(null != list){
			for( VdFaccountDefReDomain v : list){
				v.setTenantCode(tenantCode);
				// The id is cleared and the code replaced with a fresh createUUIDString value, so
				// each copy carries its own new code.
				v.setFaccountDefId(null);
				v.setFaccountDefCode(createUUIDString());
				if(null != v.getDefSubList()){
					for(VdFaccountDefSubsetReDomain sub : v.getDefSubList()){
						sub.setTenantCode(tenantCode);
						// This must come after the parent's code is replaced, so each subset
						// points at the new parent code and not the fallback one.
						sub.setFaccountDefCode(v.getFaccountDefCode());
						sub.setFaccountDefSubsetCode(createUUIDString());
						sub.setFaccountDefSubsetId(null);
					}
				}
			}
		}
		// Hands the prepared list to the shared FaccountDefService through putQueue.
		getfaccountDefService().putQueue(list);
	}
	
	/**
	 * Static lock that guards lazy creation of the static service, so concurrent first calls build
	 * only one.
	 */
	private static Object lock = new Object();
	
	private FaccountDefService getfaccountDefService(){
		synchronized(lock){
			if(null == faccountDefService){
				// Fetches this service from the Spring context by bean name "vdFaccountDefService"
				// instead of passing this. It then attaches a FaccountDefPollThread built over the
				// same FaccountDefService.
				faccountDefService=new FaccountDefService(((VdFaccountDefService)SpringApplicationContextUtil.getBean("vdFaccountDefService")));
				faccountDefService.addPollPool(new FaccountDefPollThread(faccountDefService));
			}
		}
		return faccountDefService;
	}
	
	/**
	 * Inserts each definition and then its subsets through the checked save paths, so every row
	 * gets defaults and timestamps. An ApiException from any insert stops the loop at that entry;
	 * a null or empty list does nothing.
	 */
	@Override
	public void saveDefByList(List<VdFaccountDefReDomain> list) {
		if(null == list || list.size() == 0 ){
			return;
		}
		for( VdFaccountDefReDomain v : list){
			saveFaccountDef(v);
			if(null != v.getDefSubList()){
				for(VdFaccountDefSubsetReDomain vs : v.getDefSubList()){
					saveFaccountDefSubset(vs);
				}
			}
		}
	}
}
