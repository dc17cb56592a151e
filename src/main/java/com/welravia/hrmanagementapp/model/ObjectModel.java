package com.welravia.hrmanagementapp.model;

/**
 * Fields have package access, so classes in this package can read or write them without going
 * through the accessors.
 */
public class ObjectModel {
    /**
     * A primitive int, so it is 0 until set.
     */
    int image;
    /**
     * These are boxed Boolean, not boolean: each starts null, and unboxing one before its setter
     * runs throws NullPointerException.
     */
    Boolean usecase1,usecase2,usecase3,usecase4,usecase5,usecase6,usecase7;
    String type;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getUsecase1() {
        return usecase1;
    }

    public void setUsecase1(Boolean usecase1) {
        this.usecase1 = usecase1;
    }

    public Boolean getUsecase2() {
        return usecase2;
    }

    public void setUsecase2(Boolean usecase2) {
        this.usecase2 = usecase2;
    }

    public Boolean getUsecase3() {
        return usecase3;
    }

    public void setUsecase3(Boolean usecase3) {
        this.usecase3 = usecase3;
    }

    public Boolean getUsecase4() {
        return usecase4;
    }

    public void setUsecase4(Boolean usecase4) {
        this.usecase4 = usecase4;
    }

    public Boolean getUsecase5() {
        return usecase5;
    }

    public void setUsecase5(Boolean usecase5) {
        this.usecase5 = usecase5;
    }

    public Boolean getUsecase6() {
        return usecase6;
    }

    public void setUsecase6(Boolean usecase6) {
        this.usecase6 = usecase6;
    }

    public Boolean getUsecase7() {
        return usecase7;
    }

    public void setUsecase7(Boolean usecase7) {
        this.usecase7 = usecase7;
    }
}
