/*
 * A list row with a name, a sub-name, a dispatch id and an icon id. The fragment clones rows to
 * keep an unfiltered copy for searching.
 */
package com.galriza.androidseedproject.ui.utils.list;

public class SearchableModel implements Cloneable{

    private int iconId;
    private String name;
    private String subName;
    private int id;

    public SearchableModel(String name, String subName, int id, int iconId) {
        this.name = name;
        this.subName = subName;
        this.id = id;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getId() {
        return id;
    }

    public int getIconId() {
        return iconId;
    }


    /**
     * A shallow copy is enough because the fields are ints and immutable Strings; equals is not
     * overridden, so a clone never matches its source in list lookups.
     */
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
