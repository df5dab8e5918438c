// Working replacement for the picker library (not served by any registry): only the members this app calls.
package cn.addapp.pickers.entity;

/**
 * A named area of the address picker, with the id the server knows it by.
 */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
