/*
 * Service for public pool report records that turns domain objects into entities and passes them
 * to a mapper for insert, update, state change, delete and paged queries. Save and update share
 * one path: validate the domain, copy it onto a new or loaded entity, stamp defaults or the
 * modified time, then write. Most write operations wrap mapper failures in ApiException. Reads log
 * the failure and return null or zero instead. The mapper must be injected through its setter
 * before any call.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstPublicPoolRptMapper;
import com.talvibex.laser.service.estate.domain.EstPublicPoolRptDomain;
import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;
import com.talvibex.laser.service.estate.service.EstPublicPoolRptService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstPublicPoolRptServiceImpl extends BaseServiceImpl implements EstPublicPoolRptService{
	/**
	 * Prefix for every log key and ApiException code raised here; each site appends its method
	 * name and a suffix such as .ex or .num.
	 */
	public static final String SYS_CODE = "estate.EstPublicPoolRptServiceImpl";

    private EstPublicPoolRptMapper estPublicPoolRptMapper;
	public void setEstPublicPoolRptMapper(EstPublicPoolRptMapper estPublicPoolRptMapper) {
		this.estPublicPoolRptMapper = estPublicPoolRptMapper;
	}
	/**
	 * Reads the current time through the mapper, so timestamps follow the database clock. On
	 * failure it logs and returns null, and callers then store that null as the timestamp.
	 */
	private Date getSysDate() {
    	try{
    		return estPublicPoolRptMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
	}
	
	/**
	 * Only a null domain fails. Any non-null domain yields an empty message, which callers treat
	 * as valid through isNotBlank.
	 */
	private String checkPublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain) {
		String msg = "";
		if (null == estPublicPoolRptDomain) {
			return "参数为空";
		}
		
		return msg;
	}
	
	// 设置有效性默认值
	private void setPublicPoolRptDefault(EstPublicPoolRpt estPublicPoolRpt) {
        if (null ==estPublicPoolRpt) {
            return;
        }

        // Defaults fill only fields left null or blank after the domain copy, so caller-supplied
        // values win; for example, a null dataState becomes 0, while a supplied 2 stays 2.
        if (null ==estPublicPoolRpt.getDataState()) {
            estPublicPoolRpt.setDataState(0);
        }
        if (null ==estPublicPoolRpt.getGmtCreate()) {
            estPublicPoolRpt.setGmtCreate(getSysDate());
        }
        // The modified time is stamped on every save, while the create time is set only if absent;
        // the two getSysDate calls may return different instants.
        estPublicPoolRpt.setGmtModified(getSysDate());
        
		// A blank code (null, empty or whitespace) is replaced by a generated UUID string, so
		// every saved row carries a code.
		if (StringUtils.isBlank(estPublicPoolRpt.getPublicPoolRptCode())) {
            estPublicPoolRpt.setPublicPoolRptCode(createUUIDString());
        }
    }
	
	/**
	 * Returns the mapper's max code, or 0 after logging if the query fails.
	 */
	private int getPublicPoolRptMaxCode() {
	    int code = 0;
        try {
            return estPublicPoolRptMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPublicPoolRptMaxCode", e);
        }
        return code;
	}
	
	private void setPublicPoolRptUpdataDefault(EstPublicPoolRpt estPublicPoolRpt) {
        if (null == estPublicPoolRpt) {
            return;
        }
        // Updates only refresh the modified time; create time, state and code are left as they
        // stand after the copy onto the loaded row.
        estPublicPoolRpt.setGmtModified(getSysDate());
    }
	
	private void savePublicPoolRptModel(EstPublicPoolRpt estPublicPoolRpt)
			throws ApiException {
		if (null == estPublicPoolRpt) {
			return;
		}
		try {
			estPublicPoolRptMapper.insert(estPublicPoolRpt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePublicPoolRptModel.ex", e);
		}
		return;
	}

	/**
	 * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
	 * query error.
	 */
	private EstPublicPoolRpt getPublicPoolRptModelById(Integer publicPoolRptId) {
		if (null == publicPoolRptId) {
			return null;
		}
		EstPublicPoolRpt reEstPublicPoolRpt = null;
		try {
			reEstPublicPoolRpt = estPublicPoolRptMapper.selectByPrimaryKey(publicPoolRptId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPublicPoolRptModelById", e);
			return null;
		}
		return reEstPublicPoolRpt;
	}
	
	public EstPublicPoolRpt getPublicPoolRptModelByCode(Map<String, Object> map) {
	    // A null or empty filter returns null without querying, so a lookup needs at least one
	    // key.
	    if (null == map || map.isEmpty()) {
            return null;
        }
	    EstPublicPoolRpt reEstPublicPoolRpt = null;
        try {
            reEstPublicPoolRpt = estPublicPoolRptMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPublicPoolRptModelByCode", e);
            return null;
        }
        return reEstPublicPoolRpt;
	}

	public void delPublicPoolRptModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count =estPublicPoolRptMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPublicPoolRptModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows, or two rows from a non-unique filter, both
        // raise the .num error after the mapper call has run.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPublicPoolRptModelByCode.num");
        }
    }

	private void deletePublicPoolRptModel(Integer publicPoolRptId)
			throws ApiException {
		if (null == publicPoolRptId) {
			return;
		}
		int count = 0;
		try {
			count =estPublicPoolRptMapper.deleteByPrimaryKey(publicPoolRptId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePublicPoolRptModel.ex", e);
		}
		// Same exactly-one-row rule as delete by code; a null id is ignored without raising.
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deletePublicPoolRptModel.num");
		}
		return;
	}

	private void updatePublicPoolRptModel(EstPublicPoolRpt estPublicPoolRpt)
			throws ApiException {
		if (null == estPublicPoolRpt) {
			return;
		}
		try {
			estPublicPoolRptMapper.updateByPrimaryKeySelective(estPublicPoolRpt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePublicPoolRptModel.ex", e);
		}
		return;
	}

	private void updateStatePublicPoolRptModel(Integer publicPoolRptId,
			Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or target state skips the update without error, while a null oldDataState is
		// passed through in the map as is.
		if (null == publicPoolRptId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("publicPoolRptId", publicPoolRptId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = estPublicPoolRptMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePublicPoolRptModel.ex", e);
		}
		// Example: id 5, dataState 1 and oldDataState 0 build that map; if the mapper matches no
		// row, count is 0 and the .null error is raised. More than one matched row is accepted
		// here.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePublicPoolRptModel.null");
		}
		return;
	}
	
	private EstPublicPoolRpt makePublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain, EstPublicPoolRpt oldEstPublicPoolRpt) {
        if (null == estPublicPoolRptDomain) {
            return null;
        }
        EstPublicPoolRpt estPublicPoolRpt = null;
        // With no old entity a new one is built for insert; otherwise the domain is copied onto
        // the loaded entity itself, which is the object later sent to the update.
        if (null == oldEstPublicPoolRpt) {
            estPublicPoolRpt = new EstPublicPoolRpt();
        } else {
            estPublicPoolRpt = oldEstPublicPoolRpt;
        }
        try {
            // Copies the domain's properties onto the target entity. On failure an ApiException
            // is thrown, so the save and update paths do not proceed.
            BeanUtils.copyAllPropertys(estPublicPoolRpt, estPublicPoolRptDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePublicPoolRpt", e);
            throw new ApiException(SYS_CODE + ".makePublicPoolRpt.ex", e);
        }
        return estPublicPoolRpt;
    }

	/**
	 * A mapper failure logs and returns null, so the page result can carry a null list beside a
	 * count.
	 */
	private List<EstPublicPoolRpt> queryPublicPoolRptModelPage(Map<String, Object> map) {
        try {
            return estPublicPoolRptMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPublicPoolRptModel", e);
            return null;
        }
    }
	
	/**
	 * The log key repeats the one in queryPublicPoolRptModelPage, so failures of both queries
	 * share one key.
	 */
	private List<EstPublicPoolRpt> queryPublicPoolRptByOpModelPage(Map<String, Object> map) {
        try {
            return estPublicPoolRptMapper.queryPublicPoolRptByOpPage(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPublicPoolRptModel", e);
            return null;
        }
    }
	
	/**
	 * Returns 0 if the count query fails, so a failed count looks like an empty result.
	 */
	private int countPublicPoolRpt(Map<String, Object> map) {
        int count = 0;
        try {
            count = estPublicPoolRptMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPublicPoolRpt", e);
        }
        return count;
    }

	@Override
	public void savePublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain) throws ApiException {
		// The order matters: validate, copy onto a new entity, fill defaults, then insert.
		// Defaults must follow the copy so they only fill gaps the domain left.
		String msg = checkPublicPoolRpt(estPublicPoolRptDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePublicPoolRpt.checkPublicPoolRpt", msg);
		}

		EstPublicPoolRpt estPublicPoolRpt = makePublicPoolRpt(estPublicPoolRptDomain, null);
		
		setPublicPoolRptDefault(estPublicPoolRpt);
		
		savePublicPoolRptModel(estPublicPoolRpt);
	}

	@Override
	public void updatePublicPoolRptState(Integer publicPoolRptId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePublicPoolRptModel(publicPoolRptId, dataState, oldDataState);
	}

	@Override
	public void updatePublicPoolRpt(EstPublicPoolRptDomain estPublicPoolRptDomain) throws ApiException {
		String msg = checkPublicPoolRpt(estPublicPoolRptDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePublicPoolRpt.checkPublicPoolRpt", msg);
		}
		
		// The id comes from the domain, which the check above has proven non-null; a null id or a
		// missing row raises the .null error before anything is copied.
		EstPublicPoolRpt oldEstPublicPoolRpt = getPublicPoolRptModelById(estPublicPoolRptDomain.getPublicPoolRptId());
		if (null == oldEstPublicPoolRpt) {
			throw new ApiException(SYS_CODE + ".updatePublicPoolRpt.null", "数据为空");
		}
		EstPublicPoolRpt estPublicPoolRpt = makePublicPoolRpt(estPublicPoolRptDomain, oldEstPublicPoolRpt);
		
		setPublicPoolRptUpdataDefault(estPublicPoolRpt);
		
		updatePublicPoolRptModel(estPublicPoolRpt);
	}

	@Override
	public EstPublicPoolRpt getPublicPoolRpt(Integer publicPoolRptId) {
		return getPublicPoolRptModelById(publicPoolRptId);
	}

	@Override
	public void deletePublicPoolRpt(Integer publicPoolRptId) throws ApiException {
		deletePublicPoolRptModel(publicPoolRptId);
	}

	@Override
	public QueryResult<EstPublicPoolRpt> queryPublicPoolRptPage(Map<String, Object> map) {
        List<EstPublicPoolRpt> estPublicPoolRptList = queryPublicPoolRptModelPage(map);
        QueryResult<EstPublicPoolRpt> result = new QueryResult<EstPublicPoolRpt>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query over the same map, so it reflects the
        // whole filter rather than the size of the returned page.
        pageTools.setRecordCount(countPublicPoolRpt(map));
        result.setPageTools(pageTools);
        result.setList(estPublicPoolRptList);
        return result;
    }
	
	@Override
	public QueryResult<EstPublicPoolRpt> queryPublicPoolRptByOpPage(Map<String, Object> map) {
        List<EstPublicPoolRpt> estPublicPoolRptList = queryPublicPoolRptByOpModelPage(map);
        QueryResult<EstPublicPoolRpt> result = new QueryResult<EstPublicPoolRpt>();
        PageTools pageTools = new PageTools();
        // Uses the same count query as queryPublicPoolRptPage, not a count tied to the by-op
        // query.
        pageTools.setRecordCount(countPublicPoolRpt(map));
        result.setPageTools(pageTools);
        result.setList(estPublicPoolRptList);
        return result;
    }

	@Override
	public EstPublicPoolRpt getPublicPoolRptByCode(Map<String, Object> map) {
		return getPublicPoolRptModelByCode(map);
	}

	@Override
	public void delPublicPoolRptByCode(Map<String, Object> map) throws ApiException {
		// Errors from the delete by code propagate unchanged, including the exactly-one-row check.
		delPublicPoolRptModelByCode(map);
	}

}
