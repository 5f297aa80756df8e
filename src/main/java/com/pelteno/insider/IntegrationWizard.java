package com.pelteno.insider;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that the integration wizard's deep link starts, for the wizard path that the link names. */
public class IntegrationWizard extends Service {
    static String wizardPath;

    static void setWizardPath(String path) {
        wizardPath = path;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        InsiderLogger.log(LogMessages.wizardStarted, 4, wizardPath);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
