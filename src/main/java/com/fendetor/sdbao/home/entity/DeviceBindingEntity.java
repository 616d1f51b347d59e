package com.fendetor.sdbao.home.entity;

/**
 * Data of the device binding / reporting answer (RePortService.deviceBindData and
 * deviceReportData). MainPresenter only checks that the call returned; no field is read.
 */
public class DeviceBindingEntity {
}
