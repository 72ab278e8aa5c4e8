/*
 * Manages city code records through PosCityCodeMapper and serves a three-level region hierarchy
 * from a shared cache. The save and update paths turn a PosCityCodeDomain into a PosCityCode by
 * property copy and stamp it with database time before writing. queryCityCodeLoadCache reads all
 * rows in one pass and files them under the last province and city seen, so the grouping depends
 * on the order queryForCache returns. It writes three JSON maps (provinces, cities by province,
 * counties by city) to DisUtil. queryCityCodeList reads those maps back, so it only finds data
 * after a load has run.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosCityCodeMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosCityCodeDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosCityCode;
import com.talvibex.laser.service.pos.baseinfo.service.CityCodeService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * CityCodeServiceImpl
 * 城市信息
 */
public class CityCodeServiceImpl extends BaseServiceImpl implements CityCodeService {
    /**
     * Prefix for every log tag and ApiException code raised in this class.
     */
    public static final String SYS_CODE = "pb.POS.BASEINFO.CityCodeServiceImpl";   	
    /**
     * Only codes of exactly this length are grouped into the cache; others are skipped during the
     * load.
     */
    public static final Integer CITY_CODE_LENGTH = 4;
    /**
     * provinceMap has a single entry under this key, holding the list of all provinces; query
     * types 0 and 3 read it.
     */
    public static final String PROVINCE_MAP_KEY = "0000";
    
	//缓存对应的key
	public static final String CACHECITYCODE_PROVINCE = "CACHE_PROVINCE";
	/**
	 * Each key holds the JSON of one map written by queryCityCodeLoadCache and parsed back by
	 * queryCityCodeList.
	 */
	public static final String CACHECITYCODE_CITY = "CACHE_CITY";
	public static final String CACHECITYCODE_AREA = "CACHE_AREA";


    
    /**
     * Set by the setter; every read, write and cache source query in this class goes through it.
     */
    private PosCityCodeMapper posCityCodeMapper;
    public void setPosCityCodeMapper(PosCityCodeMapper posCityCodeMapper) {
        this.posCityCodeMapper = posCityCodeMapper;
    }
    
    /**
     * On a mapper failure this returns null, and save and update then fail.
     */
    private Date getSysDate() {
        // Time comes from the database through selectSysDate, not from the JVM clock.
        try{
            return this.posCityCodeMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Yields a message only for null input; the empty string means valid, and callers throw only
     * when the result is non-blank.
     */
    private String checkCityCode( PosCityCodeDomain posCityCodeDomain) {
        if (posCityCodeDomain == null) {
            return "参数为空";
        }
        String errorInfo = "";
      
        return errorInfo;
    }

    /**
     * dataState and gmtCreate are filled only when unset, but gmtModified is always overwritten;
     * getSysDate may run twice, so the two stamps can differ slightly.
     */
    private void setCityCodeDefault(PosCityCode posCityCode) {
        if (posCityCode == null) {
            return;
        }
        if (posCityCode.getDataState() == null) {
            posCityCode.setDataState(0);
        }
        if (posCityCode.getGmtCreate() == null) {
            posCityCode.setGmtCreate(this.getSysDate());
        }
        posCityCode.setGmtModified(this.getSysDate());
    }
    
   

  /**
   * 获取最大的城市代码
   * @return
   */
  private int getMaxCode(){
	  // A mapper exception is logged and yields 0 instead of propagating.
	  int maxCode = 0;
	  try {
		 maxCode = posCityCodeMapper.getMaxCode();
      } catch (Exception e) {
	        this.logger.error(SYS_CODE + ".getMaxCode", e);
	    }
     return maxCode;
  }

    /**
     * Only the modification stamp is refreshed; the creation date and data state are left as the
     * copied values.
     */
    private void setCityCodeUpdataDefault(PosCityCode posCityCode) {
        if (posCityCode == null) {
            return;
        }
        posCityCode.setGmtModified(this.getSysDate());
    }


    private void saveCityCodeModel(PosCityCode posCityCode) throws ApiException {
        if (posCityCode == null) {
            return;
        }
        // Any mapper exception is rethrown as ApiException, so the failure reaches the
        // saveCityCode caller.
        try {
            this.posCityCodeMapper.insert(posCityCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper error alike; updateCityCode reports
     * all three as 数据为空.
     */
    private PosCityCode getCityCodeModelById(Integer cityCodeId) {
        if (cityCodeId == null) {
            return null;
        }
        try {
            return this.posCityCodeMapper.selectByPrimaryKey(cityCodeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCityCodeModelById", e);
            return null;
        }
    }

    private void deleteCityCodeModel(Integer cityCodeId) throws ApiException {
        if (cityCodeId == null) {
            return;
        }
        int count = 0;
        try {
            count = this.posCityCodeMapper.deleteByPrimaryKey(cityCodeId);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".deleteCityCodeModel.ex");
        }
        // Exactly one row must be removed; an id that matches no row gives count 0 and raises the
        // .num error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteCityCodeModel.num");
        }

    }

    private void updateCityCodeModel(PosCityCode posCityCode)throws ApiException {
        if (posCityCode == null) {
            return;
        }
        try {
        	posCityCodeMapper.updateByPrimaryKeySelective(posCityCode);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateCityCodeModel.ex");
        }
    }
    
    /**
     * Sends the id, new state and expected old state to the mapper in one map. A null id or new
     * state makes this a silent no-op, while zero rows updated raises the .null error.
     */
    private void updateStateCityCodeModel(Integer cityCodeId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == cityCodeId || null == dataState) {
            return;
        }
        Map<String,Object> paramMap= new HashMap<String, Object>();
        paramMap.put("cityCodeId", cityCodeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
        	count = this.posCityCodeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateCityCodeModel.ex");
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCityCodeModel.null");
        }
        return;
    }


    /**
     * Copies the domain's properties into the given model, or into a new one when none is passed;
     * update passes the loaded row. A copy failure is only logged, so the model may come back
     * partly filled.
     */
    private PosCityCode makeCityCode(PosCityCodeDomain posCityCodeDomain, PosCityCode posCityCode ) {
        if (posCityCodeDomain == null) {
            return null;
        }
        if (posCityCode == null){
        	posCityCode = new PosCityCode();
        }
        try {
            BeanUtils.copyAllPropertys(posCityCode, posCityCodeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCityCode", e);
        }
        return posCityCode;
    }

    /**
     * Returns null on a mapper error, and queryCityCodePage then puts that null list into the
     * result.
     */
    private List<PosCityCode> queryCityCodeModelPage(Map<String, Object> parammap) {
        try {
           return posCityCodeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCityCodeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on a mapper error, so the page shows zero records instead of failing.
     */
    private int countCityCode(Map<String, Object> parammap) {
        int count = 0;
        try {
        	count = this.posCityCodeMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCityCode", e);
        }
        return count;
    }

    /**
     * Order matters: validate, convert, apply defaults, then insert. The date check catches a
     * failed getSysDate before the insert runs.
     */
    @Override
    public void saveCityCode( PosCityCodeDomain posCityCodeDomain) throws ApiException {
        String errorInfo = this.checkCityCode(posCityCodeDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveCityCode.checkCityCode", errorInfo);
        }
        
        PosCityCode posCityCode = this.makeCityCode(posCityCodeDomain, null);
        this.setCityCodeDefault(posCityCode);
        if (posCityCode.getGmtCreate() == null || posCityCode.getGmtModified() == null) {
            throw new ApiException(SYS_CODE + ".saveCityCode.getSysDate");
        }
        this.saveCityCodeModel(posCityCode);
    }


    /**
     * Delegates directly; all argument handling is in updateStateCityCodeModel.
     */
    @Override
    public void updateCityCodeState(Integer cityCodeId,Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateCityCodeModel(cityCodeId,dataState,oldDataState);
    }

    @Override
    public void updateCityCode(PosCityCodeDomain posCityCodeDomain) throws ApiException {
        String errorInfo = this.checkCityCode(posCityCodeDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateCityCode.checkCityCode", errorInfo);
        }
        // The domain is non-null here because checkCityCode passed. A null id makes the lookup
        // return null and raises the .null error.
        PosCityCode oldPosCityCode = this.getCityCodeModelById(posCityCodeDomain.getCityCodeId());
        if (null == oldPosCityCode) {
            throw new ApiException(SYS_CODE + ".updateCityCode.null", "数据为空");
        }
        PosCityCode posCityCode = this.makeCityCode(posCityCodeDomain, oldPosCityCode);
        this.setCityCodeUpdataDefault(posCityCode);
        if (posCityCode.getGmtModified() == null) {
            throw new ApiException(SYS_CODE + ".updateCityCode.getSysDate");
        }
        this.updateCityCodeModel(posCityCode);
    }

    @Override
    public PosCityCode getCityCode(Integer cityCodeId) {
        return this.getCityCodeModelById(cityCodeId);
    }

    @Override
    public void deleteCityCode(Integer cityCodeId) throws ApiException {
        this.deleteCityCodeModel(cityCodeId); 
    }

    /**
     * The list and the count are separate queries on the same parameter map; only the record count
     * is set on PageTools.
     */
    @Override
    public QueryResult<PosCityCode> queryCityCodePage(Map<String, Object> parammap) {
    	List<PosCityCode> list = this.queryCityCodeModelPage(parammap);
        QueryResult<PosCityCode> result = new QueryResult<PosCityCode>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCityCode(parammap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	

    
	//直辖市
	//北京、天津、上海、重庆
	public static final String BEI_JING="1000";
	public static final String TIAN_JIN="1100";
	public static final String SHANG_HAI="2900";
	public static final String CHONG_QING="6900";
    /**
     * Builds the maps in one pass, carrying the last seen province and city codes across rows. A
     * code ending in 00 is a province, one ending in a single 0 is a city, and any other is a
     * county. For example, rows 3200, 3210, 3211 give provinceMap {0000:[3200]}, cityMap
     * {3200:[3210]} and areaMap {3210:[3211]}.
     */
    @Override
	public void queryCityCodeLoadCache(){
    	
        this.info(SYS_CODE + ".queryCityCodeLoadCache","=====CityCode==start===="+ServletMain.getAppName());
               
        List<PosCityCodeDomain> cityCodes= this.posCityCodeMapper.queryForCache();
        
        //直辖市
        List<String> zhixiashi=new ArrayList<String>();
        zhixiashi.add(BEI_JING);
        zhixiashi.add(TIAN_JIN);
        zhixiashi.add(SHANG_HAI);
        zhixiashi.add(CHONG_QING);
        
        Map<String,List<PosCityCodeDomain>> provinceMap = new HashMap<String,List<PosCityCodeDomain>>();
        Map<String,List<PosCityCodeDomain>> cityMap = new HashMap<String,List<PosCityCodeDomain>>();
        Map<String,List<PosCityCodeDomain>> areaMap = new HashMap<String,List<PosCityCodeDomain>>();
        
        String allFalg="*";
        String provinceSuffix="00";
        String citySuffix="0";
        	String provinceCode= null;
        	String cityCode=null;
        	// A blank code stops the whole load before anything is written to DisUtil, so the
        	// cache keeps whatever it held before; the missing-parent returns below behave the
        	// same.
        	for(PosCityCodeDomain posCityCodeDomain : cityCodes){
        		if(StringUtils.isBlank(posCityCodeDomain.getCityCode())){
        			this.logger.error(SYS_CODE + ".queryCityCodeLoadCache", "==城市代码为空");
        			return;
        		}
        		
        		//如果遍历到带“*”的，或长度不等于4的跳过
        		if(posCityCodeDomain.getCityCode().equals(allFalg) || posCityCodeDomain.getCityCode().length() != CITY_CODE_LENGTH){
        			continue;
        		}
        		
        		//直辖市很奇葩很特殊
        		if(zhixiashi.contains(posCityCodeDomain.getCityCode())){
        			provinceCode= posCityCodeDomain.getCityCode();
        			cityCode=posCityCodeDomain.getCityCode();
        			
            		List<PosCityCodeDomain> provinceList = provinceMap.get(PROVINCE_MAP_KEY);
            		List<PosCityCodeDomain> cityList = cityMap.get(posCityCodeDomain.getCityCode());
            		List<PosCityCodeDomain> areaList = areaMap.get(posCityCodeDomain.getCityCode());
            		if(provinceList != null){
            			provinceList.add(posCityCodeDomain);
            		}else{
            			provinceList = new ArrayList<PosCityCodeDomain>();
            			provinceList.add(posCityCodeDomain);
            			provinceMap.put(PROVINCE_MAP_KEY, provinceList);
            		}
            		if(cityList != null){
            			cityList.add(posCityCodeDomain);
            		}else{
            			cityList = new ArrayList<PosCityCodeDomain>();
            			cityList.add(posCityCodeDomain);
        				cityMap.put(provinceCode, cityList);
            		}
            		if(areaList != null){
            			areaList.add(posCityCodeDomain);
            		}else{
            			areaList = new ArrayList<PosCityCodeDomain>();
            			areaList.add(posCityCodeDomain);
        				areaMap.put(cityCode, areaList);
            		}
            		continue;
        		}
        		
        		//判断是否为省
        		if(posCityCodeDomain.getCityCode().substring(2).equals(provinceSuffix)){
        			provinceCode = posCityCodeDomain.getCityCode();
        			
        			List<PosCityCodeDomain> provinceList = provinceMap.get(PROVINCE_MAP_KEY);
        			if(provinceList != null){
        				provinceList.add(posCityCodeDomain);
        				continue;
        			}
        			provinceList = new ArrayList<PosCityCodeDomain>();
        			provinceList.add(posCityCodeDomain);
        			provinceMap.put(PROVINCE_MAP_KEY, provinceList);
        			continue;
        		}
        		
        		//判断是否为市
        		if(posCityCodeDomain.getCityCode().substring(3).equals(citySuffix)){
        			cityCode = posCityCodeDomain.getCityCode();
        			
        			if(provinceCode != null){
        				List<PosCityCodeDomain> cityList = cityMap.get(provinceCode);
        				if(cityList != null){
        					cityList.add(posCityCodeDomain);
        					continue;
        				}
        				cityList = new ArrayList<PosCityCodeDomain>();
        				cityList.add(posCityCodeDomain);
        				cityMap.put(provinceCode, cityList);
        				continue;
        			}else{
        				this.logger.error(SYS_CODE + ".queryCityCodeLoadCache", "==添加市时，省代码为空");
        				return;
        			}
        		}
        		
        		//市不为空，遍历为县，添加到县级对象中
        		if(cityCode == null){
        			this.logger.error(SYS_CODE + ".queryCityCodeLoadCache", "==添加县时，市代码为空");
        			return;
        		}
    			List<PosCityCodeDomain> areaList = areaMap.get(cityCode);
    			if(areaList != null){
    				areaList.add(posCityCodeDomain);
    				continue;
    			}
				areaList = new ArrayList<PosCityCodeDomain>();
				areaList.add(posCityCodeDomain);
				areaMap.put(cityCode, areaList);
        	}
        	
        
        	//转化json
        String provinceJsonString = JsonUtil.buildNormalBinder().toJson(provinceMap);
        String cityJsonString = JsonUtil.buildNormalBinder().toJson(cityMap);
        String areaJsonString = JsonUtil.buildNormalBinder().toJson(areaMap);
        DisUtil.setVer(CACHECITYCODE_PROVINCE, provinceJsonString);
        DisUtil.setVer(CACHECITYCODE_CITY,cityJsonString);
        DisUtil.setVer(CACHECITYCODE_AREA,areaJsonString);
        this.info(SYS_CODE + ".queryCityCodeLoadCache","=====dd==end===="+ServletMain.getAppName());
        
    }
    
    /**
     * Values accepted by queryCityCodeList's type argument.
     */
    public static final String QUERY_TYPE_PROVINCE = "0";
    public static final String QUERY_TYPE_CITY = "1";
    public static final String QUERY_TYPE_AREA = "2";
    public static final String QUERY_TYPE_BACK = "3";

    /**
     * Type 0 returns all provinces and ignores code. Type 1 returns the cities under province
     * code, type 2 the counties under city code, and type 3 the chain upward from a county. type
     * must be non-null. An unknown type or a missing cache map yields null.
     */
    @Override
	public List<PosCityCodeDomain> queryCityCodeList(String code,String type) {
    	List<PosCityCodeDomain> cityCodeList=null;  
    	if(type.equals(QUERY_TYPE_PROVINCE)){
        	Map<String, List<PosCityCodeDomain>> provinceMap = DisUtil.getMapByListJson(CACHECITYCODE_PROVINCE, String.class, PosCityCodeDomain.class);
        	if(provinceMap!=null){
        		cityCodeList=provinceMap.get(PROVINCE_MAP_KEY);
        	}
    	}else if(type.equals(QUERY_TYPE_CITY)){
    		Map<String, List<PosCityCodeDomain>> cityMap = DisUtil.getMapByListJson(CACHECITYCODE_CITY, String.class, PosCityCodeDomain.class);
    		if(cityMap!=null){
				cityCodeList=cityMap.get(code);
    		}
    	}else if(type.equals(QUERY_TYPE_AREA)){
    		Map<String, List<PosCityCodeDomain>> areaMap = DisUtil.getMapByListJson(CACHECITYCODE_AREA, String.class, PosCityCodeDomain.class);
    		if(areaMap!=null){
    			cityCodeList= areaMap.get(code);
    		}
    	}else if(type.equals(QUERY_TYPE_BACK)){
    		// The upward walk needs all three maps; if any one is absent the result is null.
    		Map<String, List<PosCityCodeDomain>> provinceMap = DisUtil.getMapByListJson(CACHECITYCODE_PROVINCE, String.class, PosCityCodeDomain.class);
    		Map<String, List<PosCityCodeDomain>> cityMap = DisUtil.getMapByListJson(CACHECITYCODE_CITY, String.class, PosCityCodeDomain.class);
    		Map<String, List<PosCityCodeDomain>> areaMap = DisUtil.getMapByListJson(CACHECITYCODE_AREA, String.class, PosCityCodeDomain.class);
    		if(areaMap == null || provinceMap == null || cityMap== null){
    			return null;
    		}
    		cityCodeList= new ArrayList<PosCityCodeDomain>();
    			List<PosCityCodeDomain> tempList=null;
    			String provinceCode = null;
        		String cityCode = null;
        		boolean flag=false;
        		// Finds the county among all areaMap lists; the key of the list holding it is its
        		// city code. The result is ordered county, city, province: 3211 gives [3211, 3210,
        		// 3200], and municipality 1000 gives [1000, 1000, 1000].
        		for(String key : areaMap.keySet()){
        			tempList = areaMap.get(key);
        			for(PosCityCodeDomain posCityCodeDomain : tempList){
        				if(posCityCodeDomain.getCityCode().equals(code)){
        					cityCode = key;
        					cityCodeList.add(posCityCodeDomain);
        					flag = true;
        					break;
        				}
        			}
        			if(flag)
        				break;
        		}
        		// Only codes stored as counties match, so a city or ordinary province code returns
        		// null rather than an empty list.
        		if(cityCode == null){
        			return null;
        		}
        		flag=false;
        		// Same search one level up: the cityMap key holding the city is its province code.
        		for(String key : cityMap.keySet()){
        			tempList = cityMap.get(key);
        			for(PosCityCodeDomain posCityCodeDomain : tempList){
        				if(posCityCodeDomain.getCityCode().equals(cityCode)){
        					provinceCode = key;
        					cityCodeList.add(posCityCodeDomain);
        					flag = true;
        					break;
        				}
        			}
        			if(flag)
        				break;
        		}
        		// The province is looked up in the single list under PROVINCE_MAP_KEY; if no
        		// province code was found, nothing matches and only two entries are returned.
        		tempList = provinceMap.get(PROVINCE_MAP_KEY);
        		for(PosCityCodeDomain posCityCodeDomain : tempList){
        			if(posCityCodeDomain.getCityCode().equals(provinceCode)){
        				cityCodeList.add(posCityCodeDomain);
        				break;
        			}
        		}
    	}
        	return cityCodeList;
	}

    
}
