/*
 * Holds one committee member as five strings (id, name, designation, image URL and contact
 * number), set by the constructor and changed through setters.
 */
package com.example.treeviewexample;

public class ModelSamiti {

    private String id;
    private String membername;
    private String designation;
    /**
     * Stored exactly as given, with no checks, whether it is a full URL or a bare file name.
     */
    private String imageurl;
    /**
     * A String keeps leading zeros and a "+" prefix that a numeric type would drop.
     */
    private String contactno;

    /**
     * All five arguments are Strings, so swapping two still compiles and stores the values in the
     * wrong fields.
     */
    public ModelSamiti(String id, String membername, String designation, String imageurl, String contactno) {
        this.id = id;
        this.membername = membername;
        this.designation = designation;
        this.imageurl = imageurl;
        this.contactno = contactno;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }
}
