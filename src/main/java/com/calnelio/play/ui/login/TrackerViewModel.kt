/*
 * Passes one device-usage record, all twelve fields as given, to the shared UserConfigRequest
 * instance; nothing is returned or observed here.
 */
package com.calnelio.play.ui.login

import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.http.request.UserConfigRequest

/**
 * 设备使用上报
 */
class TrackerViewModel : BaseViewModel() {

    fun userDeviceUse(
        imei: String, oaid: String, deviceId: String, uniqueDeviceId: String, brand: String, model: String,
        osVersion: String, network: String, operator: String, longitude: String, latitude: String, type: String
    ) {
        // Argument order must match userDeviceUse's parameters, since every field is a plain
        // String and a swap would still compile.
        UserConfigRequest.getInstance().userDeviceUse(imei, oaid, deviceId, uniqueDeviceId, brand, model,
            osVersion, network, operator, longitude, latitude, type)
    }
}
