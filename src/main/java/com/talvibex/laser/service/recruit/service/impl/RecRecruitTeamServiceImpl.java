/*
 * Stores recruitment-team records through a mapper and keeps each team's personnel rows in step
 * through a separate personnel service. Public methods check input (a tenant code is required),
 * copy the domain into a model and fill in defaults: state 0, timestamps from the database clock,
 * and a generated team code. They then call private wrappers around the mapper. Write wrappers
 * turn mapper errors into ApiException and check affected row counts, while read wrappers log and
 * return null or 0. Personnel rows link to a team by tenant code plus team code, and both the
 * mapper and the personnel service must be set through their setters before use.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitTeamMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelReDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitTeamDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitTeamReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitPersonnel;
import com.talvibex.laser.service.recruit.model.RecRecruitTeam;
import com.talvibex.laser.service.recruit.service.RecRecruitPersonnelService;
import com.talvibex.laser.service.recruit.service.RecRecruitTeamService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘团队表 服务实现类
 */
public class RecRecruitTeamServiceImpl extends BaseServiceImpl  implements RecRecruitTeamService {
    /**
     * Prefix for every log tag and ApiException code raised here; suffixes such as ".ex", ".num"
     * and ".null" tell a mapper failure, a wrong row count and an empty result apart.
     */
    private static final String SYS_CODE = "rec.RecRecruitTeamServiceImpl";

    /**
     * Data-access object for the team table, injected by setter and used by every private model
     * method below.
     */
    private RecRecruitTeamMapper recRecruitTeamMapper;
    
    public void setRecRecruitTeamMapper(RecRecruitTeamMapper recRecruitTeamMapper) {
        this.recRecruitTeamMapper = recRecruitTeamMapper;
    }
    
    
	/**
	 * Saves, deletes and loads the member rows of a team, keyed by tenant code and team code.
	 */
	private RecRecruitPersonnelService recRecruitPersonnelService;

	public RecRecruitPersonnelService getRecRecruitPersonnelService() {
		return recRecruitPersonnelService;
	}


	public void setRecRecruitPersonnelService(RecRecruitPersonnelService recRecruitPersonnelService) {
		this.recRecruitPersonnelService = recRecruitPersonnelService;
	}

	/**
	 * Takes the time from the database rather than the JVM clock, so stored timestamps follow
	 * database time; on failure it logs and returns null, which callers write into the timestamp
	 * fields as is.
	 */
	private Date getSysDate() {
        try {
            return this.recRecruitTeamMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise messages are joined, each ending
     * in a semicolon, and callers treat any non-blank result as failure. A null domain returns at
     * once with a single message.
     */
    private String checkRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) {
        String errorMsg = "";
        if (null == recRecruitTeamDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(recRecruitTeamDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Fills only what the caller left unset: dataState 0 and gmtCreate when null, and the team
     * code when blank, while gmtModified is always overwritten. Example: a domain with dataState 2
     * and no code keeps state 2 and receives a code from getNo for its tenant.
     */
    private void setRecRecruitTeamDefault(RecRecruitTeam recRecruitTeam) {
        if (null == recRecruitTeam) {
            return;
        }
        if (null == recRecruitTeam.getDataState()) {
            recRecruitTeam.setDataState(0);
        }
        // Read once so gmtCreate and gmtModified of a new row carry the same instant.
        Date now = getSysDate();
        if (null == recRecruitTeam.getGmtCreate()) {
            recRecruitTeam.setGmtCreate(now);
        }
        recRecruitTeam.setGmtModified(now);
        if (StringUtils.isBlank(recRecruitTeam.getRecruitTeamCode())) {
            recRecruitTeam.setRecruitTeamCode(getNo(null, "RecRecruitTeam", "recRecruitTeam",recRecruitTeam.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper call throws; the error is logged, not rethrown.
     */
    private int getRecRecruitTeamMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.recRecruitTeamMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitTeamMaxCode", e);
            return maxCode;
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, state and code keep the values merged
     * from the stored row.
     */
    private void setRecRecruitTeamUpdataDefault(RecRecruitTeam recRecruitTeam) {
        if (null == recRecruitTeam) {
            return;
        }
        recRecruitTeam.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveRecRecruitTeamModel(RecRecruitTeam recRecruitTeam) throws ApiException {
        if (null == recRecruitTeam) {
            return;
        }
        try {
        	recRecruitTeamMapper.insert(recRecruitTeam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecRecruitTeamModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise all models go to the mapper in one insertBatch
     * call.
     */
    private void saveRecRecruitTeamBatchModel(List<RecRecruitTeam> recRecruitTeamList) throws ApiException {
        if (null == recRecruitTeamList || recRecruitTeamList.isEmpty()) {
            return;
        }
        try {
        	recRecruitTeamMapper.insertBatch(recRecruitTeamList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecRecruitTeamBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both give null, which callers treat as a missing row.
     */
    private RecRecruitTeam getRecRecruitTeamModelById(Integer recruitTeamId) {
        if (null == recruitTeamId) {
            return null;
        }
        RecRecruitTeam recRecruitTeam = null;
        try {
            recRecruitTeam = recRecruitTeamMapper.selectByPrimaryKey(recruitTeamId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitTeamModelById", e);
            return null;
        }
        return recRecruitTeam;
    }

    /**
     * The map carries tenantCode and recruitTeamCode, as built by getRecRecruitTeamByCode; an
     * empty map returns null without a query.
     */
    private RecRecruitTeam getRecRecruitTeamModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return recRecruitTeamMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRecRecruitTeamModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero or several rows raise the ".num" code, and mapper
     * failures raise ".ex".
     */
    private void delRecRecruitTeamModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitTeamMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecRecruitTeamModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delRecRecruitTeamModelByCode.num");
        }
    }

    /**
     * Same contract as the by-code delete: a null id does nothing, and any count other than 1
     * throws.
     */
    private void deleteRecRecruitTeamModel(Integer recruitTeamId) throws ApiException {
        if (null == recruitTeamId) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitTeamMapper.deleteByPrimaryKey(recruitTeamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecRecruitTeamModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteRecRecruitTeamModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. In the update path the model is the stored row with
     * the domain copied over it, so columns the domain leaves out keep their stored values.
     * Exactly one row must change.
     */
    private void updateRecRecruitTeamModel(RecRecruitTeam recRecruitTeam) throws ApiException {
        if (null == recRecruitTeam) {
            return;
        }
        int rows = 0;
        try {
            rows = recRecruitTeamMapper.updateByPrimaryKey(recRecruitTeam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitTeamModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitTeamModel.num");
        }
    }

    /**
     * Unlike the update and delete wrappers, any positive row count is accepted here; zero rows
     * throws with the ".null" suffix. A null newState returns without touching the database.
     */
    private void updateStateRecRecruitTeamModel(Integer recruitTeamId, Integer newState, Integer oldState,Map<String, Object> expMap) throws ApiException {
        if (null == recruitTeamId || null == newState) {
            return;
        }
        // 防止并发，更新数据时，加上原有状态条件
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("recruitTeamId", recruitTeamId);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if(null!=expMap&&!expMap.isEmpty()) {
        	// putAll runs after the fixed keys, so an expMap entry named, for example, dataState
        	// replaces newState.
        	paramMap.putAll(expMap);
        }

        int rows = 0;
        try {
            rows = recRecruitTeamMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitTeamModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitTeamModel.null");
        }
    }

    /**
     * Same as the id version but finds the row by tenantCode and recruitTeamCode; tenantCode is
     * not checked here, because the public caller already rejects a blank one.
     */
    private void updateStateRecRecruitTeamModelByCode(String tenantCode, String recruitTeamCode, Integer newState, Integer oldState,Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(recruitTeamCode) || null == newState) {
            return;
        }
        // 防止并发，更新数据时，加上原有状态条件
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("recruitTeamCode", recruitTeamCode);
        paramMap.put("dataState", newState);
        paramMap.put("oldDataState", oldState);
        if(null!=expMap&&!expMap.isEmpty()) {
        	paramMap.putAll(expMap);
        }

        int rows = 0;
        try {
            rows = recRecruitTeamMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitTeamModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecRecruitTeamModelByCode.null");
        }
    }

    /**
     * With a null target a new model is created; otherwise the domain is copied onto the given
     * stored model by BeanUtils.copyAllPropertysNotNull. A copy failure is logged and returns
     * null.
     */
    private RecRecruitTeam makeRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain, RecRecruitTeam recRecruitTeam) {
        if (null == recRecruitTeamDomain) {
            return null;
        }
        if (null == recRecruitTeam) {
            recRecruitTeam = new RecRecruitTeam();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(recRecruitTeam, recRecruitTeamDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecRecruitTeam", e);
            return null;
        }
        return recRecruitTeam;
    }

    /**
     * Builds a fresh return-domain from the model through copyAllPropertys; a null model or a copy
     * failure gives null.
     */
    private RecRecruitTeamReDomain makeRecRecruitTeamReDomain(RecRecruitTeam recRecruitTeam) {
        if (null == recRecruitTeam) {
            return null;
        }
        RecRecruitTeamReDomain reDomain = new RecRecruitTeamReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, recRecruitTeam);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecRecruitTeamReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to mapper.query; failures are logged and give a null list,
     * not an empty one.
     */
    private List<RecRecruitTeam> queryRecRecruitTeamModelPage(Map<String, Object> map) {
        try {
            return recRecruitTeamMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRecRecruitTeamModel", e);
            return null;
        }
    }

    /**
     * Same as the query variant but uses the mapper's queryOr statement, and logs under the query
     * method's tag.
     */
    private List<RecRecruitTeam> findRecRecruitTeamModelPage(Map<String, Object> map) {
        try {
            return recRecruitTeamMapper.queryOr(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRecRecruitTeamModel", e);
            return null;
        }
    }
    
    
    /**
     * Total for queryRecRecruitTeamPage; errors are logged and count as 0.
     */
    private int countRecRecruitTeam(Map<String, Object> map) {
        int count = 0;
        try {
            count = recRecruitTeamMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecRecruitTeam", e);
        }
        return count;
    }
    /**
     * Total paired with findRecRecruitTeamPage, using countOr so that it matches the queryOr list.
     */
    private int countRecRecruitTeamOr(Map<String, Object> map) {
        int count = 0;
        try {
            count = recRecruitTeamMapper.countOr(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecRecruitTeam", e);
        }
        return count;
    }


   
    /**
     * Shared by the single and batch saves: check, copy into a new model, then apply defaults. The
     * error code names saveRecRecruitTeam even when reached from the batch path.
     */
    private RecRecruitTeam createRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) {
        String errMsg = this.checkRecRecruitTeam(recRecruitTeamDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRecRecruitTeam.checkRecRecruitTeam", errMsg);
        }
        RecRecruitTeam recRecruitTeam = this.makeRecRecruitTeam(recRecruitTeamDomain, null);
        this.setRecRecruitTeamDefault(recRecruitTeam);
        return recRecruitTeam;
    }

    @Override
    public String saveRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) throws ApiException {
    	
    	// The team row is inserted first, so its code exists before any member rows refer to it.
    	RecRecruitTeam recRecruitTeam=createRecRecruitTeam(recRecruitTeamDomain);
        this.saveRecRecruitTeamModel(recRecruitTeam);
        String recruitTeamCode=recRecruitTeam.getRecruitTeamCode();
        // Each member gets the team's code as recruitCode plus the team's tenant, member code and
        // member name, replacing whatever the caller set; all members are then saved in one batch
        // call.
        if(ListUtil.isNotEmpty(recRecruitTeamDomain.getRecRecruitPersonnelDomainList())){
        	
        	for(RecRecruitPersonnelDomain recRecruitPersonnelDomain:recRecruitTeamDomain.getRecRecruitPersonnelDomainList()){
        		recRecruitPersonnelDomain.setRecruitCode(recruitTeamCode);
        		recRecruitPersonnelDomain.setTenantCode(recRecruitTeam.getTenantCode());
        		recRecruitPersonnelDomain.setMemberCode(recRecruitTeam.getMemberCode());
        		recRecruitPersonnelDomain.setMemberName(recRecruitTeam.getMemberName());
        		
        	}
        	
        	recRecruitPersonnelService.saveRecRecruitPersonnelBatch(recRecruitTeamDomain.getRecRecruitPersonnelDomainList());
        }
        // Returns the stored team code, which setRecRecruitTeamDefault generated when the caller
        // gave none.
        return recruitTeamCode;
    }

    @Override
    public String saveRecRecruitTeamBatch(List<RecRecruitTeamDomain> recRecruitTeamDomainList) throws ApiException {
        if (null == recRecruitTeamDomainList || recRecruitTeamDomainList.isEmpty()) {
            return null;
        }
        List<RecRecruitTeam> recRecruitTeamList = new ArrayList<RecRecruitTeam>();
        String reStr="";
        for (RecRecruitTeamDomain recRecruitTeamDomain : recRecruitTeamDomainList) {
        	RecRecruitTeam recRecruitTeam=createRecRecruitTeam(recRecruitTeamDomain);
        	reStr=recRecruitTeam.getRecruitTeamCode();
        	recRecruitTeamList.add(recRecruitTeam);
        }
        this.saveRecRecruitTeamBatchModel(recRecruitTeamList);
        return reStr;
    }

    @Override
    public void updateRecRecruitTeamState(Integer recruitTeamId, Integer newState, Integer oldState,Map<String,Object> map) throws ApiException {
        if (null == recruitTeamId) {
            return;
        }
        this.updateStateRecRecruitTeamModel(recruitTeamId, newState, oldState,map);
    }

    @Override
    public void updateRecRecruitTeamStateByCode(String tenantCode, String recruitTeamCode, Integer newState, Integer oldState,Map<String,Object> map)
            throws ApiException {
        if (StringUtils.isBlank(recruitTeamCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRecRecruitTeamModelByCode(tenantCode, recruitTeamCode, newState, oldState,map);
    }

    @Override
    public void updateRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain) throws ApiException {
        String errMsg = this.checkRecRecruitTeam(recRecruitTeamDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitTeam.checkRecRecruitTeam", errMsg);
        }
        RecRecruitTeam oldRecRecruitTeam = getRecRecruitTeamModelById(recRecruitTeamDomain.getRecruitTeamId());
        if (null == oldRecRecruitTeam) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitTeam.null", "数据为空");
        }
        RecRecruitTeam recRecruitTeam = this.makeRecRecruitTeam(recRecruitTeamDomain, oldRecRecruitTeam);
        this.setRecRecruitTeamUpdataDefault(recRecruitTeam);
        this.updateRecRecruitTeamModel(recRecruitTeam);
        
        // Members are replaced only when the domain carries a non-empty list: every existing row
        // for the team is deleted, then the new list is stamped and saved. A null or empty list
        // leaves the current members untouched.
        if(ListUtil.isNotEmpty(recRecruitTeamDomain.getRecRecruitPersonnelDomainList())){
        	recRecruitPersonnelService.deleteRecRecruitPersonnelByRCode(recRecruitTeam.getTenantCode(),recRecruitTeam.getRecruitTeamCode());
        	for(RecRecruitPersonnelDomain recRecruitPersonnelDomain:recRecruitTeamDomain.getRecRecruitPersonnelDomainList()){
        		recRecruitPersonnelDomain.setRecruitCode(recRecruitTeam.getRecruitTeamCode());
        		recRecruitPersonnelDomain.setTenantCode(recRecruitTeam.getTenantCode());
        		recRecruitPersonnelDomain.setMemberCode(recRecruitTeam.getMemberCode());
        		recRecruitPersonnelDomain.setMemberName(recRecruitTeam.getMemberName());
        		
        	}
        	recRecruitPersonnelService.saveRecRecruitPersonnelBatch(recRecruitTeamDomain.getRecRecruitPersonnelDomainList());
        }
    }

    @Override
    public RecRecruitTeam getRecRecruitTeam(Integer recruitTeamId) {
        if (null == recruitTeamId) {
            return null;
        }
       RecRecruitTeam recRecruitTeamModelById = this.getRecRecruitTeamModelById(recruitTeamId);
       if (null == recRecruitTeamModelById) {
           return null;
       }
       
       Map<String , Object> map =new HashMap<String , Object>();
       map.put("tenantCode", recRecruitTeamModelById.getTenantCode());
       map.put("recruitCode", recRecruitTeamModelById.getRecruitTeamCode());
       QueryResult<RecRecruitPersonnel> queryRecRecruitPersonnelPage = recRecruitPersonnelService.queryRecRecruitPersonnelPage(map);
       // When the team has no member rows, the model's personnel list is left as loaded.
       if(ListUtil.isNotEmpty(queryRecRecruitPersonnelPage.getList())){
    	   List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList=new ArrayList<>();
    	   for(RecRecruitPersonnel recRecruitPersonnel:queryRecRecruitPersonnelPage.getList()){
    		   RecRecruitPersonnelReDomain recRecruitPersonnelReDomain=new RecRecruitPersonnelReDomain();
    		   try {
				// A copy failure is printed and the object is still added, so the list has one
				// entry per personnel row.
				BeanUtils.copyAllPropertysNotNull(recRecruitPersonnelReDomain, recRecruitPersonnel);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		   recRecruitPersonnelReDomainList.add(recRecruitPersonnelReDomain);
    	   }
    	   recRecruitTeamModelById.setRecRecruitPersonnelReDomainList(recRecruitPersonnelReDomainList);
       }
        return recRecruitTeamModelById;
    }
    
    @Override
    public void deleteRecRecruitTeam(Integer recruitTeamId) throws ApiException {
        if (null == recruitTeamId) {
            return;
        }
        RecRecruitTeam oldRecRecruitTeam = getRecRecruitTeamModelById(recruitTeamId);
        if (null == oldRecRecruitTeam) {
            throw new ApiException(SYS_CODE + ".updateRecRecruitTeam.null", "数据为空");
        }
        recRecruitPersonnelService.deleteRecRecruitPersonnelByRCode(oldRecRecruitTeam.getTenantCode(), oldRecRecruitTeam.getRecruitTeamCode());
        this.deleteRecRecruitTeamModel(recruitTeamId);
    }

    @Override
    public QueryResult<RecRecruitTeam> queryRecRecruitTeamPage(Map<String, Object> map) {
        List<RecRecruitTeam> list = this.queryRecRecruitTeamModelPage(map);
        QueryResult<RecRecruitTeam> result = new QueryResult<RecRecruitTeam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRecRecruitTeam(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public QueryResult<RecRecruitTeam> findRecRecruitTeamPage(Map<String, Object> map) {
        List<RecRecruitTeam> list = this.findRecRecruitTeamModelPage(map);
        QueryResult<RecRecruitTeam> result = new QueryResult<RecRecruitTeam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRecRecruitTeamOr(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RecRecruitTeam getRecRecruitTeamByCode(String tenantCode,String recruitTeamCode) throws ApiException {
        if (StringUtils.isBlank(recruitTeamCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitTeamCode", recruitTeamCode);
        return getRecRecruitTeamModelByCode(map);
    }

    @Override
    public void deleteRecRecruitTeamByCode(String tenantCode,String recruitTeamCode) throws ApiException {
        if (StringUtils.isBlank(recruitTeamCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitTeamCode", recruitTeamCode);
        delRecRecruitTeamModelByCode(map);
    }

}
