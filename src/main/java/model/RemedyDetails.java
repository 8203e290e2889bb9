/*
 * Holds one story's ID, name, description and image string as final fields, each set once by the
 * constructor.
 */
package model;

/** The story that the story screen shows. */
public class RemedyDetails {
    public final int id;
    public final String name;
    public final String description;
    public final String image;

    public RemedyDetails(int id, String name, String description, String image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
    }
}
