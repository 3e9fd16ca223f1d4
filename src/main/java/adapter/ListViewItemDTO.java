/*
 * A mutable pair of a row label and a tick flag, which start as null and false until their setters
 * run.
 */
package adapter;

/**
 * One row of the check lists: its text and whether it is ticked.
 */
public class ListViewItemDTO {

    private boolean checked;
    private String itemText;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }
}
