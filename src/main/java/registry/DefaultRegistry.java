/*
 * Lazily created, process-wide single instance of a MonthBuilder subclass that holds an
 * EventLogger store.
 */
package registry;

import accounts.AccountApiClient;

import app.core.MonthBuilder;

public final class DefaultRegistry extends MonthBuilder {
   /**
    * volatile lets the unsynchronized first check in getInstance see a fully built instance. The
    * second check, under the lock, keeps two threads from creating two instances.
    */
   public static volatile DefaultRegistry instance;
   public static final AccountApiClient factory = new AccountApiClient(1);
   public final EventLogger store = new EventLogger();

   public DefaultRegistry() {
      super(0);
   }

   public static DefaultRegistry getInstance() {
      if (instance != null) {
         return instance;
      }
      synchronized (DefaultRegistry.class) {
         if (instance == null) {
            instance = new DefaultRegistry();
         }
      }
      return instance;
   }
}
