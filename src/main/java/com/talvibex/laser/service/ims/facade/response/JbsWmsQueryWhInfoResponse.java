/*
 * Parses the JSON reply of the paged stock query into paging counters and a list of detail rows.
 * makeDomain reads the outer envelope as a map and treats flag "success" as success. It then
 * writes the nested dataObj node back to JSON and binds it to this same class, copying its
 * startRow, pageCount, recordCount and dataObj onto this instance. An empty body or any other flag
 * sets success false with a message, while an empty result set still counts as success.
 */
package com.talvibex.laser.service.ims.facade.response;

import com.talvibex.laser.service.ims.common.response.SupperResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhDetailInfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class JbsWmsQueryWhInfoResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsQueryWhInfoResponse.class);


    /**
     * Paging figures taken from the nested dataObj object; they stay null when the result is
     * empty.
     */
    private Integer startRow;

    private Integer pageCount;

    private Integer recordCount;

    /**
     * Detail rows of the current page; only set when the reply has a non-zero recordCount and at
     * least one row.
     */
    private List<JbsWmsQueryWhDetailInfoResponse> dataObj;

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public List<JbsWmsQueryWhDetailInfoResponse> getDataObj() {
        return dataObj;
    }

    public void setDataObj(List<JbsWmsQueryWhDetailInfoResponse> dataObj) {
        this.dataObj = dataObj;
    }

    @Override
    public void makeDomain(String body) {
        logger.info("==http==", body);
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回数据为空");
            logger.error("jbsWmsQueryWhInfoResponse.makeDomain", "return JsonStr is null");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        if (!EmptyUtil.isEmpty(jsonToMap.get("flag")) && "success".equals(jsonToMap.get("flag"))) {
            setSuccess(true);
            // The nested node is bound to this class, so its keys must match these field names;
            // the second instance only carries the values across.
            JbsWmsQueryWhInfoResponse jbsWmsQueryWhInfoResponse = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("dataObj")), JbsWmsQueryWhInfoResponse.class);
            logger.info("makeDomain.jbsWmsQueryWhInfoResponse", JsonUtil.buildNormalBinder().toJson(jbsWmsQueryWhInfoResponse));

            // A missing or 0 recordCount or an empty list ends as
            // success with paging fields unset.
            if (EmptyUtil.isEmpty(jbsWmsQueryWhInfoResponse) || null == jbsWmsQueryWhInfoResponse.getRecordCount() || 0 == jbsWmsQueryWhInfoResponse.getRecordCount() || ListUtil.isEmpty(jbsWmsQueryWhInfoResponse.getDataObj())) {
                // Success stays true, so an empty result shows only through the unset list and
                // paging fields.
                setSuccess(true);
                setMsg("查询库存数据为空");
                logger.error("jbsWmsQueryWhInfoResponse.makeDomain.getJsonToObject", "返回数据Obj为空");
                return ;
            }

            // The message becomes flag:message, e.g. "success:null" when no message key is
            // present.
            setMsg(jsonToMap.get("flag") + ":" + jsonToMap.get("message") + "");
            setStartRow(jbsWmsQueryWhInfoResponse.getStartRow());
            setPageCount(jbsWmsQueryWhInfoResponse.getPageCount());
            setRecordCount(jbsWmsQueryWhInfoResponse.getRecordCount());
            setDataObj(jbsWmsQueryWhInfoResponse.getDataObj());
        } else {
            // Any flag other than success, including a missing one, lands here; a missing message
            // gives the text null.
            setSuccess(false);
            setMsg(jsonToMap.get("message") +"");
        }

    }
}
