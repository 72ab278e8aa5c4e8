/*
 * Manages daily statistics records through a mapper: it turns incoming domain objects into
 * entities, fills in defaults and writes them, and it reads, updates, deletes and pages records by
 * numeric id or by tenant code plus record code. Public methods check their arguments and hand off
 * to private helpers that wrap the mapper calls. Write helpers turn mapper exceptions into
 * ApiException and check affected-row counts, while read helpers log failures and return null or
 * zero. The mapper must be injected through its setter before any other call.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPgStatisticsMapper;
import com.talvibex.laser.service.data.domain.DaPgStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaPgStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaPgStatistics;
import com.talvibex.laser.service.data.service.DaPgStatisticsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日统计信息 服务实现类
 */
public class DaPgStatisticsServiceImpl extends BaseServiceImpl implements DaPgStatisticsService {
    /**
     * Prefix for every log message and ApiException code raised here, built by extending the base
     * class's SYS_CODE.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaPgStatisticsServiceImpl";

    /**
     * Null until the setter runs; every database access in this class goes through it.
     */
    private DaPgStatisticsMapper daPgStatisticsMapper;

    public void setDaPgStatisticsMapper(DaPgStatisticsMapper daPgStatisticsMapper) {
        this.daPgStatisticsMapper = daPgStatisticsMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; a failure is logged and
     * yields null, which then lands in gmtCreate/gmtModified unchanged.
     */
    private Date getSysDate() {
        try {
            return daPgStatisticsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
	
	/**
     * 校验方法
     * 
     * @param daPgStatisticsDomain
     * @return
     */
    private String checkPgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) {
        if (null == daPgStatisticsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(daPgStatisticsDomain.getTenantCode())) {
             msg += "TenantCode为空;";
        }
		return msg;
	}
	
	/**
     * 默认值设置
     * 
     * @param daPgStatistics
     */
    private void setPgStatisticsDefault(DaPgStatistics daPgStatistics) {
        if (null == daPgStatistics) {
            return;
        }
		if(null == daPgStatistics.getDataState()){
			 daPgStatistics.setDataState(0);
		}
		
		Date date = getSysDate();
			
																																	 if(null == daPgStatistics.getGmtCreate()){
			 daPgStatistics.setGmtCreate(date);
		}
				// Always overwritten, even when the caller supplied a value.
				daPgStatistics.setGmtModified(date);
		 																																														  if(StringUtils.isBlank(daPgStatistics.getPgstCode())){
			 // A blank code is replaced by one from getNo, keyed by the entity names and the
			 // record's own tenant code; savePgStatistics returns this value.
			 daPgStatistics.setPgstCode(this.getNo(null, "DaPgStatistics", "daPgStatistics", daPgStatistics.getTenantCode()));
		  }
	}

	/**
     * 获取最大编号
     * 
     * @return
     */
    private int getPgStatisticsMaxCode() {
		int code = 0;
		try {
            return daPgStatisticsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPgStatisticsMaxCode", e);
		}
		return code;
	}
	
	/**
     * 默认值设置---更新
     * 
     * @param daPgStatistics
     */
    private void setPgStatisticsUpdataDefault(DaPgStatistics daPgStatistics) {
		if (null == daPgStatistics) {
            return;
		}

		daPgStatistics.setGmtModified(this.getSysDate());
				
	}

	/**
     * 保存日统计信息
     * 
     * @param daPgStatistics
     * @throws ApiException
     */
    private void savePgStatisticsModel(DaPgStatistics daPgStatistics) throws ApiException {
        if (null == daPgStatistics) {
            return;
        }
		try {
            daPgStatisticsMapper.insert(daPgStatistics);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePgStatisticsModel.ex", e);
		}
	}
	
	/**
     * 批量保存
     * 
     * @param daPgStatisticsList
     * @throws ApiException
     */
    private void savePgStatisticsBatchModel(List<DaPgStatistics> daPgStatisticsList) throws ApiException {
		if (null == daPgStatisticsList || daPgStatisticsList.isEmpty()) {
			return;
		}
		try {
            daPgStatisticsMapper.insertBatch(daPgStatisticsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePgStatisticsBatchModel.ex", e);
		}
	}
	
	/**
     * 通过Id 查询 日统计信息
     * 
     * @param pgstId
     * @return
     */
    private DaPgStatistics getPgStatisticsModelById(Integer pgstId) {
        if (null == pgstId) {
			return null;
		}
		try {
            return daPgStatisticsMapper.selectByPrimaryKey(pgstId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPgStatisticsModelById", e);
			return null;
		}
	}
	
	/**
     * 通过code 查询 日统计信息
     * 
     * @param map
     * @return
     */
    private DaPgStatistics getPgStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
			return null;
		}
		try {
            return daPgStatisticsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPgStatisticsModelByCode", e);
			return null;
		}
	}
	
	/**
     * 通过Code 删除 日统计信息
     * 
     * @param map
     */
    private void delPgStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
		int delNum = 0;
		try {
            delNum = daPgStatisticsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPgStatisticsModelByCode.ex", e);
		}
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delPgStatisticsModelByCode.num");
        }
	}
	
	/**
     * 通过Id 删除日统计信息
     * 
     * @param pgstId
     * @throws ApiException
     */
    private void deletePgStatisticsModel(Integer pgstId) throws ApiException {
        if (null == pgstId) {
            return;
        }
		int delNum = 0;
		try {
            delNum = daPgStatisticsMapper.deleteByPrimaryKey(pgstId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePgStatisticsModel.ex", e);
		}
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deletePgStatisticsModel.num");
        }
	}
	
	/**
     * 更新信息
     * 
     * @param daPgStatistics
     * @throws ApiException
     */
    private void updatePgStatisticsModel(DaPgStatistics daPgStatistics) throws ApiException {
        if (null == daPgStatistics) {
            return;
        }
		int upNum = 0;
		try {
            upNum = daPgStatisticsMapper.updateByPrimaryKey(daPgStatistics);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePgStatisticsModel.ex", e);
		}
        if (1 != upNum) {
            throw new ApiException(SYS_CODE + ".updatePgStatisticsModel.num");
        }
	}
	
	/**
     * 更新状态
     * 
     * @param pgstId
     * @throws ApiException
     */
    private void updateStatePgStatisticsModel(Integer pgstId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == pgstId || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pgstId", pgstId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int upNum = 0;
		try {
            upNum = daPgStatisticsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePgStatisticsModel.ex", e);
		}
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePgStatisticsModel.null");
        }
	}
	
	/**
     * 通过Code更新状态
     * 
     * @param pgstCode
     * @throws ApiException
     */
    private void updateStatePgStatisticsModelByCode(String tenantCode, String pgstCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(pgstCode) || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("pgstCode", pgstCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int upNum = 0;
		try {
            upNum = daPgStatisticsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePgStatisticsModelByCode.ex", e);
		}
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePgStatisticsModelByCode.null");
        }
	}
	
	/**
     * 日统计信息 拼装实体
	 *
     * @param daPgStatisticsDomain
     * @param daPgStatistics
     * @return
     */
    private DaPgStatistics makePgStatistics(DaPgStatisticsDomain daPgStatisticsDomain, DaPgStatistics daPgStatistics) {
        if (null == daPgStatisticsDomain) {
            return null;
        }
		if(null == daPgStatistics){
			daPgStatistics = new DaPgStatistics();
		}
		try {
            // Properties are copied from the domain onto the entity. On update the existing row is
            // passed in, so the loaded values are overwritten by the copied ones. A copy failure
            // is logged and raised as an ApiException.
            BeanUtils.copyAllPropertys(daPgStatistics, daPgStatisticsDomain);	
            return daPgStatistics;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePgStatistics", e);
			throw new ApiException(SYS_CODE + ".makePgStatistics.ex", e);
		}
	}

	/**
     * 日统计信息 返回实体拼装
	 *
     * @param daPgStatistics
     * @return
     */
    private DaPgStatisticsReDomain makeDaPgStatisticsReDomain(DaPgStatistics daPgStatistics) {
        if (null == daPgStatistics) {
			return null;
		}
        DaPgStatisticsReDomain daPgStatisticsReDomain = new DaPgStatisticsReDomain();
		try {
	        BeanUtils.copyAllPropertys(daPgStatisticsReDomain, daPgStatistics);
		    return daPgStatisticsReDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeDaPgStatisticsReDomain", e);
		}
		return null;
	}
	
	/**
     * 分页查询方法
     * 
     * @param map
     * @return
     */
    private List<DaPgStatistics> queryPgStatisticsModelPage(Map<String, Object> map) {
        try {
            return daPgStatisticsMapper.query(map);
        } catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPgStatisticsModel", e);
		}
		return null;
	}
	
	/**
     * 数据总数查询方法
     * 
     * @param map
     * @return
     */
    private int countPgStatistics(Map<String, Object> map) {
        int count = 0;
        try {
            count = daPgStatisticsMapper.count(map);
        } catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPgStatistics", e);
		}
		return count;
	}

    /**
     * Shared by the single and batch saves. Validation runs before anything touches the database,
     * so invalid input fails before the system date is fetched or a code is generated.
     */
    private DaPgStatistics createDaPgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) {
        String checkStr = this.checkPgStatistics(daPgStatisticsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savePgStatistics.checkPgStatistics", checkStr);
        }
        DaPgStatistics daPgStatistics = makePgStatistics(daPgStatisticsDomain, null);
        setPgStatisticsDefault(daPgStatistics);
        return daPgStatistics;
    }

    @Override
	public String savePgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) throws ApiException {
		// Returns the record code, which may have been generated during defaulting.
		DaPgStatistics daPgStatistics = createDaPgStatistics(daPgStatisticsDomain);
        this.savePgStatisticsModel(daPgStatistics);
		return daPgStatistics.getPgstCode();
	}

	@Override
	public String savePgStatisticsBatch(List<DaPgStatisticsDomain> daPgStatisticsDomainList) throws ApiException {
		if (null == daPgStatisticsDomainList || daPgStatisticsDomainList.isEmpty()) {
			return null;
		}
		List<DaPgStatistics> daPgStatisticsList = new ArrayList<DaPgStatistics>();
		String code = "";
        for (DaPgStatisticsDomain daPgStatisticsDomain : daPgStatisticsDomainList) {
            DaPgStatistics daPgStatistics = createDaPgStatistics(daPgStatisticsDomain);
			code = daPgStatistics.getPgstCode();
			daPgStatisticsList.add(daPgStatistics);
		}
        this.savePgStatisticsBatchModel(daPgStatisticsList);
		return code;
	}

	@Override
	public void updatePgStatisticsState(Integer pgstId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id returns without error; a null dataState is likewise ignored inside the helper.
		if (null == pgstId) {
                return;
        }
        this.updateStatePgStatisticsModel(pgstId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePgStatisticsStateByCode(String tenantCode, String pgstCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing.
        if (StringUtils.isBlank(pgstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePgStatisticsModelByCode(tenantCode, pgstCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatePgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) throws ApiException {
        String checkStr = this.checkPgStatistics(daPgStatisticsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatePgStatistics.checkPgStatistics", checkStr);
        }
        DaPgStatistics oldDaPgStatistics = this.getPgStatisticsModelById(daPgStatisticsDomain.getPgstId());
        if (null == oldDaPgStatistics) {
            throw new ApiException(SYS_CODE + ".updatePgStatistics.null", "数据为空");
        }
        DaPgStatistics daPgStatistics = makePgStatistics(daPgStatisticsDomain, oldDaPgStatistics);
        setPgStatisticsUpdataDefault(daPgStatistics);
        updatePgStatisticsModel(daPgStatistics);
    }

    @Override
    public DaPgStatistics getPgStatistics(Integer id) {
        if (null == id) {
            return null;
        }
        return getPgStatisticsModelById(id);
    }

    @Override
    public void deletePgStatistics(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deletePgStatisticsModel(id);
    }

    @Override
    public QueryResult<DaPgStatistics> queryPgStatisticsPage(Map<String, Object> map) {
        List<DaPgStatistics> list = queryPgStatisticsModelPage(map);
        QueryResult<DaPgStatistics> result = new QueryResult<DaPgStatistics>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPgStatistics(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
	public DaPgStatistics getPgStatisticsByCode(String tenantCode, String pgstCode) throws ApiException{
        if (StringUtils.isBlank(pgstCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("pgstCode", pgstCode);
        return getPgStatisticsModelByCode(map);
	}

	@Override
    public void deletePgStatisticsByCode(String tenantCode, String pgstCode) throws ApiException {
        if (StringUtils.isBlank(pgstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("pgstCode", pgstCode);
        delPgStatisticsModelByCode(map);
	}

	
}
