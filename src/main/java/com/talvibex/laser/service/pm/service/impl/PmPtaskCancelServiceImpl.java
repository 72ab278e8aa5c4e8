/*
 * Pages through cancel-task rows and stores new cancel records through an injected mapper. The
 * paged query fetches the list first and asks the mapper for a total only when that list has rows,
 * so a failed or empty query reports zero records. Saving validates the domain, copies its
 * properties into a new model, fills defaults, inserts it and returns the record's code. Every
 * call relies on the mapper having been supplied through its setter.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskCancelMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskCancelDomain;
import com.talvibex.laser.service.pm.model.PmPtask;
import com.talvibex.laser.service.pm.model.PmPtaskCancel;
import com.talvibex.laser.service.pm.service.PmPtaskCancelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PmPtaskCancelServiceImpl extends BaseServiceImpl implements PmPtaskCancelService {
    /**
     * Prefix for the log messages and exception codes raised by the copy and query helpers.
     */
    private static final String SYS_CODE = "pm.PmPtaskCancelServiceImpl";

    private PmPtaskCancelMapper pmPtaskCancelMapper;

    public void setPmPtaskCancelMapper(PmPtaskCancelMapper pmPtaskCancelMapper) {
        this.pmPtaskCancelMapper = pmPtaskCancelMapper;
    }


    @Override
    @ApiMethod(code = "pm.PmPtask.cancel.queryPtaskCancelPage", name = "营销活动核銷任务分页查询", paramStr = "map", description = "营销活动核銷任务分页查询")
    public QueryResult<PmPtask> queryPtaskCancelPage(Map<String, Object> parammap) {
        // A mapper failure yields null here, and that null is placed in the result list unchanged.
        List<PmPtask> pmPtaskList = queryPtaskCancel(parammap);
        QueryResult<PmPtask> queryResult = new QueryResult<PmPtask>();
        PageTools pageTools = new PageTools();
        int count = 0;
        // The count query runs only when rows came back; otherwise the record count stays 0.
        if (ListUtil.isNotEmpty(pmPtaskList)) {
            count = countPtask(parammap);
        }
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPtaskList);
        return queryResult;

    }


    @Override
    public String savePtaskCancel(PmPtaskCancelDomain ptaskCancelDomain) throws ApiException {
        // Validation or copy failures throw ApiException before any insert is attempted.
        PmPtaskCancel ptaskCancel = createPmPtaskCancel(ptaskCancelDomain);
        savePtaskModel(ptaskCancel);
        // The code is set here even when the caller left it blank, because setPtaskCancelDefault
        // generated one on the model.
        return ptaskCancel.getPtaskCancelCode();
    }

    /**
     * A null record is skipped silently and nothing is inserted.
     */
    private void savePtaskModel(PmPtaskCancel ptaskCancel) throws ApiException {
        if (null == ptaskCancel) {
            return;
        }
        try {
            // Any mapper failure is wrapped, with its cause, under a fixed error code.
            pmPtaskCancelMapper.insert(ptaskCancel);
        } catch (Exception e) {
            throw new ApiException("pm.PmPtaskCancelServiceImpl.savePtaskCancelModel.ex", e);
        }
    }

    private PmPtaskCancel createPmPtaskCancel(PmPtaskCancelDomain ptaskCancelDomain) {
        // Any non-blank message aborts creation, and the message text becomes the exception
        // detail.
        String msg = checkPtask(ptaskCancelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PmPtaskCancelServiceImpl.savePtaskCancel.checkPtaskCancel", msg);
        }
        // Passing null makes makePtask build a fresh model rather than overwrite an existing one.
        PmPtaskCancel ptaskCancel = makePtask(ptaskCancelDomain, null);
        setPtaskCancelDefault(ptaskCancel);
        return ptaskCancel;
    }

    private void setPtaskCancelDefault(PmPtaskCancel ptaskCancel) {
        if (null == ptaskCancel) {
            return;
        }
        // Defaults fill only fields the caller left empty; updateTime is the exception and is
        // overwritten on every save.
        if (null == ptaskCancel.getDataState()) {
            ptaskCancel.setDataState(0);
        }
        // One timestamp is shared, so a new record gets identical creation and update times.
        Date date = new Date();
        if (null == ptaskCancel.getGmtCreate()) {
            ptaskCancel.setGmtCreate(date);
        }
        ptaskCancel.setUpdateTime(date);
        if (StringUtils.isBlank(ptaskCancel.getPtaskCancelCode())) {
            // A blank code is replaced by a generated one, keyed by the record's tenant code.
            ptaskCancel.setPtaskCancelCode(getNo(null, "ptaskCancel", "ptaskCancel", ptaskCancel.getTenantCode()));
        }
    }

    /**
     * Returns an empty string when valid; otherwise each failed check appends its message followed
     * by ';', and a null domain returns its own message at once.
     */
    private String checkPtask(PmPtaskCancelDomain ptaskCancelDomain) {
        if (null == ptaskCancelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptaskCancelDomain.getTenantCode())) {
            msg += "TenantCode为空" + ";";
        }
        return msg;
    }

    private PmPtaskCancel makePtask(PmPtaskCancelDomain ptaskCancelDomain, PmPtaskCancel ptaskCancel) {
        if (null == ptaskCancelDomain) {
            return null;
        }
        if (null == ptaskCancel) {
            ptaskCancel = new PmPtaskCancel();
        }
        try {
            // Matching properties of the domain are copied onto the model; copy errors are logged
            // and rethrown as ApiException.
            BeanUtils.copyAllPropertys(ptaskCancel, ptaskCancelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtaskCancel", e);
            throw new ApiException(SYS_CODE + ".makePtaskCancel", e);
        }
        return ptaskCancel;
    }


    private List<PmPtask> queryPtaskCancel(Map<String, Object> parammap) {
        try {
            List<PmPtask> pmPtaskList = pmPtaskCancelMapper.queryPtaskCancel(parammap);
            return pmPtaskList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtaskCancel", e);
            // Failures are logged and swallowed, so callers see null instead of an exception.
            return null;
        }
    }

    private int countPtask(Map<String, Object> map) {
        int i = 0;
        try {
            i = pmPtaskCancelMapper.count(map);
        } catch (Exception e) {
            // On failure the count falls back to 0 after logging.
            this.logger.error(SYS_CODE + ".countPtask", e);
        }
        return i;
    }

}
