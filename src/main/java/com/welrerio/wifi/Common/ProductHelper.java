package com.welrerio.wifi.Common;

import java.util.Locale;

/**
 * Tells products apart by their id (the device's MAC address).
 */
public class ProductHelper {
    private static final ProductHelper instance = new ProductHelper();

    public static ProductHelper getInstance() {
        return instance;
    }

    /**
     * Ceiling lights are the products whose id starts with "CE".
     */
    public boolean isCeilingProduct(String id) {
        return id.toUpperCase(Locale.ROOT).startsWith("CE");
    }
}
