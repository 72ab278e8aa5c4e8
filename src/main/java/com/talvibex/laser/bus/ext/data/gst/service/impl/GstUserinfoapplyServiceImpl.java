/*
 * Checks a submitted supplier info application, fills in its default values and stores it through
 * the injected mapper, returning the mapper's count in an HtmlJsonReBean. Both userCode and
 * userinfoCode are checked before defaults are set, so a blank required code returns an error bean
 * without calling the mapper.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import cn.hutool.json.JSONUtil;

import com.talvibex.laser.bus.ext.data.gst.bo.UmUserinfoapplyBo;
import com.talvibex.laser.bus.ext.data.gst.mapper.UmUserinfoapplyMapper;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.bus.ext.data.gst.service.GstUserinfoapplyService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 高速通供应商申请
 * </p>
 */
public class GstUserinfoapplyServiceImpl extends BaseServiceImpl implements GstUserinfoapplyService {
    @Autowired
    private UmUserinfoapplyMapper umUserinfoapplyMapper;

    @Override
    public HtmlJsonReBean<Integer> submitApply(UmUserinfoapplyBo umUserinfoapplyBo) {
        String FUNC_CODE = "submitApply ----> ";
        logger.error(FUNC_CODE + "start", JSONUtil.toJsonPrettyStr(umUserinfoapplyBo));
        // A null umUserinfoapplyBo throws a NullPointerException here instead of returning an
        // error bean.
        if (StringUtils.isBlank(umUserinfoapplyBo.getUserCode())) {
            return HtmlJsonReBean.error("param userCode is required but is empty");
        }
        if (StringUtils.isBlank(umUserinfoapplyBo.getUserinfoCode())) {
            return HtmlJsonReBean.error("param userinfoCode is required but is empty");
        }
        // 设置默认值
        umUserinfoapplyBo.fieldSetDefaultValue();

        // count is the value the mapper returns, passed back unchanged as the bean's payload.
        int count = umUserinfoapplyMapper.submitApply(umUserinfoapplyBo);
        logger.error(FUNC_CODE + "end", count);
        return new HtmlJsonReBean<Integer>(count);
    }
}
