/*
 * Gson also writes the inherited Segment, Application and OEM fields, so this body adds a Model
 * list on top of them.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getfilterlist request body: the Getmodel body (segment, picked applications and OEMs) and the
 * picked models.
 */
public class Model extends Oemlist {

    @SerializedName("Model")
    private List<Modellist> mModel;

    public void setModel(List<Modellist> model) {
        mModel = model;
    }

}
