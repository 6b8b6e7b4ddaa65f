/*
 * Holds one member search result, with every field kept as a string and set only through the
 * constructor.
 */
package com.example.treeviewexample.memlist;

/**
 * One row of the member search: id, name, father's name, address, pusta and sex.
 */
public class ModelMem {
    private String id;
    private String text;
    private String fathername;
    private String address;
    private String pusta;
    private String sex;

    /**
     * The argument order is id, name (text), father's name, address, pusta, sex. All six are
     * strings, so two swapped arguments still compile.
     */
    public ModelMem(String id, String text, String fathername, String address, String pusta, String sex) {
        this.id = id;
        this.text = text;
        this.fathername = fathername;
        this.address = address;
        this.pusta = pusta;
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getFathername() {
        return fathername;
    }

    public String getAddress() {
        return address;
    }

    public String getPusta() {
        return pusta;
    }

    public String getSex() {
        return sex;
    }
}
