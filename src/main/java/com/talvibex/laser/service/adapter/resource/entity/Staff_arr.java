/*
 * Describes one staff member in a JsonRootBean batch by certificate type and number, name, card
 * number and mobile number. Every field is a String with a plain setter and getter, and nothing
 * here validates the format of any of them.
 */
package com.talvibex.laser.service.adapter.resource.entity;

public class Staff_arr {
    private String cert_type;
    private String cert_no;
    private String name;
    private String cardno;
    private String mobile;
    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }
    public String getCert_type() {
        return cert_type;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }
    public String getCert_no() {
        return cert_no;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }
    public String getCardno() {
        return cardno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }

}
