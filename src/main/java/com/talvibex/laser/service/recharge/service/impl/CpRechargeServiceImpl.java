/*
 * Implements create, read, update, delete and state changes for recharge records on top of
 * CpRechargeMapper, which must be injected through setCpRechargeMapper before any call.
 * saveRecharge checks the domain, copies it into a new CpRecharge, fills insert defaults and
 * inserts. updateRecharge loads the row by rechargeId, overlays the domain on it, refreshes
 * gmtModified and updates it. updateRechargeState checks the stored dataState before writing a new
 * dataState and rechargeState in one statement. Reads log mapper failures and return null or 0,
 * while writes turn them into ApiException.
 */
package com.talvibex.laser.service.recharge.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recharge.dao.CpRechargeMapper;
import com.talvibex.laser.service.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.recharge.model.CpRecharge;
import com.talvibex.laser.service.recharge.service.CpRechargeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 描述： 充值模板serviceImpl
 *		   
 *
 */
public class CpRechargeServiceImpl extends BaseServiceImpl implements CpRechargeService{
	
	/**
	 * Prefix of every log key and ApiException code raised here, for example
	 * cp.Recharge.CpRechargeServiceImpl.saveRechargeModel.ex.
	 */
	public static final String SYS_CODE = "cp.Recharge.CpRechargeServiceImpl";
	
	private CpRechargeMapper cpRechargeMapper;
	
	public void setCpRechargeMapper(CpRechargeMapper cpRechargeMapper) {
		this.cpRechargeMapper = cpRechargeMapper;
    }
	
	/**
	 * Takes the time from the database, so timestamps follow the database clock; a failure is
	 * logged and rethrown, which aborts the save or update in progress.
	 */
	private Date getSysDate() {
        try {
            return cpRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }
	
	/**
	 * Only a null domain fails; for any other input the empty message lets the callers' isNotBlank
	 * test pass.
	 */
	private String checkRecharge(CpRechargeDomain cpRechargeDomain) {
		if (cpRechargeDomain == null) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Runs after makeRecharge, so its values win over copied ones. dataState and gmtCreate are
	 * kept when present, while gmtModified and rechargeState are always reset.
	 */
	private void setRechargeDefault(CpRecharge cpRecharge) {
		if (cpRecharge == null) {
			return;
		}
		if (cpRecharge.getDataState() == null) {
			cpRecharge.setDataState(0);
		}
		if (cpRecharge.getGmtCreate() == null) {
			cpRecharge.setGmtCreate(getSysDate());
		}
		// A second getSysDate call, so gmtModified can differ slightly from a gmtCreate filled
		// just above.
		cpRecharge.setGmtModified(getSysDate());
		cpRecharge.setRechargeState(0);
		
		if(StringUtils.isBlank(cpRecharge.getRechargeCode())){
			cpRecharge.setRechargeCode(createUUIDString());
		}
	}
	
	private int getRechargeMaxCode(){
		int code=0;
		try {
			code = cpRechargeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getRechargeMaxCode", e);
		}
		return code;
	}

	private void setRechargeUpdataDefault(CpRecharge cpRecharge) {
		if (cpRecharge == null) {
			return;
		}
		cpRecharge.setGmtModified(getSysDate());
	}

	private void saveRechargeModel(CpRecharge cpRecharge) throws ApiException {
		if (cpRecharge == null) {
			return;
		}
		try {
			cpRechargeMapper.insert(cpRecharge);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRechargeModel.ex", e);
		}
	}

	/**
	 * A null id, a missing row and a mapper failure all come back as null, so callers cannot tell
	 * them apart.
	 */
	private CpRecharge getRechargeModelById(Integer rechargeID) {
		if (rechargeID == null) {
			return null;
		}
		try {
			return cpRechargeMapper.selectByPrimaryKey(rechargeID);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRechargeModelById", e);
		}
		return null;
	}
	
	public CpRecharge getRechargeModelByCode(Map<String, Object> map) {
		if (map == null ||map.isEmpty()) {
			return null;
		}
		try {
			return cpRechargeMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRechargeModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Exactly one row must be deleted: 0 rows, or more than one, raise the .num exception after
	 * the statement has already run.
	 */
	public void delRechargeModelByCode(Map<String, Object> map) {
		if (map == null ||map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = cpRechargeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRechargeModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delRechargeModelByCode.num");
		}
	}

	private void deleteRechargeModel(Integer rechargeID) throws ApiException {
		if (rechargeID == null) {
			return;
		}
		int i = 0;
		try {
			i = cpRechargeMapper.deleteByPrimaryKey(rechargeID);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRechargeModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteRechargeModel.num");
		}
	}

	private void updateRechargeModel(CpRecharge cpRecharge) throws ApiException {
		if (cpRecharge == null) {
			return;
		}
		try {
			cpRechargeMapper.updateByPrimaryKeySelective(cpRecharge);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRechargeModel.ex", e);
		}
	}
	

	/**
	 * Does nothing when rechargeID or dataState is null; a result of 0 rows means the statement
	 * matched nothing and raises the .null exception.
	 */
	private void updateStateRechargeModel(Integer rechargeID, Integer dataState, Integer oldDataState,Integer rechargeState) throws ApiException {
		if (rechargeID == null || dataState == null) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rechargeId", rechargeID);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("rechargeState", rechargeState);
		int i = 0;
		try {
			i = cpRechargeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRechargeModel.null");
		}
	}
	
	/**
	 * Copies the domain's properties onto cpRecharge, creating it when null; in updateRecharge the
	 * target is the loaded row, so copied values overlay the stored ones.
	 */
	private CpRecharge makeRecharge(CpRechargeDomain cpRechargeDomain, CpRecharge cpRecharge) {
		if (cpRechargeDomain == null) {
			return null;
		}
		if (cpRecharge == null) {
			cpRecharge = new CpRecharge();
		}
		try {
			BeanUtils.copyAllPropertys(cpRecharge, cpRechargeDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRecharge", e);
			throw new ApiException(SYS_CODE + ".makeRecharge.ex", e);
		}
		return cpRecharge;
	}
	
	/**
	 * Returns null on a mapper failure, and queryRechargePage passes that null on as the page
	 * list.
	 */
	private List<CpRecharge> queryRechargeModelPage(Map<String, Object> parammap){
		try {
			return cpRechargeMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRechargeModel", e);
		}
		   return null;
	}
	
	/**
	 * Yields 0 on a mapper failure, so a failed count looks the same as an empty result.
	 */
	private int countRecharge(Map<String, Object> map){

		int count=0;
		try {
			count = cpRechargeMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRecharge", e);
		}
		return count;
	}

	@Override
	public void saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException{
		String msg = checkRecharge(cpRechargeDomain);
		
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		
		CpRecharge cpRecharge = makeRecharge(cpRechargeDomain, null);
		
		setRechargeDefault(cpRecharge);
		
		saveRechargeModel(cpRecharge);
		
	}

	@Override
	public void updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState) throws ApiException{
		CpRecharge cpRecharge = this.getRechargeModelById(rechargeId);
		// Rejects a missing row or a null dataState. A null oldDataState is rejected only when
		// dataState is 0, 1 or 2, because those values go through the transition checks below.
		if (cpRecharge == null || dataState == null || (oldDataState == null && dataState >= 0 && dataState <= 2)) {
			throw new ApiException(SYS_CODE + ".updateRechargeState.null", "数据为空");
		}
		// Transitions: 0→1 writes rechargeState 1, 1→0 writes 2 and 1→2 writes 3, each only if the
		// stored dataState equals oldDataState; any other pair writes 0. Example: dataState 2,
		// oldDataState 1 and a stored value of 1 give rechargeState 3.
		int rechargeState=0;
		if (dataState==1&& oldDataState==0) {
            if (cpRecharge.getDataState() != 0) {
                throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", "已经提交过！");
            }
            rechargeState=1;
        } else if (dataState==0&& oldDataState==1) {
            if (cpRecharge.getDataState() != 1) {
                throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", "已经处理！");
            }
            rechargeState=2;
        }else if (dataState==2&& oldDataState==1) {
            if (cpRecharge.getDataState() != 1) {
                throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", "已经处理！");
            }
            rechargeState=3;
        }
		
		this.updateStateRechargeModel(rechargeId, dataState, oldDataState, rechargeState);
		
	}

	@Override
	public void updateRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException{
		
		String msg = checkRecharge(cpRechargeDomain);
		
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRecharge.checkRecharge", msg);
		}
		
		// A null rechargeId, or a row that cannot be loaded, ends in the .null exception below.
		CpRecharge oldCpRecharge = getRechargeModelById(cpRechargeDomain.getRechargeId());
		
		if (oldCpRecharge == null) {
			throw new ApiException(SYS_CODE + ".updateRecharge.null", "数据为空");
		}
		
		CpRecharge cpRecharge = makeRecharge(cpRechargeDomain, oldCpRecharge);
		
		setRechargeUpdataDefault(cpRecharge);
		
		updateRechargeModel(cpRecharge);
		
	}

	@Override
	public CpRecharge getRecharge(Integer rechargeID){
		return this.getRechargeModelById(rechargeID);
	}

	@Override
	public void deleteRecharge(Integer rechargeID) throws ApiException{
		this.deleteRechargeModel(rechargeID);
	}
	

	/**
	 * Runs the list and the count with the same map; the page tool receives only the record count.
	 * A failed query or count shows up as a null list or a count of 0.
	 */
	@Override
	public QueryResult<CpRecharge> queryRechargePage(Map<String, Object> map) {
		
		List<CpRecharge> cpRechargeList=queryRechargeModelPage(map);

		QueryResult<CpRecharge> queryResult = new QueryResult<CpRecharge>();
		PageTools pageTools=new PageTools();
		
		pageTools.setRecordCount(countRecharge(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cpRechargeList);
		
		return queryResult;
	}

	


	@Override
	public CpRecharge getRechargeByCode(Map<String, Object> map) {
		return getRechargeModelByCode(map);
	}

	@Override
	public void delRechargeByCode(Map<String, Object> map) throws ApiException {
		this.delRechargeModelByCode(map);
		
	}

}
