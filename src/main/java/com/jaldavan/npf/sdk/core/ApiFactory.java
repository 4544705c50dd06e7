package com.jaldavan.npf.sdk.core;

/**
 * API生成ファクトリ。
 */
public abstract class ApiFactory {

  /**
   * HTTPクライアントの提供元を保持しておくクラスです。
   */
  public abstract static class ClientHolder {

    /**
     * Resolved once, on first use of ClientHolder, and shared by every factory method below.
     */
    public static final HttpClientProvider INSTANCE = HttpClientProvider.Holder.getInstance();
  }

  /**
   * UserInquiry API用の実装を生成して返します。
   *
   * @return API 実装
   */
  public static UserInquiryApi createUserApi() {
    // Each call builds a new client object around whatever getBaasHttpClient returns at that
    // moment. It does not cache earlier results.
    return new UserInquiryClient(
        ClientHolder.INSTANCE.getBaasHttpClient()
    );
  }

  /**
   * EventSender API用の実装を生成して返します。
   *
   * @return API 実装
   */
  public static EventSender createSessionApi() {
    return new EventSenderClient(
        ClientHolder.INSTANCE.getBaasHttpClient()
    );
  }

  /**
   * AnalyticsSender API用の実装を生成して返します。
   *
   * @return API 実装
   */
  public static AnalyticsSender createFriendApi() {
    return new AnalyticsEventSender(
        ClientHolder.INSTANCE.getBaasHttpClient()
    );
  }

  /**
   * AnalyticsService API用の実装を生成して返します。
   *
   * @return API 実装
   */
  public static AnalyticsService createAccountApi() {
    return new AnalyticsServiceClient(
        ClientHolder.INSTANCE.getBaasHttpClient()
    );
  }

  /**
   * Currency API用の実装を生成して返します。
   *
   * @return API 実装
   */
  public static CurrencyApi createCurrencyApi() {
    return new CurrencyApiClient(
        ClientHolder.INSTANCE.getBaasHttpClient()
    );
  }
}
