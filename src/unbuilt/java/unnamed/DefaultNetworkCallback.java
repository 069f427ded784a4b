/*
 * Follows the system default network and calls listener.onNetworkChanged when it changes in a way
 * that matters. That means a different network replacing a known one, or a later capability report
 * that becomes validated or switches transport. Fields are volatile because callbacks and readers
 * may run on different threads. In this class changed is only ever set to true, and it decides
 * whether a capability report just records a baseline or may trigger.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
   public volatile Network network;
   public volatile String transport;
   public final HostManager listener;
   public volatile boolean validated;
   public volatile boolean changed;

   public DefaultNetworkCallback(HostManager listener) {
      super();
      this.listener = listener;
   }

   @Override
   public final void onAvailable(Network network) {
      Network previous = this.network;
      this.network = network;
      this.validated = false;
      this.transport = null;
      Log.i("AppNet", "default network available (changed=" + (previous != null && !previous.equals(network)) + ")");
      // The first network seen gives no notification; only a different network replacing a
      // previous one does.
      if (previous != null && !previous.equals(network)) {
         this.changed = true;
         this.listener.onNetworkChanged();
      }

   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      if (network.equals(this.network)) {
         boolean isValidated = capabilities.hasCapability(16);
         String transportName;
         // The test order gives VPN priority over the transport beneath it.
         if (capabilities.hasTransport(4)) {
            transportName = "vpn";
         } else if (capabilities.hasTransport(1)) {
            transportName = "wifi";
         } else if (capabilities.hasTransport(0)) {
            transportName = "cellular";
         } else if (capabilities.hasTransport(3)) {
            transportName = "ethernet";
         } else {
            transportName = "other";
         }

         // The very first report only records a baseline and does not notify.
         if (!this.changed) {
            this.changed = true;
            this.validated = isValidated;
            this.transport = transportName;
         } else {
            boolean becameValidated;
            if (isValidated && !this.validated) {
               becameValidated = true;
            } else {
               becameValidated = false;
            }

            boolean transportSwitched;
            // A switch counts only when a transport was already known; onAvailable resets it to
            // null, so the first report after that cannot trigger on transport.
            if (this.transport != null && !Intrinsics.areEqual(this.transport, transportName)) {
               transportSwitched = true;
            } else {
               transportSwitched = false;
            }

            this.validated = isValidated;
            this.transport = transportName;
            boolean trigger = becameValidated || transportSwitched;
            Log.i("AppNet", "capabilities changed (validated=" + isValidated + ", transport=" + transportName + ", trigger=" + trigger + ")");
            if (trigger) {
               this.listener.onNetworkChanged();
            }
         }
      }
   }

   @Override
   public final void onLost(Network network) {
      Log.i("AppNet", "default network lost");
      // A loss reported for a network other than the current one is ignored.
      if (network.equals(this.network)) {
         this.network = null;
         this.validated = false;
         this.transport = null;
         this.changed = true;
      }

   }
}
