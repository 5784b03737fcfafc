// Stand-in for the Play services internal factory of API request builders.
package com.google.android.gms.internal.ads;

import requests.SubmitRequestBuilder;

public class TaskApiCall {
    public static SubmitRequestBuilder builder() {
        return new SubmitRequestBuilder();
    }
}
