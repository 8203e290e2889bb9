package model;

/** A row of BookmarkListAdapter: the story's name. */
public class BookmarkEntry {
    public final String name;

    public BookmarkEntry(String name) {
        this.name = name;
    }

    /**
     * ArrayAdapter shows toString(), so the row text is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
