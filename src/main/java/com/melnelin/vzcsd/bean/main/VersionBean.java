/*
 * Plain data holder for version information, with a getter and setter per field and no validation,
 * so any values it is given, including nulls, pass through unchanged.
 */
package com.melnelin.vzcsd.bean.main;

public class VersionBean {
    private String desc;
    /**
     * force, update and new_guide are ints, not booleans. This class gives them no meaning or
     * range, and any that are never set read as 0.
     */
    private int force;
    private String link;
    private int new_guide;
    private String title;
    private int update;
    private String version;

    public String getDesc() {
        return desc;
    }

    public int getForce() {
        return force;
    }

    public String getLink() {
        return link;
    }

    public int getNew_guide() {
        return new_guide;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNew_guide(int new_guide) {
        this.new_guide = new_guide;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
