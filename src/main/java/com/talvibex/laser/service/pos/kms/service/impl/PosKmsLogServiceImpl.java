/*
 * Manages stored cryptographic-device transaction log records: it creates, updates, changes state,
 * deletes, fetches and pages them, and re-runs a stored log against a KMS interface. The public
 * methods check the input with checkKmsLog and copy the domain bean onto a PosKmsLog with
 * makeKmsLog. They then fill in timestamp and state defaults and hand off to private wrappers
 * around posKmsLogMapper. The write wrappers turn mapper exceptions into ApiException, while the
 * read wrappers log the error and return null or 0. posKmsLogMapper must be injected through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.pos.kms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.kms.dao.PosKmsLogMapper;
import com.talvibex.laser.service.pos.kms.domain.PosKmsLogDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosKmsLog;
import com.talvibex.laser.service.pos.kms.service.PosKmsLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 *  密码机交易日志处理接口实现类
 *
 */
public class PosKmsLogServiceImpl extends BaseServiceImpl implements PosKmsLogService {
	/**
	 * Prefix for every log message and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex", ".num" or ".null".
	 */
	public static final String SYS_CODE = "VFIN.POS.KMS.PosKmsLogServiceImpl";
   
    private PosKmsLogMapper posKmsLogMapper;
    
    public void setPosKmsLogMapper(PosKmsLogMapper posKmsLogMapper) {
        this.posKmsLogMapper = posKmsLogMapper;
    }

	/**
	 * 取系统时间
	 * @return 当前时间
	 */
    private Date getSysDate() {
    	// Timestamps come from the database clock rather than the JVM; if the query fails, null is
    	// returned and the caller stores a null create or modified time.
    	try {
    		return posKmsLogMapper.selectSysDate();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }
    
	/**
	 * 数据验证
	 * @param posKmsLogDomainBean 密码机交易日志参数对象实体
	 * @return 错误信息
	 */
    private String checkKmsLog(PosKmsLogDomainBean posKmsLogDomainBean) {
        if (null == posKmsLogDomainBean) {
            return "参数为空";
        }
        // Only a null bean is rejected; the empty message makes StringUtils.isNotBlank false, so
        // the callers go on.
        String msg = "";
        return msg;
    }

	/**
	 * 默认值设定
	 * @param posKmsLog 密码机交易日志实体
	 */
    private void setKmsLogDefault(PosKmsLog posKmsLog) {
        if (null == posKmsLog) {
            return;
        }
		// Fills only the fields the caller left null, while gmtModified below is always
		// overwritten with the current database time.
		if (null == posKmsLog.getDataState()) {
			posKmsLog.setDataState(0);
		}
		if (null == posKmsLog.getGmtCreate()) {
			posKmsLog.setGmtCreate(this.getSysDate());
		}
    	if (null == posKmsLog.getDataState()) {
    		posKmsLog.setDataState(1);
    	}
		posKmsLog.setGmtModified(this.getSysDate());
    }

    private int getMaxCode() {
    	int code = 0;
    	// A mapper failure is logged and yields 0 instead of an exception.
    	try {
    		return posKmsLogMapper.getMaxCode();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getMaxCode", e);
    		return code;
    	}
    }

	/**
	 * 更新时默认值设定
	 * @param posKmsLog 密码机交易日志实体
	 */
    private void setKmsLogUpdataDefault(PosKmsLog posKmsLog) {
        if (null == posKmsLog) {
            return;
        }
		// On update only the modified time is refreshed; gmtCreate keeps the value loaded from the
		// existing row.
		posKmsLog.setGmtModified(this.getSysDate());
    }

	/**
	 * 保存密码机交易日志信息
	 * @param posKmsLog 密码机交易日志对象实体
	 */
    private void saveKmsLogModel(PosKmsLog posKmsLog) throws ApiException {
        if (null == posKmsLog) {
            return;
        }
        try {
            posKmsLogMapper.insert(posKmsLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveKmsLogModel.ex", e);
        }
    }

	/**
	 * 根据主键ID查询密码机交易日志信息
	 * @param kmsLogId 密码机交易日志ID
	 * @return 返回密码机交易日志对象实体
	 */
    private PosKmsLog getKmsLogModelById(Integer kmsLogId) {
        if (null == kmsLogId) {
            return null;
        }
        try {
        	return posKmsLogMapper.selectByPrimaryKey(kmsLogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKmsLogModelById", e);
            return null;
        }
    }

	/**
	 * 删除密码机交易日志信息
	 * @param kmsLogId 密码机交易日志ID
	 */
    private void deleteKmsLogModel(Integer kmsLogId) throws ApiException {
        if (null == kmsLogId) {
            return;
        }
        int i = 0;
        try {
        	// The delete must affect exactly one row; a missing id gives 0 and raises the ".num"
        	// ApiException.
        	i = posKmsLogMapper.deleteByPrimaryKey(kmsLogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteKmsLogModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteKmsLogModel.num");
        }
    }

	/**
	 * 根据主键ID更新密码机交易日志信息
	 * @param posKmsLog 密码机交易日志对象实体
	 */
    private void updateKmsLogModel(PosKmsLog posKmsLog) throws ApiException {
        if (null == posKmsLog) {
            return;
        }
        try {
            posKmsLogMapper.updateByPrimaryKeySelective(posKmsLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateKmsLogModel.ex", e);
        }
    }

	/**
	 * 根据主键ID更新密码机交易日志状态信息
	 * @param kmsLogId 密码机交易日志ID
	 * @param dataState 密码机交易日志状态
	 * @param oldDataState 更新前状态
	 */
    private void updateStateKmsLogModel(Integer kmsLogId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state is a silent no-op, while a null oldDataState is still passed
        // through in the map.
        if (null == kmsLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kmsLogId", kmsLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posKmsLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKmsLogModel.ex", e);
        }
        // Zero affected rows raises the ".null" ApiException, so a missing or non-matching row is
        // reported to the caller.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKmsLogModel.null");
        }
    }

	/**
	 * 从密码机交易日志传输对象到model对象的转换
	 * @param posKmsLogDomainBean 密码机交易日志传输对象
	 * @param posKmsLog 密码机交易日志对象实体
	 * @return PosKmsLog 密码机交易日志对象实体
	 */
    private PosKmsLog makeKmsLog(PosKmsLogDomainBean posKmsLogDomainBean, PosKmsLog posKmsLog) {
        if (null == posKmsLogDomainBean) {
            return null;
        }
        // Passing null creates a fresh model for inserts; passing a loaded row merges the bean's
        // properties onto it for updates.
        if (null == posKmsLog) {
            posKmsLog = new PosKmsLog();
        }
        try {
            BeanUtils.copyAllPropertys(posKmsLog, posKmsLogDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeKmsLog", e);
        }
        return posKmsLog;
    }

	/**
	 * 分页查询密码机交易日志信息
	 * @param params 传入多个查询条件
	 * @return List<PosKmsLog> 返回密码机交易日志对象实体列表
	 */	
	private List<PosKmsLog> queryKmsLogModelPage(Map<String, Object> params) {
		try {
			return posKmsLogMapper.query(params);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryKmsLogModel", e);
			// Returns null on failure, and queryKmsLogPage passes that list on unchanged.
			return null;
		}
	}

	/**
	 * 根据条件查询密码机交易日志信息数量
	 * @param map 传入多个查询条件
	 * @return int 返回跟条件查询总数量
	 */
	private int countKmsLog(Map<String, Object> map) {
		int i = 0;
		try {
			i = posKmsLogMapper.count(map);
		} catch (Exception e) {
			// A failed count is logged and reported as 0 records.
			this.logger.error(SYS_CODE + ".countKmsLog", e);
		}
		return i;
	}

	/**
	 * 保存密码机交易日志信息
	 * @param posKmsLogDomainBean 密码机交易日志对象实体
	 * @exception ApiException
	 */
	@Override
	public void saveKmsLog(PosKmsLogDomainBean posKmsLogDomainBean) throws ApiException {
		String msg = this.checkKmsLog(posKmsLogDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveKmsLog.checkKmsLog", msg);
		}
		// The check above guarantees a non-null bean, so makeKmsLog returns a non-null model here.
		PosKmsLog posKmsLog = this.makeKmsLog(posKmsLogDomainBean, null);
		// Set before defaults are applied, so the null check in setKmsLogDefault leaves it as is
		// and every new record is stored with state 1.
		posKmsLog.setDataState(1);
		this.setKmsLogDefault(posKmsLog);
		this.saveKmsLogModel(posKmsLog);
	}

	/**
	 * 根据主键ID更新密码机交易日志状态信息
	 * @param kmsLogId 密码机交易日志ID
	 * @param dataState 密码机交易日志状态
	 * @param oldDataState 更新前状态
	 * @exception ApiException
	 */
    @Override
    public void updateKmsLogState(Integer kmsLogId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateKmsLogModel(kmsLogId, dataState, oldDataState);
    }

	/**
	 * 根据主键ID更新密码机交易日志信息
	 * @param posKmsLogDomainBean 密码机交易日志服务参数对象实体
	 * @exception ApiException
	 */
    @Override
    public void updateKmsLog(PosKmsLogDomainBean posKmsLogDomainBean) throws ApiException {
        String msg = this.checkKmsLog(posKmsLogDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateKmsLog.checkKmsLog", msg);
        }
        // A null kmsLogId, a missing row and a database error all make this null and end in the
        // "数据为空" exception.
        PosKmsLog oldPosKmsLog = this.getKmsLogModelById(posKmsLogDomainBean.getKmsLogId());
        if (null == oldPosKmsLog) {
            throw new ApiException(SYS_CODE + ".updateKmsLog.null", "数据为空");
        }
        PosKmsLog posKmsLog = this.makeKmsLog(posKmsLogDomainBean, oldPosKmsLog);
        this.setKmsLogUpdataDefault(posKmsLog);
        // updateByPrimaryKeySelective writes the merged model, which now carries the fresh
        // gmtModified.
        this.updateKmsLogModel(posKmsLog);
    }

	/**
	 * 根据主键ID查询密码机交易日志信息
	 * @param kmsLogId 密码机交易日志ID
	 */
    @Override
    public PosKmsLog getKmsLog(Integer kmsLogId) {
        // Returns null both when no row exists and when the query fails.
        return this.getKmsLogModelById(kmsLogId);
    }

	/**
	 * 删除密码机交易日志信息
	 * @param kmsLogId 密码机交易日志ID
	 * @exception ApiException
	 */
    @Override
    public void deleteKmsLog(Integer kmsLogId) throws ApiException {
        this.deleteKmsLogModel(kmsLogId);
    }

	/**
	 * 分页查询密码机交易日志信息
	 * @param map 传入多个查询条件
	 * @return QueryResult<PosKmsLog> 返回密码机交易日志分页结果
	 */	
	@Override
	public QueryResult<PosKmsLog> queryKmsLogPage(Map<String, Object> map) {
		// The list and the count run as two separate mapper calls with the same condition map;
		// only recordCount is set on the PageTools.
		List<PosKmsLog> list = queryKmsLogModelPage(map);
		QueryResult<PosKmsLog> result = new QueryResult<PosKmsLog>();
		PageTools pages = new PageTools();
		pages.setRecordCount(countKmsLog(map));
		result.setPageTools(pages);
		result.setList(list);
		return result;
	}

	@Override
	public PosKmsLog execKmsLog(Integer kmsLogId) {
		PosKmsLog kmsLog = this.getKmsLogModelById(kmsLogId);
		
		if(kmsLog != null) {
			// Codes 1 to 5 choose the KMS interface; any other value leaves apiCode null, so the
			// log is returned without a call.
			int arithmetic = kmsLog.getKmsLogArighmetic(); // 算法类型，决定调用的KMS接口
			// A null key index, card id or data block from the stored log is passed on to the KMS
			// call as a null value.
			Map<String, Object> paramMap = new HashMap<>();
			String apiCode = null;
			// Codes 1 and 2 send the same four parameters and differ only in the interface code.
			if(arithmetic == 1 || arithmetic == 2) {
				paramMap.put("keyIdx0", kmsLog.getKeyIdx0());
				paramMap.put("keyIdx1", kmsLog.getKeyIdx1());
				paramMap.put("cardId", kmsLog.getCardId());
				paramMap.put("data", kmsLog.getKmsLogBlock());
				if(arithmetic == 1) { //调用 多密钥转换工作密钥 的KMS接口
					apiCode = "kms.pki.convWKByKeys";
				} else if(arithmetic == 2) { //调用 单密钥转换工作密钥 的KMS接口
					apiCode = "kms.pki.convWKByKey";
				}
			} else if(arithmetic == 3 || arithmetic == 4) {
				// keyIdx0 is sent as makIdx; keyIdx1 and cardId are not sent for the MAC
				// interfaces.
				paramMap.put("makIdx", kmsLog.getKeyIdx0());
				// The fixed value 16 goes into the map as its JSON text form rather than as a
				// number.
				paramMap.put("makLen", JsonUtil.getAllJsonUtil().toJson(16));
				paramMap.put("macData", kmsLog.getKmsLogBlock());
				if(arithmetic == 3) { //调用 密码机 3DES MAC 的KMS接口
					apiCode = "kms.pki.generateMacCodeBy3DES";
				} else if(arithmetic == 4) { //调用 密码机 DES MAC 的KMS接口
					apiCode = "kms.pki.generateMacCodeByDES";
				}
			} else if(arithmetic == 5) { //调用 密码机 按密钥索引解密 的KMS接口
				// Decryption uses only keyIdx0 and the data block.
				paramMap.put("keyIdx", kmsLog.getKeyIdx0());
				paramMap.put("data", kmsLog.getKmsLogBlock());
				apiCode = "kms.pki.decryDataByKeyIdx";
			}
			if(apiCode != null) {
				// The interface code and parameter map are sent through internalInvoke; a null
				// return is treated as a failed call.
				String result = this.internalInvoke(apiCode, paramMap);
				if(result == null) {
					logger.error(SYS_CODE + ".reExecKmsLog, PKI调用返回失败，apiCode=" + apiCode + ", paramMap=" + paramMap);
					// The outcome goes only into the reserved field of the returned object and is
					// not written back to the database here.
					kmsLog.setReserved("FAIL");
				} else {
					kmsLog.setReserved(result);
				}
			}
			return kmsLog;
		} else {
			// A missing row or a null kmsLogId is logged as a warning, and null is returned
			// instead of an exception.
			logger.warn("Can't find PosKmsLog by kmsLogId. kmsLogId=" + kmsLogId);
			return null;
		}
	}
    
}
