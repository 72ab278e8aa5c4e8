/*
 * Manages stored AmAppapibakParam records through a mapper that is injected by setter and must be
 * set before any other call. For saving and updating, the code checks the domain object, copies
 * its properties onto a model, stamps default fields with the database clock, and then writes
 * through the mapper. Reads, queries and counts log any mapper failure and return null or zero.
 * Writes turn a mapper failure into an ApiException with a code string. The paged query combines a
 * list query and a count query that use the same parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppapibakParamMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakParamDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapibakParam;
import com.talvibex.laser.service.esb.appmanage.service.AppapibakParamService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口表 - 配置表
 */
public class AppapibakParamServiceImpl extends BaseServiceImpl implements AppapibakParamService {

    /**
     * 定义类常量/
     */
    public static final String SYS_CODE = "am.ESB.APPMANAGE.AppapibakParamServiceImpl";

    /**
     * Used by every data method; it stays null until setAmAppapibakParamMapper is called.
     */
    private AmAppapibakParamMapper amAppapibakParamMapper;

    public void setAmAppapibakParamMapper(AmAppapibakParamMapper amAppapibakParamMapper) {
        this.amAppapibakParamMapper = amAppapibakParamMapper;
    }

    /**
     * The time comes from the database rather than the JVM clock. If the query fails, the error is
     * logged and null is returned, so timestamp fields may end up null instead of the write being
     * stopped.
     */
    private Date getSysDate() {
        try {
            return this.amAppapibakParamMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakParamServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [参数]
     * @Return: java.lang.String
     */
    private String checkAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain) {
        // A non-blank return is the failure signal: save and update throw an ApiException carrying
        // this message.
        if (null == amAppapibakParamDomain) {
            return "参数为空";
        }
        // An empty string passes the callers' isNotBlank test, so any non-null domain object is
        // accepted.
        String s = "";
        return s;
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [创建默认值]
     * @Return: void
     */
    private void setAppapibakParamDefault(AmAppapibakParam amAppapibakParam) {
        if (null == amAppapibakParam) {
            return;
        }
        // dataState defaults to 0 only when the caller left it unset, and a caller-supplied
        // gmtCreate is also kept.
        if (null == amAppapibakParam.getDataState()) {
            amAppapibakParam.setDataState(0);
        }
        if (null == amAppapibakParam.getGmtCreate()) {
            amAppapibakParam.setGmtCreate(this.getSysDate());
        }
        // gmtModified is always overwritten. It comes from a second database query, so on insert
        // it can differ slightly from gmtCreate.
        amAppapibakParam.setGmtModified(this.getSysDate());
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [修改默认值]
     * @Return: void
     */
    private void setAppapibakParamUpdataDefault(AmAppapibakParam amAppapibakParam) {
        if (null == amAppapibakParam) {
            return;
        }
        // Only the modification time is refreshed here. The stored gmtCreate and dataState stay on
        // the loaded row unless the copied domain values replaced them.
        amAppapibakParam.setGmtModified(this.getSysDate());
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [保存]
     * @Return: void
     */
    private void saveAppapibakParamModel(AmAppapibakParam amAppapibakParam) throws ApiException {
        if (null == amAppapibakParam) {
            return;
        }
        // Any insert failure becomes an ApiException without the original cause attached.
        try {
            this.amAppapibakParamMapper.insert(amAppapibakParam);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.saveFtpserverModel.ex");
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [根据id获取对象]
     * @Return: AmAppapibakParam
     */
    private AmAppapibakParam getAppapibakParamModelById(Integer appapiParamId) {
        // A null id returns null without querying, and callers treat that the same as a missing
        // row.
        if (null == appapiParamId) {
            return null;
        }
        AmAppapibakParam amAppapibakParam = null;
        try {
            amAppapibakParam = amAppapibakParamMapper.selectByPrimaryKey(appapiParamId);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakParamServiceImpl.getAppapibakParamModelById", e);
            return null;
        }
        return amAppapibakParam;
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [根据id删除对象]
     * @Return: void
     */
    private void deleteAppapibakParamModel(Integer appapiParamId) throws ApiException {
        if (null == appapiParamId) {
            return;
        }
        int num = 0;
        try {
            num = this.amAppapibakParamMapper.deleteByPrimaryKey(appapiParamId);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.deleteAppapibakParamModel.ex");
        }
        // Exactly one row must be removed. For example, deleting an id that no longer exists gives
        // num = 0 and raises the ".num" ApiException.
        if (1 != num) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.deleteAppapibakParamModel.num");
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [修改对象]
     * @Return: void
     */
    private void updateAppapibakParamModel(AmAppapibakParam amAppapibakParam) throws ApiException {
        if (null == amAppapibakParam) {
            return;
        }
        try {
            this.amAppapibakParamMapper.updateByPrimaryKeySelective(amAppapibakParam);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateAppapibakParamModel.ex");
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [根据状态]
     * @Return: void
     */
    private void updateStateAppapibakParamModel(Integer appapiParamId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null target state is silently ignored. oldDataState may be null and is
        // passed to the mapper unchanged.
        if (null == appapiParamId || null == dataState) {
            return;
        }
        // These keys must match the property names the mapper statement reads from the map.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appapiParamId", appapiParamId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = amAppapibakParamMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateStateAppapibakParamModel.ex");
        }
        // A count of zero means no row was changed by the mapper's statement, and this is reported
        // as an ApiException rather than ignored.
        if (num <= 0) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateStateAppapibakParamModel.null");
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: [AmAppapibakParamDomain生成新实体]
     * @Return: AmAppapibakParam
     */
    private AmAppapibakParam makeAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain, AmAppapibakParam amAppapibakParam) {
        if (null == amAppapibakParamDomain) {
            return null;
        }
        // Save passes null and gets a fresh model. Update passes the row it loaded, so the copy
        // overlays domain values onto stored ones, and the same object is returned.
        if (null == amAppapibakParam) {
            amAppapibakParam = new AmAppapibakParam();
        }
        try {
            BeanUtils.copyAllPropertys(amAppapibakParam, amAppapibakParamDomain);
        } catch (Exception e) {
            // A failed copy is logged and null is returned, so nothing is saved.
            this.logger.error("am.ESB.APPMANAGE.AppapibakParamServiceImpl.makeAppapibakParam", e);
            return null;
        }
        return amAppapibakParam;
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 分页查询
     * @Return: List<AmAppapibakParam>
     */
    private List<AmAppapibakParam> queryAppapibakParamModelPage(Map<String, Object> paramMap) {
        // On failure the list is null, not empty, so the paged result can carry a null list.
        try {
            return amAppapibakParamMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakParamServiceImpl.queryAppapibakParamModel", e);
            return null;
        }
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 条件查询计数
     * @Return: int
     */
    private int countAppapibakParam(Map<String, Object> paramMap) {
        // A failed count is logged and reported as 0, so a broken query looks like an empty
        // result.
        int count = 0;
        try {
            count = amAppapibakParamMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakParamServiceImpl.countAppapibakParam", e);
        }
        return count;
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 保存
     * @Return: void
     */
    @Override
    public void saveAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain) throws ApiException {
        /**
         * 检查合法性
         */
        String checkAmAppapibakParam = this.checkAppapibakParam(amAppapibakParamDomain);
        // The checked message is passed as the exception's second argument so callers can show the
        // reason.
        if (StringUtils.isNotBlank(checkAmAppapibakParam)) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.saveAppapibakParam.checkAppapibakParam",checkAmAppapibakParam);
        }
        /**
         * amAppapibakParamDomain -> amAppapibakParam
         */
        AmAppapibakParam amAppapibakParam = this.makeAppapibakParam(amAppapibakParamDomain, null);
        if (null == amAppapibakParam) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.saveAppapibakParam.makeAppapibakParam");
        }
        /**
         * 设置默认值
         */
        this.setAppapibakParamDefault(amAppapibakParam);
        /**
         * 保存
         */
        this.saveAppapibakParamModel(amAppapibakParam);
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 更新状态
     * @Return:
     */
    @Override
    public void updateAppapibakParamState(Integer appapiParamId, Integer dataState, Integer oldDataState) throws ApiException {
        // Thin delegate: the null checks and the zero-row failure are handled in
        // updateStateAppapibakParamModel.
        this.updateStateAppapibakParamModel(appapiParamId, dataState, oldDataState);
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 修改
     * @Return:
     */
    @Override
    public void updateAppapibakParam(AmAppapibakParamDomain amAppapibakParamDomain) throws ApiException {
        /**
         * 检查合法性
         */
        String checkAmAppapibakParam = this.checkAppapibakParam(amAppapibakParamDomain);
        if (StringUtils.isNotBlank(checkAmAppapibakParam)) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateAppapibakParam.checkAppapibakParam",checkAmAppapibakParam);
        }
        /**
         * 获取原有数据
         */
        AmAppapibakParam oldAmAppapibakParam = this.getAppapibakParamModelById(amAppapibakParamDomain.getAppapiParamId());
        if (null == oldAmAppapibakParam) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateAppapibakParam.null","数据为空");
        }
        /**
         * amAppapibakParamDomain -> amAppapibakParam
         */
        AmAppapibakParam amAppapibakParam = this.makeAppapibakParam(amAppapibakParamDomain, oldAmAppapibakParam);
        if (null == amAppapibakParam) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakParamServiceImpl.updateAppapibakParam.makeAppapibakParam");
        }
        /**
         * 设置默认值
         */
        this.setAppapibakParamUpdataDefault(amAppapibakParam);
        /**
         * 修改
         */
        this.updateAppapibakParamModel(amAppapibakParam);
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 根据id查询
     * @Return: AmAppapibakParam
     */
    @Override
    public AmAppapibakParam getAppapibakParam(Integer appapiParamId) {
        // Null means either that no row exists or that the lookup failed; the failure is only
        // visible in the log.
        AmAppapibakParam oldAmAppapibakParam = this.getAppapibakParamModelById(appapiParamId);
        return oldAmAppapibakParam;
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 根据id删除目标
     * @Return: void
     */
    @Override
    public void deleteAppapibakParam(Integer appapiParamId) throws ApiException {
        // A null id returns without error, and a missing row throws the ".num" exception.
        this.deleteAppapibakParamModel(appapiParamId);
    }

    /**
     * 功能描述: <br>
     * 〈接口表 - 配置表〉
     *
     * @Param: 分页查询
     * @Return: QueryResult<AmAppapibakParam>
     */
    @Override
    public QueryResult<AmAppapibakParam> queryAppapibakParamPage(Map<String, Object> paramMap) {
        // The list and the count are two separate mapper calls on the same map, so they are not
        // read in one consistent snapshot.
        List<AmAppapibakParam> amAppapibakParamList = this.queryAppapibakParamModelPage(paramMap);
        QueryResult<AmAppapibakParam> queryResult = new QueryResult<AmAppapibakParam>();
        PageTools pageTools = new PageTools();
        // The record count comes from the count query, not from the list size, so it can be larger
        // than the returned page.
        pageTools.setRecordCount(this.countAppapibakParam(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(amAppapibakParamList);
        return queryResult;
    }
}
