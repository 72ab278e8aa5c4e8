/*
 * Keeps records that tie an operator code (opBillno) to a public pool, and creates the pools
 * themselves through a second mapper. Create, update, state-change and delete calls follow one
 * path: check the input, copy the domain onto an entity, fill defaults from the database clock,
 * then call a mapper wrapper. Write wrappers turn mapper errors into ApiException, while read
 * wrappers log the error and return null or 0. Paged queries add user names fetched from the user
 * service through internalInvoke, and can drop entries by role. automaticInitPublicPoolOp looks up
 * each user's direct manager and creates a pool and operator link for a manager who has none.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstPublicPoolMapper;
import com.talvibex.laser.service.estate.dao.EstPublicPoolOpMapper;
import com.talvibex.laser.service.estate.domain.EstPublicPoolOpDomain;
import com.talvibex.laser.service.estate.model.EstPublicPool;
import com.talvibex.laser.service.estate.model.EstPublicPoolOp;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstPublicPoolOpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class EstPublicPoolOpServiceImpl extends BaseServiceImpl implements EstPublicPoolOpService {

    public static final String SYS_CODE = "estate.EstPublicPoolOpServiceImpl";

    private EstPublicPoolOpMapper estPublicPoolOpMapper;

    @Autowired
    private EstPublicPoolMapper estPublicPoolMapper;

    public void setEstPublicPoolOpMapper(EstPublicPoolOpMapper estPublicPoolOpMapper) {
        this.estPublicPoolOpMapper = estPublicPoolOpMapper;
    }

    /**
     * Time comes from the database, not the JVM clock; on failure it logs and returns null, so
     * callers can store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.estPublicPoolOpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain fails; otherwise the empty message is returned, which callers read as
     * passing through isNotBlank.
     */
    private String checkPublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain) {
        String msg = "";
        if (null == estPublicPoolOpDomain) {
            return "参数为空";
        }

        return msg;
    }

    /**
     * dataState and gmtCreate are filled only when absent, but gmtModified is always overwritten,
     * and a blank code gets a new UUID from createUUIDString. Each getSysDate call is its own
     * database query.
     */
    private void setPublicPoolOpDefault(EstPublicPoolOp estPublicPoolOp) {
        if (null == estPublicPoolOp) {
            return;
        }
        if (null == estPublicPoolOp.getDataState()) {
            estPublicPoolOp.setDataState(0);
        }
        if (null == estPublicPoolOp.getGmtCreate()) {
            estPublicPoolOp.setGmtCreate(this.getSysDate());
        }
        estPublicPoolOp.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(estPublicPoolOp.getPublicPoolOpCode())) {
            estPublicPoolOp.setPublicPoolOpCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the mapper call throws, the same value as an empty result.
     */
    private int getPublicPoolOpMaxCode() {
        int code = 0;
        try {
            return this.estPublicPoolOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.getPublicPoolOpMaxCode", e);
        }
        return code;
    }


    /**
     * Updates refresh only the modified time, so creation time and code stay as loaded.
     */
    private void setPublicPoolOpUpdataDefault(EstPublicPoolOp estPublicPoolOp) {
        if (null == estPublicPoolOp) {
            return;
        }
        estPublicPoolOp.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is skipped without an insert or an error.
     */
    private void savePublicPoolOpModel(EstPublicPoolOp estPublicPoolOp) throws ApiException {
        if (null == estPublicPoolOp) {
            return;
        }
        try {
            this.estPublicPoolOpMapper.insert(estPublicPoolOp);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.savePublicPoolOpModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a failed query also returns null, so callers
     * can't tell a missing row from an error.
     */
    private EstPublicPoolOp getPublicPoolOpModelById(Integer publicPoolOpId) {
        if (null == publicPoolOpId) {
            return null;
        }

        try {
            return this.estPublicPoolOpMapper.selectByPrimaryKey(publicPoolOpId);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.getPublicPoolOpModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null so getByCode never runs with no filter.
     */
    public EstPublicPoolOp getPublicPoolOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.estPublicPoolOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.getPublicPoolOpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero or several rows raise the ".num" ApiException.
     */
    public void delPublicPoolOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = estPublicPoolOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.delPublicPoolOpModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.delPublicPoolOpModelByCode.num");
        }
    }

    /**
     * Same one-row rule as deletion by code, keyed by primary key; a null id is skipped.
     */
    private void deletePublicPoolOpModel(Integer publicPoolOpId) throws ApiException {
        if (null == publicPoolOpId) {
            return;
        }
        int count = 0;
        try {
            count = this.estPublicPoolOpMapper.deleteByPrimaryKey(publicPoolOpId);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.deletePublicPoolOpModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.deletePublicPoolOpModel.num");
        }
    }

    /**
     * Unlike deletion, the updated row count is not checked.
     */
    private void updatePublicPoolOpModel(EstPublicPoolOp estPublicPoolOp) throws ApiException {
        if (null == estPublicPoolOp) {
            return;
        }
        try {
            this.estPublicPoolOpMapper.updateByPrimaryKeySelective(estPublicPoolOp);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.updatePublicPoolOpModel.ex", e);
        }
    }

    /**
     * oldDataState may be null and is passed on as is; zero rows updated raises the ".null"
     * ApiException.
     */
    private void updateStatePublicPoolOpModel(Integer publicPoolOpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == publicPoolOpId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("publicPoolOpId", publicPoolOpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.estPublicPoolOpMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.updateStatePublicPoolOpModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.updateStatePublicPoolOpModel.null");
        }
    }

    /**
     * Domain properties are copied onto the given entity, or onto a new one when none is given. If
     * the copy fails, the error is logged and an ApiException is raised.
     */
    private EstPublicPoolOp makePublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain, EstPublicPoolOp estPublicPoolOp) {
        // savePublicPoolOp and updatePublicPoolOp reject a null domain in checkPublicPoolOp before
        // they get here.
        if (null == estPublicPoolOpDomain) {
            return null;
        }
        if (null == estPublicPoolOp) {
            estPublicPoolOp = new EstPublicPoolOp();
        }
        try {
            BeanUtils.copyAllPropertys(estPublicPoolOp, estPublicPoolOpDomain);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.makePublicPoolOp", e);
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.makePublicPoolOp.ex", e);
        }
        return estPublicPoolOp;
    }

    /**
     * Returns null on error, which queryPublicPoolOpPage passes on as the list.
     */
    private List<EstPublicPoolOp> queryPublicPoolOpModelPage(Map<String, Object> m) {
        try {
            return this.estPublicPoolOpMapper.query(m);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.queryPublicPoolOpModel", e);
            return null;
        }
    }

    /**
     * A failed count gives a record count of 0.
     */
    private int countPublicPoolOp(Map<String, Object> m) {
        int countPublicPoolOp = 0;
        try {
            countPublicPoolOp = this.estPublicPoolOpMapper.count(m);
        } catch (Exception e) {
            this.logger.error("estate.EstPublicPoolOpServiceImpl.countPublicPoolOp", e);
        }
        return countPublicPoolOp;
    }

    /**
     * Defaults run after the copy, so values given by the caller for dataState, gmtCreate and code
     * are kept, but gmtModified is always replaced.
     */
    @Override
    public void savePublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain) throws ApiException {
        String checkMsg = this.checkPublicPoolOp(estPublicPoolOpDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.savePublicPoolOp.checkPublicPoolOp", checkMsg);
        }
        EstPublicPoolOp estPublicPoolOp = this.makePublicPoolOp(estPublicPoolOpDomain, null);
        this.setPublicPoolOpDefault(estPublicPoolOp);
        this.savePublicPoolOpModel(estPublicPoolOp);

    }

    @Override
    public void updatePublicPoolOpState(Integer publicPoolOpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePublicPoolOpModel(publicPoolOpId, dataState, oldDataState);
    }

    @Override
    public void updatePublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain) throws ApiException {
        String checkMsg = this.checkPublicPoolOp(estPublicPoolOpDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.updatePublicPoolOp.checkPublicPoolOp", checkMsg);
        }
        EstPublicPoolOp oldEstPublicPoolOp = this.getPublicPoolOpModelById(estPublicPoolOpDomain.getPublicPoolOpId());
        if (null == oldEstPublicPoolOp) {
            throw new ApiException("estate.EstPublicPoolOpServiceImpl.updatePublicPoolOp.null", "数据为空");
        }
        EstPublicPoolOp estPublicPoolOp = this.makePublicPoolOp(estPublicPoolOpDomain, oldEstPublicPoolOp);
        this.setPublicPoolOpUpdataDefault(estPublicPoolOp);
        this.updatePublicPoolOpModel(estPublicPoolOp);

    }

    @Override
    public EstPublicPoolOp getPublicPoolOp(Integer publicPoolOpId) {
        return this.getPublicPoolOpModelById(publicPoolOpId);
    }

    @Override
    public void deletePublicPoolOp(Integer publicPoolOpId) throws ApiException {
        this.deletePublicPoolOpModel(publicPoolOpId);
    }

    /**
     * The list and the record count are two separate queries that use the same map.
     */
    @Override
    public QueryResult<EstPublicPoolOp> queryPublicPoolOpPage(Map<String, Object> map) {
        List<EstPublicPoolOp> estPublicPoolOpList = queryPublicPoolOpModelPage(map);
        this.setPublicPoolOpName(estPublicPoolOpList, map);
        QueryResult<EstPublicPoolOp> queryResult = new QueryResult<EstPublicPoolOp>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPublicPoolOp(map));
        queryResult.setPageTools(pt);
        queryResult.setList(estPublicPoolOpList);
        return queryResult;
    }

    /**
     * map must not be null, since both codes are read before the list null check.
     */
    private void setPublicPoolOpName(List<EstPublicPoolOp> estPublicPoolOpList, Map<String, Object> map) {
        // A missing tenantCode turns into the text "null" through String.valueOf rather than into
        // null, and that text is what gets passed on. A missing roleCode stays null.
        String tenantCode = String.valueOf(map.get("tenantCode"));
        String roleCode = null == map.get("roleCode") ? null : String.valueOf(map.get("roleCode"));
        if (null == estPublicPoolOpList) {
            return;
        }
        // All opBillno values are gathered so one remote call fetches every user.
        List<String> userCodes = new ArrayList<>();
        for (EstPublicPoolOp estPublicPoolOp : estPublicPoolOpList) {
            userCodes.add(estPublicPoolOp.getOpBillno());
        }
        List<UserBean> userBeanList = getUserList(userCodes, tenantCode);
        // Each entry is compared with every user by opBillno against userCode, so a null opBillno
        // would throw.
        if (userBeanList != null && userBeanList.size() > 0) {
            Iterator<EstPublicPoolOp> publicPoolOpIterator = estPublicPoolOpList.iterator();
            while (publicPoolOpIterator.hasNext()) {
                EstPublicPoolOp estPublicPoolOp = publicPoolOpIterator.next();
                for (UserBean user : userBeanList) {
                    if (estPublicPoolOp.getOpBillno().equals(user.getUserCode())) {
                        // An entry is removed when its own user's role code differs from the
                        // requested one.
                        if (StringUtils.isNotBlank(roleCode) && !roleCode.equals(user.getRoleCode())) {
                            publicPoolOpIterator.remove();
                            // the element is gone; a second remove() would throw
                            break;
                        }
                        // With roleCode "R1", an entry for user u1 whose role is "R2" is removed;
                        // if the role is "R1", its opName becomes the user's real name. Entries
                        // with no matching user keep their opName.
                        estPublicPoolOp.setOpName(user.getUserRelname());
                    }
                }
            }

        } else {
            // With no users returned, a role filter clears every entry, since none can be matched
            // to the role; without a filter the list is left as is.
            if (StringUtils.isNotBlank(roleCode)) {
                estPublicPoolOpList.clear();
            }
        }
    }

    /**
     * Parameters travel as one JSON string under key "map"; an empty reply list is turned into
     * null.
     */
    private List<UserBean> getUserList(List<String> userCodes, String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCodes", userCodes);
        parmMap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("um.user.queryUserList", postParm);
        List<UserBean> userList = JsonUtil.buildNormalBinder().getJsonToList(resultJson, UserBean.class);
        if(userList!=null&&userList.size()>0){
            return userList;
        }
        return  null;
    }

    /**
     * A blank reply from the manager lookup gives null.
     */
    private Map<String, Object> getTeamInfo(String userCode, String tenantCode) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCode", userCode);
        parmMap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("um.user.getDirectManagerByCode", postParm);
        if (StringUtils.isNotBlank(resultJson)) {
            return JsonUtil.buildNonNullBinder().getJsonToMap(resultJson, String.class, Object.class);
        }
        return null;
    }

    /**
     * Fetches users of the given role and asks for each user's direct manager. It then creates a
     * pool and operator link for each manager who has no link yet.
     */
    @Override
    public void automaticInitPublicPoolOp(Map<String, Object> map) {

        // publicPoolType must be present and numeric or Integer.valueOf throws; a value such as 3
        // ends the call with no work.
        if (Integer.valueOf(String.valueOf(map.get("publicPoolType"))) > 2) {
            return;
        }
        // Missing values become the text "null" through String.valueOf and are sent on that way.
        String projectCode = String.valueOf(map.get("projectCode"));
        String roleCode = String.valueOf(map.get("roleCode"));
        String tenantCode = String.valueOf(map.get("tenantCode"));
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("roleCode", roleCode);
        parmMap.put("tenantCode", tenantCode);
        Map<String, Object> postParm = new HashMap<>();
        postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
        String resultJson = internalInvoke("um.user.queryUserList", postParm);
        List<UserBean> userList = JsonUtil.buildNormalBinder().getJsonToList(resultJson, UserBean.class);
        if (userList != null && userList.size() > 0) {
            for (UserBean user : userList) {
                Map<String, Object> teamMap = getTeamInfo(user.getUserCode(), tenantCode);
                if (teamMap != null && teamMap.size() > 0) {
                    String teamCode = "";
                    String managerCode = "";
                    String teamName = "";

                    // teamCode, the manager's userCode and teamName all come from the manager
                    // reply.
                    teamCode = String.valueOf(teamMap.get("teamCode"));
                    managerCode = String.valueOf(teamMap.get("userCode"));
                    teamName = String.valueOf(teamMap.get("teamName"));

                    // Looks up a link whose opBillno is the team code within this project.
                    EstPublicPoolOp estPublicPoolOp = getEstPublicPoolOp(projectCode, teamCode);
                    Map<String, Object> querypOpMap = new HashMap<>();
                    querypOpMap.put("opBillno", managerCode);
                    // The manager's existing link is looked up by opBillno alone, in any project.
                    EstPublicPoolOp estPublicPoolOpManager = estPublicPoolOpMapper.getByCode(querypOpMap);
                    // A match for this project and team skips this user, and the remaining
                    // users in the list are still processed.
                    if (estPublicPoolOp != null) {
                        continue;
                    }
                    int publicPoolType = 0;
                    // Role "0001001" maps to pool type 1 and "0001003" to type 2; any other role
                    // leaves 0.
                    if (user.getRoleCode().equals("0001001")) {
                        publicPoolType = 1;
                    }

                    if (user.getRoleCode().equals("0001003")) {
                        publicPoolType = 2;
                    }
                    // Names the pool after team and manager, for example "TeamA-UserB", with no
                    // parent code and op type 1.
                    if (estPublicPoolOpManager == null) {
                        saveRelationPublicPool(teamName + "-" + teamMap.get("userName"), managerCode, null, publicPoolType, 1, tenantCode);
                    }

                }

            }
        }
    }

    /**
     * Both keys go to getByCode, so the match needs opBillno and projectCode together.
     */
    private EstPublicPoolOp getEstPublicPoolOp(String projectCode, String opBillno) {
        Map<String, Object> querypOpMap = new HashMap<>();
        querypOpMap.put("opBillno", opBillno);
        querypOpMap.put("projectCode", projectCode);
        return estPublicPoolOpMapper.getByCode(querypOpMap);
    }

    /**
     * The pool is inserted first so the code set by setPublicPoolDefault exists when the link to
     * it is saved through savePublicPoolOp.
     */
    @Transactional
    private void saveRelationPublicPool(String publicPoolName, String userCode, String
            parentCode, int publicPoolType, int publicPoolOpType, String tenantCode) {
        EstPublicPool estPublicPool = new EstPublicPool(publicPoolName, publicPoolType, tenantCode);
        setPublicPoolDefault(estPublicPool);
        estPublicPoolMapper.insert(estPublicPool);
        //关联池
        savePublicPoolOp(new EstPublicPoolOpDomain(estPublicPool.getPublicPoolCode(), userCode, parentCode, publicPoolOpType, tenantCode));
    }

    /**
     * Follows the same default rules as setPublicPoolOpDefault, applied to a pool.
     */
    private void setPublicPoolDefault(EstPublicPool estPublicPool) {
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
        if (StringUtils.isBlank(estPublicPool.getPublicPoolCode())) {
            estPublicPool.setPublicPoolCode(createUUIDString());
        }
    }

    @Override
    public EstPublicPoolOp getPublicPoolOpByCode(Map<String, Object> map) {
        return this.getPublicPoolOpModelByCode(map);
    }

    /**
     * ApiException is thrown unless exactly one row is deleted.
     */
    @Override
    public void delPublicPoolOpByCode(Map<String, Object> map) throws ApiException {
        this.delPublicPoolOpModelByCode(map);
    }


}
