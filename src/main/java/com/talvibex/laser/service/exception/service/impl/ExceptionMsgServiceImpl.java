/*
 * Implements the exception-message service by turning domain objects into EmExceptionMsg records
 * and handing them to the injected mapper for insert, update, state change, delete, lookup and
 * paged query. Each public write method first validates with checkExceptionMsg, builds the record
 * with makeExceptionMsg, stamps times taken from the database clock, and then calls a private
 * model helper. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException. The mapper must be set through its setter before any call reaches the database.
 */
package com.talvibex.laser.service.exception.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.dao.EmExceptionMsgMapper;
import com.talvibex.laser.service.exception.domain.EmExceptionMsgDomain;
import com.talvibex.laser.service.exception.model.EmExceptionMsg;
import com.talvibex.laser.service.exception.service.ExceptionMsgService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class is the implementation of a service interface.
 *
 */
public class ExceptionMsgServiceImpl extends BaseServiceImpl  implements ExceptionMsgService {
	/**
	 * Used as the prefix of every logged message and ApiException code in this class, so a failure
	 * can be traced to the method that raised it.
	 */
	public static final String SYS_CODE = "em.EXCEPTION.ExceptionMsgServiceImpl";

	/**
	 * Set only through the setter below; no constructor assigns it.
	 */
	private EmExceptionMsgMapper emExceptionMsgMapper;

    public void setEmExceptionMsgMapper(EmExceptionMsgMapper emExceptionMsgMapper) {
        this.emExceptionMsgMapper = emExceptionMsgMapper;
    }

	/**
	 * Reads the current time from the database rather than the JVM clock. On failure it logs and
	 * returns null, so timestamp fields can end up null.
	 */
	private Date getSysDate(){
        try {
            return emExceptionMsgMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Rejects only a null domain. Any non-null domain returns the empty string, which the callers'
     * isNotBlank check treats as passing.
     */
    private String checkExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain) {
		String info = "";
		if (null == emExceptionMsgDomain) {
			return "参数为空";
		}
	
		return info;
	}
	
	/**
	 * dataState and gmtCreate are filled only when unset, with dataState defaulting to 0, while
	 * gmtModified is always overwritten. getSysDate is called separately for each stamp, so the
	 * two times can differ slightly.
	 */
	private void setExceptionMsgDefault(EmExceptionMsg emExceptionMsg) {
		if (null == emExceptionMsg) {
			return;
		}
        if (null == emExceptionMsg.getDataState()) {
            emExceptionMsg.setDataState(0);
        }
        if (null == emExceptionMsg.getGmtCreate()) {
            emExceptionMsg.setGmtCreate(this.getSysDate());
        }
        emExceptionMsg.setGmtModified(this.getSysDate());
	}
	
	/**
	 * Returns 0 when the query throws, so a caller cannot tell a failure apart from a real maximum
	 * of 0.
	 */
	private int getMaxCode(){
        int code=0;
        try {
            code=emExceptionMsgMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMaxCode", e);
        }
        return code;
    }
	
	/**
	 * On update only gmtModified is refreshed here, and the other fields keep whatever
	 * makeExceptionMsg produced.
	 */
	private void setExceptionMsgUpdataDefault(EmExceptionMsg emExceptionMsg) {
		if (null == emExceptionMsg) {
			return;
		}
		emExceptionMsg.setGmtModified(this.getSysDate());
	}
	
	/**
	 * 保存数据对象
	 * @param emExceptionMsg
	 * @throws ApiException 
	 */
	private void saveExceptionMsgModel(EmExceptionMsg emExceptionMsg) throws ApiException {
		if (null == emExceptionMsg) {
			return;
		}
		try {
			// Any mapper exception becomes an ApiException, so a failed insert reaches the caller
			// instead of being logged and ignored.
			emExceptionMsgMapper.insert(emExceptionMsg);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExceptionMsgModel.ex", e);
		}
	}
	
	/**
	 * 根据ID获取异常处理消息
	 * @param exceptionMsgId
	 * @return
	 */
    private EmExceptionMsg getExceptionMsgModelById(Integer exceptionMsgId) {
        if (null == exceptionMsgId) {
            return null;
        }
        try {
            return emExceptionMsgMapper.selectByPrimaryKey(exceptionMsgId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getExceptionMsgModelById", e);
            return null;
        }
    }

    /**
     * 根据ID删除异常处理消息
     * @param exceptionMsgId
     */
    private void deleteExceptionMsgModel(Integer exceptionMsgId) throws ApiException {
        // A null id returns silently, with no error and no delete.
        if (null == exceptionMsgId) {
            return;
        }
        int result = 0;
        try {
            result =emExceptionMsgMapper.deleteByPrimaryKey(exceptionMsgId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteExceptionMsgModel.ex",e);
        }
        // Exactly one row must be removed. For example, an id with no row gives result 0 and
        // raises the .num ApiException.
        if (1 != result){
            throw new ApiException(SYS_CODE+".deleteExceptionMsgModel.num");
        }
    }
	
	/**
	 * 更新异常处理消息
	 * @param emExceptionMsg
	 */
	private void updateExceptionMsgModel(EmExceptionMsg emExceptionMsg) throws ApiException {
		if (null == emExceptionMsg) {
			return;
		}
		try {
			emExceptionMsgMapper.updateByPrimaryKeySelective(emExceptionMsg);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateExceptionMsgModel.ex", e);
		}
	}
	
    /**
     * 更新状态异常处理消息
     * @param exceptionMsgId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateExceptionMsgModel(Integer exceptionMsgId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null dataState makes this a silent no-op. oldDataState may be null and is
        // passed to the mapper as it is.
        if (null == exceptionMsgId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exceptionMsgId", exceptionMsgId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int result = 0;
        try {
            result = emExceptionMsgMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateExceptionMsgModel.ex", e);
        }
        // When the mapper reports no updated row, this is raised as the .null ApiException rather
        // than passing silently.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateExceptionMsgModel.null");
        }
    }
	
	/**
	 * With a null target a new record is created, which is the save path. With the stored row,
	 * domain values are copied onto it, which is the update path. Copy errors are only logged, so
	 * a partly filled record can still be returned.
	 */
	private EmExceptionMsg makeExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain, EmExceptionMsg emExceptionMsg) {
		if (null == emExceptionMsgDomain) {
			return null;
		}
		if (null == emExceptionMsg) {
			emExceptionMsg = new EmExceptionMsg();
		}
try {
			BeanUtils.copyAllPropertys(emExceptionMsg, emExceptionMsgDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeExceptionMsg", e);
		}
		return emExceptionMsg;
	}
	
    /**
     * 查询异常处理消息
     * @param parammap
     * @return List<EmExceptionMsg>
     */
    private List<EmExceptionMsg> queryExceptionMsgModelPage(Map<String, Object> parammap) {
        try {
            // Returns null on failure, so the list in the resulting QueryResult can be null.
            return emExceptionMsgMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryExceptionMsgModel", e);
            return null;
        }
    }
	
	private int countExceptionMsg(Map<String, Object> map) {
		int count = 0;
		try {
			count = emExceptionMsgMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countExceptionMsg", e);
		}
		return count;
	}

	@Override
	public void saveExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain) throws ApiException {
	 	// The steps run in this order: validate, build the record, apply defaults, insert.
	 	// Skipping setExceptionMsgDefault would insert rows with no dataState or timestamps.
	 	String checkStr = this.checkExceptionMsg(emExceptionMsgDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveExceptionMsg.checkExceptionMsg", checkStr);
        }
    
        EmExceptionMsg emExceptionMsg = this.makeExceptionMsg(emExceptionMsgDomain, null);
	 	this.setExceptionMsgDefault(emExceptionMsg);
        this.saveExceptionMsgModel(emExceptionMsg);

        return;
	}
	
	@Override
	public void updateExceptionMsgState(Integer exceptionMsgId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateExceptionMsgModel(exceptionMsgId, dataState, oldDataState);
	}
	
	@Override
	public void updateExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain) throws ApiException {
		String checkStr = this.checkExceptionMsg(emExceptionMsgDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateExceptionMsg.checkExceptionMsg", checkStr);
        }
        
        // Loads the stored row first so that the update starts from current values. A missing row
        // raises .null, while a null id also yields null here and takes the same path.
        EmExceptionMsg oldEmExceptionMsg = this.getExceptionMsgModelById(emExceptionMsgDomain.getExceptionMsgId());
        if (null == oldEmExceptionMsg) {
            throw new ApiException(SYS_CODE + ".updateExceptionMsg.null", "数据为空");
        }
        EmExceptionMsg emExceptionMsg = this.makeExceptionMsg(emExceptionMsgDomain, oldEmExceptionMsg);
        this.setExceptionMsgUpdataDefault(emExceptionMsg);
        this.updateExceptionMsgModel(emExceptionMsg);
	}
	
	@Override
	public EmExceptionMsg getExceptionMsg(Integer exceptionMsgId) {
		return this.getExceptionMsgModelById(exceptionMsgId);
	}
	
	@Override
	public void deleteExceptionMsg(Integer exceptionMsgId) throws ApiException {
	    this.deleteExceptionMsgModel(exceptionMsgId);
	}
	
	@Override
	public QueryResult<EmExceptionMsg> queryExceptionMsgPage(Map<String, Object> map) {
	    // The list and the count come from two separate mapper calls that use the same map. Only
	    // recordCount is set on PageTools. If the count query fails, recordCount is 0 even when
	    // the list holds rows.
	    List<EmExceptionMsg> EmExceptionMsgList = this.queryExceptionMsgModelPage(map);
        QueryResult<EmExceptionMsg> QueryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countExceptionMsg(map));
        QueryResult.setPageTools(pageTools);
        QueryResult.setList(EmExceptionMsgList);
        return QueryResult;
	}
}
