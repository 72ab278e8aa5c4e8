/*
 * Holds the Elasticsearch index-name prefix and two template names as string constants; the
 * private constructor stops anyone creating an instance.
 */
package com.talvibex.laser.service.pm.constants;

public class EsIndexNameConstant {

    /** es索引名前缀 */
    public static final String ES_INDEX_PREFIX_NAME = "mall-paas-it_";

    /** 活动信息模板名称 */
    public static final String ES_PROMOTION_INFO_TEMPLATE_NAME = "mall-activity-config_promotion_info_template";

    /** 活动数据存储模板名称 */
    public static final String ES_PROMOTION_DATA_INDEX_TEMPLATE_NAME = "mall-data-service_promotion_sku_info_data_template";

    private EsIndexNameConstant() {

    }

}
