/*
 * Manages public pools and places customer reports into them. Plain CRUD and paged queries go
 * through EstPublicPoolMapper, and each row of a page gets a customer count from the report
 * mapper. The routing methods fetch the user and the user's team through internal remote calls.
 * They then find or create pools together with their op records (owner code, optional parent op
 * code, op type) and finally link the report to one pool through a pool-report record. A team pool
 * (op type 2) is only created once a manager op is found, because that op's code becomes its
 * parent. Depending on the user lookup and role, some reports go instead to the tenant's first
 * poster pool, which is created when the tenant has none.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.ISelect;
import com.github.pagehelper.PageHelper;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstPublicPoolMapper;
import com.talvibex.laser.service.estate.dao.EstPublicPoolOpMapper;
import com.talvibex.laser.service.estate.dao.EstPublicPoolRptMapper;
import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.domain.EstPublicPoolDomain;
import com.talvibex.laser.service.estate.domain.EstPublicPoolOpDomain;
import com.talvibex.laser.service.estate.domain.EstPublicPoolReDomain;
import com.talvibex.laser.service.estate.domain.EstPublicPoolRptDomain;
import com.talvibex.laser.service.estate.model.EstPublicPool;
import com.talvibex.laser.service.estate.model.EstPublicPoolOp;
import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstPublicPoolOpService;
import com.talvibex.laser.service.estate.service.EstPublicPoolRptService;
import com.talvibex.laser.service.estate.service.EstPublicPoolService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The logger, createUUIDString and internalInvoke used below come from the base class. Routing
 * methods log and swallow every exception, so a caller never learns whether a report was placed.
 */
public class EstPublicPoolServiceImpl extends BaseServiceImpl  implements EstPublicPoolService {


    /**
     * Same prefix as the literal error keys used throughout this class.
     */
    public static final String SYS_CODE = "estate.EstPublicPoolServiceImpl";
    /**
     * Not autowired, unlike the fields below: it must be injected through the setter before any
     * method runs, or every mapper call fails.
     */
    private EstPublicPoolMapper estPublicPoolMapper;

    @Autowired
    private EstPublicPoolOpMapper estPublicPoolOpMapper;

    @Autowired
    private EstPublicPoolOpService estPublicPoolOpService;

    @Autowired
    private EstPublicPoolRptMapper estPublicPoolRptMapper;

    @Autowired
    private EstPublicPoolRptService estPublicPoolRptService;

    @Autowired
    private EstReportMapper estReportMapper;

    public void setEstPublicPoolMapper(EstPublicPoolMapper estPublicPoolMapper) {
        this.estPublicPoolMapper = estPublicPoolMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock. A failure is logged and
     * yields null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.estPublicPoolMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain is rejected; any non-null domain gets the empty string, which callers
     * treat as passing.
     */
    private String checkPublicPool( EstPublicPoolDomain estPublicPoolDomain) {
        if (null == estPublicPoolDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Fills gaps before an insert: dataState defaults to 0, gmtCreate is set only when absent, and
     * gmtModified is always refreshed.
     */
    private void setPublicPoolDefault( EstPublicPool estPublicPool) {
        if (null == estPublicPool) {
            return;
        }
        if (null == estPublicPool.getDataState()) {
            estPublicPool.setDataState(0);
        }
        if (null == estPublicPool.getGmtCreate()) {
            estPublicPool.setGmtCreate(this.getSysDate());
        }
        estPublicPool.setGmtModified(this.getSysDate());

        // The generated UUID becomes the pool code. saveRelationPublicPool reads it back right
        // after the insert to build the op record, so this must run before that step.
        if (StringUtils.isBlank(estPublicPool.getPublicPoolCode())) {
            estPublicPool.setPublicPoolCode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, so the two cases look the
     * same to a caller.
     */
    private int getPublicPoolMaxCode() {
        int code = 0;
        try {
            code = estPublicPoolMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.getPublicPoolMaxCode", e);
        }
        return code;
    }

    /**
     * Updates only refresh the modification time. Creation time and state are left as copied from
     * the domain.
     */
    private void setPublicPoolUpdataDefault( EstPublicPool estPublicPool) {
        if (null == estPublicPool) {
            return;
        }
        estPublicPool.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is a silent no-op. Any mapper failure is wrapped in an ApiException so it
     * propagates to the caller.
     */
    private void savePublicPoolModel( EstPublicPool estPublicPool) throws ApiException {
        if (null == estPublicPool) {
            return;
        }
        try {
            estPublicPoolMapper.insert(estPublicPool);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.savePublicPoolModel.ex", e);
        }
    }

    /**
     * A null id or a lookup failure both give null, which updatePublicPool turns into its "data
     * empty" ApiException.
     */
    private EstPublicPool getPublicPoolModelById(Integer publicPoolId) {
        if (null == publicPoolId) {
            return null;
        }
        EstPublicPool estPublicPool = null;
        try {
            estPublicPool = estPublicPoolMapper.selectByPrimaryKey(publicPoolId);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.getPublicPoolModelById", e);
            return null;
        }
        return estPublicPool;
    }

    /**
     * An empty or null criteria map returns null without querying, so an empty map can never match
     * every pool.
     */
    public EstPublicPool getPublicPoolModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return estPublicPoolMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("estate.EstPublicPoolServiceImpl.getPublicPoolModelByCode", e);
            return null;
        }
    }
    
    /**
     * A null or empty map is ignored. Otherwise exactly one row must be deleted.
     */
    public void delPublicPoolModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return ;
    	}
    	int i = 0;
    	try {
    		i = estPublicPoolMapper.delByCode(map);
    	} catch (Exception e) {
    		throw new ApiException("estate.EstPublicPoolServiceImpl.delPublicPoolModelByCode.ex", e);
    	}
    	// Zero rows, or more than one, both raise the ".num" error, and that happens after the
    	// delete statement has already run.
    	if (1 != i) {
    		throw new ApiException("estate.EstPublicPoolServiceImpl.delPublicPoolModelByCode.num");
    	}
    	return;
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary id; a null id does
     * nothing.
     */
    private void deletePublicPoolModel(Integer publicPoolId) throws ApiException {
        if (null == publicPoolId) {
            return;
        }
        int i = 0;
        try {
            i = estPublicPoolMapper.deleteByPrimaryKey(publicPoolId);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.deletePublicPoolModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.deletePublicPoolModel.num");
        }
    }

    /**
     * A mapper failure is wrapped as an ApiException. The number of updated rows is not checked
     * here, unlike the state update below.
     */
    private void updatePublicPoolModel( EstPublicPool estPublicPool) throws ApiException {
        if (null == estPublicPool) {
            return;
        }

        try {
            estPublicPoolMapper.updateByPrimaryKeySelective(estPublicPool);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.updatePublicPoolModel.ex", e);
        }
    }

    /**
     * A null id or a null new state returns without touching the database. oldDataState may be
     * null and is passed through unchanged.
     */
    private void updateStatePublicPoolModel(Integer publicPoolId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == publicPoolId || null == dataState) {
            return;
        }
        // The mapper receives the target state and the expected previous state together in one
        // parameter map.
        Map<String, Object> map = new HashMap<>();
        map.put("publicPoolId", publicPoolId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = estPublicPoolMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.updateStatePublicPoolModel.ex", e);
        }
        // No matching row, for example an unknown id, is reported as an ApiException instead of
        // passing silently.
        if (i <= 0) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.updateStatePublicPoolModel.null");
        }

    }

    /**
     * Copies the domain onto the given entity, or a new one when null; a copy failure is logged
     * and thrown as an ApiException.
     */
    private EstPublicPool makePublicPool( EstPublicPoolDomain estPublicPoolDomain,  EstPublicPool estPublicPool) {
        if (null == estPublicPoolDomain) {
            return null;
        }
        if (null == estPublicPool) {
            estPublicPool = new EstPublicPool();
        }
        try {
            BeanUtils.copyAllPropertys(estPublicPool, estPublicPoolDomain);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.makePublicPool", e);
            throw new ApiException("estate.EstPublicPoolServiceImpl.makePublicPool.ex", e);
        }
        return estPublicPool;
    }

    /**
     * A query failure is logged and turns into a null list, not an exception.
     * savePosterRptInPublicPool then treats it as "no poster pool".
     */
    private List<EstPublicPool> queryPublicPoolModelPage(Map<String, Object> parammap) {
        try {
            return estPublicPoolMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.queryPublicPoolModel", e);
            return null;
        }
    }

    /**
     * Same null-on-failure contract as the plain page query, but uses the op-based mapper query.
     */
    private List<EstPublicPool> queryPublicPoolByOpModelPage(Map<String, Object> parammap) {
        try {
            return estPublicPoolMapper.queryPublicPoolByOpPage(parammap);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.queryPublicPoolModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and gives 0, so a page can report zero records even when rows were
     * returned.
     */
    private int countPublicPool(Map<String, Object> map) {
        int i = 0;
        try {
            i = estPublicPoolMapper.count(map);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.countPublicPool", e);
        }
        return i;
    }

    /**
     * Validation, mapping, defaults and insert run in this order. The defaults must follow the
     * copy, or copied nulls would overwrite them.
     */
    @Override
    public void savePublicPool( EstPublicPoolDomain estPublicPoolDomain) throws ApiException {
        String msg = checkPublicPool(estPublicPoolDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.savePublicPool.checkPublicPool", msg);
        }
        EstPublicPool estPublicPool = this.makePublicPool(estPublicPoolDomain, null);
        this.setPublicPoolDefault(estPublicPool);
        this.savePublicPoolModel(estPublicPool);

    }

    /**
     * Thin wrapper: all null handling and the row-count check happen in
     * updateStatePublicPoolModel.
     */
    @Override
    public void updatePublicPoolState(Integer publicPoolId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePublicPoolModel(publicPoolId, dataState, oldDataState);
    }

    /**
     * Loads the stored entity and copies the domain onto it, so the selective update sees the
     * merged state.
     */
    @Override
    public void updatePublicPool( EstPublicPoolDomain estPublicPoolDomain) throws ApiException {
        String msg = checkPublicPool(estPublicPoolDomain);
        if (msg != null && msg.trim().length() > 0) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.updatePublicPool.checkPublicPool", msg);
        }
        // Passing a null domain fails the check above first, so getPublicPoolId is never called on
        // null.
        EstPublicPool oldEstPublicPool = this.getPublicPoolModelById(estPublicPoolDomain.getPublicPoolId());
        if (null == oldEstPublicPool) {
            throw new ApiException("estate.EstPublicPoolServiceImpl.updatePublicPool.null", "数据为空");
        }
        EstPublicPool estPublicPool = this.makePublicPool(estPublicPoolDomain, oldEstPublicPool);
        this.setPublicPoolUpdataDefault(estPublicPool);
        this.updatePublicPoolModel(estPublicPool);

    }

    /**
     * Returns null for a null id or a failed lookup rather than throwing.
     */
    @Override
    public EstPublicPool getPublicPool(Integer publicPoolId) {
        return this.getPublicPoolModelById(publicPoolId);
    }

    /**
     * Throws unless exactly one row is removed; a null id is silently ignored.
     */
    @Override
    public void deletePublicPool(Integer publicPoolId) throws ApiException {
        this.deletePublicPoolModel(publicPoolId);

    }

    /**
     * The list and the record count come from two separate mapper calls using the same map. The
     * count is taken after the page query runs.
     */
    @Override
    public QueryResult<EstPublicPool> queryPublicPoolPage(Map<String, Object> map) {
        String projectCode = String.valueOf(map.get("projectCode"));
        List<EstPublicPool> estPublicPoolList = this.queryPublicPoolModelPage(map);
        QueryResult<EstPublicPool> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPublicPool(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estPublicPoolList);
        // Writes per-row keys into the caller's map, so the map must be mutable and is changed on
        // return.
        setPublicPoolRptCount(queryResult , map);

        return queryResult;
    }

    /**
     * Rows come from the op-based query, while the record count uses the same plain count as
     * queryPublicPoolPage.
     */
    @Override
    public QueryResult<EstPublicPool> queryPublicPoolByOpPage(Map<String, Object> map) {
        String projectCode = String.valueOf(map.get("projectCode"));
        List<EstPublicPool> estPublicPoolList = this.queryPublicPoolByOpModelPage(map);
        QueryResult<EstPublicPool> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPublicPool(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estPublicPoolList);
        setPublicPoolRptCount(queryResult , map);

        return queryResult;
    }
    /**
     * Links a report to the pool owned directly by the user. If the user owns none and has a team,
     * it first creates a manager-level pool (type 0, op type 1) owned by the user. If there is no
     * team, only role "0001008" sends the report to the poster pool; other roles leave it
     * unlinked.
     */
    @Override
    public void adminBetAssigningMember(Map<String, Object> map) {
    	try {
    		String userCode = String.valueOf(map.get("userCode"));
            String projectCode = String.valueOf(map.get("projectCode"));
            
            String tenantCode = String.valueOf(map.get("tenantCode"));
            String reportCode = String.valueOf(map.get("reportCode"));
            
            // A user who already owns a pool op short-circuits everything; no team or user lookup
            // is made.
            EstPublicPoolOp estPublicPoolOpManager = getEstPublicPoolOp(projectCode , userCode , tenantCode);
            if(estPublicPoolOpManager != null) {
            	savePublicPoolRpt(reportCode , projectCode , estPublicPoolOpManager.getPublicPoolCode() , tenantCode);
            	return;
            }
            
            // Both lookups are remote calls. A null userBean would throw in either branch below
            // and be swallowed by the catch.
            Map<String , Object> teamMap = getTeamInfo(userCode , tenantCode);
            
            UserBean userBean = getUser(userCode, tenantCode);

	            if(teamMap != null)
	            {
	                String teamName = String.valueOf(teamMap.get("teamName"));
	                // With team "T" and real name "M", the new pool is named "T-M" and has no
	                // parent op.
	                saveRelationPublicPool(teamName + "-" + userBean.getUserRelname(), userCode , null , 0 ,1 , tenantCode);

	                // Re-reads the op just created so its pool code can be used for the report
	                // link.
	                EstPublicPoolOp managerPublicPoolOp = getEstPublicPoolOp(projectCode , userCode , tenantCode);
	                if (managerPublicPoolOp != null) {
	                	savePublicPoolRpt(reportCode , projectCode , managerPublicPoolOp.getPublicPoolCode() , tenantCode);
	                }
	                return;
	            }else {
	            	if(userBean.getRoleCode().equals("0001008")) {
	            		savePoster(reportCode, projectCode, tenantCode);
	            	}
            }
             
    	} catch(Exception ex) {
    		// Only the message is logged here; the stack trace goes to standard error.
    		logger.error("adminBetAssigningMember ex: " + ex.getMessage());
    		ex.printStackTrace();
    	}
    }
    /**
     * Routes a report into the team pool of the user's team, creating the manager pool and team
     * pool when missing. When the user lookup returns null, the report goes to the poster pool
     * instead.
     */
    @Override
    public void customerRecyclingMember(Map<String, Object> map) {
        try {
            String reportCode = String.valueOf(map.get("reportCode"));
            String userCode = String.valueOf(map.get("userCode"));
            String projectCode = String.valueOf(map.get("projectCode"));
            String tenantCode = String.valueOf(map.get("tenantCode"));
            
            UserBean userBean = getUser(userCode , tenantCode);
            if(userBean != null) {
	            // If the plain team lookup finds nothing, it retries once with defaultQuery set.
	            // Only if both fail is the report left unlinked.
	            Map<String , Object> teamMap = getTeamInfo(userCode , tenantCode);
	            if(teamMap == null) {
	            	 teamMap = getTeamInfo(userCode , tenantCode , true);
	            	 if(teamMap == null) {
	            		 return;
	            	 }
	            }
	            
	            String teamCode = "" , managerCode = "" , teamName = "";
	            int publicPoolType = 0;
	            // In the team map, "userCode" is the manager's code and "teamCode" is the op owner
	            // code of the team pool.
	            teamCode = String.valueOf(teamMap.get("teamCode"));
	           
	            managerCode = String.valueOf(teamMap.get("userCode"));
	            teamName = String.valueOf(teamMap.get("teamName"));
	            
	            // An existing team pool takes the report directly, and nothing is created.
	            EstPublicPoolOp estPublicPoolOp = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
	            if(estPublicPoolOp != null) {
	            	savePublicPoolRpt(reportCode , projectCode , estPublicPoolOp.getPublicPoolCode() , tenantCode);
	            	return;
	            }
	            
	            // Role "0001001" gives pool type 1 and "0001003" gives type 2. Any other role
	            // keeps type 0.
	            if(userBean != null) {
	            	if(userBean.getRoleCode().equals("0001001")){
	            		publicPoolType = 1;
	            	}
	            	if(userBean.getRoleCode().equals("0001003")){
	            		publicPoolType = 2;
	            	}
	            }
	            
	            // When the manager already owns a pool, only the team pool is created, with the
	            // manager op code as its parent.
	            EstPublicPoolOp managerPublicPoolOp = getEstPublicPoolOp(projectCode , managerCode , tenantCode);
	            if (managerPublicPoolOp != null) {
	                saveRelationPublicPool(teamName, teamCode , managerPublicPoolOp.getPublicPoolOpCode() , publicPoolType ,2 , tenantCode );
	            }else {
	            	// Otherwise the manager pool is created first (type 0, op type 1, no parent).
	            	// With team "T" and userName "M" it is named "T-M", or "T-null" when userName
	            	// is absent.
	            	saveRelationPublicPool(teamName + "-" + teamMap.get("userName") , managerCode, null , 0 ,1 , tenantCode);
	            	EstPublicPoolOp managerPublicPoolOpS = getEstPublicPoolOp(projectCode , managerCode , tenantCode);
	            	if (managerPublicPoolOpS != null) {
	            		saveRelationPublicPool(teamName, teamCode , managerPublicPoolOpS.getPublicPoolOpCode() , publicPoolType ,2 , tenantCode);
	            	}
	            }
	            
	            // Looks the team op up again, since one of the branches above may just have
	            // created it.
	            EstPublicPoolOp estPublicPoolOpS = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
	            savePublicPoolRpt(reportCode , projectCode , estPublicPoolOpS.getPublicPoolCode() , tenantCode);
            }else {
            	this.savePoster(reportCode ,  projectCode ,  tenantCode);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
            logger.error("customerRecyclingMember ex: " + ex.getMessage());
        }
    }

    /**
     * Removes the pool links of a report, but only when the report's owner has role "0001001" or
     * "0001003", belongs to a team, and that team owns a pool op.
     */
    @Override
    public void removedPublicPoolCustomer(Map<String, Object> map) {
        String reportCode = String.valueOf(map.get("reportCode"));
        String projectCode = String.valueOf(map.get("projectCode"));
        String tenantCode = String.valueOf(map.get("tenantCode"));

        // A missing key gives the string "null", which is not blank, so only an actual blank code
        // stops here.
        if(StringUtils.isBlank(reportCode)) {
            return ;
        }

        try {
            Map<String , Object>  parmMap = new HashMap<>();
            parmMap.put("reportCode" , reportCode);
            parmMap.put("projectCode" , projectCode);
            parmMap.put("tenantCode" , tenantCode);

            // The report's own owner and tenant are used for the user lookup, while the team
            // lookup below uses the tenant from the request map.
            EstReport estReport = estReportMapper.getByCode(parmMap);
            UserBean userBean = getUser(estReport.getUserCode() ,  estReport.getTenantCode());
            // The two empty branches let only the two accepted roles through; every other role, or
            // no user, returns.
            if(userBean != null &&  userBean.getRoleCode().equals("0001001"))
            {
            }else if(userBean != null &&  userBean.getRoleCode().equals("0001003")){
            }else {
                return ;
            }
            Map<String , Object> teamMap = getTeamInfo(userBean.getUserCode() , tenantCode);
            if(teamMap == null) {
                return ;
            }
            String teamCode = "" ;
            teamCode = String.valueOf(teamMap.get("teamCode"));

            EstPublicPoolOp estPublicPoolOp = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
            if(estPublicPoolOp == null) {
                return ;
            }
            // Deletes by report, project and tenant, so links to any pool are removed, not only
            // the team pool's.
            estPublicPoolRptMapper.delByReportCode(parmMap);
        } catch (Exception ex) {
            logger.error("removedPublicPoolCustomer ex: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Like customerRecyclingMember, but without the defaultQuery retry. A missing user, a blank
     * role or any role other than "0001001" and "0001003" sends the report to the poster pool.
     */
    @Override
    public void batchCheckPublicPoolCustomer(Map<String, Object> map) {
        try {
            String reportCode = String.valueOf(map.get("reportCode"));
            String userCode = String.valueOf(map.get("userCode"));
            String projectCode = String.valueOf(map.get("projectCode"));
            String tenantCode = String.valueOf(map.get("tenantCode"));

            UserBean userBean = getUser(userCode , tenantCode);
            // Blank role is checked first so the equals calls below never run on null.
            if(userBean == null || StringUtils.isBlank(userBean.getRoleCode())) { savePoster(reportCode , projectCode , tenantCode); return ; }
            if(!(userBean.getRoleCode().equals("0001001") || userBean.getRoleCode().equals("0001003"))) { savePoster(reportCode , projectCode , tenantCode); return ; }

            // Unlike the poster cases above, a user without a team leaves the report unlinked.
            Map<String , Object> teamMap = getTeamInfo(userCode , tenantCode);
            if(teamMap == null) {
                return ;
            }

            String teamCode = "" , managerCode = "" , teamName = "";
            int publicPoolType = 0;
            teamCode = String.valueOf(teamMap.get("teamCode"));
            managerCode = String.valueOf(teamMap.get("userCode"));
            teamName = String.valueOf(teamMap.get("teamName"));

            // Reuses an existing team pool when there is one, so repeated calls for one team
            // create no duplicate pools.
            EstPublicPoolOp estPublicPoolOp = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
            if(estPublicPoolOp != null) {
                savePublicPoolRpt(reportCode , projectCode , estPublicPoolOp.getPublicPoolCode() , tenantCode);
                return ;
            }

            if(userBean != null) {
                if(userBean.getRoleCode().equals("0001001")){
                    publicPoolType = 1;
                }
                if(userBean.getRoleCode().equals("0001003")){
                    publicPoolType = 2;
                }
            }

            // Same manager-then-team creation order as customerRecyclingMember: the team op needs
            // the manager op code as its parent.
            EstPublicPoolOp managerPublicPoolOp = getEstPublicPoolOp(projectCode , managerCode , tenantCode);
            if (managerPublicPoolOp != null) {
                saveRelationPublicPool(teamName, teamCode , managerPublicPoolOp.getPublicPoolOpCode() , publicPoolType ,2 , tenantCode );
            }else {
                saveRelationPublicPool(teamName + "-" + teamMap.get("userName") , managerCode, null , 0 ,1 , tenantCode);
                EstPublicPoolOp managerPublicPoolOpS = getEstPublicPoolOp(projectCode , managerCode , tenantCode);
                if (managerPublicPoolOpS != null) {
                    saveRelationPublicPool(teamName, teamCode , managerPublicPoolOpS.getPublicPoolOpCode() , publicPoolType ,2 , tenantCode);
                }
            }

            // Final lookup picks up a team op created in the step above before linking the report.
            EstPublicPoolOp estPublicPoolOpS = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
            savePublicPoolRpt(reportCode , projectCode , estPublicPoolOpS.getPublicPoolCode() , tenantCode);

        } catch (Exception ex) {
        	ex.printStackTrace();
            logger.error("customerRecyclingMember ex: " + ex.getMessage());
        }
    }
    /**
     * Tries to link the report to an existing poster pool. If there is none, it creates one (type
     * 3, memo "poster") and retries once, ignoring the retry's result.
     */
    private void savePoster(String reportCode , String projectCode , String tenantCode ) {
    	boolean flag=this.savePosterRptInPublicPool(reportCode, projectCode, tenantCode);
    	if(!flag) {
    		EstPublicPoolReDomain newEstPublicPool = new EstPublicPoolReDomain();
            newEstPublicPool.setPublicPoolName("海报客户");
            newEstPublicPool.setPublicPoolType(3);
            newEstPublicPool.setTenantCode(tenantCode);
            newEstPublicPool.setMemo("poster");
            // savePublicPool fills in state, timestamps and a UUID code, so the second lookup can
            // find this pool by type, memo and tenant.
            this.savePublicPool(newEstPublicPool);
            savePosterRptInPublicPool(reportCode, projectCode, tenantCode);
    	}
    }
    /**
     * Returns true when the first poster pool (type 3, memo "poster") of the tenant was found and
     * the report was linked to it, false when the tenant has none yet. Any exception is logged
     * and yields true, so savePoster then makes no new pool.
     */
    private boolean savePosterRptInPublicPool(String reportCode , String projectCode , String tenantCode ) {
    	try {
	        	Map<String, Object> queryParm = new HashMap<>();
	            queryParm.put("publicPoolType", 3);
	            queryParm.put("memo", "poster");
	            queryParm.put("tenantCode", tenantCode);
	            // Only type, memo and tenant are used as filters. With several poster pools, the
	            // first row returned wins.
	            List<EstPublicPool> estPublicPools = queryPublicPoolModelPage(queryParm);
	            if(estPublicPools!=null&&estPublicPools.size()>0) {
	            	 savePublicPoolRpt(reportCode , projectCode , estPublicPools.get(0).getPublicPoolCode() , tenantCode);
	            	return true;
	            }
	            return false;
    	}catch(Exception ex) {
    		this.logger.error("estate.EstPublicPoolServiceImpl.savePosterRptInPublicPool", ex);
    		
    	}
    	return true;
    }
    
    /**
     * Deletes through the pool-report service, one id at a time, each row whose report code equals
     * the given one.
     */
    void removeExcessPublicPoolRpt(List<EstPublicPoolRpt> estPublicPoolRptList , String reportCode) {
        if(estPublicPoolRptList == null || estPublicPoolRptList.size() <= 0) {
            return  ;
        }
        for(EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
            if(estPublicPoolRpt.getReportCode().equals(reportCode)) {
                estPublicPoolRptService.deletePublicPoolRpt(estPublicPoolRpt.getPublicPoolRptId());
            }
        }
    }
    void removeExcessPublicPoolRpt(Map<String, Object> queryMap , String reportCode) {
        // The query map already filters by tenant, report and project. The equality check removes
        // only rows whose report code matches exactly.
        List<EstPublicPoolRpt> estPublicPoolRptList = estPublicPoolRptMapper.query(queryMap);
        if(estPublicPoolRptList == null || estPublicPoolRptList.size() <= 0) {
            return  ;
        }
        for(EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
            if(estPublicPoolRpt.getReportCode().equals(reportCode)) {
                estPublicPoolRptService.deletePublicPoolRpt(estPublicPoolRpt.getPublicPoolRptId());
            }
        }
    }
    /**
     * Moves a report to a pool: every existing link for the report in this project and tenant is
     * deleted first, then a single new link is saved.
     */
    private void savePublicPoolRpt(String reportCode ,  String projectCode , String publicPoolCode , String tenantCode) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode" , tenantCode);
        queryMap.put("reportCode" , reportCode);
        queryMap.put("projectCode" , projectCode);
        // Removal has to come first, or the existence check below would find the old link and skip
        // the new one.
        removeExcessPublicPoolRpt(queryMap , reportCode);

        // The new link is saved only when the re-query finds nothing, so a link that survived the
        // removal prevents the insert.
        List<EstPublicPoolRpt> estPublicPoolRptList = estPublicPoolRptMapper.query(queryMap);
        if(estPublicPoolRptList == null || estPublicPoolRptList.size()  <= 0) {

            EstPublicPoolRptDomain estPublicPoolRptDomain = new EstPublicPoolRptDomain(
                    publicPoolCode , reportCode , projectCode , tenantCode
            );

            estPublicPoolRptService.savePublicPoolRpt(estPublicPoolRptDomain);
        }
    }

    /**
     * Gives each row of the page a customer count. It reuses the caller's query map, so other
     * filters in that map also narrow each count.
     */
    private void setPublicPoolRptCount(QueryResult<EstPublicPool> queryResult , Map<String, Object> map) {
        if(queryResult == null
                || queryResult.getRows() == null
                || queryResult.getRows().size() <= 0) {
            return ;
        }
        for(final EstPublicPool estPublicPool : queryResult.getRows()) {
            // Each row overwrites these keys. After rows P1 and P2, the caller's map is left
            // holding P2's pool code and tenant, plus fuzzy set to true.
            map.put("publicPoolCode" , estPublicPool.getPublicPoolCode());
            map.put("tenantCode" , estPublicPool.getTenantCode());
            map.put("fuzzy" , true);
            // The long count is converted to Integer through its string form. A count above
            // Integer.MAX_VALUE would throw NumberFormatException here.
            estPublicPool.setPublicPoolCount(Integer.valueOf(String.valueOf(countPublicCustomersModel(map))));

        }
    }

    /**
     * PageHelper.count runs the select inside the callback as a count query and returns the total.
     * Any failure is logged and counts as 0.
     */
    private long countPublicCustomersModel(final Map<String, Object> map) {
        try {
            long total = PageHelper.count(new ISelect() {
                @Override
                public void doSelect() {
                    estReportMapper.publicCustomers(map);
                }
            });
            return total;
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolServiceImpl.countPublicCustomersModel", e);
            return 0l;
        }
    }

    /**
     * Fills "reportCodes" in the given map, either from the pool's report links (when a pool code
     * is present) or from the links found through the user's ops.
     */
    private Map<String, Object> getReportCodeByPublicPoolRpt(Map<String, Object> map) {

        // A key present with a null value still passes, because String.valueOf turns it into the
        // non-blank "null".
        if(map.containsKey("publicPoolCode") && StringUtils.isNotBlank(String.valueOf(map.get("publicPoolCode")))) {
            Map<String, Object> parmMap  = new HashMap<>();
            parmMap.put("publicPoolCode" , map.get("publicPoolCode"));
            parmMap.put("projectCode" , map.get("projectCode"));
            List<EstPublicPoolRpt> estPublicPoolRptList = estPublicPoolRptMapper.query(parmMap);
            if(estPublicPoolRptList != null && estPublicPoolRptList.size() > 0 ) {
                List<String> reportCodes = new ArrayList<>();
                for(EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
                    reportCodes.add(estPublicPoolRpt.getReportCode());
                }
                map.put("reportCodes", reportCodes);
                return map;
            }
            // placeholder code so that the report query matches nothing
            List<String> list = new ArrayList<>();
            list.add("###########");
            map.put("reportCodes", list);
        }else {
            // Without a pool code, the user's code serves as opBillno, so the reports come from
            // pools reached through that user's ops.
            Map<String, Object> parmMap  = new HashMap<>();
            parmMap.put("opBillno" , map.get("userCode"));
            parmMap.put("projectCode" , map.get("projectCode"));
            List<EstPublicPoolRpt> estPublicPoolRptList =  estPublicPoolRptMapper.queryPublicPoolRptByOpPage(parmMap);
            if(estPublicPoolRptList != null && estPublicPoolRptList.size() > 0 ) {
                List<String> reportCodes = new ArrayList<>();
                for(EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
                    reportCodes.add(estPublicPoolRpt.getReportCode());
                }
                map.put("reportCodes", reportCodes);
                return map;
            }
            List<String> list = new ArrayList<>();
            list.add("###########");
            map.put("reportCodes", list);
        }

        // Returns the same map it was given, now carrying "reportCodes" in every case.
        return map;
    }

    /**
     * Returns null for empty criteria or a failed lookup.
     */
    @Override
    public EstPublicPool getPublicPoolByCode(Map<String, Object> map) {
        return this.getPublicPoolModelByCode(map);
    }

    /**
     * Throws unless exactly one pool matches and is deleted.
     */
    @Override
    public void delPublicPoolByCode(Map<String, Object> map) throws ApiException {
        this.delPublicPoolModelByCode(map);
    }

    /**
     * The default lookup never sets defaultQuery.
     */
    private Map<String,Object> getTeamInfo(String userCode , String tenantCode)  {
        return getTeamInfo(userCode , tenantCode , false);
    }
    /**
     * Asks the user service for the user's direct manager and team. A blank response gives null,
     * which callers treat as "no team".
     */
    private Map<String,Object> getTeamInfo(String userCode , String tenantCode , Boolean flagDefault)  {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode" , tenantCode);
        // Unboxes flagDefault, so a null Boolean would throw NullPointerException. The key is
        // added only when true.
        if(flagDefault) {
        	paramMap.put("defaultQuery" , flagDefault);
        }
        Map<String, Object> postParam = new HashMap<>();

        // This call expects its parameters as one JSON string under "map", unlike getUser, which
        // passes the fields directly.
        postParam.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));

        // Callers read "teamCode", "teamName", "userCode" (the manager) and "userName" from the
        // returned map.
        String resultJson = internalInvoke("um.user.getDirectManagerByCode", postParam);
        if(StringUtils.isNotBlank(resultJson)) {
            return (Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToMap(resultJson, String.class , Object.class);
        }
        return null;
    }

    /**
     * Fetches the user by code and tenant. Callers read the role code and real name from the
     * result.
     */
    private UserBean getUser(String userCode , String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCode" , userCode);
        parmMap.put("tenantCode" , tenantCode);
        String resultJson = internalInvoke("um.user.getUserByCode", parmMap);
        // The response is converted straight into UserBean, and callers test the result against
        // null.
        UserBean user = (UserBean) JsonUtil.buildNormalBinder().getJsonToObject(resultJson, UserBean.class);
        return user;
    }


    public void verifyIsExistPublicPool(Map<String, Object> map) {
    }

    /**
     * Makes sure the user's team has a team pool, creating the manager pool first when needed, but
     * links no report. Only roles "0001001" and "0001003" with a team are handled.
     */
    @Override
    public void automaticInitPublicPool(Map<String, Object> map) {
    	try {
            String userCode = String.valueOf(map.get("userCode"));
            String projectCode = String.valueOf(map.get("projectCode"));

            String tenantCode = String.valueOf(map.get("tenantCode"));
            
            UserBean userBean = getUser(userCode , tenantCode);
    		if(userBean == null || StringUtils.isBlank(userBean.getRoleCode())) { 
    			logger.error("EstPublicPoolServiceImpl.automaticInitPublicPool user is null");
    			return ; 
    		}
    		
    		String userRole = userBean.getRoleCode() ;    		
    		// Other roles return quietly, without the error log written for a missing user.
    		if(!(userRole.equals("0001001") || userRole.equals("0001003"))) {return ;}
    		
            Map<String , Object> teamMap = getTeamInfo(userCode , tenantCode);
            if(teamMap == null) {return ;}
            
            String teamCode = "" , managerCode = "" , teamName = "";
            teamCode = String.valueOf(teamMap.get("teamCode"));
            managerCode = String.valueOf(teamMap.get("userCode"));
            teamName = String.valueOf(teamMap.get("teamName"));

            // The manager op lookup passes a null project, while the team op lookup passes the
            // project code.
            EstPublicPoolOp estPublicPoolOp = getEstPublicPoolOp(projectCode , teamCode , tenantCode);
            EstPublicPoolOp estPublicPoolOpManager = getEstPublicPoolOp(null , managerCode , tenantCode);

            // Nothing is created when the team already owns a pool, so calling this again is
            // harmless.
            if(estPublicPoolOp == null) {
                int publicPoolType = 0;
                if(userBean.getRoleCode().equals("0001001")){
                    publicPoolType = 1;
                }
                if(userBean.getRoleCode().equals("0001003")){
                    publicPoolType = 2;
                }
                // The manager pool is created only when the manager owns no op yet, avoiding a
                // second manager pool.
                if(estPublicPoolOpManager == null) {
	            	saveRelationPublicPool(teamName + "-" + teamMap.get("userName") , managerCode, null , 0 ,1 , tenantCode);
                }
                // Re-reads the manager op, which may have just been created, to use its code as
                // the team pool's parent.
                EstPublicPoolOp managerPublicPoolOp = getEstPublicPoolOp(projectCode , managerCode , tenantCode);
                if (managerPublicPoolOp != null) {
                    saveRelationPublicPool(teamName, teamCode , managerPublicPoolOp.getPublicPoolOpCode() , publicPoolType ,2 , tenantCode );
                }
            }
    	} catch (Exception ex) {
    		// Exceptions are logged with their toString only and then dropped.
    		logger.error("EstPublicPoolServiceImpl.automaticInitPublicPool ex: " + ex);
    	}
    }

    /**
     * Finds the op record owned by a code, either a user, a manager or a team, within the tenant.
     * Null means that owner has no pool yet.
     */
    private EstPublicPoolOp getEstPublicPoolOp(String projectCode ,  String opBillno , String tenantCode) {
        Map<String, Object> querypOpMap = new HashMap<>();
        // The lookup map holds only the owner code and the tenant.
        querypOpMap.put("opBillno", opBillno);
        querypOpMap.put("tenantCode" , tenantCode);

        return estPublicPoolOpMapper.getByCode(querypOpMap);
    }

    /**
     * Creates a pool and its op in two steps. publicPoolOpType 1 is used for manager pools (no
     * parent) and 2 for team pools (parent is the manager op code).
     */
    private void saveRelationPublicPool(String publicPoolName , String userCode, String parentCode
            , int publicPoolType , int publicPoolOpType, String tenantCode) {
        EstPublicPool estPublicPool = new EstPublicPool(publicPoolName, Integer.valueOf(publicPoolType), tenantCode);
        // Generates the pool code and timestamps before the insert, since the op record below is
        // built from that code.
        setPublicPoolDefault(estPublicPool);
        savePublicPoolModel(estPublicPool);
        // The pool insert and the op save are separate calls. If the op save fails, the pool row
        // already inserted stays in place unless a surrounding transaction rolls it back.
        estPublicPoolOpService
                .savePublicPoolOp(new EstPublicPoolOpDomain(estPublicPool.getPublicPoolCode(),
                        userCode, parentCode, Integer.valueOf(publicPoolOpType) , tenantCode));

    }

    public void initializationPublicPool(Map<String, Object> map) {
    }

}
