/*
 * Turns a JSON reply body into this response by binding it to a fresh instance, copying that
 * instance's properties onto this one, and then setting success, message and error code from the
 * "code" map. On success the page list is taken from the "pageList" entry of the "data" map.
 * Callers should check success, because a body that cannot be parsed, or that has no "code", only
 * logs and leaves those fields as they were.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.rs;

import com.talvibex.laser.service.ext.bus.data.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryGoodsResponse extends SupperResponse {
    /**
     * Prefix for the log keys written by makeDomain.
     */
    private static String SYS_CODE = "QueryGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsResponse.class);

    /**
     * Reply status map; makeDomain reads its "errcode" and "errmsg" entries.
     */
    public Map<String,Object> code;
    public Map<String,Object> data;
	/**
	 * Filled only on a successful reply, from data.pageList.
	 */
	public List<Map<String, Object>> pageList;




    public Map<String, Object> getCode() {
        return code;
    }

    public void setCode(Map<String, Object> code) {
        this.code = code;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public List<Map<String, Object>> getPageList() {
        return pageList;
    }

    public void setPageList(List<Map<String, Object>> pageList) {
        this.pageList = pageList;
    }

    @Override
    public void makeDomain(String body) {
        // An empty body fails at once with a fixed message and is never parsed.
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body",body);
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }
        QueryGoodsResponse queryGoodsResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, QueryGoodsResponse.class);
        // Neither case sets success, msg or errorCode; it only logs the raw body.
        if (null == queryGoodsResponse || null == queryGoodsResponse.getCode()) {
            logger.error(SYS_CODE + ".makeDomain.queryGoodsResponse", body);
        } else {
            try {
                // A copy failure is logged and does not stop the status check below.
                BeanUtils.copyAllPropertys(this, queryGoodsResponse);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeDomain.e", body, e);
            }
            // String.valueOf lets a numeric 0 and the text "0" both count as success; an absent
            // errcode becomes "null" and is treated as a failure.
            if ("0".equals(String.valueOf(queryGoodsResponse.getCode().get("errcode")))) {
                this.setSuccess(true);
                // An absent "data" on a successful reply yields an empty list; an entry other than a list
                // fails the cast.
                this.setPageList(null == queryGoodsResponse.data ? new ArrayList<Map<String, Object>>()
                        : (List<Map<String, Object>>)queryGoodsResponse.data.get("pageList"));
            } else {
                this.setSuccess(false);
                // An absent errmsg or errcode is stored as the text "null".
                this.setMsg(String.valueOf(queryGoodsResponse.getCode().get("errmsg")));
                this.setErrorCode(String.valueOf(queryGoodsResponse.getCode().get("errcode")));
            }
        }
    }
}
