/*
 * A serializable class with no fields or methods.
 */
package com.welrerio.wifi.activity.NewCamera.Model;

import java.io.Serializable;

public class CameraRunSetting implements Serializable {
}
