/*
 * Mutable column or region entry holding an id, a display name, several string counters and a
 * clicked flag. C.readClicked fills id, name and clicked from a resource array and the saved
 * preferences, and C.saveClicked stores the ids of the beans whose clicked flag is set.
 */
package com.dalvelia.zlfassist.beans;

// 栏目/地区对象
public class MGObjectBean {
    /**
     * Every string field starts as an empty string, so a getter returns null only if a setter was
     * given null.
     */
    private String name = "";
    private String id = "";
    private String subjects = "";
    private String zkbycount = "";
    private String zkfwcount = "";
    private String zkhindex = "";
    /**
     * Defaults to false; it is the only per-bean state that C saves and restores alongside the id.
     */
    private boolean clicked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getZkbycount() {
        return zkbycount;
    }

    public void setZkbycount(String zkbycount) {
        this.zkbycount = zkbycount;
    }

    public String getZkfwcount() {
        return zkfwcount;
    }

    public void setZkfwcount(String zkfwcount) {
        this.zkfwcount = zkfwcount;
    }

    public String getZkhindex() {
        return zkhindex;
    }

    public void setZkhindex(String zkhindex) {
        this.zkhindex = zkhindex;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
