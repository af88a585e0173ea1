package com.daltetia.social.yuehui.view;

/** Opens the app's place picker for a date (set by the app; the pick comes back to FrgReleaseAppointment as message 0). */
public interface InputView {
    void open(Object obj);
}
