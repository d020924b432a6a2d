/*
 * Callback contracts: a no-argument refresh, plus a nested variant that receives a refresh-type
 * string.
 */
package com.altetor.app;

public interface RefreshListener {

	 void onRefreshListener();

    interface RefreshListenerForStr {
        void onRefreshListener(String refreshType);
    }
}
