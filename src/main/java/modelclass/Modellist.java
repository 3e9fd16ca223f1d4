/*
 * A one-field JSON object {"Model": name}. A list of these goes under the Model key of a Model
 * body.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

/**
 * One picked model in the Getfilterlist request body.
 */
public class Modellist {

    @SerializedName("Model")
    private String mModel;

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

}
