/*
 * Implements the company management service on top of OmMcompanyMapper, which must be injected
 * through its setter before any call. Save and update first check the incoming domain object and
 * copy it into an OmMcompany model. They then apply defaults and timestamps from the database
 * clock and write the model through the mapper. Writes wrap mapper exceptions in ApiException.
 * Reads log the failure and fall back to null or 0 instead of throwing. The paged query runs the
 * same filter map through both query and count.
 */
package com.talvibex.laser.service.mcompany.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.dao.OmMcompanyMapper;
import com.talvibex.laser.service.mcompany.domain.OmMcompanyDomain;
import com.talvibex.laser.service.mcompany.model.OmMcompany;
import com.talvibex.laser.service.mcompany.service.McompanyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 公司管理 服务实现
 * </p>
 * 
 */
public class McompanyServiceImpl extends BaseServiceImpl implements McompanyService {

    /**
     * Serves as the prefix for every ApiException code and log key raised in this class, for
     * example "om.POS.BASEINFO.McompanyServiceImpl.deleteMcompanyModel.num".
     */
    public static final String SYS_CODE = "om.POS.BASEINFO.McompanyServiceImpl";

    private OmMcompanyMapper omMcompanyMapper;

    public void setOmMcompanyMapper(OmMcompanyMapper omMcompanyMapper) {
        this.omMcompanyMapper = omMcompanyMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock. On any error it logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return omMcompanyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule checked is that the domain is not null. An empty string means valid, and
     * callers throw only when the result is not blank.
     */
    private String checkMcompany(OmMcompanyDomain omMcompanyDomain) {
        String msg = "";
        if (null == omMcompanyDomain) {
            return "参数为空";
        }

        return msg;
    }

    /**
     * The state is defaulted to 0 only when it is null, and a given creation time is kept. The
     * modification time is always overwritten. Because getSysDate runs twice, the two times come
     * from separate queries. A blank company code is replaced by the current maximum plus one; for
     * example, a maximum of 41 passes 42 to makeMaxCode8. If that lookup fails, it passes 1.
     */
    private void setMcompanyDefault(OmMcompany omMcompany) {
        if (null == omMcompany) {
            return;
        }
        if (null == omMcompany.getDataState()) {
            omMcompany.setDataState(0);
        }
        if (null == omMcompany.getGmtCreate()) {
            omMcompany.setGmtCreate(this.getSysDate());
        }

        omMcompany.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(omMcompany.getCompanyCode())) {
            int code = getMaxCode();
            code = code + 1;
            omMcompany.setCompanyCode(makeMaxCode8(code));
        }

    }

    /**
     * Returns 0 when the mapper throws, after logging the error.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            code = omMcompanyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    private void setMcompanyUpdataDefault(OmMcompany omMcompany) {
        if (null == omMcompany) {
            return;
        }
        omMcompany.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped. Any insert exception becomes an ApiException carrying a
     * code only.
     */
    private void saveMcompanyModel(OmMcompany omMcompany) throws ApiException {
        if (null == omMcompany) {
            return;
        }
        try {
            omMcompanyMapper.insert(omMcompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null both for a null id and after a logged mapper error. Callers therefore cannot
     * tell a missing row from a failed read.
     */
    private OmMcompany getMcompanyModelById(Integer companyId) {
        if (null == companyId) {
            return null;
        }
        OmMcompany reObj = null;
        try {
            reObj = omMcompanyMapper.selectByPrimaryKey(companyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMcompanyModelById", e);
            return null;
        }
        return reObj;
    }

    /**
     * Requires exactly one affected row. Zero rows, or more than one, raises the ".num"
     * ApiException, while a mapper exception raises ".ex".
     */
    private void deleteMcompanyModel(Integer companyId) throws ApiException {
        if (null == companyId) {
            return;
        }
        int i = 0;
        try {
            i = omMcompanyMapper.deleteByPrimaryKey(companyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMcompanyModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMcompanyModel.num");
        }
    }

    /**
     * The affected row count is not checked here. An update that matches no row returns normally.
     */
    private void updateMcompanyModel(OmMcompany omMcompany) throws ApiException {
        if (null == omMcompany) {
            return;
        }
        try {
            omMcompanyMapper.updateByPrimaryKeySelective(omMcompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMcompanyModel.ex");
        }
    }

    /**
     * Returns without doing anything when companyId or dataState is null. oldDataState may be null
     * and is still put into the map.
     */
    private void updateStateMcompanyModel(Integer companyId, final Integer dataState, final Integer oldDataState)
            throws ApiException {
        if (null == companyId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyId", companyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i =0;
        try {
            i = omMcompanyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMcompanyModel.ex");
        }
        // Zero affected rows, for example an id with no matching record, raises the ".null"
        // ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMcompanyModel.null");
        }
    }

    /**
     * Passes the model first and the domain second to BeanUtils.copyAllPropertys. A new model is
     * created only when none is given. A copy failure is only logged, so the returned object may
     * be partly filled.
     */
    private OmMcompany makeMcompany(OmMcompanyDomain omMcompanyDomain, OmMcompany omMcompany) {
        if (null == omMcompanyDomain) {
            return null;
        }
        if (null == omMcompany) {
            omMcompany = new OmMcompany();
        }
        try {
            BeanUtils.copyAllPropertys(omMcompany, omMcompanyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMcompany", e);
        }
        return omMcompany;
    }

    /**
     * Returns null instead of an empty list when the mapper throws.
     */
    private List<OmMcompany> queryMcompanyModelPage(Map<String, Object> map) {
        try {
            return omMcompanyMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMcompanyModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, after logging it.
     */
    private int countMcompany(Map<String, Object> map) {
        int count = 0;
        try {
            count = omMcompanyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMcompany", e);
        }
        return count;
    }

    /**
     * 公司新增
     * 
     * @param omMcompanyDomain
     * @throws ApiException
     */
    @Override
    public void saveMcompany(OmMcompanyDomain omMcompanyDomain) throws ApiException {

        // Validation comes before makeMcompany, because makeMcompany returns null for a null
        // domain and the save would then be silently skipped.
        String msg = this.checkMcompany(omMcompanyDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMcompany.checkMcompany", msg);
        }
        OmMcompany omMcompany = makeMcompany(omMcompanyDomain, null);
        this.setMcompanyDefault(omMcompany);
        this.saveMcompanyModel(omMcompany);
    }

    /**
     * 公司状态更新
     * 
     * @param companyId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateMcompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMcompanyModel(companyId, dataState, oldDataState);
    }

    /**
     * 公司修改
     * 
     * @param omMcompanyDomain
     * @throws ApiException
     */
    @Override
    public void updateMcompany(OmMcompanyDomain omMcompanyDomain) throws ApiException {

        String msg = this.checkMcompany(omMcompanyDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMcompany.checkMcompany", msg);
        }
        // The stored record is loaded so the domain is copied onto it rather than onto a blank
        // model. A missing record, or a failed read, raises ".updateMcompany.null".
        OmMcompany oldOmMcompany = this.getMcompanyModelById(omMcompanyDomain.getCompanyId());
        if (null == oldOmMcompany) {
            throw new ApiException(SYS_CODE + ".updateMcompany.null", "数据为空");
        }
        OmMcompany omMcompany = makeMcompany(omMcompanyDomain, oldOmMcompany);
        // On update only the modification time is refreshed. The state, creation time and code
        // defaults are not reapplied.
        this.setMcompanyUpdataDefault(omMcompany);
        this.updateMcompanyModel(omMcompany);
    }

    /**
     * 根据ID获取公司
     * 
     * @param companyId
     * @return
     */
    @Override
    public OmMcompany getMcompany(Integer companyId) {
        return this.getMcompanyModelById(companyId);
    }

    /**
     * 根据ID删除公司
     * 
     * @param companyId
     * @throws ApiException
     */
    @Override
    public void deleteMcompany(Integer companyId) throws ApiException {
        this.deleteMcompanyModel(companyId);
    }

    /**
     * 公司分页查询
     * 
     * @param map
     * @return
     */
    @Override
    public QueryResult<OmMcompany> queryMcompanyPage(Map<String, Object> map) {
        // The same map drives both the list query and the count. The result's PageTools carries
        // only the record count, and its list can be null if the query failed.
        List<OmMcompany> omMcompanyList = this.queryMcompanyModelPage(map);
        QueryResult<OmMcompany> queryResult = new QueryResult<OmMcompany>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMcompany(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(omMcompanyList);
        return queryResult;

    }
}
