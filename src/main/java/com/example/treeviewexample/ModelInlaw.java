/*
 * Holds one in-law record as nine strings, all set through the constructor. The village, district
 * and bansabali each appear twice, once as an id and once as a display name, and nothing here
 * checks that a pair matches. Because every argument is a String, passing them in the wrong order
 * still compiles and silently puts values in the wrong fields.
 */
package com.example.treeviewexample;

public class ModelInlaw {

    private String id;
    private String fatherinlaw;
    private String husbandwifename;
    /**
     * The ids below pair with the display names starting at inlawvillage; any update has to change
     * both parts of a pair together.
     */
    private String inlawvillageid;
    private String inlawdistrictid;
    private String inlawbansabaliid;
    private String inlawvillage;
    private String inlawdistrict;
    private String inlawbansabali;

    /**
     * Argument order is id, father-in-law, spouse name, then the three ids, then the three names
     * in the same village, district, bansabali order.
     */
    public ModelInlaw(String id, String fatherinlaw, String husbandwifename, String inlawvillageid, String inlawdistrictid, String inlawbansabaliid, String inlawvillage, String inlawdistrict, String inlawbansabali) {
        this.id = id;
        this.fatherinlaw = fatherinlaw;
        this.husbandwifename = husbandwifename;
        this.inlawvillageid = inlawvillageid;
        this.inlawdistrictid = inlawdistrictid;
        this.inlawbansabaliid = inlawbansabaliid;
        this.inlawvillage = inlawvillage;
        this.inlawdistrict = inlawdistrict;
        this.inlawbansabali = inlawbansabali;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFatherinlaw() {
        return fatherinlaw;
    }

    public void setFatherinlaw(String fatherinlaw) {
        this.fatherinlaw = fatherinlaw;
    }

    public String getHusbandwifename() {
        return husbandwifename;
    }

    public void setHusbandwifename(String husbandwifename) {
        this.husbandwifename = husbandwifename;
    }

    public String getInlawvillageid() {
        return inlawvillageid;
    }

    public void setInlawvillageid(String inlawvillageid) {
        this.inlawvillageid = inlawvillageid;
    }

    public String getInlawdistrictid() {
        return inlawdistrictid;
    }

    public void setInlawdistrictid(String inlawdistrictid) {
        this.inlawdistrictid = inlawdistrictid;
    }

    public String getInlawbansabaliid() {
        return inlawbansabaliid;
    }

    public void setInlawbansabaliid(String inlawbansabaliid) {
        this.inlawbansabaliid = inlawbansabaliid;
    }

    public String getInlawvillage() {
        return inlawvillage;
    }

    public void setInlawvillage(String inlawvillage) {
        this.inlawvillage = inlawvillage;
    }

    public String getInlawdistrict() {
        return inlawdistrict;
    }

    public void setInlawdistrict(String inlawdistrict) {
        this.inlawdistrict = inlawdistrict;
    }

    public String getInlawbansabali() {
        return inlawbansabali;
    }

    public void setInlawbansabali(String inlawbansabali) {
        this.inlawbansabali = inlawbansabali;
    }
}
