/*
 * The JSON request body built through setters alone. Gson writes the segment and the picked
 * applications under the keys Segment and App.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getoem request body: the segment and the picked applications.
 */
public class AddedApplication {

    @SerializedName("Segment")
    private String mSegment;
    @SerializedName("App")
    private List<App> mApp;

    public void setSegment(String segment) {
        mSegment = segment;
    }

    public void setApp(List<App> app) {
        mApp = app;
    }

}
