/*
 * Holds one district record as three strings (id, bans_id and district name), which are set by the
 * constructor and changed through setters.
 */
package com.example.treeviewexample;

public class ModelDistrict {

    private String id;
    private String bans_id;
    private String district;
    private String inlawvillageid;

    public ModelDistrict(String id, String bans_id, String district) {
        this.id = id;
        this.bans_id = bans_id;
        this.district = district;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the same field that setBans_id writes.
     */
    public String getBansh_id() {
        return bans_id;
    }

    public void setBans_id(String bans_id) {
        this.bans_id = bans_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
