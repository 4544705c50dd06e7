/*
 * Declares an event service that saves, flushes and suspends events and accepts AuthSession
 * listeners. EventServiceDefaults fills in omitted saveEvent arguments from a bit mask before
 * delegating to the service.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.user.BaaSUser;

import java.util.Set;

import org.json.JSONObject;

public interface EventService {
   void addListener(AuthSession listener);

   void flush();

   boolean isSuspended();

   NPFError saveEvent(BaaSUser user, String category, String name, JSONObject data, JSONObject extraData, EventParams params, Set values);

   void suspend();

   public abstract static class EventServiceDefaults {
      /**
       * Bit 32 of mask drops params to null, and bit 64 replaces values with mb.w_2.g. For
       * example, mask 96 applies both, while mask 0 passes every argument through unchanged; any
       * non-null marker throws instead.
       */
      public static NPFError saveEvent(EventService service, BaaSUser user, String category, String name, JSONObject data, JSONObject extraData, EventParams params, Set values, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveEvent");
         } else {
            EventParams actualParams = params;
            if ((mask & 32) != 0) {
               actualParams = null;
            }

            Set emptySet = mb.w_2.g;
            if ((mask & 64) != 0) {
               values = emptySet;
            }

            return service.saveEvent(user, category, name, data, extraData, actualParams, values);
         }
      }
   }
}
