package com.base.app.data;

/**
 * One input row of the "data" asset, read by Gson.
 */
public class ValueData {

    int id;
    String title;
    String dw;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDw() {
        return dw;
    }
}
