/*
 * Holds trigger settings as plain mutable fields; a null or empty triggers list makes the receiver
 * accept every detected trigger.
 */
package app.trigger;

import java.util.ArrayList;

public final class TriggerConfig {
    public String appId;
    public String deviceId;
    public int mode;
    public String title;
    public ArrayList<TriggerEntry> triggers;

    public static final class TriggerEntry {
        public String hexValue;
        public int idCode;
        public int shiftBits;
        public int typeCode;
    }
}
