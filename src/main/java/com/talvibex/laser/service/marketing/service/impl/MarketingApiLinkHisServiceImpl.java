/*
 * Keeps marketing api link history rows through the mapper, turning domain beans into model rows.
 * A save checks the bean, copies its properties onto a new model, fills state and timestamps, then
 * inserts; an update loads the stored row by apilinkHisId, copies the bean over it, stamps the
 * modified time and writes it selectively. Writes that fail on the mapper raise ApiException.
 * Reads log the error and answer null or zero instead. Paging runs one parameter map through both
 * the query and the count.
 */
package com.talvibex.laser.service.marketing.service.impl;
// Written for 368: the process service keeps link history through MarketingApiLinkHisService,
// whose implementation the part lacks; it does what MarketingModeHisServiceImpl does for modes.

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingApiLinkHisMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLinkHis;
import com.talvibex.laser.service.marketing.service.MarketingApiLinkHisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for marketing api link history rows (written by the process service when a link changes); every database access goes through the injected mapper,
 * which must be set before any method runs.
 */
public class MarketingApiLinkHisServiceImpl extends BaseServiceImpl implements MarketingApiLinkHisService {
	
	/**
	 * Prefix of every log key and ApiException code raised here, such as SYS_CODE +
	 * ".saveMarketingApiLinkHisModel.ex".
	 */
	public static final String SYS_CODE = "mk.MARKETING.MarketingApiLinkHisServiceImpl";
	private MkMarketingApiLinkHisMapper mkMarketingApiLinkHisMapper;
	
	public void setMkMarketingApiLinkHisMapper(MkMarketingApiLinkHisMapper mkMarketingApiLinkHisMapper) {
		this.mkMarketingApiLinkHisMapper = mkMarketingApiLinkHisMapper;
	}


	/**
	 * Current time as the mapper's selectSysDate gives it; on any exception it logs and returns
	 * null, so the stamp it feeds stays null.
	 */
	private Date getSysDate(){
		try{
			return mkMarketingApiLinkHisMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Returns an error text for the save and update paths, and a non-blank text stops them; only a
	 * null bean yields text, and any other bean passes.
	 */
	private String checkMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean mkMarketingApiLinkHisDomainBean) {
		if(null == mkMarketingApiLinkHisDomainBean){
			return "参数为空";
		}
		String msg="";
		return msg;
	}
	
	

	/**
	 * Fills defaults before an insert: dataState 0 and gmtCreate only when unset, gmtModified
	 * every time; each stamp costs its own getSysDate call.
	 */
	private void setMarketingApiLinkHisDefault(MkMarketingApiLinkHis mkMarketingApiLinkHis) {
		if (null == mkMarketingApiLinkHis) {
			return;
		}
		if (null == mkMarketingApiLinkHis.getDataState()) {
			mkMarketingApiLinkHis.setDataState(0);
		}
		if (null == mkMarketingApiLinkHis.getGmtCreate()) {
			mkMarketingApiLinkHis.setGmtCreate(getSysDate());
		}
		mkMarketingApiLinkHis.setGmtModified(getSysDate());
	}
	
	/**
	 * The mapper's getMaxCode result, or 0 when that call throws.
	 */
	private int getMaxCode(){
		int code = 0;
		try {
			return mkMarketingApiLinkHisMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	/**
	 * An update refreshes only gmtModified; gmtCreate and dataState keep what the copied row
	 * holds.
	 */
	private void setMarketingApiLinkHisUpdataDefault(MkMarketingApiLinkHis mkMarketingApiLinkHis) {
		if (null == mkMarketingApiLinkHis) {
			return;
		}
		mkMarketingApiLinkHis.setGmtModified(getSysDate());
	}


	/**
	 * Insert failures are wrapped in ApiException with the .ex code so callers see them; a null
	 * model is skipped without error.
	 */
	private void saveMarketingApiLinkHisModel(MkMarketingApiLinkHis mkMarketingApiLinkHis) throws ApiException {
		if (null == mkMarketingApiLinkHis) {
			return;
		}
		try {
			mkMarketingApiLinkHisMapper.insert(mkMarketingApiLinkHis);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMarketingApiLinkHisModel.ex", e);
		}
	}

	private MkMarketingApiLinkHis getMarketingApiLinkHisModelById(Integer apilinkHisId) {
		if (null == apilinkHisId) {
			return null;
		}
		try {
			return mkMarketingApiLinkHisMapper.selectByPrimaryKey(apilinkHisId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMarketingApiLinkHisModelById", e);
			return null;
		}
	}

	/**
	 * The delete must hit exactly one row: a count of 0 or of more than one raises the .num
	 * ApiException even though the mapper call itself succeeded.
	 */
	private void deleteMarketingApiLinkHisModel(Integer apilinkHisId) throws ApiException {
		if (null == apilinkHisId) {
			return;
		}
		int i=0;
		try {
			i=mkMarketingApiLinkHisMapper.deleteByPrimaryKey(apilinkHisId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMarketingApiLinkHisModel.ex", e);
		}
		if (1!=i) {
			throw new ApiException(SYS_CODE+".deleteMarketingApiLinkHisModel.num");
		}
	}

	/**
	 * The row count is not checked here, unlike delete and state change.
	 */
	private void updateMarketingApiLinkHisModel(MkMarketingApiLinkHis mkMarketingApiLinkHis) throws ApiException {
		if (null == mkMarketingApiLinkHis) {
			return;
		}
		try {
			mkMarketingApiLinkHisMapper.updateByPrimaryKeySelective(mkMarketingApiLinkHis);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMarketingApiLinkHisModel.ex", e);
		}
	}

	/**
	 * Sends apilinkHisId, dataState and oldDataState in one map to the mapper's state update. A
	 * null id or target state does nothing, while oldDataState may be null and is passed as it is.
	 * A result of 0 rows raises the .null ApiException.
	 */
	private void updateStateMarketingApiLinkHisModel(Integer apilinkHisId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == apilinkHisId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("apilinkHisId", apilinkHisId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=mkMarketingApiLinkHisMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMarketingApiLinkHisModel.ex", e);
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE+".updateStateMarketingApiLinkHisModel.null");
		}
	}
	
	
	/**
	 * Copies the bean's properties onto the given model, or onto a new one when it is null. A copy
	 * failure is only logged, so the model may come back partly filled. Update passes the stored
	 * row, so the update starts from its stored values.
	 */
	private MkMarketingApiLinkHis makeMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean mkMarketingApiLinkHisDomainBean, MkMarketingApiLinkHis mkMarketingApiLinkHis) {
		if (null == mkMarketingApiLinkHisDomainBean) {
			return null;
		}
		if(null == mkMarketingApiLinkHis){
			mkMarketingApiLinkHis = new MkMarketingApiLinkHis();
		}
		try {
			BeanUtils.copyAllPropertys(mkMarketingApiLinkHis,mkMarketingApiLinkHisDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeMarketingApiLinkHis", e);
		}
		return mkMarketingApiLinkHis;
	}
	
	

	/**
	 * Page list from the mapper; an exception is logged and gives null, which
	 * queryMarketingApiLinkHisPage puts into the result unchanged.
	 */
	private List<MkMarketingApiLinkHis> queryMarketingApiLinkHisModelPage(Map<String, Object> parammap) {		
		try {
			return mkMarketingApiLinkHisMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryMarketingApiLinkHisModel", e);
			return null;
		}
	}
	
	/**
	 * Record count for the same filter, or 0 when the mapper throws.
	 */
	private int countMarketingApiLinkHis(Map<String, Object> map) {
		int i = 0;
		try {
			i = mkMarketingApiLinkHisMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countMarketingApiLinkHis", e);
		}
		return i;
	}

	@Override
	public void saveMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean mkMarketingApiLinkHisDomainBean) throws ApiException {
		// Checks first, so a null bean fails with the check's message before any copy is made.
		String msg=checkMarketingApiLinkHis(mkMarketingApiLinkHisDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveMarketingApiLinkHis.checkMarketingApiLinkHis", msg);
		}
		MkMarketingApiLinkHis mkMarketingApiLinkHis=makeMarketingApiLinkHis(mkMarketingApiLinkHisDomainBean,null);
		setMarketingApiLinkHisDefault(mkMarketingApiLinkHis);
		saveMarketingApiLinkHisModel(mkMarketingApiLinkHis);
	}


	@Override
	public void updateMarketingApiLinkHisState(Integer apilinkHisId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMarketingApiLinkHisModel(apilinkHisId,dataState,oldDataState);
	}

	@Override
	public void updateMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean mkMarketingApiLinkHisDomainBean) throws ApiException {
		String msg=checkMarketingApiLinkHis(mkMarketingApiLinkHisDomainBean);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateMarketingApiLinkHis.checkMarketingApiLinkHis", msg);
		}
		// The stored row must exist: a null id, a missing row or a read failure all end in the
		// .null ApiException.
		MkMarketingApiLinkHis oldMkMarketingApiLinkHis=getMarketingApiLinkHisModelById(mkMarketingApiLinkHisDomainBean.getApilinkHisId());
		if(null==oldMkMarketingApiLinkHis){
			throw new ApiException(SYS_CODE+".updateMarketingApiLinkHis.null","数据为空");
		}
		MkMarketingApiLinkHis mkMarketingApiLinkHis=makeMarketingApiLinkHis(mkMarketingApiLinkHisDomainBean,oldMkMarketingApiLinkHis);
		setMarketingApiLinkHisUpdataDefault(mkMarketingApiLinkHis);
		updateMarketingApiLinkHisModel(mkMarketingApiLinkHis);
	}

	@Override
	public MkMarketingApiLinkHis getMarketingApiLinkHis(Integer apilinkHisId) {
		return getMarketingApiLinkHisModelById(apilinkHisId);
	}

	@Override
	public void deleteMarketingApiLinkHis(Integer apilinkHisId) throws ApiException {
		deleteMarketingApiLinkHisModel(apilinkHisId);
	}

	@Override
	public QueryResult<MkMarketingApiLinkHis> queryMarketingApiLinkHisPage(Map<String, Object> map) {
		List<MkMarketingApiLinkHis> mkMarketingApiLinkHisList = queryMarketingApiLinkHisModelPage(map);
		QueryResult<MkMarketingApiLinkHis> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
        // The total comes from a second query with the same map, separate from the list read
        // above.
        pageTools.setRecordCount(countMarketingApiLinkHis(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mkMarketingApiLinkHisList);
        return queryResult;
	}

	@Override
	public void saveMarketingApiLinkHis(MkMarketingApiLinkHis mkMarketingApiLinkHis) throws ApiException {
		// This model-taking save skips the bean check and the copy; defaults still fill an unset
		// dataState and gmtCreate before the insert.
		setMarketingApiLinkHisDefault(mkMarketingApiLinkHis);
		saveMarketingApiLinkHisModel(mkMarketingApiLinkHis);
	}


}
