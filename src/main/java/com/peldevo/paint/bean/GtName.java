/*
 * Serializable record with an id, a name, two remark strings, a state and a `superiorid`. The
 * setters for the String fields trim whitespace and keep null as null; the Integer fields can also
 * stay null.
 */
package com.peldevo.paint.bean;

import java.io.Serializable;

/**
 * 实体类
 * */
public class GtName  implements Serializable {
    /**
     * A fixed id keeps instances serialized before a change to this class readable afterwards.
     * Changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String remark0;

    private String remark1;

    private Integer state;

    private Integer superiorid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Example: `"  abc "` is stored as `"abc"`, and a string of only spaces becomes `""`
        // rather than null.
        this.name = name == null ? null : name.trim();
    }

    public String getRemark0() {
        return remark0;
    }

    public void setRemark0(String remark0) {
        this.remark0 = remark0 == null ? null : remark0.trim();
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1 == null ? null : remark1.trim();
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getSuperiorid() {
        return superiorid;
    }

    public void setSuperiorid(Integer superiorid) {
        this.superiorid = superiorid;
    }
}
