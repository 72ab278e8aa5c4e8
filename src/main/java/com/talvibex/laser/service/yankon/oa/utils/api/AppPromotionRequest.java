/*
 * Builds the text parameters of a promotion approval. assBaseInfo fills the body map first, the
 * promotion header goes into its own map passed to assTableInfo, and the goods list is passed to
 * assDetailInfo.
 */
package com.talvibex.laser.service.yankon.oa.utils.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperRequest;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request for the OA's approval of a promotion (operation appPromotion); its answer is an
 * AppPromotionResponse.
 */
@Getter
@Setter
public class AppPromotionRequest extends SupperRequest<AppPromotionResponse> {

    //促销编码
    private String promotionCode;
    //促销名称
    private String promotionName;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //部门/公司编码
    private String orgCode;
    //渠道编码
    private String channelCode;
    //参与用户
    private String partakeUser;
    //促销规则
    private String promotionRule;
    //货物信息集合
    private List<GoodsInfo> goodsInfo;

    //货物信息实体
    @Getter
    @Setter
    public static class GoodsInfo {
        /**
         * Unlike the order request's goods lines, appNumber and custType are Integer here and
         * ifGift and ifRebate stay text, so values do not carry over between the two GoodsInfo
         * classes unchanged.
         */
        private String goodsCode;
        private String goodsName;
        private String goodsUnit;
        private Integer appNumber;
        private Integer custType;
        private BigDecimal orgPrice;
        private BigDecimal promotionPrice;
        private BigDecimal discount;
        private String ifGift;
        private String ifRebate;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        // A fresh map is built per call, and HttpFormfacade.execute calls this more than once per
        // attempt, so each call must yield the same content.
        Map<String, Object> bodyParam = new HashMap<>();
        assBaseInfo(bodyParam);
        HashMap<String, Object> mainMap = new HashMap<String, Object>();
        mainMap.put("promotionCode", getPromotionCode());
        mainMap.put("promotionName", getPromotionName());
        // startTime and endTime are sent as the strings set, with no date parsing or ordering
        // check here.
        mainMap.put("startTime", getStartTime());
        mainMap.put("endTime", getEndTime());
        mainMap.put("orgCode", getOrgCode());
        mainMap.put("channelCode", getChannelCode());
        mainMap.put("partakeUser", getPartakeUser());
        mainMap.put("promotionRule", getPromotionRule());
        assTableInfo(bodyParam, mainMap);
        // The list field is named goodsInfo, so its getter is getGoodsInfo, not getGoodsInfoList
        // as in the order request.
        assDetailInfo(bodyParam, getGoodsInfo());
        return bodyParam;
    }

    @Override
    public Class<AppPromotionResponse> getResponseClass() {
        // HttpFormfacade.execute creates this class by reflection. If that fails, for example with
        // no no-argument constructor, it becomes an ApiException there and is retried.
        return AppPromotionResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
