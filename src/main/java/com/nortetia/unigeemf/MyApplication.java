/*
 * Application class that installs multidex support when the base context is attached and plants an
 * AndroidLogTree, so Timber calls throughout the app produce log output.
 */
package com.nortetia.unigeemf;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.content.Context;

import app.logging.AndroidLogTree;

import timber.log.Timber;

public class MyApplication extends MultiDexApplication {
   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }

   @Override
   public void onCreate() {
      super.onCreate();
      Timber.plant(new AndroidLogTree());
   }

}
