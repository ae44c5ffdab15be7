/*
 * Application subclass that only runs the default startup.
 */
package sddz.appointmentreg.utils;

import android.app.Application;

public class MyApp  extends Application{


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
