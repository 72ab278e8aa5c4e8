/*
 * Provides create, read, update, delete, state-change and paged-query operations for TkTaskMm
 * records on top of TkTaskMmMapper, plus a toker-count update that triggers a report refresh in
 * TkTaskService. Public methods validate input, turn a TkTaskMmDomain into the TkTaskMm model
 * through makeTaskMm, fill default or modification fields, then pass the model to a private method
 * that wraps one mapper call. Read helpers mostly log mapper failures and return null or zero,
 * while write helpers turn them into ApiException. Both collaborators are set through setters and
 * must be in place before any operation is called.
 */
package com.talvibex.laser.service.task.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.task.dao.TkTaskMmMapper;
import com.talvibex.laser.service.task.domain.TkTaskMmDomain;
import com.talvibex.laser.service.task.model.TkTaskMm;
import com.talvibex.laser.service.task.service.TkTaskMmService;
import com.talvibex.laser.service.task.service.TkTaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TkTaskMmServiceImpl extends BaseServiceImpl implements TkTaskMmService {

    /**
     * Prefix for every ApiException code and log tag raised here, e.g. SYS_CODE +
     * ".saveTaskMm.checkTaskMm".
     */
    public static final String SYS_CODE = "tk.TASK.TkTaskMmServiceImpl";

    /**
     * Set through setTkTaskMmMapper; every data access in the class goes through it.
     */
    private TkTaskMmMapper tkTaskMmMapper;
    
    /**
     * Used only by updateTokerNum to refresh a task report.
     */
    private TkTaskService tkTaskService;

	public void setTkTaskMmMapper(TkTaskMmMapper tkTaskMmMapper) {
		this.tkTaskMmMapper = tkTaskMmMapper;
	}

	public void setTkTaskService(TkTaskService tkTaskService) {
		this.tkTaskService = tkTaskService;
	}

	/**
	 * Reads the current time from the database rather than the JVM; on a mapper failure it logs
	 * and returns null, so timestamp fields set from it can end up null.
	 */
	private Date getSysDate() {
        try {
            return this.tkTaskMmMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a blank string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a failure. Only a null domain is rejected.
     */
    private String checkTaskMm( TkTaskMmDomain tkTaskMmDomain) {
        String msg = "";
        if (null == tkTaskMmDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills insert defaults without overwriting values the caller supplied: dataState 0, gmtCreate
     * from the database clock, and tmmCode from createUUIDString when blank. gmtModified is always
     * reset.
     */
    private void setTaskMmDefault(TkTaskMm tkTaskMm) {
        if (null == tkTaskMm) {
            return;
        }
        if (null == tkTaskMm.getDataState()) {
            tkTaskMm.setDataState(0);
        }
        if (null == tkTaskMm.getGmtCreate()) {
            tkTaskMm.setGmtCreate(this.getSysDate());
        }
        // A second database call, so gmtModified can differ slightly from a gmtCreate set just
        // above.
        tkTaskMm.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(tkTaskMm.getTmmCode())) {
            tkTaskMm.setTmmCode(createUUIDString());
        }
    }



    private int getTaskMmMaxCode() {
        int code = 0;
        try {
            return this.tkTaskMmMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskMmMaxCode", e);
            return code;
        }
    }

    /**
     * 设置修改的默认值
     *
     * @param tkTaskMm
     */
    private void setTaskMmUpdataDefault(TkTaskMm tkTaskMm) {
        if (null == tkTaskMm) {
            return;
        }
        tkTaskMm.setGmtModified(this.getSysDate());
    }

    private void saveTaskMmModel(TkTaskMm tkTaskMm) throws ApiException {
        if (null == tkTaskMm) {
            return;
        }
        try {
            tkTaskMmMapper.insert(tkTaskMm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTaskMmModel.ex", e);
        }
    }

    /**
     * A null id short-circuits to null, and mapper failures are logged and also return null, so
     * callers cannot tell a missing row from a failed read.
     */
    private TkTaskMm getTaskMmModelById(Integer tmmId) {
        if (null == tmmId) {
            return null;
        }
        try {
            return this.tkTaskMmMapper.selectByPrimaryKey(tmmId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskMmModelById", e);
            return null;
        }
    }

    /**
     * Null or empty maps are rejected up front, so the mapper is never called without criteria.
     */
    public TkTaskMm getTaskMmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkTaskMmMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskMmModelByCode", e);
            return null;
        }
    }

    public void delTaskMmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.tkTaskMmMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTaskMmModelByCode.ex", e);
        }
        // Exactly one affected row is required: zero matches, or criteria that match two rows,
        // both raise ApiException with the .num suffix.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTaskMmModelByCode.num");
        }
    }

    private void deleteTaskMmModel(Integer tmmId) throws ApiException {
        if (null == tmmId) {
            return;
        }
        int num = 0;
        try {
            num = this.tkTaskMmMapper.deleteByPrimaryKey(tmmId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTaskMmModel.ex", e);
        }
        // Same exactly-one rule as delete by code: a tmmId with no row raises the .num error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTaskMmModel.num");
        }
    }

    /**
     * The affected-row count is not checked here, unlike delete and state updates, so an update
     * that matches no row passes without error.
     */
    private void updateTaskMmModel(TkTaskMm tkTaskMm) throws ApiException {
        if (null == tkTaskMm) {
            return;
        }
        try {
            this.tkTaskMmMapper.updateByPrimaryKeySelective(tkTaskMm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTaskMmModel.ex", e);
        }
    }

    /**
     * A null tmmId or dataState skips the update silently instead of raising; oldDataState is
     * passed even when null, and the mapper decides how it constrains the update.
     */
    private void updateStateTaskMmModel(Integer tmmId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == tmmId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tmmId", tmmId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.tkTaskMmMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTaskMmModel.ex", e);
        }
        // Zero affected rows raises ApiException with the .null suffix, so callers learn that
        // nothing changed.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTaskMmModel.null");
        }

    }

    /**
     * 生成对象
     *
     * @param tkTaskMmDomain
     * @param tkTaskMm
     * @return
     */
    private TkTaskMm makeTaskMm( TkTaskMmDomain tkTaskMmDomain, 
                                 TkTaskMm tkTaskMm) {
        // Returns null when the domain is null; a failed property copy raises ApiException.
        // saveTaskMmModel and updateTaskMmModel both return on a null model, so the save or update
        // is skipped without an error.
        if (null == tkTaskMmDomain) {
            return null;
        }
        if (null == tkTaskMm) {
            tkTaskMm = new TkTaskMm();
        }
        try {
            BeanUtils.copyAllPropertys(tkTaskMm, tkTaskMmDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTaskMm", e);
            throw new ApiException(SYS_CODE + ".makeTaskMm.ex", e);
        }
        return tkTaskMm;
    }

    private List<TkTaskMm> queryTaskMmModelPage(Map<String, Object> parammap) {
        try {
            return this.tkTaskMmMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTaskMmModel", e);
            return null;
        }
    }

    private int countTaskMm(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.tkTaskMmMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTaskMm", e);
        }
        return count;
    }

    @Override
    public void saveTaskMm( TkTaskMmDomain tkTaskMmDomain) throws ApiException {
        // Validation runs before conversion, so makeTaskMm never receives a null domain on this
        // path.
        String checkStr = this.checkTaskMm(tkTaskMmDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveTaskMm.checkTaskMm", checkStr);
        }
        TkTaskMm tkTaskMm = this.makeTaskMm(tkTaskMmDomain, null);
        // Defaults are applied after the property copy so they only fill gaps the domain left.
        this.setTaskMmDefault(tkTaskMm);
        this.saveTaskMmModel(tkTaskMm);
    }

    @Override
    public void updateTaskMmState(Integer tmmId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTaskMmModel(tmmId, dataState, oldDataState);
    }

    @Override
    public void updateTaskMm( TkTaskMmDomain tkTaskMmDomain) throws ApiException {
        String checkStr = this.checkTaskMm(tkTaskMmDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateTaskMm.checkTaskMm", checkStr);
        }
        // The stored row is loaded first and the domain copied onto it, so the update starts from
        // current values; a null tmmId yields null here and ends in the .updateTaskMm.null
        // exception.
        TkTaskMm oldTkTaskMm = this.getTaskMmModelById(tkTaskMmDomain.getTmmId());
        if (null == oldTkTaskMm) {
            throw new ApiException(SYS_CODE + ".updateTaskMm.null", "数据为空");
        }
        TkTaskMm tkTaskMm = this.makeTaskMm(tkTaskMmDomain, oldTkTaskMm);
        // Unlike save, only gmtModified is refreshed; creation defaults are not reapplied.
        this.setTaskMmUpdataDefault(tkTaskMm);
        this.updateTaskMmModel(tkTaskMm);
    }

    @Override
    public TkTaskMm getTaskMm(Integer tmmId) {
        return this.getTaskMmModelById(tmmId);
    }

    @Override
    public void deleteTaskMm(Integer tmmId) throws ApiException {
        this.deleteTaskMmModel(tmmId);
    }

    @Override
    public QueryResult<TkTaskMm> queryTaskMmPage( Map<String, Object> parammap) {
        // List and count are two separate mapper calls with the same parameters; on failure the
        // list is null and the count 0, and neither error reaches the caller.
        List<TkTaskMm> list = this.queryTaskMmModelPage(parammap);
        QueryResult<TkTaskMm> result = new QueryResult<TkTaskMm>();
        PageTools pageTools = new PageTools();
      
        // Only recordCount is set on PageTools; other paging fields keep whatever PageTools starts
        // with.
        pageTools.setRecordCount(this.countTaskMm(parammap));
        
        result.setPageTools(pageTools);
       
        result.setList(list);
        return result;
    }

    @Override
    public TkTaskMm getTaskMmByCode(Map<String, Object> map) {
        return this.getTaskMmModelByCode(map);
    }

    @Override
    public void delTaskMmByCode(Map<String, Object> map) throws ApiException {
        this.delTaskMmModelByCode(map);
    }

	@Override
	public void updateTokerNum(Map<String, String> map) {
		// updateTokerNumModel either returns a count of at least one or throws, so the report
		// refresh for the map's taskCode runs after every successful update.
		int num = this.updateTokerNumModel(map);
		if(num>0){
			this.tkTaskService.updateReportByTaskNum(map.get("taskCode"));;
		}
	}
	
	/**
	 * A count below one raises ApiException inside the try, which the catch then wraps in a second
	 * ApiException under the same code; mapper exceptions get the same wrapping.
	 */
	public int updateTokerNumModel(Map<String, String> map){
        try {
           int number= tkTaskMmMapper.updateTokerNum(map);
            logger.info("拓客数修改成功"+number);
            if(number<1){
            	throw new ApiException(SYS_CODE + ".updateTokerNumModel", "已拓客人数更新失败");
            }
            return number;
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".updateTokerNumModel", e);
        }

    }

	@Override
	public List<TkTaskMm> getTaskMmByTaskCode(Map<String, Object> map) {
		// Only null is rejected; an empty map still reaches the mapper, unlike
		// getTaskMmModelByCode.
		if (map == null) {
			return null;
		}
		List<TkTaskMm> tkTaskMms = this.getTaskMmByTaskCodeModel(map);
		return tkTaskMms;
	}
	 /**
	  * Unlike most read helpers here, failures are logged and rethrown as ApiException rather than
	  * turned into null.
	  */
	 private List<TkTaskMm> getTaskMmByTaskCodeModel(Map<String, Object> map)  {
	        try {
	            return this.tkTaskMmMapper.getTaskMmByTaskCode(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getByTaskCodeModel", e);
	            throw new ApiException(SYS_CODE + ".getByTaskCodeModel", e);
	        }
	    }
}
