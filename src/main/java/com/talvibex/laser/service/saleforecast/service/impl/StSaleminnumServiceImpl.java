/*
 * Manages minimum-sale-quantity rows through a mapper and keeps two distributed cache maps in step
 * with the rows in the started state. Writes build a row with createStSaleminnum or copy the
 * loaded row, persist it, and then call updateStSaleminnumCache or deleteStSaleminnumCache,
 * depending on whether the resulting state equals the started constant. One cache map holds a JSON
 * array of started rows, sorted by weight and id, for each list key from getSaleminnumKey. The
 * other holds the JSON of one row for each getUprovalueKey field. querySaleminnumoadCache rebuilds
 * both maps from the database, and makeSaleminnumCache moves rows between states by comparing
 * their start and end dates with database time.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.SaleforecastConstants;
import com.talvibex.laser.service.saleforecast.dao.StSaleminnumMapper;
import com.talvibex.laser.service.saleforecast.domain.StSaleminnumDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleminnumReDomain;
import com.talvibex.laser.service.saleforecast.model.StSaleminnum;
import com.talvibex.laser.service.saleforecast.service.StSaleminnumService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 不备货平台最小销售数量 服务类
 */
public class StSaleminnumServiceImpl extends BaseServiceImpl implements StSaleminnumService {


   	/**
   	 * Prefix for each log entry and ApiException code raised here, followed by the method name and
   	 * a suffix.
   	 */
   	private static final String SYS_CODE = "st.StSaleminnumServiceImpl";

	/**
	 * Set through the setter below; every mapper call in this class uses it, so it must be set
	 * before any other method runs.
	 */
	private StSaleminnumMapper stSaleminnumMapper;

	public void setStSaleminnumMapper(StSaleminnumMapper stSaleminnumMapper) {
		this.stSaleminnumMapper = stSaleminnumMapper;
	}
	
	// 获取系统时间
	private Date getSysDate() {
		// Reads the current time from the database, not the JVM clock, so timestamps and the
		// start/end checks share one clock; on failure it logs and returns null.
		try {
			return stSaleminnumMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}

		return null;
	}

	private String checkSaleminnum( StSaleminnumDomain stSaleminnumDomain) {
		// Returns an empty string when the domain passes, otherwise the collected messages, each
		// ending with ';'. A null domain returns its own message at once. Only the tenant code is
		// checked, and callers treat any non-blank result as a rejection.
		String errorInfo = "";
		if (null == stSaleminnumDomain) {
			return "参数为空";
		}

		if (StringUtils.isBlank(stSaleminnumDomain.getTenantCode())) {
			errorInfo += "TenantCode为空;";
		}
		return errorInfo;
	}

    private void setSaleminnumDefault(StSaleminnum stSaleminnum){
        // Fills the fields a new row needs before insert. The state becomes 0 when absent, but
        // checkStart runs afterwards and wins, so a row whose date window already covers the
        // database time is stored as 2 whatever state the caller sent.
        if (null == stSaleminnum) {
            return;
        }
        if (null==stSaleminnum.getDataState()){
            stSaleminnum.setDataState(0);
        }
        
        if (checkStart(stSaleminnum)) {
            stSaleminnum.setDataState(2);
        }

        // A blank property or property value becomes "all", which then feeds getUprovalueKey; for
        // tenant T1 with both parts defaulted the key is "all-all-T1".
        if (StringUtils.isBlank(stSaleminnum.getSaleminnumUpro())) {
        	stSaleminnum.setSaleminnumUpro("all");
        }
        if (StringUtils.isBlank(stSaleminnum.getSaleminnumUprovalue())) {
        	stSaleminnum.setSaleminnumUprovalue("all");
        }
		// One database time read serves both timestamps, so a new row gets equal create and
		// modified times unless the caller supplied gmtCreate.
		Date sysDate = this.getSysDate();
		if (null == stSaleminnum.getGmtCreate()) {
			stSaleminnum.setGmtCreate(sysDate);
		}
		stSaleminnum.setGmtModified(sysDate);
		// A code is generated only when the caller gave none, through the inherited getNo with
		// this row's tenant. The code is what saveSaleminnum returns and what the cached lists
		// match entries on.
		if (StringUtils.isBlank(stSaleminnum.getSaleminnumCode())) {
			stSaleminnum.setSaleminnumCode(getNo(null, "StSaleminnum", "stSaleminnum",
					stSaleminnum.getTenantCode()));
		}
    }

    private int getSaleminnumMaxCode(){
		int code = 0;
        try {
            code = stSaleminnumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSaleminnumMaxCode", e);
        }
        return code;
    }

	private void setSaleminnumUpdataDefault(StSaleminnum stSaleminnum) {
		if (null == stSaleminnum) {
			return;
		}

		// Only the modified time is refreshed on update; creation time, code and state keep the
		// values already on the row.
		stSaleminnum.setGmtModified(this.getSysDate());
	}

	//增加不备货平台最小销售数量
	private void saveSaleminnumModel(StSaleminnum stSaleminnum) throws ApiException {
		if (null == stSaleminnum) {
			return;
		}
		// Mapper failures are rethrown as ApiException with the cause, so a failed insert stops
		// the caller before any cache write.
		try {
			stSaleminnumMapper.insert(stSaleminnum);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE + ".saveSaleminnumModel.ex",e);
		}
	}

	//批量新增不备货平台最小销售数量
	private void saveSaleminnumBatchModel(List<StSaleminnum>stSaleminnumList) throws ApiException {
		if (null == stSaleminnumList || stSaleminnumList.isEmpty()) {
			return;
		}
		// The whole list goes to the mapper in one call; a null or empty list does nothing.
		try {
			stSaleminnumMapper.insertBatch(stSaleminnumList);
		} catch (Exception e) {
			  throw new ApiException(SYS_CODE + ".saveSaleminnumBatchModel.ex",e);
		}
	}

	//根据不备货平台最小销售数量ID查询不备货平台最小销售数量
    private StSaleminnum getSaleminnumModelById(Integer saleminnumId){
        if (null == saleminnumId) {
            return null;
        }
        // Lookup errors are logged and yield null, the same result as a missing row, so callers
        // cannot tell the two apart.
        try {
            return stSaleminnumMapper.selectByPrimaryKey(saleminnumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSaleminnumModelById", e);
            return null;
        }
    }

    //根据不备货平台最小销售数量code查询不备货平台最小销售数量
	private StSaleminnum getSaleminnumModelByCode(Map<String, Object> map){
		// The map must carry tenantCode and saleminnumCode, as built by getSaleminnumByCode and
		// deleteSaleminnumByCode.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return stSaleminnumMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSaleminnumModelByCode", e);
			return null;
		}
	}

	//根据不备货平台最小销售数量code删除不备货平台最小销售数量
	private void delSaleminnumModelByCode(Map<String, Object> map){
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = stSaleminnumMapper.delByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSaleminnumModelByCode.ex",e);
		}
		// Exactly one row must be removed; a count of zero or of more than one raises an
		// ApiException.
		if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSaleminnumModelByCode.num");
		}
	}

	//根据不备货平台最小销售数量ID删除不备货平台最小销售数量
	private void deleteSaleminnumModel(Integer saleminnumId) throws ApiException{
		if (null == saleminnumId) {
			return;
		}

		int num = 0;
		try {
			num = stSaleminnumMapper.deleteByPrimaryKey(saleminnumId);
		} catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteSaleminnumModel.ex",e);
		}
		// As with delete by code, any count other than one raises.
		if (1 != num) {
             throw new ApiException(SYS_CODE + ".deleteSaleminnumModel.num");
		}
	}
	//修改不备货平台最小销售数量
	private void updateSaleminnumModel(StSaleminnum stSaleminnum)  throws ApiException {
		if (null == stSaleminnum) {
			return;
		}
		int num = 0;
		try {
			num = stSaleminnumMapper.updateByPrimaryKey(stSaleminnum);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSaleminnumModel.ex",e);
		}
		// A count other than one raises, so updating a row that was deleted after it was loaded
		// fails instead of passing silently.
		if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSaleminnumModel.num");
		}
	}

    //修改不备货平台最小销售数量状态
	private void updateStateSaleminnumModel(Integer saleminnumId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if (null == saleminnumId || null == dataState) {
			return;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("saleminnumId", saleminnumId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// The caller's extra entries are merged last, so an entry with the same name replaces
		// saleminnumId, dataState or oldDataState.
		if (null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }

		int num = 0;
		try {
			num = stSaleminnumMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleminnumModel.ex",e);
		}
		// Unlike the single-row checks above, any positive count is accepted and only zero raises.
		if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleminnumModel.null");
		}
	}

    //根据code修改不备货平台最小销售数量状态
	private void updateStateSaleminnumModelByCode(String tenantCode,String saleminnumCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
		// tenantCode is not checked here; both public callers in this class reject a blank tenant
		// before they reach this method.
		if (StringUtils.isBlank(saleminnumCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("tenantCode", tenantCode);
		paramMap.put("saleminnumCode", saleminnumCode);

		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null!=expmap&&!expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
		int num = 0;
		try {
			num = stSaleminnumMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleminnumModelByCode.ex",e);
		}
		if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleminnumModelByCode.null");
		}
	}

	//SaleminnumDomain 转换成 StSaleminnum
	private StSaleminnum makeSaleminnum(StSaleminnumDomain stSaleminnumDomain, StSaleminnum stSaleminnum) {
		// Copies the domain's properties onto the given row, or onto a new one when none is given.
		// It returns null, after logging, when the copy throws.
		if (null == stSaleminnumDomain) {
			return null;
		}
        if (null == stSaleminnum) {
            stSaleminnum = new StSaleminnum();
        }
        try {
        	BeanUtils.copyAllPropertys(stSaleminnum, stSaleminnumDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSaleminnum", e);
            return null;
        }
		return stSaleminnum;
	}

    // StSaleminnum 转换成 StSaleminnumDomain
	private StSaleminnumDomain makeStSaleminnumDomain(StSaleminnum stSaleminnum, StSaleminnumDomain stSaleminnumDomain) {
		// Builds the domain form used in the cached lists; a copy failure returns null without
		// logging.
		if (null == stSaleminnum) {
			return null;
		}
		if (null == stSaleminnumDomain) {
			stSaleminnumDomain = new StSaleminnumDomain();
		}
		try {
			BeanUtils.copyAllPropertys(stSaleminnumDomain,stSaleminnum);
		} catch (Exception e) {
			return  null;
		}
		return stSaleminnumDomain;
	}

    // StSaleminnum转换成StSaleminnumReDomain
    private StSaleminnumReDomain makeStSaleminnumReDomain(StSaleminnum stSaleminnum){
        if (null == stSaleminnum) {
            return null;
        }
        StSaleminnumReDomain stSaleminnumReDomain = new StSaleminnumReDomain();
        try {
            BeanUtils.copyAllPropertys(stSaleminnumReDomain, stSaleminnum);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStSaleminnumReDomain", e);
            return null;
        }
        return  stSaleminnumReDomain;
    }

	// 查询不备货平台最小销售数量
	private List<StSaleminnum> querySaleminnumModelPage(Map<String, Object> parammap){
		// The map is passed through unchanged. A failure is logged and returns null, which
		// querySaleminnumoadCache treats as a reason to leave the cache untouched.
		try {
				return stSaleminnumMapper.query(parammap);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".querySaleminnumModel", e);
			return null;
		}
	}

    //查询不备货平台最小销售数量数量
	private  int countSaleminnum(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = stSaleminnumMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE +".countSaleminnum", e);
		}
		return count;
	}

    //创建新不备货平台最小销售数量
    private StSaleminnum createStSaleminnum(StSaleminnumDomain stSaleminnumDomain) {

		// Validation runs before conversion, so a rejected domain raises with the collected
		// messages and nothing is built or written.
		String errorInfo = checkSaleminnum(stSaleminnumDomain);

		if (StringUtils.isNotBlank(errorInfo)) {
			throw new ApiException(SYS_CODE + ".saveSaleminnum.checkSaleminnum",
					errorInfo);
		}
		StSaleminnum stSaleminnum = makeSaleminnum(stSaleminnumDomain, null);
		setSaleminnumDefault(stSaleminnum);
		return stSaleminnum;
	}

    @Override
    public String saveSaleminnum( StSaleminnumDomain stSaleminnumDomain)   throws ApiException {
        StSaleminnum stSaleminnum =  this.createStSaleminnum(stSaleminnumDomain);
        // The insert happens before caching, and only a row whose defaulted state equals the
        // started constant is cached; setSaleminnumDefault has already filled the state.
        this.saveSaleminnumModel(stSaleminnum);
        if (SaleforecastConstants.dataState_start.intValue()==stSaleminnum.getDataState().intValue()) {
            this.updateStSaleminnumCache(null, stSaleminnum);
        }
        return stSaleminnum.getSaleminnumCode();
    }

    @Override
    public String saveSaleminnumBatch(List<StSaleminnumDomain> stSaleminnumDomainList)   throws ApiException {
        if (null == stSaleminnumDomainList || stSaleminnumDomainList.isEmpty()) {
            return null;
        }
        List<StSaleminnum> stSaleminnumList=new ArrayList<StSaleminnum>();
        String code ="";
        // All domains are validated and converted before the batch insert, so one invalid entry
        // throws before anything is written. The returned code is that of the last entry: codes A,
        // B, C return C.
        for (StSaleminnumDomain stSaleminnumDomain: stSaleminnumDomainList) {
            StSaleminnum saleminnum=this.createStSaleminnum(stSaleminnumDomain);
            code=saleminnum.getSaleminnumCode();
            stSaleminnumList.add(saleminnum);
        }
        this.saveSaleminnumBatchModel(stSaleminnumList);
        // Cache writes run one row at a time after the insert, and only started rows are added to
        // their list keys.
        for (StSaleminnum stSaleminnum : stSaleminnumList) {
            if (SaleforecastConstants.dataState_start.intValue()==stSaleminnum.getDataState().intValue()) {
                this.updateStSaleminnumCache(null, stSaleminnum);
            }
        }
		return code;
    }

    @Override
    public void updateSaleminnumState(Integer saleminnumId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == saleminnumId) {
            return;
        }
        // The row is read before the state change because the cache entry to drop is found by the
        // values it held. When the new state is started, the row is read again after the update so
        // the cache gets the stored values.
        StSaleminnum oldStSaleminnum =  this.getSaleminnumModelById(saleminnumId);
        this.updateStateSaleminnumModel(saleminnumId, dataState, oldDataState, expmap);

        if (SaleforecastConstants.dataState_start.intValue()!=dataState.intValue()) {
            this.deleteStSaleminnumCache(null, oldStSaleminnum);
        } else if (SaleforecastConstants.dataState_start.intValue()==dataState.intValue()) {
            this.updateStSaleminnumCache(null, this.getSaleminnumModelById(saleminnumId));
        }
    }

    @Override
    public void updateSaleminnumStateByCode(String tenantCode,String saleminnumCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(saleminnumCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
        // The same flow keyed by tenant and code, and both must be non-blank. The old row is read
        // first for cache removal, and the row is read again after the update when it becomes
        // started.
        StSaleminnum oldStSaleminnum =  this.getSaleminnumByCode(tenantCode,saleminnumCode);
        this.updateStateSaleminnumModelByCode(tenantCode, saleminnumCode, dataState, oldDataState, expmap);
        if (SaleforecastConstants.dataState_start.intValue()!=dataState.intValue()) {
            this.deleteStSaleminnumCache(null, oldStSaleminnum);
        } else if (SaleforecastConstants.dataState_start.intValue()==dataState.intValue()) {
            this.updateStSaleminnumCache(null, this.getSaleminnumByCode(tenantCode,saleminnumCode));
        }
    }

    /**
     * The copy target is a copy of the row just loaded, so the cache update below receives the
     * old and the new record as separate objects.
     */
    @Override
    public void updateSaleminnum( StSaleminnumDomain stSaleminnumDomain)  throws ApiException {
		String errorInfo = checkSaleminnum(stSaleminnumDomain);

		if (StringUtils.isNotBlank(errorInfo)) {
			throw new ApiException(SYS_CODE + ".updateSaleminnum.checkSaleminnum",
					errorInfo);
		}

        // The row to change is looked up by the domain's id, and a missing row raises before any
        // write.
        StSaleminnum oldStSaleminnum = getSaleminnumModelById(stSaleminnumDomain.getSaleminnumId());
        if (null == oldStSaleminnum) {
			throw new ApiException(SYS_CODE + ".updateSaleminnum.null", "数据为空");
		}

        StSaleminnum stSaleminnum = new StSaleminnum();
        try {
            BeanUtils.copyAllPropertys(stSaleminnum, oldStSaleminnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSaleminnum.copy", e);
        }
        stSaleminnum = makeSaleminnum(stSaleminnumDomain, stSaleminnum);


        this.setSaleminnumUpdataDefault(stSaleminnum);


        this.updateSaleminnumModel(stSaleminnum);

        
        // A row that is started after the update is upserted into the cache and moved if its list
        // key changed. Any other state removes it, and the old row's list key is used when that
        // key differs.
        if (SaleforecastConstants.dataState_start.intValue()==stSaleminnum.getDataState().intValue()) {
            this.updateStSaleminnumCache(oldStSaleminnum, stSaleminnum);
        } else {
            this.deleteStSaleminnumCache(oldStSaleminnum,stSaleminnum);
        }
    }

    // 按属性、属性值和租户生成单条缓存的key
    private String getUprovalueKey(
    		StSaleminnum stSaleminnum) {
    		// Joins property, property value and tenant with '-'. A blank part is left out, but
    		// the separator before the value is kept: property "P1", value "V1", tenant "T1" gives
    		// "P1-V1-T1", and a blank property with value "V1" gives "-V1-T1".
    		if (null ==stSaleminnum) {
    			throw new ApiException(SYS_CODE + ".getSaleminnumKey.tenantCode", "tenantCode is null");
    		}
    		String keyword="";
    		if (StringUtils.isNotBlank(stSaleminnum.getSaleminnumUpro())) {
    			keyword = stSaleminnum.getSaleminnumUpro();
    		}
    		if (StringUtils.isNotBlank(stSaleminnum.getSaleminnumUprovalue())) {
    			keyword +="-"+stSaleminnum.getSaleminnumUprovalue();
    		}
    		
    		keyword+="-"+stSaleminnum.getTenantCode();
            return keyword;
    	}

	// 按会员、渠道、商品分类的优先级生成列表缓存的key
	private String getSaleminnumKey(String channelCode,String goodsClass,String tenantCode,
			String memberCode) {
		// Only one of member, channel and goods class goes into the key, picked in that order,
		// followed by '-' and the tenant. Member blank, channel "C1", class "G1", tenant "T1"
		// gives "C1-T1"; all three blank gives "all-T1". A blank tenant raises.
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".getSaleminnumKey.tenantCode", "tenantCode is null");
		}
		String keyword=null;
		if (StringUtils.isNotBlank(memberCode)) {
			keyword = memberCode;
		}
		if (StringUtils.isNotBlank(channelCode) && StringUtils.isBlank(keyword)) {
			keyword=channelCode;
		}
		if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(keyword)) {
			keyword=goodsClass;
		}
		if (StringUtils.isBlank(keyword)) keyword="all";
		return keyword+"-"+tenantCode;
	}

    @Override
    public StSaleminnum getSaleminnum( Integer saleminnumId) {
        // Reads straight from the database and never consults the cache.
        if (null == saleminnumId) {
            return  null;
        }
        return getSaleminnumModelById(saleminnumId);
    }

    @Override
    public void deleteSaleminnum(Integer saleminnumId) throws ApiException {
        if (null == saleminnumId) {
            return;
        }
        // The row is loaded before the delete so its keys can locate the cache entries. The delete
        // must hit exactly one row before the cache is touched.
        StSaleminnum stSaleminnum = this.getSaleminnumModelById(saleminnumId);
        this.deleteSaleminnumModel(saleminnumId);
        this.deleteStSaleminnumCache(null, stSaleminnum);
    }

    @Override
    public QueryResult<StSaleminnum> querySaleminnumPage(Map<String, Object> map) {
        // The list and the total are read with the same map. On failure the list is null and the
        // count 0, and both are returned without raising.
        List<StSaleminnum> stSaleminnumList = querySaleminnumModelPage(map);
        QueryResult<StSaleminnum> queryResult = new QueryResult<StSaleminnum>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSaleminnum(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(stSaleminnumList);
        return queryResult;
    }

    @Override
    public StSaleminnum getSaleminnumByCode(String tenantCode,String saleminnumCode) throws ApiException {
        if (StringUtils.isBlank(saleminnumCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("tenantCode", tenantCode);

        paramMap.put("saleminnumCode", saleminnumCode);
        return getSaleminnumModelByCode(paramMap);
    }

    @Override
    public void deleteSaleminnumByCode(String tenantCode,String saleminnumCode) throws ApiException {
        if (StringUtils.isBlank(saleminnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("tenantCode", tenantCode);

        paramMap.put("saleminnumCode", saleminnumCode);
        // The row is loaded before the delete for the same reason as in deleteSaleminnum: the
        // cache entries are found by its keys.
        StSaleminnum stSaleminnum = this.getSaleminnumModelByCode(paramMap);
        this.delSaleminnumModelByCode(paramMap);
        this.deleteStSaleminnumCache(null, stSaleminnum);
    }
    
    /**
     * Name of the cache map whose fields are getSaleminnumKey values and whose values are JSON
     * arrays of started rows ordered by saleminnumsort.
     */
    private String cachekey = "Saleminnum-ChannelCode-TenantCode";
    
    /**
     * Name of the cache map whose fields are getUprovalueKey values and whose values each hold one
     * row's JSON.
     */
    private String uprovalueKey = 	"Saleminnum-saleminnumUpro-saleminnumUprovalue-TenantCode";

    /**
     * Removes one row from both cache maps. When the old row's list key differs from the new one,
     * the list under the old key is the one edited, since that is where the row was cached. For
     * old member "M1", new member "M2" and tenant "T1", the row is removed from "M1-T1".
     */
    private void deleteStSaleminnumCache(StSaleminnum oldStSaleminnum, StSaleminnum stSaleminnum) {
        //先删除原来的缓存
        if (null == stSaleminnum) {
            return;
        }
        String oldKey = "";
        if (null != oldStSaleminnum) {
            oldKey = this.getSaleminnumKey(oldStSaleminnum.getChannelCode(),oldStSaleminnum.getGoodsClass(), oldStSaleminnum.getTenantCode(),oldStSaleminnum.getMemberCode());
        }
        String key = this.getSaleminnumKey(stSaleminnum.getChannelCode(),stSaleminnum.getGoodsClass(), stSaleminnum.getTenantCode(),stSaleminnum.getMemberCode());
        if (StringUtils.isNotBlank(oldKey) && !oldKey.equals(key)) {
            key=oldKey;
        }
        //清除单个数据
        String uprovalueoneKey = this.getUprovalueKey(stSaleminnum);
        String oldUprovalueKey = "";
        if (null != oldStSaleminnum) {
            oldUprovalueKey = this.getUprovalueKey(oldStSaleminnum);
        }
        // The old single-entry field is also removed when the key changed.
        if (StringUtils.isNotBlank(oldUprovalueKey) && !oldUprovalueKey.equals(uprovalueoneKey)) {
        	DisUtil.delMap(uprovalueKey, oldUprovalueKey);
        }
        DisUtil.delMap(uprovalueKey, uprovalueoneKey);
        // When no list is cached under the key there is nothing to prune, and the method returns
        // after the single entries are gone.
        String json =  DisUtil.getRemotMap(cachekey, key);
        if (StringUtils.isBlank(json)) {return;}
        List<StSaleminnumDomain> mlist = JsonUtil.buildNormalBinder().getJsonToList(json,StSaleminnumDomain.class);

        List<StSaleminnumDomain> mlist2 =new ArrayList<StSaleminnumDomain>();
        if (ListUtil.isNotEmpty(mlist)){

            // Entries are matched by saleminnumCode, so every cached entry with this code is
            // dropped and the rest are resorted. When none remain, saleminnumsort returns null and
            // that serialized result is stored under the key.
            for (StSaleminnumDomain stSaleminnumDomain :mlist) {
                if(stSaleminnumDomain.getSaleminnumCode().equals(stSaleminnum.getSaleminnumCode())) {
                    continue;
                }
                mlist2.add(stSaleminnumDomain);
            }
        }
        DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(saleminnumsort(mlist2)));
    }

    private void updateStSaleminnumCache(StSaleminnum oldStSaleminnum, StSaleminnum stSaleminnum) {
        // Upserts one started row into both cache maps. It returns early when the tenant's flag
        // setting read by checkStSaleminnum is non-blank, so such tenants get no cache writes from
        // saves or state changes.
        if (null == stSaleminnum) {
            return;
        }
        String falg = checkStSaleminnum(stSaleminnum.getTenantCode(), "checkSKSStSaleminnum", "checkSKSStSaleminnum");
        if (StringUtils.isNotBlank(falg)) {
            return;
        }
        String oldKey = "";
        if (null != oldStSaleminnum) {
            oldKey = this.getSaleminnumKey(oldStSaleminnum.getChannelCode(),oldStSaleminnum.getGoodsClass(), oldStSaleminnum.getTenantCode(),oldStSaleminnum.getMemberCode());
        }
        String key = this.getSaleminnumKey(stSaleminnum.getChannelCode(),stSaleminnum.getGoodsClass(), stSaleminnum.getTenantCode(),stSaleminnum.getMemberCode());
        // When the list key moved, the row is first pruned from the old list by
        // deleteStSaleminnumCache, which also drops its single entries. The setMap below then
        // writes the new single entry back.
        if (StringUtils.isNotBlank(oldKey) && !oldKey.equals(key)) {
            this.deleteStSaleminnumCache(oldStSaleminnum, stSaleminnum);
        }

        StSaleminnumDomain saleminnumDomain=this.makeStSaleminnumDomain(stSaleminnum,null);
        
        String uprovalueoneKey = this.getUprovalueKey(stSaleminnum);
        String oldUprovalueKey = "";
        if (null != oldStSaleminnum) {
            oldUprovalueKey = this.getUprovalueKey(oldStSaleminnum);
        }
        if (StringUtils.isNotBlank(oldUprovalueKey) && !oldUprovalueKey.equals(uprovalueoneKey)) {
        	DisUtil.delMap(uprovalueKey, oldUprovalueKey);
        }
        DisUtil.setMap(uprovalueKey, uprovalueoneKey, JsonUtil.buildNormalBinder().toJson(stSaleminnum));

        // With no list yet under the key, a one-element list holding this row is written.
        String json =  DisUtil.getRemotMap(cachekey, key);
        if (StringUtils.isBlank(json)) {
            List<StSaleminnumDomain> mlist = new ArrayList<StSaleminnumDomain>();
            mlist.add(saleminnumDomain);
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(saleminnumsort(mlist)));
        } else {
            List<StSaleminnumDomain> mlist = JsonUtil.buildNormalBinder().getJsonToList(json,StSaleminnumDomain.class);

            List<StSaleminnumDomain> mprlist =new ArrayList<StSaleminnumDomain>();

            if (ListUtil.isNotEmpty(mlist)){
                boolean flag = false;
                // The entry with the same code is replaced in place, or the row is appended when
                // none matched, and the list is then resorted. With cached A (weight 5) and B
                // (weight 3), updating B to weight 9 gives B, A.
                for (StSaleminnumDomain stSaleminnumDomain :mlist) {
                    if(stSaleminnumDomain.getSaleminnumCode().equals(stSaleminnum.getSaleminnumCode())) {
                        flag=true;
                        mprlist.add(saleminnumDomain);
                        continue;
                    }
                    mprlist.add(stSaleminnumDomain);
                }
                if (!flag) {
                    mprlist.add(saleminnumDomain);
                }
            } else {
                mprlist.add(saleminnumDomain);
            }
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(saleminnumsort(mprlist)));
        }

    }

    protected String checkStSaleminnum(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Reads the field "tenant-type-code" from the "DdFalgSetting-key" map, for example
        // "T1-checkSKSStSaleminnum-checkSKSStSaleminnum". Any blank argument returns null without
        // a read.
        if(!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(flagSettingType) && !StringUtils.isBlank(flagSettingCode)){
            String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            return SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        return null;
    }

    @Override
    public void querySaleminnumoadCache() {
        // Rebuilds both maps from all started rows. A failed query returns and leaves the cache as
        // it is, and an empty result deletes both maps. Otherwise rows are grouped by list key,
        // each group is sorted and serialized, and each map is written in one call.
        logger.info("StSaleminnumServiceImpl.querySaleminnumLoadCache", "===========start==========");

        Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", SaleforecastConstants.dataState_start);
        List<StSaleminnum> saleminnumList = this.querySaleminnumModelPage(parammap);
        if (null == saleminnumList) {
            return;
        }
        if (null != saleminnumList && !saleminnumList.isEmpty()) {
            Map<String,String> ddMap=new ConcurrentHashMap<String,String>();
            Map<String,List<StSaleminnumDomain>> ddListMap=new ConcurrentHashMap<String,List<StSaleminnumDomain>>();
            Map<String,String> uproValueMap=new HashMap<String,String>();
            for (StSaleminnum stSaleminnum :saleminnumList) {
            	// This local shadows the field of the same name; the setMap after the loop is
            	// outside its scope and so uses the field, the cache map name. Rows that share a
            	// single-entry key overwrite earlier ones, so the last row returned by the query
            	// is kept.
            	String uprovalueKey = this.getUprovalueKey(stSaleminnum);
            	uproValueMap.put(uprovalueKey, JsonUtil.buildNormalBinder().toJson(stSaleminnum));
            	logger.error("st.StSaleminnumServiceImpl.uprovalueKey.key", uprovalueKey);
                String key = this.getSaleminnumKey(stSaleminnum.getChannelCode(),stSaleminnum.getGoodsClass(), stSaleminnum.getTenantCode(),stSaleminnum.getMemberCode());
                StSaleminnumDomain stSaleminnumDomain = this.makeStSaleminnumDomain(stSaleminnum, null);
                List<StSaleminnumDomain> slist = ddListMap.get(key);
                if(null==slist){
                    slist =  new ArrayList<StSaleminnumDomain>();
                    ddListMap.put(key,slist);
                }


                slist.add(stSaleminnumDomain);

            }
            for (String key : ddListMap.keySet()) {
                ddMap.put(key,JsonUtil.buildNormalBinder().toJson(saleminnumsort(ddListMap.get(key))));
            }

            DisUtil.setMapVer(cachekey,ddMap);
            DisUtil.setMap(uprovalueKey,uproValueMap);
            logger.error("st.StSaleminnumServiceImpl.StSaleminnumServiceImpl.uproValueMap.size", uproValueMap.size());
            logger.info("StSaleminnumServiceImpl.querySaleminnumLoadCache", "===========add-end==========");
            return;
        }
        DisUtil.delVer(cachekey);
        DisUtil.delVer(uprovalueKey);
        logger.info("StSaleminnumServiceImpl.querySaleminnumLoadCache", "===========del-end==========");
    }


    /**
     * Sorts in place and returns the same list: higher weight first, then lower id first among
     * equal weights. Weights 5 and 3 put 5 first; equal weights with ids 7 and 4 put 4 first. A
     * null or empty list gives null.
     */
    private List<StSaleminnumDomain> saleminnumsort(List<StSaleminnumDomain> mlist){
        if (ListUtil.isEmpty(mlist))
            return null;

        Collections.sort(mlist, new Comparator<StSaleminnumDomain>() {
            @Override
            public int compare(StSaleminnumDomain p1, StSaleminnumDomain p2) {
                if ((p1.getSaleminnumWeight()) > (p2.getSaleminnumWeight())) {
                    return -1;
                }
                if ((p1.getSaleminnumWeight()) < (p2.getSaleminnumWeight())) {
                    return 1;
                }
                if ((p1.getSaleminnumId()) > (p2.getSaleminnumId())) {
                    logger.info("st.StSaleminnumServiceImpl.saleminnumsort.进入排序ID1", p1.getSaleminnumId() + "," + p2.getSaleminnumId());
                    return 1;
                }
                if ((p1.getSaleminnumId()) < (p2.getSaleminnumId())) {
                    logger.info("st.StSaleminnumServiceImpl.saleminnumsort.进入排序ID2", p1.getSaleminnumId() + "," + p2.getSaleminnumId());
                    return -1;
                }
                return p1.getSaleminnumWeight().compareTo(p1.getSaleminnumWeight());
            }
        });
        return mlist;
    }

	/**
	 * Runs three date-driven state moves in order, each through updateSaleminnumState so the cache
	 * follows. Added rows whose window covers now become started; started rows whose end has
	 * passed, including rows just started, move to dataState_no; rows in the deleted state move to
	 * dataState_no.
	 */
	@Override
	public void makeSaleminnumCache() {
		// 审核开始和停用
		saveStart();
		saveEnd();
		saveDel();
		
	}

	private void saveDel() {
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", SaleforecastConstants.dataState_del);
		List<StSaleminnum> stSaleminnums = this.querySaleminnumModelPage(parammap);
		// Each row is moved on its own and failures are logged per row, so one failing row does
		// not stop the rest.
		if (null != stSaleminnums && !stSaleminnums.isEmpty()) {
			for (StSaleminnum stSaleminnum : stSaleminnums) {
				try {
					this.updateSaleminnumState(stSaleminnum.getSaleminnumId(),SaleforecastConstants.dataState_no,
							SaleforecastConstants.dataState_del, null);
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".saveEnd.e", stSaleminnum.getSaleminnumCode(), e);
				}
			}
		}
		
	}
	
	private void saveEnd(){
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_start);
        List<StSaleminnum> stSaleminnums = this.querySaleminnumModelPage(parammap);
        if (null!=stSaleminnums &&!stSaleminnums.isEmpty()){
            for (StSaleminnum stSaleminnum : stSaleminnums) {
                // Rows without an end date never expire here. A row ends when its end time is at
                // or before the database time, so an end equal to now moves it.
                if (null==stSaleminnum.getSaleminnumEnd()){
                    continue;
                }
                if(stSaleminnum.getSaleminnumEnd().getTime()>this.getSysDate().getTime()){
                    continue;
                }
                try {
                	this.updateSaleminnumState(stSaleminnum.getSaleminnumId(),SaleforecastConstants.dataState_no, SaleforecastConstants.dataState_start,null);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".saveEnd.e", stSaleminnum.getSaleminnumCode(), e);
                }
            }
        }		
	}

	private void saveStart(){
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", SaleforecastConstants.dataState_add);
        List<StSaleminnum> stSaleminnums = this.querySaleminnumModelPage(parammap);
        if (null!=stSaleminnums &&!stSaleminnums.isEmpty()){
            for (StSaleminnum stSaleminnum : stSaleminnums) {
              // Only rows whose start has come and whose end is still ahead are started; an added
              // row already past its end stays added.
              if (checkStart(stSaleminnum)) {
                    try {
                    	this.updateSaleminnumState(stSaleminnum.getSaleminnumId(),SaleforecastConstants.dataState_start, SaleforecastConstants.dataState_add, null);
                    } catch (Exception e) {
                        this.logger.error(SYS_CODE + ".saveStart.e", stSaleminnum.getSaleminnumCode(), e);
                    }
                }
            }
        }		
	}

    /**
     * Returns true only when both date tests pass. The start test passes when the start is null or
     * not after the database time, and the end test passes when the end is null or still after
     * it. With both dates null it returns true, so setSaleminnumDefault sets the new row to state
     * 2.
     */
    private boolean checkStart(StSaleminnum stSaleminnum) {
        boolean startDate=false;
        boolean endDate=false;
        if (null==stSaleminnum.getSaleminnumStart()){
            startDate=true;
        }
        // The window includes its start and excludes its end: for start 10:00 and end 12:00 the
        // result is true at 10:00 and false at 12:00.
        if (null!=stSaleminnum.getSaleminnumStart() && stSaleminnum.getSaleminnumStart().getTime()<= this.getSysDate().getTime() ) {
            startDate = true;
        }

        if (null==stSaleminnum.getSaleminnumEnd()){
            endDate=true;
        }
        if (null!=stSaleminnum.getSaleminnumEnd()&&stSaleminnum.getSaleminnumEnd().getTime()> this.getSysDate().getTime()) {
            endDate=true;
        }
        if (startDate&&endDate) {
            return true;
        }
        return false;
    }
}
