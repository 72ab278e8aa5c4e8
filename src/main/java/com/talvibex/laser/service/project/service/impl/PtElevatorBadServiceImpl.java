/*
 * Stores, reads, updates, deletes and reports on PtElevatorBad rows through PtElevatorBadMapper,
 * which must be injected through its setter before any call. Public methods are thin entry points
 * over private helpers that each wrap one mapper call. Write paths copy a PtElevatorBadDomain onto
 * a model, fill timestamps and defaults, then insert or update, and wrap database failures in
 * ApiException. Read and statistics paths log failures and return null or 0 instead of throwing.
 * The paged statistics queries call startPage, then the mapper query, then getPageInfo, in that
 * order, and turn the result into a QueryResult with a record count.
 */
package com.talvibex.laser.service.project.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtElevatorBadMapper;
import com.talvibex.laser.service.project.domain.PtElevatorBadDomain;
import com.talvibex.laser.service.project.model.PtElevatorBad;
import com.talvibex.laser.service.project.service.PtElevatorBadService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电梯缺陷表
 *
 */
public class PtElevatorBadServiceImpl extends BaseServiceImpl implements PtElevatorBadService {

	/**
	 * Prefix for every log message and ApiException code here, extended with the method name and a
	 * tag such as .ex for a wrapped exception, .num for a wrong row count or .null for a missing
	 * result.
	 */
	public static final String SYS_CODE = "pt.PROJECT.PtElevatorBadServiceImpl";

	/**
	 * Every database access in this class goes through this mapper, so it stays null until the
	 * setter is called.
	 */
	private PtElevatorBadMapper ptElevatorBadMapper;

	public void setPtElevatorBadMapper(PtElevatorBadMapper ptElevatorBadMapper) {
		this.ptElevatorBadMapper = ptElevatorBadMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock; if the mapper throws,
	 * the error is logged and null is returned, so timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return ptElevatorBadMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * 检验对象
	 * 
	 * @param ptElevatorBadDomain
	 * @return
	 */
	private String checkElevatorBad(PtElevatorBadDomain ptElevatorBadDomain) {
		// The only rule checked is a non-null argument; an empty string means valid, and callers
		// treat any non-blank result as the failure message.
		String msg = "";
		if (ptElevatorBadDomain == null) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * 设置保存时的默认值
	 * 
	 * @param ptElevatorBad
	 */
	private void setElevatorBadDefault(PtElevatorBad ptElevatorBad) {
		if (ptElevatorBad == null) {
			return;
		}

		// Defaults only fill gaps: dataState becomes 0 only when absent and a supplied gmtCreate
		// is kept, but gmtModified is always overwritten, costing a second database round trip for
		// the time.
		if (ptElevatorBad.getDataState() == null) {
			ptElevatorBad.setDataState(0);
		}
		if (ptElevatorBad.getGmtCreate() == null) {
			ptElevatorBad.setGmtCreate(getSysDate());
		}
		ptElevatorBad.setGmtModified(getSysDate());

		// A blank code is replaced by createUUIDString(), and saveElevatorBad returns this code to
		// the caller.
		if (StringUtils.isBlank(ptElevatorBad.getElevatorBadCode())) {
			ptElevatorBad.setElevatorBadCode(createUUIDString());
		}
	}

	/**
	 * 编码取得最大的编号
	 * 
	 * @return
	 */
	private int getElevatorBadMaxCode() {
		// If getMaxCode throws, including a NullPointerException from unboxing a null result, the
		// catch logs it and 0 is returned.
		int code = 0;
		try {
			return ptElevatorBadMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getElevatorBadMaxCode", e);
		}
		return code;
	}

	/**
	 * 修改共通的东西
	 * 
	 * @param ptElevatorBad
	 */
	private void setElevatorBadUpdataDefault(PtElevatorBad ptElevatorBad) {
		// Updates refresh only gmtModified, so gmtCreate and dataState keep the values loaded from
		// the stored row.
		if (ptElevatorBad == null) {
			return;
		}
		ptElevatorBad.setGmtModified(getSysDate());
	}

	/**
	 * 保存对象
	 * 
	 * @param ptElevatorBad
	 */
	private void saveElevatorBadModel(PtElevatorBad ptElevatorBad) throws ApiException {
		if (ptElevatorBad == null) {
			return;
		}
		try {
			ptElevatorBadMapper.insert(ptElevatorBad);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveElevatorBadModel.ex", e);
		}
	}

	/**
	 * 根据ID查询对象
	 * 
	 * @param elevatorBadId
	 * @return
	 */
	private PtElevatorBad getElevatorBadModelById(Integer elevatorBadId) {
		// A null id returns null without a query, and a query failure is also logged as null, so
		// callers cannot tell a missing row from a failed lookup.
		if (elevatorBadId == null) {
			return null;
		}
		try {
			return ptElevatorBadMapper.selectByPrimaryKey(elevatorBadId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getElevatorBadModelById", e);
			return null;
		}
	}

	/**
	 * 根据条件查询对象
	 * 
	 * @param map
	 * @return
	 */
	public PtElevatorBad getElevatorBadModelByCode(Map<String, Object> map) {
		// A null or empty criteria map returns null without touching the database, so empty
		// criteria never reach getByCode.
		if (map == null || map.isEmpty()) {
			return null;
		}
		try {
			return ptElevatorBadMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getElevatorBadModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据条件删除对象
	 * 
	 * @param map
	 */
	public void delElevatorBadModelByCode(Map<String, Object> map) {
		// Same guard as the lookup: no criteria means nothing is deleted and no error is raised.
		if (map == null || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ptElevatorBadMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delElevatorBadModelByCode.ex", e);
		}
		// Exactly one row must be deleted; for example a count of 0 (nothing matched) or 2
		// (criteria too broad) both throw the .num code.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delElevatorBadModelByCode.num");
		}
	}

	/**
	 * 根据ID删除对象
	 * 
	 * @param elevatorBadId
	 */
	private void deleteElevatorBadModel(Integer elevatorBadId) throws ApiException {
		if (elevatorBadId == null) {
			return;
		}
		int i = 0;
		try {
			// Same exactly-one-row rule as the delete by criteria, applied to the primary key.
			i = ptElevatorBadMapper.deleteByPrimaryKey(elevatorBadId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteElevatorBadModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteElevatorBadModel.num");
		}
	}

	/**
	 * 更新对象
	 * 
	 * @param ptElevatorBad
	 */
	private void updateElevatorBadModel(PtElevatorBad ptElevatorBad) throws ApiException {
		if (ptElevatorBad == null) {
			return;
		}
		try {
			// The affected row count is not checked here, so an update whose key matches nothing
			// completes without an exception.
			ptElevatorBadMapper.updateByPrimaryKeySelective(ptElevatorBad);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadModel.ex", e);
		}
	}

	/**
	 * 更新状态
	 * 
	 * @param elevatorBadId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStateElevatorBadModel(Integer elevatorBadId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or target state returns silently; oldDataState may be null and is passed to
		// the mapper as is.
		if (elevatorBadId == null || dataState == null) {
			return;
		}
		// The map keys elevatorBadId, dataState and oldDataState are the names the mapper's
		// updateStateByPrimaryKey receives, so renaming one here must match the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("elevatorBadId", elevatorBadId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = ptElevatorBadMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateElevatorBadModel.ex", e);
		}
		// Any update count of zero or less is reported as the .null ApiException.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateElevatorBadModel.null");
		}
	}

	/**
	 * 生成对象
	 * 
	 * @param ptElevatorBadDomain
	 * @param ptElevatorBad
	 * @return
	 */
	private PtElevatorBad makeElevatorBad(PtElevatorBadDomain ptElevatorBadDomain, PtElevatorBad ptElevatorBad) {
		// With no target a fresh model is built; with a loaded row the domain's properties are
		// copied onto it, so unchanged fields keep their stored values. A copy failure is logged
		// and yields null.
		if (ptElevatorBadDomain == null) {
			return null;
		}
		if (ptElevatorBad == null) {
			ptElevatorBad = new PtElevatorBad();
		}
		try {
			BeanUtils.copyAllPropertys(ptElevatorBad, ptElevatorBadDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeElevatorBad", e);
			return null;
		}
		return ptElevatorBad;
	}

	/**
	 * 查询列表方法
	 * 
	 * @param parammap
	 * @return
	 */
	private List<PtElevatorBad> queryElevatorBadModelPage(Map<String, Object> parammap) {
		// The map goes straight to the mapper with no startPage call here, so any paging comes
		// only from the map contents and the mapper query.
		try {
			return ptElevatorBadMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryElevatorBadModel", e);
			return null;
		}
	}

	/**
	 * 查询总数
	 * 
	 * @param map
	 * @return
	 */
	private int countElevatorBad(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = ptElevatorBadMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countElevatorBad", e);
		}
		return count;
	}

	@Override
	public String saveElevatorBad(PtElevatorBadDomain ptElevatorBadDomain) throws ApiException {
		// Save runs check, copy to a new model, fill defaults, insert, then returns the possibly
		// generated code.
		String msg = this.checkElevatorBad(ptElevatorBadDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveElevatorBad.checkElevatorBad", msg);
		}
		PtElevatorBad ptElevatorBad = this.makeElevatorBad(ptElevatorBadDomain, null);
		this.setElevatorBadDefault(ptElevatorBad);
		this.saveElevatorBadModel(ptElevatorBad);
		return ptElevatorBad.getElevatorBadCode();
	}

	@Override
	public void updateElevatorBadState(Integer elevatorBadId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateElevatorBadModel(elevatorBadId, dataState, oldDataState);
	}

	@Override
	public void updateElevatorBad(PtElevatorBadDomain ptElevatorBadDomain) throws ApiException {
		String msg = this.checkElevatorBad(ptElevatorBadDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateElevatorBad.checkElevatorBad", msg);
		}
		// The stored row is loaded first so the domain is merged onto it; an unknown id throws the
		// .null code before anything is written.
		PtElevatorBad oldPtElevatorBad = this.getElevatorBadModelById(ptElevatorBadDomain.getElevatorBadId());
		if (oldPtElevatorBad == null) {
			throw new ApiException(SYS_CODE + ".updateElevatorBad.null", "数据为空");
		}
		PtElevatorBad ptElevatorBad = this.makeElevatorBad(ptElevatorBadDomain, oldPtElevatorBad);
		if (ptElevatorBad == null) {
			throw new ApiException(SYS_CODE + ".updateElevatorBad.makeElevatorBad");
		}
		this.setElevatorBadUpdataDefault(ptElevatorBad);
		this.updateElevatorBadModel(ptElevatorBad);
	}

	@Override
	public PtElevatorBad getElevatorBad(Integer elevatorBadId) {
		return this.getElevatorBadModelById(elevatorBadId);
	}

	@Override
	public void deleteElevatorBad(Integer elevatorBadId) throws ApiException {
		this.deleteElevatorBadModel(elevatorBadId);
	}

	@Override
	public QueryResult<PtElevatorBad> queryElevatorBadPage(Map<String, Object> map) {
		// The list and the total come from two separate queries with the same map; the list may be
		// null and the total 0 when a query fails.
		List<PtElevatorBad> ptElevatorBadList = queryElevatorBadModelPage(map);
		QueryResult<PtElevatorBad> queryResult = new QueryResult<PtElevatorBad>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countElevatorBad(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptElevatorBadList);
		return queryResult;
	}

	@Override
	public PtElevatorBad getElevatorBadByCode(Map<String, Object> map) {
		return this.getElevatorBadModelByCode(map);
	}

	@Override
	public void delElevatorBadByCode(Map<String, Object> map) throws ApiException {
		this.delElevatorBadModelByCode(map);
	}

	@Override
	public QueryResult<Map<String, Object>> elevatorBadProjectStatisticsPage(Map<String, Object> map) {
		// A null map returns null instead of throwing, while a failed statistics query throws the
		// .null code.
		if (map == null) {
			return null;
		}
		PageInfo<Map<String, Object>> ptElevatorBadList = elevatorBadProjectStatisticsModel(map);
		if (ptElevatorBadList == null) {
			throw new ApiException(SYS_CODE + ".elevatorBadProjectStatisticsPage.null");
		}
		QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
		PageTools pageTools = new PageTools();
		// PageInfo's total is a long and is narrowed to int with a plain cast.
		pageTools.setRecordCount((int) ptElevatorBadList.getTotal());
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptElevatorBadList.getList());
		return queryResult;
	}

	/**
	 * 查询列表方法
	 * 
	 * @param parammap
	 * @return
	 */
	private PageInfo<Map<String, Object>> elevatorBadProjectStatisticsModel(Map<String, Object> parammap) {
		try {
			// startPage comes right before the mapper query and getPageInfo right after it; this
			// order ties the paging set up from parammap to that one statistics query.
			startPage(parammap);
			List<Map<String, Object>> elevatorBadProjectStatistics = ptElevatorBadMapper
					.elevatorBadProjectStatistics(parammap);
			PageInfo<Map<String, Object>> page = getPageInfo(elevatorBadProjectStatistics);
			return page;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".elevatorBadProjectStatisticsPage", e);
			return null;
		}
	}

	/**
	 * 查询总数
	 * 
	 * @param map
	 * @return
	 */
	private int elevatorBadProjectStatisticsCountModel(Map<String, Object> map) {
		// Returns the mapper's statistics count, or 0 after logging if the call throws.
		int count = 0;
		try {
			count = ptElevatorBadMapper.elevatorBadProjectStatisticsCount(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".elevatorBadProjectStatisticsCount", e);
		}
		return count;
	}

	@Override
	public List<Map<String, Object>> countBadClassify(Map<String, Object> map) {
		return badClassifyStatisticsModel(map);
	}

	/**
	 * 按缺陷分类统计
	 * 
	 * @param map
	 * @return
	 */
	private List<Map<String, Object>> badClassifyStatisticsModel(Map<String, Object> map) {
		// On failure the error is logged and null is returned, which countBadClassify passes to
		// its caller unchanged.
		try {
			List<Map<String, Object>> badClassifyStatistics = ptElevatorBadMapper.badClassifyStatistics(map);
			return badClassifyStatistics;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".badClassifyStatisticsModel", e);
		}
		return null;
	}

	@Override
	public List<PtElevatorBad> queryElevatorBadList(Map<String, Object> map) {
		// Uses the same helper as queryElevatorBadPage but skips the count query and returns the
		// bare list, which may be null.
		List<PtElevatorBad> ptElevatorBadList = queryElevatorBadModelPage(map);
		return ptElevatorBadList;
	}

	@Override
	public QueryResult<Map<String, Object>> queryElevatorBadProject(Map<String, Object> map) {
		PageInfo<Map<String, Object>> elevatorBadProject = queryElevatorBadProjectModel(map);
		if (elevatorBadProject == null) {
			throw new ApiException(SYS_CODE + ".queryElevatorBadProject.null");
		}
		QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
		PageTools pageTools = new PageTools();
		// The long total goes through its string form into an Integer; for example 42L becomes
		// "42" and then 42, while a total above Integer.MAX_VALUE throws NumberFormatException.
		pageTools.setRecordCount(Integer.valueOf(String.valueOf(elevatorBadProject.getTotal())));
		queryResult.setPageTools(pageTools);
		queryResult.setList(elevatorBadProject.getList());
		return queryResult;
	}

	/**
	 * 查询列表方法
	 * 
	 * @param map
	 * @return
	 */
	private PageInfo<Map<String, Object>> queryElevatorBadProjectModel(Map<String, Object> map) {
		try {
			// Same order as the statistics query: startPage, then queryElevatorBadProject, then
			// getPageInfo over its result.
			startPage(map);
			List<Map<String, Object>> elevatorBadProject = ptElevatorBadMapper.queryElevatorBadProject(map);
			PageInfo<Map<String, Object>> page = getPageInfo(elevatorBadProject);
			return page;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryElevatorBadProjectModel", e);
		}
		return null;
	}
}
