/*
 * Accepts promotion data from OA. saveOaData only checks that a promotion is present and in state
 * 0, answers "success" or "error", and stores nothing. updatePmDataState parses a JSON promotion,
 * requires a code and a state, loads the stored promotion by code and tenant, and returns an error
 * bean when compareDate of the end time against now is zero or more. Otherwise it forwards state 4
 * or 5, with old state 0, to the promotion state router call. Input problems surface as thrown
 * Exceptions, while an ended promotion comes back as an error bean.
 */
package com.talvibex.laser.service.yankon.oa.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.yankon.oa.service.PmPromotionService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    ObjectMapper mapper = new ObjectMapper();

    private String SYS_CODE = "yankonOA.PmPromotionServiceImpl";

    @Override
    public String saveOaData(PmPromotionReDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            logger.error(SYS_CODE + ".saveOaData", "pmPromotionDomain is empty!");
            return "error";
        }
        // Only dataState 0 is accepted, compared by its text; null gives "error".
        if (!"0".equals(String.valueOf(pmPromotionDomain.getDataState()))) {
            logger.error(SYS_CODE + ".saveOaData", pmPromotionDomain.getDataState());
            return "error";
        }

        return "success";
    }

    @Override
    public HtmlJsonReBean updatePmDataState(String pmData) throws  Exception{
        if (StringUtils.isBlank(pmData)) {
            logger.error(SYS_CODE + ".saveOaData", "pmPromotionDomain is empty!");
            throw new Exception("数据为空");
        }
        // Parsed with the non-default binder; a result of null is reported as a format or type
        // error.
        PmPromotionReDomain pmPromotionReDomain = (PmPromotionReDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(pmData,PmPromotionReDomain.class);
        if (null ==pmPromotionReDomain) {
            logger.error(SYS_CODE + ".updatePmDataState", pmData);
            throw new Exception("格式或数据类型错误");
        }
        if (StringUtils.isBlank(pmPromotionReDomain.getPromotionCode()) || null == pmPromotionReDomain.getDataState() ) {
            logger.error(SYS_CODE + ".updatePmDataState1", JsonUtil.buildNonDefaultBinder().toJson(pmPromotionReDomain));
            throw new Exception("编码或状态为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionCode",pmPromotionReDomain.getPromotionCode());
        // Unlike the member job services, the tenant comes from the incoming data rather than
        // being fixed.
        map.put("tenantCode",pmPromotionReDomain.getTenantCode());
        String da = (String) getInternalRouter().inInvoke("pm.PmPromotion.getPromotionByCode", map);
        PmPromotion pmPromotion = (PmPromotion)JsonUtil.buildNormalBinder().getJsonToObject(da, PmPromotion.class);
        if (null == pmPromotion) {
            logger.error(SYS_CODE + ".da", map);
            throw new Exception("营销不存在");
        }

        Date nowDate = new Date();
        // When compareDate returns zero or more, the method returns before any state change is
        // sent.
        if (DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate) >= 0 ) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        // States are compared by their text, so any dataState whose toString is "4" or "5"
        // matches. Any other state sends nothing but still returns success.
        if ("4".equals(pmPromotionReDomain.getDataState().toString())) {
            pmap.put("promotionId",pmPromotion.getPromotionId());
            pmap.put("dataState","4");
            pmap.put("oldDataState","0");
            getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState", pmap);
        } else if ("5".equals(pmPromotionReDomain.getDataState().toString())) {
            pmap.put("promotionId",pmPromotion.getPromotionId());
            pmap.put("dataState","5");
            pmap.put("oldDataState","0");
            // Sends the remark stored on the promotion, not one from the incoming data.
            pmap.put("promotionAuremark",pmPromotion.getPromotionAuremark());
            getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState", pmap);
        }

        return  new HtmlJsonReBean("success");
    }
}
