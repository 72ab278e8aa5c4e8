/*
 * Serializable request base holding an operator and an operation time; Lombok generates its
 * getters and setters, and a toString that also includes Object's own toString.
 */
package com.talvibex.laser.service.paytradeengine.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
@ToString(callSuper = true)
public class BaseReqDTO implements Serializable {


    private static final long serialVersionUID = -9026176863623737665L;
    private String operator;
    private Date operationTime;


}
