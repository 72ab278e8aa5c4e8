/*
 * Provides create, read, update, state-change, delete and paged query operations for data marker
 * records, and renders a FreeMarker template string against a data map. The public write methods
 * validate the domain bean, copy it into a DpDataMarker, fill defaults such as timestamps, a
 * generated code and decoded HTML, and then call the injected DpDataMarkerMapper. On write paths,
 * mapper failures become an ApiException whose code starts with SYS_CODE. Several read helpers
 * instead log the error and return null or zero. The mapper must be set through its setter before
 * any operation runs.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DpDataMarkerMapper;
import com.talvibex.laser.service.pattem.domain.DpDataMarkerDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataMarker;
import com.talvibex.laser.service.pattem.service.DataMarkerService;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板标签 服务实现
 * 
 */
public class DataMarkerServiceImpl extends BaseServiceImpl implements DataMarkerService {

	/**
	 * Prefix for every log message and ApiException code raised in this class, followed by the
	 * method name and a reason suffix.
	 */
	public static final String SYS_CODE = "dp.PATTEM.DataMarkerServiceImpl";

	/**
	 * Every persistence call and every database time lookup goes through this mapper, so it must
	 * be injected before use.
	 */
	private DpDataMarkerMapper dpDataMarkerMapper;
	public void setDpDataMarkerMapper(DpDataMarkerMapper dpDataMarkerMapper) {
		this.dpDataMarkerMapper = dpDataMarkerMapper;
	}


	/**
	 * Takes the current time from the database, not the JVM, so timestamps follow the database
	 * clock. On failure it logs the error and returns null, so the timestamp fields it feeds stay
	 * null.
	 */
	private Date getSysDate() {
		try {
			return this.dpDataMarkerMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}


	/**
	 * Gathers every missing required field into one message instead of stopping at the first, and
	 * an empty result means valid. For example, a bean with a blank name and a null draw gives
	 * "DataMarkerName为空DataMarkerDraw为空". A null bean gives "参数为空".
	 */
	private String checkDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean) {
		if (null == dpDataMarkerDomainBean) {
			return "参数为空";
		}
		String str = "";

		if (StringUtils.isBlank(dpDataMarkerDomainBean.getDataMarkerName())) {
			str += "DataMarkerName" + "为空";
		}


		if (StringUtils.isBlank(dpDataMarkerDomainBean.getDataMarkerOutformat())) {
			str += "DataMarkerOutformat" + "为空";
		}

		if (StringUtils.isBlank(dpDataMarkerDomainBean.getDataMarkerOuttype())) {
			str += "DataMarkerOuttype" + "为空";
		}

		if (dpDataMarkerDomainBean.getDataMarkerDraw() == null) {
			str += "DataMarkerDraw" + "为空";
		}

		return str;
	}

	/**
	 * Fills insert defaults only where they are absent: state 0, creation time, code and decoded
	 * HTML. The modification time is always overwritten, and it comes from a separate getSysDate
	 * call from the one for the creation time.
	 */
	private void setDataMarkerDefault(DpDataMarker dpDataMarker) {
		if (null == dpDataMarker) {
			return;
		}
		if (null == dpDataMarker.getDataState()) {
			dpDataMarker.setDataState(0);
		}

		if (null == dpDataMarker.getGmtCreate()) {
			dpDataMarker.setGmtCreate(getSysDate());
		}
		dpDataMarker.setGmtModified(getSysDate());
		if (StringUtils.isBlank(dpDataMarker.getDataMarkerCode())) {
			// The new code comes from the current maximum plus one. If getMaxCode returns 41,
			// makeMaxCode8 receives 42.
			dpDataMarker.setDataMarkerCode(makeMaxCode8(getMaxCode() + 1));
		}
		if (StringUtils.isNotBlank(dpDataMarker.getDataMarkerHtml())) {
			dpDataMarker.setDataMarkerHtml(filter(dpDataMarker.getDataMarkerHtml()));
		}

	}

	/**
	 * 将&lt、&gt 字符 转为 <>
	 */
	private String filter(String dataMarkerHtml) {
		if (StringUtils.isBlank(dataMarkerHtml)) {
			return null;
		}

		// replaceAll takes a regex, but these patterns have no special characters, so they match
		// literally. For example, "&lt;b&gt;" becomes "<b>". Other entities such as &amp; are left
		// as they are.
		return dataMarkerHtml.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
	}

	/**
	 * Unlike the other read helpers, a failure here throws instead of falling back to 0, so an
	 * insert never goes ahead without a code from the database.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			code = this.dpDataMarkerMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			throw new ApiException(SYS_CODE + ".getMaxCode.ex");
		}
		return code;
	}

	/**
	 * Only refreshes the modification time and decodes HTML. State, creation time and code keep
	 * whatever the copied bean or stored row holds.
	 */
	private void setDataMarkerUpdataDefault(DpDataMarker dpDataMarker) {
		if (null == dpDataMarker) {
			return;
		}
		dpDataMarker.setGmtModified(getSysDate());
		if (StringUtils.isNotBlank(dpDataMarker.getDataMarkerHtml())) {
			dpDataMarker.setDataMarkerHtml(filter(dpDataMarker.getDataMarkerHtml()));
		}
	}

	/**
	 * A null entity is skipped without error. Mapper errors are rethrown as ApiException without
	 * logging the cause.
	 */
	private void saveDataMarkerModel(DpDataMarker dpDataMarker) throws ApiException {
		if (null == dpDataMarker) {
			return;
		}

		try {
			this.dpDataMarkerMapper.insert(dpDataMarker);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}

	}

	/**
	 * Returns null for a null id, for a missing row, and for a mapper failure, which is logged.
	 */
	private DpDataMarker getDataMarkerModelById(Integer dataMarkerId) {
		if (null == dataMarkerId) {
			return null;
		}
		try {
			return this.dpDataMarkerMapper.selectByPrimaryKey(dataMarkerId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDataMarkerModelById", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row: zero rows, such as an unknown id, or more than one raises
	 * the .num error. A null id returns without doing anything.
	 */
	private void deleteDataMarkerModel(Integer dataMarkerId) throws ApiException {
		if (null == dataMarkerId) {
			return;
		}
		int i = 0;
		try {
			i = this.dpDataMarkerMapper.deleteByPrimaryKey(dataMarkerId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataMarkerModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDataMarkerModel.num");
		}

	}

	/**
	 * Follows the same exactly-one-row rule as the delete by id, matching on code. A blank code is
	 * ignored.
	 */
	private void deleteDataMarkerModelByCode(String dataMarkerCode){
		if (StringUtils.isBlank(dataMarkerCode)) {
			return;
		}
		int i = 0;
		try {
			i = this.dpDataMarkerMapper.deleteByCode(dataMarkerCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDataMarkerModelByCode.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDataMarkerModelByCode.num");
		}
	}
	

	
	/**
	 * Calls the mapper's selective update without checking how many rows were affected.
	 */
	private void updateDataMarkerModel(DpDataMarker dpDataMarker) throws ApiException {
		if (null == dpDataMarker) {
			return;
		}

		try {
			this.dpDataMarkerMapper.updateByPrimaryKeySelective(dpDataMarker);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDataMarkerModel.ex");
		}
	}

	/**
	 * Packs the id, the new state and the expected old state into a map for the mapper. An
	 * affected count of zero or less raises the .null error. A null id or null new state skips the
	 * update silently, while a null old state is still passed on.
	 */
	private void updateStateDataMarkerModel(Integer dataMarkerId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == dataMarkerId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataMarkerId", dataMarkerId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.dpDataMarkerMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDataMarkerModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDataMarkerModel.null");
		}
	}


	/**
	 * With a null target, a fresh entity is built for the insert path. With a stored row, the bean
	 * is merged into that row for the update path. Copy failures are logged and raised as
	 * .makeDataMarker.ex.
	 */
	private DpDataMarker makeDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean, DpDataMarker dpDataMarker) {
		if (null == dpDataMarkerDomainBean) {
			return null;
		}
		if (null == dpDataMarker) {
			dpDataMarker = new DpDataMarker();
		}
		try {
			BeanUtils.copyAllPropertys(dpDataMarker, dpDataMarkerDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDataMarker", e);
			throw new ApiException(SYS_CODE + ".makeDataMarker.ex");
		}
		return dpDataMarker;
	}

	/**
	 * A query failure is logged and returns a null list instead of throwing.
	 */
	private List<DpDataMarker> queryDataMarkerModelPage(Map<String, Object> parammap) {

		try {
			return this.dpDataMarkerMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataMarkerModel", e);
			return null;
		}
	}

	/**
	 * A counting failure is logged and yields 0.
	 */
	private int countDataMarker(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.dpDataMarkerMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataMarker", e);
		}
		return count;
	}

	/**
	 * The order matters: validation, then conversion, then defaults, which may query the maximum
	 * code, then the insert.
	 */
	public void saveDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean) throws ApiException {
		String checkStr = checkDataMarker(dpDataMarkerDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveDataMarker.checkDataMarker", checkStr);
		}
		DpDataMarker dpDataMarker = makeDataMarker(dpDataMarkerDomainBean, null);
		setDataMarkerDefault(dpDataMarker);
		saveDataMarkerModel(dpDataMarker);
	}

	
	public void updateDataMarkerState(Integer dataMarkerId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDataMarkerModel(dataMarkerId, dataState, oldDataState);
	}

	
	/**
	 * Validation runs before the lookup, so a bean with missing fields fails even when its id
	 * exists. The stored row becomes the copy target, and a missing row raises .null with "数据为空".
	 */
	public void updateDataMarker(DpDataMarkerDomainBean dpDataMarkerDomainBean) throws ApiException {
		String checkStr = checkDataMarker(dpDataMarkerDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateDataMarker.checkDataMarker", checkStr);
		}
		DpDataMarker oldDpDataMarker = getDataMarkerModelById(dpDataMarkerDomainBean.getDataMarkerId());
		if (null == oldDpDataMarker) {
			throw new ApiException(SYS_CODE + ".updateDataMarker.null", "数据为空");
		}
		DpDataMarker dpDataMarker = makeDataMarker(dpDataMarkerDomainBean, oldDpDataMarker);
		setDataMarkerUpdataDefault(dpDataMarker);
		updateDataMarkerModel(dpDataMarker);
	}

	/**
	 * Treats anything other than exactly one match as absent: a null list, no rows or several rows
	 * all return null. Mapper exceptions here are not caught and reach the caller.
	 */
	private DpDataMarker getDataMarkerModelByCode(String dataMarkerCode) throws ApiException {
		if (null == dataMarkerCode) {
			return null;
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataMarkerCode", dataMarkerCode);
		List<DpDataMarker> list=this.dpDataMarkerMapper.query(parameters);
		if (null == list) {
			return null;
		}
		if (list.size() == 0) {
			return null;
		}
		if (list.size() > 1) {
			return null;
		}
		DpDataMarker dpDataMarker = list.get(0);
		return dpDataMarker;
	}

	
	public DpDataMarker getDataMarker(Integer dataMarkerId) {
		return getDataMarkerModelById(dataMarkerId);
	}

	
	public void deleteDataMarker(Integer dataMarkerId) throws ApiException {
		deleteDataMarkerModel(dataMarkerId);
	}


	/**
	 * Runs the list query and the count query with the same map, and the count fills the record
	 * count in PageTools. If the list query fails, the list is null while the count can still be
	 * set.
	 */
	public QueryResult<DpDataMarker> queryDataMarkerPage(Map<String, Object> map) {
		List<DpDataMarker> dpDataMarkerList = queryDataMarkerModelPage(map);
		QueryResult<DpDataMarker> queryResult = new QueryResult<DpDataMarker>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDataMarker(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataMarkerList);
		return queryResult;
	}

	
	public DpDataMarker getDataMarkerByCode(String dataMarkerCode) throws ApiException {
		return getDataMarkerModelByCode(dataMarkerCode);
	}

	

	public void deleteDataMarkerByCode(String dataMarkerCode)
			throws ApiException {
		deleteDataMarkerModelByCode(dataMarkerCode);		
	}

	
	/**
	 * Uses the same query as paging but without a count, and returns null on failure.
	 */
	public List<DpDataMarker> queryAllMarks(Map<String, Object> map) {
		List<DpDataMarker> list=queryDataMarkerModelPage(map);
		return list;
	}
	
	
	/**
	 * Builds a new Configuration and in-memory loader on each call and registers the content under
	 * a fixed key, then loads and renders it with the map. For example, content "Hi ${name}" with
	 * name "Ann" gives "Hi Ann". Parse failures raise .template and render failures raise
	 * .process.
	 */
	public String getTemplateContent(Map<String, Object> map,String content) throws ApiException {
        Configuration cfg = new Configuration();
        cfg.setClassicCompatible(true);	// 变量值为null或没有找到时返回空字符串
        StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();    
        stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, content);    
        cfg.setTemplateLoader(stringTemplateLoader);    
        cfg.setDefaultEncoding("UTF-8");  
        Template t;    
        try {
			t = cfg.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
		} catch (IOException e) {
            throw new ApiException(SYS_CODE + ".getTemplateContent.template");
		}  
        StringWriter writer = new StringWriter();
        try {
			t.process(map, writer);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getTemplateContent.process");
		}
		return writer.toString();  
    }  
	
	
	
}
