/*
 * Holds one reply from the logistics service, with each field bound by Jackson to the capitalized
 * JSON key named in its @JsonProperty.
 */
package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Getter auto-detection is off, so serialization goes through the annotated fields; otherwise a
 * getter such as getEBusinessID could add a second property under a differently cased name.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class KdniaoResponse {
    @JsonProperty("EBusinessID")
    private String EBusinessID;

    @JsonProperty("OrderCode")
    private String OrderCode;

    @JsonProperty("ShipperCode")
    private String ShipperCode;

    @JsonProperty("LogisticCode")
    private String LogisticCode;

    /**
     * A boxed Boolean: it stays null when the reply omits Success, so callers must check it before
     * unboxing.
     */
    @JsonProperty("Success")
    private Boolean Success;

    @JsonProperty("Reason")
    private String Reason;

    @JsonProperty("UpdateTime")
    private String UpdateTime;

    /**
     * Trace entries in the order the reply lists them; null when the key is absent.
     */
    @JsonProperty("Traces")
    private List<KdniaoLogistic> Traces;

    /**
     * State and StateEx are kept as raw strings and are not parsed into numbers.
     */
    @JsonProperty("State")
    private String State;

    @JsonProperty("StateEx")
    private String StateEx;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public String getReason() {
        return Reason;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public List<KdniaoLogistic> getTraces() {
        return Traces;
    }

    public String getState() {
        return State;
    }

    public String getStateEx() {
        return StateEx;
    }

	public void setEBusinessID(String eBusinessID) {
		EBusinessID = eBusinessID;
	}

	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}

	public void setShipperCode(String shipperCode) {
		ShipperCode = shipperCode;
	}

	public void setLogisticCode(String logisticCode) {
		LogisticCode = logisticCode;
	}

	public void setSuccess(Boolean success) {
		Success = success;
	}

	public void setReason(String reason) {
		Reason = reason;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public void setTraces(List<KdniaoLogistic> traces) {
		Traces = traces;
	}

	public void setState(String state) {
		State = state;
	}

	public void setStateEx(String stateEx) {
		StateEx = stateEx;
	}
}
