/*
 * A mutable holder of one label string; setTitle replaces the value in place, so a later getTitle
 * on the same object returns the new text.
 */
package valrira.plant.zomb;

/**
 * Holds the title of DF's download button, which FragmentDBinding shows.
 */
public class Button {
    private String title;

    public Button(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
