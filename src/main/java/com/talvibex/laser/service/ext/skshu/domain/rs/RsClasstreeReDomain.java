/*
 * Extends the class tree node with a list of child nodes of the same type, so a tree of any depth
 * can be built from one root object.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable {
    private static final long serialVersionUID = 7089737442880144893L;

    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * are visible through getChildList.
     */
    private List<RsClasstreeReDomain> childList;

    @ColumnName(value="创建时间")
    private Date gmtCreate;

    @ColumnName(value="修改时间")
    private Date gmtModified;

    @ColumnName(value="备注")
    private String memo;

    @ColumnName(value="状态")
    private Integer dataState;

    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }
}
