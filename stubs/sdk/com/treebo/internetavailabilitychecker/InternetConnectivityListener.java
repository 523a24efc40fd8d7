// Stand-in for the internet availability checker (com.treebo:internetavailabilitychecker), for this build.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
