/*
 * Stores and reads warehouse records through an injected mapper and keeps the linked
 * user-warehouse rows in step through an injected link service; both setters must run before any
 * method is called. A save checks the domain, copies it onto a new model, fills missing defaults,
 * then inserts. An update finds the existing row by id, or else by warehouseCode and tenantCode,
 * lays the domain over it, refreshes the modified time and writes it. The batch save or update
 * copies each warehouse's name onto its link rows. The area lookup reads configuration from a
 * cache, or from a remote call when the cache is empty, keeps the entries that cover the area, and
 * fuzzy-queries warehouses by their joined userinfoCodes.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhWarehouseMapper;
import com.talvibex.laser.service.warehouse.domain.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.warehouse.model.UmUconfig;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WhWarehouseServiceImpl extends BaseServiceImpl implements WhWarehouseService {
	
	public static final String SYS_CODE = "wh.WhWarehouseService";
	
	/**
	 * Every database step goes through this mapper, so it has to be injected before first use.
	 */
	private WhWarehouseMapper whWarehouseMapper;
	
	public void setWhWarehouseMapper(WhWarehouseMapper whWarehouseMapper) {
		this.whWarehouseMapper = whWarehouseMapper;
	}
	
    /**
     * Takes the timestamp from the database rather than the JVM clock, so creation and modified
     * times follow database time. If the query fails, the error is logged and null is returned,
     * and callers then write null into the time fields.
     */
    private Date getSysDate(){
        try{
            return whWarehouseMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
	/**
	 * Returns a non-blank message only when the domain is null. Callers treat any non-blank result
	 * as a rejection and throw it inside an ApiException.
	 */
	private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            return "参数为空";
        }
        String msg = "";
        
        return msg;
    }
	
    /**
     * Fills only the fields that are missing: dataState becomes 0, gmtCreate becomes the current
     * time, a blank warehouseCode gets a UUID string, and a null izDefault becomes false.
     * gmtModified is always overwritten. For example, a domain carrying code "A1" and dataState 2
     * keeps both values.
     */
    private void setWarehouseDefault(WhWarehouse whWarehouse) {
        if (null == whWarehouse) {
            return;
        }
        if(null==whWarehouse.getDataState()){
            whWarehouse.setDataState(0);
        }
        // Read once, so a new record gets the same value for created and modified.
        Date sysdate=getSysDate();
        if(null==whWarehouse.getGmtCreate()){
            whWarehouse.setGmtCreate(sysdate);
        }
        whWarehouse.setGmtModified(sysdate);
        if(StringUtils.isBlank(whWarehouse.getWarehouseCode())){
            whWarehouse.setWarehouseCode(createUUIDString());
        }
        if(Objects.isNull(whWarehouse.getIzDefault())){
            whWarehouse.setIzDefault(false);
        }
    }
    
    /**
     * Returns the mapper's maximum, or 0 when the query throws.
     */
    private int getWarehouseMaxCode() {
        int countcode=0;
        try {
            return whWarehouseMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWarehouseMaxCode", e);
        }
        return countcode;
   }
    
    /**
     * On update, only the modified time is touched; the creation time and code stay as they were
     * loaded.
     */
    private void setWarehouseUpdataDefault(WhWarehouse whWarehouse) {
        if (null == whWarehouse) {
            return;
        }
        whWarehouse.setGmtModified(getSysDate());
    }
	
    /**
     * A null model is ignored. Any mapper failure is rethrown as an ApiException carrying this
     * method's code.
     */
    private void saveWarehouseModel(WhWarehouse whWarehouse)
            throws ApiException {
        if (null == whWarehouse) {
            return ;
        }
        try{
            whWarehouseMapper.insert(whWarehouse);
        }catch (Exception e) {
          
            throw new ApiException(SYS_CODE+".saveWarehouseModel.ex", e);
        }
    }
    
    /**
     * A null id and a failed query both give null, so callers cannot tell a missing row from an
     * error.
     */
    private WhWarehouse getWarehouseModelById(Integer warehouseId) {
        if (null == warehouseId) {
            return null;
        }
        try{
            return whWarehouseMapper.selectByPrimaryKey(warehouseId);
        }catch (Exception e) {
          
            logger.error(SYS_CODE+".getWarehouseModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, and a failed query is logged and also
     * gives null.
     */
    public WhWarehouse getWarehouseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whWarehouseMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWarehouseModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. Zero rows, or two or more, raise the ".num"
     * ApiException.
     */
    public void delWarehouseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=whWarehouseMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWarehouseModelByCode.ex", e);
        }   
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delWarehouseModelByCode.num");
        }

    }
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key. A null id is a silent
     * no-op.
     */
    private void deleteWarehouseModel(Integer warehouseId)
            throws ApiException {
        if (null == warehouseId) {
            return ;
        }
        int num=0;
        try{
            num=whWarehouseMapper.deleteByPrimaryKey( warehouseId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteWarehouseModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteWarehouseModel.num");
        }
    }
    /**
     * The affected-row count is not checked, so an update that matches no row does not raise.
     */
    private void updateWarehouseModel(WhWarehouse whWarehouse)
            throws ApiException {
        if (null == whWarehouse) {
            return;
        }
        try{
            whWarehouseMapper.updateByPrimaryKeySelective(whWarehouse);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateWarehouseModel.ex", e);
        }
    }
    
  /**
   * A null id or dataState returns without doing anything, but oldDataState may be null and is
   * passed through in the map. If no row is updated, the ".null" ApiException is raised.
   */
  private void updateStateWarehouseModel(Integer warehouseId,Integer dataState, Integer oldDataState)
          throws ApiException {
      if (null == warehouseId || null == dataState) {
          return ;
      }
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("warehouseId", warehouseId);
      map.put("dataState", dataState);
      map.put("oldDataState", oldDataState);
      int num=0;
      try {
          num=whWarehouseMapper.updateStateByPrimaryKey(map);
      } catch (Exception e) {
          throw new ApiException(SYS_CODE + ".updateStateWarehouseModel.ex", e);   
      }
      if (num <= 0) {
          throw new ApiException(SYS_CODE + ".updateStateWarehouseModel.null");
      }
  }

    
    /**
     * The incoming map is logged as JSON at error level and then passed unchanged to the mapper.
     * Zero updated rows raise an ApiException.
     */
    @Override
    public void setDefaultByPrimaryKey(Map<String, Object> map) {
        logger.error(SYS_CODE + ".setDefaultByPrimaryKey", JsonUtil.buildNonNullBinder().toJson(map));
        int num=0;
        try {
            num=whWarehouseMapper.setDefaultByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".setDefaultByPrimaryKey.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".setDefaultByPrimaryKey.null");
        }
    
    }
    /**
     * Same pattern as setDefaultByPrimaryKey, but the mapper statement is keyed by member code.
     */
    @Override
    public void setDefaultByMemberCode(Map<String, Object> map) {
        logger.error(SYS_CODE + ".setDefaultByMemberCode", JsonUtil.buildNonNullBinder().toJson(map));
        int num=0;
        try {
            num=whWarehouseMapper.setDefaultByMemberCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".setDefaultByMemberCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".setDefaultByMemberCode.null");
        }
    
    }
    
 	/**
 	 * Copies the domain's properties onto the given model, or onto a fresh one when none is
 	 * passed. On update, the model loaded from the database is passed in. A null domain or a
 	 * failed copy yields null.
 	 */
 	private WhWarehouse makeWarehouse(WhWarehouseDomain whWarehouseDomain, WhWarehouse whWarehouse) {
        if (null == whWarehouseDomain) {
            return null;
        }
        if (null == whWarehouse) {
            whWarehouse = new WhWarehouse();
        }
        try {
            BeanUtils.copyAllPropertys(whWarehouse, whWarehouseDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWarehouse", e);
            return null;
        }
        return whWarehouse;
    }

    /**
     * A failed query gives null, not an empty list.
     */
    private List<WhWarehouse> queryWarehouseModelPage(Map<String, Object> parammap) {
        try {
            return whWarehouseMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryWarehouseModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countWarehouse(Map<String, Object> map) {
        int count=0;
        try {
            count = whWarehouseMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countWarehouse", e);  
        }
        return count;
        
    }
    
    
	/**
	 * The returned code is the domain's own warehouseCode, or the UUID generated when that code
	 * was blank.
	 */
	@Override
	public String saveWarehouse(WhWarehouseDomain whWarehouseDomain)
			throws ApiException {
	    WhWarehouse whWarehouse =saveWarehouseModle(whWarehouseDomain);
		return whWarehouse.getWarehouseCode();
	}
	
	/**
	 * The order matters. Defaults run after the copy so that blank fields coming from the domain
	 * get filled, and they run before the insert so the generated code and times are stored.
	 */
	public WhWarehouse saveWarehouseModle(WhWarehouseDomain whWarehouseDomain)
            throws ApiException {
        String msg = checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveWarehouse.checkWarehouse", msg);
        }
        WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, null);
        setWarehouseDefault(whWarehouse);
        saveWarehouseModel(whWarehouse);
        return whWarehouse;
    }

	/**
	 * A null id or state makes this a silent no-op, because the helper returns early.
	 */
	@Override
	public void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState)
			throws ApiException {
	    updateStateWarehouseModel(warehouseId, dataState, oldDataState);
	}

	@Override
	public void updateWarehouse(WhWarehouseDomain whWarehouseDomain)
			throws ApiException {
		String msg = checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateWarehouse.checkWarehouse", msg);
        }
        
        // A null id makes the lookup return null, which sends the call down the code-based path
        // below.
        WhWarehouse oldWhWarehouse = this.getWarehouseModelById(whWarehouseDomain.getWarehouseId());
        
        // The call is rejected when there is neither a record for the id nor a warehouseCode. The
        // record found by id is updated; only when the id finds nothing is it loaded by
        // warehouseCode and tenantCode below.
        if(null==oldWhWarehouse && StringUtils.isBlank(whWarehouseDomain.getWarehouseCode())){
        	throw new ApiException(SYS_CODE+".updateWarehouse.null", "数据为空");
           
        }
        
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("warehouseCode", whWarehouseDomain.getWarehouseCode());
        paramMap.put("tenantCode", whWarehouseDomain.getTenantCode());
        // This lookup runs only when the id found nothing, so warehouseCode is not blank here. A
        // null result is rejected below.
        if(null==oldWhWarehouse){
        	oldWhWarehouse = getWarehouseModelByCode(paramMap);
        }
        
        
        if(oldWhWarehouse == null){
        	throw new ApiException(SYS_CODE+".updateWarehouse.null", "数据为空");
        }
        
        
        // The domain's values are laid over the loaded record, the modified time is refreshed, and
        // the result is written.
        WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, oldWhWarehouse);
        setWarehouseUpdataDefault(whWarehouse);
        updateWarehouseModel(whWarehouse);
	}

	@Override
	public WhWarehouse getWarehouse(Integer warehouseId) {
		return getWarehouseModelById(warehouseId);
	}

	@Override
	public void deleteWarehouse(Integer warehouseId) throws ApiException {
	    deleteWarehouseModel(warehouseId);
	}

    /**
     * 查询仓库信息
     */
	@Override
	public QueryResult<WhWarehouse> queryWarehousePage(Map<String, Object> map) {
	    // The list and the record count come from two separate queries on the same map. If they
	    // fail, the result holds a null list and a count of 0.
	    List<WhWarehouse> whWarehouseList= queryWarehouseModelPage(map);
        QueryResult<WhWarehouse> queryResult = new QueryResult<WhWarehouse>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countWarehouse(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whWarehouseList);
		return queryResult;
	}

	@Override
	public WhWarehouse getWarehouseByCode(Map<String, Object> map) {
	    return getWarehouseModelByCode(map);
	}

	@Override
	public void delWarehouseByCode(Map<String, Object> map) throws ApiException {
	    delWarehouseModelByCode(map);
	}
	
	/**
	 * The link service is injected by setter. queryUserwh, updateWarehouse and
	 * saveUserinfoWarehouse use it.
	 */
	WhUserwhService whUserwhService;
	
	public void setWhUserwhService(WhUserwhService whUserwhService) {
		this.whUserwhService = whUserwhService;
	}
	
	/**
	 * Builds a warehouse from organisation info and saves it through the normal save path. When
	 * userinfoOpcode2 is not blank, it also saves a link row. It returns "error" for null userinfo
	 * and "success" otherwise.
	 */
	@Override
	public String saveUserinfoWarehouse(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null==umUserinfo){
            return "error";
        }
        WhWarehouseDomain whWarehouseDomain= new WhWarehouseDomain();
        whWarehouseDomain.setTenantCode(umUserinfo.getTenantCode());
        whWarehouseDomain.setMemberCode(umUserinfo.getUserinfoCode());
        whWarehouseDomain.setMemberName(umUserinfo.getUserinfoCompname());
        whWarehouseDomain.setWarehouseAddr(umUserinfo.getCompanyAddress());
        whWarehouseDomain.setWarehouseMobile(umUserinfo.getUserinfoPhone());
        whWarehouseDomain.setWarehouseName(umUserinfo.getUserinfoCompname());
        whWarehouseDomain.setWarehousePhone(umUserinfo.getUserinfoPhone());
        whWarehouseDomain.setWarehouseBtype("1");
        whWarehouseDomain.setWarehousePhone(umUserinfo.getUserinfoPhone());
        // The later setters win: the mobile ends up as userinfoCon, overriding the phone value set
        // earlier, while phone and address are simply set again with the same values.
        whWarehouseDomain.setWarehouseMobile(umUserinfo.getUserinfoCon());
        whWarehouseDomain.setWarehouseAddr(umUserinfo.getCompanyAddress());
        whWarehouseDomain.setTginfoCompanyurl(umUserinfo.getUserinfoCacode());
        // The parts are joined with commas, for example province 11, city 1101 and area 110101
        // give "11,1101,110101"; a null part appears as the text "null".
        whWarehouseDomain.setAreaCode(umUserinfo.getProvinceCode()+","+umUserinfo.getCityCode()+","+umUserinfo.getAreaCode());
        whWarehouseDomain.setAreaName(umUserinfo.getProvinceName()+","+umUserinfo.getCityName()+","+umUserinfo.getAreaName());
        // A null company type stays null instead of being turned into the string "null" by
        // String.valueOf.
        if(umUserinfo.getCompanyType()==null){
        	whWarehouseDomain.setWarehouseCtype(null);
		} else {
	        whWarehouseDomain.setWarehouseCtype(String.valueOf(umUserinfo.getCompanyType()));
		}
        whWarehouseDomain.setWarehouseOcode(umUserinfo.getUserinfoOcode());
        WhWarehouse whWarehouse                  = saveWarehouseModle(whWarehouseDomain);
        // The link row is created only when userinfoOpcode2 has text.
        if(StringUtils.isNotBlank(umUserinfo.getUserinfoOpcode2())){
            WhUserwhDomain  whUserwhDomain= new WhUserwhDomain();
            try {
                // Userinfo is copied first and the saved warehouse second, so the warehouse's
                // values win on any shared property name. A copy failure is ignored, and the link
                // is still saved with whatever was set.
                BeanUtils.copyAllPropertys(whUserwhDomain, umUserinfo);
                BeanUtils.copyAllPropertys(whUserwhDomain, whWarehouse);
            } catch (Exception e) {
            }
            // 仓库关联值为机构信息的机构编码（userinfoCode）
            whUserwhDomain.setUserwhRpro("memberCode");
            whUserwhDomain.setUserwhRproname(umUserinfo.getUserinfoCompname());
            // The link value is userinfoCode, the same value stored above as the warehouse's
            // memberCode.
            whUserwhDomain.setUserwhUprovalue(umUserinfo.getUserinfoCode());
            whUserwhService.saveUserwh(whUserwhDomain);
        }
        return "success";
	}

	/**
	 * Goes straight to the mapper, so query exceptions reach the caller unwrapped, unlike the
	 * other reads here.
	 */
	@Override
	public List<WhWarehouse> queryByMemCode(Map<String, Object> map) throws ApiException {
		return whWarehouseMapper.queryByMemCode(map);
	}

	/**
	 * A null or empty list returns null. Otherwise each element is checked. One without an id is
	 * inserted and its name is copied to the link rows that match its code and tenant. One with an
	 * id must already exist, is updated, and has its name copied the same way. An exception stops
	 * the loop, so later elements are not processed. On success an empty string is returned.
	 */
	@Override
	public String updateOrSaveWarehouse(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException {
		String code = "";
		if (ListUtil.isEmpty(whWarehouseDomainList)) {
			logger.error(SYS_CODE + ".updateOrSaveWarehouse.param ", "is null");
			return null;
		}
		for (WhWarehouseDomain whWarehouseDomain : whWarehouseDomainList) {
			String msg = checkWarehouse(whWarehouseDomain);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE+".updateWarehouse.checkWarehouse", msg);
	        }
	        
	        if(whWarehouseDomain.getWarehouseId() == null) {
	        	this.saveWarehouse(whWarehouseDomain);
	        	// The link rows are looked up with the domain's own warehouseCode and tenantCode.
	        	List<WhUserwh> whUserwhList = this.queryUserwh(whWarehouseDomain);
	        	this.updateWarehouse(whUserwhList,whWarehouseDomain);
	        	
	        	continue ;
	        }
	        
	        WhWarehouse oldWhWarehouse = this.getWarehouseModelById(whWarehouseDomain.getWarehouseId());
	        if(null==oldWhWarehouse){
	        	throw new ApiException(SYS_CODE+".updateWarehouse.null", "数据为空");
	        }
	        WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, oldWhWarehouse);
	        setWarehouseUpdataDefault(whWarehouse);
	        updateWarehouseModel(whWarehouse);
	        
	        List<WhUserwh> whUserwhList = this.queryUserwh(whWarehouseDomain);
	        
	        // Elements with no link rows move on to the next element.
	        if(ListUtil.isEmpty(whUserwhList)){
	        	continue;
	        }
	        
	        this.updateWarehouse(whUserwhList,whWarehouseDomain);
	        
		}
		
		return code;
	}
	
	/**
	 * Both tenantCode and areaCode are required. The method finds the configuration entries that
	 * cover the area, joins their userinfoCodes into the warehouseCode filter, and queries with
	 * fuzzy set. It returns null when no entry matches or when anything inside the try block
	 * throws.
	 */
	@Override
    public List<WhWarehouse> getWarehouseByCodeStr(Map<String, Object> map) {
        HashMap<String, Object> queryMap = null;
        // A missing key or an empty-string value is rejected here.
        if(null==map.get("tenantCode") || StringUtils.isEmpty(map.get("tenantCode")+"")){
            throw new ApiException(SYS_CODE + ".getWarehouseByCodeStr.tenantCode", "租户号不能为空！");
        }
        if(null==map.get("areaCode") || StringUtils.isEmpty(map.get("areaCode")+"")){
            throw new ApiException(SYS_CODE + ".getWarehouseByCodeStr.areaCode", "区域code不能为空！");
        }
        List<UmUconfig> umUconfigs = null;
        String warehouseCode = "";
        try {
            String tenantCode = String.valueOf(map.get("tenantCode"));
            String areaCode = String.valueOf(map.get("areaCode"));
            umUconfigs = checkRangeHouse(areaCode, tenantCode);
            if(ListUtil.isEmpty(umUconfigs)){
                return null;
            }
            for(UmUconfig umUconfig : umUconfigs){
                if(StringUtils.isNotBlank(umUconfig.getUserinfoCode())){
                	warehouseCode += umUconfig.getUserinfoCode()+",";
                }
            }
            // Drops the trailing comma, so "U1,U2," becomes "U1,U2". If no entry had a code, the
            // string is empty, substring throws, and the catch below returns null.
            warehouseCode = warehouseCode.substring(0,warehouseCode.length()-1);
            queryMap = new HashMap<String, Object>();
           	queryMap.put("warehouseCode", warehouseCode);
           	queryMap.put("tenantCode", tenantCode);
           	queryMap.put("fuzzy", true);
            List<WhWarehouse> whWarehouses = this.queryWarehouseModelPage(queryMap);
            return whWarehouses;
        } catch (Exception e){
          logger.error(SYS_CODE + ".getWarehouseByCodeStr", e);
          return null;
        }
    }

	
	/**
	 * Returns the list from the link service's page query on warehouseCode and tenantCode, or null
	 * for a null domain.
	 */
	public List<WhUserwh> queryUserwh(WhWarehouseDomain whWarehouseDomain){
		if(null == whWarehouseDomain){
			return null;
		}
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("warehouseCode", whWarehouseDomain.getWarehouseCode());
		map.put("tenantCode", whWarehouseDomain.getTenantCode());
		QueryResult<WhUserwh> queryResult = whUserwhService.queryUserwhPage(map);
		List<WhUserwh> WhUserwhList = queryResult.getList();
		return WhUserwhList;
	}
	
	/**
	 * Each link gets a fresh domain carrying only its id, its tenantCode and the new
	 * warehouseName, so the name is the only business field sent. An empty list or a null domain
	 * does nothing.
	 */
	public void updateWarehouse(List<WhUserwh> whUserwhList,WhWarehouseDomain whWarehouseDomain){
		if(ListUtil.isNotEmpty(whUserwhList) && null != whWarehouseDomain){
			for (WhUserwh whUserwh : whUserwhList) {
	        	WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
	        	whUserwhDomain.setTenantCode(whUserwh.getTenantCode());
	        	whUserwhDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
	        	whUserwhDomain.setUserwhId(whUserwh.getUserwhId());
	        	 whUserwhService.updateUserwh(whUserwhDomain);
			}	
		}
	}
	
    /**
     * 根据区域代码获取仓库集合
     */
    public List<UmUconfig> checkRangeHouse(String areaCode,String tenantCode) {
    	    // The cache entry for configuration sort 3 and the tenant is read first. If it is
    	    // blank or an empty JSON array, the remote um.uconfig.queryUmUconfigPage service is
    	    // called with the parameters JSON-encoded under "map". An empty remote list gives
    	    // null. Otherwise that list is turned back into JSON and filtered by area. The remote
    	    // result is not written back to the cache.
    	    String json = null;
	        if(StringUtils.isBlank(areaCode) || StringUtils.isBlank(tenantCode)){
	        	logger.error(SYS_CODE + ".checkRangeHouse", "param-is-null");
                return null;
            }
	        json = DisUtil.getRemotMap("Um_uconfig_3", tenantCode);
            if(StringUtils.isBlank(json) || JSONArray.json2array(json).size() == 0){  //缓存没有数据查询数据库
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("tenatCode", tenantCode);
                paramMap.put("uconfigSort", "3");
                Map<String, Object> sendMap = new HashMap<String, Object>();
                sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                String configJson = internalInvoke("um.uconfig.queryUmUconfigPage", sendMap);
                SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(configJson, com.talvibex.laser.service.suppercore.transformer.SupQueryResult.class);
                if(ListUtil.isEmpty(supQueryResult.getList())){
                    logger.error(SYS_CODE + ".checkRange", "disResult-is-null");
                    return null;
                }
                json = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
            }
            return getRangeHouse(areaCode, json);
     }
    
    /**
     * Keeps only entries whose type is "wh". An entry with quality "whole" is kept for any area.
     * Any other "wh" entry is kept only when checkAreaHouse finds the area in its value.
     */
    private List<UmUconfig> getRangeHouse(String areaCode, String json) {
        List<UmUconfig> mlist=JsonUtil.buildNormalBinder().getJsonToList(json,com.talvibex.laser.service.warehouse.model.UmUconfig.class);
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".getRangeHouse","json-is-null");
            return null;
        }
        List<UmUconfig> resList = new ArrayList<UmUconfig>();
        boolean flg = false;
        for (UmUconfig uconfigDomain : mlist) {
        	if(StringUtils.isBlank(uconfigDomain.getUconfigType())) {
        		continue;
        	}
            if("wh".equals(uconfigDomain.getUconfigType())) {
            	if(StringUtils.isNotBlank(uconfigDomain.getUserinfoQuality()) && uconfigDomain.getUserinfoQuality().equals("whole")) {
            		resList.add(uconfigDomain);
					continue;
				}
            	flg = checkAreaHouse(uconfigDomain, areaCode);
            	if(flg) {
            		resList.add(uconfigDomain);
            	}
            }
        }
        return resList;
    }
    
    /**
     * The entry's uconfigLvalue is parsed as a JSON object, and the area matches only as an exact
     * key. For example, a value with key "110101" matches area "110101" but not "1101". A blank
     * value or an empty map gives false.
     */
    private boolean checkAreaHouse(UmUconfig uconfigDomain,String areaCode) {
        String uconfigLvalue=uconfigDomain.getUconfigLvalue();
         if(StringUtils.isBlank(uconfigLvalue)){
             return false;
         }
         HashMap<String, Object> areaMap  = (HashMap<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(uconfigLvalue,String.class,Object.class);
         if(MapUtil.isEmpty(areaMap)){
    	     return false;  
         }
         return areaMap.containsKey(areaCode);
    }
	
	
}
