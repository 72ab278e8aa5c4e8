/*
 * Manages rule-engine records and keeps the rules loaded in KmoduleManager in step with them.
 * Public methods check the input, copy domain data onto a model with BeanUtils, stamp times from
 * the database clock, and hand off to private helpers around ReRuleengineMapper. Write helpers
 * turn mapper exceptions into ApiException with a code built from SYS_CODE, while read helpers log
 * and return null or 0. State updates and deletes then add or remove the record's rule, and
 * createRuleengine clears the manager and rebuilds it from all records with dataState 1.
 * setReRuleengineMapper must run before any call.
 */
package com.talvibex.laser.service.ruleengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ruleengine.dao.ReRuleengineMapper;
import com.talvibex.laser.service.ruleengine.domain.ReRuleengineDomain;
import com.talvibex.laser.service.ruleengine.manager.KmoduleManager;
import com.talvibex.laser.service.ruleengine.model.ReRuleengine;
import com.talvibex.laser.service.ruleengine.service.RuleengineService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kie.api.builder.KieFileSystem;
import org.kie.api.io.Resource;

public class RuleengineServiceImpl extends BaseServiceImpl implements RuleengineService {
    public static final String SYS_CODE = "re.RuleengineServiceImpl";

    private ReRuleengineMapper reRuleengineMapper;

    public void setReRuleengineMapper(ReRuleengineMapper reRuleengineMapper) {
        this.reRuleengineMapper = reRuleengineMapper;
    }

    /**
     * Each call queries the database clock. On failure it logs and returns null, so timestamps set
     * from it may be null.
     */
    private Date getSysDate() {
        try {
            return reRuleengineMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("re.RuleengineServiceImpl.getSysDate", e);
        }
        return null;
    }

    //检查
	private String checkRuleengine(ReRuleengineDomain reRuleengineDomain) {
        // Only a null domain yields a message. Callers reject any non-blank result, so an empty
        // string means the input passes.
        if (null == reRuleengineDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
    /**默认值设置
     * @param reRuleengine
     */
    private void setRuleengineDefault(ReRuleengine reRuleengine) {
        if (null == reRuleengine) {
            return;
        }
        // dataState defaults to 0 only when absent. Saving never loads a rule, even for a record
        // saved with state 1.
        if (null == reRuleengine.getDataState()) {
            reRuleengine.setDataState(0);
        }
        if (null == reRuleengine.getGmtCreate()) {
            reRuleengine.setGmtCreate(getSysDate());
        }
        // Unlike gmtCreate, the modified time is always overwritten. The two values come from
        // separate clock queries.
        reRuleengine.setGmtModified(getSysDate());
    }

    //取最大序号
	private int getMaxCode() {
		int code = 0;
		try {
			// Falls back to 0 when the mapper call throws.
			return reRuleengineMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("re.RuleengineServiceImpl.getMaxCode", e);
		}
		return code;
	}
	/**默认值设置
     * @param reRuleengine
     */
	private void setRuleengineUpdataDefault(ReRuleengine reRuleengine) {
        if (null == reRuleengine) {
            return;
        }
        // Only the modified time changes here, so the loaded record's gmtCreate is kept.
        reRuleengine.setGmtModified(getSysDate());
    }
	/**保存
     * @param reRuleengine
     * @throws ApiException 
     */
    private void saveRuleengineModel(ReRuleengine reRuleengine) throws ApiException {
        if (null == reRuleengine) {
            return;
        }
        try {
            // Any insert failure is rethrown as an ApiException that carries only the code string.
            reRuleengineMapper.insert(reRuleengine);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }
	/**根据参数获取数据
     * @param ruleengineId
     * @return
     */
    private ReRuleengine getRuleengineModelById(Integer ruleengineId) {
        if (null == ruleengineId) {
            return null;
        }
        try {
            return reRuleengineMapper.selectByPrimaryKey(ruleengineId);
        } catch (Exception e) {
            this.logger.error("re.RuleengineServiceImpl.getRuleengineModelById", e);
            return null;
        }
    }
    /**根据参数删除数据
     * @param ruleengineId
     * @throws ApiException 
     */
    private void deleteRuleengineModel(Integer ruleengineId) throws ApiException {
        if (null == ruleengineId) {
            return;
        }
        int i = 0;
        try {
            i = reRuleengineMapper.deleteByPrimaryKey(ruleengineId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRuleengineModel.ex");
        }
        // Exactly one row must be deleted. An id that matches no row gives 0 and throws the .num
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRuleengineModel.num");
        }
    }
    /**更新数据
     * @param reRuleengine
     * @throws ApiException 
     */
	private void updateRuleengineModel(ReRuleengine reRuleengine) throws ApiException {
        if (null == reRuleengine) {
            return;
        }
        try {
            reRuleengineMapper.updateByPrimaryKeySelective(reRuleengine);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRuleengineModel.ex");
        }
    }

	 /**更新数据状态
     * @param ruleengineId
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
	  private void updateStateRuleengineModel(Integer ruleengineId, Integer dataState,Integer oldDataState)
	            throws ApiException {
	        // A null id or null state returns without writing or throwing.
	        if (null == ruleengineId || null == dataState) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("ruleengineId", ruleengineId);
	        map.put("dataState", dataState);
	        map.put("oldDataState", oldDataState);
	        int i = 0;
	        try {
	            i = reRuleengineMapper.updateStateByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateRuleengineModel.ex");
	        }
	        // Zero updated rows, for example from an unknown id, counts as a failure.
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateRuleengineModel.null");
	        }
	    }
	/**取得domain里参数，组成数据
     * @param reRuleengineDomain
     * @param reRuleengine
     * @return
     */
    private ReRuleengine makeRuleengine(ReRuleengineDomain reRuleengineDomain, ReRuleengine reRuleengine) {
        if (null == reRuleengineDomain) {
            return null;
        }
        // When an existing record is given, the domain's properties are copied onto it. A copy
        // failure is logged, and the model is returned as it stands.
        if (null == reRuleengine) {
            reRuleengine = new ReRuleengine();
        }
        try {
            BeanUtils.copyAllPropertys(reRuleengine, reRuleengineDomain);
        } catch (Exception e) {
            this.logger.error("re.RuleengineServiceImpl.makeRuleengine", e);
        }
        return reRuleengine;
    }

    private List<ReRuleengine> queryRuleengineModelPage(Map<String, Object> parammap) {
        try {
            // Returns null on mapper failure, and queryRuleenginePage puts that null into its
            // result.
            List<ReRuleengine> list = reRuleengineMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error("re.RuleengineServiceImpl.queryRuleengineModel", e);
            return null;
        }
    }
    /** 查询数量
     * @param map
     * @return 数量
     */
	private int countRuleengine(Map<String, Object> map) {
		int i = 0;
		try {
			// Stays 0 when the count query throws.
			i = reRuleengineMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRuleengine", e);
		}
		return i;
	}
	//************************API*********************************
	/**新增数据
     *
     * @param reRuleengineDomain
     * @throws ApiException
     */
	@Override
    public void saveRuleengine(ReRuleengineDomain reRuleengineDomain) throws ApiException {
        String msg = checkRuleengine(reRuleengineDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveRuleengine.checkRuleengine", msg);
        }
        // A new model is built, given defaults, then inserted. The rule itself is not loaded here.
        ReRuleengine reRuleengine = makeRuleengine(reRuleengineDomain, null);
        setRuleengineDefault(reRuleengine);
        saveRuleengineModel(reRuleengine);

    }
	/**更新数据状态
     *
     * @param ruleengineId
     * dataState
     * oldDataState
     * @throws ApiException
     */
	@Override
	public void updateRuleengineState(Integer ruleengineId, Integer dataState,Integer oldDataState) throws ApiException {
		// The state is written first, so if that write throws, no rule is added or removed.
		updateStateRuleengineModel(ruleengineId, dataState, oldDataState);
		
		// State 1 adds the rule from the freshly read record. Any other non-null state, for
		// example 0, removes the rule if the record exists. A null state changes nothing.
		if(null != dataState && dataState == 1) {
			addRule(getRuleengine(ruleengineId));
		} else if (null != dataState) {
			ReRuleengine reRuleengine = getRuleengine(ruleengineId);
			if (null != reRuleengine) {
				removeRule(reRuleengine);
			}
		}
	}
	/**更新数据
     *reRuleengineDomain
     * @throws ApiException
     */

	@Override
	public void updateRuleengine(ReRuleengineDomain reRuleengineDomain) throws ApiException {
		 String msg = checkRuleengine(reRuleengineDomain);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".updateRuleengine.checkRuleengine", msg);
	        }
	        // The domain's id selects the stored record to overlay, and an unknown id throws.
	        // Updating a record does not reload its rule.
	        ReRuleengine oldReRuleengine = getRuleengineModelById(reRuleengineDomain.getRuleengineId());
	        if (null == oldReRuleengine) {
	            throw new ApiException(SYS_CODE + ".updateRuleengine.null", "数据为空");
	        }
	        ReRuleengine reRuleengine = makeRuleengine(reRuleengineDomain, oldReRuleengine);
	        setRuleengineUpdataDefault(reRuleengine);
	        updateRuleengineModel(reRuleengine);
	}
	/**取得数据
     *ruleengineId
     */

	@Override
	public ReRuleengine getRuleengine(Integer ruleengineId) {
		return getRuleengineModelById(ruleengineId);
	}
	/**删除数据
     *ruleengineId
     * @throws ApiException
     */

	@Override
	public void deleteRuleengine(Integer ruleengineId) throws ApiException {
		// The record is read before deletion so its rule can still be removed afterwards. Removal
		// happens only when its state was 1.
		ReRuleengine reRuleengine = getRuleengineModelById(ruleengineId);
		deleteRuleengineModel(ruleengineId);
		if (null != reRuleengine && Integer.valueOf(1).equals(reRuleengine.getDataState())) {
			removeRule(reRuleengine);
		}
	}
	/** 分页查询
	 * @param map 分页查询参数
	 * @return QueryResult<ReRuleengine> 返回对象
	 */
	@Override
	public QueryResult<ReRuleengine> queryRuleenginePage(Map<String, Object> map) {
		List<ReRuleengine> reRuleengineList = queryRuleengineModelPage(map);
		QueryResult<ReRuleengine> queryResult = new QueryResult<ReRuleengine>();
		PageTools pageTools = new PageTools();
		// The count and the list use the same parameter map. The page tools carry only the record
		// count.
		pageTools.setRecordCount(countRuleengine(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(reRuleengineList);
		return queryResult;
	}
	//规则引擎初始化
	@Override
	public void createRuleengine() {
		// Loads every record whose dataState is 1.
		List<ReRuleengine> reRuleengineList = queryAllModel(getQueryParamMap("dataState",new Object[]{1}));
        						
		// Clearing always runs, so with no active records the manager is left cleared and init is
		// not called.
		KmoduleManager.clear();
		if(ListUtil.isNotEmpty(reRuleengineList)) {
			KmoduleManager.init();
			for(ReRuleengine reRuleengine : reRuleengineList) {
				addRule(reRuleengine);
			}
		}
	}
	
	public void addRule(ReRuleengine reRuleengine) {
		try {
			// Registers the rule under its base name, package and DRL name. It then builds a
			// file-system entry at package/drlPath from the record's content and builds it.
			KmoduleManager.addRule(reRuleengine.getRuleengineBasename(),reRuleengine.getRuleenginePackage(), reRuleengine.getRuleengineDrlName());
			Resource resource = getResource(reRuleengine);
			KieFileSystem kieFileSystem = KmoduleManager.newKieFileSystem(
					reRuleengine.getRuleenginePackage() + "/" + reRuleengine.getRuleengineDrlPath(), resource);
			KmoduleManager.buildAll(kieFileSystem);
		} catch (Exception e) {
			// Failures are logged and swallowed, so a state update or reload still completes when
			// a rule fails to build.
			logger.error(SYS_CODE + ".addRule: rule name =" + reRuleengine.getRuleengineDrlName(), e);
		}
	}
	
	public void removeRule(ReRuleengine reRuleengine) {
		try {
			// Removal uses the base name, the DRL name, and the package and path joined by
			// File.separatorChar. Failures are logged at info level with only the message.
			KmoduleManager.removeRule(reRuleengine.getRuleengineBasename(),reRuleengine.getRuleengineDrlName(), reRuleengine.getRuleenginePackage()
					+ File.separatorChar + reRuleengine.getRuleengineDrlPath());
		} catch (Exception e) {
			logger.info(SYS_CODE + ".removeRule: rule name =" + reRuleengine.getRuleengineDrlName() + "\n" + e.getMessage());
		}
	}
	
	/**
	 * 按解析类型(空或"0"按字符串，"1"按drl)取得规则内容的资源
	 *
	 * @param reRuleengine
	 * @return
	 */
	public Resource getResource(ReRuleengine reRuleengine) {
		Resource resource = null;
		String parseType = reRuleengine.getRuleengineParseType();
		// A blank parse type counts as "0". Any value other than "0" or "1", for example "2",
		// leaves the resource null.
		if (StringUtils.isBlank(parseType)) {
			parseType = "0";
		}
		if ("0".equals(parseType)) {
			resource = KmoduleManager.getResourceByStr(reRuleengine.getRuleengineDrlContent());
		} else if ("1".equals(parseType)) {
			resource = KmoduleManager.getResourceByDrl(reRuleengine.getRuleengineDrlContent());
		}
		return resource;
	}
	
	private List<ReRuleengine>queryAllModel(Map<String, Object> parammap){
		try {
			List<ReRuleengine> list = reRuleengineMapper.queryAll(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAllModel", e);
			return null;
		}
	}

	@Override
	public ReRuleengine getRuleengineByCode(String ruleengineCode) {
		return getRuleengineModelByCode(ruleengineCode);
	}
	
	private ReRuleengine getRuleengineModelByCode(String ruleengineCode) {
		try {
            // A mapper failure returns null, which RuleExecuteImpl treats like an unknown code.
            return reRuleengineMapper.getReRuleengine(ruleengineCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAllModel", e);
            return null;
        }
	}
}
