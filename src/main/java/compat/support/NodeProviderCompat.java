/*
 * Bridges the platform AccessibilityNodeProvider to overridable methods. The no-argument
 * constructor creates a ProviderBridge holding this object, and each platform callback forwards to
 * the host's matching method, unwrapping NodeInfoCompat results to their platform node. The base
 * methods return null or false or do nothing, so a subclass supplies the real behaviour. The
 * second constructor uses the given provider as it is and bypasses the bridge.
 */
package compat.support;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderCompat {

    public static final class ProviderBridge extends NodeProviderCompat.ProviderAdapter {
        public ProviderBridge(NodeProviderCompat host) {
            super(host);
        }

        @Override
        public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            NodeInfoCompat nodeInfo = new NodeInfoCompat(info);
            this.host.addExtraDataToNode(virtualViewId, nodeInfo, extraDataKey, arguments);
        }
    }

    public static class ProviderAdapter extends android.view.accessibility.AccessibilityNodeProvider {
        public final NodeProviderCompat host;

        public ProviderAdapter(NodeProviderCompat host) {
            this.host = host;
        }

        @Override
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoCompat nodeInfo = this.host.createNodeInfo(virtualViewId);
            // A null from the host becomes a null platform node; otherwise the wrapped info is
            // returned.
            return nodeInfo == null ? null : nodeInfo.info;
        }

        @Override
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            // Text searches always return null, whatever the host implements.
            return null;
        }

        @Override
        public final AccessibilityNodeInfo findFocus(int focus) {
            NodeInfoCompat nodeInfo = this.host.findFocusNode(focus);
            return nodeInfo == null ? null : nodeInfo.info;
        }

        @Override
        public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
            // The host's answer is returned unchanged; the base host method reports every action
            // as not performed.
            return this.host.performNodeAction(virtualViewId, action, arguments);
        }
    }

    public final AccessibilityNodeProvider accessibilityNodeProvider;

    public NodeProviderCompat() {
        // Passing this lets the bridge reach any overrides a subclass provides.
        this.accessibilityNodeProvider = new ProviderBridge(this);
    }

    public NodeProviderCompat(AccessibilityNodeProvider provider) {
        this.accessibilityNodeProvider = provider;
    }

    public NodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public NodeInfoCompat findFocusNode(int focus) {
        return null;
    }

    public void addExtraDataToNode(int virtualViewId, NodeInfoCompat nodeInfo, String extraDataKey, Bundle arguments) {
    }
}
