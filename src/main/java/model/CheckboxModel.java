/*
 * Pairs a fixed name with a mutable checked flag that starts false. Adapters flip the flag in
 * place, so every holder of the object sees the change.
 */
package model;

/**
 * A named row of the check-box adapters, holding its own checked state.
 */
public class CheckboxModel {

    private String name;
    private boolean checked;

    public CheckboxModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
