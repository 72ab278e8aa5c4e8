/*
 * Stores sign records, which carry a latitude and a longitude, and serves them through
 * UmSignMapper: insert, full update, data-state change, lookup and delete by id or by a code map,
 * paged queries and a trajectory list query. Save and update validate the domain with checkSign,
 * copy it onto a UmSign model, fill defaults and hand the model to a private helper that wraps one
 * mapper call. Write failures become ApiException; most read failures are logged and return null
 * or zero, but the trajectory query throws. The mapper must be set through setUmSignMapper before
 * use.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmSignMapper;
import com.talvibex.laser.service.user.domain.UmSignDomain;
import com.talvibex.laser.service.user.model.UmSign;
import com.talvibex.laser.service.user.service.UmSignService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmSignServiceImpl extends BaseServiceImpl implements UmSignService {
    /**
     * Prefix for log entries and ApiException codes; public, unlike its role counterpart.
     */
    public static final String SYS_CODE = "um.USER.UmSignServiceImpl";

    private UmSignMapper umSignMapper;
    public void setUmSignMapper(UmSignMapper umSignMapper) {
        this.umSignMapper = umSignMapper;
    }

    private Date getSysDate() {
        try {
            return this.umSignMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * The type string picks the rules: only "insert" requires latitude and longitude, and any
     * other value, such as "update", checks only for a null domain. Messages append in order, each
     * ending in ';', and an empty result means valid.
     */
    private String checkSign(UmSignDomain umSignDomain,String type) {
        if (null == umSignDomain) {
            return "参数为空";
        }
        StringBuffer msg = new StringBuffer();
        if("insert".equals(type)){
            if (StringUtils.isBlank(umSignDomain.getSignLat())) {
                msg.append("位置纬度为空;");
            }
            if (StringUtils.isBlank(umSignDomain.getSignLong())) {
                msg.append("位置经度为空;");
            }
        }
        return msg.toString();
    }

    /**
     * Unlike the role defaults, getSysDate is called separately for creation and modification
     * times, so the two can differ; a blank sign code is replaced by the inherited
     * createUUIDString.
     */
    private void setSignDefault(UmSign umSign) {
        if (null == umSign) {
            return;
        }
        if (null == umSign.getDataState()) {
            umSign.setDataState(0);
        }
        if (null == umSign.getGmtCreate()) {
            umSign.setGmtCreate(getSysDate());
        }
        umSign.setGmtModified(getSysDate());
        if(StringUtils.isBlank(umSign.getSignCode())) {
            umSign.setSignCode(createUUIDString());
        }
    }

    private int getSignMaxCode() {
    	int code = 0;
    	try {
    		return this.umSignMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSignMaxCode", e);
        }
		return code;
    }

    
    /**
     * Only the modification time is refreshed on update; other fields come from the stored row and
     * the domain.
     */
    private void setSignUpdataDefault(UmSign umSign) {
        if (null == umSign) {
            return;
        }
        umSign.setGmtModified(this.getSysDate());
    }

    /**
     * Insert errors become ApiException with suffix ".saveSignModel.ex"; the row count is not
     * checked.
     */
    private void saveSignModel(UmSign umSign) throws ApiException {
        if (null == umSign) {
            return;
        }
       try {
            this.umSignMapper.insert(umSign);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSignModel.ex", e);
        }
        
    }

    /**
     * Errors are logged and return null, the same as a missing row.
     */
    private UmSign getSignModelById(Integer signId) {
        if (null == signId) {
            return null;
        }
        try {
            return this.umSignMapper.selectByPrimaryKey(signId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSignModelById", e);
            return null;
        }
        
    }
    /**
     * The map goes to the mapper as given; null or empty returns null without a query.
     */
    public UmSign getSignModelByCode(Map<String,Object>map){
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umSignMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSignModelByCode", e);
            return null;
        }
        
    }
    
    /**
     * The delete must affect exactly one row, otherwise ApiException with suffix ".num" is raised
     * after the statement has run.
     */
    public void delSignModelByCode(Map<String,Object>map){
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
        	i = this.umSignMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSignModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSignModelByCode.num");
        }
        
    }
    
    
    /**
     * A null id returns silently; otherwise exactly one row must be deleted.
     */
    private void deleteSignModel(Integer signId) throws ApiException {
        if (null == signId) {
            return;
        }
        int i = 0;
        try {
            i= this.umSignMapper.deleteByPrimaryKey(signId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSignModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSignModel.num");
        }
    }

    /**
     * Unlike the delete helpers, the affected row count is not checked, so an update matching no
     * row passes silently.
     */
    private void updateSignModel(UmSign umSign) throws ApiException {
        if (null == umSign) {
            return;
        }
        try {
            this.umSignMapper.updateByPrimaryKeySelective(umSign);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSignModel.ex", e);
        }
        
    }

    /**
     * No extra parameter map here; any positive count passes, and zero, e.g. when the row is not
     * in oldDataState, raises ".null".
     */
    private void updateStateSignModel(Integer signId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == signId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("signId", signId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.umSignMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSignModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSignModel.null");
        }
    }

    /**
     * An existing umSign is overwritten in place with the domain's properties. A copy failure
     * raises ApiException.
     */
    private UmSign makeSign(UmSignDomain umSignDomain, UmSign umSign) {
        if (null == umSignDomain) {
            return null;
        }
        if(null == umSign){
            umSign = new UmSign();
        }
        try {
            BeanUtils.copyAllPropertys(umSign, umSignDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSign", e);
            throw new ApiException(SYS_CODE + ".makeSign.ex", e);
        }
        return umSign;
    }

    /**
     * Errors are logged and return null, which querySignPage passes on as the list.
     */
    private List<UmSign> querySignModelPage(Map<String, Object> parammap) {
        try {
            List<UmSign> list = this.umSignMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySignModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so the page shows zero records.
     */
    private int countSign(Map<String, Object> map) {
    	int i = 0;
        try {
            i = this.umSignMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSign", e);
        }
        return i;
    }

    
    
    /**
     * Validation runs before any copy or write, and nothing is returned, so a generated sign code
     * is only on the stored row.
     */
    @Override
    public void saveSign(UmSignDomain umSignDomain) throws ApiException {
        String msg = this.checkSign(umSignDomain,"insert");
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSign.checkSign", msg);
        }
        UmSign umSign = this.makeSign(umSignDomain, null);
        this.setSignDefault(umSign);
        this.saveSignModel(umSign);
    }
    
    @Override
    public void updateSignState(Integer signId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSignModel(signId, dataState, oldDataState);
    }

    @Override
    public void updateSign(UmSignDomain umSignDomain) throws ApiException {
        // With type "update" the check only rejects a null domain, which also keeps getSignId
        // below from running on null.
        String msg = this.checkSign(umSignDomain,"update");
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSign.checkSign", msg);
        }
        UmSign oldUmSign = this.getSignModelById(umSignDomain.getSignId());
        if (null == oldUmSign) {
            throw new ApiException(SYS_CODE + ".updateSign.null", "数据为空");
        }
        // The domain is copied onto the stored row, so fields it leaves unset keep their stored
        // values, and the selective update writes the result back.
        UmSign umSign = this.makeSign(umSignDomain, oldUmSign);
        this.setSignUpdataDefault(umSign);
        this.updateSignModel(umSign);
    }

    @Override
    public UmSign getSign(Integer signId) {
        // A null id returns null through the helper without a query.
        return this.getSignModelById(signId);
    }

    @Override
    public void deleteSign(Integer signId) throws ApiException {
        this.deleteSignModel(signId);
    }

    @Override
    public QueryResult<UmSign> querySignPage(Map<String, Object> map) {
        List<UmSign> umSignList = this.querySignModelPage(map);
        QueryResult<UmSign> queryResult = new QueryResult<UmSign>();
        PageTools pageTools =  new PageTools() ;
        // The count uses the same map as the list query, so it is the total matching rows rather
        // than this page's size.
        pageTools.setRecordCount(this.countSign(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(umSignList);
        return queryResult;
    }
    @Override
    public UmSign getSignByCode(Map<String,Object>map){
        // The map's keys are passed straight to the mapper's code lookup.
        return this.getSignModelByCode(map);
    }

    @Override
    public void delSignByCode(Map<String,Object>map) throws ApiException{
        this.delSignModelByCode(map);
        return ;
    }

    @Override
    public List<Map<String,Object>> querySignList(Map<String,Object>map){
        // Returns raw rows as maps; mapper errors arrive as ApiException.
        List<Map<String,Object>> umSignList = querySignTrajectory(map);
        return umSignList;
    }

    /**
     * Unlike the other reads, a failure is logged and then rethrown as ApiException with a fixed
     * message rather than returning null.
     */
    private List<Map<String,Object>> querySignTrajectory(Map<String,Object>map){
        try {
            return this.umSignMapper.querySignTrajectory(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySignTrajectory", e);
            throw new ApiException(SYS_CODE + ".querySignTrajectory", "考勤轨迹查看异常");
        }
    }
}
