/*
 * Holds one message as three strings plus a list of userData entries, with no checks. date is free
 * text, so its format is whatever the writer chose.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

/**
 * An in-site message: title, content, date and the users it goes to.
 */
public class SendMailMnsDomian {

    private String title;
    private String content;
    private String date;
    /**
     * The field and its element type are both named userData, and Java keeps these names apart.
     * The setter keeps the caller's list by reference and accepts null or an empty list alike.
     */
    private List<userData> userData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<userData> getUserData() {
        return userData;
    }

    public void setUserData(List<userData> userData) {
        this.userData = userData;
    }
}
