/*
 * Immutable holder for an HTTP status code, a header map and a body string, with equality over all
 * three fields. Headers and body may be null, and hashCode counts a null field as 0, which keeps
 * it consistent with equals.
 */
package com.jaldavan.npf.sdk.core;

import app.cache.Adapter;

import java.util.Map;

public final class HttpResponse {
   public final String body;
   public final Map headers;
   public final int statusCode;

   public HttpResponse(int statusCode, Map headers, String body) {
      this.statusCode = statusCode;
      this.headers = headers;
      this.body = body;
   }

   public final String getBody() {
      return this.body;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HttpResponse)) {
         return false;
      } else {
         HttpResponse response = (HttpResponse)other;
         if (this.statusCode != response.statusCode) {
            return false;
         } else if (!Bb.n_2.a(this.headers, response.headers)) {
            return false;
         } else {
            return Bb.n_2.a(this.body, response.body);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields as ((statusHash*31)+headersHash)*31+bodyHash. For status 200 with null
      // headers and body this gives 200*31=6200, then 6200*31=192200.
      int result = Integer.hashCode(this.statusCode) * 31;
      Map headers = this.headers;
      int bodyHash = 0;
      int headersHash;
      if (headers == null) {
         headersHash = 0;
      } else {
         headersHash = headers.hashCode();
      }

      result = (result + headersHash) * 31;
      String body = this.body;
      if (body != null) {
         bodyHash = body.hashCode();
      }

      return result + bodyHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("HttpResponse(statusCode=");
      builder.append(this.statusCode);
      builder.append(", headers=");
      builder.append(this.headers);
      builder.append(", body=");
      // The builder, the body and the closing ')' are passed to Adapter.appendChar, whose result
      // is the returned string.
      return Adapter.appendChar(builder, this.body, ')');
   }
}
