/*
 * Filled through setters only, then handed to Gson, which writes Segment, Application and OEM
 * under those exact keys. Model extends this class, so renaming a key here also changes that
 * larger body.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getmodel request body: the segment, the picked applications and the picked OEMs.
 */
public class Oemlist {

    @SerializedName("Segment")
    private String mSegment;
    @SerializedName("Application")
    private List<App> mApplication;
    @SerializedName("OEM")
    private List<Oem> mOEM;

    public void setSegment(String segment) {
        mSegment = segment;
    }

    public void setApplication(List<App> application) {
        mApplication = application;
    }

    public void setOEM(List<Oem> oEM) {
        mOEM = oEM;
    }

}
