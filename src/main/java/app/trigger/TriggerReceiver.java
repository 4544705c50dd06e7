/*
 * Filters triggers detected by the signal decoder against the manager's configured list and
 * delivers a resource to the manager's reporter for each accepted one. A trigger passes when the
 * list is empty, or when some entry matches its type, its id and a leading-bits prefix of its hex
 * payload. The configured mode then picks one of three actions: fetch a resource over HTTP through
 * TriggerFetchTask, report trigger.a() directly, or report trigger.toString().
 */
package app.trigger;

import A.f_2;

import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.s_2;

import app.support.Adapter;

import java.math.BigInteger;
import java.util.ArrayList;

import ook.decoder.SignalDecoder;

public final class TriggerReceiver implements SignalDecoder.DetectCallback {
    public final jp.co.yamaha.sudmanagerlib.a_2 manager;

    public TriggerReceiver(jp.co.yamaha.sudmanagerlib.a_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceivedTrigger(int id, int type, int extra, String payload) {
        boolean entryChecked;
        jp.co.yamaha.sudmanagerlib.a_2 manager = this.manager;
        ArrayList<TriggerConfig.TriggerEntry> triggers = manager.c.triggers;
        if (triggers != null && !triggers.isEmpty()) {
            int size = triggers.size();
            entryChecked = false;
            for (int index = 0; index < size; index++) {
                TriggerConfig.TriggerEntry entry = triggers.get(index);
                // Entries with another type or id are skipped without changing the result, so the
                // trigger passes only if some entry matches; the loop stops at the first match.
                if (entry.typeCode == type && entry.idCode == id) {
                    String hexValue = entry.hexValue;
                    int shiftBits = entry.shiftBits;
                    if (payload.length() == hexValue.length()) {
                        // Only the leading shiftBits bits of both hex values are compared.
                        int length = payload.length() * 4;
                        // For example, payload ABCD and hexValue ABFF with shiftBits 8 give a
                        // length of 16 bits; both shift right by 8 to AB, so they match. Both
                        // strings must be non-empty hex, or BigInteger throws
                        // NumberFormatException.
                        entryChecked = new BigInteger(payload, 16).shiftRight(length - shiftBits).equals(new BigInteger(hexValue, 16).shiftRight(length - shiftBits));
                        if (entryChecked) {
                            break;
                        }
                    } else {
                        entryChecked = false;
                    }
                }
            }
        } else {
            // A missing or empty list accepts every trigger.
            entryChecked = true;
        }
        if (entryChecked) {
            jp.co.yamaha.sudmanagerlib.b_2 trigger = new jp.co.yamaha.sudmanagerlib.b_2(payload, id, type);
            int mode = s_2.a(manager.c.mode);
            // Every mode needs a non-null reporter in manager.b; without it the accepted trigger
            // is dropped.
            if (mode == 0) {
                if (manager.b != null) {
                    StringBuilder key = new StringBuilder();
                    key.append("https://v4-pro-download.soundud.com/api/v1/trigger/");
                    key.append(trigger.a());
                    key.append(".json");
                    key.append("?x-appid=");
                    key.append(manager.c.appId);
                    String url = key.toString();
                    String adId = null;
                    if (!TextUtils.isEmpty(adId)) {
                        url = f_2.i(url, "&x-adid=" + adId);
                    }
                    // The fetch runs asynchronously, and its body or network error reaches the
                    // reporter later through TriggerFetchTask.onPostExecute.
                    new TriggerFetchTask(new Adapter(manager)).execute(url);
                    return;
                }
                return;
            }
            if (mode == 1) {
                if (manager.b != null) {
                    manager.b.reportResource(trigger.a());
                    return;
                }
                return;
            } else {
                if (mode == 2 && manager.b != null) {
                    manager.b.reportResource(trigger.toString());
                    return;
                }
                return;
            }
        }
    }
}
