package modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getfilterlist request body: the segment and the picked applications, OEMs and models.
 */
public class Model {

    @SerializedName("Segment")
    private String mSegment;
    @SerializedName("Application")
    private List<App> mApplication;
    @SerializedName("OEM")
    private List<Oem> mOEM;
    @SerializedName("Model")
    private List<Modellist> mModel;

    public void setSegment(String segment) {
        mSegment = segment;
    }

    public void setApplication(List<App> application) {
        mApplication = application;
    }

    public void setOEM(List<Oem> oEM) {
        mOEM = oEM;
    }

    public void setModel(List<Modellist> model) {
        mModel = model;
    }

}
