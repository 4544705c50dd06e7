/*
 * Fetches a BaaS user's inquiry record with an HTTP GET on /inquiry/v1/users/{userId}, sending
 * headers built from that user's access token and delivering the response to the given callback.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.BaaSUser;

import java.util.Locale;
import java.util.Map;

public class UserInquiryClient implements UserInquiryApi {

  public final http.HttpClient apiClient;

  public UserInquiryClient(http.HttpClient apiClient) {
    this.apiClient = apiClient;
  }

  @Override
  public void inquireUser(
      BaaSUser baasUser,
      ConfigCallback callback
  ) {

    Locale locale = Locale.US;
    String url = "/inquiry/v1/users/" + baasUser.getUserId();

    Map<String, String> headers = AnimationViewModel.createHeaders(
        baasUser.getAccessToken()
    );

    apiClient.get(url, headers, null, callback);
  }
}
