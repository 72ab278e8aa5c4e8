/*
 * Saves address-contrast records and pages through them, with an injected mapper doing every
 * database call. A save copies the domain object into a new model, fills in defaults and inserts
 * it. A page query hands the caller's map unchanged to the mapper's query and count calls and
 * wraps both results.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsAddressContrastMapper;
import com.talvibex.laser.service.basicsetting.domain.BsAddressContrastDomain;
import com.talvibex.laser.service.basicsetting.model.BsAddressContrast;
import com.talvibex.laser.service.basicsetting.service.BsAddressContrastService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 地址对照：渠道同步来的地址（xfs 的 cmc.disOrder.sendProAreaRoad）逐条保存，渠道按系统地址代码、级别与对照类型查回。
 */
public class BsAddressContrastServiceImpl extends BaseServiceImpl implements BsAddressContrastService {
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsAddressContrastServiceImpl";

    /**
     * Injected through the setter below; it must be set before either public method runs.
     */
    private BsAddressContrastMapper bsAddressContrastMapper;

    public void setBsAddressContrastMapper(BsAddressContrastMapper bsAddressContrastMapper) {
        this.bsAddressContrastMapper = bsAddressContrastMapper;
    }

    /**
     * Reads the current time from the database. On any exception it logs and returns null, so a
     * save then stores null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return bsAddressContrastMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    private BsAddressContrast makeAddressContrast(BsAddressContrastDomain bsAddressContrastDomain) {
        BsAddressContrast bsAddressContrast = new BsAddressContrast();
        try {
            BeanUtils.copyAllPropertys(bsAddressContrast, bsAddressContrastDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAddressContrast", e);
            // Returning null here turns a copy failure into the "参数有误" ApiException in
            // saveAddressContrast.
            return null;
        }
        return bsAddressContrast;
    }

    @Override
    public void saveAddressContrast(BsAddressContrastDomain bsAddressContrastDomain) throws ApiException {
        if (null == bsAddressContrastDomain) {
            throw new ApiException(SYS_CODE + ".saveAddressContrast.null", "参数为空");
        }
        BsAddressContrast bsAddressContrast = makeAddressContrast(bsAddressContrastDomain);
        if (null == bsAddressContrast) {
            throw new ApiException(SYS_CODE + ".saveAddressContrast.make", "参数有误");
        }
        // A code supplied by the caller is kept; only a blank one is replaced by a generated UUID
        // string.
        if (StringUtils.isBlank(bsAddressContrast.getAddressContrastCode())) {
            bsAddressContrast.setAddressContrastCode(createUUIDString());
        }
        // Overwrites any dataState copied from the domain, so every new row starts at 0.
        bsAddressContrast.setDataState(0);
        bsAddressContrast.setGmtCreate(getSysDate());
        // Both timestamps get the same Date instance, so a new row starts with gmtModified equal
        // to gmtCreate (both null if getSysDate failed).
        bsAddressContrast.setGmtModified(bsAddressContrast.getGmtCreate());
        try {
            bsAddressContrastMapper.insert(bsAddressContrast);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAddressContrast.ex", e);
        }
    }

    @Override
    public QueryResult<BsAddressContrast> queryAddressContrastPage(Map<String, Object> map) {
        List<BsAddressContrast> list = null;
        int count = 0;
        // If query throws, list stays null and count stays 0. If only count throws, the list is
        // kept but count stays 0. Either way a result is still returned, and the error is only
        // logged.
        try {
            list = bsAddressContrastMapper.query(map);
            count = bsAddressContrastMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAddressContrastPage", e);
        }
        QueryResult<BsAddressContrast> result = new QueryResult<BsAddressContrast>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; its other paging fields keep their defaults.
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
}
