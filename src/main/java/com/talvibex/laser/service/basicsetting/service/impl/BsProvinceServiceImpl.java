/*
 * Manages province records and the caches and events built from them. Public methods check a
 * domain object, copy it onto a BsProvince model with makeProvince, fill defaults, and then call
 * the mapper through private wrappers. Read wrappers log failures and return null or 0. Write
 * wrappers turn failures into ApiException. Successful single writes publish an add, edit or del
 * event through sendMsg. Other methods load provinces and areas into the DisUtil cache, and
 * saveAdministrativeDivisions bulk-imports a nested province and area JSON. bsProvinceMapper and
 * bsAreaService are only set through setters and must be injected before any call.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.basicsetting.dao.BsProvinceMapper;
import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.domain.FirstLetterUtils;
import com.talvibex.laser.service.basicsetting.model.BsArea;
import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.basicsetting.service.BsAreaService;
import com.talvibex.laser.service.basicsetting.service.BsProvinceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省份实现
 *
 */
public class BsProvinceServiceImpl extends BaseServiceImpl implements BsProvinceService {
	/**
	 * Prefix for the log and error codes used by the import path.
	 */
	public static final String SYS_CODE = "bs.BASIC_SETTING.BsProvinceServiceImpl";

	private BsProvinceMapper bsProvinceMapper;

	public void setBsProvinceMapper(BsProvinceMapper bsProvinceMapper) {
		this.bsProvinceMapper = bsProvinceMapper;
	}

	private BsAreaService bsAreaService;

	public void setBsAreaService(BsAreaService bsAreaService) {
		this.bsAreaService = bsAreaService;
	}

	/**
	 * Reads the current time from the database, not the JVM clock. On any failure it logs and
	 * returns null, so the timestamps set in setProvinceDefault can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.bsProvinceMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * 参数校验
	 */
	private String checkProvince(BsProvinceDomain bsProvinceDomain) {
		if (null == bsProvinceDomain) {
			return "参数为空";
		}
		StringBuilder msg = new StringBuilder();
		return msg.toString();
	}

	/**
	 * 设置默认值
	 */
	private void setProvinceDefault(BsProvince bsProvince) {
		if (null == bsProvince) {
			return;
		}
		if (null == bsProvince.getDataState()) {
			bsProvince.setDataState(0);
		}

		if (null == bsProvince.getGmtCreate()) {
			bsProvince.setGmtCreate(this.getSysDate());
		}
		bsProvince.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(bsProvince.getProvinceCode())){
			bsProvince.setProvinceCode(createUUIDString());
		}
	}

	/**
	 * 获取最大Code
	 */
	private int getProvinceMaxCode() {
		int code = 0;
		try {
			return this.bsProvinceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceMaxCode", e);
		}
		return code;
	}
		
	/**
	 * 设置修改默认值
	 */
	private void setProvinceUpdataDefault(BsProvince bsProvince) {
		if (null == bsProvince) {
			return;
		}
		bsProvince.setGmtModified(this.getSysDate());
	}
	
	/**
	 * model 保存省份
	 */
	private void saveProvinceModel(BsProvince bsProvince) throws ApiException {
		if (null == bsProvince) {
			return;
		}
		try {
			this.bsProvinceMapper.insert(bsProvince);
		} catch (Exception e) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.saveProvinceModel.ex", e);
		}
	}

	/**
	 * 根据Id获取省份
	 */
	private BsProvince getProvinceModelById(Integer provinceId) {
		if (null == provinceId) {
			return null;
		}
		try {
			return this.bsProvinceMapper.selectByPrimaryKey(provinceId);
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceModelById", e);
		}
		return null;
	}
	/**
     * 根据code获取省份
     */
    public BsProvince getProvinceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.bsProvinceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceModelByCode", e);
        }
        return null;
    }
	
    /**
     * 根据code删除省份
     */
    public void delProvinceModelByCode(Map<String, Object> paramMap) {
        // The delete must affect exactly one row. Zero rows (no match) and two or more rows
        // (duplicate codes) both raise the .num ApiException.
        int i = 0;
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        try {
            i = this.bsProvinceMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.delProvinceModelByCode.ex", e);
        }

        if(1!=i){
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.delProvinceModelByCode.num" );
        }
    }
	/**
	 * 根据Id删除省份
	 */
	private void deleteProvinceModel(Integer provinceId) throws ApiException {
		if (null == provinceId) {
			return;
		}
		int i = 0;
		try {
			// The same one-row rule as delProvinceModelByCode applies to deletes by primary key.
			i = this.bsProvinceMapper.deleteByPrimaryKey(provinceId);
		} catch (Exception e) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.deleteProvinceModel.ex", e);
		}
		if(1!=i){
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.deleteProvinceModel.num");
		}
	}

	/**
	 * 修改省份
	 */
	private void updateProvinceModel(BsProvince bsProvince) throws ApiException {
		if (null == bsProvince) {
			return;
		}
		try {
			this.bsProvinceMapper.updateByPrimaryKeySelective(bsProvince);
		} catch (Exception e) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvinceModel.ex", e);
		}
	}

	/**
	 * 修改省份状态
	 */
	private void updateStateProvinceModel(Integer provinceId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == provinceId || null == dataState) {
			return;
		}
		// The mapper receives the id, the new state and the old state in one map. A result of 0
		// rows means no row matched and is reported as .null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("provinceId", provinceId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.bsProvinceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateStateProvinceModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateStateProvinceModel.null");
		}
	}

	/**
	 * 拼装省份
	 */
	private BsProvince makeProvince(BsProvinceDomain bsProvinceDomain, BsProvince bsProvince) {
		if (null == bsProvinceDomain) {
			return null;
		}
		if (null == bsProvince) {
			bsProvince = new BsProvince();
		}
		try {
			BeanUtils.copyAllPropertys(bsProvince, bsProvinceDomain);
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.makeProvince", e);
			return null;
		}
		return bsProvince;
	}

	/**
	 * 获取省份集合
	 */
	private List<BsProvince> queryProvinceModelPage(Map<String, Object> paramWaterMap) {
		// Returns null on a query failure, and queryProvincePage passes that straight through as
		// the page list.
		try {
			logger.error("parammap--",paramWaterMap);
			return bsProvinceMapper.query(paramWaterMap);
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.queryProvinceModel", e);
		}
		return null;
	}

	/**
	 * 获取省份数量
	 */
	private int countProvince(Map<String, Object> paramWaterMap) {
		// Returns 0 on failure, so paging still gets a record count.
		int count = 0;
		try {
			count = this.bsProvinceMapper.count(paramWaterMap);
		} catch (Exception e) {
			this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.countProvince", e);
		}
		return count;
	}
	/**
	 * 发送事件
	 */
	private void sendMsg(String dir,BsProvince bsProvince){
		// The province is serialized to JSON as channelsendTxt, and its code becomes the opcode.
		// The whole inner map is then serialized again into one string under emChannelSendDomain
		// before the internal call. dir is "add", "edit" or "del" in this class.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "bsProvince");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(bsProvince));
		p.put("channelsendOpcode", bsProvince.getProvinceCode());
		p.put("tenantCode", bsProvince.getTenantCode());
		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
		internalInvoke("evm.emEngineService.send", paramsMap);
	}
	/**
	 * 保存省份数据
	 */
	@Override
	public void saveProvince(BsProvinceDomain bsProvinceDomain) throws ApiException {
		String msg = this.checkProvince(bsProvinceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.saveProvince.checkProvince", msg);
		}
		// Defaults are applied before the insert, so the event sent afterwards carries the final
		// code and timestamps. The event goes out only if the insert did not throw.
		BsProvince bsProvince = this.makeProvince(bsProvinceDomain, null);
		this.setProvinceDefault(bsProvince);
		this.saveProvinceModel(bsProvince);
		sendMsg("add", bsProvince);
	}

	/**
	 * 修改省份状态
	 */
	@Override
	public void updateProvinceState(Integer provinceId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateProvinceModel(provinceId, dataState, oldDataState);
	}
	
	/**
	 * 修改省份数据
	 */
	@Override
	public void updateProvince(BsProvinceDomain bsProvinceDomain) throws ApiException {
		String msg = this.checkProvince(bsProvinceDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvince.checkProvince", msg);
		}
		// The stored row must exist; its id comes from the domain object.
		BsProvince oldBsProvince = this.getProvinceModelById(bsProvinceDomain.getProvinceId());
		if (null == oldBsProvince) {
			throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvince.null", "数据为空");
		}
		BsProvince bsProvince = this.makeProvince(bsProvinceDomain, oldBsProvince);
		this.setProvinceUpdataDefault(bsProvince);
		this.updateProvinceModel(bsProvince);
		sendMsg("edit", bsProvince);
	}

	/**
	 * 获取省份数据
	 */
	@Override
	public BsProvince getProvince(Integer provinceId) {
		return this.getProvinceModelById(provinceId);
	}

	/**
	 * 删除省份
	 */
	@Override
	public void deleteProvince(Integer provinceId) throws ApiException {
		// The row is loaded and published before it is deleted, because it could no longer be read
		// afterwards.
		sendMsg("del", getProvinceModelById(provinceId));
		this.deleteProvinceModel(provinceId);
	}
	/**
	 * 省份查询
	 */
	@Override
	public QueryResult<BsProvince> queryProvincePage(Map<String, Object> map) {
		// The same filter map drives both the list and the count. The count becomes the PageTools
		// record count.
		List<BsProvince> bsProvinceList = this.queryProvinceModelPage(map);
		QueryResult<BsProvince> queryResult = new QueryResult<BsProvince>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countProvince(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(bsProvinceList);
		return queryResult;
	}

	/**
     * 根据code 获取省份数据
     */
    @Override
    public BsProvince getProvinceByCode(Map<String, Object> map) {
        
        return getProvinceModelByCode(map);
    }
    
    /**
     * 根据code 删除省份数据
     */
    @Override
    public void delProvinceByCode(Map<String, Object> map) throws ApiException{
        delProvinceModelByCode(map);
    }
    
    final String provinceCache_key = "provinceCache_key";

    @Override
    public void queryProvinceCache() {
        // An empty map applies no filter, so every province row is cached under provinceCache_key.
        List<BsProvince> bsProvinceList = this.queryProvinceModelPage(new HashMap<String, Object>());
        DisUtil.set(provinceCache_key, JsonUtil.buildNormalBinder().jsonObject(bsProvinceList));
    }
    
    final String provinceAndAreaCache_key = "provinceAndAreaCache_key";
    @Override
    public void queryProvinceAndAreaCache() {
        HashMap<String,Object> map = new HashMap<String,Object>();
        // Provinces are selected by a fixed tenant code. Their areas are fetched with the same
        // tenant and areaParentCode "-1", meaning only areas with no parent area.
        map.put("tenantCode" , "11111111");
        // 查询省份
        List<BsProvince> bsProvinceList = this.queryProvinceModelPage(map);
        if(ListUtil.isNotEmpty(bsProvinceList)){
            HashMap<String,Object> paramArea = new HashMap<String,Object>();
            paramArea.put("tenantCode" , "11111111");
            paramArea.put("areaParentCode" , "-1");
        	for (BsProvince bsProvince : bsProvinceList) {
        		// Province codes must parse as integers, or parseInt throws NumberFormatException.
        		// A code below 5 skips the lookup and gets one synthetic child area named after
        		// the province plus "市", reusing the province's code and tenant. For example, code
        		// "3" named X gets the single child "X市" with code "3". Other codes query their
        		// areas, and each pass overwrites provinceCode in the shared paramArea map.
        		if (Integer.parseInt(bsProvince.getProvinceCode()) < 5) {
					BsArea bsArea = new BsArea();
					List<BsArea> areaList = new ArrayList<>();
					bsArea.setAreaName(bsProvince.getProvincName() + "市");
					bsArea.setAreaCode(bsProvince.getProvinceCode());
					bsArea.setTenantCode(bsProvince.getTenantCode());
					areaList.add(bsArea);
					bsProvince.setChildren(areaList);
				} else {
					paramArea.put("provinceCode" , bsProvince.getProvinceCode());
					List<BsArea> list = this.bsAreaService.queryAreaList(paramArea);
					bsProvince.setChildren(list);
				}
            }
        }
        
        // The result is cached even when the province list is empty or null.
        DisUtil.set(provinceAndAreaCache_key, JsonUtil.buildNormalBinder().toJson(bsProvinceList));
    }
    
    final String cityCache_key = "cityCache_key";
    @Override
    public void queryCityCache(){
    	HashMap<String,Object> paramArea = new HashMap<String,Object>();
    	paramArea.put("tenantCode" , "11111111");
    	paramArea.put("areaParentCode" , "-1");
        // Excludes province codes 1 to 4, the same codes that receive a synthetic child in
        // queryProvinceAndAreaCache. Results are ordered by area name converted to GBK.
        paramArea.put("notProvinceCode", "1,2,3,4");
        paramArea.put("order", true);
        paramArea.put("orderStr", "CONVERT(AREA_NAME USING gbk)");
    	List<BsArea> list = this.bsAreaService.queryAreaList(paramArea);
    	// An empty result logs and returns, leaving any earlier cityCache_key entry untouched.
    	if(ListUtil.isEmpty(list)){
            logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl" + "queryCityCache result is null", paramArea);
            return;
        } 
    	Map<String, String> areaMap = new HashMap<String, String>();
        Map<String, List<BsArea>> areaMapList = new HashMap<String, List<BsArea>>(); 
        List<BsArea> areaListNull = new ArrayList<BsArea>();
        // Pre-fills the letters A to Z with the JSON of an empty list, so every letter key exists
        // even when no city starts with it.
        char xx = 'A';
        for(int i=0;i<26;i++){
        	areaMap.put(String.valueOf(xx),JsonUtil.buildNormalBinder().toJson(areaListNull));
        	xx++;
        }
        FirstLetterUtils firstLetterUtils = new FirstLetterUtils();
        for(BsArea bsArea : list){
        		// Area names must be non-empty or substring throws. Each area goes under the
        		// upper-cased first letter from FirstLetterUtils, and areas with a blank letter
        		// are dropped. That letter's JSON is rebuilt after each addition, so areaMap
        		// always holds the full list. For example, two areas whose letter is "b" leave key
        		// "B" holding a two-element JSON array. A letter outside A to Z adds a new key.
        		String firstLetter = firstLetterUtils.getFirstLetter(bsArea.getAreaName().substring(0, 1));
        		if (StringUtils.isNotBlank(firstLetter)) {
        			firstLetter = firstLetter.toUpperCase();
        			if (areaMapList.containsKey(firstLetter)) {
        				List<BsArea> areaList = areaMapList.get(firstLetter);
        				areaList.add(bsArea);
        				areaMapList.put(firstLetter, areaList);
        				String areaListJson = JsonUtil.buildNormalBinder().toJson(areaList);
        				areaMap.put(firstLetter, areaListJson);
        			} else {
        				List<BsArea> areaList = new ArrayList<>();
        				areaList.add(bsArea);
        				areaMapList.put(firstLetter, areaList);
        				String areaListJson = JsonUtil.buildNormalBinder().toJson(areaList);
        				areaMap.put(firstLetter, areaListJson);
        			}
        		}
        	}
        
        // Stores the letter-to-JSON map as a single map entry under cityCache_key.
        DisUtil.setMap(cityCache_key, areaMap);
    }
    
    /**
     * 保存中华人民共和国行政区划数据
     */
	@Override
	public void saveAdministrativeDivisions(String json) throws IOException {
		this.logger.error(BsProvinceServiceImpl.SYS_CODE + ".saveAdministrativeDivisionsOfChina", json);
		ObjectMapper mapper = new ObjectMapper();
		// The input must be a JSON array of provinces. Each province needs code, name and a
		// children array of areas, and each area needs its own children array. A missing children
		// list makes the loops throw NullPointerException.
		List<LinkedHashMap<String, Object>> list = (List) mapper.readValue(json, Object.class);
		List<BsProvinceDomain> provinceDomainList = new ArrayList<>();
		List<BsAreaDomain> areaDomainList = new ArrayList<>();
		BsProvinceDomain bsProvinceDomain = null;
		BsAreaDomain parent = null;
		BsAreaDomain child = null;
		for (Map map : list) {	// 深度遍历json
			bsProvinceDomain = new BsProvinceDomain();
			bsProvinceDomain.setProvinceCode((String)map.get("code"));
			bsProvinceDomain.setProvincName((String)map.get("name"));
			// Imported provinces and areas all use a fixed tenant code, unlike the fixed tenant
			// code that the cache queries filter on.
			bsProvinceDomain.setTenantCode("00000000");
			List<LinkedHashMap> parentAreaList = (List<LinkedHashMap>)map.get("children");
			for (LinkedHashMap parentArea : parentAreaList) {
				parent = new BsAreaDomain();
				// Areas directly under a province get parent code "-1", the same marker the cache
				// queries use to find them.
				parent.setAreaParentCode("-1");
				parent.setAreaCode((String)parentArea.get("code"));
				parent.setAreaName((String)parentArea.get("name"));
				parent.setProvinceCode(bsProvinceDomain.getProvinceCode());
				parent.setTenantCode("00000000");
				List<LinkedHashMap> childAreaList = (List<LinkedHashMap>)parentArea.get("children");
				for (LinkedHashMap childArea : childAreaList) {
					child = new BsAreaDomain();
					child.setAreaParentCode(parent.getAreaCode());
					child.setAreaCode((String)childArea.get("code"));
					child.setAreaName((String)childArea.get("name"));
					child.setProvinceCode(parent.getProvinceCode());
					child.setTenantCode("00000000");
					areaDomainList.add(child);
				}
				// Each parent is appended after its children. For a province "P" with area "A"
				// that holds child "B", areaDomainList becomes [B with parent A, A with parent
				// -1], both with provinceCode "P".
				areaDomainList.add(parent);
			}
			provinceDomainList.add(bsProvinceDomain);
		}
		// Provinces are inserted before areas. An exception from the province batch stops the
		// method before any area is saved.
		this.saveBsProvinceBatch(provinceDomainList);
		this.bsAreaService.saveAreaList(areaDomainList);
	}
	
	/**
	 * A null or empty list throws ApiException. Each entry gets makeProvince and
	 * setProvinceDefault as in saveProvince, but all rows go to one insertBatch call and no events
	 * are sent.
	 */
	private void saveBsProvinceBatch(List<BsProvinceDomain> bsProvinceDomainList){
        if (null == bsProvinceDomainList || bsProvinceDomainList.isEmpty()) {
        	this.logger.error(BsProvinceServiceImpl.SYS_CODE + ".saveBsProvinceBatch", "param is null");
            throw new ApiException(BsProvinceServiceImpl.SYS_CODE + ".saveBsProvinceBatch", "param is null");
        }
        List<BsProvince> provinceList = new ArrayList<>();
        String code = "";
        for (BsProvinceDomain bsProvinceDomain : bsProvinceDomainList) {
            BsProvince bsProvince = this.makeProvince(bsProvinceDomain, null);
            this.setProvinceDefault(bsProvince);
            provinceList.add(bsProvince);
        }
        this.bsProvinceMapper.insertBatch(provinceList);
	}
	
}
