package com.symetor.pboc;

public interface INotifiableDevice {

    enum NotificationType {
    }
}
