/*
 * Provides create, read, update, delete, state-change and paging operations for quest template
 * tick records, plus operations that adjust a tick's counts based on a quest user's record. Public
 * methods check their input and turn domain objects into QtQuesttempTick models, then hand off to
 * private helpers that each wrap one mapper call. Failed reads are logged and give null or 0,
 * while failed writes are wrapped in ApiException. The count operations first confirm the
 * questionnaire through QtQuesttempMapper and load the quest user through QtQuestuserMapper, then
 * resolve the tick by tenant and tick code before calling the tick mapper's count statements. The
 * three mappers are shared state and must be injected through the setters before any call.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuesttempMapper;
import com.talvibex.laser.service.quest.dao.QtQuesttempTickMapper;
import com.talvibex.laser.service.quest.dao.QtQuestuserMapper;
import com.talvibex.laser.service.quest.domain.QtQuesttempTickDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempTickReDomain;
import com.talvibex.laser.service.quest.model.QtQuesttemp;
import com.talvibex.laser.service.quest.model.QtQuesttempTick;
import com.talvibex.laser.service.quest.model.QtQuestuser;
import com.talvibex.laser.service.quest.service.QtQuesttempTickService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseServiceImpl, which supplies the logger and the getNo number generator used below.
 */
public class QtQuesttempTickServiceImpl extends BaseServiceImpl  implements QtQuesttempTickService {
	
    /**
     * Prefix for every log key and ApiException code raised here, so a code such as
     * qt.QtQuesttempTickServiceImpl.deleteQuesttempTickModel.num names both the failing method and
     * the reason.
     */
    private static final String SYS_CODE = "qt.QtQuesttempTickServiceImpl";
    /**
     * The three mappers are assigned only through the setters below and no constructor sets them,
     * so wiring must be finished before any service method runs.
     */
    private QtQuesttempTickMapper qtQuesttempTickMapper;
    private QtQuesttempMapper qtQuesttempMapper;
    private QtQuestuserMapper qtQuestuserMapper;
    public void setQtQuestuserMapper(QtQuestuserMapper qtQuestuserMapper) {
		this.qtQuestuserMapper = qtQuestuserMapper;
	}

	public void setQtQuesttempMapper(QtQuesttempMapper qtQuesttempMapper) {
		this.qtQuesttempMapper = qtQuesttempMapper;
	}

	public void setQtQuesttempTickMapper(QtQuesttempTickMapper qtQuesttempTickMapper) {
		this.qtQuesttempTickMapper = qtQuesttempTickMapper;
	}
	
	/**
	 * Reads the current time from the database through the tick mapper rather than from the JVM
	 * clock, so create and modify stamps follow the database; a failed read is logged and yields
	 * null.
	 */
	private Date getSysDate() {
        try {
            return qtQuesttempTickMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
	
		// 检验数据
		private String checkQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) {
		// Returns an empty string when valid, otherwise messages each ending in a semicolon,
		// appended one per failed rule. Tenant code is the only field checked, so a domain with a
		// blank tenant yields "TenantCode为空;" and callers throw on any non-blank result.
		String str = "";
		// A null domain stops at once with a single message, which lets callers safely read the
		// domain's fields after a blank result.
		if (null == qtQuesttempTickDomain) {
			return "参数为空";
		}
				
		if (StringUtils.isBlank(qtQuesttempTickDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		
		
		
		return str;
	}	
	// 设置默认参数
		private void setQuesttempTickDefault(QtQuesttempTick qtQuesttempTick) {
			// Fills only what the caller left empty: dataState defaults to 0 and gmtCreate to the
			// database time. gmtModified is always overwritten, so a new row's create and modify
			// stamps match.
			if (null == qtQuesttempTick) {
				return;
			}
			
		if (null == qtQuesttempTick.getDataState()) {
			qtQuesttempTick.setDataState(0);
		}
		// One database read serves both stamps so they are identical on insert.
		Date sysDate=getSysDate();
		if (null == qtQuesttempTick.getGmtCreate()) {
			qtQuesttempTick.setGmtCreate(sysDate);
		}
		qtQuesttempTick.setGmtModified(sysDate);
		
		// A blank tick code is replaced by a number from getNo, passing the tick type names and
		// the record's tenant code; a code the caller supplied is kept unchanged.
		if (StringUtils.isBlank(qtQuesttempTick.getQuesttempTickCode())) {
			qtQuesttempTick.setQuesttempTickCode(this.getNo(null, "QtQuesttempTick", "qtQuesttempTick", qtQuesttempTick.getTenantCode()));
		}
		
		}
				
				
		private int getQuesttempTickMaxCode() {
			int maxCode = 0;
			try {
				maxCode = qtQuesttempTickMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".getQuesttempTickMaxCode", e);
			}
			return maxCode;
		}
		
		
	//更新时间
	private void setQuesttempTickUpdataDefault(QtQuesttempTick qtQuesttempTick) {
		// On update only the modified stamp is refreshed; gmtCreate and dataState keep whatever
		// the merged model already holds.
		if (null == qtQuesttempTick) {
            return;
        }

		qtQuesttempTick.setGmtModified(getSysDate());
	}
	
	//保存
	private void saveQuesttempTickModel(QtQuesttempTick qtQuesttempTick) throws ApiException  {
        // Null input is a silent no-op; a mapper failure is rethrown as ApiException so it reaches
        // the caller instead of only being logged.
        if (null == qtQuesttempTick) {
            return;
        }
        try {
            qtQuesttempTickMapper.insert(qtQuesttempTick);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveQuesttempTickModel.ex", e);
        }
        return;
    }
    //批量保存
    private void saveQuesttempTickBatchModel(List<QtQuesttempTick> qtQuesttempTickList) throws ApiException {
        // A null or empty list skips the mapper entirely, so insertBatch is never called with
        // nothing to insert.
        if (null == qtQuesttempTickList || qtQuesttempTickList.isEmpty()) {
            return;
        }
 		try {
            qtQuesttempTickMapper.insertBatch(qtQuesttempTickList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveQuesttempTickBatchModel.ex", e);
        }
        return;
    }
	
	
	// 根据ID获取
	private QtQuesttempTick getQuesttempTickModelById(Integer id) {
        // Reads by primary key. A null id and a mapper failure both give null, so callers cannot
        // tell "not found" apart from "read failed".
        if (id == null) {
            return null;
        }
        QtQuesttempTick oldQtQuesttempTick = null;
        try {
            oldQtQuesttempTick = qtQuesttempTickMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempTickModelById", e);
            return null;
        }
        return oldQtQuesttempTick;
    }
    
 	/**
 	 * Looks up a tick using the map as criteria; null or empty criteria return null without
 	 * reaching the mapper, and read errors are logged and also give null.
 	 */
 	private QtQuesttempTick getQuesttempTickModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
          return qtQuesttempTickMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempTickModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes by the criteria map and demands exactly one affected row, so 0 rows (no match) or 2
     * rows both raise ApiException ending in .num. No throws clause is declared, so ApiException
     * must be unchecked.
     */
    private void delQuesttempTickModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = qtQuesttempTickMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuesttempTickModelByCode.ex", e);
        }
        if(1!=num){
         	throw new ApiException(SYS_CODE + ".delQuesttempTickModelByCode.num");
        }
        return;
    }

	
	// 根据ID删除
	private void deleteQuesttempTickModel(Integer questtempTickId) throws ApiException {
        // Uses the same exactly-one-row rule as the delete by code: an id with no stored row gives
        // 0 rows and throws .num.
        if (null == questtempTickId) {
        	return;
        }
        int rows=0;
        try {
			rows = qtQuesttempTickMapper.deleteByPrimaryKey(questtempTickId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteQuesttempTickModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteQuesttempTickModel.num");
		}
        return;
    }
    /**
     * Writes the whole model by primary key and requires exactly one updated row, so an id whose
     * row has vanished since it was read raises .num.
     */
    private void updateQuesttempTickModel(QtQuesttempTick qtQuesttempTick) throws ApiException {
        if (null == qtQuesttempTick) {
            return;
        }
        int rows=0;
		try {
			rows = qtQuesttempTickMapper.updateByPrimaryKey(qtQuesttempTick);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateQuesttempTickModel.ex", e);
		}
		if (1!= rows) {
			throw new ApiException(SYS_CODE + ".updateQuesttempTickModel.num");
		}
        
        return;
    }

    
    
//更新状态
    private void updateStateQuesttempTickModel(Integer questtempTickId,
	    Integer dataState, Integer oldDateState,Map<String, Object> paramMap) throws ApiException {
	// Unlike the full update, any positive row count is accepted here; only 0 rows throws .null.
	if (questtempTickId == null || dataState == null) {
	    return;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("questtempTickId", questtempTickId);
	map.put("dataState", dataState);
	// oldDataState is put even when null, so the mapper always receives that key, possibly with a
	// null value.
	map.put("oldDataState", oldDateState);
	// paramMap is merged last, so its entries override the fixed keys; for example, a paramMap
	// holding dataState 2 replaces the dataState argument.
	if(null != paramMap && !paramMap.isEmpty()){
        map.putAll(paramMap);
     }
	int rows=0;
	try {
		rows = qtQuesttempTickMapper
			.updateStateByPrimaryKey(map);
	} catch (Exception e) {
		throw new ApiException(SYS_CODE + ".updateStateQuesttempTickModel.ex", e);
	}
	if (rows <= 0) {
		throw new ApiException(SYS_CODE+ ".updateStateQuesttempTickModel.null");
	}
	return;
    }
    
 	private void updateStateQuesttempTickModelByCode(String tenantCode, String questtempTickCode,
	    Integer dataState, Integer oldDateState,Map<String, Object> paramMap) throws ApiException {
		// Only the tick code and dataState are checked here; the tenant code goes into the map
		// unchecked, and the public caller is the one that rejects a blank tenant.
		if (StringUtils.isBlank(questtempTickCode) || dataState == null) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode); 
		map.put("questtempTickCode", questtempTickCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDateState);
		 if(null != paramMap && !paramMap.isEmpty()){
	            map.putAll(paramMap);
	     }
		int rows=0;
		try {
			rows = qtQuesttempTickMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateQuesttempTickModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateQuesttempTickModelByCode.null");
		}
	return;
    }

 	// 生成对象
	private QtQuesttempTick makeQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain,
			QtQuesttempTick qtQuesttempTickReturn) {
		// With a null target a fresh model is built (the create path); with an existing one the
		// domain is copied onto the loaded row (the update path). A copy failure is logged and
		// gives null rather than a partly filled object.
		if (null == qtQuesttempTickDomain) {
			return null;
		}
		if(null == qtQuesttempTickReturn){
			qtQuesttempTickReturn = new QtQuesttempTick();
		}
		try {
			BeanUtils.copyAllPropertys(qtQuesttempTickReturn, qtQuesttempTickDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeQuesttempTick", e);
			return null;
		}
		return qtQuesttempTickReturn;
	}
	
	private QtQuesttempTickReDomain makeQtQuesttempTickReDomain(QtQuesttempTick qtQuesttempTick) {
		if (null == qtQuesttempTick) {
			return null;
		}
		QtQuesttempTickReDomain reDomain = new QtQuesttempTickReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, qtQuesttempTick);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeQtQuesttempTickReDomain", e);
			return null;
		}
		return reDomain;
	}
    //查询分页
	private List<QtQuesttempTick> queryQuesttempTickModelPage(Map<String, Object> map) {
	    // A query failure yields null, not an empty list, and queryQuesttempTickPage passes that
	    // null straight into its result.
	    try {
			return qtQuesttempTickMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryQuesttempTickModel", e);
			return null;
		}
	}

	/**
	 * A count failure is logged and reported as 0, so the page shows no records even if the list
	 * query succeeded.
	 */
	private int countQuesttempTick(Map<String, Object> map) {
		int count = 0;
		try {
			count = qtQuesttempTickMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countQuesttempTick", e);
		}
		return count;
	}
	
	/**
	 * Shared by single and batch save. Validates the domain, builds a fresh model and fills in
	 * defaults, and throws ApiException carrying the joined messages when the check fails.
	 */
	private QtQuesttempTick createQtQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) {
        String errMsg = this.checkQuesttempTick(qtQuesttempTickDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveQuesttempTick.checkQuesttempTick", errMsg);
        }
        QtQuesttempTick qtQuesttempTick = this.makeQuesttempTick(qtQuesttempTickDomain, null);
        this.setQuesttempTickDefault(qtQuesttempTick);
        return qtQuesttempTick;
    }

	/**
	 * 保存采购问卷
	 *
	 * @param qtQuesttempTickDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) throws ApiException {
        // The returned code is the one fixed by setQuesttempTickDefault, either the caller's own
        // or a generated one.
        QtQuesttempTick qtQuesttempTick=createQtQuesttempTick(qtQuesttempTickDomain);
        this.saveQuesttempTickModel(qtQuesttempTick);
        return qtQuesttempTick.getQuesttempTickCode();
	}


	/**
	 * 批保存采购问卷
	 *
	 * @param qtQuesttempTickDomainList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveQuesttempTickBatch(List<QtQuesttempTickDomain> qtQuesttempTickDomainList) throws ApiException {
	    // A null or empty list returns null without touching the mapper.
	    if(null == qtQuesttempTickDomainList || qtQuesttempTickDomainList.isEmpty()){
            return null;
        }
	    List<QtQuesttempTick> qtQuesttempTickList =new ArrayList<QtQuesttempTick>();
	    String code="";
        // Every entry is validated and built before anything is written, so one invalid entry
        // throws before insertBatch runs and no row of the batch is stored.
        for (QtQuesttempTickDomain qtQuesttempTickDomain:qtQuesttempTickDomainList) {
            QtQuesttempTick qtQuesttempTick=createQtQuesttempTick(qtQuesttempTickDomain);
            code=qtQuesttempTick.getQuesttempTickCode();
            qtQuesttempTickList.add(qtQuesttempTick);
        }
        this.saveQuesttempTickBatchModel(qtQuesttempTickList);
        // Only the last record's code is returned: for entries A, B and C this is C's code.
        return code;
	}


	/**
	 * 根据ID更新采购问卷状态
	 *
	 * @param questtempTickId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@Override
	public void updateQuesttempTickState(Integer questtempTickId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
	    // A null id returns quietly; a null dataState is also a no-op, because the helper drops
	    // it.
	    if (null == questtempTickId) {
	        return;
	    }
	    updateStateQuesttempTickModel(questtempTickId, dataState, oldDataState,paramMap);
	}


	/**
	 * 根据code更新采购问卷状态
	 *
	 * @param tenantCode
	 * @param questtempTickCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@Override
	public void updateQuesttempTickStateByCode(String tenantCode, String questtempTickCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Requires both codes to be non-blank, which adds the tenant check that the helper lacks.
        if (StringUtils.isBlank(questtempTickCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateQuesttempTickModelByCode(tenantCode, questtempTickCode, dataState, oldDataState,paramMap);
    }


	/**
	 *  更新采购问卷
	 *
	 * @param qtQuesttempTickDomain
	 * @throws ApiException
	 */
	@Override
	public void updateQuesttempTick(QtQuesttempTickDomain qtQuesttempTickDomain) throws ApiException {
	    // The check also catches a null domain, so getQuesttempTickId below is never called on
	    // null.
	    String errMsg = this.checkQuesttempTick(qtQuesttempTickDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateQuesttempTick.checkQuesttempTick", errMsg);
        }
        QtQuesttempTick oldQtQuesttempTick = this.getQuesttempTickModelById(qtQuesttempTickDomain.getQuesttempTickId());
        if(null == oldQtQuesttempTick){
             throw new ApiException(SYS_CODE + ".updateQuesttempTick.null","数据为空"); 
        }
        
        
       // The domain is merged onto the stored row instead of a fresh object, so the update starts
       // from the values already stored.
       QtQuesttempTick qtQuesttempTick = this.makeQuesttempTick(qtQuesttempTickDomain, oldQtQuesttempTick);
       
       this.setQuesttempTickUpdataDefault(qtQuesttempTick);
       
       // If the merge returned null, this call and the one above both return early and nothing is
       // written.
       this.updateQuesttempTickModel(qtQuesttempTick);
	    
	}


	/**
	 * 根据ID获取采购问卷
	 *
	 * @param questtempTickId
	 * @return
	 */
	@Override
	public QtQuesttempTick getQuesttempTick(Integer questtempTickId) {
	    // A null id and a failed read both return null here.
	    if(null == questtempTickId){
            return null;
        }
	    return this.getQuesttempTickModelById(questtempTickId);
	}


	/**
	 * 根据ID删除采购问卷
	 *
	 * @param questtempTickId
	 * @throws ApiException
	 */
	@Override
	public void deleteQuesttempTick(Integer questtempTickId) throws ApiException {
	    // Deletes strictly by id; the helper throws unless exactly one row was removed.
	    if(null == questtempTickId){
            return;
        }
	   this.deleteQuesttempTickModel(questtempTickId);
        return;
	}


	/**
	 * 查询分页
	 *
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<QtQuesttempTick> queryQuesttempTickPage(Map<String, Object> map) {
	    // Runs the page query and the count with the same map in two separate mapper calls;
	    // recordCount is the only PageTools field set here.
	    List<QtQuesttempTick> list=this.queryQuesttempTickModelPage(map);
        QueryResult<QtQuesttempTick> result = new QueryResult<QtQuesttempTick>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countQuesttempTick(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}


	/**
	 * 根据Code更新采购问卷数量
	 *
	 * @param questtempCode
	 * @param tenantCode
	 * @param questuserCode
	 * @throws Exception
	 */
	@Override
	public String updateQuesttempTickNum(String questtempCode, String tenantCode, String questuserCode) throws Exception {
	    // Logs the three inputs, then requires all three to be non-blank before any lookup.
	    logger.error(SYS_CODE+".updateQuesttempTickNum",questtempCode+"-"+tenantCode+"-"+questuserCode);
	    if (StringUtils.isBlank(questtempCode)||StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(questuserCode)) {
	        logger.error(SYS_CODE+".updateQuesttempTickNum","param-null");
            throw new Exception(SYS_CODE+".updateQuesttempTickNum.null");
        }
	    // The questionnaire is looked up by tenant and questtempCode only to confirm it exists,
	    // and its data is not used afterwards. The double-brace map is an anonymous HashMap
	    // subclass that reads the effectively final parameters.
	    QtQuesttemp qtQuesttemp=getQuesttempModelByCode(new HashMap<String, Object>(){{
	        put("tenantCode", tenantCode);
	        put("questtempCode", questtempCode);
	    }});
	    if(null!=qtQuesttemp){
	        // The quest user is found by tenant and questuserCode. When found, it is logged as
	        // JSON and passed to updateqtQuestuserNum, and "success" is returned; a missing
	        // questionnaire or user throws a plain Exception whose message names the failed
	        // lookup.
	        QtQuestuser qtQuestuser=getQuestuserModelByCode(new HashMap<String, Object>(){{
	            put("tenantCode", tenantCode);
	            put("questuserCode", questuserCode);
	        }});
	        if(null!=qtQuestuser){
	            logger.error(SYS_CODE+".updateQuesttempTickNum",JsonUtil.buildNormalBinder().toJson(qtQuestuser));
	            updateqtQuestuserNum(qtQuestuser);
                return  "success";
            }else {
                logger.error(SYS_CODE+".updateQuesttempTickNum","qtQuestuser-null");
                throw new Exception(SYS_CODE+".updateQuesttempTickNum.qtQuestuser");
            }
        }else {
            logger.error(SYS_CODE+".updateQuesttempTickNum","qtQuesttemp-null");
            throw new Exception(SYS_CODE+".updateQuesttempTickNum.qtQuesttemp");
        }
	}

	// 按问卷用户记录的数量更新采购问卷数量
	@Override
	public void updateqtQuestuserNum(QtQuestuser qtQuestuser) throws Exception {
		// Requires the quest user to carry both a tick code and a tenant code, then confirms a
		// tick exists under them; each failure throws a distinct Exception.
		logger.error(SYS_CODE + ".updateQuesttempTickNum", "info");
		if (null == qtQuestuser) {
			throw new Exception(SYS_CODE + ".updateQuesttempTickNum.qtQuestuser");
		}

		if (StringUtils.isBlank(qtQuestuser.getQuesttempTickCode())
				|| StringUtils.isBlank(qtQuestuser.getTenantCode())) {
			throw new Exception(SYS_CODE + ".updateQuesttempTickNum.getQuesttempTickCode");
		}

		QtQuesttempTick qtQuesttempTick = getQuesttempTickByCode(qtQuestuser.getTenantCode()
				, qtQuestuser.getQuesttempTickCode());
		if (null == qtQuesttempTick) {
			throw new Exception(SYS_CODE + ".updateQuesttempTickNum.qtQuesttempTick");
		}

		// The user's questtempTickNum, which may be null, becomes goodsSupplynum for the count
		// update, keyed by the codes of the tick as read from storage.
		Integer goodsSupplynum = qtQuestuser.getQuesttempTickNum();

		//更新问卷的适用回答数量
		updateqtQuestuserNumByCode(qtQuesttempTick.getQuesttempTickCode(), qtQuesttempTick.getTenantCode(), goodsSupplynum);

	}

	@Override
	public void updateQtQuestuserBackStrNum(String questtempTickCode, String tenantCode) throws Exception {
		// Uses the same tick lookup as updateqtQuestuserNum but starts from the codes directly,
		// and sends a fixed goodsSupplynum of -1 through the back-count statement instead of a
		// value taken from a quest user.
		logger.error(SYS_CODE + ".updateQtQuestuserBackNum", "info");
		if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(questtempTickCode)) {
			throw new Exception(SYS_CODE + ".updateQtQuestuserBackNum.getQuesttempTickCode");
		}

		QtQuesttempTick qtQuesttempTick = getQuesttempTickByCode(tenantCode, questtempTickCode);
		if (null == qtQuesttempTick) {
			throw new Exception(SYS_CODE + ".updateQtQuestuserBackNum.qtQuesttempTick");
		}

		Integer goodsSupplynum = -1;

		//更新问卷的适用回答数量
		updateqtQuestuserBackNumByCode(qtQuesttempTick.getQuesttempTickCode(), qtQuesttempTick.getTenantCode(), goodsSupplynum);

	}


    /**
     * 重新根据Code更新采购问卷限制数量
     * @param questtempCode
     * @param tenantCode
     * @param questuserCode
     * @throws Exception
     */

    @Override
    public String reQuesttempTickNum(String questtempCode, String tenantCode, String questuserCode) throws Exception {
        // Performs the same questionnaire and quest user lookups as updateQuesttempTickNum, but
        // checks the user's codes and the tick inline, then calls the reset statement with the
        // user's questtempTickNum.
        logger.error(SYS_CODE+".reQuesttempTickNum",questtempCode+"-"+tenantCode+"-"+questuserCode);
        if (StringUtils.isBlank(questtempCode)||StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(questuserCode)) {
            logger.error(SYS_CODE+".reQuesttempTickNum","param-null");
            throw new Exception(SYS_CODE+".reQuesttempTickNum.null");
        }
        QtQuesttemp qtQuesttemp=getQuesttempModelByCode(new HashMap<String, Object>(){{
            put("tenantCode", tenantCode);
            put("questtempCode", questtempCode);
        }});
        if(null!=qtQuesttemp){
            QtQuestuser qtQuestuser=getQuestuserModelByCode(new HashMap<String, Object>(){{
                put("tenantCode", tenantCode);
                put("questuserCode", questuserCode);
            }});
            // A user record missing either code takes the same branch as a missing user and throws
            // .reQuesttempTickNum.qtQuestuser.
            if(null!=qtQuestuser&&!StringUtils.isBlank(qtQuestuser.getQuesttempTickCode())
                    &&!StringUtils.isBlank(qtQuestuser.getTenantCode())) {
                QtQuesttempTick qtQuesttempTick=getQuesttempTickByCode(qtQuestuser.getTenantCode()
                        ,qtQuestuser.getQuesttempTickCode());
                if(null==qtQuesttempTick){
                    throw new Exception(SYS_CODE + ".updateQuesttempTickNum.qtQuesttempTick");
                }
                logger.error(SYS_CODE+".reQuesttempTickNum",JsonUtil.buildNormalBinder().toJson(qtQuestuser));
                Integer questtempTickNum = qtQuestuser.getQuesttempTickNum();
                reQuestuserNumByCode(qtQuesttempTick.getQuesttempTickCode(), qtQuesttempTick.getTenantCode(), questtempTickNum);
                return  "success";
            }else {
                logger.error(SYS_CODE+".reQuesttempTickNum","qtQuestuser-null");
                throw new Exception(SYS_CODE+".reQuesttempTickNum.qtQuestuser");
            }
        }else {
            logger.error(SYS_CODE+".reQuesttempTickNum","qtQuesttemp-null");
            throw new Exception(SYS_CODE+".reQuesttempTickNum.qtQuesttemp");
        }
    }

    //根据问卷Code跟租户Code重置数量

    private void reQuestuserNumByCode(String questtempTickCode, String tenantCode, Integer goodsSupplynum) throws Exception {

        // Only null codes are skipped. The keys questtempTickCode, tenantCode and goodsSupplynum
        // are the parameters the reset statement receives, and zero affected rows throws
        // ApiException.
        if (null == questtempTickCode || null == tenantCode) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("questtempTickCode", questtempTickCode);
        map.put("tenantCode", tenantCode);
        map.put("goodsSupplynum", goodsSupplynum);
        int rows = 0;

        try {
            rows = qtQuesttempTickMapper.reQtQuestuserNumByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateqtQuestuserNumByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateqtQuestuserNumByCode.null");
        }
        return;
    }


    //根据问卷Code跟租户Code更新数量

	private void updateqtQuestuserNumByCode(String questtempTickCode, String tenantCode, Integer goodsSupplynum) throws Exception {

		// Has the same shape as the reset helper but calls updateqtQuestuserNumByCode; a null
		// goodsSupplynum is still put into the map, and zero affected rows counts as failure.
		if (null == questtempTickCode || null == tenantCode) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("questtempTickCode", questtempTickCode);
		map.put("tenantCode", tenantCode);
		map.put("goodsSupplynum", goodsSupplynum);
		int rows = 0;

		try {
			rows = qtQuesttempTickMapper.updateqtQuestuserNumByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateqtQuestuserNumByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateqtQuestuserNumByCode.null");
		}
		return;
	}


	/**
	 * Back-count variant: it builds the same map and applies the same positive-row check, but
	 * calls updateqtQuestuserBackNumByCode.
	 */
	private void updateqtQuestuserBackNumByCode(String questtempTickCode, String tenantCode, Integer goodsSupplynum) throws Exception {

		if (null == questtempTickCode || null == tenantCode) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("questtempTickCode", questtempTickCode);
		map.put("tenantCode", tenantCode);
		map.put("goodsSupplynum", goodsSupplynum);
		int rows = 0;

		try {
			rows = qtQuesttempTickMapper.updateqtQuestuserBackNumByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateqtQuestuserBackNumByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateqtQuestuserBackNumByCode.null");
		}
		return;

	}

	/**
	 * 根据Code获取问卷
	 *
	 * @param map
	 * @return
	 */
	private QtQuesttemp getQuesttempModelByCode(Map<String, Object> map) {
		// Questionnaire lookup through the questionnaire mapper. Empty criteria, no match and
		// mapper errors all return null, and the callers above turn that null into an Exception.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return qtQuesttempMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getQuesttempModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据Code获取用户信息
	 *
	 * @param map
	 * @return
	 */
	private QtQuestuser getQuestuserModelByCode(Map<String, Object> map) {
		// Quest user lookup with the same null handling for empty criteria and read errors as the
		// questionnaire lookup.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return qtQuestuserMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getQuestuserModelByCode", e);
			return null;
		}
	}


	/**
	 * 根据Code查询采购问卷
	 *
	 * @param tenantCode
	 * @param questtempTickCode
	 * @return
	 */
	@Override
	public QtQuesttempTick getQuesttempTickByCode(String tenantCode, String questtempTickCode) throws ApiException {
		// Builds the tenant plus tick-code criteria; blank codes return null before any query, and
		// the result is also null both when nothing matches and when a logged read fails.
		if (StringUtils.isBlank(questtempTickCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("questtempTickCode", questtempTickCode);
		return getQuesttempTickModelByCode(map);
	}


	/**
	 * 根据Code删除采购问卷
	 *
	 * @param tenantCode
	 * @param questtempTickCode
	 * @throws ApiException
	 */
	@Override
	public void deleteQuesttempTickByCode(String tenantCode, String questtempTickCode) throws ApiException {
		// Blank codes are ignored silently; otherwise the helper requires exactly one deleted row
		// and throws ApiException on any other count.
		if (StringUtils.isBlank(questtempTickCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("questtempTickCode", questtempTickCode);
		delQuesttempTickModelByCode(map);
		return;

	}


}
