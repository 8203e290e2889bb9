package model;

/** A story row of a list, with what it takes to open it. */
public class BookmarkItem {
    public int id;
    /**
     * typeId is REMEDIES.TYPE_ID, 1-based, unlike AppSettings.selectedType.
     */
    public int typeId;
    public int subTypeId;
    public String name;
    public String image;
}
