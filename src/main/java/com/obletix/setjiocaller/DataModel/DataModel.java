package com.obletix.setjiocaller.DataModel;

/**
 * One tone of the ringtone list: its name and the URL of its file.
 */
public class DataModel {
    /**
     * Both fields are final, so a listed tone never changes.
     */
    private final String name, url;

    public DataModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
