/*
 * JSON endpoint that gives back the calling merchant's outward settlement account. The merchant
 * code and tenant come from the request, and the account type is taken from the first letter of
 * the merchant code. Only the first matching account is converted into a DTO. In every other case
 * an empty JsonReBean is returned.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.custom.dto.VdFaccountInfoDTO;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对外结算帐户接口
 */
@RestController
@RequestMapping(value = "/web/vd/faccountOuter/", produces = "application/json")
public class VdFaccountOuterCon extends SpringmvcController {
    @Resource
    private VdFaccountRepository vdFaccountRepository;

    @Override
    protected String getContext() {
        // No template context, because every handler here returns a JSON body and not a view.
        return null;
    }

   
    @RequestMapping("faccountInfo")
    public Object getFaccountInfo(HttpServletRequest request) {
        String merchantCode = getMerchantCode(request);
        // Without a merchant code, or with no matching account, the response is an empty
        // JsonReBean.
        if (merchantCode != null) {
            List<VdFaccountInfo> vdFaccountInfoList = vdFaccountRepository.queryOuterFaccount(merchantCode, getFaccountType(merchantCode), getTenantCode(request));
            if (!CollectionUtils.isEmpty(vdFaccountInfoList)) {
                return new JsonReBean(new VdFaccountInfoDTO().convertToVdFaccountInfoDTO(vdFaccountInfoList.get(0)));
            }
        }
        return new JsonReBean();
    }

    /**
     * 根据商户编号获取 结算账号类型
     * @param merchantCode
     * @return
     */
    private String getFaccountType(String merchantCode) {
        // Example: merchant code "M123" gives type "M01". An empty code makes substring throw
        // StringIndexOutOfBoundsException.
        assert merchantCode != null; // 非空校验
        // 商户编号首字母加 "01"
        return merchantCode.substring(0, 1) + "01";
    }
}
