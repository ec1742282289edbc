/*
 * Maps AppLovin SDK error codes to readable messages, which the adapter puts into its load-failure
 * events. Any code without a case gets a generic message that includes the number.
 */
package com.mitetix.applovin;

public class AppLovinErrorMessages {

    /**
     * Return an error message for a specific error code.
     */
    public static String getErrorMessage(int errorCode) {
        // Most codes are negative and 204 is the one positive code; for example -7 yields the
        // invalid zone message and 12345 yields "Unknown error code: 12345".
        switch(errorCode) {
            case -1001:
                return "The network conditions prevented the SDK from receiving an ad.";
            case -8:
                return "The provided ad token is invalid. The ad token must be returned from AppLovin S2S integration.";
            case -7:
                return "The zone provided is invalid..";
            case 204:
                return "No ads";
            case -1009:
                return "The device had no network connectivity at the time of an ad request.";
            case -22:
                return "The SDK is currently disabled.";
            case -300:
                return "The developer called for a rewarded video before one was available.";
            case -1:
                return "The system is in an unexpected state.";
            case -900:
                return "A postback URL you attempted to dispatch was empty or nil.";
            case -800:
                return "AppLovin servers have returned an invalid response.";
            case -500:
                return "A reward validation request timed out (usually due to poor connectivity).";
            case -600:
                return "The user exited out of the ad early. You may or may not wish to grant a reward.";
            case -6:
                return "There has been a failure to render an ad on screen.";
            case -400:
                return "An unknown server-side error occurred.";
            case -200:
                return "An attempt to cache a resource.";
            case -201:
                return "An attempt to cache an image resource.";
            case -202:
                return "An attempt to cache a video resource.";
            default:
                return "Unknown error code: " + String.valueOf(errorCode);

        }
    }

}
