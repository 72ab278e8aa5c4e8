/*
 * Implements create, read, update, delete and paged query for team project records on top of
 * WtTeamProjMapper, which must be injected through its setter before any call. Public methods
 * validate or delegate, then private helpers convert the domain object into a WtTeamProj, fill
 * defaults such as timestamps from the database clock and a generated code, and call the mapper.
 * Write helpers wrap mapper failures in ApiException and enforce row counts. Read helpers log
 * failures and return null or 0, so callers cannot tell a failed query from an empty result.
 */
package com.talvibex.laser.service.workteam.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workteam.dao.WtTeamProjMapper;
import com.talvibex.laser.service.workteam.domain.WtTeamProjDomain;
import com.talvibex.laser.service.workteam.model.WtTeamProj;
import com.talvibex.laser.service.workteam.service.WtTeamProjService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WtTeamProjServiceImpl extends BaseServiceImpl implements WtTeamProjService {

    
    private static final String SYS_CODE = "wt.team.WtTeamProjServiceImpl";
    private WtTeamProjMapper wtTeamProjMapper;
    public void setWtTeamProjMapper(WtTeamProjMapper wtTeamProjMapper) {
        this.wtTeamProjMapper = wtTeamProjMapper;
    }

    /**
     * Reads the database's current time; on failure it logs and returns null, so timestamps set
     * from it may end up null.
     */
    private Date getSysDate() {
        try {
            return wtTeamProjMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 专家组表单数据校验
	private String checkTeamProj(WtTeamProjDomain wtTeamProjDomain) {
        // Returns an empty string when valid, otherwise every problem joined; with both fields
        // blank the result is "TeamProjName为空;TenantCode为空;".
        StringBuilder sbError = new StringBuilder();
		if (null == wtTeamProjDomain) {
			return "参数为空";
		}

		if (StringUtils.isBlank(wtTeamProjDomain.getTeamProjName())) {
		    sbError.append("TeamProjName为空;");
		}
		if(StringUtils.isBlank(wtTeamProjDomain.getTenantCode())){
            sbError.append("TenantCode为空;");
        }
		if (sbError.length() > 0) {
			return sbError.toString();
		}
		return "";
	}

    // 专家组表单数据默认值设置
    private void setTeamProjDefault(WtTeamProj wtTeamProj) {
        if (null == wtTeamProj) {
            return;
        }
        // A caller-supplied dataState or gmtCreate is kept; gmtModified is always overwritten,
        // costing a second sysdate query.
        if (null == wtTeamProj.getDataState()) {
            wtTeamProj.setDataState(0);
        }
        if (null == wtTeamProj.getGmtCreate()) {
            wtTeamProj.setGmtCreate(getSysDate());
        }
        wtTeamProj.setGmtModified(getSysDate());
        // 随机生成专家组表单编码
        if (StringUtils.isBlank(wtTeamProj.getTeamProjCode())) {
            // The code is generated only when none was supplied, so a caller-given code is stored
            // as is and returned by saveTeamProj.
            wtTeamProj.setTeamProjCode(createUUIDString());
        }
    }

    // 专家组表单数据最大编码编码
    private int getTeamProjMaxCode() {
        int code = 0;
        try {
            // The local code only serves as the fallback value 0 when the mapper call fails.
            return wtTeamProjMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getTeamProjMaxCode", e);
            return code;
        }
    }

    // 专家组表单数据修改默认值设置
    private void setTeamProjUpdataDefault(WtTeamProj wtTeamProj) {
        if (null == wtTeamProj) {
            return;
        }
        wtTeamProj.setGmtModified(getSysDate());
    }

	// 保存专家组表单信息
	private void saveTeamProjModel(WtTeamProj wtTeamProj) throws ApiException {
		// A null entity is skipped silently, without an error.
		if (null == wtTeamProj) {
			return;
		}
        try{
		    wtTeamProjMapper.insert(wtTeamProj);
        }catch (Exception e){
	        throw new ApiException(SYS_CODE + ".saveTeamProjModel.ex", e);
        }
    }

	// 通过ID获取专家组表单信息
	private WtTeamProj getTeamProjModelById(Integer teamProjId) {
		if (null == teamProjId) {
			return null;
		}
		// A null id and a failed query both yield null, the same as a missing row.
		try {
			return wtTeamProjMapper.selectByPrimaryKey(teamProjId);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".getTeamProjModelById", e);
			return null;
        }
    }

	public WtTeamProj getTeamProjModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying, which keeps a filterless lookup from
        // reaching the mapper.
        if(null != map && !map.isEmpty()){
        	try {
				return wtTeamProjMapper.getByCode(map);
			} catch(Exception e) {
                this.logger.error(SYS_CODE+".getTeamProjModelByCode", e);
				return null;
			}
        }
        return null;
    }

	public void delTeamProjModelByCode(Map<String, Object> map) {
        if(null != map && !map.isEmpty()){
        	int i = 0;
            try {
				i = wtTeamProjMapper.delByCode(map);
			} catch (Exception e) {
                throw new ApiException(SYS_CODE + ".delTeamProjModelByCode.ex", e);
			}
            // Exactly one row must be removed: zero or several deleted rows both throw the .num
            // error after the delete has run. A null or empty map is a silent no-op.
            if (1 != i) {
                throw new ApiException(SYS_CODE + ".delTeamProjModelByCode.num");
            }
            return;
        }
    }

    // 根据专家组表单ID删除专家组表单
	private void deleteTeamProjModel(Integer teamProjId) throws ApiException {
		if (null == teamProjId) {
			return;
		}
		int i = 0;
        try{
		    i = wtTeamProjMapper.deleteByPrimaryKey(teamProjId);
		}catch (Exception e){
		    throw new ApiException(SYS_CODE + ".deleteTeamProjModel.ex", e);
        }
        // Same one-row rule as the delete by code.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTeamProjModel.num");
        }
    }

    // 通过实体作为筛选条件更新专家组表单信息
	private void updateTeamProjModel(WtTeamProj wtTeamProj) throws ApiException {
		if (null == wtTeamProj) {
			return;
		}
		// Updates by primary key without checking the affected row count, so an update that
		// matches no row passes silently.
		try{
		    wtTeamProjMapper.updateByPrimaryKeySelective(wtTeamProj);
        }catch (Exception e){
	        throw new ApiException(SYS_CODE + ".updateTeamProjModel.ex", e);
        }
    }

    // 通过ID更新专家组表单状态
	private void updateStateTeamProjModel(Integer teamProjId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or dataState makes this a no-op, while a null oldDataState is passed to the
		// mapper as is.
		if (null == teamProjId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("teamProjId", teamProjId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
            i = wtTeamProjMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateTeamProjModel.ex", e);
        }
        // Unlike the deletes, any positive row count is accepted; only zero updated rows is an
        // error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTeamProjModel.null");
        }
    }

    // 专家组表单对象转换
	private WtTeamProj makeTeamProj(WtTeamProjDomain domain, WtTeamProj oldWtTeamProj) {
		if (null == domain) {
			return null;
		}
		if (null == oldWtTeamProj) {
			oldWtTeamProj = new WtTeamProj();
		}
		// Fills oldWtTeamProj from the domain and returns that same instance; a copy failure is
		// logged and returns null.
		try {
			BeanUtils.copyAllPropertys(oldWtTeamProj, domain);
			return oldWtTeamProj;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTeamProj", e);
			return null;
		}
	}

    private List<WtTeamProj> queryTeamProjModelPage(Map<String, Object> map) {
        try {
            return wtTeamProjMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTeamProjModel", e);
            return null;
        }
    }

    private int countTeamProj(Map<String, Object> map) {
    	int count = 0;
    	try {
			// Count failures are logged and reported as 0.
			count = wtTeamProjMapper.count(map);
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTeamProj", e);
		}
		return count;
    }

    // 新增保存专家组表单信息
	@Override
	public String saveTeamProj(WtTeamProjDomain wtTeamProjDomain) throws ApiException {
        // Order matters: validate, build the entity, apply defaults, then insert, so the returned
        // code is the one actually stored.
        String resStr = checkTeamProj(wtTeamProjDomain);
        if(StringUtils.isNotBlank(resStr)){
            throw new ApiException(SYS_CODE + ".saveTeamProj.checkTeamProj", resStr);
        }
        WtTeamProj wtTeamProj = makeTeamProj(wtTeamProjDomain, null);
        setTeamProjDefault(wtTeamProj);
		saveTeamProjModel(wtTeamProj);
		return wtTeamProj.getTeamProjCode();
	}

	// 通过专家组表单ID更新专家组表单状态
	@Override
	public void updateTeamProjState(Integer teamProjId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateTeamProjModel(teamProjId, dataState, oldDataState);
	}

	// 通过专家组表单ID修改专家组表单信息
	@Override
	public void updateTeamProj(WtTeamProjDomain wtTeamProjDomain) throws ApiException {
        // Updates go through the same validation as creates, so teamProjName and tenantCode are
        // required here too.
        String resStr = checkTeamProj(wtTeamProjDomain);
        if(StringUtils.isNotBlank(resStr)){
            throw new ApiException(SYS_CODE + ".updateTeamProj.checkTeamProj", resStr);
        }
        // The existing row is loaded first and the domain values are merged onto it; a null id or
        // missing row throws .updateTeamProj.null.
        WtTeamProj oldWtTeamProj = getTeamProjModelById(wtTeamProjDomain.getTeamProjId());
        if (null ==  oldWtTeamProj) {
            throw new ApiException(SYS_CODE + ".updateTeamProj.null", "数据为空");
        }
        WtTeamProj wtTeamProj = makeTeamProj(wtTeamProjDomain, oldWtTeamProj);
		setTeamProjUpdataDefault(wtTeamProj);
		updateTeamProjModel(wtTeamProj);
	}

	// 通过ID获取专家组表单信息
	@Override
	public WtTeamProj getTeamProj(Integer teamProjId) {
		return getTeamProjModelById(teamProjId);
	}

	@Override
	public void deleteTeamProj(Integer teamProjId) throws ApiException {
		deleteTeamProjModel(teamProjId);

	}

	@Override
	public QueryResult<WtTeamProj> queryTeamProjPage(Map<String, Object> map) {
        // The same map drives both the row query and the count; only the record count is set on
        // PageTools. For example, 10 returned rows with a count of 57 give a list of 10 and a
        // record count of 57. A failed query leaves the list null.
        List<WtTeamProj> list = queryTeamProjModelPage(map);
        QueryResult<WtTeamProj> qResult = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countTeamProj(map));
        qResult.setPageTools(pt);
        qResult.setList(list);
        return qResult;
    }

    @Override
    public WtTeamProj getTeamProjByCode(Map<String, Object> map) {
        return getTeamProjModelByCode(map);
    }

    @Override
    public void delTeamProjByCode(Map<String, Object> map) throws ApiException {
        delTeamProjModelByCode(map);
    }
}
