/*
 * Budget query input that extends BaseApiRequest. Under Bean Validation, entId, staffId and
 * sceneType must be non-null, so staffId is required here, unlike in BudgetPayParam. businessType,
 * budgetKey and riskParam may be null.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import javax.validation.constraints.NotNull;
import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

/**
 * 预算查询参数
 */
@Data
public class BudgetQueryParam extends BaseApiRequest {
    @NotNull
    private Long entId;

    @NotNull
    private Long staffId;

    @NotNull
    private Integer sceneType;

    private Integer businessType;

    private String budgetKey;

    private String riskParam;
}
