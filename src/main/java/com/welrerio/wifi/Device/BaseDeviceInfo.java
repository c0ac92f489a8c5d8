package com.welrerio.wifi.Device;

import java.io.Serializable;

/**
 * A device the screens control: its MAC address, name, type, sub type and connection status.
 */
public class BaseDeviceInfo implements Serializable {
    public enum ConnectionStatus {
        OffLine, OnLineLocal, OnLineRemoteOnly
    }

    private final String macAddress;
    private final String name;
    private final int deviceType;
    private final int subType;
    private final ConnectionStatus connectionStatus;

    public BaseDeviceInfo(String macAddress, String name, int deviceType, int subType, ConnectionStatus connectionStatus) {
        this.macAddress = macAddress;
        this.name = name;
        this.deviceType = deviceType;
        this.subType = subType;
        this.connectionStatus = connectionStatus;
    }

    /**
     * RGB plus warm and cold white (RGBCWW) controllers: types 7 and 53.
     */
    public static boolean isRgbCctType(int deviceType) {
        return deviceType == 7 || deviceType == 53;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getSubType() {
        return subType;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }
}
