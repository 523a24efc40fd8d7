// Stand-in for the internet availability checker (com.treebo:internetavailabilitychecker), for this build:
// listeners hear of connectivity changes from ConnectivityManager's default network, on the main thread.
package com.treebo.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;

    private final List<InternetConnectivityListener> listeners = new ArrayList<>();

    private InternetAvailabilityChecker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // This stub reports true as soon as the system has a default network, without
                // checking that the internet answers, unlike the library, which first tests a host
                // before reporting connectivity.
                notifyListeners(true);
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(false);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public static synchronized InternetAvailabilityChecker init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context.getApplicationContext());
        }
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean isConnected) {
        for (InternetConnectivityListener listener : new ArrayList<>(listeners)) {
            listener.onInternetConnectivityChanged(isConnected);
        }
    }
}
