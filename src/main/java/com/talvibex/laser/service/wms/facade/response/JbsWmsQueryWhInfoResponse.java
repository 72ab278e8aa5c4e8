/*
 * Turns the HTTP body of a stock query into this response. makeDomain first checks the top-level
 * flag and message. It then binds the nested dataObj object to a temporary instance of this same
 * class and copies that instance's paging fields and detail rows onto this one. Every failure path
 * sets success to false through the SupperResponse setters and returns early, so startRow,
 * pageCount, recordCount and dataObj keep their earlier values unless the whole check passes.
 */
package com.talvibex.laser.service.wms.facade.response;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.List;
import java.util.Map;

/**
 * 库存查询
 */
public class JbsWmsQueryWhInfoResponse extends SupperResponse{
    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsQueryWhInfoResponse.class);

    /**
     * These paging values are filled only by the last step of makeDomain. After any failed parse
     * they stay null, or keep whatever was set before.
     */
    private Integer startRow;
    private Integer pageCount;
    private Integer recordCount;
    /**
     * 数据obj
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

    /**
     * The steps must run in this order. An empty body fails first. Then a flag that is not
     * "success" fails with the remote message. Then an empty nested payload fails. Only after that
     * are the fields copied. For example,
     * {"flag":"success","message":"ok","dataObj":{"recordCount":2,"dataObj":[{...},{...}]}} ends
     * with success true and two detail rows.
     */
    @Override
    public void makeDomain(String body) {
        // The raw body is logged before the empty check, so an empty reply is still recorded.
        logger.info("==http==" , body);
        if(StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回数据为空");
            logger.error("jbsWmsQueryWhInfoResponse.makeDomain", "return JsonStr is null");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // Any flag other than exactly "success", including a missing flag, marks failure and
        // copies the remote message, which becomes "null" when absent.
        if(EmptyUtil.isEmpty(jsonToMap.get("flag")) || !"success".equals(jsonToMap.get("flag"))) {
            setSuccess(false);
            setMsg(jsonToMap.get("message") + "");
            return;
        }

        // Success is set early and is only provisional. The nested dataObj is turned back into
        // JSON and bound to a fresh instance of this class, so its startRow, pageCount,
        // recordCount and dataObj keys fill that instance. The emptiness check below can still
        // reset success to false.
        setSuccess(true);
        // 返回对象
        JbsWmsQueryWhInfoResponse jbsWmsQueryWhInfoResponse = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("dataObj")), JbsWmsQueryWhInfoResponse.class);
        logger.info("makeDomain.jbsWmsQueryWhInfoResponse" , JsonUtil.buildNormalBinder().toJson(jbsWmsQueryWhInfoResponse));
        // A response with no records, or without recordCount, counts as failure, not an empty
        // success.
        if(EmptyUtil.isEmpty(jbsWmsQueryWhInfoResponse) || null == jbsWmsQueryWhInfoResponse.getRecordCount() || 0 == jbsWmsQueryWhInfoResponse.getRecordCount() || ListUtil.isEmpty(jbsWmsQueryWhInfoResponse.getDataObj())) {
            setSuccess(false);
            setMsg("查询库存数据为空");
            logger.error("jbsWmsQueryWhInfoResponse.makeDomain.getJsonToObject" , "返回数据Obj为空");
            return;
        }

        // The message has the form "flag:message", for example "success:ok"; paging fields are
        // copied only after the emptiness check passes.
        setMsg(jsonToMap.get("flag") + ":" + jsonToMap.get("message") + "");
        // The copied list is the same object that the temporary instance holds, not a new list.
        setStartRow(jbsWmsQueryWhInfoResponse.getStartRow()); // 开始行
        setPageCount(jbsWmsQueryWhInfoResponse.getPageCount()); // 页数
        setRecordCount(jbsWmsQueryWhInfoResponse.getRecordCount()); // 记录数
        setDataObj(jbsWmsQueryWhInfoResponse.getDataObj());

    }
}
