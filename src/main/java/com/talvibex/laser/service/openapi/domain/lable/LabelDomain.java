/*
 * Holds one label record with its type, user, member, tenant and channel details as a serializable
 * bean; Lombok generates the accessors, equality, string form and a constructor taking every
 * field.
 */
package com.talvibex.laser.service.openapi.domain.lable;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Constructor arguments follow field declaration order, so reordering or inserting fields changes
 * every all-args call.
 */
@AllArgsConstructor
@Data
public class LabelDomain implements Serializable {
    private Integer UserinfoLabelId;
    private String userinfoLabelCode;
    private String labelCode;
    private String labelName;
    private String labelType;
    private String labelSort;
    private String labelRemark;
   private String ltypeCode;
   private String ltypePCode;
   private String ltypePName;
    private String ltypeName;
    private String labelUrl;
    private String labelOCode;
    private String userinfoCode;
    private String userinfoCompName;
    private String userCode;
    private String userName;
    private String memberCode;
    private String memberName;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dateState;
    private String AppManageICode;

    private String tenantCode;
    private String goodsClass;
    private String memberMCode;
    private String memberMName;
    private String channelCode;
    private String channelName;
    /**
     * Declaring the all-args constructor removes the implicit default one, so this empty
     * constructor is written out for setter-based filling.
     */
    public LabelDomain() {
    }
}
