/*
 * Stores, reads, updates and deletes user login info records through an injected mapper, which
 * must be set through the setter before any call. Save and update check the bean, copy it into a
 * model, stamp timestamps read from the database clock, and then make one mapper call. Updates
 * copy the bean onto the row loaded by its id rather than onto a fresh model. Mapper failures on
 * writes become ApiException codes prefixed with SYS_CODE, while failed reads are logged and give
 * null or zero.
 */
package com.talvibex.laser.service.manager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.manager.dao.MuMuserlogininfoMapper;
import com.talvibex.laser.service.manager.domain.MuMuserlogininfoDomainBean;
import com.talvibex.laser.service.manager.model.MuMuserlogininfo;
import com.talvibex.laser.service.manager.service.MuserlogininfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * ClassName: MuserlogininfoServiceImpl Description: 用户登陆信息接口、 服务实现<br>
 * 
 */

public class MuserlogininfoServiceImpl extends BaseServiceImpl implements MuserlogininfoService {

	/**
	 * Prefix for the log entries and ApiException codes raised by this class.
	 */
	public static final String SYS_CODE = "mu.MANAGER.MuserlogininfoServiceImpl";

	private MuMuserlogininfoMapper muMuserlogininfoMapper;

	public void setMuMuserlogininfoMapper(MuMuserlogininfoMapper muMuserlogininfoMapper) {
		this.muMuserlogininfoMapper = muMuserlogininfoMapper;
	}

	/**
	 * Takes the time from the database through the mapper, not from the JVM clock. A failed query
	 * is logged and gives null, so the timestamp fields can be stored as null.
	 */
	private Date getSysDate() {
		try {
			return this.muMuserlogininfoMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * An empty string means the bean passed; callers reject any non-blank message. Only a null
	 * bean is caught here.
	 */
	private String checkMuserlogininfo(MuMuserlogininfoDomainBean muserlogininfoDomain) {
		String info = "";
		if (null == muserlogininfoDomain) {
			info = "参数为空";
			return info;
		}
		return info;
	}

	/**
	 * Before an insert, dataState becomes 0 and gmtCreate is set only when they are missing, while
	 * gmtModified and errorTime are always overwritten. Each getSysDate call is its own query, so
	 * the stamps can differ slightly.
	 */
	private void setMuserlogininfoDefault(MuMuserlogininfo muserlogininfo) {
		if (null == muserlogininfo) {
			return;
		}
		if (null == muserlogininfo.getDataState()) {
			muserlogininfo.setDataState(0);
		}
		if (null == muserlogininfo.getGmtCreate()) {
			muserlogininfo.setGmtCreate(getSysDate());
		}
		muserlogininfo.setGmtModified(getSysDate());
		muserlogininfo.setErrorTime(getSysDate());
	}


	/**
	 * Update variant: it leaves dataState and gmtCreate as loaded and refreshes only the
	 * modification and error times.
	 */
	private void setMuserlogininfoUpdataDefault(MuMuserlogininfo muserlogininfo) {
		if (null == muserlogininfo) {
			return;
		}
		muserlogininfo.setGmtModified(getSysDate());
		muserlogininfo.setErrorTime(getSysDate());
	}

	private void saveMuserlogininfoModel(MuMuserlogininfo muserlogininfo) throws ApiException {
		if (null == muserlogininfo) {
			return;
		}
		try {
			muMuserlogininfoMapper.insert(muserlogininfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	private MuMuserlogininfo getMuserlogininfoModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return muMuserlogininfoMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMuserlogininfoModelById", e);
			return null;
		}
	}

	private void deleteMuserlogininfoModel(Integer userlogininfoId) throws ApiException {
		if (null == userlogininfoId) {
			return;
		}
		// The delete must affect exactly one row. A missing id (0 rows) or a match on several rows
		// raises the .num error, so deleting an absent record fails instead of passing silently.
		int rows = 0;
		try {
			rows = muMuserlogininfoMapper.deleteByPrimaryKey(userlogininfoId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMuserlogininfoModel.ex");
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteMuserlogininfoModel.num");
		}
	}

	private void updateMuserlogininfoModel(MuMuserlogininfo muserlogininfo) throws ApiException {
		if (null == muserlogininfo) {
			return;
		}
		try {
			muMuserlogininfoMapper.updateByPrimaryKeySelective(muserlogininfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMuserlogininfoModel.ex");
		}
	}

	/**
	 * A null id or new state returns without touching data. The expected old state goes to the
	 * mapper next to the new one, and a result of zero rows raises the .null error.
	 */
	private void updateStateMuserlogininfoModel(Integer userlogininfoId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == userlogininfoId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("userlogininfoId", userlogininfoId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = muMuserlogininfoMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMuserlogininfoModel.ex");
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMuserlogininfoModel.null");
		}
	}

	/**
	 * When an old model is given, it is changed in place and returned, so the bean's properties
	 * land on the loaded row. A copy failure is only logged, so a partly filled model can still go
	 * on to be saved or updated.
	 */
	private MuMuserlogininfo makeMuserlogininfo(MuMuserlogininfoDomainBean muserlogininfoDomain, MuMuserlogininfo oldmuserlogininfo) {
		if (null == muserlogininfoDomain) {
			return null;
		}
		MuMuserlogininfo muserlogininfonew = null;
		if (null == oldmuserlogininfo) {
			muserlogininfonew = new MuMuserlogininfo();
		} else {
			muserlogininfonew = oldmuserlogininfo;
		}
		try {
			BeanUtils.copyAllPropertys(muserlogininfonew, muserlogininfoDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMuserlogininfo", e);
		}
		return muserlogininfonew;
	}

	/**
	 * A query failure is logged and gives null instead of throwing.
	 */
	private List<MuMuserlogininfo> queryMuserlogininfoModelPage(Map<String, Object> map) {
		try {
			return muMuserlogininfoMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryMuserlogininfoModel", e);
			return null;
		}
	}

	/**
	 * A count failure is logged and leaves the count at 0.
	 */
	private int countMuserlogininfo(Map<String, Object> map) {
		int count = 0;
		try {
			count = muMuserlogininfoMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countMuserlogininfo", e);
		}
		return count;
	}

	@Override
	public void saveMuserlogininfo(MuMuserlogininfoDomainBean muMuserlogininfoDomainBean) throws ApiException {
		String checkMsg = checkMuserlogininfo(muMuserlogininfoDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveMuserlogininfo.checkMuserlogininfo", checkMsg);
		}
		MuMuserlogininfo muserlogininfo = makeMuserlogininfo(muMuserlogininfoDomainBean, null);
		setMuserlogininfoDefault(muserlogininfo);
		saveMuserlogininfoModel(muserlogininfo);
		return;
	}

	@Override
	public void updateMuserlogininfoState(Integer userlogininfoId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMuserlogininfoModel(userlogininfoId, dataState, oldDataState);
	}

	@Override
	public void updateMuserlogininfo(MuMuserlogininfoDomainBean muMuserlogininfoDomainBean) throws ApiException {
		String checkMsg = checkMuserlogininfo(muMuserlogininfoDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateMuserlogininfo.checkMuserlogininfo", checkMsg);
		}
		// The bean's id picks the row to update. A failed lookup and a missing row both end in the
		// .null error.
		MuMuserlogininfo oldMuMuserlogininfo = getMuserlogininfoModelById(muMuserlogininfoDomainBean.getUserlogininfoId());
		if (null == oldMuMuserlogininfo) {
			throw new ApiException(SYS_CODE + ".updateMuserlogininfo.null", "数据为空");
		}
		MuMuserlogininfo newMuMuserlogininfo = makeMuserlogininfo(muMuserlogininfoDomainBean, oldMuMuserlogininfo);
		setMuserlogininfoUpdataDefault(newMuMuserlogininfo);
		updateMuserlogininfoModel(newMuMuserlogininfo);
	}

	@Override
	public MuMuserlogininfo getMuserlogininfo(Integer userlogininfoId) {
		return getMuserlogininfoModelById(userlogininfoId);
	}

	@Override
	public void deleteMuserlogininfo(Integer userlogininfoId) throws ApiException {
		deleteMuserlogininfoModel(userlogininfoId);
	}

	@Override
	public QueryResult<MuMuserlogininfo> queryMuserlogininfoPage(Map<String, Object> map) {
		// The same map drives both the list query and the count, so filter keys apply to both. The
		// list may be null after a failed query while the count still reports records.
		List<MuMuserlogininfo> list = queryMuserlogininfoModelPage(map);
		QueryResult<MuMuserlogininfo> result = new QueryResult<MuMuserlogininfo>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countMuserlogininfo(map));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
	}
	
	@Override
	public MuMuserlogininfo getMuserlogininfoByUserCode(String userCode, String appmanageIcode) {
		MuMuserlogininfo muMuserlogininfo = null;
		try {
			// Any mapper exception is rethrown with the data-empty code; otherwise the mapper's
			// result, possibly null, is returned as is.
			muMuserlogininfo = this.muMuserlogininfoMapper.getMuserlogininfoByUserCode(userCode, appmanageIcode);
		} catch (Exception e) {
			throw new ApiException("mu.MANAGER.MuserlogininfoServiceImpl.getMuserlogininfoByUserCode.null", "数据为空");
		}

		return muMuserlogininfo;
	}

}
