/*
 * Implements the file channel service on top of FmFchannelMapper, which is injected through a
 * setter before any call. Writes follow one path: validate the domain bean with checkFchannel,
 * copy it onto a model with makeFchannel, fill defaults, then call the mapper. Mapper failures in
 * reads are logged and turned into null or 0. Mapper failures in writes are rethrown as
 * ApiException with a code built from SYS_CODE and the helper name.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmFchannelMapper;
import com.talvibex.laser.service.file.domain.FmFchannelDomainBean;
import com.talvibex.laser.service.file.model.FmFchannel;
import com.talvibex.laser.service.file.service.FchannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FchannelServiceImpl extends BaseServiceImpl implements FchannelService {
	/**
	 * Prefix for every ApiException code and log key raised in this class.
	 */
	public static final String SYS_CODE = "fm.FILE.FchannelServiceImpl";

	private FmFchannelMapper fmFchannelMapper;

	public void setFmFchannelMapper(FmFchannelMapper fmFchannelMapper) {
		this.fmFchannelMapper = fmFchannelMapper;
	}

	/**
	 * Takes the timestamp from the database rather than the JVM clock. On failure it returns null,
	 * so gmtCreate can stay null.
	 */
	private Date getSysDate() {
		try {
			return this.fmFchannelMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the bean is valid, otherwise the messages joined together. For
	 * example, a blank name and a blank URL yield "FchannelName为空;FchannelUrl为空;". Callers treat
	 * any non-blank result as a rejection.
	 */
	private String checkFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
		if (null == fmFchannelDomainBean) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(fmFchannelDomainBean.getFchannelName())) {
			msg = msg + "FchannelName为空;";
		}

		if (StringUtils.isBlank(fmFchannelDomainBean.getFchannelUrl())) {
			msg = msg + "FchannelUrl为空;";
		}

		if (StringUtils.isBlank(fmFchannelDomainBean.getFileSort())) {
			msg = msg + "FileSort为空;";
		}

		return msg;
	}

	/**
	 * Runs after the property copy, so values given by the caller are kept. A new channel gets
	 * dataState 0 and a database-time gmtCreate. If fchannelCode is blank, the code is the current
	 * maximum plus one passed to makeMaxCode8; for example, a maximum of 41 gives 42.
	 */
	private void setFchannelDefault(FmFchannel fmFchannel) {
		if (null == fmFchannel) {
			return;
		}
		if (null == fmFchannel.getDataState()) {
			fmFchannel.setDataState(0);
		}
		if (null == fmFchannel.getGmtCreate()) {
			fmFchannel.setGmtCreate(getSysDate());
		}

		if (StringUtils.isBlank(fmFchannel.getFchannelCode())){
			int code = getMaxCode();
			code++;
			fmFchannel.setFchannelCode(makeMaxCode8(code));
		}
	}

	/**
	 * Falls back to 0 when the mapper call fails, so the generated code becomes 1.
	 */
	private int getMaxCode(){
		int code = 0;
		try {
			 return this.fmFchannelMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			return code;
		}
	}

	private void setFchannelUpdataDefault(FmFchannel fmFchannel) {
		if (null == fmFchannel) {
			return;
		}
	}


	private void saveFchannelModel(FmFchannel fmFchannel) throws ApiException {
		if (null == fmFchannel) {
			return;
		}
		try {
			fmFchannelMapper.insert(fmFchannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	private FmFchannel getFchannelModelById(Integer fchannelId) {
		if (null == fchannelId) {
			return null;
		}
		try {
			return this.fmFchannelMapper.selectByPrimaryKey(fchannelId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFchannelModelById", e);
			return null;
		}
	}

	/**
	 * Blank codes return null without a query. tenantCode goes into the parameter map as given,
	 * even when null.
	 */
	private FmFchannel getFchannelModelByCode(String fchannelCode,String tenantCode) {
		if (StringUtils.isBlank(fchannelCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("fchannelCode",fchannelCode);
		map.put("tenantCode",tenantCode);
		try {
			return this.fmFchannelMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFchannelModelByCode", e);
			return null;
		}
	}


	/**
	 * Exactly one row must be removed. An unknown id deletes 0 rows and raises the ".num" error.
	 */
	private void deleteFchannelModel(Integer fchannelId) throws ApiException {
		if (null == fchannelId) {
			return;
		}
		int i = 0;
		try {
			i = this.fmFchannelMapper.deleteByPrimaryKey(fchannelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFchannelModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFchannelModel.num");
		}

	}

	private void updateFchannelModel(FmFchannel fmFchannel) throws ApiException {
		if (null == fmFchannel) {
			return;
		}
		try {
			this.fmFchannelMapper.updateByPrimaryKey(fmFchannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFchannelModel.ex");
		}
	}

	/**
	 * A null id or target state returns silently. oldDataState is passed to the mapper as given.
	 * An update that affects no rows raises the ".null" error.
	 */
	private void updateStateFchannelModel(Integer fchannelId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == fchannelId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fchannelId", fchannelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.fmFchannelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFchannelModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFchannelModel.null");
		}
	}

	/**
	 * When an existing model is passed, the bean's properties overwrite the loaded values. A copy
	 * failure is only logged, and the possibly partly filled model is still returned.
	 */
	private FmFchannel makeFchannel(FmFchannelDomainBean fmFchannelDomainBean,
			FmFchannel fmFchannel) {
		if (null == fmFchannelDomainBean) {
			return null;
		}
		if (null == fmFchannel) {
			fmFchannel = new FmFchannel();
		}
		try {
			BeanUtils.copyAllPropertys(fmFchannel, fmFchannelDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFchannel", e);
		}

		return fmFchannel;
	}

	private List<FmFchannel> queryFchannelModelPage(Map<String, Object> parammap) {
		try {
			return fmFchannelMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFchannelModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when counting fails.
	 */
	private int countFchannel(Map<String, Object> map) {
		int i = 0;
		try {
			i = fmFchannelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFchannel", e);
		}
		return i;
	}

	@Override
	public void saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) throws ApiException {
		String msg = checkFchannel(fmFchannelDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFchannel.checkFchannel", msg);
		}

		FmFchannel fmFchannel = makeFchannel(fmFchannelDomainBean,null);
		setFchannelDefault(fmFchannel);

		saveFchannelModel(fmFchannel);
	}

	@Override
	public void updateFchannelState(Integer fchannelId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateFchannelModel(fchannelId,dataState,oldDataState);
	}

	@Override
	public void updateFchannel(FmFchannelDomainBean fmFchannelDomainBean) throws ApiException {
		// Validation comes first, so a null bean is rejected before getFchannelId would
		// dereference it. A null or unknown id then fails with "数据为空".
		String msg = checkFchannel(fmFchannelDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFchannel.checkFchannel", msg);
		}

		FmFchannel oldFmFchannel = getFchannelModelById(fmFchannelDomainBean.getFchannelId());
		if (null == oldFmFchannel) {
			throw new ApiException(SYS_CODE + ".updateFchannel.null", "数据为空");
		}

		FmFchannel fmFchannel = makeFchannel(fmFchannelDomainBean,oldFmFchannel);
		setFchannelUpdataDefault(fmFchannel);

		updateFchannelModel(fmFchannel);
	}

	@Override
	public FmFchannel getFchannel(Integer fchannelId) {
		return getFchannelModelById(fchannelId);
	}

	@Override
	public FmFchannel getFchannelByCode(String fchannelCode, String tenantCode) {
		return getFchannelModelByCode(fchannelCode,tenantCode);
	}

	@Override
	public void deleteFchannel(Integer fchannelId) throws ApiException {
		deleteFchannelModel(fchannelId);
	}

	@Override
	public QueryResult<FmFchannel> queryFchannelPage(Map<String, Object> map) {
		List<FmFchannel> fmFchannelList = queryFchannelModelPage(map);
		QueryResult<FmFchannel> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFchannel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(fmFchannelList);

		return queryResult;
	}

	@Override
	public List<FmFchannel> queryFchannel(String fileSort, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("dataState",1);
		map.put("fileSort",fileSort);
		map.put("tenantCode",tenantCode);
		return queryFchannelModelPage(map);
	}

	@Override
	public List<String> queryFileSortType(Map<String, Object> map) {
		map.put("dataState","1");
		return queryFileSortTypeModel(map);
	}

	/**
	 * Returns null on failure; the exception is appended to the log message text.
	 */
	private List<String> queryFileSortTypeModel(Map<String, Object> map) {
		List<String> list = null;
		try {
			list = this.fmFchannelMapper.querySortType(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFileSortTypeModel.e"+e);
		}
		return list;
	}


}
