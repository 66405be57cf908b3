package aptitude.reasoning.aptitudereasoning2016.Util;

/**
 * One row of a list screen: a category, a topic or an MCQ group.
 */
public class NotedModel {

    /**
     * A database row's id, or, on the main page, the entry's index in main_entries.
     */
    private int id;
    private String name;

    public NotedModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
