/*
 * Turns the Retrofit interface into a working client, so every screen's catalogue request goes
 * through here.
 */
package api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit APIService with Gson. The catalogue server's base URL is the setting
 * "catalogue.url" (a system property), by default the catalogue stand-in on this machine.
 */
public class RetroClient {

    /**
     * Retrofit rejects a base URL that does not end in a slash, so the default and any override
     * must end with one.
     */
    private static final String ROOT_URL = "http://127.0.0.1:8080/";

    /**
     * Builds a fresh Retrofit on every call, so a new catalogue.url value is used at the next
     * request.
     */
    public static APIService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("catalogue.url", ROOT_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }
}
