package com.welravia.hrmanagementapp.model.profile;

/**
 * One entry of the request-type spinner: its name and the drawable id shown beside it.
 */
public class TypeModel {
    private String type;
    private int image;

    public TypeModel(String type, int image) {
        this.type = type;
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
