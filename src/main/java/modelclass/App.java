/*
 * A one-field JSON object {"Application": name}. Lists of these form the application part of
 * several request bodies.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

/**
 * One picked application in the Getoem, Getmodel and Getfilterlist request bodies.
 */
public class App {

    @SerializedName("Application")
    private String mApplication;

    public String getApplication() {
        return mApplication;
    }

    public void setApplication(String application) {
        mApplication = application;
    }

}
